package et.song.global;

import android.content.Context;
import android.content.Intent;

/**
 * Globals of the IR remote module: the project prefix of its broadcast names and what the
 * pending remote-table upload is (delete / rename; neither means an add or a learned key), so the
 * upload result can be reported.
 */
public class ETGlobal {

	// prefix of the module's broadcast actions and keys; ActivityMain takes it from its "Project" extra
	public static String Project = "sharpnode";

	public static boolean isdeleteflag = false;
	public static boolean isrenameflag = false;

	public static void sendbroadcast(Context context, String action, String key, String value) {
		Intent intent = new Intent(action);
		intent.putExtra(key, value);
		context.sendBroadcast(intent);
	}
}
