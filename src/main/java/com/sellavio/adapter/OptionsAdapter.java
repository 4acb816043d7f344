/*
 * Builds login-account rows in code, each a stretching name label and a fixed-width delete mark,
 * and reuses them through a ViewHolder stored in the row's tag. Both labels get fresh listeners on
 * every bind, so a recycled row reports its current position. send wraps that position in a Bundle
 * and posts it to the Handler, which decides what selecting or deleting means.
 */
package com.sellavio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavio.bean.LoginPSWInfo;

import java.util.ArrayList;

/**
 * Rows of the remembered-accounts popup on the login screen: the account name, and a delete
 * mark. Tapping the name sends message 8 with "selIndex", tapping the mark sends message 9 with
 * "delIndex" to the login screen's handler.
 */
public class OptionsAdapter extends BaseAdapter {

	/**
	 * The login screen's handler tells the two actions apart only by these what values: 8 for
	 * select and 9 for delete.
	 */
	private static final int MSG_SELECT = 8;
	private static final int MSG_DELETE = 9;

	private Context mContext;
	private Handler mHandler;
	private ArrayList<LoginPSWInfo> mList;

	public OptionsAdapter(Context context, Handler handler, ArrayList<LoginPSWInfo> list) {
		this.mContext = context;
		this.mHandler = handler;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are built only when the list offers no recycled view; the 44 dp row height becomes
		// 132 px at density 3.0.
		if (convertView == null) {
			float density = mContext.getResources().getDisplayMetrics().density;
			LinearLayout row = new LinearLayout(mContext);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setBackgroundColor(Color.WHITE);
			row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (44 * density)));
			holder = new ViewHolder();
			holder.tv_name = new TextView(mContext);
			holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			holder.tv_name.setTextColor(Color.BLACK);
			holder.tv_name.setGravity(Gravity.CENTER_VERTICAL);
			holder.tv_name.setPadding((int) (12 * density), 0, 0, 0);
			// Width 0 with weight 1 lets the name take all the space left beside the 44 dp delete
			// mark.
			row.addView(holder.tv_name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
			holder.tv_delete = new TextView(mContext);
			holder.tv_delete.setText("\u2715");
			holder.tv_delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			holder.tv_delete.setTextColor(Color.GRAY);
			holder.tv_delete.setGravity(Gravity.CENTER);
			row.addView(holder.tv_delete, new LinearLayout.LayoutParams((int) (44 * density),
					ViewGroup.LayoutParams.MATCH_PARENT));
			row.setTag(holder);
			convertView = row;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Text and listeners are set outside the build branch because a recycled row still carries
		// the previous position's name and index.
		holder.tv_name.setText(mList.get(position).getLoginname());
		holder.tv_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(MSG_SELECT, "selIndex", position);
			}
		});
		holder.tv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(MSG_DELETE, "delIndex", position);
			}
		});
		return convertView;
	}

	private void send(int what, String key, int position) {
		// Message.obtain takes a pooled message; the index travels in the Bundle under the given
		// key, not in arg1.
		Message msg = Message.obtain();
		msg.what = what;
		Bundle data = new Bundle();
		data.putInt(key, position);
		msg.setData(data);
		mHandler.sendMessage(msg);
	}

	private static class ViewHolder {
		TextView tv_name;
		TextView tv_delete;
	}
}
