/*
 * Runs a dialog-sized screen where the user names a smart-home accessory or device before it is
 * saved, choosing one of four save flows in `elcgsmaction` from the zone type and device ID read
 * from the shared `GetuiApplication.addhardwareinfo`. The save button validates the name and then
 * either sends an add-accessory request (HTTP when the device is in GPRS state, otherwise a native
 * LAN call on a worker thread) or broadcasts an add-device-to-user request. Replies arrive at the
 * `BroadcastReceiver` registered in `onResume`, which turns them into `Handler` message codes.
 * Delayed messages act as 30-second timeouts that matching replies remove. In mode 2 the zone list
 * is rebuilt and pushed as XML, and a polling thread watches `saveoutflag` for the reply.
 */
package com.sellavio.addhardware;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.syvorix.lib360net.ClientApiEX.ClientApiExAssaint;
import com.syvorix.lib360net.ClientApiEX.JniClientApiExDevice;
import com.syvorix.lib360net.Util.HHDeviceType;
import com.syvorix.lib360net.Util.UtilYF;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.bean.DevListInfo;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.common.SendBroadcast;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.retrofit.MyRetrofitFactory;
import com.sellavio.retrofit.Result;
import com.sellavio.retrofit.entity.Accessory;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.ClearEditText;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.GxsXMLinfo;
import com.sellavio.util.MakeXML;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.calvedor.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity whose pending work is tracked through the `handler` message codes: 0 saved, 1 save
 * failed, 2 add-to-user timeout, 3 finish, 4 accessory added, 50 name timeout, 60 accessory
 * timeout. Responses must remove the matching delayed code so that a late timeout does not report
 * failure after success.
 */
public class Add_HardWare_Setname extends BaseActivity {

    /**
     * Log tag also passed to `UtilYF.StringValidity` in both LAN routes of the add-accessory
     * methods.
     */
    private static final String Tag="ClientApiExAssaint";
    @ViewInject(R.id.CET_hardwareName)
    private ClearEditText CET_hardwareName;
    @ViewInject(R.id.btn_Save)
    private Button btn_Save;
    private Context mContext;

    /**
     * Filled in message 3 by casting `GetuiApplication.SmarthomeFragmentBUF`, so that object must
     * implement the nested interface.
     */
    private AddHardwareReflashListener addHardwareReflashListener;
    /**
     * Instruct ID attached to every SetParam request from this screen; the receiver accepts only
     * replies echoing "YES%" or "NO%" plus this tag plus "%255".
     */
    private String BroadcastTAG="Add_HardWare_Showing";//广播的标签
    /**
     * An empty value together with zone type "25" selects mode 1; any other value for type 25
     * selects mode 2.
     */
    private String currentdevID;//当前设备ID
    private Dialog myDialog;
    /**
     * Set by the receiver on a SetParam response for this screen's tag and read and reset by the
     * polling thread in sendxml.
     */
    private volatile boolean saveoutflag=false;//保存配置超时的标志
    /**
     * Rebuilt in `dosendxml` from the device's stored zones plus the shared `addhardwareinfo`
     * record being named.
     */
    private ArrayList<SmartHomeDevInfo> mzonesinfoes=new ArrayList<SmartHomeDevInfo>();//全局的当前存在内存中的这个设备的所有防区
    /**
     * Field-by-field copy of `mzonesinfoes` whose alarm types are turned into numeric codes before
     * being sent as XML; message 0 saves this copy locally.
     */
    private ArrayList<SmartHomeDevInfo> mzonesinfoesBUF=new ArrayList<SmartHomeDevInfo>();//全局的当前存在内存中的这个设备的所有防区缓存


    /**
     * Zone fields copied from `addhardwareinfo` in `onCreate`; these initial values hold only
     * until then.
     */
    private String currentZoneName="";
    private String currentZoneType="";
    private String currentZonedelaytime="0";
    private String currentZoneID="";
    private String currentZoneAction="0";

    /**
     * Chosen once in `onCreate` and read again by `onClick`, by the AddDevToUser branch of the
     * receiver and by message 3, so it must not change while a request is pending.
     */
    private int elcgsmaction=0;     //要对名字进行持久化的标志：0代表wifisocket；1代表新加的电表；2代表已有的电表；3代表AX904设备
    /**
     * Stays 1 unless the starting intent carries a "CH" extra.
     */
    private int CH=1;    //开关灯的通道
    /**
     * Stays -1 unless the starting intent carries a "LIVEtime" extra.
     */
    private int LIVEtime=-1;//存活的时间
    /**
     * When true, bit 0x40 is set in the zone action; when false it is cleared. For example, action
     * 8 becomes 72, and 72 goes back to 8.
     */
    private boolean chooselinkageflag=false;// 是否勾选联动

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.add_hardware_setname);
        mContext=this;
        ViewUtils.inject(this);
        // Leaves before any shared state is read when the application reports that the welcome
        // screen must be shown.
        if(GetuiApplication.gotowelcomeactivity(mContext)){finish(); return;}

        // Sizes the window to 80% of the screen width and 40% of its height, so a 1080x1920
        // display gives an 864x768 dialog with the background dimmed by half.
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.height = (int) (d.getHeight()*0.4);   //高度设置为屏幕的0.4
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        p.alpha = 1;
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);

        // `addhardwareinfo` must be filled before this activity starts; the zone type and device
        // ID in particular must not be null, because both are compared with `equals` below.
        currentdevID=GetuiApplication.addhardwareinfo.getDevID();
        currentZoneName=GetuiApplication.addhardwareinfo.getZoneName();
        currentZoneType=GetuiApplication.addhardwareinfo.getZoneType();
        currentZoneID=GetuiApplication.addhardwareinfo.getZoneID();
        currentZonedelaytime=GetuiApplication.addhardwareinfo.getZoneDelayTime();
        currentZoneAction=GetuiApplication.addhardwareinfo.getZoneAction();
        // Each extra is optional. An exception here is swallowed and leaves the defaults in place.
        try{
            if(getIntent().hasExtra("CH")){
                CH=getIntent().getIntExtra("CH",1);
            }
            if(getIntent().hasExtra("LIVEtime")){
                LIVEtime=getIntent().getIntExtra("LIVEtime",1);
            }

            if(getIntent().hasExtra("chooseflag")){
                chooselinkageflag= getIntent().getBooleanExtra("chooseflag",false);
            }
        }catch (Exception ex){

        }



        // Type "25" gives mode 1 for a new device and mode 2 for an existing one. "AX-904" gives
        // mode 3. Any other type gives mode 0. Modes 0 and 2 call `getdata` to set up the
        // connection parameters in `gxsinternet` ahead of the save.
        if(currentZoneType.equals("25")){//等于电表
            if(currentdevID.equals("")){//新加的设备
                elcgsmaction=1;
            }
            else{
                elcgsmaction=2;
                getdata();
            }
        }
        else if(currentZoneType.equals("AX-904")){//等于AX904设备
            elcgsmaction=3;
        }
        else{//代表为WIFISOCKET设备
            elcgsmaction=0;
            getdata();
            // `isAX904addZoneflag` is set when the device ID contains "AX-904" or the current
            // device type is 4164, 4165 or 4166.
            if(currentdevID.contains("AX-904")){
                isAX904addZoneflag=true;
            }
            if(GetuiApplication.crrect_devtype==4165||
                    GetuiApplication.crrect_devtype==4166||
                    GetuiApplication.crrect_devtype==4164){
                isAX904addZoneflag=true;
            }
        }

        init();
    }

    private void init() {
        setET_textselectall();
    }




    /**
     * Builds the default name offered in the text box by appending a number when the base name is
     * already used by a zone of the same family. Example: with name "Lamp" and type-19 zones named
     * "Door" and "Lamp", the match at index 1 gives "Lamp2".
     */
    private String setZoneName(){

        String zonenameString=currentZoneName;
        if(currentZoneType.equals("21")||currentZoneType.equals("19")){//智能开关设备或者零火开关设备
            ArrayList<SmartHomeDevInfo> hardwareinfoes1_Smart_SWITCH=GxsUtil.getOnTypeHWInfoes(mContext,"19");
            ArrayList<SmartHomeDevInfo> hardwareinfoes_Zero_Light_SWITCH=GxsUtil.getOnTypeHWInfoes(mContext,"21");
            // Each later entry is compared with the already suffixed name, so one pass can rename
            // more than once. After a match in the type-19 list, the type-21 list is checked and a
            // hit at index j raises the suffix to i+1+j+1; for example, "Lamp1" found at j=0
            // becomes "Lamp2".
            for(int i=0;i<hardwareinfoes1_Smart_SWITCH.size();i++){
                if(hardwareinfoes1_Smart_SWITCH.get(i).getZoneName().equals(zonenameString)){
                    zonenameString=currentZoneName+(i+1);

                    for(int j=0;j<hardwareinfoes_Zero_Light_SWITCH.size();j++){
                        if(hardwareinfoes_Zero_Light_SWITCH.get(j).getZoneName().equals(zonenameString)){
                            zonenameString=currentZoneName+(i+1+j+1);
                        }
                    }
                }
            }
            // Runs only when no type-19 zone matched, so the type-21 list is then checked on its
            // own and a hit at index j gives suffix j+1.
            if(zonenameString.equals(currentZoneName)){
                for(int j=0;j<hardwareinfoes_Zero_Light_SWITCH.size();j++){
                    if(hardwareinfoes_Zero_Light_SWITCH.get(j).getZoneName().equals(zonenameString)){
                        zonenameString=currentZoneName+(j+1);
                    }
                }
            }

        }
        else if(currentZoneType.equals("17")||currentZoneType.equals("27")||currentZoneType.equals("28")){//智能锁设备或者摄像锁设备或者编码锁设备
            ArrayList<SmartHomeDevInfo> hardwareinfoes1_SmartLock=GxsUtil.getOnTypeHWInfoes(mContext,"17");
            ArrayList<SmartHomeDevInfo> hardwareinfoes_SmartLock2=GxsUtil.getOnTypeHWInfoes(mContext,"27");
            ArrayList<SmartHomeDevInfo> hardwareinfoes_SmartLock3=GxsUtil.getOnTypeHWInfoes(mContext,"28");
            // The locks are checked in a chain: the type-27 list is only looked at after a type-17
            // match, and the type-28 list only after a type-27 match. The suffix adds one for each
            // index, for example i=0, j=1, k=0 gives 1+2+1 = 4.
            for(int i=0;i<hardwareinfoes1_SmartLock.size();i++){
                if(hardwareinfoes1_SmartLock.get(i).getZoneName().equals(zonenameString)){
                    zonenameString=currentZoneName+(i+1);

                    for(int j=0;j<hardwareinfoes_SmartLock2.size();j++){
                        if(hardwareinfoes_SmartLock2.get(j).getZoneName().equals(zonenameString)){
                            zonenameString=currentZoneName+(i+1+j+1);

                            for(int k=0;k<hardwareinfoes_SmartLock3.size();k++){
                                if(hardwareinfoes_SmartLock3.get(k).getZoneName().equals(zonenameString)){
                                    zonenameString=currentZoneName+(i+1+j+1+k+1);
                                }
                            }

                        }
                    }
                }
            }

        }
        else if(currentZoneType.equals("AX-904")){
            // AX-904 devices always start with the fixed resource name instead of the stored zone
            // name.
            zonenameString=getString(R.string.gprsinfo1);
        }
        else{
            // Any other type is compared only with zones of its own type, and a match at index i
            // gives the suffix i+1.
            ArrayList<SmartHomeDevInfo> hardwareinfoes=GxsUtil.getOnTypeHWInfoes(mContext,currentZoneType);
            for(int i=0;i<hardwareinfoes.size();i++){
                if(hardwareinfoes.get(i).getZoneName().equals(zonenameString)){
                    zonenameString=currentZoneName+(i+1);
                }
            }
        }


        return zonenameString;
    }


    /**
     * Puts the generated name in the box with select-all on focus, so the first keystroke replaces
     * it. The soft keyboard is asked for after 300 ms on a one-shot `Timer` thread, which gives
     * the focus request time to take effect; the timer cancels itself after that single run.
     */
    public  void setET_textselectall(){

        CET_hardwareName.setText(setZoneName());
        CET_hardwareName.setSelectAllOnFocus(true);

        CET_hardwareName.setFocusable(true);
        CET_hardwareName.setFocusableInTouchMode(true);
        CET_hardwareName.requestFocus();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) CET_hardwareName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(CET_hardwareName, 0);
                timer.cancel();
            }
        }, 300);

    }


    /**
     * Adds the switch-type offset to the shared record's zone action: 8193 adds 8, 8194 adds 0,
     * 8195 adds 16 and 8196 adds 24, and other types leave it unchanged. An action that cannot be
     * parsed counts as 0. Because the offset is added rather than OR-ed, every call adds it again;
     * for example, "64" with type 8195 becomes "80".
     */
    private void Switch_change_Action(){
        int Action_number=0;
        try{
            Action_number =Integer.parseInt(GetuiApplication.addhardwareinfo.getZoneAction());
        }catch (Exception ex){

        }
        switch(GetuiApplication.addhardwareinfo.getSwitch_Type()){
            case 8193:
                Action_number += 8;
                break;
            case 8194:
                Action_number += 0;
                break;
            case 8195:
                Action_number += 16;
                break;
            case 8196:
                Action_number += 24;
                break;
        }

        GetuiApplication.addhardwareinfo.setZoneAction(""+Action_number);



    }
    /**
     * Sets (true) or clears (false) bit 64 of the shared record's zone action, using 0 when the
     * stored action does not parse. For example, "8" with true becomes "72".
     */
    private void add_openlinkage_Action(boolean openflag){
        int Action_number=0;
        try{
            Action_number =Integer.parseInt(GetuiApplication.addhardwareinfo.getZoneAction());
        }catch (Exception ex){

        }
        if(openflag){
            Action_number=Action_number|64;
        }
        else{
            Action_number=  Action_number&(~64);
        }
        GetuiApplication.addhardwareinfo.setZoneAction(""+Action_number);

    }







    /**
     * Handles the save button. An empty name only shows a reminder; otherwise the length check
     * runs and the save flow for the current mode is started.
     */
    @OnClick({R.id.btn_Save})
    public void onClick(View view) {


        if (view == btn_Save) {

                if(CET_hardwareName.getText().toString().equals("")){
                    //设置空名提醒
                    ToastUtil.toast(mContext, mContext.getResources().getString(R.string.remindinfo3));
                }
                else {

                    //检测输入的长度
                    int chinesenumber=0;//中文字符的数量
                    int numbernumber=0;//非中文字符的的数量
                    // Characters up to 0x7F survive the round trip through a byte and count 1,
                    // while CJK characters do not and count 2. For example, "客厅灯" weighs 6 and
                    // "Lamp 12" weighs 7, and the total must not exceed 30.
                    char[] chars = (CET_hardwareName.getText().toString()).toCharArray();
                    for (int i = 0; i<chars.length; i++) {
                        if((char)( byte) chars[i]!=chars[i]){
                            chinesenumber++;
                        }
                        else{
                            numbernumber++;
                        }
                    }
                    if(2*chinesenumber+numbernumber>30){
                        ToastUtil.toast(mContext, getResources().getString(R.string.osdinfo1));//名字太长了
                        return;
                    }


                    AXLog.e("wzytest","elcgsmaction:"+elcgsmaction);
                    // Mode 0 dispatches the accessory add directly. Modes 1 and 2 show the
                    // progress dialog, arm timeout 2 and send AddDevToUser with
                    // "user%password%zoneID" plus the electric-meter name request, both at once.
                    // Mode 3 sends only AddDevToUser with the device ID, and its name is sent
                    // later from the receiver through `setAX904name`.
                    switch (elcgsmaction) {
                        case 0://添加配件
                            sendAX904addZone();
                        break;
                        case 1://新加的设备的改名
                            myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false, true);
                            handler.sendEmptyMessageDelayed(2, 1000 * 30);
                            GetuiApplication.sendbroadcast(BroadcastType.B_AddDevToUser_REQ, BroadcastType.I_AddDevToUser, PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_username")+"%"+PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_password")+"%"+GetuiApplication.addhardwareinfo.getZoneID());
                            GetuiApplication.sendbroadcast(BroadcastType.B_ElectricDevSetName_REQ, BroadcastType.I_ElectricDevSetName, GetuiApplication.Choosed_DevID + "%" + CET_hardwareName.getText().toString());
                            break;
                        case 2://已有的电表设备改名
                            myDialog = MyProgressDialog.show(mContext,getResources().getString(R.string.communication), false, true);
                            handler.sendEmptyMessageDelayed(2, 1000*30);
                            GetuiApplication.sendbroadcast(BroadcastType.B_AddDevToUser_REQ, BroadcastType.I_AddDevToUser, PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_username")+"%"+PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_password")+"%"+GetuiApplication.addhardwareinfo.getZoneID());
                            GetuiApplication.sendbroadcast(BroadcastType.B_ElectricDevSetName_REQ, BroadcastType.I_ElectricDevSetName, GetuiApplication.Choosed_DevID + "%" + CET_hardwareName.getText().toString());
                            break;
                        case 3:
                            myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false, true);
                            handler.sendEmptyMessageDelayed(2, 1000 * 30);
                            GetuiApplication.sendbroadcast(BroadcastType.B_AddDevToUser_REQ, BroadcastType.I_AddDevToUser, PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_username")+"%"+PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_password")+"%"+currentdevID);
                            break;
                    }


                }
        }

    }



    /**
     * Runs on the main thread, so every branch may touch the dialog and views. Codes 2, 50 and 60
     * are only posted with a 30-second delay and are removed when the matching reply arrives;
     * codes 0, 1 and 4 come from replies, and code 3 is posted 2 s after codes 0 and 4.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                AXLog.e("wzytest","run in /刷新配置文件");
                // SetParam success: stores the sent zone list and its size under the
                // "dev_id_"+device preference key, asks for a fresh device list, and waits 2 s
                // before the finishing step.
                MakeXML.sendGXSREFRESHBordcast();
                GxsUtil.SaveZonesinfoes(mContext, mzonesinfoesBUF,currentdevID);
                PreferenceUtil.write(mContext,"dev_id_"+currentdevID,"ZONEZONES_SIZE",mzonesinfoesBUF.size());
                GetuiApplication.sendbroadcast(BroadcastType.B_InternetDevlist_REQ, BroadcastType.I_InternetDevlist, GetuiApplication.UserName + "%" + GetuiApplication.PassWord);
                AXLog.e("wzytest", "handler sendmsg 3..........");
                handler.sendEmptyMessageDelayed(3, 2000);
            } else if (msg.what == 1) {
                if(myDialog!=null&&myDialog.isShowing()){myDialog.dismiss();myDialog=null;}
                ToastUtil.toast(mContext, mContext.getResources().getString(R.string.rflearninfo8));
                ToastUtil.gxsLog("allhw", "保存失败");
            } else if (msg.what == 2) {
                if(myDialog!=null&&myDialog.isShowing()){myDialog.dismiss();myDialog=null;}
                ToastUtil.toast(mContext, mContext.getResources().getString(R.string.internetfalseinfo));
                ToastUtil.gxsLog("allhw", "注册失败");
            } else if (msg.what == 3) {
                if(myDialog!=null&&myDialog.isShowing()){myDialog.dismiss();myDialog=null;}
                // Modes 2 and 3 send the parent fragment "back". Other modes refresh the
                // smart-home fragment through the listener, and a stored object that does not
                // implement the interface is rethrown as a `ClassCastException` naming this
                // activity.
                if(elcgsmaction==2||elcgsmaction==3){
                    GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ, BroadcastType.I_AddDevFragment, "back");
                }
                else{
                    try {
                        if (GetuiApplication.SmarthomeFragmentBUF != null) {
                            addHardwareReflashListener = (AddHardwareReflashListener) GetuiApplication.SmarthomeFragmentBUF;
                            addHardwareReflashListener.onReflashBack(null, GetuiApplication.whichsmarthomePage);
                        }
                    } catch (ClassCastException e) {
                        throw new ClassCastException(Add_HardWare_Setname.this.toString() + " must implement AddHardwareReflashListener");
                    }
                }
                AXLog.e("wzytest","toast 添加成功");
                ToastUtil.toast(mContext, mContext.getResources().getString(R.string.remindinfo7));
                AXLog.e("wzytest","run in 发送广播通知刷新数值");
                // Asks the RF-learn screens for this device to refresh, then closes with the
                // slide-down animation.
                GetuiApplication.sendbroadcast(BroadcastType.B_GET_RF_Learn_SET_REQ, BroadcastType.I_Get_RF_Learn_SET, "refresh"+"%"+currentdevID);
                finish();
                overridePendingTransition(0, R.anim.activity_down);
            }
            else if (msg.what == 4) {
                // Accessory-add success: the record is saved on the shared thread pool so storage
                // work stays off the main thread, then the same device-list refresh and delayed
                // finish as code 0 follow.
                MakeXML.sendGXSREFRESHBordcast();
                // Builds the stored record from the zone fields read in onCreate and the entered name. Type 21 gets the
                // linkage bit and then the switch offset, in the same order as in dosendxml.
                final SmartHomeDevInfo addhardwareinfo=new SmartHomeDevInfo();

                addhardwareinfo.setDevID(currentdevID);
                addhardwareinfo.setZoneID(currentZoneID);
                addhardwareinfo.setZoneName(CET_hardwareName.getText().toString());
                addhardwareinfo.setZoneAction(currentZoneAction);

                addhardwareinfo.setZoneType(currentZoneType);
                addhardwareinfo.setZoneAlarmType(currentZoneType);
                addhardwareinfo.setZoneDelayTime(currentZonedelaytime);
                addhardwareinfo.setZone_BINDV("");

                addhardwareinfo.setZone_CH(CH);
                addhardwareinfo.setZone_LIVE(LIVEtime);
                addhardwareinfo.setZone_X(-1);
                addhardwareinfo.setZone_Y(-1);

                if(currentZoneType.equals("21")){
                    addhardwareinfo.setZone_CH(CH);
                    addhardwareinfo.setZone_LIVE(LIVEtime);

                    int Action_number=0;
                    try{
                        Action_number =Integer.parseInt(addhardwareinfo.getZoneAction());
                    }catch (Exception ex){

                    }
                    if(chooselinkageflag){
                        Action_number=Action_number|0x40;
                    }
                    else{
                        Action_number=Action_number&(~0x40);
                    }

                    addhardwareinfo.setZoneAction(""+Action_number);

                    // The action is parsed again after the linkage step, so the switch offset is
                    // added on top of the bit. For example, action "0" with linkage on and type
                    // 8193 becomes 64 and then 72.
                    Action_number=0;
                    try{
                        Action_number =Integer.parseInt(addhardwareinfo.getZoneAction());
                    }catch (Exception ex){

                    }
                    switch(GetuiApplication.addhardwareinfo.getSwitch_Type()){
                        case 8193:
                            Action_number += 8;
                            break;
                        case 8194:
                            Action_number += 0;
                            break;
                        case 8195:
                            Action_number += 16;
                            break;
                        case 8196:
                            Action_number += 24;
                            break;
                    }

                    addhardwareinfo.setZoneAction(""+Action_number);
                }

                GetuiApplication.cachedThreadPool.execute(new Runnable() {
                    public void run() {
                        GxsUtil.SaveAX904AddZonesinfoes(mContext,currentdevID,currentZoneID,addhardwareinfo);

                    }
                });

                GetuiApplication.sendbroadcast(BroadcastType.B_InternetDevlist_REQ, BroadcastType.I_InternetDevlist, GetuiApplication.UserName + "%" + GetuiApplication.PassWord);
                AXLog.e("wzytest", "handler sendmsg 3..........");
                handler.sendEmptyMessageDelayed(3, 2000);
            }
            else if (msg.what == 50) {//AX904的名字设置超时
                if(myDialog!=null&&myDialog.isShowing()){myDialog.dismiss();myDialog=null;}
                ToastUtil.toast(mContext, mContext.getResources().getString(R.string.gprsinfo4));
                ToastUtil.gxsLog("allhw", "setname失败");
            }
            else if (msg.what == 60) {//AX904的添加配件超时
                if(myDialog!=null&&myDialog.isShowing()){myDialog.dismiss();myDialog=null;}
                ToastUtil.toast(mContext, mContext.getResources().getString(R.string.internetfalseinfo));
                ToastUtil.gxsLog("allhw", "AX904添加配件超时失败");
            }
        }
    };
    /**
     * Implemented by the fragment held in `GetuiApplication.SmarthomeFragmentBUF`; message 3 calls
     * it with a null action and `GetuiApplication.whichsmarthomePage`.
     */
    public interface AddHardwareReflashListener{
        public void onReflashBack(String action, int mode);
    }

    /**
     * Registered in `onResume` for three actions and unregistered in `onDestroy`. Each branch
     * cancels its own timeout before reporting success or failure through the handler.
     */
    private  BroadcastReceiver receiver=new  BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {

            if(intent.getAction().equals(BroadcastType.B_SetParam_RESP)){
                String author = intent.getStringExtra(BroadcastType.I_SetParam);
                // The instruct ID echoed back must be BroadcastTAG, the tag passed to
                // sendGXSBordcast and setInstructID. Only such a response stops the 30 s polling
                // loop started in sendxml and cancels the AX904 name timeout (50).
                if(author.equals("YES"+"%"+BroadcastTAG+"%"+"255")){//代表成功
                    saveoutflag=true;
                    handler.removeMessages(50);
                    handler.sendEmptyMessage(0);
                }
                else if(author.equals("NO"+"%"+BroadcastTAG+"%"+"255")){
                    saveoutflag=true;
                    handler.removeMessages(50);
                    if(myDialog!=null&&myDialog.isShowing()){myDialog.dismiss();myDialog=null;}
                    handler.sendEmptyMessage(1);
                }
            }
            else if (intent.getAction().equals(BroadcastType.B_AddSmartDevice_RESP)) {
                AXLog.e("wzytest","AX904添加配件的反馈");
                // Removed before the content is checked, so any reply ends the 30-second wait.
                // Success requires the exact string "YES%device%zone%AX904addZone", where the last
                // part is the Extra that `sendAX904addZone` passes down.
                handler.removeMessages(60);

                String author = intent.getStringExtra(BroadcastType.I_AddSmartDevice);

                AXLog.e("wzytest","AX904添加配件的反馈 author:"+author);
                if(author.equals("YES"+"%"+currentdevID+"%"+currentZoneID+"%"+"AX904addZone")){//代表成功
                    handler.sendEmptyMessage(4);
                }
                else {
                    if(myDialog!=null&&myDialog.isShowing()){myDialog.dismiss();myDialog=null;}
                    handler.sendEmptyMessage(1);
                }

            }
            else if (intent.getAction().equals(BroadcastType.B_AddDevToUser_RESP)) {
                // The first field must be "YES" and the second "0". Mode 2 continues with the zone
                // XML, mode 1 reports success and closes, and mode 3 goes on to send the device
                // name. Mode 0 has no branch here.
                handler.removeMessages(2);
                String content = intent.getStringExtra(BroadcastType.I_AddDevToUser);
                if(GetuiApplication.getSubString(content, 1).equals("YES")&&GetuiApplication.getSubString(content,2).equals("0")){
                    ToastUtil.gxsLog("addsmart", "添加成功");
                    if(elcgsmaction==2){
                        dosendxml();
                    }
                    else if(elcgsmaction==1){

                        AXLog.e("wzytest","toast 添加成功");
                        ToastUtil.toast(mContext, getString(R.string.remindinfo7));
                        GetuiApplication.sendbroadcast(BroadcastType.B_InternetDevlist_REQ, BroadcastType.I_InternetDevlist, GetuiApplication.UserName + "%" + GetuiApplication.PassWord);
                        GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ, BroadcastType.I_AddDevFragment, "back");
                        finish();
                    }
                    else if(elcgsmaction==3){
                        setAX904name();
                        GetuiApplication.sendbroadcast(BroadcastType.B_InternetDevlist_REQ, BroadcastType.I_InternetDevlist, GetuiApplication.UserName + "%" + GetuiApplication.PassWord);
                    }
                }
                else{
                    if(myDialog!=null&&myDialog.isShowing()){myDialog.dismiss();myDialog=null;}
                    // The second field is treated as an error code, turned into text by
                    // `GetuiApplication.errorCord` and shown after the generic failure text, and
                    // the screen then closes.
                    String number=GetuiApplication.getSubString(content, 2);
                    String error=GetuiApplication.errorCord(number);//错误码的意义
                    ToastUtil.gxsLog("addsmart", "添加失败:"+error);
                    ToastUtil.toast(mContext, getString(R.string.information_failed)+error);
                    GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ, BroadcastType.I_AddDevFragment, "back");
                    finish();
                }
            }

        }
    };

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }


    /**
     * `onResume` runs each time the screen returns to the front, so the flag keeps the receiver
     * from being registered twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastType.B_SetParam_RESP);
        intentFilter.addAction(BroadcastType.B_AddDevToUser_RESP);
        intentFilter.addAction(BroadcastType.B_AddSmartDevice_RESP);

        if(!receiverRegistered){
            mContext.registerReceiver(receiver, intentFilter);
            receiverRegistered=true;
        }
    }
    private boolean receiverRegistered=false;
    /**
     * Tells other screens this one is closing, then drops every delayed code so no timeout or
     * finishing step fires on a destroyed activity. Setting `handler` to null makes the `sendxml`
     * polling thread skip its failure message. An exception from unregistering is swallowed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GetuiApplication.sendbroadcast(BroadcastType.B_CLOSE_ADDHARDWARESHOW_RESP, "", "");
        try {
            handler.removeMessages(2);
            handler.removeMessages(1);
            handler.removeMessages(3);
            handler.removeMessages(0);
            handler.removeMessages(50);
            handler.removeMessages(60);
            handler = null;

            mContext.unregisterReceiver(receiver);
        }catch (Exception ex){

        }



    }



    /**
     * Set in `onCreate` for AX-904 device IDs and device types 4164 to 4166.
     */
    private boolean isAX904addZoneflag=false;

    /**
     * Sends the add-accessory request for mode 0. Switch types 8193 to 8196 map to additions 0 to
     * 3 in `addSmartDeviceEx`, together with the linkage flag, live time and channel. Any other
     * type uses `addSmartDevice` without them. The return values are not used, because results
     * arrive as the AddSmartDevice broadcast or through the HTTP callbacks.
     */
    private void  sendAX904addZone(){

        myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false, true);
        try{
            String user=PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_username");
            String password=PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_password");
            String DEVID=currentdevID;//主机ID
            String ZONEID=currentZoneID;//防区ID
            String NAME=CET_hardwareName.getText().toString();//防区名字
            String delaytimeString=GetuiApplication.addhardwareinfo.getZoneDelayTime();//延时时间
            // A delay that does not parse throws into the outer catch, which skips the request,
            // but the dialog stays up and timeout 60 is still armed below.
            int delaytime=Integer.parseInt(delaytimeString);

            AXLog.e("wzytest","run in sendAX904addZone GetuiApplication.addhardwareinfo.getSwitch_Type(): "+GetuiApplication.addhardwareinfo.getSwitch_Type());


            int action=0;
            switch(GetuiApplication.addhardwareinfo.getSwitch_Type()){
                case 8193:
                    action = addSmartDeviceEx(user,password,DEVID,ZONEID,CET_hardwareName.getText().toString(),delaytime,"AX904addZone",0,GetuiApplication.crrect_chn,0,chooselinkageflag,LIVEtime,CH);
                    if(action==0){

                    }
                    break;
                case 8194:
                    action = addSmartDeviceEx(user,password,DEVID,ZONEID,CET_hardwareName.getText().toString(),delaytime,"AX904addZone",0,GetuiApplication.crrect_chn,1,chooselinkageflag,LIVEtime,CH);
                    if(action==0){

                    }
                    break;
                case 8195:
                    action =  addSmartDeviceEx(user,password,DEVID,ZONEID,CET_hardwareName.getText().toString(),delaytime,"AX904addZone",0,GetuiApplication.crrect_chn,2,chooselinkageflag,LIVEtime,CH);
                    if(action==0){

                    }
                    break;
                case 8196:
                    action = addSmartDeviceEx(user,password,DEVID,ZONEID,CET_hardwareName.getText().toString(),delaytime,"AX904addZone",0,GetuiApplication.crrect_chn,3,chooselinkageflag,LIVEtime,CH);
                    if(action==0){

                    }
                    break;
                default:
                    action = addSmartDevice(user,password,DEVID,ZONEID,CET_hardwareName.getText().toString(),delaytime,"AX904addZone",0,GetuiApplication.crrect_chn);
                    if(action==0){

                    }
                    break;
            }
            ToastUtil.gxsLog("104d","user="+user+" DEVID="+DEVID+" ZONEID="+ZONEID+" NAME="+NAME+" 延时="+delaytime+" 标签="+"AX904addZone"+" "+" ptzSet="+0+" 通道="+GetuiApplication.crrect_chn);
            }catch(Exception e){}
        // Any earlier timeout 60 is removed first, so repeated taps leave only one pending
        // timeout.
        handler.removeMessages(60);
        handler.sendEmptyMessageDelayed(60, 1000 * 30);

    }


    //添加智能家居配件
    public int addSmartDevice(String user, String password, String devID, String smartID, String name, int delay, String Extra, int ptzSet, int bindV){

        // Always returns -1; the outcome is reported elsewhere. In GPRS state the accessory is
        // posted as JSON over HTTP. Otherwise a worker thread calls the native client and
        // broadcasts "YES" or "NO" with the device ID, smart ID and Extra.
        AXLog.e("wzytest","run in method addSmartDevice user:"+user+" devid :"+devID+" smartID:"+smartID+" name:"+name+" delay:"+delay+" Extra:"+Extra+" ptzSet:"+ptzSet+ " bindV:"+bindV);

        //检查设备是否有GPRS通道并处于GPRS状态
        if (GxsUtil.devHasGprsV(devID) && GxsUtil.getIS_in_GPRSstate(devID)) {


            // The device's server, port, type, zone action and zone type come from this map;
            // `Integer.valueOf` throws if a numeric entry is missing or not a number.
            Map<String, String> param2 = ClientApiExAssaint.GetDevice_SmartInfo(devID, smartID);

            String svr = param2.get("svr");
            String sport = param2.get("port");
            int port = Integer.valueOf(sport).intValue();
            String _devtype = param2.get("devtype");
            int devtype = Integer.valueOf(_devtype).intValue();


            int zoneAction = Integer.valueOf(param2.get("zoneAction")).intValue();
            int zoneType =  Integer.valueOf(param2.get("zoneType")).intValue();

            int bindVideoChn = bindV;

            // For device types with external channels, types 4161 and 4164 first subtract 4 from
            // the channel, and then bit 0x80 is set. For example, channel 5 on type 4161 becomes
            // 1|0x80 = 129, and channel 2 on another such type becomes 130.
            if(HHDeviceType.isSupportExterChn(devtype)){
                if(devtype==4161||devtype==4164){
                    bindVideoChn -=4;
                }


                bindVideoChn = bindVideoChn|0x80;
            }

            Accessory entity = new Accessory();
            entity.setName(name);
            entity.setDevid(devID);
            entity.setAccId(smartID);
            entity.setDelay(delay);
            entity.setNewDevid(devID);
            entity.setPtzset(ptzSet);
            entity.setType(zoneType);
            entity.setChnID(bindVideoChn);
            entity.setAction(zoneAction);
            entity.setZonetype(zoneType);
            entity.setAccount(user);
            entity.setEnable(true);
            // The entity goes out as JSON with a text/plain media type. The request runs on an IO
            // thread and the callbacks run on the main thread, so they can safely touch the
            // dialog.
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), JSON.toJSONString(entity));
            MyRetrofitFactory.getSendAPISingleton().devBindAccess(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Result<String>>() {
                        @Override
                        public void onCompleted() {
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {

                            AXLog.e("wzytest","run in onError");
                            e.printStackTrace();
                            ToastUtil.shortToast(R.string.failed_save);


                    if (myDialog != null && myDialog.isShowing()) {
                        myDialog.dismiss();
                        myDialog = null;
                        finish();
                    }
                }

                        // Code 0 shows success, code 1 shows the server's own message, and other
                        // codes show the generic failure. The activity is finished only if the
                        // dialog was still showing.
                        @Override
                        public void onNext(Result<String> stringResult) {
                            AXLog.e("wzytest","run in onNext:"+stringResult);
                            if(stringResult.getCode()==0){
                                ToastUtil.shortToast(R.string.remindinfo7);
                            }else{
                                if(stringResult.getCode()==1){
                                    ToastUtil.shortToast(stringResult.getMessage());
                                }else {
                                    ToastUtil.shortToast(R.string.failed_save);
                                }
                            }
                            if (myDialog != null && myDialog.isShowing()) {
                                myDialog.dismiss();
                                myDialog = null;
                                finish();
                            }

                        }
                    });
        }else{
            //不在线，需要走局域网的处理
            if(!UtilYF.StringValidity( Tag, "ClientApiExAssaint",	devID, smartID,	name)){
                UtilYF.Log( UtilYF.SeriousError, "904ClientApiExAssaint", UtilYF.getLineInfo()+"   devID   "+devID+" samrtID "+smartID+" name  "+name );
                return -1;


            }

            new Thread(){
                public void run() {
                    mClientApiExDevice = JniClientApiExDevice.getInstance();

                    Map<String, String> param2 = ClientApiExAssaint.GetDevice_SmartInfo(devID, smartID);
                    // A missing map, an invalid server or type, or a port of zero or less ends the
                    // thread silently, again leaving the 30-second timeout to report failure.
                    if(param2==null){
                        UtilYF.Log( UtilYF.SeriousError, Tag, UtilYF.getLineInfo()+" no find   devID   "+devID+"  or  no support smartID "+smartID);
                        return;
                    }
                    String svr = param2.get("svr");
                    String sport = param2.get("port");
                    int port = Integer.valueOf(sport).intValue();
                    String _devtype = param2.get("devtype");
                    if(!UtilYF.StringValidity( Tag, "ClientApiExAssaint",	svr, _devtype) || port<=0){
                        return;
                    }


                    int devtype = Integer.valueOf(_devtype).intValue();
                    int bindVideoChn = bindV;
                    int zoneAction = Integer.valueOf(param2.get("zoneAction")).intValue();
                    int zoneType =  Integer.valueOf(param2.get("zoneType")).intValue();

                    if(HHDeviceType.isSupportExterChn(devtype)){
                        if(devtype==4161||devtype==4164){
                            bindVideoChn -=4;
                        }
                        bindVideoChn = bindVideoChn|0x80;
                    }

                    UtilYF.Log( UtilYF.SeriousError, "904ClientApiExAssaint", UtilYF.getLineInfo()+"   devID   "+devID+" samrtID "+smartID+" name  "+name+" svr "+svr+" port "+port+" zoneAction  "+zoneAction+" delay "+delay+" zoneType "+zoneType+" bindVideoChn "+bindVideoChn );
                    // The smart ID is parsed as hexadecimal, so "1A" becomes 26; a non-hex ID
                    // throws and ends the thread.
                    long lSmartID = Long.parseLong(smartID, 16);
                    // This plain variant passes 0 for both the live time and the channel.
                    int ret = mClientApiExDevice.addSmartDevice(
                            svr,
                            port,
                            1,
                            devID,
                            lSmartID,
                            name,
                            zoneAction,
                            delay,
                            zoneType,
                            user,
                            ptzSet,
                            bindVideoChn,
                            0,
                            0);

                    SendBroadcast mBroadcast = SendBroadcast.getInstance();
                    String msg ;
                    // A non-negative result counts as success. The receiver matches the message
                    // against "YES%device%zone%AX904addZone", so Extra must stay "AX904addZone".
                    if(ret>=0)
                        msg = UtilYF.createMsgPercent("YES", devID, smartID, Extra);
                    else
                        msg = UtilYF.createMsgPercent("NO", devID, smartID, Extra);

                    mBroadcast.sendBroadcastAPIEx(BroadcastType.B_AddSmartDevice_RESP, BroadcastType.I_AddSmartDevice, msg, "904ClientApiExAssaint");

                }
            }.start();

        }

        return -1;
    }

    //添加智能家居配件
    public int addSmartDeviceEx(String user, String password, String devID, String smartID, String name, int delay, String Extra, int ptzSet, int bindV,int addition,boolean enableLink,int live,int ch){

        // Same two routes as `addSmartDevice`, but the zone action also gets the addition bits
        // from `GetDevice_AddtionAction` and the 0x40 linkage bit, and the native call receives
        // the live time and channel. It always returns -1.
        AXLog.e("wzytest","run in method addSmartDevice user:"+user+" devid :"+devID+" smartID:"+smartID+" name:"+name+" delay:"+delay+" Extra:"+Extra+" ptzSet:"+ptzSet+ " bindV:"+bindV);

        //检查设备是否有GPRS通道并处于GPRS状态
        if (GxsUtil.devHasGprsV(devID) && GxsUtil.getIS_in_GPRSstate(devID)) {


            Map<String, String> param2 = ClientApiExAssaint.GetDevice_SmartInfo(devID, smartID);

            String svr = param2.get("svr");
            String sport = param2.get("port");
            int port = Integer.valueOf(sport).intValue();
            String _devtype = param2.get("devtype");
            int devtype = Integer.valueOf(_devtype).intValue();


            int zoneAction = Integer.valueOf(param2.get("zoneAction")).intValue();
            int zoneType =  Integer.valueOf(param2.get("zoneType")).intValue();
            // The switch addition and link bits go into the action, as on the LAN route.
            zoneAction=zoneAction|ClientApiExAssaint.GetDevice_AddtionAction(smartID,addition);
            zoneAction=enableLink?(zoneAction|0x0040):(zoneAction&(~0x0040));

            int bindVideoChn = bindV;

            if(HHDeviceType.isSupportExterChn(devtype)){
                if(devtype==4161||devtype==4164){
                    bindVideoChn -=4;
                }


                bindVideoChn = bindVideoChn|0x80;
            }

            Accessory entity = new Accessory();
            entity.setDevid(devID);
            entity.setAccId(smartID);
            entity.setDelay(delay);
            entity.setNewDevid(devID);
            entity.setPtzset(ptzSet);
            entity.setType(zoneType);
            entity.setChnID(bindVideoChn);
            entity.setAction(zoneAction);
            entity.setZonetype(zoneType);
            entity.setName(name);
            entity.setAccount(user);
            entity.setEnable(true);
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), JSON.toJSONString(entity));
            MyRetrofitFactory.getSendAPISingleton().devBindAccess(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Result<String>>() {
                        @Override
                        public void onCompleted() {
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error the dialog is dismissed and the failure toast is shown, but
                            // unlike `addSmartDevice` the activity is not finished here.
                            AXLog.e("wzytest","run in onCompleted");

                    SendBroadcast.getInstance();
                    ToastUtil.shortToast(R.string.failed_save);

                    if (myDialog != null && myDialog.isShowing()) {
                        myDialog.dismiss();
                        myDialog = null;
                    }
                }

                        @Override
                        public void onNext(Result<String> stringResult) {
                            AXLog.e("wzytest","run in onNext:"+stringResult);
                            // Any non-zero code shows the generic failure text; the server message
                            // is not shown.
                            if(stringResult.getCode()==0){
                                ToastUtil.shortToast(R.string.remindinfo7);
                            }else{
                                ToastUtil.shortToast(R.string.failed_save);
                            }
                            if (myDialog != null && myDialog.isShowing()) {
                                myDialog.dismiss();
                                myDialog = null;
                            }
                        }
                    });
        }else{
            AXLog.e("wzytest","run in addSmartDeviceEx......");
            //不在线，需要走局域网的处理
            if(!UtilYF.StringValidity( Tag, "ClientApiExAssaint",	devID, smartID,	name)){
                UtilYF.Log( UtilYF.SeriousError, "gdk904ClientApiExAssaint", UtilYF.getLineInfo()+"   devID   "+devID+" samrtID "+smartID+" name  "+name );
                return -1;
            }

            // The worker thread applies the same validity checks and silent returns as the plain
            // variant before calling the native client.
            new Thread(){
                public void run() {
                    mClientApiExDevice = JniClientApiExDevice.getInstance();

                    Map<String, String> param2 = ClientApiExAssaint.GetDevice_SmartInfo(devID, smartID);
                    if(param2==null){
                        UtilYF.Log( UtilYF.SeriousError, "gdkClientApiExAssaint", UtilYF.getLineInfo()+" no find   devID   "+devID+"  or  no support smartID "+smartID);
                        return;
                    }
                    String svr = param2.get("svr");
                    String sport = param2.get("port");
                    int port = Integer.valueOf(sport).intValue();
                    String _devtype = param2.get("devtype");
                    if(!UtilYF.StringValidity( Tag, "ClientApiExAssaint",	svr, _devtype) || port<=0){
                        return;
                    }


                    int devtype = Integer.valueOf(_devtype).intValue();
                    int bindVideoChn = bindV;
                    int zoneAction = Integer.valueOf(param2.get("zoneAction")).intValue();
                    int zoneType =  Integer.valueOf(param2.get("zoneType")).intValue();

                    if(HHDeviceType.isSupportExterChn(devtype)){
                        if(devtype==4161||devtype==4164){
                            bindVideoChn -=4;
                        }
                        bindVideoChn = bindVideoChn|0x80;
                    }

                    UtilYF.Log( UtilYF.SeriousError, "904ClientApiExAssaint", UtilYF.getLineInfo()+"   devID   "+devID+" samrtID "+smartID+" name  "+name+" svr "+svr+" port "+port+" zoneAction  "+zoneAction+" delay "+delay+" zoneType "+zoneType+" bindVideoChn "+bindVideoChn );
                    long lSmartID = Long.parseLong(smartID, 16);

                    //刷附加动作的信息
                    int additionAction=ClientApiExAssaint.GetDevice_AddtionAction(smartID,addition);
                    zoneAction=zoneAction|additionAction;
                    UtilYF.Log( UtilYF.SeriousError, "gdkClientApiExAssaint", UtilYF.getLineInfo()+" addition "+addition+" zoneAction "+zoneAction+" additionAction "+additionAction);


                    //刷链动的信息
                    if(enableLink){
                        zoneAction=zoneAction|0x0040;
                    }
                    else{
                        zoneAction=  zoneAction&(~0x0040);
                    }
                    UtilYF.Log( UtilYF.SeriousError, "gdkClientApiExAssaint", UtilYF.getLineInfo()+" addition "+addition+" zoneAction "+zoneAction+" additionAction "+additionAction);


                    // Unlike the plain variant, the live time and channel from the intent extras
                    // are sent to the device.
                    int ret = mClientApiExDevice.addSmartDevice(
                            svr,
                            port,
                            1,
                            devID,
                            lSmartID,
                            name,
                            zoneAction,
                            delay,
                            zoneType,
                            user,
                            ptzSet,
                            bindVideoChn,
                            live,
                            ch);

                    SendBroadcast mBroadcast = SendBroadcast.getInstance();
                    String msg ;
                    if(ret>=0)
                        msg = UtilYF.createMsgPercent("YES", devID, smartID, Extra);
                    else
                        msg = UtilYF.createMsgPercent("NO", devID, smartID, Extra);

                    mBroadcast.sendBroadcastAPIEx(BroadcastType.B_AddSmartDevice_RESP, BroadcastType.I_AddSmartDevice, msg, "904ClientApiExAssaint");

                }
            }.start();

        }

        return -1;
    }





    /**
     * Mode 2 continuation after AddDevToUser succeeds. It reloads the device's stored zones,
     * applies the new name, and for type 21 applies CH, LIVE and the linkage bit, then adds the
     * switch offset. It appends the shared record, copies the list, converts alarm types and sends
     * the result as zone XML.
     */
    private void dosendxml(){


            GxsXMLinfo gxsXMLinfo=new GxsXMLinfo();
            try{
                gxsXMLinfo=GxsAppUtil.GET_One_Dev_xml_Info(currentdevID);
            }catch (Exception ex){

            }

            // Without stored XML info for the device, only an error toast is shown and nothing is
            // sent, so the dialog stays until the user leaves.
            if(gxsXMLinfo==null){
                ToastUtil.toast(mContext, "error at add HW");
            }
            else{
                mzonesinfoes.removeAll(mzonesinfoes);
                ToastUtil.gxsLog("3333","size="+mzonesinfoes.size());
                mzonesinfoes=GxsUtil.getOnedevzonesInfo(mContext,GetuiApplication.addhardwareinfo.getDevID());

                GetuiApplication.addhardwareinfo.setZoneName(CET_hardwareName.getText().toString());

                if(currentZoneType.equals("21")){
                    GetuiApplication.addhardwareinfo.setZone_CH(CH);
                    GetuiApplication.addhardwareinfo.setZone_LIVE(LIVEtime);

                    add_openlinkage_Action(chooselinkageflag);
                }

                ToastUtil.gxsLog("3333","getZoneAction="+GetuiApplication.addhardwareinfo.getZoneAction());
                Switch_change_Action();
                ToastUtil.gxsLog("getZoneAction","getZoneAction22222="+GetuiApplication.addhardwareinfo.getZoneAction());
                // The list holds the shared `addhardwareinfo` object itself, which is why the copy
                // below is needed before the alarm types are rewritten in place.
                mzonesinfoes.add(GetuiApplication.addhardwareinfo);
                mzonesinfoesBUF.removeAll(mzonesinfoesBUF);
                ToastUtil.gxsLog("3333","size="+mzonesinfoesBUF.size());
                mzonesinfoesBUF=copyListBUF(mzonesinfoes,mzonesinfoesBUF);


                // "24H" is sent as "11"; every other alarm type name goes through
                // `GxsUtil.changalarm_type_en_to_num`.
                for(int i=0;i<mzonesinfoesBUF.size();i++){
                    if(mzonesinfoesBUF.get(i).getZoneAlarmType().equals("24H")){
                        ToastUtil.gxsLog("gxsgxs","11="+mzonesinfoesBUF.get(i).getZoneAlarmType()+" zid="+mzonesinfoesBUF.get(i).getZoneID());
                        mzonesinfoesBUF.get(i).setZoneAlarmType("11");
                    }
                    else{
                        mzonesinfoesBUF.get(i).setZoneAlarmType(GxsUtil.changalarm_type_en_to_num(mzonesinfoesBUF.get(i).getZoneAlarmType()));
                    }
                }
                for(int i=0;i<mzonesinfoesBUF.size();i++){
                    ToastUtil.gxsLog("allhw",mzonesinfoesBUF.get(i).getZoneName());
                    ToastUtil.gxsLog("allhw","ZoneName()="+mzonesinfoesBUF.get(i).getZoneName()+" ZoneAlarmType="+mzonesinfoesBUF.get(i).getZoneAlarmType());
                }

                sendxml(mzonesinfoesBUF,BroadcastTAG);
            }



    }


    /**
     * The `BroadcastTAG` parameter hides the field of the same name. Callers pass the field, so
     * replies still match the receiver's check.
     */
    private void sendxml(ArrayList<SmartHomeDevInfo> info,String BroadcastTAG){

        GxsXMLinfo gxsXMLinfo=new GxsXMLinfo();
        try{
            gxsXMLinfo=GxsAppUtil.GET_One_Dev_xml_Info(currentdevID);
        }catch (Exception ex){

        }

        if(gxsXMLinfo==null){
            ToastUtil.toast(mContext, "error at add HW");
        }
        else{
            // The counter is raised twice. For example, from 5 the pre-increment gives 6, the XML
            // carries 6, and the counter ends at 7.
            GetuiApplication.PUC_ID++;
            String xml= MakeXML.getZONES_VALUE_Xml2(mContext, currentdevID, ""+ GetuiApplication.PUC_ID++,info,-1,-1);
            ToastUtil.gxsLog("3333", xml);
            ToastUtil.gxsLog("3333", "是否属于外网="+GxsUtil.is_internet_not_lan(GetuiApplication.addhardwareinfo.getDevID()));
            // Any dialog already on screen is dismissed before a new one is shown, so `myDialog`
            // refers to a single dialog.
            if(myDialog!=null&&myDialog.isShowing()){myDialog.dismiss();}

            myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false, true);
            // The XML is stored on the shared `gxsinternet` before the broadcast that sends it.
            GetuiApplication.gxsinternet.setXml(xml);
            MakeXML.sendGXSBordcast(xml, BroadcastTAG);
            GetuiApplication.cachedThreadPool.execute(new Runnable() {
                public void run() {
                    try {
                        // Polls every 100 ms for up to 300 rounds, about 30 s. The receiver sets
                        // saveoutflag when this screen's SetParam response arrives; without one,
                        // message 1 reports failure.
                        for (int i = 0; i < 300; i++) {
                            Thread.sleep(100);
                            if (saveoutflag) {
                                saveoutflag = false;
                                return;
                            }
                        }
                        if (handler != null) {
                            handler.sendEmptyMessage(1);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        }


    }

    /**
     * Clears the target and fills it with new objects copying the listed fields from the source,
     * then returns the target. Source and target must be different lists, because clearing a
     * shared list would empty the source before the loop.
     */
    private ArrayList<SmartHomeDevInfo> copyListBUF(ArrayList<SmartHomeDevInfo> listinfo,ArrayList<SmartHomeDevInfo> zonesinfoesBUF){
        zonesinfoesBUF.removeAll(zonesinfoesBUF);
        for(int i=0;i<listinfo.size();i++){
            SmartHomeDevInfo mSmartHomeDevInfo=new SmartHomeDevInfo();
            mSmartHomeDevInfo.setDevID(listinfo.get(i).getDevID());
            mSmartHomeDevInfo.setLastID(listinfo.get(i).getLastID());
            mSmartHomeDevInfo.setPassword(listinfo.get(i).getPassword());
            mSmartHomeDevInfo.setSample0(listinfo.get(i).getSample0());
            mSmartHomeDevInfo.setSample1(listinfo.get(i).getSample1());
            mSmartHomeDevInfo.setSample2(listinfo.get(i).getSample2());
            mSmartHomeDevInfo.setSample3(listinfo.get(i).getSample3());
            mSmartHomeDevInfo.setSampleTime(listinfo.get(i).getSampleTime());
            mSmartHomeDevInfo.setServiceaddress(listinfo.get(i).getServiceaddress());
            mSmartHomeDevInfo.setSmartID(listinfo.get(i).getSmartID());
            mSmartHomeDevInfo.setUsername(listinfo.get(i).getUsername());
            mSmartHomeDevInfo.setZoneAction(listinfo.get(i).getZoneAction());
            mSmartHomeDevInfo.setZoneAlarmType(listinfo.get(i).getZoneAlarmType());
            mSmartHomeDevInfo.setZoneCanDelete(listinfo.get(i).getZoneCanDelete());
            mSmartHomeDevInfo.setZoneDelayTime(listinfo.get(i).getZoneDelayTime());
            mSmartHomeDevInfo.setZoneID(listinfo.get(i).getZoneID());
            mSmartHomeDevInfo.setZoneName(listinfo.get(i).getZoneName());
            mSmartHomeDevInfo.setZoneOpenState(listinfo.get(i).getZoneOpenState());
            mSmartHomeDevInfo.setZoneType(listinfo.get(i).getZoneType());
            mSmartHomeDevInfo.setZone_BINDV(listinfo.get(i).getZone_BINDV());
            mSmartHomeDevInfo.setZone_CH(listinfo.get(i).getZone_CH());
            mSmartHomeDevInfo.setZone_LIVE(listinfo.get(i).getZone_LIVE());
            mSmartHomeDevInfo.setZone_X(listinfo.get(i).getZone_X());
            mSmartHomeDevInfo.setZone_Y(listinfo.get(i).getZone_Y());
            zonesinfoesBUF.add(mSmartHomeDevInfo);
        }
        return zonesinfoesBUF;
    }

    /**
     * The LAN device list most recently read by `getdata` or `setAX904name`; only its first entry
     * is used.
     */
    private ArrayList<InternetSetInfo> devList;
    /**
     * Mode 3 continuation after AddDevToUser succeeds. It builds a location XML with the entered
     * name, or the default resource name when the box is empty, then sets up `gxsinternet` for the
     * device and sends SetParam tagged with `BroadcastTAG`, with timeout 50 armed for 30 s.
     */
    private void setAX904name(){

        String xml="";
        if(CET_hardwareName.getText().toString().equals("")){
            xml= MakeXML.getLOCATION_VALUE_Xml(""+ GetuiApplication.PUC_ID++,getString(R.string.gprsinfo1));
        }
        else{
            xml= MakeXML.getLOCATION_VALUE_Xml("" + GetuiApplication.PUC_ID++, CET_hardwareName.getText().toString());
        }
        int correctonlineflag= GxsUtil.deceiveOnlineFlag(currentdevID);
        // Online flags 0 and 1 use mode 1 with the first stored list entry's local and P2P
        // addresses and message port 0. Flags 2 and 3 use mode 0 with the LAN IP and port. Any
        // other flag, or a missing entry, leaves the previous connection fields on the shared
        // object.
        if(correctonlineflag==0||correctonlineflag==1){
            devList=GetuiApplication.DatabaseService_findOneLanDeviceListInfo(currentdevID);
            if(devList!=null&&devList.size()>0){
                GetuiApplication.gxsinternet.setDevID(currentdevID);
                GetuiApplication.gxsinternet.setLocalIp(devList.get(0).getLocalIP());

                GetuiApplication.gxsinternet.setMode(1);

                GetuiApplication.gxsinternet.setMsgPort(0);
                GetuiApplication.gxsinternet.setPassword(PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_password"));
                GetuiApplication.gxsinternet.setTransIP(devList.get(0).getP2pIp());
                GetuiApplication.gxsinternet.setTransport(devList.get(0).getP2pPort());
                GetuiApplication.gxsinternet.setUser(PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_username"));

            }
        }
        else if(correctonlineflag==2||correctonlineflag==3){
            GetuiApplication.gxsinternet.setMode(0);

            DevListInfo singleDevListInfo=new DevListInfo();
            singleDevListInfo=GxsUtil.get_OneLanDevinfo(currentdevID);

            if(singleDevListInfo!=null){
                GetuiApplication.gxsinternet.setMsgPort(singleDevListInfo.getPort());
                GetuiApplication.gxsinternet.setLocalIp(singleDevListInfo.getIp());
                GetuiApplication.gxsinternet.setDevID(singleDevListInfo.getDevID());
                GetuiApplication.gxsinternet.setUser(PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_username"));
                GetuiApplication.gxsinternet.setPassword(PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_password"));
            }
        }



        GetuiApplication.gxsinternet.setXml(xml);
        GetuiApplication.gxsinternet.setInstructID(BroadcastTAG);
        // Every `gxsinternet` field must be set before this call.
        GlobalArea.setAllParam(GetuiApplication.gxsinternet);

        GetuiApplication.sendbroadcast(BroadcastType.B_SetParam_REQ, BroadcastType.I_SetParam, "");
        handler.removeMessages(50);
        handler.sendEmptyMessageDelayed(50, 1000 * 30);


    }


    /**
     * Prepares the shared `gxsinternet` connection fields for the current device in the same way
     * as `setAX904name`, but without XML or an instruct ID; `onCreate` calls it for modes 0 and 2.
     */
    private void getdata(){

        int correctonlineflag= GxsUtil.deceiveOnlineFlag(currentdevID);
        if(correctonlineflag==0||correctonlineflag==1){
            devList=GetuiApplication.DatabaseService_findOneLanDeviceListInfo(currentdevID);
            if(devList!=null&&devList.size()>0){
                GetuiApplication.gxsinternet.setDevID(currentdevID);
                GetuiApplication.gxsinternet.setLocalIp(devList.get(0).getLocalIP());

                GetuiApplication.gxsinternet.setMode(1);

                GetuiApplication.gxsinternet.setMsgPort(0);
                GetuiApplication.gxsinternet.setPassword(PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_password"));
                GetuiApplication.gxsinternet.setTransIP(devList.get(0).getP2pIp());
                GetuiApplication.gxsinternet.setTransport(devList.get(0).getP2pPort());
                GetuiApplication.gxsinternet.setUser(PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_username"));

            }
        }
        else if(correctonlineflag==2||correctonlineflag==3){
            GetuiApplication.gxsinternet.setMode(0);

            DevListInfo singleDevListInfo=new DevListInfo();
            singleDevListInfo=GxsUtil.get_OneLanDevinfo(currentdevID);

            if(singleDevListInfo!=null){
                GetuiApplication.gxsinternet.setMsgPort(singleDevListInfo.getPort());
                GetuiApplication.gxsinternet.setLocalIp(singleDevListInfo.getIp());
                GetuiApplication.gxsinternet.setDevID(singleDevListInfo.getDevID());
                GetuiApplication.gxsinternet.setUser(PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_username"));
                GetuiApplication.gxsinternet.setPassword(PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_password"));
            }
        }


    }


    /**
     * Static and shared across instances. Each LAN worker thread assigns it from
     * `JniClientApiExDevice.getInstance()` before using it.
     */
    private static  JniClientApiExDevice mClientApiExDevice=null;
}
