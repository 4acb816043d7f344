/*
 * Drives the control screen for one zone of a smart switch device, picked by the ZID and DevID
 * intent extras, showing its online state, on/off buttons for up to three rows and a brightness
 * slider. init chooses one of four layouts from the zone's action flags, sends a QUARY command and
 * starts a loop that posts state requests through the handler every ten seconds. Button presses
 * and slider releases send K_20X_OPT commands through GxsAppUtil.getHWcorrectinfos, and the
 * replies come back as broadcasts to receiver, which repaints the screen from the stored device
 * record in showinitView. The click, handler and receiver paths share flags such as isfirstinflag,
 * ischeckingflag and SET_switch_State.
 */
package com.sellavio.smarthome;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sellavio.bean.LoadedImage;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.data.DatabaseContext;
import com.sellavio.data.SdCardDBHelper;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.GxsXMLinfo;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.R;

import java.util.ArrayList;

public class ZeroLightSwitchMainActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

	private TextView TV_state,TV_progress,TV_showinfo1,TV_showinfo2,TV_showinfo3,tv_onlinestate,TV_switch_state;
	private Button BTN_open1,BTN_close1,BTN_open2,BTN_close2,BTN_open3,BTN_close3,BTN_Light_add,BTN_Light_dec;
	private Button BTN_plan,BTN_particulars;
	private RelativeLayout RL_SWITCH1,RL_SWITCH2,RL_SWITCH3,RL_seekbar;
	private SeekBar light_seekbar;
	private Context mContext; 
	private TitleBarView mTitleBarView;
	/**
	 * currentZID starts null and, like currentDevID, is filled from the intent extras in onCreate;
	 * every command, preference key and database lookup here keys on these two values.
	 */
	private String currentDevID,currentZID = null;
	private String currentZoneName;
	private DatabaseContext SDcard_dbContext;
	private Dialog myDialog;

	private ArrayList<String> infovalues = new ArrayList<String>();
	private ArrayList<LoadedImage> items = new ArrayList<LoadedImage>();
	GxsXMLinfo gxsXMLinfo = new GxsXMLinfo();

	/**
	 * Brightness percentage: init reads it from preferences for layout 8194, and a successful
	 * control reply copies the slider progress into it.
	 */
	private int lightvalue;

	/**
	 * Set in onDestroy; the polling loop in init and the burst refresh thread read it to stop
	 * posting state requests.
	 */
	private boolean stopflag = false;
	private boolean receiverregistered = false;
	/**
	 * Set true by ISsetOK when polled state matches the pending press, cleared again on each
	 * successful control reply.
	 */
	private boolean issetok = false;
	/**
	 * Limits the error toast for a failed state query to the first failure of this activity
	 * instance.
	 */
	private boolean isfirstflag = true;
	/**
	 * While false, showinitView leaves the slider alone; savechange clears it and message 5
	 * restores it ten seconds later, so a polled reading cannot move the slider back before the
	 * device applies the new step.
	 */
	private boolean isfirstinflag = true;
	/**
	 * Code stored by the last open/close press (1 to 6), compared by ISsetOK and reset to 0 when
	 * matched.
	 */
	private int SET_switch_State = 0;
	/**
	 * Flag sent with the initial QUARY command; the receiver compares field 1 of a control reply
	 * against it to tell that query apart from user commands.
	 */
	private String C_GetStateFLAG = "GetzerolightStateFLAG";
	/**
	 * Armed by a YES control reply for a user command; ISsetOK acts only while it is true.
	 */
	private boolean ischeckingflag = false;
	

	/**
	 * One of 8193 to 8196, chosen in init; it stays 0 when no zone entry matches currentZID, and
	 * then no layout or channel case in this class applies.
	 */
	private int currentSwitchType;
	ArrayList<SmartHomeDevInfo> OneHWlist = new ArrayList<SmartHomeDevInfo>();

	private boolean lightseekbarmoveflag = false;
	
	private ImageView img_online;

	/**
	 * Runs on the main thread. what 1 is the ten-second reply timeout posted by setstateinfoshow,
	 * 2 hides the status text, 3 asks for device state, 4 applies a finished slider drag, 5
	 * re-enables slider updates from polled state; 0 does nothing.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {

			if(msg.what == 0)
			{
				
			}
			else if(msg.what == 1)
			{
				// No control reply arrived within ten seconds, since the receiver removes message
				// 1 when one does, so the buttons are re-enabled with the failure text.
				setBTNenable(false);
			}
			else if(msg.what == 2)
			{	
				TV_state.setVisibility(View.INVISIBLE);
			}
			
			else if(msg.what == 3)
			{
				// State request tagged control_stateflag; its reply arrives as
				// B_GetSmartDeviceState_RESP and ends in showinitView. Posted by the polling loop
				// and by the burst thread after a successful command.
				GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "", "", "control_stateflag", 0, 0, 0, 0, BroadcastType.B_GetSmartDeviceState_REQ, BroadcastType.I_GetSmartDeviceState);
			
			}
			else if(msg.what == 4)
			{				
				// The brightness is sent only when checknetworkStatus reports a network; it is
				// given the not-available text to show otherwise.
				if(GxsUtil.checknetworkStatus(mContext, getResources().getString(R.string.Network_not_available),0) == true)
				{
					savechange();
				}
				
			}
			else if(msg.what == 5)
			{
				isfirstinflag = true;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.switch_main_activity);
		mContext = ZeroLightSwitchMainActivity.this;
		
		// When gotowelcomeactivity returns true the activity finishes here without binding views,
		// reading extras or starting the polling loop.
		if(GetuiApplication.gotowelcomeactivity(mContext) == true)
		{
			finish();
		}
		else
		{
			Intent intent = getIntent();
			currentZID = intent.getStringExtra("ZID");
			currentDevID = intent.getStringExtra("DevID");
			currentZoneName = intent.getStringExtra("ZoneName");
	
			// findView must run before init, because init and every handler path use the view
			// fields it binds.
			findView();
			init();  
		}
	}

	private void findView()
	{
		mTitleBarView = (TitleBarView)findViewById(R.id.title_bar);
		TV_showinfo1 = (TextView) findViewById(R.id.TV_showinfo1);
		TV_showinfo2 = (TextView) findViewById(R.id.TV_showinfo2);
		TV_showinfo3 = (TextView) findViewById(R.id.TV_showinfo3);
		TV_state = (TextView) findViewById(R.id.TV_state);
		TV_progress = (TextView) findViewById(R.id.TV_progress);
		light_seekbar = (SeekBar) findViewById(R.id.light_seekbar);
		
		tv_onlinestate = (TextView) findViewById(R.id.tv_onlinestate);

		TV_switch_state = (TextView) findViewById(R.id.TV_switch_state);

		RL_SWITCH1 = (RelativeLayout) findViewById(R.id.RL_SWITCH1);
		RL_SWITCH2 = (RelativeLayout) findViewById(R.id.RL_SWITCH2);
		RL_SWITCH3 = (RelativeLayout) findViewById(R.id.RL_SWITCH3);
		RL_seekbar = (RelativeLayout) findViewById(R.id.RL_seekbar);
		
		BTN_open1 = (Button) findViewById(R.id.BTN_open1);
		BTN_close1 = (Button) findViewById(R.id.BTN_close1);
		BTN_open2 = (Button) findViewById(R.id.BTN_open2);
		BTN_close2 = (Button) findViewById(R.id.BTN_close2);
		BTN_open3 = (Button) findViewById(R.id.BTN_open3);
		BTN_close3 = (Button) findViewById(R.id.BTN_close3);
		BTN_Light_add = (Button) findViewById(R.id.BTN_Light_add);
		BTN_Light_dec = (Button) findViewById(R.id.BTN_Light_dec);
		BTN_plan= (Button) findViewById(R.id.BTN_plan);
		img_online = (ImageView) findViewById(R.id.img_online);
		BTN_particulars = (Button) findViewById(R.id.BTN_particulars);
			
	}

	private void init()
	{
		mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
		mTitleBarView.setTitleText(currentZoneName);
		mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);

		// The title bar back arrow and the hardware back key both finish with the same slide
		// animation.
		mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener(){

			public void onClick(View v) {
				ZeroLightSwitchMainActivity.this.finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
				
			}

		});
		BTN_open1.setOnClickListener(listener1);
		BTN_open2.setOnClickListener(listener1);
		BTN_open3.setOnClickListener(listener1);
		BTN_close1.setOnClickListener(listener1);
		BTN_close2.setOnClickListener(listener1);
		BTN_close3.setOnClickListener(listener1);
		BTN_Light_add.setOnClickListener(listener1);
		BTN_Light_dec.setOnClickListener(listener1);

		light_seekbar.setOnSeekBarChangeListener(this);
		// Starting position only; layout 8194 replaces it with the saved brightness, and a state
		// reply may replace it again.
		light_seekbar.setProgress(50);
		BTN_plan.setOnClickListener(listener1);
		BTN_particulars.setOnClickListener(listener1);

		// All zone entries of this device; the one whose zone ID equals currentZID decides the
		// layout.
		OneHWlist = GxsUtil.getOnedevzonesInfo(mContext,currentDevID);

		for(int i = 0; i<OneHWlist.size();i++)	
		{
			if(OneHWlist.get(i).getZoneID().equals(currentZID))
			{
				// type is built from two action flags: position 3 adds 1 and position 4 adds 2, so
				// both set gives 3 and layout 8196, only position 4 gives 8195, only position 3
				// gives 8193, and neither gives 8194.
				int type = 0;
				String action = OneHWlist.get(i).getZoneAction();
				if(GxsUtil.checklockBYTEstate(3, action))
				{
					type = type + 1;
				}

				if(GxsUtil.checklockBYTEstate(4, action))
				{
					type = type + 2;
				}

				switch(type)
				{
				case 0:
					currentSwitchType = 8194;//一路
					break;
				case 1:
					currentSwitchType = 8193;
					break;
				case 2:
					currentSwitchType = 8195;//二路
					break;
				case 3:
					currentSwitchType = 8196;//三路
					break;
				}         	
			}
			

			// This switch sits inside the loop, so it runs once per zone entry and reapplies the
			// layout for whatever type has been found so far; before the matching entry is reached
			// currentSwitchType is still 0 and nothing is changed.
			switch (currentSwitchType)
			{

			// Single row without the slider and without the add/dec buttons.
			case 8193:

				RL_SWITCH1.setVisibility(View.VISIBLE);
				RL_SWITCH2.setVisibility(View.GONE);
				RL_SWITCH3.setVisibility(View.GONE);
				BTN_Light_add.setVisibility(View.GONE);
				BTN_Light_dec.setVisibility(View.GONE);
				TV_switch_state.setText(mContext.getResources().getString(R.string.switchinfo2));
				break; 
			// Single row plus the brightness slider and its percentage label.
			case 8194:

				RL_SWITCH1.setVisibility(View.VISIBLE);
				RL_SWITCH2.setVisibility(View.GONE);
				RL_SWITCH3.setVisibility(View.GONE);
				BTN_Light_add.setVisibility(View.GONE);
				BTN_Light_dec.setVisibility(View.GONE);
				RL_seekbar.setVisibility(View.VISIBLE);
				TV_progress.setVisibility(View.VISIBLE);
				// Restores the value savechange stored for this zone; 0 is raised to 1 so the
				// slider never starts at the bottom.
				lightvalue = PreferenceUtil.readInt(mContext,"dev_login_","LOGIN_light_control"+currentZID);
				if(lightvalue == 0)
				{
					lightvalue = 1;
				}
				light_seekbar.setProgress(lightvalue);
				
				if(light_seekbar.getProgress() == 0)
				{
					TV_progress.setText("1%");
				}
				else
				{
					TV_progress.setText(light_seekbar.getProgress()+"%");
				}

				// This last setText decides the label, so it shows the restored lightvalue.
				TV_progress.setText(lightvalue+"%");
				TV_switch_state.setText(mContext.getResources().getString(R.string.switchinfo1));
				break;  
			// Two rows; the add and dec buttons are relabelled and shown.
			case 8195:

				RL_SWITCH1.setVisibility(View.VISIBLE);
				RL_SWITCH2.setVisibility(View.VISIBLE);
				RL_SWITCH3.setVisibility(View.GONE);
				BTN_Light_add.setText(mContext.getResources().getString(R.string.switchinfo3));
				BTN_Light_add.setVisibility(View.VISIBLE);
				BTN_Light_dec.setText(mContext.getResources().getString(R.string.switchinfo4));
				BTN_Light_dec.setVisibility(View.VISIBLE);
				TV_switch_state.setText(mContext.getResources().getString(R.string.switchinfo5));
				break;
			// Three rows, with the add and dec buttons as in layout 8195.
			case 8196:
				RL_SWITCH1.setVisibility(View.VISIBLE);
				RL_SWITCH2.setVisibility(View.VISIBLE);
				RL_SWITCH3.setVisibility(View.VISIBLE);
				BTN_Light_add.setText(mContext.getResources().getString(R.string.switchinfo3));
				BTN_Light_add.setVisibility(View.VISIBLE);
				BTN_Light_dec.setText(mContext.getResources().getString(R.string.switchinfo4));
				BTN_Light_dec.setVisibility(View.VISIBLE);
				TV_switch_state.setText(mContext.getResources().getString(R.string.switchinfo6));
				break;
			}
		}
		// Initial QUARY tagged with C_GetStateFLAG; a YES reply makes the receiver follow up with
		// a state request, which fills the screen the first time.
		GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "K_20X_OPT", "<OPT VAL=\"QUARY\" />", C_GetStateFLAG, 0, 0, 0, 0, BroadcastType.B_ControlDetector_REQ, BroadcastType.I_ControlDetector);
		// 刷新
		GetuiApplication.cachedThreadPool.execute(new Runnable()
		{
			@Override
			public void run() {
				try {
					while(!stopflag){

						Thread.sleep(10000);

						handler.sendEmptyMessage(3);
						handler.sendEmptyMessageDelayed(3, 1000);

					}
					ToastUtil.gxsLog("7777","222退出线程");
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		});


	}

	/**
	 * Each open/close press shows the communication text, disables the pressed button until
	 * setBTNenable runs, stores SET_switch_State and sends ON or OFF on a channel that depends on
	 * the layout.
	 */
	private View.OnClickListener listener1 = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			Intent mIntent;
			switch(v.getId())
			{
			
			case R.id.BTN_open1:

				setstateinfoshow();
				BTN_open1.setEnabled(false);
				SET_switch_State = 5;
				ToastUtil.gxsLog("7777","发送开启指令BTN_open1");
				// Layout 8193 drives CH 2 for the first row; layouts 8194 to 8196 drive CH 1.
				switch(currentSwitchType)
				{
				case 8193:
					GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "K_20X_OPT", "<OPT VAL=\"ON\" CH=\"2\" />", "OPEN1", 0, 0, 0, 0,BroadcastType.B_ControlDetector_REQ,BroadcastType.I_ControlDetector);
					break;
				case 8194:
					GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "K_20X_OPT", "<OPT VAL=\"ON\" CH=\"1\" />", "OPEN1", 0, 0, 0, 0,BroadcastType.B_ControlDetector_REQ,BroadcastType.I_ControlDetector);
					break;
				case 8195:
					GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "K_20X_OPT", "<OPT VAL=\"ON\" CH=\"1\" />", "OPEN1", 0, 0, 0, 0,BroadcastType.B_ControlDetector_REQ,BroadcastType.I_ControlDetector);
					break;
				case 8196:
					GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "K_20X_OPT", "<OPT VAL=\"ON\" CH=\"1\" />", "OPEN1", 0, 0, 0, 0,BroadcastType.B_ControlDetector_REQ,BroadcastType.I_ControlDetector);
					break;
				}
				break;

			case R.id.BTN_close1:

				setstateinfoshow();
				BTN_close1.setEnabled(false);
				SET_switch_State = 6;
				ToastUtil.gxsLog("7777","发送开启指令BTN_close1");
				switch(currentSwitchType)
				{
				case 8193:
					GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "K_20X_OPT", "<OPT VAL=\"OFF\" CH=\"2\" />", "CLOSE1", 0, 0, 0, 0,BroadcastType.B_ControlDetector_REQ,BroadcastType.I_ControlDetector);
					break;
				case 8194:
					GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "K_20X_OPT", "<OPT VAL=\"OFF\" CH=\"1\" />", "CLOSE1", 0, 0, 0, 0,BroadcastType.B_ControlDetector_REQ,BroadcastType.I_ControlDetector);
					break;
				case 8195:
					GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "K_20X_OPT", "<OPT VAL=\"OFF\" CH=\"1\" />", "CLOSE1", 0, 0, 0, 0,BroadcastType.B_ControlDetector_REQ,BroadcastType.I_ControlDetector);
					break;
				case 8196:
					GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "K_20X_OPT", "<OPT VAL=\"OFF\" CH=\"1\" />", "CLOSE1", 0, 0, 0, 0,BroadcastType.B_ControlDetector_REQ,BroadcastType.I_ControlDetector);
					break;
				}
				break;

			case R.id.BTN_open2:

				setstateinfoshow();
				SET_switch_State = 3;
				BTN_open2.setEnabled(false);
				ToastUtil.gxsLog("7777","发送开启指令BTN_open2");
				// Second row uses CH 4 in layout 8195 and CH 2 in 8196; the other layouts hide
				// this row, so nothing is sent.
				switch(currentSwitchType)
				{
				case 8195:
					GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "K_20X_OPT", "<OPT VAL=\"ON\" CH=\"4\" />", "OPEN2", 0, 0, 0, 0,BroadcastType.B_ControlDetector_REQ,BroadcastType.I_ControlDetector);
					break;
				case 8196:
					GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "K_20X_OPT", "<OPT VAL=\"ON\" CH=\"2\" />", "OPEN2", 0, 0, 0, 0,BroadcastType.B_ControlDetector_REQ,BroadcastType.I_ControlDetector);
					break;
				}
				break;

			case R.id.BTN_close2:

				setstateinfoshow();
				SET_switch_State = 4;
				BTN_close2.setEnabled(false);
				ToastUtil.gxsLog("7777","发送开启指令BTN_close2");
				switch(currentSwitchType)
				{
				case 8195:
					GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "K_20X_OPT", "<OPT VAL=\"OFF\" CH=\"4\" />", "CLOSE2", 0, 0, 0, 0,BroadcastType.B_ControlDetector_REQ,BroadcastType.I_ControlDetector);
					break;
				case 8196:
					GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "K_20X_OPT", "<OPT VAL=\"OFF\" CH=\"2\" />", "CLOSE2", 0, 0, 0, 0,BroadcastType.B_ControlDetector_REQ,BroadcastType.I_ControlDetector);
					break;
				}
				break;

			case R.id.BTN_open3:

				setstateinfoshow();
				BTN_open3.setEnabled(false);
				SET_switch_State = 1;
				ToastUtil.gxsLog("7777","发送开启指令BTN_open3");
				// The third row is shown only in layout 8196, so the command uses CH 4 without
				// checking the type.
				GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "K_20X_OPT", "<OPT VAL=\"ON\" CH=\"4\" />", "OPEN3", 0, 0, 0, 0,BroadcastType.B_ControlDetector_REQ,BroadcastType.I_ControlDetector);
				break;

			case R.id.BTN_close3:

				setstateinfoshow();
				BTN_close3.setEnabled(false);
				SET_switch_State = 2;
				
				ToastUtil.gxsLog("7777","发送开启指令BTN_close3");
				GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "K_20X_OPT", "<OPT VAL=\"OFF\" CH=\"4\" />", "CLOSE3", 0, 0, 0, 0,BroadcastType.B_ControlDetector_REQ,BroadcastType.I_ControlDetector);
				break;

			case R.id.BTN_Light_add:

				setstateinfoshow();
				BTN_Light_add.setEnabled(false);
				ToastUtil.gxsLog("7777","发送开启指令BTN_Light_add");
				// Add and dec send ON or OFF on CH 5 in layout 8195 or CH 7 in 8196 with the OPEN2
				// flag, and leave SET_switch_State unchanged, so ISsetOK stays idle for them.
				switch(currentSwitchType)
				{
				case 8195:
					GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "K_20X_OPT", "<OPT VAL=\"ON\" CH=\"5\" />", "OPEN2", 0, 0, 0, 0,BroadcastType.B_ControlDetector_REQ,BroadcastType.I_ControlDetector);
					break;

				case 8196:
					GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "K_20X_OPT", "<OPT VAL=\"ON\" CH=\"7\" />", "OPEN2", 0, 0, 0, 0,BroadcastType.B_ControlDetector_REQ,BroadcastType.I_ControlDetector);
					break;
				}
				break;

			case R.id.BTN_Light_dec:

				setstateinfoshow();
				BTN_Light_dec.setEnabled(false);
				ToastUtil.gxsLog("7777","发送开启指令BTN_Light_dec");

				switch(currentSwitchType)
				{
				case 8195:
					GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "K_20X_OPT", "<OPT VAL=\"OFF\" CH=\"5\" />", "OPEN2", 0, 0, 0, 0,BroadcastType.B_ControlDetector_REQ,BroadcastType.I_ControlDetector);
					break;

				case 8196:
					GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "K_20X_OPT", "<OPT VAL=\"OFF\" CH=\"7\" />", "OPEN2", 0, 0, 0, 0,BroadcastType.B_ControlDetector_REQ,BroadcastType.I_ControlDetector);
					break;
				}
				break;
			// Only shows the openclockinfo16 toast; no command is sent.
			case R.id.BTN_plan:
				AXLog.e("wzytest","计划任务被惦记");
				ToastUtil.toast(mContext, mContext.getResources().getString(R.string.openclockinfo16));
				break;
			case R.id.BTN_particulars:
				// The detail screen gets the same zone ID, zone name and device ID this screen was
				// opened with.
				mIntent = new Intent(ZeroLightSwitchMainActivity.this,SwitchSubActivity.class);
				mIntent.putExtra("ZID", currentZID);
				mIntent.putExtra("ZoneName", currentZoneName);
				mIntent.putExtra("DevID", currentDevID);
				startActivity(mIntent);
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Sends the slider position as a TUN+ step and saves it; reached only through message 4 when a
	 * drag ends and a network is available.
	 */
	private void savechange()
	{
		
		if(light_seekbar.getProgress() == 0)
		{
			TV_progress.setText("1%");
		}
		else
		{
			TV_progress.setText(light_seekbar.getProgress()+"%");
		}
		// The step is the inverse of the slider: progress 30 sends STEP 70, progress 0 sends 100,
		// and progress 100 computes 0, which is raised to 1.
		int value = 100 - light_seekbar.getProgress();
		if(value == 0)
		{
			value = 1;
		}
		
		setstateinfoshow();
		// Blocks slider updates from polled state for ten seconds; removing message 5 first
		// restarts that window on each new drag.
		isfirstinflag = false;
		handler.removeMessages(5);
		handler.sendEmptyMessageDelayed(5,1000*10);
		GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "K_20X_OPT", "<OPT VAL=\"TUN+\" CH=\"1\" STEP=\""+value+"\" />", "TUN+", 0, 0, 0, 0,BroadcastType.B_ControlDetector_REQ,BroadcastType.I_ControlDetector);
		// Stored under the zone-specific key that init reads back for layout 8194.
		PreferenceUtil.write(mContext,"dev_login_","LOGIN_light_control"+currentZID,light_seekbar.getProgress());

		lightseekbarmoveflag = true;
		
	}

	/**
	 * Shows the communication text and arms message 1 as a ten-second timeout, which the receiver
	 * cancels when a control reply arrives.
	 */
	private void setstateinfoshow()
	{
		TV_state.setVisibility(View.VISIBLE);
		TV_state.setText(mContext.getResources().getString(R.string.communication));
		handler.sendEmptyMessageDelayed(1, 1000*10);

	}

	/**
	 * Ends a pending command: true shows the success text for four seconds, false the failure text
	 * for two, then message 2 hides it. All eight switch buttons are re-enabled whichever one was
	 * pressed.
	 */
	private void setBTNenable(boolean resultflag)
	{
	
		if(resultflag == true)
		{
			TV_state.setText(mContext.getResources().getString(R.string.zerolightinfo1));
		}
		else
		{
			TV_state.setText(mContext.getResources().getString(R.string.openclockinfo14));
		}
		
		BTN_Light_add.setEnabled(true);
		BTN_Light_dec.setEnabled(true);
		BTN_close1.setEnabled(true);
		BTN_close2.setEnabled(true);
		BTN_close3.setEnabled(true);
		BTN_open1.setEnabled(true);
		BTN_open2.setEnabled(true);
		BTN_open3.setEnabled(true);


		// Dropping any earlier hide keeps a shorter, older timer from hiding the new text early.
		handler.removeMessages(2);
		if(resultflag == true)
		{
			handler.sendEmptyMessageDelayed(2, 1000*4);
		}
		else
		{
			handler.sendEmptyMessageDelayed(2, 1000*2);
		}
	}


	/**
	 * Repaints online state, row buttons and slider from the stored record for currentZID; called
	 * from the receiver after a YES state reply.
	 */
	public void showinitView()
	{
		// Creates the database context on first use; the control-failure path in the receiver does
		// the same.
		if(SDcard_dbContext == null)
		{
			SDcard_dbContext = new DatabaseContext(mContext);
			SdCardDBHelper dbOpenHelper = new SdCardDBHelper(SDcard_dbContext);
			SDcard_dbContext.Set_dbOpenHelper(dbOpenHelper);
		}

		ArrayList<SmartHomeDevInfo> thisonehardwareinfos = SDcard_dbContext.findSmartHomeDev_Info(currentZID,GetuiApplication.UserName,GetuiApplication.ServerAddress);                  

		// A missing record and a device that is neither online nor LAN online both show the
		// remindinfo27 text with icon_online_2.
		if(thisonehardwareinfos != null && thisonehardwareinfos.size() > 0)
		{
			

			if(GxsUtil.isOnline(currentDevID) == true || GxsUtil.isLANOnline(currentDevID) == true)
			{
				ToastUtil.gxsLog("7777",""+GxsUtil.getlowBYTEvalue(thisonehardwareinfos.get(0).getSample1()));

				// When position 31 of Sample0 is set, only the remindinfo22 text and icon_online_2
				// are shown, and buttons and slider keep their current look.
				if(GxsUtil.checklockBYTEstate(31, thisonehardwareinfos.get(0).getSample0()) == true)
				{

					tv_onlinestate.setText(mContext.getResources().getString(R.string.remindinfo22));
					tv_onlinestate.setTextColor(Color.parseColor(GxsAppUtil.getString(mContext,R.color.hl_gray4)));
					img_online.setBackgroundResource(R.drawable.icon_online_2);

				}
				else{

					tv_onlinestate.setText(mContext.getResources().getString(R.string.remindinfo24));
					img_online.setBackgroundResource(R.drawable.icon_online);
					tv_onlinestate.setTextColor(Color.parseColor(GxsAppUtil.getString(mContext,R.color.hl_gray4)));


					// Buttons and slider update only when position 29 is also set; otherwise only
					// the online text and icon change.
					if(GxsUtil.checklockBYTEstate(29, thisonehardwareinfos.get(0).getSample0()) == true)
					{

						// For each row, a set flag puts standy_status_2 on open and standy_status
						// on close, a clear flag the reverse, and ISsetOK gets 1/2 for row one,
						// 3/4 for row two, 5/6 for row three. Row flags are position 27 for 8193,
						// 26 for 8194, 26 and 28 for 8195, and 26, 27, 28 for 8196.
						switch(currentSwitchType)
						{
						case 8193:
							if(GxsUtil.checklockBYTEstate(27, thisonehardwareinfos.get(0).getSample0()) == true)
							{

								BTN_open1.setBackgroundResource(R.drawable.standy_status_2);
								BTN_close1.setBackgroundResource(R.drawable.standy_status);

								ISsetOK(1);
								
								
							}
							else
							{
								BTN_open1.setBackgroundResource(R.drawable.standy_status);
								BTN_close1.setBackgroundResource(R.drawable.standy_status_2);
								ISsetOK(2);
								
								
							}

							break;
						case 8194:
							// 一路
							if(GxsUtil.checklockBYTEstate(26, thisonehardwareinfos.get(0).getSample0()) == true)
							{

								BTN_open1.setBackgroundResource(R.drawable.standy_status_2);
								BTN_close1.setBackgroundResource(R.drawable.standy_status);
								
								ISsetOK(1);
								
							}
							else
							{
								BTN_open1.setBackgroundResource(R.drawable.standy_status);
								BTN_close1.setBackgroundResource(R.drawable.standy_status_2);
								ISsetOK(2);
								
							}
							break;
						case 8195:
							// 二路
							if(GxsUtil.checklockBYTEstate(26, thisonehardwareinfos.get(0).getSample0()) == true)
							{

								BTN_open1.setBackgroundResource(R.drawable.standy_status_2);
								BTN_close1.setBackgroundResource(R.drawable.standy_status);
								
								ISsetOK(1);
								
							}
							else
							{
								BTN_open1.setBackgroundResource(R.drawable.standy_status);
								BTN_close1.setBackgroundResource(R.drawable.standy_status_2);
								ISsetOK(2);
								
							}

							if(GxsUtil.checklockBYTEstate(28, thisonehardwareinfos.get(0).getSample0()) == true)
							{

								BTN_open2.setBackgroundResource(R.drawable.standy_status_2);
								BTN_close2.setBackgroundResource(R.drawable.standy_status);
								
								ISsetOK(3);
								
							}
							else
							{
								BTN_open2.setBackgroundResource(R.drawable.standy_status);
								BTN_close2.setBackgroundResource(R.drawable.standy_status_2);
								ISsetOK(4);
								
							}
							break;
						case 8196:
							// 三路
							if(GxsUtil.checklockBYTEstate(26, thisonehardwareinfos.get(0).getSample0()) == true)
							{

								BTN_open1.setBackgroundResource(R.drawable.standy_status_2);
								BTN_close1.setBackgroundResource(R.drawable.standy_status);
								
								ISsetOK(1);
								
							}
							else
							{
								BTN_open1.setBackgroundResource(R.drawable.standy_status);
								BTN_close1.setBackgroundResource(R.drawable.standy_status_2);
								ISsetOK(2);
								
							}
							if(GxsUtil.checklockBYTEstate(27, thisonehardwareinfos.get(0).getSample0()) == true)
							{

								BTN_open2.setBackgroundResource(R.drawable.standy_status_2);
								BTN_close2.setBackgroundResource(R.drawable.standy_status);
								
								ISsetOK(3);
								
							}
							else
							{
								BTN_open2.setBackgroundResource(R.drawable.standy_status);
								BTN_close2.setBackgroundResource(R.drawable.standy_status_2);
								ISsetOK(4);
								
							}

							if(GxsUtil.checklockBYTEstate(28, thisonehardwareinfos.get(0).getSample0()) == true)
							{

								BTN_open3.setBackgroundResource(R.drawable.standy_status_2);
								BTN_close3.setBackgroundResource(R.drawable.standy_status);
								ISsetOK(5);
								
							}
							else
							{
								BTN_open3.setBackgroundResource(R.drawable.standy_status);
								BTN_close3.setBackgroundResource(R.drawable.standy_status_2);
								ISsetOK(6);
								
							}

							break;
						}

					
						// Skipped during the ten seconds after savechange. The stored value is
						// inverted as in savechange: 40 gives progress 60, 100 gives 0 which
						// becomes 1, and anything above 100 leaves the slider unchanged.
						if(isfirstinflag == true)
						{
							long value = GxsUtil.getLightBYTEvalue(thisonehardwareinfos.get(0).getSample0());
							if(value <= 100)
							{
								value = 100 - value;
								if(value == 0)
								{
									value = 1;
								}
								light_seekbar.setProgress((int) value);
							}
							
						}

					}

				}

			}else
			{
				tv_onlinestate.setText(mContext.getResources().getString(R.string.remindinfo27));
				img_online.setBackgroundResource(R.drawable.icon_online_2);
				
				
			}
		}
		else
		{
			
			tv_onlinestate.setText(mContext.getResources().getString(R.string.remindinfo27));
			img_online.setBackgroundResource(R.drawable.icon_online_2);
		}
	}

	/**
	 * Confirms a press against polled state. It acts only while ischeckingflag is armed and which
	 * equals SET_switch_State, then clears both and sets issetok; for example BTN_close2 stores 4,
	 * and a later showinitView call of ISsetOK(4) clears it.
	 */
	private void ISsetOK(int which)
	{
	
		if(ischeckingflag == true && SET_switch_State == which)
		{
			SET_switch_State = 0;
			issetok = true;
			ischeckingflag = false;
		}
		
	}

	/**
	 * Back finishes with the slide animation; super.onKeyUp still runs for every key.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		switch (keyCode) {  
		case KeyEvent.KEYCODE_BACK:
			ZeroLightSwitchMainActivity.this.finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			break;  

		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();

		// The receiver is registered here once and unregistered in onDestroy.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BroadcastType.B_GetSmartDeviceState_RESP);
		intentFilter.addAction(BroadcastType.B_ControlDetector_RESP);
		intentFilter.addAction(BroadcastType.B_CloseSwitchActivity_REQ);
		// onResume runs again after each pause, so the flag keeps a second registerReceiver call
		// from happening.
		if(!receiverregistered)
		{
			mContext.registerReceiver(receiver, intentFilter);
			receiverregistered = true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

	}	
	@Override
	protected void onDestroy() {
		// Set before anything else so the polling and burst threads stop posting. If the activity
		// finished in onCreate, onResume never ran, so unregisterReceiver throws
		// IllegalArgumentException, the empty catch absorbs it and the refresh broadcast is
		// skipped.
		stopflag = true;

		super.onDestroy();
		try
		{
			unregisterReceiver(receiver);
			// Sent with an empty extra, and only when unregistering succeeded.
			GetuiApplication.sendbroadcast(BroadcastType.B_FRAGMENT1_REFRESH_REQ, BroadcastType.I_FRAGMENT1_REFRESH,"");			
		}
		catch(Exception e)
		{
			
		}

	}

	/**
	 * Handles close/rename requests, state replies and control replies. Reply strings are read by
	 * field with GxsUtil.getSubString: field 1 holds the flag sent with the request, field 2 YES
	 * on success, field 3 an error code, field 4 an ID.
	 */
	private android.content.BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {


			if(intent.getAction().equals(BroadcastType.B_CloseSwitchActivity_REQ))
			{
				String author= intent.getStringExtra(BroadcastType.I_CloseSwitchActivity);
				
				// closerefresh closes the screen; any other value becomes the new zone name in the
				// title.
				if(author.equals("closerefresh")){
					
					finish();
				}else{
					currentZoneName = author;
					mTitleBarView.setTitleText(currentZoneName);
				}

			}
			else if(intent.getAction().equals(BroadcastType.B_GetSmartDeviceState_RESP)){

				String author= intent.getStringExtra(BroadcastType.I_GetSmartDeviceState);

				ToastUtil.gxsLog("7777","收到查询配件状态的反馈广播");
				
				String Quary_result = GxsUtil.getSubString(author, 2);
				if(Quary_result.equals("YES"))
				{
					ToastUtil.gxsLog("7777","收到查询配件状态的反馈正确");
					String onehardwareID = GxsUtil.getSubString(author, 4);
					if(GlobalArea.getSmartDeviceState() != null)
					{
						ToastUtil.gxsLog("7777","getSmartID="+GlobalArea.getSmartDeviceState().getSmartID());
						ToastUtil.gxsLog("7777","getSample0="+GlobalArea.getSmartDeviceState().getSample0());
						ToastUtil.gxsLog("7777","getSample1="+GlobalArea.getSmartDeviceState().getSample1());
					}
					else
					{
						ToastUtil.gxsLog("7777","getSmartDeviceState=null");
					}

					// The GlobalArea state is saved on the pool only when its SmartID equals field
					// 4 of the reply; showinitView then runs at once on the main thread and reads
					// the database.
					if(GlobalArea.getSmartDeviceState() != null && GlobalArea.getSmartDeviceState().getSmartID() != null && onehardwareID.equals(GlobalArea.getSmartDeviceState().getSmartID()))
					{
						ToastUtil.gxsLog("7777","getSmartDeviceState数据进行保存");
						GetuiApplication.cachedThreadPool.execute(new Runnable()
						{

							@Override
							public void run() {
								try {
									GetuiApplication.DatabaseContext_saveSmartHomeDev_Info(GlobalArea.getSmartDeviceState());
								} catch (Exception e) {
									e.printStackTrace();
								}
							}


						});
						
					}

					showinitView();
				}
				else
				{
					String errcord = GxsUtil.getSubString(author, 3);
					ToastUtil.gxsLog("4444",errcord+"");
					try
					{
						// -1 shows openclockinfo17; other codes show the errorCord text when it is
						// non-empty. isfirstflag lets either toast appear only once.
						if(errcord.equals("-1"))
						{
							
							if(isfirstflag == true)
							{
								
								isfirstflag = false;
								ToastUtil.toast(mContext,mContext.getResources().getString(R.string.openclockinfo17));
							}
							
						}else
						{
							
							if(GetuiApplication.errorCord(errcord) != null && !GetuiApplication.errorCord(errcord).equals("") )
							{
								if(isfirstflag == true)
								{
									isfirstflag = false;
									ToastUtil.toast(mContext, GetuiApplication.errorCord(errcord));
								}
							}
						}
					}
					catch(Exception e)
					{
						
					}
				}
			}
			else if(intent.getAction().equals(BroadcastType.B_ControlDetector_RESP))
			{
				// Any control reply, YES or not, cancels the ten-second timeout from
				// setstateinfoshow.
				handler.removeMessages(1);
				String author= intent.getStringExtra(BroadcastType.I_ControlDetector);
				ToastUtil.gxsLog("7788","收到控制反馈广播author="+author);
				String a_result = GxsUtil.getSubString(author, 2);

				if(a_result.equals("YES")){
					
					// A YES for the initial QUARY only triggers a state request; the buttons are
					// left as they are.
					if(GxsUtil.getSubString(author, 1).equals(C_GetStateFLAG) == true)
					{
						GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "", "", "getopenstateflag", 0, 0, 0, 0, BroadcastType.B_GetSmartDeviceState_REQ, BroadcastType.I_GetSmartDeviceState);
					}
					else
					{
						// A user command succeeded: show the success text, keep the slider value
						// and arm ISsetOK for the press stored in SET_switch_State.
						setBTNenable(true);
						lightvalue = light_seekbar.getProgress();
						ToastUtil.gxsLog("7777","操作成功");
						ischeckingflag = true;
						issetok = false;
						Runnable nnThread =new Runnable() {
							@Override
							public void run() {
								// Java interns string literals, so every burst thread locks the
								// same object; a second success while a burst runs waits and then
								// posts its own ten requests.
								synchronized ("222") {
									try {

										if(stopflag == false)
										{
											// Ten state requests one second apart; stopflag is
											// read only once, before the loop starts.
											for (int i = 0; i < 10; i++)
											{

												Thread.sleep(1000);
												handler.sendEmptyMessage(3);
												ToastUtil.gxsLog("8888", "隔一秒刷新数据........");
											}

										}

										ToastUtil.gxsLog("8888", "222退出线程");

									} catch (Exception e) {
									}
								}
							}
						};
						new Thread(nnThread).start();

					}
					

				}else{

					try
					{
						// On failure the slider is put back to the stored device value, inverted
						// as in showinitView, so it does not keep a step the device refused.
						if(SDcard_dbContext == null)
						{
							SDcard_dbContext = new DatabaseContext(mContext);
							SdCardDBHelper dbOpenHelper = new SdCardDBHelper(SDcard_dbContext);
							SDcard_dbContext.Set_dbOpenHelper(dbOpenHelper);
						}
						ArrayList<SmartHomeDevInfo> onehardwareinfos = SDcard_dbContext.findSmartHomeDev_Info(currentZID,GetuiApplication.UserName,GetuiApplication.ServerAddress);              
						if(onehardwareinfos != null && onehardwareinfos.size() > 0)
						{
							long value = GxsUtil.getLightBYTEvalue(onehardwareinfos.get(0).getSample0());
							if(value <= 100)
							{
								
								value = 100 - value;
								if(value == 0)
								{
									value = 1;
								}
								light_seekbar.setProgress((int) value);
								if(light_seekbar.getProgress() == 0)
								{
									TV_progress.setText("1%");
								}
								else
								{
									TV_progress.setText(light_seekbar.getProgress()+"%");
								}
							}
						}
					}
					catch(Exception e)
					{
						
					}

					String errcord = GxsUtil.getSubString(author, 3);
					ToastUtil.gxsLog("7777","发送开/关指令失败");
					try
					{
						// -1 shows openclockinfo18 and switches the online display to the
						// remindinfo22 text with icon_online_2; other codes show the errorCord
						// text when non-empty.
						if(errcord.equals("-1"))
						{
							ToastUtil.toast(mContext,mContext.getResources().getString(R.string.openclockinfo18));
							tv_onlinestate.setText(mContext.getResources().getString(R.string.remindinfo22));
							tv_onlinestate.setTextColor(Color.parseColor(GxsAppUtil.getString(mContext,R.color.hl_gray4)));
							img_online.setBackgroundResource(R.drawable.icon_online_2);

						}else
						{
							
							if(GetuiApplication.errorCord(errcord) != null && !GetuiApplication.errorCord(errcord).equals("") )
							{
								ToastUtil.toast(mContext, GetuiApplication.errorCord(errcord));
							}
						}
						// Closes the dialog if one is showing and drops the reference.
						if(myDialog != null && myDialog.isShowing())
						{
							myDialog.dismiss();
							myDialog = null;
						}
					}
					catch(Exception e)
					{
						
					}
					ToastUtil.gxsLog("7777",""+errcord);
				}
			}
		}
	};	

	/**
	 * Only updates the label while dragging; 0 is shown as 1% to match the smallest step
	 * savechange sends, and no command goes out here.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
		
		if(light_seekbar.getProgress() == 0)
		{
			TV_progress.setText("1%");
		}
		else
		{
			TV_progress.setText(light_seekbar.getProgress()+"%");
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		//seekbar正在拖动的时候
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Routing through message 4 runs the network check and savechange once per drag, when the
		// finger lifts, instead of on every progress change.
		handler.sendEmptyMessage(4);
	}
}
