/*
 * Shows the accessory overview as an expandable list grouped by zone, built from the shared device
 * list GetuiApplication.fregment2datas. On creation it broadcasts a request for all smart-device
 * info and listens for refresh, info-response and delete-response broadcasts. Responses start
 * background MyThread jobs that are handed timehandler. Accessories of cloud devices in GPRS state
 * are also fetched over HTTP and merged into the shared list. Each handler message with what 0
 * runs getdata, which rebuilds GetuiApplication.allsmartlist2, then creates or notifies the
 * adapter. onCreate must run before onCreateView, since the view code posts to timehandler.
 */
package com.sellavio.smarthome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.syvorix.lib360net.Data.LanDeviceList;
import com.sellavio.adapter.ShowAllSmartAdapter;
import com.sellavio.addhardware.FragmentEvent;
import com.sellavio.bean.MyThread;
import com.sellavio.bean.ShowALLsmartInfo;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.bean.SmartHomeDevInfoFourth;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.SendBroadcast;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.retrofit.MyRetrofit;
import com.sellavio.retrofit.Result;
import com.sellavio.retrofit.SendAPI;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsSmartUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.ToastUtil;
import com.dalneTia.AllSmartDeviceList;
import com.calvedor.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.LoggerFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragment_2 extends FragmentEvent{
	/**
	 * Kept across view re-creation: onCreateView reattaches it when it is non-null, otherwise the
	 * first what-0 message creates it.
	 */
	private ShowAllSmartAdapter adapter;  
	private ExpandableListView gxsListView;
	private RelativeLayout RL_shownoting;
	private Context mContext;
	private Handler timehandler;
	boolean firstflag = true;
	/**
	 * Registered on the activity in onCreate and unregistered in onDestroy, so it lives for the
	 * fragment's whole lifetime rather than the view's.
	 */
	private RecvReceiver mReceiver;

	@Override  
	public void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState); 
		ToastUtil.gxsLog("addhw", "发送fragment6的配件总览请求.......................");
		LoggerFactory.getLogger("dalneTia").error(" getsamrtdata  getsamrtdata  getsamrtdata  getsamrtdata  ");
		// Asks for the full device info list; the answer is expected as
		// B_GetAllSmartDeviceInfo_RESP on the receiver registered below.
		GetuiApplication.sendbroadcast(BroadcastType.B_GetAllSmartDeviceInfo_REQ,
				BroadcastType.I_GetAllSmartDeviceInfo, "");
		mReceiver = new RecvReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(BroadcastType.B_FRAGMENT1_REFRESH_REQ);
		filter.addAction(BroadcastType.B_GetAllSmartDeviceInfo_RESP);
		filter.addAction(BroadcastType.B_GetAllSmartDeviceInfo_RESP2);
		filter.addAction(BroadcastType.B_DelSmartDevice_RESP);
		getActivity().registerReceiver(mReceiver, filter);
		// Built with no looper argument, so it binds to the looper of the thread running onCreate,
		// the main thread, and handlerMessage may touch views.
		timehandler  = new MyHandler(this);
	}

	/**
	 * Turns the four registered broadcasts into work: a refresh request runs refresh, either info
	 * response whose extra is YES starts a MyThread job with code 9, and a delete response posts
	 * what 0 to rebuild the list at once.
	 */
	public class RecvReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(BroadcastType.B_FRAGMENT1_REFRESH_REQ)) {
				try{
					ToastUtil.gxsLog("addhw", "收到fragment6刷新请求，开始刷新.......................");
					refresh();
				}catch(Exception e){
					
				}
			} else if (action.equals(BroadcastType.B_GetAllSmartDeviceInfo_RESP)) {
				String author = intent.getStringExtra(BroadcastType.I_GetAllSmartDeviceInfo);
				if (author.equals("YES")) {
					AXLog.e("wzytest", "收到B_GetAllSmartDeviceInfo_RESP广播 author："+author+" AllSmartDeviceList.getSmartDeviceInfoListLength():"+AllSmartDeviceList.getSmartDeviceInfoListLength());
					// The job gets mContext and timehandler; the list itself is only rebuilt when
					// a what-0 message reaches handlerMessage.
					GetuiApplication.cachedThreadPool
							.execute(new MyThread(mContext,
									9, timehandler, 0));
				}
			}else if (action.equals(BroadcastType.B_GetAllSmartDeviceInfo_RESP2)) {
				// RESP2 is the broadcast sent by this fragment's own HTTP fetch in onCreateView
				// once it completes, and it is handled the same way as RESP.
				String author = intent.getStringExtra(BroadcastType.I_GetAllSmartDeviceInfo);
				if (author.equals("YES")) {
					AXLog.e("wzytest", "收到B_GetAllSmartDeviceInfo_RESP广播 author："+author+" AllSmartDeviceList.getSmartDeviceInfoListLength():"+AllSmartDeviceList.getSmartDeviceInfoListLength());
					GetuiApplication.cachedThreadPool
							.execute(new MyThread(mContext,
									9, timehandler, 0));
				}
			} else if (action.equals(BroadcastType.B_DelSmartDevice_RESP)) {
				AXLog.e("wzytest", "接收删除配件广播");
				timehandler.sendEmptyMessage(0);
			}

		}

	}
	/**
	 * Merges one device into the shared list by matching both smart ID and device ID: a match is
	 * replaced in place and keeps its position, otherwise the device is appended. An item with the
	 * same smart ID but another device ID is therefore added as a new entry.
	 */
	private void updateList(SmartHomeDevInfo smartHomeDevInfo) {
		// Entries with this smart ID are never added or updated here.
		if(smartHomeDevInfo.getSmartID().equals("00000004")){
			return;
		}
		//如果存在这个配件 则更新，否则就添加进列表
		for (int i = 0; i < GetuiApplication.fregment2datas.size(); i++) {
			if (GetuiApplication.fregment2datas.get(i).getSmartID()
					.equals(smartHomeDevInfo.getSmartID())
					&& GetuiApplication.fregment2datas.get(i).getDevID()
							.equals(smartHomeDevInfo.getDevID())) {
				GetuiApplication.fregment2datas.set(i, smartHomeDevInfo);
				return;
			}
		}
		GetuiApplication.fregment2datas.add(smartHomeDevInfo);
		AXLog.e("wzytest", "更新 GetuiApplication.fregment2datas.size:"+GetuiApplication.fregment2datas.size());
	}
	/**
	 * Static, so the handler holds no inner-class reference to the fragment; handleMessage reads
	 * the weak reference and drops the message once that returns null.
	 */
	public static class MyHandler extends Handler{
		public HomeFragment_2 fragment_2;
		public WeakReference<HomeFragment_2> reference ;
		public MyHandler(HomeFragment_2 fragment_2) {
			this.fragment_2 = fragment_2;
			reference = new WeakReference<HomeFragment_2>(fragment_2); 
		}
		
		@Override
		public void handleMessage(Message msg) {
			
			fragment_2 = reference.get();
			if(fragment_2!=null){
				fragment_2.handlerMessage(msg);
			}
			
		}
	} 
	
	@Override  
	public View onCreateView(LayoutInflater inflater, ViewGroup container,  
			Bundle savedInstanceState) {

		AXLog.e("wzytest", "run in Home_fragment2 创建");
		View view = inflater.inflate(R.layout.fragment_home_5, null);
		mContext = getActivity();
		gxsListView = (ExpandableListView)view.findViewById(R.id.gxsListView);
		
		RL_shownoting = (RelativeLayout)view.findViewById(R.id.RL_shownoting);
		RL_shownoting.setVisibility(View.GONE);
		RL_shownoting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUtil.toast(mContext, mContext.getResources().getString(R.string.coming_soon));
			}
		});
		
		// When the view is re-created after the adapter already exists, the new list view gets the
		// old adapter so the current groups show at once.
		if(adapter != null){ 
			gxsListView.setAdapter(adapter); 
			gxsListView.setGroupIndicator(null);
			adapter.notifyDataSetChanged(); 
			ToastUtil.gxsLog("addhw", "xxxxxxxxxxxxxxxxnotifyDataSetChanged");
		} 
		refresh();
		ToastUtil.gxsLog("addhw", "=--refresh(6)初始化=");
		// Posts a rebuild after one second, whether or not the refresh job has reported back.
		timehandler.sendEmptyMessageDelayed(0, 1000);
		// 云平台添加的配件
		if(LanDeviceList.internetDevViewList != null && LanDeviceList.internetDevViewList.size()>0){
			for (int i = 0; i < LanDeviceList.internetDevViewList.size(); i++) {
				// Final so the subscriber below can capture it; every fetched accessory is tagged
				// with this device ID.
				final String DEVID = LanDeviceList.internetDevViewList.get(i).getDevID();
				if(GxsUtil.devHasGprsV(DEVID)){
					if(GxsUtil.getIS_in_GPRSstate(DEVID)){
						// A new Retrofit instance per device. The call runs on the io scheduler
						// and its callbacks on the main thread, so updateList and the toasts below
						// work on the main thread.
						Retrofit retrofit = new Retrofit.Builder()
								.baseUrl(MyRetrofit.getBaseUrl())
								.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
								.addConverterFactory(GsonConverterFactory.create()).build();
						retrofit.create(SendAPI.class).getDevAccessory(DEVID, "")
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(new Subscriber<Result<List<SmartHomeDevInfoFourth>>>() {
									@Override
									public void onCompleted() {
										// RxJava calls onCompleted only when no error occurred;
										// the RESP2 broadcast then makes the receiver start a
										// code-9 job.
										AXLog.e("wzytest", "run in onCompleted 发送B_GetAllSmartDeviceInfo_RESP广播");
										SendBroadcast mBroadcast = SendBroadcast.getInstance();
										mBroadcast.sendBroadcastAPIEx(
												BroadcastType.B_GetAllSmartDeviceInfo_RESP2,
												BroadcastType.I_GetAllSmartDeviceInfo, "YES", "AVA");
									}

									@Override
									public void onError(Throwable e) {
										AXLog.e("wzytest", "run in onError");
										ToastUtil.toast(mContext, R.string.getAccessoryFailed);
										e.printStackTrace();
									}

									@Override
									public void onNext(Result<List<SmartHomeDevInfoFourth>> result) {
										AXLog.e("wzytest", "获取配件result:" + result);
										// Code 0 is the only success case; any other code shows
										// the failure toast and leaves the shared list unchanged.
										if (result.getCode() == 0) {
											List<SmartHomeDevInfoFourth> smartHomeDevInfoFourths = result.data;
											if (smartHomeDevInfoFourths != null) {
												for (int i = 0; i < smartHomeDevInfoFourths.size(); i++) {
													SmartHomeDevInfoFourth s = smartHomeDevInfoFourths.get(i);
													SmartHomeDevInfo smartHomeDevInfo = new SmartHomeDevInfo();
													smartHomeDevInfo.setZoneName(s.getName());
													smartHomeDevInfo.setUsername(GetuiApplication.UserName);
													smartHomeDevInfo.setDevID(DEVID);
													smartHomeDevInfo.setPassword(GetuiApplication.PassWord);
													smartHomeDevInfo.setZoneAction(s.getAction());
													smartHomeDevInfo.setZoneType(s.getZonetype());
													smartHomeDevInfo.setZoneCanDelete(s.getEnableDelete());
													smartHomeDevInfo.setZoneDelayTime(s.getDelay());
													smartHomeDevInfo.setZoneOpenState(s.getEnable());
													// Zone ID and smart ID both come from the
													// accessory's aid, so updateList matches HTTP
													// entries by aid plus device ID.
													smartHomeDevInfo.setZoneID(s.getAid());
													smartHomeDevInfo.setSmartID(s.getAid());
													smartHomeDevInfo.setSample0(s.getSample0());
													smartHomeDevInfo.setSample1(s.getSample1());
													smartHomeDevInfo.setSample2(s.getSample2());
													smartHomeDevInfo.setSample3(s.getSample3());
													AXLog.e("wzytest","从HTTP添加配件 smartHomeDevInfo："+ smartHomeDevInfo);
													updateList(smartHomeDevInfo);
												}
											}
											// Posted even when data is null, so every successful
											// reply rebuilds the list and updates the empty view.
											timehandler.sendEmptyMessage(0);
										} else {
											ToastUtil.toast(mContext, R.string.getAccessoryFailed);
										}
									}
								});
					}
				}
			}
		}
		return view;  
	}  
	
	/**
	 * Rebuilds allsmartlist2 like getdata, but without sorting, without the zone filter and
	 * without updating the empty view; the adapter must already exist.
	 */
	public void onCallback(){
		ArrayList<ShowALLsmartInfo> mAllsmartinfo = new ArrayList<ShowALLsmartInfo>();
		ArrayList<SmartHomeDevInfo> fregment1datas = GetuiApplication.fregment2datas;
		GetuiApplication.allsmartlist2.clear();
		for(int i=0;i<fregment1datas.size();i++){
			ArrayList<SmartHomeDevInfo> mfregment1datas = new ArrayList<SmartHomeDevInfo>();
			// One group is made per device entry, holding whatever getfragment6listzone returns
			// for that entry's zone.
			mfregment1datas = GxsSmartUtil.getfragment6listzone(fregment1datas.get(i).getZoneID(), fregment1datas);
			ShowALLsmartInfo mAlLsmartInfo = new ShowALLsmartInfo();
			mAlLsmartInfo.setzoneID(fregment1datas.get(i).getZoneID());
			mAlLsmartInfo.setZoneNumebr(mfregment1datas.size());
			mAlLsmartInfo.setZoneRes(""+fregment1datas.get(i).getZoneRes());
			mAlLsmartInfo.setListinfo(mfregment1datas);
			GetuiApplication.allsmartlist2.add(mAlLsmartInfo);
		}
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Rebuilds allsmartlist2 from a sorted copy of the shared device list, so sorting never
	 * reorders fregment2datas itself. The list is cleared and refilled in place rather than
	 * replaced, so the object passed to the adapter stays the same one.
	 */
	private void getdata(){
		ArrayList<SmartHomeDevInfo> fregment1datas = new ArrayList<SmartHomeDevInfo>();
		for (int i = 0; i < GetuiApplication.fregment2datas.size(); i++) {
			fregment1datas.add(GetuiApplication.fregment2datas.get(i));
		}
		AXLog.e("wzytest", "fregment1datas.size:"+fregment1datas.size());
		Collections.sort(fregment1datas, new Comparator<SmartHomeDevInfo>() {
		
			@Override
			public int compare(SmartHomeDevInfo lhs, SmartHomeDevInfo rhs) {
				return lhs.getZoneID().compareTo(rhs.getZoneID());
			}

		});
		GetuiApplication.allsmartlist2.clear();
		for(int i=0;i<fregment1datas.size();i++){
			AXLog.e("wzytest", "fregment1datas.get(i).getZoneID():"+fregment1datas.get(i).getZoneID()
					+" devid:"+fregment1datas.get(i).getDevID()
					+" aid:"+fregment1datas.get(i).getSmartID()
					+" name:"+fregment1datas.get(i).getZoneName());
			// Entries whose zone is rejected here get no group. Each entry that passes adds its
			// own group, so two devices in one zone yield two groups, each holding that zone's
			// list.
			if(!GxsSmartUtil.ishavethisZoneTypeFragment6(fregment1datas.get(i).getZoneID())){
				ArrayList<SmartHomeDevInfo> mfregment1datas = new ArrayList<SmartHomeDevInfo>();
				mfregment1datas = GxsSmartUtil.getfragment6listzone(fregment1datas.get(i).getZoneID(), fregment1datas);
				
				ShowALLsmartInfo mAlLsmartInfo = new ShowALLsmartInfo();
				mAlLsmartInfo.setzoneID(fregment1datas.get(i).getZoneID());
				mAlLsmartInfo.setZoneNumebr(mfregment1datas.size());
				mAlLsmartInfo.setZoneRes(""+fregment1datas.get(i).getZoneRes());
				mAlLsmartInfo.setListinfo(mfregment1datas);
				GetuiApplication.allsmartlist2.add(mAlLsmartInfo);
			}
		}
		Collections.sort(GetuiApplication.allsmartlist2, new Comparator<ShowALLsmartInfo>() {
			
			@Override
			public int compare(ShowALLsmartInfo lhs, ShowALLsmartInfo rhs) {
				return lhs.getzoneID().compareTo(rhs.getzoneID());
			}

		});
		// No groups shows RL_shownoting, whose click only shows a coming-soon toast; any group
		// hides it.
		if(GetuiApplication.allsmartlist2!=null&&GetuiApplication.allsmartlist2.size()==0){
			RL_shownoting.setVisibility(View.VISIBLE);
		}else{
			RL_shownoting.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Only starts a code-6 MyThread job on the shared pool with timehandler; it does not rebuild
	 * the list itself.
	 */
	public void refresh(){
		GetuiApplication.cachedThreadPool.execute(new MyThread(mContext, 6, timehandler, 0));
	}
	
	/**
	 * Only what 0 is handled. The first time, it builds the adapter over allsmartlist2 and
	 * attaches it to the list view; after that it rebuilds the data and notifies. Any exception is
	 * caught, and the message is dropped.
	 */
	public void handlerMessage(Message msg){
		int what = msg.what;
		try{
		if (what == 0) {
				if(adapter !=null){
					AXLog.e("wzytest", "刷新适配器。。。。。。。。。。");
					ToastUtil.gxsLog("addhw", "=--refresh(6)handleMessage=adapter!=null");
					getdata();
					adapter.notifyDataSetChanged();  	
				}else{
					getdata();
					ToastUtil.gxsLog("addhw", "=--refresh(6)handleMessage=");
					AXLog.e("wzytest", "ShowAllSmartAdapter allsmartlist2.size:"+GetuiApplication.allsmartlist2.size());
					adapter = new ShowAllSmartAdapter(mContext,GetuiApplication.allsmartlist2); 
					gxsListView.setAdapter(adapter); 
					gxsListView.setGroupIndicator(null);
					adapter.notifyDataSetChanged();  		
				}
			}
		}catch(Exception e){
			
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The receiver was registered on the activity in onCreate, so it is unregistered there
		// whether or not the view was created.
		if(mReceiver != null){
			getActivity().unregisterReceiver(mReceiver);
		}
		ToastUtil.gxsLog("addhw", "。。。。onDestroy。。。。。。。。。");
	}
	
	
}
