/*
 * Tests the device list tab of MainActivity against the Cloud, ParamCloud, AccountCloud and
 * SmartCloud test back ends: what each row shows, what a pull-down refresh picks up, and which
 * screen or message a tap on a row or its buttons brings up. Each test resets the cloud and
 * registers accounts and devices. It then calls listOf, which signs in through Home and waits
 * until the expected rows are shown, plus one more second. Rows are read with Home.row and clicked
 * through tapRow, which adds the list's header count to the row index. The app process is ended
 * after every test.
 */
package com.sellavio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.calvedor.Home;
import com.calvedor.MainActivity;
import com.calvedor.R;
import com.calvedor.SignIn;
import com.calvedor.SignedIn;
import com.calvedor.shadows.AccountCloud;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.ParamCloud;
import com.calvedor.shadows.SmartCloud;
import com.sellavio.activity.ElcGSMActivity;
import com.sellavio.activity.Login_activity;
import com.sellavio.activity.MoreSettingActivity;
import com.sellavio.activity.Remote_Control;
import com.sellavio.activity.VideoPlay;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.SavePreference;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The device list tab: the account's devices, refresh, and what a tap on a row opens. */
@RunWith(RobolectricTestRunner.class)
public class DevListTest {

    /**
     * JUnit runs this after each test, so static app state such as
     * GetuiApplication.videoplay_DevInfo does not carry into the next one.
     */
    @After
    public void endTheApp() {
        Home.endProcess();
    }

    /**
     * The returned MainActivity has its list showing the given number of device rows, plus at
     * least one second of waiting for the states load.
     */
    private static MainActivity listOf(int rows) throws Exception {
        MainActivity main = Home.signIn().get();
        ListView list = main.findViewById(R.id.devXListView);
        // The adapter's count holds two entries beyond the device rows, so 2 devices means waiting
        // for a count of 4. The check also requires the last row's view to exist.
        assertTrue(Home.until(() -> list.getAdapter().getCount() == rows + 2 && Home.row(main, rows - 1) != null));
        // the list's second load (the devices' states) is done a moment later: a tap meanwhile only says "updating"
        long settled = System.currentTimeMillis() + 1000;
        // The boolean from until is not asserted; the call is used only to let the one-second
        // deadline pass.
        Home.until(() -> System.currentTimeMillis() > settled);
        return main;
    }

    private static String name(MainActivity main, int row) {
        return ((TextView) Home.row(main, row).findViewById(R.id.TV_cameraName)).getText().toString();
    }

    private static int icon(View row, int id) {
        View v = row.findViewById(id);
        // Returns 0 for a hidden icon, otherwise the drawable resource the background was built
        // from, so assertEquals(0, ...) means the icon is not shown.
        return v.getVisibility() != View.VISIBLE ? 0 : shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** Pulls the list down far enough and lets go, as a finger does. */
    private static void pullDown(MainActivity main) {
        ListView list = main.findViewById(R.id.devXListView);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 10, moves to y 500 and lifts there: a 490-pixel drag within
        // 100 ms, enough to trigger the refresh.
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    private static void tapRow(MainActivity main, int row) {
        ListView list = main.findViewById(R.id.devXListView);
        // The list's header views come before the device rows, so row 0 is clicked at position
        // getHeaderViewsCount().
        int pos = row + list.getHeaderViewsCount();
        list.performItemClick(Home.row(main, row), pos, pos);
    }

    @Test
    public void theListShowsEachDeviceWithItsNameOnlineStateAndStatusIcons() throws Exception {
        // Cloud.reset starts every test with no accounts or devices, so only the ones registered
        // below exist.
        Cloud.reset();
        SignIn.account(Home.USER, Home.PW);
        Cloud.Device door = Cloud.addDevice(Home.USER, "VS-360-0001", 32, "Front door");
        // A SECRET STATE of "1" is what later makes the privacy icon show for this device.
        ParamCloud.put(door, "SYSTEM", "SECRET", Collections.singletonMap("STATE", "1"));
        // Setting online to false on the returned device makes its row show the offline icon.
        Cloud.addDevice(Home.USER, "VS-360-0002", 32, "Garage").online = false;

        MainActivity main = listOf(2);
        assertEquals("Front door", name(main, 0));
        assertEquals("Garage", name(main, 1));
        assertEquals(R.drawable.icon_online, icon(Home.row(main, 0), R.id.img_online));
        assertEquals(R.drawable.icon_outline, icon(Home.row(main, 1), R.id.img_online));
        // The run states (armed, privacy) show from the next refresh on.
        pullDown(main);
        assertTrue(Home.until(() -> icon(Home.row(main, 0), R.id.img_arming) == R.drawable.icon_security3
                && icon(Home.row(main, 0), R.id.img_seconder) == R.drawable.icon_privacy));
        // The second device has no SECRET parameters, so its arming icon stays hidden and icon()
        // returns 0.
        assertEquals(0, icon(Home.row(main, 1), R.id.img_arming));
    }

    @Test
    public void privacyTurnedOffOnTheDeviceShowsAtTheNextRefresh() throws Exception {
        Cloud.reset();
        SignIn.account(Home.USER, Home.PW);
        Cloud.Device door = Cloud.addDevice(Home.USER, "VS-360-0001", 32, "Front door");
        ParamCloud.put(door, "SYSTEM", "SECRET", Collections.singletonMap("STATE", "1"));
        MainActivity main = listOf(1);
        pullDown(main);
        assertTrue(Home.until(() -> icon(Home.row(main, 0), R.id.img_seconder) == R.drawable.icon_privacy));

        // Changing the parameter on the cloud alone is not enough: the row changes only after the
        // next pull-down.
        ParamCloud.put(door, "SYSTEM", "SECRET", Collections.singletonMap("STATE", "0"));
        pullDown(main);
        assertTrue(Home.until(() -> icon(Home.row(main, 0), R.id.img_seconder) == 0));
    }

    @Test
    public void pullingDownShowsADeviceSharedWithMeMeanwhile() throws Exception {
        Cloud.reset();
        SignIn.account(Home.USER, Home.PW);
        Cloud.addDevice(Home.USER, "VS-360-0001", 32, "Front door");
        MainActivity main = listOf(1);
        // Finds the first TextView in the list whose text is either three dots or starts with four
        // digits and a dash. Before any pull-down it must read "...".
        assertEquals("...", ((TextView) SignedIn.views(main.findViewById(R.id.devXListView)).stream()
                .filter(v -> v instanceof TextView && ((TextView) v).getText().toString().matches("\\.\\.\\.|\\d{4}-.*"))
                .findFirst().get()).getText().toString());

        SignIn.account("919800000002", "other1");
        Cloud.addDevice("919800000002", "VS-360-0009", 32, "Neighbour's porch");
        // Adding the other account's device ID to this user's list is what makes the device appear
        // as shared with this user.
        Cloud.account(Home.USER).devIDs.add("VS-360-0009");
        pullDown(main);

        // One device plus the shared one gives 2 rows, and with the two extra entries a count of
        // 4.
        assertTrue(Home.until(() -> ((ListView) main.findViewById(R.id.devXListView)).getAdapter().getCount() == 4));
        assertEquals("Neighbour's porch", name(main, 1));
        // A shared row shows the share-delete button and hides the settings button, unlike an
        // owned row.
        assertEquals(View.VISIBLE, Home.row(main, 1).findViewById(R.id.RL_share_Delete).getVisibility());
        assertEquals(View.GONE, Home.row(main, 1).findViewById(R.id.RL_Set).getVisibility());
        // The refresh also stores a non-empty value under "NEWS_2" in the "dev_login_"
        // preferences.
        assertTrue(Home.until(() -> !PreferenceUtil.readString(main, "dev_login_", "NEWS_2").equals("")));
    }

    @Test
    public void aPasswordChangedElsewhereSignsThisPhoneOutAtTheNextRefresh() throws Exception {
        Cloud.reset();
        SignIn.account(Home.USER, Home.PW);
        Cloud.addDevice(Home.USER, "VS-360-0001", 32, "Front door");
        MainActivity main = listOf(1);
        // Only the cloud password changes; the phone keeps the old one, and the next refresh must
        // notice the mismatch.
        Cloud.account(Home.USER).password = "changed2";
        pullDown(main);
        // The one-element array lets the lambda below store the intent it found, because a lambda
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        // The login screen is started from the application rather than the activity, so the
        // application's shadow is polled.
        assertTrue(Home.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(Login_activity.class.getName())));
    }

    @Test
    public void newDevicesGetAlarmPushToThisPhoneAndTheirConnectionIsCached() throws Exception {
        Cloud.reset();
        SignIn.account(Home.USER, Home.PW);
        Cloud.Device door = Cloud.addDevice(Home.USER, "VS-360-0001", 32, "Front door");
        MainActivity main = listOf(1);
        // Both must hold: push is on for this phone's ID and device, and the "dev_login_"
        // preference under user plus device ID reads "true".
        assertTrue(Home.until(() -> AccountCloud.pushOn(Home.USER, GlobalArea.getPhoneID(), door.id)
                && "true".equals(PreferenceUtil.readString(main, "dev_login_", Home.USER + "VS-360-0001"))));
        // The device's name is also written to the local database, read back here through
        // DatabaseService.
        assertEquals("Front door", new com.sellavio.data.DatabaseService(main)
                .findOneLanDeviceListInfo("VS-360-0001").get(0).getDevName());
    }

    @Test
    public void tappingAnOnlineCameraOpensItsLiveVideoButNotWhenOfflineOrPrivateToAnotherPhone() throws Exception {
        Cloud.reset();
        SignIn.account(Home.USER, Home.PW);
        Cloud.addDevice(Home.USER, "VS-360-0001", 32, "Front door");
        Cloud.addDevice(Home.USER, "VS-360-0002", 32, "Garage").online = false;
        // privacy mode, turned on by another phone: only that phone may watch
        Cloud.Device hall = Cloud.addDevice(Home.USER, "VS-360-0003", 32, "Hall");
        java.util.Map<String, String> secret = new java.util.HashMap<String, String>();
        secret.put("STATE", "1");
        secret.put("USER", "OTHER-PHONE-IMEI");
        ParamCloud.put(hall, "SYSTEM", "SECRET", secret);
        MainActivity main = listOf(3);

        // The tap must wait until the privacy state and the phone that set it are stored locally;
        // before that the row would not know it is private to another phone.
        assertTrue(Home.until(() -> GxsUtil.getseclet("VS-360-0003")
                && "OTHER-PHONE-IMEI".equals(SavePreference.readOneDevInfo(main, "VS-360-0003", "SECRETUSER"))));
        tapRow(main, 2);
        // Row 2 is the private device, row 1 the offline one and row 0 the online one; only the
        // last tap may start video.
        assertEquals(main.getString(R.string.Privacy_mode), ShadowToast.getTextOfLatestToast());
        tapRow(main, 1);
        assertEquals(main.getString(R.string.dev_offline), ShadowToast.getTextOfLatestToast());
        tapRow(main, 0);
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlay.class.getName(), video.getComponent().getClassName());
        assertEquals("VS-360-0001", GetuiApplication.videoplay_DevInfo.getDevID());
        assertEquals("Front door", GetuiApplication.videoplay_DevInfo.getDevName());
        assertEquals("VS-360-0001", GetuiApplication.getInternetSetInfo().getDevID());
        // Exactly one stream request broadcast is expected in total, so the taps on the private
        // and offline rows must send none.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> BroadcastType.B_InternetConnectDeviceStream_REQ.equals(i.getAction())).count());
    }

    @Test
    public void aRecorderAsksForTheChannelToWatch() throws Exception {
        Cloud.reset();
        SignIn.account(Home.USER, Home.PW);
        // chnCount of "4" on the device decides how many channels the chooser lists.
        Cloud.addDevice(Home.USER, "DVR-0001", 10, "Shop recorder").params.put("chnCount", "4");
        MainActivity main = listOf(1);

        tapRow(main, 0);
        android.app.Dialog chooser = ShadowDialog.getLatestDialog();
        ListView channels = chooser.findViewById(R.id.mylist);
        assertEquals(4, channels.getAdapter().getCount());
        // No view is passed; the click carries only position 2 and id 2, and channel 2 is then
        // expected in both crrect_chn and the stream request.
        channels.performItemClick(null, 2, 2);
        assertEquals(VideoPlay.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, GetuiApplication.crrect_chn);
        assertEquals(2, GlobalArea.getAxV2GetStream().getChn());
        assertEquals("DVR-0001", GlobalArea.getAxV2GetStream().getDevID());
        // Choosing a channel must also close the chooser dialog.
        assertFalse(chooser.isShowing());
    }

    @Test
    public void aMeterOpensItsPanelAndItsCameraAndTheRowButtonsOpenSettingsAndTheRemote() throws Exception {
        Cloud.reset();
        SignIn.account(Home.USER, Home.PW);
        Cloud.addDevice(Home.USER, "2500000001", 23, "Meter");
        Cloud.Device door = Cloud.addDevice(Home.USER, "VS-360-0001", 32, "Front door");
        // The meter is an accessory of the camera (a zone in the camera's configuration).
        SmartCloud.addAccessory(door.id, "2500000001", "Meter", 1);
        MainActivity main = listOf(2);

        tapRow(main, 0);
        Intent panel = shadowOf(main).getNextStartedActivity();
        assertEquals(ElcGSMActivity.class.getName(), panel.getComponent().getClassName());
        assertEquals("2500000001", panel.getStringExtra("ELCGSM_DEVID"));
        assertEquals("Meter", panel.getStringExtra("ELCGSM_DEVname"));
        // The online state reaches the panel as the string "1", not as a number.
        assertEquals("1", panel.getStringExtra("ELCGSM_onlinestate"));

        Home.row(main, 1).findViewById(R.id.RL_Set).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreSettingActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen gets the device's ID, type and name as three separate extras.
        assertEquals("VS-360-0001", settings.getStringExtra("getDecInfo"));
        assertEquals(32, settings.getIntExtra("getDecType", 0));
        assertEquals("Front door", settings.getStringExtra("getDecName"));

        Home.row(main, 1).findViewById(R.id.RL_remote).performClick();
        Intent remote = shadowOf(main).getNextStartedActivity();
        assertEquals(Remote_Control.class.getName(), remote.getComponent().getClassName());
        assertEquals("VS-360-0001", remote.getStringExtra("remoteDevID"));
        assertEquals("Front door", remote.getStringExtra("remoteDevname"));

        // The meter's remote button watches the camera it is bound to (once the camera's configuration is in).
        assertTrue(Home.until(() -> PreferenceUtil.readInt(main, "dev_id_VS-360-0001", "ZONEZONES_SIZE") == 1));
        Home.row(main, 0).findViewById(R.id.RL_remote).performClick();
        assertEquals(VideoPlay.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("VS-360-0001", GetuiApplication.videoplay_DevInfo.getDevID());
    }

    @Test
    public void aDeviceSharedWithMeCanBeRemovedButNotControlledWithoutTheRight() throws Exception {
        Cloud.reset();
        SignIn.account(Home.USER, Home.PW);
        SignIn.account("919800000002", "other1");
        Cloud.addDevice("919800000002", "VS-360-0009", 32, "Neighbour's porch");
        Cloud.account(Home.USER).devIDs.add("VS-360-0009");
        MainActivity main = listOf(1);
        // Without the control right, the remote button of a shared row is disabled.
        assertFalse(Home.row(main, 0).findViewById(R.id.RL_remote).isEnabled());

        Home.row(main, 0).findViewById(R.id.RL_share_Delete).performClick();
        // The removal is confirmed by clicking the dialog entry whose text is
        // R.string.sharedeletedev.
        SignedIn.clickInDialog(main.getString(R.string.sharedeletedev));

        assertTrue(Home.until(() -> main.getString(R.string.sharedeletedevinfo1).equals(ShadowToast.getTextOfLatestToast())));
        // Removal drops the device only from this user's list; the owning account keeps the
        // device, as the owner check below shows.
        assertFalse(Cloud.account(Home.USER).devIDs.contains("VS-360-0009"));
        assertEquals("919800000002", Cloud.device("VS-360-0009").owner);
        // With its only row gone, the list shows the empty-state view FL_shownothing.
        assertTrue(Home.until(() -> main.findViewById(R.id.FL_shownothing).isShown()));
    }
}
