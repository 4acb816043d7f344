package com.sellavio.activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.agency.Agency;
import com.sellavio.adapter.CustomArrayAdapter;
import com.sellavio.bean.SmartcontrlInfo;
import com.sellavio.bean.TuneWheel;
import com.sellavio.common.GlobalArea;
import com.sellavio.crouton.Style;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.lib360.video.PlaySurfaceView;
import com.sellavio.smarthome.SmartActionUtil;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.ButtonUtils;
import com.sellavio.util.CroutonUtil;
import com.sellavio.util.GxsShareUtil;
import com.sellavio.util.GxsTimeUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.RippleView;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class VideoPlay extends BaseActivity implements SoundPool.OnLoadCompleteListener {

	PowerManager pm;
	private Handler handler;
	private Handler videohandler2;
	private Context mContext;
	private TextView tv_infoconnect;

	private TextView tv_smartcontrol;
	private ImageView ImageView_smartcontrol;

	private static boolean supportVideo = false;  // 定义一个数据是否支持Video.

	private boolean isfirstconnect = false;
	private boolean isgetholdtouchflag = false; // 标识能否执行业务 录音事件
	private Agency agent = null;

	private PowerManager.WakeLock mWakeLock;

	private String isfirst_Flag;

	private String correctDevID = "";
	private int correctDevType = 0;
	private int correctsharestate = 0;
	private int correctDevPermission = 0;
	private int isanxinDEVconnect = 0;

	private LinearLayout LL_videoplay;

	private FrameLayout fl_smartcontrol;

	// smartcontrol
	ArrayList<SmartcontrlInfo> smartcontrlInfos = new ArrayList<SmartcontrlInfo>();
	private CustomArrayAdapter smartadapter;
	private TuneWheel tuneWheel;
	private TuneWheel tuneWheel_land;
	//end smartcontrol

	public static String DirectionRight = "RIGHT";
	public static String DirectionLeft = "LEFT";
	public static String DirectionPause = "PAUSE";

	private RelativeLayout RL_goto_current_time;
	private RelativeLayout RL_goto_current_time_land;
	private int soundID1;//soundid
	private SoundPool soundPool;
	private ImageView btn_listen_land;
	private ImageView img_animation;
	private FrameLayout FL_takepic_Animation;
	private Button BTN_definition;
	private Button BTN_definition_land;
	private RelativeLayout RL_takepic;
	private RelativeLayout RL_takepic_land;
	private RelativeLayout RL_record;
	private RelativeLayout RL_record_land;
	private RelativeLayout RL_Btn_listen;
	private RelativeLayout Rl_smartcontrol;
	private RippleView BTN_no_full_screen_land;
	private RippleView BTN_back;
	private FrameLayout FL_firstshowmove;//第一次显示引导的控件，图片，是否显示控制移动方向图片
	private boolean isINsdcardplayback=false;
	private RelativeLayout RL_control_bar_land;// 控制按钮背景框
	private FrameLayout fl_show_land;
	private RelativeLayout rl_control_land;
	private int wheelcount=0;
	private TextView TV_hold_to_spk;
	private TextView TV_hold_to_spk_land;

	private boolean istouch=false;
	private int issetOrientation=0;

	/**
	 * Holds the activity only weakly so a queued message cannot keep it alive; once it is
	 * collected, messages are dropped.
	 */
	private static class MyHandler extends Handler
	{
		private WeakReference< VideoPlay > videoPlayWeakReference;
		private VideoPlay activity;

		public MyHandler(VideoPlay videoActivity) {
			videoPlayWeakReference = new WeakReference<VideoPlay>( videoActivity );
		}

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			activity = videoPlayWeakReference.get();
			if ( activity != null ) {
				activity.doHandleMessage( msg );
			}
		}
	};

	// 点击方向在这里处理
	TuneWheel.OnValueChangeListener ValueChangeListener=new TuneWheel.OnValueChangeListener() {
		// These fields persist across calls, so each change is compared with the one before it.
		String direction;
		public float newValue;// 长方形滑动的新值,用来比较从左往右滑动还是从右往左滑动
		public float oldValue;// 默认当前文本的值

		@Override
		public void onValueChange(String value) {

		}

		@Override
		public void onValueChange(float value) {

			newValue = value;
			// Direction comes from comparing against the previous value. For example, old 10.0 and
			// new 12.5 give RIGHT, and 12.5 then becomes the old value. oldValue starts at 0, so a
			// positive first value reads as RIGHT.
			if(newValue > oldValue)
			{
				direction	= DirectionRight;
			}
			if(newValue < oldValue)
			{
				direction	= DirectionLeft;
			}
			if(newValue == oldValue)
			{
				direction= DirectionPause;
			}
			oldValue=value;
			Message msg = Message.obtain();
			msg.what = 5;
			Bundle bundle = new Bundle();
			bundle.putString("direction", direction);
			msg.setData(bundle);
			videohandler2.sendMessage(msg);
			wheelcount=0;
		}

		@Override
		public void personbegintouch(float value) {
			wheelcount=0;
			istouch=true;
			// Cancels any pending message 1 so it cannot fire while the wheel is being touched.
			videohandler2.removeMessages(1);
			if ((getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
					&& !fl_show_land.isShown()) {
				fl_show_land.setVisibility(View.VISIBLE);
				fl_show_land.requestLayout();
			}
		}

		@Override
		public void personMoveChange(float value) {
			wheelcount=0;
			videohandler2.removeMessages(7);
			// Each move restarts the 1500 ms timer, so message 7 fires only once the wheel has
			// been still for 1.5 s after the last move.
			videohandler2.sendEmptyMessageDelayed(7, 1500);
		}
	};

	/**
	 * Same weak-reference rule as MyHandler, for the second handler.
	 */
	private static class VideoHanlder extends Handler
	{
		private WeakReference< VideoPlay > weakVideoPlay;
		private VideoPlay videoPlay;

		public VideoHanlder(VideoPlay videoPlay)
		{
			weakVideoPlay = new WeakReference<VideoPlay>( videoPlay );
		}

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage( msg );
			videoPlay = weakVideoPlay.get();
			if ( videoPlay != null ) {
				videoPlay.doVideoHandleMessage( msg );
			}
		}
	}


	private boolean ischeckflag=false;// 标记是否被选中

	// 智能控制列表点击，切换开关状态
	private AdapterView.OnItemClickListener smartlistener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			SmartcontrlInfo info = smartcontrlInfos.get(position);
			// The local state is flipped before the action is sent. State 0 sends "CLOSE" and
			// state 1 sends "OPEN". Zone types "19" and "21" only flip locally, with no action or
			// alert.
			if (info.getZoneopenstate() == 0) {
				info.setZoneopenstate(1);
				if (!GxsUtil.getZoneType(info.getZoneID()).equals("19")
						&& !GxsUtil.getZoneType(info.getZoneID()).equals("21")) {
					AXLog.e();
					SmartActionUtil.doSmartAction(mContext, correctDevID, info.getZoneID(), "CLOSE", 0, handler, 8);
				}
			} else if (info.getZoneopenstate() == 1) {
				info.setZoneopenstate(0);
				if (!GxsUtil.getZoneType(info.getZoneID()).equals("19")
						&& !GxsUtil.getZoneType(info.getZoneID()).equals("21")) {
					AXLog.e();
					SmartActionUtil.doSmartAction(mContext, correctDevID, info.getZoneID(), "OPEN", 0, handler, 8);
				}
			} else if (info.getZoneopenstate() == 2) {
				if (!GxsUtil.getZoneType(info.getZoneID()).equals("19")
						&& !GxsUtil.getZoneType(info.getZoneID()).equals("21")) {
					CroutonUtil.showCrouton(VideoPlay.this, 1, 1000,
							mContext.getResources().getString(R.string.device_unconnect_camera),
							R.id.alternate_view_group, Style.ALERT);
				}
			} else if (info.getZoneopenstate() == 3) {
				// State 3 becomes 1 without sending any action.
				info.setZoneopenstate(1);
			} else if (info.getZoneopenstate() == 4) {
				ToastUtil.toast(mContext, R.string.device_exp);
				CroutonUtil.showCrouton(VideoPlay.this, 1, 1000,
						mContext.getResources().getString(R.string.device_exp),
						R.id.alternate_view_group, Style.ALERT);
			} else if (info.getZoneopenstate() == 5) {
				CroutonUtil.showCrouton(VideoPlay.this, 1, 1000,
						mContext.getResources().getString(R.string.smart_lock_into_network),
						R.id.alternate_view_group, Style.ALERT);
			}
			// The list is refreshed for every state, including those that only show an alert.
			smartadapter.notifyDataSetChanged();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getResources();
		super.onCreate(savedInstanceState);
		handler = new MyHandler(this);
		videohandler2 = new VideoHanlder(this);
		this.mContext = this;
		AXLog.e("wzytest","设备是否有摇头功能：" + GetuiApplication.is_have_ptz_flag);

		isanxinDEVconnect = GetuiApplication.is_have_ptz_flag;
		// 推送全局提示跳转
		if(GetuiApplication.gotowelcomeactivity(mContext)){
			out();

		}else{
		// 控制VideoBase支持的类容
		suportVideo(GetuiApplication.video_playing_dev_type);
		if (supportVideo) {
			GlobalArea.RTVPlayState = false;
			// 设置实时当前时间值
			GlobalArea.setRTVPlayTime(0);
		}

		// 设置播放设备类型，
		agent = Agency.getMediator();
		// agent.start needs both a mediator and a non-negative device type; otherwise the error is
		// logged and the layout is still set.
		if ((agent != null) && (GetuiApplication.video_playing_dev_type >= 0)) {
			AXLog.e("wzytest","设置播放设备类型:"+GetuiApplication.video_playing_dev_type);
			agent.start(GetuiApplication.video_playing_dev_type);
			AXLog.e("wzytest","设置播放设备类型:"+GetuiApplication.video_playing_dev_type);

		} else {
			UtilYF.Log(UtilYF.SeriousError, "VideoPlay", UtilYF.getLineInfo() + "  xxx    GetuiApplication.video_playing_dev_type " + GetuiApplication.video_playing_dev_type);
		}
		// The layout must be set before findView looks up its views.
		setContentView(R.layout.video_play2);// 进入播放界面之后就可以播放获取的帧数据

		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Tag");
		// The device ID must be read before the permission lookups, which take it as their key.
		correctDevID = GetuiApplication.videoplay_DevInfo.getDevID();// 获取Dev的id
		correctDevType = GetuiApplication.videoplay_DevInfo.getType();
		correctDevPermission = GxsShareUtil.getOneDevPermission(mContext, correctDevID);
		correctsharestate = GxsShareUtil.getOneDevsharePerssion(mContext, correctDevID);
		isfirst_Flag = PreferenceUtil.readString(mContext, "dev_login_", "isfirstvideoplay");
		getsamrtdata();
		findView();

		init();
		initSoundPool();

	    initVideoEnv();// VideoPlay View 初始化

		setmovevideosize();
		autoStartFunction();

		AXLog.e("VideoPlay","printStackTraceStart");
		printStackTrace();
		AXLog.e("VideoPlay","printStackTraceEnd");

		// Runs the success handling here only when the connection already existed before this
		// screen and it has not yet been handled.
		if ((GetuiApplication.isvideohadconnectflag == true) && (isfirstconnect != true)) {
			video_connect_success();
		}
	}
	}

	private View.OnClickListener listener1 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.RL_Btn_listen:
				case R.id.btn_listen_land:
					UtilYF.Log(UtilYF.KeyProcess, "VideoPlay", UtilYF.getLineInfo() + "audio input .");
					btn_setBackgroundResource();
					handlerListen();
					break;
				case R.id.BTN_definition:
				case R.id.BTN_definition_land:
					UtilYF.Log(UtilYF.KeyProcess, "VideoPlay", UtilYF.getLineInfo() + "audio input .");
					handlerMode();
					break;
				case R.id.FL_firstshowmove:
					FL_firstshowmove.setVisibility(View.GONE);
					break;

				case R.id.RL_record:
				case R.id.RL_record_land:
					UtilYF.Log(UtilYF.KeyProcess, "VideoPlay", UtilYF.getLineInfo() + "view_record .");
					// Both record buttons share the key R.id.RL_record, so taps on either fall
					// inside one 3000 ms window.
					if(!ButtonUtils.isFastDoubleClick(R.id.RL_record, 3000)) {
						Toastrecordsupport();
					}
					break;

				case R.id.RL_takepic:
				case R.id.RL_takepic_land:
					FL_takepic_Animation.setVisibility(View.VISIBLE);
					// A new sound is loaded on every tap, and soundID1 keeps only the latest id.
					soundID1 = soundPool.load(mContext, R.raw.sound2, 1);
					Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.gradually);
					animation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							img_animation.clearAnimation();
							FL_takepic_Animation.setVisibility(View.INVISIBLE);
						}
						@Override
						public void onAnimationStart(Animation animation) {
						}
					});
					img_animation.startAnimation(animation);
					UtilYF.Log(UtilYF.KeyProcess, "VideoPlay", UtilYF.getLineInfo() + "view_take_pic .");
					// The capture flag is set only when the storage check passes; the animation
					// and sound run either way.
					if(CheckExternStorage()){
						PlaySurfaceView.takePictrueLock = true;
					}
					
					break;
				case R.id.RL_goto_current_time:
				case R.id.RL_goto_current_time_land:
					if((isINsdcardplayback) && (!tv_infoconnect.isShown())){ //检测到sd卡的情况  去看视频回放的最后记录时间是多少，
						// With an empty area list nothing is replayed, but the reset steps below
						// still run.
						if(GetuiApplication.arealist.size()!=0)
						playrebackvideo(GxsUtil.getPreTime(GetuiApplication.arealist.get(GetuiApplication.arealist.size()-1).getCurrentDate()+" "+GetuiApplication.arealist.get(GetuiApplication.arealist.size()-1).getEndTime(),"50000"));
					}else{
						connect_video_again(false, GxsUtil.getnowdate()); //传进的是数据请求的时间
					}
					// Returning to live clears playback and touch state, hides both return buttons
					// and resets both wheels to the current time.
					isINsdcardplayback = false;
					istouch = false;
					tv_time_show();
					RL_goto_current_time_land.setVisibility(View.INVISIBLE);
					RL_goto_current_time.setVisibility(View.INVISIBLE);
					dogetTimelist(1,GxsTimeUtil.getnowOneDay());
					AXLog.e("wzytest2", "defaultvalue:" + TuneWheel.getnowtime(GetuiApplication.daylist));
					tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist,GetuiApplication.arealist);
					tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist,GetuiApplication.arealist);
					ToastUtil.gxsLog("wheel", "点击回直播，时间轴 转至默认系统当前时间");
					break;

				case R.id.Rl_smartcontrol:	// 智能中心的布局页面
					if (ischeckflag) {
						ischeckflag = false;
						ImageView_smartcontrol.setBackgroundResource(R.drawable.smarthome_nor);
						tv_smartcontrol.setTextColor(Color.parseColor("#6D7275"));
						fl_smartcontrol.setVisibility(View.INVISIBLE);
						// On hiding the panel, rl_control_land comes back in any orientation but
						// landscape, and RL_control_bar_land in landscape. Showing the panel hides
						// both.
						if (getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
							rl_control_land.setVisibility(View.VISIBLE);
						}else {
							RL_control_bar_land.setVisibility(View.VISIBLE);
						}

					} else {
						ischeckflag = true;
                        ImageView_smartcontrol.setBackgroundResource(R.drawable.smarthome_pre);
						fl_smartcontrol.setVisibility(View.VISIBLE);
						rl_control_land.setVisibility(View.INVISIBLE);
						RL_control_bar_land.setVisibility(View.INVISIBLE);
						tv_smartcontrol.setTextColor(Color.parseColor("#36C7E4"));
					}
					break;
					
				case R.id.BTN_back:
				case R.id.BTN_no_full_screen_land:
					// Acts only when the screen is not portrait; for a device without the pan
					// function (value 0), the video touch listener is removed.
					if (getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 设置成竖屏
						issetOrientation=1;
						if (isanxinDEVconnect == 0) { // 无摇头功能
							LL_videoplay.setOnTouchListener(null);
						} else if (isanxinDEVconnect == 1) {
						}
					}
					break;
				default:
					break;
			}
		}
	};

	View.OnTouchListener mholdlistener=new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					TV_hold_to_spk.setText(getResources().getString(R.string.videoinfo3));
					TV_hold_to_spk_land.setText(getResources().getString(R.string.videoinfo3));
					// Outside portrait, a press cancels message 1 and forces the landscape overlay
					// visible.
					if (getRequestedOrientation()!= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
						videohandler2.removeMessages(1);
						fl_show_land.setVisibility(View.VISIBLE);
						fl_show_land.requestLayout();
					}
					handler.removeMessages(1);
					// Message 1 is handled only if the press lasts 100 ms; a shorter press removes
					// it on release.
					handler.sendEmptyMessageDelayed(1, 100);
					isgetholdtouchflag = false;
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					TV_hold_to_spk.setText(getResources().getString(R.string.videoinfo2));
					TV_hold_to_spk_land.setText(getResources().getString(R.string.videoinfo2));
					// Message 2 is sent on release only if the flag has been set since this press,
					// because the press itself clears it.
					if (isgetholdtouchflag) {
						handler.removeMessages(2);
						handler.sendEmptyMessageDelayed(2, 50);
					} else {
						handler.removeMessages(1);
					}
					break;
				default:
					break;
			}
			// Returning false leaves the event to the view's own handling, so UP and CANCEL only
			// arrive if that handling takes the DOWN.
			return false;
		}
	};

}
