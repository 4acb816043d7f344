/*
 * Robolectric tests of the More page and the account screens it opens, driven through the MainRun
 * and AppRun helpers against the test-side AccountCloud, Cloud and UpdateHost classes. Each test
 * creates an account with one camera, signs in, waits for the device list, opens More, taps
 * through to a screen, and then checks both the screen and the state held by those classes. Waits
 * go through AppRun.until, whose result is asserted true. The @After step stops LibNet360's
 * device-list fetching so that it does not run on into the next test. The all helpers gather views
 * of a type in tree order.
 */
package com.calvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.calvedor.shadows.AccountCloud;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.UpdateHost;
import com.sellavio.activity.AboutUs;
import com.sellavio.activity.Login_activity;
import com.sellavio.activity.SettingActivity;
import com.sellavio.activity.ShowFAQ;
import com.sellavio.activity.Show_All_FAQ;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.set.Change_USER_Password;
import com.sellavio.set.PushSet;
import com.sellavio.set.Save_Account;
import com.sellavio.set.UserInfoSet;
import com.sellavio.update.DownloadService;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.view.TitleBarView;
import com.syvorix.lib360net.Data.LanDeviceList;
import com.syvorix.lib360net.net.LibNet360;
import com.umeng.fb.FeedbackAgent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** The More page and the account screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    /**
     * The one camera every test puts on its account.
     */
    private static final String CAMERA = "AS-CAM-0001";

    @After
    public void stopDeviceListRefresh() {
        // Runs after each test, whatever its outcome.
        LibNet360.getInstance().stopIntenetGetDevList();
    }

    /** Signs in to the main screen and opens the More page once the device list is there. */
    private static ActivityController<SettingActivity> more(ActivityController<MainActivity> main) throws Exception {
        // Waits until exactly the one camera added by accountWithCamera is listed before opening
        // More.
        assertTrue(AppRun.until(() -> LanDeviceList.getInternetDeviceListLength() == 1));
        return MainRun.openMore(main.get());
    }

    /**
     * Depth-first and parent before children, so index 0 is the first matching view in layout
     * order.
     */
    private static <T extends View> List<T> all(View v, Class<T> type, List<T> found) {
        if (type.isInstance(v)) {
            found.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all(((ViewGroup) v).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static <T extends View> List<T> all(android.app.Activity a, Class<T> type) {
        // Searches from the activity's decor view; dialogs are searched separately through
        // ShadowDialog.
        return all(a.getWindow().getDecorView(), type, new ArrayList<T>());
    }

    @Test
    public void myAccountShowsTheMaskedPhoneAndTheDeviceCount() throws Exception {
        MainRun.accountWithCamera(CAMERA, "Front door");
        ActivityController<SettingActivity> more = more(MainRun.logIn());
        // The phone number appears on More exactly as asserted, and again on the user info screen
        // below.
        assertEquals("919*****3210", ((TextView) more.get().findViewById(R.id.user_phonenumber)).getText().toString());

        more.get().findViewById(R.id.RL_user).performClick();
        UserInfoSet info = MainRun.open(UserInfoSet.class, MainRun.next(more.get())).get();
        assertEquals("919*****3210", ((TextView) info.findViewById(R.id.user_phonenumber)).getText().toString());
        // The device count is "1", for the single camera on the account.
        assertEquals("1", ((TextView) info.findViewById(R.id.user_devicenumber)).getText().toString());
        // The binding row stays hidden.
        assertEquals(View.GONE, info.findViewById(R.id.RL_binding_tel).getVisibility());
    }

    @Test
    public void changeTheAccountPassword() throws Exception {
        Cloud.Account a = MainRun.accountWithCamera(CAMERA, "Front door");
        ActivityController<SettingActivity> more = more(MainRun.logIn());
        more.get().findViewById(R.id.RL_user).performClick();
        UserInfoSet info = MainRun.open(UserInfoSet.class, MainRun.next(more.get())).get();
        info.findViewById(R.id.RL_changepassword).performClick();
        Change_USER_Password screen = MainRun.open(Change_USER_Password.class, MainRun.next(info)).get();
        // The fields are taken in layout order: old password, new password, confirmation.
        List<EditText> fields = all(screen, EditText.class);
        // The first button on the screen is used as OK.
        View ok = all(screen, Button.class).get(0);

        fields.get(0).setText(MainRun.PASSWORD);
        fields.get(1).setText("newpass1");
        // New and confirmation differ, so the mismatch toast is expected.
        fields.get(2).setText("newpass2");
        ok.performClick();
        assertTrue(MainRun.toastShows(screen.getString(R.string.Two_password_input)));

        fields.get(0).setText("wrong");
        // The confirmation now matches, so only the old password is wrong, and the cloud password
        // must stay unchanged.
        fields.get(2).setText("newpass1");
        ok.performClick();
        assertTrue(MainRun.toastShows(screen.getString(R.string.Login_failed_account_or_password_mistake)));
        assertEquals(MainRun.PASSWORD, a.password);

        fields.get(0).setText(MainRun.PASSWORD);
        ok.performClick();
        assertTrue(MainRun.toastShows(screen.getString(R.string.setting_new_password_ok)));
        // Success changes the cloud password and the stored login password, and closes the screen.
        assertEquals("newpass1", a.password);
        assertEquals("newpass1", PreferenceUtil.readString(screen, "dev_login_", "LOGIN_CET_password"));
        assertTrue(screen.isFinishing());
    }

    private static ActivityController<Save_Account> accountProtection(ActivityController<SettingActivity> more)
            throws Exception {
        more.get().findViewById(R.id.RL_save_account).performClick();
        return MainRun.open(Save_Account.class, MainRun.next(more.get()));
    }

    private static List<String> rows(Save_Account screen) {
        // Renders each adapter row and takes its first TextView as the row's name.
        ListView list = screen.findViewById(R.id.phone_list);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(all(row, TextView.class, new ArrayList<TextView>()).get(0).getText().toString());
        }
        return names;
    }

    @Test
    public void theMainPhoneTurnsTheTerminalLockOnAndOffAndSeesThePhones() throws Exception {
        Cloud.Account a = MainRun.accountWithCamera(CAMERA, "Front door");
        ActivityController<MainActivity> main = MainRun.logIn();
        // The tablet terminal is added after sign-in but before More opens.
        AccountCloud.addTerminal(a, "TABLET-IMEI", "Tablet");
        ActivityController<SettingActivity> more = more(main);
        TextView label = more.get().findViewById(R.id.tv_saveaccount);
        // The protection screen is opened only after the flag reaches 1, the value this test
        // expects for the main phone.
        assertTrue(AppRun.until(() -> GetuiApplication.is_main_phone_flag == 1));
        Save_Account screen = accountProtection(more).get();
        ToggleButton lock = screen.findViewById(R.id.Togglebtn_save_account);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.LL_mainphoneshow).getVisibility());
        assertFalse(lock.isChecked());

        lock.performClick();
        // Turning the lock on must reach the account's terminalLock.
        assertTrue(AppRun.until(() -> a.terminalLock));
        assertTrue(AppRun.until(() -> screen.findViewById(R.id.phone_list).getVisibility() == View.VISIBLE));
        // Row 0 is this phone, its model name behind the marker; row 1 is the tablet.
        assertEquals("\u2605 " + Build.MODEL, rows(screen).get(0));
        assertEquals("Tablet", rows(screen).get(1));
        // The More page label follows the lock state: saveaccountinfo20 when on, saveaccountinfo19
        // when off.
        assertTrue(AppRun.until(() -> screen.getString(R.string.saveaccountinfo20).equals(label.getText().toString())));

        // turning it off asks first
        lock.performClick();
        // Confirming with the close button turns the lock off in the cloud, and the terminal flag
        // drops to 0.
        MainRun.tapInDialog(screen.getString(R.string.close));
        assertTrue(AppRun.until(() -> !a.terminalLock));
        assertTrue(AppRun.until(() -> screen.getString(R.string.saveaccountinfo19).equals(label.getText().toString())));
        assertEquals(0, GetuiApplication.is_open_terminal_flag);
    }

    @Test
    public void renameAndRemoveAPhoneOfTheAccount() throws Exception {
        Cloud.Account a = MainRun.accountWithCamera(CAMERA, "Front door");
        ActivityController<MainActivity> main = MainRun.logIn();
        AccountCloud.addTerminal(a, "TABLET-IMEI", "Tablet");
        // The lock is on before More opens, so both flags are expected at 1.
        a.terminalLock = true;
        ActivityController<SettingActivity> more = more(main);
        assertTrue(AppRun.until(() -> GetuiApplication.is_main_phone_flag == 1 && GetuiApplication.is_open_terminal_flag == 1));
        Save_Account screen = accountProtection(more).get();
        ListView list = screen.findViewById(R.id.phone_list);

        // Position 1 is the tablet, because row 0 is this phone.
        list.performItemClick(null, 1, 1);
        ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText name = all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, new ArrayList<EditText>()).get(0);
        // The rename dialog starts with the terminal's current name.
        assertEquals("Tablet", name.getText().toString());
        name.setText("Kitchen tablet");
        MainRun.tapInDialog(screen.getString(R.string.sure));
        assertTrue(AppRun.until(() -> "Kitchen tablet".equals(AccountCloud.terminal(a, "TABLET-IMEI").desc)));
        // The new name must reach both the cloud terminal and the list row.
        assertTrue(AppRun.until(() -> "Kitchen tablet".equals(rows(screen).get(1))));

        // the title's right button turns on deleting
        TitleBarView title = screen.findViewById(R.id.title_bar);
        MainRun.tapText(title, screen.getString(R.string.deletebtn));
        View row = list.getAdapter().getView(1, null, list);
        // Taps the Delete control inside the tablet's row, then confirms in the dialog.
        MainRun.tapText(row, screen.getString(R.string.Delete));
        MainRun.tapInDialog(screen.getString(R.string.Delete));
        assertTrue(MainRun.toastShows(screen.getString(R.string.deleted_successfully)));
        assertNull(AccountCloud.terminal(a, "TABLET-IMEI"));
        // Only this phone's row remains.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void aSecondaryPhoneBecomesTheMainPhoneWithTheTextedCode() throws Exception {
        Cloud.Account a = MainRun.accountWithCamera(CAMERA, "Front door");
        // Another phone is added before sign-in, so this phone is expected to be secondary, with
        // flag 2.
        AccountCloud.addTerminal(a, "MAIN-PHONE-IMEI", "Main phone");
        ActivityController<SettingActivity> more = more(MainRun.logIn());
        assertTrue(AppRun.until(() -> GetuiApplication.is_main_phone_flag == 2));
        Save_Account screen = accountProtection(more).get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.LL_secondphoneshow).getVisibility());

        screen.findViewById(R.id.btn_changetomainphone).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.RL_input_identifying_code).getVisibility());
        screen.findViewById(R.id.btn_identifying_code).performClick();
        assertTrue(AppRun.until(() -> AccountCloud.sentMainPhoneCode(a.user) != null));
        String code = AccountCloud.sentMainPhoneCode(a.user);
        EditText codeField = screen.findViewById(R.id.ET_identifying_code);
        // The typed code always differs from the one sent: "000001" if the sent code is "000000",
        // else "000000".
        codeField.setText(code.equals("000000") ? "000001" : "000000");
        screen.findViewById(R.id.btn_saveaccount_sure).performClick();
        // The wrong code shows the app's error text for AccountCloud.BAD_CODE.
        assertTrue(MainRun.toastShows(GetuiApplication.errorCord(String.valueOf(AccountCloud.BAD_CODE))));

        codeField.setText(code);
        screen.findViewById(R.id.btn_saveaccount_sure).performClick();
        assertTrue(MainRun.toastShows(screen.getString(R.string.saveaccountinfo18)));
        // After the right code this phone's terminal type is 1 and the old main phone's is 0.
        assertEquals(1, AccountCloud.terminal(a, SignIn.phoneID()).type);
        assertEquals(0, AccountCloud.terminal(a, "MAIN-PHONE-IMEI").type);
        assertTrue(AppRun.until(() -> screen.findViewById(R.id.LL_mainphoneshow).getVisibility() == View.VISIBLE));
    }

    @Test
    public void withoutABoundPhoneThisPhoneCannotBecomeTheMainPhone() throws Exception {
        Cloud.Account a = MainRun.accountWithCamera(CAMERA, "Front door");
        AccountCloud.addTerminal(a, "MAIN-PHONE-IMEI", "Main phone");
        ActivityController<SettingActivity> more = more(MainRun.logIn());
        assertTrue(AppRun.until(() -> GetuiApplication.is_main_phone_flag == 2));
        // Clears the bound phone after the flags settle, so the screen opens with no bound phone.
        GetuiApplication.bindingPhone = "";
        Save_Account screen = accountProtection(more).get();
        screen.findViewById(R.id.btn_changetomainphone).performClick();
        assertTrue(MainRun.toastShows(screen.getString(R.string.bindingtelephoneinfo7)));
        // The code-entry row stays invisible, so no code can be requested.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.RL_input_identifying_code).getVisibility());
    }

    @Test
    public void pushSettingsTurnAlarmPushOfADeviceOff() throws Exception {
        MainRun.accountWithCamera(CAMERA, "Front door");
        ActivityController<SettingActivity> more = more(MainRun.logIn());
        // Push must be on for this phone and camera before the page is used.
        assertTrue(AppRun.until(() -> AccountCloud.pushOn(MainRun.USER, SignIn.phoneID(), CAMERA)));
        more.get().findViewById(R.id.RL_Pushset).performClick();
        PushSet push = MainRun.open(PushSet.class, MainRun.next(more.get())).get();
        CheckBox box = all(push, CheckBox.class).get(0);
        // The first check box on the page is taken as the camera's push switch.
        assertTrue(box.isChecked());

        box.performClick();
        assertTrue(AppRun.until(() -> !AccountCloud.pushOn(MainRun.USER, SignIn.phoneID(), CAMERA)));
        // AccountCloud.report returns false for this camera once push is off.
        assertFalse(AccountCloud.report(CAMERA, 2, "Hall"));
        // The default of true makes a missing preference fail the wait, so the false value must
        // really be stored.
        assertTrue(AppRun.until(() -> !PreferenceUtil.readBoolean(push, "dev_login_", "pushset" + MainRun.USER + CAMERA, true)));
    }

    @Test
    public void theFaqAboutFeedbackAndVideoConnectionRows() throws Exception {
        MainRun.accountWithCamera(CAMERA, "Front door");
        ActivityController<SettingActivity> more = more(MainRun.logIn());
        SettingActivity page = more.get();

        page.findViewById(R.id.RL_FAQ).performClick();
        Show_All_FAQ faq = MainRun.open(Show_All_FAQ.class, MainRun.next(page)).get();
        ListView topics = all(faq, ListView.class).get(0);
        // Opening the first topic shows ShowFAQ, whose first TextView must be the howtoset text.
        topics.performItemClick(null, 0, 0);
        ShowFAQ topic = MainRun.open(ShowFAQ.class, MainRun.next(faq)).get();
        assertEquals(topic.getString(R.string.howtoset), all(topic, TextView.class).get(0).getText().toString());

        page.findViewById(R.id.RL_aboutus).performClick();
        AboutUs about = MainRun.open(AboutUs.class, MainRun.next(page)).get();
        boolean version = false;
        for (TextView t : all(about, TextView.class)) {
            // Passes if any TextView on the About page contains the build's version name.
            version |= t.getText().toString().contains(BuildConfig.VERSION_NAME);
        }
        assertTrue(version);

        page.findViewById(R.id.RL_user_feedback).performClick();
        all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, new ArrayList<EditText>())
                .get(0).setText("The night picture is dark");
        MainRun.tapInDialog(page.getString(android.R.string.ok));
        // The typed feedback must reach FeedbackAgent's sent feedback.
        assertTrue(AppRun.until(() -> FeedbackAgent.getSentFeedback(page).contains("The night picture is dark")));

        ToggleButton direct = page.findViewById(R.id.btn_Videoconnection);
        direct.performClick();
        // After each tap, the stored connect_mode must match the toggle (1 when checked), whatever
        // state it started in.
        assertEquals(direct.isChecked() ? 1 : 0, PreferenceUtil.readgxsmodeInt(page, "dev_login_", "connect_mode"));
        direct.performClick();
        assertEquals(direct.isChecked() ? 1 : 0, PreferenceUtil.readgxsmodeInt(page, "dev_login_", "connect_mode"));
    }

    @Test
    public void logOutUnbindsPushAndGoesBackToTheLoginScreen() throws Exception {
        MainRun.accountWithCamera(CAMERA, "Front door");
        ActivityController<MainActivity> main = MainRun.logIn();
        ActivityController<SettingActivity> more = more(main);
        assertTrue(AppRun.until(() -> AccountCloud.pushOn(MainRun.USER, SignIn.phoneID(), CAMERA)));

        more.get().findViewById(R.id.RL_quit).performClick();
        MainRun.tapInDialog(more.get().getString(R.string.exit_account));
        // Logging out opens the login screen and finishes both More and the main screen.
        assertEquals(Login_activity.class.getName(), MainRun.next(more.get()).getComponent().getClassName());
        assertTrue(more.get().isFinishing());
        assertTrue(AppRun.until(() -> main.get().isFinishing()));
        // Push is unbound, the account is logged out in the cloud, and the stored username is
        // cleared to "".
        assertFalse(AccountCloud.pushOn(MainRun.USER, SignIn.phoneID(), CAMERA));
        assertTrue(AppRun.until(() -> !AccountCloud.loggedIn(MainRun.USER, SignIn.phoneID())));
        assertEquals("", PreferenceUtil.readString(more.get(), "dev_login_", "LOGIN_CET_username"));
    }

    @Test
    public void theUpdateCheckDownloadsTheNewerVersionTheUpdateHostOffers() throws Exception {
        MainRun.accountWithCamera(CAMERA, "Front door");
        byte[] apk = "release 1.0.4".getBytes("UTF-8");
        // First publishes the build's own version code, so the check finds nothing newer and shows
        // updateinfo8.
        UpdateHost.publish(BuildConfig.VERSION_CODE, 1, BuildConfig.VERSION_NAME, "current", apk);
        SettingActivity page = more(MainRun.logIn()).get();
        // this build hides the row; tapping it runs the check against the update host
        View check = page.findViewById(R.id.RL_update);
        assertEquals(View.GONE, check.getVisibility());
        // performClick runs the listener even though the row is hidden.
        check.performClick();
        assertTrue(MainRun.toastShows(page.getString(R.string.updateinfo8)));

        // A version code one higher must bring up the update dialog showing "Faster video".
        String url = UpdateHost.publish(BuildConfig.VERSION_CODE + 1, 1, "V1.0.4", "Faster video", apk);
        check.performClick();
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && MainRun.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Faster video")));
        updateNow(page, url);

        assertTrue(MainRun.toastShows(page.getString(R.string.updateinfo12)));
        File downloaded = new File(GetuiApplication.downIdUri.getPath());
        // The downloaded file must hold exactly the published bytes.
        assertEquals("release 1.0.4", new String(Files.readAllBytes(downloaded.toPath()), "UTF-8"));
        Intent install = MainRun.nextFromApp();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install step is an ACTION_VIEW intent for the downloaded file's URI.
        assertEquals(GetuiApplication.downIdUri, install.getData());
    }

    /** Update now is tapped; the system runs the download service the app binds, with the app's download_url and apkname. */
    private static void updateNow(SettingActivity page, String url) {
        Intent bind = new Intent(page, DownloadService.class).putExtra("download_url", url)
                .putExtra("apkname", "sharpnode_V1.0.4.apk");
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, bind).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(page, DownloadService.class), service.get().onBind(new Intent()));
        MainRun.tapInDialog(page.getString(R.string.updateinfo2));
        // Called after the tap so the download starts only once the app is bound.
        service.get().onBind(bind);
    }

    @Test
    public void aFailedUpdateDownloadSaysSoAndOffersTheUpdateAgain() throws Exception {
        MainRun.accountWithCamera(CAMERA, "Front door");
        byte[] apk = "release 1.0.4".getBytes("UTF-8");
        String url = UpdateHost.publish(BuildConfig.VERSION_CODE + 1, 1, "V1.0.4", "Faster video", apk);
        SettingActivity page = more(MainRun.logIn()).get();
        page.findViewById(R.id.RL_update).performClick();
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && MainRun.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Faster video")));
        // a newer release replaces it on the host, so the APK offered is no longer there
        UpdateHost.publish(BuildConfig.VERSION_CODE + 2, 1, "V1.0.5", "Fixes", apk);
        // The offered URL is still the first one, so its download is expected to fail.
        updateNow(page, url);

        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The failure text updateinfo7 must appear in the latest dialog.
        assertTrue(AppRun.until(() -> MainRun.shows(dialog, page.getString(R.string.updateinfo7))));
        Button again = null;
        // Looks for the button labelled updateinfo2; the last match wins.
        for (Button b : all(dialog, Button.class, new ArrayList<Button>())) {
            if (b.getText().toString().equals(page.getString(R.string.updateinfo2))) {
                again = b;
            }
        }
        // The retry button must be present and shown.
        assertTrue(again != null && again.isShown());
    }
}
