/*
 * Drives NavDrawerActivity under Robolectric on the data a launch-screen load stores. Before each
 * test the launch screen is created offline, loadData() runs online, and waitUntil pumps the main
 * looper until 12 categories are stored. The category screen is then set up and pumped until its
 * grid has an adapter and children. Tests pick categories through clickCategory, touch the grid
 * and press home and back, then check the grid, the static categories list, the drawer, the ad
 * field and the next started activity.
 */
package fashion.art.mehndidesign.activity;

import static fashion.art.mehndidesign.activity.RealTime.setOnline;
import static fashion.art.mehndidesign.activity.RealTime.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import fashion.art.mehndidesign.database.PokemonDbHelper;
import fashion.art.mehndidesign.model.WallpaperRecord;

@RunWith(RobolectricTestRunner.class)
public class NavDrawerActivityTest
{
    private final Application app = RuntimeEnvironment.getApplication();

    private NavDrawerActivity activity;

    /** The launch screen's data load (server categories, bundled designs), then the main screen on its first category. */
    @Before
    public void openMainScreen() throws Exception
    {
        setOnline(false);
        final LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).create().get();
        setOnline(true);
        launch.loadData();
        // A new helper reads the database on every check; the wait ends only at exactly 12
        // categories and fails after 20 s of real time.
        waitUntil(() -> new PokemonDbHelper(app).getCategories().size() == 12);
        activity = Robolectric.buildActivity(NavDrawerActivity.class).setup().get();
        waitUntil(() -> activity.recyclerView.getAdapter() != null && activity.recyclerView.getChildCount() > 0);
    }

    /**
     * Finds the entry's index in categoryList and clicks it with that index as position and the id
     * as row id; an id not in the list clicks nothing.
     */
    private void clickCategory(final int id)
    {
        for (int i = 0; i < activity.categoryList.size(); i++)
            if (activity.categoryList.get(i).id == id) activity.navigationView.performItemClick(null, i, id);
    }

    @Test
    public void remoteAndLocalCategoriesFillTheGrid()
    {
        // The first category is the server page popular.php.
        assertEquals(7, activity.recyclerView.getAdapter().getCount());
        // categories holds the designs of the category now shown, so after each pick it is read
        // again for that category's values.
        assertEquals(101, NavDrawerActivity.categories.get(0).wallpaperId);
        assertEquals("popular_1_thumb.jpg", NavDrawerActivity.categories.get(0).wallpaperName);

        clickCategory(3);
        assertEquals(3, activity.recyclerView.getAdapter().getCount());
        for (final WallpaperRecord design : NavDrawerActivity.categories)
            assertEquals(10, design.sortOrder);
        clickCategory(12);
        assertEquals(9, NavDrawerActivity.categories.get(0).sortOrder);
        assertFalse(activity.drawerLayout.isDrawerOpen(activity.navigationView));
    }

    @Test
    public void videoCategoryOpensVideoScreen()
    {
        clickCategory(2);
        assertEquals(MainActivityBro.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridTapOpensViewerAtThatPosition()
    {
        // Touches the third laid-out cell 5 px inside its top-left corner; the RecyclerView here
        // hands touches to its item touch listeners before GridView handles them, and ItemPosition
        // must equal the cell index, 2.
        final View cell = activity.recyclerView.getChildAt(2);
        final long now = SystemClock.uptimeMillis();
        final float x = cell.getLeft() + 5, y = cell.getTop() + 5;
        activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        final Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("ItemPosition", -1));
    }

    @Test
    public void thirdClickLoadsAnAdAndRestartsTheCount()
    {
        // clickCount is static, so it is reset first: picks one and two leave interstitialAd null,
        // and the third creates it and returns the count to 0.
        AppState.clickCount = 0;
        clickCategory(3);
        clickCategory(4);
        assertNull(activity.interstitialAd);
        clickCategory(5);
        assertNotNull(activity.interstitialAd);
        assertEquals(0, AppState.clickCount);
    }

    @Test
    public void homeOpensDrawerAndBackClosesItThenOpensExitScreen()
    {
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.drawerLayout.isDrawerOpen(activity.navigationView));
        // The first back only closes the open drawer and starts nothing; the second starts
        // ExitActivity and finishes the screen.
        activity.onBackPressed();
        assertFalse(activity.drawerLayout.isDrawerOpen(activity.navigationView));
        assertNull(shadowOf(app).peekNextStartedActivity());

        activity.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
