package com.sellavio.share_to_other;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.StaticData;
import com.calvedor.R;

/**
 * Shares the device in GetuiApplication.Choosed_DevID (set by DevListAdapter) with another
 * account: the user picks how the invite code travels, as a QR code or by SMS, and
 * SetPowerForOther (extra "type" = "create_QR" or "msgshare") chooses the rights and gets the
 * code.
 */
public class Share_to_other extends BaseActivity {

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
        root.addView(shareButton("SMS", "msgshare"));
        setContentView(root);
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
}
