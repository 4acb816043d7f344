/*
 * Tests sharing a device from its owner to a second account, and the list of who joined. The
 * @Before method registers the owner and the device, puts the phone in the owner's session and
 * creates the other account. Tests go from Share_to_other to SetPowerForOther, where rights are
 * chosen, then to the screen that the code's channel opens. They switch sessions with signInAs
 * before the other account enters the code. DeviceCloud keeps the invites keyed by code and the
 * accepted shares, and the assertions read both.
 */
package com.sellavio.share_to_other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.calvedor.AppRun;
import com.calvedor.R;
import com.calvedor.SignedIn;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.DeviceCloud;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sellavio.common.GlobalArea;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.zxing.MyQrActivity;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** D3 share a device with another account, D4 who joined; the other account takes the code. */
@RunWith(RobolectricTestRunner.class)
public class ShareDeviceTest {
    static final String CAM = "VS-360-0101";
    public static final String OTHER = "8613800000002";
    public static final String OTHER_PW = "pw654321";

    @Before
    public void owner() throws Exception {
        SignedIn.account();
        // Device type 48 here matches the Choosed_DevType that rightsScreen sets.
        SignedIn.device(CAM, 48, "Hall", false);
        signInAs(SignedIn.USER, SignedIn.PW);
        com.calvedor.SignIn.account(OTHER, OTHER_PW);
    }

    /** What DevListAdapter's share row does, then the share screen's button for how the code travels. */
    static SetPowerForOther rightsScreen(String how) {
        // Share_to_other is built without an intent, so the chosen-device statics are set by hand
        // instead.
        GetuiApplication.Choosed_DevID = CAM;
        GetuiApplication.Choosed_DevType = 48;
        Share_to_other share = Robolectric.buildActivity(Share_to_other.class).setup().get();
        // how is the visible text of the share button to press, such as "QR code" or "SMS".
        SignedIn.click(share.getWindow().getDecorView(), how);
        return Robolectric.buildActivity(SetPowerForOther.class, shadowOf(share).getNextStartedActivity()).setup().get();
    }

    /** Taps the button and waits for the screen the invite code opens. */
    static Intent getCode(SetPowerForOther rights) throws Exception {
        rights.findViewById(R.id.btn_get_qr).performClick();
        // A one-slot array lets the lambda keep the intent it finds; the poll stops at the first
        // non-null started intent.
        Intent[] next = new Intent[1];
        assertTrue(AppRun.until(() -> (next[0] = shadowOf(rights).getNextStartedActivity()) != null));
        return next[0];
    }

    /** This phone now signed in to the other account (as login leaves it). */
    public static void signInAs(String user, String pw) {
        // The static session fields and the saved login preferences are all set, so any code that
        // reads either source sees the same user.
        GetuiApplication.UserName = user;
        GetuiApplication.PassWord = pw;
        GlobalArea.LoginUser = user;
        GlobalArea.LoginPassword = pw;
        com.sellavio.util.PreferenceUtil.write(RuntimeEnvironment.getApplication(), "dev_login_", "LOGIN_CET_username", user);
        com.sellavio.util.PreferenceUtil.write(RuntimeEnvironment.getApplication(), "dev_login_", "LOGIN_CET_password", pw);
    }

    /** The other account types the invite code in ChooseAddShareType (the add menu's shared-device entry). */
    static ChooseAddShareType accept(String code) {
        ChooseAddShareType add = Robolectric.buildActivity(ChooseAddShareType.class).setup().get();
        EditText et = null;
        // The last EditText in the tree is used; if there is none, et stays null and setText
        // throws a NullPointerException.
        for (android.view.View v : SignedIn.views(add.getWindow().getDecorView())) {
            if (v instanceof EditText) {
                et = (EditText) v;
            }
        }
        et.setText(code);
        // The sure button is clicked by its text.
        SignedIn.click(add.getWindow().getDecorView(), add.getString(R.string.sure));
        return add;
    }

    @Test
    public void sharesByQrCodeAndTheOtherAccountJoinsWithItsRights() throws Exception {
        SetPowerForOther rights = rightsScreen("QR code");
        // Selecting these two rights yields permission 0x24, on both the QR intent and the stored
        // invite.
        rights.findViewById(R.id.LL_REMOTE).performClick();
        rights.findViewById(R.id.LL_PTZ).performClick();
        Intent qr = getCode(rights);
        assertEquals(MyQrActivity.class.getName(), qr.getComponent().getClassName());
        String code = qr.getStringExtra("content");
        assertEquals(0x24, qr.getIntExtra("permission", 0));
        assertEquals(0x24, DeviceCloud.invites.get(code).permission);

        Activity shown = Robolectric.buildActivity(MyQrActivity.class, qr).setup().get();
        ImageView img = null;
        for (android.view.View v : SignedIn.views(shown.getWindow().getDecorView())) {
            if (v instanceof ImageView) {
                img = (ImageView) v;
            }
        }
        // Reads the shown QR bitmap back as ARGB pixels and decodes it with ZXing.
        Bitmap bmp = ((BitmapDrawable) img.getDrawable()).getBitmap();
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        BinaryBitmap scan = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px)));
        // PURE_BARCODE tells the reader the image holds only the barcode; the decoded text must
        // equal the invite code.
        assertEquals(code, new QRCodeReader().decode(scan, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());

        signInAs(OTHER, OTHER_PW);
        ChooseAddShareType add = accept(code);
        assertTrue(AppRun.until(add::isFinishing));
        assertEquals(add.getString(R.string.Save_successful), ShadowToast.getTextOfLatestToast());
        // Accepting adds the device to the other account and records a share with the same
        // permission as the invite.
        assertTrue(Cloud.account(OTHER).devIDs.contains(CAM));
        assertEquals(0x24, DeviceCloud.shares.get(0).permission);
    }

    @Test
    public void sendsTheCodeByWeChatOrSms() throws Exception {
        Intent sms = getCode(rightsScreen("SMS"));
        // At this point there is only one invite, so the first key is the SMS code.
        String code = DeviceCloud.invites.keySet().iterator().next();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        // The SMS intent has an empty smsto recipient, and its body ends with the share link for
        // this code.
        assertTrue(sms.getStringExtra("sms_body").endsWith("http://share.example/share.jsp?code=" + code + "&type=0"));

        rightsScreen("WeChat").findViewById(R.id.btn_get_qr).performClick();
        // Polls until the messaging SDK double has recorded exactly one sent request.
        assertTrue(AppRun.until(() -> WXAPIFactory.sentRequests().size() == 1));
        SendMessageToWX.Req req = WXAPIFactory.sentRequests().get(0);
        String second = null;
        // Keeps the last key, which relies on the invite map iterating in insertion order so that
        // the second code comes last.
        for (String c : DeviceCloud.invites.keySet()) {
            second = c;
        }
        assertEquals("http://share.example/share.jsp?code=" + second + "&type=0",
                ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_translate64), req.message.title);
    }

    @Test
    public void anEmptyOrUnknownCodeAddsNothing() throws Exception {
        signInAs(OTHER, OTHER_PW);
        ChooseAddShareType add = accept("");
        // An empty code is rejected on the screen itself with inputVerification.
        assertEquals(add.getString(R.string.inputVerification), ShadowToast.getTextOfLatestToast());
        accept("12345678");
        // An unknown code reaches the cloud double, which answers -700, shown through errorCord.
        assertTrue(AppRun.until(() -> GetuiApplication.errorCord("-700").equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Cloud.account(OTHER).devIDs.isEmpty());
    }

    @Test
    public void listsWhoJoinedThroughTheSharesOfTheDevice() throws Exception {
        SignedIn.device("VS-360-0102", 48, "Yard", false);
        DeviceCloud.share(CAM, OTHER, 4);
        // OTHER is shared on two devices, so a count of 1 shows the list is limited to CAM.
        DeviceCloud.share("VS-360-0102", OTHER, 4);
        GetuiApplication.Choosed_DevID = CAM;
        Share_to_other share = Robolectric.buildActivity(Share_to_other.class).setup().get();
        SignedIn.click(share.getWindow().getDecorView(), "Who joined");
        Intent[] next = new Intent[1];
        assertTrue(AppRun.until(() -> (next[0] = shadowOf(share).getNextStartedActivity()) != null));
        ShareInfoListActivity list = Robolectric.buildActivity(ShareInfoListActivity.class, next[0]).setup().get();
        assertEquals("1" + list.getString(R.string.sharelistjoinofu),
                ((TextView) list.findViewById(R.id.TV_num_count)).getText().toString());
        ListView rows = list.findViewById(R.id.share_listview);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(OTHER, ((com.sellavio.bean.ShareUserInfo) rows.getAdapter().getItem(0)).getUsername());
    }
}
