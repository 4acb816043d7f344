package com.sellavio.set;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.CalneDor.CalneDorApi.IAXCloud;
import com.CalneDor.interfaces.ResultComback;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.Constant;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

/**
 * Picks the time zone of the device GetuiApplication.Choosed_DevID from Constant.Timezones. Extra
 * currentTimeZoneIndex is the current choice, 1-based. The choice is sent with
 * IAXCloud.SetCamerTimeZones; when it succeeds the broadcast "ModifyTimezone_refresh" carries
 * I_ModifyTimezone_refresh = "index%UTC offset%region" (e.g. "34%UTC+00:00%London") to the
 * settings screen and this screen closes.
 */
public class Modify_Time_Zone extends BaseActivity {
    private static final String TAG = "Modify_Time_Zone";
    private Context mContext;
    private Dialog myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (GetuiApplication.gotowelcomeactivity(mContext)) {
            finish();
            return;
        }
        String[] labels = new String[Constant.Timezones.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = "(" + offset(i) + ")" + region(i);
        }
        final ListView listView = new ListView(this);
        listView.setBackgroundColor(Color.WHITE);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, labels));
        int current = getIntent().getIntExtra("currentTimeZoneIndex", 0);
        if (current >= 1 && current <= labels.length) {
            listView.setItemChecked(current - 1, true);
            listView.setSelection(current - 1);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setTimeZone(position);
            }
        });
        setContentView(listView);
    }

    private String offset(int row) {
        return "UTC" + Constant.Timezones[row][1];
    }

    private String region(int row) {
        return getString(Integer.valueOf(Constant.Timezones[row][2].toString()));
    }

    private void setTimeZone(final int row) {
        final int index = Integer.valueOf(Constant.Timezones[row][0].toString());
        int ret = IAXCloud.SetCamerTimeZones(GetuiApplication.Choosed_DevID, index, new ResultComback() {
            @Override
            public int Comback(final boolean success, final int code) {
                AXLog.e(TAG, "time zone " + index + " result " + success + " " + code);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        if (success) {
                            GetuiApplication.sendbroadcast("ModifyTimezone_refresh", "I_ModifyTimezone_refresh",
                                    index + "%" + offset(row) + "%" + region(row));
                            ToastUtil.toast(mContext, getString(R.string.Save_successful));
                            finish();
                        } else {
                            ToastUtil.toast(mContext, GetuiApplication.errorCord(String.valueOf(code)));
                        }
                    }
                });
                return 0;
            }
        });
        if (ret == 0) {
            myDialog = MyProgressDialog.show(mContext, getString(R.string.communication), false, true);
        } else {
            ToastUtil.toast(mContext, getString(R.string.set_failure));
        }
    }

    private void dismissDialog() {
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.dismiss();
        }
        myDialog = null;
    }
}
