/*
 * Drives the add-accessory screens end to end under Robolectric: choosing a kind, typing or
 * passing in a code, picking a hub, choosing a switch variant and its light link, and naming the
 * accessory. Each test then checks what SmartCloud and the local zone store hold. Every test signs
 * in through SmartWorld first. Screens are chained by taking the intent each one starts, read with
 * getNextStartedActivity, and launching the next screen from it. Outcomes that arrive later are
 * awaited with SmartWorld.until before they are asserted.
 */
package com.sellavio.addhardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.calvedor.R;
import com.calvedor.shadows.SmartCloud;
import com.sellavio.activity.ErcodeScanActivity;
import com.sellavio.smarthome.Choose_hardware;
import com.sellavio.smarthome.SmartWorld;
import com.sellavio.util.ClearEditText;
import com.sellavio.util.GxsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric runs the activities on the JVM, so clicks, toasts and started intents can be read
 * back through shadowOf and ShadowToast.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAccessoryTest {

    /** Job 6: a physical kind goes to the code scan, and the kind list closes. */
    @Test
    public void choosingDoorContactOpensScan() {
        // The Context that signIn returns is not needed here; the sign-in still has to come first
        // so the screen opens as a signed-in user.
        SmartWorld.signIn();
        Choose_hardware a = Robolectric.buildActivity(Choose_hardware.class).setup().get();
        a.findViewById(R.id.RL_Doorswitch).performClick();
        // The kind list does not open the scanner itself: it asks for it with an intent, read back
        // here as the next started activity.
        assertEquals(ErcodeScanActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** Jobs 7, 8, 11: type the code, pick the hub, keep the offered name: the hub pairs the door contact. */
    @Test
    public void typedDoorContactIsPairedWithChosenHub() throws Exception {
        Context ctx = SmartWorld.signIn();
        Manual_Input in = Robolectric.buildActivity(Manual_Input.class).setup().get();
        ((ClearEditText) in.findViewById(R.id.ET_modify_qrcode)).setText("41a00001");
        // The title bar button is what submits the typed code; the test reaches it through
        // SmartWorld.titleButton because it carries no id used here.
        SmartWorld.titleButton(in).performClick();
        Intent next = shadowOf(in).getNextStartedActivity();
        // The code was typed as "41a00001" and arrives upper-cased as "41A00001", so later lookups
        // use the upper-case form.
        assertEquals("41A00001", next.getStringExtra("result"));

        // Add_HardWare_Showing is launched with the very intent Manual_Input produced, so its
        // "result" extra is the checked code.
        Add_HardWare_Showing show = SmartWorld.launch(Add_HardWare_Showing.class, next);
        ListView hubs = show.findViewById(R.id.devList);
        // This clicks position 0 with the adapter's own view for that row, which selects the first
        // hub listed; the later checks look the accessory up under SmartWorld.HUB.
        hubs.performItemClick(hubs.getAdapter().getView(0, null, hubs), 0, 0);
        show.findViewById(R.id.btn_zonenext).performClick();
        Intent setname = shadowOf(show).getNextStartedActivity();
        assertEquals(Add_HardWare_Setname.class.getName(), setname.getComponent().getClassName());

        Add_HardWare_Setname name = SmartWorld.launch(Add_HardWare_Setname.class, setname);
        // The name offered by default is read before saving, so the assertion further down proves
        // this exact text was stored.
        String offered = ((ClearEditText) name.findViewById(R.id.CET_hardwareName)).getText().toString();
        name.findViewById(R.id.btn_Save).performClick();
        // Saving finishes asynchronously, so the test polls until the screen finishes instead of
        // asserting right after the click.
        assertTrue(SmartWorld.until(() -> name.isFinishing()));
        assertEquals(ctx.getString(R.string.remindinfo7), ShadowToast.getTextOfLatestToast());
        SmartCloud.Accessory acc = SmartCloud.accessory(SmartWorld.HUB, "41A00001");
        assertNotNull(acc);
        assertEquals(offered, acc.name);
        // Besides the cloud record, the pairing must leave a local zone under the hub whose ID is
        // the code.
        assertEquals("41A00001", GxsUtil.getOnedevzonesInfo(ctx, SmartWorld.HUB).get(0).getZoneID());
    }

    /** Job 11: a name typed over the offered one is the name the app keeps for the new zone. */
    @Test
    public void typedNameIsKeptForNewZone() throws Exception {
        Context ctx = SmartWorld.signIn();
        // This starts at the hub screen with the "result" extra that Manual_Input would have sent,
        // skipping code entry.
        Add_HardWare_Showing show = SmartWorld.launch(Add_HardWare_Showing.class, new Intent().putExtra("result", "41A00001"));
        ListView hubs = show.findViewById(R.id.devList);
        hubs.performItemClick(hubs.getAdapter().getView(0, null, hubs), 0, 0);
        show.findViewById(R.id.btn_zonenext).performClick();
        Add_HardWare_Setname name = SmartWorld.launch(Add_HardWare_Setname.class, shadowOf(show).getNextStartedActivity());
        ((ClearEditText) name.findViewById(R.id.CET_hardwareName)).setText("Back door");
        name.findViewById(R.id.btn_Save).performClick();
        assertTrue(SmartWorld.until(() -> name.isFinishing()));
        // The local zone list fills after the screen closes, so the test waits until exactly one
        // zone is present before reading its name.
        assertTrue(SmartWorld.until(() -> GxsUtil.getOnedevzonesInfo(ctx, SmartWorld.HUB).size() == 1));
        assertEquals("Back door", GxsUtil.getOnedevzonesInfo(ctx, SmartWorld.HUB).get(0).getZoneName());
    }

    /** Job 8: a scanned code shorter than six characters still shows its kind and code. */
    @Test
    public void shortScannedCodeShowsItsKind() {
        Context ctx = SmartWorld.signIn();
        // "41A0" has only four characters, yet the screen must still show the contact kind and the
        // code as given.
        Add_HardWare_Showing show = SmartWorld.launch(Add_HardWare_Showing.class, new Intent().putExtra("result", "41A0"));
        assertEquals(ctx.getString(R.string.Magentic_Contacts), ((TextView) show.findViewById(R.id.TV_ZoneType)).getText().toString());
        assertEquals("41A0", ((TextView) show.findViewById(R.id.TV_Zone_ID)).getText().toString());
    }

    /** Job 10: a zero-fire switch: three-gang, linked to its first light for 30 s, is paired as such. */
    @Test
    public void switchVariantAndLightLinkage() throws Exception {
        SmartWorld.signIn();
        // With this code, pressing next on the hub screen leads to Add_SmartSWITCH_Choose rather
        // than straight to naming.
        Intent scan = new Intent().putExtra("result", "21000009");
        Add_HardWare_Showing show = SmartWorld.launch(Add_HardWare_Showing.class, scan);
        ListView hubs = show.findViewById(R.id.devList);
        hubs.performItemClick(hubs.getAdapter().getView(0, null, hubs), 0, 0);
        show.findViewById(R.id.btn_zonenext).performClick();
        Intent chooseIntent = shadowOf(show).getNextStartedActivity();
        Add_SmartSWITCH_Choose choose = SmartWorld.launch(Add_SmartSWITCH_Choose.class, chooseIntent);
        // RL_SWITCH3 picks the three-gang variant; the light-link checkbox is expected to be
        // visible only after a variant is chosen.
        choose.findViewById(R.id.RL_SWITCH3).performClick();
        android.widget.CheckBox link = choose.findViewById(R.id.checkbox_linkage_light);
        assertEquals(android.view.View.VISIBLE, link.getVisibility());
        link.setChecked(true);
        choose.findViewById(R.id.btn_zonenext).performClick();
        Intent linkIntent = shadowOf(choose).getNextStartedActivity();
        Add_SmartSWITCH_linkage linkage = SmartWorld.launch(Add_SmartSWITCH_linkage.class, linkIntent);
        // The linkage screen's button is found by its text "Next" in the window's view tree.
        SmartWorld.find(linkage.getWindow().getDecorView(), android.widget.Button.class, "Next").performClick();
        Intent nameIntent = shadowOf(linkage).getNextStartedActivity();
        // With the link to the first light chosen, the channel passed on as "CH" is 1.
        assertEquals(1, nameIntent.getIntExtra("CH", 0));
        Add_HardWare_Setname name = SmartWorld.launch(Add_HardWare_Setname.class, nameIntent);
        name.findViewById(R.id.btn_Save).performClick();
        assertTrue(SmartWorld.until(() -> name.isFinishing()));
        SmartCloud.Accessory sw = SmartCloud.accessory(SmartWorld.HUB, "21000009");
        // ch, live and action are the fields SmartCloud recorded for the paired switch: channel 1
        // and a linkage time of 30.
        assertEquals(1, sw.ch);
        assertEquals(30, sw.live);
        // 24 | 0x40 is 88 (0x58), so masking keeps only bits 3, 4 and 6; the check passes when all
        // three are set, whatever the other bits of action hold.
        assertEquals(24 | 0x40, sw.action & (24 | 0x40));
    }

    /** Job 10 with the hub on GPRS: the three-gang switch linked to its light is paired as such over the REST API. */
    @Test
    public void switchVariantAndLightLinkageOverGprs() throws Exception {
        SmartWorld.signIn();
        // hubOnGprs switches the hub's link before any screen opens, so the same flow must now
        // reach SmartCloud over the REST path.
        SmartWorld.hubOnGprs();
        Add_HardWare_Showing show = SmartWorld.launch(Add_HardWare_Showing.class, new Intent().putExtra("result", "21000009"));
        ListView hubs = show.findViewById(R.id.devList);
        hubs.performItemClick(hubs.getAdapter().getView(0, null, hubs), 0, 0);
        show.findViewById(R.id.btn_zonenext).performClick();
        Add_SmartSWITCH_Choose choose = SmartWorld.launch(Add_SmartSWITCH_Choose.class, shadowOf(show).getNextStartedActivity());
        choose.findViewById(R.id.RL_SWITCH3).performClick();
        ((android.widget.CheckBox) choose.findViewById(R.id.checkbox_linkage_light)).setChecked(true);
        choose.findViewById(R.id.btn_zonenext).performClick();
        Add_SmartSWITCH_linkage linkage = SmartWorld.launch(Add_SmartSWITCH_linkage.class, shadowOf(choose).getNextStartedActivity());
        SmartWorld.find(linkage.getWindow().getDecorView(), android.widget.Button.class, "Next").performClick();
        Add_HardWare_Setname name = SmartWorld.launch(Add_HardWare_Setname.class, shadowOf(linkage).getNextStartedActivity());
        name.findViewById(R.id.btn_Save).performClick();
        assertTrue(SmartWorld.until(() -> name.isFinishing()));
        SmartCloud.Accessory sw = SmartCloud.accessory(SmartWorld.HUB, "21000009");
        // Only the action bits are checked here; the same mask as in the test above ignores every
        // other bit.
        assertEquals(24 | 0x40, sw.action & (24 | 0x40));
    }

    /** Job 7's check: a code that is not 8 characters is refused with the code's message. */
    @Test
    public void shortCodeIsRefused() {
        Context ctx = SmartWorld.signIn();
        Manual_Input in = Robolectric.buildActivity(Manual_Input.class).setup().get();
        ((ClearEditText) in.findViewById(R.id.ET_modify_qrcode)).setText("4100");
        // "4100" has four characters, not eight, so submitting must stop at the length check.
        SmartWorld.titleButton(in).performClick();
        // remindinfo4 is the toast text for a refused code.
        assertEquals(ctx.getString(R.string.remindinfo4), ShadowToast.getTextOfLatestToast());
        // A null next intent shows that no screen was started after the refusal.
        assertEquals(null, shadowOf(in).getNextStartedActivity());
    }
}
