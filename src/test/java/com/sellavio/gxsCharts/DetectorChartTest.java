/*
 * Tests the gas detector screen, CircleChartActivity, and its history charts, ChartsActivity,
 * against a simulated hub from SmartCloud and SmartWorld. open() signs in, registers the detector
 * with a given action value and launches the screen with the extras the accessory list passes.
 * Tests then feed readings, use rename and delete through dialogs, and check the ring's content
 * description, the text views, toasts and the hub's accessory record. The history test waits for
 * per-day, per-month and per-year counters that the app keeps in its stored values before it opens
 * the trend chart. series() reads a chart tab as a list of value strings.
 */
package com.sellavio.gxsCharts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.calvedor.R;
import com.calvedor.shadows.SmartCloud;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.smarthome.SmartWorld;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsTimeUtil;
import com.sellavio.util.GxsUtil;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** D5 a gas detector live, D6 rename, D7 delete, D8 its day, month and year history. */
@RunWith(RobolectricTestRunner.class)
public class DetectorChartTest {
    private static final String GAS = "A0000001";
    private Context ctx;
    private SmartCloud.Accessory gas;

    /** The detector's screen as the accessory list opens it; the hub has it with action. */
    private CircleChartActivity open(int action) {
        ctx = SmartWorld.signIn();
        // Cleared before each launch because it is a static field that a previous screen may have
        // left set.
        GetuiApplication.nowhadcountZID = "";
        gas = SmartWorld.zone(GAS, "Kitchen gas", action);
        Intent i = new Intent(ctx, CircleChartActivity.class).putExtra("ZID", GAS).putExtra("DevID", SmartWorld.HUB)
                .putExtra("ZoneName", "Kitchen gas").putExtra("AlarmType", "5");
        return SmartWorld.launch(CircleChartActivity.class, i);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The values ChartsActivity's chart shows on the tab. */
    private static List<String> series(ChartsActivity charts, String tab) {
        // Taps the tab whose text is tab, then reads the chart's values from its content
        // description, which lists them separated by ", ".
        SmartWorld.find(charts.getWindow().getDecorView(), TextView.class, tab).performClick();
        ChartsActivity.LineChartView chart = SmartWorld.find(charts.getWindow().getDecorView(), ChartsActivity.LineChartView.class, null);
        return Arrays.asList(String.valueOf(chart.getContentDescription()).split(", "));
    }

    @Test
    public void showsTheLiveReadingAndItsHistory() throws Exception {
        // the readings and the charts' check must fall in one hour of the clock
        Calendar now = Calendar.getInstance();
        // Near the end of an hour, waits for the next one; at minute 59 second 30 it sleeps 31 s,
        // landing at second 1 of the next hour.
        if (now.get(Calendar.MINUTE) == 59) Thread.sleep((61 - now.get(Calendar.SECOND)) * 1000L);
        ctx = SmartWorld.signIn();
        SmartWorld.zone(GAS, "Kitchen gas");
        // The two readings are 600 and 1000 in the upper bits (the value shifted left by 16), so
        // they show as 6 and 10 %LEL.
        SmartCloud.reading(SmartWorld.HUB, GAS, 600L << 16, 0, 0);
        Thread.sleep(1000); // a second later: the app keeps one sample per second
        SmartCloud.reading(SmartWorld.HUB, GAS, 1000L << 16, 0, 0);
        GetuiApplication.nowhadcountZID = "";
        Intent i = new Intent(ctx, CircleChartActivity.class).putExtra("ZID", GAS).putExtra("DevID", SmartWorld.HUB)
                .putExtra("ZoneName", "Kitchen gas").putExtra("AlarmType", "5");
        CircleChartActivity a = SmartWorld.launch(CircleChartActivity.class, i);
        CircleChart02View ring = a.findViewById(R.id.circle_view1);
        // 1000 hundredths of %LEL: the hub's latest reading
        assertTrue(SmartWorld.until(() -> String.valueOf(ring.getContentDescription()).startsWith("10 %LEL")));
        assertEquals(a.getString(R.string.remindinfo24), text(a, R.id.tv_onlinestate));
        assertEquals("Kitchen gas", text(a, R.id.tv_HW_name));

        String day = "" + GxsTimeUtil.getnowOneDay();
        String year = SmartWorld.HUB + GAS + GxsTimeUtil.getnowyear() + "buf";
        // Waits until the app has stored at least one sample in each of the three keys: detector
        // plus day plus "DAY", detector plus month, and hub plus detector plus year plus "buf".
        // The trend chart is built from these.
        assertTrue(SmartWorld.until(() -> GxsAppUtil.getint(ctx, GAS + day + "DAY") > 0
                && GxsAppUtil.getint(ctx, GAS + GxsTimeUtil.getnowmonth()) > 0 && GxsAppUtil.getint(ctx, year) > 0));
        a.findViewById(R.id.BTN_trend).performClick();
        ChartsActivity charts = SmartWorld.launch(ChartsActivity.class, shadowOf(a).getNextStartedActivity());
        // this hour: the mean of the two readings, 8 %LEL; today in the month: that hour over the day's 24
        List<String> hours = series(charts, "Day");
        // The day chart holds one value for each hour up to now, so at 14:xx it has 15 values and
        // the current hour is the last one.
        assertEquals(GxsTimeUtil.getnowHour() + 1, hours.size());
        assertEquals("8.0", hours.get(GxsTimeUtil.getnowHour()));
        List<String> days = series(charts, "Month");
        // This hour's mean 8.0 over the day's 24 hours is about 0.333, shown as 0.33.
        assertEquals("0.33", days.get(GxsTimeUtil.getnowDAY_OF_MONTH() - 1));
        // The year chart has one value for each month so far this year.
        assertEquals(GxsTimeUtil.getnowmonth(), series(charts, "Year").size());
    }

    @Test
    public void aDetectorThatReportsOfflineShowsNoValue() throws Exception {
        // 41990 is the action value the accessory is registered with on the hub.
        CircleChartActivity a = open(41990);
        // The next reading is sent with the accessory marked offline, so the screen shows the
        // offline text and the ring falls to 0 instead of the reading's value.
        gas.offline = true;
        SmartCloud.reading(SmartWorld.HUB, GAS, 1000L << 16, 0, 0);
        assertTrue(SmartWorld.until(() -> a.getString(R.string.remindinfo22).equals(text(a, R.id.tv_onlinestate))));
        assertTrue(String.valueOf(((CircleChart02View) a.findViewById(R.id.circle_view1)).getContentDescription()).startsWith("0 "));
    }

    @Test
    public void renamesTheDetectorButNotToNothing() throws Exception {
        CircleChartActivity a = open(41990);
        a.findViewById(R.id.ImgBtn_rename).performClick();
        // An empty name is refused with a toast and nothing is saved; the second try with a real
        // name goes through.
        SmartWorld.find(SmartWorld.dialog(), EditText.class, null).setText("");
        SmartWorld.tapInDialog(a.getString(R.string.sure));
        assertEquals(a.getString(R.string.remindinfo20), ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.ImgBtn_rename).performClick();
        SmartWorld.find(SmartWorld.dialog(), EditText.class, null).setText("Boiler gas");
        SmartWorld.tapInDialog(a.getString(R.string.sure));
        String saved = a.getString(R.string.Save_successful);
        assertTrue(SmartWorld.until(() -> saved.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Boiler gas", gas.name);
        assertEquals("Boiler gas", text(a, R.id.tv_HW_name));
        // The new name reaches the cloud record, the screen title and the locally stored zone list
        // of the hub.
        assertTrue(SmartWorld.until(() -> "Boiler gas".equals(GxsUtil.getOnedevzonesInfo(ctx, SmartWorld.HUB).get(0).getZoneName())));
    }

    @Test
    public void deletesTheDetector() throws Exception {
        CircleChartActivity a = open(41990);
        a.findViewById(R.id.RL_delete).performClick();
        // Confirming the delete removes the accessory from the hub, closes the screen and empties
        // the hub's local zone list.
        SmartWorld.tapInDialog(a.getString(R.string.remindinfo52));
        assertTrue(SmartWorld.until(a::isFinishing));
        assertEquals(a.getString(R.string.deleted_successfully), ShadowToast.getTextOfLatestToast());
        assertNull(SmartCloud.accessory(SmartWorld.HUB, GAS));
        assertTrue(SmartWorld.until(() -> GxsUtil.getOnedevzonesInfo(ctx, SmartWorld.HUB).isEmpty()));
    }

    @Test
    public void aSystemAlarmDeviceIsNotDeleted() throws Exception {
        // The same action value with the 0x4000 bit set; for this accessory delete is refused with
        // a toast and the accessory stays on the hub.
        CircleChartActivity a = open(0x4000 | 41990);
        a.findViewById(R.id.RL_delete).performClick();
        SmartWorld.tapInDialog(a.getString(R.string.remindinfo52));
        assertEquals(a.getString(R.string.System_alarm_equipment_cannot_deleted), ShadowToast.getTextOfLatestToast());
        assertTrue(SmartCloud.accessory(SmartWorld.HUB, GAS) != null);
    }
}
