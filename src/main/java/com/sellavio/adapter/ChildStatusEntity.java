package com.sellavio.adapter;

/**
 * One line under a day in the record lists: its "time\ttext", the full time of the event
 * (correntTime) and whether it is a finished event.
 */
public class ChildStatusEntity {

	private String completeTime;
	private String correntTime;
	private boolean isfinished;

	public String getCompleteTime() {
		return completeTime;
	}

	public void setCompleteTime(String completeTime) {
		this.completeTime = completeTime;
	}

	public String getCorrentTime() {
		return correntTime;
	}

	public void setCorrentTime(String correntTime) {
		this.correntTime = correntTime;
	}

	public boolean isIsfinished() {
		return isfinished;
	}

	public void setIsfinished(boolean isfinished) {
		this.isfinished = isfinished;
	}
}
