package com.sellavio.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Bitmap helpers for share messages. */
public class Utils {

	/**
	 * The bitmap as JPEG bytes of at most maxkb kilobytes: the quality is lowered step by step
	 * until the data fits (WeChat refuses thumbnails above 32 KB).
	 */
	public static byte[] bitmap2Bytes(Bitmap bitmap, int maxkb) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
		while (output.toByteArray().length > maxkb * 1024 && quality > 10) {
			output.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
		}
		return output.toByteArray();
	}
}
