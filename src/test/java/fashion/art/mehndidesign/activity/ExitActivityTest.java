/*
 * Runs ExitActivity under Robolectric with its real network request. The first test waits for the
 * server's apps and checks the row fields and the Yes button. The second makes the request fail
 * and checks that No still returns to the main screen.
 */
package fashion.art.mehndidesign.activity;

import static fashion.art.mehndidesign.activity.RealTime.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import fashion.art.mehndidesign.R;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest
{
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsServerAppsButTheFirstAndYesCloses() throws Exception
    {
        Robolectric.buildActivity(ExitActivity.class).setup();
        final ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Polls until the listener has filled the list; the test expects three apps, the first
        // with category id 2, its name in imgUrl and its icon in phpName.
        waitUntil(() -> activity.adapter.getCount() == 3);
        assertEquals(2, ExitActivity.items.get(0).categoryId);
        assertEquals("Nail Art Designs", ExitActivity.items.get(0).imgUrl);
        assertEquals("http://images.example/app_2_icon.png", ExitActivity.items.get(0).phpName);

        activity.findViewById(R.id.yes).performClick();
        assertEquals("ACTION_CLOSE", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withServerFailingNoStillReturnsToMainScreen() throws Exception
    {
        final String port = System.getProperty("http.proxyPort");
        // Points the HTTP proxy at port 9 so the request fails and the error listener logs under
        // "Volley Error".
        System.setProperty("http.proxyPort", "9");
        try
        {
            final ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
            waitUntil(() -> !ShadowLog.getLogsForTag("Volley Error").isEmpty());
            activity.findViewById(R.id.no).performClick();
            assertEquals(NavDrawerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
        finally
        {
            // Restores the proxy port so later tests reach the server.
            System.setProperty("http.proxyPort", port);
        }
    }
}
