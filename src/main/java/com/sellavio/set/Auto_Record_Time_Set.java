/*
 * Lets the user view, add, delete, edit and switch on or off the timed recording plans of the
 * chosen device, then sends the list to the device on leaving if it changed. Plans are loaded from
 * per-device preferences into planslist and sorted by start and end time. A field-by-field copy is
 * kept in planslistBUF so quitout can tell whether anything was edited. Editing hands a plan to
 * Set_auto_record_sub through static GxsUtil fields, and a broadcast copies the result back into
 * the row at myposition. After sendxml, the handler waits for a B_SetParam_RESP broadcast or a
 * 30-second timeout, then saves to preferences or reports failure, and finishes.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sellavio.adapter.AlertDialog;
import com.sellavio.adapter.ArmPLanAdapter;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.bean.PlanItem;
import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.MakeXML;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.SavePreference;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.R;

import et.song.utils.RemoteLanguage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Auto_Record_Time_Set extends BaseActivity {

    private static String TAG = "Auto_Record_Time_Set";
    private Context mContext;
    private TitleBarView mTitleBarView;
    private Dialog myDialog;

    ListView listview = null;
    ArrayList<String> listStr = null;

    /**
     * Row last tapped for editing; the "planchang" broadcast writes the edited values back into
     * this row, so it must still point at the same plan when that broadcast arrives.
     */
    private int myposition;
    /**
     * Row index taken from an "ON%n" or "OFF%n" broadcast, set only after the index passes the
     * bounds check.
     */
    private int getposition;
    /**
     * Working list shown by the adapter; every edit lands here, and this list is what gets sent
     * and saved.
     */
    private List<PlanItem> planslist = new ArrayList<PlanItem>();

    /**
     * Read once when the activity object is created, so a later change of the chosen device does
     * not affect this screen.
     */
    private String devID = GetuiApplication.Choosed_DevID;

    /**
     * Tag sent with the outgoing XML; a reply counts as success only when it echoes this tag as
     * "YES%Auto_Record_Time_Set%255".
     */
    private String BroadcastTAG = "Auto_Record_Time_Set";
    private boolean saveoutflag = false;

    /**
     * Snapshot of planslist taken right after loading; quitout compares against it to skip sending
     * when nothing changed.
     */
    List<PlanItem> planslistBUF = new ArrayList<PlanItem>();

    private ArmPLanAdapter adapter;

    /**
     * Index 0 is the everyday label and indexes 1 to 7 are Monday to Sunday, so bit i of a cycle
     * mask maps to Days[i + 1].
     */
    private String[] Days = null;

    /**
     * Set once quitout has run, so a later Back press finishes directly instead of comparing and
     * sending again.
     */
    private boolean issaveflag = false;

    /**
     * Tracks how many plans the list holds; seeded from the list count after loading, raised by
     * the add button and lowered by delete.
     */
    private int countCheck = 0;
    /**
     * Highest number of plans the add button allows.
     */
    private static final int number = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_arming_time);
        mContext = this;
        getResources().getString(R.string.week);
        language = RemoteLanguage.getLanguage();
        // The order here must match the bit layout used by set_Arming_Cycle: everyday first, then
        // Monday to Sunday.
        Days = new String[]{getResources().getString(R.string.Everyday),
                getResources().getString(R.string.Monday),
                getResources().getString(R.string.Tuesday),
                getResources().getString(R.string.Wednesday),
                getResources().getString(R.string.Thursday),
                getResources().getString(R.string.Friday),
                getResources().getString(R.string.Saturday),
                getResources().getString(R.string.Sunday)};
        findView();
        init();
    }

    private void findView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        listview = (ListView) findViewById(R.id.list_arming_plans);
    }

    private void init() {
        // Builds the list through message 3, which runs on the main looper after onCreate returns;
        // until then adapter is still null.
        handler.sendEmptyMessage(3);

        mTitleBarView.setCommonTitle(0, 0, 8, 8);
        mTitleBarView.setTitleText(R.string.plan_video_record);
        mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same exit path as the Back key, including the send when plans changed.
                quitout();
            }
        });

        mTitleBarView.showbtnright2(0);
        mTitleBarView.setBtnRight2OnclickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The count is raised before the check: with 8 plans a ninth press makes it 9,
                // fails the check, and is set back to 8 with a warning instead of adding a plan.
                countCheck++;
                try {
                    if (countCheck <= number) {
                        for (int i1 = 0; i1 < 1; i1++) {
                            PlanItem plan = new PlanItem();

                            // A new plan covers every day from 00:00 to 23:59 and is on; mask 0xFF
                            // sets bits 0 to 6 for the days plus bit 7 for the on state, which
                            // matches the label and ON text set here.
                            plan.setArming_Cycle(Days[0]);
                            plan.setArming_Type(getResources().getString(
                                    R.string.sd_record));
                            plan.setBtn_openState("ON");
                            plan.setStart("00:00");
                            plan.setEnd("23:59");
                            plan.setRecycle(0xFF);
                            planslist.add(plan);
                        }
                    } else {
                        countCheck = number;
                        ToastUtil.toast(mContext,
                                mContext.getResources().getString(
                                        R.string.beyond_setting_rang));
                    }
                    Log.e(TAG, String.valueOf(countCheck));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Unchanged lists close at once; changed lists are sent only when the network check passes and
     * the device is reachable over the cloud or LAN, otherwise the edits are dropped and the
     * screen closes.
     */
    private void quitout() {
        issaveflag = true;
        if (comparebuf(planslist, planslistBUF) == true) {
            finish();
            overridePendingTransition(0, R.anim.activity_down);
        } else {
            if (!GxsUtil.checknetworkStatus(mContext, getResources().getString(
                    R.string.Network_not_available), 0)) {
                finish();
            } else {// 有网时
                if (GxsUtil.isOnline(devID) || GxsUtil.isLANOnline(devID)) {
                    // The screen stays open here; the handler closes it after the reply or the
                    // 30-second timeout.
                    sendxml(planslist, BroadcastTAG);
                } else {
                    ToastUtil
                            .toast(mContext,
                                    mContext.getResources().getString(
                                            R.string.saveinfo1));
                    finish();
                }
            }
        }
    }

    /**
     * Rebuilds planslist from the saved per-device keys RECPLANSRECYCLE, RECPLANSSTART and
     * RECPLANSEND, indexed 0 to size minus 1, deriving the cycle label and on/off text from the
     * stored mask.
     */
    private void plans_init() {
        int plannumber = PreferenceUtil.readInt(mContext, "dev_id_" + devID,
                "RECPLANSRECPLANS_SIZE");
        // A stored size of zero or below leaves the list empty and skips sorting.
        if (plannumber > 0) {
            for (int i = 0; i < plannumber; i++) {
                PlanItem plan = new PlanItem();
                // The mask is stored as a decimal string, e.g. "255", and parsed back to an int; a
                // non-numeric value makes Integer.valueOf throw.
                int MY_RECYCLE = Integer.valueOf(SavePreference
                        .readOneDevInfo(mContext, devID,
                                "RECPLANSRECYCLE" + i));
                plan.setArming_Cycle(set_Arming_Cycle(MY_RECYCLE));
                plan.setArming_Type(getResources().getString(R.string.sd_record));
                plan.setBtn_openState(set_Btn_openState(MY_RECYCLE));
                plan.setStart((set_plan_time(SavePreference.readOneDevInfo(
                        mContext, devID, "RECPLANSSTART" + i))));
                plan.setEnd((set_plan_time(SavePreference.readOneDevInfo(
                        mContext, devID, "RECPLANSEND" + i))));
                plan.setRecycle(Integer.valueOf(SavePreference.readOneDevInfo(
                        mContext, devID, "RECPLANSRECYCLE" + i)));
                planslist.add(plan);
            }
            // Orders by start minutes, then by end minutes when starts match, e.g. 08:00-09:00
            // before 08:00-10:00 before 09:00-09:30.
            Comparator comp = new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    PlanItem p1 = (PlanItem) o1;
                    PlanItem p2 = (PlanItem) o2;
                    if (get_time(p1.getStart()) < get_time(p2.getStart())) {
                        // 前小后大
                        return -1;
                    } else if (get_time(p1.getStart()) == get_time(p2.getStart())) {
                        if (get_time(p1.getEnd()) < get_time(p2.getEnd())) {
                            // 前小后大
                            return -1;
                        } else if (get_time(p1.getEnd()) == get_time(p2.getEnd())) {
                            return 0;
                        }
                        return 1;
                    }
                    return 1;
                }
            };
            // Sorting happens before the snapshot is copied, so the snapshot and the working list
            // start in the same order for the positional comparison in comparebuf.
            Collections.sort(planslist, comp);
        }
    }

    /**
     * Converts "hh:mm" to minutes since midnight, e.g. "08:30" gives 8 * 60 + 30 = 510; parts past
     * the second are ignored, and a missing or non-numeric part leaves the result at 0.
     */
    private int get_time(String getTime) {
        int time = 0;
        String gehourString = "", getminuteString = "";
        String[] newsplitstr = getTime.split(":");
        for (int i = 0; i < newsplitstr.length; i++) {
            if (i == 0) {
                gehourString = newsplitstr[i];
            } else if (i == 1) {
                getminuteString = newsplitstr[i];
            }
        }
        try {
            time = Integer.valueOf(gehourString) * 60
                    + Integer.valueOf(getminuteString);
        } catch (Exception e) {

        }
        return time;
    }

    /**
     * 布防周期 0-6位：依次代表周一到周日 按位计算..
     */
    private String set_Arming_Cycle(int RECYCLE) {
        // 0x7F or 0xFF gives the everyday label; otherwise each set bit i from 0 to 6 appends
        // Days[i + 1] and a space, e.g. 0x85 has bits 0 and 2 set and gives "Monday Wednesday "
        // with bit 7 ignored.
        String arming_CycleString = "";

        if (RECYCLE == 0x7f || RECYCLE == 0xff) {
            arming_CycleString = Days[0];
        } else {
            for (int i = 0; i < 7; i++) {
                if ((((RECYCLE >> i) & 0x1) > 0))
                    arming_CycleString += Days[i + 1] + " ";
            }
        }

        // A mask with none of bits 0 to 6 set, such as 0x80 or 0, gives the nothing label.
        if (arming_CycleString.equals("")) {
            arming_CycleString = getResources().getString(R.string.nothing);
        }

        return arming_CycleString;
    }

    /**
     * 00:00格式
     */
    private String set_plan_time(String getTime) {
        // Keeps only the first two colon-separated parts, so "08:30:00" becomes "08:30"; a string
        // with no colon, such as "0830", becomes "0830:" because the minute part stays empty.
        String gehourString = "", getminuteString = "";
        String[] newsplitstr = getTime.split(":");
        for (int i = 0; i < newsplitstr.length; i++) {
            if (i == 0) {
                gehourString = newsplitstr[i];
            } else if (i == 1) {
                getminuteString = newsplitstr[i];
            }
        }
        return gehourString + ":" + getminuteString;
    }

    /**
     * 计划开启与关闭
     */
    private String set_Btn_openState(int RECYCLE) {
        // Bit 7 is the on flag, e.g. 0x85 = 133 gives ON and 0x05 = 5 gives OFF; any value above
        // 127 counts as ON.
        String arming_Btn_openState;
        if (RECYCLE > 127)
            arming_Btn_openState = "ON";
        else
            arming_Btn_openState = "OFF";
        return arming_Btn_openState;
    }

    /**
     * Loads and sorts the saved plans, takes the comparison snapshot before any edit, and wires
     * the adapter and click handlers to planslist; plans_init appends, so this should run only
     * once.
     */
    public void showCheckBoxListView() {

        plans_init();
        copybuf(planslist, planslistBUF);

        adapter = new ArmPLanAdapter(mContext, planslist, 1);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view,
                                    int position, long arg3) {
                // Hands the tapped plan to the edit screen through static GxsUtil fields; the edit
                // screen's "planchang" broadcast copies those fields back into this row.
                myposition = position;
                GxsUtil.RecordRECYCLEString = planslist.get(myposition)
                        .getArming_Cycle();
                GxsUtil.TV_Recordstarttime = planslist.get(myposition)
                        .getStart();
                GxsUtil.TV_Recordendtime = planslist.get(myposition).getEnd();
                GxsUtil.RecordRECYCLE = planslist.get(myposition).getRecycle();
                Intent intent = new Intent();
                intent.setClass(Auto_Record_Time_Set.this,
                        Set_auto_record_sub.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
            }
        });
        ItemOnLongClick2();
    }

    /**
     * Long press shows the plan's times, type and days and asks to delete it; confirming removes
     * the row and lowers countCheck so the add limit frees a slot.
     */
    private void ItemOnLongClick2() {
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
                                           final int arg2, long arg3) {
                String getString = planslist.get(arg2).getStart() + "-"
                        + planslist.get(arg2).getEnd() + "\n\n"
                        + planslist.get(arg2).getArming_Type() + "\n\n"
                        + planslist.get(arg2).getArming_Cycle();
                new AlertDialog(mContext)
                        .builder()
                        .setTitle(
                                getResources()
                                        .getString(R.string.delete_plan))
                        .setMsg(getString)
                        .setMsgtextsize(20)
                        .setPositiveButton(
                                getResources().getString(R.string.sure),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        countCheck--;
                                        // arg2 is the index captured when the dialog opened; the
                                        // row at that index is removed on confirm.
                                        planslist.remove(arg2);
                                        Log.e(TAG, "ItemOnLongClick2,"
                                                + String.valueOf(countCheck));
                                        adapter.notifyDataSetChanged();
                                    }
                                })
                        .setNegativeButton(
                                getResources().getString(R.string.btn_cancel),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                return true;
            }
        });
    }

    /**
     * Copies each plan into a new PlanItem appended to copyList, so later setter calls on
     * planslist items do not change the snapshot; copyList is appended to, not cleared.
     */
    private void copybuf(List<PlanItem> List1, List<PlanItem> copyList) {
        for (int i = 0; i < List1.size(); i++) {
            PlanItem plan = new PlanItem();
            plan.setArming_Cycle(List1.get(i).getArming_Cycle());
            plan.setArming_Type(List1.get(i).getArming_Type());
            plan.setBtn_openState(List1.get(i).getBtn_openState());
            plan.setStart(List1.get(i).getStart());
            plan.setEnd(List1.get(i).getEnd());
            plan.setRecycle(List1.get(i).getRecycle());
            copyList.add(plan);
        }
    }

    /**
     * Returns true only when both lists have the same size and each plan equals the one at the
     * same index in cycle label, type, on state, start, end and mask, so row order counts as well
     * as content.
     */
    private boolean comparebuf(List<PlanItem> List1, List<PlanItem> copyList) {

        if (List1.size() == copyList.size()) {
            for (int i = 0; i < List1.size(); i++) {
                if (!List1.get(i).getArming_Cycle()
                        .equals(copyList.get(i).getArming_Cycle())) {
                    return false;
                }
                if (!List1.get(i).getArming_Type()
                        .equals(copyList.get(i).getArming_Type())) {
                    return false;
                }
                if (!List1.get(i).getBtn_openState()
                        .equals(copyList.get(i).getBtn_openState())) {
                    return false;
                }
                if (!List1.get(i).getStart().equals(copyList.get(i).getStart())) {
                    return false;
                }
                if (!List1.get(i).getEnd().equals(copyList.get(i).getEnd())) {
                    return false;
                }
                if (List1.get(i).getRecycle() != copyList.get(i).getRecycle()) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    // 发送指定数据给服务器

    private void sendxml(List<PlanItem> list, String BroadcastTAG) {

        // PUC_ID is an application-wide counter; it is raised before the XML is built, so the
        // request carries a new value, and raised again afterwards.
        GetuiApplication.PUC_ID++;

        String xml = MakeXML.getRECORD_PLANS_VALUE_Xml(GetuiApplication.PUC_ID
                + "", list);
        GetuiApplication.PUC_ID++;
        // The XML is stored on gxsinternet and broadcast with this screen's tag; the answer is
        // expected as a B_SetParam_RESP broadcast.
        GetuiApplication.gxsinternet.setXml(xml);
        MakeXML.sendGXSBordcast(xml, BroadcastTAG);

        myDialog = MyProgressDialog.show(mContext,
                getResources().getString(R.string.communication), false, true);

        // Any earlier timeout is cleared first so only one is pending; if no reply removes it
        // within 30 seconds, message 2 reports failure and closes the screen.
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 30000);// 延迟发送消息,为了确认回应

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back while the progress dialog is up cancels the wait: it stops the timeout and
        // broadcasts a stop request, leaving the screen open; otherwise the first Back runs
        // quitout and later ones finish.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:// back 键被按下
                if (myDialog != null && myDialog.isShowing()) {
                    myDialog.dismiss();
                    myDialog = null;
                    saveoutflag = true;//保存 完成标志
                    handler.removeMessages(2);
                    GetuiApplication.sendbroadcast(BroadcastType.B_StopSendParam_REQ, BroadcastType.I_StopSendParam, "");
                    return super.onKeyUp(keyCode, event);
                }
                if (issaveflag == false) {
                    quitout();
                } else {
                    finish();
                }

                break;
        }
        return false;
    }

    /**
     * One handler serves the initial load, the save result and the timeout; it always closes the
     * progress dialog first.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (myDialog != null && myDialog.isShowing()) {
                myDialog.dismiss();
                myDialog = null;
            }
            // Success: writes each plan's start, end, mask and cycle label under index i, then the
            // size, into the store named "dev_id_" plus the device ID, and closes the screen.
            if (msg.what == 0) {// 保存成功
                adapter.notifyDataSetChanged();
                // 保存开启状态、开始时间、结束时间
                for (int i = 0; i < planslist.size(); i++) {
                    PreferenceUtil.write(mContext, "dev_id_" + devID,
                            "RECPLANSSTART" + i,
                            planslist.get(i).getStart());
                    PreferenceUtil.write(mContext, "dev_id_" + devID,
                            "RECPLANSEND" + i,
                            planslist.get(i).getEnd());
                    PreferenceUtil.write(mContext, "dev_id_" + devID,
                            "RECPLANSRECYCLE" + i,
                            planslist.get(i).getRecycle() + "");
                    PreferenceUtil.write(mContext, "dev_id_" + devID,
                            "RECPLANSArming_Cycle" + i,
                            planslist.get(i).getArming_Cycle());
                }
                // The size is what plans_init reads to know how many indexed entries to load, so
                // entries left from an earlier, longer list are not read back.
                PreferenceUtil.write(mContext, "dev_id_" + devID,
                        "RECPLANSRECPLANS_SIZE", planslist
                                .size());
                ToastUtil.toast(mContext, getResources().getString(R.string.Save_successful));
                //强制刷新一次配置文件
                MakeXML.sendGXSREFRESHBordcast();
                ToastUtil.gxsLog("qqq", "强制刷新一次配置文件");
                finish();

            } else if (msg.what == 2) {// 保存失败
                adapter.notifyDataSetChanged();
                // Asks for any pending parameter send to stop before reporting failure and
                // closing.
                GetuiApplication.sendbroadcast(
                        BroadcastType.B_StopSendParam_REQ,
                        BroadcastType.I_StopSendParam, "");
                ToastUtil.toast(mContext,getResources().getString(R.string.failed_save));
                finish();

            } else if (msg.what == 3) {
                // Initial load posted from init; countCheck then starts from the number of rows
                // the list shows.
                showCheckBoxListView();
                countCheck = listview.getCount();
                Log.e(TAG, "countCheck=" + countCheck);

            } else if (msg.what == 4) {// 网络异常.
                // Shows a network error and, unlike the other outcomes, leaves the screen open.
                adapter.notifyDataSetChanged();
                GetuiApplication.sendbroadcast(
                        BroadcastType.B_StopSendParam_REQ,
                        BroadcastType.I_StopSendParam, "");
                ToastUtil.toast(mContext, getResources().getString(
                        R.string.Network_anomalies));

            }

        }
    };

    /**
     * Handles two broadcasts: results from the edit screen or on/off toggles, and the device's
     * reply after the plans were sent.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(BroadcastType.B_GETAUTO_Record_Time_REQ)) {
                String author = intent.getStringExtra(BroadcastType.I_GetAUTO_Record_Time);
                if (author == null) {
                    return;
                }
                // Edit result: the row at myposition takes the values the edit screen left in
                // GxsUtil, and its type is set back to the SD record label.
                if (author.equals("planchang")) {
                    planslist.get(myposition).setArming_Cycle(
                            GxsUtil.RecordRECYCLEString);
                    planslist.get(myposition).setArming_Type(
                            getResources().getString(R.string.sd_record));
                    planslist.get(myposition).setStart(GxsUtil.TV_Recordstarttime);
                    planslist.get(myposition).setEnd(GxsUtil.TV_Recordendtime);
                    planslist.get(myposition)
                            .setRecycle(GxsUtil.RecordRECYCLE);
                    adapter.notifyDataSetChanged();
                } else {
                    // Toggle message of the form "ON%2" or "OFF%2": the text before the first % is
                    // the state and the text after it is the row index.
                    String getresultString = "", getpositionString = "";
                    String[] newsplitstr = author.split("%");
                    for (int i = 0; i < newsplitstr.length; i++) {
                        if (i == 0) {
                            getresultString = newsplitstr[i];
                        } else if (i == 1) {
                            getpositionString = newsplitstr[i];
                        }
                    }

                    // Without an index part nothing changes.
                    if (!getpositionString.equals("")) {
                        int index;
                        try {
                            index = Integer.valueOf(getpositionString);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // A non-numeric index or one outside the list is ignored.
                        if (index < 0 || index >= planslist.size()) {
                            return;
                        }
                        getposition = index;
                        if (getresultString.equals("ON")) {
                            int rECYCLE = planslist.get(getposition)
                                    .getRecycle();
                            // Setting bit 7 switches the plan on, e.g. 0x05 becomes 0x85; day bits
                            // 0 to 6 are untouched.
                            rECYCLE |= 0x80;// 1000 0000 打开
                            planslist.get(getposition).setBtn_openState("ON");
                            planslist.get(getposition).setRecycle(rECYCLE);
                        } else if (getresultString.equals("OFF")) {
                            planslist.get(getposition).setBtn_openState("OFF");
                            int rECYCLE = planslist.get(getposition)
                                    .getRecycle();
                            // Clearing bit 7 switches the plan off, e.g. 0xFF becomes 0x7F, which
                            // still reads as everyday.
                            rECYCLE &= ~0x80; // 清除RECYCLE的高位 关闭
                            planslist.get(getposition).setRecycle(rECYCLE);
                        }
                    }
                }
            } else if (intent.getAction().equals(BroadcastType.B_SetParam_RESP)) {
                // Any reply cancels the 30-second timeout; only the exact text "YES%" plus this
                // screen's tag plus "%255" counts as success, and anything else, including a null
                // extra, is a failure.
                saveoutflag = true;
                handler.removeMessages(2);

                String author = intent.getStringExtra(BroadcastType.I_SetParam);
                if (("YES%" + BroadcastTAG + "%255").equals(author)) {
                    handler.sendEmptyMessage(0);// 保存
                } else {
                    handler.sendEmptyMessage(2);
                }
            }

        }

    };

    private boolean receiverRegistered = false;

    @Override
    public void onResume() {
        super.onResume();
        // The guard keeps later resumes from registering the receiver a second time.
        if (receiverRegistered) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastType.B_GETAUTO_Record_Time_REQ);
        intentFilter.addAction(BroadcastType.B_SetParam_RESP);
        // The receiver is registered on the first resume and unregistered only in onDestroy, so
        // replies that arrive while another screen is in front are still handled.
        mContext.registerReceiver(receiver, intentFilter);
        receiverRegistered = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (handler != null) {
                // Drops a pending timeout so message 2 cannot run after the screen is gone; the
                // try covers unregisterReceiver, which throws when the receiver was never
                // registered.
                handler.removeMessages(2);
            }
            mContext.unregisterReceiver(receiver);
        } catch (Exception e) {
        }

    }

}
