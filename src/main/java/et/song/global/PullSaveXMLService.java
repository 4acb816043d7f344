/*
 * Converts the IR remote table between its XML form and a list of IRremoteInfo, and holds the
 * small file helpers the remote screens use around that table. getIRremoteList walks pull-parser
 * events: it opens an IRremoteInfo at each Remote start tag, fills its key map from the nested Key
 * tags, and adds it to the list only at the matching end tag. saveIRremoteList writes the same
 * shape back, in list order and key-map order. Both methods close the stream they are given, so
 * each call needs a fresh stream. copyfile and getBytes log an IOException and return false or
 * null; getFile lets it propagate.
 */
package et.song.global;

import android.util.Log;
import android.util.Xml;

import com.sellavio.common.FileUtil;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads (pull parser) and writes the IR remote table, and the file helpers around it. The table:
 * <pre>
 * &lt;Remotes&gt;
 *   &lt;Remote uuid="" name="" type="1" ircodeid="0" devid="" zoneid="" username="" svr=""&gt;
 *     &lt;Key name="POWER" ir="..."/&gt;
 *   &lt;/Remote&gt;
 * &lt;/Remotes&gt;
 * </pre>
 */
public class PullSaveXMLService {

	private static final String TAG = "PullSaveXMLService";

	/** The folder of the device and remote tables (the same one FileUtil uses). */
	public static String getDevMXLPath() {
		// ActivityMain appends file names to this path directly, so those files land inside the
		// folder only if the returned path ends with a separator.
		return FileUtil.getDevMXLPath();
	}

	public static boolean fileIsExists(String fileName) {
		// A null name counts as absent, because the File constructor would throw on it.
		return fileName != null && new File(fileName).exists();
	}

	/**
	 * Returns the remotes in document order. A Key outside any Remote is skipped because remote is
	 * still null, and a Remote whose end tag never comes is dropped. Parse errors propagate after
	 * the stream has been closed.
	 */
	public static List<IRremoteInfo> getIRremoteList(InputStream in) throws Exception {
		List<IRremoteInfo> list = new ArrayList<IRremoteInfo>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			// The input is read as UTF-8, the encoding saveIRremoteList writes.
			parser.setInput(in, "UTF-8");
			IRremoteInfo remote = null;
			// The first event is START_DOCUMENT; next() advances through every tag until
			// END_DOCUMENT.
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					if ("Remote".equals(parser.getName())) {
						remote = new IRremoteInfo();
						// A missing attribute becomes "" through attr, and a missing or
						// non-numeric type or ircodeid becomes 0 through toInt, e.g. type="x"
						// gives 0.
						remote.setVirtual_ZoneID(attr(parser, "uuid"));
						remote.setVirtual_ZoneName(attr(parser, "name"));
						remote.setType(toInt(attr(parser, "type")));
						remote.setIrcodeid(toInt(attr(parser, "ircodeid")));
						remote.setCurrectDevID(attr(parser, "devid"));
						remote.setCurrectZoneID(attr(parser, "zoneid"));
						remote.setCurrectUsername(attr(parser, "username"));
						remote.setCurrectSVR(attr(parser, "svr"));
					} else if ("Key".equals(parser.getName()) && remote != null) {
						// If a key name repeats, the later code replaces the earlier one, and the
						// LinkedHashMap keeps the key at its first position.
						remote.getKeys().put(attr(parser, "name"), attr(parser, "ir"));
					}
				} else if (event == XmlPullParser.END_TAG && "Remote".equals(parser.getName()) && remote != null) {
					// The remote is added only when its end tag is reached, so all of its keys are
					// in place by then.
					list.add(remote);
					remote = null;
				}
			}
		} finally {
			// The stream is closed even when parsing throws.
			in.close();
		}
		return list;
	}

	public static void saveIRremoteList(List<IRremoteInfo> list, OutputStream out) throws IOException {
		XmlSerializer s = Xml.newSerializer();
		s.setOutput(out, "UTF-8");
		s.startDocument("UTF-8", true);
		s.startTag(null, "Remotes");
		for (IRremoteInfo r : list) {
			s.startTag(null, "Remote");
			s.attribute(null, "uuid", r.getVirtual_ZoneID());
			s.attribute(null, "name", r.getVirtual_ZoneName());
			s.attribute(null, "type", String.valueOf(r.getType()));
			s.attribute(null, "ircodeid", String.valueOf(r.getIrcodeid()));
			s.attribute(null, "devid", r.getCurrectDevID());
			s.attribute(null, "zoneid", r.getCurrectZoneID());
			s.attribute(null, "username", r.getCurrectUsername());
			s.attribute(null, "svr", r.getCurrectSVR());
			for (Map.Entry<String, String> k : r.getKeys().entrySet()) {
				s.startTag(null, "Key");
				s.attribute(null, "name", k.getKey());
				s.attribute(null, "ir", k.getValue());
				s.endTag(null, "Key");
			}
			s.endTag(null, "Remote");
		}
		s.endTag(null, "Remotes");
		s.endDocument();
		// The caller's stream is closed here, so it cannot be written to again after the table is
		// saved.
		out.close();
	}

	/** Copies fromFile to toFile; an existing toFile is replaced only when rewrite is true. */
	public static boolean copyfile(File fromFile, File toFile, Boolean rewrite) {
		// Returns false without touching toFile unless the source is a readable regular file.
		if (fromFile == null || !fromFile.isFile() || !fromFile.canRead()) {
			return false;
		}
		if (toFile.exists()) {
			// An existing target is kept unless rewrite is true; a null rewrite counts as false.
			if (rewrite == null || !rewrite) {
				return false;
			}
			toFile.delete();
		}
		if (toFile.getParentFile() != null) {
			// Creates missing parent folders so that a copy into a new folder works.
			toFile.getParentFile().mkdirs();
		}
		try {
			FileInputStream in = new FileInputStream(fromFile);
			FileOutputStream out = new FileOutputStream(toFile);
			byte[] buf = new byte[4096];
			int n;
			// The copy runs in 4096-byte chunks until read returns -1 at the end of the file.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			in.close();
			out.close();
			return true;
		} catch (IOException e) {
			Log.e(TAG, "copyfile " + fromFile + " -> " + toFile + ": " + e);
			return false;
		}
	}

	/** The whole file, or null when it can't be read. */
	public static byte[] getBytes(String filePath) {
		try {
			FileInputStream in = new FileInputStream(filePath);
			// The whole file is collected in memory, so memory use grows with the file's size.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toByteArray();
		} catch (IOException e) {
			Log.e(TAG, "getBytes " + filePath + ": " + e);
			return null;
		}
	}

	/** Writes the first size bytes of data to filePath/fileName. */
	public static void getFile(byte[] data, long size, String filePath, String fileName) throws IOException {
		File dir = new File(filePath);
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, fileName));
		try {
			// The write is capped at the array length. For example, size 10000 with a 4096-byte
			// array writes 4096 bytes.
			out.write(data, 0, (int) Math.min(size, data.length));
		} finally {
			out.close();
		}
	}

	private static String attr(XmlPullParser parser, String name) {
		// A missing attribute gives "" instead of null, which is why toInt can call trim without a
		// null check.
		String v = parser.getAttributeValue(null, name);
		return v == null ? "" : v;
	}

	private static int toInt(String s) {
		try {
			// Surrounding spaces are tolerated and anything else non-numeric gives 0, e.g. " 3 "
			// gives 3 and "" gives 0.
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
