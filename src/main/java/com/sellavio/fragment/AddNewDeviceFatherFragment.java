/*
 * Shows the first add-device screen with back, add-new and buy rows, and hides the share row and
 * one divider view. Back and add-new clicks do not navigate here. Each sends a
 * B_AddDevFatherFragment_REQ broadcast whose payload, "back" or "Choose_type", tells the receiver
 * which step to show. onCreateView inflates the layout, binds views in findView and then wires
 * listeners in init, so findView must run first or init would meet null fields.
 */
package com.sellavio.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.share_to_other.ChooseAddShareType;
import com.sellavio.template.FragmentTemplete;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

public class AddNewDeviceFatherFragment extends FragmentTemplete {

	private static final String TAG = "AddNewDeviceFatherFragment";

	private View mBaseView;

	private Context mContext;

	//控件
	private RelativeLayout RL_btn_back;
	private RelativeLayout RL_ADD_NEW_DEV;
	private RelativeLayout RL_ADD_SHARE_DEV;
	private RelativeLayout RL_BUY_DEV;
	private  View view_2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		mContext = getActivity();
		mBaseView = inflater.inflate(R.layout.addnewdevice_first, null);

		findView();
		init();
		// Set after the views are ready, so the app-wide GetuiApplication state shows that this
		// screen is open.
		GetuiApplication.is_in_adddev_father_flag = true;
		return mBaseView;
	}


	private void findView() {
		view_2 = mBaseView.findViewById(R.id.view_2);
		RL_btn_back = (RelativeLayout) mBaseView.findViewById(R.id.RL_btn_back);
		RL_ADD_NEW_DEV = (RelativeLayout) mBaseView.findViewById(R.id.RL_ADD_NEW_DEV);
		RL_ADD_SHARE_DEV = (RelativeLayout) mBaseView.findViewById(R.id.RL_ADD_SHARE_DEV);
		RL_BUY_DEV = (RelativeLayout) mBaseView.findViewById(R.id.RL_BUY_DEV);
		// With the share row gone, its listener in init cannot be clicked while the row stays
		// hidden.
		RL_ADD_SHARE_DEV.setVisibility(View.GONE);
		view_2.setVisibility(View.GONE);

	}

	private void init() {
		RL_btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same broadcast type and key serve both buttons; only the payload string
				// differs.
				GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ, BroadcastType.I_AddDevFragment,
						"back");
			}
		});

		RL_ADD_NEW_DEV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ, BroadcastType.I_AddDevFragment,
						"Choose_type");
			}
		});

		RL_BUY_DEV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUtil.toast(mContext,mContext.getResources().getString(R.string.coming_soon));
			}
		});

		RL_ADD_SHARE_DEV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent11=new Intent(mContext,ChooseAddShareType.class);
				startActivity(intent11);
			}
		});
	}
}
