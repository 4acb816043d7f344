/*
 * Shows a list of PlanItem schedule entries, one arming_plan_item row each, with start and end
 * times, arming type, cycle and an on/off toggle. Tapping a row's toggle sends a broadcast through
 * GetuiApplication.sendbroadcast. The payload is "ON%" or "OFF%" followed by the row index. The
 * type field given to the constructor picks the broadcast pair: 0 for arming time, 1 for record
 * time, and any other value sends nothing.
 */
package com.sellavio.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sellavio.bean.PlanItem;
import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.calvedor.R;

import java.util.List;

public class ArmPLanAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<PlanItem> plans;
	private Dialog myDialog;
	private int myposition;
	private Context mContext;
	private int type;

	/**
	 * The adapter keeps the caller's list object, so changes made to it show after
	 * notifyDataSetChanged; type is fixed for the adapter's lifetime.
	 */
	public ArmPLanAdapter(Context mContext, List<PlanItem> plans, int type) {
		inflater = LayoutInflater.from(mContext);
		this.plans = plans;
		this.mContext = mContext;
		this.type = type;
	}

	public int getposition() {
		return myposition;
	}

	@Override
	public int getCount() {
		return plans.size();
	}

	@Override
	public Object getItem(int position) {
		return plans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A row is inflated and its views looked up only when no recycled row is offered; passing
		// false lets the list attach the row itself.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.arming_plan_item, parent,
					false);
			holder = new ViewHolder();
			holder.TV_starttime = (TextView) convertView
					.findViewById(R.id.TV_starttime);
			holder.TV_endtime = (TextView) convertView
					.findViewById(R.id.TV_endtime);
			holder.TV_ArmingType = (TextView) convertView
					.findViewById(R.id.TV_ArmingType);
			holder.TV_Arming_cycle = (TextView) convertView
					.findViewById(R.id.TV_Arming_cycle);
			holder.btn_openState = (ToggleButton) convertView
					.findViewById(R.id.btn_openState);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PlanItem plan = plans.get(position);
		holder.TV_starttime.setText(plan.getStart());
		holder.TV_endtime.setText(plan.getEnd());
		// A null or empty arming type falls back to the R.string.arming text.
		if (TextUtils.isEmpty(plan.getArming_Type())) {
			holder.TV_ArmingType.setText(R.string.arming);
		} else {
			holder.TV_ArmingType.setText(plan.getArming_Type());
		}
		holder.TV_Arming_cycle.setText(plan.getArming_Cycle());
		// Only the exact string "ON" checks the toggle; "on" or any other value leaves it
		// unchecked.
		if (plan.getBtn_openState().equals("ON")) {
			holder.btn_openState.setChecked(true);
		} else {
			holder.btn_openState.setChecked(false);
		}

		// A fresh listener is set on every bind because a recycled row's toggle must report the
		// position it now shows, not the one it was inflated for.
		GxsListener gxsgxsListener = new GxsListener(mContext, position,
				holder.btn_openState);
		holder.btn_openState.setOnClickListener(gxsgxsListener);

		return convertView;
	}

	private class ViewHolder {
		TextView TV_starttime;
		TextView TV_endtime;
		TextView TV_ArmingType;
		TextView TV_Arming_cycle;
		ToggleButton btn_openState;
	}

	class GxsListener implements View.OnClickListener {
		private int m_position;
		private Context gContext;
		private ToggleButton btn_openState;

		GxsListener(Context myContext, int position, ToggleButton btn) {
			this.m_position = position;
			this.btn_openState = btn;
			this.gContext = myContext;
		};

		public void onClick(View v) {

			// By the time onClick runs, the ToggleButton has already flipped, so isChecked gives
			// the new state: switching row 2 on with type 0 sends "ON%2".
			if (btn_openState.isChecked()) {
				if (type == 0) {
					GetuiApplication.sendbroadcast(
							BroadcastType.B_GETAUTO_Arming_Time_REQ,
							BroadcastType.I_GetAUTO_Arming_Time, "ON" + "%"
									+ new Integer(m_position));

				} else if (type == 1) {
					GetuiApplication.sendbroadcast(
							BroadcastType.B_GETAUTO_Record_Time_REQ,
							BroadcastType.I_GetAUTO_Record_Time, "ON" + "%"
									+ new Integer(m_position));
				}

			} else {
				if (type == 0) {
					GetuiApplication.sendbroadcast(
							BroadcastType.B_GETAUTO_Arming_Time_REQ,
							BroadcastType.I_GetAUTO_Arming_Time, "OFF" + "%"
									+ new Integer(m_position));

				} else if (type == 1) {
					GetuiApplication.sendbroadcast(
							BroadcastType.B_GETAUTO_Record_Time_REQ,
							BroadcastType.I_GetAUTO_Record_Time, "OFF" + "%"
									+ new Integer(m_position));
				}

			}

		}
	}

}
