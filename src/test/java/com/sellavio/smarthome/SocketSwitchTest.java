package com.sellavio.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvedor.R;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.SmartCloud;
import com.syvorix.lib360net.Data.LanDeviceList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SocketSwitchTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types a new name in the details' rename dialog and confirms it. */
    private static void rename(SocketSubActivity sub, String name) {
        sub.findViewById(R.id.ImgBtn_rename).performClick();
        SmartWorld.find(SmartWorld.dialog(), EditText.class, null).setText(name);
        SmartWorld.tapInDialog(sub.getString(R.string.sure));
    }

    /** Jobs 32, 33: the socket shows off, a tap turns it on and the screen follows the socket. */
    @Test
    public void socketTurnsOn() throws Exception {
        SmartWorld.signIn();
        SmartCloud.Accessory socket = SmartWorld.zone("15000001", "Kettle");
        final SocketMainActivity a = SmartWorld.control(SocketMainActivity.class, "15000001", "Kettle");
        final String off = a.getString(R.string.openclockinfo22), on = a.getString(R.string.openclockinfo21);
        assertTrue(SmartWorld.until(() -> a.findViewById(R.id.BTN_open).isEnabled() && off.equals(text(a, R.id.TV_switch_state))));
        a.findViewById(R.id.BTN_open).performClick();
        assertTrue(SmartWorld.until(() -> on.equals(text(a, R.id.TV_switch_state))));
        assertTrue(socket.on);
        assertEquals(a.getString(R.string.openclockinfo20), text(a, R.id.tv_onlinestate));
    }

    /** Job 33's check: with the hub gone offline the hub's no-answer code gives the offline message. */
    @Test
    public void socketOfHubOffline() throws Exception {
        SmartWorld.signIn();
        SmartWorld.zone("15000001", "Kettle");
        LanDeviceList.getInternetDeviceListNode(0).setOnlinestate("2");
        Cloud.device(SmartWorld.HUB).online = false;
        final SocketMainActivity a = SmartWorld.control(SocketMainActivity.class, "15000001", "Kettle");
        final String offline = a.getString(R.string.openclockinfo18);
        assertTrue(SmartWorld.until(() -> offline.equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!a.findViewById(R.id.BTN_open).isEnabled());
    }

    /** Job 34: the socket's details rename it, and the main screen takes the new name. */
    @Test
    public void socketRenamedFromDetails() throws Exception {
        SmartWorld.signIn();
        SmartCloud.Accessory socket = SmartWorld.zone("15000001", "Kettle");
        SocketMainActivity main = SmartWorld.control(SocketMainActivity.class, "15000001", "Kettle");
        main.findViewById(R.id.BTN_particulars).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        SocketSubActivity sub = SmartWorld.launch(SocketSubActivity.class, details);
        rename(sub, "Tea");
        assertTrue(SmartWorld.until(() -> "Tea".equals(socket.name)));
        assertTrue(SmartWorld.until(() -> "Tea".equals(text(sub, R.id.tv_HW_name))));
    }

    /** A rename tried while the hub is offline leaves the details on the name saved last. */
    @Test
    public void offlineRenameKeepsSavedName() throws Exception {
        SmartWorld.signIn();
        SmartCloud.Accessory socket = SmartWorld.zone("15000001", "Kettle");
        SocketSubActivity sub = SmartWorld.control(SocketSubActivity.class, "15000001", "Kettle");
        rename(sub, "Tea");
        assertTrue(SmartWorld.until(() -> "Tea".equals(socket.name)));
        LanDeviceList.getInternetDeviceListNode(0).setOnlinestate("2");
        rename(sub, "Coffee");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tea", text(sub, R.id.tv_HW_name));
        assertEquals("Tea", socket.name);
    }

    /** Jobs 35, 38: a three-gang switch turns its second light on (CH 2); the timer only tells it is coming. */
    @Test
    public void threeGangSwitchSecondLightOn() throws Exception {
        SmartWorld.signIn();
        SmartCloud.Accessory sw = SmartWorld.zone("21000001", "Hall lights", 41990 + 24);
        final ZeroLightSwitchMainActivity a = SmartWorld.control(ZeroLightSwitchMainActivity.class, "21000001", "Hall lights");
        assertEquals(a.getString(R.string.switchinfo6), text(a, R.id.TV_switch_state));
        a.findViewById(R.id.BTN_open2).performClick();
        assertTrue(SmartWorld.until(() -> sw.channels == 2));
        a.findViewById(R.id.BTN_plan).performClick();
        assertEquals(a.getString(R.string.openclockinfo16), ShadowToast.getTextOfLatestToast());
    }

    /** Job 36: all lights of a two-gang switch on at once (CH 5). */
    @Test
    public void twoGangSwitchAllOn() throws Exception {
        SmartWorld.signIn();
        SmartCloud.Accessory sw = SmartWorld.zone("21000002", "Porch", 41990 + 16);
        ZeroLightSwitchMainActivity a = SmartWorld.control(ZeroLightSwitchMainActivity.class, "21000002", "Porch");
        a.findViewById(R.id.BTN_Light_add).performClick();
        assertTrue(SmartWorld.until(() -> sw.channels == 5));
    }

    /** Job 37: dimming a one-gang light to 30 %. */
    @Test
    public void dimOneGangLight() throws Exception {
        SmartWorld.signIn();
        SmartCloud.Accessory sw = SmartWorld.zone("21000003", "Desk", 41990);
        SwitchMainActivity a = SmartWorld.control(SwitchMainActivity.class, "21000003", "Desk");
        SeekBar bar = a.findViewById(R.id.light_seekbar);
        shadowOf(Looper.getMainLooper()).idle(); // state replies already in, as on a phone before the drag
        bar.setProgress(30);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SmartWorld.until(() -> sw.brightness == 30));
    }

    /** Curtain controller (type 22): Open moves the curtain and the screen shows it open. */
    @Test
    public void curtainOpens() throws Exception {
        SmartWorld.signIn();
        SmartCloud.Accessory curtain = SmartWorld.zone("22000001", "Living curtain");
        final CurtainMainActivity a = SmartWorld.control(CurtainMainActivity.class, "22000001", "Living curtain");
        SmartWorld.find(a.getWindow().getDecorView(), android.widget.Button.class, "Open").performClick();
        assertTrue(SmartWorld.until(() -> curtain.motion == 1));
        final String open = a.getString(R.string.curtaininfo5);
        assertTrue(SmartWorld.until(() -> SmartWorld.find(a.getWindow().getDecorView(), TextView.class, open) != null));
    }
}
