/*
 * Defines the schema of a local SQLite database of ten tables and migrates older copies of it.
 * SQLiteOpenHelper calls onCreate when the file does not exist and onUpgrade when the stored
 * version is below DATABASE_VERSION. Both run the same CREATE TABLE IF NOT EXISTS statements, so
 * either path ends with every table present. onUpgrade then applies version-specific steps keyed
 * on oldVersion, using checkColumnExist1 to probe a table's columns before altering it.
 */
package com.sellavio.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.sellavio.util.AXLog;
import com.sellavio.util.ToastUtil;

public class SdCardDBHelper extends SQLiteOpenHelper {

	public static final String TAG = "SdCardDBHelper";
	/**
	 * Only a file name with no path, so the Context resolves it inside the app's private databases
	 * directory. The field is read when a helper is constructed, so changing it later affects only
	 * helpers built afterwards.
	 */
	public static String DATABASE_NAME = "sddb.db";

	// 数据库版本号
	public static int DATABASE_VERSION =5;
	
	
	/**
	 * Nothing is opened here. The file is created or upgraded on the first getReadableDatabase or
	 * getWritableDatabase call. For example, a file stored at version 3 gives onUpgrade(db, 3, 5)
	 * and a missing file gives onCreate. The null factory means default cursors are used.
	 */
	public SdCardDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	//在此创建GXS业务相关的数据库表
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs once per new database file, before the version number is written into it.
		AXLog.e("wzytest", "开始创建数据库表");
		// All ten CREATE statements share one try block. If one throws, the rest are skipped and
		// the exception is logged and rethrown, so SQLiteOpenHelper rolls back and does not
		// record the new version. The next open runs onCreate again. OperationLogInfo.settime is
		// the only INTEGER column; every other
		// column is text.
		try {
			// Several column names have spaces in front of them inside the strings. SQLite drops
			// that whitespace, so the real names are as written without it, for example
			// DevLocation.
			db.execSQL("CREATE TABLE IF NOT EXISTS photoInfo ("
							+ "id integer primary key autoincrement, "
							+ "DevID text, "
							+ "FileType text, "
							+ " DevLocation text,"
							+ "DevName text,"
							+ "TakedTime text,"
							+ "Takedyear text,"
							+ "Takedmonth text,"
							+ "Takedday text,"
							+ "StorePath text,"
							+ "UserName text,"
							+ "FileName text"
							+ ");"
			);
			//hardware_flag_Info表用于存储不同状态下的软硬件信息
			db.execSQL("CREATE TABLE IF NOT EXISTS hardware_flag_Info ("
					+ "id integer primary key autoincrement, "
					+ "smartID text,"
					+ "userandserviceaddress text, "
					+ " ischeck text"
					+ ");"
			);
			//智能家居设备信息表  ZoneName:设备名  ZoneID：设备id  ZoneType：设备类型   ZoneAlarmType：报警类型  ZoneDelayTime：延时时间 
			//ZoneOpenState:防区布防状态   ZoneCanDelete：是否允许删除
			db.execSQL("CREATE TABLE IF NOT EXISTS SmartHomeDevInfo ("
					+ "id integer primary key autoincrement, "
					+ "ZoneName text, "
					+ "ZoneID text,"
					+ "Username text,"
					+ "Password text,"
					+ "Serviceaddress text,"
					+ " DevID text,"
					+ " ZoneType text,"
					+ " ZoneAlarmType text,"
					+ " ZoneAction text,"
					+ " LastID text,"
					+ " Sample0 text,"
					+ " Sample1 text,"
					+ " Sample2 text,"
					+ " Sample3 text,"
					+ " SampleTime text,"
					+ " ZoneDelayTime text,"
					+ " ZoneOpenState text,"
					+ " ZoneCanDelete text"
					+ ");"
			);
			//锁开门记录表
			db.execSQL("CREATE TABLE IF NOT EXISTS LockRecordInfo ("
					+ "id integer primary key autoincrement, "
					+ " ZoneID text,"
					+ "CardID text, "
					+ " devID text,"
					+ " areaName text,"
					+ " action text,"
					+ " recordTime text,"
					+ " username text,"
					+ " serviceaddress text"
					+ ");"
			);
			// 门锁卡信息表：卡的ID，卡的备注名，用户名，服务器
			db.execSQL("CREATE TABLE IF NOT EXISTS LockCardInfo ("
					+ "id integer primary key autoincrement, "
					+ " ZoneID text,"
					+ " CardRemakename text,"
					+ "CardID text, "
					+ "DevID text,"
					+ " Username text,"
					+ " Svr text"
					+ ");"
			);
			// 数据缓存表 hw_value_Info
			db.execSQL("CREATE TABLE IF NOT EXISTS HW_value_Info ("
					+ "id integer primary key autoincrement, "
					+ " DevID text,"
					+ " ZoneID text, "
					+ "Sample0 text,"
					+ " Sample1 text,"
					+ " Sample2 text,"
					+ " Sample3 text,"
					+ " HwTid text,"
					+ " SampleTime text,"
					+ " standby1 text,"
					+ " standby2 text,"
					+ " standby3 text,"
					+ " Username text,"
					+ " Svr text"
					+ ");"
			);
			// 电流数据信息表 ELC_GSM_DATA_Info
			db.execSQL("CREATE TABLE IF NOT EXISTS ELC_GSM_DATA_Info ("
					+ "id integer primary key autoincrement, "
					+ " ELC_DevID text,"
					+ " ELC_DevName text, "
					+ "RecTime text,"
					+ " APhaseCurrent text,"
					+ " APhaseTemperature text,"
					+ " BPhaseCurrent text,"
					+ " BPhaseTemperature text,"
					+ " CPhaseCurrent text,"
					+ " CPhaseTemperature text,"
					+ " leftCurrent text,"
					+ " temperature text,"
					+ " datastate text,"
					+ " Username text,"
					+ " Svr text,"
					+ " ElectricSignal text"
					+ ");"
			);
			// 电流预警信息表 ELC_GSM_alarm_Info
			db.execSQL("CREATE TABLE IF NOT EXISTS ELC_GSM_alarm_Info ("
					+ "id integer primary key autoincrement, "
					+ " ELC_DevID text,"
					+ " ELC_DevName text, "
					+ "RecTime text,"
					+ " APhaseCurrent text,"
					+ " APhaseTemperature text,"
					+ " BPhaseCurrent text,"
					+ " BPhaseTemperature text,"
					+ " CPhaseCurrent text,"
					+ " CPhaseTemperature text,"
					+ " leftCurrent text,"
					+ " temperature text,"
					+ " datastate text,"
					+ " msgID text,"
					+ " alarmtime text,"
					+ " data3 text,"
					+ " Username text,"
					+ " Svr text"
					+ ");"
			);
			// ELC_GSM_threshold_Info报警阈值信息表
			db.execSQL("CREATE TABLE IF NOT EXISTS ELC_GSM_threshold_Info ("
					+ "id integer primary key autoincrement, "
					+ " ELC_DevID text,"
					+ " ELC_DevName text, "
					+ "preAlarmTempA text,"
					+ " preAlarmTempB text,"
					+ " preAlarmTempC text,"
					+ " preAlarmTemp text,"
					+ " preAlarmCurrentA text,"
					+ " preAlarmCurrentB text,"
					+ " preAlarmCurrentC text,"
					+ " preAlarmCurrentLeft text,"
					+ " alarmTempA text,"
					+ " alarmTempB text,"
					+ " alarmTempC text,"
					+ " alarmTemp text,"
					+ " alarmCurrentA text,"
					+ " alarmCurrentB text,"
					+ " alarmCurrentC text,"
					+ " alarmCurrentLeft text,"
					+ " Username text,"
					+ " Svr text"
					+ ");"
			);
			
			//OperationLogInfo 操作记录信息表
			db.execSQL("CREATE TABLE IF NOT EXISTS OperationLogInfo ("
					+ "id integer primary key autoincrement, "
					+ " username text,"
					+ " settype text, "
					+ "setaction text,"
					+ " settime INTEGER,"
					+ " devID text,"
					+ " info1 text,"
					+ " info2 text,"
					+ " serviceaddress text"
					+ ");"
			);
			
			// Reached only after all ten statements have succeeded.
			Log.e(TAG, "创建离线所需数据库表成功");
		} catch (SQLException se) {
			// A failure is logged and rethrown, so the open fails and no version is recorded.
			se.printStackTrace();
			Log.e(TAG, "创建离线所需数据库表失败");
			ToastUtil.gxsLog("888777", "---------------------------------失败----");
			throw se;
		}
		
	}

	/**  表升级逻辑  */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Logs both versions so the path taken below can be traced from the log.
		AXLog.e("wzytest", "更新数据库时触发 newVersion:" + newVersion + " oldVersion:" + oldVersion);
		// SQLiteOpenHelper calls onUpgrade only when the requested version is higher than the
		// stored one, so this block runs on every upgrade.
		if (newVersion > oldVersion) {
			ToastUtil.gxsLog("888777","--------------------1-----------------"+oldVersion+" x= "+newVersion);
			// These are the same definitions as in onCreate. On an upgrade they create only the
			// tables the older file lacks. Tables that already exist are left unchanged, including
			// their column lists, which is why the later steps must add columns themselves.
			db.execSQL("CREATE TABLE IF NOT EXISTS photoInfo ("
					+ "id integer primary key autoincrement, "
					+ "DevID text, "
					+ "FileType text, "
					+ " DevLocation text,"
					+ "DevName text,"
					+ "TakedTime text,"
					+ "Takedyear text,"
					+ "Takedmonth text,"
					+ "Takedday text,"
					+ "StorePath text,"
					+ "UserName text,"
					+ "FileName text"
					+ ");"
			);

			//hardware_flag_Info表用于存储不同状态下的软硬件信息
			db.execSQL("CREATE TABLE IF NOT EXISTS hardware_flag_Info ("
					+ "id integer primary key autoincrement, "
					+ "smartID text,"
					+ "userandserviceaddress text,"
					+ " ischeck text"
					+ ");"
			);

			//智能家居设备信息表  ZoneName:设备名  ZoneID：设备id  ZoneType：设备类型   ZoneAlarmType：报警类型  ZoneDelayTime：延时时间 
			//ZoneOpenState:防区布防状态   ZoneCanDelete：是否允许删除
			db.execSQL("CREATE TABLE IF NOT EXISTS SmartHomeDevInfo ("
					+ "id integer primary key autoincrement, "
					+ "ZoneName text, "
					+ "ZoneID text,"
					+ "Username text,"
					+ "Password text,"
					+ "Serviceaddress text,"
					+ " DevID text,"
					+ " ZoneType text,"
					+ " ZoneAlarmType text,"
					+ " ZoneAction text,"
					+ " LastID text,"
					+ " Sample0 text,"
					+ " Sample1 text,"
					+ " Sample2 text,"
					+ " Sample3 text,"
					+ " SampleTime text,"
					+ " ZoneDelayTime text,"
					+ " ZoneOpenState text,"
					+ " ZoneCanDelete text"
					+ ");"
			);

			//锁开门记录表
			db.execSQL("CREATE TABLE IF NOT EXISTS LockRecordInfo ("
					+ "id integer primary key autoincrement, "
					+ " ZoneID text,"
					+ "CardID text, "
					+ " devID text,"
					+ " areaName text,"
					+ " action text,"
					+ " recordTime text,"
					+ " username text,"
					+ " serviceaddress text"
					+ ");"
			);

			// 门锁卡信息表：卡的ID，卡的备注名，用户名，服务器
			db.execSQL("CREATE TABLE IF NOT EXISTS LockCardInfo ("
					+ "id integer primary key autoincrement, "
					+ " ZoneID text,"
					+ " CardRemakename text,"
					+ "CardID text, "
					+ "DevID text,"
					+ " Username text,"
					+ " Svr text"
					+ ");"
			);

			// 数据缓存表 hw_value_Info
			db.execSQL("CREATE TABLE IF NOT EXISTS HW_value_Info ("
					+ "id integer primary key autoincrement, "
					+ " DevID text,"
					+ " ZoneID text, "
					+ "Sample0 text,"
					+ " Sample1 text,"
					+ " Sample2 text,"
					+ " Sample3 text,"
					+ " HwTid text,"
					+ " SampleTime text,"
					+ " standby1 text,"
					+ " standby2 text,"
					+ " standby3 text,"
					+ " Username text,"
					+ " Svr text"
					+ ");"
			);

			// 电流数据信息表 ELC_GSM_DATA_Info
			db.execSQL("CREATE TABLE IF NOT EXISTS ELC_GSM_DATA_Info ("
					+ "id integer primary key autoincrement, "
					+ " ELC_DevID text,"
					+ " ELC_DevName text, "
					+ "RecTime text,"
					+ " APhaseCurrent text,"
					+ " APhaseTemperature text,"
					+ " BPhaseCurrent text,"
					+ " BPhaseTemperature text,"
					+ " CPhaseCurrent text,"
					+ " CPhaseTemperature text,"
					+ " leftCurrent text,"
					+ " temperature text,"
					+ " datastate text,"
					+ " Username text,"
					+ " Svr text,"
					+ " ElectricSignal text"
					+ ");"
			);

			// 电流预警信息表 ELC_GSM_alarm_Info
			db.execSQL("CREATE TABLE IF NOT EXISTS ELC_GSM_alarm_Info ("
					+ "id integer primary key autoincrement, "
					+ " ELC_DevID text,"
					+ " ELC_DevName text, "
					+ "RecTime text,"
					+ " APhaseCurrent text,"
					+ " APhaseTemperature text,"
					+ " BPhaseCurrent text,"
					+ " BPhaseTemperature text,"
					+ " CPhaseCurrent text,"
					+ " CPhaseTemperature text,"
					+ " leftCurrent text,"
					+ " temperature text,"
					+ " datastate text,"
					+ " msgID text,"
					+ " alarmtime text,"
					+ " data3 text,"
					+ " Username text,"
					+ " Svr text"
					+ ");"
			);

			// ELC_GSM_threshold_Info报警阈值信息表
			db.execSQL("CREATE TABLE IF NOT EXISTS ELC_GSM_threshold_Info ("
					+ "id integer primary key autoincrement, "
					+ " ELC_DevID text,"
					+ " ELC_DevName text, "
					+ "preAlarmTempA text,"
					+ " preAlarmTempB text,"
					+ " preAlarmTempC text,"
					+ " preAlarmTemp text,"
					+ " preAlarmCurrentA text,"
					+ " preAlarmCurrentB text,"
					+ " preAlarmCurrentC text,"
					+ " preAlarmCurrentLeft text,"
					+ " alarmTempA text,"
					+ " alarmTempB text,"
					+ " alarmTempC text,"
					+ " alarmTemp text,"
					+ " alarmCurrentA text,"
					+ " alarmCurrentB text,"
					+ " alarmCurrentC text,"
					+ " alarmCurrentLeft text,"
					+ " Username text,"
					+ " Svr text"
					+ ");"
			);

			//OperationLogInfo 操作记录信息表
			db.execSQL("CREATE TABLE IF NOT EXISTS OperationLogInfo ("
					+ "id integer primary key autoincrement, "
					+ " username text,"
					+ " settype text, "
					+ "setaction text,"
					+ " settime INTEGER,"
					+ " devID text,"
					+ " info1 text,"
					+ " info2 text,"
					+ " serviceaddress text"
					+ ");"
			);
		}
		// Files older than version 4 may hold an ELC_GSM_DATA_Info table without ElectricSignal.
		// The CREATE above does not add the column to an existing table.
		if(oldVersion<4)
		{
			// The check is needed because the table may have just been created above, already with
			// ElectricSignal, and adding the column again would throw. Trace from 3 with the table
			// present: the column is absent, so ALTER runs. Trace from 3 with the table missing:
			// it is created with the column, the check returns true, and ALTER is skipped.
			if(!checkColumnExist1(db, "ELC_GSM_DATA_Info", "ElectricSignal"))
			{
				// ADD COLUMN fills existing rows with NULL for the new column.
				db.execSQL("ALTER TABLE "+"ELC_GSM_DATA_Info"+" ADD COLUMN "+"ElectricSignal text");
				ToastUtil.gxsLog("888777","--------------------add---ElectricSignal--------------"+oldVersion+" x= "+newVersion);
			}else
			{
				ToastUtil.gxsLog("888777","--------------------have added---ElectricSignal--------------"+oldVersion+" x= "+newVersion);
			}
		}
		//升级时清空原有的操作记录
		if (oldVersion < 5) {
			// WHERE 1=1 matches every row, so all operation-log rows are removed while the table
			// itself stays. An upgrade from 4 runs only this step, and an upgrade from 3 runs both
			// steps.
			db.execSQL("delete from  OperationLogInfo where 1=1");
		}
	}
	
	/**
	 * Returns true only when the table can be queried and its result set has a column with exactly
	 * this name. Any error, such as a missing table, is logged and gives false.
	 */
	private boolean checkColumnExist1(SQLiteDatabase db, String tableName, String columnName)
    {
        boolean result = false ;
        Cursor cursor = null ;
        try{
            // LIMIT 0 returns no rows but still reports the table's column names, so the check
            // costs no row reads.
            cursor = db.rawQuery( "SELECT * FROM " + tableName + " LIMIT 0" , null);
            // getColumnIndex gives -1 for an absent name, which maps to false.
            result = cursor != null && cursor.getColumnIndex(columnName) != -1 ;
        }catch (Exception e){
            Log.e(TAG,"checkColumnExists1..." + e.getMessage()) ;
        }finally{
            // Closes the cursor on both the success path and the error path.
            if(null != cursor && !cursor.isClosed()){
                cursor.close() ;
            }
        }
 
        return result ;
    }

}
