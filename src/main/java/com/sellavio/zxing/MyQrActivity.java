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

import java.nio.charset.Charset;

/**
 * Shows a device-sharing invite code as a QR code (and as text) for the other account to scan.
 * Bundle: "content" the invite code, "permission" the rights mask it grants.
 */
public class MyQrActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		String content = extras == null ? "" : extras.getString("content", "");
		int permission = extras == null ? 0 : extras.getInt("permission", 0);
		AXLog.e("MyQrActivity", "content=" + content + " permission=" + permission);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER);
		root.setBackgroundColor(Color.WHITE);
		ImageView img = new ImageView(this);
		int size = StaticData.dip2px(this, 240);
		boolean[][] qr = QrEncoder.encode(content.getBytes(Charset.forName("UTF-8")));
		if (qr != null) {
			img.setImageBitmap(toBitmap(qr, size));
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

	/** The symbol with a 4-module quiet zone, scaled to about sizePx. */
	private static Bitmap toBitmap(boolean[][] modules, int sizePx) {
		int n = modules.length + 8;
		int scale = Math.max(1, sizePx / n);
		Bitmap bmp = Bitmap.createBitmap(n * scale, n * scale, Bitmap.Config.RGB_565);
		bmp.eraseColor(Color.WHITE);
		for (int y = 0; y < modules.length; y++) {
			for (int x = 0; x < modules.length; x++) {
				if (modules[y][x]) {
					for (int dy = 0; dy < scale; dy++) {
						for (int dx = 0; dx < scale; dx++) {
							bmp.setPixel((x + 4) * scale + dx, (y + 4) * scale + dy, Color.BLACK);
						}
					}
				}
			}
		}
		return bmp;
	}

	/** Minimal QR Code encoder: byte mode, error correction level M, versions 1-10, mask 0. */
	static final class QrEncoder {
		private static final int[] ECC_PER_BLOCK = {10, 16, 26, 18, 24, 16, 18, 22, 22, 26};
		private static final int[] NUM_BLOCKS = {1, 1, 1, 2, 2, 4, 4, 4, 5, 5};
		private boolean[][] modules;
		private boolean[][] isFunction;
		private int size;

		/** modules[y][x] (true = dark), or null when the data is too long */
		static boolean[][] encode(byte[] data) {
			for (int ver = 1; ver <= 10; ver++) {
				int capacityBits = numDataCodewords(ver) * 8;
				int used = 4 + (ver < 10 ? 8 : 16) + data.length * 8;
				if (used <= capacityBits) {
					return new QrEncoder().build(ver, data);
				}
			}
			return null;
		}

		private static int numRawDataModules(int ver) {
			int result = (16 * ver + 128) * ver + 64;
			if (ver >= 2) {
				int numAlign = ver / 7 + 2;
				result -= (25 * numAlign - 10) * numAlign - 55;
				if (ver >= 7) {
					result -= 36;
				}
			}
			return result;
		}

		private static int numDataCodewords(int ver) {
			return numRawDataModules(ver) / 8 - ECC_PER_BLOCK[ver - 1] * NUM_BLOCKS[ver - 1];
		}

		private boolean[][] build(int ver, byte[] data) {
			// data bits: mode, count, bytes, terminator, padding
			int capacity = numDataCodewords(ver);
			byte[] codewords = new byte[capacity];
			int[] bitLen = {0};
			appendBits(codewords, bitLen, 4, 4);
			appendBits(codewords, bitLen, data.length, ver < 10 ? 8 : 16);
			for (byte b : data) {
				appendBits(codewords, bitLen, b & 0xFF, 8);
			}
			appendBits(codewords, bitLen, 0, Math.min(4, capacity * 8 - bitLen[0]));
			bitLen[0] = (bitLen[0] + 7) / 8 * 8;
			for (int pad = 0xEC; bitLen[0] < capacity * 8; pad ^= 0xEC ^ 0x11) {
				appendBits(codewords, bitLen, pad, 8);
			}
			byte[] all = addEccAndInterleave(ver, codewords);

			size = ver * 4 + 17;
			modules = new boolean[size][size];
			isFunction = new boolean[size][size];
			drawFunctionPatterns(ver);
			drawCodewords(all);
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					if (!isFunction[y][x] && (x + y) % 2 == 0) {
						modules[y][x] = !modules[y][x];
					}
				}
			}
			drawFormatBits(0);
			return modules;
		}

		private static void appendBits(byte[] buf, int[] bitLen, int val, int len) {
			for (int i = len - 1; i >= 0; i--, bitLen[0]++) {
				if (((val >>> i) & 1) != 0) {
					buf[bitLen[0] >>> 3] |= 1 << (7 - (bitLen[0] & 7));
				}
			}
		}

		private static byte[] addEccAndInterleave(int ver, byte[] data) {
			int numBlocks = NUM_BLOCKS[ver - 1];
			int blockEccLen = ECC_PER_BLOCK[ver - 1];
			int rawCodewords = numRawDataModules(ver) / 8;
			int numShortBlocks = numBlocks - rawCodewords % numBlocks;
			int shortBlockLen = rawCodewords / numBlocks;
			byte[][] blocks = new byte[numBlocks][];
			byte[] divisor = rsDivisor(blockEccLen);
			for (int i = 0, k = 0; i < numBlocks; i++) {
				int datLen = shortBlockLen - blockEccLen + (i < numShortBlocks ? 0 : 1);
				byte[] dat = new byte[datLen];
				System.arraycopy(data, k, dat, 0, datLen);
				k += datLen;
				byte[] block = new byte[shortBlockLen + 1];
				System.arraycopy(dat, 0, block, 0, datLen);
				byte[] ecc = rsRemainder(dat, divisor);
				System.arraycopy(ecc, 0, block, block.length - blockEccLen, ecc.length);
				blocks[i] = block;
			}
			byte[] result = new byte[rawCodewords];
			for (int i = 0, k = 0; i < blocks[0].length; i++) {
				for (int j = 0; j < blocks.length; j++) {
					if (i != shortBlockLen - blockEccLen || j >= numShortBlocks) {
						result[k++] = blocks[j][i];
					}
				}
			}
			return result;
		}

		private static int gfMultiply(int x, int y) {
			int z = 0;
			for (int i = 7; i >= 0; i--) {
				z = (z << 1) ^ ((z >>> 7) * 0x11D);
				z ^= ((y >>> i) & 1) * x;
			}
			return z;
		}

		private static byte[] rsDivisor(int degree) {
			byte[] result = new byte[degree];
			result[degree - 1] = 1;
			int root = 1;
			for (int i = 0; i < degree; i++) {
				for (int j = 0; j < result.length; j++) {
					result[j] = (byte) gfMultiply(result[j] & 0xFF, root);
					if (j + 1 < result.length) {
						result[j] ^= result[j + 1];
					}
				}
				root = gfMultiply(root, 0x02);
			}
			return result;
		}

		private static byte[] rsRemainder(byte[] data, byte[] divisor) {
			byte[] result = new byte[divisor.length];
			for (byte b : data) {
				int factor = (b ^ result[0]) & 0xFF;
				System.arraycopy(result, 1, result, 0, result.length - 1);
				result[result.length - 1] = 0;
				for (int i = 0; i < result.length; i++) {
					result[i] ^= gfMultiply(divisor[i] & 0xFF, factor);
				}
			}
			return result;
		}

		private void setFunction(int x, int y, boolean dark) {
			modules[y][x] = dark;
			isFunction[y][x] = true;
		}

		private void drawFunctionPatterns(int ver) {
			for (int i = 0; i < size; i++) {
				setFunction(6, i, i % 2 == 0);
				setFunction(i, 6, i % 2 == 0);
			}
			drawFinder(3, 3);
			drawFinder(size - 4, 3);
			drawFinder(3, size - 4);
			int[] align = alignmentPositions(ver);
			for (int i = 0; i < align.length; i++) {
				for (int j = 0; j < align.length; j++) {
					boolean corner = (i == 0 && j == 0) || (i == 0 && j == align.length - 1) || (i == align.length - 1 && j == 0);
					if (!corner) {
						for (int dy = -2; dy <= 2; dy++) {
							for (int dx = -2; dx <= 2; dx++) {
								setFunction(align[i] + dx, align[j] + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
							}
						}
					}
				}
			}
			drawFormatBits(0);
			if (ver >= 7) {
				int rem = ver;
				for (int i = 0; i < 12; i++) {
					rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
				}
				int bits = ver << 12 | rem;
				for (int i = 0; i < 18; i++) {
					boolean bit = ((bits >>> i) & 1) != 0;
					int a = size - 11 + i % 3;
					int b = i / 3;
					setFunction(a, b, bit);
					setFunction(b, a, bit);
				}
			}
		}

		private void drawFinder(int x, int y) {
			for (int dy = -4; dy <= 4; dy++) {
				for (int dx = -4; dx <= 4; dx++) {
					int dist = Math.max(Math.abs(dx), Math.abs(dy));
					int xx = x + dx;
					int yy = y + dy;
					if (xx >= 0 && xx < size && yy >= 0 && yy < size) {
						setFunction(xx, yy, dist != 2 && dist != 4);
					}
				}
			}
		}

		private int[] alignmentPositions(int ver) {
			if (ver == 1) {
				return new int[0];
			}
			int numAlign = ver / 7 + 2;
			int step = (ver * 4 + numAlign * 2 + 1) / (numAlign * 2 - 2) * 2;
			int[] result = new int[numAlign];
			result[0] = 6;
			for (int i = result.length - 1, pos = size - 7; i >= 1; i--, pos -= step) {
				result[i] = pos;
			}
			return result;
		}

		/** format bits for level M (00) and the mask */
		private void drawFormatBits(int mask) {
			int data = mask;
			int rem = data;
			for (int i = 0; i < 10; i++) {
				rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
			}
			int bits = (data << 10 | rem) ^ 0x5412;
			for (int i = 0; i <= 5; i++) {
				setFunction(8, i, bit(bits, i));
			}
			setFunction(8, 7, bit(bits, 6));
			setFunction(8, 8, bit(bits, 7));
			setFunction(7, 8, bit(bits, 8));
			for (int i = 9; i < 15; i++) {
				setFunction(14 - i, 8, bit(bits, i));
			}
			for (int i = 0; i < 8; i++) {
				setFunction(size - 1 - i, 8, bit(bits, i));
			}
			for (int i = 8; i < 15; i++) {
				setFunction(8, size - 15 + i, bit(bits, i));
			}
			setFunction(8, size - 8, true);
		}

		private static boolean bit(int x, int i) {
			return ((x >>> i) & 1) != 0;
		}

		private void drawCodewords(byte[] data) {
			int i = 0;
			for (int right = size - 1; right >= 1; right -= 2) {
				if (right == 6) {
					right = 5;
				}
				for (int vert = 0; vert < size; vert++) {
					for (int j = 0; j < 2; j++) {
						int x = right - j;
						boolean upward = ((right + 1) & 2) == 0;
						int y = upward ? size - 1 - vert : vert;
						if (!isFunction[y][x] && i < data.length * 8) {
							modules[y][x] = bit(data[i >>> 3], 7 - (i & 7));
							i++;
						}
					}
				}
			}
		}
	}
}
