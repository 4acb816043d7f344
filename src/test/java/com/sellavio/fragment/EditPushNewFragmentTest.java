/*
 * Drives the alarm messages tab end to end on a simulated cloud: each test signs in, raises alarms
 * in the fake cloud with AlarmCloud, opens MainActivity on the alarm tab and checks the rows, the
 * title count, the badge and the activities it starts. The helpers work in a set order. signedIn()
 * resets shared state and must run first, openAlarmTab() waits for the screen's first fetch, and
 * until() advances the main looper and the clock while polling a condition. rows(), tapRow(),
 * pullDown(), title() and nextStarted() read or drive the screen. The account, the device list and
 * the GetuiApplication fields are static, so each test rebuilds them in signedIn().
 */
package com.sellavio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calvedor.AppRun;
import com.calvedor.MainActivity;
import com.calvedor.R;
import com.calvedor.StartApp;
import com.calvedor.shadows.AlarmCloud;
import com.calvedor.shadows.Cloud;
import com.sellavio.XListView.XListView;
import com.sellavio.activity.ELC_alarmShow;
import com.sellavio.activity.NewAlarm;
import com.sellavio.bean.DevListInfo;
import com.sellavio.bean.NewsItem;
import com.sellavio.common.FileUtil;
import com.sellavio.data.DatabaseService;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.GxsUtil;
import com.sellavio.view.TitleBarView;
import com.syvorix.lib360net.Data.LanDeviceList;
import com.taldaza.controlManager.NetService;
import com.taldaza.sdkinterface.LibAnxinVideo;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The alarm messages tab: list, unread count, sorting, pull-down fetch, opening and deleting alarms. */
@RunWith(RobolectricTestRunner.class)
public class EditPushNewFragmentTest {
    public static final String USER = "8613800000001";
    public static final String PW = "secret1";
    /**
     * Rounded down to a whole second (for example 1700000123456 becomes 1700000123000), so every
     * offset such as NOW - 60000 also falls on a whole second and AlarmCloud.time gives the same
     * text the row shows.
     */
    public static final long NOW = System.currentTimeMillis() / 1000 * 1000;

    /** The account signed in with cameras CAM-0001 and CAM-0002, the phone on Wi-Fi, the request service running. */
    public static void signedIn() {
        // The fake cloud is static and shared between tests, so it is emptied before this test's
        // account and its two cameras are added.
        Cloud.reset();
        Cloud.Account a = new Cloud.Account();
        a.user = USER;
        a.password = PW;
        Cloud.accounts.put(USER, a);
        Cloud.addDevice(USER, "CAM-0001", 3, "Front door");
        Cloud.addDevice(USER, "CAM-0002", 3, "Garage");
        // The video library and GetuiApplication each get the same host, user and password, so
        // both the login and the alarm fetch reach the fake cloud on 127.0.0.1.
        LibAnxinVideo.initSysteamArea("127.0.0.1", USER, PW);
        GetuiApplication.UserName = USER;
        GetuiApplication.PassWord = PW;
        GetuiApplication.ServerAddress = "127.0.0.1";
        // Clears the edit-mode flag and the fetch-done flag; openAlarmTab() waits for
        // PushFreshenOK to turn true, so a true value left from an earlier test would end that
        // wait too soon.
        GetuiApplication.is_Edit_alarminfo_flag = "false";
        GetuiApplication.PushFreshenOK = false;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Reports a connected Wi-Fi network so the app's network checks pass before it sends
        // requests.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Robolectric.buildService(NetService.class).create();
        // no alarm files on the phone yet
        for (String dir : new String[] {FileUtil.getDownPicturePath(), FileUtil.getDownSDvideoPath()}) {
            // Picture and video folders hold one subfolder per device, so files are deleted two
            // levels down; an alarm file left from an earlier test would otherwise be picked up.
            for (File dev : new File(dir).listFiles()) {
                for (File f : dev.listFiles()) {
                    f.delete();
                }
            }
        }
    }

    /** MainActivity opened on its alarm tab (as after an alarm notification), once the list has loaded. */
    public static MainActivity openAlarmTab() throws Exception {
        // The "1" flag makes MainActivity start on its alarm tab, as when it is opened from a
        // notification.
        GetuiApplication.firstgotoflag = "1";
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the device list answer after login: both cameras online
        for (String id : new String[] {"CAM-0001", "CAM-0002"}) {
            DevListInfo dev = new DevListInfo();
            dev.setDevID(id);
            dev.setType(3);
            dev.setOnlinestate("1");
            dev.setDevName(Cloud.device(id).name);
            // Fills the list that would otherwise come from the device list answer after login,
            // with each camera online and named as in the cloud.
            LanDeviceList.setInternetDeviceList(dev);
        }
        // until the fetch the screen asked for at its start is answered and the app's threads are done
        final ThreadPoolExecutor pool = (ThreadPoolExecutor) GetuiApplication.cachedThreadPool;
        // All three must hold together: the first fetch has been answered, no task is running in
        // the shared thread pool, and the loading overlay is gone. Waiting on any one alone can
        // let a test act while rows are still being written.
        assertTrue(until(() -> GetuiApplication.PushFreshenOK && pool.getActiveCount() == 0
                && main.findViewById(R.id.FL_LOADING).getVisibility() != View.VISIBLE));
        return main;
    }

    /** Runs the app (its clock too) until cond holds. */
    public static boolean until(final Callable<Boolean> cond) throws Exception {
        // AppRun.until does the repeated polling, and each poll first moves the main looper's
        // clock forward 100 ms so that posted and delayed tasks, such as timeouts, run between
        // checks.
        return AppRun.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return cond.call();
        });
    }

    public static XListView list(Activity a) {
        return (XListView) a.findViewById(R.id.mXListView);
    }

    /** Zone names of the rows shown, top to bottom. */
    public static List<String> rows(Activity a) {
        List<String> r = new ArrayList<String>();
        XListView l = list(a);
        // The adapter is checked on each pass because it may not be set yet while the list is
        // loading; in that case the result is an empty list.
        for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++) {
            // Entries that are not NewsItem are skipped, so the result holds only alarm rows and
            // the indexes match tapRow().
            if (l.getAdapter().getItem(i) instanceof NewsItem) {
                r.add(((NewsItem) l.getAdapter().getItem(i)).fileMsg);
            }
        }
        return r;
    }

    public static void tapRow(Activity a, int index) {
        // The list's first position holds no alarm row, so row index 0 is clicked at position 1.
        list(a).performItemClick(null, index + 1, 0);
    }

    /** Drags the list down with a finger and lets go. */
    public static void pullDown(Activity a) {
        XListView l = list(a);
        long t = SystemClock.uptimeMillis();
        // One pointer going down at y=100, moving to y=700 50 ms later and lifting there, a
        // 600-pixel drag that the list takes as a pull to refresh.
        l.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        l.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 700, 0));
        l.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 700, 0));
    }

    /**
     * Depth-first search from v for the first view of type cls, optionally with exactly this text;
     * the text test casts to TextView, so it should only be given for TextView types.
     */
    public static <T extends View> T find(View v, Class<T> cls, String text) {
        if (cls.isInstance(v) && (text == null || ((TextView) v).getText().toString().equals(text))) {
            return cls.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), cls, text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    public static String title(Activity a) {
        // The title is read from the first TextView child of the first TitleBarView on the screen;
        // title() returns null if no such child exists.
        TitleBarView bar = find(a.getWindow().getDecorView(), TitleBarView.class, null);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TextView) {
                return ((TextView) bar.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    public static Intent nextStarted(Class<?> cls) {
        Intent i;
        // Started intents are taken off the application's queue one at a time and the ones for
        // other activities are discarded. A second call therefore does not see the same intent
        // again.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void camerasAlarmsShowWithUnreadCountAndPullDownFetchesNewOnes() throws Exception {
        signedIn();
        // One alarm, two minutes old, exists on the cloud before the tab opens.
        AlarmCloud.raise("CAM-0001", 0x41, "Front door contact", 0, AlarmCloud.ALARM, NOW - 120000);
        final MainActivity main = openAlarmTab();
        // fetched from the cloud when the main screen opened
        assertTrue(until(() -> rows(main).size() == 1));
        assertEquals("[Front door contact]", rows(main).toString());
        // The title shows the unread count in brackets after the label, and the badge shows the
        // same number.
        assertEquals(main.getString(R.string.warning_message) + "(1)", title(main));
        assertEquals("1", GxsUtil.badge.getText().toString());

        // A newer alarm from the second camera arrives only after the first fetch, so only the
        // pull-down can bring it in.
        AlarmCloud.raise("CAM-0002", 0x14, "Garage button", 0, AlarmCloud.ALARM, NOW - 60000);
        pullDown(main);
        assertTrue(until(() -> rows(main).size() == 2));
        // Rows are newest first: the Garage alarm from one minute ago comes before the Front door
        // alarm from two minutes ago, and each row shows camera name, zone name and time.
        assertTrue(StartApp.screenText(list(main)).contains("Garage | Garage button | " + AlarmCloud.time(NOW - 60000)
                + " | Front door | Front door contact | " + AlarmCloud.time(NOW - 120000)));
        assertEquals(main.getString(R.string.warning_message) + "(2)", title(main));
        assertEquals("2", GxsUtil.badge.getText().toString());
    }

    @Test
    public void sortsByTimeDeviceTypeAndUnread() throws Exception {
        signedIn();
        // Three alarms a, b and c, each 100 s newer than the one before, from both cameras and
        // with three different codes.
        AlarmCloud.raise("CAM-0001", 65, "a", 0, AlarmCloud.ALARM, NOW - 300000);
        AlarmCloud.raise("CAM-0002", 160, "b", 0, AlarmCloud.ALARM, NOW - 200000);
        AlarmCloud.raise("CAM-0001", 20, "c", 0, AlarmCloud.ALARM, NOW - 100000);
        final MainActivity main = openAlarmTab();
        // By default rows are newest first (c, b, a). Device sort groups CAM-0001's c and a before
        // CAM-0002's b, and type sort gives b, c, a.
        assertTrue(until(() -> rows(main).toString().equals("[c, b, a]")));
        main.findViewById(R.id.RL_device_sort).performClick();
        assertTrue(until(() -> rows(main).toString().equals("[c, a, b]")));
        main.findViewById(R.id.RL_type_sort).performClick();
        assertTrue(until(() -> rows(main).toString().equals("[b, c, a]")));
        main.findViewById(R.id.RL_time_sort).performClick();
        assertTrue(until(() -> rows(main).toString().equals("[c, b, a]")));
        // A second tap on the same time sort flips the order to oldest first (a, b, c).
        main.findViewById(R.id.RL_time_sort).performClick();
        assertTrue(until(() -> rows(main).toString().equals("[a, b, c]")));
        // Opening row 0 (a, in oldest-first order) marks a as read. The unread sort then puts a
        // after the unread c and b.
        tapRow(main, 0);
        assertTrue(until(() -> nextStarted(NewAlarm.class) != null));
        main.findViewById(R.id.RL_NoRead_sort).performClick();
        assertTrue(until(() -> rows(main).toString().equals("[c, b, a]")));
    }

    @Test
    public void openingAnAlarmMarksItReadAndShowsIt() throws Exception {
        signedIn();
        AlarmCloud.raise("CAM-0001", 0x41, "Front door contact", 0, AlarmCloud.ALARM, NOW - 60000);
        final MainActivity main = openAlarmTab();
        assertTrue(until(() -> rows(main).size() == 1));
        tapRow(main, 0);
        final Intent[] open = new Intent[1];
        // The one-slot array lets the lambda hand the started intent back to the test.
        assertTrue(until(() -> (open[0] = nextStarted(NewAlarm.class)) != null));
        assertTrue(!GxsUtil.badge.isShown());
        // Opening the only alarm leaves no unread alarm for this user and server in the local
        // database, so the badge is hidden.
        assertEquals(0, new DatabaseService(main).findallNoReadAlarmInfo(USER, "127.0.0.1"));
        assertEquals("CAM-0001", open[0].getStringExtra("newalarmDevID"));
        // The alarm code raised as 0x41 arrives in the intent as the text of its hex digits, "41".
        assertEquals("41", open[0].getStringExtra("newalarmalarmID"));
        assertEquals("Front door contact", open[0].getStringExtra("newalarmAreaName"));
        assertEquals(AlarmCloud.time(NOW - 60000), open[0].getStringExtra("newalarmDate"));
    }

    @Test
    public void electricMeterAlarmIsFetchedAndShown() throws Exception {
        signedIn();
        // One meter record with eight values bound to CAM-0001. The values are read in tenths: 123
        // becomes 12.3A, 256 becomes 25.6℃ and 305 becomes 30.5mA, as the extras below check.
        AlarmCloud.raiseElectric("25000001", "CAM-0001", new int[] {123, 256, 0, 0, 0, 0, 305, 400}, 1, NOW - 60000);
        final MainActivity main = openAlarmTab();
        assertTrue(until(() -> rows(main).size() == 1));
        tapRow(main, 0);
        final Intent[] open = new Intent[1];
        assertTrue(until(() -> (open[0] = nextStarted(ELC_alarmShow.class)) != null));
        assertEquals("25000001", open[0].getStringExtra("elc_ID"));
        assertEquals("CAM-0001", open[0].getStringExtra("bindDEVID"));
        assertEquals("12.3A", open[0].getStringExtra("A_I_VALUE"));
        assertEquals("25.6\u2103", open[0].getStringExtra("A_C_VALUE"));
        assertEquals("30.5mA", open[0].getStringExtra("leftCurrent_VALUE"));
        // Opens the detail screen with the same intent to check that it shows what it was passed.
        Activity shown = Robolectric.buildActivity(ELC_alarmShow.class, open[0]).setup().get();
        String text = StartApp.screenText(shown.getWindow().getDecorView());
        assertTrue(text, text.contains("A  I:  12.3A") && text.contains(shown.getString(R.string.elcgsminfo30)));
    }

    @Test
    public void electricAlarmWithoutMeterRecordSaysSo() throws Exception {
        signedIn();
        // An alarm with this code from CAM-0002 has an empty zone name and no meter record raised
        // for it.
        AlarmCloud.raise("CAM-0002", 0x25000002L, "", 0, AlarmCloud.ALARM, NOW - 120000);
        final MainActivity main = openAlarmTab();
        assertTrue(until(() -> rows(main).size() == 1));
        tapRow(main, 0);
        assertTrue(until(() -> main.getString(R.string.elcgsminfo45).equals(ShadowToast.getTextOfLatestToast())));
        // Instead of a detail screen, only the toast appears.
        assertEquals(null, nextStarted(ELC_alarmShow.class));
    }

    @Test
    public void editModeDeletesChosenThenReadThenAll() throws Exception {
        signedIn();
        // Four alarms a to d, each newer than the last, so the list shows d, c, b, a.
        AlarmCloud.raise("CAM-0001", 65, "a", 0, AlarmCloud.ALARM, NOW - 300000);
        AlarmCloud.raise("CAM-0002", 160, "b", 0, AlarmCloud.ALARM, NOW - 200000);
        AlarmCloud.raise("CAM-0001", 20, "c", 0, AlarmCloud.ALARM, NOW - 100000);
        AlarmCloud.raise("CAM-0001", 21, "d", 0, AlarmCloud.ALARM, NOW - 50000);
        final MainActivity main = openAlarmTab();
        assertTrue(until(() -> rows(main).size() == 4));
        // Position 2 in newest-first order is b; opening it leaves 3 unread.
        tapRow(main, 2); // "b" read
        assertTrue(until(() -> nextStarted(NewAlarm.class) != null));
        assertEquals("3", GxsUtil.badge.getText().toString());

        // The first Button inside the title bar switches the tab into edit mode.
        find(find(main.getWindow().getDecorView(), TitleBarView.class, null), Button.class, null).performClick();
        assertTrue(until(() -> main.findViewById(R.id.FL_edit).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.FL_LOADING).getVisibility() != View.VISIBLE));
        // In edit mode a tap chooses row 0 (d) instead of opening it, and delete removes only that
        // row.
        tapRow(main, 0);
        main.findViewById(R.id.btn_delete).performClick();
        assertTrue(until(() -> rows(main).toString().equals("[c, b, a]")));
        assertEquals(main.getString(R.string.deleted_successfully), ShadowToast.getTextOfLatestToast());

        // Deleting read alarms asks for confirmation first; confirming removes b, the only one
        // opened.
        main.findViewById(R.id.btn_delete_hadreaded).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, main.getString(R.string.sure))
                .performClick();
        assertTrue(until(() -> rows(main).toString().equals("[c, a]")));

        main.findViewById(R.id.btn_deleteall).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, main.getString(R.string.sure))
                .performClick();
        // Once every alarm is deleted, the empty-list view is shown and the local database holds
        // no alarms for this user and server.
        assertTrue(until(() -> main.findViewById(R.id.FL_nothing).getVisibility() == View.VISIBLE));
        assertEquals(0, new DatabaseService(main).findallTotalAlarmInfo(USER, "127.0.0.1"));
    }
}
