/*
 * Builds ListView rows for BundlingPhoneInfo entries in code, reuses them through a holder, and on
 * every getView rebinds the text, the delete button's visibility and its click listener. A phone
 * counts as main when its main-phone flag equals the value given to the constructor. Delete taps
 * go only to a context that implements OnDeleteClickListener; with any other context they do
 * nothing. The adapter never removes items itself, so the listener has to change the list.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvedor.R;
import com.sellavio.bean.BundlingPhoneInfo;

import java.util.List;

/**
 * Rows of the phones bound to the account: name (with a star for the main phone), last login
 * IP and time, and in edit mode a delete button that is reported to the OnDeleteClickListener
 * (the context, when it implements it).
 */
public class BundlingPhoneAdapter extends BaseAdapter {

	/** A row's delete button was tapped. */
	public interface OnDeleteClickListener {
		/**
		 * position is the list index the row was bound to when the button was tapped.
		 */
		void onClick(Button buttonView, int position);
	}

	private Context mContext;
	private List<BundlingPhoneInfo> mList;
	/**
	 * Compared with each item's getMainPhoneflag() to pick the main phone.
	 */
	private int mainPhoneType;
	private OnDeleteClickListener mListener;

	/** mainPhoneType: the terminal type of the main phone. */
	public BundlingPhoneAdapter(Context context, List<BundlingPhoneInfo> list, int mainPhoneType) {
		this.mContext = context;
		this.mList = list;
		this.mainPhoneType = mainPhoneType;
		// The context is the only source of the listener and there is no setter, so it is either
		// set here or stays null.
		if (context instanceof OnDeleteClickListener) {
			mListener = (OnDeleteClickListener) context;
		}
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
		if (convertView == null) {
			float density = mContext.getResources().getDisplayMetrics().density;
			// 12dp converted by truncation, so density 1.5 gives 18 pixels.
			int pad = (int) (12 * density);
			LinearLayout row = new LinearLayout(mContext);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setPadding(pad, pad, pad, pad);
			row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			LinearLayout texts = new LinearLayout(mContext);
			texts.setOrientation(LinearLayout.VERTICAL);
			row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			holder = new ViewHolder();
			holder.tv_name = new TextView(mContext);
			holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			holder.tv_name.setTextColor(Color.BLACK);
			texts.addView(holder.tv_name);
			holder.tv_info = new TextView(mContext);
			holder.tv_info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			holder.tv_info.setTextColor(Color.GRAY);
			texts.addView(holder.tv_info);
			holder.btn_delete = new Button(mContext);
			holder.btn_delete.setText(mContext.getString(R.string.Delete));
			// With the button unfocusable, the row can still take list focus while the button
			// handles its own taps.
			holder.btn_delete.setFocusable(false);
			row.addView(holder.btn_delete);
			row.setTag(holder);
			convertView = row;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		BundlingPhoneInfo info = mList.get(position);
		// With mainPhoneType 1, an item whose flag is 1 gets the star and never shows a delete
		// button.
		boolean main = info.getMainPhoneflag() == mainPhoneType;
		holder.tv_name.setText((main ? "\u2605 " : "") + info.getPhoneName());
		// The IP and time are joined by two spaces. String concatenation prints a null value as
		// "null".
		holder.tv_info.setText(info.getPhoneLoginIP() + "  " + info.getPhoneLoginTime());
		// The button shows only when the item is in edit mode and is not the main phone.
		holder.btn_delete.setVisibility(info.isIsEdit() && !main ? View.VISIBLE : View.GONE);
		final Button button = holder.btn_delete;
		// Re-set on every bind so a recycled button reports its current position and not the one
		// it was first built for.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onClick(button, position);
				}
			}
		});
		return convertView;
	}

	private static class ViewHolder {
		TextView tv_name;
		TextView tv_info;
		Button btn_delete;
	}
}
