/*
 * Tests MainActivityBro, the video list, and PlayVideoAc, the player. openVideos sets up the list
 * and pumps the looper until its progress dialog hides, by which point paging through the server's
 * search pages has ended and the static VideoCache.videos holds the results. VideoFetchTask is
 * also run by hand with a chosen pageToken. tapRow sends a down and an up 50 ms apart, 5 px below
 * a row's top.
 */
package fashion.art.mehndidesign.activity;

import static fashion.art.mehndidesign.activity.RealTime.setOnline;
import static fashion.art.mehndidesign.activity.RealTime.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import fashion.art.mehndidesign.R;
import fashion.art.mehndidesign.model.SliderEntry;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest
{
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivityBro openVideos() throws Exception
    {
        final MainActivityBro activity = Robolectric.buildActivity(MainActivityBro.class).setup().get();
        waitUntil(() -> !activity.progressDialog.isShowing());
        return activity;
    }

    private static void tapRow(final RecyclerView list, final int row)
    {
        final View child = list.getChildAt(row);
        final long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, child.getTop() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, child.getTop() + 5, 0));
    }

    @Test
    public void videoScreenFetchesEveryPageInOrderOnce() throws Exception
    {
        // The screen is opened twice, yet the cache must hold 25 videos, vid001 to vid025 in
        // order, with imageUrl carrying the id and link the title.
        openVideos();
        final MainActivityBro activity = openVideos();
        assertEquals(25, VideoCache.videos.size());
        for (int i = 0; i < 25; i++)
            assertEquals(String.format("vid%03d", i + 1), ((SliderEntry) VideoCache.videos.get(i)).imageUrl);
        assertEquals("Easy Arabic Mehndi", ((SliderEntry) VideoCache.videos.get(0)).link);
        assertEquals(25, activity.adapter.getCount());
        // After the last page, pageToken is the text "null", not a null reference.
        assertEquals("null", activity.pageToken);
    }

    @Test
    public void pagingEndsWithTheListShownWhenAPageFailsOrTheNetworkGoes() throws Exception
    {
        final MainActivityBro activity = openVideos();
        // The server refuses an unknown token: the chain ends instead of asking for that page again.
        activity.pageToken = "expired";
        activity.progressDialog.show();
        // The server answers 400 to any token other than page plus digits.
        new VideoFetchTask(activity).execute();
        waitUntil(() -> !activity.progressDialog.isShowing());
        assertEquals(25, VideoCache.videos.size());
        assertEquals("null", activity.pageToken);

        // Offline with pages left: the page fetched is shown and the dialog closes.
        activity.pageToken = "page10";
        // page10 makes the server start at the eleventh video; 35 means ten videos, one page, were
        // added while offline, and the grid must count the same.
        activity.progressDialog.show();
        setOnline(false);
        new VideoFetchTask(activity).execute();
        waitUntil(() -> !activity.progressDialog.isShowing());
        assertEquals(35, VideoCache.videos.size());
        assertEquals(35, ((RecyclerView) activity.findViewById(R.id.video_list)).getCount());
    }

    @Test
    public void offlineVideoScreenShowsRetryDialog() throws Exception
    {
        // The latest dialog must show at setup, and a retry while still offline must leave it
        // showing.
        setOnline(false);
        Robolectric.buildActivity(MainActivityBro.class).setup();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.retry).performClick();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void rowTapPlaysThatVideo() throws Exception
    {
        final MainActivityBro activity = openVideos();
        // Row 1 is the second video, vid002.
        tapRow(activity.findViewById(R.id.video_list), 1);
        final Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayVideoAc.class.getName(), intent.getComponent().getClassName());
        assertEquals("vid002", intent.getStringExtra("video_id"));
        assertEquals("Bridal Full Hand Mehndi", intent.getStringExtra("video_name"));
    }

    @Test
    public void playerGetsTheVideoAndRelatedTapOpensAnother() throws Exception
    {
        // The list screen runs first so that VideoCache holds the 25 videos.
        openVideos();
        final Intent play = new Intent(app, PlayVideoAc.class).putExtra("video_id", "vid003").putExtra("video_name", "Simple Finger Mehndi");
        final PlayVideoAc player = Robolectric.buildActivity(PlayVideoAc.class, play).setup().get();
        // The player view posts its ready callback and sets its end text only after a 5000 ms
        // delay; one idle runs only what is due now, so the text can read Playing but not Ended.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Playing video vid003", ((TextView) player.findViewById(R.id.player)).getText().toString());
        assertEquals("Simple Finger Mehndi", ((TextView) player.findViewById(R.id.video_title)).getText().toString());

        final RecyclerView related = player.findViewById(R.id.related_list);
        // Related rows come later, so the wait needs two children; tapping row 1 must start vid002
        // and finish this player.
        waitUntil(() -> related.getChildCount() > 1);
        tapRow(related, 1);
        final Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayVideoAc.class.getName(), next.getComponent().getClassName());
        assertEquals("vid002", next.getStringExtra("video_id"));
        assertTrue(player.isFinishing());
    }
}
