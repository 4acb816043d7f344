package com.CalneDor.implemete.Deviceshare;

/**
 * Links for sharing a device with another account.
 */
public class DeviceShareTools {
	/** Share page that accepts an invite code; the same page the WeChat share links to. */
	private static final String SHARE_PAGE = "http://share.example/share.jsp?code=";

	/** The share link for an invite code; callers append further parameters ("&type=0"). */
	public static String getDeviceShareUrl(String inviteCode) {
		return SHARE_PAGE + (inviteCode == null ? "" : inviteCode);
	}
}
