/*
 * Shows and drives the settings screen for the one device named by GetuiApplication.Choosed_DevID.
 * onCreateView binds the views, init hides or shows rows by device type code and fills toggles and
 * labels from stored per-device values, and Proudct_config then overrides a few rows. Each user
 * action either opens another activity or sends a request, as an application broadcast or, for
 * GPRS devices, a REST call. Long requests show the shared basicdialog and start a pool thread
 * that checks a flag every 100 ms for up to 30 seconds before posting a timeout code. Results and
 * timeouts come back through the single Handler, keyed by msg.what.
 */
package com.sellavio.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSON;
import com.syvorix.lib360net.Data.LanDeviceList;
import com.sellavio.activity.AddNewDevice;
import com.sellavio.adapter.ActionSheetDialog;
import com.sellavio.adapter.AlertDialog;
import com.sellavio.adapter.AlertDialog_IMG;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.bean.AlarmChooseItem;
import com.sellavio.bean.AllDevType;
import com.sellavio.bean.DevListInfo;
import com.sellavio.common.AX2MULSetInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.ChangDeviceMode;
import com.sellavio.common.FileUtil;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.myinterface.MorebasicsetupListener;
import com.sellavio.retrofit.MyRetrofitFactory;
import com.sellavio.retrofit.Result;
import com.sellavio.retrofit.entity.DevEntity;
import com.sellavio.set.Auto_Arming_time_Set;
import com.sellavio.set.Auto_Record_Time_Set;
import com.sellavio.set.Modify_Time_Zone;
import com.sellavio.set.Modify_record_Time;
import com.sellavio.set.ShowDevInfo;
import com.sellavio.share_to_other.OperationLogActivity;
import com.sellavio.template.FragmentTemplete;
import com.sellavio.util.AXLog;
import com.sellavio.util.Constant;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsShareUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.MakeXML;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.SavePreference;
import com.sellavio.util.ToastUtil;
import com.sellavio.wifi.ChangeWIFI;
import com.calvedor.R;
import com.tencent.stat.StatService;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Properties;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * MorebasicsetupListener is implemented only through onnetworkingRefresh, whose body is empty, so
 * a refresh call through that interface changes nothing on this screen.
 */
public class DeviceSettingFragment extends FragmentTemplete implements MorebasicsetupListener{
    private static final String TAG = "DeviceSettingFragment";
    private View mBaseView;
    private Context mContext;
    private LinearLayout LL_btn;
    private RelativeLayout RL_devname,RL_wifiset,RL_TimeZone, RL_set_alarmcontrol, RL_record_timeINFO, RL_set_autoalarm_time, RL_set_record_time, RL_MIRROR,
            set_LEDopen, RL_iv_TimeZone, set_Close_Video, RL_delete_dev, RL_set_Close_Networking_alarm, RL_operation_log;
    /**
     * Shared progress dialog for every long request on this screen. Whichever of the handler, the
     * Rx callbacks or a new request runs next dismisses it and sets it to null, so only one can be
     * tracked at a time.
     */
    public Dialog basicdialog;
    /**
     * A ToggleButton flips its checked state before its click listener runs. The listeners and
     * handler codes 9, 10 and 13 therefore read the state the user just chose, and reset_btn flips
     * it back when the request cannot be sent.
     */
    public ToggleButton btn_secret, btn_openLED, Toglebtn_Close_Networking_alarm;
    private View viewRLTimeZone, view_led, view_secret, view_wifi, view_share_to_other,
            view_RL_set_alarmcontrol, view_RL_MIRROR, view_set_record_time, view_set_autoalarm_time, view_time, view_devname, view_net;
    private Button btn_delete_dev, btn_restart_dev;
    public AlertDialog_IMG mdialog;
    public TextView tv_alarmcontrol, tv_TimeZone, tv_mirror, tv_share_to_other, tv_devname;
    private ImageView image_devnameinfo;
    /**
     * 0 when the stored IMAGEMIRROR value is empty or "0", otherwise 1. It is handed to
     * AlertDialog_IMG so the mirror dialog opens on the current orientation.
     */
    public int mirror_flag = 0;
    /**
     * Polled by the police-service watchdog started for handler code 13. No code in this class
     * sets it to true, so that loop ends early only when other code does; the watchdog puts it
     * back to false before returning.
     */
    public boolean PoliceServiceflag = false;
    /**
     * Polled by the watchdog in setalarm. When it becomes true, the loop clears it and returns
     * without posting timeout code 17.
     */
    public boolean setalarmflag;
    private TextView text_setalarmplan;
    /**
     * Copied from Choosed_DevID once, when the fragment is constructed. Several other calls read
     * Choosed_DevID live, so the two can differ if the global changes while this fragment exists.
     */
    private String currentdevID = GetuiApplication.Choosed_DevID;
    private String currentTimeZone = "";
    /**
     * Starting value only. init overwrites it with the stored index from GxsShareUtil, and the
     * RL_TimeZone click passes it to Modify_Time_Zone.
     */
    public int currentTimeZoneIndex = 76;
    private ArrayList<AlarmChooseItem> alarmitemList = new ArrayList<AlarmChooseItem>();
    private ArrayList<InternetSetInfo> list;
    private String chooseName;
    /**
     * Polled by the reboot watchdog. No code here sets it to true. If it stays false for all 300
     * steps, the watchdog posts code 2 to stop the reboot request.
     */
    public boolean restartoutflag = false;
    /**
     * Written on the UI thread and read by the delete watchdog on a pool thread. volatile makes a
     * write from one thread visible to the other without locking.
     */
    public volatile boolean deleteflag = false;

    /**
     * Empty on purpose in the shown code: this screen does not react to the networking-refresh
     * callback.
     */
    @Override
    public void onnetworkingRefresh() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The hosting activity is kept as the Context for preferences, dialogs, toasts and intents
        // throughout the fragment. It is read before findView, so every later step can use it.
        mContext = getActivity();
        mBaseView = inflater.inflate(R.layout.morebasicsetup, null);
        // The caller must supply arguments holding "DevName". When no cached device list supplies
        // a name, chooseName is the name shown on screen.
        chooseName = getArguments().getString("DevName");

        AXLog.e("wzytest", "进入设置页面chooseName："+chooseName);

        // The order matters. findView must bind every field first, because init and the visibility
        // rules dereference them without null checks, and Proudct_config runs last so its
        // visibility choices override those made in init.
        findView();
        init();
        Proudct_config();

        /**
         * 统计用户使用情况
         */
        enterEvent(getActivity());

        return mBaseView;
    }

    /**
     * Records a custom StatService event named "menu1" whose one property is the logged-in user
     * from GlobalArea.LoginUser. It is sent each time the view is created.
     */
    private void enterEvent(Context mContext) {
        Properties prop = new Properties();
        prop.setProperty("name", GlobalArea.LoginUser);
        StatService.trackCustomKVEvent(mContext, "menu1", prop);
    }

    /**
     * Binds every view field to its widget inside mBaseView, then applies two visibility rules
     * that hold for all device types. initsecondshow later makes view_net visible again but leaves
     * the network-alarm row hidden.
     */
    private void findView() {
        RL_devname = (RelativeLayout) mBaseView.findViewById(R.id.RL_devname);
        tv_devname = (TextView) mBaseView.findViewById(R.id.tv_devname);
        RL_set_autoalarm_time = (RelativeLayout) mBaseView.findViewById(R.id.RL_set_autoalarm_time);
        RL_set_record_time = (RelativeLayout) mBaseView.findViewById(R.id.RL_set_record_time);
        RL_MIRROR = (RelativeLayout) mBaseView.findViewById(R.id.RL_MIRROR);
        RL_set_Close_Networking_alarm = (RelativeLayout) mBaseView.findViewById(R.id.RL_set_Close_Networking_alarm);
        set_LEDopen = (RelativeLayout) mBaseView.findViewById(R.id.set_LEDopen);
        set_Close_Video = (RelativeLayout) mBaseView.findViewById(R.id.set_Close_Video);
        LL_btn = (LinearLayout) mBaseView.findViewById(R.id.LL_btn);
        RL_delete_dev = (RelativeLayout) mBaseView.findViewById(R.id.RL_delete_dev);
        RL_operation_log = (RelativeLayout) mBaseView.findViewById(R.id.RL_operation_log);
        view_share_to_other = mBaseView.findViewById(R.id.view_share_to_other);
        tv_share_to_other = (TextView) mBaseView.findViewById(R.id.tv_share_to_other);
        tv_TimeZone=(TextView) mBaseView.findViewById(R.id.tv_TimeZone);
        viewRLTimeZone = mBaseView.findViewById(R.id.view_RL_TimeZone);
        RL_set_alarmcontrol = (RelativeLayout) mBaseView.findViewById(R.id.RL_set_alarmcontrol);
        tv_mirror = (TextView) mBaseView.findViewById(R.id.tv_mirror);
        view_led = mBaseView.findViewById(R.id.view_led);
        view_secret = mBaseView.findViewById(R.id.view_secret);
        view_wifi = mBaseView.findViewById(R.id.view_wifi);
        view_time = mBaseView.findViewById(R.id.view_time);
        view_devname = mBaseView.findViewById(R.id.view_devname);
        view_net = mBaseView.findViewById(R.id.view_net);
        view_RL_set_alarmcontrol = mBaseView.findViewById(R.id.view_RL_set_alarmcontrol);
        view_RL_MIRROR = mBaseView.findViewById(R.id.view_RL_MIRROR);
        image_devnameinfo = (ImageView) mBaseView.findViewById(R.id.image_devnameinfo);
        view_set_record_time = mBaseView.findViewById(R.id.view_set_record_time);
        view_set_autoalarm_time = mBaseView.findViewById(R.id.view_set_autoalarm_time);
        text_setalarmplan = (TextView) mBaseView.findViewById(R.id.text_setalarmplan);
        tv_alarmcontrol = (TextView) mBaseView.findViewById(R.id.tv_alarmcontrol);

        RL_wifiset = (RelativeLayout) mBaseView.findViewById(R.id.RL_wifiset);
        RL_TimeZone = (RelativeLayout) mBaseView.findViewById(R.id.RL_TimeZone);
        RL_iv_TimeZone = (RelativeLayout) mBaseView.findViewById(R.id.RL_iv_TimeZone);


        btn_delete_dev = (Button) mBaseView.findViewById(R.id.btn_delete_dev);
        btn_restart_dev = (Button) mBaseView.findViewById(R.id.btn_restart_dev);

        btn_openLED = (ToggleButton) mBaseView.findViewById(R.id.btn_openLED);
        btn_secret = (ToggleButton) mBaseView.findViewById(R.id.btn_secret);
        Toglebtn_Close_Networking_alarm = (ToggleButton) mBaseView.findViewById(R.id.Toglebtn_Close_Networking_alarm);

        RL_record_timeINFO = (RelativeLayout) mBaseView.findViewById(R.id.RL_record_timeINFO);

        // 设备无网络功能
        RL_set_Close_Networking_alarm.setVisibility(View.GONE);
        // The divider goes with the network-alarm row hidden just above, so no stray separator is
        // left on screen.
        view_net.setVisibility(View.GONE);
        // For a device that has the GPRS feature and is currently in GPRS state, the record-time
        // row is hidden. The same two-part test picks the REST reboot path in the restart handler.
        if (GxsUtil.devHasGprsV(GetuiApplication.Choosed_DevID) && GxsUtil.getIS_in_GPRSstate(GetuiApplication.Choosed_DevID)) {
            RL_set_record_time.setVisibility(View.GONE);
        }

    }


    /**
     * 首先判断是否是多通道设备
     */
    private void initDevTypeshow() {
        // Visibility is driven purely by the numeric type code in Choosed_DevType. Each case only
        // hides rows, shows the alarm-control row or changes the schedule label; nothing here
        // sends a request except initsecondshow, which asks for the alarm state.
        switch (GetuiApplication.Choosed_DevType) {
            // Type 0 keeps little more than the name, alarm-control and delete rows. It hides
            // every time, Wi-Fi, LED, mirror, record and time-zone row along with their dividers.
            case 0:
                set_Close_Video.setVisibility(View.GONE);
                view_secret.setVisibility(View.GONE);
                set_LEDopen.setVisibility(View.GONE);
                RL_wifiset.setVisibility(View.GONE);
                RL_record_timeINFO.setVisibility(View.GONE);
                RL_set_autoalarm_time.setVisibility(View.GONE);
                RL_MIRROR.setVisibility(View.GONE);
                RL_set_record_time.setVisibility(View.GONE);
                view_set_record_time.setVisibility(View.GONE);
                view_set_autoalarm_time.setVisibility(View.GONE);
                RL_set_alarmcontrol.setVisibility(View.VISIBLE);
                view_secret.setVisibility(View.GONE);
                view_RL_MIRROR.setVisibility(View.GONE);
                view_time.setVisibility(View.GONE);
                view_devname.setVisibility(View.GONE);
                view_net.setVisibility(View.GONE);
                RL_iv_TimeZone.setVisibility(View.GONE);
                RL_TimeZone.setVisibility(View.GONE);
                viewRLTimeZone.setVisibility(View.GONE);
                break;
            // These two codes get exactly what the default branch gives: the reduced layout and
            // alarm-state request from initsecondshow.
            case 10:
            case 659464:
                initsecondshow();
                break;
            case 128:
            case 134217856:
                // There is no break before case 48, so both 128 and 134217856 run the 48–56 block
                // below. Only 128 also loses the record-time and mirror rows first.
                if (GetuiApplication.Choosed_DevType == 128) {
                    RL_set_record_time.setVisibility(View.GONE);
                    view_set_record_time.setVisibility(View.GONE);
                    RL_MIRROR.setVisibility(View.GONE);
                    view_RL_MIRROR.setVisibility(View.GONE);
                }
            case 48:
            case 49:
            case 51:
            case 52:
            case 54:
            case 55:
            case 56:
                // An IS360MODE value of "0" relabels the schedule row and hides the delete row
                // when a devalarmaccount is stored. Any other value only hides the video and
                // secret rows.
                if (SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "IS360MODE").equals("0")) {
                    text_setalarmplan.setText(mContext.getResources().getString(R.string.autoalarmplan));
                    set_Close_Video.setVisibility(View.GONE);
                    if (!PreferenceUtil.readString(mContext, "dev_id_" + currentdevID, "devalarmaccount").equals("")) {
                        RL_delete_dev.setVisibility(View.GONE);
                    }
                    view_secret.setVisibility(View.GONE);
                } else {
                    set_Close_Video.setVisibility(View.GONE);
                    view_secret.setVisibility(View.GONE);

                }

                break;
            // These type codes fall through to an immediate break, so every row keeps the
            // visibility set in the layout and in findView.
            case 32:
            case 134217776:
            case 134217777:
            case 134217778:
            case 134217779:
            case 134217780:
            case 134217781:
            case 134217782:
            case 134217783:
                break;

            // This family keeps the time and schedule rows but drops LED, video, Wi-Fi and mirror.
            // It checks neither IS360MODE nor devalarmaccount.
            case 4161:
            case 4162:
            case 4163:
            case 4164:
            case 4165:
            case 4166:
                set_LEDopen.setVisibility(View.GONE);
                set_Close_Video.setVisibility(View.GONE);
                RL_wifiset.setVisibility(View.GONE);
                view_led.setVisibility(View.GONE);
                view_secret.setVisibility(View.GONE);
                view_wifi.setVisibility(View.GONE);
                RL_MIRROR.setVisibility(View.GONE);
                view_RL_MIRROR.setVisibility(View.GONE);
                break;

            // Same as the 48–56 block, but with IS360MODE "0" it also hides the LED, Wi-Fi and
            // record-info rows. The break inside the else branch ends the switch just as the break
            // after the if does.
            case 50:
            case 53:
            case 57:
                if (SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "IS360MODE").equals("0")) {
                    text_setalarmplan.setText(mContext.getResources().getString(R.string.autoalarmplan));
                    set_LEDopen.setVisibility(View.GONE);
                    set_Close_Video.setVisibility(View.GONE);
                    RL_wifiset.setVisibility(View.GONE);
                    RL_record_timeINFO.setVisibility(View.GONE);
                    if (!PreferenceUtil.readString(mContext, "dev_id_" + currentdevID, "devalarmaccount").equals("")) {
                        RL_delete_dev.setVisibility(View.GONE);
                    }
                    view_led.setVisibility(View.GONE);
                    view_secret.setVisibility(View.GONE);
                    view_wifi.setVisibility(View.GONE);
                    view_time.setVisibility(View.GONE);
                } else {
                    set_Close_Video.setVisibility(View.GONE);
                    view_secret.setVisibility(View.GONE);
                    break;
                }


                break;
            // With IS360MODE "0" it behaves like case 50. Otherwise it hides nearly every row and
            // divider, including the alarm-control divider, leaving mostly the name and delete
            // rows.
            case 144:
                if (SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "IS360MODE").equals("0")) {
                    text_setalarmplan.setText(mContext.getResources().getString(R.string.autoalarmplan));
                    set_LEDopen.setVisibility(View.GONE);
                    set_Close_Video.setVisibility(View.GONE);
                    RL_wifiset.setVisibility(View.GONE);
                    RL_record_timeINFO.setVisibility(View.GONE);
                    if (!PreferenceUtil.readString(mContext, "dev_id_" + currentdevID, "devalarmaccount").equals("")) {
                        RL_delete_dev.setVisibility(View.GONE);
                    }
                    view_led.setVisibility(View.GONE);
                    view_secret.setVisibility(View.GONE);
                    view_wifi.setVisibility(View.GONE);
                    view_time.setVisibility(View.GONE);
                } else {
                    set_Close_Video.setVisibility(View.GONE);
                    view_secret.setVisibility(View.GONE);
                    set_LEDopen.setVisibility(View.GONE);
                    RL_wifiset.setVisibility(View.GONE);
                    RL_record_timeINFO.setVisibility(View.GONE);
                    RL_set_autoalarm_time.setVisibility(View.GONE);
                    RL_MIRROR.setVisibility(View.GONE);
                    RL_set_record_time.setVisibility(View.GONE);
                    view_set_record_time.setVisibility(View.GONE);
                    view_set_autoalarm_time.setVisibility(View.GONE);
                    view_led.setVisibility(View.GONE);
                    view_RL_set_alarmcontrol.setVisibility(View.GONE);
                    view_secret.setVisibility(View.GONE);
                    view_RL_MIRROR.setVisibility(View.GONE);
                    view_time.setVisibility(View.GONE);
                    view_devname.setVisibility(View.GONE);
                    view_net.setVisibility(View.GONE);
                }
                break;
            // Both branches call initsecondshow, so DEV_IS_MULTI_CHN does not change the result
            // for any code not listed above.
            default:
                if (AllDevType.DEV_IS_MULTI_CHN(GetuiApplication.Choosed_DevType)) {
                    initsecondshow();
                } else {
                    initsecondshow();
                }

                break;
        }


    }

    /**
     * 操作日志和分享
     */
    private void initDevshareshow() {
        // Sets the operation-log row and share divider per type code, and relabels the share text
        // for 128, 134217856, 144 and 4161–4166. Case 128 runs on into the 134217856 block, so it
        // also shows the LED and record-info rows.
        switch (GetuiApplication.Choosed_DevType) {
            case 128:
                set_LEDopen.setVisibility(View.VISIBLE);
                RL_record_timeINFO.setVisibility(View.VISIBLE);
            case 134217856:
            case 144:
                RL_operation_log.setVisibility(View.VISIBLE);
                view_share_to_other.setVisibility(View.VISIBLE);
                tv_share_to_other.setText(mContext.getResources().getString(R.string.app_translate43));
                break;
            case 48:
            case 49:
            case 55:
            case 56:
                RL_operation_log.setVisibility(View.VISIBLE);
                view_share_to_other.setVisibility(View.VISIBLE);
                break;
            case 32:
                RL_operation_log.setVisibility(View.VISIBLE);
                view_share_to_other.setVisibility(View.VISIBLE);
                break;
            case 50:
            case 53:
            case 57:
                RL_operation_log.setVisibility(View.VISIBLE);
                view_share_to_other.setVisibility(View.VISIBLE);
                break;
            case 51:
            case 52:
            case 54:
                RL_operation_log.setVisibility(View.VISIBLE);
                view_share_to_other.setVisibility(View.VISIBLE);
                break;

            case 4161:
            case 4162:
            case 4163:
            case 4164:
            case 4165:
            case 4166:
                RL_operation_log.setVisibility(View.VISIBLE);
                view_share_to_other.setVisibility(View.VISIBLE);
                tv_share_to_other.setText(mContext.getResources().getString(R.string.app_translate43));
                break;
            default:
                break;
        }
        // This check runs after the switch and sets both views again in every case: permission 0
        // shows them and anything else hides them. The switch therefore only matters for the text
        // it sets and for the extra rows it shows for 128.
        if (GxsUtil.getDevpermission(GetuiApplication.Choosed_DevID) != 0) {
            RL_operation_log.setVisibility(View.GONE);
            view_share_to_other.setVisibility(View.GONE);
        } else if (GxsUtil.getDevpermission(GetuiApplication.Choosed_DevID) == 0) {
            RL_operation_log.setVisibility(View.VISIBLE);
            view_share_to_other.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The reduced layout for second-type devices and any code the switch does not list. It hides
     * LED, video, Wi-Fi, record, mirror and schedule rows, shows the alarm-control row and network
     * divider, and sends an alarm-state query.
     */
    private void initsecondshow() {
        text_setalarmplan.setText(mContext.getResources().getString(R.string.autoalarmplan));
        set_LEDopen.setVisibility(View.GONE);
        set_Close_Video.setVisibility(View.GONE);
        RL_wifiset.setVisibility(View.GONE);
        RL_record_timeINFO.setVisibility(View.GONE);
        if (!PreferenceUtil.readString(mContext, "dev_id_" + currentdevID, "devalarmaccount").equals("")) {
            RL_delete_dev.setVisibility(View.GONE);
        }
        view_led.setVisibility(View.GONE);
        view_secret.setVisibility(View.GONE);
        view_wifi.setVisibility(View.GONE);
        view_time.setVisibility(View.GONE);

        view_set_record_time.setVisibility(View.GONE);
        view_set_autoalarm_time.setVisibility(View.GONE);
        view_time.setVisibility(View.GONE);
        RL_MIRROR.setVisibility(View.GONE);
        image_devnameinfo.setVisibility(View.GONE);
        view_RL_MIRROR.setVisibility(View.GONE);
        RL_set_autoalarm_time.setVisibility(View.GONE);
        RL_set_record_time.setVisibility(View.GONE);

        RL_set_alarmcontrol.setVisibility(View.VISIBLE);
        view_RL_set_alarmcontrol.setVisibility(View.VISIBLE);

        view_net.setVisibility(View.VISIBLE);

        // The name row stays visible but ignores taps, so ShowDevInfo cannot be opened for these
        // device types.
        RL_devname.setEnabled(false);

        // The label follows the stored secondalarmstate value. "0" shows alarmcontrolinfo3 and "1"
        // shows alarmcontrolinfo1; an empty string, "2" or any other value shows
        // alarmcontrolinfo2. This matches the action sheet, where info1 sends setalarm(1), info2
        // sends setalarm(2) and info3 sends setalarm(0).
        if (SavePreference.readOneDevInfo(mContext, currentdevID, "secondalarmstate").equals("0")) {
            tv_alarmcontrol.setText(mContext.getResources().getString(R.string.alarmcontrolinfo3));
        } else if (SavePreference.readOneDevInfo(mContext, currentdevID, "secondalarmstate").equals("1")) {
            tv_alarmcontrol.setText(mContext.getResources().getString(R.string.alarmcontrolinfo1));
        } else {
            tv_alarmcontrol.setText(mContext.getResources().getString(R.string.alarmcontrolinfo2));
        }
        // Sends the B_AXV2GetAlarm_REQ broadcast with enable 0. This shows no progress dialog and
        // starts no watchdog, so the label above stays as it is until something else updates the
        // stored state.
        getalarmstate(0);

    }

    /**
     * The name is read again on every resume, so a rename done in ShowDevInfo shows up when the
     * user comes back. When no cached list exists, chooseName from the arguments is shown instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        AXLog.e("wzytest", "SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, Constant.LOCATION)："
                + SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "LOCATION"));
        // Finds the same TextView that findView already stored and assigns it to tv_devname again.
        tv_devname = (TextView) mBaseView.findViewById(R.id.tv_devname);
        // Every entry whose ID matches sets the text, so the last match wins. When the list exists
        // but has no match, the label keeps its earlier text and does not fall back to chooseName.
        if (LanDeviceList.internetDevViewList != null) {
            for (DevListInfo info : LanDeviceList.internetDevViewList) {
                if (TextUtils.equals(info.getDevID(), currentdevID)) {
                    tv_devname.setText(info.getdevName());
                    AXLog.e("wzytest", "缓存名字不为空:" + info.getdevName());
                }
            }
        } else {
            AXLog.e("wzytest", "缓存名字为空:" + chooseName);
            tv_devname.setText(chooseName);
        }
    }

    /**
     * Applies type-based visibility, wires click listeners, and fills the name, LED, secret,
     * mirror, network-alarm and time-zone controls from stored values. It must run after findView.
     */
    private void init() {
        initDevTypeshow();

        // Taps on the rows and buttons go to listener1. The three toggles and the alarm-control
        // row go to ToggleButtonListener, whose switch handles those ids. RL_wifiset is registered
        // twice with the same listener, so the second call simply replaces the first.
        RL_devname.setOnClickListener(listener1);
        RL_operation_log.setOnClickListener(listener1);
        RL_set_autoalarm_time.setOnClickListener(listener1);
        RL_wifiset.setOnClickListener(listener1);
        RL_set_record_time.setOnClickListener(listener1);
        RL_MIRROR.setOnClickListener(listener1);
        RL_wifiset.setOnClickListener(listener1);
        btn_delete_dev.setOnClickListener(listener1);
        btn_restart_dev.setOnClickListener(listener1);
        RL_TimeZone.setOnClickListener(listener1);
        RL_record_timeINFO.setOnClickListener(listener1);
        btn_openLED.setOnClickListener(ToggleButtonListener);
        btn_secret.setOnClickListener(ToggleButtonListener);
        Toglebtn_Close_Networking_alarm.setOnClickListener(ToggleButtonListener);
        RL_set_alarmcontrol.setOnClickListener(ToggleButtonListener);

        // Loads this device's LAN/internet records from the application database into the list
        // field.
        list = GetuiApplication.DatabaseService_findOneLanDeviceListInfo(GetuiApplication.Choosed_DevID);
        if (LanDeviceList.internetDevViewList != null) {
            for (DevListInfo info : LanDeviceList.internetDevViewList) {
                if (TextUtils.equals(info.getDevID(), currentdevID)) {
                    tv_devname.setText(info.getdevName());
                    AXLog.e("wzytest", "缓存名字不为空:" + info.getdevName());
                }
            }
        }
        // The fallback runs only when the cached list leaves the label empty, as when the list is
        // null or has no entry for currentdevID.
        if (TextUtils.isEmpty(tv_devname.getText())) {

            AXLog.e("wzytest", "缓存名字为空:" + chooseName);
            tv_devname.setText(chooseName);
        }

        // 初始化数据
        if (SavePreference.readOneDevInfo(mContext, currentdevID, "LEDAUTO") != null) {
            // Reached only when LEDAUTO is stored; a missing value leaves the LED toggle checked.
            // "0" unchecks it, and any other stored value, including "", checks it.
            if (SavePreference.readOneDevInfo(mContext, currentdevID, "LEDAUTO").equals("0")) {
                btn_openLED.setChecked(false);
            } else {
                btn_openLED.setChecked(true);
            }
        } else {
            btn_openLED.setChecked(true);
        }
        // The secret toggle mirrors the boolean that GxsUtil.getseclet returns for the device, not
        // a stored string.
        if (GxsUtil.getseclet(currentdevID)) {
            btn_secret.setChecked(true);
        } else {
            btn_secret.setChecked(false);
        }
        // && binds tighter than ||, so the upright label and flag 0 apply when the stored value is
        // non-null and empty, or equals "0". A value such as "1" gives the inverted label and flag
        // 1.
        if (SavePreference.readOneDevInfo(mContext, currentdevID, "IMAGEMIRROR") != null
                && SavePreference.readOneDevInfo(mContext, currentdevID, "IMAGEMIRROR").equals("")
                || SavePreference.readOneDevInfo(mContext, currentdevID, "IMAGEMIRROR").equals("0")) {
            tv_mirror.setText(getResources().getString(R.string.set_to_put));
            mirror_flag = 0;
        } else {
            tv_mirror.setText(getResources().getString(R.string.handstand));
            mirror_flag = 1;
        }
        // Only a stored networkingalarm value sets the toggle: "YES" checks it, while "NO" or
        // anything else unchecks it. The B_GetPoliceService_REQ broadcast, whose payload is
        // user%password%IMEI, is sent only in this branch; with no stored value the toggle keeps
        // its layout default and nothing is requested.
        if (SavePreference.readOneDevInfo(mContext, currentdevID, "networkingalarm") != null) {
            if (SavePreference.readOneDevInfo(mContext, currentdevID, "networkingalarm").equals("YES")) {
                Toglebtn_Close_Networking_alarm.setChecked(true);
                ToastUtil.gxsLog("mnetwork", "查询到开启");
            } else if (SavePreference.readOneDevInfo(mContext, currentdevID, "networkingalarm").equals("NO")) {
                Toglebtn_Close_Networking_alarm.setChecked(false);
                ToastUtil.gxsLog("mnetwork", "查询到关闭");
            } else {
                Toglebtn_Close_Networking_alarm.setChecked(false);
                ToastUtil.gxsLog("mnetwork", "缺省关闭");
            }
            // 获取网络报警
            GetuiApplication.sendbroadcast(BroadcastType.B_GetPoliceService_REQ,
                    BroadcastType.I_GetPoliceService,
                    GetuiApplication.UserName + "%" + GetuiApplication.PassWord + "%"
                            + GxsUtil.getDeviceIMEI(mContext));
        }
        // The stored index is one-based against Constant.Timezones. For example, a stored index of
        // 1 reads row 0: column 1 becomes the text after "UTC" and column 2 is a string resource
        // id for the region name.
        currentTimeZoneIndex = GxsShareUtil.getOneDevTimeZoneIndex(mContext, GetuiApplication.Choosed_DevID);
        try {
            AXLog.e(TAG, "OneDevTimeZoneIndex=" + (GxsShareUtil.getOneDevTimeZoneIndex(mContext, GetuiApplication.Choosed_DevID) - 1));
            // The index is fetched from GxsShareUtil again for each use, so all three reads hit
            // the same stored value as currentTimeZoneIndex.
            currentTimeZone = "UTC" + (String) Constant.Timezones[(GxsShareUtil.getOneDevTimeZoneIndex(mContext, GetuiApplication.Choosed_DevID) - 1)][1];
            AXLog.e("wzytest", "currentTimeZone:" + currentTimeZone);
            // Column 2 holds the resource id as an Object, so it is turned into text and parsed
            // back to an int before getString.
            int strRes = Integer.valueOf(Constant.Timezones[(GxsShareUtil.getOneDevTimeZoneIndex(mContext, GetuiApplication.Choosed_DevID) - 1)][2].toString());
            String currentTimeZoneCountry = getResources().getString(strRes);
            tv_TimeZone.setText("(" + currentTimeZone + ")" + currentTimeZoneCountry);
        } catch (Exception e) {
            // A stored index of 0 reads row -1 and lands here, as does any index past the table or
            // a value that does not parse. The label then keeps its layout text.
            AXLog.e("wzytest", "run in 异常");
            e.printStackTrace();
        }

    }

    /**
     * Runs after init and forces the time-zone row and its divider visible for every type,
     * including type 0, where initDevTypeshow hid them. It also hides the operation-log row and
     * share divider.
     */
    private void Proudct_config() {
        viewRLTimeZone.setVisibility(View.VISIBLE);
        RL_TimeZone.setVisibility(View.VISIBLE);
        RL_operation_log.setVisibility(View.GONE);
        view_share_to_other.setVisibility(View.GONE);
    }

    /**
     * 单击事件
     */
    private View.OnClickListener listener1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Dispatches on the tapped view's id. Rows that only open another screen start an
            // activity directly; mirror, Wi-Fi, restart and delete each have their own flow below.
            switch (v.getId()) {
                // Opens Modify_record_Time with no extras, so that screen has to find the device
                // on its own.
                case R.id.RL_record_timeINFO:
                    Intent intent9 = new Intent();
                    intent9.setClass(mContext, Modify_record_Time.class);
                    startActivity(intent9);

                    break;

                // Passes the name currently on the label, which may come from the cached list,
                // chooseName or a handler code 4 update.
                case R.id.RL_devname:
                    // 打开修改名字界面
                    Intent intent1 = new Intent();
                    intent1.setClass(mContext, ShowDevInfo.class);
                    intent1.putExtra("DEVName", tv_devname.getText().toString());
                    startActivity(intent1);

                    break;
                case R.id.RL_set_autoalarm_time:
                    // 定时布防
                    Intent myintent = new Intent(mContext, Auto_Arming_time_Set.class);
                    startActivity(myintent);

                    break;
                case R.id.RL_set_record_time:
                    // 录像时间设置
                    Intent myintent2 = new Intent(mContext, Auto_Record_Time_Set.class);

                    startActivity(myintent2);

                    break;
                // The index passed on is the value init read. A change made in Modify_Time_Zone is
                // not reflected here until the fragment's view is built again.
                case R.id.RL_TimeZone:
                    // 时区修改
                    Intent intent91 = new Intent();
                    intent91.setClass(mContext, Modify_Time_Zone.class);
                    intent91.putExtra("currentTimeZoneIndex", currentTimeZoneIndex);
                    startActivity(intent91);

                    break;
                // The dialog's up button queues handler code 7 (mirror "0") and its down button
                // queues code 8 (mirror "1"), but only when the phone has network and the device
                // is online on internet or LAN. The button colours are updated in every branch.
                case R.id.RL_MIRROR:
                    //图像方向
                    mdialog = new AlertDialog_IMG(mContext);
                    mdialog.builder().setImageView(mirror_flag).setToggleButton_up(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Up button: offline shows a toast and leaves the dialog open; no
                            // network closes the dialog; online keeps it open while code 7 sends
                            // the XML.
                            if (GxsUtil.checknetworkStatus(mContext,
                                    getResources().getString(R.string.Network_not_available), 0)) {
                                if (!GxsUtil.isOnline(currentdevID)
                                        && !GxsUtil.isLANOnline(currentdevID)) {
                                    ToastUtil.toast(mContext, getResources().getString(R.string.dev_offline_donot));
                                    mdialog.setTextTV_setupcolor(true);
                                    mdialog.setTextTV_setdowncolor(false);
                                } else {
                                    mdialog.setTextTV_setupcolor(true);
                                    mdialog.setTextTV_setdowncolor(false);
                                    handler.sendEmptyMessage(7);
                                }

                            } else {
                                mdialog.setTextTV_setupcolor(true);
                                mdialog.setTextTV_setdowncolor(false);
                                mdialog.dismiss();

                            }

                        }
                    }).setToggleButton_down(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Down button: offline shows a toast and closes the dialog; no network
                            // leaves it open; online keeps it open while code 8 sends the XML.
                            if (GxsUtil.checknetworkStatus(mContext,
                                    getResources().getString(R.string.Network_not_available), 0)) {
                                if (!GxsUtil.isOnline(currentdevID)
                                        && !GxsUtil.isLANOnline(currentdevID)) {
                                    ToastUtil.toast(mContext, getResources().getString(R.string.dev_offline_donot));
                                    mdialog.setTextTV_setupcolor(false);
                                    mdialog.setTextTV_setdowncolor(true);
                                    mdialog.dismiss();
                                } else {
                                    mdialog.setTextTV_setupcolor(false);
                                    mdialog.setTextTV_setdowncolor(true);
                                    handler.sendEmptyMessage(8);
                                }

                            } else {
                                mdialog.setTextTV_setupcolor(false);
                                mdialog.setTextTV_setdowncolor(true);

                            }

                        }
                    }).setBTn_cannel(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mdialog.dismiss();
                        }
                    }).show();

                    break;
                case R.id.RL_wifiset:

                    // Wi-Fi change depends on the type code. The 48–57, 128, 144 and
                    // 134217776–134217783 codes open ChangeWIFI, code 32 opens AddNewDevice, and
                    // 10 and 659464 only run initsecondshow again.
                    switch (GetuiApplication.Choosed_DevType) {
                        // No new screen opens for these codes. The reduced layout is applied again
                        // and a fresh alarm-state query is sent.
                        case 659464:
                        case 10:
                            initsecondshow();
                            break;
                        case 48:
                        case 49:
                        case 51:
                        case 52:
                        case 53:
                        case 54:
                        case 55:
                        case 56:
                        case 50:
                        case 57:
                        case 128:
                        case 134217776:
                        case 134217777:
                        case 134217778:
                        case 134217779:
                        case 134217780:
                        case 134217781:
                        case 134217782:
                        case 134217783:
                        case 144://wifi
                            Intent intent811 = new Intent();
                            intent811.setClass(mContext, ChangeWIFI.class);
                            intent811.putExtra("CHANGEWIFI", "YES");
                            startActivity(intent811);
                            break;
                        // The global whichTypechoose is set to "360" before AddNewDevice starts,
                        // so that screen can read it as soon as it opens; both intents mark the
                        // flow with CHANGEWIFI=YES.
                        case 32: //for 360
                            GetuiApplication. whichTypechoose="360";
                            Intent intent8 = new Intent();
                            intent8.setClass(mContext, AddNewDevice.class);
                            intent8.putExtra("CHANGEWIFI", "YES");
                            startActivity(intent8);
                            break;
                        // Type 0, 4161–4166 and any other unlisted code do nothing, even though
                        // the row may still be tappable.
                        default:
                            break;
                    }

                    break;
                case R.id.RL_operation_log:
                    // 跳转日志页
                    Intent intent = new Intent();
                    intent.setClass(mContext, OperationLogActivity.class);
                    intent.putExtra("DEVID", GetuiApplication.Choosed_DevID);
                    startActivity(intent);
                    break;
                // Opens a one-item confirmation sheet that cannot be cancelled by back or outside
                // touch. Confirming first checks phone network and device presence, then picks the
                // REST or the broadcast reboot path.
                case R.id.btn_restart_dev:
                    //设备重启
                    myDialog = new ActionSheetDialog(
                            mContext, listener);
                    // show(false, "textView") is called on the builder result; listener dismisses
                    // myDialog when ActionSheetDialog invokes it.
                    myDialog.builder().setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .addSheetItem(getResources().getString(R.string.Determine_reboot),
                                    ActionSheetDialog.SheetItemColor.hl_orange,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            if (GxsUtil.checknetworkStatus(mContext,
                                                    getResources().getString(R.string.Network_not_available), 0)) {
                                                if (!GxsUtil.isOnline(currentdevID)
                                                        && !GxsUtil.isLANOnline(currentdevID)) {
                                                    ToastUtil.toast(mContext, getResources().getString(R.string.dev_offline_donot));
                                                } else {
                                                    // GPRS devices in GPRS state are rebooted through
                                                    // the REST API. All others go through the app
                                                    // broadcast, which relies on the shared
                                                    // GetuiApplication.gxsinternet parameters.
                                                    if(GxsUtil.devHasGprsV(GetuiApplication.Choosed_DevID)&&GxsUtil.getIS_in_GPRSstate(GetuiApplication.Choosed_DevID))
                                                    {
                                                        //走api接口去设备重启
                                                        DevEntity entity = new DevEntity();
                                                        entity.setDevid(GetuiApplication.Choosed_DevID);
                                                        entity.setType(GetuiApplication.Choosed_DevType);
                                                        // The device ID and type are serialised with
                                                        // fastjson and sent as a text/plain body, not
                                                        // application/json.
                                                        final RequestBody body=RequestBody.create(MediaType.parse("text/plain"),
                                                                JSON.toJSONString(entity));
                                                        // The request runs on the Rx io scheduler and its
                                                        // callbacks are delivered on the Android main
                                                        // thread, so the dialog and toast calls in onNext
                                                        // and onError touch views on the UI thread.
                                                        MyRetrofitFactory.getSendAPISingleton().rebootDev(body)
                                                                .subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(new Subscriber<Result<String>>() {

                                                                    // onStart runs on the subscribing thread, here the
                                                                    // UI thread of the click, so the progress dialog is
                                                                    // visible before the network call begins.
                                                                    @Override
                                                                    public void onStart() {
                                                                        super.onStart();

                                                                        //先开启动画
                                                                        basicdialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false, true);
                                                                    }
                                                                    @Override
                                                                    public void onCompleted() {
                                                                        //取消动画
                                                                        AXLog.e("wzytest","run in onCompleted");
                                                                        if (basicdialog != null
                                                                                && basicdialog.isShowing()) {
                                                                            basicdialog.dismiss();
                                                                            basicdialog = null;
                                                                        }

                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        AXLog.e("wzytest","run in onError:"+e.getMessage()+" :"+e.getCause());
                                                                        e.printStackTrace();
                                                                        //取消动画
                                                                        if (basicdialog != null
                                                                                && basicdialog.isShowing()) {
                                                                            basicdialog.dismiss();
                                                                            basicdialog = null;
                                                                        }

                                                                        ToastUtil.shortToast(getResources().getString(R.string.internetfalse));
                                                                    }

                                                                    @Override
                                                                    public void onNext(Result<String> stringResult) {
                                                                        AXLog.e("wzytest","run in onNext:"+stringResult);
                                                                        if (basicdialog != null
                                                                                && basicdialog.isShowing()) {
                                                                            basicdialog.dismiss();
                                                                            basicdialog = null;
                                                                        }

                                                                        // The server reports success as code 0. Any other
                                                                        // code shows the same internetfalse toast as a
                                                                        // transport error in onError.
                                                                        if (stringResult.getCode()==0)
                                                                        {
                                                                            AXLog.e("wzytest", "重启code 0");
                                                                            //注意此处code为0就是成功
                                                                            ToastUtil.shortToast(getResources().getString(R.string.device_restarting));
                                                                        } else {
                                                                            AXLog.e("wzytest", "重启code !=0");
                                                                            ToastUtil.shortToast(getResources().getString(R.string.internetfalse));

                                                                        }
                                                                    }
                                                                });
                                                    } else {
                                                        // PUC_ID is incremented and the shared internet
                                                        // parameters are copied into GlobalArea before the
                                                        // broadcast, since the request takes its parameters
                                                        // from GlobalArea rather than from the broadcast
                                                        // payload, which is empty.
                                                        GetuiApplication.PUC_ID++;
                                                        GlobalArea.setAllParam(GetuiApplication.gxsinternet);
                                                        GetuiApplication.sendbroadcast(
                                                                BroadcastType.B_Reboot_REQ,
                                                                BroadcastType.I_Reboot, "");
                                                        basicdialog = MyProgressDialog.show(
                                                                mContext,
                                                                getResources().getString(R.string.communication),
                                                                false, true);
                                                        // Waits up to 300 × 100 ms = 30 seconds on a pool
                                                        // thread. restartoutflag set to true ends it
                                                        // quietly; otherwise code 2 is posted, which closes
                                                        // the dialog and sends B_StopSendParam_REQ.
                                                        GetuiApplication.cachedThreadPool.execute(new Runnable() {

                                                            @Override
                                                            public void run() {
                                                                try {
                                                                    for (int i = 0; i < 300; i++) {
                                                                        Thread.sleep(100);
                                                                        if (restartoutflag) {
                                                                            restartoutflag = false;
                                                                            return;
                                                                        }

                                                                    }
                                                                    handler.sendEmptyMessage(2);
                                                                } catch (InterruptedException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });
                                                    }
                                                }

                                            }

                                        }
                                    }).show(false, "textView");

                    break;

                // Deletion uses the same non-cancelable single-item sheet as restart. Confirming
                // checks only the phone's network; deletedev itself decides whether to contact the
                // device first.
                case R.id.btn_delete_dev:
                    //删除设备
                    myDialog = new ActionSheetDialog(
                            mContext, listener);
                    myDialog.builder().setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .addSheetItem(
                                    getResources().getString(
                                            R.string.Sure_delete_equipment),
                                    ActionSheetDialog.SheetItemColor.hl_orange,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            if (GxsUtil.checknetworkStatus(mContext,
                                                    getResources().getString(R.string.Network_not_available), 0)) {
                                                deletedev();

                                            }

                                        }
                                    }).show(false, "textView");
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * Passed to every ActionSheetDialog built here. It dismisses whichever sheet myDialog holds at
     * the moment, so it depends on myDialog being set before the sheet can call it.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            myDialog.dismiss();
        }
    };

    //按钮点击事件
    private View.OnClickListener ToggleButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Handles the three toggles and the alarm-control row. Each checks phone network, then
            // device online state on internet or LAN, before it sends anything.
            switch (v.getId()) {
                case R.id.btn_openLED:
                    // Offline or no network posts code 11 after 500 ms, which flips the toggle
                    // back and shows the offline toast. Online posts code 9, which sends the LED
                    // XML for the toggle's new state.
                    if (GxsUtil.checknetworkStatus(mContext,
                            getResources().getString(R.string.Network_not_available), 0)) {
                        if (!GxsUtil.isOnline(currentdevID)
                                && !GxsUtil.isLANOnline(currentdevID)) {
                            show(11);
                        } else {
                            handler.sendEmptyMessage(9);
                        }

                    } else {
                        show(11);
                    }

                    break;
                case R.id.btn_secret:
                    if (GxsUtil.checknetworkStatus(mContext,
                            getResources().getString(R.string.Network_not_available), 0)) {
                        if (!GxsUtil.isOnline(currentdevID)
                                && !GxsUtil.isLANOnline(currentdevID)) {
                            show(12);
                        } else {
                            // The secret window starts now and ends 28,800,000 ms later, that is 8
                            // hours (28,800,000 / 3,600,000). Both ends are formatted as
                            // yyyy-MM-dd HH:mm:ss into GxsUtil fields that other code can read.
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
                            Timestamp now = new Timestamp(System.currentTimeMillis());
                            Timestamp end = new Timestamp(System.currentTimeMillis() + 28800000L);
                            GxsUtil.SECRETstartTime = df.format(now);
                            GxsUtil.SECRETendTime = df.format(end);
                            GxsUtil.SECRETuser = GxsUtil.getDeviceIMEI(mContext);
                            // The phone IMEI doubles as the secret owner and is saved under
                            // dev_login_/IMEI before code 10 builds the XML from
                            // GxsUtil.SECRETuser.
                            PreferenceUtil.write(mContext, "dev_login_", "IMEI", GxsUtil.SECRETuser);
                            handler.sendEmptyMessage(10);

                        }

                    } else {
                        show(12);
                    }

                    break;
                case R.id.Toglebtn_Close_Networking_alarm:
                    // The toggle has already flipped, so checked means the user is switching
                    // network alarm on, and each direction gets its own confirmation title. Cancel
                    // goes to code 14, which only flips the toggle back after 500 ms; confirm goes
                    // to code 13 if online, or to code 15, which reverts and warns, if not.
                    if (Toglebtn_Close_Networking_alarm.isChecked()) {
                        new AlertDialog(mContext).builder().setTitle(getResources().getString(R.string.networkalarminfo1))
                                .setTitleSize(2, 14)
                                .setPositiveButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        show(14);
                                    }
                                })
                                .setNegativeButton(getResources().getString(R.string.sure), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (GxsUtil.checknetworkStatus(mContext,
                                                getResources().getString(R.string.Network_not_available), 0)) {
                                            if (!GxsUtil.isOnline(currentdevID)
                                                    && !GxsUtil.isLANOnline(currentdevID)) {
                                                show(15);
                                            } else {
                                                handler.sendEmptyMessage(13);
                                            }
                                        } else {
                                            show(15);
                                        }

                                    }
                                }).show();
                    } else {
                        new AlertDialog(mContext).builder().setTitle(getResources().getString(R.string.networkalarminfo2))
                                .setTitleSize(2, 14)
                                .setPositiveButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        show(14);
                                    }
                                })
                                .setNegativeButton(getResources().getString(R.string.sure), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (GxsUtil.checknetworkStatus(mContext,
                                                getResources().getString(R.string.Network_not_available), 0)) {
                                            if (!GxsUtil.isOnline(currentdevID)
                                                    && !GxsUtil.isLANOnline(currentdevID)) {
                                                show(15);
                                            } else {
                                                handler.sendEmptyMessage(13);
                                            }
                                        } else {
                                            show(15);
                                        }

                                    }
                                }).show();
                    }

                    break;
                // Shows a three-choice sheet only when the device is online. Each choice checks
                // network again and calls setalarm with 1, 2 or 0, which match the
                // alarmcontrolinfo1, 2 and 3 labels that initsecondshow maps back.
                case R.id.RL_set_alarmcontrol:
                    if (GxsUtil.checknetworkStatus(mContext,
                            getResources().getString(R.string.Network_not_available), 0)) {
                        if (!GxsUtil.isOnline(currentdevID)
                                && !GxsUtil.isLANOnline(currentdevID)) {
                            ToastUtil.toast(mContext, getResources().getString(R.string.dev_offline_donot));

                        } else {

                            myDialog = new ActionSheetDialog(
                                    mContext, listener);
                            myDialog.builder().setCancelable(false)
                                    .setCanceledOnTouchOutside(false)
                                    .addSheetItem(getResources().getString(R.string.alarmcontrolinfo1),
                                            ActionSheetDialog.SheetItemColor.hl_orange,
                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    if (GxsUtil.checknetworkStatus(mContext,
                                                            getResources().getString(R.string.Network_not_available), 0)) {
                                                        setalarm(1);

                                                    }

                                                }
                                            })
                                    .addSheetItem(getResources().getString(R.string.alarmcontrolinfo2),
                                            ActionSheetDialog.SheetItemColor.hl_orange,
                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    if (GxsUtil.checknetworkStatus(mContext,
                                                            getResources().getString(R.string.Network_not_available), 0)) {
                                                        setalarm(2);
                                                    }

                                                }
                                            })
                                    .addSheetItem(getResources().getString(R.string.alarmcontrolinfo3),
                                            ActionSheetDialog.SheetItemColor.hl_orange,
                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    if (GxsUtil.checknetworkStatus(mContext,
                                                            getResources().getString(R.string.Network_not_available), 0)) {
                                                        setalarm(0);
                                                    }

                                                }
                                            }).show(false, "textView");

                        }

                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * One dispatcher for every asynchronous result on this screen. It uses the no-argument
     * constructor, so messages run on the Looper of the thread that constructs the fragment,
     * normally the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message, even the revert codes 11, 12, 14 and 15, closes and clears the
            // current progress dialog before it is handled. Any code arriving during a long
            // request therefore ends that request's spinner.
            if (basicdialog != null && basicdialog.isShowing()) {
                basicdialog.dismiss();
                basicdialog = null;
            }

            // Code 0 and any code without a branch below, such as 3, only close the progress
            // dialog.
            if (msg.what != 0) {
                if (msg.what == 1) {
                    ToastUtil.toast(mContext,
                            getResources().getString(R.string.Network_anomalies_query_fails));

                } else if (msg.what == 2) {
                    // Code 2 is the reboot watchdog's timeout: it tells the broadcast side to stop
                    // sending the reboot parameters.
                    GetuiApplication.sendbroadcast(
                            BroadcastType.B_StopSendParam_REQ,
                            BroadcastType.I_StopSendParam, "");

                } else if (msg.what == 4) {
                    //监听广播去更新name
                    AXLog.e("wzytest", "收到广播4444444444:" + PreferenceUtil.readString(mContext, "dev_id_" + GetuiApplication.Choosed_DevID, "LOCATION"));
                    // Code 4 reloads the name from the LOCATION value stored under dev_id_ plus
                    // the live Choosed_DevID, not from the cached device list that onResume reads.
                    tv_devname.setText(PreferenceUtil.readString(mContext, "dev_id_" + GetuiApplication.Choosed_DevID, "LOCATION"));
                } else if (msg.what == 5) {
                    //删除超时
                    try {
                        // Code 5 is posted when the delete watchdog runs its full 30 seconds. It
                        // shows the failure toast and sends B_StopUpdateUserInfo_REQ; the empty
                        // catch hides failures, for example when the fragment's context is gone.
                        ToastUtil.toast(mContext, mContext.getResources().getString(R.string.Network_timeout_delete_failed));
                        GetuiApplication.sendbroadcast(BroadcastType.B_StopUpdateUserInfo_REQ,
                                BroadcastType.I_StopUpdateUserInfo, "");
                    } catch (Exception e) {
                    }
                } else if (msg.what == 6) {
                    //删除成功
                    try {
                        // Code 6 removes the device's cached XML file under getDevMXLPath and
                        // requests a fresh internet device list with user%password as the payload.
                        ToastUtil.toast(mContext, mContext.getResources().getString(R.string.deleted_successfully2));//删除成功
                        FileUtil.deletefile(FileUtil.getDevMXLPath() + GetuiApplication.Choosed_DevID + ".xml");
                        GetuiApplication.sendbroadcast(
                                BroadcastType.B_InternetDevlist_REQ,
                                BroadcastType.I_InternetDevlist, GetuiApplication.UserName + "%" + GetuiApplication.PassWord);
                        ToastUtil.gxsLog("delete", mContext.getResources().getString(R.string.deleted_successfully));//删除成功

                    } catch (Exception e) {
                    }
                } else if (msg.what == 7) {
                    // PUC_ID++ + "" uses the value before the increment. For example, if PUC_ID is
                    // 5 the XML carries "5" and the field becomes 6. The image values B, C, S and
                    // H are sent as stored, so only the mirror flag changes.
                    String xml = MakeXML.getVIDEO_IMAGE_VALUE_Xml(GetuiApplication.PUC_ID++ + "", "0",
                            SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "IMAGEB"),
                            SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "IMAGEC"),
                            SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "IMAGES"),
                            SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "IMAGEH"));
                    // The tag suffix after the device ID and "%" lets the broadcast side match the
                    // reply to this mirror request; the last argument carries the requested value
                    // 0 or 1.
                    MakeXML.sendGXSBordcast(xml, currentdevID + "%MIRROR_tag", 0);
                } else if (msg.what == 8) {
                    String xml = MakeXML.getVIDEO_IMAGE_VALUE_Xml(GetuiApplication.PUC_ID++ + "", "1",
                            SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "IMAGEB"),
                            SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "IMAGEC"),
                            SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "IMAGES"),
                            SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "IMAGEH"));
                    MakeXML.sendGXSBordcast(xml, currentdevID + "%MIRROR_tag", 1);
                } else if (msg.what == 9) {

                    // 发送xml

                    if (btn_openLED.isChecked()) {
                        // The toggle's current state picks the LED value: checked sends "1" and
                        // unchecked sends "0", each tagged led_open_tag with the same 0 or 1.
                        String xml = MakeXML.getLED_VALUE_Xml(GetuiApplication.PUC_ID++ + "", "1");
                        MakeXML.sendGXSBordcast(xml, currentdevID + "%led_open_tag", 1);
                    } else {
                        String xml = MakeXML.getLED_VALUE_Xml(GetuiApplication.PUC_ID++ + "", "0");
                        MakeXML.sendGXSBordcast(xml, currentdevID + "%led_open_tag", 0);
                    }

                } else if (msg.what == 10) {
                    // 发送xml

                    if (btn_secret.isChecked()) {
                        // Turning secret on uses the newer XML builder with the owner only.
                        // Turning it off uses the older builder with two empty strings for the
                        // remaining fields, the same owner, and state 0.
                        String xml = MakeXML.get_NEW_SECRET_VALUE_Xml(GetuiApplication.PUC_ID++ + "", "1", GxsUtil.SECRETuser);
                        MakeXML.sendGXSBordcast(xml, currentdevID + "%SECRET_tag", 1);
                    } else {
                        String xml = MakeXML.getSECRET_VALUE_Xml(GetuiApplication.PUC_ID++ + "", "0", GxsUtil.SECRETuser, "", "");
                        MakeXML.sendGXSBordcast(xml, currentdevID + "%SECRET_tag", 0);
                    }

                } else if (msg.what == 11) {
                    try {
                        reset_btn(btn_openLED);
                        ToastUtil.toast(mContext,
                                mContext.getResources().getString(R.string.dev_offline_donot));

                    } catch (Exception e) {
                    }
                } else if (msg.what == 12) {
                    try {
                        reset_btn(btn_secret);
                        ToastUtil.toast(mContext,
                                mContext.getResources().getString(R.string.dev_offline_donot));

                    } catch (Exception e) {
                    }
                } else if (msg.what == 13) {
                    // With no stored target the request cannot be built, so the toggle is flipped
                    // back and the networkalarminfo3 toast shown. No progress dialog or watchdog
                    // is started in that case.
                    if (SavePreference.readOneDevInfo(mContext, currentdevID, "target").equals("")) {
                        reset_btn(Toglebtn_Close_Networking_alarm);
                        ToastUtil.toast(mContext,
                                mContext.getResources().getString(R.string.networkalarminfo3));

                    } else {
                        // Start and cancel share the payload user%password%IMEI%deviceID%target.
                        // Only the broadcast type differs, chosen by the toggle's new state.
                        if (Toglebtn_Close_Networking_alarm.isChecked()) {
                            GetuiApplication.sendbroadcast(BroadcastType.B_StartPoliceService_REQ,
                                    BroadcastType.I_StartPoliceService, GetuiApplication.UserName + "%" + GetuiApplication.PassWord + "%" + GxsUtil.getDeviceIMEI(mContext) + "%" +
                                            currentdevID + "%" + SavePreference.readOneDevInfo(mContext, currentdevID, "target"));
                        } else {
                            GetuiApplication.sendbroadcast(BroadcastType.B_StartCancelPoliceService_REQ,
                                    BroadcastType.I_StartCancelPoliceService, GetuiApplication.UserName + "%" + GetuiApplication.PassWord + "%" + GxsUtil.getDeviceIMEI(mContext) + "%" +
                                            currentdevID + "%" + SavePreference.readOneDevInfo(mContext, currentdevID, "target"));
                        }

                        // 开始动画
                        basicdialog = MyProgressDialog.show(
                                mContext,
                                getResources().getString(R.string.communication), false, true);
                        // Ends early when PoliceServiceflag becomes true, or when basicdialog is
                        // still set but no longer showing. In that second case, and after the full
                        // 30 seconds, it posts code 16, which flips the toggle back and stops the
                        // request.
                        GetuiApplication.cachedThreadPool.execute(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    for (int i = 0; i < 300; i++) {
                                        Thread.sleep(100);
                                        if (PoliceServiceflag) {
                                            PoliceServiceflag = false;
                                            return;
                                        }
                                        // The check needs basicdialog to be non-null, so if
                                        // another message has already dismissed and cleared the
                                        // dialog, this check no longer fires and the loop runs on
                                        // to the 30-second limit.
                                        if (basicdialog != null && !basicdialog.isShowing()) {
                                            PoliceServiceflag = false;
                                            handler.sendEmptyMessage(16);
                                            return;
                                        }

                                    }
                                    handler.sendEmptyMessage(16);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }


                } else if (msg.what == 14) {
                    try {
                        reset_btn(Toglebtn_Close_Networking_alarm);


                    } catch (Exception e) {
                    }
                } else if (msg.what == 15) {
                    try {
                        reset_btn(Toglebtn_Close_Networking_alarm);
                        ToastUtil.toast(mContext,
                                mContext.getResources().getString(R.string.dev_offline_donot));

                    } catch (Exception e) {
                    }
                } else if (msg.what == 16) {
                    // Code 16 treats the police-service request as failed: the toggle is restored
                    // and B_StopCancelPoliceService_REQ is sent.
                    reset_btn(Toglebtn_Close_Networking_alarm);
                    GetuiApplication.sendbroadcast(BroadcastType.B_StopCancelPoliceService_REQ,
                            BroadcastType.I_StopCancelPoliceService, "");
                } else if (msg.what == 17) {
                    //超时
                    ToastUtil.toast(mContext, mContext.getResources().getString(R.string.Timeout));
                }

            }
        }
    };
    /**
     * Holds the latest action sheet (restart, delete or alarm control). Each new sheet replaces
     * it, and listener always dismisses the one held here.
     */
    private ActionSheetDialog myDialog;

    /**
     * Posts the given code after a 500 ms sleep on a pool thread, so the revert-and-toast codes
     * run on the handler's thread a moment after the click. An interrupted sleep means the code is
     * never posted.
     */
    private void show(final int number) {
        GetuiApplication.cachedThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    handler.sendEmptyMessage(number);
                } catch (Exception e) {
                }


            }
        });

    }

    /**
     * Inverts the toggle's checked state, undoing the flip the widget made on click. A null button
     * is ignored.
     */
    private void reset_btn(ToggleButton btn) {
        if (btn != null) {
            if (btn.isChecked()) {
                btn.setChecked(false);
            } else {
                btn.setChecked(true);
            }

        }

    }

    /**
     * Builds an alarm-control XML with the given state and the stored pre-record, record, interval
     * and alarm times for the current device. It sends it tagged alarm_control_tag, with state as
     * the last argument.
     */
    private void alarm_control(int state) {
        String xml = MakeXML.getALARM_CONTROL_Xml(GetuiApplication.PUC_ID++ + "",
                state + "", SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "ALARMPRE_REC_TIME"),
                SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "ALARMREC_TIME"),
                SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "ALARMINTERVAL"),
                SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "ALARMALM_TIME"));
        MakeXML.sendGXSBordcast(xml, currentdevID + "%alarm_control_tag", state);

    }

    /**
     * Prefers the live alarm value from GxsUtil.DevlistruntimeInfos for the first entry matching
     * currentdevID. Without a match it parses the stored ALARMEN string, and returns -1 when that
     * is empty or not a number; for example ALARMEN "1" returns 1 when the runtime list has no
     * entry.
     */
    private int getalarmcontrolstate() {
        ToastUtil.gxsLog("www", SavePreference.readOneDevInfo(mContext, currentdevID, "ALARMEN"));
        if (GxsUtil.DevlistruntimeInfos != null && GxsUtil.DevlistruntimeInfos.size() > 0) {
            for (int j = 0; j < GxsUtil.DevlistruntimeInfos.size(); j++) {
                if (GxsUtil.DevlistruntimeInfos.get(j).getDevID().equals(currentdevID)) {
                    return GxsUtil.DevlistruntimeInfos.get(j).getAlarm();
                }

            }
            try {
                if (!SavePreference.readOneDevInfo(mContext, currentdevID, "ALARMEN").equals("")) {
                    return Integer.valueOf(SavePreference.readOneDevInfo(mContext, currentdevID, "ALARMEN"));
                }
            } catch (Exception e) {
            }

        } else {
            try {
                if (!SavePreference.readOneDevInfo(mContext, currentdevID, "ALARMEN").equals("")) {
                    return Integer.valueOf(SavePreference.readOneDevInfo(mContext, currentdevID, "ALARMEN"));
                }
            } catch (Exception e) {
            }

        }
        return -1;
    }

    /**
     * Deletion steps: reboot the device if it is reachable, drop its IR-remote data, send the
     * delete request, store a non-360 mode change, then show progress with a 30-second watchdog.
     * None of these steps waits for the previous one to finish.
     */
    private void deletedev() {
        // A device reachable on internet or LAN first gets the same reboot broadcast as the
        // restart button, including the PUC_ID increment and the GlobalArea parameter copy.
        if (GxsUtil.isOnline(currentdevID) || GxsUtil.isLANOnline(currentdevID)) {
            GetuiApplication.PUC_ID++;
            GlobalArea.setAllParam(GetuiApplication.gxsinternet);
            GetuiApplication.sendbroadcast(BroadcastType.B_Reboot_REQ,
                    BroadcastType.I_Reboot, "");
        }

        // Removes IR-remote data kept for this user and device through GxsAppUtil; this runs
        // whether or not the device is online.
        GxsAppUtil.OneDevIRremote_DEL(mContext, GetuiApplication.UserName, currentdevID);

        // The payload takes the username and password from the stored LOGIN_CET values under
        // dev_login_, not from GetuiApplication.UserName and PassWord, followed by the device ID.
        GetuiApplication.sendbroadcast(BroadcastType.B_FromUserDelDev_REQ,
                BroadcastType.I_FromUserDelDev,
                PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username")
                        + "%" + PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_password") + "%"
                        + GetuiApplication.Choosed_DevID);

        // Stores a ChangDeviceMode with is360 false in GlobalArea and sends
        // B_ChangeTo360Device_REQ as part of deletion.
        setXML(false);

        // The flag is cleared before the watchdog starts, so a true value left from an earlier
        // deletion cannot end this one at once.
        deleteflag = false;
        basicdialog = MyProgressDialog.show(
                mContext,
                mContext.getResources().getString(R.string.communication),
                false, true);
        // Returns quietly when deleteflag turns true within 30 seconds. Otherwise it posts code 5,
        // which reports a timeout and sends the stop-update broadcast.
        GetuiApplication.cachedThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    for (int i = 0; i < 300; i++) {
                        Thread.sleep(100);
                        if (deleteflag) {
                            deleteflag = false;
                            return;
                        }

                    }
                    handler.sendEmptyMessage(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * All settings are built inside one try with an empty catch. If any step throws, for example
     * when a stored SECURITYTYPE is not a number, GlobalArea gets no new mode, but the ChangeTo360Device
     * broadcast below is still sent.
     */
    private void setXML(boolean is360) {
        try {
            ChangDeviceMode mChangDeviceMode = new ChangDeviceMode();
            if (GetuiApplication.gxsinternet != null) {
                mChangDeviceMode.setMsgPort(GetuiApplication.gxsinternet
                        .getMsgPort());
            } else {
                mChangDeviceMode.setMsgPort(0);
            }
            if (GetuiApplication.gxsinternet.getLocalIp() != null) {
                mChangDeviceMode.setLocalIp(GetuiApplication.gxsinternet.getLocalIp());
            } else {
                mChangDeviceMode.setLocalIp("");
            }
            if (GetuiApplication.gxsinternet.getTransIP() != null) {
                mChangDeviceMode.setTransIP(GetuiApplication.gxsinternet.getTransIP());
            } else {
                mChangDeviceMode.setTransIP("");
            }

            mChangDeviceMode
                    .setTransport(GetuiApplication.gxsinternet.getTransport());
            mChangDeviceMode.setDevID(GetuiApplication.Choosed_DevID);
            mChangDeviceMode.setIs360(is360);
            mChangDeviceMode.setMode(GetuiApplication.gxsinternet.getMode());
            mChangDeviceMode.setOfUser("");

            mChangDeviceMode.setPassword(GetuiApplication.PassWord);
            String WIFI_SSID = SavePreference
                    .readOneDevInfo(mContext, GetuiApplication.Choosed_DevID,
                            "WIFI");
            String PASSW = SavePreference
                    .readOneDevInfo(mContext, GetuiApplication.Choosed_DevID,
                            "PASSW");
            SavePreference
                    .readOneDevInfo(mContext, GetuiApplication.Choosed_DevID,
                            "OWNER");
            String SECURITYTYPE = SavePreference.readOneDevInfo(mContext,
                    GetuiApplication.Choosed_DevID, "SECURITYTYPE");
            // Wi-Fi is enabled only when the stored wifiEN is exactly "1"; an empty or any other
            // value disables it.
            if (SavePreference.readOneDevInfo(mContext,
                    GetuiApplication.Choosed_DevID, "wifiEN").equals("1")) {
                mChangDeviceMode.setEnablewifi(true);
            } else {
                mChangDeviceMode.setEnablewifi(false);
            }

            // An empty SECURITYTYPE leaves the ChangDeviceMode default untouched. A non-numeric
            // value throws here, which skips the remaining setters and the GlobalArea update.
            if (!TextUtils.isEmpty(SECURITYTYPE)) {
                mChangDeviceMode.setSecuritytype(Integer.parseInt(SECURITYTYPE));
            }

            mChangDeviceMode.setSsid(WIFI_SSID);
            mChangDeviceMode.setUser(GetuiApplication.UserName);
            mChangDeviceMode.setWifiPassword(PASSW);

            GlobalArea.setChangDeviceMode(mChangDeviceMode);
        } catch (Exception e) {
        }

        GetuiApplication.sendbroadcast(BroadcastType.B_ChangeTo360Device_REQ,
                BroadcastType.I_ChangeTo360Device, "");

    }

    /**
     * Stores the new alarm setting in GlobalArea and sends B_AXV2SetAlarm_REQ with an empty
     * payload. It then shows progress and waits up to 30 seconds for setalarmflag, posting code 17
     * (a timeout toast) if the flag never turns true.
     */
    private void setalarm(int enable) {
        AX2MULSetInfo internetsetinfo = new AX2MULSetInfo();
        internetsetinfo.setDevID(currentdevID);
        internetsetinfo.setDevType(GetuiApplication.Choosed_DevType);
        internetsetinfo.setEnable(enable);
        internetsetinfo.setLocalIp(GetuiApplication.gxsinternet.getLocalIp());
        internetsetinfo.setMode(GetuiApplication.gxsinternet.getMode());
        internetsetinfo.setMsgPort(GetuiApplication.gxsinternet.getMsgPort());
        internetsetinfo.setPassword(GetuiApplication.gxsinternet.getPassword());
        // The retCode field carries the same number as enable, as a string. For example,
        // setalarm(2) sets enable 2 and retCode "2".
        internetsetinfo.setRetCode(enable + "");
        internetsetinfo.setTransIP(GetuiApplication.gxsinternet.getTransIP());
        internetsetinfo.setTransport(GetuiApplication.gxsinternet.getTransport());
        internetsetinfo.setUser(GetuiApplication.gxsinternet.getUser());
        // The request details travel through the static GlobalArea slot rather than the broadcast
        // payload, so a second set or get call before the first is read replaces its values.
        GlobalArea.setAX2MULSetInfo(internetsetinfo);
        GetuiApplication.sendbroadcast(BroadcastType.B_AXV2SetAlarm_REQ,
                BroadcastType.I_AXV2SetAlarm, "");

        basicdialog = MyProgressDialog.show(
                mContext,
                getResources().getString(R.string.communication), false, true);
        // This watchdog does not check whether the dialog is still showing. Only setalarmflag or
        // the 30-second limit ends it.
        GetuiApplication.cachedThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    for (int i = 0; i < 300; i++) {
                        Thread.sleep(100);
                        if (setalarmflag) {
                            setalarmflag = false;
                            return;
                        }

                    }
                    handler.sendEmptyMessage(17);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Fills the same AX2MULSetInfo fields as setalarm, but sends B_AXV2GetAlarm_REQ and starts
     * neither a progress dialog nor a watchdog. Any reply is handled outside this fragment's
     * handler codes.
     */
    private void getalarmstate(int enable) {
        AX2MULSetInfo internetsetinfo = new AX2MULSetInfo();
        internetsetinfo.setDevID(currentdevID);
        internetsetinfo.setDevType(GetuiApplication.Choosed_DevType);
        internetsetinfo.setEnable(enable);
        internetsetinfo.setLocalIp(GetuiApplication.gxsinternet.getLocalIp());
        internetsetinfo.setMode(GetuiApplication.gxsinternet.getMode());
        internetsetinfo.setMsgPort(GetuiApplication.gxsinternet.getMsgPort());
        internetsetinfo.setPassword(GetuiApplication.gxsinternet.getPassword());
        internetsetinfo.setRetCode(enable + "");
        internetsetinfo.setTransIP(GetuiApplication.gxsinternet.getTransIP());
        internetsetinfo.setTransport(GetuiApplication.gxsinternet.getTransport());
        internetsetinfo.setUser(GetuiApplication.gxsinternet.getUser());
        // This call also replaces whatever AX2MULSetInfo was last placed in GlobalArea, including
        // one from a pending setalarm.
        GlobalArea.setAX2MULSetInfo(internetsetinfo);
        GetuiApplication.sendbroadcast(BroadcastType.B_AXV2GetAlarm_REQ,
                BroadcastType.I_AXV2GetAlarm, "");

    }

    /**
     * Adds nothing to the base class. Pool threads already running keep running and may still post
     * to the handler after the view is gone.
     */
    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

}
