// Stand-in for WaveLoadingView: a circle filled to the progress value (0-100) with a moving wave, and the centre
// title written in its middle. resumeAnimation() starts (or resumes) the wave, pauseAnimation() pauses it.
package me.itangqi.waveloadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private int progressValue;
    private String centerTitle;
    private float shift;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        // XML attributes are not read and the colours are fixed here, unlike the library, which
        // styles the view from its attributes.
        super(context, attrs);
        wavePaint.setColor(Color.parseColor("#8033B5E5"));
        borderPaint.setColor(Color.parseColor("#33B5E5"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            shift = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    public void setAnimDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
        invalidate();
    }

    public void setCenterTitle(String centerTitle) {
        this.centerTitle = centerTitle;
        invalidate();
    }

    public void resumeAnimation() {
        if (animator.isPaused()) {
            animator.resume();
        } else if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void pauseAnimation() {
        animator.pause();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = Math.min(w, h) / 2f;
        float level = h - h * Math.max(0, Math.min(100, progressValue)) / 100f;
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, level + (float) Math.sin(2 * Math.PI * (x / w + shift)) * h / 20f);
        }
        path.lineTo(w, h);
        path.close();
        canvas.save();
        Path circle = new Path();
        circle.addCircle(w / 2f, h / 2f, r, Path.Direction.CW);
        canvas.clipPath(circle);
        canvas.drawPath(path, wavePaint);
        canvas.restore();
        canvas.drawCircle(w / 2f, h / 2f, r - 2, borderPaint);
        if (centerTitle != null) {
            textPaint.setTextSize(r / 2f);
            canvas.drawText(centerTitle, w / 2f, h / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
    }
}
