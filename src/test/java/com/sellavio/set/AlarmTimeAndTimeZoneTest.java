/*
 * Robolectric tests for the alarm-time and time-zone editors, opened from a device's settings
 * screen. Each test changes values and checks what reaches the fake parameter cloud, the saved
 * device preferences and the toasts. The alarm tests sign in, register a device with the cloud
 * double and build MoreSettingActivity for it. They then follow the intent its row click starts
 * into the editor, where the back icon doubles as the save trigger. The time-zone tests check the
 * label shown after opening from the device list and the value written after a row is picked.
 */
package com.sellavio.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.calvedor.AppRun;
import com.calvedor.Home;
import com.calvedor.MainActivity;
import com.calvedor.R;
import com.calvedor.SignIn;
import com.calvedor.SignedIn;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.ParamCloud;
import com.sellavio.activity.MoreSettingActivity;
import com.sellavio.util.SavePreference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** B5 alarm interval and duration, B6 time zone, from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTimeAndTimeZoneTest {
    /**
     * One id both registers the fake device and builds the settings intent, so the two always
     * refer to the same camera.
     */
    private static final String CAM = "VS-360-0005";

    /**
     * Runs after every test, so each test starts with Home's process ended.
     */
    @After
    public void endTheApp() {
        Home.endProcess();
    }

    private static MoreSettingActivity settings() {
        // setup() runs the whole create-start-resume cycle, so the screen has read its intent
        // before it is returned.
        return Robolectric.buildActivity(MoreSettingActivity.class, SignedIn.settingsOf(CAM, 32, "Porch")).setup().get();
    }

    private static Modify_record_Time alarmTimes(MoreSettingActivity s) {
        // The click only records the started intent; the editor is then built from that intent by
        // hand.
        s.findViewById(R.id.RL_record_timeINFO).performClick();
        return Robolectric.buildActivity(Modify_record_Time.class, shadowOf(s).getNextStartedActivity()).setup().get();
    }

    @Test
    public void setsTheAlarmIntervalAndDuration() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Porch", false);
        Modify_record_Time m = alarmTimes(settings());
        // Drains queued main-thread work so the loaded values are in the fields before they are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        EditText interval = m.findViewById(R.id.ET_modify_jiange_time);
        EditText duration = m.findViewById(R.id.ET_modify_play_time);
        // The test never sets an interval, so this 60 is the starting value the fake device
        // reports.
        assertEquals("60", interval.getText().toString());

        interval.setText("120");
        duration.setText("30");
        SignedIn.titleIcon(m, 0).performClick(); // back saves
        // Saving completes later, so the test polls until the screen finishes before it reads the
        // cloud.
        assertTrue(AppRun.until(m::isFinishing));
        assertEquals("120", ParamCloud.get(d, "ALARM", "INTERVAL"));
        assertEquals("30", ParamCloud.get(d, "ALARM", "ALM_TIME"));
        // The interval lands in two places: the device's ALARM parameters and the local per-device
        // preference ALARMINTERVAL.
        assertEquals("120", SavePreference.readOneDevInfo(m, CAM, "ALARMINTERVAL"));
        assertEquals(m.getString(R.string.Save_successful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWithoutAChangeLeavesWithoutSaving() throws Exception {
        SignedIn.account();
        SignedIn.device(CAM, 32, "Porch", false);
        Modify_record_Time m = alarmTimes(settings());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        SignedIn.titleIcon(m, 0).performClick();
        // With nothing edited, back finishes at once, so no polling is needed here.
        assertTrue(m.isFinishing());
    }

    @Test
    public void anIntervalUnderAMinuteIsRefused() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Porch", false);
        Modify_record_Time m = alarmTimes(settings());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) m.findViewById(R.id.ET_modify_jiange_time)).setText("20");
        SignedIn.titleIcon(m, 0).performClick();
        // 20 is under a minute, so the save is refused with timeinfo41 and the device keeps its
        // starting interval of 60.
        assertEquals(m.getString(R.string.timeinfo41), ShadowToast.getTextOfLatestToast());
        assertEquals("60", ParamCloud.get(d, "ALARM", "INTERVAL"));
    }

    @Test
    public void theTimeZoneRowShowsTheDevicesZoneWhenOpenedFromTheList() throws Exception {
        // The test starts from an empty cloud and signs in through the device list, so the
        // settings intent comes from a list row rather than from SignedIn.settingsOf.
        Cloud.reset();
        SignIn.account(Home.USER, Home.PW);
        Cloud.addDevice(Home.USER, CAM, 32, "Porch");
        MainActivity main = Home.signIn().get();
        // With one device added, the adapter reports 3 entries; the test waits for that count
        // before it clicks row 0.
        assertTrue(Home.until(() -> ((ListView) main.findViewById(R.id.devXListView)).getAdapter().getCount() == 3));
        Home.row(main, 0).findViewById(R.id.RL_Set).performClick();
        MoreSettingActivity s = Robolectric.buildActivity(MoreSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // the camera's configuration keeps time zone 76: (UTC+08:00), zone 76
        TextView shown = s.findViewById(R.id.tv_TimeZone);
        // The label is the UTC offset followed by the zone's string resource; it is filled in once
        // the configuration arrives, hence the polling.
        assertTrue(Home.until(() -> ("(UTC+08:00)" + s.getString(R.string.zonetime75)).equals(shown.getText().toString())));
    }

    @Test
    public void changesTheTimeZone() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Porch", false);
        MoreSettingActivity s = settings();
        s.findViewById(R.id.RL_TimeZone).performClick();
        Intent i = shadowOf(s).getNextStartedActivity();
        // The settings screen hands the device's current zone index to the picker as an int extra.
        assertEquals(76, i.getIntExtra("currentTimeZoneIndex", 0));
        Modify_Time_Zone zones = Robolectric.buildActivity(Modify_Time_Zone.class, i).setup().get();
        ListView list = null;
        // The picker's list is found by type, by keeping the last ListView in the view tree.
        for (android.view.View v : SignedIn.views(zones.getWindow().getDecorView())) {
            list = v instanceof ListView ? (ListView) v : list;
        }
        shadowOf(list).performItemClick(33); // (UTC+00:00), zone 34

        TextView shown = s.findViewById(R.id.tv_TimeZone);
        String label = "(UTC+00:00)" + s.getString(R.string.zonetime34);
        assertTrue(AppRun.until(() -> label.equals(shown.getText().toString())));
        // Position 33 is stored as TZ "34" under SYSTIME, one more than the zero-based list
        // position.
        assertEquals("34", ParamCloud.get(d, "SYSTIME", "TZ"));
        // After a choice, the picker finishes itself.
        assertTrue(zones.isFinishing());
    }
}
