/*
 * Builds the card rows from the lock records saved for the lock in the shared lockcorrect_DEVID /
 * lockcorrect_ZID fields. load refills cards and names in step, so a row's position indexes both
 * lists for tap and long press. load runs on every resume and after each rename, so returning from
 * the record screen or saving a name rebuilds the rows. Subclasses swap the record screen and the
 * name lookup through the two protected hooks.
 */
package com.sellavio.smarthome;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavio.bean.LockRemarkname;
import com.sellavio.common.LockRecord;
import com.sellavio.data.DatabaseContext;
import com.sellavio.data.SdCardDBHelper;
import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.GxsUtil;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.StaticData;
import com.calvedor.R;

import java.util.ArrayList;

/**
 * The cards that have opened the lock in GetuiApplication.lockcorrect_DEVID / lockcorrect_ZID, one
 * row per card found in the saved lock records (card 65535, the remote actions, is left out), shown
 * by its remark name. A tap sets lockcorrect_ZoneCardID / lockcorrect_CardName and opens the card's
 * records (record screen with which "4"); a long press renames the card (LockCardInfo table and the
 * lock's card list on the server, B_UpdateIDCardPS_REQ).
 */
public class Lock_Record_main extends BaseActivity {

	protected Context mContext;
	private ListView listView;
	private TextView tv_nothing;
	/**
	 * Holds the first record of each card, in row order.
	 */
	private final ArrayList<LockRecord> cards = new ArrayList<LockRecord>();
	/**
	 * Holds the shown name of each row, index-matched with cards and used as the adapter's data.
	 */
	private final ArrayList<String> names = new ArrayList<String>();

	/** The record screen opened for one card. */
	protected Class<?> getRecordSubClass() {
		return Lock_Record_Sub.class;
	}

	/** Name shown for a card: its remark, else "card N". */
	protected String getCardName(LockRecord record) {
		// Looks the remark up by the record's hub ID, smart ID and card number.
		return Lock_Record_Sub.getremarkname(mContext, record.getDevID(), record.getSmartID(), record.getIdCard());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		if (GetuiApplication.gotowelcomeactivity(mContext)) {
			finish();
			return;
		}
		int pad = StaticData.dip2px(mContext, 15);
		LinearLayout root = new LinearLayout(mContext);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);
		TextView tv_title = new TextView(mContext);
		tv_title.setTextSize(20);
		tv_title.setText(GetuiApplication.lockcorrect_ZoneName);
		tv_nothing = new TextView(mContext);
		tv_nothing.setText("No card has opened this lock yet");
		listView = new ListView(mContext);
		root.addView(tv_title);
		root.addView(tv_nothing);
		root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// These shared fields are set before the record screen starts.
				GetuiApplication.lockcorrect_ZoneCardID = cards.get(position).getIdCard();
				GetuiApplication.lockcorrect_CardName = names.get(position);
				Intent mIntent = new Intent(mContext, getRecordSubClass());
				mIntent.putExtra("which", "4");
				startActivity(mIntent);
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				rename(cards.get(position), names.get(position));
				// Returning true consumes the long press, so no tap follows it.
				return true;
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		load();
	}

	private void load() {
		cards.clear();
		names.clear();
		ArrayList<LockRecord> records = GetuiApplication.DatabaseContext_findOneZIDLockRecordInfo(
				GetuiApplication.lockcorrect_DEVID, GetuiApplication.lockcorrect_ZID, GetuiApplication.UserName,
				GetuiApplication.ServerAddress);
		// Only the first record of each card is kept. Example: records with cards 12, 65535, 12, 7
		// give two rows, 12 and 7.
		ArrayList<String> seen = new ArrayList<String>();
		for (int i = 0; records != null && i < records.size(); i++) {
			LockRecord record = records.get(i);
			String card = record.getIdCard();
			if (card == null || card.equals("65535") || seen.contains(card)) {
				continue;
			}
			seen.add(card);
			cards.add(record);
			String name = getCardName(record);
			// A null or empty remark falls back to the lockcardinfo1 text followed by the card
			// number.
			names.add(name == null || name.isEmpty() ? mContext.getString(R.string.lockcardinfo1) + card : name);
		}
		tv_nothing.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
		listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, names));
	}

	private void rename(final LockRecord record, String oldname) {
		final EditText et = new EditText(mContext);
		et.setSingleLine(true);
		et.setText(oldname);
		new AlertDialog.Builder(mContext).setTitle(R.string.remindinfo19).setView(et)
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The name is trimmed; a blank entry closes the dialog with nothing saved.
						String name = et.getText().toString().trim();
						if (name.isEmpty()) {
							return;
						}
						LockRemarkname remark = new LockRemarkname();
						remark.setCardID(record.getIdCard());
						remark.setDevID(record.getDevID());
						// The zone ID is stored as the String form of the value
						// GxsAppUtil.StringHextoDec returns for the record's SmartID.
						remark.setZoneID(String.valueOf(GxsAppUtil.StringHextoDec(record.getSmartID())));
						remark.setCardRemakename(name);
						remark.setUsername(GetuiApplication.UserName);
						remark.setSvr(GetuiApplication.ServerAddress);
						// A new database context is opened for each save.
						DatabaseContext db = new DatabaseContext(mContext);
						db.Set_dbOpenHelper(new SdCardDBHelper(db));
						db.saveLockCardInfo_Info(remark);
						// The lock's card list on the server gets the name too (opt 0: add or change).
						GetuiApplication.sendbroadcast(BroadcastType.B_UpdateIDCardPS_REQ, BroadcastType.I_UpdateIDCardPS,
								GetuiApplication.UserName + "%" + GetuiApplication.PassWord + "%" + GxsUtil.getDeviceIMEI(mContext)
										+ "%" + record.getDevID() + "%" + remark.getZoneID() + "%" + record.getIdCard() + "%" + name + "%0");
						// Rebuilding the list calls getCardName again for each card, so the rows
						// reflect the saved remark.
						load();
					}
				}).show();
	}
}
