/*
 * Robolectric tests of the smart-home page hosted in SmartWorld.Host. The first test checks that
 * the smart-control tab groups a paired socket by type, shows its live on state, and that tapping
 * the row starts the socket's control screen. The second switches to the security tab, checks its
 * sensor row opens the sensor screen, then opens the title bar's "+" menu and checks its second
 * row starts the accessory chooser. Lists fill asynchronously, so each check first polls until the
 * adapter has groups, then inspects views the adapter builds.
 */
package com.sellavio.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import com.sellavio.lib360.push.GetuiApplication;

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
        // The socket's state is set on the cloud side before the page opens, so the page's first
        // state reply already reports it on.
        socket.on = true;
        SmartWorld.Host c0 = SmartWorld.launch(SmartWorld.Host.class, null);
        final SmartWorld.Host host = c0;
        // commitNow attaches the fragment at once, so its views exist when the polling below
        // starts.
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new SmartHomeFragment()).commitNow();
        final String on = host.getString(R.string.mlockinfo7);
        assertTrue(AppRun.until(() -> {
            ExpandableListView list = host.findViewById(R.id.gxsListView);
            // Until the accessory list reply arrives the adapter may be missing or empty;
            // returning false keeps the poll going rather than failing.
            if (list == null || list.getExpandableListAdapter() == null
                    || list.getExpandableListAdapter().getGroupCount() == 0) {
                return false;
            }
            View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
            // contentEquals is used because getText returns a CharSequence, which is not always a
            // String.
            return on.contentEquals(((TextView) row.findViewById(R.id.TV_nowstateinfo)).getText());
        }));
        ExpandableListAdapter a = ((ExpandableListView) host.findViewById(R.id.gxsListView)).getExpandableListAdapter();
        // Group and child views are built straight from the adapter with null convert views, so
        // they reflect its current data.
        View group = a.getGroupView(0, true, null, null);
        // The group header shows its accessory count followed by the unit string, here "1" for the
        // single socket.
        assertEquals("1" + host.getString(R.string.unit2), ((TextView) group.findViewById(R.id.TV_zonenumber)).getText().toString());
        View row = a.getChildView(0, 0, true, null, null);
        assertEquals("Kettle socket", ((TextView) row.findViewById(R.id.tv_zonename)).getText().toString());
        // Job 4: tapping the socket opens its control screen.
        row.findViewById(R.id.LL_onesmartinfo).performClick();
        // Robolectric does not start the screen; the intent is popped from the recorded queue and
        // checked for its target and ZID.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(SocketMainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("15000001", open.getStringExtra("ZID"));
    }

    /** Jobs 2, 3: the second tab lists the security sensors; the "+" menu leads to adding an accessory. */
    @Test
    public void securityTabAndAddMenu() throws Exception {
        SmartWorld.signIn();
        SmartWorld.zone("41000001", "Back door");
        final SmartWorld.Host host = SmartWorld.launch(SmartWorld.Host.class, null);
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new SmartHomeFragment()).commitNow();
        host.findViewById(R.id.tv_tab_2).performClick();
        // The tab click sets the shared page index; the second tab is index 1.
        assertEquals(1, GetuiApplication.whichsmarthomePage);
        assertTrue(SmartWorld.until(() -> {
            // The loop returns on the first HomeFragment_2 whose view exists, because before that
            // point the tab's list cannot be read.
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
                assertEquals("Back door", ((TextView) row.findViewById(R.id.tv_zonename)).getText().toString());
                row.findViewById(R.id.LL_onesmartinfo).performClick();
                assertEquals(HardWare_Sub.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
            }
        }
        // The title's "+" opens the menu; its second row adds an accessory.
        for (int i = 0; i < ((ViewGroup) host.findViewById(R.id.title_bar)).getChildCount(); i++) {
            View plus = SmartWorld.find(((ViewGroup) host.findViewById(R.id.title_bar)).getChildAt(i), ImageButton.class, null);
            if (plus != null && plus.getVisibility() == View.VISIBLE && plus.hasOnClickListeners()) {
                plus.performClick();
            }
        }
        String[] windows = android.view.WindowManagerGlobal.getInstance().getViewRootNames();
        // The popup menu is its own window; the last root name is taken as the window added most
        // recently.
        View menu = android.view.WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]);
        ListView items = SmartWorld.find(menu, ListView.class, null);
        // The row view built for position 1 is clicked, which works only because the row carries
        // its own click listener.
        items.getAdapter().getView(1, null, items).performClick();
        assertEquals(Choose_hardware.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
