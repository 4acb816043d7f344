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

/**
 * Video playback screen: live view, talkback, recording, snapshots and playback.
 */
public class VideoPlay extends BaseActivity implements SoundPool.OnLoadCompleteListener {
	/**
	 * This is static, so its value is shared by every VideoPlay instance in the process. A new
	 * instance does not reset it to false; only a fresh process does.
	 */
	private static boolean  supportVideo = false;
	protected static final String TAG = "VideoPlay";
	protected static final String TAG2 = "CallVideoPlay";
	private PlaySurfaceView mPlaySurfaceView = null;
	private LibNet360 ln360Instance = null;
	private Agency agent = null;
	private TitleBarView mTitleBarView;
	private FrameLayout fl_show_land;
	private Context mContext;
	/**
	 * With the default reference counting, each acquire needs a matching release before the screen
	 * can sleep again.
	 */
	private PowerManager.WakeLock mWakeLock;
	private FrameLayout ptz_player_surface;
	private FrameLayout not_ptz_player_surface;               //面板按钮的触发区域。
	private FrameLayout FL_loading;                           //正在加载
	private TextView tv_connection_progress;
	private TextView tv_infoconnect;
	/**
	 * This is a separate view from tv_infoconnect above. The two names differ by one letter.
	 */
	private TextView tv_infoconnet;
	private FrameLayout FL_SDloading;                        //读取sd卡
	private RippleView BTN_back;
	private RelativeLayout RL_holdtospk;                 
	private TextView TV_hold_to_spk;
	private RelativeLayout RL_Btn_listen;
	private ImageView btn_listen;
	private ImageView btn_listen_land;
	private LinearLayout LL_videoplay;
	private LinearLayout LL_videoplay_anxin;
	private DatabaseContext SDcard_dbContext;
	private DatabaseService UserDBservice;
	
	private RelativeLayout RL_tab_lay;
	private RelativeLayout Rl_smartcontrol;
	private ImageView img_icon_refresh;
	private HorizontalScrollView horizontalScrollView;
	private HorizontalListView horizontallistview1;
	private CustomArrayAdapter smartadapter;
	/**
	 * This list is package-visible and starts empty, so it is non-null from construction onward.
	 */
	ArrayList<SmartcontrlInfo> smartcontrlInfos = new ArrayList<SmartcontrlInfo>();
	private RelativeLayout RL_record;
	private TextView tv_mode;
	private TextView tv_downspeed;
	private String downkbs = "";
	private int first_connect_progress;
	private int progress ;
	/**
	 * The activity itself is this pool's load listener. A sample loaded into a SoundPool cannot be
	 * played until onLoadComplete reports it loaded with status 0.
	 */
	private SoundPool soundPool;
	private int soundID1;
	private boolean stopSteamState = false;                             //停止音视频数据流进行切换标记
	private boolean Doubleflag = false;                                 //双击横竖屏转换标记
	private boolean isgetholdtouchflag = false;                         //长按对讲按钮标识符
	private boolean listernflag = true;                                 //监听标识符
	private int audioFlage = 2;                                         //对讲音频编码方式
	private boolean muteListen = false;
	private int ModeFlage = 0;
	private int recordFlage = 0;
	private String correctDevID = "";
	private int correctDevType = 0;
	private int correctsharestate = 0;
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
	private TuneWheel tuneWheel;
	private TuneWheel tuneWheel_land;
	/**
	 * These static direction strings are public and not final, so any code can reassign them.
	 */
	public static String DirectionRight = "RIGHT";                      //向右转动，获取在播放时长
	public static String DirectionLeft = "LEFT";                        //向左转动，获取在播放时长
	public static String DirectionPause = "PAUSE";                      //停止转动，获取在播放时长
	private int wheelcount = 0;
	private boolean istouch = false;
	
	private GestureDetector mGestureDetector;
	private RelativeLayout RL_show_inPlayback;
	private ImageView Image_devshow;
	private FrameLayout FL_takepic_Animation;
	private ImageView img_animation;
	private TextView tv_time;
	private FrameLayout FL_firstshowmove;
	private RelativeLayout rl_control_land;
	/**
	 * Anything posted to this handler keeps the activity reachable and still runs after the screen
	 * closes, unless it is removed first.
	 */
	private Handler videohandler2;                        //回放模式整体控制widget的消失计时器。
	private boolean progress_out_flag = false;
	private ImageView ImageView_smartcontrol;
	private FrameLayout fl_smartcontrol;
	private LinearLayout LL_loading;
	private RelativeLayout RL_goto_current_time;
	private Button BTN_definition_land;
	private RelativeLayout RL_goto_current_time_land;
	private TextView tv_wheel_time_land;
	private RelativeLayout rl_record_time;
	private RelativeLayout RL_tv_time;
	private RelativeLayout RL_holdtospk_land;
	private TextView TV_hold_to_spk_land;
	private RelativeLayout RL_title_bar_land;
	private RelativeLayout RL_title_bar;
	private boolean reconnectflag = false;
	private boolean isback = false;
	private boolean isfirstconnect = false;
	/**
	 * Unlike smartcontrlInfos, this list is not created here and stays null until it is assigned.
	 */
	private ArrayList<SmartHomeDevInfo> hardwareinfos;
	private FrameLayout videoguideing;                                  //回放速度指导界面
	private Handler handler;
	private int issetOrientation = 0;                                    //判断是否重力感应横屏旋转
	PowerManager pm;
	private String isfirst_Flag;
	private boolean isINsdcardplayback = false;                   //设备支持sd卡回放时判断进入播放模式是否为回放
	private TextView tv_smartnothing;
	private TextView tv_smartcontrol;
	private int isanxinDEVconnect = 0;                                   //直接判断新版本设备
	private boolean ischeckflag = false;
	private String remindDate = "";                                      //锁3的绑定记录3报警信息提醒
	private String remindsmartlock3zoneid = "";                           //保存锁3的id
	private float last_x;
	private float last_y;


}
