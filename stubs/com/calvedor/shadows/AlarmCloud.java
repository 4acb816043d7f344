// Stand-in for the cloud's alarm service and the cameras and meters that raise alarms into it:
// a camera reports an alarm (raise) with its picture and clip, an electricity meter bound to a
// camera reports an alarm with its readings (raiseElectric); the cloud numbers every alarm with
// a cloud-wide increasing tid. The alarm list (lib360GetDevAlarmListEx), the alarm-file
// download (RFBPAssistant) and the meter alarm history (ElectricDevice) answer from here.
package com.calvedor.shadows;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import com.syvorix.lib360net.ResumeFromBreakPoint.RFBPAssistant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlarmCloud {
	/** Most alarms one list answer holds; a full page makes the app ask for the rest. */
	public static final int PAGE = 500;
	/** fType of an alarm (the other kinds: 0x10 upload, 0x01 event, 0x40 status). */
	public static final int ALARM = 0x22;
	/** Download errors: not the account's device / no such alarm or file. */
	public static final int ERR_NOT_YOURS = -500;
	public static final int ERR_NO_FILE = -404;

	/** One alarm as the cloud keeps it. */
	public static class Alarm {
		public String devID;
		public long tid;
		public String time;
		public long wType;
		public String areaName;
		public int chn;
		public int fType;
		public byte[] picture;
		public byte[] clip;
	}

	/** One alarm of an electricity meter: its readings in tenths, alarm bits and time. */
	public static class ElectricAlarm {
		public String meterID;
		public String cameraID;
		public String time;
		public int[] readings;
		public int alarmType;
	}

	private static final List<Alarm> alarms = new ArrayList<Alarm>();
	private static final List<ElectricAlarm> electric = new ArrayList<ElectricAlarm>();
	private static long lastTid = 0;

	/** The time format of the cloud's alarm records. */
	public static String time(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
	}

	/**
	 * A camera raises an alarm of zone wType (the zone id as a number, e.g. 0xa0 a gas detector)
	 * named areaName on channel chn at the camera's time whenMillis; it uploads a snapshot and a
	 * clip of that moment.
	 */
	public static synchronized Alarm raise(String devID, long wType, String areaName, int chn, int fType,
			long whenMillis) {
		Alarm a = new Alarm();
		a.devID = devID;
		a.tid = ++lastTid;
		a.time = time(whenMillis);
		a.wType = wType;
		a.areaName = areaName;
		a.chn = chn;
		a.fType = fType;
		a.picture = snapshot(a);
		a.clip = clip(a);
		alarms.add(a);
		return a;
	}

	/**
	 * A meter bound to cameraID raises an alarm with its readings (A, B, C phase current and
	 * temperature, leakage current, box temperature, each in tenths) and alarm bits; the camera
	 * reports it as an alarm of the meter's zone (the meter id in hex).
	 */
	public static synchronized ElectricAlarm raiseElectric(String meterID, String cameraID, int[] readings,
			int alarmType, long whenMillis) {
		ElectricAlarm e = new ElectricAlarm();
		e.meterID = meterID.toUpperCase(Locale.US);
		e.cameraID = cameraID;
		e.time = time(whenMillis);
		e.readings = readings.clone();
		e.alarmType = alarmType;
		electric.add(e);
		raise(cameraID, Long.parseLong(meterID, 16), "", 0, ALARM, whenMillis);
		return e;
	}

	/** True when user/password is an account and devID is one of its devices. */
	private static boolean owns(String user, String password, String devID) {
		Cloud.Account acc = Cloud.account(user);
		return acc != null && acc.password != null && acc.password.equals(password)
				&& (devID == null || acc.devIDs.contains(devID));
	}

	/**
	 * The alarms of the account's devices after tid (or, with tid 0, from startTime on), oldest
	 * first, at most PAGE, as the "DevAlarmInfoList" message; null when the account is not known.
	 */
	public static synchronized String list(String user, String password, long tid, String startTime) {
		if (!owns(user, password, null)) {
			return null;
		}
		JSONArray arr = new JSONArray();
		try {
			for (Alarm a : alarms) {
				if (arr.length() == PAGE) {
					break;
				}
				boolean fresh = tid > 0 ? a.tid > tid
						: startTime == null || startTime.length() == 0 || a.time.compareTo(startTime) >= 0;
				if (!fresh || !Cloud.account(user).devIDs.contains(a.devID)) {
					continue;
				}
				JSONObject o = new JSONObject();
				o.put("id", a.devID);
				o.put("time", a.time);
				o.put("wType", a.wType);
				o.put("areaName", a.areaName == null || a.areaName.length() == 0 ? "NULL" : a.areaName);
				o.put("nchn", String.valueOf(a.chn));
				o.put("T", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(a.time).getTime() / 1000);
				o.put("fType", a.fType);
				o.put("tid", a.tid);
				arr.put(o);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return "{\"DevAlarmInfoList\" : " + arr + " }";
	}

	/**
	 * The picture (fileType 1) or clip (2) of the alarm of devID at alarmTime, for the account;
	 * null when there is none (error() says why).
	 */
	public static synchronized byte[] file(String user, String password, String devID, String alarmTime,
			int fileType) {
		if (!owns(user, password, devID)) {
			return null;
		}
		for (Alarm a : alarms) {
			if (a.devID.equals(devID) && a.time.equals(alarmTime)) {
				return fileType == 1 ? a.picture : fileType == 2 ? a.clip : null;
			}
		}
		return null;
	}

	/** Why file() gave null. */
	public static synchronized int error(String user, String password, String devID) {
		return owns(user, password, devID) ? ERR_NO_FILE : ERR_NOT_YOURS;
	}

	/**
	 * The cloud sends an alarm file to the phone, from where the part already at savePath ends,
	 * in pieces through RFBPAssistant.onDownloadData, with progress; returns its size or an
	 * error.
	 */
	public static int download(String user, String password, String devID, String alarmTime, int fileType,
			String savePath) {
		byte[] data = file(user, password, devID, alarmTime, fileType);
		if (data == null) {
			return error(user, password, devID);
		}
		int piece = 4096;
		for (int off = (int) Math.min(new File(savePath).length(), data.length); off < data.length; off += piece) {
			int n = Math.min(piece, data.length - off);
			RFBPAssistant.onDownloadData(devID, alarmTime, fileType, Arrays.copyOfRange(data, off, off + n), n);
			if (off + n < data.length) {
				RFBPAssistant.onDownloadProgress(devID, alarmTime, fileType, (int) ((off + n) * 100L / data.length), 0);
			}
		}
		return data.length;
	}

	/**
	 * The alarms of meter meterID between start and end (inclusive) as the "electric" message, if
	 * its camera is one of the account's devices; null otherwise.
	 */
	public static synchronized String electricAlarms(String user, String password, String meterID, String start,
			String end) {
		JSONArray arr = new JSONArray();
		String[] keys = {"ACurrent", "ATemperature", "BCurrent", "BTemperature", "CCurrent", "CTemperature",
				"leftCurrent", "temperature"};
		try {
			for (ElectricAlarm e : electric) {
				if (!e.meterID.equalsIgnoreCase(meterID)) {
					continue;
				}
				if (!owns(user, password, e.cameraID)) {
					return null;
				}
				if (e.time.compareTo(start) < 0 || e.time.compareTo(end) > 0) {
					continue;
				}
				JSONObject o = new JSONObject();
				for (int i = 0; i < keys.length; i++) {
					o.put(keys[i], e.readings[i]);
				}
				o.put("id", e.meterID);
				o.put("msgid", e.meterID + e.time.replaceAll("[^0-9]", ""));
				o.put("time", e.time);
				o.put("alarmType", e.alarmType);
				arr.put(o);
			}
		} catch (JSONException ex) {
			throw new IllegalStateException(ex);
		}
		return "{\"electric\" : " + arr + " }";
	}

	/** The camera's snapshot: a JPEG frame coloured by its zone, with a bar per channel. */
	private static byte[] snapshot(Alarm a) {
		BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color((int) (a.wType * 2654435761L) & 0xFFFFFF));
		g.fillRect(0, 0, 320, 240);
		g.setColor(Color.WHITE);
		g.fillRect(10, 200, 20 + 30 * a.chn, 20);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "jpg", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	/** The camera's clip: a 3GP file type box followed by the alarm's frame as media data. */
	private static byte[] clip(Alarm a) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] ftyp = {0, 0, 0, 20, 'f', 't', 'y', 'p', '3', 'g', 'p', '4', 0, 0, 2, 0, '3', 'g', 'p', '4'};
		out.write(ftyp, 0, ftyp.length);
		int size = 8 + a.picture.length;
		out.write(new byte[] {(byte) (size >>> 24), (byte) (size >>> 16), (byte) (size >>> 8), (byte) size,
				'm', 'd', 'a', 't'}, 0, 8);
		out.write(a.picture, 0, a.picture.length);
		return out.toByteArray();
	}

	/** Forgets every alarm (a new cloud). */
	public static synchronized void reset() {
		alarms.clear();
		electric.clear();
		lastTid = 0;
	}
}
