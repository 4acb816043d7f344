/*
 * Screen shown after a scanned code arrives in the "result" extra: it lists devices from GxsUtil,
 * lets the user pick one, and shows the accessory the code describes. init fills the device list,
 * then posts message 2, and the handler turns the code's prefix into a zone record. It rejects a
 * code that is already added, and stores the record in the shared GetuiApplication.addhardwareinfo
 * that later screens read. On next, an "AX-904" code is sent out as an add-device broadcast that
 * the receiver answers, with a 30-second timeout message racing it. Any other code records the
 * chosen device ID and goes to a channel dialog, a toast, or the next activity, depending on the
 * device type.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavio.adapter.AddsmartChooseAdapter;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.bean.HardWarechooseDevInfo;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.GxsVideoPlayUtil;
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

/**
 * Sized as a dialog-like window in onCreate; the receiver is registered in onResume and released
 * in onDestroy.
 */
public class Add_HardWare_Showing extends BaseActivity {//扫描二维码显示结果后，peiton界面
	private Context mContext;
	@ViewInject(R.id.TV_text_show2)
	private TextView TV_text_show2;
	@ViewInject(R.id.TV_choose_dev)
	private TextView TV_choose_dev;
	@ViewInject(R.id.devList)
	private ListView devListView;
	private AddsmartChooseAdapter adapter;
	@ViewInject(R.id.view_choose)
	private View view_choose;
	@ViewInject(R.id.TV_ZoneType)
	private TextView TV_ZoneType;
	@ViewInject(R.id.TV_Zone_ID)
	private TextView TV_Zone_ID;
	private Timer timer;
	@ViewInject(R.id.bt_cancel)
	private Button btn_cancel;
	@ViewInject(R.id.btn_zonenext)
	private Button btn_zonenext;
	private Button btn_choosedev_next;
	private int time_count = 60;
	private Dialog myDialog;
	private String BroadcastTAG = "Add_HardWare_Showing";
	/**
	 * Raw scanned text; init reads its first two characters as the zone type, and for the "AX"
	 * prefix its first six, so it must be at least that long.
	 */
	private String scanresult;
	private boolean saveoutflag = false;
	@ViewInject(R.id.img_show)
	private ImageView img_show;
	/**
	 * Existing accessories, reloaded by the handler only to detect a duplicate scan.
	 */
	private List<SmartHomeDevInfo> smartHomeDevInfos = new ArrayList<SmartHomeDevInfo>();
	/**
	 * Devices shown in the list; after changeIschoose at most one entry has its choose flag set.
	 */
	private List<HardWarechooseDevInfo> devfiles = new ArrayList<HardWarechooseDevInfo>();
	/**
	 * Two-character prefix set in init; it starts empty so the comparisons in onClick never see
	 * null.
	 */
	private String correntZoneType = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_hardware_show);
		mContext = this;
		ViewUtils.inject(this);
		
        // When this returns true the activity closes before init, so scanresult stays unset and no
        // handler message is posted.
        if(GetuiApplication.gotowelcomeactivity(mContext)){
 			finish();
 		}else{
 			WindowManager m = getWindowManager();
 	        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高

 	        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
 	        // Height becomes 80 percent of the display, e.g. 1920 px gives 1536 px, truncated by
 	        // the int cast.
 	        p.height = (int) (d.getHeight() * 0.8);   //高度设置为屏幕的0.8
 	        p.width = (int) (d.getWidth() * 1);    //宽度设置为屏幕宽度
 	        p.alpha = 1.0f;      //设置本身透明度
 	        p.dimAmount = 0.5f;      //设置黑暗度

 	        getWindow().setAttributes(p);     //设置生效
			
			
			scanresult = getIntent().getStringExtra("result");
			init();
 		}
	}

	private void init() {
		// Stays disabled until a list row is chosen, except for "AX-904" codes, which the handler
		// enables.
		btn_zonenext.setEnabled(false);
		
		List<HardWarechooseDevInfo> devs=GxsUtil.HardWarechooseDevInfo(mContext,scanresult);
		for(int i=0;i<devs.size();i++){
			HardWarechooseDevInfo item=devs.get(i);
			String devID = item.getDevID();
			// A device is listed when its online state is "1" or when is_internet_not_lan returns
			// false for its ID.
			if(item.getOnlinestate().equals("1") || !GxsUtil.is_internet_not_lan(devID)){
				devfiles.add(devs.get(i));
			}
		}
		for(int i=0;i<devfiles.size();i++){
			HardWarechooseDevInfo info=devfiles.get(i);
		}
		
		adapter=new AddsmartChooseAdapter(mContext,devfiles);
		devListView.setAdapter(adapter);
		// The message is handled only after init returns, so the zone fields are filled in a later
		// pass on the main looper.
		handler.sendEmptyMessage(2);
		
		// For example "41..." gives "41", which picks the image and, in the handler, the zone
		// record.
		correntZoneType = scanresult.substring(0, 2);
		img_show.setBackgroundResource(GxsUtil.GET_img_show(correntZoneType));
		// For type "25" the cancel button is relabelled because onClick sends it on to naming
		// instead of closing.
		if(correntZoneType.equals("25")){
			TV_text_show2.setText(R.string.elcgsminfo9);
			btn_cancel.setText(R.string.elcgsminfo10);
			btn_zonenext.setText(R.string.elcgsminfo11);
		}else if(correntZoneType.equals("AX")){
			// "AX-904" codes do not use a chosen device, so the whole chooser is hidden and a
			// fixed image is shown.
			if(scanresult.substring(0, 6).equals("AX-904")){
				TV_choose_dev.setVisibility(View.INVISIBLE);
				TV_text_show2.setVisibility(View.INVISIBLE);
				view_choose.setVisibility(View.INVISIBLE);
				devListView.setVisibility(View.INVISIBLE);
				img_show.setBackgroundResource(R.drawable.gprs_real_s2);
			}
		}
	}

	@OnItemClick(R.id.devList)
	public void itemClick(AdapterView<?> parent, View view, int position,
			long id){
		// Rebuilds the selection; the adapter must then be told so the rows redraw their flags.
		changeIschoose(position);
		adapter.notifyDataSetChanged();
	}
	@OnClick({ R.id.bt_cancel, R.id.btn_zonenext})
	public void onClick(View v){
		if(v==btn_cancel){
			// For type "25" cancel still moves forward, storing an empty device ID before it opens
			// the naming screen.
			if(correntZoneType.equals("25")){
				GetuiApplication.addhardwareinfo.setDevID("");
				GetuiApplication.addhardwareinfo.setZoneName(TV_ZoneType.getText().toString());
				GetuiApplication.addhardwareinfo.setZoneType(scanresult.substring(0, 2));
				Intent mIntent = new Intent(this, Add_HardWare_Setname.class);
				startActivity(mIntent);
				finish();
			}else{
				finish();
			}
		}else if(v==btn_zonenext){//下一步
			PreferenceUtil.readInt(mContext, "dev_id_"+getchoosedDevID(), "ZONEZONES_SIZE");
			AXLog.e("wzytest", "已有配件个数："+GetuiApplication.getDevidSmartHomeDevNUM(getchoosedDevID()) + " getchoosedDevID():"+getchoosedDevID());
			// A device that already has 32 or more accessories is refused with a toast, and the
			// screen closes.
			if(GetuiApplication.getDevidSmartHomeDevNUM(getchoosedDevID())>31){
				ToastUtil.toast(mContext, getString(R.string.gprsinfo5));
				finish();
			}else{
				if(scanresult.contains("AX-904")){
					myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false, true);
					// Message 1 fires after 30 s unless the receiver removes it when the response
					// broadcast arrives.
					handler.sendEmptyMessageDelayed(1, 30000L);
					// The payload is the saved username, password and full scan text joined with
					// "%".
					GetuiApplication.sendbroadcast(BroadcastType.B_AddDevToUser_REQ, BroadcastType.I_AddDevToUser, PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username")+"%"+PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_password")+"%"+scanresult);
				}else{
					GetuiApplication.addhardwareinfo.setDevID(getchoosedDevID());
					GetuiApplication.addhardwareinfo.setZoneName(TV_ZoneType.getText().toString());
					GetuiApplication.addhardwareinfo.setZoneType(scanresult.substring(0, 2));
					// Device types 4165, 4166 and 4164 open a channel-choice dialog with their own
					// parameters; 4163, 4161 and 4162 only show a toast, and the screen stays
					// open.
					if (GxsUtil.GetOneDevType(GetuiApplication.addhardwareinfo.getDevID()) == 4165) {				
						AXLog.e("wzytest", "设备类型："+"Constant.DEV_104D_G");
						 GxsVideoPlayUtil.buildingDialog(
								 mContext ,
								 GxsVideoPlayUtil.getChannelName2(mContext, GetuiApplication.addhardwareinfo.getDevID(), 4162), 
								 mContext.getResources().getString(
												R.string.plschoosechn),
										4265, getchoosedDevID(), scanresult);
					}
					else if (GxsUtil.GetOneDevType(GetuiApplication.addhardwareinfo.getDevID()) == 4163) {
						ToastUtil.toast(mContext, getString(R.string.v104D_channelinfo3));
					}else if (GxsUtil.GetOneDevType(GetuiApplication.addhardwareinfo.getDevID()) == 4161) {				
						ToastUtil.toast(mContext, getString(R.string.v104D_channelinfo3));
					}else if (GxsUtil.GetOneDevType(GetuiApplication.addhardwareinfo.getDevID()) == 4162) {				
						ToastUtil.toast(mContext, getString(R.string.v104D_channelinfo3));
					}else if (GxsUtil.GetOneDevType(GetuiApplication.addhardwareinfo.getDevID()) == 4166) {				
						AXLog.e("wzytest", "设备类型："+"Constant.DEV_104N_G");
						 GxsVideoPlayUtil.buildingDialog(
								 mContext ,
								 GxsVideoPlayUtil.getChannelName2(mContext, GetuiApplication.addhardwareinfo.getDevID(), 4163), 
								 mContext.getResources().getString(
												R.string.plschoosechn),
										4266, getchoosedDevID(), scanresult);
					}else if (GxsUtil.GetOneDevType(GetuiApplication.addhardwareinfo.getDevID()) == 4164) {				
						AXLog.e("wzytest", "设备类型："+"Constant.DEV_104M_G");
						 GxsVideoPlayUtil.buildingDialog(
								 mContext ,
								 GxsVideoPlayUtil.getChannelName2(mContext, GetuiApplication.addhardwareinfo.getDevID(), 4161), 
								 mContext.getResources().getString(
												R.string.plschoosechn),
										 4264, getchoosedDevID(), scanresult);
					}else{
						// Prefixes "19" and "21" open the switch chooser without finishing, so
						// going back returns here; others open naming and close this screen.
						if(scanresult.substring(0, 2).equals("19") || scanresult.substring(0, 2).equals("21")){
							Intent mIntent = new Intent(this, Add_SmartSWITCH_Choose.class);
							startActivity(mIntent);
						}else{
							Intent mIntent = new Intent(this, Add_HardWare_Setname.class);
							startActivity(mIntent);
							finish();
						}
					}
				}
			}
		}
	}
	/**
	 * Each entry is replaced by a new object that keeps only its device ID and name, with the flag
	 * set explicitly.
	 */
	private void changeIschoose(int position){
		if(devfiles!=null){
			for(int i=0;i<devfiles.size();i++){
				// Clearing every other row makes the choice single-select.
				if(i!=position){
					HardWarechooseDevInfo mHardWarechooseDevInfo =new HardWarechooseDevInfo();
					mHardWarechooseDevInfo.setDevID(devfiles.get(i).getDevID());
					mHardWarechooseDevInfo.setDevname(devfiles.get(i).getDevname());
					mHardWarechooseDevInfo.setChooseflag(false);
					devfiles.set(i, mHardWarechooseDevInfo);
				}
			}
			HardWarechooseDevInfo mHardWarechooseDevInfo =new HardWarechooseDevInfo();
			mHardWarechooseDevInfo.setDevID(devfiles.get(position).getDevID());
			mHardWarechooseDevInfo.setDevname(devfiles.get(position).getDevname());
			// A tap toggles the row. With rows A and B and A chosen, tapping B leaves only B
			// chosen; tapping B again leaves none, which disables next.
			if(!devfiles.get(position).isChooseflag()){
				mHardWarechooseDevInfo.setChooseflag(true);
			}else{
				mHardWarechooseDevInfo.setChooseflag(false);
			}
			
			devfiles.set(position, mHardWarechooseDevInfo);
			if(ischooseok()){
				btn_zonenext.setEnabled(true);
			}else{
				btn_zonenext.setEnabled(false);
			}
		}
	}
	/**
	 * True as soon as any row is flagged; an empty list gives false.
	 */
	private boolean ischooseok(){
		boolean is = false;
		for(int i =0;i<devfiles.size();i++){
			if(devfiles.get(i).isChooseflag()){
				is= true;
				break;
			}
		}
		return is;
	}
	/**
	 * Returns the first flagged row's ID, or "" when nothing is chosen, as on the "AX-904" path.
	 */
	private String getchoosedDevID(){
		String chooseDevid="";
		for(int i =0;i<devfiles.size();i++){
			if(devfiles.get(i).isChooseflag()){
				chooseDevid = devfiles.get(i).getDevID();
				break;
			}
		}
		return chooseDevid;
	}
	/**
	 * Maps the two-character prefix to a display name, an alarm type and an action code. Unknown
	 * prefixes show a toast and return null, and the handler then closes the screen.
	 */
	private SmartHomeDevInfo getzoneinfo(String scanresult){
		SmartHomeDevInfo mrfinfo = null;
		String results = scanresult;
		
		String typeString = results.substring(0, 2);
		if(typeString ==null || TextUtils.isEmpty(typeString)){//类型为空
			ToastUtil.toast(mContext, getResources().getString(R.string.addaccerror));
		}
		// Matching is case-sensitive, except that "a0"/"A0" and "a1"/"A1" both accept either case.
		if(typeString.equals("23")){//遥控
			mrfinfo = getscanresultinfo(getResources().getString(R.string.remote_control),  results, "0", "SOS Zones", 41990, "ON", "true");
		}else if(typeString.equals("30")){//紧急呼叫按钮
			mrfinfo = getscanresultinfo(getResources().getString(R.string.Emergency_button_alarm),  results, "0", "SOS Zones", 41990, "ON", "true");
		}else if(typeString.equals("41")){//磁力触点
			mrfinfo = getscanresultinfo(getResources().getString(R.string.Magentic_Contacts),  results, "0", "Normal Zones", 40966, "ON", "true");
		}else if(typeString.equals("70")){//震动
			mrfinfo = getscanresultinfo(getResources().getString(R.string.Vibration_alarm),  results, "0", "Normal Zones", 40966, "ON", "true");
		}else if(typeString.equals("50")){//烟感
			mrfinfo = getscanresultinfo(getResources().getString(R.string.Smoke_alarm),  results, "0", "Fires Zones", 41990, "ON", "true");
		}else if(typeString.equals("a0") || typeString.equals("A0") ){//燃气
			mrfinfo = getscanresultinfo(getResources().getString(R.string.Gas_alarm),  results, "0", "Gas Zones", 41990, "ON", "true");
		}else if(typeString.equals("90")){//小型磁力触点
			mrfinfo = getscanresultinfo(getResources().getString(R.string.Small_magentic_Contacts),  results, "0", "Periphery Zones", 41990, "ON", "true");
		}else if(typeString.equals("91")){//小型磁力触点
			mrfinfo = getscanresultinfo(getResources().getString(R.string.Small_magentic_Contacts),  results, "0", "Periphery Zones", 41990, "ON", "true");
		}else if(typeString.equals("80")){//被动红外幕帘
			mrfinfo = getscanresultinfo(getResources().getString(R.string.Infrared_curtain),  results, "0", "Normal Zones", 40966, "ON", "true");
		}else if(typeString.equals("81")){//被动红外幕帘
			mrfinfo = getscanresultinfo(getResources().getString(R.string.Infrared_curtain),  results, "0", "Normal Zones", 40966, "ON", "true");
		}else if(typeString.equals("29")){//声光报警器
			mrfinfo = getscanresultinfo(getResources().getString(R.string.Audible_and_visual_alarm),  results, "0", "Normal Zones", 41990, "ON", "true");
		}else if(typeString.equals("11")){//开关报警
			mrfinfo = getscanresultinfo(getResources().getString(R.string.Switch_alarm),  results, "0", "Normal Zones", 41990, "ON", "true");
		}else if(typeString.equals("22")){//窗帘控制器
			mrfinfo = getscanresultinfo(getResources().getString(R.string.Curtain_controller),  results, "0", "Normal Zones", 41990, "ON", "true");
		}else if(typeString.equals("26")){//窗帘电机
			mrfinfo = getscanresultinfo(getResources().getString(R.string.curtain_levelers),  results, "0", "Normal Zones", 41990, "ON", "true");
		}else if(typeString.equals("14")){
			mrfinfo = getscanresultinfo(getResources().getString(R.string.Placard),  results, "0", "Normal Zones", 41990, "ON", "true");
		}else if(typeString.equals("a1") || typeString.equals("A1")){//一氧化碳报警
			mrfinfo = getscanresultinfo(getResources().getString(R.string.carbon_monoxide_alarm),  results, "0", "24H", 41990, "ON", "true");
		}else if(typeString.equals("15")){
			mrfinfo = getscanresultinfo(getResources().getString(R.string.smarthomehardware1),  results, "0", "Normal Zones", 41990, "ON", "true");
		}else if(typeString.equals("16")){
			mrfinfo = getscanresultinfo(getResources().getString(R.string.smarthomehardware2),  results, "0", "24H", 41990, "ON", "true");
		}else if(typeString.equals("17") || typeString.equals("27") || typeString.equals("28")){//RF智能门锁
			mrfinfo = getscanresultinfo(getResources().getString(R.string.smarthomelock1),  results, "0", "Normal Zones", 9222, "ON", "true");
		}else if(typeString.equals("24")){//智能门锁
			mrfinfo = getscanresultinfo(getResources().getString(R.string.mlockinfo1),  results, "0", "Normal Zones", 41990, "ON", "true");
		}else if(typeString.equals("18")){
			mrfinfo = getscanresultinfo(getResources().getString(R.string.HW_RF_ID_INFO1),  results, "0", "Normal Zones", 41990, "ON", "true");
		}else if(typeString.equals("19")){
			mrfinfo = getscanresultinfo(getResources().getString(R.string.accinfo14),  results, "0", "24H", 41990, "ON", "true");
		}else if(typeString.equals("21")){
			mrfinfo = getscanresultinfo(getResources().getString(R.string.accinfo14),  results, "0", "24H", 41990, "ON", "true");
		}else if(typeString.equals("20")){
			mrfinfo = getscanresultinfo(getResources().getString(R.string.accinfo15),  results, "0", "24H", 41990, "ON", "true");
		}else if(typeString.equals("25")){
			mrfinfo = getscanresultinfo(getResources().getString(R.string.elcgsminfo8),  results, "0", "24H", 41990, "ON", "true");
		}else{//未知设备
			ToastUtil.toast(mContext, getResources().getString(R.string.addaccerror));
		}
		return mrfinfo;
	}
	/**
	 * The zone ID is the whole scan string, and the action number is stored as decimal text, e.g.
	 * 41990 becomes "41990".
	 */
	private SmartHomeDevInfo getscanresultinfo(String devname, String scanresult, String delaytime, String type,long zoneaction, String openstate , String candelete){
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
	
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Message 1 is the request timeout and message 2 fills the zone fields after init. It is
     * created on the main thread with the activity, so both run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	// Any message first closes the progress dialog if it is still open.
        	if (myDialog != null && myDialog.isShowing()) {
                myDialog.dismiss();
                myDialog = null;
            }
            if (msg.what == 1) {
                if (myDialog != null && myDialog.isShowing()) {
                    myDialog.dismiss();
                    myDialog = null;
                }
                // On timeout only a network-failure toast is shown; the screen stays open so next
                // can be pressed again.
                ToastUtil.toast(mContext, mContext.getResources().getString(R.string.internetfalseinfo));
            } else if (msg.what == 2) {
            	// The length guard keeps short codes from throwing here; they simply do not match.
            	String str = scanresult.length() >= 6 ? scanresult.substring(0, 6) : scanresult;
            	if(str.equals("AX-904")){
            		/**显示并设置名字*/
            		btn_zonenext.setText(getString(R.string.register2));
            		TV_ZoneType.setText(getString(R.string.gprsinfo1));
            		TV_Zone_ID.setText(scanresult);
            		btn_zonenext.setEnabled(true);
            	}else{
            		// Cleared first so that on an unknown or duplicate code nothing from an
            		// earlier scan remains for later screens.
            		GetuiApplication.addhardwareinfo = null;
            		
                	smartHomeDevInfos.clear();
                	smartHomeDevInfos =GxsUtil.getsmarthomedevInfoes(mContext, 5, 0);
                	
                    SmartHomeDevInfo mrfinfo = getzoneinfo(scanresult);
                    if(mrfinfo == null){
                 		finish();
                 	}else{
                 		Log.e("wzytest", "mrfinfo is not null");
						//判断该设备是否已存在
						for(int i=0;i<smartHomeDevInfos.size();i++){		
	                 		ToastUtil.gxsLog("wwwwwww", smartHomeDevInfos.get(i).getZoneID());
	    		    		try {
								// Compares full scan strings; an exception from an entry, such as
								// a null zone ID, is ignored and the loop moves on.
								if(smartHomeDevInfos.get(i).getZoneID().equals(mrfinfo.getZoneID())){
									ToastUtil.toast(mContext, Add_HardWare_Showing.this.getResources().getString(R.string.hadaddacc),1);
		    		    			finish();
		    		    			// Returning stops the loop; the screen is closing and the
		    		    			// shared record stays null.
		    		    			return;
		    		    		}
							} catch (Exception e) {
							}
	    		    	}
						// Published for the naming and switch screens; onClick later fills in its
						// device ID and zone fields.
						GetuiApplication.addhardwareinfo = mrfinfo;
						TV_ZoneType.setText(mrfinfo.getZoneName());
						TV_Zone_ID.setText(mrfinfo.getZoneID());	
                 	}
            	}
            }
        }
    };
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A close broadcast from another screen ends this one at any stage.
			if(intent.getAction().equals(BroadcastType.B_CLOSE_ADDHARDWARESHOW_RESP)){
				finish();
			}else if(intent.getAction().equals(BroadcastType.B_AddDevToUser_RESP)){
				// Cancels the 30 s timeout so it cannot toast after this response has been
				// handled.
				handler.removeMessages(1);
				String author = intent.getStringExtra(BroadcastType.I_AddDevToUser);
				// Success needs field 1 to be "YES" and field 2 to be "0"; anything else goes to
				// the failure branch with errorCord's text for field 2.
				if ((GetuiApplication.getSubString(author, 1).equals("YES") )
						&& (GetuiApplication.getSubString(author, 2).equals("0") )) {
					if (myDialog != null && myDialog.isShowing()) {
						myDialog.dismiss();
						myDialog = null;
					}
					ToastUtil.gxsLog("addsmart", "添加成功");
					AXLog.e("wzytest", "toast 添加成功");
					ToastUtil.toast(mContext, getString(R.string.remindinfo7));
					// 发送广播，获取最新的设备列表
					GetuiApplication.sendbroadcast(
							BroadcastType.B_InternetDevlist_REQ,
							BroadcastType.I_InternetDevlist,
							GetuiApplication.UserName + "%"
									+ GetuiApplication.PassWord);
					// The add-device fragment gets "back" on both success and failure before this
					// screen closes.
					GetuiApplication.sendbroadcast(
							BroadcastType.B_AddDevFatherFragment_REQ,
							BroadcastType.I_AddDevFragment, "back");
					finish();
				}else{
					if (myDialog != null && myDialog.isShowing()) {
						myDialog.dismiss();
						myDialog = null;
					}
					String result = GetuiApplication.errorCord(GetuiApplication.getSubString(author, 2));
					ToastUtil.gxsLog("addsmart", "添加失败:"+result);
					ToastUtil.toast(mContext, mContext.getString(R.string.information_failed)+result);
					GetuiApplication.sendbroadcast(
							BroadcastType.B_AddDevFatherFragment_REQ,
							BroadcastType.I_AddDevFragment, "back");
					finish();
				}
			}
		}

	};
	@Override
	protected void onResume() {
		super.onResume();
		// Listens for both the close request and the add-device response.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BroadcastType.B_CLOSE_ADDHARDWARESHOW_RESP);
		intentFilter.addAction(BroadcastType.B_AddDevToUser_RESP);
		// The flag stops a second registration when the activity resumes again; the receiver stays
		// registered while paused, until onDestroy.
		if (!receiverRegistered) {
			mContext.registerReceiver(receiver, intentFilter);
			receiverRegistered = true;
		}
	}
	/**
	 * Declared below its first use, but as a field it is already false before onResume runs.
	 */
	private boolean receiverRegistered = false;
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering throws if the receiver was never registered, e.g. when onCreate finished
		// early, so the exception is swallowed.
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
		}
	}
}
