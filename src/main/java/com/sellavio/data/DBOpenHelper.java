package com.sellavio.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sellavio.util.AXLog;

/**
 * Opens the app's own database (gxs.db) that DatabaseService reads and writes: alarm messages,
 * photos, device connection settings, remembered accounts and server addresses.
 */
public class DBOpenHelper extends SQLiteOpenHelper {
	private static final String TAG = "DBOpenHelper";
	public static final String DATABASE_NAME = "gxs.db";
	public static final int DATABASE_VERSION = 1;

	public DBOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		AXLog.e(TAG, "create tables");
		db.execSQL("CREATE TABLE IF NOT EXISTS alarmInfo (id integer primary key autoincrement, "
				+ "devID text, devPassword text, devName text, devLocation text, userName text, serverAddress text, "
				+ "alarmTime text, alarmType text, Channel text, alarmAreaName text, downPicName text, newsIsRead text, "
				+ "Tid integer, timeStamp integer);");
		db.execSQL("CREATE TABLE IF NOT EXISTS photoInfo (id integer primary key autoincrement, "
				+ "DevID text, FileType text, DevLocation text, DevName text, TakedTime text, Takedyear text, "
				+ "Takedmonth text, Takedday text, StorePath text, UserName text, FileName text);");
		db.execSQL("CREATE TABLE IF NOT EXISTS LanDeviceListInfo (id integer primary key autoincrement, "
				+ "DevID text, Chn integer, TransIP text, TransPort integer, LocalIP text, LocalPort integer, "
				+ "P2pIp text, P2pPort integer, StreamType integer, UserName text, Mode integer, DevName text, Password text);");
		db.execSQL("CREATE TABLE IF NOT EXISTS LoginInfo (id integer primary key autoincrement, "
				+ "object text, Username text, Password text, serverAddress text, country text);");
		db.execSQL("CREATE TABLE IF NOT EXISTS ServiceInfo (id integer primary key autoincrement, serverAddress text);");
	}

	/**
	 * Only version 1 exists; tables already there are kept and missing ones created.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}
}
