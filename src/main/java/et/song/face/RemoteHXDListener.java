package et.song.face;

/**
 * Callbacks of the IR remote (HXD learning module) screens to their host: a remote key was
 * pressed (which key, the hub device, its IR zone, the key's value), an operation completed,
 * and the remote screen finished (with its result code).
 */
public interface RemoteHXDListener {

	void onComplete();

	void onmyclick(int i, String DevID, String ZoneID, String value);

	void onFinish(int i);
}
