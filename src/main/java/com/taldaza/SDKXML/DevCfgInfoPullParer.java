/*
 * Parses XML text from a device or server with an XmlPull parser in two separate flows.
 * ParserDeviceCofigString reads one device's configuration into local objects: basic info, image
 * settings, alarm and record plans, zones and channels. Only if the whole document is read without
 * error does it delete that device's stored records through the DeviceSysteam singleton, add the
 * new ones and send a config-update broadcast. pareDevlist builds one SdkInternetDevice per ID
 * element, fills it from the elements that follow, and commits it at each Fortify element. It then
 * passes the list and the parsed result code to an IGetURLDevlist callback.
 */
package com.taldaza.SDKXML;

import com.CalneDor.interfaces.IGetURLDevlist;
import com.syvorix.lib360net.Util.HHDeviceType;
import com.syvorix.lib360net.Util.UtilYF;
import com.taldaza.sdkData.MirrorInfo;
import com.taldaza.sdkData.SDKAlarmZones;
import com.taldaza.sdkData.SDKDeviceBasicInfo;
import com.taldaza.sdkData.SdkInternetDevice;
import com.taldaza.sdkinterface.DeviceSysteam;
import com.sellavio.SDKInterface.AlarmPlan;
import com.sellavio.SDKInterface.ChannelInfo;
import com.sellavio.SDKInterface.RecordPlan;
import com.sellavio.SDKInterface.SDKGlobalArea;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.SendBroadcast;
import com.sellavio.util.AXLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 *	解析pull接口
 */

public class DevCfgInfoPullParer {
	/**
	 * Tag labels log lines from the device-list parser; the static tag below labels the
	 * configuration parser and both wrappers.
	 */
	private String Tag = "DevCfgInfoPullParer";
	private static String tag = "sdkDevCfg";
	/**
	 * Returns 0 once the document is read to its end and saved, otherwise -1. Parser and I/O
	 * exceptions are logged and become -1. Other runtime exceptions, such as NumberFormatException
	 * from a non-numeric attribute, reach the caller, and a null xmlstream fails at getBytes.
	 */
	public int ParserDeviceCofigString(String xmlstream ,String DevID){
		int ret = -1;
		InputStream ins = null;
		// getBytes() encodes with the platform default charset while the parser below decodes
		// UTF-8, so non-ASCII text relies on the two agreeing.
		ins = new ByteArrayInputStream(xmlstream.getBytes());
		try {
			ret = ParaseDeviceConfigInputStream(ins ,DevID);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			UtilYF.Log(UtilYF.SeriousError, tag, UtilYF.getLineInfo() + "  PullParer is error.");
		} catch (IOException e) {
			e.printStackTrace();
			UtilYF.Log(UtilYF.SeriousError, tag, UtilYF.getLineInfo() + "  PullParer is error.");
		}

		return ret;
	}

	/**
	 * 解析设备配置数据，并写入本地数据库
	 */
	private int ParaseDeviceConfigInputStream(InputStream XmlStream,String devID)
			throws XmlPullParserException, IOException {
		// ret stays -1 unless the loop reaches END_DOCUMENT, and nothing is written to storage
		// before that.
		int ret = -1;
		List <AlarmPlan> mAlarmPlans = new ArrayList<AlarmPlan>();
		List <SDKAlarmZones> mAlarmZones=new ArrayList<SDKAlarmZones>();
		List <RecordPlan> mRecordPlans=new ArrayList<RecordPlan>();
		List <ChannelInfo> mChannelInfo = new ArrayList<ChannelInfo>();
		int nChannelInfo = 0;

		SDKDeviceBasicInfo mDeviceBasicInfo = new SDKDeviceBasicInfo();
		// Collects IMAGE attributes; with no IMAGE element, whatever MirrorInfo holds by default
		// is still saved.
		MirrorInfo mirrorInfo = new MirrorInfo();

		XmlPullParser PullTools = null;
		try {
			PullTools = XmlPullParserFactory.newInstance().newPullParser();
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
		}
		// When the factory throws, PullTools stays null, nothing is parsed or saved and -1 is
		// returned.
		if (PullTools != null && null != mDeviceBasicInfo) {
			PullTools.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			PullTools.setInput(XmlStream, "UTF-8");
			// The first next() moves past START_DOCUMENT, so the loop normally starts at the root
			// start tag.
			PullTools.next();
			int eventType = PullTools.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {

				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						// Only the first attribute is examined, so <LOCATION VALUE="Hall"/> sets
						// the name to Hall but <LOCATION X="1" VALUE="Hall"/> does not. An
						// attribute-less LOCATION puts index 0 out of range.
						if (PullTools.getName().equals("LOCATION")) {
							String attriName = PullTools.getAttributeName(0);
							if ("VALUE".equals(attriName)) {
								mDeviceBasicInfo.setDevName(PullTools.getAttributeValue(0));
							}
						}
						else if (PullTools.getName().equals("PUAID")){
							// nextText returns the element's text and leaves the parser on its
							// END_TAG, so the next() at the loop end continues after the element.
							mDeviceBasicInfo.setDevID(PullTools.nextText());
						}
						else if (PullTools.getName().equals("PUATYPE")){
							mDeviceBasicInfo.setDevType(PullTools.nextText());
						}
						else if (PullTools.getName().equals("VERSION")){
							// Only the APP and HW attributes are stored; any others are ignored.
							for(int i = 0; i < PullTools.getAttributeCount(); i++){
								String attriName = PullTools.getAttributeName(i);
								String attriValue = PullTools.getAttributeValue(i);

								if("APP".equals(attriName)){
									mDeviceBasicInfo.setDevAppVersion(attriValue);
								}
								else if("HW".equals(attriName)){
									mDeviceBasicInfo.setDevROMVersion(attriValue);
								}
							}
						}
						else if (PullTools.getName().equals("IMAGE")){
							for(int i = 0; i < PullTools.getAttributeCount(); i++){
								String attriName = PullTools.getAttributeName(i);
								String attriValue = PullTools.getAttributeValue(i);

								if("MIRROR".equals(attriName)){
									// Every IMAGE attribute is converted with Integer.valueOf. As
									// coded, B feeds saturation, C contrast, H hue and S
									// sharpness.
									mirrorInfo.setMirror(Integer.valueOf(attriValue));
								}
								else if("B".equals(attriName)){
									mirrorInfo.setSaturation(Integer.valueOf(attriValue));
								}
								else if("C".equals(attriName)){
									mirrorInfo.setContrast(Integer.valueOf(attriValue));
								}
								else if("H".equals(attriName)){
									mirrorInfo.setHue(Integer.valueOf(attriValue));
								}
								else if("S".equals(attriName)){
									mirrorInfo.setSharpness(Integer.valueOf(attriValue));
								}
							}
						}
						else if (PullTools.getName().equals("RECPLAN")) {
							int ncount = PullTools.getAttributeCount();
							RecordPlan mRecordPlan = null;
							// A plan object exists only when the element has attributes, so an
							// attribute-less RECPLAN adds nothing. Every other RECPLAN adds one
							// entry in document order, even one whose attributes are all unknown.
							if (ncount > 0)
								mRecordPlan = new RecordPlan();
							for (int i = 0; i < ncount; i++) {
								String attriName = PullTools.getAttributeName(i);
								String attriValue = PullTools.getAttributeValue(i);
								if ("START".equals(attriName)) {
									mRecordPlan.setStartAlarmTime(attriValue);
								} else if ("END".equals(attriName)) {
									mRecordPlan.setEndAlarmTime(attriValue);
								} else if ("RECYCLE".equals(attriName)) {
									int nValue = Integer.valueOf(attriValue);
									mRecordPlan.setRecycle(nValue);
								}
							}
							if (mRecordPlan != null) {
								mRecordPlans.add(mRecordPlan);
								UtilYF.Log(UtilYF.SeriousError, tag, UtilYF.getLineInfo() + " record plan number   " + mRecordPlans.size());
							}
						}
						else if (PullTools.getName().equals("PLAN")) {
							int ncount = PullTools.getAttributeCount();
							AlarmPlan mAlarmPlan = null;
							// Same rule as RECPLAN; ACTION is also parsed as an integer and stored
							// as the alarm state.
							if (ncount > 0)
								mAlarmPlan = new AlarmPlan();
							for (int i = 0; i < ncount; i++) {
								String attriName = PullTools.getAttributeName(i);
								String attriValue = PullTools.getAttributeValue(i);
								if ("START".equals(attriName)) {
									mAlarmPlan.setStartAlarmTime(attriValue);
								} else if ("END".equals(attriName)) {
									mAlarmPlan.setEndAlarmTime(attriValue);
								} else if ("RECYCLE".equals(attriName)) {
									int nValue = Integer.valueOf(attriValue);
									mAlarmPlan.setRecycle(nValue);
								} else if ("ACTION".equals(attriName)) {
									int nValue = Integer.valueOf(attriValue);
									mAlarmPlan.setAlarmState(nValue);
								}
							}
							if (mAlarmPlan != null) {
								mAlarmPlans.add(mAlarmPlan);
								UtilYF.Log(UtilYF.SeriousError, tag, UtilYF.getLineInfo() + " alarm plan number   " + mAlarmPlans.size());
							}
						}else if (PullTools.getName().equals("ZONE")) {
							int ncount = PullTools.getAttributeCount();
							SDKAlarmZones mAlarmZon = null;
							// Each zone is tagged with the devID argument, not the PUAID text from
							// the document.
							if (ncount > 0) {
								mAlarmZon = new SDKAlarmZones();
								mAlarmZon.setDevID(devID);
							}
							for (int i = 0; i < ncount; i++) {
								String attriName = PullTools.getAttributeName(i);
								String attriValue = PullTools.getAttributeValue(i);
								if ("ZID".equals(attriName)) {
									mAlarmZon.setZoneID(attriValue);
								} else if ("NAME".equals(attriName)) {
									mAlarmZon.setZoneName(attriValue);
								} else if ("ZONEACTION".equals(attriName)) {
									mAlarmZon.setZoneAction(attriValue);
								} else if ("DELAY".equals(attriName)) {
									int nValue = Integer.valueOf(attriValue);
									mAlarmZon.setZoneDelay(nValue);
								} else if ("ZONETYPE".equals(attriName)) {
									int nValue = Integer.valueOf(attriValue);
									mAlarmZon.setZoneType(nValue);
								} else if ("X".equals(attriName)) {
									int nValue = Integer.valueOf(attriValue);
									mAlarmZon.setSmX(nValue);
								} else if ("Y".equals(attriName)) {
									int nValue = Integer.valueOf(attriValue);
									mAlarmZon.setSmY(nValue);
								}
							}
							if (mAlarmZon != null )
								mAlarmZones.add(mAlarmZon);
						}
						else if (PullTools.getName().equals("CAM")) {
							int ncount = PullTools.getAttributeCount();
							ChannelInfo mAlarmZon = null;
							UtilYF.Log(UtilYF.SeriousError, tag, UtilYF.getLineInfo() + "CAM -----------  ");
							// CAM entries are marked external (1); their online value and enable
							// flag come from the ONLINE and EN attributes.
							if (ncount > 0) {
								mAlarmZon = new ChannelInfo();
								mAlarmZon.setDevID(devID);
								mAlarmZon.setNextern(1);
							}
							for (int i = 0; i < ncount; i++) {
								String attriName = PullTools.getAttributeName(i);
								String attriValue = PullTools.getAttributeValue(i);
								if ("CH".equals(attriName)) {
									mAlarmZon.setChn(Integer.valueOf(attriValue));

								} else if ("EN".equals(attriName)) {
									mAlarmZon.setEnable(Integer.valueOf(attriValue));
								} else if ("NAME".equals(attriName)) {
									mAlarmZon.setChnnelName(attriValue);
								} else if ("ONLINE".equals(attriName)) {
									int nValue = Integer.valueOf(attriValue);
									mAlarmZon.setOnline(nValue);
								}
							}
							if (mAlarmZon != null) {
								nChannelInfo++;
								mChannelInfo.add(mAlarmZon);
								UtilYF.Log(UtilYF.SeriousError,"Asdk"+ tag, UtilYF.getLineInfo() + " channel ifno number   " + mChannelInfo.size());
							}
						}
						else if (PullTools.getName().equals("CHANNEL")) {
							int ncount = PullTools.getAttributeCount();
							ChannelInfo mAlarmZon = null;
							UtilYF.Log(UtilYF.SeriousError, tag, UtilYF.getLineInfo() + "CAM -----------  ncount " + ncount);
							// CHANNEL entries are marked not external (0) and preset online (1).
							// OSDTXT is stored as the enable value and TXT as the name, and both
							// kinds share mChannelInfo.
							if (ncount > 0) {
								mAlarmZon = new ChannelInfo();
								mAlarmZon.setDevID(devID);
								mAlarmZon.setNextern(0);
								mAlarmZon.setOnline(1);
							}
							for (int i = 0; i < ncount; i++) {
								String attriName = PullTools.getAttributeName(i);
								String attriValue = PullTools.getAttributeValue(i);
								if ("CH".equals(attriName)) {
									mAlarmZon.setChn(Integer.valueOf(attriValue));
								} else if ("OSDTXT".equals(attriName)) {
									mAlarmZon.setEnable(Integer.valueOf(attriValue));
								} else if ("TXT".equals(attriName)) {
									mAlarmZon.setChnnelName(attriValue);
								}
							}
							if (mAlarmZon != null) {
								nChannelInfo++;
								mChannelInfo.add(mAlarmZon);
								UtilYF.Log(UtilYF.SeriousError, "Asdk" + tag, UtilYF.getLineInfo() + " channel number   " + mChannelInfo.size());
							}
						}
						else if (PullTools.getName().equals("LED")){
							for(int i = 0; i < PullTools.getAttributeCount(); i++){
								String attriName = PullTools.getAttributeName(i);
								String attriValue = PullTools.getAttributeValue(i);
								if("AUTO".equals(attriName)){
									// Only AUTO is read; it must be an integer string.
									mDeviceBasicInfo.setLedState(Integer.valueOf(attriValue));
								}
							}
						}
						else if (PullTools.getName().equals("Message")){
							for(int i = 0; i < PullTools.getAttributeCount(); i++){
								String attriName = PullTools.getAttributeName(i);
								String attriValue = PullTools.getAttributeValue(i);
								if("MAKETIME".equals(attriName)){
									// MAKETIME is stored as the raw string, unparsed.
									mDeviceBasicInfo.setUpdateTicker(attriValue);
								}
							}
						}
						else if (PullTools.getName().equals("ALARM")){
							for(int i = 0; i < PullTools.getAttributeCount(); i++){
								String attriName = PullTools.getAttributeName(i);
								String attriValue = PullTools.getAttributeValue(i);
								// The conversion runs before the name check, so every ALARM
								// attribute must be an integer string. EN="1" REC_TIME="30"
								// passes; any non-numeric value, even on an unknown attribute,
								// throws NumberFormatException out of ParserDeviceCofigString.
								int mintValue = Integer.valueOf(attriValue);
								if("EN".equals(attriName)){
									mDeviceBasicInfo.setAlarmEnable(mintValue);
								}
								else if("PRE_REC_TIME".equals(attriName)){
									mDeviceBasicInfo.setPreRecTime(mintValue);
								}
								else if("REC_TIME".equals(attriName)){
									mDeviceBasicInfo.setRecTime(mintValue);
								}
								else if("INTERVAL".equals(attriName)){
									mDeviceBasicInfo.setAlarmTerval(mintValue);
								}
								else if("ALM_TIME".equals(attriName)){
									mDeviceBasicInfo.setAlarmContinuedTime(mintValue);
								}
							}
						}
						else if (PullTools.getName().equals("ETH")){
							for(int i = 0; i < PullTools.getAttributeCount(); i++){
								String attriName = PullTools.getAttributeName(i);
								String attriValue = PullTools.getAttributeValue(i);
								// TYPE is the only numeric ETH attribute; IP, MASK and MAC are
								// kept as strings.
								if("TYPE".equals(attriName)){
									int mintValue = Integer.valueOf(attriValue);
									mDeviceBasicInfo.setEthType(mintValue);
								}
								else if("IP".equals(attriName)){
									mDeviceBasicInfo.setEthIP(attriValue);
								}
								else if("MASK".equals(attriName)){
									mDeviceBasicInfo.setEthMask(attriValue);
								}
								else if("MAC".equals(attriName)){
									mDeviceBasicInfo.setEthMac(attriValue);
								}
							}
						}
						else if (PullTools.getName().equals("WIFI")){
							for(int i = 0; i < PullTools.getAttributeCount(); i++){
								String attriName = PullTools.getAttributeName(i);
								String attriValue = PullTools.getAttributeValue(i);
								// EN, SECURITYTYPE and ISHEX are parsed as integers; SSID and
								// PASSW are kept as text.
								if("EN".equals(attriName)){
									int mintValue = Integer.valueOf(attriValue);
									mDeviceBasicInfo.setWfEnable(mintValue);
								}
								else if("SSID".equals(attriName)){
									mDeviceBasicInfo.setWfSSID(attriValue);
								}
								else if("PASSW".equals(attriName)){
									mDeviceBasicInfo.setWfPassw(attriValue);
								}
								else if("SECURITYTYPE".equals(attriName)){
									int mintValue = Integer.valueOf(attriValue);
									mDeviceBasicInfo.setWfSecurity(mintValue);
								}
								else if("ISHEX".equals(attriName)){
									int mintValue = Integer.valueOf(attriValue);
									mDeviceBasicInfo.setWfHex(mintValue);
								}
							}
						}
						break;
					case XmlPullParser.END_TAG:
						break;
					default:
						break;
				}
				// Advances once per event, including after nextText has moved to an END_TAG.
				eventType = PullTools.next();
			}
			// Reached only when END_DOCUMENT came without an exception, which is what allows the
			// save below.
			ret = 0;
		}

		if(ret == 0){
			DeviceSysteam mDeviceSysteam = DeviceSysteam.getDeviceSysteam();
			// The device's stored info is deleted before any add call below. The same server
			// string and key string are passed to every storage call in this block.
			mDeviceSysteam.deleteDevInfo("192.168.188.188", SDKGlobalArea.LoginUser, devID,"DB_KEY_PLACEHOLDER");

			// 通道媒体信息
			mDeviceSysteam.AddDeviceMediaInfo(devID, mirrorInfo.getMirror(), mirrorInfo.getHue(), mirrorInfo.getSaturation(), mirrorInfo.getSharpness(), mirrorInfo.getContrast(),"DB_KEY_PLACEHOLDER");

			// 布防计划
			for (int i = 0; i < mAlarmPlans.size(); i++) {
				// One AddAlarmPlan call per PLAN element, in document order.
				mDeviceSysteam.AddAlarmPlan(devID, mAlarmPlans.get(i),"DB_KEY_PLACEHOLDER");
			}

			// 检测区域
			for (int i = 0; i < mAlarmZones.size(); i++)
				mDeviceSysteam.AddSmartDetector(mAlarmZones.get(i),"DB_KEY_PLACEHOLDER");

			// 录像计划
			for (int i = 0; i < mRecordPlans.size(); i++){
				// Record plans are saved after zones and before basic info, one call per RECPLAN.
				mDeviceSysteam.AddRecPlan(devID, mRecordPlans.get(i),"DB_KEY_PLACEHOLDER");
			}

			// 设备基本信息
			mDeviceBasicInfo.setUser(SDKGlobalArea.LoginUser);
			// User and server fields come from here, not from the XML, and are set before
			// AddDeviceBasic stores the object.
			mDeviceBasicInfo.setSvrIP("192.168.188.188");

			mDeviceSysteam.AddDeviceBasic(mDeviceBasicInfo, "DB_KEY_PLACEHOLDER");
			// 通道信息
			for (int i = 0; i < mChannelInfo.size(); i++){
				// Each channel's fields are passed one by one, so CAM and CHANNEL entries are
				// stored the same way, differing only in their values.
				if(mChannelInfo.get(i) != null)
					mDeviceSysteam.AddDevChannelInfo(devID, mChannelInfo.get(i).getChn(), mChannelInfo.get(i).getNextern(),mChannelInfo.get(i).getOnline(),mChannelInfo.get(i).getChnnelName(),mChannelInfo.get(i).getEnable(),"DB_KEY_PLACEHOLDER");

			}
			// 配置保存后，发送广播
			AXLog.e("cfgtest","发送B_CFGUpdate_RESP广播");
			SendBroadcast mBroadcast = SendBroadcast.getInstance();
			// Sent only after every save call has returned, carrying the devID argument.
			mBroadcast.sendBroadcastAPI(BroadcastType.B_CFGUpdate_RESP, BroadcastType.I_CFGUpdate, devID);
			mAlarmZones.clear();
			mAlarmPlans.clear();
			mRecordPlans.clear();
		}

		return ret;
	}

	/**
	 * Returns the recCode value, or -1 when there is none or parsing fails. If the inner method
	 * throws, the callback is never invoked.
	 */
	public int pareDevlist(String xmlstream, IGetURLDevlist iGetURLDevlist) {
		int ret = -1;
		UtilYF.Log(UtilYF.SeriousError, "lll", UtilYF.getLineInfo()  + " ==== " );

		InputStream ins = null;
		ins = new ByteArrayInputStream(xmlstream.getBytes());
		try {
			ret = ParaseDeviceURLListInputStream(ins, iGetURLDevlist);
		}catch (XmlPullParserException e) {
				e.printStackTrace();
				UtilYF.Log(UtilYF.SeriousError, tag, UtilYF.getLineInfo() + "  PullParer is error.");
		} catch (IOException e) {
			e.printStackTrace();
			UtilYF.Log(UtilYF.SeriousError, tag, UtilYF.getLineInfo() + "  PullParer is error.");
		}
			return ret;
	}

	private int ParaseDeviceURLListInputStream(InputStream XmlStream,
											   IGetURLDevlist iGetURLDevlist) throws XmlPullParserException,
			IOException {
		// With no recCode element ret stays -1, and the callback reports failure even if devices
		// were collected.
		int ret = -1;
		// urlDev is the entry being built: created at ID, filled by later elements, committed at
		// Fortify. Elements seen with no current entry are skipped.
		SdkInternetDevice urlDev = null;
		List<SdkInternetDevice> urlDevList = new ArrayList<SdkInternetDevice>();

		XmlPullParser PullTools = null;
		try {
			PullTools = XmlPullParserFactory.newInstance().newPullParser();
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
		}
		if (PullTools != null && null != XmlStream) {
			PullTools.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			PullTools.setInput(XmlStream, "UTF-8");
			PullTools.next();
			int eventType = PullTools.getEventType();

			parseLoop:
			while (eventType != XmlPullParser.END_DOCUMENT) {

				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						if (PullTools.getName().equals("recCode")) {
							String vuale = PullTools.nextText();
							// A negative code stops parsing at once, and devices committed so far
							// are still passed on. For example, <recCode>-3</recCode> after two
							// committed devices gives the callback (false, -3, 2, list).
							ret = Integer.parseInt(vuale);
							// 服务器返回错误码时停止解析
							if(ret < 0)
								break parseLoop;
						}else if (PullTools.getName().equals("Device")) {
							// nextText is called only when an entry exists; otherwise the Device
							// text stays for the loop to step over.
							if(urlDev != null)
								urlDev.setDevID(PullTools.nextText());
						}else if (PullTools.getName().equals("ID")) {
							// A new ID replaces the current entry; an earlier entry not yet
							// committed by Fortify is dropped.
							urlDev = new SdkInternetDevice(PullTools.nextText());
							UtilYF.Log(UtilYF.SeriousError,Tag, UtilYF.getLineInfo() + " ==== " + "ID:" + urlDev.getID());


                        } else if (PullTools.getName().equals("Type")) {
                            String vuale = PullTools.nextText();
                            UtilYF.Log(UtilYF.SeriousError,Tag, UtilYF.getLineInfo() + "Type " + "vuale:" + vuale);


                            if(urlDev != null && vuale != null)
                                urlDev.setType(Integer.parseInt(vuale));
                        }

						else if (PullTools.getName().equals("Online")) {
							String vuale = PullTools.nextText();
							UtilYF.Log(UtilYF.SeriousError,Tag, UtilYF.getLineInfo() + "Online " + "vuale:" + vuale);

							if (urlDev != null && vuale != null) {
								// Only the exact text "1" means online; "0", "true" or an empty
								// value all mark the device offline.
								if ("1".equals(vuale)){
									UtilYF.Log(UtilYF.SeriousError,Tag, UtilYF.getLineInfo() + "Online " + "true true true:");
									urlDev.setOnline(true);
								} else {

									urlDev.setOnline(false);
                                }
							}
						}else if (PullTools.getName().equals("StreamServer")) {
							String vuale = PullTools.nextText();
							if(urlDev != null && vuale != null)
								urlDev.setStreamFwdIP(vuale);
						}
						else if (PullTools.getName().equals("StreamPort")) {
							String vuale = PullTools.nextText();
							if(urlDev != null && vuale != null)
								urlDev.setStreamFwdPort(Integer.parseInt(vuale));
						}
						else if (PullTools.getName().equals("SignalServer")) {
							String vuale = PullTools.nextText();
							if(urlDev != null && vuale != null)
								urlDev.setMsgSvrIp(vuale);
						}
						else if (PullTools.getName().equals("SignalPort")) {
							String vuale = PullTools.nextText();
							if(urlDev != null && vuale != null)
								urlDev.setMsgSvrPort(Integer.parseInt(vuale));
						}
						else if (PullTools.getName().equals("Location")) {
							// Type must come before Location, because Location is read only when
							// supportLocalChannel rejects the current type.
							if(urlDev != null && !HHDeviceType.supportLocalChannel(urlDev.getType()))
							{
								String vuale = PullTools.nextText();
								if(urlDev != null && vuale != null)
									urlDev.setLocation(vuale);
							}
						}
						else if (PullTools.getName().equals("Model")) {
							String vuale = PullTools.nextText();
							if(urlDev != null && vuale != null)
								urlDev.setModel(Integer.parseInt(vuale));
						}
						else if (PullTools.getName().equals("State")) {
							String vuale = PullTools.nextText();
							if(urlDev != null && vuale != null)
								urlDev.setState(Integer.parseInt(vuale));
						}else if (PullTools.getName().equals("Fortify")){
							if (null != urlDev) {
								urlDevList.add(urlDev);
								urlDev = null;
							}
						}
						break;

					case XmlPullParser.END_TAG:
						break;
					default:
						break;
				}

				eventType = PullTools.next();
			}
		}else {
			// No parser could be created; the callback below still runs, with -1 and an empty
			// list.
			UtilYF.Log(UtilYF.SeriousError,Tag, UtilYF.getLineInfo() + " ==== " );

		}
		// Success is ret >= 0; the count and list are passed even on failure.
		iGetURLDevlist.GetURLDevlist((ret >= 0), ret, urlDevList.size(), urlDevList);
		return ret;
	}
}
