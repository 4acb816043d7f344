/*
 * Handles app-wide broadcasts: it rebuilds the recording day list and per-day time segments from
 * D360SDPlaybackList, stores a stream play mode label, and flags a connected video. It also
 * returns the user to login on an offline notice and turns alarm and parameter-set replies into
 * toasts and stored device settings. The recording request runs on
 * GetuiApplication.cachedThreadPool. refrenshdaylist and refrensharealist fill shared static lists
 * on GetuiApplication, and isgetdaylistflag is set only after that work. Device settings go both
 * to preferences under "dev_id_" plus the device id and to the matching entry of
 * GxsUtil.DevlistruntimeInfos. arealisttoget is a static helper that merges a day's segments when
 * GxsUtil.compareTwoHour accepts their gap with 40.
 */
package com.sellavio.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.d360.sdSession.D360SDPlaybackList;
import com.sellavio.activity.Login_activity;
import com.sellavio.bean.ActivityCollector;
import com.sellavio.bean.DateInfo;
import com.sellavio.bean.TuneWheel;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.OneDayRecordInfo;
import com.sellavio.common.RecorListInfo;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsTimeUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.SavePreference;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Gxs_Global_Receiver extends BroadcastReceiver {


    private static final String TAG = "Gxs_Global_Receiver";

    public static Thread rateStreamThread = null;
    public static boolean rateStreamThreadState = false;
    /**
     * Logger used here only to record the offline notice at error level.
     */
    public static Logger NSLog = LoggerFactory.getLogger("libSDP");

    @Override
    public void onReceive(Context context, Intent intent) {
        // The branches are exclusive, so one broadcast triggers at most one handler below.
        final String action = intent.getAction();
        if (action.equals(BroadcastType.B_CurrentRecRecordUpdate_REQ)) {
            AXLog.e("wzytest", "全局广播收到数据,该广播携带第一次进入的时候录像文件数据action：" + action + " data:"
                    + intent.getExtras());


            // The rebuild reads every playback node and sorts, so it runs on the shared pool
            // instead of inside onReceive; results are published through GetuiApplication statics
            // rather than returned.
            GetuiApplication.cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    // Replaced by a new sorted list, or by the previous real_all_daylist when a
                    // node read fails inside refrenshdaylist.
                    GetuiApplication.real_all_daylist = refrenshdaylist();
                    AXLog.e("wzytest", "全局收到广播后执行refrensharealist");
                    GetuiApplication.real_all_arealist = refrensharealist();

                    // A fresh list replaces GetuiApplication.daylist, so days chosen by earlier
                    // requests are dropped before the search below.
                    List<DateInfo> daylist_buf = new ArrayList<DateInfo>();
                    GetuiApplication.daylist = daylist_buf;
                    // Looks for today's entry in the ascending list; when found, the entry just
                    // before it (the latest earlier day with recordings) is kept too, so daylist
                    // ends with at most two days.
                    for (int i = 0; i < GetuiApplication.real_all_daylist.size(); i++) {
                        if (GetuiApplication.real_all_daylist.get(i).getCorrenttime().equals(GxsTimeUtil.getnowOneDay())) {

                            if (i > 0) {
                                GetuiApplication.daylist.add(GetuiApplication.real_all_daylist.get(i - 1));
                            }
                            GetuiApplication.daylist.add(GetuiApplication.real_all_daylist.get(i));

                            // Both entries come from an ascending list, so this sort keeps them as
                            // earlier day first, then today.
                            Collections.sort(GetuiApplication.daylist, new Comparator<DateInfo>() {
                                @Override
                                public int compare(DateInfo lhs, DateInfo rhs) {
                                    return lhs.getCorrenttime().compareTo(rhs.getCorrenttime());
                                }
                            });

                            // Only the first match for today is used.
                            break;
                        }
                    }

                    // Copies segments for at most two dates into GetuiApplication.arealist: the
                    // earlier day in daylist and today. This loop appends without clearing the
                    // list first.
                    for (int i = 0; i < GetuiApplication.real_all_arealist.size(); i++) {
                        // With a single entry, daylist.get(0) is today, and copying it here would
                        // add today's segments a second time beside the check below.
                        if (GetuiApplication.daylist.size() > 1) {

                            if (GetuiApplication.real_all_arealist.get(i).getCurrentDate().equals(GetuiApplication.daylist.get(0).getCorrenttime())) {
                                AXLog.e("wzytest", "GetuiApplication.arealist.add...");
                                GetuiApplication.arealist.add(GetuiApplication.real_all_arealist.get(i));
                            }
                        }

                        if (GetuiApplication.real_all_arealist.get(i).getCurrentDate().equals(GxsTimeUtil.getnowOneDay())) {
                            AXLog.e("wzytest", "GetuiApplication.arealist.add...");
                            GetuiApplication.arealist.add(GetuiApplication.real_all_arealist.get(i));
                        }
                    }

                    // Set last, after daylist and arealist are filled.
                    GetuiApplication.isgetdaylistflag = true;
                }
            });

        } else if (action.equals(BroadcastType.B_SetParam_RESP)) {

            String author = intent
                    .getStringExtra(BroadcastType.I_SetParam);
            // The I_SetParam string carries a device id and per-setting YES/NO results, parsed by
            // savegetvalue.
            savegetvalue(context, author);
        } else if (intent.getAction().equals(BroadcastType.B_StreamPlayMode_REQ)) {
            String resultString = intent
                    .getStringExtra(BroadcastType.I_StreamPlayMode);

            // Each known code picks a display label for GetuiApplication.resultString; code 4 uses
            // a localized resource. Any other code leaves the previous label unchanged.
            if (resultString.equals("0")) {
                GetuiApplication.resultString = "转发";
            } else if (resultString.equals("2")) {
                GetuiApplication.resultString = "TCP";
            } else if (resultString.equals("4")) {
                GetuiApplication.resultString = context.getResources().getString(R.string.app_translate37);
            } else if (resultString.equals("5")) {
                GetuiApplication.resultString = "UDP";
            } else if (resultString.equals("6")) {
                GetuiApplication.resultString = "FUDP";
            }

        } else if (action.equals(BroadcastType.B_ReportVideoPlayState_REQ)) {
            ToastUtil.gxsLog("bbb", "视频全局连接成功广播");

            // Set here and not reset anywhere in this receiver.
            GetuiApplication.isvideohadconnectflag = true;

        } else if (action.equals(BroadcastType.B_OFFLINE_RESP)) {


            AXLog.e("wzytest", "接收下线广播");
            ToastUtil.gxsLog("bbb", "视频全局连接成功广播");

            NSLog.error("    BroadcastType.B_OFFLINE_RESP   BroadcastType.B_OFFLINE_RESP  BroadcastType.B_OFFLINE_RESP  BroadcastType.B_OFFLINE_RESP ");
            // All tracked activities are closed before the login screen is opened, so the user
            // cannot navigate back into a logged-in screen.
            ActivityCollector.finishAll();
            Intent intent1 = new Intent(context, Login_activity.class);
            // Set before the login activity starts, so it is already true when that activity runs.
            GetuiApplication.is_changpws_tooffline_flag = true;
            // A receiver's Context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
            // to start an activity from it.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);

        } else if (action.equals(BroadcastType.B_CancelCurrentAlarm_RESP)) {

            // Fields of the reply are read by index through GxsUtil.getSubString: field 1 is the
            // YES/NO status, field 3 the device id, field 4 the result code.
            String author = intent.getStringExtra(BroadcastType.I_CancelCurrentAlarm);

            if (GxsUtil.getSubString(author, 1).equals("YES")) {

                String devid = GxsUtil.getSubString(author, 3);
                String result = GxsUtil.getSubString(author, 4);
                // Codes 1, 2, 4 and 8 each pick their own success message. Only 4 and 8 change
                // state: 4 stores ALARMEN "0" and 8 stores "1", both in preferences and in the
                // runtime device entry. Toasts are skipped while is_in_remote_activity_flag is
                // true, but the state is still saved.
                if(result.equals("1"))
                {
                    if(!GetuiApplication.is_in_remote_activity_flag) {

                        ToastUtil.toast(context, context.getResources().getString(R.string.remote_sos));
                    }
                }else if(result.equals("2"))
                {
                    if(!GetuiApplication.is_in_remote_activity_flag) {
                        ToastUtil.toast(context, context.getResources().getString(R.string.remote_mute));
                    }
                }else if(result.equals("4"))
                {
                    if(!GetuiApplication.is_in_remote_activity_flag) {
                        ToastUtil.toast(context, context.getResources().getString(R.string.remote_off));
                    }
                    PreferenceUtil.write(context, "dev_id_" + devid, "ALARMEN", "0");
                    saveRuntimeAlarmState(0, devid);
                }else if(result.equals("8"))
                {
                    if(!GetuiApplication.is_in_remote_activity_flag) {
                        ToastUtil.toast(context, context.getResources().getString(R.string.remote_on));
                    }
                    PreferenceUtil.write(context, "dev_id_" + devid, "ALARMEN", "1");
                    saveRuntimeAlarmState(1, devid);
                }
            } else {
                // On failure only field 4 is read; the matching failure message is shown and no
                // state changes.
                String result = GxsUtil.getSubString(author, 4);
                if(!GetuiApplication.is_in_remote_activity_flag) {
                    if (result.equals("1")) {
                        ToastUtil.toast(context, context.getResources().getString(R.string.remote_sos_fail));
                    } else if (result.equals("2")) {
                        ToastUtil.toast(context, context.getString(R.string.remote_mute_fail));
                    } else if (result.equals("4")) {
                        ToastUtil.toast(context, context.getString(R.string.remote_off_fail));
                    } else if (result.equals("8")) {
                        ToastUtil.toast(context, context.getString(R.string.remote_on_fail));
                    }
                }
            }
        }
    }


    /**
     * Instance overload taking (int, String); it does not break, so every runtime entry with this
     * device id gets the alarm value. The static overload below takes (String, int) and stops at
     * the first match.
     */
    private void saveRuntimeAlarmState(int alarm, String devid) {
        AXLog.e("wzytest1", "保存状态信息，遥控器控制后");

        for (int j = 0; j < GxsUtil.DevlistruntimeInfos.size(); j++) {

            if (GxsUtil.DevlistruntimeInfos.get(j).getDevID().equals(devid)) {
                GxsUtil.DevlistruntimeInfos.get(j).setAlarm(alarm);
            }
        }
    }


    /**
     * 加载需要的滚轮列表
     */
    private List<DateInfo> refrenshdaylist() {
        // list集合当前存储数据的list集合
        List<DateInfo> daylistbuf = new ArrayList<DateInfo>();

        // One RecorListInfo is reused as the output of every node read, so its values are only
        // valid until the next read.
        RecorListInfo daylistbuf_buf = new RecorListInfo();
        Log.e("wzytest", "D360SDPlaybackList.getD360SDPlaybackCurrentListLength():"
                + D360SDPlaybackList.getD360SDPlaybackCurrentListLength());
        AXLog.e("zymtest==D360SDPlaybackList.getD360SDPlaybackCurrentListLength():", D360SDPlaybackList.getD360SDPlaybackCurrentListLength());
        D360SDPlaybackList.getD360SDPlaybackCurrentListLength();
        for (int i = 0; i < D360SDPlaybackList.getD360SDPlaybackCurrentListLength(); i++) {

            // A failed node read abandons the rebuild and returns the previous real_all_daylist as
            // is, without the today entry and sort added below.
            if (!D360SDPlaybackList.getD360SDPlaybackCurrentListNode(i, daylistbuf_buf)) {
                daylistbuf = GetuiApplication.real_all_daylist;
                return daylistbuf;
            }

            // Start times are seconds (getallcerretDate multiplies by 1000); nodes whose start
            // falls outside this open range are skipped entirely.
            if (daylistbuf_buf.getStartTime() > 1388505600 && daylistbuf_buf.getStartTime() < 1735660800) {
                // The formatted string is yyyy-MM-dd HH:mm:ss, so the first 10 characters are the
                // date.
                String startdate = getallcerretDate(daylistbuf_buf.getStartTime()).substring(0, 10);
                String enddate = getallcerretDate(daylistbuf_buf.getEndTime()).substring(0, 10);


                Calendar startDay = Calendar.getInstance();
                Calendar endDay = Calendar.getInstance();
                // 给出随意日期范围
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // If parsing fails the calendars keep the current time set by getInstance.
                try {
                    startDay.setTime(format.parse(startdate));
                    endDay.setTime(format.parse(enddate));
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                // 调用方法，存储日期的list集合
                List<String> mlist = new ArrayList<String>();
                try {
                    // The exception is swallowed, so mlist stays the empty list made above and the
                    // size()==0 branch handles the node. Entries of mlist are handled below as
                    // whole days between the start and end dates.
                    mlist = GxsUtil.printDay(startDay, endDay);
                } catch (Exception e1) {

                }

                if (mlist == null) {
                    // Today's date is skipped in every branch because it is appended once after
                    // the loop.
                    if (!TuneWheel.getNowDatetoString().equals(startdate)) {
                        if (daylistbuf.size() == 0) {
                            savelist(daylistbuf, startdate);
                        }

                        // When the list was empty, the entry added just above is found here, so
                        // the date is still stored once.
                        if (!ishaveday(daylistbuf, startdate)) {
                            savelist(daylistbuf, startdate);
                        }
                    }
                } else if (mlist != null && mlist.size() > 0) {
                    if (!TuneWheel.getNowDatetoString().equals(startdate)) {
                        if (daylistbuf.size() == 0) {
                            savelist(daylistbuf, startdate);
                        }

                        if (!ishaveday(daylistbuf, startdate)) {
                            savelist(daylistbuf, startdate);
                        }
                    }

                    // Each listed day is added unless it is today or already present; ishaveday
                    // makes repeated days from overlapping recordings collapse to one entry.
                    for (int j = 0; j < mlist.size(); j++) {

                        if (!TuneWheel.getNowDatetoString().equals(mlist.get(j))) {
                            if (!ishaveday(daylistbuf, mlist.get(j))) {
                                savelist(daylistbuf, mlist.get(j));
                            }
                        }
                    }

                    if (!TuneWheel.getNowDatetoString().equals(enddate)) {
                        if (daylistbuf.size() == 0) {
                            savelist(daylistbuf, enddate);
                        }

                        if (!ishaveday(daylistbuf, enddate)) {
                            savelist(daylistbuf, enddate);
                        }
                    }
                } else if (mlist != null && mlist.size() == 0) {
                    // The end date is only considered when the start date is not today.
                    if (!TuneWheel.getNowDatetoString().equals(startdate)) {
                        if (daylistbuf.size() == 0) {
                            savelist(daylistbuf, startdate);
                        }
                        if (!ishaveday(daylistbuf, startdate)) {
                            savelist(daylistbuf, startdate);
                        }

                        if (!TuneWheel.getNowDatetoString().equals(enddate)) {
                            if (daylistbuf.size() == 0) {
                                savelist(daylistbuf, enddate);
                            }

                            if (!ishaveday(daylistbuf, enddate)) {
                                savelist(daylistbuf, enddate);
                            }
                        }
                    }
                }
            }

        }

        // Today is appended once, whether or not any node was read.
        daylistbuf.add(TuneWheel.setNowDate());

        // 按日期升序排列
        Collections.sort(daylistbuf, new Comparator<DateInfo>() {
            @Override
            public int compare(DateInfo lhs, DateInfo rhs) {
                return lhs.getCorrenttime().compareTo(rhs.getCorrenttime());
            }
        });

        return daylistbuf;
    }

    /**
     * Converts seconds to a local-time string in the device's default time zone, so day boundaries
     * follow that zone. Callers use substring(0, 10) for the date and substring(11) for HH:mm:ss.
     */
    public String getallcerretDate(long time) {

        Date dat = new Date(time * 1000);
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(dat);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sb = format.format(gc.getTime());
        return sb;


    }

    /**
     * Rebuilds year-month-day from each entry and compares it to the date string; a null list
     * gives false. savelist stores substrings of the same string, so a stored date matches itself.
     */
    private boolean ishaveday(List<DateInfo> daylist, String date) {
        if (daylist != null) {
            for (int j = 0; j < daylist.size(); j++) {
                String dayString = daylist.get(j).getYear() + "-"
                        + daylist.get(j).getMonth() + "-"
                        + daylist.get(j).getDay();
                if (dayString.equals(date)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    private void savelist(List<DateInfo> daylist, String date) {
        // Expects a yyyy-MM-dd string of at least 10 characters: year is characters 0-3, month
        // 5-6, day 8-9. Shorter input throws StringIndexOutOfBoundsException.
        String myear = date.substring(0, 4);
        String mmonth = date.substring(5, 7);
        String mday = date.substring(8, 10);

        DateInfo dateInfonow1 = new DateInfo();
        dateInfonow1.setYear(myear);
        dateInfonow1.setMonth(mmonth);
        dateInfonow1.setDay(mday);
        dateInfonow1.setCorrenttime(date);
        daylist.add(dateInfonow1);
        ToastUtil.gxsLog("xxx", "daylist++  " + date);
    }

    /**
     * Turns each playback node into one OneDayRecordInfo per calendar day it covers, with start
     * and end times as HH:mm:ss strings, then sorts the result by date and start time.
     */
    private List<OneDayRecordInfo> refrensharealist() {
        // list集合当前存储数据的list集合
        List<OneDayRecordInfo> arealistbuf = new ArrayList<OneDayRecordInfo>();

        RecorListInfo arealistbuf_buf = new RecorListInfo();

        AXLog.e("wzytest", "run in refrensharealist D360SDPlaybackList.getD360SDPlaybackCurrentListLength():" + D360SDPlaybackList.getD360SDPlaybackCurrentListLength());

        for (int i = 0; i < D360SDPlaybackList.getD360SDPlaybackCurrentListLength(); i++) {
            // A failed node read returns the previous real_all_arealist unchanged.
            if (!D360SDPlaybackList.getD360SDPlaybackCurrentListNode(i, arealistbuf_buf)) {
                arealistbuf = GetuiApplication.real_all_arealist;
                return arealistbuf;
            }

            // Unlike the day list, this also drops nodes whose end time is before their start
            // time.
            if (arealistbuf_buf.getStartTime() > 1388505600 && arealistbuf_buf.getStartTime() < 1735660800
                    && arealistbuf_buf.getStartTime() <= arealistbuf_buf.getEndTime()) {

                AXLog.e("wzytest", "arealistbuf_buf" + i + " getStartTime:" + arealistbuf_buf.getStartTime()
                        + " getEndTime:" + arealistbuf_buf.getEndTime());
                String startdate = getallcerretDate(arealistbuf_buf.getStartTime()).substring(0, 10);
                String enddate = getallcerretDate(arealistbuf_buf.getEndTime()).substring(0, 10);


                Calendar startDay = Calendar.getInstance();
                Calendar endDay = Calendar.getInstance();
                // 给出随意日期范围
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    startDay.setTime(format.parse(startdate));
                    endDay.setTime(format.parse(enddate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                // 调用方法，存储日期的list集合
                List<String> mlist = new ArrayList<String>();
                try {
                    mlist = GxsUtil.printDay(startDay, endDay);
                } catch (Exception e1) {

                }

                // With no day list, one entry is stored under the start date, keeping the real
                // start and end times.
                if (mlist == null) {

                    OneDayRecordInfo fileInfo = new OneDayRecordInfo();
                    fileInfo.setCurrentDate(startdate);
                    fileInfo.setStartTime(getallcerretDate(arealistbuf_buf.getStartTime()).substring(11));
                    fileInfo.setEndTime(getallcerretDate(arealistbuf_buf.getEndTime()).substring(11));

                    arealistbuf.add(fileInfo);

                } else if (mlist != null && mlist.size() > 0) {
                    OneDayRecordInfo fileInfo = new OneDayRecordInfo();
                    fileInfo.setCurrentDate(startdate);
                    fileInfo.setStartTime(getallcerretDate(arealistbuf_buf.getStartTime()).substring(11));
                    fileInfo.setEndTime("23:59:59");

                    arealistbuf.add(fileInfo);


                    for (int j = 0; j < mlist.size(); j++) {
                        OneDayRecordInfo mfileinfo = new OneDayRecordInfo();
                        mfileinfo.setCurrentDate(mlist.get(j));
                        mfileinfo.setStartTime("00:00:00");
                        mfileinfo.setEndTime("23:59:59");

                        arealistbuf.add(mfileinfo);
                    }


                    OneDayRecordInfo fileInfo1 = new OneDayRecordInfo();
                    fileInfo1.setCurrentDate(enddate);
                    fileInfo1.setStartTime("00:00:00");
                    fileInfo1.setEndTime(getallcerretDate(arealistbuf_buf.getEndTime()).substring(11));
                    arealistbuf.add(fileInfo1);


                } else if (mlist != null && mlist.size() == 0) {
                    OneDayRecordInfo fileInfo = new OneDayRecordInfo();
                    fileInfo.setCurrentDate(startdate);
                    fileInfo.setStartTime(getallcerretDate(arealistbuf_buf.getStartTime()).substring(11));
                    fileInfo.setEndTime("23:59:59");
                    arealistbuf.add(fileInfo);


                    OneDayRecordInfo fileInfo1 = new OneDayRecordInfo();
                    fileInfo1.setCurrentDate(enddate);
                    fileInfo1.setStartTime("00:00:00");
                    fileInfo1.setEndTime(getallcerretDate(arealistbuf_buf.getEndTime()).substring(11));
                    arealistbuf.add(fileInfo1);

                }
            }
        }


        ToastUtil.gxsLog("xxx", "arealist=" + arealistbuf.size());


        // Collections.sort is stable, so sorting by start time first and then by date leaves
        // entries in date order with start times ascending inside each date. HH:mm:ss strings
        // compare correctly as text.
        Collections.sort(arealistbuf, new Comparator<OneDayRecordInfo>() {
            @Override
            public int compare(OneDayRecordInfo lhs, OneDayRecordInfo rhs) {
                return lhs.getStartTime().compareTo(rhs.getStartTime());
            }
        });

        // 按日期升序排列
        Collections.sort(arealistbuf, new Comparator<OneDayRecordInfo>() {
            @Override
            public int compare(OneDayRecordInfo lhs, OneDayRecordInfo rhs) {
                return lhs.getCurrentDate().compareTo(rhs.getCurrentDate());
            }
        });


        for (int z = 0; z < arealistbuf.size(); z++) {
            ToastUtil.gxsLog("0926", "D=" + arealistbuf.get(z).getCurrentDate() + " S=" + arealistbuf.get(z).getStartTime() + " E=" + arealistbuf.get(z).getEndTime());
        }

        AXLog.e("wzytest", arealistbuf);
        return arealistbuf;
    }

    /**
     * Walks daylist in order and merges segments of each day into longer ones. It starts from a
     * copy of arealist's first entry and repeatedly fetches the entry after it on the same date.
     * If compareTwoHour accepts the gap with 40, the end is extended; otherwise the current
     * segment is emitted and the next one becomes current. arealist must be sorted by date, then
     * start time, as refrensharealist leaves it. Empty arealist gives an empty result.
     */
    public static List<OneDayRecordInfo> arealisttoget(List<DateInfo> daylist, List<OneDayRecordInfo> arealist) {
        // list集合当前存储数据的list集合
        List<OneDayRecordInfo> arealisttoget = new ArrayList<OneDayRecordInfo>();

        if (arealist.size() == 0) {
            return arealisttoget;
        }

        // Set once the last day in daylist has been emitted, so later iterations do nothing.
        boolean out = false;

        // A separate working object, so arealist entries are never modified; each emitted segment
        // is a new copy.
        OneDayRecordInfo oneInfo = new OneDayRecordInfo();
        oneInfo.setCurrentDate(arealist.get(0).getCurrentDate());
        oneInfo.setStartTime(arealist.get(0).getStartTime());
        oneInfo.setEndTime(arealist.get(0).getEndTime());


        OneDayRecordInfo nextInfo;

        for (int j = 0; j < daylist.size(); j++) {
            if (!out) {
                while (true) {

                    nextInfo = new OneDayRecordInfo();
                    // The lookup is keyed by date plus end time, so after an extension oneInfo's
                    // new end time leads to the entry that followed the merged one.
                    nextInfo = getnextOneDayRecordInfo(arealist, oneInfo);
                    if (nextInfo == null) {
                        OneDayRecordInfo oneInfobuf = new OneDayRecordInfo();
                        oneInfobuf.setCurrentDate(oneInfo.getCurrentDate());
                        oneInfobuf.setStartTime(oneInfo.getStartTime());
                        oneInfobuf.setEndTime(oneInfo.getEndTime());
                        arealisttoget.add(oneInfobuf);

                        if (j + 1 < daylist.size()) {
                            OneDayRecordInfo nextfirstone = new OneDayRecordInfo();
                            // The key is rebuilt as year-month-day, which must match the format of
                            // getCurrentDate for the day's first segment to be found.
                            nextfirstone = getOneDayfirstRecordInfo(arealist, daylist.get(j + 1).getYear() + "-" + daylist.get(j + 1).getMonth() + "-" + daylist.get(j + 1).getDay());
                            oneInfo.setCurrentDate(nextfirstone.getCurrentDate());
                            oneInfo.setStartTime(nextfirstone.getStartTime());
                            oneInfo.setEndTime(nextfirstone.getEndTime());
                        } else {
                            out = true;
                        }
                        break;
                    } else {
                        // 相邻两段间隔在40以内则合并
                        if (GxsUtil.compareTwoHour(oneInfo.getEndTime(), nextInfo.getStartTime(), 40)) {
                            // Merging keeps the earlier start and takes the later segment's end
                            // time.
                            oneInfo.setEndTime(nextInfo.getEndTime());
                        } else {

                            OneDayRecordInfo oneInfobuf = new OneDayRecordInfo();
                            oneInfobuf.setCurrentDate(oneInfo.getCurrentDate());
                            oneInfobuf.setStartTime(oneInfo.getStartTime());
                            oneInfobuf.setEndTime(oneInfo.getEndTime());
                            arealisttoget.add(oneInfobuf);

                            oneInfo.setCurrentDate(nextInfo.getCurrentDate());
                            oneInfo.setStartTime(nextInfo.getStartTime());
                            oneInfo.setEndTime(nextInfo.getEndTime());
                        }
                    }
                }
            }
        }


        return arealisttoget;
    }

    /**
     * Finds the first entry with the same date and end time as mylist and returns the entry right
     * after it if that one has the same date; otherwise it keeps scanning and finally returns
     * null. With two entries sharing a date and end time, the first one found decides.
     */
    public static OneDayRecordInfo getnextOneDayRecordInfo(List<OneDayRecordInfo> arealist, OneDayRecordInfo mylist) {
        for (int i = 0; i < arealist.size(); i++) {
            if (mylist.getCurrentDate().equals(arealist.get(i).getCurrentDate())) {
                if (mylist.getEndTime().equals(arealist.get(i).getEndTime())) {
                    if (i + 1 < arealist.size()) {
                        if (arealist.get(i + 1).getCurrentDate().equals(mylist.getCurrentDate())) {
                            return arealist.get(i + 1);
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns the first entry with this date, or null when the date has no entries.
     */
    public static OneDayRecordInfo getOneDayfirstRecordInfo(List<OneDayRecordInfo> arealist, String day) {
        for (int i = 0; i < arealist.size(); i++) {
            if (day.equals(arealist.get(i).getCurrentDate())) {
                return arealist.get(i);
            }
        }

        return null;
    }


    /**
     * 保存获取的值
     */
    public static void savegetvalue(Context mContext, String author) {
        // Field 2 of the reply is the device id; without it nothing is saved. Each setting is then
        // checked on its own by asking GxsUtil.getresultString for a YES and a NO result under the
        // tag device id + "%..._tag". One reply can therefore report several settings.
        String currentdevIDString = GxsUtil.getSubString(author, 2);
        if (currentdevIDString == null) {
            return;
        }
        if (currentdevIDString.equals("")) {
            return;
        }
        String ALARMCONTROLresult = GxsUtil.getresultString(author, "YES", currentdevIDString + "%alarm_control_tag");
        String ALARMCONTROLresult2 = GxsUtil.getresultString(author, "NO", currentdevIDString + "%alarm_control_tag");

        // A YES result wins over NO; a NO result shows only a failure toast and stores nothing.
        if (ALARMCONTROLresult != null) {
            ToastUtil.toast(mContext, mContext.getResources().getString(R.string.Removal_set_success));
            // A non-numeric result skips the runtime update, but the raw string is still written
            // to ALARMEN below.
            try {
                saveRuntimeAlarmState(currentdevIDString, Integer.parseInt(ALARMCONTROLresult));
            }catch (Exception e)
            {

            }

            PreferenceUtil.write(mContext, "dev_id_" + currentdevIDString, "ALARMEN", ALARMCONTROLresult);

        } else if (ALARMCONTROLresult2 != null) {
            ToastUtil.toast(mContext, mContext.getResources().getString(R.string.Removal_set_failure));
        }

        String LEDresult = GxsUtil.getresultString(author, "YES", currentdevIDString + "%led_open_tag");
        String LEDresult2 = GxsUtil.getresultString(author, "NO", currentdevIDString + "%led_open_tag");
        if (LEDresult != null) {
            ToastUtil.toast(mContext, mContext.getResources().getString(R.string.LED_set_success));
            PreferenceUtil.write(mContext, "dev_id_" + currentdevIDString, "LEDAUTO", LEDresult);

        } else if (LEDresult2 != null) {
            ToastUtil.toast(mContext, mContext.getResources().getString(R.string.LED_set_failure));
        }

        String MIRRORresult = GxsUtil.getresultString(author, "YES", currentdevIDString + "%MIRROR_tag");
        String MIRRORresult2 = GxsUtil.getresultString(author, "NO", currentdevIDString + "%MIRROR_tag");
        if (MIRRORresult != null) {
            ToastUtil.toast(mContext, mContext.getResources().getString(R.string.picture_set_success));
            PreferenceUtil.write(mContext, "dev_id_" + currentdevIDString, "IMAGEMIRROR", MIRRORresult);

        } else if (MIRRORresult2 != null) {
            ToastUtil.toast(mContext, mContext.getResources().getString(R.string.picture_set_failure));
        }

        String Volume_result = GxsUtil.getresultString(author, "YES", currentdevIDString + "%volume_set_flag");
        String Volume_result2 = GxsUtil.getresultString(author, "NO", currentdevIDString + "%volume_set_flag");
        // Volume counts as set only when the result is "255". The stored MICVOL and SPKVOL are the
        // seekbar positions held in GetuiApplication, not values from the reply.
        if (Volume_result != null && Volume_result.equals("255")) {
            ToastUtil.toast(mContext, mContext.getResources().getString(R.string.Volume_set_success));
            PreferenceUtil.write(mContext, "dev_id_" + currentdevIDString, "MICVOL", String.valueOf(GetuiApplication.mic_seekbar_getProgress));
            PreferenceUtil.write(mContext, "dev_id_" + currentdevIDString, "SPKVOL", String.valueOf(GetuiApplication.spk_seekbar_getProgress));
        } else if (Volume_result2 != null && Volume_result2.equals("255")) {
            ToastUtil.toast(mContext, mContext.getResources().getString(R.string.Volume_set_failure));
        }


        String SECRETresult = GxsUtil.getresultString(author, "YES", currentdevIDString + "%SECRET_tag");
        String SECRETresult2 = GxsUtil.getresultString(author, "NO", currentdevIDString + "%SECRET_tag");
        if (SECRETresult != null) {
            ToastUtil.toast(mContext, mContext.getResources().getString(R.string.private_mode_set_success));

            // A "0" result turns the private mode off and clears its user and time range. Any
            // other value stores the result as SECRETSTATE and copies the user and times from
            // GxsUtil statics.
            if (SECRETresult.equals("0")) {
                saveRuntimeSecretState(currentdevIDString, 0);
                PreferenceUtil.write(mContext, "dev_id_" + currentdevIDString, "SECRETSTATE", "0");
                PreferenceUtil.write(mContext, "dev_id_" + currentdevIDString, "SECRETUSER", "");
                PreferenceUtil.write(mContext, "dev_id_" + currentdevIDString, "SECRETSTART", "");
                PreferenceUtil.write(mContext, "dev_id_" + currentdevIDString, "SECRETEND", "");

            } else {
                saveRuntimeSecretState(currentdevIDString, 1);
                PreferenceUtil.write(mContext, "dev_id_" + currentdevIDString, "SECRETSTATE", SECRETresult);
                PreferenceUtil.write(mContext, "dev_id_" + currentdevIDString, "SECRETUSER", GxsUtil.SECRETuser);
                PreferenceUtil.write(mContext, "dev_id_" + currentdevIDString, "SECRETSTART", GxsUtil.SECRETstartTime);
                PreferenceUtil.write(mContext, "dev_id_" + currentdevIDString, "SECRETEND", GxsUtil.SECRETendTime);
            }

        } else if (SECRETresult2 != null) {
            // A failure for a device whose runtime entry already has secret set to 1 shows one of
            // two messages and returns early, so the generic failure toast below is not shown for
            // it.
            if (GxsUtil.DevlistruntimeInfos != null) {
                if (GxsUtil.DevlistruntimeInfos.size() > 0) {
                    for (int i = 0; i < GxsUtil.DevlistruntimeInfos.size(); i++) {
                        if (GxsUtil.DevlistruntimeInfos.get(i).getDevID().equals(currentdevIDString)) {
                            if (GxsUtil.DevlistruntimeInfos.get(i).getSecret() == 1) {
                                // 私密模式由本机开启时提示设置失败，否则提示已被他人开启
                                if(PreferenceUtil.readString(mContext, "dev_login_", "IMEI").equals(SavePreference.readOneDevInfo(mContext, currentdevIDString, "SECRETUSER")))
                                {
                                    ToastUtil.toast(mContext, mContext.getResources().getString(R.string.private_mode_set_failure));
                                }else {
                                    ToastUtil.toast(mContext, mContext.getResources().getString(R.string.secretmodeclose1),0);
                                }
                                return;
                            }
                        }
                    }
                }
            }

            ToastUtil.toast(mContext, mContext.getResources().getString(R.string.private_mode_set_failure));
        }

    }


    /**
     * Stops at the first entry with this device id.
     */
    private static void saveRuntimeSecretState(String currentdevID, int secret) {
        for (int j = 0; j < GxsUtil.DevlistruntimeInfos.size(); j++) {
            if (GxsUtil.DevlistruntimeInfos.get(j).getDevID().equals(currentdevID)) {
                GxsUtil.DevlistruntimeInfos.get(j).setSecret(secret);
                break;
            }
        }
    }


    /**
     * Static overload used by savegetvalue; its (String, int) parameters keep it distinct from the
     * instance (int, String) overload, and it stops at the first match.
     */
    private static void saveRuntimeAlarmState(String currentdevID, int alarm) {
        for (int j = 0; j < GxsUtil.DevlistruntimeInfos.size(); j++) {
            if (GxsUtil.DevlistruntimeInfos.get(j).getDevID().equals(currentdevID)) {
                GxsUtil.DevlistruntimeInfos.get(j).setAlarm(alarm);
                break;
            }
        }
    }


}
