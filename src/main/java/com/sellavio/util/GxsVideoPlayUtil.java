/*
 * Starts live video for one device from screens outside the device list by filling shared
 * GetuiApplication or GlobalArea state, sending a broadcast request and opening a player activity.
 * findDev looks the device up in the cached internet device list, and GxsUtil.deceiveOnlineFlag
 * picks internet setup (0/1) or LAN setup (2/3). setPlayingDev records the playing device and
 * type, and startPlayer picks the screen from that type, so the shared fields have to be set
 * before the broadcast and the player start. buildingDialog lists channel names from
 * getChannelName2 and either plays the chosen channel or binds it while adding an accessory.
 */
package com.sellavio.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.calvedor.R;
import com.sellavio.activity.VideoPlay;
import com.sellavio.activity.WG100StudioPlay;
import com.sellavio.addhardware.Add_HardWare_Setname;
import com.sellavio.addhardware.Add_SmartSWITCH_Choose;
import com.sellavio.bean.DevListInfo;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.common.AxV2GetStream;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.lib360.push.GetuiApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Opening live video from places other than the device list (alarm screen, electric meters,
 * channel choosers): the same requests and the same player screens as the device list uses.
 */
public class GxsVideoPlayUtil {
	private static final String TAG = "GxsVideoPlayUtil";

	/**
	 * Linear search by ID. It gives null when the list or ID is missing, which callers answer with
	 * the Data_update toast.
	 */
	private static DevListInfo findDev(String devID) {
		List<DevListInfo> list = GxsUtil.GETinternetDeviceListBUF();
		if (list == null || devID == null) {
			return null;
		}
		for (DevListInfo info : list) {
			if (devID.equals(info.getDevID())) {
				return info;
			}
		}
		return null;
	}

	private static void setPlayingDev(Context mContext, DevListInfo dev) {
		GetuiApplication.videoplay_DevInfo.setDevID(dev.getDevID());
		GetuiApplication.videoplay_DevInfo.setType(dev.getType());
		// A non-empty LOCATION setting overrides the list's device name.
		String name = SavePreference.readOneDevInfo(mContext, dev.getDevID(), "LOCATION");
		GetuiApplication.videoplay_DevInfo.setDevName(!name.equals("") ? name : dev.getDevName());
		// This type later decides the player in startPlayer. connect104videoplay overwrites it
		// with the caller's devtype.
		GetuiApplication.video_playing_dev_type = dev.getType();
	}

	private static void startPlayer(Context mContext) {
		Intent intent;
		// Types with bit 0x0080 set open WG100StudioPlay and all others open VideoPlay. For
		// example, 0x0081 & 0x0080 = 0x0080.
		if ((GetuiApplication.video_playing_dev_type & 0x0080) == 0x0080) {
			intent = new Intent(mContext, WG100StudioPlay.class);
		} else {
			intent = new Intent(mContext, VideoPlay.class);
		}
		// An activity started from a non-activity context needs a new task.
		if (!(mContext instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		mContext.startActivity(intent);
	}

	/**
	 * Live video of channel 0 of a single-channel camera: over the internet (online flag 0/1)
	 * B_InternetConnectDeviceStream_REQ with the device's InternetSetInfo, on the LAN (2/3)
	 * B_ConnectDeviceStream_REQ "ip%vport%0%1%0%now%0%IMEI"; then the player opens. An offline
	 * device or one in privacy mode for another phone only gets a toast.
	 */
	public static void connect_video(Context mContext, String devID) {
		DevListInfo dev = findDev(devID);
		if (dev == null) {
			ToastUtil.toast(mContext, mContext.getString(R.string.Data_update));
			return;
		}
		String imei = PreferenceUtil.readString(mContext, "dev_login_", "IMEI");
		int onlineFlag = GxsUtil.deceiveOnlineFlag(devID);
		// Set before the checks, so a refused request still leaves crrect_chn at 0.
		GetuiApplication.crrect_chn = 0;
		if (onlineFlag == 0 || onlineFlag == 1) {
			// Returns with no toast while this flag is set.
			if (GetuiApplication.is_changpws_tooffline_flag) {
				return;
			}
			if (!"1".equals(dev.getonlinestate())) {
				ToastUtil.toast(mContext, mContext.getString(R.string.dev_offline));
				return;
			}
			// When getseclet reports privacy mode, only the phone whose IMEI equals the device's
			// SECRETUSER setting may watch.
			if (GxsUtil.getseclet(devID) && !imei.equals(SavePreference.readOneDevInfo(mContext, devID, "SECRETUSER"))) {
				ToastUtil.toast(mContext, mContext.getString(R.string.Privacy_mode));
				return;
			}
			// Filled and stored with setInternetSetInfo before the broadcast, whose own text is
			// empty. Stream type is 0 here and 1 on the LAN.
			InternetSetInfo info = new InternetSetInfo();
			info.setChn(0);
			info.setDevID(devID);
			info.setFwdHost(dev.getTransIP());
			info.setFwdPort(dev.getTransPort());
			info.setMode(PreferenceUtil.readgxsmodeInt(mContext, "dev_login_", "connect_mode"));
			info.setLocalPort(GxsUtil.getvideoLocalPort(devID));
			info.setP2pIp(dev.getP2pIp());
			info.setP2pPort(dev.getP2pPort());
			info.setStreamType(0);
			info.setUser(GetuiApplication.UserName);
			info.setCurrentSdFile(false);
			info.setCurrentPlayTime(GxsUtil.getnowdate());
			info.setCurrentSpeed(0);
			info.setSecurityUser(imei);
			GetuiApplication.setInternetSetInfo(info);
			setPlayingDev(mContext, dev);
			GetuiApplication.sendbroadcast(BroadcastType.B_InternetConnectDeviceStream_REQ,
					BroadcastType.I_InternetConnectDeviceStream, "");
			startPlayer(mContext);
		} else if (onlineFlag == 2 || onlineFlag == 3) {
			DevListInfo lan = GxsUtil.get_OneLanDevinfo(devID);
			if (lan == null) {
				ToastUtil.toast(mContext, mContext.getString(R.string.dev_offline));
				return;
			}
			// Address and video port come from the LAN scan entry, not the internet list entry.
			GetuiApplication.gxsLanDeviceInfo.setIp(lan.getIp());
			GetuiApplication.gxsLanDeviceInfo.setVport(lan.getVport());
			GetuiApplication.gxsLanDeviceInfo.setChn(0);
			GetuiApplication.gxsLanDeviceInfo.setStreamType(1);
			setPlayingDev(mContext, dev);
			GetuiApplication.sendbroadcast(BroadcastType.B_ConnectDeviceStream_REQ, BroadcastType.I_ConnectDeviceStream,
					lan.getIp() + "%" + lan.getVport() + "%" + 0 + "%" + 1 + "%" + 0 + "%" + GxsUtil.getnowdate()
							+ "%" + 0 + "%" + imei);
			startPlayer(mContext);
		} else {
			// Any other flag counts as offline.
			ToastUtil.toast(mContext, mContext.getString(R.string.dev_offline));
		}
	}

	/**
	 * Live video of channel chn of a VH-104 recorder (types 4161-4166) through the AX V2 stream:
	 * mode 1 over the internet, mode 0 on the LAN.
	 */
	public static void connect104videoplay(Context mContext, int devtype, String devID, int chn) {
		DevListInfo dev = findDev(devID);
		if (dev == null) {
			ToastUtil.toast(mContext, mContext.getString(R.string.Data_update));
			return;
		}
		// A recorder in GPRS state gets a toast and no stream.
		if (GxsUtil.getIS_in_GPRSstate(devID)) {
			ToastUtil.toast(mContext, mContext.getString(R.string.v104D_state));
			return;
		}
		int onlineFlag = GxsUtil.deceiveOnlineFlag(devID);
		// Channel and PTZ flag are set before the online checks, so they stay changed even when a
		// toast ends the call.
		GetuiApplication.crrect_chn = chn;
		GetuiApplication.is_have_ptz_flag = 1;
		AxV2GetStream stream = new AxV2GetStream();
		stream.setChn(chn);
		stream.setDevID(devID);
		stream.setDevType(devtype);
		stream.setFwdHost(dev.getTransIP());
		stream.setFwdPort(dev.getTransPort());
		stream.setPassword(GetuiApplication.PassWord);
		stream.setUser(GetuiApplication.UserName);
		// The fields both routes share are set first. Each branch adds only local IP, port, mode
		// and stream type.
		stream.setApdaterOrFWd(PreferenceUtil.readgxsmodeInt(mContext, "dev_login_", "connect_mode"));
		if (onlineFlag == 0 || onlineFlag == 1) {
			if (!"1".equals(dev.getonlinestate())) {
				ToastUtil.toast(mContext, mContext.getString(R.string.dev_offline));
				return;
			}
			// Over the internet the local IP comes from the signalling data and the port from
			// getvideoLocalPort.
			stream.setLocalIP(GxsUtil.get_signalling_Local_ip(devID));
			stream.setLocalPort(GxsUtil.getvideoLocalPort(devID));
			stream.setMode(1);
			stream.setStreamType(0);
		} else if (onlineFlag == 2 || onlineFlag == 3) {
			DevListInfo lan = GxsUtil.get_OneLanDevinfo(devID);
			if (lan == null) {
				ToastUtil.toast(mContext, mContext.getString(R.string.dev_offline));
				return;
			}
			stream.setLocalIP(lan.getIp());
			stream.setLocalPort(lan.getVport());
			stream.setMode(0);
			stream.setStreamType(1);
		} else {
			ToastUtil.toast(mContext, mContext.getString(R.string.dev_offline));
			return;
		}
		GlobalArea.setAxV2GetStream(stream);
		setPlayingDev(mContext, dev);
		// Replaces the type that setPlayingDev copied from the list, so startPlayer decides by the
		// caller's devtype.
		GetuiApplication.video_playing_dev_type = devtype;
		GetuiApplication.sendbroadcast(BroadcastType.B_AXV2GetStream_REQ, BroadcastType.I_AXV2GetStream, "connect");
		startPlayer(mContext);
	}

	/**
	 * Names of the channels of a VH-104 recorder from its cached configuration: its own cameras
	 * (CHANNEL rows; none for type 4163) followed by the external ones (ONVIF rows).
	 */
	public static List<String> getChannelName2(Context mContext, String devID, int type) {
		List<String> names = new ArrayList<String>();
		GxsXMLinfo xml = GxsAppUtil.GET_One_Dev_xml_Info(devID);
		if (xml == null) {
			return names;
		}
		// Type 4163 lists only ONVIF channels, so its positions start at the external cameras.
		if (type != 4163) {
			for (Map<String, String> row : xml.getCHANNEL_list()) {
				// TXT wins over OSDTXT. A missing or empty name becomes CH plus the running count
				// across both loops, so the third entry of the whole list becomes CH3.
				String name = row.get("TXT") != null ? row.get("TXT") : row.get("OSDTXT");
				names.add(name != null && name.length() > 0 ? name : "CH" + (names.size() + 1));
			}
		}
		for (Map<String, String> row : xml.getONVIF_list()) {
			String name = row.get("NAME");
			names.add(name != null && name.length() > 0 ? name : "CH" + (names.size() + 1));
		}
		return names;
	}

	/**
	 * Channel chooser. type 4161-4166: the chosen channel's live video opens; type 4264-4266
	 * (adding an accessory): the channel becomes the accessory's bound camera
	 * (GetuiApplication.crrect_chn) and adding goes on with naming (or the switch chooser for
	 * scanresult types 19/21).
	 */
	public static void buildingDialog(final Context mContext, List<String> names, String title, final int type,
			final String devID, final String scanresult) {
		CustomDialog.Builder builder = new CustomDialog.Builder(mContext, R.layout.custom_dialog_layout);
		builder.setTitle(title).setNegativeButton(mContext.getString(R.string.cancel),
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(android.content.DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		final CustomDialog dialog = builder.create();
		// Found right after create, so the layout given to the builder must contain mylist.
		ListView listView = (ListView) dialog.findViewById(R.id.mylist);
		listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.dismiss();
				if (type >= 4161 && type <= 4166) {
					// The list position is taken as the channel number, matching getChannelName2's
					// order. The device type is read again from GxsUtil instead of using the
					// passed type.
					connect104videoplay(mContext, GxsUtil.GetOneDevType(devID), devID, position);
				} else {
					GetuiApplication.crrect_chn = position;
					Intent intent;
					// Scan results starting with 19 or 21 go to the switch chooser, all others to
					// naming.
					if (scanresult != null && scanresult.length() >= 2
							&& (scanresult.startsWith("19") || scanresult.startsWith("21"))) {
						intent = new Intent(mContext, Add_SmartSWITCH_Choose.class);
					} else {
						intent = new Intent(mContext, Add_HardWare_Setname.class);
					}
					mContext.startActivity(intent);
					// Only the naming screen closes the calling activity. After the switch chooser
					// the caller stays open.
					if (intent.getComponent().getClassName().equals(Add_HardWare_Setname.class.getName())
							&& mContext instanceof Activity) {
						((Activity) mContext).finish();
					}
					AXLog.e(TAG, "bind channel " + position + " of " + devID);
				}
			}
		});
		dialog.show();
	}

	/** The device an electric meter (ID "25...") is bound to as an accessory, "" when unbound. */
	public static String GetElcGSM_Bind_DevID(Context mContext, String elcDevID) {
		ArrayList<SmartHomeDevInfo> infos = GxsUtil.getELCGSMdevInfoes(mContext, elcDevID);
		// The first entry decides. An empty list or a null ID gives "".
		if (infos.size() > 0 && infos.get(0).getDevID() != null) {
			return infos.get(0).getDevID();
		}
		return "";
	}
}
