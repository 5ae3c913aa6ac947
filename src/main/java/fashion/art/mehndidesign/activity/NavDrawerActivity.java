/*
 * Builds the main screen: a drawer lists the category names read from the local database, and
 * choosing one is handled by DrawerItemClickListener, while grid taps go to NavItemClickHandler.
 * The drawer opens from the home button. The back key closes an open drawer first and otherwise
 * leaves for ExitActivity.
 */
package fashion.art.mehndidesign.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import fashion.art.mehndidesign.R;
import fashion.art.mehndidesign.adapter.PhotoAdapter;
import fashion.art.mehndidesign.database.PokemonDbHelper;
import fashion.art.mehndidesign.model.PokeCategory;
import fashion.art.mehndidesign.model.WallpaperRecord;

/**
 * Main screen: a drawer of categories and a grid of the chosen category's designs.
 */
public class NavDrawerActivity extends Activity
{

	/** The designs the grid shows, and that SecondActivity pages through. */
	static ArrayList<WallpaperRecord> categories = new ArrayList<>();

	/**
	 * Same order as the drawer rows, so a drawer position indexes this list directly.
	 */
	ArrayList<PokeCategory> categoryList;

	PhotoAdapter adapter;

	/**
	 * A third of the screen width in pixels, e.g. 360 on a screen 1080 pixels wide; PhotoAdapter
	 * makes each thumbnail this size, square.
	 */
	int imageSize;

	RecyclerView recyclerView;

	DrawerLayout drawerLayout;

	ListView navigationView;

	/**
	 * The server page of the chosen category; LoadPopularTask appends it to the base URL and reads
	 * it from its worker thread.
	 */
	String pageName;

	InterstitialAd interstitialAd;


	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nav_drawer);
		drawerLayout = findViewById(R.id.drawer_layout);
		navigationView = findViewById(R.id.nav_view);
		recyclerView = findViewById(R.id.recycler_view);
		imageSize = getResources().getDisplayMetrics().widthPixels / 3;
		getActionBar().setDisplayHomeAsUpEnabled(true);

		categoryList = new PokemonDbHelper(this).getCategories();
		final ArrayList<String> names = new ArrayList<>();
		for (final PokeCategory category : categoryList)
			names.add(category.slider_name);
		navigationView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
		navigationView.setOnItemClickListener(new DrawerItemClickListener(this));
		recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new NavItemClickHandler(this)));

		// The grid starts on the first category.
		if (!categoryList.isEmpty()) navigationView.performItemClick(null, 0, 0);
	}


	@Override
	public boolean onOptionsItemSelected(final MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			drawerLayout.openDrawer(navigationView);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public void onBackPressed()
	{
		if (drawerLayout.isDrawerOpen(navigationView))
		{
			drawerLayout.closeDrawer(navigationView);
		}
		else
		{
			// Back on the main screen goes through ExitActivity and finishes this activity, so the
			// exit screen's No has to start it anew.
			startActivity(new Intent(this, ExitActivity.class));
			finish();
		}
	}


	void loadInterstitialAd()
	{
		// Each call makes a fresh ad object without a listener, replacing the previous one.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.loadAd();
	}

}
