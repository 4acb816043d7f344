/*
 * Request parameters layered on the link fields of SvrInfo; GlobalArea keeps one shared instance
 * behind getAxV2GetStream/setAxV2GetStream, and the setter swaps the reference, so values written
 * to an old instance after a swap are not seen through the getter.
 */
package com.sellavio.common;

/**
 * Parameters of an AX V2 stream request: forward host/port, local address, stream type,
 * channel and the play mode chosen for the link.
 */
public class AxV2GetStream extends SvrInfo {
    private int devType;
    /**
     * Host and port of the forward path, stored as given, so an empty host or a port of 0 stays
     * until a caller sets them.
     */
    private String fwdHost;
    private int fwdPort;
    /**
     * The local pair is held apart from the forward pair; nothing here ties either pair to the
     * play mode.
     */
    private String localIP;
    private int localPort;
    private int chn;
    private int streamType;
    /**
     * A plain int with no range check, so a -1 such as GlobalArea.getDevConnectMode returns for a
     * device with no PUA info is stored as is.
     */
    private int streamPlayMode;
    /**
     * Int selector kept under its name as spelled; 0 until set.
     */
    private int apdaterOrFWd;

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public String getFwdHost() {
        return fwdHost;
    }

    public void setFwdHost(String fwdHost) {
        this.fwdHost = fwdHost;
    }

    public int getFwdPort() {
        return fwdPort;
    }

    public void setFwdPort(int fwdPort) {
        this.fwdPort = fwdPort;
    }

    public String getLocalIP() {
        return localIP;
    }

    public void setLocalIP(String localIP) {
        this.localIP = localIP;
    }

    public int getLocalPort() {
        return localPort;
    }

    public void setLocalPort(int localPort) {
        this.localPort = localPort;
    }

    public int getChn() {
        return chn;
    }

    public void setChn(int chn) {
        this.chn = chn;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public int getStreamPlayMode() {
        return streamPlayMode;
    }

    public void setStreamPlayMode(int streamPlayMode) {
        this.streamPlayMode = streamPlayMode;
    }

    public int getApdaterOrFWd() {
        return apdaterOrFWd;
    }

    public void setApdaterOrFWd(int apdaterOrFWd) {
        this.apdaterOrFWd = apdaterOrFWd;
    }
}
