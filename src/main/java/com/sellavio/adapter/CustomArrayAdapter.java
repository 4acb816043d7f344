/*
 * Supplies cells for the SmartcontrlInfo items held by ArrayAdapter, builds them in code and
 * reuses them through a holder in the view tag. Each bind loads the icon through
 * GxsAppUtil.setImageForActionCHoose from the item's zone ID and resource, sets the zone name, and
 * picks the name colour from the open state. The Handler argument is never stored.
 */
package com.sellavio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavio.bean.SmartcontrlInfo;
import com.sellavio.util.GxsAppUtil;

import java.util.ArrayList;

/**
 * Cells of the video screen's quick-control strip: the accessory's icon and name, the name
 * coloured by its state (open blue, closed grey, anything else light grey). A tap is handled by
 * the strip's item click listener.
 */
public class CustomArrayAdapter extends ArrayAdapter<SmartcontrlInfo> {

	private Context mContext;

	/** handler is the screen's handler; the cells themselves send nothing. */
	public CustomArrayAdapter(Context context, ArrayList<SmartcontrlInfo> infos, Handler handler) {
		// Resource 0 is passed because getView is overridden and builds its own views, so
		// ArrayAdapter never inflates a layout.
		super(context, 0, infos);
		this.mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			float density = mContext.getResources().getDisplayMetrics().density;
			int pad = (int) (6 * density);
			LinearLayout cell = new LinearLayout(mContext);
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.setGravity(Gravity.CENTER_HORIZONTAL);
			cell.setPadding(pad, pad, pad, pad);
			holder = new ViewHolder();
			holder.iv_icon = new ImageView(mContext);
			// The icon is 36dp square. The label below it is 72dp wide and limited to one line, so
			// long names cannot widen or heighten the cell.
			cell.addView(holder.iv_icon, new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density)));
			holder.tv_name = new TextView(mContext);
			holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			holder.tv_name.setSingleLine(true);
			holder.tv_name.setGravity(Gravity.CENTER);
			cell.addView(holder.tv_name, new LinearLayout.LayoutParams((int) (72 * density),
					ViewGroup.LayoutParams.WRAP_CONTENT));
			cell.setTag(holder);
			convertView = cell;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SmartcontrlInfo info = getItem(position);
		// Runs on every bind, because a recycled cell still shows the previous item's icon.
		GxsAppUtil.setImageForActionCHoose(mContext, holder.iv_icon, info.getZoneID(), info.getZoneRes(), 30, 30);
		holder.tv_name.setText(info.getZoneName());
		// The colour is set in every branch so a recycled cell never keeps an old colour; state 2
		// or -1 falls to the default.
		switch (info.getZoneopenstate()) {
		case 0:
			holder.tv_name.setTextColor(Color.parseColor("#1E88E5"));
			break;
		case 1:
			holder.tv_name.setTextColor(Color.DKGRAY);
			break;
		default:
			holder.tv_name.setTextColor(Color.LTGRAY);
			break;
		}
		return convertView;
	}

	private static class ViewHolder {
		ImageView iv_icon;
		TextView tv_name;
	}
}
