package com.sellavio.set;

import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.GxsUtil;

/**
 * Edits one SD-card recording plan of Auto_Record_Time_Set: the same editor as
 * Set_auto_arming_sub, working on GxsUtil.TV_Recordstarttime / TV_Recordendtime / RecordRECYCLE /
 * RecordRECYCLEString and answering with B_GETAUTO_Record_Time_REQ "planchang".
 */
public class Set_auto_record_sub extends Set_auto_arming_sub {

    @Override
    protected String getStartTime() {
        return GxsUtil.TV_Recordstarttime;
    }

    @Override
    protected String getEndTime() {
        return GxsUtil.TV_Recordendtime;
    }

    @Override
    protected int getRecycle() {
        return GxsUtil.RecordRECYCLE;
    }

    @Override
    protected void putPlan(String start, String end, int newRecycle, String cycle) {
        GxsUtil.TV_Recordstarttime = start;
        GxsUtil.TV_Recordendtime = end;
        GxsUtil.RecordRECYCLE = newRecycle;
        GxsUtil.RecordRECYCLEString = cycle;
    }

    @Override
    protected void sendChanged() {
        GetuiApplication.sendbroadcast(BroadcastType.B_GETAUTO_Record_Time_REQ,
                BroadcastType.I_GetAUTO_Record_Time, "planchang");
    }
}
