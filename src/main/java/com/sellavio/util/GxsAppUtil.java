/*
 * Serves the app's smart-home screens. It maps accessory zone-type codes (the first two characters
 * of a zone ID, or some full eight-character IDs) to string and drawable resources. It also builds
 * connection parameters for a device and turns them into control requests and broadcasts, and it
 * averages stored sensor samples by hour, day and month. Several methods fill the shared lists in
 * GetuiApplication (fregment1datas, fregment2datas, videopalySmartdatas) from per-device zone
 * lists and the InfraredRemotesTable.xml file. Other methods read or rewrite that file through a
 * "_buf" copy. Most steps swallow exceptions and return a default, so callers get an empty or
 * fallback value rather than an error.
 */
package com.sellavio.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.bean.DevListInfo;
import com.sellavio.bean.HW_value_Info;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.common.AllParam;
import com.sellavio.common.FileUtil;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.common.SmartHomeControl;
import com.sellavio.data.DatabaseContext;
import com.sellavio.data.SdCardDBHelper;
import com.sellavio.lib360.push.GetuiApplication;
import com.dalneTia.SmartHome;
import com.calvedor.R;

import et.song.global.ETGlobal;
import et.song.global.IRremoteInfo;
import et.song.global.PullSaveXMLService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

public class GxsAppUtil {

	/**
	 * Maps an exact type string to a short accessory description resource. Only "a0"/"A0" and
	 * "a1"/"A1" accept both cases, and any other unmatched string, including "29", falls back to
	 * R.string.alarm_control. A null Type throws here because equals is called on it.
	 */
	public static int GET_string_show(String Type)
	{
		int info=R.string.alarm_control;
		if(Type.equals("00000000"))
		{
			info=R.string.accinfo11;
		}
		else
	    if(Type.equals("a0")||Type.equals("A0"))
	    {
	    	info=R.string.accinfo5;
	    	
	    }
	    else 
	    if(Type.equals("41"))//无线门磁告警
	    {
	    	info=R.string.accinfo3;
	    	
	    }
	    else
	    if(Type.equals("20"))//门钮	
	    {
	    	info=R.string.accinfo15;
	    	
	    }
	    else
	    if(Type.equals("30"))//SOS告警
	    {
	    	info=R.string.accinfo2;
	    	
	    }
	    else
	    if(Type.equals("23"))//无线遥控开关 报警(紧急报警)
	    {
	    	info=R.string.accinfo1;
	    	
	    }
	    else if(Type.equals("50"))//火警
	    {
	    	info=R.string.accinfo4;
	    	
	    }
	    else if(Type.equals("18"))//红外线空调遥控（组合）
	    {
	    	info=R.string.HW_RF_ID_INFO1;
	    	
	    }
	    else 
	    if(Type.equals("90")||Type.equals("91"))//网状防盗报警
	    {
	    	info=R.string.accinfo13;
	    	
	    }
	    else
	    if(Type.equals("80")||Type.equals("81"))//网状防盗红外帘
	    {
	    	info=R.string.accinfo6;
	    }
	    else 
	    if(Type.equals("A1")||Type.equals("a1"))//一氧化碳探测
	    {
	    	info=R.string.accinfo7;
	    }
	    else if(Type.equals("16"))
	    {
	    	info=R.string.accinfo9;
	    }
		
		return info;
	}
	/**
	 * Returns a Bundle holding six resource IDs under the keys tvtitle and tv_info1 to tv_info5.
	 * All six start as R.string.alarm_control, so an unknown type still yields a complete bundle.
	 * The wired-zone branch matches only the listed eight-character IDs, in upper or lower case
	 * hex.
	 */
	public static Bundle GET_introduce_show(String Type)
	{
		Bundle bundle=new Bundle();
		int tvtitle=R.string.alarm_control;
		int info1=R.string.alarm_control;
		int info2=R.string.alarm_control;
		int info3=R.string.alarm_control;
		int info4=R.string.alarm_control;
		int info5=R.string.alarm_control;
		if(Type.equals("00000000")||Type.equals("00"))
		{
			tvtitle=R.string.PIR_title;
			info1=R.string.PIR_info1;
			info2=R.string.PIR_info2;
			info3=R.string.PIR_info3;
			info4=R.string.PIR_info4;
			info5=R.string.PIR_info5;
		}
		else 
		if(Type.equals("0000000A")||Type.equals("0000000B")||Type.equals("0000000C")||Type.equals("0000000D")||Type.equals("0000000E")||Type.equals("0000000F")
		  ||Type.equals("0000000a")||Type.equals("0000000b")||Type.equals("0000000c")||Type.equals("0000000d")||Type.equals("0000000e")||Type.equals("0000000f")
		  ||Type.equals("00000010")||Type.equals("00000011")||Type.equals("00000012")||Type.equals("00000001")||Type.equals("00000002")||Type.equals("00000003")) 
		
		{
	    	tvtitle=R.string.SYSMALARM_title;
	    	info1=R.string.SYSMALARM_info1;
	    	info2=R.string.SYSMALARM_info2;
	    	info3=R.string.SYSMALARM_info3;
	    	info4=R.string.SYSMALARM_info4;
	    	info5=R.string.SYSMALARM_info5;
		}
	    else
	    if(Type.equals("a0")||Type.equals("A0"))
	    {
	    	tvtitle=R.string.Gas_alarm_title;
	    	info1=R.string.Gas_alarm_info1;
	    	info2=R.string.Gas_alarm_info2;
	    	info3=R.string.Gas_alarm_info3;
	    	info4=R.string.Gas_alarm_info4;
	    	info5=R.string.Gas_alarm_info5;
	    }
	    else 
	    if(Type.equals("41"))//无线门磁告警
	    {
	    	tvtitle=R.string.DoorContact_title;
	    	info1=R.string.DoorContact_info1;
	    	info2=R.string.DoorContact_info2;
	    	info3=R.string.DoorContact_info3;
	    	info4=R.string.DoorContact_info4;
	    	info5=R.string.DoorContact_info5;
	    }
	    else
	    if(Type.equals("20"))//门钮	
	    {
	    	tvtitle=R.string.WELCOME_title;
	    	info1=R.string.WELCOME_info1;
	    	info2=R.string.WELCOME_info2;
	    	info3=R.string.WELCOME_info3;
	    	info4=R.string.WELCOME_info4;
	    	info5=R.string.WELCOME_info5;
	    }
	    else
	    if(Type.equals("30"))//SOS告警
	    {
	    	tvtitle=R.string.SOS_alarm_title;
	    	info1=R.string.SOS_alarm_info1;
	    	info2=R.string.SOS_alarm_info2;
	    	info3=R.string.SOS_alarm_info3;
	    	info4=R.string.SOS_alarm_info4;
	    	info5=R.string.SOS_alarm_info5;
	    }
	    else
	    if(Type.equals("50"))//火警
	    {
	    	tvtitle=R.string.Smoke_alarm_title;
	    	info1=R.string.Smoke_alarm_info1;
	    	info2=R.string.Smoke_alarm_info2;
	    	info3=R.string.Smoke_alarm_info3;
	    	info4=R.string.Smoke_alarm_info4;
	    	info5=R.string.Smoke_alarm_info5;
	    }
	    else if(Type.equals("18"))//红外线空调遥控（组合）
	    {
	    	tvtitle=R.string.RF_IR_MODE_title;
	    	info1=R.string.RF_IR_MODE_info1;
	    	info2=R.string.RF_IR_MODE_info2;
	    	info3=R.string.RF_IR_MODE_info3;
	    	info4=R.string.RF_IR_MODE_info4;
	    	info5=R.string.RF_IR_MODE_info5;
	    }
	    else if(Type.equals("23"))//无线遥控开关 报警((紧急报警))
	    {
	    	tvtitle=R.string.RemoteControl_title;
	    	info1=R.string.RemoteControl_info1;
	    	info2=R.string.RemoteControl_info2;
	    	info3=R.string.RemoteControl_info3;
	    	info4=R.string.RemoteControl_info4;
	    	info5=R.string.RemoteControl_info5;
	    }
	    else 
	    if(Type.equals("90")||Type.equals("91"))//网状防盗报警
	    {
	    	tvtitle=R.string.Burglar_mesh_alarm_title;
	    	info1=R.string.Burglar_mesh_alarm_info1;
	    	info2=R.string.Burglar_mesh_alarm_info2;
	    	info3=R.string.Burglar_mesh_alarm_info3;
	    	info4=R.string.Burglar_mesh_alarm_info4;
	    	info5=R.string.Burglar_mesh_alarm_info5;
	    }
	    else
	    if(Type.equals("80")||Type.equals("81"))//网状防盗红外帘
	    {
	    	tvtitle=R.string.Infrared_curtain_title;
	    	info1=R.string.Infrared_curtain_info1;
	    	info2=R.string.Infrared_curtain_info2;
	    	info3=R.string.Infrared_curtain_info3;
	    	info4=R.string.Infrared_curtain_info4;
	    	info5=R.string.Infrared_curtain_info5;
	    }
	    else 
	    if(Type.equals("A1")||Type.equals("a1"))//一氧化碳探测
	    {
	    	tvtitle=R.string.CO_ALARM_title;
	    	info1=R.string.CO_ALARM_info1;
	    	info2=R.string.CO_ALARM_info2;
	    	info3=R.string.CO_ALARM_info3;
	    	info4=R.string.CO_ALARM_info4;
	    	info5=R.string.CO_ALARM_info5;
	    }
	    else if(Type.equals("16"))
	    {
	    	tvtitle=R.string.Formaldehyde_alarm_title;
	    	info1=R.string.Formaldehyde_alarm_info1;
	    	info2=R.string.Formaldehyde_alarm_info2;
	    	info3=R.string.Formaldehyde_alarm_info3;
	    	info4=R.string.Formaldehyde_alarm_info4;
	    	info5=R.string.Formaldehyde_alarm_info5;
	    }
	    else if(Type.equals("29"))
	    {
	    	tvtitle=R.string.BWMS_title;
	    	info1=R.string.BWMS_info1;
	    	info2=R.string.BWMS_info2;
	    	info3=R.string.BWMS_info3;
	    	info4=R.string.BWMS_info4;
	    	info5=R.string.BWMS_info5;
	    }
	    bundle.putInt("tvtitle", tvtitle);
	    bundle.putInt("tv_info1", info1);
	    bundle.putInt("tv_info2", info2);
	    bundle.putInt("tv_info3", info3);
	    bundle.putInt("tv_info4", info4);
	    bundle.putInt("tv_info5", info5);
		
		return bundle;
	}
	/**
	 * Reads <getDevMXLPath()><filename>.xml and parses it with GxsXmlPullParser. If the file is
	 * missing or parsing throws, the freshly constructed empty GxsXMLinfo is returned instead.
	 */
	public static GxsXMLinfo GET_One_Dev_xml_Info(String filename)
	{
		GxsXMLinfo gxsXMLinfo=new GxsXMLinfo();
		 File file;
		try {
			file = new File(FileUtil.getDevMXLPath()+filename+".xml");
			InputStream inputStream = new FileInputStream(file);
			GxsXmlPullParser gxsXMLService = new GxsXmlPullParser();
			gxsXMLinfo = gxsXMLService.ParserStream(inputStream, FileUtil.getDevMXLPath()+filename+".xml");
		} catch (Exception e) {
		
		}
		return gxsXMLinfo;
	}
	/**
	 * Builds connection parameters for a device from GxsUtil.deceiveOnlineFlag. Flags 0 or 1
	 * select mode 1, with relay IP and port taken from the first database row. Flags 2 or 3 select
	 * mode 0, with the LAN IP and message port of the device. Any other flag, or any exception,
	 * leaves the AllParam as constructed.
	 */
	public static AllParam getdata(Context mContext,String correctDevID)
	{
		int correctonlineflag=GxsUtil.deceiveOnlineFlag(correctDevID);
		AllParam gxsinternet=new AllParam();
	try{	
		// Everything here depends on at least one database row existing; with none, only the flag
		// has been checked and the object stays empty.
		if(correctonlineflag==1||correctonlineflag==0)
		{
			//在线模块判断
			ArrayList<InternetSetInfo> devListInfo=GetuiApplication.DatabaseService_findOneLanDeviceListInfo(correctDevID);
			if(devListInfo!=null&&devListInfo.size()>0)
			{
			gxsinternet.setDevID(correctDevID);	
			gxsinternet.setLocalIp(devListInfo.get(0).getLocalIP());
			gxsinternet.setMode(1);
			// In this path the message port is zeroed and traffic is addressed through
			// TransIP/Transport rather than the local port.
			gxsinternet.setMsgPort(0);
			gxsinternet.setPassword(PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_password"));
			gxsinternet.setTransIP(devListInfo.get(0).getP2pIp());
			gxsinternet.setTransport(devListInfo.get(0).getP2pPort());
			gxsinternet.setUser(PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_username"));
			}
		}
		else
			if(correctonlineflag==2||correctonlineflag==3)
			{
				// Mode is set before the LAN lookup, so a null lanList still returns mode 0 with
				// no address.
				gxsinternet.setMode(0);
				//局域网模式判断
				DevListInfo lanList=new DevListInfo();
				lanList=GxsUtil.get_OneLanDevinfo(correctDevID);
				if(lanList!=null)
				{
				gxsinternet.setMsgPort(lanList.getPort());
				gxsinternet.setLocalIp(lanList.getIp());	
				gxsinternet.setDevID(lanList.getDevID());
				gxsinternet.setUser(PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_username"));
				gxsinternet.setPassword(PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_password"));
				}
			  }
	  }
	catch(Exception e)	
	{}
		return gxsinternet;
	}
	
	/**
	 * Converts each zone's alarm type from its text form to the numeric form in place, so the
	 * caller's list is modified, then builds a zones XML and broadcasts it with gxsinternet under
	 * BroadcastTAG.
	 */
	public static void sendxml(Context mContext,ArrayList<SmartHomeDevInfo> info,String correctDevID,AllParam gxsinternet,String BroadcastTAG)
	{
		GxsXMLinfo gxsXMLinfo=new GxsXMLinfo();
		try{
		gxsXMLinfo=GET_One_Dev_xml_Info(correctDevID);
		}catch(Exception e)
		{}
		// Because GET_One_Dev_xml_Info returns an empty object rather than null on a missing file,
		// this error toast appears only when the parser itself yields null.
		if(gxsXMLinfo==null)	
		{
			ToastUtil.toast(mContext,"error");
		}
		else
		{
	
			// PUC_ID advances twice per call. Starting at 10, it becomes 11 here, the XML carries
			// "11" from the post-increment below, and the counter ends at 12.
			GetuiApplication.PUC_ID++;
			for(int i=0;i<info.size();i++)
			{
				info.get(i).setZoneAlarmType(GxsUtil.changalarm_type_en_to_num(info.get(i).getZoneAlarmType()));
			}
			 String xml=MakeXML.getZONES_VALUE_Xml2(mContext,correctDevID,""+(GetuiApplication.PUC_ID++),info,-1,-1);
		
			 ToastUtil.gxsLog("3333", xml);
		        // The XML is stored on gxsinternet as well as passed to sendGXSBordcast2, so the
		        // same parameter object carries the request payload.
		        gxsinternet.setXml(xml);
		     
		        MakeXML.sendGXSBordcast2(xml,BroadcastTAG,gxsinternet);
		}
		
	}
	/**
	 * Shows a progress dialog and starts a pool task that polls GetuiApplication.dialogoutflag
	 * every 100 ms for Time ticks. Time 50 waits about 5 seconds. If some other code sets the flag
	 * to true first, the task ends silently; otherwise handler receives msg, which callers use as
	 * the timeout signal.
	 */
	public static Dialog ShowDialog(Context mContext,String dialogshowinfo,
			final Handler handler,final int msg,final int Time)
	{
		Dialog myDialog =MyProgressDialog.show(mContext, dialogshowinfo, false, true);
		// The flag is reset before the task starts so a value left over from a previous dialog
		// does not end this one at once.
		GetuiApplication.dialogoutflag=false;
		GetuiApplication.cachedThreadPool.execute(new Runnable() {
		@Override
	    public void run() {
		try {
	    	// 每100ms检查一次对话框是否已关闭，超时则发送消息
	    	for(int i=0;i<Time;i++)
	    	{
	    	Thread.sleep(100);
	    	if(GetuiApplication.dialogoutflag)
	    	return;
	    	}
	    	handler.sendEmptyMessage(msg);
	       } catch (InterruptedException e) {
			   e.printStackTrace();
		  }}});
		    return  myDialog;
	}
	/**
	 * Returns 1 for prefix A0/a0, 2 for A1/a1, 3 for "16", and 0 otherwise. For example "A1000005"
	 * gives 2. A CorrectZID shorter than two characters throws StringIndexOutOfBoundsException,
	 * which is not caught here.
	 */
	public static int which_HW_Type(String CorrectZID)
	{
	String zoneTypeString=CorrectZID.substring(0,2);
	int correctUIshowType=0;
	if(zoneTypeString.equals("a0")||zoneTypeString.equals("A0"))
	{
		correctUIshowType=1;
	}
	else 
	if(zoneTypeString.equals("A1")||zoneTypeString.equals("a1"))
	{
		correctUIshowType=2;
	}
	else
	if(zoneTypeString.equals("16"))
	{
		correctUIshowType=3;
	}
	
	return correctUIshowType;
	}
	
	
	/**
	 * Names a zone from the first two characters of its ID. An unmatched prefix gives the
	 * unknowalarmarea text. Any exception, such as an ID shorter than two characters, returns Type
	 * itself as the name. Unlike GET_string_show, prefix "23" maps to R.string.remote_control, and
	 * the full ID "00000000" is treated as prefix "00", which is unknown here.
	 */
	public static String GET_zoneName_show(Context mContext,String Type)
	{
		String nameString=Type;
	try	
	{
		int img=R.string.unknowalarmarea;
		String s=Type.substring(0,2);
		 if(s.equals("a0")||s.equals("A0"))
		    {
		    	img=R.string.accinfo5;
		    	
		    }
		    else 
		    if(s.equals("41"))//无线门磁告警
		    {
		    	img=R.string.accinfo3;
		    	
		    }
		    else
		    if(s.equals("20"))//门钮	
		    {
		    	img=R.string.accinfo15;
		    	
		    }
		    else
		    if(s.equals("30"))//SOS告警
		    {
		    	img=R.string.accinfo2;
		    	
		    }
		    else
		    if(s.equals("23"))//无线遥控开关 报警
		    {
		    	img=R.string.remote_control;
		    	
		    }
		    else if(s.equals("50"))//火警
		    {
		    	img=R.string.accinfo4;
		    	
		    }
		    else if(s.equals("90")||s.equals("91"))//网状防盗报警
		    {
		    	img=R.string.accinfo13;
		    	
		    }
		    else
		    if(s.equals("80")||s.equals("81"))//网状防盗红外帘
		    {
		    	img=R.string.accinfo6;
		    }
		    else 
		    if(s.equals("A1")||s.equals("a1"))//一氧化碳探测
		    {
		    	img=R.string.accinfo7;
		    }
		    else if(s.equals("16"))
		    {
		    	img=R.string.accinfo9;
		    }
		nameString=mContext.getResources().getString(img);	 
	}
	catch(Exception e)
	{}
		return nameString;
	}
	/**
	 * Parses instring as base-16, so "1F" gives 31. Text that does not parse, including null,
	 * returns 0, so 0 cannot be told apart from a real zero value.
	 */
	public static long StringHextoDec(String instring)
	{
		long num=0L;
		try{
		num=Long.parseLong(instring,16);
		}
		catch(Exception e)
		{
			
		}
		return num;
	}
	/**
	 * Returns an empty string when the resource lookup throws, for example on an unknown resource
	 * ID.
	 */
	public static String getString(Context mContext,int n)
	{
		String value="";
		try{
		value=mContext.getResources().getString(n);
		}
		catch(Exception e)
		{
			
		}
		return value;
		
	}
	/**
	 * Copies the connection fields from GxsUtil.getDEVdata into a SmartHomeControl, together with
	 * action, XML, return code, detector ID and the four status words. The instruct field is devID
	 * followed by broadcast_REQ. The control is queued in SmartHome before the broadcast is sent,
	 * so whatever handles broadcast_REQ can already find it in the list.
	 */
	public static void getHWcorrectinfos(Context mContext,String correctDevID,String CorrectZID,String action,String controlXml,String retcode,long St0,long St1,long St2,long St3,String broadcast_REQ,String Broadcastkey)
	{
		
		AllParam gxsinternet=GxsUtil.getDEVdata(mContext,correctDevID);
		SmartHomeControl mySmartHomeControl=new SmartHomeControl();
		mySmartHomeControl.setAction(action);
		mySmartHomeControl.setControlXml(controlXml);
		ToastUtil.gxsLog("controlXml", controlXml);
		mySmartHomeControl.setDevID(correctDevID);
		mySmartHomeControl.setDevType(GxsUtil.getDEVtype(correctDevID));
		mySmartHomeControl.setLocalIp(gxsinternet.getLocalIp());
		mySmartHomeControl.setMode(gxsinternet.getMode());
		mySmartHomeControl.setMsgPort(gxsinternet.getMsgPort());
		mySmartHomeControl.setPassword(gxsinternet.getPassword());
		mySmartHomeControl.setRetCode(retcode);
		mySmartHomeControl.setSamrtDetectorID(CorrectZID);
		mySmartHomeControl.setInstruct(correctDevID+broadcast_REQ);
		mySmartHomeControl.setSt0(St0);
		mySmartHomeControl.setSt1(St1);
		mySmartHomeControl.setSt2(St2);
		mySmartHomeControl.setSt3(St3);
		mySmartHomeControl.setTransIP(gxsinternet.getTransIP());
		mySmartHomeControl.setTransport(gxsinternet.getTransport());
		mySmartHomeControl.setUser(gxsinternet.getUser());
		SmartHome.setSmartHomeControlList(mySmartHomeControl);
		GetuiApplication.sendbroadcast(broadcast_REQ,Broadcastkey,"");
		
	}
	
	/**
	 * Returns one averaged value per hour, from hour 0 up to the hour argument. The database
	 * context is created lazily on first use and kept in GetuiApplication.Global_DatabaseContext.
	 */
	public static LinkedList<Float> getOneDayHW_value_Info(Context mContext,HW_value_Info hw_value_Info,String date,int which,int hour)
	{
		LinkedList<Float> dataSeries1 =new LinkedList<Float>();
		try{
		if(GetuiApplication.Global_DatabaseContext==null)
		{
		GetuiApplication.Global_DatabaseContext=new DatabaseContext(GetuiApplication.mApplication.getApplicationContext());
		SdCardDBHelper dbOpenHelper=new SdCardDBHelper(GetuiApplication.Global_DatabaseContext);
		GetuiApplication.Global_DatabaseContext.Set_dbOpenHelper(dbOpenHelper);
		}
		ToastUtil.gxsLog("1234", "hour=========="+hour);
		// Hour i covers timeSample[i] to timeSample[i+1] on the given date, and the last slot runs
		// to 23:59:59. When i+1 passes the 25-entry table, the exception ends the loop through the
		// catch below. A call with hour 25 therefore returns 24 values, for i from 0 to 23.
		String timeSample[]={" 00:00:00"," 01:00:00"," 02:00:00"," 03:00:00"," 04:00:00",
				                " 05:00:00"," 06:00:00"," 07:00:00"," 08:00:00"," 09:00:00",
				                " 10:00:00"," 11:00:00"," 12:00:00"," 13:00:00"," 14:00:00",
				                " 15:00:00"," 16:00:00"," 17:00:00"," 18:00:00"," 19:00:00",
				                " 20:00:00"," 21:00:00"," 22:00:00"," 23:00:00"," 23:59:59"};
		for(int i=0;i<hour+1;i++)
		{
			float value=0;
			ArrayList<HW_value_Info> mList=new ArrayList<HW_value_Info>();
			mList=GetuiApplication.Global_DatabaseContext.find_SampleTime_from_to_HW_value_Info(hw_value_Info, date+timeSample[i],date+timeSample[i+1], date);
			switch(which)
			{   
			// Cases 1 and 4 sum the high-byte value of Sample1, using the extra argument 16,
			// without scaling.
			case 1:
			case 4://普通传感器
			{	for(int j=0;j<mList.size();j++)
				{
					value+=(float)GxsUtil.getHighBYTEvalue(16, mList.get(j).getSample1());
				}
				break;
			}	
			// Humidity takes the high byte of Sample2 divided by 10, so a byte value of 456
			// contributes 45.6.
			case 2://湿度传感器
			{
				for(int j=0;j<mList.size();j++)
				{
					value+=GxsUtil.getHighBYTEvalue(16, mList.get(j).getSample2())/10.0f;
				}
				break;
			}
			// Temperature takes the low byte of Sample1 in tenths. Samples of 215 and 225 sum to
			// 44.0, and the division below turns that into 22.0.
			case 3://温度传感器
			{
				for(int j=0;j<mList.size();j++)
				{
					value+=GxsUtil.getlowBYTEvalue(mList.get(j).getSample1())/10.0f;
				}
				break;
			}
			
			// Case 5, like any other which value, adds nothing, so each hour reports 0.
			case 5:  
			{
				break;
			}
			
			} 
			// An hour with no samples is kept as 0 instead of being skipped, so the list position
			// still equals the hour.
			if(mList.size()>0)
				value=value/mList.size();
			dataSeries1.add(value);
		}
		
		}
		catch(Exception e)
		{
			
		}
		return dataSeries1;
	}
	
	/**
	 * Requests the full day (hour 25, which yields 24 hourly values) and divides the sum by 24, so
	 * empty hours pull the average toward zero.
	 */
	public static float getOneDay_average_HW_value_Info(Context mContext,HW_value_Info hw_value_Info,String date,int which)
	{
		float value=0;
		LinkedList<Float> dataSeries1 =new LinkedList<Float>();
		dataSeries1=getOneDayHW_value_Info(mContext,hw_value_Info,date,which,25);
		for(int i=0;i<dataSeries1.size();i++)
		{
			value+=dataSeries1.get(i);
		}
		
		return value/24;
	}
	/**
	 * Always divides by 24 whatever the list length; a null list returns 0.
	 */
	public static float getOneDay_average_HW_value_Info2(LinkedList<Double> dataSeries1)
	{
		float value=0;
		if(dataSeries1!=null)
		{
		for(int i=0;i<dataSeries1.size();i++)
		{ 		
			value+=dataSeries1.get(i);
		}
		}
		return value/24;
	}
	/**
	 * Calendar months are zero-based, so month 2 is March; stepping back one day from March 1
	 * gives the last day of February, 29 in a leap year and 28 otherwise.
	 */
	public static int get2Days(int year) {
		Calendar c = Calendar.getInstance();
		c.set(year, 2, 1);
		c.add(Calendar.DATE, -1);
		return c.get(Calendar.DATE);
	}
	/**
	 * Month is 1-based here (1 to 12). A value outside that range keeps the default of 31.
	 */
	public static int getOneMonthhowmanydays(int year,int whichmonth)
	{
		int days=31;
		 switch (whichmonth) {
		  case 1:
			  days=31;
		   break;
		  case 2:
			days=get2Days(year);
		   break;
		  case 3:
			 days=31;
		   break;
		  case 4:
			  days=30;
		   break;
		  case 5:
			  days=31;
		   break;
		  case 6:
			  days=30;
		   break;
		  case 7:
			  days=31;
		   break;
		  case 8:
			  days=31;
		   break;
		  case 9:
			  days=30;
		   break;
		  case 10:
			  days=31;
		   break;
		  case 11:
			  days=30;
		   break;
		  case 12:
			  days=31;
		   break;  
		 }
		return days;
	}
	/**
	 * Builds zero-padded yyyy-MM-dd strings for day 1 up to either the whole month or nowday.
	 * Month 3, day 5 ends in "-03-05". The year is inserted as given, without padding. A nowday of
	 * 0 gives an empty array, and a negative one throws NegativeArraySizeException.
	 */
	public static String[] getonemontheverydate(int year,int whichmonth,int nowday,boolean getallflag)
	{
		int days=31;
		if(getallflag)
		{
		 days=getOneMonthhowmanydays(year, whichmonth);
		}
		else
		{
		days=nowday;	
		}
		String[] date=new String[days];
		for(int i=1;i<days+1;i++)
		{
		 if(i<10)
		 {
			 if(whichmonth<10)
			date[i-1]=year+"-0"+whichmonth+"-0"+i;	
			 else
			date[i-1]=year+"-"+whichmonth+"-0"+i;	 
		 }
		 else
		 {
			 if(whichmonth<10)
				 date[i-1]=year+"-0"+whichmonth+"-"+i;	 
			 else
					date[i-1]=year+"-"+whichmonth+"-"+i;	 
			}
		}
		return date;
	}
	/**
	 * Sets Standby1 on the shared hw_value_Info to each date before querying that day, so the
	 * object is left holding the last date when this returns.
	 */
	public static LinkedList<Float> getOneMonthforday_average_HW_value_Info(Context mContext,HW_value_Info hw_value_Info,String[] date,int which)
	{
		LinkedList<Float> dataSeries1 =new LinkedList<Float>();
		for(int i=0;i<date.length;i++)
		{
			hw_value_Info.setStandby1(date[i]);
			dataSeries1.add(getOneDay_average_HW_value_Info(mContext,hw_value_Info,date[i],which));
		}
		return dataSeries1;
	}
	/**
	 * Divides by the full length of the month even if the list covers only part of it. Ten daily
	 * values summing to 200 in April give 200/30, about 6.67.
	 */
	public static float getOneMonth_average_HW_value_Info2(LinkedList<Float> dataSeries1,int year,int month)
	{
		float value=0;
		for(int i=0;i<dataSeries1.size();i++)
		{
			value+=dataSeries1.get(i);
		}
		return value/getOneMonthhowmanydays(year, month);
	}
	
	/**
	 * Empties zonesinfoesBUF and fills it with new objects holding the fields copied here, so
	 * later edits to the copies do not touch listinfo's elements. Passing the same list as both
	 * arguments empties it first and returns an empty list.
	 */
	public static ArrayList<SmartHomeDevInfo> copyListBUF(ArrayList<SmartHomeDevInfo> listinfo,ArrayList<SmartHomeDevInfo> zonesinfoesBUF)
	{
		    zonesinfoesBUF.removeAll(zonesinfoesBUF);
			for(int i=0;i<listinfo.size();i++)
			{
				SmartHomeDevInfo mSmartHomeDevInfo=new SmartHomeDevInfo();
				mSmartHomeDevInfo.setDevID(listinfo.get(i).getDevID());
				mSmartHomeDevInfo.setLastID(listinfo.get(i).getLastID());
				mSmartHomeDevInfo.setPassword(listinfo.get(i).getPassword());
				mSmartHomeDevInfo.setSample0(listinfo.get(i).getSample0());
				mSmartHomeDevInfo.setSample1(listinfo.get(i).getSample1());
				mSmartHomeDevInfo.setSample2(listinfo.get(i).getSample2());
				mSmartHomeDevInfo.setSample3(listinfo.get(i).getSample3());
				mSmartHomeDevInfo.setSampleTime(listinfo.get(i).getSampleTime());
				mSmartHomeDevInfo.setServiceaddress(listinfo.get(i).getServiceaddress());
				mSmartHomeDevInfo.setSmartID(listinfo.get(i).getSmartID());
				mSmartHomeDevInfo.setUsername(listinfo.get(i).getUsername());
				mSmartHomeDevInfo.setZoneAction(listinfo.get(i).getZoneAction());
				mSmartHomeDevInfo.setZoneAlarmType(listinfo.get(i).getZoneAlarmType());
				mSmartHomeDevInfo.setZoneCanDelete(listinfo.get(i).getZoneCanDelete());
				mSmartHomeDevInfo.setZoneDelayTime(listinfo.get(i).getZoneDelayTime());
				mSmartHomeDevInfo.setZoneID(listinfo.get(i).getZoneID());
				mSmartHomeDevInfo.setZoneName(listinfo.get(i).getZoneName());
				mSmartHomeDevInfo.setZoneOpenState(listinfo.get(i).getZoneOpenState());
				mSmartHomeDevInfo.setZoneType(listinfo.get(i).getZoneType());
				mSmartHomeDevInfo.setZone_BINDV(listinfo.get(i).getZone_BINDV());
				mSmartHomeDevInfo.setZone_CH(listinfo.get(i).getZone_CH());
				mSmartHomeDevInfo.setZone_LIVE(listinfo.get(i).getZone_LIVE());
				mSmartHomeDevInfo.setZone_X(listinfo.get(i).getZone_X());
				mSmartHomeDevInfo.setZone_Y(listinfo.get(i).getZone_Y());
				zonesinfoesBUF.add(mSmartHomeDevInfo);
				}
		
		return zonesinfoesBUF;
	}
	
	/**
	 * Writes each zone's device ID, zone ID, name, action and open state to the "switch" log tag;
	 * a null or empty list logs only "size=0".
	 */
	public static void log(ArrayList<SmartHomeDevInfo> list,String info)
	{
		ToastUtil.gxsLog("switch", info);
		if(list==null||list.size()==0)
		{
			ToastUtil.gxsLog("switch", "size=0");
			return;
		}
		for(int i=0;i<list.size();i++)
		{
		ToastUtil.gxsLog("switch", " ==============ID="+list.get(i).getDevID()+"===========");
		ToastUtil.gxsLog("switch", " getZoneID="+list.get(i).getZoneID());
		ToastUtil.gxsLog("switch", " ZoneName="+list.get(i).getZoneName()+
				" getZoneAction="+list.get(i).getZoneAction()+" OpenState="+list.get(i).getZoneOpenState());
		}
	}
	//删除列表中ZoneID相同的智能配件
	public static ArrayList<SmartHomeDevInfo> getafterdeleteOneHWlist(ArrayList<SmartHomeDevInfo> list,String ZoneID)
	{
		// The i-- after remove re-checks the index just vacated. With IDs [X, X, Y] and ZoneID X,
		// both X entries go instead of the second being skipped. The list is changed in place, and
		// the same object is returned.
		for(int i=0;i<list.size();i++)
		{	
			if(list.get(i).getZoneID().equals(ZoneID))
				{
				list.remove(i--);
				}
				
		}
		
		return list;
	}
	 /** 
     * save string
     * @param flag
     * @param obj
     */
    public static void save(Context mContext, String flag,String obj) {
    	// All three save overloads write to the "HWDATA" preference file, which get, getlong and
    	// getint read back.
    	PreferenceUtil.write(mContext, "HWDATA", flag, obj);
    }
    public static void save(Context mContext, String flag,float obj) {
    	// A float is stored as a truncated long, so 3.7 is saved as 3 and must be read back with
    	// getlong.
    	PreferenceUtil.write(mContext, "HWDATA", flag, (long)obj);
    }
    public static void save(Context mContext, String flag,int obj) {
    	PreferenceUtil.write(mContext, "HWDATA", flag, obj);
    }
    	/**
    	 * String
    	 * @param key
    	 * @return String
    	 */
    	public static String get(Context mContext,  String key) {
    		// On any read exception the defaults are returned: an empty string here, 0 from
    		// getlong and getint.
    		String data = "";
    		try {
    			data = PreferenceUtil.readString(mContext, "HWDATA", key);
    		} catch (Exception e) {  
    		}
    		return data;
    	}	
       	/**
    	 * long
    	 * @param key
    	 * @return Long
    	 */
    	public static long getlong(Context mContext,  String key) {
    		long data = 0L;
    		try {
    			data = PreferenceUtil.readLong(mContext, "HWDATA", key);
    		} catch (Exception e) {  
    		}
    		return data;
    	}
    	/**
    	 * int
    	 * @param key
    	 * @return int
    	 */
    	public static int getint(Context mContext,  String key) {
    		int data = 0;
    		try {
    			data = PreferenceUtil.readInt(mContext, "HWDATA", key);
    		} catch (Exception e) {  
    		}
    		return data;
    	}
        	
    	  /**
    	   * Looks up a saved accessory name for the device. It reads the zone count under
    	   * "dev_id_"+DEVID / ZONEZONES_SIZE and scans ZONEZID0, ZONEZID1 and so on until one
    	   * equals accid, then returns the matching ZONENAME entry.
    	   */
    	  public static String findAlarmAccName(Context mContext,String DEVID,String accid)//根据ZoneID获得配件名称
    		{
    			String accnameString=accid;
    			try{
    			int num=0;
    			boolean hadfindflag=false;
    			num = PreferenceUtil.readInt(mContext, "dev_id_"+DEVID, "ZONEZONES_SIZE");
    			AXLog.e("debugtest", "获取配件名称num:"+num+" accid:"+accid);
    			// With no saved zones, or no match, the generic type name from GET_zoneName_show
    			// is used instead.
    			if(!(num==0))
    			{	
    			for(int i=0;i<num;i++)
    			{
    				
    				String temp=""+SavePreference.readOneDevInfo(mContext,DEVID, "ZONEZID"+i);
    				if((temp).equals(accid))
    				{
    					hadfindflag=true;
    					accnameString=SavePreference.readOneDevInfo(mContext,DEVID, "ZONENAME"+i);
    					break;
    				}
    			}	
    			if(!hadfindflag)
    			{
    				AXLog.e("debugtest", "accid:"+accid+"  GxsAppUtil.LongtoHexString(accid):"+GxsAppUtil.LongtoHexString(accid));
    				accnameString=GET_zoneName_show(mContext, accid);
    			}
    			}
    			else
    			{
    				accnameString=GET_zoneName_show(mContext, accid);
    			}
    			
    		}
    			catch(Exception e)
    			{
        				// In the exception path only, accid is first converted from decimal to
        				// hex, so a stored decimal ID such as "65" becomes "41" before its
        				// two-character prefix is looked up.
        				accnameString=GET_zoneName_show(mContext, LongtoHexString(accid));
    			}
    			return accnameString;
    		}  
    	  
    	  /**
    	   * Converts a decimal string to lowercase hex. Values above 100000000 use
    	   * Long.toHexString, smaller ones go through int, so "255" gives "ff". A string that does
    	   * not parse as a number is returned unchanged.
    	   */
    	  public static String 	LongtoHexString(String value)
  		{
  			
  			
  			try {
     		    long longvalue=0;
     		    longvalue=Long.parseLong(value);
     		   
     			if(longvalue>100000000)
     			{try{
     			value = Long.toHexString(longvalue);
     			}
     			catch(Exception e)
     			{
     				
     			}
     			}
     			else
     			{
     				// Integer.parseInt here can also fail for a negative long below the int range;
     				// that NumberFormatException is caught too and the original text is kept.
     				value = Integer.toHexString(Integer.parseInt(value));
     			}
     			
     				
     			} catch (NumberFormatException e) {
     				
     			}
  			
  			return value;
  		}
    	  
    	  /**
    	   * Keeps the zones that pass GxsUtil.ISsmarthomedev(...,3) from
    	   * getsmarthomedevInfoes(mContext,5,1). It then appends one virtual entry for each
    	   * infrared remote in InfraredRemotesTable.xml that belongs to GetuiApplication.UserName.
    	   * Finally it replaces the contents of GetuiApplication.fregment1datas with that combined
    	   * list.
    	   */
    	  public static void getfregment5data(Context mContext)
	     {		ArrayList<SmartHomeDevInfo> hardwareinfoes=GxsUtil.getsmarthomedevInfoes(mContext,5,1);
	     		ArrayList<SmartHomeDevInfo> mharDevInfosBUF=new ArrayList<SmartHomeDevInfo>();
	     		for(int i=0;i<hardwareinfoes.size();i++)
	     		{
	     			if(GxsUtil.ISsmarthomedev(hardwareinfoes.get(i).getZoneID(),3))
	     			{
	     				mharDevInfosBUF.add(hardwareinfoes.get(i));
	     				}
	     		}
			    String fileName = PullSaveXMLService.getDevMXLPath()+"InfraredRemotesTable.xml";
			    if(PullSaveXMLService.fileIsExists(fileName))
				{
				    try{ 
				    InputStream in = new FileInputStream(fileName);
				    List<IRremoteInfo> IRremoteList=PullSaveXMLService.getIRremoteList(in);
				    for(IRremoteInfo list:IRremoteList)
				    {
				    	Log.i("TAG", list.getCurrectDevID());
				    	SmartHomeDevInfo msmarthomedevinfo=new SmartHomeDevInfo();
				    	 // Entries of other users are skipped, but each remote still gets a
				    	 // SmartHomeDevInfo allocated before this check.
				    	 if(list.getCurrectUsername().equals(GetuiApplication.UserName))
				         {
				    msmarthomedevinfo.setVirtual_MainZoneID(list.getCurrectZoneID());
				    msmarthomedevinfo.setDevID(list.getCurrectDevID());
				    msmarthomedevinfo.setZoneName(list.getVirtual_ZoneName());
				    msmarthomedevinfo.setServiceaddress(list.getCurrectSVR());
				    msmarthomedevinfo.setUsername(list.getCurrectUsername());
				    msmarthomedevinfo.setZoneRes(list.getType());
				    msmarthomedevinfo.setVirtual_ZoneIndex(list.getIrcodeid());
				    msmarthomedevinfo.setVirtual_ZoneID(list.getVirtual_ZoneID());
				    
				    // The main zone's display name falls back through findAlarmAccName, so a
				    // remote attached to an unnamed zone shows the generic type name.
				    String accnameString=GxsAppUtil.findAlarmAccName(mContext,list.getCurrectDevID(),list.getCurrectZoneID());
			    	String devnameString=GxsUtil.getDEVname(mContext,list.getCurrectDevID());
			    	msmarthomedevinfo.setVirtual_MainZonename(accnameString);
				    msmarthomedevinfo.setVirtual_MainDevname(devnameString);
				   
				    mharDevInfosBUF.add(msmarthomedevinfo);
				         }
				    }  
				    }
				    catch(Exception e)
				    {
				    	e.printStackTrace();
				    }
				}
			    // The shared list is cleared only after the file has been read, so a parse failure
			    // still leaves the zones gathered before it.
			    GetuiApplication.fregment1datas.removeAll(GetuiApplication.fregment1datas);
			    ToastUtil.gxsLog("addhw", "清除GetuiApplication.fregment5datas");
			    for(int i=0;i<mharDevInfosBUF.size();i++)
			    {
			    	
			    	GetuiApplication.fregment1datas.add(mharDevInfosBUF.get(i));
			    }
			    ToastUtil.gxsLog("addhw", "GetuiApplication.fregment5datas="+GetuiApplication.fregment1datas.size());
			  
			}
	   
    	  /**
    	   * Unlike getfregment5data, this does not clear GetuiApplication.fregment2datas. It
    	   * merges each zone that passes both type 2 and ISshowsysrealZone through updateList, so
    	   * entries missing from this pass stay in the list.
    	   */
    	  public static void getfregment6data(Context mContext)
		     {		
    		  AXLog.e("debugtest", " GetuiApplication.fregment2datas 添加信息");
    		  ArrayList<SmartHomeDevInfo> hardwareinfoes=GxsUtil.getsmarthomedevInfoes(mContext,5,2);
		     		ArrayList<SmartHomeDevInfo> mharDevInfosBUF=new ArrayList<SmartHomeDevInfo>();
		     		for(int i=0;i<hardwareinfoes.size();i++)
		     		{
		     			if(GxsUtil.ISsmarthomedev(hardwareinfoes.get(i).getZoneID(),2)&&GxsUtil.ISshowsysrealZone(hardwareinfoes.get(i).getDevID(),hardwareinfoes.get(i).getZoneID()))
		     			{
		     				mharDevInfosBUF.add(hardwareinfoes.get(i));
		     				}
		     		}
		     		
				    ToastUtil.gxsLog("addhw123", "清除GetuiApplication.fregment6datas");
				    for(int i=0;i<mharDevInfosBUF.size();i++)
				    {
				    	updateList(mharDevInfosBUF.get(i));
				    }
				    ToastUtil.gxsLog("addhw123", "GetuiApplication.fregment6datas="+GetuiApplication.fregment2datas.size());
				   
				}
    	  
    	  
    	  
    	  /**
    	   * Matches on both SmartID and DevID. A match is replaced in place at the same position
    	   * and anything else is appended, so the list order stays stable across refreshes.
    	   */
    	  private static void updateList(SmartHomeDevInfo smartHomeDevInfo)
    	   {
    	    int position = -1;
    	    for(int i = 0 ; i < GetuiApplication.fregment2datas.size(); i++){
    	     if(GetuiApplication.fregment2datas.get(i).getSmartID().equals(smartHomeDevInfo.getSmartID()) && GetuiApplication.fregment2datas.get(i).getDevID().equals(smartHomeDevInfo.getDevID())){
    	      position = i;
    	      break;
    	     }
    	    }
    	    if(position != -1){
    	     GetuiApplication.fregment2datas.set(position , smartHomeDevInfo);
    	    }else{
    	     GetuiApplication.fregment2datas.add(smartHomeDevInfo);
    	    }
    	   }
    	
    	
    	  
    	  /**
    	   * The same build as getfregment5data, limited to one device, and the result also goes
    	   * into fregment1datas. Zones are filtered by the NowchooseDevID argument, while infrared
    	   * remotes are matched against the global GetuiApplication.NowchooseDevID.
    	   */
    	  public static void getOneDevAllSmartdata(Context mContext,String NowchooseDevID)
	       {		ArrayList<SmartHomeDevInfo> hardwareinfoes=GxsUtil.getONEDEVsmarthomedevInfoes(mContext,5,NowchooseDevID);
		    		ArrayList<SmartHomeDevInfo> mharDevInfosBUF=new ArrayList<SmartHomeDevInfo>();
		    		for(int i=0;i<hardwareinfoes.size();i++)
		    		{
		    			if(GxsUtil.ISsmarthomedev(hardwareinfoes.get(i).getZoneID(),3))
		    			{
		    				mharDevInfosBUF.add(hardwareinfoes.get(i));
		    				}
		    		}
				    String fileName = PullSaveXMLService.getDevMXLPath()+"InfraredRemotesTable.xml";
				    if(PullSaveXMLService.fileIsExists(fileName))
					{
					    try{ 
					    InputStream in = new FileInputStream(fileName);
					    List<IRremoteInfo> IRremoteList=PullSaveXMLService.getIRremoteList(in);
					    for(IRremoteInfo list:IRremoteList)
					    {
					    	Log.i("TAG", list.getCurrectDevID());
					    	SmartHomeDevInfo msmarthomedevinfo=new SmartHomeDevInfo();
					    	 if(list.getCurrectUsername().equals(GetuiApplication.UserName)&&list.getCurrectDevID().equals(GetuiApplication.NowchooseDevID))
					         {
					    msmarthomedevinfo.setVirtual_MainZoneID(list.getCurrectZoneID());
					    msmarthomedevinfo.setDevID(list.getCurrectDevID());
					    msmarthomedevinfo.setZoneName(list.getVirtual_ZoneName());
					    msmarthomedevinfo.setServiceaddress(list.getCurrectSVR());
					    msmarthomedevinfo.setUsername(list.getCurrectUsername());
					    msmarthomedevinfo.setZoneRes(list.getType());
					    msmarthomedevinfo.setVirtual_ZoneIndex(list.getIrcodeid());
					    msmarthomedevinfo.setVirtual_ZoneID(list.getVirtual_ZoneID());
					    String accnameString=GxsAppUtil.findAlarmAccName(mContext,list.getCurrectDevID(),list.getCurrectZoneID());
				    	String devnameString=GxsUtil.getDEVname(mContext,list.getCurrectDevID());
				    	msmarthomedevinfo.setVirtual_MainZonename(accnameString);
					    msmarthomedevinfo.setVirtual_MainDevname(devnameString);
					    mharDevInfosBUF.add(msmarthomedevinfo);
					         }
					    }  
					    }
					    catch(Exception e)
					    {
					    	e.printStackTrace();
					    }
					}
				    GetuiApplication.fregment1datas.removeAll(GetuiApplication.fregment1datas);
				    ToastUtil.gxsLog("addhw", "清除GetuiApplication.fregment1datas");
				    for(int i=0;i<mharDevInfosBUF.size();i++)
				    {
				    	
				    	GetuiApplication.fregment1datas.add(mharDevInfosBUF.get(i));
				    }
				    ToastUtil.gxsLog("addhw", "GetuiApplication.fregment1datas="+GetuiApplication.fregment1datas.size());
				  
				}
    	  
    	  /**
    	   * Replaces GetuiApplication.videopalySmartdatas with the device's zones that pass
    	   * ISsmarthomedev(...,8).
    	   */
    	  public static void getOneDevvideoplayAlldata(Context mContext,String NowchooseDevID)
	       {		ArrayList<SmartHomeDevInfo> hardwareinfoes=GxsUtil.getONEDEVsmarthomedevInfoes(mContext,5,NowchooseDevID);
		    		ArrayList<SmartHomeDevInfo> mharDevInfosBUF=new ArrayList<SmartHomeDevInfo>();
		    		for(int i=0;i<hardwareinfoes.size();i++)
		    		{
		    			if(GxsUtil.ISsmarthomedev(hardwareinfoes.get(i).getZoneID(),8))
		    			{
		    				mharDevInfosBUF.add(hardwareinfoes.get(i));
		    				}
		    		}
		    		GetuiApplication.videopalySmartdatas.removeAll(GetuiApplication.videopalySmartdatas);
				    ToastUtil.gxsLog("addhw", "清除GetuiApplication.videopalySmartdatas");
				    for(int i=0;i<mharDevInfosBUF.size();i++)
				    {
				    	AXLog.e("debugtest", "run in getOneDevvideoplayAlldata");
				    	GetuiApplication.videopalySmartdatas.add(mharDevInfosBUF.get(i));
				    }
				    ToastUtil.gxsLog("addhw", "GetuiApplication.videopalySmartdatas="+GetuiApplication.videopalySmartdatas.size());
				  
				}
    	  
    	  	
	
    	    /**
    	     * The four backup values are written from GlobalArea.getGetBackData() into the
    	     * "dev_login_" preferences, not from the method's arguments.
    	     */
    	    public static void SaveBackUpdata(Context mContext,String UpdateTime,long fileID,String fileName,int DataSize)
    		{
    		
    		PreferenceUtil.write(mContext,"dev_login_","BACKUP_DATA_UpdateTime",GlobalArea.getGetBackData().getUpdateTime());
    		PreferenceUtil.write(mContext,"dev_login_","BACKUP_DATA_fileID",GlobalArea.getGetBackData().getId());
    		PreferenceUtil.write(mContext,"dev_login_","BACKUP_DATA_fileName",GlobalArea.getGetBackData().getName());
    		PreferenceUtil.write(mContext,"dev_login_","BACKUP_DATA_DataSize",GlobalArea.getGetBackData().getDataSize());
    	}
	    
	    /**
	     * Picks a background drawable for a zone icon, then sets the view's size in dp. Full-ID
	     * checks come first, so "FF" (add) and "BBBB" (more) win over any type prefix. If no
	     * branch matches, the background is left as it was, but the size is still applied.
	     */
	    public static void setImageForActionCHoose(Context mContext,ImageView iv,String ZoneID,String ZoneRes,int width,int height)
    	{
    		// ZoneIDtype comes from GxsUtil.getZoneType and is compared as a two-character code,
    		// with both cases accepted for a0 and a1.
    		String ZoneIDtype=GxsUtil.getZoneType(ZoneID);
    		ViewGroup.LayoutParams para;
		    para = iv.getLayoutParams();
		    
		    if(ZoneID.equals("FF"))//添加
	 	    {
	 	    	iv.setBackgroundResource(R.drawable.hwadd1);
	 	    }
	 	  else if(ZoneID.equals("BBBB"))//更多
	 	    {
	 	    	iv.setBackgroundResource(R.drawable.hwmore1);
	 	    }
		    else if(ZoneIDtype.equals("23"))//遥控开关
	 	    {
	 	    	iv.setBackgroundResource(R.drawable.control_nor);
	 	    }
		    else 
	    	if(ZoneIDtype.equals("30"))//紧急按钮
	    	{
			        	iv.setBackgroundResource(R.drawable.sos_nor);
			        	
	    	}
	    	else
	    	if(ZoneIDtype.equals("41"))//门磁
	    	{
			        	iv.setBackgroundResource(R.drawable.doorcontact1);
			        	
	    	}
	    	else 
	    		if(ZoneIDtype.equals("20"))//门铃
		    	{
				        	iv.setBackgroundResource(R.drawable.btn_welcome);
				        	
		    		}
	    			else
	    				if(ZoneIDtype.equals("70"))//锁具
		    			{
						        	iv.setBackgroundResource(R.drawable.icon_set_lock2);
						        	
		    			}
	    				else
	    					if(ZoneIDtype.equals("50"))//烟感
		    				{
								        iv.setBackgroundResource(R.drawable.smoke);
								        
		    				}
	    					else 
	    					if(ZoneIDtype.equals("a0")||ZoneIDtype.equals("A0"))//燃气
		    				{
								 	iv.setBackgroundResource(R.drawable.gas1);     
										        	
		    				}
	    					else 
	    					{
	    					if(ZoneIDtype.equals("90")||ZoneIDtype.equals("91"))
		    				{
								        	iv.setBackgroundResource(R.drawable.burglarmesh1);
								        	
		    				}
	    					else if(ZoneIDtype.equals("80")||ZoneIDtype.equals("81"))
			    				{
									        	iv.setBackgroundResource(R.drawable.infrared_curtain1);
									        	
			    				}
	    					else
	    					if(ZoneIDtype.equals("24"))//无线燃气阀
		    				{
								        iv.setBackgroundResource(R.drawable.ci_li_open_2);
								        
		    				}
	    					else
	    					if(ZoneIDtype.equals("17")||ZoneIDtype.equals("27")||ZoneIDtype.equals("28"))//定时器
	    					{
							        iv.setBackgroundResource(R.drawable.clockopen1);
	    					
	    					}
	    					else
	    					if(ZoneIDtype.equals("29"))//居家灯
	    					{
							           
						    iv.setBackgroundResource(R.drawable.volice_light_nor);
							
	    					}
	    					else
		    					if(ZoneIDtype.equals("11"))
		    					{
								           
							    iv.setBackgroundResource(R.drawable.stb1);
								
		    					}
	    					
	    					else
		    					if(ZoneIDtype.equals("22"))//无线开关
		    					{
								           
							    iv.setBackgroundResource(R.drawable.wd3);
								
		    					}
	    					else
	    						if(ZoneIDtype.equals("26"))//窗帘
	    						{
									           
								    iv.setBackgroundResource(R.drawable.aurtain_levelers_mid);
									
	    						}
	    					else
	    						if(ZoneIDtype.equals("13"))//灯
	    						{
									           
								    iv.setBackgroundResource(R.drawable.light4);
									
	    						}
	    					else
	    						if(ZoneIDtype.equals("14"))
	    						{
									           
								    iv.setBackgroundResource(R.drawable.warning_board);
									
	    						}
	    					else
	    					if(ZoneIDtype.equals("A1")||ZoneIDtype.equals("a1"))//一氧化碳探测
	    					{
							        	 iv.setBackgroundResource(R.drawable.coa);
						        	 	
	    					}
	    					else
	    						if(ZoneIDtype.equals("15"))//插座
							    {
									        	iv.setBackgroundResource(R.drawable.socket1);
									        	
							    }
	    					else
	    						if(ZoneIDtype.equals("16"))//甲醛
							    {

    	    					    // Both language branches set the same drawable, so the
    	    					    // language setting does not change this icon.
    	    					    if(GetuiApplication.language.equals("en"))
    	    					    {	
		    					           iv.setBackgroundResource(R.drawable.hcho);
	    	    					    }
    	    					    else
    	    					    {    	    
		    					        iv.setBackgroundResource(R.drawable.hcho);
	    	    					    }
    	    					    }
	    					    else
	    					    if(ZoneIDtype.equals("18"))//红外网络
			    				{
									           
								     iv.setBackgroundResource(R.drawable.rf_ir_mode1);
									
			    				}
	    					    else
	    					    if(ZoneIDtype.equals("19"))//应急灯
			    				{
									           
								     iv.setBackgroundResource(R.drawable.light4);
									
			    				}
	    					    else
	    					    if(ZoneIDtype.equals("21"))//夜灯探测
			    				{
									           
								     iv.setBackgroundResource(R.drawable.light4);
									
			    				}
	    					    	
		    					
	    					else
		    				{
								        	// Unmatched type codes fall through to full-ID checks:
								        	// "00000000" gets the PIR icon and the listed wired
								        	// zone IDs share one icon.
								        	if(ZoneID.equals("00000000"))
								        	{
								        	iv.setBackgroundResource(R.drawable.pir1);
								        	}
								        	else if(
							    				   ZoneID.equals("0000000A")||
							    				   ZoneID.equals("0000000B")||
							    				   ZoneID.equals("0000000C")||
							    				   ZoneID.equals("0000000D")||
							    				   ZoneID.equals("0000000E")||
							    				   ZoneID.equals("0000000F")||
							    				   ZoneID.equals("0000000a")||
							    				   ZoneID.equals("0000000b")||
							    				   ZoneID.equals("0000000c")||
							    				   ZoneID.equals("0000000d")||
							    				   ZoneID.equals("0000000e")||
							    				   ZoneID.equals("0000000f")||
							    				   ZoneID.equals("00000010")||
							    				   ZoneID.equals("00000011")||
							    				   ZoneID.equals("00000012")||
							                       ZoneID.equals("00000001")||
							                       ZoneID.equals("00000002")||
							                       ZoneID.equals("00000003")
							    				  )
			        	 {
			        	  iv.setBackgroundResource(R.drawable.wireddefensezone);
			   
			          }
					        	else
					        	{
	    		   	               // ZoneRes "1" to "4" select an icon for an infrared quick
	    		   	               // switch. Other values, including those of real zones, leave
	    		   	               // the background untouched.
	    		   	               if(ZoneRes.equals("2"))//电视机快捷开关
	    		   		           {  
								          	iv.setBackgroundResource(R.drawable.television1);
					        	   }
	    		   	               else 
	    		   	               if(ZoneRes.equals("1"))//空调快捷开关
            		   		           {  
  								          	iv.setBackgroundResource(R.drawable.air_condition1);
  					        	   }
	    		   	               else 
	    		   	               if(ZoneRes.equals("3"))//风扇快捷开关
            		   		           {  
  								        iv.setBackgroundResource(R.drawable.fan1);
  					            	}
	    		   	               else 
	    		   	               if(ZoneRes.equals("4"))//机顶盒快捷开关
        		   		           {  
							        	iv.setBackgroundResource(R.drawable.stb1);
							        	
	    		   	               }
	    		   	               

				        	    }
		    				}
		    }    		
	        // StaticData.dip2px converts the dp arguments to pixels. The existing LayoutParams
	        // object is edited and then set back, so the view lays out again at the new size.
	        para.height = StaticData.dip2px(mContext,height);
	        para.width = StaticData.dip2px(mContext,width);
	    	iv.setLayoutParams(para);
    	}
	    //按用户名和设备ID获得红外遥控列表
	    public static ArrayList<SmartHomeDevInfo> getIRremoteData(String username,String DevID)
	    {
	    	// Each returned entry carries only Virtual_MainZoneID, the value the delete methods
	    	// below compare against each Remote's uuid attribute.
	    	ArrayList<SmartHomeDevInfo> mharDevInfos=new ArrayList<SmartHomeDevInfo>();
	    	   
		    String fileName = PullSaveXMLService.getDevMXLPath()+"InfraredRemotesTable.xml";
		    if(PullSaveXMLService.fileIsExists(fileName))
			{
			    try{ 
			    InputStream in = new FileInputStream(fileName);
			    List<IRremoteInfo> IRremoteList=PullSaveXMLService.getIRremoteList(in);
			    for(IRremoteInfo list:IRremoteList)
			    {
			    	 Log.i("112222333",list.getCurrectZoneID());
			    	 // Both username and DevID must match exactly; a missing file returns an empty
			    	 // list.
			    	 if(list.getCurrectUsername().equals(username)&&list.getCurrectDevID().equals(DevID))
			         {
			    SmartHomeDevInfo msmarthomedevinfo=new SmartHomeDevInfo();
			    msmarthomedevinfo.setVirtual_MainZoneID(list.getCurrectZoneID());
			    mharDevInfos.add(msmarthomedevinfo);
			         }
			    }  
			    }
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    }
			}
	    	return mharDevInfos;
	    }
	    
	    
	    
	    /**
	     * Returns false both for a missing file and for any exception raised while checking.
	     */
	    public static boolean fileIsExists(String file)
		 {boolean flag=false;
		   
		    try{
		     File f=new File(file);
		     if(f.exists())
		     flag=true;
		     
		     }catch(Exception e)
		     { 
		     }
		     return flag;
		 }
	   /**
	    * Copies InfraredRemotesTable.xml to InfraredRemotesTable_buf.xml and parses the copy. It
	    * removes every Remote element whose uuid matches one of this user's remotes for DevID, and
	    * writes the result back to the _buf file only. It then broadcasts UPDATE_REMOTE_DATA so
	    * listeners reload remote data. Nothing happens if the main table does not exist.
	    */
	   public  static  void OneDevIRremote_DEL(final Context mContext,String username,String DevID)
		{
		   
		// The path from FileUtil.getDevMXLPath() is read below and must be the same file that the
		// copy step writes through PullSaveXMLService.getDevMXLPath().
		String fileName_buf = FileUtil.getDevMXLPath()+"InfraredRemotesTable_buf.xml";
		if(fileIsExists(PullSaveXMLService.getDevMXLPath()+"InfraredRemotesTable.xml"))
		{
	        File fromFile=new File(PullSaveXMLService.getDevMXLPath()+"InfraredRemotesTable.xml");
	        File toFile=new File(PullSaveXMLService.getDevMXLPath()+"InfraredRemotesTable_buf.xml");
	        PullSaveXMLService.copyfile(fromFile, toFile, true);
		try{
		SAXReader reader = new SAXReader();
		InputStream in = null; 
		try {
		in = new FileInputStream(fileName_buf);
		} catch (FileNotFoundException e1) {
		e1.printStackTrace();
		}
		Document doc = reader.read(in);
		Element root = doc.getRootElement();
		Iterator Remotes = root.elementIterator("Remote");
		// The list of remotes to remove is read from the original table, not the copy, before the
		// copy's elements are walked.
		ArrayList<SmartHomeDevInfo> mharDevInfos=getIRremoteData( username, DevID);
		while (Remotes.hasNext())
		{
		// 遍历所有名为Remote的节点，删除属于该设备的遥控器
		Element recordEle = (Element) Remotes.next();
		Attribute attr=recordEle.attribute("uuid");
		 
		for(int i=0;i<mharDevInfos.size();i++)
		{
		// An element is compared with every entry. The DOM tree changes, but the file changes only
		// when the document is written below.
		if(attr.getValue().equals(mharDevInfos.get(i).getVirtual_MainZoneID()))
		{
		root.remove(recordEle);
		}
		}}
		 try{
		      XMLWriter writer = new XMLWriter(new FileWriter(new File(fileName_buf)));
		      try{
		      // The writer is closed in finally so the file handle is released even if writing
		      // fails. The broadcast is sent only after a successful write.
		      writer.write(doc);
		      }finally{
		      writer.close();
		      }
		      ETGlobal.sendbroadcast(mContext, ETGlobal.Project+"UPDATE_REMOTE_DATAReq",
								              "Key_"+ETGlobal.Project+"UPDATE_REMOTE_DATA","GET");
		 }catch(Exception e){
		e.printStackTrace();
		 }
		 } catch (DocumentException e) {
		e.printStackTrace();
		}
		}
		}
	   /**
	    * Performs the same deletion on the _buf copy as OneDevIRremote_DEL but sends no update
	    * broadcast, so callers must trigger any reload of remote data themselves.
	    */
	   public  static  void OneDevIRremote_DEL_native(Context mContext,String username,String DevID)
		{
		   
		String fileName_buf = FileUtil.getDevMXLPath()+"InfraredRemotesTable_buf.xml";
		if(fileIsExists(PullSaveXMLService.getDevMXLPath()+"InfraredRemotesTable.xml"))
		{
	        File fromFile=new File(PullSaveXMLService.getDevMXLPath()+"InfraredRemotesTable.xml");
	        File toFile=new File(PullSaveXMLService.getDevMXLPath()+"InfraredRemotesTable_buf.xml");
	        PullSaveXMLService.copyfile(fromFile, toFile, true);
		try{
		SAXReader reader = new SAXReader();
		InputStream in = null; 
		try {
		in = new FileInputStream(fileName_buf);
		} catch (FileNotFoundException e1) {
		e1.printStackTrace();
		}
		Document doc = reader.read(in);
		Element root = doc.getRootElement();
		Iterator Remotes = root.elementIterator("Remote");
		ArrayList<SmartHomeDevInfo> mharDevInfos=getIRremoteData( username, DevID);
		while (Remotes.hasNext())
		{
		// 遍历所有名为Remote的节点，删除属于该设备的遥控器
		Element recordEle = (Element) Remotes.next();
		Attribute attr=recordEle.attribute("uuid");
		 
		for(int i=0;i<mharDevInfos.size();i++)
		{
		// Remote elements are matched on their uuid attribute against the Virtual_MainZoneID
		// values returned by getIRremoteData, the same rule as in OneDevIRremote_DEL.
		if(attr.getValue().equals(mharDevInfos.get(i).getVirtual_MainZoneID()))
		{
		root.remove(recordEle);
		}
		}}
		 try{
		      XMLWriter writer = new XMLWriter(new FileWriter(new File(fileName_buf)));
		      try{
		      writer.write(doc);
		      }finally{
		      writer.close();
		      }
		 }catch(Exception e){
		e.printStackTrace();
		 }
		 } catch (DocumentException e) {
		e.printStackTrace();
		}
		}
		}
	    
	    

}
