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
 * Add-device step that explains how to reset the device into configuration mode; the waiting screen returns here when the device was not found. Next goes to the Wi-Fi form, back to the model choice.
 */
public class AddNewDeviceSetFragment extends FragmentTemplete {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		GetuiApplication.is_in_adddev_father_flag = false;
		return stepPage(getActivity(), "Hold the device's RESET button for 5 seconds until it beeps, then wait for the LED to flash quickly.",
				"Reset done, next", "wifi", "Back", "Choose_type");
	}

	/**
	 * The add-device help pages: the text, then one button per label and step; a button asks
	 * AddNewDevice to show its step.
	 */
	static View stepPage(Context mContext, String info, String... labelsAndSteps) {
		int pad = StaticData.dip2px(mContext, 15);
		LinearLayout root = new LinearLayout(mContext);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);
		TextView tv_info = new TextView(mContext);
		tv_info.setText(info);
		root.addView(tv_info);
		for (int i = 0; i < labelsAndSteps.length; i += 2) {
			final String step = labelsAndSteps[i + 1];
			Button btn = new Button(mContext);
			btn.setText(labelsAndSteps[i]);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ, BroadcastType.I_AddDevFragment, step);
				}
			});
			root.addView(btn);
		}
		return root;
	}
}
