/*
 * Lets the user choose which device permissions to grant another person, asks the server for an
 * invite code that carries that permission mask, and delivers the code in the way named by the
 * launching intent's "type" extra. onCreate reads the type and binds the views, then init hides
 * options by device type and wires the rows and the request button. A button press sends
 * CSAgent.GetInviteCode, shows a progress dialog and arms a 30-second timeout message. The reply
 * comes back as a B_GetInviteCode_RESP broadcast. The receiver then cancels the timeout, closes
 * the dialog and opens a QR screen, a WeChat webpage message or an SMS draft.
 */
package com.sellavio.share_to_other;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.CalneDor.implemete.Deviceshare.DeviceShareTools;
import com.syvorix.lib360net.ClientApiEX.CSAgent;
import com.product.ProductConfig;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.ToastUtil;
import com.sellavio.util.Utils;
import com.sellavio.zxing.MyQrActivity;
import com.calvedor.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SetPowerForOther extends BaseActivity {
    private Context mContext;
    private String TAG = "SetPowerForOther";
    /**
     * Progress dialog shown while an invite-code request is pending. Whichever comes first closes
     * it: the reply broadcast or the timeout message. Both check for null and isShowing first.
     */
    public Dialog basicdialog;
    /**
     * Permission bit mask, rebuilt on each button press. It is sent with the invite-code request
     * and, in the QR branch, passed to MyQrActivity as "permission". The bits are 4 for the remote
     * checkbox, 8 smart safe, 0x10 smart control, 0x20 PTZ and 0x40 electric.
     */
    private int devAccessPermission = 0;
    private RelativeLayout activity_set_power_for_other;
    private RelativeLayout title_bar;
    private RelativeLayout rL_btnback;
    private ImageView imgbtn_back;
    private View view_1;
    private LinearLayout rL_BTN;
    private View view_10;
    private Button btn_get_qr;
    private ScrollView sL_power;
    private View view_2;
    private View view_3;
    private TextView tv_nothing;
    private TextView tV_PLAY_VIDEO;
    private CheckBox checkBox_PLAY_VIDEO;
    private TextView tV_PLAY_VIDEO_INFO;
    private TextView tV_SEND_PUSH;
    private CheckBox checkBox_SEND_PUSH;
    private TextView tV_SEND_PUSH_INFO;
    private View view_4;
    private View view_5;
    private View view_6;
    private LinearLayout lL_REMOTE;
    private TextView tV_REMOTE;
    private CheckBox check_Box_REMOTE;
    private TextView tV_REMOTE_INFO;
    private LinearLayout lL_SMART_SAFE;
    private TextView tV_SMART_SAFE;
    private CheckBox check_Box_SMART_SAFE;
    private TextView tV_SMART_SAFE_INFO;
    private LinearLayout lL_SAMRT_CONTROL;
    private TextView tV_SAMRT_CONTROL;
    private CheckBox check_Box_SMART_CONTROL;
    private TextView tV_SMART_CONTROL_INFO;
    private LinearLayout lL_PTZ;
    private TextView tV_PTZ;
    private CheckBox check_Box_SMART_PTZ;
    private TextView tV_PTZ_INFO;
    private LinearLayout lL_ELECTRIC;
    private TextView tV_ELECTRIC;
    private CheckBox check_Box_ELECTRIC;
    private TextView tV_ELECTRIC_INFO;
    private View view_7;
    private LinearLayout ll_TV_PLAY_VIDEO;
    /**
     * Copied from the "type" extra in onCreate. init and the receiver call equals on it, so the
     * launching intent must supply the extra. Besides the "create_QR" and "weixinshare" branches,
     * any other value, "msgshare" included, goes to the SMS branch.
     */
    private String sharetype="";
    /**
     * Handles the server's invite-code reply; registered in onResume and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BroadcastType.B_GetInviteCode_RESP)) {
                String author = intent
                        .getStringExtra(BroadcastType.I_GetInviteCode);
                // Cancels the pending 30-second timeout, so its failure toast cannot appear after
                // a reply has already arrived.
                handler.removeMessages(2);
                if(basicdialog!=null){
                    if(basicdialog.isShowing()){
                        basicdialog.dismiss();
                    }
                }
                // Success is judged by the piece getSubString returns for index 1 being "YES";
                // index 3 then holds the invite code.
                if (GetuiApplication.getSubString(author, 1).equals("YES")) {
                    String Invitationcode = GetuiApplication.getSubString(author,
                            3);
                    // The QR branch hands the code and the mask just requested to MyQrActivity. It
                    // then finishes this screen, so Back from the QR screen skips the permission
                    // page.
                    if(sharetype.equals("create_QR")){
                        Intent myintent=new Intent(mContext,MyQrActivity.class);
                        Bundle mBundle=new Bundle();
                        mBundle.putString("content",Invitationcode);
                        mBundle.putInt("permission",devAccessPermission);
                        myintent.putExtras(mBundle);
                        startActivity(myintent);
                        finish();
                    }else if(sharetype.equals("weixinshare")){
                        WXWebpageObject webpage = new WXWebpageObject();
                        // The invite code goes into the shared page link as its code query
                        // parameter, followed by type=0.
                        webpage.webpageUrl = "http://share.example/share.jsp?code="+Invitationcode+"&type=0";
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = mContext.getResources().getString(
                                R.string.app_translate64);
                        msg.description = mContext.getResources().getString(
                                R.string.app_translate65)
                                + getResources().getString(R.string.app_name)
                                + "】"
                                + mContext.getResources().getString(
                                R.string.app_translate66)
                                + getResources().getString(R.string.app_name);
                        // The launcher icon is scaled to a THUMB_SIZE square (150 by 150) for the
                        // message thumbnail. The full-size bitmap is recycled straight after,
                        // because only the scaled copy is used.
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                                R.drawable.ic_launcher);
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE,
                                THUMB_SIZE, true);
                        bmp.recycle();
                        msg.thumbData = Utils.bitmap2Bytes(thumbBmp, 32);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = msg;
                        // The boolean from sendReq is only logged; a false result produces no
                        // toast or retry.
                        AXLog.e("sharetest", "req=" + api.sendReq(req));
                    }else {
                        // The SMS text is the title string, a newline, the description built the
                        // same way as the WeChat one, another newline, then DeviceShareTools'
                        // share URL for the code with "&type=0" added.
                        String valueString = mContext.getResources().getString(
                                R.string.app_translate64)
                                + "\n"
                                + mContext.getResources().getString(
                                R.string.app_translate65)
                                + getResources().getString(R.string.app_name)
                                + "】"
                                + mContext.getResources().getString(
                                R.string.app_translate66)
                                + getResources().getString(R.string.app_name)
                                + "\n"
                                + DeviceShareTools.getDeviceShareUrl(Invitationcode)
                                + "&type=0";
                        // The empty number yields a bare "smsto:" URI, so the messaging app opens
                        // with the body filled in and the user picks the recipient.
                        sendSmsWithBody(mContext, "", valueString);
                        AXLog.e(valueString);
                    }
                }else{
                    // On failure, a reply whose index-3 piece is "-114" gets its own message;
                    // every other failure gets the generic one.
                    if(GetuiApplication.getSubString(author, 3).equals("-114")){
                        ToastUtil.toast(
                                mContext,
                                mContext.getResources()
                                        .getString(
                                                R.string.app_translate67));
                    }else {
                        ToastUtil.toast(
                                mContext,
                                mContext.getResources()
                                        .getString(
                                                R.string.app_translate68));
                    }
                }
            }
        }
    };
    /**
     * Edge length in pixels of the square WeChat thumbnail.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Created in onCreate with ProductConfig.WXAPPID; only the weixinshare branch of the receiver
     * uses it.
     */
    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_power_for_other2);
        mContext = this;
        api = WXAPIFactory.createWXAPI(mContext, ProductConfig.WXAPPID);
        sharetype=getIntent().getStringExtra("type");
        // findview must run before init, because init and setcheckboxvalue use the bound views
        // directly.
        findview();
        init();
    }


    /**
     * Binds every view field by id. The PTZ checkbox uses the id cb_smart_ptz, not the Check_Box_
     * pattern of the others.
     */
    private void findview() {
        activity_set_power_for_other = (RelativeLayout) findViewById(R.id.activity_set_power_for_other);
        ll_TV_PLAY_VIDEO=(LinearLayout) findViewById(R.id.ll_TV_PLAY_VIDEO);
        title_bar = (RelativeLayout) findViewById(R.id.title_bar);
        rL_btnback = (RelativeLayout) findViewById(R.id.RL_btnback);
        imgbtn_back = (ImageView) findViewById(R.id.imgbtn_back);
        view_1 = findViewById(R.id.view_1);
        rL_BTN = (LinearLayout) findViewById(R.id.RL_BTN);
        view_10 = findViewById(R.id.view_10);
        btn_get_qr = (Button) findViewById(R.id.btn_get_qr);
        sL_power = (ScrollView) findViewById(R.id.SL_power);
        view_2 = findViewById(R.id.view_2);
        view_3 = findViewById(R.id.view_3);
        tv_nothing = (TextView) findViewById(R.id.tv_nothing);
        tV_PLAY_VIDEO = (TextView) findViewById(R.id.TV_PLAY_VIDEO);
        checkBox_PLAY_VIDEO = (CheckBox) findViewById(R.id.CheckBox_PLAY_VIDEO);
        tV_PLAY_VIDEO_INFO = (TextView) findViewById(R.id.TV_PLAY_VIDEO_INFO);
        tV_SEND_PUSH = (TextView) findViewById(R.id.TV_SEND_PUSH);
        checkBox_SEND_PUSH = (CheckBox) findViewById(R.id.CheckBox_SEND_PUSH);
        tV_SEND_PUSH_INFO = (TextView) findViewById(R.id.TV_SEND_PUSH_INFO);
        view_4 = findViewById(R.id.view_4);
        view_5 = findViewById(R.id.view_5);
        view_6 = findViewById(R.id.view_6);
        lL_REMOTE = (LinearLayout) findViewById(R.id.LL_REMOTE);
        tV_REMOTE = (TextView) findViewById(R.id.TV_REMOTE);
        check_Box_REMOTE = (CheckBox) findViewById(R.id.Check_Box_REMOTE);
        tV_REMOTE_INFO = (TextView) findViewById(R.id.TV_REMOTE_INFO);
        lL_SMART_SAFE = (LinearLayout) findViewById(R.id.LL_SMART_SAFE);
        tV_SMART_SAFE = (TextView) findViewById(R.id.TV_SMART_SAFE);
        check_Box_SMART_SAFE = (CheckBox) findViewById(R.id.Check_Box_SMART_SAFE);
        tV_SMART_SAFE_INFO = (TextView) findViewById(R.id.TV_SMART_SAFE_INFO);
        lL_SAMRT_CONTROL = (LinearLayout) findViewById(R.id.LL_SAMRT_CONTROL);
        tV_SAMRT_CONTROL = (TextView) findViewById(R.id.TV_SAMRT_CONTROL);
        check_Box_SMART_CONTROL = (CheckBox) findViewById(R.id.Check_Box_SMART_CONTROL);
        tV_SMART_CONTROL_INFO = (TextView) findViewById(R.id.TV_SMART_CONTROL_INFO);
        lL_PTZ = (LinearLayout) findViewById(R.id.LL_PTZ);
        tV_PTZ = (TextView) findViewById(R.id.TV_PTZ);
        check_Box_SMART_PTZ = (CheckBox) findViewById(R.id.cb_smart_ptz);
        tV_PTZ_INFO = (TextView) findViewById(R.id.TV_PTZ_INFO);
        lL_ELECTRIC = (LinearLayout) findViewById(R.id.LL_ELECTRIC);
        tV_ELECTRIC = (TextView) findViewById(R.id.TV_ELECTRIC);
        check_Box_ELECTRIC = (CheckBox) findViewById(R.id.Check_Box_ELECTRIC);
        tV_ELECTRIC_INFO = (TextView) findViewById(R.id.TV_ELECTRIC_INFO);
        view_7 = findViewById(R.id.view_7);
    }

    /**
     * Sets up the screen once per creation: filters the options by device type, relabels the
     * button, then attaches all click listeners.
     */
    private void init() {
        setcheckboxvalue();
        // Only these two types relabel the button to sharefriend; any other type keeps the
        // layout's label.
        if(sharetype.equals("weixinshare")){
            btn_get_qr.setText(R.string.sharefriend);
        }else if(sharetype.equals("msgshare")){
            btn_get_qr.setText(R.string.sharefriend);
        }
        // Back just closes the screen; a pending request's timeout message stays queued in
        // handler.
        rL_btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each option row toggles its own checkbox, so a tap anywhere on the row works the same as
        // tapping the box. The same pattern repeats for the next four rows.
        lL_REMOTE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_Box_REMOTE.setChecked(!check_Box_REMOTE.isChecked());
            }
        });
        lL_SMART_SAFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_Box_SMART_SAFE.setChecked(!check_Box_SMART_SAFE.isChecked());
            }
        });
        lL_SAMRT_CONTROL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_Box_SMART_CONTROL.setChecked(!check_Box_SMART_CONTROL.isChecked());
            }
        });
        lL_PTZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_Box_SMART_PTZ.setChecked(!check_Box_SMART_PTZ.isChecked());
            }
        });
        lL_ELECTRIC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_Box_ELECTRIC.setChecked(!check_Box_ELECTRIC.isChecked());
            }
        });
        btn_get_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Build the permission bit mask from the checked options
                devAccessPermission = 0;
                // Plain assignment gives the same result as OR here, because the mask was just
                // zeroed. For example, remote plus PTZ gives 4 | 0x20 = 0x24 (36), and all five
                // give 0x7C (124).
                if (check_Box_REMOTE.isChecked()) {
                    devAccessPermission = 4;
                }
                if (check_Box_SMART_SAFE.isChecked()) {
                    devAccessPermission = devAccessPermission
                            | 8;
                }
                if (check_Box_SMART_CONTROL.isChecked()) {
                    devAccessPermission = devAccessPermission
                            | 0x10;
                }
                if (check_Box_SMART_PTZ.isChecked()) {
                    devAccessPermission = devAccessPermission
                            | 0x20;
                }
                if (check_Box_ELECTRIC.isChecked()) {
                    devAccessPermission = devAccessPermission
                            | 0x40;
                }
                // The target device is the globally chosen GetuiApplication.Choosed_DevID, set
                // before this screen opens.
                CSAgent.GetInviteCode(GetuiApplication.Choosed_DevID,
                        devAccessPermission);
                basicdialog = MyProgressDialog.show(mContext, getResources()
                                .getString(R.string.communication)

                        , false, true);
                // Timeout of 30000 ms, posted as message 2. If no reply cancels it first, handler
                // closes the dialog and shows the timeout toast.
                handler.sendEmptyMessageDelayed(2, 30000L);
            }
        });
    }

    // Shows only the permission options that apply to the chosen device type
    private void setcheckboxvalue() {
        // Picks the option rows by GetuiApplication.Choosed_DevType. The first group of types
        // changes nothing, so every row stays as the layout defines it.
        switch (GetuiApplication.Choosed_DevType) {
            case 10:
            case 48:
            case 51:
            case 54:
            case 55:
            case 659464:
            case 134217776:
            case 134217777:
            case 134217778:
            case 134217779:
            case 134217780:
            case 134217781:
            case 134217782:
            case 134217783:
                break;
            case 23:
                // Type 23 gets new texts for the play and push entries. It hides all five optional
                // rows and shows tv_nothing in their place.
                ll_TV_PLAY_VIDEO=lL_ELECTRIC;
                tV_PLAY_VIDEO.setText(R.string.sharepowerinfo3);
                tV_PLAY_VIDEO_INFO.setText(R.string.lookup_elc_safe_data);
                tV_SEND_PUSH_INFO.setText(R.string.get_dev_alarm_data);
                lL_ELECTRIC.setVisibility(View.GONE);
                lL_SMART_SAFE.setVisibility(View.GONE);
                lL_PTZ.setVisibility(View.GONE);
                lL_SAMRT_CONTROL.setVisibility(View.GONE);
                lL_REMOTE.setVisibility(View.GONE);
                tv_nothing.setVisibility(View.VISIBLE);
                break;
            // These types keep every optional row except PTZ.
            case 32:
            case 49:
            case 50:
            case 56:
            case 57:
                lL_PTZ.setVisibility(View.GONE);
                break;
            // Type 52 keeps the optional rows except PTZ, and relabels the play-video entry with
            // sharepowerinfo8 and app_translate63.
            case 52:
                tV_PLAY_VIDEO.setText(R.string.sharepowerinfo8);
                tV_PLAY_VIDEO_INFO.setText(mContext.getResources().getString(
                        R.string.app_translate63));
                lL_PTZ.setVisibility(View.GONE);
                break;
            // Type 53 offers only the remote and smart-control rows.
            case 53:
                lL_ELECTRIC.setVisibility(View.GONE);
                lL_SMART_SAFE.setVisibility(View.GONE);
                lL_PTZ.setVisibility(View.GONE);
                break;
            // These two types get the same treatment as type 52.
            case 128:
            case 134217856:
                tV_PLAY_VIDEO.setText(R.string.sharepowerinfo8);
                tV_PLAY_VIDEO_INFO.setText(mContext.getResources().getString(
                        R.string.app_translate63));
                lL_PTZ.setVisibility(View.GONE);
                break;
            // Type 144 keeps only the remote row, and sets it visible explicitly.
            case 144:
                lL_ELECTRIC.setVisibility(View.GONE);
                lL_SMART_SAFE.setVisibility(View.GONE);
                lL_PTZ.setVisibility(View.GONE);
                lL_SAMRT_CONTROL.setVisibility(View.GONE);
                lL_REMOTE.setVisibility(View.VISIBLE);
                break;
            // These six types keep every optional row except smart control.
            case 4161:
            case 4162:
            case 4163:
            case 4164:
            case 4165:
            case 4166:
                lL_SAMRT_CONTROL.setVisibility(View.GONE);
                break;
            // Any device type not listed above hides all five optional rows.
            default:
                lL_ELECTRIC.setVisibility(View.GONE);
                lL_SMART_SAFE.setVisibility(View.GONE);
                lL_PTZ.setVisibility(View.GONE);
                lL_SAMRT_CONTROL.setVisibility(View.GONE);
                lL_REMOTE.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds an ACTION_SENDTO intent with an smsto: URI and the body in the "sms_body" extra. The
     * messaging app opens a draft; nothing is sent from here.
     */
    public void sendSmsWithBody(Context context, String number,
                                String body) {
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("smsto:" + number));
        sendIntent.putExtra("sms_body", body);
        context.startActivity(sendIntent);
    }

    /**
     * Turns share results into toasts. A WEIXIN_FAVORITE result keeps the screen open; any other
     * successful platform finishes it.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.d("plat", "platform" + platform);
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(SetPowerForOther.this, mContext.getResources().getString(
                        R.string.app_translate112), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(SetPowerForOther.this, mContext.getResources().getString(
                        R.string.app_translate113), Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Any error shows the same toast; the throwable's message is only logged when one is
            // given.
            Toast.makeText(SetPowerForOther.this, mContext.getResources().getString(
                    R.string.app_translate114), Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(SetPowerForOther.this,mContext.getResources().getString(
                    R.string.app_translate115), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes every activity result on to UMShareAPI so its share flow can deliver callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Keeps onResume from registering the receiver again each time the screen returns to the
     * foreground.
     */
    private boolean receiverRegistered = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (receiverRegistered) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastType.B_GetInviteCode_RESP);
        // Invite-code replies reach this screen only through this receiver, registered on the
        // first resume.
        mContext.registerReceiver(receiver, intentFilter);
        receiverRegistered = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mContext.unregisterReceiver(receiver);
    }
    /**
     * Runs on the main thread; message 2 is the request timeout, and message 0 is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                return;
            } else if (msg.what == 2) {
                if(basicdialog!=null){
                    if(basicdialog.isShowing()){
                        basicdialog.dismiss();
                    }
                }
                // Shown only when 30 seconds pass without a reply, because the receiver removes
                // message 2 on any reply.
                ToastUtil.toast(mContext, mContext.getResources()
                        .getString(R.string.app_translate69));
            }
        }
    };
}
