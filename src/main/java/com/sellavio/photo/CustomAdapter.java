/*
 * Turns a list of PhotoMessage rows into list rows built in code. dataChanged swaps the rows and
 * the mode, and getView fills a reused row through its Holder. ExtendedListView calls
 * configurePinnedHeader with the first visible position and passes scroll-state changes to
 * onScrollStateChanged. The scrolling flag set there decides whether getView decodes a thumbnail,
 * and when a fling ends the rows are redrawn with their images.
 */
package com.sellavio.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.AXLog;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the saved snapshots and recordings: thumbnail, device name, date and time, and in
 * edit mode (SHOW_EDIT) a check box showing the choose flag, flipped by a tap
 * (B_CHOOSEFILE_REQ). Outside edit mode a tap opens the photo or plays the video. The pinned header shows the date of the first visible row.
 */
public class CustomAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
		ExtendedListView.PinnedHeaderAdapter {
	/**
	 * Mode in which rows show the check box and a tap chooses a row instead of opening its file;
	 * the other modes (1, 2, the default 3) differ here only in which rows the caller passes.
	 */
	private static final int SHOW_EDIT = 4;
	private final Context mContext;
	private List<PhotoMessage> messages;
	private int showMode = 3;
	/**
	 * True only during a fling (SCROLL_STATE_FLING), not during a touch drag.
	 */
	private boolean scrolling = false;

	public CustomAdapter(Context context, List<PhotoMessage> messages) {
		this.mContext = context;
		this.messages = messages == null ? new ArrayList<PhotoMessage>() : messages;
	}

	/** New rows and the mode they are shown in (1 pic, 2 video, 3 all, 4 edit). */
	public void dataChanged(List<PhotoMessage> messages, int mode) {
		this.messages = messages == null ? new ArrayList<PhotoMessage>() : messages;
		this.showMode = mode;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public PhotoMessage getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Rows without a year give "" for both the row's date text and the pinned header, so a row
	 * without a date does not show "null-null-null".
	 */
	private static String dateOf(PhotoMessage msg) {
		if (msg.getTakedyear() == null) {
			return "";
		}
		return msg.getTakedyear() + "-" + msg.getTakedmonth() + "-" + msg.getTakedday();
	}

	private static class Holder {
		ImageView img;
		TextView name;
		TextView time;
		CheckBox choose;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A new row and its Holder are built only when the list has no recycled row; a recycled
		// row keeps its Holder in its tag, so every field below must be set again for each
		// position.
		if (convertView == null) {
			int pad = StaticData.dip2px(mContext, 8);
			LinearLayout row = new LinearLayout(mContext);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setPadding(pad, pad, pad, pad);
			holder = new Holder();
			holder.img = new ImageView(mContext);
			holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			row.addView(holder.img, new LinearLayout.LayoutParams(StaticData.dip2px(mContext, 96), StaticData.dip2px(mContext, 54)));
			LinearLayout texts = new LinearLayout(mContext);
			texts.setOrientation(LinearLayout.VERTICAL);
			texts.setPadding(pad, 0, pad, 0);
			holder.name = new TextView(mContext);
			holder.name.setTextColor(Color.BLACK);
			holder.time = new TextView(mContext);
			texts.addView(holder.name);
			texts.addView(holder.time);
			row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			holder.choose = new CheckBox(mContext);
			// The box only shows the flag; by not taking clicks or focus it lets a tap reach the
			// row's own click listener.
			holder.choose.setClickable(false);
			holder.choose.setFocusable(false);
			row.addView(holder.choose);
			row.setTag(holder);
			convertView = row;
		} else {
			holder = (Holder) convertView.getTag();
		}
		final PhotoMessage msg = messages.get(position);
		// Label order: the location if it is not empty, else the device name, else the file name
		// when the name is null.
		String name = msg.getDevLocation() != null && msg.getDevLocation().length() > 0 ? msg.getDevLocation() : msg.getDevName();
		holder.name.setText(name == null ? msg.getFileName() : name);
		holder.time.setText(dateOf(msg) + " " + (msg.getTakedTime() == null ? "" : msg.getTakedTime())
				+ ("video".equals(msg.getFileType()) ? "  \u25B6" : ""));
		holder.choose.setVisibility(showMode == SHOW_EDIT ? View.VISIBLE : View.GONE);
		holder.choose.setChecked(msg.isIschoose());
		// Thumbnails are decoded on the calling thread for each bind; while flinging the image is
		// cleared, so a recycled row never shows another file's picture.
		holder.img.setImageBitmap(scrolling ? null : thumbnail(msg));
		if (showMode == SHOW_EDIT) {
			// A tap flips the row's choose flag: the main screen passes the position on to the
			// photo screen (PhotoListener.onPhotoChange).
			final int chosen = position;
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GetuiApplication.sendbroadcast(BroadcastType.B_CHOOSEFILE_REQ, BroadcastType.I_CHOOSEFILE, chosen);
				}
			});
		} else {
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					open(msg);
				}
			});
		}
		return convertView;
	}

	private Bitmap thumbnail(PhotoMessage msg) {
		// The stored path ends in "/" (saveRow is given dir + "/"), so plain joining gives the
		// full file path; a file deleted since listing gives no image.
		String path = msg.getStorePath() + msg.getFileName();
		if (!new File(path).exists()) {
			return null;
		}
		if ("video".equals(msg.getFileType())) {
			return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Decodes at one eighth of each side, so a 1920×1080 snapshot becomes 240×135, which is
		// enough for the 96×54 dp cell and saves memory.
		opts.inSampleSize = 8;
		return BitmapFactory.decodeFile(path, opts);
	}

	/** Shows the photo or plays the video with the phone's viewer. */
	private void open(PhotoMessage msg) {
		File file = new File(msg.getStorePath() + msg.getFileName());
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "video".equals(msg.getFileType()) ? "video/*" : "image/*");
		// Needed when mContext is not an Activity; without it startActivity throws.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			mContext.startActivity(intent);
		} catch (Exception e) {
			AXLog.e("CustomAdapter", "open " + file + " failed: " + e);
			ToastUtil.toast(mContext, file.getName());
		}
	}

	@Override
	public void configurePinnedHeader(View header, int position) {
		// The list may pass a position after rows were removed; out of range, the header keeps its
		// old text.
		if (position < 0 || position >= messages.size()) {
			return;
		}
		TextView tv = findText(header);
		if (tv != null) {
			tv.setText(dateOf(messages.get(position)));
		}
	}

	/**
	 * Depth-first: the header's first TextView in child order gets the date, whatever layout wraps
	 * it.
	 */
	private static TextView findText(View view) {
		if (view instanceof TextView) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView tv = findText(group.getChildAt(i));
				if (tv != null) {
					return tv;
				}
			}
		}
		return null;
	}

	/** Thumbnails are not decoded during a fling; they load when the list settles. */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		boolean wasScrolling = scrolling;
		scrolling = scrollState == SCROLL_STATE_FLING;
		// Redraws only when a fling ends, so rows bound with no image get their thumbnails then.
		if (wasScrolling && !scrolling) {
			notifyDataSetChanged();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
