/*
 * Shows the devices that can take the zone named by the "zoneid" and "DEVName" intent extras, lets
 * the user pick one, and sends that device its zone list, with the new zone appended, as XML over
 * a broadcast. A tap on a row goes through changeIschoose, which keeps at most one row chosen and
 * enables the next button. The next button runs dosendxml, which records the chosen device ID,
 * fills the shared GetuiApplication.gxsinternet connection object in getdata, rejects a zone ID
 * that already exists, and passes the converted list to sendxml. sendxml shows a progress dialog
 * and starts a pool thread that waits about 30 seconds. The receiver ends that wait through
 * saveoutflag and posts message 0 or 1 to the handler; if no reply comes, the thread posts message
 * 2.
 */
package com.sellavio.addhardware;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.sellavio.adapter.AddsmartChooseAdapter;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.bean.DevListInfo;
import com.sellavio.bean.HardWarechooseDevInfo;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.GxsXMLinfo;
import com.sellavio.util.MakeXML;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.calvedor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class Binding_HardWare_Showing extends BaseActivity {
    // 将控件引用用注解的方式标注，类似于一般的findviewbyid
    @ViewInject(R.id.bt_cancel)
    private Button btn_cancel;
	@ViewInject(R.id.btn_zonenext)
    private Button btn_zonenext;
    @ViewInject(R.id.devList)
    private ListView devListView;
    private Button btn_choosedev_next;
    private Context mContext;
    private Dialog myDialog;
    private Timer timer;
    
    
    private ArrayList<InternetSetInfo> devList;
    private ArrayList<SmartHomeDevInfo> mzonesinfoes;
    private AddsmartChooseAdapter adapter;
    private int time_count = 60;
    private String BroadcastTAG = "Binding_HardWare_Showing";
    /**
     * Written by the receiver and read by the polling thread in sendxml, so it is volatile; true
     * means a reply arrived and the wait should stop without posting a timeout.
     */
    private volatile boolean saveoutflag = false;
    /**
     * Makes sure onResume registers the receiver only once, even when the activity resumes several
     * times.
     */
    private boolean receiverRegistered = false;

    private List<HardWarechooseDevInfo> devfiles;
    private List<SmartHomeDevInfo> smartHomeDevInfos = new ArrayList<SmartHomeDevInfo>();
    private String correntZoneType = "";
    private String DEVName="";
    private String zoneid="";
    private String correntDEVID="";
    /**
     * Handles the three outcomes of a send on the thread that created the activity: 0 means the
     * device replied YES, 1 means it replied NO, and 2 means the wait timed out.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Closes the dialog opened in sendxml before any outcome is handled; setting the field
            // to null means a later message does not try to dismiss it again.
            if (myDialog != null && myDialog.isShowing()) {
                myDialog.dismiss();
                myDialog = null;
            }
            if (msg.what == 0) {
                // On success, saves mzonesinfoes, which now holds the new zone, for the chosen
                // device and stores its size under the key "dev_id_" plus the device ID.
                GxsUtil.SaveZonesinfoes(mContext, mzonesinfoes,correntDEVID);
                PreferenceUtil.write(mContext, "dev_id_" + correntDEVID,
						"ZONEZONES_SIZE", mzonesinfoes.size());
                // 发送广播给主界面，刷新外网列表
                GetuiApplication.sendbroadcast(BroadcastType.B_InternetDevlist_REQ, BroadcastType.I_InternetDevlist, GetuiApplication.UserName+ "%" + GetuiApplication.PassWord);
                // 通知刷新绑定信息
                GetuiApplication.sendbroadcast("Modifybind_refresh","Modifybind_refresh", "");
                ToastUtil.toast(mContext, getString(R.string.elcgsminfo27));
                finish();
                overridePendingTransition(
                        0,
                        R.anim.activity_down);
            } else if (msg.what == 1) {
                ToastUtil.toast(mContext, getString(R.string.elcgsminfo26));
                finish();
            } else if (msg.what == 2) {
                ToastUtil.toast(mContext, getString(R.string.internetfalseinfo));
                finish();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.binding_hardware_show);
        mContext = this;
        ViewUtils.inject(this); // 这行代码必须写在setContentView方法的下面
        // When this returns true the screen closes before init runs, so DEVName and zoneid keep
        // their empty defaults.
        if (GetuiApplication.gotowelcomeactivity(mContext)) {
			finish();
		} else {
	        WindowManager m = getWindowManager();
	        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
	        android.view.WindowManager.LayoutParams p = getWindow()
	                .getAttributes(); // 获取对话框当前的参数值
	        // For example, a 1920-pixel-high screen gives a window 1536 pixels high that spans the
	        // full width.
	        p.height = (int) (d.getHeight() * 0.8); // 高度设置为屏幕的0.8
	        p.width = (int) (d.getWidth() * 1); // 宽度设置为屏幕宽度
	        p.alpha = 1.0f; // 设置本身透明度
	        p.dimAmount = 0.5f; // 设置黑暗度
	        getWindow().setAttributes(p); // 设置生效
			// zoneid must be non-null and at least two characters long, or the substring call in
			// init throws.
			DEVName =getIntent().getStringExtra("DEVName");
			zoneid =getIntent().getStringExtra("zoneid");
			init();
			}
    }

    private void init() {
    	// Stays disabled until changeIschoose finds a chosen row.
    	btn_zonenext.setEnabled(false);
        devfiles=GxsUtil.HardWarechooseDevInfo(mContext, zoneid);
        adapter = new AddsmartChooseAdapter(mContext, devfiles);
        devListView.setAdapter(adapter);

        // The first two characters of the zone ID give its type; for type "25" both buttons get
        // different labels.
        correntZoneType = zoneid.substring(0, 2);
        if (correntZoneType.equals("25")) {
            btn_cancel.setText(R.string.elcgsminfo10);
            btn_zonenext.setText(R.string.elcgsminfo11);
        }
    }

    @OnItemClick(R.id.devList)
    public void itemClick(AdapterView<?> parent, View view, int position, long id) {
        // changeIschoose replaces list entries, and notifyDataSetChanged makes the list redraw its
        // check marks.
        changeIschoose(position);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.bt_cancel, R.id.btn_zonenext})
    public void onClick(View v) {
        // Compares by reference against the injected button instances.
        if (v == btn_cancel) {
            //取消 finsh当前界面
            finish();
        } else if (v == btn_zonenext ) {
        	dosendxml();
        }
    }

    /***
     * 1改变冗余变量的值 2使得上一次点击item 对勾消失
     *
     * @param position
     */
    private void changeIschoose(int position) {

        // Replaces every entry with a new object instead of changing flags in place. Rows other
        // than the tapped one are cleared, and the tapped row's flag is flipped. For example, with
        // row 0 chosen, tapping row 2 clears row 0 and chooses row 2; tapping row 2 again leaves
        // no row chosen and disables the next button.
        if (devfiles != null) {
            for (int i = 0; i < devfiles.size(); i++) {
                if (i != position) {
                    HardWarechooseDevInfo mHardWarechooseDevInfo = new HardWarechooseDevInfo();
                    mHardWarechooseDevInfo.setDevID(devfiles.get(i).getDevID());
                    mHardWarechooseDevInfo.setDevname(devfiles.get(i).getDevname());
                    mHardWarechooseDevInfo.setChooseflag(false);
                    devfiles.set(i, mHardWarechooseDevInfo);
                }
            }
            HardWarechooseDevInfo mHardWarechooseDevInfo = new HardWarechooseDevInfo();
            mHardWarechooseDevInfo.setDevID(devfiles.get(position).getDevID());
            mHardWarechooseDevInfo.setDevname(devfiles.get(position).getDevname());
            if (!devfiles.get(position).isChooseflag()) {
                mHardWarechooseDevInfo.setChooseflag(true);
            } else {
                mHardWarechooseDevInfo.setChooseflag(false);
            }
            devfiles.set(position, mHardWarechooseDevInfo);
            //设备列表 数据 被set好了，有选中项时 下一步 才可用
            if(ischooseok()){
                btn_zonenext.setEnabled(true);
            }else{
            	 btn_zonenext.setEnabled(false);
            }
        }
    }

    /**
     * 获取选中dev id
     */
    private String getchoosedDevID() {
    	// Returns the ID of the first chosen row, or "" when none is chosen; changeIschoose allows
    	// at most one chosen row.
    	String devID = "";
    	for (int i = 0; i < devfiles.size(); i++) {
            if (devfiles.get(i).isChooseflag()) {
                 devID = devfiles.get(i).getDevID();
                 return devID;
            }
        }
    	return devID;
    }

    /**
     * Copies the arguments into a new SmartHomeDevInfo, turning zoneaction into its decimal
     * string.
     */
    private SmartHomeDevInfo getscanresultinfo(String devname,
                                               String scanresult, String delaytime, String type,long zoneaction,String openstate,String candelete) {
        SmartHomeDevInfo hardwareinfo = new SmartHomeDevInfo();
        hardwareinfo.setZoneName(devname);
        hardwareinfo.setZoneID(scanresult);
        hardwareinfo.setZoneDelayTime(delaytime);
        hardwareinfo.setZoneAlarmType(type);
        hardwareinfo.setZoneAction(""+zoneaction);
        hardwareinfo.setZoneOpenState(openstate);
        hardwareinfo.setZoneCanDelete(candelete);
        return hardwareinfo;
    }
    
    private void dosendxml(){
    	// getdata and sendxml both read correntDEVID, so it has to be set first.
    	correntDEVID = getchoosedDevID();
        // 获取到选中的通讯方式--GetuiApplication.gxsinternet
    	 getdata();
    	 GxsXMLinfo gxsXMLinfo = new GxsXMLinfo();
           try {
               // An exception leaves the object created above in place, so only a null return
               // reaches the error toast.
               gxsXMLinfo = GxsAppUtil.GET_One_Dev_xml_Info(correntDEVID);
           } catch (Exception e) {
           }
           if (gxsXMLinfo == null) {
               ToastUtil.toast(mContext, "error at add HW");
           } else {
        	   // Cleared before the duplicate check, so an early return below leaves the shared
        	   // field null.
        	   GetuiApplication.addhardwareinfo = null;
        	   smartHomeDevInfos.clear();
               smartHomeDevInfos = GxsUtil.getsmarthomedevInfoes(mContext, 7, 0);
               // Builds the new zone: named DEVName, with ID zoneid, delay "0", type "24H", action
               // "41990", open state "ON" and deletable "true".
               SmartHomeDevInfo mrfinfo =getscanresultinfo(DEVName,zoneid,"0","24H",41990L,"ON","true");
               if(mrfinfo==null){
            	   finish();
            	   return;
               }

               // If any existing zone already has the new zone ID, shows a message and closes
               // without sending. An entry whose check throws, for example one with a null zone
               // ID, is skipped.
               for (int i = 0; i < smartHomeDevInfos.size(); i++) {
                   ToastUtil.gxsLog("wwwwwww", smartHomeDevInfos.get(i).getZoneID());
                   try {
                   if (smartHomeDevInfos.get(i).getZoneID().equals(mrfinfo.getZoneID())) {
                       ToastUtil.toast(mContext, getResources().getString(R.string.elcgsminfo25),1);
                       //finish当前界面
                       finish();
                       return;
                   }
                   } catch (Exception e) {
                   }
               }
               // sendxml reads this shared field back to log the device ID.
               GetuiApplication.addhardwareinfo =mrfinfo;
               // Loads the chosen device's current zones; the new zone is appended so the whole
               // list is sent together.
               mzonesinfoes= GxsUtil.getOnedevzonesInfo(mContext,correntDEVID);
               GetuiApplication.addhardwareinfo.setZoneName(DEVName);
               GetuiApplication.addhardwareinfo.setDevID(correntDEVID);
               ToastUtil.gxsLog("getZoneAction", "getZoneAction="+GetuiApplication.addhardwareinfo.getZoneAction());
               ToastUtil.gxsLog("getZoneAction", "getZoneAction22222="+GetuiApplication.addhardwareinfo.getZoneAction());
               mzonesinfoes.add(GetuiApplication.addhardwareinfo);
               // Converts each alarm type to its numeric code: "24H" becomes "11", and other types
               // go through changalarm_type_en_to_num. The appended entry is the same object as
               // GetuiApplication.addhardwareinfo, so its type also becomes "11".
               for (int i = 0; i < mzonesinfoes.size(); i++) {
                   if (mzonesinfoes.get(i).getZoneAlarmType()
                           .equals("24H")) {
                   	ToastUtil.gxsLog("gxsgxs", "11=" + mzonesinfoes.get(i).getZoneAlarmType()+" zid="+mzonesinfoes.get(i).getZoneID());
                       mzonesinfoes.get(i).setZoneAlarmType("11");
                   } else {
                       mzonesinfoes.get(i)
                               .setZoneAlarmType(
                                       GxsUtil.changalarm_type_en_to_num(mzonesinfoes
                                               .get(i).getZoneAlarmType()));
                   }
               }
               sendxml(mzonesinfoes,BroadcastTAG);
           }
    }
    
    private void sendxml(final ArrayList<SmartHomeDevInfo> info,String BroadcastTAG){
        //做xml传递的方式操作， 设置广播， 环境 返回一个对象 实例
        GxsXMLinfo gxsXMLinfo  =new GxsXMLinfo();
        //拿着id-》 遍历得到 gxsxmlinfo
        try {
            gxsXMLinfo = GxsAppUtil.GET_One_Dev_xml_Info(correntDEVID);
        } catch (Exception e) {
        }
        if (gxsXMLinfo == null) {
            ToastUtil.toast(mContext, "error at add HW");
        } else {
        	// PUC_ID goes up twice: if it is 5, it becomes 6, the XML is built with "6", and it
        	// ends at 7.
        	GetuiApplication.PUC_ID = GetuiApplication.PUC_ID + 1;
			String xml = MakeXML.getZONES_VALUE_Xml2(mContext,correntDEVID, ""
					+ GetuiApplication.PUC_ID++, info,
					-1,-1);
			ToastUtil.gxsLog("3333", xml);
			ToastUtil.gxsLog("3333", "是否属于外网="+ GxsUtil.is_internet_not_lan(GetuiApplication.addhardwareinfo.getDevID()));
            // The handler closes this dialog when it handles any outcome.
            myDialog = MyProgressDialog.show(mContext,
                    getResources().getString(R.string.communication), false, true);
			GetuiApplication.gxsinternet.setXml(xml);
			//参数xml广播发送
			MakeXML.sendGXSBordcast(xml, BroadcastTAG);
			
			//等待设备回复，30秒内没有回复则提示失败
            GetuiApplication.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Polls every 100 ms, 300 times, about 30 seconds in all. When a reply has set
                    // saveoutflag, the flag is reset to false for the next send and the thread
                    // returns without posting.
                    for (int i = 0; i < 300; i++) {
                        Thread.sleep(100);
                        if (saveoutflag) {
                            saveoutflag = false;
                            return;
                        }
                    }
                    if (handler != null) {
                        handler.sendEmptyMessage(2);
                    }
                } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
                  
        }
    }
    

    	/**
    	 * Fills the shared connection object for correntDEVID. Online flag 0 or 1 selects mode 1,
    	 * which uses the first stored LAN record's local IP and its P2P IP and port as the
    	 * transfer address, with message port 0. Flag 2 or 3 selects mode 0 with the device's own
    	 * IP and port. Both branches read the user name and password from preferences. Any other
    	 * flag, or a lookup that finds nothing, leaves the earlier values in place, except that
    	 * mode 0 is still set for flags 2 and 3.
    	 */
    	private void getdata(){
    		int correctonlineflag = GxsUtil.deceiveOnlineFlag(correntDEVID);
            if (correctonlineflag == 1 || correctonlineflag == 0) {
                 devList = GetuiApplication.DatabaseService_findOneLanDeviceListInfo(correntDEVID);
                if (devList != null && devList.size() > 0) {
                     GetuiApplication.gxsinternet.setDevID(correntDEVID);
                     GetuiApplication.gxsinternet.setLocalIp(devList.get(0).getLocalIP());
                     GetuiApplication.gxsinternet.setMode(1);
                     GetuiApplication.gxsinternet.setMsgPort(0);
                     //通过preferenceutil 取得密码用户名
                     GetuiApplication.gxsinternet.setPassword(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_password"));
                     GetuiApplication.gxsinternet.setTransIP(devList.get(0).getP2pIp());
                     GetuiApplication.gxsinternet.setTransport(devList.get(0).getP2pPort());
                     GetuiApplication.gxsinternet.setUser(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username"));
                }
            } else if (correctonlineflag == 2 || correctonlineflag == 3) {
                 GetuiApplication.gxsinternet.setMode(0);
                 DevListInfo singleDevListInfo = new DevListInfo();
                 singleDevListInfo = GxsUtil.get_OneLanDevinfo(correntDEVID);
                if (singleDevListInfo != null) {
                     GetuiApplication.gxsinternet.setMsgPort(singleDevListInfo.getPort());
                     GetuiApplication.gxsinternet.setLocalIp(singleDevListInfo.getIp());
                     GetuiApplication.gxsinternet.setDevID(singleDevListInfo.getDevID());
                     GetuiApplication.gxsinternet.setUser(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username"));
                     GetuiApplication.gxsinternet.setPassword(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_password"));
                }
            }
    	}

    /**
     * True as soon as one chosen row is found; an empty list gives false.
     */
    private boolean ischooseok() {
        boolean flag = false;
        for (int i = 0; i < devfiles.size(); i++) {
            if (devfiles.get(i).isChooseflag()) {
                flag = true;
                break;
            }
        }
        return flag;
    }

 
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastType.B_SetParam_RESP);
        if (!receiverRegistered) {
            mContext.registerReceiver(receiver, intentFilter);
            receiverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Any exception is ignored, such as when the receiver was never registered because the
            // screen closed in onCreate.
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //接收回复xml广播的地方
            if (intent.getAction().equals(BroadcastType.B_SetParam_RESP)) {
                // Only a B_SetParam_RESP for this screen's tag ends the timeout wait.
                String author = intent.getStringExtra(BroadcastType.I_SetParam);
                // Only the exact extra "YES%Binding_HardWare_Showing%255" gives message 0, and
                // "NO%Binding_HardWare_Showing%255" gives message 1; any other value is ignored
                // and the wait goes on. The flag is set before the message is posted so the
                // polling thread stops without sending a timeout.
                if (author.equals("YES" + "%" + BroadcastTAG + "%" + "255")) {
                    saveoutflag = true;
                    handler.sendEmptyMessage(0);
                } else {
                    if (author.equals("NO" + "%" + BroadcastTAG + "%" + "255")) {
                        saveoutflag = true;
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        }
    };

}
