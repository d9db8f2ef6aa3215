/*
 * setData and notifyDataSetChanged scan every entry for the x bounds and clamp scrollX, the
 * leftmost x in view. onDraw then lays out the content rectangle from the offsets and text size,
 * scans the y bounds (axisLeft's limits win when set), and maps each point through toPixelX and
 * toPixelY. Grid lines and x labels are drawn first, then axis lines, then each data set's fill,
 * stroke, circles and value labels inside a clip on the content's left and right edges. A drag in
 * onTouchEvent moves scrollX by the finger's motion scaled to x units and redraws.
 */
package chest.training.exercise.ui.health.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * A plain line chart: the data sets are drawn in order, filled or stroked, with optional circles
 * and value labels, over vertical grid lines and x labels at whole x values. At most
 * visibleXRange x units are in view; the rest is reached by dragging sideways.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ChartComponent description = new ChartComponent();
    private final ChartComponent legend = new ChartComponent();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    /**
     * Null until setData; onDraw and onTouchEvent do nothing chart-specific without it.
     */
    private LineData data;
    /**
     * Recomputed only by notifyDataSetChanged, so entries added to a data set after setData are
     * outside the bounds until it is called again.
     */
    private float xMin;
    private float xMax;
    /**
     * Float.MAX_VALUE lets visibleRange fall back to the whole data span.
     */
    private float visibleXRange = Float.MAX_VALUE;
    private float minOffset;
    private float extraBottomOffset;
    /**
     * Left, top, right and bottom, in pixels, in that order.
     */
    private final float[] viewPortOffsets = new float[4];
    private boolean customOffsets;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    /**
     * Leftmost x value in view.
     */
    private float scrollX;
    /**
     * Pixel x of the previous touch event, so each move scrolls by the distance since the last
     * one.
     */
    private float lastTouchX;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        // Recomputes the bounds at once, so scrollX is clamped to the new data before the next
        // draw.
        notifyDataSetChanged();
    }

    /**
     * Takes the x bounds from all data sets. Without data it does nothing.
     */
    public void notifyDataSetChanged() {
        if (data == null) {
            return;
        }
        // Starting at the opposite extremes lets the first entry set both bounds.
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.dataSets) {
            for (Entry entry : set.getValues()) {
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
            }
        }
        // No entries leaves xMin above xMax, so both fall back to 0 and the range math stays
        // finite.
        if (xMin > xMax) {
            xMin = 0;
            xMax = 0;
        }
        // Clamps to [xMin, xMax - visibleRange], with the lower bound applied last: for xMin 0,
        // xMax 30, range 7 scrollX stays in 0..23, and when the window is wider than the data
        // scrollX ends up at xMin.
        scrollX = Math.max(xMin, Math.min(scrollX, xMax - visibleRange()));
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public ChartComponent getDescription() {
        return description;
    }

    public ChartComponent getLegend() {
        return legend;
    }

    public void setVisibleXRangeMaximum(float range) {
        // Re-clamps scrollX through notifyDataSetChanged, since a wider window lowers the largest
        // allowed scroll.
        visibleXRange = range;
        notifyDataSetChanged();
    }

    /**
     * Smallest space, in dp, kept on every side of the drawing area, until custom view port
     * offsets are set.
     */
    public void setMinOffset(float minOffset) {
        this.minOffset = minOffset;
    }

    /**
     * Extra space in pixels on each side, added to the space the labels need. From then on the
     * min offset is no longer used.
     */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        customOffsets = true;
        viewPortOffsets[0] = left;
        viewPortOffsets[1] = top;
        viewPortOffsets[2] = right;
        viewPortOffsets[3] = bottom;
    }

    public void setExtraBottomOffset(float offset) {
        // In dp: onDraw converts it with dpToPx, while the view port offsets are used as pixels.
        extraBottomOffset = offset;
    }

    /**
     * This chart has no zoom.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    private float visibleRange() {
        // The data span capped at visibleXRange, and never below 1, so toPixelX and the drag
        // scaling never divide by zero: a single entry at x 4 gives a span of 0 and a range of 1.
        return Math.max(Math.min(xMax - xMin, visibleXRange), 1f);
    }

    private float toPixelX(float x) {
        // Linear map from the window [scrollX, scrollX + range] to the content width: with left
        // 40, width 300, scrollX 2 and range 6, x 5 lands at 40 + 3/6 × 300 = 190.
        return content.left + (x - scrollX) / visibleRange() * content.width();
    }

    private float toPixelY(float y, float yMin, float yMax) {
        // A flat data set (yMin equal to yMax) divides by 1 instead of 0. The y axis points up:
        // with yMin 60, yMax 80, bottom 500 and height 400, y 70 lands at 300.
        float range = yMax - yMin == 0 ? 1f : yMax - yMin;
        return content.bottom - (y - yMin) / range * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        // With custom offsets the base margin is a fixed 8 dp; otherwise it is minOffset or 8 dp,
        // whichever is larger. At density 2 with minOffset 0, the base is 16 px and text is 20 px,
        // so the left edge sits at 16 + 40 px plus any left offset.
        float min = ChartUtils.dpToPx(customOffsets ? 8f : Math.max(minOffset, 8f));
        float textSize = ChartUtils.dpToPx(10f);
        // room for half an x label left and right, a value label above and the x labels below
        content.set(min + textSize * 2 + viewPortOffsets[0], min + textSize * 2 + viewPortOffsets[1],
                getWidth() - min - textSize * 2 - viewPortOffsets[2],
                getHeight() - min - textSize * 2 - ChartUtils.dpToPx(extraBottomOffset) - viewPortOffsets[3]);
        // Offsets larger than the view leave no drawing area, so nothing is drawn.
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        // Scanned on every draw over all entries, including those scrolled out of view, so the
        // vertical scale does not change while dragging.
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.dataSets) {
            for (Entry entry : set.getValues()) {
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        // Only axisLeft's limits are read; NaN means unset and keeps the bound taken from the
        // data.
        if (!Float.isNaN(axisLeft.axisMinimum)) yMin = axisLeft.axisMinimum;
        if (!Float.isNaN(axisLeft.axisMaximum)) yMax = axisLeft.axisMaximum;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);

        // grid lines and labels at whole x values
        for (int x = (int) Math.ceil(Math.max(xMin, scrollX)); x <= xMax && x <= scrollX + visibleRange(); x++) {
            // Runs from the first whole x at or after the left edge up to xMax or the right edge:
            // scrollX 2.4 with range 5 visits x 3 to 7 when xMax is at least 7.
            float px = toPixelX(x);
            // Grid lines follow drawGridLines alone, while labels also need the axis enabled and a
            // formatter, so disabling the x axis still leaves the grid.
            if (xAxis.drawGridLines) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1f);
                paint.setColor(xAxis.gridColor);
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            if (xAxis.enabled && xAxis.drawLabels && xAxis.valueFormatter != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.labelColor);
                // The label baseline sits 1.5 text sizes below the content, inside the
                // two-text-size strip set aside there.
                canvas.drawText(xAxis.valueFormatter.format(x), px, content.bottom + textSize * 1.5f, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        // Axis lines are drawn after the grid so they lie on top of it.
        paint.setStrokeWidth(ChartUtils.dpToPx(1f));
        if (xAxis.enabled) {
            paint.setColor(xAxis.axisLineColor);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        if (axisLeft.enabled) {
            paint.setColor(axisLeft.axisLineColor);
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.enabled) {
            paint.setColor(axisRight.axisLineColor);
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }

        // The clip cuts lines and points only at the left and right content edges; the full height
        // stays open so value labels above the top and circles near the bottom are not cut off. It
        // is undone by the restore after the loop.
        canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        for (LineDataSet set : data.dataSets) {
            List<Entry> values = set.getValues();
            // Empty sets are skipped, since the fill needs a first and a last entry.
            if (values.isEmpty()) {
                continue;
            }
            // For a filled set the path is closed down to the content bottom and used as a clip,
            // so the fill covers only the area under the line.
            buildPath(set, yMin, yMax);
            if (set.drawFilled) {
                Entry first = values.get(0);
                Entry last = values.get(values.size() - 1);
                path.lineTo(toPixelX(last.getX()), content.bottom);
                path.lineTo(toPixelX(first.getX()), content.bottom);
                path.close();
                canvas.save();
                canvas.clipPath(path);
                if (set.fillDrawable != null) {
                    // The drawable is stretched over the whole content rectangle; the clip keeps
                    // only the part under the line.
                    set.fillDrawable.setBounds((int) content.left, (int) content.top,
                            (int) content.right, (int) content.bottom);
                    set.fillDrawable.draw(canvas);
                } else {
                    canvas.drawColor(set.color);
                }
                canvas.restore();
                // Rebuilt because closing the path for the fill added the bottom edges, which the
                // stroke must not trace.
                buildPath(set, yMin, yMax);
            }
            // A line width of zero or less draws no stroke, leaving only the fill and circles.
            if (set.lineWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(ChartUtils.dpToPx(set.lineWidth));
                paint.setColor(set.color);
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            for (Entry entry : values) {
                float px = toPixelX(entry.getX());
                float py = toPixelY(entry.getY(), yMin, yMax);
                if (set.drawCircles) {
                    // Only the first circle colour is used for every point; with no list the set
                    // colour is used.
                    paint.setColor(set.circleColors == null || set.circleColors.isEmpty()
                            ? set.color : set.circleColors.get(0));
                    // circleRadius is used as pixels directly, while lineWidth is converted from
                    // dp.
                    canvas.drawCircle(px, py, set.circleRadius, paint);
                    if (set.drawCircleHole) {
                        paint.setColor(set.circleHoleColor);
                        canvas.drawCircle(px, py, set.circleRadius / 2, paint);
                    }
                }
                if (set.drawValues) {
                    paint.setColor(set.color);
                    String text = set.valueFormatter != null
                            ? set.valueFormatter.format(entry.getY()) : String.valueOf(entry.getY());
                    // Centred above the point, clearing the circle by half a text size.
                    canvas.drawText(text, px, py - set.circleRadius - textSize / 2, paint);
                }
            }
        }
        canvas.restore();
    }

    /**
     * The path starts with moveTo at the first point; each later point is joined by a straight
     * line, or in CUBIC_BEZIER mode by a curve whose control points sit at the horizontal midpoint
     * with the previous and the new y. For (100,200) to (160,140) the controls are (130,200) and
     * (130,140), so the curve leaves and arrives level.
     */
    private void buildPath(LineDataSet set, float yMin, float yMax) {
        path.reset();
        List<Entry> values = set.getValues();
        // These starting values are never used, since the first point only moves the pen.
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < values.size(); i++) {
            float px = toPixelX(values.get(i).getX());
            float py = toPixelY(values.get(i).getY(), yMin, yMax);
            if (i == 0) {
                path.moveTo(px, py);
            } else if (set.mode == LineDataSet.Mode.CUBIC_BEZIER) {
                float midX = (prevX + px) / 2;
                path.cubicTo(midX, prevY, midX, py, px, py);
            } else {
                path.lineTo(px, py);
            }
            prevX = px;
            prevY = py;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch or drag off, no data, or no layout yet (content is only sized in onDraw), the
        // event gets the default View handling.
        if (!touchEnabled || !dragEnabled || data == null || content.width() <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                // Stops scrolling parents from taking the gesture over while the chart is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Converts the finger's pixel motion into x units: a 50 px move right over a 300
                // px width with range 6 is 1 unit, and subtracting it shows earlier x values, so
                // the content follows the finger.
                float dx = (event.getX() - lastTouchX) / content.width() * visibleRange();
                lastTouchX = event.getX();
                // Same clamp as notifyDataSetChanged, so dragging cannot move past either end of
                // the data.
                scrollX = Math.max(xMin, Math.min(scrollX - dx, xMax - visibleRange()));
                invalidate();
                return true;
            default:
                // Any other action, including up and cancel, gives the parent back its
                // interception.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
    }
}
