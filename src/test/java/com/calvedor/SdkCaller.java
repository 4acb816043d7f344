package com.calvedor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.DeviceCloud;
import com.sellavio.common.GlobalArea;
import com.syvorix.lib360net.net.HandlerNetWork;
import com.taldaza.sdkinterface.LibAnxinVideo;

import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** What a caller of the app's SDK facades has done before its calls: the SDK started, an account signed in. */
public final class SdkCaller {
    private SdkCaller() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new cloud (Cloud.reset) and the SDK started as the app's start does. */
    public static void start() {
        Cloud.reset();
        LibAnxinVideo.InitSystemSDK(app());
    }

    public static Cloud.Account account(String user, String password) {
        Cloud.Account a = new Cloud.Account();
        a.user = user;
        a.password = password;
        Cloud.accounts.put(user, a);
        return a;
    }

    /**
     * The account is signed in: the login globals are set and the library has delivered the
     * account's device list and states (computed by the stand-in from the model).
     */
    public static void signIn(String user, String password) {
        GlobalArea.LoginUser = user;
        GlobalArea.LoginPassword = password;
        GlobalArea.LoginSvr = DeviceCloud.HOST;
        GlobalArea.LoginPort = DeviceCloud.SIGNAL_PORT;
        HandlerNetWork.intenetDeviceList(DeviceCloud.devListSection(user));
        HandlerNetWork.intenetDeviceStatus(DeviceCloud.devStatusSection(user), 1);
    }

    /** The text of every broadcast with this action sent so far, oldest first. */
    public static String sent(String action) {
        StringBuilder sb = new StringBuilder();
        List<Intent> all = shadowOf(app()).getBroadcastIntents();
        for (Intent i : all.toArray(new Intent[0])) {
            if (action.equals(i.getAction()) && i.getExtras() != null) {
                for (String key : i.getExtras().keySet()) {
                    sb.append(i.getExtras().get(key)).append('\n');
                }
            }
        }
        return sb.toString();
    }
}
