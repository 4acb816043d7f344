package com.sellavio.common;

/**
 * Police (networked alarm) defence request of a camera. DefenceState is the state the server
 * reports: 0 unhandled, 1 agreed, 2 refused, 3 cancelled.
 */
public class PolicdDefenceInfo {
    public enum DefenceState {
        UNHANDLE, AGREE, REFUSE, CACEL
    }
}
