package com.calvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import com.calvedor.shadows.Cloud;
import com.sellavio.activity.Login_activity;
import com.sellavio.activity.SettingActivity;
import com.sellavio.fragment.DevListFatherFragment;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.view.TitleBarView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Signs in through the real login screen to the main screen, and taps around the screens. */
public final class MainRun {
    public static final String USER = "919876543210";
    public static final String PHONE = "9876543210";
    public static final String PASSWORD = "secret1";

    private MainRun() {
    }

    /** An account with one camera, as the cloud holds it; the app starts as a new process. */
    public static Cloud.Account accountWithCamera(String devID, String name) {
        Cloud.reset();
        GetuiApplication.is_main_phone_flag = 0;
        GetuiApplication.is_open_terminal_flag = 0;
        GetuiApplication.terminal_List.clear();
        GetuiApplication.bindingPhone = "";
        Cloud.Account a = SignIn.account(USER, PASSWORD);
        a.info.put("zone", "91");
        Cloud.addDevice(USER, devID, 1, name);
        return a;
    }

    /**
     * Opens the app and shows the main screen: the launcher logs in with the saved account, or
     * the login screen opens and the account logs in there.
     */
    public static ActivityController<MainActivity> logIn() throws Exception {
        Intent main = SignIn.launch();
        if (main.getComponent().getClassName().equals(Login_activity.class.getName())) {
            ActivityController<Login_activity> login = SignIn.loginScreen(main);
            SignIn.logIn(login.get(), PHONE, PASSWORD);
            main = next(login.get());
            login.pause().stop().destroy();
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup();
        SignIn.startServices();
        return c;
    }

    /** The screen the activity opens next (waits for it). */
    public static Intent next(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        AppRun.until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    /** The screen the application (a receiver) opens next. */
    public static Intent nextFromApp() throws Exception {
        final Intent[] next = new Intent[1];
        AppRun.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    /** Shows the screen an intent opens. */
    public static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Waits for a toast with this text. */
    public static boolean toastShows(final String text) throws Exception {
        return AppRun.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the view showing this text under root; fails when there is none. */
    public static void tapText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        v.performClick();
    }

    /** Taps the text in the dialog shown last. */
    public static void tapInDialog(String text) {
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** True when a view under root shows this text. */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps "More" on the device tab's title bar and shows the More page it opens. */
    public static ActivityController<SettingActivity> openMore(MainActivity main) throws Exception {
        DevListFatherFragment devices = (DevListFatherFragment) main.getSupportFragmentManager()
                .findFragmentByTag("newsFatherFragment");
        titleLeft((TitleBarView) ((ViewGroup) devices.getView()).getChildAt(0)).performClick();
        return open(SettingActivity.class, next(main));
    }

    /** The left (back / menu) button of a title bar. */
    public static View titleLeft(TitleBarView bar) {
        return first(bar, ImageButton.class);
    }

    private static View first(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
