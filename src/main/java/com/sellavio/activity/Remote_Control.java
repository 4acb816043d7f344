/*
 * Shows a full-screen, dimmed remote-control panel for one device whose ID, name and type come
 * from intent extras. A single touch listener drives five buttons: on release, each command button
 * checks that the device is online in the cloud or on the LAN and then calls sendremote_command
 * with code 8, 4, 1 or 2. If the device is in GPRS state, that call posts a JSON request through
 * Retrofit and reports the result by toast. Otherwise it stores connection parameters in
 * GlobalArea, broadcasts a request and starts the sending animation. The reply arrives as a
 * broadcast, caught by the receiver registered in onResume, which sets the status text, saves the
 * alarm state for on/off and starts the fade through handler message 0.
 */
package com.sellavio.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.bean.DevListInfo;
import com.sellavio.common.AllParam;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.retrofit.MyRetrofitFactory;
import com.sellavio.retrofit.Result;
import com.sellavio.retrofit.entity.DevEntity;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.SavePreference;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Remote_Control extends BaseActivity {
    private TextView TV_dev_state;// 设备状态提示;
    private TextView TV_dev_name;// 设备名称;
    private RelativeLayout RL_whole_ui;// 整个界面;
    private ImageView img_remote;// 遥控器图片;
    private ImageView img_sdround;// 发送中的动画图片;
    private Button btn_ON;// 开启按钮
    private Button btn_mute;// 静音按钮
    private Button btn_sos;// SOS按钮
    private Button btn_OFF;// 关闭按钮
    private Button BTN_cannel;// 取消按钮
    /**
     * These three fields are filled from the intent extras in init; when the intent has no extras
     * they stay null and 0, and every command and online check then uses those values.
     */
    private String remoteDevID;// 需要获取
    private String remoteDevname;// 需要获取
    private int remoteDevtype;// 需要获取
    /**
     * The progress dialog for the HTTP path: created in the subscriber's onStart and dismissed and
     * nulled by whichever of onNext, onError or onCompleted runs first, so the null check makes
     * the later callbacks skip it.
     */
    public Dialog basicdialog;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_control);
        mContext = this;
        // When this returns true the activity finishes before the flag, views and listeners are
        // set, so nothing else in onCreate runs.
        if (GetuiApplication.gotowelcomeactivity(mContext)) {
            this.finish();
            return;
        }
        // Also set again in onResume and cleared only in onDestroy, so it stays true while this
        // activity exists.
        GetuiApplication.is_in_remote_activity_flag = true;//已进入该页面
        //改变Activity在手机中的大小
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        // The factor 1.0 makes the window exactly the display size, for example 1080 by 1920 on a
        // 1080 by 1920 display; dimAmount 0.8 darkens whatever lies behind the window.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        //设置窗口高度为屏幕高度
        params.height = (int) (d.getHeight() * 1.0);
        //设置窗口宽度为屏幕宽度
        params.width = (int) (d.getWidth() * 1.0);
        //设置窗口透明度
        params.alpha = 1.0f;
        //设置窗口黑暗度
        params.dimAmount = 0.8f;
        this.getWindow().setAttributes(params);
        // 点击外部消失
        this.setFinishOnTouchOutside(true);
        // findView must run before init, because init attaches listeners to the views it binds.
        findView();
        init();
    }

    /**
     * One instance serves all five buttons and branches on the view ID. For a command button,
     * ACTION_DOWN switches the remote image to pic_control, and ACTION_UP switches it back to
     * pic_control01 and sends the command.
     */
    class ButtonListener implements View.OnTouchListener {
        public boolean onTouch(View v, MotionEvent event) {
            try {

                switch (v.getId()) {
                    // Cancel acts only on release, so pressing and sliding off the button does not
                    // close the panel.
                    case R.id.BTN_cannel:
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            Remote_Control.this.finish();
                        }
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        }
                        break;
                    case R.id.btn_ON:
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // The command goes out if either the cloud or the LAN check reports
                            // the device online; only when both are false does message 3 restore
                            // the image and toast that the device is offline.
                            if (!GxsUtil.isOnline(remoteDevID) && !GxsUtil.isLANOnline(remoteDevID)) {
                                handler.sendEmptyMessage(3);
                            } else {
                                img_remote.setBackgroundResource(R.drawable.pic_control01);
                                // Code 8 pairs with the remote_on messages in the HTTP callback
                                // and the receiver, just as 4 pairs with remote_off, 1 with
                                // remote_sos and 2 with remote_mute.
                                sendremote_command(8);
                            }
                        }
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            img_remote.setBackgroundResource(R.drawable.pic_control);
                        }

                        break;
                    case R.id.btn_OFF:
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (!GxsUtil.isOnline(remoteDevID) && !GxsUtil.isLANOnline(remoteDevID)) {
                                handler.sendEmptyMessage(3);
                            } else {
                                img_remote.setBackgroundResource(R.drawable.pic_control01);
                                sendremote_command(4);
                            }

                        }
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            img_remote.setBackgroundResource(R.drawable.pic_control);
                        }
                        break;
                    case R.id.btn_sos:
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            AXLog.e("test", "remoteDevID:" + remoteDevID + ",remoteDevtype:" + remoteDevtype);
                            if (!GxsUtil.isOnline(remoteDevID) && !GxsUtil.isLANOnline(remoteDevID)) {
                                handler.sendEmptyMessage(3);
                            } else {
                                img_remote.setBackgroundResource(R.drawable.pic_control01);
                                sendremote_command(1);
                            }

                        }
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            img_remote.setBackgroundResource(R.drawable.pic_control);
                        }

                        break;
                    case R.id.btn_mute:
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (!GxsUtil.isOnline(remoteDevID) && !GxsUtil.isLANOnline(remoteDevID)) {
                                handler.sendEmptyMessage(3);
                            } else {
                                img_remote.setBackgroundResource(R.drawable.pic_control01);
                                sendremote_command(2);
                            }

                        }
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            img_remote.setBackgroundResource(R.drawable.pic_control);
                        }

                        break;
                    default:
                        break;
                }


            } catch (Exception e) {

            }
            return false;//不能true 消耗掉了 会影响效果。
        }
    }

    ;

    private void findView() {
        TV_dev_state = (TextView) this.findViewById(R.id.TV_dev_state);
        TV_dev_name = (TextView) this.findViewById(R.id.TV_dev_name);
        RL_whole_ui = (RelativeLayout) this.findViewById(R.id.RL_whole_ui);//最大化界面
        img_remote = (ImageView) this.findViewById(R.id.img_remote);
        img_sdround = (ImageView) this.findViewById(R.id.img_sdround);
        btn_ON = (Button) this.findViewById(R.id.btn_ON);
        btn_mute = (Button) this.findViewById(R.id.btn_mute);
        btn_sos = (Button) this.findViewById(R.id.btn_sos);
        btn_OFF = (Button) this.findViewById(R.id.btn_OFF);
        BTN_cannel = (Button) this.findViewById(R.id.BTN_cannel);
    }

    /**
     * Reads the device identity from the extras, attaches the shared touch listener, and hides the
     * status text and the sending spinner until a command or a reply shows them.
     */
    private void init() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            remoteDevID = extras.getString("remoteDevID");//需要获取
            remoteDevname = extras.getString("remoteDevname");//需要获取
            remoteDevtype = extras.getInt("getDecType");//需要获取
        }
        // 添加监听事件
        ButtonListener click = new ButtonListener();
        btn_ON.setOnTouchListener(click);
        btn_OFF.setOnTouchListener(click);
        btn_sos.setOnTouchListener(click);
        btn_mute.setOnTouchListener(click);
        BTN_cannel.setOnTouchListener(click);
        TV_dev_name.setText(remoteDevname);
        TV_dev_state.setVisibility(View.INVISIBLE);
        img_sdround.setVisibility(View.INVISIBLE);
        //点击空白处退出
        RL_whole_ui.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Remote_Control.this.finish();
            }
        });
    }


    //判断对应防区是否开启 true:开 false:关
    private boolean isopen(String currentdevID, int devtype) {
        int plannumber = PreferenceUtil.readInt(mContext, "dev_id_" + currentdevID, "ZONEZONES_SIZE");
        AXLog.e("test", "Constant.DEVID+currentdevID=dev_id_ " + currentdevID + "\uff0cConstant.ZONE + Constant.ZONES_SIZE=ZONE ZONES_SIZE");
        AXLog.e("test", "plannumber=" + plannumber);
        if (plannumber > 0) {//说明有防区
            for (int i = 0; i < plannumber; i++) {
                if (GxsUtil.IS360type(devtype)) {
                    if (SavePreference.readOneDevInfo(mContext, currentdevID, "ZONEZID" + i).equals("00000001")) {
                        if (getopenState(currentdevID, i)) {
                            AXLog.e("test", "true");
                            return true;
                        } else {
                            AXLog.e("test", "false");
                            return false;
                        }
                    }
                } else {
                    if (SavePreference.readOneDevInfo(mContext, currentdevID, "ZONEZID" + i).equals("00000004")) {
                        if (getopenState(currentdevID, i)) {
                            AXLog.e("test", "true");
                            return true;
                        } else {
                            AXLog.e("test", "false");
                            return false;
                        }
                    }
                }
            }
        }
        AXLog.e("test", "false");
        return false;
    }

    /**
     * Parses the stored ZONEZONEACTION value for zone i as a decimal integer and tests bit 15. For
     * example, "32769" is 0x8001 and gives true, while "1" gives false; a non-numeric stored value
     * makes Integer.valueOf throw NumberFormatException.
     */
    private boolean getopenState(String currentdevID, int i) {
        int count = Integer.valueOf(SavePreference.readOneDevInfo(mContext, currentdevID, "ZONEZONEACTION" + i));
        if ((count & 0x8000) == 0x8000) {
            return true;
        }
        return false;
    }

    private void textshow(boolean isshow) {
        // Clearing first drops any fade still attached from an earlier reply; with isshow false
        // this is all the method does.
        TV_dev_state.setAnimation(null);
        if (isshow) {
            // The status text fades from transparent to opaque over 2000 ms, and the end listener
            // then hides it, so each reply shows for about two seconds.
            AlphaAnimation alp = new AlphaAnimation(0.0f, 1.0f);
            alp.setDuration(2000);
            alp.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    TV_dev_state.setVisibility(View.INVISIBLE);
                }
            });
            TV_dev_state.setAnimation(alp);
        }
    }

    /**
     * Does nothing unless the network check passes. It then chooses between the cloud HTTP path
     * and the local broadcast path according to the device's GPRS capability and current GPRS
     * state.
     */
    private void sendremote_command(final int remoteState) {
        if (GxsUtil.checknetworkStatus(mContext, getResources().getString(R.string.Network_not_available), 0)) {
            if (GxsUtil.devHasGprsV(remoteDevID) && GxsUtil.getIS_in_GPRSstate(remoteDevID)) {
                DevEntity entity = new DevEntity();
                entity.setType(remoteDevtype);
                entity.setDevid(remoteDevID);
                entity.setState(remoteState);
                // The DevEntity carries type, device ID and command code, and fastjson serializes
                // it into the request body, which is sent as text/plain.
                RequestBody body = RequestBody.create(MediaType.parse("text/plain"), JSON.toJSONString(entity));
                // The request runs on the IO scheduler and its results are delivered on the main
                // thread, so the dialog and the toasts touch the UI only from the UI thread.
                MyRetrofitFactory.getSendAPISingleton().remoteControl(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Result<String>>() {
                            @Override
                            public void onStart() {
                                // In RxJava 1, onStart runs on the thread that calls subscribe,
                                // here the UI thread, before the request is issued, so the dialog
                                // appears before any result can dismiss it.
                                super.onStart();
                                basicdialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false, true);
                            }

                            @Override
                            public void onCompleted() {
                                AXLog.e("wzytest", "run in onCompleted");
                                if (basicdialog != null && basicdialog.isShowing()) {
                                    basicdialog.dismiss();
                                    basicdialog = null;
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                AXLog.e("wzytest", "run in onError:" + e.getMessage() + " :" + e.getCause());
                                e.printStackTrace();
                                if (basicdialog != null && basicdialog.isShowing()) {
                                    basicdialog.dismiss();
                                    basicdialog = null;
                                }
                                ToastUtil.shortToast(getResources().getString(R.string.internetfalse));
                            }

                            @Override
                            public void onNext(Result<String> stringResult) {
                                AXLog.e("wzytest", "run in onNext:" + stringResult);
                                if (basicdialog != null && basicdialog.isShowing()) {
                                    basicdialog.dismiss();
                                    basicdialog = null;
                                }
                                // A result code of 0 counts as success and selects the success
                                // message for the command code; any other code selects the failure
                                // message, and a command code outside 1, 2, 4 and 8 shows no
                                // toast.
                                if (stringResult.getCode() == 0) {
                                    if (remoteState == 1) {
                                        ToastUtil.shortToast(getResources().getString(R.string.remote_sos));
                                    } else if (remoteState == 2) {
                                        ToastUtil.shortToast(getResources().getString(R.string.remote_mute));
                                    } else if (remoteState == 4) {
                                        ToastUtil.shortToast(getResources().getString(R.string.remote_off));
                                    } else if (remoteState == 8) {
                                        ToastUtil.shortToast(getResources().getString(R.string.remote_on));
                                    }
                                } else {
                                    if (remoteState == 1) {
                                        ToastUtil.shortToast(getResources().getString(R.string.remote_sos_fail));
                                    } else if (remoteState == 2) {
                                        ToastUtil.shortToast(getResources().getString(R.string.remote_mute_fail));
                                    } else if (remoteState == 4) {
                                        ToastUtil.shortToast(getResources().getString(R.string.remote_off_fail));
                                    } else if (remoteState == 8) {
                                        ToastUtil.shortToast(getResources().getString(R.string.remote_on_fail));
                                    }
                                }
                            }
                        });
            } else {
                // Local path: the shared PUC_ID counter is bumped once for each command sent this
                // way.
                GetuiApplication.PUC_ID++;
                AllParam gxsinternet = new AllParam();//本地准备参数

                // The AllParam created just above is replaced by this one, which holds the
                // connection parameters for the device's current online mode.
                gxsinternet = getAllParamdata();//获取当前设备的连接参数
                // The instruction ID joins the device ID and the command code with '%', so device
                // "A1" with code 4 gives "A1%4".
                gxsinternet.setInstructID(remoteDevID + "%" + remoteState);// 指令ID，加入设备ID和控制状态
                gxsinternet.setRemoteState(remoteState);// 远程控制状态
                // The parameters are placed in GlobalArea before the request broadcast, whose own
                // payload is an empty string.
                GlobalArea.setAllParam(gxsinternet);
                GetuiApplication.sendbroadcast(BroadcastType.B_CancelCurrentAlarm_REQ, BroadcastType.I_CancelCurrentAlarm, "");
                // Message 1 starts the spinning animation; it stops only when a reply broadcast
                // arrives and message 0 clears it.
                handler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Builds connection parameters according to the online flag. For flags 0 and 1 it uses the
     * first LAN record from the database, in direct mode 1 with port 0 and the stored password.
     * For flags 2 and 3 it uses remote mode 0 with the port, IP and ID from get_OneLanDevinfo. Any
     * other flag, or an empty lookup, leaves only the user name set.
     */
    private AllParam getAllParamdata() {
        int correctonlineflag = GxsUtil.deceiveOnlineFlag(remoteDevID);//返回0说明没在线，可以尝试让DEVID在线，1正常在线，2P2P信息正常，3IP信息正常，
        AllParam gxsinternet = new AllParam();
        if (correctonlineflag == 1 || correctonlineflag == 0) {//从数据库查找局域网设备信息
            ArrayList<InternetSetInfo> devList = GetuiApplication.DatabaseService_findOneLanDeviceListInfo(remoteDevID);// 查询
            if (devList != null && devList.size() > 0) {
                gxsinternet.setDevID(remoteDevID);
                gxsinternet.setLocalIp(devList.get(0).getLocalIP());
                gxsinternet.setMode(1);//直连
                gxsinternet.setMsgPort(0);//直连没有这项
                gxsinternet.setPassword(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_password"));
                gxsinternet.setTransIP(devList.get(0).getP2pIp());
                gxsinternet.setTransport(devList.get(0).getP2pPort());
                gxsinternet.setUser(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username"));
            }
        } else if (correctonlineflag == 2 || correctonlineflag == 3) {//如果当前是P2P或IP的方式，说明局域网没找到
            gxsinternet.setMode(0);//远程
            DevListInfo singleDevListInfo = new DevListInfo();
            singleDevListInfo = GxsUtil.get_OneLanDevinfo(remoteDevID);//返回首次查询到的对应的设备参数，如果没找到，就再发一次局域网查找，放回已被修改后的局域网信息。
            if (singleDevListInfo != null) {
                gxsinternet.setMsgPort(singleDevListInfo.getPort());// 端口
                gxsinternet.setLocalIp(singleDevListInfo.getIp());// netip
                gxsinternet.setDevID(singleDevListInfo.getDevID());
            }
        }
        // Set on every path, so even a result with no device fields carries the stored user name.
        gxsinternet.setUser(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username"));
        return gxsinternet;
    }

    /**
     * Scans the shared runtime device list and sets the alarm value on the first entry whose ID
     * matches; if no entry matches, nothing changes.
     */
    private void saveRuntimeAlarmState(int alarm, String devid) {
        AXLog.e("wzytest1", "保存状态信息 远程控制模块");
        for (int j = 0; j < GxsUtil.DevlistruntimeInfos.size(); j++) {
            if (GxsUtil.DevlistruntimeInfos.get(j).getDevID().equals(devid)) {
                GxsUtil.DevlistruntimeInfos.get(j).setAlarm(alarm);
                break;
            }
        }
    }

    /**
     * Created when the activity is constructed on the UI thread, so it handles messages there.
     * Code 0 shows a reply, 1 starts the spinner, 2 stops it, 3 reports the device offline and 4
     * hides both the spinner and the status text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The spinner stops first, then the status text is made visible before textshow fades
            // it in and hides it again.
            if (msg.what == 0) {
                img_sdround.setAnimation(null);
                img_sdround.setVisibility(View.INVISIBLE);
                TV_dev_state.setVisibility(View.VISIBLE);
                textshow(true);
            } else if (msg.what == 1) {
                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.tip);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                if (operatingAnim != null) {
                    img_sdround.startAnimation(operatingAnim);
                }
            } else if (msg.what == 2) {
                img_sdround.setAnimation(null);
                img_sdround.setVisibility(View.INVISIBLE);
            } else if (msg.what == 3) {
                img_remote.setBackgroundResource(R.drawable.pic_control01);
                ToastUtil.toast(mContext, getResources().getString(R.string.dev_offline_donot));
            } else if (msg.what == 4) {
                img_sdround.setAnimation(null);
                img_sdround.setVisibility(View.INVISIBLE);
                TV_dev_state.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Handles only B_CancelCurrentAlarm_RESP. The extra is split with getSubString: field 1 equal
     * to "YES" means success, field 3 is the device ID and field 4 is the command code as text,
     * for example "4" for the off command.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BroadcastType.B_CancelCurrentAlarm_RESP)) {
                String author = intent.getStringExtra(BroadcastType.I_CancelCurrentAlarm);
                if (GxsUtil.getSubString(author, 1).equals("YES")) {
                    String devid = GxsUtil.getSubString(author, 3);
                    String result = GxsUtil.getSubString(author, 4);
                    if (result.equals("1")) {
                        TV_dev_state.setText(getResources().getString(R.string.remote_sos));
                    } else if (result.equals("2")) {
                        TV_dev_state.setText(getResources().getString(R.string.remote_mute));
                    } else if (result.equals("4")) {
                        TV_dev_state.setText(getResources().getString(R.string.remote_off));
                        // Only the off and on replies persist state: ALARMEN becomes "0" or "1" in
                        // preferences and in the runtime list. They do this for the device ID
                        // carried in the reply, not for remoteDevID.
                        PreferenceUtil.write(mContext, "dev_id_" + devid, "ALARMEN", "0");
                        saveRuntimeAlarmState(0, devid);
                    } else if (result.equals("8")) {
                        TV_dev_state.setText(getResources().getString(R.string.remote_on));
                        PreferenceUtil.write(mContext, "dev_id_" + devid, "ALARMEN", "1");
                        saveRuntimeAlarmState(1, devid);
                    }
                } else {
                    // On failure only field 4 is read, and the matching failure text is shown;
                    // nothing is persisted.
                    String result = GxsUtil.getSubString(author, 4);
                    if (result.equals("1")) {
                        TV_dev_state.setText(getResources().getString(R.string.remote_sos_fail));
                    } else if (result.equals("2")) {
                        TV_dev_state.setText(getResources().getString(R.string.remote_mute_fail));
                    } else if (result.equals("4")) {
                        TV_dev_state.setText(getResources().getString(R.string.remote_off_fail));
                    } else if (result.equals("8")) {
                        TV_dev_state.setText(getResources().getString(R.string.remote_on_fail));
                    }
                }
                // Sent for every response, whether it succeeded or failed, so the spinner always
                // stops and the status text fades in.
                handler.sendEmptyMessage(0);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        GetuiApplication.is_in_remote_activity_flag = true;//已进入该页面
        // Only the response action is listened for; the request broadcast sent by this activity
        // does not reach this receiver.
        intentFilter.addAction(BroadcastType.B_CancelCurrentAlarm_RESP);
        // Registered on every resume and unregistered in onPause.
        mContext.registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mContext.unregisterReceiver(receiver);
    }

    protected void onDestroy() {
        super.onDestroy();
        // By now onPause has unregistered the receiver, or, if onCreate finished early, it was
        // never registered. unregisterReceiver then throws, and the catch absorbs it. The flag is still cleared.
        try {
            GetuiApplication.is_in_remote_activity_flag = false;//退出该页面
            mContext.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

}
