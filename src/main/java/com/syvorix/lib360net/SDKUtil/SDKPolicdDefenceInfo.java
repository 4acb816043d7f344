/*
 * Plain holder of one police-defence entry with getters and setters only. cmaeraID starts as an
 * empty string, while ID, state and time stay null until they are set.
 */
package com.syvorix.lib360net.SDKUtil;

import com.sellavio.common.PolicdDefenceInfo;

/**
 * One entry of the police-defence group list ("PoliceDevlist").
 */
public class SDKPolicdDefenceInfo {
    private String cmaeraID = "";
    private String ID;
    /**
     * Typed as PolicdDefenceInfo's DefenceState, so the possible state values are the ones that
     * class defines.
     */
    private PolicdDefenceInfo.DefenceState state;
    private String time;

    public String getCmaeraID() { return cmaeraID; }
    public void setCmaeraID(String cmaeraID) { this.cmaeraID = cmaeraID; }
    public String getID() { return ID; }
    public void setID(String ID) { this.ID = ID; }
    public PolicdDefenceInfo.DefenceState getState() { return state; }
    public void setState(PolicdDefenceInfo.DefenceState state) { this.state = state; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}
