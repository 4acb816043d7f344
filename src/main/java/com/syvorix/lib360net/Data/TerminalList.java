/*
 * Keeps one process-wide list of TerminalInfo entries that callers append to one at a time, read
 * back by index and size, and empty. Every method locks on the list itself, so appends from one
 * thread and reads from another do not interleave.
 */
package com.syvorix.lib360net.Data;

import com.sellavio.common.TerminalInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Phones bound to the account ("PhoneList"), filled by LibJson.jsonParePhoneList.
 */
public class TerminalList {
    private static final List<TerminalInfo> terminalInfoList = new ArrayList<TerminalInfo>();

    public static void setTerminalInfoList(TerminalInfo node) {
        if (node == null) return;
        synchronized (terminalInfoList) {
            // Appends with no check for an existing entry, so a list loaded twice without
            // cleanTerminalInfoList in between holds each phone twice.
            terminalInfoList.add(node);
        }
    }

    /** The node at index, or null when out of range. */
    public static TerminalInfo getTerminalInfoListNode(int index) {
        synchronized (terminalInfoList) {
            if (index >= 0 && index < terminalInfoList.size()) return terminalInfoList.get(index);
            return null;
        }
    }

    public static int getTerminalInfoListLength() {
        synchronized (terminalInfoList) {
            return terminalInfoList.size();
        }
    }

    public static void cleanTerminalInfoList() {
        synchronized (terminalInfoList) {
            terminalInfoList.clear();
        }
    }
}
