package com.sellavio.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.calvedor.R;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.SmartCloud;
import com.sellavio.activity.ErcodeScanActivity;
import com.sellavio.addhardware.Add_HardWare_Setname;
import com.sellavio.addhardware.Add_HardWare_Showing;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.ClearEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Devices that join the account or a hub's zone list, and hub zone settings, through the set-param path. */
@RunWith(RobolectricTestRunner.class)
public class HubZonesTest {
    private static final String HOST = "AX-904A0000000009";
    private static final String METER = "2500000001";

    /** The scan screen of the device list's add flow (Choose_type), the code typed in: the confirm screen it opens. */
    private static Add_HardWare_Showing scan(String type, String code) {
        ErcodeScanActivity scan = SmartWorld.launch(ErcodeScanActivity.class, new Intent().putExtra("Choose_type", type));
        View root = scan.getWindow().getDecorView();
        SmartWorld.find(root, EditText.class, null).setText(code);
        SmartWorld.find(root, Button.class, scan.getString(R.string.sure)).performClick();
        return SmartWorld.launch(Add_HardWare_Showing.class, shadowOf(scan).getNextStartedActivity());
    }

    /** Job 9: a GPRS alarm host's code registers the host to the account. */
    @Test
    public void gprsHostIsRegistered() throws Exception {
        Context ctx = SmartWorld.signIn();
        SmartWorld.sdk();
        Cloud.addDevice(null, HOST, 144, "");
        Add_HardWare_Showing show = scan("904", HOST);
        show.findViewById(R.id.btn_zonenext).performClick();
        assertTrue(SmartWorld.until(show::isFinishing));
        assertEquals(ctx.getString(R.string.remindinfo7), ShadowToast.getTextOfLatestToast());
        assertTrue(Cloud.account(SmartWorld.USER).devIDs.contains(HOST));
    }

    /** Job 9's check: a host another account holds is refused with the code's message. */
    @Test
    public void hostOfAnotherAccountIsRefused() throws Exception {
        Context ctx = SmartWorld.signIn();
        SmartWorld.sdk();
        Cloud.addDevice("8613900000009", HOST, 144, "");
        Add_HardWare_Showing show = scan("904", HOST);
        show.findViewById(R.id.btn_zonenext).performClick();
        assertTrue(SmartWorld.until(show::isFinishing));
        assertEquals(ctx.getString(R.string.information_failed) + GetuiApplication.errorCord("-1"),
                ShadowToast.getTextOfLatestToast());
        assertFalse(Cloud.account(SmartWorld.USER).devIDs.contains(HOST));
    }

    /** Job 12: a meter's code joins the account under its new name and, attached to the hub, the hub's zones. */
    @Test
    public void meterJoinsAccountAndHub() throws Exception {
        Context ctx = SmartWorld.signIn();
        SmartWorld.sdk();
        Cloud.addDevice(null, METER, 0x17, "");
        Add_HardWare_Showing show = scan("ELCGSM", METER);
        ListView hubs = show.findViewById(R.id.devList);
        hubs.performItemClick(hubs.getAdapter().getView(0, null, hubs), 0, 0);
        show.findViewById(R.id.btn_zonenext).performClick();
        Add_HardWare_Setname name = SmartWorld.launch(Add_HardWare_Setname.class, shadowOf(show).getNextStartedActivity());
        ((ClearEditText) name.findViewById(R.id.CET_hardwareName)).setText("Kitchen meter");
        name.findViewById(R.id.btn_Save).performClick();
        assertTrue(SmartWorld.until(name::isFinishing));
        assertEquals(ctx.getString(R.string.remindinfo7), ShadowToast.getTextOfLatestToast());
        assertTrue(Cloud.account(SmartWorld.USER).devIDs.contains(METER));
        assertEquals("Kitchen meter", Cloud.device(METER).name);
        assertEquals("Kitchen meter", SmartCloud.accessory(SmartWorld.HUB, METER).name);
    }

    private static HardWare_Sub systemZone() throws Exception {
        Context ctx = SmartWorld.signIn();
        SmartWorld.zone("00000000", "System zone");
        SmartWorld.sdk();
        Intent i = new Intent(ctx, HardWare_Sub.class);
        i.putExtra("currentDEVID", SmartWorld.HUB);
        i.putExtra("currentZoneID", "00000000");
        i.putExtra("currentZoneName", "System zone");
        i.putExtra("currentZoneOPenstate", "ON");
        HardWare_Sub a = SmartWorld.launch(HardWare_Sub.class, i);
        assertEquals(View.VISIBLE, a.findViewById(R.id.RL_nosound).getVisibility());
        return a;
    }

    /** Job 19: silencing the system zone's siren sets the no-sound bit of the zone on the hub. */
    @Test
    public void silenceSiren() throws Exception {
        HardWare_Sub a = systemZone();
        a.findViewById(R.id.btn_nosoundState).performClick();
        final String saved = a.getString(R.string.Save_successful);
        assertTrue(SmartWorld.until(() -> saved.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0x80, SmartCloud.accessory(SmartWorld.HUB, "00000000").action & 0x80);
    }

    /** Job 19's check: when the hub refuses (it went offline), the toggle goes back and the failure shows. */
    @Test
    public void refusedSilenceRevertsToggle() throws Exception {
        HardWare_Sub a = systemZone();
        Cloud.device(SmartWorld.HUB).online = false;
        ToggleButton t = a.findViewById(R.id.btn_nosoundState);
        t.performClick();
        final String failed = a.getString(R.string.rflearninfo8);
        assertTrue(SmartWorld.until(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(t.isChecked());
        assertEquals(0, SmartCloud.accessory(SmartWorld.HUB, "00000000").action & 0x80);
    }
}
