/*
 * Lets the user name a device whose ID is held in GxsUtil.SavedevID and sends that name to it. On
 * save, the name goes into a LOCATION_VALUE XML message. When LAN devices are known, the message
 * is packed with the device's address, ports and stored credentials into an AllParam kept in
 * GlobalArea, and a B_SetParam_REQ broadcast then triggers the send. A pool thread polls the
 * shared flag GetuiApplication.changeNameOK and reports success, failure or timeout to handler.
 * The handler closes the progress dialog, refreshes the device list, stores the name in
 * preferences only on success, and returns to the add-device screen.
 */
package com.sellavio.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.syvorix.lib360net.Data.LanDeviceList;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.bean.DevListInfo;
import com.sellavio.common.AllParam;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.FragmentTemplete;
import com.sellavio.util.AXLog;
import com.sellavio.util.ClearEditText;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.MakeXML;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

public class AddNewDeviceSetName extends FragmentTemplete {
    private static final String TAG = "AddNewDeviceSetName";
    private String BroadcastTAG = "Modify_Address";
    private Context mContext;

    //控件
    private ClearEditText ET_modify_address;
    private Button Btn_Changename;
    private RelativeLayout RL_whole;
    private Button Tv_count;

    private View mBaseView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mBaseView = inflater.inflate(R.layout.addnewdevicesetname, null);
        findView();
        init();
        return mBaseView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void findView() {
        ET_modify_address = (ClearEditText) mBaseView.findViewById(R.id.ET_modify_qrcode);
        Btn_Changename = ((Button) mBaseView.findViewById(R.id.Btn_Changename));
        RL_whole = (RelativeLayout) mBaseView.findViewById(R.id.RL_whole);
        // An ID containing "WG" gets wginfo1 both as hint and as text, so for such devices the
        // field starts non-empty and is empty only if the user clears it.
        if (GxsUtil.SavedevID.contains("WG")) {
            ET_modify_address.setHint(R.string.wginfo1);
            ET_modify_address.setText(R.string.wginfo1);
        }
        Tv_count = (Button) mBaseView.findViewById(R.id.Tv_count);
        // setFillAfter keeps the button at the animation's end position once the slide finishes.
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_right);
        anim.setFillAfter(true);
        Tv_count.startAnimation(anim);

        // Tapping anywhere on the background closes the soft keyboard.
        RL_whole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

    }

    private void init() {
        Btn_Changename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String xml = "";
                // An empty field is replaced by a default name: wginfo1 for a WG device, otherwise
                // input_dev_name.
                if (ET_modify_address.getText().toString().equals("")) {
                    if (GxsUtil.SavedevID.contains("WG")) {
                        // PUC_ID++ passes the current value and then advances it. For example, 7
                        // is sent and the counter becomes 8. Exactly one of the three branches
                        // runs, so each click uses one ID.
                        xml = MakeXML.getLOCATION_VALUE_Xml("" + GetuiApplication.PUC_ID++, getResources().getString(R.string.wginfo1));
                    } else {
                        xml = MakeXML.getLOCATION_VALUE_Xml("" + GetuiApplication.PUC_ID++, getResources().getString(R.string.input_dev_name));
                    }
                } else {
                    xml = MakeXML.getLOCATION_VALUE_Xml("" + GetuiApplication.PUC_ID++, ET_modify_address.getText().toString());
                }
                //内网发送
                try {
                    // The LAN parameters are filled only when at least one LAN device is listed.
                    // Otherwise GlobalArea is left as it was, and the broadcast below still goes
                    // out. Any exception in this block is dropped, which also leaves GlobalArea
                    // unchanged.
                    if ((LanDeviceList.getViewDeviceListLength() != 0)) {
                        AllParam gxsinternet = new AllParam();
                        gxsinternet.setXml(xml);
                        gxsinternet.setInstructID(BroadcastTAG);
                        gxsinternet.setDevID(GxsUtil.SavedevID);
                        gxsinternet.setMode(0);

                        int LocalPort = GxsUtil.get_signalling_Local_Port(GxsUtil.SavedevID);
                        gxsinternet.setMsgPort(LocalPort);
                        DevListInfo info = GxsUtil.get_OneLanDevinfo(GxsUtil.SavedevID);
                        // Without a LAN entry for this ID, the IP and port fields stay unset, yet
                        // the parameters are still stored.
                        if (info != null) {
                            gxsinternet.setLocalIp(info.getIp());
                            gxsinternet.setTransIP(info.getP2pIp());
                            gxsinternet.setTransport(info.getP2pPort());
                        } else {
                            ToastUtil.gxsLog("AddNewDeviceSetName", "未找到该内网设备的信息");
                        }
                        // Both credentials come from the "dev_login_" preference group.
                        gxsinternet.setPassword(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_password"));
                        gxsinternet.setUser(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username"));
                        GlobalArea.setAllParam(gxsinternet);
                    }
                } catch (Exception e) {
                }

                // 通知发送已准备好的参数
                GetuiApplication.sendbroadcast(BroadcastType.B_SetParam_REQ, BroadcastType.I_SetParam, "");
                // The dialog is kept in myDialog, and the handler uses it to tell whether a result
                // is still awaited.
                myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false, true);

                // 最多等待约30秒的改名结果
                GetuiApplication.cachedThreadPool.execute(new Runnable() {
                    public void run() {
                        try {
                            // The flag is read after each 100 ms sleep. Loop exits on 1 or 2 stop
                            // polling at once.
                            for (int i = 0; i < 300; i++) {
                                Thread.sleep(100);
                                if (GetuiApplication.changeNameOK == 1) {
                                    ToastUtil.gxsLog("add", "GetuiApplication.changeNameOK" + GetuiApplication.changeNameOK);
                                    // The flag is reset to 0 before reporting, so the next save
                                    // starts from a cleared flag.
                                    GetuiApplication.changeNameOK=0;
                                    handler.sendEmptyMessage(0);
                                    break;
                                } else if (GetuiApplication.changeNameOK == 2) {
                                    ToastUtil.gxsLog("add", "GetuiApplication.changeNameOK" + GetuiApplication.changeNameOK);
                                    handler.sendEmptyMessage(2);
                                    break;
                                }
                                // Reached only when the last sleep passes with no result, because
                                // either result breaks out of the loop first.
                                if (i == 299) {
                                    handler.sendEmptyMessage(1);
                                }
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private Dialog myDialog;
    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so handleMessage
     * runs there and not on the polling thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message that arrives with no dialog showing is ignored completely, including the
            // refresh and the navigation. Every handled result first requests the device list
            // again, with a payload of the user name and password joined by "%".
            if (myDialog != null && myDialog.isShowing()) {
                myDialog.dismiss();
                myDialog = null;
                GetuiApplication.sendbroadcast(BroadcastType.B_InternetDevlist_REQ,
                        BroadcastType.I_InternetDevlist,
                        GetuiApplication.UserName + "%" + GetuiApplication.PassWord);
                // 0 means success, 1 means timeout and 2 means the device reported failure; the
                // worker thread posts these codes.
                if (msg.what == 0) {
                    ToastUtil.toast(mContext,
                            mContext.getResources().getString(R.string.Save_successful));
                    // For an empty field the stored name is the one sent: wginfo1 for a WG device,
                    // else input_dev_name. It is kept under the preference group "dev_id_<id>"
                    // with the key LOCATION.
                    if (ET_modify_address.getText().toString().equals("")) {
                        AXLog.e("wzytest", "写入location1111");
                        String name = mContext.getResources().getString(GxsUtil.SavedevID.contains("WG") ? R.string.wginfo1 : R.string.input_dev_name);
                        PreferenceUtil.write(mContext, "dev_id_" + GxsUtil.SavedevID, "LOCATION", name);
                        ToastUtil.gxsLog("devnametest", "id=" + GxsUtil.SavedevID + "、保存成功，devname=" + name);
                    } else {
                        AXLog.e("wzytest", "写入location222");
                        PreferenceUtil.write(mContext, "dev_id_" + GxsUtil.SavedevID, "LOCATION", ET_modify_address.getText().toString());
                        ToastUtil.gxsLog("devnametest", "id=" + GxsUtil.SavedevID + "、保存成功，devname=" + ET_modify_address.getText().toString());
                    }
                    //刷新保存一次
                    MakeXML.sendGXSREFRESHBordcast();
                    ToastUtil.gxsLog("devnametest", "强制刷新一次配置文件");
                    GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ,
                            BroadcastType.I_AddDevFragment,
                            "back");
                } else if (msg.what == 1) {
                    ToastUtil.toast(mContext,
                            mContext.getResources().getString(R.string.Network_anomalies));
                    // Only the timeout case tells the sender to stop resending the parameters
                    // before going back.
                    GetuiApplication.sendbroadcast(BroadcastType.B_StopSendParam_REQ,
                            BroadcastType.I_StopSendParam,
                            "");
                    GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ,
                            BroadcastType.I_AddDevFragment,
                            "back");
                } else if (msg.what == 2) {
                    ToastUtil.toast(mContext,
                            mContext.getResources().getString(R.string.failed_save));
                    GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ,
                            BroadcastType.I_AddDevFragment,
                            "back");
                }
            }
        }
    };
}
