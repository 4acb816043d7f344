package com.calvedor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import com.CalneDor.CalneDorApi.IAXCloud;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.CloudHttpServer;
import com.calvedor.shadows.ParamCloud;
import com.sellavio.bean.DevListInfo;
import com.sellavio.common.FileUtil;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.common.RunState;
import com.sellavio.common.RunState2;
import com.sellavio.data.DatabaseService;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.SavePreference;
import com.syvorix.lib360net.Data.LanDeviceList;
import com.taldaza.controlManager.NetService;
import com.taldaza.sdkinterface.LibAnxinVideo;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The state the app is in after signing in and listing the account's devices (what login, the
 * device list and the SDK start leave behind), and small helpers to work the screens.
 */
public final class SignedIn {
    public static final String USER = "8613800000001";
    public static final String PW = "pw123456";
    public static final String PHONE_IMEI = "860000000000017";

    private SignedIn() {
    }

    /** A fresh cloud with the account, the SDK started (library, request service, HTTP host). */
    public static void account() throws Exception {
        Cloud.reset();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Cloud.Account a = new Cloud.Account();
        a.user = USER;
        a.password = PW;
        Cloud.accounts.put(USER, a);
        Application app = RuntimeEnvironment.getApplication();
        GetuiApplication.UserName = USER;
        GetuiApplication.PassWord = PW;
        GlobalArea.LoginUser = USER;
        PreferenceUtil.write(app, "dev_login_", "LOGIN_CET_username", USER);
        PreferenceUtil.write(app, "dev_login_", "LOGIN_CET_password", PW);
        shadowOf((android.telephony.TelephonyManager) app.getSystemService(android.content.Context.TELEPHONY_SERVICE))
                .setDeviceId(PHONE_IMEI);
        IAXCloud.InitCalneDor(app, USER, PW);
        LanDeviceList.cleanInternetList();
        GxsUtil.DevlistruntimeInfos.clear();
        GxsUtil.DevRuntimeInfos2.clear();
        CloudHttpServer.start();
        LibAnxinVideo.InitSystemSDK(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        Robolectric.buildService(NetService.class, started).create();
    }

    /**
     * A device of the account on the device list, online, with its configuration file and prefs
     * as the list leaves them; gprs puts it on the GPRS link.
     */
    public static Cloud.Device device(String id, int type, String name, boolean gprs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Cloud.Device d = Cloud.addDevice(USER, id, type, name);
        DevListInfo info = new DevListInfo();
        info.setDevID(id);
        info.setType(type);
        info.setdevName(name);
        info.setOnlinestate("1");
        info.setGprsVer(gprs ? 1 : 0);
        info.setDevTimeZones(76);
        LanDeviceList.setInternetDeviceList(info);
        RunState rs = new RunState();
        rs.setDevID(id);
        rs.setSignal(80);
        GxsUtil.DevlistruntimeInfos.add(rs);
        if (gprs) {
            RunState2 rs2 = new RunState2();
            rs2.setId(id);
            rs2.setConnectMode(1);
            GxsUtil.DevRuntimeInfos2.add(rs2);
        }
        InternetSetInfo set = new InternetSetInfo();
        set.setDevID(id);
        set.setDevName(name);
        set.setP2pIp("198.51.100.7");
        set.setP2pPort(7001);
        set.setUser(USER);
        set.setPassword(PW);
        set.setMode(1);
        new DatabaseService(app).saveLanDeviceListInfo(set);
        listConfig(d);
        return d;
    }

    /** The device's configuration as the device list fetches it: its xml file and the prefs read from it. */
    public static void listConfig(Cloud.Device d) throws Exception {
        try (FileOutputStream out = new FileOutputStream(FileUtil.getDevMXLPath() + d.id + ".xml")) {
            out.write(ParamCloud.configXml(d).getBytes("UTF-8"));
        }
        SavePreference.getxmldata(RuntimeEnvironment.getApplication(), d.id + ".xml");
    }

    /** The intent DevListAdapter's settings button starts MoreSettingActivity with. */
    public static Intent settingsOf(String id, int type, String name) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.sellavio.activity.MoreSettingActivity.class);
        i.putExtra("getDecInfo", id);
        i.putExtra("getDecType", type);
        i.putExtra("getDecName", name);
        return i;
    }

    /** Every view under v, depth first. */
    public static List<View> views(View v) {
        List<View> all = new ArrayList<View>();
        all.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) v).getChildAt(i)));
            }
        }
        return all;
    }

    /** Clicks the text view (button, sheet item ...) showing text in root. */
    public static void click(View root, String text) {
        for (View v : views(root)) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" shown");
    }

    /** Clicks in the dialog shown last. */
    public static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        click(d.getWindow().getDecorView(), text);
    }

    /** The title bar's buttons: 0 back, then right2, right3 (icons); right text button by its text. */
    public static ImageButton titleIcon(Activity a, int which) {
        List<ImageButton> icons = new ArrayList<ImageButton>();
        for (View v : views(a.findViewById(R.id.title_bar))) {
            if (v instanceof ImageButton) {
                icons.add((ImageButton) v);
            }
        }
        return icons.get(which);
    }

    public static Button titleText(Activity a) {
        for (View v : views(a.findViewById(R.id.title_bar))) {
            if (v instanceof Button) {
                return (Button) v;
            }
        }
        throw new AssertionError("no title button");
    }
}
