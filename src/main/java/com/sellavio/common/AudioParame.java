/*
 * Holder for six audio settings, stored as given with no checks; GlobalArea keeps one instance and
 * setAudioParame swaps the reference, so a caller holding the old object keeps its old values.
 */
package com.sellavio.common;

/**
 * Audio parameters of a device.
 */
public class AudioParame {
    /**
     * The char fields start as the zero char until set; amr alone is a String and starts as null.
     */
    private char type;
    private char input;
    private int rate;
    private char adpcm;
    private char mp2;
    private String amr;

    public char getType() {
        return type;
    }

    public void setType(char type) {
        this.type = type;
    }

    public char getInput() {
        return input;
    }

    public void setInput(char input) {
        this.input = input;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public char getAdpcm() {
        return adpcm;
    }

    public void setAdpcm(char adpcm) {
        this.adpcm = adpcm;
    }

    public char getMp2() {
        return mp2;
    }

    public void setMp2(char mp2) {
        this.mp2 = mp2;
    }

    public String getAmr() {
        return amr;
    }

    public void setAmr(String amr) {
        this.amr = amr;
    }
}
