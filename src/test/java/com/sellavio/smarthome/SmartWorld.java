package com.sellavio.smarthome;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.SmartCloud;
import com.dalneTia.AllSmartDeviceList;
import com.sellavio.addhardware.FragmentEvent;
import com.sellavio.bean.DevListInfo;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.data.DatabaseContext;
import com.sellavio.data.DatabaseService;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.syvorix.lib360net.Data.LanDeviceList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import android.os.Environment;
import com.sellavio.common.FileUtil;
import java.io.File;

import java.util.ArrayList;

/** The state the app is in after signing in with one online hub: what login and the device list leave behind. */
public final class SmartWorld {
    public static final String USER = "8613800000001";
    public static final String PASSWORD = "secret88";
    public static final String SERVER = "127.0.0.1";
    public static final String HUB = "AX904A0000000001";
    /** The phone's IMEI (its id towards the cloud). */
    public static final String PHONE = "860000000000017";

    private SmartWorld() {
    }

    /** Host of the smart-home fragments, as MainActivity is. */
    public static class Host extends FragmentActivity implements FragmentEvent.OnEventListener {
        @Override
        protected void onCreate(Bundle b) {
            super.onCreate(b);
            FrameLayout f = new FrameLayout(this);
            f.setId(com.calvedor.R.id.fl_content);
            setContentView(f);
        }

        @Override
        public void onEvent(int eventId, Bundle args, Object results) {
        }
    }

    /**
     * Runs the app as on a phone until cond holds: the main looper's clock moves on with real time,
     * so the screens' delayed messages (polls, timeouts) come due; false after 20 s.
     */
    public static boolean until(java.util.concurrent.Callable<Boolean> cond) throws Exception {
        return until(cond, 30000);
    }

    /** As until(cond), giving up after ms. */
    public static boolean until(java.util.concurrent.Callable<Boolean> cond, long ms) throws Exception {
        long start = System.currentTimeMillis(), last = start;
        while (System.currentTimeMillis() - start < ms) {
            long now = System.currentTimeMillis();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
            last = now;
            if (cond.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The first view under root that is an instance of type and, when text is given, shows it. */
    public static <T extends android.view.View> T find(android.view.View root, Class<T> type, String text) {
        java.util.ArrayDeque<android.view.View> q = new java.util.ArrayDeque<android.view.View>();
        if (root != null) {
            q.add(root);
        }
        while (!q.isEmpty()) {
            android.view.View v = q.poll();
            if (type.isInstance(v) && (text == null
                    || (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())))) {
                return type.cast(v);
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    q.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        return null;
    }

    /** The window of the dialog shown last (null before any). */
    public static android.view.View dialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null ? null : d.getWindow().getDecorView();
    }

    /** Opens a control screen the way the accessory lists do: ZID, DevID, ZoneName. */
    public static <T extends android.app.Activity> T control(Class<T> screen, String zid, String name) {
        android.content.Intent i = new android.content.Intent(RuntimeEnvironment.getApplication(), screen);
        i.putExtra("ZID", zid);
        i.putExtra("DevID", HUB);
        i.putExtra("ZoneName", name);
        return launch(screen, i);
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened =
            new java.util.ArrayList<org.robolectric.android.controller.ActivityController<?>>();

    /** Starts a screen with intent; it is closed (its pollers stop) when the next test signs in. */
    public static <T extends android.app.Activity> T launch(Class<T> screen, android.content.Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = org.robolectric.Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Taps the view showing text in the dialog shown last. */
    public static void tapInDialog(String text) {
        find(dialog(), android.widget.TextView.class, text).performClick();
    }

    /** The title bar's text button (the right one: OK, save ...). */
    public static android.widget.Button titleButton(android.app.Activity a) {
        android.view.ViewGroup bar = a.findViewById(com.calvedor.R.id.title_bar);
        java.util.ArrayDeque<android.view.View> q = new java.util.ArrayDeque<android.view.View>();
        q.add(bar);
        while (!q.isEmpty()) {
            android.view.View v = q.poll();
            if (v instanceof android.widget.Button) {
                return (android.widget.Button) v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    q.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        return null;
    }

    /** Signed in as USER, hub HUB (type 48) online and listed with its LAN/relay record. */
    public static Context signIn() {
        Context ctx = RuntimeEnvironment.getApplication();
        for (org.robolectric.android.controller.ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        opened.clear();
        com.dalneTia.SmartHome.cleanSmartHomeControlList();
        // The phone's clock shows today; it has its SD card in; the accessory database there starts empty.
        android.os.SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        GetuiApplication.Global_DatabaseContext = null;
        File db = new File(FileUtil.getSDphotoPath() + "/database/sddb.db");
        db.delete();
        // Made again at once (empty), so no thread finds it missing; the helper's onCreate makes the tables.
        new DatabaseContext(ctx).getDatabasePath(db.getName());
        Cloud.reset();
        Cloud.Account a = new Cloud.Account();
        a.user = USER;
        a.password = PASSWORD;
        Cloud.accounts.put(USER, a);
        Cloud.addDevice(USER, HUB, 48, "Hall hub");
        GetuiApplication.UserName = USER;
        GetuiApplication.PassWord = PASSWORD;
        GetuiApplication.ServerAddress = SERVER;
        GetuiApplication.loginOK = true;
        GlobalArea.LoginSvr = SERVER;
        GlobalArea.LoginPort = 7005;
        GlobalArea.LoginUser = USER;
        GlobalArea.LoginPassword = PASSWORD;
        PreferenceUtil.write(ctx, "dev_login_", "LOGIN_CET_username", USER);
        PreferenceUtil.write(ctx, "dev_login_", "LOGIN_CET_password", PASSWORD);
        PreferenceUtil.write(ctx, "dev_login_", "LOGIN_CET_serveraddress", SERVER);
        LanDeviceList.cleanInternetList();
        GxsUtil.DevRuntimeInfos2.clear();
        AllSmartDeviceList.cleanSmartDeviceInfoList();
        GetuiApplication.fregment1datas.clear();
        GetuiApplication.fregment2datas.clear();
        GetuiApplication.allsmartlist.clear();
        GetuiApplication.allsmartlist2.clear();
        DevListInfo d = new DevListInfo();
        d.setDevID(HUB);
        d.setType(48);
        d.setDevName("Hall hub");
        d.setOnlinestate("1");
        d.setP2pIp(SERVER);
        d.setP2pPort((short) 8000);
        LanDeviceList.setInternetDeviceList(d);
        // What the device list keeps of each device (SavePreference.saveListinfos).
        PreferenceUtil.write(ctx, "dev_id_" + HUB, "devtype", 48);
        InternetSetInfo i = new InternetSetInfo();
        i.setDevID(HUB);
        i.setDevName("Hall hub");
        i.setP2pIp(SERVER);
        i.setP2pPort(8000);
        i.setMode(1);
        i.setUser(USER);
        i.setPassword(PASSWORD);
        DatabaseService lanDb = new DatabaseService(ctx);
        lanDb.saveLanDeviceListInfo(i);
        lanDb.close();
        return ctx;
    }

    /**
     * The SDK started as the app starts it (LibAnxinVideo.InitSystemSDK): its request service runs;
     * and the hub's configuration as the device list fetched it (the zones paired so far).
     */
    public static void sdk() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf((android.telephony.TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId(PHONE);
        com.taldaza.sdkinterface.LibAnxinVideo.InitSystemSDK(app);
        org.robolectric.Robolectric.buildService(com.taldaza.controlManager.NetService.class,
                org.robolectric.Shadows.shadowOf(app).getNextStartedService()).create();
        com.calvedor.SignedIn.listConfig(Cloud.device(HUB));
    }

    /** The hub is on GPRS (its run state says so); the REST server (the stand-in's HTTP host) answers for it. */
    public static void hubOnGprs() throws Exception {
        LanDeviceList.getInternetDeviceListNode(0).setGprsVer(1);
        com.sellavio.common.RunState2 rs = new com.sellavio.common.RunState2();
        rs.setId(HUB);
        rs.setConnectMode(1);
        GxsUtil.DevRuntimeInfos2.clear();
        GxsUtil.DevRuntimeInfos2.add(rs);
        com.calvedor.shadows.CloudHttpServer.start();
    }

    /** An accessory paired with HUB: on the hub, and in the hub's zone list the app keeps. */
    public static SmartCloud.Accessory zone(String zid, String name) {
        return zone(zid, name, 41990);
    }

    /** An accessory paired with HUB with the zone action given (enable bit, switch kind ...). */
    public static SmartCloud.Accessory zone(String zid, String name, int action) {
        Context ctx = RuntimeEnvironment.getApplication();
        SmartCloud.Accessory acc = SmartCloud.addAccessory(HUB, zid, name, action);
        ArrayList<SmartHomeDevInfo> zones = GxsUtil.getOnedevzonesInfo(ctx, HUB);
        SmartHomeDevInfo z = new SmartHomeDevInfo();
        z.setZoneID(zid);
        z.setZoneName(name);
        z.setZoneAction("" + acc.action);
        z.setZoneDelayTime("0");
        z.setZoneAlarmType("0");
        z.setZone_BINDV("0");
        zones.add(z);
        GxsUtil.SaveZonesinfoes(ctx, zones, HUB);
        PreferenceUtil.write(ctx, "dev_id_" + HUB, "ZONEZONES_SIZE", zones.size());
        return acc;
    }
}
