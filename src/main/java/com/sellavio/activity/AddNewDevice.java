/*
 * Runs the add-device flow by showing one step fragment at a time in fl_content and passing Wi-Fi
 * and server results back to the step that is on screen. A step fragment sends
 * B_AddDevFatherFragment_REQ with a command string in I_AddDevFragment. The receiver registered in
 * onResume answers by swapping the fragment, starting a Wi-Fi scan or connection, or sending a
 * request broadcast. Replies such as B_AddDevToUser_RESP come back through the same receiver and
 * reach the saved fragments by casting them to WIFIListener or WaitOKListener. Shared state lives
 * in static fields of GetuiApplication and GxsUtil, such as the target SSID, its password and the
 * device ID being added.
 */
package com.sellavio.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.syvorix.lib360net.Data.LanDeviceList;
import com.sellavio.adapter.AlertDialog;
import com.sellavio.bean.ActivityCollector;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.FileUtil;
import com.sellavio.fragment.AddNewDeviceFatherFragment;
import com.sellavio.fragment.AddNewDeviceLedShowFragment;
import com.sellavio.fragment.AddNewDeviceNoWIFIShowFragment;
import com.sellavio.fragment.AddNewDeviceSendSoundFragment;
import com.sellavio.fragment.AddNewDeviceSetFragment;
import com.sellavio.fragment.AddNewDeviceSetName;
import com.sellavio.fragment.AddNewDeviceWaitingOkFragment;
import com.sellavio.fragment.AddNewDeviceWifiFragment;
import com.sellavio.fragment.AddNewDevice_Choose_type_Fragment;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.FragmentActivityTemplate;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.ToastUtil;
import com.sellavio.wifi.OpenWifi;
import com.calvedor.R;

import java.util.List;

public class AddNewDevice extends FragmentActivityTemplate
{
	protected static final String TAG = "AddNewDevice";
	
	private Context mContext;
	/**
	 * Last scan list, refreshed each time handler message 1 runs.
	 */
	List<ScanResult> wifilist;
	
	/**
	 * Kept so that scan and connection results can reach it. It is set only when a Wi-Fi step is
	 * shown, from init with CHANGEWIFI or from the "wifi" command, and it keeps pointing at that
	 * fragment after later steps replace it.
	 */
	private AddNewDeviceWifiFragment addNewDeviceWifiFragment =null;//设置WIFI的Fragment
	private AddNewDeviceSendSoundFragment addNewDeviceSendSoundFragment=null;//音频的Fragment
	/**
	 * Gets add-device, x03 and failure results from the receiver. It stays null until "waiting_ok"
	 * has been handled, so any such reply that arrives earlier is dropped.
	 */
	private AddNewDeviceWaitingOkFragment addNewDeviceWaitingOKFragment =null;//等待OK的Fragment
	
	private OpenWifi openWifi=null;
	/**
	 * Contract that the Wi-Fi step fragment must implement. The activity casts
	 * addNewDeviceWifiFragment to it and rethrows a ClassCastException with its own message if the
	 * fragment does not implement it.
	 */
	public interface WIFIListener
	{
		public void isconnectOK(boolean isOK);
		public void ongetwifiChange(List<ScanResult> wifilist,String CONNETING_WIFI_SSID,int getwifiok);
	}
	private WIFIListener wifiListener;
	/**
	 * Contract for the waiting step. isAddDeviceOK gets true and GxsUtil.SavedevID.
	 * isAddDevicefalse gets the device ID and a readable error text. isAddx03ok gets field 2 of
	 * the change reply plus the whole reply string.
	 */
	public static interface WaitOKListener
	{
		public void isAddDeviceOK(boolean isOK,String devid);
		public void isAddDevicefalse(String devid,String result);
		public void isAddx03ok(String devid,String result);
	}
	private WaitOKListener waitOKListener;
	/**
	 * Stops receiver from being registered again on every return to the foreground. It is never
	 * reset, so after the first onResume the receiver stays registered until onDestroy, including
	 * while the activity is paused.
	 */
	private boolean receiverRegistered = false;
	/**
	 * One-shot listener for a scan started by getwifiList. It unregisters itself on the first
	 * result and passes the work to handler, so each getwifiList call leads to at most one
	 * delivery to the fragment.
	 */
	private BroadcastReceiver wifireceiver = new BroadcastReceiver() 
	{
		public void onReceive(Context context, Intent intent) 
		{
			if(intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
			{
				unregisterwifireceiver();
				// 扫描结果交给 Handler 处理
				handler.sendEmptyMessage(1);
			}
		}
	};
	/**
	 * Created as a field with the no-argument constructor, so it is bound to the looper of the
	 * thread that builds the activity, the main thread, and the fragment callback may touch views.
	 */
	private Handler handler = new Handler() 
	{ 
	    public void handleMessage(Message msg)
	    { 
	        switch (msg.what) 
	        { 
	            case 1: 
	            	// Reads the system's cached results rather than anything in the broadcast, so
	            	// the list is whatever the last finished scan produced.
	            	wifilist=((WifiManager) mContext.getSystemService(Context.WIFI_SERVICE)).getScanResults();
	        		// getSSID returns the name wrapped in double quotes, so "\"Home\"" becomes
	        		// Home after the replace, matching the plain names in ScanResult.SSID. On this
	        		// path the third argument of ongetwifiChange is always 1.
	        		String SSID=((WifiManager) AddNewDevice.this.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
					if(SSID!=null)
						SSID=SSID.replaceAll("\"", "");
					try
					{
						if(addNewDeviceWifiFragment!=null)
						{
							wifiListener=(WIFIListener)addNewDeviceWifiFragment;
							wifiListener.ongetwifiChange(wifilist,SSID,1);
						}
					}
					catch (ClassCastException e)
					{
						throw new ClassCastException("must implement wifiListener");
					}
	                break;
	              
	        }       
	    } 

	}; 
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addnewdevice_fragment);
		mContext = this;
		
		// When gotowelcomeactivity reports true, the activity closes before init runs and without
		// joining ActivityCollector. Android then skips onResume and goes straight to onDestroy,
		// whose unregister calls swallow the resulting exceptions.
		if (GetuiApplication.gotowelcomeactivity(mContext)) 
		{
			finish();
		}
		else
		{
			ActivityCollector.addActivity(this);
			init();
		}
		
	}
	private void init()
	{
		/////////////记录屏幕信息////////////////
		DisplayMetrics dm = new DisplayMetrics();
		// Screen size is stored in static fields for other screens to read.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		GetuiApplication.screenWidth = dm.widthPixels;
		GetuiApplication.screenHeight = dm.heightPixels;
		///////////////////////////////////////
		GetuiApplication.CONNETING_WIFI_SSID = "";
		// The target SSID and password are cleared so each pass through the flow starts empty.
		// Later, "connect_wifi_test" compares CONNETING_WIFI_SSID with the live SSID.
		GetuiApplication.CONNETING_WIFI_PASSWORD = "";
		try
		{
			// Any exception is ignored so that a failure here does not stop the flow from opening.
			GxsUtil.saveNowWebListID();
		}catch (Exception e) {
		}
		String showtype = getIntent().getStringExtra("CHANGEWIFI");
		// An extra CHANGEWIFI equal to "YES" opens the Wi-Fi step directly and sets
		// is_in_change_wifi_flag, which onKeyUp uses to choose the exit dialog. Any other value,
		// or no extra, starts at the type-choice step.
		if(showtype!=null&&showtype.equals("YES"))
		{
			GetuiApplication.is_in_change_wifi_flag=true;
			FragmentManager fm = getSupportFragmentManager();
	        FragmentTransaction ft = fm.beginTransaction();
	        addNewDeviceWifiFragment = new AddNewDeviceWifiFragment();
	        // With Wi-Fi off the fragment gets an empty SSID. Unlike the "wifi" command, neither
	        // branch here adds a Ciphertype argument.
	        if (!((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled()) 
	        {
	            Bundle bundle = new Bundle();
	            String SSID="";
	            bundle.putString("SSID", SSID);
	            addNewDeviceWifiFragment.setArguments(bundle);
	            ft.replace(R.id.fl_content, addNewDeviceWifiFragment, TAG);
				// commitAllowingStateLoss avoids the IllegalStateException that commit throws
				// after instance state is saved. The cost is that the step change may not survive
				// if the activity is recreated.
				ft.commitAllowingStateLoss();
	        } else {
	            Bundle bundle = new Bundle();
	            
	            String SSID=((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
				if(SSID!=null)
					SSID=SSID.replaceAll("\"", "");
	            bundle.putString("SSID", SSID);
	            addNewDeviceWifiFragment.setArguments(bundle);
	            ft.replace(R.id.fl_content, addNewDeviceWifiFragment, TAG);
				ft.commitAllowingStateLoss();
	        }
		}
		else
		{
			GetuiApplication.is_in_change_wifi_flag=false;
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			AddNewDevice_Choose_type_Fragment addNewDeviceNextFragment = new AddNewDevice_Choose_type_Fragment();
			ft.replace(R.id.fl_content, addNewDeviceNextFragment, TAG);
			ft.commitAllowingStateLoss();
		}
	}
	/**
	 * Returns 0 when no scan result has the SSID, 3 when the capabilities mention WPA in either
	 * case, 2 for WEP, and 1 for other non-empty capabilities. WPA is tested first, so
	 * "[WPA2-PSK-CCMP][ESS]" gives 3, a string with both WPA and WEP also gives 3, and "[ESS]"
	 * gives 1. The loop does not stop at a match, so with several access points of that name the
	 * last one with non-empty capabilities decides.
	 */
	public int getCipherType(Context context, String ssid) 
	{
	    int tempCipherType=0;//0:no
	    
	    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

	    // Uses the cached scan results, so without a recent scan the SSID may be missing and 0 is
	    // returned.
	    List<ScanResult> list = wifiManager.getScanResults();

	    for (ScanResult scResult : list) 
	    {
	    	if (!TextUtils.isEmpty(scResult.SSID) && scResult.SSID.equals(ssid)) 
	        {
	            String capabilities = scResult.capabilities;
	            ToastUtil.gxsLog("capabilities","capabilities="+capabilities);
	            if (!TextUtils.isEmpty(capabilities)) 
	            {

	                if (capabilities.contains("WPA") || capabilities.contains("wpa")) 
	                {
	                	ToastUtil.gxsLog("capabilities","wpa");
	                    tempCipherType= 3;//wpa
	                } 
	                else if (capabilities.contains("WEP") || capabilities.contains("wep")) 
	                {
	                	ToastUtil.gxsLog("capabilities","wep");
	                    tempCipherType= 2;//"wep"
	                } 
	                else 
	                {
	                	ToastUtil.gxsLog("capabilities","no");
	                    tempCipherType= 1;
	                }
	            }
	        }
	    }
	    return tempCipherType;
	}
	@Override
	public void onResume() 
	{
		super.onResume();
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BroadcastType.B_AddDevFatherFragment_REQ);
		intentFilter.addAction(BroadcastType.B_AddDevToUser_RESP);//不可少，获取服务器的返回数据
		intentFilter.addAction(BroadcastType.B_SetParam_RESP);
		intentFilter.addAction(BroadcastType.B_ChangeTo360Device_RESP);
		intentFilter.addAction(BroadcastType.B_CLOSE_ADDHARDWARESHOW_RESP);
		intentFilter.addAction(BroadcastType.B_FromUserDelDev_RESP);
		if(!receiverRegistered)
		{
			// Registered here rather than in onCreate, and never removed in onPause, so commands
			// from step fragments are still handled while another window covers this one.
			registerReceiver(receiver, intentFilter);
			receiverRegistered=true;
		}
		
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ActivityCollector.removeActivity(this);
		try
		{
			// wifireceiver may already have unregistered itself or never been registered. The
			// IllegalArgumentException from unregisterReceiver in that case is swallowed, so the
			// receiver below is still removed.
			unregisterReceiver(wifireceiver);
		} catch (Exception e)
		{
		}
		if (receiver != null)
		{
	     try
	     {
	      unregisterReceiver(receiver);
	     } catch (Exception e)
	     {
	     }
	    }
	}
	/**
	 * Dispatches first on the intent action and, for B_AddDevFatherFragment_REQ, on the command
	 * string. Unknown commands fall through with no effect.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() 
	{
		// Error text for the add-device failure branch. The delete branch uses its own local
		// variable of the same name.
		private String result;
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if(intent.getAction().equals(BroadcastType.B_AddDevFatherFragment_REQ))
			{
				String author=intent.getStringExtra(BroadcastType.I_AddDevFragment);
				Log.e("wzytest", "addnewdevice B_AddDevFatherFragment_REQ rec:"+author);
				// Senders must include I_AddDevFragment, because author is used without a null
				// check.
				if(author.equals("back"))
				{
					// OUT_FLAG is set to 1 before closing, the same as every exit path in onKeyUp.
					GetuiApplication.OUT_FLAG=1;
					finish();
				}
				else if(author.equals("led"))
				{
					// Each step replaces whatever sits in fl_content under the same tag, so only
					// one step fragment is attached at a time.
					FragmentManager fm = getSupportFragmentManager();
					FragmentTransaction ft = fm.beginTransaction();
					AddNewDeviceLedShowFragment addNewDeviceNextFragment = new AddNewDeviceLedShowFragment();
					ft.replace(R.id.fl_content, addNewDeviceNextFragment, TAG);
					ft.commitAllowingStateLoss();
				}
				else if(author.equals("set"))
				{
					FragmentManager fm = getSupportFragmentManager();
					FragmentTransaction ft = fm.beginTransaction();
					AddNewDeviceSetFragment addNewDeviceSetFragment = new AddNewDeviceSetFragment();
					ft.replace(R.id.fl_content, addNewDeviceSetFragment, TAG);
					ft.commitAllowingStateLoss();
				}
				else if(author.equals("father"))
				{
					FragmentManager fm = getSupportFragmentManager();
					FragmentTransaction ft = fm.beginTransaction();
					AddNewDeviceFatherFragment addFatherFragment = new AddNewDeviceFatherFragment();
					ft.replace(R.id.fl_content, addFatherFragment, TAG);
					ft.commitAllowingStateLoss();
				}
				else if(author.equals("wifi"))
				{
					FragmentManager fm = getSupportFragmentManager();
		            FragmentTransaction ft = fm.beginTransaction();
		            // A new fragment is created and saved in the field, so later scan and
		            // connection results go to this instance, not to an earlier Wi-Fi step.
		            addNewDeviceWifiFragment = new AddNewDeviceWifiFragment();
		            if (!((WifiManager) getSystemService(Context.WIFI_SERVICE)).isWifiEnabled()) 
		            {
		                Bundle bundle = new Bundle();
		                String SSID="";
		                bundle.putString("SSID", SSID);
		                addNewDeviceWifiFragment.setArguments(bundle);
		                ft.replace(R.id.fl_content, addNewDeviceWifiFragment, TAG);
						ft.commitAllowingStateLoss();
		            } else {
		                Bundle bundle = new Bundle();
		                String SSID=((WifiManager) AddNewDevice.this.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
						if(SSID!=null)
							SSID=SSID.replaceAll("\"", "");
						// Looked up by the SSID with quotes removed. It is 0 when that network is
						// not in the cached scan list.
						int Ciphertype=getCipherType(mContext, SSID);
		                bundle.putString("SSID", SSID);//当前连接的wifi名称
		                bundle.putInt("Ciphertype", Ciphertype);
		                addNewDeviceWifiFragment.setArguments(bundle);
		                ft.replace(R.id.fl_content, addNewDeviceWifiFragment, TAG);
						ft.commitAllowingStateLoss();
		            }
				}
				else if(author.equals("wifi_scan"))
				{
					// The list reaches the fragment later, through wifireceiver and handler
					// message 1, not from this call.
					getwifiList();
					
				}
				else if(author.equals("nowifi"))
				{
					FragmentManager fm = getSupportFragmentManager();
					FragmentTransaction ft = fm.beginTransaction();
					AddNewDeviceNoWIFIShowFragment addNewDeviceNoWIFIShowFragment = new AddNewDeviceNoWIFIShowFragment();
					ft.replace(R.id.fl_content, addNewDeviceNoWIFIShowFragment, TAG);
					ft.commitAllowingStateLoss();
				}
				else if(author.equals("Choose_type"))
				{
					FragmentManager fm = getSupportFragmentManager();
					FragmentTransaction ft = fm.beginTransaction();
					AddNewDevice_Choose_type_Fragment addNewDeviceNextFragment = new AddNewDevice_Choose_type_Fragment();
					ft.replace(R.id.fl_content, addNewDeviceNextFragment, TAG);
					ft.commitAllowingStateLoss();
				}
				else if(author.equals("connect_wifi_test"))
				{
					String SSID=((WifiManager) AddNewDevice.this.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
					if(SSID!=null)
						SSID=SSID.replaceAll("\"", "");
					// Reconnects only when the phone is not already on CONNETING_WIFI_SSID. When
					// it already is, the fragment gets no isconnectOK callback and only a log line
					// is written.
					if(!GetuiApplication.CONNETING_WIFI_SSID.equals(SSID))
					{
						// The LAN device list is cleared before switching networks.
						LanDeviceList.cleanViewLanList();
						// OpenWifi registers and removes its scan receiver through these hooks, so
						// it is tied to this activity. myRegisterReceiver returns null instead of
						// the sticky intent that registerReceiver returns.
						openWifi=new OpenWifi(mContext) { 
							@Override
							public void myUnregisterReceiver(
									BroadcastReceiver receiverWiFiScan) {
								if(receiverWiFiScan!=null)
									AddNewDevice.this.unregisterReceiver(receiverWiFiScan);
									
							}
							@Override
							public Intent myRegisterReceiver(
									BroadcastReceiver receiverWiFiScan,
									IntentFilter intentFilter) {
								AddNewDevice.this.registerReceiver(receiverWiFiScan, intentFilter);
								return null;	
							}
							@Override
							public void onNotifyWifiConnected() {//连接成功
								// Success and failure both reach the current Wi-Fi fragment
								// through isconnectOK, and the ClassCastException is rethrown as
								// on the scan path.
								try
								{
									if(addNewDeviceWifiFragment!=null)
									{
										wifiListener=(WIFIListener)addNewDeviceWifiFragment;
										wifiListener.isconnectOK(true);
									}
								}
								catch (ClassCastException e)
								{
									throw new ClassCastException("must implement wifiListener");
								}
								
							}
							@Override
							public void onNotifyWifiConnectFailed() {
								try
								{
									if(addNewDeviceWifiFragment!=null)
									{
										wifiListener=(WIFIListener)addNewDeviceWifiFragment;
										wifiListener.isconnectOK(false);
									}
								}
								catch (ClassCastException e)
								{
									throw new ClassCastException("must implement wifiListener");
								}
								
							} 
						 }; 
						// APname is set from the target SSID and wifiokcount is reset to 0 before
						// the attempt starts.
						GetuiApplication.APname=GetuiApplication.CONNETING_WIFI_SSID;
						GetuiApplication.wifiokcount=0;
						// Uses the SSID, password and cipher held in GetuiApplication. The values
						// 15 and true are passed as they stand.
						openWifi.connect(GetuiApplication.APname, GetuiApplication.CONNETING_WIFI_PASSWORD, GetuiApplication.CONNETING_WIFICIPHER, 15, true);
						
					}
					else
					{
						ToastUtil.gxsLog("add", "同一SSID，无须重新连接");
					}
					
				}
				else if(author.equals("result_qc_scan"))
				{
					FragmentManager myfm = getSupportFragmentManager();
					FragmentTransaction myft = myfm.beginTransaction();
					addNewDeviceSendSoundFragment = new AddNewDeviceSendSoundFragment();
					myft.replace(R.id.fl_content, addNewDeviceSendSoundFragment, TAG);
					myft.commitAllowingStateLoss();
				}
				else if(author.equals("waiting_ok"))
				{
					FragmentManager myfm = getSupportFragmentManager();
					FragmentTransaction myft = myfm.beginTransaction();
					addNewDeviceWaitingOKFragment = new AddNewDeviceWaitingOkFragment();
					myft.replace(R.id.fl_content, addNewDeviceWaitingOKFragment, TAG);
					myft.commitAllowingStateLoss();
					
				}
				else if(author.equals("no_this_wifi"))
				{
					// 不做处理
				}
				else if(author.equals("add_dev"))
				{
					// Sends the saved login name, password and GxsUtil.SavedevID joined by %, so
					// name u, password p and ID d give "u%p%d". The reply arrives as
					// B_AddDevToUser_RESP.
					GetuiApplication.sendbroadcast(BroadcastType.B_AddDevToUser_REQ, BroadcastType.I_AddDevToUser,PreferenceUtil.readString(mContext, "dev_login_","LOGIN_CET_username") + "%" 
							+ PreferenceUtil.readString(mContext,"dev_login_", "LOGIN_CET_password") + "%" + GxsUtil.SavedevID);
				}
				else if(author.equals("add_axx03_dev"))
				{
					// Builds exactly the same request as "add_dev".
					GetuiApplication.sendbroadcast(BroadcastType.B_AddDevToUser_REQ, BroadcastType.I_AddDevToUser,PreferenceUtil.readString(mContext, "dev_login_","LOGIN_CET_username") + "%" 
							+ PreferenceUtil.readString(mContext,"dev_login_", "LOGIN_CET_password") + "%" + GxsUtil.SavedevID);
				}
				else if(author.equals("save_connected_ssid"))
				{
					// The stored SSID keeps its surrounding quotes, unlike the other SSID reads
					// here.
					if(((WifiManager) getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()!=null)
					{
						GetuiApplication.SAVE_WIFI_SSID = ((WifiManager) getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
					}
				}
				else if(author.equals("change_dev_name"))
				{
					FragmentManager myfm = getSupportFragmentManager();
					FragmentTransaction myft = myfm.beginTransaction();
					AddNewDeviceSetName addnewdevicesetname = new AddNewDeviceSetName();
					myft.replace(R.id.fl_content, addnewdevicesetname, TAG);
					myft.commitAllowingStateLoss();
				}
			}
			else if(intent.getAction().equals(BroadcastType.B_AddDevToUser_RESP))
			{
				String author=intent.getStringExtra(BroadcastType.I_AddDevToUser);
				// Success needs field 1 to equal "YES" and field 2 to equal "0". Anything else is
				// a failure: field 2 "-700" maps to the database-failure string, and other codes
				// go through errorCord. The reply extra must be present for getSubString to read
				// it.
				String resultString = GetuiApplication.getSubString(author, 1);
        		if(resultString.equals("YES")&&GetuiApplication.getSubString(author, 2).equals("0"))
        		{
        			
        			try
					{
						// If the waiting step has not been shown yet, the reply is dropped.
						if(addNewDeviceWaitingOKFragment!=null)
						{
							waitOKListener=(WaitOKListener)addNewDeviceWaitingOKFragment;
							waitOKListener.isAddDeviceOK(true,GxsUtil.SavedevID);
						}
					}
					catch (ClassCastException e)
					{
						throw new ClassCastException(AddNewDevice.this.toString()+" must implement addNewDeviceWaitingOKFragment");
					}
        			
        		}
        		else
        		{
        			if(GetuiApplication.getSubString(author, 2).equals("-700"))
        			{
        				result=AddNewDevice.this.mContext.getString(R.string.result_Database_operation_failure);
		    		}
		    		else
		    		{
		    			result = GetuiApplication.errorCord(GetuiApplication.getSubString(author, 2));
		    		}
        			
        			try
    				{
    					if(addNewDeviceWaitingOKFragment!=null)
    					{
    						waitOKListener=(WaitOKListener)addNewDeviceWaitingOKFragment;
    						waitOKListener.isAddDevicefalse(GxsUtil.SavedevID,result);
    					}
    				}
    				catch (ClassCastException e)
    				{
    					throw new ClassCastException(AddNewDevice.this.toString()+" must implement addNewDeviceWaitingOKFragment");
    				}
        		}
			}
			else if(intent.getAction().equals(BroadcastType.B_SetParam_RESP))//修改名称的数据
			{
				// The rename counts as successful only when the extracted value is "255". Then
				// changeNameOK becomes 1 and B_MoreInfo_REQ is sent; otherwise changeNameOK
				// becomes 2.
				String result = GxsUtil.getnullresultString(intent.getStringExtra(BroadcastType.I_SetParam),"YES","Modify_Address");
				if(result!=null&&result.equals("255"))
				{
					GetuiApplication.sendbroadcast(BroadcastType.B_MoreInfo_REQ, BroadcastType.I_MoreInfo, "YES");
					GetuiApplication.changeNameOK=1;
				}	
				else
				{
					GetuiApplication.changeNameOK=2;
				}
			}//结束B_SetParam_RESP
			else if(intent.getAction().equals(BroadcastType.B_CLOSE_ADDHARDWARESHOW_RESP))
			{
				// Closes the flow without setting OUT_FLAG.
				finish();
			}//结束 B_CLOSE_ADDHARDWARESHOW_RESP
			else if(intent.getAction().equals(BroadcastType.B_ChangeTo360Device_RESP))//x03转变后提示
			{
				String author=intent.getStringExtra(BroadcastType.I_ChangeTo360Device);
		    	try
				{
					if(addNewDeviceWaitingOKFragment!=null)
					{
						waitOKListener=(WaitOKListener)addNewDeviceWaitingOKFragment;
						// Field 2 of the reply is passed as the device ID and the whole reply as
						// the result. The reply is dropped when the waiting fragment is null.
						waitOKListener.isAddx03ok(GetuiApplication.getSubString(author, 2),author);
					}
				}
				catch (ClassCastException e)
				{
					throw new ClassCastException(AddNewDevice.this.toString()+" must implement addNewDeviceWaitingOKFragment");
				}
		    	
			}
			else if(intent.getAction().equals(BroadcastType.B_FromUserDelDev_RESP))
			{
				String result;
				String author=intent.getStringExtra(BroadcastType.I_FromUserDelDev);
				// On "YES", deletes the device's XML file, writes "false" under the device ID in
				// the dev_login_ preferences, and asks for a fresh device list using
				// UserName%PassWord. Any other reply only logs the errorCord text.
				if("YES".equals(GxsUtil.getSubString(author, 1)))
				{/////////////////////////删除了该设备的XML文件和SharedPreference中的记录//////////////////////////
				 FileUtil.deletefile(FileUtil.getDevMXLPath()+GxsUtil.SavedevID+".xml");
				 PreferenceUtil.write(mContext,"dev_login_", GxsUtil.SavedevID,"false");
				 GetuiApplication.sendbroadcast(BroadcastType.B_InternetDevlist_REQ, BroadcastType.I_InternetDevlist,GetuiApplication.UserName+"%"+GetuiApplication.PassWord);	 
				}
                else
                {
                	result=GetuiApplication.errorCord(GetuiApplication.getSubString(author, 2));
                	ToastUtil.gxsLog(result);
				}
			}
		}
	};
	/**
	 * Registers on every call. The pairing with the self-unregister in wifireceiver keeps one
	 * registration per scan request.
	 */
	private void registerwifireceiver()
	{
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		registerReceiver(wifireceiver, intentFilter);
		
	}
	private void unregisterwifireceiver()
	{
		if(wifireceiver!=null)
			unregisterReceiver(wifireceiver);
		
	}
	@Override
	public void onPause()
	{
		super.onPause();
	}
	/**
	 * The receiver is registered before startScan so the result broadcast cannot be missed. Wi-Fi
	 * is switched on first when it is off.
	 */
	private void  getwifiList()
	{
		registerwifireceiver();
		WifiManager mainWifi=(WifiManager) getSystemService(Context.WIFI_SERVICE);
		if(!mainWifi.isWifiEnabled())
			mainWifi.setWifiEnabled(true);
		mainWifi.startScan();
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		// Inside the father step, back leaves at once. Otherwise a confirmation dialog opens whose
		// continue button has an empty handler.
		case KeyEvent.KEYCODE_BACK:
			if(!GetuiApplication.is_in_adddev_father_flag)//不在添加功能界面
			{
				if(!GetuiApplication.is_in_change_wifi_flag)//不在更改WIFI界面
				{
					// In the normal add flow, the exit button also, when registerserverflag is
					// set, clears it and sends B_FromUserDelDev_REQ for SavedevID. The reply is
					// handled in the receiver's B_FromUserDelDev_RESP branch.
					AlertDialog m_pDialog = new AlertDialog(mContext).builder()
						       .setTitle(getResources().getString(R.string.addinfo21))
						       .setPositiveButton(
						    		   getResources().getString(R.string.addcontinue),
									new View.OnClickListener() {
							
										public void onClick(View v) {
											
										}
									})
							.setNegativeButton(getResources().getString(R.string.app_exit_user),
									new View.OnClickListener() {
										
										public void onClick(View v) {
											GetuiApplication.OUT_FLAG=1;
											//finish就是退出当前界面
											if(GetuiApplication.registerserverflag)
											{
												// The flag is cleared before sending, so the delete
												// request goes out at most once per set flag.
												GetuiApplication.registerserverflag=false;
												GetuiApplication.sendbroadcast(BroadcastType.B_FromUserDelDev_REQ, BroadcastType.I_FromUserDelDev,PreferenceUtil.readString(mContext, "dev_login_","LOGIN_CET_username") + "%" 
										+ PreferenceUtil.readString(mContext,"dev_login_", "LOGIN_CET_password") + "%" + GxsUtil.SavedevID);
											}
											
											finish();
										}
									});
							m_pDialog.show();
				}
				else
				{
					//继续配置和退出用户的界面
					AlertDialog m_pDialog = new AlertDialog(mContext).builder()
						       .setTitle(getResources().getString(R.string.outaddinfo))
						       .setPositiveButton(
						    		   getResources().getString(R.string.addcontinue),
									new View.OnClickListener() {
							
										public void onClick(View v) {
											
										}
									})
							.setNegativeButton(getResources().getString(R.string.app_exit_user),
									new View.OnClickListener() {
										
										// In the change-Wi-Fi flow, exiting sends no delete
										// request.
										public void onClick(View v) {
											GetuiApplication.OUT_FLAG=1;
											//finish就是退出当前界面
											finish();
										}
									});
							m_pDialog.show();
				}
			}
			else//返回就退出配置功能
			{
				GetuiApplication.OUT_FLAG=1;
				finish();
			}
			break;
			
		}
		// Returns true for every key code, so key-up events are consumed for all keys, not only
		// back.
		return true;
	}
	
}
