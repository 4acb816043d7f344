/*
 * Runs the settings screens against a device registered with true as the last argument and checks
 * what reaches ParamCloud. Tests seed parameters with ParamCloud.put or putRows before the
 * settings screen is built. They then follow each started intent with next, which builds the
 * target screen. The four tests cover details and alarm times, a failed load, keeping an alarm
 * field the user did not touch, and plans, rename and restart in one flow. Most reads are polled,
 * because the values arrive asynchronously.
 */
package com.sellavio.set;

import static com.calvedor.SignedIn.clickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.calvedor.AppRun;
import com.calvedor.R;
import com.calvedor.SignedIn;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.ParamCloud;
import com.sellavio.activity.MoreSettingActivity;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A device on its GPRS link: the settings go through the vihiapi web service (SendAPI). */
@RunWith(RobolectricTestRunner.class)
public class GprsSettingsTest {
    private static final String CAM = "VS-360-0007";

    private static MoreSettingActivity settings() {
        return Robolectric.buildActivity(MoreSettingActivity.class, SignedIn.settingsOf(CAM, 32, "Barn")).setup().get();
    }

    /**
     * Builds the screen that the last click on from started; the type parameter spares callers a
     * cast.
     */
    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void detailsAndAlarmTimesGoThroughTheWebService() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Barn", true);
        // Seeding an interval of 90 lets the loaded value be told apart from the 60 seen when
        // nothing is seeded.
        ParamCloud.put(d, "SYSTEM", "ALARM", Collections.singletonMap("INTERVAL", "90"));
        MoreSettingActivity s = settings();
        // For this device the SD recording-schedule row is hidden.
        assertEquals(View.GONE, s.findViewById(R.id.RL_set_record_time).getVisibility());

        s.findViewById(R.id.RL_devname).performClick();
        ShowDevInfo info = next(s, ShowDevInfo.class);
        TextView version = info.findViewById(R.id.TV_DEV_version);
        // Details arrive asynchronously here, so the version is polled for, while
        // DeviceDetailsTest reads it at once.
        assertTrue(AppRun.until(() -> "V2.3.18".equals(version.getText().toString())));
        assertEquals(CAM, ((TextView) info.findViewById(R.id.TV_DEV_ID)).getText().toString());
        // The IP row is hidden for this device, unlike the one in DeviceDetailsTest.
        assertEquals(View.GONE, info.findViewById(R.id.RL_IP).getVisibility());

        s.findViewById(R.id.RL_record_timeINFO).performClick();
        Modify_record_Time m = next(s, Modify_record_Time.class);
        EditText interval = m.findViewById(R.id.ET_modify_jiange_time);
        // The editor fills the interval only after its load returns, so the seeded 90 is waited
        // for.
        assertTrue(AppRun.until(() -> "90".equals(interval.getText().toString())));
        interval.setText("150");
        ((EditText) m.findViewById(R.id.ET_modify_play_time)).setText("45");
        SignedIn.titleIcon(m, 0).performClick();
        assertTrue(AppRun.until(m::isFinishing));
        assertEquals("150", ParamCloud.get(d, "ALARM", "INTERVAL"));
        assertEquals("45", ParamCloud.get(d, "ALARM", "ALM_TIME"));
        assertEquals(m.getString(R.string.Save_successful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAfterTheAlarmTimesFailedToLoadLeavesTheScreen() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Barn", true);
        MoreSettingActivity s = settings();
        // Taking the device offline after the settings screen is built makes only the editor's own
        // load fail.
        d.online = false; // the web service can't reach it now
        s.findViewById(R.id.RL_record_timeINFO).performClick();
        Modify_record_Time m = next(s, Modify_record_Time.class);
        // The failed load shows Network_anomalies_query_fails; after that, back must still close
        // the editor.
        assertTrue(AppRun.until(() -> m.getString(R.string.Network_anomalies_query_fails).equals(ShadowToast.getTextOfLatestToast())));
        SignedIn.titleIcon(m, 0).performClick();
        assertTrue(m.isFinishing());
    }

    @Test
    public void changingTheAlarmDurationKeepsTheRecordTime() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Barn", true);
        // Only REC_TIME is seeded; the duration then loads as 60, and REC_TIME must come through
        // the save unchanged.
        ParamCloud.put(d, "SYSTEM", "ALARM", Collections.singletonMap("REC_TIME", "20"));
        MoreSettingActivity s = settings();
        s.findViewById(R.id.RL_record_timeINFO).performClick();
        Modify_record_Time m = next(s, Modify_record_Time.class);
        EditText play = m.findViewById(R.id.ET_modify_play_time);
        // 60 is the duration shown when ALM_TIME is not seeded.
        assertTrue(AppRun.until(() -> "60".equals(play.getText().toString())));
        play.setText("45");
        SignedIn.titleIcon(m, 0).performClick();
        assertTrue(AppRun.until(m::isFinishing));
        assertEquals("45", ParamCloud.get(d, "ALARM", "ALM_TIME"));
        // Saving the alarm group must write back the REC_TIME that was loaded, not drop or reset
        // it.
        assertEquals("20", ParamCloud.get(d, "ALARM", "REC_TIME"));
    }

    @Test
    public void plansNameAndRestartGoThroughTheWebService() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Barn", true);
        // LinkedHashMap keeps insertion order for the seeded row's columns.
        Map<String, String> plan = new LinkedHashMap<String, String>();
        plan.put("ACTION", "2");
        plan.put("START", "08:00:00");
        plan.put("END", "18:00:00");
        plan.put("RECYCLE", "159");
        ParamCloud.putRows(d, "PLANS", "PLAN", Collections.singletonList(plan));
        MoreSettingActivity s = settings();

        s.findViewById(R.id.RL_set_autoalarm_time).performClick();
        Auto_Arming_time_Set plans = next(s, Auto_Arming_time_Set.class);
        ListView list = plans.findViewById(R.id.list_arming_plans);
        // The adapter may still be null while the plans load, so it is checked before its count.
        assertTrue(AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        // Icon 1 adds a plan and icon 0 goes back and saves, so two rows must reach the cloud,
        // with the seeded row first.
        SignedIn.titleIcon(plans, 1).performClick();
        SignedIn.titleIcon(plans, 0).performClick();
        assertTrue(AppRun.until(() -> ParamCloud.rows(d, "PLANS").size() == 2));
        assertEquals("08:00:00", ParamCloud.rows(d, "PLANS").get(0).get("START"));

        s.findViewById(R.id.RL_devname).performClick();
        ShowDevInfo info = next(s, ShowDevInfo.class);
        info.findViewById(R.id.RL_change_dev_name).performClick();
        Modify_Address rename = next(info, Modify_Address.class);
        ((EditText) rename.findViewById(R.id.ET_modify_qrcode)).setText("Stable");
        SignedIn.titleText(rename).performClick();
        // The rename is polled for on the cloud device itself, with no check on the rename screen
        // finishing.
        assertTrue(AppRun.until(() -> "Stable".equals(d.name)));

        s.findViewById(R.id.btn_restart_dev).performClick();
        // The restart button opens a confirmation dialog, and its Determine_reboot button is
        // clicked by text.
        clickInDialog(s.getString(R.string.Determine_reboot));
        // The fake device records the reboot count under ParamCloud.REBOOTS.
        assertTrue(AppRun.until(() -> "1".equals(d.params.get(ParamCloud.REBOOTS))));
        // showedToast matches any toast shown during the test, not just the latest one.
        assertTrue(AppRun.until(() -> ShadowToast.showedToast(s.getString(R.string.device_restarting))));
    }
}
