package com.sellavio.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.calvedor.AppRun;
import com.calvedor.R;
import com.calvedor.shadows.SmartCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SmartHomeBrowseTest {

    /** Job 1: the smart-control tab lists the hub's socket under its type, with its live state. */
    @Test
    public void smartControlTabShowsSocketWithLiveState() throws Exception {
        SmartWorld.signIn();
        SmartCloud.Accessory socket = SmartWorld.zone("15000001", "Kettle socket");
        socket.on = true;
        ActivityController<SmartWorld.Host> c = Robolectric.buildActivity(SmartWorld.Host.class).setup();
        final SmartWorld.Host host = c.get();
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new SmartHomeFragment()).commitNow();
        final String on = host.getString(R.string.mlockinfo7);
        assertTrue(AppRun.until(() -> {
            ExpandableListView list = host.findViewById(R.id.gxsListView);
            if (list == null || list.getExpandableListAdapter() == null
                    || list.getExpandableListAdapter().getGroupCount() == 0) {
                return false;
            }
            View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
            return on.contentEquals(((TextView) row.findViewById(R.id.TV_nowstateinfo)).getText());
        }));
        ExpandableListAdapter a = ((ExpandableListView) host.findViewById(R.id.gxsListView)).getExpandableListAdapter();
        View group = a.getGroupView(0, true, null, null);
        assertEquals("1" + host.getString(R.string.unit2), ((TextView) group.findViewById(R.id.TV_zonenumber)).getText().toString());
        View row = a.getChildView(0, 0, true, null, null);
        assertEquals("Kettle socket", ((TextView) row.findViewById(R.id.tv_zonename)).getText().toString());
    }
}
