package com.sellavio.bean;

/**
 * One day of the SD-card recording timeline (year, month, day and the "yyyy-MM-dd" key in
 * correnttime), also used by the record lists to carry a day and one "time\ttext" line (hour).
 */
public class DateInfo {

	private String year;
	private String month;
	private String day;
	private String correnttime;
	private String hour;

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}
	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}
	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}
	public String getCorrenttime() {
		return correnttime;
	}

	public void setCorrenttime(String correnttime) {
		this.correnttime = correnttime;
	}
	public String getHour() {
		return hour;
	}

	public void setHour(String hour) {
		this.hour = hour;
	}

	@Override
	public String toString() {
		return "DateInfo{" + correnttime + ", hour=" + hour + "}";
	}
}
