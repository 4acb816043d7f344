/*
 * Runs the login screen, where the user signs in by phone number (with a country prefix) or by
 * email address. Requests go out as broadcasts: login, terminal verification and verification
 * code. The receiver registered in onResume turns each reply string into a message code, and
 * MyHandler passes it to doHandleMessage, which closes the progress dialog and acts on that code.
 * Each request also starts a pooled thread that checks a reply flag every 100 ms for up to 30
 * seconds and posts a timeout code if no reply came. View setup runs once, on the first
 * window-focus change. A Timer with TimeHandler counts down the verification-code button through
 * StaticData.verification_time2.
 */
package com.sellavio.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syvorix.lib360net.Data.TestData;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.net.LibNet360;
import com.baidu.mobstat.StatService;
import com.sellavio.adapter.AlertDialog;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.adapter.OptionsAdapter;
import com.sellavio.bean.LoginPSWInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.TerminalParam;
import com.sellavio.country.CharacterParserUtil;
import com.sellavio.country.CountryActivity;
import com.sellavio.country.CountrySortModel;
import com.sellavio.country.GetCountryNameSort;
import com.sellavio.data.DatabaseService;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.lib360.video.InternetHandler;
import com.sellavio.set.Set_Server_Address_Activity;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.AppUtil;
import com.sellavio.util.ClearEditText;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.NetUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.StaticData;
import com.sellavio.util.TelNumMatch;
import com.sellavio.util.ToastUtil;
import com.calvedor.BuildConfig;
import com.calvedor.MainActivity;
import com.calvedor.R;

import et.song.utils.RemoteLanguage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity holding the login form state: the chosen mode in status, the country prefix in
 * countryNumber, the saved account list, and the flags its watchdog threads poll.
 */
public class Login_activity extends BaseActivity {
    protected static final String TAG = "Login_activity";
    /**
     * Request code used to start RegisterUserName; onActivityResult reads its userName and regFlag
     * extras under this code.
     */
    public static final int REG_REQUEST_CODE=0x10;
    /**
     * Message code posted when a verification-code request succeeds; doHandleMessage then shows a
     * toast naming the phone that was sent the code.
     */
    public static final int GET_VER_SUCCESS = 10;
    /**
     * Taken from the "result" extra of the launching intent. The value "-400" sends login() down
     * the terminal-verification path and shows the code input row. Message 5 sets it to "-400",
     * and any edit to the username sets it back to null.
     */
    private String welcomeloginresult;
    /**
     * Time of the last back press that was not acted on; a second press within 2000 ms of it
     * exits.
     */
    private long firstTime; // 用于记录上次返回键执行的时间
    private EditText CET_password;
    private EditText account;
    private ClearEditText CET_username;
    private EditText ET_identifying_code;
    private CheckBox cb_see_password;
    private Button BTN_setserveraddress;
    private Button bt_login;
    private Button btn_identifying_code;
    private TextView tv_forget_password;
    private TextView tv_register;
    private ScrollView mScrollView;
    private RelativeLayout RL_info;
    private RelativeLayout RL_getaccout;
    private RelativeLayout relative_choseCountry;
    private RelativeLayout RL_showinputeqcode;
    private ImageView Image_updown;
    private ImageView image;
    /**
     * Width given to the saved-accounts popup, copied from the username field. The copy is made in
     * onWindowFocusChanged because the field has been measured by then; in onCreate getWidth still
     * returns 0.
     */
    private int pwidth;
    private PopupWindow selectPopupWindow = null;
    private OptionsAdapter optionsAdapter = null;
    /**
     * Saved logins loaded from DatabaseService. The same list is handed to OptionsAdapter.
     * Messages 8 and 9 carry a "selIndex" or "delIndex" into it, so its order must match the order
     * the adapter shows.
     */
    private ArrayList<LoginPSWInfo> accountINFO = new ArrayList<LoginPSWInfo>();
    private DatabaseService UserDBservice;
    private ListView listView = null;
    private LinearLayout parent;
    private Context mContext;
    /**
     * Set true by the receiver as soon as any login reply arrives. The login watchdog thread polls
     * it and returns without posting timeout code 1 once it is true.
     */
    private boolean islogintimeout = false;
    /**
     * Set true when a terminal-verification reply arrives; stops the verification watchdog before
     * it posts timeout code 7.
     */
    private boolean isverifytimeout = false;
    /**
     * Progress dialog shown while a request is pending. doHandleMessage, the verification-code
     * reply and the back key each dismiss it and set it to null. The back key also uses its
     * non-null value to mean "a request is running".
     */
    private Dialog myDialog;
    /**
     * Set true when a verification-code reply arrives. The polling thread started by sendtelephone
     * resets it to false and exits instead of posting timeout code 1.
     */
    private boolean outflag = false;
    private Handler handler;
    private Timer timer;
    /**
     * Also gates the saved-accounts popup: clicks on the account row do nothing until setup has
     * finished.
     */
    private boolean flag = false;// 界面是否已初始化
    String beforText=null;
    private CharacterParserUtil characterParserUtil;
    private TextView tv_countryName;
    private GetCountryNameSort countryChangeUtil;
    /**
     * Dial prefix with its plus sign, such as "+91". It is saved in that form, and getsavecountry
     * strips the plus before the prefix is joined to the username.
     */
    private String countryNumber="";
    private String countryName="";
    private List<CountrySortModel> mAllCountryList;
    TextView tv_mobile_login;
    TextView tv_email_login;
    ImageView image_username;
    /**
     * MOBILE or EMAIL. It stays null until a tab is tapped or a saved "email" mode is restored;
     * every check here compares it against EMAIL, so null behaves as phone mode.
     */
    private MobileOrEmailStatus status;
    /**
     * Records whether the receiver is currently registered, so onStop and onDestroy each
     * unregister it only when onResume has registered it.
     */
    boolean hasRegister = false;

    /**
     * 绑定广播接收器
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // Runs on the main thread and turns each reply into a handler message, so all UI changes
        // happen in doHandleMessage.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Login reply. The reply flag is set before the message is posted so the watchdog
            // thread stops.
            if (intent.getAction().equals(BroadcastType.B_InternetLogin_RESP)) {// 收到登陆结果
                InternetHandler.startGetDevList = 0;
                String author = intent.getStringExtra(BroadcastType.I_InternetLogin);
                Log.e("wzytest","run in author:"+author);
                islogintimeout = true;
                // Reply mapping: "YES%0" posts 0 (success), "NO%-400" posts 5 (verification
                // needed), "NO%-500" and "NO" post 4, and any other string posts 1, which cancels
                // the login and shows the timeout toast.
                if (author.equals("YES%0")) {
                    handler.sendEmptyMessage(0);
                } else if (author.equals("NO%-400")) {
                    handler.sendEmptyMessage(5);
                } else if (author.equals("NO%-500")) {
                    handler.sendEmptyMessage(4);
                } else if (author.equals("NO")) {
                    handler.sendEmptyMessage(4);
                } else {
                    handler.sendEmptyMessage(1);
                }
            } else if (intent.getAction().equals(BroadcastType.B_InternetLoginSecond_REQ)) {
                // A second login is asked for: it is sent straight through LibNet360, using the
                // server, port, user and password held in GlobalArea and the TestData timeouts.
                LibNet360 ln360 = LibNet360.getInstance();
                UtilYF.Log(UtilYF.KeyProcess, "Login_activity", UtilYF.getLineInfo() + "start  intenet  login.................. ");
                ln360.IntenetLogin(GlobalArea.LoginSvr, GlobalArea.LoginPort,
                        GlobalArea.LoginUser, GlobalArea.LoginPassword, TestData.recTimeout, TestData.sendTimeout);
            } else if (intent.getAction().equals(
                    BroadcastType.B_VerifyTerminal_RESP)) {// 收到终端验证结果
                // Terminal-verification reply. Success posts 0 and so follows the same path as a
                // successful login. Any other reply, null included, posts 30; doHandleMessage only
                // closes the dialog for code 30. The toast shows the error text GetuiApplication
                // derives from the reply.
                String author = intent.getStringExtra(BroadcastType.I_VerifyTerminal);
                isverifytimeout = true;
                if (author != null && author.equals("YES%0")) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(30);
                    ToastUtil.toast(mContext,GetuiApplication.errorCord(GetuiApplication.getSubString(author, 2)));
                }
            } else if (intent.getAction().equals(BroadcastType.B_RequestPhoneLoginVerify_RESP))// 获取手机登录验证码
            {
                String author = intent.getStringExtra(BroadcastType.I_RequestPhoneLoginVerify);
                AXLog.e("wzytest","获取验证终端验证码 author:"+author);
                // The dialog is closed here directly, whether the request succeeded or not,
                // because the failure branch posts no message that would close it.
                if (myDialog!=null&&myDialog.isShowing()) {
                    AXLog.e("wzytest","myDialog dismiss");
                    myDialog.dismiss();
                    myDialog = null;
                }
                outflag = true;
                if (author.equals("YES%0")) {
                    handler.sendEmptyMessage(GET_VER_SUCCESS);
                    // On success the time in seconds is stored under IDENTIFYING_CODE2 and the
                    // countdown restarts at 60. click() disables the button and starts the
                    // one-second ticks, and the label shows "-60" until the first tick updates it.
                    Long tsLong = System.currentTimeMillis() / 1000;
                    PreferenceUtil.write(mContext,
                            "dev_login_",
                            "IDENTIFYING_CODE2", tsLong.longValue());
                    StaticData.verification_time2 = 60;
                    click();
                    btn_identifying_code.setText("-" + StaticData.verification_time2);
                    btn_identifying_code.setTextColor(Color.parseColor("#10bce8"));
                } else {
                    ToastUtil.toast(mContext,GetuiApplication.errorCord(GetuiApplication.getSubString(author, 2)));
                }
            }
        }
    };

    /**
     * Holds the activity only weakly, so queued messages do not keep a finished activity alive; a
     * message is dropped once the activity has been collected.
     */
    private static class MyHandler extends android.os.Handler {
        private WeakReference<Login_activity> activity;
        Login_activity login_activity;

        public MyHandler(Login_activity activity) {
            this.activity = new WeakReference<Login_activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            login_activity = activity.get();
            if (login_activity != null) {
                login_activity.doHandleMessage(msg);
            }
        }
    }

    /**
     * Same weak-reference pattern for countdown ticks. click() builds it on the main looper from
     * the Timer thread, so doTimerHandleMessage always runs on the UI thread.
     */
    public static class TimeHandler extends Handler {
        private WeakReference<Login_activity> activity;

        public TimeHandler(Login_activity activity) {
            this.activity = new WeakReference<Login_activity>(activity);
        }

        public TimeHandler(Looper looper,Login_activity activity) {
            super(looper);
            this.activity = new WeakReference<Login_activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Login_activity login_activity = activity.get();
            if (login_activity != null) {
                login_activity.doTimerHandleMessage(msg);
            }
        }
    }

    /**
     * Picks the layout by build flavor: "ansee" and "easysee" use login_global_activity_new and
     * every other flavor uses login_global_activity. Only the handler is created here; view lookup
     * waits for window focus.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AXLog.e("wzytest","run in 登录页面 BuildConfig.FLAVOR："+BuildConfig.FLAVOR);
        if(BuildConfig.FLAVOR.equals("ansee") || BuildConfig.FLAVOR.equals("easysee")){
            setContentView(R.layout.login_global_activity_new);
        }
        else{
            setContentView(R.layout.login_global_activity);
        }
        handler = new MyHandler(this);
        AXLog.e("wzytest","run in login_activity");
    }

    /**
     * Runs the setup only on the first focus gain. flag stays true afterwards, so later focus
     * changes, such as returning from CountryActivity, do not reset the form.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!flag) {
            mContext = this;
            welcomeloginresult = getIntent().getStringExtra("result");
            AXLog.e("wzytest","run in onWindowFocusChanged...........");
            findViewGlobal();
            init();
            // When GlobalArea.VersionControl has ordinal 1, InternetHandler.startGetDevList is
            // reset to 0, the same reset the receiver does on a login reply.
            if(1 == GlobalArea.VersionControl.ordinal())
            {
            	InternetHandler.startGetDevList = 0;
            }
            flag = true;
        }
    }

    /**
     * Order matters. initCountryList must fill mAllCountryList before setListener and
     * autoinputGlobal call setCountrytext, which searches that list. pwidth must be set before
     * initPopupWindow uses it as the popup width.
     */
    private void findViewGlobal()
    {
        image_username = (ImageView) findViewById(R.id.image_username);

        // Only these two flavors look up the mobile and email tabs and the server-address button
        // and attach listeners to them; in other flavors those fields stay null.
        if (BuildConfig.FLAVOR.equals("easysee") || BuildConfig.FLAVOR.equals("ansee")) {
            tv_mobile_login = (TextView) findViewById(R.id.tv_mobile_login);
            tv_email_login = (TextView) findViewById(R.id.tv_email_login);
            tv_mobile_login.setOnClickListener(listener1);
            tv_email_login.setOnClickListener(listener1);

            BTN_setserveraddress = (Button) findViewById(R.id.BTN_setserveraddress);
            BTN_setserveraddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,
                            Set_Server_Address_Activity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            });

        }

        CET_username = (ClearEditText) findViewById(R.id.CET_username);
        CET_password = (EditText) findViewById(R.id.CET_password);
        ET_identifying_code=(EditText)findViewById(R.id.ET_identifying_code);

        bt_login = (Button) findViewById(R.id.bt_login);
        tv_forget_password = (TextView) findViewById(R.id.tv_forget_password);
        tv_register = (TextView) findViewById(R.id.tv_login);
        cb_see_password = (CheckBox) findViewById(R.id.cb_see_password);
        mScrollView = (ScrollView) findViewById(R.id.scroll);
        RL_info = (RelativeLayout) findViewById(R.id.RL_info);
        RL_getaccout=(RelativeLayout)findViewById(R.id.RL_getaccout);
        RL_showinputeqcode=(RelativeLayout)findViewById(R.id.RL_showinputeqcode);
        relative_choseCountry=(RelativeLayout)findViewById(R.id.rl_chose_country);

        btn_identifying_code=(Button)findViewById(R.id.btn_identifying_code);
        Image_updown=(ImageView)findViewById(R.id.Image_updown);
        tv_countryName=(TextView)findViewById(R.id.tv_chosed_country);
        int width = CET_username.getWidth();
        pwidth = width;

        // Created empty here and filled by initCountryList just below; setCountrytext searches it.
        mAllCountryList = new ArrayList<CountrySortModel>();
        countryChangeUtil = new GetCountryNameSort();
        characterParserUtil=new CharacterParserUtil();
        initCountryList();
        setListener();

        autoinputGlobal();

        // Opens the saved-accounts dropdown and flips the arrow icon up; the popup's dismiss
        // listener flips it back down.
        RL_getaccout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if(flag) {
                    PopupWindowShowing();
                    Image_updown.setBackgroundResource(R.drawable.icon_up);
                }

            }
        });

        initPopupWindow();

        if( BuildConfig.FLAVOR.equals("sharpnode")){

        }
    }
    /**
     * Alternative setup for the older layout. It looks up CheckBox_SEND_PUSH as the show-password
     * box and hides the server-address button (visibility 4 is View.INVISIBLE, so the button still
     * takes up space).
     */
    private void findView() {

        CET_username = (ClearEditText) findViewById(R.id.CET_username);
        CET_password = (EditText) findViewById(R.id.CET_password);
        ET_identifying_code=(EditText)findViewById(R.id.ET_identifying_code);

        bt_login = (Button) findViewById(R.id.bt_login);

        BTN_setserveraddress = (Button) findViewById(R.id.BTN_setserveraddress);
        BTN_setserveraddress.setVisibility(4);


        tv_forget_password = (TextView) findViewById(R.id.tv_forget_password);
        tv_register = (TextView) findViewById(R.id.tv_login);
        cb_see_password = (CheckBox) findViewById(R.id.CheckBox_SEND_PUSH);
        mScrollView = (ScrollView) findViewById(R.id.scroll);
        RL_info = (RelativeLayout) findViewById(R.id.RL_info);
        RL_getaccout=(RelativeLayout)findViewById(R.id.RL_getaccout);
        RL_showinputeqcode=(RelativeLayout)findViewById(R.id.RL_showinputeqcode);
        btn_identifying_code=(Button)findViewById(R.id.btn_identifying_code);
        Image_updown=(ImageView)findViewById(R.id.Image_updown);
        int width = CET_username.getWidth();
        pwidth = width;

        // The top margin of the info block comes from the screen height: converted with
        // StaticData.px2dip, reduced by 500, then converted back with dip2px.
        RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) RL_info.getLayoutParams(); //获取当前控件的布局对象

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int phoneheight=dm.heightPixels;

        int mheight=StaticData.px2dip(mContext, phoneheight);
        linearParams.topMargin =StaticData.dip2px(mContext, mheight - 500);
        RL_info.setLayoutParams(linearParams);

        // Refills the username and password saved by saveinput, with no country handling.
        autoinput();

        BTN_setserveraddress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AXLog.e("wzytest","设置服务器被点击");
                Log.e("palmip", "Set_Server_Address_Activity BTN_setserveraddress.setOnClickListener");
                Intent intent = new Intent(mContext,
                        Set_Server_Address_Activity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });


        RL_getaccout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if(flag) {
                    PopupWindowShowing();
                    Image_updown.setBackgroundResource(R.drawable.icon_up);
                }

            }
        });

        initPopupWindow();

    }

    /**
     * Reloads the saved logins every time it is called. The DatabaseService is created only when
     * it does not exist yet, because message 9 may have created it already.
     */
    @SuppressLint("InflateParams")
    private void initPopupWindow() {
        if (UserDBservice == null) {
            UserDBservice = new DatabaseService(mContext);
        }
        accountINFO = UserDBservice.findALLLoginInfo();

        AXLog.e("wzytest","accountINFO:"+accountINFO);
        View loginwindow = this.getLayoutInflater().inflate(R.layout.options,
                null);

        listView = (ListView) loginwindow.findViewById(R.id.list);

        optionsAdapter = new OptionsAdapter(this, handler, accountINFO);

        listView.setAdapter(optionsAdapter);

        // The popup is focusable, and with setOutsideTouchable and a background drawable a tap
        // outside it closes it; the dismiss listener then puts the arrow icon back down.
        selectPopupWindow = new PopupWindow(loginwindow, pwidth,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        selectPopupWindow.setOutsideTouchable(true);

        selectPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        selectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Image_updown.setBackgroundResource(R.drawable.icon_down);

            }
        });
    }

    /**
     * Refreshes the adapter before showing, so deletions from message 9 are shown. The dropdown
     * opens under the username field, moved up 3 px.
     */
    protected void PopupWindowShowing() {
            optionsAdapter.notifyDataSetChanged();
            selectPopupWindow.showAsDropDown(CET_username, 0, -3);
    }

    /**
     * Attaches the shared click listener, starts with the password hidden, and adds the watcher
     * that clears the "-400" state whenever the username changes.
     */
    private void init() {

        btn_identifying_code.setOnClickListener(listener1);
        bt_login.setOnClickListener(listener1);
        tv_forget_password.setOnClickListener(listener1);
        tv_register.setOnClickListener(listener1);
        cb_see_password.setOnClickListener(listener1);
        cb_see_password.setChecked(false);
        CET_username.addTextChangedListener(new EditChangedListener());
        GxsUtil.inputFilterSpace(CET_password);
        GxsUtil.inputFilterSpace(CET_username);

        // Two alerts, each shown at most once because the flag is cleared: one when
        // is_terminal_close_flag is 0, and one when it is 1, which also resets
        // is_terminal_close_flag to 0.
        if (GetuiApplication.is_changpws_tooffline_flag && GetuiApplication.is_terminal_close_flag == 0) {
            GetuiApplication.is_changpws_tooffline_flag = false;

            new AlertDialog(mContext).builder()
                    .setTitle(
                            getResources().getString(R.string.userinfo))
                    .setMsg(
                            getResources().getString(R.string.passwordinfo1)).setCancelable(false)
                    .setNegativeButton(getResources().getString(R.string.sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }

                    }).show();

        } else if (GetuiApplication.is_changpws_tooffline_flag && GetuiApplication.is_terminal_close_flag == 1) {
            GetuiApplication.is_changpws_tooffline_flag = false;
            GetuiApplication.is_terminal_close_flag = 0;

            new AlertDialog(mContext).builder()
                    .setTitle(
                            getResources().getString(R.string.userinfo))
                    .setMsg(
                            getResources().getString(R.string.saveaccountinfo22)).setCancelable(false)
                    .setNegativeButton(getResources().getString(R.string.sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }

                    }).show();
        }

        // The "-400" result shows the code row. The button is reset only when no countdown is
        // running (the counter is 0 or 60), so an active countdown keeps its disabled state and
        // label.
        if (welcomeloginresult != null
                && welcomeloginresult.equals("-400")) {
            RL_showinputeqcode.setVisibility(View.VISIBLE);
            if(StaticData.verification_time2==0||StaticData.verification_time2==60) {
                StaticData.verification_time2=60;
                btn_identifying_code.setEnabled(true);
                btn_identifying_code.setText(getResources().getString(R.string.get_verification_code));
                btn_identifying_code.setTextColor(Color.parseColor("#10bce8"));
            }
        }

        // If the network library reports a run state of -1, control goes back to WelcomeActivity
        // and this screen finishes.
        LibNet360 ln360 = LibNet360.getInstance();
        if (ln360.New360GetLibRunState() == -1) {
            Intent mIntent = new Intent(mContext, WelcomeActivity.class);
            mContext.startActivity(mIntent);
            this.finish();
        }
    }

    /**
     * Starts or restarts the verification countdown. Any earlier Timer is cancelled first, so two
     * timers never decrement the shared counter together.
     */
    public void click() {
        StaticData.verification_flag2=true;
        btn_identifying_code.setEnabled(false);
        AXLog.e("wzytest","main thread:"+Thread.currentThread().getId());
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Fires at once and then every 1050 ms. Each tick posts the current counter as the message
        // code, then decrements it. Starting at 60, ticks post 60, 59, and so on down to 0. The
        // tick that posts 0 comes after about 63 seconds (60 × 1050 ms); it stops the timer and
        // resets the counter to 60.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                AXLog.e("wzytest","timertask thread:"+Thread.currentThread().getId());
                new TimeHandler(Looper.getMainLooper(),Login_activity.this).sendEmptyMessage(StaticData.verification_time2--);
            }
        }, 0,1050);
    }

    /**
     * 请求手机登录验证码
     */
    private void sendtelephone() {
        // outflag is cleared first so that a reply flag left over from an earlier request does not
        // end this watchdog at once.
        outflag = false;
        // The terminal parameters are built the same way as the verification branch of login():
        // prefix digits plus username, password, typed code, device IMEI and Build.MODEL. They are
        // stored in GlobalArea before the request broadcast is sent.
        TerminalParam internet=new TerminalParam();
        internet.setUser(getsavecountry(countryNumber)+CET_username.getEditableText().toString());
        internet.setPassword(CET_password.getEditableText().toString());
        internet.setVerifyCode(ET_identifying_code.getEditableText().toString());
        internet.setIdentifier(GxsUtil.getDeviceIMEI(mContext));
        internet.setDsc(Build.MODEL);
        GlobalArea.setTerminalParam(internet);
        GetuiApplication.sendbroadcast(BroadcastType.B_RequestPhoneLoginVerify_REQ, BroadcastType.I_RequestPhoneLoginVerify, "");
        myDialog = MyProgressDialog.show(mContext,
                getResources().getString(R.string.Send_please_later), false,
                true);
        GetuiApplication.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 300 checks 100 ms apart make a 30-second wait. If no reply set outflag by
                    // then, message 1 cancels the login and shows the timeout toast.
                    for (int i = 0; i < 300; i++) {
                        Thread.sleep(100);
                        if (outflag) {
                            outflag = false;
                            return;
                        }
                    }
                    handler.sendEmptyMessage(1);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Any change to the username, including refills from code, drops the "-400" state and hides
     * the code row, so the next login takes the normal path.
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            welcomeloginresult=null;
            RL_showinputeqcode.setVisibility(View.GONE);
        }
    }

    /**
     * Removes every "+" from the prefix; for example "+44" becomes "44", which is then joined
     * directly to the phone number.
     */
    private String getsavecountry(String country){
        String noadd_countryString=country.replace("+", "");
        return noadd_countryString;
    }

    /**
     * 保存用户输入信息
     */
    public void saveinput() {
        AXLog.e("wzytest","保存input");
        AXLog.e("wzytest","GlobalArea.LoginSvr:"+GlobalArea.topDomain);
        PreferenceUtil.write(mContext, "dev_login_",
                "LOGIN_CET_serveraddress", GlobalArea.topDomain);
        PreferenceUtil.write(mContext, "dev_login_",
                "LOGIN_CET_username", CET_username.getEditableText().toString());
        PreferenceUtil.write(mContext, "dev_login_",
                "LOGIN_CET_password", CET_password.getEditableText().toString());
        PreferenceUtil.write(mContext, "dev_login_",
                "IMEI", GxsUtil.getDeviceIMEI(mContext));

    }

    /**
     * 自动填写之前用户输入的信息
     */
    public void autoinput() {
        CET_username.setText(PreferenceUtil.readString(mContext,
                "dev_login_",
                "LOGIN_CET_username"));
        CET_password.setText(PreferenceUtil.readString(mContext,
                "dev_login_",
                "LOGIN_CET_password"));
    }

    /**
     * 保存用户输入信息
     */
    public void saveinputGlobal() {
        AXLog.e("wzytest","保存input global status:"+status);
        AXLog.e("wzytest","GlobalArea.LoginSvr1:"+GlobalArea.topDomain);
        PreferenceUtil.write(mContext, "dev_login_",
                "LOGIN_CET_serveraddress", GlobalArea.topDomain);
        if (status== MobileOrEmailStatus.EMAIL) {
            AXLog.e("wzytest","LOGIN_CET_username:"+CET_username.getEditableText().toString());
            PreferenceUtil.write(mContext, "dev_login_",
                    "LOGIN_CET_username", CET_username.getEditableText().toString());
        }else{
            AXLog.e("wzytest","CET_username.getEditableText().toString():"+(getsavecountry(countryNumber)+CET_username.getEditableText().toString())+" countryNu:"+countryNumber);
            PreferenceUtil.write(mContext, "dev_login_",
                    "LOGIN_CET_username", getsavecountry(countryNumber)+CET_username.getEditableText().toString());

        }
        PreferenceUtil.write(mContext, "dev_login_",
                "LOGIN_CET_username_nocountry",CET_username.getEditableText().toString());
        PreferenceUtil.write(mContext, "dev_login_",
                "LOGIN_CET_password", CET_password.getEditableText().toString());
        AXLog.e("wzytest","点击登录保存："+CET_username.getEditableText().toString()+" countryNumber:"+countryNumber);
        PreferenceUtil.write(mContext,"dev_login_",
                "countryNumber",countryNumber);
        PreferenceUtil.write(mContext, "dev_login_",
                "IMEI", GxsUtil.getDeviceIMEI(mContext));

    }

    /**
     * 自动填写之前用户输入的信息
     */
    public void autoinputGlobal() {
        // If the last successful login recorded "email", the screen switches to email mode first.
        // The fields are then refilled from the country-free username and the saved password.
        AXLog.e("wzytest","上次的登录方式："+PreferenceUtil.readString(mContext,"dev_login_","emailorphone"));
        if("email".equals(PreferenceUtil.readString(mContext,"dev_login_","emailorphone"))) {
            status= MobileOrEmailStatus.EMAIL;
            tv_mobile_login.setTextColor(getResources().getColor(R.color.status_gray));
            tv_email_login.setTextColor(getResources().getColor(R.color.status_green));
            relative_choseCountry.setVisibility(View.GONE);
            CET_username.setText("");
            CET_password.setText("");
            CET_username.setHint(R.string.input_email_hint);
            CET_username.setInputType(InputType.TYPE_CLASS_TEXT);
            image_username.setBackgroundResource(R.drawable.email_reg);

        }
        String userString=PreferenceUtil.readString(mContext,
                "dev_login_",
                "LOGIN_CET_username");
        AXLog.e("wzytest","autoinputGlobal userString:"+userString);
        String username_nocountryString= PreferenceUtil.readString(mContext,
                "dev_login_",
                "LOGIN_CET_username_nocountry");
        CET_username.setText(username_nocountryString);
        AXLog.e("wzytest","autoinputGlobal="+username_nocountryString+":"+PreferenceUtil.readString(mContext,
                "dev_login_",
                "NEWS_1"));
        CET_password.setText(PreferenceUtil.readString(mContext,
                "dev_login_",
                "LOGIN_CET_password"));
        countryNumber=PreferenceUtil.readString(mContext,
                "dev_login_",
                "countryNumber");
        // If no prefix is saved, the "sharpnode" flavor falls back to "+91" and other flavors
        // derive one from the device through setcountry.
        if(countryNumber.equals("")){
            if(BuildConfig.FLAVOR.equals("sharpnode")){
                setCountrytext("+91");
                countryNumber = "+91";
            }else {
                setcountry();
            }
        }else{
            setCountrytext(countryNumber);
        }
    }

    /**
     * 登陆
     */
    public void login() {

        saveinputGlobal();

        // For these flavors email mode clears the prefix only after saveinputGlobal has stored it,
        // so the saved prefix is kept for a later switch back to phone mode.
        if((BuildConfig.FLAVOR.equals("ansee")  || BuildConfig.FLAVOR.equals("easysee") || BuildConfig.FLAVOR.equals("sharpnode"))
                && status == MobileOrEmailStatus.EMAIL){
            countryNumber="";
        }
        StaticData.isFirst_LAN_refreshXML = true;
        StaticData.isFirst_Internet_refreshXML = true;
        StaticData.isFirstIn=true;
        // Both reply flags are reset before anything is sent, so the new watchdog is not satisfied
        // by a reply to an earlier attempt.
        islogintimeout = false;
        isverifytimeout = false;
        // The checks run in order: network, empty username, email format (email mode only),
        // country prefix (phone mode only), password, and the code when "-400" is set. The first
        // failed check shows a toast and nothing is sent.
        if (NetUtil.checkNet(mContext)) {

            if (TextUtils.isEmpty(CET_username.getEditableText().toString())) {
                if(status == MobileOrEmailStatus.EMAIL)
                    ToastUtil.toast(mContext, getResources().getString(R.string.please_input_email));
                else
                    ToastUtil.toast(mContext, getResources().getString(R.string.et_phoneNumber_hint));
            } else if (status == MobileOrEmailStatus.EMAIL && !TelNumMatch.isEmailFormat(CET_username.getEditableText().toString())){
                ToastUtil.toast(mContext,getResources().getString(R.string.email_format_err));
            } else if (status!= MobileOrEmailStatus.EMAIL &&(countryNumber==null||countryNumber.equals("")||countryNumber.equals("+"))
                    &&TextUtils.isEmpty(tv_countryName.getText())) {
                ToastUtil.toast(mContext, getResources().getString(R.string.smarthomepopinfo16));

            } else if (CET_password.getEditableText().toString() == null
                    || CET_password.getEditableText().toString().equals("")) {
                ToastUtil.toast(mContext, getResources().getString(R.string.input_password));
            } else if (welcomeloginresult!=null&&welcomeloginresult
                    .equals("-400")&&
                    (ET_identifying_code.getEditableText().toString() == null
                            || ET_identifying_code.getEditableText().toString().equals(""))) {
                ToastUtil.toast(mContext, getResources().getString(R.string.input_verification_code));
            } else {
                // Verification path: the request is sent with the terminal parameters. If no reply
                // sets isverifytimeout within 30 seconds, code 7 cancels the attempt.
                if(welcomeloginresult!=null&&welcomeloginresult.equals("-400")) {
                    TerminalParam internet=new TerminalParam();
                    internet.setUser(getsavecountry(countryNumber)+CET_username.getEditableText().toString());
                    internet.setPassword(CET_password.getEditableText().toString());
                    internet.setVerifyCode(ET_identifying_code.getEditableText().toString());
                    internet.setIdentifier(GxsUtil.getDeviceIMEI(mContext));
                    internet.setDsc(Build.MODEL);
                    GlobalArea.setTerminalParam(internet);
                    GetuiApplication.sendbroadcast(BroadcastType.B_VerifyTerminal_REQ,
                            BroadcastType.I_VerifyTerminal, "");
                    myDialog = MyProgressDialog.show(this,
                            getResources().getString(R.string.In_login), false, true);
                    GetuiApplication.cachedThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                for (int i = 0; i < 300; i++) {
                                    Thread.sleep(100);
                                    if (isverifytimeout) {
                                        return;
                                    }
                                }
                                handler.sendEmptyMessage(7);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }else {
                    // Phone payload is server, prefixed username and password joined with "%", for
                    // example "host%447700%secret". The server and username come from the
                    // preferences just written.
                    if(status != MobileOrEmailStatus.EMAIL) {
                        AXLog.e("wzytest", "run in status phone 请求参数:" +
                                PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_serveraddress")+"%"+
                                PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username")+"%");
                        GetuiApplication.sendbroadcast(BroadcastType.B_InternetLogin_REQ,
                                BroadcastType.I_InternetLogin,
                                PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_serveraddress")+"%"+
                                PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username")+"%"+
                                CET_password.getEditableText().toString());
                    }
                    else{
                        AXLog.e("wzytest", "run in status email 请求参数:" +
                                PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_serveraddress")+"%"+
                                PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username")+"%%"+
                                CET_username.getText().toString());
                        // Email payload uses the address from the field instead of the
                        // preferences, giving "host%user@mail%secret".
                        GetuiApplication.sendbroadcast(BroadcastType.B_InternetLogin_REQ,
                                BroadcastType.I_InternetLogin,
                                PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_serveraddress") + "%" +
                                        CET_username.getText().toString()+"%"+
                                        CET_password.getEditableText().toString());
                    }
                    myDialog = MyProgressDialog.show(this,
                            getResources().getString(R.string.In_login), false, true);
                    // Same 30-second watchdog as the code request. It stops as soon as the
                    // receiver sets islogintimeout; otherwise it posts 1.
                    GetuiApplication.cachedThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                for (int i = 0; i < 300; i++) {
                                    Thread.sleep(100);
                                    if (islogintimeout) {
                                        return;
                                    }
                                }
                                handler.sendEmptyMessage(1);

                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } else {
            ToastUtil.toast(mContext, getResources().getString(
                    R.string.Network_not_connected));
        }
    }

    /**
     * 处理handler消息事件
     *
     * @param msg
     */
    private void doHandleMessage(Message msg) {
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.dismiss();
            myDialog = null;
        }
        // Success: the login mode is recorded as "email" or "phone" for autoinputGlobal next time.
        // The user name (prefixed in phone mode) and password are stored in GetuiApplication, the
        // device list is requested with "user%password", and MainActivity replaces this screen.
        if (msg.what == 0) {
            GetuiApplication.loginOK = true;
            GetuiApplication.ServerAddress=PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_serveraddress");
            AXLog.e("wzytest",GetuiApplication.ServerAddress);
            if(status == MobileOrEmailStatus.EMAIL && (BuildConfig.FLAVOR.equalsIgnoreCase("ansee") || BuildConfig.FLAVOR.equalsIgnoreCase("easysee") || BuildConfig.FLAVOR.equals("sharpnode"))) {
                PreferenceUtil.write(mContext, "dev_login_",
                        "emailorphone", "email");
                GetuiApplication.UserName = CET_username.getEditableText().toString();
            }else{
                PreferenceUtil.write(mContext, "dev_login_",
                        "emailorphone", "phone");
                GetuiApplication.UserName = getsavecountry(countryNumber) + CET_username.getEditableText().toString();
            }
            GetuiApplication.PassWord = CET_password.getEditableText()
                    .toString();
            GetuiApplication.sendbroadcast(BroadcastType.B_InternetDevlist_REQ,
                    BroadcastType.I_InternetDevlist, GetuiApplication.UserName + "%"
                            + GetuiApplication.PassWord);
            Intent intent5 = new Intent(this,
                    MainActivity.class);
            startActivity(intent5);
            this.finish();
        } else if (msg.what == 1) {
            GetuiApplication.sendbroadcast(BroadcastType.B_StopLogin_REQ,
                    BroadcastType.I_InternetLogin, "");
            ToastUtil.toast(mContext, getResources().getString(
                    R.string.Network_connection_timeout));
        }  else if(msg.what==2){
            ToastUtil.toast(mContext, getResources().getString(
                    R.string.Login_failed_checking_input));
        }
        else if (msg.what == 3) {
            // Stamps the time in seconds under IDENTIFYING_CODE and sets verification_time to 60
            // before starting the timer. The timer ticks and labels use verification_time2.
            Long tsLong = System.currentTimeMillis() / 1000;
            PreferenceUtil.write(mContext,
                    "dev_login_",
                    "IDENTIFYING_CODE", tsLong.longValue());
            StaticData.verification_time = 60;
            click();
            btn_identifying_code.setText("-" + StaticData.verification_time);
            btn_identifying_code.setTextColor(Color.parseColor("#10bce8"));
        } else if(msg.what==4){
            ToastUtil.toast(mContext, getResources().getString(
                    R.string.saveaccountinfo14),1);
        } else if(msg.what==5){
            ToastUtil.toast(mContext, getResources().getString(
                    R.string.saveaccountinfo13),1);
            welcomeloginresult="-400";
            RL_showinputeqcode.setVisibility(View.VISIBLE);
            if(StaticData.verification_time2==0||StaticData.verification_time2==60) {
                StaticData.verification_time2=60;
                btn_identifying_code.setEnabled(true);
                btn_identifying_code.setText(getResources().getString(R.string.get_verification_code));
                btn_identifying_code.setTextColor(Color.parseColor("#10bce8"));
            }
        } else if(msg.what==6){
            ToastUtil.toast(mContext, getResources().getString(
                    R.string.Login_failed_checking_input));
        } else if (msg.what == 7) {
            GetuiApplication.sendbroadcast(BroadcastType.B_StopLogin_REQ,
                    BroadcastType.I_InternetLogin, "");
            ToastUtil.toast(mContext, getResources().getString(
                    R.string.Network_connection_timeout));
        } else if(msg.what==8) {
            Bundle data = msg.getData();
            int selIndex = data.getInt("selIndex");
            CET_username.setText(accountINFO.get(selIndex).getLoginname());
            CET_password.setText(accountINFO.get(selIndex).getPassword());
            int port = PreferenceUtil.readInt(mContext,
                    "dev_login_",
                    "LoginPort");
            AXLog.e("wzytest","loginame:"+accountINFO.get(selIndex).getLoginname()+" port:"+port);
            String country=accountINFO.get(selIndex).getCountry();
            AXLog.e("wzytest","countrystring:"+country);
            if(country!=null&&!TextUtils.isEmpty(country)) {
                countryNumber=country;
                setCountrytext(country);
            }else {
                setcountry();
            }
            Image_updown.setBackgroundResource(R.drawable.icon_down);
            selectPopupWindow.dismiss();
        } else if(msg.what==9){
            Bundle data = msg.getData();
            int selIndex = data.getInt("delIndex");
            if (UserDBservice == null) {
                UserDBservice = new DatabaseService(mContext);
            }
            LoginPSWInfo gxsInfo = new LoginPSWInfo();
            gxsInfo.setLoginname(accountINFO.get(selIndex).getLoginname());
            gxsInfo.setPassword(accountINFO.get(selIndex).getPassword());
            gxsInfo.setServerAddress(accountINFO.get(selIndex).getServerAddress());
            UserDBservice.deleteOneLoginInfo(gxsInfo);
            for (int i = 0; i < accountINFO.size(); i++) {
                if (accountINFO.get(i).getLoginname()
                        .equals(gxsInfo.getLoginname())&&accountINFO.get(i).getPassword()
                        .equals(gxsInfo.getPassword())) {
                    accountINFO.remove(i);
                    i--;
                }
            }
            optionsAdapter.notifyDataSetChanged();
            Image_updown.setBackgroundResource(R.drawable.icon_down);
        }else if (msg.what == GET_VER_SUCCESS) {//获取验证码成功
            LibNet360 mlib = LibNet360.getInstance();
            String phoneEx = mlib.GetTermianlDesPhone();
            String phone = GetSendDestPhone(phoneEx);
            String toast = getResources().getString(R.string.app_translate13) + phone + getResources().getString(R.string.app_translate14);
            if(!TextUtils.isEmpty(phone)) {
                ToastUtil.toast(mContext, toast);
            }else{
                ToastUtil.toast(mContext, getResources().getString(R.string.errcode_success));
            }
        }
    }
    /**
     * Takes the text between "<m>" and "</m>" as the number and between "<z>" and "</z>" as the
     * zone, and returns "+" + zone + number. For example "<z>44</z><m>7700</m>" gives "+447700".
     * Null or empty input returns null.
     */
    public String GetSendDestPhone(String phoneEx) {
        String phone = null;
        if (phoneEx != null && !phoneEx.equals("")) {
            int phoneStart = phoneEx.indexOf("<m>") + "<m>".length();
            int phoneEnd = phoneEx.indexOf("</m>");
            int zoneStart = phoneEx.indexOf("<z>") + "<z>".length();
            int zoneeEnd = phoneEx.indexOf("</z>");

            phone = phoneEx.substring(phoneStart, phoneEnd);
            String zone = phoneEx.substring(zoneStart, zoneeEnd);
            phone = "+" + zone + phone;
        }
        return phone;
    }
    /**
     * Back key handling: a pending request is cancelled first. Otherwise a visible keyboard is
     * hidden, and the screen closes only on a second press within 2000 ms.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (myDialog != null) {
                    myDialog.dismiss();
                    myDialog = null;
                    // Closing the dialog alone would leave the network login running, so a
                    // stop-login request is sent as well.
                    GetuiApplication.sendbroadcast(
                            BroadcastType.B_StopLogin_REQ,
                            BroadcastType.I_InternetLogin, "");
                } else {
                    if (this.getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        return false;
                    }
                    // A press more than 2000 ms after the last one only records its time and is
                    // consumed. For example presses at 0 ms and 1500 ms exit, while a second press
                    // at 2500 ms starts a new window.
                    long secondTime = System.currentTimeMillis();
                    if (secondTime - firstTime > 2000) {
                        this.firstTime = secondTime;
                        return true;
                    } else {
                        UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
                                + "llllllllllllllllllllllll 22 xxxx  KEYCODE_BACK");
                        // The exit request goes out as a broadcast, and the short sleep gives it
                        // time to be sent before finish().
                        GetuiApplication.sendbroadcast(BroadcastType.B_ExitSystem_REQ,
                                BroadcastType.I_ExitSystem, "YES");
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                        finish();
                    }
                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }
    /**
     * The receiver is registered on every resume to match the unregister in onStop. On API 33 and
     * later it is registered as not exported, so only broadcasts from this app reach it.
     */
    @Override
    public void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastType.B_InternetLogin_RESP);
        intentFilter.addAction(BroadcastType.B_InternetLoginSecond_REQ);
        intentFilter.addAction(BroadcastType.B_VerifyTerminal_RESP);
        intentFilter.addAction(BroadcastType.B_RequestPhoneLoginVerify_RESP);
        hasRegister = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }
    /**
     * Unregisters only if onStop has not already done so; any exception from unregistering is
     * ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null && hasRegister){
            try{
                hasRegister = false;
                unregisterReceiver(receiver);// 注销广播接收器
            }catch (Exception e){
            }
        }
    }
    /**
     * Replies broadcast while the screen is stopped are not delivered to it; a watchdog still
     * running will then post its timeout code.
     */
    @Override
    protected void onStop() {
        super.onStop();
        UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " onStop ");

        if (receiver != null && hasRegister) {
            hasRegister = false;
            unregisterReceiver(receiver);
        }
    }

    /**
     * 初始化国家列表
     */
    private void initCountryList()
    {
        String language = RemoteLanguage.getLanguage();
        String[] countryList;
        if("zh-CN".equalsIgnoreCase(language)|"zh-TW".equalsIgnoreCase(language)){
            countryList=getResources().getStringArray(R.array.country_code_list_ch);
        }else if("en".equalsIgnoreCase(language)) {
            countryList = getResources().getStringArray(R.array.country_code_list_en);
        }else{
            countryList = getResources().getStringArray(R.array.country_code_list_en);
        }
        int length = countryList.length;
        for (int i = 0; i < length; i++) {
            // Each entry has the form "name*code", split on a literal asterisk: index 0 is the
            // display name and index 1 the dial code.
            String[] country = countryList[i].split("\\*");
            String countryName = country[0];
            String countryNumber = country[1];
            String countrySortKey=characterParserUtil.getSelling(countryName);
            CountrySortModel countrySortModel = new CountrySortModel(countryName, countryNumber,countrySortKey);
            // The sort letter comes from the converted sort key, or from the name itself when the
            // key gives none.
            String sortLetter =countryChangeUtil.getSortLetterBySortKey(countrySortKey);
            if(sortLetter==null){
                sortLetter=countryChangeUtil.getSortLetterBySortKey(countryName);
            }
            countrySortModel.sortLetters = sortLetter;
            mAllCountryList.add(countrySortModel);
        }
    }

    /**
     * Code 0 is the last tick: the timer stops, the counter goes back to 60 and the button is
     * enabled. Any other code only updates the label from the shared counter, which the tick has
     * already decremented: a tick posting 60 shows "-59".
     */
    private void doTimerHandleMessage(Message msg) {
        if (msg.what == 0) {
            if(timer!=null) {
                timer.cancel();
            }
            StaticData.verification_time2=60;
            btn_identifying_code.setEnabled(true);
            btn_identifying_code.setText(getResources().getString(R.string.get_verification_code));
            btn_identifying_code.setTextColor(Color.parseColor("#10bce8"));
        } else {
            btn_identifying_code.setText("-" + StaticData.verification_time2);
            btn_identifying_code.setTextColor(Color.parseColor("#10bce8"));
        }
    }

    /** 根据国家设置固定号码前缀
     *
     */
    private void setcountry(){
        AXLog.e("wzytest","设置当前国家前："+tv_countryName.getText());
        String contentString=AppUtil.GetCountryZipCode(mContext);
        countryNumber="+"+contentString;
        setCountrytext(countryNumber);
        AXLog.e("wzytest","设置当前国家后："+tv_countryName.getText());
    }

    /** 点击事件监听
     *
     */
    private void setListener() {
        setcountry();

        // 点击选择国家
        relative_choseCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(Login_activity.this, CountryActivity.class);
                startActivityForResult(intent, 12);
            }
        });
    }

    /** 设置显示的国家
     *
     */
    private void setCountrytext(String contentString) {
        AXLog.e("wzytest","设置地区名称:"+contentString);
        if(contentString.length()>1) {
            if(!contentString.startsWith("+")){
                contentString="+"+contentString;
            }
            List<CountrySortModel> fileterList= (ArrayList<CountrySortModel>) countryChangeUtil.search2(contentString, mAllCountryList);
            if (fileterList.size()==1){
                tv_countryName.setText(fileterList.get(0).countryName);
            }else{
                tv_countryName.setText(getString(R.string.countryinfo1));
            }
        }else if(contentString.length()==0) {
            tv_countryName.setText(getString(R.string.countryinfo2));
        }else if(contentString.length()==1&&contentString.equals("+")){
            tv_countryName.setText(getString(R.string.countryinfo2));
        }
    }
    /**
     * Code 12 takes the country name and number returned by CountryActivity as they are. The
     * registration result switches to email mode only when regFlag is "email", filling in the new
     * address and clearing the password.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 12: // 选择国家返回
                if (resultCode==RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    countryName=bundle.getString("countryName");
                    countryNumber=bundle.getString("countryNumber");
                    tv_countryName.setText(countryName);
                }
                break;
            case REG_REQUEST_CODE:
                //接收登陆界面retrun注册，跳转到注册界面返回的注册信息
                AXLog.e("wzytest","收到返回码 0x10");
                if (resultCode==RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String userName = bundle.getString("userName");
                    String regFlag= bundle.getString("regFlag");
                    AXLog.e("wzytest","请求码.....0x10 regFlag："+regFlag+ " userName:"+userName);
                    if(regFlag.equals("email")) {
                        status = MobileOrEmailStatus.EMAIL;
                        tv_mobile_login.setTextColor(getResources().getColor(R.color.status_gray));
                        tv_email_login.setTextColor(getResources().getColor(R.color.status_green));
                        relative_choseCountry.setVisibility(View.GONE);
                        CET_username.setText(userName);
                        CET_password.setText("");
                        CET_username.setInputType(InputType.TYPE_CLASS_TEXT);
                        image_username.setBackgroundResource(R.drawable.email_reg);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * One listener serves every button; it dispatches on the view id.
     */
    private View.OnClickListener listener1=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Both checkbox ids share one branch, so either layout's show-password box works.
                // After the input type changes, the cursor is moved back to the end of the text.
                case R.id.CheckBox_SEND_PUSH:
                case R.id.cb_see_password:
                    if (!cb_see_password.isChecked()) {
                        CET_password.setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else {
                        CET_password
                                .setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    }
                    Editable etext = CET_password.getText();
                    int position = etext.length();
                    Selection.setSelection(etext, position);
                    break;
                // A verification code is requested only when the username field is not empty.
                case R.id.btn_identifying_code:
                    if(CET_username.getText().toString().equals("")){
                        ToastUtil.toast(mContext, getResources().getString(R.string.et_phoneNumber_hint));
                    }else{
                        sendtelephone();
                    }
                    break;
                case R.id.tv_login:
                    Intent intentr = new Intent(mContext, RegisterUserName.class);
                    startActivityForResult(intentr, REG_REQUEST_CODE);
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_up, R.anim.fade_out);
                        break;
                case R.id.bt_login:
                    login();
                    break;
                case R.id.tv_forget_password:
                    Intent intent = new Intent(mContext,
                            ToFindPassword.class);
                    startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_up, R.anim.fade_out);
                    break;
                // The mode tabs clear both fields and switch the hint, keyboard type and icon.
                // Phone mode shows the country row and uses a numeric keyboard; email mode hides
                // the row and uses a plain text keyboard.
                case R.id.tv_mobile_login:
                    status = MobileOrEmailStatus.MOBILE;
                    tv_email_login.setTextColor(getResources().getColor(R.color.status_gray));
                    tv_mobile_login.setTextColor(getResources().getColor(R.color.status_green));
                    relative_choseCountry.setVisibility(View.VISIBLE);
                    CET_username.setText("");
                    CET_password.setText("");
                    CET_username.setHint(R.string.et_phoneNumber_hint);
                    CET_username.setInputType(InputType.TYPE_CLASS_NUMBER);
                    image_username.setBackgroundResource(R.drawable.icon_phone01);
                    break;
                case R.id.tv_email_login:
                    status = MobileOrEmailStatus.EMAIL;
                    tv_mobile_login.setTextColor(getResources().getColor(R.color.status_gray));
                    tv_email_login.setTextColor(getResources().getColor(R.color.status_green));
                    relative_choseCountry.setVisibility(View.GONE);
                    CET_username.setText("");
                    CET_password.setText("");
                    CET_username.setHint(R.string.input_email_hint);
                    CET_username.setInputType(InputType.TYPE_CLASS_TEXT);
                    image_username.setBackgroundResource(R.drawable.email_reg);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Also notifies the StatService analytics of the pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }


}
