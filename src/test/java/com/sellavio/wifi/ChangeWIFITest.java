/*
 * Drives the Wi-Fi change flow end to end under Robolectric. The settings screen's Wi-Fi row
 * starts ChangeWIFI with the CHANGEWIFI extra. The test then fills in the new network and presses
 * save, and checks the device's WIFI parameters in ParamCloud and the success toast.
 */
package com.sellavio.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import com.calvedor.AppRun;
import com.calvedor.R;
import com.calvedor.SignedIn;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.ParamCloud;
import com.sellavio.activity.MoreSettingActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** B12: moving a camera to another Wi-Fi network from its settings. */
@RunWith(RobolectricTestRunner.class)
public class ChangeWIFITest {

    @Test
    public void movesTheCameraToAnotherNetwork() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device("AX-403-0001", 48, "Garden", false);
        MoreSettingActivity s = Robolectric.buildActivity(MoreSettingActivity.class,
                SignedIn.settingsOf("AX-403-0001", 48, "Garden")).setup().get();
        s.findViewById(R.id.RL_wifiset).performClick();
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals("YES", i.getStringExtra("CHANGEWIFI"));
        ChangeWIFI w = Robolectric.buildActivity(ChangeWIFI.class, i).setup().get();
        List<EditText> fields = new ArrayList<EditText>();
        for (android.view.View v : SignedIn.views(w.getWindow().getDecorView())) {
            if (v instanceof EditText) {
                fields.add((EditText) v);
            }
        }
        // The fields are taken in the order SignedIn.views yields them: the first EditText must be
        // the network name and the second the password, so reordering them in the layout breaks
        // this test.
        fields.get(0).setText("Office");
        fields.get(1).setText("office-pass");
        SignedIn.click(w.getWindow().getDecorView(), w.getString(R.string.save));

        // Saving finishes asynchronously, so the test waits until the screen is finishing before
        // it reads ParamCloud; otherwise the values could still be unwritten.
        assertTrue(AppRun.until(w::isFinishing));
        assertEquals("Office", ParamCloud.get(d, "WIFI", "SSID"));
        assertEquals("office-pass", ParamCloud.get(d, "WIFI", "PASSW"));
        assertEquals(w.getString(R.string.Save_successful), ShadowToast.getTextOfLatestToast());
    }
}
