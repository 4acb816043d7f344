package com.sellavio.bean;

import android.graphics.Bitmap;

/**
 * One row of the pick-one lists (DialogListAdapter): its text (fileName), an optional picture,
 * and for the month picker the year, month and "yyyy-MM-dd HH:mm:ss" start of that month.
 */
public class LoadedImage {

	private String fileName;
	private Bitmap bitmap;
	private boolean checked;
	private int year;
	private int month;
	private String dateString;

	public LoadedImage(String fileName, Bitmap bitmap) {
		this.fileName = fileName;
		this.bitmap = bitmap;
	}

	public LoadedImage(String fileName, boolean checked) {
		this.fileName = fileName;
		this.checked = checked;
	}

	public String getFileName() {
		return fileName;
	}
	public Bitmap getBitmap() {
		return bitmap;
	}
	public boolean isChecked() {
		return checked;
	}
	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}
	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}
	public String getDateString() {
		return dateString;
	}

	public void setDateString(String dateString) {
		this.dateString = dateString;
	}
}
