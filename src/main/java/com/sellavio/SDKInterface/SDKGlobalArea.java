package com.sellavio.SDKInterface;

/** Globals of the SDK layer. */
public class SDKGlobalArea {
	/** the account logged in to the cloud, owner of the device records kept by the SDK */
	public static String LoginUser = "";
}
