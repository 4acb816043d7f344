package com.sellavio.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvorix.lib360net.ClientApiEX.ClientApiExAssaint;
import com.syvorix.lib360net.Data.HHEnum.PTZMULV3DIR;
import com.syvorix.lib360net.Util.Tools;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.net.HandlerVideo;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.FileUtil;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.crouton.Style;
import com.sellavio.data.DatabaseService;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.lib360.video.PlaySurfaceView;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.CroutonUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;
import com.yfMp4v2.D360SynControl;
import java.util.ArrayList;

public class VideoPlay extends BaseActivity implements SoundPool.OnLoadCompleteListener {

	private PlaySurfaceView mPlaySurfaceView = null;

	
	private Button BTN_definition, BTN_definition_land;
	private LinearLayout LL_videoplay, LL_videoplay_anxin;
	private FrameLayout fl_show_land;
	private FrameLayout FL_loading;

	private Chronometer timer;
	private RelativeLayout rl_record_time;
	private ImageView ImageBtn_record;
	private ImageView ImageBtn_record_land;

	private FrameLayout videoguideing;// 手势指导
	private Handler videohandler2;
	
	private Context mContext;
	private DatabaseService UserDBservice;
	
	private String correctDevID = "";// 正在播放的设备ID
	private int correctDevType = 0; // 正在播放设备的型号
	private int correctsharestate = 0;
	private int correctDevPermission = 0;
	
	private int audioFlage = 2; // 0 正常声音的状态 1 静音状态 2 正在直播暂未获取该值;
	private int recordFlage = 0;// 0 录像关闭状态 1 录像开启状态;
	private boolean isback = false;

	/**
	 * Set to 1 when the back key forces portrait.
	 */
	private int issetOrientation = 0;
	private int isanxinDEVconnect = 0;// 判断安信视频是否连接成功,0:没有，1:有;

	/**
	 * Touch-down point used to measure the swipe.
	 */
	private float last_x;
	private float last_y;
	///////////////////// keyCode = android.view.KeyEvent.KEYCODE_BACK///////////////////
	// Handle the back button
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
			case android.view.KeyEvent.KEYCODE_BACK : {
					GetuiApplication.issetflag = false;
					UtilYF.Log(UtilYF.KeyProcess, "UdpTagSNVideoPlay", UtilYF.getLineInfo() + "llllllll");
					// In landscape the back key only returns to portrait
					if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
						if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
							
							this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
							issetOrientation = 1;
							
							// With isanxinDEVconnect at 0 the portrait view's touch listener is
							// removed.
							if(isanxinDEVconnect == 0){
								LL_videoplay.setOnTouchListener(null);
							}else if(isanxinDEVconnect == 1){
							}
						}
						// This break leaves result false and skips super.onKeyUp, so the activity
						// stays open after the rotation.
						break;
					}
					// The isback guard makes the capture and the play-state broadcast happen once
					// even if back and out() are both reached.
					if(!isback){
						isback = true;
						//截图
								capture(); 
								
								// The pause on the calling thread gives the capture thread a
								// chance to set its flag before the activity finishes.
								try {
									Thread.sleep(180);
								} catch (InterruptedException e1) {
									e1.printStackTrace();
								}
						sendbroadcast(BroadcastType.B_ReportVideoPlayState_RESP,
								BroadcastType.I_ReportVideoPlayState, "YES");
					}
					
					finish();
					overridePendingTransition(0, R.anim.activity_down);
			}
			default:
				result = super.onKeyUp(keyCode, event);
				break;
		}
		return result;

	}
	////////////////////////////////////////////////
	private void out(){
		if(!isback){
			isback = true;
			//截图
			capture(); 
			
			try {
				Thread.sleep(180);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			sendbroadcast(BroadcastType.B_ReportVideoPlayState_RESP,
					BroadcastType.I_ReportVideoPlayState, "YES");
		}
		
		finish();
		overridePendingTransition(0, R.anim.activity_down);
	}

	
	/////////////////////////////////////////////////////////////////////////////
	private void handlerRecord() {

		// Without external storage nothing happens: no state change and no UI update.
		if(CheckExternStorage()){
			if (0 == recordFlage) {

				recordFlage = 1;
				ImageBtn_record.setBackgroundResource(R.drawable.icon_recording);
				ImageBtn_record_land.setBackgroundResource(R.drawable.icon_recording);
	
				// The recorder receives the surface size at start, and both definition buttons
				// stay disabled until recording stops.
				BTN_definition_land.setEnabled(false);
				BTN_definition_land.setTextColor(Color.parseColor("#6D7275"));
				BTN_definition.setEnabled(false);
				BTN_definition.setTextColor(Color.parseColor("#6D7275"));
				rl_record_time.setVisibility(View.VISIBLE);
				FL_loading.setVisibility(View.VISIBLE);
				videoguideing.setVisibility(View.INVISIBLE);
				// Resetting the base to now makes the chronometer count from zero.
				timer.setBase(SystemClock.elapsedRealtime());
				timer.start();
	
				CroutonUtil.showCrouton(this, 1, 1000, mContext.getResources().getString(R.string.recording), R.id.alternate_view_group, Style.CONFIRM);
				String tmpFile = Tools.getyyyyMMdd_hhmmss_SSS() + ".mp4";
				String fileName = FileUtil.getSDphotoPath() + tmpFile;
				String tmp = FileUtil.getSDphotoPath() + tmpFile;
				boolean onlyVideoEx = false;
				if(GetuiApplication.video_playing_dev_type == 4166){
					onlyVideoEx = true;
				}
				// The file is named with a millisecond timestamp plus ".mp4" under the photo path;
				// fileName and tmp hold the same path.
				D360SynControl.setRecordLock(tmp, this.mPlaySurfaceView.mWidth,
						this.mPlaySurfaceView.mHeigh, 15, onlyVideoEx);
				UtilYF.Log(UtilYF.SeriousError, "VideoPlay", UtilYF.getLineInfo()
						+ "mPlaySurfaceView.mWidth: " + this.mPlaySurfaceView.mWidth
						+ "  mPlaySurfaceView.mHeigh : "
						+ this.mPlaySurfaceView.mHeigh
						+ " fileName  " + fileName + " tmp  " + tmp);
			} else if (1 == recordFlage) {
				AXLog.e("wzytest","1 == recordFlage");
				recordFlage = 0;
				// 录像结束后
				timer.stop();
				rl_record_time.setVisibility(View.GONE);
	
				BTN_definition_land.setEnabled(true);
				BTN_definition_land.setTextColor(Color.parseColor("#09C0E1"));
				BTN_definition.setEnabled(true);
				BTN_definition.setTextColor(Color.parseColor("#09C0E1"));
				ImageBtn_record.setBackgroundResource(R.drawable.icon_record);
				ImageBtn_record_land.setBackgroundResource(R.drawable.icon_record);
	
				// Only values 0 and 1 toggle; any other flag value is just logged.
				D360SynControl.clearRecordLock();
				
			} else {
				AXLog.e("wzytest","else == recordFlage");
				UtilYF.Log(UtilYF.SeriousError, "VideoPlay", UtilYF.getLineInfo()
						+ "invide param audioFlage " + audioFlage);
			}
		}
	}
	
	static public boolean capture() {
		new Thread() {
			@Override
			public void run() {

				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

					// The icon flag is not set when the last stream type is 140 or storage is not
					// mounted; the method returns true either way.
					if (HandlerVideo.lastStreamType != 140) {
						PlaySurfaceView.takePictrueDevIcon = true;
					}
				} else {
					UtilYF.Log(UtilYF.SeriousError, "VideoPlay", UtilYF.getLineInfo()
							+ " no sdcard. no  no  sdcard no  sdcard....");
				}

			}
		}.start();

		return true;
	}
	
	/**
	 * 触摸监听
	 * 
	 * @param flag
	 */
	private void setontouchlisten(boolean flag) {
		if (flag) {
			LL_videoplay_anxin.setOnTouchListener(new View.OnTouchListener() {
			
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					// ACTION_DOWN stores the start point; UP and CANCEL measure the displacement
					// from it.
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							last_x = event.getX();
							last_y = event.getY();
							break;
						case MotionEvent.ACTION_UP :
						case MotionEvent.ACTION_CANCEL :
							float distance_x = event.getX() - last_x;
							float distance_y = event.getY() - last_y;
							
							// 判断当前设备是否是第二代产品型号
							if(GxsUtil.IS_second_generation_type(GetuiApplication.video_playing_dev_type)){
								
								// Summed |dx|+|dy| decides: above 15 is a drag that moves the
								// camera, below 15 is a tap, and exactly 15 does nothing.
								if (Math.abs(distance_x) + Math.abs(distance_y) > 15) {
									// Shared devices (state 2) without bit 0x20 in the permission
									// mask get a toast and no camera movement.
									if (correctsharestate == 2 && (correctDevPermission & 0x20) != 0x20) {
										ToastUtil.toast(mContext, getString(R.string.videoplay_share_ptz));
										return true;
									}
									// The dominant axis picks the direction; screen y grows
									// downward, so a positive distance_y is a downward swipe.
									if (Math.abs(distance_x) > Math.abs(distance_y)) {
										if (distance_x > 0) {
											PTZ_second_generation_control(4);
										} else {
											PTZ_second_generation_control(3);
										}
									} else {
										if (distance_y > 0) {
											PTZ_second_generation_control(2);
										} else {
											PTZ_second_generation_control(1);
										}
									}
									return true;
								} else if (Math.abs(distance_x) + Math.abs(distance_y) < 15) {
									if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
										if (fl_show_land.isShown()) {
											fl_show_land.setVisibility(View.INVISIBLE);
											fl_show_land.requestLayout();
										} else {
											fl_show_land.setVisibility(View.VISIBLE);
											fl_show_land.requestLayout();
											// Clearing message 1 before posting keeps a single
											// pending message, so repeated taps restart the 3000
											// ms delay.
											videohandler2.removeMessages(1);
											videohandler2.sendEmptyMessageDelayed(1, 3 * 1000);
										}
									}
								}
								
							}else{
								
								// Each axis has a dead band of ±30; an axis outside it sets that
								// direction component.
								int max = 30;
								int min = -30;
								
								// Drags whose summed axis distances exceed 15 but stay inside ±30
								// on both axes match no branch below (e.g. dx=20, dy=10), so no
								// command is sent, yet the gesture is still consumed.
								if ((Math.abs(distance_x) + Math.abs(distance_y)) > (15)) {
									if (correctsharestate == 2 && (correctDevPermission & 0x20) != 0x20) {
										ToastUtil.toast(mContext, getString(R.string.videoplay_share_ptz));
										return true;
									}
									// 判断云台的方向
									if ((distance_x > max)
											&& (distance_y > max)) {
										// 向右下
										ToastUtil.gxsLog("move", "向右下x=" + (int) Math.abs(distance_x) + "y="
												+ (int) Math.abs(distance_y));
										if (GxsUtil.isVH104DNMG(correctDevType)) {
											// Diagonal moves size the step from the vertical
											// distance only.
											ClientApiExAssaint.MULV3PTZControl(
													GetuiApplication.UserName,
													GetuiApplication.PassWord,
													correctDevID,
													GetuiApplication.crrect_chn,
													moveorientation((int) Math.abs(distance_x),
															(int) Math.abs(distance_y), 4),
													movesize((int) Math.abs(distance_y)), "PTZ_M");
										} else
											PTZ_control(8, 0, (int) Math.abs(distance_x) * 2, (int) Math.abs(distance_y),
													8);
									} else if ((distance_x < min)
											&& (distance_y > max)) {
										// 向左下
										ToastUtil.gxsLog("move", "向左下x=" + (int) Math.abs(distance_x) + "y="
												+ (int) Math.abs(distance_y));
										if (GxsUtil.isVH104DNMG(correctDevType)) {
											ClientApiExAssaint.MULV3PTZControl(
													GetuiApplication.UserName,
													GetuiApplication.PassWord,
													correctDevID,
													GetuiApplication.crrect_chn,
													moveorientation((int) Math.abs(distance_x),
															(int) Math.abs(distance_y), 2),
													movesize((int) Math.abs(distance_y)), "PTZ_M");
										} else
											PTZ_control(7, 0, (int) Math.abs(distance_x) * 2, (int) Math.abs(distance_y),
													7);
									} else if (distance_x > max
											&& distance_y < min) {
										// 向右上
										ToastUtil.gxsLog("move", "向右上x=" + (int) Math.abs(distance_x) + "y="
												+ (int) Math.abs(distance_y));
										if (GxsUtil.isVH104DNMG(correctDevType)) {
											ClientApiExAssaint.MULV3PTZControl(
													GetuiApplication.UserName,
													GetuiApplication.PassWord,
													correctDevID,
													GetuiApplication.crrect_chn,
													moveorientation((int) Math.abs(distance_x),
															(int) Math.abs(distance_y), 3),
													movesize((int) Math.abs(distance_y)), "PTZ_M");
										} else
											PTZ_control(6, 0, (int) Math.abs(distance_x) * 2, (int) Math.abs(distance_y),
													6);
									} else if (distance_x < min
											&& distance_y < min) {
										// 向左上
										ToastUtil.gxsLog("move", "向左上x=" + (int) Math.abs(distance_x) + "y="
												+ (int) Math.abs(distance_y));
										if (GxsUtil.isVH104DNMG(correctDevType)) {
											ClientApiExAssaint.MULV3PTZControl(
													GetuiApplication.UserName,
													GetuiApplication.PassWord,
													correctDevID,
													GetuiApplication.crrect_chn,
													moveorientation((int) Math.abs(distance_x),
															(int) Math.abs(distance_y), 1),
													movesize((int) Math.abs(distance_y)), "PTZ_M");
										} else
											PTZ_control(5, 0, (int) Math.abs(distance_x) * 2, (int) Math.abs(distance_y),
													5);
									} else if (distance_x < min
											&& distance_y <= max
											&& distance_y >= min) {
										// 向左
										ToastUtil.gxsLog("move", "向左x=" + (int) Math.abs(distance_x) + "y="
												+ (int) Math.abs(distance_y));
										if (GxsUtil.isVH104DNMG(correctDevType))

											ClientApiExAssaint.MULV3PTZControl(GetuiApplication.UserName,
													GetuiApplication.PassWord, correctDevID,
													GetuiApplication.crrect_chn, PTZMULV3DIR.LEFT,
													movesize((int) Math.abs(distance_x)), "PTZ_M");
										else
											PTZ_control(3, 0, (int) Math.abs(distance_x) * 2, (int) Math.abs(distance_y),
													3);
									} else if (distance_x > max
											&& distance_y <= max
											&& distance_y >= min) {
										// 向右
										ToastUtil.gxsLog("move", "向右x=" + (int) Math.abs(distance_x) + "y="
												+ (int) Math.abs(distance_y));
										if (GxsUtil.isVH104DNMG(correctDevType))
											ClientApiExAssaint.MULV3PTZControl(GetuiApplication.UserName,
													GetuiApplication.PassWord, correctDevID,
													GetuiApplication.crrect_chn, PTZMULV3DIR.RIGHT,
													movesize((int) Math.abs(distance_x)), "PTZ_M");
										else

											PTZ_control(4, 0, (int) Math.abs(distance_x) * 2, (int) Math.abs(distance_y),
													4);
									} else if (distance_x <= max
											&& distance_x >= min
											&& distance_y > max) {
										// 向下
										ToastUtil.gxsLog("move", "向下x=" + (int) Math.abs(distance_x) + "y="
												+ (int) Math.abs(distance_y));
										if (GxsUtil.isVH104DNMG(correctDevType))
											ClientApiExAssaint.MULV3PTZControl(GetuiApplication.UserName,
													GetuiApplication.PassWord, correctDevID,
													GetuiApplication.crrect_chn, PTZMULV3DIR.DOWN,
													movesize((int) Math.abs(distance_y)), "PTZ_M");
										else
											PTZ_control(2, 0, (int) Math.abs(distance_x) * 2, (int) Math.abs(distance_y),
													2);
									} else if (distance_x <= max
											&& distance_x >= min
											&& distance_y < min) {
										// 向上
										ToastUtil.gxsLog("move", "向上x=" + (int) Math.abs(distance_x) + "y="
												+ (int) Math.abs(distance_y));
										if (GxsUtil.isVH104DNMG(correctDevType))
											ClientApiExAssaint.MULV3PTZControl(GetuiApplication.UserName,
													GetuiApplication.PassWord, correctDevID,
													GetuiApplication.crrect_chn, PTZMULV3DIR.UP,
													movesize((int) Math.abs(distance_y)), "PTZ_M");
										else
											PTZ_control(1, 0, (int) Math.abs(distance_x) * 2, (int) Math.abs(distance_y),
													1);
									}
									return true;
								} else if (Math.abs(distance_x) + Math.abs(distance_y) < 15) {
									if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
										if (fl_show_land.isShown()) {
											fl_show_land.setVisibility(View.INVISIBLE);
											fl_show_land.requestLayout();
										} else {
											fl_show_land.setVisibility(View.VISIBLE);
											fl_show_land.requestLayout();
											videohandler2.removeMessages(1);
											videohandler2.sendEmptyMessageDelayed(1, 3 * 1000);
										}
									}
								}
								
							}
							
							break;
					}
					// ACTION_DOWN and unhandled cases return false and leave the event unconsumed.
					return false;
				}
			
			});
		} else {
			LL_videoplay_anxin.setOnTouchListener(null);
		}
	}
	/**
	 * 移动距离大小
	 * 
	 * @param moveSize
	 * @return
	 */
	private int movesize(int moveSize) {
		// Buckets: 0-70 gives 1, 71-140 gives 2, 141-210 gives 3, 211-350 gives 4, above that 5;
		// e.g. 100 gives 2.
		if (moveSize <= 70) {
			return 1;
		} else if (moveSize <= 140) {
			return 2;
		} else if (moveSize <= 210) {
			return 3;
		} else if (moveSize <= 350) {
			return 4;
		} else {
			return 5;
		}
	}
	/**
	 * 移动方向
	 * 
	 * @param ptztag
	 * @return
	 */
	private PTZMULV3DIR moveorientation(int distance_x, int distance_y, int ptztag) {
		// Tags map 1 up-left, 2 down-left, 3 up-right, 4 down-right; any other tag returns DOWN.
		PTZMULV3DIR mPTZMULV3DIR = PTZMULV3DIR.DOWN;
		switch (ptztag) {
			case 1 : {
					// The horizontal direction wins only when x exceeds y by more than 50: tag 1
					// with x=120, y=60 gives LEFT, while x=100, y=60 gives UP.
					if (distance_x > distance_y + 50) {
						mPTZMULV3DIR = PTZMULV3DIR.LEFT;
					} else {
						mPTZMULV3DIR = PTZMULV3DIR.UP;
					}
					break;
				}
			case 2 : {
					if (distance_x > distance_y + 50) {
						mPTZMULV3DIR = PTZMULV3DIR.LEFT;
					} else {
						mPTZMULV3DIR = PTZMULV3DIR.DOWN;
					}
					break;
				}
			case 3 : {
					if (distance_x > distance_y + 50) {
						mPTZMULV3DIR = PTZMULV3DIR.RIGHT;
					} else {
						mPTZMULV3DIR = PTZMULV3DIR.UP;
					}
					break;
				}
			case 4 : {
					if (distance_x > distance_y + 50) {
						mPTZMULV3DIR = PTZMULV3DIR.RIGHT;
					} else {
						mPTZMULV3DIR = PTZMULV3DIR.DOWN;
					}
					break;
				}
		}
		return mPTZMULV3DIR;
	}
	
	
	/**
	 * 云台控制
	 * 
	 * @param PTZType
	 *            方向
	 */
	private void PTZ_control(int PTZType, int pramSpeed, int DistanceX, int DistanceY, int ptztag) {
		try {
			if (UserDBservice == null) {
				UserDBservice = new DatabaseService(mContext);
			}
			ArrayList<InternetSetInfo> InternetSetInfos = UserDBservice.findOneLanDeviceListInfo(correctDevID);
			// An empty device list makes get(0) throw; the catch below swallows it, so no PTZ
			// request is sent.
			String serviceIp = InternetSetInfos.get(0).getP2pIp();
			int servicePort = InternetSetInfos.get(0).getP2pPort();
	
			String LanIp = GxsUtil.get_signalling_Local_ip(correctDevID);
			int LanPort = GxsUtil.get_signalling_Local_Port(correctDevID);
			String username = GetuiApplication.UserName;
			String password = GetuiApplication.PassWord;
			String IMEI = GxsUtil.getDeviceIMEI(mContext);
	
			int mode = 1;
			int correctonlineflag = GxsUtil.deceiveOnlineFlag(correctDevID);
			// Online flag 2 or 3 selects mode 0; any other value keeps mode 1.
			if (correctonlineflag == 2 || correctonlineflag == 3) {
				mode = 0;
			}
			// Fields are joined with '%' in a fixed order (server ip, port, user, password, IMEI,
			// type, speed, x, tag, LAN ip, LAN port, mode, device id, y), and the receiver depends
			// on that order.
			GetuiApplication.sendbroadcast(BroadcastType.B_PTZControl_REQ, BroadcastType.I_PTZControl, serviceIp + "%"
					+ servicePort + "%" + username + "%" + password + "%" + IMEI + "%" + PTZType + "%" + pramSpeed + "%"
					+ DistanceX + "%" + ptztag + "%" + LanIp + "%" + LanPort + "%" + mode + "%" + correctDevID + "%"
					+ DistanceY);
	
		} catch (Exception e) {
	
		}
	}
}
