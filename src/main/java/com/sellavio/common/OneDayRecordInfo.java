/*
 * Carries one recording entry as four strings that are set and read separately.
 */
package com.sellavio.common;

/**
 * One SD-card recording of a day: file name, date, start and end time.
 */
public class OneDayRecordInfo {
    private String fileName;
    private String currentDate;
    /**
     * startTime and endTime are Strings, so nothing here parses them or checks that the end comes
     * after the start. Working out order or duration requires the caller to parse them.
     */
    private String startTime;
    private String endTime;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
