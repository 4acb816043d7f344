/*
 * Records where and when the button is pressed. Each onDraw then paints a translucent white circle
 * from that point, growing with elapsed time, and schedules the next frame until 300 ms have
 * passed.
 */
package com.sellavio.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

/** Button that draws a spreading ripple from the point touched. */
public class RippleView extends Button {
	private static final int DURATION = 300;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float downX, downY;
	private long startTime = -1;

	public RippleView(Context context) {
		this(context, null);
	}

	public RippleView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.buttonStyle);
	}

	public RippleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint.setColor(Color.argb(60, 255, 255, 255));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isEnabled() && event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
			startTime = System.currentTimeMillis();
			invalidate();
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (startTime < 0) {
			return;
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed >= DURATION) {
			startTime = -1;
			return;
		}
		// The circle reaches the view's diagonal at the end, which covers the view from any touch
		// point. On a 200 by 100 px button the diagonal is about 223.6, so at 150 ms the radius is
		// about 111.8.
		float maxRadius = (float) Math.hypot(getWidth(), getHeight());
		canvas.drawCircle(downX, downY, maxRadius * elapsed / DURATION, paint);
		postInvalidateDelayed(16);
	}
}
