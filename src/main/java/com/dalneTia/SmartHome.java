/*
 * Turns smart-home request broadcasts into calls on the DalneTia singleton, and answers each one
 * with a response broadcast whose payload is a '%'-separated string. One-shot requests (lock
 * records, ID-card passwords, app info, backup data) each run on a new thread that makes one
 * library call and reports YES or NO. Control and state requests are served by a worker that takes
 * one SmartHomeControl at a time from the head of a static queue, once per second. Sample requests
 * use a second queue and worker that work the same way. A third worker refreshes every reachable
 * device on a timer that depends on how many devices are online. The queues, thread references and
 * run flags are all static, so every receiver instance that Android creates shares them.
 */
package com.dalneTia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syvorix.lib360net.Data.DiscoverDeviceNode;
import com.syvorix.lib360net.Data.LanDeviceList;
import com.syvorix.lib360net.Data.YFData;
import com.syvorix.lib360net.Util.HHDeviceType;
import com.syvorix.lib360net.Util.UtilYF;
import com.sellavio.common.AllParam;
import com.sellavio.common.BackData;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.DevAlarmList;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.SendBroadcast;
import com.sellavio.common.SmartDeviceSampleNode;
import com.sellavio.common.SmartHomeControl;
import com.sellavio.util.AXLog;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 智能家居参数接收
 *
 */
public class SmartHome extends BroadcastReceiver {
    
	/**
	 * Used as the log tag, and passed as the extra argument of sendBroadcastAPIEx in state
	 * responses.
	 */
	private final static String TAG = "SmartHomeJava";
	
	/**
	 * Queue of control and state requests. setSmartHomeControlList appends at the tail, and the
	 * worker built in SmartHomeThreadFun serves the head. Every accessor takes the lock on
	 * synSmartHomeControl before touching the list.
	 */
	private static List<SmartHomeControl> SmartHomeControlList = new ArrayList<SmartHomeControl>();
    /**
     * Monitor object that guards SmartHomeControlList.
     */
    private static String synSmartHomeControl = "SmartHomeControlSyn";
    /**
     * The current control worker. SmartHomeThreadFun assigns it, and the worker sets it back to
     * null once its loop ends.
     */
    private static Thread SmartHomeThread = null;
    /**
     * SmartHomeThreadState is the stop request. SmartHomeThreadRunState is true from the start
     * request until the worker loop ends.
     */
    private static boolean SmartHomeThreadState = false;
    private static boolean SmartHomeThreadRunState = false;
    
    /**
     * Queue of sample requests. onReceive fills it from GlobalArea, and the sample worker drains
     * it from the head.
     */
    private static List<SmartDeviceSampleNode> SmartHomeSampleList = new ArrayList<SmartDeviceSampleNode>();
    private static String synSmartHomeSample = "SmartHomeSampleSyn";
    /**
     * The current sample worker, cleared to null by the worker when it finishes.
     */
    private static Thread SmartHomeSampleThread = null;
    /**
     * Stop request for the sample worker. The loop runs while this flag is false.
     */
    private static boolean SmartHomeSampleThreadState = false;
    /**
     * True only between the start and the end of the sample worker's run(). onReceive uses it to
     * choose between starting a worker and waking the existing one.
     */
    private static boolean SmartHomeSampleExit = false;
    
    /**
     * The periodic refresh worker. It clears this reference to null when it ends.
     */
    private static Thread UpdateAllSmartDeviceInfoThread = null;
    /**
     * Stop request for the refresh worker.
     */
    private static boolean UpdateAllSmartDeviceInfoThreadState = false;
    /**
     * Starts as true, meaning no refresh worker is running. run() sets it to false on entry and
     * back to true on exit.
     */
    private static boolean UpdateAllSmartDeviceInfoThreadExit = true;
    
    /**
     * Net-area codes stored in svrinfo.netArea and passed to AllParam.setMode. Internet is 1 and
     * Lan is 0.
     */
    private static int Internet = 1;
    private static int Lan = 0;
    
    /**
     * Per-instance slf4j logger named "dalneTia", used next to UtilYF logging for the refresh
     * path.
     */
    private Logger SLog = LoggerFactory.getLogger("dalneTia");
    
    /**
     * Address record for one device status query, built only in genUpdateList. hostFwd and portFwd
     * hold either the LAN address or the P2P address, depending on netArea. Both branches of
     * genUpdateList set flage to false.
     */
    public class svrinfo{
    	String devid;
	    String hostFwd;
	    int portFwd;
	    int netArea;
	    String user;
	    boolean flage;
    }
    
    /**
     * BroadcastReceiver接收数据
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Stays null for actions that read no extra, and is still concatenated into their log
        // lines, which then show "null".
        String mStr = null;
        // Actions are compared with equals in order, and an action that matches no branch is
        // ignored. The payload extra is only logged here; the worker reads its requests from the
        // queue, not from this string.
        if (intent.getAction().equals(BroadcastType.B_ControlDetector_REQ)) { //控制设备
        	Bundle bundle = intent.getExtras();
  	        mStr = bundle.getString(BroadcastType.I_ControlDetector);
  	        UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " BroadcastType.B_ControlDetector_REQ  B_ControlDetector_REQ " + mStr);
  	        // With no control worker, start one. Otherwise interrupt the running worker so its
  	        // one-second sleep ends early and it checks the queue at once.
  	        if (!SmartHomeThreadRunState) {
  	            startSmartHomeThreadFun();
  	        } else {
  	            interruptSmartHomeThreadFun();
  	        }
        } else if (intent.getAction().equals(BroadcastType.B_GetSmartDeviceState_REQ)) { //获取设备状态
        	Bundle bundle = intent.getExtras();
  	        mStr = bundle.getString(BroadcastType.I_GetSmartDeviceState);
  	        UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " BroadcastType.B_GetSmartDeviceState_REQ  B_GetSmartDeviceState_REQ " + mStr);
  	        // Uses the same start-or-wake rule as the control branch.
  	        if (!SmartHomeThreadRunState) {
  	            startSmartHomeThreadFun();
  	        } else {
  	            interruptSmartHomeThreadFun();
  	        }
        } else if(intent.getAction().equals(BroadcastType.B_ControlDetectorClean_REQ)){
        	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " BroadcastType.B_ControlDetectorClean_REQ  B_ControlDetectorClean_REQ " + mStr);
        	
        	// Empties both queues. A worker that is running keeps looping and simply finds nothing
        	// to serve.
        	cleanSmartHomeControlList();
        	cleanSmartHomeSampleList();
        	
        } else if (intent.getAction().equals(BroadcastType.B_GetSmartDeviceSample_REQ)) {
        	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " BroadcastType.B_GetSmartDeviceSample_REQ  B_GetSmartDeviceSample_REQ " + mStr);
        	
        	// Builds a new sample node from the parameters GlobalArea currently holds. The node is
        	// queued before the worker is started or woken.
        	SmartDeviceSampleNode shc = new SmartDeviceSampleNode();
            shc.setSmartDeviceSampleNode(GlobalArea.getSmartDeviceSampleNode());
            // SmartHomeSampleExit is true only while a sample worker loop is running. In that case
            // the new node is picked up after the worker is interrupted out of its sleep.
            if (!SmartHomeSampleExit) {
            	//开启获取采样数据线程。。。
            	setSmartHomeSampleList(shc);
            	startSmartHomeSampleThreadFun();
            } else {
            	setSmartHomeSampleList(shc);
            	interruptSmartHomeSampleThreadFun();
            }
        } else if (intent.getAction().equals(BroadcastType.B_GetLockRecord_REQ)) {
        	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " BroadcastType.B_GetLockRecord_REQ  B_GetLockRecord_REQ " + mStr);
        	
        	// The lock-record parameters are read from GlobalArea inside the new thread, not from
        	// the intent.
        	startGetLockRecord();
        } else if(intent.getAction().equals("StopGetLockRecord")){
        	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " BroadcastType.B_GetLockRecord_REQ  B_GetLockRecord_REQ " + mStr);
        	
        	stopGetLockRecord();
        } else if(intent.getAction().equals(BroadcastType.B_GetAppInfo_REQ)){
        	Bundle bundle = intent.getExtras();
  	        mStr = bundle.getString(BroadcastType.I_GetAppInfo);
        	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " BroadcastType.B_GetAppInfo_REQ  B_GetAppInfo_REQ " + mStr);
        	
        	if(UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), mStr)){
        		// The payload is user%password%phoneID%key. For example, "u%p%ph%k" calls
        		// GetAppInfo with key "k" and phonID "ph". String.split drops trailing empty
        		// fields, so "u%p%ph%" yields 3 parts and the request is ignored.
        		String ms[] =mStr.split("%");
        		if(ms!=null && ms.length==4)
        			GetAppInfo(ms[0],ms[1],ms[3],ms[2]);		//参数中phoneID和key是相反的
        	}
        } else if(intent.getAction().equals(BroadcastType.B_UpdateAppInfo_REQ)){
        	Bundle bundle = intent.getExtras();
  	        mStr = bundle.getString(BroadcastType.I_UpdateAppInfo);
        	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " BroadcastType.B_UpdateAppInfo_REQ  B_UpdateAppInfo_REQ " + mStr);
        	
        	if(UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), mStr)){
        		// Six fields: user%password%phoneID%key%value%opt. For example, "u%p%ph%k%v%2"
        		// calls UpdateAppInfo with key "k", phonID "ph", value "v" and opt 2. A
        		// non-numeric opt is caught below, and the request is then dropped without a
        		// response.
        		String ms[] =mStr.split("%");
        		if(ms!=null && ms.length==6)
        			try {
        				UpdateAppInfo(ms[0],ms[1],ms[3],ms[2],ms[4],Integer.valueOf(ms[5]));	//参数中phoneID和key是相反的
        			} catch (NumberFormatException e) {
        				e.printStackTrace();
        			}
        	}
        } else if(intent.getAction().equals(BroadcastType.B_StopUpdateAppInfo_REQ)){
        	// The stop call runs on its own thread so onReceive returns without waiting for the
        	// library. The argument is always 1 here.
        	new Thread(){ 
                public void run(){ 
                   DalneTia mSmartHome = DalneTia.getInstance();
         		  mSmartHome.libStopAddDelUpateSvrAPPInfo(1);
               } 
            }.start(); 
        } else if(intent.getAction().equals(BroadcastType.B_GetIDCardPS_REQ)){
        	Bundle bundle = intent.getExtras();
  	        mStr = bundle.getString(BroadcastType.I_GetIDCardPS);
        	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " B_GetIDCardPS_REQ.B_GetIDCardPS_REQ  B_GetIDCardPS_REQ " + mStr);
        	
        	if(UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), mStr)){
        		// Five fields, passed in order as user, password, phoneID, key and devid. Any
        		// other count is ignored.
        		String ms[] =mStr.split("%");
        		if(ms!=null && ms.length==5)
        			GetCardPSInfo(ms[0],ms[1],ms[2],ms[3],ms[4]);
        	}
        } else if(intent.getAction().equals(BroadcastType.B_UpdateIDCardPS_REQ)){
        	Bundle bundle = intent.getExtras();
  	        mStr = bundle.getString(BroadcastType.I_UpdateIDCardPS);
        	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " B_GetIDCardPS_REQ.B_UpdateIDCardPS_REQ  B_UpdateIDCardPS_REQ " + mStr);
        	
        	if(UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), mStr)){
        		String ms[] =mStr.split("%");
        		// Eight fields: user%password%phoneID%devID%smartID%idcard%cardName%opt. For
        		// example, "u%p%ph%d%s1%c9%n%3" passes opt 3, while an opt of 5 or -1 is dropped
        		// without a response.
        		if(ms!=null && ms.length==8){
        			if(UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), ms[7])){
        				int opt = Integer.valueOf(ms[7]);
        				if(opt>=0 && opt<=4){		//判断操作类型是否为有效类型
        					UpdateCarePSInfo(ms[0],ms[1],ms[2],ms[3],ms[4],ms[5],ms[6],opt);
        				}
        			}
        		}
        	}
        } else if(intent.getAction().equals(BroadcastType.B_StopUpdateIDCardPS_REQ)){
        	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " B_GetIDCardPS_REQ.B_StopUpdateIDCardPS_REQ  B_StopUpdateIDCardPS_REQ "  );
        	
        	// The stop call for card-password updates passes 0 and runs on a background thread.
        	StopUpdateCarePSInfo();
        } else if(intent.getAction().equals(BroadcastType.B_AddOrUpdateBackupData_REQ)){
        	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " B_GetIDCardPS_REQ.B_AddOrUpdateBackupData_REQ  B_AddOrUpdateBackupData_REQ "  );
        	
        	// Takes no payload; AddOrUpdateBackupData reads the record from
        	// GlobalArea.getBackData.
        	AddOrUpdateBackupData();
        } else if(intent.getAction().equals(BroadcastType.B_QueryBackupDataUpdateTime_REQ)){
        	Bundle bundle = intent.getExtras();
  	        mStr = bundle.getString(BroadcastType.I_QueryBackupDataUpdateTime);
        	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " B_QueryBackupDataUpdateTime_REQ.B_QueryBackupDataUpdateTime_REQ  B_QueryBackupDataUpdateTime_REQ " + mStr);
        	
        	if(UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), mStr)){
        		String ms[] =mStr.split("%");
        		// Five fields: user%password%phoneID%id%name. Every field must pass
        		// StringValidity, and id is parsed as a long. For example, "u%p%ph%0%cfg" sends id
        		// 0, so the response is keyed by "cfg".
        		if(ms!=null && ms.length==5){
        			if(UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), ms)){
        				QueryBackupDataUpdateTime(ms[0],ms[1],ms[2],Long.valueOf(ms[3]),ms[4]);
        			}
        		}
        	}
        } else if(intent.getAction().equals(BroadcastType.B_DeleteBackupData_REQ)){
        	Bundle bundle = intent.getExtras();
  	        mStr = bundle.getString(BroadcastType.I_DeleteBackupData);
        	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " B_DeleteBackupData_REQ.B_DeleteBackupData_REQ  B_DeleteBackupData_REQ " + mStr);
        	
        	if(UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), mStr)){
        		String ms[] =mStr.split("%");
        		// Uses the same five-field layout and id rule as the time query above.
        		if(ms!=null && ms.length==5){
        			if(UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), ms)){
        				DeleteBackupData(ms[0],ms[1],ms[2],Long.valueOf(ms[3]),ms[4]);
        			}
        		}
        	}
        } else if(intent.getAction().equals(BroadcastType.B_GetBackupData_REQ)){
        	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " B_GetBackupData_REQ.B_GetBackupData_REQ  B_GetBackupData_REQ "  );
        	
        	// The request details come from GlobalArea.getBackData inside the worker thread.
        	GetBackupData();
        } else if (intent.getAction().equals(BroadcastType.B_GetAllSmartDeviceInfo_REQ)) {
        	AXLog.e("wzytest", "收到获取智能配件广播");
        	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " B_GetAllSmartDeviceInfo_REQ.B_GetAllSmartDeviceInfo_REQ  B_GetAllSmartDeviceInfo_REQ "  );
        	SLog.error("-----------------------------------------------B_GetAllSmartDeviceInfo_REQ.B_GetAllSmartDeviceInfo_REQ");
        	// When no refresh worker is running, start one. Otherwise interrupt it, which cuts its
        	// sleep short so a new refresh round starts immediately.
        	if(UpdateAllSmartDeviceInfoThreadExit)
        		startUpdateAllSmartDeviceInfoThreadFun();
        	else
        		interruptUpdateAllSmartDeviceInfoThreadFun();
        }
    }
    
    //开启获取锁的历史操作记录线程
    private void startGetLockRecord(){
		// A one-shot thread. It loads the request from GlobalArea.getLockRecord, queries through
		// the record's transfer address and reports "YES" when ret >= 0, otherwise "NO".
		new Thread(){ 
            public void run(){ 
		          DevAlarmList mal = new DevAlarmList();
	           	DalneTia mSmartHome = DalneTia.getInstance();
		          mal.setDevAlarmList(GlobalArea.getLockRecord());
		          // The log line includes device, transfer address, user and start time, but not
		          // the password.
		          UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "  " + mal.getDevID() + "  " + mal.getTransIP() + "  " + mal.getTransport() + "  "+ mal.getUser() + " " + mal.getStartTime());
		          // The version argument is the ordinal of GlobalArea.VersionControl. The server
		          // address comes from the record, not from GlobalArea.LoginSvr.
		          int ret = mSmartHome.libGetLockRecord(mal.getTransIP(), mal.getTransport(), mal.getUser(), mal.getPassword(), mal.getPhoneID(), mal.getStartTime(), mal.getDevID(), GlobalArea.VersionControl.ordinal());
		          
		          String msg = "NO";
		          if(ret>=0)
		        	  msg = "YES";
		          //发送获取锁历史记录结果广播
		          SendBroadcast mBroadcast = SendBroadcast.getInstance();
	        	  mBroadcast.sendBroadcastAPI(BroadcastType.B_GetLockRecord_RESP, BroadcastType.I_GetLockRecord, msg);
            }
			
       }.start();
	}
    
	//停止获取锁的历史操作记录线程
    private void stopGetLockRecord(){
		// Runs the stop call off the receiver's thread.
		new Thread(){ 
            public void run(){ 
		           	DalneTia mSmartHome = DalneTia.getInstance();
		           	mSmartHome.StoplibGetLockRecord();
            }
			
       }.start();
	}
    
    //获取身份证/卡的信息（身 份证号和密码）
    private void GetCardPSInfo(final String user, final String password, final String phonID, final String key, final String devid){
		// The response echoes the key so the receiver can match it to its request. With ret -3 and
		// key "k1" it sends "NO%-3%k1"; any ret >= 0 sends "YES%0%k1".
		new Thread(){ 
            public void run(){ 
            	DalneTia mSmartHome = DalneTia.getInstance();
            	SendBroadcast sBroadcast = SendBroadcast.getInstance();
            	int ret = mSmartHome.libGetCardPSInfo(GlobalArea.LoginSvr, GlobalArea.LoginPort, user, password, phonID, key, devid);
            	String msg = "NO%"+ret+"%" + key;
	      		if(ret>=0){
	      			msg = "YES%0%" + key;
	      		}
		          
	      		 sBroadcast.sendBroadcastAPI(BroadcastType.B_GetIDCardPS_RESP, BroadcastType.I_GetIDCardPS, msg);
            }
			
       }.start();
	}
    
    //增加、修改、删除身份证/卡的密码
    private void UpdateCarePSInfo(final String user, final String password, final String phonID, final String devID, final String smartID, final String idcard, final String cardName, final int opt){
		// The response echoes smartID and idcard. For example, success for "s1" and "c9" sends
		// "YES%0%s1%c9", and ret -2 sends "NO%-2%s1%c9".
		new Thread(){ 
            public void run(){ 
            	DalneTia mSmartHome = DalneTia.getInstance();
            	SendBroadcast sBroadcast = SendBroadcast.getInstance();
            	int ret = mSmartHome.libADUCardPSInfo(GlobalArea.LoginSvr, GlobalArea.LoginPort, user, password, phonID, devID, smartID, idcard, cardName, opt);
            	String msg = "NO%"+ret+"%"+smartID + "%" + idcard;
	      		if(ret>=0){
	      			msg = "YES%0%"+smartID + "%" + idcard;
	      		}
		          
	      		 sBroadcast.sendBroadcastAPI(BroadcastType.B_UpdateIDCardPS_RESP, BroadcastType.I_UpdateIDCardPS, msg);
            }
			
       }.start();
	}
    
  //停止增加、修改、删除身份证/卡的密码
    private void StopUpdateCarePSInfo(){
		// Runs the stop call on a background thread with argument 0.
		new Thread(){ 
            public void run(){ 
            	DalneTia mSmartHome = DalneTia.getInstance();
            	mSmartHome.libStopADUCardPSInfo(0);
            }
			
       }.start();
	}
    
    //添加或更新用户备份数据
    private void AddOrUpdateBackupData(){
		// Builds the request from GlobalArea's backup record and answers with the record's id, or
		// with its name when the id is 0. For example, id 17 gives "YES%17", and id 0 with name
		// "cfg" gives "YES%cfg".
		new Thread(){
            public void run(){ 
            	DalneTia mSmartHome = DalneTia.getInstance();
            	BackData mbackData = new BackData();
            	mbackData.clearBackData();
        		mbackData.setBackData(GlobalArea.getBackData());
            	int ret = mSmartHome.AddOrUpdateBackupData(GlobalArea.LoginSvr, GlobalArea.LoginPort, mbackData.getUser(), mbackData.getPassword(), mbackData.getPhoneID(), mbackData.getId(), mbackData.getName(), mbackData.getDataSize(), mbackData.getData());
            	String retCode = ""+mbackData.getId();
            	if(mbackData.getId()==0)
            		retCode = mbackData.getName();
            	String msg = "NO%" + retCode;
	      		if(ret>=0){
	      			msg = "YES%" + retCode;
	      		}
	      		SendBroadcast mBroadcast = SendBroadcast.getInstance();
	      		mBroadcast.sendBroadcastAPI(BroadcastType.B_AddOrUpdateBackupData_RESP, BroadcastType.I_AddOrUpdateBackupData, msg);
	      		
	          	// Clears the data field of the local BackData once the response has been sent.
	          	mbackData.setData(null);
            }
       }.start();
	}
    
    //查询用户备份数据的时间戳
    private void QueryBackupDataUpdateTime(final String user, final String password, final String phonID, final long id, final String name){
		// On success the message carries YFData.backDataBackTime, a static field read right after
		// the call. On failure the third field is the literal "null", for example "NO%cfg%null".
		new Thread(){ 
            public void run(){ 
            	DalneTia mSmartHome = DalneTia.getInstance();
            	int ret = mSmartHome.QueryBackupDataUpdateTime(GlobalArea.LoginSvr, GlobalArea.LoginPort, user, password, phonID, id, name);
            	String retCode = ""+id;
            	if(id==0)
            		retCode = name;
            	String msg = "NO%"+retCode + "%null";
	      		if(ret>=0){
	      			msg = "YES%"+retCode + "%" + YFData.backDataBackTime;
	      		}
	      		SendBroadcast mBroadcast = SendBroadcast.getInstance();
	      		mBroadcast.sendBroadcastAPI(BroadcastType.B_QueryBackupDataUpdateTime_RESP, BroadcastType.I_QueryBackupDataUpdateTime, msg);
            }
			
       }.start();
	}
    
  //删除用户备份数据
    private void DeleteBackupData(final String user, final String password, final String phonID, final long id, final String name){
		// The response is "YES" or "NO" followed by the id, or by the name when the id is 0.
		new Thread(){ 
            public void run(){ 
            	DalneTia mSmartHome = DalneTia.getInstance();
            	int ret = mSmartHome.DeleteBackupData(GlobalArea.LoginSvr, GlobalArea.LoginPort, user, password, phonID, id, name);
            	String retCode = ""+id;
            	if(id==0)
            		retCode = name;
            	String msg = "NO%"+retCode;
	      		if(ret>=0){
	      			msg = "YES%"+retCode;
	      		}
	      		SendBroadcast mBroadcast = SendBroadcast.getInstance();
	      		mBroadcast.sendBroadcastAPI(BroadcastType.B_DeleteBackupData_RESP, BroadcastType.I_DeleteBackupData, msg);
            }
			
       }.start();
	}
    
  //查询用户备份数据
    private void GetBackupData(){
		// Attaches a 10240-byte buffer to the local BackData before loading the request from
		// GlobalArea. The broadcast reports only YES or NO with the id or name, not the data
		// itself.
		new Thread(){ 
            public void run(){ 
            	DalneTia mSmartHome = DalneTia.getInstance();
            	BackData mbackData = new BackData();
            	byte[]data = new byte[10240];
            	mbackData.setData(data);
        		mbackData.setBackData(GlobalArea.getBackData());
            	int ret = mSmartHome.GetBackupData(GlobalArea.LoginSvr, GlobalArea.LoginPort, mbackData.getUser(), mbackData.getPassword(), mbackData.getPhoneID(), mbackData.getId(), mbackData.getName());
            	String retCode = ""+mbackData.getId();
            	if(mbackData.getId()==0)
            		retCode = mbackData.getName();
            	String msg = "NO%" + retCode;
	      		if(ret>=0){
	      			msg = "YES%" + retCode;
	      		}
	      		SendBroadcast mBroadcast = SendBroadcast.getInstance();
	      		mBroadcast.sendBroadcastAPI(BroadcastType.B_GetBackupData_RESP, BroadcastType.I_GetBackupData, msg);
            }
			
       }.start();
	}
    
    //获取用户的一些信息
    private void GetAppInfo(final String user, final String password, final String key, final String phonID){
		// The response uses the same "YES%0%key" or "NO%ret%key" form as the card-password query.
		new Thread(){ 
            public void run(){ 
            	DalneTia mSmartHome = DalneTia.getInstance();
            	SendBroadcast sBroadcast = SendBroadcast.getInstance();
            	int ret = mSmartHome.libGetSvrAPPInfo(GlobalArea.LoginSvr, GlobalArea.LoginPort, user, password, phonID, key);
            	String msg = "NO%"+ret+"%" + key;
	      		if(ret>=0){
	      			msg = "YES%0%" + key;
	      		}
		          
	      		 sBroadcast.sendBroadcastAPI(BroadcastType.B_GetAppInfo_RESP, BroadcastType.I_GetAppInfo, msg);
            }
			
       }.start();
	}
    
    //服务器增加、删除、修改客户端信息
    private void UpdateAppInfo(final String user, final String password, final String key, final String phonID, final String value, final int opt){
		// The response echoes the key. A failure with ret -1 for key "k" sends "NO%-1%k".
		new Thread(){ 
            public void run(){ 
            	DalneTia mSmartHome = DalneTia.getInstance();
            	SendBroadcast sBroadcast = SendBroadcast.getInstance();
            	int ret = mSmartHome.libAddDelUpateSvrAPPInfo(GlobalArea.LoginSvr, GlobalArea.LoginPort, user, password, phonID, key, value, opt);
            	String msg = "NO%"+ret+"%"+key;
	      		if(ret>=0){
	      			msg = "YES%0%"+key;
	      		}
		          
	      		 sBroadcast.sendBroadcastAPI(BroadcastType.B_UpdateAppInfo_RESP, BroadcastType.I_UpdateAppInfo, msg);
            }
			
       }.start();
	}
    
    /**
     * Only builds the worker; startSmartHomeThreadFun starts it. Each loop copies the queue head,
     * checks the credentials and the login server, runs the command named by the instruct string,
     * sends one response and removes the head. It then sleeps one second before checking again.
     */
    private void SmartHomeThreadFun() {
        SmartHomeThread = new Thread() {
            
            @Override
            public void run() {
            	AXLog.e("wzytest", "获取智能设备运行。。。。。。。");
            	SmartHomeThreadRunState = true;
                SmartHomeThreadState = false;
                DalneTia mSmartHome = DalneTia.getInstance();
                // A single SmartHomeControl that is reused across iterations and refilled from the
                // queue head each time.
                SmartHomeControl tParam = new SmartHomeControl();
                SendBroadcast sBroadcast = SendBroadcast.getInstance();
                while (!SmartHomeThreadState) {
                    if (getSmartHomeControlListLength() > 0) {
                        // Reads the head without removing it. The removal below happens only after
                        // the request has been served.
                        tParam.setSmartHomeControl(getSmartHomeControlListNode(0));
                        // A request with an empty user or password, no login server, or LoginPort
                        // <= 0 is removed without any response.
                        if (UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), tParam.getUser(),tParam.getPassword(),GlobalArea.LoginSvr) && GlobalArea.LoginPort>0) {
                            int ret = -1;
                            // The instruct string must be the device ID followed by the action
                            // name. For example, device "D1" matches "D1" + B_ControlDetector_REQ.
                            // An instruct that matches neither form is discarded without a
                            // response.
                            if (tParam.getInstruct().equals(tParam.getDevID() + BroadcastType.B_ControlDetector_REQ)) {	//控制设备
                            	AXLog.e("wzytest", "获取智能控制设备");
                                ret = mSmartHome.LibSetSmartDevice(tParam.getDevID(), 
                                		tParam.getUser(), 
                                		tParam.getTransIP(), 
                                		tParam.getTransport(), 
                                		tParam.getLocalIp(), 
                                		tParam.getMsgPort(), 
                                		tParam.getMode(), 
                                		tParam.getSamrtDetectorID(), 
                                		tParam.getAction(), 
                                		tParam.getControlXml());
                                // Only ret == 0 counts as success here, unlike the ret >= 0 test
                                // on the one-shot paths. With retCode "r5", detector "S2" and ret
                                // -1, the response is "r5%NO%-1%S2".
                                if (ret == 0) {
                                   	sBroadcast.sendBroadcastAPI(BroadcastType.B_ControlDetector_RESP, BroadcastType.I_ControlDetector, 
                                   			tParam.getRetCode() + "%YES%0%" + tParam.getSamrtDetectorID());
                                   }  else {
                                      sBroadcast.sendBroadcastAPI(BroadcastType.B_ControlDetector_RESP, BroadcastType.I_ControlDetector, tParam.getRetCode() + "%NO%"+ ret + "%" + tParam.getSamrtDetectorID());
                                }
                            } else if (tParam.getInstruct().equals(tParam.getDevID() + BroadcastType.B_GetSmartDeviceState_REQ)) {
                            	 UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "======  st0:"+ tParam.getSt0()+" " + tParam.getSt1() + " " + tParam.getSt2() + " " + tParam.getSt3() + "  " + tParam.getRetCode()+" " + tParam.getSamrtDetectorID());
                            	 AXLog.e("wzytest", "获取智能安全设备");
                                ret = mSmartHome.LibGetSmartDeviceData(tParam.getDevID(), 
                                		tParam.getUser(), 
                                		tParam.getTransIP(), 
                                		tParam.getTransport(), 
                                		tParam.getLocalIp(), 
                                		tParam.getMsgPort(), 
                                		tParam.getMode(), 
                                		tParam.getSamrtDetectorID(), 
                                		tParam.getSt0(), 
                                		tParam.getSt1(), 
                                		tParam.getSt2(), 
                                		tParam.getSt3());
                                
                                if (ret == 0) {
                                	   // State responses keep the same
                                	   // retCode%YES|NO%code%detectorID format, but go through
                                	   // sendBroadcastAPIEx with TAG as the extra argument.
                                	   sBroadcast.sendBroadcastAPIEx(BroadcastType.B_GetSmartDeviceState_RESP, BroadcastType.I_GetSmartDeviceState, tParam.getRetCode() + "%YES%0%" + tParam.getSamrtDetectorID(),TAG);
                                   }  else {
                                      sBroadcast.sendBroadcastAPIEx(BroadcastType.B_GetSmartDeviceState_RESP, BroadcastType.I_GetSmartDeviceState, tParam.getRetCode() + "%NO%"+ ret + "%" + tParam.getSamrtDetectorID(),TAG);
                                }
                            }
                        } 
                        // Removes the head whatever the outcome, so a failed request is not
                        // retried.
                        delSmartHomeControlList(0);
                    }
                    // An interrupt from onReceive lands here and is printed, and the loop
                    // continues at once. Only SmartHomeThreadState ends the loop.
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Clears the reference and both flags so that the next request broadcast starts a
                // new worker.
                SmartHomeThread = null;
                SmartHomeThreadState = false;
                SmartHomeThreadRunState = false;
            }
        };
    }

    /**
     * Sets SmartHomeThreadRunState before start(), so a second broadcast that arrives before run()
     * begins wakes this worker instead of creating another one.
     */
    public void startSmartHomeThreadFun() {
        SmartHomeThreadState = false;
        SmartHomeThreadRunState = true;
        SmartHomeThreadFun();
        if (SmartHomeThread != null)
            SmartHomeThread.start();
    }

    /**
     * Only wakes the worker from its sleep; the loop keeps running.
     */
    public void interruptSmartHomeThreadFun() {
        if (SmartHomeThread != null)
            SmartHomeThread.interrupt();
    }
    
    /**
     * Asks the worker loop to end at its next check; the interrupt skips the remaining sleep. The
     * method does not wait for the thread to finish.
     */
    public void stopSmartHomeThreadFun() {
        SmartHomeThreadState = true;
        if (SmartHomeThread != null) {
            SmartHomeThread.interrupt();
        }
    }

    /**
     * Returns the list itself, not a copy. The lock covers only the read of the reference.
     */
    public static List<SmartHomeControl> getSmartHomeControlList() {
        synchronized (synSmartHomeControl) {
            return SmartHomeControlList;
        }
    }

    /**
     * Returns null when index is at or past the end, which includes every index on an empty queue.
     */
    public static SmartHomeControl getSmartHomeControlListNode(int index) {
        synchronized (synSmartHomeControl) {
            SmartHomeControl smartHomeControl = null;
            if ((SmartHomeControlList != null) && (SmartHomeControlList.size() > index)) {
                smartHomeControl = SmartHomeControlList.get(index);
            }
            return smartHomeControl;
        }
    }

    /**
     * Reports 0 if the list reference is null.
     */
    public static int getSmartHomeControlListLength() {
        synchronized (synSmartHomeControl) {
            int ln = 0;
            if (SmartHomeControlList != null) {
                ln = SmartHomeControlList.size();
            }
            return ln;
        }
    }

    /**
     * Appends at the tail, so requests are served in arrival order.
     */
    public static void setSmartHomeControlList(SmartHomeControl smartHomeControl) {
    	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "======  st0:"+ smartHomeControl.getSt0()+" " + smartHomeControl.getSt1() + " " + smartHomeControl.getSt2() + " " + smartHomeControl.getSt3() + "  " + smartHomeControl.getRetCode()+" " + smartHomeControl.getSamrtDetectorID());
        synchronized (synSmartHomeControl) {
            if ((SmartHomeControlList != null) && (smartHomeControl != null)) {
            	SmartHomeControlList.add(smartHomeControl);
            } else {
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " SmartHomeControlList is null.");
            }
        }
    }

    /**
     * Removes the head element whatever index is passed. On an empty queue it only logs.
     */
    public static void delSmartHomeControlList(int index) {
        synchronized (synSmartHomeControl) {
            if ((SmartHomeControlList != null)  && (SmartHomeControlList.size() > 0)) {
               SmartHomeControlList.remove(0);
            } else {
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " SmartHomeControlList is null.  SmartHomeControlList.size() " + SmartHomeControlList.size());
            }
        }
    }
    
    public static void cleanSmartHomeControlList() {
        synchronized (synSmartHomeControl) {
            if ((SmartHomeControlList != null)  && (SmartHomeControlList.size() > 0)) {
               for(int i=0,len=SmartHomeControlList.size();i<len;i++) {
            	   SmartHomeControl smartHomeControl = SmartHomeControlList.get(i);
               }
               
               // len is taken before any removal, so exactly the starting number of head elements
               // is removed and the list ends empty.
               for(int i=0,len=SmartHomeControlList.size();i<len;i++) {
            	    SmartHomeControlList.remove(0);
                }
            }
        }
    }
    
    /**
     * Returns the sample list itself; the lock covers only the read of the reference.
     */
    public static List<SmartDeviceSampleNode> getSmartHomeSampleList() {
        synchronized (synSmartHomeSample) {
            return SmartHomeSampleList;
        }
    }
	
    /**
     * Returns null when index is at or past the end of the sample queue.
     */
    public static SmartDeviceSampleNode getSmartHomeSampleListNode(int index) {
        synchronized (synSmartHomeSample) {
        	SmartDeviceSampleNode smartHomeSample = null;
            if ((SmartHomeSampleList != null) && (SmartHomeSampleList.size() > index)) {
            	smartHomeSample = SmartHomeSampleList.get(index);
            }
            return smartHomeSample;
        }
    }
    
    public static int getSmartHomeSampleListLength() {
        synchronized (synSmartHomeSample) {
            int ln = 0;
            if (SmartHomeSampleList != null) {
                ln = SmartHomeSampleList.size();
            }
            return ln;
        }
    }
    
    /**
     * Appends to the tail of the sample queue; a null node is logged and not added.
     */
    public static void setSmartHomeSampleList(SmartDeviceSampleNode smartHomeSample) {
        synchronized (synSmartHomeSample) {
            if ((SmartHomeSampleList != null) && (smartHomeSample != null)) {
            	SmartHomeSampleList.add(smartHomeSample);
            } else {
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " SmartHomeSampleList is null.");
            }
        }
    }
    
    /**
     * Removes the head sample whatever index is passed, and only logs when the queue is empty.
     */
    public static void delSmartHomeSampleList(int index) {
        synchronized (synSmartHomeSample) {
            if ((SmartHomeSampleList != null)  && (SmartHomeSampleList.size() > 0)) {
            	SmartHomeSampleList.remove(0);
            } else {
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " SmartHomeSampleList is null.  SmartHomeSampleList.size() " + SmartHomeSampleList.size());
            }
        }
    }
    
    public static void cleanSmartHomeSampleList() {
        synchronized (synSmartHomeSample) {
            if ((SmartHomeSampleList != null)  && (SmartHomeSampleList.size() > 0)) {
               for(int i=0,len=SmartHomeSampleList.size();i<len;i++) {
            	   SmartDeviceSampleNode smartHomeSample = SmartHomeSampleList.get(i);
               }
               
               // Removes the starting number of heads, which leaves the sample queue empty.
               for(int i=0,len=SmartHomeSampleList.size();i<len;i++) {
            	    SmartHomeSampleList.remove(0);
                }
            }
        }
    }
    
    /**
     * Only builds the sample worker. For each queued node with a valid user and password, it calls
     * libGetSmartDeviceSample against GlobalArea's login server, with a fixed 0 as the sixth
     * argument. It then replies "YES%0" for ret >= 0 or "NO%ret" otherwise, and removes the head.
     */
    private void SmartHomeSampleThreadFun() {
        SmartHomeSampleThread = new Thread() {
            
            @Override
            public void run() {
            	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " start  SmartHomeSampleThread  ");
            	// Marks the worker as running from inside run(), so onReceive only sees the flag
            	// once the thread has actually begun.
            	SmartHomeSampleExit = true;
                SmartHomeSampleThreadState = false;
                DalneTia mSmartHome = DalneTia.getInstance();
                SmartDeviceSampleNode tParam = new SmartDeviceSampleNode();
                SendBroadcast mBroadcast = SendBroadcast.getInstance(); 
                while (!SmartHomeSampleThreadState) {
                    if (getSmartHomeSampleListLength() > 0) {
                        tParam.setSmartDeviceSampleNode(getSmartHomeSampleListNode(0));
                        if (UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), tParam.getUser(),tParam.getPassword())) {
                        	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " start  tParam.getLastId()   " + tParam.getLastId() + " user " + tParam.getUser());
                        	int ret = -1;
                        	// A lastId that is not a long leaves ret at -1, so the reply is
                        	// "NO%-1".
                        	try {
                        		ret = mSmartHome.libGetSmartDeviceSample(GlobalArea.LoginSvr, GlobalArea.LoginPort, tParam.getUser(), tParam.getPassword(), tParam.getPhoneID(), 0, tParam.getSmartID(), Long.valueOf(tParam.getLastId()), tParam.getDevID());
                        	} catch (NumberFormatException e) {
                        		e.printStackTrace();
                        	}
                        	if(ret>=0){
            		        	mBroadcast.sendBroadcastAPI(BroadcastType.B_GetSmartDeviceSample_RESP, BroadcastType.I_GetSmartDeviceSample, "YES%0");
                        	} else{
                        		mBroadcast.sendBroadcastAPI(BroadcastType.B_GetSmartDeviceSample_RESP, BroadcastType.I_GetSmartDeviceSample, "NO%" + ret);
                        	}
                        } 
                        // The head is removed even when validation fails, and in that case no
                        // response is sent.
                        delSmartHomeSampleList(0);
                    }
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Resetting SmartHomeSampleExit lets the next sample broadcast start a fresh
                // worker.
                SmartHomeSampleThread = null;
                SmartHomeSampleThreadState = false;
                SmartHomeSampleExit = false;
                UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " end  SmartHomeSampleThread  ");
            }
        };
    }

    /**
     * Unlike the control start, this sets no running flag before start(). SmartHomeSampleExit only
     * turns true once run() begins.
     */
    public void startSmartHomeSampleThreadFun() {
        SmartHomeSampleThreadState = false;
        SmartHomeSampleThreadFun();
        if (SmartHomeSampleThread != null)
        	SmartHomeSampleThread.start();
    }

    public void interruptSmartHomeSampleThreadFun() {
        if (SmartHomeSampleThread != null)
        	SmartHomeSampleThread.interrupt();
    }
    
    /**
     * Requests a stop, interrupts the sleep, then polls SmartHomeSampleExit every 200 ms. Polls at
     * about 0, 200 and 400 ms still find under 500 ms elapsed, so the wait gives up at about 600
     * ms if the worker has not finished.
     */
    public void stopSmartHomeSampleThreadFun() {
    	SmartHomeSampleThreadState = true;
    	if (SmartHomeSampleThread != null) {
        	SmartHomeSampleThread.interrupt();
        }
    	long mill = System.currentTimeMillis();
        while (SmartHomeSampleExit) {
            if ((System.currentTimeMillis() - mill) >= 500L) {
                break;
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
        // Only logs the outcome; a worker still running is left alone.
        if (SmartHomeSampleExit) {
        	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " SmartHomeSampleThread exit failure ");
        } else {
        	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " SmartHomeSampleThread exit succesfully ");
        }
    }
    
    /**
     * Only builds the refresh worker. Each round refreshes all eligible devices, counts the online
     * ones and sleeps for the number of seconds chosen from that count.
     */
    private void UpdateAllSmartDeviceInfoThreadFun()
    {
    	UpdateAllSmartDeviceInfoThread=new Thread(){
	    	 public void run(){
	    		 AXLog.e("wzytest", "更新配件状态线程运行。。。。。。");
	    		 int TimeCount=0;
	    		 int lenOnline = 0;
	    		 UtilYF.Log(UtilYF.KeyProcess, "SmartHomeJava", UtilYF.getLineInfo()+" start "+" UpdateAllSmartDeviceInfoThread "+" UpdateAllSmartDeviceInfoThreadFun ");
	    		 SLog.error("#################################"+ "  start "+" UpdateAllSmartDeviceInfoThread "+" UpdateAllSmartDeviceInfoThreadFun");
	    		 UpdateAllSmartDeviceInfoThreadExit = false;
	    		 UpdateAllSmartDeviceInfoThreadState = false;
	    		 while(!UpdateAllSmartDeviceInfoThreadState)
	    		 {
	    			 allSmartDeviceInfoUpdate();
	    			 // The count is taken after each refresh round and sets the wait before the
	    			 // next round.
	    			 lenOnline = getInternetDevListOnlineLength();
	    			 //在线设备越多，更新间隔越长（秒）
	    			 if(lenOnline<=10)
	    				 TimeCount = 46;
	    			 else if(lenOnline<=25 && lenOnline>10)
	    				 TimeCount = 61;
	    			 else if(lenOnline<=40 && lenOnline>25)
	    				 TimeCount = 76;
	    			 else
	    				 TimeCount = 91;
	    			 
	    			 try {
	    				 // For example, 12 online devices select 61, so the worker sleeps 61000
	    				 // ms; with 41 or more it waits 91 s. An interrupt ends the sleep early,
	    				 // skips the two log lines and starts the next round at once.
	    				 sleep(1000 * TimeCount);
	    				 UtilYF.Log(UtilYF.KeyProcess, "SmartHomeJava", UtilYF.getLineInfo()+" start  UpdateAllSmartDev ----------  \ufffd\u0536\ufffd\u02e2\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03f8\ufffd\ufffd\u03e2 ");
	    	    		 SLog.error("#################################   start  UpdateAllSmartDev ----------  auto get device info ");
	    			 } catch (InterruptedException e) {
	    				 e.printStackTrace();
	    			 }
	    		 }
	    		 // Setting the exit flag last lets stopUpdateAllSmartDeviceInfoThreadFun see that
	    		 // the thread has finished.
	    		 UpdateAllSmartDeviceInfoThread = null;
	    		 UpdateAllSmartDeviceInfoThreadState = false;
	    		 UpdateAllSmartDeviceInfoThreadExit=true;
	    		 UtilYF.Log(UtilYF.KeyProcess, "SmartHomeJava", UtilYF.getLineInfo()+" end "+" UpdateAllSmartDeviceInfoThread ");
	    		 SLog.error("end  UpdateAllSmartDeviceInfoThread +++++++++++++++++++++++++++++++++++++++++");
	    	 }
	     };
    }
    
    /**
     * The NEW-state check means start() is only called on a Thread that has never run, which
     * Thread would otherwise reject with IllegalThreadStateException.
     */
    public void startUpdateAllSmartDeviceInfoThreadFun()
    {
    	UpdateAllSmartDeviceInfoThreadState = false; 
    	SLog.error("#################################"+ "  startUpdateAllSmartDeviceInfoThreadFun");
    	UpdateAllSmartDeviceInfoThreadFun();
    	if(UpdateAllSmartDeviceInfoThread!=null) 
    	{
    		if(UpdateAllSmartDeviceInfoThread.getState() == Thread.State.NEW)
    			UpdateAllSmartDeviceInfoThread.start();
    	}
    }
    
    /**
     * Wakes the refresh worker so a round runs immediately, without stopping it.
     */
    public void interruptUpdateAllSmartDeviceInfoThreadFun()
    {
    	if(UpdateAllSmartDeviceInfoThread!=null)
    		UpdateAllSmartDeviceInfoThread.interrupt();
    }
    
    /**
     * Requests a stop, then polls every 200 ms for up to 1500 ms. The last sleep begins at about
     * 1400 ms, so the wait ends at about 1600 ms.
     */
    public void stopUpdateAllSmartDeviceInfoThreadFun()
    {
    	UpdateAllSmartDeviceInfoThreadState = true;
      	if(UpdateAllSmartDeviceInfoThread!=null)
      		UpdateAllSmartDeviceInfoThread.interrupt();
      	
      	long mill = System.currentTimeMillis();
        while(!UpdateAllSmartDeviceInfoThreadExit) {
            if((System.currentTimeMillis() - mill) >= 1500)
                break;
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
        if(!UpdateAllSmartDeviceInfoThreadExit) {
        	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()+" UpdateAllSmartDeviceInfoThread"+" exit failure ");
        } else {
        	UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()+" UpdateAllSmartDeviceInfoThread"+" exit succesfully ");
        }
    }
    
    /**
	 * 得到在线设备总数
	 */
	private int getInternetDevListOnlineLength()
	{
		// Counts only Internet-list entries whose online state is exactly "1". Entries found only
		// on the LAN are not counted.
		int ncount = 0;
		for(int k=0;k<LanDeviceList.getInternetDeviceListLength();k++)
		{
			if("1".equals(LanDeviceList.getInternetDeviceListNode(k).getonlinestate()))
			{
				ncount++;
			}
		}
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()+"  online device number:"+ ncount);
		int ret = ncount;
		return ret;
	}
	
	/**
	 * Appends one svrinfo for each Internet-list device that is online or also present in the LAN
	 * list. When a LAN entry exists, its address is preferred over the P2P address.
	 */
	private void genUpdateList(List<svrinfo> updateList)
	{
		for(int index = 0;index<LanDeviceList.getInternetDeviceListLength();index++)
		{
			if(LanDeviceList.getInternetDeviceListLength()>0)
			{
				String devID = LanDeviceList.getInternetDeviceListNode(index).getDevID();
				int type = LanDeviceList.getInternetDeviceListNode(index).getType();
				// Being present on the LAN is enough on its own, so a device offline on the
				// Internet side is still queried through its LAN address.
				boolean exitsLanDevList = LanDeviceList.findDevFromLanDevList(devID);
				if("1".equals(LanDeviceList.getInternetDeviceListNode(index).getonlinestate()) || exitsLanDevList)
				{
					svrinfo svi = new svrinfo();
					svi.user = GlobalArea.LoginUser;
					if(true == exitsLanDevList)
					{
						DiscoverDeviceNode node = LanDeviceList.getLanDeviceListNode(devID);
						// Skips the device when the LAN lookup by ID returns no node.
						if(null==node) continue;
						svi.devid = node.getDevID();
						svi.hostFwd = node.getD360().getIp();
						svi.portFwd = node.getD360().getPort();
						svi.netArea = Lan;
						svi.flage = false;
					}
					else
					{
						svi.devid = LanDeviceList.getInternetDeviceListNode(index).getDevID();
						svi.hostFwd = LanDeviceList.getInternetDeviceListNode(index).getP2pIp();
						svi.portFwd = LanDeviceList.getInternetDeviceListNode(index).getP2pPort();
						svi.netArea = Internet;
						svi.flage = false;					
					}	
					// Only devices whose productGeneration is 2 are queried; the others are logged
					// and skipped.
					if(HHDeviceType.productGeneration(type)==2)
					{
						updateList.add(svi);
					}
					else
					{
						UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()+"  type  XXXXXXXXXXX  "+type+ " not update  cfg  and  update time. ");
					}
				}
			}
		}
	}
    
	/**
	 * Queries every device from genUpdateList and broadcasts "YES" if at least one query returned
	 * >= 0, otherwise "NO". For example, returns of -1, 0 and -2 give "YES".
	 */
	public void allSmartDeviceInfoUpdate()
	{
		svrinfo svi = new svrinfo();
		AllParam dp;
		List<svrinfo> updateList = new ArrayList<>();
		boolean updated = false;
		// With no eligible device the list stays empty, and the round still broadcasts "NO".
		genUpdateList(updateList);
	    for(int index=0;index<updateList.size(); index++)
	    {
	    	svi = updateList.get(index);
	    	if(null==svi) continue;
	    	
	    	// Entries whose devid fails StringValidity are skipped and do not affect the result.
	    	if (UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), svi.devid)) 
			{
				dp = new AllParam();
				dp.setInstructID("");
				dp.setDevID(svi.devid);
				dp.setLocalIp("");
				dp.setUser(GlobalArea.LoginUser);
				dp.setFlage(false);
				if(svi.netArea == Internet)
				{
					dp.setTransIP(svi.hostFwd);
					dp.setTransport(svi.portFwd);
					dp.setLocalIp("127.0.0.1");
					dp.setMsgPort(8080);
					dp.setMode(Internet);
				}
				else if(svi.netArea == Lan)
				{
					dp.setLocalIp(svi.hostFwd);
					dp.setMsgPort(svi.portFwd);
					dp.setMode(Lan);
					dp.setTransIP("127.0.0.1");
					dp.setTransport(8080);
				}
				DalneTia mSmartHome = DalneTia.getInstance();
				if (UtilYF.StringValidity("SmartHomeJava", "SmartHomeJava",dp.getDevID()))
					if (mSmartHome.GetDeviceSmartDeviceInfoEx(dp.getDevID(),dp.getUser(),dp.getTransIP(),dp.getTransport(),dp.getLocalIp(),dp.getMsgPort(),dp.getMode()) >= 0)
						updated = true;
			}
	    }
	    // The states of this round are in AllSmartDeviceList: the smart-home pages merge them.
	    SendBroadcast.getInstance().sendBroadcastAPI(BroadcastType.B_GetAllSmartDeviceInfo_RESP,
	    		BroadcastType.I_GetAllSmartDeviceInfo, updated ? "YES" : "NO");
	    
	    for(int index=0;null!=updateList && index<updateList.size(); index++) {
	    	svi = updateList.get(index);
	    }
	    
	    if(null!=updateList) {
	        updateList.clear();
	    }
	}
}
