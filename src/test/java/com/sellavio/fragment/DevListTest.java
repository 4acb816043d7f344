package com.sellavio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import com.calvedor.AppRun;
import com.calvedor.MainActivity;
import com.calvedor.R;
import com.calvedor.SignIn;
import com.calvedor.shadows.Cloud;
import com.sellavio.activity.Login_activity;
import com.syvorix.lib360net.net.LibNet360;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DevListTest {
    @After
    public void stop() {
        LibNet360.getInstance().stopIntenetGetDevList();
    }

    @Test
    public void listShowsDevices() throws Exception {
        Cloud.reset();
        SignIn.account("919876543210", "secret1");
        Cloud.addDevice("919876543210", "VS-360-0001", 32, "Front door");
        ActivityController<Login_activity> login = SignIn.loginScreen(SignIn.launch());
        SignIn.logIn(login.get(), "9876543210", "secret1");
        final Intent[] next = new Intent[1];
        AppRun.until(() -> (next[0] = shadowOf(login.get()).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        SignIn.startServices();
        final ListView list = main.findViewById(R.id.devXListView);
        assertTrue(AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3));
        list.layout(0, 0, 480, 2000);
        TextView name = list.getChildAt(1).findViewById(R.id.TV_cameraName);
        assertEquals("Front door", name.getText().toString());
    }
}
