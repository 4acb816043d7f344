package com.calvedor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Lets the app run as on a phone: the main looper and the worker threads, until a screen shows a result. */
public final class AppRun {
    private AppRun() {
    }

    /**
     * Runs the main looper (and lets the app's threads run) until cond holds; false after 30 s.
     * The looper's clock moves on with the time that passes, so delayed messages come due as on a phone.
     */
    public static boolean until(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        long last = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            if (cond.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
