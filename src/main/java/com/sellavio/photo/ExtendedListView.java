/*
 * Extends ListView with a header view that it lays out and draws itself over the top rows,
 * refreshed from the adapter on each layout and scroll. The list installs itself as its own scroll
 * listener and forwards events to one client listener. On scroll it also tells an
 * OnPositionChangedListener the first visible position and that row's top offset.
 */
package com.sellavio.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView with a pinned header (the group title of the first visible row stays at the top)
 * that reports the first visible position to an {@link OnPositionChangedListener} while it
 * scrolls. An adapter implementing {@link PinnedHeaderAdapter} fills the header.
 */
public class ExtendedListView extends ListView implements AbsListView.OnScrollListener {

	public interface OnPositionChangedListener {
		void onPositionChanged(ExtendedListView listView, int position, View scrollBarPanel);

		void onScollPositionChanged(View scrollBarPanel, int top);
	}

	/** Fills the pinned header for the row at position. */
	public interface PinnedHeaderAdapter {
		void configurePinnedHeader(View header, int position);
	}

	private View mHeaderView;
	private boolean mHeaderVisible;
	private OnPositionChangedListener mPositionChangedListener;
	private OnScrollListener mClientScrollListener;
	/**
	 * -1 makes the first onScroll always report a position.
	 */
	private int mLastPosition = -1;

	public ExtendedListView(Context context) {
		super(context);
		// Goes through super because the override below only stores a client listener; the list
		// must stay registered itself to keep the header in step.
		super.setOnScrollListener(this);
	}

	public ExtendedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnScrollListener(this);
	}

	public ExtendedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		super.setOnScrollListener(this);
	}

	public void setPinnedHeader(View view) {
		mHeaderView = view;
		if (mHeaderView != null) {
			// The list's fading edge is turned off while a header is pinned.
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	public void setOnPositionChangedListener(OnPositionChangedListener listener) {
		mPositionChangedListener = listener;
	}

	/** The listener is called besides the list's own scroll handling. */
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		mClientScrollListener = l;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mHeaderView != null) {
			measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Refreshing on layout updates the header after data changes that scroll no row.
		configureHeader(getFirstVisiblePosition());
	}

	private void configureHeader(int position) {
		// Without a header, a PinnedHeaderAdapter or rows, nothing is drawn over the list.
		if (mHeaderView == null || !(getAdapter() instanceof PinnedHeaderAdapter) || getCount() == 0) {
			mHeaderVisible = false;
			return;
		}
		((PinnedHeaderAdapter) getAdapter()).configurePinnedHeader(mHeaderView, position);
		mHeaderView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		// The header is placed at the list's top edge at its own height; it is not a child, so
		// this measure and layout are all it gets.
		mHeaderView.layout(0, 0, getWidth(), mHeaderView.getMeasuredHeight());
		mHeaderVisible = true;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mHeaderVisible) {
			// Drawn after the rows so it covers whatever row is under it.
			drawChild(canvas, mHeaderView, getDrawingTime());
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mClientScrollListener != null) {
			mClientScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		configureHeader(firstVisibleItem);
		if (mPositionChangedListener != null) {
			// Position changes are reported once per new first row, while the top offset below is
			// sent on every scroll event (0 when no row is laid out).
			if (firstVisibleItem != mLastPosition) {
				mLastPosition = firstVisibleItem;
				mPositionChangedListener.onPositionChanged(this, firstVisibleItem, mHeaderView);
			}
			View first = getChildAt(0);
			mPositionChangedListener.onScollPositionChanged(mHeaderView, first == null ? 0 : first.getTop());
		}
		if (mClientScrollListener != null) {
			mClientScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
