package com.sellavio.common;

/**
 * Parameters of a sample-data query for one smart accessory: its id and the last sample id held.
 */
public class SmartDeviceSampleNode extends SvrInfo {
    private String phoneID;
    private String smartID;
    private String lastId;

    public String getPhoneID() {
        return phoneID;
    }

    public void setPhoneID(String phoneID) {
        this.phoneID = phoneID;
    }

    public String getSmartID() {
        return smartID;
    }

    public void setSmartID(String smartID) {
        this.smartID = smartID;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    /**
     * Copies every field of src; a null src leaves this instance unchanged.
     */
    public void setSmartDeviceSampleNode(SmartDeviceSampleNode src) {
        if (src != null) {
            setSvrInfo(src);
            phoneID = src.phoneID;
            smartID = src.smartID;
            lastId = src.lastId;
        }
    }
}
