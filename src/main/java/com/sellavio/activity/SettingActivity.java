/*
 * Settings screen that opens the other settings screens, toggles the connection mode, checks for
 * and downloads an app update, and logs the user out. A single click listener handles every row
 * except the action-plan row, dispatching on view id. The update check runs on the shared thread
 * pool and reports back through UPdatehandler. A confirmed download binds DownloadService, whose
 * progress callbacks drive downdialog until the download finishes or fails. Logout waits on a pool
 * thread for GetuiApplication.outlogin to change and reports through handler, which also refreshes
 * the saved-account label; the activity registers itself in GetuiApplication.settingFragment on
 * create and unregisters on destroy.
 */
package com.sellavio.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvorix.lib360net.Data.LanDeviceList;
import com.baidu.mobstat.StatService;
import com.sellavio.adapter.ActionSheetDialog;
import com.sellavio.adapter.AlertDialog;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.SendBroadcast;
import com.sellavio.common.TerminalParam;
import com.sellavio.lib360.push.AlarmHandler;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.myinterface.SettingListener;
import com.sellavio.set.PushSet;
import com.sellavio.set.Save_Account;
import com.sellavio.set.UserInfoSet;
import com.sellavio.template.BaseActivity;
import com.sellavio.update.DownloadService;
import com.sellavio.update.UpdataInfo;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsUpdateUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.R;
import com.umeng.fb.FeedbackAgent;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Implements SettingListener so code holding GetuiApplication.settingFragment can call
 * onSettingBack, which refreshes the saved-account label.
 */
public class SettingActivity extends BaseActivity implements SettingListener{
    /**
     * Rows are looked up in findView. Every one except RL_ActionPlan is wired to listener1 in
     * init, which tells them apart by view id.
     */
    private RelativeLayout RL_Pushset,RL_FAQ,RL_update,RL_user_feedback,RL_aboutus,RL_addtoDefenseplatform,
            RL_quit, RL_user, RL_save_account,RL_ActionPlan;
    private TextView TV_version;
    private TextView tv_phone_number;
    /**
     * Mirrors the connect_mode preference: checked stores 1, unchecked stores 0.
     */
    private ToggleButton btn_Videoconnection;
    private Context mContext;
    private String TAG = "SettingActivity";
    /**
     * Progress dialog shared by the update check and logout. UPdatehandler dismisses it
     * unconditionally, so it must be shown before the check task posts any message. handler
     * dismisses it only when it is showing, then clears the field.
     */
    private Dialog myDialog;
    /**
     * Built anew each time an update is offered, then reused as the download progress dialog by
     * the DownloadService callbacks.
     */
    private AlertDialog downdialog;
    private ActionSheetDialog mActionSheetDialog;
    private String downloadUrl;
    /**
     * Written on a pool thread by the update check. It is read on the main thread in UPdatehandler
     * and in the dialog buttons, after the message that follows the write.
     */
    private UpdataInfo downinfo;
    /**
     * Set only by the FORCE_UPDATE message. Once true, a finished download keeps the dialog open
     * with an install button instead of dismissing it.
     */
    private boolean isforceupdate;
    /**
     * ButterKnife fields are filled by ButterKnife.bind in onCreate. That call must come before
     * findView, because findView already uses RLLanguage and Line_update.
     */
    @BindView(R.id.RL_Language_view)
    View RLLanguageView;
    @BindView(R.id.RL_Language)
    RelativeLayout RLLanguage;
    @BindView(R.id.tv_use_language)
    TextView tvUseLanguage;
    @BindView(R.id.image_language)
    ImageView imageLanguage ;

    private TitleBarView mTitleBarView;
    private TextView tv_saveaccount;
    @BindView(R.id.line_update)
    View Line_update;
    /**
     * True while this activity holds a binding to DownloadService. The progress callbacks and
     * onDestroy check it before unbinding, so the service is unbound at most once.
     */
    private boolean isBindService;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AXLog.e("wzytest", "run in settingac oncreate");
        super.onCreate(savedInstanceState);
        AXLog.e("test","onCreate");

        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.fragment_mine);
        ButterKnife.bind(this);

        mContext=this;
        // Save_Account and MainActivity report the account's lock state to the settings page here
        GetuiApplication.settingFragment = this;
        // findView must run before init, which attaches listeners to the views findView assigns.
        findView();
        init();
    }
    private void findView() {
        mTitleBarView = (TitleBarView)findViewById(R.id.title_bar);
        btn_Videoconnection = (ToggleButton) findViewById(R.id.btn_Videoconnection);
        RL_Pushset = (RelativeLayout) findViewById(R.id.RL_Pushset);
        RL_save_account = (RelativeLayout) findViewById(R.id.RL_save_account);
        // When the stored login type is "email", the saved-account row is hidden.
        if("email".equals(PreferenceUtil.readString(mContext,"dev_login_","emailorphone"))) {
            RL_save_account.setVisibility(View.GONE);
        }
        // Language selection is hidden for this build
        if ("sharpnode".equals("sharpnode")) {
            RLLanguage.setVisibility(View.GONE);
        }
        tv_saveaccount = (TextView) findViewById(R.id.tv_saveaccount);
        RL_FAQ = (RelativeLayout) findViewById(R.id.RL_FAQ);
        RL_update = (RelativeLayout) findViewById(R.id.RL_update);
        // The update row and the add-to-platform row start hidden, but init still attaches
        // listener1 to both.
        RL_update.setVisibility(View.GONE);
        Line_update.setVisibility(View.GONE);
        RL_user_feedback = (RelativeLayout) findViewById(R.id.RL_user_feedback);
        RL_quit = (RelativeLayout) findViewById(R.id.RL_quit);
        RL_user = (RelativeLayout) findViewById(R.id.RL_user);
        RL_aboutus = (RelativeLayout) findViewById(R.id.RL_aboutus);
        TV_version = (TextView) findViewById(R.id.TV_version);
        tv_phone_number=(TextView)findViewById(R.id.user_phonenumber);
        RL_ActionPlan = (RelativeLayout) findViewById(R.id.rl_actionplan);
        RL_addtoDefenseplatform = (RelativeLayout) findViewById(R.id.RL_addtoDefenseplatform);
        RL_addtoDefenseplatform.setVisibility(View.GONE);

        // This row has its own listener. It only shows a reminder toast and opens nothing.
        RL_ActionPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.toast(mContext,getString(R.string.remindinfo18));
            }
        });
    }
    private void init() {
        mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        mTitleBarView.setTitleText(R.string.more);
        mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called right after finish, so the screen leaves with the downward exit animation
                // and no enter animation.
                overridePendingTransition(0, R.anim.activity_down);
            }
        });
        // The language row and its divider are hidden here as well. The current-language label is
        // still filled in by choose_lang at the end of init.
        RLLanguageView.setVisibility(View.GONE);
        RLLanguage.setVisibility(View.GONE);
        RL_Pushset.setOnClickListener(listener1);
        RL_save_account.setOnClickListener(listener1);
        RL_FAQ.setOnClickListener(listener1);
        RL_update.setOnClickListener(listener1);
        RL_user.setOnClickListener(listener1);
        RL_user_feedback.setOnClickListener(listener1);
        RL_aboutus.setOnClickListener(listener1);
        btn_Videoconnection.setOnClickListener(listener1);
        RL_quit.setOnClickListener(listener1);
        RL_addtoDefenseplatform.setOnClickListener(listener1);
        RLLanguage.setOnClickListener(listener1);
        // The version label is the localized prefix followed by the value from
        // ToastUtil.getVersion.
        TV_version.setText(getResources().getString(R.string.Current_version)+ToastUtil.getVersion(mContext));
        AXLog.e("wzytest", "PreferenceUtil.readString(mContext, Constant.LOGIN, \"LOGIN_CET_username\"):" +
                PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username"));
        // Shows the stored login username after it passes through ToastUtil.showPassPhone.
        tv_phone_number.setText(ToastUtil.showPassPhone(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username")));
        // Only a stored value of 1 checks the toggle; any other value leaves it unchecked.
        if (PreferenceUtil.readgxsmodeInt(mContext, "dev_login_","connect_mode") == 1) {
            btn_Videoconnection.setChecked(true);
        }
        else {
            btn_Videoconnection.setChecked(false);
        }
        // Message 4 fills the saved-account label from GetuiApplication.is_open_terminal_flag.
        // Because it is posted, it runs after onCreate returns.
        handler.sendEmptyMessage(4);
        //初始化验证登陆终端参数
        TerminalParam internet = new TerminalParam();
        // Terminal parameters combine the cached application credentials with this device's IMEI.
        // They are stored in GlobalArea before the terminal-list broadcast goes out.
        internet.setUser(GetuiApplication.UserName);
        internet.setPassword(GetuiApplication.PassWord);
        internet.setIdentifier(GxsUtil.getDeviceIMEI(mContext));
        GlobalArea.setTerminalParam(internet);
        //获取绑定终端列表
        GetuiApplication.sendbroadcast(BroadcastType.B_GetTerminalList_REQ, BroadcastType.I_GetTerminalList, "");
        // choose_lang maps the saved language code to a display string; a missing code shows the
        // default label.
        String uselanguage = PreferenceUtil.readString(mContext, "sharpnodechoose_language", "sharpnodelanguage");
        this.choose_lang(uselanguage);
    }

    /**
     * Once DownloadService is bound, this registers a progress listener. Its callbacks update
     * downdialog on each report and unbind when the download finishes or fails.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the service's onBind to return a DownloadService.DownloadBinder.
            DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
            DownloadService downloadService = binder.getService();
            downloadService.setOnProgressListener(new DownloadService.OnProgressListener() {

                @Override
                public void onProgress(float fraction) {
                    ToastUtil.gxsLog("wzytest", "下载进度1："+fraction);
                    // The single-argument callback acts only on end states: 2.0 means finished and
                    // -1 means failed, and other values are only logged. Both branches also
                    // require isBindService, so a repeated end report after unbinding does
                    // nothing.
                    if (fraction==2.0f&&isBindService) {

                        // On completion the bar is set to 100 and both message lines switch to the
                        // finished text before unbinding.
                        downdialog.setBarper(100).setMsg(mContext.getResources().getString(R.string.updateinfo10)).setMsg2(mContext.getResources().getString(R.string.updateinfo11));
                        unbindService(conn);
                        isBindService=false;
                        ToastUtil.shortToast(mContext.getResources().getString(R.string.updateinfo12));
                        // A forced update leaves the dialog up with an install button. That button
                        // installs the file at GetuiApplication.downIdUri and shows an error toast
                        // if installing throws. An optional update just closes the dialog.
                        if (isforceupdate) {
                            downdialog.setNegativeButton_nodismiss( mContext.getResources().getString(R.string.updateinfo9),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                GxsUpdateUtil.installApk(mContext, GetuiApplication.downIdUri);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                                ToastUtil.shortToast(mContext.getResources().getString(R.string.updateinfo7));
                                            }
                                        }
                                    }).show();
                        }else {
                            downdialog.dismiss();
                        }
                    } else if (fraction==-1f&&isBindService) {
                        // download failed: say so; Update now tries again
                        unbindService(conn);
                        isBindService=false;
                        downdialog.setMsg(mContext.getResources().getString(R.string.updateinfo7)).setbtn_INVISIBLE(!isforceupdate, true).show();
                    }
                }

                @Override
                public void onProgress(float fraction,float nowsize,float totalsize) {
                    ToastUtil.gxsLog("wzytest", "下载进度2："+fraction);
                    AXLog.e("wzytest", "run in onProgress:"+fraction);
                    //显示下载精度
                    String mnowsize = String.format("%.2f", nowsize/(1024*1024));
                    String mtotalsize = String.format("%.2f", totalsize/(1024*1024));
                    downdialog.setBarper((int)(fraction*100)).setMsg2(mContext.getResources().getString(R.string.updateinfo13)+mnowsize+"MB"+mContext.getResources().getString(R.string.updateinfo14)+mtotalsize+"MB")
                            .setbtn_INVISIBLE(false, false).show();
                    // Same finishing path as the single-argument callback: unbind once, toast,
                    // then offer install for a forced update or close the dialog otherwise.
                    if (fraction==2.0f&&isBindService) {
                        downdialog.setBarper(100);
                        downdialog.setBarper((int)(fraction*100)).setMsg2(mContext.getResources().getString(R.string.updateinfo13)+mnowsize+"MB"+mContext.getResources().getString(R.string.updateinfo14)+mtotalsize+"MB");
                        unbindService(conn);
                        isBindService=false;
                        ToastUtil.shortToast(mContext.getResources().getString(R.string.updateinfo12));
                        if (isforceupdate) {
                            downdialog.setNegativeButton_nodismiss( mContext.getResources().getString(R.string.updateinfo9),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                GxsUpdateUtil.installApk(mContext, GetuiApplication.downIdUri);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                                ToastUtil.shortToast(mContext.getResources().getString(R.string.updateinfo7));
                                            }
                                        }
                                    }).show();
                        }else {
                            downdialog.dismiss();
                        }
                    }
                }

            });
        }

    };


    /**
     * Receives the update-check outcome from the pool thread. It is created during activity
     * construction, so its handleMessage runs on the main thread and can touch dialogs. It
     * dismisses the checking dialog first, then toasts or opens the matching update dialog.
     */
    Handler UPdatehandler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            myDialog.dismiss();
            switch (msg.what) {
                case GET_UNDATAINFO_ERROR:

                    ToastUtil.shortToast(mContext.getResources().getString(R.string.updateinfo6));
                    break;

                case DOWN_ERROR:

                    ToastUtil.shortToast(mContext.getResources().getString(R.string.updateinfo7));
                    break;
                case DOWN_NO_UPDATE:

                    ToastUtil.shortToast(mContext.getResources().getString(R.string.updateinfo8));//当前是最新版本
                    break;
                case UPDATA_CLIENT:
                        //对话框通知用户升级程序
                        showdialog(mContext.getResources().getString(R.string.updateinfo4), mContext.getResources().getString(R.string.updateinfo5), downinfo.getDescription().replace("\\n", "\n"));
                    break;
                case FORCE_UPDATE:
                    isforceupdate= true;
                    //对话框通知用户升级程序
                    forceshowdialog(mContext.getResources().getString(R.string.updateinfo4), downinfo.getDescription_min(), downinfo.getDescription().replace("\\n", "\n"));
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Message codes sent by the update-check task and matched against msg.what in UPdatehandler.
     */
    protected static final int GET_UNDATAINFO_ERROR = 1;
    protected static final int DOWN_ERROR = 2;
    protected static final int DOWN_NO_UPDATE = 3;
    protected static final int UPDATA_CLIENT = 0;
    protected static final int FORCE_UPDATE = 4;
    /*
    * 启动后台下载服务
    */
    public void update(String apkurl, String apkname) {
        // Binds DownloadService rather than starting it, passing the URL and file name as extras.
        // bindService's result becomes isBindService, so a failed bind leaves the callbacks and
        // onDestroy with nothing to unbind.
        Intent intent = new Intent(this,DownloadService.class);
        intent.putExtra("download_url", apkurl);
        intent.putExtra("apkname", apkname);
        isBindService=this.bindService(intent,conn, Context.BIND_AUTO_CREATE);
    }
    private void showdialog(String string, String string2,String string3) {
        // Optional-update dialog with setCancelable(false), offering a positive button and a
        // download button.
        downdialog = new AlertDialog(mContext);
        downdialog
                .builder()
                .setTitle(string)
                .setMsg(string2)
                .setMsg2(string3)
                .setCancelable(false)
                .setPositiveButton(mContext.getResources().getString(R.string.updateinfo1),new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setNegativeButton_nodismiss( mContext.getResources().getString(R.string.updateinfo2),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GxsUpdateUtil.removeOldApk(mContext);
                                downdialog.setMsg( mContext.getResources().getString(R.string.updateinfo3)).setbtn_INVISIBLE(false, false).setMsg2("...").setBar().show();
                                update(downinfo.getUrl(), downinfo.getApkname());


                            }
                        }).show();
    }
    private void forceshowdialog(String string, String string2,String string3) {
        // Forced-update dialog: like showdialog but with only the download button, so the dialog
        // offers no choice to skip.
        downdialog = new AlertDialog(mContext);
        downdialog

                .builder()
                .setTitle(string)
                .setMsg(string2)
                .setMsg2(string3)
                .setCancelable(false)
                .setNegativeButton_nodismiss( mContext.getResources().getString(R.string.updateinfo2),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GxsUpdateUtil.removeOldApk(mContext);
                                downdialog.setMsg( mContext.getResources().getString(R.string.updateinfo3)).setbtn_INVISIBLE(false, false).setMsg2("...").setBar().show();
                                update(downinfo.getUrl(), downinfo.getApkname());


                            }
                        }).show();
    }
    /**
     * Click handler for the settings rows and the connection toggle, dispatching on the clicked
     * view's id.
     */
    private View.OnClickListener listener1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.RL_user:
                    AXLog.e("wzytest","click RL_user");
                    intent = new Intent(mContext, UserInfoSet.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("phonenumber",PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_username"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.btn_Videoconnection:

                    // A ToggleButton flips its checked state before its click listener runs, so
                    // isChecked is already the new value to store.
                    if (btn_Videoconnection.isChecked()) {// 开启直连

                        PreferenceUtil.write(mContext, "dev_login_", "connect_mode", 1);

                    } else {
                        PreferenceUtil.write(mContext, "dev_login_", "connect_mode", 0);
                    }

                    break;
                case R.id.RL_addtoDefenseplatform://添加到全时安防
                    //跳转到全时安防子账号
                    intent = new Intent();
                    intent = new Intent(mContext, AddNewChildAccount.class);
                    startActivity(intent);
                    break;
                case R.id.RL_Pushset://消息推送
                    // Push settings, the update check and logout each call checknetworkStatus
                    // first and do nothing further when it returns false. The string argument is
                    // its message for that case.
                    if (GxsUtil.checknetworkStatus(mContext, GetuiApplication.mApplication.getApplicationContext().getResources()
                            .getString(R.string.Network_not_available), 0)) {
                        intent = new Intent(mContext, PushSet.class);
                        startActivity(intent);
                    }


                    break;
                case R.id.RL_Language:
                    baseStartActivity(ChooseLanguageActivity.class);
                    break;
                case R.id.RL_save_account://保存账号
                    intent = new Intent();
                    intent = new Intent(mContext, Save_Account.class);
                    startActivity(intent);
                    break;

                case R.id.RL_FAQ://常见问题
                    intent = new Intent();
                    intent = new Intent(mContext, Show_All_FAQ.class);
                    startActivity(intent);
                    break;
                case R.id.RL_update://软件更新
                    if(GxsUtil.checknetworkStatus(mContext, getResources().getString(R.string.Network_not_available), 0)){
                        // The checking dialog is shown before the task is submitted, so
                        // UPdatehandler always has a dialog to dismiss.
                        myDialog = MyProgressDialog.show(mContext, getResources()
                                .getString(R.string.Testing_new_version), false, true);
                        try{
                            GetuiApplication.cachedThreadPool.execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Fetches the update descriptor with a 5 second connect
                                        // timeout and parses it into downinfo. The finally block
                                        // closes the stream and disconnects even when parsing
                                        // throws.
                                        String path = GxsUpdateUtil.getUpdateXmlUrl();
                                        // 包装成url的对象
                                        URL url = new URL(path);
                                        HttpURLConnection conn = (HttpURLConnection) url
                                                .openConnection();
                                        conn.setConnectTimeout(5000);
                                        InputStream is = null;
                                        try {
                                            is = conn.getInputStream();
                                            downinfo = GxsUpdateUtil.getUpdataInfo(is);
                                        } finally {
                                            if (is != null) {
                                                try {
                                                    is.close();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            conn.disconnect();
                                        }
                                        // Each version parse falls back to 0 on
                                        // NumberFormatException. An unreadable server version
                                        // therefore ends in a no-update report, either as equal or
                                        // through the final else. Any other exception goes to the
                                        // outer catch and becomes GET_UNDATAINFO_ERROR.
                                        int APPversion = 0;
                                        try {
                                            APPversion = GxsUpdateUtil.getVersionCode(mContext);
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                        int ServiceAPPversion = 0;
                                        try {
                                            ServiceAPPversion = Integer.parseInt(downinfo.getVersion());
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }

                                        int ServiceAPPversion_mini= 0;
                                        try {
                                            ServiceAPPversion_mini = Integer.parseInt(downinfo.getVersion_min());
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                        // 版本判断
                                        if (APPversion==ServiceAPPversion) {
                                            // 等于
                                            Message msg = new Message();
                                            // Installed and server versions are equal, for example
                                            // both 12.
                                            msg.what = DOWN_NO_UPDATE;
                                            UPdatehandler.sendMessage(msg);
                                        } else if (APPversion<ServiceAPPversion&&APPversion<=ServiceAPPversion_mini) {
                                            // 大于
                                            Log.i(TAG, "版本号不同 ,需强制用户升级 ");


                                            Message msg = new Message();
                                            // Forced when the installed version is older than the
                                            // server's and not newer than the minimum. For
                                            // example, installed 10, server 12 and minimum 11 take
                                            // this branch.
                                            msg.what = FORCE_UPDATE;
                                            UPdatehandler.sendMessage(msg);


                                        } else if (APPversion<ServiceAPPversion&&APPversion>ServiceAPPversion_mini) {
                                            // 大于
                                            Log.i(TAG, "版本号不同 ,提示用户升级 ");
                                            Message msg = new Message();
                                            // Optional when the installed version is older than
                                            // the server's but above the minimum. For example,
                                            // installed 11, server 12 and minimum 10 take this
                                            // branch.
                                            msg.what = UPDATA_CLIENT;
                                            UPdatehandler.sendMessage(msg);


                                        } else {
                                            // Reached when the installed version is newer than the
                                            // server's, for example installed 13 against server
                                            // 12.
                                            Message msg = new Message();
                                            msg.what = DOWN_NO_UPDATE;
                                            UPdatehandler.sendMessage(msg);
                                        }
                                    } catch (Exception e) {
                                        // 获取失败
                                        Message msg = new Message();
                                        // Any exception thrown while fetching, parsing or reading
                                        // downinfo ends here and is reported as a failed lookup.
                                        msg.what = GET_UNDATAINFO_ERROR;
                                        UPdatehandler.sendMessage(msg);
                                        e.printStackTrace();

                                    }
                                }
                            });
                        }

                        catch(Exception e)
                        {
							// Only a failure to hand the task to the pool is caught here, and it
							// is only logged.
							ToastUtil.gxsLog(TAG, "出错...................");
                        }
                    }
                    break;


                case R.id.RL_user_feedback://意见反馈
                    // Opens the feedback screen provided by FeedbackAgent.
                    FeedbackAgent agent = new FeedbackAgent(mContext);
                    agent.startFeedbackActivity();
                    break;


                case R.id.RL_aboutus:
                    intent = new Intent();
                    Intent myintent = new Intent(mContext, AboutUs.class);
                    startActivity(myintent);
                    break;

                case R.id.RL_quit:


                    // 弹出自定义ActionSheetDialog
                    mActionSheetDialog = new ActionSheetDialog(mContext,listener);
                    mActionSheetDialog.builder().setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem(
                            getResources().getString(R.string.exit_account), ActionSheetDialog.SheetItemColor.hl_orange,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    if (GxsUtil.checknetworkStatus(mContext, GetuiApplication.mApplication.getApplicationContext().getResources()
                                            .getString(R.string.Network_not_available), 0)) {
                                        // Logout first calls AlarmHandler's baiduYunPushBind with
                                        // false for the logged-in user. It then shows the
                                        // logging-out dialog and waits for the result on a pool
                                        // thread.
                                        AlarmHandler ammAlarmHandler = AlarmHandler.getInstance();
                                        ammAlarmHandler.baiduYunPushBind(GlobalArea.LoginUser, GlobalArea.LoginPassword, false);

                                        myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.Log_out), false, true);

                                GetuiApplication.cachedThreadPool.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Poll the logout result for up to 30 seconds
                                            for (int i = 0; i < 300; i++) {
                                                // Checks every 100 ms, 300 times. Only outlogin
                                                // values 1 and 2 end the wait early, and the flag is
                                                // reset to 0 before reporting so the next logout
                                                // starts from a clean value.
                                                Thread.sleep(100);
                                                ToastUtil.gxsLog("iii", "i=" + i);
                                                if(GetuiApplication.outlogin == 1){
                                                    GetuiApplication.outlogin = 0;
                                                    // Value 1 posts message 1, which performs the local
                                                    // sign-out. It also broadcasts a resources-recovery
                                                    // request with "YES".
                                                    handler.sendEmptyMessage(1);
                                                    SendBroadcast mBroadcast =  SendBroadcast.getInstance();
                                                    mBroadcast.sendBroadcastAPI(BroadcastType.B_ResourcesRecovery_REQ, BroadcastType.I_ResourcesRecovery, "YES");
                                                    return;
                                                }else if(GetuiApplication.outlogin == 2) {
                                                    GetuiApplication.outlogin = 0;
                                                    // Value 2 posts message 3, which shows the
                                                    // logout-failed toast.
                                                    handler.sendEmptyMessage(3);
                                                    return;
                                                }
                                            }
                                            // Reached only when neither value appeared within 300
                                            // checks, about 30 seconds. Message 2 shows the
                                            // timeout toast.
                                            handler.sendEmptyMessage(2);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                    }
                                }
                            }

                    ).show(false, "textView");

                    break;
                default:
                    break;
            }

        }
    };

    private View.OnClickListener listener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            // Closes the logout action sheet built in listener1; mActionSheetDialog must already
            // be assigned when this runs.
            mActionSheetDialog.dismiss();
        }

    };
    /**
     * Main-thread handler for logout results and label refreshes. Every message first closes
     * myDialog if it is showing and clears the field.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (myDialog!=null && myDialog.isShowing()){
                myDialog.dismiss();
                myDialog = null;
            }
            if (msg.what == 1) {
                // Message 1 removes the stored username and password and empties the LAN device
                // internet list. It then broadcasts B_GoOUT_REQ with flag "finish", opens the
                // login screen and finishes this one.
                PreferenceUtil.remove(mContext, "dev_login_", "LOGIN_CET_username");
                PreferenceUtil.remove(mContext, "dev_login_", "LOGIN_CET_password");
                LanDeviceList.cleanInternetList();
                Intent intent1 = new Intent(mContext,Login_activity.class);
                GetuiApplication.sendbroadcast(BroadcastType.B_GoOUT_REQ,"flag","finish");
                startActivity(intent1);
                finish();
            } else if(msg.what==2){
                ToastUtil.toast(mContext, GetuiApplication.mApplication.getApplicationContext().getResources().getString(R.string.Timeout));
            }else if (msg.what==3){
                ToastUtil.toast(mContext, GetuiApplication.mApplication.getApplicationContext().getResources().getString(R.string.Logout_failed));
            } else if (msg.what==4) {
                // Message 4: is_open_terminal_flag 0 selects one saved-account text, and any other
                // value selects the other.
                if (GetuiApplication.is_open_terminal_flag == 0){
                    tv_saveaccount.setText(mContext.getResources().getString(R.string.saveaccountinfo19));
                }else {
                    tv_saveaccount.setText(mContext.getResources().getString(R.string.saveaccountinfo20));
                }
            }
        }
    };
    //设置界面的回调接口
    @Override
    public void onSettingBack(String info, int i) {
        // Posts message 4 instead of touching views directly, so the label is updated on the main
        // thread whichever thread calls this.
        AXLog.e("test",info);
        handler.sendEmptyMessage(4);
    }
    private void choose_lang(String language) {
        // Compares the code ignoring case. Null shows the default label, and an unrecognised code
        // leaves the label unchanged.
        if (language == null) {
            tvUseLanguage.setText(mContext.getResources().getString(R.string.RL_DEFAULT_LANGUAGE));
        }
        else if (language.equalsIgnoreCase("zh_simple")) {
            tvUseLanguage.setText(mContext.getResources().getString(R.string.RL_CN_SIMPLE));
        }
        else if (language.equalsIgnoreCase("en")) {
            tvUseLanguage.setText(mContext.getResources().getString(R.string.RL_EN));
        }
        else if (language.equalsIgnoreCase("zh_tw")) {
            tvUseLanguage.setText(mContext.getResources().getString(R.string.RL_CN_MULTI));
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AXLog.e("wzytest", "run in onConfigurationChanged");

    }
    @Override
    protected void onStart() {
        super.onStart();
        AXLog.e("test","onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AXLog.e("test","onResume");
        // Refreshes the saved-account label each time the screen returns to the foreground, so
        // changes made on other screens appear. StatService.onResume pairs with the
        // StatService.onPause call in onPause.
        handler.sendEmptyMessage(4);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AXLog.e("test","onPause");
        StatService.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AXLog.e("test","onStop");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AXLog.e("test","onDestroy");
        // Unbinds only if a download binding is still held, then clears the flag.
        if (isBindService) {
            unbindService(conn);
            isBindService = false;
        }
        // Clears the global reference only while it still points at this instance, so a newer
        // SettingActivity that registered itself is not unregistered.
        if (GetuiApplication.settingFragment == this) {
            GetuiApplication.settingFragment = null;
        }
    }

}
