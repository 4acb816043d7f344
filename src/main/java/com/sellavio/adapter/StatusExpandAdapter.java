/*
 * Feeds an expandable list from GroupStatusEntity objects: one header row per group and one row
 * per ChildStatusEntity. Both row kinds are bare TextViews from newText, differing only in text
 * size and left indent. A tap on a child row sends a broadcast carrying its position as
 * "group%child", which the receiver has to split back into the two indexes. Children are not
 * selectable, so the row's own click listener is the only tap path.
 */
package com.sellavio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;

import java.util.List;

/**
 * The record timeline: one group per day (its date) and under it one line per event
 * ("time\ttext"). Finished events are shown in black, others in grey. A tap on an event sends
 * B_FINDRECORD_RESULT_REQ "group%child".
 */
public class StatusExpandAdapter extends BaseExpandableListAdapter {

	private Context mContext;
	private List<GroupStatusEntity> mGroups;

	public StatusExpandAdapter(Context context, List<GroupStatusEntity> groups) {
		this.mContext = context;
		this.mGroups = groups;
	}

	@Override
	public int getGroupCount() {
		return mGroups == null ? 0 : mGroups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		List<ChildStatusEntity> children = mGroups.get(groupPosition).getChildList();
		// A group whose child list is null shows no children instead of failing.
		return children == null ? 0 : children.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mGroups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mGroups.get(groupPosition).getChildList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they are not stable once groups or lines move.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Any TextView handed back is reused; otherwise a 16 sp header with 10 dp left padding is
		// built.
		TextView tv = convertView instanceof TextView ? (TextView) convertView : newText(16, 10);
		tv.setText(mGroups.get(groupPosition).getGroupName());
		tv.setTextColor(Color.parseColor("#1E88E5"));
		return tv;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		// Children get 14 sp text and a 30 dp indent, so they sit under their 10 dp header.
		TextView tv = convertView instanceof TextView ? (TextView) convertView : newText(14, 30);
		ChildStatusEntity child = mGroups.get(groupPosition).getChildList().get(childPosition);
		tv.setText(child.getCompleteTime());
		// The row shows only the completeTime field; finished lines are black and the rest grey.
		tv.setTextColor(child.isIsfinished() ? Color.BLACK : Color.GRAY);
		// For group 2, child 5 the payload is "2%5".
		final String which = groupPosition + "%" + childPosition;
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// the record screen opens what lies behind this record (the alarm of a door-lock record)
				GetuiApplication.sendbroadcast(BroadcastType.B_FINDRECORD_RESULT_REQ, BroadcastType.I_FINDRECORD_RESULT, which);
			}
		});
		return tv;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	private TextView newText(int sp, int leftDp) {
		float density = mContext.getResources().getDisplayMetrics().density;
		TextView tv = new TextView(mContext);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
		tv.setPadding((int) (leftDp * density), (int) (8 * density), (int) (10 * density), (int) (8 * density));
		tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return tv;
	}
}
