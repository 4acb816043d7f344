/*
 * Runs a password-reset screen: the user enters a phone number with a country dial code, asks for
 * a verification code, then enters the code and a new password twice. Requests go out as app-wide
 * broadcasts through GetuiApplication.sendbroadcast, and replies come back through the receiver
 * registered in onResume, which sets a done flag and posts result codes to handler on the main
 * thread. Each request also starts a pool task that polls its flag every 100 ms for up to 300
 * rounds (about 30 s) and posts code 2 if no reply came. A Timer plus timehandler runs the 60 s
 * resend cooldown, and its start time is saved to preferences so reopening the screen resumes the
 * countdown.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.CalneDor.CalneDorApi.IAXCloud;
import com.CalneDor.interfaces.BaseComback;
import com.syvorix.lib360net.Data.EnvBuffer;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.net.LibNet360;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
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
import com.sellavio.view.TitleBarView;
import com.calvedor.R;

import et.song.utils.RemoteLanguage;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The click listener, receiver, two handlers and the Timer all share this activity's fields, so a
 * change to any of them must keep the flags and myDialog consistent across those paths.
 */
public class ToFindPassword extends BaseActivity {
    /**
     * Rows shown or hidden when switching between the mobile and email modes.
     */
    private RelativeLayout rl_choseCountry, rl_vercode, rl_pwd, rl_pwd2, rl_phone;
    private TextView tv_countryName;
    private Button btn_identifying_code;
    private Button btn_ok;
    private EditText ET_identifying_code;
    private EditText ET_new_password;
    private EditText ET_new_again_password;
    private CheckBox cb_see_password;
    private CheckBox cb_see_password2;
    private ClearEditText CET_username;
    private Context mContext;
    private TitleBarView mTitleBarView;
    /**
     * Error text written by the receiver just before it posts code 5; handler shows it as a toast.
     */
    private String result = "";
    /**
     * Set by the receiver when a verification-code reply arrives and polled by the sendtelephone
     * watchdog; whichever side sees it true first lets that task end without posting a timeout.
     */
    private boolean outflag = false;
    /**
     * Same role as outflag, but for the reset-password reply and the findpassword watchdog.
     */
    private boolean outfindpasswordflag = false;
    String beforText = null;
    /**
     * Every country from the resource list, filled once by initCountryList and searched by
     * setcountry to name the default dial code.
     */
    private List<CountrySortModel> mAllCountryList;
    private GetCountryNameSort countryChangeUtil;
    private CharacterParserUtil characterParserUtil;
    /**
     * The single progress dialog for the request in flight; handler, the email callbacks and the
     * back key each dismiss it and set it to null.
     */
    private Dialog myDialog;

    /**
     * One listener serves the buttons, the password checkboxes and the mode tabs, and dispatches
     * on the clicked view's id.
     */
    private View.OnClickListener listener1 = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.btn_identifying_code:
                // Only checks that the field is not empty; the number format is left to the server
                // reply.
                if (CET_username.getText().toString().equals("")) {
                    ToastUtil.toast(mContext, getResources().getString(R.string.et_phoneNumber_hint));
                    return;
                }
                sendtelephone();
                break;

            case R.id.btn_ok:
                // Validation stops at the first failed check, in this order: username, dial code
                // (empty or a bare "+" is rejected), verification code, both passwords, then
                // equality; findpassword is only called when all of them pass.
                if ((!"sharpnode".equals("ansee") && !"sharpnode".equals("easysee")
                        && !"sharpnode".equals("sharnode")) || status != MobileOrEmailStatus.EMAIL) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);// 强制隐藏键盘
                    if (CET_username.getText().toString().equals("")) {
                        ToastUtil.toast(mContext, getResources().getString(R.string.et_phoneNumber_hint));
                        return;
                    } else if (countryNumber == null || countryNumber.equals("") || countryNumber.equals("+")) {
                        ToastUtil.toast(mContext, getResources().getString(R.string.smarthomepopinfo16));
                        return;
                    }
                    if (ET_identifying_code.getText().toString().equals("")) {
                        ToastUtil.toast(mContext, getResources().getString(R.string.inputVerification));
                        return;
                    }
                    if (ET_new_password.getText().toString().equals("")) {
                        ToastUtil.toast(mContext, getResources().getString(R.string.enter_new_password));
                        return;
                    }
                    if (ET_new_again_password.getText().toString().equals("")) {
                        ToastUtil.toast(mContext, getResources().getString(R.string.input_password_again));
                        return;
                    }
                    if (!ET_new_password.getText().toString().equals(ET_new_again_password.getText().toString())) {
                        ToastUtil.toast(mContext, getResources().getString(R.string.Two_password_input));
                        return;
                    } else {
                        findpassword();
                    }
                    break;
                } else {// 选择邮箱
                    // 隐藏键盘
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);// 强制隐藏键盘
                    if (CET_username.getText().toString().equals("")) {
                        ToastUtil.toast(mContext, getResources().getString(R.string.please_input_email));
                        return;
                    } else if (!TelNumMatch.isEmailFormat(CET_username.getEditableText().toString())) {
                        ToastUtil.toast(mContext, getResources().getString(R.string.email_format_err));
                        return;
                    }

                    myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.Send_please_later), false, true);

                    int result = IAXCloud.ResetPasswordEmail(CET_username.getText().toString(), "123456", new BaseComback(){
                        @Override
                        public int Comback(boolean success, int code) {
                            if(success) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (myDialog != null) {
                                            myDialog.dismiss();
                                            myDialog = null;
                                      }
                                        ToastUtil.toast(mContext,getResources().getString(R.string.email_send_successful));
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (myDialog != null) {
                                            myDialog.dismiss();
                                            myDialog = null;
                                        }
                                        ToastUtil.toast(mContext,getResources().getString(R.string.email_send_failed));
                                    }
                                });

                            }
                            return 0;
                        }
                    });
                    AXLog.e("devtest" , "result:" + result);
                }
                break;

            case R.id.cb_see_password1:
                // Unchecked means hidden (text class with the password variation); checked shows
                // the text. Changing the input type can move the cursor, so setEditTextcursor puts
                // it back at the end.
                if (!cb_see_password.isChecked()) {
                    ET_new_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    ET_new_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                setEditTextcursor(ET_new_password);
                break;

            case R.id.cb_see_password2:
                if (!cb_see_password2.isChecked()) {
                    ET_new_again_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    ET_new_again_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                setEditTextcursor(ET_new_again_password);
                break;

            case R.id.tv_gologin:
                finish();
                break;

            case R.id.tv_mobile_findpwd:
                tv_email_findpwd.setTextColor(getResources().getColor(R.color.status_gray));
                tv_mobile_findpwd.setTextColor(getResources().getColor(R.color.status_green));

                // Mobile mode re-shows the country and password rows and sets input type 2
                // (TYPE_CLASS_NUMBER) for a phone number; it does not change rl_vercode, so that
                // row keeps whatever visibility it last had.
                status = MobileOrEmailStatus.MOBILE;
                rl_choseCountry.setVisibility(View.VISIBLE);
                rl_pwd.setVisibility(View.VISIBLE);
                rl_pwd2.setVisibility(View.VISIBLE);
                CET_username.setHint(R.string.et_phoneNumber_hint);
                CET_username.setText("");
                CET_username.setInputType(2);
                ET_identifying_code.setHint(R.string.input_verification_code);
                image_username.setBackgroundResource(R.drawable.icon_phone01);
                break;

            case R.id.tv_email_findpwd:
                tv_email_findpwd.setTextColor(getResources().getColor(R.color.status_green));
                tv_mobile_findpwd.setTextColor(getResources().getColor(R.color.status_gray));
                // Email mode hides the country, password and code rows and sets input type 1
                // (TYPE_CLASS_TEXT) so letters and '@' can be typed.
                status = MobileOrEmailStatus.EMAIL;
                rl_choseCountry.setVisibility(View.GONE);
                rl_pwd.setVisibility(View.GONE);
                rl_pwd2.setVisibility(View.GONE);

                CET_username.setHint(R.string.input_email_hint);
                ET_identifying_code.setHint(R.string.input_email_vercode_hint);
                CET_username.setText("");
                CET_username.setInputType(1);  
                image_username.setBackgroundResource(R.drawable.email_reg);
                rl_vercode.setVisibility(View.GONE);
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both branches run the same findViewGlobal and initGlobal pair and differ only in the
        // layout they inflate; mContext must be set before initGlobal, which uses it for the
        // country list.
        if (("sharpnode".equals("ansee") || "sharpnode".equals("easysee")
                || "sharpnode".equals("sharpnode"))) {
            setContentView(R.layout.findpassword_global);
            mContext = this;
            findViewGlobal();
            initGlobal();
        } else {
            setContentView(R.layout.findpwdglobal_old);
            mContext = this;
            findViewGlobal();
            initGlobal();
        }
        
        // Restores a running cooldown. The saved value is in seconds, so if the last successful
        // send was at 1000 and now is 1042, lasttime is 42 and the countdown restarts from 18. At
        // exactly 60 s elapsed it restarts from 0, and the first tick resets the button at once.
        Long tsLong = System.currentTimeMillis() / 1000;
        long savetime = PreferenceUtil.readLong(mContext, "dev_login_", "IDENTIFYING_CODE");
        long lasttime = tsLong - savetime;
        if (lasttime<=60L) {
           StaticData.verification_time=60-(int)lasttime;
           click();
        }
    }

    private void findViewGlobal() {
        image_username = (ImageView) findViewById(R.id.image_username);
        rl_choseCountry = (RelativeLayout) findViewById(R.id.rl_chose_country);
        rl_vercode = (RelativeLayout) findViewById(R.id.rl_vercode);
        rl_pwd = (RelativeLayout) findViewById(R.id.rl_pwd);
        rl_pwd2 = (RelativeLayout) findViewById(R.id.rl_pwd2);
        rl_phone = (RelativeLayout) findViewById(R.id.rl_phone);

        // These tab views must be looked up here, before the block below, which calls
        // setVisibility on them and would fail on null.
        if (("sharpnode".equals("ansee") || "sharpnode".equals("easysee")
                || "sharpnode".equals("sharpnode"))) {
            tv_mobile_findpwd = (TextView) findViewById(R.id.tv_mobile_findpwd);
            tv_email_findpwd = (TextView) findViewById(R.id.tv_email_findpwd);
            tv_mobile_findpwd.setOnClickListener(listener1);
            tv_email_findpwd.setOnClickListener(listener1);
            tv_gologin = (TextView) findViewById(R.id.tv_gologin);
            tv_gologin.setOnClickListener(listener1);
        }
        
        // The literals are equal, so the mode tabs are always hidden and status stays unset until
        // a tab is clicked.
        if("sharpnode".equals("sharpnode")) {
            tv_email_findpwd.setVisibility(View.GONE);
            tv_mobile_findpwd.setVisibility(View.GONE);
        }
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        CET_username = (ClearEditText) findViewById(R.id.CET_username);
        btn_identifying_code = (Button) findViewById(R.id.btn_identifying_code);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        ET_identifying_code = (EditText) findViewById(R.id.ET_identifying_code);
        ET_new_password = (EditText) findViewById(R.id.CET_password);
        ET_new_again_password = (EditText) findViewById(R.id.CET_password2);
        cb_see_password2 = (CheckBox) findViewById(R.id.cb_see_password2);
        cb_see_password = (CheckBox) findViewById(R.id.cb_see_password1);
        tv_countryName = (TextView) findViewById(R.id.tv_chosed_country);
    }

    /**
     * Wires listeners, the title bar and space filters, then builds the country list before
     * setListener, because setListener calls setcountry, which searches mAllCountryList.
     */
    private void initGlobal() {
        btn_identifying_code.setOnClickListener(listener1);
        cb_see_password.setOnClickListener(listener1);
        cb_see_password2.setOnClickListener(listener1);
        GxsUtil.inputFilterSpace(ET_new_password);
        GxsUtil.inputFilterSpace(ET_new_again_password);
        btn_ok.setOnClickListener(listener1);

        cb_see_password.setChecked(false);
        cb_see_password2.setChecked(false);

        mTitleBarView.setCommonTitle(0, 0, View.GONE, View.GONE);
        mTitleBarView.setTitleText(R.string.find_password);
        mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        GxsUtil.inputFilterSpace(CET_username);
        GxsUtil.inputFilterSpace(ET_identifying_code);
        GxsUtil.inputFilterSpace(ET_new_password);
        GxsUtil.inputFilterSpace(ET_new_again_password);
        mAllCountryList = new ArrayList<CountrySortModel>();
        countryChangeUtil = new GetCountryNameSort();
        characterParserUtil = new CharacterParserUtil();
        initCountryList();
        setListener();
    }

    /**
     * Looks up the same core views as findViewGlobal, without the country row, mode tabs or layout
     * rows.
     */
    private void findView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        CET_username = (ClearEditText) findViewById(R.id.CET_username);
        btn_identifying_code = (Button) findViewById(R.id.btn_identifying_code);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        ET_identifying_code = (EditText) findViewById(R.id.ET_identifying_code);
        ET_new_password = (EditText) findViewById(R.id.CET_password);
        ET_new_again_password = (EditText) findViewById(R.id.CET_password2);
        cb_see_password2 = (CheckBox) findViewById(R.id.cb_see_password2);
        cb_see_password = (CheckBox) findViewById(R.id.cb_see_password1);
    }

    /**
     * Does the same wiring as the first half of initGlobal, without building the country list or
     * calling setListener.
     */
    private void init() {
        btn_identifying_code.setOnClickListener(listener1);
        cb_see_password.setOnClickListener(listener1);
        cb_see_password2.setOnClickListener(listener1);
        GxsUtil.inputFilterSpace(ET_new_password);
        GxsUtil.inputFilterSpace(ET_new_again_password);
        btn_ok.setOnClickListener(listener1);

        cb_see_password.setChecked(false);
        cb_see_password2.setChecked(false);

        mTitleBarView.setCommonTitle(0, 0, View.GONE, View.GONE);
        mTitleBarView.setTitleText(R.string.find_password);
        mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        GxsUtil.inputFilterSpace(CET_username);
        GxsUtil.inputFilterSpace(ET_identifying_code);
        GxsUtil.inputFilterSpace(ET_new_password);
        GxsUtil.inputFilterSpace(ET_new_again_password);
    }

    /**
     * Sends the reset request and starts its watchdog. The payload is the dial code without '+',
     * directly followed by the phone number with no separator, then "%password%code"; for "+91",
     * "9876543210", "abc1" and "5555" it is "919876543210%abc1%5555".
     */
    private void findpassword() {

        GetuiApplication.sendbroadcast(BroadcastType.B_ResetPassword_REQ, BroadcastType.I_ResetPassword,
                getsavecountry(countryNumber) + CET_username.getText().toString() + "%" + ET_new_password.getText().toString()
                        + "%" + ET_identifying_code.getText().toString());

        myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false, true);
        GetuiApplication.cachedThreadPool.execute(new Runnable() {
            public void run() {
                try {
                    int i = 0;
                    // Polls 300 times at 100 ms, about 30 s in all. A reply sets
                    // outfindpasswordflag, and the task clears it and exits quietly; otherwise
                    // code 2 dismisses the dialog and broadcasts a stop request, with no toast.
                    for (i = 0; i < 300; i++) {
                        Thread.sleep(100);
                        if (outfindpasswordflag) {// 处理结束
                            outfindpasswordflag = false;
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
     * Places the cursor after the last character; for "abc" the selection becomes position 3.
     */
    private void setEditTextcursor(EditText view) {
        Editable etext = view.getText();
        int position = etext.length();
        Selection.setSelection(etext, position);
    }

    /**
     * Requests a verification code with the payload "1%phone%dialcode%phone", e.g.
     * "1%9876543210%91%9876543210". outflag is cleared before the watchdog starts so a flag left
     * from an earlier reply cannot end this wait at once.
     */
    private void sendtelephone() {
        AXLog.e("devtest", "找回密码：" + CET_username.getText().toString() + ":" + getsavecountry(countryNumber));
        GetuiApplication.sendbroadcast(BroadcastType.B_GetVerifyCode_REQ, BroadcastType.I_GetVerifyCode, "1%" + CET_username.getText().toString() + "%"
                + getsavecountry(countryNumber) +"%"+ CET_username.getText().toString());

        outflag = false;

        myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.Send_please_later), false, true);

        GetuiApplication.cachedThreadPool.execute(new Runnable() {
            public void run() {
                try {
                    int i = 0;
                    // Same 30 s watchdog as findpassword, ended early by outflag.
                    for (i = 0; i < 300; i++) {
                        Thread.sleep(100);
                        if (outflag) {// 处理结束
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
     * Starts the resend countdown from the current StaticData.verification_time. Any earlier Timer
     * is cancelled first so only one countdown runs. Ticks start at once and repeat every 1050 ms
     * on the Timer thread.
     */
    public void click() {
        StaticData.verification_flag = true;
        btn_identifying_code.setEnabled(false);
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Posts the current value and then decrements it, so a 60 s countdown posts 60,
                // 59, ..., 0; message 0 is the stop signal, and timehandler moves the UI updates
                // onto the main thread.
                timehandler.sendEmptyMessage(StaticData.verification_time--);
            }
        }, 0, 1050);

    }

    /**
     * Handles the two reply broadcasts and one server-info request. Replies are '%'-style fields
     * read by index through getSubString: field 1 must be "YES" and field 2 "0" for success.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BroadcastType.B_GetVerifyCode_RESP)) {
                // Set before the reply is parsed so the watchdog stops even when the reply reports
                // a failure.
                outflag = true;
                String author = intent.getStringExtra(BroadcastType.I_GetVerifyCode);
                if (GetuiApplication.getSubString(author, 1).equals("YES")
                        && GetuiApplication.getSubString(author, 2).equals("0")) {
                    handler.sendEmptyMessage(1);
                } else {
                    Log.e("devtest", "author:" + author + UtilYF.getLineInfo());
                    Log.e("devtest", "author:" + GetuiApplication.getSubString(author, 2));
                    result = GetuiApplication.errorCord(GetuiApplication.getSubString(author, 2));
                    Log.e("devtest", "result:" + result + UtilYF.getLineInfo());
                    // Server code -700 replaces the generic errorCord text with the not-registered
                    // message.
                    if (GetuiApplication.getSubString(author, 2).equals("-700")) {
                        result = getResources().getString(R.string.noregister);
                    }
                    handler.sendEmptyMessage(5);
                }
            } else if (action.equals(BroadcastType.B_ResetPassword_RESP)) {
                // Marks the reset reply as arrived so the findpassword watchdog exits instead of
                // posting a timeout.
                outfindpasswordflag = true;
                String author = intent.getStringExtra(BroadcastType.I_ResetPassword);
                if (GetuiApplication.getSubString(author, 1).equals("YES")
                        && GetuiApplication.getSubString(author, 2).equals("0")) {
                    handler.sendEmptyMessage(3);
                } else {
                    result = GetuiApplication.errorCord(GetuiApplication.getSubString(author, 2));
                    Log.e("devtest", "result:" + result + UtilYF.getLineInfo());
                    handler.sendEmptyMessage(5);
                }
            } else if (action.equals(BroadcastType.B_ResetPasswordReciveSvrInfo_REQ)) {
                // Asks the server for a code directly with the numeric dial code. If the stored
                // code is not a number, for example empty, parseInt throws, the exception is
                // printed, and no request is sent.
                LibNet360 ln360 = LibNet360.getInstance();
                String savedCountry = getsavecountry(countryNumber);
                try {
                    int countryCode = Integer.parseInt(savedCountry);
                    ln360.getVerifyCode(EnvBuffer.workSvr, EnvBuffer.workPort, GlobalArea.LoginUser, 1,
                            CET_username.getText().toString(), countryCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * Result codes: 1 code sent, 2 timeout, 3 password changed, 5 failure with text in result. Any
     * message first dismisses the progress dialog, so every outcome ends the wait shown to the
     * user.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (myDialog != null) {
                myDialog.dismiss();
                myDialog = null;
            }

            Log.e("devtest", "msg what:" + msg.what);
            if (msg.what == 1) {// 验证码发送成功
                // Saves the send time in seconds; onCreate compares it with the clock to resume
                // the cooldown after the screen is reopened.
                Long tsLong = System.currentTimeMillis() / 1000;
                PreferenceUtil.write(mContext, "dev_login_", "IDENTIFYING_CODE", tsLong);
                StaticData.verification_time = 60;
                click();
                btn_identifying_code.setText(StaticData.verification_time + "");
                btn_identifying_code.setTextColor(Color.parseColor("#10bce8"));
                try {
                    // The toast text comes from two resource strings around the phone value from
                    // IAXCloud.getSendPhone; any exception while building it is ignored, so the
                    // countdown still runs.
                    ToastUtil.toast(mContext, mContext.getResources().getString(R.string.app_translate13) + IAXCloud.getSendPhone() + " "
                            + mContext.getResources().getString(R.string.app_translate14));
                } catch (Exception e) {
                }

            } else if (msg.what == 2) {// 请求超时
                Log.e("devtest", "run in what = 2");
                // On timeout a stop request is broadcast.
                GetuiApplication.sendbroadcast(BroadcastType.B_StopUpdateUserInfo_REQ, BroadcastType.I_StopUpdateUserInfo, "");
            } else if (msg.what == 3) {// 信息修改成功
                ToastUtil.toast(mContext, getResources().getString(R.string.setting_new_password_ok));
                // A successful reset closes the screen.
                finish();
            } else if (msg.what == 5) {// 失败得原因
                Log.e("devtest", "result:" + result);
                ToastUtil.toast(mContext, result);

            }

        }

    };

    private Timer timer;

    /**
     * Drives the resend button from the Timer ticks. Message 0 ends the countdown: the timer is
     * cancelled, the counter is reset to 60 for the next send, and the button is enabled again.
     */
    private Handler timehandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {// 时间计数完毕
                if (timer != null) {
                    timer.cancel();
                }
                StaticData.verification_time = 60;
                btn_identifying_code.setEnabled(true);
                btn_identifying_code.setText(getResources().getString(R.string.get_verification_code));
                btn_identifying_code.setTextColor(Color.parseColor("#10bce8"));
            } else {
                // Shows the shared counter rather than msg.what. The tick has already decremented
                // it, so message 60 usually shows 59.
                btn_identifying_code.setText(StaticData.verification_time + "");
                btn_identifying_code.setTextColor(Color.parseColor("#10bce8"));
            }
        }
    };

    /**
     * Back while a request is pending dismisses its dialog and broadcasts a stop request; the key
     * is still passed to super, so normal back handling follows.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            if (myDialog != null) {
                myDialog.dismiss();
                myDialog = null;
                GetuiApplication.sendbroadcast(BroadcastType.B_StopUpdateUserInfo_REQ, BroadcastType.I_StopUpdateUserInfo, "");
            }
            break;
        default:
            break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Views looked up by findViewGlobal; the tab views are only found under that method's
     * condition.
     */
    ImageView image_username;
    TextView tv_email_findpwd;
    TextView tv_mobile_findpwd;
    TextView tv_gologin;

    /**
     * Current mode, set only by the tab clicks; it is null until one of them runs.
     */
    MobileOrEmailStatus status;

    /**
     * Builds mAllCountryList from a resource array whose entries are "name*code" split on '*';
     * each entry must contain a '*', or indexing country[1] throws. The Chinese list is used for
     * zh-CN and zh-TW; every other language gets the English list.
     */
    private void initCountryList() {
        AppUtil.GetCountryZipCode(mContext);
        String language = RemoteLanguage.getLanguage();

        String[] countryList;
        if (("zh-CN".equalsIgnoreCase(language)) | ("zh-TW".equalsIgnoreCase(language))) {
            countryList = getResources().getStringArray(R.array.country_code_list_ch);
        } else if ("en".equalsIgnoreCase(language)) {
            countryList = getResources().getStringArray(R.array.country_code_list_en);
        } else {
            countryList = getResources().getStringArray(R.array.country_code_list_en);
        }

        int length = countryList.length;
        for (int i = 0; i < length; i++) {
            String[] country = countryList[i].split("\\*");
            String countryName = country[0];
            // This local countryNumber shadows the field; the field is not changed here.
            String countryNumber = country[1];
            String countrySortKey = characterParserUtil.getSelling(countryName);
            CountrySortModel countrySortModel = new CountrySortModel(countryName, countryNumber, countrySortKey);
            // The sort letter comes from the sort key; when that gives null, the raw country name
            // is tried instead.
            String sortLetter = countryChangeUtil.getSortLetterBySortKey(countrySortKey);
            if (sortLetter == null) {
                sortLetter = countryChangeUtil.getSortLetterBySortKey(countryName);
            }
            countrySortModel.sortLetters = sortLetter;
            mAllCountryList.add(countrySortModel);
        }
    }

    /**
     * Sets the default dial code and country label. The region from AppUtil is overwritten by the
     * fixed "+91" because the literal check is true. A search with exactly one match shows that
     * country's name; zero or several matches show the generic countryinfo1 text.
     */
    private void setcountry() {
        String contentString = AppUtil.GetCountryZipCode(mContext);// 获取地区编码

        countryNumber = "+" + contentString;

        if ("sharpnode".equals("sharpnode")) {
            countryNumber = "+91";
        }
        
        if (countryNumber.length() > 1) {
            // 搜索出区号的所有国家 并显示出来

            @SuppressWarnings("unchecked")
            List<CountrySortModel> fileterList = (ArrayList<CountrySortModel>) countryChangeUtil.search(countryNumber,
                    mAllCountryList);
            if (fileterList.size() == 1) {
                tv_countryName.setText(fileterList.get(0).countryName);
            } else {
                tv_countryName.setText(getString(R.string.countryinfo1));

            }

        } else if (countryNumber.length() == 0) {
            tv_countryName.setText(getString(R.string.countryinfo2));
        } else if (countryNumber.length() == 1 && countryNumber.equals("+")) {
            tv_countryName.setText(getString(R.string.countryinfo2));
        }
    }

    /**
     * Removes every '+', so "+91" becomes "91", the form used in request payloads. The argument
     * must not be null, or replace throws.
     */
    private String getsavecountry(String country) {
        String noadd_countryString = country.replace("+", "");// 存储的是不带+的国家区号
        return noadd_countryString;
    }

    /**
     * setcountry runs first so a default code is shown before the user picks one; request code 12
     * must match the case in onActivityResult.
     */
    private void setListener() {
        setcountry();

        rl_choseCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ToFindPassword.this, CountryActivity.class);
                startActivityForResult(intent, 12);
            }
        });
    }

    private String countryName = "";
    /**
     * Dial code with its leading '+'. It is checked in the ok handler and stripped by
     * getsavecountry before sending.
     */
    private String countryNumber = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case 12:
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

    /**
     * The receiver is only registered while the screen is resumed, so a reply that arrives while
     * paused is missed and the watchdog ends that request with a timeout.
     */
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastType.B_GetVerifyCode_RESP);
        intentFilter.addAction(BroadcastType.B_ResetPassword_RESP);
        intentFilter.addAction(BroadcastType.B_ResetPasswordReciveSvrInfo_REQ);
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is swallowed here.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops ticks from posting to timehandler after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
        try {
            // The receiver is normally already removed in onPause, so this second unregister
            // usually throws, and the exception is swallowed.
            unregisterReceiver(receiver);
        } catch (Exception e) {

        }
    }
}
