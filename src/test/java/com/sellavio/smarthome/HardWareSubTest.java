package com.sellavio.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calvedor.R;
import com.calvedor.shadows.SmartCloud;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.util.GxsUtil;
import com.syvorix.lib360net.Data.LanDeviceList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HardWareSubTest {

    private Context ctx;
    private SmartCloud.Accessory contact;

    private HardWare_Sub open() {
        ctx = SmartWorld.signIn();
        contact = SmartWorld.zone("41000001", "Door contact");
        return launch("41000001", "Door contact");
    }

    private HardWare_Sub launch(String zid, String name) {
        Intent i = new Intent(ctx, HardWare_Sub.class);
        i.putExtra("currentDEVID", SmartWorld.HUB);
        i.putExtra("currentZoneID", zid);
        i.putExtra("currentZoneName", name);
        i.putExtra("currentZoneOPenstate", "ON");
        return SmartWorld.launch(HardWare_Sub.class, i);
    }

    /** Jobs 15, 16: the sensor's details show; a new name is saved on the hub and in the zone list. */
    @Test
    public void renameSensor() throws Exception {
        HardWare_Sub a = open();
        assertEquals("41000001", ((TextView) a.findViewById(R.id.TV_Zone_ID)).getText().toString());
        // The help button shows the door contact's introduction.
        android.view.View help = null;
        java.util.ArrayDeque<android.view.View> q = new java.util.ArrayDeque<android.view.View>();
        q.add(a.findViewById(R.id.title_bar));
        while (!q.isEmpty()) {
            android.view.View v = q.poll();
            if (v instanceof android.widget.ImageButton && v.getVisibility() == android.view.View.VISIBLE) {
                help = v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) {
                    q.add(((android.view.ViewGroup) v).getChildAt(k));
                }
            }
        }
        help.performClick();
        Intent faq = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        com.sellavio.activity.ShowFAQ f = SmartWorld.launch(com.sellavio.activity.ShowFAQ.class, faq);
        assertTrue(SmartWorld.find(f.getWindow().getDecorView(), TextView.class, a.getString(faq.getIntExtra("tvtitle", 0))) != null);
        a.findViewById(R.id.ImgBtn_rename).performClick();
        SmartWorld.find(SmartWorld.dialog(), EditText.class, null).setText("Front door");
        SmartWorld.tapInDialog(a.getString(R.string.sure));
        final String saved = a.getString(R.string.Save_successful);
        assertTrue(SmartWorld.until(() -> saved.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Front door", contact.name);
        assertEquals("Front door", ((TextView) a.findViewById(R.id.TV_ZoneName)).getText().toString());
        assertTrue(SmartWorld.until(() -> "Front door".equals(GxsUtil.getOnedevzonesInfo(ctx, SmartWorld.HUB).get(0).getZoneName())));
    }

    /** Job 16's check: an empty name is refused with the code's message and nothing is sent. */
    @Test
    public void emptyNameIsRefused() {
        HardWare_Sub a = open();
        a.findViewById(R.id.ImgBtn_rename).performClick();
        SmartWorld.find(SmartWorld.dialog(), EditText.class, null).setText("");
        SmartWorld.tapInDialog(a.getString(R.string.sure));
        assertEquals(a.getString(R.string.remindinfo20), ShadowToast.getTextOfLatestToast());
        assertEquals("Door contact", contact.name);
    }

    /** Job 17: switching the zone off clears the enable bit on the hub. */
    @Test
    public void disableSensor() throws Exception {
        HardWare_Sub a = open();
        a.findViewById(R.id.btn_openState).performClick();
        assertTrue(SmartWorld.until(() -> (contact.action & 0x8000) == 0));
    }

    /** Job 18: the delay picked from the list goes to the hub. */
    @Test
    public void setAlarmDelay() throws Exception {
        HardWare_Sub a = open();
        a.findViewById(R.id.RL_ZoneDelaytime).performClick();
        ListView list = SmartWorld.find(SmartWorld.dialog(), ListView.class, null);
        list.performItemClick(list.getAdapter().getView(5, null, list), 5, 5);
        assertTrue(SmartWorld.until(() -> contact.delay == 5));
    }

    /** Job 20: deleting removes the accessory from the hub and the zone list, then the screen closes. */
    @Test
    public void deleteSensor() throws Exception {
        HardWare_Sub a = open();
        a.findViewById(R.id.RL_DEL_ZONE).performClick();
        SmartWorld.tapInDialog(a.getString(R.string.remindinfo52));
        assertTrue(SmartWorld.until(() -> a.isFinishing()));
        assertNull(SmartCloud.accessory(SmartWorld.HUB, "41000001"));
        assertFalse(GxsUtil.getOnedevzonesInfo(ctx, SmartWorld.HUB).size() > 0);
    }

    /** A sensor whose ID starts with the lower-case form of type A1 shows the A1 picture. */
    @Test
    public void lowerCaseA1SensorShowsPicture() {
        ctx = SmartWorld.signIn();
        SmartWorld.zone("a1000001", "CO detector");
        Intent i = new Intent(ctx, HardWare_Sub.class);
        i.putExtra("currentDEVID", SmartWorld.HUB);
        i.putExtra("currentZoneID", "a1000001");
        i.putExtra("currentZoneName", "CO detector");
        i.putExtra("currentZoneOPenstate", "ON");
        HardWare_Sub a = SmartWorld.launch(HardWare_Sub.class, i);
        android.graphics.drawable.Drawable img = a.findViewById(R.id.img_show).getBackground();
        assertTrue(img != null && org.robolectric.Shadows.shadowOf(img).getCreatedFromResId() == R.drawable.coa);
    }

    /** Letting the system zone's siren sound again leaves the zone enabled: a later refused enable switch goes back on. */
    @Test
    public void soundingSirenKeepsZoneEnabled() throws Exception {
        ctx = SmartWorld.signIn();
        SmartWorld.zone("00000000", "System zone", 41990 | 0x80);
        SmartWorld.sdk();
        HardWare_Sub a = launch("00000000", "System zone");
        a.findViewById(R.id.btn_nosoundState).performClick();
        final String saved = a.getString(R.string.Save_successful);
        assertTrue(SmartWorld.until(() -> saved.equals(ShadowToast.getTextOfLatestToast())));
        LanDeviceList.getInternetDeviceListNode(0).setOnlinestate("0");
        ToggleButton open = a.findViewById(R.id.btn_openState);
        open.performClick();
        assertEquals(a.getString(R.string.dev_offline_donot), ShadowToast.getTextOfLatestToast());
        assertTrue(open.isChecked());
    }

    /** Job 17 for a zone whose stored delay is empty: switching it off still reaches the hub. */
    @Test
    public void disableSensorWithEmptyDelay() throws Exception {
        ctx = SmartWorld.signIn();
        contact = SmartWorld.zone("41000001", "Door contact");
        java.util.ArrayList<SmartHomeDevInfo> zones = GxsUtil.getOnedevzonesInfo(ctx, SmartWorld.HUB);
        zones.get(0).setZoneDelayTime("");
        GxsUtil.SaveZonesinfoes(ctx, zones, SmartWorld.HUB);
        HardWare_Sub a = launch("41000001", "Door contact");
        a.findViewById(R.id.btn_openState).performClick();
        assertTrue(SmartWorld.until(() -> (contact.action & 0x8000) == 0));
    }

    /** Job 18 for an accessory the zone list does not hold, on a hub that is on GPRS: the hub takes the delay and the screen says saved. */
    @Test
    public void setDelayOfUnlistedZoneOverGprs() throws Exception {
        ctx = SmartWorld.signIn();
        contact = SmartCloud.addAccessory(SmartWorld.HUB, "41000001", "Door contact", 41990);
        SmartWorld.hubOnGprs();
        HardWare_Sub a = launch("41000001", "Door contact");
        a.findViewById(R.id.RL_ZoneDelaytime).performClick();
        ListView list = SmartWorld.find(SmartWorld.dialog(), ListView.class, null);
        list.performItemClick(list.getAdapter().getView(5, null, list), 5, 5);
        final String saved = a.getString(R.string.Save_successful);
        assertTrue(SmartWorld.until(() -> saved.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(5, contact.delay);
    }
}
