/*
 * Tests the arming schedule and the SD recording schedule, each opened from its row on the
 * settings screen. fromRow checks that the row starts the expected screen and returns its
 * controller. The tests add plans with title icon 1 and go back with icon 0, which saves. They
 * then check the rows stored in ParamCloud, the size kept in local preferences, and the toast. One
 * test takes the device offline before the save and expects nothing to be stored.
 */
package com.sellavio.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import com.calvedor.AppRun;
import com.calvedor.R;
import com.calvedor.SignedIn;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.ParamCloud;
import com.sellavio.activity.MoreSettingActivity;
import com.sellavio.util.PreferenceUtil;
import com.syvorix.lib360net.Data.LanDeviceList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** B3 arming schedule and B4 SD recording schedule, from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SchedulesTest {
    private static final String CAM = "VS-360-0004";

    /**
     * Asserts that the started intent targets the expected class before building it, so a wrong
     * row fails here rather than later.
     */
    private static <T extends android.app.Activity> ActivityController<T> fromRow(int row, Class<T> screen) throws Exception {
        MoreSettingActivity settings = Robolectric.buildActivity(MoreSettingActivity.class,
                SignedIn.settingsOf(CAM, 32, "Yard")).setup().get();
        settings.findViewById(row).performClick();
        Intent i = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(screen, i).setup();
    }

    @Test
    public void addsAndEditsAnArmingPlan() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Yard", false);
        ActivityController<Auto_Arming_time_Set> c = fromRow(R.id.RL_set_autoalarm_time, Auto_Arming_time_Set.class);
        Auto_Arming_time_Set plans = c.get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        SignedIn.titleIcon(plans, 1).performClick(); // add: every day, all day, on
        ListView list = plans.findViewById(R.id.list_arming_plans);
        // populateItems lays out the list's rows so that getCount and getChildAt reflect the
        // adapter.
        shadowOf(list).populateItems();
        assertEquals(1, list.getCount());

        shadowOf(list).performItemClick(0);
        Set_auto_arming_sub edit = Robolectric.buildActivity(Set_auto_arming_sub.class,
                shadowOf(plans).getNextStartedActivity()).setup().get();
        for (android.view.View v : SignedIn.views(edit.getWindow().getDecorView())) {
            // The checkbox is found by its label; contentEquals is used because getText returns a
            // CharSequence.
            if (v instanceof CheckBox && edit.getString(R.string.Sunday).contentEquals(((CheckBox) v).getText())) {
                v.performClick();
            }
        }
        SignedIn.click(edit.getWindow().getDecorView(), edit.getString(R.string.save));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(list).populateItems();
        // After Sunday is toggled and saved, the edited plan's cycle text still names Saturday.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.TV_Arming_cycle)).getText().toString()
                .contains(plans.getString(R.string.Saturday)));

        SignedIn.titleIcon(plans, 0).performClick(); // back saves the changed list
        assertTrue(AppRun.until(plans::isFinishing));
        List<Map<String, String>> rows = ParamCloud.rows(d, "PLANS");
        assertEquals(1, rows.size());
        assertEquals("00:00:00", rows.get(0).get("START"));
        assertEquals("23:59:59", rows.get(0).get("END"));
        // The expected RECYCLE is 0x80 | 0x3F, which is 191, written as the two masks OR-ed
        // together.
        assertEquals(String.valueOf(0x80 | 0x3F), rows.get(0).get("RECYCLE"));
        // The preference key repeats the group name before _SIZE and holds the number of saved
        // plans.
        assertEquals(1, PreferenceUtil.readInt(plans, "dev_id_" + CAM, "PLANSPLANS_SIZE"));
        assertEquals(plans.getString(R.string.Save_successful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plansOfAnOfflineDeviceAreNotSaved() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Yard", false);
        ActivityController<Auto_Arming_time_Set> c = fromRow(R.id.RL_set_autoalarm_time, Auto_Arming_time_Set.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The first internet list entry is marked offline after the screen has loaded, so adding
        // works but the save on back is refused.
        LanDeviceList.getInternetDeviceListNode(0).setOnlinestate("0");
        SignedIn.titleIcon(c.get(), 1).performClick();
        SignedIn.titleIcon(c.get(), 0).performClick();
        assertEquals(c.get().getString(R.string.saveinfo1), ShadowToast.getTextOfLatestToast());
        assertTrue(c.get().isFinishing());
        // The refused save still finishes the screen, and no plan rows reach the cloud.
        assertEquals(0, ParamCloud.rows(d, "PLANS").size());
    }

    @Test
    public void addsAnSdRecordingPlan() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Yard", false);
        ActivityController<Auto_Record_Time_Set> c = fromRow(R.id.RL_set_record_time, Auto_Record_Time_Set.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        SignedIn.titleIcon(c.get(), 1).performClick();
        SignedIn.titleIcon(c.get(), 0).performClick();
        assertTrue(AppRun.until(c.get()::isFinishing));
        List<Map<String, String>> rows = ParamCloud.rows(d, "RECPLANS");
        assertEquals(1, rows.size());
        assertEquals("00:00:00", rows.get(0).get("START"));
        // The recording plan's default end is 23:59:00, while the arming plan's is 23:59:59.
        assertEquals("23:59:00", rows.get(0).get("END"));
        assertEquals(1, PreferenceUtil.readInt(c.get(), "dev_id_" + CAM, "RECPLANSRECPLANS_SIZE"));
    }
}
