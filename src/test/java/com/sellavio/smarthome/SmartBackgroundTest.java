package com.sellavio.smarthome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.calvedor.shadows.SmartCloud;
import com.sellavio.common.BackData;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.data.DatabaseContext;
import com.sellavio.data.SdCardDBHelper;
import com.sellavio.gxsCharts.CircleChartActivity;
import com.sellavio.lib360.push.GetuiApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SmartBackgroundTest {

    /** Job 40: the gas sensor's screen fetches the sample history the hub recorded. */
    @Test
    public void gasSensorSampleHistory() throws Exception {
        final Context ctx = SmartWorld.signIn();
        SmartWorld.zone("A0000001", "Kitchen gas");
        SmartCloud.reading(SmartWorld.HUB, "A0000001", 3, 0, 0);
        SmartCloud.reading(SmartWorld.HUB, "A0000001", 5, 0, 0);
        Intent i = new Intent(ctx, CircleChartActivity.class).putExtra("ZID", "A0000001").putExtra("DevID", SmartWorld.HUB)
                .putExtra("ZoneName", "Kitchen gas").putExtra("AlarmType", "5");
        SmartWorld.launch(CircleChartActivity.class, i);
        final DatabaseContext db = new DatabaseContext(ctx);
        db.Set_dbOpenHelper(new SdCardDBHelper(db));
        final String zone = String.valueOf(Long.parseLong("A0000001", 16));
        assertTrue(SmartWorld.until(() -> db.findMaxHwTidfromHW_value_Info(SmartWorld.HUB, zone, SmartWorld.USER, SmartWorld.SERVER) == 2));
    }

    /** Jobs 41, 42: opening a lock brings its stored key/value and card names; renaming a card sends it to the server. */
    @Test
    public void lockCardsAndAppInfo() throws Exception {
        SmartWorld.signIn();
        SmartCloud.Accessory lock = SmartWorld.zone("17000001", "Front lock");
        SmartCloud.setAppInfo(SmartWorld.USER, "17000001", "<cards><card id=\"7\" ps=\"2468\"/></cards>", 0);
        SmartCloud.record(SmartWorld.HUB, lock, "LOCAL_OPEN", "7");
        LockMainActivity a = SmartWorld.control(LockMainActivity.class, "17000001", "Front lock");
        assertTrue(SmartWorld.until(() -> GlobalArea.getSmartIDPS("17000001") != null));
        a.findViewById(com.calvedor.R.id.RL_lock_record).performClick();
        SmartWorld.launch(Lock_Record_Menu.class, shadowOf(a).getNextStartedActivity());
        assertTrue(SmartWorld.until(() -> GetuiApplication.DatabaseContext_findOneZIDLockRecordInfo(SmartWorld.HUB,
                "17000001", SmartWorld.USER, SmartWorld.SERVER).size() == 1));
        Lock_Record_main cards = Robolectric.buildActivity(Lock_Record_main.class).setup().get();
        ListView list = SmartWorld.find(cards.getWindow().getDecorView(), ListView.class, null);
        assertEquals(1, list.getAdapter().getCount());
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        android.app.AlertDialog d = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        SmartWorld.find(d.getWindow().getDecorView(), EditText.class, null).setText("Anna");
        d.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(SmartWorld.until(() -> SmartCloud.cards(SmartWorld.HUB, String.valueOf(Long.parseLong("17000001", 16))).contains("Anna")));
    }

    /** Job 43: a backup uploaded the way the main screen does comes back on download. */
    @Test
    public void backupUploadAndDownload() throws Exception {
        SmartWorld.signIn();
        BackData up = new BackData();
        up.setId(0L);
        up.setName("InfraredRemotesTable");
        up.setData("<remotes/>".getBytes());
        up.setDataSize(10);
        up.setUser(SmartWorld.USER);
        up.setPassword(SmartWorld.PASSWORD);
        up.setPhoneID("0");
        GlobalArea.setBackData(up);
        GetuiApplication.sendbroadcast(BroadcastType.B_AddOrUpdateBackupData_REQ, BroadcastType.I_AddOrUpdateBackupData, "YES");
        assertTrue(SmartWorld.until(() -> SmartCloud.backup(SmartWorld.USER, 0, "InfraredRemotesTable") != null));
        BackData down = new BackData();
        down.setId(0L);
        down.setName("InfraredRemotesTable");
        down.setUser(SmartWorld.USER);
        down.setPassword(SmartWorld.PASSWORD);
        down.setPhoneID("0");
        GlobalArea.setBackData(down);
        GetuiApplication.sendbroadcast(BroadcastType.B_GetBackupData_REQ, BroadcastType.I_GetBackupData, "YES");
        assertTrue(SmartWorld.until(() -> GlobalArea.getGetBackData().getData() != null));
        assertArrayEquals("<remotes/>".getBytes(), GlobalArea.getGetBackData().getData());
    }
}
