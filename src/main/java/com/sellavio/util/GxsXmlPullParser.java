package com.sellavio.util;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Parses a device configuration XML (the cached "<ID>.xml") into a {@link GxsXMLinfo}.
 * Every element with attributes becomes one row (attribute name to value) of the section named
 * by the element itself (BASIC, ALARM, LED ...; ZONE, PLAN, RECPLAN, RFLD and ZONETYPE rows go
 * to ZONES, PLANS, RECPLANS, RFLDS and ZONETYPES; DEVMODE to OWNER_) and of every enclosing
 * group section (VIDEO, NET, ONVIF, CHANNEL, STREAM ...), so for example the IMAGE and OSD rows
 * under VIDEO land in VIDEOlist and a SUB_STREAM row in both SUB_STREAM_list and VIDEOlist.
 */
public class GxsXmlPullParser {
	private static final String TAG = "GxsXmlPullParser";

	/** The section an element name stands for, or null. */
	private static String sectionOf(String name) {
		switch (name) {
		case "ZONE":
			return "ZONES";
		case "PLAN":
			return "PLANS";
		case "RECPLAN":
			return "RECPLANS";
		case "RFLD":
			return "RFLDS";
		case "ZONETYPE":
			return "ZONETYPES";
		case "DEVMODE":
		case "OWNER":
			return "OWNER_";
		case "SUB_STREAM":
		case "STREAM":
		case "CHANNEL":
		case "ONVIF":
			return name + "_";
		default:
			return name;
		}
	}

	/**
	 * The parsed configuration, or null when the stream is not well-formed XML (path only names
	 * the file in the log). The stream is closed.
	 */
	public GxsXMLinfo ParserStream(InputStream in, String path) {
		GxsXMLinfo info = new GxsXMLinfo();
		ArrayList<String> open = new ArrayList<String>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				if (event == XmlPullParser.START_TAG) {
					String name = parser.getName();
					open.add(name);
					int count = parser.getAttributeCount();
					if (count > 0) {
						Map<String, String> row = new HashMap<String, String>();
						for (int i = 0; i < count; i++) {
							row.put(parser.getAttributeName(i), parser.getAttributeValue(i));
						}
						ArrayList<ArrayList<Map<String, String>>> targets = new ArrayList<ArrayList<Map<String, String>>>();
						for (int i = open.size() - 1; i >= 0; i--) {
							ArrayList<Map<String, String>> list = info.getSection(sectionOf(open.get(i)));
							boolean seen = false;
							for (ArrayList<Map<String, String>> t : targets) {
								seen |= t == list;
							}
							if (list != null && !seen) {
								targets.add(list);
							}
						}
						for (ArrayList<Map<String, String>> list : targets) {
							list.add(row);
						}
					}
				} else if (event == XmlPullParser.END_TAG && !open.isEmpty()) {
					open.remove(open.size() - 1);
				}
				event = parser.next();
			}
			return info;
		} catch (Exception e) {
			AXLog.e(TAG, "parse " + path + " failed: " + e);
			return null;
		} finally {
			try {
				in.close();
			} catch (Exception e) {
			}
		}
	}
}
