/*
 * Shows a menu of accessory types and sends the user on to the next step for the chosen type.
 * onCreate inflates the layout, binds the annotated fields and the click handler through
 * ViewUtils, then sets up the title bar. A tap on most rows opens ErcodeScanActivity and closes
 * this screen. A tap on the TV, air-conditioning, fan or STB row opens Add_Virtual_Remote_Showing
 * with a fixed set of extras and leaves this screen open. A receiver closes the activity when a
 * B_RF_IR_QUIT_ACTIVITY_REQ broadcast carries the extra "finish".
 */
package com.sellavio.smarthome;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.sellavio.activity.ErcodeScanActivity;
import com.sellavio.addhardware.Add_Virtual_Remote_Showing;
import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.view.TitleBarView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.calvedor.R;

/**
 * @description：新增配件选择硬件型号
 */
public class Choose_hardware extends  BaseActivity{
    @ViewInject(R.id.RL_Intelligent_door_lock) private RelativeLayout RL_Intelligent_door_lock;
    @ViewInject(R.id.RL_Intelligent_switch) private RelativeLayout RL_Intelligent_switch;
    @ViewInject(R.id.RL_m_door_lock) private RelativeLayout RL_m_door_lock;
    @ViewInject(R.id.RL_Intelligent_switch2) private RelativeLayout RL_Intelligent_switch2;
    @ViewInject(R.id.RL_Curtain) private RelativeLayout RL_Curtain;//窗帘

    @ViewInject(R.id.RL_Intelligent_air_conditioning) private RelativeLayout RL_Intelligent_air_conditioning;
    @ViewInject(R.id.RL_FANS) private RelativeLayout RL_FANS;
    @ViewInject(R.id.RL_STB) private RelativeLayout RL_STB;
    @ViewInject(R.id.RL_Intelligent_TV) private RelativeLayout RL_Intelligent_TV;
    @ViewInject(R.id.RL_RF_IR) private RelativeLayout RL_RF_IR;//万能遥控

    @ViewInject(R.id.RL_btn_welcome) private RelativeLayout RL_btn_welcome;
    @ViewInject(R.id.RL_burglarmesh) private RelativeLayout RL_burglarmesh;
    @ViewInject(R.id.RL_formaldehyde) private RelativeLayout RL_formaldehyde;
    @ViewInject(R.id.RL_coa) private RelativeLayout RL_coa;
    @ViewInject(R.id.RL_Infrared_curtain) private RelativeLayout RL_Infrared_curtain;
    @ViewInject(R.id.RL_GAS) private RelativeLayout RL_GAS;
    @ViewInject(R.id.RL_smoke) private RelativeLayout RL_smoke;
    @ViewInject(R.id.RL_Doorswitch) private RelativeLayout RL_Doorswitch;
    @ViewInject(R.id.RL_voiceLightalarm) private RelativeLayout RL_voiceLightalarm;
    @ViewInject(R.id.RL_SOSBTN) private RelativeLayout RL_SOSBTN;
    @ViewInject(R.id.RL_real_remote) private RelativeLayout RL_real_remote;





    /**
     * Set to this activity in onCreate, which is why the casts to Activity in onClick always
     * succeed.
     */
    private Context mContext;
    private TitleBarView mTitleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ViewUtils.inject runs, because injection looks the
        // annotated ids up in the current content view.
        setContentView(R.layout.choose_hardware);
        ViewUtils.inject(this);
        mContext = this;
        // findView must run before init, because init uses mTitleBarView right away.
        findView();
        init();
    }

    private void findView(){
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);

    }
    private void init() {

        mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        mTitleBarView.setTitleText(R.string.smarthomeinfo1);
        mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
        // The title bar's left button closes the screen and plays the slide-in-left /
        // slide-out-right transition.
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Choose_hardware.this.finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    /**
     * One handler serves all 21 rows and picks its branch by comparing v against the injected
     * fields.
     */
    @OnClick({R.id.RL_Intelligent_door_lock,R.id.RL_Intelligent_switch,R.id.RL_m_door_lock,
            R.id.RL_Intelligent_switch2,R.id.RL_Curtain,R.id.RL_Intelligent_air_conditioning,
            R.id.RL_FANS,R.id.RL_STB,R.id.RL_Intelligent_TV,R.id.RL_RF_IR,
            R.id.RL_btn_welcome,R.id.RL_burglarmesh,R.id.RL_formaldehyde,R.id.RL_coa,
            R.id.RL_Infrared_curtain,R.id.RL_GAS,R.id.RL_smoke,R.id.RL_Doorswitch,
            R.id.RL_voiceLightalarm,R.id.RL_SOSBTN,R.id.RL_real_remote})
    public void onClick(View v){
        // Every scanner branch follows the same steps: start the activity, play the up/fade
        // transition, then finish.
        if (v==RL_Intelligent_door_lock){
            Intent intent=new Intent(mContext, ErcodeScanActivity.class);
            // setFlags replaces any flags already on the intent. SINGLE_TOP reuses the target if
            // it is already on top of the task instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ((Activity) mContext).startActivity(intent);
            ((Activity)mContext).overridePendingTransition(R.anim.activity_up, R.anim.fade_out);
            // finish comes after startActivity, so this chooser leaves the back stack and Back
            // from the scanner does not return here.
            finish();
        }else if(v==RL_Intelligent_switch){
            Intent intent=new Intent(mContext,ErcodeScanActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ((Activity) mContext).startActivity(intent);
            ((Activity)mContext).overridePendingTransition(R.anim.activity_up, R.anim.fade_out);
            finish();
        }else if (v==RL_m_door_lock){
            Intent intent=new Intent(mContext,ErcodeScanActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ((Activity) mContext).startActivity(intent);
            ((Activity)mContext).overridePendingTransition(R.anim.activity_up, R.anim.fade_out);
            finish();
        }else if (v==RL_Intelligent_switch2){
            Intent intent=new Intent(mContext,ErcodeScanActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ((Activity) mContext).startActivity(intent);
            ((Activity)mContext).overridePendingTransition(R.anim.activity_up, R.anim.fade_out);
            finish();
        }else if (v==RL_Curtain){
            Intent intent=new Intent(mContext,ErcodeScanActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ((Activity) mContext).startActivity(intent);
            ((Activity)mContext).overridePendingTransition(R.anim.activity_up, R.anim.fade_out);
            finish();
        }else if (v==RL_btn_welcome||v==RL_burglarmesh||v==RL_formaldehyde
        ||v==RL_coa||v==RL_Infrared_curtain||v==RL_GAS||v==RL_smoke||v==RL_Doorswitch
        ||v==RL_voiceLightalarm||v==RL_SOSBTN||v==RL_real_remote){
            // The eleven sensor and button rows checked above all take the same scanner path as
            // the lock, switch and curtain rows.
            Intent intent=new Intent(mContext,ErcodeScanActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ((Activity) mContext).startActivity(intent);
            ((Activity)mContext).overridePendingTransition(R.anim.activity_up, R.anim.fade_out);
            finish();
        }else if (v==RL_Intelligent_TV){
            // The four remote rows build the same extras and differ only in "name" and
            // "choosetype": air conditioning sends 1, TV 2, fans 3 and STB 4. This branch does not
            // call finish, so the chooser stays under the new screen.
            Intent intent = new Intent(mContext,Add_Virtual_Remote_Showing.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("action", 2);
            intent.putExtra("Project", "sharpnode");
            // Username and SVR are read from GetuiApplication's static fields at tap time, so they
            // carry whatever values are stored there when the row is tapped.
            intent.putExtra("Username", GetuiApplication.UserName);
            intent.putExtra("SVR", GetuiApplication.ServerAddress);
            intent.putExtra("MainDevName", "");
            intent.putExtra("MainZoneName", "");
            intent.putExtra("name", mContext.getResources().getString(R.string.tvinfo1));
            // mDeviceIndex is put as the String "0", not an int, so the receiving side must read
            // it as a string extra.
            intent.putExtra("mDeviceIndex", "0");
            intent.putExtra("choosetype", 2);
            ((Activity) mContext).startActivity(intent);
            ((Activity)mContext).overridePendingTransition(R.anim.activity_up, R.anim.fade_out);
        }else if (v==RL_Intelligent_air_conditioning){
            Intent intent = new Intent(mContext,Add_Virtual_Remote_Showing.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("action", 2);
            intent.putExtra("Project", "sharpnode");
            intent.putExtra("Username", GetuiApplication.UserName);
            intent.putExtra("SVR", GetuiApplication.ServerAddress);
            intent.putExtra("MainDevName", "");
            intent.putExtra("MainZoneName", "");
            intent.putExtra("name", mContext.getResources().getString(R.string.infraredcontrolinfo1));
            intent.putExtra("mDeviceIndex", "0");
            intent.putExtra("choosetype", 1);
            ((Activity) mContext).startActivity(intent);
            ((Activity)mContext).overridePendingTransition(R.anim.activity_up, R.anim.fade_out);
        }else if (v==RL_FANS){
            Intent intent = new Intent(mContext,Add_Virtual_Remote_Showing.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("action", 2);
            intent.putExtra("Project", "sharpnode");
            intent.putExtra("Username", GetuiApplication.UserName);
            intent.putExtra("SVR", GetuiApplication.ServerAddress);
            intent.putExtra("MainDevName", "");
            intent.putExtra("MainZoneName", "");
            intent.putExtra("name", mContext.getResources().getString(R.string.infraredcontrolinfo2));
            intent.putExtra("mDeviceIndex", "0");
            intent.putExtra("choosetype", 3);
            ((Activity) mContext).startActivity(intent);
            ((Activity)mContext).overridePendingTransition(R.anim.activity_up, R.anim.fade_out);
        }else if (v==RL_STB){
            Intent intent = new Intent(mContext,Add_Virtual_Remote_Showing.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("action", 2);
            intent.putExtra("Project", "sharpnode");
            intent.putExtra("Username", GetuiApplication.UserName);
            intent.putExtra("SVR", GetuiApplication.ServerAddress);
            intent.putExtra("MainDevName", "");
            intent.putExtra("MainZoneName", "");
            intent.putExtra("name", mContext.getResources().getString(R.string.infraredcontrolinfo3));
            intent.putExtra("mDeviceIndex", "0");
            intent.putExtra("choosetype", 4);
            ((Activity) mContext).startActivity(intent);
            ((Activity)mContext).overridePendingTransition(R.anim.activity_up, R.anim.fade_out);
        }else if (v==RL_RF_IR){
            // Although it is checked after the remote rows, the RF_IR row takes the scanner path
            // and closes the chooser.
            Intent intent=new Intent(mContext,ErcodeScanActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ((Activity) mContext).startActivity(intent);
            ((Activity)mContext).overridePendingTransition(R.anim.activity_up, R.anim.fade_out);
            finish();
        }
    }
    @Override
    public void onPause(){
        // Pausing does nothing beyond the superclass call; the receiver stays registered while the
        // activity is paused.
        super.onPause();
    }
    @Override
    public void onResume(){
        super.onResume();
        IntentFilter filter = new IntentFilter();
        // The filter has only this action, so onReceive is only called for quit requests.
        filter.addAction(BroadcastType.B_RF_IR_QUIT_ACTIVITY_REQ);
        registerReceiver(receiver, filter);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receiver is assigned in its field initializer and never reassigned in this class, so the
        // null check passes whenever onDestroy runs.
        if(receiver!=null)
            unregisterReceiver(receiver);
    }
    /**
     * The remote branches leave this activity open, so this broadcast is how another screen can
     * close it later.
     */
    private BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if(action.equals(BroadcastType.B_RF_IR_QUIT_ACTIVITY_REQ)){
                String mString=intent.getStringExtra(BroadcastType.I_RF_IR_QUIT_ACTIVITY);
                // A quit broadcast with any other string in I_RF_IR_QUIT_ACTIVITY leaves the
                // activity open.
                if(mString.equals("finish")){
                    finish();
                }
            }
        }
    };
}
