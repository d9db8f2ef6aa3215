/*
 * Draws a circular timer: a white disc with a white ring, a colored arc over it showing elapsed or
 * remaining time, and an optional centered caption. startCountDown runs a linear Animation whose
 * applyTransformation writes the 0-to-1 fraction into progress and invalidates, so onDraw repaints
 * the arc every frame. setText measures the caption with the shared paint at the current textSize
 * and caches its width, height and baseline offset for onDraw. setTextSize only changes the size
 * used by the next setText call, so it must come before setText to affect the caption.
 */
package chest.training.exercise.ui.action.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import chest.training.exercise.util.DisplayUtils;

public class CircleProgressAndTextView extends View {
    /**
     * Length of the timed run in seconds; together with startOffset it also forms the denominator
     * of the arc fraction.
     */
    private float duration = 10f;
    /**
     * Animation fraction from 0 to 1, written only by CountDownAnimation.
     */
    private float progress;

    // 动画的起始秒
    private float startOffset;

    private String text;
    private String subText;

    /**
     * 是否正计时为false,倒计时为true
     */
    private boolean countDown = false;

    private int progressColor = Color.parseColor("#00cccc");
    private final int strokeWidth = DisplayUtils.dpToPx(6);

    private boolean twoLineText;
    private int textSize = DisplayUtils.dpToPx(40);
    private float textWidth;
    private float textHeight;
    private int subTextSize = DisplayUtils.dpToPx(14);
    private float subTextWidth;
    private float subTextHeight;

    private final RectF arcBounds = new RectF();
    private final Paint paint = new Paint();

    /**
     * Distance from the top of the caption box to its baseline: leading minus the negative ascent,
     * cached by setText.
     */
    private float textBaseline;

    public CircleProgressAndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Switches to countdown mode, resets the offset and replaces any running animation. For a
     * duration of 2.5 the animation lasts 2500 ms, and the arc shrinks from full to empty over
     * that time.
     */
    public final void startCountDown(float duration) {
        setCountDown(true);
        this.duration = duration;
        startOffset = 0f;
        clearAnimation();
        CountDownAnimation animation = new CountDownAnimation();
        animation.setInterpolator(new LinearInterpolator());
        // 秒转为毫秒，是动画持续的时间
        animation.setDuration((long) (duration * 1 * 1000));
        startAnimation(animation);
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

        canvas.drawColor(Color.TRANSPARENT);

        // A stroke is centered on the oval's edge, so insetting by half the stroke keeps the whole
        // ring inside the view; integer division drops any odd pixel.
        arcBounds.left = strokeWidth / 2;
        arcBounds.top = strokeWidth / 2;
        arcBounds.right = viewWidth - (strokeWidth / 2);
        arcBounds.bottom = viewHeight - (strokeWidth / 2);

        // With FILL style, a full 360-degree arc paints a solid white disc behind the caption.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawArc(arcBounds, -90f, 360f, false, paint);

        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        // 圆环背景色 白色
        canvas.drawArc(arcBounds, -90f, 360f, false, paint);

        paint.setColor(progressColor);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // The sweep starts at the top (-90 degrees) and runs clockwise. Countdown example:
        // startOffset 0, duration 10 and progress 0.3 give 7/10 of 360, a 252-degree arc; counting
        // up with the same values gives 108 degrees.
        if (countDown) {
            canvas.drawArc(arcBounds, -90f, 360f *
                    ((startOffset + duration * (1f - progress))
                            / (startOffset + duration)), false, paint);
        } else {
            canvas.drawArc(arcBounds, -90f, 360f * ((startOffset + duration * progress) / (startOffset + duration)),
                    false, paint);
        }

        paint.setColor(Color.parseColor("#FF3A3E5D"));

        if (text != null && !text.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setFakeBoldText(true);
            if (twoLineText) {
                paint.setTextSize(textSize);
                // Two-line layout: the main text is shifted left by half the subtext width, and
                // the subtext starts where the main text ends, lowered toward the bottom of the
                // main text box. subText must be non-null in this branch.
                canvas.drawText(text, (viewWidth / 2) - ((textWidth + subTextWidth) / 2f),
                        (viewHeight / 2) - (textHeight / 2f) + textBaseline, paint);

                paint.setFakeBoldText(false);
                paint.setTextSize(subTextSize);
                canvas.drawText(subText, (viewWidth / 2) + (textWidth / 2f) - (subTextWidth / 2f),
                        (viewHeight / 2) + (textHeight / 2f) - (subTextHeight / 2f), paint);
            } else {
                paint.setTextSize(textSize);
                // Centers the caption: x by half its measured width, and y by putting the box top
                // half its height above center, then adding the baseline offset.
                canvas.drawText(text, (viewWidth / 2) - (textWidth / 2f),
                        (viewHeight / 2) - (textHeight / 2f) + textBaseline, paint);
            }
        }
    }

    public void setCircleProgressColor(int color) {
        // 圆环颜色
        progressColor = color;
    }

    public void setCountDown(boolean countDown) {
        this.countDown = countDown;
    }

    /**
     * 设置文字
     */
    public void setText(String text) {
        this.text = text;
        paint.setTextSize(textSize);
        // Metrics are read after setting textSize, so the cached values match the size onDraw
        // uses; text must be non-null because measureText runs on it.
        textBaseline = paint.getFontMetrics().leading - paint.getFontMetrics().ascent;
        textWidth = paint.measureText(this.text);
        textHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
        invalidate();
    }

    public void setTextSize(int size) {
        textSize = size;
    }

    private final class CountDownAnimation extends Animation {
        private CountDownAnimation() {
        }

        @Override
        protected final void applyTransformation(float interpolatedTime, Transformation t) {
            // interpolatedTime rises linearly from 0 to 1 because startCountDown sets a
            // LinearInterpolator.
            progress = interpolatedTime;
            invalidate();
        }

        @Override
        public final void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }
    }
}
