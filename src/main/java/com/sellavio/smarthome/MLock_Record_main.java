package com.sellavio.smarthome;

import com.sellavio.common.LockRecord;

/**
 * The cards of a door/window lock (type 24): the same card list as Lock_Record_main, opening
 * MLock_Record_Sub and naming cards by MLock_Record_Sub's remark lookup.
 */
public class MLock_Record_main extends Lock_Record_main {

	@Override
	protected Class<?> getRecordSubClass() {
		return MLock_Record_Sub.class;
	}

	@Override
	protected String getCardName(LockRecord record) {
		return MLock_Record_Sub.getremarkname(record.getDevID(), record.getSmartID(), record.getIdCard());
	}
}
