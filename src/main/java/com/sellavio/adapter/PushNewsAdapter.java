/*
 * Binds NewsItem records to rows built in code, recycled through a ViewHolder in the row tag. Each
 * row has a check box, a 40 dp icon and three single-line texts. Subclasses show the check box by
 * overriding isChooseMode; the box is not clickable, so it only mirrors item.isflag at bind time.
 * Read state comes from the isread string. Each bind resets icon, color and boldness, so a
 * recycled row keeps nothing from its last item.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavio.bean.NewsItem;

import java.util.List;

/**
 * Rows of the alarm message list: type icon, device name, alarm text and time. Unread messages
 * (isread not "true") show their name in bold orange.
 */
public class PushNewsAdapter extends BaseAdapter {

	/**
	 * These fields are protected so subclasses can reach the context and the list they bind.
	 */
	protected Context mContext;
	protected List<NewsItem> mNews;

	public PushNewsAdapter(Context context, List<NewsItem> news) {
		this.mContext = context;
		this.mNews = news;
	}

	/** Edit mode shows a check box bound to the item's isflag. */
	protected boolean isChooseMode() {
		return false;
	}

	@Override
	public int getCount() {
		return mNews == null ? 0 : mNews.size();
	}

	@Override
	public Object getItem(int position) {
		return mNews.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			float density = mContext.getResources().getDisplayMetrics().density;
			int pad = (int) (10 * density);
			LinearLayout row = new LinearLayout(mContext);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setPadding(pad, pad, pad, pad);
			row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			holder = new ViewHolder();
			holder.cb_choose = new CheckBox(mContext);
			// Because the box is neither focusable nor clickable, a tap on the row goes to the
			// list's item click rather than the box, and the box shows whatever isflag holds when
			// the row is bound.
			holder.cb_choose.setFocusable(false);
			holder.cb_choose.setClickable(false);
			row.addView(holder.cb_choose);
			holder.iv_icon = new ImageView(mContext);
			row.addView(holder.iv_icon, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
			LinearLayout texts = new LinearLayout(mContext);
			texts.setOrientation(LinearLayout.VERTICAL);
			texts.setPadding(pad, 0, 0, 0);
			row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			holder.tv_name = addText(texts, 16, Color.BLACK);
			holder.tv_msg = addText(texts, 13, Color.DKGRAY);
			holder.tv_time = addText(texts, 12, Color.GRAY);
			row.setTag(holder);
			convertView = row;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		NewsItem item = mNews.get(position);
		holder.cb_choose.setVisibility(isChooseMode() ? View.VISIBLE : View.GONE);
		holder.cb_choose.setChecked(item.isflag);
		// A zero resource id means no icon; clearing the drawable stops a recycled row from
		// showing the previous item's icon.
		if (item.fileIconRes != 0) {
			holder.iv_icon.setImageResource(item.fileIconRes);
		} else {
			holder.iv_icon.setImageDrawable(null);
		}
		// Only the exact string "true" counts as read; null, "false" or "TRUE" all show the name
		// in bold #FF7000.
		boolean read = "true".equals(item.isread);
		holder.tv_name.setText(item.fileName);
		holder.tv_name.setTextColor(read ? Color.BLACK : Color.parseColor("#FF7000"));
		holder.tv_name.getPaint().setFakeBoldText(!read);
		holder.tv_msg.setText(item.fileMsg);
		holder.tv_time.setText(item.timedate);
		return convertView;
	}

	private TextView addText(LinearLayout parent, int sp, int color) {
		TextView tv = new TextView(mContext);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
		tv.setTextColor(color);
		tv.setSingleLine(true);
		parent.addView(tv);
		return tv;
	}

	private static class ViewHolder {
		CheckBox cb_choose;
		ImageView iv_icon;
		TextView tv_name;
		TextView tv_msg;
		TextView tv_time;
	}
}
