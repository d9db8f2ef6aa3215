/*
 * Draws a progress line split into weighted segments with gaps between them. Segments before
 * currentIndex are filled, and part of the current one is filled by currentFraction. Callers set
 * the public segmentWeights, currentIndex and currentFraction. onMeasure caches the usable width
 * and height; onDraw paints each segment in the unpassed color, then covers the width computed by
 * getPassedWidth in the passed color. Nothing is drawn while segmentWeights is empty.
 */
package chest.training.exercise.ui.action.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import chest.training.exercise.R;
import chest.training.exercise.util.CommonUtils;

import java.util.ArrayList;

public class ProgressLine extends View {
    private static final String TAG = ProgressLine.class.getSimpleName();
    public int currentIndex = 0;
    public float currentFraction = 0f;
    private float segmentSpacing = 2;
    private int backgroundColor = Color.TRANSPARENT;
    private int passedColor = Color.BLUE;
    private int unpassedColor = Color.GRAY;
    /**
     * Each weight is a fraction of the width left after the gaps, so weights that sum to 1 fill
     * the whole available width.
     */
    public ArrayList<Float> segmentWeights = new ArrayList<Float>();
    private Paint paint;
    private float availableWidth;
    private float height;

    public ProgressLine(Context context) {
        this(context, null);
    }

    public ProgressLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index within the ProgressLine styleable; currentIndex defaults to
        // 1 and the spacing to 1 dp.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressLine);
        // 按 styleable 索引读取属性
        currentIndex = a.getInteger(2, 1);
        backgroundColor = a.getColor(5, Color.TRANSPARENT);
        passedColor = a.getColor(4, Color.BLUE);
        unpassedColor = a.getColor(3, Color.GRAY);
        segmentSpacing = a.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()));
        a.recycle();
        paint = new Paint();
        paint.setColor(passedColor);
    }

    /**
     * Example: availableWidth 206, three segments and spacing 3 leave 200 for the segments. With
     * weights 0.25, 0.5 and 0.25, currentIndex 1 and currentFraction 0.5, the first segment adds
     * 50 plus 3 for its gap, and the second adds 100 × 0.5, giving 103.
     */
    private float getPassedWidth() {
        float passedWidth = 0;

        if (!CommonUtils.isEmptyCollection(segmentWeights)) {
            for (int i = 0; i < segmentWeights.size(); i++) {
                if (i < currentIndex) {
                    passedWidth = passedWidth + segmentWeights.get(i) * ((availableWidth - (segmentWeights.size() - 1) * segmentSpacing)) + segmentSpacing;
                } else if (i == currentIndex) {
                    passedWidth += segmentWeights.get(i) * ((availableWidth - (segmentWeights.size() - 1) * segmentSpacing)) * currentFraction;
                }
            }
        }

        return passedWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!CommonUtils.isEmptyCollection(segmentWeights)) {
            canvas.drawColor(backgroundColor);

            // 画出底色
            float start = 0, end = 0;

            for (int i = 0; i < segmentWeights.size(); i++) {
                paint.setColor(unpassedColor);
                // The first segment starts at 0, and each later one starts one gap after the
                // previous end.
                start = end == 0 ? 0 : end + segmentSpacing;
                end = start + ((CommonUtils.isNotEmptyCollection(segmentWeights)) ? (segmentWeights.get(i) * ((availableWidth - (segmentWeights.size() - 1) * segmentSpacing))) : 0);
                canvas.drawRect(start, 0, end, height, paint);

                paint.setColor(passedColor);
                // The passed overlay is a single rectangle from 0, so it also paints over the gaps
                // between passed segments. It is redrawn after each segment so later unpassed
                // segments cannot cover it.
                canvas.drawRect(0, 0, getPassedWidth(), height, paint);
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Padding is subtracted from the width that the segments share.
        availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        height = getMeasuredHeight();
    }

    /**
     * Stored only; onDraw uses the new color at its next pass.
     */
    public void setPassedColor(int color) {
        this.passedColor = color;
    }

    public void setUnPassedColor(int color) {
        this.unpassedColor = color;
    }
}
