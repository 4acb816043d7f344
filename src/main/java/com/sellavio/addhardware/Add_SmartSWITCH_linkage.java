package com.sellavio.addhardware;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;

/**
 * Light linkage of a new scene/wall switch (GetuiApplication.addhardwareinfo, switch type
 * 8193-8196 chosen on Add_SmartSWITCH_Choose): which light channels the switch turns on and for how
 * long. Next opens Add_HardWare_Setname with CH (channel bitmask, as in K_20X_OPT: 8193 key 2,
 * 8194 key 1, 8195 keys 1/4, 8196 keys 1/2/4), LIVEtime (seconds) and chooseflag true.
 */
public class Add_SmartSWITCH_linkage extends BaseActivity {

	private static final int[] LIVE_TIMES = { 30, 60, 180, 300, 600 };

	private Context mContext;
	private CheckBox[] channelBoxes;
	private int[] channelBits;
	private RadioGroup rg_livetime;

	/** The channel bits of a switch type. */
	static int[] getChannelBits(int switchType) {
		switch (switchType) {
		case 8193:
			return new int[] { 2 };
		case 8195:
			return new int[] { 1, 4 };
		case 8196:
			return new int[] { 1, 2, 4 };
		default:
			return new int[] { 1 };
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		if (GetuiApplication.gotowelcomeactivity(mContext)) {
			finish();
			return;
		}
		int pad = StaticData.dip2px(mContext, 15);
		LinearLayout root = new LinearLayout(mContext);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);
		TextView tv_title = new TextView(mContext);
		tv_title.setTextSize(20);
		tv_title.setText(GetuiApplication.addhardwareinfo.getZoneName());
		root.addView(tv_title);
		TextView tv_ch = new TextView(mContext);
		tv_ch.setText("Lights to turn on");
		root.addView(tv_ch);
		channelBits = getChannelBits(GetuiApplication.addhardwareinfo.getSwitch_Type());
		channelBoxes = new CheckBox[channelBits.length];
		for (int i = 0; i < channelBits.length; i++) {
			channelBoxes[i] = new CheckBox(mContext);
			channelBoxes[i].setText("K" + (i + 1));
			channelBoxes[i].setChecked(i == 0);
			root.addView(channelBoxes[i]);
		}
		TextView tv_live = new TextView(mContext);
		tv_live.setText("Keep the lights on for");
		root.addView(tv_live);
		rg_livetime = new RadioGroup(mContext);
		for (int i = 0; i < LIVE_TIMES.length; i++) {
			RadioButton rb = new RadioButton(mContext);
			rb.setId(i + 1);
			rb.setText(LIVE_TIMES[i] < 60 ? LIVE_TIMES[i] + " s" : LIVE_TIMES[i] / 60 + " min");
			rg_livetime.addView(rb);
		}
		rg_livetime.check(1);
		root.addView(rg_livetime);
		Button btn_next = new Button(mContext);
		btn_next.setText("Next");
		Button btn_cancel = new Button(mContext);
		btn_cancel.setText(android.R.string.cancel);
		root.addView(btn_next);
		root.addView(btn_cancel);
		setContentView(root);

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btn_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int ch = 0;
				for (int i = 0; i < channelBoxes.length; i++) {
					if (channelBoxes[i].isChecked()) {
						ch |= channelBits[i];
					}
				}
				if (ch == 0) {
					ToastUtil.toast(mContext, "Choose at least one light");
					return;
				}
				Intent mIntent = new Intent(mContext, Add_HardWare_Setname.class);
				mIntent.putExtra("CH", ch);
				mIntent.putExtra("LIVEtime", LIVE_TIMES[rg_livetime.getCheckedRadioButtonId() - 1]);
				mIntent.putExtra("chooseflag", true);
				startActivity(mIntent);
				finish();
			}
		});
	}
}
