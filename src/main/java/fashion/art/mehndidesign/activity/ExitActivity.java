/*
 * Shows the exit prompt. It clears the shared app list, binds that list to a row list, wires the
 * Yes and No buttons to their listeners, and asks the server for the app list, whose answer
 * ExitResponseListener handles.
 */
package fashion.art.mehndidesign.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;

import java.util.ArrayList;

import fashion.art.mehndidesign.R;
import fashion.art.mehndidesign.adapter.RowAdapter;
import fashion.art.mehndidesign.model.WallpaperCategory;

/**
 * Asks whether to leave, showing a list of other apps from the server.
 */
public class ExitActivity extends Activity
{

	static ArrayList<WallpaperCategory> items = new ArrayList<>();

	JSONArray jsonArray;

	RowAdapter<WallpaperCategory> adapter;


	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);
		// items is static, so without clearing it a reopened exit screen would still list the apps
		// of the previous visit.
		items.clear();
		// ExitResponseListener keeps the icon in phpName and the app's name in imgUrl.
		adapter = new RowAdapter<WallpaperCategory>(this, items, app -> app.phpName, app -> app.imgUrl);
		((RecyclerView) findViewById(R.id.app_list)).setAdapter(adapter);
		findViewById(R.id.yes).setOnClickListener(new ExitYesListener(this));
		findViewById(R.id.no).setOnClickListener(new ExitNoListener(this));
		// The request is queued last, after the adapter exists, because its listener fills the
		// list this adapter shows.
		Volley.newRequestQueue(this).add(new JsonObjectRequest("http://images.example/apps.php",
				new ExitResponseListener(this), new ExitVolleyErrorListener(this)));
	}

}
