package com.sellavio.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.calvedor.R;
import com.calvedor.shadows.SmartCloud;
import com.calvedor.shadows.SmartHttpApi;
import com.sellavio.common.RunState2;
import com.sellavio.util.GxsUtil;
import com.sun.net.httpserver.HttpServer;
import com.syvorix.lib360net.Data.LanDeviceList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SmartGprsTest {

    /** Job 2: a hub on GPRS lists its cloud-added accessories on the security tab, fetched over the REST API. */
    @Test
    public void gprsHubAccessoriesOnSecurityTab() throws Exception {
        SmartWorld.signIn();
        SmartCloud.addAccessory(SmartWorld.HUB, "41000002", "Garage door", 41990);
        LanDeviceList.getInternetDeviceListNode(0).setGprsVer(1);
        RunState2 rs = new RunState2();
        rs.setId(SmartWorld.HUB);
        rs.setConnectMode(1);
        GxsUtil.DevRuntimeInfos2.clear();
        GxsUtil.DevRuntimeInfos2.add(rs);
        // The REST server's accessory endpoints, on this machine.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            java.util.Scanner in = new java.util.Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
            byte[] out = SmartHttpApi.handle(ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(),
                    in.hasNext() ? in.next() : "").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
        });
        server.start();
        System.setProperty("vihiapi.baseurl", "http://127.0.0.1:" + server.getAddress().getPort() + "/vihiManager/");
        try {
            final SmartWorld.Host host = SmartWorld.launch(SmartWorld.Host.class, null);
            host.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new SmartHomeFragment()).commitNow();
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
        } finally {
            System.clearProperty("vihiapi.baseurl");
            server.stop(0);
        }
    }
}
