/*
 * Reads the cached series for the chosen period from preferences, divides each stored long by a
 * scale that depends on the zone type, and hands the list to LineChartView, which fits it to its
 * own size. The zone type from the ZID picks the unit and scale: a1 is ppm and unscaled, 16 is
 * mg/m³ divided by 1000, and any other type is %LEL divided by 100. The Day, Month and Year tabs
 * call show with 0, 1 or 2, and the page opens on today. When gotowelcomeactivity returns true,
 * the activity finishes before any extra is read.
 */
package com.sellavio.gxsCharts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsTimeUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.StaticData;

import java.util.ArrayList;

/**
 * Trend of a gas / CO / formaldehyde detector (extras ZID, DevID, ZoneName, AlarmType) as a line
 * chart for today (per hour), this month (per day) or this year (per month). It shows the series
 * that CircleChartActivity computed from the sample history and cached in the HWDATA preferences
 * (GxsAppUtil.save): today under ZID+day+i (count ZID+day+"DAY"), the month under ZID+date
 * (count ZID+month), the year under DevID+ZID+year+"buf"+i (count DevID+ZID+year+"buf").
 * Formaldehyde (16) values are thousandths of mg/m³.
 */
public class ChartsActivity extends BaseActivity {

	private Context mContext;
	private String CorrectZID, correctDevID;
	private String unit;
	/**
	 * Stays 1 for the a1 type, so ppm values are shown as stored.
	 */
	private float scale = 1f;
	private TextView tv_period;
	private LineChartView chartView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		if (GetuiApplication.gotowelcomeactivity(mContext)) {
			finish();
			return;
		}
		CorrectZID = getIntent().getStringExtra("ZID");
		correctDevID = getIntent().getStringExtra("DevID");
		String type = GxsUtil.getZoneType(CorrectZID);
		// For example, a stored 2500 is shown as 2.5 for type 16 and as 25.0 for any type other
		// than a1.
		if (type.equalsIgnoreCase("a1")) {
			unit = "ppm";
		} else if (type.equals("16")) {
			unit = "mg/m³";
			scale = 1000f;
		} else {
			unit = "%LEL";
			scale = 100f;
		}

		int pad = StaticData.dip2px(mContext, 10);
		LinearLayout root = new LinearLayout(mContext);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);
		TextView tv_title = new TextView(mContext);
		tv_title.setTextSize(20);
		tv_title.setText(getIntent().getStringExtra("ZoneName"));
		LinearLayout tabs = new LinearLayout(mContext);
		String[] names = { "Day", "Month", "Year" };
		for (int i = 0; i < names.length; i++) {
			final int which = i;
			Button b = new Button(mContext);
			b.setText(names[i]);
			b.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					show(which);
				}
			});
			// Zero width with weight 1 gives the three tabs equal widths.
			tabs.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		tv_period = new TextView(mContext);
		chartView = new LineChartView(mContext);
		root.addView(tv_title);
		root.addView(tabs);
		root.addView(tv_period);
		// Zero height with weight 1 gives the chart all the height left over.
		root.addView(chartView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
		show(0);
	}

	/** 0 today, 1 this month, 2 this year. */
	private void show(int which) {
		ArrayList<Float> values = new ArrayList<Float>();
		String period;
		if (which == 0) {
			String day = "" + GxsTimeUtil.getnowOneDay();
			// The day's count says how many hourly values were cached, and they are read at
			// indices 0 to count-1.
			int count = GxsAppUtil.getint(mContext, CorrectZID + day + "DAY");
			for (int i = 0; i < count; i++) {
				// The long is divided by a float, so the result is a Float.
				values.add(GxsAppUtil.getlong(mContext, CorrectZID + day + i) / scale);
			}
			period = day;
		} else if (which == 1) {
			String[] date = GxsAppUtil.getonemontheverydate(GxsTimeUtil.getnowyear(), GxsTimeUtil.getnowmonth(),
					GxsTimeUtil.getnowDAY_OF_MONTH(), false);
			// The count is capped at date.length, so a stored count larger than the list of dates
			// cannot read past its end.
			int count = Math.min(date.length, GxsAppUtil.getint(mContext, CorrectZID + GxsTimeUtil.getnowmonth()));
			for (int i = 0; i < count; i++) {
				values.add(GxsAppUtil.getlong(mContext, CorrectZID + date[i]) / scale);
			}
			period = GxsTimeUtil.getnowyear() + "-" + GxsTimeUtil.getnowmonth();
		} else {
			String key = correctDevID + CorrectZID + GxsTimeUtil.getnowyear() + "buf";
			int count = GxsAppUtil.getint(mContext, key);
			for (int i = 0; i < count; i++) {
				values.add(GxsAppUtil.getlong(mContext, key + i) / scale);
			}
			period = "" + GxsTimeUtil.getnowyear();
		}
		// Shows the period and unit, with "no data" added when no value was read.
		tv_period.setText(period + "  (" + unit + ")" + (values.isEmpty() ? "  no data" : ""));
		chartView.setValues(values);
	}

	/** Polyline of the values with the min and max written at the left. */
	static class LineChartView extends View {
		private ArrayList<Float> values = new ArrayList<Float>();
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		LineChartView(Context context) {
			super(context);
		}

		void setValues(ArrayList<Float> values) {
			// The list passed in is kept as it is, not copied.
			this.values = values;
			// the values, for screen readers
			setContentDescription(android.text.TextUtils.join(", ", values));
			invalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			float density = getResources().getDisplayMetrics().density;
			// Margins of 40 dp on the left for the labels, 20 dp at the top and bottom, and 10 dp
			// on the right.
			float left = 40 * density, bottom = getHeight() - 20 * density, top = 20 * density;
			float right = getWidth() - 10 * density;
			paint.setColor(Color.GRAY);
			paint.setStrokeWidth(density);
			canvas.drawLine(left, bottom, right, bottom, paint);
			canvas.drawLine(left, top, left, bottom, paint);
			// An empty series, or a view too small for the plot area, gets the axes only.
			if (values.isEmpty() || right <= left || bottom <= top) {
				return;
			}
			float min = values.get(0), max = values.get(0);
			for (float v : values) {
				min = Math.min(min, v);
				max = Math.max(max, v);
			}
			// A flat series would divide by zero; with a range of 1, every point lands on the
			// bottom line.
			float range = max - min == 0 ? 1 : max - min;
			paint.setTextSize(10 * density);
			// The max label goes near the top and the min label at the bottom, 2 px from the left
			// edge.
			canvas.drawText(String.valueOf(max), 2, top + 10 * density, paint);
			canvas.drawText(String.valueOf(min), 2, bottom, paint);
			paint.setColor(Color.parseColor("#09C0E1"));
			paint.setStrokeWidth(2 * density);
			// For example, a 300 px plot width and 4 values give a step of 100, so the points are
			// at left, +100, +200 and +300. A single value gets step 0 and sits at the left edge.
			float step = values.size() > 1 ? (right - left) / (values.size() - 1) : 0;
			float px = 0, py = 0;
			for (int i = 0; i < values.size(); i++) {
				float x = left + step * i;
				// The minimum maps to bottom and the maximum to top. With min 10 and max 30, the
				// value 20 is drawn halfway up.
				float y = bottom - (values.get(i) - min) / range * (bottom - top);
				// Joins each point to the one before it; the first point only gets its dot.
				if (i > 0) {
					canvas.drawLine(px, py, x, y, paint);
				}
				canvas.drawCircle(x, y, 2 * density, paint);
				px = x;
				py = y;
			}
		}
	}
}
