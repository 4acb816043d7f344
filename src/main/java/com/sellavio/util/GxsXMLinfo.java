/*
 * Holds one parsed device configuration. GxsXmlPullParser looks up each element's list through
 * getSection and appends a row of attributes, then screens read the lists through the public
 * getters. One row map can sit in several lists at once, because the parser adds a single row
 * object to its own section and to each enclosing section. So a SUB_STREAM row changed through
 * VIDEOlist also changes in SUB_STREAM_list. Nothing here is synchronized, so filling and reading
 * on different threads needs ordering from outside.
 */
package com.sellavio.util;

import java.util.ArrayList;
import java.util.Map;

/**
 * A device's configuration XML as parsed by {@link GxsXmlPullParser}: one list per section,
 * each row holding the attributes of one element (attribute name to value). Lists are never
 * null; a section missing from the file gives an empty list.
 */
public class GxsXMLinfo {
	/**
	 * Each list is created with the object and never reassigned in this class, so a reference
	 * taken from a getter stays valid. Rows keep document order because the parser appends them as
	 * elements start.
	 */
	private ArrayList<Map<String, String>> BASIClist = new ArrayList<Map<String, String>>();
	private ArrayList<Map<String, String>> VERSIONlist = new ArrayList<Map<String, String>>();
	private ArrayList<Map<String, String>> AUDIOlist = new ArrayList<Map<String, String>>();
	private ArrayList<Map<String, String>> VIDEOlist = new ArrayList<Map<String, String>>();
	private ArrayList<Map<String, String>> NETlist = new ArrayList<Map<String, String>>();
	private ArrayList<Map<String, String>> ALARMlist = new ArrayList<Map<String, String>>();
	private ArrayList<Map<String, String>> LOCATIONlist = new ArrayList<Map<String, String>>();
	private ArrayList<Map<String, String>> SYSTIMElist = new ArrayList<Map<String, String>>();
	private ArrayList<Map<String, String>> SECRETlist = new ArrayList<Map<String, String>>();
	private ArrayList<Map<String, String>> LEDlist = new ArrayList<Map<String, String>>();
	private ArrayList<Map<String, String>> GPRSlist = new ArrayList<Map<String, String>>();
	private ArrayList<Map<String, String>> ZONESlist = new ArrayList<Map<String, String>>();
	private ArrayList<Map<String, String>> ZONETYPESlist = new ArrayList<Map<String, String>>();
	private ArrayList<Map<String, String>> PLANSlist = new ArrayList<Map<String, String>>();
	private ArrayList<Map<String, String>> RECPLANSlist = new ArrayList<Map<String, String>>();
	private ArrayList<Map<String, String>> RFLDSlist = new ArrayList<Map<String, String>>();
	/**
	 * The last five lists are keyed with a trailing underscore ("SUB_STREAM_" ...), which
	 * GxsXmlPullParser.sectionOf has to produce in its own cases. The other sections need no case
	 * there, because its default returns the element name unchanged.
	 */
	private ArrayList<Map<String, String>> SUB_STREAM_list = new ArrayList<Map<String, String>>();
	private ArrayList<Map<String, String>> STREAM_list = new ArrayList<Map<String, String>>();
	private ArrayList<Map<String, String>> CHANNEL_list = new ArrayList<Map<String, String>>();
	private ArrayList<Map<String, String>> ONVIF_list = new ArrayList<Map<String, String>>();
	private ArrayList<Map<String, String>> OWNER_list = new ArrayList<Map<String, String>>();

	/**
	 * Every getter returns the list itself rather than a copy, so sorting, clearing or adding
	 * through it changes what all other readers of this object see.
	 */
	public ArrayList<Map<String, String>> getBASIClist() {
		return BASIClist;
	}

	public ArrayList<Map<String, String>> getVERSIONlist() {
		return VERSIONlist;
	}

	public ArrayList<Map<String, String>> getAUDIOlist() {
		return AUDIOlist;
	}

	public ArrayList<Map<String, String>> getVIDEOlist() {
		return VIDEOlist;
	}

	public ArrayList<Map<String, String>> getNETlist() {
		return NETlist;
	}

	public ArrayList<Map<String, String>> getALARMlist() {
		return ALARMlist;
	}

	public ArrayList<Map<String, String>> getLOCATIONlist() {
		return LOCATIONlist;
	}

	public ArrayList<Map<String, String>> getSYSTIMElist() {
		return SYSTIMElist;
	}

	public ArrayList<Map<String, String>> getSECRETlist() {
		return SECRETlist;
	}

	public ArrayList<Map<String, String>> getLEDlist() {
		return LEDlist;
	}

	public ArrayList<Map<String, String>> getGPRSlist() {
		return GPRSlist;
	}

	public ArrayList<Map<String, String>> getZONESlist() {
		return ZONESlist;
	}

	public ArrayList<Map<String, String>> getZONETYPESlist() {
		return ZONETYPESlist;
	}

	public ArrayList<Map<String, String>> getPLANSlist() {
		return PLANSlist;
	}

	public ArrayList<Map<String, String>> getRECPLANSlist() {
		return RECPLANSlist;
	}

	public ArrayList<Map<String, String>> getRFLDSlist() {
		return RFLDSlist;
	}

	public ArrayList<Map<String, String>> getSUB_STREAM_list() {
		return SUB_STREAM_list;
	}

	public ArrayList<Map<String, String>> getSTREAM_list() {
		return STREAM_list;
	}

	public ArrayList<Map<String, String>> getCHANNEL_list() {
		return CHANNEL_list;
	}

	public ArrayList<Map<String, String>> getONVIF_list() {
		return ONVIF_list;
	}

	public ArrayList<Map<String, String>> getOWNER_list() {
		return OWNER_list;
	}

	/** The list of a section by its name without the "list" suffix ("BASIC", "SUB_STREAM_" ...), null if unknown. */
	ArrayList<Map<String, String>> getSection(String section) {
		// Matching is exact and case-sensitive, so "basic", or "SUB_STREAM" without the
		// underscore, falls to default. A null name throws NullPointerException, because a String
		// switch calls hashCode on it.
		switch (section) {
		case "BASIC":
			return BASIClist;
		case "VERSION":
			return VERSIONlist;
		case "AUDIO":
			return AUDIOlist;
		case "VIDEO":
			return VIDEOlist;
		case "NET":
			return NETlist;
		case "ALARM":
			return ALARMlist;
		case "LOCATION":
			return LOCATIONlist;
		case "SYSTIME":
			return SYSTIMElist;
		case "SECRET":
			return SECRETlist;
		case "LED":
			return LEDlist;
		case "GPRS":
			return GPRSlist;
		case "ZONES":
			return ZONESlist;
		case "ZONETYPES":
			return ZONETYPESlist;
		case "PLANS":
			return PLANSlist;
		case "RECPLANS":
			return RECPLANSlist;
		case "RFLDS":
			return RFLDSlist;
		case "SUB_STREAM_":
			return SUB_STREAM_list;
		case "STREAM_":
			return STREAM_list;
		case "CHANNEL_":
			return CHANNEL_list;
		case "ONVIF_":
			return ONVIF_list;
		case "OWNER_":
			return OWNER_list;
		// The parser treats null as meaning the element has no list of its own. For example, an
		// IMAGE element inside VIDEO, with open tags VIDEO then IMAGE, gets null for IMAGE and
		// goes only to VIDEOlist.
		default:
			return null;
		}
	}
}
