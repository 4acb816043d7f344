package com.sellavio.common;

/**
 * Parameters of one video stream (main or sub).
 */
public class StreamParame {
    private char type;
    private char size;
    private char quality;
    private char fps;
    private int bits;
    private int goip;
    private int rollover;

    public char getType() {
        return type;
    }

    public void setType(char type) {
        this.type = type;
    }

    public char getSize() {
        return size;
    }

    public void setSize(char size) {
        this.size = size;
    }

    public char getQuality() {
        return quality;
    }

    public void setQuality(char quality) {
        this.quality = quality;
    }

    public char getFps() {
        return fps;
    }

    public void setFps(char fps) {
        this.fps = fps;
    }

    public int getBits() {
        return bits;
    }

    public void setBits(int bits) {
        this.bits = bits;
    }

    public int getGoip() {
        return goip;
    }

    public void setGoip(int goip) {
        this.goip = goip;
    }

    public int getRollover() {
        return rollover;
    }

    public void setRollover(int rollover) {
        this.rollover = rollover;
    }
}
