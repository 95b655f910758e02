// Stand-in for the DilatingDotsProgressBar library, which the registry does not serve: a small
// view that shows three dots growing and shrinking in turn once showNow() is called.
package com.zl.reik.dilatingdotsprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class DilatingDotsProgressBar extends View {
    private static final int DOTS = 3;
    private static final long PERIOD_MS = 900;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showing;

    public DilatingDotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFC62828);
        setVisibility(INVISIBLE);
    }

    public void showNow() {
        showing = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showing) return;
        float step = getWidth() / (float) DOTS;
        float maxRadius = Math.min(step, getHeight()) / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < DOTS; i++) {
            // Each dot's phase is a third of a period behind the one before it.
            double phase = ((now + i * PERIOD_MS / DOTS) % PERIOD_MS) / (double) PERIOD_MS;
            float radius = maxRadius * (0.4f + 0.6f * (float) Math.abs(Math.sin(Math.PI * phase)));
            canvas.drawCircle(step * i + step / 2f, getHeight() / 2f, radius, paint);
        }
        postInvalidateOnAnimation();
    }
}
