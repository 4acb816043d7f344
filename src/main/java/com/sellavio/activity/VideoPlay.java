/*
 * Runs one device's video screen: it picks a play surface, starts the audio agent and shows
 * connection progress. After that it reacts to stream, SD playback, recording and accessory
 * broadcasts from a receiver registered in onResume and removed in onDestroy. Two weakly held
 * handlers bring work to the UI thread: handler runs doHandleMessage for talkback, progress and
 * lock prompts, and videohandler2 runs doVideoHandleMessage for the time wheel, buffering and the
 * accessory list. Playback state lives in flags such as isINsdcardplayback, istouch and
 * progress_out_flag, and in static GetuiApplication lists that dogetTimelist narrows before each
 * wheel reset. A wheel drag that rests for 1.5 s posts message 7, which either requests SD
 * playback or falls back to live.
 */
package com.sellavio.activity;

import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;
import android.os.PowerManager;
import android.view.GestureDetector;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.syvorix.lib360net.agency.Agency;
import com.syvorix.lib360net.net.LibNet360;
import com.sellavio.adapter.CustomArrayAdapter;
import com.sellavio.adapter.HorizontalListView;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.bean.SmartcontrlInfo;
import com.sellavio.bean.TuneWheel;
import com.sellavio.data.DatabaseContext;
import com.sellavio.data.DatabaseService;
import com.sellavio.lib360.video.PlaySurfaceView;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.RippleView;
import com.sellavio.view.TitleBarView;
import java.util.ArrayList;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.syvorix.lib360net.Util.HHDeviceType;
import com.syvorix.lib360net.Util.UtilYF;
import com.sellavio.bean.MyThread;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.crouton.Style;
import com.sellavio.data.SdCardDBHelper;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.lib360.video.Ax2AVStreamMontor;
import com.sellavio.util.AXLog;
import com.sellavio.util.CroutonUtil;
import com.sellavio.util.GxsTimeUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.ToastUtil;
import com.dalneTia.AllSmartDeviceList;
import com.calvedor.R;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Message;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import com.sellavio.smarthome.SmartActionUtil;
import com.sellavio.util.ButtonUtils;
import com.sellavio.util.GxsShareUtil;
import com.sellavio.util.PreferenceUtil;
import java.lang.ref.WeakReference;
import android.content.IntentFilter;
import android.util.Log;
import android.view.WindowManager;
import com.syvorix.lib360net.Data.EnvBuffer;
import com.syvorix.lib360net.net.HandlerVideo;
import com.syvorix.lib360net.net.NetBufferList;
import com.syvorix.lib360net.videoUtil.D360AudioBufferList;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.lib360.video.HandlerSystemEnv;
import com.sellavio.mb.core.audio.D360RecordListenAudioList;
import com.libSingleDev.LibSingleDev;
import com.yfMp4v2.D360SynControl;
import android.os.Environment;
import com.syvorix.lib360net.Util.Tools;
import com.d360.sdSession.D360SDPlaybackList;
import com.sellavio.bean.DateInfo;
import com.sellavio.common.FileUtil;
import com.sellavio.common.OneDayRecordInfo;
import com.sellavio.common.RecorListInfo;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.KeyEvent;
import com.syvorix.lib360net.ClientApiEX.ClientApiExAssaint;
import com.syvorix.lib360net.Data.HHEnum.PTZMULV3DIR;
import com.sellavio.common.AX2MULSetInfo;
import com.sellavio.util.SavePreference;
import java.util.Collections;
import java.util.Comparator;
import com.sellavio.bean.AllDevType;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsSmartUtil;
import android.media.AudioManager;
import com.sellavio.common.D360SDSessionInfo;
import com.sellavio.util.ShowSmartStateUtil;
import com.sellavio.util.StaticData;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import com.sellavio.bean.DevListInfo;
import com.sellavio.common.AllParam;
import com.sellavio.common.AxV2GetStream;
import com.sellavio.common.SmartHomeControl;
import com.dalneTia.SmartHome;
import com.umeng.analytics.MobclickAgent;

/**
 * Video playback screen: live view, talkback, recording, snapshots and playback.
 * <p>
 * Activity for live video and SD card playback of one device. Most state changes arrive as
 * broadcasts to the receiver below, which switches the portrait and landscape views together.
 * <p>
 * Playback screen for the device in correctDevID. Every portrait control has a landscape twin,
 * such as the definition button or the time wheel, and each update here is applied to both.
 * <p>
 * Video screen with live view and SD card playback. Two time wheels, portrait and landscape, are
 * kept at the same position.
 * <p>
 * Activity screen for one device's video, with SD playback, a time wheel and smart-device state
 * prompts. It implements OnLoadCompleteListener so that a sound can play as soon as its sample
 * finishes loading.
 */
public class VideoPlay extends BaseActivity implements SoundPool.OnLoadCompleteListener {
	/**
	 * Static, so every instance shares it. suportVideo sets it from the playing device type in
	 * onCreate, and initVideoEnv and destroyVideoEnv read it to decide whether a play surface is
	 * created and destroyed.
	 */
	private static boolean  supportVideo = false;
	protected static final String TAG = "VideoPlay";
	protected static final String TAG2 = "CallVideoPlay";
	/**
	 * Created in initVideoEnv and then replaced by the first child of the chosen surface frame. It
	 * stays null when video is unsupported, and onDestroy drops the reference.
	 */
	private PlaySurfaceView mPlaySurfaceView = null;
	/**
	 * LibNet360 singleton. Both LAN teardown methods fetch it again and call New360LANStopStream
	 * on it from a short-lived worker thread.
	 */
	private LibNet360 ln360Instance = null;
	/**
	 * Mediator from Agency.getMediator(). Most users fetch it again right before use instead of
	 * trusting this copy, and handlerCall and handlerListenEx check it for null.
	 */
	private Agency agent = null;
	private TitleBarView mTitleBarView;
	private FrameLayout fl_show_land;
	private Context mContext;
	/**
	 * Bright-screen wake lock made in onCreate, acquired in onResume and released in onPause, so
	 * the screen is held on only while this activity is in the foreground.
	 */
	private PowerManager.WakeLock mWakeLock;
	/**
	 * Surface frame used when isanxinDEVconnect is 1. setmovevideosize sizes whichever of the two
	 * frames matches that flag and hides the other one in landscape.
	 */
	private FrameLayout ptz_player_surface;
	/**
	 * Surface frame used when isanxinDEVconnect is 0. initVideoEnv takes the play surface from the
	 * first child of whichever frame is chosen.
	 */
	private FrameLayout not_ptz_player_surface;               //面板按钮的触发区域。
	/**
	 * Full-size loading overlay. Message 5 on handler hides it once the connection succeeds, and
	 * setmovevideosize resizes it on every orientation change.
	 */
	private FrameLayout FL_loading;                           //正在加载
	/**
	 * Percentage of the first connection. Message 3 copies first_connect_progress here while it is
	 * below 100, and video_connect_success writes the final 100%.
	 */
	private TextView tv_connection_progress;
	/**
	 * Buffering text inside FL_SDloading. startround writes 10%, message 13 on videohandler2
	 * writes each new progress value, SD playback success writes 100%, and reconnect swaps in the
	 * tap-to-reconnect prompt.
	 */
	private TextView tv_infoconnect;
	/**
	 * Stage text of the first connection. Message 4 changes it at progress 30, 60 and 90,
	 * video_connect_success sets the success text, and a reconnect report while FL_loading is
	 * shown sets the buffering text.
	 */
	private TextView tv_infoconnet;
	/**
	 * Buffering overlay used for stream changes and SD playback. startround and reconnect show it;
	 * stopround, stoproundtonormal and the reconnect click hide it.
	 */
	private FrameLayout FL_SDloading;                        //读取sd卡
	private RippleView BTN_back;
	private RelativeLayout RL_holdtospk;                 
	private TextView TV_hold_to_spk;
	private RelativeLayout RL_Btn_listen;
	private ImageView btn_listen;
	private ImageView btn_listen_land;
	private LinearLayout LL_videoplay;
	private LinearLayout LL_videoplay_anxin;
	/**
	 * Created lazily on the first matching lock-state reply and kept for later replies, so the
	 * helper is opened only once per screen.
	 */
	private DatabaseContext SDcard_dbContext;
	/**
	 * Created on first need by whichever method first reads this device's stored network rows
	 * through findOneLanDeviceListInfo.
	 */
	private DatabaseService UserDBservice;
	
	private RelativeLayout RL_tab_lay;
	private RelativeLayout Rl_smartcontrol;
	private ImageView img_icon_refresh;
	private HorizontalScrollView horizontalScrollView;
	private HorizontalListView horizontallistview1;
	private CustomArrayAdapter smartadapter;
	/**
	 * Backing list of smartadapter. Message 14 on videohandler2 rebuilds it, and smartlistener
	 * changes entries in place before calling notifyDataSetChanged.
	 */
	ArrayList<SmartcontrlInfo> smartcontrlInfos = new ArrayList<SmartcontrlInfo>();
	private RelativeLayout RL_record;
	private TextView tv_mode;
	private TextView tv_downspeed;
	/**
	 * Last bitrate string from B_ReportBitrate_REQ, shown with a KB/s suffix in both speed labels.
	 */
	private String downkbs = "";
	/**
	 * First-connect counter that the worker in firstconnect advances up to 95.
	 * video_connect_success sets it to 100, which ends that worker's loop and stops message 3 from
	 * overwriting the 100% text.
	 */
	private int first_connect_progress;
	/**
	 * Buffering percentage. startround's worker counts it from 10 to 85, and reconnect sets it to
	 * 100 so a running worker exits at its next check.
	 */
	private int progress ;
	/**
	 * Plays the snapshot sound. Created in initSoundPool, then released and nulled in onDestroy.
	 */
	private SoundPool soundPool;
	/**
	 * Id of the most recent snapshot sample. onLoadComplete plays a sample only if its id matches
	 * this one.
	 */
	private int soundID1;
	/**
	 * Set false before the stop-stream worker starts and true when New360LANStopStream returns.
	 * The LAN teardown methods poll it for up to one second.
	 */
	private boolean stopSteamState = false;                             //停止音视频数据流进行切换标记
	private boolean Doubleflag = false;                                 //双击横竖屏转换标记
	/**
	 * Set by message 1 once a talk press has lasted 100 ms. On release it decides whether message
	 * 2 switches back to listening or the pending message 1 is just cancelled.
	 */
	private boolean isgetholdtouchflag = false;                         //长按对讲按钮标识符
	/**
	 * True while the listen icon shows its on state. btn_setBackgroundResource flips it, and
	 * handlerListenEx only unmutes listening when it is true.
	 */
	private boolean listernflag = true;                                 //监听标识符
	/**
	 * 2 means listening and 1 means talking. initVideoEnv sets 0, and autoStartFunction, which
	 * runs later in onCreate, turns 0 into 2. Example: a held press moves 2 to 1, release moves 1
	 * back to 2, and any other value is only logged.
	 */
	private int audioFlage = 2;                                         //对讲音频编码方式
	/**
	 * True while the agent's listening output is muted. handlerListen toggles it, handlerCall sets
	 * it and handlerListenEx clears it.
	 */
	private boolean muteListen = false;
	/**
	 * Definition choice shown on both definition buttons: 0 gives the fluency text and 1 the
	 * high-definition text. handlerMode toggles it. init and connect_video_again force 1 for
	 * online flags 2 or 3, and connect_video_again forces 0 for flags 0 or 1.
	 */
	private int ModeFlage = 0;
	/**
	 * 1 while a recording holds the D360SynControl record lock. handlerRecord and closerecordUI
	 * set it back to 0, and every disconnect branch of the receiver checks it so the recording
	 * stops first.
	 */
	private int recordFlage = 0;
	/**
	 * Device identity used by every request built here. onCreate copies it from
	 * GetuiApplication.videoplay_DevInfo, which must already be filled when the screen starts.
	 */
	private String correctDevID = "";
	private int correctDevType = 0;
	/**
	 * Share state from GxsShareUtil. The value 2 makes findView and the PTZ touch handler test
	 * bits of correctDevPermission.
	 */
	private int correctsharestate = 0;
	/**
	 * Permission bit mask. findView tests 0x10 to keep the smart-control tab, and the PTZ touch
	 * handler tests 0x20 before sending any pan command; both tests apply only when
	 * correctsharestate is 2.
	 */
	private int correctDevPermission = 0;
	private RelativeLayout RL_control_bar_land;
	private Chronometer timer;                                          //显示录像时间
	private Button BTN_definition;                                      //清晰度设置
	private ImageView ImageBtn_record;
	private ImageView ImageBtn_takepic;
	private RelativeLayout RL_record_land;
	private RelativeLayout RL_takepic;
	private RelativeLayout RL_takepic_land;
	private RippleView BTN_no_full_screen_land;
	private ImageView ImageBtn_record_land;
	private ImageView ImageBtn_takepic_land;
	private TextView Text_network_speed_land;
	/**
	 * Portrait time wheel. It shares ValueChangeListener with tuneWheel_land, so a drag on either
	 * wheel posts the same messages to videohandler2.
	 */
	private TuneWheel tuneWheel;
	private TuneWheel tuneWheel_land;
	/**
	 * Compared with equals in setDayandArea, where only LEFT and RIGHT can reload the two-day
	 * window; PAUSE never does.
	 */
	public static String DirectionRight = "RIGHT";                      //向右转动，获取在播放时长
	public static String DirectionLeft = "LEFT";                        //向左转动，获取在播放时长
	public static String DirectionPause = "PAUSE";                      //停止转动，获取在播放时长
	/**
	 * Counts the once-a-second message-6 ticks. Any wheel event resets it, so the playback
	 * realignment at ten ticks happens only after about ten quiet seconds.
	 */
	private int wheelcount = 0;
	/**
	 * 来标记tousHE事件.为true则是滑动
	 * <p>
	 * True while a wheel drag is in progress; message 7 clears it on every finished seek or
	 * fallback to live.
	 */
	private boolean istouch = false;
	
	private GestureDetector mGestureDetector;
	private RelativeLayout RL_show_inPlayback;
	private ImageView Image_devshow;
	private FrameLayout FL_takepic_Animation;
	private ImageView img_animation;
	private TextView tv_time;
	private FrameLayout FL_firstshowmove;
	private RelativeLayout rl_control_land;
	private Handler videohandler2;                        //回放模式整体控制widget的消失计时器。
	/**
	 * 为true时停止缓冲进度条
	 */
	private boolean progress_out_flag = false;
	private ImageView ImageView_smartcontrol;
	private FrameLayout fl_smartcontrol;
	private LinearLayout LL_loading;
    /**
     * 竖屏状态下跳转到当前直播位置所用布局
     */
	private RelativeLayout RL_goto_current_time;
	private Button BTN_definition_land;
    /**
     * 横屏状态下跳转到当前直播位置所用布局
     */
	private RelativeLayout RL_goto_current_time_land;
	private TextView tv_wheel_time_land;
	private RelativeLayout rl_record_time;
	private RelativeLayout RL_tv_time;
	private RelativeLayout RL_holdtospk_land;
	private TextView TV_hold_to_spk_land;
	private RelativeLayout RL_title_bar_land;
	private RelativeLayout RL_title_bar;
	/**
	 * True while the tap-to-reconnect prompt is shown. Message 13 leaves the buffering text alone
	 * while it is set, and stopround, stoproundtonormal and the refresh click clear it.
	 */
	private boolean reconnectflag = false;
	/**
	 * Guards the leave sequence so the snapshot request and the playing-state report are sent at
	 * most once. A second exit only calls finish.
	 */
	private boolean isback = false;
	/**
	 * Set once by video_connect_success. Bitrate reports complete the connection only while it is
	 * false, and message 6 re-aligns the live wheel only after it is true.
	 */
	private boolean isfirstconnect = false;
	/**
	 * Stored accessory records read back for remindsmartlock3zoneid after a lock-state reply. The
	 * lock bits are taken from the first entry's sample word.
	 */
	private ArrayList<SmartHomeDevInfo> hardwareinfos;
	private FrameLayout videoguideing;                                  //回放速度指导界面
	/**
	 * MyHandler for talkback, first-connect progress and smart-lock prompts. It is created first
	 * thing in onCreate.
	 */
	private Handler handler;
	/**
	 * Set to 1 whenever this screen requests an orientation itself. It is only read back as a log
	 * value in onConfigurationChanged.
	 */
	private int issetOrientation = 0;                                    //判断是否重力感应横屏旋转
	PowerManager pm;
	/**
	 * Stored first-play marker. Null or empty means the guide overlay has not been shown yet;
	 * findView then wires FL_firstshowmove's click, and the connect report schedules message 7 on
	 * handler.
	 */
	private String isfirst_Flag;
	private boolean isINsdcardplayback = false;                   //设备支持sd卡回放时判断进入播放模式是否为回放
	private TextView tv_smartnothing;
	private TextView tv_smartcontrol;
	/**
	 * Copied from GetuiApplication.is_have_ptz_flag in onCreate. 1 selects the PTZ surface, the
	 * ll_videoplay_land container and the drag-to-pan listener; 0 selects the plain surface, the
	 * scroll container and the gesture detector.
	 */
	private int isanxinDEVconnect = 0;                                   //直接判断新版本设备
	/**
	 * True while the smart-control panel is open. The Rl_smartcontrol click toggles it, and
	 * setmovevideosize restores the panel's visibility from it after a rotation.
	 */
	private boolean ischeckflag = false;
	/**
	 * Remembers the last window reload in setDayandArea as the date plus "1" for a left slide or
	 * "2" for a right slide. Each date and direction therefore reloads only once until the other
	 * direction happens.
	 */
	private String remindDate = "";                                      //锁3的绑定记录3报警信息提醒
	/**
	 * Zone of the latest smart action, saved by message 8. getnewLockinfo sends it as the detector
	 * ID, and the lock-state reply reads stored records by it.
	 */
	private String remindsmartlock3zoneid = "";                           //保存锁3的id
	/**
	 * Touch-down point of the PTZ drag listener. The up or cancel event measures the drag distance
	 * from here.
	 */
	private float last_x;
	private float last_y;

	// Reacts to video connection, playback, SD card and PTZ messages
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String protocString = null;
			String action = intent.getAction();
			if (action.equals(BroadcastType.B_ReportVideoPlayState_REQ)) {
				// Stream is up. On a first visit message 7 shows the one-time guide after 3 s. The
				// success step then resets the UI to live, and PTZ devices get their drag-to-pan
				// listener back.
				ToastUtil.gxsLog("bbb", "revice视频连接成功");
				if (isfirst_Flag == null || isfirst_Flag.equals("")) {
					handler.sendEmptyMessageDelayed(7, 3000);
				}
				video_connect_success();
				if (isanxinDEVconnect == 1) {
					setontouchlisten(true);
				}
			} else if (intent.getAction().equals(BroadcastType.B_ControlDetector_RESP)) {
				// A YES in piece 2 of the reply, as GxsUtil.getSubString returns it, triggers two
				// requests: the lock state is queried again under the onlineopenTAG tag, and the
				// full accessory list is requested again.
				String author = intent.getStringExtra(BroadcastType.I_ControlDetector);
				AXLog.e("wzytest", "BroadcastType.B_ControlDetector_RESP" + author);
				ToastUtil.gxsLog("7777", "收到控制反馈广播author=" + author);
				if (GxsUtil.getSubString(author, 2).equals("YES")) {
					// Cleared before the list request. The B_GetAllSmartDeviceInfo_RESP branch
					// sets it true again while GetuiApplication.issetflag still holds.
					GetuiApplication.isgetalldataflag = false;
					getnewLockinfo("", "", "onlineopenTAG", 0, 0, 0, 0, BroadcastType.B_GetSmartDeviceState_REQ,
							BroadcastType.I_GetSmartDeviceState);
					Logger SLog = LoggerFactory.getLogger("dalneTia");
					SLog.error(" B_ControlDetector_RESP  B_ControlDetector_RESP  B_ControlDetector_RESP  B_ControlDetector_RESP  ");
					GetuiApplication.sendbroadcast(BroadcastType.B_GetAllSmartDeviceInfo_REQ,
							BroadcastType.I_GetAllSmartDeviceInfo, "");
					CroutonUtil.showCrouton(VideoPlay.this, 1, 1000,
							mContext.getResources().getString(R.string.curtaininfo9), R.id.alternate_view_group,
							Style.INFO);

				}
			} else if (action.equals(BroadcastType.B_GetAllSmartDeviceInfo_RESP)) {
				// A YES reply with a non-empty accessory list starts MyThread with code 8, passing
				// videohandler2 and message 14, the message that rebuilds the smart list.
				String author = intent.getStringExtra(BroadcastType.I_GetAllSmartDeviceInfo);
				ToastUtil.gxsLog("7777", "收到更新所有配件list。。。。。。。。。。。。。" + author);
				if (author.equals("YES")) {
					if (AllSmartDeviceList.getSmartDeviceInfoListLength() > 0) {
						GetuiApplication.cachedThreadPool.execute(
								new MyThread(getApplicationContext(), 8, videohandler2, 14));
					}
					if (GetuiApplication.issetflag) {
						GetuiApplication.isgetalldataflag = true;
						Logger SLog = LoggerFactory.getLogger("dalneTia");
						SLog.error(" getsamrtdata  getsamrtdata  getsamrtdata  getsamrtdata  ");
						ToastUtil.gxsLog("7777", "继续请求所有配件信息list。。。。。。。。。。。。。");
					}
				}
			} else if (action.equals(BroadcastType.B_GetSmartDeviceState_RESP)) {
				// Only replies tagged onlineopenTAG whose zone (piece 4) matches the state held in
				// GlobalArea are handled. The state is saved first, then the stored records for
				// remindsmartlock3zoneid are read back so the lock bits can be checked.
				AXLog.e("wzytest", "run in BroadcastType.B_GetSmartDeviceState_RESP");
				String author = intent.getStringExtra(BroadcastType.I_GetSmartDeviceState);
				if (GxsUtil.getSubString(author, 2).equals("YES")
						&& GxsUtil.getSubString(author, 1).equals("onlineopenTAG")) {
					String zid = GxsUtil.getSubString(author, 4);
					if (null != GlobalArea.getSmartDeviceState() && null != GlobalArea.getSmartDeviceState().getSmartID()
							&& zid.equals(GlobalArea.getSmartDeviceState().getSmartID())) {
						GetuiApplication.DatabaseContext_saveSmartHomeDev_Info(GlobalArea.getSmartDeviceState());
						// 获取数据库对象和文件操作类对象
						if (SDcard_dbContext == null) {
							SDcard_dbContext = new DatabaseContext(mContext);
							SdCardDBHelper dbOpenHelper = new SdCardDBHelper(SDcard_dbContext);
							SDcard_dbContext.Set_dbOpenHelper(dbOpenHelper);
						}
						hardwareinfos = SDcard_dbContext.findSmartHomeDev_Info(remindsmartlock3zoneid,
								GetuiApplication.UserName, GetuiApplication.ServerAddress);
						// The list counts as lock data when any record's zone ID starts with "28".
						// The bits are still read from the first record only.
						boolean islockinfo = false;
						for (int i = 0; i < hardwareinfos.size(); i++) {
							AXLog.e("wzytest", hardwareinfos.get(i));
							if (hardwareinfos.get(i).getZoneID().startsWith("28")) {
								islockinfo = true;
							}
						}
						// lock state bits 28 and 27 of the first record decide the result
						if (islockinfo && GxsUtil.checklockBYTEstate(28, hardwareinfos.get(0).getSample0())) {
							ToastUtil.gxsLog("666", "开锁位状态有效，将所有置位！！！");
							// Bit 27 set leads to message 12 (prompt type 5); bit 27 clear leads
							// to message 11 (the openclockinfo1 text). Both handlers empty
							// handler's whole queue, which ends the message-8 polling loop.
							if (GxsUtil.checklockBYTEstate(27, hardwareinfos.get(0).getSample0())) {
								handler.sendEmptyMessage(12);
							} else {
								AXLog.e("wzytest", "开锁密码正确，成功开锁");
								handler.sendEmptyMessage(11);
							}
						} else {
							// Without valid lock bits the same query is sent again, so each reply
							// triggers another one until bit 28 appears or the receiver is
							// unregistered.
							AXLog.e("wzytest", "开锁状态无效，继续发送广播");
							getnewLockinfo("", "", "onlineopenTAG", 0, 0, 0, 0, BroadcastType.B_GetSmartDeviceState_REQ,
									BroadcastType.I_GetSmartDeviceState);
						}
					}
				}
			} else if (action.equals(BroadcastType.B_ReportVideoPlayState_RESP)) {
				// Leaving the screen. Generation 1 devices get the AX2 teardown after the link
				// state is set to -1. Generation 2 devices, or any connection in mode 5, get the
				// LAN teardown. The connect mode is then reset to -1.
				UtilYF.Log(UtilYF.KeyProcess, "UdpTagSNVideoPlay",
						UtilYF.getLineInfo() + "  B_ReportVideoPlayState_RESP  stop  video video exit playser....  ");
				int StreamID = HHDeviceType.productGeneration(GetuiApplication.video_playing_dev_type);
				if (StreamID == 1) {
					Ax2AVStreamMontor.AX2StreamLinkState = -1;
					// 结束AX2的播放线程
					destroyAxV2AVEnv();
				} else if (StreamID == 2 || GlobalArea.internetVideoConnectMode == 5) {
					// 销毁原来的AV环境
					destroyVideoEnv();
				}
				GlobalArea.internetVideoConnectMode = -1;
			} else if (action.equals(BroadcastType.B_TakePic_REQ)) {
				// nothing to do
			} else if (action.equals(BroadcastType.B_TakePhotosSuccess_REQ)) {
				// Snapshot result: "YES" shows the success banner and any other value shows the
				// failure banner.
				String author = intent.getStringExtra(BroadcastType.I_TakePhotosSuccess);
				if (author.equals("YES")) {
					CroutonUtil.showCrouton(VideoPlay.this, 1, 1000,
							mContext.getResources().getString(R.string.Take_photos_success), R.id.alternate_view_group,
							Style.CONFIRM);
				} else {
					CroutonUtil.showCrouton(VideoPlay.this, 1, 1000,
							mContext.getResources().getString(R.string.Take_photos_failure), R.id.alternate_view_group,
							Style.ALERT);
				}
			} else if (action.equals(BroadcastType.B_ReportBitrate_REQ)) {
				// Each report updates both speed labels. If the service has already marked the
				// video connected but this screen has not run its success step, the report runs
				// that step, so the screen connects even without a play-state broadcast.
				downkbs = intent.getStringExtra(BroadcastType.I_ReportBitrate);
				tv_downspeed.setText(downkbs + "KB/s");
				Text_network_speed_land.setText(downkbs + "KB/s");
				if (GetuiApplication.isvideohadconnectflag) {
					if (!isfirstconnect) {
						AXLog.e("wzytest", "speed 连接成功");
						video_connect_success();
						if (isanxinDEVconnect == 1) {
							setontouchlisten(true);
						}
					}
				}
			} else if (intent.getAction().equals(BroadcastType.B_SwitchVideoQuality_REQ)) {
				// LAN definition switch. The old stream is torn down, which blocks this thread for
				// up to roughly two seconds, the surface is restarted, and the extra is passed on
				// unchanged as the new connect request.
				UtilYF.Log(UtilYF.KeyProcess, "UdpTagSNVideoPlay",
						UtilYF.getLineInfo() + "B_SwitchVideoQuality_REQ");
				Bundle mBundle = intent.getExtras();
				protocString = mBundle.getString(BroadcastType.I_SwitchVideoQuality);
				destroyVideoEnvSwitch();
				if (mPlaySurfaceView != null) {
					mPlaySurfaceView.startupPlayVideo();
					UtilYF.Log(UtilYF.SeriousError, "LPD", UtilYF.getLineInfo() + " B_ConnectDeviceStream_REQ AAAAXXWS: ");
					sendbroadcast(BroadcastType.B_ConnectDeviceStream_REQ, BroadcastType.I_ConnectDeviceStream,
							protocString);
					UtilYF.Log(UtilYF.KeyProcess, "UdpTagSNVideoPlay",
							UtilYF.getLineInfo() + "B_SwitchVideoQuality_REQ I_ConnectDeviceStream " + protocString);
				} else {
					UtilYF.Log(UtilYF.SeriousError, "VideoPlay",
							UtilYF.getLineInfo() + " mPlaySurfaceView  is null ");
				}
			}else if(intent.getAction().equals(BroadcastType.B_InternetSwitchVideoQuality_REQ)) {
				// Internet variant of the switch: the same teardown and surface restart, then the
				// internet connect request is broadcast.
				destroyVideoEnvSwitch();
				if (mPlaySurfaceView != null) {
					mPlaySurfaceView.startupPlayVideo();
					sendbroadcast(BroadcastType.B_InternetConnectDeviceStream_REQ, BroadcastType.I_InternetConnectDeviceStream,
							protocString);
					UtilYF.Log(UtilYF.KeyProcess, "VideoPlay",
							UtilYF.getLineInfo() + "B_SwitchVideoQuality_REQ I_InternetConnectDeviceStream " + protocString);
				} else {
					UtilYF.Log(UtilYF.SeriousError, "VideoPlay",
							UtilYF.getLineInfo() + " mPlaySurfaceView  is null ");
				}
			} else if (intent.getAction().equals(BroadcastType.B_PlayBackControl_REQ)) {
				// Stamps PlaySurfaceView.playBackTimeMills with the moment the playback request
				// went out.
				PlaySurfaceView.playBackTimeMills = System.currentTimeMillis();
				UtilYF.Log(UtilYF.KeyProcess, "VideoPlay", UtilYF.getLineInfo()
						+ "PlaySurfaceView._playStatePlaySurfaceView._playStatePlaySurfaceView._playStatePlaySurfaceView._playState "
						+ PlaySurfaceView._playState);
			} else if (intent.getAction().equals(BroadcastType.B_SwtichAXV2Stream_REQ)) {
				// 接收到重新连接超高清的消息
				UtilYF.Log(UtilYF.KeyProcess, "VideoPlay",
						UtilYF.getLineInfo() + "2222222222222222222222222222 B_SwitchVideoQuality_REQ B_SwtichAXV2Stream_REQ "
								+ GlobalArea.CONNECT);
				// Written before teardown. This branch uses -20, where the leave branch uses -1,
				// and afterwards asks for a new AX2 stream with GlobalArea.CONNECT.
				Ax2AVStreamMontor.AX2StreamLinkState = -20;
				destroyAxV2AVEnv();
				// 开始发送连接流的数据
				if (mPlaySurfaceView != null) {
					mPlaySurfaceView.startupPlayVideo();
					UtilYF.Log(UtilYF.KeyProcess, "VideoPlay", UtilYF.getLineInfo()
							+ " 2222222222222222  B_SwitchVideoQuality_REQ B_SwtichAXV2Stream_REQ " + GlobalArea.CONNECT);
					sendbroadcast(BroadcastType.B_AXV2GetStream_REQ, BroadcastType.I_AXV2GetStream, GlobalArea.CONNECT);
				} else {
					UtilYF.Log(UtilYF.SeriousError, "VideoPlay",
							UtilYF.getLineInfo() + " mPlaySurfaceView  is null ");
				}
			} else if (intent.getAction().equals(BroadcastType.B_AddRecRecordUpdate_REQ)) {
				// New recordings on the card. The day and segment lists are merged on a pool
				// thread, then message 6 on handler redraws both wheels at their current values
				// with the updated lists.
				AXLog.e("wzytest", "接收设备新增录像文件列表");
				GetuiApplication.cachedThreadPool.execute(new Runnable() {

					@Override
					public void run() {
						adddaylist();
						addarealist();
						handler.sendEmptyMessage(6);
					}
				});
			} else if (intent.getAction().equals(BroadcastType.B_DelRecRecordUpdate_REQ)) {
				// Deleted recordings. Segments are trimmed or dropped on a pool thread, then
				// message 6 on handler redraws both wheels.
				ToastUtil.gxsLog("xxx", "接收设备删除录像文件列表");
				AXLog.e("wzytest", "接收设备删除录像文件列表");
				GetuiApplication.cachedThreadPool.execute(new Runnable() {

					@Override
					public void run() {
						deletearealist();
						handler.sendEmptyMessage(6);
					}
				});
			} else if (intent.getAction().equals(BroadcastType.B_PlayBackControl_RESP)) {
				// Buffers are cleared on every reply. An empty reply does nothing more. Piece 1 of
				// YES means playback started; anything else shows the failure banner, leaves
				// playback state, unlocks the controls and moves both wheels back to today at the
				// current time.
				clearAVBuffer();
				String author = intent.getStringExtra(BroadcastType.I_PlayBackControl);
				if (null == author || author.equals("")) {
				} else {
					if (GxsUtil.getSubString(author, 1).equals("YES")) {
						ToastUtil.gxsLog("wheel", "回放成功");
						if (isanxinDEVconnect == 1) {
							// Drag-to-pan is turned off during playback and turned back on when
							// live view returns.
							setontouchlisten(false);
						}
					} else {
						CroutonUtil.showCrouton(VideoPlay.this, 1, 2000,
								mContext.getResources().getString(R.string.Playback_fail), R.id.alternate_view_group,
								Style.ALERT);
						ToastUtil.gxsLog("playrebackvideo", "回放失败");
						isINsdcardplayback = false;
						istouch = false;
						tv_time_show();
						FL_SDloading.setVisibility(View.INVISIBLE);
						stoproundtonormal();

						dogetTimelist(1, GxsTimeUtil.getnowOneDay());
						AXLog.e("wzytest2", "defaultvalue:" + TuneWheel.getnowtime(GetuiApplication.daylist));
						tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist,
								GetuiApplication.arealist);
						tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist),
								GetuiApplication.daylist, GetuiApplication.arealist);
						ToastUtil.gxsLog("wheel", "SD卡回放已断开，时间轴回到默认系统时间");
					}
				}

			} else if (intent.getAction().equals(BroadcastType.B_ConnectSDStream_RESP)) {// SD卡回放数据流已断开
				// The device closed the SD stream. Playback flags drop, controls unlock and both
				// wheels return to today's window at the current time.
				CroutonUtil.showCrouton(VideoPlay.this, 1, 2000,
						mContext.getResources().getString(R.string.playback_disconnected), R.id.alternate_view_group,
						Style.ALERT);
				isINsdcardplayback = false;
				istouch = false;
				tv_time_show();
				FL_SDloading.setVisibility(View.INVISIBLE);
				stoproundtonormal();

				dogetTimelist(1, GxsTimeUtil.getnowOneDay());
				AXLog.e("wzytest2", "defaultvalue:" + TuneWheel.getnowtime(GetuiApplication.daylist));
				tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist,
						GetuiApplication.arealist);
				tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist,
						GetuiApplication.arealist);
				ToastUtil.gxsLog("wheel", "SD卡回放已断开，时间轴回到默认系统时间");
			} else if (intent.getAction().equals(BroadcastType.B_SDStreamToRTStream_REQ)) {// 从SD卡回放切换到直播
				// The device switched back to live. Both wheels return to now and the goto-live
				// buttons hide. Definition and talk, which are off during playback, come back, and
				// any recording is stopped.
				isINsdcardplayback = false;
				tv_time_show();
				RL_show_inPlayback.setVisibility(View.GONE);
				dogetTimelist(1, GxsTimeUtil.getnowOneDay());
				AXLog.e("wzytest2", "defaultvalue:" + TuneWheel.getnowtime(GetuiApplication.daylist));
				tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist,
						GetuiApplication.arealist);
				tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist,
						GetuiApplication.arealist);
				CroutonUtil.showCrouton(VideoPlay.this, 1, 1000,
						mContext.getResources().getString(R.string.Switch_live_broadcast), R.id.alternate_view_group,
						Style.INFO);
				ToastUtil.gxsLog("wheel", "切换到直播，时间轴回到默认系统时间");
				RL_goto_current_time_land.setVisibility(View.INVISIBLE);
				RL_goto_current_time.setVisibility(View.INVISIBLE);
				BTN_definition_land.setEnabled(true);
				BTN_definition.setEnabled(true);
				BTN_definition_land.setTextColor(0xFF09C0E1);
				BTN_definition.setTextColor(0xFF09C0E1);
				RL_holdtospk_land.setEnabled(true);
				RL_holdtospk.setEnabled(true);
				FL_SDloading.setVisibility(View.INVISIBLE);
				stoproundtonormal();
				if (1 == recordFlage) {
					UtilYF.Log(UtilYF.KeyProcess, "VideoPlay",
							UtilYF.getLineInfo() + "B_RTVideoDisconnect_REQ  is stop record stream.");
					// 关闭视频流的录音
					stopRecord();
					closerecordUI();
				}
				if (isanxinDEVconnect == 1) {
					setontouchlisten(true);
				}
			} else if (intent.getAction().equals(BroadcastType.B_SDLinkDisconnected_REQ)) {

				// SD link lost. Controls lock and any recording stops. An extra of "1" closes the
				// screen through out(); any other value shows the tap-to-reconnect prompt.
				CroutonUtil.showCrouton(VideoPlay.this, 1, 1000,
						mContext.getResources().getString(R.string.Video_connection_broken), R.id.alternate_view_group,
						Style.ALERT);

				ToastUtil.gxsLog("wheel", "视频连接断开啦，时间轴无动作");
				control(false);
				if (1 == recordFlage) {
					UtilYF.Log(UtilYF.KeyProcess, "VideoPlay",
							UtilYF.getLineInfo() + "B_RTVideoDisconnect_REQ  is stop record stream.");
					// 关闭视频流的录音
					stopRecord();
					closerecordUI();
				}
				String author = intent.getStringExtra(BroadcastType.I_SDLinkDisconnected);
				if (author.equals("1")) {
					CroutonUtil.showCrouton(VideoPlay.this, 1, 2000,
							mContext.getResources().getString(R.string.Privacy_mode), R.id.alternate_view_group,
							Style.ALERT);
					out();
				} else {
					reconnect();
				}
			} else if (intent.getAction().equals(BroadcastType.B_CloseRecordAudio_REQ)) {
				// Recording is stopped only if one is running.
				if (1 == recordFlage) {
					UtilYF.Log(UtilYF.KeyProcess, "VideoPlay",
							UtilYF.getLineInfo() + "B_RTVideoDisconnect_REQ  is stop record stream.");
					// 关闭视频流的录音
					stopRecord();
					closerecordUI();
				}
			} else if (intent.getAction().equals(BroadcastType.B_RecordFlieState_REQ)) {

				// Shows the save result of a recording. A missing extra counts as failure.
				String author = intent.getStringExtra(BroadcastType.I_RecordFlieState);
				if (author != null && author.equals("YES")) {
					// 成功
					CroutonUtil.showCrouton(VideoPlay.this, 1, 1000,
							mContext.getResources().getString(R.string.recordinfo1), R.id.alternate_view_group,
							Style.CONFIRM);

				} else {// 失败

					CroutonUtil.showCrouton(VideoPlay.this, 1, 1000,
							mContext.getResources().getString(R.string.recordinfo2), R.id.alternate_view_group,
							Style.ALERT);

				}
			} else if (intent.getAction().equals(BroadcastType.B_ReConnectRTVideo_REQ)) {
				// Only a YES matters. While the first-connect overlay still shows, only its text
				// changes. Otherwise controls lock, the buffering counter starts and panning stays
				// off until the stream returns.
				String author = intent.getStringExtra(BroadcastType.I_ReConnectRTVideo);
				if (author != null && author.equals("YES")) {
					if (FL_loading != null && FL_loading.isShown()) {
						tv_infoconnet.setText(VideoPlay.this.getResources().getString(R.string.In_buffer));
					} else {
						control(false);
						startround();
						if (isanxinDEVconnect == 1) {
							setontouchlisten(false);
						}
					}
				}
			} else if (intent.getAction().equals(BroadcastType.B_RTVideoDisconnect_REQ)) {
				// Live stream lost. Any recording stops. "1" closes the screen; otherwise the
				// first-connect overlay hides, controls lock and the tap-to-reconnect prompt
				// appears.
				if (1 == recordFlage) {
					UtilYF.Log(UtilYF.KeyProcess, "VideoPlay",
							UtilYF.getLineInfo() + "B_RTVideoDisconnect_REQ  is stop record stream.");
					// 关闭视频流的录音
					stopRecord();
					closerecordUI();
					ToastUtil.gxsLog("playrebackvideo", "视频缓冲断开");
				}
				String author = intent.getStringExtra(BroadcastType.I_RTVideoDisconnect);
				if (author != null && author.equals("1")) {
					CroutonUtil.showCrouton(VideoPlay.this, 1, 1000,
							mContext.getResources().getString(R.string.Privacy_mode), R.id.alternate_view_group,
							Style.ALERT);
					out();
				} else {
					if (FL_loading != null && FL_loading.isShown()) {
						FL_loading.setVisibility(View.INVISIBLE);
					}
					control(false);
					reconnect();
					if (isanxinDEVconnect == 1) {
						setontouchlisten(false);
					}
				}
			} else if (intent.getAction().equals(BroadcastType.B_ReportSDVideoPlayState_REQ)) {
				// SD playback started. progress_out_flag stops the buffering counter at 100%, and
				// both wheels jump to the device play time from GlobalArea.getRealTime. Message 12
				// then runs stopround but skips control(true), because isINsdcardplayback is
				// already true, so definition and talk stay off.
				String author = intent.getStringExtra(BroadcastType.I_ReportSDVideoPlayState);
				if (author != null && author.equals("YES")) {
					ToastUtil.gxsLog("playrebackvideo", "SD卡视频回放成功");
					progress_out_flag = true;
					tv_infoconnect.setText(VideoPlay.this.getResources().getString(R.string.In_buffer) + 100 + "%");
					istouch = false;
					isINsdcardplayback = true;
					control(false);
					AXLog.e("wzytest2", "defaultvalue:" + TuneWheel.getnowtime(GetuiApplication.daylist));
					tuneWheel.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist,
							GxsUtil.getSDallcerretDate(GlobalArea.getRealTime())), GetuiApplication.daylist,
							GetuiApplication.arealist);
					tuneWheel_land.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist,
							GxsUtil.getSDallcerretDate(GlobalArea.getRealTime())), GetuiApplication.daylist,
							GetuiApplication.arealist);
					videohandler2.sendEmptyMessage(12);
					RL_show_inPlayback.setVisibility(View.VISIBLE);
					FL_loading.setVisibility(View.VISIBLE);

					videoguideing.setVisibility(View.INVISIBLE);
					RL_goto_current_time_land.setVisibility(View.VISIBLE);
					RL_goto_current_time.setVisibility(View.VISIBLE);
					if (1 == recordFlage) {
						UtilYF.Log(UtilYF.KeyProcess, "VideoPlay",
								UtilYF.getLineInfo() + "B_SDLinkDisconnected_REQ  is stop record stream.");
						// 关闭视频流的录音
						stopRecord();
						closerecordUI();
					}
					if (isanxinDEVconnect == 1) {
						setontouchlisten(false);
					}
				}
			} else if (intent.getAction().equals(BroadcastType.B_CLOSE_VIDEOPLAY_RESP)) {
				// Close request from elsewhere. It runs the same leave steps as the back key but
				// without the isback guard; the 180 ms sleep gives the capture thread time to run
				// before the activity finishes.
				capture();
				try {
					Thread.sleep(180);
				} catch (InterruptedException e) {

					e.printStackTrace();
				}
				UtilYF.Log(UtilYF.KeyProcess, "UdpTagSNVideoPlay", UtilYF.getLineInfo() + "lllllllllllllllllllll");
				sendbroadcast(BroadcastType.B_ReportVideoPlayState_RESP, BroadcastType.I_ReportVideoPlayState, "YES");
				finish();
				overridePendingTransition(0, R.anim.activity_down);
			} else if (intent.getAction().equals(BroadcastType.B_PTZControl_RESP)) {
				// A toast is shown only when piece 2 is YES and piece 3 parses to a positive
				// number; piece 1, from 1 to 4, picks its text. A non-numeric piece is swallowed
				// by the catch.
				String author = intent.getStringExtra(BroadcastType.I_PTZControl);
				if (GxsUtil.getSubString(author, 2).equals("YES")) {
					String devicetype = GxsUtil.getSubString(author, 3);
					try {
						if (Integer.parseInt(devicetype) > 0) {
							switch (Integer.parseInt(GxsUtil.getSubString(author, 1))) {
							case 1:
								ToastUtil.toast(mContext,
										mContext.getResources().getString(R.string.orientation1));
								break;
							case 2:
								ToastUtil.toast(mContext,
										mContext.getResources().getString(R.string.orientation2));
								break;
							case 3:
								ToastUtil.toast(mContext,
										mContext.getResources().getString(R.string.orientation3));
								break;
							case 4:
								ToastUtil.toast(mContext,
										mContext.getResources().getString(R.string.orientation4));
								break;
							default:
								break;
							}
						}
					} catch (Exception e) {
					}
				}
			}
		}
	};

	/**
	 * Keeps only a weak reference to the activity, so delayed messages do not hold a finished
	 * screen in memory. A message that arrives after the activity is collected is dropped.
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
		// Shared by both wheels. Every value change posts message 5 with a direction. A touch
		// start marks istouch and cancels auto-hide. Each move re-arms message 7, so the seek runs
		// only after the drag rests.
		String direction;
		public float newValue;// 长方形滑动的新值,用来比较从左往右滑动还是从右往左滑动
		public float oldValue;// 默认当前文本的值

		@Override
		public void onValueChange(String value) {

		}

		@Override
		public void onValueChange(float value) {

			// Compares with the last value this listener saw from either wheel. Example: oldValue
			// 100 and value 120 give RIGHT, then 110 gives LEFT, then 110 again gives PAUSE. The
			// very first event compares with 0.
			newValue = value;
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
			// Any wheel activity postpones the ten-tick realignment in message 6.
			wheelcount=0;
		}

		@Override
		public void personbegintouch(float value) {
			wheelcount=0;
			istouch=true;
			// Cancels any pending auto-hide so the landscape panel stays up while the finger is
			// down.
			videohandler2.removeMessages(1);
			// When not in portrait, touching the wheel brings the hidden landscape panel back.
			if ((getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
					&& !fl_show_land.isShown()) {
				fl_show_land.setVisibility(View.VISIBLE);
				fl_show_land.requestLayout();
			}
		}

		@Override
		public void personMoveChange(float value) {
			wheelcount=0;
			// Debounce: only the last move's message 7 survives. Example: moves at 0.0, 1.0 and
			// 1.8 s leave one message 7, which fires at 3.3 s.
			videohandler2.removeMessages(7);
			videohandler2.sendEmptyMessageDelayed(7, 1500);
		}
	};

	/**
	 * Same weak-reference pattern as MyHandler, forwarding to doVideoHandleMessage instead.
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

	// 智能控制列表点击，切换开关状态
	private AdapterView.OnItemClickListener smartlistener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// State 0 becomes 1 and sends CLOSE; state 1 becomes 0 and sends OPEN. Zone types 19
			// and 21 change state without a command. States 2, 4 and 5 only show a prompt, and
			// state 3 becomes 1 silently. Commands pass handler and message 8, and message 8 is
			// what polls the result.
			SmartcontrlInfo info = smartcontrlInfos.get(position);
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
			smartadapter.notifyDataSetChanged();
		}
	};

	/**
	 * Setup order matters. Both handlers exist before any worker posts, and the device fields and
	 * the first-play marker are read before findView uses them. init needs the bound views, and
	 * initVideoEnv picks the surface that setmovevideosize then sizes. Everything is skipped when
	 * gotowelcomeactivity returns true.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getResources();
		super.onCreate(savedInstanceState);
		// Created before anything that can post to them, since getsamrtdata and init start workers
		// that report through these handlers.
		handler = new MyHandler(this);
		videohandler2 = new VideoHanlder(this);
		this.mContext = this;
		AXLog.e("wzytest","设备是否有摇头功能：" + GetuiApplication.is_have_ptz_flag);

		isanxinDEVconnect = GetuiApplication.is_have_ptz_flag;
		// 推送全局提示跳转
		if(GetuiApplication.gotowelcomeactivity(mContext)){
			// Nothing else is set up on this path; out() reports and closes the screen at once.
			out();

		}else{
		// 控制VideoBase支持的类容
		suportVideo(GetuiApplication.video_playing_dev_type);
		// For video devices the real-time play state is cleared and its time reset to 0 before any
		// stream can report.
		if (supportVideo) {
			GlobalArea.RTVPlayState = false;
			// 设置实时当前时间值
			GlobalArea.setRTVPlayTime(0);
		}

		// 设置播放设备类型，
		agent = Agency.getMediator();
		// The agent starts with the device type only when both a mediator and a non-negative type
		// exist; otherwise the problem is only logged.
		if ((agent != null) && (GetuiApplication.video_playing_dev_type >= 0)) {
			AXLog.e("wzytest","设置播放设备类型:"+GetuiApplication.video_playing_dev_type);
			agent.start(GetuiApplication.video_playing_dev_type);
			AXLog.e("wzytest","设置播放设备类型:"+GetuiApplication.video_playing_dev_type);

		} else {
			UtilYF.Log(UtilYF.SeriousError, "VideoPlay", UtilYF.getLineInfo() + "  xxx    GetuiApplication.video_playing_dev_type " + GetuiApplication.video_playing_dev_type);
		}
		// The layout must be set before findView and any findViewById below.
		setContentView(R.layout.video_play2);// 进入播放界面之后就可以播放获取的帧数据

		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness while it is held.
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Tag");
		correctDevID = GetuiApplication.videoplay_DevInfo.getDevID();// 获取Dev的id
		correctDevType = GetuiApplication.videoplay_DevInfo.getType();
		correctDevPermission = GxsShareUtil.getOneDevPermission(mContext, correctDevID);
		correctsharestate = GxsShareUtil.getOneDevsharePerssion(mContext, correctDevID);
		// Read before findView, which uses it to decide whether the guide overlay gets its click
		// handler.
		isfirst_Flag = PreferenceUtil.readString(mContext, "dev_login_", "isfirstvideoplay");
		// Requests this device's accessory data early, so the list can fill while the stream is
		// still connecting.
		getsamrtdata();
		findView();

		// Needs the views from findView. It also starts the wheel ticker and the first-connect
		// counter.
		init();
		initSoundPool();

	    // Chooses the surface frame by isanxinDEVconnect and starts rendering when video is
	    // supported.
	    initVideoEnv();// VideoPlay View 初始化

		// Sizes the chosen surface and the overlays for the current orientation.
		setmovevideosize();
		autoStartFunction();

		AXLog.e("VideoPlay","printStackTraceStart");
		printStackTrace();
		AXLog.e("VideoPlay","printStackTraceEnd");

		// If the service reported the connection before this screen existed, the success step runs
		// now instead of waiting for a broadcast.
		if ((GetuiApplication.isvideohadconnectflag == true) && (isfirstconnect != true)) {
			video_connect_success();
		}
	}
	}

	/**
	 * Click handler for both orientations. Each landscape control shares its case with its
	 * portrait twin.
	 */
	private View.OnClickListener listener1 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				// The icon flips first, then the mute toggle runs. The icon flips even when
				// handlerListen does nothing because talk is active.
				case R.id.RL_Btn_listen:
				case R.id.btn_listen_land:
					UtilYF.Log(UtilYF.KeyProcess, "VideoPlay", UtilYF.getLineInfo() + "audio input .");
					btn_setBackgroundResource();
					handlerListen();
					break;
				// Both buttons toggle ModeFlage and request the other stream.
				case R.id.BTN_definition:
				case R.id.BTN_definition_land:
					UtilYF.Log(UtilYF.KeyProcess, "VideoPlay", UtilYF.getLineInfo() + "audio input .");
					handlerMode();
					break;
				// One tap hides the first-play guide. The listener is wired only while the guide
				// has not been seen.
				case R.id.FL_firstshowmove:
					FL_firstshowmove.setVisibility(View.GONE);
					break;

				case R.id.RL_record:
				case R.id.RL_record_land:
					UtilYF.Log(UtilYF.KeyProcess, "VideoPlay", UtilYF.getLineInfo() + "view_record .");
					// Taps within 3000 ms of the last accepted one are ignored. Toastrecordsupport
					// then decides by device type whether recording starts or a not-supported
					// banner shows.
					if(!ButtonUtils.isFastDoubleClick(R.id.RL_record, 3000)) {
						Toastrecordsupport();
					}
					break;

				// The flash animation and the sound run on every tap.
				// PlaySurfaceView.takePictrueLock is set only when external storage is mounted;
				// otherwise CheckExternStorage shows a banner.
				case R.id.RL_takepic:
				case R.id.RL_takepic_land:
					FL_takepic_Animation.setVisibility(View.VISIBLE);
					// Each tap unloads the previous sample and loads a new one; soundID1 keeps the latest id.
					soundPool.unload(soundID1);
					// Loading is asynchronous. onLoadComplete plays the sample once this id is
					// ready.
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
					if(CheckExternStorage()){
						PlaySurfaceView.takePictrueLock = true;
					}
					
					break;
				// During playback with no buffering text shown, playback restarts at the time
				// GxsUtil.getPreTime computes from the last segment's end and "50000". Otherwise
				// live view is requested at the current time. Either way local state then returns
				// to live and both wheels to now.
				case R.id.RL_goto_current_time:
				case R.id.RL_goto_current_time_land:
					if((isINsdcardplayback) && (!tv_infoconnect.isShown())){ //检测到sd卡的情况  去看视频回放的最后记录时间是多少，
						if(GetuiApplication.arealist.size()!=0)
						playrebackvideo(GxsUtil.getPreTime(GetuiApplication.arealist.get(GetuiApplication.arealist.size()-1).getCurrentDate()+" "+GetuiApplication.arealist.get(GetuiApplication.arealist.size()-1).getEndTime(),"50000"));
					}else{
						connect_video_again(false, GxsUtil.getnowdate()); //传进的是数据请求的时间
					}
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

				// Toggles the smart-control panel. Closing it restores the control bar of the
				// current orientation; opening it hides both control bars.
				case R.id.Rl_smartcontrol:	// 智能中心的布局页面
					if (ischeckflag) {
						ischeckflag = false;
						ImageView_smartcontrol.setBackgroundResource(R.drawable.smarthome_nor);
						tv_smartcontrol.setTextColor(Color.parseColor("#6D7275"));
						fl_smartcontrol.setVisibility(View.INVISIBLE);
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
					// Only leaves landscape; in portrait the button does nothing. Non-PTZ devices
					// lose the gesture listener that setmovevideosize attaches in landscape, so
					// taps no longer toggle the hidden panel.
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

	/**
	 * Push-to-talk on both talk buttons. A press posts message 1 after 100 ms to start talking. A
	 * release posts message 2 after 50 ms to return to listening if talking began, or cancels
	 * message 1 if the press was shorter. Example: a 60 ms tap never talks. Returns false so the
	 * view keeps its own touch handling.
	 */
	View.OnTouchListener mholdlistener=new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					TV_hold_to_spk.setText(getResources().getString(R.string.videoinfo3));
					TV_hold_to_spk_land.setText(getResources().getString(R.string.videoinfo3));
					// In landscape a press also shows the panel and cancels its auto-hide.
					if (getRequestedOrientation()!= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
						videohandler2.removeMessages(1);
						fl_show_land.setVisibility(View.VISIBLE);
						fl_show_land.requestLayout();
					}
					handler.removeMessages(1);
					handler.sendEmptyMessageDelayed(1, 100);
					isgetholdtouchflag = false;
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					TV_hold_to_spk.setText(getResources().getString(R.string.videoinfo2));
					TV_hold_to_spk_land.setText(getResources().getString(R.string.videoinfo2));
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
			return false;
		}
	};

    /**
     * 单击切换横屏控制栏的显示
     */
	private class MySimpleOnGestureListener extends
			GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			
			return super.onDoubleTap(e);
		}

		/**
		 * A confirmed single tap toggles the landscape panel. Showing it schedules message 1 to
		 * hide it again after 3 s.
		 */
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			if (fl_show_land.isShown()) {
				fl_show_land.setVisibility(View.INVISIBLE);
				fl_show_land.requestLayout();

			} else {
				fl_show_land.setVisibility(View.VISIBLE);
				fl_show_land.requestLayout();
				videohandler2.removeMessages(1);
				videohandler2.sendEmptyMessageDelayed(1, 3000);
			}

			return true;
		}

	}

	/**
	 * Binds the views from video_play2, wires the listeners and locks the controls until a stream
	 * connects. It also shows the PTZ or non-PTZ container and hides the smart-control tab for
	 * restricted shares and for six listed device types.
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
		// The adapter receives handler, so its items can post smart-action messages to it.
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
		if(isfirst_Flag==null||isfirst_Flag.equals(""))
		{
			FL_firstshowmove.setOnClickListener(listener1);
		}
		
		RL_record.setOnClickListener(listener1);
		// Stays disabled until stopround runs after the first connection.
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
		// Every live control starts disabled. Message 5 on handler enables them after connecting.
		control(false);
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
		
		// Example: permission 0x2F has bit 0x10 clear, so a share user (state 2) loses the tab;
		// 0x3F keeps it.
		if ((correctsharestate == 2) && ((correctDevPermission & 0x10) != 0x10)) {
			Rl_smartcontrol.setVisibility(View.INVISIBLE);
		}
		// These six types never show the smart-control tab.
		if ((correctDevType == 4162)
				|| (correctDevType == 4163)||
				(correctDevType== 4161)
				||(correctDevType== 4164)
						||(correctDevType== 4166)
			||(correctDevType== 4165)) 
		{
			Rl_smartcontrol.setVisibility(View.INVISIBLE);
		}		
		// Both wheels report to the same listener, which keeps them in step.
		tuneWheel.setValueChangeListener(ValueChangeListener);
		tuneWheel_land.setValueChangeListener(ValueChangeListener);
		
	}

	/**
	 * Configures the title bar, puts today into daylist and sets up both wheels. It then starts
	 * the once-a-second message-6 ticker and the first-connect counter, and labels the definition
	 * buttons from the online flag.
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
				// The first press runs the full leave sequence. A second press only finishes, so
				// the report is not sent twice.
				if (!isback) {
					AXLog.e("VideoPlay", "isback");
					isback = true;
					try {
						capture();
						Thread.sleep(180);
						sendbroadcast(BroadcastType.B_ReportVideoPlayState_RESP,
								BroadcastType.I_ReportVideoPlayState, "YES");
					} catch (Exception e) {
						e.printStackTrace();
					}
					finish();
					overridePendingTransition(0,
							R.anim.activity_down);

				} else {
					finish();
				}

			}
		});
		// Fullscreen button. It sets the window fullscreen and requests landscape;
		// onConfigurationChanged then rebuilds the layout, and the portrait branch there clears
		// the fullscreen flag again.
		mTitleBarView.setBtnRightOnclickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("VideoPlay", "setBtnRightOnclickListener");
				getResources();
				// 全屏
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				int of = getRequestedOrientation();
				if (of != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
					// 设置Activity的显示方向为横向显示
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					issetOrientation = 1;
					RL_control_bar_land.setVisibility(View.VISIBLE);

				}

			}
		});
		
		// Today is added so the wheel has at least one day before any SD list arrives.
		GetuiApplication.daylist.add(TuneWheel.setNowDate());
		tuneWheel_land.setAlpha(0.75f);
		RL_title_bar_land.setAlpha(0.85f);
		AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getnowtime(GetuiApplication.daylist));	
		tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist,GetuiApplication.arealist);
		tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist,GetuiApplication.arealist);
		// Must be true before the ticker starts, or its loop exits at once.
		GetuiApplication.isshowtimewheel = true;
		RL_tv_time.setVisibility(View.INVISIBLE);
		ToastUtil.gxsLog("wheel", " videoplay oncreat 时间轴初始化，默认系统当前时间");
		GetuiApplication.cachedThreadPool.execute(new Runnable() {

			@Override
			public void run() {
				try {
					// Sends message 6 once a second until GetuiApplication.isshowtimewheel is
					// cleared or this screen is destroyed, so a screen closed and opened again
					// within the second leaves no loop behind; the first message comes about one
					// second after start. An interrupt ends the loop for good.
					while (GetuiApplication.isshowtimewheel && !isDestroyed()) {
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
		// Flags 0 or 1 keep ModeFlage, which is still 0 here, so fluency is shown. Flags 2 or 3
		// force 1 and high definition.
		int correctonlineflag = GxsUtil.deceiveOnlineFlag(correctDevID);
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
	 * Stores the result in the static supportVideo as well as returning it.
	 */
	private boolean suportVideo(long devType) {
		supportVideo = HHDeviceType.supportVideoFunction(devType);
		return supportVideo;
	}

	/**
	 * Puts talk state 0 back to 2 (listening) and asks for a device-icon snapshot. testGetTimeMill
	 * records when this step ran.
	 */
	private void autoStartFunction() {
		GlobalArea.testGetTimeMill = System.currentTimeMillis();
		UtilYF.Log(UtilYF.KeyProcess, "VideoPlay", UtilYF.getLineInfo()
				+ " auto  start  audio play....");
		if (audioFlage == 0) {
			audioFlage = 2;
		}
		capture(); // 声音播放
		UtilYF.Log(UtilYF.KeyProcess, "VideoPlay", UtilYF.getLineInfo()
				+ "2222222 auto  start  audio play....");

	}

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
		// The permission argument limits delivery to senders that hold P_APP_BROADCAST.
		registerReceiver(receiver, intentFilter, BroadcastType.P_APP_BROADCAST, null);
		ToastUtil.gxsLog("bbb", "注册广播成功");
	}

	/**
	 * Exceptions are swallowed because unregistering a receiver that is not registered throws.
	 * onResume relies on this by calling it before each register.
	 */
	private void destroyBroadCaster() {
		if (receiver != null) {
			try {
				unregisterReceiver(receiver);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * A new surface is made first and then replaced by the first child of the chosen frame when
	 * one exists. Talk, record and SD time state are reset before rendering starts.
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
				// The frame's first child must be a PlaySurfaceView, because it is cast directly.
				mPlaySurfaceView = (PlaySurfaceView) fl_video_player
						.getChildAt(0);
				// Talk state 0 is later turned into 2 by autoStartFunction, which onCreate runs
				// after this method.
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

	/**
	 * UI释放执行部分
	 */
	private void destroyVideoEnv() {

		// Stops the LAN stream. Reconnection is flagged and interrupted first, the surface is
		// destroyed, and New360LANStopStream runs on its own thread before the agent stops. This
		// thread then waits up to 1 s for that stop and, in mode 5, up to 1 s more for the UDP
		// threads.
		UtilYF.Log(UtilYF.SeriousError, "UdpTagSNVideoPlay", UtilYF.getLineInfo() + "recordFlage  2222222222222222222222222222"
				+ "  ." + recordFlage);
		UtilYF.getCurrentS();
		ln360Instance = LibNet360.getInstance();
		stopSteamState = false;
		HandlerVideo.d360VideoReconnectThreadFlage = true;
		HandlerVideo.InterruptReconnectThread();
		if (supportVideo && mPlaySurfaceView != null){
			mPlaySurfaceView.destroySurface();
		}

		// Runs off the caller's thread, so the wait below can time out instead of blocking on the
		// stop call.
		new Thread() {
			public void run() {
				ln360Instance.New360LANStopStream(null, 0, 0, 0);
				stopSteamState = true;
			}
		}.start();
		try {
			Thread.sleep(10);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		UtilYF.Log(UtilYF.SeriousError, "UdpTagSNVideoPlay", UtilYF.getLineInfo() + "recordFlage    ." + recordFlage);
		// The record lock is released before the stream stops.
		if (1 == recordFlage) {
			D360SynControl.clearRecordLock();// 停止图像码流前，先解除记录锁定
		}

		Agency mediator = agent;
		agent = Agency.getMediator();
		if (agent != null) {
			agent.stop();
		}

		// Polls every 20 ms. After 1000 ms it gives up and only logs the timeout.
		long stopstreamtime1 = System.currentTimeMillis();
		// 最多等待1秒，等停止码流的线程结束
		while (!stopSteamState) {
			long currenttime = System.currentTimeMillis();
			if (currenttime - stopstreamtime1 <= 1000) {
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				break;
			}
		}
		if (stopSteamState == false) {
			UtilYF.Log(UtilYF.SeriousError, "UdpTagSNVideoPlay", UtilYF.getLineInfo() + "1 second lib360StopStream  fauiler.");
		}
		UtilYF.Log(UtilYF.KeyProcess, "UdpTagSNVideoPlay", UtilYF.getLineInfo() + "destroyVideoEnv exit. GlobalArea.udpThreadState " + GlobalArea.udpThreadState);
		stopstreamtime1 = System.currentTimeMillis();
		
		// 只有在广域网并且通过GW转发的视频连接下，才需要这样来关闭掉
			while (GlobalArea.internetVideoConnectMode == 5 && GlobalArea.udpThreadState) {
				long currenttime = System.currentTimeMillis();
				// 此处是Audio，Video，Control所有消息线程全部停止才返回。
				if (currenttime - stopstreamtime1 <= 1000) {
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					break;
				}
			}
			UtilYF.Log(UtilYF.KeyProcess, "UdpTagSNVideoPlay", UtilYF.getLineInfo() + "destroyVideoEnv exit. GlobalArea.udpThreadState " + GlobalArea.udpThreadState);
	}

	
	/**
	 * AX2 移除之前的stream
	 */
	private void stopAx2StreamReceive(){
		
		// Runs on a new thread so the caller never blocks on the stop. destroyAxV2AVEnv waits on
		// HandlerSystemEnv.aX2GetStreamThreadExitState instead.
		new Thread(){

			@Override
			public void run() {
				LibSingleDev msinSingleDev  = LibSingleDev.getInstance();
				msinSingleDev.stopAX2AVstream();
			}
			
		}.start() ; 
		
	}
	
	/**
	 * AX2 音视频环境释放
	 */
	private void destroyAxV2AVEnv(){
		
		// Start time for the 800 ms wait below.
		long ax2Nowtime2 = System.currentTimeMillis();
		stopAx2StreamReceive() ;
		if (mPlaySurfaceView != null)
			mPlaySurfaceView.destroySurface();
		try {
			Thread.sleep(10);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		UtilYF.Log(UtilYF.SeriousError, "VideoPlay", UtilYF.getLineInfo() + "recordFlage    ." + recordFlage);
		Agency mediator = agent;
		agent = Agency.getMediator();
		if (agent != null) {
			agent.stop();
		}

		// Polls every 20 ms until the AX2 receive thread reports its exit or 800 ms pass. The AX2
		// buffers are cleaned in either case.
		while (!HandlerSystemEnv.aX2GetStreamThreadExitState) {
			long ax2Currenttime = System.currentTimeMillis();
			if (ax2Currenttime - ax2Nowtime2 <= 800) {
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				break;
			}
		}
		if (HandlerSystemEnv.aX2GetStreamThreadExitState == false) {
			UtilYF.Log(UtilYF.SeriousError, "VideoPlay", UtilYF.getLineInfo() + "  destroyAxV2AVEnv  600 ms  fauiler.");
		}
		HandlerSystemEnv.cleanAx2Buffer();
		UtilYF.Log(UtilYF.KeyProcess, "VideoPlay", UtilYF.getLineInfo() +"destroyAxV2AVEnv  destroyAxV2AVEnv   " +
						"destroyAxV2AVEnv  destroyAxV2AVEnv exit. ");
	}
	
	/**
	 * mp4优化界面释放
	 */
	private void destroyVideoEnvSwitch() {
		// Same stop sequence as destroyVideoEnv, but the agent keeps running. It sleeps 100 ms,
		// then polls every 50 ms for up to 1 s, plus up to 1 s more in mode 5. Both
		// definition-switch branches of the receiver call it.
		ln360Instance = LibNet360.getInstance();
		stopSteamState = false;
		HandlerVideo.d360VideoReconnectThreadFlage = true;
		HandlerVideo.InterruptReconnectThread();
		if (mPlaySurfaceView != null)
			mPlaySurfaceView.destroySurface();

		UtilYF.Log(UtilYF.SeriousError, "UdpTagSNVideoPlay", UtilYF.getLineInfo() + "New360LANStopStream    .");
		// The stopping worker sets stopSteamState when New360LANStopStream returns, which ends the
		// wait loop below early.
		new Thread() {
			public void run() {
				ln360Instance.New360LANStopStream(null, 0, 0, 0);
				stopSteamState = true;
			}
		}.start();
		UtilYF.Log(UtilYF.SeriousError, "UdpTagSNVideoPlay", UtilYF.getLineInfo() + "recordFlage    ." + recordFlage);
		if (1 == recordFlage) {
			D360SynControl.clearRecordLock();// 停止图像码流前，先解除记录锁定
		}

		try {
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		long stopstreamtime1 = System.currentTimeMillis();
		// 最多等待1秒，等停止码流的线程结束
		while (!stopSteamState) {
			long currenttime = System.currentTimeMillis();
			if (currenttime - stopstreamtime1 <= 1000) {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				break;
			}
		}

		stopstreamtime1 = System.currentTimeMillis();
		// 只有在广域网并且通过GW转发的视频连接下，才需要这样来关闭掉
			while (GlobalArea.internetVideoConnectMode == 5 && GlobalArea.udpThreadState) {
				long currenttime = System.currentTimeMillis();
				// 此处是Audio，Video，Control所有消息线程全部停止才返回。
				if (currenttime - stopstreamtime1 <= 1000) {
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					break;
				}
			}
		if (stopSteamState == false || GlobalArea.udpThreadState) {
			UtilYF.Log(UtilYF.SeriousError, "UdpTagSNVideoPlay",
					UtilYF.getLineInfo() + "1 second lib360StopStream  fauiler." + " GlobalArea.udpThreadState " + GlobalArea.udpThreadState);
		}
		UtilYF.Log(UtilYF.KeyProcess, "UdpTagSNVideoPlay", UtilYF.getLineInfo() + "destroyVideoEnv exit. ");
	}
	/**
	 * 视频连接成功后的界面状态切换
	 */
	private void video_connect_success() {
		// Clearing the service flag stops later bitrate reports from running this again, and
		// isfirstconnect marks the screen as connected.
		GetuiApplication.isvideohadconnectflag = false;
		isfirstconnect = true;
		first_connect_progress = 100;
		tv_connection_progress.setText("100%");
		tv_infoconnet.setText(getResources().getString(R.string.connection_successful));

		stopround();
		// Message 5 on handler, 200 ms later, hides the overlays and enables the live controls.
		handler.sendEmptyMessageDelayed(5, 200);
		// 非GW转发连接下，如果之前在回放，则需要继续回放上次的时间段
		if (GlobalArea.internetVideoConnectMode != 5 && isINsdcardplayback == true &&  GetuiApplication.arealist.size() != 0 ) {
			playrebackvideo(GxsUtil.getPreTime(GetuiApplication.arealist.get(GetuiApplication.arealist.size()-1).getCurrentDate() + " " + GetuiApplication.arealist.get(GetuiApplication.arealist.size()-1).getEndTime(), "50000"));
		}
		// Whatever happened above, local state ends in live mode with both wheels at now.
		isINsdcardplayback = false;
		istouch = false;
		tv_time_show();
		RL_goto_current_time_land.setVisibility(View.INVISIBLE);
		RL_goto_current_time.setVisibility(View.INVISIBLE);
		// Narrows the shared lists to today and its previous day before the wheels are reset.
		dogetTimelist(1, GxsTimeUtil.getnowOneDay());
		//视频第一次连接成功时，时间轴显示的时间为当前系统时间
		String defaultvalue = TuneWheel.getnowtime(GetuiApplication.daylist);
		AXLog.e("wzytest2", "defaultvalue:" + defaultvalue);
		tuneWheel_land.initViewParam(defaultvalue, GetuiApplication.daylist, GetuiApplication.arealist);
		tuneWheel.initViewParam(defaultvalue, GetuiApplication.daylist, GetuiApplication.arealist);
		ToastUtil.gxsLog("playrebackvideo", "视频连接成功。时间轴开始初始化，默认系统当前时间");
		
	}
	/**
	 *  关闭录像UI界面
	 */

	private void closerecordUI(){
		// Resets only recordFlage and the UI; callers stop the record lock before calling it.
		// Exceptions are swallowed.
		try{
			recordFlage = 0;
			timer.stop();
			rl_record_time.setVisibility(View.GONE);
			ImageBtn_record.setBackgroundResource(R.drawable.icon_record);
			ImageBtn_record_land.setBackgroundResource(R.drawable.icon_record);
		}catch(Exception e){
			
		}
	}
	/**
	 * 清除音频视频列表
	 */
	private void clearAVBuffer() {
		// Empties the network, listen, record and audio buffer lists, so nothing from the previous
		// stream stays queued.
		NetBufferList.clearMapList();
		D360RecordListenAudioList.clearListenList();
		D360AudioBufferList.clearD360AudioList();
		D360RecordListenAudioList.clearListenList();
		D360RecordListenAudioList.clearRecordList();
		NetBufferList.clearRecordList();
	}
	
	/**
	 * 获取当前设备的智能设备数据
	 */
	private void getsamrtdata() {
		// NowchooseDevID is set before the worker starts and the broadcast is sent.
		GetuiApplication.NowchooseDevID = correctDevID;
		GetuiApplication.cachedThreadPool.execute(new MyThread(getApplicationContext(), 7,	videohandler2, 14));
		LoggerFactory.getLogger("dalneTia").error(" getsamrtdata  getsamrtdata  getsamrtdata  getsamrtdata  ");
		GetuiApplication.sendbroadcast(BroadcastType.B_GetAllSmartDeviceInfo_REQ,	BroadcastType.I_GetAllSmartDeviceInfo,		"");

	}
	
	
	/**
	 * 每次开始loading时候，去初始化状态。
	 */
	private void startround() {
		// Locks both wheels, shows the buffering overlay at 10% with zero speed and hides the
		// goto-live buttons.
		tuneWheel.setisdonotcanmove(true);
		tuneWheel_land.setisdonotcanmove(true);
		ToastUtil.gxsLog("jinzhi", "设置isisdonotcanmove=true");
		FL_SDloading.setVisibility(View.VISIBLE);
		LL_loading.setVisibility(View.VISIBLE);
		img_icon_refresh.setVisibility(View.INVISIBLE);
		tv_infoconnect.setVisibility(View.VISIBLE);
		RL_goto_current_time_land.setVisibility(View.INVISIBLE);
		RL_goto_current_time.setVisibility(View.INVISIBLE);
		tv_infoconnect.setText(getResources().getString(R.string.In_buffer) + "10%");
		tv_downspeed.setText("0KB/s");
		Text_network_speed_land.setText("0KB/s");
		progress = 10;
		progress_out_flag = false;
		// Adds 1 every 120 ms and posts message 13 each time, stopping at 85 or when
		// progress_out_flag is set. Example: 10 to 85 is 75 steps, about 9 s.
		GetuiApplication.cachedThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				while (progress <= 84 && !progress_out_flag) {
					progress++;
					try {
						Thread.sleep(120);
						videohandler2.sendEmptyMessage(13);

					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	
	/**
	 * 停止loading，或者说结束刷新
	 */
	private void stopround() {
		// Hides the overlay and unlocks the wheels, but keeps definition and talk disabled while
		// snapshot, record and smart control are enabled. stoproundtonormal also enables
		// definition and talk but leaves smart control as it is.
		tuneWheel.setisdonotcanmove(false);
		tuneWheel_land.setisdonotcanmove(false);
		ToastUtil.gxsLog("jinzhi", "设置isisdonotcanmove=false");
		FL_SDloading.setVisibility(View.INVISIBLE);
		BTN_definition_land.setEnabled(false);
		BTN_definition_land.setTextColor(Color.parseColor("#6D7275"));
		BTN_definition.setEnabled(false);
		BTN_definition.setTextColor(Color.parseColor("#6D7275"));
		RL_holdtospk_land.setEnabled(false);
		RL_holdtospk.setEnabled(false);
		RL_takepic.setEnabled(true);
		Rl_smartcontrol.setEnabled(true);
		RL_takepic_land.setEnabled(true);
		RL_record.setEnabled(true);
		RL_record_land.setEnabled(true);

		ImageBtn_record.setBackgroundResource(R.drawable.icon_record);
		ImageBtn_record_land.setBackgroundResource(R.drawable.icon_record);
		ImageBtn_takepic.setBackgroundResource(R.drawable.icon_screenshot);
		ImageBtn_takepic_land.setBackgroundResource(R.drawable.icon_screenshot);
		reconnectflag = false;
	}
	
	/**
	 * 与stopround类似，但同时启用清晰度和对讲按钮
	 */
	private void stoproundtonormal() {
		tuneWheel.setisdonotcanmove(false);
		tuneWheel_land.setisdonotcanmove(false);
		ToastUtil.gxsLog("jinzhi", "设置isisdonotcanmove=false");
		FL_SDloading.setVisibility(View.INVISIBLE);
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
		reconnectflag = false;
	}
	
	
	/**
	 * 第一次视频建立进度条
	 */
	private void firstconnect() {

		// Advances progress on a timer while connecting. It steps every 110 ms from 1 to 59 (about
		// 6.5 s) and posts message 3 each time. It then steps every 500 ms from 60 to 95 (about 18
		// s), posting message 3 only at 64, 69 and so on to 94. Message 4 goes out at 30, 60 and
		// 90.
		first_connect_progress = 0;
		tv_connection_progress.setText(first_connect_progress + "%");
		GetuiApplication.cachedThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				while (first_connect_progress < 95) {
					first_connect_progress++;
					try {
						if (first_connect_progress >= 60) {
							Thread.sleep(500);
							if ((first_connect_progress + 1) % 5 == 0) {
								handler.sendEmptyMessage(3);
							}
						} else {
							if (first_connect_progress >= 80) {
								Thread.sleep(2000);
								if ((first_connect_progress + 1) % 5 == 0) {
									handler.sendEmptyMessage(3);
								}
							} else {
								Thread.sleep(110);
								handler.sendEmptyMessage(3);
							}
						}
						if (first_connect_progress % 30 == 0) {
							handler.sendEmptyMessage(4);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	
	/**
	 * Playback 连接超时，点击重连
	 */
	private void reconnect() {
		
		// Puts the overlay into tap-to-reconnect mode; progress 100 ends any running buffering
		// counter. The click retries through choose_replay_support, either playback at the wheel's
		// time (the landscape wheel if its panel is shown) or live at now.
		tv_downspeed.setText("0KB/s");
		Text_network_speed_land.setText("0KB/s");
		FL_SDloading.setVisibility(View.VISIBLE);
		progress = 100;
		reconnectflag = true;
		img_icon_refresh.setVisibility(View.VISIBLE);
		LL_loading.setVisibility(View.INVISIBLE);
		// The click listener is replaced on every call, so only one retry handler is attached at a
		// time.
		img_icon_refresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FL_SDloading.setVisibility(View.INVISIBLE);
				reconnectflag = false;
				if (UserDBservice == null) {
					UserDBservice = new DatabaseService(mContext);
				}
				ArrayList<InternetSetInfo> internetSetInfos = UserDBservice.findOneLanDeviceListInfo(correctDevID);
				// Uses whichever wheel is visible, since the two wheels can differ until message 7
				// syncs them.
				if (isINsdcardplayback) {
					if(fl_show_land.isShown()){
						choose_replay_support(internetSetInfos, 0, true,tuneWheel_land.getYYYYMMDDmoveTime());
					}else{
						choose_replay_support(internetSetInfos, 0, true,tuneWheel.getYYYYMMDDmoveTime());
					}
				} else {
					
					 choose_replay_support(internetSetInfos, 0, false, GxsUtil.getnowdate());
				}
			}
		});
		tv_infoconnect.setVisibility(View.VISIBLE);		
		tv_infoconnect.setText(getResources().getString(R.string.Click_reconnect));
	}
	
	/**
	 * 收到新增录像文件列表时，更新录像日期列表
	 */
	private void adddaylist(){
			AXLog.e("wzytest",  "录像日期列表新增....");
			RecorListInfo arealistbuf_buf =new RecorListInfo();
			// Walks the SD add list up to the first null node. For each record it adds the start
			// date, any days printDay returns in between, and the end date to daylist and
			// real_all_daylist, skipping today and dates already present.
			for (int i = 0; i < D360SDPlaybackList.getD360SDPlaybackAddListLength(); i++) {
                if(D360SDPlaybackList.getD360SDPlaybackAddListNode(i)==null){
                	ToastUtil.gxsLog("mmmm", "XXXXXXXXXXXXXXXXXXXXXXXXXXarea2XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
                	break;
                }
                arealistbuf_buf.setRecorListInfo(D360SDPlaybackList.getD360SDPlaybackAddListNode(i));	
        	    //保存为日期最上面一级菜单
                String startdate=getallcerretDate(arealistbuf_buf.getStartTime()).substring(0, 10);  
                // Both dates are the yyyy-MM-dd prefix of getallcerretDate's text.
                String enddate=getallcerretDate(arealistbuf_buf.getEndTime()).substring(0, 10);    
                 //获得startdate到enddate的日期集合    
                 Calendar startDay  = Calendar.getInstance();  
                 Calendar endDay  = Calendar.getInstance();  
                 SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");    
                 try {    
                     startDay.setTime(format.parse(startdate));    
                     endDay.setTime(format.parse(enddate));    
                 } catch (ParseException e) {    
                     e.printStackTrace();    
                 }                                        
                 List<String> mlist=new ArrayList<String>();                         
                 mlist =GxsUtil.printDay(startDay,endDay);
                // When daylist is empty, the first savelist makes ishaveday true, so a date is
                // never added twice in one pass.
                if(mlist==null){
                     	if(!TuneWheel.getNowDatetoString().equals(startdate)){
                     		if(GetuiApplication.daylist.size()==0){
                    	    	savelist(startdate);
                    	    }
                     		if(!ishaveday(GetuiApplication.daylist,startdate)){
                     	    	savelist(startdate);
                     	    }
                     	}
                     }
                // A non-empty list from printDay means the record covers several days, and every
                // listed day is added.
                if(mlist!=null&&mlist.size()>0){//开始时间与结束时间跨天的情况
                	if(!TuneWheel.getNowDatetoString().equals(startdate)){
                		if(GetuiApplication.daylist.size()==0){
                			savelist(startdate);
               	    	}
                		if(!ishaveday(GetuiApplication.daylist,startdate)){
                    		savelist(startdate);
                    	}
               	    }
               	    for(int j=0;j<mlist.size();j++){
               	    	if(!TuneWheel.getNowDatetoString().equals(mlist.get(j))){
               	     		if(!ishaveday(GetuiApplication.daylist,mlist.get(j))){
               	     			savelist(mlist.get(j));
               	     		}
               	     	}
               	    }
               	    if(!TuneWheel.getNowDatetoString().equals(enddate)){
               	    	if(GetuiApplication.daylist.size()==0){
                			savelist(enddate);
               	    	}
               	     	if(!ishaveday(GetuiApplication.daylist,enddate)){
               	    		savelist(enddate);
                    	}
               	    }
                }else if(mlist!=null&&mlist.size()==0){//开始时间与结束时间不跨天
                	// For an empty list, the end date is checked only when the start date is not
                	// today.
                	if(!TuneWheel.getNowDatetoString().equals(startdate)){
                		if(GetuiApplication.daylist.size()==0){
                			savelist(startdate);
               	    	}
                		if(!ishaveday(GetuiApplication.daylist,startdate)){
                    		savelist(startdate);
                    	}
               	    	if(!TuneWheel.getNowDatetoString().equals(enddate)){
               	    		if(GetuiApplication.daylist.size()==0){
                    			savelist(enddate);
                   	    	}
               	    		if(!ishaveday(GetuiApplication.daylist,enddate)){
                        		savelist(enddate);
                        	}
               	    	}
                	}
                }
                ToastUtil.gxsLog("xx11x", "S="+getallcerretDate(arealistbuf_buf.getStartTime())+" E="+getallcerretDate(arealistbuf_buf.getEndTime()));
			}
			
	}
	/**
	 * 秒数转换为标准时间字符串
	 * @param nSec
	 * @return
	 */
	public String getallcerretDate(long nSec) {
		// Seconds since the epoch times 1000 give the Date, and the text is yyyy-MM-dd HH:mm:ss in
		// the default time zone. Example: 90 gives the instant 90 s after the epoch. Callers take
		// substring(0, 10) for the day and substring(11) for the time.
		long ms = 1000;
		ms = ms * nSec;
		Date dat = new Date(ms);
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTime(dat);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		StringBuilder sb = new StringBuilder();
		sb.append(format.format(gc.getTime()));
		return sb.toString();
	}
	
	//添加日期列表前判断重复性
		private boolean ishaveday(List<DateInfo> daylist,String date){
			// Joins the stored year, month and day with dashes, matching entries made by savelist,
			// whose parts are cut from a yyyy-MM-dd string. A null list counts as not found.
			if(daylist!=null){
					for(int j=0;j<daylist.size();j++){
	    	    		 String dayString = daylist.get(j).getYear()+"-"+daylist.get(j).getMonth()+"-"+daylist.get(j).getDay();
	    	    		 if(dayString.equals(date)){
	    	    			 return true;
	    	    		 }
	    	    	}
				return false;
	    	}else{
	    		return false;
	    	}
		}

		/**
		 * Cuts a yyyy-MM-dd string at offsets 0–4, 5–7 and 8–10, so shorter input throws. The day
		 * goes into both real_all_daylist and daylist.
		 */
		private void savelist(String date) {
			String myear = date.substring(0, 4);
			String mmonth = date.substring(5, 7);
			String mday = date.substring(8, 10);
			DateInfo dateInfonow1 = new DateInfo();
			dateInfonow1.setYear(myear);
			dateInfonow1.setMonth(mmonth);
			dateInfonow1.setDay(mday);
			dateInfonow1.setCorrenttime(date);
			GetuiApplication.real_all_daylist.add(dateInfonow1);
			GetuiApplication.daylist.add(dateInfonow1);
			ToastUtil.gxsLog("xxx", "daylist++  " + date);
		}
		
		/**
		 * Merges new SD records into arealist and real_all_arealist. A record for which printDay
		 * returns null is appended. If it starts today and GxsUtil.compareTwoHour(last end, new
		 * start, 10) holds, it extends the last segment's end instead. An empty printDay list adds
		 * two segments split at midnight; a non-empty one adds nothing.
		 */
		private void addarealist(){
			for (int i = 0; i < D360SDPlaybackList.getD360SDPlaybackAddListLength(); i++) {
				AXLog.e("wzytest",  "接收新增录像文件列表长度："+D360SDPlaybackList.getD360SDPlaybackAddListLength());
				RecorListInfo arealistbuf_buf =new RecorListInfo();
				// Stops at the first null node.
				if(D360SDPlaybackList.getD360SDPlaybackAddListNode(i)==null){
					break;
				}
				arealistbuf_buf.setRecorListInfo(D360SDPlaybackList.getD360SDPlaybackAddListNode(i));	
        	    AXLog.e("wzytest",  "arealistbuf_buf.getStartTime():"+arealistbuf_buf.getStartTime()+" arealistbuf_buf.getEndTime():"+arealistbuf_buf.getEndTime());
        	    String startdate=getallcerretDate(arealistbuf_buf.getStartTime()).substring(0, 10);  
                String enddate=getallcerretDate(arealistbuf_buf.getEndTime()).substring(0, 10);    
                 //获得startdate到enddate的日期集合    
                 Calendar startDay  = Calendar.getInstance();  
                 Calendar endDay  = Calendar.getInstance();  
                 SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");    
                 try {    
                     startDay.setTime(format.parse(startdate));    
                     endDay.setTime(format.parse(enddate));    
                     AXLog.e("wzytest",  "新增录像文件startDay:"+startDay+" 新增录像文件 endDay:"+endDay);
                 } catch (ParseException e) {    
                     e.printStackTrace();    
                 }                                        
                 List<String> mlist=new ArrayList<String>();                         
                 mlist =GxsUtil.printDay(startDay,endDay);
                 AXLog.e("wzytest",  "新增录像文件mlist:"+mlist);
                 if(mlist==null){
                     	if(GetuiApplication.arealist.size()==0){//录像列表为空时，直接新增一条
                     		//新增录像文件
                     		saveOnearealist(startdate,i); 
                     	}else{
                     	if(GxsUtil.compareTwoHour(GetuiApplication.arealist.get(GetuiApplication.arealist.size()-1).getEndTime(), getallcerretDate(arealistbuf_buf.getStartTime()).substring(11), 10)&&
                     		TuneWheel.getNowDatetoString().equals(startdate)){//与最后一条时间相接时，覆盖原来最后一条的结束时间
                     			OneDayRecordInfo fileInfo=new OneDayRecordInfo();
                            	fileInfo.setCurrentDate(startdate);
                            	fileInfo.setStartTime(GetuiApplication.arealist.get(GetuiApplication.arealist.size()-1).getStartTime());
    		                	fileInfo.setEndTime(getallcerretDate(arealistbuf_buf.getEndTime()).substring(11));
    		                	AXLog.e("wzytest",  "录像播放中 修改最后一个endTime的值"+GetuiApplication.arealist.get(GetuiApplication.arealist.size()-1)+" 修改为："+fileInfo);
    		                	// Both lists get the merged segment at their last index, which
    		                	// presumes that both lists end with the same segment.
    		                	GetuiApplication.arealist.set(GetuiApplication.arealist.size()-1,fileInfo);
    		                	GetuiApplication.real_all_arealist.set(GetuiApplication.real_all_arealist.size()-1,fileInfo);
                     	}else{
                     		saveOnearealist(startdate,i);
                     	}
                     }
                }
                if(mlist!=null&&mlist.size()>0){//开始时间与结束时间跨天的情况不作处理
                }else if(mlist!=null&&mlist.size()==0){
                	// Example: start 23:50:00 and end 00:10:00 give 23:50:00–23:59:59 on startdate
                	// and 00:00:00–00:10:00 on enddate.
                	OneDayRecordInfo fileInfo=new OneDayRecordInfo();
					fileInfo.setCurrentDate(startdate);
					fileInfo.setStartTime(getallcerretDate(arealistbuf_buf.getStartTime()).substring(11));
	                fileInfo.setEndTime("23:59:59");
	                AXLog.e("wzytest",  "GetuiApplication.arealist.add....");
	            	GetuiApplication.arealist.add(fileInfo);
	            	AXLog.e("wzytest",  "GetuiApplication.real_all_arealist.add....");
	            	GetuiApplication.real_all_arealist.add(fileInfo);
               	    OneDayRecordInfo fileInfo1=new OneDayRecordInfo();
	                fileInfo1.setCurrentDate(enddate);
	                fileInfo1.setStartTime("00:00:00");
                	fileInfo1.setEndTime(getallcerretDate(arealistbuf_buf.getEndTime()).substring(11));
                	AXLog.e("wzytest",  "GetuiApplication.arealist.add");
                	GetuiApplication.arealist.add(fileInfo1);
                	AXLog.e("wzytest",  "GetuiApplication.real_all_arealist.add....");
                	GetuiApplication.real_all_arealist.add(fileInfo1);
                }
				
			}
		}

		/**
		 * 将录像文件列表保存添加到新建的列表
		 */
		private void saveOnearealist(String date,int i){
			// Times are read from the add list again by index i. Any failure there is swallowed
			// and nothing is added.
			OneDayRecordInfo fileInfo=new OneDayRecordInfo();
        	try {
				fileInfo.setCurrentDate(date);
				fileInfo.setStartTime(getallcerretDate(D360SDPlaybackList.getD360SDPlaybackAddListNode(i).getStartTime()).substring(11));
	            fileInfo.setEndTime(getallcerretDate(D360SDPlaybackList.getD360SDPlaybackAddListNode(i).getEndTime()).substring(11));
	            AXLog.e("wzytest",  "GetuiApplication.arealist.add....");
	            GetuiApplication.arealist.add(fileInfo);
	            AXLog.e("wzytest",  "GetuiApplication.real_all_arealist.add....");
        	    GetuiApplication.real_all_arealist.add(fileInfo);
			} catch (Exception e) {
			}
		}
		
		//当收到删除文件列表时，执行这个函数
		private void deletearealist(){
			// For each deleted record, segments ending before its end are counted, and a segment
			// starting before that end is trimmed to start there. That many entries are then
			// dropped from the front of arealist, which presumes time order. real_all_arealist is
			// not changed. The loop stops when arealist is empty or at the first null node.
			for (int i = 0; i < D360SDPlaybackList.getD360SDPlaybackDelListLength(); i++) {
                if(GetuiApplication.arealist==null||GetuiApplication.arealist.size()==0){
                	break;
                }
                RecorListInfo arealistbuf_buf =new RecorListInfo();
                if(D360SDPlaybackList.getD360SDPlaybackDelListNode(i)==null){
                	ToastUtil.gxsLog("mmmm", "XXXXXXXXXXXXXXXXXXXXXXXXXXareaXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
                	break;
                }
				arealistbuf_buf.setRecorListInfo(D360SDPlaybackList.getD360SDPlaybackDelListNode(i));
				List<Integer> listbuf = new ArrayList<Integer>();
				for (int j = 0; j < GetuiApplication.arealist.size(); j++) {
					
					//arealist中CurrentDate为yyyy-MM-dd，StartTime和EndTime为HH:mm:ss
					if(GxsUtil.compare(GetuiApplication.arealist.get(j).getCurrentDate()+" "+GetuiApplication.arealist.get(j).getEndTime(), arealistbuf_buf.getEndTime())<0){
						listbuf.add(j);
					}else if(GxsUtil.compare(GetuiApplication.arealist.get(j).getCurrentDate()+" "+GetuiApplication.arealist.get(j).getStartTime(), arealistbuf_buf.getEndTime())<0){
						OneDayRecordInfo fileInfo=new OneDayRecordInfo();
	                	fileInfo.setCurrentDate(GetuiApplication.arealist.get(j).getCurrentDate());
	                	fileInfo.setStartTime(getallcerretDate(arealistbuf_buf.getEndTime()).substring(11));
		                fileInfo.setEndTime(GetuiApplication.arealist.get(j).getEndTime());
		                GetuiApplication.arealist.set(j,fileInfo);
					}
				}
				if (listbuf == null) {
					return;
				}
				// Removes from index 0 once per counted segment, so the oldest entries go first.
				for (int j = 0; j < listbuf.size(); j++) {
					GetuiApplication.arealist.remove(0);
				}
			}

		}
		
		//判断当前时间回放时是之前或者之后的判断函数
		private String ishavethistime(String playtimedate,String hourtime){
			// Scans the segments on playtimedate in order. compareInsectionHour result 1 returns
			// that segment's start and 2 returns "IN". Result 3 remembers the next segment's start
			// and keeps scanning, so a later match still wins. No match, or an empty list, returns
			// null.
			String flag="";
			if(GetuiApplication.arealist==null||GetuiApplication.arealist.size()<=0){
			}else{
				for (int i = 0; i < GetuiApplication.arealist.size(); i++) {
					ToastUtil.gxsLog("ttt", "getCurrentDate="+GetuiApplication.arealist.get(i).getCurrentDate());
					if(GetuiApplication.arealist.get(i).getCurrentDate().equals(playtimedate)){
						if(GxsUtil.compareInsectionHour(GetuiApplication.arealist.get(i).getStartTime(), GetuiApplication.arealist.get(i).getEndTime(), hourtime)==1){
							return GetuiApplication.arealist.get(i).getCurrentDate()+" "+GetuiApplication.arealist.get(i).getStartTime();
						}else if(GxsUtil.compareInsectionHour(GetuiApplication.arealist.get(i).getStartTime(), GetuiApplication.arealist.get(i).getEndTime(), hourtime)==2){
							return "IN";
						}else if(GxsUtil.compareInsectionHour(GetuiApplication.arealist.get(i).getStartTime(), GetuiApplication.arealist.get(i).getEndTime(), hourtime)==3){
							flag=GetuiApplication.arealist.get(i+1).getCurrentDate()+" "+GetuiApplication.arealist.get(i+1).getStartTime();
							}
					}
				}
			}
			return flag.equals("")?null:flag;
		}
		
		//判断当前选中时间是否在可播放的时间段集合外的判断函数
		private boolean isOUTthistime(String playtimedate,String hourtime){
			// True means the chosen time lies past the recordings. It is always true for an empty
			// list. If the last segment is on the chosen day, compareOutHour on its end decides;
			// otherwise compareDate on the two days decides.
			if(GetuiApplication.arealist==null||GetuiApplication.arealist.size()<=0){//没有录像
				return true;
			}else{
				if(GetuiApplication.arealist.get(GetuiApplication.arealist.size()-1).getCurrentDate().equals(playtimedate)){//列表中最后一天为选中日期时，比较时分秒
					return GxsUtil.compareOutHour(GetuiApplication.arealist.get(GetuiApplication.arealist.size()-1).getEndTime(), hourtime);
				}else{//最后一天不是选中日期时，比较日期
					return GxsUtil.compareDate(GetuiApplication.arealist.get(GetuiApplication.arealist.size()-1).getCurrentDate(), playtimedate);
				}
			}
		}
		
		/**
		 * Sends a plain broadcast with one string extra under the given key.
		 */
		private void sendbroadcast(String BroadcastMsg,String BroadcastContent,String msg){
			final Intent intent1 =new Intent();
		    intent1.setAction(BroadcastMsg);
		    intent1.putExtra(BroadcastContent, msg);
		    sendBroadcast(intent1);
		}
	
	/**
	 * Acts only while listening (state 2), toggling the agent's listen mute; during talk the call
	 * does nothing.
	 */
	private void handlerListen(){
		agent = Agency.getMediator();
		if(audioFlage == 2)
		{
			UtilYF.Log(UtilYF.KeyProcess,"CallVideoPlay",UtilYF.getLineInfo()+"=================================audio input .uiMuteListen  listernflag "+listernflag+"  muteListen "+muteListen);
	        if(!muteListen)
	        {
				agent.MuteListen();
				muteListen = true;
			}
			else
			{
				agent.disableMuteListen();
				muteListen = false;
			}
		}
	}
	
	/**
	 * Flips listernflag and swaps both listen icons together, so portrait and landscape always
	 * match.
	 */
	private void btn_setBackgroundResource(){
		if(listernflag )
        {
        	listernflag=false;
        	btn_listen_land.setBackgroundResource(R.drawable.btn_voice2);
        	btn_listen.setBackgroundResource(R.drawable.btn_voice2);
        	btn_listen.invalidate();
        	btn_listen_land.invalidate();
        }
        else
        {
        	listernflag=true;
        	btn_listen_land.setBackgroundResource(R.drawable.btn_voice1);
        	btn_listen.setBackgroundResource(R.drawable.btn_voice1);
        	btn_listen.invalidate();
            btn_listen_land.invalidate();
        }
	}
	 
	/**
	 * Takes the same lock as handlerRecord but without any UI: 30/2 = 15 goes as the fourth
	 * argument, and type 4166 sets the video-only flag. It returns early with a banner when
	 * storage is not mounted.
	 */
	private void startRecord(){
		if(!CheckExternStorage())
		{
			UtilYF.Log(UtilYF.SeriousError,"VideoPlay",UtilYF.getLineInfo()+"  no  sd card.........  ");
			return;
		}
		String tmpFile;
		tmpFile= Tools.getyyyyMMdd_hhmmss_SSS() + ".mp4";
		 String s;
   	     s = (FileUtil.getSDphotoPath() + tmpFile);
         String tmp=FileUtil.getSDphotoPath() + tmpFile;
         boolean onlyVideoEx =false;
         if(GetuiApplication.video_playing_dev_type==4166)
         {
        	 onlyVideoEx =true;
         }
         D360SynControl.setRecordLock(tmp,mPlaySurfaceView.mWidth ,mPlaySurfaceView.mHeigh , 30/2, onlyVideoEx );			
	}
	
	/**
	 * Without mounted storage the lock is left alone and the missing-card banner shows.
	 */
	private void stopRecord(){
		if(!CheckExternStorage())
		{
			UtilYF.Log(UtilYF.SeriousError,"VideoPlay",UtilYF.getLineInfo()+"  no  sd card.........  ");
			return;
		}
		D360SynControl.clearRecordLock();	
	}
	
	/**
	 * Runs from message 1 while the talk button is held. State 2 becomes 1, listening is muted and
	 * speaking is unmuted. Any other state is only logged.
	 */
	private void handlerCall(){
		 UtilYF.Log(UtilYF.KeyProcess, "CallVideoPlay", UtilYF.getLineInfo()+" close  +audioFlage "+audioFlage);
         agent = Agency.getMediator();
      if(2 == audioFlage)
   	   {
   		audioFlage=1;
            if(agent!=null)
              {
            	muteListen = true;
                  //mute audio output, enable audio input
            	agent.MuteListen();
            	agent.disableMuteSpeak();
              }
              else
              {
           	   UtilYF.Log(UtilYF.SeriousError,"CallVideoPlay",UtilYF.getLineInfo()+" Agency instance is null.");
              }
   	   }
      else
      {
   	   UtilYF.Log(UtilYF.SeriousError,"CallVideoPlay",UtilYF.getLineInfo()+"invide param audioFlage "+audioFlage);
      }
	}
	
	/**
	 * Runs from message 2 on release. State 1 becomes 2 and speaking is muted. Listening is
	 * unmuted only if it was muted and listernflag is true, so a listen the user switched off
	 * stays off.
	 */
	private void handlerListenEx(){
		 UtilYF.Log(UtilYF.KeyProcess, "CallVideoPlay", UtilYF.getLineInfo()+" open  +audioFlage "+audioFlage+" muteListen "+muteListen+" listernflag "+listernflag);
         agent = Agency.getMediator();
      if(1 == audioFlage)
   	   {
   		audioFlage=2;
            if(agent!=null)
              {
            	  agent.MuteSpeak();
    	          if(muteListen&&listernflag)
    	          {
    	        	  agent.disableMuteListenEx();
    	        	  muteListen = false;
    	       	}

              }
              else
              {
           	   UtilYF.Log(UtilYF.SeriousError,"CallVideoPlay",UtilYF.getLineInfo()+" Agency instance is null.");
              }
   	   }
      else
      {
   	   UtilYF.Log(UtilYF.SeriousError,"CallVideoPlay",UtilYF.getLineInfo()+"invide param audioFlage "+audioFlage);
      }
	}
	
	/**
	 * Toggles ModeFlage and asks for the other stream through choose_SDHDconnect_play_support.
	 * Switching to high definition turns panning off first. Message 11 on videohandler2 then
	 * starts the buffering counter.
	 */
	private void handlerMode(){	
   	 if(UserDBservice==null){
    	 UserDBservice=new DatabaseService(mContext);
     }
   	 ArrayList<InternetSetInfo> internetSetInfos=UserDBservice.findOneLanDeviceListInfo(correctDevID);
      if(1 == ModeFlage)//设为流畅
	   {
   		ModeFlage=0;
   		BTN_definition.setText(getResources().getString(R.string.fluency));
   		BTN_definition_land.setText(getResources().getString(R.string.fluency));
   		choose_SDHDconnect_play_support(internetSetInfos,0);
	   }
	   else if(ModeFlage == 0)//设为高清
	   {
		   if(isanxinDEVconnect==1)
		   {
			   setontouchlisten(false);
		   }
   		ModeFlage=1;
   		BTN_definition.setText(getResources().getString(R.string.high_definition));
   		BTN_definition_land.setText(getResources().getString(R.string.high_definition));
   		choose_SDHDconnect_play_support(internetSetInfos,1);
	   }
	   else
	   {
		   UtilYF.Log(UtilYF.SeriousError,"VideoPlay",UtilYF.getLineInfo()+"invide param audioFlage "+audioFlage);
	   }
      videohandler2.sendEmptyMessage(11);
	}
	
	/**
	 * Returns false and shows a banner unless the external storage state is MEDIA_MOUNTED.
	 */
	private boolean CheckExternStorage()
    {
         boolean ret = true;
         String sDStateString = android.os.Environment.getExternalStorageState();
         if (!sDStateString.equals(android.os.Environment.MEDIA_MOUNTED))
         {
        	 UtilYF.Log(UtilYF.SeriousError,"VideoPlay",UtilYF.getLineInfo()+" no sdcard.");
        	 CroutonUtil.showCrouton(this, 1, 1000, mContext.getResources().getString(R.string.Not_found_sdcard), R.id.alternate_view_group, Style.ALERT);
        	 ret = false;
         }

         return ret;
    }
	///////////////////// keyCode = android.view.KeyEvent.KEYCODE_BACK///////////////////
	// Handle the back button
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back key. In landscape it only returns to portrait; in portrait it runs the guarded
		// leave sequence and finishes.
		boolean result = false;
		switch (keyCode) {
			case android.view.KeyEvent.KEYCODE_BACK : {
					// Ends any pending smart action, so its message-8 loop stops.
					GetuiApplication.issetflag = false;
					UtilYF.Log(UtilYF.KeyProcess, "UdpTagSNVideoPlay", UtilYF.getLineInfo() + "llllllll");
					// In landscape the back key only returns to portrait
					if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
						if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
							
							this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
							issetOrientation = 1;
							
							if(isanxinDEVconnect == 0){
								LL_videoplay.setOnTouchListener(null);
							}else if(isanxinDEVconnect == 1){
							}
						}
						break;
					}
					if(!isback){
						isback = true;
						//截图
								capture(); 
								
								try {
									Thread.sleep(180);
								} catch (InterruptedException e1) {
									e1.printStackTrace();
								}
						sendbroadcast(BroadcastType.B_ReportVideoPlayState_RESP,
								BroadcastType.I_ReportVideoPlayState, "YES");
					}
					
					// Control continues into default, so super.onKeyUp also runs and supplies the
					// returned result.
					finish();
					overridePendingTransition(0, R.anim.activity_down);
			}
			default:
				result = super.onKeyUp(keyCode, event);
				break;
		}
		return result;

	}
	////////////////////////////////////////////////
	private void out(){
		// Leave sequence used by privacy mode, disconnects and the gotowelcomeactivity case. The
		// first call requests a snapshot, sleeps 180 ms and reports YES. Every call finishes with
		// the slide-down animation.
		if(!isback){
			isback = true;
			//截图
			capture(); 
			
			try {
				Thread.sleep(180);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			sendbroadcast(BroadcastType.B_ReportVideoPlayState_RESP,
					BroadcastType.I_ReportVideoPlayState, "YES");
		}
		
		finish();
		overridePendingTransition(0, R.anim.activity_down);
	}

	
	/////////////////////////////////////////////////////////////////////////////
	private void handlerRecord() {

		// The first tap (state 0) starts the on-screen timer and takes the record lock for a new
		// timestamp-named .mp4 at the surface's size, with 15 as the fourth argument. Definition
		// stays disabled meanwhile, since a switch clears the record lock in
		// destroyVideoEnvSwitch. The second tap clears the lock and restores the UI.
		if(CheckExternStorage()){
			if (0 == recordFlage) {

				recordFlage = 1;
				ImageBtn_record.setBackgroundResource(R.drawable.icon_recording);
				ImageBtn_record_land.setBackgroundResource(R.drawable.icon_recording);
	
				BTN_definition_land.setEnabled(false);
				BTN_definition_land.setTextColor(Color.parseColor("#6D7275"));
				BTN_definition.setEnabled(false);
				BTN_definition.setTextColor(Color.parseColor("#6D7275"));
				rl_record_time.setVisibility(View.VISIBLE);
				FL_loading.setVisibility(View.VISIBLE);
				videoguideing.setVisibility(View.INVISIBLE);
				timer.setBase(SystemClock.elapsedRealtime());
				timer.start();
	
				CroutonUtil.showCrouton(this, 1, 1000, mContext.getResources().getString(R.string.recording), R.id.alternate_view_group, Style.CONFIRM);
				String tmpFile = Tools.getyyyyMMdd_hhmmss_SSS() + ".mp4";
				String fileName = FileUtil.getSDphotoPath() + tmpFile;
				String tmp = FileUtil.getSDphotoPath() + tmpFile;
				boolean onlyVideoEx = false;
				// Type 4166 sets the video-only flag of the record lock.
				if(GetuiApplication.video_playing_dev_type == 4166){
					onlyVideoEx = true;
				}
				D360SynControl.setRecordLock(tmp, this.mPlaySurfaceView.mWidth,
						this.mPlaySurfaceView.mHeigh, 15, onlyVideoEx);
				UtilYF.Log(UtilYF.SeriousError, "VideoPlay", UtilYF.getLineInfo()
						+ "mPlaySurfaceView.mWidth: " + this.mPlaySurfaceView.mWidth
						+ "  mPlaySurfaceView.mHeigh : "
						+ this.mPlaySurfaceView.mHeigh
						+ " fileName  " + fileName + " tmp  " + tmp);
			} else if (1 == recordFlage) {
				AXLog.e("wzytest","1 == recordFlage");
				recordFlage = 0;
				// 录像结束后
				timer.stop();
				rl_record_time.setVisibility(View.GONE);
	
				BTN_definition_land.setEnabled(true);
				BTN_definition_land.setTextColor(Color.parseColor("#09C0E1"));
				BTN_definition.setEnabled(true);
				BTN_definition.setTextColor(Color.parseColor("#09C0E1"));
				ImageBtn_record.setBackgroundResource(R.drawable.icon_record);
				ImageBtn_record_land.setBackgroundResource(R.drawable.icon_record);
	
				D360SynControl.clearRecordLock();
				
			} else {
				AXLog.e("wzytest","else == recordFlage");
				UtilYF.Log(UtilYF.SeriousError, "VideoPlay", UtilYF.getLineInfo()
						+ "invide param audioFlage " + audioFlage);
			}
		}
	}
	
	/**
	 * Static and fire-and-forget. A new thread sets PlaySurfaceView.takePictrueDevIcon when
	 * storage is mounted and the last stream was not SD playback. It always returns true, so
	 * callers sleep 180 ms to let the thread run.
	 */
	static public boolean capture() {
		new Thread() {
			@Override
			public void run() {

				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

					if (HandlerVideo.lastStreamType != HandlerVideo.SD_VIDEO) {
						PlaySurfaceView.takePictrueDevIcon = true;
					}
				} else {
					UtilYF.Log(UtilYF.SeriousError, "VideoPlay", UtilYF.getLineInfo()
							+ " no sdcard. no  no  sdcard no  sdcard....");
				}

			}
		}.start();

		return true;
	}
	
	/**
	 * 触摸监听
	 * 
	 * @param flag
	 */
	private void setontouchlisten(boolean flag) {
		// true installs the drag-to-pan listener on the PTZ container, and false removes it. On
		// release the drag vector from the down point picks a command, and the listener returns
		// true when it consumed the drag.
		if (flag) {
			LL_videoplay_anxin.setOnTouchListener(new View.OnTouchListener() {
			
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							last_x = event.getX();
							last_y = event.getY();
							break;
						case MotionEvent.ACTION_UP :
						case MotionEvent.ACTION_CANCEL :
							// Distances are in view pixels, measured from the ACTION_DOWN point.
							float distance_x = event.getX() - last_x;
							float distance_y = event.getY() - last_y;
							
							// 判断当前设备是否是第二代产品型号
							if(GxsUtil.IS_second_generation_type(GetuiApplication.video_playing_dev_type)){
								
								// Second-generation devices: a drag with |dx|+|dy| over 15 pans
								// along the dominant axis. Example: dx 40, dy -10 gives |dx| >
								// |dy| and dx > 0, so direction 4.
								if (Math.abs(distance_x) + Math.abs(distance_y) > 15) {
									// Share users without bit 0x20 get a toast and no command is
									// sent.
									if (correctsharestate == 2 && (correctDevPermission & 0x20) != 0x20) {
										ToastUtil.toast(mContext, getString(R.string.videoplay_share_ptz));
										return true;
									}
									if (Math.abs(distance_x) > Math.abs(distance_y)) {
										if (distance_x > 0) {
											PTZ_second_generation_control(4);
										} else {
											PTZ_second_generation_control(3);
										}
									} else {
										if (distance_y > 0) {
											PTZ_second_generation_control(2);
										} else {
											PTZ_second_generation_control(1);
										}
									}
									return true;
								} else if (Math.abs(distance_x) + Math.abs(distance_y) < 15) {
									// A distance under 15 counts as a tap that toggles the
									// landscape panel; exactly 15 does nothing.
									if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
										if (fl_show_land.isShown()) {
											fl_show_land.setVisibility(View.INVISIBLE);
											fl_show_land.requestLayout();
										} else {
											fl_show_land.setVisibility(View.VISIBLE);
											fl_show_land.requestLayout();
											videohandler2.removeMessages(1);
											videohandler2.sendEmptyMessageDelayed(1, 3 * 1000);
										}
									}
								}
								
							}else{
								
								// First-generation devices: a component counts only beyond ±30.
								// Example: dx 50, dy 40 gives right-down (8), and dx 50, dy 10
								// gives right (4). dx 20, dy -5 passes the 15 test but matches no
								// branch, so nothing is sent though the event is still consumed.
								int max = 30;
								int min = -30;
								
								if ((Math.abs(distance_x) + Math.abs(distance_y)) > (15)) {
									if (correctsharestate == 2 && (correctDevPermission & 0x20) != 0x20) {
										ToastUtil.toast(mContext, getString(R.string.videoplay_share_ptz));
										return true;
									}
									// 判断云台的方向
									if ((distance_x > max)
											&& (distance_y > max)) {
										// 向右下
										ToastUtil.gxsLog("move", "向右下x=" + (int) Math.abs(distance_x) + "y="
												+ (int) Math.abs(distance_y));
										// Devices passing isVH104DNMG use MULV3PTZControl, with
										// the axis from moveorientation and a step from movesize
										// of |dy|. Other devices use PTZ_control with |dx|
										// doubled.
										if (GxsUtil.isVH104DNMG(correctDevType)) {
											ClientApiExAssaint.MULV3PTZControl(
													GetuiApplication.UserName,
													GetuiApplication.PassWord,
													correctDevID,
													GetuiApplication.crrect_chn,
													moveorientation((int) Math.abs(distance_x),
															(int) Math.abs(distance_y), 4),
													movesize((int) Math.abs(distance_y)), "PTZ_M");
										} else
											PTZ_control(8, 0, (int) Math.abs(distance_x) * 2, (int) Math.abs(distance_y),
													8);
									} else if ((distance_x < min)
											&& (distance_y > max)) {
										// 向左下
										ToastUtil.gxsLog("move", "向左下x=" + (int) Math.abs(distance_x) + "y="
												+ (int) Math.abs(distance_y));
										if (GxsUtil.isVH104DNMG(correctDevType)) {
											ClientApiExAssaint.MULV3PTZControl(
													GetuiApplication.UserName,
													GetuiApplication.PassWord,
													correctDevID,
													GetuiApplication.crrect_chn,
													moveorientation((int) Math.abs(distance_x),
															(int) Math.abs(distance_y), 2),
													movesize((int) Math.abs(distance_y)), "PTZ_M");
										} else
											PTZ_control(7, 0, (int) Math.abs(distance_x) * 2, (int) Math.abs(distance_y),
													7);
									} else if (distance_x > max
											&& distance_y < min) {
										// 向右上
										ToastUtil.gxsLog("move", "向右上x=" + (int) Math.abs(distance_x) + "y="
												+ (int) Math.abs(distance_y));
										if (GxsUtil.isVH104DNMG(correctDevType)) {
											ClientApiExAssaint.MULV3PTZControl(
													GetuiApplication.UserName,
													GetuiApplication.PassWord,
													correctDevID,
													GetuiApplication.crrect_chn,
													moveorientation((int) Math.abs(distance_x),
															(int) Math.abs(distance_y), 3),
													movesize((int) Math.abs(distance_y)), "PTZ_M");
										} else
											PTZ_control(6, 0, (int) Math.abs(distance_x) * 2, (int) Math.abs(distance_y),
													6);
									} else if (distance_x < min
											&& distance_y < min) {
										// 向左上
										ToastUtil.gxsLog("move", "向左上x=" + (int) Math.abs(distance_x) + "y="
												+ (int) Math.abs(distance_y));
										if (GxsUtil.isVH104DNMG(correctDevType)) {
											ClientApiExAssaint.MULV3PTZControl(
													GetuiApplication.UserName,
													GetuiApplication.PassWord,
													correctDevID,
													GetuiApplication.crrect_chn,
													moveorientation((int) Math.abs(distance_x),
															(int) Math.abs(distance_y), 1),
													movesize((int) Math.abs(distance_y)), "PTZ_M");
										} else
											PTZ_control(5, 0, (int) Math.abs(distance_x) * 2, (int) Math.abs(distance_y),
													5);
									} else if (distance_x < min
											&& distance_y <= max
											&& distance_y >= min) {
										// 向左
										ToastUtil.gxsLog("move", "向左x=" + (int) Math.abs(distance_x) + "y="
												+ (int) Math.abs(distance_y));
										// Straight moves send a fixed direction with a step taken
										// from the distance along that axis.
										if (GxsUtil.isVH104DNMG(correctDevType))

											ClientApiExAssaint.MULV3PTZControl(GetuiApplication.UserName,
													GetuiApplication.PassWord, correctDevID,
													GetuiApplication.crrect_chn, PTZMULV3DIR.LEFT,
													movesize((int) Math.abs(distance_x)), "PTZ_M");
										else
											PTZ_control(3, 0, (int) Math.abs(distance_x) * 2, (int) Math.abs(distance_y),
													3);
									} else if (distance_x > max
											&& distance_y <= max
											&& distance_y >= min) {
										// 向右
										ToastUtil.gxsLog("move", "向右x=" + (int) Math.abs(distance_x) + "y="
												+ (int) Math.abs(distance_y));
										if (GxsUtil.isVH104DNMG(correctDevType))
											ClientApiExAssaint.MULV3PTZControl(GetuiApplication.UserName,
													GetuiApplication.PassWord, correctDevID,
													GetuiApplication.crrect_chn, PTZMULV3DIR.RIGHT,
													movesize((int) Math.abs(distance_x)), "PTZ_M");
										else

											PTZ_control(4, 0, (int) Math.abs(distance_x) * 2, (int) Math.abs(distance_y),
													4);
									} else if (distance_x <= max
											&& distance_x >= min
											&& distance_y > max) {
										// 向下
										ToastUtil.gxsLog("move", "向下x=" + (int) Math.abs(distance_x) + "y="
												+ (int) Math.abs(distance_y));
										if (GxsUtil.isVH104DNMG(correctDevType))
											ClientApiExAssaint.MULV3PTZControl(GetuiApplication.UserName,
													GetuiApplication.PassWord, correctDevID,
													GetuiApplication.crrect_chn, PTZMULV3DIR.DOWN,
													movesize((int) Math.abs(distance_y)), "PTZ_M");
										else
											PTZ_control(2, 0, (int) Math.abs(distance_x) * 2, (int) Math.abs(distance_y),
													2);
									} else if (distance_x <= max
											&& distance_x >= min
											&& distance_y < min) {
										// 向上
										ToastUtil.gxsLog("move", "向上x=" + (int) Math.abs(distance_x) + "y="
												+ (int) Math.abs(distance_y));
										if (GxsUtil.isVH104DNMG(correctDevType))
											ClientApiExAssaint.MULV3PTZControl(GetuiApplication.UserName,
													GetuiApplication.PassWord, correctDevID,
													GetuiApplication.crrect_chn, PTZMULV3DIR.UP,
													movesize((int) Math.abs(distance_y)), "PTZ_M");
										else
											PTZ_control(1, 0, (int) Math.abs(distance_x) * 2, (int) Math.abs(distance_y),
													1);
									}
									return true;
								} else if (Math.abs(distance_x) + Math.abs(distance_y) < 15) {
									if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
										if (fl_show_land.isShown()) {
											fl_show_land.setVisibility(View.INVISIBLE);
											fl_show_land.requestLayout();
										} else {
											fl_show_land.setVisibility(View.VISIBLE);
											fl_show_land.requestLayout();
											videohandler2.removeMessages(1);
											videohandler2.sendEmptyMessageDelayed(1, 3 * 1000);
										}
									}
								}
								
							}
							
							break;
					}
					return false;
				}
			
			});
		} else {
			LL_videoplay_anxin.setOnTouchListener(null);
		}
	}
	/**
	 * 移动距离大小
	 * 
	 * @param moveSize
	 * @return
	 */
	private int movesize(int moveSize) {
		// Maps a pixel distance to a step from 1 to 5: up to 70 gives 1, up to 140 gives 2, up to
		// 210 gives 3, up to 350 gives 4, and beyond that 5. Example: 150 gives 3.
		if (moveSize <= 70) {
			return 1;
		} else if (moveSize <= 140) {
			return 2;
		} else if (moveSize <= 210) {
			return 3;
		} else if (moveSize <= 350) {
			return 4;
		} else {
			return 5;
		}
	}
	/**
	 * 移动方向
	 * 
	 * @param ptztag
	 * @return
	 */
	private PTZMULV3DIR moveorientation(int distance_x, int distance_y, int ptztag) {
		// Reduces a diagonal to one axis; the horizontal direction wins only when x exceeds y by
		// more than 50. Example: tag 4 with x 120, y 60 gives 120 > 110, so RIGHT; with y 80 it
		// gives 120 ≤ 130, so DOWN. An unknown tag returns DOWN.
		PTZMULV3DIR mPTZMULV3DIR = PTZMULV3DIR.DOWN;
		switch (ptztag) {
			case 1 : {
					if (distance_x > distance_y + 50) {
						mPTZMULV3DIR = PTZMULV3DIR.LEFT;
					} else {
						mPTZMULV3DIR = PTZMULV3DIR.UP;
					}
					break;
				}
			case 2 : {
					if (distance_x > distance_y + 50) {
						mPTZMULV3DIR = PTZMULV3DIR.LEFT;
					} else {
						mPTZMULV3DIR = PTZMULV3DIR.DOWN;
					}
					break;
				}
			case 3 : {
					if (distance_x > distance_y + 50) {
						mPTZMULV3DIR = PTZMULV3DIR.RIGHT;
					} else {
						mPTZMULV3DIR = PTZMULV3DIR.UP;
					}
					break;
				}
			case 4 : {
					if (distance_x > distance_y + 50) {
						mPTZMULV3DIR = PTZMULV3DIR.RIGHT;
					} else {
						mPTZMULV3DIR = PTZMULV3DIR.DOWN;
					}
					break;
				}
		}
		return mPTZMULV3DIR;
	}
	
	
	/**
	 * 云台控制
	 * 
	 * @param PTZType
	 *            方向
	 */
	private void PTZ_control(int PTZType, int pramSpeed, int DistanceX, int DistanceY, int ptztag) {
		// Joins the request into one %-separated string in a fixed field order: relay address,
		// credentials, IMEI, type, speed, distances, tag, LAN address, mode and device ID. Mode is
		// 0 for online flags 2 or 3 and 1 otherwise. Any exception, for example no stored network
		// row, drops the request silently.
		try {
			if (UserDBservice == null) {
				UserDBservice = new DatabaseService(mContext);
			}
			ArrayList<InternetSetInfo> InternetSetInfos = UserDBservice.findOneLanDeviceListInfo(correctDevID);
			String serviceIp = InternetSetInfos.get(0).getP2pIp();
			int servicePort = InternetSetInfos.get(0).getP2pPort();
	
			String LanIp = GxsUtil.get_signalling_Local_ip(correctDevID);
			int LanPort = GxsUtil.get_signalling_Local_Port(correctDevID);
			String username = GetuiApplication.UserName;
			String password = GetuiApplication.PassWord;
			String IMEI = GxsUtil.getDeviceIMEI(mContext);
	
			int mode = 1;
			int correctonlineflag = GxsUtil.deceiveOnlineFlag(correctDevID);
			if (correctonlineflag == 2 || correctonlineflag == 3) {
				mode = 0;
			}
			GetuiApplication.sendbroadcast(BroadcastType.B_PTZControl_REQ, BroadcastType.I_PTZControl, serviceIp + "%"
					+ servicePort + "%" + username + "%" + password + "%" + IMEI + "%" + PTZType + "%" + pramSpeed + "%"
					+ DistanceX + "%" + ptztag + "%" + LanIp + "%" + LanPort + "%" + mode + "%" + correctDevID + "%"
					+ DistanceY);
	
		} catch (Exception e) {
	
		}
	}

	/**
	 * PTZ second generation control
	 * @param Dircetion 转动方向 1为上 2为下 3为左 4为右
	 */
	private void PTZ_second_generation_control(int Dircetion) {
		// Fills an AX2MULSetInfo and stores it in GlobalArea before broadcasting, because the
		// broadcast itself carries an empty extra. Directions 1 to 4 pick one of four fixed
		// control strings; any other value leaves the control unset.
		try {
			if (UserDBservice == null) {
				UserDBservice = new DatabaseService(mContext);
			}
			ArrayList<InternetSetInfo> internetSetInfos = UserDBservice.findOneLanDeviceListInfo(correctDevID);
			String TransIp = internetSetInfos.get(0).getP2pIp();
			int Transport = internetSetInfos.get(0).getP2pPort();
			String LocalIp = GxsUtil.get_signalling_Local_ip(correctDevID);
			int LocalPort = GxsUtil.get_signalling_Local_Port(correctDevID);
			int Mode = 1;
			int correctonlineflag = GxsUtil.deceiveOnlineFlag(correctDevID);
			if (correctonlineflag == 2 || correctonlineflag == 3) {
				Mode = 0;
			}

			AX2MULSetInfo setInfo = new AX2MULSetInfo();
			setInfo.setDevID(correctDevID);
			setInfo.setDevType(GetuiApplication.Choosed_DevType);
			setInfo.setLocalIp(LocalIp);
			setInfo.setMode(Mode);
			setInfo.setMsgPort(LocalPort);
			setInfo.setPassword(GetuiApplication.PassWord);
			setInfo.setTransIP(TransIp);
			setInfo.setTransport(Transport);
			setInfo.setUser(GetuiApplication.UserName);
			switch (Dircetion) {
			case 1:
				setInfo.setControl("ff010008002029");
				break;
			case 2:
				setInfo.setControl("ff010010002031");
				break;
			case 3:
				setInfo.setControl("ff010004002025");
				break;
			case 4:
				setInfo.setControl("ff010002002023");
				break;
			default:
				break;
			}
			GlobalArea.setAX2MULSetInfo(setInfo);
			GetuiApplication.sendbroadcast(BroadcastType.B_AXV2PtzControl_REQ, BroadcastType.I_AXV2PtzControl, "");
		} catch (Exception e) {
		}
	}


	/**
	 * 重新播放视频
	 */
	private void connect_video_again(boolean isSDcardplay,String time) {
		// Requests a live or SD stream by online flag. Flags 0 or 1 build an InternetSetInfo from
		// the first stored row, store it globally and broadcast an empty request. Flags 2 or 3
		// fill the LAN device info and send a %-joined request. Privacy mode needs the stored IMEI
		// to equal the device's SECRETUSER, and any exception shows a generic error toast.
		try {
			if (UserDBservice == null) {
				UserDBservice = new DatabaseService(mContext);
			}
			ArrayList<InternetSetInfo> internetSetInfos = UserDBservice.findOneLanDeviceListInfo(correctDevID);
			int correctonlineflag = GxsUtil.deceiveOnlineFlag(correctDevID);
			if (correctonlineflag == 1 || correctonlineflag == 0) {// 不同局域网或不在线
				ModeFlage = 0;
				BTN_definition.setText(getResources().getString(R.string.fluency));
				BTN_definition_land.setText(getResources().getString(R.string.fluency));
				// The local port comes from GxsUtil.getvideoLocalPort, not from the stored row.
				int correctlocalport = GxsUtil.getvideoLocalPort(correctDevID);
				InternetSetInfo InternetSetInfo = new InternetSetInfo();
				InternetSetInfo.setChn(GetuiApplication.crrect_chn);
				InternetSetInfo.setDevID(internetSetInfos.get(0).getDevID());
				InternetSetInfo.setFwdHost(internetSetInfos.get(0).getFwdHost());
				InternetSetInfo.setFwdPort(internetSetInfos.get(0).getFwdPort());
				InternetSetInfo.setMode(PreferenceUtil.readgxsmodeInt(mContext, "dev_login_", "connect_mode"));
				InternetSetInfo.setLocalIP(internetSetInfos.get(0).getLocalIP());
				InternetSetInfo.setLocalPort(correctlocalport);
				InternetSetInfo.setP2pIp(internetSetInfos.get(0).getP2pIp());
				InternetSetInfo.setP2pPort(internetSetInfos.get(0).getP2pPort());
				InternetSetInfo.setStreamType(0);
				InternetSetInfo.setUser(GetuiApplication.UserName);
				InternetSetInfo.setCurrentSdFile(isSDcardplay);
				InternetSetInfo.setCurrentPlayTime(time);
				
				InternetSetInfo.setCurrentSpeed(0);
				InternetSetInfo.setSecurityUser(null);
				GetuiApplication.setInternetSetInfo(InternetSetInfo);

				// Devices that are neither online nor LAN-online get a banner and the
				// tap-to-reconnect prompt.
				if (GxsUtil.isOnline(correctDevID) || GxsUtil.isLANOnline(correctDevID)) {
					if (GxsUtil.getseclet(correctDevID)) {// 私密模式
						InternetSetInfo.setSecurityUser(PreferenceUtil.readString(mContext, "dev_login_", "IMEI"));
						GetuiApplication.setInternetSetInfo(InternetSetInfo);
						if (PreferenceUtil.readString(mContext, "dev_login_", "IMEI").equals(SavePreference.readOneDevInfo(mContext, correctDevID, "SECRETUSER"))) {
							CroutonUtil.showCrouton(this, 1, 1000, mContext.getResources().getString(R.string.secretmodeopen), R.id.alternate_view_group, Style.CONFIRM);
							GetuiApplication.sendbroadcast(BroadcastType.B_InternetConnectDeviceStream_REQ, BroadcastType.I_InternetConnectDeviceStream, "");
							startround();
						} else {
							CroutonUtil.showCrouton(this, 1, 1000, mContext.getResources().getString(R.string.Privacy_mode), R.id.alternate_view_group, Style.ALERT);
							reconnect();
						}
					} else {
						startround();
						InternetSetInfo.setSecurityUser(PreferenceUtil.readString(mContext, "dev_login_", "IMEI"));
						GetuiApplication.setInternetSetInfo(InternetSetInfo);
						GetuiApplication.sendbroadcast(BroadcastType.B_InternetConnectDeviceStream_REQ, BroadcastType.I_InternetConnectDeviceStream, "");
					}
				} else {
					CroutonUtil.showCrouton(this, 1, 1000, mContext.getResources().getString(R.string.dev_offline), R.id.alternate_view_group, Style.INFO);
					reconnect();
				}
			} else if (correctonlineflag == 2 || correctonlineflag == 3) {// 同局域网
				String LOCALIP = GxsUtil.get_signalling_Local_ip(correctDevID);
				int LOCALPORT = GxsUtil.getvideoLocalPort(correctDevID);
				ModeFlage = 1;
				BTN_definition.setText(getResources().getString(R.string.high_definition));
				BTN_definition_land.setText(getResources().getString(R.string.high_definition));
				GetuiApplication.gxsLanDeviceInfo.setIp(LOCALIP);
				GetuiApplication.gxsLanDeviceInfo.setVport(LOCALPORT);
				GetuiApplication.gxsLanDeviceInfo.setChn(GetuiApplication.crrect_chn);
				GetuiApplication.gxsLanDeviceInfo.setStreamType(1);
				String secretUser;
				if (GxsUtil.getseclet(correctDevID)) {// 私密模式
					if (!PreferenceUtil.readString(mContext, "dev_login_", "IMEI").equals(SavePreference.readOneDevInfo(mContext, correctDevID, "SECRETUSER"))) {
						CroutonUtil.showCrouton(this, 1, 1000, mContext.getResources().getString(R.string.Privacy_mode), R.id.alternate_view_group, Style.ALERT);
						PreferenceUtil.readString(mContext, "dev_login_", "IMEI");
						return;
					}
					startround();
					CroutonUtil.showCrouton(this, 1, 1000, mContext.getResources().getString(R.string.secretmodeopen), R.id.alternate_view_group, Style.CONFIRM);
					secretUser = PreferenceUtil.readString(mContext, "dev_login_", "IMEI");
				} else {
					startround();
					secretUser = PreferenceUtil.readString(mContext, "dev_login_", "IMEI");
				}
				int sdflag = 0;
				if(isSDcardplay){
					sdflag = 1;
				}
				UtilYF.Log(UtilYF.SeriousError, "LPD", UtilYF.getLineInfo() + " B_ConnectDeviceStream_REQ 88888888000: ");
				// The fifth field is 1 for SD playback. Example: an SD request at time T gives
				// ip%port%0%1%1%T%0%user.
				GetuiApplication.sendbroadcast(BroadcastType.B_ConnectDeviceStream_REQ, BroadcastType.I_ConnectDeviceStream, LOCALIP + "%" + LOCALPORT + "%0%1%"+sdflag +"%" + time + "%0%" + secretUser);
			}
		} catch (Exception e) {
			ToastUtil.toast(mContext, getResources().getString(R.string.have_error));
		}
	}


	
	/**
	 * choosetime 选择的时间
	 * 返回的底轮时间列表应当包括当前日期与前一天或当前日期和后一天
	 */
	private List<DateInfo> chooseday(int catetory ,String choosetime){
		// Finds choosetime in real_all_daylist and returns it with one neighbour: category 1 adds
		// the previous day, any other category the next. The result is sorted by date string.
		// Example: for days A, B, C and choice B, category 1 gives A, B and category 2 gives B, C;
		// choosing A with 1 gives only A. No match gives an empty list.
		List<DateInfo>  mdaylist = new ArrayList<DateInfo>();
		for (int i = 0; i < GetuiApplication.real_all_daylist.size(); i++) {
			if(GetuiApplication.real_all_daylist.get(i).getCorrenttime().equals(choosetime)){
				if(catetory ==1){
					if(GetuiApplication.real_all_daylist.size()>1&&i>0){
						ToastUtil.gxsLog("0117", "i-1="+(i-1));
						mdaylist.add(GetuiApplication.real_all_daylist.get(i-1));
						ToastUtil.gxsLog("0117", "mdaylist_addone="+GetuiApplication.real_all_daylist.get(i-1).getCorrenttime());
					}
					mdaylist.add(GetuiApplication.real_all_daylist.get(i));
				}else {
					mdaylist.add(GetuiApplication.real_all_daylist.get(i));
					if(GetuiApplication.real_all_daylist.size()-i>1){
						mdaylist.add(GetuiApplication.real_all_daylist.get(i+1));
					}
				}
				Collections.sort(mdaylist, new Comparator<DateInfo>() {
					@Override
					public int compare(DateInfo o1, DateInfo o2) {
						return o1.getCorrenttime().compareTo(o2.getCorrenttime());
					}
				});
				break;
			}
		}
		
		return mdaylist;
	}

	/**
	 * When daylist, just replaced by chooseday, holds two or more days, it keeps segments on the
	 * neighbour day (daylist[0] for category 1, daylist[1] otherwise) and on choosetime. With
	 * fewer days it copies everything. The date sort is stable, so segments keep their order
	 * within a day.
	 */
	private List<OneDayRecordInfo> choosearea(int catetory ,String choosetime){
		List<OneDayRecordInfo>  marealist = new ArrayList<OneDayRecordInfo>();
		for (int i = 0; i < GetuiApplication.real_all_arealist.size(); i++) {
		
			if(GetuiApplication.daylist.size()>1){
				if(catetory==1){
					if (GetuiApplication.real_all_arealist.get(i).getCurrentDate().equals(GetuiApplication.daylist.get(0).getCorrenttime())){
						marealist.add(GetuiApplication.real_all_arealist.get(i));
					}
				}else {
					if (GetuiApplication.real_all_arealist.get(i).getCurrentDate().equals(GetuiApplication.daylist.get(1).getCorrenttime())){
						marealist.add(GetuiApplication.real_all_arealist.get(i));
					}
					
				}
				if (GetuiApplication.real_all_arealist.get(i).getCurrentDate().equals(choosetime)){
					marealist.add(GetuiApplication.real_all_arealist.get(i));
				}
				
			}else {
				marealist.addAll(GetuiApplication.real_all_arealist);
				break;
			}
		}
		Collections.sort(marealist, new Comparator<OneDayRecordInfo>() {
			@Override
			public int compare(OneDayRecordInfo o1, OneDayRecordInfo o2) {
				return o1.getCurrentDate().compareTo(o2.getCurrentDate());
			}
		});
		return marealist;
		
		
	}
	
	
	/**
	 * Order matters here: choosearea reads the daylist that chooseday has just written.
	 */
	private void dogetTimelist(int catetory ,String choosetime){
		GetuiApplication.daylist	=chooseday(catetory,choosetime);
		GetuiApplication.arealist	=choosearea(catetory,choosetime);
	}
	
	/**
	 * Reloads the two-day window near the wheel's edges. A LEFT slide with the cut value at or
	 * below "06" loads the chosen day with the previous one. A RIGHT slide at exactly "18" loads
	 * it with the next one. Both wheels then move to timeframe, and remindDate blocks a repeat for
	 * the same date and direction. It always returns an empty list.
	 */
	private List<DateInfo> setDayandArea(String slideDirection,String date,String choosetime,String timeframe){
		List<DateInfo> tiemwheeday = new ArrayList<DateInfo>();
		
		// The comparison below is lexical: "05" and "06" pass the first test, "07" does not.
		String hourtime = choosetime.substring(6,8);
		AXLog.e("wzytest1", "setDayandArea:date:"+date+" time:"+choosetime+" datetime:"+timeframe+" remindDate:"+remindDate+" hour:"+hourtime+" direct:"+slideDirection);
		if(hourtime.compareTo("06")<=0&&slideDirection.equals(DirectionLeft)){
			
			if(!remindDate.equals(date+"1")){
				for (int i = 0; i < GetuiApplication.real_all_daylist.size(); i++) {
					
					AXLog.e("wzytest1", "GetuiApplication.real_all_daylist"+i+": "+GetuiApplication.real_all_daylist.get(i));
			  	}
				remindDate=date+"1";
				// Sliding left at or past "06" loads the previous day next to the chosen one.
				dogetTimelist(1,date);
				for (int i = 0; i < GetuiApplication.daylist.size(); i++) {
					AXLog.e("wzytest1", "GetuiApplication.daylist(i)"+GetuiApplication.daylist.get(i));
			  	}
				AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getnowtime(GetuiApplication.daylist));
				tuneWheel.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, timeframe), GetuiApplication.daylist, GetuiApplication.arealist);
	 	    	tuneWheel_land.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, timeframe), GetuiApplication.daylist, GetuiApplication.arealist);
					
			}
		}else if(hourtime.equals("18")&&slideDirection.equals(DirectionRight)){
			
			if(!remindDate.equals(date+"2")){
				remindDate=date+"2";
				dogetTimelist(2,date);
				for (int i = 0; i < GetuiApplication.daylist.size(); i++) {
					AXLog.e("wzytest1", "GetuiApplication.daylist(i)"+GetuiApplication.daylist.get(i));
			  	}
				AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getnowtime(GetuiApplication.daylist));
				tuneWheel.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, timeframe), GetuiApplication.daylist, GetuiApplication.arealist);
			    tuneWheel_land.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, timeframe), GetuiApplication.daylist, GetuiApplication.arealist);
			}
		}
		return tiemwheeday;
	}



	/**
	 * Time-wheel and UI messages for videohandler2. 1 hides the landscape panel outside playback,
	 * 2 shows it for 3 s, and 5 follows a drag. 6 is the once-a-second tick and 7 seeks after a
	 * drag. 10 blanks the time, 11 and 12 start and stop buffering, 13 updates the buffering text
	 * and 14 rebuilds the smart list.
	 */
	private void doVideoHandleMessage(Message msg) {
		if (msg.what == 1) {//隐藏横屏时间轴
			// During playback the panel stays up, so the wheel remains visible.
			if(!isINsdcardplayback){
				fl_show_land.setVisibility(View.INVISIBLE);
				fl_show_land.requestLayout();
			}

		} else if (msg.what == 2) {//横屏显示时间轴
			// Showing the panel re-arms the 3 s auto-hide.
			fl_show_land.setVisibility(View.VISIBLE);
			fl_show_land.requestLayout();
			videohandler2.removeMessages(1);
			videohandler2.sendEmptyMessageDelayed(1, 3000);
		} 
		else if (msg.what ==5) {// 滑动监听
			// Acts only while dragging. The time labels follow the visible wheel and the day
			// window may reload; the device-type visibility switch runs only for the portrait
			// wheel.
			String direct;
			direct = msg.getData().getString("direction");
			if(istouch){
				if (fl_show_land.isShown()) {
					tv_time.setText("" + tuneWheel_land.getTime());
					tv_wheel_time_land.setText("" + tuneWheel_land.getTime());
					setDayandArea(direct, tuneWheel_land.getDatemoveime(), tuneWheel_land.getTime(), tuneWheel_land.getYYYYMMDDmoveTime());//根据方向设置时间轴
				}else{
					tv_time.setText("" + tuneWheel.getTime());
					tv_wheel_time_land.setText("" + tuneWheel.getTime());
					setDayandArea(direct, tuneWheel.getDatemoveime(), tuneWheel.getTime(), tuneWheel.getYYYYMMDDmoveTime());//根据方向设置时间轴
					switch (GetuiApplication.video_playing_dev_type) {
					case 10:
					case 659464:
						RL_tv_time.setVisibility(View.INVISIBLE);
						tv_wheel_time_land.setVisibility(View.INVISIBLE);
						break;
					case 0x00000020:
						RL_tv_time.setVisibility(View.VISIBLE);
						break;
					case 0x00000030:
					case 0x00000031:
					case 0x00000032:
					case 0x00000033:
					case 0x00000034:
					case 0x00000035:
					case 0x00000036:
					case 0x00000037:
					case 0x00000038:
					case 0x00000039:
					case 0x00000080:
					case 0x00000090:
					case 0x00001041:
					case 0x00001042:
					case 0x00001043:
					case 0x00001044:
					case 0x00001045:
					case 0x00001046:
					case 0x08000030:
					case 0x08000031:
					case 0x08000032:
					case 0x08000033:
					case 0x08000034:
					case 0x08000035:
					case 0x08000036:
					case 0x08000037:
						RL_tv_time.setVisibility(View.VISIBLE);

						break;

					default:
						if(AllDevType.DEV_IS_MULTI_CHN(GetuiApplication.video_playing_dev_type)){//多通道
							RL_tv_time.setVisibility(View.INVISIBLE);
							tv_wheel_time_land.setVisibility(View.INVISIBLE);
						}else{
							RL_tv_time.setVisibility(View.INVISIBLE);
							tv_wheel_time_land.setVisibility(View.INVISIBLE);
						}
						break;
					}
				}
			}
		} else if(msg.what == 6){
			// A pending day-list update is applied once, outside playback, by resetting both
			// wheels to today at now.
			if(!isINsdcardplayback){
				if (GetuiApplication.isgetdaylistflag) {
					GetuiApplication.isgetdaylistflag = false;
					dogetTimelist(1,GxsTimeUtil.getnowOneDay());
					AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getnowtime(GetuiApplication.daylist));
					tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
					tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
					ToastUtil.gxsLog("wheel"," hander msg=6，时间轴回到默认系统当前时间");
				}
			}
			tv_mode.setText(GetuiApplication.resultString);
			tv_mode.setVisibility(View.INVISIBLE);//隐藏
			// During playback, when the user is not dragging, the time labels follow the device's
			// play time.
			if(isINsdcardplayback&&!istouch){
				ToastUtil.gxsLog("ttt", ""+GlobalArea.getRealTime());
				ToastUtil.gxsLog("ttt", GxsUtil.getcerretDate(GlobalArea.getRealTime()));
				tv_time.setText(GxsUtil.getcerretDate(GlobalArea.getRealTime()));//sd卡播放时，显示播放的时间
				tv_wheel_time_land.setText(GxsUtil.getcerretDate(GlobalArea.getRealTime()));
				switch (GetuiApplication.video_playing_dev_type) {
				case 10:
				case 659464:
					RL_tv_time.setVisibility(View.INVISIBLE);
					tv_wheel_time_land.setVisibility(View.INVISIBLE);
					break;
				case 0x00000020:
					RL_tv_time.setVisibility(View.VISIBLE);
					break;
				case 0x00000030:
				case 0x00000031:
				case 0x00000032:
				case 0x00000033:
				case 0x00000034:
				case 0x00000035:
				case 0x00000036:
				case 0x00000037:
				case 0x00000038:
				case 0x00000039:
				case 0x00000080:
				case 0x00000090:
				case 0x00001041:
				case 0x00001042:
				case 0x00001043:
				case 0x00001044:
				case 0x00001045:
				case 0x00001046:
				case 0x08000030:
				case 0x08000031:
				case 0x08000032:
				case 0x08000033:
				case 0x08000034:
				case 0x08000035:
				case 0x08000036:
				case 0x08000037:
					RL_tv_time.setVisibility(View.VISIBLE);

					break;

				default:
					if(AllDevType.DEV_IS_MULTI_CHN(GetuiApplication.video_playing_dev_type)){//多通道
						RL_tv_time.setVisibility(View.INVISIBLE);
						tv_wheel_time_land.setVisibility(View.INVISIBLE);
					}else{
						RL_tv_time.setVisibility(View.INVISIBLE);
						tv_wheel_time_land.setVisibility(View.INVISIBLE);
					}
					break;
				}
			}
			
			// While live and connected, both wheels are set to now on every tick unless the user
			// is dragging.
			if(!isINsdcardplayback&&!istouch&&isfirstconnect){

				tv_time_show();
				dogetTimelist(1,GxsTimeUtil.getnowOneDay());//获取sd录像时间
				tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
				tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
			}
			// After ten ticks without wheel activity, about 10 s, both wheels realign to the play
			// time if playback has started (progress_out_flag). The goto-live buttons show only in
			// that case.
			wheelcount++;
			if (wheelcount == 10) {//每10次更新一次时间轴
				wheelcount = 0;
				if (isINsdcardplayback) {
					ToastUtil.gxsLog("wheel", ""+GlobalArea.getRealTime());
					ToastUtil.gxsLog("wheel", GxsUtil.getcerretDate(GlobalArea.getRealTime()));
					ToastUtil.gxsLog("wheel", "目前时间"+GxsUtil.getSDallcerretDate(GlobalArea.getRealTime()));
					ToastUtil.gxsLog("wheel", "10秒更新，progress_out_flag="+progress_out_flag);
					if (progress_out_flag) {
						ToastUtil.gxsLog("wheel", "SD视频播放成功：progress_out_flag="+progress_out_flag);
						if (fl_show_land.isShown()) {
							AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getnowtime(GetuiApplication.daylist));
							tuneWheel.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, GxsUtil.getSDallcerretDate(GlobalArea.getRealTime())), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
							tuneWheel_land.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, GxsUtil.getSDallcerretDate(GlobalArea.getRealTime())), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
						}else{
							AXLog.e("wzytest3", "defaultvalue:"+TuneWheel.getappointtime(GetuiApplication.daylist, GxsUtil.getSDallcerretDate(GlobalArea.getRealTime()))+" tuneWheel.getValue()" +tuneWheel.getValue()+" TuneWheel.getnowtime(GetuiApplication.daylist)"+TuneWheel.getnowtime(GetuiApplication.daylist)+" GxsUtil.getSDallcerretDate(GlobalArea.getRealTime()):"+GxsUtil.getSDallcerretDate(GlobalArea.getRealTime())+" GetuiApplication.daylist.size"+GetuiApplication.daylist.size());
							tuneWheel.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, GxsUtil.getSDallcerretDate(GlobalArea.getRealTime())), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
							tuneWheel_land.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, GxsUtil.getSDallcerretDate(GlobalArea.getRealTime())), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
						}
					}

					ToastUtil.gxsLog("wheel", "指定时间是"+TuneWheel.getappointtime(GetuiApplication.daylist, GxsUtil.getSDallcerretDate(GlobalArea.getRealTime())));
					ToastUtil.gxsLog("wheel", "处于回放状态，时间轴10秒更新一次。现在更新= 时间轴调整到当前时间="+TuneWheel.getappointtime(GetuiApplication.daylist, GxsUtil.getSDallcerretDate(GlobalArea.getRealTime())));
				}
				if(isINsdcardplayback&&progress_out_flag){
					RL_goto_current_time_land.setVisibility(View.VISIBLE);
					RL_goto_current_time.setVisibility(View.VISIBLE);
				}else{
					RL_goto_current_time_land.setVisibility(View.INVISIBLE);
					RL_goto_current_time.setVisibility(View.INVISIBLE);
				}
			}

		} else if (msg.what == 7) {//请求播放指定时间片的录像

			// Runs 1.5 s after the last drag move. The wheel of the visible orientation is the
			// source, and its twin takes its value. The chosen time is then classed as past the
			// recordings, in a gap, inside a segment, or before a later segment.
			AXLog.e("wzytest", "请求播放指定时间的视频");
			ToastUtil.gxsLog("ttt", "tuneWheel.getDatemoveime()="+tuneWheel.getDatemoveime()+"tuneWheel.gethourtmoveTime()="+tuneWheel.gethourtmoveTime());
			if (fl_show_land.isShown()) {//横屏滑块时间轴，对应的竖屏滑块也要跟着动
				tuneWheel.initViewParam(tuneWheel_land.getValue(), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
				// Past the recorded range. If playback is running, playrebackvideo is called with
				// the GxsUtil.getPreTime result for the last segment's end. The state then returns
				// to live with a banner, and both wheels go to now.
				if(isOUTthistime(tuneWheel_land.getDatemoveime(),tuneWheel_land.gethourtmoveTime())){
					if (isINsdcardplayback) {
						try {
							if (GetuiApplication.arealist.size() != 0) {
								playrebackvideo(GxsUtil.getPreTime(GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getCurrentDate()+" "+GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getEndTime(),"50000"));//播放指定时间点
							}
						} catch (Exception e) {
							ToastUtil.toast(mContext, "eeror404");
						}

					}
					isINsdcardplayback = false;

					CroutonUtil.showCrouton(VideoPlay.this, 1, 1000, Toastplaybacksupport(), R.id.alternate_view_group, Style.INFO);


					istouch = false;

					tv_time_show();
					dogetTimelist(1,GxsTimeUtil.getnowOneDay());//获取sd录像时间
					tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
					tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
					ToastUtil.gxsLog("wheel"," 回放状态时，超出日期之后，拖动至无此区间录像，时间轴回到默认系统当前时间="+TuneWheel.getnowtime(GetuiApplication.daylist));

				}else{
					// null means no segment on that day matched; it is handled like the
					// out-of-range case.
					String result = ishavethistime(tuneWheel_land.getDatemoveime(),tuneWheel_land.gethourtmoveTime());

					if (result==null) {

						if (isINsdcardplayback) {
							try {
								if (GetuiApplication.arealist.size() != 0) {
									playrebackvideo(GxsUtil.getPreTime(GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getCurrentDate()+" "+GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getEndTime(),"50000"));//播放指定时间点
								}
							} catch (Exception e) {
								ToastUtil.toast(mContext, "eeror405");
							}
						}

						CroutonUtil.showCrouton(VideoPlay.this, 1, 1000, Toastplaybacksupport(), R.id.alternate_view_group, Style.INFO);


						isINsdcardplayback = false;

						istouch = false;
						tv_time_show();
						dogetTimelist(1,GxsTimeUtil.getnowOneDay());//获取sd录像时间
						tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
						tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
						ToastUtil.gxsLog("wheel"," 回放状态时 ，在同一天，但是，无此区间录像，时间轴回到默认系统当前时间="+TuneWheel.getnowtime(GetuiApplication.daylist));
					
					}else {
						// Inside a segment, playback starts at the wheel's exact time. If playback
						// was already running, a pool thread clears PlaySurfaceView._playState and
						// bfirstFrame 800 ms later.
						if (result.equals("IN")) {//时间轴落在区间里
							if (isINsdcardplayback) {//如果是在回放模式，需自己清一下数据，render可能会出问题
								GetuiApplication.cachedThreadPool.execute(new Runnable() {
									@Override
									public void run() {
										try {
											Thread.sleep(800);

											PlaySurfaceView._playState = false;

											PlaySurfaceView.bfirstFrame = false;

										} catch (InterruptedException e) {
											e.printStackTrace();
										}
									}
								});
							}
							isINsdcardplayback = true;

							playrebackvideo(tuneWheel_land.getYYYYMMDDmoveTime());//播放指定时间点
							ToastUtil.gxsLog("wheel"," 回放状态时 时间轴在区间里");
						} else {//时间轴未落在区间里，需将时分轴跳至匹配时间
							// Before a later segment, playback jumps to that segment's start and
							// both wheels move there. If getappointtime returns 0 for that time,
							// the error toast shows and the state falls back to live.
							isINsdcardplayback = true;
							//回放模式下需自己清一下数据，render可能会出问题
							GetuiApplication.cachedThreadPool.execute(new Runnable() {
								@Override
								public void run() {
									try {
										Thread.sleep(800);

										PlaySurfaceView._playState = false;

										PlaySurfaceView.bfirstFrame = false;

									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
							});
							playrebackvideo(result);//播放指定时间点
							if (TuneWheel.getappointtime(GetuiApplication.daylist, result)==0) {
								ToastUtil.toast(mContext,getResources().getString(R.string.have_error));
								if (isINsdcardplayback) {
									try {
										if (GetuiApplication.arealist.size() != 0) {
											playrebackvideo(GxsUtil.getPreTime(GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getCurrentDate()+" "+GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getEndTime(),"50000"));//播放指定时间点
										}
									} catch (Exception e) {
										ToastUtil.toast(mContext, "eeror406");
									}

									isINsdcardplayback = false;
									istouch = false;
									tv_time_show();
									dogetTimelist(1,GxsTimeUtil.getnowOneDay());//获取sd录像时间

									AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getnowtime(GetuiApplication.daylist));
									tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
									tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
									ToastUtil.gxsLog("wheel"," 回放状态时 SD卡没此段视频， 异常");
								}
							}else {
								istouch = false;

								AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getappointtime(GetuiApplication.daylist, result));
								tuneWheel_land.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, result), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
								tuneWheel.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, result), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
								ToastUtil.gxsLog("wheel"," 回放状态时 时间轴跳至指定时间="+TuneWheel.getappointtime(GetuiApplication.daylist, result));
							}
						}
					}
				}
			} else {//横屏隐藏，需要对时分轴进行操作
				// Same decision, using the portrait wheel after the landscape wheel is synced to
				// it. In the failure case this branch shows the SDcard_not_video banner instead of
				// the error toast.
				AXLog.e("wzytest2", "滑动竖屏2:"+tuneWheel.getValue());
				tuneWheel_land.initViewParam(tuneWheel.getValue(), GetuiApplication.daylist, GetuiApplication.arealist);//时分轴初始化
				if(isOUTthistime(tuneWheel.getDatemoveime(),tuneWheel.gethourtmoveTime())){//超出这一天的范围
					ToastUtil.gxsLog("ttt", "日期在之后");
					if (isINsdcardplayback) {
						try {
							if (GetuiApplication.arealist.size() != 0) {
								playrebackvideo(GxsUtil.getPreTime(GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getCurrentDate()+" "+GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getEndTime(),"50000"));//播放指定时间点
							}
						} catch (Exception e) {
							ToastUtil.toast(mContext, "eeror407");
						}
					}

					isINsdcardplayback = false;
					CroutonUtil.showCrouton(VideoPlay.this, 1, 1000, Toastplaybacksupport(), R.id.alternate_view_group, Style.INFO);

					istouch = false;
					tv_time_show();
					dogetTimelist(1,GxsTimeUtil.getnowOneDay());//获取sd录像时间
					AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getnowtime(GetuiApplication.daylist));
					tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
					tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
					ToastUtil.gxsLog("wheel"," 回放状态时，超出日期之后，拖动至无此区间录像，时间轴回到默认系统当前时间="+TuneWheel.getnowtime(GetuiApplication.daylist));

				}else{//区间 还是同一天进行操作的，要继续判断
					ToastUtil.gxsLog("ttt", "区间");
					ToastUtil.gxsLog("ttt", "tuneWheel.getDatemoveime()="+tuneWheel.getDatemoveime()+"tuneWheel.gethourtmoveTime()="+tuneWheel.gethourtmoveTime());
					String result = ishavethistime(tuneWheel.getDatemoveime(),tuneWheel.gethourtmoveTime());
					ToastUtil.gxsLog("ttt", "result="+result);
					if(result==null){
						if (isINsdcardplayback) {
							try {
								if (GetuiApplication.arealist.size() != 0) {
									playrebackvideo(GxsUtil.getPreTime(GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getCurrentDate()+" "+GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getEndTime(),"50000"));//播放指定时间点
								}
							} catch (Exception e) {
								ToastUtil.toast(mContext, "eeror408");
							}
						}




						CroutonUtil.showCrouton(VideoPlay.this, 1, 1000, Toastplaybacksupport(), R.id.alternate_view_group, Style.INFO);
						isINsdcardplayback = false;

						istouch = false;
						tv_time_show();
						dogetTimelist(1,GxsTimeUtil.getnowOneDay());//获取sd录像时间
						AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getnowtime(GetuiApplication.daylist));
						tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
						tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
						ToastUtil.gxsLog("wheel"," 回放状态时 ，在同一天，但是，无此区间录像，时间轴回到默认系统当前时间="+TuneWheel.getnowtime(GetuiApplication.daylist));
					
					}else{
						if(result.equals("IN")){//时间轴落在区间里
							if (isINsdcardplayback) {//如果是在回放模式，需自己清一下数据，render可能会出问题
								GetuiApplication.cachedThreadPool.execute(new Runnable() {
									@Override
									public void run() {
										try {
											Thread.sleep(800);

											PlaySurfaceView._playState = false;

											PlaySurfaceView.bfirstFrame = false;

										} catch (InterruptedException e) {
											e.printStackTrace();
										}
									}
								});
							}
							isINsdcardplayback = true;

							playrebackvideo(tuneWheel.getYYYYMMDDmoveTime());//播放指定时间点
							ToastUtil.gxsLog("ttt", "tuneWheel.getYYYYMMDDmoveTime()="+tuneWheel.getYYYYMMDDmoveTime());
						}else {//时间轴未落在区间里，需将时分轴跳至匹配时间
							isINsdcardplayback = true;
							//回放模式下需自己清一下数据，render可能会出问题
							GetuiApplication.cachedThreadPool.execute(new Runnable() {
								@Override
								public void run() {
									try {
										Thread.sleep(800);

										PlaySurfaceView._playState = false;

										PlaySurfaceView.bfirstFrame = false;

									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
							});
							playrebackvideo(result);//播放指定时间点
							if (TuneWheel.getappointtime(GetuiApplication.daylist, result)==0) {
								CroutonUtil.showCrouton(VideoPlay.this, 1, 1000, mContext.getResources().getString(R.string.SDcard_not_video), R.id.alternate_view_group, Style.ALERT);
								if (isINsdcardplayback) {
									try {
										if (GetuiApplication.arealist.size() != 0) {
											playrebackvideo(GxsUtil.getPreTime(GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getCurrentDate()+" "+GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getEndTime(),"50000"));//播放指定时间点
										}
									} catch (Exception e) {
										ToastUtil.toast(mContext, "eeror409");
									}
									
									isINsdcardplayback = false;
									istouch = false;
									tv_time_show();
									dogetTimelist(1,GxsTimeUtil.getnowOneDay());//获取sd录像时间

									AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getnowtime(GetuiApplication.daylist));
									tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
									tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
									ToastUtil.gxsLog("wheel"," 回放状态时 SD卡没此段视频， 异常");
								}
							}else {
								istouch = false;

								AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getappointtime(GetuiApplication.daylist, result));
								tuneWheel.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, result), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
								tuneWheel_land.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, result), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
								ToastUtil.gxsLog("wheel"," 回放状态时 时间轴跳至指定时间="+TuneWheel.getappointtime(GetuiApplication.daylist, result));
							}
						}
					}
				}
			}

			// The goto-live buttons show only once playback has actually started.
			if(isINsdcardplayback&&progress_out_flag){
				RL_goto_current_time.setVisibility(View.VISIBLE);
				RL_goto_current_time_land.setVisibility(View.VISIBLE);
			}else{
				RL_goto_current_time.setVisibility(View.INVISIBLE);
				RL_goto_current_time_land.setVisibility(View.INVISIBLE);
			}
		}else if(msg.what == 10){//暂时不显示时间
			// Blanks both time labels and hides the portrait time row.
			tv_time.setText("");
			tv_wheel_time_land.setText("");
			RL_tv_time.setVisibility(View.INVISIBLE);
		}else if(msg.what == 11){
			// Starts the buffering counter; playrebackvideo and handlerMode post this message.
			startround();
		}else if(msg.what == 12){
			// Ends buffering. Live controls come back only outside playback.
			stopround();
			if(!isINsdcardplayback){
				control(true);
			}
		}else if(msg.what == 13){//缓冲显示
			// Skipped once playback has started or while the reconnect prompt shows, so neither
			// text is overwritten.
			if(!progress_out_flag&&!reconnectflag){
				tv_infoconnect.setText(getResources().getString(R.string.In_buffer)+progress+"%");
			}
		}else if(msg.what == 14){
			// Empty data shows the nothing-here hint.
			if (GetuiApplication.videopalySmartdatas.size()==0) {
				tv_smartnothing.setVisibility(View.VISIBLE);
			}else{
				tv_smartnothing.setVisibility(View.INVISIBLE);
			}
			// While an action is running and the data is empty, the list is kept as it is.
			// Otherwise it is rebuilt from videopalySmartdatas, with a null zone ID becoming "".
			if(GetuiApplication.issetflag&&GetuiApplication.videopalySmartdatas.size()==0){
				ToastUtil.gxsLog("7777", "有执行动作，不刷新");
			}else {
				AXLog.e("7777", "!GetuiApplication.issetflag");
				ToastUtil.gxsLog("7777", "没有执行动作，则刷新");
				smartcontrlInfos.clear();
				for (int i = 0; i < GetuiApplication.videopalySmartdatas.size(); i++) {

					// Zone types 17, 27 and 28 also trigger a state query with a fixed mask
					// through GxsAppUtil.getHWcorrectinfos.
					if(GxsUtil.getZoneType(GetuiApplication.videopalySmartdatas.get(i).getZoneID()).equals("17")||GxsUtil.getZoneType(GetuiApplication.videopalySmartdatas.get(i).getZoneID()).equals("27")||GxsUtil.getZoneType(GetuiApplication.videopalySmartdatas.get(i).getZoneID()).equals("28")){
						GxsAppUtil.getHWcorrectinfos(mContext, correctDevID, GetuiApplication.videopalySmartdatas.get(i).getZoneID(), "", "", "KEY_CLEAR", 0x1F800000L, 0L, 0L, 0L, BroadcastType.B_GetSmartDeviceState_REQ,BroadcastType.I_GetSmartDeviceState);
					}

					SmartcontrlInfo mSmartcontrlInfo;
					if (GetuiApplication.videopalySmartdatas.get(i).getZoneID()==null) {
						mSmartcontrlInfo = new SmartcontrlInfo("",GetuiApplication.videopalySmartdatas.get(i).getZoneName(),"" + GetuiApplication.videopalySmartdatas.get(i).getZoneRes(),GxsSmartUtil.getChildSmartstate(mContext, GetuiApplication.videopalySmartdatas.get(i)));

					}else{
						mSmartcontrlInfo = new SmartcontrlInfo(GetuiApplication.videopalySmartdatas.get(i).getZoneID(),GetuiApplication.videopalySmartdatas.get(i).getZoneName(),"" + GetuiApplication.videopalySmartdatas.get(i).getZoneRes(),GxsSmartUtil.getChildSmartstate(mContext, GetuiApplication.videopalySmartdatas.get(i)));
					}
					smartcontrlInfos.add(mSmartcontrlInfo);
				}

				smartadapter.notifyDataSetChanged();
			}
		}
	}

    /**
     * Writes the current device time to both labels. The portrait time row shows only for type 32
     * and the listed types; 10, 659464 and all others hide it. The cases match the hex ones in
     * doVideoHandleMessage: 0x20 = 32, 0x30–0x39 = 48–57, 0x1041 = 4161 and 0x08000030 =
     * 134217776.
     */
    private void tv_time_show() {
        String realtimetring = GxsUtil.getcerretDate(GlobalArea.getRealTime());
        tv_time.setText(realtimetring);
        tv_wheel_time_land.setText(realtimetring);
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

    /**
     * Locks the controls, fills a D360SDSessionInfo and stores it in GlobalArea. It then
     * broadcasts an empty playback request and posts message 11 to start buffering; the result
     * arrives as B_PlayBackControl_RESP.
     */
    private void playrebackvideo(String playTime) {

        control(false);
        if (UserDBservice == null)
            UserDBservice = new DatabaseService(mContext);
        ArrayList<InternetSetInfo> internetSetInfos = UserDBservice.findOneLanDeviceListInfo(correctDevID);
        D360SDSessionInfo minternet = new D360SDSessionInfo();
        String LocalIP = GxsUtil.get_signalling_Local_ip(correctDevID);
        int localPort = GxsUtil.get_signalling_Local_Port(correctDevID);
        ToastUtil.gxsLog("localip", "LocalIP=" + LocalIP + " localPort=" + localPort);

        // With a stored row, its password, relay address and user are used. Without one, the relay
        // is empty and the app's own credentials are used.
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
                    // Flags 0 or 1: connect mode 0 or 2 gives session mode 1, and 4 gives 0. A
                    // system connect_mode of 0 forces mode 0 first, hence session mode 1. Other
                    // modes leave the session mode unset.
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


    /**
     * Messages for handler. 1 and 2 switch talk and listen, and 3 and 4 update first-connect
     * progress and stage. 5 finishes connecting, 6 redraws the wheels and 7 shows the first-play
     * guide. 8 to 12 drive smart-action prompts.
     */
    private void doHandleMessage(Message msg) {
        // Reached only if the talk button is still held 100 ms after the press.
        if (msg.what == 1) {
            isgetholdtouchflag = true;
            handlerCall();
        } else if (msg.what == 2) {
            handlerListenEx();
        } else if (msg.what == 3) {
            if (first_connect_progress != 100) {
                tv_connection_progress.setText(first_connect_progress + "%");
            }
        } else if (msg.what == 4) {
            // Integer division gives the stage: 30 gives 1, 60 gives 2 and 90 gives 3.
            if ((first_connect_progress / 30) == 2) {
                tv_infoconnet.setText(getResources().getString(R.string.connect_to_server));
            } else if ((first_connect_progress / 30) == 1) {
                tv_infoconnet.setText(getResources().getString(R.string.access_to_video));
            } else if ((first_connect_progress / 30) == 3) {
                tv_infoconnet.setText(getResources().getString(R.string.trying_to_load));
            }
        } else if (msg.what == 5) {
            // Connection finished. The guide and loading overlays hide, sizes are recomputed and
            // the live controls are enabled.
            FrameLayout guideing = (FrameLayout) findViewById(R.id.videoguideing);
            guideing.setVisibility(View.INVISIBLE);

            FL_loading.setVisibility(View.INVISIBLE);
            FL_SDloading.setVisibility(View.INVISIBLE);
            setmovevideosize();
            control(true);
        } else if (msg.what == 6) {
            // Redraws each wheel at its own current value with the current lists.
            if (tuneWheel != null && tuneWheel_land != null) {

                AXLog.e("wzytest2", "defaultvalue:" + tuneWheel.getValue());

                tuneWheel.initViewParam(tuneWheel.getValue(), GetuiApplication.daylist,
                        GetuiApplication.arealist);
                tuneWheel_land.initViewParam(tuneWheel_land.getValue(), GetuiApplication.daylist,
                        GetuiApplication.arealist);
            }
        } else if (msg.what == 7) {
            // Shows the guide once and stores "YES", so later visits skip it.
            if (isfirst_Flag == null || isfirst_Flag.equals("")) {
                isfirst_Flag = "ok";
                FL_firstshowmove.setVisibility(View.VISIBLE);
                PreferenceUtil.write(mContext, "dev_login_",
                        "isfirstvideoplay", "YES");
            }
        } else if (msg.what == 8) {
            // While an action runs (issetflag), it shows the state and re-posts itself every 2 s
            // with the same zone and action. Once the flag clears, it refreshes the accessory data
            // and list and drops pending messages 8, 9 and 10.
            Bundle bundle = msg.getData();
            String ZoneID = bundle.getString("ZoneID");
            remindsmartlock3zoneid = ZoneID;
            String ACTION = bundle.getString("ACTION");
            ToastUtil.gxsLog("77778", "开始查询zid=" + ZoneID + " ACTION=" + ACTION + "," + GetuiApplication.issetflag);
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
                getsamrtdata();

                videohandler2.sendEmptyMessage(14);

                handler.removeCallbacks(null);
                handler.removeMessages(8);
                handler.removeMessages(9);
                handler.removeMessages(10);

            }
        } else if (msg.what == 9) {
            // Shows prompt type 1 for the saved lock zone.
            SmartActionUtil.showinfo(mContext, 1, remindsmartlock3zoneid);
        } else if (msg.what == 10) {
            // Ends a running action. The accessory list is requested again and issetflag is
            // cleared, which ends the message-8 loop at its next run.
            LoggerFactory.getLogger("dalneTia").error(" getsamrtdata  getsamrtdata  getsamrtdata  getsamrtdata  ");
            GetuiApplication.sendbroadcast(BroadcastType.B_GetAllSmartDeviceInfo_REQ, BroadcastType.I_GetAllSmartDeviceInfo, "");
            GetuiApplication.issetflag = false;
            CroutonUtil.showCrouton(this, 1, 1000, mContext.getResources().getString(R.string.app_translate15), R.id.alternate_view_group, Style.INFO);
        } else if (msg.what == 13) {
            // message 13 is ignored
        } else if (msg.what == 11) {
            // Clears handler's entire queue, ending the message-8 loop and any pending talk
            // messages.
            SmartActionUtil.showinfo(mContext, 2, getResources().getString(R.string.openclockinfo1));
            handler.removeMessages(9);
            handler.removeCallbacksAndMessages(null);
        } else if (msg.what == 12) {
            SmartActionUtil.showinfo(mContext, 5, "");
            handler.removeMessages(9);
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * true enables all live controls and unlocks both wheels. false disables them, shows the
     * disabled icons and locks both wheels through setisdonotcanmove.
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

    /**
     * Definition switch for type 32 and the listed types. Flags 0 or 1 update the first stored row
     * with stream type which and broadcast an internet switch. Flags 2 or 3 send
     * B_SwitchVideoQuality_REQ, which this screen's receiver answers by tearing down and
     * reconnecting. Offline devices, a wrong privacy user or a missing row only get a message.
     */
    private void SDHDconnect(ArrayList<InternetSetInfo> internetSetInfos, int which) {
        //在线状态
        control(false);
        int correctonlineflag = GxsUtil.deceiveOnlineFlag(correctDevID);
        switch (correctonlineflag) {
            case 0:
            case 1: {
                int localPort = GxsUtil.getvideoLocalPort(correctDevID);

                // The row is changed in place and then stored as the global connection info.
                if (internetSetInfos != null && internetSetInfos.size() > 0) {
                    internetSetInfos.get(0).setStreamType(which);
                    internetSetInfos.get(0).setCurrentSdFile(false);
                    internetSetInfos.get(0).setLocalPort(localPort);
                    internetSetInfos.get(0).setSecurityUser(null);
                    internetSetInfos.get(0).setChn(GetuiApplication.crrect_chn);

                    GetuiApplication.setInternetSetInfo(internetSetInfos.get(0));

                    if (GxsUtil.isOnline(correctDevID) == false && GxsUtil.isLANOnline(correctDevID) == false) {
                        CroutonUtil.showCrouton(this,
                                1,
                                1000,
                                mContext.getResources().getString(R.string.dev_offline), R.id.alternate_view_group, Style.ALERT);
                    } else {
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
                    ToastUtil.toast(mContext, getResources().getString(R.string.No_cache_database));
                }
            }
            break;
            case 2:
            case 3: {
                String recretusernameString = null;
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

                // Example: which 1 on channel 0 gives ip%port%0%1%0%now%0%user. Outside privacy
                // mode the last field is the text null.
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
        // Up to three streams on the music stream. Load completion is reported to onLoadComplete.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(this);

    }

    /**
     * Compact sizes for small screens: the control areas are 140 dp tall and bottom-aligned (rule
     * 12 is ALIGN_PARENT_BOTTOM), and the talk button is a centred 114 dp square.
     */
    private void changesizeforcontrol_var() {
        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                StaticData.dip2px(mContext, 140));
        param2.addRule(12);
        rl_control_land.setLayoutParams(param2);
        fl_smartcontrol.setLayoutParams(param2);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(StaticData.dip2px(mContext,
                114), StaticData
                .dip2px(mContext,
                        114));
        param.addRule(RelativeLayout.CENTER_IN_PARENT);
        RL_holdtospk.setLayoutParams(param);
    }

    /**
     * Plays only the latest snapshot sample, once, at full volume and normal rate. An older sample
     * that finishes loading late is ignored.
     */
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (sampleId == soundID1) {
            soundPool.play(soundID1, 1, 1, 0, 0, 1);
        }
    }

    /**
     * Text for a seek with no recording. The listed types keep interval_without_SD_video, while
     * 10, 659464 and every other type get playbackinfo1.
     */
    private String Toastplaybacksupport() {
        String message = getResources().getString(R.string.interval_without_SD_video);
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

    /**
     * Only type 32 and the listed types can record; everything else gets the not-supported banner.
     */
    private void Toastrecordsupport() {

        AXLog.e("wzytest", "run in Toastrecordsupport:" + GetuiApplication.video_playing_dev_type);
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

    /**
     * Type 32 and the listed types switch through SDHDconnect; 10, 659464 and all others go
     * through send2HDSDcontrol with tag 0.
     */
    private void choose_SDHDconnect_play_support(ArrayList<InternetSetInfo> internetSetInfos, int flag) {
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

    /**
     * Type 32 and the listed types reconnect through connect_video_again; all others go through
     * send2HDSDcontrol with tag 1. reconnect passes which as 0.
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
        // Stores an AxV2GetStream in GlobalArea, then broadcasts. Tag 0 sends
        // B_SwtichAXV2Stream_REQ, which this receiver answers with an AX2 teardown and a CONNECT
        // request. Other tags send B_AXV2GetStream_REQ with RECONNECT. A null or empty list sends
        // nothing.
        control(false);

        int deviceflag = GxsUtil.deceiveOnlineFlag(correctDevID);
        // Flags 0 or 1 use the stored relay host with mode 1 and the saved connect_mode.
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

                    GlobalArea.setAxV2GetStream(internetsetinfo);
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
                if (ISI.size() != 0) {
                    // Flags 2 or 3 take the relay and type from the LAN device list and use mode
                    // 0.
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
            // Any other flag counts as offline.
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
        // Queues a SmartHomeControl in SmartHome's list, then sends the broadcast with an empty
        // extra. The instruct field is the device ID followed by the broadcast name, and the
        // detector ID is remindsmartlock3zoneid. Callers here pass "onlineopenTAG" as retcode, the
        // tag the state-reply branch checks.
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
        mySmartHomeControl.setInstruct(correctDevID + broadcast_REQ);
        mySmartHomeControl.setSt0(St0);
        mySmartHomeControl.setSt1(St1);
        mySmartHomeControl.setSt2(St2);
        mySmartHomeControl.setSt3(St3);
        mySmartHomeControl.setTransIP(gxsinternet.getTransIP());
        mySmartHomeControl.setTransport(gxsinternet.getTransport());
        mySmartHomeControl.setUser(gxsinternet.getUser());

        SmartHome.setSmartHomeControlList(mySmartHomeControl);
        GetuiApplication.sendbroadcast(broadcast_REQ, Broadcastkey, "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the wake lock; the receiver stays registered while the screen is paused.
        mWakeLock.release();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        Log.e("VideoPlay", "onResume");
        super.onResume();
        // Unregistering first means repeated resumes never stack registrations.
        destroyBroadCaster();
        registerBroadCaster();
        mWakeLock.acquire();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        Log.e("VideoPlay", "onDestroy");

        super.onDestroy();


        // Clears the shared lists and flags so the next screen starts empty; isshowtimewheel false
        // ends init's ticker loop. Exceptions during cleanup are swallowed.
        destroyBroadCaster();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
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
            // Removes every remaining message and callback on handler, including talk and progress
            // messages.
            handler.removeCallbacksAndMessages(null);

        } catch (Exception e) {
        }

    }


    /**
     * Sizes the chosen surface and the overlays. In landscape (orientation 2) the surface fills
     * the screen, the other surface is hidden and the overlays fill the parent; non-PTZ devices
     * also get the gesture listener. In portrait the height is width × 90 / 160. Example: a PTZ
     * screen 1080 px wide gives 1080 × 607; non-PTZ adds 100 dp, so at 300 px per 100 dp it gives
     * 1380 × 776.
     */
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

            // 4 is View.INVISIBLE; an open smart panel gives way to the landscape control bar.
            if (ischeckflag) {
                fl_smartcontrol.setVisibility(4);
                RL_control_bar_land.setVisibility(View.VISIBLE);
            }
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            FL_loading.setLayoutParams(param);
            FL_SDloading.setLayoutParams(param);
            FL_takepic_Animation.setLayoutParams(param);
            if (isfirst_Flag == null || isfirst_Flag.equals("")) {
                FL_firstshowmove.setLayoutParams(param);
            }

            if (isanxinDEVconnect == 0) {
                LL_videoplay.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        mGestureDetector.onTouchEvent(event);
                        return false;
                    }
                });
            } else if (isanxinDEVconnect == 1) {
            }
        } else {//竖屏
            if (isanxinDEVconnect == 0) {
                AXLog.e("wzytest", "摇头机竖屏:isanxinDEVconnect == 0");
                linearParams.width = StaticData.dip2px(mContext, 100) + phonewidth;//控件的强制宽度，
                linearParams.height = linearParams.width * 90 / 160;//控件的强制高度
                not_ptz_player_surface.setLayoutParams(linearParams);
                not_ptz_player_surface.invalidate();
                if (ptz_player_surface != null) {
                    ptz_player_surface.setVisibility(View.GONE);
                }
            } else if (isanxinDEVconnect == 1) {
                linearParams.width = phonewidth;//控件的强制宽度，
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
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, linearParams.height);
            param.addRule(RelativeLayout.BELOW, R.id.RL_title_bar);
            FL_loading.setLayoutParams(param);
            FL_SDloading.setLayoutParams(param);
            FL_takepic_Animation.setLayoutParams(param);
            // Screens narrower than 500, shorter than 1000, or exactly 1080 × 1920 get the compact
            // control sizes.
            if ((phonewidth < 500) || (phoneheight < 1000) || (phonewidth == 1080 && phoneheight == 1920)) {//小屏或1080*1920分辨率
                changesizeforcontrol_var();
                ToastUtil.gxsLog("size", "change size");
            }

            if (isfirst_Flag == null || isfirst_Flag.equals("")) {
                FL_firstshowmove.setLayoutParams(param);
            }
            Image_devshow.setScaleType(ImageView.ScaleType.FIT_XY);
            // Only the container matching isanxinDEVconnect is resized to the video height.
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
                LL_videoplay.setOnTouchListener(null);
            } else if (isanxinDEVconnect == 1) {
            }
        }
    }

    /**
     * Rebuilds the layout for the new orientation. Landscape shows the wheel panel, hides the tab
     * and title bars and schedules auto-hide after 3 s. Portrait restores them and clears the
     * fullscreen flags. The goto-live buttons show only once playback has started.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.e("VideoPlay", "onConfigurationChanged");
        ToastUtil.gxsLog("000", "发现切换横竖屏，进来一次");
        GetuiApplication.DefaulteChooselanguage();
        if (getResources().getConfiguration().orientation == 2) {//横屏
            fl_show_land.setVisibility(View.VISIBLE);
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
            // Any earlier hide request is dropped so the new 3 s timer starts from this rotation.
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
            // Undoes the fullscreen flag set by the title bar's right button.
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ToastUtil.gxsLog("000", "竖屏里改造一次");


        }

        // The super call must come after the rebuild; Activity requires it in this override.
        super.onConfigurationChanged(newConfig);
    }

}
