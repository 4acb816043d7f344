/*
 * Shows one socket zone of a smart-home device and lets the user rename or delete it, then waits
 * for the device's answer. Rename and delete each send a request through ClientApiExAssaint, show
 * a progress dialog and post a 60000 ms timeout message to handler. The BroadcastReceiver
 * registered in onResume cancels that timeout when a response broadcast arrives. nameBUF holds the
 * last confirmed name while CorrectZoneName and the views may already show the edited one, and
 * each rename rejection or timeout copies nameBUF back. A confirmed delete rewrites the stored
 * zone list on a pool thread, then notifies other screens and finishes.
 */
package com.sellavio.smarthome;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvorix.lib360net.ClientApiEX.ClientApiExAssaint;
import com.sellavio.adapter.ActionSheetDialog;
import com.sellavio.adapter.ActionSheetDialog.OnSheetItemClickListener;
import com.sellavio.adapter.ActionSheetDialog.SheetItemColor;
import com.sellavio.adapter.AlertDialog;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.addhardware.Add_HardWare_Setname.AddHardwareReflashListener;
import com.sellavio.bean.LoadedImage;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsShareUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.GxsXMLinfo;
import com.sellavio.util.MakeXML;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.R;

import java.util.ArrayList;

public class SocketSubActivity extends BaseActivity {
	private Context mContext;
	private TitleBarView mTitleBarView;
	private TextView tv_HW_name,tv_ZID, tv_bindingdevname,TV_switch_state;
	private RelativeLayout RL_relevance_action, RL_delete;
	private ImageButton ImgBtn_rename;
	private LinearLayout LL_more_set;
	private ArrayList <String> infovalues = new ArrayList<String>();
	private ArrayList<LoadedImage> items = new ArrayList<LoadedImage>(); 
	GxsXMLinfo gxsXMLinfo = new GxsXMLinfo();
	private String TAG = "SocketSubActivity";
	private Dialog myDialog;
	private boolean deleteflag;
	private boolean isindeleteflag;
	private boolean saveoutflag=false;
	
	
	private  String whichdeleteDevID = "";
	/**
	 * Filled on a pool thread after a confirmed delete with the device's zones minus CorrectZID,
	 * then saved and counted.
	 */
	private  ArrayList<SmartHomeDevInfo> mzonesinfoes =  new ArrayList<SmartHomeDevInfo>();
	private  ArrayList<SmartHomeDevInfo> mzonesinfoesBUF =  new ArrayList<SmartHomeDevInfo>();
	
	/**
	 * Zone entries for CorrectZID, loaded when a rename is confirmed; its first element gets the
	 * new name and is what a successful update response saves.
	 */
	ArrayList<SmartHomeDevInfo> correctzoneInfoes = new ArrayList<SmartHomeDevInfo>();
	ArrayList<SmartHomeDevInfo> OneHWlist = new ArrayList<SmartHomeDevInfo>();
	ArrayList<SmartHomeDevInfo> OneHWlistBUF = new ArrayList<SmartHomeDevInfo>();
	/**
	 * Share permission for CorrectDevID read in onCreate; init hides the rename button and
	 * LL_more_set when it is 2.
	 */
	private int correctsharestate;
	/**
	 * First entry of correctzoneInfoes with the new name set; AX904setZoneName reads its delay
	 * time and BINDV for the update request.
	 */
	private SmartHomeDevInfo changhardwareinfo = new SmartHomeDevInfo();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.socket_moreinfo_activity);
		mContext = this;
		
		// When gotowelcomeactivity returns true the activity closes right away, so extras, views
		// and listeners are never set up.
		if (GetuiApplication.gotowelcomeactivity(mContext)) {
			finish();
		} else {
			Intent intent = getIntent();
			CorrectZID = intent.getStringExtra("ZID");
			CorrectZoneName = intent.getStringExtra("ZoneName");
			// Keeps the last saved name, starting with the one this screen was opened with. Both the
			// empty-input path and message 1 revert to this value.
			nameBUF=CorrectZoneName;
			CorrectDevID = intent.getStringExtra("DevID");
			correctsharestate =  GxsShareUtil.getOneDevsharePerssion(mContext, CorrectDevID);
			findView();
			init();
		}
	}

	private void findView() {
		mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
		tv_HW_name = (TextView) findViewById(R.id.tv_HW_name);
		tv_ZID = (TextView) findViewById(R.id.tv_ZID);
		tv_bindingdevname = (TextView) findViewById(R.id.tv_bindingdevname);
		RL_relevance_action = (RelativeLayout) findViewById(R.id.RL_relevance_action);
		RL_delete = (RelativeLayout) findViewById(R.id.RL_delete);
		ImgBtn_rename = (ImageButton) findViewById(R.id.ImgBtn_rename);
		LL_more_set= (LinearLayout) findViewById(R.id.LL_more_set);
	}
	private void init(){
		if (correctsharestate==2) {// 为2时不能改名，不能移除
			ImgBtn_rename.setVisibility(View.GONE);
			LL_more_set.setVisibility(View.GONE);
		}
		tv_HW_name.setText(CorrectZoneName);
		tv_ZID.setText(CorrectZID);
		tv_bindingdevname.setText(GxsUtil.getDEVname(mContext, CorrectDevID));
		
		mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
		mTitleBarView.setTitleText(CorrectZoneName);
		mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
		mTitleBarView.setBtnLeftOnclickListener(new OnClickListener() {
			public void onClick(View v) {
				SocketSubActivity.this.finish();
				// The slide animations are applied right after finish so the back arrow closes
				// with a left-to-right transition.
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			}
		});
		ImgBtn_rename.setOnClickListener(listener1);
		RL_delete.setOnClickListener(listener1);
		RL_relevance_action.setOnClickListener(listener1);
	}

	/**
	 * Sends the new zone name to the device. Nothing is sent when the network check fails; when
	 * neither isOnline nor isLANOnline reports the device, the views revert to nameBUF and a toast
	 * is shown. A zero return only starts the wait, and the outcome arrives through the receiver
	 * or through timeout message 1.
	 */
	private void AX904setZoneName(String newname) {
		try {
			if ( GxsUtil.checknetworkStatus(mContext, getResources().getString(R.string.Network_not_available),0)) {
				if (!GxsUtil.isOnline(CorrectDevID)&& !GxsUtil.isLANOnline(CorrectDevID)) {
					tv_HW_name.setText(nameBUF);
					CorrectZoneName=nameBUF;
					mTitleBarView.setTitleText(CorrectZoneName);
					ToastUtil.toast(mContext, mContext.getResources().getString(R.string.dev_offline_donot));
					return;
				}
				// The new name is taken before the request goes out. If the request returns
				// nonzero, it is reverted to nameBUF here.
				CorrectZoneName=newname;
				// Both fall back to 0 when the stored string is null or not a number, because the
				// parse exception is swallowed; a delay time of "abc" is sent as 0.
				int delaytime=0;
				int BINDV=0;
				try {
					 delaytime=Integer.parseInt(changhardwareinfo.getZoneDelayTime());
				} catch (Exception e) {
				}try {
					 BINDV=Integer.parseInt(changhardwareinfo.getZone_BINDV());
				} catch (Exception e) {
				}
				// Any nonzero return is treated as failure and rolls the name back at once, with
				// no progress dialog or timeout.
				if (ClientApiExAssaint.UpdateSmartDevice(GetuiApplication.UserName, GetuiApplication.PassWord, CorrectDevID, CorrectZID,newname,delaytime, true, TAG,0,BINDV) != 0) {
					tv_HW_name.setText(nameBUF);
					CorrectZoneName=nameBUF;
					mTitleBarView.setTitleText(CorrectZoneName);
					ToastUtil.toast(mContext, getString(R.string.boardcastinfo1));
					return;
				} else {
					myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false,true);
					// Removing first keeps a single pending timeout if a rename is started again
					// before the previous answer; after 60000 ms message 1 reverts the name.
					handler.removeMessages(1);
					handler.sendEmptyMessageDelayed(1, 60000);
				}
			}
		} catch (Exception e) {
		}
	}
	/**
	 * Asks the device to remove zone CorrectZID with the same network and online checks as the
	 * rename, but nothing to roll back; on a zero return it waits up to 60000 ms, and message 3
	 * reports a timeout.
	 */
	private  void AX904DelZone(){
		try {
			if (GxsUtil.checknetworkStatus(mContext, getResources().getString(R.string.Network_not_available),0)) {
				if(!GxsUtil.isOnline(CorrectDevID)&&!GxsUtil.isLANOnline(CorrectDevID)){
					ToastUtil.toast(mContext, mContext.getResources().getString(R.string.dev_offline_donot));
					return;
				}
				if (ClientApiExAssaint.Delete(GetuiApplication.UserName, GetuiApplication.PassWord, CorrectDevID, CorrectZID,TAG)!= 0) {
					ToastUtil.toast(mContext, getString(R.string.boardcastinfo1));
					return;
				} else {
					myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false,true);
					handler.removeMessages(3);
					handler.sendEmptyMessageDelayed(3, 60000);
				}
			}
		} catch (Exception e) {
		}
	}

	
	/**
	 * Handles the rename button, the linked-action row, which only shows a toast, and the delete
	 * row, which opens an action sheet whose single item calls AX904DelZone.
	 */
	private OnClickListener listener1 = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ImgBtn_rename:
				final AlertDialog myalertDialog = new AlertDialog(mContext);
				myalertDialog.builder()
						.setTitle(mContext.getResources().getString(R.string.remindinfo19))
						.setET_textselectall()
						.setTitleSize(2, 20)
						.setTitel_Margin(20, 10, 20, 15)
						.setET_text(CorrectZoneName).setCancelable(false)
						.setPositiveButton(getResources().getString(R.string.cancel), new OnClickListener() {
					@Override
					public void onClick(View arg0) {
					}
				})
						.setNegativeButton(getResources().getString(R.string.sure), new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Empty input restores the last saved name and sends nothing to the device.
						if (myalertDialog.getEditTEXT().equals("")) {
							CorrectZoneName=nameBUF;
							mTitleBarView.setTitleText(CorrectZoneName);
							ToastUtil.toast(mContext,mContext.getResources().getString(R.string.remindinfo20));
							return;
						}
						// From here the views and CorrectZoneName show the edited name while
						// nameBUF keeps the old one until the device confirms.
						tv_HW_name.setText(myalertDialog.getEditTEXT());
						CorrectZoneName=myalertDialog.getEditTEXT();
						mTitleBarView.setTitleText(CorrectZoneName);
					    try {
					    	// If no entry exists for CorrectZID, get(0) throws, the catch swallows
					    	// it and no request is sent, leaving the edited name on screen with
					    	// nameBUF unchanged.
					    	correctzoneInfoes = GxsUtil.getOnesmarthomedevInfoes(mContext, CorrectZID);
							// Must be set before AX904setZoneName is called, since that method
							// reads it.
							changhardwareinfo=correctzoneInfoes.get(0);
							changhardwareinfo.setZoneName(tv_HW_name.getText().toString());
							AX904setZoneName(CorrectZoneName);
						} catch (Exception e) {}
					}
				}).show();
			
				break;
			case R.id.RL_relevance_action:
        		 AXLog.e("wzytest", "计划任务呗点击。。。。。。");
				 ToastUtil.toast(mContext, mContext.getResources().getString(R.string.openclockinfo16));
				
				break;
			case R.id.RL_delete:
				// The listener handed to the sheet calls dismiss on the progress dialog held in
				// myDialog.
				Dialog = new ActionSheetDialog(mContext, listener);
				Dialog.builder().setCancelable(false).setCanceledOnTouchOutside(false)
						.addSheetItem(mContext.getResources().getString(R.string.remindinfo52), SheetItemColor.hl_orange,
						new OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						AX904DelZone();
					}
				}).show(false, "textView");
				break;
			}
		}
	};
	private ActionSheetDialog Dialog;
	private OnClickListener listener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			myDialog.dismiss();
		}
	};
	private String CorrectDevID, CorrectZoneName,CorrectZID;
	private AddHardwareReflashListener addHardwareReflashListener;
	@Override
	public void onPause() {
		super.onPause();
		// Paired with the registration in onResume, so responses are handled only between onResume
		// and onPause; a response arriving while paused is not seen and the pending timeout
		// message fires instead.
		mContext.unregisterReceiver(receiver);
	}
	@Override
	public void onResume() {
		super.onResume();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BroadcastType.B_UpdateSmartDevice_RESP);
		intentFilter.addAction(BroadcastType.B_DelSmartDevice_RESP);
		// 注册广播
		mContext.registerReceiver(receiver, intentFilter);
	}
	
	private String nameBUF;
	/**
	 * Runs on the main thread and closes any progress dialog first, then handles three codes: 1 is
	 * a rename timeout or rejection and restores nameBUF, 3 is a delete timeout or rejection, and
	 * 4 completes a confirmed delete.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// 进度对话框
			if (myDialog != null && myDialog.isShowing()) {
				myDialog.dismiss();
				myDialog = null;
			}
			if(msg.what==1){
				tv_HW_name.setText(nameBUF);
				CorrectZoneName=nameBUF;
				mTitleBarView.setTitleText(CorrectZoneName);
				ToastUtil.toast(mContext,mContext.getResources().getString(R.string.rflearninfo8));
			}else if (msg.what==3) {
				ToastUtil.toast(mContext,mContext.getResources().getString(R.string.openclockinfo14));
			}else if (msg.what==4) {
				if (myDialog != null && myDialog.isShowing()) {
					myDialog.dismiss();
					myDialog = null;
				}
				ToastUtil.toast(mContext,	mContext.getResources().getString(R.string.deleted_successfully));
				// Other screens are refreshed and told to close before this activity finishes.
				MakeXML.sendGXSREFRESHBordcast();
				ToastUtil.gxsLog("qqq", "强制刷新一次配置文件");
				/** 通知智能家居页面刷新 */
				try {
					// The smart-home fragment is notified only when SmarthomeFragmentBUF is set;
					// its callback receives null and the page index held in whichsmarthomePage.
					if (GetuiApplication.SmarthomeFragmentBUF != null) {
						addHardwareReflashListener = (AddHardwareReflashListener) GetuiApplication.SmarthomeFragmentBUF;
						addHardwareReflashListener.onReflashBack(null, GetuiApplication.whichsmarthomePage);
					}
				} catch (ClassCastException e) {
					throw new ClassCastException(SocketSubActivity.this.toString()+ " must implement AddHardwareReflashListener");
				}
				GetuiApplication.sendbroadcast(BroadcastType.B_CloseSwitchActivity_REQ,
						BroadcastType.I_CloseSwitchActivity, "closerefresh");
				SocketSubActivity.this.finish();
			}
		}
	};
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A response counts as success only if its extra equals YES%DevID%ZID%TAG; for DevID
			// D1 and ZID Z5 that is YES%D1%Z5%SocketSubActivity. Any other text, including an
			// answer for a different zone, is treated as failure.
			if (intent.getAction().equals(BroadcastType.B_UpdateSmartDevice_RESP)) {
				// The timeout is cancelled before the text is checked, so a non-matching response
				// ends the wait through an immediate message 1 instead.
				handler.removeMessages(1);
				String author = intent.getStringExtra(BroadcastType.I_UpdateSmartDevice);
				//进度对话框消失
				if (myDialog != null && myDialog.isShowing()) {
					myDialog.dismiss();
					myDialog = null;
				}
				if (author.equals("YES%" + CorrectDevID + "%" + CorrectZID + "%" + TAG)) {
					// Only now does the edited name become the confirmed one, so later reverts
					// return to it.
					nameBUF=CorrectZoneName;
					ToastUtil.toast(mContext,getResources().getString(R.string.Save_successful));
					try {
						if (correctzoneInfoes.get(0) != null) {
							/** 保存更新后的防区信息 */
							GetuiApplication.cachedThreadPool.execute(new Runnable() {
								@Override
								public void run() {
									GxsUtil.SaveAX904UpdateZonesinfoes(mContext,CorrectDevID, CorrectZID,	correctzoneInfoes.get(0));
								}
							});
						}
						/** 通知智能家居页面刷新 */
						if (GetuiApplication.SmarthomeFragmentBUF != null) {
							addHardwareReflashListener = (AddHardwareReflashListener) GetuiApplication.SmarthomeFragmentBUF;
							// A rename refreshes page 0, while a delete refreshes the page stored
							// in whichsmarthomePage.
							addHardwareReflashListener.onReflashBack(null, 0);
						}
					} catch (ClassCastException e) {
						throw new ClassCastException(SocketSubActivity.this.toString()+ " must implement AddHardwareReflashListener");
					}
					// The close request here carries the new zone name, where a delete sends
					// closerefresh.
					GetuiApplication.sendbroadcast(BroadcastType.B_CloseSwitchActivity_REQ,
							BroadcastType.I_CloseSwitchActivity,CorrectZoneName);
					GetuiApplication.sendbroadcast(BroadcastType.B_FRAGMENT1_REFRESH_REQ,
							BroadcastType.I_FRAGMENT1_REFRESH, "");
				}else {
					handler.sendEmptyMessage(1);
				}
			}else if (intent.getAction().equals(BroadcastType.B_DelSmartDevice_RESP)) {
				// As with rename, the timeout is cancelled first and a non-matching response posts
				// message 3 at once.
				handler.removeMessages(3);
				String author = intent.getStringExtra(BroadcastType.I_DelSmartDevice);
				if (author.equals("YES%" + CorrectDevID + "%" + CorrectZID + "%" + TAG)) {
					MakeXML.sendGXSREFRESHBordcast();
					GetuiApplication.cachedThreadPool.execute(new Runnable() {
						@Override
						public void run() {
							// Reads the device's full zone list, drops the entry for CorrectZID,
							// saves the result and stores its size under ZONEZONES_SIZE in the
							// dev_id_ plus DevID preferences; five zones become four and 4 is
							// written.
							mzonesinfoes = GxsUtil.getOnedevzonesInfo(mContext, CorrectDevID); 	
							mzonesinfoes = GxsAppUtil.getafterdeleteOneHWlist(mzonesinfoes, CorrectZID); 
							GxsUtil.SaveZonesinfoes(mContext, mzonesinfoes);
							PreferenceUtil.write(mContext, "dev_id_"+ CorrectDevID,"ZONEZONES_SIZE", mzonesinfoes.size());
							// Message 4 refreshes and closes the screen 2000 ms after the zone-list
							// rewrite has finished.
							handler.sendEmptyMessageDelayed(4, 2000);
						}
					});
				}else {
					handler.sendEmptyMessage(3);
				}
			} 
		}
	};
	protected void onDestroy() {
		try {
			// Drops pending timeouts so they cannot touch views after destroy. unregisterReceiver
			// throws IllegalArgumentException when the receiver is not registered, as after onPause
			// or when onCreate finished early, so the call is wrapped.
			handler.removeCallbacksAndMessages(null);
			mContext.unregisterReceiver(receiver);
		} catch (Exception e) {
		}
		super.onDestroy();
	}

}
