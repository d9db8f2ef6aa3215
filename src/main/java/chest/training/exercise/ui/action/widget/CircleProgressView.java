/*
 * Draws a static progress ring: a white disc, a light gray full ring and a colored arc whose
 * length comes from the three values given to setProgress, which stores them and invalidates. The
 * arc covers the share startValue already done, plus progress times the remaining span, all over
 * maxValue.
 */
package chest.training.exercise.ui.action.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import chest.training.exercise.util.DisplayUtils;

public class CircleProgressView extends View {
    private int startValue;
    private int maxValue = 10;
    private float progress;
    private final int strokeWidth = DisplayUtils.dpToPx(6);

    private final RectF arcBounds = new RectF();
    private final Paint paint = new Paint();

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        int viewWidth;
        int viewHeight;

        // 长宽不一样的时候取最小值
        if (width != height) {
            int min = Math.min(width, height);
            viewWidth = min;
            viewHeight = min;
        } else {
            viewWidth = width;
            viewHeight = height;
        }

        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#EDEDED"));

        canvas.drawColor(Color.TRANSPARENT);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // The disc radius is half the side minus half the stroke, so the disc reaches the outer
        // edge of the ring.
        canvas.drawCircle((viewWidth / 2), (viewHeight / 2), (viewWidth / 2) - (strokeWidth / 2), paint);

        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        // Bounds are inset by a full stroke width, so the ring's outer edge lies half a stroke
        // inside the view edge.
        arcBounds.left = strokeWidth;
        arcBounds.top = strokeWidth;
        arcBounds.right = viewWidth - strokeWidth;
        arcBounds.bottom = viewHeight - strokeWidth;

        // 背景圆环颜色
        paint.setColor(Color.parseColor("#EDEDED"));
        canvas.drawArc(arcBounds, -90f, 360f, false, paint);

        paint.setColor(Color.parseColor("#00cccc"));

        paint.setStrokeCap(Paint.Cap.ROUND);

        arcBounds.left = strokeWidth;
        arcBounds.top = strokeWidth;
        arcBounds.right = (viewWidth) - strokeWidth;
        arcBounds.bottom = (viewHeight) - (strokeWidth);
        // Example: startValue 2, maxValue 10 and progress 0.5 give (2 + 0.5 × 8) / 10 = 0.6 of
        // 360, a 216-degree arc clockwise from the top. Because progress is a float, the sum is
        // computed in floating point.
        canvas.drawArc(arcBounds, -90f, 360f * ((startValue + progress * (maxValue - startValue)) / maxValue), false, paint);
    }

    /**
     * Sets the values of the fraction above and redraws the ring.
     */
    public void setProgress(int startValue, int maxValue, float progress) {
        // A startValue of 0 makes progress the plain fraction of the ring.
        this.startValue = startValue;
        this.maxValue = maxValue;
        this.progress = progress;
        invalidate();
    }
}
