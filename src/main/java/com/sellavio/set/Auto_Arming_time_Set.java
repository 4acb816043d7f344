/*
 * Shows one device's list of arming time plans, lets the user add, edit, switch and delete them,
 * and saves the list when the user leaves. onCreate builds the day labels, and init posts handler
 * message 3, which loads the plans. When the device is in its GPRS state they come from a remote
 * API, otherwise from per-device preferences. Either way they are sorted and a field-by-field
 * snapshot is kept in planslistBUF. Edits made on Set_auto_arming_sub travel through static
 * GxsUtil fields and come back through the broadcast receiver. On leaving, quitout compares the
 * list with the snapshot and, if it changed, sendxml saves it by HTTP or by an XML broadcast,
 * whose reply the receiver turns into handler message 0 or 2.
 */
package com.sellavio.set;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.sellavio.adapter.AlertDialog;
import com.sellavio.adapter.ArmPLanAdapter;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.bean.PlanItem;
import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.retrofit.MyRetrofitFactory;
import com.sellavio.retrofit.MyRetrofit;
import com.sellavio.retrofit.Result;
import com.sellavio.retrofit.SendAPI;
import com.sellavio.retrofit.entity.PlansEntity;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.MakeXML;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.SavePreference;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 布防计划
 */
public class Auto_Arming_time_Set extends BaseActivity
{
	public static final String SET_ARMING_CYCLE_ITEM_GET_RECYCLE = "set_Arming_Cycle(item.getRecycle()):";
	public static final String SET_ARMING_CYCLE_ITEM_GET_RECYCLE1 = "set_Arming_Cycle(item.getRecycle()):";
	/**
	 * Upper limit for plans added with the right title button; countCheck is compared against it.
	 */
	private static final int number = 8;// 定义最大布防计划数
	ListView listview = null;
	ArrayList<String> listStr = null;
	private Context mContext;
	private List<PlanItem> planslist = new ArrayList<>();
	private ArmPLanAdapter adapter;
	private int myposition, getposition;
	/**
	 * Captured once when the activity is created; used for the online checks and in every
	 * preference key "dev_id_" + devID.
	 */
	private String devID = GetuiApplication.Choosed_DevID;
	/**
	 * Sent as the tag of the XML command, and expected as the middle field of a successful
	 * set-param reply "YES%tag%255".
	 */
	private String BroadcastTAG = "Auto_Arming_time_Set";
	private Dialog myDialog;
	private boolean saveoutflag = false;
	private static String TAG = "Auto_Arming_time_Set";

	private TitleBarView mTitleBarView;
	/**
	 * Snapshot filled by copybuf right after loading; comparebuf against it decides whether
	 * leaving needs a save.
	 */
	List<PlanItem> planslistBUF = new ArrayList<>();
	/**
	 * Index 0 is the everyday label and indexes 1 to 7 are Monday to Sunday, so bit i of a recycle
	 * value maps to Days[i + 1].
	 */
	private String[] Days = null;
	private Dialog basicdialog;
	/**
	 * Set by the first quitout, so a later back press that finds no wait dialog finishes without
	 * comparing or sending again.
	 */
	private boolean issaveflag = false;
	/**
	 * Tracks how many plans exist for the add limit: set from the loaded size, raised on add and
	 * lowered on delete.
	 */
	private int countCheck = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auto_arming_time);
		mContext = this;
		// Must be filled before init, because set_Arming_Cycle and the add button index into Days.
		Days = new String[]{getResources().getString(R.string.Everyday), getResources().getString(R.string.Monday), getResources().getString(R.string.Tuesday), getResources().getString(R.string.Wednesday), getResources().getString(R.string.Thursday), getResources().getString(R.string.Friday), getResources().getString(R.string.Saturday), getResources().getString(R.string.Sunday)};
		findView();
		init();
	}

	private void findView()
	{
		mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
		listview = (ListView) findViewById(R.id.list_arming_plans);

	}


	private void init()
	{
		// Loading runs from the handler queue on the main thread, after onCreate has returned and
		// findView has set listview.
		handler.sendEmptyMessage(3);
		mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
		//根据设备类型设置标题
		if (GetuiApplication.Choosed_DevType != 32)
			mTitleBarView.setTitleText(R.string.autoalarmplan);
		else
			mTitleBarView.setTitleText(R.string.Automatic_removal_plan);
		mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
		mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				quitout();
			}
		});
		mTitleBarView.showbtnright2(View.VISIBLE);
		mTitleBarView.setBtnRight2OnclickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Raised before the check. Past the limit it is clamped back, e.g. with 8 plans a
				// press gives 9 > 8, resets to 8 and shows the toast.
				countCheck++;
				try
				{
					if (countCheck <= number)
					{
						Log.e(TAG, "for," + String.valueOf(countCheck));
						// Runs once, so each press adds one default plan.
						for (int i = 0; i < 1; i++)
						{
							PlanItem plan = new PlanItem();
							//计划默认为一周都有效
							plan.setArming_Cycle(Days[0]);
							plan.setArming_Type(getResources().getString(R.string.arming));
							//默认一直
							plan.setBtn_openState("ON");
							plan.setStart("00:00:00");
							plan.setEnd("23:59:59");
							// 255 holds all seven day bits plus bit 0x80, so set_Arming_Cycle
							// gives Days[0] and set_Btn_openState gives "ON", matching the labels
							// set above.
							plan.setRecycle(255);
							planslist.add(plan);
						}
					}
					else
					{
						countCheck = number;
						ToastUtil.toast(mContext, mContext.getResources().getString(R.string.beyond_setting_rang));
					}
					Log.e(TAG, String.valueOf(countCheck));

				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				// The adapter exists only after a load has built it.
				if (adapter != null)
					adapter.notifyDataSetChanged();
			}
		});
	}

	private void quitout()
	{
		issaveflag = true;
		//1-1、列表中计划没变化时 按返回则退出
		if (comparebuf(planslist, planslistBUF))
		{
			finish();
			overridePendingTransition(0, R.anim.activity_down);
		}
		//1-2、列表中计划有变化时 尝试保存
		else
		{
			//2-1、网络不可用时 直接退出
			if (!GxsUtil.checknetworkStatus(mContext, getResources().getString(R.string.Network_not_available), 0))
				finish();
			else
			{
				//2-2、网络可用时 先判断摄像机是否在线，在线就发送布防计划命令，不在线就提示后退出
				if (GxsUtil.isOnline(devID) || GxsUtil.isLANOnline(devID))
				{
					// sendxml closes the activity itself when the reply arrives, fails or times
					// out, so there is no finish here.
					sendxml(planslist, BroadcastTAG);

				}
				else
				{
					ToastUtil.toast(mContext, mContext.getResources().getString(R.string.saveinfo1));
					finish();
				}
			}
		}
	}

	//初始化计划，来在列表中显示
	private void plans_init()
	{
		//按开始时间排序，开始时间相同时按结束时间排序
		final Comparator<PlanItem> comp = new Comparator()
		{
			@Override
			public int compare(Object o1, Object o2)
			{
				PlanItem p1 = (PlanItem) o1;
				PlanItem p2 = (PlanItem) o2;
				// Orders by minutes since midnight from get_time, and breaks ties on start by end;
				// e.g. "08:30" (510) comes before "09:00" (540).
				return (get_time(p1.getStart()) < get_time(p2.getStart()) ? -1 : (get_time(p1.getStart()) == get_time(p2.getStart()) ? (get_time(p1.getEnd()) < get_time(p2.getEnd()) ? -1 : (get_time(p1.getEnd()) == get_time(p2.getEnd()) ? 0 : 1)) : 1));
			}
		};
		// GPRS-capable devices that are currently in the GPRS state load over HTTP. All others
		// load from preferences.
		if (GxsUtil.devHasGprsV(GetuiApplication.Choosed_DevID) && GxsUtil.getIS_in_GPRSstate(GetuiApplication.Choosed_DevID))
		{
			// Builds its own Retrofit instance with the RxJava call adapter and Gson converter.
			// The request runs on the io scheduler and the callbacks run on the main thread.
			Retrofit retrofit = new Retrofit.Builder()
					.baseUrl(MyRetrofit.getBaseUrl())
					.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
					.addConverterFactory(GsonConverterFactory.create())
					.build();
			retrofit.create(SendAPI.class)
					.getDevAlarmPlan(GetuiApplication.Choosed_DevID)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<Result<List<PlanItem>>>()
					{
						@Override
						public void onCompleted()
						{
							AXLog.e("wzytest", "run in onCompleted");
						}

						@Override
						public void onError(Throwable e)
						{
							AXLog.e("wzytest", "run in onError");
							e.printStackTrace();
							ToastUtil.toast(mContext, getResources().getString(R.string.Network_anomalies));
						}

						@Override
						public void onNext(Result<List<PlanItem>> result)
						{
							// The server sends only the recycle bits, so each plan's cycle label
							// is derived here with set_Arming_Cycle.
							for (int i = 0; i < result.getData().size(); i++)
							{
								PlanItem item = result.getData().get(i);
								AXLog.e("wzytest", SET_ARMING_CYCLE_ITEM_GET_RECYCLE1 + set_Arming_Cycle(item.getRecycle()));
								item.setArming_Cycle(set_Arming_Cycle(item.getRecycle()));

							}
							AXLog.e("wzytest", "run in onnext result:" + result);
							if (result.getCode() == 0)
							{
								// Replaces the list reference, which is why the adapter and the
								// click listeners are built after this, on the new list.
								planslist = result.getData();
								Collections.sort(planslist, comp);
								countCheck = planslist.size();

								// The snapshot is taken after sorting, so comparebuf, which
								// compares in order, sees the same order.
								copybuf(planslist, planslistBUF);
								AXLog.e("wzytest", "设置布防计划adapter planslist:" + planslist);
								adapter = new ArmPLanAdapter(mContext, planslist, 0);
								listview.setAdapter(adapter);
								listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
								{
									@Override
									public void onItemClick(AdapterView<?> parent, View view, int position, long id)
									{
										// The tapped plan is handed to the edit screen through
										// static fields. A "planchang" broadcast later writes the
										// edited values back to myposition.
										myposition = position;//传递计划位置进入时间段设置界面
										GxsUtil.RECYCLEString = planslist.get(myposition).getArming_Cycle();
										GxsUtil.TV_Armingstarttime = planslist.get(myposition).getStart();
										GxsUtil.TV_Armingendtime = planslist.get(myposition).getEnd();
										GxsUtil.RECYCLE = planslist.get(myposition).getRecycle();
										Intent intent = new Intent();
										intent.setClass(Auto_Arming_time_Set.this, Set_auto_arming_sub.class);
										startActivity(intent);
										overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
									}
								});
								ItemOnLongClick2();
								AXLog.e("wzytest", "planslist.size:" + planslist.size());
							}
							else
							{
								ToastUtil.toast(mContext, getResources().getString(R.string.Network_anomalies));
							}
						}
					});
		}
		else
		{
			// Plans are stored under indexed keys 0 to size-1, in the layout written by handler
			// message 0.
			int planNumber = PreferenceUtil.readInt(mContext, "dev_id_" + devID, "PLANSPLANS_SIZE");
			if (planNumber > 0)
			{
				for (int i = 0; i < planNumber; i++)
				{

					PlanItem plan = new PlanItem();
					// Integer.valueOf throws NumberFormatException if the stored value is not
					// numeric.
					int MY_RECYCLE = Integer.valueOf(SavePreference.readOneDevInfo(mContext, devID, "PLANSRECYCLE" + i));
					plan.setArming_Cycle(set_Arming_Cycle(MY_RECYCLE));
					plan.setArming_Type(getResources().getString(R.string.arming));
					plan.setBtn_openState(set_Btn_openState(MY_RECYCLE));
					// Stored times may carry seconds; set_plan_time keeps only hour and minute.
					plan.setStart(set_plan_time(SavePreference.readOneDevInfo(mContext, devID, "PLANSSTART" + i)));
					plan.setEnd(set_plan_time(SavePreference.readOneDevInfo(mContext, devID, "PLANSEND" + i)));
					plan.setRecycle(Integer.valueOf(SavePreference.readOneDevInfo(mContext, devID, "PLANSRECYCLE" + i)));
					planslist.add(plan);
				}

			}
			Collections.sort(planslist, comp);
			copybuf(planslist, planslistBUF);
			AXLog.e("wzytest", "设置布防计划adapter planslist:" + planslist);
			adapter = new ArmPLanAdapter(mContext, planslist, 0);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					myposition = position;//传递计划位置进入时间段设置界面
					GxsUtil.RECYCLEString = planslist.get(myposition).getArming_Cycle();
					GxsUtil.TV_Armingstarttime = planslist.get(myposition).getStart();
					GxsUtil.TV_Armingendtime = planslist.get(myposition).getEnd();
					GxsUtil.RECYCLE = planslist.get(myposition).getRecycle();
					Intent intent = new Intent();
					intent.setClass(Auto_Arming_time_Set.this, Set_auto_arming_sub.class);
					startActivity(intent);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}
			});
			ItemOnLongClick2();
		}

		Collections.sort(planslist, comp);
	}

	//根据设备的循环值得到一个周循环字符串
	private String set_Arming_Cycle(int RECYCLE)
	{
		String arming_CycleString = "";
		String retstr = "";
		// 127 is all seven day bits, and 255 is the same plus 0x80; both show the everyday label.
		// Otherwise bits 0 to 6 are listed and bit 7 is ignored, e.g. 133 (0x85) has bits 0 and 2,
		// giving "Monday Wednesday " with a trailing space.
		if ((RECYCLE == 127) || (RECYCLE == 255))
		{
			retstr = Days[0];
		}
		else
		{
			for (int i = 0; i < 7; i++)
			{
				int dayBit = 1 << i;
				if ((dayBit & RECYCLE) > 0)
				{
					retstr += Days[i + 1] + " ";
				}
			}
		}
		arming_CycleString = retstr;
		// A value with no day bits, such as 0 or 128, yields an empty string and shows the
		// "nothing" label.
		if (arming_CycleString.equals(""))
			arming_CycleString = mContext.getResources().getString(R.string.nothing);
		return arming_CycleString;
	}

	//去掉时分秒中的秒
	private String set_plan_time(String getTime)
	{
		String gehourString = "";
		String getminuteString = "";
		// Keeps the first two colon-separated fields, e.g. "08:30:00" becomes "08:30"; a string
		// with no colon, such as "0830", becomes "0830:".
		String[] newsplitstr = getTime.split(":");// 拆封后进行隔重筛选
		for (int i = 0; i < newsplitstr.length; i++)
		{
			if (i == 0)
			{
				gehourString = String.valueOf(newsplitstr[i]);
			}
			else if (i == 1)
			{
				getminuteString = String.valueOf(newsplitstr[i]);
			}
		}
		return gehourString + ":" + getminuteString;
	}

	//取时间为分
	private int get_time(String getTime)
	{
		String gehourString = "";
		String getminuteString = "";
		int time;
		// Converts "HH:mm[:ss]" to minutes since midnight, e.g. "08:30:00" gives 510. Any parse
		// failure gives 0, so such plans sort first.
		String[] newsplitstr = getTime.split(":");// 拆封后进行隔重筛选
		for (int i = 0; i < newsplitstr.length; i++)
		{
			if (i == 0)
			{
				gehourString = String.valueOf(newsplitstr[i]);
			}
			else if (i == 1)
			{
				getminuteString = String.valueOf(newsplitstr[i]);
			}
		}
		try
		{
			time = Integer.valueOf(gehourString) * 60 + Integer.valueOf(getminuteString);
		}
		catch (Exception e)
		{
			time = 0;
		}
		return time;
	}

	private String set_Btn_openState(int RECYCLE)
	{
		String arming_Btn_openState;
		//重新设置按钮打开的状态
		if (RECYCLE > 127)
		{
			arming_Btn_openState = "ON";
		}
		else
		{
			arming_Btn_openState = "OFF";
		}
		return arming_Btn_openState;
	}


	public void showCheckBoxListView()
	{
		plans_init();
	}

	private void ItemOnLongClick2()
	{
		listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
		{
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id)
			{
				// Dialog text built from the plan's start-end, its type and its cycle.
				String getString = planslist.get(position).getStart() + "-" + planslist.get(position).getEnd() + "\n\n" + planslist.get(position).getArming_Type() + "\n\n" + planslist.get(position).getArming_Cycle();
				new AlertDialog(mContext).builder().setTitle(getResources().getString(R.string.delete_plan)).setMsg(getString).setMsgtextsize(20).setPositiveButton(getResources().getString(R.string.sure), new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// The plan is removed only on confirm, at the position captured when the
						// press happened.
						countCheck--;  //删除一个item（计划），个数减少一个
						Log.e(TAG, "ItemOnLongClick2," + String.valueOf(countCheck));
						planslist.remove(position);
						adapter.notifyDataSetChanged();
					}
				}).setNegativeButton(getResources().getString(R.string.btn_cancel), new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
					}
				}).show();
				return true;
			}
		});
	}

	/**
	 * Copies field by field into new PlanItem objects, so later edits to planslist items don't
	 * change the snapshot. It appends and never clears copyList.
	 */
	private void copybuf(List<PlanItem> sourceList, List<PlanItem> copyList)
	{
		for (int i = 0; i < sourceList.size(); i++)
		{
			PlanItem plan = new PlanItem();
			plan.setArming_Cycle(sourceList.get(i).getArming_Cycle());
			plan.setArming_Type(sourceList.get(i).getArming_Type());
			plan.setBtn_openState(sourceList.get(i).getBtn_openState());
			plan.setStart(sourceList.get(i).getStart());
			plan.setEnd(sourceList.get(i).getEnd());
			plan.setRecycle(sourceList.get(i).getRecycle());
			copyList.add(plan);
		}
	}

	/**
	 * Returns true only if both lists have the same size and every field matches at the same
	 * index, so reordering counts as a change. The String fields are compared with equals on
	 * sourceList's values.
	 */
	private boolean comparebuf(List<PlanItem> sourceList, List<PlanItem> copyList)
	{
		if (sourceList.size() == copyList.size())
		{
			for (int i = 0; i < sourceList.size(); i++)
			{
				if (!sourceList.get(i).getArming_Cycle().equals(copyList.get(i).getArming_Cycle()))
				{
					return false;
				}
				if (!sourceList.get(i).getArming_Type().equals(copyList.get(i).getArming_Type()))
				{
					return false;
				}
				if (!sourceList.get(i).getBtn_openState().equals(copyList.get(i).getBtn_openState()))
				{
					return false;
				}
				if (!sourceList.get(i).getStart().equals(copyList.get(i).getStart()))
				{
					return false;
				}
				if (!sourceList.get(i).getEnd().equals(copyList.get(i).getEnd()))
				{
					return false;
				}
				if (sourceList.get(i).getRecycle() != copyList.get(i).getRecycle())
				{
					return false;
				}
			}
		}
		else
			return false;
		return true;
	}

	private void sendxml(List<PlanItem> list, String BroadcastTAG)
	{
		// GPRS path: the whole list is sent as JSON over HTTP instead of as an XML broadcast.
		if (GxsUtil.devHasGprsV(GetuiApplication.Choosed_DevID) && GxsUtil.getIS_in_GPRSstate(GetuiApplication.Choosed_DevID))
		{
			for (int i = 0; i < list.size(); i++)
			{
				PlanItem item = list.get(i);
				int recycle;
				AXLog.e("wzytest", " item.getBtn_openState():" + item.getBtn_openState() + " item.getRecycle():" + item.getRecycle());
				// Writes the switch state into bit 0x80 of each item in place, e.g. 127 with "ON"
				// becomes 255, and 255 with "OFF" becomes 127.
				if (item.getBtn_openState() != null && item.getBtn_openState().equals("ON"))
				{
					recycle = item.getRecycle() | 0x80;
				}
				else
				{
					recycle = item.getRecycle() & ~0x80;
				}
				AXLog.e("wzytest", " recycle:" + recycle);
				item.setRecycle(recycle);
			}
			PlansEntity entity = new PlansEntity();
			entity.setDevid(GetuiApplication.Choosed_DevID);
			entity.setDevtype(GetuiApplication.Choosed_DevType);
			entity.setItems(list);
			// The entity is serialised to JSON with fastjson and sent as a text/plain body.
			RequestBody subreq = RequestBody.create(MediaType.parse("text/plain"), JSON.toJSONString(entity));
			MyRetrofitFactory.getSendAPISingleton()
					.setAlarmPlans(subreq)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<Result<String>>()
					{
						@Override
						public void onStart()
						{
							super.onStart();
							// Shown when the subscription starts and dismissed in whichever
							// callback runs first.
							basicdialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false, true);


						}

						@Override
						public void onCompleted()
						{
							AXLog.e("wzytest", "run in onCompleted");
							if (basicdialog != null && basicdialog.isShowing())
							{
								basicdialog.dismiss();
								basicdialog = null;
							}
							// Each callback closes the activity, so the screen leaves whether
							// saving succeeded or not.
							finish();

						}

						@Override
						public void onError(Throwable e)
						{
							AXLog.e("wzytest", "run in onError:" + e.getMessage() + " :" + e.getCause());
							e.printStackTrace();
							if (basicdialog != null && basicdialog.isShowing())
							{
								basicdialog.dismiss();
								basicdialog = null;
							}
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_save), Toast.LENGTH_SHORT).show();
							finish();
						}

						@Override
						public void onNext(Result<String> stringResult)
						{
							AXLog.e("wzytest", "run in onNext:" + stringResult);
							if (basicdialog != null && basicdialog.isShowing())
							{
								basicdialog.dismiss();
								basicdialog = null;
							}

							if (stringResult.getCode() == 0)
							{
								ToastUtil.shortToast(getResources().getString(R.string.Save_successful));
							}
							else
							{
								ToastUtil.shortToast(getResources().getString(R.string.failed_save));
							}
							finish();
						}
					});

		}
		else
		{
			//7-2、把布防计划xml命令存进缓存
			GetuiApplication.PUC_ID++;
			// Takes an id from the shared counter and puts it in the XML command.
			int PUC_ID = GetuiApplication.PUC_ID++;
			String getPLANS_VALUE_Xml = MakeXML.getPLANS_VALUE_Xml(PUC_ID + "", list);
			AXLog.e("wzytest", "布防计划 xml:" + getPLANS_VALUE_Xml);
			// The XML command is also stored on gxsinternet; the stop-send broadcasts in the
			// handler and onKeyUp refer to it.
			GetuiApplication.gxsinternet.setXml(getPLANS_VALUE_Xml);
			//7、发送xml命令
			MakeXML.sendGXSBordcast(getPLANS_VALUE_Xml, BroadcastTAG);
			//8、打开等待窗口
			myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false, true);
			//如果超过30秒还没收到回应，就提示保存失败
			handler.removeMessages(2);
			// Re-arms a single 30-second timeout; if no reply clears it first, message 2 reports
			// failure and closes the screen.
			handler.sendEmptyMessageDelayed(2, 30000);
		}
	}

	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Every message, including the load message 3, first closes any wait dialog.
			if (myDialog != null && myDialog.isShowing())
			{
				myDialog.dismiss();
				myDialog = null;
			}
			if (msg.what == 0)
			{

				// Message 0 means the device accepted the plans. Each plan is written under
				// indexed keys, PLANSACTION is always "2", and PLANSPLANS_SIZE is written last for
				// the preference loader.
				adapter.notifyDataSetChanged();
				//把计划写入preference缓存
				for (int i = 0; i < planslist.size(); i++)
				{
					PreferenceUtil.write(mContext, "dev_id_" + devID, "PLANSACTION" + i, "2");
					PreferenceUtil.write(mContext, "dev_id_" + devID, "PLANSSTART" + i, planslist.get(i).getStart());
					PreferenceUtil.write(mContext, "dev_id_" + devID, "PLANSEND" + i, planslist.get(i).getEnd());
					PreferenceUtil.write(mContext, "dev_id_" + devID, "PLANSRECYCLE" + i, planslist.get(i).getRecycle() + "");
					PreferenceUtil.write(mContext, "dev_id_" + devID, "PLANSArming_Cycle" + i, planslist.get(i).getArming_Cycle());
				}
				PreferenceUtil.write(mContext, "dev_id_" + devID, "PLANSPLANS_SIZE", planslist.size());

				ToastUtil.toast(mContext, getResources().getString(R.string.Save_successful));
				MakeXML.sendGXSREFRESHBordcast();//通知后台更新xml数据
				ToastUtil.gxsLog("qqq", "强制刷新一次配置文件");
				// 退出
				finish();
			}
			else if (msg.what == 2)
			{
				adapter.notifyDataSetChanged();
				//通知后台下次恢复网络时不需要再发送投递xml命令
				GetuiApplication.sendbroadcast(BroadcastType.B_StopSendParam_REQ, BroadcastType.I_StopSendParam, "");
				ToastUtil.toast(mContext, getResources().getString(R.string.failed_save));
				finish();
			}
			else if (msg.what == 3)
			{
				showCheckBoxListView();
				// On the HTTP path the adapter isn't set yet, so this gives 0 until onNext sets
				// countCheck to the loaded size.
				countCheck = listview.getCount();
				Log.e(TAG, "countCheck=" + countCheck);
			}
			else if (msg.what == 4) //通讯异常
			{
				adapter.notifyDataSetChanged();
				//通知后台下次恢复网络时不需要再发送投递xml命令
				GetuiApplication.sendbroadcast(BroadcastType.B_StopSendParam_REQ, BroadcastType.I_StopSendParam, "");
				ToastUtil.toast(mContext, getResources().getString(R.string.Network_anomalies));
			}
		}
	};

	//手机返回键执行此方法
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				// Back while waiting for a reply cancels the wait: the dialog is closed and the
				// timeout is removed, so no failure toast follows.
				if (myDialog != null && myDialog.isShowing())
				{
					myDialog.dismiss();
					myDialog = null;
					saveoutflag = true;
					handler.removeMessages(2);
					//通知后台下次恢复网络时不需要再发送投递xml命令
					GetuiApplication.sendbroadcast(BroadcastType.B_StopSendParam_REQ, BroadcastType.I_StopSendParam, "");
					return super.onKeyUp(keyCode, event);
				}
				else
				{
					// The first back press runs quitout. If quitout did not finish because a save
					// is under way, a later press finishes directly.
					if (!issaveflag)
					{
						quitout();
					}
					else
					{
						finish();
					}
				}
				break;
		}
		// Every key, including handled back presses, returns false.
		return false;

	}

	private BroadcastReceiver receiver = new BroadcastReceiver()
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (intent.getAction().equals(BroadcastType.B_GETAUTO_Arming_Time_REQ))
			{
				String author = intent.getStringExtra(BroadcastType.I_GetAUTO_Arming_Time);
				// "planchang" means the edit screen saved, and its values are read back from the
				// static GxsUtil fields into the plan at myposition.
				if (author.equals("planchang"))
				{

					planslist.get(myposition).setArming_Cycle(GxsUtil.RECYCLEString);
					planslist.get(myposition).setArming_Type(getResources().getString(R.string.arming));
					planslist.get(myposition).setStart(GxsUtil.TV_Armingstarttime);
					planslist.get(myposition).setEnd(GxsUtil.TV_Armingendtime);
					planslist.get(myposition).setRecycle(GxsUtil.RECYCLE);
					adapter.notifyDataSetChanged();
				}
				else
				{
					String getresultString = "";
					String getpositionString = "";
					// Any other value is a switch toggle "STATE%position", e.g. "ON%2" sets bit
					// 0x80 on plan 2, turning 3 into 131.
					String[] newsplitstr = author.split("%");// 拆封后进行隔重筛选
					for (int i = 0; i < newsplitstr.length; i++)
					{
						if (i == 0)
						{
							getresultString = String.valueOf(newsplitstr[i]);
						}
						else if (i == 1)
						{
							getpositionString = String.valueOf(newsplitstr[i]);
						}
					}
					if (!getpositionString.equals(""))
					{
						getposition = Integer.valueOf(getpositionString);
						// Out-of-range positions are ignored, so a stale toggle can't index past
						// the list.
						if (getposition < 0 || getposition >= planslist.size())
						{
							return;
						}
						if (getresultString.equals("ON"))
						{
							//先取出RECYCLE，再或上128，表示开始
							int getRECYCLE = planslist.get(getposition).getRecycle() | 0x80;
							planslist.get(getposition).setBtn_openState(getresultString);
							planslist.get(getposition).setRecycle(getRECYCLE);
						}
						else if (getresultString.equals("OFF"))
						{
							planslist.get(getposition).setBtn_openState(getresultString);
							//取出RECYCLE，再把最高位设为0
							int getRECYCLE = planslist.get(getposition).getRecycle() & ~0x80;
							planslist.get(getposition).setRecycle(getRECYCLE);
						}
					}
				}
			}
			else if (intent.getAction().equals(BroadcastType.B_SetParam_RESP))
			{
				saveoutflag = true;
				String authString = intent.getStringExtra(BroadcastType.I_SetParam);// 格式：YES%标签%255
				// Only this exact string counts as success. Any other reply, including one
				// carrying another screen's tag, goes to failure message 2.
				if (authString.equals("YES%" + BroadcastTAG + "%255"))
				{
					handler.sendEmptyMessage(0);
				}
				else
				{
					handler.sendEmptyMessage(2);
				}
			}//END OF B_SetParam_RESP
		}
	};

	/**
	 * onResume runs on every return from the edit screen. This flag registers the receiver only
	 * once per activity.
	 */
	private boolean receiverRegistered = false;

	@Override
	public void onResume()
	{
		super.onResume();
		if (receiverRegistered)
		{
			return;
		}
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BroadcastType.B_GETAUTO_Arming_Time_REQ);
		intentFilter.addAction(BroadcastType.B_SetParam_RESP);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			// From Android 13 an export flag is required; RECEIVER_NOT_EXPORTED accepts only
			// broadcasts from this app.
			mContext.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		}
		else
		{
			mContext.registerReceiver(receiver, intentFilter);
		}
		receiverRegistered = true;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		try
		{
			if (handler != null)
			{
				// Removing the timeout stops message 2 from reaching a destroyed activity.
				handler.removeMessages(2);
			}
			// Wrapped in try so that a failing unregister is swallowed instead of thrown from
			// onDestroy.
			mContext.unregisterReceiver(receiver);

		}
		catch (Exception e)
		{
		}
	}
}
