package com.sellavio.common;

/**
 * A cloud backup file (the IR remote table): id, name, size, content and server update time,
 * with the account that owns it.
 */
public class BackData extends SvrInfo {
    private String phoneID;
    private long id;
    private String name;
    private int dataSize;
    private byte[] data;
    private String updateTime;

    public String getPhoneID() {
        return phoneID;
    }

    public void setPhoneID(String phoneID) {
        this.phoneID = phoneID;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDataSize() {
        return dataSize;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Copies every field of src; a null src leaves this instance unchanged.
     */
    public void setBackData(BackData src) {
        if (src != null) {
            setSvrInfo(src);
            phoneID = src.phoneID;
            id = src.id;
            name = src.name;
            dataSize = src.dataSize;
            data = src.data;
            updateTime = src.updateTime;
        }
    }

    /**
     * Empties the record: no data, id 0, blank name.
     */
    public void clearBackData() {
        id = 0;
        name = "";
        dataSize = 0;
        data = null;
        updateTime = "";
    }
}
