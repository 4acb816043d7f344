/*
 * Lists the user's accessories, grouped by zone, in an ExpandableListView. onCreate broadcasts a
 * request for all device info and registers a receiver for refresh requests and for the answer.
 * refresh() and a "YES" answer each run a MyThread task on GetuiApplication.cachedThreadPool,
 * handing it timehandler and the code 0. timehandler acts only on message 0: it calls getdata,
 * which rebuilds GetuiApplication.allsmartlist from GetuiApplication.fregment1datas, then creates
 * the adapter or notifies it of the change. The static lists on GetuiApplication are shared with
 * the adapter and the background tasks.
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

import com.sellavio.adapter.ShowAllSmartAdapter;
import com.sellavio.addhardware.FragmentEvent;
import com.sellavio.bean.MyThread;
import com.sellavio.bean.ShowALLsmartInfo;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsSmartUtil;
import com.sellavio.util.ToastUtil;
import com.dalneTia.AllSmartDeviceList;
import com.calvedor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.slf4j.LoggerFactory;

public class HomeFragment_1 extends FragmentEvent {

    private ShowAllSmartAdapter adapter;
    private RecvReceiver mReceiver;
    private Context mContext;
    boolean firstflag=true;
    private int refreshcount = 0;
    private int count = 0;
    /**
     * Set in onDestroy. timehandler checks it before touching views, so a message 0 that arrives
     * after destruction is dropped.
     */
    private boolean destroyed = false;
    //更新namelist
    private Handler timehandler = new Handler() {
        // The Handler is created when the fragment is constructed, so messages run on that
        // thread's looper, where the list views can be updated.
        public void handleMessage(android.os.Message msg) {
            ToastUtil.gxsLog("addhw","hander="+(count++));
            switch (msg.what) {
                case 0:
                    // Removes every other pending message 0, including the 20-second one queued in
                    // onCreateView. A burst of results therefore causes a single rebuild, and an
                    // early result cancels the timed one.
                    timehandler.removeMessages(0);
                    if (destroyed) {
                        break;
                    }
                    try {
                        // On the first rebuild the adapter wraps GetuiApplication.allsmartlist
                        // itself. Later rebuilds refill that same list in place, so
                        // notifyDataSetChanged is enough.
                        if ( adapter!= null) {
                            ToastUtil.gxsLog("addhw","5!=adapter");
                            getdata();
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.gxsLog("addhw","5=adapter");
                            getdata();
                            AXLog.e("devtest","handleMessage timehandler.allsmartlist:"+GetuiApplication.allsmartlist.size());
                            adapter=new ShowAllSmartAdapter(mContext, GetuiApplication.allsmartlist);
                            gxsListView.setAdapter(adapter);
                            gxsListView.setGroupIndicator(null);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // Any exception during a rebuild is only logged, for example one raised
                        // when the views have not been inflated yet.
                        AXLog.e("devtest","timehandler rebuild failed: "+e);
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };
    private ExpandableListView gxsListView;
    private RelativeLayout RL_shownoting;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AXLog.e("devtest","run in HomeFragment_1 oncreate");
        ToastUtil.gxsLog("addhw","发送fragment5的配件总览请求.......................");
        LoggerFactory.getLogger("dalneTia").error(" getsamrtdata  getsamrtdata  getsamrtdata  getsamrtdata  ");
        // Requests the full device list. The reply comes back as B_GetAllSmartDeviceInfo_RESP and
        // is handled in RecvReceiver.
        GetuiApplication.sendbroadcast(BroadcastType.B_GetAllSmartDeviceInfo_REQ,BroadcastType.I_GetAllSmartDeviceInfo,"");
        mReceiver = new RecvReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BroadcastType.B_FRAGMENT1_REFRESH_REQ);
        filter.addAction(BroadcastType.B_GetAllSmartDeviceInfo_RESP);//接收所有配件的信息
        ToastUtil.gxsLog("addhw","。。。。start。。。。。。。。。。。");
        // Registered on the activity, and removed from it again in onDestroy, whether or not the
        // view was created.
        getActivity().registerReceiver(mReceiver, filter);

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters from XML are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_home_5, null);
        // mContext is first set here, so the adapter and MyThread get a context only once the view
        // exists.
        mContext = getActivity();
        gxsListView= (ExpandableListView) view.findViewById(R.id.gxsListView);
        RL_shownoting = (RelativeLayout) view.findViewById(R.id.RL_shownoting);
        RL_shownoting.setVisibility(View.GONE);
        RL_shownoting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.toast(mContext,mContext.getResources().getString(R.string.coming_soon));
            }
        });
        // If the view is rebuilt while this fragment instance survives, the existing adapter is
        // attached to the new list view.
        if (adapter!=null){
            gxsListView.setAdapter(adapter);
            gxsListView.setGroupIndicator(null);
            adapter.notifyDataSetChanged();
            ToastUtil.gxsLog("addhw","xxxxxxxxxxxxxxxxnotifyDataSetChanged");
        }
        refresh();
        ToastUtil.gxsLog("addhw","refresh(5)初始化=");
        // A fallback rebuild after 20 × 1000 ms = 20 seconds. An earlier message 0 cancels it at
        // the removeMessages call in the handler.
        timehandler.sendEmptyMessageDelayed(0,20*1000);

        return view;
    }

    /**
     * Repeats the handler's rebuild for message 0, but without the destroyed check and without
     * dropping other queued messages.
     */
    public void handleMessage(Message msg) {
        int what = msg.what;
        try {
            switch (what) {
                case 0:
                    if ( adapter!= null) {
                        ToastUtil.gxsLog("addhw","=--refresh(5)handleMessage=adapter!=null");
                        getdata();
                        adapter.notifyDataSetChanged();
                    } else {
                        getdata();
                        ToastUtil.gxsLog("addhw","=--refresh(5)handleMessage=");
                        AXLog.e("devtest","handleMessage GetuiApplication.allsmartlist:"+GetuiApplication.allsmartlist.size());
                        adapter=new ShowAllSmartAdapter(mContext, GetuiApplication.allsmartlist);
                        gxsListView.setAdapter(adapter);
                        gxsListView.setGroupIndicator(null);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            AXLog.e("devtest","handleMessage rebuild failed: "+e);
        }
    }

    private void getdata() {
        AXLog.e("devtest","获取到的配件信息：GetuiApplication.fregment1datas.size"+ GetuiApplication.fregment1datas.size());
        // Copies the shared list before sorting, so the order of GetuiApplication.fregment1datas
        // is left unchanged.
        ArrayList<SmartHomeDevInfo> fregment1datas=new ArrayList<SmartHomeDevInfo>();
        for (int i = 0; i < GetuiApplication.fregment1datas.size(); i++) {
            AXLog.e("devtest","获取到的配件信息：GetuiApplication.fregment1datas.get"+ GetuiApplication.fregment1datas.get(i));
            fregment1datas.add(GetuiApplication.fregment1datas.get(i));
        }
        // Orders devices by zone ID using getZoneID's compareTo; devices with equal IDs keep their
        // relative order.
        Collections.sort(fregment1datas, new Comparator<SmartHomeDevInfo>() {
            @Override
            public int compare(SmartHomeDevInfo torder0,SmartHomeDevInfo torder1) {
                return  torder0.getZoneID().compareTo(torder1.getZoneID());
            }
        });
        // Cleared and refilled in place because this list backs the adapter; replacing the object
        // would leave the adapter showing the old list.
        GetuiApplication.allsmartlist.clear();
        for (int i = 0; i < fregment1datas.size(); i++) {
            // When GxsSmartUtil.ishavethisZoneType returns true for a device's zone, that device
            // adds no group. Otherwise one group is built from GxsSmartUtil.getlistzone for that
            // zone, with the group's item count as the zone number.
            if (GxsSmartUtil.ishavethisZoneType(fregment1datas.get(i).getZoneID())) {

            } else {
                ArrayList<SmartHomeDevInfo> mfregment1datas=new ArrayList<SmartHomeDevInfo>();
                mfregment1datas=GxsSmartUtil.getlistzone(fregment1datas.get(i).getZoneID(),fregment1datas);
                ShowALLsmartInfo mAlLsmartInfo=new ShowALLsmartInfo();
                mAlLsmartInfo.setzoneID(fregment1datas.get(i).getZoneID());
                mAlLsmartInfo.setZoneNumebr(mfregment1datas.size());
                // Prefixing "" turns the value of getZoneRes into a String, whatever its type.
                mAlLsmartInfo.setZoneRes(""+fregment1datas.get(i).getZoneRes());
                mAlLsmartInfo.setListinfo(mfregment1datas);
                GetuiApplication.allsmartlist.add(mAlLsmartInfo);
            }
        }
        // The groups are sorted by zone ID again, so the final order does not depend on the order
        // in which groups were added.
        Collections.sort(GetuiApplication.allsmartlist, new Comparator<ShowALLsmartInfo>() {
            @Override
            public int compare(ShowALLsmartInfo torder0, ShowALLsmartInfo torder1) {
                return  torder0.getzoneID().compareTo(torder1.getzoneID());
            }
        });

        if (GetuiApplication.allsmartlist!=null&&GetuiApplication.allsmartlist.size()==0) {
            // An empty result shows the placeholder row; tapping it only shows the "coming soon"
            // toast.
            RL_shownoting.setVisibility(View.VISIBLE);
        } else {
            RL_shownoting.setVisibility(View.GONE);
        }
        ToastUtil.gxsLog("addhw","refresh(5)getdata="+ GetuiApplication.allsmartlist.size());
    }

    public void refresh() {

        ToastUtil.gxsLog("addhw","=refresh(5)刷新="+(refreshcount++));
        // Runs MyThread in mode 4 on the shared pool, passing timehandler and the code 0 that the
        // handler acts on.
        GetuiApplication.cachedThreadPool.execute(new MyThread(mContext, 4, timehandler, 0));
    }
    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set first, then every pending message is removed, including the 20-second
        // fallback.
        destroyed = true;
        timehandler.removeCallbacksAndMessages(null);
        if (mReceiver!=null) {
            // Unregisters from the same activity the receiver was registered on in onCreate, so
            // getActivity must still return it here.
            getActivity().unregisterReceiver(mReceiver);
        }
        ToastUtil.gxsLog("addhw","。。。。onDestroy。。。。。。。。。。。。");
    }

    private int receivecount=0;
    public  class RecvReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BroadcastType.B_FRAGMENT1_REFRESH_REQ)) {
                // Any exception from a refresh request is swallowed, so a failed refresh leaves
                // the current list on screen.
                try{
                ToastUtil.gxsLog("addhw","收到fragment5刷新请求，开始刷新......................."+(receivecount++));
                   refresh();
                }catch (Exception e){

            }
            }else if(action.equals(BroadcastType.B_GetAllSmartDeviceInfo_RESP)){//接收所有配件的信息
                AXLog.e("devtest","run in 接收所有配件的信息 GetuiApplication.allsmartlist.size():"+GetuiApplication.allsmartlist.size());
                AXLog.e("devtest","run in 接收所有配件的信息 AllSmartDeviceList:"+AllSmartDeviceList.getSmartDeviceInfoList().size());
                String author=intent.getStringExtra(BroadcastType.I_GetAllSmartDeviceInfo);
                ToastUtil.gxsLog("addhw","收到fragment5的配件总览反馈.......................");
                ToastUtil.gxsLog("xxxxx","收到更新list。。。。智能控制页面。。。。。。。。。");
                // A background load in mode 5 starts only when the reply carries "YES" and
                // AllSmartDeviceList is not empty; otherwise the list is left as it is.
                if(author.equals("YES")&& AllSmartDeviceList.getSmartDeviceInfoListLength()>0){
                    GetuiApplication.cachedThreadPool.execute(new MyThread(mContext, 5, timehandler, 0));
                }
            }
        }
    }


}
