/*
 * Lets the user adjust brightness, contrast, saturation and hue for the chosen device with four
 * seek bars, then sends the values as XML over a broadcast and waits for a reply. On start,
 * message 3 to the handler fills the bars from stored device info and records them in SaveBuF.
 * Leaving the screen compares the bars with SaveBuF and, if any differ, sends them and starts a
 * background thread that polls a flag every 100 ms for up to 60 seconds. The broadcast receiver
 * sets that flag and turns replies into handler messages. Every handler message first dismisses
 * the progress dialog, so the timeout, a reply or a config refresh each end the wait.
 */
package com.sellavio.set;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.FileUtil;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.MakeXML;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.SavePreference;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.R;

/**
 * 图像参数设置界面
 */
public class Video_parameter_Set extends BaseActivity implements
        SeekBar.OnSeekBarChangeListener {
    private TitleBarView mTitleBarView;

    private SeekBar brightness_seekbar; // 亮度
    private SeekBar contrast_seekbar; // 对比度
    private SeekBar saturation_seekbar; // 饱和度
    private SeekBar tonal_seekbar; // 色调

    private TextView TV_brightness_count; // 亮度的百分比显示
    private TextView TV_contrast_count; // 对比度的百分比显示
    private TextView TV_saturation_count; // 饱和度的百分比显示
    private TextView TV_tonal_count; // 色调的百分比显示

    private Button bt_reset; // 重置按钮

    private Context mContext;

    private Dialog myDialog; // 提示进度的dialog

    /**
     * Set to true by the receiver on any parameter reply, or by the back key while the dialog is
     * showing; the save polling thread clears it and stops waiting, so a late timeout message is
     * not sent.
     */
    private boolean saveoutflag = false;
    /**
     * Same role as saveoutflag but for the reset wait; it is cleared before a reset is sent, so a
     * leftover true value from an earlier cancel cannot end the new wait at once.
     */
    private boolean resetoutflag = false;
    /**
     * Read once when the activity object is built, so a later change to the chosen device ID does
     * not affect this screen.
     */
    private String devid = GetuiApplication.Choosed_DevID;

    /**
     * Sent with each request and matched inside the reply string, for example
     * "YES%Video_parameter_Set%18" for a successful reset.
     */
    private String BroadcastTAG = "Video_parameter_Set"; // 用于匹配的TAG
    /**
     * Used as the reply suffix for a reset request; save replies are matched with the literal
     * suffix 255 instead.
     */
    private int resetTAG = 18; // 恢复默认参数的匹配
    /**
     * Set when a save is first attempted and never cleared in this class; the back key uses it so
     * a second press after a failed or cancelled save finishes instead of sending again.
     */
    private boolean issaveflag = false;
    /**
     * Holds the four bar values as strings, in the order brightness, contrast, saturation, hue; it
     * stays null until handler message 3 runs, and a null entry counts as unchanged.
     */
    private String SaveBuF[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.video_parameter_set);
        mContext = this;
        findView();
        init();
    }

    private void findView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        // 亮度
        brightness_seekbar = (SeekBar) findViewById(R.id.brightness_seekbar);
        // 对比度
        contrast_seekbar = (SeekBar) findViewById(R.id.contrast_seekbar);
        // 饱和度
        saturation_seekbar = (SeekBar) findViewById(R.id.saturation_seekbar);
        // 色调
        tonal_seekbar = (SeekBar) findViewById(R.id.tonal_seekbar);
        // 各个百分比显示
        TV_brightness_count = (TextView) findViewById(R.id.TV_brightness_count);
        TV_contrast_count = (TextView) findViewById(R.id.TV_contrast_count);
        TV_saturation_count = (TextView) findViewById(R.id.TV_saturation_count);
        TV_tonal_count = (TextView) findViewById(R.id.TV_tonal_count);

        // Shows the layout's initial progress before stored values arrive; message 3 overwrites
        // these labels later.
        TV_brightness_count.setText(String.valueOf(brightness_seekbar
                .getProgress()) + "%");
        TV_contrast_count.setText(String.valueOf(contrast_seekbar.getProgress())
                + "%");
        TV_saturation_count.setText(String.valueOf(saturation_seekbar
                .getProgress()) + "%");
        TV_tonal_count
                .setText(String.valueOf(tonal_seekbar.getProgress()) + "%");

        // 重置按钮
        bt_reset = (Button) findViewById(R.id.btn_reset);

        // One listener serves all four bars; onProgressChanged picks the label by view ID.
        brightness_seekbar.setOnSeekBarChangeListener(this);
        contrast_seekbar.setOnSeekBarChangeListener(this);
        saturation_seekbar.setOnSeekBarChangeListener(this);
        tonal_seekbar.setOnSeekBarChangeListener(this);
    }

    private void init() {
        mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE,
                View.GONE);
        mTitleBarView.setTitleText(R.string.video_parameter_set);
        mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
        mTitleBarView.setBtnRightText(R.string.save);

        // 点击屏幕左上角的返回键
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Unchanged values close the screen at once; changed values trigger a save, and
                // the screen closes only after message 0 (success) or message 2 (failure or
                // timeout).
                if (Comparableequals()) {
                    Video_parameter_Set.this.finish();
                    Video_parameter_Set.this.overridePendingTransition(
                            R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    savechange();
                }
            }
        });

        bt_reset.setOnClickListener(listener1);

        // Posted rather than run directly, so the bars are filled after onCreate returns, on the
        // main thread.
        handler.sendEmptyMessage(3);
    }

    private void savechange() {
        // Marks that a save has been tried, so the back key will not send it a second time.
        issaveflag = true;
        // The current counter value is used as the request ID, then the shared counter is
        // incremented; the stored mirror setting is sent back unchanged with the four bar values.
        String savestr = MakeXML.getVIDEO_IMAGE_VALUE_Xml(GetuiApplication.PUC_ID++ + "",
                SavePreference.readOneDevInfo(mContext, devid, "IMAGEMIRROR"),
                String.valueOf(brightness_seekbar.getProgress()),
                String.valueOf(contrast_seekbar.getProgress()),
                String.valueOf(saturation_seekbar.getProgress()),
                String.valueOf(tonal_seekbar.getProgress()));

        MakeXML.sendGXSBordcast(savestr, BroadcastTAG);
        // Cleared after sending, so a true value left by an earlier cancel does not end this wait
        // at once.
        saveoutflag = false;
        myDialog = MyProgressDialog
                .show(mContext,
                        getResources().getString(
                                R.string.communication), false,
                        true);
        // The wait runs off the main thread; the result reaches the UI only through the handler.
        new Thread() {
            public void run() {
                try {
                    // 600 sleeps of 100 ms give a 60 second limit; if the flag never turns true,
                    // message 2 reports a failed save and closes the screen.
                    for (int i = 0; i < 600; i++) {
                        Thread.sleep(100);
                        // 收到回复或取消保存，停止等待
                        if (saveoutflag) {
                            saveoutflag = false;
                            return;
                        }
                    }
                    // 保存超时
                    handler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            ;
        }.start();
    }

    /**
     * 判断当前值和之前保存的值是否一样
     *
     * @return 全部一样（或没有之前的值）时返回true
     */
    private boolean Comparableequals() {
        // Compares each saved string with the bar's current value; for example SaveBuF
        // {"50","50","50","50"} with brightness moved to 60 gives "60" against "50", so the result
        // is false and a save follows.
        if ((SaveBuF[0] == null || SaveBuF[0].equals(String
                .valueOf(brightness_seekbar.getProgress())))
                && (SaveBuF[1] == null || SaveBuF[1].equals(String
                .valueOf(contrast_seekbar.getProgress())))
                && (SaveBuF[2] == null || SaveBuF[2].equals(String
                .valueOf(saturation_seekbar.getProgress())))
                && (SaveBuF[3] == null || SaveBuF[3].equals(String
                .valueOf(tonal_seekbar.getProgress())))) {
            return true;
        }
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Runs for both user drags and setProgress calls, so labels also follow values set in
        // code.
        switch (seekBar.getId()) {
            case R.id.brightness_seekbar:
                TV_brightness_count.setText(String.valueOf(seekBar
                        .getProgress()) + "%");
                break;
            case R.id.contrast_seekbar:
                TV_contrast_count.setText(String.valueOf(seekBar.getProgress())
                        + "%");
                break;
            case R.id.saturation_seekbar:
                TV_saturation_count.setText(String.valueOf(seekBar
                        .getProgress()) + "%");
                break;
            case R.id.tonal_seekbar:
                TV_tonal_count.setText(String.valueOf(seekBar.getProgress())
                        + "%");
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private View.OnClickListener listener1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_reset:
                    // Cleared before sending so that a true value left by an earlier cancel does
                    // not end this wait early.
                    resetoutflag = false;
                    // Unlike savechange, this call passes an extra "1" before the mirror setting
                    // and sends the current bar values with resetTAG, so the reply can be told
                    // apart from a save reply.
                    String sendvalue = MakeXML.getVIDEO_IMAGE_VALUE_Xml(GetuiApplication.PUC_ID++ + "", "1",
                            SavePreference.readOneDevInfo(mContext, devid,
                                    "IMAGEMIRROR"),
                            String.valueOf(brightness_seekbar.getProgress()),
                            String.valueOf(contrast_seekbar.getProgress()),
                            String.valueOf(saturation_seekbar.getProgress()),
                            String.valueOf(tonal_seekbar.getProgress()));
                    MakeXML.sendGXSBordcast(sendvalue, BroadcastTAG, resetTAG);
                    myDialog = MyProgressDialog
                            .show(mContext,
                                    getResources().getString(R.string.communication),
                                    false, true);
                    // A successful reset does not post a handler message; the wait ends when the
                    // refreshed config's message 3 dismisses the dialog, and after 60 seconds
                    // without a reply message 2 closes the screen.
                    new Thread() {
                        public void run() {
                            try {
                                for (int i = 0; i < 600; i++) {
                                    Thread.sleep(100);
                                    if (resetoutflag) {
                                        resetoutflag = false;
                                        return;
                                    }
                                }
                                handler.sendEmptyMessage(2);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();

                    break;
            }
        }
    };

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            /** 关闭dialog **/
            if (null != myDialog) {
                myDialog.dismiss();
                myDialog = null;
            }
            /** 根据不同的消息进行不同的界面操作 **/
            if (msg.what == 0) { // 保存成功
                // 保存成功后不会再发广播获取xml文件，也就没有广播来刷新首选项文件值，
                // 所以手动把当前值写入首选项文件
                PreferenceUtil.write(
                        mContext,
                        "dev_id_" + devid,
                        "IMAGEB",
                        String.valueOf(brightness_seekbar
                                .getProgress()));
                PreferenceUtil.write(mContext, "dev_id_" + devid,
                        "IMAGEC", String.valueOf(contrast_seekbar
                                .getProgress()));
                PreferenceUtil.write(mContext, "dev_id_" + devid,
                        "IMAGES", String.valueOf(saturation_seekbar
                                .getProgress()));
                PreferenceUtil.write(mContext, "dev_id_" + devid,
                        "IMAGEH",
                        String.valueOf(tonal_seekbar.getProgress()));
                ToastUtil.toast(mContext,
                        getResources().getString(R.string.Save_successful));
                Video_parameter_Set.this.finish();
                Video_parameter_Set.this.overridePendingTransition(0,
                        R.anim.activity_down);
            } else if (msg.what == 1) { // 查询xml文件失败
                ToastUtil.toast(mContext,
                        getResources()
                                .getString(R.string.Network_anomalies_query_fails));
            } else if (msg.what == 2) { // 保存失败或没有接收到回复的超时
                // 停止发送参数
                GetuiApplication.sendbroadcast(BroadcastType.B_StopSendParam_REQ,
                        BroadcastType.I_StopSendParam, "");
                ToastUtil.toast(mContext,
                        getResources().getString(R.string.failed_save));
                Video_parameter_Set.this.finish();
            } else if (msg.what == 3) { // 设置页面的值
                // 设置进度条的值
                try {
                    // Each stored string is parsed as an integer; the array of current values is
                    // rebuilt at the end of this branch, so later comparisons use what was just
                    // loaded or defaulted.
                    brightness_seekbar.setProgress(Integer
                            .parseInt(SavePreference.readOneDevInfo(mContext,
                                    devid, "IMAGEB")));
                    TV_brightness_count.setText(String
                            .valueOf(brightness_seekbar.getProgress()) + "%");

                    contrast_seekbar.setProgress(Integer
                            .parseInt(SavePreference.readOneDevInfo(mContext,
                                    devid, "IMAGEC")));
                    TV_contrast_count.setText(String
                            .valueOf(contrast_seekbar.getProgress()) + "%");

                    saturation_seekbar.setProgress(Integer
                            .parseInt(SavePreference.readOneDevInfo(mContext,
                                    devid, "IMAGES")));
                    TV_saturation_count.setText(String
                            .valueOf(saturation_seekbar.getProgress()) + "%");

                    tonal_seekbar.setProgress(Integer
                            .parseInt(SavePreference.readOneDevInfo(mContext,
                                    devid, "IMAGEH")));
                    TV_tonal_count.setText(String.valueOf(tonal_seekbar
                            .getProgress()) + "%");
                } catch (Exception e) { // 可能是空指针异常和转换异常
                    // Any failure while loading resets all four bars to 50 rather than leaving
                    // some loaded and others not.
                    brightness_seekbar.setProgress(50);
                    TV_brightness_count.setText("50%");

                    contrast_seekbar.setProgress(50);
                    TV_contrast_count.setText("50%");

                    saturation_seekbar.setProgress(50);
                    TV_saturation_count.setText("50%");

                    tonal_seekbar.setProgress(50);
                    TV_tonal_count.setText("50%");
                    ToastUtil.gxsLog(BroadcastTAG, "error Video_parameter_Set");
                }
                // 将当前进度条的值保存在缓存中，用于退出时判断是否需要保存新设置
                SaveBuF = new String[]{String.valueOf(brightness_seekbar.getProgress()), String.valueOf(contrast_seekbar.getProgress()), String.valueOf(saturation_seekbar.getProgress()), String.valueOf(tonal_seekbar.getProgress())};
            } else if (msg.what == 5) { // 设置失败
                ToastUtil.toast(mContext,
                        getResources().getString(R.string.set_failure));
            }
        }

        ;
    };

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back while the dialog is showing cancels the wait: both flags are set so either
                // polling thread returns within 100 ms, and a stop request is broadcast.
                if (null != myDialog && myDialog.isShowing()) {
                    myDialog.dismiss();
                    myDialog = null;
                    saveoutflag = true;
                    resetoutflag = true;
                    GetuiApplication.sendbroadcast(BroadcastType.B_StopSendParam_REQ,
                            BroadcastType.I_StopSendParam, "");
                    return super.onKeyUp(keyCode, event);
                } else {
                    if (Comparableequals()) {
                        Video_parameter_Set.this.finish();
                        Video_parameter_Set.this.overridePendingTransition(
                                R.anim.slide_in_left, R.anim.slide_out_right);
                    } else {
                        // The first back press with changes saves; a later one, after the save was
                        // tried, just closes.
                        if (!issaveflag) {
                            savechange();
                        } else {
                            Video_parameter_Set.this.finish();
                        }
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    /** 广播接收处理类 **/
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any parameter reply, save or reset, sets saveoutflag, so it also stops a save wait
            // that may be running.
            if (action.equals(BroadcastType.B_SetParam_RESP)) { // 设置参数的回复广播(保存广播，重置广播)
                saveoutflag = true;
                String bresp = intent.getStringExtra(BroadcastType.I_SetParam);
                // Only these four exact strings are handled; other reply strings leave both waits
                // running until they time out.
                if (bresp.equals("YES%" + BroadcastTAG + "%255")) { // 保存成功
                    handler.sendEmptyMessage(0);
                } else if (bresp.equals("NO%" + BroadcastTAG + "%255")) {// 保存失败
                    handler.sendEmptyMessage(2);
                } else if (bresp.equals("YES%" + BroadcastTAG + "%" + resetTAG)) {// 重置成功
                    // Marks the reset wait as done; the bars are refreshed later, when the config
                    // update broadcast arrives.
                    resetoutflag = true;
                    // 重置成功后发刷新广播，等待配置文件更新的广播再刷新界面
                    MakeXML.sendGXSREFRESHBordcast();
                } else if (bresp.equals("NO%" + BroadcastTAG + "%" + resetTAG)) { // 重置失败
                    resetoutflag = true;
                    handler.sendEmptyMessage(5);
                }
            } else if (action.equals(BroadcastType.B_CFGUpdate_RESP)) {// 配置文件更新的广播
                AXLog.e("debugtest", "收到配置文件更新广播");
                String cfgfilename = intent.getStringExtra(BroadcastType.I_CFGUpdate);
                // An empty or missing name is ignored; otherwise the XML file is read into stored
                // device info only if it exists, but message 3 reloads the bars either way.
                if (null != cfgfilename && !cfgfilename.equals("")) {
                    if (FileUtil.fileIsExists(FileUtil
                            .getDevMXLPath() + cfgfilename + ".xml")) {
                        AXLog.e("debugtest", "获取配置文件数据 进行刷新333");
                        SavePreference.getxmldata(mContext, cfgfilename + ".xml");
                    }
                    handler.sendEmptyMessage(3);
                }

            }
        }
    };

    private boolean receiverRegistered = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Stops a second registration on later resumes; the receiver stays registered until
        // onDestroy.
        if (receiverRegistered) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastType.B_SetParam_RESP);
        intentFilter.addAction(BroadcastType.B_CFGUpdate_RESP);
        mContext.registerReceiver(receiver, intentFilter);
        receiverRegistered = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the single registration made in onResume.
        mContext.unregisterReceiver(receiver);
    }
}
