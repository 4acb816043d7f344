package com.sellavio.set;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.CalneDor.CalneDorApi.IAXCloud;
import com.CalneDor.interfaces.BaseComback;
import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

/**
 * Binds a phone number to the account: country code, number, SMS code. The code is asked for
 * like Save_Account does (B_GetVerifyCode_REQ "2%tel%zone%account", 60 s before the next
 * request); the binding is IAXCloud.BindTelPhone (native lib360BindTelPhone). On success the
 * number becomes GetuiApplication.bindingPhone (zone + number) and the screen closes.
 */
public class Set_binding_telephone_Activity extends BaseActivity {
    private static final String TAG = "Set_binding_telephone";
    private Context mContext;
    private EditText et_zone, et_phone, et_code;
    private Button btn_code, btn_bind;
    private int countdown;
    private boolean hasRegister = false;
    private final Handler handler = new Handler();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (--countdown > 0) {
                btn_code.setText("-" + countdown);
                handler.postDelayed(this, 1000);
            } else {
                btn_code.setEnabled(true);
                btn_code.setText(R.string.get_verification_code);
            }
        }
    };

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!BroadcastType.B_GetVerifyCode_RESP.equals(intent.getAction())) {
                return;
            }
            String author = intent.getStringExtra(BroadcastType.I_GetVerifyCode);
            AXLog.e(TAG, "verify code:" + author);
            if ("YES%0".equals(author)) {
                countdown = 60;
                btn_code.setEnabled(false);
                btn_code.setText("-" + countdown);
                handler.postDelayed(tick, 1000);
            } else {
                ToastUtil.toast(mContext, GetuiApplication.errorCord(GetuiApplication.getSubString(author, 2)));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (GetuiApplication.gotowelcomeactivity(mContext)) {
            finish();
            return;
        }
        int pad = StaticData.dip2px(this, 16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        et_zone = field(root, R.string.countryinfo1, InputType.TYPE_CLASS_PHONE);
        et_zone.setText(PreferenceUtil.readString(mContext, "dev_login_", "countryNumber").replace("+", ""));
        et_phone = field(root, R.string.et_phoneNumber_hint, InputType.TYPE_CLASS_PHONE);
        et_code = field(root, R.string.input_verification_code, InputType.TYPE_CLASS_NUMBER);
        btn_code = new Button(this);
        btn_code.setText(R.string.get_verification_code);
        btn_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode();
            }
        });
        root.addView(btn_code);
        btn_bind = new Button(this);
        btn_bind.setText(R.string.sure);
        btn_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
        root.addView(btn_bind);
        setContentView(root);

        IntentFilter filter = new IntentFilter(BroadcastType.B_GetVerifyCode_RESP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        hasRegister = true;
    }

    private EditText field(LinearLayout root, int hint, int inputType) {
        EditText et = new EditText(this);
        et.setHint(hint);
        et.setSingleLine(true);
        et.setInputType(inputType);
        root.addView(et);
        return et;
    }

    /** Country code and number are both needed; false (with a toast) otherwise. */
    private boolean checkPhone(String zone, String phone) {
        if (TextUtils.isEmpty(zone) || !TextUtils.isDigitsOnly(zone)) {
            ToastUtil.toast(mContext, getString(R.string.smarthomepopinfo16));
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.toast(mContext, getString(R.string.et_phoneNumber_hint));
            return false;
        }
        return true;
    }

    private void requestCode() {
        String zone = et_zone.getText().toString().trim().replace("+", "");
        String phone = et_phone.getText().toString().trim();
        if (checkPhone(zone, phone)) {
            GetuiApplication.sendbroadcast(BroadcastType.B_GetVerifyCode_REQ, BroadcastType.I_GetVerifyCode,
                    "2%" + phone + "%" + zone + "%" + (GetuiApplication.UserName.startsWith(zone)
                            ? GetuiApplication.UserName.substring(zone.length()) : GetuiApplication.UserName));
        }
    }

    private void bind() {
        final String zone = et_zone.getText().toString().trim().replace("+", "");
        final String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        if (!checkPhone(zone, phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.toast(mContext, getString(R.string.input_verification_code));
            return;
        }
        btn_bind.setEnabled(false);
        int ret = IAXCloud.BindTelPhone(Integer.parseInt(zone), code, phone, new BaseComback() {
            @Override
            public int Comback(final boolean success, final int errcode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btn_bind.setEnabled(true);
                        if (success) {
                            GetuiApplication.bindingPhone = zone + phone;
                            ToastUtil.toast(mContext, getString(R.string.Save_successful));
                            finish();
                        } else {
                            ToastUtil.toast(mContext, GetuiApplication.errorCord(String.valueOf(errcode)));
                        }
                    }
                });
                return 0;
            }
        });
        if (ret != 0) {
            btn_bind.setEnabled(true);
            ToastUtil.toast(mContext, getString(R.string.set_failure));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(tick);
        if (hasRegister) {
            hasRegister = false;
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
            }
        }
    }
}
