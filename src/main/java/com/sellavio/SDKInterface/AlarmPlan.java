package com.sellavio.SDKInterface;

/** One arming plan of a device configuration (PLAN: START, END, RECYCLE weekday bits, ACTION as alarm state). */
public class AlarmPlan {
	private String startAlarmTime;
	private String endAlarmTime;
	private int recycle;
	private int alarmState;

	public String getStartAlarmTime() {
		return startAlarmTime;
	}

	public void setStartAlarmTime(String startAlarmTime) {
		this.startAlarmTime = startAlarmTime;
	}

	public String getEndAlarmTime() {
		return endAlarmTime;
	}

	public void setEndAlarmTime(String endAlarmTime) {
		this.endAlarmTime = endAlarmTime;
	}

	public int getRecycle() {
		return recycle;
	}

	public void setRecycle(int recycle) {
		this.recycle = recycle;
	}

	public int getAlarmState() {
		return alarmState;
	}

	public void setAlarmState(int alarmState) {
		this.alarmState = alarmState;
	}
}
