/*
 * Keeps one process-wide static list of SmartDeviceInfo records, and every read and write locks on
 * a single shared string object. The list is filled by parsing a JSON array of device entries.
 * That parse first drops the stored records for the first entry's devid, then appends one record
 * per element. Callers can copy the whole list, fetch or copy one entry by position, or remove
 * entries by device id, by index or all at once. Removal by device id takes two passes: it flags
 * the matching entries, then sweeps out every flagged entry.
 */
package com.dalneTia;

import com.syvorix.lib360net.Util.UtilYF;
import com.sellavio.common.SmartDeviceInfo;
import com.sellavio.util.AXLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllSmartDeviceList {
	private static final String TAG = "AllSmartDeviceList";

	/**
	 * Only this class touches the list, and each access happens inside a block synchronized on
	 * synSmartDeviceInfo.
	 */
	private static List<SmartDeviceInfo> SmartDeviceInfoList = new ArrayList<SmartDeviceInfo>();

	private static String synSmartDeviceInfo = "SmartDeviceInfoSyn";

	/**
	 * Builds a new ArrayList under the lock so callers can iterate without holding it, but the
	 * elements are the same SmartDeviceInfo objects stored here.
	 */
	public static List<SmartDeviceInfo> getSmartDeviceInfoList() {
		synchronized (synSmartDeviceInfo) {
			return new ArrayList<SmartDeviceInfo>(SmartDeviceInfoList);
		}
	}

	/**
	 * Returns the stored object itself, not a copy, or null when position is not below the current
	 * size.
	 */
	public static SmartDeviceInfo getSmartDeviceInfoListNode(int position) {
		synchronized (synSmartDeviceInfo) {
			if ((SmartDeviceInfoList != null) && (SmartDeviceInfoList.size() > position)) {
				return SmartDeviceInfoList.get(position);
			} else {
				return null;
			}
		}
	}

	/**
	 * method: getSmartDeviceInfoListNode
	 * 
	 * @param position int
	 * @param sdi SmartDeviceInfo
	 * @return boolean：true success；false failed
	 */
	public static boolean getSmartDeviceInfoListNode(int position, SmartDeviceInfo sdi) {
		// Stays false when sdi is null or position is out of range; otherwise it takes whatever
		// setInstance reports after copying the stored entry into the caller's object.
		boolean ret = false;

		if (sdi == null) {
			UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "   SmartDeviceInfo is null     ");
		} else {
			synchronized (synSmartDeviceInfo) {
				if ((SmartDeviceInfoList != null) && (SmartDeviceInfoList.size() > position)) {
					ret = sdi.setInstance(SmartDeviceInfoList.get(position));
				}
			}
		}
		return ret;
	}

	public static int getSmartDeviceInfoListLength() {
		synchronized (synSmartDeviceInfo) {
			if (SmartDeviceInfoList != null) {
				return SmartDeviceInfoList.size();
			} else
				return 0;
		}

	}

	/**
	 * Returns true if at least one entry was removed; the sweep removes every entry whose delete
	 * flag is set, including any that already carried the flag before this call.
	 */
	public static boolean cleanDeviceSmart(String devid) {
		boolean ret = false;
		synchronized (synSmartDeviceInfo) {

			// 删除该设备的已有记录
			if ((SmartDeviceInfoList != null) && (SmartDeviceInfoList.size() >= 0)) {
				int len = SmartDeviceInfoList.size();
				for (int ii = 0; ii < len; ii++) {
					if (devid.equals(SmartDeviceInfoList.get(ii).getDevID()))
						SmartDeviceInfoList.get(ii).setDelete(true);
				}

				len = SmartDeviceInfoList.size();
				// Decrementing len and ii after remove re-examines the slot the next element
				// shifted into: for [A,B,A] and devid A, ii=0 removes A giving [B,A], ii returns
				// to 0 and keeps B, then ii=1 removes A, leaving [B].
				for (int ii = 0; ii < len; ii++) {
					if (SmartDeviceInfoList.get(ii).isDelete()) {
						SmartDeviceInfo tmp = SmartDeviceInfoList.get(ii);
						SmartDeviceInfoList.remove(ii);
						ret = true;
						len--;
						ii--;
					}
				}

				UtilYF.Log(UtilYF.KeyProcess, TAG,
						UtilYF.getLineInfo() + " cleanDeviceSmart SmartDeviceInfoList.size()====" + SmartDeviceInfoList.size());
			}
		}
		return ret;
	}

	/**
	 * 解析返回的json数据，并记录
	 * 
	 * @param content
	 *            json数据 的原始字符串
	 * @return true
	 * @throws JSONException
	 */
	public static boolean jsonPareDeviceAllSmartInfo(String content) throws JSONException {

		AXLog.e("wzytest", "run in jsonPareDeviceAllSmartInfo.....");

		JSONArray array = new JSONArray(content);

		array.length();

		// Set after the first element, so only the first element's devid has its old records
		// purged; elements with another devid are appended beside whatever records already exist
		// for them.
		boolean isDelte = false;
		synchronized (synSmartDeviceInfo) {

			for (int i = 0; i < array.length(); i++) {
				JSONObject temp = (JSONObject) array.get(i);
				String devid = temp.getString("devid");

				// 首次先删除该设备的已有记录
				if ((isDelte == false) && (SmartDeviceInfoList != null) && (SmartDeviceInfoList.size() >= 0)) {
					int len = SmartDeviceInfoList.size();
					for (int ii = 0; ii < len; ii++) {
						if (devid.equals(SmartDeviceInfoList.get(ii).getDevID()))
							SmartDeviceInfoList.get(ii).setDelete(true);
					}

					len = SmartDeviceInfoList.size();
					for (int ii = 0; ii < len; ii++) {
						if (SmartDeviceInfoList.get(ii).isDelete()) {
							SmartDeviceInfo tmp = SmartDeviceInfoList.get(ii);
							SmartDeviceInfoList.remove(ii);
							len--;
							ii--;
						}
					}

					UtilYF.Log(UtilYF.KeyProcess, TAG,
							UtilYF.getLineInfo() + "   SmartDeviceInfoList.size()====    " + SmartDeviceInfoList.size());
					isDelte = true;
				}
				SmartDeviceInfo sds = new SmartDeviceInfo();

				sds.setDevID(devid);
				sds.setDelete(false);
				sds.setId(temp.getString("id"));
				// The update time is the local clock at parse time, not a value from the JSON.
				sds.setUpdateTime(System.currentTimeMillis());
				// A missing st0 to st3, id or devid key makes getLong or getString throw
				// JSONException, and the elements already appended stay in the list.
				sds.setSt0(temp.getLong("st0"));
				sds.setSt1(temp.getLong("st1"));
				sds.setSt2(temp.getLong("st2"));
				sds.setSt3(temp.getLong("st3"));

				if ((SmartDeviceInfoList != null) && (sds != null)) {
					SmartDeviceInfoList.add(sds);
				} else {
					UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " SmartDeviceInfoList is null.");
				}
			}
		}
		return true;
	}

	/**
	 * Appends the node as given; a null node is only logged.
	 */
	public static void setSmartDeviceInfoList(SmartDeviceInfo node) {
		synchronized (synSmartDeviceInfo) {
			if ((SmartDeviceInfoList != null) && (node != null)) {
				SmartDeviceInfoList.add(node);
			} else {
				UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " SmartDeviceInfoList is null.");
			}
		}
	}

	public static void delSmartDeviceInfoList(int index) {
		synchronized (synSmartDeviceInfo) {
			if ((SmartDeviceInfoList != null) && (SmartDeviceInfoList.size() > 0)) {
				SmartDeviceInfoList.remove(index);
			} else {
				UtilYF.Log(UtilYF.SeriousError, TAG,
						UtilYF.getLineInfo() + " SmartDeviceInfoList is null.  SmartDeviceInfoList.size() " + SmartDeviceInfoList.size());
			}
		}
	}

	public static void cleanSmartDeviceInfoList() {
		synchronized (synSmartDeviceInfo) {
			if ((SmartDeviceInfoList != null) && (SmartDeviceInfoList.size() > 0)) {
				int len = SmartDeviceInfoList.size();
				for (int ii = 0; ii < len; ii++) {
					SmartDeviceInfo info = SmartDeviceInfoList.get(ii);
				}

				// Removing index 0 len times empties the list while the lock is held.
				len = SmartDeviceInfoList.size();
				for (int ii = 0; ii < len; ii++) {
					SmartDeviceInfoList.remove(0);
				}
			}
		}
	}

}
