/*
 * Shows ShareUserInfo entries as two-line rows, user name above share time, built in code and
 * recycled through a ViewHolder stored in the row's tag. The rows carry no click handling, so taps
 * are left to the list that hosts the adapter.
 */
package com.sellavio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavio.bean.ShareUserInfo;

import java.util.List;

/**
 * Rows of the "who joined through my shares" list: the account and when it joined.
 */
public class ShareDevListAdapter extends BaseAdapter {

	private Context mContext;
	private List<ShareUserInfo> mList;

	public ShareDevListAdapter(Context context, List<ShareUserInfo> list) {
		this.mContext = context;
		this.mList = list;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows; the other methods index the list directly.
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
		// Views and padding are made once per row; 12 dp of padding is 36 px at density 3.0.
		if (convertView == null) {
			int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
			LinearLayout row = new LinearLayout(mContext);
			row.setOrientation(LinearLayout.VERTICAL);
			row.setPadding(pad, pad, pad, pad);
			row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			holder = new ViewHolder();
			holder.tv_user = new TextView(mContext);
			holder.tv_user.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			holder.tv_user.setTextColor(Color.BLACK);
			row.addView(holder.tv_user);
			holder.tv_time = new TextView(mContext);
			holder.tv_time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			holder.tv_time.setTextColor(Color.GRAY);
			row.addView(holder.tv_time);
			row.setTag(holder);
			convertView = row;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Text is set on every bind, recycled or new, so a reused row always shows the current
		// entry.
		ShareUserInfo info = mList.get(position);
		holder.tv_user.setText(info.getUsername());
		holder.tv_time.setText(info.getSharetime());
		return convertView;
	}

	private static class ViewHolder {
		TextView tv_user;
		TextView tv_time;
	}
}
