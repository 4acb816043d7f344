/*
 * Shows live readings for one detector zone, picked by the ZID and DevID Intent extras, on three
 * ring charts. The first two characters of the ZID set correctUIshowType, which in turn sets the
 * unit, band table and labels of chart1; chart2 shows a percentage and chart3 degrees Celsius.
 * After init, the main-thread handler runs two 5 s loops: message 7 asks the device for its state,
 * and message 3 re-reads the stored zone record from the SD-card database and redraws it. State
 * responses reach the receiver, which saves them to that database, so the next message 3 picks
 * them up. Rename and delete send a request, show a progress dialog and post a timeout message
 * that the matching response broadcast cancels. timehandler animates the rings one percent per 30
 * ms frame.
 */
package com.sellavio.gxsCharts;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.syvorix.lib360net.ClientApiEX.ClientApiExAssaint;
import com.syvorix.lib360net.Util.UtilYF;
import com.sellavio.adapter.ActionSheetDialog;
import com.sellavio.adapter.AlertDialog;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.bean.DevListInfo;
import com.sellavio.bean.HW_value_Info;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.common.SendBroadcast;
import com.sellavio.common.SmartDeviceSampleNode;
import com.sellavio.data.DatabaseContext;
import com.sellavio.data.SdCardDBHelper;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.retrofit.MyRetrofitFactory;
import com.sellavio.retrofit.Result;
import com.sellavio.retrofit.entity.Accessory;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsTimeUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.GxsXMLinfo;
import com.sellavio.util.MakeXML;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleChartActivity extends BaseActivity {
    final int GasType = 1;
    final int oxideType = 2;
    final int oxymethyleneType = 3;
    private String TAG = "CircleChartActivity";
    private Context mContext;
    // 圆环
    CircleChart02View chart1 = null;
    CircleChart02View chart2 = null;
    CircleChart02View chart3 = null;

    TextView process = null;

    /**
     * Only mvalue3 has an initializer, but int fields start at 0 anyway. mvalue is the number
     * printed on chart1 after scaling. mvalue2 and mvalue3 are both the printed value and the fill
     * percentage where the chart2 and chart3 animations stop.
     */
    private int mvalue, mvalue2, mvalue3 = 0;

    /**
     * Current animated fill of each ring. timehandler adds 1 per frame until progress reaches
     * maxprogress, progress2 reaches mvalue2 or progress3 reaches mvalue3.
     */
    private int progress, progress2, progress3 = 0;

    /**
     * Fill percentage for chart1, looked up from the raw reading in the band tables of setdata1
     * and setnormaldata1. Every band gives a value from 0 to 100, apart from the value/2 and
     * value/5 rows for small readings.
     */
    private int maxprogress;

    /**
     * Number printed on chart1 while its animation runs. setdata1 resets it to 0, and timehandler
     * raises it toward mvalue.
     */
    private int showvalue = 0;

    /**
     * Filled from Intent extras in initset. CorrectZoneName changes after a rename, and
     * correctDevID is derived again from the ZID during a rename.
     */
    private String CorrectZID;
    private String correctDevID;
    private String CorrectZoneName;
    private String CorrectAlarmType;
    /**
     * Zone list for the whole device. The rename path loads it, handler message 1 saves it, and
     * the delete response rebuilds it without this ZID.
     */
    private ArrayList<SmartHomeDevInfo> mzonesinfoes = new ArrayList<>();
    /**
     * Local records for this zone, looked up when the delete item is picked. A null or empty
     * result sends the delete to the server through Retrofit instead of to the device.
     */
    ArrayList<SmartHomeDevInfo> OneHWlist = new ArrayList<>();
    /**
     * List that handler message 5 writes back. Its first entry's DevID keys the stored size, and
     * correctDevID is used when it is empty.
     */
    private ArrayList<SmartHomeDevInfo> mzonesinfoesBUF = new ArrayList<>();

    /**
     * Created lazily by whichever of setDatafromDatabaseContext (main thread) or getALLDATA (pool
     * thread) runs first.
     */
    private DatabaseContext SDcard_dbContext;
    /**
     * Stored records for CorrectZID. Only the first entry is read, and only after checking that
     * the list is not empty.
     */
    private ArrayList<SmartHomeDevInfo> thisonehardwareinfos;

    /**
     * Progress dialog shown while a rename or delete waits for its answer. Every handler message
     * and the update response close it.
     */
    private Dialog myDialog;
    /**
     * Zone name when the screen opened. A failed or empty rename puts it back.
     */
    private String nameBUF;
    private ArrayList<InternetSetInfo> devList;
    /**
     * Result of GxsUtil.getZoneType for the ZID. getcorrectdata starts state polling only for a0,
     * A0, A1, a1 or 16.
     */
    private String currentZonetype;

    private TitleBarView mTitleBarView;

    /**
     * Pixel sizes of the default display. timehandler compares them to pick the ring text sizes.
     */
    private int phonewidth;

    private Button BTN_trend;
    private RelativeLayout RL_relevance_action,  RL_delete, RL_othertemperature;
    private ImageButton ImgBtn_rename;
    private TextView tv_HW_name, tv_ZID, tv_alarmtype, TV_hw_info, TV_temperaturenum, TV_humiditynum;
    private ImageView img_online, img_battery;
    private TextView tv_onlinestate, TV_batterystate, tv_bindingdevname;
    private int phoneheight;


    /**
     * 1 for ZID prefix a0 or A0 (unit %LEL), 2 for A1 or a1 (ppm), 3 for 16 (mg/m³). Any other
     * prefix keeps the default of 1.
     */
    private int correctUIshowType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.cohw_sub_activity);
        // 获取 hight and width
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        phonewidth = dm.widthPixels;
        phoneheight = dm.heightPixels;
        // init calls substring(0, 2) on CorrectZID, so the ZID extra must be present and at least
        // two characters long.
        initset();
        init();
        GetuiApplication.cachedThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                getALLDATA();

            }
        });
    }

    private boolean firstinflag = true;

    /**
     * Each extra is read in order. If getZoneType throws, the catch leaves currentZonetype null,
     * and getcorrectdata dereferences it later.
     */
    private void initset() {
        Intent mIntent = getIntent();
        try {
            CorrectZID = mIntent.getStringExtra("ZID");
            correctDevID = mIntent.getStringExtra("DevID");
            CorrectZoneName = mIntent.getStringExtra("ZoneName");
            CorrectAlarmType = mIntent.getStringExtra("AlarmType");
            nameBUF = CorrectZoneName;
            currentZonetype = GxsUtil.getZoneType(CorrectZID);
        } catch (Exception e) {
        }

    }

    @SuppressWarnings("deprecation")
    private void init() {
        // 获取控件
        chart1 = (CircleChart02View) findViewById(R.id.circle_view1);
        chart2 = (CircleChart02View) findViewById(R.id.circle_view2);
        chart3 = (CircleChart02View) findViewById(R.id.circle_view3);
        tv_HW_name = (TextView) findViewById(R.id.tv_HW_name);
        tv_ZID = (TextView) findViewById(R.id.tv_ZID);
        tv_alarmtype = (TextView) findViewById(R.id.tv_alarmtype);
        ImgBtn_rename = (ImageButton) findViewById(R.id.ImgBtn_rename);
        img_online = (ImageView) findViewById(R.id.img_online);
        img_battery = (ImageView) findViewById(R.id.img_battery);
        BTN_trend = (Button) findViewById(R.id.BTN_trend);
        RL_relevance_action = (RelativeLayout) findViewById(R.id.RL_relevance_action);
        RL_delete = (RelativeLayout) findViewById(R.id.RL_delete);
        TV_hw_info = (TextView) findViewById(R.id.TV_hw_info);
        tv_onlinestate = (TextView) findViewById(R.id.tv_onlinestate);
        TV_batterystate = (TextView) findViewById(R.id.TV_batterystate);
        tv_bindingdevname = (TextView) findViewById(R.id.tv_bindingdevname);
        RL_othertemperature = (RelativeLayout) findViewById(R.id.RL_othertemperature);
        tv_HW_name.setText(CorrectZoneName);
        tv_ZID.setText(CorrectZID);
        tv_bindingdevname.setText(GxsUtil.getDEVname(mContext, correctDevID));

        tv_alarmtype.setText(getalarmname(correctDevID, CorrectAlarmType));
        // For prefixes 16, A1 and a1, the alarm-type text from getalarmname is replaced by the
        // fixed all-time label.
        if (CorrectZID.substring(0, 2).equals("16") || CorrectZID.substring(0, 2).equals("A1") || CorrectZID.substring(0, 2).equals("a1")) tv_alarmtype.setText(mContext.getResources().getString(R.string.All_time_zooe));

        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        // Only the a0/A0, A1/a1 and 16 prefixes set the title, info text and UI type. Other
        // prefixes keep the layout defaults and type 1.
        String zoneTypeString = CorrectZID.substring(0, 2);
        if (zoneTypeString.equals("a0") || zoneTypeString.equals("A0")) {
            mTitleBarView.setTitleText(CorrectZoneName);
            TV_hw_info.setText(mContext.getResources().getString(R.string.newaccinfo5));
            // The second temperature row is shown only for prefix 16.
            RL_othertemperature.setVisibility(View.GONE);
            correctUIshowType = 1;
        } else if (zoneTypeString.equals("A1") || zoneTypeString.equals("a1")) {
            mTitleBarView.setTitleText(CorrectZoneName);
            TV_hw_info.setText(mContext.getResources().getString(R.string.newaccinfo7));
            RL_othertemperature.setVisibility(View.GONE);
            correctUIshowType = 2;
        } else if (zoneTypeString.equals("16")) {
            mTitleBarView.setTitleText(CorrectZoneName);
            TV_hw_info.setText(mContext.getResources().getString(R.string.newaccinfo9));
            RL_othertemperature.setVisibility(View.VISIBLE);
            correctUIshowType = 3;
        }
        mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
        mTitleBarView.setBtnRight(R.drawable.refresh1, 20);

        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the message 3 and 7 loops before finishing, so they stop posting redraws
                // and device queries once the screen leaves.
                if (handler != null) handler.removeCallbacksAndMessages(null);
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
        BTN_trend.setOnClickListener(new View.OnClickListener() {
            private Intent intent3;

            @Override
            public void onClick(View v) {
                // Opens the history chart screen for the same zone with the same four extras.
                // CorrectZoneName carries any rename made here.
                intent3 = new Intent(CircleChartActivity.this, ChartsActivity.class);
                intent3.putExtra("ZID", CorrectZID);
                intent3.putExtra("DevID", correctDevID);
                intent3.putExtra("ZoneName", CorrectZoneName);
                intent3.putExtra("AlarmType", CorrectAlarmType);
                startActivity(intent3);
            }
        });
        RL_relevance_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.toast(mContext, mContext.getResources().getString(R.string.remindinfo18));
            }
        });
        RL_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener closes myDialog. The sheet has a single item, the delete action.
                ActionSheetDialog Dialog = new ActionSheetDialog(mContext, listener);
                Dialog.builder().setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem(CircleChartActivity.this.mContext.getResources().getString(R.string.remindinfo52), ActionSheetDialog.SheetItemColor.hl_orange,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Picks one of three paths. With no local record, the zone is
                                // deleted on the server. If the first record's ZoneAction has bit
                                // 0x4000 set, deletion is refused. Otherwise AX904DelZone asks the
                                // device. For example, ZoneAction "16384" gives 16384 & 0x4000 =
                                // 0x4000 and is refused, while "1" gives 0 and goes to the device.
                                OneHWlist = GxsUtil.getOnezoneInfo(mContext, correctDevID, CorrectZID);
                                if (OneHWlist == null || OneHWlist.size() == 0) {
                                    AXLog.e("wzytest", "删除燃气CorrectZID：" + CorrectZID + " correctDevID:" + correctDevID);
                                    final SendBroadcast mBroadcast = SendBroadcast.getInstance();
                                    // The request body is the Accessory serialized by fastjson and
                                    // sent as text/plain. It holds the ZID, the DevID and the
                                    // device type found for that DevID.
                                    final Accessory accessory = new Accessory();
                                    accessory.setAccId(CorrectZID);
                                    accessory.setDevid(correctDevID);
                                    accessory.setDevType(String.valueOf(GxsUtil.getDEVtype(correctDevID)));
                                    RequestBody body =
                                            RequestBody.create(MediaType.parse("text/plain"), JSON.toJSONString(accessory));
                                    // The request runs on the io scheduler, and the callbacks run
                                    // on the main thread, where they post broadcasts and touch
                                    // shared lists.
                                    MyRetrofitFactory.getSendAPISingleton().delAccess(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                            new Subscriber<Result<String>>() {
                                                String msg = "";

                                                @Override
                                                public void onCompleted() {
                                                    AXLog.e("wzytest", "run in onCompleted");
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    AXLog.e("wzytest", "run in onCompleted");
                                                    e.printStackTrace();
                                                    // The failure message lacks TAG, so the receiver's
                                                    // exact "YES%...%TAG" match fails and it posts
                                                    // handler message 6, a delete-failed toast.
                                                    msg = UtilYF.createMsgPercent("NO", correctDevID, CorrectZID, "");
                                                    mBroadcast.sendBroadcastAPIEx(BroadcastType.B_DelSmartDevice_RESP, BroadcastType.I_DelSmartDevice, msg, "904");
                                                }

                                                @Override
                                                public void onNext(Result<String> stringResult) {
                                                    AXLog.e("wzytest", "run in onNext stringResult:" + stringResult);
                                                    // Result code 0 counts as success. Matching entries
                                                    // are removed from the shared fregment2datas list
                                                    // before the YES broadcast, which makes this
                                                    // screen's receiver finish it.
                                                    if (stringResult.getCode() == 0) {
                                                        // Built with TAG so it can equal the string the
                                                        // B_DelSmartDevice_RESP branch of the receiver
                                                        // compares against.
                                                        msg = UtilYF.createMsgPercent("YES", correctDevID, CorrectZID, TAG);
                                                        for (int i = 0; i < GetuiApplication.fregment2datas.size(); i++) {
                                                            if (GetuiApplication.fregment2datas.get(i).getSmartID().equals(accessory.getAccId())) {
                                                                AXLog.e("wzytest", "删除的aid:" + accessory.getAccId());
                                                                GetuiApplication.fregment2datas.remove(i);
                                                            }
                                                        }
                                                        AXLog.e("wzytest", "删除配件。。。。发送删除广播");
                                                        AXLog.e("wzytest", "");
                                                        mBroadcast.sendBroadcastAPIEx(BroadcastType.B_DelSmartDevice_RESP, BroadcastType.I_DelSmartDevice, msg, "904" + TAG);
                                                    } else {
                                                        msg = UtilYF.createMsgPercent("NO", correctDevID, CorrectZID, TAG);
                                                        mBroadcast.sendBroadcastAPIEx(BroadcastType.B_DelSmartDevice_RESP, BroadcastType.I_DelSmartDevice, msg, "904" + TAG);
                                                    }
                                                }
                                            }
                                    );
                                } else if ((Integer.valueOf(OneHWlist.get(0).getZoneAction()) & 0x4000) == 0x4000) {
                                    ToastUtil.toast(mContext, getResources().getString(R.string.System_alarm_equipment_cannot_deleted));
                                } else {
                                    AX904DelZone();
                                }

                            }
                        }).show(false, "textView");
            }

        });
        ImgBtn_rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog myalertDialog = new AlertDialog(mContext);
                // The button labelled cancel is attached as the positive button and does nothing.
                // The confirm action is on the negative button below.
                myalertDialog.builder().setTitle(mContext.getResources().getString(R.string.remindinfo19)).setET_textselectall().setTitleSize(2, 20).setTitel_Margin(20, 10, 20, 15).setET_text(tv_HW_name.getText().toString()).setCancelable(false).setPositiveButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setNegativeButton(getResources().getString(R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty entry keeps the name from when the screen opened. No request is
                        // sent.
                        if (myalertDialog.getEditTEXT().equals("")) {
                            CorrectZoneName = nameBUF;
                            mTitleBarView.setTitleText(CorrectZoneName);
                            ToastUtil.toast(mContext, mContext.getResources().getString(R.string.remindinfo20));
                        } else if (!GxsUtil.isOnline(correctDevID) && !GxsUtil.isLANOnline(correctDevID)) {
                            ToastUtil.toast(mContext, mContext.getResources().getString(R.string.remindinfo21));
                        } else {
                            // The new name is shown before the device confirms it. Handler message
                            // 2 puts nameBUF back if the request fails or times out.
                            tv_HW_name.setText(myalertDialog.getEditTEXT());
                            CorrectZoneName = myalertDialog.getEditTEXT();
                            mTitleBarView.setTitleText(CorrectZoneName);
                            try {
                                // correctDevID is re-derived from the ZID before the update. An
                                // exception here, such as an empty zone list, skips the request
                                // and restores the previous name.
                                correctDevID = GxsUtil.getDevIDfromOneHW(mContext, CorrectZID);
                                ArrayList<SmartHomeDevInfo> correctzoneInfoes = GxsUtil.getOnesmarthomedevInfoes(mContext, CorrectZID);
                                // Holds a copy of the zone record with the new name.
                                // AX904setZoneName reads its delay time and BINDV, and on success
                                // the receiver saves it.
                                changhardwareinfo = correctzoneInfoes.get(0);
                                changhardwareinfo.setZoneName(tv_HW_name.getText().toString());
                                mzonesinfoes = GxsUtil.getOnedevzonesInfo(mContext, correctDevID);
                                AX904setZoneName(CorrectZoneName);
                            } catch (Exception e) {
                                handler.sendEmptyMessage(2);
                            }
                        }
                    }
                }).show();

            }
        });
        // Starts the message 7 state-query loop for the supported zone types. It must follow
        // initset, which sets currentZonetype.
        getcorrectdata();
        // Type 0 draws the first reading with the full animation. Later refreshes use type 1,
        // which only redraws.
        setDatafromDatabaseContext(0);

        // Sends a single query to the device through the control-detector broadcast. The values it
        // returns reach this screen later through the state responses and the database.
        GxsAppUtil.getHWcorrectinfos(mContext, correctDevID, CorrectZID, "JW_OPT", "<OPT VAL=\"QUERY\" />", "C_GetJW_StateFLAG", 0, 0, 0, 0, BroadcastType.B_ControlDetector_REQ, BroadcastType.I_ControlDetector);
        ToastUtil.gxsLog("4444", "让设备去读取配件数据一次");

        // Starts the 5 s refresh loop. Each message 3 calls setDatafromDatabaseContext(1) and
        // posts itself again.
        handler.sendEmptyMessage(3);
    }

    /**
     * Starts as an empty record so the receiver's null check passes. Only the rename path replaces
     * it with a real zone record.
     */
    private SmartHomeDevInfo changhardwareinfo = new SmartHomeDevInfo();

    /**
     * Sends the new name to the device with the current delay time and BINDV. A non-zero return
     * from UpdateSmartDevice shows an error at once. Zero shows the progress dialog and arms a 60
     * s message 2, which the update response cancels. Any exception is swallowed, so the screen
     * keeps the new name with no request pending.
     */
    private void AX904setZoneName(String newname) {
        try {
            if (!GxsUtil.checknetworkStatus(mContext, getResources().getString(R.string.Network_not_available), 0)) return;
            if (!GxsUtil.isOnline(correctDevID) && !GxsUtil.isLANOnline(correctDevID)) {
                ToastUtil.toast(mContext, mContext.getResources().getString(R.string.dev_offline_donot));
                return;
            } else {
                CorrectZoneName = newname;
                int delaytime = 0, BINDV = 0;
                try {
                    // A missing or non-numeric field leaves 0, so the update still goes out with a
                    // delay or BINDV of 0.
                    delaytime = Integer.parseInt(changhardwareinfo.getZoneDelayTime());
                } catch (Exception e) {
                }
                try {
                    BINDV = Integer.parseInt(changhardwareinfo.getZone_BINDV());
                } catch (Exception e) {
                }
                if (ClientApiExAssaint.UpdateSmartDevice(GetuiApplication.UserName, GetuiApplication.PassWord, correctDevID, CorrectZID, newname, delaytime, true, TAG, 0, BINDV) != 0) {
                    ToastUtil.toast(mContext, getString(R.string.boardcastinfo1));
                } else {
                    myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false, true);
                    // Removing any earlier pending message 2 first leaves only one timeout armed,
                    // even after repeated renames.
                    handler.removeMessages(2);
                    handler.sendEmptyMessageDelayed(2, 60000);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same pattern as AX904setZoneName for deletion. A non-zero return from Delete gives an
     * immediate error toast. Zero arms a 60 s message 6, which the delete response cancels before
     * it finishes the screen.
     */
    private void AX904DelZone() {
        try {
            if (!GxsUtil.checknetworkStatus(mContext, getResources().getString(R.string.Network_not_available), 0)) return;
            if (!GxsUtil.isOnline(correctDevID) && !GxsUtil.isLANOnline(correctDevID)) {
                ToastUtil.toast(mContext, mContext.getResources().getString(R.string.dev_offline_donot));
                return;
            } else {
                if (ClientApiExAssaint.Delete(GetuiApplication.UserName, GetuiApplication.PassWord, correctDevID, CorrectZID, TAG) != 0) {
                    ToastUtil.toast(mContext, getString(R.string.boardcastinfo1));
                } else {
                    myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false, true);
                    handler.removeMessages(6);
                    handler.sendEmptyMessageDelayed(6, 60000);
                }
            }
        } catch (Exception e) {
        }

    }


    /**
     * Given to the delete action sheet. It closes the progress dialog held in myDialog.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            myDialog.dismiss();
        }
    };


    private void sendxml(List<SmartHomeDevInfo> info, String BroadcastTAG) {
        getdata();
		/*
         * 更新内容获取完成 开始准备发送
		 */
        GxsXMLinfo gxsXMLinfo = new GxsXMLinfo();
        try {
            gxsXMLinfo = GxsAppUtil.GET_One_Dev_xml_Info(correctDevID);
        } catch (Exception e1) {
        }
        if (gxsXMLinfo == null) {
            ToastUtil.toast(mContext, "error at RF learn");
        } else {
            GetuiApplication.PUC_ID++;
            for (int i = 0; i < info.size(); i++) {
                info.get(i).setZoneAlarmType(GxsUtil.changalarm_type_en_to_num(info.get(i).getZoneAlarmType()));
            }
            String xml = MakeXML.getZONES_VALUE_Xml2(mContext, correctDevID, GetuiApplication.PUC_ID++ + "", info, -1, -1);
            GetuiApplication.gxsinternet.setXml(xml);
            MakeXML.sendGXSBordcast(xml, BroadcastTAG);
            myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false, true);
            handler.removeMessages(6);
            handler.sendEmptyMessageDelayed(6, 1000 * 30);
        }

    }

    private void getdata() {
        // Flag 0 or 1 selects mode 1, routed through the P2P address and port of the first LAN
        // device-list entry. Flag 2 or 3 selects mode 0, direct LAN with the device's IP and port.
        // Any other flag leaves gxsinternet as it was.
        int correctonlineflag = GxsUtil.deceiveOnlineFlag(correctDevID);
        if (correctonlineflag == 1 || correctonlineflag == 0) {
            devList = GetuiApplication.DatabaseService_findOneLanDeviceListInfo(correctDevID);
            if (devList != null)
                if (devList.size() > 0) {
                    GetuiApplication.gxsinternet.setDevID(correctDevID);
                    GetuiApplication.gxsinternet.setLocalIp(devList.get(0).getLocalIP());
                    GetuiApplication.gxsinternet.setMode(1);// linet
                    GetuiApplication.gxsinternet.setMsgPort(0);
                    GetuiApplication.gxsinternet.setPassword(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_password"));
                    GetuiApplication.gxsinternet.setTransIP(devList.get(0).getP2pIp());
                    GetuiApplication.gxsinternet.setTransport(devList.get(0).getP2pPort());
                    GetuiApplication.gxsinternet.setUser(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username"));
                }
        } else if (correctonlineflag == 2 || correctonlineflag == 3) {
            GetuiApplication.gxsinternet.setMode(0);// LAN
            DevListInfo S_devlistinfo = new DevListInfo();
            S_devlistinfo = GxsUtil.get_OneLanDevinfo(correctDevID);
            if (S_devlistinfo != null) {
                GetuiApplication.gxsinternet.setMsgPort(S_devlistinfo.getPort());
                GetuiApplication.gxsinternet.setLocalIp(S_devlistinfo.getIp());
                GetuiApplication.gxsinternet.setDevID(S_devlistinfo.getDevID());
                GetuiApplication.gxsinternet.setUser(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username"));
                GetuiApplication.gxsinternet.setPassword(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_password"));
            }
        }

    }

    private void getcorrectdata() {
        // The check is case-sensitive and covers only these five strings. Other zone types never
        // start the message 7 state-query loop.
        if (currentZonetype.equals("a0") || currentZonetype.equals("A0") || currentZonetype.equals("A1") || currentZonetype.equals("a1") || currentZonetype.equals("16")) handler.sendEmptyMessage(7);
    }

    /*
     * 重新获得数据
     */
    private void setDatafromDatabaseContext(int type) {
        ToastUtil.gxsLog("5555", "刷新一次数据");
        if (SDcard_dbContext == null) {
            SDcard_dbContext = new DatabaseContext(mContext);
            SdCardDBHelper dbOpenHelper = new SdCardDBHelper(SDcard_dbContext);
            SDcard_dbContext.Set_dbOpenHelper(dbOpenHelper);
        }

        thisonehardwareinfos = SDcard_dbContext.findSmartHomeDev_Info(CorrectZID, GetuiApplication.UserName, GetuiApplication.ServerAddress);
        // An empty result, or a device offline both remotely and on the LAN, zeroes all three
        // rings and shows the offline texts and icons.
        if (thisonehardwareinfos.size() != 0) {
            if (!GxsUtil.isOnline(correctDevID) && !GxsUtil.isLANOnline(correctDevID)) {
                setdata1(0);
                setdata2(0);
                setdata3(0);
                tv_onlinestate.setText(mContext.getResources().getString(R.string.remindinfo27));
                img_online.setBackgroundResource(R.drawable.icon_online_2);
                TV_batterystate.setText(mContext.getResources().getString(R.string.remindinfo23));
                img_battery.setBackgroundResource(R.drawable.icon_online_2);
            } else {
                ToastUtil.gxsLog("4444", GxsUtil.getlowBYTEvalue(thisonehardwareinfos.get(0).getSample1()) + "");
                if (type == 0) {
                    ToastUtil.gxsLog("5555", "首次刷新数据");
                    // chart1 takes the high part of Sample1. chart2 takes the high part of Sample2
                    // divided by 10, and chart3 the low part of Sample1 divided by 10. The integer
                    // division drops the remainder: a raw 655 shows as 65.
                    setdata1((int) GxsUtil.getHighBYTEvalue(16, thisonehardwareinfos.get(0).getSample1()));
                    setdata2((int) GxsUtil.getHighBYTEvalue(16, thisonehardwareinfos.get(0).getSample2()) / 10);
                    setdata3((int) GxsUtil.getlowBYTEvalue(thisonehardwareinfos.get(0).getSample1()) / 10);
                } else {
                    ToastUtil.gxsLog("5555", "再次刷新数据");
                    // When bit 31 of Sample0 is set, the refresh path zeroes the rings instead of
                    // showing the stored values.
                    if (!GxsUtil.checklockBYTEstate(31, thisonehardwareinfos.get(0).getSample0())) {
                        setnormaldata1((int) GxsUtil.getHighBYTEvalue(16, thisonehardwareinfos.get(0).getSample1()));
                        setnormaldata2((int) GxsUtil.getHighBYTEvalue(16, thisonehardwareinfos.get(0).getSample2()) / 10);
                        setnormaldata3((int) GxsUtil.getlowBYTEvalue(thisonehardwareinfos.get(0).getSample1()) / 10);
                    } else {
                        setnormaldata1(0);
                        setnormaldata2(0);
                        setnormaldata3(0);
                    }
                }
                // Bit 31 of Sample0 overrides both branches above: it zeroes the rings through
                // setdata1, setdata2 and setdata3, which restart the animation state. Otherwise
                // bit 30 chooses between the two battery texts.
                if (GxsUtil.checklockBYTEstate(31, thisonehardwareinfos.get(0).getSample0())) {
                    tv_onlinestate.setText(mContext.getResources().getString(R.string.remindinfo22));
                    img_online.setBackgroundResource(R.drawable.icon_online_2);
                    TV_batterystate.setText(mContext.getResources().getString(R.string.remindinfo23));
                    img_battery.setBackgroundResource(R.drawable.icon_online_2);
                    setdata1(0);
                    setdata2(0);
                    setdata3(0);
                } else {
                    tv_onlinestate.setText(mContext.getResources().getString(R.string.remindinfo24));
                    tv_onlinestate.setTextColor(Color.parseColor(GxsAppUtil.getString(mContext, R.color.hl_gray4)));
                    img_online.setBackgroundResource(R.drawable.icon_online);

                    if (GxsUtil.checklockBYTEstate(30, thisonehardwareinfos.get(0).getSample0())) {
                        TV_batterystate.setText(mContext.getResources().getString(R.string.remindinfo25));
                        img_battery.setBackgroundResource(R.drawable.icon_online_2);
                    } else {
                        TV_batterystate.setText(mContext.getResources().getString(R.string.remindinfo26));
                        TV_batterystate.setTextColor(Color.parseColor(GxsAppUtil.getString(mContext, R.color.hl_gray4)));
                        img_battery.setBackgroundResource(R.drawable.icon_online);
                    }
                }
            }
        } else {
            setdata1(0);
            setdata2(0);
            setdata3(0);
            tv_onlinestate.setText(mContext.getResources().getString(R.string.remindinfo27));
            img_online.setBackgroundResource(R.drawable.icon_online_2);
            TV_batterystate.setText(mContext.getResources().getString(R.string.remindinfo23));
            img_battery.setBackgroundResource(R.drawable.icon_online_2);
        }
    }

    /**
     * Clears the HW_value_Info table, then writes one generated sample per date that
     * getonemontheverydate returns. The inner loop runs once, so every time uses timeArray[0] plus
     * random seconds from 0 to 59, zero-padded below 10 (7 becomes "07"). Sample1 takes the first
     * fixed string on every third date, where a % 3 == 0, and the second string otherwise.
     */
    private void test() {
        GetuiApplication.DatabaseContext_deletetab("HW_value_Info");
        Random random = new Random();
        String timeArray[] = {" 00:02:", " 01:05:", " 02:10:", " 03:40:", " 04:10:", " 05:30:", " 06:08:", " 07:40:", " 08:02:", " 09:08:", " 10:42:", " 11:03:", " 12:10:", " 13:02:", " 14:10:", " 15:01:", " 16:20:", " 17:06:", " 18:50:", " 19:03:", " 20:09:", " 21:01:", " 22:20:", " 23:52:"};

        String date[] = GxsAppUtil.getonemontheverydate(2015, 10, 19, false);
        for (int a = 0; a < date.length; a++) {
            String correctday = date[a];
            for (int i = 0; i < 1; i++) {
                HW_value_Info mhw_value_Info = new HW_value_Info();
                mhw_value_Info.setHwTid(i + "");
                mhw_value_Info.setSample0("0");
                mhw_value_Info.setSample3("0");
                mhw_value_Info.setSample2("0");
                int a1 = random.nextInt(60);
                if (a1 < 10) {
                    mhw_value_Info.setSampleTime(correctday + timeArray[i] + "0" + a1);
                    if (a % 3 == 0) mhw_value_Info.setSample1("15728640");
                    else mhw_value_Info.setSample1("31457280");
                } else {
                    mhw_value_Info.setSampleTime(correctday + timeArray[i] + a1);
                    if (a % 3 == 0) mhw_value_Info.setSample1("15728640");
                    else mhw_value_Info.setSample1("31457280");
                }
                mhw_value_Info.setSvr(GetuiApplication.ServerAddress);
                mhw_value_Info.setUsername(GetuiApplication.UserName);
                mhw_value_Info.setZoneID(CorrectZID);
                GetuiApplication.DatabaseContext_saveHW_value_Info(mhw_value_Info);


            }
        }
    }

    /*
     * 请求统计表数据
     */
    private void getALLDATA() {
        // Runs on a pool thread. The request goes through GlobalArea and a broadcast, and its
        // answer arrives in the receiver as B_GetSmartDeviceSample_RESP.
        SmartDeviceSampleNode sdsn = new SmartDeviceSampleNode();
        sdsn.setUser(GetuiApplication.UserName);
        sdsn.setPassword(GetuiApplication.PassWord);
        if (SDcard_dbContext == null) {
            SDcard_dbContext = new DatabaseContext(mContext);
            SdCardDBHelper dbOpenHelper = new SdCardDBHelper(SDcard_dbContext);
            SDcard_dbContext.Set_dbOpenHelper(dbOpenHelper);
        }

        long Tid = 0;
        // Asks only for samples newer than the highest HwTid already stored for this device and
        // zone. The zone is keyed by the ZID converted with StringHextoDec, which is the same key
        // the history queries below use.
        Tid = SDcard_dbContext.findMaxHwTidfromHW_value_Info(correctDevID, String.valueOf(GxsAppUtil.StringHextoDec(CorrectZID)), GetuiApplication.UserName, GetuiApplication.ServerAddress);
        ToastUtil.gxsLog("6666", "Tid=" + Tid);
        sdsn.setDevID(correctDevID);
        sdsn.setLastId(Tid + "");
        sdsn.setSmartID(String.valueOf(GxsAppUtil.StringHextoDec(CorrectZID)));
        sdsn.setPhoneID(GlobalArea.getPhoneID());
        GlobalArea.setSmartDeviceSampleNode(sdsn);
        ToastUtil.gxsLog("6666", "发送请求统计表数据的广播");
        GetuiApplication.sendbroadcast(BroadcastType.B_GetSmartDeviceSample_REQ, BroadcastType.I_GetSmartDeviceSample, "YES");
    }

    /**
     * Runs on a pool thread from handler message 4. It gets the day's values per hour up to now
     * and stores value i under ZID + today + i, and the count under ZID + today + "DAY".
     */
    private void getOneDaycount() {
        LinkedList<Float> OneDayDoubles = new LinkedList<>();
        HW_value_Info mhw_value_Info = new HW_value_Info();
        mhw_value_Info.setSvr(GetuiApplication.ServerAddress);
        mhw_value_Info.setUsername(GetuiApplication.UserName);
        mhw_value_Info.setZoneID(String.valueOf(GxsAppUtil.StringHextoDec(CorrectZID)));
        mhw_value_Info.setDevID(correctDevID);
        OneDayDoubles = GxsAppUtil.getOneDayHW_value_Info(mContext, mhw_value_Info, GxsTimeUtil.getnowOneDay(), 1, GxsTimeUtil.getnowHour());
        // When getnowHour reports 24, the first value is appended again as an extra entry at the
        // end. This throws if the day's list is empty.
        if (GxsTimeUtil.getnowHour() == 24) {
            OneDayDoubles.add(OneDayDoubles.get(0));
        }
        for (int i = 0; i < OneDayDoubles.size(); i++) {
            GxsAppUtil.save(mContext, CorrectZID + GxsTimeUtil.getnowOneDay() + i, OneDayDoubles.get(i));
        }
        GxsAppUtil.save(mContext, CorrectZID + GxsTimeUtil.getnowOneDay() + "DAY", OneDayDoubles.size());
    }

    /**
     * Stores the daily averages of the current month under ZID + date[i] and their count under ZID
     * + month number. It depends on the result having no more entries than date has.
     */
    private void getOneMonthcount() {
        LinkedList<Float> OneMonthDoubles = new LinkedList<>();
        HW_value_Info mhw_value_Info = new HW_value_Info();
        mhw_value_Info.setSvr(GetuiApplication.ServerAddress);
        mhw_value_Info.setUsername(GetuiApplication.UserName);
        mhw_value_Info.setZoneID(String.valueOf(GxsAppUtil.StringHextoDec(CorrectZID)));
        mhw_value_Info.setDevID(correctDevID);
        String date[] = GxsAppUtil.getonemontheverydate(GxsTimeUtil.getnowyear(), GxsTimeUtil.getnowmonth(), GxsTimeUtil.getnowDAY_OF_MONTH(), false);
        OneMonthDoubles = GxsAppUtil.getOneMonthforday_average_HW_value_Info(mContext, mhw_value_Info, date, 1);
        for (int i = 0; i < OneMonthDoubles.size(); i++) {
            GxsAppUtil.save(mContext, CorrectZID + date[i], OneMonthDoubles.get(i));
        }
        GxsAppUtil.save(mContext, CorrectZID + GxsTimeUtil.getnowmonth(), OneMonthDoubles.size());
    }

    /**
     * Builds one average per month from January through the current month. A finished month is
     * cached in preferences as a long: 65535 there means not cached, and the average is computed
     * and written. The current month is always recomputed. With month 3, months 1 and 2 come from
     * the cache, month 3 is computed, and 3 values are saved under devID + ZID + year + "buf" + i.
     */
    private void getOneYearcount() {
        LinkedList<Float> OneYearDoubles = new LinkedList<>();
        HW_value_Info mhw_value_Info = new HW_value_Info();
        mhw_value_Info.setSvr(GetuiApplication.ServerAddress);
        mhw_value_Info.setUsername(GetuiApplication.UserName);
        mhw_value_Info.setZoneID(String.valueOf(GxsAppUtil.StringHextoDec(CorrectZID)));
        mhw_value_Info.setDevID(correctDevID);
        for (int i = 1; i < GxsTimeUtil.getnowmonth() + 1; i++) {
            float monthdata = 0;
            if (i < GxsTimeUtil.getnowmonth()) {
                if (PreferenceUtil.readLong(mContext, "dev_login_", correctDevID + CorrectZID + GxsTimeUtil.getnowyear() + i, 65535) == 65535) {
                    String OnemonthDate[] = GxsAppUtil.getonemontheverydate(GxsTimeUtil.getnowyear(), i, GxsTimeUtil.getnowDAY_OF_MONTH(), true);
                    LinkedList<Float> OneMonthDoubles = new LinkedList<>();
                    OneMonthDoubles = GxsAppUtil.getOneMonthforday_average_HW_value_Info(mContext, mhw_value_Info, OnemonthDate, 1);
                    monthdata = GxsAppUtil.getOneMonth_average_HW_value_Info2(OneMonthDoubles, GxsTimeUtil.getnowyear(), i);
                    // The cast drops the fraction, so an average of 12.7 is cached as 12, and
                    // later runs read 12. A month whose average truncates to 65535 is treated as
                    // not cached and is recomputed on every run.
                    PreferenceUtil.write(mContext, "dev_login_", correctDevID + CorrectZID + GxsTimeUtil.getnowyear() + i, (long) monthdata);
                    ToastUtil.gxsLog("4444", "月" + i + "=缓存没有，自动存进去");
                } else {
                    ToastUtil.gxsLog("4444", "月" + i + "=缓存有，直接加入");
                    monthdata = PreferenceUtil.readLong(mContext, "dev_login_", correctDevID + CorrectZID + GxsTimeUtil.getnowyear() + i, 0);
                }
            } else {
                String OnemonthDate[] = GxsAppUtil.getonemontheverydate(GxsTimeUtil.getnowyear(), i, GxsTimeUtil.getnowDAY_OF_MONTH(), true);
                LinkedList<Float> OneMonthDoubles = new LinkedList<>();
                OneMonthDoubles = GxsAppUtil.getOneMonthforday_average_HW_value_Info(mContext, mhw_value_Info, OnemonthDate, 1);
                monthdata = GxsAppUtil.getOneMonth_average_HW_value_Info2(OneMonthDoubles, GxsTimeUtil.getnowyear(), i);
                ToastUtil.gxsLog("4444", "当前月，不用缓存");
            }
            OneYearDoubles.add(monthdata);
        }
        for (int i = 0; i < OneYearDoubles.size(); i++) {
            GxsAppUtil.save(mContext, correctDevID + CorrectZID + GxsTimeUtil.getnowyear() + "buf" + i, OneYearDoubles.get(i));
        }
        GxsAppUtil.save(mContext, correctDevID + CorrectZID + GxsTimeUtil.getnowyear() + "buf", OneYearDoubles.size());
    }

    /**
     * Recomputes mvalue and maxprogress without resetting progress or showvalue. Message 3 then
     * draws chart1 straight at maxprogress with no animation. The default case keeps mvalue equal
     * to the raw value and leaves maxprogress unchanged.
     */
    private void setnormaldata1(int value) {

        mvalue = value;
        switch (correctUIshowType) {
            case 1:
                // For type 1, chart1 shows hundreds: 750 shows 7, and any value from 1 to 99 shows
                // 1, so a small reading never displays as 0.
                if (value == 0) mvalue = 0;
                else if (value < 100) mvalue = 1;
                else mvalue = value / 100;

                // Bands are tested in order, so a shared boundary belongs to the earlier band. For
                // example, 750 gives 47, and 1500 meets the >1000 && <=1500 test first and gives
                // 76.
                if (value == 0) {
                    maxprogress = value;
                } else if (value > 0 && value <= 500) {
                    maxprogress = 10;
                } else if (value > 500 && value <= 1000) {
                    maxprogress = 47;
                } else if ((value > 1000) && (value <= 1500)) {
                    maxprogress = 76;
                } else if ((value >= 1500) && (value <= 2500)) {
                    maxprogress = 88;
                } else if (value > 2500) {
                    maxprogress = 100;
                }
                break;
            case 2:
                mvalue = value;
                // For type 2, a value under 20 fills half its number (15 gives 7). A value of 50
                // meets the 20 to 50 band first and gives 25.
                if (value < 20) {
                    maxprogress = value / 2;
                } else if (value >= 20 && value <= 50) {
                    maxprogress = 25;
                } else if (value >= 50 && value <= 100) {
                    maxprogress = 47;
                } else if (value > 100 && value <= 200) {
                    maxprogress = 76;
                } else if ((value > 200) && (value < 300)) {
                    maxprogress = 85;
                } else if (value >= 300) {
                    maxprogress = 100;
                }
                break;
            case 3:
                mvalue = value;
                // These type 3 bands differ from the ones in setdata1. For example, 1500 gives 20
                // here, but setdata1 gives 100 for it, because there any value over 1000 gives
                // 100.
                if (value < 80) {
                    maxprogress = value / 5;
                    break;
                } else if (value >= 80 && value <= 2000) {
                    maxprogress = 20;
                    break;
                } else if ((value >= 2000) && (value <= 5000)) {
                    maxprogress = 47;
                    break;
                } else if ((value >= 5000) && (value <= 10000)) {
                    maxprogress = 76;
                    break;
                } else if ((value >= 10000) && (value <= 50000)) {
                    maxprogress = 85;
                    break;
                } else if (value >= 50000) {
                    maxprogress = 100;
                    break;
                }
                break;
            default:
                break;
        }
        // Message 3 runs right away and redraws chart1 at the new maxprogress.
        timehandler.sendEmptyMessageDelayed(3, 0);
    }

    private void setnormaldata2(int value) {
        // Setting progress2 equal to the value makes message 1 draw the final fill in one frame
        // and stop, with no count-up.
        progress2 = value;
        mvalue2 = value;
        timehandler.sendEmptyMessageDelayed(1, 200);
    }

    private void setnormaldata3(int value) {
        progress3 = value;
        mvalue3 = value;
        timehandler.sendEmptyMessageDelayed(2, 200);
    }

    /**
     * Resets chart1's fill and shown number to 0, sets the new targets and starts the animation
     * 200 ms later through message 0. There is no default branch, so types other than 1, 2 or 3
     * start no animation.
     */
    private void setdata1(int value) {

        progress = 0;
        showvalue = 0;
        switch (correctUIshowType) {
            case 1:
                if (value == 0) mvalue = 0;
                else if (value < 100) mvalue = 1;
                else mvalue = value / 100;
                // Same type 1 table as setnormaldata1: 0 gives 0, 1 to 500 give 10, and anything
                // over 2500 gives 100.
                if (value == 0) {
                    maxprogress = value;
                } else if (value > 0 && value <= 500) {
                    maxprogress = 10;
                } else if (value > 500 && value <= 1000) {
                    maxprogress = 47;
                } else if ((value > 1000) && (value <= 1500)) {
                    maxprogress = 76;
                } else if ((value >= 1500) && (value <= 2500)) {
                    maxprogress = 88;
                } else if (value > 2500) {
                    maxprogress = 100;
                }
                timehandler.sendEmptyMessageDelayed(0, 200);
                break;
            case 2:
                mvalue = value;
                if (value < 20) {
                    maxprogress = value / 2;
                } else if (value >= 20 && value <= 50) {
                    maxprogress = 25;
                } else if (value >= 50 && value <= 100) {
                    maxprogress = 47;
                } else if (value > 100 && value <= 200) {
                    maxprogress = 76;
                } else if ((value > 200) && (value < 300)) {
                    maxprogress = 85;
                } else if (value >= 300) {
                    maxprogress = 100;
                }
                timehandler.sendEmptyMessageDelayed(0, 200);
                break;
            case 3:
                mvalue = value;
                // For type 3, readings of 80 or below fill a fifth of their value: 80 gives 16,
                // and 300 gives 20.
                if (value <= 80) {
                    maxprogress = value / 5;
                } else if (value > 80 && value <= 300) {
                    maxprogress = 20;
                } else if ((value > 300) && (value <= 400)) {
                    maxprogress = 47;
                } else if ((value > 400) && (value <= 900)) {
                    maxprogress = 76;
                } else if ((value > 900) && (value <= 1000)) {
                    maxprogress = 85;
                } else if (value > 1000) {
                    maxprogress = 100;
                }
                timehandler.sendEmptyMessageDelayed(0, 200);
                break;
        }
    }

    private void setdata2(int value) {
        // Starts chart2 from empty. Message 1 then adds 1 per 30 ms frame until it reaches the
        // value: 45 takes 45 frames, about 1.35 s after the 200 ms delay.
        progress2 = 0;
        mvalue2 = value;
        timehandler.sendEmptyMessageDelayed(1, 200);
    }

    private void setdata3(int value) {
        progress3 = 0;
        mvalue3 = value;
        timehandler.sendEmptyMessageDelayed(2, 200);
    }

    /**
     * Created on the main thread with the activity, so every chart call runs there. Message 0
     * animates chart1, 1 animates chart2, 2 animates chart3, and 3 draws chart1 at its final fill
     * with no animation.
     */
    private Handler timehandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                switch (correctUIshowType) {
                    case 1:
                        // Large text needs width of at least 500 and height of at least 1000, and
                        // excludes exactly 1080 × 1920. So 720 × 1280 gets 18, while 1080 × 1920
                        // and 480 × 800 get 12.
                        if (phonewidth >= 500 && phoneheight >= 1000 && (phonewidth != 1080 || phoneheight != 1920)) {
                            chart1.settextsize(18);
                            chart1.settextsize2(18);
                        } else {
                            chart1.settextsize(12);
                            chart1.settextsize2(12);
                        }
                        chart1.setunit("%LEL");
                        chart1.setdivisor(3);// 单位内的除数
                        // showvalue counts up by 2 per frame, then by 1 only when it is exactly
                        // one short. For mvalue 5 it goes 0, 2, 4, 5. For mvalue 4 it goes 0, 2, 4.
                        // The final frame below always shows mvalue, and setdata1 resets showvalue
                        // for each new reading.
                        if (showvalue < mvalue) {
                            if (showvalue + 2 <= mvalue) {
                                showvalue = showvalue + 2;
                            } else if (showvalue + 1 == mvalue) {
                                showvalue = showvalue + 1;
                            }
                        }
                        chart1.setshowinfoString(showvalue + "");

                        // During animation the thresholds passed are 15, 48, 75 and 85. The final
                        // frame below switches to 2, 15, 48 and 75 with a different label order.
                        chart1.setfeel(0,
                                mContext.getResources().getString(R.string.saferank1), "#33cc99", 15,
                                mContext.getResources().getString(R.string.saferank2), "#33cc99", 48,
                                mContext.getResources().getString(R.string.saferank3), "#FF9966", 75,
                                mContext.getResources().getString(R.string.saferank4), "#ff6666", 85,
                                mContext.getResources().getString(R.string.saferank5), "#ff0033");
                        chart1.setPercentage(progress);
                        chart1.chartRender();
                        chart1.invalidate();

                        // One percent per 30 ms frame, so a maxprogress of 47 takes 47 frames,
                        // about 1.4 s. A maxprogress of 0 goes straight to the final frame.
                        if (progress < maxprogress) {
                            progress++;
                            timehandler.sendEmptyMessageDelayed(0, 30);
                        } else {
                            // The final frame prints mvalue itself, so the label ends on the exact
                            // value even when the step-by-2 count stopped short or went past it.
                            chart1.setshowinfoString(mvalue + "");
                            chart1.setfeel(0,
                                    mContext.getResources().getString(R.string.saferank1), "#33cc99", 2,
                                    mContext.getResources().getString(R.string.saferank1), "#33cc99", 15,
                                    mContext.getResources().getString(R.string.saferank2), "#FF9966", 48,
                                    mContext.getResources().getString(R.string.saferank3), "#ff6666", 75,
                                    mContext.getResources().getString(R.string.saferank5), "#ff0033");
                            chart1.setPercentage(progress);
                            chart1.chartRender();
                            chart1.invalidate();
                        }
                        break;
                    case 2:
                        if (phonewidth >= 500 && phoneheight >= 1000 && (phonewidth != 1080 || phoneheight != 1920)) {
                            chart1.settextsize(18);
                            chart1.settextsize2(18);
                        } else {
                            chart1.settextsize(12);
                            chart1.settextsize2(12);
                        }
                        chart1.setunit("ppm");
                        chart1.setdivisor(3);// 单位内的除数
                        if (showvalue < mvalue) {
                            if (showvalue + 2 <= mvalue) {
                                showvalue = showvalue + 2;
                            } else if (showvalue + 1 == mvalue) {
                                showvalue = showvalue + 1;
                            }
                        }
                        chart1.setshowinfoString(showvalue + "");

                        chart1.setfeel(0,
                                mContext.getResources().getString(R.string.saferank1), "#33cc99", 10,
                                mContext.getResources().getString(R.string.saferank1), "#33cc99", 20,
                                mContext.getResources().getString(R.string.saferank9), "#FF9966", 48,
                                mContext.getResources().getString(R.string.saferank13), "#ff6666", 75,
                                mContext.getResources().getString(R.string.saferank10), "#ff0033");
                        chart1.setPercentage(progress);
                        chart1.chartRender();
                        chart1.invalidate();

                        if (progress < maxprogress) {
                            progress++;
                            timehandler.sendEmptyMessageDelayed(0, 30);
                        } else {
                            chart1.setshowinfoString(mvalue + "");
                            chart1.setfeel(0,
                                    mContext.getResources().getString(R.string.saferank1), "#33cc99", 10,
                                    mContext.getResources().getString(R.string.saferank1), "#33cc99", 20,
                                    mContext.getResources().getString(R.string.saferank9), "#FF9966", 48,
                                    mContext.getResources().getString(R.string.saferank13), "#ff6666", 75,
                                    mContext.getResources().getString(R.string.saferank10), "#ff0033");
                            chart1.setPercentage(progress);
                            chart1.chartRender();
                            chart1.invalidate();
                        }

                        break;
                    case 3:
                        if (phonewidth >= 500 && phoneheight >= 1000 && (phonewidth != 1080 || phoneheight != 1920)) {
                            chart1.settextsize(16);
                            chart1.settextsize2(16);
                        } else {
                            chart1.settextsize(12);
                            chart1.settextsize2(12);
                        }
                        chart1.setunit("mg/m³");
                        chart1.setdivisor(3);// 单位内的除数
                        if (showvalue < mvalue) {
                            if (showvalue + 2 <= mvalue) {
                                showvalue = showvalue + 2;
                            } else if (showvalue + 1 == mvalue) {
                                showvalue = showvalue + 1;
                            }
                        }
                        // Type 3 shows the value divided by 1000 as a float, so 80 appears as
                        // "0.08".
                        chart1.setshowinfoString((float) showvalue / 1000 + "");

                        chart1.setfeel(0,
                                mContext.getResources().getString(R.string.saferank1), "#33cc99", 19,
                                mContext.getResources().getString(R.string.saferank1), "#33cc99", 30,
                                mContext.getResources().getString(R.string.saferank2), "#FF9966", 48,
                                mContext.getResources().getString(R.string.saferank3), "#ff6666", 75,
                                mContext.getResources().getString(R.string.saferank5), "#ff0033");
                        chart1.setPercentage(progress);
                        chart1.chartRender();
                        chart1.invalidate();

                        if (progress < maxprogress) {
                            progress++;
                            timehandler.sendEmptyMessageDelayed(0, 30);
                        } else {
                            chart1.setshowinfoString((float) mvalue / 1000 + "");
                            chart1.setfeel(0,
                                    mContext.getResources().getString(R.string.saferank1), "#33cc99", 19,
                                    mContext.getResources().getString(R.string.saferank1), "#33cc99", 30,
                                    mContext.getResources().getString(R.string.saferank2), "#FF9966", 48,
                                    mContext.getResources().getString(R.string.saferank3), "#ff6666", 75,
                                    mContext.getResources().getString(R.string.saferank5), "#ff0033");
                            chart1.setPercentage(progress);
                            chart1.chartRender();
                            chart1.invalidate();
                        }
                        break;
                }

            } else if (msg.what == 1) {

                if (phonewidth >= 500 && phoneheight >= 1000 && (phonewidth != 1080 || phoneheight != 1920)) {
                    chart2.settextsize(12);
                    chart2.settextsize2(16);
                } else {
                    chart2.settextsize(8);
                    chart2.settextsize2(12);
                }
                chart2.setdivisor(1);// 单位内的除数
                chart2.setunit("%");
                chart2.setfeel(0, mContext.getResources().getString(R.string.feelinfo1), "#ff6666", 30,
                        mContext.getResources().getString(R.string.feelinfo1), "#ff6666", 50,
                        mContext.getResources().getString(R.string.feelinfo2), "#33cc99", 85,
                        mContext.getResources().getString(R.string.feelinfo2), "#33cc99", 100,
                        mContext.getResources().getString(R.string.feelinfo3), "#ff0033");
                chart2.setPercentage(progress2);
                chart2.chartRender();
                chart2.invalidate();
                // Unlike chart1, chart2 has no final frame. The last drawn frame has progress2 one
                // below mvalue2, because the increment happens after the draw and the message that
                // would draw the top value is never posted.
                if (progress2 < mvalue2) {
                    progress2++;

                    timehandler.sendEmptyMessageDelayed(1, 30);
                }
            } else if (msg.what == 2) {
                if (phonewidth >= 500 && phoneheight >= 1000 && (phonewidth != 1080 || phoneheight != 1920)) {
                    chart3.settextsize(12);
                    chart3.settextsize2(16);
                } else {
                    chart3.settextsize(8);
                    chart3.settextsize2(12);
                }
                chart3.setunit("℃");
                chart3.setdivisor(1);// 单位内的除数
                chart3.setfeel(0, mContext.getResources().getString(R.string.feelinfo4), "#33cc99", 30,
                        mContext.getResources().getString(R.string.feelinfo2), "#33cc99", 50,
                        mContext.getResources().getString(R.string.feelinfo5), "#ff6666", 75,
                        mContext.getResources().getString(R.string.feelinfo6), "#ff6666", 100,
                        mContext.getResources().getString(R.string.feelinfo7), "#ff0033");
                chart3.setPercentage(progress3);
                chart3.chartRender();
                chart3.invalidate();
                // Same stopping rule as chart2: the last drawn fill is one below mvalue3, and a
                // value of 0 draws a single empty frame.
                if (progress3 < mvalue3) {
                    progress3++;
                    timehandler.sendEmptyMessageDelayed(2, 30);
                }
            } else if (msg.what == 3) {
                // Static redraw used by every 5 s refresh through setnormaldata1. It draws chart1
                // at maxprogress and prints the same value as the final animation frame.
                switch (correctUIshowType) {
                    case 1:
                        if (phonewidth >= 500 && phoneheight >= 1000 && (phonewidth != 1080 || phoneheight != 1920)) {
                            chart1.settextsize(18);
                            chart1.settextsize2(18);
                        } else {
                            chart1.settextsize(12);
                            chart1.settextsize2(12);
                        }
                        chart1.setunit("%LEL");
                        chart1.setdivisor(3);// 单位内的除数

                        chart1.setshowinfoString(mvalue + "");
                        chart1.setfeel(0,
                                mContext.getResources().getString(R.string.saferank1), "#33cc99", 2,
                                mContext.getResources().getString(R.string.saferank1), "#33cc99", 15,
                                mContext.getResources().getString(R.string.saferank2), "#FF9966", 48,
                                mContext.getResources().getString(R.string.saferank3), "#ff6666", 75,
                                mContext.getResources().getString(R.string.saferank5), "#ff0033");
                        chart1.setPercentage(maxprogress);
                        chart1.chartRender();
                        chart1.invalidate();
                        break;
                    case 2:
                        if (phonewidth >= 500 && phoneheight >= 1000 && (phonewidth != 1080 || phoneheight != 1920)) {
                            chart1.settextsize(18);
                            chart1.settextsize2(18);
                        } else {
                            chart1.settextsize(12);
                            chart1.settextsize2(12);
                        }
                        chart1.setunit("ppm");
                        chart1.setdivisor(3);// 单位内的除数

                        chart1.setshowinfoString(mvalue + "");
                        chart1.setfeel(0,
                                mContext.getResources().getString(R.string.saferank1), "#33cc99", 10,
                                mContext.getResources().getString(R.string.saferank1), "#33cc99", 20,
                                mContext.getResources().getString(R.string.saferank9), "#FF9966", 48,
                                mContext.getResources().getString(R.string.saferank13), "#ff6666", 75,
                                mContext.getResources().getString(R.string.saferank10), "#ff0033");
                        chart1.setPercentage(maxprogress);
                        chart1.chartRender();
                        chart1.invalidate();
                        break;
                    case 3:
                        if (phonewidth >= 500 && phoneheight >= 1000 && (phonewidth != 1080 || phoneheight != 1920)) {
                            chart1.settextsize(16);
                            chart1.settextsize2(16);
                        } else {
                            chart1.settextsize(12);
                            chart1.settextsize2(12);
                        }
                        chart1.setunit("mg/m³");
                        chart1.setdivisor(3);// 单位内的除数
                        chart1.setshowinfoString((float) mvalue / 1000 + "");
                        // In the type 3 static frame the last three labels are saferank14,
                        // saferank7 and saferank8. The animated type 3 frames use saferank2,
                        // saferank3 and saferank5.
                        chart1.setfeel(0,
                                mContext.getResources().getString(R.string.saferank1), "#33cc99", 19,
                                mContext.getResources().getString(R.string.saferank1), "#33cc99", 30,
                                mContext.getResources().getString(R.string.saferank14), "#FF9966", 48,
                                mContext.getResources().getString(R.string.saferank7), "#ff6666", 75,
                                mContext.getResources().getString(R.string.saferank8), "#ff0033");
                        chart1.setPercentage(maxprogress);
                        chart1.chartRender();
                        chart1.invalidate();
                        break;
                }

            }
        }
    };

    /**
     * Turns the numeric alarm type into a name: English when the app language is "en", otherwise
     * localized through changRF_type_chinese. A null type gives "unknow", and a conversion that
     * throws leaves an empty string.
     */
    private String getalarmname(String devid, String alarmtype) {
        String alarmnameString = "";

        if (alarmtype != null) {
            if (GetuiApplication.language.equals("en")) {
                try {
                    alarmnameString = GxsUtil.changalarm_type_num_to_en(alarmtype);
                } catch (Exception e) {
                }
            } else {

                try {
                    alarmnameString = GxsUtil.changRF_type_chinese(mContext, GxsUtil.changalarm_type_num_to_en(alarmtype));
                } catch (Exception e) {
                }
            }
        } else alarmnameString = "unknow";
        return alarmnameString;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message first closes the progress dialog. Messages 3 and 7 recur every 5 s, so
            // a dialog opened by rename or delete is closed by the next poll, well before its 60 s
            // timeout.
            if (myDialog != null && myDialog.isShowing()) {
                myDialog.dismiss();
                myDialog = null;
            }
            if (msg.what == 1) {
                GetuiApplication.dialogoutflag = true;
                // Message 1 saves the device's zone list and its size, then asks the RF-learn
                // settings to refresh.
                GxsUtil.SaveZonesinfoes(mContext, mzonesinfoes, correctDevID);
                PreferenceUtil.write(mContext, "dev_id_" + correctDevID, "ZONEZONES_SIZE", mzonesinfoes.size());
                ToastUtil.toast(mContext, mContext.getResources().getString(R.string.Save_successful));
                GetuiApplication.sendbroadcast(BroadcastType.B_GET_RF_Learn_SET_REQ, BroadcastType.I_Get_RF_Learn_SET, "refresh");
            } else if (msg.what == 2) {
                // Message 2 comes from the rename timeout, a failed update response or an
                // exception while preparing the rename. It puts back the name the screen opened
                // with.
                GetuiApplication.dialogoutflag = true;

                tv_HW_name.setText(nameBUF);
                CorrectZoneName = nameBUF;
                mTitleBarView.setTitleText(CorrectZoneName);
                ToastUtil.toast(mContext, mContext.getResources().getString(R.string.failed_save));
            } else if (msg.what == 3) {
                setDatafromDatabaseContext(1);
                // The refresh loop posts itself again and runs until removeCallbacksAndMessages,
                // which the back button, a successful delete, message 5 and onDestroy call.
                handler.sendEmptyMessageDelayed(3, 5000);
            } else if (msg.what == 4) {
                // The three totals run as separate pool tasks in parallel. Each one queries the
                // database and writes its own preference keys.
                GetuiApplication.cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        getOneDaycount();
                    }
                });
                GetuiApplication.cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        getOneMonthcount();
                    }
                });
                GetuiApplication.cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        getOneYearcount();
                    }
                });

            } else if (msg.what == 5) {
                // Message 5 cancels any pending delete timeout, saves mzonesinfoesBUF and its
                // size, asks both list views to refresh, stops all loops and closes the screen.
                handler.removeMessages(6);
                GxsUtil.SaveZonesinfoes(mContext, mzonesinfoesBUF);
                if (mzonesinfoesBUF.size() != 0) {
                    PreferenceUtil.write(mContext, "dev_id_" + mzonesinfoesBUF.get(0).getDevID(), "ZONEZONES_SIZE", mzonesinfoesBUF.size());
                } else {
                    PreferenceUtil.write(mContext, "dev_id_" + correctDevID, "ZONEZONES_SIZE", 0);
                }
                MakeXML.sendGXSREFRESHBordcast();
                GetuiApplication.sendbroadcast(BroadcastType.B_FRAGMENT1_REFRESH_REQ, BroadcastType.I_FRAGMENT1_REFRESH, "");
                ToastUtil.gxsLog("qqq", "强制刷新一次配置文件");
                // Clearing the queue before finish keeps the 5 s loops from running against a
                // finished screen.
                if (handler != null) handler.removeCallbacksAndMessages(null);
                finish();
            } else if (msg.what == 6) {
                //超时或者设备处于离线状态，请求回应失败
                ToastUtil.toast(mContext, mContext.getResources().getString(R.string.Delete_failed));
            } else if (msg.what == 7) {
                GxsAppUtil.getHWcorrectinfos(mContext, correctDevID, CorrectZID, "", "", CorrectZID, 0, 0, 0, 0, BroadcastType.B_GetSmartDeviceState_REQ, BroadcastType.I_GetSmartDeviceState);
                // Re-posts the state query every 5 s. The answers come back as
                // B_GetSmartDeviceState_RESP and are saved for the next message 3 redraw.
                handler.sendEmptyMessageDelayed(7, 5000);
            }
        }
    };
    /**
     * Handles the responses for the sample request, the state query, rename and delete. Registered
     * in onResume and removed in onDestroy.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BroadcastType.B_GetSmartDeviceSample_RESP)) {
                ToastUtil.gxsLog("6666", "收到统计数表");
                String result = GxsUtil.getSubString(intent.getStringExtra(BroadcastType.I_GetSmartDeviceSample), 1);
                // The day, month and year totals run only when the sample response arrives for a
                // ZID other than the last one totalled. Reopening the same zone keeps the earlier
                // stored totals.
                if (!GetuiApplication.nowhadcountZID.equals(CorrectZID)) {
                    GetuiApplication.nowhadcountZID = CorrectZID;
                    handler.sendEmptyMessage(4);
                }
                if (result.equals("YES")) {
                    ToastUtil.gxsLog("6666", "收到统计数表ok");
                } else if (result.equals("NO")) {
                    ToastUtil.gxsLog("6666", "收到统计数表no");
                }
            } else if (intent.getAction().equals(BroadcastType.B_GetSmartDeviceState_RESP)) {
                String author = intent.getStringExtra(BroadcastType.I_GetSmartDeviceState);
                ToastUtil.gxsLog("4444", "收到查询配件状态的反馈广播");
                // Field 2 of the extra must be "YES", and field 4 holds the zone id. The global
                // state is saved only when its SmartID equals that id, and the save runs on a pool
                // thread.
                if (GxsUtil.getSubString(author, 2).equals("YES")) {
                    ToastUtil.gxsLog("4444", "收到查询配件状态的反馈正确");
                    String zid = GxsUtil.getSubString(author, 4);
                    if (GlobalArea.getSmartDeviceState() != null) {
                        ToastUtil.gxsLog("4444", "getSmartID=" + GlobalArea.getSmartDeviceState().getSmartID());
                        ToastUtil.gxsLog("4444", "getSample0=" + GlobalArea.getSmartDeviceState().getSample0());
                        ToastUtil.gxsLog("4444", "getSample1=" + GlobalArea.getSmartDeviceState().getSample1());
                        ToastUtil.gxsLog("4444", "getSample2=" + GlobalArea.getSmartDeviceState().getSample2());
                        ToastUtil.gxsLog("4444", "getSample3=" + GlobalArea.getSmartDeviceState().getSample3());
                    } else {
                        ToastUtil.gxsLog("4444", "getSmartDeviceState=null");
                    }
                    if (GlobalArea.getSmartDeviceState() != null) {
                        if (GlobalArea.getSmartDeviceState().getSmartID() != null) {
                            if (zid.equals(GlobalArea.getSmartDeviceState().getSmartID())) {
                                ToastUtil.gxsLog("5555", "getSmartDeviceState数据进行保存");
                                GetuiApplication.cachedThreadPool.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            GetuiApplication.DatabaseContext_saveSmartHomeDev_Info(GlobalArea.getSmartDeviceState());
                                        } catch (Exception e3) {
                                        }
                                    }
                                });
                            }
                        }
                    }

                }
            }
            // A separate if, so the update and delete checks run after the sample and state
            // branches above. Removing message 2 first stops the 60 s rename timeout from undoing
            // a name the device has just accepted.
            if (intent.getAction().equals(BroadcastType.B_UpdateSmartDevice_RESP)) {
                handler.removeMessages(2);
                String author = intent.getStringExtra(BroadcastType.I_UpdateSmartDevice);
                if (myDialog != null && myDialog.isShowing()) {
                    myDialog.dismiss();
                    myDialog = null;
                }
                // Success needs an exact match on "YES%" + DevID + "%" + ZID + "%" + TAG. Any
                // other extra, including one for another zone, goes to message 2 and puts the old
                // name back.
                if (author.equals("YES%" + correctDevID + "%" + CorrectZID + "%" + TAG)) {
                    ToastUtil.toast(mContext, mContext.getResources().getString(R.string.Save_successful));
                    try {
                        if (changhardwareinfo != null) {
                            GetuiApplication.cachedThreadPool.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Saves the renamed record on a pool thread. The two
                                    // broadcasts below go out without waiting for the save.
                                    GxsUtil.SaveAX904UpdateZonesinfoes(mContext, correctDevID, CorrectZID, changhardwareinfo);
                                }
                            });
                        }
                    } catch (ClassCastException e) {
                        throw new ClassCastException(CircleChartActivity.this.toString() + " must implement AddHardwareReflashListener");
                    }
                    GetuiApplication.sendbroadcast(BroadcastType.B_GET_RF_Learn_SET_REQ, BroadcastType.I_Get_RF_Learn_SET, "refresh");
                    GetuiApplication.sendbroadcast(BroadcastType.B_FRAGMENT1_REFRESH_REQ, BroadcastType.I_FRAGMENT1_REFRESH, "");
                } else
                    handler.sendEmptyMessage(2);
            } else if (intent.getAction().equals(BroadcastType.B_DelSmartDevice_RESP)) {
                // Cancels the delete timeout before checking the result, so a failed answer shows
                // the failure once through message 6.
                handler.removeMessages(6);
                String author = intent.getStringExtra(BroadcastType.I_DelSmartDevice);
                // Matched only against this screen's own DevID, ZID and TAG. The server-delete
                // path sends a string in this form on success.
                if (author.equals("YES%" + correctDevID + "%" + CorrectZID + "%" + TAG)) {
                    MakeXML.sendGXSREFRESHBordcast();

                    // Rewrites the cached zone list without this ZID, and its size, off the main
                    // thread, then asks the first list page to refresh. The screen finishes without
                    // waiting for it.
                    GetuiApplication.cachedThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            mzonesinfoes = GxsUtil.getOnedevzonesInfo(mContext, correctDevID);
                            mzonesinfoes = GxsAppUtil.getafterdeleteOneHWlist(mzonesinfoes, CorrectZID);
                            GxsUtil.SaveZonesinfoes(mContext, mzonesinfoes);
                            PreferenceUtil.write(mContext, "dev_id_" + correctDevID, "ZONEZONES_SIZE", mzonesinfoes.size());
                            GetuiApplication.sendbroadcast(BroadcastType.B_FRAGMENT1_REFRESH_REQ, BroadcastType.I_FRAGMENT1_REFRESH, "");
                        }
                    });
                    // The success toast and finish run at once, without waiting for the pool task
                    // above.
                    ToastUtil.toast(mContext, mContext.getResources().getString(R.string.deleted_successfully));
                    ToastUtil.gxsLog("qqq", "强制刷新一次配置文件");
                    if (handler != null) handler.removeCallbacksAndMessages(null);
                    finish();
                } else {
                    // Any answer other than the exact success string shows the delete-failed toast
                    // and keeps the screen open.
                    handler.sendEmptyMessage(6);
                }
            }
        }
    };


    /**
     * Registered on the first resume and unregistered only in onDestroy, so responses are handled
     * while the screen is paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastType.B_SetParam_RESP);
        intentFilter.addAction(BroadcastType.B_GetSmartDeviceSample_RESP);
        intentFilter.addAction(BroadcastType.B_GetSmartDeviceState_RESP);
        intentFilter.addAction(BroadcastType.B_UpdateSmartDevice_RESP);
        intentFilter.addAction(BroadcastType.B_DelSmartDevice_RESP);
        // onResume runs again after every pause. This flag keeps the receiver from being
        // registered a second time.
        if (!receiverRegistered) {
            mContext.registerReceiver(receiver, intentFilter);
            receiverRegistered = true;
        }
    }

    /**
     * Set on the first registration and never cleared, because only onDestroy unregisters.
     */
    private boolean receiverRegistered = false;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Stops the refresh and state loops and any pending timeouts. The try also covers
            // unregisterReceiver, which throws IllegalArgumentException for a receiver that was
            // never registered, and the catch swallows that.
            if (handler != null) handler.removeCallbacksAndMessages(null);
            unregisterReceiver(receiver);
            // The last step asks the first list page to refresh each time this screen is
            // destroyed, whether or not anything changed.
            GetuiApplication.sendbroadcast(BroadcastType.B_FRAGMENT1_REFRESH_REQ, BroadcastType.I_FRAGMENT1_REFRESH, "");
        } catch (Exception e) {
        }
    }
}
