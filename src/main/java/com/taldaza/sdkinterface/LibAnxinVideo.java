/*
 * Static entry point for a video SDK on Android. It starts and stops the native libraries, a
 * background NetService and network-info polling. It stores login data in GlobalArea, keeps the
 * device list that other calls look up, and starts or stops live streams. Streams and PTZ commands
 * take one of two paths, chosen by HHDeviceType.productGeneration of the device type. Most
 * commands are passed on as broadcasts, with their details placed in GlobalArea first. Call order
 * matters: InitSystemSDK first, then initSysteamArea and setInternetDeviceList, before
 * startPlayVideo, the PTZ calls or GetAlarmInfo. stopVideoPlay acts on the device last given to
 * startPlayVideo.
 */
package com.taldaza.sdkinterface;

import android.content.Context;
import android.content.Intent;

import com.CalneDor.implemete.CalneDorApi.CalneDorImpl;
import com.CalneDor.interfaces.IGetURLDevlist;
import com.V2AV.Ax2AudioPcmList;
import com.V2AV.D2gAudioList;
import com.V2AV.D2gVideoList;
import com.syvorix.lib360net.Data.ConnectMode;
import com.syvorix.lib360net.Data.DevConnectMode;
import com.syvorix.lib360net.Data.HHDeviceTools;
import com.syvorix.lib360net.Data.HHEnum;
import com.syvorix.lib360net.Util.HHDeviceType;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.agency.Agency;
import com.syvorix.lib360net.net.HandlerVideo;
import com.syvorix.lib360net.net.LibNet360;
import com.syvorix.lib360net.net.NetBufferList;
import com.syvorix.lib360net.net.PUANetInfoList;
import com.syvorix.lib360net.videoUtil.D360AudioBufferList;
import com.taldaza.controlManager.NetService;
import com.taldaza.controlManager.P2PManager;
import com.taldaza.sdkData.SDKInternetDeviceList;
import com.taldaza.sdkData.SdkInternetDevice;
import com.taldaza.sdkData.SdkManager;
import com.sellavio.common.AX2MULSetInfo;
import com.sellavio.common.AlarmMsg;
import com.sellavio.common.AxV2GetStream;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.DevAlarmList;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.IGetAlarmMaxTid;
import com.sellavio.common.INotifyAlarmInfo;
import com.sellavio.common.LoginInfo;
import com.sellavio.common.SendBroadcast;
import com.sellavio.lib360.video.Ax2AVStreamMontor;
import com.sellavio.lib360.video.PlaySurfaceView;
import com.sellavio.mb.core.audio.D360RecordListenAudioList;
import com.sellavio.util.AXLog;
import com.libSingleDev.LibSingleDev;
import com.libmul.LibMulDev;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LibAnxinVideo {
	
	/**
	 * Mediator from Agency.getMediator. startPlayVideo starts it with the device type, and both
	 * teardown methods stop it.
	 */
	private static Agency agent = null;
	private static final String Tag="LibAnxinVideosdk";
	/**
	 * Created on the first getInstance call. Every other member is static, so the instance itself
	 * carries no state.
	 */
	private static LibAnxinVideo mAnxinVideo=null;
	/**
	 * Set by InitSystemSDK even when it is null. LogoutSystem stops NetService only when this is
	 * non-null.
	 */
	private static Context mContext = null;
	/**
	 * Cleared by destroyVideoEnv just before its stop thread starts, and set when
	 * New360LANStopStream returns. The caller polls it to know the stop has finished.
	 */
	static boolean stopSteamState = false;

    public static Thread aX2GetStreamThread = null;
    public static boolean  aX2GetStreamThreadState=false;
    /**
     * False from just before the receive thread starts until GetAnxinV2AVStream returns.
     * destroyAxV2AVEnv polls it.
     */
    public static boolean  aX2GetStreamThreadExitState=false;
	/**
	 * Last device ID passed to startPlayVideo, even when its type is then rejected. It is empty
	 * until the first call, and stopVideoPlay picks its teardown path from this device's type.
	 */
	private static String currentDevid ="";


	
	/**
	 * Empty until InitImagStorageDir succeeds. A failed call keeps the previous value.
	 */
	private static String ImageStorageDir = "";
	/**
	 * Speed levels. PTZControl copies the speed argument unchanged into the generation-2 message
	 * and does not check it against these values.
	 */
	public static final int SPEED_HIGH= 0;
	public static final int SPEED_MID=1;
	public static final int SPEED_LOW=2;
	
	/**
	 * Direction codes that PTZControl compares against. Any other value makes it return -1.
	 */
	public static final int UP=0;
	public static final int DOWN=1;
	public static final int LEFT=2;
	public static final int RIGHT=3;
	/**
	 * Both callbacks are assigned together by SetAlarmMaxTidInterface and stay null until then.
	 */
	public static IGetAlarmMaxTid IgetInterface =null ;
	public static INotifyAlarmInfo iNotifyAlarmIf = null ;
	

	public static LibAnxinVideo getInstance(){
		if(mAnxinVideo==null){
			mAnxinVideo=new LibAnxinVideo();
		}
		return mAnxinVideo;
	}
	
	
	/**
	 * Returns -1 only for a null context. Otherwise it runs every step in order and returns 0:
	 * context registration, three library inits, discovery, the config-update broadcast, the
	 * service start and polling.
	 */
	public static int InitSystemSDK(Context context){
		int ret = -1;
		AXLog.e("wzytest", "run in InitSystemSDK");
		mContext = context;
		
		UtilYF.Log(UtilYF.KeyProcess, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+"##########################################################################################");
		UtilYF.Log(UtilYF.KeyProcess, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+"##########################################################################################");
		UtilYF.Log(UtilYF.KeyProcess, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+"############################################# SDK JAR VERSION HHVS2.01 ###################");
		UtilYF.Log(UtilYF.KeyProcess, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+"############################################# SDK JAR VERSION \ufffd\u3ea3\ufffd\ufffd\ufffd\u04f2\ufffd\ufffd\u0530\ufffdSDK ##############");
		UtilYF.Log(UtilYF.KeyProcess, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+"##########################################################################################");
		UtilYF.Log(UtilYF.KeyProcess, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+"##########################################################################################");
		

		// mContext was already assigned above, so a null argument leaves it null and no library is
		// initialised.
		if(mContext == null){
			UtilYF.Log(UtilYF.KeyProcess, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+" mContext is null is null........");
			return ret;
		}
		
		// The context is given to DeviceSysteam and SendBroadcast before any broadcast below is
		// sent.
		DeviceSysteam.InitContext(mContext);

		SendBroadcast mBroadcast = SendBroadcast.getInstance();
		SendBroadcast.setContext(mContext);

		LibNet360 ln360 = LibNet360.getInstance();
		ln360.lib360Init(1);
		
		LibSingleDev mSingleDev = LibSingleDev.getInstance();
		mSingleDev.libSingleInit();
		
		LibMulDev mulDev  = LibMulDev.getInstance();
		mulDev.libmulInit();

		// Discovery starts only after LibNet360, LibSingleDev and LibMulDev have each been
		// initialised.
		ln360.lib360StartDevDiscover();

		mBroadcast.sendBroadcastAPI(BroadcastType.B_CFGUpdate_REQ,BroadcastType.I_CFGUpdate, "YES");
		
		context.startService(new Intent(context,NetService.class));
		// Starts the periodic PUANetInfoList updates. GetConnectDevMod reads play modes and
		// addresses from that list.
		PUANetInfoList.startPuaNetInfoUpdateFun();		
		ret = 0;
		return ret;
		
	}

	
	/**
	 * Only user and password are validated; Svr is stored as given. The same Svr becomes both
	 * topDomain and LoginSvr. Later MULV3PTZControl, GetDevListFromURL, GetAlarmInfo and
	 * GetLoginInfo read these values.
	 */
	public static int initSysteamArea(String Svr,String user, String  password){
		
		int ret = -1;
		if(!UtilYF.StringValidity(Tag, Tag, user, password)){
			UtilYF.Log(UtilYF.SeriousError, "AsdkLibAnxinVideosdk", UtilYF.getLineInfo()+"  Svr "+Svr+" user  "+user+" password "+"***");
            return -1;
		}
		
		GlobalArea.topDomain = Svr;
		GlobalArea.LoginSvr = Svr;
		GlobalArea.LoginUser = user;
		GlobalArea.LoginPassword = password;
		UtilYF.Log(UtilYF.SeriousError, "AsdkLibAnxinVideosdk", UtilYF.getLineInfo()+"  GlobalArea.topDomain "+GlobalArea.topDomain+" GlobalArea.LoginUser  "+GlobalArea.LoginUser+" GlobalArea.LoginPassword "+"***");
		ret = 0;
		return ret;
	}

	
	/**
	 * Undoes the later steps of InitSystemSDK in reverse: stops the net-info polling, sends the
	 * stop-config broadcast and stops NetService. It does not stop a running stream.
	 */
	public static int LogoutSystem(){
		int ret = -1;
		
		PUANetInfoList.stopPuaNetInfoUpdateFun();

		SendBroadcast mBroadcast = SendBroadcast.getInstance();
		mBroadcast.sendBroadcastAPI(BroadcastType.B_StopCFGUpdate_REQ,BroadcastType.I_StopCFGUpdate, "YES");
		
		if(mContext!=null){
			mContext.stopService(new Intent(mContext,NetService.class));
		}
		UtilYF.Log(UtilYF.KeyProcess, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+"##########################################################################################");
		UtilYF.Log(UtilYF.KeyProcess, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+"##########################################################################################");
		UtilYF.Log(UtilYF.KeyProcess, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+"############################################# SDK JAR VERSION HHVS1.01 Exit ##############");
		UtilYF.Log(UtilYF.KeyProcess, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+"############################################# SDK JAR VERSION \ufffd\u3ea3\ufffd\ufffd\ufffd\u04f2\ufffd\ufffd\u0530\ufffdSDK Exit############");
		UtilYF.Log(UtilYF.KeyProcess, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+"##########################################################################################");
		UtilYF.Log(UtilYF.KeyProcess, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+"##########################################################################################");
		return ret;
	}
	/**
	 * Returns 0 as soon as the stream thread has started, not once a connection exists. It returns
	 * -1 for an invalid user or devID, or for a generation other than 1 or 2.
	 */
	public static int startPlayVideo(final String user,final String devID,final int mode,final int nch,final int nsubch,final boolean externChannl){
		int ret=-1;
		
		UtilYF.Log(UtilYF.SeriousError, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+"user "+user+" devID "+devID+" mode "+mode+" nch "+nch+" nsubch "+nsubch);
		if(!UtilYF.StringValidity(Tag, Tag, user, devID)){
			UtilYF.Log(UtilYF.SeriousError, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+"CONNECT user........."+user+" devID "+devID+" mode "+mode);
			return -1;
		}
		
		// A type of -1 still reaches the generation checks below. If it passes them, the
		// agent.start call further down is skipped.
		final int type = SDKInternetDeviceList.getDevType(devID);
		currentDevid = devID;
		if(2 == HHDeviceType.productGeneration(type))
		{

			UtilYF.Log(UtilYF.KeyProcess, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+" oncreate ........3G3G..");
			new Thread(){
				public void run() 
				{
					
						P2PManager p2p = new P2PManager();
						// Example: nch 2 with externChannl true on a type where
						// supportLocalChannel holds gives MapChn 6. Otherwise MapChn stays 2.
						int MapChn = nch;
						// local channels are mapped behind the first four
						if(externChannl && HHDeviceType.supportLocalChannel(type))
							MapChn = MapChn + 4;
						
						UtilYF.Log(UtilYF.SeriousError, "Asdk"+SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+"MapChn "+MapChn);
						// Runs on its own thread, so startPlayVideo does not wait for the
						// generation-2 stream.
						p2p.InternetRateStreamThraead(user, devID, mode, MapChn, nsubch);

				}
					
				
			}.start();

		}
		else if(1 == HHDeviceType.productGeneration(type))
		{
			// The generation-1 path starts its own receive thread and also returns at once.
			AX2StartRcevieStream(user, devID, mode, nch, nsubch);
		}else{

			UtilYF.Log(UtilYF.SeriousError, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+"type:  "+type+" devID "+devID);
			return -1;
		}

		// Stored in the static field so the teardown methods can reach it.
		agent = Agency.getMediator();

		if(agent!=null && type!=-1){
			agent.start(type);
		}else{
			UtilYF.Log(UtilYF.SeriousError, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+"type error."+type+" devID "+devID);
		}
		
		// Set even when agent.start was skipped because the mediator was null or the type was -1.
		GlobalArea.RTVPlayState = true;
		ret = 0;
		
		return ret;
	}
	
	
	/**
	 * The generation is read again from currentDevid, so the list must still hold that device. For
	 * any other generation nothing is torn down. The caller blocks for up to about 1 s (generation
	 * 2) or 800 ms (generation 1).
	 */
	public static int stopVideoPlay(){

		int ret=-1;
		final int type = SDKInternetDeviceList.getDevType(currentDevid);
		final int device = HHDeviceType.productGeneration(type);

		if(device == 1)
		{
			// Set to -1 before teardown. The receive thread adds one when its stream returns, so a
			// stop made here leaves it at 0.
			Ax2AVStreamMontor.AX2StreamLinkState=-1;

			destroyAxV2AVEnv();
		}
		else if(device == 2)
		{
			destroyVideoEnv();
		}
		
		return ret;
	}

	
	
	/**
	 * Stops a generation-2 stream in four steps. New360LANStopStream runs on a helper thread;
	 * after a 10 ms pause the mediator is stopped; the loop then polls stopSteamState every 20 ms
	 * for up to 1000 ms.
	 */
	private static void destroyVideoEnv(){
		LibNet360 ln360Instance = LibNet360.getInstance();
		UtilYF.Log(UtilYF.SeriousError, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+"recordFlage  2222222222222222222222222222  .");
		// Cleared before the thread starts, so the poll below cannot see a true value left from an
		// earlier stop.
		stopSteamState = false;
		new Thread(){
			public void run() {
				ln360Instance.New360LANStopStream(null,0,0,0);
				stopSteamState = true;
			};
		}.start();

		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		Agency agent = LibAnxinVideo.agent;
		// The current mediator replaces the stored one, and stop is called on the mediator just
		// fetched.
		LibAnxinVideo.agent = Agency.getMediator();
		if(LibAnxinVideo.agent!=null){
			LibAnxinVideo.agent.stop();
		}

		// wait up to one second for the stop thread
		long currentMill = System.currentTimeMillis();
		// At 20 ms per sleep this is about 50 checks before the one-second limit ends the wait.
		while(!stopSteamState && System.currentTimeMillis()-currentMill <=1000){
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// A timeout is only logged. The method returns whether or not the stream has stopped.
		if(!stopSteamState){
			UtilYF.Log(UtilYF.SeriousError, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+"1 second lib360StopStream  fauiler.");
		}
		
		UtilYF.Log(UtilYF.KeyProcess, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+"destroyVideoEnv exit. GlobalArea.udpThreadState ");

	}


	/**
	 * Runs stopAX2AVstream on its own thread so the caller is not blocked. The receive thread
	 * reports the outcome through aX2GetStreamThreadExitState.
	 */
	private static void stopAx2StreamReceive(){
	
		new Thread(){
			public void run() {
				LibSingleDev msinSingleDev = LibSingleDev.getInstance();
				msinSingleDev.stopAX2AVstream();
			};
		}.start();
	}
	/**
	 * Generation-1 teardown in the same pattern as destroyVideoEnv. It differs in that the 800 ms
	 * limit counts from the first line, so it includes the 10 ms pause and the mediator stop.
	 */
	private static void destroyAxV2AVEnv(){
		long last = System.currentTimeMillis();
		
		stopAx2StreamReceive();
		
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		Agency agent = LibAnxinVideo.agent;
		LibAnxinVideo.agent = Agency.getMediator();
		if(LibAnxinVideo.agent!=null){
			LibAnxinVideo.agent.stop();
		}

		// wait up to 800 ms for the receive thread to exit
		while( !aX2GetStreamThreadExitState && System.currentTimeMillis()-last <=800){
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// On timeout the failure is only logged, and the buffers are cleared anyway.
		if(!aX2GetStreamThreadExitState){
			UtilYF.Log(UtilYF.SeriousError, Tag, UtilYF.getLineInfo()+"  destroyAxV2AVEnv  600 ms  fauiler.");
		}
		// Runs only after the receive thread has had time to exit, so the lists are emptied after
		// the last writes it makes.
		cleanAx2Buffer();
		
		UtilYF.Log(UtilYF.KeyProcess, Tag, UtilYF.getLineInfo()+"destroyAxV2AVEnv  destroyAxV2AVEnv   destroyAxV2AVEnv  destroyAxV2AVEnv exit. ");

	}
	
	
	/**
	 * Locks both this class and synSDKInternetDevList, so lookups that hold the same list lock
	 * cannot see a half-built list. A null argument returns -1 and leaves the stored list
	 * unchanged. An empty argument stores an empty list and returns 0.
	 */
	public static synchronized int setInternetDeviceList(List<SdkInternetDevice> devicesList){
		int ret = -1;
		synchronized (SDKInternetDeviceList.synSDKInternetDevList) {
			
			if(devicesList==null){
				UtilYF.Log(UtilYF.KeyProcess, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+" devicesList is null  ");
				return ret;
			}
			
			if(SDKInternetDeviceList.internetDevList == null){
				SDKInternetDeviceList.internetDevList = new ArrayList<SdkInternetDevice>();
			}
			
			for(int i=0; i<SDKInternetDeviceList.internetDevList.size(); ++i){
				SdkInternetDevice device = SDKInternetDeviceList.internetDevList.get(i);
			}
			// The new list replaces the old one rather than merging with it. Duplicate entries are
			// copied as given.
			SDKInternetDeviceList.internetDevList.clear();
			for(int i=0; i<devicesList.size(); ++i){
				// A fresh SdkInternetDevice is filled from each entry through
				// setSdkInternetDevice, rather than storing the caller's object.
				SdkInternetDevice tmp = new SdkInternetDevice();
				tmp.setSdkInternetDevice(devicesList.get(i));
				SDKInternetDeviceList.internetDevList.add(tmp);
			}
			
			ret = 0;
			// Interrupts the net-info polling while the list lock is still held, right after the
			// list is replaced.
			PUANetInfoList.interruptPuaNetInfoUpdateFun();
		}
		return ret;
	}
	
	
	// Takes the play mode and address for the device from the PUA net info list.
	private static int GetConnectDevMod(AxV2GetStream mInternet){
	
		boolean bfind =false;
		ConnectMode mConnectMode = new ConnectMode();
		int mod = 0;
		
		// The lookup runs only when ApdaterOrFWd is 1. Otherwise it returns 0 and leaves the play
		// mode as it was. AX2StartRcevieStream sets ApdaterOrFWd to the caller's mode, so only
		// mode 1 reaches the lookup.
		if(1 != mInternet.getApdaterOrFWd())
			return 0;
		
		// Linear scan that skips null nodes; the first node with a matching DevID wins. Play mode
		// 2 takes the WAN IP and TCP port, mode 4 takes only the LAN IP, and any other mode is
		// reset to 0.
		for(int i=0;i<PUANetInfoList. getPUANetInfoListLength();i++){
			if(PUANetInfoList.getPUANetInfoListNode(i)==null)
				continue;
			if(PUANetInfoList.getPUANetInfoListNode(i).getDevID().equals(mInternet.getDevID())){
				bfind=true;
				mInternet.setStreamPlayMode(PUANetInfoList.getPUANetInfoListNode(i).getPlayModeInt());
				if(mInternet.getStreamPlayMode()==2){
					mInternet.setLocalIP(PUANetInfoList.getPUANetInfoListNode(i).getWanIp());
					mInternet.setLocalPort(PUANetInfoList.getPUANetInfoListNode(i).getTcpPort());
					mod=2;
				}else if(mInternet.getStreamPlayMode()==4){
					mInternet.setLocalIP(PUANetInfoList.getPUANetInfoListNode(i).getLanIp());
					mod=4;
				}else{
					mInternet.setStreamPlayMode(0);
					mod=0;
				}
				break;
			}
		}
		// A device missing from the list gets play mode 0 and returns 0.
		if(!bfind){
			mInternet.setStreamPlayMode(0);
			return mod;
		}
		// If DevConnectMode already has an entry for this device, IP and port, the play mode is
		// reset to 0. The return value still reports the mode found; for example, it returns 2
		// while the play mode is now 0. The only caller ignores the return value.
		if(DevConnectMode.getConnectMode(mInternet.getDevID(),mInternet.getLocalIP(),mInternet.getLocalPort())!=null){
			mInternet.setStreamPlayMode(0);
		}

		return mod;
	}


	/**
	 * Builds an AxV2GetStream from the device-list entry and the arguments, then chooses a play
	 * mode. It then blocks in GetAnxinV2AVStream until the stream ends. On return it sets the exit
	 * flag, raises AX2StreamLinkState and broadcasts a disconnect.
	 */
	private static void AX2StartRcevieStream(final String user , final String devID,final int mode,final int nch,final int nsubch ){
		
		
		aX2GetStreamThread = new Thread(){
			
			public void run() {
				// Also cleared before start() below, so a stop issued before this thread runs
				// still waits for it.
				aX2GetStreamThreadExitState = false;
				
				AxV2GetStream axV2GetStream = new AxV2GetStream();
				LibSingleDev msinSingleDev = LibSingleDev.getInstance();
				SendBroadcast mBroadcast = SendBroadcast.getInstance();
				SdkInternetDevice tmpdev  = SDKInternetDeviceList.getInternetDevListNode(devID);
				
				// Returning here leaves the exit flag false and sends no disconnect. A later
				// destroyAxV2AVEnv then waits its full 800 ms.
				if(tmpdev == null){
					UtilYF.Log(UtilYF.SeriousError, Tag, UtilYF.getLineInfo()+"devID not find user........."+user+" devID "+devID+" mode "+mode);
					return;
				}
                
				axV2GetStream.setMode(mode);
				axV2GetStream.setChn(nch);
				axV2GetStream.setDevID(devID);
				
				axV2GetStream.setDevType(tmpdev.getType());
				
				axV2GetStream.setFwdHost(tmpdev.getStreamFwdIP());
				axV2GetStream.setFwdPort(tmpdev.getStreamFwdPort());
				
				axV2GetStream.setStreamType(nsubch);
				
				// The same mode value drives both setMode and setApdaterOrFWd. Mode 0 goes to the
				// branch below, and any other mode goes to GetConnectDevMod.
				axV2GetStream.setApdaterOrFWd(mode);
				
				axV2GetStream.setUser(user);
				axV2GetStream.setPassword("tmp");
				
				// Mode 0 uses play mode 4 directly, without reading the net-info list. In that
				// case no local IP is set here.
				if(axV2GetStream.getMode()==0)
				{
					axV2GetStream.setStreamPlayMode(4);
				}
				else{
					GetConnectDevMod(axV2GetStream);
				}
				

				
				UtilYF.Log(UtilYF.KeyProcess, Tag, UtilYF.getLineInfo()+" getStreamPlayMode exit .....   getStreamPlayMode "+axV2GetStream.getStreamPlayMode()+" axV2GetStream.getMode() "+ axV2GetStream.getMode());

				// blocks while the stream is received
				msinSingleDev.GetAnxinV2AVStream(axV2GetStream.getDevID(), axV2GetStream.getFwdHost(), axV2GetStream.getFwdPort(), axV2GetStream.getLocalIP(), axV2GetStream.getLocalPort(), axV2GetStream.getStreamPlayMode(),axV2GetStream.getChn(),axV2GetStream.getStreamType());
					
					// Set right after the stream call returns, before the link-state change and
					// the broadcast, so the teardown poll sees it as early as possible.
					aX2GetStreamThreadExitState = true;
					UtilYF.Log(UtilYF.KeyProcess, Tag, UtilYF.getLineInfo()+" Ax2AVStreamMontor.AX2StreamLinkState "+Ax2AVStreamMontor.AX2StreamLinkState);

					// Example: after stopVideoPlay has set the state to -1, this makes it 0.
					Ax2AVStreamMontor.AX2StreamLinkState++;
					// Sent every time the stream call returns, including when stopVideoPlay ends
					// the stream.
					mBroadcast.sendBroadcastAPI(BroadcastType.B_RTVideoDisconnect_REQ,BroadcastType.I_RTVideoDisconnect, "YES");
				
				UtilYF.Log(UtilYF.KeyProcess, Tag, UtilYF.getLineInfo()+" AX2StartRcevieStream exit .....   aX2GetStreamThreadExitState "+ aX2GetStreamThreadExitState);
				
			};
			
		};
		aX2GetStreamThreadExitState = false;
		if(aX2GetStreamThread!=null)
			aX2GetStreamThread.start();
	}

	
	
	
	 /**
	  * Resets HandlerVideo.lastStreamType to 0. It then empties the NetBufferList map and record
	  * lists, the D360 audio list, and the listen and record lists of D360RecordListenAudioList.
	  */
	 private void clearAVBuffer(){
		 HandlerVideo.lastStreamType = 0;
		 NetBufferList.clearMapList();
		 D360RecordListenAudioList.clearListenList();

		 D360AudioBufferList.clearD360AudioList();
		 
		 D360RecordListenAudioList.clearListenList();
		 
		 D360RecordListenAudioList.clearRecordList();

		 NetBufferList.clearRecordList();
		
	
	 }
	 

	/**
	 * Empties the D2g video and audio lists and the PCM listen list. destroyAxV2AVEnv calls this
	 * after its wait.
	 */
	public static void cleanAx2Buffer(){
		
		D2gVideoList.cleanmD2gVideoList();
		D2gAudioList.cleanmD2gAudioList();
		Ax2AudioPcmList.clearListenList();
	}
	
	
	/**
	 * Returns 0 once the command broadcast is sent, not when the camera moves. It returns -1 for
	 * invalid credentials, a device not in the list, an unknown direction or an unsupported
	 * generation. An invalid retCode is replaced by "PTZ", which only the generation-2 message
	 * uses.
	 */
	public static int PTZControl(String devID,String user,String password,int direction,int speed, String retCode){
		int ret=-1;
		String ptzCode = retCode;
		
		if(!UtilYF.StringValidity(Tag, Tag, devID, user, password)){
			UtilYF.Log(UtilYF.SeriousError, Tag, UtilYF.getLineInfo()+" devid "+devID+" user "+ user +" password " +"***");
			return -1;
		}

		if(!UtilYF.StringValidity(Tag, Tag, retCode)){
            ptzCode = "PTZ";
		}

		SdkInternetDevice tmpdev  = SDKInternetDeviceList.getInternetDevListNode(devID);
		
		if(tmpdev == null){
			UtilYF.Log(UtilYF.SeriousError, Tag, UtilYF.getLineInfo()+"devID not find user........."+user+" devID "+devID+" direction "+direction);
			return -1;
		}
		
		SendBroadcast mBroadcast = SendBroadcast.getInstance();
		
		// Placeholder. Every accepted generation-1 direction overwrites it with a fixed control
		// string.
		String strCtrl="ff01";
		int type = SDKInternetDeviceList.getDevType(devID);
		int device = HHDeviceType.productGeneration(type);
		
		if (1 == device)
		{
			

			AX2MULSetInfo ax2 = new AX2MULSetInfo();

			if(direction==UP){
				strCtrl="ff010008002029";
			}else if(direction==DOWN){
				strCtrl="ff010010002031";
			}else if(direction==LEFT){
				strCtrl="ff010004002025";
			}else if(direction==RIGHT){
				strCtrl="ff010002002023";
			}
			else{
				UtilYF.Log(UtilYF.SeriousError, Tag, UtilYF.getLineInfo()+"  direction is error : "+direction);
				return ret;
			}

			ax2.setControl(strCtrl);
			ax2.setDevID(tmpdev.getDevID());
			ax2.setDevType(tmpdev.getType());
			ax2.setTransIP(tmpdev.getMsgSvrIp());
			ax2.setTransport(tmpdev.getMsgSvrPort());

			ax2.setUser(user);
			ax2.setPassword(password);
			
			ax2.setMode(1);
			ax2.setLocalIp("127.0.0.1");
			ax2.setMsgPort(80);
			
			// The broadcast payload is just "YES", so the command details must be in GlobalArea
			// before it is sent.
			GlobalArea.setAX2MULSetInfo(ax2);
			
			mBroadcast.sendBroadcastAPI(BroadcastType.B_AXV2PtzControl_REQ,BroadcastType.I_AXV2PtzControl, "YES");
			
			ret  = 0;
			
		}else if(2 == device)
		{
			// Example: UP gives Xstep 1, Ystep 180 and directionEx 1. LEFT gives Xstep 160, Ystep
			// 0 and directionEx 3.
			int StepX = 160;
			int StepY = 180;
			int Xstep;
			int Ystep;
			int directionEx;

			// vertical moves step on Y, horizontal moves step on X
			if(direction==UP){
				Xstep = 1;
				Ystep = StepY;
				directionEx = 1;
			}else if(direction==DOWN){
				Xstep = 1;
				Ystep = StepY;
				directionEx = 2;
			}else if(direction==LEFT){
				Xstep = StepX;
				Ystep = 0;
				directionEx = 3;
			}else if(direction==RIGHT){
				Xstep = StepX;
				Ystep = 0;
				directionEx = 4;
			} else{
				UtilYF.Log(UtilYF.SeriousError, Tag, UtilYF.getLineInfo()+"  direction is error : "+direction);
				return ret;
			}

			// Fourteen fields joined by '%' in a fixed order, from message server IP to Ystep. The
			// receiver gets them only as this one string, so their order is part of the message.
			String protolMsg =tmpdev.getMsgSvrIp()+"%"+
				tmpdev.getMsgSvrPort()+"%"+
				user+"%"+
				password+"%"+
				"android"+"%"+
				directionEx+"%"+
				speed+"%"+
				Xstep+"%"+
				ptzCode+"%"+
				"127.0.0.1"+"%"+
				80+"%"+
				1+"%"+
				tmpdev.getDevID()+"%"+
				Ystep;
			mBroadcast.sendBroadcastAPI(BroadcastType.B_PTZControl_REQ,BroadcastType.I_PTZControl, protolMsg);

			ret  = 0;
		}
		else {
			UtilYF.Log(UtilYF.SeriousError, Tag, UtilYF.getLineInfo()+"no support type  "+type);
			return -1;
		}

		return ret;
	}

	


	
	/**
	 * The type is looked up before devID is validated. A type of 0 or below is rejected with -1.
	 * Credentials come from GlobalArea, so initSysteamArea must have run first. The result is that
	 * of MULV3ControlSDK, which is 0 once its thread has started.
	 */
	public static int MULV3PTZControl(final String devID,final int nchn,final boolean externChannle,final HHEnum.PTZMULV3DIR direction,final int duration){
		
		int ret=-1;
		final int type = SDKInternetDeviceList.getDevType(devID);

		if(!UtilYF.StringValidity(Tag, Tag, devID)){
			
			UtilYF.Log(UtilYF.SeriousError, "PTZsdk"+Tag, UtilYF.getLineInfo()+"devid is nulll");
			return  -1;
		}
		if(type<=0){
			UtilYF.Log(UtilYF.SeriousError, "PTZsdk"+Tag, UtilYF.getLineInfo()+"devid is nulll");
			return  -1;
		}

		int MapChn = nchn;
		// Example: nchn 1 with externChannle true on a supporting type gives MapChn 5.
		if(externChannle && HHDeviceType.supportLocalChannel(type))
			MapChn = MapChn + 4;

		UtilYF.Log(UtilYF.SeriousError, "PTZsdk"+Tag, UtilYF.getLineInfo()+"devid "+devID+" MapChn "+MapChn+" direction "+direction);
		
		ret =  MULV3ControlSDK(GlobalArea.LoginUser, GlobalArea.LoginPassword,devID, MapChn,  direction,duration,"Asdk");
		return ret;
	}

	/**
	 * Returns 0 if dir already exists or if mkdirs creates it, and -1 if mkdirs fails. A null dir
	 * makes the File constructor throw NullPointerException.
	 */
	public static int InitImagStorageDir(final String dir)
	{
		int ret = -1;
		File mFile = new File(dir);
		if(mFile!=null) 
		{
			if(!mFile.exists())
			{
				boolean invoke = mFile.mkdirs();
				if(invoke)
				{
					ret = 0;
				}
			}
			else
			{
				ret = 0;
			}
		}
		
		if(0 == ret)
		{
			ImageStorageDir = dir;
			UtilYF.Log(UtilYF.SeriousError, SdkManager.sdkTag+Tag, UtilYF.getLineInfo()+ " ImageStorageDir: "+ImageStorageDir);
		}
		return ret;
	}
	public static String getImageStorageDir(){
		return ImageStorageDir;
	}

	/**
	 * Only sets PlaySurfaceView.takePictrueLock and returns at once; no image is written in this
	 * method.
	 */
	public static void TakePictrue()
	{
		PlaySurfaceView.takePictrueLock = true;
	}
	
	

	/**
	 * Returns -1 only when devID, user or password fails validation. Otherwise it returns 0 as
	 * soon as the worker thread starts. The real result arrives later in a B_PTZControl_RESP
	 * broadcast that carries Extra.
	 */
	public static int MULV3ControlSDK(final String user, final String password,final String devID,final int nchn,final HHEnum.PTZMULV3DIR direction,final int duration,final String Extra){
		int ret=-1;
		
		if(!UtilYF.StringValidity(Tag, Tag, devID,user,password)){
			
			UtilYF.Log(UtilYF.SeriousError, "PTZsdk"+Tag, UtilYF.getLineInfo()+"   devID   "+devID+" samrtID "+user+" password "+ "***");
			return  -1;
		}
		// the control runs asynchronously; the result is sent as a broadcast
		new Thread()
		{
			public void run() {
				// Example: duration 5 becomes 500 before it is passed to the native call.
				int _duration = duration * 100;
				int ret = -1;
				
				SdkInternetDevice tmpdev  = SDKInternetDeviceList.getInternetDevListNode(devID);
				String phoneID = GlobalArea.getPhoneID();
				if(tmpdev == null){
					UtilYF.Log(UtilYF.SeriousError, "PTZSDK"+Tag, UtilYF.getLineInfo()+"devID not find user........."+user+" devID "+devID+" direction "+ String.valueOf(direction));
				}else{
					String svr 	  =  tmpdev.getMsgSvrIp();
					int sport     =   tmpdev.getMsgSvrPort();
					int port     =  Integer.valueOf(sport);
					int _devtype = tmpdev.getType();
					if(!UtilYF.StringValidity(Tag, Tag, svr)){
						UtilYF.Log(UtilYF.SeriousError, "mulptz"+Tag, UtilYF.getLineInfo()+" error   "+svr+" _devtype "+_devtype);
					}else{
						int devtype  = _devtype;
						// Types for which getProductChanel gives 1 are only logged and end with
						// ret -1, the same as the other failure branches.
						if(1 == HHDeviceType.getProductChanel(devtype)){
							UtilYF.Log(UtilYF.SeriousError, "mulptz"+Tag, UtilYF.getLineInfo()+"MULV3PTZControl: no support  _devtype "+_devtype+" please look up founction.  ");
						}else{
							// GetISExternChnInfo turns the channel and device type into the
							// channel number and local flag used by the native call. When it
							// returns null, the call is skipped.
							HHDeviceTools.YFMulChnInfo tmp= HHDeviceTools.GetISExternChnInfo(nchn,devtype);
							if(tmp!=null){
								LibNet360 mLibNet360 = LibNet360.getInstance();
								UtilYF.Log(UtilYF.SeriousError, "PTZLibAnxinVideosdk", UtilYF.getLineInfo()+"svr "+svr+" pot "+port+" user "+user+" password "+"***"+" phoneid "+phoneID+" chn "+tmp.chn+" dvid "+devID+ " local "+tmp.local+" devtype "+devtype+" direc "+HHEnum.JavaMulPtzToCPtz(direction));
								ret = mLibNet360.MULV3PTZControl(svr, port, "127.0.0.1", 80, 1, user, password, phoneID,HHEnum.JavaMulPtzToCPtz(direction), tmp.chn, _duration, devID, devtype,tmp.local);
							}else{
								UtilYF.Log(UtilYF.SeriousError, "PTZLibAnxinVideosdk", UtilYF.getLineInfo()+"llllllllllllllllll nul  ");
							}
						}
					}

				}
				

					String msg ="NO";
					String retCode = "";
					// Only the sign of ret is kept on failure. For example, 3 gives "YES" and "3",
					// while -5 gives "NO" and "-1".
					if(ret>=0){
						msg ="YES";
						retCode = retCode + ret;
					}else{
						retCode = retCode + "-1";
					}

					
					// Extra, the YES or NO flag and the code are combined by
					// UtilYF.createMsgPercent. The response is broadcast whether or not the
					// command ran.
					msg = UtilYF.createMsgPercent(Extra, msg, retCode);

					SendBroadcast mBroadcast = SendBroadcast.getInstance();
					mBroadcast.sendBroadcastAPIEx(BroadcastType.B_PTZControl_RESP,BroadcastType.I_PTZControl, msg,"mulptz");
				
			};
		}.start();

		ret = 0;	
		return ret;
	}



		/**
		 * Uses topDomain from initSysteamArea. Returns 0 once the request is handed to
		 * CalneDorImpl; the device list is delivered through iGetURLDevlist.
		 */
		public static int GetDevListFromURL(String user,String password,IGetURLDevlist iGetURLDevlist)
		{
			int ret = -1;
			UtilYF.Log(UtilYF.SeriousError, Tag, " GlobalArea.topDomain:"+GlobalArea.topDomain);

			// Only the arguments are checked. GlobalArea.topDomain is passed on as it stands, even
			// if initSysteamArea was never called.
			if(null == user || user.isEmpty() || null == password || password.isEmpty() || null == iGetURLDevlist)
			{
				UtilYF.Log(UtilYF.SeriousError, Tag, " user:"+user+" password "+"***"+" iGetURLDevlist "+iGetURLDevlist);
				return  ret;
			}
			CalneDorImpl.GetUrlDevlist(GlobalArea.topDomain, user, password, iGetURLDevlist);
			return 0;
		}

	/**
	 * Returns 0 while no callback is registered, otherwise whatever the registered callback
	 * reports.
	 */
	public static long getAlarmMaxTid()
	{
		long tid = 0;
		if(IgetInterface == null)
		{
			tid = 0;
		}
		else
		{
			tid = IgetInterface.IGetAlarmMaxTid();
		}
		return tid;
	}

	/**
	 * Returns -1 and only logs when no callback is registered. Otherwise it returns the callback's
	 * result.
	 */
	public static int notifyAlarmInfo(AlarmMsg bean)
	{
		int ret = -1;
		if(iNotifyAlarmIf == null)
		{
			UtilYF.Log(UtilYF.SeriousError, Tag, UtilYF.getLineInfo()+" iNotifyAlarmIf is null.... "+" iNotifyAlarmIf: "+iNotifyAlarmIf);
		}
		else
		{
			ret = iNotifyAlarmIf.NotifyAlarmInfo(bean);
		}
		return ret;
	}
	
	/**
	 * Both callbacks must be non-null. A rejected call keeps the previously registered pair.
	 */
	public static int SetAlarmMaxTidInterface(IGetAlarmMaxTid _IgetInterface,INotifyAlarmInfo _iNotifyAlarmIf)
	{
		int ret = -1;
		if(_IgetInterface == null || _iNotifyAlarmIf == null)
		{
			
			UtilYF.Log(UtilYF.SeriousError,  Tag, " iGetAlarmMaxTid  is null."+"iGetAlarmMaxTid"+_IgetInterface+"  iNotifyAlarmInfo "+_iNotifyAlarmIf);
			return ret;
		}
		IgetInterface = _IgetInterface;
		iNotifyAlarmIf = _iNotifyAlarmIf;
		ret = 0;
		return  ret;
	}	
	/**
	 * A negative tid or a null phoneID is only logged, and the method still returns 0, the same as
	 * success. tid 0 also sets a start time from get2DayBCurrentDateTime. The request goes into
	 * GlobalArea before the "YES" broadcast, which carries no details itself.
	 */
	public static int GetAlarmInfo(final long tid,final String phoneID){
		if(tid<0 || phoneID ==null){
			UtilYF.Log(UtilYF.SeriousError,  Tag, " tid is error.  tid:"+tid+" phoneID "+phoneID);
			return 0;
		}
		SendBroadcast mBroadcast = SendBroadcast.getInstance();
		DevAlarmList mAlarmList = new DevAlarmList();
		if(tid==0)
		{
			 mAlarmList.setStartTime(UtilYF.get2DayBCurrentDateTime());
		}
		mAlarmList.setTid(tid);
		mAlarmList.setDevID("AX-YF");
		mAlarmList.setTransIP(GlobalArea.LoginSvr);
		// LoginPort is not assigned anywhere in this class, so it holds whatever other code last
		// set.
		mAlarmList.setTransport(GlobalArea.LoginPort);
		mAlarmList.setMsgPort(GlobalArea.LoginPort);
		mAlarmList.setUser(GlobalArea.LoginUser);
		mAlarmList.setPassword(GlobalArea.LoginPassword);
		mAlarmList.setPhoneID(phoneID);
		GlobalArea.setDevAlarmList(mAlarmList);
		mBroadcast.sendBroadcastAPI(BroadcastType.B_ReferAlarmInfoList_REQ,BroadcastType.I_ReferAlarmInfoList, "YES");
		return 0;
	}

	/**
	 * Builds a new LoginInfo from the current GlobalArea values on each call; the top port is the
	 * fixed value 7005.
	 */
	public static LoginInfo GetLoginInfo()
	{
		LoginInfo loginInfo = new LoginInfo();

		loginInfo.setTopSvr(GlobalArea.topDomain);
		loginInfo.setTopPort(7005);
		loginInfo.setLastUser(GlobalArea.LoginUser);
		loginInfo.setPassword(GlobalArea.LoginPassword);
		loginInfo.setWorkPort(GlobalArea.LoginPort);
		loginInfo.setWorkSvr(GlobalArea.LoginSvr);
		
		return loginInfo;
	}
}
