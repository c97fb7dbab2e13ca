// Stand-in for the speedviewlib ImageSpeedometer, which no registry here serves: a plain dial with a
// needle that speedTo turns, 0 at the lower left to MAX_SPEED at the lower right.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ImageSpeedometer extends View {

    private static final float MAX_SPEED = 200, START_ANGLE = 135, SWEEP_ANGLE = 270;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float speed;

    public ImageSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void speedTo(float speed) {
        this.speed = Math.max(0, Math.min(speed, MAX_SPEED));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * speed / MAX_SPEED);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(r / 20);
        canvas.drawLine(cx, cy, cx + (float) (r * 0.9 * Math.cos(angle)), cy + (float) (r * 0.9 * Math.sin(angle)), paint);
    }
}
