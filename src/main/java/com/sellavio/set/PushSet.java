package com.sellavio.set;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sellavio.bean.DevListInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.PushParam;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Alarm push per device of the account: one switch per device. A change is sent the way
 * DevListFragment turns push on for new devices (PushParam in GlobalArea + B_DefaultPushSet_REQ,
 * answered "YES%devID"); the state is kept in pref dev_login_ "pushset"+user+devID (on unless
 * turned off here). A refused change flips the switch back.
 */
public class PushSet extends BaseActivity {
    private static final String TAG = "PushSet";
    private Context mContext;
    private boolean hasRegister = false;
    /** Switch and requested state of each device whose answer is pending. */
    private final Map<String, CheckBox> boxes = new HashMap<String, CheckBox>();
    private final Map<String, Boolean> pending = new HashMap<String, Boolean>();
    private boolean restoring = false;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!BroadcastType.B_DefaultPushSet_RESP.equals(intent.getAction())) {
                return;
            }
            String msg = intent.getStringExtra(BroadcastType.I_DefaultPushSet);
            AXLog.e(TAG, "push set:" + msg);
            String devID = GetuiApplication.getSubString(msg, 2);
            Boolean state = pending.remove(devID);
            if (state == null) {
                return;
            }
            if ("YES".equals(GetuiApplication.getSubString(msg, 1))) {
                PreferenceUtil.write(mContext, "dev_login_", key(devID), state);
            } else {
                restoring = true;
                boxes.get(devID).setChecked(!state);
                restoring = false;
                ToastUtil.toast(mContext, getString(R.string.set_failure));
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
        List<DevListInfo> devs = GxsUtil.GETinternetDeviceListBUF();
        if (devs != null) {
            for (DevListInfo dev : devs) {
                final String devID = dev.getDevID();
                CheckBox box = new CheckBox(this);
                String name = dev.getdevName();
                box.setText(TextUtils.isEmpty(name) ? devID : name + " (" + devID + ")");
                box.setChecked(PreferenceUtil.readBoolean(mContext, "dev_login_", key(devID), true));
                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (!restoring) {
                            setPush(devID, isChecked);
                        }
                    }
                });
                boxes.put(devID, box);
                root.addView(box);
            }
        }
        if (boxes.isEmpty()) {
            TextView tv_none = new TextView(this);
            tv_none.setText(R.string.nothing);
            root.addView(tv_none);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);

        IntentFilter filter = new IntentFilter(BroadcastType.B_DefaultPushSet_RESP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        hasRegister = true;
    }

    private String key(String devID) {
        return "pushset" + GetuiApplication.UserName + devID;
    }

    private void setPush(String devID, boolean on) {
        PushParam param = new PushParam();
        param.setDevID(devID);
        param.setDevSN("012345678");
        param.setKeyID(GxsUtil.getDeviceIMEI(mContext));
        param.setPassword(GetuiApplication.PassWord);
        param.setState(on);
        param.setUser(GetuiApplication.UserName);
        pending.put(devID, on);
        // GlobalArea holds one PushParam, so it is set right before its broadcast
        GlobalArea.setPushParam(param);
        GetuiApplication.sendbroadcast(BroadcastType.B_DefaultPushSet_REQ, BroadcastType.I_DefaultPushSet, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (hasRegister) {
            hasRegister = false;
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
            }
        }
    }
}
