/*
 * Exercises MoreSettingActivity for one power device, METER, opened through SignedIn.settingsOf
 * with type 0x17. The tests rename it through Modify_Address, bind it to the HOST camera through
 * Binding_HardWare_Showing and unbind it, view its saved data, and delete it. Each test calls
 * SignedIn.account, registers devices with SignedIn.device and then builds the settings screen.
 * Child screens are built from the intents the settings screen started. Because results arrive
 * asynchronously, the settings texts are polled with AppRun.until. Outcomes are checked both on
 * screen and in the Cloud, ParamCloud and SmartCloud stores.
 */
package com.sellavio.activity;

import static com.calvedor.SignedIn.clickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.calvedor.AppRun;
import com.calvedor.R;
import com.calvedor.SignedIn;
import com.calvedor.StartApp;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.ParamCloud;
import com.calvedor.shadows.SmartCloud;
import com.sellavio.addhardware.Binding_HardWare_Showing;
import com.sellavio.set.Modify_Address;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** C1-C5: the settings page of a power-GSM device (type 0x17, IDs "25..."); smart-home job 13 binds it to a hub. */
@RunWith(RobolectricTestRunner.class)
public class PowerDeviceSettingsTest {
    private static final String METER = "2500000001";
    /**
     * The camera that the meter is bound to in the binding test.
     */
    private static final String HOST = "VS-360-0009";

    /**
     * Each test registers METER with SignedIn.device before calling this, so the screen finds the
     * device it is opened for.
     */
    private static MoreSettingActivity open() {
        return Robolectric.buildActivity(MoreSettingActivity.class, SignedIn.settingsOf(METER, 0x17, "Meter")).setup().get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void renamesThePowerDevice() throws Exception {
        SignedIn.account();
        Cloud.Device d = SignedIn.device(METER, 0x17, "Meter", false);
        MoreSettingActivity s = open();
        assertEquals(METER, text(s, R.id.tv_RL_ID));

        s.findViewById(R.id.RL_devname).performClick();
        // Built from the intent the settings screen started, so the rename screen gets the extras
        // the app itself passes.
        Modify_Address rename = Robolectric.buildActivity(Modify_Address.class,
                shadowOf(s).getNextStartedActivity()).setup().get();
        ((EditText) rename.findViewById(R.id.ET_modify_qrcode)).setText("Kitchen meter");
        // The save action sits in the rename screen's title bar, reached through
        // SignedIn.titleText.
        SignedIn.titleText(rename).performClick();
        // The new name reaches the settings screen asynchronously. Besides the screen, the Cloud
        // record d must carry the name, and the rename screen must have finished.
        assertTrue(AppRun.until(() -> "Kitchen meter".equals(text(s, R.id.tv_devname))));
        assertEquals("Kitchen meter", d.name);
        assertTrue(rename.isFinishing());
    }

    @Test
    public void bindsToAHostAndUnbinds() throws Exception {
        SignedIn.account();
        SignedIn.device(METER, 0x17, "Meter", false);
        Cloud.Device host = SignedIn.device(HOST, 32, "Hall camera", false);
        MoreSettingActivity s = open();
        // Unbound, the row shows the elcgsminfo19 text; the unbind step below waits for this same
        // text to return.
        assertEquals(s.getString(R.string.elcgsminfo19), text(s, R.id.tv_hadbinding_dev));

        s.findViewById(R.id.RL_hadbinding_dev).performClick();
        Intent i = shadowOf(s).getNextStartedActivity();
        Binding_HardWare_Showing bind = Robolectric.buildActivity(Binding_HardWare_Showing.class, i).setup().get();
        ListView hosts = bind.findViewById(R.id.devList);
        // Robolectric creates no ListView items without a layout pass. populateItems builds them
        // so the host name can be read and row 0 clicked.
        shadowOf(hosts).populateItems();
        assertTrue(StartApp.screenText(hosts).contains("Hall camera"));
        shadowOf(hosts).performItemClick(0);
        bind.findViewById(R.id.btn_zonenext).performClick();
        assertTrue(AppRun.until(() -> "Hall camera".equals(text(s, R.id.tv_hadbinding_dev))));
        // Binding writes METER as the first row of the host's ZONES table and registers it as an
        // accessory of HOST under the meter's name.
        assertEquals(METER, ParamCloud.rows(host, "ZONES").get(0).get("ZID"));
        assertEquals("Meter", SmartCloud.accessory(HOST, METER).name);

        s.findViewById(R.id.RL_relieve_bind).performClick();
        // Confirms the unbind dialog through its elcgsminfo21 button.
        clickInDialog(s.getString(R.string.elcgsminfo21));
        assertTrue(AppRun.until(() -> s.getString(R.string.elcgsminfo19).equals(text(s, R.id.tv_hadbinding_dev))));
        // Unbinding leaves the host's ZONES table empty.
        assertEquals(0, ParamCloud.rows(host, "ZONES").size());
    }

    @Test
    public void showsItsSavedDataAndIsDeleted() throws Exception {
        SignedIn.account();
        SignedIn.device(METER, 0x17, "Meter", false);
        MoreSettingActivity s = open();

        s.findViewById(R.id.RL_seesaveinfo).performClick();
        ElcGSM_Save_Data_Activity data = Robolectric.buildActivity(ElcGSM_Save_Data_Activity.class,
                shadowOf(s).getNextStartedActivity()).setup().get();
        // The saved-data screen's text starts with the device name.
        assertTrue(StartApp.screenText(data.getWindow().getDecorView()).startsWith("Meter"));

        s.findViewById(R.id.RL_del_dev).performClick();
        clickInDialog(s.getString(R.string.Sure_delete_equipment));
        // Deleting is asynchronous, so the finish is polled. Only then are the success toast and
        // the account's device list checked.
        assertTrue(AppRun.until(s::isFinishing));
        assertEquals(s.getString(R.string.deleted_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(Cloud.account(SignedIn.USER).devIDs.contains(METER));
    }
}
