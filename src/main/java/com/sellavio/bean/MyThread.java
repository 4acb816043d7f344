/*
 * Refreshes one of several application-wide caches held in GetuiApplication, then tells the UI
 * that the work has finished. The constructor's type picks the job. Types 3, 4, 6 and 7 delegate
 * to GxsAppUtil loaders. Types 5, 9 and 8 copy the four St readings from the AllSmartDeviceList
 * nodes into matching cached entries and save them. Type 10 rebuilds the date-grouped alarm list
 * through getListData, issamedate and setviewshow. When a context is present, each run ends by
 * sending msg to timehandler, or by sending a fragment-1 refresh broadcast when that handler is
 * null; any other type value only sends that notification.
 */
package com.sellavio.bean;

import android.content.Context;
import android.os.Handler;

import com.sellavio.adapter.ChildStatusEntity;
import com.sellavio.adapter.GroupStatusEntity;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.ElectricDeviceMsgRecord;
import com.sellavio.common.SmartDeviceInfo;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.ToastUtil;
import com.dalneTia.AllSmartDeviceList;
import com.calvedor.R;

import java.util.ArrayList;
import java.util.List;

public class MyThread implements Runnable {
	private Context mContext;
	
	/**
	 * Short form for jobs that need no alarm-query arguments. which stays 0 and the time and
	 * device strings stay null, so a type 10 job built here would only empty the alarm list.
	 */
	public MyThread(Context mContext,int type,Handler timehandler,int msg){
		this.mContext=mContext;
		this.type=type;
		this.timehandler=timehandler;
		this.msg=msg;
		
	}
	private int type;
	private Handler timehandler;
	/**
	 * The what code passed to sendEmptyMessage, which lets the receiving Handler tell jobs apart.
	 */
	private int msg=0;
	/**
	 * Only 1 makes getListData run a query; any other value leaves the alarm list empty.
	 */
	private int which;
	/**
	 * starttime and endtime are handed unchanged to the alarm query as its bounds.
	 */
	private String starttime;
	private String endtime;
	private String correntELC_DEVID;
	private String correntELC_DEVname;
	/**
	 * Full form used by type 10 jobs, which need the query window and the device's id and display
	 * name.
	 */
	public MyThread(Context mContext,int type,Handler timehandler,int msg,int which, String starttime,String endtime,String correntELC_DEVID, String correntELC_DEVname){
		this.mContext=mContext;
		this.type=type;
		this.timehandler=timehandler;
		this.msg=msg;
		this.which=which;
		this.starttime=starttime;
		this.endtime=endtime;
		this.correntELC_DEVID=correntELC_DEVID;
		this.correntELC_DEVname=correntELC_DEVname;
	}
	@Override
	public void run() {
		// String literals are interned, so every MyThread, and any other code locking the same
		// literal, shares this one monitor. Jobs therefore run one at a time, and a slow database
		// save delays the jobs queued behind it.
		synchronized ("111") {
			// With a null context nothing runs and no notification is sent at all, not even the
			// one in the catch.
			if (mContext!=null) {
				try {
				ToastUtil.gxsLog("111", "开始收集fregment1数据");
				if (type==3) {
					AXLog.e("3333", "开始收集fregment1数据");
					// NowchooseDevID is read when the job runs, not when it is constructed.
					GxsAppUtil.getOneDevAllSmartdata(mContext, GetuiApplication.NowchooseDevID);
					}else if (type==4) {
					AXLog.e("4444", "开始收集fregment1数据");
					GxsAppUtil.getfregment5data(mContext);
					}else if (type==6) {
					AXLog.e("wzytest", "开始收集fregment1数据");
					GxsAppUtil.getfregment6data(mContext);
					}else if (type==7) {
						AXLog.e("7777", "开始收集fregment1数据");
						GxsAppUtil.getOneDevvideoplayAlldata(mContext, GetuiApplication.NowchooseDevID);
					}else if (type==10) {
					AXLog.e("10101010", "开始收集fregment1数据");
					// The shared static alarm list is rebuilt in place, so holders of that list
					// see the new contents without a new reference.
					getListData(which,starttime,endtime,correntELC_DEVID,correntELC_DEVname,GetuiApplication.ELC_alarm_dataList);
					}
				
					else if (type==5) {
						AXLog.e("5555", "开始收集fregment1数据");
						// For each node index a fresh SmartDeviceInfo is filled by
						// getSmartDeviceInfoListNode, and the node is skipped when that call
						// returns false. The work is nodes × groups × children comparisons.
						for (int j = 0; j < AllSmartDeviceList
								.getSmartDeviceInfoListLength(); j++) {
							SmartDeviceInfo mSmartDeviceInfo = new SmartDeviceInfo();

							if (AllSmartDeviceList
									.getSmartDeviceInfoListNode(j,
											mSmartDeviceInfo)
									) {
								for (int i = 0; i < GetuiApplication.allsmartlist
										.size(); i++) {
									for (int k = 0; k < GetuiApplication.allsmartlist
											.get(i).getListinfo().size(); k++) {
										// A node's getId() is matched against the cached ZoneID.
										// Every matching child is updated, not just the first. A
										// null DevID or ZoneID in the cache throws here, and the
										// outer catch then sends the notification.
										if (GetuiApplication.allsmartlist.get(i)
												.getListinfo().get(k).getDevID()
												.equals(mSmartDeviceInfo.getDevID())
												&& GetuiApplication.allsmartlist
														.get(i).getListinfo().get(k)
														.getZoneID()
														.equals(mSmartDeviceInfo.getId())
												) {
											ToastUtil.gxsLog(
													"samesmartlist",
													"发现更新list（相同）。。。。。智能控制界面。。。。。。。。"
															+ mSmartDeviceInfo
																	.getDevID()
															+ "...zid=."															
															+ mSmartDeviceInfo.getId()+"setSample0="+mSmartDeviceInfo.getSt0());
											// String concatenation turns each reading into text
											// before it is stored in the sample fields.
											GetuiApplication.allsmartlist.get(i)
													.getListinfo().get(k)
													.setSample0(""+mSmartDeviceInfo.getSt0());
											GetuiApplication.allsmartlist.get(i)
											.getListinfo().get(k)
											.setSample1(""+mSmartDeviceInfo.getSt1());
											GetuiApplication.allsmartlist.get(i)
											.getListinfo().get(k)
											.setSample2(""+mSmartDeviceInfo.getSt2());
											GetuiApplication.allsmartlist.get(i)
											.getListinfo().get(k)
											.setSample3(""+mSmartDeviceInfo.getSt3());
										}
									}
								}
							}
						}
						// The whole list is saved once after all nodes are applied, even when
						// nothing matched.
						GetuiApplication.DatabaseContext_saveOneSmartHomeDev_Info(GetuiApplication.allsmartlist);
					} 
				
					else if (type==9) {
						AXLog.e("9999", "开始收集fregment1数据");
						for (int j = 0; j < AllSmartDeviceList
								.getSmartDeviceInfoListLength(); j++) {
							SmartDeviceInfo mSmartDeviceInfo = new SmartDeviceInfo();

							if (AllSmartDeviceList
									.getSmartDeviceInfoListNode(j,
											mSmartDeviceInfo)
									) {
								for (int i = 0; i < GetuiApplication.allsmartlist2
										.size(); i++) {
									for (int k = 0; k < GetuiApplication.allsmartlist2
											.get(i).getListinfo().size(); k++) {
										if (GetuiApplication.allsmartlist2.get(i)
												.getListinfo().get(k).getDevID()
												.equals(mSmartDeviceInfo.getDevID())
												&& GetuiApplication.allsmartlist2
														.get(i).getListinfo().get(k)
														.getZoneID()
														.equals(mSmartDeviceInfo.getId())
												) {
											ToastUtil.gxsLog(
													"samesmartlist",
													"发现更新list（相同）。。。。。。智能安全界面。。。。。。。"
															+ mSmartDeviceInfo
																	.getDevID()
															+ "...zid=."															
															+ mSmartDeviceInfo.getId()+"setSample0="+mSmartDeviceInfo.getSt0());
											GetuiApplication.allsmartlist2.get(i)
													.getListinfo().get(k)
													.setSample0(""+mSmartDeviceInfo.getSt0());
											AXLog.e("wzytest", "setSample0");
											GetuiApplication.allsmartlist2.get(i)
											.getListinfo().get(k)
											.setSample1(""+mSmartDeviceInfo.getSt1());
											GetuiApplication.allsmartlist2.get(i)
											.getListinfo().get(k)
											.setSample2(""+mSmartDeviceInfo.getSt2());
											GetuiApplication.allsmartlist2.get(i)
											.getListinfo().get(k)
											.setSample3(""+mSmartDeviceInfo.getSt3());
										}
									}
								}
							}
						}
						GetuiApplication.DatabaseContext_saveOneSmartHomeDev_Info(GetuiApplication.allsmartlist2);
					} 
				
					
					else if (type==8) {
						AXLog.e("8888", "开始收集fregment1数据");
						for (int j = 0; j < AllSmartDeviceList
								.getSmartDeviceInfoListLength(); j++) {
							AXLog.e("wzytest", "Length():"+AllSmartDeviceList.getSmartDeviceInfoListLength());
							SmartDeviceInfo mSmartDeviceInfo = new SmartDeviceInfo();

							if (AllSmartDeviceList
									.getSmartDeviceInfoListNode(j,
											mSmartDeviceInfo)
									) {
								for (int i = 0; i < GetuiApplication.videopalySmartdatas
										.size(); i++) {
									// getDevID or getZoneID being null on a cached entry fails the
									// equals calls below, and the catch then only sends the
									// notification.
									AXLog.e("wzytest GetuiApplication.videopalySmartdatas.get(i).getDevID():"+GetuiApplication.videopalySmartdatas.get(i).getDevID()+" GetuiApplication.videopalySmartdatas.get(i).getZoneID():"+GetuiApplication.videopalySmartdatas.get(i).getZoneID());
										if (GetuiApplication.videopalySmartdatas
														.get(i).getDevID()
														.equals(mSmartDeviceInfo.getDevID())
												&& GetuiApplication.videopalySmartdatas
														.get(i).getZoneID()
														.equals(mSmartDeviceInfo.getId())
												) {
										
											AXLog.e("wzytest", "");
											ToastUtil.gxsLog(
													"samesmartlist",
													"发现更新list。。。。。。视频播放界面。。。。。。。"
															+ mSmartDeviceInfo
																	.getDevID()
															+ "...zid=."															
															+ mSmartDeviceInfo.getId()+"setSample0="+mSmartDeviceInfo.getSt0());
											GetuiApplication.videopalySmartdatas
													.get(i).setSample0(""+mSmartDeviceInfo.getSt0());
											GetuiApplication.videopalySmartdatas
											.get(i).setSample1(""+mSmartDeviceInfo.getSt1());
											GetuiApplication.videopalySmartdatas
											.get(i).setSample2(""+mSmartDeviceInfo.getSt2());
											GetuiApplication.videopalySmartdatas
											.get(i).setSample3(""+mSmartDeviceInfo.getSt3());		
										}
									}
							}
						}
					
						GetuiApplication.VideoplaySaveOneSmartHomeDev_Info(GetuiApplication.videopalySmartdatas);
					} 
					// The notification sits inside the try. If collection throws, the catch
					// sends it instead.
					if (timehandler!=null) {
						AXLog.e("null", "开始收集fregment1数据");
						timehandler.sendEmptyMessage(msg);	
					}else {
						AXLog.e("+null", "开始收集fregment1数据");
						GetuiApplication
						.sendbroadcast(
								BroadcastType.B_FRAGMENT1_REFRESH_REQ,
								BroadcastType.I_FRAGMENT1_REFRESH,
								"");	
					}
					
				ToastUtil.gxsLog("111", "完成收集fregment1数据");
				} catch (Exception e) {
					// The exception is swallowed, the UI is still notified, and the lock is
					// released.
					AXLog.e("+Exception", "开始收集fregment1数据");
					if (timehandler!=null) {
						timehandler.sendEmptyMessage(msg);
					}else {
						GetuiApplication
						.sendbroadcast(
								BroadcastType.B_FRAGMENT1_REFRESH_REQ,
								BroadcastType.I_FRAGMENT1_REFRESH,
								"");
					}
				}
				
			
			
		}}}
	/**
	 * Rebuilds dataList as one group per distinct date, with both groups and children in reverse
	 * of the record order. Trace: records r1 (day A), r2 (day A), r3 (day B) give dateList [A, B],
	 * so the output is group B {r3}, then group A {r2, r1}. Each child's text is the record's
	 * time, a space, the device name, and the setviewshow alarm text.
	 */
	private void getListData(int which, String starttime, String endtime,String correntELC_DEVID,String correntELC_DEVname,ArrayList<GroupStatusEntity> dataList) {
		AXLog.e("getListData", "开始收集fregment1数据");
		// removeAll given the list itself removes every element, so the list is empty before it is
		// refilled.
		dataList.removeAll(dataList);
		ArrayList<ElectricDeviceMsgRecord> ElectricDeviceMsgRecords = new ArrayList<ElectricDeviceMsgRecord>();
		// Only which 1 has a query. For any other value the records stay empty, and dataList ends
		// empty.
		switch (which) {
		case 1:
			ElectricDeviceMsgRecords = GetuiApplication.DatabaseContext_findOneELCgsmAlarm_Info(
					correntELC_DEVID, GetuiApplication.UserName,
					GetuiApplication.ServerAddress, starttime,
					endtime);
			break;

		default:
			break;
		}
		ToastUtil.gxsLog("mmm", "size=" + ElectricDeviceMsgRecords.size());
		ArrayList<String> dateList = new ArrayList<String>();//listview 的一级item信息
		ArrayList<DateInfo> timeList = new ArrayList<DateInfo>();//listview 的二级item信息
		for (int i = 0; i < ElectricDeviceMsgRecords.size(); i++) {
			// The key from getTakedDatewhich decides grouping: records with equal keys share one
			// group.
			String date = GxsUtil
					.getTakedDatewhich(ElectricDeviceMsgRecords.get(i).getTime());
			ToastUtil.gxsLog("bbzz", date);
			//dateList 只显示日期，当日期不一样时才逐一添加
			if (!issamedate(date, dateList)) {
				dateList.add(date);
				ToastUtil.gxsLog("bbzz", "dateList.add(date)");
			}
			DateInfo mDateInfo = new DateInfo();
			mDateInfo.setCorrenttime(ElectricDeviceMsgRecords.get(i)
					.getTime());
			mDateInfo.setDay(date);
			mDateInfo
					.setHour(GxsUtil.getTakedtimewhich(ElectricDeviceMsgRecords
							.get(i).getTime())
							+ " "
							+ correntELC_DEVname
							+ setviewshow(mContext,
									ElectricDeviceMsgRecords.get(i).getAlarmType())
					);
			timeList.add(mDateInfo);
		}
		// 传入groupList，传入的dateList就是组
		for (int i = dateList.size(); i > 0; i--) {
			GroupStatusEntity groupStatusEntity = new GroupStatusEntity();
			groupStatusEntity.setGroupName(dateList.get(i - 1));
			ArrayList<ChildStatusEntity> childList = new ArrayList<ChildStatusEntity>();
			// All of timeList is scanned for every date, costing dates × records comparisons.
			for (int z = timeList.size(); z > 0; z--) {
				if (dateList.get(i - 1).equals(timeList.get(z - 1).getDay())) {
					ChildStatusEntity childStatusEntity = new ChildStatusEntity();
					childStatusEntity.setCompleteTime(timeList.get(z - 1).getHour());
					// Every child is marked finished.
					childStatusEntity.setIsfinished(true);
					childStatusEntity.setCorrentTime(timeList.get(z - 1).getCorrenttime());
					childList.add(childStatusEntity);
				}
			}
			groupStatusEntity.setChildList(childList);
			dataList.add(groupStatusEntity);
		}
	}
	/**
	 * Linear search that behaves like contains for a non-null date; a null date throws
	 * NullPointerException. Together with the add in getListData, it keeps dateList in first-seen
	 * order without duplicates.
	 */
	private boolean issamedate(String date, List<String> list) {
		for (int i = 0; i < list.size(); i++) {
			if (date.equals(list.get(i))) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Turns alarmType into display text. The value is passed as its decimal string to
	 * checklockBYTEstate for indices 0–10 and then 16–24, in that order. The first index that
	 * reports true wins, so when several would match, only the lowest is shown. Indices 0–7 and
	 * 16–23 use the same eight prefixes, ending in elcgsminfo52 and elcgsminfo53 respectively.
	 * Indices 8 and 24 have texts of their own, and 11–15 are never checked. If nothing matches,
	 * elcgsminfo50 is returned.
	 */
	private String setviewshow(Context mContext,int setstateBYTE) {
		String devstate = "";
		String state = setstateBYTE + "";
		if (GxsUtil.checklockBYTEstate(0, state)) {
			devstate += mContext.getString(R.string.elcgsminfo30)
					+ mContext.getString(R.string.elcgsminfo52);
		} else if (GxsUtil.checklockBYTEstate(1, state)) {
			devstate += mContext.getString(R.string.elcgsminfo32)
					+ mContext.getString(R.string.elcgsminfo52);
		} else if (GxsUtil.checklockBYTEstate(2, state)) {
			devstate += mContext.getString(R.string.elcgsminfo34)
					+ mContext.getString(R.string.elcgsminfo52);
		} else if (GxsUtil.checklockBYTEstate(3, state)) {
			devstate += mContext.getString(R.string.elcgsminfo35)
					+ mContext.getString(R.string.elcgsminfo52);
		} else if (GxsUtil.checklockBYTEstate(4, state)) {
			devstate += mContext.getString(R.string.elcgsminfo29)
					+ mContext.getString(R.string.elcgsminfo52);
		} else if (GxsUtil.checklockBYTEstate(5, state)) {
			devstate += mContext.getString(R.string.elcgsminfo31)
					+ mContext.getString(R.string.elcgsminfo52);
		} else if (GxsUtil.checklockBYTEstate(6, state)) {
			devstate += mContext.getString(R.string.elcgsminfo33)
					+ mContext.getString(R.string.elcgsminfo52);
		} else if (GxsUtil.checklockBYTEstate(7, state)) {
			devstate += mContext.getString(R.string.elcgsminfo37)
					+ mContext.getString(R.string.elcgsminfo52);
		} else if (GxsUtil.checklockBYTEstate(8, state)) {
			devstate += mContext.getString(R.string.elcgsminfo54);
		} else if (GxsUtil.checklockBYTEstate(9, state)) {
			devstate += mContext.getString(R.string.elcgsminfo55)
					+ mContext.getString(R.string.elcgsminfo52);
		} else if (GxsUtil.checklockBYTEstate(10, state)) {
			devstate += mContext.getString(R.string.elcgsminfo56)
					+ mContext.getString(R.string.elcgsminfo52);
		} else if (GxsUtil.checklockBYTEstate(16, state)) {
			devstate += mContext.getString(R.string.elcgsminfo30)
					+ mContext.getString(R.string.elcgsminfo53);
		} else if (GxsUtil.checklockBYTEstate(17, state)) {
			devstate += mContext.getString(R.string.elcgsminfo32)
					+ mContext.getString(R.string.elcgsminfo53);
		} else if (GxsUtil.checklockBYTEstate(18, state)) {
			devstate += mContext.getString(R.string.elcgsminfo34)
					+ mContext.getString(R.string.elcgsminfo53);
		} else if (GxsUtil.checklockBYTEstate(19, state)) {
			devstate += mContext.getString(R.string.elcgsminfo35)
					+ mContext.getString(R.string.elcgsminfo53);
		} else if (GxsUtil.checklockBYTEstate(20, state)) {
			devstate += mContext.getString(R.string.elcgsminfo29)
					+ mContext.getString(R.string.elcgsminfo53);
		} else if (GxsUtil.checklockBYTEstate(21, state)) {
			devstate += mContext.getString(R.string.elcgsminfo31)
					+ mContext.getString(R.string.elcgsminfo53);
		} else if (GxsUtil.checklockBYTEstate(22, state)) {
			devstate += mContext.getString(R.string.elcgsminfo33)
					+ mContext.getString(R.string.elcgsminfo53);
		} else if (GxsUtil.checklockBYTEstate(23, state)) {
			devstate += mContext.getString(R.string.elcgsminfo37)
					+ mContext.getString(R.string.elcgsminfo53);
		} else if (GxsUtil.checklockBYTEstate(24, state)) {
			devstate += mContext.getString(R.string.elcgsminfo57);
		}

		else {
			devstate = mContext.getResources().getString(R.string.elcgsminfo50);
		}
		
		return devstate;
	}
	
}
