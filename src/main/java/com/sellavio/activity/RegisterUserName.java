/*
 * Account creation screen: the user picks a country code, enters a username and password, requests
 * a verification code and submits, with an email variant that calls IAXCloud directly. Phone-path
 * requests go out through GetuiApplication.sendbroadcast as '%'-joined strings. The receiver
 * registered in onResume gets the replies, raises a flag that ends a 30-second watcher thread, and
 * posts a message to handler, which closes the progress dialog and shows the outcome. A successful
 * code request stores its time in preferences and starts click()'s Timer, whose ticks drive
 * timehandler to count the code button down; onCreate reads that time back so a countdown carries
 * over when the screen is reopened.
 */
package com.sellavio.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.CalneDor.CalneDorApi.IAXCloud;
import com.CalneDor.interfaces.BaseComback;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.common.BroadcastType;
import com.sellavio.country.CharacterParserUtil;
import com.sellavio.country.CountryActivity;
import com.sellavio.country.CountrySortModel;
import com.sellavio.country.GetCountryNameSort;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.AppUtil;
import com.sellavio.util.ClearEditText;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.StaticData;
import com.sellavio.util.TelNumMatch;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterUserName extends BaseActivity {
    private Button btn_register, btn_identifying_code;
    ImageView image_username;
    private ClearEditText CET_username;
    private EditText ET_password, ET_identifying_code;
    private CheckBox cb_see_password;
    private TextView tv_register;
    /**
     * Set by the receiver when a verification-code reply arrives; the watcher thread in
     * sendtelephone reads it and clears it.
     */
    private boolean outflag = false;
    /**
     * Set by the receiver when a register reply arrives; the watcher thread in register reads it
     * and clears it.
     */
    private boolean registeroutflag = false;
    private Timer timer;
    /**
     * Error text from the last failed reply, shown by handler message 5.
     */
    private String result = "";
    /**
     * Progress dialog for the pending request. It is set to null whenever it is dismissed, so a
     * null check tells whether a request is still waiting.
     */
    private Dialog myDialog;

    private CharacterParserUtil characterParserUtil;
    private GetCountryNameSort countryChangeUtil;
    private List<CountrySortModel> mAllCountryList;
    private RelativeLayout relative_choseCountry;
    private TextView tv_countryName;
    String beforText = null;
    private Context mContext;
    private String countryName = "";//国家名称
    /**
     * Holds the code with its '+', e.g. "+91" from setcountry; getsavecountry strips the '+'
     * before the code is sent.
     */
    private String countryNumber = "";//国家代码

    TextView tv_email_reg, tv_mobile_reg;
    /**
     * Only the tab clicks set this field; otherwise it stays null, which keeps btn_register on the
     * phone path.
     */
    private MobileOrEmailStatus status;
    RelativeLayout rl_vercode;

    private ScrollView mScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both sides of each equals call are fixed strings, so the third comparison holds and the
        // new layout is loaded. findViewGlobal looks up the tab views under the same test.
        if ("sharpnode".equals("ansee") || "sharpnode".equals("easysee") || "sharpnode".equals("sharpnode")) {
            setContentView(R.layout.register_username_global_new);
        } else {
            setContentView(R.layout.register_username_global);
        }
        mContext = RegisterUserName.this;
        findViewGlobal();
        initGlobal();

        // Resumes a countdown started less than a minute ago. Times are in seconds, so if the code
        // was sent 20 s ago, lasttime is 20, verification_time becomes 40 and click() restarts the
        // timer. This runs after findViewGlobal because click() disables btn_identifying_code.
        Long tsLong = System.currentTimeMillis() / 1000;
        long savetime = PreferenceUtil.readLong(mContext, "dev_login_", "IDENTIFYING_CODE");
        long lasttime = tsLong - savetime;
        if (lasttime <= 60) {
            StaticData.verification_time = 60 - (int) lasttime;
            click();
        }
    }

    private void findViewGlobal(){
        rl_vercode = findViewById(R.id.rl_vercode);
        image_username = findViewById(R.id.image_username);
        // The tabs are wired up here and then hidden by the next fixed-string test, so they cannot
        // be tapped and status stays null.
        if ("sharpnode".equals("ansee") || "sharpnode".equals("easysee") || "sharpnode".equals("sharpnode")) {
            tv_email_reg = findViewById(R.id.tv_email_reg);
            tv_mobile_reg = findViewById(R.id.tv_mobile_reg);
            tv_email_reg.setOnClickListener(clickListener);
            tv_mobile_reg.setOnClickListener(clickListener);
        }
        if ("sharpnode".equals("sharpnode")) {
            tv_email_reg.setVisibility(View.GONE);
            tv_mobile_reg.setVisibility(View.GONE);
        }

        btn_register = findViewById(R.id.btn_register);
        btn_identifying_code = findViewById(R.id.btn_identifying_code);
        CET_username = findViewById(R.id.CET_username);
        ET_password = findViewById(R.id.CET_password);
        ET_identifying_code = findViewById(R.id.ET_identifying_code);
        cb_see_password = findViewById(R.id.cb_see_password);
        tv_register = findViewById(R.id.tv_login);
        mScrollView = (ScrollView) findViewById(R.id.scroll);
        relative_choseCountry = findViewById(R.id.rl_chose_country);
        tv_countryName = findViewById(R.id.tv_chosed_country);

        // Only the password and code fields get the scroll-on-touch listeners.
        ET_password.setOnTouchListener(ET_passwordListener);
        ET_identifying_code.setOnTouchListener(ET_identifying_codeListener);

        GxsUtil.inputFilterSpace(CET_username);
        GxsUtil.inputFilterSpace(ET_password);
        GxsUtil.inputFilterSpace(ET_identifying_code);
    }

    private void initGlobal() {
        btn_register.setOnClickListener(clickListener);
        btn_identifying_code.setOnClickListener(clickListener);
        cb_see_password.setOnClickListener(clickListener);
        tv_register.setOnClickListener(clickListener);
        // Starts with the password visible, matching the checked box; the cb_see_password click
        // case keeps the two in step afterwards.
        cb_see_password.setChecked(true);
        ET_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // The list and both helpers must exist before initCountryList fills the list, and
        // setListener searches it through setcountry, so this order matters.
        mAllCountryList = new ArrayList<CountrySortModel>();
        countryChangeUtil = new GetCountryNameSort();
        characterParserUtil = new CharacterParserUtil();
        initCountryList();
        setListener();
    }

    private void findView() {
        btn_register = (Button) findViewById(R.id.btn_register);
        btn_identifying_code = (Button) findViewById(R.id.btn_identifying_code);
        CET_username = (ClearEditText) findViewById(R.id.CET_username);
        ET_password = (EditText) findViewById(R.id.CET_password);
        ET_identifying_code = (EditText) findViewById(R.id.ET_identifying_code);
        cb_see_password = (CheckBox) findViewById(R.id.CheckBox_SEND_PUSH);
        tv_register = (TextView) findViewById(R.id.tv_login);
        mScrollView = (ScrollView) findViewById(R.id.scroll);

        ET_password.setOnTouchListener(ET_passwordListener);
        ET_identifying_code.setOnTouchListener(ET_identifying_codeListener);

        GxsUtil.inputFilterSpace(CET_username);
        GxsUtil.inputFilterSpace(ET_password);
        GxsUtil.inputFilterSpace(ET_identifying_code);
    }

    private void init() {
        btn_register.setOnClickListener(clickListener);
        btn_identifying_code.setOnClickListener(clickListener);
        cb_see_password.setOnClickListener(clickListener);
        tv_register.setOnClickListener(clickListener);
        cb_see_password.setChecked(false);
    }

    /**
     * 注册
     */
    private void register() {
        // getsavecountry strips the '+', so "+91" becomes 91. An empty or non-numeric code fails
        // the parse, and 0 is sent instead.
        String str = getsavecountry(countryNumber);
        int countrynumber = 0;
        try {
            countrynumber = Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The '%' separated fields are: username, password, code, IMEI, model, username again,
        // country number. The fields' input filter keeps '%' out of them.
        GetuiApplication.sendbroadcast(BroadcastType.B_RegisterUser_REQ, BroadcastType.I_RegisterUser, CET_username.getText().toString() + "%" + ET_password.getText().toString() + "%" + ET_identifying_code.getText().toString() + "%" + GxsUtil.getDeviceIMEI(mContext) + "%" + android.os.Build.MODEL + "%" + CET_username.getText().toString() + "%" + countrynumber);
        // Clear the reply flag before the watcher starts, so a value left over from an earlier
        // reply cannot end the new wait at once.
        registeroutflag = false;
        myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.To_register), true, true);
        // The watcher sleeps 300 times for 100 ms, giving the server about 30 seconds. The
        // receiver sets registeroutflag on any register reply, and the loop then clears it and
        // exits quietly. If no reply comes, message 2 closes the dialog and reports a network
        // error.
        GetuiApplication.cachedThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    for (int i = 0; i < 300; i++) {
                        Thread.sleep(100);
                        if (registeroutflag) {
                            registeroutflag = false;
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

    /**
     * 发送验证码短信
     */
    private void sendtelephone() {
        // The payload is 0, the username, the country code without '+', and the username again,
        // joined with '%'. The click handler has already refused an empty username or country.
        GetuiApplication.sendbroadcast(BroadcastType.B_GetVerifyCode_REQ, BroadcastType.I_GetVerifyCode, 0 + "%" + CET_username.getText().toString() + "%" + getsavecountry(countryNumber) + "%" + CET_username.getText().toString());
        outflag = false;
        myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.Send_please_later), false, true);
        // Same 30-second watch as register(), but keyed on outflag, which the receiver sets for
        // code replies.
        GetuiApplication.cachedThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    for (int i = 0; i < 300; i++) {
                        Thread.sleep(100);
                        if (outflag) {
                            outflag = false;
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

    /**
     * 验证码倒计时
     */
    public void click() {
        StaticData.verification_flag = true;
        // The button stays disabled until timehandler sees the count reach 0.
        btn_identifying_code.setEnabled(false);
        // Cancel any earlier timer so only one of them keeps decrementing the shared count, e.g.
        // when onCreate's resumed countdown is followed by a new code request.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Ticks start at once and repeat every 1050 ms on a timer thread. Each tick sends the
        // current count as the message code and then decrements it. From 60 the messages carry 60,
        // 59 and so on down to 0. The handler reads the field rather than msg.what, so the first
        // tick shows -59.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timehandler.sendEmptyMessage(StaticData.verification_time--);
            }
        }, 0, 1050);

    }

    /**
     * 注册广播接收
     */
    @Override
    protected void onResume() {
        super.onResume();
        // One receiver handles both the verification-code reply and the register reply.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastType.B_GetVerifyCode_RESP);
        intentFilter.addAction(BroadcastType.B_RegisterUser_RESP);
        // Unregister first so the receiver is never registered twice. unregisterReceiver throws
        // when the receiver is not registered, and that exception is swallowed.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
        registerReceiver(receiver, intentFilter);
    }

    /**
     * 界面按钮监听
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_identifying_code: // 点击获取验证码
                    // The code request needs both a username and a non-empty country code before
                    // it goes out.
                    if (CET_username.getText().toString().equals("")) {
                        ToastUtil.toast(mContext, getResources().getString(R.string.et_phoneNumber_hint));
                    } else {
                        if (getsavecountry(countryNumber).equals("")) {
                            ToastUtil.toast(mContext, getResources().getString(R.string.smarthomepopinfo16));
                        } else {
                            sendtelephone();
                        }
                    }

                    break;
                case R.id.cb_see_password:// 密码可见
                case R.id.CheckBox_SEND_PUSH:
                    // Checked shows the text as typed; unchecked masks it.
                    if (cb_see_password.isChecked() == false) {
                        ET_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else {
                        ET_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    }
                    // After the input type changes, the cursor is put back at the end of the text;
                    // with 8 characters the selection is set at 8.
                    Editable etext = ET_password.getText();
                    int position = etext.length();
                    Selection.setSelection(etext, position);
                    break;
                case R.id.tv_login:
                    // The back link hides the keyboard before closing the screen.
                    InputMethodManager imm1 = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm1.hideSoftInputFromWindow(v.getWindowToken(), 0);//收起键盘
                    finish();
                    break;
                case R.id.btn_register:// 注册

                    // Email registration runs only when the email tab has set status. It skips the
                    // broadcast and the code field, and the return below keeps the phone checks
                    // from running.
                    if ("sharpnode".equals("ansee") || "sharpnode".equals("easysee") || "sharpnode".equals("sharpnode")) {
                        if (status == MobileOrEmailStatus.EMAIL) {
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);//收起键盘

                            // The checks run in order: empty address, then address format, then
                            // empty password. The first failure shows a toast and nothing is sent.
                            if (CET_username.getText().toString().equals("")) {
                                ToastUtil.toast(
                                        mContext,
                                        getResources().getString(
                                                R.string.please_input_email));
                            } else if (!TelNumMatch.isEmailFormat(CET_username
                                    .getEditableText().toString())) {
                                ToastUtil.toast(
                                        mContext,
                                        getResources().getString(
                                                R.string.email_format_err));
                            } else if (ET_password.getText().toString()
                                    .equals("")) {
                                ToastUtil.toast(
                                        mContext,
                                        getResources().getString(
                                                R.string.input_password));
                            } else {//注册
                                String account = CET_username.getText().toString();
                                String password = ET_password.getText().toString();
                                // Same country parse as register(): an unparsable code becomes 0.
                                String str = getsavecountry(countryNumber);
                                int countrynumber = 0;
                                try {
                                    countrynumber = Integer.parseInt(str);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String IMEI = GxsUtil.getDeviceIMEI(mContext);
                                String mobileModel = android.os.Build.MODEL;
                                AXLog.e("wzytest", "country:" + countrynumber
                                        + "account" + account + " ");
                                myDialog = MyProgressDialog
                                        .show(mContext, getResources()
                                                .getString(
                                                        R.string.To_register),
                                                true, true);
                                // The callback reports success or an error code. Both branches
                                // move to the UI thread through runOnUiThread before touching the
                                // dialog and the views.
                                IAXCloud.RegisteredEmail(account, password, countrynumber, IMEI, mobileModel, new BaseComback() {
                                    @Override
                                    public int Comback(final boolean bSuccess, final int errcode) {
                                        NSLog.error("=====================b:" + bSuccess);
                                        if (bSuccess) {

                                            RegisterUserName.this.runOnUiThread(new Runnable() {
                                                public void run() {

                                                    if (myDialog != null) {
                                                        myDialog.dismiss();
                                                        myDialog = null;
                                                    }

                                                    ToastUtil.toast(mContext,
                                                            getResources().getString(R.string.email_reg_successful));
                                                    // On success, the result intent carries the entered
                                                    // address under userName and the value "email" under
                                                    // regFlag for the calling screen, then the screen
                                                    // closes.
                                                    Intent intent = new Intent();
                                                    intent.putExtra("userName", CET_username.getText().toString());
                                                    intent.putExtra("regFlag", "email");
                                                    AXLog.e("wzytest", "请求码返回.....0x10");
                                                    setResult(RESULT_OK, intent);
                                                    finish();

                                                }
                                            });

                                        } else {

                                            RegisterUserName.this.runOnUiThread(new Runnable() {
                                                public void run() {

                                                    if (myDialog != null) {
                                                        myDialog.dismiss();
                                                        myDialog = null;
                                                    }
                                                    AXLog.e("wzytest", "邮箱注册错误：" + errcode);
                                                    // -614 gets the user_exists message; any other code
                                                    // gets the generic failure text.
                                                    if (errcode == -614) {
                                                        ToastUtil.toast(mContext, getResources().getString(R.string.user_exists));
                                                    } else {//注册失败，请稍后再试
                                                        ToastUtil.toast(mContext, getResources().getString(R.string.email_reg_failed));
                                                    }
                                                }
                                            });
                                        }
                                        return 0;
                                    }
                                });
                            }


                            return;
                        }
                    }


                    // Phone path: hide the keyboard, then validate before calling register().
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);//收起键盘

                    // The checks run in order: username, country, password, verification code. The
                    // first missing value gets a toast and nothing is sent.
                    if (CET_username.getText().toString().equals("")) {
                        ToastUtil.toast(mContext, getResources().getString(R.string.et_phoneNumber_hint));
                    } else {
                        if (getsavecountry(countryNumber).equals("")) {
                            ToastUtil.toast(mContext, getResources().getString(R.string.smarthomepopinfo16));
                        } else {
                            if (ET_password.getText().toString().equals("")) {
                                ToastUtil.toast(mContext, getResources().getString(R.string.input_password));
                            } else {
                                if (ET_identifying_code.getText().toString().equals("")) {
                                    ToastUtil.toast(mContext, getResources().getString(R.string.input_verification_code));
                                } else {
                                    register();
                                }
                            }
                        }
                    }
                    break;
                case R.id.tv_email_reg:
                    // The email tab clears both fields, switches the hint, the icon and the input
                    // type to plain text, and hides the code row, since email registration needs
                    // no code.
                    tv_email_reg.setTextColor(getResources().getColor(R.color.status_green));
                    tv_mobile_reg.setTextColor(getResources().getColor(R.color.status_gray));
                    status = MobileOrEmailStatus.EMAIL;
                    CET_username.setText("");
                    ET_password.setText("");
                    CET_username.setHint(R.string.input_email_hint);
                    ET_identifying_code.setHint(R.string.input_email_vercode_hint);
                    image_username.setBackgroundResource(R.drawable.email_reg);
                    CET_username.setInputType(InputType.TYPE_CLASS_TEXT);
                    rl_vercode.setVisibility(View.GONE);
                    break;
                case R.id.tv_mobile_reg:
                    tv_email_reg.setTextColor(getResources().getColor(R.color.status_gray));
                    tv_mobile_reg.setTextColor(getResources().getColor(R.color.status_green));
                    status = MobileOrEmailStatus.MOBILE;
                    CET_username.setText("");
                    ET_password.setText("");
                    // The mobile tab restores numeric input and shows the code row again.
                    CET_username.setInputType(InputType.TYPE_CLASS_NUMBER);
                    CET_username.setHint(R.string.et_phoneNumber_hint);
                    ET_identifying_code.setHint(R.string.input_verification_code);
                    image_username.setBackgroundResource(R.drawable.icon_phone01);
                    rl_vercode.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 接收获取验证码和注册请求的广播回复
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BroadcastType.B_GetVerifyCode_RESP)) {// 获取验证码回复
                // Raise the flag first so the sendtelephone watcher stops whatever the outcome.
                outflag = true;
                String author = intent.getStringExtra(BroadcastType.I_GetVerifyCode);
                // Success needs field 1 to be YES and field 2 to be 0. Otherwise errorCord turns
                // field 2 into a message, which is kept in result and shown by message 5.
                if (GetuiApplication.getSubString(author, 1).equals("YES") && GetuiApplication.getSubString(author, 2).equals("0")) {
                    handler.sendEmptyMessage(1);
                } else {
                    result = GetuiApplication.errorCord(GetuiApplication.getSubString(author, 2));
                    handler.sendEmptyMessage(5);
                }
            } else if (action.equals(BroadcastType.B_RegisterUser_RESP)) {// 注册请求回复
                // Same pattern for the register reply: the flag ends the register() watcher, and
                // the fields decide between message 3 and message 5.
                registeroutflag = true;
                String author = intent.getStringExtra(BroadcastType.I_RegisterUser);
                if (GetuiApplication.getSubString(author, 1).equals("YES") && GetuiApplication.getSubString(author, 2).equals("0")) {
                    handler.sendEmptyMessage(3);
                } else {
                    result = GetuiApplication.errorCord(GetuiApplication.getSubString(author, 2));
                    handler.sendEmptyMessage(5);
                }

            }
        }
    };

    /**
     * Created with the activity on the UI thread, so its handleMessage runs there. Codes: 1 code
     * sent, 2 timeout, 3 registered, 5 server error text held in result.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every code ends the wait, so the dialog is closed before the case is handled.
            if (myDialog != null) {
                myDialog.dismiss();
                myDialog = null;
            }
            if (msg.what == 1) {
                //获取验证码成功
                Long tsLong = System.currentTimeMillis() / 1000;
                // Seconds since the epoch are saved, so onCreate can resume the countdown after
                // the screen is reopened.
                PreferenceUtil.write(mContext, "dev_login_", "IDENTIFYING_CODE", tsLong.longValue());
                StaticData.verification_time = 60;
                click();
                // Shows -60 right away; the first timer tick then replaces it with -59.
                btn_identifying_code.setText("-" + StaticData.verification_time);
                btn_identifying_code.setTextColor(Color.parseColor("#10bce8"));
            } else if (msg.what == 2) {
                // On timeout, send the stop broadcast, the same one the back key sends while a
                // dialog is open.
                GetuiApplication.sendbroadcast(BroadcastType.B_StopUpdateUserInfo_REQ, BroadcastType.I_StopUpdateUserInfo, "");
                ToastUtil.toast(mContext, getResources().getString(R.string.Network_anomalies));
            } else if (msg.what == 3) {
                // Phone registration success closes the screen without a result intent, unlike the
                // email path.
                ToastUtil.toast(mContext, getResources().getString(R.string.Registered_successfully));
                finish();
            } else if (msg.what == 5) {
                ToastUtil.toast(mContext, result);
            }
        }
    };

    private Handler timehandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 0 is the last tick: stop the timer, reset the count to 60 for the next request
            // and enable the button again.
            if (msg.what == 0) {
                if (timer != null) {
                    timer.cancel();
                }
                StaticData.verification_time = 60;
                btn_identifying_code.setEnabled(true);
                btn_identifying_code.setText(getResources().getString(R.string.get_verification_code));
                btn_identifying_code.setTextColor(Color.parseColor("#10bce8"));
            } else {
                AXLog.e("wzytest", "验证码设置时间 -" + StaticData.verification_time);
                // Any other code shows the already-decremented count with a '-' in front.
                btn_identifying_code.setVisibility(View.VISIBLE);
                btn_identifying_code.setText("............");
                btn_identifying_code.setText("-" + StaticData.verification_time);
                btn_identifying_code.setTextColor(Color.parseColor("#10bce8"));
            }
        }
    };

    private View.OnTouchListener CET_usernameListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mScrollView.scrollTo(0, 340);
                            CET_username.requestFocus();
                        }
                    }, 100);
                    break;
            }
            return false;
        }
    };

    /**
     * When the finger lifts, wait 100 ms, then scroll the form to y=340 and focus the code field.
     * Returning false lets the field handle the touch as usual.
     */
    private View.OnTouchListener ET_identifying_codeListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mScrollView.scrollTo(0, 340);
                            ET_identifying_code.requestFocus();
                        }
                    }, 100);
                    break;
            }
            return false;
        }
    };

    /**
     * Same delayed scroll-and-focus as the code field, for the password field.
     */
    private View.OnTouchListener ET_passwordListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mScrollView.scrollTo(0, 340);
                            ET_password.requestFocus();
                        }
                    }, 100);
                    break;
            }
            return false;
        }
    };



    private void initCountryList() {
        String[] countrys = null;

        String currentlanguage = et.song.utils.RemoteLanguage.getLanguage();

        // Chinese (zh-CN or zh-TW) gets the Chinese list; every other language, English included,
        // gets the English list.
        if ("zh-CN".equalsIgnoreCase(currentlanguage) | "zh-TW".equalsIgnoreCase(currentlanguage)) {
            countrys = getResources().getStringArray(R.array.country_code_list_ch);
        } else if ("en".equalsIgnoreCase(currentlanguage)) {
            countrys = getResources().getStringArray(R.array.country_code_list_en);
        } else {
            countrys = getResources().getStringArray(R.array.country_code_list_en);
        }

        for (int i = 0, length = countrys.length; i < length; i++) {
            // Each entry must hold a name and a number separated by '*': index 0 is the name and
            // index 1 the number.
            String[] country = countrys[i].split("\\*");
            String countryName = country[0];
            String countryNumber = country[1];
            // The spelling from getSelling is stored and used as the sort key. When it yields no
            // sort letter, the name itself is tried.
            String pinyin = characterParserUtil.getSelling(countryName);
            CountrySortModel sortModel = new CountrySortModel(countryName ,countryNumber,pinyin);
            String sortString = countryChangeUtil.getSortLetterBySortKey(pinyin);
            if (sortString == null) {
                sortString = countryChangeUtil.getSortLetterBySortKey(countryName);
            }
            sortModel.sortLetters = sortString;
            mAllCountryList.add(sortModel);
        }
    }

    /**
     * 根据手机所在国家设置区号，并显示相应的国家名称
     */
    private void setcountry() {
        // Starts from the device's country code with '+' added. The fixed-string test then
        // replaces it with "+91", and setCountrytext shows the matching name.
        String contentString = AppUtil.GetCountryZipCode(mContext);
        countryNumber = "+" + contentString;
        if ("sharpnode".equals("sharpnode")) {
            countryNumber = "+91";
        }
        setCountrytext(countryNumber);
    }

    private void setCountrytext(String contentString) {
        AXLog.e("wzytest", "run in 设置地区名称 contentString:" + contentString);
        // The lookup runs only when there is more than the '+'. Exactly one match in
        // mAllCountryList shows its name; none or several show countryinfo1. An empty code leaves
        // the label unchanged, and a lone '+' shows countryinfo2.
        if (contentString.length() > 1) {
            List<CountrySortModel> fillterList = (ArrayList<CountrySortModel>) countryChangeUtil.search(contentString, mAllCountryList);
            if (fillterList.size() == 1) {
                tv_countryName.setText(fillterList.get(0).countryName);
            } else {
                tv_countryName.setText(getString(R.string.countryinfo1));
            }
        } else if (contentString.length() == 0) {

        } else if (contentString.length() == 1) {
            if (contentString.equals("+")) {
                tv_countryName.setText(getString(R.string.countryinfo2));
            }

        }

    }


    private void setListener() {
        setcountry();
        relative_choseCountry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.setClass(RegisterUserName.this, CountryActivity.class);
                // Request code 12 is matched in onActivityResult.
                startActivityForResult(intent, 12);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 12:
                // Only a RESULT_OK reply is read. It replaces both the name and the code, and
                // later requests use the code through getsavecountry.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    countryName = bundle.getString("countryName");
                    countryNumber = bundle.getString("countryNumber");
                    tv_countryName.setText(countryName);
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Cancel the timer so it posts no further ticks to timehandler once the screen is gone;
        // the saved time still lets a new instance resume.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();//Activity的销毁方法
        // Same swallowed exception as in onResume when the receiver is not registered.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //防止进度条一直存在
                if (myDialog != null) {
                    myDialog.dismiss();
                    myDialog = null;
                    GetuiApplication.sendbroadcast(BroadcastType.B_StopUpdateUserInfo_REQ, BroadcastType.I_StopUpdateUserInfo, "");
                }
                break;
        }
        // The super call still runs, so normal back handling follows.
        return super.onKeyUp(keyCode, event);

    }

    /**
     * 去掉国家代码中的"+"并返回
     *
     * @param country 国家代码
     */
    private String getsavecountry(String country) {
        // Removes every '+', e.g. "+91" gives "91". Callers treat an empty result as no country
        // chosen.
        String noadd_countryString = country.replace("+", "");
        return (noadd_countryString);
    }

}
