/*
 * Opens MoreSettingActivity with the intent the device list's settings button sends, after
 * SignedIn.account and SignedIn.device have prepared the account and the device. That setup covers
 * the device's list entry, runtime info, database row and config file. Most tests then work one
 * control (mirror, LED, privacy, alarm control, restart, delete, volume). They check where the
 * change landed: the screen, the cloud device's params through ParamCloud, the per-device prefs
 * through SavePreference, and toasts. Dialog choices go through clickInDialog, and AppRun.until
 * polls for results that arrive asynchronously.
 */
package com.sellavio.activity;

import static com.calvedor.SignedIn.clickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.calvedor.AppRun;
import com.calvedor.R;
import com.calvedor.SignedIn;
import com.calvedor.StartApp;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.ParamCloud;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.SavePreference;
import com.syvorix.lib360net.Data.LanDeviceList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The device settings screen (MoreSettingActivity with DeviceSettingFragment) as the device list opens it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    /**
     * Type-32 camera ID that most tests set up under different names.
     */
    private static final String CAM = "VS-360-0001";

    static MoreSettingActivity open(String id, int type, String name) {
        // setup() runs create, start and resume, so the screen has read the device's config before
        // the test looks at it.
        return Robolectric.buildActivity(MoreSettingActivity.class, SignedIn.settingsOf(id, type, name)).setup().get();
    }

    @Test
    public void opensWithTheDeviceRowsAndTheHowToHelp() throws Exception {
        SignedIn.account();
        SignedIn.device(CAM, 32, "Hall", false);
        MoreSettingActivity a = open(CAM, 32, "Hall");

        assertEquals("Hall", ((TextView) a.findViewById(R.id.tv_devname)).getText().toString());
        // A type-32 device shows the mirror row, while the rows checked below are GONE.
        assertTrue(a.findViewById(R.id.RL_MIRROR).isShown());
        assertEquals(View.GONE, a.findViewById(R.id.RL_set_Close_Networking_alarm).getVisibility()); // B10
        assertEquals(View.GONE, a.findViewById(R.id.RL_operation_log).getVisibility()); // B13
        assertEquals(View.GONE, a.findViewById(R.id.RL_set_alarmcontrol).getVisibility()); // B11: not a type-32 row
        assertEquals(View.GONE, a.findViewById(R.id.view_RL_set_alarmcontrol).getVisibility());
        // Index 2 counts the title bar's ImageButtons in view order, with 0 being back; this one
        // starts ShowFAQ, whose text must include setinfo1.
        SignedIn.titleIcon(a, 2).performClick();
        Intent faq = shadowOf(a).getNextStartedActivity();
        ShowFAQ help = Robolectric.buildActivity(ShowFAQ.class, faq).setup().get();
        assertTrue(StartApp.screenText(help.getWindow().getDecorView()).contains(help.getString(R.string.setinfo1)));
    }

    @Test
    public void theScreenUnderItsSecondNameShowsTheDeviceToo() throws Exception {
        SignedIn.account();
        SignedIn.device(CAM, 32, "Hall", false);
        // The extras are the same and only the target class changes, so MoreSettingFather has to
        // read the device name from the same intent.
        Intent i = SignedIn.settingsOf(CAM, 32, "Hall").setClass(org.robolectric.RuntimeEnvironment.getApplication(),
                MoreSettingFather.class);
        MoreSettingFather f = Robolectric.buildActivity(MoreSettingFather.class, i).setup().get();
        assertEquals("Hall", ((TextView) f.findViewById(R.id.tv_devname)).getText().toString());
    }

    @Test
    public void flipsTheImage() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Door", false);
        MoreSettingActivity a = open(CAM, 32, "Door");

        a.findViewById(R.id.RL_MIRROR).performClick();
        // The mirror row opens a choice dialog. Picking handstand must update the label, set IMAGE
        // MIRROR to "1" on the device and in the IMAGEMIRROR pref, and show picture_set_success.
        clickInDialog(a.getString(R.string.handstand));
        TextView mirror = a.findViewById(R.id.tv_mirror);
        assertTrue(AppRun.until(() -> mirror.getText().toString().equals(a.getString(R.string.handstand))));
        assertEquals("1", ParamCloud.get(d, "IMAGE", "MIRROR"));
        assertEquals("1", SavePreference.readOneDevInfo(a, CAM, "IMAGEMIRROR"));
        assertEquals(a.getString(R.string.picture_set_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void turnsTheLedOff() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Door", false);
        MoreSettingActivity a = open(CAM, 32, "Door");
        ToggleButton led = a.findViewById(R.id.btn_openLED);
        // The toggle opens checked because of the config file that SignedIn.device wrote and
        // loaded into the prefs.
        assertTrue(led.isChecked());

        led.performClick();
        // The cloud param and the local pref are written asynchronously, so the check polls until
        // both read "0".
        assertTrue(AppRun.until(() -> "0".equals(ParamCloud.get(d, "LED", "AUTO"))
                && "0".equals(SavePreference.readOneDevInfo(a, CAM, "LEDAUTO"))));
        assertFalse(led.isChecked());
    }

    @Test
    public void turnsPrivacyModeOnForThisPhone() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Door", false);
        MoreSettingActivity a = open(CAM, 32, "Door");

        a.findViewById(R.id.btn_secret).performClick();
        // Waits for the local pref to turn on, then checks that the device records state "1" with
        // this phone's IMEI as the SECRET user, and that GxsUtil reports the camera as secret.
        assertTrue(AppRun.until(() -> "1".equals(SavePreference.readOneDevInfo(a, CAM, "SECRETSTATE"))));
        assertEquals("1", ParamCloud.get(d, "SECRET", "STATE"));
        assertEquals(GxsUtil.getDeviceIMEI(a), ParamCloud.get(d, "SECRET", "USER"));
        assertTrue(GxsUtil.getseclet(CAM));
    }

    @Test
    public void privacyModeOfAnotherPhoneStaysOn() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Door", false);
        // State and user are put in two separate calls. The only runtime entry (index 0) is also
        // marked secret, so the toggle opens checked.
        ParamCloud.put(d, "SYSTEM", "SECRET", Collections.singletonMap("STATE", "1"));
        ParamCloud.put(d, "SYSTEM", "SECRET", Collections.singletonMap("USER", "other-phone"));
        GxsUtil.DevlistruntimeInfos.get(0).setSecret(1);
        MoreSettingActivity a = open(CAM, 32, "Door");
        ToggleButton secret = a.findViewById(R.id.btn_secret);
        assertTrue(secret.isChecked());

        // Another phone's privacy mode cannot be turned off here: the tap only shows
        // secretmodeclose1, the toggle stays checked and the user is unchanged.
        secret.performClick();
        assertTrue(AppRun.until(() -> a.getString(R.string.secretmodeclose1).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(secret.isChecked());
        assertEquals("other-phone", ParamCloud.get(d, "SECRET", "USER"));
    }

    @Test
    public void setsTheAlarmControlModeOfAMultiChannelDevice() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device("AX2-10-0001", 10, "Shop", false);
        // A type-10 device shows the alarm control row. Its param starts at "0", which the screen
        // shows as alarmcontrolinfo3.
        d.params.put(ParamCloud.ALARM_CONTROL, "0");
        MoreSettingActivity a = open("AX2-10-0001", 10, "Shop");
        TextView mode = a.findViewById(R.id.tv_alarmcontrol);
        assertTrue(AppRun.until(() -> mode.getText().toString().equals(a.getString(R.string.alarmcontrolinfo3))));

        a.findViewById(R.id.RL_set_alarmcontrol).performClick();
        // Picking alarmcontrolinfo1 writes "1" both to the device's ALARM_CONTROL param and to the
        // secondalarmstate pref.
        clickInDialog(a.getString(R.string.alarmcontrolinfo1));
        assertTrue(AppRun.until(() -> mode.getText().toString().equals(a.getString(R.string.alarmcontrolinfo1))));
        assertEquals("1", d.params.get(ParamCloud.ALARM_CONTROL));
        assertEquals("1", SavePreference.readOneDevInfo(a, "AX2-10-0001", "secondalarmstate"));
        assertEquals(a.getString(R.string.Removal_set_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restartsTheDevice() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Door", false);
        MoreSettingActivity a = open(CAM, 32, "Door");

        a.findViewById(R.id.btn_restart_dev).performClick();
        // After the confirm the toast shows device_restarting, and the device's REBOOTS param
        // reads "1".
        clickInDialog(a.getString(R.string.Determine_reboot));
        assertTrue(AppRun.until(() -> a.getString(R.string.device_restarting).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", d.params.get(ParamCloud.REBOOTS));
    }

    @Test
    public void anOfflineDeviceIsNotRestarted() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Door", false);
        // Node 0 is the only listed device; its online state is set to "0" before the screen
        // opens, so the restart is refused.
        LanDeviceList.getInternetDeviceListNode(0).setOnlinestate("0");
        MoreSettingActivity a = open(CAM, 32, "Door");

        a.findViewById(R.id.btn_restart_dev).performClick();
        clickInDialog(a.getString(R.string.Determine_reboot));
        assertEquals(a.getString(R.string.dev_offline_donot), ShadowToast.getTextOfLatestToast());
        // The refusal toast is checked right away. Idling the looper afterwards runs any posted
        // work, so a null REBOOTS shows that no restart went out later either.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, d.params.get(ParamCloud.REBOOTS));
    }

    @Test
    public void removesTheDeviceFromTheAccount() throws Exception {
        SignedIn.account();
        SignedIn.device(CAM, 32, "Door", false);
        MoreSettingActivity a = open(CAM, 32, "Door");

        a.findViewById(R.id.btn_delete_dev).performClick();
        clickInDialog(a.getString(R.string.Sure_delete_equipment));
        // After the confirm the screen finishes and shows deleted_successfully. The account loses
        // the ID, and the device's LOCATION pref reads "".
        assertTrue(AppRun.until(a::isFinishing));
        assertTrue(ShadowToast.showedToast(a.getString(R.string.deleted_successfully)));
        assertFalse(Cloud.account(SignedIn.USER).devIDs.contains(CAM));
        assertEquals("", PreferenceUtil.readString(a, "dev_id_" + CAM, "LOCATION"));
    }

    @Test
    public void setsTheVolumeInTheAdvancedSettings() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Door", false);
        MoreSettingActivity a = open(CAM, 32, "Door");

        // The advanced settings are opened by the title bar's text button, and idling lets the
        // fragment commit into fl_content.
        SignedIn.click(a.findViewById(R.id.title_bar), a.getString(R.string.advancedsetup));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View advanced = a.findViewById(R.id.fl_content);
        List<View> all = SignedIn.views(advanced);
        SeekBar mic = null;
        // The first shown SeekBar is set to 70 and kept as mic, and every later one is set to 30.
        // The save must then give MICVOL "70" and SPKVOL "30", so the first bar is the microphone.
        for (View v : all) {
            if (v instanceof SeekBar && v.isShown()) {
                ((SeekBar) v).setProgress(mic == null ? 70 : 30);
                mic = mic == null ? (SeekBar) v : mic;
            }
        }
        SignedIn.click(advanced, a.getString(R.string.save));
        // Polls on the local MICVOL pref, then checks the AUDIO params and the Volume_set_success
        // toast.
        assertTrue(AppRun.until(() -> "70".equals(SavePreference.readOneDevInfo(a, CAM, "MICVOL"))));
        assertEquals("70", ParamCloud.get(d, "AUDIO", "MICVOL"));
        assertEquals("30", ParamCloud.get(d, "AUDIO", "SPKVOL"));
        assertEquals(a.getString(R.string.Volume_set_success), ShadowToast.getTextOfLatestToast());

    }
}
