/*
 * Runs LaunchActivity under Robolectric. Online, it checks that the server's categories and the
 * bundled design database are stored before the main screen opens, and that a repeated answer
 * updates a row in place. Offline, it checks that the retry dialog stays up until the network
 * returns.
 */
package fashion.art.mehndidesign.activity;

import static fashion.art.mehndidesign.activity.RealTime.setOnline;
import static fashion.art.mehndidesign.activity.RealTime.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import fashion.art.mehndidesign.R;
import fashion.art.mehndidesign.model.PokeCategory;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest
{
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void onlineLaunchStoresServerCategoriesAndBundledDesignsThenOpensMainScreen() throws Exception
    {
        final LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Waits for the next activity rather than for the requests, then checks what they stored.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertEquals(NavDrawerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        final ArrayList<PokeCategory> categories = activity.dbHelper.getCategories();
        assertEquals(12, categories.size());
        assertEquals("popular.php", categories.get(0).php_name);
        // Three "mehndi" items from CategoryLoader show that the bundled database was copied into
        // place.
        assertEquals(3, new CategoryLoader(app).getItems("mehndi", 10).size());

        // A second answer with a changed row updates that row and adds none.
        new PokeCategoryResponseListener(activity).onResponse(new JSONObject(
                "{\"data\":[{\"id\":3,\"slider_name\":\"Arabic\",\"php_name\":\"arabic.php\",\"img_url\":\"c.png\"}]}"));
        final ArrayList<PokeCategory> updated = activity.dbHelper.getCategories();
        // Still twelve rows, and the third (id 3) now carries the new name, so an answer with a
        // known id updates rather than appends.
        assertEquals(12, updated.size());
        assertEquals("Arabic", updated.get(2).slider_name);
    }

    @Test
    public void offlineLaunchShowsRetryDialogThatStaysUntilOnline() throws Exception
    {
        setOnline(false);
        Robolectric.buildActivity(LaunchActivity.class).setup();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.retry).performClick();
        // Gives any background work started by the click time to run and post back before the
        // checks.
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(app).peekNextStartedActivity());

        setOnline(true);
        // Once online, the retry click dismisses the dialog at once, and loading then opens the
        // main screen.
        dialog.findViewById(R.id.retry).performClick();
        assertFalse(dialog.isShowing());
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        final Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NavDrawerActivity.class.getName(), next.getComponent().getClassName());
    }
}
