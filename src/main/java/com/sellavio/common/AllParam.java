/*
 * Bundles the SvrInfo connection fields inherited from the base class with per-request data: an
 * XML payload, an instruction ID, a flag, two state codes, a device type, two string extras and a
 * ResultComback callback. The fields are filled through setters, or copied in bulk from another
 * instance with setAllParam. Two methods render the values as text: print writes them to the
 * UtilYF log with the password masked, and toString lists only the fields declared here.
 */
package com.sellavio.common;

import com.CalneDor.interfaces.ResultComback;
import com.syvorix.lib360net.Util.UtilYF;

public class AllParam extends SvrInfo {
    private static String TAG = "AllParam";
    private ResultComback resultInstance = null;
    boolean flage = false;
    String instructID = "";
    String xml = "";

    /**
     * Starts at 255, while remoteState starts at 0; setAllParam overwrites both with the source's
     * values.
     */
    int state = 255;
    int remoteState;
    /**
     * setAllParam does not copy this value, print does not log it and toString does not include
     * it, so a copied instance keeps its own gprsV.
     */
    private int gprsV;

    public int getGprsV() {
        return gprsV;
    }

    public void setGprsV(int gprsV) {
        this.gprsV = gprsV;
    }

    long devType;
    private String additionalDada;
    private String SDKData;
    /**
     * Runs the SvrInfo constructor first and then sets msgPort to 0, so a fresh instance always
     * starts with port 0 whatever the base class sets.
     */
    public AllParam() {
        super();
        this.msgPort = 0;
        remoteState = 0;
        additionalDada = "Test";
        SDKData = "Data";

    }

    /**
     * Copies field by field from ap into this instance. A null argument is only logged, and every
     * current value is kept. Strings and the ResultComback are copied as references, so both
     * instances then share the same callback object.
     */
    public void setAllParam(AllParam ap) {

        if (ap == null)
            UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "AllParam  ap is null");
        else {
            this.xml = ap.xml;
            this.devID = ap.devID;
            this.localIp = ap.localIp;
            this.transIP = ap.transIP;
            this.transport = ap.transport;
            this.user = ap.user;
            this.mode = ap.mode;
            this.password = ap.password;
            this.instructID = ap.instructID;
            this.flage = ap.flage;
            this.state = ap.state;
            this.msgPort = ap.msgPort;
            this.remoteState = ap.remoteState;
            // These values go through their setters, while the other fields are assigned directly.
            this.setDevType(ap.getDevType());
            this.setAdditionalDada(ap.getAdditionalDada());
            this.setSDKData(ap.getSDKData());

            this.resultInstance = ap.getResultInstance();
        }
    }

    public ResultComback getResultInstance() {
        return resultInstance;
    }

    public void setResultInstance(ResultComback resultInstance) {
        this.resultInstance = resultInstance;
    }

    public String getXml() {
        return xml;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }

    public String getInstructID() {
        return instructID;
    }

    public void setInstructID(String instructID) {
        this.instructID = instructID;
    }

    public boolean isFlage() {
        return flage;
    }

    public void setFlage(boolean flage) {
        this.flage = flage;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Logs one line under the tag "parts" followed by parts, with Line as a prefix. The password
     * is shown as "***" whenever it is set and as "null" otherwise, so the real value never
     * appears in the log.
     */
    public void print(String parts, String Line) {

        UtilYF.Log(UtilYF.KeyProcess, "parts" + parts,
                Line + " instructID  " + instructID
                        + " additionalDada " + additionalDada
                        + " devID " + devID
                        + " mode " + mode
                        + " user " + user
                        + " password " + (password == null ? "null" : "***")
                        + " transport " + transport
                        + " transIP " + transIP
                        + " localIp " + localIp
                        + " msgPort " + msgPort
                        + " remote " + remoteState
                        + " flage " + flage
                        + " xml " + xml
                        + " sdkdata "+SDKData
        );
    }


    /**
     * Covers only the fields declared in this class, so inherited connection fields such as devID
     * or password do not appear. resultInstance is rendered with its own toString.
     */
    @Override
    public String toString() {
        return "AllParam{" +
                "xml='" + xml + '\'' +
                ", instructID='" + instructID + '\'' +
                ", flage=" + flage +
                ", state=" + state +
                ", resultInstance=" + resultInstance +
                ", remoteState=" + remoteState +
                ", devType=" + devType +
                ", additionalDada='" + additionalDada + '\'' +
                ", SDKData='" + SDKData + '\'' +
                '}';
    }

    public int getRemoteState() {
        return remoteState;
    }

    public void setRemoteState(int remoteState) {
        this.remoteState = remoteState;
    }


    public long getDevType() {
        return devType;
    }

    public void setDevType(long devType) {
        this.devType = devType;
    }

    public String getAdditionalDada() {
        return additionalDada;
    }

    public void setAdditionalDada(String additionalDada) {
        this.additionalDada = additionalDada;
    }

    public String getSDKData() {
        return SDKData;
    }

    public void setSDKData(String sDKData) {
        SDKData = sDKData;
    }
}
