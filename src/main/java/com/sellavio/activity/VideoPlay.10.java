package com.sellavio.activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sellavio.bean.AllDevType;
import com.sellavio.bean.TuneWheel;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.D360SDSessionInfo;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.crouton.Style;
import com.sellavio.data.DatabaseService;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.smarthome.SmartActionUtil;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.CroutonUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.SavePreference;
import com.sellavio.util.ShowSmartStateUtil;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;
import java.util.ArrayList;
import org.slf4j.LoggerFactory;

/**
 * Activity screen for one device's video, with SD playback, a time wheel and smart-device state
 * prompts. It implements OnLoadCompleteListener so that a sound can play as soon as its sample
 * finishes loading.
 */
public class VideoPlay extends BaseActivity implements SoundPool.OnLoadCompleteListener {

    private RelativeLayout rl_control_land, RL_takepic, RL_takepic_land, RL_holdtospk,
            RL_holdtospk_land, RL_record, RL_record_land, RL_tv_time;
    private Button BTN_definition, BTN_definition_land;
    private ImageView ImageBtn_takepic, ImageBtn_takepic_land, ImageBtn_record, ImageBtn_record_land;
    private FrameLayout FL_SDloading, FL_firstshowmove, FL_loading, fl_smartcontrol;
    private TuneWheel tuneWheel, tuneWheel_land;
    private Context mContext;
    private TextView tv_wheel_time_land, tv_connection_progress, tv_infoconnet, tv_time;
    private DatabaseService UserDBservice;
    private int first_connect_progress;
    private Handler handler;
    private Handler videohandler2;
    private boolean isgetholdtouchflag = false;
    private int soundID1;
    private SoundPool soundPool;
    private String isfirst_Flag;
    /**
     * This starts empty and is used as the key for every device lookup and request in this screen.
     */
    private String correctDevID = "";
    private String remindsmartlock3zoneid = "";

    private void tv_time_show() {
        String realtimetring = GxsUtil.getcerretDate(GlobalArea.getRealTime());
        tv_time.setText(realtimetring);
        tv_wheel_time_land.setText(realtimetring);
        // Types 10 and 659464 hide both clocks. The listed types show the portrait clock but leave
        // the landscape clock's visibility as it is. All other types hide both clocks.
        switch (GetuiApplication.video_playing_dev_type) {
            case 10:
            case 659464:
                RL_tv_time.setVisibility(View.INVISIBLE);
                tv_wheel_time_land.setVisibility(View.INVISIBLE);
                break;
            case 32:
                RL_tv_time.setVisibility(View.VISIBLE);
                break;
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
            case 128:
            case 144:
            case 4161:
            case 4162:
            case 4163:
            case 4164:
            case 4165:
            case 4166:
            case 134217776:
            case 134217777:
            case 134217778:
            case 134217779:
            case 134217780:
            case 134217781:
            case 134217782:
            case 134217783:
                RL_tv_time.setVisibility(View.VISIBLE);
                break;
            default:
                if (AllDevType.DEV_IS_MULTI_CHN(GetuiApplication.video_playing_dev_type)) {
                    RL_tv_time.setVisibility(View.INVISIBLE);
                    tv_wheel_time_land.setVisibility(View.INVISIBLE);
                } else {
                    RL_tv_time.setVisibility(View.INVISIBLE);
                    tv_wheel_time_land.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    private void playrebackvideo(String playTime) {

        // Controls stay disabled from here until message 5 calls control(true).
        control(false);
        // The database service is created on first use and reused after that.
        if (UserDBservice == null)
            UserDBservice = new DatabaseService(mContext);
        ArrayList<InternetSetInfo> internetSetInfos = UserDBservice.findOneLanDeviceListInfo(correctDevID);
        D360SDSessionInfo minternet = new D360SDSessionInfo();
        String LocalIP = GxsUtil.get_signalling_Local_ip(correctDevID);
        int localPort = GxsUtil.get_signalling_Local_Port(correctDevID);
        ToastUtil.gxsLog("localip", "LocalIP=" + LocalIP + " localPort=" + localPort);

        if (internetSetInfos != null && internetSetInfos.size() > 0) {
            minternet.setDevID(correctDevID);
            minternet.setPassword(internetSetInfos.get(0).getPassword());
            minternet.setLocalIp(LocalIP);
            minternet.setMsgPort(localPort);

            minternet.setSpeed(0);
            minternet.setStop(0);
            minternet.setNchn(GetuiApplication.crrect_chn);
            minternet.setPlayTime(playTime);

            minternet.setTransIP(internetSetInfos.get(0).getP2pIp());
            minternet.setTransport(internetSetInfos.get(0).getP2pPort());
            minternet.setUser(internetSetInfos.get(0).getUser());
            minternet.setPassword(internetSetInfos.get(0).getPassword());

            int correctonlineflag = GxsUtil.deceiveOnlineFlag(correctDevID);
            switch (correctonlineflag) {
                case 0:
                case 1:
                    int mode = GlobalArea.getDevConnectMode(correctDevID);
                    // A saved connect_mode of 0 overrides the per-device mode and forces mode 0.
                    // Per-device mode 0 or 2 maps to session mode 1, and mode 4 maps to session
                    // mode 0. Any other value calls no setMode.
                    int systemMode = PreferenceUtil.readgxsmodeInt(getApplicationContext(), "dev_login_", "connect_mode");
                    if (systemMode == 0) {
                        mode = 0;
                    }
                    switch (mode) {
                        case 0:
                        case 2:
                            minternet.setMode(1);
                            break;
                        case 4:
                            minternet.setMode(0);
                            break;

                    }
                    break;
                // Online flags 2 and 3 always use session mode 0. A flag outside 0–3 calls no
                // setMode.
                case 2:
                case 3:
                    minternet.setMode(0);
                    break;
            }
            // The broadcast below carries an empty payload, so the session info has to be stored
            // in GlobalArea before it is sent. Message 11 to videohandler2 follows the broadcast.
            GlobalArea.setD360SDSessionInfoControl(minternet);

            GetuiApplication.sendbroadcast(BroadcastType.B_PlayBackControl_REQ, BroadcastType.I_PlayBackControl, "");
            ToastUtil.gxsLog("xxx", "发送一次定点广播");
            videohandler2.sendEmptyMessage(11);
        } else {
            minternet.setDevID(correctDevID);
            minternet.setPassword("");
            minternet.setLocalIp(LocalIP);
            minternet.setMsgPort(localPort);

            minternet.setSpeed(0);
            minternet.setStop(0);
            minternet.setNchn(GetuiApplication.crrect_chn);
            minternet.setPlayTime(playTime);

            minternet.setTransIP("");
            minternet.setTransport(0);
            minternet.setUser(GetuiApplication.UserName);
            minternet.setPassword(GetuiApplication.PassWord);

            int correctonlineflag = GxsUtil.deceiveOnlineFlag(correctDevID);
            switch (correctonlineflag) {
                case 0:
                case 1:
                    int mode = GlobalArea.getDevConnectMode(correctDevID);
                    int systemMode = PreferenceUtil.readgxsmodeInt(getApplicationContext(), "dev_login_", "connect_mode");
                    if (systemMode == 0) {
                        mode = 0;
                    }
                    switch (mode) {
                        case 0:
                        case 2:
                            minternet.setMode(1);
                            break;
                        case 4:
                            minternet.setMode(0);
                            break;

                    }
                    break;
                case 2:
                case 3:
                    minternet.setMode(0);
                    break;
            }
            GlobalArea.setD360SDSessionInfoControl(minternet);

            GetuiApplication.sendbroadcast(BroadcastType.B_PlayBackControl_REQ, BroadcastType.I_PlayBackControl, "");
            ToastUtil.gxsLog("xxx", "发送一次定点广播");
            videohandler2.sendEmptyMessage(11);
        }
    }


    private void doHandleMessage(Message msg) {
        if (msg.what == 1) {
            isgetholdtouchflag = true;
            handlerCall();
        } else if (msg.what == 2) {
            handlerListenEx();
        } else if (msg.what == 3) {
            // At exactly 100 the label keeps its last value and is not set to "100%".
            if (first_connect_progress != 100) {
                tv_connection_progress.setText(first_connect_progress + "%");
            }
        } else if (msg.what == 4) {
            // Integer division puts the progress into bands of 30. 30–59 gives access_to_video,
            // 60–89 connect_to_server and 90–119 trying_to_load. For example, 45 / 30 = 1. Below
            // 30 the text is left as it was.
            if ((first_connect_progress / 30) == 2) {
                tv_infoconnet.setText(getResources().getString(R.string.connect_to_server));
            } else if ((first_connect_progress / 30) == 1) {
                tv_infoconnet.setText(getResources().getString(R.string.access_to_video));
            } else if ((first_connect_progress / 30) == 3) {
                tv_infoconnet.setText(getResources().getString(R.string.trying_to_load));
            }
        } else if (msg.what == 5) {
            FrameLayout guideing = (FrameLayout) findViewById(R.id.videoguideing);
            guideing.setVisibility(View.INVISIBLE);

            // The overlays are hidden and the video resized before the controls are enabled again.
            FL_loading.setVisibility(View.INVISIBLE);
            FL_SDloading.setVisibility(View.INVISIBLE);
            setmovevideosize();
            control(true);
        } else if (msg.what == 6) {
            // Both wheels are rebuilt around their current value with the latest day and area
            // lists. If either wheel is null, neither is touched.
            if (tuneWheel != null && tuneWheel_land != null) {

                AXLog.e("wzytest2", "defaultvalue:" + tuneWheel.getValue());

                tuneWheel.initViewParam(tuneWheel.getValue(), GetuiApplication.daylist,
                        GetuiApplication.arealist);
                tuneWheel_land.initViewParam(tuneWheel_land.getValue(), GetuiApplication.daylist,
                        GetuiApplication.arealist);
            }
        } else if (msg.what == 7) {
            // The guide overlay shows at most once per activity instance because the flag is set
            // to "ok" here. "YES" is also saved under isfirstvideoplay.
            if (isfirst_Flag == null || isfirst_Flag.equals("")) {
                isfirst_Flag = "ok";
                FL_firstshowmove.setVisibility(View.VISIBLE);
                PreferenceUtil.write(mContext, "dev_login_",
                        "isfirstvideoplay", "YES");
            }
        } else if (msg.what == 8) {
            Bundle bundle = msg.getData();
            String ZoneID = bundle.getString("ZoneID");
            // The zone is kept so that message 9 can show it later.
            remindsmartlock3zoneid = ZoneID;
            String ACTION = bundle.getString("ACTION");
            ToastUtil.gxsLog("77778", "开始查询zid=" + ZoneID + " ACTION=" + ACTION + "," + GetuiApplication.issetflag);
            // While GetuiApplication.issetflag stays true, this message posts itself again every
            // 2000 ms with the same ZoneID and ACTION, so the smart state is shown again on each
            // pass. Message 10 clears the flag, and the loop then ends on its next run.
            if (GetuiApplication.issetflag) {
                ShowSmartStateUtil.showSmartState(mContext, ZoneID, ACTION, handler, correctDevID);
                Message msg1 = new Message();
                Bundle b = new Bundle();
                b.putString("ZoneID", ZoneID);
                b.putString("ACTION", ACTION);
                msg1.setData(b);
                msg1.what = 8;
                handler.sendMessageDelayed(msg1, 2000);
            } else {
                // The polling has stopped, so fetch the smart data once and drop any pending
                // messages 8, 9 and 10. A later poll or prompt cannot fire after this point.
                getsamrtdata();

                videohandler2.sendEmptyMessage(14);

                handler.removeCallbacks(null);
                handler.removeMessages(8);
                handler.removeMessages(9);
                handler.removeMessages(10);

            }
        } else if (msg.what == 9) {
            // This uses the zone saved by the most recent message 8.
            SmartActionUtil.showinfo(mContext, 1, remindsmartlock3zoneid);
        } else if (msg.what == 10) {
            LoggerFactory.getLogger("dalneTia").error(" getsamrtdata  getsamrtdata  getsamrtdata  getsamrtdata  ");
            GetuiApplication.sendbroadcast(BroadcastType.B_GetAllSmartDeviceInfo_REQ, BroadcastType.I_GetAllSmartDeviceInfo, "");
            // Clearing issetflag stops the message 8 polling loop.
            GetuiApplication.issetflag = false;
            CroutonUtil.showCrouton(this, 1, 1000, mContext.getResources().getString(R.string.app_translate15), R.id.alternate_view_group, Style.INFO);
        } else if (msg.what == 13) {
            // message 13 is ignored
        } else if (msg.what == 11) {
            SmartActionUtil.showinfo(mContext, 2, getResources().getString(R.string.openclockinfo1));
            handler.removeMessages(9);
            // This clears every pending message and callback on this handler, which includes the
            // message 8 polling loop.
            handler.removeCallbacksAndMessages(null);
        } else if (msg.what == 12) {
            SmartActionUtil.showinfo(mContext, 5, "");
            handler.removeMessages(9);
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * true enables the definition, talk, snapshot and record controls in both orientations and
     * unlocks both time wheels. false greys and locks them. #09C0E1 is the enabled text colour and
     * #6D7275 the disabled one.
     */
    private void control(boolean flag) {
        if (flag) {
            BTN_definition_land.setEnabled(true);
            BTN_definition_land.setTextColor(Color.parseColor("#09C0E1"));
            BTN_definition.setEnabled(true);
            BTN_definition.setTextColor(Color.parseColor("#09C0E1"));
            RL_holdtospk_land.setEnabled(true);
            RL_holdtospk.setEnabled(true);
            RL_takepic.setEnabled(true);
            RL_takepic_land.setEnabled(true);
            RL_record.setEnabled(true);
            RL_record_land.setEnabled(true);
            ImageBtn_record.setBackgroundResource(R.drawable.icon_record);
            ImageBtn_record_land.setBackgroundResource(R.drawable.icon_record);
            ImageBtn_takepic.setBackgroundResource(R.drawable.icon_screenshot);
            ImageBtn_takepic_land.setBackgroundResource(R.drawable.icon_screenshot);
            tuneWheel.setisdonotcanmove(false);
            tuneWheel_land.setisdonotcanmove(false);
        } else {
            BTN_definition_land.setEnabled(false);
            BTN_definition.setEnabled(false);
            BTN_definition_land.setTextColor(Color.parseColor("#6D7275"));
            BTN_definition.setTextColor(Color.parseColor("#6D7275"));
            RL_holdtospk_land.setEnabled(false);
            RL_holdtospk.setEnabled(false);
            ImageBtn_record.setBackgroundResource(R.drawable.icon_record_disable);
            ImageBtn_record_land.setBackgroundResource(R.drawable.icon_record_disable);
            ImageBtn_takepic.setBackgroundResource(R.drawable.icon_screenshot_disalbe);
            ImageBtn_takepic_land.setBackgroundResource(R.drawable.icon_screenshot_disalbe);
            RL_takepic.setEnabled(false);
            RL_takepic_land.setEnabled(false);
            RL_record.setEnabled(false);
            RL_record_land.setEnabled(false);
            tuneWheel.setisdonotcanmove(true);
            tuneWheel_land.setisdonotcanmove(true);
        }

    }

    private void SDHDconnect(ArrayList<InternetSetInfo> internetSetInfos, int which) {
        //在线状态
        control(false);
        int correctonlineflag = GxsUtil.deceiveOnlineFlag(correctDevID);
        switch (correctonlineflag) {
            case 0:
            case 1: {
                int localPort = GxsUtil.getvideoLocalPort(correctDevID);

                if (internetSetInfos != null && internetSetInfos.size() > 0) {
                    // This changes the first cached entry in place and then publishes it app-wide.
                    // The security user is reset to null and is set to the IMEI only in privacy
                    // mode.
                    internetSetInfos.get(0).setStreamType(which);
                    internetSetInfos.get(0).setCurrentSdFile(false);
                    internetSetInfos.get(0).setLocalPort(localPort);
                    internetSetInfos.get(0).setSecurityUser(null);
                    internetSetInfos.get(0).setChn(GetuiApplication.crrect_chn);

                    GetuiApplication.setInternetSetInfo(internetSetInfos.get(0));

                    // When the device is offline on both the internet and the LAN, only an alert
                    // is shown and no quality switch is requested.
                    if (GxsUtil.isOnline(correctDevID) == false && GxsUtil.isLANOnline(correctDevID) == false) {
                        CroutonUtil.showCrouton(this,
                                1,
                                1000,
                                mContext.getResources().getString(R.string.dev_offline), R.id.alternate_view_group, Style.ALERT);
                    } else {
                        // The privacy-mode entry is republished with the IMEI. The switch is
                        // requested only if this phone is the device's SECRETUSER.
                        if (GxsUtil.getseclet(correctDevID)) { //是隐私模式
                            internetSetInfos.get(0).setSecurityUser(PreferenceUtil.readString(mContext, "dev_login_", "IMEI"));
                            internetSetInfos.get(0).setChn(GetuiApplication.crrect_chn);
                            GetuiApplication.setInternetSetInfo(internetSetInfos.get(0));
                            if (PreferenceUtil.readString(mContext, "dev_login_", "IMEI").equals(SavePreference.readOneDevInfo(mContext, correctDevID, "SECRETUSER"))) {
                                CroutonUtil.showCrouton(this,
                                        1,
                                        1000,
                                        mContext.getResources().getString(R.string.secretmodeopen), R.id.alternate_view_group, Style.CONFIRM);
                                GetuiApplication.sendbroadcast(BroadcastType.B_InternetSwitchVideoQuality_REQ, BroadcastType.I_InternetSwitchVideoQuality, which);
                            } else {
                                CroutonUtil.showCrouton(this,
                                        1,
                                        1000,
                                        mContext.getResources().getString(R.string.Privacy_mode), R.id.alternate_view_group, Style.ALERT);
                            }
                        } else {
                            GetuiApplication.sendbroadcast(BroadcastType.B_InternetSwitchVideoQuality_REQ, BroadcastType.I_InternetSwitchVideoQuality, which);
                        }
                    }
                } else {
                    // With no cached entry for the device, no request is sent and only a toast
                    // appears.
                    ToastUtil.toast(mContext, getResources().getString(R.string.No_cache_database));
                }
            }
            break;
            case 2:
            case 3: {
                String recretusernameString = null;
                // In privacy mode the request is sent only when this phone's saved IMEI equals the
                // device's stored SECRETUSER. Otherwise the method alerts and returns without
                // sending.
                if (GxsUtil.getseclet(correctDevID)) { //私密模式
                    if (PreferenceUtil.readString(mContext, "dev_login_", "IMEI").equals(SavePreference.readOneDevInfo(mContext, correctDevID, "SECRETUSER"))) {
                        CroutonUtil.showCrouton(this,
                                1,
                                1000,
                                mContext.getResources().getString(R.string.secretmodeopen), R.id.alternate_view_group, Style.CONFIRM);
                        recretusernameString = PreferenceUtil.readString(mContext, "dev_login_", "IMEI");
                    } else {

                        CroutonUtil.showCrouton(this,
                                1,
                                1000,
                                mContext.getResources().getString(R.string.Privacy_mode), R.id.alternate_view_group, Style.ALERT);
                        PreferenceUtil.readString(mContext, "dev_login_", "IMEI");
                        return;
                    }
                }

                // This is a positional %-separated request:
                // ip%vport%chn%which%0%date%0%secretuser. Outside privacy mode,
                // recretusernameString is null, and Java string concatenation writes it as the
                // text "null".
                String msg = GetuiApplication.gxsLanDeviceInfo.getIp() + "%"
                        + GetuiApplication.gxsLanDeviceInfo.getVport() + "%" + GetuiApplication.crrect_chn + "%" + which
                        + "%" + "0" + "%" + GxsUtil.getnowdate()
                        + "%" + "0" + "%" + recretusernameString;

                GetuiApplication.sendbroadcast(BroadcastType.B_SwitchVideoQuality_REQ, BroadcastType.I_SwitchVideoQuality, msg);
            }
            break;
        }
    }

    private void initSoundPool() {
        // At most 3 streams play at once, on the music stream.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(this);

    }

    private void changesizeforcontrol_var() {
        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                StaticData.dip2px(mContext, 140));
        // 12 is RelativeLayout.ALIGN_PARENT_BOTTOM. One params object, a full-width bar 140 dp
        // high, pins both the landscape control bar and the smart-control panel to the bottom.
        param2.addRule(12);
        rl_control_land.setLayoutParams(param2);
        fl_smartcontrol.setLayoutParams(param2);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(StaticData.dip2px(mContext,
                114), StaticData
                .dip2px(mContext,
                        114));
        // The hold-to-talk button becomes a centred square of 114 dp.
        param.addRule(RelativeLayout.CENTER_IN_PARENT);
        RL_holdtospk.setLayoutParams(param);
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (sampleId == soundID1) {
            // Plays only the soundID1 sample, once it has loaded. The arguments are full left and
            // right volume, priority 0, no loop and normal rate.
            soundPool.play(soundID1, 1, 1, 0, 0, 1);
        }
    }

    private String Toastplaybacksupport() {
        String message = getResources().getString(R.string.interval_without_SD_video);
        // The listed types keep the interval_without_SD_video message. Types 10 and 659464 and all
        // other types get playbackinfo1.
        switch (GetuiApplication.video_playing_dev_type) {
            case 10:
            case 659464:
                message = getResources().getString(R.string.playbackinfo1);
                break;
            case 32:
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
            case 128:
            case 144:
            case 4161:
            case 4162:
            case 4163:
            case 4164:
            case 4165:
            case 4166:
            case 134217776:
            case 134217777:
            case 134217778:
            case 134217779:
            case 134217780:
            case 134217781:
            case 134217782:
            case 134217783:
                break;
            default:
                if (AllDevType.DEV_IS_MULTI_CHN(GetuiApplication.video_playing_dev_type)) {
                    message = getResources().getString(R.string.playbackinfo1);
                } else {
                    message = getResources().getString(R.string.playbackinfo1);
                }
                break;

        }
        return message;
    }

    private void Toastrecordsupport() {

        AXLog.e("wzytest", "run in Toastrecordsupport:" + GetuiApplication.video_playing_dev_type);
        // Recording starts only for type 32 and the listed types. All others just show the
        // canrecordinfo alert.
        switch (GetuiApplication.video_playing_dev_type) {
            case 10:
            case 659464:
                CroutonUtil.showCrouton(this,
                        1,
                        1000,
                        mContext.getResources().getString(R.string.canrecordinfo), R.id.alternate_view_group, Style.ALERT);
                break;
            case 32:
                handlerRecord();
                break;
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
            case 128:
            case 144:
            case 4161:
            case 4162:
            case 4163:
            case 4164:
            case 4165:
            case 4166:
            case 134217776:
            case 134217777:
            case 134217778:
            case 134217779:
            case 134217780:
            case 134217781:
            case 134217782:
            case 134217783:
                handlerRecord();
                break;
            default:
                if (AllDevType.DEV_IS_MULTI_CHN(GetuiApplication.video_playing_dev_type)) {
                    AXLog.e("wzytest", "其他多路");
                    CroutonUtil.showCrouton(this,
                            1,
                            1000,
                            mContext.getResources().getString(R.string.canrecordinfo), R.id.alternate_view_group, Style.ALERT);
                } else {
                    AXLog.e("wzytest", "第二代安心 GetuiApplication.video_playing_dev_type:" + GetuiApplication.video_playing_dev_type);
                    CroutonUtil.showCrouton(this,
                            1,
                            1000,
                            mContext.getResources().getString(R.string.canrecordinfo), R.id.alternate_view_group, Style.ALERT);
                }
                break;

        }
    }

    private void choose_SDHDconnect_play_support(ArrayList<InternetSetInfo> internetSetInfos, int flag) {
        // Type 32 and the listed types switch quality through SDHDconnect. Types 10 and 659464 and
        // all other types go through send2HDSDcontrol with a last argument of 0.
        switch (GetuiApplication.video_playing_dev_type) {
            case 10:
            case 659464:
                send2HDSDcontrol(internetSetInfos, flag, 0);
                break;
            case 32:
                SDHDconnect(internetSetInfos, flag);
                break;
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
            case 128:
            case 144:
            case 4161:
            case 4162:
            case 4163:
            case 4164:
            case 4165:
            case 4166:
            case 134217776:
            case 134217777:
            case 134217778:
            case 134217779:
            case 134217780:
            case 134217781:
            case 134217782:
            case 134217783:
                SDHDconnect(internetSetInfos, flag);
                break;
            default:
                if (AllDevType.DEV_IS_MULTI_CHN(GetuiApplication.video_playing_dev_type)) {
                    send2HDSDcontrol(internetSetInfos, flag, 0);
                } else {
                    send2HDSDcontrol(internetSetInfos, flag, 0);

                }
                break;
        }

    }
}
