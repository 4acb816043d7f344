/*
 * Shows the user's account screen: a phone number from the phonenumber extra, passed through
 * ToastUtil.showPassPhone, and the count of internet devices, plus a row that opens the password
 * change screen. findView hides the associated-account row, the phone-binding row and view_show.
 * init still attaches the shared click listener to all three rows, and that listener routes each
 * tap by view ID to its own activity. onCreate finishes immediately when gotowelcomeactivity
 * returns true, which skips all view setup.
 */
package com.sellavio.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvorix.lib360net.Data.LanDeviceList;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.R;

public class UserInfoSet extends BaseActivity {

    private Context mContext;
    private TitleBarView mTitleBarView;
    private RelativeLayout RL_changepassword, RL_binding_tel, RL_binding_accout;    //修改密码，关联手机号，关联帐号
    private TextView user_phonenumber, user_devicenumber;
    private String tv_user_name;
    private String tv_phonenumber;
    private View view_show;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AXLog.e("wzytest", "UserInfoset oncreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_set);
        mContext = this;

        // When this returns true, no views are looked up and no listeners are attached.
        if (GetuiApplication.gotowelcomeactivity(mContext)) {
            this.finish();
        } else {
            findView();
            init();
        }

    }

    private void findView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        user_phonenumber = (TextView) findViewById(R.id.user_phonenumber);
        user_devicenumber = (TextView) findViewById(R.id.user_devicenumber);
        RL_changepassword = (RelativeLayout) findViewById(R.id.RL_changepassword);
        RL_binding_accout = (RelativeLayout) findViewById(R.id.RL_binding_accout);
        // This row and RL_binding_tel stay hidden, so in practice only the password row can be
        // tapped.
        RL_binding_accout.setVisibility(View.GONE);
        RL_binding_tel = (RelativeLayout) findViewById(R.id.RL_binding_tel);
        view_show = findViewById(R.id.view_show);
        RL_binding_tel.setVisibility(View.GONE);
        view_show.setVisibility(View.GONE);
        Intent intent = getIntent();
        tv_user_name = intent.getStringExtra("user_name");
        tv_phonenumber = intent.getStringExtra("phonenumber");
        user_phonenumber.setText(ToastUtil.showPassPhone(tv_phonenumber));
        // Concatenating with an empty string hands setText text; an int alone would select the
        // overload that treats it as a string resource ID. The count is read once and not
        // refreshed on resume.
        user_devicenumber.setText("" + LanDeviceList.getInternetDeviceListLength());

    }

    private void init() {
        mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        mTitleBarView.setTitleText(R.string.userinfo);
        mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
        // The back button finishes with a slide from the left.
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                UserInfoSet.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
        RL_changepassword.setOnClickListener(listener1);
        RL_binding_tel.setOnClickListener(listener1);
        RL_binding_accout.setOnClickListener(listener1);
    }

    private View.OnClickListener listener1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's ID so one listener serves all three rows; any ID
            // not listed does nothing.
            switch (v.getId()) {
                case R.id.RL_changepassword:
                    // 修改密码
                    Intent intent1 = new Intent(mContext, Change_USER_Password.class);
                    startActivity(intent1);
                    break;
                case R.id.RL_binding_accout:
                    // 管理关联帐号
                    Intent goIntent = new Intent(mContext, Edit_Associated_account.class);
                    startActivity(goIntent);
                    break;
                case R.id.RL_binding_tel:
                    // 关联手机号
                    Intent intent11 = new Intent(mContext, Show_binding_telephone_Activity.class);
                    startActivity(intent11);
                    break;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
