/*
 * Wraps the app's SQLite database, reached through DBOpenHelper, with read and write helpers for
 * five tables: alarm records (alarmInfo), saved photo records (photoInfo), LAN device settings
 * (LanDeviceListInfo), login accounts (LoginInfo) and server addresses (ServiceInfo). The save
 * methods for alarms, photos, LAN devices and logins first run a matching find query with the same
 * key, then insert when it returns an empty list and update otherwise; saveServerInfo only
 * inserts. Every reader walks a Cursor by column index in select-list order and fills bean
 * objects, so a select list and its setter indexes must change together. Alarm writes take user
 * and server from the application-wide GetuiApplication static fields rather than from the bean.
 * The LoginInfo and ServiceInfo methods create their table on demand before querying it.
 */
package com.sellavio.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sellavio.bean.LoginPSWInfo;
import com.sellavio.bean.ServiceInfo;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.lib360.push.DeveceInfo;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.photo.PhotoMessage;
import com.sellavio.util.AXLog;
import com.sellavio.util.AppUtil;

import java.util.ArrayList;
import java.util.Date;

public class DatabaseService {
	/**
	 * Source of database handles; each method asks it for a readable or writable handle per call
	 * rather than holding one.
	 */
	private DBOpenHelper dbOpenHelper;
	private Context context;
	private static final String TAG = "DatabaseService";
	/**
	 * Second service created lazily by updateLoginInfo, used only to read the login rows back for
	 * logging before and after the update.
	 */
	DatabaseService UserDBservice;
	/** 构造函数
	 * @param context 上下文
	 */
	public DatabaseService(Context context) {
		// Kept so updateLoginInfo can build that second service with the same context.
		this.context = context;
		dbOpenHelper = new DBOpenHelper(context);
	}
	
	/**
	 * 删表
	 * @param taleName 表名
	 */
	public void dropTable(String taleName) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// The table name is concatenated, not bound, because SQL placeholders cannot stand for
		// identifiers, so callers must pass a plain table name; IF EXISTS makes a missing table a
		// no-op.
		db.execSQL("DROP TABLE IF EXISTS "+taleName); //有则删除
	}
	
	/**
	 * 登录信息表不存在时创建该表
	 */
	public void dropLoginInfoTable() {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Creates LoginInfo only when it is absent; the login read, update and delete methods call
		// this first so their queries do not fail on a database that lacks the table.
		db.execSQL("CREATE TABLE IF NOT EXISTS LoginInfo (id integer primary key autoincrement, object text, Username text,Password text, serverAddress text);"); 
	}
	
	/**
	 * 关闭数据库
	 * @param DatabaseName 数据库名字
	 */
	public void closeDatabase(String DatabaseName) {
		// The name argument is not used; this closes the helper's current database, and the
		// helper's next getWritableDatabase or getReadableDatabase call reopens it.
		dbOpenHelper.getWritableDatabase().close();
	}
	
	
	/**
	 * 服务器信息表不存在时创建该表
	 */
	public void dropServiceInfoTable() {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Same create-if-absent step for ServiceInfo, called at the start of findALLService and
		// findServerInfoisExist.
		db.execSQL("CREATE TABLE IF NOT EXISTS ServiceInfo (id integer primary key autoincrement, serverAddress text);"); 
	}
	

	/**
	 * 增加一条报警记录，已存在则更新
	 * @param alarminfo
	 */
	public synchronized void saveAlarmInfo(DeveceInfo alarminfo) { 
			// Runs the existence query once only to log its match count; the branch below repeats
			// the identical query.
			AXLog.e("test", "alarminfo="+findAlarmInfoIsHad(alarminfo.getDevID(),alarminfo.getuserName(),alarminfo.getalarmTime(),GetuiApplication.ServerAddress).size());
		    try{
			// The existence key is devID, the bean's userName, alarmTime and the current static
			// server address; zero matches inserts, otherwise updateAlarmInfo runs. Any exception
			// from either path is logged and swallowed, so callers get no failure signal.
			if(findAlarmInfoIsHad(alarminfo.getDevID(),alarminfo.getuserName(),alarminfo.getalarmTime(),GetuiApplication.ServerAddress).size()==0){
				AXLog.e("test", "alarminfo="+alarminfo.getTimeStamp());

				// The stored userName and serverAddress come from the GetuiApplication statics,
				// not from the bean, whose userName is only used in the lookup above. Fourteen
				// placeholders pair with fourteen values in column order.
				dbOpenHelper.getWritableDatabase().execSQL("insert into alarmInfo (devID,devPassword,devName,devLocation,userName,serverAddress,alarmTime,alarmType,Channel,alarmAreaName,downPicName,newsIsRead,Tid,timeStamp) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)", 
					new Object[]{alarminfo.getDevID(),
					alarminfo.getdevPassword(),alarminfo.getdevName(),alarminfo.getdevLocation(),GetuiApplication.UserName,
					GetuiApplication.ServerAddress,alarminfo.getalarmTime(),alarminfo.getalarmType(),alarminfo.getChannel(),alarminfo.getalarmAreaName(),
					alarminfo.getdownPicName(),alarminfo.getnewsIsRead(),alarminfo.getTid(),alarminfo.getTimeStamp()});
			}
		     else{
				AXLog.e("test", "alarminfo="+alarminfo.getTimeStamp());

		    	 // Taken when a row already matches; updateAlarmInfo keeps that row's read flag
		    	 // instead of the incoming one.
		    	 updateAlarmInfo(alarminfo);
			}
		    }catch(Exception e){
		    	Log.e(TAG, "saveAlarmInfo failed", e);
		    }
	}
	/**
	 * 更新一条报警记录，保留原有的已读状态
	 * @param alarminfo
	 */
	public void updateAlarmInfo(DeveceInfo alarminfo) { 
		String isreadString;
		// This lookup uses the static UserName rather than the bean's userName, and its only
		// purpose is to fetch the stored newsIsRead.
		ArrayList<DeveceInfo> persons = findAlarmInfoIsHad(alarminfo.getDevID(),GetuiApplication.UserName,alarminfo.getalarmTime(),GetuiApplication.ServerAddress);
		// Defaults to the incoming flag for when no stored row is found; if a row exists its flag
		// wins, e.g. stored "true" with incoming "false" stays "true".
		isreadString = alarminfo.getnewsIsRead();
		if(persons!=null){
			if(persons.size()>0){
			DeveceInfo logininfo = persons.get(0);
			isreadString = logininfo.getnewsIsRead();
			}
		}
		// The WHERE clause also requires timeStamp to equal the incoming value, and timeStamp is
		// not in the SET list; a row with the same devID, user, time and server but timeStamp 100
		// is left untouched by an incoming timeStamp of 200.
		dbOpenHelper.getWritableDatabase().execSQL("update alarmInfo set  devID=?, devPassword=? , devName=?,  devLocation=?,  userName=?,  serverAddress=? ,alarmTime=?,alarmType=?, Channel=?, alarmAreaName=?, downPicName=? , newsIsRead=? , Tid=? where devID=? and serverAddress=? and userName=? and alarmTime=? and timeStamp=? ", 
			new Object[]{ alarminfo.getDevID(),
		   	alarminfo.getdevPassword(),alarminfo.getdevName(),alarminfo.getdevLocation(),GetuiApplication.UserName,
			GetuiApplication.ServerAddress,alarminfo.getalarmTime(),alarminfo.getalarmType(),alarminfo.getChannel(),alarminfo.getalarmAreaName(),
			alarminfo.getdownPicName(),isreadString,alarminfo.getTid(),alarminfo.getDevID(),
			GetuiApplication.ServerAddress,GetuiApplication.UserName,alarminfo.getalarmTime(),alarminfo.getTimeStamp()});
	}

	/**
	* 查询某条报警记录是否存在
	*/	
	public synchronized ArrayList<DeveceInfo> findAlarmInfoIsHad(String devID,String userName, String alarmTime,String serveradress) {
		// Returns all matching rows as a list; callers treat an empty list as "not present" rather
		// than using a boolean.
		Cursor cursor = dbOpenHelper.getReadableDatabase().rawQuery("select devID,devPassword,devName,devLocation,userName,serverAddress,alarmTime,alarmType,Channel,alarmAreaName,downPicName,newsIsRead,Tid,timeStamp from alarmInfo where devID=? and userName=? and alarmTime=? and serverAddress=?", 
			new String[]{devID,userName,alarmTime,serveradress});
		ArrayList<DeveceInfo> persons = new ArrayList<DeveceInfo>();
		try{	
			// On an empty result moveToFirst leaves the cursor after the last row, so the loop
			// body never runs and an empty list is returned.
			cursor.moveToFirst();
			while(cursor.isAfterLast() == false){
				DeveceInfo alarminfo= new DeveceInfo();
				alarminfo.setDevID(cursor.getString(0));
				alarminfo.setdevPassword(cursor.getString(1));
				alarminfo.setdevName(cursor.getString(2));
				alarminfo.setdevLocation(cursor.getString(3));
				alarminfo.setuserName(cursor.getString(4));
				alarminfo.setServerAddress(cursor.getString(5));
				alarminfo.setalarmTime(cursor.getString(6));
				alarminfo.setalarmType(cursor.getString(7));
				alarminfo.setChannel(cursor.getString(8));
				alarminfo.setalarmAreaName(cursor.getString(9));
				alarminfo.setdownPicName(cursor.getString(10));
				alarminfo.setnewsIsRead(cursor.getString(11));
				// Tid and timeStamp are read as long; every other column is read as a string.
				alarminfo.setTid(cursor.getLong(12));
				alarminfo.setTimeStamp(cursor.getLong(13));
				persons.add(alarminfo);
				cursor.moveToNext();
			}
			cursor.close();
		}catch(Exception e){}
		return persons;
		
	}
	
	/**
	* 查询出此登录账号的所有报警记录
	*/
	public ArrayList<DeveceInfo> findallAlarmInfo(String userName,String orderbywhat,String serveradress) {
		// orderbywhat is appended raw after ORDER BY (for example "Tid desc"), so it must be a
		// column expression chosen by the app; the user and server filters are bound parameters.
		Cursor cursor = dbOpenHelper.getReadableDatabase().rawQuery("select devID,devPassword,devName,devLocation,userName,serverAddress,alarmTime,alarmType,Channel,alarmAreaName,downPicName,newsIsRead,Tid,timeStamp from alarmInfo where userName=? and serverAddress=? order by "+orderbywhat, 
			new String[]{userName,serveradress});
		ArrayList<DeveceInfo> persons = new ArrayList<DeveceInfo>();
		cursor.moveToFirst();
		while(cursor.isAfterLast() == false){
			DeveceInfo alarminfo= new DeveceInfo();
			alarminfo.setDevID(cursor.getString(0));
			alarminfo.setdevPassword(cursor.getString(1));
			alarminfo.setdevName(cursor.getString(2));
			alarminfo.setdevLocation(cursor.getString(3));
			alarminfo.setuserName(cursor.getString(4));
			alarminfo.setServerAddress(cursor.getString(5));
			alarminfo.setalarmTime(cursor.getString(6));
			alarminfo.setalarmType(cursor.getString(7));
			alarminfo.setChannel(cursor.getString(8));
			alarminfo.setalarmAreaName(cursor.getString(9));
			alarminfo.setdownPicName(cursor.getString(10));
			alarminfo.setnewsIsRead(cursor.getString(11));
			alarminfo.setTid(cursor.getLong(12));
			alarminfo.setTimeStamp(cursor.getLong(13));
			persons.add(alarminfo);
			cursor.moveToNext();
		}
		cursor.close();
		return persons;
		
	}
	/**
	* 按照摄像机ID查询出此登录账号的所有报警记录
	*/
	public ArrayList<DeveceInfo> findallONEDEVAlarmInfo(String userName,String orderbywhat,String serveradress,String DEVID) {
		// Same query as findallAlarmInfo with an extra devID filter; the ORDER BY text is
		// concatenated the same way.
		Cursor cursor = dbOpenHelper.getReadableDatabase().rawQuery("select devID,devPassword,devName,devLocation,userName,serverAddress,alarmTime,alarmType,Channel,alarmAreaName,downPicName,newsIsRead,Tid,timeStamp from alarmInfo where userName=? and serverAddress=? and devID=? order by "+orderbywhat, 
			new String[]{userName,serveradress,DEVID});
		ArrayList<DeveceInfo> persons = new ArrayList<DeveceInfo>();
		cursor.moveToFirst();
		while(cursor.isAfterLast() == false){
			DeveceInfo alarminfo= new DeveceInfo();
			alarminfo.setDevID(cursor.getString(0));
			alarminfo.setdevPassword(cursor.getString(1));
			alarminfo.setdevName(cursor.getString(2));
			alarminfo.setdevLocation(cursor.getString(3));
			alarminfo.setuserName(cursor.getString(4));
			alarminfo.setServerAddress(cursor.getString(5));
			alarminfo.setalarmTime(cursor.getString(6));
			alarminfo.setalarmType(cursor.getString(7));
			alarminfo.setChannel(cursor.getString(8));
			alarminfo.setalarmAreaName(cursor.getString(9));
			alarminfo.setdownPicName(cursor.getString(10));
			alarminfo.setnewsIsRead(cursor.getString(11));
			alarminfo.setTid(cursor.getLong(12));
			alarminfo.setTimeStamp(cursor.getLong(13));
			persons.add(alarminfo);
			cursor.moveToNext();
		}
		cursor.close();
		return persons;
		
	}
	
	/**
	* 查询出此登录用户对应的服务器的最大Tid
	*/
	public long findMaxTidAlarmInfo(String userName,String serveradress) {
		// Scans every row of this user and server and keeps the largest Tid, returning 0 when
		// there are none; rows with Tid 5, 9, 7 give 9. The >= comparison gives the same result
		// whatever the row order.
		Cursor cursor = dbOpenHelper.getReadableDatabase().rawQuery("select devID,devPassword,devName,devLocation,userName,serverAddress,alarmTime,alarmType,Channel,alarmAreaName,downPicName,newsIsRead,Tid from alarmInfo where userName=? and serverAddress=?   order by Tid ", 
			new String[]{userName,serveradress});
		long tid = 0;
		cursor.moveToFirst();
		while(cursor.isAfterLast() == false){
			// Index 12 is Tid in this thirteen-column select list.
			if(cursor.getLong(12)>=tid)
				tid = cursor.getLong(12);
			
			cursor.moveToNext();
		}
		cursor.close();
		
		return tid;
	}
	/**
	* 查询出此登录用户未读的消息个数
	*/
	public int findallNoReadAlarmInfo(String userName,String serveradress) {
		Cursor cursor = dbOpenHelper.getReadableDatabase().rawQuery("select devID,devPassword,devName,devLocation,userName,serverAddress,alarmTime,alarmType,Channel,alarmAreaName,downPicName,newsIsRead,Tid from alarmInfo where userName=? and serverAddress=?", 
			new String[]{userName,serveradress});
		int number = 0;
		cursor.moveToFirst();
		while(cursor.isAfterLast() == false){
			// Only the exact string "false" counts as unread, so a flag such as "0" or "False" is
			// not counted.
			if(cursor.getString(11).equals("false"))
			number++;
			cursor.moveToNext();
		}
		
		cursor.close();
		
		return number;
		
	}
	
	/**
	* 查询出此登录用户所有的消息个数
	*/
	public int findallTotalAlarmInfo(String userName,String serveradress) {
		// Counts rows by stepping the cursor, giving the same number as count(*) with the same
		// filter.
		Cursor cursor = dbOpenHelper.getReadableDatabase().rawQuery("select devID,devPassword,devName,devLocation,userName,serverAddress,alarmTime,alarmType,Channel,alarmAreaName,downPicName,newsIsRead,Tid from alarmInfo where userName=? and serverAddress=?", 
			new String[]{userName,serveradress});
		int number = 0;
		cursor.moveToFirst();
		while(cursor.isAfterLast() == false){
			number++;
			cursor.moveToNext();
		}
		
		cursor.close();
		
		return number;
		
	}
	
	/**
	 * 更新报警消息已读
	 */
	public void updatealarmInfoisread(String newsIsRead,String alarmTime,String userName,String devID,String serveradress) { 
		
		try{
		// The key has no timeStamp, so every row sharing this devID, alarmTime, user and server
		// receives the new flag; a failure is logged, not thrown.
		dbOpenHelper.getWritableDatabase().execSQL("update alarmInfo set newsIsRead=? where alarmTime=? and userName=? and devID=? and serverAddress=?", new Object[]{newsIsRead,alarmTime,userName,devID,serveradress});
		}catch(Exception e){
			Log.e(TAG, "updatealarmInfoisread failed", e);
		}
	}
	
	/**
	 * 更新全部未读消息为已读
	 */
	public void updatealarmInfoalltohadread(String newsIsRead,String userName,String serveradress) { 
		try{
		// Sets the given flag on every alarm of this user on this server, whatever each row's
		// current value.
		dbOpenHelper.getWritableDatabase().execSQL("update alarmInfo set newsIsRead=? where userName=? and serverAddress=?", new Object[]{newsIsRead,userName,serveradress});
		}catch(Exception e){
			Log.e(TAG, "updatealarmInfoalltohadread failed", e);
		}
	}
	//*****************************************照片信息表操作*******************************************///

	/**
	 * 增加一条照片信息记录，已存在则更新
	 * @param photoinfo
	 */
	public void savePotoInfo(PhotoMessage photoinfo) { 
		 // FileName is the only key: an existing row with the same name is overwritten through
		 // updatePhotoInfo, including its owner and device fields.
		 if(findphotoInfoIsHad(photoinfo.getFileName()).size()==0)
				dbOpenHelper.getWritableDatabase().execSQL("insert into photoInfo (DevID,FileType,DevLocation,DevName,TakedTime,Takedyear,Takedmonth,Takedday,StorePath,UserName,FileName) values(?,?,?,?,?,?,?,?,?,?,?)", 
					new Object[]{photoinfo.getDevID(),
					photoinfo.getFileType(),photoinfo.getDevLocation(),photoinfo.getDevName(),photoinfo.getTakedTime(),
					photoinfo.getTakedyear(),photoinfo.getTakedmonth(),photoinfo.getTakedday(),photoinfo.getStorePath(),photoinfo.getUserName(),
					photoinfo.getFileName()
					});
		     else
		    	 updatePhotoInfo(photoinfo);
	}
	/**
	 * 更新照片信息表的一行内容
	 */
	public void updatePhotoInfo(PhotoMessage photoinfo) { 

		// FileName appears in both the SET and the WHERE lists with the same value, so the row
		// keeps its key; the twelve values follow placeholder order.
		dbOpenHelper.getWritableDatabase().execSQL("update photoInfo set DevID=?, FileType=?, DevLocation=?, DevName=?, TakedTime=?, Takedyear=?,Takedmonth=?,Takedday=?,  StorePath=?, UserName=?, FileName=? where FileName=?", 
			new Object[]{ photoinfo.getDevID(),
		   	photoinfo.getFileType(),photoinfo.getDevLocation(),photoinfo.getDevName(),photoinfo.getTakedTime(),photoinfo.getTakedyear(),photoinfo.getTakedmonth(),photoinfo.getTakedday(),
			photoinfo.getStorePath(),photoinfo.getUserName(),photoinfo.getFileName(),photoinfo.getFileName()
			});
	}

	/**
	* 查询某个文件名的照片信息记录是否存在
	*/	
	public synchronized ArrayList<PhotoMessage> findphotoInfoIsHad(String FileName) {
		// Unlike the list loaders below, there is no try block here, so a query error propagates
		// to savePotoInfo's caller.
		Cursor cursor = dbOpenHelper.getReadableDatabase().rawQuery("select DevID,FileType,DevLocation,DevName,TakedTime,Takedyear,Takedmonth,Takedday,StorePath,UserName,FileName from photoInfo where FileName=?", 
			new String[]{FileName});
		ArrayList<PhotoMessage> persons = new ArrayList<PhotoMessage>();
		// An empty result yields an empty list, which savePotoInfo reads as "insert".
		cursor.moveToFirst();
		while(cursor.isAfterLast() == false){
			PhotoMessage photoinfo= new PhotoMessage ();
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
	 * 查询出符合条件的照片列表
	 */
	public ArrayList<PhotoMessage> findloadingphotoInfo(String FileType,String orderbywhat,String username) {
		ArrayList<PhotoMessage> persons = new ArrayList<PhotoMessage>();
		String sql ;
		
		try{
		    // orderbywhat is concatenated after ORDER BY; FileType and UserName are bound.
		    sql = "select DevID,FileType,DevLocation,DevName,TakedTime,Takedyear,Takedmonth,Takedday,StorePath,UserName,FileName from photoInfo where FileType=? and UserName=? order by "+orderbywhat;
		    
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery(sql, new String[] { FileType,username });
				 // moveToNext starting from the initial position before the first row visits every
				 // row, including the first, and stops at the end.
				 while (cursor.moveToNext()) {
					 PhotoMessage photoinfo= new PhotoMessage ();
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
				
		}catch(Exception e){
			// Errors are printed and the list built so far, possibly empty, is returned.
			e.printStackTrace();
		}
		return persons;
	}
	
	/**
	 * 查询出传进来用户的所有照片列表
	 */
	public ArrayList<PhotoMessage> findloadingAllphotoInfo(String orderbywhat,String username) {
		ArrayList<PhotoMessage> persons = new ArrayList<PhotoMessage>();
		String sql ;
		try{
		    // Same loader without the FileType filter, returning all of the user's photos in the
		    // requested order.
		    sql = "select DevID,FileType,DevLocation,DevName,TakedTime,Takedyear,Takedmonth,Takedday,StorePath,UserName,FileName from photoInfo  where UserName=?  order by "+orderbywhat;
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery(sql, new String[] {username});
				 while (cursor.moveToNext()) {
					 PhotoMessage photoinfo= new PhotoMessage ();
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
				
		}catch(Exception e){
			e.printStackTrace();
		}
		return persons;
	}
	
	/**
	 * 删除符合条件的照片列表一行
	 * @param FileName
	 */
	public void deleteOnephotoInfo(String FileName) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		String sql = " delete from photoInfo where FileName = ?";
	
		// Removes every photoInfo row with this name; the image file at StorePath is not touched
		// here.
		db.execSQL(sql, new Object[]{FileName});
	}
	
	
	
	/**
	 * 获取 表中有多少条数据
	 */
	public long getDataCount(String tableName) {
		// The table name is concatenated into the SQL; count(*) without grouping yields exactly
		// one row, so reading column 0 after moveToFirst is valid even for an empty table.
		Cursor cursor = dbOpenHelper.getReadableDatabase().rawQuery("select count(*) from "+tableName, null);
		cursor.moveToFirst();
		long count = cursor.getLong(0);
		cursor.close();
		return count;
	}

	/**
	 * 关闭数据库
	 */
	public void close() { 
		// Closes the helper's open database; later method calls reopen it through the helper.
		dbOpenHelper.close(); 
	}

	/**
	 * 删除表的所有数据
	 */
	public void delete(String tablename) { 
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// A null where-clause deletes every row but keeps the table and its schema.
		db.delete(tablename, null, null);
	}

	/**
	 * 删除Time这一行
	 */
	public int deleteOneAlarmInfo(String alarmTime,String userName,String devID) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// The array order must match the placeholder order userName, alarmTime, devID.
		String[] sWhereCon = new String[3];
		sWhereCon[0] = userName;
		sWhereCon[1] = alarmTime;
		sWhereCon[2] = devID;

		
		// There is no server filter, so matching rows under every server address are removed;
		// returns the number deleted, 0 when nothing matched.
		int counts = db.delete("alarmInfo","userName=? and alarmTime=? and devID=?",sWhereCon);
		return counts;
	}

	/**
	 * 删除用户的所有状态消息
	 * @param userName
	 */
	public void deleteallAlarmInfo(String userName) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Deletes the user's alarms under every server address, read or not.
		String sql = " delete from alarmInfo where userName = ?";
		db.execSQL(sql, new Object[]{userName});
	}

	/**
	 * 删除用户的所有已经读取过的状态消息
	 * @param userName
	 */
	public void deleteallhadreadedAlarmInfo(String userName) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Read flags are stored as text, so only rows holding exactly 'true' are removed.
		String sql = " delete from alarmInfo where userName = ? and newsIsRead ='true'";
		db.execSQL(sql, new Object[]{userName});
	}

	/**
	 * 判断报警时间是否早于给定的时间
	 */
	public boolean istimeout(Date beforemonth_time, Date alarmdate_time) {
		 // True only when the first date is strictly later; equal dates return false, and a first
		 // date of 1 May with an alarm on 20 April returns true.
		 return   beforemonth_time.after(alarmdate_time);  
	}
		
	/*******************************InternetSetInfo的操作*******************/
	/**
	 * 增加内网设备配置信息的记录
	 * @param gxsInternetSetInfo
	 */
	public synchronized void saveLanDeviceListInfo(InternetSetInfo gxsInternetSetInfo) {
		// DevID alone is the key, so saving an existing DevID under another account overwrites
		// that row, including its UserName.
		if(findLanDeviceListInfoIsHad(gxsInternetSetInfo.getDevID()).size()==0)
		dbOpenHelper.getWritableDatabase().execSQL("insert into LanDeviceListInfo (DevID,Chn,TransIP,TransPort,LocalIP,LocalPort,P2pIp,P2pPort,StreamType,UserName,Mode,DevName,Password) values(?,?,?,?,?,?,?,?,?,?,?,?,?)", 
			new Object[]{gxsInternetSetInfo.getDevID(),
				gxsInternetSetInfo.getChn(),
				gxsInternetSetInfo.getFwdHost(),
				gxsInternetSetInfo.getFwdPort(),
				gxsInternetSetInfo.getLocalIP(),
				gxsInternetSetInfo.getLocalPort(),
				gxsInternetSetInfo.getP2pIp(),
				gxsInternetSetInfo.getP2pPort(),
				gxsInternetSetInfo.getStreamType(),
				gxsInternetSetInfo.getUser(),
				gxsInternetSetInfo.getMode(),
				gxsInternetSetInfo.getDevName(),
				gxsInternetSetInfo.getPassword()
			
					});
	     else
	    	    updateLanDeviceListInfo(gxsInternetSetInfo);

	}
	
	/**
	 * 更新内网设备配置信息的记录
	 * @param gxsInternetSetInfo
	 */
	public void updateLanDeviceListInfo(InternetSetInfo gxsInternetSetInfo) {
		// The bean's FwdHost and FwdPort are stored in the TransIP and TransPort columns; the
		// final value repeats DevID for the WHERE clause.
		dbOpenHelper.getWritableDatabase().execSQL("update LanDeviceListInfo set DevID=?, Chn=? , TransIP=?,  TransPort=?,  LocalIP=?,  LocalPort=? ,P2pIp=?, P2pPort=?, StreamType=?, UserName=? , Mode=? , DevName=? , Password=? where DevID=? ", 
				new Object[]{gxsInternetSetInfo.getDevID(),
					gxsInternetSetInfo.getChn(),
					gxsInternetSetInfo.getFwdHost(),
					gxsInternetSetInfo.getFwdPort(),
					gxsInternetSetInfo.getLocalIP(),
					gxsInternetSetInfo.getLocalPort(),
					gxsInternetSetInfo.getP2pIp(),
					gxsInternetSetInfo.getP2pPort(),
					gxsInternetSetInfo.getStreamType(),
					gxsInternetSetInfo.getUser(),
					gxsInternetSetInfo.getMode(),
					gxsInternetSetInfo.getDevName(),
					gxsInternetSetInfo.getPassword(),
					gxsInternetSetInfo.getDevID()});
		}
	
	/**
	* 判断某个内网设备信息记录是否存在
	*/
	public synchronized ArrayList<InternetSetInfo> findLanDeviceListInfoIsHad(String devID) {
		// Reads the same columns back, mapping TransIP and TransPort to FwdHost and FwdPort and
		// reading numeric fields with getInt.
		Cursor cursor = dbOpenHelper.getReadableDatabase().rawQuery("select DevID,Chn,TransIP,TransPort,LocalIP,LocalPort,P2pIp,P2pPort,StreamType,UserName,Mode,DevName,Password from LanDeviceListInfo where DevID=?", 
			new String[]{devID});
		ArrayList<InternetSetInfo> persons = new ArrayList<InternetSetInfo>();
		cursor.moveToFirst();
		while(cursor.isAfterLast() == false){
			InternetSetInfo internetSetInfo= new InternetSetInfo();
			internetSetInfo.setDevID(cursor.getString(0));
			internetSetInfo.setChn(cursor.getInt(1));
			internetSetInfo.setFwdHost(cursor.getString(2));
			internetSetInfo.setFwdPort(cursor.getInt(3));
			internetSetInfo.setLocalIP(cursor.getString(4));
			internetSetInfo.setLocalPort(cursor.getInt(5));
			internetSetInfo.setP2pIp(cursor.getString(6));
			internetSetInfo.setP2pPort(cursor.getInt(7));
			internetSetInfo.setStreamType(cursor.getInt(8));
			internetSetInfo.setUser(cursor.getString(9));
			internetSetInfo.setMode(cursor.getInt(10));
			internetSetInfo.setDevName(cursor.getString(11));
			internetSetInfo.setPassword(cursor.getString(12));
			
			persons.add(internetSetInfo);
			cursor.moveToNext();
		}
		cursor.close();
		return persons;
		
	}
	
	/*******************************登陆信息的操作*******************************/
	/**
	 * 增加一条登录信息的记录，已存在则更新
	 * @param gxsInfo
	 */
	public synchronized void saveLoginInfo(LoginPSWInfo gxsInfo) {
		// Looks up by the fixed object tag, the transformed login name and the server address; the
		// password is not part of the key, so a new password for a known account goes to the
		// update path.
		if(findLoginInfoIsHad(gxsInfo).size()==0)
		{
			// Logged when no matching row was found, just before inserting a new one.
			AXLog.e("wzytest", "保存登录信息："+gxsInfo.getLoginname()+" :空信息");
			// Username and Password pass through AppUtil.base64addmi before storage, so every
			// lookup must apply the same call to its search value; country is written only on
			// insert.
			dbOpenHelper.getWritableDatabase().execSQL("insert into LoginInfo (object,Username,Password,serverAddress,country) values(?,?,?,?,?)",
				new Object[]{ 
				"sharpnode",
				AppUtil.base64addmi(gxsInfo.getLoginname()),
				AppUtil.base64addmi(gxsInfo.getPassword()),
				gxsInfo.getServerAddress(),gxsInfo.getCountry()
				});
		}
	     else
	     {
	    	 updateLoginInfo(gxsInfo);
	     }
	    	 

	}
	

	/**
	 * 更新登录信息的记录
	 * @param gxsInfo
	 */
	public void updateLoginInfo(LoginPSWInfo gxsInfo) {
		// Created once and reused; it has its own DBOpenHelper.
		if(UserDBservice == null)
			UserDBservice = new DatabaseService(context);
		// Ensures LoginInfo exists before the reads and update below.
		dropLoginInfoTable();
		// Snapshot of the accounts for the log line only; the value is not otherwise used.
		ArrayList<LoginPSWInfo> accountINFO = UserDBservice.findALLLoginInfo();
        AXLog.e("wzytest", "删除之前 accountINFO:"+accountINFO);
        AXLog.e("wzytest", "更新数据库登录信息:"+"sharpnode"+" "+"Username="+AppUtil.base64addmi(gxsInfo.getLoginname())+" "+"serverAddress="+gxsInfo.getServerAddress());
		// SET writes back the same object, Username and serverAddress used in the WHERE, so in
		// effect only Password changes; country is not updated here.
		dbOpenHelper.getWritableDatabase().execSQL("update LoginInfo set object=?, Username=? , Password=?, serverAddress=? where object=? and Username=? and serverAddress=? ", 
				new Object[]{
				"sharpnode",
				AppUtil.base64addmi(gxsInfo.getLoginname()),
				AppUtil.base64addmi(gxsInfo.getPassword()),
				gxsInfo.getServerAddress(),
				"sharpnode",
				AppUtil.base64addmi(gxsInfo.getLoginname()), 
				gxsInfo.getServerAddress()
				});
        AXLog.e("wzytest", "ProductConfig.Project:"+"sharpnode"+" "+
				"AppUtil.base64addmi(gxsInfo.getLoginname()):"+AppUtil.base64addmi(gxsInfo.getLoginname())+" "+
				"gxsInfo.getServerAddress():"+gxsInfo.getServerAddress());
        // Reads the rows again only to log the result of the update.
        accountINFO = UserDBservice.findALLLoginInfo();
        AXLog.e("wzytest", "accountINFO:"+accountINFO);
		}
	
	/**
	* 判断某个登录信息记录是否存在
	*/
	public synchronized ArrayList<LoginPSWInfo> findLoginInfoIsHad(LoginPSWInfo gxsInfo) {
		// Creates the table if needed so the query cannot fail on a fresh database.
		dropLoginInfoTable();
		AXLog.e("wzytest", "object:"+"sharpnode"+" "+"Username="+AppUtil.base64addmi(gxsInfo.getLoginname())+" "+"serverAddress="+gxsInfo.getServerAddress());
		Cursor cursor = dbOpenHelper.getReadableDatabase().rawQuery(
				"select object,Username,Password,serverAddress from LoginInfo where object=? and Username=? and serverAddress=?",
					new String[]{
						"sharpnode",
						AppUtil.base64addmi(gxsInfo.getLoginname()),
						gxsInfo.getServerAddress()
						});
		
		ArrayList<LoginPSWInfo> persons = new ArrayList<LoginPSWInfo>();
		cursor.moveToFirst();
		while(cursor.isAfterLast() == false){
			LoginPSWInfo mgxsInfo= new LoginPSWInfo();
			mgxsInfo.setProject(cursor.getString(0));
			// AppUtil.base64backmi reverses the stored form for the returned bean; country is not
			// selected in this query.
			mgxsInfo.setLoginname(AppUtil.base64backmi(cursor.getString(1)));
			mgxsInfo.setPassword(AppUtil.base64backmi(cursor.getString(2)));
			mgxsInfo.setServerAddress(cursor.getString(3));
			persons.add(mgxsInfo);
			cursor.moveToNext();
		}
		cursor.close();
		return persons;
		
	}
	
	/**
	* 获取当前服务器下所有用户名不为空的登录信息记录
	*/
	public synchronized ArrayList<LoginPSWInfo> findALLLoginInfo() {
		// Filtered by the current static server address, so accounts saved for other servers are
		// not returned.
		dropLoginInfoTable();
		Cursor cursor = dbOpenHelper.getReadableDatabase().rawQuery(
				"select object,Username,Password,serverAddress,country from LoginInfo where object=? and serverAddress=?",
					new String[]{
						"sharpnode",
						GetuiApplication.ServerAddress
						});
		
		ArrayList<LoginPSWInfo> persons = new ArrayList<LoginPSWInfo>();
		cursor.moveToFirst();
		while(cursor.isAfterLast() == false){
			AXLog.e("wzytest", "一列..............");
			// Logs every column of the row, printing "***" in place of the Password value.
			for (int i = 0; i < cursor.getColumnCount(); i++) 
				AXLog.e("wzytest", cursor.getColumnName(i) + ":" + ("Password".equals(cursor.getColumnName(i)) ? "***" : cursor.getString(i))); 
			
		   // Rows whose name reads back as null or empty are skipped; every branch advances the
		   // cursor, so the loop always reaches the end.
		   if(AppUtil.base64backmi(cursor.getString(1))==null)
			   cursor.moveToNext();
		   else if(AppUtil.base64backmi(cursor.getString(1)).equals(""))
			   cursor.moveToNext();
		   else{	   
			LoginPSWInfo mgxsInfo= new LoginPSWInfo();
			mgxsInfo.setProject(cursor.getString(0));
			mgxsInfo.setLoginname(AppUtil.base64backmi(cursor.getString(1)));
			mgxsInfo.setPassword(AppUtil.base64backmi(cursor.getString(2)));
			mgxsInfo.setServerAddress(cursor.getString(3));
			mgxsInfo.setCountry(cursor.getString(4));
			persons.add(mgxsInfo);
			cursor.moveToNext();
		   }
		}
		cursor.close();
		return persons;
		
	}
	
	/**
	* 获取表中所有服务器网址记录
	*/
	public synchronized ArrayList<ServiceInfo> findALLService() {
		// Creates ServiceInfo if needed, so an empty table gives an empty list rather than an
		// error.
		dropServiceInfoTable();
		Cursor cursor = dbOpenHelper.getReadableDatabase().rawQuery(
				"select serverAddress from ServiceInfo ", null);
		
		ArrayList<ServiceInfo> servers = new ArrayList<ServiceInfo>();
		ServiceInfo serviceInfo = new ServiceInfo();
		cursor.moveToFirst();
		while(cursor.isAfterLast() == false){
			serviceInfo.setAddress(cursor.getString(0));
			// Each row gets its own ServiceInfo built from its address, so list entries are
			// independent.
			servers.add(new ServiceInfo(cursor.getString(0)));
			cursor.moveToNext();
		}
		cursor.close();
		return servers;
		
	}
	/**
	 * 服务器网址不存在时增加一条记录
	 * @param serverAddress
	 */
	public synchronized void saveServerInfo(String serverAddress) {
		Log.e("wzytest", "findServerInfoisExist(serverAddress).size()==0 before");
		// Inserts only when the address is absent; there is no update branch because the address
		// is the row's only data column.
		if(findServerInfoisExist(serverAddress).size()==0)
		{
			 Log.e("wzytest", "findServerInfoisExist(serverAddress).size()==0");
			dbOpenHelper.getWritableDatabase().execSQL("insert into ServiceInfo (serverAddress) values(?)",
				new Object[]{ serverAddress});
		}

	}
	
	/**
	 * 判断某个服务器网址是否存在
	 * @param serverAddress
	 */
	
	public synchronized ArrayList<ServiceInfo> findServerInfoisExist(String serverAddress) {
		dropServiceInfoTable();
		
		// One object is reused for all rows, so every list entry is the same instance; all rows
		// match the same address, and callers here only check the size.
		ServiceInfo serviceInfo  = new ServiceInfo();
		Cursor cursor = dbOpenHelper.getReadableDatabase().rawQuery(
				"select * from ServiceInfo  where serverAddress =? ",
				new String[]{serverAddress});
		ArrayList<ServiceInfo> servers = new ArrayList<ServiceInfo>();
		cursor.moveToFirst();
		while(cursor.isAfterLast() == false){
			// Index 1 because select * returns id first and serverAddress second in the table
			// created above.
			serviceInfo.setAddress(cursor.getString(1));
			servers.add(serviceInfo);
			cursor.moveToNext();
		}
		cursor.close();
		return servers;
	}
	

	
	/**
	 * 删除符合条件的一条登录记录
	 * @param gxsInfo
	 */
	public synchronized void deleteOneLoginInfo(LoginPSWInfo gxsInfo) {
		// Creates the table if needed so the delete below cannot fail on a missing table.
		dropLoginInfoTable();
	    AXLog.e("wzytest", "run in deleteOneLoginInfo :"+gxsInfo.getLoginname()+":"+gxsInfo.getServerAddress());
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Unlike the lookups, this delete also matches the stored Password, so a row whose
		// password differs from the bean's is kept.
		String sql = " delete from LoginInfo where object = 'sharpnode' and Username = ? and Password = ? and serverAddress = ?";
	
		db.execSQL(sql, new Object[]{AppUtil.base64addmi(gxsInfo.getLoginname()), AppUtil.base64addmi(gxsInfo.getPassword()), gxsInfo.getServerAddress()});

	}

	/**
	* 获取一个内网设备的配置信息
	*/
	public ArrayList<InternetSetInfo> findOneLanDeviceListInfo(String DevID) {
		// Same query and mapping as findLanDeviceListInfoIsHad, but not synchronized.
		Cursor cursor = dbOpenHelper.getReadableDatabase().rawQuery("select DevID,Chn,TransIP,TransPort,LocalIP,LocalPort,P2pIp,P2pPort,StreamType,UserName,Mode,DevName,Password from LanDeviceListInfo where DevID=?", 
			new String[]{DevID});
		ArrayList<InternetSetInfo> persons = new ArrayList<InternetSetInfo>();
		cursor.moveToFirst();
		while(cursor.isAfterLast() == false){
			InternetSetInfo internetSetInfo= new InternetSetInfo();
			
				internetSetInfo.setDevID(cursor.getString(0));
				internetSetInfo.setChn(cursor.getInt(1));
				internetSetInfo.setFwdHost(cursor.getString(2));
				internetSetInfo.setFwdPort(cursor.getInt(3));
				internetSetInfo.setLocalIP(cursor.getString(4));
				internetSetInfo.setLocalPort(cursor.getInt(5));
				internetSetInfo.setP2pIp(cursor.getString(6));
				internetSetInfo.setP2pPort(cursor.getInt(7));
				internetSetInfo.setStreamType(cursor.getInt(8));
				internetSetInfo.setUser(cursor.getString(9));
				internetSetInfo.setMode(cursor.getInt(10));
				internetSetInfo.setDevName(cursor.getString(11));
				internetSetInfo.setPassword(cursor.getString(12));
			
			persons.add(internetSetInfo);
			cursor.moveToNext();
		}
		cursor.close();
		return persons;		
	}


	/**
	* 获取某个登录账号的所有内网摄像机的配置信息
	*/

	public ArrayList<InternetSetInfo> findAllLanDeviceListInfo(String userName) {
		// Filters on the UserName column, which the save methods fill from the bean's getUser
		// value.
		Cursor cursor = dbOpenHelper.getReadableDatabase().rawQuery("select DevID,Chn,TransIP,TransPort,LocalIP,LocalPort,P2pIp,P2pPort,StreamType,UserName,Mode,DevName,Password from LanDeviceListInfo where UserName=?", 
			new String[]{userName});
		ArrayList<InternetSetInfo> persons = new ArrayList<InternetSetInfo>();
		cursor.moveToFirst();
		while(cursor.isAfterLast() == false){
			InternetSetInfo internetSetInfo= new InternetSetInfo();
			internetSetInfo.setDevID(cursor.getString(0));
			internetSetInfo.setChn(cursor.getInt(1));
			internetSetInfo.setFwdHost(cursor.getString(2));
			internetSetInfo.setFwdPort(cursor.getInt(3));
			internetSetInfo.setLocalIP(cursor.getString(4));
			internetSetInfo.setLocalPort(cursor.getInt(5));
			internetSetInfo.setP2pIp(cursor.getString(6));
			internetSetInfo.setP2pPort(cursor.getInt(7));
			internetSetInfo.setStreamType(cursor.getInt(8));
			internetSetInfo.setUser(cursor.getString(9));
			internetSetInfo.setMode(cursor.getInt(10));
			internetSetInfo.setDevName(cursor.getString(11));
			internetSetInfo.setPassword(cursor.getString(12));
			
			persons.add(internetSetInfo);
			cursor.moveToNext();
		}
		cursor.close();
		return persons;		
	}
	
	
}
