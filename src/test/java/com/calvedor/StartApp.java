/*
 * Builds the activity named by the package manager's launch intent, checks that its first screen
 * shows the app name while the cloud's library run state is still 0, then resumes it and runs the
 * main looper. It then checks that the screen starts Login_activity and finishes itself.
 * screenText walks the view tree so the test can print and search what the launcher shows.
 */
package com.calvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.calvedor.shadows.Cloud;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher icon does: the launcher Activity named by the manifest, in
 * Robolectric with the stand-ins, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The texts the screen shows, in view order. */
    public static String screenText(View v) {
        // Any view that is not VISIBLE returns "", so a hidden group hides its whole subtree.
        // Texts are joined in view order with " | ": a layout holding "App" and "Welcome" gives
        // "App | Welcome | ".
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Empty texts are skipped, so they add no stray separator.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(screenText(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @Test
    public void launcherShowsSplashThenHandsOverToLogin() throws Exception {
        Cloud.reset();
        // The launcher class comes from the manifest's launch intent instead of being named, so
        // the test follows whichever activity the manifest marks.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // Only create and start run here; resume is held back so the first screen can be read
        // before any hand-over.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(launcher, launch).create().start();
        String shown = screenText(c.get().getWindow().getDecorView());
        System.out.println("First screen (" + launcher.getSimpleName() + "): " + shown);
        assertTrue(shown, shown.contains(c.get().getString(R.string.app_name)));
        assertEquals(0, Cloud.libRunState);

        c.resume();
        // Idling the main looper runs the work posted during resume, which is what starts the next
        // activity; without it getNextStartedActivity could still be null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        System.out.println("Then: " + next.getComponent().getClassName());
        assertEquals("com.sellavio.activity.Login_activity", next.getComponent().getClassName());
        assertTrue(c.get().isFinishing());
    }
}
