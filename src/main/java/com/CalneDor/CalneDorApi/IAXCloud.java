/*
 * Static entry points for the SDK: each method checks its arguments, logs failures through the
 * inherited PLog helpers, and hands the work to CalneDorImpl, RFBPAssistant or LibNet360.
 * InitCalneDor stores the login and context that later calls read. SetDealerName writes the server
 * name into several shared globals that the request methods use as their host, so both are
 * expected before any request. Most request methods return 0 once the work is handed off or -1 on
 * bad arguments, and results arrive later through the supplied callback.
 */
package com.CalneDor.CalneDorApi;

import android.content.Context;

import com.CalneDor.AppBasic.PLog;
import com.CalneDor.implemete.CalneDorApi.CalneDorImpl;
import com.CalneDor.interfaces.BaseComback;
import com.CalneDor.interfaces.IDeviceDetailInfo;
import com.CalneDor.interfaces.IDownloadAlarmFileProgress;
import com.CalneDor.interfaces.ResultComback;
import com.syvorix.lib360net.Data.EnvBuffer;
import com.syvorix.lib360net.ResumeFromBreakPoint.RFBPAssistant;
import com.syvorix.lib360net.Util.BtEventTouch;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.cfg.SvrConfig;
import com.syvorix.lib360net.net.LibNet360;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.SendBroadcast;

public class  IAXCloud 
extends PLog
{
	/*发送短信的目标电话号码*/
	private static String  SendPhone="";
	private static String Tag="IAXCloud";
	/**
	 * Appended to Tag to form the tag used for argument errors, giving IAXCloudAXSDK.
	 */
	private static String UserTag="AXSDK";
	public static String getSendPhone() {
		return SendPhone;
	}


	public static void setSendPhone(String sendPhone) {
		SendPhone = sendPhone;
	}
	/*
	* 初始化配置，第一个参数传入上下文指针
	*/
	public static int InitCalneDor (Context mContext,String user,String pass )
	{
		int ret=-1;
		// StringValidity receives Tag twice and then the user and password twice each; any failed
		// check returns -1 with no setup done.
		if(!StringValidity(Tag,Tag,user,pass,user,pass)){
			Log(SeriousError, Tag+UserTag,getLineInfo()+" us   "+user);
		}else if (mContext==null)
		{
			Log(SeriousError, Tag+UserTag,getLineInfo()+" init contest is null ");
		}
		else {
			// The context goes to BtEventTouch first, then the credentials go to CalneDorImpl with
			// an empty server IP, and then the breakpoint-resume service is started from that
			// stored state.
			BtEventTouch. InitContext(mContext);
			CalneDorImpl. InitCalneDorImp(mContext,user,pass,"");
			CalneDorImpl. AutoStartFunciton();
			ret=0;
		}
		return ret;
	}

	/**
	 * 监控容灾跨时区相关API接口
	 * 作 用:设置摄像机跨时区容灾通道    
	 * @param devID   摄像机ID
	 * @param index   时区索引
	 * @param combackInstance 请求回调返回结果
	 * */
	public static int  SetCamerTimeZones(String devID,int index,ResultComback combackInstance  )
	{
		int ret=-1;
		// Rejects an invalid device ID or a negative index; index 0 is accepted.
		if(!StringValidity(Tag,Tag,devID)|index<0 ){
			Log(SeriousError, Tag+UserTag,getLineInfo()+" index < 0 ");
		}
		else if(null==combackInstance){
			Log(SeriousError, Tag+UserTag,getLineInfo()+"  no find  ResultComback instance. ");
		}
		else{
			CalneDorImpl. SetCamerTimeZones( devID,index,combackInstance);
			ret=0;
		}
		return ret;
	}
	


	/**
	 * 监控下载报警文件接口
	 */
	public static int  DownloadAlarmFile  (String  devID,String alarmTime,int FileType,   IDownloadAlarmFileProgress  IProgress  )
	{
		Log(SeriousError, Tag+UserTag,getLineInfo()+ " DownloadAlarmFile   devID" +devID + " alarmTime "+alarmTime+"FileType "+FileType );
		// The fixed tag "iyfAX" is shared with QuerySupportRFBP, and the return value is whatever
		// RFBPAssistant reports.
		return  RFBPAssistant.DownloadAlarmFile(devID,alarmTime,FileType,IProgress, "iyfAX");
	}

	public static int  QuerySupportRFBP( )
	{
		return  RFBPAssistant. QuerySupportRFBP("iyfAX");
	}
   /**
	*运营商设置  
	* */
	public static void  SetDealerName (String dealerName )
	{
		// The same name is written to five globals and ports are left as they were. CalneDorImpl
		// sends binding and device-info requests to GlobalArea.LoginSvr and email requests to
		// GlobalArea.topDomain, so a name set here redirects all of them.
		SvrConfig.dealerName=(dealerName);
		UtilYF.Log(UtilYF.SeriousError, "sdkreg"+Tag,UtilYF.getLineInfo()+ " SetDealerName  ----SetDealerName  :"+dealerName+" ReleaseVersion.AppStartMode 1");

		GlobalArea.topDomain=dealerName;
		EnvBuffer.workSvr=dealerName;
		GlobalArea.LoginSvr=dealerName;
		EnvBuffer.workSvrDomain=dealerName;
	}

	/**
	 * 延时后发送服务器校验请求广播（参数 YES%0），host 参数未使用
	 * @return 0
	 * */
	public static int VerifyDealerName(String host)
	{

		 
		// The broadcast runs on a new thread after about 200 ms. If the sleep is interrupted the
		// broadcast is still sent, and the method has already returned 0 before it happens.
		new Thread(){
			
			public void run() {
				try {
					sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			SendBroadcast	sendBroadcast = SendBroadcast.getInstance();
			sendBroadcast.sendBroadcastAPI(
					BroadcastType.B_VerifyServer_REQ,
					BroadcastType.I_VerifyServer,
					"YES%0");
		   }
			
		}.start();
		
		
		
		return 0;
	}
	

	/**
	 * 用户绑定电话号码
	 * @param zone      电话国家   国际区号   中国大陆为86
	 * @param verifyCode   验证码
	 * @param tel    电话号码
	 * @param mcomback   请求回调返回结果
	 * @return  0：请求已发出  -1：参数错误
	 */
	public static int BindTelPhone(int zone,String verifyCode,String tel ,BaseComback mcomback)
	{
		return CalneDorImpl.BindTelPhoneImpl(zone, verifyCode, tel, mcomback);
	}
	/**
	 * Same request as BindTelPhone; it goes through the same implementation with the same
	 * arguments.
	 */
	public static int updateBindTelPhone(int zone,String verifyCode,String tel ,BaseComback mcomback)
	{
		return CalneDorImpl.BindTelPhoneImpl(zone, verifyCode, tel, mcomback);
	}
		/**
		 * 获取设备的详细信息
		 * @param devID    获取信息的设备ID
		 * @param instance  设备信息回调实例   各种信息通过此接口返回
		 * @return   0：请求成功
		 * -1：失败
		 */
	public static   int GetDevDetailedInfo(String devID,IDeviceDetailInfo instance)
	{
		return CalneDorImpl.GetDevDetailedInfoImpl(devID, instance);
	}
		/**
		 * 设置设备的详细信息
		 * @param devID   必须    设备ID
		 * @param location　 可传空
		 * @param atTime  可传空
		 * @param Contact 可传空
		 * @param mobile  可传空
		 * @param Tel   可传空
		 * @param Email 可传空
		 * @param Wechat 可传空
		 * @param remark 可传空
		 * @param Address  可传空
		 * @param instance   请求回调返回结果
		 * @return 0：请求已发出  -1：参数错误
		 */
		public  static  int SetDevDetailedInfo(String devID,String location,String atTime,String Contact,String mobile,
											  String Tel,String Email,String Wechat,String remark ,String Address,BaseComback instance)
		{
			return CalneDorImpl.SetDevDetailedInfoImpl(devID,location,atTime,Contact,mobile,Tel,Email,Wechat,remark,Address,instance);
		}
		/**
		 * 获取绑定的电话号码
		 * @return   返回获取到的电话号码（+区号+号码），如果没有值 返回null
		 */
	public static   String   GetSendDestPhone() {
		LibNet360 mlib = LibNet360.getInstance();
		String  phoneEx = mlib.GetTermianlDesPhone();
		String  phone=null;
		// Expects a string with both <m>number</m> and <z>zone</z> parts; for <z>44</z><m>123</m>
		// the result is +44123. Null or empty input returns null.
		if (phoneEx!=null && !phoneEx.equals("")){
			int phoneStart=phoneEx.indexOf("<m>")+"<m>".length();
			int  phoneEnd=phoneEx.indexOf("</m>");
			int zoneeEnd=phoneEx.indexOf("</z>");
			int zoneStart=phoneEx.indexOf("<z>")+"<z>".length();
			phone = phoneEx.substring(phoneStart,phoneEnd);
			String  zone = phoneEx.substring(zoneStart,zoneeEnd);
			phone="+"+zone+phone;
		}
		return phone;
	}
		/**
		 * 注册邮箱
		 * @param account    帐号
		 * @param password   密码
		 * @param zone       国际区号
		 * @param imei       手机标识
		 * @param desc       描述
		 * @param instance   请求回调返回结果
		 * @return  0：请求已发出  -1：参数错误
		 */
public static int RegisteredEmail(String account,String password,int zone,String imei,String desc,BaseComback instance)
{
	return CalneDorImpl.DoRegisteredEmail(account, password, zone, imei, desc, instance);

}

public static int	ResetPasswordEmail(String account,String password,BaseComback instance)
{
	// The new password is sent as given; no old password or verification code is part of this
	// request.
	return CalneDorImpl.DoUpdatePassword(account,password,instance);
}

}
