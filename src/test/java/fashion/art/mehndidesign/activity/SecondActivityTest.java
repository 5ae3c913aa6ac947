/*
 * Tests SecondActivity opened at ItemPosition 1 over seven designs put straight into the static
 * NavDrawerActivity.categories list. Save and share are judged by the files that appear in FOLDER
 * and by the server: served() fetches a picture by name so a written file can be compared byte for
 * byte, and likes.php lists the likes recorded. The folder is listed before each test, and the
 * after-step deletes only files not in that list.
 */
package fashion.art.mehndidesign.activity;

import static fashion.art.mehndidesign.activity.RealTime.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import fashion.art.mehndidesign.R;
import fashion.art.mehndidesign.model.WallpaperRecord;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest
{
    /**
     * listFiles() gives null while this folder does not exist; files() turns that into an empty
     * list.
     */
    private static final File FOLDER = new File("/sdcard/Latest Mehndi Design/");

    private final Application app = RuntimeEnvironment.getApplication();

    private SecondActivity activity;

    private ArrayList<File> before;

    @Before
    public void openViewerOnSecondDesign()
    {
        NavDrawerActivity.categories = new ArrayList<>();
        for (int n = 1; n <= 7; n++)
        {
            final WallpaperRecord design = new WallpaperRecord();
            // Design n gets id 100 + n, so ItemPosition 1 is the second design: id 102, image
            // popular_2.jpg, which the checks below expect.
            design.wallpaperId = 100 + n;
            design.wallpaperName = "popular_" + n + "_thumb.jpg";
            design.wallpaperUrl = "popular_" + n + ".jpg";
            NavDrawerActivity.categories.add(design);
        }
        before = files();
        activity = Robolectric.buildActivity(SecondActivity.class, new Intent(app, SecondActivity.class).putExtra("ItemPosition", 1))
                .setup().get();
    }

    @After
    public void removeDownloads()
    {
        for (final File file : files())
            if (!before.contains(file)) file.delete();
    }

    private static ArrayList<File> files()
    {
        final ArrayList<File> files = new ArrayList<>();
        final File[] list = FOLDER.listFiles();
        if (list != null) for (final File file : list) files.add(file);
        return files;
    }

    private static byte[] served(final String name) throws Exception
    {
        // The server's picture() draws each image from its name alone, so a fresh fetch of a name
        // gives the same bytes the viewer was served.
        try (InputStream in = new URL("http://images.example/" + name).openStream())
        {
            return in.readAllBytes();
        }
    }

    @Test
    public void saveWritesServedImageAndSendsLike() throws Exception
    {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.save).performClick();
        waitUntil(() -> activity.progressDialog != null && !activity.progressDialog.isShowing());

        final ArrayList<File> added = files();
        added.removeAll(before);
        assertEquals(1, added.size());
        assertTrue(added.get(0).getName().matches("\\d{8}_\\d{6}\\.jpg"));
        assertArrayEquals(served("popular_2.jpg"), Files.readAllBytes(added.get(0).toPath()));
        // likes.php is polled until it lists img_id 102 with status like; a fetch exception
        // becomes an AssertionError because a BooleanSupplier cannot throw checked exceptions.
        waitUntil(() -> {
            try
            {
                return new String(served("likes.php")).contains("{\"img_id\":\"102\",\"status\":\"like\"}");
            }
            catch (final Exception e)
            {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void shareWritesShareitAndOpensChooser() throws Exception
    {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.share).performClick();
        // Polls the activity's own record of started activities; the chooser must wrap an
        // ACTION_SEND intent, and Shareit.jpg must hold the served bytes.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        final Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertArrayEquals(served("popular_2.jpg"), Files.readAllBytes(new File(FOLDER, "Shareit.jpg").toPath()));
    }

    @Test
    public void withoutStoragePermissionNothingDownloads() throws Exception
    {
        activity.findViewById(R.id.save).performClick();
        // No permission is granted, so after 300 ms and one idle there must be no dialog and no
        // new file, only a WRITE_EXTERNAL_STORAGE request.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(activity.progressDialog);
        assertEquals(before, files());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void doubleTapZoomsInThenOut() throws Exception
    {
        final ViewPager pager = activity.findViewById(R.id.pager);
        final String url = "http://images.example/popular_2.jpg";
        // Pages are tagged with the full image URL; the wait also needs that page's drawable to be
        // set.
        waitUntil(() -> pager.findViewWithTag(url) != null && ((TouchImageView) pager.findViewWithTag(url)).getDrawable() != null);
        final TouchImageView page = pager.findViewWithTag(url);

        doubleTap(page);
        // Zoom is read once state is back to NONE: the first double tap ends at maxScale with room
        // to scroll right, and the second ends at minScale with none.
        waitUntil(() -> page.state == TouchState.NONE);
        assertEquals(page.maxScale, page.normalizedScale, 0f);
        assertTrue(page.canScrollHorizontally(1));
        doubleTap(page);
        waitUntil(() -> page.state == TouchState.NONE);
        assertEquals(page.minScale, page.normalizedScale, 0f);
        assertFalse(page.canScrollHorizontally(1));
    }

    private static void doubleTap(final TouchImageView view)
    {
        // Two taps at the centre: downs at t and t + 150 ms, each up 50 ms later, so the second
        // down falls inside the platform's double-tap timeout.
        final long t = SystemClock.uptimeMillis();
        final float x = view.viewWidth / 2f, y = view.viewHeight / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void turningToNextAdPageMovesBothMarksByFour()
    {
        // nextAdPage starts at 5; turning to page 5 makes it 5 + 4 = 9 and previousAdPage 5 - 4 =
        // 1.
        assertEquals(5, activity.nextAdPage);
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(5);
        assertEquals(5, activity.currentPage);
        assertEquals(9, activity.nextAdPage);
        assertEquals(1, activity.previousAdPage);
    }
}
