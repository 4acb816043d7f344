/*
 * Stores and reads the app's local records in SQLite through a helper set with Set_dbOpenHelper.
 * As a ContextWrapper it also places database files in a database subfolder of the path
 * FileUtil.getSDphotoPath returns, when external storage is mounted. Each record kind has a save
 * method that first runs a find with the row's key, then inserts when nothing matches or updates
 * by that same key otherwise. The kinds are photos, hardware flags, smart-home zones, operation
 * logs, lock records, lock card names, HW sample values, and electric-meter live data, alarms and
 * thresholds. Find methods map each cursor row into a bean, column by column, and return a list
 * that is empty rather than null when nothing matches. Several methods upper-case device or zone
 * IDs before storing and matching, and many bind GetuiApplication.UserName and ServerAddress so
 * rows are scoped per login and server; the electric-meter and operation-log reads create their
 * table first, so they can run before any save.
 */
package com.sellavio.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.sellavio.bean.DisalarmInfo;
import com.sellavio.bean.HW_value_Info;
import com.sellavio.bean.HardwareFlagInfo;
import com.sellavio.bean.LockRemarkname;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.common.ElectricDeviceMsgRecord;
import com.sellavio.common.ElectricDeviceState;
import com.sellavio.common.FileUtil;
import com.sellavio.common.LockRecord;
import com.sellavio.common.PreAlarm_AlarmThreshold;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.photo.PhotoMessage;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsTimeUtil;
import com.sellavio.util.GxsUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Wraps a base Context so that getDatabasePath and both openOrCreateDatabase overloads resolve
 * database names to files on external storage, while every other Context call goes to the wrapped
 * base. The data methods below all reach the database through dbOpenHelper, so that helper must be
 * set before any of them runs.
 */
public  class DatabaseContext extends ContextWrapper {
	
    /**
     * Helper that every data method asks for a readable or writable database. It stays null until
     * Set_dbOpenHelper runs, and any data method called before then fails with a
     * NullPointerException at its first use of the helper.
     */
    private SdCardDBHelper dbOpenHelper;
    
    /**
     * Must run before any other data method. The helper is kept as given and shared by all later
     * calls on this instance, synchronized finds and unsynchronized saves alike.
     */
    public void Set_dbOpenHelper(SdCardDBHelper mdbOpenHelper)
    {
    	dbOpenHelper=mdbOpenHelper;
    }
    public void closeDatabase()
    {
    	// Fetches the helper's writable database only to close that handle.
    	SQLiteDatabase db1 = dbOpenHelper.getWritableDatabase();
    	db1.close();
    }
    /**
     * Creates the electric-meter live-data table when it is absent, then makes sure the
     * ElectricSignal column exists. CREATE TABLE IF NOT EXISTS leaves an existing table untouched,
     * so a table made earlier without ElectricSignal would keep lacking it; the column check and
     * ALTER TABLE below add it. Every column is declared text, so numbers bound into them are
     * stored as text under SQLite's text affinity and are turned back into numbers when read with
     * getInt.
     */
    public void Create_ELC_GSM_DATA_InfoTable()
    {
    	this.dbOpenHelper.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS ELC_GSM_DATA_Info (id integer primary key autoincrement,  ELC_DevID text,ELC_DevName text,RecTime text, APhaseCurrent text,APhaseTemperature text,BPhaseCurrent text,BPhaseTemperature text,CPhaseCurrent text,CPhaseTemperature text,leftCurrent text,temperature text,datastate text,Username text,Svr text,ElectricSignal text);");//记录电量计实时数据
    	//判断ElectricSignal列有没有 没有就添加上
    	boolean isExist = checkColumnExist1(this.dbOpenHelper.getWritableDatabase(), "ELC_GSM_DATA_Info", "ElectricSignal");
    	// Runs whenever the check returned false, which also covers a check that threw and was
    	// swallowed. ADD COLUMN gives rows already in the table NULL in ElectricSignal, which
    	// getInt later reads as 0.
    	if(!isExist)
    	{
    		this.dbOpenHelper.getWritableDatabase().execSQL("ALTER TABLE ELC_GSM_DATA_Info ADD COLUMN ElectricSignal text");
    	}
    }
    
    /**
     * Creates the alarm table when absent. Next to the phase readings it holds msgID, alarmtime
     * and data3; the save path stores the alarm type in data3 and uses alarmtime as part of each
     * row's key. The alarm finds call this before querying, so the table exists even before the
     * first save.
     */
    public void Create_ELC_GSM_alarm_InfoTable()
    {
    	this.dbOpenHelper.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS ELC_GSM_alarm_Info (id integer primary key autoincrement,  ELC_DevID text,ELC_DevName text,RecTime text, APhaseCurrent text,APhaseTemperature text,BPhaseCurrent text,BPhaseTemperature text,CPhaseCurrent text,CPhaseTemperature text,leftCurrent text,temperature text,datastate text,msgID text,alarmtime text,data3 text,Username text,Svr text);");//记录电量计
    }
    
    /**
     * Creates the per-meter threshold table when absent: a preAlarm and an alarm value for each
     * phase temperature, the overall temperature, each phase current and leftCurrent, sixteen
     * values in all, with Username and Svr tying each row to one login and server.
     */
    public void Create_ELC_GSM_threshold_InfoTable()
    {
    	this.dbOpenHelper.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS ELC_GSM_threshold_Info (id integer primary key autoincrement,  ELC_DevID text,ELC_DevName text,preAlarmTempA text,preAlarmTempB text,preAlarmTempC text,preAlarmTemp text,preAlarmCurrentA text,preAlarmCurrentB text,preAlarmCurrentC text,preAlarmCurrentLeft text,alarmTempA text,alarmTempB text,alarmTempC text,alarmTemp text,alarmCurrentA text,alarmCurrentB text,alarmCurrentC text,alarmCurrentLeft text,Username text,Svr text);");
    }
    
    /**
     * Creates the operation log table when absent. settype, setaction and settime are INTEGER
     * columns, which is what lets the log queries bind them as strings: SQLite applies the
     * column's numeric affinity to the bound text before comparing, so a bound "5" matches a
     * stored 5.
     */
    public void Create_OperationLogInfo_InfoTable()
    {
    	this.dbOpenHelper.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS OperationLogInfo (id integer primary key autoincrement,  username text,settype INTEGER,setaction INTEGER,settime INTEGER,devID text,info1 text,info2 text,serviceaddress text);");//操作记录表
    }
    /**
     * Reports whether columnName exists in tableName. tableName is placed into the SQL as text, so
     * it must be a plain table name. LIMIT 0 returns no rows, but the cursor still carries the
     * table's column names, so getColumnIndex gives -1 only when the column is missing. Any
     * exception, for example when the table does not exist, is caught and leaves the result false.
     */
    private boolean checkColumnExist1(SQLiteDatabase db, String tableName , String columnName) 
    {    
         boolean result = false ;    
         Cursor cursor = null ;

         try{  
               cursor = db.rawQuery( "SELECT * FROM " + tableName + " LIMIT 0", null );    
              result = cursor != null && cursor.getColumnIndex(columnName) != -1 ;   
         }catch (Exception e){    

         }finally{  
              // Closes the cursor in every outcome, including after an exception, unless the query
              // never produced one.
              if (null != cursor && !cursor.isClosed()){    
                 cursor.close() ;    
              }    
         }    

         return result ;    
    }  

	
	/**
	 * Keeps base as the wrapped context; dbOpenHelper is still unset when construction finishes.
	 */
	public DatabaseContext(Context base) {
        super(base);
    }
    
    /**
     * Returns the file for database name inside the database folder, creating the folder and an
     * empty file when they are missing. For a name x.db and a photo path P the result is
     * P/database/x.db. It returns null when external storage is not mounted, or when the file
     * neither exists nor could be created.
     */
    @Override
    public File getDatabasePath(String name){
    	// Storage counts as present only when the state string equals MEDIA_MOUNTED; a read-only
    	// mount and every other state take the null branch.
    	boolean sdExist = android.os.Environment.MEDIA_MOUNTED.equals((Environment.getExternalStorageState()));
    	File f=null;
		if (!sdExist) {// 如果不存在,
			Log.e("SD卡管理：", "SD卡不存在，请加载SD卡");
		} else {// 如果存在
	    	String SDcardpath=Environment.getExternalStorageDirectory().getAbsolutePath();
	        SDcardpath=FileUtil.getSDphotoPath();
	        // All database names share this one folder, so two opens with the same name resolve to
	        // the same file.
	        String databasepaht=SDcardpath+"/database";
	        String databasefile=databasepaht+"/"+name;
	        boolean createfile=false;
	        
	        File file = new File(databasepaht);
	        // When mkdirs fails, createNewFile below throws IOException, which leaves createfile
	        // false and the result null.
	        if (!file.exists()) {
	        file.mkdirs();// 创建文件夹

	        }
	        f = new File(databasefile);
	        // Creates an empty file so the path exists before SQLite opens it; the existing
	        // comment inside explains how a concurrent creation still counts as success.
	        if (!f.exists()) {// 文件不存在，创建

					try {
						// createNewFile returns false if another thread has made the file since
						// the check above; the file is there, so that counts as success. An
						// IOException leaves createfile false.
						createfile=f.createNewFile() || f.exists();
					} catch (IOException e) {
						e.printStackTrace();
					}
					

				} else { // 文件存在

					// An existing file is returned as it is, whatever it holds.
					createfile=true;

				}
	        // Clearing f turns any creation failure into a null return, the same result as missing
	        // storage.
	        if(!createfile)  f=null;
		}

        return  f;
    }
    
    /**
     * Routes database opening through getDatabasePath, so the database lives in the external
     * database folder instead of the app's private database directory. Each call is logged through
     * AXLog before opening, and the database is opened with no cursor factory.
     */
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
    	AXLog.e("dbtest","开启或者创建数据库1111。。。。。。。。。。");
    	
      SQLiteDatabase result = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
       return result;
    }

  
    /**
     * Same routing as the three-argument overload, for callers that also pass a
     * DatabaseErrorHandler; the file still comes from getDatabasePath and no cursor factory is
     * used.
     */
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
    	SQLiteDatabase result = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
       return result;
    }
    /**************photoInfo********************************************/
	  public void savePotoInfo(PhotoMessage photoinfo)
	  {

		// Upserts a photo row keyed by FileName alone: when no row has that file name it inserts,
		// otherwise updatePhotoInfo takes over. UserName is stored as the caller's user name with
		// GetuiApplication.ServerAddress appended, so the same login against two servers gives two
		// different stored names. The photo list queries below append the same suffix when
		// filtering; for user name u and server address s the stored value is us.
		ArrayList<PhotoMessage> photoinfos=this.findphotoInfoIsHad(photoinfo.getFileName()); 
		  
		// Zero matches means a new file name. Any other count, including several rows with the
		// same name, goes to the update, which rewrites every one of them.
		if(photoinfos.size()==0)
		{  
			dbOpenHelper.getWritableDatabase().execSQL("insert into photoInfo (DevID,FileType,DevLocation,DevName,TakedTime,Takedyear,Takedmonth,Takedday,StorePath,UserName,FileName) values(?,?,?,?,?,?,?,?,?,?,?)",
	                new Object[]{photoinfo.getDevID(),photoinfo.getFileType(),photoinfo.getDevLocation(),photoinfo.getDevName(),photoinfo.getTakedTime(),
	        		photoinfo.getTakedyear(),photoinfo.getTakedmonth(),photoinfo.getTakedday(),photoinfo.getStorePath(),photoinfo.getUserName()+GetuiApplication.ServerAddress,photoinfo.getFileName()});	    
			}else{
				updatePhotoInfo(photoinfo);
			}
		  
	  }

	  /**
	   * Overwrites every column, FileName included, of all rows whose FileName equals the photo's.
	   * With no match nothing changes and no row is added. The UserName suffix matches the one the
	   * insert adds, so the list queries keep finding the row.
	   */
	  public void updatePhotoInfo(PhotoMessage photoinfo)
	{
	      SQLiteDatabase db = dbOpenHelper.getWritableDatabase(); 
			ContentValues cv = new ContentValues();
			cv.put("DevID",photoinfo.getDevID());
			cv.put("FileType", photoinfo.getFileType());
			cv.put("DevLocation", photoinfo.getDevLocation());
			cv.put("DevName", photoinfo.getDevName());
			cv.put("TakedTime", photoinfo.getTakedTime());
			cv.put("Takedyear", photoinfo.getTakedyear());
			cv.put("Takedmonth",photoinfo.getTakedmonth());
			cv.put("Takedday", photoinfo.getTakedday());
			cv.put("StorePath", photoinfo.getStorePath());
			cv.put("UserName", photoinfo.getUserName()+GetuiApplication.ServerAddress);
			cv.put("FileName", photoinfo.getFileName());
			String[] args = {
					photoinfo.getFileName()
			};
			db.update("photoInfo", cv, "FileName=? ", args);
		}

	  
	  /**
	   * Returns all photo rows whose FileName equals the argument; savePotoInfo uses it to choose
	   * between insert and update. Synchronized on this object, so it never runs alongside another
	   * synchronized find on the same instance. The loop starts with moveToFirst and stops at
	   * isAfterLast; on an empty cursor moveToFirst leaves the position after the last row, so the
	   * body never runs and the list stays empty.
	   */
	  synchronized public ArrayList<PhotoMessage> findphotoInfoIsHad(String FileName)
	  {
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select DevID,FileType,DevLocation,DevName,TakedTime,Takedyear,Takedmonth,Takedday,StorePath,UserName,FileName from photoInfo where FileName=?",
	                new String[]{FileName});
	        ArrayList<PhotoMessage> persons = new ArrayList<PhotoMessage>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	            PhotoMessage photoinfo = new PhotoMessage();
	            photoinfo.setDevID(cursor.getString(0));
	            photoinfo.setFileType(cursor.getString(1));
	            photoinfo.setDevLocation(cursor.getString(2));
	            photoinfo.setDevName(cursor.getString(3));
	            photoinfo.setTakedTime(cursor.getString(4));
	            photoinfo.setTakedyear(cursor.getString(5));
	            photoinfo.setTakedmonth(cursor.getString(6));
	            photoinfo.setTakedday(cursor.getString(7));
	            photoinfo.setStorePath(cursor.getString(8));
	            photoinfo.setUserName(cursor.getString(9));
	            photoinfo.setFileName(cursor.getString(10));
	            persons.add(photoinfo);
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  /**
	   * Lists one user's photos of one FileType in the order given by orderbywhat. orderbywhat is
	   * appended to the SQL text rather than bound, so it must be a valid ORDER BY expression such
	   * as a column name with an optional asc or desc; the other values are bound. The caller
	   * passes the bare user name, and the server suffix is added here to match the stored form.
	   * Any exception is printed and the rows gathered so far are returned, possibly none.
	   */
	  public ArrayList<PhotoMessage> findloadingphotoInfo(String FileType,String orderbywhat,String username)
	  {
		  ArrayList<PhotoMessage> persons = new ArrayList<PhotoMessage>();
		  try {
		        String sql = "select DevID,FileType,DevLocation,DevName,TakedTime,Takedyear,Takedmonth,Takedday,StorePath,UserName,FileName from photoInfo where FileType=? and UserName=? order by "+orderbywhat;
		        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		        Cursor cursor = db.rawQuery(sql, new String[]{FileType,username+GetuiApplication.ServerAddress});   
		        // moveToNext starts from the position before the first row, visits every row and
		        // returns false at once on an empty cursor, so no separate moveToFirst is needed
		        // here.
		        while (cursor.moveToNext()) {
		        	PhotoMessage photoinfo = new PhotoMessage();
		            photoinfo.setDevID(cursor.getString(0));
		            photoinfo.setFileType(cursor.getString(1));
		            photoinfo.setDevLocation(cursor.getString(2));
		            photoinfo.setDevName(cursor.getString(3));
		            photoinfo.setTakedTime(cursor.getString(4));
		            photoinfo.setTakedyear(cursor.getString(5));
		            photoinfo.setTakedmonth(cursor.getString(6));
		            photoinfo.setTakedday(cursor.getString(7));
		            photoinfo.setStorePath(cursor.getString(8));
		            photoinfo.setUserName(cursor.getString(9));
		            photoinfo.setFileName(cursor.getString(10));
		            persons.add(photoinfo);
		        }
		        cursor.close();
		        db.close();
		    } catch (Exception e) {
		        e.printStackTrace();
		    }

		    return persons;  
	  }
	  
	  /**
	   * Same as findloadingphotoInfo with an added DevLocation match, so it lists one device
	   * location's photos of one type for the user. The same rules hold for orderbywhat, for the
	   * server suffix on the user name and for the exception path that returns whatever was read.
	   */
	  public ArrayList<PhotoMessage> findONEDEVloadingphotoInfo(String FileType,String orderbywhat,String username,String DevLocation)
	  {
		  ArrayList<PhotoMessage> persons = new ArrayList<PhotoMessage>();
		  try {
		        String sql = "select DevID,FileType,DevLocation,DevName,TakedTime,Takedyear,Takedmonth,Takedday,StorePath,UserName,FileName from photoInfo where FileType=? and UserName=? and DevLocation=? order by "+orderbywhat;
		        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		        Cursor cursor = db.rawQuery(sql, new String[]{FileType,username+GetuiApplication.ServerAddress,DevLocation});   
		        while (cursor.moveToNext()) {
		        	PhotoMessage photoinfo = new PhotoMessage();
		            photoinfo.setDevID(cursor.getString(0));
		            photoinfo.setFileType(cursor.getString(1));
		            photoinfo.setDevLocation(cursor.getString(2));
		            photoinfo.setDevName(cursor.getString(3));
		            photoinfo.setTakedTime(cursor.getString(4));
		            photoinfo.setTakedyear(cursor.getString(5));
		            photoinfo.setTakedmonth(cursor.getString(6));
		            photoinfo.setTakedday(cursor.getString(7));
		            photoinfo.setStorePath(cursor.getString(8));
		            photoinfo.setUserName(cursor.getString(9));
		            photoinfo.setFileName(cursor.getString(10));
		            persons.add(photoinfo);
		        }
		        cursor.close();
		        db.close();
		    } catch (Exception e) {
		        e.printStackTrace();
		    }

		    return persons;  
	  }
	  

	  /**
	   * Lists all of one user's photos of every FileType, ordered by orderbywhat. The user name
	   * gets the server suffix before binding, and on an exception the rows read so far are
	   * returned.
	   */
	  public ArrayList<PhotoMessage> findloadingAllphotoInfo(String orderbywhat,String username)
	  {
		  ArrayList<PhotoMessage> persons = new ArrayList<PhotoMessage>();
		  try {
		        String sql = "select DevID,FileType,DevLocation,DevName,TakedTime,Takedyear,Takedmonth,Takedday,StorePath,UserName,FileName from photoInfo  where UserName=?  order by "+orderbywhat;
		        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		        Cursor cursor = db.rawQuery(sql, new String[]{username+GetuiApplication.ServerAddress});   
		        while (cursor.moveToNext()) {
		        	PhotoMessage photoinfo = new PhotoMessage();
		            photoinfo.setDevID(cursor.getString(0));
		            photoinfo.setFileType(cursor.getString(1));
		            photoinfo.setDevLocation(cursor.getString(2));
		            photoinfo.setDevName(cursor.getString(3));
		            photoinfo.setTakedTime(cursor.getString(4));
		            photoinfo.setTakedyear(cursor.getString(5));
		            photoinfo.setTakedmonth(cursor.getString(6));
		            photoinfo.setTakedday(cursor.getString(7));
		            photoinfo.setStorePath(cursor.getString(8));
		            photoinfo.setUserName(cursor.getString(9));
		            photoinfo.setFileName(cursor.getString(10));
		            persons.add(photoinfo);
		        }
		        cursor.close();
		        db.close();
		    } catch (Exception e) {
		        e.printStackTrace();
		    }

		    return persons;  
	  }
	  
	  /**
	   * Lists one user's photos of every FileType at one DevLocation, ordered by orderbywhat, with
	   * the same suffix, ordering and exception rules as the other photo lists.
	   */
	  public ArrayList<PhotoMessage> findONEDEVloadingAllphotoInfo(String orderbywhat,String username,String DevLocation)
	  {
		  ArrayList<PhotoMessage> persons = new ArrayList<PhotoMessage>();
		  try {
		        String sql = "select DevID,FileType,DevLocation,DevName,TakedTime,Takedyear,Takedmonth,Takedday,StorePath,UserName,FileName from photoInfo  where UserName=? and DevLocation=? order by "+orderbywhat;
		        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		        Cursor cursor = db.rawQuery(sql, new String[]{username+GetuiApplication.ServerAddress,DevLocation});   
		        while (cursor.moveToNext()) {
		        	PhotoMessage photoinfo = new PhotoMessage();
		            photoinfo.setDevID(cursor.getString(0));
		            photoinfo.setFileType(cursor.getString(1));
		            photoinfo.setDevLocation(cursor.getString(2));
		            photoinfo.setDevName(cursor.getString(3));
		            photoinfo.setTakedTime(cursor.getString(4));
		            photoinfo.setTakedyear(cursor.getString(5));
		            photoinfo.setTakedmonth(cursor.getString(6));
		            photoinfo.setTakedday(cursor.getString(7));
		            photoinfo.setStorePath(cursor.getString(8));
		            photoinfo.setUserName(cursor.getString(9));
		            photoinfo.setFileName(cursor.getString(10));
		            persons.add(photoinfo);
		        }
		        cursor.close();
		        db.close();
		    } catch (Exception e) {
		        e.printStackTrace();
		    }

		    return persons;  
	  }
	  
	  /**
	   * Deletes every photo row with this FileName. Only the database row is removed, not any file
	   * at StorePath; when no row matches, nothing is deleted.
	   */
	  public void deleteOnephotoInfo(String FileName)
	  {
		  SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		  String sql = " delete from photoInfo where FileName = ?"; 
		  db.execSQL(sql, new Object[]{FileName});
	  }
	  
	  /**************photoInfo********************************************/
	  

	  
	  
	  /**************hardware_flag_Info********************************************/
	  public void saveHardware_flag_Info(HardwareFlagInfo hardwareFlagInfo)
	  {

		  // Upserts a hardware flag keyed by smartID together with userandserviceaddress; the
		  // two-argument find decides between insert and update.
		  ArrayList<HardwareFlagInfo> hardwareFlagInfos=this.findHardware_flag_Info(hardwareFlagInfo.getSmartID(),hardwareFlagInfo.getUserandserviceaddress());
		  if(hardwareFlagInfos.size()==0)
		    {
		    	// The insert stores the three fields exactly as given. smartID is not upper-cased
		    	// anywhere in this group, so later lookups must use the same letter case.
		    	dbOpenHelper.getWritableDatabase().execSQL("insert into hardware_flag_Info (smartID,userandserviceaddress,ischeck) values(?,?,?)",
		                new Object[]{hardwareFlagInfo.getSmartID(),hardwareFlagInfo.getUserandserviceaddress(),hardwareFlagInfo.getIscheck()});	    
		    	}
		  else {
				updateHardware_flag_Info(hardwareFlagInfo);
			}
	  }
	  
	  /**
	   * The WHERE clause selects rows by smartID and userandserviceaddress.
	   */
	  public void updateHardware_flag_Info(HardwareFlagInfo hardwareFlagInfo)
		{
		      // smartID and userandserviceaddress are written back with the values the WHERE
		      // clause matched, so only ischeck actually changes on the matched rows.
		      SQLiteDatabase db = dbOpenHelper.getWritableDatabase(); 
				ContentValues cv = new ContentValues();
				cv.put("smartID",hardwareFlagInfo.getSmartID());
				cv.put("userandserviceaddress", hardwareFlagInfo.getUserandserviceaddress());
				cv.put("ischeck", hardwareFlagInfo.getIscheck());

				String[] args = {
						hardwareFlagInfo.getSmartID(),hardwareFlagInfo.getUserandserviceaddress()
				};
				db.update("hardware_flag_Info", cv, "smartID=? AND userandserviceaddress=?", args);
			}
	  /**
	   * Returns every flag row stored for one userandserviceaddress, whatever its smartID.
	   */
	  synchronized public ArrayList<HardwareFlagInfo> findHardware_flag_Info(String userandserviceaddress)
	  {
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select smartID,userandserviceaddress,ischeck from hardware_flag_Info where userandserviceaddress=?",
	                new String[]{userandserviceaddress});
	        ArrayList<HardwareFlagInfo> persons = new ArrayList<HardwareFlagInfo>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	HardwareFlagInfo hardwareFlagInfo = new HardwareFlagInfo();
	        	hardwareFlagInfo.setSmartID(cursor.getString(0));
	        	hardwareFlagInfo.setUserandserviceaddress(cursor.getString(1));
	        	hardwareFlagInfo.setIscheck(cursor.getString(2));
	            persons.add(hardwareFlagInfo);
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  /**
	   * Returns the rows for one smartID and userandserviceaddress pair; saveHardware_flag_Info
	   * treats an empty list as a flag not stored yet.
	   */
	  synchronized public ArrayList<HardwareFlagInfo> findHardware_flag_Info(String SmartID,String userandserviceaddress)
	  {
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select smartID,userandserviceaddress,ischeck from hardware_flag_Info where smartID=? and userandserviceaddress=?",
	                new String[]{SmartID,userandserviceaddress});
	        ArrayList<HardwareFlagInfo> persons = new ArrayList<HardwareFlagInfo>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	HardwareFlagInfo hardwareFlagInfo = new HardwareFlagInfo();
	        	hardwareFlagInfo.setSmartID(cursor.getString(0));
	        	hardwareFlagInfo.setUserandserviceaddress(cursor.getString(1));
	        	hardwareFlagInfo.setIscheck(cursor.getString(2));
	            persons.add(hardwareFlagInfo);
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  /**************hardware_flag_Info********************************************/
	  
	  /**************SmartHomeDev_Info********************************************/
	  public void saveSmartHomeDev_Info(SmartHomeDevInfo smartHomeDevInfo)
	  {

		  // Upserts a smart-home zone keyed by ZoneID, Username and Serviceaddress, using
		  // findSmartHomeDev_Info for the existence check.
		  ArrayList<SmartHomeDevInfo> smartHomeDevInfos=this.findSmartHomeDev_Info(smartHomeDevInfo.getZoneID(),smartHomeDevInfo.getUsername(),smartHomeDevInfo.getServiceaddress());
		  if(smartHomeDevInfos.size()==0)
		    {
		    	// Password is always written as an empty string, whatever the bean holds. LastID
		    	// is turned into text by string concatenation, so 42 is stored as "42".
		    	dbOpenHelper.getWritableDatabase().execSQL("insert into SmartHomeDevInfo (ZoneName,ZoneID,Username,Password,Serviceaddress,DevID,ZoneType,ZoneAlarmType,ZoneAction,LastID,Sample0,Sample1,Sample2,Sample3,SampleTime,ZoneDelayTime,ZoneOpenState,ZoneCanDelete) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
		                new Object[]{smartHomeDevInfo.getZoneName(),smartHomeDevInfo.getZoneID(),smartHomeDevInfo.getUsername(),"",
		                smartHomeDevInfo.getServiceaddress(),smartHomeDevInfo.getDevID(),smartHomeDevInfo.getZoneType(),smartHomeDevInfo.getZoneAlarmType(),smartHomeDevInfo.getZoneAction(),""+smartHomeDevInfo.getLastID(),smartHomeDevInfo.getSample0(),smartHomeDevInfo.getSample1(),smartHomeDevInfo.getSample2(),smartHomeDevInfo.getSample3(),smartHomeDevInfo.getSampleTime(),smartHomeDevInfo.getZoneDelayTime(),smartHomeDevInfo.getZoneOpenState(),smartHomeDevInfo.getZoneCanDelete()});	    
		    	}
		  else {
				updateSmartHomeDev_Info(smartHomeDevInfo);
			}
	  }

	  /**
	   * Rewrites all columns of the rows matching ZoneID, Username and Serviceaddress. Password is
	   * again forced to an empty string and LastID goes in as text, so a later find can parse it
	   * back.
	   */
	  public void updateSmartHomeDev_Info(SmartHomeDevInfo smartHomeDevInfo)
		{
		      SQLiteDatabase db = dbOpenHelper.getWritableDatabase(); 
				ContentValues cv = new ContentValues();
				cv.put("ZoneName",smartHomeDevInfo.getZoneName());
				cv.put("ZoneID", smartHomeDevInfo.getZoneID());
				cv.put("Username",smartHomeDevInfo.getUsername());
				cv.put("Password", "");
				cv.put("Serviceaddress", smartHomeDevInfo.getServiceaddress());
				cv.put("DevID",smartHomeDevInfo.getDevID());
				cv.put("ZoneType", smartHomeDevInfo.getZoneType());
				cv.put("ZoneAlarmType", smartHomeDevInfo.getZoneAlarmType());
				cv.put("ZoneAction", smartHomeDevInfo.getZoneAction());
				cv.put("LastID", ""+smartHomeDevInfo.getLastID());
				cv.put("Sample0", smartHomeDevInfo.getSample0());
				cv.put("Sample1", smartHomeDevInfo.getSample1());
			cv.put("Sample2",smartHomeDevInfo.getSample2());
				cv.put("Sample3",smartHomeDevInfo.getSample3());	
				cv.put("SampleTime",smartHomeDevInfo.getSampleTime());
				cv.put("ZoneDelayTime", smartHomeDevInfo.getZoneDelayTime());
				cv.put("ZoneOpenState", smartHomeDevInfo.getZoneOpenState());
				cv.put("ZoneCanDelete", smartHomeDevInfo.getZoneCanDelete());
				String[] args = {
						smartHomeDevInfo.getZoneID(),smartHomeDevInfo.getUsername(),smartHomeDevInfo.getServiceaddress()
				};
				db.update("SmartHomeDevInfo", cv, "ZoneID=? AND Username=? AND Serviceaddress=?", args);
			}
	  
	  /**
	   * Finds zones by three values; the first parameter, named smartID, is bound against the
	   * ZoneID column.
	   */
	  synchronized public ArrayList<SmartHomeDevInfo> findSmartHomeDev_Info(String smartID,String Username,String Serviceaddress)
	  {
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select ZoneName,ZoneID,Username,Password,Serviceaddress,DevID,ZoneType,ZoneAlarmType,ZoneAction,LastID,Sample0,Sample1,Sample2,Sample3,SampleTime,ZoneDelayTime,ZoneOpenState,ZoneCanDelete from SmartHomeDevInfo where ZoneID=? and Username=? and Serviceaddress=?",
	                new String[]{smartID,Username,Serviceaddress});
	        ArrayList<SmartHomeDevInfo> persons = new ArrayList<SmartHomeDevInfo>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	SmartHomeDevInfo smartHomeDevInfo = new SmartHomeDevInfo();
	        	smartHomeDevInfo.setZoneName(cursor.getString(0));
	        	smartHomeDevInfo.setZoneID(cursor.getString(1));
	        	smartHomeDevInfo.setUsername(cursor.getString(2));
	        	smartHomeDevInfo.setPassword(cursor.getString(3));
	        	smartHomeDevInfo.setServiceaddress(cursor.getString(4));
	        	smartHomeDevInfo.setDevID(cursor.getString(5));
	        	smartHomeDevInfo.setZoneType(cursor.getString(6));
	        	smartHomeDevInfo.setZoneAlarmType(cursor.getString(7));
	        	smartHomeDevInfo.setZoneAction(cursor.getString(8));
	        	// LastID comes back as text and is parsed with Long.parseLong. A row whose LastID
	        	// is null or not a whole number makes this throw and the whole find fails, while a
	        	// value written by this class such as "42" parses back to 42.
	        	smartHomeDevInfo.setLastID(Long.parseLong(cursor.getString(9)));
	        	smartHomeDevInfo.setSample0(cursor.getString(10));
	        	smartHomeDevInfo.setSample1(cursor.getString(11));
	        	smartHomeDevInfo.setSample2(cursor.getString(12));
	        	smartHomeDevInfo.setSample3(cursor.getString(13));		
	        	smartHomeDevInfo.setSampleTime(cursor.getString(14));
	        	smartHomeDevInfo.setZoneDelayTime(cursor.getString(15));
	        	smartHomeDevInfo.setZoneOpenState(cursor.getString(16));
	        	smartHomeDevInfo.setZoneCanDelete(cursor.getString(17));
	            persons.add(smartHomeDevInfo);
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  /**************SmartHomeDev_Info********************************************/
	  
	  /**************OperationLogInfo********************************************/
	  public void saveOperationLogInfo_Info(DisalarmInfo LogInfo)
	  {

		  // Upserts a log entry keyed by devID, settime, setaction, username and serviceaddress.
		  // Two entries that differ only in settype, info1 or info2 map to the same row, and the
		  // later save overwrites the earlier one.
		  ArrayList<DisalarmInfo> LogInfoss=this.findOperationLog_Info(LogInfo);
		  if(LogInfoss.size()==0)
		    {
		    	dbOpenHelper.getWritableDatabase().execSQL("insert into OperationLogInfo (username,settype,setaction,settime,devID,info1,info2,serviceaddress) values(?,?,?,?,?,?,?,?)",
		                new Object[]{LogInfo.getUsername(),LogInfo.getSettype(),LogInfo.getSetaction(),LogInfo.getSettime(),LogInfo.getDEVID(),LogInfo.getInfo1(),LogInfo.getInfo2(),LogInfo.getServiceaddress()});	    
		    	}
		  else {
			  updateOperationLog_Info(LogInfo);
			}
	  }
	  
	  public void updateOperationLog_Info(DisalarmInfo LogInfo)
		{
		      SQLiteDatabase db = dbOpenHelper.getWritableDatabase(); 
				ContentValues cv = new ContentValues();
				 cv.put("username", LogInfo.getUsername());
				 cv.put("settype", LogInfo.getSettype());
				 cv.put("setaction", LogInfo.getSetaction());
				 cv.put("settime",LogInfo.getSettime());
				 cv.put("devID", LogInfo.getDEVID());
				 cv.put("info1", LogInfo.getInfo1());
				 cv.put("info2",LogInfo.getInfo2());
				 cv.put("serviceaddress", LogInfo.getServiceaddress());
				 // Arguments are bound as strings: settime 1000 and setaction 2 become "1000" and
				 // "2", which the INTEGER columns compare as the numbers 1000 and 2.
				 String[] args = {
						 LogInfo.getDEVID(),LogInfo.getSettime()+"",LogInfo.getSetaction()+"",LogInfo.getUsername(),LogInfo.getServiceaddress()
				};
				db.update("OperationLogInfo", cv, "devID=? AND settime=? AND setaction=? AND username=? AND serviceaddress=?", args);
			}
	  /**
	   * Finds log rows that match all five key fields of LogInfo. The table is created first so
	   * the very first save can run this check; an empty list tells saveOperationLogInfo_Info to
	   * insert.
	   */
	  synchronized public ArrayList<DisalarmInfo> findOperationLog_Info(DisalarmInfo LogInfo)
	  {
		  this.Create_OperationLogInfo_InfoTable();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and settime=? and setaction=? and username=? and serviceaddress=?",
	                new String[]{LogInfo.getDEVID(),LogInfo.getSettime()+"",LogInfo.getSetaction()+"",LogInfo.getUsername(),LogInfo.getServiceaddress()});
	        ArrayList<DisalarmInfo> persons = new ArrayList<DisalarmInfo>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	            DisalarmInfo oneloginfo = new DisalarmInfo();
	            oneloginfo.setUsername(cursor.getString(0));
	            // settype and setaction come back as ints and settime as a long, matching the
	            // INTEGER columns the table declares for them.
	            oneloginfo.setSettype(cursor.getInt(1));
	            oneloginfo.setSetaction(cursor.getInt(2));
	            oneloginfo.setSettime(cursor.getLong(3));
	            oneloginfo.setDEVID(cursor.getString(4));
	            oneloginfo.setInfo1(cursor.getString(5));
	            oneloginfo.setInfo2(cursor.getString(6));
	            oneloginfo.setServiceaddress(cursor.getString(7));
	            persons.add(oneloginfo);
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  /**
	   * Returns every log row for one device on one server, for all users, in no guaranteed order
	   * because the query has no ORDER BY.
	   */
	  synchronized public ArrayList<DisalarmInfo> find_specified_OperationLog_Info(String DevID,String svr)
	  {
		  this.Create_OperationLogInfo_InfoTable();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and serviceaddress=?",
	                new String[]{DevID,svr});
	        ArrayList<DisalarmInfo> persons = new ArrayList<DisalarmInfo>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	            DisalarmInfo oneloginfo = new DisalarmInfo();
	            oneloginfo.setUsername(cursor.getString(0));
	            oneloginfo.setSettype(cursor.getInt(1));
	            oneloginfo.setSetaction(cursor.getInt(2));
	            oneloginfo.setSettime(cursor.getLong(3));
	            oneloginfo.setDEVID(cursor.getString(4));
	            oneloginfo.setInfo1(cursor.getString(5));
	            oneloginfo.setInfo2(cursor.getString(6));
	            oneloginfo.setServiceaddress(cursor.getString(7));
	            persons.add(oneloginfo);
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  /**
	   * Groups the device's log rows by username, giving one result row per user who has entries.
	   * The columns not grouped on come from one row of that user's group, which SQLite picks, so
	   * they need not be that user's latest entry.
	   */
	  synchronized public ArrayList<DisalarmInfo> find_username_OperationLog_Info(String DevID,String svr)
	  {
		  this.Create_OperationLogInfo_InfoTable();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and serviceaddress=? group by username",
	                new String[]{DevID,svr});
	        ArrayList<DisalarmInfo> persons = new ArrayList<DisalarmInfo>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	            DisalarmInfo oneloginfo = new DisalarmInfo();
	            oneloginfo.setUsername(cursor.getString(0));
	            oneloginfo.setSettype(cursor.getInt(1));
	            oneloginfo.setSetaction(cursor.getInt(2));
	            oneloginfo.setSettime(cursor.getLong(3));
	            oneloginfo.setDEVID(cursor.getString(4));
	            oneloginfo.setInfo1(cursor.getString(5));
	            oneloginfo.setInfo2(cursor.getString(6));
	            oneloginfo.setServiceaddress(cursor.getString(7));
	            persons.add(oneloginfo);
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  
	  /**
	   * Filters one device's log on one server by any mix of setaction, settype and username, each
	   * ignored when passed as an empty string, and optionally by settime at or after startTime;
	   * results come newest first by settime. All four string arguments must be non-null, because
	   * each is tested with equals. Example: setaction "", settype "3", username "" and startTime
	   * "1000" select rows with settype 3 and settime at least 1000.
	   */
	  synchronized public ArrayList<DisalarmInfo> find_specified_OperationLog_Info(String DevID,String svr,String setaction,String settype,String username,String startTime)
	  {
		  this.Create_OperationLogInfo_InfoTable();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		  Cursor cursor;
		  // An empty startTime means no lower time bound. Otherwise every branch adds settime>=?,
		  // which compares as a number because of the column's INTEGER affinity, so "1000" admits
		  // 1000 and 1500 but not 999.
		  if(startTime.equals("")) //不限开始时间
		  {
			  // The three emptiness tests give eight combinations. Each branch binds only the
			  // non-empty filters, in the order their placeholders appear, with devID first and
			  // serviceaddress after the filters.
			  if(setaction.equals("")&&settype.equals("")&&username.equals("")) //以下就是查询指定的条件
			  {
			        cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and serviceaddress=? order by settime desc",
			                new String[]{DevID,svr});
			     }
			    else if(setaction.equals("")&&settype.equals("")&&!username.equals(""))
			    {
			        cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and username=? and serviceaddress=? order by settime desc",
			                new String[]{DevID,username,svr});
			    }
			    else if(setaction.equals("")&&!settype.equals("")&&username.equals(""))
			    {
			        cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and settype=? and serviceaddress=? order by settime desc",
			                new String[]{DevID,settype,svr});
			    }
			    else if(setaction.equals("")&&!settype.equals("")&&!username.equals(""))
			    {
			        cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and settype=? and username=? and serviceaddress=? order by settime desc",
			                new String[]{DevID,settype,username,svr});
			    }
			    else if(!setaction.equals("")&&settype.equals("")&&username.equals(""))
			    {
			        cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and setaction=? and serviceaddress=? order by settime desc",
			                new String[]{DevID,setaction,svr});
			    }
			    else if(!setaction.equals("")&&settype.equals("")&&!username.equals(""))
			    {
			        cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and setaction=? and username=?  and serviceaddress=? order by settime desc",
			                new String[]{DevID,setaction,username,svr});
			    }
			    else if(!setaction.equals("")&&!settype.equals("")&&username.equals(""))
			    {
			        cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and setaction=? and settype=?  and serviceaddress=? order by settime desc",
			                new String[]{DevID,setaction,settype,svr});
			     }
			    else if(!setaction.equals("")&&!settype.equals("")&&!username.equals(""))
			    {
			        cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and setaction=? and settype=? and username=? and serviceaddress=? order by settime desc",
			                new String[]{DevID,setaction,settype,username,svr});
			    }
			    else {
			        cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and setaction=? and settype=? and username=? and serviceaddress=? order by settime desc",
				                new String[]{DevID,setaction,settype,username,svr});
				}
		 }
		 else {
		    //查询条件以定到是开始时间的具体查询了
			  if(setaction.equals("")&&settype.equals("")&&username.equals(""))
			    {
			        // Same eight cases as above, with startTime bound last for settime>=?.
			        cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and serviceaddress=? and settime>=? order by settime desc",
			                new String[]{DevID,svr,startTime});
			     }
			    else if(setaction.equals("")&&settype.equals("")&&!username.equals(""))
			    {
			        cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and username=? and serviceaddress=? and settime>=? order by settime desc",
			                new String[]{DevID,username,svr,startTime});
			    }
			    else if(setaction.equals("")&&!settype.equals("")&&username.equals(""))
			    {
			        cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and settype=? and serviceaddress=? and settime>=? order by settime desc",
			                new String[]{DevID,settype,svr,startTime});
			    }
			    else if(setaction.equals("")&&!settype.equals("")&&!username.equals(""))
			    {
			        cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and settype=? and username=? and serviceaddress=? and settime>=? order by settime desc",
			                new String[]{DevID,settype,username,svr,startTime});
			    }
			    else if(!setaction.equals("")&&settype.equals("")&&username.equals(""))
			    {
			        cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and setaction=? and serviceaddress=? and settime>=? order by settime desc",
			                new String[]{DevID,setaction,svr,startTime});
			    }
			    else if(!setaction.equals("")&&settype.equals("")&&!username.equals(""))
			    {
			        cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and setaction=? and username=?  and serviceaddress=? and settime>=? order by settime desc",
			                new String[]{DevID,setaction,username,svr,startTime});
			    }
			    else if(!setaction.equals("")&&!settype.equals("")&&username.equals(""))
			    {
			        cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and setaction=? and settype=?  and serviceaddress=? and settime>=? order by settime desc",
			                new String[]{DevID,setaction,settype,svr,startTime});
			     }
			    else if(!setaction.equals("")&&!settype.equals("")&&!username.equals(""))
			    {
			        cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and setaction=? and settype=? and username=? and serviceaddress=? and settime>=? order by settime desc",
			                new String[]{DevID,setaction,settype,username,svr,startTime});
			    }
			    else {
			        cursor = db.rawQuery("select  username, settype, setaction, settime, devID, info1,info2, serviceaddress from OperationLogInfo where  devID=? and setaction=? and settype=? and username=? and serviceaddress=? and settime>=? order by settime desc",
				                new String[]{DevID,setaction,settype,username,svr,startTime});
				}
			
		}
		 

	        // Every branch leaves a cursor here, and the mapping below is the same for all of
	        // them.
	        ArrayList<DisalarmInfo> persons = new ArrayList<DisalarmInfo>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	            DisalarmInfo oneloginfo = new DisalarmInfo();
	            oneloginfo.setUsername(cursor.getString(0));
	            oneloginfo.setSettype(cursor.getInt(1));
	            oneloginfo.setSetaction(cursor.getInt(2));
	            oneloginfo.setSettime(cursor.getLong(3));
	            oneloginfo.setDEVID(cursor.getString(4));
	            oneloginfo.setInfo1(cursor.getString(5));
	            oneloginfo.setInfo2(cursor.getString(6));
	            oneloginfo.setServiceaddress(cursor.getString(7));
	            persons.add(oneloginfo);
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  
	  /**************OperationLogInfo********************************************/
	  
	  
	  /**************LockRecordInfo********************************************/
	  public void saveLockRecordInfo_Info(LockRecord LockRecordInfo)
	  {

		  // Upserts a lock event keyed by upper-cased ZoneID, CardID, recordTime, username and
		  // serviceaddress. Saving an event with the same key again overwrites its devID, areaName
		  // and action rather than adding a row.
		  ArrayList<LockRecord> LockRecordInfos=this.findLockRecordInfo_Info(LockRecordInfo);
		  if(LockRecordInfos.size()==0)
		    {
			  // ZoneID is stored upper-cased, so a1f becomes A1F, and the key lookups upper-case
			  // it the same way. getSmartID must not return null, or toUpperCase throws before
			  // anything is written.
			  String SmartID=LockRecordInfo.getSmartID().toUpperCase();
		    	dbOpenHelper.getWritableDatabase().execSQL("insert into LockRecordInfo (ZoneID,CardID,devID,areaName,action,recordTime,username,serviceaddress) values(?,?,?,?,?,?,?,?)",
		                new Object[]{SmartID,LockRecordInfo.getIdCard(),LockRecordInfo.getDevID(),
		                LockRecordInfo.getAreaName(), LockRecordInfo.getAction(),LockRecordInfo.getTime(),LockRecordInfo.getUser(),LockRecordInfo.getSvr()});	    
		    	}
		  else {
			  updateLockRecordInfo_Info(LockRecordInfo);
			}
	  }

	  public void updateLockRecordInfo_Info(LockRecord LockRecordInfo)
		{
		      // Upper-cases the ID exactly as the insert did, so the WHERE clause finds the stored
		      // row.
		      String SmartID=LockRecordInfo.getSmartID().toUpperCase();
			  SQLiteDatabase db = dbOpenHelper.getWritableDatabase(); 
				ContentValues cv = new ContentValues();
				cv.put("ZoneID",SmartID);
				cv.put("CardID", LockRecordInfo.getIdCard());
				cv.put("devID", LockRecordInfo.getDevID());
				cv.put("areaName",LockRecordInfo.getAreaName());
				cv.put("action", LockRecordInfo.getAction());
				cv.put("recordTime", LockRecordInfo.getTime());
				cv.put("username",LockRecordInfo.getUser());
				cv.put("serviceaddress", LockRecordInfo.getSvr());

				String[] args = {
						SmartID,LockRecordInfo.getIdCard(),LockRecordInfo.getTime(),
						LockRecordInfo.getUser(),LockRecordInfo.getSvr()
				};
				db.update("LockRecordInfo", cv, "ZoneID=? AND CardID=? AND recordTime=? AND username=? AND serviceaddress=?", args);
			}
	  /**
	   * Finds rows that match the whole five-field key of the event; saveLockRecordInfo_Info uses
	   * it as its existence check.
	   */
	  synchronized public ArrayList<LockRecord> findLockRecordInfo_Info(LockRecord LockRecordInfo)
	  {
		  String SmartID=LockRecordInfo.getSmartID().toUpperCase();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  ZoneID, CardID, devID, areaName, action, recordTime,username, serviceaddress from LockRecordInfo where  ZoneID=? and CardID=? and recordTime=? and username=? and serviceaddress=?",
	                new String[]{SmartID,LockRecordInfo.getIdCard(),
	        		LockRecordInfo.getTime(),LockRecordInfo.getUser(),LockRecordInfo.getSvr()});
	        ArrayList<LockRecord> persons = new ArrayList<LockRecord>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	LockRecord lockRecordinfo = new LockRecord();  
	        	lockRecordinfo.setSmartID(cursor.getString(0));
	        	lockRecordinfo.setIdCard(cursor.getString(1));
	        	lockRecordinfo.setDevID(cursor.getString(2));
	        	lockRecordinfo.setAreaName(cursor.getString(3));
	        	lockRecordinfo.setAction(cursor.getString(4));
	        	lockRecordinfo.setTime(cursor.getString(5));
	        	lockRecordinfo.setUser(cursor.getString(6));
	        	lockRecordinfo.setSvr(cursor.getString(7));
	        	persons.add(lockRecordinfo);
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  /**
	   * Lists all lock events for one device, user and server, ordered by recordTime as text. That
	   * order is chronological only when every recordTime has the same fixed-width layout.
	   */
	  synchronized public ArrayList<LockRecord> findALLLockRecordInfo(String devID,String username,String serviceaddress)
	  {
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  ZoneID, CardID, devID, areaName, action, recordTime ,username, serviceaddress from LockRecordInfo where  devID=? and username=? and serviceaddress=? order by recordTime ",
	                new String[]{devID,username,serviceaddress});
	        ArrayList<LockRecord> persons = new ArrayList<LockRecord>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	LockRecord lockRecordinfo = new LockRecord();
	        	lockRecordinfo.setSmartID(cursor.getString(0));
	        	lockRecordinfo.setIdCard(cursor.getString(1));
	        	lockRecordinfo.setDevID(cursor.getString(2));
	        	lockRecordinfo.setAreaName(cursor.getString(3));
	        	lockRecordinfo.setAction(cursor.getString(4));
	        	lockRecordinfo.setTime(cursor.getString(5));
	        	lockRecordinfo.setUser(cursor.getString(6));
	        	lockRecordinfo.setSvr(cursor.getString(7));
	            persons.add(lockRecordinfo);
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  /**
	   * Lists one zone's events for a device, user and server. ZID is bound as given, without
	   * upper-casing, so it must already be in the upper-case form the saves store.
	   */
	  synchronized public ArrayList<LockRecord> findOneZIDLockRecordInfo(String devID,String ZID,String username,String serviceaddress)
	  {
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  ZoneID, CardID, devID, areaName, action, recordTime ,username, serviceaddress from LockRecordInfo where  devID=? and ZoneID=? and username=? and serviceaddress=? order by recordTime ",
	                new String[]{devID,ZID,username,serviceaddress});
	        ArrayList<LockRecord> persons = new ArrayList<LockRecord>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	LockRecord lockRecordinfo = new LockRecord();  
	        	lockRecordinfo.setSmartID(cursor.getString(0));
	        	lockRecordinfo.setIdCard(cursor.getString(1));
	        	lockRecordinfo.setDevID(cursor.getString(2));
	        	lockRecordinfo.setAreaName(cursor.getString(3));
	        	lockRecordinfo.setAction(cursor.getString(4));
	        	lockRecordinfo.setTime(cursor.getString(5));
	        	lockRecordinfo.setUser(cursor.getString(6));
	        	lockRecordinfo.setSvr(cursor.getString(7));
	        	persons.add(lockRecordinfo);
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  /**
	   * Reads the same rows as findOneZIDLockRecordInfo and keeps only those whose recordTime
	   * passes the date test: GxsUtil.compareDate must return true for Startdate and false for
	   * Enddate against the row's time. The range test runs in Java after the query, so every row
	   * of the zone is read from the database. ZID is bound as given.
	   */
	  synchronized public ArrayList<LockRecord> findOneZIDLockRecordInDateInfo(String devID,String ZID,String username,String serviceaddress,String Startdate,String Enddate)
	  {
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  ZoneID, CardID, devID, areaName, action, recordTime ,username, serviceaddress from LockRecordInfo where  devID=? and ZoneID=? and username=? and serviceaddress=? order by recordTime ",
	                new String[]{devID,ZID,username,serviceaddress});
	        ArrayList<LockRecord> persons = new ArrayList<LockRecord>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	if (GxsUtil.compareDate(Startdate, cursor.getString(5))&&!GxsUtil.compareDate(Enddate, cursor.getString(5)))
				{
	        	LockRecord lockRecordinfo = new LockRecord();  
	        	lockRecordinfo.setSmartID(cursor.getString(0));
	        	lockRecordinfo.setIdCard(cursor.getString(1));
	        	lockRecordinfo.setDevID(cursor.getString(2));
	        	lockRecordinfo.setAreaName(cursor.getString(3));
	        	lockRecordinfo.setAction(cursor.getString(4));
	        	lockRecordinfo.setTime(cursor.getString(5));
	        	lockRecordinfo.setUser(cursor.getString(6));
	        	lockRecordinfo.setSvr(cursor.getString(7));
	        	persons.add(lockRecordinfo);
				}
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  /**
	   * Lists one zone's events for one card. ZID is upper-cased first, so "a1f" and "A1F" find
	   * the same rows.
	   */
	  synchronized public ArrayList<LockRecord> findOneZIDCardLockRecordInfo(String devID,String ZID,String CardID,String username,String serviceaddress)
	  {
		  String SmartID=ZID.toUpperCase();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  ZoneID, CardID, devID, areaName, action, recordTime ,username, serviceaddress from LockRecordInfo where  devID=? and ZoneID=? and CardID=? and username=? and serviceaddress=? order by recordTime ",
	                new String[]{devID,SmartID,CardID,username,serviceaddress});
	        ArrayList<LockRecord> persons = new ArrayList<LockRecord>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	LockRecord lockRecordinfo = new LockRecord();
	        	lockRecordinfo.setSmartID(cursor.getString(0));
	        	lockRecordinfo.setIdCard(cursor.getString(1));
	        	lockRecordinfo.setDevID(cursor.getString(2));
	        	lockRecordinfo.setAreaName(cursor.getString(3));
	        	lockRecordinfo.setAction(cursor.getString(4));
	        	lockRecordinfo.setTime(cursor.getString(5));
	        	lockRecordinfo.setUser(cursor.getString(6));
	        	lockRecordinfo.setSvr(cursor.getString(7));
	            persons.add(lockRecordinfo);
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  /**
	   * Same query as findOneZIDCardLockRecordInfo, then keeps only the rows whose recordTime
	   * passes GxsUtil.compareDate against Startdate and fails it against Enddate.
	   */
	  synchronized public ArrayList<LockRecord> findOneZIDCardLockRecordInDateInfo(String devID,String ZID,String CardID,String username,String serviceaddress,String Startdate,String Enddate)
	  {
		  String SmartID=ZID.toUpperCase();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  ZoneID, CardID, devID, areaName, action, recordTime ,username, serviceaddress from LockRecordInfo where  devID=? and ZoneID=? and CardID=? and username=? and serviceaddress=? order by recordTime ",
	                new String[]{devID,SmartID,CardID,username,serviceaddress});
	        ArrayList<LockRecord> persons = new ArrayList<LockRecord>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	if (GxsUtil.compareDate(Startdate, cursor.getString(5))&&!GxsUtil.compareDate(Enddate, cursor.getString(5)))
				{
	        	LockRecord lockRecordinfo = new LockRecord();
	        	lockRecordinfo.setSmartID(cursor.getString(0));
	        	lockRecordinfo.setIdCard(cursor.getString(1));
	        	lockRecordinfo.setDevID(cursor.getString(2));
	        	lockRecordinfo.setAreaName(cursor.getString(3));
	        	lockRecordinfo.setAction(cursor.getString(4));
	        	lockRecordinfo.setTime(cursor.getString(5));
	        	lockRecordinfo.setUser(cursor.getString(6));
	        	lockRecordinfo.setSvr(cursor.getString(7));
	            persons.add(lockRecordinfo);
				}
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  
	  //查询指定行的开门还是关门记录
	  synchronized public ArrayList<LockRecord> findOneZIDactionLockRecordInfo(String devID,String ZID,String action,String username,String serviceaddress)
	  {
		  String SmartID=ZID.toUpperCase();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  ZoneID, CardID, devID, areaName, action, recordTime ,username, serviceaddress from LockRecordInfo where  devID=? and ZoneID=? and action=? and username=? and serviceaddress=? order by recordTime ",
	                new String[]{devID,SmartID,action,username,serviceaddress});
	        ArrayList<LockRecord> persons = new ArrayList<LockRecord>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	LockRecord lockRecordinfo = new LockRecord();
	        	lockRecordinfo.setSmartID(cursor.getString(0));
	        	lockRecordinfo.setIdCard(cursor.getString(1));
	        	lockRecordinfo.setDevID(cursor.getString(2));
	        	lockRecordinfo.setAreaName(cursor.getString(3));
	        	lockRecordinfo.setAction(cursor.getString(4));
	        	lockRecordinfo.setTime(cursor.getString(5));
	        	lockRecordinfo.setUser(cursor.getString(6));
	        	lockRecordinfo.setSvr(cursor.getString(7));
	            persons.add(lockRecordinfo);
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  /**
	   * Adds the same in-Java date window to the action query: a row is kept only when compareDate
	   * accepts Startdate and rejects Enddate for its recordTime.
	   */
	  synchronized public ArrayList<LockRecord> findOneZIDactionLockRecordInDateInfo(String devID,String ZID,String action,String username,String serviceaddress,String Startdate,String Enddate)
	  {
		  String SmartID=ZID.toUpperCase();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  ZoneID, CardID, devID, areaName, action, recordTime ,username, serviceaddress from LockRecordInfo where  devID=? and ZoneID=? and action=? and username=? and serviceaddress=? order by recordTime ",
	                new String[]{devID,SmartID,action,username,serviceaddress});
	        ArrayList<LockRecord> persons = new ArrayList<LockRecord>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	if (GxsUtil.compareDate(Startdate, cursor.getString(5))&&!GxsUtil.compareDate(Enddate, cursor.getString(5)))
				{ 
	        	LockRecord lockRecordinfo = new LockRecord();
	        	lockRecordinfo.setSmartID(cursor.getString(0));
	        	lockRecordinfo.setIdCard(cursor.getString(1));
	        	lockRecordinfo.setDevID(cursor.getString(2));
	        	lockRecordinfo.setAreaName(cursor.getString(3));
	        	lockRecordinfo.setAction(cursor.getString(4));
	        	lockRecordinfo.setTime(cursor.getString(5));
	        	lockRecordinfo.setUser(cursor.getString(6));
	        	lockRecordinfo.setSvr(cursor.getString(7));
	            persons.add(lockRecordinfo);
				}
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  /**************LockRecordInfo********************************************/
	  
	  
	  /**************LockCardInfo********************************************/
	  public void saveLockCardInfo_Info(LockRemarkname LockRemarknameInfo)
	  {

		  // Upserts a card's remark name keyed by upper-cased ZoneID, CardID, Username and Svr.
		  // Saving a new CardRemakename for a card already stored replaces the old name.
		  ArrayList<LockRemarkname> LockRemarknameInfos=this.findLockCardInfo_Info(LockRemarknameInfo);
		  if(LockRemarknameInfos.size()==0)
		    {
			  String SmartID=LockRemarknameInfo.getZoneID().toUpperCase();
		    	dbOpenHelper.getWritableDatabase().execSQL("insert into LockCardInfo (ZoneID,CardRemakename,CardID,DevID,Username,Svr) values(?,?,?,?,?,?)",
		                new Object[]{SmartID,LockRemarknameInfo.getCardRemakename(),LockRemarknameInfo.getCardID(),
		                LockRemarknameInfo.getDevID(),LockRemarknameInfo.getUsername(),LockRemarknameInfo.getSvr()});	    
		    	}
		  else {
			  updateLockCardInfo_Info(LockRemarknameInfo);
			}
	  }
	  
	  /**
	   * Matches on the same four-field key as the find and rewrites all six columns, so only
	   * CardRemakename and DevID can actually change.
	   */
	  public void updateLockCardInfo_Info(LockRemarkname LockRemarknameInfo)
		{
		  		String SmartID=LockRemarknameInfo.getZoneID().toUpperCase();
			  	SQLiteDatabase db = dbOpenHelper.getWritableDatabase(); 
				ContentValues cv = new ContentValues();
				cv.put("ZoneID",SmartID);
				cv.put("CardRemakename", LockRemarknameInfo.getCardRemakename());
				cv.put("CardID", LockRemarknameInfo.getCardID());
				cv.put("DevID",LockRemarknameInfo.getDevID());
				cv.put("Username", LockRemarknameInfo.getUsername());
				cv.put("Svr", LockRemarknameInfo.getSvr());

				String[] args = {
						SmartID,LockRemarknameInfo.getCardID(),LockRemarknameInfo.getUsername(),LockRemarknameInfo.getSvr()
				};
				db.update("LockCardInfo", cv, "ZoneID=? AND CardID=? AND Username=? AND Svr=?", args);
			}
	  /**
	   * Existence check for saveLockCardInfo_Info: returns rows whose ZoneID, CardID, Username and
	   * Svr equal the bean's, with its ZoneID upper-cased.
	   */
	  synchronized public ArrayList<LockRemarkname> findLockCardInfo_Info(LockRemarkname LockRemarknameInfo)
	  {
		  String SmartID=LockRemarknameInfo.getZoneID().toUpperCase();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  ZoneID,CardRemakename,CardID,DevID,Username,Svr from LockCardInfo where  ZoneID=? and CardID=? and Username=? and Svr=?",
	                new String[]{SmartID,LockRemarknameInfo.getCardID(),LockRemarknameInfo.getUsername(),LockRemarknameInfo.getSvr()});
	        ArrayList<LockRemarkname> persons = new ArrayList<LockRemarkname>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	LockRemarkname LockRemarknameinfo = new LockRemarkname();  
	        	LockRemarknameinfo.setZoneID(cursor.getString(0));
	        	LockRemarknameinfo.setCardRemakename(cursor.getString(1));
	        	LockRemarknameinfo.setCardID(cursor.getString(2));
	        	LockRemarknameinfo.setDevID(cursor.getString(3));
	        	LockRemarknameinfo.setUsername(cursor.getString(4));
	        	LockRemarknameinfo.setSvr(cursor.getString(5));
	        	persons.add(LockRemarknameinfo);
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  /**************LockCardInfo********************************************/
	  
	  /**************HW_value_Info********************************************/
	  public void saveHW_value_Info(HW_value_Info hw_value_Info)
	  {
		  // Upserts one sample keyed by DevID, upper-cased ZoneID, Username, Svr and SampleTime,
		  // so each sample time is stored once per zone and login.
		  String SmartID=hw_value_Info.getZoneID().toUpperCase();
		  ArrayList<HW_value_Info> hw_value_Infos=this.findishaveoneHW_value_Info(hw_value_Info);
		  if(hw_value_Infos.size()==0)
		    {
		    	// standby1 holds the first ten characters of SampleTime, the day part of a time
		    	// written as YYYY-MM-DD HH:MM:SS, and the day queries select on that column. A
		    	// SampleTime shorter than ten characters makes substring throw before anything is
		    	// written. Username and Svr for new rows come from GetuiApplication.UserName and
		    	// ServerAddress.
		    	dbOpenHelper.getWritableDatabase().execSQL("insert into HW_value_Info (DevID,ZoneID,Sample0,Sample1,Sample2,Sample3,HwTid,SampleTime,standby1,standby2,standby3,Username,Svr) values(?,?,?,?,?,?,?,?,?,?,?,?,?)",
		                new Object[]{hw_value_Info.getDevID(),SmartID,
		                hw_value_Info.getSample0(), hw_value_Info.getSample1(),hw_value_Info.getSample2(),hw_value_Info.getSample3(),hw_value_Info.getHwTid(),hw_value_Info.getSampleTime(),
		                hw_value_Info.getSampleTime().substring(0,10),hw_value_Info.getStandby2(),hw_value_Info.getStandby3(),GetuiApplication.UserName,GetuiApplication.ServerAddress});	    
		    	}
		  else {
				updateHW_value_Info(hw_value_Info);
			}
	  }
	  
	  public void updateHW_value_Info(HW_value_Info hw_value_Info)
		{
		  String SmartID=hw_value_Info.getZoneID().toUpperCase();
		     // Sets all thirteen columns, with standby1 cut from SampleTime as in the insert, and
		     // matches on DevID, upper-cased ZoneID, Username, Svr and SampleTime from the record,
		     // so the key values written back equal the ones matched.
		     dbOpenHelper.getWritableDatabase().execSQL("update HW_value_Info set DevID=?,ZoneID=?,Sample0=?,Sample1=?,Sample2=?,Sample3=?,HwTid=?,SampleTime=?,standby1=?,standby2=?,standby3=?,Username=?,Svr=? where DevID=? and ZoneID=? and Username=? and Svr=? and SampleTime=?",
	                new Object[]{hw_value_Info.getDevID(),SmartID,
	                hw_value_Info.getSample0(), hw_value_Info.getSample1(),hw_value_Info.getSample2(),hw_value_Info.getSample3(),hw_value_Info.getHwTid(),hw_value_Info.getSampleTime(),
	                hw_value_Info.getSampleTime().substring(0,10),hw_value_Info.getStandby2(),hw_value_Info.getStandby3(),
	                hw_value_Info.getUsername(),hw_value_Info.getSvr(),hw_value_Info.getDevID(),SmartID,hw_value_Info.getUsername(),hw_value_Info.getSvr(),hw_value_Info.getSampleTime()});	
		     
		      SQLiteDatabase db = dbOpenHelper.getWritableDatabase(); 
				ContentValues cv = new ContentValues();
				cv.put("DevID",hw_value_Info.getDevID());
				cv.put("ZoneID", SmartID);
				cv.put("Sample0", hw_value_Info.getSample0());
				cv.put("Sample1",hw_value_Info.getSample1());
				cv.put("Sample2",hw_value_Info.getSample2());
				cv.put("Sample3",hw_value_Info.getSample3());
				cv.put("HwTid", hw_value_Info.getHwTid());
				cv.put("SampleTime",hw_value_Info.getSampleTime());
				cv.put("standby1",hw_value_Info.getSampleTime().substring(0,10));
				cv.put("standby2", hw_value_Info.getStandby2());
				cv.put("standby3", hw_value_Info.getStandby3());
				cv.put("Username", hw_value_Info.getUsername());
				cv.put("Svr", hw_value_Info.getSvr());
				String[] args = {
						hw_value_Info.getDevID(),SmartID,hw_value_Info.getUsername(),hw_value_Info.getSvr(),hw_value_Info.getSampleTime()
				};
				db.update("HW_value_Info", cv, "DevID=? AND ZoneID=? AND Username=? AND Svr=? AND SampleTime=?", args);
			}
	  /**
	   * Returns one zone's samples for a single day. day is compared with standby1, so it must
	   * have the same ten-character form, YYYY-MM-DD, that the saves cut from SampleTime. Rows
	   * come back in no guaranteed order.
	   */
	  synchronized public ArrayList<HW_value_Info> findHW_value_Info(HW_value_Info hw_value_Info,String day)
	  {
		  String SmartID=hw_value_Info.getZoneID().toUpperCase();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  DevID,ZoneID,Sample0,Sample1,Sample2,Sample3,HwTid,SampleTime,standby1,standby2,standby3,Username,Svr from HW_value_Info where  DevID=? and ZoneID=? and Username=? and Svr=? and standby1=?",
	                new String[]{hw_value_Info.getDevID(),SmartID,hw_value_Info.getUsername(),hw_value_Info.getSvr(),day});
	        ArrayList<HW_value_Info> persons = new ArrayList<HW_value_Info>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	          HW_value_Info mhw_value_Info = new HW_value_Info();
	        
	        	mhw_value_Info.setDevID(cursor.getString(0));
	        	mhw_value_Info.setZoneID(cursor.getString(1));
	        	mhw_value_Info.setSample0(cursor.getString(2));
	        	mhw_value_Info.setSample1(cursor.getString(3));
	        	mhw_value_Info.setSample2(cursor.getString(4));
	        	mhw_value_Info.setSample3(cursor.getString(5));
	        	mhw_value_Info.setHwTid(cursor.getString(6));
	        	mhw_value_Info.setSampleTime(cursor.getString(7));
	        	mhw_value_Info.setStandby1(cursor.getString(8));
	        	mhw_value_Info.setStandby2(cursor.getString(9));
	        	mhw_value_Info.setStandby3(cursor.getString(10));
	        	mhw_value_Info.setUsername(cursor.getString(11));
	        	mhw_value_Info.setSvr(cursor.getString(12));
	            persons.add(mhw_value_Info);
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  //验证该数据是否已经被添加过了
	  synchronized public ArrayList<HW_value_Info> findishaveoneHW_value_Info(HW_value_Info hw_value_Info)
	  {
		  // Uses the same five fields as the update's WHERE clause, so a non-empty result means
		  // the update will reach that row.
		  String SmartID=hw_value_Info.getZoneID().toUpperCase();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  DevID,ZoneID,Sample0,Sample1,Sample2,Sample3,HwTid,SampleTime,standby1,standby2,standby3,Username,Svr from HW_value_Info where  DevID=? and ZoneID=? and Username=? and Svr=? and SampleTime=?",
	                new String[]{hw_value_Info.getDevID(),SmartID,hw_value_Info.getUsername(),hw_value_Info.getSvr(),hw_value_Info.getSampleTime()});
	        ArrayList<HW_value_Info> persons = new ArrayList<HW_value_Info>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	          HW_value_Info mhw_value_Info = new HW_value_Info();
	        	mhw_value_Info.setDevID(cursor.getString(0));
	        	mhw_value_Info.setZoneID(cursor.getString(1));
	        	mhw_value_Info.setSample0(cursor.getString(2));
	        	mhw_value_Info.setSample1(cursor.getString(3));
	        	mhw_value_Info.setSample2(cursor.getString(4));
	        	mhw_value_Info.setSample3(cursor.getString(5));
	        	mhw_value_Info.setHwTid(cursor.getString(6));
	        	mhw_value_Info.setSampleTime(cursor.getString(7));
	        	mhw_value_Info.setStandby1(cursor.getString(8));
	        	mhw_value_Info.setStandby2(cursor.getString(9));
	        	mhw_value_Info.setStandby3(cursor.getString(10));
	        	mhw_value_Info.setUsername(cursor.getString(11));
	        	mhw_value_Info.setSvr(cursor.getString(12));
	            persons.add(mhw_value_Info);
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  /**
	   * Returns one zone's samples for day date whose SampleTime lies in the half-open range from
	   * StartTime up to, but not including, Endtime, all parsed with the pattern yyyy-MM-dd
	   * HH:mm:ss. The query narrows to the day through standby1, and the range test runs per row
	   * in Java. With start 08:00:00 and end 09:00:00 on that day, samples at 08:00:00 and
	   * 08:59:59 are kept and one at 09:00:00 is dropped.
	   */
	  synchronized public ArrayList<HW_value_Info> find_SampleTime_from_to_HW_value_Info(HW_value_Info hw_value_Info,String StartTime,String Endtime,String date)
	  {
		  String SmartID=hw_value_Info.getZoneID().toUpperCase();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  DevID,ZoneID,Sample0,Sample1,Sample2,Sample3,HwTid,SampleTime,standby1,standby2,standby3,Username,Svr from HW_value_Info where  DevID=? and ZoneID=? and Username=? and Svr=? and standby1=?",
	                new String[]{hw_value_Info.getDevID(),SmartID,hw_value_Info.getUsername(),hw_value_Info.getSvr(),date});
	        ArrayList<HW_value_Info> persons = new ArrayList<HW_value_Info>();
	        // Both bounds are parsed once before the loop; each row's SampleTime is parsed with
	        // the same pattern, so the test compares the millisecond values string2Millis returns.
	        long startmillis=GxsTimeUtil.string2Millis(StartTime, "yyyy-MM-dd HH:mm:ss");
            long endmillis=GxsTimeUtil.string2Millis(Endtime, "yyyy-MM-dd HH:mm:ss");
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	//判断这条记录的时间是否在介于选择的时间之间
	        	long compmillis=GxsTimeUtil.string2Millis(cursor.getString(7), "yyyy-MM-dd HH:mm:ss");
	        	if (compmillis>=startmillis&&compmillis<endmillis) {
	        		HW_value_Info mhw_value_Info = new HW_value_Info();
		        	mhw_value_Info.setDevID(cursor.getString(0));
		        	mhw_value_Info.setZoneID(cursor.getString(1));
		        	mhw_value_Info.setSample0(cursor.getString(2));
		        	mhw_value_Info.setSample1(cursor.getString(3));
		        	mhw_value_Info.setSample2(cursor.getString(4));
		        	mhw_value_Info.setSample3(cursor.getString(5));
		        	mhw_value_Info.setHwTid(cursor.getString(6));
		        	mhw_value_Info.setSampleTime(cursor.getString(7));
		        	mhw_value_Info.setStandby1(cursor.getString(8));
		        	mhw_value_Info.setStandby2(cursor.getString(9));
		        	mhw_value_Info.setStandby3(cursor.getString(10));
		        	mhw_value_Info.setUsername(cursor.getString(11));
		        	mhw_value_Info.setSvr(cursor.getString(12));
		            persons.add(mhw_value_Info);
				}
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }

	  /**
	   * Returns the largest HwTid stored for one zone of a device and login, or 0 when there are
	   * no rows. Each value is parsed with Long.parseLong and compared as a number, so the result
	   * does not depend on the order the rows arrive in: "9", "12" and "3" give 12. A null or
	   * non-numeric HwTid makes parseLong throw, and a zone holding only negative values still
	   * returns 0.
	   */
	  public long findMaxHwTidfromHW_value_Info(String DevID,String ZoneID,String userName,String serveradress)
	  { String SmartID=ZoneID.toUpperCase();
	  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select  DevID,ZoneID,Sample0,Sample1,Sample2,Sample3,HwTid,SampleTime,standby1,standby2,standby3,Username,Svr from HW_value_Info where  DevID=? and ZoneID=? and Username=? and Svr=? order by HwTid ",
                new String[]{DevID,SmartID,userName,serveradress});
        cursor.moveToFirst();
        long HwTid=0;
        while (!cursor.isAfterLast()) {
        	if (Long.parseLong(cursor.getString(6))>=HwTid) {
				HwTid=Long.parseLong(cursor.getString(6));
			}
            cursor.moveToNext();
        }
        cursor.close();
        return HwTid;
	 }
	  
	  /**
	   * Returns the SampleTime of the first row in descending order, that is the greatest
	   * SampleTime string, or an empty string when the zone has no rows. String order equals time
	   * order only when every SampleTime has the same fixed-width layout, such as yyyy-MM-dd
	   * HH:mm:ss.
	   */
	  public String findMaxSampleTimefromHW_value_Info(String DevID,String ZoneID,String userName,String serveradress)
	  { String SmartID=ZoneID.toUpperCase();
	  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select  DevID,ZoneID,Sample0,Sample1,Sample2,Sample3,HwTid,SampleTime,standby1,standby2,standby3,Username,Svr from HW_value_Info where  DevID=? and ZoneID=? and Username=? and Svr=? order by SampleTime desc",
                new String[]{DevID,SmartID,userName,serveradress});
        cursor.moveToFirst();
        String SampleTime="";
        // if, not while: only the first row is read.
        if (!cursor.isAfterLast()) {
        	SampleTime=cursor.getString(7);
		
        }
        cursor.close();
        return SampleTime;
	 }
	  
	  /**
	   * Deletes every row of the named table but keeps the table and its columns. tablename must
	   * name an existing table, or SQLite reports an error and the call throws.
	   */
	  public void delete(String tablename) {
		 // 清空表中所有记录
		  dbOpenHelper.getWritableDatabase().delete(tablename, null, null);
	}
	  
	  /**************HW_value_Info********************************************/
	  
	  /**************ELC_GSM_alarm_Info********************************************/
	  //保存或者更新
	   
	  public void saveELC_GSM_alarm_Info(ElectricDeviceMsgRecord elcdata)
	  {
		  // Upserts an alarm keyed by upper-cased device ID, alarm time and the current
		  // GetuiApplication user and server, all read at call time, so the same alarm saved under
		  // another login becomes a separate row.
		  String SmartID=elcdata.getSmartID().toUpperCase();
		  ArrayList<ElectricDeviceMsgRecord> hw_value_Infos=this.findishaveoneELC_GSM_alarm_Info(elcdata);
		  if(hw_value_Infos.size()==0)
		    {
		    	// The insert leaves ELC_DevName, RecTime and datastate empty and puts the alarm
		    	// type into data3; msgID and alarmtime come from the record. An update of an
		    	// existing row instead writes the record's device name, RecTime and data state.
		    	dbOpenHelper.getWritableDatabase().execSQL("insert into ELC_GSM_alarm_Info (ELC_DevID,ELC_DevName,RecTime,APhaseCurrent,APhaseTemperature,BPhaseCurrent,BPhaseTemperature,CPhaseCurrent,CPhaseTemperature,leftCurrent,temperature,datastate,msgID,alarmtime,data3,Username,Svr) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
		                new Object[]{SmartID,"","",elcdata.getAPhaseCurrent(), elcdata.getAPhaseTemperature(),elcdata.getBPhaseCurrent(),elcdata.getBPhaseTemperature(),
		                elcdata.getCPhaseCurrent(),elcdata.getCPhaseTemperature(),elcdata.getLeftCurrent(),elcdata.getTemperature(),"",elcdata.getMsgid(),elcdata.getTime(),elcdata.getAlarmType(),GetuiApplication.UserName,GetuiApplication.ServerAddress});	    
		    	}
		  else {
			  updateELC_GSM_alarm_Info(elcdata);
			}
	  }
	  
	  /**
	   * Rewrites the alarm row with the record's values, including ELC_DevName, RecTime and
	   * datastate, which the insert left empty. Username and Svr are rewritten with the current
	   * login, the same values the WHERE clause matches.
	   */
	  public void updateELC_GSM_alarm_Info(ElectricDeviceMsgRecord hw_value_Info)
		{
		  String SmartID=hw_value_Info.getSmartID().toUpperCase();
		  SQLiteDatabase db = dbOpenHelper.getWritableDatabase(); 
				ContentValues cv = new ContentValues();
				cv.put("ELC_DevID",SmartID);
				cv.put("ELC_DevName", hw_value_Info.getelcDevname());
				cv.put("RecTime", hw_value_Info.getRecTime());
				cv.put("APhaseCurrent",hw_value_Info.getAPhaseCurrent());
				cv.put("APhaseTemperature",hw_value_Info.getAPhaseTemperature());
				cv.put("BPhaseCurrent",hw_value_Info.getBPhaseCurrent());
				cv.put("BPhaseTemperature", hw_value_Info.getBPhaseTemperature());
				cv.put("CPhaseCurrent",hw_value_Info.getCPhaseCurrent());
				cv.put("CPhaseTemperature",hw_value_Info.getCPhaseTemperature());
				cv.put("leftCurrent",hw_value_Info.getLeftCurrent());
				cv.put("temperature",hw_value_Info.getTemperature());
				cv.put("datastate", hw_value_Info.getDataState());
				cv.put("msgID", hw_value_Info.getMsgid());
				cv.put("alarmtime", hw_value_Info.getTime());
				cv.put("data3", hw_value_Info.getAlarmType());
				cv.put("Username", GetuiApplication.UserName);
				cv.put("Svr", GetuiApplication.ServerAddress);
				String[] args = {
						SmartID,hw_value_Info.getTime(),GetuiApplication.UserName,GetuiApplication.ServerAddress
				};
				db.update("ELC_GSM_alarm_Info", cv, "ELC_DevID=? AND alarmtime=? AND Username=? AND Svr=?", args);
			}
	  /**
	   * Lists the device's alarms for the current GetuiApplication login in alarmtime order, then
	   * keeps only those whose alarmtime passes GxsUtil.compareDate against Startdate and fails it
	   * against Enddate. The device ID is upper-cased to match the saved form, and the table is
	   * created first so a device with no alarms gets an empty list rather than an error.
	   */
	  synchronized public ArrayList<ElectricDeviceMsgRecord> findELC_GSM_alarm_Info(String ELC_DEVID,String usename,String SVR,String Startdate,String Enddate)
	  {
		  this.Create_ELC_GSM_alarm_InfoTable();
		  String SmartID=ELC_DEVID.toUpperCase();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  ELC_DevID,ELC_DevName,RecTime,APhaseCurrent,APhaseTemperature,BPhaseCurrent,BPhaseTemperature,CPhaseCurrent,CPhaseTemperature,leftCurrent,temperature,datastate,msgID,alarmtime,data3,Username,Svr from ELC_GSM_alarm_Info where  ELC_DevID=? and Username=? and Svr=?  order by alarmtime",
	                new String[]{SmartID,GetuiApplication.UserName,GetuiApplication.ServerAddress});
	        ArrayList<ElectricDeviceMsgRecord> persons = new ArrayList<ElectricDeviceMsgRecord>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	if (GxsUtil.compareDate(Startdate, cursor.getString(13))&&!GxsUtil.compareDate(Enddate, cursor.getString(13)))
				{
	        	ElectricDeviceMsgRecord mhw_value_Info = new ElectricDeviceMsgRecord();
	        	mhw_value_Info.setSmartID(cursor.getString(0));
	        	mhw_value_Info.setelcDevname(cursor.getString(1));
	        	mhw_value_Info.setRecTime(cursor.getString(2));
	        	// The current and temperature columns are text, and getInt reads them as numbers;
	        	// a NULL or empty value comes back as 0.
	        	mhw_value_Info.setAPhaseCurrent(cursor.getInt(3));
	        	mhw_value_Info.setAPhaseTemperature(cursor.getInt(4));
	        	mhw_value_Info.setBPhaseCurrent(cursor.getInt(5));
	        	mhw_value_Info.setBPhaseTemperature(cursor.getInt(6));
	        	mhw_value_Info.setCPhaseCurrent(cursor.getInt(7));
	        	mhw_value_Info.setCPhaseTemperature(cursor.getInt(8));
	        	mhw_value_Info.setLeftCurrent(cursor.getInt(9));
	        	mhw_value_Info.setTemperature(cursor.getInt(10));
	        	mhw_value_Info.setDataState(cursor.getString(11));
	        	mhw_value_Info.setMsgid(cursor.getString(12));
	        	mhw_value_Info.setTime(cursor.getString(13));
	        	mhw_value_Info.setAlarmType(cursor.getInt(14));
	            mhw_value_Info.setusename(cursor.getString(15));
	            mhw_value_Info.setSvr(cursor.getString(16));
	            persons.add(mhw_value_Info);	
				}
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  /**
	   * Returns the device's alarms at exactly one alarmtime for the current login. The match is
	   * on the stored text, so the time string must have the same layout as the one saved.
	   */
	  synchronized public ArrayList<ElectricDeviceMsgRecord> find_onetimeELC_GSM_alarm_Info(String ELC_DEVID,String usename,String SVR,String alarmtime)
	  {
		  this.Create_ELC_GSM_alarm_InfoTable();
		  String SmartID=ELC_DEVID.toUpperCase();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  ELC_DevID,ELC_DevName,RecTime,APhaseCurrent,APhaseTemperature,BPhaseCurrent,BPhaseTemperature,CPhaseCurrent,CPhaseTemperature,leftCurrent,temperature,datastate,msgID,alarmtime,data3,Username,Svr from ELC_GSM_alarm_Info where  ELC_DevID=? and Username=? and Svr=? and alarmtime=?  order by alarmtime",
	                new String[]{SmartID,GetuiApplication.UserName,GetuiApplication.ServerAddress,alarmtime});
	        ArrayList<ElectricDeviceMsgRecord> persons = new ArrayList<ElectricDeviceMsgRecord>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	ElectricDeviceMsgRecord mhw_value_Info = new ElectricDeviceMsgRecord();
	        	mhw_value_Info.setSmartID(cursor.getString(0));
	        	mhw_value_Info.setelcDevname(cursor.getString(1));
	        	mhw_value_Info.setRecTime(cursor.getString(2));
	        	mhw_value_Info.setAPhaseCurrent(cursor.getInt(3));
	        	mhw_value_Info.setAPhaseTemperature(cursor.getInt(4));
	        	mhw_value_Info.setBPhaseCurrent(cursor.getInt(5));
	        	mhw_value_Info.setBPhaseTemperature(cursor.getInt(6));
	        	mhw_value_Info.setCPhaseCurrent(cursor.getInt(7));
	        	mhw_value_Info.setCPhaseTemperature(cursor.getInt(8));
	        	mhw_value_Info.setLeftCurrent(cursor.getInt(9));
	        	mhw_value_Info.setTemperature(cursor.getInt(10));
	        	mhw_value_Info.setDataState(cursor.getString(11));
	        	mhw_value_Info.setMsgid(cursor.getString(12));
	        	mhw_value_Info.setTime(cursor.getString(13));
	        	mhw_value_Info.setAlarmType(cursor.getInt(14));
	            mhw_value_Info.setusename(cursor.getString(15));
	            mhw_value_Info.setSvr(cursor.getString(16));
	            persons.add(mhw_value_Info);	
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	   
	  /**
	   * Returns all of the device's alarms for the current login in alarmtime order, with no date
	   * filter.
	   */
	  synchronized public ArrayList<ElectricDeviceMsgRecord> findALL_ELC_GSM_alarm_Info(String ELC_DEVID,String usename,String SVR)
	  {
		  this.Create_ELC_GSM_alarm_InfoTable();
		  String SmartID=ELC_DEVID.toUpperCase();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  ELC_DevID,ELC_DevName,RecTime,APhaseCurrent,APhaseTemperature,BPhaseCurrent,BPhaseTemperature,CPhaseCurrent,CPhaseTemperature,leftCurrent,temperature,datastate,msgID,alarmtime,data3,Username,Svr from ELC_GSM_alarm_Info where  ELC_DevID=? and Username=? and Svr=? order by alarmtime",
	                new String[]{SmartID,GetuiApplication.UserName,GetuiApplication.ServerAddress});
	        ArrayList<ElectricDeviceMsgRecord> persons = new ArrayList<ElectricDeviceMsgRecord>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	ElectricDeviceMsgRecord mhw_value_Info = new ElectricDeviceMsgRecord();
	        	mhw_value_Info.setSmartID(cursor.getString(0));
	        	mhw_value_Info.setelcDevname(cursor.getString(1));
	        	mhw_value_Info.setRecTime(cursor.getString(2));
	        	mhw_value_Info.setAPhaseCurrent(cursor.getInt(3));
	        	mhw_value_Info.setAPhaseTemperature(cursor.getInt(4));
	        	mhw_value_Info.setBPhaseCurrent(cursor.getInt(5));
	        	mhw_value_Info.setBPhaseTemperature(cursor.getInt(6));
	        	mhw_value_Info.setCPhaseCurrent(cursor.getInt(7));
	        	mhw_value_Info.setCPhaseTemperature(cursor.getInt(8));
	        	mhw_value_Info.setLeftCurrent(cursor.getInt(9));
	        	mhw_value_Info.setTemperature(cursor.getInt(10));
	        	mhw_value_Info.setDataState(cursor.getString(11));
	        	mhw_value_Info.setMsgid(cursor.getString(12));
	        	mhw_value_Info.setTime(cursor.getString(13));
	        	mhw_value_Info.setAlarmType(cursor.getInt(14));
	            mhw_value_Info.setusename(cursor.getString(15));
	            mhw_value_Info.setSvr(cursor.getString(16));
	            persons.add(mhw_value_Info);	
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  
	  //查询最后更新的时间
	  synchronized public String findLastTime_ELC_GSM_alarm_Info(String ELC_DEVID)
	  {
		  // Reads the device's alarms for the current login, newest alarmtime first, and returns
		  // the first one's alarmtime; with no stored alarms it returns
		  // GxsTimeUtil.get_N_day_beforedate(10) instead.
		  this.Create_ELC_GSM_alarm_InfoTable();
		  String SmartID=ELC_DEVID.toUpperCase();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  ELC_DevID,ELC_DevName,RecTime,APhaseCurrent,APhaseTemperature,BPhaseCurrent,BPhaseTemperature,CPhaseCurrent,CPhaseTemperature,leftCurrent,temperature,datastate,msgID,alarmtime,data3,Username,Svr from ELC_GSM_alarm_Info where  ELC_DevID=? and Username=? and Svr=? order by alarmtime desc",
	                new String[]{SmartID,GetuiApplication.UserName,GetuiApplication.ServerAddress});
	        ArrayList<ElectricDeviceMsgRecord> persons = new ArrayList<ElectricDeviceMsgRecord>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	ElectricDeviceMsgRecord mhw_value_Info = new ElectricDeviceMsgRecord();
	        	mhw_value_Info.setSmartID(cursor.getString(0));
	        	mhw_value_Info.setelcDevname(cursor.getString(1));
	        	mhw_value_Info.setRecTime(cursor.getString(2));
	        	mhw_value_Info.setAPhaseCurrent(cursor.getInt(3));
	        	mhw_value_Info.setAPhaseTemperature(cursor.getInt(4));
	        	mhw_value_Info.setBPhaseCurrent(cursor.getInt(5));
	        	mhw_value_Info.setBPhaseTemperature(cursor.getInt(6));
	        	mhw_value_Info.setCPhaseCurrent(cursor.getInt(7));
	        	mhw_value_Info.setCPhaseTemperature(cursor.getInt(8));
	        	mhw_value_Info.setLeftCurrent(cursor.getInt(9));
	        	mhw_value_Info.setTemperature(cursor.getInt(10));
	        	mhw_value_Info.setDataState(cursor.getString(11));
	        	mhw_value_Info.setMsgid(cursor.getString(12));
	        	mhw_value_Info.setTime(cursor.getString(13));
	        	mhw_value_Info.setAlarmType(cursor.getInt(14));
	            mhw_value_Info.setusename(cursor.getString(15));
	            mhw_value_Info.setSvr(cursor.getString(16));
	            persons.add(mhw_value_Info);	
	            cursor.moveToNext();
	        }
	        cursor.close();
	        // Element 0 has the greatest alarmtime string because of the descending order, which
	        // follows time order only when all alarm times share one fixed-width layout.
	        return persons.size()>0?persons.get(0).getTime():GxsTimeUtil.get_N_day_beforedate(10);
	  }
	  
	  //验证该数据是否已经被添加过了
	  synchronized public ArrayList<ElectricDeviceMsgRecord> findishaveoneELC_GSM_alarm_Info(ElectricDeviceMsgRecord elcdata)
	  {
		  this.Create_ELC_GSM_alarm_InfoTable();
		  // Matches the same four fields as the update's WHERE clause, so an empty list means that
		  // update would change nothing and an insert is needed.
		  String SmartID=elcdata.getSmartID().toUpperCase();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  ELC_DevID,ELC_DevName,RecTime,APhaseCurrent,APhaseTemperature,BPhaseCurrent,BPhaseTemperature,CPhaseCurrent,CPhaseTemperature,leftCurrent,temperature,datastate,msgID,alarmtime,data3,Username,Svr from ELC_GSM_alarm_Info where  ELC_DevID=? and alarmtime=? and Username=? and Svr=?",
	                new String[]{SmartID,elcdata.getTime(),GetuiApplication.UserName,GetuiApplication.ServerAddress});
	        ArrayList<ElectricDeviceMsgRecord> persons = new ArrayList<ElectricDeviceMsgRecord>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	ElectricDeviceMsgRecord mhw_value_Info = new ElectricDeviceMsgRecord();
	        	mhw_value_Info.setSmartID(cursor.getString(0));
	        	mhw_value_Info.setelcDevname(cursor.getString(1));
	        	mhw_value_Info.setRecTime(cursor.getString(2));
	        	mhw_value_Info.setAPhaseCurrent(cursor.getInt(3));
	        	mhw_value_Info.setAPhaseTemperature(cursor.getInt(4));
	        	mhw_value_Info.setBPhaseCurrent(cursor.getInt(5));
	        	mhw_value_Info.setBPhaseTemperature(cursor.getInt(6));
	        	mhw_value_Info.setCPhaseCurrent(cursor.getInt(7));
	        	mhw_value_Info.setCPhaseTemperature(cursor.getInt(8));
	        	mhw_value_Info.setLeftCurrent(cursor.getInt(9));
	        	mhw_value_Info.setTemperature(cursor.getInt(10));
	        	mhw_value_Info.setDataState(cursor.getString(11));
	        	mhw_value_Info.setMsgid(cursor.getString(12));
	        	mhw_value_Info.setTime(cursor.getString(13));
	        	mhw_value_Info.setAlarmType(cursor.getInt(14));
	            mhw_value_Info.setusename(cursor.getString(15));
	            mhw_value_Info.setSvr(cursor.getString(16));
	            persons.add(mhw_value_Info);	
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  /**
	   * Deletes alarms matching all four values exactly as passed. ELC_DevID is not upper-cased
	   * here, so it must be passed in the upper-case form the saves store, along with the Username
	   * and Svr the rows were saved under.
	   */
	  public void deleteOneELC_GSM_alarm_Info(String ELC_DevID,String alarmtime,String Username,String Svr)
	  {
		  SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		  String sql = " delete from ELC_GSM_alarm_Info where ELC_DevID = ? and alarmtime=? and Username=? and Svr=?"; 
		  db.execSQL(sql, new Object[]{ELC_DevID,alarmtime,Username,Svr});
	  }
	  
	  /**************ELC_GSM_alarm_Info********************************************/
	  
	  
	  
	  
	  
	  /**************ELC_GSM_DATA_Info********************************************/
	  //保存或者更新
	   
	  public void saveELC_GSM_DATA_Info(ElectricDeviceState elcdata)
	  {
		  // Upserts one live reading keyed by upper-cased device ID, RecTime and the current
		  // GetuiApplication login. A second reading with the same RecTime for the same device
		  // overwrites the first.
		  String SmartID=elcdata.getSmartID().toUpperCase();
		  ArrayList<ElectricDeviceState> hw_value_Infos=this.findishaveoneELC_GSM_DATA_Info(elcdata);
		  if(hw_value_Infos.size()==0)
		    {
		    	// Unlike the alarm insert, this one stores the record's device name, RecTime, data
		    	// state and ElectricSignal. The find above has already run
		    	// Create_ELC_GSM_DATA_InfoTable, so ElectricSignal exists when it is named here.
		    	dbOpenHelper.getWritableDatabase().execSQL("insert into ELC_GSM_DATA_Info (ELC_DevID,ELC_DevName,RecTime,APhaseCurrent,APhaseTemperature,BPhaseCurrent,BPhaseTemperature,CPhaseCurrent,CPhaseTemperature,leftCurrent,temperature,datastate,Username,Svr,ElectricSignal) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
		                new Object[]{SmartID,elcdata.getelcDevname(),elcdata.getRecTime(),elcdata.getAPhaseCurrent(), elcdata.getAPhaseTemperature(),elcdata.getBPhaseCurrent(),elcdata.getBPhaseTemperature(),
		                elcdata.getCPhaseCurrent(),elcdata.getCPhaseTemperature(),elcdata.getLeftCurrent(),elcdata.getTemperature(),elcdata.getDataState(),GetuiApplication.UserName,GetuiApplication.ServerAddress,elcdata.getElectricSignal()});	    
		    	}
		  else {
			  updateELC_GSM_DATA_Info(elcdata);
			}
	  }
	  
	  /**
	   * Rewrites every column of the reading that matches the device ID, RecTime and current
	   * login, ElectricSignal included.
	   */
	  public void updateELC_GSM_DATA_Info(ElectricDeviceState hw_value_Info)
		{
		  String SmartID=hw_value_Info.getSmartID().toUpperCase();
	     
	      SQLiteDatabase db = dbOpenHelper.getWritableDatabase(); 
			ContentValues cv = new ContentValues();
			cv.put("ELC_DevID",SmartID);
			cv.put("ELC_DevName", hw_value_Info.getelcDevname());
			cv.put("RecTime", hw_value_Info.getRecTime());
			cv.put("APhaseCurrent",hw_value_Info.getAPhaseCurrent());
			cv.put("APhaseTemperature",hw_value_Info.getAPhaseTemperature());
			cv.put("BPhaseCurrent",hw_value_Info.getBPhaseCurrent());
			cv.put("BPhaseTemperature", hw_value_Info.getBPhaseTemperature());
			cv.put("CPhaseCurrent",hw_value_Info.getCPhaseCurrent());
			cv.put("CPhaseTemperature",hw_value_Info.getCPhaseTemperature());
			cv.put("leftCurrent",hw_value_Info.getLeftCurrent());
			cv.put("temperature",hw_value_Info.getTemperature());
			cv.put("datastate", hw_value_Info.getDataState());
			cv.put("Username", GetuiApplication.UserName);
			cv.put("Svr", GetuiApplication.ServerAddress);
			cv.put("ElectricSignal", hw_value_Info.getElectricSignal());
			String[] args = {
					SmartID,hw_value_Info.getRecTime(),GetuiApplication.UserName,GetuiApplication.ServerAddress
			};
			db.update("ELC_GSM_DATA_Info", cv, "ELC_DevID=? AND RecTime=? AND Username=? AND Svr=?", args);
			}
	  /**
	   * Returns readings at one exact RecTime for the device under the current login. The table
	   * and its ElectricSignal column are ensured first, so the select cannot fail on a missing
	   * table or column.
	   */
	  synchronized public ArrayList<ElectricDeviceState> findELC_GSM_DATA_Info(String ELC_DEVID,String RecTime,String usename,String SVR)
	  {
		  this.Create_ELC_GSM_DATA_InfoTable();
		  String SmartID=ELC_DEVID.toUpperCase();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  ELC_DevID,ELC_DevName,RecTime,APhaseCurrent,APhaseTemperature,BPhaseCurrent,BPhaseTemperature,CPhaseCurrent,CPhaseTemperature,leftCurrent,temperature,datastate,Username,Svr,ElectricSignal from ELC_GSM_DATA_Info where  ELC_DevID=? and RecTime=? and Username=? and Svr=?",
	                new String[]{SmartID,RecTime,GetuiApplication.UserName,GetuiApplication.ServerAddress});
	        ArrayList<ElectricDeviceState> persons = new ArrayList<ElectricDeviceState>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	ElectricDeviceState mhw_value_Info = new ElectricDeviceState();
	        	mhw_value_Info.setSmartID(cursor.getString(0));
	        	mhw_value_Info.setelcDevname(cursor.getString(1));
	        	mhw_value_Info.setRecTime(cursor.getString(2));
	        	mhw_value_Info.setAPhaseCurrent(cursor.getInt(3));
	        	mhw_value_Info.setAPhaseTemperature(cursor.getInt(4));
	        	mhw_value_Info.setBPhaseCurrent(cursor.getInt(5));
	        	mhw_value_Info.setBPhaseTemperature(cursor.getInt(6));
	        	mhw_value_Info.setCPhaseCurrent(cursor.getInt(7));
	        	mhw_value_Info.setCPhaseTemperature(cursor.getInt(8));
	        	mhw_value_Info.setLeftCurrent(cursor.getInt(9));
	        	mhw_value_Info.setTemperature(cursor.getInt(10));
	        	mhw_value_Info.setDataState(cursor.getString(11));
	            mhw_value_Info.setusename(cursor.getString(12));
	            mhw_value_Info.setSvr(cursor.getString(13));
	            // ElectricSignal is read with getInt; rows that received the column through ALTER
	            // TABLE hold NULL there and read as 0.
	            mhw_value_Info.setElectricSignal(cursor.getInt(14));
	            persons.add(mhw_value_Info);	
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  /**
	   * Lists all readings for the device under the current login, newest RecTime first in text
	   * order.
	   */
	  synchronized public ArrayList<ElectricDeviceState> findALL_ELC_GSM_DATA_Info(String ELC_DEVID,String usename,String SVR)
	  {
		  this.Create_ELC_GSM_DATA_InfoTable();
		  String SmartID=ELC_DEVID.toUpperCase();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  ELC_DevID,ELC_DevName,RecTime,APhaseCurrent,APhaseTemperature,BPhaseCurrent,BPhaseTemperature,CPhaseCurrent,CPhaseTemperature,leftCurrent,temperature,datastate,Username,Svr,ElectricSignal from ELC_GSM_DATA_Info where  ELC_DevID=? and Username=? and Svr=? order by RecTime desc",
	                new String[]{SmartID,GetuiApplication.UserName,GetuiApplication.ServerAddress});
	        ArrayList<ElectricDeviceState> persons = new ArrayList<ElectricDeviceState>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	ElectricDeviceState mhw_value_Info = new ElectricDeviceState();
	        	mhw_value_Info.setSmartID(cursor.getString(0));
	        	mhw_value_Info.setelcDevname(cursor.getString(1));
	        	mhw_value_Info.setRecTime(cursor.getString(2));
	        	mhw_value_Info.setAPhaseCurrent(cursor.getInt(3));
	        	mhw_value_Info.setAPhaseTemperature(cursor.getInt(4));
	        	mhw_value_Info.setBPhaseCurrent(cursor.getInt(5));
	        	mhw_value_Info.setBPhaseTemperature(cursor.getInt(6));
	        	mhw_value_Info.setCPhaseCurrent(cursor.getInt(7));
	        	mhw_value_Info.setCPhaseTemperature(cursor.getInt(8));
	        	mhw_value_Info.setLeftCurrent(cursor.getInt(9));
	        	mhw_value_Info.setTemperature(cursor.getInt(10));
	        	mhw_value_Info.setDataState(cursor.getString(11));
	            mhw_value_Info.setusename(cursor.getString(12));
	            mhw_value_Info.setSvr(cursor.getString(13));
	            mhw_value_Info.setElectricSignal(cursor.getInt(14));
	            persons.add(mhw_value_Info);	
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  
	  
	  //验证该数据是否已经被添加过了
	  synchronized public ArrayList<ElectricDeviceState> findishaveoneELC_GSM_DATA_Info(ElectricDeviceState elcdata)
	  {
		  // Existence check for saveELC_GSM_DATA_Info on the same four fields as the update's
		  // WHERE clause. Calling Create_ELC_GSM_DATA_InfoTable here also adds ElectricSignal
		  // before the insert that follows names it.
		  this.Create_ELC_GSM_DATA_InfoTable();
		  String SmartID=elcdata.getSmartID().toUpperCase();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  ELC_DevID,ELC_DevName,RecTime,APhaseCurrent,APhaseTemperature,BPhaseCurrent,BPhaseTemperature,CPhaseCurrent,CPhaseTemperature,leftCurrent,temperature,datastate,Username,Svr,ElectricSignal from ELC_GSM_DATA_Info where  ELC_DevID=? and RecTime=? and Username=? and Svr=?",
	                new String[]{SmartID,elcdata.getRecTime(),GetuiApplication.UserName,GetuiApplication.ServerAddress});
	        ArrayList<ElectricDeviceState> persons = new ArrayList<ElectricDeviceState>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	ElectricDeviceState mhw_value_Info = new ElectricDeviceState();
	        	mhw_value_Info.setSmartID(cursor.getString(0));
	        	mhw_value_Info.setelcDevname(cursor.getString(1));
	        	mhw_value_Info.setRecTime(cursor.getString(2));
	        	mhw_value_Info.setAPhaseCurrent(cursor.getInt(3));
	        	mhw_value_Info.setAPhaseTemperature(cursor.getInt(4));
	        	mhw_value_Info.setBPhaseCurrent(cursor.getInt(5));
	        	mhw_value_Info.setBPhaseTemperature(cursor.getInt(6));
	        	mhw_value_Info.setCPhaseCurrent(cursor.getInt(7));
	        	mhw_value_Info.setCPhaseTemperature(cursor.getInt(8));
	        	mhw_value_Info.setLeftCurrent(cursor.getInt(9));
	        	mhw_value_Info.setTemperature(cursor.getInt(10));
	        	mhw_value_Info.setDataState(cursor.getString(11));
	            mhw_value_Info.setusename(cursor.getString(12));
	            mhw_value_Info.setSvr(cursor.getString(13));
	            mhw_value_Info.setElectricSignal(cursor.getInt(14));
	            persons.add(mhw_value_Info);	
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  /**
	   * Deletes readings matching all four values as passed; ELC_DevID is not upper-cased here, so
	   * it must match the stored upper-case form.
	   */
	  public void deleteOneELC_GSM_DATA_Info(String ELC_DevID,String RecTime,String Username,String Svr)
	  {
		  SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		  String sql = " delete from ELC_GSM_DATA_Info where ELC_DevID = ? and RecTime=? and Username=? and Svr=?"; 
		  db.execSQL(sql, new Object[]{ELC_DevID,RecTime,Username,Svr});
	  }
	  
	  /**************ELC_GSM_DATA_Info********************************************/
	  
	  /**************ELC_GSM_threshold_Info********************************************/
	  //保存或者更新
		   
	  public void saveELC_GSM_threshold_Info(PreAlarm_AlarmThreshold elcdata)
	  {
		  // Upserts one meter's thresholds under the current login, keyed by the upper-cased
		  // device ID plus the GetuiApplication user and server, so saving through this method
		  // keeps at most one threshold row per meter and login.
		  String SmartID=elcdata.getSmartID().toUpperCase();
		  ArrayList<PreAlarm_AlarmThreshold> hw_value_Infos=this.findishaveoneELC_GSM_threshold_Info(elcdata);
		  if(hw_value_Infos.size()==0)
		    {
		    	// ELC_DevName is stored empty and the sixteen threshold values follow in the
		    	// table's column order; Username and Svr come from the current login.
		    	dbOpenHelper.getWritableDatabase().execSQL("insert into ELC_GSM_threshold_Info (ELC_DevID,ELC_DevName,preAlarmTempA,preAlarmTempB,preAlarmTempC,preAlarmTemp,preAlarmCurrentA,preAlarmCurrentB,preAlarmCurrentC,preAlarmCurrentLeft,alarmTempA,alarmTempB,alarmTempC,alarmTemp,alarmCurrentA,alarmCurrentB,alarmCurrentC,alarmCurrentLeft,Username,Svr) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
		                new Object[]{SmartID,"",elcdata.getPreAlarmTempA(), elcdata.getPreAlarmTempB(),elcdata.getPreAlarmTempC(),elcdata.getPreAlarmTemp(),elcdata.getPreAlarmCurrentA(),
		                elcdata.getPreAlarmCurrentB(),elcdata.getPreAlarmCurrentC(),elcdata.getPreAlarmCurrentLeft(),elcdata.getAlarmTempA(),elcdata.getAlarmTempB(),elcdata.getAlarmTempC(),elcdata.getAlarmTemp(),
		                elcdata.getAlarmCurrentA(),elcdata.getAlarmCurrentB(),elcdata.getAlarmCurrentC(),elcdata.getAlarmCurrentLeft(),GetuiApplication.UserName,GetuiApplication.ServerAddress});	    
		    	}
		  else {
			  updateELC_GSM_threshold_Info(elcdata);
			}
	  }
	  
	  /**
	   * Updates the sixteen threshold columns and writes ELC_DevID back with the same upper-cased
	   * value it matched. ELC_DevName, Username and Svr keep their stored values.
	   */
	  public void updateELC_GSM_threshold_Info(PreAlarm_AlarmThreshold elcdata)
		{
		  String SmartID=elcdata.getSmartID().toUpperCase();
		  SQLiteDatabase db = dbOpenHelper.getWritableDatabase(); 
				ContentValues cv = new ContentValues();
				cv.put("ELC_DevID",SmartID);
				cv.put("preAlarmTempA",elcdata.getPreAlarmTempA());
				cv.put("preAlarmTempB",elcdata.getPreAlarmTempB());
				cv.put("preAlarmTempC",elcdata.getPreAlarmTempC());
				cv.put("preAlarmTemp", elcdata.getPreAlarmTemp());
				cv.put("preAlarmCurrentA",elcdata.getPreAlarmCurrentA());
				cv.put("preAlarmCurrentB",elcdata.getPreAlarmCurrentB());
				cv.put("preAlarmCurrentC",elcdata.getPreAlarmCurrentC());
				cv.put("preAlarmCurrentLeft",elcdata.getPreAlarmCurrentLeft());
				cv.put("alarmTempA",elcdata.getAlarmTempA());
				cv.put("alarmTempB",elcdata.getAlarmTempB());
				cv.put("alarmTempC", elcdata.getAlarmTempC());
				cv.put("alarmTemp",elcdata.getAlarmTemp());
				cv.put("alarmCurrentA", elcdata.getAlarmCurrentA());
				cv.put("alarmCurrentB", elcdata.getAlarmCurrentB());
				cv.put("alarmCurrentC", elcdata.getAlarmCurrentC());
				cv.put("alarmCurrentLeft", elcdata.getAlarmCurrentLeft());
				
				String[] args = {
						SmartID,GetuiApplication.UserName,GetuiApplication.ServerAddress
				};
				db.update("ELC_GSM_threshold_Info", cv, "ELC_DevID=? AND Username=? AND Svr=? ", args);
			}
	  /**
	   * Returns the threshold rows for the bean's upper-cased device ID under the current login.
	   * Columns 1, 18 and 19, the device name, Username and Svr, are selected but not copied into
	   * the bean, so each returned object carries only the ID and the sixteen thresholds.
	   */
	  synchronized public ArrayList<PreAlarm_AlarmThreshold> findishaveoneELC_GSM_threshold_Info(PreAlarm_AlarmThreshold elcdata)
	  {
		  this.Create_ELC_GSM_threshold_InfoTable();
		  String SmartID=elcdata.getSmartID().toUpperCase();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  ELC_DevID,ELC_DevName,preAlarmTempA,preAlarmTempB,preAlarmTempC,preAlarmTemp,preAlarmCurrentA,preAlarmCurrentB,preAlarmCurrentC,preAlarmCurrentLeft,alarmTempA,alarmTempB,alarmTempC,alarmTemp,alarmCurrentA,alarmCurrentB,alarmCurrentC ,alarmCurrentLeft,Username,Svr from ELC_GSM_threshold_Info where  ELC_DevID=? and Username=? and Svr=?",
	                new String[]{SmartID,GetuiApplication.UserName,GetuiApplication.ServerAddress});
	        ArrayList<PreAlarm_AlarmThreshold> persons = new ArrayList<PreAlarm_AlarmThreshold>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	PreAlarm_AlarmThreshold mhw_value_Info = new PreAlarm_AlarmThreshold();
	        	mhw_value_Info.setSmartID(cursor.getString(0));
	        	mhw_value_Info.setPreAlarmTempA(cursor.getInt(2));
	        	mhw_value_Info.setPreAlarmTempB(cursor.getInt(3));
	        	mhw_value_Info.setPreAlarmTempC(cursor.getInt(4));
	        	mhw_value_Info.setPreAlarmTemp(cursor.getInt(5));
	        	mhw_value_Info.setPreAlarmCurrentA(cursor.getInt(6));
	        	mhw_value_Info.setPreAlarmCurrentB(cursor.getInt(7));
	        	mhw_value_Info.setPreAlarmCurrentC(cursor.getInt(8));
	        	mhw_value_Info.setPreAlarmCurrentLeft(cursor.getInt(9));
	        	mhw_value_Info.setAlarmTempA(cursor.getInt(10));
	        	mhw_value_Info.setAlarmTempB(cursor.getInt(11));
	        	mhw_value_Info.setAlarmTempC(cursor.getInt(12));
	        	mhw_value_Info.setAlarmTemp(cursor.getInt(13));
	            mhw_value_Info.setAlarmCurrentA(cursor.getInt(14));
	            mhw_value_Info.setAlarmCurrentB(cursor.getInt(15));
	            mhw_value_Info.setAlarmCurrentC(cursor.getInt(16));
	            mhw_value_Info.setAlarmCurrentLeft(cursor.getInt(17));
	            persons.add(mhw_value_Info);	
	            cursor.moveToNext();
	        }
	        cursor.close();
	        return persons;
	  }
	  
	  /**
	   * Same mapping as findishaveoneELC_GSM_threshold_Info, but SmartID is bound as given,
	   * without upper-casing, so it must already be in the stored upper-case form for a row to
	   * match.
	   */
	  synchronized public ArrayList<PreAlarm_AlarmThreshold> findoneELC_GSM_threshold_Info(String SmartID)
	  {
		  this.Create_ELC_GSM_threshold_InfoTable();
		  SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
	        Cursor cursor = db.rawQuery("select  ELC_DevID,ELC_DevName,preAlarmTempA,preAlarmTempB,preAlarmTempC,preAlarmTemp,preAlarmCurrentA,preAlarmCurrentB,preAlarmCurrentC,preAlarmCurrentLeft,alarmTempA,alarmTempB,alarmTempC,alarmTemp,alarmCurrentA,alarmCurrentB,alarmCurrentC ,alarmCurrentLeft,Username,Svr from ELC_GSM_threshold_Info where  ELC_DevID=? and Username=? and Svr=?",
	                new String[]{SmartID,GetuiApplication.UserName,GetuiApplication.ServerAddress});
	        ArrayList<PreAlarm_AlarmThreshold> persons = new ArrayList<PreAlarm_AlarmThreshold>();
	        cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	PreAlarm_AlarmThreshold mhw_value_Info = new PreAlarm_AlarmThreshold();
	        	mhw_value_Info.setSmartID(cursor.getString(0));
	        	mhw_value_Info.setPreAlarmTempA(cursor.getInt(2));
	        	mhw_value_Info.setPreAlarmTempB(cursor.getInt(3));
	        	mhw_value_Info.setPreAlarmTempC(cursor.getInt(4));
	        	mhw_value_Info.setPreAlarmTemp(cursor.getInt(5));
	        	mhw_value_Info.setPreAlarmCurrentA(cursor.getInt(6));
	        	mhw_value_Info.setPreAlarmCurrentB(cursor.getInt(7));
	        	mhw_value_Info.setPreAlarmCurrentC(cursor.getInt(8));
	        	mhw_value_Info.setPreAlarmCurrentLeft(cursor.getInt(9));
	        	mhw_value_Info.setAlarmTempA(cursor.getInt(10));
	        	mhw_value_Info.setAlarmTempB(cursor.getInt(11));
	        	mhw_value_Info.setAlarmTempC(cursor.getInt(12));
	        	mhw_value_Info.setAlarmTemp(cursor.getInt(13));
	            mhw_value_Info.setAlarmCurrentA(cursor.getInt(14));
	            mhw_value_Info.setAlarmCurrentB(cursor.getInt(15));
	            mhw_value_Info.setAlarmCurrentC(cursor.getInt(16));
	            mhw_value_Info.setAlarmCurrentLeft(cursor.getInt(17));
	            persons.add(mhw_value_Info);	
	            cursor.moveToNext();
	        } 
	        cursor.close();
	        return persons;
	  }
	  
	  
	  /**************ELC_GSM_threshold_Info********************************************/

}
