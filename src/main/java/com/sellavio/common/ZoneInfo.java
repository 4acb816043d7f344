package com.sellavio.common;

/**
 * A smart-home zone (accessory) reported by a hub, and whether it is newly learned.
 */
public class ZoneInfo {
    private String id;
    private String name;
    private int type;
    private int action;
    private int delay;
    private boolean newRFDeice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public boolean isNewRFDeice() {
        return newRFDeice;
    }

    public void setNewRFDeice(boolean newRFDeice) {
        this.newRFDeice = newRFDeice;
    }
}
