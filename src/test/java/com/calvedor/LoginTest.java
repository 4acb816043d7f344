/*
 * Drives the login screen through the SignIn helpers against the fake account cloud, covering a
 * normal sign-in, input errors, the terminal lock with a texted code, the password eye and leaving
 * with the back key. Each test resets Cloud and then shapes the account it needs. openLogin goes
 * through the launcher to reach the login screen, and nextScreen and toastShows poll for the
 * asynchronous results. After each test the library's device-list refresh is stopped, since
 * LibNet360 is a single shared instance that would otherwise keep running into later tests.
 */
package com.calvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import com.calvedor.shadows.AccountCloud;
import com.calvedor.shadows.Cloud;
import com.sellavio.activity.Login_activity;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.PreferenceUtil;
import com.syvorix.lib360net.Data.LanDeviceList;
import com.syvorix.lib360net.net.LibNet360;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Sign-in jobs on the login screen: log in, verify a new phone by SMS code, show the password, leave. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String USER = "919876543210";

    @After
    public void stopDeviceListRefresh() {
        LibNet360.getInstance().stopIntenetGetDevList();
    }

    /**
     * Asserts that the launcher, with no saved login, forwards to the login screen before opening
     * it.
     */
    private static ActivityController<Login_activity> openLogin() throws Exception {
        Intent next = SignIn.launch();
        assertEquals(Login_activity.class.getName(), next.getComponent().getClassName());
        return SignIn.loginScreen(next);
    }

    private static Intent nextScreen(final Login_activity login) throws Exception {
        final Intent[] next = new Intent[1];
        // The result of until is ignored, so this returns null when no screen starts in time, and
        // the caller's assertion reports it.
        AppRun.until(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    private static boolean toastShows(final String text) throws Exception {
        return AppRun.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logInWithCountryPhoneAndPasswordOpensMainAndLoadsTheAccountsDevices() throws Exception {
        Cloud.reset();
        SignIn.account(USER, "secret1");
        Cloud.addDevice(USER, "VS-360-0001", 1, "Front door");
        ActivityController<Login_activity> c = openLogin();
        // The country defaults to India, so a ten-digit local number is completed with 91.
        assertEquals("India", ((android.widget.TextView) c.get().findViewById(R.id.tv_chosed_country)).getText());

        SignIn.logIn(c.get(), "9876543210", "secret1");

        assertEquals(MainActivity.class.getName(), nextScreen(c.get()).getComponent().getClassName());
        // The stored user name is the country code joined to the number ("91" plus the local
        // number), while the country is kept separately as "+91".
        assertEquals(USER, PreferenceUtil.readString(c.get(), "dev_login_", "LOGIN_CET_username"));
        assertEquals("+91", PreferenceUtil.readString(c.get(), "dev_login_", "countryNumber"));
        assertEquals(USER, GetuiApplication.UserName);
        assertTrue(AccountCloud.loggedIn(USER, SignIn.phoneID()));
        // Devices load after the main screen opens, so this waits until the one device is listed
        // and reports online state "1".
        assertTrue(AppRun.until(() -> LanDeviceList.getInternetDeviceListLength() == 1
                && "1".equals(LanDeviceList.getInternetDeviceListNode(0).getOnlinestate())));
        assertEquals("Front door", LanDeviceList.getInternetDeviceListNode(0).getDevName());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordShowTheirMessages() throws Exception {
        Cloud.reset();
        SignIn.account(USER, "secret1");
        ActivityController<Login_activity> c = openLogin();

        SignIn.logIn(c.get(), "", "secret1");
        // Empty fields are caught on the screen itself, so their toasts appear at once without any
        // wait.
        assertEquals(c.get().getString(R.string.et_phoneNumber_hint), ShadowToast.getTextOfLatestToast());
        SignIn.logIn(c.get(), "9876543210", "");
        assertEquals(c.get().getString(R.string.input_password), ShadowToast.getTextOfLatestToast());
        SignIn.logIn(c.get(), "9876543210", "wrong");
        // A wrong password is only known after the cloud answers, so this toast is polled for; no
        // screen opens and the phone is not logged in.
        assertTrue(toastShows(c.get().getString(R.string.saveaccountinfo14)));
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        assertFalse(AccountCloud.loggedIn(USER, SignIn.phoneID()));
    }

    @Test
    public void aNewPhoneUnderTheTerminalLockLogsInWithTheTextedCode() throws Exception {
        Cloud.reset();
        Cloud.Account a = SignIn.account(USER, "secret1");
        AccountCloud.addTerminal(a, "MAIN-PHONE-IMEI", "Main phone");
        // With the lock on and only another phone registered, this phone's sign-in is refused.
        a.terminalLock = true;
        ActivityController<Login_activity> first = openLogin();
        SignIn.logIn(first.get(), "9876543210", "secret1");
        assertTrue(toastShows(first.get().getString(R.string.saveaccountinfo13)));
        first.pause().stop();

        // Opened again, the launcher logs in with the saved account and hands the -400 over.
        Intent next = SignIn.launch();
        // The launcher retries with the saved account and passes the refusal code "-400" on to the
        // login screen, which then shows the code field.
        assertEquals("-400", next.getStringExtra("result"));
        ActivityController<Login_activity> c = SignIn.loginScreen(next);
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.RL_showinputeqcode).getVisibility());
        c.get().findViewById(R.id.btn_identifying_code).performClick();
        // The toast names the destination phone with its "+91" prefix, between two fixed texts.
        assertTrue(toastShows(c.get().getString(R.string.app_translate13) + "+919876543210"
                + c.get().getString(R.string.app_translate14)));
        String code = AccountCloud.sentCode(USER, SignIn.phoneID());

        EditText codeField = c.get().findViewById(R.id.ET_identifying_code);
        // Picks a six-digit code that surely differs from the one sent, so the first attempt fails
        // with BAD_CODE.
        codeField.setText(code.equals("000000") ? "000001" : "000000");
        c.get().findViewById(R.id.bt_login).performClick();
        assertTrue(toastShows(GetuiApplication.errorCord(String.valueOf(AccountCloud.BAD_CODE))));
        codeField.setText(code);
        c.get().findViewById(R.id.bt_login).performClick();

        assertEquals(MainActivity.class.getName(), nextScreen(c.get()).getComponent().getClassName());
        // Success registers this phone as a second terminal, described by the device model.
        assertEquals(2, a.terminals.size());
        assertEquals(android.os.Build.MODEL, AccountCloud.terminal(a, SignIn.phoneID()).desc);
        assertTrue(AccountCloud.loggedIn(USER, SignIn.phoneID()));
    }

    @Test
    public void theEyeShowsAndHidesThePassword() throws Exception {
        Cloud.reset();
        ActivityController<Login_activity> c = openLogin();
        EditText password = c.get().findViewById(R.id.CET_password);
        View eye = c.get().findViewById(R.id.cb_see_password);
        eye.performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        eye.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheAppAndStopsTheLibrary() throws Exception {
        Cloud.reset();
        ActivityController<Login_activity> c = openLogin();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        c.get().onKeyUp(KeyEvent.KEYCODE_BACK, back);
        // The first back press only warns; the second press finishes the screen and stops the
        // library, which the cloud records as run state -1.
        assertFalse(c.get().isFinishing());
        c.get().onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(c.get().isFinishing());
        assertTrue(AppRun.until(() -> Cloud.libRunState == -1));
    }

    @Test
    public void backWhileLoggingInStopsTheLogin() throws Exception {
        Cloud.reset();
        SignIn.account(USER, "secret1");
        ActivityController<Login_activity> c = openLogin();
        // With the cloud unreachable, the login request stays pending, which the cloud reports as
        // one waiting request.
        Cloud.reachable = false;
        SignIn.logIn(c.get(), "9876543210", "secret1");
        assertTrue(AppRun.until(() -> AccountCloud.waiting() == 1));

        // Back during a pending login cancels the request rather than leaving the screen.
        c.get().onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(AppRun.until(() -> AccountCloud.waiting() == 0));
        assertFalse(c.get().isFinishing());
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        assertFalse(AccountCloud.loggedIn(USER, SignIn.phoneID()));

        // Reachable again, the next tap logs in.
        Cloud.reachable = true;
        // The fields keep their text, so a bare tap on the login button retries with the same
        // account.
        c.get().findViewById(R.id.bt_login).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(c.get()).getComponent().getClassName());
    }
}
