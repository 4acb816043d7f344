package com.sellavio.share_to_other;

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

import com.syvorix.lib360net.ClientApiEX.CSAgent;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

/**
 * Adds a device that another account shared: the user enters the invite code the sharer got
 * (SetPowerForOther). CSAgent.CommitInviteCode sends it; B_CommitInviteCode_RESP answers "YES..."
 * (the device list is then fetched again) or "NO%...%code".
 */
public class ChooseAddShareType extends BaseActivity {
    private static final String TAG = "ChooseAddShareType";
    private static final long TIMEOUT_MS = 30 * 1000L;
    private Context mContext;
    private EditText et_code;
    private Dialog myDialog;
    private boolean hasRegister = false;
    private final Handler handler = new Handler();
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            dismissDialog();
            ToastUtil.toast(mContext, getString(R.string.Timeout));
        }
    };

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!BroadcastType.B_CommitInviteCode_RESP.equals(intent.getAction())) {
                return;
            }
            handler.removeCallbacks(timeout);
            dismissDialog();
            String author = intent.getStringExtra(BroadcastType.I_CommitInviteCode);
            AXLog.e(TAG, "commit invite code:" + author);
            if ("YES".equals(GetuiApplication.getSubString(author, 1))) {
                GetuiApplication.sendbroadcast(BroadcastType.B_InternetDevlist_REQ, BroadcastType.I_InternetDevlist,
                        GetuiApplication.UserName + "%" + GetuiApplication.PassWord);
                ToastUtil.toast(mContext, getString(R.string.Save_successful));
                finish();
            } else {
                ToastUtil.toast(mContext, GetuiApplication.errorCord(GetuiApplication.getSubString(author, 3)));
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
        et_code = new EditText(this);
        et_code.setSingleLine(true);
        et_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_code.setHint(R.string.inputVerification);
        root.addView(et_code);
        Button btn_ok = new Button(this);
        btn_ok.setText(R.string.sure);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        root.addView(btn_ok);
        setContentView(root);

        IntentFilter filter = new IntentFilter(BroadcastType.B_CommitInviteCode_RESP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        hasRegister = true;
    }

    private void commit() {
        String code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.toast(mContext, getString(R.string.inputVerification));
            return;
        }
        CSAgent.CommitInviteCode(code);
        myDialog = MyProgressDialog.show(mContext, getString(R.string.communication), false, true);
        handler.postDelayed(timeout, TIMEOUT_MS);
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
