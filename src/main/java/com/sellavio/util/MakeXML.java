/*
 * Builds the XML request strings sent to a device to set audio, alarm recording, location, WiFi,
 * device mode, clock, video stream, LED, password, image, OSD, arming plans, zones and record
 * plans, or to reboot it, and posts such requests as broadcasts. Most builders use the same
 * envelope: an outer Message carrying CID and MsgType, a DSW_BODY, an empty PUC_ID element chosen
 * by GetuiApplication.Is_Online_Flag, and an inner Message holding one SYSTEM, MEDIA or NET
 * section. Values are concatenated as given, except the few passed through escapeXml. The send
 * methods fill a new AllParam from a connection object, attach the XML and instruction ID, store
 * it with GlobalArea.setAllParam, and then fire a broadcast whose own argument is an empty string.
 */
package com.sellavio.util;

import android.content.Context;

import com.syvorix.lib360net.Data.LanDeviceList;
import com.sellavio.bean.PlanItem;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.common.AllParam;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.RFlearninfo;
import com.sellavio.lib360.push.GetuiApplication;

import java.util.List;

/**
 * 封装通信各种数据包 相关
 */
public class MakeXML {
	public static String DEVICEINFO = "deviceinfo";

	/**
	 * Makes a value fit inside a double-quoted attribute by replacing the five XML special
	 * characters with entities, e.g. a<b&"c" becomes a&lt;b&amp;&quot;c&quot;.
	 */
	private static String escapeXml(String s) {
		// Null comes back unchanged, and Java string concatenation then writes it into the XML as
		// the text null.
		if (s == null) {
			return s;
		}
		// The ampersand must be replaced first; otherwise the ampersands in the entities added by
		// the later replacements would be escaped again, turning < into &amp;lt;.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * GXS声音设置
	 */
	public static String getAUDIO_Xml(String PUC_ID, String RESET, String AUDIOTYPE,
			String AUDIOCODE, String AUDIOSAMPLERATE, String AUDIOSAMPLESIZE,
			String MICVOL, String SPKVOL) {
		// The empty PUC_ID element is added only when Is_Online_Flag is 0 or 1; for any other
		// value the DSW_BODY starts directly with the inner Message. Every builder below applies
		// this same rule except get_DEVMODE_VALUE_Xml, where the element sits before DEVMODE, and
		// getREBOOT_VALUE_Xml, which has no body.
		String MPUC_ID = "";
		if ((GetuiApplication.Is_Online_Flag == 1)||(GetuiApplication.Is_Online_Flag == 0)) {
			MPUC_ID = "<PUC_ID></PUC_ID>";
		}
		// PUC_ID becomes the CID attribute of the outer Message; the attribute name Verison is
		// written exactly as the device side expects to read it in all these builders. With flag 1
		// the result is <Message CID="..." ...><DSW_BODY><PUC_ID></PUC_ID><Message><MEDIA><AUDIO
		// .../></MEDIA></Message></DSW_BODY></Message>.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<Message CID=\""
				+ PUC_ID
				+ "\" Verison=\"2.0.0\" MsgType=\"MSG_SET_PARAM_V2_REQ\">"
				+ "<DSW_BODY>"
				+ MPUC_ID
				+ "<Message>"
				+ "<MEDIA>"
				+ "<AUDIO RESET=\""
				+ RESET
				+ "\"  AUDIOTYPE=\""
				+ AUDIOTYPE
				+ "\"  AUDIOCODE=\""
				+ AUDIOCODE
				+ "\"  AUDIOSAMPLERATE=\""
				+ AUDIOSAMPLERATE
				+ "\"  AUDIOSAMPLESIZE=\""
				+ AUDIOSAMPLESIZE
				+ "\"  MICVOL=\""
				+ MICVOL
				+ "\"  SPKVOL=\""
				+ SPKVOL
				+ "\" />"
				+ "</MEDIA>"
				+ "</Message>"
				+ "</DSW_BODY>"
				+ "</Message>";
		return xml;
	}

	/**
	 * Same request as the overload above, but the AUDIO element carries no RESET attribute at all
	 * rather than an empty one.
	 */
	public static String getAUDIO_Xml(String PUC_ID, String AUDIOTYPE,
			String AUDIOCODE, String AUDIOSAMPLERATE, String AUDIOSAMPLESIZE,
			String MICVOL, String SPKVOL) {
		String MPUC_ID = "";
		if ((GetuiApplication.Is_Online_Flag == 1)||(GetuiApplication.Is_Online_Flag == 0)) {
			MPUC_ID = "<PUC_ID></PUC_ID>";
		}
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<Message CID=\""
				+ PUC_ID
				+ "\" Verison=\"2.0.0\" MsgType=\"MSG_SET_PARAM_V2_REQ\">"
				+ "<DSW_BODY>"
				+ MPUC_ID
				+ "<Message>"
				+ "<MEDIA>"
				+ "<AUDIO AUDIOTYPE=\""
				+ AUDIOTYPE
				+ "\"  AUDIOCODE=\""
				+ AUDIOCODE
				+ "\"  AUDIOSAMPLERATE=\""
				+ AUDIOSAMPLERATE
				+ "\"  AUDIOSAMPLESIZE=\""
				+ AUDIOSAMPLESIZE
				+ "\"  MICVOL=\""
				+ MICVOL
				+ "\"  SPKVOL=\""
				+ SPKVOL
				+ "\" />"
				+ "</MEDIA>"
				+ "</Message>"
				+ "</DSW_BODY>"
				+ "</Message>";
		return xml;
	}

	/**
	 * 报警录像设置
	 */
	public static String getALARM_CONTROL_Xml(String PUC_ID, String EN,
			String PRE_REC_TIME, String REC_TIME, String INTERVAL,
			String ALM_TIME) {
		String MPUC_ID = "";
		if ((GetuiApplication.Is_Online_Flag == 1)||(GetuiApplication.Is_Online_Flag == 0)) {
			MPUC_ID = "<PUC_ID></PUC_ID>";
		}
		// The AlARM element goes in the SYSTEM section; all five values are inserted verbatim, so
		// each must already be valid inside a double-quoted attribute.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<Message CID=\""
				+ PUC_ID
				+ "\"  Verison=\"2.0.0\" MsgType=\"MSG_SET_PARAM_V2_REQ\">"
				+ "<DSW_BODY>"
				+ MPUC_ID
				+ "<Message>"
				+ "<SYSTEM>"
				+ "<ALARM EN=\""
				+ EN
				+ "\"  PRE_REC_TIME=\""
				+ PRE_REC_TIME
				+ "\"  REC_TIME=\""
				+ REC_TIME
				+ "\"  INTERVAL=\""
				+ INTERVAL
				+ "\"  ALM_TIME=\""
				+ ALM_TIME
				+ "\" />"
				+ "</SYSTEM>"
				+ "</Message>"
				+ "</DSW_BODY>"
				+ "</Message>";
		return xml;
	}

	/**
	 * 设置LOCATION参数
	 */
	public static String getLOCATION_VALUE_Xml(String PUC_ID, String LOCATION) {
		String MPUC_ID = "";
		if ((GetuiApplication.Is_Online_Flag == 1)||(GetuiApplication.Is_Online_Flag == 0)) {
			MPUC_ID = "<PUC_ID></PUC_ID>";
		}
		// LOCATION is inserted unescaped, so a value containing a quote or ampersand would break
		// the attribute.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<Message CID=\""
				+ PUC_ID
				+ "\" Verison=\"2.0.0\" MsgType=\"MSG_SET_PARAM_V2_REQ\">"
				+ "<DSW_BODY>" + MPUC_ID + "<Message>" + "<SYSTEM>"
				+ "<LOCATION VALUE=\"" + LOCATION + "\" />" + "</SYSTEM>"
				+ "</Message>" + "</DSW_BODY>" + "</Message>";
		return xml;
	}

	/**
	 * 改变WiFi的状态
	 */
	public static String getWIFI_VALUE_Xml(String PUC_ID, String EN,
			String SSID, String PASSW, String SECURITYTYPE, String ISHEX,
			String IP, String MAC, String SIGNAL) {
		String MPUC_ID = "";
		if ((GetuiApplication.Is_Online_Flag == 1)||(GetuiApplication.Is_Online_Flag == 0)) {
			MPUC_ID = "<PUC_ID></PUC_ID>";
		}
		// Only SSID and PASSW go through escapeXml, since they are the free-text fields here; EN,
		// SECURITYTYPE, ISHEX, IP, MAC and SIGNAL are written as given. For example an SSID of
		// Tom&Jerry is sent as Tom&amp;Jerry.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<Message CID=\""
				+ PUC_ID
				+ "\" Verison=\"2.0.0\" MsgType=\"MSG_SET_PARAM_V2_REQ\">"
				+ "<DSW_BODY>"
				+ MPUC_ID
				+ "<Message>"
				+ "<NET>"
				+ "<WIFI EN=\""
				+ EN
				+ "\"  SSID=\""
				+ escapeXml(SSID)
				+ "\"  PASSW=\""
				+ escapeXml(PASSW)
				+ "\"  SECURITYTYPE=\""
				+ SECURITYTYPE
				+ "\"  ISHEX=\""
				+ ISHEX
				+ "\"  IP=\""
				+ IP
				+ "\"  MAC=\""
				+ MAC
				+ "\"  SIGNAL=\""
				+ SIGNAL
				+ "\" />"
				+ "</NET>"
				+ "</Message>"
				+ "</DSW_BODY>" + "</Message>";
		return xml;
	}

	/**
	 * 设置设备模式及WiFi参数
	 */
	public static String get_DEVMODE_VALUE_Xml(String PUC_ID,
			String IS360MODE, String OWNER, String WIFIEN, String WIFISSID,
			String WIFIPSW, String WIFISECMODE, String WIFIISHEX) {
		String MPUC_ID = "";
		if ((GetuiApplication.Is_Online_Flag == 1)||(GetuiApplication.Is_Online_Flag == 0)) {
			MPUC_ID = "<PUC_ID></PUC_ID>";
		}
		// Uses its own MsgType, MSG_SET_DEVICEMODE_V2_REQ, and places DEVMODE directly under
		// DSW_BODY with no inner Message or section element. All values, the WiFi SSID and
		// password included, are inserted verbatim, so they must already be valid inside a
		// double-quoted attribute.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<Message CID=\""
				+ PUC_ID
				+ "\" Verison=\"2.0.0\" MsgType=\"MSG_SET_DEVICEMODE_V2_REQ\">"
				+ "<DSW_BODY>"
				+ MPUC_ID
				+ "<DEVMODE IS360MODE=\""
				+ IS360MODE
				+ "\" OWNER=\""
				+ OWNER
				+ "\" WIFIEN=\""
				+ WIFIEN
				+ "\" WIFISSID=\""
				+ WIFISSID
				+ "\" WIFIPSW=\""
				+ WIFIPSW
				+ "\" WIFISECMODE=\""
				+ WIFISECMODE
				+ "\" WIFIISHEX=\""
				+ WIFIISHEX
				+ "\" />"
				+ "</DSW_BODY>"
				+ "</Message>";
		return xml;
	}

	/**
	 * 设置系统时间
	 */
	public static String getSYSTIME_VALUE_Xml(String PUC_ID, String SYSTIME,
			String TZ) {
		String MPUC_ID = "";
		if ((GetuiApplication.Is_Online_Flag == 1)||(GetuiApplication.Is_Online_Flag == 0)) {
			MPUC_ID = "<PUC_ID></PUC_ID>";
		}
		// The SYSTIME parameter is written as the TIME attribute and TZ follows it, both verbatim
		// inside SYSTEM.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<Message CID=\""
				+ PUC_ID
				+ "\" Verison=\"2.0.0\" MsgType=\"MSG_SET_PARAM_V2_REQ\">"
				+ "<DSW_BODY>" + MPUC_ID + "<Message>" + "<SYSTEM>"
				+ "<SYSTIME TIME=\"" + SYSTIME + "\" " + "TZ=\"" + TZ + "\" />"
				+ "</SYSTEM>" + "</Message>" + "</DSW_BODY>" + "</Message>";
		return xml;
	}

	/**
	 * 设置视频流清晰度
	 */
	public static String getSUB_STREAM_VALUE_Xml(String PUC_ID, String SID,
			String RESET, String RESOLUTION, String FPS, String BPS,
			String GOP, String QUALITY) {
		String MPUC_ID = "";
		if ((GetuiApplication.Is_Online_Flag == 1)||(GetuiApplication.Is_Online_Flag == 0)) {
			MPUC_ID = "<PUC_ID></PUC_ID>";
		}
		// Attributes are written in the order SID, RESOLUTION, RESET, FPS, BPS, GOP, QUALITY
		// inside MEDIA and then VIDEO; this order differs from the parameter order.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<Message CID=\""
				+ PUC_ID
				+ "\" Verison=\"2.0.0\" MsgType=\"MSG_SET_PARAM_V2_REQ\">"
				+ "<DSW_BODY>" + MPUC_ID + "<Message>" + "<MEDIA>"
				+ "<VIDEO>" + "<SUB_STREAM SID=\"" + SID + "\" "
				+ "RESOLUTION=\"" + RESOLUTION + "\" " + "RESET=\"" + RESET
				+ "\" " + "FPS=\"" + FPS + "\" " + "BPS=\"" + BPS + "\" "
				+ "GOP=\"" + GOP + "\" " + "QUALITY=\"" + QUALITY + "\" />"
				+ "</VIDEO>" + "</MEDIA>" + "</Message>" + "</DSW_BODY>"
				+ "</Message>";
		return xml;
	}

	/**
	 * Same SUB_STREAM request as the overload above but without the RESET attribute.
	 */
	public static String getSUB_STREAM_VALUE_Xml(String PUC_ID, String SID,
			String RESOLUTION, String FPS, String BPS, String GOP,
			String QUALITY) {
		String MPUC_ID = "";
		if ((GetuiApplication.Is_Online_Flag == 1)||(GetuiApplication.Is_Online_Flag == 0)) {
			MPUC_ID = "<PUC_ID></PUC_ID>";
		}
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<Message CID=\""
				+ PUC_ID
				+ "\" Verison=\"2.0.0\" MsgType=\"MSG_SET_PARAM_V2_REQ\">"
				+ "<DSW_BODY>"
				+ MPUC_ID
				+ "<Message>"
				+ "<MEDIA>"
				+ "<VIDEO>"
				+ "<SUB_STREAM SID=\""
				+ SID
				+ "\" "
				+ "RESOLUTION=\""
				+ RESOLUTION
				+ "\" "
				+ "FPS=\""
				+ FPS
				+ "\" "
				+ "BPS=\""
				+ BPS
				+ "\" "
				+ "GOP=\""
				+ GOP
				+ "\" "
				+ "QUALITY=\"" + QUALITY + "\" />" + "</VIDEO>" + "</MEDIA>"
				+ "</Message>" + "</DSW_BODY>" + "</Message>";
		return xml;
	}

	/**
	 * 设置LED
	 */
	public static String getLED_VALUE_Xml(String PUC_ID, String AUTO) {
		String MPUC_ID = "";
		if ((GetuiApplication.Is_Online_Flag == 1)||(GetuiApplication.Is_Online_Flag == 0)) {
			MPUC_ID = "<PUC_ID></PUC_ID>";
		}
		// LED has a single AUTO attribute in the SYSTEM section.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<Message CID=\""
				+ PUC_ID
				+ "\" Verison=\"2.0.0\" MsgType=\"MSG_SET_PARAM_V2_REQ\">"
				+ "<DSW_BODY>" + MPUC_ID + "<Message>" + "<SYSTEM>"
				+ "<LED AUTO=\"" + AUTO + "\" />" + "</SYSTEM>" + "</Message>"
				+ "</DSW_BODY>" + "</Message>";
		return xml;
	}

	/**
	 * 设置密码 保护（含起止时间）
	 */
	public static String getSECRET_VALUE_Xml(String PUC_ID, String STATE,
			String USER, String START, String END) {
		String MPUC_ID = "";
		if ((GetuiApplication.Is_Online_Flag == 1)||(GetuiApplication.Is_Online_Flag == 0)) {
			MPUC_ID = "<PUC_ID></PUC_ID>";
		}
		// Writes STATE, USER, START and END on one SECRET element; the start and end values are
		// sent verbatim, with no format check.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<Message CID=\""
				+ PUC_ID
				+ "\" Verison=\"2.0.0\" MsgType=\"MSG_SET_PARAM_V2_REQ\">"
				+ "<DSW_BODY>" + MPUC_ID + "<Message>" + "<SYSTEM>"
				+ "<SECRET STATE=\"" + STATE + "\" USER=\"" + USER + "\" "
				+ "START=\"" + START + "\" END=\"" + END + "\" />"
				+ "</SYSTEM>" + "</Message>" + "</DSW_BODY>" + "</Message>";
		return xml;
	}

	/**
	 * 设置密码 保护（不含起止时间）
	 */
	public static String get_NEW_SECRET_VALUE_Xml(String PUC_ID, String STATE,
			String USER) {
		String MPUC_ID = "";
		if ((GetuiApplication.Is_Online_Flag == 1)||(GetuiApplication.Is_Online_Flag == 0)) {
			MPUC_ID = "<PUC_ID></PUC_ID>";
		}
		// Same SECRET element as getSECRET_VALUE_Xml but with only STATE and USER, so no START or
		// END attributes are present.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<Message CID=\""
				+ PUC_ID
				+ "\" Verison=\"2.0.0\" MsgType=\"MSG_SET_PARAM_V2_REQ\">"
				+ "<DSW_BODY>" + MPUC_ID + "<Message>" + "<SYSTEM>"
				+ "<SECRET STATE=\"" + STATE + "\" USER=\"" + USER + "\" />"
				+ "</SYSTEM>" + "</Message>" + "</DSW_BODY>" + "</Message>";
		return xml;
	}

	/**
	 * 视频图像设置（B、C、S、H 参数不写入）
	 */
	public static String getVIDEO_IMAGE_VALUE_Xml(String PUC_ID, String RESET,
			String MIRROR, String B, String C, String S, String H) {
		String MPUC_ID = "";
		if ((GetuiApplication.Is_Online_Flag == 1)||(GetuiApplication.Is_Online_Flag == 0)) {
			MPUC_ID = "<PUC_ID></PUC_ID>";
		}
		// Only RESET and MIRROR reach the IMAGE element; the B, C, S and H arguments are accepted
		// to match the other overload's shape.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<Message CID=\""
				+ PUC_ID
				+ "\" Verison=\"2.0.0\" MsgType=\"MSG_SET_PARAM_V2_REQ\">"
				+ "<DSW_BODY>" + MPUC_ID + "<Message>" + "<MEDIA>"
				+ "<VIDEO>" + "<IMAGE RESET=\"" + RESET + "\" " + "MIRROR=\""
				+ MIRROR +"\" />"
				+ "</VIDEO>" + "</MEDIA>" + "</Message>" + "</DSW_BODY>"
				+ "</Message>";
		return xml;
	}

	/**
	 * RESET is left out; MIRROR, B, C, S and H are written.
	 */
	public static String getVIDEO_IMAGE_VALUE_Xml(String PUC_ID, String MIRROR,
			String B, String C, String S, String H) {
		String MPUC_ID = "";
		if ((GetuiApplication.Is_Online_Flag == 1)||(GetuiApplication.Is_Online_Flag == 0)) {
			MPUC_ID = "<PUC_ID></PUC_ID>";
		}
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<Message CID=\""
				+ PUC_ID
				+ "\" Verison=\"2.0.0\" MsgType=\"MSG_SET_PARAM_V2_REQ\">"
				+ "<DSW_BODY>" + MPUC_ID + "<Message>" + "<MEDIA>"
				+ "<VIDEO>" + "<IMAGE MIRROR=\"" + MIRROR + "\" B=\"" + B + "\" C=\"" + C
				+ "\" S=\"" + S + "\" H=\"" + H + "\" />" + "</VIDEO>"
				+ "</MEDIA>" + "</Message>" + "</DSW_BODY>" + "</Message>";
		return xml;
	}

	/**
	 * 设置视频OSD（时间、文字水印）参数
	 */
	public static String getVIDEO_OSD_VALUE_Xml(String PUC_ID, String ENTM,
			String ENTXT, String TEXT) {
		String MPUC_ID = "";
		if ((GetuiApplication.Is_Online_Flag == 1)||(GetuiApplication.Is_Online_Flag == 0)) {
			MPUC_ID = "<PUC_ID></PUC_ID>";
		}
		// Only TEXT passes through escapeXml, because it is free text shown on the video; ENTM and
		// ENTXT are written as given.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<Message CID=\""
				+ PUC_ID
				+ "\" Verison=\"2.0.0\" MsgType=\"MSG_SET_PARAM_V2_REQ\">"
				+ "<DSW_BODY>" + MPUC_ID + "<Message>" + "<MEDIA>"
				+ "<VIDEO>" + "<OSD ENTM=\"" + ENTM + "\" " + "ENTXT=\""
				+ ENTXT + "\" TEXT=\"" + escapeXml(TEXT) + "\" />" + "</VIDEO>"
				+ "</MEDIA>" + "</Message>" + "</DSW_BODY>" + "</Message>";
		return xml;
	}

	/**
	 * 设置布撤防时间段数据
	 */
	public static String getPLANS_VALUE_Xml(String PUC_ID, List<PlanItem> plans) {
		// Each PlanItem becomes one PLAN element and the pieces are joined in list order; an empty
		// list yields an empty PLANS element, and a null list or a null open state throws a
		// NullPointerException.
		String listxmlString = "";
		for (int i = 0; i < plans.size(); i++) {
			// 格式：<PLAN ACTION="2" START="00:00:00" END="23:59:59" RECYCLE="128" />
			// RECYCLE 最高位（0x80）表示该时间段是否启用
			int RECYCLE;
			// The check is case-sensitive, so only exactly ON sets the enable bit. With a stored
			// recycle of 5, ON gives 5 | 128 = 133; any other state gives 133 & ~128 = 5, so the
			// stored value can carry the bit either way.
			if (plans.get(i).getBtn_openState().equals("ON")) {
				RECYCLE = plans.get(i).getRecycle() | 0x80;
			} else {
				RECYCLE = plans.get(i).getRecycle() & (~0x80);
			}
			// ACTION is always 2. Start and end are sent as PlanItem holds them, "HH:MM:SS".
			String xmlString = "<PLAN ACTION=\"2\" START=\""
					+ plans.get(i).getStart() + "\" END=\""
					+ plans.get(i).getEnd() + "\" RECYCLE=\"" + RECYCLE
					+ "\" />";
			listxmlString += xmlString;
		}
		String MPUC_ID = "";
		if ((GetuiApplication.Is_Online_Flag == 1)||(GetuiApplication.Is_Online_Flag == 0)) {
			MPUC_ID = "<PUC_ID></PUC_ID>";
		}
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<Message CID=\""
				+ PUC_ID
				+ "\" Verison=\"2.0.0\" MsgType=\"MSG_SET_PARAM_V2_REQ\">"
				+ "<DSW_BODY>" + MPUC_ID + "<Message>" + "<SYSTEM>"
				+ "<PLANS>" + listxmlString + "</PLANS>" + "</SYSTEM>"
				+ "</Message>" + "</DSW_BODY>" + "</Message>";
		return xml;
	}

	/**
	 * 设置RF防区参数
	 */
	public static String getZONES_VALUE_Xml(String PUC_ID,
			List<RFlearninfo> rfinfo) {
		// Each RFlearninfo entry becomes one ZONE element in list order; only the name is escaped,
		// and X and Y are always written as 0.
		String listxmlString = "";
		for (int i = 0; i < rfinfo.size(); i++) {
			if (rfinfo.get(i).getBtn_openState().equals("ON")) {
			}
			// ZID, ZONEACTION, DELAY and ZONETYPE come straight from the getters and are inserted
			// verbatim.
			String xmlString = "<ZONE ZID=\""
					+ rfinfo.get(i).getTV_RF_dev_ID()
					+ "\" NAME=\""
					+ escapeXml(rfinfo.get(i).getRF_dev_name())
					+ "\" ZONEACTION=\""
					+ rfinfo.get(i).getTV_RF_dev_ZONEACTION()
					+ "\" DELAY=\""
					+ rfinfo.get(i).getTV_RF_dev_takepicdelaytime()
					+ "\" ZONETYPE=\""
					+ rfinfo.get(i).getTV_RF_dev_type()
					+ "\" X=\"0\" Y=\"0\" />";
			listxmlString += xmlString;
		}
		String MPUC_ID = "";
		if ((GetuiApplication.Is_Online_Flag == 1)||(GetuiApplication.Is_Online_Flag == 0)) {
			MPUC_ID = "<PUC_ID></PUC_ID>";
		}
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<Message CID=\""
				+ PUC_ID
				+ "\" Verison=\"2.0.0\" MsgType=\"MSG_SET_PARAM_V2_REQ\">"
				+ "<DSW_BODY>" + MPUC_ID + "<Message>" + "<SYSTEM>"
				+ "<ZONES>" + listxmlString + "</ZONES>" + "</SYSTEM>"
				+ "</Message>" + "</DSW_BODY>" + "</Message>";
		return xml;
	}

	/**
	 * 设置智能家居硬件防区处理
	 */
	public static String getZONES_VALUE_Xml2(Context mContext, String DevID,
			String PUC_ID, List<SmartHomeDevInfo> hardwarezoneinfo, int X, int Y) {
		// For each zone the stored RF bindings for the device are scanned, and any whose stored
		// zone ID equals this zone's ID become RFLD children. The same X and Y arguments are
		// written on every zone.
		String listxmlString = "";
		for (int i = 0; i < hardwarezoneinfo.size(); i++) {
			if (hardwarezoneinfo.get(i).getZoneOpenState().equals("ON")) {
			}
			// 从本地获取该防区绑定的RF设备
			int size = PreferenceUtil.readInt(mContext, "dev_id_" + DevID,
					"ZONERFLDS_SIZE");
			String RFLDxmlString = "";
			int getnum = 0;
			// The bindings live in preferences under dev_id_ plus DevID: ZONERFLDS_SIZE holds the
			// count, ZONERFLDS_SIZE plus j the zone ID and ZONERFLD plus j the SID. With a count
			// of 2, ZONERFLDS_SIZE0 = 3 and ZONERFLD0 = A, zone 3 gets <RFLD SID="A" />. The whole
			// list is reread for every zone.
			for (int j = 0; j < size; j++) {
				String ZID = PreferenceUtil.readString(mContext, "dev_id_"
						+ DevID, "ZONERFLDS_SIZE" + j);
				String SID = PreferenceUtil.readString(mContext, "dev_id_"
						+ DevID, "ZONERFLD" + j);
				if (ZID.equals(hardwarezoneinfo.get(i).getZoneID())) {
					String RFLDxmlString_temp = "<RFLD SID=\"" + SID + "\" />";
					RFLDxmlString += RFLDxmlString_temp;
					getnum++;
				}
			}
			// A zone with no matching binding is written as a self-closing ZONE; otherwise the
			// same attributes are written with an open tag, the collected RFLD elements and a
			// closing ZONE tag.
			if (getnum == 0) {
				String xmlString = "<ZONE ZID=\""
						+ hardwarezoneinfo.get(i).getZoneID()
						+ "\" NAME=\""
						+ escapeXml(hardwarezoneinfo.get(i).getZoneName())
						+ "\" ZONEACTION=\""
						+ hardwarezoneinfo.get(i).getZoneAction()
						+ "\" DELAY=\""
						+ hardwarezoneinfo.get(i).getZoneDelayTime()
						+ "\" ZONETYPE=\""
						+ hardwarezoneinfo.get(i).getZoneAlarmType() + "\" X=\""
						+ X + "\" Y=\"" + Y + "\" BINDV=\""
						+ hardwarezoneinfo.get(i).getZone_BINDV() + "\" LIVE=\""
						+ hardwarezoneinfo.get(i).getZone_LIVE() + "\" CH=\""
						+ hardwarezoneinfo.get(i).getZone_CH() + "\" />";
				listxmlString += xmlString;
			} else {
				String xmlString = "<ZONE ZID=\""
						+ hardwarezoneinfo.get(i).getZoneID()
						+ "\" NAME=\""
						+ escapeXml(hardwarezoneinfo.get(i).getZoneName())
						+ "\" ZONEACTION=\""
						+ hardwarezoneinfo.get(i).getZoneAction()
						+ "\" DELAY=\""
						+ hardwarezoneinfo.get(i).getZoneDelayTime()
						+ "\" ZONETYPE=\""
						+ hardwarezoneinfo.get(i).getZoneAlarmType() + "\" X=\""
						+ X + "\" Y=\"" + Y + "\" BINDV=\""
						+ hardwarezoneinfo.get(i).getZone_BINDV() + "\" LIVE=\""
						+ hardwarezoneinfo.get(i).getZone_LIVE() + "\" CH=\""
						+ hardwarezoneinfo.get(i).getZone_CH() + "\" " + ">"
						+ RFLDxmlString + "</ZONE>";
				listxmlString += xmlString;
			}

		}
		String MPUC_ID = "";
		if ((GetuiApplication.Is_Online_Flag == 1)||(GetuiApplication.Is_Online_Flag == 0)) {
			MPUC_ID = "<PUC_ID></PUC_ID>";
		}
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<Message CID=\""
				+ PUC_ID
				+ "\" Verison=\"2.0.0\" MsgType=\"MSG_SET_PARAM_V2_REQ\">"
				+ "<DSW_BODY>" + MPUC_ID + "<Message>" + "<SYSTEM>"
				+ "<ZONES>" + listxmlString + "</ZONES>" + "</SYSTEM>"
				+ "</Message>" + "</DSW_BODY>" + "</Message>";

		return xml;
	}

	/**
	 * 设置录像机 周期录像时间段数据
	 */
	public static String getRECORD_PLANS_VALUE_Xml(String PUC_ID,
			List<PlanItem> plans) {
		String listxmlString = "";
		for (int i = 0; i < plans.size(); i++) {
			// RECYCLE 最高位（0x80）表示该时间段是否启用
			int RECYCLE;
			if (plans.get(i).getBtn_openState().equals("ON")) {
				RECYCLE = plans.get(i).getRecycle() | 0x80;
			} else {
				RECYCLE = plans.get(i).getRecycle() & (~0x80);
			}
			// Times are sent as PlanItem holds them ("HH:MM:SS") and RECYCLE is built as in
			// getPLANS_VALUE_Xml. An empty list still produces an empty RECPLANS element.
			String xmlString = "<RECPLAN START=\"" + plans.get(i).getStart()
					+ "\" END=\"" + plans.get(i).getEnd() + "\" "
					+ "RECYCLE=\"" + RECYCLE + "\" />";
			listxmlString += xmlString;
		}
		String MPUC_ID = "";
		if ((GetuiApplication.Is_Online_Flag == 1)||(GetuiApplication.Is_Online_Flag == 0)) {
			MPUC_ID = "<PUC_ID></PUC_ID>";
		}
		// The RECPLAN elements go inside RECPLANS in the SYSTEM section of the usual envelope.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<Message CID=\""
				+ PUC_ID
				+ "\" Verison=\"2.0.0\" MsgType=\"MSG_SET_PARAM_V2_REQ\">"
				+ "<DSW_BODY>" + MPUC_ID + "<Message>" + "<SYSTEM>"
				+ "<RECPLANS>" + listxmlString + "</RECPLANS>" + "</SYSTEM>"
				+ "</Message>" + "</DSW_BODY>" + "</Message>";
		return xml;
	}

	/**
	 * 重启
	 */
	public static String getREBOOT_VALUE_Xml(String PUC_ID) {
		// The reboot request has no DSW_BODY, so the Is_Online_Flag rule and its PUC_ID element
		// never apply here.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<Message CID=\""
				+ PUC_ID
				+ "\" Verison=\"2.0.0\" MsgType=\"MSG_REBOOT_V2_REQ\">"
				+ "</Message>";
		return xml;
	}

	/**
	 * 发送广播 面对IPC
	 * 
	 * @param xml
	 *            要发送的XML
	 * @param TAG
	 *            广播指令
	 */
	public static void sendGXSBordcast(String xml, String TAG) {
		// Looks up the LAN address of the device held in GetuiApplication.gxsinternet, then posts
		// the XML through a set-parameter broadcast.
		AllParam internet = new AllParam();
		String LocalIP = "";
		int MsgPort = 0;
		// Takes the first listed node whose device ID matches; null nodes are skipped, and an
		// exception during the comparison, for example a null device ID, is swallowed so the
		// search moves on to the next node.
		for (int i = 0; i < LanDeviceList.getViewDeviceListLength(); i++) {
			if (LanDeviceList.getViewDeviceListNode(i) != null) {
				try {
					if (GetuiApplication.gxsinternet.getDevID().equals(
							LanDeviceList.getViewDeviceListNode(i).getDevID())) {
						LocalIP = LanDeviceList.getViewDeviceListNode(i)
								.getIp();
						MsgPort = LanDeviceList.getViewDeviceListNode(i)
								.getPort();
						break;
					}
				} catch (Exception e) {
				}
			}
		}
		// The IP is written into the shared GetuiApplication.gxsinternet itself before it fills
		// the new object. If no node matched, an empty IP and port 0 are still set.
		GetuiApplication.gxsinternet.setLocalIp(LocalIP);
		internet.setAllParam(GetuiApplication.gxsinternet);
		internet.setMsgPort(MsgPort);
		internet.setXml(xml);

		internet.setInstructID(TAG);
		// The request is stored in GlobalArea before the broadcast is sent, because the broadcast
		// passes only an empty string.
		GlobalArea.setAllParam(internet);
		GetuiApplication.sendbroadcast(BroadcastType.B_SetParam_REQ,
				BroadcastType.I_SetParam, "");
	}

	/**
	 * 发送广播 面对IPC
	 * 
	 * @param xml
	 *            要发送的XML
	 * @param TAG
	 *            广播指令
	 */
	public static void sendGXSBordcast2(String xml, String TAG, AllParam gxsinternet) {
		// Same as sendGXSBordcast(String, String), but the device ID and connection data come from
		// the given object, and the found IP, or an empty one, is written back into that caller's
		// object.
		AllParam internet = new AllParam();
		String LocalIP = "";
		int MsgPort = 0;
		for (int i = 0; i < LanDeviceList.getViewDeviceListLength(); i++) {
			if (LanDeviceList.getViewDeviceListNode(i) != null) {
				try {
					if (gxsinternet.getDevID().equals(
							LanDeviceList.getViewDeviceListNode(i).getDevID())) {
						LocalIP = LanDeviceList.getViewDeviceListNode(i)
								.getIp();
						MsgPort = LanDeviceList.getViewDeviceListNode(i)
								.getPort();
						break;
					}
				} catch (Exception e) {
				}
			}
		}
		gxsinternet.setLocalIp(LocalIP);
		internet.setAllParam(gxsinternet);
		internet.setMsgPort(MsgPort);
		internet.setXml(xml);
		
		internet.setInstructID(TAG);
		GlobalArea.setAllParam(internet);
		GetuiApplication.sendbroadcast(BroadcastType.B_SetParam_REQ,
				BroadcastType.I_SetParam, "");
	}

	/**
	 * 发送广播
	 * 
	 * @param xml
	 *            要发送的XML
	 * @param TAG
	 *            广播指令
	 */
	public static void sendGXSBordcast(String xml, String TAG, int result) {
		// Does no LAN lookup, so the IP and port are whatever setAllParam carries over from
		// GetuiApplication.gxsinternet; it also stores result as the state.
		AllParam internet = new AllParam();
		internet.setAllParam(GetuiApplication.gxsinternet);
		internet.setXml(xml);
		internet.setInstructID(TAG);
		internet.setState(result);
		GlobalArea.setAllParam(internet);
		GetuiApplication.sendbroadcast(BroadcastType.B_SetParam_REQ,
				BroadcastType.I_SetParam, "");
	}

	/**
	 * 请求配置文件更新广播
	 */
	public static void sendGXSREFRESHBordcast() {
		// Sends a different broadcast, B_GetLastConfig_REQ, and sets no XML or instruction ID, so
		// the stored request holds only the connection data from GetuiApplication.gxsinternet.
		AXLog.e("wzytest", "发送获取配置文件广播");
		AllParam internet = new AllParam();
		internet.setAllParam(GetuiApplication.gxsinternet);
		GlobalArea.setAllParam(internet);
		GetuiApplication.sendbroadcast(BroadcastType.B_GetLastConfig_REQ,
				BroadcastType.I_GetLastConfig, "");
	}
}
