/*
 * Plain holder of five int values, stored as given; GlobalArea keeps one behind
 * getD360VideoFileInfo/setD360VideoFileInfo, and the setter replaces the whole object.
 */
package com.sellavio.common;

/**
 * Format of an SD-card video file.
 */
public class D360VideoFileInfo {
    private int width;
    private int height;
    private int fps;
    private int scale;
    /**
     * An int, so it holds lengths only up to 2147483647.
     */
    private int filelen;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getFilelen() {
        return filelen;
    }

    public void setFilelen(int filelen) {
        this.filelen = filelen;
    }
}
