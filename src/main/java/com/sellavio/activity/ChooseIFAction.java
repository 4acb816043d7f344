package com.sellavio.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.sellavio.template.BaseActivity;
import com.sellavio.util.StaticData;
import com.calvedor.R;

/**
 * Action plan ("if this, then that") entry of the settings page. This build offers no action
 * plans: the screen says so with the same message SettingActivity toasts for this row
 * (remindinfo18).
 */
public class ChooseIFAction extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv_info = new TextView(this);
        int pad = StaticData.dip2px(this, 16);
        tv_info.setPadding(pad, pad, pad, pad);
        tv_info.setGravity(Gravity.CENTER);
        tv_info.setBackgroundColor(Color.WHITE);
        tv_info.setText(R.string.remindinfo18);
        setContentView(tv_info);
    }
}
