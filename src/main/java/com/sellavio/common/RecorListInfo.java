package com.sellavio.common;

/**
 * Start and end time (seconds) of one SD-card recording segment.
 */
public class RecorListInfo {
    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Copies start and end of src; a null src leaves this instance unchanged.
     */
    public void setRecorListInfo(RecorListInfo src) {
        if (src != null) {
            startTime = src.startTime;
            endTime = src.endTime;
        }
    }
}
