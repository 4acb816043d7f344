/*
 * Keeps one static, growing list of SD-card directory entries, appended to one at a time under the
 * list's own lock.
 */
package com.syvorix.lib360net.net;

import com.sellavio.common.D360SDDirFileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries of the D360 SD-card directory being browsed (LibJson.jsonD360SDFileListList).
 */
public class D360SDList {
	private static final List<D360SDDirFileInfo> d360SDDirFileList = new ArrayList<D360SDDirFileInfo>();

	public static void setD360SDDirFileList(D360SDDirFileInfo node) {
		// A null entry is dropped without any log, so the list never holds nulls.
		if (node == null) return;
		// Any other code touching this list must lock on the same object.
		synchronized (d360SDDirFileList) {
			d360SDDirFileList.add(node);
		}
	}
}
