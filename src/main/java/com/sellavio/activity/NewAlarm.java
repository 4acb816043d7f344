/*
 * Shows one alarm in a dialog-sized window with its type ID, area name, device name and time, plus
 * rows that open pictures, recordings, live video or a zone chart. onCreate sizes the window, then
 * findView binds the views and init fills them. findView must run first because init writes to
 * those views. init takes the alarm from the intent extras or, when no device ID arrives, from the
 * newest stored alarm for the logged-in user. In that second case it also copies the values into
 * static fields on GetuiApplication. startDownload reads only those static fields when it fetches
 * the alarm's video and picture.
 */
package com.sellavio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.CalneDor.CalneDorApi.IAXCloud;
import com.CalneDor.interfaces.IDownloadAlarmFileProgress;
import com.syvorix.lib360net.Util.Tools;
import com.syvorix.lib360net.Util.UtilYF;
import com.sellavio.common.FileUtil;
import com.sellavio.data.DatabaseService;
import com.sellavio.gxsCharts.CircleChartActivity;
import com.sellavio.lib360.push.DeveceInfo;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.CustomDialog;
import com.sellavio.util.GxsTimeUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.GxsVideoPlayUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.SavePreference;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

import java.util.ArrayList;

public class NewAlarm extends BaseActivity {
	private RelativeLayout RL_look_record, RL_look_pic, RL_look_real_video,
			RL_getmoreinfo;// 查看录像，查看图片，实时视频，更多信息
	private TextView TV_alarm_ID, TV_DEV_AreaName, TV_DevName, TV_alarm_time;
	private CustomDialog chndialog;
	private View view_getmoreinfo;
	private LinearLayout ll_delete;
	/**
	 * Filled by init, either from the intent extras or from the newest stored alarm; the click
	 * handlers read them later.
	 */
	private String newalarmDate, newalarmDevID, newalarmalarmID,
			newalarmDevname, newalarmAreaName;
	/**
	 * Values below 10000 are treated as no timestamp, and the stored date string is shown instead.
	 */
	private long newalarmTimeStamp;
	private Context mContext;
	/**
	 * All stored alarms for the user, newest first; only index 0 is used.
	 */
	private ArrayList<DeveceInfo> getalarminfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newalarm2);
		mContext = NewAlarm.this;
		// When gotowelcomeactivity returns true, the activity finishes at once and no views are
		// bound or filled.
		if (GetuiApplication.gotowelcomeactivity(mContext))
			finish();
		else {
			WindowManager manager = this.getWindowManager();
			Display display = manager.getDefaultDisplay();
			WindowManager.LayoutParams p = getWindow().getAttributes();
			// Sizes come from the default display; for example, a 1920x1080 display gives height
			// 1152 and width 972, and the int cast drops any fraction.
			p.height = (int) (display.getHeight() * 0.6);
			p.width = (int) (display.getWidth() * 0.9);
			p.alpha = 1.0f;
			p.dimAmount = 0.5f;
			getWindow().setAttributes(p);
			findView();
			init();
			// Downloads start only when getNetWorkStatus returns exactly 1; any other status shows
			// the alarm without fetching files.
			if (GxsUtil.getNetWorkStatus(mContext) == 1) {
				startDownload();
			}

		}

	}

	// 报警图片/视频的下载进度回调
	private int merrorCodepic = 0, merrorCodevideo = 0;
	/**
	 * Logs every progress report, with its device, alarm time, percent, file type and error code,
	 * at SeriousError level under tag RFBP. It stores the error code in a field and returns 0.
	 */
	private IDownloadAlarmFileProgress mprogresspic = new IDownloadAlarmFileProgress() {
		public int DowloadFileProgress(String devID, String alarmTime,
				int FileType, int per, int errCode) {
			merrorCodevideo = errCode;
			UtilYF.Log(
					UtilYF.SeriousError,
					"RFBP",
					UtilYF.getLineInfo() + " devID   " + devID + " alarmTime "
							+ alarmTime + " per " + per + " fileType "
							+ FileType + " errorCode " + errCode);
			return 0;
		}
	};
	private IDownloadAlarmFileProgress mprogressvideo = new IDownloadAlarmFileProgress() {
		public int DowloadFileProgress(String devID, String alarmTime,
				int FileType, int per, int errCode) {
			merrorCodepic = errCode;
			UtilYF.Log(
					UtilYF.SeriousError,
					"RFBP",
					UtilYF.getLineInfo() + " devID   " + devID + " alarmTime "
							+ alarmTime + " per " + per + " fileType "
							+ FileType + " errorCode " + errCode);
			return 0;
		}
	};

	// 下载图片,视频
	private int startDownload() {
		// Nothing is downloaded unless QuerySupportRFBP returns 1.
		int i = IAXCloud.QuerySupportRFBP();
		if (i == 1) {
			// Each target path is the device's folder, plus the alarm date formatted by
			// getyyyyMMdd_hhmmss, plus an extension. A file that already exists is not fetched
			// again, so reopening the same alarm skips finished downloads.
			String VideoPath = FileUtil
					.getDownSDvideoPath(GetuiApplication.newalarmDevID)
					+ Tools.getyyyyMMdd_hhmmss(GetuiApplication.newalarmDate)
					+ ".3gp";
			if (!FileUtil.fileIsExists(VideoPath)) {
				// File type 2 is passed together with the video callback, and 1 with the picture
				// callback.
				IAXCloud.DownloadAlarmFile(GetuiApplication.newalarmDevID,
						GetuiApplication.newalarmDate, 2, mprogressvideo);
			}

			String PicturePath = FileUtil
					.getDownPicturePath(GetuiApplication.newalarmDevID)
					+ Tools.getyyyyMMdd_hhmmss(GetuiApplication.newalarmDate)
					+ ".jpeg";
			if (!FileUtil.fileIsExists(PicturePath)) {
				IAXCloud.DownloadAlarmFile(GetuiApplication.newalarmDevID,
						GetuiApplication.newalarmDate, 1, mprogresspic);
			}

		}

		// Always returns 0 whether or not anything was requested, and onCreate ignores the result.
		return 0;
	}

	private View.OnClickListener listener1 = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent2 = new Intent();
			switch (v.getId()) {
			case R.id.ll_delete:
				finish();
				break;
			case R.id.RL_look_pic:// 查看图片
				intent2 = new Intent();
				intent2.setClass(mContext, DownPicture.class);
				startActivity(intent2);
				break;
			case R.id.RL_look_real_video:// 实时视频
				try {
					ArrayList<DeveceInfo> infoss = new ArrayList<DeveceInfo>();
					// Finds stored alarm rows that match the device, user, alarm date and server,
					// so the channel comes from this user's alarm.
					DatabaseService UserDBservice = new DatabaseService(
							mContext);
					// DevID不仅仅需要判断是报警设备 还要判断是哪个用户的报警
					infoss = UserDBservice.findAlarmInfoIsHad(newalarmDevID,
							GetuiApplication.UserName, newalarmDate,GetuiApplication.ServerAddress);
					// Closed before branching, so the connect calls below run with the database
					// already released.
					UserDBservice.close();
					if (infoss != null && infoss.size() > 0) {
						if (infoss.get(0).getChannel() != null
								&& !infoss.get(0).getChannel().equals("")) { // 有通道时按通道连接
							// A channel that is not numeric makes parseInt throw; the catch below
							// only logs "lookvideo error", and the user sees no message.
							int crrect_chn = Integer.parseInt(infoss.get(0).getChannel());
							// A device in GPRS state gets a toast and no connection attempt.
							if (GxsUtil.getIS_in_GPRSstate(newalarmDevID)) {
								ToastUtil.toast(mContext,
										getString(R.string.v104D_state));
							} else { // 另判断此通道是否是104DNMG
										// 连接的是104D通道 进行通道命令的转换
								if (GxsUtil.isVH104DNMG(newalarmDevID)) {
									// 104DNMG devices connect using their device type and the
									// alarm's channel; other devices connect by device ID alone.
									int devtype = GxsUtil
											.GetOneDevType(newalarmDevID);
									GxsVideoPlayUtil.connect104videoplay(
											mContext, devtype, newalarmDevID,
											crrect_chn);
								} else {
									GxsVideoPlayUtil.connect_video(mContext,
											newalarmDevID); // 如果不是104通道
															// 连接信道
								}
							}
						} else {
							GxsVideoPlayUtil.connect_video(mContext,
									newalarmDevID); // 如果无通道取通过信道连接
						}
					} else {
						// With no matching alarm row, the code falls back to a plain connection by
						// device ID.
						GxsVideoPlayUtil.connect_video(mContext, newalarmDevID); // 如果无报警记录
					}
				} catch (Exception e) {
					ToastUtil.gxsLog("lookvideo error");
				}
				break;

			default:
				break;
			}
		}
	};

	private void findView() {
		ll_delete = (LinearLayout) findViewById(R.id.ll_delete);
		TV_alarm_ID = (TextView) findViewById(R.id.TV_alarm_ID);
		TV_DEV_AreaName = (TextView) findViewById(R.id.TV_DEV_AreaName);
		TV_DevName = (TextView) findViewById(R.id.TV_DevName);
		TV_alarm_time = (TextView) findViewById(R.id.TV_alarm_time);
		RL_look_record = (RelativeLayout) findViewById(R.id.RL_look_record);
		RL_look_pic = (RelativeLayout) findViewById(R.id.RL_look_pic);
		RL_look_real_video = (RelativeLayout) findViewById(R.id.RL_look_real_video);
		RL_getmoreinfo = (RelativeLayout) findViewById(R.id.RL_getmoreinfo);
		view_getmoreinfo = findViewById(R.id.view_getmoreinfo);

		// Opens the preview screen with downtype "video".
		RL_look_record.setOnClickListener(new View.OnClickListener() { // 查看录像
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(mContext,
								NewsPreviewActivity.class);
						intent.putExtra("downtype", "video");
						startActivity(intent);
					}
				});
		RL_getmoreinfo.setOnClickListener(new View.OnClickListener() { // 转界面看更多信息
					@Override
					public void onClick(View arg0) {
						// Reads newalarmalarmID at click time, so it uses whatever value init
						// stored.
						whichtypegotoActivity(newalarmalarmID);
					}
				});
	}

	private void init() {
		// Extras are optional. Missing string keys leave the fields null, and getLong returns 0
		// for a missing timestamp, which counts as no timestamp.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			newalarmDevID = bundle.getString("newalarmDevID");
			newalarmalarmID = bundle.getString("newalarmalarmID");
			newalarmDate = bundle.getString("newalarmDate");
			newalarmDevname = bundle.getString("newalarmDevname");
			newalarmAreaName = bundle.getString("newalarmAreaName");
			newalarmTimeStamp = bundle.getLong("newalarmTimeStamp");

		}
		setFinishOnTouchOutside(true);// 点击屏幕外，该界面会消失。

		// An empty or missing device ID means nothing was passed in, so the newest stored alarm is
		// shown instead.
		if (newalarmDevID == null || newalarmDevID.equals("")) {// 获取最新报警
			DatabaseService UserDBservice = new DatabaseService(NewAlarm.this);
			// The user name is read from the "dev_login_" preferences, and sorting by "alarmTime
			// desc" puts the newest alarm at index 0.
			getalarminfo = UserDBservice.findallAlarmInfo(PreferenceUtil
					.readString(mContext, "dev_login_",
							"LOGIN_CET_username"), "alarmTime desc",
					GetuiApplication.ServerAddress);
			UserDBservice.close();
			// With no stored alarms, the text views keep their layout defaults and newalarmalarmID
			// stays null, so whichtypeshow hides the more-info row.
			if (getalarminfo != null && getalarminfo.size() > 0) {
				// 获取当前报警后，将所有的moreinfo里面的属性都设置到页面显示
				GetuiApplication.newalarmDevID = getalarminfo.get(0).getDevID();
				newalarmDevID = getalarminfo.get(0).getDevID();
				AXLog.e("wzytest", "设置newalarmalarmID");
				GetuiApplication.newalarmalarmID = getalarminfo.get(0)
						.getalarmType();
				newalarmalarmID = getalarminfo.get(0).getalarmType();
				TV_alarm_ID.setText(GetuiApplication.newalarmalarmID);// 报警分类ID

				// The area name is the zone name found by findAlarmAccName, or the alarm type ID
				// itself when no zone matches.
				GetuiApplication.newalarmAreaName = findAlarmAccName(
						getalarminfo.get(0).getDevID(), getalarminfo.get(0)
								.getalarmType());
				GetuiApplication.newalarmDevname = getalarminfo.get(0)
						.getdevLocation();
				TV_DEV_AreaName.setText(GetuiApplication.newalarmAreaName);
				TV_DevName.setText(getalarminfo.get(0).getdevLocation());

			
				GetuiApplication.newalarmDate = getalarminfo.get(0)
						.getalarmTime();
				newalarmDate = getalarminfo.get(0).getalarmTime();

				GetuiApplication.newalarmTimeStamp = getalarminfo.get(0)
						.getTimeStamp();

				// For example, a stamp of 5000 shows the raw date string, while 20000 is formatted
				// by stampToDate.
				if (GetuiApplication.newalarmTimeStamp < 10000) {
					TV_alarm_time.setText(GetuiApplication.newalarmDate);
				} else {
					// 将时间戳转化为时间
					String texttimedate = GxsTimeUtil
							.stampToDate(GetuiApplication.newalarmTimeStamp);
					AXLog.e("test", "texttimedate=" +texttimedate);
					
					TV_alarm_time.setText(texttimedate);
				}
			}
		} else {
			// The extras path shows the passed values as they are, with no database or zone-name
			// lookups.
			TV_alarm_ID.setText(newalarmalarmID);
			TV_DEV_AreaName.setText(newalarmAreaName);
			TV_DevName.setText(newalarmDevname);
			if (newalarmTimeStamp < 10000) {
				TV_alarm_time.setText(newalarmDate);
			} else {
				// 将时间戳转化为时间
				String texttimedate = GxsTimeUtil
						.stampToDate(newalarmTimeStamp);
				AXLog.e("test", "texttimedate=" + texttimedate);
				TV_alarm_time.setText(texttimedate);
			}
		}
		// The more-info row is shown only when the whole ID is exactly a0, A0, a1, A1 or 16.
		// whichtypegotoActivity matches only the first two characters.
		whichtypeshow(newalarmalarmID);// 转界面看更多信息
		if (GxsUtil.get_OneInternetDevinfo(newalarmDevID) != null) {
			if ((GxsUtil.get_OneInternetDevinfo(newalarmDevID).getType() & 0x80) == 128) {
			}
		}

		// These three views share listener1; the record and more-info rows got their own listeners
		// in findView.
		ll_delete.setOnClickListener(listener1);
		RL_look_pic.setOnClickListener(listener1);
		RL_look_real_video.setOnClickListener(listener1);
	}

	/**
	 * A null Type throws inside the try, and the exception is swallowed, so the activity stays
	 * open. A Type shorter than two characters shows a toast instead of opening anything.
	 * Otherwise only the prefixes a0, A0, a1, A1 and 16 open CircleChartActivity, and any other
	 * prefix opens nothing.
	 */
	private void whichtypegotoActivity(String Type) {
		Intent intent = new Intent();
		try {
			if (Type.length() < 2) {
				ToastUtil.toast(mContext, mContext
						.getResources().getString(R.string.app_translate12));
			} else {
				// For example, "A17" gives prefix "A1" and opens the chart with ZID set to the
				// full "A17".
				String prefix = Type.substring(0, 2);
				if (prefix.equals("a0") || prefix.equals("A0")) {
					Intent intent3 = new Intent();
					intent3.setClass(mContext, CircleChartActivity.class);
					intent3.putExtra("ZID", newalarmalarmID);// 区域ID
					intent3.putExtra("DevID", newalarmDevID);
					intent3.putExtra("ZoneName", newalarmAreaName);
					intent3.putExtra("AlarmType",
							GxsUtil.getZoneType(newalarmalarmID));
					mContext.startActivity(intent3);

				} else if (prefix.equals("a1") || prefix.equals("A1")) {
					Intent intent3 = new Intent();
					intent3.setClass(mContext, CircleChartActivity.class);
					intent3.putExtra("ZID", newalarmalarmID);// 区域ID
					intent3.putExtra("DevID", newalarmDevID);
					intent3.putExtra("ZoneName", newalarmAreaName);
					intent3.putExtra("AlarmType",
							GxsUtil.getZoneType(newalarmalarmID));
					mContext.startActivity(intent3);
				} else if (prefix.equals("16")) {
					Intent intent3 = new Intent();
					intent3.setClass(mContext, CircleChartActivity.class);
					intent3.putExtra("ZID", newalarmalarmID);// 区域ID
					intent3.putExtra("DevID", newalarmDevID);
					intent3.putExtra("ZoneName", newalarmAreaName);
					intent3.putExtra("AlarmType",
							GxsUtil.getZoneType(newalarmalarmID));
					mContext.startActivity(intent3);
				}
			}
			if (intent.getComponent() != null) {
				startActivity(intent);
			}
			// Runs after the toast and after any unmatched prefix too, so the popup closes unless
			// an exception was thrown.
			finish();
		} catch (Exception e) {
		}
	}

	

	/**
	 * The divider view_getmoreinfo is shown or hidden together with the row, and a null Type hides
	 * both.
	 */
	private void whichtypeshow(String Type) {
		if (Type != null && Type.length() >= 2
				&& (Type.equals("a0") || Type.equals("A0") || Type.equals("a1")
						|| Type.equals("A1") || Type.equals("16"))) {
			RL_getmoreinfo.setVisibility(View.VISIBLE);// 转界面看更多信息
			view_getmoreinfo.setVisibility(View.VISIBLE);
		} else {
			RL_getmoreinfo.setVisibility(View.GONE);// 转界面看更多信息
			view_getmoreinfo.setVisibility(View.GONE);
		}
	}

	// 查找当前设备下的某个通道的通道名称
	private String findAlarmAccName(String DEVID, String accid) {
		// Starts as the zone ID, so an ID with no stored zone is shown as itself.
		String accnameString = accid;
		try {
			// The count of zones saved for the device bounds the scan of the ZONEZID entries, and
			// the first zone whose ID matches supplies its ZONENAME.
			int num = PreferenceUtil.readInt(mContext, "dev_id_" + DEVID,
					"ZONEZONES_SIZE");
			for (int i = 0; i < num; i++) {

				// An exception in this lookup is swallowed, and the name keeps whatever value it
				// held at that point.
				if (SavePreference.readOneDevInfo(mContext, DEVID,
						"ZONEZID" + i).equals(accid)) {
					accnameString = SavePreference.readOneDevInfo(mContext,
							DEVID, "ZONENAME" + i);
					break;
				}

			}
		} catch (Exception e) {
		}
		// A result of "11", whether it is an unmatched ID or a stored name, is replaced by a fixed
		// label for the second wired zone.
		if (accnameString.equals("11")) {
			accnameString = "第二路有线防区";

		}
		return accnameString;
	}
}
