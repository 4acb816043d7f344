package com.sellavio.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.calvedor.R;
import com.sellavio.bean.NewsItem;
import com.sellavio.data.DatabaseService;
import com.sellavio.lib360.push.DeveceInfo;
import com.sellavio.lib360.push.GetuiApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Background loader of the alarm-message list. Task 1 reads the logged-in account's alarms from
 * the database in the order given by the bundle's "SortState" (an SQL ORDER BY, default
 * "alarmTime desc"), puts them into GetuiApplication.newslist and then sends message what to
 * the handler (if any).
 */
public class GxsThread2 implements Runnable {
	/** task: load the alarm messages */
	private static final int TASK_ALARM_LIST = 1;

	private final Context mContext;
	private final int task;
	private final Handler handler;
	private final int what;
	private final Bundle bundle;

	public GxsThread2(Context context, int task, Handler handler, int what, Bundle bundle) {
		this.mContext = context;
		this.task = task;
		this.handler = handler;
		this.what = what;
		this.bundle = bundle;
	}

	@Override
	public void run() {
		if (task == TASK_ALARM_LIST) {
			loadAlarmList();
		}
		if (handler != null) {
			handler.sendEmptyMessage(what);
		}
	}

	private void loadAlarmList() {
		String sort = bundle == null ? null : bundle.getString("SortState");
		if (sort == null || sort.trim().length() == 0) {
			sort = "alarmTime desc";
		}
		List<NewsItem> items = new ArrayList<NewsItem>();
		try {
			DatabaseService db = new DatabaseService(mContext);
			ArrayList<DeveceInfo> alarms = db.findallAlarmInfo(GetuiApplication.UserName, sort,
					GetuiApplication.ServerAddress);
			for (DeveceInfo alarm : alarms) {
				// as the list's own loadMoreData: the device list's name, else LOCATION, else the ID
				String name = GxsUtil.getDEVname(mContext, alarm.getDevID());
				if (name == null || name.length() == 0) {
					name = alarm.getDevID();
				}
				boolean hasPicture = alarm.getdownPicName() != null && alarm.getdownPicName().length() > 0;
				items.add(new NewsItem(hasPicture ? R.drawable.news_icon_1 : R.drawable.news_icon_2, name,
						alarm.getalarmAreaName(), alarm.getalarmTime(), "false",
						"true".equals(alarm.getnewsIsRead()) ? "true" : "false", alarm.getuserName(), false,
						alarm.getDevID(), alarm.getalarmType(), alarm.getTimeStamp()));
			}
		} catch (Exception e) {
			AXLog.e("GxsThread2", "load alarms failed: " + e);
		}
		synchronized (GetuiApplication.newslist) {
			GetuiApplication.newslist.clear();
			GetuiApplication.newslist.addAll(items);
		}
	}
}
