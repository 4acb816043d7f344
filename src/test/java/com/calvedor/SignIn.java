package com.calvedor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import com.calvedor.shadows.Cloud;
import com.sellavio.activity.Login_activity;
import com.sellavio.common.GlobalArea;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** Starts the app as a user does and signs in, for the tests of the screens. */
public final class SignIn {
    private SignIn() {
    }

    /**
     * This phone's id: its IMEI (and ANDROID_ID) are the id the app uses (GlobalArea.getPhoneID),
     * as on a phone.
     */
    public static String phoneID() {
        Application app = RuntimeEnvironment.getApplication();
        String id = GlobalArea.getPhoneID();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(id);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, id);
        return id;
    }

    /** An account as the cloud holds it after registration (user is zone + phone). */
    public static Cloud.Account account(String user, String password) {
        Cloud.Account a = new Cloud.Account();
        a.user = user;
        a.password = password;
        Cloud.accounts.put(user, a);
        return a;
    }

    private static Application servicesApp;
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /**
     * Runs the services the app started, as the system does (Robolectric does not run them by
     * itself): created on the first start, then only given the start command.
     */
    public static void startServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (app != servicesApp) {
            servicesApp = app;
            services.clear();
        }
        Intent s;
        while ((s = shadowOf(app).getNextStartedService()) != null) {
            String name = s.getComponent().getClassName();
            ServiceController<? extends Service> running = services.get(name);
            if (running == null) {
                running = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), s).create();
                services.put(name, running);
            }
            running.startCommand(0, 1);
        }
    }

    /** Taps the launcher icon: runs the launcher screen until it opens the next one, and returns that. */
    public static Intent launch() throws Exception {
        phoneID();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        final ActivityController<? extends Activity> c = Robolectric.buildActivity(launcher, launch).setup();
        startServices();
        final Intent[] next = new Intent[1];
        AppRun.until(() -> (next[0] = shadowOf(c.get()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Shows the login screen the launcher opened (its window gets the focus, which fills it). */
    public static ActivityController<Login_activity> loginScreen(Intent intent) {
        return Robolectric.buildActivity(Login_activity.class, intent).setup().windowFocusChanged(true);
    }

    /** Types the phone number and the password on the login screen and taps Log in. */
    public static void logIn(Login_activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.CET_username)).setText(phone);
        ((EditText) login.findViewById(R.id.CET_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
    }
}
