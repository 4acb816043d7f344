/*
 * Turns LoadedImage items into rows built in code and reuses them through a holder in the view
 * tag. The rowLayout argument is accepted but never used. On each bind a row is marked as current
 * when its checked flag is set or its file name equals the string given to the constructor. The
 * picture and the check mark are shown or hidden per item.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavio.bean.LoadedImage;

import java.util.List;

/**
 * Rows of the pick-one dialogs (channel, month, value): each item's picture if it has one and
 * its text; the row whose text equals the current choice is marked and highlighted. The rows are
 * built in code; rowLayout names the row layout the callers pass.
 */
public class DialogListAdapter extends BaseAdapter {

	private Context mContext;
	private List<LoadedImage> mItems;
	/**
	 * Compared with equals. A null value matches no name, so then only the checked flag can mark a
	 * row.
	 */
	private String mCurrent;

	public DialogListAdapter(Context context, List<LoadedImage> items, String current, int rowLayout) {
		this.mContext = context;
		this.mItems = items;
		this.mCurrent = current;
	}

	@Override
	public int getCount() {
		return mItems == null ? 0 : mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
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
			LinearLayout row = new LinearLayout(mContext);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setGravity(Gravity.CENTER_VERTICAL);
			// Rows have 15dp side padding and a fixed 48dp height, so a long text cannot make a
			// row taller.
			row.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
			row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (48 * density)));
			holder = new ViewHolder();
			holder.iv_pic = new ImageView(mContext);
			row.addView(holder.iv_pic, new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density)));
			holder.tv_text = new TextView(mContext);
			holder.tv_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			holder.tv_text.setPadding((int) (10 * density), 0, 0, 0);
			row.addView(holder.tv_text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			holder.tv_mark = new TextView(mContext);
			// The check mark is built once per row and only its visibility changes. INVISIBLE
			// keeps its space, so the text width is the same in every row.
			holder.tv_mark.setText("\u2713");
			holder.tv_mark.setTextColor(Color.parseColor("#1E88E5"));
			row.addView(holder.tv_mark);
			row.setTag(holder);
			convertView = row;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LoadedImage item = mItems.get(position);
		if (item.getBitmap() != null) {
			holder.iv_pic.setImageBitmap(item.getBitmap());
			holder.iv_pic.setVisibility(View.VISIBLE);
		} else {
			// GONE removes the picture's space, so rows without a bitmap start their text further
			// left.
			holder.iv_pic.setVisibility(View.GONE);
		}
		// With current "March", an unchecked "March" row is marked, and a checked "April" row is
		// marked too, so two rows can be marked at once.
		boolean current = item.isChecked()
				|| (item.getFileName() != null && item.getFileName().equals(mCurrent));
		// A null file name shows as empty text and never matches the current choice.
		holder.tv_text.setText(item.getFileName());
		holder.tv_text.setTextColor(current ? Color.parseColor("#1E88E5") : Color.BLACK);
		holder.tv_mark.setVisibility(current ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}

	private static class ViewHolder {
		ImageView iv_pic;
		TextView tv_text;
		TextView tv_mark;
	}
}
