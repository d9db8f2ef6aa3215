/*
 * Stand-in for the WheelPicker library, which is not served: a small vertical wheel with the
 * members the app calls. It shows its data items around the selected one, scrolls and flings
 * under a drag and snaps to an item, and a tap above or below the middle steps one item.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private List<?> data = new ArrayList<>();
    /** Scroll position in items: 2.5 lies halfway between items 2 and 3. */
    private float position;
    private int visibleItemCount = 5;
    private boolean indicator;
    private boolean atmospheric;
    private boolean curved;
    private boolean cyclic;
    private int indicatorSize;
    private int itemSpace;
    private final float textSize;
    private float downY;
    private float lastY;
    private boolean dragged;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        itemSpace = (int) textSize;
        indicatorSize = 1;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List data) {
        // A null list gives an empty wheel in this stub, unlike WheelPicker, which throws
        // NullPointerException.
        this.data = data == null ? new ArrayList<>() : data;
        position = clamp(Math.round(position));
        requestLayout();
        invalidate();
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
        invalidate();
    }

    /** An even count is raised to the next odd one, so the selected item sits in the middle. */
    public void setVisibleItemCount(int count) {
        visibleItemCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        this.position = clamp(position);
        invalidate();
    }

    public void setIndicatorSize(int size) {
        indicatorSize = size;
        invalidate();
    }

    public void setItemSpace(int space) {
        itemSpace = space;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItemPosition() {
        int size = data.size();
        if (size == 0) {
            return 0;
        }
        // While the wheel settles, the item it settles on counts as the current one.
        int index = Math.round(scroller.isFinished() ? position : scroller.getFinalY() / itemHeight());
        return cyclic ? ((index % size) + size) % size : Math.max(0, Math.min(size - 1, index));
    }

    private float itemHeight() {
        return textSize + itemSpace;
    }

    private float clamp(float p) {
        return cyclic ? p : Math.max(0, Math.min(Math.max(0, data.size() - 1), p));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (Object item : data) {
            width = Math.max(width, paint.measureText(String.valueOf(item)));
        }
        int w = (int) width + getPaddingLeft() + getPaddingRight() + (int) textSize * 2;
        int h = (int) (itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = data.size();
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float half = visibleItemCount / 2f;
        int first = (int) Math.floor(position - half);
        int last = (int) Math.ceil(position + half);
        for (int k = first; k <= last && size > 0; k++) {
            if (!cyclic && (k < 0 || k >= size)) {
                continue;
            }
            // Distance from the middle in items: 0 for the selected item, 1 for its neighbours.
            float distance = Math.abs(k - position);
            float scale = curved ? Math.max(0.5f, 1f - distance * 0.2f) : 1f;
            paint.setTextSize(textSize * scale);
            paint.setColor(distance < 0.5f ? Color.parseColor("#212121") : Color.parseColor("#757575"));
            if (atmospheric) {
                paint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance / (half + 0.5f))));
            }
            float y = centerY + (k - position) * itemHeight * (curved ? scale : 1f);
            String text = String.valueOf(data.get(((k % size) + size) % size));
            canvas.drawText(text, centerX, y - (paint.ascent() + paint.descent()) / 2f, paint);
        }
        paint.setTextSize(textSize);
        if (indicator) {
            paint.setColor(Color.parseColor("#D84315"));
            canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f + indicatorSize, paint);
            canvas.drawRect(0, centerY + itemHeight / 2f - indicatorSize, getWidth(), centerY + itemHeight / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch while the wheel settles starts from the item it was settling on.
                if (!scroller.isFinished()) {
                    position = scroller.getFinalY() / itemHeight;
                    scroller.forceFinished(true);
                }
                downY = lastY = event.getY();
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > itemHeight / 4f) {
                    dragged = true;
                }
                position = clamp(position - (event.getY() - lastY) / itemHeight);
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    // A tap above the middle steps back one item, below it steps forward one.
                    scrollTo(Math.round(position) + (event.getY() < getHeight() / 2f ? -1 : 1));
                    performClick();
                } else {
                    velocityTracker.computeCurrentVelocity(1000);
                    int start = (int) (position * itemHeight);
                    scroller.fling(0, start, 0, (int) -velocityTracker.getYVelocity(),
                            0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                    scrollTo(Math.round(scroller.getFinalY() / itemHeight));
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                scrollTo(Math.round(position));
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    /** Animates to the given item, kept within the data unless the wheel is cyclic. */
    private void scrollTo(int target) {
        float itemHeight = itemHeight();
        int start = (int) (position * itemHeight);
        scroller.forceFinished(true);
        scroller.startScroll(0, start, 0, (int) (clamp(target) * itemHeight) - start, 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            position = scroller.getCurrY() / itemHeight();
            if (scroller.isFinished()) {
                position = Math.round(position);
            }
            invalidate();
        }
    }
}
