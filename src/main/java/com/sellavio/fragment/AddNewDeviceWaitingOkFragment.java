/*
 * Drives the last step of adding a device: a countdown screen that waits until the new device is
 * found on the local network and registered to the account, then offers to continue or shows a
 * failure dialog. findView picks the picture, size and path from the static type
 * GetuiApplication.whichTypechoose: type "360" runs the runnable poller, which matches a setup
 * code against the LAN list, while other types call finddata to pick an unadded LAN device and
 * then run runnableX03 or runnableX03_NOONE. The countdown lives in recLen, shared by the three
 * runnables, the WaitOKListener callbacks and the back button: each tick lowers it, 0 becomes a
 * failure message and -1 stops further ticks. Outcomes and most text changes go through handler
 * message codes, and requests to the parent and network layer go out through
 * GetuiApplication.sendbroadcast. While GetuiApplication.OUT_FLAG is 1, both the runnables and the
 * handler do nothing.
 */
package com.sellavio.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvorix.lib360net.Data.LanDeviceList;
import com.sellavio.activity.AddNewDevice;
import com.sellavio.adapter.AlertDialog;
import com.sellavio.adapter.PickDialog;
import com.sellavio.adapter.PickDialogListener;
import com.sellavio.bean.DevListInfo;
import com.sellavio.bean.HardWarechooseDevInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.ChangDeviceMode;
import com.sellavio.common.GlobalArea;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.FragmentTemplete;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The AddNewDevice activity reports server registration and X03 results through the WaitOKListener
 * methods; these share recLen, checkonlineflag and GxsUtil.SavedevID with the polling runnables.
 */
public class AddNewDeviceWaitingOkFragment extends FragmentTemplete implements AddNewDevice.WaitOKListener{

    private static final String TAG = "AddNewDeviceWaitingOkFragment";
    private ImageView animationIV;
    private TextView tv_countlent,tv_setmydev;
    private ImageView Img_dev2,Img_btn_back;
    private RelativeLayout RL_setmydev2;
    private Button Btn_adddev_setok_next,Btn_adddev_showdev;//继续下一步
    private Context mContext;
    /**
     * Seconds left: 120 for type "360", 60 for other types and again when the user reopens the
     * device list. Each runnable tick lowers it by one, 0 triggers the timeout message, and -1
     * (set by the back button, message 1 and the result callbacks) lets the next tick end without
     * reposting or timing out.
     */
    private int recLen = 120;
    private AnimationDrawable animationDrawable;
    private View mBaseView;
    private Button Tv_count;
    /**
     * Holds the last failure reason, taken from isAddDevicefalse or from field 3 of an isAddx03ok
     * result.
     */
    private String resultString = "";//注册服务器返回的信息字符串
    private String BroadcastTAG = "Modify_systemtime";
    /**
     * Set once a device is chosen or confirmed; for "360" the runnable treats it as success on its
     * next tick and clears it, for other types it stops runnableX03_NOONE from rescanning.
     */
    private boolean checkonlineflag = false;//验证设备是否已经添加成功
    /**
     * Set by checkisOK once a LAN device's setup code matches
     * GetuiApplication.CONNETING_WIFI_SETID, after which the runnable no longer rescans.
     */
    private boolean check_identifying_codeflag = false;
    /**
     * Status text stored before messages 8, 9, 11 and 12 so the handler can put it on tv_setmydev.
     */
    private String showinfo= "";
    /**
     * Built only by showpickDialog(true); later calls with false reuse it to reload its list.
     */
    private PickDialog pickDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // The back button asks to remove the device from the account only while this flag is true,
        // and isAddDeviceOK sets it for non-360 types.
        GetuiApplication.registerserverflag = false;//初始化为false，有客户端注册完成才会为ture
        mBaseView = inflater.inflate(R.layout.addnewdevices_wait_ok, null);
        // Non-360 devices get a 60-second countdown instead of 120.
        if(!GetuiApplication.whichTypechoose.equals("360"))
            recLen = 60;
        // findView must run before init because init attaches listeners to the views it looks up;
        // findView also starts the countdown or the first scan.
        findView();
        init();
        return mBaseView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void findView() {
        animationIV = (ImageView) mBaseView.findViewById(R.id.animationIV);
        tv_countlent = (TextView) mBaseView.findViewById(R.id.tv_countlent);
        tv_setmydev = (TextView) mBaseView.findViewById(R.id.tv_setmydev);
        Img_dev2 = (ImageView) mBaseView.findViewById(R.id.Img_dev2);
        Img_btn_back = (ImageView) mBaseView.findViewById(R.id.Img_btn_back);
        RL_setmydev2 = (RelativeLayout) mBaseView.findViewById(R.id.RL_setmydev2);
        Btn_adddev_setok_next = (Button) mBaseView.findViewById(R.id.Btn_adddev_setok_next);
        Btn_adddev_showdev = (Button) mBaseView.findViewById(R.id.Btn_adddev_showdev);
        Tv_count = (Button) mBaseView.findViewById(R.id.Tv_count);
		/*  设置参数 */
        RelativeLayout.LayoutParams laParams = (RelativeLayout.LayoutParams) Img_dev2.getLayoutParams();
        // Each known type sets the device picture, its size and the hint on Tv_count. The size
        // depends on screenHeight: for example, "360" with screenHeight under 1000 gets 100x182
        // dp, otherwise 120x218 dp. A type matching no branch keeps the layout's own picture and
        // size.
        if(GetuiApplication.whichTypechoose.equals("360")) {
            // The 360 flow hides the back arrow, so this screen's cancel handler is not reachable
            // there.
            Img_btn_back.setVisibility(View.INVISIBLE);
            if (GetuiApplication.screenHeight < 1000) {
                laParams.height = StaticData.dip2px(mContext, 182);
                laParams.width = StaticData.dip2px(mContext, 100);
            } else {
                laParams.height = StaticData.dip2px(mContext, 218);
                laParams.width = StaticData.dip2px(mContext, 120);
            }
            Img_dev2.setBackgroundResource(R.drawable.pic_cammera);//
            Tv_count.setText(R.string.addinfo13);
        }else if(GetuiApplication.whichTypechoose.equals("203A")){
            // 203A uses 105 dp on the smaller screens, where 203, 403, 503, 603, VH104D and WG100
            // use 100 dp; all of them use 120 dp otherwise.
            if (GetuiApplication.screenHeight < 1000) {
                laParams.height = StaticData.dip2px(mContext, 105);
                laParams.width = StaticData.dip2px(mContext, 105);
            } else {
                laParams.height = StaticData.dip2px(mContext, 120);
                laParams.width = StaticData.dip2px(mContext, 120);
            }
            Img_dev2.setBackgroundResource(R.drawable.ax_203a_1);//
            Tv_count.setText(R.string.setonlininfo9);
        }else if(GetuiApplication.whichTypechoose.equals("203")){
            if (GetuiApplication.screenHeight < 1000) {
                laParams.height = StaticData.dip2px(mContext, 100);
                laParams.width = StaticData.dip2px(mContext, 100);
            } else {
                laParams.height = StaticData.dip2px(mContext, 120);
                laParams.width = StaticData.dip2px(mContext, 120);
            }
            Img_dev2.setBackgroundResource(R.drawable.ax_203_1);//
            Tv_count.setText(R.string.setonlininfo9);
        }else if(GetuiApplication.whichTypechoose.equals("403")){
            if (GetuiApplication.screenHeight < 1000) {
                laParams.height = StaticData.dip2px(mContext, 100);
                laParams.width = StaticData.dip2px(mContext, 100);
            } else {
                laParams.height = StaticData.dip2px(mContext, 120);
                laParams.width = StaticData.dip2px(mContext, 120);
            }
            Img_dev2.setBackgroundResource(R.drawable.ax403_1);//
            Tv_count.setText(R.string.setonlininfo9);
        }else if(GetuiApplication.whichTypechoose.equals("503")){
            if (GetuiApplication.screenHeight < 1000) {
                laParams.height = StaticData.dip2px(mContext, 100);
                laParams.width = StaticData.dip2px(mContext, 100);
            } else {
                laParams.height = StaticData.dip2px(mContext, 120);
                laParams.width = StaticData.dip2px(mContext, 120);
            }
            Img_dev2.setBackgroundResource(R.drawable.x_503_1);//
            Tv_count.setText(R.string.setonlininfo9);
        }else if(GetuiApplication.whichTypechoose.equals("603")){
            if (GetuiApplication.screenHeight < 1000) {
                laParams.height = StaticData.dip2px(mContext, 100);
                laParams.width = StaticData.dip2px(mContext, 100);
            } else {
                laParams.height = StaticData.dip2px(mContext, 120);
                laParams.width = StaticData.dip2px(mContext, 120);
            }
            Img_dev2.setBackgroundResource(R.drawable.ax_603_1);//
            Tv_count.setText(R.string.setonlininfo9);
        }else if(GetuiApplication.whichTypechoose.equals("VH104D")){
            if (GetuiApplication.screenHeight < 1000) {
                laParams.height = StaticData.dip2px(mContext, 100);
                laParams.width = StaticData.dip2px(mContext, 100);
            } else {
                laParams.height = StaticData.dip2px(mContext, 120);
                laParams.width = StaticData.dip2px(mContext, 120);
            }
            Img_dev2.setBackgroundResource(R.drawable.vh104d);//
            Tv_count.setText(R.string.setonlininfo9);

        }else if(GetuiApplication.whichTypechoose.equals("WG100")){
            if (GetuiApplication.screenHeight < 1000) {
                laParams.height = StaticData.dip2px(mContext, 100);
                laParams.width = StaticData.dip2px(mContext, 100);
            } else {
                laParams.height = StaticData.dip2px(mContext, 120);
                laParams.width = StaticData.dip2px(mContext, 120);
            }
            Img_dev2.setBackgroundResource(R.drawable.wg100_nor);//
            Tv_count.setText(R.string.setonlininfo9);

        }
        Img_dev2.setLayoutParams(laParams);
		/*  开启简单动画 */
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_right);
        anim.setFillAfter(true); // 设置保持动画最后的状态
        Tv_count.startAnimation(anim); // 设置动画
        /*  加载序列帧 */
        animationIV.setImageResource(R.drawable.wifi_progressbar_connet);
        // The cast holds only if wifi_progressbar_connet is a frame animation; message 1 stops
        // these progress frames on success.
        animationDrawable = (AnimationDrawable) animationIV.getDrawable();
        animationDrawable.start();

        // Cleared so the runnables and the handler, which return at once while it is 1, work for
        // this attempt.
        GetuiApplication.OUT_FLAG = 0;
        // Type 360 waits for the device to appear with the matching setup code, polled once a
        // second by runnable; other types show the scanning hint and scan the LAN list right away.
        if(GetuiApplication.whichTypechoose.equals("360"))
            handler.postDelayed(runnable, 1000);
        else {
            tv_setmydev.setText(mContext.getResources().getString(R.string.remindinfo9));
            finddata(true);
        }
    }

    private void init() {
        Btn_adddev_setok_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A device already in GxsUtil.SAVEDevlistInfos gets an account list refresh and
                // the parent is sent "back"; otherwise the parent is sent "change_dev_name".
                if (ishavethisID(GxsUtil.SAVEDevlistInfos,GxsUtil.SavedevID)) {
                    GetuiApplication.sendbroadcast(BroadcastType.B_InternetDevlist_REQ,
                            BroadcastType.I_InternetDevlist, GetuiApplication.UserName + "%" + GetuiApplication.PassWord);
                    GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ,
                            BroadcastType.I_AddDevFragment, "back");

                } else {
                    GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ,
                            BroadcastType.I_AddDevFragment, "change_dev_name");
                }
            }
        });
        Img_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set first so that any tick still queued, including runnable, which is not
                // removed below, ends without reposting or timing out.
                recLen = -1;
                try{
                    // Dropping message codes 0 through 12 keeps pending dialogs and status updates
                    // from appearing after leaving.
                    if(handler!=null) {
                        handler.removeCallbacks(runnableX03);//如果用户强制退出就停止倒计时线程
                        handler.removeCallbacks(runnableX03_NOONE);//
                        handler.removeMessages(0);//如果用户强制退出就停止所有
                        handler.removeMessages(1);
                        handler.removeMessages(2);
                        handler.removeMessages(3);
                        handler.removeMessages(4);
                        handler.removeMessages(5);
                        handler.removeMessages(6);
                        handler.removeMessages(7);
                        handler.removeMessages(8);
                        handler.removeMessages(9);
                        handler.removeMessages(10);
                        handler.removeMessages(11);
                        handler.removeMessages(12);
                    }
                }catch(Exception e){

                }
                // While registerserverflag is true a removal request is sent for the device; the
                // payload joins the stored login name, password and GxsUtil.SavedevID with %.
                if (GetuiApplication.registerserverflag){
                    GetuiApplication.sendbroadcast(BroadcastType.B_FromUserDelDev_REQ,
                            BroadcastType.I_FromUserDelDev,
                            PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username")
                                    + "%" + PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_password") + "%"
                                    + GxsUtil.SavedevID);
                }
                // Sent in every case, after any removal request, telling the parent "set".
                GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ,
                        BroadcastType.I_AddDevFragment, "set");
            }
        });
    }

    /**
     * Builds devidlist from LanDeviceList, keeping IDs found neither in GxsUtil.SAVEDevlistInfos
     * nor in the internet device list, then branches on the count. Two or more open the pick
     * dialog, exactly one is taken at once and counted down by runnableX03, and none schedules
     * runnableX03_NOONE to rescan a second later. isfirst only decides whether a new pick dialog
     * is built.
     */
    private void finddata(boolean isfirst) {
        if(LanDeviceList.getViewDeviceListLength() > 0) {
            ToastUtil.gxsLog("add", "收到内网设备刷新列表size=" + LanDeviceList.getViewDeviceListLength());
            // Cleared first so a rescan does not keep devices from an earlier pass.
            devidlist.clear();
            for (int j = 0; j < LanDeviceList.getViewDeviceListLength(); j++) {
                AXLog.e("wzytest", "收到内网设备ID:"+LanDeviceList.getViewDeviceListNode(j).getDevID());
                HardWarechooseDevInfo mDevInfo = new HardWarechooseDevInfo();
                ToastUtil.gxsLog("add", "收到内网设备DEVID=" + LanDeviceList.getViewDeviceListNode(j).getDevID());
                // Example: LAN IDs A, B and C, with A already saved and B in the internet list,
                // leave only C, which takes the single-device path.
                if (!ishavethisID(GxsUtil.SAVEDevlistInfos,LanDeviceList.getViewDeviceListNode(j).getDevID())){
                    if (!ishavethisID(LanDeviceList.getViewDeviceListNode(j).getDevID())){
                        mDevInfo.setDevID(LanDeviceList.getViewDeviceListNode(j).getDevID());
                        // The ID doubles as the display name, so a picked item's text is the
                        // device ID.
                        mDevInfo.setDevname(LanDeviceList.getViewDeviceListNode(j).getDevID());
                        devidlist.add(mDevInfo);
                        ToastUtil.gxsLog("add", "新设备DEVID=" + LanDeviceList.getViewDeviceListNode(j).getDevID());
                    }
                }
            }
            if(devidlist.size() > 1) {//多个未添加设备的时候
                ToastUtil.gxsLog("add", "2个以上新设备");
                checkonlineflag = true;
                // On the first call the dialog is built and shown; on refreshes it only reloads
                // its list.
                showpickDialog(isfirst);
                Btn_adddev_showdev.setVisibility(View.VISIBLE);
                // Lets the user bring the list back after the dialog is closed.
                Btn_adddev_showdev.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignored while the dialog is showing; otherwise recLen goes back to 60
                        // and finddata(true) rescans and builds a new dialog.
                        if(pickDialog == null || !pickDialog.isShowing()) {
                            recLen = 60;//重新延时下
                            finddata(true);
                        }
                    }
                });
            }else if (devidlist.size() == 1){//只有一个未添加的设备的时候
                try{
                    // The only unadded device becomes the one to configure; runnableX03 then just
                    // counts down while the outcome arrives through isAddx03ok.
                    GxsUtil.SavedevID = devidlist.get(0).getDevID();
                    tv_setmydev.setText(mContext.getResources().getString(R.string.remindinfo10) + GxsUtil.SavedevID);
                    handler.postDelayed(runnableX03, 1000);
                    // Also stops a running runnableX03_NOONE from calling finddata2 again.
                    checkonlineflag = true;
                    GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ,
                            BroadcastType.I_AddDevFragment, "add_axx03_dev");
                }catch (Exception e){

                }
            }else{
                ToastUtil.gxsLog("add", "内网暂时一个没有" + LanDeviceList.getViewDeviceListLength());
                // Removing before posting keeps a single pending rescan, so repeated empty scans
                // do not stack callbacks.
                handler.removeCallbacks(runnableX03_NOONE);
                handler.postDelayed(runnableX03_NOONE, 1000);//继续扫描
            }
        }else{
            ToastUtil.gxsLog("add", "内网暂时一个没有" + LanDeviceList.getViewDeviceListLength());
            handler.removeCallbacks(runnableX03_NOONE);
            handler.postDelayed(runnableX03_NOONE, 1000);//继续扫描
        }

    }
    /**
     * Rescan used by runnableX03_NOONE: it filters like finddata but also requires
     * GxsUtil.IS_x03_generation_type for the node's type. When nothing new is found it schedules
     * nothing, because the caller has already reposted itself.
     */
    private void finddata2(boolean isfirst) {
        if(LanDeviceList.getViewDeviceListLength() > 0) {
            ToastUtil.gxsLog("add", "收到内网设备刷新列表size=" + LanDeviceList.getViewDeviceListLength());
            devidlist.clear();
            for (int j = 0; j < LanDeviceList.getViewDeviceListLength(); j++) {
                HardWarechooseDevInfo mDevInfo = new HardWarechooseDevInfo();
                ToastUtil.gxsLog("add", "收到内网设备DEVID=" + LanDeviceList.getViewDeviceListNode(j).getDevID());
                if (!ishavethisID(GxsUtil.SAVEDevlistInfos,LanDeviceList.getViewDeviceListNode(j).getDevID())&&
                        !ishavethisID(LanDeviceList.getViewDeviceListNode(j).getDevID())&&
                        GxsUtil.IS_x03_generation_type(LanDeviceList.getViewDeviceListNode(j).getType())){
                    mDevInfo.setDevID(LanDeviceList.getViewDeviceListNode(j).getDevID());
                    mDevInfo.setDevname(LanDeviceList.getViewDeviceListNode(j).getDevID());
                    devidlist.add(mDevInfo);
                    ToastUtil.gxsLog("add", "新设备DEVID=" + LanDeviceList.getViewDeviceListNode(j).getDevID());
                }
            }
            if(devidlist.size() > 1) {//多个未添加设备的时候
                ToastUtil.gxsLog("add", "2个以上新设备");
                checkonlineflag = true;
                // Removes the already reposted runnableX03_NOONE, which stops both the countdown
                // and the rescans while the user picks.
                handler.removeCallbacks(runnableX03_NOONE);
                showpickDialog(isfirst);
                Btn_adddev_showdev.setVisibility(View.VISIBLE);
                Btn_adddev_showdev.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(pickDialog == null || !pickDialog.isShowing()) {
                            recLen = 60;//重新延时下
                            finddata(true);
                        }
                    }
                });
            }else if (devidlist.size() == 1){//只有一个未添加的设备的时候
                try{
                    GxsUtil.SavedevID = devidlist.get(0).getDevID();
                    tv_setmydev.setText(mContext.getResources().getString(R.string.remindinfo10) + GxsUtil.SavedevID);
                    // Hands the countdown from runnableX03_NOONE to runnableX03, which continues
                    // from the current recLen.
                    handler.removeCallbacks(runnableX03_NOONE);
                    handler.postDelayed(runnableX03, 1000);
                    checkonlineflag = true;
                    GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ,
                            BroadcastType.I_AddDevFragment, "add_axx03_dev");
                }catch (Exception e){

                }
            }
        }else{
            ToastUtil.gxsLog("add", "内网暂时一个没有" + LanDeviceList.getViewDeviceListLength());
        }

    }
    /**
     * Modal notice whose title, message and second message come from string resources; its single
     * button sends the parent "back". Message 6 uses it.
     */
    private void showdialog(int msg1, int msg2, int msg3){
        new AlertDialog(mContext)
                .builder()
                .setTitle(mContext.getResources().getString(msg1))
                .setMsg(mContext.getResources().getString(msg2))
                .setMsg2(mContext.getResources().getString(msg3))
                .setCancelable(false)
                .setNegativeButton(mContext.getResources().getString(R.string.sure),new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ,
                                BroadcastType.I_AddDevFragment, "back");
                    }
                })
                .show();
    }

    /**
     * Failure dialog used by messages 0, 7 and 13, with a retry button and an exit button. The
     * "no_this_wifi" broadcast goes out as soon as the dialog is shown, before the user taps
     * either button.
     */
    private void showFLASEdialog(int msg1, int msg2, int msg3){
        new AlertDialog(mContext)
                .builder()
                .setTitle(mContext.getResources().getString(msg1))
                .setMsg(mContext.getResources().getString(msg2))
                .setMsg2(mContext.getResources().getString(msg3))
                .setCancelable(false)
                .setPositiveButton(mContext.getResources().getString(R.string.re_add),new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 503 and 603 retry by sending the parent "led"; every other type sends
                        // "wifi".
                        if(GetuiApplication.whichTypechoose.equals("503")||
                                GetuiApplication.whichTypechoose.equals("603")){
                            GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ,
                                    BroadcastType.I_AddDevFragment, "led");
                        }else
                            GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ,
                                    BroadcastType.I_AddDevFragment, "wifi");
                    }
                })
                .setNegativeButton(mContext.getResources().getString(R.string.app_exit_user), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ,
                                BroadcastType.I_AddDevFragment, "back");
                    }
                })
                .show();
        GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ,
                BroadcastType.I_AddDevFragment, "no_this_wifi");
    }

    /**
     * Same as the resource-only version, but takes the message as ready text so message 2 can
     * append GxsUtil.SavedevID.
     */
    private void showdialog(int msg1, String msg2, int msg3){
        new AlertDialog(mContext)
                .builder()
                .setTitle(mContext.getResources().getString(msg1))
                .setMsg(msg2)
                .setMsg2(mContext.getResources().getString(msg3))
                .setCancelable(false)
                .setNegativeButton(mContext.getResources().getString(R.string.sure),new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ,
                                BroadcastType.I_AddDevFragment, "back");
                    }
                })
                .show();
    }
    //配置360外其他设备只是每隔1秒检查一次该设备id是否成功添加
    Runnable runnableX03_NOONE = new Runnable() {
        @Override
        public void run() {
            // Countdown for non-360 types while no unadded device is known: each tick reposts
            // itself, then calls finddata2 until checkonlineflag is set. Starting from 60, the
            // 60th tick shows 0 and the next one sends message 7. A tick that finds OUT_FLAG at 1
            // returns without reposting, which ends the chain.
            if(GetuiApplication.OUT_FLAG == 1)
                return ;
            // handler自带方法实现定时器
            if (recLen > 0) {
                recLen--;
                tv_countlent.setText("" + recLen);
                // Reposted before finddata2 runs, so finddata2 can cancel it with removeCallbacks
                // when it finds devices.
                handler.postDelayed(this, 1000);
                if (!checkonlineflag) {
                    finddata2(true);//
                    ToastUtil.gxsLog("add", "检查X03一次");
                }
                ToastUtil.gxsLog("add", "倒计时=" + recLen);

            } else if (recLen == 0) {
                if(handler != null) {
                    ToastUtil.gxsLog("add", "时间到");
                    handler.sendEmptyMessage(7);
                }
            } else if (recLen == -1) {//结束计时
                ToastUtil.gxsLog("add", "停止倒数线程");
            }
        }
    };
    //配置其他设备，只做倒计时，倒计时结束则超时
    Runnable runnableX03 = new Runnable() {
        public void run() {
            // Countdown for a chosen device with no scanning, since isAddx03ok delivers the result
            // and sets recLen to -1; reaching 0 sends message 7.
            if(GetuiApplication.OUT_FLAG == 1)
                return ;
            // handler自带方法实现定时器
            if (recLen > 0) {
                recLen--;
                tv_countlent.setText("" + recLen);
                handler.postDelayed(this, 1000);
                ToastUtil.gxsLog("add", "单纯倒计时=" + recLen);
            } else if (recLen == 0) {
                if(handler != null)
                    handler.sendEmptyMessage(7);
            } else if (recLen == -1) {//结束计时

            }
        }
    };
    //配置360其他设备，当成功配置并且接收到消息查询列表发现该设备id在里面则完成，否则120秒超时
    Runnable runnable = new Runnable() {
        public void run() {
            // Countdown for type 360. While no setup code has matched, each tick runs checkisOK.
            // At recLen 100, twenty ticks after the 120 start, message 4 changes the status text,
            // and reaching 0 sends message 0.
            if(GetuiApplication.OUT_FLAG == 1)
                return ;
            // handler自带方法实现定时器
            if (recLen > 0) {
                recLen--;
                tv_countlent.setText("" + recLen);
                handler.postDelayed(this, 1000);
                if (!check_identifying_codeflag) {
                    checkisOK();
                }
                if (recLen == 100) {
                    handler.sendEmptyMessage(4);
                }
                ToastUtil.gxsLog("add", "发现设备结果=" + checkonlineflag);
                ToastUtil.gxsLog("add", "当前添加的设备id=" + GxsUtil.SavedevID + " 是否在线：" + GxsUtil.isOnline(GxsUtil.SavedevID));

                // The flag is cleared so success is reported once: message 5 refreshes the account
                // list, then message 1 sets recLen to -1, so the tick already posted ends quietly.
                if (checkonlineflag && handler != null) {
                    handler.sendEmptyMessage(5);
                    checkonlineflag = false;
                    ToastUtil.gxsLog("add", "360至此配置成功");
                    handler.sendEmptyMessage(1);
                } else {
                    ToastUtil.gxsLog("add", "倒计时=" + recLen);
                }
            } else if (recLen == 0) {
                if (handler != null)
                    handler.sendEmptyMessage(0);
            } else if (recLen == -1) {//结束计时

            }
        }
    };

    /**
     * A Handler built without a looper uses the looper of the thread that creates the fragment;
     * callbacks and runnables post UI work to it. It ignores every message while mContext is null
     * or OUT_FLAG is 1. Codes: 0, 7 and 13 are failure dialogs, 1 is success, 2 and 6 are notices,
     * 3, 4, 8, 9, 11 and 12 are status text, 5 refreshes the account list and 10 runs setXML.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if(mContext == null || GetuiApplication.OUT_FLAG == 1)
                return ;
            if (msg.what == 0) {
                showFLASEdialog(R.string.Failed_config, R.string.showfailureinfo1, R.string.showfailureinfo2);
            } else if (msg.what == 1) {
                try {
                    // -1 ends whichever countdown is running; the screen then shows the success
                    // text, hides the scan views and shows the next button.
                    recLen = -1;
                    tv_setmydev.setText(mContext.getResources().getString(R.string.success_config));
                    RL_setmydev2.setVisibility(View.INVISIBLE);
                    Btn_adddev_showdev.setVisibility(View.INVISIBLE);
                    ToastUtil.gxsLog("add", "收到回调。配置成功" +GxsUtil.SavedevID);
                    animationDrawable.stop();
                    Btn_adddev_setok_next.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            } else if (msg.what == 2) {
                try {
                    showdialog(R.string.result_Protocol_imited_operation, mContext.getResources().getString(R.string.showfailureinfo3) + mContext.getResources().getString(R.string.remindinfo11) + GxsUtil.SavedevID, R.string.showfailureinfo4);
                } catch (Exception e) {

                }
            } else if (msg.what == 3) {//存在注册了无线网络360将要进行配置
                if (tv_setmydev != null)
                    tv_setmydev.setText(mContext.getResources().getString(R.string.adddevinfo1));
            } else if (msg.what == 4) {
                if (tv_setmydev != null) {
                    try {
                        tv_setmydev.setText(mContext.getResources().getString(R.string.adddevinfo2));
                    } catch (Exception e) {

                    }
                }
            } else if (msg.what == 5) {//请求刷新账号下的设备列表
                GetuiApplication.sendbroadcast(BroadcastType.B_InternetDevlist_REQ,
                        BroadcastType.I_InternetDevlist, GetuiApplication.UserName + "%" + GetuiApplication.PassWord);
            } else if (msg.what == 6) {
                //提示框-》重新添加-》没有此设备
                showdialog(R.string.result_Protocol_imited_operation, R.string.adddevinfo6, R.string.adddevinfo7);
            } else if (msg.what == 7) {//倒计时结束依然没有成功的
                showFLASEdialog(R.string.Failed_config, R.string.setonlininfo11, R.string.setonlininfo10);
            }else if (msg.what == 8) {//更新当前扫描信息
                tv_setmydev.setText(showinfo);
            }else if (msg.what == 9) {//更新当前扫描信息
                try {
                    showinfo = mContext.getResources().getString(R.string.remindinfo12);
                    tv_setmydev.setText(showinfo);
                }catch (Exception e){

                }
            }else if (msg.what == 10) {//初始化修改设备模式数据
                setXML();
            }else if (msg.what == 11) {//
                try {
                    showinfo = mContext.getResources().getString(R.string.remindinfo13) + GxsUtil.SavedevID;
                    tv_setmydev.setText(showinfo);
                }catch (Exception e){

                }
            }else if (msg.what == 12) {//
                try {
                    showinfo = mContext.getResources().getString(R.string.remindinfo14);
                    tv_setmydev.setText(showinfo);
                }catch (Exception e){

                }
            } else if (msg.what == 13) {
                // Sent only from isAddDevicefalse, when the result equals
                // result_Database_operation_failure.
                showFLASEdialog(R.string.Failed_config, R.string.result_Database_operation_failure, R.string.showfailureinfo3);
            }
        }
    };
    /**
     * isok 是否注册成功
     * id 设备id
     *
     * 注册服务器的回复
     */
    @Override
    public void isAddDeviceOK(boolean isok, String id) {
        // On success, checkonlineflag lets the 360 poller finish on its next tick. For other types
        // it stops rescanning; the device is also marked as registered, the account list is
        // refreshed at once, and setXML runs three seconds later through message 10. On failure,
        // recLen -1 stops the countdown and message 7 shows the failure dialog.
        if(isok){
            checkonlineflag = true;
            ToastUtil.gxsLog("add", "收到回调成功注册服务器" +GxsUtil.SavedevID);
            if (GetuiApplication.whichTypechoose.equals("360")) {
                handler.sendEmptyMessage(3);
            }else{
                GetuiApplication.registerserverflag = true;
                handler.sendEmptyMessageDelayed(10, 3000);//
                if (handler != null)
                    handler.sendEmptyMessage(5);
            }
        }else{
            recLen = -1;
            ToastUtil.gxsLog("add", "收到回调注册服务器失败");
            handler.sendEmptyMessage(7);
        }
    }

    /**
     * Stops the countdown, then maps the server's result text to a dialog by comparing it with
     * localized strings: limited operation goes to 2, no record to 6 and database failure to 13.
     * Any other text, or null, falls through to the generic failure dialog: message 0 for 360 and
     * 7 otherwise.
     */
    @Override
    public void isAddDevicefalse(String id,String result) {//注册服务器配置失败
        recLen = -1;
        resultString = result;
        ToastUtil.gxsLog("add", "收到回调。注册服务器配置失败" +GxsUtil.SavedevID+result);
        if (resultString != null) {//如果返回值包含其中
            if (resultString
                    .equals(mContext.getResources().getString(R.string.result_Protocol_imited_operation))) {
                handler.sendEmptyMessage(2);
                return;
            } else if (resultString
                    .equals(mContext.getResources().getString(R.string.result_Didnot_find_relevant_record))) {
                handler.sendEmptyMessage(6);
                return;
            }else if (resultString
                    .equals(mContext.getResources().getString(R.string.result_Database_operation_failure))) {
                handler.sendEmptyMessage(13);
                return;
            }
        }
        if (GetuiApplication.whichTypechoose.equals("360")) {
            handler.sendEmptyMessage(0);
        }else{
            handler.sendEmptyMessage(7);
        }
    }


    /**
     * Result for a non-360 device after "add_axx03_dev". Only an id equal to GxsUtil.SavedevID is
     * evaluated; any other id ends as a failure. Fields are read with
     * GetuiApplication.getSubString: field 1 "YES" means success, and field 3 "-105" adds a toast
     * before messages 1 and 5. Otherwise the device is removed from the account and field 3 picks
     * the dialog.
     */
    @Override
    public void isAddx03ok(String id,String result) {
        ToastUtil.gxsLog("add", "收到X03的回调="+ result);
        if(id.equals(GxsUtil.SavedevID)) {
            recLen = -1;
            if (GetuiApplication.getSubString(result, 1).equals("YES")){
                if (GetuiApplication.getSubString(result, 3).equals("-105"))
                    ToastUtil.toast(mContext, mContext.getResources().getString(R.string.remindinfo17));
                handler.sendEmptyMessage(1);
                handler.sendEmptyMessage(5);
            }else {
                //从账号上删除该设备
                GetuiApplication.sendbroadcast(BroadcastType.B_FromUserDelDev_REQ,
                        BroadcastType.I_FromUserDelDev, PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username")
                                + "%" + PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_password") + "%"
                                + GxsUtil.SavedevID);
                // Compared with the same localized texts as in isAddDevicefalse, except the
                // database-failure case, which falls to message 7.
                resultString = GetuiApplication.getSubString(result, 3);
                if (resultString != null) {
                    if (resultString.equals(mContext.getResources()
                            .getString(R.string.result_Protocol_imited_operation))) {
                        handler.sendEmptyMessage(2);
                        return;
                    } else if (resultString
                            .equals(mContext.getResources().getString(R.string.result_Didnot_find_relevant_record))) {
                        handler.sendEmptyMessage(6);
                        return;
                    }
                }
                ToastUtil.gxsLog("add", "收到回调isAddx03ok。配置失败" + result);
                handler.sendEmptyMessage(7);
                handler.sendEmptyMessage(5);
            }
        }else{
            recLen = -1;
            // A callback for a different ID ends the countdown as a failure without any removal
            // request.
            handler.sendEmptyMessage(7);
            ToastUtil.gxsLog("add", "收到回调。配置失败" +GxsUtil.SavedevID+"--"+id);
        }
    }

    /**检查配置是否OK
     */

    private void checkisOK(){
        // Looks for the LAN device whose setup code equals GetuiApplication.CONNETING_WIFI_SETID.
        // GxsUtil.SavedevID is overwritten with each visited node's ID, so after a match it holds
        // that device's ID; with no match it holds the last non-null node's ID.
        if(LanDeviceList.getViewDeviceListLength() > 0) {
            ToastUtil.gxsLog("add", "收到内网设备刷新列表size=" + LanDeviceList.getViewDeviceListLength());
            for (int i = 0; i < LanDeviceList.getViewDeviceListLength(); i++) {
                if (LanDeviceList.getViewDeviceListNode(i) != null) {
                    GxsUtil.SavedevID =LanDeviceList.getViewDeviceListNode(i).getDevID();
                    ToastUtil.gxsLog("add", "设备的验证码是"+ LanDeviceList.getViewDeviceListNode(i).getSetid());
                    ToastUtil.gxsLog("add", "收到内网设备="+ GxsUtil.SavedevID+
                            "手机app验证码是"+ GetuiApplication.CONNETING_WIFI_SETID);
                    // After the first match, check_identifying_codeflag stops the 360 poller from
                    // calling this again, whichever branch follows.
                    if (GetuiApplication.CONNETING_WIFI_SETID.equals(LanDeviceList.getViewDeviceListNode(i).getSetid())) {
                        check_identifying_codeflag =true;
                        ToastUtil.gxsLog("add", "验证码匹配成功");
                        // A null saved list only records the match. An empty list, or an ID in
                        // neither the saved nor the internet list, means a new device: the parent
                        // is sent "add_dev" and success waits for isAddDeviceOK. An ID that is
                        // already known sets checkonlineflag, which the poller reports as success.
                        if(GxsUtil.SAVEDevlistInfos != null){
                            if(GxsUtil.SAVEDevlistInfos.size() == 0){
                                ToastUtil.gxsLog("add", "此列表为空，设备是新设备"+ GxsUtil.SavedevID);
                                showinfo =  mContext.getResources().getString(R.string.remindinfo10) + GxsUtil.SavedevID+
                                        mContext.getResources().getString(R.string.remindinfo15);
                                handler.sendEmptyMessage(8);//不断的更新我设备名称信息
                                GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ,
                                        BroadcastType.I_AddDevFragment, "add_dev");
                                return ;
                            }else if (!ishavethisID(GxsUtil.SAVEDevlistInfos,GxsUtil.SavedevID)){//这个不在列表里
                                if (!ishavethisID(GxsUtil.SavedevID)){
                                    ToastUtil.gxsLog("add", "此设备是新设备"+ GxsUtil.SavedevID);
                                    GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ,
                                            BroadcastType.I_AddDevFragment, "add_dev");
                                    return ;
                                }
                            }
                            ToastUtil.gxsLog("add", "此设备已经被添加到账号上"+ GxsUtil.SavedevID);
                            checkonlineflag = true;
                        }
                        return ;
                    }
                }
            }
        }
    }
    /**
     * Unadded LAN devices from the last scan, rebuilt by finddata and finddata2 and shown in the
     * pick dialog.
     */
    List<HardWarechooseDevInfo> devidlist = new ArrayList<HardWarechooseDevInfo>();
    /**
     * With isfirst true a new PickDialog is built and shown; with false the existing one only gets
     * the fresh devidlist, so it relies on an earlier call with true.
     */
    private void showpickDialog(boolean isfirst){//选择设备
        if(isfirst) {
            pickDialog = new PickDialog(mContext, getString(R.string.setonlininfo12), new PickDialogListener() {
                @Override
                public void onRightBtnClick() {
                    // Rescans without building a new dialog; if one device or none is left,
                    // finddata takes those paths instead.
                    finddata(false);
                    ToastUtil.toast(mContext, mContext.getResources().getString(R.string.remindinfo16));
                }

                @Override
                public void onListItemClick(int postion, String itemString) {
                    // The item text is the device ID, because finddata stores the ID as the name.
                    GxsUtil.SavedevID = itemString;
                    ToastUtil.gxsLog("add", "选择了新设备"+ GxsUtil.SavedevID);
                    showinfo =  mContext.getResources().getString(R.string.remindinfo10) + GxsUtil.SavedevID;
                    handler.sendEmptyMessage(11);//不断的更新我设备名称信息
                    Btn_adddev_showdev.setVisibility(View.INVISIBLE);
                    // The picked device is counted down by runnableX03 from the current recLen,
                    // and its outcome comes through isAddx03ok.
                    handler.postDelayed(runnableX03, 1000);
                    GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ,
                            BroadcastType.I_AddDevFragment, "add_axx03_dev");
                }

                @Override
                public void onLeftBtnClick() {
                    handler.sendEmptyMessage(12);
                }

                @Override
                public void onListItemLongClick(int position, String string) {

                }

                @Override
                public void onCancel() {

                }
            });
            pickDialog.show();
        }
        for(int i =0;i<devidlist.size();i++)
            AXLog.e("wzytest",devidlist.get(i));
        pickDialog.initListViewDEVIDData(mContext,devidlist);//更新设备数据
    }
    /**
     * 修改设备模式数据初始化
     */
    private void setXML() {
        // Builds a ChangDeviceMode for GxsUtil.SavedevID. When LAN devices are known it adds the
        // signalling port and the LAN and P2P addresses, then the account and Wi-Fi credentials.
        // It stores the result in GlobalArea and then broadcasts B_ChangeTo360Device_REQ. The
        // broadcast follows the try block, so it is sent even if an exception skips the GlobalArea
        // update.
        try {
            ChangDeviceMode mChangDeviceMode = new ChangDeviceMode();
            if (LanDeviceList.getViewDeviceListLength() != 0) {
                int localPort = GxsUtil.get_signalling_Local_Port(GxsUtil.SavedevID);
                mChangDeviceMode.setMsgPort(localPort);
                ToastUtil.gxsLog("add", "setMsgPort=" + localPort);
                DevListInfo mDevListInfo = GxsUtil.get_OneLanDevinfo(GxsUtil.SavedevID);
                if (mDevListInfo != null) {
                    mChangDeviceMode.setLocalIp(mDevListInfo.getIp());
                    mChangDeviceMode.setTransIP(mDevListInfo.getP2pIp());
                    mChangDeviceMode.setTransport(mDevListInfo.getP2pPort());
                    ToastUtil.gxsLog("add", "LocalIp=" + mDevListInfo.getIp());
                    ToastUtil.gxsLog("add", "TransIP=" + mDevListInfo.getP2pIp());
                    ToastUtil.gxsLog("add", "Transport=" + (int) mDevListInfo.getP2pPort());
                }else{
                    ToastUtil.gxsLog("add", "未找到该内网设备的信息");
                }
            }
            mChangDeviceMode.setDevID(GxsUtil.SavedevID);
            mChangDeviceMode.setEnablewifi(true);
            // Only WG100 is marked as not 360; every other type reaching here sets true.
            if(GetuiApplication.whichTypechoose.equals("WG100"))
                mChangDeviceMode.setIs360(false);
            else
                mChangDeviceMode.setIs360(true);
            mChangDeviceMode.setMode(0);
            mChangDeviceMode.setOfUser(GetuiApplication.UserName);
            mChangDeviceMode.setPassword(GetuiApplication.PassWord);
            // Maps the cipher code to the security type: 1 gives 0, 2 gives 2, 3 gives 1, and any
            // other value keeps the default 1. Example: cipher 2 yields securitytype 2.
            int securitytype = 1;
            if (GetuiApplication.CONNETING_WIFICIPHER == 1)
                securitytype = 0;
            else if (GetuiApplication.CONNETING_WIFICIPHER == 2)
                securitytype = 2;
            else if (GetuiApplication.CONNETING_WIFICIPHER == 3)
                securitytype = 1;
            mChangDeviceMode.setSecuritytype(securitytype);
            mChangDeviceMode.setSsid(GetuiApplication.CONNETING_WIFI_SSID);
            mChangDeviceMode.setUser(GetuiApplication.UserName);
            mChangDeviceMode.setWifiPassword(GetuiApplication.CONNETING_WIFI_PASSWORD);
            GlobalArea.setChangDeviceMode(mChangDeviceMode);// 保存配置信息
            ToastUtil.gxsLog("add", "setDevID=" + GxsUtil.SavedevID);
            ToastUtil.gxsLog("add", "setEnablewifi=" + true);
            ToastUtil.gxsLog("add", "setIs360=" + true);
            ToastUtil.gxsLog("add", "setMode=" + 0);
            ToastUtil.gxsLog("add", "OfUser=" + GetuiApplication.UserName);
            ToastUtil.gxsLog("add", "Securitytype=" + securitytype);
            ToastUtil.gxsLog("add", "setSsid=" + GetuiApplication.CONNETING_WIFI_SSID);
            ToastUtil.gxsLog("add", "setUser=" + GetuiApplication.UserName);
            ToastUtil.gxsLog("add", "setWifiPassword=***");
        } catch (Exception ex) {
        }
        GetuiApplication.sendbroadcast(BroadcastType.B_ChangeTo360Device_REQ,
                BroadcastType.I_ChangeTo360Device, "");
    }


    /**
     * Linear search by device ID; a null list counts as not found. SaveID must not be null, since
     * equals is called on it.
     */
    private boolean ishavethisID(List<DevListInfo> list, String SaveID) {
        if (list != null) {
            for (int j = 0; j < list.size(); j++) {
                if (SaveID.equals(list.get(j).getDevID())) {
                    return true;
                }
            }
            return false;
        } else
            return false;
    }
    /**
     * Same search against the account's device list from GxsUtil.GETinternetDeviceListBUF; it also
     * returns false when that buffer is null.
     */
    private boolean ishavethisID(String SaveID) {//这个是所有已添加到服务器的设备列表
        List<DevListInfo> list = new CopyOnWriteArrayList<>();//线程安全的Arraylist类型
        CopyOnWriteArrayList<DevListInfo> InternetDevlistInfos = GxsUtil.GETinternetDeviceListBUF();
        if (InternetDevlistInfos != null) {
            for (int j = 0; j < InternetDevlistInfos.size(); j++) {
                if (SaveID.equals(InternetDevlistInfos.get(j).getDevID())) {
                    return true;
                }
            }
            return false;
        } else
            return false;
    }
}
