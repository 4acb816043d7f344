/*
 * Drives the main screen through a real login and checks what it shows, stores and syncs against
 * the Cloud model. Each test builds a fresh cloud with one camera through
 * MainRun.accountWithCamera, changes the model where needed, logs in through MainRun.logIn, and
 * then inspects fragments, views, toasts, prefs, the app's database and the Cloud model. Results
 * arrive asynchronously, so every check of background work polls through AppRun.until. After each
 * test the device-list refresh of the LibNet360 instance is stopped.
 */
package com.calvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.calvedor.shadows.AccountCloud;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.ParamCloud;
import com.sellavio.activity.Login_activity;
import com.sellavio.common.FileUtil;
import com.sellavio.data.DatabaseService;
import com.sellavio.fragment.DevListFatherFragment;
import com.sellavio.fragment.DevListFragment;
import com.sellavio.fragment.PhotoFragment;
import com.sellavio.fragment.PushNewFatherFragment;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.smarthome.SmartHomeFragment;
import com.sellavio.util.PreferenceUtil;
import com.syvorix.lib360net.net.LibNet360;
import java.io.File;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The main screen after login: its tabs, what it keeps and syncs in the background, its notices. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The LibNet360 object comes from getInstance, so whatever refresh it runs outlives the test's
     * activities unless it is stopped here after each test.
     */
    @After
    public void stopDeviceListRefresh() {
        LibNet360.getInstance().stopIntenetGetDevList();
    }

    /**
     * Finds a tab by the tag the main screen added it under. It returns null until that tab's
     * fragment exists, which is why the waits below check for null before checking visibility.
     */
    private static Fragment tab(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Taps each bottom button in turn. Every tap is followed by a wait, because the fragment
     * transaction may not have run yet. The tab shown before must then be hidden rather than
     * removed.
     */
    @Test
    public void theTabsShowDevicesSmartHomeAlarmsAndPhotos() throws Exception {
        MainRun.accountWithCamera("MS-TAB-0001", "Front door");
        MainActivity main = MainRun.logIn().get();
        assertTrue(tab(main, "newsFatherFragment") instanceof DevListFatherFragment);
        assertTrue(tab(main, "newsFatherFragment").isVisible());

        main.findViewById(R.id.RL_BTN_smarthome).performClick();
        AppRun.until(() -> tab(main, "SmartHomeFragment") != null && tab(main, "SmartHomeFragment").isVisible());
        assertTrue(tab(main, "SmartHomeFragment") instanceof SmartHomeFragment);
        assertTrue(tab(main, "newsFatherFragment").isHidden());

        main.findViewById(R.id.RL_BTN_alarmnews).performClick();
        AppRun.until(() -> tab(main, "pushNewFatherFragment") != null && tab(main, "pushNewFatherFragment").isVisible());
        assertTrue(tab(main, "pushNewFatherFragment") instanceof PushNewFatherFragment);
        assertTrue(tab(main, "SmartHomeFragment").isHidden());

        main.findViewById(R.id.RL_BTN_myphoto).performClick();
        AppRun.until(() -> tab(main, "photoFragment") != null && tab(main, "photoFragment").isVisible());
        assertTrue(tab(main, "photoFragment") instanceof PhotoFragment);
        // The photo button is disabled while its own tab is current, and the check at 225 expects
        // it to be enabled again once another tab is chosen.
        assertFalse(main.findViewById(R.id.RL_BTN_myphoto).isEnabled());

        main.findViewById(R.id.RL_BTN_device).performClick();
        AppRun.until(() -> tab(main, "newsFatherFragment").isVisible());
        assertTrue(tab(main, "photoFragment").isHidden());
        assertTrue(main.findViewById(R.id.RL_BTN_myphoto).isEnabled());
    }

    @Test
    public void theUnreadBadgeCountsTheAlarmsNotYetRead() throws Exception {
        MainRun.accountWithCamera("MS-BDG-0001", "Front door");
        // One type-2 alarm is in the cloud before the first login, so the first main screen has
        // one unread alarm to fetch.
        AccountCloud.report("MS-BDG-0001", 2, "Hall");
        ActivityController<MainActivity> first = MainRun.logIn();
        // the main screen fetches the alarms of the last two days into the alarm table
        DatabaseService db = new DatabaseService(first.get());
        // AppRun.until polls until the alarm table holds exactly one unread row for this user and
        // server.
        assertTrue(AppRun.until(() -> db.findallNoReadAlarmInfo(MainRun.USER, GetuiApplication.ServerAddress) == 1));
        // The first screen is torn down so the second logIn builds a new MainActivity. Its badge
        // is checked with no wait, so the count must already come from the table the first screen
        // filled.
        first.pause().stop().destroy();

        MainActivity main = MainRun.logIn().get();
        // The badge is taken as the second child of the parent of R.id.noread. This depends on the
        // layout's child order.
        TextView badge = (TextView) ((android.view.ViewGroup) main.findViewById(R.id.noread).getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void afterLoginTheAccountIsKeptAndTheBackgroundSyncRuns() throws Exception {
        Cloud.Account a = MainRun.accountWithCamera("MS-SYN-0001", "Front door");
        ParamCloud.put(Cloud.device("MS-SYN-0001"), "NET", "WIFI", Collections.singletonMap("SSID", "home-wifi"));
        // Any XML file left from an earlier run is deleted, so the existence check at 258 shows
        // the file was written during this login.
        new File(FileUtil.getDevMXLPath() + "MS-SYN-0001.xml").delete();
        MainActivity main = MainRun.logIn().get();

        // stay signed in: the account in the prefs and in the remembered-accounts table
        assertEquals(MainRun.USER, PreferenceUtil.readString(main, "dev_login_", "UserName"));
        // The prefs keep USER, which is zone and phone ("919876543210"). The remembered-accounts
        // table at 255 keeps PHONE as typed ("9876543210").
        assertEquals(MainRun.PASSWORD, PreferenceUtil.readString(main, "dev_login_", "PassWord"));
        assertFalse(PreferenceUtil.readString(main, "dev_login_", "LastLoginTime").isEmpty());
        assertEquals(MainRun.PHONE, new DatabaseService(main).findALLLoginInfo().get(0).getLoginname());
        // the device's configuration arrives as <ID>.xml and is loaded into its prefs
        assertTrue(AppRun.until(() -> "home-wifi".equals(PreferenceUtil.readString(main, "dev_id_MS-SYN-0001", "WIFI"))));
        assertTrue(new File(FileUtil.getDevMXLPath() + "MS-SYN-0001.xml").exists());
        assertEquals("1", PreferenceUtil.readString(main, "dev_id_MS-SYN-0001", "PUATYPE"));
        // alarm push is turned on for the account's devices
        assertTrue(AppRun.until(() -> AccountCloud.pushOn(a.user, SignIn.phoneID(), "MS-SYN-0001")));
    }

    @Test
    public void aNewAlarmShowsANoticeAndRefreshesTheAlarmList() throws Exception {
        MainRun.accountWithCamera("MS-NEW-0001", "Front door");
        MainActivity main = MainRun.logIn().get();
        // Waits until the cloud has push on for this phone's id before any alarm is reported.
        assertTrue(AppRun.until(() -> AccountCloud.pushOn(MainRun.USER, SignIn.phoneID(), "MS-NEW-0001")));
        DatabaseService db = new DatabaseService(main);
        String svr = GetuiApplication.ServerAddress;

        // A type-2 report with area "Hall" gives a toast of the device name, a colon and
        // controlalarminfo3. It also stores one unread row whose area name is "Hall".
        assertTrue(AccountCloud.report("MS-NEW-0001", 2, "Hall"));
        assertTrue(MainRun.toastShows("Front door:" + main.getString(R.string.controlalarminfo3)));
        assertTrue(AppRun.until(() -> db.findallNoReadAlarmInfo(MainRun.USER, svr) == 1));
        assertEquals("Hall", db.findallAlarmInfo(MainRun.USER, "alarmTime", svr).get(0).getalarmAreaName());

        // a state notice of the device (type 1) only shows its notice
        assertTrue(AccountCloud.report("MS-NEW-0001", 1, ""));
        assertTrue(MainRun.toastShows("Front door:" + main.getString(R.string.controlalarminfo1)));
        // Checked without a wait right after the type-1 toast: the unread count stays at the 1
        // from the type-2 alarm.
        assertEquals(1, db.findallNoReadAlarmInfo(MainRun.USER, svr));
    }

    @Test
    public void afterLeavingAndComingBackANoticeShowsOnce() throws Exception {
        MainRun.accountWithCamera("MS-BCK-0001", "Front door");
        ActivityController<MainActivity> c = MainRun.logIn();
        MainActivity main = c.get();
        assertTrue(AppRun.until(() -> AccountCloud.pushOn(MainRun.USER, SignIn.phoneID(), "MS-BCK-0001")));
        // This runs the whole leave-and-return cycle on the same activity before any alarm is
        // sent.
        c.pause().stop().restart().start().resume();

        // The toast count is recorded first, so the check at 294 proves that exactly one toast
        // came from the single report.
        int shown = ShadowToast.shownToastCount();
        assertTrue(AccountCloud.report("MS-BCK-0001", 1, ""));
        assertTrue(MainRun.toastShows("Front door:" + main.getString(R.string.controlalarminfo1)));
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }

    /**
     * The device list is a child fragment of the device tab, under the tag "DevListFragment". It
     * is null until created, hence the waits at 321 and 336.
     */
    private static DevListFragment deviceList(MainActivity main) {
        return (DevListFragment) tab(main, "newsFatherFragment").getChildFragmentManager()
                .findFragmentByTag("DevListFragment");
    }

    @Test
    public void theCloudDeviceListArrivesOnTheDeviceTab() throws Exception {
        MainRun.accountWithCamera("MS-DEV-0001", "Front door");
        MainActivity main = MainRun.logIn().get();
        ListView list = main.findViewById(R.id.devXListView);
        assertTrue(AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1));
        // The camera's name view exists only once a row is bound, so both the lookup and the text
        // are polled.
        assertTrue(AppRun.until(() -> main.findViewById(R.id.TV_cameraName) != null
                && "Front door".equals(((TextView) main.findViewById(R.id.TV_cameraName)).getText().toString())));

        // the cloud cannot be reached when the list is pulled again
        AccountCloud.down = true;
        deviceList(main).onRefresh();
        assertTrue(MainRun.toastShows(main.getString(R.string.Failed_get_list)));
    }

    @Test
    public void aPasswordChangedOnAnotherPhoneSignsThisPhoneOut() throws Exception {
        Cloud.Account a = MainRun.accountWithCamera("MS-OFF-0001", "Front door");
        ActivityController<MainActivity> c = MainRun.logIn();
        AppRun.until(() -> deviceList(c.get()) != null);
        // Only the Cloud model's password changes. The app still holds the one it logged in with,
        // so the next refresh is the first call to see the mismatch.
        a.password = "changed-elsewhere";

        deviceList(c.get()).onRefresh();
        // The login screen is started from the application rather than from the main activity,
        // hence nextFromApp. The main activity must be finishing by then.
        ActivityController<Login_activity> login = SignIn.loginScreen(MainRun.nextFromApp());
        assertTrue(c.get().isFinishing());
        MainRun.tapInDialog(login.get().getString(R.string.sure));
        // Confirming the dialog must end with the cloud showing no login for this phone's id.
        assertTrue(AppRun.until(() -> !AccountCloud.loggedIn(MainRun.USER, SignIn.phoneID())));
    }

    @Test
    public void aPhoneRemovedUnderTheTerminalLockIsSignedOut() throws Exception {
        Cloud.Account a = MainRun.accountWithCamera("MS-OFF-0002", "Front door");
        // Another terminal is registered before login, so the account already has a terminal list
        // with a different id when the lock is turned on at 338.
        AccountCloud.addTerminal(a, "MAIN-PHONE-IMEI", "Main phone");
        ActivityController<MainActivity> c = MainRun.logIn();
        AppRun.until(() -> deviceList(c.get()) != null);
        // the main phone turns the lock on and removes this phone
        a.terminalLock = true;
        // Removing this phone's own terminal entry, together with the lock, is what the refresh at
        // 341 must answer by signing out.
        a.terminals.remove(AccountCloud.terminal(a, SignIn.phoneID()));

        deviceList(c.get()).onRefresh();
        ActivityController<Login_activity> login = SignIn.loginScreen(MainRun.nextFromApp());
        assertTrue(c.get().isFinishing());
        MainRun.tapInDialog(login.get().getString(R.string.saveaccountinfo22));
    }

    @Test
    public void theBackgroundSyncKeepsThePoliceServiceAndTheAccountInfo() throws Exception {
        Cloud.Account a = MainRun.accountWithCamera("MS-POL-0001", "Front door");
        // The second device gets no PoliceTarget, so only the first device's networkingalarm pref
        // may read "YES", as 357 and 358 check.
        Cloud.addDevice(a.user, "MS-POL-0002", 1, "Garage");
        Cloud.device("MS-POL-0001").params.put("PoliceTarget", "110-centre");
        a.terminalLock = true;
        // The lock is on and this phone is the one registered terminal, with an empty name. The
        // check at 363 expects a list of exactly that one entry.
        AccountCloud.addTerminal(a, SignIn.phoneID(), "");
        MainActivity main = MainRun.logIn().get();

        assertTrue(AppRun.until(() -> "110-centre".equals(PreferenceUtil.readString(main, "dev_id_MS-POL-0001", "target"))));
        assertEquals("YES", PreferenceUtil.readString(main, "dev_id_MS-POL-0001", "networkingalarm"));
        assertFalse("YES".equals(PreferenceUtil.readString(main, "dev_id_MS-POL-0002", "networkingalarm")));

        // the terminal list and the user info arrive when the More page opens
        MainRun.openMore(main);
        // MainRun.accountWithCamera reset all four globals to 0, empty or "", so the values
        // checked here can only come from the fetch that opening the More page starts.
        assertTrue(AppRun.until(() -> GetuiApplication.is_main_phone_flag == 1));
        assertEquals(1, GetuiApplication.terminal_List.size());
        assertEquals(1, GetuiApplication.is_open_terminal_flag);
        assertEquals(MainRun.USER, GetuiApplication.bindingPhone);
    }
}
