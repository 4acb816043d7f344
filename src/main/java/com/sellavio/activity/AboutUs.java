/*
 * Builds the about screen in code rather than from a layout: a white, horizontally centred column
 * with the app name in 24 sp text and the version line under it.
 */
package com.sellavio.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavio.template.BaseActivity;
import com.sellavio.util.StaticData;
import com.calvedor.BuildConfig;
import com.calvedor.R;

/**
 * About page: the app name and the installed version.
 */
public class AboutUs extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16 dp in pixels is the side and bottom padding. The top padding is three times that (48
        // dp), which pushes the text down from the top edge.
        int pad = StaticData.dip2px(this, 16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad * 3, pad, pad);

        TextView tv_name = new TextView(this);
        tv_name.setText(R.string.app_name);
        tv_name.setTextSize(24);
        tv_name.setGravity(Gravity.CENTER);
        root.addView(tv_name);

        TextView tv_version = new TextView(this);
        // Shows the localized label, then the build's version name, then the integer version code
        // in brackets.
        tv_version.setText(getString(R.string.Current_version) + ": " + BuildConfig.VERSION_NAME
                + " (" + BuildConfig.VERSION_CODE + ")");
        tv_version.setGravity(Gravity.CENTER);
        tv_version.setPadding(0, pad, 0, 0);
        root.addView(tv_version);
        setContentView(root);
    }
}
