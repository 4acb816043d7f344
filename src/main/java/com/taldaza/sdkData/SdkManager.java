package com.taldaza.sdkData;

/**
 * Shared constants of the SDK facade.
 */
public class SdkManager {
	/** Prefix of the SDK's log tags. */
	public static final String sdkTag = "sdk";
}
