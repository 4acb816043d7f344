/*
 * Tests the device-details screen reached from settings and the rename screen reached from the
 * details. The rename test follows the new name from Modify_Address to the cloud device, back to
 * the labels on the details and settings screens, and into the per-device XML file on disk. A
 * second test builds the rename screen directly and checks that an empty name is refused.
 */
package com.sellavio.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.calvedor.AppRun;
import com.calvedor.R;
import com.calvedor.SignedIn;
import com.calvedor.shadows.Cloud;
import com.sellavio.activity.MoreSettingActivity;
import com.sellavio.common.FileUtil;
import com.sellavio.util.GxsUtil;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** B1 device details and B2 rename, from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailsTest {
    private static final String CAM = "VS-360-0003";

    private static String text(android.app.Activity a, int id) {
        // The cast throws ClassCastException if the view with this id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ShowDevInfo details(MoreSettingActivity settings) {
        // The device-name row on settings is the entry point to the details screen.
        settings.findViewById(R.id.RL_devname).performClick();
        Intent i = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(ShowDevInfo.class, i).setup().get();
    }

    @Test
    public void showsTheDetailsAndRenamesTheDevice() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Hall", false);
        MoreSettingActivity settings = Robolectric.buildActivity(MoreSettingActivity.class,
                SignedIn.settingsOf(CAM, 32, "Hall")).setup().get();
        ShowDevInfo info = details(settings);
        // The expected type label comes from GxsUtil's lookup for type "32", so no fixed string is
        // asserted.
        assertEquals(GxsUtil.get_dev_type_name("32"), text(info, R.id.TV_DEV_TYPE));
        assertEquals("Hall", text(info, R.id.TV_DEV_NAME));
        assertEquals(CAM, text(info, R.id.TV_DEV_ID));
        // The Wi-Fi name and firmware version are values the fake device reports; this test does
        // not set them.
        assertEquals("Home-WiFi", text(info, R.id.TV_DEV_WIFI));
        assertEquals("V2.3.18", text(info, R.id.TV_DEV_version));
        // The IP row is shown for a device registered with false as the last argument;
        // GprsSettingsTest expects it hidden when that argument is true.
        assertTrue(info.findViewById(R.id.RL_IP).isShown());

        info.findViewById(R.id.RL_change_dev_name).performClick();
        Modify_Address rename = Robolectric.buildActivity(Modify_Address.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        ((EditText) rename.findViewById(R.id.ET_modify_qrcode)).setText("Garage");
        // The title bar's text button submits the rename.
        SignedIn.titleText(rename).performClick();
        assertTrue(AppRun.until(rename::isFinishing));
        assertEquals("Garage", d.name);
        // The details screen and the settings screen each refresh their name labels
        // asynchronously, so both are polled together.
        assertTrue(AppRun.until(() -> "Garage".equals(text(info, R.id.TV_DEV_NAME))
                && "Garage".equals(text(settings, R.id.tv_devname))));
        // the configuration the device sends back carries the new name
        assertTrue(AppRun.until(() -> new String(Files.readAllBytes(Paths.get(FileUtil.getDevMXLPath() + CAM + ".xml")),
                StandardCharsets.UTF_8).contains("VALUE=\"Garage\"")));
    }

    @Test
    public void anEmptyNameIsNotSent() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(CAM, 32, "Hall", false);
        // The screen is built without going through settings, so the chosen-device static is set
        // here; the intent only carries the old name.
        com.sellavio.lib360.push.GetuiApplication.Choosed_DevID = CAM;
        Intent i = new Intent().putExtra("DEVName", "Hall");
        Modify_Address rename = Robolectric.buildActivity(Modify_Address.class, i).setup().get();
        ((EditText) rename.findViewById(R.id.ET_modify_qrcode)).setText("");
        SignedIn.titleText(rename).performClick();
        // An empty name shows remindinfo20, and the cloud device keeps "Hall".
        assertEquals(rename.getString(R.string.remindinfo20), ShadowToast.getTextOfLatestToast());
        assertEquals("Hall", d.name);
    }
}
