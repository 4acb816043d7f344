/*
 * Reads the alarm's device and time from the GetuiApplication globals, builds the file path from
 * them, and shows the decoded image full screen, fitted and centred on black. Otherwise it shows a
 * single padded text.
 */
package com.sellavio.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvorix.lib360net.Util.Tools;
import com.sellavio.common.FileUtil;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.StaticData;
import com.calvedor.R;

/**
 * Shows the picture of the alarm that NewAlarm is showing: the file NewAlarm.startDownload saves,
 * DownPicture/&lt;device&gt;/&lt;alarm time&gt;.jpeg. Until it is downloaded a message says so.
 */
public class DownPicture extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The path is the device's picture folder, plus the alarm time formatted by
        // getyyyyMMdd_hhmmss, plus ".jpeg". It must match the name the downloader writes, or the
        // image is never found.
        String path = FileUtil.getDownPicturePath(GetuiApplication.newalarmDevID)
                + Tools.getyyyyMMdd_hhmmss(GetuiApplication.newalarmDate) + ".jpeg";
        // A missing file and a file that fails to decode both leave bitmap null and fall through
        // to the text.
        Bitmap bitmap = FileUtil.fileIsExists(path) ? BitmapFactory.decodeFile(path) : null;
        if (bitmap != null) {
            ImageView image = new ImageView(this);
            image.setBackgroundColor(Color.BLACK);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setImageBitmap(bitmap);
            setContentView(image);
        } else {
            // Nothing here watches the download, so the screen has to be opened again to show a
            // picture that arrives later.
            TextView tv_info = new TextView(this);
            int pad = StaticData.dip2px(this, 16);
            tv_info.setPadding(pad, pad, pad, pad);
            tv_info.setGravity(Gravity.CENTER);
            tv_info.setText(R.string.trying_to_load);
            setContentView(tv_info);
        }
    }
}
