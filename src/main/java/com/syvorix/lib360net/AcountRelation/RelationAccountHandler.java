/*
 * Keeps a process-wide list of related accounts that other code appends to and screens read by
 * index.
 */
package com.syvorix.lib360net.AcountRelation;

import com.sellavio.common.RelatedUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Accounts related to the logged-in account (LibJson.jsonPareRelateUserList).
 */
public class RelationAccountHandler {
    /**
     * Every access locks on this list, so adds and reads from different threads don't interleave;
     * nothing here removes entries.
     */
    private static final List<RelatedUserInfo> userInfoList = new ArrayList<RelatedUserInfo>();

    public static void setUserInfoList(RelatedUserInfo node) {
        if (node == null) return;
        synchronized (userInfoList) {
            userInfoList.add(node);
        }
    }

    /** The node at index, or null when out of range. */
    public static RelatedUserInfo getUserInfoListNode(int index) {
        synchronized (userInfoList) {
            if (index >= 0 && index < userInfoList.size()) return userInfoList.get(index);
            return null;
        }
    }

    public static int getUserInfoListLength() {
        synchronized (userInfoList) {
            return userInfoList.size();
        }
    }
}
