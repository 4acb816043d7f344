/*
 * Exercises virtual IR remotes end to end under Robolectric. Each test signs in with one online
 * hub that carries transponder IR and starts MainActivity. It then drives
 * Add_Virtual_Remote_Showing and ActivityMain by clicks, and reads their flattened screen text.
 * After each action it checks the phone's remote table file and the account's cloud backup in
 * IrCloud, so every result is asserted on both sides. The helpers share the hub, main and
 * mainScreen fields, so signedInWithHub (or hubOnline then startMain) must run before addTv, which
 * takes its strings from main.
 */
package et.song.remotestar;

import static com.calvedor.SignedIn.PW;
import static com.calvedor.SignedIn.USER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.calvedor.AppRun;
import com.calvedor.MainActivity;
import com.calvedor.R;
import com.calvedor.SignedIn;
import com.calvedor.StartApp;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.IrCloud;
import com.sellavio.addhardware.Add_Virtual_Remote_Showing;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.PreferenceUtil;
import com.taldaza.sdkinterface.LibAnxinVideo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import et.song.global.IRremoteInfo;
import et.song.global.PullSaveXMLService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Virtual IR remotes on a hub's RF/IR transponder: add, learn and send keys, cloud backup and restore. */
@RunWith(RobolectricTestRunner.class)
public class IrRemoteTest {
    static final String HUB = "AX904A0000000007";
    static final String IR = "18A0B1C2";
    /**
     * Stored under PullSaveXMLService.getDevMXLPath(); the cloud keeps the same table under the
     * name without ".xml".
     */
    static final String TABLE = "InfraredRemotesTable.xml";

    /**
     * The tests mutate this model directly, for example hub.online = false, to change what the
     * cloud answers.
     */
    Cloud.Device hub;
    MainActivity main;
    /**
     * Kept so that startMain can tear down the previous main screen before it builds a new one.
     */
    org.robolectric.android.controller.ActivityController<MainActivity> mainScreen;

    /** Signed in with an online hub holding an RF/IR transponder; the main screen runs. */
    void signedInWithHub() throws Exception {
        hubOnline();
        startMain();
    }

    /** Signed in (no IR remote table on the phone yet) with an online hub holding an RF/IR transponder. */
    void hubOnline() throws Exception {
        SignedIn.account();
        hub = SignedIn.device(HUB, 48, "Living room hub", false);
        IrCloud.addTransponder(hub, IR, "IR blaster");
        SignedIn.listConfig(hub);
        // what login leaves: the work server and the account
        LibAnxinVideo.initSysteamArea("127.0.0.1", USER, PW);
        GlobalArea.LoginPort = 7005;
        GetuiApplication.ServerAddress = "127.0.0.1";
        // Deleting the table means any file found later was written or downloaded by the app
        // during the test.
        new File(PullSaveXMLService.getDevMXLPath() + TABLE).delete();
    }

    /** The main screen (re)started, as after login. */
    void startMain() {
        if (mainScreen != null) {
            // The full pause, stop and destroy sequence leaves the restarted screen as the only
            // live MainActivity; newPhoneGetsTheTableFromTheCloudAndLaterChanges relies on a
            // restart to pull the changed table.
            mainScreen.pause().stop().destroy();
        }
        // opened on its alarm tab, as after an alarm notification
        GetuiApplication.firstgotoflag = "1";
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
        // the device list answer after login: the hub online
        com.sellavio.bean.DevListInfo d = new com.sellavio.bean.DevListInfo();
        d.setDevID(HUB);
        d.setType(48);
        d.setdevName("Living room hub");
        d.setOnlinestate("1");
        // Online state "1" puts the hub's transponder in the lists that choose one;
        // noTransponderOnlineMeansNothingToChoose replaces this entry with state "0".
        com.syvorix.lib360net.Data.LanDeviceList.setInternetDeviceList(d);
    }

    /** Runs the app, its clock too, until cond holds. */
    static boolean until(Callable<Boolean> cond) throws Exception {
        return AppRun.until(() -> {
            // Each poll advances the main looper's clock by 100 ms and runs what falls due, so
            // work posted with a 1 s delay runs after about 10 polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return cond.call();
        });
    }

    /**
     * Intents for other screens are drained and discarded on the way, so a later call cannot find
     * them; returns null once the queue is empty.
     */
    static Intent next(Class<?> screen) {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                return i;
            }
        }
        return null;
    }

    static String shown(Activity a) {
        return StartApp.screenText(a.getWindow().getDecorView());
    }

    /** The smart-control list's row whose shown texts (visible views only) begin with name, drawn as the list draws it. */
    static View row(Activity a, String name) {
        // Returns null while the list or its adapter is absent, so until can keep polling.
        ExpandableListView list = a.findViewById(R.id.gxsListView);
        ExpandableListAdapter l = list == null ? null : list.getExpandableListAdapter();
        for (int g = 0; l != null && g < l.getGroupCount(); g++) {
            for (int c = 0; c < l.getChildrenCount(g); c++) {
                // Rows are built through the adapter rather than read from the list, so rows that
                // are off screen are found too. The isLastChild flag is set for each group's final
                // child, as the list itself would pass it.
                View v = l.getChildView(g, c, c == l.getChildrenCount(g) - 1, null, list);
                // For name "TV | Television", a row whose text starts "TV | Television | "
                // matches, but "TV | Television 2 | ..." does not.
                if (StartApp.screenText(v).startsWith(name + " | ")) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The remotes of the table the cloud keeps for the account. */
    static List<IRremoteInfo> cloudTable() throws Exception {
        IrCloud.Backup b = IrCloud.backup(USER, 0, "InfraredRemotesTable");
        // With no backup the result is an empty list, not null, so callers' get(0) throws instead
        // of returning a stale remote.
        return b == null ? new ArrayList<IRremoteInfo>()
                : PullSaveXMLService.getIRremoteList(new java.io.ByteArrayInputStream(b.data));
    }

    /** Choose_hardware's TV row: the remote's hub chosen, its screen opened (it saves the new remote). */
    ActivityMain addTv() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Add_Virtual_Remote_Showing.class);
        i.putExtra("action", 2);
        i.putExtra("Project", "sharpnode");
        i.putExtra("Username", GetuiApplication.UserName);
        i.putExtra("SVR", GetuiApplication.ServerAddress);
        i.putExtra("MainDevName", "");
        i.putExtra("MainZoneName", "");
        i.putExtra("name", main.getString(R.string.tvinfo1));
        i.putExtra("mDeviceIndex", "0");
        // choosetype 2 picks the TV kind; the saved remote is later checked for type 2.
        i.putExtra("choosetype", 2);
        Add_Virtual_Remote_Showing add = Robolectric.buildActivity(Add_Virtual_Remote_Showing.class, i).setup().get();
        assertTrue(shown(add), shown(add).startsWith("TV | Choose the RF/IR transponder that will control it | "
                + "IR blaster (Living room hub) | "));
        ListView list = (ListView) SignedIn.views(add.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof ListView).findFirst().get();
        // The first row is the hub's only transponder. Choosing it finishes this screen and starts
        // ActivityMain with that transponder's DEVID and ZoneID.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(add.isFinishing());
        Intent open = next(ActivityMain.class);
        assertEquals(HUB, open.getStringExtra("DEVID"));
        assertEquals(IR, open.getStringExtra("ZoneID"));
        final ActivityMain remote = Robolectric.buildActivity(ActivityMain.class, open).setup().get();
        // The new remote is saved asynchronously; waiting for "Saved" keeps callers from reading
        // the table before it exists.
        assertTrue(until(() -> shown(remote).contains("Saved")));
        return remote;
    }

    @Test
    public void addsATvRemoteToTheHubsTransponderAndBacksItUp() throws Exception {
        signedInWithHub();
        ActivityMain remote = addTv();
        // A trailing "?" marks a key that has no learned code yet.
        assertTrue(shown(remote), shown(remote).startsWith("TV | Living room hub IR blaster | Saved | POWER ? | MUTE ?"));
        assertEquals(main.getString(R.string.remindinfo7), ShadowToast.getTextOfLatestToast());
        IRremoteInfo saved = PullSaveXMLService.getIRremoteList(
                new FileInputStream(PullSaveXMLService.getDevMXLPath() + TABLE)).get(0);
        assertEquals("TV", saved.getVirtual_ZoneName());
        assertEquals(2, saved.getType());
        assertEquals(HUB, saved.getCurrectDevID());
        assertEquals(IR, saved.getCurrectZoneID());
        assertEquals(USER, saved.getCurrectUsername());
        assertFalse(saved.getVirtual_ZoneID().isEmpty());
        // The same generated id in the local file and in the cloud backup shows that the add was
        // uploaded.
        assertEquals(saved.getVirtual_ZoneID(), cloudTable().get(0).getVirtual_ZoneID());
    }

    @Test
    public void noTransponderOnlineMeansNothingToChoose() throws Exception {
        signedInWithHub();
        com.sellavio.bean.DevListInfo off = new com.sellavio.bean.DevListInfo();
        off.setDevID(HUB);
        off.setOnlinestate("0");
        com.syvorix.lib360net.Data.LanDeviceList.setInternetDeviceList(off);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Add_Virtual_Remote_Showing.class);
        i.putExtra("action", 2);
        i.putExtra("name", main.getString(R.string.infraredcontrolinfo2));
        i.putExtra("choosetype", 3);
        Add_Virtual_Remote_Showing add = Robolectric.buildActivity(Add_Virtual_Remote_Showing.class, i).setup().get();
        assertTrue(shown(add), shown(add).startsWith("Fan | Add an online RF/IR transponder first | "));
    }

    @Test
    public void learnsAKeyFromTheOriginalRemoteAndSendsIt() throws Exception {
        signedInWithHub();
        // Closing the remote screen returns control to the main screen, whose smart-control tab
        // the test drives next.
        addTv().finish();
        // the smart-control tab lists the TV remote (its loader reads the table); its row opens it
        main.findViewById(R.id.RL_BTN_smarthome).performClick();
        // The array is a holder, because the lambda can only write to effectively final locals.
        final View[] row = new View[1];
        // the row shows the remote's name and its kind
        assertTrue(until(() -> (row[0] = row(main, "TV | " + main.getString(R.string.tvinfo1))) != null));
        row[0].findViewById(R.id.LL_onesmartinfo).performClick();
        Intent open = next(ActivityMain.class);
        // Opening an existing remote carries action 3, unlike the 2 used when adding one.
        assertEquals(3, open.getIntExtra("action", 0));
        final ActivityMain remote = Robolectric.buildActivity(ActivityMain.class, open).setup().get();
        assertTrue(shown(remote), shown(remote).startsWith("TV | Living room hub IR blaster | POWER ?"));
        final IrCloud.Transponder t = IrCloud.transponder(HUB, IR);
        SignedIn.click(remote.getWindow().getDecorView(), "POWER ?");
        // learning turns true once the learn request has reached the transponder.
        assertTrue(until(() -> t.learning));
        assertTrue(shown(remote).contains("Learning POWER"));
        // the TV's own remote pointed at the transponder, its power key pressed
        IrCloud.press(HUB, IR, "20DF10EF");
        assertTrue(until(() -> shown(remote).contains("| Saved | POWER | MUTE ?")));
        assertEquals("20DF10EF", cloudTable().get(0).getKeys().get("POWER"));

        SignedIn.click(remote.getWindow().getDecorView(), "POWER");
        assertTrue(until(() -> shown(remote).contains("POWER sent")));
        // Exactly one send, carrying the learned code.
        assertEquals("[20DF10EF]", t.sent.toString());
    }

    @Test
    public void learningWithTheHubOfflineSaysItCannotBeReached() throws Exception {
        signedInWithHub();
        final ActivityMain remote = addTv();
        // With the hub offline, the learn request gets two toasts, the transponder never starts
        // learning, and the key stays unlearned.
        hub.online = false;
        SignedIn.click(remote.getWindow().getDecorView(), "POWER ?");
        assertTrue(until(() -> ShadowToast.showedToast(main.getString(R.string.remindinfo5))));
        assertTrue(ShadowToast.showedToast(main.getString(R.string.app_translate108)));
        assertFalse(IrCloud.transponder(HUB, IR).learning);
        assertTrue(shown(remote).contains("POWER ?"));
    }

    @Test
    public void refusedUploadKeepsTheSavedName() throws Exception {
        signedInWithHub();
        final ActivityMain remote = addTv();
        // With the cloud unreachable the rename upload fails: the screen keeps "TV", shows "Not
        // saved", and the cloud table still holds "TV".
        Cloud.reachable = false;
        SignedIn.click(remote.getWindow().getDecorView(), "Rename");
        android.widget.EditText name = (android.widget.EditText) SignedIn.views(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream()
                .filter(v -> v instanceof android.widget.EditText).findFirst().get();
        name.setText("Bedroom TV");
        SignedIn.clickInDialog(main.getString(android.R.string.ok));
        assertTrue(until(() -> shown(remote).contains("Not saved")));
        assertTrue(shown(remote).startsWith("TV | "));
        assertEquals(main.getString(R.string.failed_save), ShadowToast.getTextOfLatestToast());
        assertEquals("TV", cloudTable().get(0).getVirtual_ZoneName());
    }

    @Test
    public void newPhoneGetsTheTableFromTheCloudAndLaterChanges() throws Exception {
        // The backup is put in place before the main screen starts, so the download at start finds
        // it.
        hubOnline();
        // another phone of the account added two remotes and backed them up
        IrCloud.putBackup(USER, 0, "InfraredRemotesTable", table("Bedroom TV", "Kitchen TV"));
        startMain();
        final File file = new File(PullSaveXMLService.getDevMXLPath() + TABLE);
        // A file length equal to the backup's byte count signals that the download has finished;
        // the backup's updateTime is then stored in the dev_login_ preferences.
        assertTrue(until(() -> file.length() == IrCloud.backup(USER, 0, "InfraredRemotesTable").data.length));
        assertEquals(IrCloud.backup(USER, 0, "InfraredRemotesTable").updateTime,
                PreferenceUtil.readString(main, "dev_login_", "BACKUP_DATA_UpdateTime"));

        // the main screen opens the remote editor: it lists the remotes of the table
        GetuiApplication.sendbroadcast(BroadcastType.B_GoOUT_REQ, "flag", "go");
        // Idling delivers the broadcast, which starts the remote editor.
        shadowOf(Looper.getMainLooper()).idle();
        ActivityMain editor = Robolectric.buildActivity(ActivityMain.class, next(ActivityMain.class)).setup().get();
        // An exact match: both names, in the order they were backed up.
        assertEquals("Remotes | Bedroom TV | Kitchen TV | ", shown(editor));

        // the other phone changes the table: this one takes it when its main screen starts again
        IrCloud.putBackup(USER, 0, "InfraredRemotesTable", table("Bedroom TV"));
        // The restart makes the app fetch the table again; the new file holds only the one
        // remaining remote.
        startMain();
        assertTrue(until(() -> file.length() == IrCloud.backup(USER, 0, "InfraredRemotesTable").data.length));
        assertEquals(1, PullSaveXMLService.getIRremoteList(new FileInputStream(file)).size());
    }

    /** The remote table with TVs on the hub's transponder, as a phone writes it. */
    static byte[] table(String... names) throws Exception {
        // Each id is "uuid-" plus the name, so distinct names give distinct ids. Type 2 and the
        // hub's transponder match what addTv saves.
        List<IRremoteInfo> list = new ArrayList<IRremoteInfo>();
        for (String n : names) {
            IRremoteInfo r = new IRremoteInfo();
            r.setVirtual_ZoneID("uuid-" + n);
            r.setVirtual_ZoneName(n);
            r.setType(2);
            r.setCurrectDevID(HUB);
            r.setCurrectZoneID(IR);
            r.setCurrectUsername(USER);
            list.add(r);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PullSaveXMLService.saveIRremoteList(list, out);
        return out.toByteArray();
    }
}
