package com.sellavio.set;

import android.app.Dialog;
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

import com.syvorix.lib360net.net.LibNet360;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

/**
 * Changes the password of the signed-in account: old password, new password twice. The request is
 * LibNet360.updatePaasword (native lib360UpdatePassword), answered by B_UpdatePassword_RESP
 * "YES%0" or "NO%code". On success the new password replaces the one kept for this session and
 * for the next automatic login.
 */
public class Change_USER_Password extends BaseActivity {
    private static final String TAG = "Change_USER_Password";
    private static final long TIMEOUT_MS = 30 * 1000L;
    private Context mContext;
    private EditText et_old, et_new, et_again;
    private Dialog myDialog;
    private String newPassword;
    private boolean hasRegister = false;
    private final Handler handler = new Handler();
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            dismissDialog();
            LibNet360.getInstance().stopUpdatePaasword();
            ToastUtil.toast(mContext, getString(R.string.Timeout));
        }
    };

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!BroadcastType.B_UpdatePassword_RESP.equals(intent.getAction())) {
                return;
            }
            handler.removeCallbacks(timeout);
            dismissDialog();
            String author = intent.getStringExtra(BroadcastType.I_UpdatePassword);
            AXLog.e(TAG, "update password:" + author);
            if ("YES%0".equals(author)) {
                GetuiApplication.PassWord = newPassword;
                GlobalArea.LoginPassword = newPassword;
                PreferenceUtil.write(mContext, "dev_login_", "LOGIN_CET_password", newPassword);
                PreferenceUtil.write(mContext, "dev_login_", "PassWord", newPassword);
                ToastUtil.toast(mContext, getString(R.string.setting_new_password_ok));
                finish();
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
        et_old = passwordField(root, R.string.input_password);
        et_new = passwordField(root, R.string.enter_new_password);
        et_again = passwordField(root, R.string.input_password_again);
        Button btn_ok = new Button(this);
        btn_ok.setText(R.string.sure);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });
        root.addView(btn_ok);
        setContentView(root);

        IntentFilter filter = new IntentFilter(BroadcastType.B_UpdatePassword_RESP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        hasRegister = true;
    }

    private EditText passwordField(LinearLayout root, int hint) {
        EditText et = new EditText(this);
        et.setHint(hint);
        et.setSingleLine(true);
        et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        GxsUtil.inputFilterSpace(et);
        root.addView(et);
        return et;
    }

    private void changePassword() {
        String oldPassword = et_old.getText().toString();
        newPassword = et_new.getText().toString();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.toast(mContext, getString(R.string.input_password));
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.toast(mContext, getString(R.string.enter_new_password));
        } else if (!newPassword.equals(et_again.getText().toString())) {
            ToastUtil.toast(mContext, getString(R.string.Two_password_input));
        } else {
            LibNet360.getInstance().updatePaasword(GlobalArea.LoginSvr, GlobalArea.LoginPort,
                    GetuiApplication.UserName, GetuiApplication.PassWord, oldPassword, newPassword);
            myDialog = MyProgressDialog.show(mContext, getString(R.string.communication), false, true);
            handler.postDelayed(timeout, TIMEOUT_MS);
        }
    }

    private void dismissDialog() {
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.dismiss();
        }
        myDialog = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(timeout);
        if (hasRegister) {
            hasRegister = false;
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
            }
        }
    }
}
