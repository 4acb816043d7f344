/*
 * Shows a dialog with no title, 85 percent of the screen width, listing device ID strings in a
 * fixed-height list above two buttons. The ArrayAdapter wraps mIds itself, so
 * initListViewDEVIDData can refill mIds and notify the adapter while the dialog is open. Each user
 * action is forwarded to the PickDialogListener. A row tap and the left button dismiss the dialog
 * first, while the right button and a long press leave it showing. Cancelling the dialog calls
 * onCancel.
 */
package com.sellavio.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvedor.R;
import com.sellavio.bean.HardWarechooseDevInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one of several devices, built in code: a title, the device IDs, and the
 * cancel (left) and search-again (right) buttons. The list can be refilled while it is open.
 */
public class PickDialog extends Dialog {

	private PickDialogListener mListener;
	/**
	 * This list is also mAdapter's backing list, so it must be changed in place and never
	 * reassigned, or the list would keep showing the old IDs.
	 */
	private List<String> mIds = new ArrayList<String>();
	private ArrayAdapter<String> mAdapter;

	public PickDialog(Context context, String title, PickDialogListener listener) {
		super(context);
		this.mListener = listener;
		float density = context.getResources().getDisplayMetrics().density;
		// requestWindowFeature must come before setContentView below, or the window refuses the
		// feature.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		TextView tv_title = new TextView(context);
		tv_title.setText(title);
		tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		tv_title.setTextColor(Color.BLACK);
		tv_title.setGravity(Gravity.CENTER);
		int pad = (int) (12 * density);
		tv_title.setPadding(pad, pad, pad, pad);
		root.addView(tv_title);

		ListView listView = new ListView(context);
		mAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, mIds);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// dismiss runs before the listener call, so the listener sees a closed dialog; the
				// ID is read from mIds at the tapped position.
				dismiss();
				mListener.onListItemClick(position, mIds.get(position));
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				mListener.onListItemLongClick(position, mIds.get(position));
				// Returning true consumes the long press, so no ordinary item click follows it.
				return true;
			}
		});
		root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (240 * density)));

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		Button btn_left = new Button(context);
		btn_left.setText(context.getString(R.string.cancel));
		btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				mListener.onLeftBtnClick();
			}
		});
		buttons.addView(btn_left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		Button btn_right = new Button(context);
		btn_right.setText(context.getString(R.string.refresh));
		btn_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.onRightBtnClick();
			}
		});
		buttons.addView(btn_right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		root.addView(buttons);

		setContentView(root);
		// Only a cancel, such as the back key, reaches onCancel; the plain dismiss calls above do
		// not trigger it.
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				mListener.onCancel();
			}
		});
		if (getWindow() != null) {
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// On a 1080 px wide screen the dialog is set to 918 px wide; its height follows the
			// content, with the list fixed at 240 dp.
			getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85),
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	/** Shows these devices (their IDs) in the list. */
	public void initListViewDEVIDData(Context context, List<HardWarechooseDevInfo> devs) {
		// Clearing first makes each call replace the whole list rather than append to it; null
		// devs leaves the list empty.
		mIds.clear();
		if (devs != null) {
			for (HardWarechooseDevInfo dev : devs) {
				mIds.add(dev.getDevID());
			}
		}
		mAdapter.notifyDataSetChanged();
	}
}
