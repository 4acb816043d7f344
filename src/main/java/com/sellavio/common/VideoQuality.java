package com.sellavio.common;

/**
 * Video quality setting of a device channel.
 */
public class VideoQuality {
    private String devID;
    private int chn;
    private int quality;

    public String getDevID() {
        return devID;
    }

    public void setDevID(String devID) {
        this.devID = devID;
    }

    public int getChn() {
        return chn;
    }

    public void setChn(int chn) {
        this.chn = chn;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }
}
