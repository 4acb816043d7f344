package com.sellavio.set;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

/**
 * Shows the phone number bound to the account (GetuiApplication.bindingPhone, zone + number, kept
 * up to date by MainActivity from B_NotifyUserInfo_REQ), masked, and opens
 * Set_binding_telephone_Activity to bind another one.
 */
public class Show_binding_telephone_Activity extends BaseActivity {
    private TextView tv_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (GetuiApplication.gotowelcomeactivity(this)) {
            finish();
            return;
        }
        int pad = StaticData.dip2px(this, 16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        tv_phone = new TextView(this);
        tv_phone.setTextSize(18);
        root.addView(tv_phone);
        Button btn_change = new Button(this);
        btn_change.setText(R.string.bindmobalter);
        btn_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Show_binding_telephone_Activity.this, Set_binding_telephone_Activity.class));
            }
        });
        root.addView(btn_change);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // a number bound meanwhile shows on return
        if (TextUtils.isEmpty(GetuiApplication.bindingPhone)) {
            tv_phone.setText(R.string.bindingtelephoneinfo7);
        } else {
            tv_phone.setText("+" + ToastUtil.showPassPhone(GetuiApplication.bindingPhone));
        }
    }
}
