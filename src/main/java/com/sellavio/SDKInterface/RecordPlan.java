package com.sellavio.SDKInterface;

/** One SD-card recording plan of a device configuration (RECPLAN: START, END, RECYCLE weekday bits). */
public class RecordPlan {
	private String startAlarmTime;
	private String endAlarmTime;
	private int recycle;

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
}
