package com.syvorix.lib360net.net;

/**
 * Zone settings of a smart accessory derived from its id. The first two hex digits of the id
 * name the accessory kind, which fixes its zone type and default action (the same table the
 * add-accessory screen uses). Zone types: 0 normal, 2 periphery, 3 SOS, 4 fire, 5 gas,
 * 11 24-hour.
 */
public class SmartDeviceAssistant {
	/** Action bit: the zone is enabled. */
	public static final int ZONE_ENABLE = 0x8000;

	private static SmartDeviceAssistant mInstance = null;

	public static synchronized SmartDeviceAssistant getInstance() {
		if (mInstance == null) {
			mInstance = new SmartDeviceAssistant();
		}
		return mInstance;
	}

	/** Default zone action of the accessory kind, or -1 for an unknown kind. */
	public int GetZoneAction(String smartID) {
		String kind = kindOf(smartID);
		if (kind == null) return -1;
		if (kind.equals("41") || kind.equals("70") || kind.equals("80") || kind.equals("81")) return 40966;
		if (kind.equals("17") || kind.equals("27") || kind.equals("28")) return 9222;
		return isKnown(kind) ? 41990 : -1;
	}

	/** Zone type of the accessory kind, or -1 for an unknown kind. */
	public int GetZoneType(String smartID) {
		String kind = kindOf(smartID);
		if (kind == null || !isKnown(kind)) return -1;
		if (kind.equals("23") || kind.equals("30")) return 3;
		if (kind.equals("50")) return 4;
		if (kind.equals("a0")) return 5;
		if (kind.equals("90") || kind.equals("91")) return 2;
		if (kind.equals("a1") || kind.equals("16") || kind.equals("19") || kind.equals("20")
				|| kind.equals("21") || kind.equals("25")) return 11;
		return 0;
	}

	/**
	 * Extra action bits for a scene/wall switch (kinds 19, 21): the switch type in bits 3-4, as
	 * the switch screens read it back (addition 0..3 = type 8193..8196: +8, +0, +16, +24). 0 for
	 * every other accessory.
	 */
	public int GetAddtionAction(String smartID, int addition) {
		String kind = kindOf(smartID);
		if (kind == null || addition < 0 || addition > 3) return 0;
		if (kind.equals("19") || kind.equals("21")) {
			return new int[] {8, 0, 16, 24}[addition];
		}
		return 0;
	}

	/** zoneAction with the enable bit (0x8000) set or cleared. */
	public int GetZoneAble(int zoneAction, boolean enable) {
		return enable ? (zoneAction | ZONE_ENABLE) : (zoneAction & ~ZONE_ENABLE);
	}

	private static final String[] KINDS = {"23", "30", "41", "70", "50", "a0", "90", "91", "80", "81", "29",
			"11", "22", "26", "14", "a1", "15", "16", "17", "27", "28", "24", "18", "19", "21", "20", "25"};

	private static boolean isKnown(String kind) {
		for (String k : KINDS) {
			if (k.equals(kind)) return true;
		}
		return false;
	}

	/** The lower-case two-digit kind prefix, or null for a short or null id. */
	private static String kindOf(String smartID) {
		if (smartID == null || smartID.length() < 2) return null;
		return smartID.substring(0, 2).toLowerCase();
	}
}
