/*
 * Turns a list of HardWarechooseDevInfo into ListView rows built in code, and reuses recycled rows
 * through a holder kept in the view tag. getView only reads each item's choose flag and never
 * changes it. A new choice therefore appears only once rows are bound again, for instance after
 * notifyDataSetChanged.
 */
package com.sellavio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sellavio.bean.HardWarechooseDevInfo;

import java.util.List;

/**
 * Rows of the "which hub" lists when adding or binding an accessory: the hub's name and ID with
 * a radio mark showing whether it is chosen. The screen toggles the choice on row clicks.
 */
public class AddsmartChooseAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * The caller's list is held by reference. A null list makes getCount report 0.
	 */
	private List<HardWarechooseDevInfo> mList;

	public AddsmartChooseAdapter(Context context, List<HardWarechooseDevInfo> list) {
		this.mContext = context;
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// 12dp converted by truncation, so density 2.75 gives 33 pixels.
			int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
			LinearLayout row = new LinearLayout(mContext);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setPadding(pad, pad, pad, pad);
			row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			LinearLayout texts = new LinearLayout(mContext);
			texts.setOrientation(LinearLayout.VERTICAL);
			// Width 0 with weight 1 lets the text column take all the space the radio button
			// leaves, which keeps the button at the right edge.
			row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			holder = new ViewHolder();
			holder.tv_name = new TextView(mContext);
			holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			holder.tv_name.setTextColor(Color.BLACK);
			texts.addView(holder.tv_name);
			holder.tv_id = new TextView(mContext);
			holder.tv_id.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			holder.tv_id.setTextColor(Color.GRAY);
			texts.addView(holder.tv_id);
			holder.rb_choose = new RadioButton(mContext);
			// With the radio button neither focusable nor clickable, taps reach the list's item
			// click listener, and the button only mirrors the flag.
			holder.rb_choose.setFocusable(false);
			holder.rb_choose.setClickable(false);
			row.addView(holder.rb_choose);
			// The holder is stored in the tag so a recycled row skips building and goes straight
			// to binding.
			row.setTag(holder);
			convertView = row;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		HardWarechooseDevInfo info = mList.get(position);
		holder.tv_name.setText(info.getDevname());
		holder.tv_id.setText(info.getDevID());
		// Set on every bind, because a recycled row still carries the last item's checked state.
		holder.rb_choose.setChecked(info.isChooseflag());
		return convertView;
	}

	private static class ViewHolder {
		TextView tv_name;
		TextView tv_id;
		RadioButton rb_choose;
	}
}
