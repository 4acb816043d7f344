package com.sellavio.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.myinterface.FatherEditPushListener;
import com.sellavio.template.FragmentTemplete;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.R;

/**
 * The "alarm messages" tab of MainActivity: a title bar over an EditPushNewFragment. The title's
 * right button switches between the normal list and edit mode (a new EditPushNewFragment with
 * isedit "true"/"false"), its second right button picks the sort order. Each new list fragment is
 * handed to the host with onFragmentSelected, and the chosen sort with onGetHowSort (1 time,
 * 2 type, 3 device, 4 unread). The host's back key calls onEditPushBack to leave edit mode.
 */
public class PushNewFatherFragment extends FragmentTemplete implements FatherEditPushListener {

	/** Implemented by the host activity. */
	public interface SendEditPushNewFragmentListener {
		void onFragmentSelected(EditPushNewFragment str);

		void onGetHowSort(int i);
	}

	private SendEditPushNewFragmentListener mCallback;
	private TitleBarView mTitleBarView;
	private FrameLayout fl_pushnew;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mCallback = (SendEditPushNewFragmentListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement SendEditPushNewFragmentListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		mTitleBarView = new TitleBarView(getActivity(), null);
		root.addView(mTitleBarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		fl_pushnew = new FrameLayout(getActivity());
		fl_pushnew.setId(View.generateViewId());
		root.addView(fl_pushnew, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE, View.GONE, View.GONE);
		mTitleBarView.setTitleText(R.string.warning_message);
		mTitleBarView.setBtnRight(R.drawable.btn_selectmore, 20);
		mTitleBarView.setBtnRightOnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles between the normal list and edit mode.
				showList(!"true".equals(GetuiApplication.is_Edit_alarminfo_flag));
			}
		});
		mTitleBarView.showbtnright2(View.VISIBLE);
		mTitleBarView.setBtnRight2OnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chooseSort();
			}
		});
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		showList(false);
	}

	/** Replaces the child with a new EditPushNewFragment in edit or normal mode. */
	private void showList(boolean isedit) {
		EditPushNewFragment fragment = new EditPushNewFragment();
		Bundle bundle = new Bundle();
		bundle.putString("isedit", isedit ? "true" : "false");
		fragment.setArguments(bundle);
		fragment.setmTitleBarView(mTitleBarView);
		getChildFragmentManager().beginTransaction().replace(fl_pushnew.getId(), fragment, "EditPushNewFragment")
				.commitAllowingStateLoss();
		ToastUtil.gxsLog("Edit", "PushNewFatherFragment isedit=" + isedit);
		mCallback.onFragmentSelected(fragment);
	}

	private void chooseSort() {
		String[] sorts = { "Time", "Type", "Device", "Unread" };
		new AlertDialog.Builder(getActivity()).setItems(sorts, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mCallback.onGetHowSort(which + 1);
			}
		}).show();
	}

	/** Called by the host's back key while in edit mode: return to the normal list. */
	@Override
	public void onEditPushBack(String info, int i) {
		GetuiApplication.is_Edit_alarminfo_flag = "false";
		showList(false);
	}
}
