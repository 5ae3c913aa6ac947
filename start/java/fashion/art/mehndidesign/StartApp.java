/*
 * Builds the app's screens one after another from intents: first the manifest's launch intent,
 * then the intent that screen starts, taken off the application's shadow. runUntil advances the
 * looper between checks, so posted work of both screens runs while background threads get real
 * time. The drawer and grid are read through framework list types, and grid items by public field
 * name through reflection, so no app model type is used. NATIVE graphics mode lets draw() yield
 * real pixels at the fixed 360 by 640 dp size.
 */
package fashion.art.mehndidesign;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start: launches the app under Robolectric (its host here) as Android would, from the
 * manifest's launcher entry, runs the main looper in real time through the splash to the main
 * screen, prints what that screen shows and saves a screenshot of it as target/main-screen.png.
 * Run it with `bash app.sh start`, which starts the stand-in server first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        final Application app = RuntimeEnvironment.getApplication();
        // The launcher activity's intent; with none in the manifest it is null and the next line
        // throws.
        final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Launching " + launch.getComponent().getClassName());
        Robolectric.buildActivity(activityClass(launch), launch).setup();

        // peek leaves the intent queued; get on the next line takes it off.
        runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 30);
        final Intent next = shadowOf(app).getNextStartedActivity();
        final Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        // The RecyclerView class in this build extends GridView, so recycler_view can be read as
        // one.
        final ListView drawer = screen.findViewById(R.id.nav_view);
        final GridView grid = screen.findViewById(R.id.recycler_view);
        // The wait ends only when every laid-out cell shows a thumbnail.
        runUntil(() -> grid.getAdapter() != null && grid.getChildCount() > 0 && thumbnailsShown(grid), 30);

        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Title: " + screen.getTitle());
        System.out.println("Drawer entries (" + drawer.getCount() + "):");
        for (int i = 0; i < drawer.getCount(); i++)
            System.out.println("  " + drawer.getItemAtPosition(i));
        System.out.println("Grid items (" + grid.getCount() + "), thumbnail / image / id:");
        for (int i = 0; i < grid.getCount(); i++)
        {
            final Object design = grid.getItemAtPosition(i);
            System.out.println("  " + field(design, "wallpaperName") + " / " + field(design, "wallpaperUrl") + " / " + field(design, "wallpaperId"));
        }

        final View decor = screen.getWindow().getDecorView();
        // Sized to the decor view's laid-out size; a zero width or height makes createBitmap
        // throw.
        final Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // The path is relative to the working directory; target must already exist or
        // FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/main-screen.png"))
        {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }

    private static Class<? extends Activity> activityClass(final Intent intent) throws ClassNotFoundException
    {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private static boolean thumbnailsShown(final GridView grid)
    {
        for (int i = 0; i < grid.getChildCount(); i++)
            if (((ImageView) grid.getChildAt(i)).getDrawable() == null) return false;
        return true;
    }

    private static Object field(final Object item, final String name) throws ReflectiveOperationException
    {
        // getField sees only public fields, inherited ones included; any other name throws
        // NoSuchFieldException.
        final Field field = item.getClass().getField(name);
        return field.get(item);
    }

    /** Runs the main looper in real time until the condition holds. */
    private static void runUntil(final BooleanSupplier condition, final int seconds) throws InterruptedException
    {
        final long deadline = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean())
        {
            // The condition is checked before the deadline, so one that already holds returns at
            // once; each round gives 16 ms of looper time and 10 ms of real sleep.
            if (System.currentTimeMillis() > deadline) throw new AssertionError("The app did not get there in " + seconds + " s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
    }
}
