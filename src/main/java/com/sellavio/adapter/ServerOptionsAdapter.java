/*
 * Shows a list of server address strings as single TextView rows. A tap is reported as message 8
 * to the given Handler, carrying the row index under "selIndex" in a Bundle. Rows are recycled by
 * casting convertView, so the list must only hand back views this adapter made.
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
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the used-server-addresses popup. Tapping a row sends message 8 with "selIndex" to the
 * screen's handler.
 */
public class ServerOptionsAdapter extends BaseAdapter {

	private static final int MSG_SELECT = 8;

	private Context mContext;
	private Handler mHandler;
	private List<String> mList;

	public ServerOptionsAdapter(Context context, Handler handler, List<String> list) {
		this.mContext = context;
		this.mHandler = handler;
		this.mList = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, but getItem and getView need it non-null.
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
		TextView tv = (TextView) convertView;
		if (tv == null) {
			float density = mContext.getResources().getDisplayMetrics().density;
			tv = new TextView(mContext);
			// Rows are 44 dp tall; at density 2.0 that is 88 px.
			tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (44 * density)));
			tv.setGravity(Gravity.CENTER_VERTICAL);
			tv.setPadding((int) (12 * density), 0, 0, 0);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			tv.setTextColor(Color.BLACK);
			tv.setBackgroundColor(Color.WHITE);
		}
		tv.setText(mList.get(position));
		// A new listener is set on every bind so a recycled row sends its current position, not
		// the one it was built for.
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message msg = Message.obtain();
				msg.what = MSG_SELECT;
				Bundle data = new Bundle();
				data.putInt("selIndex", position);
				msg.setData(data);
				mHandler.sendMessage(msg);
			}
		});
		return tv;
	}
}
