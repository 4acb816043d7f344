/*
 * Logs in once through the login screen, then ends the app's process: it stops the library and
 * clears the in-memory user name and password. It then launches again and checks that the launcher
 * goes straight to MainActivity, logged in with the saved account. After each test the library's
 * internet device-list fetch is stopped.
 */
package com.calvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.calvedor.shadows.AccountCloud;
import com.calvedor.shadows.Cloud;
import com.sellavio.activity.Login_activity;
import com.sellavio.lib360.push.GetuiApplication;
import com.syvorix.lib360net.net.LibNet360;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The launcher logs in again with the account saved by the last login. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @After
    public void stopDeviceListRefresh() {
        LibNet360.getInstance().stopIntenetGetDevList();
    }

    @Test
    public void launcherLogsInWithTheSavedAccountAndOpensMain() throws Exception {
        Cloud.reset();
        SignIn.account("919876543210", "secret1");
        ActivityController<Login_activity> login = SignIn.loginScreen(SignIn.launch());
        // The number is typed without the leading 91 that the account was created with; the later
        // UserName check expects the full form.
        SignIn.logIn(login.get(), "9876543210", "secret1");
        // A started activity is the sign that the login went through.
        assertTrue(AppRun.until(() -> shadowOf(login.get()).getNextStartedActivity() != null));
        login.pause().stop();
        // The app's process ends: the library stops and the account state is gone.
        LibNet360.getInstance().lib360Stop(1);
        GetuiApplication.UserName = "";
        GetuiApplication.PassWord = "";

        // With no credentials left in memory, only what the last login saved can restore UserName
        // and log this phone in on the account cloud.
        Intent next = SignIn.launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, Cloud.libRunState);
        assertEquals("919876543210", GetuiApplication.UserName);
        assertTrue(AccountCloud.loggedIn("919876543210", SignIn.phoneID()));
    }
}
