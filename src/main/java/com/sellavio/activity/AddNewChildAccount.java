/*
 * Lists the devices of the cached internet device list as check boxes under an account field. On
 * confirm, it grants each ticked device to the typed account on a pool thread. The button is
 * disabled during that work and re-enabled on the UI thread. The screen closes only when every
 * device call succeeded; otherwise it stays open so the user can retry.
 */
package com.sellavio.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syvorix.lib360net.net.LibNet360;
import com.sellavio.bean.DevListInfo;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a child (sub) account for the security platform: the account typed here gets the ticked
 * devices of this account (native lib360AddSubUserDevice, one call per device).
 */
public class AddNewChildAccount extends BaseActivity {
    private static final String TAG = "AddNewChildAccount";
    private Context mContext;
    private EditText et_account;
    private Button btn_add;
    /**
     * A parallel list to devIDs: both are filled in the same loop, so devBoxes.get(i) is the box
     * for devIDs.get(i), and addDevices relies on that pairing.
     */
    private final List<CheckBox> devBoxes = new ArrayList<CheckBox>();
    private final List<String> devIDs = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        int pad = StaticData.dip2px(this, 16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        et_account = new EditText(this);
        et_account.setHint(R.string.new_accname);
        et_account.setSingleLine(true);
        root.addView(et_account);

        // A null list yields no boxes, and then the "nothing" text is shown below.
        List<DevListInfo> devs = GxsUtil.GETinternetDeviceListBUF();
        if (devs != null) {
            for (DevListInfo dev : devs) {
                CheckBox box = new CheckBox(this);
                String name = dev.getdevName();
                // The label is the device ID alone when the name is empty, otherwise "name (ID)".
                box.setText(TextUtils.isEmpty(name) ? dev.getDevID() : name + " (" + dev.getDevID() + ")");
                root.addView(box);
                devBoxes.add(box);
                devIDs.add(dev.getDevID());
            }
        }
        if (devBoxes.isEmpty()) {
            TextView tv_none = new TextView(this);
            tv_none.setText(R.string.nothing);
            root.addView(tv_none);
        }

        btn_add = new Button(this);
        btn_add.setText(R.string.sure);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDevices();
            }
        });
        root.addView(btn_add);

        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }

    private void addDevices() {
        final String account = et_account.getText().toString().trim();
        // Reads the boxes here on the UI thread. The worker only gets this copied list of IDs.
        final List<String> chosen = new ArrayList<String>();
        for (int i = 0; i < devBoxes.size(); i++) {
            if (devBoxes.get(i).isChecked()) {
                chosen.add(devIDs.get(i));
            }
        }
        // An empty or whitespace-only account stops here, and the toast repeats the field's hint
        // text.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.toast(mContext, getString(R.string.new_accname));
            return;
        }
        if (chosen.isEmpty()) {
            ToastUtil.toast(mContext, getString(R.string.nothing));
            return;
        }
        // Stays disabled until the result arrives, so a second tap can't start a parallel run of
        // the same grants.
        btn_add.setEnabled(false);
        GetuiApplication.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Counts failures but keeps going, so one failed device doesn't stop the rest. For
                // example, 3 chosen with 1 failure gives failed = 1 and the save-failed toast,
                // while the other 2 calls have already gone through.
                int failed = 0;
                for (String devID : chosen) {
                    if (!LibNet360.getInstance().lib360AddSubUserDevice(account, devID)) {
                        failed++;
                        AXLog.e(TAG, "add " + devID + " to " + account + " failed");
                    }
                }
                final boolean ok = failed == 0;
                // Views and toasts must be touched on the UI thread, hence the switch back before
                // re-enabling the button.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btn_add.setEnabled(true);
                        if (ok) {
                            ToastUtil.toast(mContext, getString(R.string.Save_successful));
                            finish();
                        } else {
                            ToastUtil.toast(mContext, getString(R.string.failed_save));
                        }
                    }
                });
            }
        });
    }
}
