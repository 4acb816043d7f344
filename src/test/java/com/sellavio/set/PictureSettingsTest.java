/*
 * Tests the picture-settings screen reached through the advanced settings. One test sets four seek
 * bars and saves them on back; the other checks that a reset brings the values back from the
 * device. open() walks from the settings screen to the picture screen. Each test then idles the
 * main looper before it touches the seek bars, so the loaded values are in place.
 */
package com.sellavio.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;
import android.widget.TextView;
import com.calvedor.AppRun;
import com.calvedor.R;
import com.calvedor.SignedIn;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.ParamCloud;
import com.sellavio.activity.MoreSettingActivity;
import com.sellavio.util.SavePreference;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** D1 picture brightness, contrast, saturation and hue; D2 their reset (opened from the advanced settings). */
@RunWith(RobolectricTestRunner.class)
public class PictureSettingsTest {
    private static final String CAM = "VS-360-0006";

    /** Settings of the device, advanced settings, picture settings. */
    private static Video_parameter_Set open() {
        // The settings screen is built for the same id, type and name as the device the test
        // registers.
        MoreSettingActivity s = Robolectric.buildActivity(MoreSettingActivity.class,
                SignedIn.settingsOf(CAM, 32, "Hall")).setup().get();
        // Clicks by label: first the advanced-setup entry in the title bar, then, after idling
        // fills the content area, the picture-settings entry.
        SignedIn.click(s.findViewById(R.id.title_bar), s.getString(R.string.advancedsetup));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        SignedIn.click(s.findViewById(R.id.fl_content), s.getString(R.string.video_parameter_set));
        return Robolectric.buildActivity(Video_parameter_Set.class, shadowOf(s).getNextStartedActivity()).setup().get();
    }

    @Test
    public void savesTheFourValuesOnBack() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Hall", false);
        Video_parameter_Set v = open();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((SeekBar) v.findViewById(R.id.brightness_seekbar)).setProgress(80);
        ((SeekBar) v.findViewById(R.id.contrast_seekbar)).setProgress(40);
        ((SeekBar) v.findViewById(R.id.saturation_seekbar)).setProgress(65);
        ((SeekBar) v.findViewById(R.id.tonal_seekbar)).setProgress(20);
        // The percentage label follows the seek bar's progress, so 80 is shown as "80%".
        assertEquals("80%", ((TextView) v.findViewById(R.id.TV_brightness_count)).getText().toString());

        SignedIn.titleIcon(v, 0).performClick();
        assertTrue(AppRun.until(v::isFinishing));
        // The four bars map to IMAGE B, C, S and H, and brightness is also stored locally as
        // IMAGEB.
        assertEquals("80", ParamCloud.get(d, "IMAGE", "B"));
        assertEquals("40", ParamCloud.get(d, "IMAGE", "C"));
        assertEquals("65", ParamCloud.get(d, "IMAGE", "S"));
        assertEquals("20", ParamCloud.get(d, "IMAGE", "H"));
        assertEquals("80", SavePreference.readOneDevInfo(v, CAM, "IMAGEB"));
    }

    @Test
    public void resetReloadsTheDefaultsFromTheDevice() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Hall", false);
        Map<String, String> image = new LinkedHashMap<String, String>();
        image.put("B", "90");
        image.put("H", "10");
        ParamCloud.put(d, "MEDIA", "IMAGE", image);
        // listConfig is called after seeding and before open(), and the check for 90 shows the
        // screen loads the seeded values.
        SignedIn.listConfig(d);
        Video_parameter_Set v = open();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        SeekBar brightness = v.findViewById(R.id.brightness_seekbar);
        assertEquals(90, brightness.getProgress());

        v.findViewById(R.id.btn_reset).performClick();
        // Reset is answered asynchronously; afterwards brightness and hue, seeded as 90 and 10,
        // both read 50, and 50 is written back to IMAGE B.
        assertTrue(AppRun.until(() -> brightness.getProgress() == 50));
        assertEquals(50, ((SeekBar) v.findViewById(R.id.tonal_seekbar)).getProgress());
        assertEquals("50", ParamCloud.get(d, "IMAGE", "B"));
        assertEquals("50%", ((TextView) v.findViewById(R.id.TV_brightness_count)).getText().toString());
    }
}
