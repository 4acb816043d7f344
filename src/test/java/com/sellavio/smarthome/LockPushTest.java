package com.sellavio.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.calvedor.R;
import com.calvedor.shadows.SmartCloud;
import com.sellavio.activity.NewAlarm;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Alarm push of the cards that open a door lock, and what lies behind a lock record. */
@RunWith(RobolectricTestRunner.class)
public class LockPushTest {
    private static final String ZID = "17000001";

    /** The cloud's push key of a card of the lock: "hub:decimal zone id+card". */
    private static String key(String card) {
        return SmartWorld.HUB + ":" + Long.parseLong(ZID, 16) + "+" + card;
    }

    /** Signed in, the SDK running, a lock that card 3 has opened. */
    private static SmartCloud.Accessory lockOpenedByCard3() throws Exception {
        SmartWorld.signIn();
        SmartCloud.Accessory lock = SmartWorld.zone(ZID, "Front lock");
        SmartCloud.record(SmartWorld.HUB, lock, "LOCAL_OPEN", "3");
        SmartWorld.sdk();
        return lock;
    }

    /** Job 27: once the lock's records are in, alarm push goes on for each card that used it (not the remote "card"). */
    @Test
    public void pushOnForEveryCardThatUsedTheLock() throws Exception {
        SmartCloud.Accessory lock = lockOpenedByCard3();
        SmartCloud.record(SmartWorld.HUB, lock, "REMOTE_OPEN", "65535");
        SmartWorld.control(LockMainActivity.class, ZID, "Front lock");
        assertTrue(SmartWorld.until(() -> SmartCloud.pushOn(SmartWorld.USER, SmartWorld.PHONE, key("3"))));
        assertFalse(SmartCloud.pushOn(SmartWorld.USER, SmartWorld.PHONE, key("65535")));
    }

    /** The records screen of card 3, opened from the card list (records menu, row 2). */
    private static Lock_Record_Sub card3Records() throws Exception {
        LockMainActivity a = SmartWorld.control(LockMainActivity.class, ZID, "Front lock");
        a.findViewById(R.id.RL_lock_record).performClick();
        Lock_Record_Menu menu = SmartWorld.launch(Lock_Record_Menu.class, shadowOf(a).getNextStartedActivity());
        assertTrue(SmartWorld.until(() -> GetuiApplication.DatabaseContext_findOneZIDLockRecordInfo(SmartWorld.HUB, ZID,
                SmartWorld.USER, SmartWorld.SERVER).size() == 1));
        menu.findViewById(R.id.RL_lock_record2).performClick();
        Lock_Record_main cards = SmartWorld.launch(Lock_Record_main.class, shadowOf(menu).getNextStartedActivity());
        ListView list = SmartWorld.find(cards.getWindow().getDecorView(), ListView.class, null);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent sub = shadowOf(cards).getNextStartedActivity();
        assertEquals("4", sub.getStringExtra("which"));
        return SmartWorld.launch(Lock_Record_Sub.class, sub);
    }

    /** Job 30: the card's push switch shows the cloud's state once it arrives; turning it off reaches the cloud. */
    @Test
    public void cardPushToggle() throws Exception {
        lockOpenedByCard3();
        SmartCloud.setPush(SmartWorld.USER, SmartWorld.PASSWORD, SmartWorld.PHONE, key("3"), true);
        Lock_Record_Sub sub = card3Records();
        final ToggleButton t = sub.findViewById(R.id.ToggleButton_open_Push);
        assertTrue(SmartWorld.until(t::isEnabled));
        assertTrue(t.isChecked());
        t.performClick();
        assertTrue(SmartWorld.until(() -> !SmartCloud.pushOn(SmartWorld.USER, SmartWorld.PHONE, key("3"))));
        assertTrue(SmartWorld.until(() -> !PreferenceUtil.readBoolean(sub, "dev_login_",
                "LOGIN_lockpushset" + SmartWorld.HUB + ZID + "3")));
    }

    /** Job 30's check: when the cloud refuses (the lock left the hub), the switch goes back and the failure shows. */
    @Test
    public void refusedCardPushRevertsToggle() throws Exception {
        lockOpenedByCard3();
        Lock_Record_Sub sub = card3Records();
        final ToggleButton t = sub.findViewById(R.id.ToggleButton_open_Push);
        assertTrue(SmartWorld.until(t::isEnabled));
        SmartCloud.hub(SmartWorld.HUB).accessories.clear();
        t.performClick();
        final String failed = sub.getString(R.string.set_failure);
        assertTrue(SmartWorld.until(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(t.isChecked());
    }

    /** Job 31: tapping a window-lock record opens the alarm behind it. */
    @Test
    public void windowLockRecordOpensItsAlarm() throws Exception {
        SmartWorld.signIn();
        SmartCloud.Accessory lock = SmartWorld.zone("24000001", "Window lock");
        SmartCloud.record(SmartWorld.HUB, lock, "LOCAL_OPEN", "5");
        SmartWorld.sdk();
        MLockMainActivity a = SmartWorld.control(MLockMainActivity.class, "24000001", "Window lock");
        a.findViewById(R.id.RL_lock_record).performClick();
        MLock_Record_Menu menu = SmartWorld.launch(MLock_Record_Menu.class, shadowOf(a).getNextStartedActivity());
        assertTrue(SmartWorld.until(() -> GetuiApplication.DatabaseContext_findOneZIDLockRecordInfo(SmartWorld.HUB,
                "24000001", SmartWorld.USER, SmartWorld.SERVER).size() == 1));
        menu.findViewById(R.id.RL_lock_record1).performClick();
        final MLock_Record_Sub sub = SmartWorld.launch(MLock_Record_Sub.class, shadowOf(menu).getNextStartedActivity());
        final ExpandableListView l = sub.findViewById(R.id.expandlist);
        assertTrue(SmartWorld.until(() -> l.getExpandableListAdapter() != null && l.getExpandableListAdapter().getGroupCount() == 1));
        l.getExpandableListAdapter().getChildView(0, 0, true, null, l).performClick();
        final Intent[] alarm = new Intent[1];
        assertTrue(SmartWorld.until(() -> (alarm[0] = shadowOf(sub).getNextStartedActivity()) != null));
        assertEquals(NewAlarm.class.getName(), alarm[0].getComponent().getClassName());
        assertEquals("24000001", alarm[0].getStringExtra("newalarmalarmID"));
        assertEquals(SmartWorld.HUB, alarm[0].getStringExtra("newalarmDevID"));
    }
}
