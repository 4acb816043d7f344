/*
 * Lets the user rename the selected device's location or name and pushes the new value to the
 * device over one of three routes. The route depends on the device: an HTTP call for a
 * GPRS-capable device currently in GPRS state, a set-name broadcast for IDs starting with "25", or
 * an XML set-parameter broadcast otherwise. Broadcast replies arrive through a receiver that is
 * registered only between onResume and onPause. The receiver turns each reply into a Handler
 * message, and the handler closes the shared progress dialog, stores the name in preferences,
 * broadcasts refreshes and closes the screen. A 30-second timeout message guards the two broadcast
 * routes.
 */
package com.sellavio.set;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.retrofit.MyRetrofitFactory;
import com.sellavio.retrofit.Result;
import com.sellavio.retrofit.entity.DevEntity;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.ClearEditText;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.MakeXML;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 摄像地址修改
 */
public class Modify_Address extends BaseActivity {

    private TitleBarView mTitleBarView;
    /**
     * Single input field for the new name; both findView variants bind it to the same layout view,
     * so later code never needs to know which variant ran.
     */
    private ClearEditText ET_modify_address;
    private Context mContext;
    /**
     * Shared progress dialog; each code path nulls it after dismissing, so a non-null value means
     * a save is still waiting for its reply.
     */
    private Dialog myDialog;
    private boolean outflag = false;
    /**
     * Serves twice: as the instruct ID attached to the XML request, and as the key used to pull
     * this screen's status out of the set-parameter reply.
     */
    private String BroadcastTAG = "Modify_Address";
    private Intent mIntent;
    /**
     * Starts as "" but becomes null when the intent carries no "DEVName" extra, which is why the
     * checks below test for null as well as empty.
     */
    private String correntDEVName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_dev_address);
        mContext = this;
        // When this returns true the screen closes before any view is bound.
        if (GetuiApplication.gotowelcomeactivity(mContext)) {
            finish();
        } else {
            try {
                mIntent = getIntent();
                correntDEVName = mIntent.getStringExtra("DEVName");
            } catch (Exception e) {
                //do nothing
            }
            // An empty incoming name, or a device ID not starting with "25", selects the plain
            // layout. Only a named "25" device gets findView2, which adds the elcgsminfo1 hint.
            // init() runs in both cases because it needs mTitleBarView, which both variants bind.
            if (correntDEVName == null || correntDEVName.equals("") || !(GetuiApplication.Choosed_DevID.substring(0, 2).equals("25"))) {
                findView();
                init();
            } else {
                findView2();
                init();
            }
            // For "AX-904" devices the hint chosen above is replaced with gprsinfo1 and the text
            // is set again.
            if (GetuiApplication.Choosed_DevID.contains("AX-904")) {
                ET_modify_address.setHint(getString(R.string.gprsinfo1));
                ET_modify_address.setText(correntDEVName);
            }
        }
    }

    private void findView2() {
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        ET_modify_address = (ClearEditText) findViewById(R.id.ET_modify_qrcode);
        ET_modify_address.setHint(getString(R.string.elcgsminfo1));
        ET_modify_address.setText(correntDEVName);
        Editable etext = ET_modify_address.getText();
        // Puts the cursor after the pre-filled name so typing appends to it.
        Selection.setSelection(etext, etext.length());
    }

    private void findView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        ET_modify_address = (ClearEditText) findViewById(R.id.ET_modify_qrcode);
        ET_modify_address.setText(correntDEVName);
        Editable etext = ET_modify_address.getText();
        // Same cursor placement as findView2; this variant leaves the layout's own hint in place.
        Selection.setSelection(etext, etext.length());
    }

    private void init() {
        mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE);
        mTitleBarView.setTitleText(R.string.modify_address);
        mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
        mTitleBarView.setBtnRightText(R.string.save);
        // Back arrow closes the screen with a slide-right animation and sends nothing to the
        // device.
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
        // Save button. Checks run in order: network available, device reachable, name length
        // within limit, then the transport is chosen.
        mTitleBarView.setBtnRightOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checknetworkStatus is given the message text; a false result stops the save
                // here.
                if (!GxsUtil.checknetworkStatus(mContext, getResources().getString(R.string.Network_not_available), 0)) {
                    return;
                }
                // Either cloud or LAN presence is enough to continue; otherwise the offline toast
                // near the end is shown.
                if (GxsUtil.isOnline(GetuiApplication.Choosed_DevID) || GxsUtil.isLANOnline(GetuiApplication.Choosed_DevID)) {
                    String editString = ET_modify_address.getText().toString();
                    char[] temp = editString.toCharArray(); // 把字符中转换为字符数组
                    int english_length = 0, Chinese_length = 0; //定义与汉字个数变量
                    // Measures the name in single-width units. A char survives the cast to byte
                    // and back only when it is below 0x80, so those count 1 and every other char
                    // counts 2. Example: "客厅A" gives 2 wide and 1 narrow, so 2*2+1 = 5.
                    for (int i = 0; i < temp.length; i++) { // 遍历字符数组
                        byte b = (byte) temp[i];
                        char a = temp[i];
                        if ((char) b != a) {
                            Chinese_length++;
                        } else {
                            english_length++;
                        }
                    }
                    // At most 30 units are accepted, so for example 30 ASCII letters or 15 Chinese
                    // characters.
                    if ((Chinese_length * 2 + english_length) > 30) {
                        ToastUtil.toast(mContext, getResources().getString(R.string.osdinfo1));
                    } else {
                        //判断设备是否为远程设备
                        if (GxsUtil.devHasGprsV(GetuiApplication.Choosed_DevID) && GxsUtil.getIS_in_GPRSstate(GetuiApplication.Choosed_DevID)) {
                            // GPRS route: the device ID, the new text as location, and the device
                            // type are serialised to JSON and sent as a text/plain body.
                            DevEntity devEntity = new DevEntity();
                            devEntity.setDevid(GetuiApplication.Choosed_DevID);
                            devEntity.setLocation(ET_modify_address.getText().toString());
                            devEntity.setType(GetuiApplication.Choosed_DevType);
                            // parse object to JSON string
                            String mString = JSON.toJSONString(devEntity);

                            RequestBody formBody = RequestBody.create(MediaType.parse("text/plain"), mString);
                            // The request runs on the IO scheduler and the callbacks below run on
                            // the main thread, so they can touch the dialog and views directly.
                            MyRetrofitFactory.getSendAPISingleton().modifyDevName(formBody)
                                    .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<Result<String>>() {
                                        @Override
                                        public void onStart() {
                                            super.onStart();
                                            // The dialog appears when the subscription starts,
                                            // before the request is sent. onCompleted, onError and
                                            // onNext each close it only if it is still showing.
                                            myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false, true);
                                        }

                                        @Override
                                        public void onCompleted() {
                                            AXLog.e("wzytest", "run in onCompleted");
                                            if (myDialog != null && myDialog
                                                    .isShowing()) {
                                                myDialog.dismiss();
                                                myDialog = null;
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            AXLog.e("wzytest", "run in onError:" + e.getMessage() + " :" + e.getCause());
                                            e.printStackTrace();
                                            ToastUtil.toast(mContext, getResources().getString(R.string.set_failure));
                                            if (myDialog != null && myDialog
                                                    .isShowing()) {
                                                myDialog.dismiss();
                                                myDialog = null;
                                            }
                                        }

                                        @Override
                                        public void onNext(Result<String> stringResult) {
                                            AXLog.e("wzytest", "run in onNext:" + stringResult);
                                            // The dialog is dismissed only if it is still showing,
                                            // and the screen is finished there only when the result
                                            // code is 0. The result code is checked afterwards.
                                            if (myDialog != null && myDialog
                                                    .isShowing()) {
                                                myDialog.dismiss();
                                                myDialog = null;
                                                if (stringResult.getCode() == 0) {
                                                    finish();
                                                }
                                            }
                                            // Code 0 is success. The name is written under two
                                            // preference keys: the raw device ID and "dev_id_"
                                            // plus the ID.
                                            if (stringResult.getCode() == 0) {
                                                AXLog.e("wzytest", "GxsUtil.Choosed_DevID:" + GetuiApplication.Choosed_DevID + " Constant.LOCATION:LOCATION :" + ET_modify_address.getText().toString());
                                                PreferenceUtil.write(mContext, GetuiApplication.Choosed_DevID,
                                                        "LOCATION", ET_modify_address.getText().toString());
                                                PreferenceUtil.write(mContext, "dev_id_" + GetuiApplication.Choosed_DevID,
                                                        "LOCATION", ET_modify_address.getText().toString());
                                                // Message 0 reuses the handler's success path, which
                                                // also broadcasts refreshes and closes the screen.
                                                handler.sendEmptyMessage(0);
                                                ToastUtil.toast(mContext, getResources().getString(R.string.Save_successful));

                                            } else {
                                                ToastUtil.toast(mContext, getResources().getString(R.string.set_failure));
                                            }

                                        }
                                    });
                        } else {
                            // Devices whose ID starts with "25" are renamed by broadcast. The
                            // payload is "deviceId%name", and an empty field sends the
                            // input_dev_name string instead.
                            if (GetuiApplication.Choosed_DevID.substring(0, 2).equals("25")) {
                                myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false, true);
                                if (ET_modify_address.getText().toString().equals("")) {
                                    GetuiApplication.sendbroadcast(BroadcastType.B_ElectricDevSetName_REQ, BroadcastType.I_ElectricDevSetName, GetuiApplication.Choosed_DevID + "%" + getResources().getString(R.string.input_dev_name));
                                } else {
                                    GetuiApplication.sendbroadcast(BroadcastType.B_ElectricDevSetName_REQ, BroadcastType.I_ElectricDevSetName, GetuiApplication.Choosed_DevID + "%" + ET_modify_address.getText().toString());
                                }
                            } else {
                                // 处理dev name,下发给sdk通过sdk设置device的name
                                if (ET_modify_address.getText().toString().equals("")) {
                                    ToastUtil.toast(mContext, getResources().getString(R.string.remindinfo20));
                                    return;
                                } else {
                                    // PUC_ID++ uses the current value as this request's ID and
                                    // then advances it, so each XML request gets the next number.
                                    String xml = MakeXML.getLOCATION_VALUE_Xml(GetuiApplication.PUC_ID++ + "", ET_modify_address.getText().toString());
                                    GetuiApplication.gxsinternet.setXml(xml);
                                    GetuiApplication.gxsinternet.setInstructID(BroadcastTAG);
                                    // The XML and instruct ID are loaded into the shared
                                    // gxsinternet object, which setAllParam takes before the
                                    // set-parameter broadcast below is sent.
                                    GlobalArea.setAllParam(GetuiApplication.gxsinternet);
                                }
                                myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false, true);
                                GetuiApplication.sendbroadcast(BroadcastType.B_SetParam_REQ, BroadcastType.I_SetParam, "");
                            }
                            //设置超时
                            handler.removeMessages(1);
                            // Any older pending timeout is cleared first, so only one 30 000 ms
                            // timer is live. If no reply removes it, message 1 shows a network
                            // error and stops the send.
                            handler.sendEmptyMessageDelayed(1, 30 * 1000);
                        }
                    }
                } else {
                    ToastUtil.toast(mContext, mContext.getResources().getString(R.string.dev_offline_donot));
                }
            }
        });

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (myDialog != null
                    && myDialog.isShowing()) {
                myDialog.dismiss();
                myDialog = null;
            }
            // On success an empty field is stored as the mycamera string, so the saved location is
            // never blank.
            if (msg.what == 0) {
                ToastUtil.toast(mContext, getResources().getString(R.string.Save_successful));
                if (ET_modify_address.getText().toString().equals("")) {
                    PreferenceUtil.write(mContext, "dev_id_" + GetuiApplication.Choosed_DevID, "LOCATION", getResources().getString(R.string.mycamera));
                } else {
                    PreferenceUtil.write(mContext, "dev_id_" + GetuiApplication.Choosed_DevID, "LOCATION", ET_modify_address.getText().toString());
                }

                // These refresh broadcasts and the config refresh tell other screens to reload the
                // new name before this one closes.
                GetuiApplication.sendbroadcast(BroadcastType.B_MoreInfo_REQ, BroadcastType.I_MoreInfo, "YES");

                GetuiApplication.sendbroadcast(BroadcastType.B_RefreshDevName_REQ, BroadcastType.I_MoreInfo, "YES");

                MakeXML.sendGXSREFRESHBordcast();

                ToastUtil.gxsLog("qqq", "强制刷新一次配置文件");

                finish();
                overridePendingTransition(0, R.anim.activity_down);

            } else if (msg.what == 1) {
                // Timeout: the user is told and the pending parameter send is cancelled by
                // broadcast; the screen stays open for a retry.
                ToastUtil.toast(mContext, getResources().getString(R.string.Network_anomalies));
                GetuiApplication.sendbroadcast(BroadcastType.B_StopSendParam_REQ, BroadcastType.I_StopSendParam, "");
            } else if (msg.what == 2) {
                ToastUtil.toast(mContext, getResources().getString(R.string.set_failure));
            } else if (msg.what == 3) {
                // Success for a "25" device. The device list is requested again with the stored
                // credentials, and the new name, or input_dev_name when empty, is broadcast for
                // display.
                ToastUtil.toast(mContext, getResources().getString(R.string.Save_successful));
                /**
                 * 重新获取列表数据
                 */
                GetuiApplication.sendbroadcast(BroadcastType.B_InternetDevlist_REQ, BroadcastType.I_InternetDevlist, GetuiApplication.UserName + "%" + GetuiApplication.PassWord);
                if (ET_modify_address.getText().toString().equals("")) {
                    GetuiApplication.sendbroadcast("Modifyaddres_refresh", "I_Modifyaddres_refresh", getResources().getString(R.string.input_dev_name));
                } else {
                    GetuiApplication.sendbroadcast("Modifyaddres_refresh", "I_Modifyaddres_refresh", ET_modify_address.getText().toString());
                }
                finish();
                overridePendingTransition(0, R.anim.activity_down);

            }
        }
    };

    /**
     * Receives replies to the two broadcast routes. Each branch removes the timeout first so a
     * late timeout cannot override the result.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BroadcastType.B_SetParam_RESP)) {
                outflag = true;
                handler.removeMessages(1);
                String response = intent.getStringExtra(BroadcastType.I_SetParam);
                // The reply is parsed with this screen's tag. Only a status of exactly "255"
                // counts as success; null or any other value posts failure.
                String statu = GxsUtil.getnullresultString(response, "YES", BroadcastTAG); // 255

                if (statu != null && statu.equals("255")) {// 设置成功
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(2);
                }
            } else if (action.equals(BroadcastType.B_ElectricDevSetName_RESP)) {
                //设置名称
                handler.removeMessages(1);
                String response = intent.getStringExtra(BroadcastType.I_ElectricDevSetName);
                // Success is judged by the reply field at index 1, taken by getSubString,
                // equalling "YES".
                if (GetuiApplication.getSubString(response, 1).equals("YES")) {
                    handler.sendEmptyMessage(3);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }

        }

    };

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                if (myDialog != null) {
                    myDialog.dismiss();
                    myDialog = null;
                    outflag = true;
                    handler.removeMessages(2);
                    handler.removeMessages(1);
                    GetuiApplication.sendbroadcast(BroadcastType.B_StopSendParam_REQ, BroadcastType.I_StopSendParam, "");
                }
                break;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so replies that arrive while the screen
        // is paused are not received.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastType.B_SetParam_RESP);
        intentFilter.addAction(BroadcastType.B_ElectricDevSetName_RESP);
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The exception is swallowed so that onPause never fails even when no receiver is
        // registered.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // This throws if the receiver is not registered, which happens when onCreate
            // finished early or onPause already removed it. The exception is swallowed so destruction completes.
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

}
