/*
 * Drives the alarm detail screen under Robolectric against AlarmCloud data. Each test signs in,
 * raises alarms with AlarmCloud.raise, then opens the alarm tab and taps the newest row through
 * openNewestAlarm. It then checks the NewAlarm screen's texts and which screen each button starts.
 * The helpers imported from EditPushNewFragmentTest supply the sign-in state, the row access and
 * the polling, and every test calls signedIn before raising anything. Downloaded files are found
 * on disk by file(), which rebuilds their names from the download folder, the formatted alarm time
 * and an extension. The last test calls IAXCloud directly to check that a partial picture download
 * is completed and that another account's alarm is refused.
 */
package com.sellavio.activity;

import static com.sellavio.fragment.EditPushNewFragmentTest.NOW;
import static com.sellavio.fragment.EditPushNewFragmentTest.nextStarted;
import static com.sellavio.fragment.EditPushNewFragmentTest.openAlarmTab;
import static com.sellavio.fragment.EditPushNewFragmentTest.rows;
import static com.sellavio.fragment.EditPushNewFragmentTest.signedIn;
import static com.sellavio.fragment.EditPushNewFragmentTest.tapRow;
import static com.sellavio.fragment.EditPushNewFragmentTest.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.CalneDor.CalneDorApi.IAXCloud;
import com.calvedor.MainActivity;
import com.calvedor.R;
import com.calvedor.shadows.AlarmCloud;
import com.sellavio.bean.DevListInfo;
import com.sellavio.common.FileUtil;
import com.sellavio.gxsCharts.CircleChartActivity;
import com.syvorix.lib360net.Data.LanDeviceList;
import com.syvorix.lib360net.Util.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** One alarm: its details, its picture and clip from the cloud, live video and the sensor chart. */
@RunWith(RobolectricTestRunner.class)
public class NewAlarmTest {

    /** The alarm tab opened and its newest alarm tapped: the alarm screen that opens. */
    static NewAlarm openNewestAlarm(int alarms) throws Exception {
        final MainActivity main = openAlarmTab();
        // Waits until the list holds exactly the number of alarms raised, so tapping row 0 hits a
        // settled list rather than one still loading.
        assertTrue(until(() -> rows(main).size() == alarms));
        tapRow(main, 0);
        // A one-slot array lets the lambda hand back the intent it polls for, because a lambda can
        // only capture effectively final locals.
        final Intent[] open = new Intent[1];
        // The poll treats a null from nextStarted as "not started yet" and stops once the tap has
        // started NewAlarm.
        assertTrue(until(() -> (open[0] = nextStarted(NewAlarm.class)) != null));
        // Builds the screen from the intent the app itself sent; setup() runs the lifecycle up to
        // resume, so its views can be queried at once.
        return Robolectric.buildActivity(NewAlarm.class, open[0]).setup().get();
    }

    /**
     * The cast throws ClassCastException if id names a view that is not a TextView.
     */
    static String text(NewAlarm a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The folder string is joined without a separator, so dir has to end with one. After it come
     * the alarm time as formatted by Tools.getyyyyMMdd_hhmmss and ext, such as ".jpeg" for the
     * picture or ".3gp" for the clip.
     */
    static File file(String dir, AlarmCloud.Alarm alarm, String ext) {
        return new File(dir + Tools.getyyyyMMdd_hhmmss(alarm.time) + ext);
    }

    @Test
    public void showsTheAlarmAndItsPictureAndRecordingFromTheCloud() throws Exception {
        signedIn();
        // Raised one minute before NOW. Type 0x41 later appears on TV_alarm_ID as the text "41",
        // which is hex without a prefix, just as 0xa0 becomes "a0" in the chart tests.
        final AlarmCloud.Alarm alarm = AlarmCloud.raise("CAM-0001", 0x41, "Front door contact", 0, AlarmCloud.ALARM,
                NOW - 60000);
        NewAlarm a = openNewestAlarm(1);
        // The device name "Front door" is not the zone text given to raise, so it comes from the
        // CAM-0001 device rather than from the alarm.
        assertEquals("Front door", text(a, R.id.TV_DevName));
        assertEquals("Front door contact", text(a, R.id.TV_DEV_AreaName));
        assertEquals("41", text(a, R.id.TV_alarm_ID));
        // The time text must equal alarm.time exactly, with no reformatting.
        assertEquals(alarm.time, text(a, R.id.TV_alarm_time));
        // This alarm type gets no more-info row; the gas and carbon monoxide tests below expect
        // that row to be visible.
        assertEquals(View.GONE, a.findViewById(R.id.RL_getmoreinfo).getVisibility());

        final File pic = file(FileUtil.getDownPicturePath("CAM-0001"), alarm, ".jpeg");
        final File clip = file(FileUtil.getDownSDvideoPath("CAM-0001"), alarm, ".3gp");
        // Opening the alarm starts both downloads. Waiting for the exact byte lengths, not just
        // for the files to exist, means each file is complete before its content is read.
        assertTrue(until(() -> pic.length() == alarm.picture.length && clip.length() == alarm.clip.length));
        // A byte-for-byte comparison proves the content, not just the size.
        assertArrayEquals(alarm.picture, Files.readAllBytes(pic.toPath()));
        assertArrayEquals(alarm.clip, Files.readAllBytes(clip.toPath()));

        a.findViewById(R.id.RL_look_pic).performClick();
        // nextStarted is read here without polling, so the click has to start DownPicture
        // synchronously.
        DownPicture picture = Robolectric.buildActivity(DownPicture.class, nextStarted(DownPicture.class)).setup().get();
        View shown = ((ViewGroup) picture.findViewById(android.R.id.content)).getChildAt(0);
        // The picture is expected as the first child of the content root: an ImageView whose
        // decoded bitmap is 320 pixels wide.
        assertEquals(320, ((BitmapDrawable) ((ImageView) shown).getDrawable()).getBitmap().getWidth());

        a.findViewById(R.id.RL_look_record).performClick();
        Intent record = nextStarted(NewsPreviewActivity.class);
        // The "downtype" extra tells the preview screen what kind of file it shows; "video" is
        // expected here.
        assertEquals("video", record.getStringExtra("downtype"));
        NewsPreviewActivity player = Robolectric.buildActivity(NewsPreviewActivity.class, record).setup().get();
        View content = ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        // The first child of the preview's root layout must be a VideoView, which shows the clip
        // is played rather than shown as an image.
        assertTrue(((ViewGroup) content).getChildAt(0) instanceof VideoView);
    }

    @Test
    public void livePlaysTheAlarmingCamera() throws Exception {
        signedIn();
        // Raised on CAM-0002 so that the check below can tell the alarming camera apart from
        // CAM-0001.
        AlarmCloud.raise("CAM-0002", 0x41, "Garage door", 0, AlarmCloud.ALARM, NOW - 60000);
        NewAlarm a = openNewestAlarm(1);
        a.findViewById(R.id.RL_look_real_video).performClick();
        // The camera VideoPlay plays is read from the static GetuiApplication.videoplay_DevInfo,
        // not from the intent.
        assertTrue(nextStarted(VideoPlay.class) != null);
        assertEquals("CAM-0002", com.sellavio.lib360.push.GetuiApplication.videoplay_DevInfo.getDevID());
    }

    @Test
    public void liveOfAnOfflineCameraSaysSo() throws Exception {
        signedIn();
        AlarmCloud.raise("CAM-0002", 0x41, "Garage door", 0, AlarmCloud.ALARM, NOW - 60000);
        NewAlarm a = openNewestAlarm(1);
        // CAM-0002 is put in LanDeviceList with online state "0" only after the alarm screen
        // opened, so the offline check has to happen at click time.
        DevListInfo off = new DevListInfo();
        off.setDevID("CAM-0002");
        off.setOnlinestate("0");
        LanDeviceList.setInternetDeviceList(off);
        a.findViewById(R.id.RL_look_real_video).performClick();
        // An offline camera gives the dev_offline toast and starts no VideoPlay.
        assertEquals(a.getString(R.string.dev_offline), ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted(VideoPlay.class));
    }

    @Test
    public void gasDetectorAlarmOpensItsSensorChart() throws Exception {
        signedIn();
        AlarmCloud.raise("CAM-0001", 0xa0, "Kitchen gas", 0, AlarmCloud.ALARM, NOW - 60000);
        NewAlarm a = openNewestAlarm(1);
        // Unlike the 0x41 alarm, this type shows the more-info row.
        assertEquals(View.VISIBLE, a.findViewById(R.id.RL_getmoreinfo).getVisibility());
        a.findViewById(R.id.RL_getmoreinfo).performClick();
        Intent chart = nextStarted(CircleChartActivity.class);
        // The type reaches the chart as lower-case hex text, "a0", in both ZID and AlarmType,
        // alongside the device ID and the zone name.
        assertEquals("a0", chart.getStringExtra("ZID"));
        assertEquals("CAM-0001", chart.getStringExtra("DevID"));
        assertEquals("Kitchen gas", chart.getStringExtra("ZoneName"));
        assertEquals("a0", chart.getStringExtra("AlarmType"));
    }

    @Test
    public void carbonMonoxideAlarmOpensItsSensorChartAndCloses() throws Exception {
        signedIn();
        AlarmCloud.raise("CAM-0001", 0xa1, "Boiler room", 0, AlarmCloud.ALARM, NOW - 60000);
        NewAlarm a = openNewestAlarm(1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.RL_getmoreinfo).getVisibility());
        a.findViewById(R.id.RL_getmoreinfo).performClick();
        assertEquals("a1", nextStarted(CircleChartActivity.class).getStringExtra("ZID"));
        // Opening the chart also finishes the alarm screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void brokenPictureDownloadGoesOnWhereItStoppedAndOthersAlarmsAreRefused() throws Exception {
        signedIn();
        // Two alarms at NOW: one on CAM-0001 and one on CAM-9999, which the signed-in account is
        // refused for below.
        AlarmCloud.Alarm alarm = AlarmCloud.raise("CAM-0001", 0x41, "Front door contact", 0, AlarmCloud.ALARM, NOW);
        AlarmCloud.Alarm other = AlarmCloud.raise("CAM-9999", 0x41, "Elsewhere", 0, AlarmCloud.ALARM, NOW);
        // IAXCloud is initialised directly with the test account, without opening any screen.
        IAXCloud.InitCalneDor(RuntimeEnvironment.getApplication(), com.sellavio.fragment.EditPushNewFragmentTest.USER,
                com.sellavio.fragment.EditPushNewFragmentTest.PW);
        File pic = file(FileUtil.getDownPicturePath("CAM-0001"), alarm, ".jpeg");
        // Leaves only the first 1000 bytes of the picture where the download will land, as an
        // interrupted download would.
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write(alarm.picture, 0, 1000);
        }
        // end[0] takes the progress percent of the own download and end[1] the error of the
        // refused one. The callbacks arrive asynchronously, so they write into a captured array
        // that the poll below reads.
        final int[] end = new int[2];
        IAXCloud.DownloadAlarmFile("CAM-0001", alarm.time, 1, (dev, time, type, per, err) -> {
            end[0] = per;
            return 0;
        });
        IAXCloud.DownloadAlarmFile("CAM-9999", other.time, 1, (dev, time, type, per, err) -> {
            end[1] = err;
            return 0;
        });
        // Done once the own download reports 100 percent and the other reports any non-zero error.
        assertTrue(until(() -> end[0] == 100 && end[1] != 0));
        // The finished file must equal the whole picture, with the 1000 bytes written beforehand
        // as its start.
        assertArrayEquals(alarm.picture, Files.readAllBytes(pic.toPath()));
        assertEquals(AlarmCloud.ERR_NOT_YOURS, end[1]);
        // No file is written for CAM-9999; File.length() returns 0 for a file that does not exist.
        assertEquals(0, file(FileUtil.getDownPicturePath("CAM-9999"), other, ".jpeg").length());
    }
}
