/*
 * Lets the user type or pick a server address, checks it with IAXCloud and, once it is accepted,
 * saves it and opens the login screen. findView loads the saved address from preferences and adds
 * it to the database. initPopupWindow then builds a drop-down list from every address stored
 * there. Tapping the confirm button starts a check and a 30-second timeout. The reply comes back
 * as a broadcast, which the receiver picks up only while the screen is resumed. The receiver and
 * the timeout both end in handler, which first closes the progress dialog and then acts on the
 * message code.
 */
package com.sellavio.set;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.CalneDor.CalneDorApi.IAXCloud;
import com.sellavio.activity.Login_activity;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.adapter.ServerOptionsAdapter;
import com.sellavio.bean.ServiceInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.data.DatabaseService;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

import java.util.ArrayList;
import java.util.List;

public class Set_Server_Address_Activity extends BaseActivity{
	private Context mContext;
	private Dialog myDialog;
	private DatabaseService dbService;
	/**
	 * Message codes handled in handler.handleMessage, each of which first dismisses any progress
	 * dialog.
	 */
	private final static int HandlerLogin = 1;
	private final static int HandlerNetwork = 2;
	private final static int HandlerWaitting = 3;
	private final static int HandlerHiddenPop = 8;
	/**
	 * Time of the previous back press, used for the double-press exit when type is not 1.
	 */
	private long firstTime = 0;
	/**
	 * Stays 1 when the intent has no extras, because the exception is swallowed; 0 hides the
	 * cancel button and makes back require a double press.
	 */
	int type =1;
	/**
	 * Address read at startup; confirming this same text closes the screen without a server check.
	 */
	String buf = "" ;
	String serveraddress ="";
	// 布局控件
	private EditText ET_servser_address;						//输入服务器地址
	private Button BTN_CANNEL,btn_sure;							//取消，确认登录
	private TextView tv_servser_address;
	RelativeLayout RL_getaddress ;
	ImageView image_updown;
	boolean popisshow;
	private PopupWindow selectPopupWindow = null;
	
	private int pwidth;
	private ArrayList<ServiceInfo> serversINFO = new ArrayList<ServiceInfo>();
	private ListView listView = null;
	private ServerOptionsAdapter optionsAdapter = null;
	
	/**
	 * Drop-down entries in the order of serversINFO, so a selected index maps straight into this
	 * list.
	 */
	List<String> datas;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_server_address);
		mContext = this;
		try {
			// getInt returns 0 when extras exist but have no "type" key, which switches to the
			// no-cancel behaviour.
			type = getIntent().getExtras().getInt("type");
		}catch (Exception e){
			
		}
		// findView must run first because it creates dbService, which initPopupWindow uses at
		// once.
		findView();
		initPopupWindow();
		init();
	}

	private void initPopupWindow() {
		serversINFO = dbService.findALLService();
		datas  = new ArrayList<String>();
		for (int i=0;i<serversINFO.size();i++){
			datas.add(serversINFO.get(i).getAddress());
		}
		
		View loginwindow = getLayoutInflater().inflate(R.layout.options, null);
		listView = (ListView)loginwindow.findViewById(R.id.list);
		// The adapter gets the handler, whose HandlerHiddenPop case copies the chosen entry into
		// the text field.
		optionsAdapter = new ServerOptionsAdapter(this,handler,datas);
		listView.setAdapter(optionsAdapter);
		selectPopupWindow = new PopupWindow(loginwindow, 400, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		// Outside touch, together with a background drawable, lets a tap outside the popup dismiss
		// it.
		selectPopupWindow.setOutsideTouchable(true);
		selectPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Resetting the arrow and popisshow here keeps the next tap on RL_getaddress opening the
		// list again.
		selectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				image_updown.setBackgroundResource(R.drawable.icon_down_blue);
				popisshow = false;
			}
		});
 
	}

	private void findView(){
		tv_servser_address = (TextView)findViewById(R.id.tv_servser_address);
		tv_servser_address.setText(R.string.app_server_address);
		RL_getaddress = (RelativeLayout)findViewById(R.id.RL_getaddress);
		image_updown = (ImageView)findViewById(R.id.Image_updown);
		
		ET_servser_address = (EditText)findViewById(R.id.ET_servser_address);
		BTN_CANNEL = (Button)findViewById(R.id.BTN_CANNEL);
		btn_sure = (Button)findViewById(R.id.btn_sure);
		serveraddress = PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_serveraddress");
		buf = serveraddress;
		ET_servser_address.setText(serveraddress); 	
		// The default address is only shown; buf keeps the stored value, so confirming the default
		// still triggers a server check.
		if (serveraddress ==null || TextUtils.isEmpty(serveraddress))
		{
			ET_servser_address.setText("www.dealer-server.example");
		}
		
		if (dbService==null){
			dbService = new DatabaseService(mContext);
		}
		// Stores the current address so it also appears in the drop-down list.
		if (!TextUtils.isEmpty(serveraddress)){
			dbService.saveServerInfo(serveraddress);
		}
		
		int width = ET_servser_address.getWidth();
		pwidth = width;
		if (type==0){
			BTN_CANNEL.setVisibility(View.GONE);
		}else{
			BTN_CANNEL.setVisibility(View.VISIBLE);
		}
		// Puts the cursor after the last character of the prefilled address.
		Editable etext = ET_servser_address.getText();
		int position = etext.length();
		Selection.setSelection(etext, position);
		image_updown.setBackgroundResource(R.drawable.icon_down_blue);
		RL_getaddress.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				// This branch only resets the state and the arrow; it does not call dismiss on the
				// popup.
				if (popisshow){
					popisshow = false;
					image_updown.setBackgroundResource(R.drawable.icon_down_blue);
				}else{
					popisshow = true;
					PopupWindowShowing();
					image_updown.setBackgroundResource(R.drawable.icon_up_blue);
				}
				
			}
		});
		
	}

	protected void PopupWindowShowing() {
		Log.e("debugtest", "run in PopupWindowShowing");
		// Refreshes the list before showing it just under the edit field, raised by 3 pixels.
		optionsAdapter.notifyDataSetChanged();
		selectPopupWindow.showAsDropDown(ET_servser_address, 0, -3);
		
		
	}

	private void init(){
		BTN_CANNEL.setOnClickListener(listener1);
		btn_sure.setOnClickListener(listener1);
		// 过滤输入的空格
		GxsUtil.inputFilterSpace(ET_servser_address);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean flag = true;
		switch(keyCode){
			case KeyEvent.KEYCODE_BACK:{
				// Example when type is not 1: a press at 10000 ms shows a toast and returns early,
				// skipping super. A second press at 11500 ms is 1500 ms later, within 2000 ms, so
				// it sends the exit broadcast and finishes.
				if (type==1){
					finish();
				}
				else{
					long secondTime = System.currentTimeMillis();
					if(secondTime - firstTime > 2000){
						ToastUtil.toast(mContext, getResources().getString(R.string.Again_according_exit_program), 0);
						firstTime = secondTime;
						return flag;
					}else{
						GetuiApplication.sendbroadcast(BroadcastType.B_ExitSystem_REQ,BroadcastType.I_ExitSystem,"YES");
						try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						if (myDialog != null) {
							myDialog.dismiss();
							myDialog = null;
						}
						finish();
					}
				}
			}break;
			default:break;
		}
		flag = super.onKeyUp(keyCode, event);
		return flag;
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BroadcastType.B_VerifyServer_REQ);
		// Because the receiver is registered only while resumed, a reply that arrives while paused
		// is missed and the 30-second timeout toast fires instead.
		registerReceiver(receiver, intentFilter);
	}
	@Override
	protected void onPause() {
		super.onPause();
		try {
			// Unregistering happens in both onPause and onDestroy; the second call throws, and
			// that exception is swallowed.
			unregisterReceiver(receiver);
		} catch (Exception e) {
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
		}
	}
	
	private OnClickListener listener1 = new OnClickListener() {
		public void onClick(View v) {
			switch(v.getId()){
				case R.id.btn_sure:InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					// An empty field shows a hint toast and sends nothing.
					if (ET_servser_address.getText().toString().equals("")){
						ToastUtil.toast(mContext, getResources().getString(R.string.et_account_hint));
						return;
					}
					if (buf.equals(ET_servser_address.getText().toString())){
						finish();
						return;
					}
					// The check runs asynchronously: the progress dialog stays up until the
					// receiver posts a result or the HandlerNetwork timeout fires after 30000 ms.
					IAXCloud.VerifyDealerName(ET_servser_address.getText().toString());
					myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false, true);
					handler.sendEmptyMessageDelayed(HandlerNetwork, 30000);					
					break;
				case R.id.BTN_CANNEL:
					InputMethodManager imm2 = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm2.hideSoftInputFromWindow(v.getWindowToken(), 0);
					finish();
				break;
				default:break;
			}
		}
	};
	
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			
			Log.e("debugtest","onReceive："+action);
			
			if(action.equals(BroadcastType.B_VerifyServer_REQ)){
				// Cancels the pending timeout so a late HandlerNetwork toast does not follow a
				// real reply.
				handler.removeMessages(HandlerNetwork);
				String author = intent.getStringExtra(BroadcastType.I_VerifyServer);
				// Success requires field 1 of the reply to be "YES" and field 2 to be "0"; any
				// other pair takes the error path.
				if (GetuiApplication.getSubString(author, 1).equals("YES")
						&& GetuiApplication.getSubString(author, 2).equals("0"))
				{
					handler.sendEmptyMessage(HandlerLogin);
				}
				else
				{
					GetuiApplication.errorCord(GetuiApplication.getSubString(author, 2));
					// Any error closes the progress dialog; only code -620 names the address as unknown.
					if (myDialog != null && myDialog.isShowing()) {
						myDialog.dismiss();
						myDialog = null;
					}
					if (GetuiApplication.getSubString(author, 2).equals("-620")){
						String result = getResources().getString(R.string.unknownserveraddress);
						ToastUtil.toast(mContext, result);
					}
				}
			}
		}
	};
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			// Runs for every message code, so a list selection also closes a dialog if one is
			// showing.
			if (myDialog != null) {
				myDialog.dismiss();
				myDialog = null;
			}
			
			if (msg.what == HandlerLogin) {
				// On success the typed address is written to preferences, the global ServerAddress
				// field, the database and IAXCloud before the login screen starts.
				serveraddress = ET_servser_address.getText().toString();
				PreferenceUtil.write(mContext, "dev_login_", "LOGIN_CET_serveraddress", serveraddress);
				GetuiApplication.ServerAddress =  serveraddress;
				dbService.saveServerInfo(serveraddress);
				IAXCloud.SetDealerName(GetuiApplication.ServerAddress);
				Intent intent = new Intent(mContext,Login_activity.class);
				startActivity(intent);
				finish();
			} else if (msg.what ==  HandlerNetwork){
				ToastUtil.toast(mContext, mContext.getResources().getString(R.string.checkserveraddressinfo1));
			}
			else if (msg.what ==  HandlerWaitting){
				finish();
			}else if (msg.what== HandlerHiddenPop){
				// getInt returns 0 if "selIndex" is missing, which selects the first entry in
				// datas.
				int selIndex = msg.getData().getInt("selIndex");
				ET_servser_address.setText(datas.get(selIndex));
				selectPopupWindow.dismiss();
			}
		}
	};
}
