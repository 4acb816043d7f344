package com.sellavio.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.syvorix.lib360net.Util.Tools;
import com.sellavio.common.FileUtil;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.StaticData;
import com.calvedor.R;

/**
 * Plays the clip of the alarm that NewAlarm is showing (extra downtype="video"): the file
 * NewAlarm.startDownload saves, DownSDvideo/&lt;device&gt;/&lt;alarm time&gt;.3gp. Until it is
 * downloaded a message says so.
 */
public class NewsPreviewActivity extends BaseActivity {
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String downtype = getIntent().getStringExtra("downtype");
        String path = null;
        if ("video".equals(downtype)) {
            path = FileUtil.getDownSDvideoPath(GetuiApplication.newalarmDevID)
                    + Tools.getyyyyMMdd_hhmmss(GetuiApplication.newalarmDate) + ".3gp";
        }
        if (path != null && FileUtil.fileIsExists(path)) {
            FrameLayout root = new FrameLayout(this);
            root.setBackgroundColor(Color.BLACK);
            videoView = new VideoView(this);
            root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            setContentView(root);
            videoView.setMediaController(new MediaController(this));
            videoView.setVideoPath(path);
            videoView.start();
        } else {
            TextView tv_info = new TextView(this);
            int pad = StaticData.dip2px(this, 16);
            tv_info.setPadding(pad, pad, pad, pad);
            tv_info.setGravity(Gravity.CENTER);
            tv_info.setText(R.string.trying_to_load);
            setContentView(tv_info);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }
}
