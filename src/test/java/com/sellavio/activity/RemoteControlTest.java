/*
 * Tests the Remote_Control screen of alarm host HOST, which arms, disarms and sends SOS, and the
 * OperationLogActivity list, against the Cloud, DeviceCloud and RemoteCloud stores. @Before
 * creates and signs in the main account and registers HOST. Each test then opens the remote
 * through remote(), which sets the extras the device list's button sets, and presses buttons
 * through press(). Before opening the screen, tests change LanDeviceList nodes,
 * GxsUtil.DevRuntimeInfos2 or sharing rights to steer which path a press takes. Results are read
 * from the state text, toasts, RemoteCloud.armed, the ALARMEN preference, GxsUtil's runtime list
 * and DeviceCloud.armLog.
 */
package com.sellavio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.calvedor.AppRun;
import com.calvedor.R;
import com.calvedor.SignedIn;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.DeviceCloud;
import com.calvedor.shadows.RemoteCloud;
import com.sellavio.common.RunState2;
import com.sellavio.share_to_other.OperationLogActivity;
import com.sellavio.share_to_other.ShareDeviceTest;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.syvorix.lib360net.Data.LanDeviceList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** D9 the alarm host's remote (with Gxs_Global_Receiver's toasts, account D39) and the device operation log. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {
    private static final String HOST = "VS-360-0201";
    /**
     * HOST's Cloud record, kept so that tests can read its armed state.
     */
    private Cloud.Device host;

    @Before
    public void signedIn() throws Exception {
        // First the account, then signing in as it, then HOST as type 144, so every test starts
        // signed in with HOST listed.
        SignedIn.account();
        ShareDeviceTest.signInAs(SignedIn.USER, SignedIn.PW);
        host = SignedIn.device(HOST, 144, "Home", false);
    }

    /** What DevListAdapter's remote button opens. */
    private static ActivityController<Remote_Control> remote() {
        // The three extras carry the host's ID, its name and its type.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Remote_Control.class)
                .putExtra("remoteDevID", HOST).putExtra("remoteDevname", "Home").putExtra("getDecType", 144);
        return Robolectric.buildActivity(Remote_Control.class, i).setup();
    }

    private static void press(Remote_Control r, int id) {
        // Sends a touch down, then an up 50 ms later at (1, 1), with both events sharing downTime
        // t. This reaches handlers that listen to touch events, which performClick does not call.
        View b = r.findViewById(id);
        long t = SystemClock.uptimeMillis();
        b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        b.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static String state(Remote_Control r) {
        return ((TextView) r.findViewById(R.id.TV_dev_state)).getText().toString();
    }

    private static String alarmen() {
        // Reads ALARMEN from HOST's "dev_id_" preferences, where a disarm leaves "0" and an arm
        // "1".
        return PreferenceUtil.readString(RuntimeEnvironment.getApplication(), "dev_id_" + HOST, "ALARMEN");
    }

    @Test
    public void disarmsAndArmsTheHost() throws Exception {
        ActivityController<Remote_Control> c = remote();
        Remote_Control r = c.get();
        assertEquals("Home", ((TextView) r.findViewById(R.id.TV_dev_name)).getText().toString());
        press(r, R.id.btn_OFF);
        // The result arrives asynchronously in the state text.
        assertTrue(AppRun.until(() -> r.getString(R.string.remote_off).equals(state(r))));
        assertFalse(RemoteCloud.armed(host));
        assertEquals("0", alarmen());
        // Runtime entry 0 is taken to be HOST's, and its alarm value follows the disarm to 0.
        assertEquals(0, GxsUtil.DevlistruntimeInfos.get(0).getAlarm());
        // the result toast is left to the remote screen while it is open
        assertEquals(0, ShadowToast.shownToastCount());

        // arm and close the remote at once: the app's receiver tells the result
        press(r, R.id.btn_ON);
        // The full teardown runs while the arm request is still in flight.
        c.pause().stop().destroy();
        assertTrue(AppRun.until(() -> r.getString(R.string.remote_on).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(RemoteCloud.armed(host));
        assertEquals("1", alarmen());
        assertEquals(1, GxsUtil.DevlistruntimeInfos.get(0).getAlarm());
        // Index 1 because the earlier disarm is armLog entry 0.
        assertEquals("arm", DeviceCloud.armLog.get(1).operate);
    }

    @Test
    public void aHostOnGprsIsDisarmedThroughTheWebService() throws Exception {
        // The first node gets GprsVer 1, and a RunState2 with connect mode 1 is added for HOST,
        // before the remote opens.
        LanDeviceList.getInternetDeviceListNode(0).setGprsVer(1);
        RunState2 rs = new RunState2();
        rs.setId(HOST);
        rs.setConnectMode(1);
        GxsUtil.DevRuntimeInfos2.add(rs);
        Remote_Control r = remote().get();
        press(r, R.id.btn_OFF);
        assertTrue(AppRun.until(() -> r.getString(R.string.remote_off).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(RemoteCloud.armed(host));
        // On this path the disarm is the first armLog entry, and its result comes as a toast.
        assertEquals("disarm", DeviceCloud.armLog.get(0).operate);
    }

    @Test
    public void anOfflineHostIsNotSent() throws Exception {
        // The first device node, HOST's, gets online state "0" before the remote opens.
        LanDeviceList.getInternetDeviceListNode(0).setOnlinestate("0");
        Remote_Control r = remote().get();
        press(r, R.id.btn_sos);
        // One idle of the main looper is enough to show the toast; nothing is sent, so there is
        // nothing to poll for.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(r.getString(R.string.dev_offline_donot), ShadowToast.getTextOfLatestToast());
        // No operation reached the cloud.
        assertTrue(DeviceCloud.armLog.isEmpty());
    }

    @Test
    public void aShareWithoutTheRemoteRightCannotDisarm() throws Exception {
        // A second account is created and given a share of HOST with only RIGHT_PTZ, and then
        // becomes the signed-in user.
        com.calvedor.SignIn.account(ShareDeviceTest.OTHER, ShareDeviceTest.OTHER_PW);
        DeviceCloud.share(HOST, ShareDeviceTest.OTHER, RemoteCloud.RIGHT_PTZ);
        ShareDeviceTest.signInAs(ShareDeviceTest.OTHER, ShareDeviceTest.OTHER_PW);
        Remote_Control r = remote().get();
        press(r, R.id.btn_OFF);
        // The refused disarm shows remote_off_fail, and RemoteCloud still reports HOST armed.
        assertTrue(AppRun.until(() -> r.getString(R.string.remote_off_fail).equals(state(r))));
        assertTrue(RemoteCloud.armed(host));
    }

    @Test
    public void theOperationLogShowsTheHostsOperations() throws Exception {
        // A second device, so the log has to filter out operations that are not HOST's.
        SignedIn.device("VS-360-0202", 48, "Yard", false);
        for (int i = 0; i < LanDeviceList.getInternetDeviceListLength(); i++) {
            // the server id the device list gives each device
            LanDeviceList.getInternetDeviceListNode(i).setDevTid("" + DeviceCloud.numId(LanDeviceList.getInternetDeviceListNode(i).getDevID()));
        }
        // Three operations, two of them on HOST, so HOST's log shows two rows, with the last
        // logged (sos) first.
        DeviceCloud.logOperation(HOST, "disarm", RemoteCloud.DISARM, 0);
        DeviceCloud.logOperation("VS-360-0202", "arm", RemoteCloud.ARM, 0);
        DeviceCloud.logOperation(HOST, "sos", RemoteCloud.SOS, 0);
        Intent i = new Intent().putExtra("DEVID", HOST);
        OperationLogActivity log = Robolectric.buildActivity(OperationLogActivity.class, i).setup().get();
        // The log screen's list is found as the first ListView anywhere under its decor view, not
        // by ID.
        ListView rows = (ListView) SignedIn.views(log.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof ListView).findFirst().get();
        assertTrue(AppRun.until(() -> rows.getAdapter().getCount() == 2));
        // newest first
        assertTrue(rows.getAdapter().getItem(0).toString().endsWith("sos"));
        assertTrue(rows.getAdapter().getItem(1).toString().endsWith("disarm"));
        // kept: shown again at once, and not twice
        OperationLogActivity again = Robolectric.buildActivity(OperationLogActivity.class, i).setup().get();
        ListView rows2 = (ListView) SignedIn.views(again.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof ListView).findFirst().get();
        // Read without polling: the count must already be 2 when setup returns.
        assertEquals(2, rows2.getAdapter().getCount());
    }
}
