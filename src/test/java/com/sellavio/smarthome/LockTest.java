/*
 * Robolectric tests that drive the lock screens against the SmartCloud fake hub. Each test signs
 * in through SmartWorld, adds a lock zone to the hub, launches the screen and taps views or dialog
 * buttons. It then polls with SmartWorld.until until the fake accessory's fields, the hub's
 * records or the zone list read through GxsUtil show the change. The ctx and lock fields are set
 * by open() or at the start of a test, so each test fills them before it reads them.
 */
package com.sellavio.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.calvedor.R;
import com.calvedor.shadows.SmartCloud;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.GxsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockTest {

    /**
     * Signed-in context from SmartWorld.signIn(), used to build intents and to read the saved zone
     * list.
     */
    private Context ctx;
    /**
     * The hub-side accessory of the lock under test. Tests read and write its locked, paired and
     * name fields directly to check or change the hub's state.
     */
    private SmartCloud.Accessory lock;

    /**
     * Launches LockMainActivity for zone 17000001 with the ZID and ZoneName extras. It returns
     * only after the state label shows remindinfo49, so each caller starts from a loaded, locked
     * screen.
     */
    private LockMainActivity open() throws Exception {
        ctx = SmartWorld.signIn();
        lock = SmartWorld.zone("17000001", "Front lock");
        Intent i = new Intent(ctx, LockMainActivity.class);
        i.putExtra("ZID", "17000001");
        i.putExtra("ZoneName", "Front lock");
        final LockMainActivity a = SmartWorld.launch(LockMainActivity.class, i);
        final String locked = a.getString(R.string.remindinfo49);
        // Job 21: the lock's state is fetched from the hub and shown.
        assertTrue(SmartWorld.until(() -> locked.contentEquals(((TextView) a.findViewById(R.id.tv_lock_state)).getText())));
        return a;
    }

    /**
     * Taps the open button, then each character of pw as a keypad button found by its label, then
     * the button whose label is the string resource button. For example, "123456" with onlineopen
     * gives seven dialog taps.
     */
    private void typePassword(LockMainActivity a, String pw, int button) {
        a.findViewById(R.id.btn_open).performClick();
        for (char c : pw.toCharArray()) {
            SmartWorld.tapInDialog(String.valueOf(c));
        }
        SmartWorld.tapInDialog(a.getString(button));
    }

    /** Jobs 21, 22: status shows locked; the right password opens the lock, and the hub records it. */
    @Test
    public void openWithPassword() throws Exception {
        LockMainActivity a = open();
        assertEquals(a.getString(R.string.saferank1), ((TextView) a.findViewById(R.id.tv_online)).getText().toString());
        typePassword(a, "123456", R.string.onlineopen);
        final String done = a.getString(R.string.openclockinfo2);
        assertTrue(SmartWorld.until(() -> SmartWorld.find(SmartWorld.dialog(), TextView.class, done) != null));
        // The fake hub's lock must now be open, not just the screen's dialog.
        assertFalse(lock.locked);
        // open() adds no records, so the first record on the hub is the one this remote open made.
        assertEquals("REMOTE_OPEN", SmartCloud.hub(SmartWorld.HUB).records.get(0).action);
    }

    /** Job 22's check: a wrong password gives the code's message and the lock stays shut. */
    @Test
    public void wrongPasswordIsReported() throws Exception {
        LockMainActivity a = open();
        // Three digits that differ from the 123456 accepted in openWithPassword.
        typePassword(a, "999", R.string.onlineopen);
        final String wrong = a.getString(R.string.onlinelockinfo3);
        assertTrue(SmartWorld.until(() -> wrong.equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(lock.locked);
    }

    /** Job 23: locking remotely. */
    @Test
    public void lockRemotely() throws Exception {
        LockMainActivity a = open();
        // Opens the lock on the hub side only, so the close command has a state to change.
        lock.locked = false;
        a.findViewById(R.id.btn_close).performClick();
        // Same keypad entry as typePassword, but it starts from btn_close, which typePassword does
        // not tap.
        for (char c : "123456".toCharArray()) {
            SmartWorld.tapInDialog(String.valueOf(c));
        }
        SmartWorld.tapInDialog(a.getString(R.string.onlineclose));
        final String done = a.getString(R.string.openclockinfo4);
        assertTrue(SmartWorld.until(() -> SmartWorld.find(SmartWorld.dialog(), TextView.class, done) != null));
        assertTrue(lock.locked);
    }

    /** Jobs 28, 29: the hub's records reach the record screens: all records of this month. */
    @Test
    public void recordsOfTheMonth() throws Exception {
        LockMainActivity a = open();
        // Added after open() so that the record menu's fetch is what brings it into the phone's
        // store.
        SmartCloud.record(SmartWorld.HUB, lock, "LOCAL_OPEN", "3");
        a.findViewById(R.id.RL_lock_record).performClick();
        Intent menuIntent = shadowOf(a).getNextStartedActivity();
        Lock_Record_Menu menu = SmartWorld.launch(Lock_Record_Menu.class, menuIntent);
        // The menu fetches the hub's new records into the phone's record store.
        assertTrue(SmartWorld.until(() -> GetuiApplication.DatabaseContext_findOneZIDLockRecordInfo(SmartWorld.HUB,
                "17000001", SmartWorld.USER, SmartWorld.SERVER).size() == 1));
        menu.findViewById(R.id.RL_lock_record1).performClick();
        Intent subIntent = shadowOf(menu).getNextStartedActivity();
        final Lock_Record_Sub sub = SmartWorld.launch(Lock_Record_Sub.class, subIntent);
        // The list fills asynchronously, so the test polls until the adapter exists and holds one
        // group. That group should hold the single LOCAL_OPEN record.
        assertTrue(SmartWorld.until(() -> {
            ExpandableListView l = sub.findViewById(R.id.expandlist);
            return l.getExpandableListAdapter() != null && l.getExpandableListAdapter().getGroupCount() == 1;
        }));
        ExpandableListView l = sub.findViewById(R.id.expandlist);
        assertEquals(1, l.getExpandableListAdapter().getChildrenCount(0));
    }

    /** Job 24: a lock that has not joined shows the join button; once its SET key is pressed the guide closes. */
    @Test
    public void pairLockWithHub() throws Exception {
        ctx = SmartWorld.signIn();
        lock = SmartWorld.zone("27000001", "Gate lock", 9222);
        // An unpaired lock makes the screen show btn_chicktoonline.
        lock.paired = false;
        final LockMainActivity a = SmartWorld.control(LockMainActivity.class, "27000001", "Gate lock");
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.btn_chicktoonline).getVisibility());
        a.findViewById(R.id.btn_chicktoonline).performClick();
        final Lock_checkOnlineActivity guide = Robolectric.buildActivity(Lock_checkOnlineActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // The condition never holds, so this call only waits out the 2500 limit and its result is
        // ignored. The next assert shows the guide stays open while the lock is unpaired.
        SmartWorld.until(() -> false, 2500);
        assertFalse(guide.isFinishing());
        // Pairing on the hub should make the guide close and show the smartlockinfo_1 dialog.
        lock.paired = true;
        assertTrue(SmartWorld.until(() -> guide.isFinishing()));
        final String joined = a.getString(R.string.smartlockinfo_1);
        assertTrue(SmartWorld.until(() -> SmartWorld.find(SmartWorld.dialog(), TextView.class, joined) != null));
    }

    /** Door/window lock (type 24): its status shows, and its records entry leads to the M-lock record menu. */
    @Test
    public void windowLockRecordsEntry() throws Exception {
        ctx = SmartWorld.signIn();
        SmartWorld.zone("24000001", "Window lock");
        // Zone IDs of type 24 are driven through MLockMainActivity rather than LockMainActivity.
        final MLockMainActivity a = SmartWorld.control(MLockMainActivity.class, "24000001", "Window lock");
        final String locked = a.getString(R.string.remindinfo49);
        assertTrue(SmartWorld.until(() -> locked.contentEquals(((TextView) a.findViewById(R.id.tv_lock_state)).getText())));
        a.findViewById(R.id.RL_lock_record).performClick();
        assertEquals(MLock_Record_Menu.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A lock on a hub shared with this account view-only (share state 2) offers no rename or delete. */
    @Test
    public void viewOnlyShareHidesRenameAndDelete() throws Exception {
        ctx = SmartWorld.signIn();
        SmartWorld.zone("17000001", "Front lock");
        // Sets share state 2 on the first internet device node before the screen is built, so the
        // screen reads it when it lays out rename and delete.
        com.syvorix.lib360net.Data.LanDeviceList.getInternetDeviceListNode(0).setPerssion(2);
        LockMainActivity a = SmartWorld.control(LockMainActivity.class, "17000001", "Front lock");
        assertEquals(android.view.View.GONE, a.findViewById(R.id.ImgBtn_rename).getVisibility());
        assertEquals(android.view.View.GONE, a.findViewById(R.id.RL_delete).getVisibility());
    }

    /** Job 25: renaming the lock. */
    @Test
    public void renameLock() throws Exception {
        LockMainActivity a = open();
        a.findViewById(R.id.ImgBtn_rename).performClick();
        SmartWorld.find(SmartWorld.dialog(), EditText.class, null).setText("Back lock");
        SmartWorld.tapInDialog(a.getString(R.string.sure));
        // Both checks poll because the hub call and the zone-list save complete after the tap.
        assertTrue(SmartWorld.until(() -> "Back lock".equals(lock.name)));
        assertTrue(SmartWorld.until(() -> "Back lock".equals(GxsUtil.getOnedevzonesInfo(ctx, SmartWorld.HUB).get(0).getZoneName())));
    }

    /** Job 26: removing the lock. */
    @Test
    public void removeLock() throws Exception {
        LockMainActivity a = open();
        a.findViewById(R.id.RL_delete).performClick();
        // remindinfo52 is the label of the dialog's confirm button.
        SmartWorld.tapInDialog(a.getString(R.string.remindinfo52));
        assertTrue(SmartWorld.until(() -> a.isFinishing()));
        assertNull(SmartCloud.accessory(SmartWorld.HUB, "17000001"));
        // The lock was the only zone, so the saved list must be empty.
        assertEquals(0, GxsUtil.getOnedevzonesInfo(ctx, SmartWorld.HUB).size());
    }
}
