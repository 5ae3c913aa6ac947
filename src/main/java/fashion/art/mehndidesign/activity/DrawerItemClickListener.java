/*
 * Handles taps on the navigation drawer's category list in NavDrawerActivity. The tapped row's
 * position selects a PokeCategory from the activity's categoryList, and that category's id picks
 * the action. Ids 3 to 12 each load a fixed "mehndi" item set through CategoryLoader into the
 * static NavDrawerActivity.categories and show it on the activity's RecyclerView. Id 2 starts
 * MainActivityBro, and any other id passes the category's php_name on to LoadPopularTask. Every
 * tap also advances the shared AppState.clickCount, which requests an interstitial ad on every
 * third tap.
 */
package fashion.art.mehndidesign.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import fashion.art.mehndidesign.adapter.PhotoAdapter;
import fashion.art.mehndidesign.model.PokeCategory;

final  class DrawerItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The activity whose fields (categoryList, adapter, recyclerView, drawerLayout,
     * navigationView, imageSize, pageName) this listener reads and replaces; it is set once in the
     * constructor.
     */
    final NavDrawerActivity activity;
    DrawerItemClickListener(NavDrawerActivity activity1)
    {
        super();
        activity = activity1;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
        // Records the tapped row position, not the category id, in shared AppState before any
        // branch runs, so it is stored even for id 2, which leaves the drawer open.
        AppState.selectedPosition = position;
        PokeCategory pokeCategory = activity.categoryList.get(position);
        int categoryId = pokeCategory.id;
        // Empties the shared list up front. Branches 3 to 12 then replace the reference with the
        // list returned by getItems, while the final branch keeps this same emptied list object.
        NavDrawerActivity.categories.clear();
        // Counted on every tap, including id 2 and unmatched ids; the check at the end of the
        // method reads it.
        AppState.clickCount = AppState.clickCount + 1;
        // Ids 3 to 12 differ only in the second argument to getItems (for example id 3 passes 10
        // and id 10 passes 1, while ids 6 and 8 both pass 3). Each then builds a PhotoAdapter on
        // the loaded list, attaches it to the RecyclerView and closes the drawer.
        if(categoryId == 3)
        {
            CategoryLoader categoryLoader = new CategoryLoader(activity);
            // getItems is called directly on the click thread, so the list is complete before the
            // adapter below is built from it.
            NavDrawerActivity.categories = (ArrayList)categoryLoader.getItems("mehndi", 10);
            Log.d("Size", "" + NavDrawerActivity.categories.size());
            // A new adapter is needed because categories now refers to a different list object
            // than the one the previous adapter was given.
            activity.adapter = new PhotoAdapter(activity.getApplicationContext(), NavDrawerActivity.categories, activity.imageSize);
            activity.adapter.notifyDataSetChanged();
            activity.recyclerView.setAdapter(activity.adapter);
            // Closing the drawer last lets the user see the grid already showing the new category.
            activity.drawerLayout.closeDrawer(activity.navigationView);
        } else
        if(categoryId == 4)
        {
            CategoryLoader categoryLoader = new CategoryLoader(activity);
            NavDrawerActivity.categories = (ArrayList)categoryLoader.getItems("mehndi", 6);
            Log.d("Size", "" + NavDrawerActivity.categories.size());
            activity.adapter = new PhotoAdapter(activity.getApplicationContext(), NavDrawerActivity.categories, activity.imageSize);
            activity.adapter.notifyDataSetChanged();
            activity.recyclerView.setAdapter(activity.adapter);
            activity.drawerLayout.closeDrawer(activity.navigationView);
        } else
        if(categoryId == 5)
        {
            CategoryLoader categoryLoader = new CategoryLoader(activity);
            NavDrawerActivity.categories = (ArrayList)categoryLoader.getItems("mehndi", 7);
            Log.d("Size", "" + NavDrawerActivity.categories.size());
            activity.adapter = new PhotoAdapter(activity.getApplicationContext(), NavDrawerActivity.categories, activity.imageSize);
            activity.adapter.notifyDataSetChanged();
            activity.recyclerView.setAdapter(activity.adapter);
            activity.drawerLayout.closeDrawer(activity.navigationView);
        } else
        if(categoryId == 6)
        {
            CategoryLoader categoryLoader = new CategoryLoader(activity);
            NavDrawerActivity.categories = (ArrayList)categoryLoader.getItems("mehndi", 3);
            Log.d("Size", "" + NavDrawerActivity.categories.size());
            activity.adapter = new PhotoAdapter(activity.getApplicationContext(), NavDrawerActivity.categories, activity.imageSize);
            activity.adapter.notifyDataSetChanged();
            activity.recyclerView.setAdapter(activity.adapter);
            activity.drawerLayout.closeDrawer(activity.navigationView);
        } else
        if(categoryId == 7)
        {
            CategoryLoader categoryLoader = new CategoryLoader(activity);
            NavDrawerActivity.categories = (ArrayList)categoryLoader.getItems("mehndi", 5);
            Log.d("Size", "" + NavDrawerActivity.categories.size());
            activity.adapter = new PhotoAdapter(activity.getApplicationContext(), NavDrawerActivity.categories, activity.imageSize);
            activity.adapter.notifyDataSetChanged();
            activity.recyclerView.setAdapter(activity.adapter);
            activity.drawerLayout.closeDrawer(activity.navigationView);
        } else
        if(categoryId == 8)
        {
            CategoryLoader categoryLoader = new CategoryLoader(activity);
            NavDrawerActivity.categories = (ArrayList)categoryLoader.getItems("mehndi", 3);
            Log.d("Size", "" + NavDrawerActivity.categories.size());
            activity.adapter = new PhotoAdapter(activity.getApplicationContext(), NavDrawerActivity.categories, activity.imageSize);
            activity.adapter.notifyDataSetChanged();
            activity.recyclerView.setAdapter(activity.adapter);
            activity.drawerLayout.closeDrawer(activity.navigationView);
        } else
        if(categoryId == 9)
        {
            CategoryLoader categoryLoader = new CategoryLoader(activity);
            NavDrawerActivity.categories = (ArrayList)categoryLoader.getItems("mehndi", 8);
            Log.d("Size", "" + NavDrawerActivity.categories.size());
            activity.adapter = new PhotoAdapter(activity.getApplicationContext(), NavDrawerActivity.categories, activity.imageSize);
            activity.adapter.notifyDataSetChanged();
            activity.recyclerView.setAdapter(activity.adapter);
            activity.drawerLayout.closeDrawer(activity.navigationView);
        } else
        if(categoryId == 10)
        {
            CategoryLoader categoryLoader = new CategoryLoader(activity);
            NavDrawerActivity.categories = (ArrayList)categoryLoader.getItems("mehndi", 1);
            Log.d("Size", "" + NavDrawerActivity.categories.size());
            activity.adapter = new PhotoAdapter(activity.getApplicationContext(), NavDrawerActivity.categories, activity.imageSize);
            activity.adapter.notifyDataSetChanged();
            activity.recyclerView.setAdapter(activity.adapter);
            activity.drawerLayout.closeDrawer(activity.navigationView);
        } else
        if(categoryId == 11)
        {
            CategoryLoader categoryLoader = new CategoryLoader(activity);
            NavDrawerActivity.categories = (ArrayList)categoryLoader.getItems("mehndi", 4);
            Log.d("Size", "" + NavDrawerActivity.categories.size());
            activity.adapter = new PhotoAdapter(activity.getApplicationContext(), NavDrawerActivity.categories, activity.imageSize);
            activity.adapter.notifyDataSetChanged();
            activity.recyclerView.setAdapter(activity.adapter);
            activity.drawerLayout.closeDrawer(activity.navigationView);
        } else
        if(categoryId == 12)
        {
            CategoryLoader categoryLoader = new CategoryLoader(activity);
            NavDrawerActivity.categories = (ArrayList)categoryLoader.getItems("mehndi", 9);
            Log.d("Size", "" + NavDrawerActivity.categories.size());
            activity.adapter = new PhotoAdapter(activity.getApplicationContext(), NavDrawerActivity.categories, activity.imageSize);
            activity.adapter.notifyDataSetChanged();
            activity.recyclerView.setAdapter(activity.adapter);
            activity.drawerLayout.closeDrawer(activity.navigationView);
        } else
        if(categoryId == 2)
        {
            Intent intent = new Intent(activity, MainActivityBro.class);
            activity.startActivity(intent);
        } else
        {
            // Any other id loads the page named by php_name in the background through
            // LoadPopularTask.
            NavDrawerActivity.categories.clear();
            // The page name is stored on the activity rather than passed to execute, which
            // receives an empty String array.
            activity.pageName = pokeCategory.php_name;
            (new LoadPopularTask(activity)).execute(new String[0]);
            activity.drawerLayout.closeDrawer(activity.navigationView);
        }
        // Example: the first two taps leave clickCount at 1 and 2, and the third makes it 3,
        // requests the interstitial and resets the count. NavItemClickHandler uses the same
        // counter, so taps on either screen element count toward the same ad.
        if(AppState.clickCount >= 3)
        {
            activity.loadInterstitialAd();
            // Reset after the ad request so the next ad needs three more taps.
            AppState.clickCount = 0;
        }
    }
}
