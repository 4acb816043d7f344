package com.calvedor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ListView;
import com.calvedor.shadows.DeviceCloud;
import com.sellavio.activity.Login_activity;
import com.syvorix.lib360net.Data.LanDeviceList;
import com.syvorix.lib360net.net.LibNet360;
import android.os.Environment;
import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/** The user's home (its Wi-Fi) and the app signed in on the main screen, for the device tests. */
public final class Home {
    public static final String USER = "919876543210";
    public static final String PW = "secret1";

    private Home() {
    }

    /** The home Wi-Fi (WPA, this password) that the phone is on. */
    public static void wifi(String ssid, String password) {
        DeviceCloud.wifi.put(ssid, password);
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"" + ssid + "\"");
        shadowOf(wm).setConnectionInfo(info);
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.capabilities = "[WPA2-PSK-CCMP][ESS]";
        List<ScanResult> all = new ArrayList<ScanResult>();
        all.add(r);
        shadowOf(wm).setScanResults(all);
    }

    /**
     * Starts the app as the user does (a new process: no devices heard of yet), signs in with the
     * account (made with USER/PW when missing) and returns the main screen showing the device list.
     */
    public static ActivityController<MainActivity> signIn() throws Exception {
        if (com.calvedor.shadows.Cloud.account(USER) == null) {
            SignIn.account(USER, PW);
        }
        // a phone with its storage (the app keeps its SD-card database there)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LanDeviceList.cleanViewLanList();
        while (LanDeviceList.getLanDeviceListLength() > 0) {
            LanDeviceList.removeLanDeviceListNode(0);
        }
        ActivityController<Login_activity> login = SignIn.loginScreen(SignIn.launch());
        SignIn.logIn(login.get(), USER.substring(2), PW);
        final Intent[] next = new Intent[1];
        assertTrue(AppRun.until(() -> (next[0] = shadowOf(login.get()).getNextStartedActivity()) != null));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        SignIn.startServices();
        return main;
    }

    /** Row i of the device list (0 is the first device), laid out as on the screen. */
    public static View row(MainActivity main, int i) {
        ListView list = main.findViewById(R.id.devXListView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(i + list.getHeaderViewsCount());
    }

    /**
     * Like AppRun.until, but the phone's clock runs too (as fast as the real one), so the screens'
     * delayed steps and countdowns happen; false after 30 s (a busy machine).
     */
    public static boolean until(Callable<Boolean> cond) throws Exception {
        long start = System.currentTimeMillis(), last = start;
        while (System.currentTimeMillis() < start + 30000) {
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

    /** Lets seconds of phone time pass quickly (the app's threads still run meanwhile). */
    public static void pass(int seconds) throws Exception {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(10);
        }
    }

    /** The app's process ends: the list refresh and the library stop, the LAN lists are gone. */
    public static void endProcess() {
        LibNet360.getInstance().stopIntenetGetDevList();
        LibNet360.getInstance().lib360Stop(1);
        LanDeviceList.cleanViewLanList();
        while (LanDeviceList.getLanDeviceListLength() > 0) {
            LanDeviceList.removeLanDeviceListNode(0);
        }
    }
}
