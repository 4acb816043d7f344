package com.sellavio.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sellavio.common.BroadcastType;
import com.sellavio.common.ElectricDeviceState;
import com.sellavio.common.GlobalArea;
import com.sellavio.data.DatabaseContext;
import com.sellavio.data.SdCardDBHelper;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsTimeUtil;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

import java.util.ArrayList;

/**
 * Panel of an electric meter / GSM power device (ID "25..."), opened from the device list with
 * extras ELCGSM_DEVID, ELCGSM_DEVname and ELCGSM_onlinestate ("1" = online). Shows the last
 * stored reading (table ELC_GSM_DATA_Info); an online device is asked for its current state
 * (B_GetElectricDevState_REQ "devID"; the answer B_GetElectricDevState_RESP "YES..." leaves the
 * values in GlobalArea.getElectricDeviceState(), see LibJson.pareElectricState), which is shown and
 * stored. Buttons open the device settings and the stored data.
 */
public class ElcGSMActivity extends BaseActivity {
    private static final String TAG = "ElcGSMActivity";
    private static final long TIMEOUT_MS = 30 * 1000L;
    private Context mContext;
    private String devID;
    private String devName;
    private boolean online;
    private TextView tv_state;
    private TextView tv_values;
    private boolean hasRegister = false;
    private final Handler handler = new Handler();
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            ToastUtil.toast(mContext, getString(R.string.Timeout));
        }
    };

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!BroadcastType.B_GetElectricDevState_RESP.equals(intent.getAction())) {
                return;
            }
            handler.removeCallbacks(timeout);
            String author = intent.getStringExtra(BroadcastType.I_GetElectricDevState);
            AXLog.e(TAG, "electric state:" + author);
            ElectricDeviceState state = GlobalArea.getElectricDeviceState();
            if (author != null && author.startsWith("YES") && state != null) {
                state.setelcDevname(devName);
                state.setRecTime(GxsTimeUtil.getnowTime());
                if (state.getSmartID() == null || state.getSmartID().equals("")) {
                    state.setSmartID(devID);
                }
                openDB().saveELC_GSM_DATA_Info(state);
                showState(state);
            } else {
                ToastUtil.toast(mContext, getString(R.string.get_dev_alarm_data));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        devID = getIntent().getStringExtra("ELCGSM_DEVID");
        devName = getIntent().getStringExtra("ELCGSM_DEVname");
        online = "1".equals(getIntent().getStringExtra("ELCGSM_onlinestate"));
        if (devID == null || GetuiApplication.gotowelcomeactivity(mContext)) {
            finish();
            return;
        }
        setContentView(buildView());

        ArrayList<ElectricDeviceState> saved = openDB().findALL_ELC_GSM_DATA_Info(devID,
                GetuiApplication.UserName, GetuiApplication.ServerAddress);
        if (saved.size() > 0) {
            showState(saved.get(0));
        }
        if (online) {
            IntentFilter filter = new IntentFilter(BroadcastType.B_GetElectricDevState_RESP);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, filter);
            }
            hasRegister = true;
            GetuiApplication.sendbroadcast(BroadcastType.B_GetElectricDevState_REQ,
                    BroadcastType.I_GetElectricDevState, devID);
            handler.postDelayed(timeout, TIMEOUT_MS);
        }
    }

    private View buildView() {
        int pad = StaticData.dip2px(this, 16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView tv_title = new TextView(this);
        tv_title.setTextSize(20);
        tv_title.setTextColor(Color.BLACK);
        tv_title.setText(devName == null ? devID : devName);
        root.addView(tv_title);

        tv_state = new TextView(this);
        tv_state.setText(devID + "  " + getString(online ? R.string.onlineopen : R.string.OffLine));
        root.addView(tv_state);

        tv_values = new TextView(this);
        tv_values.setTextSize(16);
        tv_values.setPadding(0, pad, 0, pad);
        tv_values.setText(R.string.nothing);
        root.addView(tv_values);

        Button btn_set = new Button(this);
        btn_set.setText(R.string.basicsetup);
        btn_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetuiApplication.Choosed_DevID = devID;
                Intent intent = new Intent(mContext, MoreSettingActivity.class);
                intent.putExtra("getDecInfo", devID);
                intent.putExtra("getDecName", devName);
                startActivity(intent);
            }
        });
        root.addView(btn_set);

        Button btn_data = new Button(this);
        btn_data.setText(R.string.lookup_elc_safe_data);
        btn_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ElcGSM_Save_Data_Activity.class);
                intent.putExtra("DEVName", devName);
                intent.putExtra("ElcGSM_DEVID", devID);
                startActivity(intent);
            }
        });
        root.addView(btn_data);

        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(Color.WHITE);
        scroll.addView(root);
        return scroll;
    }

    /** Readings are stored in tenths: 123 is shown as 12.3. */
    private void showState(ElectricDeviceState s) {
        tv_values.setText(ElcGSM_Save_Data_Activity.formatState(s));
    }

    private DatabaseContext openDB() {
        DatabaseContext db = new DatabaseContext(mContext);
        db.Set_dbOpenHelper(new SdCardDBHelper(db));
        return db;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(timeout);
        if (hasRegister) {
            hasRegister = false;
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
            }
        }
    }
}
