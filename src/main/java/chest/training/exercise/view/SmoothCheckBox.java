/*
 * Draws a round check box whose whole state is one boolean. The view registers itself as its own
 * click listener, so each click goes through setChecked. setChecked redraws and notifies only when
 * the value really changes. onDraw works out the circle and tick from the current size on every
 * frame, reusing one paint and one path.
 */
package chest.training.exercise.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import chest.training.exercise.util.DisplayUtils;

/**
 * A round check box: a grey ring when unchecked, a filled circle with a white tick when checked.
 * A click toggles it; the listener hears every change of state.
 */
public class SmoothCheckBox extends View implements View.OnClickListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across frames and reset before each tick, so segments from earlier draws do not pile
     * up.
     */
    private final Path tick = new Path();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setChecked(boolean checked) {
        // Setting the same value is a no-op, with no redraw and no callback. Calls from code
        // notify the listener as well as clicks do.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        setChecked(!checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 24dp. resolveSize keeps an exact spec as given and caps an at-most spec at the
        // smaller value.
        int size = DisplayUtils.dpToPx(24);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = DisplayUtils.dpToPx(2);
        // Inset by the stroke width so the ring's outer half is not clipped: a 48px view with a
        // 4px stroke gives cx 24 and radius 20.
        float radius = Math.min(cx, cy) - stroke;
        // Set before the branch because the ring and the tick both use stroke style. The filled
        // circle ignores it.
        paint.setStrokeWidth(stroke);
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#D84315"));
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            tick.reset();
            // Points are fractions of the radius: at radius 20 the tick runs from (cx-9, cy) down
            // to (cx-2, cy+7), then up to (cx+9, cy-6).
            tick.moveTo(cx - radius * 0.45f, cy);
            tick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tick.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
            canvas.drawPath(tick, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#9E9E9E"));
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
