/*
 * Shows a lock's record history for one month, grouped by day, and lets the user switch months and
 * turn the per-card push setting on or off. init() works out the current month's time range and
 * the twelve month choices, then initExpandListView() reads the local database through
 * getListData() and fills the expandable list. Picking another month sends a network request and
 * starts a 30 second timeout on the handler. When the receiver gets the reply, it rebuilds the
 * list from the database using the range saved at the time of the pick. The push toggle and the
 * record-detail screen are also driven by broadcast replies that the receiver handles, and it
 * listens only between onResume and onPause.
 */
package com.sellavio.smarthome;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sellavio.activity.NewAlarm;
import com.sellavio.adapter.ChildStatusEntity;
import com.sellavio.adapter.DialogListAdapter;
import com.sellavio.adapter.GroupStatusEntity;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.adapter.StatusExpandAdapter;
import com.sellavio.bean.DateInfo;
import com.sellavio.bean.LoadedImage;
import com.sellavio.bean.LockRemarkname;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.LockRecord;
import com.sellavio.lib360.push.ConstantVar;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.CustomDialog;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.calvedor.R;

import java.util.ArrayList;
import java.util.List;

public class MLock_Record_Sub extends BaseActivity {
    private Context mContext;

    @ViewInject(R.id.courses_title)
    private TextView courses_title;
    @ViewInject(R.id.TV_nothing)
    private TextView TV_nothing;

    @ViewInject(R.id.RL_openpush)
    private RelativeLayout RL_openpush;
    private ExpandableListView expandlistView;

    private TitleBarView mTitleBarView;

    private CustomDialog dialog;

    /**
     * Raw "which" extra from the starting intent; init() maps "1" to "4" onto whichflag and any
     * other value leaves whichflag at 0.
     */
    private String which = "";
    /**
     * Month label currently shown in the title bar; it is passed to the month dialog's adapter and
     * replaced by correctdateBUF only after a successful record reply.
     */
    private String correctdate = "";
    /**
     * Label of the month just picked in the dialog, held until the record reply arrives so a
     * failed fetch leaves the title unchanged.
     */
    private String correctdateBUF = "";
    /**
     * Start of the month being shown, as "yyyy-MM-dd HH:mm:ss"; init() and listener2 write it and
     * getListData() reads it.
     */
    private String starttimeBUF = "";
    /**
     * First instant of the month after starttimeBUF, in the same format, so each query covers
     * exactly one calendar month.
     */
    private String endtimeBUF = "";
    /**
     * Selects the query in getListData(): 1 all records, 2 remote opens, 3 remote closes, 4
     * records for one card; 0 matches no case, so the list comes out empty.
     */
    private int whichflag = 0;
    private boolean getflag = false;
    /**
     * Push state last requested by the toggle; it is sent as the third "%"-separated field of the
     * set-push message.
     */
    private String pushState = "off";

    /**
     * The twelve month choices built by getdate(), newest first, which back the month dialog's
     * list.
     */
    private ArrayList<LoadedImage> items = new ArrayList<LoadedImage>();

    /**
     * Day groups that currently back the expandable list; the receiver indexes into it when a
     * record is picked.
     */
    private ArrayList<GroupStatusEntity> dataList = new ArrayList<GroupStatusEntity>();
    private StatusExpandAdapter statusAdapter;
    private DialogListAdapter listAdapter;
    /**
     * Id sent with the push request, built in onCreate as device id, ":", zone id in decimal, "+",
     * card id.
     */
    private String correctIDforPush = "";
    /**
     * Runs when a month is picked in the dialog. It works out that month's time range and asks the
     * server for its records, but the list itself is rebuilt only when B_GetLockRecord_RESP
     * arrives.
     */
    AdapterView.OnItemClickListener listener2 = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            correctdateBUF = items.get(position).getFileName();

            // Month here is 1 to 12, so months below 10 need a leading zero. For example, month 8
            // of year Y gives start "Y-08-01 00:00:00" and end "Y-09-01 00:00:00".
            if (items.get(position).getMonth() < 9) {
                starttimeBUF = items.get(position).getYear() + "-0" + items.get(position).getMonth() + "-01 00:00:00";
                endtimeBUF = items.get(position).getYear() + "-0" + (items.get(position).getMonth() + 1) + "-01 00:00:00";
            } else if (items.get(position).getMonth() == 9) {
                starttimeBUF = items.get(position).getYear() + "-0" + items.get(position).getMonth() + "-01 00:00:00";
                endtimeBUF = items.get(position).getYear() + "-" + (items.get(position).getMonth() + 1) + "-01 00:00:00";
            } else if (items.get(position).getMonth() > 9 && items.get(position).getMonth() < 12) {
                starttimeBUF = items.get(position).getYear() + "-" + items.get(position).getMonth() + "-01 00:00:00";
                endtimeBUF = items.get(position).getYear() + "-" + (items.get(position).getMonth() + 1) + "-01 00:00:00";
            } else if (items.get(position).getMonth() == 12) {
                starttimeBUF = items.get(position).getYear() + "-" + items.get(position).getMonth() + "-01 00:00:00";
                endtimeBUF = (items.get(position).getYear() + 1) + "-01-01 00:00:00";
            }

            ToastUtil.gxsLog("mmm", "ssstarttimeBUF=" + starttimeBUF);
            ToastUtil.gxsLog("mmm", "ssendtimeBUF=" + endtimeBUF);
            ToastUtil.gxsLog("mmm", "ssnowchoose=" + items.get(position).getDateString());
            // The request is keyed on the picked month's own first-day string, not on the range
            // computed above; that range is used later, when the reply rebuilds the list.
            GxsUtil.getonemonthLockrecordinfo(mContext, GetuiApplication.lockcorrect_DEVID, items.get(position).getDateString(), GetuiApplication.UserName, GetuiApplication.ServerAddress);
            if (dialog != null) {
                dialog.dismiss();
            }
            myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false, true);
            // Clearing any pending timeout first stops repeated picks from stacking up several
            // timeout toasts; the receiver removes message 3 again when the reply arrives.
            handler.removeMessages(3);
            handler.sendEmptyMessageDelayed(3, 30 * 1000);
        }
    };
    /**
     * Progress dialog of whichever request is in flight; both the handler and the receiver dismiss
     * it and set it to null.
     */
    private Dialog myDialog;
    /**
     * Every message first closes the progress dialog, then shows a toast chosen by its code: 0 and
     * 3 are timeouts for the push and record requests, 2 is a failed push change, 4 is a
     * successful one, and 5 only closes the dialog.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {

            if (myDialog != null && myDialog.isShowing()) {
                myDialog.dismiss();
                myDialog = null;
            }
            if (msg.what == 0) {
                ToastUtil.toast(mContext, mContext.getResources().getString(R.string.remindinfo39));
            } else if (msg.what == 3) {
                ToastUtil.toast(mContext, mContext.getResources().getString(R.string.remindinfo40));
            } else if (msg.what == 2) {
                ToastUtil.toast(mContext, mContext.getResources().getString(R.string.set_failure));
            } else if (msg.what == 4) {
                ToastUtil.toast(mContext, mContext.getResources().getString(R.string.remindinfo41));

            } else if (msg.what == 5) {

            }
        }
    };
    @ViewInject(R.id.ToggleButton_open_Push)
    private ToggleButton ToggleButton_open_Push;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_record_timeline);
        // Saved because the anonymous listeners and the receiver use mContext for resources,
        // toasts and preferences.
        mContext = this;
        ViewUtils.inject(this); // 注入view和事件
        expandlistView = (ExpandableListView) findViewById(R.id.expandlist);
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);

        which = getIntent().getStringExtra("which");
        // Long.parseLong with radix 16 throws NumberFormatException if the zone id is not hex,
        // which would stop onCreate here. For example, zone "1A" becomes 26 in the id.
        correctIDforPush = GetuiApplication.lockcorrect_DEVID + ":" + Long.parseLong(GetuiApplication.lockcorrect_ZID, 16) + "+" + GetuiApplication.lockcorrect_ZoneCardID;
        // Shows the locally stored push state until the server answers; the preference key joins
        // the device, zone and card ids.
        ToggleButton_open_Push.setChecked(PreferenceUtil.readBoolean(mContext, "dev_login_", "LOGIN_lockpushset" + GetuiApplication.lockcorrect_DEVID + GetuiApplication.lockcorrect_ZID + GetuiApplication.lockcorrect_ZoneCardID));
        // Kept disabled until B_GetSingleDevPush_RESP arrives and enables it, so the user cannot
        // change a state that has not been confirmed yet.
        ToggleButton_open_Push.setEnabled(false);
        // init() has to run first because it sets whichflag and the time range that
        // initExpandListView() reads.
        init();
        initExpandListView();
    }

    @OnClick(value = {R.id.ToggleButton_open_Push})
    public void onClick(View v) {
        // By the time this runs the toggle has already flipped, so isChecked() gives the state
        // being requested.
        if (v == ToggleButton_open_Push) {
            if (ToggleButton_open_Push.isChecked()) {
                pushState = "on";
            } else {
                pushState = "off";
            }
            // The message is the push id, a fixed middle field and "on" or "off", separated by
            // "%"; the reply handler expects the state and the result back in the same "%" format.
            String msg = correctIDforPush + "%" + "012345678" + "%" + pushState;
            GetuiApplication.sendbroadcast(BroadcastType.B_SetSingleAlarmPush_REQ, BroadcastType.I_SetSingleAlarmPush, msg);
            // The handler is passed to the dialog helper together with code 0, which the handler
            // turns into the push timeout toast.
            myDialog = GxsAppUtil.ShowDialog(mContext, getResources().getString(R.string.communication), handler, 0, 600);
        }
    }

    /**
     * Sets up the title bar and the current month's range, builds the month choices, asks the
     * server for the push state, and adapts the heading and push row to the record type.
     */
    private void init() {
        mTitleBarView.setCommonTitle(0, 0, 8, 8);
        // 获得当前时间
        Time time = new Time();
        time.setToNow();
        int year = time.year;
        // Time.month counts from 0, so month + 1 is the calendar month used in every label and
        // range below.
        int month = time.month;
        correctdate = year + mContext.getResources().getString(R.string.year) + (month + 1) + mContext.getResources().getString(R.string.month);
        // The same zero-padding rule as listener2, split by month; for example, time.month 10
        // (November) gives "Y-11-01" to "Y-12-01".
        if (month + 1 < 9) {
            starttimeBUF = year + "-0" + (month + 1) + "-01 00:00:00";
            endtimeBUF = year + "-0" + (month + 2) + "-01 00:00:00";
        } else if (month + 1 == 9) {
            starttimeBUF = year + "-0" + (month + 1) + "-01 00:00:00";
            endtimeBUF = year + "-" + (month + 2) + "-01 00:00:00";
        } else if (month + 1 == 10) {
            starttimeBUF = year + "-" + (month + 1) + "-01 00:00:00";
            endtimeBUF = year + "-" + (month + 2) + "-01 00:00:00";
        } else if (month + 1 == 11) {
            starttimeBUF = year + "-" + (month + 1) + "-01 00:00:00";
            endtimeBUF = year + "-" + (month + 2) + "-01 00:00:00";
        } else if (month + 1 == 12) {
            starttimeBUF = year + "-" + (month + 1) + "-01 00:00:00";
            endtimeBUF = (year + 1) + "-01-01 00:00:00";
        }
        ToastUtil.gxsLog("mmm", "zzstarttimeBUF=" + starttimeBUF);
        ToastUtil.gxsLog("mmm", "zzendtimeBUF=" + endtimeBUF);
        mTitleBarView.setTitleText(correctdate);
        // Fills items before the dialog can be opened, since buildingDialog() hands items to its
        // adapter.
        getdate();
        // The answer arrives as B_GetSingleDevPush_RESP, which sets the toggle and enables it.
        GetuiApplication.sendbroadcast(BroadcastType.B_GetSingleDevPush_REQ, BroadcastType.I_GetSingleDevPush, GetuiApplication.lockcorrect_DEVID);
        mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The transition is set after finish() so that this screen slides out to the
                // right.
                finish();
                MLock_Record_Sub.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        mTitleBarView.showbtnright3(0);
        mTitleBarView.setbtnright3(R.drawable.btn_selectmore);
        mTitleBarView.setBtnRight3OnclickListener(new View.OnClickListener() {

            public void onClick(View v) {
                buildingDialog(mContext.getResources().getString(R.string.remindinfo34));
            }
        });
       AXLog.e("wzytest","remindinfo35:"+mContext.getResources().getString(R.string.remindinfo35));
        // which.equals throws NullPointerException if the starting intent had no "which" extra.
        // The push row is shown only for card records (4), and only that heading uses the card
        // name instead of the zone name.
        if (which.equals("1")) {
            whichflag = 1;
            courses_title.setText(GetuiApplication.lockcorrect_ZoneName + mContext.getResources().getString(R.string.remindinfo35));
            RL_openpush.setVisibility(View.GONE);
        } else if (which.equals("2")) {
            whichflag = 2;
            courses_title.setText(GetuiApplication.lockcorrect_ZoneName + mContext.getResources().getString(R.string.remindinfo36));
            RL_openpush.setVisibility(View.GONE);
        } else if (which.equals("3")) {
            whichflag = 3;
            courses_title.setText(GetuiApplication.lockcorrect_ZoneName + mContext.getResources().getString(R.string.remindinfo37));
            RL_openpush.setVisibility(View.GONE);
        } else if (which.equals("4")) {
            whichflag = 4;
            courses_title.setText(GetuiApplication.lockcorrect_CardName + mContext.getResources().getString(R.string.remindinfo38));
            RL_openpush.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads a stored string keyed by the given device id alone, from the same "dev_login_"
     * preference file that holds the push flags.
     */
    public String getpushstate(String devid) {
        return PreferenceUtil.readString(mContext, "dev_login_", devid);
    }

    /**
     * Rebuilds the list from the local database for the current whichflag and range. The receiver
     * calls it again after each successful record reply, so it must replace the adapter rather
     * than append to it.
     */
    private void initExpandListView() {
        // Clearing the old list before replacing the reference also empties the list that the
        // previous adapter still holds.
        dataList.removeAll(dataList);
        dataList = getListData(whichflag, starttimeBUF, endtimeBUF);
        AXLog.e("wzytest", "初始化开锁记录:" + dataList);
        statusAdapter = new StatusExpandAdapter(mContext, dataList);
        expandlistView.setAdapter(statusAdapter);
        expandlistView.setGroupIndicator(null);
        expandlistView.setSelection(0);
        // Read before any group is expanded, when the list's count equals the number of day
        // groups, so every day ends up expanded.
        int groupCount = expandlistView.getCount();
        for (int i = 0; i < groupCount; i++) {
            expandlistView.expandGroup(i);
        }
        expandlistView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {

                // Returning true consumes the click, so the day groups can never be collapsed.
                return true;
            }
        });
        // getListData() always returns a list, never null, so an empty month is what makes the
        // "nothing" text appear.
        if (dataList != null && dataList.size() == 0) {
            TV_nothing.setVisibility(View.VISIBLE);
        } else {
            TV_nothing.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Linear search used to keep dateList free of duplicate days; its cost grows with the number
     * of distinct days.
     */
    private boolean issamedate(String date, List<String> dateList) {
        for (int i = 0; i < dateList.size(); i++) {
            if (date.equals(dateList.get(i))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Fills items with the current month and the eleven before it, newest first.
     */
    private void getdate() {
        items.removeAll(items);
        String dateString = "";
        String dateStringBUF = "";
        // 获得当前时间
        Time time = new Time();
        time.setToNow();
        int year = time.year;
        int month = time.month;
        // i counts months back from now; while month + 1 - i stays above 0 the choice falls in the
        // current year.
        for (int i = 0; i < 12; i++) {
            if ((month + 1 - i) > 0) {
                dateString = year + mContext.getResources().getString(R.string.year) + (month + 1 - i) + mContext.getResources().getString(R.string.month);
                if ((month + 1 - i) < 10) {
                    dateStringBUF = year + "-0" + (month + 1 - i) + "-01 00:00:00";
                } else {
                    dateStringBUF = year + "-" + (month + 1 - i) + "-01 00:00:00";
                }
                ToastUtil.gxsLog("mmm", "nowdate=" + dateStringBUF);
                LoadedImage mLoadedImage = new LoadedImage(dateString, false);
                mLoadedImage.setYear(year);
                mLoadedImage.setMonth(month + 1 - i);
                mLoadedImage.setDateString(dateStringBUF);
                items.add(mLoadedImage);

            } else {
                // Wraps into the previous year. For example, with time.month 2 (March), i 3 gives
                // month 3 + 12 - 3 = 12 of year Y-1, and i 11 gives month 4 of Y-1.
                dateString = (year - 1) + mContext.getResources().getString(R.string.year) + (month + 1 + 12 - i) + mContext.getResources().getString(R.string.month);
                if ((month + 1 + 12 - i) < 10) {
                    dateStringBUF = (year - 1) + "-0" + (month + 1 + 12 - i) + "-01 00:00:00";
                } else {
                    dateStringBUF = (year - 1) + "-" + (month + 1 + 12 - i) + "-01 00:00:00";
                }
                ToastUtil.gxsLog("mmm", "nowdate=" + dateStringBUF);
                LoadedImage mLoadedImage = new LoadedImage(dateString, false);
                mLoadedImage.setYear(year - 1);
                mLoadedImage.setMonth(month + 1 + 12 - i);
                mLoadedImage.setDateString(dateStringBUF);
                items.add(mLoadedImage);
            }
        }
    }

    /**
     * 选择月份对话框
     */
    private void buildingDialog(String Title) {
        // A new adapter is built on every open so that the highlighted label follows the latest
        // correctdate.
        listAdapter = new DialogListAdapter(mContext, items, correctdate, R.layout.dialoglist);
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this,
                R.layout.custom_dialog_layout);
        customBuilder
                .setTitle(Title)
                .setNegativeButton(getResources().getString(R.string.btn_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
        // Kept in the field so that listener2 can dismiss the dialog after a month is picked.
        dialog = customBuilder.create();
        ListView listview = (ListView) dialog.findViewById(R.id.mylist);
        listview.setAdapter(listAdapter);
        listview.setOnItemClickListener(listener2);
        GetuiApplication.getTotalHeightofListView(listview);
        dialog.show();
    }

    /**
     * Queries local records for the given type and time range, then groups them into one entry per
     * day, with one child per record.
     */
    private ArrayList<GroupStatusEntity> getListData(int which, String starttime, String endtime) {
        ArrayList<LockRecord> lockRecordinfoes = new ArrayList<LockRecord>();
        // Types 2 and 3 share one query and differ only in the action string. An unknown type
        // leaves the list empty, which gives no groups.
        switch (which) {
            case 1: {
                // 开锁记录
                lockRecordinfoes = GetuiApplication.DatabaseContext_findOneZIDLockRecordInDateInfo(GetuiApplication.lockcorrect_DEVID, GetuiApplication.lockcorrect_ZID,
                        GetuiApplication.UserName, GetuiApplication.ServerAddress, starttime, endtime);
                break;
            }
            case 2: {
                // 远程开锁记录
                lockRecordinfoes = GetuiApplication.DatabaseContext_findOneZIDactionLockRecordInDateInfo(GetuiApplication.lockcorrect_DEVID, GetuiApplication.lockcorrect_ZID,
                        "REMOTE_OPEN", GetuiApplication.UserName, GetuiApplication.ServerAddress, starttime, endtime);
                break;
            }

            case 3: {
                // 远程关锁记录
                lockRecordinfoes = GetuiApplication.DatabaseContext_findOneZIDactionLockRecordInDateInfo(GetuiApplication.lockcorrect_DEVID, GetuiApplication.lockcorrect_ZID,
                        "REMOTE_CLOSE", GetuiApplication.UserName, GetuiApplication.ServerAddress, starttime, endtime);
                break;
            }
            case 4: {
                //卡开锁记录
                lockRecordinfoes = GetuiApplication.DatabaseContext_findOneZIDCardLockRecordInDateInfo(GetuiApplication.lockcorrect_DEVID, GetuiApplication.lockcorrect_ZID,
                        GetuiApplication.lockcorrect_ZoneCardID, GetuiApplication.UserName, GetuiApplication.ServerAddress, starttime, endtime);
                break;
            }
        }

        // dateList keeps each distinct day in the order first seen; timeList keeps one entry per
        // record, in query order.
        ArrayList<String> dateList = new ArrayList<String>();
        ArrayList<DateInfo> timeList = new ArrayList<DateInfo>();
        for (int i = 0; i < lockRecordinfoes.size(); i++) {
            // The day text becomes both the group name and the key used to match records to groups
            // below.
            String date = GxsUtil.getTakedDatewhich(lockRecordinfoes.get(i).getTime());
            ToastUtil.gxsLog("bbzz", date);
            if (!issamedate(date, dateList)) {
                dateList.add(date);
                ToastUtil.gxsLog("bbzz", "dateList.add(date)");
            }
            DateInfo mDateInfo = new DateInfo();
            mDateInfo.setCorrenttime(lockRecordinfoes.get(i).getTime());
            mDateInfo.setDay(date);
            // Local opens and closes, and any other action, also show the card's remark name,
            // which getremarkname() reads from the database; remote actions show only a fixed
            // text.
            if (lockRecordinfoes.get(i).getAction().equals("LOCAL_OPEN")) {
                // 本地开门
                mDateInfo.setHour(GxsUtil.getTakedtimewhich(lockRecordinfoes.get(i).getTime()) + "\t" + getremarkname(lockRecordinfoes.get(i).getDevID(), lockRecordinfoes.get(i).getSmartID(), lockRecordinfoes.get(i).getIdCard()) + mContext.getResources().getString(R.string.remindinfo42));
            } else if (lockRecordinfoes.get(i).getAction().equals("REMOTE_OPEN")) {
                // 远程开锁
                mDateInfo.setHour(GxsUtil.getTakedtimewhich(lockRecordinfoes.get(i).getTime()) + "\t" + mContext.getResources().getString(R.string.remindinfo43));
            } else if (lockRecordinfoes.get(i).getAction().equals("REMOTE_CLOSE")) {
                // 远程关锁
                mDateInfo.setHour(GxsUtil.getTakedtimewhich(lockRecordinfoes.get(i).getTime()) + "\t" + mContext.getResources().getString(R.string.remindinfo44));
            } else if (lockRecordinfoes.get(i).getAction().equals("LOCAL_CLOSE")) {
                // 本地关锁
                mDateInfo.setHour(GxsUtil.getTakedtimewhich(lockRecordinfoes.get(i).getTime()) + "\t" + getremarkname(lockRecordinfoes.get(i).getDevID(), lockRecordinfoes.get(i).getSmartID(), lockRecordinfoes.get(i).getIdCard()) + mContext.getResources().getString(R.string.mlockinfo19));
            } else {
                // Actions not named above get the same text as a local open.
                mDateInfo.setHour(GxsUtil.getTakedtimewhich(lockRecordinfoes.get(i).getTime()) + "\t" + getremarkname(lockRecordinfoes.get(i).getDevID(), lockRecordinfoes.get(i).getSmartID(), lockRecordinfoes.get(i).getIdCard()) + mContext.getResources().getString(R.string.remindinfo42));
            }
            timeList.add(mDateInfo);
        }

        ArrayList<GroupStatusEntity> groupList = new ArrayList<GroupStatusEntity>();
        // Both loops run backwards, so groups and the children within each day appear in the
        // reverse of the query order. The cost is days times records.
        for (int i = dateList.size(); i > 0; i--) {
            GroupStatusEntity groupStatusEntity = new GroupStatusEntity();
            groupStatusEntity.setGroupName(dateList.get(i - 1));
            ArrayList<ChildStatusEntity> childList = new ArrayList<ChildStatusEntity>();

            for (int z = timeList.size(); z > 0; z--) {
                if (dateList.get(i - 1).equals(timeList.get(z - 1).getDay())) {
                    ChildStatusEntity childStatusEntity = new ChildStatusEntity();
                    childStatusEntity.setCompleteTime(timeList.get(z - 1).getHour());
                    // Each child keeps the record's raw time, which the receiver later passes to
                    // the record-detail screen.
                    childStatusEntity.setIsfinished(true);
                    childStatusEntity.setCorrentTime(timeList.get(z - 1).getCorrenttime());
                    childList.add(childStatusEntity);
                }
            }

            groupStatusEntity.setChildList(childList);
            groupList.add(groupStatusEntity);
        }

        return groupList;
    }


    /**
     * Looks up the remark name saved for a card on a device and zone for the current user and
     * server. It returns "" when nothing matches, and only the first match otherwise.
     */
    public static String getremarkname(String devid, String zoneid, String cardid) {
        LockRemarkname mLockRemarknameInfo = new LockRemarkname();
        mLockRemarknameInfo.setCardID(cardid);
        mLockRemarknameInfo.setDevID(devid);
        mLockRemarknameInfo.setSvr(GetuiApplication.ServerAddress);
        mLockRemarknameInfo.setUsername(GetuiApplication.UserName);
        // Zone ids are stored in decimal, so the hex zone id is converted before the lookup.
        mLockRemarknameInfo.setZoneID(String.valueOf(GxsAppUtil.StringHextoDec(zoneid)));
        ArrayList<LockRemarkname> mlocknameList = GetuiApplication.DatabaseContext_findLockCardInfo_Info(mLockRemarknameInfo);
        if (mlocknameList == null || mlocknameList.size() == 0) {
            return "";
        } else {
            return mlocknameList.get(0).getCardRemakename();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered only while the screen is in the foreground, so replies that
        // arrive while it is paused are not handled.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastType.B_GetLockRecord_RESP);
        intentFilter.addAction(BroadcastType.B_SetSingleAlarmPush_RESP);
        intentFilter.addAction(BroadcastType.B_GetSingleDevPush_RESP);
        intentFilter.addAction(BroadcastType.B_FINDRECORD_RESULT_REQ);
        mContext.registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onPause() {
        // Exceptions are swallowed so that a receiver that was never registered does not crash the
        // pause.
        try {
            mContext.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // After onPause has already unregistered the receiver, this call throws
        // IllegalArgumentException and the empty catch absorbs it.
        try {
            mContext.unregisterReceiver(receiver);
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    /**
     * Handles four replies: the month's records, the result of a push change, the current push
     * state, and a pick of one record row.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reply to the request sent from listener2; "YES" means the records for the picked
            // month are now in the local database.
            if (intent.getAction().equals(BroadcastType.B_GetLockRecord_RESP)) {
                String author = intent.getStringExtra(BroadcastType.I_GetLockRecord);
                if (myDialog != null) {
                    if (myDialog.isShowing()) {
                        myDialog.dismiss();
                        myDialog = null;
                    }
                }
                // Cancels the 30 second timeout set in listener2, so the timeout toast does not
                // follow a real reply.
                handler.removeMessages(3);
                if ("YES".equals(author)) {
                    try {
                        initExpandListView();
                        // The new label is committed only after the list has been rebuilt, so the
                        // title always matches the records shown.
                        mTitleBarView.setTitleText(correctdateBUF);
                        correctdate = correctdateBUF;
                    } catch (Exception e) {
                    }
                } else {
                    ToastUtil.toast(mContext, mContext.getResources().getString(R.string.remindinfo45));
                }
            } else if (intent.getAction().equals(BroadcastType.B_SetSingleAlarmPush_RESP)) {
                // Reply format is "state%result", for example "on%YES"; fields that are missing
                // stay null and count as failure.
                String author = intent.getStringExtra(BroadcastType.I_SetSingleAlarmPush);
                String[] newsplitstr = null;
                String getStateString = null;
                String getOKString = null;
                GetuiApplication.dialogoutflag = true;
                // A null extra becomes an empty array, so both fields stay null and the failure
                // branch runs.
                newsplitstr = author == null ? new String[0] : author.split("%");
                for (int i = 0; i < newsplitstr.length; i++) {
                    if (i == 0) {
                        getStateString = newsplitstr[i];
                    } else if (i == 1) {
                        getOKString = newsplitstr[i];
                    }
                }
                // On success the confirmed state is saved under the same preference key that
                // onCreate reads when the toggle is first shown.
                if ("YES".equals(getOKString)) {
                    if ("on".equals(getStateString)) {
                        handler.sendEmptyMessage(4);
                        ToastUtil.gxsLog("2233", "设置关闭");
                        PreferenceUtil.write(mContext, "dev_login_", "LOGIN_lockpushset" + GetuiApplication.lockcorrect_DEVID + GetuiApplication.lockcorrect_ZID + GetuiApplication.lockcorrect_ZoneCardID, true);
                    } else {
                        handler.sendEmptyMessage(4);
                        ToastUtil.gxsLog("2233", "设置开启");
                        PreferenceUtil.write(mContext, "dev_login_", "LOGIN_lockpushset" + GetuiApplication.lockcorrect_DEVID + GetuiApplication.lockcorrect_ZID + GetuiApplication.lockcorrect_ZoneCardID, false);

                    }

                } else {
                    // On failure the toggle is set back to the state it had before the request,
                    // and message 2 shows the failure toast.
                    if ("on".equals(getStateString)) {
                        ToggleButton_open_Push.setChecked(false);
                    } else {
                        ToggleButton_open_Push.setChecked(true);
                    }
                    handler.sendEmptyMessage(2);

                }

            } else if (intent.getAction().equals(BroadcastType.B_GetSingleDevPush_RESP)) {
                // The toggle is enabled when this reply arrives, whether the reply reports success
                // or failure.
                ToggleButton_open_Push.setEnabled(true);
                String author = intent.getStringExtra(BroadcastType.I_GetSingleDevPush);
                String[] newsplitstr = null;
                String getStateString = null;
                String getOKString = null;
                // Same "state%result" parsing as the push-change reply; only the result field is
                // used here.
                newsplitstr = author == null ? new String[0] : author.split("%");
                for (int i = 0; i < newsplitstr.length; i++) {
                    if (i == 0) {
                        getStateString = newsplitstr[i];
                    } else if (i == 1) {
                        getOKString = newsplitstr[i];
                    }
                }
                if ("YES".equals(getOKString)) {
                    // With no nodes in the card push list, the toggle goes off, and that state is
                    // not saved.
                    if (ConstantVar.getCardPushInfoListLength() == 0) {
                        ToggleButton_open_Push.setChecked(false);
                    }
                    for (int i = 0; i < ConstantVar.getCardPushInfoListLength(); i++) {
                        // Nodes store the zone in decimal, so the hex zone id is converted before
                        // comparing.
                        if (ConstantVar.getCardPushInfoListNode(i).getSmartID().equals(String.valueOf(GxsAppUtil.StringHextoDec(GetuiApplication.lockcorrect_ZID)))) {
                            if (GetuiApplication.lockcorrect_ZoneCardID.equals(ConstantVar.getCardPushInfoListNode(i).getIDcard())) {
                                ToggleButton_open_Push.setChecked(ConstantVar.getCardPushInfoListNode(i).getDevPushState());
                                PreferenceUtil.write(mContext, "dev_login_", "LOGIN_lockpushset" + GetuiApplication.lockcorrect_DEVID + GetuiApplication.lockcorrect_ZID + GetuiApplication.lockcorrect_ZoneCardID, ConstantVar.getCardPushInfoListNode(i).getDevPushState());
                                break;
                            }
                        } else {
                            // A node for a different zone forces the toggle off and saves false. A
                            // later node that matches both zone and card still overrides this,
                            // because the loop breaks only on a full match.
                            ToggleButton_open_Push.setChecked(false);
                            PreferenceUtil.write(mContext, "dev_login_", "LOGIN_lockpushset" + GetuiApplication.lockcorrect_DEVID + GetuiApplication.lockcorrect_ZID + GetuiApplication.lockcorrect_ZoneCardID, false);
                        }
                    }
                } else {
                    ToastUtil.toast(mContext, mContext.getResources().getString(R.string.remindinfo46));
                }
            } else if (intent.getAction().equals(BroadcastType.B_FINDRECORD_RESULT_REQ)) {//开锁记录
                // Pick message format is "group%child", with both parts being indexes into
                // dataList; any parse error or out-of-range index ends the handling silently.
                String author = intent.getStringExtra(BroadcastType.I_FINDRECORD_RESULT);
                String[] newsplitstr = null;
                String getgroupString = null;
                String getchildString = null;
                // Checked before splitting because author.split would throw on null.
                if (author == null) {
                    return;
                }
                newsplitstr = author.split("%");
                for (int i = 0; i < newsplitstr.length; i++) {
                    if (i == 0) {
                        getgroupString = newsplitstr[i];
                    } else if (i == 1) {
                        getchildString = newsplitstr[i];
                    }
                }
                int group;
                int child;
                try {
                    group = Integer.parseInt(getgroupString);
                    child = Integer.parseInt(getchildString);
                } catch (NumberFormatException e) {
                    return;
                }
                // The bounds check keeps a stale pick, made before the list was rebuilt, from
                // indexing past the current groups or children.
                if (dataList == null || group < 0 || group >= dataList.size()
                        || dataList.get(group).getChildList() == null
                        || child < 0 || child >= dataList.get(group).getChildList().size()) {
                    return;
                }
                Intent intent2 = new Intent(mContext, NewAlarm.class);
                Bundle bundle = new Bundle();
                // The record details are written both to the shared GetuiApplication fields and to
                // the bundle for NewAlarm.
                GetuiApplication.newalarmDevID = GetuiApplication.lockcorrect_DEVID;
                GetuiApplication.newalarmalarmID = GetuiApplication.lockcorrect_ZID;
                GetuiApplication.newalarmDate = dataList.get(group).getChildList().get(child).getCorrentTime();
                GetuiApplication.newalarmDevname = GxsUtil.getDEVname(mContext, GetuiApplication.lockcorrect_DEVID);
                GetuiApplication.newalarmAreaName = GetuiApplication.lockcorrect_ZoneName;
                bundle.putString("newalarmDevID", GetuiApplication.newalarmDevID);
                bundle.putString("newalarmalarmID", GetuiApplication.newalarmalarmID);
                bundle.putString("newalarmDate", GetuiApplication.newalarmDate);
                bundle.putString("newalarmDevname", GetuiApplication.newalarmDevname);
                bundle.putString("newalarmAreaName", GetuiApplication.newalarmAreaName);
                // The timestamp is passed along as GetuiApplication currently holds it; it is not
                // set here.
                bundle.putLong("newalarmTimeStamp", GetuiApplication.newalarmTimeStamp);
                intent2.putExtras(bundle);
                // Started through mContext, which is this activity, so no new-task flag is needed.
                mContext.startActivity(intent2);
            }
        }
    };
}
