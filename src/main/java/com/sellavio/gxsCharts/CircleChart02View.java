package com.sellavio.gxsCharts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring gauge of CircleChartActivity. The ring is filled to the percentage (0-100) in the colour of
 * the band the percentage falls in; the band label, the value text (showinfoString) and its unit
 * are drawn in the middle. Bands come from setfeel: [start, end1) label1, [end1, end2) label2,
 * [end2, end3) label3, [end3, end4) label4, [end4, 100] label5. Each band is marked on the rim
 * with `divisor` ticks. Call chartRender after the setters, then invalidate.
 */
public class CircleChart02View extends View {

	private static final float START_ANGLE = 135f;
	private static final float SWEEP = 270f;

	private int textsize = 12;
	private int textsize2 = 12;
	private int divisor = 1;
	private String unit = "";
	private String showinfoString = "";
	private int percentage = 0;

	private int start = 0;
	private String[] labels = new String[5];
	private int[] colors = new int[5];
	private int[] ends = new int[5];

	// Computed by chartRender.
	private String currentLabel = "";
	private int currentColor = Color.GRAY;
	private float currentSweep = 0;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public CircleChart02View(Context context) {
		super(context);
	}

	public CircleChart02View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Size (sp) of the value text. */
	public void settextsize(int size) {
		textsize = size;
	}

	/** Size (sp) of the unit and band label. */
	public void settextsize2(int size) {
		textsize2 = size;
	}

	public void setunit(String unit) {
		this.unit = unit == null ? "" : unit;
	}

	/** Ticks drawn per band on the rim (at least 1). */
	public void setdivisor(int divisor) {
		this.divisor = Math.max(1, divisor);
	}

	public void setshowinfoString(String info) {
		showinfoString = info == null ? "" : info;
	}

	public void setfeel(int start, String label1, String color1, int end1, String label2, String color2, int end2,
			String label3, String color3, int end3, String label4, String color4, int end4, String label5,
			String color5) {
		this.start = start;
		labels = new String[] { label1, label2, label3, label4, label5 };
		colors = new int[] { parse(color1), parse(color2), parse(color3), parse(color4), parse(color5) };
		ends = new int[] { end1, end2, end3, end4, 100 };
	}

	/** Fill level, clamped to 0-100. */
	public void setPercentage(int percentage) {
		this.percentage = Math.max(0, Math.min(100, percentage));
	}

	/** Picks the band of the current percentage and the ring's sweep. */
	public void chartRender() {
		int band = ends.length - 1;
		for (int i = 0; i < ends.length; i++) {
			if (percentage < ends[i]) {
				band = i;
				break;
			}
		}
		currentLabel = labels[band] == null ? "" : labels[band];
		currentColor = colors[band];
		currentSweep = SWEEP * percentage / 100f;
		// what the ring shows, for screen readers: its value text (its fill when it has none), unit and band
		setContentDescription((showinfoString.length() > 0 ? showinfoString : String.valueOf(percentage)) + " " + unit
				+ " " + currentLabel);
	}

	private static int parse(String color) {
		try {
			return Color.parseColor(color);
		} catch (Exception e) {
			return Color.GRAY;
		}
	}

	private float sp(int value) {
		return value * getResources().getDisplayMetrics().scaledDensity;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float w = getWidth();
		float h = getHeight();
		float stroke = Math.max(4, Math.min(w, h) / 12);
		float r = Math.min(w, h) / 2 - stroke;
		if (r <= 0) {
			return;
		}
		float cx = w / 2;
		float cy = h / 2;
		oval.set(cx - r, cy - r, cx + r, cy + r);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(Color.parseColor("#e6e6e6"));
		canvas.drawArc(oval, START_ANGLE, SWEEP, false, paint);
		paint.setColor(currentColor);
		canvas.drawArc(oval, START_ANGLE, currentSweep, false, paint);

		// Band ticks on the rim.
		paint.setStrokeWidth(2);
		paint.setColor(Color.GRAY);
		int from = start;
		for (int i = 0; i < ends.length; i++) {
			for (int t = 0; t < divisor; t++) {
				float p = from + (ends[i] - from) * t / (float) divisor;
				double a = Math.toRadians(START_ANGLE + SWEEP * p / 100f);
				float x1 = (float) (cx + (r + stroke / 2) * Math.cos(a));
				float y1 = (float) (cy + (r + stroke / 2) * Math.sin(a));
				float x2 = (float) (cx + (r + stroke) * Math.cos(a));
				float y2 = (float) (cy + (r + stroke) * Math.sin(a));
				canvas.drawLine(x1, y1, x2, y2, paint);
			}
			from = ends[i];
		}

		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(Color.DKGRAY);
		paint.setTextSize(sp(textsize));
		canvas.drawText(showinfoString, cx, cy, paint);
		paint.setTextSize(sp(textsize2));
		canvas.drawText(unit, cx, cy + sp(textsize2) + 4, paint);
		paint.setColor(currentColor);
		canvas.drawText(currentLabel, cx, cy + 2 * sp(textsize2) + 8, paint);
	}
}
