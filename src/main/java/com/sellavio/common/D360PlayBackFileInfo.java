/*
 * Built only through its three-argument constructor, as there is no no-argument one; the list is
 * kept by reference, so later changes to the caller's list show through getRecordList.
 */
package com.sellavio.common;

import java.util.List;

/**
 * The SD-card recordings of one day: the date, how many there are and the recordings.
 */
public class D360PlayBackFileInfo {
    private String currentDate;
    /**
     * Stored apart from recordList and never derived from its size, so the two can disagree and a
     * null list can sit with a non-zero count.
     */
    private int count;
    private List<OneDayRecordInfo> recordList;

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<OneDayRecordInfo> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<OneDayRecordInfo> recordList) {
        this.recordList = recordList;
    }

    public D360PlayBackFileInfo(String currentDate, int count, List<OneDayRecordInfo> recordList) {
        this.currentDate = currentDate;
        this.count = count;
        this.recordList = recordList;
    }
}
