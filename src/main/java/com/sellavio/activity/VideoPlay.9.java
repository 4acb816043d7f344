package com.sellavio.activity;
import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sellavio.adapter.CustomArrayAdapter;
import com.sellavio.bean.AllDevType;
import com.sellavio.bean.SmartcontrlInfo;
import com.sellavio.bean.TuneWheel;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.crouton.Style;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.lib360.video.PlaySurfaceView;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.CroutonUtil;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsSmartUtil;
import com.sellavio.util.GxsTimeUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;
import java.util.ArrayList;

/**
 * Video screen with live view and SD card playback. Two time wheels, portrait and landscape, are
 * kept at the same position.
 */
public class VideoPlay extends BaseActivity implements SoundPool.OnLoadCompleteListener {

	private Context mContext;
	private TextView tv_mode;
	private TextView tv_time;
	private TextView tv_infoconnect;
	private TextView tv_smartnothing;
	private FrameLayout fl_show_land;
	private TuneWheel tuneWheel;
	private TuneWheel tuneWheel_land;
	private TextView tv_wheel_time_land;
	private Handler videohandler2;

	private RelativeLayout RL_tv_time;
	private RelativeLayout RL_goto_current_time;
	private RelativeLayout RL_goto_current_time_land;

	private int progress;
	private String correctDevID = "";
	/**
	 * True while SD card recordings play; most messages below branch on it.
	 */
	private boolean isINsdcardplayback = false;
	/**
	 * Message-6 counter; it stays within 0..9 between messages.
	 */
	private int wheelcount = 0;
	/**
	 * True while a wheel drag is in progress; message 7 clears it on every finished seek or
	 * fallback to live.
	 */
	private boolean istouch = false;
	private boolean progress_out_flag = false;
	private boolean reconnectflag = false;
	private boolean isfirstconnect = false;

	ArrayList<SmartcontrlInfo> smartcontrlInfos = new ArrayList<SmartcontrlInfo>(); 
	private CustomArrayAdapter smartadapter;



	/**
	 * Dispatches on msg.what. 1 hides the landscape timeline and 2 shows it for 3 s. 5 is a drag
	 * update. 6 is the periodic refresh. 7 seeks to the wheel position. 10 clears the time. 11 and
	 * 12 start and stop the spinner. 13 shows buffering. 14 rebuilds the smart device list.
	 */
	private void doVideoHandleMessage(Message msg) {
		if (msg.what == 1) {//隐藏横屏时间轴
			// The landscape timeline is never auto-hidden during SD playback.
			if(!isINsdcardplayback){
				fl_show_land.setVisibility(View.INVISIBLE);
				fl_show_land.requestLayout();
			}

		} else if (msg.what == 2) {//横屏显示时间轴
			fl_show_land.setVisibility(View.VISIBLE);
			fl_show_land.requestLayout();
			// Any pending hide is dropped before a new one is queued, so each show restarts the
			// full 3000 ms countdown instead of hiding early.
			videohandler2.removeMessages(1);
			videohandler2.sendEmptyMessageDelayed(1, 3000);
		} 
		else if (msg.what ==5) {// 滑动监听
			String direct;
			direct = msg.getData().getString("direction");
			// Drag updates apply only while istouch is set. The landscape wheel supplies the time
			// if its frame is shown, otherwise the portrait wheel.
			if(istouch){
				if (fl_show_land.isShown()) {
					tv_time.setText("" + tuneWheel_land.getTime());
					tv_wheel_time_land.setText("" + tuneWheel_land.getTime());
					setDayandArea(direct, tuneWheel_land.getDatemoveime(), tuneWheel_land.getTime(), tuneWheel_land.getYYYYMMDDmoveTime());//根据方向设置时间轴
				}else{
					tv_time.setText("" + tuneWheel.getTime());
					tv_wheel_time_land.setText("" + tuneWheel.getTime());
					setDayandArea(direct, tuneWheel.getDatemoveime(), tuneWheel.getTime(), tuneWheel.getYYYYMMDDmoveTime());//根据方向设置时间轴
					// Only the portrait path changes the time label's visibility, by playing
					// device type. The listed types show RL_tv_time. Types 10 and 659464 hide it
					// together with the landscape time text. All other types hide both.
					switch (GetuiApplication.video_playing_dev_type) {
					case 10:
					case 659464:
						RL_tv_time.setVisibility(View.INVISIBLE);
						tv_wheel_time_land.setVisibility(View.INVISIBLE);
						break;
					case 0x00000020:
						RL_tv_time.setVisibility(View.VISIBLE);
						break;
					case 0x00000030:
					case 0x00000031:
					case 0x00000032:
					case 0x00000033:
					case 0x00000034:
					case 0x00000035:
					case 0x00000036:
					case 0x00000037:
					case 0x00000038:
					case 0x00000039:
					case 0x00000080:
					case 0x00000090:
					case 0x00001041:
					case 0x00001042:
					case 0x00001043:
					case 0x00001044:
					case 0x00001045:
					case 0x00001046:
					case 0x08000030:
					case 0x08000031:
					case 0x08000032:
					case 0x08000033:
					case 0x08000034:
					case 0x08000035:
					case 0x08000036:
					case 0x08000037:
						RL_tv_time.setVisibility(View.VISIBLE);

						break;

					default:
						if(AllDevType.DEV_IS_MULTI_CHN(GetuiApplication.video_playing_dev_type)){//多通道
							RL_tv_time.setVisibility(View.INVISIBLE);
							tv_wheel_time_land.setVisibility(View.INVISIBLE);
						}else{
							RL_tv_time.setVisibility(View.INVISIBLE);
							tv_wheel_time_land.setVisibility(View.INVISIBLE);
						}
						break;
					}
				}
			}
		} else if(msg.what == 6){
			if(!isINsdcardplayback){
				if (GetuiApplication.isgetdaylistflag) {
					// The flag is cleared before the fetch, so the day list is fetched and the
					// wheels reset once each time the flag is set.
					GetuiApplication.isgetdaylistflag = false;
					dogetTimelist(1,GxsTimeUtil.getnowOneDay());
					AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getnowtime(GetuiApplication.daylist));
					tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
					tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
					ToastUtil.gxsLog("wheel"," hander msg=6，时间轴回到默认系统当前时间");
				}
			}
			// The mode text is updated but kept hidden.
			tv_mode.setText(GetuiApplication.resultString);
			tv_mode.setVisibility(View.INVISIBLE);//隐藏
			// In playback while not dragging, the label follows the playback position from
			// GlobalArea.getRealTime. Visibility follows the same device-type rules as message 5.
			if(isINsdcardplayback&&!istouch){
				ToastUtil.gxsLog("ttt", ""+GlobalArea.getRealTime());
				ToastUtil.gxsLog("ttt", GxsUtil.getcerretDate(GlobalArea.getRealTime()));
				tv_time.setText(GxsUtil.getcerretDate(GlobalArea.getRealTime()));//sd卡播放时，显示播放的时间
				tv_wheel_time_land.setText(GxsUtil.getcerretDate(GlobalArea.getRealTime()));
				switch (GetuiApplication.video_playing_dev_type) {
				case 10:
				case 659464:
					RL_tv_time.setVisibility(View.INVISIBLE);
					tv_wheel_time_land.setVisibility(View.INVISIBLE);
					break;
				case 0x00000020:
					RL_tv_time.setVisibility(View.VISIBLE);
					break;
				case 0x00000030:
				case 0x00000031:
				case 0x00000032:
				case 0x00000033:
				case 0x00000034:
				case 0x00000035:
				case 0x00000036:
				case 0x00000037:
				case 0x00000038:
				case 0x00000039:
				case 0x00000080:
				case 0x00000090:
				case 0x00001041:
				case 0x00001042:
				case 0x00001043:
				case 0x00001044:
				case 0x00001045:
				case 0x00001046:
				case 0x08000030:
				case 0x08000031:
				case 0x08000032:
				case 0x08000033:
				case 0x08000034:
				case 0x08000035:
				case 0x08000036:
				case 0x08000037:
					RL_tv_time.setVisibility(View.VISIBLE);

					break;

				default:
					if(AllDevType.DEV_IS_MULTI_CHN(GetuiApplication.video_playing_dev_type)){//多通道
						RL_tv_time.setVisibility(View.INVISIBLE);
						tv_wheel_time_land.setVisibility(View.INVISIBLE);
					}else{
						RL_tv_time.setVisibility(View.INVISIBLE);
						tv_wheel_time_land.setVisibility(View.INVISIBLE);
					}
					break;
				}
			}
			
			// While live, not dragging and with isfirstconnect set, every message 6 fetches
			// today's list again and puts both wheels back on the current time.
			if(!isINsdcardplayback&&!istouch&&isfirstconnect){

				tv_time_show();
				dogetTimelist(1,GxsTimeUtil.getnowOneDay());//获取sd录像时间
				tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
				tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
			}
			wheelcount++;
			// wheelcount counts message-6 arrivals and resets to 0 on reaching 10. The playback
			// wheel sync and the go-to-now buttons therefore update on the 10th, 20th, 30th
			// message and so on.
			if (wheelcount == 10) {//每10次更新一次时间轴
				wheelcount = 0;
				if (isINsdcardplayback) {
					ToastUtil.gxsLog("wheel", ""+GlobalArea.getRealTime());
					ToastUtil.gxsLog("wheel", GxsUtil.getcerretDate(GlobalArea.getRealTime()));
					ToastUtil.gxsLog("wheel", "目前时间"+GxsUtil.getSDallcerretDate(GlobalArea.getRealTime()));
					ToastUtil.gxsLog("wheel", "10秒更新，progress_out_flag="+progress_out_flag);
					// The wheels follow the playback position only once progress_out_flag is set;
					// until then they stay where they are.
					if (progress_out_flag) {
						ToastUtil.gxsLog("wheel", "SD视频播放成功：progress_out_flag="+progress_out_flag);
						if (fl_show_land.isShown()) {
							AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getnowtime(GetuiApplication.daylist));
							tuneWheel.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, GxsUtil.getSDallcerretDate(GlobalArea.getRealTime())), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
							tuneWheel_land.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, GxsUtil.getSDallcerretDate(GlobalArea.getRealTime())), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
						}else{
							AXLog.e("wzytest3", "defaultvalue:"+TuneWheel.getappointtime(GetuiApplication.daylist, GxsUtil.getSDallcerretDate(GlobalArea.getRealTime()))+" tuneWheel.getValue()" +tuneWheel.getValue()+" TuneWheel.getnowtime(GetuiApplication.daylist)"+TuneWheel.getnowtime(GetuiApplication.daylist)+" GxsUtil.getSDallcerretDate(GlobalArea.getRealTime()):"+GxsUtil.getSDallcerretDate(GlobalArea.getRealTime())+" GetuiApplication.daylist.size"+GetuiApplication.daylist.size());
							tuneWheel.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, GxsUtil.getSDallcerretDate(GlobalArea.getRealTime())), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
							tuneWheel_land.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, GxsUtil.getSDallcerretDate(GlobalArea.getRealTime())), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
						}
					}

					ToastUtil.gxsLog("wheel", "指定时间是"+TuneWheel.getappointtime(GetuiApplication.daylist, GxsUtil.getSDallcerretDate(GlobalArea.getRealTime())));
					ToastUtil.gxsLog("wheel", "处于回放状态，时间轴10秒更新一次。现在更新= 时间轴调整到当前时间="+TuneWheel.getappointtime(GetuiApplication.daylist, GxsUtil.getSDallcerretDate(GlobalArea.getRealTime())));
				}
				if(isINsdcardplayback&&progress_out_flag){
					RL_goto_current_time_land.setVisibility(View.VISIBLE);
					RL_goto_current_time.setVisibility(View.VISIBLE);
				}else{
					RL_goto_current_time_land.setVisibility(View.INVISIBLE);
					RL_goto_current_time.setVisibility(View.INVISIBLE);
				}
			}

		} else if (msg.what == 7) {//请求播放指定时间片的录像

			AXLog.e("wzytest", "请求播放指定时间的视频");
			ToastUtil.gxsLog("ttt", "tuneWheel.getDatemoveime()="+tuneWheel.getDatemoveime()+"tuneWheel.gethourtmoveTime()="+tuneWheel.gethourtmoveTime());
			if (fl_show_land.isShown()) {//横屏滑块时间轴，对应的竖屏滑块也要跟着动
				// The portrait wheel takes the landscape value first, so both wheels show the same
				// position whatever the outcome below.
				tuneWheel.initViewParam(tuneWheel_land.getValue(), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
				// When isOUTthistime is true the position is outside the day. Playback is dropped
				// and both wheels return to the current time.
				if(isOUTthistime(tuneWheel_land.getDatemoveime(),tuneWheel_land.gethourtmoveTime())){
					// This is checked before isINsdcardplayback is cleared below. Only a running
					// playback gets the extra request, built with GxsUtil.getPreTime from the last
					// arealist entry's date and end time and "50000". An empty arealist skips it,
					// and any exception only shows the error-code toast.
					if (isINsdcardplayback) {
						try {
							if (GetuiApplication.arealist.size() != 0) {
								playrebackvideo(GxsUtil.getPreTime(GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getCurrentDate()+" "+GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getEndTime(),"50000"));//播放指定时间点
							}
						} catch (Exception e) {
							ToastUtil.toast(mContext, "eeror404");
						}

					}
					isINsdcardplayback = false;

					CroutonUtil.showCrouton(VideoPlay.this, 1, 1000, Toastplaybacksupport(), R.id.alternate_view_group, Style.INFO);


					istouch = false;

					tv_time_show();
					dogetTimelist(1,GxsTimeUtil.getnowOneDay());//获取sd录像时间
					tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
					tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
					ToastUtil.gxsLog("wheel"," 回放状态时，超出日期之后，拖动至无此区间录像，时间轴回到默认系统当前时间="+TuneWheel.getnowtime(GetuiApplication.daylist));

				}else{
					// ishavethistime returns one of three things. Null means no recording matches.
					// "IN" means the position lies inside a recording. Any other string is a time,
					// used both as the playback start and to move the wheels.
					String result = ishavethistime(tuneWheel_land.getDatemoveime(),tuneWheel_land.gethourtmoveTime());

					if (result==null) {

						if (isINsdcardplayback) {
							try {
								if (GetuiApplication.arealist.size() != 0) {
									playrebackvideo(GxsUtil.getPreTime(GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getCurrentDate()+" "+GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getEndTime(),"50000"));//播放指定时间点
								}
							} catch (Exception e) {
								ToastUtil.toast(mContext, "eeror405");
							}
						}

						CroutonUtil.showCrouton(VideoPlay.this, 1, 1000, Toastplaybacksupport(), R.id.alternate_view_group, Style.INFO);


						isINsdcardplayback = false;

						istouch = false;
						tv_time_show();
						dogetTimelist(1,GxsTimeUtil.getnowOneDay());//获取sd录像时间
						tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
						tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
						ToastUtil.gxsLog("wheel"," 回放状态时 ，在同一天，但是，无此区间录像，时间轴回到默认系统当前时间="+TuneWheel.getnowtime(GetuiApplication.daylist));
					
					}else {
						if (result.equals("IN")) {//时间轴落在区间里
							if (isINsdcardplayback) {//如果是在回放模式，需自己清一下数据，render可能会出问题
								GetuiApplication.cachedThreadPool.execute(new Runnable() {
									@Override
									public void run() {
										try {
											// Runs on the shared pool so the 800 ms wait never
											// blocks the handler. After it, the renderer's
											// play-state and first-frame flags are cleared,
											// because the renderer can misbehave if they stay set
											// between playback segments.
											Thread.sleep(800);

											PlaySurfaceView._playState = false;

											PlaySurfaceView.bfirstFrame = false;

										} catch (InterruptedException e) {
											e.printStackTrace();
										}
									}
								});
							}
							// Set after the reset task is queued, so the reset runs only when
							// moving between playback segments, not on first entry into playback.
							isINsdcardplayback = true;

							playrebackvideo(tuneWheel_land.getYYYYMMDDmoveTime());//播放指定时间点
							ToastUtil.gxsLog("wheel"," 回放状态时 时间轴在区间里");
						} else {//时间轴未落在区间里，需将时分轴跳至匹配时间
							// Unlike the "IN" case, the renderer reset here runs whether or not
							// playback was already active.
							isINsdcardplayback = true;
							//回放模式下需自己清一下数据，render可能会出问题
							GetuiApplication.cachedThreadPool.execute(new Runnable() {
								@Override
								public void run() {
									try {
										Thread.sleep(800);

										PlaySurfaceView._playState = false;

										PlaySurfaceView.bfirstFrame = false;

									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
							});
							playrebackvideo(result);//播放指定时间点
							// A zero from getappointtime means the returned time has no position
							// on the wheel. An error toast is shown, and while in playback the
							// screen falls back to live view with the wheels at the current time.
							if (TuneWheel.getappointtime(GetuiApplication.daylist, result)==0) {
								ToastUtil.toast(mContext,getResources().getString(R.string.have_error));
								if (isINsdcardplayback) {
									try {
										if (GetuiApplication.arealist.size() != 0) {
											playrebackvideo(GxsUtil.getPreTime(GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getCurrentDate()+" "+GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getEndTime(),"50000"));//播放指定时间点
										}
									} catch (Exception e) {
										ToastUtil.toast(mContext, "eeror406");
									}

									isINsdcardplayback = false;
									istouch = false;
									tv_time_show();
									dogetTimelist(1,GxsTimeUtil.getnowOneDay());//获取sd录像时间

									AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getnowtime(GetuiApplication.daylist));
									tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
									tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
									ToastUtil.gxsLog("wheel"," 回放状态时 SD卡没此段视频， 异常");
								}
							}else {
								// On success the drag ends and both wheels move to the returned
								// time.
								istouch = false;

								AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getappointtime(GetuiApplication.daylist, result));
								tuneWheel_land.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, result), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
								tuneWheel.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, result), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
								ToastUtil.gxsLog("wheel"," 回放状态时 时间轴跳至指定时间="+TuneWheel.getappointtime(GetuiApplication.daylist, result));
							}
						}
					}
				}
			} else {//横屏隐藏，需要对时分轴进行操作
				AXLog.e("wzytest2", "滑动竖屏2:"+tuneWheel.getValue());
				// The landscape wheel takes the portrait value first, so both wheels agree
				// whatever the outcome below.
				tuneWheel_land.initViewParam(tuneWheel.getValue(), GetuiApplication.daylist, GetuiApplication.arealist);//时分轴初始化
				if(isOUTthistime(tuneWheel.getDatemoveime(),tuneWheel.gethourtmoveTime())){//超出这一天的范围
					ToastUtil.gxsLog("ttt", "日期在之后");
					if (isINsdcardplayback) {
						try {
							if (GetuiApplication.arealist.size() != 0) {
								playrebackvideo(GxsUtil.getPreTime(GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getCurrentDate()+" "+GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getEndTime(),"50000"));//播放指定时间点
							}
						} catch (Exception e) {
							ToastUtil.toast(mContext, "eeror407");
						}
					}

					isINsdcardplayback = false;
					CroutonUtil.showCrouton(VideoPlay.this, 1, 1000, Toastplaybacksupport(), R.id.alternate_view_group, Style.INFO);

					istouch = false;
					tv_time_show();
					dogetTimelist(1,GxsTimeUtil.getnowOneDay());//获取sd录像时间
					AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getnowtime(GetuiApplication.daylist));
					tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
					tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
					ToastUtil.gxsLog("wheel"," 回放状态时，超出日期之后，拖动至无此区间录像，时间轴回到默认系统当前时间="+TuneWheel.getnowtime(GetuiApplication.daylist));

				}else{//区间 还是同一天进行操作的，要继续判断
					ToastUtil.gxsLog("ttt", "区间");
					ToastUtil.gxsLog("ttt", "tuneWheel.getDatemoveime()="+tuneWheel.getDatemoveime()+"tuneWheel.gethourtmoveTime()="+tuneWheel.gethourtmoveTime());
					String result = ishavethistime(tuneWheel.getDatemoveime(),tuneWheel.gethourtmoveTime());
					ToastUtil.gxsLog("ttt", "result="+result);
					if(result==null){
						if (isINsdcardplayback) {
							try {
								if (GetuiApplication.arealist.size() != 0) {
									playrebackvideo(GxsUtil.getPreTime(GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getCurrentDate()+" "+GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getEndTime(),"50000"));//播放指定时间点
								}
							} catch (Exception e) {
								ToastUtil.toast(mContext, "eeror408");
							}
						}




						CroutonUtil.showCrouton(VideoPlay.this, 1, 1000, Toastplaybacksupport(), R.id.alternate_view_group, Style.INFO);
						isINsdcardplayback = false;

						istouch = false;
						tv_time_show();
						dogetTimelist(1,GxsTimeUtil.getnowOneDay());//获取sd录像时间
						AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getnowtime(GetuiApplication.daylist));
						tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
						tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
						ToastUtil.gxsLog("wheel"," 回放状态时 ，在同一天，但是，无此区间录像，时间轴回到默认系统当前时间="+TuneWheel.getnowtime(GetuiApplication.daylist));
					
					}else{
						if(result.equals("IN")){//时间轴落在区间里
							if (isINsdcardplayback) {//如果是在回放模式，需自己清一下数据，render可能会出问题
								GetuiApplication.cachedThreadPool.execute(new Runnable() {
									@Override
									public void run() {
										try {
											Thread.sleep(800);

											PlaySurfaceView._playState = false;

											PlaySurfaceView.bfirstFrame = false;

										} catch (InterruptedException e) {
											e.printStackTrace();
										}
									}
								});
							}
							isINsdcardplayback = true;

							playrebackvideo(tuneWheel.getYYYYMMDDmoveTime());//播放指定时间点
							ToastUtil.gxsLog("ttt", "tuneWheel.getYYYYMMDDmoveTime()="+tuneWheel.getYYYYMMDDmoveTime());
						}else {//时间轴未落在区间里，需将时分轴跳至匹配时间
							isINsdcardplayback = true;
							//回放模式下需自己清一下数据，render可能会出问题
							GetuiApplication.cachedThreadPool.execute(new Runnable() {
								@Override
								public void run() {
									try {
										Thread.sleep(800);

										PlaySurfaceView._playState = false;

										PlaySurfaceView.bfirstFrame = false;

									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
							});
							playrebackvideo(result);//播放指定时间点
							// This is the same zero check as the landscape path, but it reports
							// the SD card message as an alert crouton.
							if (TuneWheel.getappointtime(GetuiApplication.daylist, result)==0) {
								CroutonUtil.showCrouton(VideoPlay.this, 1, 1000, mContext.getResources().getString(R.string.SDcard_not_video), R.id.alternate_view_group, Style.ALERT);
								if (isINsdcardplayback) {
									try {
										if (GetuiApplication.arealist.size() != 0) {
											playrebackvideo(GxsUtil.getPreTime(GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getCurrentDate()+" "+GetuiApplication.arealist.get(GetuiApplication.arealist.size() - 1).getEndTime(),"50000"));//播放指定时间点
										}
									} catch (Exception e) {
										ToastUtil.toast(mContext, "eeror409");
									}
									
									isINsdcardplayback = false;
									istouch = false;
									tv_time_show();
									dogetTimelist(1,GxsTimeUtil.getnowOneDay());//获取sd录像时间

									AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getnowtime(GetuiApplication.daylist));
									tuneWheel.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
									tuneWheel_land.initViewParam(TuneWheel.getnowtime(GetuiApplication.daylist), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
									ToastUtil.gxsLog("wheel"," 回放状态时 SD卡没此段视频， 异常");
								}
							}else {
								istouch = false;

								AXLog.e("wzytest2", "defaultvalue:"+TuneWheel.getappointtime(GetuiApplication.daylist, result));
								tuneWheel.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, result), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
								tuneWheel_land.initViewParam(TuneWheel.getappointtime(GetuiApplication.daylist, result), GetuiApplication.daylist, GetuiApplication.arealist);//时间轴初始化
								ToastUtil.gxsLog("wheel"," 回放状态时 时间轴跳至指定时间="+TuneWheel.getappointtime(GetuiApplication.daylist, result));
							}
						}
					}
				}
			}

			// The go-to-now buttons show only while in SD playback with progress_out_flag set;
			// every other outcome above hides them.
			if(isINsdcardplayback&&progress_out_flag){
				RL_goto_current_time.setVisibility(View.VISIBLE);
				RL_goto_current_time_land.setVisibility(View.VISIBLE);
			}else{
				RL_goto_current_time.setVisibility(View.INVISIBLE);
				RL_goto_current_time_land.setVisibility(View.INVISIBLE);
			}
		}else if(msg.what == 10){//暂时不显示时间
			tv_time.setText("");
			tv_wheel_time_land.setText("");
			RL_tv_time.setVisibility(View.INVISIBLE);
		}else if(msg.what == 11){
			startround();
		}else if(msg.what == 12){
			stopround();
			// Controls are enabled again after the spinner stops, but only outside SD playback.
			if(!isINsdcardplayback){
				control(true);
			}
		}else if(msg.what == 13){//缓冲显示
			// The buffer percentage shows only before progress output starts and while not
			// reconnecting. It uses the value of progress at the time the message is handled.
			if(!progress_out_flag&&!reconnectflag){
				tv_infoconnect.setText(getResources().getString(R.string.In_buffer)+progress+"%");
			}
		}else if(msg.what == 14){
			if (GetuiApplication.videopalySmartdatas.size()==0) {
				tv_smartnothing.setVisibility(View.VISIBLE);
			}else{
				tv_smartnothing.setVisibility(View.INVISIBLE);
			}
			// With issetflag set and an empty source list, the current entries are kept instead of
			// being cleared.
			if(GetuiApplication.issetflag&&GetuiApplication.videopalySmartdatas.size()==0){
				ToastUtil.gxsLog("7777", "有执行动作，不刷新");
			}else {
				AXLog.e("7777", "!GetuiApplication.issetflag");
				ToastUtil.gxsLog("7777", "没有执行动作，则刷新");
				// The list is cleared and refilled in place, keeping the same instance.
				smartcontrlInfos.clear();
				for (int i = 0; i < GetuiApplication.videopalySmartdatas.size(); i++) {

					// Zones of type "17", "27" or "28" also send a smart device state request for
					// correctDevID.
					if(GxsUtil.getZoneType(GetuiApplication.videopalySmartdatas.get(i).getZoneID()).equals("17")||GxsUtil.getZoneType(GetuiApplication.videopalySmartdatas.get(i).getZoneID()).equals("27")||GxsUtil.getZoneType(GetuiApplication.videopalySmartdatas.get(i).getZoneID()).equals("28")){
						GxsAppUtil.getHWcorrectinfos(mContext, correctDevID, GetuiApplication.videopalySmartdatas.get(i).getZoneID(), "", "", "KEY_CLEAR", 0x1F800000L, 0L, 0L, 0L, BroadcastType.B_GetSmartDeviceState_REQ,BroadcastType.I_GetSmartDeviceState);
					}

					SmartcontrlInfo mSmartcontrlInfo;
					// A null zone ID is stored as an empty string.
					if (GetuiApplication.videopalySmartdatas.get(i).getZoneID()==null) {
						mSmartcontrlInfo = new SmartcontrlInfo("",GetuiApplication.videopalySmartdatas.get(i).getZoneName(),"" + GetuiApplication.videopalySmartdatas.get(i).getZoneRes(),GxsSmartUtil.getChildSmartstate(mContext, GetuiApplication.videopalySmartdatas.get(i)));

					}else{
						mSmartcontrlInfo = new SmartcontrlInfo(GetuiApplication.videopalySmartdatas.get(i).getZoneID(),GetuiApplication.videopalySmartdatas.get(i).getZoneName(),"" + GetuiApplication.videopalySmartdatas.get(i).getZoneRes(),GxsSmartUtil.getChildSmartstate(mContext, GetuiApplication.videopalySmartdatas.get(i)));
					}
					smartcontrlInfos.add(mSmartcontrlInfo);
				}

				// Notified once, after the whole rebuild.
				smartadapter.notifyDataSetChanged();
			}
		}
	}
	

	
	
}
