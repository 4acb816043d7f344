/*
 * Reads the invite code from the launch extras, encodes it with zxing into a square
 * black-and-white bitmap about 240 dp wide, and shows it above the same code as black text on a
 * white, centred layout. The permission extra is only logged. When the code cannot be encoded the
 * image view stays empty and only the text is shown.
 */
package com.sellavio.zxing;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.StaticData;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Shows a device-sharing invite code as a QR code (and as text) for the other account to scan.
 * Bundle: "content" the invite code, "permission" the rights mask it grants.
 */
public class MyQrActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		// Missing extras give an empty code, which zxing rejects, so the screen then shows no
		// image.
		String content = extras == null ? "" : extras.getString("content", "");
		int permission = extras == null ? 0 : extras.getInt("permission", 0);
		AXLog.e("MyQrActivity", "content=" + content + " permission=" + permission);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER);
		root.setBackgroundColor(Color.WHITE);
		ImageView img = new ImageView(this);
		// The same pixel size is used for the requested matrix and for the image view.
		int size = StaticData.dip2px(this, 240);
		Bitmap qr = toBitmap(content, size);
		if (qr != null) {
			img.setImageBitmap(qr);
		}
		TextView tv = new TextView(this);
		tv.setText(content);
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		tv.setGravity(Gravity.CENTER);
		root.addView(img, new LinearLayout.LayoutParams(size, size));
		root.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}

	/** The content as a QR code (zxing) of about sizePx, with its quiet zone; null when it cannot be encoded. */
	private static Bitmap toBitmap(String content, int sizePx) {
		Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		// UTF-8 lets non-ASCII codes be encoded; level M lets a scanner still read a moderately
		// damaged code.
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
		BitMatrix matrix;
		try {
			matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, sizePx, sizePx, hints);
		} catch (WriterException | IllegalArgumentException e) {
			AXLog.e("MyQrActivity", "no QR code: " + e);
			return null;
		}
		// The matrix can be larger than requested when the code needs more modules, so the bitmap
		// size is taken from it.
		int w = matrix.getWidth();
		int h = matrix.getHeight();
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// Row-major layout: with w = 240, the module at x = 5, y = 2 goes to index 2 * 240
				// + 5 = 485.
				pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}
}
