package com.sellavio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.FragmentTemplete;
import com.sellavio.util.StaticData;

/**
 * Add-device step for the 503, 603 and VH104D models: check the device's LED. Flashing goes on to the Wi-Fi form ("wifi"); not flashing goes to the reset help ("set").
 */
public class AddNewDeviceLedShowFragment extends FragmentTemplete {

	private Context mContext;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContext = getActivity();
		GetuiApplication.is_in_adddev_father_flag = false;
		int pad = StaticData.dip2px(mContext, 15);
		LinearLayout root = new LinearLayout(mContext);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);
		TextView tv_info = new TextView(mContext);
		tv_info.setText("Power on the device and wait about 30 seconds. Is its indicator LED flashing quickly?");
		root.addView(tv_info);
		root.addView(stepButton("The LED is flashing", "wifi"));
		root.addView(stepButton("The LED is not flashing", "set"));
		root.addView(stepButton("Back", "Choose_type"));
		return root;
	}

	/** A button that asks AddNewDevice to show the given step. */
	private Button stepButton(String label, final String step) {
		Button btn = new Button(mContext);
		btn.setText(label);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ, BroadcastType.I_AddDevFragment, step);
			}
		});
		return btn;
	}
}
