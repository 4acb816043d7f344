/*
 * Drives AddNewDevice through its steps from MainActivity's add button: pick a model, confirm the
 * Wi-Fi form, send the settings by sound, wait for the device on the LAN, bind it and name it.
 * Each test resets the cloud, sets the phone's Wi-Fi with Home.wifi and creates unboxed devices
 * before the screen opens. The helpers poll with Home.until because the steps complete
 * asynchronously. Results are read back from the cloud's Device objects (owner, online, name,
 * params). Home.endProcess runs after every test.
 */
package com.sellavio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.calvedor.Home;
import com.calvedor.MainActivity;
import com.calvedor.R;
import com.calvedor.SignIn;
import com.calvedor.SignedIn;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.DeviceCloud;
import com.calvedor.shadows.ParamCloud;
import com.sellavio.addhardware.Add_HardWare_Showing;
import com.sellavio.fragment.AddNewDeviceLedShowFragment;
import com.sellavio.fragment.AddNewDeviceSetFragment;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.set.Modify_Address;
import com.sellavio.set.ShowDevInfo;
import com.syvorix.lib360net.Data.LanDeviceList;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding a device: model, Wi-Fi, sound, wait for it on the LAN and bind it, name it; and changing a camera's Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class AddNewDeviceTest {

    @After
    public void endTheApp() {
        // JUnit runs this after every test, even a failing one, so the app state one test leaves
        // does not reach the next.
        Home.endProcess();
    }

    /** Signs in with an empty account and taps "add a device" on the empty list. */
    private static AddNewDevice addFromTheEmptyList() throws Exception {
        // None of the callers add devices to the account first, so the signed-in list is empty.
        return addFrom(Home.signIn().get());
    }

    private static AddNewDevice addFrom(MainActivity main) throws Exception {
        View add = main.findViewById(R.id.Btn_add_device);
        // The add button may appear only after the list loads, so the click waits for isShown.
        assertTrue(Home.until(() -> add.isShown()));
        add.performClick();
        // Under Robolectric the click only records the started intent. The screen is built from
        // that intent with setup() (create, start, resume), so any extras it carries reach
        // AddNewDevice.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(AddNewDevice.class, next).setup().get();
    }

    private static View content(AddNewDevice add) {
        // The step fragments are swapped into fl_content. Text lookups are limited to it so that
        // title-bar views with the same text are not matched.
        return add.findViewById(R.id.fl_content);
    }

    private static void tap(AddNewDevice add, int id) throws Exception {
        // The view is looked up again on each poll because the fragment holding it may not be
        // attached yet.
        assertTrue(Home.until(() -> add.findViewById(id) != null && add.findViewById(id).isShown()));
        add.findViewById(id).performClick();
    }

    private static void tap(AddNewDevice add, String text) throws Exception {
        // Waits for an exact, shown match first, because SignedIn.click throws as soon as it finds
        // nothing.
        assertTrue(Home.until(() -> SignedIn.views(content(add)).stream().anyMatch(v -> v instanceof TextView
                && text.equals(((TextView) v).getText().toString()) && v.isShown())));
        SignedIn.click(content(add), text);
    }

    /** The Wi-Fi form's two fields: the network name and its password. */
    private static List<EditText> wifiForm(AddNewDevice add) throws Exception {
        List<EditText> fields = new ArrayList<EditText>();
        // Waits for exactly two EditText fields, then collects them in view order: index 0 is the
        // network name and index 1 is the password.
        assertTrue(Home.until(() -> SignedIn.views(content(add)).stream().filter(v -> v instanceof EditText).count() == 2));
        for (View v : SignedIn.views(content(add))) {
            if (v instanceof EditText) {
                fields.add((EditText) v);
            }
        }
        return fields;
    }

    /** Gives the Wi-Fi password; the camera hears the settings; Next on the sound step. */
    private static void wifiAndSound(AddNewDevice add, String password, Cloud.Device cam) throws Exception {
        // Only the password is typed; the name field keeps the value the form filled in from the
        // phone's Wi-Fi.
        wifiForm(add).get(1).setText(password);
        tap(add, "Next");
        // The first Next sends the tones. The second Next is pressed only after a status text
        // beginning "Sent." appears, and it moves on to the wait step.
        assertTrue(Home.until(() -> SignedIn.views(content(add)).stream().anyMatch(v -> v instanceof TextView
                && ((TextView) v).getText().toString().startsWith("Sent."))));
        tap(add, "Next");
    }

    private static boolean nextShows(AddNewDevice add) {
        // True only once the final step's Next button exists and is VISIBLE; the tests poll this
        // as the sign that binding finished.
        View next = add.findViewById(R.id.Btn_adddev_setok_next);
        return next != null && next.getVisibility() == View.VISIBLE;
    }

    @Test
    public void aNewCameraHearsTheWifiByTheSoundComesOnlineIsBoundAndNamed() throws Exception {
        Cloud.reset();
        Home.wifi("HomeNet", "wifipass1");
        // An AX-203 set up at the same time answers on the LAN too (without a setup code).
        Cloud.Device x03 = DeviceCloud.unboxed("AX203-0100", 49);
        // Of the two devices only this type-32 camera should end up bound to the user.
        Cloud.Device cam = DeviceCloud.unboxed("VS-360-1001", 32);
        AddNewDevice add = addFromTheEmptyList();

        // RL_AX360 picks the model and btn_zonetypenext moves on to the Wi-Fi form.
        tap(add, R.id.RL_AX360);
        tap(add, R.id.btn_zonetypenext);
        // The name field is prefilled from the network that Home.wifi put the phone on.
        assertEquals("HomeNet", wifiForm(add).get(0).getText().toString());
        wifiAndSound(add, "wifipass1", cam);

        assertTrue(Home.until(() -> nextShows(add)));
        assertEquals(add.getString(R.string.success_config), ((TextView) add.findViewById(R.id.tv_setmydev)).getText());
        assertEquals(Home.USER, cam.owner);
        assertTrue(cam.online);
        // The AX-203 answers on the LAN but stays unowned, so discovery alone does not bind a
        // device.
        assertTrue(DeviceCloud.onLan(x03));
        assertNull(x03.owner);
        // Next leads to the naming step; Btn_Changename saves the typed name, shows the
        // Save_successful toast and finishes the screen.
        add.findViewById(R.id.Btn_adddev_setok_next).performClick();
        assertTrue(Home.until(() -> add.findViewById(R.id.ET_modify_qrcode) != null));
        ((EditText) add.findViewById(R.id.ET_modify_qrcode)).setText("Garage");
        add.findViewById(R.id.Btn_Changename).performClick();
        assertTrue(Home.until(() -> add.isFinishing()));
        assertEquals("Garage", cam.name);
        assertEquals(add.getString(R.string.Save_successful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCameraGivenTheWrongWifiPasswordNeverComesAndTheScreenOffersToAddAgain() throws Exception {
        Cloud.reset();
        Home.wifi("HomeNet", "wifipass1");
        Cloud.Device cam = DeviceCloud.unboxed("VS-360-1002", 32);
        AddNewDevice add = addFromTheEmptyList();
        tap(add, R.id.RL_AX360);
        tap(add, R.id.btn_zonetypenext);
        wifiAndSound(add, "wrongpass", cam);

        // tv_countlent appears with the wait step. Home.pass then moves the clock past the wait,
        // so the failure dialog must be showing.
        assertTrue(Home.until(() -> add.findViewById(R.id.tv_countlent) != null));
        Home.pass(121);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        // Choosing re-add brings back the two-field Wi-Fi form. The camera was given the wrong
        // password, so it is neither on the LAN nor owned.
        SignedIn.clickInDialog(add.getString(R.string.re_add));
        assertEquals(2, wifiForm(add).size());
        assertFalse(DeviceCloud.onLan(cam));
        assertNull(cam.owner);
    }

    @Test
    public void anX03DeviceFoundOnTheLanIsPickedBoundSwitchedToTheCloudAndRenamedAtOnce() throws Exception {
        Cloud.reset();
        Home.wifi("HomeNet", "wifipass1");
        Cloud.Device cam = DeviceCloud.unboxed("AX203-0001", 49);
        Cloud.Device other = DeviceCloud.unboxed("AX203-0002", 49);
        MainActivity main = Home.signIn().get();
        AddNewDevice add = addFrom(main);
        tap(add, R.id.RL_AX203);
        tap(add, R.id.btn_zonetypenext);
        wifiForm(add).get(1).setText("wifipass1");
        tap(add, "Next");
        // Waits until both unboxed AX203 devices have answered (view list length 2) before Next,
        // so the pick dialog offers both.
        assertTrue(Home.until(() -> LanDeviceList.getViewDeviceListLength() == 2));
        tap(add, "Next");

        // Two new devices answer on the LAN: the user picks one.
        assertTrue(Home.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // The pick dialog's list is found through its decor view; item 0 is "AX203-0001".
        ListView ids = (ListView) SignedIn.views(ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream()
                .filter(v -> v instanceof ListView).findFirst().get();
        assertEquals(2, ids.getAdapter().getCount());
        assertEquals("AX203-0001", ids.getAdapter().getItem(0));
        // performItemClick with a null view and position 0 runs the list's item listener as a tap
        // on the first ID, so only that device is bound.
        ids.performItemClick(null, 0, 0);

        assertTrue(Home.until(() -> nextShows(add)));
        assertEquals(Home.USER, cam.owner);
        assertTrue(cam.online);
        assertNull(other.owner);
        add.findViewById(R.id.Btn_adddev_setok_next).performClick();
        assertTrue(Home.until(() -> add.findViewById(R.id.Btn_Changename) != null));
        // The name field is left untouched, so the default text input_dev_name is what gets saved.
        add.findViewById(R.id.Btn_Changename).performClick();
        assertTrue(Home.until(() -> add.isFinishing()));
        assertEquals(add.getString(R.string.input_dev_name), cam.name);

        // Renamed at once from its settings (gear, device information, name): the camera is on the LAN.
        assertTrue(Home.until(() -> ((ListView) main.findViewById(R.id.devXListView)).getAdapter().getCount() == 3));
        // Walks the path from the gear on the row to MoreSettingActivity, then ShowDevInfo, then
        // Modify_Address, building each screen from the intent the previous one started.
        Home.row(main, 0).findViewById(R.id.RL_Set).performClick();
        MoreSettingActivity settings = Robolectric.buildActivity(MoreSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.RL_devname).performClick();
        ShowDevInfo info = Robolectric.buildActivity(ShowDevInfo.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        info.findViewById(R.id.RL_change_dev_name).performClick();
        Modify_Address rename = Robolectric.buildActivity(Modify_Address.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        ((EditText) rename.findViewById(R.id.ET_modify_qrcode)).setText("Side gate");
        // The rename is saved with the title bar's text button. The settings screen's name label
        // updates asynchronously, hence the poll.
        SignedIn.titleText(rename).performClick();
        assertTrue(Home.until(() -> rename.isFinishing()));
        assertEquals("Side gate", cam.name);
        assertTrue(Home.until(() -> "Side gate".equals(((TextView) settings.findViewById(R.id.tv_devname)).getText().toString())));
    }

    @Test
    public void anX03CameraThatJoinsAfterTheWaitScreenOpenedIsFoundByTheRescan() throws Exception {
        Cloud.reset();
        Home.wifi("Villa-2G", "wifipass1");
        Cloud.Device cam = DeviceCloud.unboxed("AX203-3102", 49);
        AddNewDevice add = addFromTheEmptyList();
        tap(add, R.id.RL_AX203);
        tap(add, R.id.btn_zonetypenext);
        // The camera is slow to take the tones in (the world is held meanwhile): it joins the
        // Wi-Fi only after the wait screen has opened and found nothing.
        synchronized (Cloud.class) {
            // While Cloud.class is held the camera cannot join, so the wait screen opens and finds
            // nothing.
            wifiForm(add).get(1).setText("wifipass1");
            tap(add, "Next");
            assertTrue(Home.until(() -> SignedIn.views(content(add)).stream().anyMatch(v -> v instanceof TextView
                    && "Send again".equals(((TextView) v).getText().toString()))));
            tap(add, "Next");
            assertTrue(Home.until(() -> add.findViewById(R.id.tv_countlent) != null));
            // This check runs inside the lock. Once the block exits the camera joins, and only a
            // rescan by the wait step can find and bind it.
            assertFalse(DeviceCloud.onLan(cam));
        }

        assertTrue(Home.until(() -> nextShows(add)));
        assertEquals(Home.USER, cam.owner);
        add.findViewById(R.id.Btn_adddev_setok_next).performClick();
        assertTrue(Home.until(() -> add.findViewById(R.id.ET_modify_qrcode) != null));
        ((EditText) add.findViewById(R.id.ET_modify_qrcode)).setText("Side gate");
        add.findViewById(R.id.Btn_Changename).performClick();
        assertTrue(Home.until(() -> add.isFinishing()));
        assertEquals("Side gate", cam.name);
    }

    @Test
    public void backWhileTheBoundDeviceIsSwitchedTakesItOffTheAccountAgain() throws Exception {
        Cloud.reset();
        Home.wifi("HomeNet", "wifipass1");
        // AX403 is type 48 here; the flow reaches the LAN list just as AX203 does.
        Cloud.Device cam = DeviceCloud.unboxed("AX403-0001", 48);
        AddNewDevice add = addFromTheEmptyList();
        tap(add, R.id.RL_AX403);
        tap(add, R.id.btn_zonetypenext);
        wifiForm(add).get(1).setText("wifipass1");
        tap(add, "Next");
        assertTrue(Home.until(() -> LanDeviceList.getViewDeviceListLength() == 1));
        tap(add, "Next");
        // Waits until the cloud has bound the camera and registerserverflag is set, which places
        // the back press in the middle of the switch.
        assertTrue(Home.until(() -> Home.USER.equals(cam.owner) && GetuiApplication.registerserverflag));

        // Back at this point must undo the bind: the owner is cleared, the account's devIDs drop
        // the ID, and the content returns to AddNewDeviceSetFragment.
        add.findViewById(R.id.Img_btn_back).performClick();
        assertTrue(Home.until(() -> cam.owner == null));
        assertFalse(Cloud.account(Home.USER).devIDs.contains("AX403-0001"));
        assertTrue(add.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof AddNewDeviceSetFragment);
    }

    @Test
    public void theModelDecidesTheNextStepAndAMeterIsAddedByItsCode() throws Exception {
        Cloud.reset();
        AddNewDevice add = addFromTheEmptyList();
        // Next stays disabled until a model is picked.
        assertFalse(add.findViewById(R.id.btn_zonetypenext).isEnabled());
        tap(add, R.id.RL_AX503);
        tap(add, R.id.btn_zonetypenext);
        // AX503 goes to the LED-show step instead of the Wi-Fi form; "Back" there returns to the
        // model list.
        assertTrue(Home.until(() -> add.getSupportFragmentManager().findFragmentById(R.id.fl_content)
                instanceof AddNewDeviceLedShowFragment));
        tap(add, "Back");
        tap(add, R.id.RL_ELCGSM);
        tap(add, R.id.btn_zonetypenext);
        // ELCGSM starts ErcodeScanActivity with Choose_type "ELCGSM" instead of a fragment.
        Intent scan = shadowOf(add).getNextStartedActivity();
        assertEquals("ELCGSM", scan.getStringExtra("Choose_type"));

        ErcodeScanActivity scanner = Robolectric.buildActivity(ErcodeScanActivity.class, scan).setup().get();
        EditText code = (EditText) SignedIn.views(scanner.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof EditText).findFirst().get();
        // The scanner rejects "AX-904-1" with the remindinfo4 toast. It accepts "2500000042" and
        // passes it on to Add_HardWare_Showing as the "result" extra.
        code.setText("AX-904-1");
        SignedIn.click(scanner.getWindow().getDecorView(), scanner.getString(R.string.sure));
        assertEquals(scanner.getString(R.string.remindinfo4), ShadowToast.getTextOfLatestToast());
        code.setText("2500000042");
        SignedIn.click(scanner.getWindow().getDecorView(), scanner.getString(R.string.sure));
        Intent showing = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Add_HardWare_Showing.class.getName(), showing.getComponent().getClassName());
        assertEquals("2500000042", showing.getStringExtra("result"));
    }

    @Test
    public void theWifiStepListsTheNetworksAroundAndNeedsAName() throws Exception {
        Cloud.reset();
        Home.wifi("HomeNet", "wifipass1");
        AddNewDevice add = addFromTheEmptyList();
        tap(add, R.id.RL_AX360);
        tap(add, R.id.btn_zonetypenext);
        List<EditText> form = wifiForm(add);
        // With the name cleared, Next is refused with a toast and the form stays.
        form.get(0).setText("");
        tap(add, "Next");
        assertEquals("Please enter the Wi-Fi name", ShadowToast.getTextOfLatestToast());

        tap(add, "Scan Wi-Fi");
        assertTrue(Home.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // Item 0 of the scan dialog is the phone's network, and choosing it refills the name
        // field.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("HomeNet", form.get(0).getText().toString());
        tap(add, "No Wi-Fi?");
        // "No Wi-Fi?" leaves the form, so no EditText remains in the content.
        assertTrue(Home.until(() -> SignedIn.views(content(add)).stream().noneMatch(v -> v instanceof EditText)));
    }

    @Test
    public void aCameraOnTheAccountIsMovedToANewWifi() throws Exception {
        Cloud.reset();
        SignIn.account(Home.USER, Home.PW);
        // The camera is on the account before sign-in, so the list already holds it when main
        // opens.
        Cloud.Device cam = Cloud.addDevice(Home.USER, "VS-360-0001", 32, "Front door");
        MainActivity main = Home.signIn().get();
        assertTrue(Home.until(() -> ((ListView) main.findViewById(R.id.devXListView)).getAdapter().getCount() == 3));
        // The phone moves to NewNet only after sign-in, and pressSetup puts the camera in setup
        // mode so it can take the new settings by sound.
        Home.wifi("NewNet", "newpass9");
        DeviceCloud.pressSetup(cam);

        // What the camera's settings screen starts (DeviceSettingFragment, type 32).
        GetuiApplication.whichTypechoose = "360";
        // The CHANGEWIFI extra "YES" opens the Wi-Fi form directly, with no model choice;
        // whichTypechoose is set beforehand because nothing else sets it on this path.
        Intent change = new Intent(main, AddNewDevice.class).putExtra("CHANGEWIFI", "YES");
        AddNewDevice add = Robolectric.buildActivity(AddNewDevice.class, change).setup().get();
        assertEquals("NewNet", wifiForm(add).get(0).getText().toString());
        wifiAndSound(add, "newpass9", cam);

        assertTrue(Home.until(() -> nextShows(add)));
        // In this mode the final Next finishes the screen instead of leading to naming, and the
        // result is the camera's WIFI SSID param.
        add.findViewById(R.id.Btn_adddev_setok_next).performClick();
        assertTrue(Home.until(() -> add.isFinishing()));
        assertEquals("NewNet", ParamCloud.get(cam, "WIFI", "SSID"));
        assertTrue(cam.online);
    }
}
