/*
 * Grows or shrinks a header with the finger's vertical movement while the list sits at its top. On
 * release it either opens the header to full height and starts a refresh, or collapses it. The
 * header's height lives in its layout params, starting at 0, so getHeaderHeight and
 * setHeaderHeight together hold the pull distance. A footer row, hidden until
 * setPullLoadEnable(true), starts a load-more on a tap or on a release with the last row visible.
 * mPullRefreshing and mPullLoading block repeats until stopRefresh or stopLoadMore clear them.
 */
package com.sellavio.XListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down-to-refresh (a header above the first row, so row positions start at 1)
 * and an optional "load more" footer. The owner gets {@link IXListViewListener#onRefresh()} when
 * the header is pulled far enough and released, and ends the refresh with {@link #stopRefresh()}.
 */
public class XListView extends ListView {

	/** Callbacks of the pull-to-refresh and load-more gestures. */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * Finger travel is divided by this to get header growth: a 90 px drag adds 50 px of header.
	 */
	private static final float OFFSET_RADIO = 1.8f;
	private IXListViewListener mListViewListener;
	private LinearLayout mHeaderView;
	private TextView mHeaderHint;
	private TextView mHeaderTime;
	private TextView mFooterView;
	private int mHeaderViewHeight;
	/**
	 * -1 means no last Y is known. onTouchEvent seeds it from the first event and resets it on
	 * every non-move event.
	 */
	private float mLastY = -1;
	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false;
	private boolean mEnablePullLoad = false;
	private boolean mPullLoading = false;
	/** The finger pulled the header down, so its release is no tap on a row. */
	private boolean mPulled = false;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		// The release threshold is 60 dp, for example 180 px at density 3.0. A header pulled past
		// it starts a refresh.
		mHeaderViewHeight = (int) (60 * density);
		LinearLayout headerWrap = new LinearLayout(context);
		mHeaderView = new LinearLayout(context);
		mHeaderView.setOrientation(LinearLayout.VERTICAL);
		mHeaderView.setGravity(Gravity.CENTER);
		mHeaderHint = new TextView(context);
		mHeaderHint.setText("Pull down to refresh");
		mHeaderTime = new TextView(context);
		mHeaderTime.setTextSize(12);
		mHeaderView.addView(mHeaderHint);
		mHeaderView.addView(mHeaderTime);
		// Height 0 hides the header until a pull. Because it is a non-selectable header view, it
		// takes position 0 and is not clickable as a row.
		headerWrap.addView(mHeaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(headerWrap, null, false);

		mFooterView = new TextView(context);
		mFooterView.setGravity(Gravity.CENTER);
		mFooterView.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
		mFooterView.setText("Load more");
		mFooterView.setVisibility(View.GONE);
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// Added as a non-selectable footer. While GONE it still counts in getFooterViewsCount.
		addFooterView(mFooterView, null, false);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		if (!enable) {
			// Collapses a partly pulled header so it doesn't stay open after pulling is switched
			// off.
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		mFooterView.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	/** Shows when the list was last refreshed. */
	public void setRefreshTime(String time) {
		mHeaderTime.setText(time);
	}

	/** Ends a refresh: the header closes. */
	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
		}
		mHeaderHint.setText("Pull down to refresh");
		// Closes the header even when no refresh was running, so it also resets a header left at
		// some height.
		setHeaderHeight(0);
	}

	/** Ends a load-more. */
	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooterView.setText("Load more");
		}
	}

	private void startLoadMore() {
		// While loading is off or a load is running, taps and releases do nothing, so onLoadMore
		// fires once per stopLoadMore.
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		mFooterView.setText("Loading...");
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	private int getHeaderHeight() {
		return mHeaderView.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
		// Clamps at 0 so an upward drag can't give a negative layout height.
		lp.height = Math.max(0, height);
		mHeaderView.setLayoutParams(lp);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mPulled = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// Pulls only when refresh is enabled and idle, the header row is visible, and either
			// the header is already open or the finger moves down. An upward move on an open
			// header shrinks it. Returning true consumes the move so the list doesn't scroll
			// meanwhile.
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				setHeaderHeight((int) (getHeaderHeight() + deltaY / OFFSET_RADIO));
				mHeaderHint.setText(getHeaderHeight() > mHeaderViewHeight ? "Release to refresh" : "Pull down to refresh");
				// Keeps the header pinned at the top while its height changes.
				setSelection(0);
				mPulled = true;
				return true;
			}
			break;
		// UP, CANCEL and any other action end the gesture.
		default:
			mLastY = -1;
			if (getFirstVisiblePosition() == 0 && mEnablePullRefresh && !mPullRefreshing) {
				// Past the threshold, the header snaps to exactly the threshold height and stays
				// open until stopRefresh. Below it, the header closes.
				if (getHeaderHeight() > mHeaderViewHeight) {
					mPullRefreshing = true;
					mHeaderHint.setText("Refreshing...");
					setHeaderHeight(mHeaderViewHeight);
					if (mListViewListener != null) {
						mListViewListener.onRefresh();
					}
				} else {
					setHeaderHeight(0);
				}
			}
			// A load-more on release needs the last position (the footer) to be visible and at
			// least one data row besides header and footer, so an empty list never loads more.
			if (mEnablePullLoad && getLastVisiblePosition() == getCount() - 1
					&& getCount() > getHeaderViewsCount() + getFooterViewsCount()
					&& ev.getAction() == MotionEvent.ACTION_UP) {
				startLoadMore();
			}
			// Turns the release that ends a pull into a cancel, so ListView doesn't take it as a
			// click on the row under the finger.
			if (mPulled) {
				ev.setAction(MotionEvent.ACTION_CANCEL);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
