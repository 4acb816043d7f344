/*
 * Feeds a list of plain text rows from a string array. Each tap on a row opens a screen chosen by
 * its position and then asks the host's Handler to close the popup with MSG_CLOSE_POPUP.
 */
package com.sellavio.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellavio.activity.AddNewDevice;
import com.sellavio.smarthome.Choose_hardware;
import com.sellavio.util.StaticData;

/**
 * Rows of the smart-home "+" popup. Row 0 (pop_adddev) starts AddNewDevice, row 1
 * (smarthomepopinfo2) starts Choose_hardware to add an accessory. Every tap then sends message 4
 * to the host's handler, which closes the popup.
 */
public class MenuAdapter extends BaseAdapter {

	/**
	 * The host's Handler must treat what == 4 as the close request; no Bundle is attached.
	 */
	public static final int MSG_CLOSE_POPUP = 4;

	private Context mContext;
	private Handler mHandler;
	private String[] items;

	public MenuAdapter(Context context, Handler handler, String[] items) {
		this.mContext = context;
		this.mHandler = handler;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null array counts as empty, but getItem and getView index the array directly and need
		// it non-null.
		return items == null ? 0 : items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView tv = (TextView) convertView;
		if (tv == null) {
			tv = new TextView(mContext);
			tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					StaticData.dip2px(mContext, 45)));
			tv.setGravity(Gravity.CENTER_VERTICAL);
			tv.setPadding(StaticData.dip2px(mContext, 15), 0, 0, 0);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			tv.setTextColor(Color.BLACK);
			tv.setBackgroundColor(Color.WHITE);
		}
		tv.setText(items[position]);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only position 0 picks AddNewDevice; every other position, e.g. 1 or 2, starts
				// Choose_hardware.
				Intent intent = new Intent(mContext, position == 0 ? AddNewDevice.class : Choose_hardware.class);
				mContext.startActivity(intent);
				// This is sent after startActivity, so the new screen is already requested when
				// the popup closes.
				mHandler.sendEmptyMessage(MSG_CLOSE_POPUP);
			}
		});
		return tv;
	}
}
