/*
 * Drives the app's sign-in screens under Robolectric, starting each test the way the launcher
 * does: WelcomeActivity must start NetService, then hands over to Login_activity, which login()
 * builds from the captured intent. Further screens come from open(), which checks the intent the
 * previous screen started and builds that class from it, so screens appear only in the order the
 * app asks for them. Text goes in through type(). Results that depend on worker threads or delayed
 * messages are awaited with AppRun.until, while checks right after a click read ShadowToast at
 * once. Account and code state is read from Cloud and AccountSmsCloud; addAccount seeds Cloud's
 * accounts map directly.
 */
package com.calvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.EditText;
import android.widget.TextView;
import com.calvedor.shadows.AccountSmsCloud;
import com.calvedor.shadows.Cloud;
import com.sellavio.activity.Login_activity;
import com.sellavio.bean.LoginPSWInfo;
import com.sellavio.data.DatabaseService;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.set.Set_Server_Address_Activity;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.activity.RegisterUserName;
import com.sellavio.activity.ToFindPassword;
import com.sellavio.activity.WelcomeActivity;
import com.sellavio.common.GlobalArea;
import com.sellavio.country.CountryActivity;
import com.sellavio.country.CountrySortModel;
import com.taldaza.controlManager.NetService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Account jobs on the sign-in screens: register, reset password, country, remembered accounts, server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs before every test. GlobalArea.topDomain is static and changeServerAddressFromItsHistory
     * sets it to another host, so it is set back here along with the Cloud reset.
     */
    @Before
    public void startApp() {
        Cloud.reset();
        GlobalArea.topDomain = "127.0.0.1";
    }

    /** Launches the app as its icon does and returns the login screen it hands over to. */
    static Login_activity login() {
        // setup() takes the welcome screen through create, start and resume, which is when it
        // starts both the service and the next screen.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // getNextStartedService removes the intent from the queue; if the welcome screen started
        // no service it returns null and the next line throws.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NetService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records a started service, so NetService is created by hand from the
        // same intent before the login screen needs it.
        Robolectric.buildService(NetService.class, service).create();
        // The login intent is passed on as is, so any extras the welcome screen put on it reach
        // Login_activity.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // Runs what the welcome screen posted to the main looper before the login screen is built.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // windowFocusChanged(true) delivers focus as a device would, so anything the login screen
        // does on gaining focus has run before the test clicks.
        return Robolectric.buildActivity(Login_activity.class, next).setup().windowFocusChanged(true).get();
    }

    /**
     * Each call takes the next queued intent of from. With two clicks on one screen, the opens
     * must follow the clicks' order, and a click that started some other screen fails here on the
     * class check.
     */
    static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /**
     * setText bypasses the keyboard but still passes through the field's input filters, which the
     * percent-sign test relies on.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Polls because these toasts follow a reply handled off the main thread; only the latest toast
     * is compared, so a later toast with other text makes this wait out the 30 s and return false.
     */
    static boolean toastShown(String text) throws Exception {
        return AppRun.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registerWithPhoneAndSmsCode() throws Exception {
        Login_activity login = login();
        login.findViewById(R.id.tv_login).performClick();
        RegisterUserName reg = open(login, RegisterUserName.class);
        // With no choice made the register screen shows India, which is why the code below is
        // looked up under "91".
        assertEquals("India", ((TextView) reg.findViewById(R.id.tv_chosed_country)).getText().toString());
        type(reg, R.id.CET_username, "9876543210");
        reg.findViewById(R.id.btn_identifying_code).performClick();
        assertTrue(AppRun.until(() -> AccountSmsCloud.lastCode("91", "9876543210") != null));
        // The code button is only expected to turn disabled after sending, so this waits instead
        // of checking right away.
        assertTrue(AppRun.until(() -> !reg.findViewById(R.id.btn_identifying_code).isEnabled()));

        type(reg, R.id.CET_password, "secret1");
        type(reg, R.id.ET_identifying_code, AccountSmsCloud.lastCode("91", "9876543210"));
        reg.findViewById(R.id.btn_register).performClick();
        assertTrue(toastShown(reg.getString(R.string.Registered_successfully)));
        assertTrue(reg.isFinishing());
        // The account is keyed by country code plus number: "91" + "9876543210" gives
        // "919876543210".
        Cloud.Account a = Cloud.account("919876543210");
        assertNotNull(a);
        assertEquals("secret1", a.password);
    }

    @Test
    public void percentSignTypedInThePasswordIsKeptOutOfTheRegistration() throws Exception {
        Login_activity login = login();
        login.findViewById(R.id.tv_login).performClick();
        RegisterUserName reg = open(login, RegisterUserName.class);
        type(reg, R.id.CET_username, "9876543210");
        reg.findViewById(R.id.btn_identifying_code).performClick();
        assertTrue(AppRun.until(() -> AccountSmsCloud.lastCode("91", "9876543210") != null));
        type(reg, R.id.CET_password, "sec%ret1");
        // The field reads back "secret1" though "sec%ret1" was set, so the '%' is dropped while
        // typing, and the saved password matches what the field shows.
        assertEquals("secret1", ((EditText) reg.findViewById(R.id.CET_password)).getText().toString());
        type(reg, R.id.ET_identifying_code, AccountSmsCloud.lastCode("91", "9876543210"));
        reg.findViewById(R.id.btn_register).performClick();
        assertTrue(toastShown(reg.getString(R.string.Registered_successfully)));
        assertEquals("secret1", Cloud.account("919876543210").password);
    }

    @Test
    public void registeringAnExistingAccountShowsTheCodesError() throws Exception {
        addAccount("919876543210", "old");
        Login_activity login = login();
        login.findViewById(R.id.tv_login).performClick();
        RegisterUserName reg = open(login, RegisterUserName.class);
        type(reg, R.id.CET_username, "9876543210");
        reg.findViewById(R.id.btn_identifying_code).performClick();
        assertTrue(toastShown(reg.getString(R.string.user_exists)));
        // No SMS code was recorded because the number was already taken.
        assertTrue(AccountSmsCloud.sms.isEmpty());
    }

    @Test
    public void resetForgottenPasswordWithSmsCode() throws Exception {
        addAccount("919876543210", "old");
        Login_activity login = login();
        login.findViewById(R.id.tv_forget_password).performClick();
        ToFindPassword find = open(login, ToFindPassword.class);
        type(find, R.id.CET_username, "9876543210");
        find.findViewById(R.id.btn_identifying_code).performClick();
        assertTrue(AppRun.until(() -> AccountSmsCloud.lastCode("91", "9876543210") != null));
        assertTrue(AppRun.until(() -> !find.findViewById(R.id.btn_identifying_code).isEnabled()));
        // the toast names the phone the code went to
        assertTrue(toastShown(find.getString(R.string.app_translate13) + "+919876543210 " + find.getString(R.string.app_translate14)));

        // The new password is typed twice with equal values; the next test shows a mismatch is
        // refused.
        type(find, R.id.ET_identifying_code, AccountSmsCloud.lastCode("91", "9876543210"));
        type(find, R.id.CET_password, "new123");
        type(find, R.id.CET_password2, "new123");
        find.findViewById(R.id.btn_ok).performClick();
        assertTrue(toastShown(find.getString(R.string.setting_new_password_ok)));
        assertTrue(find.isFinishing());
        assertEquals("new123", Cloud.account("919876543210").password);
    }

    @Test
    public void resetChecksItsFieldsAndKnowsNoUnregisteredNumber() throws Exception {
        Login_activity login = login();
        login.findViewById(R.id.tv_forget_password).performClick();
        ToFindPassword find = open(login, ToFindPassword.class);
        type(find, R.id.CET_username, "9876543210");
        find.findViewById(R.id.btn_ok).performClick();
        // Checked without waiting, since the missing code is caught before any request. The number
        // alone is not enough.
        assertEquals(find.getString(R.string.inputVerification), ShadowToast.getTextOfLatestToast());
        type(find, R.id.ET_identifying_code, "123456");
        type(find, R.id.CET_password, "new123");
        type(find, R.id.CET_password2, "new124");
        find.findViewById(R.id.btn_ok).performClick();
        // Code present but passwords "new123" and "new124" differ, so this error toast replaces
        // the previous one.
        assertEquals(find.getString(R.string.Two_password_input), ShadowToast.getTextOfLatestToast());

        // No addAccount ran in this test, so this number is unknown and the request answers
        // noregister.
        find.findViewById(R.id.btn_identifying_code).performClick();
        assertTrue(toastShown(find.getString(R.string.noregister)));
    }

    @Test
    public void chooseCountryCodeForTheSmsCode() throws Exception {
        Login_activity login = login();
        login.findViewById(R.id.tv_login).performClick();
        RegisterUserName reg = open(login, RegisterUserName.class);
        reg.findViewById(R.id.rl_chose_country).performClick();
        // The country screen is opened for a result, so its intent comes from the for-result
        // queue, not getNextStartedActivity.
        Intent pick = shadowOf(reg).getNextStartedActivityForResult().intent;
        CountryActivity countries = Robolectric.buildActivity(CountryActivity.class, pick).setup().get();
        // The list is found by position, as the second child of the first child of the content
        // view; a changed layout breaks this line first.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) countries.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Stays -1 if no row's countryName is "China"; the loop keeps the last matching row.
        int china = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if ("China".equals(((CountrySortModel) list.getItemAtPosition(i)).countryName)) {
                china = i;
            }
        }
        shadowOf(list).performItemClick(china);
        assertTrue(countries.isFinishing());
        // Robolectric does not hand the result back by itself, so the code and intent the country
        // screen set are fed to the register screen here.
        shadowOf(reg).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("China", ((TextView) reg.findViewById(R.id.tv_chosed_country)).getText().toString());

        type(reg, R.id.CET_username, "13800000000");
        reg.findViewById(R.id.btn_identifying_code).performClick();
        // After choosing China the code is requested under "86", not "91".
        assertTrue(AppRun.until(() -> AccountSmsCloud.lastCode("86", "13800000000") != null));
    }

    @Test
    public void showOrHidePasswordOnRegisterAndResetScreens() throws Exception {
        Login_activity login = login();
        login.findViewById(R.id.tv_login).performClick();
        RegisterUserName reg = open(login, RegisterUserName.class);
        EditText pwd = reg.findViewById(R.id.CET_password);
        // The register password starts visible; one click on its checkbox hides it.
        assertTrue(visible(pwd));
        reg.findViewById(R.id.cb_see_password).performClick();
        assertTrue(!visible(pwd));

        // The login screen is still alive, and its second started intent is now the reset screen.
        login.findViewById(R.id.tv_forget_password).performClick();
        ToFindPassword find = open(login, ToFindPassword.class);
        EditText pwd1 = find.findViewById(R.id.CET_password);
        EditText pwd2 = find.findViewById(R.id.CET_password2);
        find.findViewById(R.id.cb_see_password2).performClick();
        // After cb_see_password2 the first field is hidden and the second visible;
        // cb_see_password1 then shows the first.
        assertTrue(!visible(pwd1) && visible(pwd2));
        find.findViewById(R.id.cb_see_password1).performClick();
        assertTrue(visible(pwd1));
    }

    @Test
    public void pickOrDeleteRememberedAccount() throws Exception {
        // what MainActivity.savelogininfo keeps after two logins to this server
        GetuiApplication.ServerAddress = GlobalArea.topDomain;
        DatabaseService db = new DatabaseService(RuntimeEnvironment.getApplication());
        // Saved in this order, the "+86" account is row 0 of the popup, as the checks below show.
        db.saveLoginInfo(remembered("13800000000", "pw86", "+86"));
        db.saveLoginInfo(remembered("9876543210", "pw91", "+91"));
        Login_activity login = login();

        login.findViewById(R.id.RL_getaccout).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.list);
        // The row's first child picks the account: name, password and country fill in, "+86" shows
        // as China, and the popup closes.
        row(list, 0).getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("13800000000", ((EditText) login.findViewById(R.id.CET_username)).getText().toString());
        assertEquals("pw86", ((EditText) login.findViewById(R.id.CET_password)).getText().toString());
        assertEquals("China", ((TextView) login.findViewById(R.id.tv_chosed_country)).getText().toString());
        assertTrue(!popup.isShowing());

        login.findViewById(R.id.RL_getaccout).performClick();
        // The row's second child deletes it; both the list and the database then hold only the
        // "+91" account.
        row(list, 0).getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, db.findALLLoginInfo().size());
        assertEquals("9876543210", db.findALLLoginInfo().get(0).getLoginname());
    }

    /**
     * The entry carries GetuiApplication.ServerAddress, which the test above sets equal to
     * topDomain before saving.
     */
    static LoginPSWInfo remembered(String user, String password, String country) {
        LoginPSWInfo info = new LoginPSWInfo();
        info.setLoginname(user);
        info.setPassword(password);
        info.setCountry(country);
        info.setServerAddress(GetuiApplication.ServerAddress);
        return info;
    }

    /**
     * getView with a null convertView inflates a fresh row from the adapter, unattached to the
     * list, but with the click listeners the adapter gives it.
     */
    static ViewGroup row(ListView list, int position) {
        return (ViewGroup) list.getAdapter().getView(position, null, list);
    }

    @Test
    public void changeServerAddressFromItsHistory() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The current host and the stored preference are set to a different domain, and the
        // address field starts with it.
        GlobalArea.topDomain = "www.dealer-server.example";
        PreferenceUtil.write(app, "dev_login_", "LOGIN_CET_serveraddress", GlobalArea.topDomain);
        // Only one address is saved here, yet the popup later lists two entries, and row 0 is this
        // saved one.
        new DatabaseService(app).saveServerInfo("127.0.0.1");
        // Login's server button opens it with type 1 (in the flavours that show the button)
        Set_Server_Address_Activity set = Robolectric.buildActivity(Set_Server_Address_Activity.class,
                new Intent(app, Set_Server_Address_Activity.class).putExtra("type", 1)).setup().get();
        EditText address = set.findViewById(R.id.ET_servser_address);
        assertEquals("www.dealer-server.example", address.getText().toString());
        type(set, R.id.ET_servser_address, "");
        set.findViewById(R.id.btn_sure).performClick();
        // An empty address is refused at once with this toast, and the screen stays open.
        assertEquals(set.getString(R.string.et_account_hint), ShadowToast.getTextOfLatestToast());

        set.findViewById(R.id.RL_getaddress).performClick();
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("127.0.0.1", address.getText().toString());

        set.findViewById(R.id.btn_sure).performClick();
        // The screen finishes only after its work ends, so this waits; then it has started
        // Login_activity and stored the chosen address in the preference and in topDomain.
        assertTrue(AppRun.until(() -> set.isFinishing()));
        assertEquals(Login_activity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertEquals("127.0.0.1", PreferenceUtil.readString(app, "dev_login_", "LOGIN_CET_serveraddress"));
        assertEquals("127.0.0.1", GlobalArea.topDomain);
    }

    static boolean visible(EditText e) {
        // Masks out the variation bits and compares them. A hidden field of TYPE_CLASS_TEXT |
        // TYPE_TEXT_VARIATION_PASSWORD is 0x81, masked to 0x80, not 0x90, so false.
        return (e.getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    }

    static void addAccount(String user, String password) {
        // The key has the same country-code-plus-number form that registration produces, for
        // example "919876543210".
        Cloud.Account a = new Cloud.Account();
        a.user = user;
        a.password = password;
        Cloud.accounts.put(user, a);
    }
}
