// Stand-in for the D360 SD-card session SDK's playback lists: the recording days of the card,
// the card's current recordings, and the recordings last reported added and deleted. Added and
// deleted recordings also update the current list (and a deleted one leaves the added list),
// so the current list stays the card's content.
package com.d360.sdSession;

import com.sellavio.common.D360PlayBackFileInfo;
import com.sellavio.common.RecorListInfo;

import java.util.ArrayList;
import java.util.List;

public class D360SDPlaybackList {
	private static final List<D360PlayBackFileInfo> dayList = new ArrayList<D360PlayBackFileInfo>();
	private static final List<RecorListInfo> currentList = new ArrayList<RecorListInfo>();
	private static final List<RecorListInfo> addList = new ArrayList<RecorListInfo>();
	private static final List<RecorListInfo> delList = new ArrayList<RecorListInfo>();

	/** Adds a day, replacing an earlier entry for the same date. */
	public static synchronized void setD360SDPlaybackList(D360PlayBackFileInfo info) {
		if (info == null) {
			return;
		}
		for (int i = 0; i < dayList.size(); i++) {
			String d = dayList.get(i).getCurrentDate();
			if (d != null && d.equals(info.getCurrentDate())) {
				dayList.set(i, info);
				return;
			}
		}
		dayList.add(info);
	}

	public static synchronized int getD360SDPlaybackListLength() {
		return dayList.size();
	}

	public static synchronized D360PlayBackFileInfo getD360SDPlaybackListNode(int i) {
		return i >= 0 && i < dayList.size() ? dayList.get(i) : null;
	}

	public static synchronized void setD360SDPlaybackCurrentList(RecorListInfo info) {
		addOnce(currentList, info);
	}

	public static synchronized int getD360SDPlaybackCurrentListLength() {
		return currentList.size();
	}

	/** Copies recording i into out; false when i is out of range. */
	public static synchronized boolean getD360SDPlaybackCurrentListNode(int i, RecorListInfo out) {
		if (out == null || i < 0 || i >= currentList.size()) {
			return false;
		}
		out.setStartTime(currentList.get(i).getStartTime());
		out.setEndTime(currentList.get(i).getEndTime());
		return true;
	}

	public static synchronized void setD360SDPlaybackAddList(RecorListInfo info) {
		addOnce(addList, info);
		addOnce(currentList, info);
	}

	public static synchronized int getD360SDPlaybackAddListLength() {
		return addList.size();
	}

	public static synchronized RecorListInfo getD360SDPlaybackAddListNode(int i) {
		return i >= 0 && i < addList.size() ? addList.get(i) : null;
	}

	public static synchronized void setD360SDPlaybackDelList(RecorListInfo info) {
		if (addOnce(delList, info)) {
			int i = indexOf(currentList, info);
			if (i >= 0) {
				currentList.remove(i);
			}
			i = indexOf(addList, info);
			if (i >= 0) {
				addList.remove(i);
			}
		}
	}

	public static synchronized int getD360SDPlaybackDelListLength() {
		return delList.size();
	}

	public static synchronized RecorListInfo getD360SDPlaybackDelListNode(int i) {
		return i >= 0 && i < delList.size() ? delList.get(i) : null;
	}

	/** Forgets the card's lists (another device's card is read next). */
	public static synchronized void clearAll() {
		dayList.clear();
		currentList.clear();
		addList.clear();
		delList.clear();
	}

	private static boolean addOnce(List<RecorListInfo> list, RecorListInfo info) {
		if (info == null || indexOf(list, info) >= 0) {
			return false;
		}
		list.add(info);
		return true;
	}

	private static int indexOf(List<RecorListInfo> list, RecorListInfo info) {
		for (int i = 0; i < list.size(); i++) {
			RecorListInfo r = list.get(i);
			if (r.getStartTime() == info.getStartTime() && r.getEndTime() == info.getEndTime()) {
				return i;
			}
		}
		return -1;
	}
}
