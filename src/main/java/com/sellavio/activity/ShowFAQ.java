package com.sellavio.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sellavio.template.BaseActivity;
import com.sellavio.util.StaticData;

/**
 * Help page. The caller passes string resource ids as Bundle ints: "tvtitle" for the heading and
 * "tv_info1".."tv_info5" for the paragraphs (see GxsAppUtil.GET_introduce_show). A missing id is
 * skipped.
 */
public class ShowFAQ extends BaseActivity {
    private static final String[] INFO_KEYS = {"tv_info1", "tv_info2", "tv_info3", "tv_info4", "tv_info5"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        int pad = StaticData.dip2px(this, 16);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);

        TextView tv_title = new TextView(this);
        tv_title.setTextSize(20);
        tv_title.setTextColor(Color.BLACK);
        content.addView(tv_title);
        if (bundle != null && bundle.getInt("tvtitle") != 0) {
            tv_title.setText(bundle.getInt("tvtitle"));
            setTitle(bundle.getInt("tvtitle"));
        }
        for (String key : INFO_KEYS) {
            if (bundle == null || bundle.getInt(key) == 0) {
                continue;
            }
            TextView tv_info = new TextView(this);
            tv_info.setText(bundle.getInt(key));
            tv_info.setTextSize(15);
            tv_info.setPadding(0, pad / 2, 0, 0);
            content.addView(tv_info);
        }

        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(Color.WHITE);
        scroll.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scroll);
    }
}
