package com.calvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.CalneDor.CalneDorApi.IAXCloud;
import com.CalneDor.interfaces.BaseComback;
import com.CalneDor.interfaces.IDeviceDetailInfo;
import com.calvedor.shadows.AccountBind;
import com.calvedor.shadows.Cloud;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.syvorix.lib360net.Data.EnvBuffer;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** IAXCloud's calls as the app (MainActivity, the settings and account screens) makes them. */
@RunWith(RobolectricTestRunner.class)
public class IAXCloudCallsTest {
    private static final String USER = "8613800000001";
    private static final String PW = "pw1";
    private static final String DEV = "VS-360-2015102800002";

    /** Records what a callback reported, "" until it has. */
    private static class Answer implements BaseComback, IDeviceDetailInfo {
        final AtomicReference<String> got = new AtomicReference<String>("");

        @Override
        public int Comback(boolean success, int code) {
            got.set(success + " " + code);
            return 0;
        }

        @Override
        public void DeviceDetailInfo(String devID, String atime, String locat, String contact, String address,
                String mobile, String tel, String email, String wechat, String remark) {
            got.set(devID + "|" + atime + "|" + locat + "|" + contact + "|" + address + "|" + mobile + "|" + tel
                    + "|" + email + "|" + wechat + "|" + remark);
        }

        String await() throws Exception {
            assertTrue(AppRun.until(() -> got.get().length() > 0));
            return got.getAndSet("");
        }
    }

    @Before
    public void signedIn() {
        SdkCaller.start();
        SdkCaller.account(USER, PW);
        Cloud.addDevice(USER, DEV, 32, "Gate");
        SdkCaller.signIn(USER, PW);
        assertEquals(0, IAXCloud.InitCalneDor(SdkCaller.app(), USER, PW));
        assertEquals(1, IAXCloud.QuerySupportRFBP());
    }

    @Test
    public void deviceContactDetailsAreKeptByTheCloud() throws Exception {
        Answer a = new Answer();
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
        IAXCloud.SetDevDetailedInfo("VS-360-2015102800009", "x", null, null, null, null, null, null, null, null, a);
        assertEquals("false -700", a.await());
        IAXCloud.GetDevDetailedInfo("VS-360-2015102800009", a);
        assertEquals("|||||||||", a.await());
        assertEquals(-1, IAXCloud.GetDevDetailedInfo("", a));
    }

    @Test
    public void phoneIsBoundWithTheTextedCode() throws Exception {
        Answer a = new Answer();
        assertEquals(-1, IAXCloud.BindTelPhone(86, "", "13900000002", a));
        String code = AccountBind.textCode("13900000002");
        IAXCloud.updateBindTelPhone(86, code + "1", "13900000002", a);
        assertEquals("false -601", a.await());
        IAXCloud.BindTelPhone(86, code, "13900000002", a);
        assertEquals("true 0", a.await());
        assertEquals("13900000002", Cloud.account(USER).info.get("bindPhone"));
        assertEquals("86", Cloud.account(USER).info.get("zone"));
    }

    @Test
    public void emailAccountRegistersOnceAndResetsItsPassword() throws Exception {
        Answer a = new Answer();
        assertEquals(0, IAXCloud.RegisteredEmail("ann@mail.example", "secret1", 86, "imei1", "Pixel", a));
        assertEquals("true 0", a.await());
        assertEquals("secret1", Cloud.account("ann@mail.example").password);
        IAXCloud.RegisteredEmail("ann@mail.example", "other", 86, "imei1", "Pixel", a);
        assertEquals("false -614", a.await());
        IAXCloud.ResetPasswordEmail("ann@mail.example", "123456", a);
        assertEquals("true 0", a.await());
        assertEquals("123456", Cloud.account("ann@mail.example").password);
        IAXCloud.ResetPasswordEmail("bob@mail.example", "123456", a);
        assertEquals("false -700", a.await());
    }

    @Test
    public void dealerServerIsVerifiedThenSet() throws Exception {
        assertEquals(0, IAXCloud.VerifyDealerName("dealer.example"));
        assertTrue(AppRun.until(() -> SdkCaller.sent(BroadcastType.B_VerifyServer_REQ).equals("YES%0\n")));
        IAXCloud.SetDealerName("dealer.example");
        assertEquals("dealer.example", GlobalArea.topDomain);
        assertEquals("dealer.example", GlobalArea.LoginSvr);
        assertEquals("dealer.example", EnvBuffer.workSvr);
    }
}
