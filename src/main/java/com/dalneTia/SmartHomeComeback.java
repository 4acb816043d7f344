/*
 * Callback handlers take raw reply strings, cut a JSON payload out of a fixed wrapper, and pass it
 * to a parser in LibJson, LibXmlPare or AllSmartDeviceList, or store results in GlobalArea and
 * ConstantVar. Several handlers expect a message shaped like {"Key" : payload }. They find the
 * quoted key, skip it plus three more characters, and drop the last two characters of the message.
 * Each handler catches its own JSONException, so none of these methods declares it. onBackMsg
 * routes by a numeric type to the card-password, backup-time or card-push handlers.
 */
package com.dalneTia;

import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.lib.LibJson;
import com.syvorix.lib360net.lib.LibXmlPare;
import com.sellavio.common.BackData;
import com.sellavio.common.GlobalArea;
import com.sellavio.lib360.push.ConstantVar;
import com.sellavio.util.AXLog;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmartHomeComeback {
	private static final String TAG = "SmartHomeComeback";

	/**
	 * 智能设备采样数据
	 * 
	 * @param msg
	 */
	public static void SmartHomeGetCountData(String msg) {

		if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + TAG, msg)) {
			// For {"SmartHomeSample" : [...] } the key starts at 1 and is 17 characters long, so
			// the substring starts at 21, the '[' after space-colon-space, and ends before the
			// trailing space and brace.
			String tmp = msg.substring(msg.indexOf("\"SmartHomeSample\"") + 3
					+ "\"SmartHomeSample\"".length(), msg.length() - 2);
			LibJson instance = LibJson.getInstance();

			if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + TAG, tmp)) {
				try {
					instance.jsonPareSmartDeviceSample(tmp);

				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
						+ "SmartHomeGetCountData msg  is null");
			}
		}
	}

	public static void onBackSmartDeviceState(String msg) {

		if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + TAG, msg)) {
			// A bare OK is an acknowledgement with no state to parse.
			if (msg.equals("OK")) {
				return;
			}

			LibJson instance = LibJson.getInstance();

			if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + TAG, msg)) {
				try {
					instance.pareSmartDeviceState(msg);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * 这里放置 更新卡号 的回调函数，可以很多类型
	 * 
	 * @param msg
	 *            传的数据
	 * @param type
	 *            1 表示 卡密码修改 2 表示 后台记录的卡号和时间
	 */
	public static void onBackMsg(String msg, int type) {

		// Types other than 1, 2 and 3 are ignored without logging.
		if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + TAG, msg)) {
			if (type == 1) {
				onBackCardPSInfo(msg);
			}else if (type ==2) {
				LibJson mJson = LibJson.getInstance();
				mJson.pareBackUpdateTime(msg);
			} else if (type == 3) {
				onBackCardPushInfo(msg);
			}

		}
	}

	/**
	 * 保存智能设备的卡号密码键值对
	 * 
	 * @param msg
	 * @param smartID
	 */
	public static void onBackAppInfo(String msg, String smartID) {

		if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + TAG, msg)) {

			// The raw msg is saved per smartID before parsing, so it is stored even when no card
			// entries are found.
			GlobalArea.SaveSmartIDPS(smartID, msg);
			LibXmlPare mXmlPare = LibXmlPare.getInstance();

			// Each map holds an id and a ps value, which are saved as a card password pair under
			// smartID; null maps are skipped.
			List<Map> cardList = mXmlPare.ParaseCardList(msg, "id", "ps");
			if (cardList != null && cardList.size() > 0) {
				for (int i = 0; i < cardList.size(); i++) {
					if (cardList.get(i) != null) {
						GlobalArea.SaveCardPS(smartID, (String) cardList.get(i).get("id"), (String) cardList.get(i).get("ps"));

					}
				}

			}

			if (cardList != null) {
				cardList.clear();
			}
		}
	}

	/**
	 * 更新 门锁的卡密码
	 * 
	 * @param msg
	 */
	private static void onBackCardPSInfo(String msg) {
		int start = msg.indexOf("\"cardPSInfo\"") + 3 + "\"cardPSInfo\"".length();
		// Start passes length-2 when the message is too short to hold a payload after the key,
		// which would make substring throw; a missing key gives start 14 (-1+3+12) instead.
		if (start > msg.length() - 2) {
			UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "onBackCardPSInfo msg  has no card value");
			return;
		}
		String tmp = msg.substring(start, msg.length() - 2);
		LibJson instance = LibJson.getInstance();

		if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + TAG, tmp)) {
			try {
				instance.jsonPareCardPS(tmp);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
					+ "SmartHomeGetCountData msg  is null");
		}
	}

	/**
	 * Push switches of lock cards: {"CardPushInfo" : [{smartID (decimal), card, push}] } replaces
	 * ConstantVar's list.
	 */
	private static void onBackCardPushInfo(String msg) {
		// The list is emptied first, so a missing key or a parse error leaves it empty or holding
		// only the elements read before the failing one.
		ConstantVar.cleanCardPushInfoList();
		int start = msg.indexOf("\"CardPushInfo\"") + 3 + "\"CardPushInfo\"".length();
		if (start > msg.length() - 2) {
			return;
		}
		String tmp = msg.substring(start, msg.length() - 2);
		try {
			JSONArray list = new JSONArray(tmp);
			for (int i = 0; i < list.length(); i++) {
				JSONObject o = list.getJSONObject(i);
				// Each element needs smartID, card and push keys, or the getter throws and the
				// loop stops at that element.
				ConstantVar.setCardPushInfoList(new ConstantVar.CardPushInfo(o.getString("smartID"), o.getString("card"),
						o.getBoolean("push")));
			}
		} catch (JSONException e) {
			UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " card push list: " + e);
		}
	}

	/**
	 * 门锁记录
	 * 
	 * @param msg
	 */
	public static void onBackLockRecord(String msg) {
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "onBackAppInfo msg  is msg ==" + msg);
		if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + TAG, msg)) {
			// Uses the same wrapper layout: skip the quoted SmartHomeLockRecord key and three
			// characters, then drop the final two characters.
			String tmp = msg.substring(msg.indexOf("\"SmartHomeLockRecord\"") + 3
					+ "\"SmartHomeLockRecord\"".length(), msg.length() - 2);
			LibJson instance = LibJson.getInstance();

			if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + TAG, tmp)) {
				try {
					instance.jsonPareSmartLockRecord(tmp);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
						+ "SmartHomeGetCountData msg  is null");
			}
		}
	}

	/**
	 * Packs a received backup buffer with its id, name, update time and byte count into a BackData
	 * for GlobalArea; length is recorded as given, not taken from buffer.length.
	 */
	public static void setBackData(byte[] buffer, int length, long backID,
			String backName, String updateTime) {
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
				+ " back DATA " + " comback backID  " + backID + "  length "
				+ length + " backName " + backName + "  updateTime" + updateTime);
		BackData node = new BackData();
		node.setData(buffer);
		node.setId(backID);
		node.setName(backName);
		node.setUpdateTime(updateTime);
		node.setDataSize(length);
		GlobalArea.setGetBackData(node);
	}


	public static void onBackAllSmartDevice(String msg) {
		AXLog.e("wzytest", "run in onBackAllSmartDevice.....");

		if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + TAG, msg)) {
			// The extracted AllSmartInfo array goes to AllSmartDeviceList, which purges stored
			// records for the first element's devid before appending every element.
			String tmp = msg.substring(msg.indexOf("\"AllSmartInfo\"") + 3 + "\"AllSmartInfo\"".length(), msg.length() - 2);

			if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + TAG, tmp)) {
				try {
					AllSmartDeviceList.jsonPareDeviceAllSmartInfo(tmp);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "SmartHomeGetCountData msg  is null");
			}
		}
	}

}
