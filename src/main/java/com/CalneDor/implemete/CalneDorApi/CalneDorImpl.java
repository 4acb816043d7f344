/*
 * Performs the SDK's server requests using login state held in static fields. InitCalneDorImp must
 * run first: it stores the context, user, password and a device ID read from Tools.getDeviceIMEI,
 * which the binding and device-info requests send with every call. Most request methods validate
 * their arguments, start a new thread for the network call and return 0 at once, or -1 on bad
 * arguments. The result reaches the caller's callback on that background thread. Host and port are
 * read from GlobalArea when the thread runs, so a later SetDealerName applies to requests started
 * afterwards.
 */
package com.CalneDor.implemete.CalneDorApi;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.CalneDor.interfaces.BaseComback;
import com.CalneDor.interfaces.IDeviceDetailInfo;
import com.CalneDor.interfaces.IGetURLDevlist;
import com.CalneDor.interfaces.ResultComback;
import com.syvorix.lib360net.ResumeFromBreakPoint.RFBPAssistant;
import com.syvorix.lib360net.Util.Tools;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.cfg.SvrConfig;
import com.syvorix.lib360net.lib.LibJson;
import com.syvorix.lib360net.net.LibNet360;
import com.taldaza.SDKXML.DevCfgInfoPullParer;
import com.taldaza.sdkinterface.DeviceSysteam;
import com.sellavio.common.GlobalArea;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;

public class  CalneDorImpl
{
	private static String Tag="CalneDorImpl";
	private static String mUser="";
	
	private static String password="";
	private static String mSvrIP="";
	
	private static int mPort=0;
	/**
	 * Device identifier sent as the phone ID in the binding and device-info requests.
	 */
	private static String mPhoneID="";
	private static Context IContext=null;
	
	public static  int InitCalneDorImp(Context mContext,String user,String pass,String svrIP )
	{
      IContext=mContext;
      mUser=user;
      password=pass;
      mSvrIP=svrIP;
      mPhoneID=Tools.getDeviceIMEI(IContext);
	
        
		return 0;
	}
	public static int AutoStartFunciton()
	{
		int ret=-1;
			// Starts breakpoint-resume with the stored credentials and takes its phone ID from
			// GlobalArea.getPhoneID.
			RFBPAssistant.initRFBPSysteam(IContext,mUser,password, GlobalArea.getPhoneID() );
		
		return ret;
	}
	
	public static int SetCamerTimeZones(String devID,int index,ResultComback resultComback )
	{
		DeviceSysteam mSysteam =DeviceSysteam.getDeviceSysteam();
		// No thread is started here; the result reaches resultComback from DeviceSysteam, and this
		// method returns 0 regardless.
		mSysteam.SetCameraTimeZone(mUser, password, devID, index, resultComback);
		return 0;
	}
	
	
	
		public static int BindTelPhoneImpl(final int zone,final String verifyCode,final String tel ,final BaseComback mcomback)
	{
	
		
		int ret=-1;
		// Only the verification code, the telephone and the callback are checked; zone is passed
		// through unvalidated.
		if(!UtilYF.StringValidity(Tag," BindTelPhoneImpl",verifyCode,tel)||mcomback==null )
		{   UtilYF.Log(UtilYF.SeriousError, Tag,UtilYF.getLineInfo()+ "  param is error  verifycode:"+verifyCode+ " tel:"+tel+" or  mcomback is null ");
		}else
		{
			new Thread() {
				public void run() {
					int zoneEx=zone;
					LibNet360 mNet360 = LibNet360.getInstance();
				
					UtilYF.Log(UtilYF.SeriousError,Tag, UtilYF.getLineInfo()+ "  GlobalArea.LoginSvr:"+GlobalArea.LoginSvr+" GlobalArea.LoginPort:"+GlobalArea.LoginPort+" mUser ："+mUser+" zone "+zone+" tel " +tel+" verifyCode "+verifyCode);
					
					// Example: zone 86 is sent as -1, while 44 is sent unchanged.
					if (zoneEx==86) {
						zoneEx=-1;//countryId为-1代表国内
						
					}
					int invoke=mNet360.lib360BindTelPhone(GlobalArea.LoginSvr, GlobalArea.LoginPort, mUser, password, mPhoneID, zoneEx, verifyCode,tel);
					UtilYF.Log(UtilYF.SeriousError,Tag, UtilYF.getLineInfo()+ " --------  mNet360.lib360BindTelPhone   invoke "+invoke);
					if (mcomback!=null)
					{
						// Any non-negative code counts as success and is also passed through as
						// the second argument.
						mcomback.Comback( invoke>=0, invoke);
					}
				}
			}.start();
			ret=0;
		}
		return ret;
	}
/* 获取设备详细信息
**/
	public static   int GetDevDetailedInfoImpl(final String devID,final IDeviceDetailInfo instance)
	{
		int ret=-1;
		if(!UtilYF.StringValidity(Tag,Tag,devID)||instance==null)
		{   UtilYF.Log(UtilYF.SeriousError, Tag,UtilYF.getLineInfo()+ "   devID: "+devID+ "  or instance is null "+instance);
		}else
		{
			new Thread() {
				public void run() {
					LibNet360 mNet360 = LibNet360.getInstance();
					String resp= mNet360.GetDevDetailedInfo(GlobalArea.LoginSvr, GlobalArea.LoginPort, mUser, password, mPhoneID,  devID);
					int ret=-1;
					if(!UtilYF.StringValidity(Tag,Tag,resp)  )
					{
						ret=-1;
					}else
					{
						LibJson mJson=LibJson.getInstance();
						String tmp;
						try {
							// Cuts the payload out of the raw response text. The start is the
							// index of the quoted key plus its 13 characters plus 3 more, and the
							// end drops the last two characters; with the key at index 1, start is
							// 1+13+3=17. Text too short for these bounds throws and is caught as
							// failure.
							tmp=resp.substring(resp.indexOf("\"DevUserInfo\"")+3+"\"DevUserInfo\"".length() ,resp.length()-2 );
					
					        mJson.jsonPare360DeviceUserInfo(tmp,instance);
					        ret=0;
					    } catch (Exception e) {
							e.printStackTrace();
							ret=-1;
						}		
					
					}
						// On an empty response or a parse exception the callback still gets one
						// call, with ten empty strings.
						if(ret==-1&&instance!=null){
							   instance.DeviceDetailInfo("","","","","","","","","","");
								
							}
					
				}
			}.start();
			ret=0;
			
			
			
		}
		
		return ret;
	}
	/* 设置设备详细信息
	**/
	public static int SetDevDetailedInfoImpl(final String devID,final String location,String atTime,String Contact,String mobile,
											 String Tel,String Email,String Wechat,String remark ,String Address,final BaseComback instance)
	{
		int ret=-1;
		if(!UtilYF.StringValidity(Tag,Tag,devID)||instance==null)
		{   UtilYF.Log(UtilYF.SeriousError, Tag,UtilYF.getLineInfo()+ "   devID: "+devID+ "  or instance is null "+instance);
		}else
		{
			new Thread() {
				public void run() {
					LibNet360 mNet360 = LibNet360.getInstance();
					// The optional fields are passed through unchanged, including null.
					int invoke=mNet360.SetDevDetailedInfo(
							GlobalArea.LoginSvr, GlobalArea.LoginPort,	mUser, password, mPhoneID,
							devID, location,  atTime,  Contact,  mobile, Tel, Email,
							Wechat,  remark ,  Address);

					if (instance!=null)
					{
						instance.Comback( invoke>=0, invoke);
					}
				}
			}.start();
			ret=0;
		}
		return ret;
	}



	/**
	 * 根据url访问获经销商和用户名密码之下的设备列表，服务器返回xml格式的字符串，解析结果通过回调返回
	 * @param svr   服务器地址
	 * @param user
	 * @param password
	 * @return 0
	 */
	public static int GetUrlDevlist(final String svr,String user, String password,final IGetURLDevlist iGetURLDevlist) {

		// The callback is invoked as (false, -1, 0, null) on failure; on success only the parser
		// reports to it.
		new Thread() {
			public void run() {

				boolean state = false;
				// User and password are URL-encoded; the logged URL leaves out the password.
				String devURL = "http://" + svr + "/ZawjGetDevices?un=" + Uri.encode(user) + "&up=" + Uri.encode(password);
				UtilYF.Log(UtilYF.SeriousError, Tag, UtilYF.getLineInfo() + " devURL: " + "http://" + svr + "/ZawjGetDevices?un=" + user);
				HttpPost httpPost = new HttpPost(devURL);
				HttpClient httpClient = new DefaultHttpClient();
				HttpResponse response;
				try {
					response = httpClient.execute(httpPost);
				} catch (IOException e) {
					e.printStackTrace();
					httpClient.getConnectionManager().shutdown();
					iGetURLDevlist.GetURLDevlist( false, -1, 0, null);

					// Returns early because the finally block below belongs to the second try and
					// would not run for this failure.
					return ;

				}
				HttpEntity entity = response.getEntity();
				InputStream is = null;
				try {
					is = entity.getContent();


					try {
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(
										is, "gbk"));
						String line = "";
						String result = "";
						while ((line = reader.readLine()) != null) {
							result += line;
						}

						UtilYF.Log(UtilYF.SeriousError, Tag, UtilYF.getLineInfo() + " Response Content from server: " + result);

						if (result != null && !result.equals("")) {
							DevCfgInfoPullParer devCfgInfoPullParer = new DevCfgInfoPullParer();
							devCfgInfoPullParer.pareDevlist(result, iGetURLDevlist);
							state = true;

						}

					} catch (IOException e) {
						e.printStackTrace();

						state = false;

					}


				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					// The stream is closed and the client shut down whatever happened while
					// reading.
					httpClient.getConnectionManager().shutdown();
				}



				// Covers an empty body, read errors and parser exceptions, since each leaves state
				// false.
				if (!state) {
					iGetURLDevlist.GetURLDevlist( state, -1, 0, null);
				}
			}
		}.start();



		return 0;
	}
	/**
	 * 用户邮箱注册
	 * @param account	  帐号
	 * @param password    密码
	 * @param zone       国际区号
	 * @param imei       手机标识
	 * @param desc       描述
	 * @param instance	 返回执行的结果 is boolean
	 * @return 0.执行成功，-1.执行失败
	 */
	public static  int  DoRegisteredEmail (  final  String  account,	final	String password,int zone,
									  final	String	imei	,	final	String	desc	,	final	BaseComback	instance	)
	{
		int ret=-1;
		// imei and desc must be valid too, while zone is not checked. A null callback returns -1
		// without logging.
		if (!UtilYF.StringValidity(Tag,Tag, account,password,imei,desc)
				)
		{
			UtilYF.Log(UtilYF.SeriousError, Tag,	UtilYF.getLineInfo()+	"error  ---------------account: "+account);
		}else if (instance==null)
		{

		}else {

			new Thread(){
				public void run() {
					LibNet360 libNet360=LibNet360.getInstance();
					String	resp=libNet360.RegisterEmail( GlobalArea.topDomain, GlobalArea.topPort ,account,password,zone ,imei,desc,SvrConfig.getDealerName());
					boolean state	=	false ;
					int err=-1;
					Log.e("V40resp","===========resp:"+resp);
					// Responses of six characters or fewer count as failure with err -1. Example:
					// "error:12" gives state false and err 12, while any longer text not starting
					// with error: gives true and 0.
					if (UtilYF.StringValidity(Tag,Tag, resp)	&& resp.length()>"error:".length())
					{

						if ( resp.substring(	0	,	"error:".length()	).equals("error:") ){
							String  errorcode = resp.substring("error:".length());

							state=false;

							err =	Integer.parseInt(errorcode);

						}else {
							state = true;
							err = 0;
						}
					}
					Log.e("V40resp","===========state:"+state+" err:"+err);
					instance.Comback(	state , err);
				}
			}.start();
			ret=0;
		}
		return ret;
	}

	/**
	 * 用户邮箱重新设置密码
	 * @param account	  帐号
	 * @param NewPassword  新密码
	 * @param instance	 返回执行的结果 is boolean
	 * @return 0.执行成功，-1.执行失败
	 */
	public static int DoUpdatePassword(	final	String account,	final	String NewPassword,final	BaseComback	instance	)
	{
		int ret=-1;
		Log.e("DoUpdatePassword","account:"+account+" instance: "+instance);
		if (!UtilYF.StringValidity(Tag,Tag, account,	NewPassword))
		{
			UtilYF.Log(UtilYF.SeriousError, Tag,	UtilYF.getLineInfo()+	"error  ---------------account: "+account);
		}else if (instance==null)
		{

		}else {

			new Thread(){
				public void run() {
					LibNet360 libNet360=LibNet360.getInstance();
					// This ret shadows the outer one. A negative result is passed on as the error
					// code; otherwise the callback gets (true, 0).
					int ret=libNet360.EmailUpdatePassword(	GlobalArea.topDomain,	GlobalArea.topPort,	account,	NewPassword);
					if(ret >=	0 ){
						instance.Comback(	true,	0);
					}else
					{
						instance.Comback(	false,	ret);
					}
				}
			}.start();
			ret=0;
		}
		return ret;
	}

	
}
