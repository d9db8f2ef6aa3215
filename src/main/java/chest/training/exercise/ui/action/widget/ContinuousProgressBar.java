/*
 * Draws a horizontal progress bar as two thick line segments: a pale background track and a
 * colored fill whose length is progress over maxProgress. The stroke width equals the measured
 * height, so each line fills the view's height. When the parent does not fix the size, onMeasure
 * supplies a full-screen width and a 10 dp height. setProgress and setMaxProgress only store
 * values; the bar shows them at its next draw.
 */
package chest.training.exercise.ui.action.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import chest.training.exercise.util.AppInstallChecker;
import chest.training.exercise.util.DisplayUtils;

public class ContinuousProgressBar extends View {
    /**
     * Starts at 20 of 100, so a bar whose progress is never set shows one fifth filled.
     */
    private float progress = 20;
    private float maxProgress = 100;

    private Paint backgroundPaint;
    private Paint progressPaint;
    private Context context;

    public ContinuousProgressBar(Context context) {
        this(context, null);
    }

    public ContinuousProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContinuousProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept for onMeasure, which needs it to look up the screen width.
        this.context = context;

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#fff0f1"));
        backgroundPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#FFFF7178"));
        progressPaint.setAntiAlias(true);
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public float getProgress() {
        return progress;
    }

    @RequiresApi(api = 21)
    @Override
    protected void onDraw(Canvas canvas) {
        backgroundPaint.setStrokeWidth(getMeasuredHeight());
        progressPaint.setStrokeWidth(getMeasuredHeight());
        // The track runs at vertical center from half the height in from the left to half the
        // height in from the right.
        canvas.drawLine(getMeasuredHeight() / 2, getMeasuredHeight() / 2, getMeasuredWidth() - getMeasuredHeight() / 2, getMeasuredHeight() / 2, backgroundPaint);
        // The fill ends at h/2 + (w − h) × progress / maxProgress. For a 300 by 10 px view at 20
        // of 100, it ends at 5 + 290 × 0.2 = 63 px. getMeasuredHeight() / 2 uses integer division.
        canvas.drawLine(getMeasuredHeight() / 2, getMeasuredHeight() / 2, getMeasuredHeight() / 2 + (getMeasuredWidth() - getMeasuredHeight()) * progress / maxProgress, getMeasuredHeight() / 2, progressPaint);
        getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);//这里是我们传递进去的宽度的规格
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width, height;

        // An exact width is used as given. AT_MOST and UNSPECIFIED both fall back to the width
        // that AppInstallChecker.getScreenWidth returns, regardless of any AT_MOST limit.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
                width = AppInstallChecker.getScreenWidth(context);
            } else {
                width = widthSize;
            }
        }

        // Height follows the same rule, with 10 dp as the fallback.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
                height = DisplayUtils.dpToPx(10);
            } else {
                height = heightSize;
            }
        }

        setMeasuredDimension(width, height);
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(float progress) {
        this.progress = progress;

    }

}
