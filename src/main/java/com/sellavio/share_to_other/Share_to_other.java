package com.sellavio.share_to_other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;
import com.syvorix.lib360net.ClientApiEX.CSAgent;
import com.calvedor.R;

/**
 * Shares the device in GetuiApplication.Choosed_DevID (set by DevListAdapter) with another
 * account: the user picks how the invite code travels, as a QR code, by WeChat or by SMS, and
 * SetPowerForOther (extra "type" = "create_QR", "weixinshare" or "msgshare") chooses the rights
 * and gets the code. "Who joined" asks the server for this account's shares (CSAgent.QueryShareInfo)
 * and lists those of this device in ShareInfoListActivity (GetuiApplication.sharelistdatas).
 */
public class Share_to_other extends BaseActivity {
    private boolean hasRegister = false;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String author = intent.getStringExtra(BroadcastType.I_QueryShareInfo);
            if (!"YES".equals(GetuiApplication.getSubString(author, 1))) {
                ToastUtil.toast(Share_to_other.this, GetuiApplication.errorCord(GetuiApplication.getSubString(author, 3)));
                return;
            }
            GetuiApplication.sharelistdatas.clear();
            for (int i = 0; i < CSAgent.GetSharedDeviceCount(); i++) {
                CSAgent.SharedDevice node = CSAgent.GetSharedDeviceNode(i);
                if (node != null && GetuiApplication.Choosed_DevID.equals(node.getDevID())) {
                    GetuiApplication.sharelistdatas.add(node);
                }
            }
            startActivity(new Intent(Share_to_other.this, ShareInfoListActivity.class));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (GetuiApplication.gotowelcomeactivity(this) || GetuiApplication.Choosed_DevID == null) {
            finish();
            return;
        }
        int pad = StaticData.dip2px(this, 16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        TextView tv_title = new TextView(this);
        tv_title.setTextSize(20);
        tv_title.setText(getString(R.string.sharefriend) + "  " + GetuiApplication.Choosed_DevID);
        root.addView(tv_title);
        root.addView(shareButton("QR code", "create_QR"));
        root.addView(shareButton("WeChat", "weixinshare"));
        root.addView(shareButton("SMS", "msgshare"));
        Button btn_joined = new Button(this);
        btn_joined.setText("Who joined");
        btn_joined.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CSAgent.QueryShareInfo();
            }
        });
        root.addView(btn_joined);
        setContentView(root);

        IntentFilter filter = new IntentFilter(BroadcastType.B_QueryShareInfo_RESP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        hasRegister = true;
    }

    private Button shareButton(String label, final String type) {
        Button btn = new Button(this);
        btn.setText(label);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Share_to_other.this, SetPowerForOther.class);
                intent.putExtra("type", type);
                startActivity(intent);
                finish();
            }
        });
        return btn;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (hasRegister) {
            hasRegister = false;
            unregisterReceiver(receiver);
        }
    }
}
