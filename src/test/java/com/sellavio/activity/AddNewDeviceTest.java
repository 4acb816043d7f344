package com.sellavio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.calvedor.AppRun;
import com.calvedor.Home;
import com.calvedor.MainActivity;
import com.calvedor.R;
import com.calvedor.SignedIn;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.DeviceCloud;
import com.syvorix.lib360net.net.LibNet360;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Adding a camera: model, Wi-Fi, sound, wait for it on the LAN and bind it, name it. */
@RunWith(RobolectricTestRunner.class)
public class AddNewDeviceTest {

    @After
    public void stopDeviceListRefresh() {
        LibNet360.getInstance().stopIntenetGetDevList();
    }

    private static void step(AddNewDevice add, int id) throws Exception {
        Home.until(() -> add.findViewById(id) != null && add.findViewById(id).isShown());
        add.findViewById(id).performClick();
    }

    @Test
    public void aNewCameraHearsTheWifiByTheSoundComesOnlineIsBoundAndNamed() throws Exception {
        Cloud.reset();
        Home.wifi("HomeNet", "wifipass1");
        Cloud.Device cam = DeviceCloud.unboxed("VS-360-1001", 32);
        ActivityController<MainActivity> main = Home.signIn();
        View add = main.get().findViewById(R.id.Btn_add_device);
        assertTrue(Home.until(() -> add.isShown()));
        add.performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        AddNewDevice screen = Robolectric.buildActivity(AddNewDevice.class, next).setup().get();

        step(screen, R.id.RL_AX360);
        step(screen, R.id.btn_zonetypenext);
        Home.until(() -> SignedIn.views(screen.findViewById(R.id.fl_content)).stream().anyMatch(v -> v instanceof EditText));
        EditText ssid = null, password = null;
        for (View v : SignedIn.views(screen.findViewById(R.id.fl_content))) {
            if (v instanceof EditText) {
                if (ssid == null) ssid = (EditText) v; else password = (EditText) v;
            }
        }
        assertEquals("HomeNet", ssid.getText().toString());
        password.setText("wifipass1");
        SignedIn.click(screen.findViewById(R.id.fl_content), "Next");
        assertTrue(Home.until(() -> DeviceCloud.onLan(cam)));
        Home.until(() -> { try { SignedIn.click(screen.findViewById(R.id.fl_content), "Next"); return true; } catch (AssertionError e) { return false; } });

        View ok = screen.findViewById(R.id.Btn_adddev_setok_next);
        assertTrue(Home.until(() -> screen.findViewById(R.id.Btn_adddev_setok_next) != null
                && screen.findViewById(R.id.Btn_adddev_setok_next).getVisibility() == View.VISIBLE));
        assertEquals(Home.USER, cam.owner);
        screen.findViewById(R.id.Btn_adddev_setok_next).performClick();
        assertTrue(Home.until(() -> screen.findViewById(R.id.ET_modify_qrcode) != null));
        ((EditText) screen.findViewById(R.id.ET_modify_qrcode)).setText("Garage");
        screen.findViewById(R.id.Btn_Changename).performClick();
        assertTrue(Home.until(() -> screen.isFinishing()));
        assertEquals("Garage", cam.name);
    }
}
