/*
 * Lets the user edit two alarm timing values for the chosen device: an interval and a play time.
 * On start, message 3 to the handler loads the current values. They come from a server over
 * Retrofit when the device has GPRS and is in the GPRS state, and from stored device preferences
 * otherwise. They are kept in SaveBuF as the baseline. Leaving through the title bar's left button
 * or the back key compares the fields with that baseline. Changed values are checked and sent
 * either as a JSON request over HTTP or as an XML broadcast, whose reply comes back through the
 * registered receiver and the handler.
 */
package com.sellavio.set;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.retrofit.MyRetrofitFactory;
import com.sellavio.retrofit.MyRetrofit;
import com.sellavio.retrofit.Result;
import com.sellavio.retrofit.SendAPI;
import com.sellavio.retrofit.entity.DevParam;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.ClearEditText;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.MakeXML;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.SavePreference;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Modify_record_Time extends BaseActivity {
	private Context mContext;	
	private Dialog myDialog;
	private TitleBarView mTitleBarView;
	private ClearEditText ET_modify_jiange_time;
	private ClearEditText ET_modify_play_time;
	/**
	 * Baseline as loaded: index 0 is the recording time, 1 the interval, 2 the play time.
	 * Comparableequals reads only 1 and 2, while the HTTP save sends index 0 back unchanged as
	 * RecTime.
	 */
	private String[] SaveBuF = new String[3];
	/**
	 * Volatile because it is set on the main thread by the receiver or the back key and read by
	 * the polling task on a pool thread; setting it ends that poll early.
	 */
	private volatile boolean saveoutflag=false;
	/**
	 * Read once, when the activity is built, and used only for the "dev_id_" preference keys;
	 * other calls read Choosed_DevID each time they run.
	 */
	private String devid=GetuiApplication.Choosed_DevID;
	/**
	 * Sent along with the XML request, and expected inside the reply string that the receiver
	 * matches.
	 */
	private String BroadcastTAG="Audio_Settings";
	/**
	 * Set by the first savechange, so a later back key with changed fields finishes instead of
	 * saving again.
	 */
	private boolean issaveflag=false;
	/**
	 * Counts failed range checks in savechange: the first shows the range toasts, and the second
	 * closes the screen.
	 */
	private int outflag = 0;	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_record_time);
		mContext = this;
		// Views are never bound on this path, so returning here keeps findView and init from
		// running.
		if(GetuiApplication.gotowelcomeactivity(mContext)) {
			finish();
			return;
		}
		findView();
		init();
	}
	
	private void findView() {
		mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
		ET_modify_jiange_time = (ClearEditText) findViewById(R.id.ET_modify_jiange_time);//自定义删除文本
		ET_modify_play_time = (ClearEditText) findViewById(R.id.ET_modify_play_time);
	}
	
	private void init() {
		mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
		mTitleBarView.setTitleText(R.string.record_time_set);
		mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
		mTitleBarView.setBtnRightText(R.string.save);
		mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View button) {
				AXLog.e("wzytest","run in Comparableequals:"+Comparableequals());
				// Fields equal to the baseline close the screen with the slide animation and no
				// network work.
				if (Comparableequals()) {      //根据暂存数组判断
					finish();
					overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);	
				}else{
					boolean b_netOkey = GxsUtil.checknetworkStatus(mContext,getResources().getString(R.string.Network_not_available),0);
					// With no network, the edits are dropped and the screen closes.
					if (b_netOkey==false) {
						finish();
					}else{
						// Counts the device as reachable if either online check passes.
						boolean isOnline = GxsUtil.isOnline(GetuiApplication.Choosed_DevID) || GxsUtil.isLANOnline(GetuiApplication.Choosed_DevID);
						AXLog.e("wzytest","设备是否在线:"+isOnline);
						if (isOnline){ //判断是否在线成功
							savechange();
						}else{
							ToastUtil.toast(mContext, mContext.getResources().getString(R.string.dev_offline_donot));
							finish();
						}
					}
				}
			}
		});
		// Posted rather than called directly, so the initial load runs after init returns. The
		// handler first dismisses myDialog, which is still null here.
		handler.sendEmptyMessage(3);
	}
	
	/**
	 * True only for an interval from 60 to 300 and a play time from 0 to 300, both inclusive; for
	 * example, an interval of 45 gives false. savechange reaches it only after is_null_value has
	 * confirmed both fields are non-empty.
	 */
	private boolean isConform(){	
		if((Integer.parseInt(ET_modify_jiange_time.getText().toString())>=60)
		   &&(Integer.parseInt(ET_modify_jiange_time.getText().toString())<=300)
		   &&(Integer.parseInt(ET_modify_play_time.getText().toString())>=0)
		   &&(Integer.parseInt(ET_modify_play_time.getText().toString())<=300)){		
			return true;
		}else{
			return false;
		}
	}
	
	
	//提示超出范围的输入值
	private void isConformok(){
		if((Integer.parseInt(ET_modify_jiange_time.getText().toString())<60)
		||(Integer.parseInt(ET_modify_jiange_time.getText().toString())>300)){
			ToastUtil.toast(mContext, getResources().getString(R.string.timeinfo41));
		}
		
		if((Integer.parseInt(ET_modify_play_time.getText().toString())< 0)
		||(Integer.parseInt(ET_modify_play_time.getText().toString())> 300)){
			ToastUtil.toast(mContext, getResources().getString(R.string.timeinfo61));
		}
	}
	
	/**
	 * True only when both fields hold text. The interval is checked first, so at most one toast is
	 * shown.
	 */
	private boolean is_null_value(){
		if((ET_modify_jiange_time.getText().toString().isEmpty()||ET_modify_jiange_time.getText().toString().equals(""))){
			ToastUtil.toast(mContext, getResources().getString(R.string.timeinfo8));
		}else{
			if((ET_modify_play_time.getText().toString().isEmpty()||ET_modify_play_time.getText().toString().equals(""))){
				ToastUtil.toast(mContext, getResources().getString(R.string.timeinfo9));
			}else{
				return true;
			}
		}
		return false;
	}
	
	private void savechange(){		
		issaveflag=true;
		// An empty field closes the screen without sending anything.
		if(is_null_value()==false){		
			finish();				
		}else{		
		
		String interval=ET_modify_jiange_time.getText().toString();
		if(interval==null||interval.equals("")){
			interval="60";
		}
		String timeString=ET_modify_play_time.getText().toString();
		if(is_null_value()&&isConform()){
			
			//GPRS
			if(GxsUtil.devHasGprsV(GetuiApplication.Choosed_DevID)&&GxsUtil.getIS_in_GPRSstate(GetuiApplication.Choosed_DevID)){     									
				DevParam entity = new DevParam();
				entity.setDevid(GetuiApplication.Choosed_DevID);
				entity.setInterval(interval);
				// RecTime is the loaded value, not anything the user edited.
				entity.setRecTime(SaveBuF[0]);
				entity.setDurationTime(timeString);
				
				// The entity is serialized with fastjson and sent as a text/plain body.
				RequestBody body = RequestBody.create(MediaType.parse("text/plain"), JSON.toJSONString(entity));
				MyRetrofitFactory.getSendAPISingleton()
						.setDevParam(body)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Subscriber<Result<String>>() {				
							@Override
							public void onStart() {
								super.onStart();
								// onStart runs as subscribe is called, here on the main thread,
								// before the request moves to the io scheduler.
								myDialog = MyProgressDialog.show(mContext,getResources().getString(R.string.communication), false, true);
							}
							@Override
							public void onCompleted() {
								AXLog.e("wzytest", "run in onCompleted");
							}
							@Override
							public void onError(Throwable e) {
								AXLog.e("wzytest", "run in onError");
								e.printStackTrace();								
								ToastUtil.shortToast(R.string.set_failure);
								if (myDialog != null && myDialog.isShowing()) {
									myDialog.dismiss();
									myDialog = null;
								}
								finish();
							}
							@Override
							public void onNext(Result<String> responseBody) {
								AXLog.e("wzytest", "run in onnext responseBody:"+responseBody.toString());
								// Code 0 means success, and only then are the edited values stored
								// locally. Every outcome, including onError, dismisses the dialog
								// and closes the screen.
								if (responseBody.getCode() == 0) {
									ToastUtil.shortToast(R.string.Save_successful);
									PreferenceUtil.write(mContext, "dev_id_" + devid, "ALARMINTERVAL",ET_modify_jiange_time.getText().toString());
									PreferenceUtil.write(mContext, "dev_id_" + devid, "ALARMALM_TIME",ET_modify_play_time.getText().toString());																
								}else {
									ToastUtil.shortToast(R.string.set_failure);
								}
								if (myDialog != null && myDialog.isShowing()) {
									myDialog.dismiss();
									myDialog = null;
								}
								finish();
							}
						});
			}
			//非GPRS
			else{
			// Non-GPRS path: the XML takes PUC_ID as a string and then increments it, so the next
			// request gets a new number. The three stored alarm values are passed unchanged, along
			// with the edited interval and play time.
			String XML = MakeXML.getALARM_CONTROL_Xml("" + GetuiApplication.PUC_ID++,SavePreference.readOneDevInfo(mContext,GetuiApplication.Choosed_DevID,"ALARMEN"), 
					SavePreference.readOneDevInfo(mContext,GetuiApplication.Choosed_DevID,"ALARMPRE_REC_TIME"),
					SavePreference.readOneDevInfo(mContext,GetuiApplication.Choosed_DevID,"ALARMREC_TIME"),
					interval, ET_modify_play_time.getText().toString());
			AXLog.e("wzytest","SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, Constant.ALARM + Constant.EN):"+SavePreference.readOneDevInfo(mContext,GetuiApplication.Choosed_DevID,"ALARMEN")+" :"+SavePreference.readOneDevInfo(mContext,GetuiApplication.Choosed_DevID,"ALARMPRE_REC_TIME") 
					+":"+SavePreference.readOneDevInfo(mContext,GetuiApplication.Choosed_DevID,"ALARMREC_TIME")+"timeString:"+timeString+"ET_modify_play_time.getText().toString():"+ET_modify_play_time.getText().toString());
			// The broadcast is sent before the dialog appears; the reply arrives later in the
			// receiver.
			MakeXML.sendGXSBordcast(XML, BroadcastTAG);
			myDialog = MyProgressDialog.show(mContext,getResources().getString(R.string.communication), false, true);
			GetuiApplication.cachedThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					try {
						// Waits up to 300 × 100 ms, about 30 seconds. If saveoutflag is set by a
						// reply or by the back key, the poll resets it and ends quietly; otherwise
						// message 2 reports failure.
						for (int i = 0; i < 300; i++) {
							Thread.sleep(100);
							if (saveoutflag) {
								saveoutflag = false;
								return;
							}
						}
						handler.sendEmptyMessage(2);
						return;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			});	
			}
		}else{
			// Example: on the first invalid attempt outflag is 0, so the toasts show and it
			// becomes 1 while the screen stays open. The next invalid attempt raises it to 2, and
			// the screen finishes.
			if(outflag==0)
			isConformok();				   
		    outflag+=1;
		    if(outflag>1){
		    	finish();
		    } 
		    
		}
		}
	}
	
	/**
	 * Returns false only when a non-null baseline entry differs from its field. A null entry, as
	 * before the HTTP load has answered, counts as unchanged, so {null, null, null} gives true.
	 */
	private boolean Comparableequals(){		
		if(((SaveBuF[1]!=null&&!SaveBuF[1].equals(ET_modify_jiange_time.getText().toString()))
		||(SaveBuF[2]!=null&&!SaveBuF[2].equals(ET_modify_play_time.getText().toString()))))		          
		return false;
		else
		return true;
	}
	
	/**
	 * While the progress dialog shows, back cancels the wait: it dismisses the dialog, stops the
	 * poll, broadcasts a stop request and stays on screen. Keys other than back return false.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {		
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (myDialog != null && myDialog.isShowing()) {
				myDialog.dismiss();
				myDialog = null;
				saveoutflag = true;
				GetuiApplication.sendbroadcast(BroadcastType.B_StopSendParam_REQ, BroadcastType.I_StopSendParam, "");
				return super.onKeyUp(keyCode, event);
			}
			if(Comparableequals()){	
				finish();
				overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);		
			}else{
				// Only the first back press with changed fields tries to save.
				if(issaveflag==false){
				savechange();
				}else{
					finish();
				}
					
			}
		}
		return false;
	}

	private boolean receiverRegistered = false;

	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs on every return to the foreground, and this flag keeps the receiver
		// registered only once.
		if (receiverRegistered) {
			return;
		}
		IntentFilter myintentFilter = new IntentFilter();
		myintentFilter.addAction(BroadcastType.B_SetParam_RESP);
		myintentFilter.addAction(BroadcastType.B_CFGUpdate_RESP);
		// 注册广播
		mContext.registerReceiver(this.receiver, myintentFilter);
		receiverRegistered = true;
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context paramContext,final Intent paramIntent) {
			String action = paramIntent.getAction();
			// Any SetParam response stops the poll first. Only the exact YES or NO strings
			// carrying BroadcastTAG post message 0 or 2; any other reply leaves the dialog
			// showing. Other actions fall through without effect.
			if (action.equals(BroadcastType.B_SetParam_RESP)) {
				saveoutflag = true;
				String author = paramIntent.getStringExtra(BroadcastType.I_SetParam);
				if (author.equals("YES%" + BroadcastTAG + "%255")) {
					handler.sendEmptyMessage(0);
				} else if (author.equals("NO%" + BroadcastTAG + "%255")) {
					handler.sendEmptyMessage(2);
				}
			}
		}
	};

	/**
	 * Built on the main thread with the no-argument constructor, so messages run there. Every
	 * message first dismisses the dialog. Message 0 stores the values and closes the screen, 1 and
	 * 2 only show toasts, with 2 also stopping the send, and 3 loads the values.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message paramMessage) {
			if (myDialog != null) {
				myDialog.dismiss();
				myDialog = null;
			}
			if (paramMessage.what == 0) {
				PreferenceUtil.write(mContext, "dev_id_" + devid, "ALARMINTERVAL",ET_modify_jiange_time.getText().toString());
				PreferenceUtil.write(mContext, "dev_id_" + devid, "ALARMALM_TIME",ET_modify_play_time.getText().toString());
				ToastUtil.toast(mContext, getResources().getString(R.string.Save_successful));
				finish();
				overridePendingTransition(0,	R.anim.activity_down);							
			} else if (paramMessage.what == 1) {
				ToastUtil.toast(mContext, getResources().getString(R.string.Network_anomalies_query_fails));
			} else if (paramMessage.what == 2) {
				GetuiApplication.sendbroadcast(BroadcastType.B_StopSendParam_REQ, BroadcastType.I_StopSendParam, "");
				ToastUtil.toast(mContext, getResources().getString(R.string.failed_save));
			}else if(paramMessage.what == 3){				
				if(GxsUtil.devHasGprsV(GetuiApplication.Choosed_DevID)&&GxsUtil.getIS_in_GPRSstate(GetuiApplication.Choosed_DevID)){				
					// The load uses a fresh Retrofit instance with a Gson converter, not the
					// singleton used for saving.
					Retrofit retrofit = new retrofit2.Retrofit.Builder()
							.baseUrl(MyRetrofit.getBaseUrl())
							.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
							.addConverterFactory(GsonConverterFactory.create())
							.build();
					
					retrofit.create(SendAPI.class)
							.getDevAlarm(GetuiApplication.Choosed_DevID)
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new Subscriber<Result<DevParam>>() {									
								@Override
								public void onCompleted() {
									AXLog.e("wzytest", "run in onCompleted");
								}

								@Override
								public void onError(Throwable e) {
									AXLog.e("wzytest", "run in onError");
									e.printStackTrace();
									ToastUtil.toast(mContext, getResources().getString(R.string.Network_anomalies_query_fails));

								}

								@Override
								public void onNext(Result<DevParam> result) {
									AXLog.e("wzytest", "run in onnext result:"+result);
									// On success, the fields and the baseline take the same server
									// values, so Comparableequals starts out true.
									if (result.getCode() == 0) {
										ET_modify_jiange_time.setText(result.data.getInterval());
										ET_modify_play_time.setText(result.data.getDurationTime());
										SaveBuF=new String[]{result.data.getRecTime(),result.data.getInterval(),result.data.getDurationTime()};
										AXLog.e("wzytest","SaveBuF[1]:"+SaveBuF[1]+" SaveBuF[2]:"+SaveBuF[2]);
									} else {
										ToastUtil.toast(mContext, getResources().getString(R.string.Network_anomalies_query_fails));
									}
								}

							});				
				}else{				
					// When nothing is stored, both fields default to 60 in the baseline and on
					// screen alike, so leaving without edits does not count as a change.
					SaveBuF = new String[3];
					SaveBuF[0] = SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "ALARMREC_TIME");
					SaveBuF[1] = SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID,"ALARMINTERVAL"); // 录像间隔时间
					SaveBuF[2] = SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID,"ALARMALM_TIME");
					if(TextUtils.isEmpty(SaveBuF[1])) SaveBuF[1] = "60";
					if(TextUtils.isEmpty(SaveBuF[2])) SaveBuF[2] = "60";
					ET_modify_jiange_time.setText(SaveBuF[1]);
					ET_modify_play_time.setText(SaveBuF[2]);	
				}	
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// If onCreate finished the activity before onResume ran, the receiver was never
		// registered; the exception thrown then is caught and ignored here.
		try {
			unregisterReceiver(receiver);
		} catch (Exception localException) {
		}
	}
}
