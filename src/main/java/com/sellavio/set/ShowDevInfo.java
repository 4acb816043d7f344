/*
 * Shows details of the device whose ID is held in GetuiApplication.Choosed_DevID, taken either
 * from a server or from locally saved preferences. onCreate leaves at once when
 * gotowelcomeactivity returns true; otherwise findView binds the views and init picks the data
 * source: a Retrofit/RxJava request when the device has GPRS and is in the GPRS state, else
 * SavePreference keys plus a check for a per-device XML file. A pooled background loop posts a
 * message every 100 ms so the handler re-reads the WiFi signal until onDestroy sets outflag. A
 * receiver, registered on the first resume, refreshes the shown name on B_RefreshDevName_REQ
 * broadcasts.
 */
package com.sellavio.set;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellavio.common.BroadcastType;
import com.sellavio.common.FileUtil;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.retrofit.MyRetrofit;
import com.sellavio.retrofit.Result;
import com.sellavio.retrofit.SendAPI;
import com.sellavio.retrofit.entity.DeviceBasicInfo;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.SavePreference;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShowDevInfo extends BaseActivity {
    private TitleBarView mTitleBarView;
    private TextView TV_DEV_TYPE, TV_DEV_NAME, TV_DEV_ID, tv_wifiinfo, TV_DEV_WIFI, TV_DEV_WIFI_strength, TV_DEV_version, TV_HW_version, TV_DEV_IP, TV_DEV_MAC;
    RelativeLayout rl_connWIFI, wifi_qiangdu;
    private RelativeLayout RL_IP, RL_MAC, RL_change_dev_name;

    /**
     * Stop flag for the background refresh loop started in init; only onDestroy sets it, and the
     * loop exits on its next pass after that.
     */
    private boolean outflag = false;
    private Context mContext;
    /**
     * Name from the DEVName intent extra. It is shown as the name in the server and AX-904 paths,
     * passed on to Modify_Address, and used as the receiver's fallback. It stays empty if reading
     * the extra throws, and is null if the extra is absent.
     */
    private String DEVName = "";
    /**
     * Kept so onDestroy can unsubscribe, which stops a late server response from writing into this
     * activity's views.
     */
    private Subscription devInfoSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showdevinfo);
        mContext = this;

        // When this returns true the activity finishes without binding views, so findView and init
        // never run for it.
        if (GetuiApplication.gotowelcomeactivity(mContext)) {
            this.finish();
        } else {
            // A failure while reading the extra is ignored, which leaves DEVName as the empty
            // string.
            try {
                DEVName = getIntent().getStringExtra("DEVName");
            } catch (Exception e) {

            }

            // findView must run before init, because init writes into and attaches listeners to
            // the views it looks up.
            findView();
            init();
        }
    }

    private void findView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        TV_DEV_TYPE = (TextView) findViewById(R.id.TV_DEV_TYPE);
        TV_DEV_NAME = (TextView) findViewById(R.id.TV_DEV_NAME);
        TV_DEV_ID = (TextView) findViewById(R.id.TV_DEV_ID);
        tv_wifiinfo = (TextView) findViewById(R.id.tv_wifiinfo);
        TV_DEV_WIFI = (TextView) findViewById(R.id.TV_DEV_WIFI);
        TV_DEV_WIFI_strength = (TextView) findViewById(R.id.TV_DEV_WIFI_strength);
        TV_DEV_version = (TextView) findViewById(R.id.TV_DEV_version);
        TV_HW_version = (TextView) findViewById(R.id.TV_HW_version);
        TV_DEV_IP = (TextView) findViewById(R.id.TV_DEV_IP);
        TV_DEV_MAC = (TextView) findViewById(R.id.TV_DEV_MAC);
        RL_change_dev_name = (RelativeLayout) findViewById(R.id.RL_change_dev_name);
        RL_IP = (RelativeLayout) findViewById(R.id.RL_IP);
        RL_MAC = (RelativeLayout) findViewById(R.id.RL_MAC);
        rl_connWIFI = (RelativeLayout) findViewById(R.id.rl_connWIFI);
        wifi_qiangdu = (RelativeLayout) findViewById(R.id.wifi_qiangdu);
    }

    private void init() {
        mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        mTitleBarView.setTitleText(R.string.dev_info);
        mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
        // The back button finishes with the reverse slide of the one used when Modify_Address is
        // opened below.
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ShowDevInfo.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        AXLog.e("wzytest", "FileUtil.getDevMXLPath():" + FileUtil.getDevMXLPath() + GetuiApplication.Choosed_DevID);
        // Both conditions must hold for the server path: the device supports GPRS and is currently
        // in the GPRS state. Otherwise every field comes from local storage.
        if (GxsUtil.devHasGprsV(GetuiApplication.Choosed_DevID) && GxsUtil.getIS_in_GPRSstate(GetuiApplication.Choosed_DevID)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(MyRetrofit.getBaseUrl("http://203.0.113.1/vihiManager/"))// 设置 API 的基础 URL
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())// 支持 RxJava
                    .addConverterFactory(GsonConverterFactory.create()) // 支持将返回值转为实体类
                    .build();// 设置完毕返回实例

            SendAPI notice = retrofit.create(SendAPI.class);

            // The request runs on the IO scheduler and its callbacks run on the main thread, so
            // onNext and onError can update views directly.
            devInfoSubscription = notice.getDevBaseInfo(GetuiApplication.Choosed_DevID).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Result<DeviceBasicInfo>>() {
                        @Override
                        public void onCompleted() {
                            AXLog.e("wzytest", "run in onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            AXLog.e("wzytest", "run in onError");
                            e.printStackTrace();
                            // On any network or parsing error only a toast is shown, and the
                            // fields keep their layout defaults.
                            ToastUtil.toast(mContext, mContext.getResources().getString(R.string.Network_anomalies_query_fails));
                        }

                        @Override
                        public void onNext(Result<DeviceBasicInfo> responseBody) {
                            AXLog.e("wzytest", "run in onNext responseBody:" + responseBody + " GetuiApplication.Choosed_DevID:" + GetuiApplication.Choosed_DevID);
                            // Fields are filled only for code 0; any other code shows the same
                            // failure toast as a network error and leaves them untouched.
                            if (responseBody.getCode() == 0) {
                                String devtypename = GxsUtil.get_dev_type_name(responseBody.data.getDevtype());
                                TV_DEV_TYPE.setText(devtypename);
                                TV_DEV_ID.setText(responseBody.data.getId());
                                TV_DEV_NAME.setText(DEVName);
                                TV_DEV_version.setText(responseBody.data.getAppVersion());
                                TV_HW_version.setText(responseBody.data.getHdVersion());
                                TV_DEV_IP.setText(responseBody.data.getIp());
                                // In this mode the IP, MAC and both WiFi rows are hidden, so the
                                // IP text set just above is not visible.
                                RL_IP.setVisibility(View.GONE);
                                RL_MAC.setVisibility(View.GONE);
                                rl_connWIFI.setVisibility(View.GONE);
                                wifi_qiangdu.setVisibility(View.GONE);
                            } else {
                                ToastUtil.toast(mContext, mContext.getResources().getString(R.string.Network_anomalies_query_fails));
                            }
                        }
                    });
        } else {
            // A missing per-device XML file only triggers a hint toast; the fields below are still
            // read from preferences.
            if (!FileUtil.fileIsExists(FileUtil.getDevMXLPath() + GetuiApplication.Choosed_DevID + ".xml")) {
                ToastUtil.toast(mContext, mContext.getResources().getString(R.string.checkinfo));
            }
            // IDs containing AX-904 get a fixed type label, DEVName as the name and the gprsinfo6
            // text for the WiFi label. Any other ID takes its type code from PUATYPE and its name
            // from LOCATION.
            if (GetuiApplication.Choosed_DevID.contains("AX-904")) {
                TV_DEV_TYPE.setText("AX-904");
                TV_DEV_NAME.setText(DEVName);
                tv_wifiinfo.setText(getString(R.string.gprsinfo6));
            } else {
                String devtypename = GxsUtil.get_dev_type_name(SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "PUATYPE"));
                TV_DEV_TYPE.setText(devtypename);
                AXLog.e("wzytest", "SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, Constant.LOCATION):" + SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "LOCATION"));
                TV_DEV_NAME.setText(SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "LOCATION"));

            }
            // The WiFi name comes from preferences only when the XML file exists; otherwise the
            // nothing placeholder is shown.
            if (!FileUtil.fileIsExists(FileUtil.getDevMXLPath() + GetuiApplication.Choosed_DevID + ".xml")) {
                TV_DEV_WIFI.setText(getString(R.string.nothing));
            } else {
                TV_DEV_WIFI.setText(SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "WIFI"));
            }
            TV_DEV_ID.setText(SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "PUAID"));
            // A result of 0 covers both a reported signal of 0 and a device missing from the
            // runtime list, and both show as not connected. Exceptions are swallowed so the
            // remaining fields are still set.
            try {
                if (getwifisignal(GetuiApplication.Choosed_DevID) == 0) {
                    TV_DEV_WIFI_strength.setText(R.string.notconnect);
                } else {
                    TV_DEV_WIFI_strength.setText(getwifisignal(GetuiApplication.Choosed_DevID) + "%");// 信号强度
                }
            } catch (Exception e) {
            }
            TV_DEV_version.setText(SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "APP"));// APP版本信息
            TV_HW_version.setText(SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "HW"));// 硬件版本信息
            TV_DEV_IP.setText(SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "IP"));// IP
            TV_DEV_MAC.setText(SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "MAC"));
        }
        // Tapping the name text and tapping the change-name row do the same thing: open
        // Modify_Address with the current DEVName and a forward slide.
        TV_DEV_NAME.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent n = new Intent();
                n = new Intent(ShowDevInfo.this, Modify_Address.class);
                n.putExtra("DEVName", DEVName);
                startActivity(n);
                ShowDevInfo.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // 监听修改名称按钮
        RL_change_dev_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AXLog.e("wzytest", "run in on RL_change_dev_name click DEVName:" + DEVName);
                Intent n = new Intent();
                n = new Intent(ShowDevInfo.this, Modify_Address.class);
                n.putExtra("DEVName", DEVName);
                startActivity(n);
                ShowDevInfo.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // 定时刷新wifi信号强度，页面销毁后停止
        GetuiApplication.cachedThreadPool.execute(new Runnable() {

            @SuppressWarnings("static-access")
            @Override
            public void run() {
                try {
                    // Posts message 0 every 100 ms and leaves the UI update to the handler on the
                    // main thread. The loop ends only when outflag becomes true or the sleep is
                    // interrupted.
                    while (!outflag) {
                        Thread.currentThread().sleep(100);
                        handler.sendEmptyMessage(0);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

        // Runs after the chosen path has filled the fields and applies row visibility by the
        // selected device type.
        initDevTypeshow();
    }

    // 根据不同设备类型显示或隐藏IP、MAC
    private void initDevTypeshow() {
        // Every type code except 32 hides the IP and MAC rows, unlisted codes included, because
        // default does the same as the listed group. Code 32 is the only one that leaves both rows
        // as they were.
        switch (GetuiApplication.Choosed_DevType) {
            case 10:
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
            case 659464:
            case 134217776:
            case 134217777:
            case 134217778:
            case 134217779:
            case 134217780:
            case 134217781:
            case 134217782:
            case 134217783:
                RL_IP.setVisibility(View.GONE);
                RL_MAC.setVisibility(View.GONE);
                break;
            case 32:
                break;
            default:
                RL_IP.setVisibility(View.GONE);
                RL_MAC.setVisibility(View.GONE);
                break;
        }

    }

    // 根据设备ID获取wifi强度
    private int getwifisignal(String devid) {
        // A linear scan of the shared runtime list returns the signal of the first entry whose ID
        // equals devid, or 0 when the list is null or empty or nothing matches. For example, with
        // entries A at 70 and B at 40, devid B gives 40 and devid C gives 0.
        if (GxsUtil.DevlistruntimeInfos != null) {
            if (GxsUtil.DevlistruntimeInfos.size() > 0)
                for (int i = 0; i < GxsUtil.DevlistruntimeInfos.size(); i++) {
                    if (GxsUtil.DevlistruntimeInfos.get(i).getDevID().equals(devid)) {
                        return GxsUtil.DevlistruntimeInfos.get(i).getSignal();
                    }
                }
        }
        return 0;
    }

    /**
     * Built without a Looper argument while the activity field is initialised, so it handles
     * messages on the main thread. Message 0 re-reads the signal and updates the label; any other
     * what is ignored, and exceptions are swallowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            try {
                switch (what) {
                    case 0:
                        if (getwifisignal(GetuiApplication.Choosed_DevID) == 0) {
                            TV_DEV_WIFI_strength.setText(R.string.notconnect);
                        } else {
                            TV_DEV_WIFI_strength.setText(getwifisignal(GetuiApplication.Choosed_DevID) + "%");
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Setting outflag first lets the polling loop stop; unsubscribing then drops any pending
        // server response.
        outflag = true;
        if (devInfoSubscription != null) {
            devInfoSubscription.unsubscribe();
        }
        super.onDestroy();
        // unregisterReceiver throws when the receiver was never registered, and that exception is
        // swallowed here.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();
            // A non-empty LOCATION preference takes priority; when it is empty the name falls back
            // to the DEVName extra.
            if (s.equals(BroadcastType.B_RefreshDevName_REQ)) {
                if (!TextUtils.isEmpty(SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "LOCATION"))) {
                    TV_DEV_NAME.setText(SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "LOCATION"));
                } else {
                    TV_DEV_NAME.setText(DEVName);
                }
            }
        }
    };

    /**
     * Set after the first registration and never reset, so repeated resumes skip the registration.
     */
    private boolean receiverRegistered = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (receiverRegistered) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastType.B_RefreshDevName_REQ);// 刷新设备名称
        // Registered on the first resume only and unregistered in onDestroy.
        this.registerReceiver(receiver, intentFilter);
        receiverRegistered = true;
    }
}
