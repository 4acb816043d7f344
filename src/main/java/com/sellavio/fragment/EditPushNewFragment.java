/*
 * Shows the user's stored alarm messages in a pull-to-refresh list that has a normal mode and an
 * edit mode, chosen by the static flag GetuiApplication.is_Edit_alarminfo_flag. Loads run off the
 * main thread: GxsThread2 jobs on GetuiApplication.cachedThreadPool are handed refreshhandler and
 * a code. Every refreshhandler branch refills the local news list from GetuiApplication.newslist
 * before it updates the adapters and the empty and edit panels. A second handler performs
 * main-thread side effects: the refresh broadcast, opening an alarm's detail screen after a tap,
 * and the request, timeout and response cycle for records that RecvReceiver reports. Sort taps and
 * MainActivity's onEditPushChange rewrite SortState and reload; LoadDatasTask runs pull-refresh
 * and load-more and then saves the highest alarm tid.
 */
package com.sellavio.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sellavio.XListView.XListView;
import com.sellavio.activity.ELC_alarmShow;
import com.sellavio.activity.NewAlarm;
import com.sellavio.adapter.AlertDialog;
import com.sellavio.adapter.ChooseAdapter;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.adapter.PushNewsAdapter;
import com.sellavio.bean.NewsItem;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.DevAlarmList;
import com.sellavio.common.ElectricDeviceMsgRecord;
import com.sellavio.common.GlobalArea;
import com.sellavio.data.DatabaseService;
import com.sellavio.lib360.push.DeveceInfo;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.myinterface.EditPushListener;
import com.sellavio.template.FragmentTemplete;
import com.sellavio.util.AXLog;
import com.sellavio.util.AppUtil;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsThread2;
import com.sellavio.util.GxsTimeUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.RippleView;
import com.sellavio.util.SavePreference;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.MainActivity;
import com.calvedor.R;
import com.calvedor.ShowHideBottomLiistner;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives XListView pull gestures through onRefresh and onLoadMore, and sort callbacks through
 * EditPushListener; its fields are read and written both on the main thread and on pool or
 * AsyncTask threads.
 */
public class EditPushNewFragment extends FragmentTemplete implements XListView.IXListViewListener,
		EditPushListener {
	private static final String TAG = "EditPushNewFragment";
	private Context mContext;
	private View mBaseView;
	private XListView mXListView;
	private ToggleButton btn_selectall;
	private RelativeLayout RL_selectall;
	private RippleView btn_delete, btn_deleteall, btn_delete_hadreaded;
	private RelativeLayout RL_NoRead_sort, RL_time_sort, RL_type_sort, RL_device_sort;
	private ImageView Image_noread, Image_time;
	private TextView tv_NoRead_sort, tv_time_sort, tv_type_sort, tv_device_sort;
	private RelativeLayout FL_edit;
	private RelativeLayout RL_list;
	private FrameLayout FL_nothing;
	private FrameLayout FL_LOADING;

	private PushNewsAdapter adapter;
	private ChooseAdapter adapter2;

	/**
	 * Rows bound to whichever adapter is current. The refreshhandler branches clear and refill
	 * this same object rather than replacing it, because PushNewsAdapter and ChooseAdapter are
	 * constructed with this instance.
	 */
	private List<NewsItem> news;
	private List<NewsItem> newsBUF;

	/**
	 * Copied once when the fragment object is built; several calls read GetuiApplication.UserName
	 * directly instead, so the two can differ if the static value changes later.
	 */
	private String UserName = GetuiApplication.UserName;
	private String ServerAddress = GetuiApplication.ServerAddress;

	/**
	 * Shared database service created lazily by several methods; shownoreadtitle closes whatever
	 * service it is given, and onDestroy closes this one.
	 */
	private DatabaseService UserDBservice;
	/**
	 * Request codes for LoadDatasTask, and result codes that loadMoreData and refreashData return
	 * and onPostExecute matches; a result of -1 means rows were appended and no tip is needed.
	 */
	private static final int LOAD_MORE = 0x110;
	private static final int LOAD_REFREASH = 0x111;
	private static final int TIP_ERROR_NO_NETWORK = 0x112;
	private static final int TIP_ERROR_SERVER = 0x113;
	private static final int TIP_NO_DATA = 0x114;
	private static final int TIP_NO_NEW_DATA = 0x115;
	private static final int TIP_FRESHEN = 0x116;
	
	
	public TitleBarView getmTitleBarView() {
		return mTitleBarView;
	}

	public void setmTitleBarView(TitleBarView mTitleBarView) {
		this.mTitleBarView = mTitleBarView;
	}

	/**
	 * Set from outside through setmTitleBarView; shownoreadtitle writes the unread count into it
	 * and does nothing while it is null.
	 */
	private TitleBarView mTitleBarView;
	
	private RecvReceiver mReceiver;
	/**
	 * Ordering passed to findallAlarmInfo and, in a Bundle under "SortState", to every GxsThread2
	 * load. It is a column list with an optional desc, such as "devID,alarmTime desc", and both
	 * the sort buttons and onEditPushChange rewrite it.
	 */
	private String SortState = "alarmTime desc"; // 数据库查询排序规则
	private ArrayList<DeveceInfo> alarminfoes;
	/**
	 * Direction flags for the unread and time sort buttons. A second tap on the same button flips
	 * between its two orderings, and tapping any other sort button clears both flags.
	 */
	private boolean isnoread_positive = false;
	private boolean istime_positive = false;
	/**
	 * Mirrors btn_selectall: set by select-all, cleared by a second tap, by a re-sort in edit
	 * mode, or by refreshhandler branch 2.
	 */
	private boolean ischooseall = false;
	/**
	 * True only while a record request sent from handler message 5 is waiting. Messages 7 and 8
	 * act only when it is set and clear it, so whichever comes first, the response or the 30
	 * second timeout, decides the outcome.
	 */
	private boolean getelc_data_flag = false;
	/**
	 * Progress dialog opened by the deletions and by the record request; refreshhandler branches 2
	 * and 3, handler messages 3 and 8, and RecvReceiver close it.
	 */
	private Dialog myDialog;
	private ShowHideBottomLiistner showHideBottomLiistner;
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context arg0, Intent arg1) {
		}
	};
	/**
	 * Bound to the looper of the thread that constructs the fragment. msg.what picks which screen
	 * state to rebuild after a GxsThread2 load.
	 */
	private Handler refreshhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (UserDBservice == null) {
				UserDBservice = new DatabaseService(mContext);
			}
			if (news == null) {
				news = new ArrayList<NewsItem>();
			}

			// Branch 0 is the normal-mode first load, matching the code 0 that init hands to
			// GxsThread2. It installs a fresh PushNewsAdapter and routes taps to listener2, which
			// marks a row read and opens it.
			if (msg.what == 0) {
				// 初始化
				FL_LOADING.setVisibility(View.INVISIBLE);
				news.clear();
				for (int i = 0; i < GetuiApplication.newslist.size(); i++) {
					news.add(GetuiApplication.newslist.get(i));
				}
				RL_list.setVisibility(View.VISIBLE);
				adapter = new PushNewsAdapter(mContext, news);
				mXListView.setAdapter(adapter);
				mXListView.setOnItemClickListener(listener2);
				mXListView.setRefreshTime(AppUtil.getRefreashTime(getActivity(), 1));
				FL_edit.setVisibility(View.GONE);
				if (news.size() == 0) {
					FL_nothing.setVisibility(View.VISIBLE);
				} else {
					FL_nothing.setVisibility(View.INVISIBLE);
				}
				// 设置消息页的未读消息数目
				MainActivity.setnoread(GxsUtil.badge,
						GxsUtil.ishavenoreadnews(mContext, UserDBservice), GxsUtil.droidRed);

				shownoreadtitle(mContext, UserDBservice);
			} else if (msg.what == 1) {
				FL_LOADING.setVisibility(View.INVISIBLE);
				news.clear();
				for (int i = 0; i < GetuiApplication.newslist.size(); i++) {
					news.add(GetuiApplication.newslist.get(i));
				}
				if (news.size() == 0) {
					RL_list.setVisibility(View.VISIBLE);
					FL_nothing.setVisibility(View.VISIBLE);
				} else {
					FL_nothing.setVisibility(View.INVISIBLE);
					FL_edit.setVisibility(View.VISIBLE);
					adapter2 = new ChooseAdapter(mContext, news);
					mXListView.setAdapter(adapter2);
					mXListView.setOnItemClickListener(chooselistener);
					mXListView.setPullRefreshEnable(false);
					FL_nothing.setVisibility(View.GONE);
					adapter2.notifyDataSetChanged();
				}
			} else if (msg.what == 2) {
				if (myDialog != null && myDialog.isShowing()) {
					myDialog.dismiss();
				}
				news.clear();
				for (int i = 0; i < GetuiApplication.newslist.size(); i++) {
					news.add(GetuiApplication.newslist.get(i));
				}
				if (news.size() == 0) {
					FL_nothing.setVisibility(View.VISIBLE);
				} else {
					FL_nothing.setVisibility(View.INVISIBLE);
				}

				if (adapter2 != null) {
					adapter2.notifyDataSetChanged();
				}
				// Any exception from the adapter or badge updates is swallowed, so the select-all
				// reset below still runs.
				try {
					if (adapter != null) {
						adapter.notifyDataSetChanged();
						// 设置消息页的未读消息数目
						MainActivity.setnoread(GxsUtil.badge,
								GxsUtil.ishavenoreadnews(mContext, UserDBservice), GxsUtil.droidRed);

						shownoreadtitle(mContext, UserDBservice);
					}

				} catch (Exception e) {
				}
				ischooseall = false;
				btn_selectall.setChecked(false);
			} else if (msg.what == 3) {
				if (myDialog != null && myDialog.isShowing()) {
					myDialog.dismiss();
				}
				news.clear();
				for (int i = 0; i < GetuiApplication.newslist.size(); i++) {
					news.add(GetuiApplication.newslist.get(i));
				}
				if (news.size() == 0) {
					mXListView.setVisibility(View.GONE);
					FL_nothing.setVisibility(View.VISIBLE);
				} else {
					mXListView.setVisibility(View.VISIBLE);
					FL_nothing.setVisibility(View.GONE);
				}

				if (adapter2 != null) {
					adapter2.notifyDataSetChanged();
				}
				try {
					if (adapter != null) {
						adapter.notifyDataSetChanged();
						MainActivity.setnoread(GxsUtil.badge,
								GxsUtil.ishavenoreadnews(mContext, UserDBservice), GxsUtil.droidRed);

						shownoreadtitle(mContext, UserDBservice);
					}

				} catch (Exception e) {
				}
				btn_selectall.setChecked(false);
			} else if (msg.what == 4) {
				// 进入sped编辑界面后调用
				news.clear();
				for (int i = 0; i < GetuiApplication.newslist.size(); i++) {
					news.add(GetuiApplication.newslist.get(i));
				}
				if (news.size() == 0) {
					RL_list.setVisibility(View.VISIBLE);
					FL_nothing.setVisibility(View.VISIBLE);
				} else {
					FL_edit.setVisibility(View.VISIBLE);
					FL_nothing.setVisibility(View.GONE);
					if (adapter2 != null) {
						adapter2.notifyDataSetChanged();
					}
				}
			} else if (msg.what == 5) {
				// 进入普通界面后调用
				news.clear();
				for (int i = 0; i < GetuiApplication.newslist.size(); i++) {
					news.add(GetuiApplication.newslist.get(i));
				}
				if (news.size() == 0) {
					FL_nothing.setVisibility(View.VISIBLE);
				} else {
					FL_nothing.setVisibility(View.INVISIBLE);
				}
				RL_list.setVisibility(View.VISIBLE);
				mXListView.setRefreshTime(AppUtil.getRefreashTime(getActivity(), 1));
				FL_edit.setVisibility(View.GONE);
				try {
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
					// 设置消息页的未读消息数目
					MainActivity.setnoread(GxsUtil.badge,
							GxsUtil.ishavenoreadnews(mContext, UserDBservice), GxsUtil.droidRed);

					shownoreadtitle(mContext, UserDBservice);
				} catch (Exception e) {
				}
			}
		}
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The host activity must implement ShowHideBottomLiistner; otherwise this cast throws
		// ClassCastException.
		mContext = getActivity();
		showHideBottomLiistner = (ShowHideBottomLiistner) mContext;
		mBaseView = inflater.inflate(R.layout.pushnewfragment, null);
		// findView must run before init, because init shows FL_LOADING and sets the list listener
		// on views looked up there.
		findView();
		init();

		return mBaseView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stores the mode in a static field of GetuiApplication that init, the sort listener and
		// datarefresh read back later. With no arguments the mode is "false".
		GetuiApplication.is_Edit_alarminfo_flag = getArguments() != null ? getArguments().getString(
				"isedit") : "false";
		// Listens for the record response for as long as the fragment exists; onDestroy
		// unregisters it.
		mReceiver = new RecvReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(BroadcastType.B_GetElectricDevAlarm_RESP);
		getActivity().registerReceiver(mReceiver, filter);
	}

	private void findView() {
		AXLog.e("wzytest", "EditPushNewFragment 中mTitleBarView ："+mTitleBarView);
		mXListView = (XListView) mBaseView.findViewById(R.id.mXListView);
		btn_selectall = (ToggleButton) mBaseView.findViewById(R.id.btn_selectall);
		RL_selectall = (RelativeLayout) mBaseView.findViewById(R.id.RL_selectall);
		btn_delete_hadreaded = (RippleView) mBaseView.findViewById(R.id.btn_delete_hadreaded);
		btn_delete = (RippleView) mBaseView.findViewById(R.id.btn_delete);
		btn_deleteall = (RippleView) mBaseView.findViewById(R.id.btn_deleteall);
		RL_NoRead_sort = (RelativeLayout) mBaseView.findViewById(R.id.RL_NoRead_sort);
		RL_time_sort = (RelativeLayout) mBaseView.findViewById(R.id.RL_time_sort);
		RL_type_sort = (RelativeLayout) mBaseView.findViewById(R.id.RL_type_sort);
		RL_device_sort = (RelativeLayout) mBaseView.findViewById(R.id.RL_device_sort);
		tv_NoRead_sort = (TextView) mBaseView.findViewById(R.id.tv_NoRead_sort);
		tv_time_sort = (TextView) mBaseView.findViewById(R.id.tv_time_sort);
		tv_type_sort = (TextView) mBaseView.findViewById(R.id.tv_type_sort);
		tv_device_sort = (TextView) mBaseView.findViewById(R.id.tv_device_sort);
		Image_noread = (ImageView) mBaseView.findViewById(R.id.Image_noread);
		Image_time = (ImageView) mBaseView.findViewById(R.id.Image_time);
		FL_edit = (RelativeLayout) mBaseView.findViewById(R.id.FL_edit);
		RL_list = (RelativeLayout) mBaseView.findViewById(R.id.RL_list);
		FL_nothing = (FrameLayout) mBaseView.findViewById(R.id.FL_nothing);
		FL_LOADING = (FrameLayout) mBaseView.findViewById(R.id.FL_LOADING);

		// Initial state: the loading panel is shown and the edit bar and empty panel are hidden
		// until a refreshhandler branch decides which to show.
		FL_edit.setVisibility(View.INVISIBLE);
		FL_LOADING.setVisibility(View.VISIBLE);
		btn_selectall.setOnClickListener(listener1);
		RL_selectall.setOnClickListener(listener1);
		btn_delete.setOnClickListener(listener1);
		btn_delete_hadreaded.setOnClickListener(listener1);
		btn_deleteall.setOnClickListener(listener1);
		RL_NoRead_sort.setOnClickListener(sortlistener);
		RL_time_sort.setOnClickListener(sortlistener);
		RL_type_sort.setOnClickListener(sortlistener);
		RL_device_sort.setOnClickListener(sortlistener);
		// The time label is highlighted first to match the initial SortState "alarmTime desc".
		setbtntxcolor(tv_time_sort);
		Image_noread.setBackgroundResource(R.drawable.down01);
		Image_time.setBackgroundResource(R.drawable.down02);
		FL_nothing.setVisibility(View.GONE);
	}

	/**
	 * Reloads the list for the current mode and SortState; it runs on view creation and after
	 * every sort tap. The code handed to GxsThread2 is 1 in edit mode and 0 otherwise, the numbers
	 * of the matching refreshhandler branches.
	 */
	private void init() {
		if (UserDBservice == null) {
			UserDBservice = new DatabaseService(mContext);
		}
		// equals is called on the shared flag, so the flag must be non-null by the time this runs.
		if (GetuiApplication.is_Edit_alarminfo_flag.equals("true")) {
			// 进入编辑模式
			FL_LOADING.setVisibility(View.VISIBLE);
			showHideBottomLiistner.buttom_bar_show(true);
			mXListView.setXListViewListener(this);
			Bundle mBundle = new Bundle();
			mBundle.putString("SortState", SortState);
			GetuiApplication.cachedThreadPool.execute(new GxsThread2(mContext, 1, refreshhandler, 1,
					mBundle));
		} else {
			// 退出编辑模式
			FL_LOADING.setVisibility(View.VISIBLE);
			showHideBottomLiistner.buttom_bar_show(false);
			mXListView.setXListViewListener(this);
			// Load-more is switched off in normal mode; in edit mode, branch 1 switches off
			// pull-refresh instead.
			mXListView.setPullLoadEnable(false);
			Bundle mBundle = new Bundle();
			mBundle.putString("SortState", SortState);
			GetuiApplication.cachedThreadPool.execute(new GxsThread2(mContext, 1, refreshhandler, 0,
					mBundle));
		}
	}

	/**
	 * Picks the icon code for an alarm by finding the device entry whose stored ZONENAME equals
	 * devLocation. The result is 1 when that entry's ZONEZONETYPE is "1" and 11 for any other
	 * type. It is also 1 when no entry matches or the device has no stored entries. For example,
	 * with two entries and a match at index 1 whose type is "3", the result is 11.
	 */
	private int geticonflag(String DevID, String devLocation) {
		int iconflag = 1;
		// The entry count is read from the preference file "dev_id_" + DevID; a count of 0 or less
		// skips the search.
		int zoonenumber = PreferenceUtil.readInt(mContext, "dev_id_" + DevID, "ZONEZONES_SIZE");

		if (zoonenumber > 0) {
			for (int j = 0; j < zoonenumber; j++) {

				String broadcastString = SavePreference.readOneDevInfo(mContext, DevID, "ZONENAME" + j);
				if (broadcastString.equals(devLocation)) {
					broadcastString = SavePreference.readOneDevInfo(mContext, DevID, "ZONEZONETYPE" + j);
					if (broadcastString.equals("1")) {
						iconflag = 1;
					} else {
						iconflag = 11;
					}
					break;
				}
			}
		} else {
			iconflag = 1;
		}
		return iconflag;

	}

	/**
	 * Gives the chosen sort label the first colour and the other three labels the second.
	 * Comparing references is enough because every call passes one of the four label fields.
	 */
	private void setbtntxcolor(TextView tv) {
		tv.setTextColor(Color.parseColor("#08b6f0"));
		if (tv != tv_time_sort) {
			tv_time_sort.setTextColor(Color.parseColor("#9c9ea0"));
		}
		if (tv != tv_NoRead_sort) {
			tv_NoRead_sort.setTextColor(Color.parseColor("#9c9ea0"));
		}
		if (tv != tv_type_sort) {
			tv_type_sort.setTextColor(Color.parseColor("#9c9ea0"));
		}
		if (tv != tv_device_sort) {
			tv_device_sort.setTextColor(Color.parseColor("#9c9ea0"));
		}

	}

	/**
	 * Resolves a display name for an alarm's source. It first matches accid, a decimal string,
	 * against each stored ZONEZID, which is parsed as hexadecimal; a hit returns that entry's
	 * ZONENAME. With no hit, or with no stored entries, it looks up the saved alarm row for the
	 * device and alarmTime and uses its area name. Only when that row is missing or its name is
	 * the string "NULL" does it fall back to GET_zoneName_show on the hex form of accid.
	 */
	private String findAlarmAccName(String DEVID, String alarmTime, String accid,
			long timeStamp) {
		String accnameString = accid;
		boolean hadfindflag = false;
		try {
			int num = PreferenceUtil.readInt(mContext, "dev_id_" + DEVID, "ZONEZONES_SIZE");
			if (num != 0) {
				for (int i = 0; i < num; i++) {
					// Example: a stored ZONEZID of "1A" parses to 26 and matches accid "26". A
					// stored value that is not valid hexadecimal throws NumberFormatException,
					// which sends the whole lookup to the catch block below.
					BigInteger big1 = new BigInteger(SavePreference.readOneDevInfo(mContext, DEVID,
							"ZONEZID" + i), 16);
					if (("" + big1).equals(accid)) {
						accnameString = SavePreference.readOneDevInfo(mContext, DEVID, "ZONENAME" + i);
						hadfindflag = true;
						break;
					}
				}
				if (!hadfindflag) {
					DatabaseService UserDBservice3 = new DatabaseService(mContext);
					ArrayList<DeveceInfo> persons = UserDBservice3.findAlarmInfoIsHad(DEVID,
							GetuiApplication.UserName, alarmTime, GetuiApplication.ServerAddress);
					UserDBservice3.close();
					if (persons.size() > 0) {
						accnameString = persons.get(0).getalarmAreaName();
						if (accnameString.equals("NULL")) {
							accnameString = GxsAppUtil.GET_zoneName_show(mContext,
									GxsAppUtil.LongtoHexString(accid));
						}
					} else {
						accnameString = GxsAppUtil.GET_zoneName_show(mContext,
								GxsAppUtil.LongtoHexString(accid));
					}
				}

			} else {
				DatabaseService UserDBservice2 = new DatabaseService(mContext);
				ArrayList<DeveceInfo> persons = UserDBservice2.findAlarmInfoIsHad(DEVID,
						GetuiApplication.UserName, alarmTime, GetuiApplication.ServerAddress);
				UserDBservice2.close();
				if (persons.size() > 0) {
					accnameString = persons.get(0).getalarmAreaName();
					if (accnameString.equals("NULL")) {
						accnameString = GxsAppUtil.GET_zoneName_show(mContext,
								GxsAppUtil.LongtoHexString(accid));
					}
				} else {
					accnameString = GxsAppUtil.GET_zoneName_show(mContext,
							GxsAppUtil.LongtoHexString(accid));
				}
			}
		} catch (Exception e) {
			DatabaseService UserDBservice4 = new DatabaseService(mContext);
			ArrayList<DeveceInfo> persons = UserDBservice4.findAlarmInfoIsHad(DEVID,
					GetuiApplication.UserName, alarmTime, GetuiApplication.ServerAddress);
			UserDBservice4.close();
			if (persons.size() > 0) {
				accnameString = persons.get(0).getalarmAreaName();
				if (accnameString.equals("NULL")) {
					accnameString = GxsAppUtil.GET_zoneName_show(mContext,
							GxsAppUtil.LongtoHexString(accid));
				}
			} else {
				accnameString = GxsAppUtil.GET_zoneName_show(mContext,
						GxsAppUtil.LongtoHexString(accid));
			}
		}

		return accnameString;
	}

	/**
	 * Turns a decimal source id into the id that handler message 5 inspects. A matching stored
	 * ZONEZID is returned exactly as stored. Otherwise the result is
	 * GxsAppUtil.LongtoHexString(accid), upper-cased except when the device has no stored entries.
	 * Example: a stored "1a" with accid "26" returns "1a".
	 */
	private String findAlarmAccID(String DEVID, String accid) {
		AXLog.e("wzytest", "DEVID:" + DEVID + " accid:" + accid);
		String accnameString = accid;
		int num = 0;
		boolean hadfindflag = false;
		try {
			AXLog.e("wzytest", "num:" + num);
			num = PreferenceUtil.readInt(mContext, "dev_id_" + DEVID, "ZONEZONES_SIZE");
			if (num != 0) {
				for (int i = 0; i < num; i++) {
					BigInteger big1 = new BigInteger(SavePreference.readOneDevInfo(mContext, DEVID,
							"ZONEZID" + i), 16);
					AXLog.e("wzytest", "big1:" + big1);
					if (("" + big1).equals(accid)) {
						accnameString = SavePreference.readOneDevInfo(mContext, DEVID, "ZONEZID" + i);
						hadfindflag = true;
						break;
					}
				}
				if (!hadfindflag) {
					accnameString = GxsAppUtil.LongtoHexString(accid).toUpperCase();
				}

			} else {
				accnameString = GxsAppUtil.LongtoHexString(accid);
			}
		} catch (Exception e) {

			accnameString = GxsAppUtil.LongtoHexString(accid).toUpperCase();

		}

		return accnameString;
	}

	/**
	 * Each sort button rewrites SortState and the arrows and then reloads through init. Tapping
	 * unread or time twice flips its direction: the first unread tap gives "newsIsRead,alarmTime
	 * desc" and the second gives "newsIsRead,alarmTime ". Type and device always use their fixed
	 * descending orders.
	 */
	private View.OnClickListener sortlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.RL_NoRead_sort: {
				istime_positive = false;
				if (isnoread_positive) {
					isnoread_positive = false;
					SortState = "newsIsRead,alarmTime ";
					Image_noread.setBackgroundResource(R.drawable.up02);
				} else {
					isnoread_positive = true;
					SortState = "newsIsRead,alarmTime desc";
					Image_noread.setBackgroundResource(R.drawable.down02);
				}
				// istime_positive was just cleared, so Image_time always ends on down01 here.
				if (istime_positive) {
					Image_time.setBackgroundResource(R.drawable.up01);
				} else {
					Image_time.setBackgroundResource(R.drawable.down01);
				}
				setbtntxcolor(tv_NoRead_sort);
				break;
			}
			case R.id.RL_time_sort: {
				isnoread_positive = false;
				if (istime_positive) {
					istime_positive = false;
					SortState = "alarmTime ";
					Image_noread.setBackgroundResource(R.drawable.up01);
					Image_time.setBackgroundResource(R.drawable.up02);
				} else {
					istime_positive = true;
					SortState = "alarmTime desc";
					Image_noread.setBackgroundResource(R.drawable.down01);
					Image_time.setBackgroundResource(R.drawable.down02);
				}
				// isnoread_positive was just cleared, so this overrides the Image_noread drawable
				// set above and leaves it on down01.
				if (isnoread_positive) {
					Image_noread.setBackgroundResource(R.drawable.up01);
				} else {
					Image_noread.setBackgroundResource(R.drawable.down01);
				}
				setbtntxcolor(tv_time_sort);
				break;
			}
			case R.id.RL_type_sort: {
				istime_positive = false;
				isnoread_positive = false;
				SortState = "alarmType,alarmTime desc";
				setbtntxcolor(tv_type_sort);
				// Both flags were cleared above, so both arrows end on down01, and the next unread
				// or time tap starts from that button's first ordering.
				if (istime_positive) {
					Image_time.setBackgroundResource(R.drawable.up01);
				} else {
					Image_time.setBackgroundResource(R.drawable.down01);
				}
				if (isnoread_positive) {
					Image_noread.setBackgroundResource(R.drawable.up01);
				} else {
					Image_noread.setBackgroundResource(R.drawable.down01);
				}
				break;
			}
			case R.id.RL_device_sort: {
				istime_positive = false;
				isnoread_positive = false;
				SortState = "devID,alarmTime desc";
				setbtntxcolor(tv_device_sort);
				if (istime_positive) {
					Image_time.setBackgroundResource(R.drawable.up01);
				} else {
					Image_time.setBackgroundResource(R.drawable.down01);
				}
				if (isnoread_positive) {
					Image_noread.setBackgroundResource(R.drawable.up01);
				} else {
					Image_noread.setBackgroundResource(R.drawable.down01);
				}
				break;
			}
			default:
				break;
			}

			// Reloads with the new SortState; in edit mode the select-all state is also reset so
			// the re-sorted list starts with the toggle off.
			init();
			if (GetuiApplication.is_Edit_alarminfo_flag.equals("true")) {
				ischooseall = false;
				btn_selectall.setChecked(false);
			}

		}
	};

	/**
	 * Handles the edit bar: the select-all toggle, delete chosen, delete read and delete all.
	 */
	private View.OnClickListener listener1 = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_selectall:
			case R.id.RL_selectall:
				// The toggle and its row share one case. ischooseall, not the toggle's own checked
				// state, decides the direction, and the toggle is then set to match.
				if (!ischooseall) {
					ischooseall = true;
					btn_selectall.setChecked(true);
					// Mode 1 marks every row chosen; mode 3 in the else branch clears every row.
					for (int i = 0; i < news.size(); i++) {
						changeIschoose(i, 1);
					}
					if (news.size() != 0) {
						if (adapter2 != null) {
							adapter2.notifyDataSetChanged();
						}
					}
				} else {
					ischooseall = false;
					btn_selectall.setChecked(false);
					for (int i = 0; i < news.size(); i++) {
						changeIschoose(i, 3);
					}
					if (news.size() != 0) {
						if (adapter2 != null) {
							adapter2.notifyDataSetChanged();
						}
					}
				}
				break;
			case R.id.btn_delete:
				chooseToDelete();
				break;
			case R.id.btn_delete_hadreaded:
				if (UserDBservice == null) {
					UserDBservice = new DatabaseService(mContext);
				}
				// Reads the stored rows only to skip the dialog when nothing is stored; this local
				// list is separate from the alarminfoes field.
				ArrayList<DeveceInfo> alarminfoes = UserDBservice.findallAlarmInfo(UserName, SortState,
						GetuiApplication.ServerAddress);
				if (alarminfoes.size() == 0) {
					// 当前没有数据，删除按钮不予响应
					btn_selectall.setChecked(false);
					return;
				}
				// In this dialog the positive button is labelled cancel and does nothing; the
				// negative button, labelled sure, performs the deletion.
				new AlertDialog(mContext)
						.builder()
						.setTitle(
								getResources().getString(R.string.delete_all_readed_news))
						.setPositiveButton(getResources().getString(R.string.app_cancle),
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
									}
								})
						.setNegativeButton(getResources().getString(R.string.sure),
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										myDialog = MyProgressDialog.show(
												mContext,
												mContext.getResources().getString(R.string.deleteloading),
												false, true);
										if (UserDBservice == null) {
											UserDBservice = new DatabaseService(mContext);
										}
										// Deletes on the main thread, then reloads through
										// GxsThread2 with code 2, the number of the refreshhandler
										// branch that closes myDialog and resets select-all.
										UserDBservice.deleteallhadreadedAlarmInfo(GetuiApplication.UserName);

										Bundle mBundle = new Bundle();
										mBundle.putString("SortState", SortState);
										GetuiApplication.cachedThreadPool.execute(new GxsThread2(
												mContext, 1, refreshhandler, 2, mBundle));
									}
								}).show();

				break;
			case R.id.btn_deleteall:
				if (UserDBservice == null) {
					UserDBservice = new DatabaseService(mContext);
				}
				ArrayList<DeveceInfo> alarminfoes1 = UserDBservice.findallAlarmInfo(UserName, SortState,
						GetuiApplication.ServerAddress);
				if (alarminfoes1.size() == 0) {
					// 当前没有数据，删除按钮不予响应
					btn_selectall.setChecked(false);
					return;
				}
				new AlertDialog(mContext)
						.builder()
						.setTitle(
								getResources().getString(R.string.delete_all_news))
						.setPositiveButton(getResources().getString(R.string.app_cancle),
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
									}
								})
						.setNegativeButton(getResources().getString(R.string.sure),
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										myDialog = MyProgressDialog.show(
												mContext,
												mContext.getResources().getString(R.string.deleteloading),
												false, true);
										if (UserDBservice == null) {
											UserDBservice = new DatabaseService(mContext);
										}
										// Same flow as delete-read, but it removes every stored
										// alarm for the user.
										UserDBservice.deleteallAlarmInfo(GetuiApplication.UserName);
										Bundle mBundle = new Bundle();
										mBundle.putString("SortState", SortState);
										GetuiApplication.cachedThreadPool.execute(new GxsThread2(
												mContext, 1, refreshhandler, 2, mBundle));
									}
								}).show();
				break;
			default:
				break;
			}
			// Runs after every click, before any confirmed deletion, so it reflects news as it
			// stands at that moment; the reload that follows a deletion updates the panels again.
			if (news.size() == 0) {
				mXListView.setVisibility(View.GONE);
				FL_nothing.setVisibility(View.VISIBLE);
			} else {
				mXListView.setVisibility(View.VISIBLE);
				FL_nothing.setVisibility(View.GONE);
			}

		}
	};

	/**
	 * Sends a broadcast with one string extra through the host activity; getActivity must be
	 * non-null, so call this only while the fragment is attached.
	 */
	public void sendbroadcast(String BroadcastMsg, String BroadcastContent, String msg) {
		Intent intent1 = new Intent();
		intent1.setAction(BroadcastMsg);
		intent1.putExtra(BroadcastContent, msg);
		getActivity().sendBroadcast(intent1);
	}

	/**
	 * Normal-mode tap. It marks the row read locally and in the database, refreshes the unread
	 * title and badge, stores the alarm's details in GetuiApplication fields, and then lets
	 * handler message 5 open the matching detail screen. The index is position - 1 because list
	 * position 0 is not a news row.
	 */
	AdapterView.OnItemClickListener listener2 = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The NewsItem is rebuilt with every field copied and the sixth argument set to
			// "true"; the database row is then located by timedate, user name, DevID and server
			// address.
			news.set(position - 1, new NewsItem(news.get(position - 1).fileIconRes,
					news.get(position - 1).fileName,
					news.get(position - 1).fileMsg, news.get(position - 1).timedate,
					news.get(position - 1).ischeck, "true", news.get(position - 1).username,
					news.get(position - 1).isflag, news.get(position - 1).DevID,
					news.get(position - 1).alarmtype, news.get(position - 1).timeStamp));

			DatabaseService UserDBservice1 = new DatabaseService(mContext);
			UserDBservice1.updatealarmInfoisread("true", news.get(position - 1).timedate, UserName,
					news.get(position - 1).DevID, GetuiApplication.ServerAddress);
			Bundle mBundle1 = new Bundle();
			mBundle1.putString("SortState", SortState);
			// No handler is passed, so no refreshhandler branch follows this job.
			GetuiApplication.cachedThreadPool.execute(new GxsThread2(mContext, 1, null, 6, mBundle1));
			adapter.notifyDataSetChanged();
			shownoreadtitle(mContext, UserDBservice1);
			// 设置消息页的未读消息数目
			MainActivity.setnoread(GxsUtil.badge, GxsUtil.ishavenoreadnews(mContext, UserDBservice1),
					GxsUtil.droidRed);
			UserDBservice1.close();

			GetuiApplication.newalarmDevID = news.get(position - 1).DevID;
			AXLog.e("wzytest", "设置newalarmalarmID");
			// The row's alarmtype is passed as accid and converted into the id that message 5 uses
			// to choose a screen.
			GetuiApplication.newalarmalarmID = findAlarmAccID(news.get(position - 1).DevID,
					news.get(position - 1).alarmtype);
			GetuiApplication.newalarmDate = news.get(position - 1).timedate;
			GetuiApplication.newalarmTimeStamp = news.get(position - 1).timeStamp;
			GetuiApplication.newalarmDevname = GxsUtil.getDEVname(mContext,
					news.get(position - 1).DevID);
			GetuiApplication.newalarmAreaName = findAlarmAccName(news.get(position - 1).DevID,
					news.get(position - 1).timedate, news.get(position - 1).alarmtype,
					news.get(position - 1).timeStamp);

			// Removing any pending message 5 first means several taps within 500 ms open only one
			// screen, using the details stored by the last tap.
			handler.removeMessages(5);
			handler.sendEmptyMessageDelayed(5, 500);
		}
	};
	/**
	 * Main-thread side effects keyed by msg.what. After every message, except the early return in
	 * branch 5, the title and badge are refreshed through UserDBservice.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// Message 0 is sent by refreashData on the worker thread and asks for a server
				// refresh; refreashData then polls GetuiApplication.PushFreshenOK.
				GetuiApplication.sendbroadcast(BroadcastType.B_ReferAlarmInfoList_REQ,
						BroadcastType.I_ReferAlarmInfoList, "");
			} else if (msg.what == 1) {

			} else if (msg.what == 2) {
				FL_nothing.setVisibility(View.GONE);
			} else if (msg.what == 3) {
				if (myDialog != null && myDialog.isShowing()) {
					myDialog.dismiss();
				}

			} else if (msg.what == 4) {
				// Message 4 follows a successful pull refresh and reloads the rows through
				// refreshhandler branch 3.
				Bundle mBundle = new Bundle();
				mBundle.putString("SortState", SortState);
				GetuiApplication.cachedThreadPool.execute(new GxsThread2(mContext, 1, refreshhandler,
						3, mBundle));
			} else if (msg.what == 5) {
				// Nothing opens while GxsUtil.isineditnewes is set. An id shorter than two
				// characters goes to NewAlarm, an id starting with "25" goes to ELC_alarmShow, and
				// any other id goes to NewAlarm. For example, "7" and "3F" open NewAlarm, while
				// "25A1" opens ELC_alarmShow.
				if (!GxsUtil.isineditnewes) {
					if (GetuiApplication.newalarmalarmID == null
							|| GetuiApplication.newalarmalarmID.equals("")) {
						ToastUtil.toast(mContext, "This device does not exist");
						return;
					} else {
						if (GetuiApplication.newalarmalarmID.length() < 2) {
							Intent intent2 = new Intent(mContext, NewAlarm.class);
							Bundle bundle = new Bundle();
							bundle.putString("newalarmDevID", GetuiApplication.newalarmDevID);
							bundle.putString("newalarmalarmID", GetuiApplication.newalarmalarmID);
							bundle.putString("newalarmDate", GetuiApplication.newalarmDate);
							bundle.putString("newalarmDevname", GetuiApplication.newalarmDevname);
							bundle.putString("newalarmAreaName", GetuiApplication.newalarmAreaName);
							bundle.putLong("newalarmTimeStamp", GetuiApplication.newalarmTimeStamp);
							intent2.putExtras(bundle);
							startActivity(intent2);
						} else {
							if (GetuiApplication.newalarmalarmID.substring(0, 2).equals("25")) {
								Intent intent2 = new Intent(mContext, ELC_alarmShow.class);
								Bundle bundle = new Bundle();
								String bindDEVID = GetuiApplication.newalarmDevID;
								String alarmTimeString = GetuiApplication.newalarmDate;

								bundle.putString("bindDEVID", bindDEVID);
								bundle.putString("elc_ID", GetuiApplication.newalarmalarmID);
								bundle.putString("elc_alarm_time", alarmTimeString);
								bundle.putString("elc_Devname", GetuiApplication.newalarmAreaName);

								// Uses the stored record for this id, user, server and alarm time
								// when one exists; otherwise it requests the record and waits for
								// it.
								ArrayList<ElectricDeviceMsgRecord> ElectricDeviceMsgRecords = GetuiApplication
										.DatabaseContext_findOneTimeELCgsmAlarm_Info(
												GetuiApplication.newalarmalarmID,
												GetuiApplication.UserName,
												GetuiApplication.ServerAddress, alarmTimeString);

								if (ElectricDeviceMsgRecords != null
										&& ElectricDeviceMsgRecords.size() >= 1) {
									// Each reading is divided by ten as a float before its unit is
									// appended; a current of 235 becomes "23.5A".
									bundle.putString("A_I_VALUE",
											ElectricDeviceMsgRecords.get(0).getAPhaseCurrent() / 10f
													+ "A");
									bundle.putString("A_C_VALUE",
											ElectricDeviceMsgRecords.get(0).getAPhaseTemperature()
													/ 10f + "\u2103");

									bundle.putString("B_I_VALUE",
											ElectricDeviceMsgRecords.get(0).getBPhaseCurrent() / 10f
													+ "A");
									bundle.putString("B_C_VALUE",
											ElectricDeviceMsgRecords.get(0).getBPhaseTemperature()
													/ 10f + "\u2103");

									bundle.putString("C_I_VALUE",
											ElectricDeviceMsgRecords.get(0).getCPhaseCurrent() / 10f
													+ "A");
									bundle.putString("C_C_VALUE",
											ElectricDeviceMsgRecords.get(0).getCPhaseTemperature()
													/ 10f + "\u2103");

									bundle.putString("leftCurrent_VALUE",
											ElectricDeviceMsgRecords.get(0).getLeftCurrent() / 10f
													+ "mA");

									bundle.putString("temperature_VALUE",
											ElectricDeviceMsgRecords.get(0).getTemperature() / 10f
													+ "\u2103");

									bundle.putInt("alarmtype",
											ElectricDeviceMsgRecords.get(0).getAlarmType());
									intent2.putExtras(bundle);
									mContext.startActivity(intent2);
								} else {
									// Sets the wait flag, shows a progress dialog and broadcasts a
									// request whose payload is id%start%end. start is the last
									// stored record time for this id and end is the current time.
									// Message 8 fires after 30 seconds unless RecvReceiver removes
									// it first.
									getelc_data_flag = true;
									myDialog = MyProgressDialog
											.show(mContext,
													mContext.getResources().getString(
															R.string.elcgsminfo40), false, true);
									String startdateString = GetuiApplication
											.DatabaseContext_findLastTime_ELC_GSM_alarm_Info(GetuiApplication.newalarmalarmID);

									String enddateString = GxsTimeUtil.getnowTime();
									GetuiApplication.sendbroadcast(
											BroadcastType.B_GetElectricDevAlarm_REQ,
											BroadcastType.I_GetElectricDevAlarm,
											GetuiApplication.newalarmalarmID + "%"
													+ startdateString + "%" + enddateString);
									handler.sendEmptyMessageDelayed(8, 30000);
								}

							} else {
								Intent intent2 = new Intent(mContext, NewAlarm.class);
								Bundle bundle = new Bundle();
								bundle.putString("newalarmDevID", GetuiApplication.newalarmDevID);
								bundle.putString("newalarmalarmID", GetuiApplication.newalarmalarmID);
								bundle.putString("newalarmDate", GetuiApplication.newalarmDate);
								bundle.putString("newalarmDevname", GetuiApplication.newalarmDevname);
								bundle.putString("newalarmAreaName",
										GetuiApplication.newalarmAreaName);
								bundle.putLong("newalarmTimeStamp",
										GetuiApplication.newalarmTimeStamp);
								intent2.putExtras(bundle);
								startActivity(intent2);
							}

						}
					}
				}
			} else if (msg.what == 6) {

			} else if (msg.what == 7) {

				// Message 7 is sent by RecvReceiver after a matching response. It reads the record
				// again and opens ELC_alarmShow, or shows elcgsminfo45 when still nothing is
				// stored; the flag is cleared either way.
				if (getelc_data_flag) {
					Intent intent2 = new Intent(mContext, ELC_alarmShow.class);
					Bundle bundle = new Bundle();
					String bindDEVID = GetuiApplication.newalarmDevID;
					String alarmTimeString = GetuiApplication.newalarmDate;

					bundle.putString("bindDEVID", bindDEVID);
					bundle.putString("elc_ID", GetuiApplication.newalarmalarmID);
					bundle.putString("elc_alarm_time", alarmTimeString);
					bundle.putString("elc_Devname", GetuiApplication.newalarmAreaName);

					ArrayList<ElectricDeviceMsgRecord> ElectricDeviceMsgRecords = GetuiApplication
							.DatabaseContext_findOneTimeELCgsmAlarm_Info(
									GetuiApplication.newalarmalarmID, GetuiApplication.UserName,
									GetuiApplication.ServerAddress, alarmTimeString);

					if (ElectricDeviceMsgRecords != null && ElectricDeviceMsgRecords.size() >= 1) {
						bundle.putString("A_I_VALUE",
								ElectricDeviceMsgRecords.get(0).getAPhaseCurrent() / 10f + "A");
						bundle.putString("A_C_VALUE",
								ElectricDeviceMsgRecords.get(0).getAPhaseTemperature() / 10f
										+ "\u2103");

						bundle.putString("B_I_VALUE",
								ElectricDeviceMsgRecords.get(0).getBPhaseCurrent() / 10f + "A");
						bundle.putString("B_C_VALUE",
								ElectricDeviceMsgRecords.get(0).getBPhaseTemperature() / 10f
										+ "\u2103");

						bundle.putString("C_I_VALUE",
								ElectricDeviceMsgRecords.get(0).getCPhaseCurrent() / 10f + "A");
						bundle.putString("C_C_VALUE",
								ElectricDeviceMsgRecords.get(0).getCPhaseTemperature() / 10f
										+ "\u2103");

						bundle.putString("leftCurrent_VALUE",
								ElectricDeviceMsgRecords.get(0).getLeftCurrent() / 10f + "mA");

						bundle.putString("temperature_VALUE",
								ElectricDeviceMsgRecords.get(0).getTemperature() / 10f + "\u2103");

						bundle.putInt("alarmtype", ElectricDeviceMsgRecords.get(0).getAlarmType());
						intent2.putExtras(bundle);
						mContext.startActivity(intent2);
					} else {
						ToastUtil.toast(mContext, getString(R.string.elcgsminfo45));
					}
				}
				getelc_data_flag = false;
			} else if (msg.what == 8) {
				// Timeout for that request. It acts only if no response has cleared the flag,
				// closing the dialog and showing elcgsminfo41.
				if (getelc_data_flag) {
					if (myDialog != null && myDialog.isShowing()) {
						myDialog.dismiss();
					}
					ToastUtil.toast(mContext, mContext.getString(R.string.elcgsminfo41));
					getelc_data_flag = false;
				}
			} else if (msg.what == 9) {
				ToastUtil.shortToast(R.string.deleted_successfully);
			}
			shownoreadtitle(mContext, UserDBservice);
			// 设置消息页的未读消息数目
			MainActivity.setnoread(GxsUtil.badge,
					GxsUtil.ishavenoreadnews(mContext, UserDBservice), GxsUtil.droidRed);
		}
	};

	/**
	 * An edit-mode tap toggles the row's chosen flag with mode 0, using the same one-position
	 * shift as listener2.
	 */
	AdapterView.OnItemClickListener chooselistener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			changeIschoose(position - 1, 0);
			adapter2.notifyDataSetChanged();
		}

	};

	/**
	 * Deletes every row whose isflag is set. The progress dialog opens on the caller's thread,
	 * while the loop reads news on a pool thread and deletes by timedate, username and DevID. A
	 * reload with code 3 always follows, so refreshhandler branch 3 closes the dialog even when
	 * nothing was chosen. Message 9 shows the success toast only when at least one row was
	 * deleted.
	 */
	public void chooseToDelete() {
		AXLog.e("wzytest", "delete is click");
		if (UserDBservice == null) {
			UserDBservice = new DatabaseService(mContext);
		}
		myDialog = MyProgressDialog.show(mContext, mContext.getResources().getString(
				R.string.deleteloading), false, true);

		GetuiApplication.cachedThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				AXLog.e("wzytest", "thread news.size" + news.size());
				int isdeletecount = 0;
				for (int i = 0; i < news.size(); i++) {
					if ((news.get(i).isflag)) {
						UserDBservice.deleteOneAlarmInfo(news.get(i).timedate, news.get(i).username,
								news.get(i).DevID);
						isdeletecount++;
					}
				}
				Bundle mBundle = new Bundle();
				mBundle.putString("SortState", SortState);
				GetuiApplication.cachedThreadPool.execute(new GxsThread2(mContext, 1, refreshhandler,
						3, mBundle));
				if (isdeletecount > 0) {
					handler.sendEmptyMessage(9);
				}
			}
		});
	}

	/**
	 * Inverts every row's chosen flag with mode 2; it does nothing until an edit-mode adapter
	 * exists.
	 */
	public void chooseToother(View view) {
		if (news != null) {
			if (adapter2 != null) {
				for (int i = 0; i < news.size(); i++) {
					changeIschoose(i, 2);
				}
				adapter2.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Marks every row chosen with mode 1, under the same guards as chooseToother. Unlike the
	 * select-all toggle, it leaves ischooseall unchanged.
	 */
	public void chooseToall(View view) {
		if (news != null) {
			if (adapter2 != null) {
				for (int i = 0; i < news.size(); i++) {
					changeIschoose(i, 1);
				}
				adapter2.notifyDataSetChanged();
			}

		}
	}

	/**
	 * Replaces the row at position with a rebuilt NewsItem whose chosen flag follows wherevalue: 0
	 * and 2 toggle it, 1 sets it, 3 clears it, and any other value leaves the row alone. Every
	 * other field is copied, with isread turned into a String for the constructor. position must
	 * be a valid index into news.
	 */
	private void changeIschoose(int position, int wherevalue) {
		switch (wherevalue) {
		case 0:// 点击
			if (!news.get(position).isflag) {
				news.set(position, new NewsItem(news.get(position).fileIconRes,
						news.get(position).fileName,
						news.get(position).fileMsg, news.get(position).timedate,
						news.get(position).ischeck, news.get(position).isread + "",
						news.get(position).username, true, news.get(position).DevID,
						news.get(position).alarmtype, news.get(position).timeStamp));
			} else {
				news.set(position, new NewsItem(news.get(position).fileIconRes,
						news.get(position).fileName,
						news.get(position).fileMsg, news.get(position).timedate,
						news.get(position).ischeck, news.get(position).isread + "",
						news.get(position).username, false, news.get(position).DevID,
						news.get(position).alarmtype, news.get(position).timeStamp));
			}
			break;
		case 1:// 全选
			news.set(position, new NewsItem(news.get(position).fileIconRes, news.get(position).fileName,
					news.get(position).fileMsg, news.get(position).timedate,
					news.get(position).ischeck, news.get(position).isread + "",
					news.get(position).username, true, news.get(position).DevID,
					news.get(position).alarmtype, news.get(position).timeStamp));
			break;
		case 2:// 反选
			if (news.get(position).isflag) {
				news.set(position, new NewsItem(news.get(position).fileIconRes,
						news.get(position).fileName,
						news.get(position).fileMsg, news.get(position).timedate,
						news.get(position).ischeck, news.get(position).isread + "",
						news.get(position).username, false, news.get(position).DevID,
						news.get(position).alarmtype, news.get(position).timeStamp));
			} else {
				news.set(position, new NewsItem(news.get(position).fileIconRes,
						news.get(position).fileName,
						news.get(position).fileMsg, news.get(position).timedate,
						news.get(position).ischeck, news.get(position).isread + "",
						news.get(position).username, true, news.get(position).DevID,
						news.get(position).alarmtype, news.get(position).timeStamp));
			}
			break;
		case 3:// 取消全选
			news.set(position, new NewsItem(news.get(position).fileIconRes, news.get(position).fileName,
					news.get(position).fileMsg, news.get(position).timedate,
					news.get(position).ischeck, news.get(position).isread + "",
					news.get(position).username, false, news.get(position).DevID,
					news.get(position).alarmtype, news.get(position).timeStamp));
			break;
		default:
			break;
		}
	}

	@Override
	public void onLoadMore() {

		// Unlike onRefresh, this starts without a network check.
		new LoadDatasTask().execute(LOAD_MORE);
	}

	@Override
	public void onRefresh() {
		// A refresh starts only when GxsUtil.checknetworkStatus returns true; otherwise both list
		// spinners are stopped at once.
		if (GxsUtil.checknetworkStatus(mContext,
				getResources().getString(R.string.Network_not_available), 0)) {
			new LoadDatasTask().execute(LOAD_REFREASH);
		} else if (mXListView != null) {

			mXListView.stopRefresh();
			mXListView.stopLoadMore();
		}

	}

	/**
	 * Pull-refresh work on the LoadDatasTask background thread. It fills a DevAlarmList with the
	 * user, the login server and the highest known alarm tid, stores it in GlobalArea, and has
	 * handler message 0 send the refresh broadcast. It then polls GetuiApplication.PushFreshenOK
	 * every 100 ms for up to 300 tries. It returns TIP_FRESHEN when rows exist once the flag
	 * appears, TIP_NO_DATA when none do, TIP_ERROR_SERVER when the wait runs out and
	 * TIP_NO_NEW_DATA if the sleep is interrupted.
	 */
	public Integer refreashData() {
		ToastUtil.gxsLog("Edit", "下拉刷新一次");
		GetuiApplication.PushFreshening = true;
		DevAlarmList mAlarmParame = new DevAlarmList();
		DatabaseService mUserDBservice = new DatabaseService(mContext);
		mAlarmParame.setDevID("");
		mAlarmParame.setUser(GetuiApplication.UserName);
		mAlarmParame.setLocalIp(GlobalArea.LoginSvr);
		mAlarmParame.setTransIP(GlobalArea.LoginSvr);
		mAlarmParame.setTransport(GlobalArea.LoginPort);
		mAlarmParame.setMode(1);
		mAlarmParame.setPassword(GetuiApplication.PassWord);
		long tid = mUserDBservice.findMaxTidAlarmInfo(GetuiApplication.UserName,
				GetuiApplication.ServerAddress);
		// The larger of the database maximum and the saved value is used: database 120 and saved
		// 150 send 150, while database 160 and saved 150 send 160.
		if (tid <= AppUtil.getAlarmTid(mContext, GetuiApplication.UserName
				+ GetuiApplication.ServerAddress)) {
			tid = AppUtil.getAlarmTid(mContext, GetuiApplication.UserName
					+ GetuiApplication.ServerAddress);
		}
		ToastUtil.gxsLog("Edit", "最大tid=" + tid);
		ToastUtil.gxsLog("firstTid", GxsUtil.gettwodaybeforedate());
		mAlarmParame.setTid(tid);
		// When the tid is 0, the start time from GxsUtil.gettwodaybeforedate is sent as well.
		if (tid == 0) {
			mAlarmParame.setStartTime(GxsUtil.gettwodaybeforedate());
		}
		GlobalArea.setDevAlarmList(mAlarmParame);
		// Cleared before the request goes out, so a true value left over from an earlier refresh
		// cannot end the wait early.
		GetuiApplication.PushFreshenOK = false;
		handler.sendEmptyMessage(0);
		ToastUtil.gxsLog("Edit", "发送刷新广播");
		try {
			// 最多等待约30秒刷新完成标志
			for (int i = 0; i < 300; i++) {
				Thread.sleep(100);
				if (GetuiApplication.PushFreshenOK) {
					// Reset right away, so the next refresh has to see a new signal.
					GetuiApplication.PushFreshenOK = false;
					ToastUtil.gxsLog("Edit", "发现刷新标志=true");
					AppUtil.setRefreashTime(getActivity(), 1);
					ArrayList<DeveceInfo> malarminfoes = new ArrayList<DeveceInfo>();
					try {
						malarminfoes = mUserDBservice.findallAlarmInfo(UserName, SortState,
								GetuiApplication.ServerAddress);
					} catch (Exception e) {
					}
					if (malarminfoes != null && malarminfoes.size() != 0) {
						handler.sendEmptyMessage(2);// 刷新成功
						return TIP_FRESHEN;
					} else {
						return TIP_NO_DATA;
					}
				}
			}
			return TIP_ERROR_SERVER;
		} catch (InterruptedException e) {
			e.printStackTrace();
			ToastUtil.gxsLog("Edit", "获取异常");
			return TIP_NO_NEW_DATA;
		} finally {
			// The local service is closed on every return path, including the interrupted one.
			mUserDBservice.close();
		}
	}

	/**
	 * Re-reads every stored alarm with the current SortState and appends only the rows past those
	 * already shown. Each new row gets an icon code, an area name and a device name, so each row
	 * costs several preference and database lookups. It runs on the LoadDatasTask thread and
	 * appends to news there.
	 */
	public int loadMoreData() {
		// Only the rows that the list does not show yet: its first news.size() rows are dropped.
		alarminfoes = UserDBservice.findallAlarmInfo(UserName, SortState, GetuiApplication.ServerAddress);
		// Example: with 20 rows shown and 25 stored, rows 0 to 19 are removed and 5 are appended.
		// With 30 shown and 25 stored the list ends up empty, and TIP_NO_DATA then turns load-more
		// off.
		alarminfoes.subList(0, Math.min(news.size(), alarminfoes.size())).clear();
		if (alarminfoes.size() == 0) {
			return TIP_NO_DATA;
		} else {
			for (int i = 0; i < alarminfoes.size(); i++) {
				int iconflag = geticonflag(alarminfoes.get(i).getDevID(),
						alarminfoes.get(i).getdevLocation());

				String accnameString = findAlarmAccName(alarminfoes.get(i).getDevID(),
						alarminfoes.get(i).getalarmTime(), alarminfoes.get(i).getalarmType(),
						alarminfoes.get(i).getTimeStamp());
				String devnameString = GxsUtil.getDEVname(mContext, alarminfoes.get(i)
						.getDevID());
				// ischeck and isread both take getnewsIsRead, and new rows start unchosen.
				news.add(new NewsItem(iconflag, devnameString,
						accnameString, alarminfoes.get(i).getalarmTime(), alarminfoes.get(i)
								.getnewsIsRead(), alarminfoes.get(i).getnewsIsRead(),
						alarminfoes.get(i).getuserName(), false, alarminfoes.get(i).getDevID(),
						alarminfoes.get(i).getalarmType(), alarminfoes.get(i).getTimeStamp()));
			}
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// -1 matches no TIP code, so onPostExecute shows no tip.
			return -1;
		}

	}

	/**
	 * doInBackground runs the chosen work off the main thread; onPostExecute runs on the main
	 * thread and skips everything once the fragment has no activity.
	 */
	class LoadDatasTask extends AsyncTask<Integer, Void, Integer> {
		@Override
		protected Integer doInBackground(Integer... params) {
			int result = -1;
			// Any other request code returns -1.
			switch (params[0]) {
			case LOAD_MORE:
				// 开始加载更多
				result = loadMoreData();
				break;
			case LOAD_REFREASH:
				result = refreashData();
				break;
			}
			return result;
		}

		@Override
		protected void onPostExecute(Integer result) {
			if (getActivity() != null) {
				switch (result) {
				case TIP_ERROR_NO_NETWORK:
					// 显示异常：没有网络
					ToastUtil.toast(
							getActivity(),
							getResources()
									.getString(R.string.Network_not_connected));
					break;
				case TIP_ERROR_SERVER:
					break;
				case TIP_NO_DATA:
					// 显示：没有数据
					mXListView.setPullLoadEnable(false);
					break;
				case TIP_NO_NEW_DATA:
					// 显示异常
					ToastUtil.toast(
							getActivity(),
							getResources().getString(
									R.string.Extraordinary));
					break;
				case TIP_FRESHEN:
					// A successful refresh triggers a reload through handler message 4.
					handler.sendEmptyMessage(4); // 刷新成功
					break;
				default:
					break;
				}
				mXListView.setRefreshTime(AppUtil.getRefreashTime(getActivity(), 1));
				ToastUtil.gxsLog("Edit", "线程完成，记录刷新时间");
				mXListView.stopRefresh();
				mXListView.stopLoadMore();
				shownoreadtitle(mContext, UserDBservice);
				// 设置消息页的未读消息数目
				MainActivity.setnoread(GxsUtil.badge,
						GxsUtil.ishavenoreadnews(mContext, UserDBservice), GxsUtil.droidRed);

				GetuiApplication.PushFreshening = false;

				// After every finished task, the saved tid becomes the larger of the saved value
				// and the database maximum. For example, saved 150 with database 180 saves 180,
				// and saved 150 with database 120 keeps 150.
				long tid = UserDBservice.findMaxTidAlarmInfo(GetuiApplication.UserName,
						GetuiApplication.ServerAddress);
				ToastUtil.gxsLog("Edit", "数据库tid=" + tid);
				ToastUtil.gxsLog("Edit", "xml保存的tid="
						+ AppUtil.getAlarmTid(mContext, GetuiApplication.UserName + GetuiApplication.ServerAddress));
				if (tid <= AppUtil.getAlarmTid(mContext, GetuiApplication.UserName
						+ GetuiApplication.ServerAddress)) {
					tid = AppUtil.getAlarmTid(mContext, GetuiApplication.UserName
							+ GetuiApplication.ServerAddress);
				}
				AppUtil.setAlarmTid(mContext,
						GetuiApplication.UserName + GetuiApplication.ServerAddress, tid);
				ToastUtil.gxsLog("Edit", "保存一次tid");
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Closes the shared database service, clears PushFreshening, which refreashData sets and
	 * onPostExecute clears, and unregisters the receiver that onCreate registered.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (UserDBservice != null) {
			UserDBservice.close();
		}

		GetuiApplication.PushFreshening = false;
		mContext.unregisterReceiver(mReceiver);
	}

	/**
	 * Counts with findallTotalAlarmInfo and sets the title to the warning_message text followed by
	 * the count in brackets, such as "(3)". It shows the mime string instead when the count is 0
	 * or the fragment is detached. A null service is replaced by a new one, and the service it
	 * uses is closed after counting, even when a caller passes the UserDBservice field.
	 */
	private void shownoreadtitle(Context mcontext, DatabaseService UserDBservice) {
		if (UserDBservice == null) {
			UserDBservice = new DatabaseService(mContext);
		}
		int noreadnum = UserDBservice.findallTotalAlarmInfo(GetuiApplication.UserName,
				GetuiApplication.ServerAddress);
		UserDBservice.close();
		
		// The isAdded check keeps getResources from being called on a detached fragment, where it
		// would throw.
		if (noreadnum > 0 && isAdded()) {
			if (mTitleBarView!=null) {
				mTitleBarView.setTitleText(getResources().getString(R.string.warning_message)+"("
						+ noreadnum + ")");
			}
		} else {
			if (mTitleBarView!=null) {
				mTitleBarView.setTitleText(R.string.mime);
			}
		}
	

	}

	/**
	 * Sort callback from MainActivity. Values 1 to 4 of i pick the time, type, device or unread
	 * ordering, and any other value keeps the current one. A null info asks for the normal-mode
	 * reload; any other value asks for the edit-mode reload.
	 */
	@Override
	public void onEditPushChange(String info, int i) {
		switch (i) {
		case 1:
			SortState = "alarmTime desc";
			break;
		case 2:
			SortState = "alarmType,alarmTime desc";
			break;
		case 3:
			SortState = "devID,alarmTime desc";
			break;
		case 4:
			SortState = "newsIsRead,alarmTime desc";
			break;

		default:
			break;
		}

		ToastUtil.gxsLog("Edit", "收到Mainactivity排序回调,进行刷新=" + info);
		if (info == null) {
			datarefresh(false);
		} else {
			datarefresh(true);
		}

	}

	/**
	 * Chooses the reload by the shared mode flag: edit mode with isedit reloads with code 4, and
	 * mode "false" reloads with code 5, the numbers of the matching refreshhandler branches. With
	 * the flag "true" and isedit false, nothing happens.
	 */
	private void datarefresh(boolean isedit) {
		if (GetuiApplication.is_Edit_alarminfo_flag.equals("true") && isedit) {
			/* 进入sped编辑界面后调用 */
			Bundle mBundle = new Bundle();
			mBundle.putString("SortState", SortState);
			GetuiApplication.cachedThreadPool.execute(new GxsThread2(mContext, 1, refreshhandler, 4,
					mBundle));
			ToastUtil.gxsLog("Edit", "init 初始化后进入编辑模式");
			showHideBottomLiistner.buttom_bar_show(true);
		} else if (GetuiApplication.is_Edit_alarminfo_flag.equals("false")) {
			// 进入普通界面后调用
			showHideBottomLiistner.buttom_bar_show(false);
			Bundle mBundle = new Bundle();
			mBundle.putString("SortState", SortState);
			GetuiApplication.cachedThreadPool.execute(new GxsThread2(mContext, 1, refreshhandler, 5,
					mBundle));
		}
	}

	/**
	 * Handles the record response. For each B_GetElectricDevAlarm_RESP it closes the progress
	 * dialog and cancels the 30 second timeout. It sends message 7 only when the payload equals
	 * "YES%" plus the current newalarmalarmID, for example "YES%25A1" for the id "25A1".
	 */
	public class RecvReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(BroadcastType.B_GetElectricDevAlarm_RESP)) {
				String author = intent.getStringExtra(BroadcastType.I_GetElectricDevAlarm);
				if (myDialog != null && myDialog.isShowing()) {
					myDialog.dismiss();
					myDialog = null;
				}
				handler.removeMessages(8);
				if (author.equals("YES" + "%" + GetuiApplication.newalarmalarmID)) {
					try {
						handler.sendEmptyMessage(7);
					} catch (Exception e) {

					}
				}
			}

		}
	}
}
