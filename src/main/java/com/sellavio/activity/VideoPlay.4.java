package com.sellavio.activity;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.syvorix.lib360net.Data.EnvBuffer;
import com.syvorix.lib360net.Util.HHDeviceType;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.net.LibNet360;
import com.sellavio.adapter.CustomArrayAdapter;
import com.sellavio.adapter.HorizontalListView;
import com.sellavio.bean.SmartcontrlInfo;
import com.sellavio.bean.TuneWheel;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.lib360.video.PlaySurfaceView;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.RippleView;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.R;
import java.util.ArrayList;

public class VideoPlay extends BaseActivity implements SoundPool.OnLoadCompleteListener {
	private static boolean supportVideo = false;// 是否支持视频
	private FrameLayout not_ptz_player_surface, ptz_player_surface;
	private HorizontalListView horizontallistview1;
	private RippleView BTN_no_full_screen_land;
	private com.sellavio.util.RippleView BTN_back;
	private FrameLayout fl_show_land, FL_loading, videoguideing, FL_SDloading,
			FL_firstshowmove,FL_takepic_Animation;
	private RelativeLayout RL_holdtospk, RL_takepic,RL_tv_time,
			RL_goto_current_time, RL_takepic_land, RL_record_land,
			RL_tab_lay, RL_holdtospk_land, RL_record,rl_record_time,RL_show_inPlayback,
			RL_goto_current_time_land, RL_Btn_listen, RL_control_bar_land, RL_title_bar,Rl_smartcontrol,
			RL_title_bar_land;
	private Handler videohandler2;
	private Button BTN_definition, BTN_definition_land;
	private Handler handler;
	private Chronometer timer;
	private GestureDetector mGestureDetector;
	
	private LinearLayout LL_loading, LL_videoplay,LL_videoplay_anxin;
	private String isfirst_Flag;
	private int isanxinDEVconnect = 0;
	private HorizontalScrollView horizontalScrollView;
	
	private ImageView btn_listen, Image_devshow, btn_listen_land,ImageView_smartcontrol,
			img_icon_refresh,ImageBtn_record_land,ImageBtn_record,ImageBtn_takepic,ImageBtn_takepic_land;
	private RelativeLayout rl_control_land;
	private TextView tv_infoconnect,tv_smartcontrol,tv_smartnothing,TV_hold_to_spk_land,TV_hold_to_spk;

	private TuneWheel tuneWheel,tuneWheel_land;
	private ImageView img_animation;
	private boolean isback = false;
	private PlaySurfaceView mPlaySurfaceView = null;
	private LibNet360 ln360Instance = null;
	private int audioFlage = 2;
	private int ModeFlage = 0;
	private int recordFlage = 0;
	private String correctDevID = "";
	private int correctDevType = 0;
	private int correctsharestate = 0;
	private int correctDevPermission = 0;

	private FrameLayout fl_smartcontrol;
	private int issetOrientation = 0;
	ArrayList<SmartcontrlInfo> smartcontrlInfos = new ArrayList<SmartcontrlInfo>();
	private CustomArrayAdapter smartadapter;

	private class MySimpleOnGestureListener extends
			GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			
			return super.onDoubleTap(e);
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// Tapping toggles the landscape overlay; only showing it schedules message 1 three
			// seconds later.
			if (fl_show_land.isShown()) {
				fl_show_land.setVisibility(View.INVISIBLE);
				fl_show_land.requestLayout();

			} else {
				fl_show_land.setVisibility(View.VISIBLE);
				fl_show_land.requestLayout();
				// Dropping any pending message 1 first keeps only one queued, so the 3 s delay
				// restarts from the latest tap instead of the earliest.
				videohandler2.removeMessages(1);
				videohandler2.sendEmptyMessageDelayed(1, 3000);
			}

			// Returning true marks the tap as handled.
			return true;
		}

	}

	private TitleBarView mTitleBarView;// 标题
	private TextView tv_time, tv_downspeed, tv_infoconnet, Text_network_speed_land, tv_mode,tv_wheel_time_land,tv_connection_progress;

	/**
	 * Looks up the views and attaches listeners. The smart control and layout choices below depend
	 * on correctDevType, correctsharestate, correctDevPermission and isanxinDEVconnect already
	 * being set.
	 */
	private void findView() {
		RL_title_bar = (RelativeLayout) findViewById(R.id.RL_title_bar);

		mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
		tv_downspeed = (TextView) findViewById(R.id.tv_downspeed);
		tv_connection_progress = (TextView) findViewById(R.id.tv_connection_progress);

		tv_infoconnet = (TextView) findViewById(R.id.tv_infoconnet);
		tv_smartnothing = (TextView) findViewById(R.id.tv_smartnothing);
		tv_smartnothing.setVisibility(View.INVISIBLE);
		tv_mode = (TextView) findViewById(R.id.tv_mode);
		RL_control_bar_land = (RelativeLayout) findViewById(R.id.RL_control_bar_land);
		rl_control_land = (RelativeLayout) findViewById(R.id.rl_control_land);
		horizontallistview1 = (HorizontalListView) findViewById(R.id.horizontallistview1);
		// The adapter keeps the value handler holds at this moment, so handler must be assigned
		// before findView runs; assigning it later does not reach the adapter.
		smartadapter = new CustomArrayAdapter(
				VideoPlay.this, smartcontrlInfos, handler);
	
		horizontallistview1.setAdapter(smartadapter); // 设置适配器
		horizontallistview1.setOnItemClickListener(smartlistener);
		Text_network_speed_land = (TextView) findViewById(R.id.Text_network_speed_land);

		BTN_definition = (Button) findViewById(R.id.BTN_definition);
		BTN_definition_land = (Button) findViewById(R.id.BTN_definition_land);
		BTN_no_full_screen_land = (RippleView) findViewById(R.id.BTN_no_full_screen_land);

		BTN_back = (com.sellavio.util.RippleView) findViewById(R.id.BTN_back);

		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_wheel_time_land = (TextView) findViewById(R.id.tv_wheel_time_land);
		RL_tv_time = (RelativeLayout) findViewById(R.id.RL_tv_time);
		RL_title_bar_land = (RelativeLayout) findViewById(R.id.RL_title_bar_land);
		tuneWheel = (TuneWheel) findViewById(R.id.tuneWheel);
		tuneWheel_land = (TuneWheel) findViewById(R.id.tuneWheel_land);
		Rl_smartcontrol=(RelativeLayout) findViewById(R.id.Rl_smartcontrol);
		ImageView_smartcontrol=(ImageView) findViewById(R.id.ImageView_smartcontrol);
		tv_smartcontrol=(TextView) findViewById(R.id.tv_smartcontrol);
		ImageBtn_record=(ImageView) findViewById(R.id.ImageBtn_record);
		ImageBtn_record_land=(ImageView) findViewById(R.id.ImageBtn_record_land);
		ImageBtn_takepic=(ImageView) findViewById(R.id.ImageBtn_takepic);
		ImageBtn_takepic_land=(ImageView) findViewById(R.id.ImageBtn_takepic_land);
		img_icon_refresh = (ImageView) findViewById(R.id.img_icon_refresh);
		LL_loading = (LinearLayout) findViewById(R.id.LL_loading);
		rl_record_time = (RelativeLayout) findViewById(R.id.rl_record_time);
		RL_show_inPlayback = (RelativeLayout) findViewById(R.id.RL_show_inPlayback);
		RL_record = (RelativeLayout) findViewById(R.id.RL_record);
		RL_takepic_land = (RelativeLayout) findViewById(R.id.RL_takepic_land);
		RL_record_land = (RelativeLayout) findViewById(R.id.RL_record_land);
		RL_holdtospk_land = (RelativeLayout) findViewById(R.id.RL_holdtospk_land);
		RL_holdtospk = (RelativeLayout) findViewById(R.id.RL_holdtospk);
		RL_takepic = (RelativeLayout) findViewById(R.id.RL_takepic);
		btn_listen = (ImageView) findViewById(R.id.Btn_listen);
		RL_Btn_listen = (RelativeLayout) findViewById(R.id.RL_Btn_listen);
		btn_listen_land = (ImageView) findViewById(R.id.btn_listen_land);
		Image_devshow = (ImageView) findViewById(R.id.Image_devshow);

		FL_loading = (FrameLayout) findViewById(R.id.FL_loading);
		videoguideing = (FrameLayout) findViewById(R.id.videoguideing);

		FL_SDloading = (FrameLayout) findViewById(R.id.FL_SDloading);
		fl_smartcontrol = (FrameLayout) findViewById(R.id.fl_smartcontrol);
		FL_takepic_Animation=(FrameLayout) findViewById(R.id.FL_takepic_Animation);
		FL_firstshowmove=(FrameLayout) findViewById(R.id.FL_firstshowmove);
		img_animation = (ImageView) findViewById(R.id.img_animation);
		tv_infoconnect = (TextView) findViewById(R.id.tv_infoconnect);
		TV_hold_to_spk=(TextView) findViewById(R.id.TV_hold_to_spk);
		TV_hold_to_spk_land=(TextView) findViewById(R.id.TV_hold_to_spk_land);
		LL_videoplay = (LinearLayout) findViewById(R.id.RL_videoplay);
		horizontalScrollView=(HorizontalScrollView) findViewById(R.id.HorizontalScrollView);
		LL_videoplay_anxin = (LinearLayout) findViewById(R.id.ll_videoplay_land);
		RL_tab_lay = (RelativeLayout) findViewById(R.id.RL_tab_lay);

		fl_show_land = (FrameLayout) findViewById(R.id.FL_show_Land);
		fl_show_land.setVisibility(View.INVISIBLE);
		RL_goto_current_time_land = (RelativeLayout) findViewById(R.id.RL_goto_current_time_land);
		RL_goto_current_time_land.setVisibility(View.INVISIBLE);

		RL_goto_current_time = (RelativeLayout) findViewById(R.id.RL_goto_current_time);
		RL_goto_current_time.setVisibility(View.INVISIBLE);

		not_ptz_player_surface = (FrameLayout) findViewById(R.id.not_ptz_player_surface);
		ptz_player_surface = (FrameLayout) findViewById(R.id.ptz_player_surface);
		mGestureDetector = new GestureDetector(VideoPlay.this,
				new MySimpleOnGestureListener());
		timer = (Chronometer) findViewById(R.id.chronometer);
		
		RL_holdtospk_land.setOnTouchListener(mholdlistener);
		RL_holdtospk.setOnTouchListener(mholdlistener);
		RL_takepic_land.setOnClickListener(listener1);
		RL_record_land.setOnClickListener(listener1);
		// The first-show overlay gets a click listener only when isfirst_Flag is null or empty, so
		// that flag must be set before findView.
		if(isfirst_Flag==null||isfirst_Flag.equals(""))
		{
			FL_firstshowmove.setOnClickListener(listener1);
		}
		
		RL_record.setOnClickListener(listener1);
		// Starts disabled, so its click listener does not fire until it is enabled elsewhere.
		Rl_smartcontrol.setEnabled(false);
		Rl_smartcontrol.setOnClickListener(listener1);
		RL_takepic.setOnClickListener(listener1);
		RL_Btn_listen.setOnClickListener(listener1);
		btn_listen_land.setOnClickListener(listener1);
		BTN_definition.setOnClickListener(listener1);
		BTN_definition_land.setOnClickListener(listener1);
		BTN_no_full_screen_land.setOnClickListener(listener1);
		BTN_back.setOnClickListener(listener1);
		RL_goto_current_time_land.setOnClickListener(listener1);
		RL_goto_current_time.setOnClickListener(listener1);
		rl_record_time.setVisibility(View.GONE);
		control(false);
		// isanxinDEVconnect picks the layout: 0 shows the scroll bar, 1 shows the other control
		// layout. Any other value leaves both as the layout file sets them. It must be set before
		// findView and initVideoEnv.
		if (isanxinDEVconnect == 0) {
			LL_videoplay_anxin.setVisibility(View.INVISIBLE);
			horizontalScrollView.setVisibility(View.VISIBLE);
			LL_videoplay_anxin.invalidate();
			horizontalScrollView.invalidate();			
		} else if (isanxinDEVconnect == 1) {
			horizontalScrollView.setVisibility(View.INVISIBLE);
			LL_videoplay_anxin.setVisibility(View.VISIBLE);
			horizontalScrollView.invalidate();			
			LL_videoplay_anxin.invalidate();
		}
		
		// Share state 2 without permission bit 0x10 hides the smart control entry; it stays hidden
		// even if enabled later.
		if ((correctsharestate == 2) && ((correctDevPermission & 0x10) != 0x10)) {
			Rl_smartcontrol.setVisibility(View.INVISIBLE);
		}
		// These device types never show the smart control entry, whatever their permissions.
		if ((correctDevType == 4162)
				|| (correctDevType == 4163)||
				(correctDevType== 4161)
				||(correctDevType== 4164)
						||(correctDevType== 4166)
			||(correctDevType== 4165)) 
		{
			Rl_smartcontrol.setVisibility(View.INVISIBLE);
		}		
		tuneWheel.setValueChangeListener(ValueChangeListener);
		tuneWheel_land.setValueChangeListener(ValueChangeListener);
		
	}

	/**
	 * Uses views from findView, so it must run after it; also starts the timeline refresh loop and
	 * the first connection.
	 */
	private void init() {

		mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE, 0);
		mTitleBarView.setTitleText(GetuiApplication.videoplay_DevInfo
				.getDevName());
		mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
		mTitleBarView.setBtnRightText(R.string.fullsreen);
		mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The first press captures, waits 180 ms, reports play state "YES", then closes
				// with the down animation. Later presses only finish.
				if (!isback) {
					AXLog.e("VideoPlay", "isback");
					isback = true;
					try {
						capture();
						// Blocks the UI thread for 180 ms between capture() and the broadcast.
						Thread.sleep(180);
						sendbroadcast(BroadcastType.B_ReportVideoPlayState_RESP,
								BroadcastType.I_ReportVideoPlayState, "YES");
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Placed after the catch so the activity closes even if capture or the
					// broadcast throws.
					finish();
					overridePendingTransition(0,
							R.anim.activity_down);

				} else {
					finish();
				}

			}
		});
		mTitleBarView.setBtnRightOnclickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("VideoPlay", "setBtnRightOnclickListener");
				getResources();
				// 全屏
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				int of = getRequestedOrientation();
				// Only switches when not already landscape. The fullscreen flag above is set on
				// every press.
				if (of != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
					// 设置Activity的显示方向为横向显示
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					issetOrientation = 1;
					RL_control_bar_land.setVisibility(View.VISIBLE);

				}

			}
		});
		
		// Appends the current date to the shared day list every time init runs, before both wheels
		// are set to the current time from that list.
		GetuiApplication.daylist.add(TuneWheel.setNowDate());
		tuneWheel_land.setAlpha(0.75f);
		RL_title_bar_land.setAlpha(0.85f);
		AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getnowtime(GetuiApplication.daylist));	
		tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist,GetuiApplication.arealist);
		tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist,GetuiApplication.arealist);
		GetuiApplication.isshowtimewheel = true;
		RL_tv_time.setVisibility(View.INVISIBLE);
		ToastUtil.gxsLog("wheel", " videoplay oncreat 时间轴初始化，默认系统当前时间");
		GetuiApplication.cachedThreadPool.execute(new Runnable() {

			@Override
			public void run() {
				try {
					// Sends message 6 once a second until GetuiApplication.isshowtimewheel is
					// cleared; the first message comes about one second after start. An interrupt
					// ends the loop for good.
					while (GetuiApplication.isshowtimewheel) {
						Thread.sleep(1000);
						ToastUtil.gxsLog("mmmm","come in");
						videohandler2.sendEmptyMessage(6);

					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
		});
		
		firstconnect();
		int correctonlineflag = GxsUtil.deceiveOnlineFlag(correctDevID);
		// Online flags 0 and 1 keep the current ModeFlage and label it. Flags 2 and 3 force
		// ModeFlage to 1 (high definition). Any other flag leaves both labels untouched.
		if (correctonlineflag == 1
				|| correctonlineflag == 0) {
			if (ModeFlage == 0) {
				BTN_definition.setText(getResources().getString(
						R.string.fluency));
				BTN_definition_land.setText(getResources().getString(
						R.string.fluency));
			} else {
				BTN_definition.setText(getResources().getString(
						R.string.high_definition));
				BTN_definition_land.setText(getResources().getString(
						R.string.high_definition));
			}
		}else if (correctonlineflag == 2
				|| correctonlineflag == 3) {
			ModeFlage=1;
				BTN_definition.setText(getResources().getString(
						R.string.high_definition));
				BTN_definition_land.setText(getResources().getString(
						R.string.high_definition));
		}
	}

	/**
	 * Returns whether the device type supports video.
	 */
	private boolean suportVideo(long devType) {
		// Writes the static supportVideo, which is shared by every instance and read later by
		// initVideoEnv, so this must run first.
		supportVideo = HHDeviceType.supportVideoFunction(devType);
		return supportVideo;
	}

	private void autoStartFunction() {
		GlobalArea.testGetTimeMill = System.currentTimeMillis();
		UtilYF.Log(UtilYF.KeyProcess, "VideoPlay", UtilYF.getLineInfo()
				+ " auto  start  audio play....");
		// An audioFlage of 0 becomes 2 before capture(); other values are passed on unchanged.
		if (audioFlage == 0) {
			audioFlage = 2;
		}
		capture(); // 声音播放
		UtilYF.Log(UtilYF.KeyProcess, "VideoPlay", UtilYF.getLineInfo()
				+ "2222222 auto  start  audio play....");

	}

	/**
	 * Registers the receiver for every action below; destroyBroadCaster must remove it before the
	 * activity goes away.
	 */
	private void registerBroadCaster() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BroadcastType.B_ReportVideoPlayState_REQ);
		intentFilter.addAction(BroadcastType.B_ControlDetector_RESP);
		intentFilter.addAction(BroadcastType.B_ReportVideoPlayState_RESP);
		intentFilter.addAction(BroadcastType.B_GetAllSmartDeviceInfo_RESP);
		intentFilter.addAction(BroadcastType.B_ReportBitrate_REQ);
		intentFilter.addAction(BroadcastType.B_SwitchVideoQuality_REQ);
		intentFilter.addAction(BroadcastType.B_TakePic_REQ);
		intentFilter.addAction(BroadcastType.B_InternetSwitchVideoQuality_REQ);
		intentFilter.addAction(BroadcastType.B_PlayBackControl_RESP);
		intentFilter.addAction(BroadcastType.B_ConnectSDStream_RESP);
		intentFilter.addAction(BroadcastType.B_SDStreamToRTStream_REQ);
		intentFilter.addAction(BroadcastType.B_AddRecRecordUpdate_REQ);
		intentFilter.addAction(BroadcastType.B_DelRecRecordUpdate_REQ);
		intentFilter.addAction(BroadcastType.B_SetParam_RESP);
		intentFilter.addAction(BroadcastType.B_SDLinkDisconnected_REQ);
		intentFilter.addAction(BroadcastType.B_RecordFlieState_REQ);
		intentFilter.addAction(BroadcastType.B_ReConnectRTVideo_REQ);
		intentFilter.addAction(BroadcastType.B_RTVideoDisconnect_REQ);
		intentFilter.addAction(BroadcastType.B_ReportSDVideoPlayState_REQ);
		intentFilter.addAction(BroadcastType.B_CLOSE_VIDEOPLAY_RESP);
		intentFilter.addAction(BroadcastType.B_PTZControl_RESP);
		intentFilter.addAction(BroadcastType.B_PlayBackControl_REQ);
		intentFilter.addAction(BroadcastType.B_SwtichAXV2Stream_REQ);
		intentFilter.addAction(BroadcastType.B_TakePhotosSuccess_REQ);
		intentFilter.addAction(BroadcastType.B_GetSmartDeviceState_RESP);
		registerReceiver(receiver, intentFilter);
		ToastUtil.gxsLog("bbb", "注册广播成功");
	}

	private void destroyBroadCaster() {
		// Exceptions are swallowed, so calling this when the receiver was never registered, or was
		// already removed, has no visible effect.
		if (receiver != null) {
			try {
				unregisterReceiver(receiver);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * When video is supported, sets up the play environment and starts playback in the container
	 * chosen by isanxinDEVconnect.
	 */
	private void initVideoEnv() {
		UtilYF.Log(UtilYF.KeyProcess, "avVideoPlay", UtilYF.getLineInfo()
				+ "   supportVideo  " + supportVideo);
		if (supportVideo) {
			UtilYF.Log(UtilYF.KeyProcess, "avVideoPlay", UtilYF.getLineInfo()
					+ " ---------  supportVideo  " + supportVideo);
			PlaySurfaceView.takePictrueDevIcon = true;
			EnvBuffer.initEnv();
			ln360Instance = LibNet360.getInstance();
			mPlaySurfaceView = new PlaySurfaceView(getApplicationContext());
		}

		FrameLayout fl_video_player = null;
		if (isanxinDEVconnect == 0) {
			fl_video_player = (FrameLayout) findViewById(R.id.not_ptz_player_surface); // 非云台显示
		} else if (isanxinDEVconnect == 1) {
			fl_video_player = (FrameLayout) findViewById(R.id.ptz_player_surface);// 云台显示
		}
		if (supportVideo) {
			if (fl_video_player != null) {
				fl_video_player.setVisibility(View.VISIBLE);
				// The PlaySurfaceView built above is replaced by the first child of the chosen
				// container, so that child must be a PlaySurfaceView or this cast throws. If
				// isanxinDEVconnect is neither 0 nor 1, no container is found and the view built
				// above is the one started, with audio and record flags left as they were.
				mPlaySurfaceView = (PlaySurfaceView) fl_video_player
						.getChildAt(0);
				// Audio, record and SD-card playback time are reset only when a container was
				// found.
				audioFlage = 0;
				recordFlage = 0;
				GlobalArea.setSDPlayerTime(0L);// 重置SD卡视频时间
			}
			if (mPlaySurfaceView != null) {
				mPlaySurfaceView.startupPlayVideo();
			} else {
				UtilYF.Log(UtilYF.SeriousError, "VideoPlay", UtilYF.getLineInfo()+"get playsurfaceview  is  error.");
			}
		}
	}

}
