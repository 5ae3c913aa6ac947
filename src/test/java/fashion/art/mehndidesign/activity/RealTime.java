package fashion.art.mehndidesign.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers for the tests: the main looper run in real time, and the network switched on or off. */
final class RealTime
{
    /** Runs the main looper, frame by frame in real time, until the condition holds; fails after 20 s. */
    static void waitUntil(final BooleanSupplier condition) throws InterruptedException
    {
        // The deadline is checked before each step, so a condition already true returns without
        // running the looper.
        final long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean())
        {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // idleFor moves the looper clock one 16 ms frame; the sleep gives real time to threads
            // outside the looper.
            Thread.sleep(10);
        }
    }

    static void setOnline(final boolean online)
    {
        final ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how offline is reported.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
