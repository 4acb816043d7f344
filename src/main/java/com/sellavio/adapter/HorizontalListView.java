/*
 * Lays a ListAdapter's views side by side in one LinearLayout inside a horizontal scroll view.
 * setAdapter moves a DataSetObserver from the old adapter to the new one. Each change notice then
 * runs fillRow, which passes existing children to the adapter as convert views, swaps in any new
 * view at the same index, rewires click listeners with the row position and trims extra children.
 */
package com.sellavio.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A list that lays its adapter's views out in one scrolling row. It rebuilds the row whenever the
 * adapter's data changes, and reports taps to the item click listener (with a null parent).
 */
public class HorizontalListView extends HorizontalScrollView {

	private final LinearLayout mRow;
	private ListAdapter mAdapter;
	private AdapterView.OnItemClickListener mOnItemClickListener;

	/**
	 * A change and an invalidation both rebuild the whole row, because the row keeps no separate
	 * copy of the data.
	 */
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillRow();
		}

		@Override
		public void onInvalidated() {
			fillRow();
		}
	};

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		mRow = new LinearLayout(context);
		mRow.setOrientation(LinearLayout.HORIZONTAL);
		addView(mRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		fillRow();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	private void fillRow() {
		// A null adapter gives a count of zero, so the loop is skipped and the trim below removes
		// every child.
		int count = mAdapter == null ? 0 : mAdapter.getCount();
		for (int i = 0; i < count; i++) {
			View old = i < mRow.getChildCount() ? mRow.getChildAt(i) : null;
			View child = mAdapter.getView(i, old, mRow);
			if (child != old) {
				if (old != null) {
					mRow.removeViewAt(i);
				}
				mRow.addView(child, i);
			}
			final int position = i;
			// This replaces any click listener the adapter set on the view. Checking the position
			// against the current count keeps a listener left over from a longer list from
			// reporting an index the adapter no longer has.
			child.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null && position < mAdapter.getCount()) {
						mOnItemClickListener.onItemClick(null, v, position, mAdapter.getItemId(position));
					}
				}
			});
		}
		while (mRow.getChildCount() > count) {
			mRow.removeViewAt(count);
		}
	}
}
