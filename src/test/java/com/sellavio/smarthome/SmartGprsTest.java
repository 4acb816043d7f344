package com.sellavio.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.calvedor.R;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.SmartCloud;
import com.sellavio.common.BroadcastType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmartGprsTest {

    /** The hub is on GPRS (its run state says so); the smart-home page is opened. */
    static SmartWorld.Host smartHomeOfHubOnGprs() throws Exception {
        // The REST server (the stand-in's HTTP host) answers the accessory list from the hub model.
        SmartWorld.hubOnGprs();
        SmartWorld.Host host = SmartWorld.launch(SmartWorld.Host.class, null);
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new SmartHomeFragment()).commitNow();
        return host;
    }

    /** Job 2: a hub on GPRS lists its cloud-added accessories on the security tab, fetched over the REST API. */
    @Test
    public void gprsHubAccessoriesOnSecurityTab() throws Exception {
        SmartWorld.signIn();
        SmartCloud.addAccessory(SmartWorld.HUB, "41000002", "Garage door", 41990);
        final SmartWorld.Host host = smartHomeOfHubOnGprs();
        assertTrue(SmartWorld.until(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment_2 && f.getView() != null) {
                    ExpandableListView l = f.getView().findViewById(R.id.gxsListView);
                    return l.getExpandableListAdapter() != null && l.getExpandableListAdapter().getGroupCount() == 1;
                }
            }
            return false;
        }));
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment_2) {
                ExpandableListView l = f.getView().findViewById(R.id.gxsListView);
                View row = l.getExpandableListAdapter().getChildView(0, 0, true, null, l);
                assertEquals("Garage door", ((TextView) row.findViewById(R.id.tv_zonename)).getText().toString());
            }
        }
    }

    /** A hub on GPRS that the cloud does not know: the REST server refuses its list with a code, and the tab says so. */
    @Test
    public void unknownGprsHubIsRefusedWithItsCode() throws Exception {
        SmartWorld.signIn();
        Cloud.devices.remove(SmartWorld.HUB);
        final SmartWorld.Host host = smartHomeOfHubOnGprs();
        // the refusal is read (onNext, then onCompleted re-sends the list's end), not a parse error
        assertTrue(SmartWorld.until(() -> host.getString(R.string.getAccessoryFailed).equals(ShadowToast.getTextOfLatestToast())
                && shadowOf(host.getApplication()).getBroadcastIntents().stream()
                        .anyMatch(i -> BroadcastType.B_GetAllSmartDeviceInfo_RESP2.equals(i.getAction()))));
    }
}
