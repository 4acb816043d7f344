/*
 * Shows the logged-in user's device list and turns a tap on a row into a video connection. On
 * creation, the fragment fills the list from the device data cached in preferences and broadcasts
 * requests for a fresh list. The host then calls onSomeChange with "webList", which starts
 * NewsAsyncTask. That task swaps in the server list, persists it, enables default push and copies
 * it into the adapter's list. A row tap either opens a channel-picker dialog (whose click calls
 * connectvideo) or connects at once. Taps choose between an internet path and a LAN path from the
 * device's online flag. Click handling and the list swap share the static synObject lock.
 */
package com.sellavio.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.syvorix.lib360net.Data.LanDeviceList;
import com.syvorix.lib360net.Util.UtilYF;
import com.sellavio.XListView.XListView;
import com.sellavio.activity.AddNewDevice;
import com.sellavio.activity.ElcGSMActivity;
import com.sellavio.activity.VideoPlay;
import com.sellavio.activity.WG100StudioPlay;
import com.sellavio.adapter.AsyncTaskBase;
import com.sellavio.adapter.DevListAdapter;
import com.sellavio.adapter.DialogListAdapter;
import com.sellavio.bean.AllDevType;
import com.sellavio.bean.DevListInfo;
import com.sellavio.bean.LoadedImage;
import com.sellavio.common.AxV2GetStream;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.FileUtil;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.common.PushParam;
import com.sellavio.common.RunState;
import com.sellavio.data.DatabaseService;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.myinterface.YourListener;
import com.sellavio.template.FragmentTemplete;
import com.sellavio.util.AXLog;
import com.sellavio.util.AppUtil;
import com.sellavio.util.CustomDialog;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.GxsVideoPlayUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.SavePreference;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;
import com.sellavio.util.ToolImage;
import com.sellavio.view.LoadingView;
import com.calvedor.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The fragment is the list's pull-to-refresh listener and also receives change notifications
 * through YourListener.onSomeChange, which is what actually drives list reloads and refresh
 * completion.
 */
public class DevListFragment extends FragmentTemplete implements YourListener,
        XListView.IXListViewListener {

    private static final String TAG = "DevListFragment";
    private View mBaseView;
    private FrameLayout FL_shownothing;
    private Context mContext;

    /**
     * Request codes passed to LoadDatasTask; only LOAD_REFREASH does any work.
     */
    private final static int LOAD_MORE = 0x110;
    private final static int LOAD_REFREASH = 0x111;

    /**
     * Result codes returned by refreashData and dispatched in LoadDatasTask.onPostExecute.
     */
    private final static int TIP_ERROR_NO_NETWORK = 0x112;
    private final static int TIP_ERROR_SERVER = 0x113;
    /**
     * Seconds refreashData polls for a reply; at 100 ms per step that is 8 * 10 = 80 checks.
     */
    private static final int TIME_OUT_TIME = 8;
    private final static int TIP_TIME_OUT = 0x114;
    private final static int TIP_REFREASH_OK = 0x115;
    private final static int TIP_REFREASH_OUT = 0x116;
    /**
     * Adapter bound to chats, so any change to chats shows only after handler message 0 calls
     * notifyDataSetChanged.
     */
    private DevListAdapter adapter2;
    private Button Btn_add_device;

    private FrameLayout FL_native_shownothing;

    private CustomDialog chndialog;
    private XListView devXListView;
    /**
     * List the adapter renders. It is cleared and refilled in place rather than replaced, because
     * the adapter keeps this same instance.
     */
    private CopyOnWriteArrayList<DevListInfo> chats = new CopyOnWriteArrayList<DevListInfo>();
    /**
     * Staging list filled from the preference cache in init before being copied into chats.
     */
    private CopyOnWriteArrayList<DevListInfo> chats_buf = new CopyOnWriteArrayList<DevListInfo>();
    /**
     * Runtime state entries read from the cache in init and copied into
     * GxsUtil.DevlistruntimeInfos.
     */
    List<RunState> DevlistruntimeInfos_buf = new ArrayList<RunState>();
    private LoadingView mLoadingView;
    private DatabaseService UserDBservice;

    /**
     * True until the first NewsAsyncTask completes, which then sends one extra police-service
     * request and clears it.
     */
    private boolean firstinflag = true;
    private boolean firstinflag2 = true;

    private ImageLoader universalimageloader;
    /**
     * One-based list position of the last tapped row. connectvideo reads it later as index
     * mposition - 1 when a channel is picked, so it must be set by the row click first.
     */
    private int mposition = 0;
    /**
     * Latest server device list, the list that click handlers index into. NewsAsyncTask reassigns
     * it under synObject, and onPostExecute copies it into chats.
     */
    private CopyOnWriteArrayList<DevListInfo> InternetDevlistInfos = new CopyOnWriteArrayList<DevListInfo>();

    /**
     * Builds the view from the cached list first so rows appear at once, then broadcasts the
     * device-list and police-service requests. The credentials and IMEI in those requests are
     * joined with "%". The replies arrive later through onSomeChange.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AXLog.e(TAG, "onCreateView");
        mContext = getActivity();

        // Views must be looked up before init, which binds the adapter to devXListView.
        mBaseView = inflater.inflate(R.layout.fragment_dev, null);

        findView();

        init();
        GetuiApplication.sendbroadcast(BroadcastType.B_InternetDevlist_REQ, BroadcastType.I_InternetDevlist,
                GetuiApplication.UserName + "%" + GetuiApplication.PassWord);
        GetuiApplication.sendbroadcast(BroadcastType.B_GetPoliceService_REQ, BroadcastType.I_GetPoliceService,
                GetuiApplication.UserName + "%" + GetuiApplication.PassWord + "%"
                        + GxsUtil.getDeviceIMEI(mContext));
        // Records a custom statistics event carrying the current login user name.
        enterEvent(getActivity());
        return mBaseView;
    }

    private void enterEvent(Context context) {

        Properties prop = new Properties();
        prop.setProperty("name", GlobalArea.LoginUser);
        StatService.trackCustomKVEvent(context, "MyPicture1", prop);

    }

    /**
     * Resolves every view this fragment touches later. Callers elsewhere guard several of these
     * views against null.
     */
    private void findView() {

        AXLog.e(TAG, "findView");

        devXListView = (XListView) mBaseView.findViewById(R.id.devXListView);
        mLoadingView = (LoadingView) mBaseView.findViewById(R.id.loading);
        FL_shownothing = (FrameLayout) mBaseView.findViewById(R.id.FL_shownothing);
        FL_native_shownothing = (FrameLayout) mBaseView.findViewById(R.id.FL_native_shownothing);
        Btn_add_device = (Button) mBaseView.findViewById(R.id.Btn_add_device);
    }

    public void onDestroyView() {

        super.onDestroyView();
    }

    /**
     * Rebuilds the displayed list from preferences. The user key is read from the "dev_login_"
     * store, and that key names the store holding per-index entries such as "devname0", "devid0",
     * "devtype0" and so on. If size is 0, chats ends up empty.
     */
    private void init() {

        AXLog.e(TAG, "init");

        // DevlistruntimeInfos_buf is initialized at declaration, so the null branch only matters
        // if it is later set to null.
        if (DevlistruntimeInfos_buf == null) {
            DevlistruntimeInfos_buf = new ArrayList<RunState>();

        } else {
            DevlistruntimeInfos_buf.clear();
        }
        // Load the cached device list of the last logged-in user
        String userString = PreferenceUtil.readString(mContext, "dev_login_",
                "LOGIN_CET_username");
        // The list length is stored separately. Each device is then read with its index appended
        // to the key, e.g. index 2 reads "devid2" and "devtype2".
        int size = PreferenceUtil.readInt(mContext, userString, "listsize");
        chats_buf.clear();
        for (int i = 0; i < size; i++) {
            DevListInfo devinfo = new DevListInfo();
            AXLog.e("wzytest", "设置在线状态");
            devinfo.setonlinestate(PreferenceUtil.readString(mContext, userString, "onlinestate"
                    + i));
            AXLog.e("wzytest2", "PreferenceUtil.readString(mContext, userString, Constant.devname + i)"
                    + PreferenceUtil.readString(mContext, userString, "devname" + i)
                    + " userString:" + userString);
            // Prefixing "" turns a null read into the text "null" instead of leaving a null name
            // or ID.
            devinfo.setdevName("" + PreferenceUtil.readString(mContext,
                    userString, "devname" + i));
            devinfo.setDevID("" + PreferenceUtil.readString(mContext, userString,
                    "devid" + i));
            devinfo.setType(PreferenceUtil.readInt(mContext, userString, "devtype" + i));
            AXLog.e("wzytest", "devid:" + devinfo.getDevID() + " type:" + devinfo.getType());
            devinfo.setPerssion(PreferenceUtil.readInt(mContext, userString, "setPerssion" + i));
            devinfo.setDevAccessPermission(PreferenceUtil.readInt(mContext, userString,
                    "devAccessPermission" + i));
            devinfo.setDevTimeZones(PreferenceUtil.readInt(mContext, userString, "devTimeZones" + i));
            AXLog.e("wzytest", devinfo);

            AXLog.e("wzytest", "devinfo.getDevID()=" + devinfo.getDevID() + ",devinfo.getType()="
                    + devinfo.getType());
            chats_buf.add(devinfo);
        }
        // Runtime entries have their own count, "runtimelistsize", and are not matched to devices
        // by index here. Each entry carries its own "runtimedevid".
        int runtimesize = PreferenceUtil.readInt(mContext, userString, "runtimelistsize");

        int i;
        for (i = 0; i < runtimesize; i++) {
            RunState runtimeinfo = new RunState();
            runtimeinfo.setAlarm(PreferenceUtil.readInt(mContext, userString, "alarmstate"
                    + i));
            runtimeinfo.setRecord(PreferenceUtil.readInt(mContext, userString, "recordstate"
                    + i));
            runtimeinfo.setDevID(PreferenceUtil.readString(mContext, userString, "runtimedevid"
                    + i));
            runtimeinfo.setSecret(PreferenceUtil
                    .readInt(mContext, userString, "secretstate" + i));
            runtimeinfo
                    .setSignal(PreferenceUtil.readInt(mContext, userString, "wifisignal" + i));
            runtimeinfo.setConnectMode(PreferenceUtil.readInt(mContext, userString, "ConnectMode"
                    + i));
            DevlistruntimeInfos_buf.add(runtimeinfo);
        }
        // Copies rather than reassigns, so the adapter created below and any earlier adapter keep
        // pointing at chats.
        chats.clear();
        for (i = 0; i < chats_buf.size(); i++) {
            chats.add(chats_buf.get(i));
        }

        // Publishes the cached runtime states to the shared static list that
        // SavePreference.saveListinfos and other code read.
        GxsUtil.DevlistruntimeInfos.clear();
        for (i = 0; i < DevlistruntimeInfos_buf.size(); i++) {
            GxsUtil.DevlistruntimeInfos.add(DevlistruntimeInfos_buf.get(i));
        }
        ToastUtil.gxsLog(TAG, "------------------------加载缓存后-------------------chats.size =" + chats.size());

        // The adapter receives the list view as well as the data, so it can reach the list
        // directly.
        adapter2 = new DevListAdapter(mContext, chats, devXListView);

        devXListView.setAdapter(adapter2);
        devXListView.setOnItemClickListener(listener2);

        devXListView.setXListViewListener(this);
        // Load-more is disabled, which is why onLoadMore can stay empty.
        devXListView.setPullLoadEnable(false);
        // Message 0 makes the handler refresh the adapter on the handler's thread.
        handler.sendEmptyMessage(0);
        // Label key 2 is the same key refreashData stamps with AppUtil.setRefreashTime.
        devXListView.setRefreshTime(AppUtil.getRefreashTime(getActivity(), 2));

        ToastUtil.gxsLog(TAG, "p119=init()后，-------------------------------------------新建一个 NewsAsyncTask，加载数据");

    }

    /**
     * Returns the stored push flag for a device, keyed by user name plus device ID in the
     * "dev_login_" store. NewsAsyncTask treats anything other than "true" as not yet set up.
     */
    public String getpushstate(String devid) {
        return PreferenceUtil.readString(mContext, "dev_login_", GetuiApplication.UserName + devid);
    }

    /**
     * Attached to the add button only when the server list turns out empty in onSomeChange.
     */
    private View.OnClickListener adddevlistener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, AddNewDevice.class);
            startActivity(intent);
        }
    };

    /**
     * Bound to the looper of the thread that constructs the fragment. Background callers post here
     * instead of touching the adapter themselves.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            Log.e(TAG, "handler");
            // Only what == 0 is handled. Callers remove pending 0 messages before posting with a
            // 10 ms delay, so a burst of updates collapses into one notifyDataSetChanged.
            switch (msg.what) {

            case 0:
                if (adapter2 != null) {
                    ToastUtil.gxsLog(TAG, "------------------adapter2.notifyDataSetChanged()");

                    adapter2.notifyDataSetChanged();
                }
                break;
            }
        }

    };
    /**
     * Row-tap handler. Runs under synObject so NewsAsyncTask cannot swap InternetDevlistInfos
     * mid-click. Row position p maps to InternetDevlistInfos index p - 1, e.g. tapping position 1
     * uses element 0. Any exception, including an out-of-range index, ends in the Data_update
     * toast.
     */
    AdapterView.OnItemClickListener listener2 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

            synchronized (synObject) {
            try {
                mposition = position;
                // Type 144 is refused before any other check.
                if (InternetDevlistInfos.get(position - 1).getType() == 144) {

                    ToastUtil.toast(mContext, getString(R.string.videoplayinfo));

                } else {
                    // IDs whose first two characters are "25" open ElcGSMActivity and skip the
                    // type and network logic. substring(0, 2) needs an ID of at least two
                    // characters.
                    if (InternetDevlistInfos.get(position - 1).getDevID().substring(0, 2).equals("25")) {
                        Intent intent = new Intent();
                        intent = new Intent(mContext, ElcGSMActivity.class);
                        intent.putExtra("ELCGSM_DEVID", InternetDevlistInfos.get(position - 1).getDevID());
                        String elc_ID = InternetDevlistInfos.get(position - 1).getDevID();
                        // The display name falls back in order: saved LOCATION text, then the
                        // device name, then the raw device ID.
                        String locationString = SavePreference.readOneDevInfo(mContext, elc_ID, "LOCATION");
                        if (locationString.equals("")) {
                            if (InternetDevlistInfos.get(position - 1).getDevName().equals("")) {
                                intent.putExtra("ELCGSM_DEVname", InternetDevlistInfos.get(position - 1)
                                        .getDevID());
                            } else {
                                intent.putExtra("ELCGSM_DEVname", InternetDevlistInfos.get(position - 1)
                                        .getDevName());
                            }
                        } else {
                            intent.putExtra("ELCGSM_DEVname", locationString);
                        }
                        intent.putExtra("ELCGSM_onlinestate", InternetDevlistInfos.get(position - 1)
                                .getonlinestate());
                        startActivity(intent);
                    } else if (initDevTypeshow(InternetDevlistInfos.get(position - 1).getType(), position,
                            InternetDevlistInfos.get(position - 1).getDevID())) {
                        AXLog.e("wzytest", "经过initDevTypeshow 之后返回");
                    } else if (GxsUtil.checknetworkStatus(mContext,
                            getResources().getString(R.string.Network_not_available), 0)) {

                        // At this point initDevTypeshow has returned false and the network check
                        // has passed. Flags 0 and 1 take the internet path, flags 2 and 3 take the
                        // LAN path, and any other value does nothing.
                        int correctonlineflag = GxsUtil.deceiveOnlineFlag(InternetDevlistInfos.get(
                                position - 1).getDevID());
                        ToastUtil.gxsLog("internet", "correctonlineflag=" + correctonlineflag);
                        if (correctonlineflag == 1 || correctonlineflag == 0) {
                            AXLog.e("wzytest", "外网模式");
                            // While this static flag is true, the internet path does nothing at
                            // all, with no toast.
                            if (GetuiApplication.is_changpws_tooffline_flag == false) {
                                mposition = position;
                                // Type 659464 is already routed to the channel dialog by
                                // initDevTypeshow, so this test only matters if that routing
                                // changes.
                                if (InternetDevlistInfos.get(position - 1).getType() != 659464) {

                                    InternetSetInfo mInternetSetInfo = new InternetSetInfo();
                                    if (InternetDevlistInfos != null && InternetDevlistInfos.size() > 0) {
                                        int localport = GxsUtil.getvideoLocalPort(InternetDevlistInfos.get(
                                                position - 1).getDevID());
                                        // Uses the globally remembered channel, not one chosen in
                                        // this tap.
                                        mInternetSetInfo.setChn(GetuiApplication.crrect_chn);
                                        mInternetSetInfo.setDevID(InternetDevlistInfos.get(position - 1)
                                                .getDevID());
                                        mInternetSetInfo.setFwdHost(InternetDevlistInfos.get(position - 1)
                                                .getTransIP());
                                        mInternetSetInfo.setFwdPort(InternetDevlistInfos.get(position - 1)
                                                .getTransPort());
                                        mInternetSetInfo.setMode(PreferenceUtil.readgxsmodeInt(mContext,
                                                "dev_login_", "connect_mode"));
                                        mInternetSetInfo.setLocalPort(localport);
                                        mInternetSetInfo.setP2pIp(InternetDevlistInfos.get(position - 1)
                                                .getP2pIp());
                                        mInternetSetInfo.setP2pPort(InternetDevlistInfos.get(position - 1)
                                                .getP2pPort());
                                        mInternetSetInfo.setStreamType(0);
                                        mInternetSetInfo.setUser(GetuiApplication.UserName);
                                        mInternetSetInfo.setCurrentSdFile(false);
                                        mInternetSetInfo.setCurrentPlayTime(GxsUtil.getnowdate());
                                        mInternetSetInfo.setCurrentSpeed(0);
                                        mInternetSetInfo.setSecurityUser(null);
                                        // Published before the online check, so the shared
                                        // connection settings change even when the device turns
                                        // out to be offline.
                                        GetuiApplication.setInternetSetInfo(mInternetSetInfo);
                                        GetuiApplication.videoplay_DevInfo.setDevID(InternetDevlistInfos.get(
                                                position - 1).getDevID());
                                        GetuiApplication.videoplay_DevInfo.setType(InternetDevlistInfos.get(
                                                position - 1).getType());
                                        // The player title uses the same LOCATION-first rule as
                                        // the "25" branch but falls back only to the device name.
                                        String devnameString = SavePreference.readOneDevInfo(mContext,
                                                InternetDevlistInfos.get(position - 1).getDevID(),
                                                "LOCATION");
                                        if (!devnameString.equals("")) {
                                            GetuiApplication.videoplay_DevInfo
                                                    .setDevName(devnameString);
                                        } else {
                                            GetuiApplication.videoplay_DevInfo
                                                    .setDevName(InternetDevlistInfos.get(position - 1)
                                                            .getDevName());
                                        }
                                        // Only the exact string "1" counts as online; anything
                                        // else shows the dev_offline toast.
                                        if (InternetDevlistInfos.get(position - 1).getonlinestate()
                                                .equals("1")) {

                                            // When getseclet is true for the device, the stream is
                                            // opened only if the locally stored IMEI equals the
                                            // device's saved SECRETUSER. Otherwise only the
                                            // Privacy_mode toast is shown.
                                            if (GxsUtil.getseclet(InternetDevlistInfos.get(position - 1)
                                                    .getDevID())) {

                                                mInternetSetInfo.setSecurityUser(PreferenceUtil.readString(
                                                        mContext, "dev_login_", "IMEI"));
                                                GetuiApplication.setInternetSetInfo(mInternetSetInfo);
                                                ToastUtil.gxsLog("IMEI",
                                                        "读取一次IMEI="
                                                                + PreferenceUtil.readString(mContext,
                                                                        "dev_login_", "IMEI"));
                                                // The equals is called on the preference value, so
                                                // it relies on readString not returning null.
                                                if (PreferenceUtil.readString(mContext, "dev_login_",
                                                        "IMEI").equals(
                                                        SavePreference.readOneDevInfo(mContext,
                                                                InternetDevlistInfos.get(position - 1)
                                                                        .getDevID(), "SECRETUSER"))) {

                                                    ToastUtil.toast(mContext,
                                                            getResources().getString(
                                                                    R.string.secretmodeopen), 1);
                                                    GetuiApplication.sendbroadcast(
                                                            BroadcastType.B_InternetConnectDeviceStream_REQ,
                                                            BroadcastType.I_InternetConnectDeviceStream, "");

                                                    Intent intent2 = new Intent();

                                                    GetuiApplication.video_playing_dev_type = InternetDevlistInfos
                                                            .get(position - 1).getType();
                                                    AXLog.e("wzytest", "设置播放设备类型:"
                                                            + GetuiApplication.video_playing_dev_type);

                                                    // Bit 0x0080 of the type chooses the player. For
                                                    // example, type 128 (0x80) opens WG100StudioPlay,
                                                    // while 48 (0x30) or 0x08000030 open VideoPlay.
                                                    if ((GetuiApplication.video_playing_dev_type & 0x0080) == 0x0080) {

                                                        intent2 = new Intent(mContext, WG100StudioPlay.class);
                                                        startActivity(intent2);
                                                    } else {

                                                        intent2 = new Intent(mContext, VideoPlay.class);
                                                        startActivity(intent2);
                                                    }
                                                } else {
                                                    ToastUtil.toast(mContext,
                                                            getResources().getString(R.string.Privacy_mode),
                                                            0);
                                                }
                                            } else {

                                                // Without privacy mode the security user is still
                                                // set to the local IMEI before requesting the
                                                // stream.
                                                mInternetSetInfo.setSecurityUser(PreferenceUtil.readString(
                                                        mContext, "dev_login_", "IMEI"));
                                                GetuiApplication.setInternetSetInfo(mInternetSetInfo);
                                                GetuiApplication.sendbroadcast(
                                                        BroadcastType.B_InternetConnectDeviceStream_REQ,
                                                        BroadcastType.I_InternetConnectDeviceStream, "");
                                                Intent intent2 = new Intent();

                                                GetuiApplication.video_playing_dev_type = InternetDevlistInfos
                                                        .get(position - 1).getType();
                                                AXLog.e("wzytest", "设置播放设备类型:"
                                                        + GetuiApplication.video_playing_dev_type);
                                                if ((GetuiApplication.video_playing_dev_type & 0x0080) == 0x0080) {

                                                    intent2 = new Intent(mContext, WG100StudioPlay.class);
                                                    startActivity(intent2);
                                                } else {

                                                    intent2 = new Intent(mContext, VideoPlay.class);
                                                    startActivity(intent2);
                                                }
                                            }
                                        } else {
                                            ToastUtil.toast(mContext,
                                                    getResources().getString(R.string.dev_offline));
                                        }
                                    } else {
                                        // An empty list means the data is stale. The user is told
                                        // so and a new list request is broadcast.
                                        ToastUtil.toast(mContext,
                                                getResources().getString(R.string.Data_update));

                                        GetuiApplication.sendbroadcast(BroadcastType.B_InternetDevlist_REQ,
                                                BroadcastType.I_InternetDevlist,
                                                GetuiApplication.UserName + "%" + GetuiApplication.PassWord);
                                    }
                                }
                            }
                        } else if (correctonlineflag == 2 || correctonlineflag == 3) {

                            Log.e("wzytest", "内网模式");

                            // LAN path. The LAN record for the device ID supplies the IP and video
                            // port, and the stream type is fixed at 1.
                            DevListInfo singleDevListInfo = new DevListInfo();
                            if (InternetDevlistInfos == null || InternetDevlistInfos.size() == 0) {

                                ToastUtil.toast(mContext, getResources().getString(R.string.Data_update));

                            } else {

                                AXLog.e("wzytest", "InternetDevlistInfos.get(position - 1).getType():" + InternetDevlistInfos.get(position - 1).getType());
                                // When no LAN record is found, the shared LAN info keeps its
                                // previous values and no connect broadcast is sent.
                                singleDevListInfo = GxsUtil.get_OneLanDevinfo(InternetDevlistInfos
                                        .get(position - 1).getDevID());
                                AXLog.e("wzytest", "singleDevListInfo.getType():" + singleDevListInfo.getType());
                                if (singleDevListInfo != null) {
                                    GetuiApplication.gxsLanDeviceInfo.setIp(singleDevListInfo.getIp());
                                    GetuiApplication.gxsLanDeviceInfo.setVport(singleDevListInfo.getVport());
                                    GetuiApplication.gxsLanDeviceInfo.setChn(GetuiApplication.crrect_chn);
                                    GetuiApplication.gxsLanDeviceInfo.setStreamType(1);
                                }

                                String userImei = null;

                                // Privacy check as in the internet path. On a mismatch the handler
                                // returns before any broadcast or activity start.
                                if (GxsUtil.getseclet(InternetDevlistInfos.get(position - 1).getDevID())) {
                                    String localImei = PreferenceUtil.readString(mContext, "dev_login_",
                                            "IMEI");
                                    String secretUser = SavePreference.readOneDevInfo(mContext,
                                            InternetDevlistInfos.get(position - 1).getDevID(),
                                            "SECRETUSER");
                                    if (!localImei.equals(secretUser)) {
                                        ToastUtil
                                                .toast(mContext,
                                                        getResources().getString(
                                                                R.string.Privacy_mode), 0);
                                        userImei = PreferenceUtil.readString(mContext, "dev_login_",
                                                "IMEI");
                                        return;
                                    } else {
                                        ToastUtil
                                                .toast(mContext,
                                                        getResources().getString(
                                                                R.string.secretmodeopen), 1);

                                        userImei = PreferenceUtil.readString(mContext, "dev_login_",
                                                "IMEI");

                                    }

                                } else {

                                    userImei = PreferenceUtil.readString(mContext, "dev_login_",
                                            "IMEI");

                                }
                                if (singleDevListInfo != null) {

                                    UtilYF.Log(UtilYF.SeriousError, "LPD",
                                            UtilYF.getLineInfo()
                                                    + " B_ConnectDeviceStream_REQ 3333333: ");
                                    // Payload fields are joined with "%", in this order: IP, video
                                    // port, 0, 1, 0, current date, 0 and the user's IMEI.
                                    GetuiApplication.sendbroadcast(BroadcastType.B_ConnectDeviceStream_REQ,
                                            BroadcastType.I_ConnectDeviceStream,
                                            singleDevListInfo.getIp() + "%" + singleDevListInfo.getVport()
                                                    + "%" + 0 + "%" + 1 + "%" + 0 + "%"
                                                    + GxsUtil.getnowdate() + "%" + 0 + "%" + userImei);
                                    GetuiApplication.videoplay_DevInfo.setDevID(singleDevListInfo
                                            .getDevID());

                                    GetuiApplication.videoplay_DevInfo.setDevName(singleDevListInfo
                                            .getDevName());

                                }

                                Intent intent2 = new Intent();

                                // The player choice uses the server-list type, while
                                // videoplay_DevInfo takes the LAN record's type. The two can
                                // differ, as the preceding log shows.
                                GetuiApplication.video_playing_dev_type = InternetDevlistInfos.get(
                                        position - 1).getType();

                                AXLog.e("wzytest", "内网类型" + singleDevListInfo.getType() + ":外网类型"
                                        + InternetDevlistInfos.get(position - 1).getType());

                                GetuiApplication.videoplay_DevInfo.setType(singleDevListInfo.getType());
                                if ((GetuiApplication.video_playing_dev_type & 0x0080) == 0x0080) {
                                    intent2 = new Intent(mContext, WG100StudioPlay.class);
                                    startActivity(intent2);
                                } else {
                                    intent2 = new Intent(mContext, VideoPlay.class);
                                    startActivity(intent2);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Catch-all for the whole click, showing the same Data_update toast used for stale
                // data.
                ToastUtil.toast(mContext, getResources().getString(R.string.Data_update));

                ToastUtil.gxsLog("222", getResources().getString(R.string.have_error) + "=" + e);
            }
            }
        }
    };
    /**
     * Click handler for the channel dialog's list. The dialog closes first, then connectvideo
     * opens the chosen channel under the same lock used for row taps. position is the channel
     * index within the dialog.
     */
    AdapterView.OnItemClickListener CHN_listener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

            try {
                if (null != chndialog && chndialog.isShowing()) {
                    chndialog.dismiss();
                }

                synchronized (synObject) {
                    connectvideo(position);
                }
            } catch (Exception e) {
                ToastUtil.toast(mContext, getResources().getString(R.string.Data_update));
                ToastUtil.gxsLog("222", getResources().getString(R.string.have_error) + "=" + e);
            }
        }
    };

    /**
     * Runs on LoadDatasTask's worker thread and blocks it. Clears RefreashState, re-sends both
     * requests, then waits for onSomeChange to set the flag back to true.
     */
    public Integer refreashData() {
        Log.e(TAG, "refreashData");
        try {
            AppUtil.setRefreashTime(getActivity(), 2);
            GetuiApplication.RefreashState = false;

            ToastUtil.gxsLog(TAG, "下拉刷新，gxs发送广播请求设备列表");
            GetuiApplication.sendbroadcast(BroadcastType.B_InternetDevlist_REQ, BroadcastType.I_InternetDevlist,
                    GetuiApplication.UserName + "%" + GetuiApplication.PassWord);

            GetuiApplication.sendbroadcast(BroadcastType.B_GetPoliceService_REQ,
                    BroadcastType.I_GetPoliceService, GetuiApplication.UserName + "%"
                            + GetuiApplication.PassWord + "%" + GxsUtil.getDeviceIMEI(mContext));

            // Poll for the refresh result for up to TIME_OUT_TIME seconds
            for (int i = 0; i < TIME_OUT_TIME * 10; i++) {
                // Checks every 100 ms. A reply that sets the flag before this loop starts is seen
                // on the first check.
                Thread.sleep(100);
                if (GetuiApplication.RefreashState == true) {
                    return TIP_REFREASH_OK;
                }
            }

            // Reached after all 80 checks (about 8 s) pass without a reply.
            return TIP_TIME_OUT;

        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Reached only when the sleep is interrupted.
        return TIP_ERROR_SERVER;
    }

    /**
     * Static, so the lock is shared by every instance of this fragment and by NewsAsyncTask.
     */
    private static String synObject = "ObjectSyn";

    /**
     * Sets is_have_ptz_flag from the device type and, for multi-channel types, opens a channel
     * picker. Types 10 and 659464 list chn channels as "<chn label>1" to "<chn label>N" in this
     * class's dialog. The 4161–4166 family uses GxsVideoPlayUtil's dialog unless the device
     * reports GPRS state.
     */
    private void initsetdevtype(int mytype, int chn, String DevID) {

        Log.e(TAG, "initsetdevtype");
        AXLog.e("wzytest", "run in initsetdevtype type:" + mytype);
        switch (mytype) {
        case 10:
        case 659464:

            GetuiApplication.is_have_ptz_flag = 0;
            ArrayList<String> infovalues1 = new ArrayList<String>();

            // A chn of 0 or less produces an empty list, and the dialog still opens.
            for (int i = 0; i < chn; i++) {
                infovalues1.add(mContext.getResources().getString(R.string.chn) + (i + 1));
            }
            buildingDialog(infovalues1, mContext.getResources().getString(R.string.plschoosechn));

            break;
        case 32:
            GetuiApplication.is_have_ptz_flag = 0;
            break;
        case 48:
        case 55:
        case 0x08000030:
        case 0x08000037:
            GetuiApplication.is_have_ptz_flag = 1;
            break;
        case 49:
        case 56:
        case 0x08000031:
            GetuiApplication.is_have_ptz_flag = 0;
            break;
        case 50:
        case 57:
        case 128:
        case 144:
        case 0x08000032:
            GetuiApplication.is_have_ptz_flag = 0;
            break;
        // Falls into the next case. 51 and 0x08000033 end with the flag at 1, the same as 54.
        case 51:
        case 0x08000033:

            GetuiApplication.is_have_ptz_flag = 1;
            // falls through
        case 54:
        case 0x08000036:
            GetuiApplication.is_have_ptz_flag = 1;
            break;
        case 52:
        case 0x08000034:

            GetuiApplication.is_have_ptz_flag = 0;
            break;
        case 53:
        case 0x08000035:
            GetuiApplication.is_have_ptz_flag = 0;
            break;

        // 4161 and 4164 both ask for channel names and the dialog under the 4161 type. Likewise
        // 4165 is handled as 4162 and 4166 as 4163 below.
        case 4161:
        case 4164: {
            GetuiApplication.is_have_ptz_flag = 1;
            if (GxsUtil.getIS_in_GPRSstate(DevID)) {
                ToastUtil.toast(mContext, getString(R.string.v104D_state));
            } else {
                GxsVideoPlayUtil.buildingDialog(mContext, GxsVideoPlayUtil.getChannelName2(mContext, DevID,
                        4161), mContext.getResources().getString(
                        R.string.plschoosechn), 4161, DevID, "");
            }
            break;
        }
        case 4162:
        case 4165:

        {
            GetuiApplication.is_have_ptz_flag = 1;
            if (GxsUtil.getIS_in_GPRSstate(DevID)) {
                ToastUtil.toast(mContext, getString(R.string.v104D_state));
            } else {
                GxsVideoPlayUtil.buildingDialog(mContext, GxsVideoPlayUtil.getChannelName2(mContext, DevID,
                        4162), mContext.getResources().getString(
                        R.string.plschoosechn), 4162, DevID, "");
            }
            break;
        }

        case 4163:
        case 4166:
        {
            GetuiApplication.is_have_ptz_flag = 1;
            if (GxsUtil.getIS_in_GPRSstate(DevID)) {
                ToastUtil.toast(mContext, getString(R.string.v104D_state));
            } else {

                // Only this family checks for an empty channel list. It shows no_channel and
                // breaks out without a dialog.
                if (GxsVideoPlayUtil.getChannelName2(mContext, DevID, 4163).size() == 0) {
                    ToastUtil.shortToast(R.string.no_channel);
                    break;
                }
                GxsVideoPlayUtil.buildingDialog(mContext, GxsVideoPlayUtil.getChannelName2(mContext, DevID,
                        4163), mContext.getResources().getString(R.string.plschoosechn),
                        4163, DevID, "");
            }
            break;

        }

        // The default branch tests the global Choosed_DevType, not mytype: a single-channel device
        // gets flag 1, a multi-channel one gets flag 0.
        default:
            if (!AllDevType.DEV_IS_MULTI_CHN(GetuiApplication.Choosed_DevType)) {
                GetuiApplication.is_have_ptz_flag = 1;
            } else {
                GetuiApplication.is_have_ptz_flag = 0;
            }
            break;
        }
    }

    /**
     * Sets only is_have_ptz_flag, with no dialog. It matches the three-argument version except
     * that the 4161–4166 types all give 1 here.
     */
    private void initsetdevtype(int type) {

        Log.e(TAG, "initsetdevtype");
        switch (type) {
        case 10:
        case 659464:
            GetuiApplication.is_have_ptz_flag = 0;
            break;
        case 32:
            GetuiApplication.is_have_ptz_flag = 0;
            break;
        case 48:
        case 55:
        case 4161:
        case 4162:
        case 4163:
        case 4164:
        case 4165:
        case 4166:
        case 0x08000030:
        case 0x08000037:
            GetuiApplication.is_have_ptz_flag = 1;
            break;
        case 49:
        case 56:
        case 0x08000031:
            GetuiApplication.is_have_ptz_flag = 0;
            break;
        case 50:
        case 57:
        case 128:
        case 144:
        case 0x08000032:
            GetuiApplication.is_have_ptz_flag = 0;
            break;
        // Falls through as in the other overload, so the result for 51 is 1.
        case 51:
        case 0x08000033:
            GetuiApplication.is_have_ptz_flag = 1;
            // falls through
        case 54:
        case 0x08000036:
            GetuiApplication.is_have_ptz_flag = 1;
            break;
        case 52:
        case 0x08000034:

            GetuiApplication.is_have_ptz_flag = 0;
            break;
        case 53:
        case 0x08000035:
            GetuiApplication.is_have_ptz_flag = 0;
            break;
        default:
            if (!AllDevType.DEV_IS_MULTI_CHN(GetuiApplication.Choosed_DevType)) {
                GetuiApplication.is_have_ptz_flag = 1;
            } else {
                GetuiApplication.is_have_ptz_flag = 0;
            }
            break;
        }
    }

    /**
     * Builds the channel-picker dialog for initsetdevtype. Each label is wrapped in a LoadedImage
     * with no image. The dialog is kept in chndialog so CHN_listener can dismiss it. Cancel only
     * closes it.
     */
    private void buildingDialog(ArrayList<String> infovalues, String Tips) {

        Log.e(TAG, "buildingDialog");
        ArrayList<LoadedImage> ar = new ArrayList<LoadedImage>();
        LoadedImage im;
        for (int i = 0; i < infovalues.size(); i++) {
            im = new LoadedImage(infovalues.get(i), null);
            ar.add(im);
        }
        DialogListAdapter listAdapter;
        listAdapter = new DialogListAdapter(mContext, ar, Tips, R.layout.dialoglist);
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(mContext, R.layout.custom_dialog_layout);

        customBuilder.setTitle(Tips).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        chndialog = customBuilder.create();

        ListView view = (ListView) chndialog.findViewById(R.id.mylist);

        view.setAdapter(listAdapter);
        // The tapped row index becomes the channel number passed to connectvideo.
        view.setOnItemClickListener(CHN_listener);
        // Sizes the dialog's list to its full content height before showing it.
        GetuiApplication.getTotalHeightofListView(view);
        chndialog.show();

    }

    /**
     * Opens the stream for channel position on the device last tapped, at index mposition - 1. It
     * is only valid after listener2 set mposition. The request goes into GlobalArea as an
     * AxV2GetStream, followed by a "connect" broadcast.
     */
    private void connectvideo(int position) {
        Log.e(TAG, "connectvideo");
        // Rechecks type 144 and the GPRS state, because the default branch of initDevTypeshow can
        // reach here without the dialog.
        if (InternetDevlistInfos.get(mposition - 1).getType() == 144) {

            ToastUtil.toast(mContext, getString(R.string.videoplayinfo));

        } else if (GxsUtil.getIS_in_GPRSstate(InternetDevlistInfos.get(mposition - 1).getDevID()))
        {
            ToastUtil.toast(mContext, getString(R.string.v104D_state));

        } else {
            // Same flag split as the row tap: 0 or 1 takes the internet path (mode 1), 2 or 3
            // takes the LAN path (mode 0).
            int correctonlineflag = GxsUtil.deceiveOnlineFlag(InternetDevlistInfos.get(mposition - 1)
                    .getDevID());
            if (correctonlineflag == 1 || correctonlineflag == 0) {
                if (GetuiApplication.is_changpws_tooffline_flag == false) {

                    // Remembers the channel globally; later row taps reuse it through crrect_chn.
                    GetuiApplication.crrect_chn = position;
                    AxV2GetStream internetsetinfo = new AxV2GetStream();
                    internetsetinfo.setChn(position);
                    internetsetinfo.setDevID(InternetDevlistInfos.get(mposition - 1).getDevID());
                    internetsetinfo.setDevType(InternetDevlistInfos.get(mposition - 1).getType());
                    internetsetinfo.setFwdHost(InternetDevlistInfos.get(mposition - 1).getTransIP());
                    internetsetinfo.setFwdPort(InternetDevlistInfos.get(mposition - 1).getTransPort());
                    internetsetinfo.setLocalIP(GxsUtil.get_signalling_Local_ip(InternetDevlistInfos.get(
                            mposition - 1).getDevID()));
                    internetsetinfo.setLocalPort(GxsUtil.getvideoLocalPort(InternetDevlistInfos
                            .get(mposition - 1).getDevID()));
                    internetsetinfo.setMode(1);
                    // The stored connect_mode preference goes into the adapter-or-forward setting,
                    // while the mode itself is fixed at 1.
                    internetsetinfo.setApdaterOrFWd(PreferenceUtil.readgxsmodeInt(mContext, "dev_login_",
                            "connect_mode"));
                    internetsetinfo.setPassword(GetuiApplication.PassWord);

                    internetsetinfo.setStreamType(0);
                    internetsetinfo.setUser(GetuiApplication.UserName);
                    GlobalArea.setAxV2GetStream(internetsetinfo);


                    GetuiApplication.videoplay_DevInfo.setDevID(InternetDevlistInfos.get(mposition - 1).getDevID());
                    GetuiApplication.videoplay_DevInfo.setType(InternetDevlistInfos.get(mposition - 1).getType());
                    String devnameString = SavePreference.readOneDevInfo(mContext, InternetDevlistInfos.get(
                            mposition - 1).getDevID(), "LOCATION");
                    if (!devnameString.equals("")) {
                        GetuiApplication.videoplay_DevInfo.setDevName(devnameString);
                    } else {
                        GetuiApplication.videoplay_DevInfo.setDevName(InternetDevlistInfos.get(
                                mposition - 1).getDevName());
                    }
                    // The stream is requested only when the device reports online "1". The LAN
                    // path below has no such check.
                    if (InternetDevlistInfos.get(mposition - 1).getonlinestate().equals("1")) {

                        GetuiApplication.sendbroadcast(BroadcastType.B_AXV2GetStream_REQ,
                                BroadcastType.I_AXV2GetStream, "connect");

                        Intent intent2 = new Intent();

                        GetuiApplication.video_playing_dev_type = InternetDevlistInfos.get(mposition - 1)
                                .getType();
                        AXLog.e("wzytest", "设置播放设备类型:" + GetuiApplication.video_playing_dev_type);

                        if ((GetuiApplication.video_playing_dev_type & 0x0080) == 0x0080) {

                            intent2 = new Intent(mContext, WG100StudioPlay.class);
                            startActivity(intent2);
                        } else {

                            intent2 = new Intent(mContext, VideoPlay.class);
                            startActivity(intent2);
                        }

                    } else {
                        ToastUtil.toast(mContext, getResources().getString(R.string.dev_offline));

                    }

                }
            } else if (correctonlineflag == 2 || correctonlineflag == 3) {
                // LAN path. Device ID and type come from the LAN record, while the forwarding
                // host, port and local ports are still looked up by the server-list ID.
                DevListInfo singleDevListInfo = new DevListInfo();
                if (InternetDevlistInfos == null || InternetDevlistInfos.size() == 0) {
                    ToastUtil.toast(mContext, getResources().getString(R.string.Data_update));
                } else {

                    GetuiApplication.crrect_chn = position;
                    singleDevListInfo = GxsUtil
                            .get_OneLanDevinfo(InternetDevlistInfos.get(mposition - 1).getDevID());
                    if (singleDevListInfo != null) {
                        GetuiApplication.gxsLanDeviceInfo.setIp(singleDevListInfo.getIp());
                        GetuiApplication.gxsLanDeviceInfo.setVport(singleDevListInfo.getVport());
                        GetuiApplication.gxsLanDeviceInfo.setChn(position);
                        GetuiApplication.gxsLanDeviceInfo.setStreamType(1);
                    }
                    AxV2GetStream internetsetinfo = new AxV2GetStream();

                    internetsetinfo.setChn(position);
                    internetsetinfo.setDevID(singleDevListInfo.getDevID());
                    internetsetinfo.setDevType(singleDevListInfo.getType());
                    internetsetinfo.setFwdHost(InternetDevlistInfos.get(mposition - 1).getTransIP());
                    internetsetinfo.setFwdPort(InternetDevlistInfos.get(mposition - 1).getTransPort());
                    internetsetinfo.setLocalIP(GxsUtil.get_signalling_Local_ip(InternetDevlistInfos.get(
                            mposition - 1).getDevID()));
                    internetsetinfo.setLocalPort(GxsUtil.getvideoLocalPort(InternetDevlistInfos
                            .get(mposition - 1).getDevID()));
                    // Mode 0 with stream type 1, against mode 1 with stream type 0 on the internet
                    // path.
                    internetsetinfo.setMode(0);
                    internetsetinfo.setPassword(GetuiApplication.PassWord);
                    internetsetinfo.setStreamType(1);
                    internetsetinfo.setUser(GetuiApplication.UserName);
                    GlobalArea.setAxV2GetStream(internetsetinfo);

                    // The broadcast goes out even when no LAN record was found; the request then
                    // reuses whatever the shared LAN info already held.
                    GetuiApplication.sendbroadcast(BroadcastType.B_AXV2GetStream_REQ,
                            BroadcastType.I_AXV2GetStream, "connect");

                    if (singleDevListInfo != null) {
                        GetuiApplication.videoplay_DevInfo.setDevID(singleDevListInfo.getDevID());
                        GetuiApplication.videoplay_DevInfo.setDevName(singleDevListInfo.getDevName());
                    }
                    Intent intent2 = new Intent();

                    GetuiApplication.video_playing_dev_type = singleDevListInfo.getType();
                    AXLog.e("wzytest", "设置播放设备类型:" + GetuiApplication.video_playing_dev_type);
                    GetuiApplication.videoplay_DevInfo.setType(singleDevListInfo.getType());

                    if ((GetuiApplication.video_playing_dev_type & 0x0080) == 0x0080) {
                        intent2 = new Intent(mContext, WG100StudioPlay.class);
                        startActivity(intent2);
                    } else {
                        intent2 = new Intent(mContext, VideoPlay.class);
                        startActivity(intent2);
                    }
                }
            }

        }

    }

    /**
     * Host notification entry point. "refresh" re-renders. "runtime" persists the list and
     * re-renders. "webList" adjusts the empty-list view and starts NewsAsyncTask.
     * "clearimageloader" wipes image caches. Every string except "runtime" also sets
     * RefreashState, which ends a pending refreashData wait.
     */
    @Override
    public void onSomeChange(String str, int decivetype) {
        Log.e(TAG, "onSomeChange");
        if (str.equals("refresh")) {
            ToastUtil.gxsLog(TAG, "回调值=refresh " + "收到mainactivity的list刷新通知");
            ToastUtil.gxsLog("devlistrefresh", "p1217=获取收到mainactivity的list刷新通知");
            // Drops a pending update and schedules a new one 10 ms out, so repeated notifications
            // cause one adapter refresh.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 10);

        }

        if (str.equals("runtime")) {
            ToastUtil.gxsLog(TAG, "回调值=runtime " + "收到mainactivity的runtime刷新通知");
            GetuiApplication.cachedThreadPool.execute(new Runnable() {

                @Override
                public void run() {
                    try {
                        // Runs on the shared pool so preference writes stay off the calling
                        // thread. Exceptions are swallowed and the list then is not refreshed.
                        SavePreference.saveListinfos(mContext, GxsUtil.DevlistruntimeInfos, chats);
                        handler.removeMessages(0);
                        handler.sendEmptyMessageDelayed(0, 10);

                    } catch (Exception e) {

                    }
                }
            });

        } else {
            // "nativeList" is accepted and ignored, apart from the RefreashState update below.
            if (str.equals("nativeList")) {

            } else if (str.equals("webList")) {
                ToastUtil.gxsLog(TAG, "回调值=webList  " + "收到mainactivity的webList刷新通知");
                // With no server devices: the list is emptied, the empty-state view and add button
                // are shown, and pull-to-refresh is turned off. Otherwise the empty view is hidden
                // and pull-to-refresh is turned back on.
                if (LanDeviceList.getInternetDeviceListLength() == 0) {
                    ToastUtil.gxsLog(TAG, "回调值=webList  getInternetDeviceListLength=0");
                    if (FL_shownothing != null) {
                        ToastUtil.gxsLog(TAG, "回调值=webList  getInternetDeviceListLength=0" + ",chats.size="
                                + chats.size());
                        try {
                            // removeAll with itself empties the list in place, keeping the
                            // instance the adapter holds.
                            chats.removeAll(chats);
                        } catch (Exception e) {
                        }
                        handler.removeMessages(0);
                        handler.sendEmptyMessageDelayed(0, 10);
                        FL_shownothing.setVisibility(View.VISIBLE);
                        ToastUtil.gxsLog(TAG, "回调值=webList  " + "刷新后显示添加设备图案");
                    }
                    if (Btn_add_device != null) {
                        Btn_add_device.setOnClickListener(adddevlistener);
                    }
                    if (devXListView != null) {
                        devXListView.setPullRefreshEnable(false);
                    }
                } else {

                    if (FL_shownothing != null) {

                        FL_shownothing.setVisibility(View.INVISIBLE);
                    }
                    if (devXListView != null) {
                        devXListView.setPullRefreshEnable(true);
                    }

                }

                ToastUtil.gxsLog(TAG, "回调值=webList  "
                        + "开始新建 ------------------------------------------NewsAsyncTask线程");
                // Runs on the thread-pool executor, so it does not wait behind other AsyncTasks on
                // the serial executor.
                new NewsAsyncTask(mLoadingView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            // Setting this here is what lets refreashData return TIP_REFREASH_OK, since it polls
            // this flag.
            GetuiApplication.RefreashState = true;
            if (str.equals("clearimageloader")) {
                ToastUtil.gxsLog(TAG, "回调值=clearimageloader " + "清理掉缓存图片，重新加载");
                GetuiApplication.cachedThreadPool.execute(new Runnable() {

                    @Override
                    public void run() {
                        // Clears both the memory and disk caches on a pool thread, then re-renders
                        // so images load again.
                        universalimageloader = ToolImage.initImageLoader(mContext);
                        universalimageloader.clearMemoryCache();
                        universalimageloader.clearDiscCache();
                        handler.removeMessages(0);
                        handler.sendEmptyMessageDelayed(0, 10);
                    }
                });

            }
        }

    }

    /**
     * Pull-to-refresh callback. With a network, LoadDatasTask waits for the reply off the main
     * thread. Without one, the refresh and load-more indicators are stopped at once.
     */
    @Override
    public void onRefresh() {
        Log.e(TAG, "onRefresh");
        if (GxsUtil.checknetworkStatus(mContext, getResources().getString(R.string.Network_not_available), 0)) {
            new LoadDatasTask().execute(LOAD_REFREASH);
        } else {
            if (devXListView != null) {
                devXListView.stopRefresh();
                devXListView.stopLoadMore();
            }
        }
    }

    /**
     * Empty because init disables pull-to-load.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Replaces the element of chats at the index ishavethislist reports with the element at that
     * same index of DevlistInfos.
     */
    private void refresh_chats(List<DevListInfo> DevlistInfos) {
        int num = -1;
        num = ishavethislist(DevlistInfos);
        if (num != -1) {
            chats.set(num, DevlistInfos.get(num));
        } else {

            chats.set(num, DevlistInfos.get(num));
        }
    }

    /**
     * Compares the two lists position by position and returns the first index i where both hold
     * the same device ID, or -1. DevlistInfosfor must be at least as long as chats.
     */
    private int ishavethislist(List<DevListInfo> DevlistInfosfor) {
        Log.e(TAG, "ishavethislist");
        int num = -1;
        for (int i = 0; i < chats.size(); i++) {
            if (DevlistInfosfor.get(i).getDevID().equals(chats.get(i).getDevID())) {
                num = i;
                return num;
            }

        }
        return num;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loads the server device list into the fragment. The background step swaps
     * InternetDevlistInfos, saves devices to preferences and the database, and requests default
     * push for new devices. The main-thread step copies the list into chats, loads per-device XML
     * once, and refreshes the adapter. The LoadingView goes to AsyncTaskBase.
     */
    private class NewsAsyncTask extends AsyncTaskBase {

        public NewsAsyncTask(LoadingView loadingView) {
            super(loadingView);
            Log.e(TAG, "NewsAsyncTask");
        }

        /**
         * Returns 1 when the server list has at least one device and -1 when it is null or empty;
         * onPostExecute copies only on 1.
         */
        @Override
        protected Integer doInBackground(Integer... params) {

            ToastUtil.gxsLog(TAG, "成功新建NewsAsyncTask刷新进程,执行doInBackground.....................");
            Integer integer = -1;
            // Swapped under the lock shared with the click handlers, so a click never sees the
            // list mid-swap.
            synchronized (synObject) {
            if (InternetDevlistInfos != null) {
                InternetDevlistInfos.clear();
            }

            InternetDevlistInfos = GxsUtil.GETinternetDeviceListBUF();
            }
            CopyOnWriteArrayList<DevListInfo> gxsInternetDevlistInfos = new CopyOnWriteArrayList<DevListInfo>();
            // Fetched a second time for persistence and push setup, while InternetDevlistInfos is
            // what the UI later shows.
            gxsInternetDevlistInfos = GxsUtil.GETinternetDeviceListBUF();
            if (gxsInternetDevlistInfos != null) {
                // Records the device count globally.
                GetuiApplication.getdevNamber = gxsInternetDevlistInfos.size();
                try {
                    SavePreference.saveListinfos(mContext, GxsUtil.DevlistruntimeInfos,
                            gxsInternetDevlistInfos);
                } catch (Exception e) {
                    ToastUtil.gxsLog("eeror", "runtime eeror440");
                }
                if (UserDBservice == null) {
                    UserDBservice = new DatabaseService(mContext);
                }
                // Saves one InternetSetInfo per device to the database, closing the service after
                // each save. A database error is logged and the loop moves on.
                for (int i = 0; i < gxsInternetDevlistInfos.size(); i++) {
                    InternetSetInfo mInternetSetInfo = new InternetSetInfo();
                    mInternetSetInfo.setChn(GetuiApplication.crrect_chn);
                    mInternetSetInfo.setDevID(gxsInternetDevlistInfos.get(i).getDevID());
                    mInternetSetInfo.setFwdHost(gxsInternetDevlistInfos.get(i).getTransIP());
                    mInternetSetInfo.setFwdPort(gxsInternetDevlistInfos.get(i).getTransPort());
                    // Falls back to 1 if the preference read throws.
                    int connect_mode = 1;
                    try {
                        connect_mode = PreferenceUtil.readgxsmodeInt(mContext, "dev_login_",
                                "connect_mode");
                    } catch (Exception e) {
                        ToastUtil.gxsLog("111", "connect_mode出错");
                    }
                    mInternetSetInfo.setMode(connect_mode);
                    mInternetSetInfo.setP2pIp(gxsInternetDevlistInfos.get(i).getP2pIp());
                    mInternetSetInfo.setP2pPort(gxsInternetDevlistInfos.get(i).getP2pPort());
                    mInternetSetInfo.setStreamType(1);
                    mInternetSetInfo.setUser(GetuiApplication.UserName);
                    mInternetSetInfo.setDevName(gxsInternetDevlistInfos.get(i).getDevName());
                    mInternetSetInfo.setPassword(GetuiApplication.PassWord);
                    try {
                        UserDBservice.saveLanDeviceListInfo(mInternetSetInfo);
                        UserDBservice.close();
                    } catch (Exception e) {
                        ToastUtil.gxsLog("111", "数据库出错");
                    }

                }

            }

            // Devices whose stored push flag is not "true" each get a PushParam in GlobalArea and
            // a default-push broadcast. Because GlobalArea holds one PushParam, each broadcast's
            // receiver has to read it before the next device overwrites it.
            if (gxsInternetDevlistInfos != null && gxsInternetDevlistInfos.size() > 0) {

                // Enable default push for devices that have not been set up yet
                for (int i = 0; i < gxsInternetDevlistInfos.size(); i++) {
                    if (!getpushstate(gxsInternetDevlistInfos.get(i).getDevID()).equals("true")) {
                        PushParam pushinfoes = new PushParam();
                        pushinfoes.setDevID(gxsInternetDevlistInfos.get(i).getDevID());
                        pushinfoes.setDevSN("012345678");
                        pushinfoes.setKeyID(GxsUtil.getDeviceIMEI(mContext));
                        pushinfoes.setPassword(GetuiApplication.PassWord);
                        pushinfoes.setState(true);
                        pushinfoes.setUser(GetuiApplication.UserName);
                        GlobalArea.setPushParam(pushinfoes);
                        GetuiApplication.sendbroadcast(BroadcastType.B_DefaultPushSet_REQ,
                                BroadcastType.I_DefaultPushSet, "");

                    }
                }

                // Set only inside this non-empty branch, so an empty list keeps -1 and leaves
                // chats untouched.
                integer = 1;
            }

            ToastUtil.gxsLog(TAG, "**进程doInBackground执行完毕..................，返回结果=" + integer);
            return integer;
        }

        /**
         * Runs on the main thread after doInBackground. It copies results into chats, triggers
         * one-time XML loading, and schedules the adapter refresh.
         */
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            ToastUtil.gxsLog(TAG, "进程onPostExecute开始......................，传值result=" + result
                    + " chats.size=" + chats.size());

            // result is an Integer compared with 1 by unboxing.
            if (result == 1 && chats != null) {
                ToastUtil.gxsLog(TAG, "进程onPostExecute中，外网chats.clear前,chats.size=" + chats.size());
                try {

                    // Emptied in place and refilled from InternetDevlistInfos, so the adapter's
                    // list ends up matching the list the click handlers index.
                    chats.removeAll(chats);

                    for (int j = 0; j < InternetDevlistInfos.size(); j++) {
                        chats.add(InternetDevlistInfos.get(j));
                    }

                } catch (Exception e) {
                    ToastUtil.gxsLog(TAG, "@@@@@@@@@@@@@@进程onPostExecute中,外网 chats 崩溃了@@@@@@@@@");
                }

            }
            // Runs while the static first-load flag is set. The flag clears only once chats is
            // non-empty, so an empty first load lets a later load try again.
            if (chats != null && StaticData.isFirst_Internet_refreshXML) {
                if (chats.size() != 0) {
                    StaticData.isFirst_Internet_refreshXML = false;
                }
                for (int i = 0; i < chats.size(); i++) {
                    if (chats != null && i < chats.size()) {
                        final String idString = chats.get(i).getDevID();

                        // For each device whose "<devid>.xml" exists under the device XML path,
                        // the file is parsed on the shared pool. Missing files are only logged.
                        if (FileUtil.fileIsExists(FileUtil.getDevMXLPath() + idString + ".xml")) {
                            try {
                                GetuiApplication.cachedThreadPool.execute(new Runnable() {

                                    @Override
                                    public void run() {

                                        AXLog.e("wzytest", "获取配置文件数据 进行刷新1111");
                                        SavePreference.getxmldata(mContext, idString + ".xml");
                                    }

                                });

                            } catch (Exception e) {
                                ToastUtil.gxsLog(TAG, idString + ".xml解析出错...................");
                            }
                        } else {
                            ToastUtil.gxsLog(TAG, idString + ".xml不存在..........................");
                        }
                    }
                }
            }

            // Debounced adapter refresh, as in onSomeChange.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 10);
            ToastUtil.gxsLog(TAG, "-------------------------------------------本次新建线程完成");

            // Only the first completed load sends this extra police-service request.
            if (firstinflag) {
                firstinflag = false;

                GetuiApplication.sendbroadcast(BroadcastType.B_GetPoliceService_REQ,
                        BroadcastType.I_GetPoliceService, GetuiApplication.UserName + "%"
                                + GetuiApplication.PassWord + "%" + GxsUtil.getDeviceIMEI(mContext));
            }
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }
    }


    /**
     * Drives pull-to-refresh. doInBackground blocks in refreashData, and onPostExecute reports the
     * outcome and stops the indicators.
     */
    class LoadDatasTask extends AsyncTask<Integer, Void, Integer> {

        @Override
        protected Integer doInBackground(Integer... params) {
            Log.e(TAG, "doInBackground");
            int iState = -1;
            // LOAD_MORE and unknown codes return -1, which lands in the default case below.
            switch (params[0]) {
            case LOAD_REFREASH:
                iState = refreashData();
                break;
            case LOAD_MORE:
                break;
            default:
                break;
            }
            return iState;
        }

        /**
         * Handles the refreashData result on the main thread. Success stamps the refresh time,
         * network or server errors show a toast, and TIP_TIME_OUT falls to default with no
         * message.
         */
        @Override
        protected void onPostExecute(Integer result) {
            Log.e(TAG, "onPostExecute");
            switch (result) {
            case TIP_REFREASH_OK:
                if (devXListView != null) {
                    devXListView.setRefreshTime(AppUtil.getRefreashTime(getActivity(), 2));
                }
                break;
            case TIP_ERROR_NO_NETWORK:
                if (getActivity() != null) {
                    ToastUtil.toast(getActivity(), getResources().getString(R.string.Network_not_connected));
                }
                break;
            // The only case that returns early, leaving the refresh and load-more indicators
            // running.
            case TIP_REFREASH_OUT:
                return;
            case TIP_ERROR_SERVER:
                if (getActivity() != null) {
                    ToastUtil.toast(getActivity(), getResources().getString(R.string.server_error));

                }
                break;

            default:
                break;
            }
            // Stops the pull indicators for every result except TIP_REFREASH_OUT.
            if (devXListView != null) {
                devXListView.stopRefresh();
                devXListView.stopLoadMore();

            }
        }
    }

    /**
     * Decides whether a row tap is fully handled by type. It returns true when a channel dialog or
     * direct connect was started. It returns false for types that only need the PTZ flag, and
     * listener2 then continues to its online check and single-stream connect.
     */
    private boolean initDevTypeshow(int tabtype, int position, String Dev_ID) {
        Log.e("wzytest", "initDevTypeshow");
        boolean outflag = false;
        switch (tabtype) {
        case 10:
        case 4161:
        case 4162:
        case 4163:
        case 4164:
        case 4165:
        case 4166:
        case 659464:
        {

            // Multi-channel types open the picker with the device's channel count; the dialog's
            // click later calls connectvideo.
            initsetdevtype(InternetDevlistInfos.get(position - 1).getType(), InternetDevlistInfos
                    .get(position - 1).getChnSum(), Dev_ID);
            outflag = true;
        }

            break;
        // Type 32 and the listed single-stream types only set the PTZ flag and return false.
        case 32:
            initsetdevtype(InternetDevlistInfos.get(position - 1).getType());
            break;
        case 48:
        case 49:
        case 50:
        case 51:
        case 52:
        case 53:
        case 54:
        case 55:
        case 56:
        case 57:
        case 128:
        case 144:
        case 0x08000030:
        case 0x08000031:
        case 0x08000032:
        case 0x08000033:
        case 0x08000034:
        case 0x08000035:
        case 0x08000036:
        case 0x08000037:
            initsetdevtype(InternetDevlistInfos.get(position - 1).getType());
            break;
        // Unknown types defer to the global Choosed_DevType. A single-channel device connects
        // channel 0 immediately using the mposition set by the tap, while a multi-channel one gets
        // the picker.
        default:
            if (!AllDevType.DEV_IS_MULTI_CHN(GetuiApplication.Choosed_DevType)) {
                initsetdevtype(InternetDevlistInfos.get(position - 1).getType());
                connectvideo(0);
                outflag = true;
            } else {
                initsetdevtype(InternetDevlistInfos.get(position - 1).getType(), InternetDevlistInfos
                        .get(position - 1).getChnSum(), Dev_ID);
                outflag = true;
            }
            break;

        }
        return outflag;
    }


}
