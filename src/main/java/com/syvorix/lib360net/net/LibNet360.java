/*
 * Wraps the native "commonnet" library behind one lazily created instance: account registration,
 * verify codes, passwords, device parameters, streams, talk audio and alarm lists. Most public
 * members are plain native declarations. The Java methods mostly run one native call on a new
 * thread after reading the phone ID, server address or dealer name from GlobalArea and SvrConfig,
 * and some report results through SendBroadcast. One background worker, built by
 * startIntenetGetDevList and held in a volatile static field, drains the LanDeviceList refresh
 * queue and refills it after each 57 s wait. The stop and interrupt methods end or wake that
 * worker through the field and a shared stop flag.
 */
package com.syvorix.lib360net.net;

import com.syvorix.lib360net.Data.LanDeviceList;
import com.syvorix.lib360net.Util.Tools;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.cfg.SvrConfig;
import com.sellavio.common.AlarmParame;
import com.sellavio.common.AudioParame;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.DevAlarmList;
import com.sellavio.common.DevLoction;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.NatInfo;
import com.sellavio.common.OSD;
import com.sellavio.common.SendBroadcast;
import com.sellavio.common.StreamParame;
import com.sellavio.common.SvrInfo;
import com.sellavio.common.VideoQuality;
import com.sellavio.common.WifiParame;
import com.libP2P.UdpPUAInfo;
import com.libnew.LibSecurity.ElectricDevice;

public class LibNet360 {
	/**
	 * Holds the same text as LOG_TAG; the verify-code, password and server-info paths log under
	 * TAG, while login and the device-list worker use LOG_TAG.
	 */
	protected static final String TAG = "LibJAVANet360";
	private static final String LOG_TAG = "LibJAVANet360";
	/**
	 * Created on the first getInstance call and returned by every later call.
	 */
	private static LibNet360 Lib360Instance = null;
	/**
	 * Replaced on each IntenetGetDevList call. The worker compares itself with this field on every
	 * loop pass and stops once another thread is stored here. On exit it sets the field to null
	 * only if the field still holds itself. Volatile, so that the worker and the stop helpers
	 * running on other threads see each other's writes.
	 */
	private static volatile Thread intenetGetDevListThread = null;
	/**
	 * Stop flag for the worker. stopIntenetGetDevList sets it to true, and the first line of each
	 * worker run sets it back to false, so a start after a stop runs again.
	 */
	private static volatile boolean intenetGetDevListState = false;
	/**
	 * Passed as the async argument to the registration, verify-code, password and server-info
	 * natives. Nothing in this class assigns it, so those calls always receive false.
	 */
	private static boolean async = false;

	static {
		// Runs once at class initialization, before any native method here can be called. If the
		// library cannot be found, loading throws UnsatisfiedLinkError and the class fails to
		// initialize.
		System.loadLibrary("commonnet");
	}



	public static LibNet360 getInstance() {
		if (Lib360Instance == null) {
			Lib360Instance = new LibNet360();
		}
		return Lib360Instance;

	}

	public native int lib360Init(int flag);

	public native int lib360Stop(int flag);

	public native boolean lib360Test(String svr, int port);

	public native boolean lib360TestStop(String svr, int port);

	public native boolean lib360TestLanPlay();

	public native boolean lib360TestVideoPlay();

	public native boolean lib360TestGetAlarmList();

	public native String lib360TestDataType(char c);

	public native byte[] lib360TestByteArray();

	public native String lib360TestLibjson();

	public native String lib360GetChinese();

	public native boolean lib360RegUser(boolean async, String svr, int port, String user, String password,
			String verifyCode, String phoneID, String dsc, String host, String tel, int zone);

	public native int lib360UpdatePassword(boolean async, String svr, int port, String user, String password, String oldPwd, String newPwd, String phoneID);

	/**
	 * 用户重置密码
	 * @param async
	 * @param sip
	 * @param port
	 * @param user
	 * @param password
	 * @param verifyCode
	 * @param phoneID
	 * @return
	 */
	public native boolean lib360ResetPassword(boolean async, String sip, int port, String user, String password,
			String verifyCode, String phoneID);
	/**
	 * 终止设备修改密码
	 * @return
	 */
	public native int lib360StopUpdatePassword();
	
	public native boolean lib360GetDevAlarmList(DevAlarmList item, boolean async, int timeout, long lastTime);

	public native boolean lib360GetDevAlarmListEx(DevAlarmList item, boolean async, int timeout);

	public native boolean lib360StopGetDevAlarmList();

	public native boolean lib360TestDevParamQuery(int state);

	public native boolean lib360TestSetParam(NetworkParam networkParam);

	// -OURSELF----------------------------------------------------------------------
	public native boolean lib360GetSvrInfo(boolean async, String svr, int port, String user, String password,
			String phoneID, String host);
	
	/**
	 * 获取用户设备状态
	 * @param async
	 * @param svr	注册服务器IP
	 * @param port	注册服务器端口
	 * @param user
	 * @param password	密码
	 * @param phoneID	手机识别号
	 * @param recTimeout	
	 * @param sendTimeout
	 * @param versionControl
	 * @return
	 */
	public native boolean lib360GetUserDevsState(boolean async, String svr, int port, String user, String password,
			String phoneID, int recTimeout, int sendTimeout, int versionControl);

	public native boolean lib360AddSubUserDevice(String user, String devID);

	public native boolean lib360DelSubUserDevice(String user, String devID);

	/**
	 * Private; the only caller is IntenetLogin, which always passes async false and the phone ID
	 * from GlobalArea.
	 */
	private native int lib360IntenetLogin(boolean async, String svr, int port, String user, String password,
			String phoneID, int recTimeout, int sendTimeout);

	public native boolean lib360GetVerifyCode(boolean async, String sip, int port, String tel, int type, String host,
			int zone, String account, String password);

	public native boolean lib360StopUserReg(int zone);

	/**
	 * Private; stopAnxinV2Login and stopIntenetGetDevList call it, each on its own helper thread.
	 */
	private native int stopGetInternetDevList();
	
	/**
	 * Private; only the device-list worker calls it, passing async false, 15000 for both timeouts
	 * and the VersionControl ordinal.
	 */
	private native int lib360IntenetGetDevList(boolean async, String svr, int port, String user, String password,
			String phoneID, int recTimeout, int sendTimeout, int versionControl);

	// -ODM--------------------------------------------------------------------------
	public native boolean lib360GetAlarmParam(AlarmParame ap);

	public native boolean lib360SetAlarmParam(AlarmParame ap);

	public native boolean lib360GetOSD(OSD osd);

	public native boolean lib360SetOSD(OSD osd);

	public native boolean lib360SetWifiParame(WifiParame wifi);

	public native boolean lib360GetWifiParame(WifiParame wifi);

	public native boolean lib360GetAudioParame(AudioParame ap);

	public native boolean lib360SetAudioParame(AudioParame ap);

	public native boolean lib360SetStreamParame(StreamParame sp, int nstream);

	public native boolean lib360GetStreamParame(StreamParame sp, int nstream);

	public native boolean lib360Reboot(String svr, String user, int port, String password, int channel, String devID,
			int recTimeout, int sendTimeout, int flag);

	public native boolean lib360CancelCurrentAlarm(String svr, String user, int port, String password, int channel,
			String devID, int recTimeout, int sendTimeout, int flag, int alarmType);

	public native boolean lib360EnterQuitLearnMode(String svr, String user, int port, String password, int channel,
			String devID, int recTimeout, int sendTimeout, int flag, int mode);

	public native boolean lib360GetZoneList(String svr, String user, int port, String password, int channel,
			String devID, int recTimeout, int sendTimeout, int flag);

	public native String lib360GetRespWithReqString(String svr, String user, int port, String password, int channel,
			String devID, int recTimeout, int sendTimeout, int flag, String request);

	public native boolean lib360StopGetParam();

	public native boolean lib360SetmVideoQuality(VideoQuality vq);

	public native boolean lib360GetmVideoQuality(VideoQuality vq);

	public native int lib360BindTelPhone(String svr, int port, String user, String password, String cloudID,
			int regDevType, String tel, String phoneID);

	public native boolean lib360StopBindTelPhone();

	public native boolean lib360SetDevLoctiony(DevLoction dl);

	public native int lib360StartTCPSvr(int port);

	public native int lib360StopTCPSvr(int port);

	// ----------------------Internet-----------------
	public native int lib360InternetGetStream(String devID, String svr, int port, String user, String password,
			int channel, String phoneID, int streamType, int timeout, int recFps);

	public native int lib360StartGetStream(String devID, int channel, int streamType, int timeout);

	private native int lib360InternetStopStream(String devID);

	public native int lib360StopStream(String devID, int channel, int streamType, int timeoutMillisec);

	public native int lib360StartDevDiscover();

	public native int lib360StopDevDiscover();

	public native int lib360SetNatInfo(NatInfo nat);

	/**
	 * Private; sendSpeak wraps it and treats a return value of 1 as a failure.
	 */
	private native int lib360SendSpeak(byte[] btData, int len);

	private native int lib360SendSpeakXX(byte[] btData, int len);

	public native int New360LANSendSpeak(byte[] btData, int len, int channel);

	public native int New360WANSendSpeak(byte[] btData, int len, int channel);

	/**
	 * 绑定手机账号信息
	 * 
	 * @param svr
	 * @param port
	 * @param user
	 * @param password
	 * @param cloudID
	 * @param phoneID
	 * @param tel
	 * @param recDevType
	 * @param timeoutMillisec
	 * @return
	 */
	public native int UpdateTerminalPhoneInfo(String svr, int port, String user, String password, String cloudID,
			String phoneID, String tel, int recDevType, int timeoutMillisec);

	/**
	 * 绑定手机账号信息
	 * 
	 * @param svr
	 * @param port
	 * @param user
	 * @param password
	 * @param regDevType
	 *            :手机登陆类型
	 * @param phoneID
	 * @param tel
	 * @return
	 */
	public native int UpdateTerminalPhoneInfoDsc(String svr, int port, String user, String password, int regDevType,
			String phoneID, String tel, int timeoutMillisec, int localPort);

	public native String GetTermianlDesPhone();

	/*
	 * 终端锁定功能
	 */
	public native int TerminalLockWork(String svr, int port, String user, String password, String phoneID, int lock,
			int recTimeout, int sendTimeout);

	public native int EmailUpdatePassword(String svr, int port, String user, String password);

	public native int NewD360ForAcountBindPhone(String svr, int port, String user, String password, String phoneID,
			String account, String tel, int recTimeout, int sendTimeout);

	// 获取设备报警服务地址信息
	public native int New360GetRegisterPoliceService(String svr, int port, String user, String password, String phoneID,
			int recTimeout, int sendTimeout);

	// 设置设备报警服务地址
	public native int New360RegisterPoliceService(String svr, int port, String user, String password, String phoneID,
			String devID, String alarmAddress, int recTimeout, int sendTimeout);

	// 取消设备报警服务地址
	public native int New360UnRegisterPoliceService(String svr, int port, String user, String password, String phoneID,
			String devID, String alarmAddress, int recTimeout, int sendTimeout);

	public native int New360StopRegisterPoliceService();

	public native int New360StopUnRegisterPoliceService();

	public native int ChangeTo360Device(String devID, String uniqueIdentifier, int connectType, String signSvrIP,
			int signSvrPort, String user, int timeout, boolean isUdp, String phoneID, boolean isClient, String userIp,
			String devType, int listenPort);

	public native int New360InternetGetStream(String devID, String signSvr, int signPort, String userName,
			String password, int videoChannel, String phoneId, int connecType, int connectTimeout, int lastVideoFrame,
			int videoFormat, boolean upnpEnabled, String upnpUrl, int upnpPort, String deviceIdentifier,
			String clientVersion, int clientLowerVersion);

	public native int New360InternetGetStreamUdp(String devID, String signSvr, int signPort, String user,
			String password, int videoChannel, String phoneID, int connecType, int recTimeout, int locTimeout,
			int useVideo, boolean isClinet, String lanIp, int lanPort, String xcode, String wlanMac,
			int lastVideoFrame, String svrPhoneID, String svrVersion, boolean is360, String uniqueIdentifier);

	public native int New360InternetStopStream(String devID);

	public native int New360LANStartGetStream(String devID, int videoChannel, int streamType, int recTimeout,
			boolean isClinet, String lanIp, int lanPort, String lanMac);

	public native int New360LANStopStream(String devID, int videoChannel, int flag, int streamType);

	// 获取设备的警情绑定信息
	public native int New360GetRelatedUserList(String svr, int port, String user, String password, String phoneID,
			int recTimeout,int sendTimeout);

	// 关联用户
	public native int New360RelateUser(String svr, int port, String user, String password, String phoneID, String devID,
			String alarm, int operateType, int operateStatus);

	// 取消关联用户
	public native int New360UnRelateUser(String svr, int port, String user, String password, String phoneID,
			String devID, int operateType, int operateStatus);

	public native int New360StopRelateUser();
	public native int New360StopUnRelateUser();
	public native long mytest();

	public native int New360GetLibRunState();

	public native int New360FeedbackMakeIFrame();

	// 获得名称型号地址
	public native String GetDevDetailedInfo(String svr, int port, String user, String password, String phoneID,
			String cloudID);
	
	public native boolean New360SetBindService(String svr, int port, String user, String password, String phoneID, String uniqueId, int bind);

	// 设置名称型号地址
	public native int SetDevDetailedInfo(String svr, int port, String user, String password, String phoneID,
			String cloudID, String name, String tel, String model, String addr, String dsc1, String dsc2, String dsc3,
			String dsc4, String dsc5);

	// 获得用户设备绑定列表
	public native int GetUser360BindList(String svr, int port, String user, String password, String phoneID,
			int recTimeout, int sendTimeout);

	public native String RegisterEmail(String svr, int port, String email, String password, int regDevType,
			String user, String phoneID, String pass);

	public native int DeleteTerminalPhone(String svr, int port, String user, String password, String phoneID,
			int recTimeout, int sendTimeout,int versionControl);// 关闭该账号下的终端

	/**
	 * 启用设备锁定功能
	 * 
	 * @param svr
	 * @param port
	 * @param user
	 * @param password
	 * @param phoneID
	 * @param cloudID
	 * @param isOpen
	 * @param recTimeOut
	 * @return
	 */
	public native int enableTerminalLock(String svr, int port, String user, String password, String phoneID,
			String cloudID, int isOpen, int recTimeOut);

	public native boolean lib360CancelParam();

	public native int MULV3PTZControl(String user, int channel, String svrKey, int command, int speed, String userID,
			String devID, String svr, int port, int deviceIdentifier, int signSvrPort, String userName,
			int connectTimeout, int versionControl);
	
	public native int New360PTZControl(String devID, int channel, String svrKey, int command, int speed,
			String devKey, String svr, String user, int recTimeout, int port, int p2p, int flag, String host, int zone,
			int term);

	public native String lib360GetAllParamInfo(String svr, String user, int port, String password, int channel,
			String devID, int recTimeout, int sendTimeout, int flag);
	
	public native boolean lib360SetParamInfo(String svr, String user, int port, String password, int channel,
			String devID, int recTimeout, int sendTimeout, int flag, String param);


	public native String lib360GetConfigLastModified(String svr, String user, int port, String password, int channel,
			String devID, int recTimeout, int sendTimeout, int flag);

    public native boolean New360AddSubUserDevice(String svr, int port, String account, String devkey,
            String phoneid, String devid);
     
    public native boolean New360DelSubUserDevice(String svr, int port, String account, String devkey, String phoneid,
            String devid);
    
    /**
     * 获取录像文件信息
     * @param svr
     * @param account
     * @param passwd
     * @param port
     * @param devid
     * @param channel
     * @param sSubDir
     * @param type
     * @param beginTime
     * @return
     */
    public native boolean NewD360GetSDFileVideoInfo(String svr, String account, String passwd, int port,
    		String devid, int channel, String sSubDir, int type, int beginTime);
    
    /**
     *  获取录像文件目录
     * @param svr
     * @param account
     * @param passwd
     * @param port
     * @param devid
     * @param channel
     * @param sSubDir
     * @param type
     * @param beginTime
     * @param endTime
     * @param startIndex
     * @param count
     * @return
     */
    public native boolean NewD360GetSDFileDir(String svr, String account, String passwd, int port,
            String devid, int channel, String sSubDir, int type, int beginTime, int endTime, int startIndex,
            int count);
 
    /**
     * 获取虚拟流 
     * @param svr IP
     * @param phoneName
     * @param devkey 手机连接密码
     * @param port 
     * @param devid 设备ID
     * @param channel 通道号
     * @param devkey2 设备密码
     * @param startTime 开始时间
     * @param timeout
     * @param type
     * @param isP2P 是否为P2P模式
     * @param flag
     * @return
     */
    public native boolean NewD360GetSDStream(String svr, String phoneName, String devkey, int port, String devid,
            int channel, String devkey2, String startTime, int timeout, int type, int isP2P, int flag);

	/**
	 * 停止获取单文件录像流
	 * 
	 * @return
	 */
	public native boolean stopD360SDSeesion();
	/**
	 * 录像流控制
	 * 
	 * @param svr
	 *            IP
	 * @param phoneName
	 * @param port
	 * @param devkey
	 *            手机连接密码
	 * @param channel
	 * @param devid
	 *            设备id
	 * @param type
	 * @param userID
	 * @param isP2P
	 * @param p2p
	 * @param startTime
	 * @param timeout
	 * @param flag
	 * @return
	 */
	public native boolean NewD360StreamControl(String svr, String phoneName, int port, String devkey, int channel,
			String devid, int type, String userID, int isP2P, int p2p, String startTime, int timeout,
			int flag);

	/**
	 * 获取设备当前录像流的录像日期的时间轴
	 * 
	 * @param svr
	 * @param phoneName
	 * @param port
	 * @param devkey
	 * @param channel
	 * @param devid
	 * @param type
	 * @param userID
	 * @param date
	 * @param timeout
	 * @param temp
	 * @return
	 */
	public native boolean NewD360GetDevTimeShaft(String svr, String phoneName, int port, String devkey, int channel,
			String devid, int type, String userID, String date, int timeout, int temp);

	/**
	 * 关闭单文件传输
	 * 
	 * @return
	 */
	public native boolean NewD360StopSDStream();
	

	// 上报视频码率
	public native void reprotVideoBitRate(long bytesIn, long bytesOut, long elapsed, int type, int proto);
	
	/**
	 * Runs the native send on the caller's thread. A return of 1 is logged as a serious error and
	 * is not passed back, so the caller cannot see a failure.
	 */
	public void sendSpeak(byte[] bs, int num) {
		if (1 == lib360SendSpeak(bs, num)) {
			UtilYF.Log(UtilYF.SeriousError, LOG_TAG, UtilYF.getLineInfo()+ "send speak error.");
		}
	}
	
	/**
	 * Builds the player's network details from the UDP information held in GlobalArea and asks the
	 * native side for the device's network info. Returns an empty string when those details are
	 * not usable.
	 */
	public String D360GetPUANetInfoEx(String devID, String signSvr, int signPort, String user, 
			int recTimeout, int sendTimeout) {
		String rst = "";
		UdpPUAInfo udpPUAInfo = new UdpPUAInfo();
		// Loads the shared UDP information from GlobalArea into a new UdpPUAInfo before the checks
		// below read its WAN IP, port and NAT type.
		udpPUAInfo.setUdpPUAInfo(GlobalArea.getUdpPUAInfo());
		UtilYF.Log(UtilYF.KeyProcess, "UdpTagSNLibJAVANet360", UtilYF.getLineInfo()+ "2222 222 udpPua.getPlayerWanIP() " + udpPUAInfo.getPlayerWanIP() + " udpPua.getPlayerWanUdpPort() " + udpPUAInfo.getPlayerWanUdpPort());
		String uniqueIdentfier =  GlobalArea.getSvrPhoneID();
		// The native call runs only if both the WAN IP and the server phone ID pass StringValidity
		// and the port is above 0. For example, a valid IP with port 0 skips the call, and the
		// method returns "".
		if (UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), udpPUAInfo.getPlayerWanIP(), uniqueIdentfier) && (udpPUAInfo.getPlayerWanUdpPort() > 0)) {
			rst = D360GetPUANetInfo(devID, signSvr, signPort, user, 
					udpPUAInfo.getPlayerWanIP(), udpPUAInfo.getPlayerWanUdpPort(), udpPUAInfo.getPlayerNatType(), uniqueIdentfier, recTimeout, sendTimeout);
		}
		return rst;
	}
	
	/**
	 * The Ex wrapper passes devID in the account position and user in the host position.
	 */
	public native String D360GetPUANetInfo(String account, String signSvr, int signPort, String host, 
			String playerWanIP, int playerWanPort, int playerNatType, String uniqueIdentfier,
	        int recTimeout, int sendTimeout);

	public native long GetD360VideoRate();

	/**
	 * Starts a thread that logs in with the phone ID from GlobalArea. The native return value is
	 * discarded, so the caller learns nothing about the outcome from this method.
	 */
	public void IntenetLogin(final String svr, final int port, final String user, final String password,
			final int recTimeout, final int sendTimeout) {
		new Thread() {
			public void run() {
				try {
					// sleep(3) waits 3 milliseconds. If it is interrupted, the exception is only
					// printed and the login still goes ahead.
					sleep(3);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				String phoneID = GlobalArea.getPhoneID();
				UtilYF.Log(UtilYF.KeyProcess, LOG_TAG+"login", UtilYF.getLineInfo()+ " svr " + svr + " port " + port + " user " + user);
				lib360IntenetLogin(false, svr, port, user, password, phoneID, recTimeout, sendTimeout);
			}
		}.start();
	}

	/**
	 * Calls the alarm-list stop native on a new thread after a 10 ms pause, so the caller is not
	 * blocked.
	 */
	public void refreAlarmInfoListExit() {
		new Thread() {
			public void run() {
				try {
					sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				lib360StopGetDevAlarmList();
			}
		}.start();

	}

	/**
	 * Runs the private exit native on its own thread; its return value is dropped.
	 */
	public void IntenetExit() {
		new Thread() {
			public void run() {
				lib360IntenetExit();
			}
		}.start();
	}

	/**
	 * The interrupt only wakes the worker from its 57 s wait. The worker catches it and loops
	 * again, so this does not stop the worker unless the stop flag is already set. The 10 ms sleep
	 * afterwards runs on the helper thread, not the caller's.
	 */
	public void IntenetExitGetList() {
		new Thread() {
			public void run() {
				if (intenetGetDevListThread != null) {
					intenetGetDevListThread.interrupt();
				}
				try {
					sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}.start();

	}

	/**
	 * Private; IntenetExit is its only caller.
	 */
	private native int lib360IntenetExit();

	// 更新报警电量信息
	private void updateElectricInfo() {
		// Started once for every queued refresh request that has a non-null node. It waits 1000 ms
		// before the bind call, and a negative result is only logged.
		new Thread() {
			public void run() {
				try {
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				int ret = ElectricDevice.getInstance().libBindElectricDeviceCamera("", "");
				if (ret < 0) {
					UtilYF.Log(UtilYF.SeriousError, LOG_TAG, UtilYF.getLineInfo()+ "  electric UpdateElectricBuffer  error. ret " + ret);
				}
			}
		}.start();
	}

	/**
	 * This builds the device-list worker but does not start it. The loop takes queued refresh
	 * requests one at a time. When the queue is empty, it waits 57 s and then queues a request
	 * built from the login fields, so the list is refreshed about once a minute until
	 * intenetGetDevListState becomes true or a newer worker replaces this one.
	 */
	private void IntenetGetDevList() {
		// Storing the new thread here is what tells any older worker to exit: its identity check
		// fails on its next pass.
		intenetGetDevListThread = new Thread() {
			public void run() {
				intenetGetDevListState = false;
				SvrInfo svrInfo = new SvrInfo();
				// Both conditions are checked once per pass. A set flag or a newer worker ends the
				// loop only after the current request or wait finishes.
				while (!intenetGetDevListState && intenetGetDevListThread == this) {
					int ret = 0;
					// When the VersionControl ordinal is 1, GlobalArea.LoginSvr is replaced with
					// Tools.fromDomainGetIp's result on every pass. Requests queued after the wait
					// then carry that resolved value.
					if(GlobalArea.VersionControl.ordinal() == 1 && UtilYF.StringValidity(LOG_TAG, LOG_TAG + UtilYF.getLineInfo(),GlobalArea.LoginSvr)) {
						UtilYF.Log(UtilYF.SeriousError, "sdkregLibJAVANet360", UtilYF.getLineInfo() + " GlobalArea.LoginSvr "+GlobalArea.LoginSvr);
						GlobalArea.LoginSvr = Tools.fromDomainGetIp(GlobalArea.LoginSvr);
						UtilYF.Log(UtilYF.KeyProcess, "sdkregLibJAVANet360", UtilYF.getLineInfo() + "ret:   " + ret + "  GlobalArea.LoginSvr  " + GlobalArea.LoginSvr);
					}
					// A non-empty queue is handled one entry per pass, always reading the head at
					// index 0.
					if (LanDeviceList.getInternetUpdateDevListLength() > 0) {// 网络列表更新通知
						svrInfo = LanDeviceList.getInternetDevListNode(0);
						if (svrInfo != null) {
							String phoneID = GlobalArea.getPhoneID();
							if (UtilYF.StringValidity(LOG_TAG, LOG_TAG + UtilYF.getLineInfo(), phoneID)) {
								// The list native runs only with a valid phone ID. Otherwise ret
								// stays 0, so neither the state query nor a broadcast follows.
								ret = lib360IntenetGetDevList(false, svrInfo.getTransIP(), svrInfo.getTransport(),
										svrInfo.getUser(), svrInfo.getPassword(), phoneID, 15000, 15000,GlobalArea.VersionControl.ordinal());
							}
							updateElectricInfo();
							UtilYF.Log(UtilYF.KeyProcess, LOG_TAG, UtilYF.getLineInfo()+ 
									"ret:   "+ret+"  GlobalArea.LoginSvr  "+GlobalArea.LoginSvr);
							// The state query runs only after a list result of 1. It uses the
							// login fields from GlobalArea, not the address stored in the queued
							// node.
							if (ret == 1 && UtilYF.StringValidity(LOG_TAG, LOG_TAG + UtilYF.getLineInfo(), phoneID, GlobalArea.LoginSvr,
											GlobalArea.LoginUser)) {
								lib360GetUserDevsState(false, GlobalArea.LoginSvr, GlobalArea.LoginPort,
										GlobalArea.LoginUser, GlobalArea.LoginPassword, phoneID, 15000, 15000,GlobalArea.VersionControl.ordinal());
							}
						}
						// The head is removed whether or not it was processed, including when the
						// node was null, so one bad entry cannot stall the queue.
						LanDeviceList.delGetInternetDevListNode();
						// Only -500 and -400 are broadcast, as "NO%-500" and "NO%-400". Any other
						// result sends nothing from here.
						if(ret == -500){
							String msg = "NO%-500";
							SendBroadcast mBroadcast = SendBroadcast.getInstance();
							mBroadcast.sendInternetDevlist(msg);
						}
						if(ret == -400){
							String msg = "NO%-400";
							SendBroadcast mBroadcast = SendBroadcast.getInstance();
							UtilYF.Log(UtilYF.KeyProcess, LOG_TAG, UtilYF.getLineInfo()+ "1111111111111111111111111");
							mBroadcast.sendInternetDevlist(msg);
						}
					} else {
						try {
							// If the thread is interrupted during this wait, the catch skips the
							// queuing below. The loop then re-checks the flag and the queue right
							// away.
							sleep(57 * 1000);
							// The periodic request is built from the current GlobalArea login
							// fields, so changes to LoginSvr, port, user or password take effect
							// on the next cycle.
							svrInfo = new SvrInfo();
							svrInfo.setTransIP(GlobalArea.LoginSvr);
							svrInfo.setTransport(GlobalArea.LoginPort);
							svrInfo.setUser(GlobalArea.LoginUser);
							svrInfo.setPassword(GlobalArea.LoginPassword);
							LanDeviceList.setGetInternetDevList(svrInfo);// 网络列表更新通知
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				// Clearing the shared reference, when it still points at this worker, tells the other
				// methods there is no running worker left to interrupt.
				if (intenetGetDevListThread == this) {
					intenetGetDevListThread = null;
				}
			}
		};
	}

	/**
	 * Each call builds a fresh worker and starts it. An older worker that is still running exits
	 * once it notices the field no longer points at it.
	 */
	public void startIntenetGetDevList() {
		IntenetGetDevList();
		if (intenetGetDevListThread != null) {
			intenetGetDevListThread.start();
		}
	}

	/**
	 * Only the native list request is stopped. The flag and the worker thread are untouched, so
	 * the worker keeps looping. The caller then sleeps 50 ms and does not wait for the helper to
	 * finish.
	 */
	public void stopAnxinV2Login() {
		new Thread() {
			public void run() {
				stopGetInternetDevList();
			}
		}.start();
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void stopIntenetGetDevList() {
		new Thread() {
			public void run() {
				stopGetInternetDevList();
				// The flag is set after the native stop. The interrupt then wakes the worker out
				// of its 57 s sleep: the catch runs, the loop condition is false, and the worker
				// clears the shared field and ends.
				intenetGetDevListState = true;
				if (intenetGetDevListThread != null) {
					intenetGetDevListThread.interrupt();
				}
			}
		}.start();
		// The caller pauses 100 ms after starting the helper but does not join it, so the stop may
		// still be in progress when this method returns.
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Wakes the worker only. With nothing queued, the interrupted sleep skips queuing and the
	 * worker simply waits another 57 s.
	 */
	public void interruptGetDevListThread() {
		if (intenetGetDevListThread != null) {
			intenetGetDevListThread.interrupt();
		}
	}

	/**
	 * This method and the parameter wrappers below each start a new thread per call and drop the
	 * native boolean result.
	 */
	public void getAlarmParam(final AlarmParame ap) {
		new Thread() {
			public void run() {
				lib360GetAlarmParam(ap);
			}
		}.start();
	}

	public void setAlarmParam(final AlarmParame ap) {
		new Thread() {
			public void run() {
				lib360SetAlarmParam(ap);
			}
		}.start();
	}

	// ODM
	public void SetOSD(final OSD osd) {
		new Thread() {
			public void run() {
				lib360SetOSD(osd);
			}
		}.start();
	}

	public void GetOSD(final OSD osd) {
		new Thread() {
			public void run() {
				lib360GetOSD(osd);
			}
		}.start();

	}

	public void SetWifiParame(final WifiParame wifi) {
		new Thread() {
			public void run() {
				lib360SetWifiParame(wifi);
			}
		}.start();
	}

	public void GetWifiParame(final WifiParame wifi) {
		new Thread() {
			public void run() {
				lib360GetWifiParame(wifi);
			}
		}.start();
	}

	public void GetAudioParame(final AudioParame ap) {
		new Thread() {
			public void run() {
				lib360GetAudioParame(ap);
			}
		}.start();
	}

	public void SetAudioParame(final AudioParame ap) {
		new Thread() {
			public void run() {
				lib360SetAudioParame(ap);
			}
		}.start();
	}

	public void SetStreamParame(final StreamParame sp, final int nstream) {
		new Thread() {
			public void run() {
				lib360SetStreamParame(sp, nstream);
			}
		}.start();

	}

	public void GetStreamParame(final StreamParame sp, final int nstream) {
		new Thread() {
			public void run() {
				lib360GetStreamParame(sp, nstream);
			}
		}.start();
	}

	public void SetDevLoctiony(final DevLoction dl) {
		new Thread() {
			public void run() {
				lib360SetDevLoctiony(dl);
			}
		}.start();
	}

	public void CancelParam() {
		new Thread() {
			public void run() {
				lib360CancelParam();
			}
		}.start();
	}

	public void getNewDevAlarmInfo1(final DevAlarmList dal) {
		new Thread() {
			public void run() {
			}
		}.start();
	}

	/**
	 * Runs the native add on a new thread; whether it succeeded is not returned.
	 */
	public void addDevToUser(final String user, final String devID) {
		new Thread() {
			public void run() {
				lib360AddSubUserDevice(user, devID);
			}
		}.start();
	}

	/**
	 * Resolves sip and stores the result in GlobalArea.topSvr, which other methods also read. If
	 * resolution fails, only an error is logged.
	 */
	public void getVerifyCode(final String sip, final int port, final String tel, final int type, final String account,
			final int zone) {
		new Thread() {
			public void run() {
				GlobalArea.topSvr = Tools.fromDomainGetIp(sip);
				if(GlobalArea.topSvr != null){
					String accountEx = "";
					String host = SvrConfig.getDealerName();
					// The zone is zero-padded to two digits and placed before the account. For
					// example, zone 7 and account "abc" give "07abc", and zone 86 gives "86abc".
					if (zone < 10) {
						accountEx += "0";
					}
					accountEx += zone;
					int zoneEx = zone;
					accountEx += account;
					UtilYF.Log(UtilYF.KeyProcess, LOG_TAG+"reg", UtilYF.getLineInfo()+
							"  sip " + sip +"port "+port+ " host " + host + "accountEx:" + accountEx +" tel "+tel + " zoneEx:" + zoneEx);
					// The fixed "--" fills the password slot; getVerifyCodeEx passes a real
					// password in that position instead.
					lib360GetVerifyCode(async, GlobalArea.topSvr, port, tel, type, host, zoneEx, accountEx, "--");
				}else{
					UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo()+ "   sip   " + sip +" domain error.");
				}
			}
		}.start();
	}

	/**
	 * 注册用户
	 * 
	 * @param sip
	 *            注册服务器地址
	 * @param port
	 *            注册服务器服务器端口
	 * @param user
	 *            用户名
	 * @param password
	 *            密码
	 * @param verifyCode
	 *            用户验证码
	 * @param phoneID
	 *            用户手机唯一识别码
	 * @param dsc
	 *            用户唯一标识符
	 * @param tel
	 *            用户手机号码
	 * @param zone
	 *            用户手机号码地区
	 */
	public void registerUser(final String sip, final int port, final String user, final String password,
			final String verifyCode, final String phoneID, final String dsc, final String tel, final int zone) {
		// Unlike getVerifyCode, this does not resolve sip; it passes the value to the native as
		// given.
		new Thread() {
			public void run() {
				String userEx = "";
				String host = null;
				host = SvrConfig.getDealerName();
				// The user name gets the same prefix as in getVerifyCode: zone 5 and user "bob"
				// become "05bob".
				if (zone < 10) {
					userEx += "0";
				}
				int zoneEx = zone;
				userEx += zone;
				userEx += user;
				UtilYF.Log(UtilYF.KeyProcess, LOG_TAG+"reg", UtilYF.getLineInfo()+ "  sip " + sip +"port "+port+ " host " + host + "-userEx:"
						+ userEx + "verifyCode:" + verifyCode + "phoneID:" + phoneID + "dsc:"
						+ dsc + " tel " + tel + " zoneEx:" + zoneEx);
				lib360RegUser(async, sip, port, userEx, password, verifyCode, phoneID, dsc, host, tel, zoneEx);
			}
		}.start();
	}

	/**
	 * Same flow as getVerifyCode, except the account is sent without the zone prefix and the
	 * caller's password is passed through.
	 */
	public void getVerifyCodeEx(final String sip, final int port, final String tel, final int type,
			final String account, final int zone, final int email, final String password) {
		new Thread() {
			public void run() {
				//转化为IP,传入lib360里。。。
				GlobalArea.topSvr = Tools.fromDomainGetIp(sip);
				if(GlobalArea.topSvr != null){
					String accountEx = "";
					String host = SvrConfig.getDealerName();
					int zoneEx = zone;
					accountEx += account;
					UtilYF.Log(UtilYF.KeyProcess, LOG_TAG+"reg", UtilYF.getLineInfo()+
							"  sip " + sip +"port "+port+ " host " + host + "accountEx:" + accountEx +" tel "+tel + " zoneEx:" + zoneEx);
					lib360GetVerifyCode(async, GlobalArea.topSvr, port, tel, type, host, zoneEx, accountEx, password);
				}else{
					UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo()+ "   sip   " + sip +" domain error.");
				}
			}
		}.start();
	}
	
	/**
	 * Reports its result through a broadcast, not a return value.
	 */
	public void updatePaasword(final String sip, final int port, final String user, final String Password,
			final String oldPassword, final String newPassword) {
		new Thread() {
			public void run() {
				String phoneID = GlobalArea.getPhoneID();
				// An invalid phone ID is only logged, and no broadcast is sent in that case.
				if (!UtilYF.StringValidity(TAG, TAG, phoneID)) {
					UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo()+ " phoneID is error. ");
				} else {
					int ret = lib360UpdatePassword(async, sip, port, user, Password, oldPassword, newPassword, phoneID);
					SendBroadcast mBroadcast = SendBroadcast.getInstance();
					// A native result of 0 broadcasts "YES%0". Any other value is sent as "NO%"
					// plus the code, so -3 becomes "NO%-3".
					if (ret == 0) {
						mBroadcast.sendBroadcastAPI(BroadcastType.B_UpdatePassword_RESP, BroadcastType.I_UpdatePassword, "YES"+ "%" + "0");
					} else {
						mBroadcast.sendBroadcastAPI(BroadcastType.B_UpdatePassword_RESP, BroadcastType.I_UpdatePassword, "NO"+ "%" + ret);
					}
				}
			}
		}.start();
	}
	
	public void stopUpdatePaasword(){
		new Thread() {
			public void run() {
				lib360StopUpdatePassword();
			}
		}.start();
	}

	/**
	 * The given command ID is passed to the native stop as its zone argument.
	 */
	public void StopUserRegister(final int commandID) {
		new Thread() {
			public void run() {
				lib360StopUserReg(commandID);
			}
		}.start();
	}

	/*
	 * get 360 server information
	 */
	public void getSvrInfo(final String sip, final int port, final String user, final String password, final String phoneID) {
		// Resolves sip into GlobalArea.topSvr and, when that succeeds, asks for server info with
		// SvrConfig.dealerName as the host.
		new Thread() {
			public void run() {
				GlobalArea.topSvr = Tools.fromDomainGetIp(sip);
				// The getter's return value is not used; this call comes before the dealerName
				// field is read below.
				SvrConfig.getDealerName();
				if(GlobalArea.topSvr != null){
					UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()+ " GlobalArea.topSvr   " + GlobalArea.topSvr +" phoneID "+phoneID+" SvrConfig.dealerName "+SvrConfig.dealerName);
					lib360GetSvrInfo(async, GlobalArea.topSvr, port, user, password, phoneID, SvrConfig.dealerName);
				}else{
					UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo()+ " sip   " + sip +" Domain error." );
				}
			}
		}.start();
	}

	/**
	 * Does nothing, and logs nothing, when the phone ID in GlobalArea is not valid.
	 */
	public void resetPassword(final String sip, final int port, final String user, final String password,
			final String verifyCode) {
		new Thread() {
			public void run() {
				String phoneID = GlobalArea.getPhoneID();
				if (UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), phoneID)) {
					lib360ResetPassword(async, sip, port, user, password, verifyCode, phoneID);
				}
			}
		}.start();
	}

	/*
	 * stop getting param from device
	 */
	public void StopGetParam() {
		new Thread() {
			public void run() {
				lib360StopGetParam();
			}
		}.start();
	}


	/**
	 * 反馈到设备请求生成关键帧
	 */

	public void feedbackToDeviceMakeIFrame() {
		// Sends the native keyframe request on a new thread; its result is dropped.
		new Thread() {
			public void run() {
				New360FeedbackMakeIFrame();
			}
		}.start();
	}

	/**
	 * Runs synchronously on the caller's thread. It returns 0 when the native server-info call
	 * reports true and -1 otherwise, sending empty user and password values.
	 */
	public int VerifyUserSvrConfig(String sip, int port,String phoneID, String host) {
		int ret = -1;
		// Unlike getSvrInfo, there is no null check here: the resolved value is stored in
		// GlobalArea.topSvr and passed on as it is.
		GlobalArea.topSvr = Tools.fromDomainGetIp(sip);
		boolean invoke = lib360GetSvrInfo(async, 
				GlobalArea.topSvr, 
				port, 
				"", 
				"", 
				phoneID, 
				host);
		if(invoke){
			ret = 0;
		}
		return ret;
	}
}
