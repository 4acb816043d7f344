/*
 * Builds the remote screen in code and keeps one remote in step with the stored table through
 * broadcasts. onCreate registers the receiver first, then loads the remote named by UUID. If none
 * is found, it creates one when action is 2 and a hub device and zone are given; otherwise it
 * shows a chooser of the table's remotes. Learning and sending are request/reply pairs: learn and
 * send set learningKey or sendingKey, and the receiver clears them when the matching reply
 * arrives. Every change goes through save, which rewrites the whole table into the buffer file and
 * asks for the upload. The upload result then keeps the change, reloads the remote from readTable,
 * or closes the screen after a delete.
 */
package et.song.remotestar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sellavio.common.BroadcastType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import et.song.global.ETGlobal;
import et.song.global.IRremoteInfo;
import et.song.global.PullSaveXMLService;

/**
 * The IR remote screen. Extras: action (2 = create the remote, 3 = open it), UUID, DEVID and
 * ZoneID (hub device and its IR zone), name, choosetype (1 AC, 2 TV, 3 fan, 4 set-top box),
 * mDeviceIndex, MainDevName/MainZoneName, Username, SVR, Project. Without a remote it lists the
 * remotes of the table to choose from.
 * A learned key sends its code through MainActivity (B_GoOUT_REQ flag=data) and asks for the send
 * state; a key without a code (or a long press) learns it (B_Goto_IR_Learn_Mode_REQ). Every change
 * is written to InfraredRemotesTable_buf.xml and uploaded (UPDATE_REMOTE_DATA "GET"); MainActivity
 * makes it the table when the cloud accepts it.
 */
public class ActivityMain extends Activity {

	private static final String TAG = "ActivityMain";
	/**
	 * TABLE holds the accepted table; readTable prefers TABLE_BUF whenever it exists, so changes
	 * not yet uploaded are what the screen shows.
	 */
	private static final String TABLE = "InfraredRemotesTable.xml";
	private static final String TABLE_BUF = "InfraredRemotesTable_buf.xml";
	/**
	 * Indexed by remote type. Row 0 is empty so that types 1 to 4 index directly; showRemote maps
	 * any other type to 2.
	 */
	private static final String[][] KEYS = {
			{},
			{"POWER", "MODE", "TEMP+", "TEMP-", "WIND", "SWING"},
			{"POWER", "MUTE", "VOL+", "VOL-", "CH+", "CH-", "MENU", "OK", "BACK", "INPUT"},
			{"POWER", "SPEED", "SWING", "TIMER"},
			{"POWER", "UP", "DOWN", "LEFT", "RIGHT", "OK", "MENU", "BACK", "VOL+", "VOL-", "CH+", "CH-"}};

	/**
	 * Schedules the delayed send-state checks; onDestroy clears its callbacks.
	 */
	private final Handler handler = new Handler();
	private LinearLayout body;
	private TextView tvTitle, tvInfo, tvStatus;
	private IRremoteInfo remote;
	/**
	 * Non-null only while a learned code is awaited for that key. A later learn replaces it, so
	 * only one key learns at a time.
	 */
	private String learningKey;
	/**
	 * sendingKey is non-null while a send is being checked; sendChecks counts how many state
	 * replies are still allowed.
	 */
	private String sendingKey;
	private int sendChecks;
	/**
	 * Marks the pending upload as a delete, so that a successful result closes the screen.
	 */
	private boolean deleting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(24, 24, 24, 24);
		tvTitle = new TextView(this);
		tvTitle.setTextSize(20);
		tvInfo = new TextView(this);
		tvStatus = new TextView(this);
		body = new LinearLayout(this);
		body.setOrientation(LinearLayout.VERTICAL);
		root.addView(tvTitle);
		root.addView(tvInfo);
		root.addView(tvStatus);
		root.addView(body);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(root);
		setContentView(scroll);

		IntentFilter filter = new IntentFilter();
		filter.addAction(BroadcastType.B_Datafrom_IR_Learn_Mode_REQ);
		filter.addAction(BroadcastType.B_UPDATE_REMOTE_DATA_RESULT_REQ);
		filter.addAction(BroadcastType.B_GET_IR_SEND_OK_REQ);
		// From API 33 the flag keeps other apps' broadcasts from reaching this receiver; older
		// versions take no such flag.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}

		Intent in = getIntent();
		// Set before anything is saved, because save builds its broadcast names from Project.
		if (in.getStringExtra("Project") != null) {
			ETGlobal.Project = in.getStringExtra("Project");
		}
		String uuid = in.getStringExtra("UUID");
		String devID = in.getStringExtra("DEVID");
		String zoneID = in.getStringExtra("ZoneID");
		// trim removes the joining space when a name is missing; e.g. a null device name and "Zone
		// 1" show "Zone 1".
		tvInfo.setText((text(in.getStringExtra("MainDevName")) + " " + text(in.getStringExtra("MainZoneName"))).trim());
		if (uuid != null && uuid.length() == 0) {
			// a new remote (Add_Virtual_Remote_Showing passes an empty UUID)
			uuid = null;
		}
		if (uuid != null) {
			// An unknown UUID leaves remote null, which leads to creation or the chooser below.
			remote = find(readTable(), uuid);
		}
		// A remote is created only when none was found, action is 2, and both the hub device and
		// zone are given; the passed UUID is kept, or a random one is used.
		if (remote == null && in.getIntExtra("action", 0) == 2 && devID != null && zoneID != null) {
			remote = new IRremoteInfo();
			remote.setVirtual_ZoneID(uuid != null ? uuid : UUID.randomUUID().toString());
			remote.setVirtual_ZoneName(text(in.getStringExtra("name")));
			// The type defaults to TV (2) when the choosetype extra is absent.
			remote.setType(in.getIntExtra("choosetype", 2));
			// mDeviceIndex arrives as a string; a missing or non-numeric value gives 0.
			remote.setIrcodeid(toInt(in.getStringExtra("mDeviceIndex")));
			remote.setCurrectDevID(devID);
			remote.setCurrectZoneID(zoneID);
			remote.setCurrectUsername(text(in.getStringExtra("Username")));
			remote.setCurrectSVR(text(in.getStringExtra("SVR")));
			// The new remote is stored and uploaded at once, with neither flag set, so it is
			// reported as an add.
			save(false, false);
		}
		if (remote != null) {
			showRemote();
		} else {
			showChooser();
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		// Without this, a pending send-state check could run after the screen is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void showChooser() {
		tvTitle.setText("Remotes");
		body.removeAllViews();
		List<IRremoteInfo> list = readTable();
		tvStatus.setText(list.isEmpty() ? "No remote yet" : "");
		// Each button takes the remote object from this read of the table and opens it in place.
		for (final IRremoteInfo r : list) {
			Button b = new Button(this);
			b.setText(r.getVirtual_ZoneName());
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					remote = r;
					showRemote();
				}
			});
			body.addView(b);
		}
	}

	private void showRemote() {
		tvTitle.setText(remote.getVirtual_ZoneName());
		body.removeAllViews();
		// An out-of-range type falls back to TV keys; e.g. type 0 or 7 shows KEYS[2].
		int type = remote.getType() >= 1 && remote.getType() < KEYS.length ? remote.getType() : 2;
		LinearLayout row = null;
		String[] keys = KEYS[type];
		for (int i = 0; i < keys.length; i++) {
			// Starts a new row every three keys, and at i == 0, so row is never null below; e.g.
			// the 10 TV keys fill rows of 3, 3, 3 and 1.
			if (i % 3 == 0) {
				row = new LinearLayout(this);
				body.addView(row);
			}
			final String key = keys[i];
			Button b = new Button(this);
			// A trailing " ?" marks a key that has no learned code yet.
			b.setText(remote.getKeys().containsKey(key) ? key : key + " ?");
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					String code = remote.getKeys().get(key);
					// An empty code counts as unlearned, the same as a missing one.
					if (code == null || code.length() == 0) {
						learn(key);
					} else {
						send(key, code);
					}
				}
			});
			// A long press always learns again, even when a code exists, which replaces that code.
			b.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					learn(key);
					return true;
				}
			});
			// Zero width with weight 1 makes the keys of a row share its width equally.
			row.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		LinearLayout actions = new LinearLayout(this);
		Button rename = new Button(this);
		rename.setText("Rename");
		rename.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final EditText et = new EditText(ActivityMain.this);
				et.setText(remote.getVirtual_ZoneName());
				new AlertDialog.Builder(ActivityMain.this).setTitle("Rename").setView(et)
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface d, int w) {
								String name = et.getText().toString().trim();
								// An empty name is rejected before anything is saved.
								if (name.length() == 0) {
									tvStatus.setText("The name is empty");
									return;
								}
								remote.setVirtual_ZoneName(name);
								tvTitle.setText(name);
								// The rename flag lets the upload result be reported as a rename.
								save(false, true);
							}
						}).setNegativeButton(android.R.string.cancel, null).show();
			}
		});
		Button delete = new Button(this);
		delete.setText("Delete");
		delete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new AlertDialog.Builder(ActivityMain.this).setTitle("Delete " + remote.getVirtual_ZoneName() + "?")
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface d, int w) {
								// Saving with delete true removes this remote from the written
								// table.
								save(true, false);
							}
						}).setNegativeButton(android.R.string.cancel, null).show();
			}
		});
		actions.addView(rename);
		actions.addView(delete);
		body.addView(actions);
	}

	/** Asks the hub to learn a code for key; the code comes back as B_Datafrom_IR_Learn_Mode_REQ. */
	private void learn(String key) {
		// Set before the broadcast, so a reply that arrives at once still finds the key.
		learningKey = key;
		Intent i = new Intent(BroadcastType.B_Goto_IR_Learn_Mode_REQ);
		i.putExtra(BroadcastType.I_Goto_IR_Learn_Mode, "irlearn");
		i.putExtra("DEVID", remote.getCurrectDevID());
		i.putExtra("ZoneID", remote.getCurrectZoneID());
		sendBroadcast(i);
		tvStatus.setText("Learning " + key + ": press the key on the original remote");
	}

	/** Has MainActivity send the code, then asks for the send state. */
	private void send(String key, String code) {
		Intent i = new Intent(BroadcastType.B_GoOUT_REQ);
		i.putExtra("flag", "data");
		i.putExtra("DevID", remote.getCurrectDevID());
		i.putExtra("ZoneID", remote.getCurrectZoneID());
		i.putExtra("IRcommand", code);
		sendBroadcast(i);
		sendingKey = key;
		// Allows up to five state checks one second apart. Each "ON" reply uses one; after the
		// fifth "ON" the key is reported as not sent, roughly five seconds after sending.
		sendChecks = 5;
		tvStatus.setText("Sending " + key);
		checkSendLater();
	}

	private void checkSendLater() {
		handler.postDelayed(new Runnable() {
			public void run() {
				// Asks for the send state of this hub device and zone, joined as devID%zoneID.
				ETGlobal.sendbroadcast(ActivityMain.this, BroadcastType.B_REFRESH_IR_SEND_OK_REQ,
						BroadcastType.I_REFRESH_IR_SEND_OK, remote.getCurrectDevID() + "%" + remote.getCurrectZoneID());
			}
		}, 1000);
	}

	/** Writes the table with this remote changed (or removed) to the buffer file and uploads it. */
	private void save(boolean delete, boolean rename) {
		// The global flags tell the upload-result reporting what kind of change is pending;
		// deleting keeps the same fact for this screen.
		ETGlobal.isdeleteflag = delete;
		ETGlobal.isrenameflag = rename;
		deleting = delete;
		List<IRremoteInfo> list = readTable();
		IRremoteInfo old = find(list, remote.getVirtual_ZoneID());
		// A changed remote keeps its old position and a new one is appended; remove(null) removes
		// nothing when the remote is new.
		int at = old == null ? list.size() : list.indexOf(old);
		list.remove(old);
		if (!delete) {
			list.add(at, remote);
		}
		try {
			// saveIRremoteList closes this stream itself.
			PullSaveXMLService.saveIRremoteList(list,
					new FileOutputStream(PullSaveXMLService.getDevMXLPath() + TABLE_BUF));
		} catch (Exception e) {
			Log.e(TAG, "save: " + e);
			tvStatus.setText("Not saved");
			return;
		}
		tvStatus.setText("Saving...");
		// With Project "sharpnode", the action is "sharpnodeUPDATE_REMOTE_DATAReq" and the extra
		// key is "Key_sharpnodeUPDATE_REMOTE_DATA".
		ETGlobal.sendbroadcast(this, ETGlobal.Project + "UPDATE_REMOTE_DATAReq",
				"Key_" + ETGlobal.Project + "UPDATE_REMOTE_DATA", "GET");
	}

	/** The pending buffer table if there is one, else the table; empty when neither exists. */
	private List<IRremoteInfo> readTable() {
		String dir = PullSaveXMLService.getDevMXLPath();
		// The buffer file wins when present. A read error is logged and gives an empty list, like
		// a missing table.
		String file = PullSaveXMLService.fileIsExists(dir + TABLE_BUF) ? dir + TABLE_BUF : dir + TABLE;
		if (PullSaveXMLService.fileIsExists(file)) {
			try {
				return PullSaveXMLService.getIRremoteList(new FileInputStream(file));
			} catch (Exception e) {
				Log.e(TAG, "readTable " + file + ": " + e);
			}
		}
		return new ArrayList<IRremoteInfo>();
	}

	private static IRremoteInfo find(List<IRremoteInfo> list, String uuid) {
		for (IRremoteInfo r : list) {
			// A null uuid matches nothing, because equals(null) is false.
			if (r.getVirtual_ZoneID().equals(uuid)) {
				return r;
			}
		}
		return null;
	}

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (BroadcastType.B_Datafrom_IR_Learn_Mode_REQ.equals(action)) {
				String code = intent.getStringExtra(BroadcastType.I_Datafrom_IR_Learn_Mode);
				// Ignored unless a learn is pending, a remote is open, and the code is non-empty.
				if (learningKey != null && remote != null && code != null && code.length() > 0) {
					remote.getKeys().put(learningKey, code);
					tvStatus.setText(learningKey + " learned");
					learningKey = null;
					// Redraws first so the key loses its " ?", then stores and uploads the new
					// code.
					showRemote();
					save(false, false);
				}
			} else if (BroadcastType.B_UPDATE_REMOTE_DATA_RESULT_REQ.equals(action)) {
				// Only the exact string "TRUE" counts as success; a missing extra counts as
				// failure.
				boolean ok = "TRUE".equals(intent.getStringExtra(BroadcastType.I_UPDATE_REMOTE_DATA_RESULT));
				// Both flags are cleared whatever the result, so the next save starts clean.
				ETGlobal.isdeleteflag = false;
				ETGlobal.isrenameflag = false;
				if (ok) {
					// the smart-home page lists the remotes of the table: MainActivity refreshes it
					ETGlobal.sendbroadcast(ActivityMain.this, BroadcastType.B_IR_REFRESH_REQ, BroadcastType.I_IR_REFRESH, "refresh");
				}
				// A confirmed delete leaves nothing to show, so the screen closes.
				if (ok && deleting) {
					finish();
					return;
				}
				// Cleared for every other outcome, so a later failed delete is not taken for this
				// one.
				deleting = false;
				if (!ok && remote != null) {
					// the table keeps what the cloud has: show that again
					IRremoteInfo saved = find(readTable(), remote.getVirtual_ZoneID());
					// If the remote is not in the table, the current in-memory state stays shown.
					if (saved != null) {
						remote = saved;
						showRemote();
					}
				}
				tvStatus.setText(ok ? "Saved" : "Not saved");
			} else if (BroadcastType.B_GET_IR_SEND_OK_REQ.equals(action) && sendingKey != null) {
				String state = intent.getStringExtra(BroadcastType.I_GET_IR_SEND_OK);
				// "ON" asks for another check while checks remain. Only "OK" is reported as sent;
				// any other state, or running out of checks, is reported as not sent.
				if ("ON".equals(state) && --sendChecks > 0) {
					checkSendLater();
					return;
				}
				tvStatus.setText(sendingKey + ("OK".equals(state) ? " sent" : " not sent"));
				sendingKey = null;
			}
		}
	};

	private static String text(String s) {
		// Turns null extras into "" so that names and text never hold null.
		return s == null ? "" : s;
	}

	private static int toInt(String s) {
		try {
			// Catches any exception, so a null string also gives 0.
			return Integer.parseInt(s);
		} catch (Exception e) {
			return 0;
		}
	}
}
