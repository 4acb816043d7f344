package com.sellavio.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calvedor.R;
import com.sellavio.activity.SettingActivity;
import com.sellavio.template.FragmentTemplete;
import com.sellavio.util.AXLog;
import com.sellavio.view.TitleBarView;

/**
 * The "devices" tab of MainActivity. It holds DevListFragment as its child and tells the host
 * which fragment shows the list (onArticleSelected), so the host can route its list notices
 * ("webList", "runtime", "refresh") to it. Its title bar's left button opens the "More" page,
 * SettingActivity, which comes up from the bottom (it leaves with activity_down).
 */
public class DevListFatherFragment extends FragmentTemplete {

	private static final String TAG = "DevListFatherFragment";

	/** Implemented by the host activity; receives the fragment that shows the device list. */
	public interface OnHeadlineSelectedListener {
		void onArticleSelected(Fragment TAG);
	}

	private OnHeadlineSelectedListener mCallback;
	private FrameLayout fl_devlist;
	private TitleBarView mTitleBarView;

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
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		mTitleBarView = new TitleBarView(getActivity(), null);
		root.addView(mTitleBarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		fl_devlist = new FrameLayout(getActivity());
		fl_devlist.setId(View.generateViewId());
		root.addView(fl_devlist, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
		mTitleBarView.setTitleText(R.string.mycamera);
		mTitleBarView.setBtnLefticon(R.drawable.btn_selectmore);
		mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), SettingActivity.class));
				getActivity().overridePendingTransition(R.anim.activity_up, R.anim.fade_out);
			}
		});
		return root;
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
