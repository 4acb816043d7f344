/*
 * Holds a device status record: an id, three values kept as strings (online, state, usability) and
 * an integer connect mode. The string fields stay null until they are set. toString quotes each
 * string, so an unset field prints as 'null'. There is no copy method, so every field is set on
 * its own.
 */
package com.sellavio.common;

public class RunState2 {
    String id;

    @Override
    public String toString() {
        return "RunState2{" +
                "id='" + id + '\'' +
                ", onLine='" + onLine + '\'' +
                ", state='" + state + '\'' +
                ", canUse='" + canUse + '\'' +
                ", connectMode=" + connectMode +
                '}';
    }

    public int getConnectMode() {
        return connectMode;
    }

    public void setConnectMode(int connectMode) {
        this.connectMode = connectMode;
    }

    String onLine;
    String state;
    String canUse;
    int connectMode;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOnLine() {
        return onLine;
    }

    public void setOnLine(String onLine) {
        this.onLine = onLine;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCanUse() {
        return canUse;
    }

    public void setCanUse(String canUse) {
        this.canUse = canUse;
    }
}
