package com.sellavio.util;

import android.content.Context;

import com.sellavio.bean.DevListInfo;

import java.util.List;

/**
 * Sharing facts of one device of the account's list: whether it is shared with this account
 * (permission 2), the access bits its owner granted, and its time zone index.
 */
public class GxsShareUtil {

	private static DevListInfo find(String devID) {
		if (devID == null) {
			return null;
		}
		List<DevListInfo> list = GxsUtil.GETinternetDeviceListBUF();
		if (list == null) {
			return null;
		}
		for (DevListInfo info : list) {
			if (devID.equals(info.getDevID())) {
				return info;
			}
		}
		return null;
	}

	/** The device's share state: 2 when another account shared it with this one, 0 when absent. */
	public static int getOneDevsharePerssion(Context context, String devID) {
		DevListInfo info = find(devID);
		return info == null ? 0 : info.getPerssion();
	}

	/**
	 * The access bits the owner granted on a shared device (remote 4, smart safety 8, smart
	 * control 0x10, PTZ 0x20, electric 0x40), 0 when absent.
	 */
	public static int getOneDevPermission(Context context, String devID) {
		DevListInfo info = find(devID);
		return info == null ? 0 : info.getDevAccessPermission();
	}

	/** The device's 1-based index into Constant.Timezones, 0 when unknown. */
	public static int getOneDevTimeZoneIndex(Context context, String devID) {
		DevListInfo info = find(devID);
		return info == null ? 0 : info.getDevTimeZones();
	}
}
