/*
 * Calls SDKTest's static methods directly and checks their results against the Cloud model. Before
 * each test the cloud is reset, the SDK started, three accounts made, and a hub with one accessory
 * plus two cameras added. Each test adjusts the model, signs in through SdkCaller.signIn, calls
 * SDKTest, and polls SdkCaller.sent until the response broadcasts arrive. It then checks both the
 * broadcast text and the changed model.
 */
package com.calvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.DeviceCloud;
import com.calvedor.shadows.SmartCloud;
import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.syvorix.lib360net.AcountRelation.DevPoliceServiceList;
import com.syvorix.lib360net.SDKTest.SDKTest;
import com.syvorix.lib360net.agency.SDKAssistant;
import com.taldaza.controlManager.NetService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SDKTest's calls (nothing in the app calls them: the test is their caller), against devices the cloud holds. */
@RunWith(RobolectricTestRunner.class)
public class SdkTestCallsTest {
    private static final String USER = "8613800000001";
    /**
     * FRIEND owns the camera that USER reaches through an invite code. VIEWER is the account CAM
     * is shared with.
     */
    private static final String FRIEND = "8613900000003";
    private static final String VIEWER = "8613900000004";
    /** The devices SDKTest names: a hub with an accessory, a camera of ours, and the friend's camera behind its invite code. */
    private static final String HUB = "XS-DSW-2015072400006";
    private static final String CAM = "VS-360-2015102800002";
    private static final String FRIENDS_CAM = "VS-360-2015102800009";

    /**
     * Sign-in is left to each test, because signIn delivers the device list and states computed
     * from the model at the moment it is called.
     */
    @Before
    public void cloudAndLogin() {
        SdkCaller.start();
        SdkCaller.account(USER, "pw1");
        SdkCaller.account(FRIEND, "pw3");
        SdkCaller.account(VIEWER, "pw4");
        Cloud.addDevice(USER, HUB, 4161, "Hall");
        // The accessory is added with action 40966. The GPRS test at 577 checks how an update
        // changes this value.
        SmartCloud.addAccessory(HUB, "808AFFFF", "door", 40966);
        Cloud.addDevice(USER, CAM, 32, "Gate");
        Cloud.addDevice(FRIEND, FRIENDS_CAM, 32, "Shop");
    }

    @Test
    public void sharingCallsAndArmLog() throws Exception {
        DeviceCloud.Invite invite = new DeviceCloud.Invite();
        invite.code = "57831299";
        invite.devID = FRIENDS_CAM;
        invite.permission = 4;
        DeviceCloud.invites.put(invite.code, invite);
        // The next share the cloud creates gets id 2802. That id is the one expected in the
        // UpdatePermission response at 555 and the DelShareInfo response at 561.
        DeviceCloud.nextShareId = 2802;
        // The share starts with permission 1, and 556 expects 8 after UpdatePermission.
        DeviceCloud.Share share = DeviceCloud.share(CAM, VIEWER, 1);
        DeviceCloud.logOperation(HUB, "arm", 1, 0);
        SdkCaller.signIn(USER, "pw1");

        SDKTest.GetInviteCode();
        SDKTest.CommitInviteCode();
        SDKTest.QuerDeviceShareInfo();
        SDKTest.UpdatePermission();
        SDKTest.GetAlarmLog();
        // All five responses are awaited in one condition, so the check does not depend on the
        // order in which they arrive.
        assertTrue(AppRun.until(() -> SdkCaller.sent(BroadcastType.B_GetAlarmLog_RESP).length() > 0
                && SdkCaller.sent(BroadcastType.B_UpdatePermission_RESP).length() > 0
                && SdkCaller.sent(BroadcastType.B_QueryShareInfo_RESP).length() > 0
                && SdkCaller.sent(BroadcastType.B_CommitInviteCode_RESP).length() > 0
                && SdkCaller.sent(BroadcastType.B_GetInviteCode_RESP).length() > 0));
        // The response reads YES%<CAM>%<code>, so splitting on % gives the new code at index 2.
        // That code must then map to CAM in the invites.
        String code = SdkCaller.sent(BroadcastType.B_GetInviteCode_RESP).trim().split("%")[2];
        assertEquals("YES%" + CAM + "%" + code, SdkCaller.sent(BroadcastType.B_GetInviteCode_RESP).trim());
        assertEquals(CAM, DeviceCloud.invites.get(code).devID);
        // Committing the preset invite 57831299 adds FRIENDS_CAM to USER's devices.
        assertEquals("YES%" + FRIENDS_CAM + "%0\n", SdkCaller.sent(BroadcastType.B_CommitInviteCode_RESP));
        assertTrue(Cloud.account(USER).devIDs.contains(FRIENDS_CAM));
        assertEquals("YES%1%0\n", SdkCaller.sent(BroadcastType.B_QueryShareInfo_RESP));
        assertEquals("YES%2802%0\n", SdkCaller.sent(BroadcastType.B_UpdatePermission_RESP));
        assertEquals(8, share.permission);
        assertEquals("YES%1%0\n", SdkCaller.sent(BroadcastType.B_GetAlarmLog_RESP));

        // Runs only after the first five have answered, and removes share 2802, so VIEWER loses
        // CAM.
        SDKTest.DelDeviceShare();
        assertTrue(AppRun.until(() -> SdkCaller.sent(BroadcastType.B_DelShareInfo_RESP).length() > 0));
        assertEquals("YES%2802%0\n", SdkCaller.sent(BroadcastType.B_DelShareInfo_RESP));
        assertFalse(Cloud.account(VIEWER).devIDs.contains(CAM));
    }

    @Test
    public void accessoryOfAHubOnGprsIsUpdatedThenDeleted() throws Exception {
        Cloud.device(HUB).params.put("gprsV", "1");
        // 1L << 28 is 268435456, stored as a decimal string. Together with gprsV this is the only
        // setup that differs from the test at 614, which expects the same responses.
        Cloud.device(HUB).params.put("State", "" + (1L << 28));
        SdkCaller.signIn(USER, "pw1");

        SDKTest.UpdateSmartDeviceTest();
        assertTrue(AppRun.until(() -> SdkCaller.sent(BroadcastType.B_UpdateSmartDevice_RESP).length() > 0));
        assertEquals("YES%" + HUB + "%808AFFFF%XXX\n", SdkCaller.sent(BroadcastType.B_UpdateSmartDevice_RESP));
        SmartCloud.Accessory zone = SmartCloud.accessory(HUB, "808AFFFF");
        assertEquals("testdevice", zone.name);
        assertEquals(5, zone.delay);
        // 40966 & ~0x8000 is 8198: the update keeps the action with bit 0x8000 cleared.
        assertEquals(40966 & ~0x8000, zone.action);

        SDKTest.GetZoneListTest();
        // GetZoneListTest ends in a delete response, after which the hub has no accessories.
        assertTrue(AppRun.until(() -> SdkCaller.sent(BroadcastType.B_DelSmartDevice_RESP).length() > 0));
        assertEquals("YES%" + HUB + "%808AFFFF%XXX\n", SdkCaller.sent(BroadcastType.B_DelSmartDevice_RESP));
        assertTrue(SmartCloud.hub(HUB).accessories.isEmpty());
    }

    @Test
    public void policeServiceOfTheAccountsDevicesIsCancelled() throws Exception {
        Cloud.device(HUB).params.put("PoliceTarget", "110.example");
        Cloud.device(CAM).params.put("PoliceTarget", "110.example");
        SdkCaller.signIn(USER, "pw1");
        // The service is created so that the request broadcast sent at 592 is handled. The request
        // text is user, password and a phone id joined by %.
        Robolectric.buildService(NetService.class).create();
        // the list the app asks for with the device list
        GetuiApplication.sendbroadcast(BroadcastType.B_GetPoliceService_REQ, BroadcastType.I_GetPoliceService, USER + "%pw1%phone-1");
        assertTrue(AppRun.until(() -> SdkCaller.sent(BroadcastType.B_GetPoliceService_RESP).equals("YES%0\n")));
        assertEquals(1, DevPoliceServiceList.getPoliceServiceInfoListNode(1).getState());
        // A wrong password returns 0, and neither node changes state here.
        assertEquals(0, SDKAssistant.CancelPoliceService(USER, "wrong"));

        SDKTest.SDKAssistantTest();
        GetuiApplication.sendbroadcast(BroadcastType.B_GetPoliceService_REQ, BroadcastType.I_GetPoliceService, USER + "%pw1%phone-1");
        // SdkCaller.sent keeps every broadcast since start, so the second response appears as a
        // second "YES%0" line.
        assertTrue(AppRun.until(() -> SdkCaller.sent(BroadcastType.B_GetPoliceService_RESP).equals("YES%0\nYES%0\n")));
        assertEquals(2, DevPoliceServiceList.getPoliceServiceInfoListLength());
        assertEquals(0, DevPoliceServiceList.getPoliceServiceInfoListNode(0).getState());
        assertEquals(0, DevPoliceServiceList.getPoliceServiceInfoListNode(1).getState());
    }

    @Test
    public void hubTurnsUpDownLeftRight() throws Exception {
        SdkCaller.signIn(USER, "pw1");
        SDKTest.TestMULPTZControl();
        // Four moves give four response lines, each with an empty first field. The cloud records
        // the moves in order.
        assertTrue(AppRun.until(() -> SdkCaller.sent(BroadcastType.B_PTZControl_RESP).split("\n").length == 4));
        assertEquals("%YES%0\n%YES%0\n%YES%0\n%YES%0\n", SdkCaller.sent(BroadcastType.B_PTZControl_RESP));
        assertEquals("UP,DOWN,LEFT,RIGHT", Cloud.device(HUB).params.get("ptzMoves"));
    }

    @Test
    public void accessoryOfAHubOffGprsIsUpdatedThenDeleted() throws Exception {
        SdkCaller.signIn(USER, "pw1");
        SDKTest.UpdateSmartDeviceTest();
        assertTrue(AppRun.until(() -> SdkCaller.sent(BroadcastType.B_UpdateSmartDevice_RESP).length() > 0));
        assertEquals("YES%" + HUB + "%808AFFFF%XXX\n", SdkCaller.sent(BroadcastType.B_UpdateSmartDevice_RESP));
        assertEquals("testdevice", SmartCloud.accessory(HUB, "808AFFFF").name);
        assertEquals(5, SmartCloud.accessory(HUB, "808AFFFF").delay);

        SDKTest.GetZoneListTest();
        assertTrue(AppRun.until(() -> SdkCaller.sent(BroadcastType.B_DelSmartDevice_RESP).length() > 0));
        assertEquals("YES%" + HUB + "%808AFFFF%XXX\n", SdkCaller.sent(BroadcastType.B_DelSmartDevice_RESP));
        assertTrue(SmartCloud.hub(HUB).accessories.isEmpty());
    }
}
