package com.sellavio.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.syvorix.lib360net.Util.HHDeviceType;
import com.syvorix.lib360net.Util.UtilYF;
import com.sellavio.bean.MyThread;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.bean.TuneWheel;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.crouton.Style;
import com.sellavio.data.DatabaseContext;
import com.sellavio.data.SdCardDBHelper;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.lib360.video.Ax2AVStreamMontor;
import com.sellavio.lib360.video.PlaySurfaceView;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.CroutonUtil;
import com.sellavio.util.GxsTimeUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.ToastUtil;
import com.dalneTia.AllSmartDeviceList;
import com.calvedor.R;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Activity for live video and SD card playback of one device. Most state changes arrive as
 * broadcasts to the receiver below, which switches the portrait and landscape views together.
 */
public class VideoPlay extends BaseActivity implements SoundPool.OnLoadCompleteListener {
	private PlaySurfaceView mPlaySurfaceView = null;

	private TextView tv_downspeed;

	private String downkbs = "";
	private Context mContext;
	private TextView Text_network_speed_land;
	private Handler videohandler2;
	private Handler handler;
	private FrameLayout FL_SDloading;
	private int recordFlage = 0;

	private FrameLayout FL_loading;

	private TextView tv_infoconnect;

	private TextView tv_infoconnet;

	private boolean isINsdcardplayback = false;

	private boolean istouch = false;

	private boolean progress_out_flag = false;

	private boolean isfirstconnect = false;

	/**
	 * Only the value 1 turns the touch listener on or off in the branches below. Any other value
	 * leaves touch handling alone.
	 */
	private int isanxinDEVconnect = 0;// 1是爱心设备

	private FrameLayout videoguideing;

	private RelativeLayout RL_show_inPlayback;

	private RelativeLayout RL_goto_current_time;
	private RelativeLayout RL_goto_current_time_land;
	private RelativeLayout RL_holdtospk;
	private RelativeLayout RL_holdtospk_land;
	private Button BTN_definition;
	private Button BTN_definition_land;
	private TuneWheel tuneWheel;
	private TuneWheel tuneWheel_land;
	private String isfirst_Flag;

	private ArrayList<SmartHomeDevInfo> hardwareinfos;
	private String remindsmartlock3zoneid = "";
	private DatabaseContext SDcard_dbContext;

	// Reacts to video connection, playback, SD card and PTZ messages
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String protocString = null;
			String action = intent.getAction();
			if (action.equals(BroadcastType.B_ReportVideoPlayState_REQ)) {
				ToastUtil.gxsLog("bbb", "revice视频连接成功");
				if (isfirst_Flag == null || isfirst_Flag.equals("")) {
					// The delayed message 7 is queued only while isfirst_Flag is null or empty. It
					// fires 3000 ms after the connect report.
					handler.sendEmptyMessageDelayed(7, 3000);
				}
				video_connect_success();
				if (isanxinDEVconnect == 1) {
					setontouchlisten(true);
				}
			} else if (intent.getAction().equals(BroadcastType.B_ControlDetector_RESP)) {
				String author = intent.getStringExtra(BroadcastType.I_ControlDetector);
				AXLog.e("wzytest", "BroadcastType.B_ControlDetector_RESP" + author);
				ToastUtil.gxsLog("7777", "收到控制反馈广播author=" + author);
				// Field 2 of the reply carries the result. On "YES" a state request tagged
				// "onlineopenTAG" is sent, and its reply is handled in the
				// B_GetSmartDeviceState_RESP branch.
				if (GxsUtil.getSubString(author, 2).equals("YES")) {
					GetuiApplication.isgetalldataflag = false;
					getnewLockinfo("", "", "onlineopenTAG", 0, 0, 0, 0, BroadcastType.B_GetSmartDeviceState_REQ,
							BroadcastType.I_GetSmartDeviceState);
					Logger SLog = LoggerFactory.getLogger("dalneTia");
					SLog.error(" B_ControlDetector_RESP  B_ControlDetector_RESP  B_ControlDetector_RESP  B_ControlDetector_RESP  ");
					GetuiApplication.sendbroadcast(BroadcastType.B_GetAllSmartDeviceInfo_REQ,
							BroadcastType.I_GetAllSmartDeviceInfo, "");
					CroutonUtil.showCrouton(VideoPlay.this, 1, 1000,
							mContext.getResources().getString(R.string.curtaininfo9), R.id.alternate_view_group,
							Style.INFO);

				}
			} else if (action.equals(BroadcastType.B_GetAllSmartDeviceInfo_RESP)) {
				String author = intent.getStringExtra(BroadcastType.I_GetAllSmartDeviceInfo);
				ToastUtil.gxsLog("7777", "收到更新所有配件list。。。。。。。。。。。。。" + author);
				if (author.equals("YES")) {
					if (AllSmartDeviceList.getSmartDeviceInfoListLength() > 0) {
						// The list task runs only when the library holds at least one device. An
						// empty list skips it but still reaches the flag handling below.
						GetuiApplication.cachedThreadPool.execute(
								new MyThread(getApplicationContext(), 8, videohandler2, 14));
					}
					if (GetuiApplication.issetflag) {
						GetuiApplication.isgetalldataflag = true;
						Logger SLog = LoggerFactory.getLogger("dalneTia");
						SLog.error(" getsamrtdata  getsamrtdata  getsamrtdata  getsamrtdata  ");
						ToastUtil.gxsLog("7777", "继续请求所有配件信息list。。。。。。。。。。。。。");
					}
				}
			} else if (action.equals(BroadcastType.B_GetSmartDeviceState_RESP)) {
				AXLog.e("wzytest", "run in BroadcastType.B_GetSmartDeviceState_RESP");
				String author = intent.getStringExtra(BroadcastType.I_GetSmartDeviceState);
				// Only replies that succeeded and carry the tag sent by getnewLockinfo are
				// handled. Replies to other requests fall through untouched.
				if (GxsUtil.getSubString(author, 2).equals("YES")
						&& GxsUtil.getSubString(author, 1).equals("onlineopenTAG")) {
					// Field 4 is the zone ID. It must match the device state currently held in
					// GlobalArea, or the reply is dropped.
					String zid = GxsUtil.getSubString(author, 4);
					if (null != GlobalArea.getSmartDeviceState() && null != GlobalArea.getSmartDeviceState().getSmartID()
							&& zid.equals(GlobalArea.getSmartDeviceState().getSmartID())) {
						GetuiApplication.DatabaseContext_saveSmartHomeDev_Info(GlobalArea.getSmartDeviceState());
						// 获取数据库对象和文件操作类对象
						if (SDcard_dbContext == null) {
							SDcard_dbContext = new DatabaseContext(mContext);
							SdCardDBHelper dbOpenHelper = new SdCardDBHelper(SDcard_dbContext);
							SDcard_dbContext.Set_dbOpenHelper(dbOpenHelper);
						}
						hardwareinfos = SDcard_dbContext.findSmartHomeDev_Info(remindsmartlock3zoneid,
								GetuiApplication.UserName, GetuiApplication.ServerAddress);
						boolean islockinfo = false;
						for (int i = 0; i < hardwareinfos.size(); i++) {
							AXLog.e("wzytest", hardwareinfos.get(i));
							// One record whose zone ID starts with "28" is enough to mark the
							// result as lock info.
							if (hardwareinfos.get(i).getZoneID().startsWith("28")) {
								islockinfo = true;
							}
						}
						// lock state bits 28 and 27 of the first record decide the result
						if (islockinfo && GxsUtil.checklockBYTEstate(28, hardwareinfos.get(0).getSample0())) {
							ToastUtil.gxsLog("666", "开锁位状态有效，将所有置位！！！");
							// Bit 27 set posts message 12. Clear posts message 11.
							if (GxsUtil.checklockBYTEstate(27, hardwareinfos.get(0).getSample0())) {
								handler.sendEmptyMessage(12);
							} else {
								AXLog.e("wzytest", "开锁密码正确，成功开锁");
								handler.sendEmptyMessage(11);
							}
						} else {
							// Each reply without a valid unlock bit sends the same request again.
							// Polling stops only when bit 28 is set or a reply no longer matches.
							AXLog.e("wzytest", "开锁状态无效，继续发送广播");
							getnewLockinfo("", "", "onlineopenTAG", 0, 0, 0, 0, BroadcastType.B_GetSmartDeviceState_REQ,
									BroadcastType.I_GetSmartDeviceState);
						}
					}
				}
			} else if (action.equals(BroadcastType.B_ReportVideoPlayState_RESP)) {
				UtilYF.Log(UtilYF.KeyProcess, "UdpTagSNVideoPlay",
						UtilYF.getLineInfo() + "  B_ReportVideoPlayState_RESP  stop  video video exit playser....  ");
				// Generation 1 uses the AX2 stream, which has its own teardown. Generation 2, or
				// connect mode 5, uses the general AV teardown.
				int StreamID = HHDeviceType.productGeneration(GetuiApplication.video_playing_dev_type);
				if (StreamID == 1) {
					// The link state is set to -1 before the AX2 threads are destroyed.
					Ax2AVStreamMontor.AX2StreamLinkState = -1;
					// 结束AX2的播放线程
					destroyAxV2AVEnv();
				} else if (StreamID == 2 || GlobalArea.internetVideoConnectMode == 5) {
					// 销毁原来的AV环境
					destroyVideoEnv();
				}
				// The mode is reset after either teardown. It is also reset when neither branch
				// ran.
				GlobalArea.internetVideoConnectMode = -1;
			} else if (action.equals(BroadcastType.B_TakePic_REQ)) {
				// nothing to do
			} else if (action.equals(BroadcastType.B_TakePhotosSuccess_REQ)) {
				String author = intent.getStringExtra(BroadcastType.I_TakePhotosSuccess);
				if (author.equals("YES")) {
					CroutonUtil.showCrouton(VideoPlay.this, 1, 1000,
							mContext.getResources().getString(R.string.Take_photos_success), R.id.alternate_view_group,
							Style.CONFIRM);
				} else {
					CroutonUtil.showCrouton(VideoPlay.this, 1, 1000,
							mContext.getResources().getString(R.string.Take_photos_failure), R.id.alternate_view_group,
							Style.ALERT);
				}
			} else if (action.equals(BroadcastType.B_ReportBitrate_REQ)) {
				downkbs = intent.getStringExtra(BroadcastType.I_ReportBitrate);
				// The same rate is shown on both the portrait and the landscape speed labels.
				tv_downspeed.setText(downkbs + "KB/s");
				Text_network_speed_land.setText(downkbs + "KB/s");
				if (GetuiApplication.isvideohadconnectflag) {
					// A bitrate report after the connected flag is set counts as a successful
					// connect. It does so only while isfirstconnect is false, so this path works
					// even if the play-state report never arrives.
					if (!isfirstconnect) {
						AXLog.e("wzytest", "speed 连接成功");
						video_connect_success();
						if (isanxinDEVconnect == 1) {
							setontouchlisten(true);
						}
					}
				}
			} else if (intent.getAction().equals(BroadcastType.B_SwitchVideoQuality_REQ)) {
				UtilYF.Log(UtilYF.KeyProcess, "UdpTagSNVideoPlay",
						UtilYF.getLineInfo() + "B_SwitchVideoQuality_REQ");
				Bundle mBundle = intent.getExtras();
				// protocString is assigned only in this branch, and it is reused as the stream
				// request below.
				protocString = mBundle.getString(BroadcastType.I_SwitchVideoQuality);
				// The old environment is torn down before playback restarts and the new stream is
				// requested.
				destroyVideoEnvSwitch();
				if (mPlaySurfaceView != null) {
					mPlaySurfaceView.startupPlayVideo();
					UtilYF.Log(UtilYF.SeriousError, "LPD", UtilYF.getLineInfo() + " B_ConnectDeviceStream_REQ AAAAXXWS: ");
					sendbroadcast(BroadcastType.B_ConnectDeviceStream_REQ, BroadcastType.I_ConnectDeviceStream,
							protocString);
					UtilYF.Log(UtilYF.KeyProcess, "UdpTagSNVideoPlay",
							UtilYF.getLineInfo() + "B_SwitchVideoQuality_REQ I_ConnectDeviceStream " + protocString);
				} else {
					UtilYF.Log(UtilYF.SeriousError, "VideoPlay",
							UtilYF.getLineInfo() + " mPlaySurfaceView  is null ");
				}
			}else if(intent.getAction().equals(BroadcastType.B_InternetSwitchVideoQuality_REQ)) {
				destroyVideoEnvSwitch();
				if (mPlaySurfaceView != null) {
					mPlaySurfaceView.startupPlayVideo();
					sendbroadcast(BroadcastType.B_InternetConnectDeviceStream_REQ, BroadcastType.I_InternetConnectDeviceStream,
							protocString);
					UtilYF.Log(UtilYF.KeyProcess, "VideoPlay",
							UtilYF.getLineInfo() + "B_SwitchVideoQuality_REQ I_InternetConnectDeviceStream " + protocString);
				} else {
					UtilYF.Log(UtilYF.SeriousError, "VideoPlay",
							UtilYF.getLineInfo() + " mPlaySurfaceView  is null ");
				}
			} else if (intent.getAction().equals(BroadcastType.B_PlayBackControl_REQ)) {
				// Stores the time of the latest playback control request.
				PlaySurfaceView.playBackTimeMills = System.currentTimeMillis();
				UtilYF.Log(UtilYF.KeyProcess, "VideoPlay", UtilYF.getLineInfo()
						+ "PlaySurfaceView._playStatePlaySurfaceView._playStatePlaySurfaceView._playStatePlaySurfaceView._playState "
						+ PlaySurfaceView._playState);
			} else if (intent.getAction().equals(BroadcastType.B_SwtichAXV2Stream_REQ)) {
				// 接收到重新连接超高清的消息
				UtilYF.Log(UtilYF.KeyProcess, "VideoPlay",
						UtilYF.getLineInfo() + "2222222222222222222222222222 B_SwitchVideoQuality_REQ B_SwtichAXV2Stream_REQ "
								+ GlobalArea.CONNECT);
				// -20 marks a deliberate reconnect, unlike the -1 set when playback exits. It is
				// set before teardown.
				Ax2AVStreamMontor.AX2StreamLinkState = -20;
				destroyAxV2AVEnv();
				// 开始发送连接流的数据
				if (mPlaySurfaceView != null) {
					mPlaySurfaceView.startupPlayVideo();
					UtilYF.Log(UtilYF.KeyProcess, "VideoPlay", UtilYF.getLineInfo()
							+ " 2222222222222222  B_SwitchVideoQuality_REQ B_SwtichAXV2Stream_REQ " + GlobalArea.CONNECT);
					sendbroadcast(BroadcastType.B_AXV2GetStream_REQ, BroadcastType.I_AXV2GetStream, GlobalArea.CONNECT);
				} else {
					UtilYF.Log(UtilYF.SeriousError, "VideoPlay",
							UtilYF.getLineInfo() + " mPlaySurfaceView  is null ");
				}
			} else if (intent.getAction().equals(BroadcastType.B_AddRecRecordUpdate_REQ)) {
				AXLog.e("wzytest", "接收设备新增录像文件列表");
				// The list updates run off the receiver's thread. Message 6 is posted only after
				// both lists are updated.
				GetuiApplication.cachedThreadPool.execute(new Runnable() {

					@Override
					public void run() {
						adddaylist();
						addarealist();
						handler.sendEmptyMessage(6);
					}
				});
			} else if (intent.getAction().equals(BroadcastType.B_DelRecRecordUpdate_REQ)) {
				ToastUtil.gxsLog("xxx", "接收设备删除录像文件列表");
				AXLog.e("wzytest", "接收设备删除录像文件列表");
				// Only the area list is rebuilt for deletions. Message 6 follows the update.
				GetuiApplication.cachedThreadPool.execute(new Runnable() {

					@Override
					public void run() {
						deletearealist();
						handler.sendEmptyMessage(6);
					}
				});
			} else if (intent.getAction().equals(BroadcastType.B_PlayBackControl_RESP)) {
				// The AV buffer is cleared for every reply, including a null or empty one, before
				// the result is checked.
				clearAVBuffer();
				String author = intent.getStringExtra(BroadcastType.I_PlayBackControl);
				if (null == author || author.equals("")) {
				} else {
					// Field 1 of the reply holds the result here, not field 2 as in the device
					// replies.
					if (GxsUtil.getSubString(author, 1).equals("YES")) {
						ToastUtil.gxsLog("wheel", "回放成功");
						if (isanxinDEVconnect == 1) {
							setontouchlisten(false);
						}
					} else {
						CroutonUtil.showCrouton(VideoPlay.this, 1, 2000,
								mContext.getResources().getString(R.string.Playback_fail), R.id.alternate_view_group,
								Style.ALERT);
						ToastUtil.gxsLog("playrebackvideo", "回放失败");
						isINsdcardplayback = false;
						istouch = false;
						tv_time_show();
						FL_SDloading.setVisibility(View.INVISIBLE);
						stoproundtonormal();

						// Today's list is reloaded before the wheels are reset, because getnowtime
						// reads GetuiApplication.daylist.
						dogetTimelist(1, GxsTimeUtil.getnowOneDay());
						AXLog.e("wzytest2", "defaultvalue:" + TuneWheel.getnowtime(GetuiApplication.daylist));
						tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist,
								GetuiApplication.arealist);
						tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist),
								GetuiApplication.daylist, GetuiApplication.arealist);
						ToastUtil.gxsLog("wheel", "SD卡回放已断开，时间轴回到默认系统时间");
					}
				}

			} else if (intent.getAction().equals(BroadcastType.B_ConnectSDStream_RESP)) {// SD卡回放数据流已断开
				CroutonUtil.showCrouton(VideoPlay.this, 1, 2000,
						mContext.getResources().getString(R.string.playback_disconnected), R.id.alternate_view_group,
						Style.ALERT);
				isINsdcardplayback = false;
				istouch = false;
				tv_time_show();
				FL_SDloading.setVisibility(View.INVISIBLE);
				stoproundtonormal();

				dogetTimelist(1, GxsTimeUtil.getnowOneDay());
				AXLog.e("wzytest2", "defaultvalue:" + TuneWheel.getnowtime(GetuiApplication.daylist));
				tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist,
						GetuiApplication.arealist);
				tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist,
						GetuiApplication.arealist);
				ToastUtil.gxsLog("wheel", "SD卡回放已断开，时间轴回到默认系统时间");
			} else if (intent.getAction().equals(BroadcastType.B_SDStreamToRTStream_REQ)) {// 从SD卡回放切换到直播
				// Switching back to live undoes the playback UI. It hides the go-to-now buttons
				// and re-enables the definition and hold-to-speak controls.
				isINsdcardplayback = false;
				tv_time_show();
				RL_show_inPlayback.setVisibility(View.GONE);
				dogetTimelist(1, GxsTimeUtil.getnowOneDay());
				AXLog.e("wzytest2", "defaultvalue:" + TuneWheel.getnowtime(GetuiApplication.daylist));
				tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist,
						GetuiApplication.arealist);
				tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist,
						GetuiApplication.arealist);
				CroutonUtil.showCrouton(VideoPlay.this, 1, 1000,
						mContext.getResources().getString(R.string.Switch_live_broadcast), R.id.alternate_view_group,
						Style.INFO);
				ToastUtil.gxsLog("wheel", "切换到直播，时间轴回到默认系统时间");
				RL_goto_current_time_land.setVisibility(View.INVISIBLE);
				RL_goto_current_time.setVisibility(View.INVISIBLE);
				BTN_definition_land.setEnabled(true);
				BTN_definition.setEnabled(true);
				// This is an ARGB colour with alpha FF, so the text is fully opaque.
				BTN_definition_land.setTextColor(0xFF09C0E1);
				BTN_definition.setTextColor(0xFF09C0E1);
				RL_holdtospk_land.setEnabled(true);
				RL_holdtospk.setEnabled(true);
				FL_SDloading.setVisibility(View.INVISIBLE);
				stoproundtonormal();
				// A running recording is stopped only when recordFlage is 1, and the recording UI
				// is closed after it.
				if (1 == recordFlage) {
					UtilYF.Log(UtilYF.KeyProcess, "VideoPlay",
							UtilYF.getLineInfo() + "B_RTVideoDisconnect_REQ  is stop record stream.");
					// 关闭视频流的录音
					stopRecord();
					closerecordUI();
				}
				if (isanxinDEVconnect == 1) {
					setontouchlisten(true);
				}
			} else if (intent.getAction().equals(BroadcastType.B_SDLinkDisconnected_REQ)) {

				CroutonUtil.showCrouton(VideoPlay.this, 1, 1000,
						mContext.getResources().getString(R.string.Video_connection_broken), R.id.alternate_view_group,
						Style.ALERT);

				ToastUtil.gxsLog("wheel", "视频连接断开啦，时间轴无动作");
				// Controls are disabled first. Then any recording is stopped, and the reason code
				// picks between leaving and reconnecting.
				control(false);
				if (1 == recordFlage) {
					UtilYF.Log(UtilYF.KeyProcess, "VideoPlay",
							UtilYF.getLineInfo() + "B_RTVideoDisconnect_REQ  is stop record stream.");
					// 关闭视频流的录音
					stopRecord();
					closerecordUI();
				}
				String author = intent.getStringExtra(BroadcastType.I_SDLinkDisconnected);
				// "1" means the device is in privacy mode. The activity exits instead of
				// reconnecting.
				if (author.equals("1")) {
					CroutonUtil.showCrouton(VideoPlay.this, 1, 2000,
							mContext.getResources().getString(R.string.Privacy_mode), R.id.alternate_view_group,
							Style.ALERT);
					out();
				} else {
					reconnect();
				}
			} else if (intent.getAction().equals(BroadcastType.B_CloseRecordAudio_REQ)) {
				if (1 == recordFlage) {
					UtilYF.Log(UtilYF.KeyProcess, "VideoPlay",
							UtilYF.getLineInfo() + "B_RTVideoDisconnect_REQ  is stop record stream.");
					// 关闭视频流的录音
					stopRecord();
					closerecordUI();
				}
			} else if (intent.getAction().equals(BroadcastType.B_RecordFlieState_REQ)) {

				String author = intent.getStringExtra(BroadcastType.I_RecordFlieState);
				if (author != null && author.equals("YES")) {
					// 成功
					CroutonUtil.showCrouton(VideoPlay.this, 1, 1000,
							mContext.getResources().getString(R.string.recordinfo1), R.id.alternate_view_group,
							Style.CONFIRM);

				} else {// 失败

					CroutonUtil.showCrouton(VideoPlay.this, 1, 1000,
							mContext.getResources().getString(R.string.recordinfo2), R.id.alternate_view_group,
							Style.ALERT);

				}
			} else if (intent.getAction().equals(BroadcastType.B_ReConnectRTVideo_REQ)) {
				String author = intent.getStringExtra(BroadcastType.I_ReConnectRTVideo);
				if (author != null && author.equals("YES")) {
					// If the loading overlay is already showing, only its text changes. Otherwise
					// the controls are disabled and the loading round starts.
					if (FL_loading != null && FL_loading.isShown()) {
						tv_infoconnet.setText(VideoPlay.this.getResources().getString(R.string.In_buffer));
					} else {
						control(false);
						startround();
						if (isanxinDEVconnect == 1) {
							setontouchlisten(false);
						}
					}
				}
			} else if (intent.getAction().equals(BroadcastType.B_RTVideoDisconnect_REQ)) {
				if (1 == recordFlage) {
					UtilYF.Log(UtilYF.KeyProcess, "VideoPlay",
							UtilYF.getLineInfo() + "B_RTVideoDisconnect_REQ  is stop record stream.");
					// 关闭视频流的录音
					stopRecord();
					closerecordUI();
					ToastUtil.gxsLog("playrebackvideo", "视频缓冲断开");
				}
				String author = intent.getStringExtra(BroadcastType.I_RTVideoDisconnect);
				// Same rule as the SD link branch: "1" exits for privacy mode, and anything else,
				// including null, reconnects.
				if (author != null && author.equals("1")) {
					CroutonUtil.showCrouton(VideoPlay.this, 1, 1000,
							mContext.getResources().getString(R.string.Privacy_mode), R.id.alternate_view_group,
							Style.ALERT);
					out();
				} else {
					if (FL_loading != null && FL_loading.isShown()) {
						FL_loading.setVisibility(View.INVISIBLE);
					}
					control(false);
					reconnect();
					if (isanxinDEVconnect == 1) {
						setontouchlisten(false);
					}
				}
			} else if (intent.getAction().equals(BroadcastType.B_ReportSDVideoPlayState_REQ)) {
				String author = intent.getStringExtra(BroadcastType.I_ReportSDVideoPlayState);
				if (author != null && author.equals("YES")) {
					ToastUtil.gxsLog("playrebackvideo", "SD卡视频回放成功");
					progress_out_flag = true;
					// The string concatenation makes the label read the buffer text followed by
					// "100%".
					tv_infoconnect.setText(VideoPlay.this.getResources().getString(R.string.In_buffer) + 100 + "%");
					istouch = false;
					isINsdcardplayback = true;
					control(false);
					AXLog.e("wzytest2", "defaultvalue:" + TuneWheel.getnowtime(GetuiApplication.daylist));
					// In playback the wheels are placed at the device's reported real time, not at
					// the phone's current time.
					tuneWheel.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist,
							GxsUtil.getSDallcerretDate(GlobalArea.getRealTime())), GetuiApplication.daylist,
							GetuiApplication.arealist);
					tuneWheel_land.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist,
							GxsUtil.getSDallcerretDate(GlobalArea.getRealTime())), GetuiApplication.daylist,
							GetuiApplication.arealist);
					videohandler2.sendEmptyMessage(12);
					RL_show_inPlayback.setVisibility(View.VISIBLE);
					FL_loading.setVisibility(View.VISIBLE);

					videoguideing.setVisibility(View.INVISIBLE);
					RL_goto_current_time_land.setVisibility(View.VISIBLE);
					RL_goto_current_time.setVisibility(View.VISIBLE);
					// Entering SD playback ends any live recording.
					if (1 == recordFlage) {
						UtilYF.Log(UtilYF.KeyProcess, "VideoPlay",
								UtilYF.getLineInfo() + "B_SDLinkDisconnected_REQ  is stop record stream.");
						// 关闭视频流的录音
						stopRecord();
						closerecordUI();
					}
					if (isanxinDEVconnect == 1) {
						setontouchlisten(false);
					}
				}
			} else if (intent.getAction().equals(BroadcastType.B_CLOSE_VIDEOPLAY_RESP)) {
				// A snapshot is taken first. The 180 ms pause runs on the thread delivering the
				// broadcast, before the exit reply is sent.
				capture();
				try {
					Thread.sleep(180);
				} catch (InterruptedException e) {

					e.printStackTrace();
				}
				UtilYF.Log(UtilYF.KeyProcess, "UdpTagSNVideoPlay", UtilYF.getLineInfo() + "lllllllllllllllllllll");
				// The "YES" reply is sent before finish. The slide-down animation is set after
				// finish, which is when it takes effect.
				sendbroadcast(BroadcastType.B_ReportVideoPlayState_RESP, BroadcastType.I_ReportVideoPlayState, "YES");
				finish();
				overridePendingTransition(0, R.anim.activity_down);
			} else if (intent.getAction().equals(BroadcastType.B_PTZControl_RESP)) {
				String author = intent.getStringExtra(BroadcastType.I_PTZControl);
				if (GxsUtil.getSubString(author, 2).equals("YES")) {
					String devicetype = GxsUtil.getSubString(author, 3);
					try {
						// Field 3 is a device type. Only positive types show a message, and a
						// field that is not a number is caught below with no message.
						if (Integer.parseInt(devicetype) > 0) {
							// Field 1 selects one of four orientation messages. Values outside 1
							// to 4 show nothing.
							switch (Integer.parseInt(GxsUtil.getSubString(author, 1))) {
							case 1:
								ToastUtil.toast(mContext,
										mContext.getResources().getString(R.string.orientation1));
								break;
							case 2:
								ToastUtil.toast(mContext,
										mContext.getResources().getString(R.string.orientation2));
								break;
							case 3:
								ToastUtil.toast(mContext,
										mContext.getResources().getString(R.string.orientation3));
								break;
							case 4:
								ToastUtil.toast(mContext,
										mContext.getResources().getString(R.string.orientation4));
								break;
							default:
								break;
							}
						}
					} catch (Exception e) {
					}
				}
			}
		}
	};

}
