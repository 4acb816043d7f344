package com.sellavio.activity;
import android.content.Context;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.agency.Agency;
import com.syvorix.lib360net.net.HandlerVideo;
import com.syvorix.lib360net.net.LibNet360;
import com.syvorix.lib360net.net.NetBufferList;
import com.syvorix.lib360net.videoUtil.D360AudioBufferList;
import com.sellavio.bean.MyThread;
import com.sellavio.bean.TuneWheel;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.data.DatabaseService;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.lib360.video.HandlerSystemEnv;
import com.sellavio.lib360.video.PlaySurfaceView;
import com.sellavio.mb.core.audio.D360RecordListenAudioList;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsTimeUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.ToastUtil;
import com.libSingleDev.LibSingleDev;
import com.calvedor.R;
import com.yfMp4v2.D360SynControl;
import java.util.ArrayList;
import org.slf4j.LoggerFactory;

public class VideoPlay extends BaseActivity implements SoundPool.OnLoadCompleteListener {

	private Context mContext;
	private PlaySurfaceView mPlaySurfaceView = null;
	private Button BTN_definition_land, BTN_definition;
	private LibNet360 ln360Instance = null;
	private DatabaseService UserDBservice;
	private Agency agent = null;
	private boolean stopSteamState = false;// 停止video流
	private int recordFlage = 0;// 录像标记
	private static 	boolean  supportVideo ; 
	private String correctDevID = "";

	private RelativeLayout Rl_smartcontrol;// btn_smartcontrol
	
	private RelativeLayout rl_record_time, RL_record, RL_record_land;
	private Chronometer timer;
	private ImageView ImageBtn_record, ImageBtn_record_land;
	private ImageView ImageBtn_takepic_land;
	private RelativeLayout RL_takepic, RL_takepic_land;
	private ImageView ImageBtn_takepic;
	private TuneWheel tuneWheel_land, tuneWheel;
	private FrameLayout fl_show_land;

	private boolean isINsdcardplayback = false;// 标记当前是否在sdcard回放
	private LinearLayout LL_loading;
	private FrameLayout FL_SDloading;
	private RelativeLayout RL_holdtospk_land, RL_holdtospk, RL_goto_current_time_land, RL_goto_current_time;
	private ImageView img_icon_refresh;
	private TextView Text_network_speed_land, tv_infoconnect,tv_infoconnet, tv_downspeed,
			tv_connection_progress;
	private Handler videohandler2;
	/**
	 * 来标记tousHE事件.为true则是滑动
	 */
	private boolean istouch = false;
	private Handler handler;
	/**
	 * 为true时停止缓冲进度条
	 */
	private boolean progress_out_flag = false;
	private boolean reconnectflag = false;
	private int first_connect_progress;
	private boolean isfirstconnect = false;
	private int progress;

	/**
	 * UI释放执行部分
	 */
	private void destroyVideoEnv() {

		UtilYF.Log(UtilYF.SeriousError, "UdpTagSNVideoPlay", UtilYF.getLineInfo() + "recordFlage  2222222222222222222222222222"
				+ "  ." + recordFlage);
		UtilYF.getCurrentS();
		ln360Instance = LibNet360.getInstance();
		stopSteamState = false;
		HandlerVideo.d360VideoReconnectThreadFlage = true;
		HandlerVideo.InterruptReconnectThread();
		if (supportVideo && mPlaySurfaceView != null){
			mPlaySurfaceView.destroySurface();
		}

		// Stopping the stream can block, so it runs on its own thread and reports completion
		// through stopSteamState. The wait loop below relies on that flag having been reset to
		// false first.
		new Thread() {
			public void run() {
				ln360Instance.New360LANStopStream(null, 0, 0, 0);
				stopSteamState = true;
			}
		}.start();
		try {
			Thread.sleep(10);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		UtilYF.Log(UtilYF.SeriousError, "UdpTagSNVideoPlay", UtilYF.getLineInfo() + "recordFlage    ." + recordFlage);
		if (1 == recordFlage) {
			D360SynControl.clearRecordLock();// 停止图像码流前，先解除记录锁定
		}

		Agency mediator = agent;
		agent = Agency.getMediator();
		if (agent != null) {
			agent.stop();
		}

		long stopstreamtime1 = System.currentTimeMillis();
		// 最多等待1秒，等停止码流的线程结束
		while (!stopSteamState) {
			long currenttime = System.currentTimeMillis();
			if (currenttime - stopstreamtime1 <= 1000) {
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				break;
			}
		}
		if (stopSteamState == false) {
			UtilYF.Log(UtilYF.SeriousError, "UdpTagSNVideoPlay", UtilYF.getLineInfo() + "1 second lib360StopStream  fauiler.");
		}
		UtilYF.Log(UtilYF.KeyProcess, "UdpTagSNVideoPlay", UtilYF.getLineInfo() + "destroyVideoEnv exit. GlobalArea.udpThreadState " + GlobalArea.udpThreadState);
		stopstreamtime1 = System.currentTimeMillis();
		
		// 只有在广域网并且通过GW转发的视频连接下，才需要这样来关闭掉
			while (GlobalArea.internetVideoConnectMode == 5 && GlobalArea.udpThreadState) {
				long currenttime = System.currentTimeMillis();
				// 此处是Audio，Video，Control所有消息线程全部停止才返回。
				if (currenttime - stopstreamtime1 <= 1000) {
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					break;
				}
			}
			UtilYF.Log(UtilYF.KeyProcess, "UdpTagSNVideoPlay", UtilYF.getLineInfo() + "destroyVideoEnv exit. GlobalArea.udpThreadState " + GlobalArea.udpThreadState);
	}

	
	/**
	 * AX2 移除之前的stream
	 */
	private void stopAx2StreamReceive(){
		
		// The stop runs off the calling thread. destroyAxV2AVEnv waits for it by polling
		// HandlerSystemEnv.aX2GetStreamThreadExitState rather than joining the thread.
		new Thread(){

			@Override
			public void run() {
				LibSingleDev msinSingleDev  = LibSingleDev.getInstance();
				msinSingleDev.stopAX2AVstream();
			}
			
		}.start() ; 
		
	}
	
	/**
	 * AX2 音视频环境释放
	 */
	private void destroyAxV2AVEnv(){
		
		// The 800 ms budget starts here, before the stop thread is launched. The surface teardown,
		// the sleep and the agent stop all count against it.
		long ax2Nowtime2 = System.currentTimeMillis();
		stopAx2StreamReceive() ;
		if (mPlaySurfaceView != null)
			mPlaySurfaceView.destroySurface();
		try {
			Thread.sleep(10);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		UtilYF.Log(UtilYF.SeriousError, "VideoPlay", UtilYF.getLineInfo() + "recordFlage    ." + recordFlage);
		Agency mediator = agent;
		agent = Agency.getMediator();
		if (agent != null) {
			agent.stop();
		}

		// HandlerSystemEnv.aX2GetStreamThreadExitState is polled every 20 ms. The buffers are
		// cleared after the wait, whether or not the receive thread has exited.
		while (!HandlerSystemEnv.aX2GetStreamThreadExitState) {
			long ax2Currenttime = System.currentTimeMillis();
			if (ax2Currenttime - ax2Nowtime2 <= 800) {
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				break;
			}
		}
		if (HandlerSystemEnv.aX2GetStreamThreadExitState == false) {
			UtilYF.Log(UtilYF.SeriousError, "VideoPlay", UtilYF.getLineInfo() + "  destroyAxV2AVEnv  600 ms  fauiler.");
		}
		HandlerSystemEnv.cleanAx2Buffer();
		UtilYF.Log(UtilYF.KeyProcess, "VideoPlay", UtilYF.getLineInfo() +"destroyAxV2AVEnv  destroyAxV2AVEnv   " +
						"destroyAxV2AVEnv  destroyAxV2AVEnv exit. ");
	}
	
	/**
	 * mp4优化界面释放
	 */
	private void destroyVideoEnvSwitch() {
		// Unlike destroyVideoEnv, this does not check supportVideo before destroying the surface,
		// and it does not stop the Agency mediator.
		ln360Instance = LibNet360.getInstance();
		stopSteamState = false;
		HandlerVideo.d360VideoReconnectThreadFlage = true;
		HandlerVideo.InterruptReconnectThread();
		if (mPlaySurfaceView != null)
			mPlaySurfaceView.destroySurface();

		UtilYF.Log(UtilYF.SeriousError, "UdpTagSNVideoPlay", UtilYF.getLineInfo() + "New360LANStopStream    .");
		new Thread() {
			public void run() {
				ln360Instance.New360LANStopStream(null, 0, 0, 0);
				stopSteamState = true;
			}
		}.start();
		UtilYF.Log(UtilYF.SeriousError, "UdpTagSNVideoPlay", UtilYF.getLineInfo() + "recordFlage    ." + recordFlage);
		if (1 == recordFlage) {
			D360SynControl.clearRecordLock();// 停止图像码流前，先解除记录锁定
		}

		// The record lock is cleared while the stop thread runs. The 100 ms pause comes before the
		// timed wait begins.
		try {
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		long stopstreamtime1 = System.currentTimeMillis();
		// 最多等待1秒，等停止码流的线程结束
		while (!stopSteamState) {
			long currenttime = System.currentTimeMillis();
			if (currenttime - stopstreamtime1 <= 1000) {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				break;
			}
		}

		stopstreamtime1 = System.currentTimeMillis();
		// 只有在广域网并且通过GW转发的视频连接下，才需要这样来关闭掉
			while (GlobalArea.internetVideoConnectMode == 5 && GlobalArea.udpThreadState) {
				long currenttime = System.currentTimeMillis();
				// 此处是Audio，Video，Control所有消息线程全部停止才返回。
				if (currenttime - stopstreamtime1 <= 1000) {
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					break;
				}
			}
		// A single error covers both cases: the stream stop did not finish, or the UDP threads are
		// still running after their wait.
		if (stopSteamState == false || GlobalArea.udpThreadState) {
			UtilYF.Log(UtilYF.SeriousError, "UdpTagSNVideoPlay",
					UtilYF.getLineInfo() + "1 second lib360StopStream  fauiler." + " GlobalArea.udpThreadState " + GlobalArea.udpThreadState);
		}
		UtilYF.Log(UtilYF.KeyProcess, "UdpTagSNVideoPlay", UtilYF.getLineInfo() + "destroyVideoEnv exit. ");
	}
	/**
	 * 视频连接成功后的界面状态切换
	 */
	private void video_connect_success() {
		GetuiApplication.isvideohadconnectflag = false;
		isfirstconnect = true;
		// Setting 100 here also ends the firstconnect worker, whose loop runs only while the value
		// is below 95.
		first_connect_progress = 100;
		tv_connection_progress.setText("100%");
		tv_infoconnet.setText(getResources().getString(R.string.connection_successful));

		stopround();
		handler.sendEmptyMessageDelayed(5, 200);
		// 非GW转发连接下，如果之前在回放，则需要继续回放上次的时间段
		if (GlobalArea.internetVideoConnectMode != 5 && isINsdcardplayback == true &&  GetuiApplication.arealist.size() != 0 ) {
			playrebackvideo(GxsUtil.getPreTime(GetuiApplication.arealist.get(GetuiApplication.arealist.size()-1).getCurrentDate() + " " + GetuiApplication.arealist.get(GetuiApplication.arealist.size()-1).getEndTime(), "50000"));
		}
		// This is cleared only after the check above, because that check needs the playback state
		// from before the reconnect.
		isINsdcardplayback = false;
		istouch = false;
		tv_time_show();
		RL_goto_current_time_land.setVisibility(View.INVISIBLE);
		RL_goto_current_time.setVisibility(View.INVISIBLE);
		dogetTimelist(1, GxsTimeUtil.getnowOneDay());
		//视频第一次连接成功时，时间轴显示的时间为当前系统时间
		String defaultvalue = TuneWheel.getnowtime(GetuiApplication.daylist);
		AXLog.e("wzytest2", "defaultvalue:" + defaultvalue);
		tuneWheel_land.initViewParam(defaultvalue, GetuiApplication.daylist, GetuiApplication.arealist);
		tuneWheel.initViewParam(defaultvalue, GetuiApplication.daylist, GetuiApplication.arealist);
		ToastUtil.gxsLog("playrebackvideo", "视频连接成功。时间轴开始初始化，默认系统当前时间");
		
	}
	/**
	 *  关闭录像UI界面
	 */

	private void closerecordUI(){
		try{
			// The flag is reset before any view call, so it is cleared even if a view throws and
			// the exception is swallowed.
			recordFlage = 0;
			timer.stop();
			rl_record_time.setVisibility(View.GONE);
			ImageBtn_record.setBackgroundResource(R.drawable.icon_record);
			ImageBtn_record_land.setBackgroundResource(R.drawable.icon_record);
		}catch(Exception e){
			
		}
	}
	/**
	 * 清除音频视频列表
	 */
	private void clearAVBuffer() {
		NetBufferList.clearMapList();
		D360RecordListenAudioList.clearListenList();
		D360AudioBufferList.clearD360AudioList();
		D360RecordListenAudioList.clearListenList();
		D360RecordListenAudioList.clearRecordList();
		NetBufferList.clearRecordList();
	}
	
	/**
	 * 获取当前设备的智能设备数据
	 */
	private void getsamrtdata() {
		GetuiApplication.NowchooseDevID = correctDevID;
		GetuiApplication.cachedThreadPool.execute(new MyThread(getApplicationContext(), 7,	videohandler2, 14));
		LoggerFactory.getLogger("dalneTia").error(" getsamrtdata  getsamrtdata  getsamrtdata  getsamrtdata  ");
		GetuiApplication.sendbroadcast(BroadcastType.B_GetAllSmartDeviceInfo_REQ,	BroadcastType.I_GetAllSmartDeviceInfo,		"");

	}
	
	
	/**
	 * 每次开始loading时候，去初始化状态。
	 */
	private void startround() {
		tuneWheel.setisdonotcanmove(true);
		tuneWheel_land.setisdonotcanmove(true);
		ToastUtil.gxsLog("jinzhi", "设置isisdonotcanmove=true");
		FL_SDloading.setVisibility(View.VISIBLE);
		LL_loading.setVisibility(View.VISIBLE);
		img_icon_refresh.setVisibility(View.INVISIBLE);
		tv_infoconnect.setVisibility(View.VISIBLE);
		RL_goto_current_time_land.setVisibility(View.INVISIBLE);
		RL_goto_current_time.setVisibility(View.INVISIBLE);
		tv_infoconnect.setText(getResources().getString(R.string.In_buffer) + "10%");
		tv_downspeed.setText("0KB/s");
		Text_network_speed_land.setText("0KB/s");
		progress = 10;
		progress_out_flag = false;
		GetuiApplication.cachedThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				// The worker climbs from 10 to 85 in steps of 120 ms, about 9 s, posting message
				// 13 on each step. Setting progress_out_flag, or setting progress above 84 as
				// reconnect does, ends it early.
				while (progress <= 84 && !progress_out_flag) {
					progress++;
					try {
						Thread.sleep(120);
						videohandler2.sendEmptyMessage(13);

					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	
	/**
	 * 停止loading，或者说结束刷新
	 */
	private void stopround() {
		// Unlike stoproundtonormal, this leaves the definition and talk buttons disabled and
		// greyed. It also enables Rl_smartcontrol, which stoproundtonormal never touches.
		tuneWheel.setisdonotcanmove(false);
		tuneWheel_land.setisdonotcanmove(false);
		ToastUtil.gxsLog("jinzhi", "设置isisdonotcanmove=false");
		FL_SDloading.setVisibility(View.INVISIBLE);
		BTN_definition_land.setEnabled(false);
		BTN_definition_land.setTextColor(Color.parseColor("#6D7275"));
		BTN_definition.setEnabled(false);
		BTN_definition.setTextColor(Color.parseColor("#6D7275"));
		RL_holdtospk_land.setEnabled(false);
		RL_holdtospk.setEnabled(false);
		RL_takepic.setEnabled(true);
		Rl_smartcontrol.setEnabled(true);
		RL_takepic_land.setEnabled(true);
		RL_record.setEnabled(true);
		RL_record_land.setEnabled(true);

		ImageBtn_record.setBackgroundResource(R.drawable.icon_record);
		ImageBtn_record_land.setBackgroundResource(R.drawable.icon_record);
		ImageBtn_takepic.setBackgroundResource(R.drawable.icon_screenshot);
		ImageBtn_takepic_land.setBackgroundResource(R.drawable.icon_screenshot);
		reconnectflag = false;
	}
	
	/**
	 * 与stopround类似，但同时启用清晰度和对讲按钮
	 */
	private void stoproundtonormal() {
		tuneWheel.setisdonotcanmove(false);
		tuneWheel_land.setisdonotcanmove(false);
		ToastUtil.gxsLog("jinzhi", "设置isisdonotcanmove=false");
		FL_SDloading.setVisibility(View.INVISIBLE);
		BTN_definition_land.setEnabled(true);
		BTN_definition_land.setTextColor(Color.parseColor("#09C0E1"));
		BTN_definition.setEnabled(true);
		BTN_definition.setTextColor(Color.parseColor("#09C0E1"));
		RL_holdtospk_land.setEnabled(true);
		RL_holdtospk.setEnabled(true);
		RL_takepic.setEnabled(true);
		RL_takepic_land.setEnabled(true);
		RL_record.setEnabled(true);
		RL_record_land.setEnabled(true);

		ImageBtn_record.setBackgroundResource(R.drawable.icon_record);
		ImageBtn_record_land.setBackgroundResource(R.drawable.icon_record);
		ImageBtn_takepic.setBackgroundResource(R.drawable.icon_screenshot);
		ImageBtn_takepic_land.setBackgroundResource(R.drawable.icon_screenshot);
		reconnectflag = false;
	}
	
	
	/**
	 * 第一次视频建立进度条
	 */
	private void firstconnect() {

		first_connect_progress = 0;
		tv_connection_progress.setText(first_connect_progress + "%");
		GetuiApplication.cachedThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				// The loop ends once the value reaches 95 or when video_connect_success sets it to
				// 100. Steps below 60 take 110 ms and post message 3 every time, about 6.5 s in
				// all. Steps from 60 take 500 ms and post message 3 only at 64, 69 and so on up to
				// 94, about 18 s. Message 4 goes out at 30, 60 and 90.
				while (first_connect_progress < 95) {
					first_connect_progress++;
					try {
						if (first_connect_progress >= 60) {
							Thread.sleep(500);
							if ((first_connect_progress + 1) % 5 == 0) {
								handler.sendEmptyMessage(3);
							}
						} else {
							if (first_connect_progress >= 80) {
								Thread.sleep(2000);
								if ((first_connect_progress + 1) % 5 == 0) {
									handler.sendEmptyMessage(3);
								}
							} else {
								Thread.sleep(110);
								handler.sendEmptyMessage(3);
							}
						}
						if (first_connect_progress % 30 == 0) {
							handler.sendEmptyMessage(4);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	
	/**
	 * Playback 连接超时，点击重连
	 */
	private void reconnect() {
		
		tv_downspeed.setText("0KB/s");
		Text_network_speed_land.setText("0KB/s");
		FL_SDloading.setVisibility(View.VISIBLE);
		// A value of 100 is above the limit of 84 in the startround loop, so a buffering counter
		// that is still running stops on its next check.
		progress = 100;
		reconnectflag = true;
		img_icon_refresh.setVisibility(View.VISIBLE);
		LL_loading.setVisibility(View.INVISIBLE);
		img_icon_refresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FL_SDloading.setVisibility(View.INVISIBLE);
				reconnectflag = false;
				// The database service is created lazily on first use.
				if (UserDBservice == null) {
					UserDBservice = new DatabaseService(mContext);
				}
				ArrayList<InternetSetInfo> internetSetInfos = UserDBservice.findOneLanDeviceListInfo(correctDevID);
				// During SD card playback, retry at the time shown on whichever wheel is visible,
				// using the landscape wheel when fl_show_land is shown. Otherwise reconnect to
				// live video at the current date.
				if (isINsdcardplayback) {
					if(fl_show_land.isShown()){
						choose_replay_support(internetSetInfos, 0, true,tuneWheel_land.getYYYYMMDDmoveTime());
					}else{
						choose_replay_support(internetSetInfos, 0, true,tuneWheel.getYYYYMMDDmoveTime());
					}
				} else {
					
					 choose_replay_support(internetSetInfos, 0, false, GxsUtil.getnowdate());
				}
			}
		});
		tv_infoconnect.setVisibility(View.VISIBLE);		
		tv_infoconnect.setText(getResources().getString(R.string.Click_reconnect));
	}
	
}
