/*
 * Holds one group of the record timeline: a heading string and the ChildStatusEntity lines shown
 * under it.
 */
package com.sellavio.adapter;

import java.util.ArrayList;

/**
 * One day (groupName) of the record lists with its lines.
 */
public class GroupStatusEntity {

	private String groupName;
	/**
	 * The list starts empty, not null, so a new group reports zero lines; setChildList can still
	 * replace it with null.
	 */
	private ArrayList<ChildStatusEntity> childList = new ArrayList<ChildStatusEntity>();

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public ArrayList<ChildStatusEntity> getChildList() {
		return childList;
	}

	public void setChildList(ArrayList<ChildStatusEntity> childList) {
		this.childList = childList;
	}
}
