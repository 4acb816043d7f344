package com.sellavio.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sellavio.template.FragmentTemplete;
import com.sellavio.util.AXLog;

/**
 * The "devices" tab of MainActivity. It holds DevListFragment as its child and tells the host
 * which fragment shows the list (onArticleSelected), so the host can route its list notices
 * ("webList", "runtime", "refresh") to it.
 */
public class DevListFatherFragment extends FragmentTemplete {

	private static final String TAG = "DevListFatherFragment";

	/** Implemented by the host activity; receives the fragment that shows the device list. */
	public interface OnHeadlineSelectedListener {
		void onArticleSelected(Fragment TAG);
	}

	private OnHeadlineSelectedListener mCallback;
	private FrameLayout fl_devlist;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mCallback = (OnHeadlineSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnHeadlineSelectedListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		fl_devlist = new FrameLayout(getActivity());
		fl_devlist.setId(View.generateViewId());
		fl_devlist.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return fl_devlist;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Fragment devList = getChildFragmentManager().findFragmentByTag("DevListFragment");
		if (devList == null) {
			devList = new DevListFragment();
			getChildFragmentManager().beginTransaction()
					.replace(fl_devlist.getId(), devList, "DevListFragment").commitAllowingStateLoss();
		}
		AXLog.e(TAG, "devlist child ready");
		mCallback.onArticleSelected(devList);
	}
}
