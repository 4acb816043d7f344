/*
 * Shows a window-sized screen where the user picks one of four scene-switch options for the
 * hardware being added, then moves on in the add flow. onCreate reads the device ID and the zone
 * name, type and ID from GetuiApplication.addhardwareinfo, and reads the device type from
 * preferences. init then fills the labels and decides whether the linkage-light checkbox appears.
 * onClick keeps the four choice flags mutually exclusive and enables next only while one is set;
 * on next, getchoosedflag turns the chosen flag into a code that is written back to
 * addhardwareinfo before the next screen starts.
 */
package com.sellavio.addhardware;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellavio.bean.HardWarechooseDevInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.calvedor.R;

import java.util.List;
import java.util.Timer;

/**
 * 增加情景开关  选择功能类型的码类
 */
public class Add_SmartSWITCH_Choose extends BaseActivity{
    private Context mContext;
    @ViewInject(R.id.bt_cancel)
    private Button btn_cancel;
    @ViewInject(R.id.btn_zonenext)
    private Button btn_zonenext;
    @ViewInject(R.id.TV_ZoneType)
    private TextView TV_ZoneType;   //防区类型
    @ViewInject(R.id.TV_Zone_ID)
    private TextView TV_Zone_ID;  //防区ID
    @ViewInject(R.id.img_show)
    private ImageView img_show;  //图片显示
    @ViewInject(R.id.checkbox_linkage_light)
    private CheckBox checkbox_linkage_light;  //是否联动灯光的复选框

    @ViewInject(R.id.RL_SWITCH1)
    private RelativeLayout RL_SWITCH1;
    @ViewInject(R.id.TV_text_show2)
    private TextView TV_text_show2;
    @ViewInject(R.id.mycheckbox1)
    private ImageView mycheckbox1;
    @ViewInject(R.id.RL_SWITCH1_2)
    private RelativeLayout RL_SWITCH1_2;
    @ViewInject(R.id.mycheckbox1_2)
    private ImageView mycheckbox1_2;
    @ViewInject(R.id.RL_SWITCH2)
    private RelativeLayout RL_SWITCH2;
    @ViewInject(R.id.mycheckbox2)
    private ImageView mycheckbox2;
    @ViewInject(R.id.RL_SWITCH3)
    private RelativeLayout RL_SWITCH3;
    @ViewInject(R.id.mycheckbox3)
    private ImageView mycheckbox3;

    /**
     * Read from preferences in onCreate; init compares it against a fixed list of values to decide
     * whether the linkage checkbox may show.
     */
    private int currentDevType =0;  //大的设备类型
    private String currentZoneType =null;//防区类型
    private String currentZoneName =null;//防区名称
    private String currentZoneID =null;//防区ID

    private String currentdevID =null;  //设备ID
    private Timer timer;
    private int time_count = 60;
    private Dialog myDialog;
    /**
     * Forms the middle part of the success string that the receiver compares against.
     */
    private String BroadcastTAG = "Add_SmartSWITCH_Choose";
    //收到设置返回后置为true
    private  boolean saveoutflag = false;
    private List<HardWarechooseDevInfo> devfiles;//用于存储设备信息

    /**
     * onClick keeps at most one of these four flags true, and the matching icon is the only one
     * drawn with the pressed resource.
     */
    private boolean CHoose_1_state = false;//临时存储单键情景开关1
    private boolean CHoose_1_2_state = false;//临时存储单键情景开关1，2  双键情景开关1
    private boolean CHoose_2_state = false;//临时存储单键情景开关2  双键情景开关2
    private boolean CHoose_3_state = false;//临时存储双键情景开关1，2  双键情景开关3

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.switch_hardware_choose);
        mContext = this;
        ViewUtils.inject(this);
        // When this returns true the activity finishes at once and skips window sizing and init,
        // so none of the fields below get filled.
        if (GetuiApplication.gotowelcomeactivity(mContext)) {  //如果停留在后台，清除了，删除此activity
            this.finish();
        } else {
            WindowManager m = getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
            // For example, on a display 1920 pixels tall the window becomes 1536 pixels high,
            // while the width stays the full display width.
            p.height = (int) (d.getHeight() * 0.8);   //高度设置为屏幕的0.8
            p.width = (int) (d.getWidth() * 1);    //宽度设置为屏幕宽度
            p.alpha = 1.0f;   //设置本身透明度
            p.dimAmount = 0.5f;  //设置黑暗度
            getWindow().setAttributes(p);     //设置生效

            currentdevID = GetuiApplication.addhardwareinfo.getDevID();
            // The device type is looked up under the preference key "dev_id_" plus the device ID,
            // in the "devtype" entry, so it depends on the ID read just above.
            currentDevType = PreferenceUtil.readInt(mContext, "dev_id_" + currentdevID, "devtype");//获取设备类型
            currentZoneName=GetuiApplication.addhardwareinfo.getZoneName();
            currentZoneType=GetuiApplication.addhardwareinfo.getZoneType();
            currentZoneID=GetuiApplication.addhardwareinfo.getZoneID();
            init();
        }
    }

    //初始化界面控件
    private void init(){
        // Next stays disabled until onClick sees a selected choice.
        btn_zonenext.setEnabled(false);
        TV_ZoneType.setText(currentZoneName);
        TV_Zone_ID.setText(currentZoneID);
        // The first two characters of the zone ID choose the image, so the zone ID must be
        // non-null and at least two characters long, or this line throws.
        img_show.setBackgroundResource(GxsUtil.GET_img_show(currentZoneID.substring(0, 2)));

        // Only the listed device types can show the checkbox, and only when the zone ID starts
        // with "21"; all other types hide it. For example, type 50 with a zone ID starting "21"
        // shows it, and type 50 with a zone ID starting "22" hides it.
        switch (currentDevType){  //只有场景开关才能设置联动灯光
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 134217776:
            case 134217777:
            case 134217778:
            case 134217779:
            case 134217780:
            case 134217781:
            case 134217782:
            case 134217783:

                if(currentZoneID.substring(0,2).equals("21")){
                    checkbox_linkage_light.setVisibility(View.VISIBLE);
                }else{
                    checkbox_linkage_light.setVisibility(View.GONE);
                }
                break;
            default:
                checkbox_linkage_light.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * xUtils sends clicks on these six view IDs here; the branches tell them apart by comparing
     * the view with the injected fields.
     */
    @OnClick({R.id.bt_cancel,R.id.btn_zonenext,R.id.RL_SWITCH1,R.id.RL_SWITCH1_2,R.id.RL_SWITCH2,R.id.RL_SWITCH3})
    public void onClick(View v) {
        if (v == btn_cancel) {  //取消
            this.finish();
        } else if (v == btn_zonenext) {  //下一步
            // The code is stored on the shared addhardwareinfo object before leaving. The checkbox
            // then chooses the linkage screen or the naming screen, and finish removes this screen
            // so Back does not return to it.
            GetuiApplication.addhardwareinfo.setSwitch_Type(getchoosedflag());//存储当前选择的情景开关类型
            if(checkbox_linkage_light.isChecked()){  //是否联动灯光
                Intent mIntent = new Intent(this,Add_SmartSWITCH_linkage.class);
                startActivity(mIntent);
                finish();
            }else{
                Intent mIntent = new Intent(this,Add_HardWare_Setname.class);
                startActivity(mIntent);
                finish();
            }
        } else if (v == RL_SWITCH1) {  //单键情景一
            // Tapping a selected row clears only its own flag and icon. Tapping an unselected row
            // selects it and clears the other three flags and icons. The three branches below
            // follow the same pattern for their own rows.
            if(CHoose_1_state){
                CHoose_1_state= false;
                mycheckbox1.setBackgroundResource(R.drawable.icon_chose01_nor);
            }else{
                CHoose_1_state= true;
                CHoose_1_2_state= false;
                CHoose_2_state= false;
                CHoose_3_state= false;

                mycheckbox1.setBackgroundResource(R.drawable.icon_chose01_pre);
                mycheckbox1_2.setBackgroundResource(R.drawable.icon_chose01_nor);
                mycheckbox2.setBackgroundResource(R.drawable.icon_chose01_nor);
                mycheckbox3.setBackgroundResource(R.drawable.icon_chose01_nor);
            }
        } else if (v == RL_SWITCH1_2) {  //单键开关，双键开关
            if(CHoose_1_2_state){
                CHoose_1_2_state= false;
                mycheckbox1_2.setBackgroundResource(R.drawable.icon_chose01_nor);
            }else{
                CHoose_1_state= false;
                CHoose_1_2_state= true;
                CHoose_2_state= false;
                CHoose_3_state= false;

                mycheckbox1.setBackgroundResource(R.drawable.icon_chose01_nor);
                mycheckbox1_2.setBackgroundResource(R.drawable.icon_chose01_pre);
                mycheckbox2.setBackgroundResource(R.drawable.icon_chose01_nor);
                mycheckbox3.setBackgroundResource(R.drawable.icon_chose01_nor);
            }
        } else if (v == RL_SWITCH2) {  //双键情景开关2
            if(CHoose_2_state){
                CHoose_2_state= false;
                mycheckbox2.setBackgroundResource(R.drawable.icon_chose01_nor);
            }else{
                CHoose_1_state= false;
                CHoose_1_2_state= false;
                CHoose_2_state= true;
                CHoose_3_state= false;

                mycheckbox1.setBackgroundResource(R.drawable.icon_chose01_nor);
                mycheckbox1_2.setBackgroundResource(R.drawable.icon_chose01_nor);
                mycheckbox2.setBackgroundResource(R.drawable.icon_chose01_pre);
                mycheckbox3.setBackgroundResource(R.drawable.icon_chose01_nor);
            }
        } else if (v == RL_SWITCH3) {  //双键情景开关3
            if(CHoose_3_state){
                CHoose_3_state= false;
                mycheckbox3.setBackgroundResource(R.drawable.icon_chose01_nor);
            }else{
                CHoose_1_state= false;
                CHoose_1_2_state= false;
                CHoose_2_state= false;
                CHoose_3_state= true;

                mycheckbox1.setBackgroundResource(R.drawable.icon_chose01_nor);
                mycheckbox1_2.setBackgroundResource(R.drawable.icon_chose01_nor);
                mycheckbox2.setBackgroundResource(R.drawable.icon_chose01_nor);
                mycheckbox3.setBackgroundResource(R.drawable.icon_chose01_pre);
            }
        }

        // This is recomputed after every click. For example, selecting RL_SWITCH2 and then tapping
        // it again leaves all four flags false, so next becomes disabled again.
        if(CHoose_1_state|CHoose_1_2_state|CHoose_2_state|CHoose_3_state){
            btn_zonenext.setEnabled(true);
        }else{
            btn_zonenext.setEnabled(false);
        }
    }

    //获取选择情景开关的标识
    private  int getchoosedflag(){
        // The flags are tested in a fixed order, and each maps to its own code from 8193 to 8196.
        // When nothing is selected the result stays 0, but next is disabled in that state.
        int type = 0;  //默认为0
        if (CHoose_1_state){
            type = 8193;
        }else if(CHoose_1_2_state){
            type = 8194;
        }else if(CHoose_2_state){
            type = 8195;
        }else if(CHoose_3_state){
            type = 8196;
        }
        return type;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //SetParam  实时设置返回的内容
    private BroadcastReceiver receiver = new BroadcastReceiver() {//广播接收
        @Override
        public void onReceive(Context context, Intent intent) {
            //设置的返回
            if (intent.getAction().equals(BroadcastType.B_SetParam_RESP)) {
                saveoutflag = true;//修改当前标识
                String setParamValue = intent.getStringExtra(BroadcastType.I_SetParam);//获取此推送的信息
                // Success requires the extra to equal exactly "YES%Add_SmartSWITCH_Choose%255",
                // built from BroadcastTAG; any other text sends message 1.
                if (setParamValue.equals("YES%" + BroadcastTAG + "%255")) {//成功
                    // The dialog is not touched here; the handler dismisses it on the thread that
                    // created this activity.
                    handler.sendEmptyMessage(0);
                } else {//不成功
                    handler.sendEmptyMessage(1);
                }
            }
        }
    };

    /**
     * 收到设置返回后关闭对话框
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Both message codes do the same thing: they dismiss a showing dialog and clear the
            // reference, so a later message with no dialog does nothing.
            switch (msg.what) {
                case 0:
                    if (myDialog!= null && myDialog.isShowing()) {
                        myDialog.dismiss();
                        myDialog= null;
                    }
                    break;
                case 1:
                    if (myDialog!= null && myDialog.isShowing()) {
                        myDialog.dismiss();
                        myDialog= null;
                    }
                    break;
            }
        }
    };

}
