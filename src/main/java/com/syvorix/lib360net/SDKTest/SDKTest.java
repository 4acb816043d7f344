/*
 * Static test entry points that drive device SDK calls with fixed arguments and log before and
 * after each one. The first three methods call the SDK directly on the caller's thread. Most of
 * the others start a background thread that sleeps, makes one or more SDK calls, and logs, while
 * the method itself returns 0 at once. So a caller learns nothing about the call's outcome from
 * the return value and must read the logs. Credentials come from GlobalArea.LoginUser and
 * GlobalArea.LoginPassword. The static idAlarm is the only state this class sets.
 */
package com.syvorix.lib360net.SDKTest;

import com.CalneDor.interfaces.IDownloadAlarmFileProgress;
import com.syvorix.lib360net.ClientApiEX.CSAgent;
import com.syvorix.lib360net.ClientApiEX.ClientApiExAssaint;
import com.syvorix.lib360net.Data.HHEnum;
import com.syvorix.lib360net.ResumeFromBreakPoint.RFBPAssistant;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.agency.SDKAssistant;
import com.taldaza.sdkData.SDKDowloadPlan;
import com.taldaza.sdkinterface.DeviceSysteam;
import com.sellavio.common.GlobalArea;

public class SDKTest {
	/**
	 * Appended to a prefix to form log tags, e.g. "SDK" + TAG gives "SDKSDKTest" and "904" + TAG
	 * gives "904SDKTest".
	 */
	private final static String TAG = "SDKTest";
	
	/**
	 * Device ID targeted by the smart-accessory update/delete tests and by every pan-tilt command
	 * in TestMULPTZControl.
	 */
	private static final String TD104DPTZ = "XS-DSW-2015072400006";
	private static final String TD104NID = "XS-DSW-2015072400005";
	
	/**
	 * Holds the progress listener built by DownloadFile; stays null until that method has run
	 * once.
	 */
	static IDownloadAlarm idAlarm = null;

	/*
	 * 取消设备联防的状态列表
	 */
	public static void SDKAssistantTest() {
		String pre = "SDK";
		// The cancel call sits inside the string concatenation, so the request is sent while the
		// log message is built and its return value ends up in the log text.
		UtilYF.Log(UtilYF.KeyProcess, pre + TAG, UtilYF.getLineInfo()
				+ " 测试取消设备联防的状态列表方法调用状态 "
				+ SDKAssistant.CancelPoliceService(GlobalArea.LoginUser, GlobalArea.LoginPassword));

	}
	/************************** 904 智能配件测试 ******************/
	
	/*
	 * 更新智能配件
	 */
	public static void UpdateSmartDeviceTest() {
		String classT = "904" + TAG;
		UtilYF.Log(UtilYF.KeyProcess, classT, UtilYF.getLineInfo()
				+ " 更新 智能配件 测试 start ");

		// Blocks the calling thread between the start and end logs; the SDK return value is
		// discarded, so only SDK-side logging shows success or failure.
		ClientApiExAssaint.UpdateSmartDevice(GlobalArea.LoginUser, GlobalArea.LoginPassword,
				TD104DPTZ, "808AFFFF", "testdevice", 5, false,
				"XXX", 0, 0);

		UtilYF.Log(UtilYF.KeyProcess, classT, UtilYF.getLineInfo()
				+ "  更新 智能配件 测试  end ");
	}

	/*
	 * 删除智能配件
	 */
	public static void DelSmartTest() {
		String classT = "904" + TAG;
		UtilYF.Log(UtilYF.KeyProcess, classT, UtilYF.getLineInfo()
				+ " 删除 智能配件测试 start ");

		// Uses the same device ID and "808AFFFF" value as UpdateSmartDeviceTest, so running both
		// updates and then removes the same accessory entry.
		ClientApiExAssaint.Delete(GlobalArea.LoginUser, GlobalArea.LoginPassword,
				TD104DPTZ, "808AFFFF", "XXX");

		UtilYF.Log(UtilYF.KeyProcess, classT, UtilYF.getLineInfo()
				+ "  删除 智能配件测试  end ");
	}

	/*
	 * 云台控制测试：每隔 3 秒依次发送上、下、左、右
	 */
	public static void TestMULPTZControl() {

		// Runs on its own thread because the sequence blocks for four 3-second sleeps, 12 seconds
		// in all, before the end log.
		new Thread() {
			public void run() {

				UtilYF.Log(UtilYF.KeyProcess, "mulptzSDKTest", UtilYF
						.getLineInfo() + " PTZcontrol start ");
				try {
					// An interrupt is only printed; the remaining commands still run, so
					// interrupting shortens one pause but does not cancel the sequence.
					sleep(1000 * 3);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}

				// 测试1
				 ClientApiExAssaint.MULV3PTZControl(GlobalArea.LoginUser, GlobalArea.LoginPassword,
				 TD104DPTZ, 1, HHEnum.PTZMULV3DIR.UP, 3, "");
				
				 UtilYF.Log(UtilYF.KeyProcess, "mulptzSDKTest", UtilYF
				 .getLineInfo() + " UP ");
				 
				 try {
						sleep(1000 * 3);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}

				// 测试2
				ClientApiExAssaint.MULV3PTZControl(GlobalArea.LoginUser, GlobalArea.LoginPassword,
						TD104DPTZ, 1, HHEnum.PTZMULV3DIR.DOWN, 3, "");
				
				UtilYF.Log(UtilYF.KeyProcess, "mulptzSDKTest", UtilYF
						.getLineInfo() + " DOWN ");
				try {
					sleep(1000 * 3);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}

				// 测试3
				ClientApiExAssaint.MULV3PTZControl(GlobalArea.LoginUser, GlobalArea.LoginPassword,
						TD104DPTZ, 1, HHEnum.PTZMULV3DIR.LEFT, 3, "");
				
				UtilYF.Log(UtilYF.KeyProcess, "mulptzSDKTest", UtilYF
						.getLineInfo() + " RIGHT ");
				try {
					sleep(1000 * 3);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}

				// 测试4
				ClientApiExAssaint.MULV3PTZControl(GlobalArea.LoginUser, GlobalArea.LoginPassword,
						TD104DPTZ, 1, HHEnum.PTZMULV3DIR.RIGHT, 3, "");
				
				UtilYF.Log(UtilYF.KeyProcess, "mulptzSDKTest", UtilYF
						.getLineInfo() + "  PTZcontrol  end ");
			}
		}.start();
	}

	/*
	 * 防区列表测试
	 */
	public static void GetZoneListTest() {
		// The thread waits 3 s, runs DelSmartTest, then sleeps 15 + 10 s, logs, and sleeps another
		// 18 s, roughly 46 seconds of blocking in total.
		new Thread() {
			public void run() {

				UtilYF.Log(UtilYF.KeyProcess, "905SDKTest", UtilYF
						.getLineInfo()
						+ " -----------------------");
				try {
					sleep(1000 * 3);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}

				UtilYF.Log(UtilYF.KeyProcess, "905SDKTest", UtilYF
						.getLineInfo()
						+ " 添加905防区测试 start ");

				// DelSmartTest runs here on the background thread, so its delete request does not
				// block the caller of GetZoneListTest.
				DelSmartTest();

				UtilYF.Log(UtilYF.KeyProcess, "905SDKTest", UtilYF
						.getLineInfo()
						+ " 添加905防区测试 end  start sleep 5");
				try {
					// Together with the following 10-second sleep this pauses 25 seconds before
					// the next log lines.
					sleep(1000 * 15);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}

				try {
					sleep(1000 * 10);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				
				UtilYF.Log(UtilYF.KeyProcess, "905SDKTest", UtilYF
						.getLineInfo()
						+ " 获取905防区信息测试 end --- ");
				UtilYF.Log(UtilYF.KeyProcess, "905SDKTest", UtilYF
						.getLineInfo()
						+ "UpdateSmartDeviceTest 获取905防区信息测试 start --- ");
				UtilYF.Log(UtilYF.KeyProcess, "905SDKTest", UtilYF
						.getLineInfo()
						+ "UpdateSmartDeviceTest 获取905防区信息测试 end --- ");
				
				try {
					sleep(1000 * 18);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}

			}
		}.start();
		// Runs on the calling thread right after start(), so this end line normally appears in the
		// log before any of the background thread's output.
		UtilYF.Log(UtilYF.KeyProcess, "905SDKTest", UtilYF.getLineInfo()
				+ " 获取905防区信息测试 end ");
	}

	/**
	 * Returns 0 immediately; the alarm-log query runs about 5 seconds later on the new thread and
	 * its result is not reported back.
	 */
	public static int GetAlarmLog() {
		new Thread() {
			public void run() {

				UtilYF.Log(UtilYF.KeyProcess, "905SDKTest", UtilYF
						.getLineInfo()
						+ " 获取布撤防日志 ");
				try {
					sleep(1000 * 5);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}

				// Fixed start time and 0 are passed straight through; whatever CSAgent returns is
				// ignored.
				CSAgent.GetAlarmLog("2016-10-10 10:00:00", 0);

				UtilYF.Log(UtilYF.KeyProcess, "905SDKTest", UtilYF
						.getLineInfo()
						+ " 获取布撤防日志 end");
			}
		}.start();

		return 0;
	}

	/*
	 * GetInviteCode  邀请码
	 */
	public static int GetInviteCode() {
		new Thread() {
			public void run() {

				UtilYF.Log(UtilYF.KeyProcess, "DSISDKTest", UtilYF
						.getLineInfo()
						+ " 获取邀请码 ");
				try {
					sleep(1000 * 5);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}

				// The device ID here differs from the class constants and is passed literally with
				// 0; the result is discarded.
				CSAgent.GetInviteCode("VS-360-2015102800002", 0);

				UtilYF.Log(UtilYF.KeyProcess, "DSISDKTest", UtilYF
						.getLineInfo()
						+ " 获取邀请码 end");
			}
		}.start();

		return 0;
	}
	
	/*
	 * CommitInviteCode 提交邀请码
	 */
	public static int CommitInviteCode() {
		new Thread() {
			public void run() {

				UtilYF.Log(UtilYF.KeyProcess, "DSISDKTest", UtilYF
						.getLineInfo()
						+ " 提交邀请码 ");
				try {
					sleep(1000 * 5);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}

				// Commits a fixed code, then pauses 5 seconds before reading the shared-device
				// list below.
				CSAgent.CommitInviteCode("57831299");

				 try {
					sleep(1000 * 5);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				} 
				 
				 // GetSharedDeviceCount is re-read on every iteration, so the bound follows the
				 // count as it stands at each check; a count of 0 prints nothing.
				 for( int i = 0; i< CSAgent.GetSharedDeviceCount(); i++){
					 CSAgent.GetSharedDeviceNode(i).print("DSISDKTest");
				 }

				UtilYF.Log(UtilYF.KeyProcess, "DSISDKTest", UtilYF
						.getLineInfo()
						+ " 提交邀请码 end");
			}
		}.start();

		return 0;
	}
	
	/*
	 * QuerDeviceShareInfo 设备共享 共享列表查询
	 */
	public static int QuerDeviceShareInfo() {
		new Thread() {
			public void run() {

				UtilYF.Log(UtilYF.KeyProcess, "DSISDKTest", UtilYF
						.getLineInfo()
						+ " 设备共享  查询 ");
				try {
					sleep(1000 * 5);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}

				CSAgent.QueryShareInfo();

				UtilYF.Log(UtilYF.KeyProcess, "DSISDKTest", UtilYF
						.getLineInfo()
						+ "设备共享信息  查询 end");
			}
		}.start();

		return 0;
	}
	
	/*
	 * DelDeviceShare 删除
	 */
	public static int DelDeviceShare() {
		new Thread() {
			public void run() {

				UtilYF.Log(UtilYF.KeyProcess, "DSISDKTest", UtilYF
						.getLineInfo()
						+ "删除 设备共享  查询 ");
				try {
					sleep(1000 * 5);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}

				// Uses share identifier 2802, the same one UpdatePermission changes, so running
				// this first leaves that test acting on a removed share.
				CSAgent.DelShareInfo(2802);


				UtilYF.Log(UtilYF.KeyProcess, "DSISDKTest", UtilYF
						.getLineInfo()
						+ "删除 设备共享信息  查询 end");
			}
		}.start();

		return 0;
	}
	
	/*
	 * UpdatePermission
	 */
	public static int UpdatePermission() {
		new Thread() {
			public void run() {

				UtilYF.Log(UtilYF.KeyProcess, "DSISDKTest", UtilYF
						.getLineInfo()
						+ " 设备共享  更新权限");
				try {
					sleep(1000 * 5);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}

				// Sets permission value 8 on share 2802; the return value is not logged.
				CSAgent.UpdateSharePermission(2802, 8);
				
				UtilYF.Log(UtilYF.KeyProcess, "DSISDKTest", UtilYF
						.getLineInfo()
						+ "设备共享信息  更新权限 end" );
			}
		}.start();

		return 0;
	}
	
	
	
	public static void TEST() {
	}
	
	/*
	 * DownloadFile
	 */
	public static int DownloadFile() {
		// IDownloadAlarm is a non-static inner class, so a throwaway SDKTest instance is created
		// only to construct it before it is stored in the static field.
		idAlarm = new SDKTest().new IDownloadAlarm();
		new Thread() {
			public void run() {

				try {
					sleep(1000 * 5);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}

				try {
					sleep(1000 * 1);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
		}.start();

		return 0;
	}
	
	/**
	 * Progress callback that logs all five arguments at SeriousError level and always returns 0,
	 * whatever the error code.
	 */
	class IDownloadAlarm implements IDownloadAlarmFileProgress{

		@Override
		public int DowloadFileProgress(final String devID, String alarmTime, final int fileType, final int per,
				int errorCode) {
			UtilYF.Log(UtilYF.SeriousError, "SDKtestSDKTest", UtilYF
					.getLineInfo()
					+ " devID " + devID + " alarmTime " + alarmTime + " fileType " + fileType + " per " + per + " errorCode " + errorCode );
			return 0;
		}
		
	}
	
	/*
	 * GetDownloadPer 后台断点信息查询
	 */
	public static int GetDownloadPer() {
		new Thread() {
			public void run() {

				// Starts at 0 and is only assigned after the plan lookup, so the null branch below
				// always logs 0.
				int per = 0;
				try {
					sleep(1000 * 5);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
					
				
				int type = 34;
				// Looks up a stored download plan through the DeviceSysteam singleton using type
				// 34; a null result means no record matched the device, time and user.
				DeviceSysteam mSysteam = DeviceSysteam.getDeviceSysteam();
				SDKDowloadPlan info = mSysteam.queryDowloadFileInfo("VS-360-2015102800004", "2016-11-01 10:00:04", GlobalArea.LoginUser ,
						type,"testaccount01");
				if (info != null){
					info.print(UtilYF.SeriousError,"rfbp");
				}else{
					UtilYF.Log(UtilYF.SeriousError, "rfbpSDKTest", UtilYF
							.getLineInfo()
							+ "--没有数据 查询到   " + per);
				}
				
				// Asks RFBPAssistant for the progress of the same device and time, but with type 2
				// rather than the 34 used for the plan lookup.
				per = RFBPAssistant.GetDownloadPer("VS-360-2015102800004", "2016-11-01 10:00:04", GlobalArea.LoginUser , 2);
				
				UtilYF.Log(UtilYF.SeriousError, "rfbpSDKTest", UtilYF
						.getLineInfo()
						+ "-------------- per   " + per);
				
			}
		}.start();

		return 0;
	}
	
	public static int GetSVR() {
		new Thread() {
			public void run() {
				
				while(true){
					try {
						sleep(1000 * 5);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					break;
					
				}
				

			}
		}.start();

		return 0;
	}
}
