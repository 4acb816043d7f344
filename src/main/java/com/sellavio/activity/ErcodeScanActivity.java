package com.sellavio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavio.addhardware.Add_HardWare_Showing;
import com.sellavio.addhardware.Manual_Input;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

/**
 * Takes the code of the QR label of a device to add and hands it to Add_HardWare_Showing as
 * extra "result" (the same hand-over as Manual_Input). No QR decoder is part of this build, so
 * the code is read from a scanner that types it or from the keyboard. Extra "Choose_type"
 * ("ELCGSM" or "904") is set when the device list's add screen opens it; the smart-home rows
 * open it without one and may also use the 8-character Manual_Input screen.
 */
public class ErcodeScanActivity extends BaseActivity {
    private Context mContext;
    private String chooseType;
    private EditText et_code;
    private TextView tv_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (GetuiApplication.gotowelcomeactivity(mContext)) {
            finish();
            return;
        }
        int pad = StaticData.dip2px(this, 16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        tv_type = new TextView(this);
        tv_type.setTextSize(18);
        root.addView(tv_type);

        et_code = new EditText(this);
        et_code.setSingleLine(true);
        et_code.setHint(R.string.addsmarthomeinfo3);
        et_code.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        root.addView(et_code);

        Button btn_ok = new Button(this);
        btn_ok.setText(R.string.sure);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit(et_code.getText().toString().trim());
            }
        });
        root.addView(btn_ok);

        Button btn_manual = new Button(this);
        btn_manual.setText(R.string.addsmarthomeinfo4);
        btn_manual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, Manual_Input.class));
                finish();
            }
        });
        root.addView(btn_manual);
        setContentView(root);
        readType(getIntent());
    }

    /** Opened again with FLAG_ACTIVITY_SINGLE_TOP: the new extras arrive here. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readType(intent);
    }

    private void readType(Intent intent) {
        chooseType = intent.getStringExtra("Choose_type");
        tv_type.setText(chooseType == null ? "" : chooseType);
    }

    /**
     * Same checks as Manual_Input where they apply: not empty, not an accessory already added;
     * an ELCGSM code starts with "25", a 904 code with "AX-904"; Add_HardWare_Showing reads the
     * type from the first 2 (or, for "AX", 6) characters.
     */
    private void commit(String code) {
        if (code.equals("")) {
            ToastUtil.toast(mContext, getString(R.string.addsmarthomeinfo3));
        } else if (code.length() < 2 || (code.startsWith("AX") && code.length() < 6)
                || ("ELCGSM".equals(chooseType) && !code.startsWith("25"))
                || ("904".equals(chooseType) && !code.startsWith("AX-904"))) {
            ToastUtil.toast(mContext, getString(R.string.remindinfo4));
        } else if (GetuiApplication.isSmartHomeExist(code)) {
            ToastUtil.toast(mContext, getString(R.string.hadaddacc));
        } else {
            if (code.startsWith("25")) {
                // a meter is a device of its own: Add_HardWare_Setname names it by the chosen device
                GetuiApplication.Choosed_DevID = code;
            }
            Intent intent = new Intent(mContext, Add_HardWare_Showing.class);
            Bundle bundle = new Bundle();
            bundle.putString("result", code);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }
}
