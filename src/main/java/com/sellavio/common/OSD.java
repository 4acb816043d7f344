/*
 * Holds one set of on-screen display values; getters return the stored fields and setters
 * overwrite them without checks.
 */
package com.sellavio.common;

/**
 * On-screen display settings of a device.
 */
public class OSD {
    /**
     * entime, entext, format, x and y are char, an unsigned 16-bit type, so they hold 0 to 65535.
     * A negative value can only get in through a cast, which wraps it: (char) -1 becomes 65535.
     */
    private char entime;
    private char entext;
    private char format;
    private char x;
    private char y;
    private int color;
    private String text;

    public char getEntime() {
        return entime;
    }

    public void setEntime(char entime) {
        this.entime = entime;
    }

    public char getEntext() {
        return entext;
    }

    public void setEntext(char entext) {
        this.entext = entext;
    }

    public char getFormat() {
        return format;
    }

    public void setFormat(char format) {
        this.format = format;
    }

    public char getX() {
        return x;
    }

    public void setX(char x) {
        this.x = x;
    }

    public char getY() {
        return y;
    }

    public void setY(char y) {
        this.y = y;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
