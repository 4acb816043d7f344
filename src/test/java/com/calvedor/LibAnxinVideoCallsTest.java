/*
 * Calls LibAnxinVideo the way an embedding app would: first the SDK's setup and device listing
 * from the dealer server, then camera movement, live play, alarm delivery and snapshots.
 * listDevices builds a fresh account with a hub and an offline first-generation camera, fetches
 * the list through GetDevListFromURL and installs it with setInternetDeviceList; later calls that
 * take a device ID find the device on that installed list. The fake cloud's state (Cloud,
 * VideoCloud) and the broadcasts recorded by SdkCaller serve as the evidence for what each call
 * did. The start and logout test instead goes through WelcomeActivity, as the app does.
 */
package com.calvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.CalneDor.interfaces.IGetURLDevlist;
import com.V2AV.D2gVideoList;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.CloudHttpServer;
import com.calvedor.shadows.VideoCloud;
import com.sellavio.activity.WelcomeActivity;
import com.sellavio.common.AlarmMsg;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.IGetAlarmMaxTid;
import com.sellavio.common.INotifyAlarmInfo;
import com.sellavio.common.LoginInfo;
import com.sellavio.lib360.video.PlaySurfaceView;
import com.syvorix.lib360net.Data.HHEnum;
import com.syvorix.lib360net.net.HandlerNetWork;
import com.taldaza.controlManager.NetService;
import com.taldaza.sdkData.SDKInternetDeviceList;
import com.taldaza.sdkData.SdkInternetDevice;
import com.taldaza.sdkinterface.LibAnxinVideo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** LibAnxinVideo's calls: the app's start makes InitSystemSDK; for the others the test is the SDK's caller. */
@RunWith(RobolectricTestRunner.class)
public class LibAnxinVideoCallsTest {
    private static final String USER = "8613800000001";
    private static final String PW = "pw1";
    /** A hub with local channels (second generation) and an AX2 camera (first generation). */
    private static final String HUB = "XS-DSW-2015072400006";
    private static final String AX2 = "AX-2015072400001";

    /** The account's devices as the dealer server lists them, put into the SDK's list. */
    private static List<SdkInternetDevice> listDevices() throws Exception {
        // The cloud is reset first, so each test that calls this helper starts from exactly these
        // two devices.
        Cloud.reset();
        SdkCaller.account(USER, PW);
        Cloud.addDevice(USER, HUB, 4161, "Hall");
        Cloud.addDevice(USER, AX2, 1, "Garage").online = false;
        LibAnxinVideo.InitSystemSDK(SdkCaller.app());
        // The SDK's server is the local fake HTTP server, so the listing request never leaves the
        // machine.
        assertEquals(0, LibAnxinVideo.initSysteamArea(CloudHttpServer.host(), USER, PW));
        final AtomicReference<List<SdkInternetDevice>> got = new AtomicReference<List<SdkInternetDevice>>();
        assertEquals(0, LibAnxinVideo.GetDevListFromURL(USER, PW, new IGetURLDevlist() {
            @Override
            public void GetURLDevlist(boolean success, int recCode, int count, List<SdkInternetDevice> devList) {
                // The list is kept only on a clean answer whose count matches its size; any other
                // answer leaves got null and the wait below fails.
                if (success && recCode == 0 && count == devList.size()) {
                    got.set(devList);
                }
            }
        }));
        assertTrue(AppRun.until(() -> got.get() != null));
        // Installing the list is what lets later calls resolve HUB and AX2 by ID; without it they
        // answer -1, as XS-UNKNOWN does below.
        assertEquals(0, LibAnxinVideo.setInternetDeviceList(got.get()));
        return got.get();
    }

    @Test
    public void appStartInitsTheSdkAndLogoutStopsIt() {
        Cloud.reset();
        Robolectric.buildActivity(WelcomeActivity.class).create();
        // Creating the welcome screen starts the library, which the fake cloud records as run
        // state 0.
        assertEquals(0, Cloud.libRunState);
        Intent service = shadowOf(SdkCaller.app()).getNextStartedService();
        assertEquals(NetService.class.getName(), service.getComponent().getClassName());
        assertTrue(SdkCaller.sent(BroadcastType.B_CFGUpdate_REQ).contains("YES"));

        LibAnxinVideo.LogoutSystem();
        // LogoutSystem stops the same NetService that the start launched and sends the stop
        // request for configuration updates.
        assertEquals(NetService.class.getName(), shadowOf(SdkCaller.app()).getNextStoppedService().getComponent().getClassName());
        assertTrue(SdkCaller.sent(BroadcastType.B_StopCFGUpdate_REQ).contains("YES"));
    }

    @Test
    public void dealerServerListsTheAccountsDevices() throws Exception {
        List<SdkInternetDevice> list = listDevices();
        assertEquals(2, list.size());
        SdkInternetDevice hub = SDKInternetDeviceList.getInternetDevListNode(HUB);
        assertEquals(4161, hub.getType());
        assertTrue(hub.isOnline());
        // The hub's message server is the loopback address, as the fake dealer server reports it.
        assertEquals("127.0.0.1", hub.getMsgSvrIp());
        SdkInternetDevice ax2 = SDKInternetDeviceList.getInternetDevListNode(AX2);
        assertFalse(ax2.isOnline());
        assertEquals("Garage", ax2.getLocation());

        // Listing the devices also records the server and the last user in the SDK's login info.
        LoginInfo login = LibAnxinVideo.GetLoginInfo();
        assertEquals(CloudHttpServer.host(), login.getTopSvr());
        assertEquals(USER, login.getLastUser());

        final AtomicReference<String> refused = new AtomicReference<String>();
        LibAnxinVideo.GetDevListFromURL(USER, "wrong", new IGetURLDevlist() {
            @Override
            public void GetURLDevlist(boolean success, int recCode, int count, List<SdkInternetDevice> devList) {
                refused.set(success + " " + recCode + " " + count);
            }
        });
        assertTrue(AppRun.until(() -> refused.get() != null));
        // A wrong password comes back as failure -500 with zero devices, while the installed list
        // stays as it was.
        assertEquals("false -500 0", refused.get());
    }

    @Test
    public void aPasswordWithAnAmpersandOrPlusListsTheDevices() throws Exception {
        Cloud.reset();
        // '&' separates parameters and '+' decodes to a space in URL form encoding; the listing
        // must still succeed and report one device.
        SdkCaller.account(USER, "p&w+1");
        Cloud.addDevice(USER, HUB, 4161, "Hall");
        LibAnxinVideo.InitSystemSDK(SdkCaller.app());
        assertEquals(0, LibAnxinVideo.initSysteamArea(CloudHttpServer.host(), USER, "p&w+1"));
        final AtomicReference<String> got = new AtomicReference<String>();
        LibAnxinVideo.GetDevListFromURL(USER, "p&w+1", new IGetURLDevlist() {
            @Override
            public void GetURLDevlist(boolean success, int recCode, int count, List<SdkInternetDevice> devList) {
                got.set(success + " " + recCode + " " + count);
            }
        });
        assertTrue(AppRun.until(() -> got.get() != null));
        assertEquals("true 0 1", got.get());
    }

    @Test
    public void listedDevicesTurnAndPlay() throws Exception {
        listDevices();
        // On channel 1 of the hub, UP at speed 5 makes the cloud store "0,-5", so up moves the
        // second coordinate negative.
        assertEquals(0, LibAnxinVideo.MULV3PTZControl(HUB, 1, false, HHEnum.PTZMULV3DIR.UP, 5));
        assertTrue(AppRun.until(() -> SdkCaller.sent(BroadcastType.B_PTZControl_RESP).contains("Asdk%YES%0")));
        assertEquals("0,-5", Cloud.device(HUB).params.get("ptz1.1"));
        // A device that is not on the installed list is refused with -1.
        assertEquals(-1, LibAnxinVideo.MULV3PTZControl("XS-UNKNOWN", 1, false, HHEnum.PTZMULV3DIR.UP, 5));

        // single-channel requests go to the request service with the device's signal server
        assertEquals(0, LibAnxinVideo.PTZControl(HUB, USER, PW, LibAnxinVideo.LEFT, 1, ""));
        // The single-channel request string includes the account, the device ID and the hub's
        // signal server taken from the listing.
        assertEquals("127.0.0.1%7010%" + USER + "%" + PW + "%android%3%1%160%PTZ%127.0.0.1%80%1%" + HUB + "%0\n",
                SdkCaller.sent(BroadcastType.B_PTZControl_REQ));
        assertEquals(0, LibAnxinVideo.PTZControl(AX2, USER, PW, LibAnxinVideo.UP, 1, "x"));
        // The first-generation camera does not get this request; instead its control code is kept
        // in the app's AX2 settings.
        assertEquals("ff010008002029", GlobalArea.getAX2MULSetInfo().getControl());

        Cloud.device(AX2).online = true;
        LibAnxinVideo.startPlayVideo(USER, AX2, 0, 0, 0, false);
        assertTrue(GlobalArea.RTVPlayState);
        // Play has started only once the stream thread is alive and has not flagged its exit.
        assertTrue(AppRun.until(() -> LibAnxinVideo.aX2GetStreamThread.isAlive() && !LibAnxinVideo.aX2GetStreamThreadExitState));
        LibAnxinVideo.stopVideoPlay();
        // Stopping sets the exit flag and then sends the disconnect request, so both are waited
        // for in that order.
        assertTrue(AppRun.until(() -> LibAnxinVideo.aX2GetStreamThreadExitState));
        assertTrue(AppRun.until(() -> SdkCaller.sent(BroadcastType.B_RTVideoDisconnect_REQ).contains("YES")));

        // the hub (second generation) streams its first external channel (mapped behind the four local ones)
        LibAnxinVideo.startPlayVideo(USER, HUB, 0, 1, 0, true);
        // Waiting until frames arrive shows the stream flows, not just that a session was opened.
        assertTrue(AppRun.until(() -> VideoCloud.current() != null && HUB.equals(VideoCloud.current().devID)
                && VideoCloud.current().chn == 5 && VideoCloud.current().frames > 0));
        LibAnxinVideo.stopVideoPlay();
        // Stopping must close the cloud's session before the next test plays again.
        assertTrue(AppRun.until(() -> VideoCloud.current() == null));
    }

    @Test
    public void startedPlaybackReportsSuccess() throws Exception {
        listDevices();
        // startPlayVideo's own return code is the success check here; the frame wait confirms it.
        assertEquals(0, LibAnxinVideo.startPlayVideo(USER, HUB, 0, 1, 0, true));
        assertTrue(AppRun.until(() -> VideoCloud.current() != null && VideoCloud.current().frames > 0));
        LibAnxinVideo.stopVideoPlay();
        assertTrue(AppRun.until(() -> VideoCloud.current() == null));
    }

    @Test
    public void alarmsReachTheRegisteredListener() throws Exception {
        SdkCaller.start();
        SdkCaller.signIn(USER, PW);
        final AtomicReference<AlarmMsg> got = new AtomicReference<AlarmMsg>();
        IGetAlarmMaxTid maxTid = () -> 41L;
        INotifyAlarmInfo listener = bean -> {
            got.set(bean);
            return 0;
        };
        // The listener field is static, so it is cleared first; with no listener, notifyAlarmInfo
        // answers -1.
        LibAnxinVideo.iNotifyAlarmIf = null;
        assertEquals(-1, LibAnxinVideo.notifyAlarmInfo(new AlarmMsg()));
        // Both interfaces are required: a null max-tid source is refused with -1.
        assertEquals(-1, LibAnxinVideo.SetAlarmMaxTidInterface(null, listener));
        assertEquals(0, LibAnxinVideo.SetAlarmMaxTidInterface(maxTid, listener));

        // getAlarmMaxTid asks the registered source, which answers 41; the query then asks for
        // alarms after that tid.
        assertEquals(0, LibAnxinVideo.GetAlarmInfo(LibAnxinVideo.getAlarmMaxTid(), "phone-1"));
        assertEquals("YES\n", SdkCaller.sent(BroadcastType.B_ReferAlarmInfoList_REQ));
        assertEquals(41L, GlobalArea.getDevAlarmList().getTid());
        assertEquals(USER, GlobalArea.getDevAlarmList().getUser());

        // the library's answer to that query: one alarm after tid 41
        HandlerNetWork.intenetDevAlarmInfoList("{\"DevAlarmInfoList\" : [{\"id\":\"" + HUB + "\",\"time\":\"2016-11-01 10:00:04\","
                + "\"wType\":2,\"areaName\":\"Hall\",\"nchn\":\"1\",\"T\":1477965604,\"fType\":34,\"tid\":42}] }", 1);
        assertEquals(HUB, got.get().getDevID());
        assertEquals("2016-11-01 10:00:04", got.get().getAlarmTime());
        assertEquals(42L, got.get().getTid());
        // Clearing the static listener stops it from receiving alarms raised by later tests.
        LibAnxinVideo.iNotifyAlarmIf = null;
    }

    @Test
    public void pictureIsTakenIntoTheSdkFolder() throws Exception {
        SdkCaller.start();
        File dir = new File(SdkCaller.app().getFilesDir(), "sdkshots");
        // InitImagStorageDir creates the folder when it is missing.
        assertEquals(0, LibAnxinVideo.InitImagStorageDir(dir.getPath()));
        assertTrue(dir.isDirectory());
        PlaySurfaceView view = new PlaySurfaceView(SdkCaller.app());
        view.startupPlayVideo();
        // TakePictrue only arms a snapshot; the file is written when the next frame arrives.
        LibAnxinVideo.TakePictrue();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // A small encoded JPEG pushed into the video list acts as that next frame.
        D2gVideoList.add(jpeg.toByteArray());
        assertTrue(AppRun.until(() -> dir.list().length == 1));
        view.destroySurface();
    }
}
