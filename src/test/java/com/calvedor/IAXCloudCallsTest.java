/*
 * Exercises IAXCloud's static calls against the in-test cloud fakes (Cloud, AccountBind,
 * AlarmCloud, ParamCloud), starting each test from a signed-in account that owns DEV. Most calls
 * return a code at once and report the outcome later through a callback, which Answer records and
 * the test collects with await. Some steps go through the app's broadcast path instead, sending a
 * request with GetuiApplication.sendbroadcast to a created NetService and checking the reply with
 * SdkCaller.sent. Assertions then read the fakes' stored state to confirm what the cloud kept.
 */
package com.calvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.CalneDor.CalneDorApi.IAXCloud;
import com.CalneDor.interfaces.BaseComback;
import com.CalneDor.interfaces.IDeviceDetailInfo;
import com.CalneDor.interfaces.IDownloadAlarmFileProgress;
import com.CalneDor.interfaces.ResultComback;
import com.calvedor.shadows.AccountBind;
import com.calvedor.shadows.AlarmCloud;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.ParamCloud;
import com.sellavio.common.FileUtil;
import com.sellavio.common.TerminalParam;
import com.sellavio.lib360.push.GetuiApplication;
import com.syvorix.lib360net.SDKTest.SDKTest;
import com.syvorix.lib360net.Util.Tools;
import com.taldaza.controlManager.NetService;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.syvorix.lib360net.Data.EnvBuffer;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** IAXCloud's calls as the app (MainActivity, the settings and account screens) makes them. */
@RunWith(RobolectricTestRunner.class)
public class IAXCloudCallsTest {
    private static final String USER = "8613800000001";
    private static final String PW = "pw1";
    private static final String DEV = "VS-360-2015102800002";

    /** Records what a callback reported, "" until it has. */
    private static class Answer implements BaseComback, IDeviceDetailInfo, ResultComback, IDownloadAlarmFileProgress {
        /**
         * The empty string marks "nothing reported yet"; await depends on that, so a callback that
         * reports an empty string would never be seen.
         */
        final AtomicReference<String> got = new AtomicReference<String>("");

        @Override
        public int Comback(boolean success, int code) {
            // Recorded as "success code", so a successful call reads "true 0" and a refusal reads,
            // for example, "false -700".
            got.set(success + " " + code);
            return 0;
        }

        @Override
        public void DeviceDetailInfo(String devID, String atime, String locat, String contact, String address,
                String mobile, String tel, String email, String wechat, String remark) {
            // Fields are joined in the callback's own order, not the setter's: the cloud's ten
            // empty strings for an unknown device come out as nine bars.
            got.set(devID + "|" + atime + "|" + locat + "|" + contact + "|" + address + "|" + mobile + "|" + tel
                    + "|" + email + "|" + wechat + "|" + remark);
        }

        @Override
        public int DowloadFileProgress(String devID, String alarmTime, int fileType, int per, int errorCode) {
            // Only the final report is recorded, either completion (100) or a failure (negative),
            // so intermediate percentages cannot end await early.
            if (per == 100 || per < 0) {
                got.set(devID + " " + alarmTime + " " + fileType + " " + per + " " + errorCode);
            }
            return 0;
        }

        String await() throws Exception {
            assertTrue(AppRun.until(() -> got.get().length() > 0));
            // getAndSet clears the record, so the next await waits for a new report; each call
            // must be awaited before the next one starts, or a later report overwrites the earlier
            // one.
            return got.getAndSet("");
        }
    }

    @Before
    public void signedIn() {
        SdkCaller.start();
        SdkCaller.account(USER, PW);
        // The device is added before sign-in so that it is already on the account's list when the
        // SDK initialises.
        Cloud.addDevice(USER, DEV, 32, "Gate");
        SdkCaller.signIn(USER, PW);
        assertEquals(0, IAXCloud.InitCalneDor(SdkCaller.app(), USER, PW));
        assertEquals(1, IAXCloud.QuerySupportRFBP());
    }

    @Test
    public void deviceContactDetailsAreKeptByTheCloud() throws Exception {
        Answer a = new Answer();
        // SetDevDetailedInfo takes location before time and remark before address. The Get
        // callback reports time ("08:00-20:00") before location ("Hall"), and address before
        // mobile, as the expected string below shows.
        assertEquals(0, IAXCloud.SetDevDetailedInfo(DEV, "Hall", "08:00-20:00", "Li Lei", "13800000009", "010-1234",
                "li@mail.example", "wx1", "front door", "1 Road", a));
        assertEquals("true 0", a.await());
        assertEquals(0, IAXCloud.GetDevDetailedInfo(DEV, a));
        assertEquals(DEV + "|08:00-20:00|Hall|Li Lei|1 Road|13800000009|010-1234|li@mail.example|wx1|front door", a.await());
    }

    @Test
    public void anotherAccountsDeviceHasNoDetailsForUs() throws Exception {
        SdkCaller.account("8613900000003", "pw3");
        Cloud.addDevice("8613900000003", "VS-360-2015102800009", 32, "Shop");
        Answer a = new Answer();
        // A device on another account: the set is refused with -700, but the get still succeeds
        // with every field empty.
        IAXCloud.SetDevDetailedInfo("VS-360-2015102800009", "x", null, null, null, null, null, null, null, null, a);
        assertEquals("false -700", a.await());
        IAXCloud.GetDevDetailedInfo("VS-360-2015102800009", a);
        assertEquals("|||||||||", a.await());
        // An empty device ID is rejected synchronously with -1, and no callback follows.
        assertEquals(-1, IAXCloud.GetDevDetailedInfo("", a));
    }

    @Test
    public void phoneIsBoundWithTheTextedCode() throws Exception {
        Answer a = new Answer();
        // An empty code is refused at once with -1, before anything reaches the cloud.
        assertEquals(-1, IAXCloud.BindTelPhone(86, "", "13900000002", a));
        // the code the bind screen asks for (B_GetVerifyCode_REQ type 2), texted to the new phone
        GlobalArea.topDomain = "127.0.0.1";
        Robolectric.buildService(NetService.class).create();
        GetuiApplication.sendbroadcast(BroadcastType.B_GetVerifyCode_REQ, BroadcastType.I_GetVerifyCode, "2%13900000002%86%13800000001");
        assertTrue(AppRun.until(() -> SdkCaller.sent(BroadcastType.B_GetVerifyCode_RESP).equals("YES%0\n")));
        // The code the fake cloud sent to the new phone.
        String code = AccountBind.codes.get("13900000002");
        // Appending a digit makes a code that cannot match, so the update is refused with -601 and
        // nothing is bound.
        IAXCloud.updateBindTelPhone(86, code + "1", "13900000002", a);
        assertEquals("false -601", a.await());
        IAXCloud.BindTelPhone(86, code, "13900000002", a);
        assertEquals("true 0", a.await());
        // A successful bind stores both the phone and its zone on the signed-in account.
        assertEquals("13900000002", Cloud.account(USER).info.get("bindPhone"));
        assertEquals("86", Cloud.account(USER).info.get("zone"));
    }

    @Test
    public void emailAccountRegistersOnceAndResetsItsPassword() throws Exception {
        Answer a = new Answer();
        assertEquals(0, IAXCloud.RegisteredEmail("ann@mail.example", "secret1", 86, "imei1", "Pixel", a));
        assertEquals("true 0", a.await());
        assertEquals("secret1", Cloud.account("ann@mail.example").password);
        // A second registration of the same email fails with -614, whatever password it gives; the
        // stored password stays "secret1".
        IAXCloud.RegisteredEmail("ann@mail.example", "other", 86, "imei1", "Pixel", a);
        assertEquals("false -614", a.await());
        IAXCloud.ResetPasswordEmail("ann@mail.example", "123456", a);
        assertEquals("true 0", a.await());
        assertEquals("123456", Cloud.account("ann@mail.example").password);
        // Resetting the password of an email with no account answers -700.
        IAXCloud.ResetPasswordEmail("bob@mail.example", "123456", a);
        assertEquals("false -700", a.await());
    }

    @Test
    public void dealerServerIsVerifiedThenSet() throws Exception {
        assertEquals(0, IAXCloud.VerifyDealerName("dealer.example"));
        // The verification outcome arrives only through the broadcast reply; the call's 0 only
        // means the request was sent.
        assertTrue(AppRun.until(() -> SdkCaller.sent(BroadcastType.B_VerifyServer_REQ).equals("YES%0\n")));
        IAXCloud.SetDealerName("dealer.example");
        // SetDealerName switches the top, login and work server fields together to the verified
        // name.
        assertEquals("dealer.example", GlobalArea.topDomain);
        assertEquals("dealer.example", GlobalArea.LoginSvr);
        assertEquals("dealer.example", EnvBuffer.workSvr);
    }

    @Test
    public void loginCodeGoesToTheBoundPhone() throws Exception {
        Cloud.account(USER).info.put("bindPhone", "13900000002");
        Cloud.account(USER).info.put("zone", "86");
        Robolectric.buildService(NetService.class).create();
        TerminalParam tp = new TerminalParam();
        tp.setUser(USER);
        tp.setPassword(PW);
        tp.setIdentifier("NEW-PHONE");
        GlobalArea.setTerminalParam(tp);
        GetuiApplication.sendbroadcast(BroadcastType.B_RequestPhoneLoginVerify_REQ, BroadcastType.I_RequestPhoneLoginVerify, "");
        assertTrue(AppRun.until(() -> SdkCaller.sent(BroadcastType.B_RequestPhoneLoginVerify_RESP).length() > 0));
        // The destination is built from the bound phone and its zone: zone 86 and the bound number
        // give "+86" followed by that number.
        assertEquals("+8613900000002", IAXCloud.GetSendDestPhone());
    }

    @Test
    public void cameraTimeZoneIsSet() throws Exception {
        Answer a = new Answer();
        // A null callback is rejected with -1 before any request is sent.
        assertEquals(-1, IAXCloud.SetCamerTimeZones(DEV, 5, null));
        assertEquals(0, IAXCloud.SetCamerTimeZones(DEV, 5, a));
        assertEquals("true 0", a.await());
        // The cloud keeps the zone as the string "5" under the device's SYSTIME group, key TZ.
        assertEquals("5", ParamCloud.get(Cloud.device(DEV), "SYSTIME", "TZ"));
    }

    @Test
    public void alarmVideoIsDownloadedAndItsProgressKept() throws Exception {
        String cam = "VS-360-2015102800004";
        String when = "2016-11-01 10:00:04";
        Cloud.addDevice(USER, cam, 32, "Yard");
        // Signing in again puts the newly added camera on the account's list before the download
        // is requested.
        SdkCaller.signIn(USER, PW);
        AlarmCloud.Alarm alarm = AlarmCloud.raise(cam, 0xa0, "Yard", 0, AlarmCloud.ALARM,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(when).getTime());
        Answer a = new Answer();
        assertEquals(0, IAXCloud.DownloadAlarmFile(cam, when, 2, a));
        assertEquals(cam + " " + when + " 2 100 0", a.await());
        // The clip is saved under the camera's video folder, named from the alarm time, with a
        // .3gp extension for file type 2.
        File clip = new File(FileUtil.getDownSDvideoPath(cam) + Tools.getyyyyMMdd_hhmmss(when) + ".3gp");
        assertTrue(Arrays.equals(alarm.clip, Files.readAllBytes(clip.toPath())));
        // One second after the alarm there is no file, so the progress callback reports -1 along
        // with the cloud's no-file error.
        IAXCloud.DownloadAlarmFile(cam, "2016-11-01 10:00:05", 1, a);
        assertEquals(cam + " 2016-11-01 10:00:05 1 -1 " + AlarmCloud.ERR_NO_FILE, a.await());

        // GetDownloadPer logs the last kept progress under the rfbpSDKTest tag, which still reads
        // 100 from the first download.
        SDKTest.GetDownloadPer();
        assertTrue(AppRun.until(() -> ShadowLog.getLogsForTag("rfbpSDKTest").stream()
                .anyMatch(l -> l.msg.endsWith("per   100"))));
    }
}
