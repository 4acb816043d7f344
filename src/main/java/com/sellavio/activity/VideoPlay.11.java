package com.sellavio.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.syvorix.lib360net.Util.UtilYF;
import com.sellavio.adapter.CustomArrayAdapter;
import com.sellavio.adapter.HorizontalListView;
import com.sellavio.bean.AllDevType;
import com.sellavio.bean.DevListInfo;
import com.sellavio.common.AllParam;
import com.sellavio.common.AxV2GetStream;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.common.SmartHomeControl;
import com.sellavio.crouton.Style;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.lib360.video.PlaySurfaceView;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.CroutonUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;
import com.dalneTia.SmartHome;
import com.calvedor.R;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class VideoPlay extends BaseActivity implements SoundPool.OnLoadCompleteListener {

    private String remindsmartlock3zoneid = "";

    private Context mContext;

    private LinearLayout LL_videoplay, LL_videoplay_anxin;
    private String isfirst_Flag;

    private HorizontalListView horizontallistview1;
    private FrameLayout fl_smartcontrol;
    private CustomArrayAdapter smartadapter;
    private HorizontalScrollView horizontalScrollView;

    private FrameLayout ptz_player_surface, not_ptz_player_surface;

    private FrameLayout fl_show_land;
    /**
     * 横屏状态下跳转到当前直播位置所用布局
     */
    private RelativeLayout RL_goto_current_time_land;
    /**
     * 竖屏状态下跳转到当前直播位置所用布局
     */
    private RelativeLayout RL_goto_current_time;

    private RelativeLayout rl_control_land;
    private FrameLayout FL_loading, FL_SDloading, FL_takepic_Animation;
    private FrameLayout FL_firstshowmove;//第一触摸提示框
    private ImageView Image_devshow;

    private int issetOrientation = 0;

    private int isanxinDEVconnect = 0;//0: 使用not_ptz_player_surface，1: 使用ptz_player_surface
    private RelativeLayout RL_control_bar_land, RL_title_bar, RL_tab_lay;//横屏播放设备时，触摸屏幕控制图标布局
    private PlaySurfaceView mPlaySurfaceView = null;//视频播放UI

    private Handler videohandler2;
    private GestureDetector mGestureDetector;

    private String correctDevID = "";
    private boolean isINsdcardplayback = false; //记录是否SD卡回放

    private PowerManager.WakeLock mWakeLock;

    private boolean ischeckflag = false;

    private boolean progress_out_flag = false;//超出进度标识符


    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep it alive. If
     * it has been collected, the message is dropped.
     */
    private static class VideoHanlder extends Handler {
        private WeakReference<VideoPlay> weakVideoPlay;
        private VideoPlay videoPlay;

        public VideoHanlder(VideoPlay videoPlay) {

            this.weakVideoPlay = new WeakReference(videoPlay);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            videoPlay = weakVideoPlay.get();
            if (null != videoPlay) {
                videoPlay.doVideoHandleMessage(msg);
            }

        }


    }


    private Handler handler;

    /**
     * Same weak-reference pattern as VideoHanlder, passing messages on to doHandleMessage.
     */
    private static class MyHandler extends Handler {
        private WeakReference<VideoPlay> videoPlayWeakReference;
        private VideoPlay activity;

        public MyHandler(VideoPlay videoActivity) {
            videoPlayWeakReference = new WeakReference<VideoPlay>(videoActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            activity = videoPlayWeakReference.get();
            if (null != activity) {
                activity.doHandleMessage(msg);
            }

        }
    }

    /**
     * The device types listed from 32 onward restart the connection through connect_video_again.
     * Types 10 and 659464, and every type not listed, go to send2HDSDcontrol with tag 1. The
     * multi-channel check in the default branch leads to the same call either way.
     */
    private void choose_replay_support(final ArrayList<InternetSetInfo> ISI, final int which, final boolean isSDcardplay, final String time) {//请求回放函数
        switch (GetuiApplication.video_playing_dev_type) {

            case 10:
            case 659464:
                send2HDSDcontrol(ISI, which, 1);
                break;
            case 32:
                connect_video_again(isSDcardplay, time);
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
                connect_video_again(isSDcardplay, time);
                break;
            default:
                if (!AllDevType.DEV_IS_MULTI_CHN(GetuiApplication.video_playing_dev_type)) {//其他单通道设备
                    send2HDSDcontrol(ISI, which, 1);
                } else {//多通道或者其他类型
                    send2HDSDcontrol(ISI, which, 1);
                }

                break;
        }

    }

    /**
     * 请求回放接口(切换码流时候用到)
     *
     * @param ISI
     * @param tag
     */
    private void send2HDSDcontrol(ArrayList<InternetSetInfo> ISI, int which, int tag) {
        // Sends a stream request that depends on the device's online flag. Flags 0 and 1 use mode
        // 1 with the forward host and port from ISI's first entry. Flags 2 and 3 use mode 0 with
        // the host and port taken from the LAN device info. Any other flag shows the offline
        // notice. A null or empty ISI sends nothing and gives no message.
        control(false);

        int deviceflag = GxsUtil.deceiveOnlineFlag(correctDevID);
        if (deviceflag == 1 || deviceflag == 0) {
            int localport = GxsUtil.getvideoLocalPort(correctDevID);
            if (ISI != null) {
                if (ISI.size() > 0) {
                    AxV2GetStream internetsetinfo = new AxV2GetStream();
                    internetsetinfo.setChn(GetuiApplication.crrect_chn);
                    internetsetinfo.setDevID(correctDevID);
                    internetsetinfo.setDevType(GetuiApplication.video_playing_dev_type);
                    internetsetinfo.setFwdHost(ISI.get(0).getFwdHost());
                    internetsetinfo.setFwdPort(ISI.get(0).getFwdPort());
                    internetsetinfo.setLocalIP(GxsUtil.get_signalling_Local_ip(correctDevID));
                    internetsetinfo.setLocalPort(localport);
                    internetsetinfo.setMode(1);
                    internetsetinfo.setApdaterOrFWd(PreferenceUtil.readgxsmodeInt(mContext, "dev_login_", "connect_mode"));
                    internetsetinfo.setPassword(GetuiApplication.PassWord);
                    internetsetinfo.setStreamType(which);
                    internetsetinfo.setUser(GetuiApplication.UserName);

                    // The request is stored in GlobalArea before broadcasting. The broadcast
                    // itself carries only an empty string or the RECONNECT marker, not the stream
                    // data.
                    GlobalArea.setAxV2GetStream(internetsetinfo);
                    // tag 0 asks to switch the stream on the current connection. Any other tag
                    // sends a fresh get-stream request marked as a reconnect.
                    if (tag == 0) {
                        GetuiApplication.sendbroadcast(BroadcastType.B_SwtichAXV2Stream_REQ, BroadcastType.I_SwtichAXV2Stream, "");
                    } else {
                        GetuiApplication.sendbroadcast(BroadcastType.B_AXV2GetStream_REQ, BroadcastType.I_AXV2GetStream, GlobalArea.RECONNECT);
                    }
                }
            }

        } else if (deviceflag == 2 || deviceflag == 3) {

            DevListInfo dev = new DevListInfo();
            if (ISI != null) {
                // In this branch ISI is only checked for being non-empty. Host, port, ID and type
                // all come from get_OneLanDevinfo.
                if (ISI.size() != 0) {
                    DevListInfo mydevlist = GxsUtil.get_OneLanDevinfo(correctDevID);
                    AxV2GetStream internetsetinfo = new AxV2GetStream();
                    internetsetinfo.setChn(GetuiApplication.crrect_chn);
                    internetsetinfo.setDevID(mydevlist.getDevID());
                    internetsetinfo.setDevType(mydevlist.getType());
                    internetsetinfo.setFwdHost(mydevlist.getTransIP());
                    internetsetinfo.setFwdPort(mydevlist.getTransPort());
                    internetsetinfo.setLocalIP(GxsUtil.get_signalling_Local_ip(correctDevID));
                    internetsetinfo.setLocalPort(GxsUtil.getvideoLocalPort(correctDevID));
                    internetsetinfo.setMode(0);
                    internetsetinfo.setPassword(GetuiApplication.PassWord);
                    internetsetinfo.setStreamType(which);
                    internetsetinfo.setUser(GetuiApplication.UserName);

                    GlobalArea.setAxV2GetStream(internetsetinfo);
                    if (tag == 0) {
                        GetuiApplication.sendbroadcast(BroadcastType.B_SwtichAXV2Stream_REQ, BroadcastType.I_SwtichAXV2Stream, "");
                    } else {
                        GetuiApplication.sendbroadcast(BroadcastType.B_AXV2GetStream_REQ, BroadcastType.I_AXV2GetStream, GlobalArea.RECONNECT);
                    }

                }
            }

        } else {
            CroutonUtil.showCrouton(VideoPlay.this, 1, 1000, mContext.getResources().getString(R.string.dev_offline), R.id.alternate_view_group, Style.ALERT);
        }
    }


    @Override
    protected void onStart() {
        Log.e("VideoPlay", "onStart");
        super.onStart();
        UtilYF.Log(UtilYF.KeyProcess, "VideoPlay", UtilYF.getLineInfo() + "onStart " + " onStart " +
                " onStart " + " onStart.");
    }

    /**
     * 获取新锁的锁码
     *
     * @param action
     * @param controlXml
     * @param retcode    如果请求成功就传空，请求不成功就传返回码
     * @param St0
     * @param St1
     * @param St2
     * @param St3
     * @param broadcast_REQ
     * @param Broadcastkey
     */
    private void getnewLockinfo(String action, String controlXml, String retcode, long St0, long St1, long St2, long St3, String broadcast_REQ, String Broadcastkey) {
        AllParam gxsinternet = GxsUtil.getDEVdata(mContext, correctDevID);
        SmartHomeControl mySmartHomeControl = new SmartHomeControl();
        mySmartHomeControl.setAction(action);
        mySmartHomeControl.setControlXml(controlXml);
        mySmartHomeControl.setDevID(correctDevID);
        mySmartHomeControl.setDevType(GxsUtil.getDEVtype(correctDevID));
        mySmartHomeControl.setLocalIp(gxsinternet.getLocalIp());
        mySmartHomeControl.setMode(gxsinternet.getMode());
        mySmartHomeControl.setMsgPort(gxsinternet.getMsgPort());
        mySmartHomeControl.setPassword(gxsinternet.getPassword());
        mySmartHomeControl.setRetCode(retcode);
        mySmartHomeControl.setSamrtDetectorID(remindsmartlock3zoneid);
        // The instruct key is the device ID with the request action appended, for example the ID
        // followed by broadcast_REQ.
        mySmartHomeControl.setInstruct(correctDevID + broadcast_REQ);
        mySmartHomeControl.setSt0(St0);
        mySmartHomeControl.setSt1(St1);
        mySmartHomeControl.setSt2(St2);
        mySmartHomeControl.setSt3(St3);
        mySmartHomeControl.setTransIP(gxsinternet.getTransIP());
        mySmartHomeControl.setTransport(gxsinternet.getTransport());
        mySmartHomeControl.setUser(gxsinternet.getUser());

        // The control is queued in SmartHome first, and then the broadcast is sent with an empty
        // extra.
        SmartHome.setSmartHomeControlList(mySmartHomeControl);
        GetuiApplication.sendbroadcast(broadcast_REQ, Broadcastkey, "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with acquire() in onResume. Each pause releases the lock that the matching resume
        // took.
        mWakeLock.release();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        Log.e("VideoPlay", "onResume");
        super.onResume();
        registerBroadCaster();
        mWakeLock.acquire();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        Log.e("VideoPlay", "onDestroy");

        super.onDestroy();


        // Clears the playback state kept in shared static fields, so the next player starts on
        // channel 0 with empty day and area lists.
        destroyBroadCaster();
        try {
            mPlaySurfaceView = null;
            GetuiApplication.crrect_chn = 0;
            GetuiApplication.daylist.clear();
            GetuiApplication.real_all_arealist.clear();
            GetuiApplication.real_all_daylist.clear();
            GetuiApplication.arealist.clear();
            GetuiApplication.isshowtimewheel = false;
            GetuiApplication.isvideohadconnectflag = false;
            handler.removeMessages(8);
            handler.removeMessages(9);
            handler.removeMessages(10);

            GetuiApplication.issetflag = false;
            // Removes every message and callback still pending on handler, which also covers
            // messages 8, 9 and 10.
            handler.removeCallbacksAndMessages(null);

        } catch (Exception e) {
        }

    }


    private void setmovevideosize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int phonewidth = dm.widthPixels;
        int phoneheight = dm.heightPixels;
        ViewGroup.LayoutParams linearParams = null; //取控件layout对象
        if (isanxinDEVconnect == 0) {
            linearParams = not_ptz_player_surface.getLayoutParams();
        } else if (isanxinDEVconnect == 1) {
            linearParams = ptz_player_surface.getLayoutParams();
        }

        // 2 is Configuration.ORIENTATION_LANDSCAPE. Only the surface chosen by isanxinDEVconnect
        // is resized. The other one is hidden.
        if (getResources().getConfiguration().orientation == 2) {
            linearParams.height = phoneheight;// 控件的高强制设成phoneheight
            linearParams.width = phonewidth;
            AXLog.e("wzytest", "phoneheight:" + phoneheight + " height:" + linearParams.height + " linearParams.width:" + linearParams.width + "phonewidth:" + phonewidth);
            if (isanxinDEVconnect == 0) {
                AXLog.e("wzytest", "摇头机横屏:isanxinDEVconnect == 0" + "  phoneheight:" + phoneheight + " phonewidth");
                not_ptz_player_surface.setLayoutParams(linearParams); //使设置好的layout参数应用到控件
                if (ptz_player_surface != null) {
                    ptz_player_surface.setVisibility(View.GONE);
                }
            } else if (isanxinDEVconnect == 1) {
                AXLog.e("wzytest", "摇头机横屏:isanxinDEVconnect == 1");
                ptz_player_surface.setLayoutParams(linearParams); //使设置好的layout参数应用到控件
                if (not_ptz_player_surface != null) {
                    not_ptz_player_surface.setVisibility(View.GONE);
                }
            }

            ViewGroup.LayoutParams fl_smartcontrollinearParams = fl_smartcontrol.getLayoutParams(); //取控件layout对象
            fl_smartcontrollinearParams.width = phonewidth;// 控件的宽强制设成phonewidth
            fl_smartcontrol.setLayoutParams(fl_smartcontrollinearParams); //使设置好的layout参数应用到控件


            ViewGroup.LayoutParams param4 = horizontallistview1.getLayoutParams();
            param4.width = phonewidth;
            horizontallistview1.setLayoutParams(param4);

            smartadapter.notifyDataSetChanged();

            if (ischeckflag) {
                // 4 is View.INVISIBLE, so the bar keeps its space in the layout.
                fl_smartcontrol.setVisibility(4);
                RL_control_bar_land.setVisibility(View.VISIBLE);
            }
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            FL_loading.setLayoutParams(param);
            FL_SDloading.setLayoutParams(param);
            FL_takepic_Animation.setLayoutParams(param);
            // The first-touch hint is resized only while isfirst_Flag is null or empty.
            if (isfirst_Flag == null || isfirst_Flag.equals("")) {
                FL_firstshowmove.setLayoutParams(param);
            }

            if (isanxinDEVconnect == 0) {
                LL_videoplay.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        mGestureDetector.onTouchEvent(event);
                        // Returns false so the touch still goes on to the view's own handling,
                        // such as scrolling. The detector only watches taps.
                        return false;
                    }
                });
            } else if (isanxinDEVconnect == 1) {
            }
        } else {//竖屏
            if (isanxinDEVconnect == 0) {
                AXLog.e("wzytest", "摇头机竖屏:isanxinDEVconnect == 0");
                linearParams.width = StaticData.dip2px(mContext, 100) + phonewidth;//控件的强制宽度，
                // Keeps the video at 16:9. With phonewidth 1080 and a 300 px extra from dip2px,
                // the width is 1380 and the height is 1380 * 90 / 160 = 776, because integer
                // division drops the .25. The surface is wider than the screen and sits inside
                // horizontalScrollView, which lets it be panned.
                linearParams.height = linearParams.width * 90 / 160;//控件的强制高度
                not_ptz_player_surface.setLayoutParams(linearParams);
                not_ptz_player_surface.invalidate();
                if (ptz_player_surface != null) {
                    ptz_player_surface.setVisibility(View.GONE);
                }
            } else if (isanxinDEVconnect == 1) {
                linearParams.width = phonewidth;//控件的强制宽度，
                // Same 16:9 rule with no extra width. A 1080 px wide screen gives 1080 * 90 / 160
                // = 607.
                linearParams.height = linearParams.width * 90 / 160;//控件的强制高度
                AXLog.e("wzytest", "摇头机竖屏:linearParams.width:" + phonewidth + "  linearParams.height:" + linearParams.width * 90 / 160);

                ptz_player_surface.setLayoutParams(linearParams);
                ptz_player_surface.invalidate();
            }

            ViewGroup.LayoutParams fl_smartcontrollinearParams = fl_smartcontrol.getLayoutParams(); //取控件layout对象
            fl_smartcontrollinearParams.width = phonewidth;// 控件的宽强制设成phonewidth
            fl_smartcontrol.setLayoutParams(fl_smartcontrollinearParams); //使设置好的layout参数应用到控件

            ViewGroup.LayoutParams param4 = horizontallistview1.getLayoutParams();
            param4.width = phonewidth;
            horizontallistview1.setLayoutParams(param4);
            smartadapter.notifyDataSetChanged();

            if (ischeckflag) {
                fl_smartcontrol.setVisibility(View.VISIBLE);
                rl_control_land.setVisibility(View.INVISIBLE);
            }
            // In portrait the overlays take the video's height and sit below the title bar, so
            // they cover only the video area. In landscape they fill the whole screen.
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, linearParams.height);
            param.addRule(RelativeLayout.BELOW, R.id.RL_title_bar);
            FL_loading.setLayoutParams(param);
            FL_SDloading.setLayoutParams(param);
            FL_takepic_Animation.setLayoutParams(param);
            // Extra control resizing for screens narrower than 500 px, shorter than 1000 px, or
            // exactly 1080x1920.
            if ((phonewidth < 500) || (phoneheight < 1000) || (phonewidth == 1080 && phoneheight == 1920)) {//小屏或1080*1920分辨率
                changesizeforcontrol_var();
                ToastUtil.gxsLog("size", "change size");
            }

            if (isfirst_Flag == null || isfirst_Flag.equals("")) {
                FL_firstshowmove.setLayoutParams(param);
            }
            Image_devshow.setScaleType(ImageView.ScaleType.FIT_XY);
            if (isanxinDEVconnect == 0) {
                horizontalScrollView.setLayoutParams(param);
                horizontalScrollView.invalidate();
            } else if (isanxinDEVconnect == 1) {
                LL_videoplay_anxin.setLayoutParams(param);
                LL_videoplay_anxin.invalidate();
            }
            RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (isanxinDEVconnect == 0) {
                param2.addRule(RelativeLayout.BELOW, R.id.HorizontalScrollView);
            } else if (isanxinDEVconnect == 1) {
                param2.addRule(RelativeLayout.BELOW, R.id.ll_videoplay_land);
            }
            RL_tab_lay.setLayoutParams(param2);

            if (isanxinDEVconnect == 0) {
                // Removing the listener means tap-to-toggle of the landscape bar only works in
                // landscape.
                LL_videoplay.setOnTouchListener(null);
            } else if (isanxinDEVconnect == 1) {
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.e("VideoPlay", "onConfigurationChanged");
        ToastUtil.gxsLog("000", "发现切换横竖屏，进来一次");
        GetuiApplication.DefaulteChooselanguage();
        // Reads the current resources configuration rather than newConfig, and calls super only
        // after the layout has been rebuilt.
        if (getResources().getConfiguration().orientation == 2) {//横屏
            fl_show_land.setVisibility(View.VISIBLE);
            // The jump-to-live button appears only during SD card playback after the progress has
            // gone past its range.
            if (isINsdcardplayback && progress_out_flag) {//SD卡回放才显示SD卡回放判断用。
                RL_goto_current_time_land.setVisibility(View.VISIBLE);
            } else {
                RL_goto_current_time_land.setVisibility(View.GONE);
            }
            rl_control_land.setVisibility(View.GONE);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            if (isanxinDEVconnect == 0) {
                horizontalScrollView.setLayoutParams(param);
                horizontalScrollView.invalidate();
            } else if (isanxinDEVconnect == 1) {
                LL_videoplay_anxin.setLayoutParams(param);
                LL_videoplay_anxin.invalidate();
            }
            setmovevideosize();

            RL_tab_lay.setVisibility(View.GONE);
            RL_title_bar.setVisibility(View.GONE);
            // Dropping any pending message 1 first restarts the 3 second timer instead of stacking
            // a second one.
            videohandler2.removeMessages(1);//先移除未处理的消息1
            videohandler2.sendEmptyMessageDelayed(1, 3000);
            ToastUtil.gxsLog("000", "横屏里改造一次");

        } else if (this.getResources().getConfiguration().orientation == 1) {
            ToastUtil.gxsLog("000", "当前竖屏");
            ToastUtil.gxsLog("000", "issetOrientation=" + issetOrientation);
            rl_control_land.setVisibility(View.VISIBLE);


            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.BELOW, R.id.RL_title_bar);

            if (isanxinDEVconnect == 0) {
                horizontalScrollView.setLayoutParams(param);
                horizontalScrollView.invalidate();
            } else if (isanxinDEVconnect == 1) {
                LL_videoplay_anxin.setLayoutParams(param);
                LL_videoplay_anxin.invalidate();
            }
            setmovevideosize();
            RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            param3.addRule(RelativeLayout.BELOW, R.id.RL_tab_lay);
            param3.setMargins(0, StaticData.dip2px(mContext, 5), 0, StaticData.dip2px(mContext, 5));
            fl_smartcontrol.setLayoutParams(param3);

            FrameLayout.LayoutParams param4 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            horizontallistview1.setLayoutParams(param4);

            RL_tab_lay.setVisibility(View.VISIBLE);
            RL_title_bar.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (isanxinDEVconnect == 0) {
                param2.addRule(RelativeLayout.BELOW, R.id.HorizontalScrollView);
            } else if (isanxinDEVconnect == 1) {
                param2.addRule(RelativeLayout.BELOW, R.id.ll_videoplay_land);
            }
            RL_tab_lay.setLayoutParams(param2);
            fl_show_land.setVisibility(View.GONE);
            if (isINsdcardplayback && progress_out_flag) {//SD卡回放才显示SD卡回放判断用。
                RL_goto_current_time.setVisibility(View.VISIBLE);
            } else {
                RL_goto_current_time.setVisibility(View.GONE);
            }

            if (isanxinDEVconnect == 0) {
                LL_videoplay.setOnTouchListener(null);
            } else if (isanxinDEVconnect == 1) {
            }
            // Leaving landscape clears the full-screen and no-limits window flags so the status
            // bar comes back in portrait.
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ToastUtil.gxsLog("000", "竖屏里改造一次");


        }

        super.onConfigurationChanged(newConfig);
    }

    /**
     * 单击切换横屏控制栏的显示
     */
    private class MySimpleOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // isShown also checks the view's ancestors. A tap hides the bar, or shows it and
            // restarts the 3 second hide timer.
            if (fl_show_land.isShown()) {
                fl_show_land.setVisibility(View.INVISIBLE);
                fl_show_land.requestLayout();
            } else {
                fl_show_land.setVisibility(View.VISIBLE);
                fl_show_land.requestLayout();

                videohandler2.removeMessages(1);//先移除未处理的消息1
                videohandler2.sendEmptyMessageDelayed(1, 3000);
            }
            return true;
        }
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }
    }


}
