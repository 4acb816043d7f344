package com.sellavio.activity;
import android.content.Context;
import android.media.SoundPool;
import android.widget.Button;
import com.syvorix.lib360net.Util.UtilYF;
import com.sellavio.bean.DateInfo;
import com.sellavio.bean.TuneWheel;
import com.sellavio.common.AX2MULSetInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.common.OneDayRecordInfo;
import com.sellavio.crouton.Style;
import com.sellavio.data.DatabaseService;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.CroutonUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.SavePreference;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Playback screen for the device in correctDevID. Every portrait control has a landscape twin,
 * such as the definition button or the time wheel, and each update here is applied to both.
 */
public class VideoPlay extends BaseActivity implements SoundPool.OnLoadCompleteListener {

	private Button BTN_definition;
	private Button BTN_definition_land;
	private int ModeFlage = 0;// 0 为流畅，1 为高清
	private String correctDevID="";
	private DatabaseService UserDBservice;
	private TuneWheel tuneWheel;
	private TuneWheel tuneWheel_land;
	private String remindDate="";//存储上一次选择的日期
	public static String DirectionRight="RIGHT";
	public static String DirectionLeft="LEFT";
	private Context mContext;

	/**
	 * PTZ second generation control
	 * @param Dircetion 转动方向 1为上 2为下 3为左 4为右
	 */
	private void PTZ_second_generation_control(int Dircetion) {
		try {
			if (UserDBservice == null) {
				UserDBservice = new DatabaseService(mContext);
			}
			ArrayList<InternetSetInfo> internetSetInfos = UserDBservice.findOneLanDeviceListInfo(correctDevID);
			// An empty device list throws here. The catch below swallows it, so no PTZ request is
			// sent.
			String TransIp = internetSetInfos.get(0).getP2pIp();
			int Transport = internetSetInfos.get(0).getP2pPort();
			String LocalIp = GxsUtil.get_signalling_Local_ip(correctDevID);
			int LocalPort = GxsUtil.get_signalling_Local_Port(correctDevID);
			int Mode = 1;
			int correctonlineflag = GxsUtil.deceiveOnlineFlag(correctDevID);
			// Flags 2 and 3 are the same-LAN states, which use Mode 0. Every other flag keeps Mode
			// 1.
			if (correctonlineflag == 2 || correctonlineflag == 3) {
				Mode = 0;
			}

			AX2MULSetInfo setInfo = new AX2MULSetInfo();
			setInfo.setDevID(correctDevID);
			setInfo.setDevType(GetuiApplication.Choosed_DevType);
			setInfo.setLocalIp(LocalIp);
			setInfo.setMode(Mode);
			setInfo.setMsgPort(LocalPort);
			setInfo.setPassword(GetuiApplication.PassWord);
			setInfo.setTransIP(TransIp);
			setInfo.setTransport(Transport);
			setInfo.setUser(GetuiApplication.UserName);
			switch (Dircetion) {
			case 1:
				setInfo.setControl("ff010008002029");
				break;
			case 2:
				setInfo.setControl("ff010010002031");
				break;
			case 3:
				setInfo.setControl("ff010004002025");
				break;
			case 4:
				setInfo.setControl("ff010002002023");
				break;
			default:
				break;
			}
			// The broadcast carries an empty string, so these settings reach the handler only
			// through GlobalArea. They must be stored before sending.
			GlobalArea.setAX2MULSetInfo(setInfo);
			GetuiApplication.sendbroadcast(BroadcastType.B_AXV2PtzControl_REQ, BroadcastType.I_AXV2PtzControl, "");
		} catch (Exception e) {
		}
	}


	/**
	 * 重新播放视频
	 */
	private void connect_video_again(boolean isSDcardplay,String time) {
		try {
			if (UserDBservice == null) {
				UserDBservice = new DatabaseService(mContext);
			}
			ArrayList<InternetSetInfo> internetSetInfos = UserDBservice.findOneLanDeviceListInfo(correctDevID);
			int correctonlineflag = GxsUtil.deceiveOnlineFlag(correctDevID);
			// On the remote path the definition is forced to fluency (ModeFlage 0), and stream
			// type 0 is requested.
			if (correctonlineflag == 1 || correctonlineflag == 0) {// 不同局域网或不在线
				ModeFlage = 0;
				BTN_definition.setText(getResources().getString(R.string.fluency));
				BTN_definition_land.setText(getResources().getString(R.string.fluency));
				int correctlocalport = GxsUtil.getvideoLocalPort(correctDevID);
				InternetSetInfo InternetSetInfo = new InternetSetInfo();
				InternetSetInfo.setChn(GetuiApplication.crrect_chn);
				InternetSetInfo.setDevID(internetSetInfos.get(0).getDevID());
				InternetSetInfo.setFwdHost(internetSetInfos.get(0).getFwdHost());
				InternetSetInfo.setFwdPort(internetSetInfos.get(0).getFwdPort());
				InternetSetInfo.setMode(PreferenceUtil.readgxsmodeInt(mContext, "dev_login_", "connect_mode"));
				InternetSetInfo.setLocalIP(internetSetInfos.get(0).getLocalIP());
				InternetSetInfo.setLocalPort(correctlocalport);
				InternetSetInfo.setP2pIp(internetSetInfos.get(0).getP2pIp());
				InternetSetInfo.setP2pPort(internetSetInfos.get(0).getP2pPort());
				InternetSetInfo.setStreamType(0);
				InternetSetInfo.setUser(GetuiApplication.UserName);
				InternetSetInfo.setCurrentSdFile(isSDcardplay);
				InternetSetInfo.setCurrentPlayTime(time);
				
				InternetSetInfo.setCurrentSpeed(0);
				InternetSetInfo.setSecurityUser(null);
				// The info is stored before the online check and stored again once SecurityUser is
				// filled in. The stream request always sees the second copy.
				GetuiApplication.setInternetSetInfo(InternetSetInfo);

				if (GxsUtil.isOnline(correctDevID) || GxsUtil.isLANOnline(correctDevID)) {
					if (GxsUtil.getseclet(correctDevID)) {// 私密模式
						InternetSetInfo.setSecurityUser(PreferenceUtil.readString(mContext, "dev_login_", "IMEI"));
						GetuiApplication.setInternetSetInfo(InternetSetInfo);
						// In privacy mode the stream is requested only when this phone's IMEI
						// matches the device's SECRETUSER. Any other phone falls through to
						// reconnect().
						if (PreferenceUtil.readString(mContext, "dev_login_", "IMEI").equals(SavePreference.readOneDevInfo(mContext, correctDevID, "SECRETUSER"))) {
							CroutonUtil.showCrouton(this, 1, 1000, mContext.getResources().getString(R.string.secretmodeopen), R.id.alternate_view_group, Style.CONFIRM);
							GetuiApplication.sendbroadcast(BroadcastType.B_InternetConnectDeviceStream_REQ, BroadcastType.I_InternetConnectDeviceStream, "");
							startround();
						} else {
							CroutonUtil.showCrouton(this, 1, 1000, mContext.getResources().getString(R.string.Privacy_mode), R.id.alternate_view_group, Style.ALERT);
							reconnect();
						}
					} else {
						startround();
						InternetSetInfo.setSecurityUser(PreferenceUtil.readString(mContext, "dev_login_", "IMEI"));
						GetuiApplication.setInternetSetInfo(InternetSetInfo);
						GetuiApplication.sendbroadcast(BroadcastType.B_InternetConnectDeviceStream_REQ, BroadcastType.I_InternetConnectDeviceStream, "");
					}
				} else {
					CroutonUtil.showCrouton(this, 1, 1000, mContext.getResources().getString(R.string.dev_offline), R.id.alternate_view_group, Style.INFO);
					reconnect();
				}
			} else if (correctonlineflag == 2 || correctonlineflag == 3) {// 同局域网
				String LOCALIP = GxsUtil.get_signalling_Local_ip(correctDevID);
				int LOCALPORT = GxsUtil.getvideoLocalPort(correctDevID);
				ModeFlage = 1;
				BTN_definition.setText(getResources().getString(R.string.high_definition));
				BTN_definition_land.setText(getResources().getString(R.string.high_definition));
				GetuiApplication.gxsLanDeviceInfo.setIp(LOCALIP);
				GetuiApplication.gxsLanDeviceInfo.setVport(LOCALPORT);
				GetuiApplication.gxsLanDeviceInfo.setChn(GetuiApplication.crrect_chn);
				GetuiApplication.gxsLanDeviceInfo.setStreamType(1);
				String secretUser;
				if (GxsUtil.getseclet(correctDevID)) {// 私密模式
					// Unlike the remote path, a mismatch here returns without calling reconnect().
					if (!PreferenceUtil.readString(mContext, "dev_login_", "IMEI").equals(SavePreference.readOneDevInfo(mContext, correctDevID, "SECRETUSER"))) {
						CroutonUtil.showCrouton(this, 1, 1000, mContext.getResources().getString(R.string.Privacy_mode), R.id.alternate_view_group, Style.ALERT);
						PreferenceUtil.readString(mContext, "dev_login_", "IMEI");
						return;
					}
					startround();
					CroutonUtil.showCrouton(this, 1, 1000, mContext.getResources().getString(R.string.secretmodeopen), R.id.alternate_view_group, Style.CONFIRM);
					secretUser = PreferenceUtil.readString(mContext, "dev_login_", "IMEI");
				} else {
					startround();
					secretUser = PreferenceUtil.readString(mContext, "dev_login_", "IMEI");
				}
				int sdflag = 0;
				if(isSDcardplay){
					sdflag = 1;
				}
				UtilYF.Log(UtilYF.SeriousError, "LPD", UtilYF.getLineInfo() + " B_ConnectDeviceStream_REQ 88888888000: ");
				GetuiApplication.sendbroadcast(BroadcastType.B_ConnectDeviceStream_REQ, BroadcastType.I_ConnectDeviceStream, LOCALIP + "%" + LOCALPORT + "%0%1%"+sdflag +"%" + time + "%0%" + secretUser);
			}
		} catch (Exception e) {
			// Any failure ends here, including an empty device list from get(0).
			ToastUtil.toast(mContext, getResources().getString(R.string.have_error));
		}
	}


	
	/**
	 * choosetime 选择的时间
	 * 返回的底轮时间列表应当包括当前日期与前一天或当前日期和后一天
	 */
	private List<DateInfo> chooseday(int catetory ,String choosetime){
		List<DateInfo>  mdaylist = new ArrayList<DateInfo>();
		for (int i = 0; i < GetuiApplication.real_all_daylist.size(); i++) {
			if(GetuiApplication.real_all_daylist.get(i).getCorrenttime().equals(choosetime)){
				if(catetory ==1){
					if(GetuiApplication.real_all_daylist.size()>1&&i>0){
						ToastUtil.gxsLog("0117", "i-1="+(i-1));
						mdaylist.add(GetuiApplication.real_all_daylist.get(i-1));
						ToastUtil.gxsLog("0117", "mdaylist_addone="+GetuiApplication.real_all_daylist.get(i-1).getCorrenttime());
					}
					mdaylist.add(GetuiApplication.real_all_daylist.get(i));
				}else {
					mdaylist.add(GetuiApplication.real_all_daylist.get(i));
					if(GetuiApplication.real_all_daylist.size()-i>1){
						mdaylist.add(GetuiApplication.real_all_daylist.get(i+1));
					}
				}
				// The sort compares strings, so the date order holds only while every
				// getCorrenttime() has the same width.
				Collections.sort(mdaylist, new Comparator<DateInfo>() {
					@Override
					public int compare(DateInfo o1, DateInfo o2) {
						return o1.getCorrenttime().compareTo(o2.getCorrenttime());
					}
				});
				break;
			}
		}
		
		return mdaylist;
	}

	/**
	 * This reads GetuiApplication.daylist, so it must run after chooseday() has replaced it. When
	 * daylist has at most one entry, every area is copied unchanged.
	 */
	private List<OneDayRecordInfo> choosearea(int catetory ,String choosetime){
		List<OneDayRecordInfo>  marealist = new ArrayList<OneDayRecordInfo>();
		for (int i = 0; i < GetuiApplication.real_all_arealist.size(); i++) {
		
			if(GetuiApplication.daylist.size()>1){
				if(catetory==1){
					if (GetuiApplication.real_all_arealist.get(i).getCurrentDate().equals(GetuiApplication.daylist.get(0).getCorrenttime())){
						marealist.add(GetuiApplication.real_all_arealist.get(i));
					}
				}else {
					// Category 2 keeps the day after the chosen one, which is the second entry
					// chooseday() returns for that category.
					if (GetuiApplication.real_all_arealist.get(i).getCurrentDate().equals(GetuiApplication.daylist.get(1).getCorrenttime())){
						marealist.add(GetuiApplication.real_all_arealist.get(i));
					}
					
				}
				if (GetuiApplication.real_all_arealist.get(i).getCurrentDate().equals(choosetime)){
					marealist.add(GetuiApplication.real_all_arealist.get(i));
				}
				
			}else {
				marealist.addAll(GetuiApplication.real_all_arealist);
				break;
			}
		}
		Collections.sort(marealist, new Comparator<OneDayRecordInfo>() {
			@Override
			public int compare(OneDayRecordInfo o1, OneDayRecordInfo o2) {
				return o1.getCurrentDate().compareTo(o2.getCurrentDate());
			}
		});
		return marealist;
		
		
	}
	
	
	private void dogetTimelist(int catetory ,String choosetime){
		// Order matters: choosearea() depends on the daylist assigned on this line.
		GetuiApplication.daylist	=chooseday(catetory,choosetime);
		GetuiApplication.arealist	=choosearea(catetory,choosetime);
	}
	
	private List<DateInfo> setDayandArea(String slideDirection,String date,String choosetime,String timeframe){
		List<DateInfo> tiemwheeday = new ArrayList<DateInfo>();
		
		// Characters 6 and 7 are compared with "06" and "18". A choosetime shorter than 8
		// characters throws here, and nothing in this method catches it.
		String hourtime = choosetime.substring(6,8);
		AXLog.e("wzytest1", "setDayandArea:date:"+date+" time:"+choosetime+" datetime:"+timeframe+" remindDate:"+remindDate+" hour:"+hourtime+" direct:"+slideDirection);
		if(hourtime.equals("06")&&slideDirection.equals(DirectionLeft)){
			
			// remindDate records the date plus a direction digit. The wheels are rebuilt only once
			// per date and direction. Sliding the other way, or reaching another date, rebuilds
			// them again.
			if(!remindDate.equals(date+"1")){
				for (int i = 0; i < GetuiApplication.real_all_daylist.size(); i++) {
					
					AXLog.e("wzytest1", "GetuiApplication.real_all_daylist"+i+": "+GetuiApplication.real_all_daylist.get(i));
			  	}
				remindDate=date+"1";
				// Sliding left at "06" loads the previous day next to the chosen one.
				dogetTimelist(1,date);
				for (int i = 0; i < GetuiApplication.daylist.size(); i++) {
					AXLog.e("wzytest1", "GetuiApplication.daylist(i)"+GetuiApplication.daylist.get(i));
			  	}
				AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getnowtime(GetuiApplication.daylist));
				tuneWheel.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, timeframe), GetuiApplication.daylist, GetuiApplication.arealist);
	 	    	tuneWheel_land.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, timeframe), GetuiApplication.daylist, GetuiApplication.arealist);
					
			}
		}else if(hourtime.equals("18")&&slideDirection.equals(DirectionRight)){
			
			if(!remindDate.equals(date+"2")){
				remindDate=date+"2";
				// Sliding right at "18" loads the following day next to the chosen one.
				dogetTimelist(2,date);
				for (int i = 0; i < GetuiApplication.daylist.size(); i++) {
					AXLog.e("wzytest1", "GetuiApplication.daylist(i)"+GetuiApplication.daylist.get(i));
			  	}
				AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getnowtime(GetuiApplication.daylist));
				tuneWheel.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, timeframe), GetuiApplication.daylist, GetuiApplication.arealist);
			    tuneWheel_land.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, timeframe), GetuiApplication.daylist, GetuiApplication.arealist);
			}
		}
		return tiemwheeday;
	}
	

}
