/*
 * Draws a thin divider along the top edge of each row of view type 642. The divider spans the full
 * width when the row's group header (fl_group) is visible; otherwise it starts at the course
 * name's x position. getItemOffsets reserves no space. onDraw runs before the child views are
 * drawn, so the line shows only where the row's top strip is not covered by opaque content.
 */
package chest.training.exercise.ui.action.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import chest.training.exercise.R;
import chest.training.exercise.util.DisplayUtils;

public final class CourseDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Same value as the course row type in RecordingAdapter, so this decoration only draws on
     * those rows.
     */
    final int TYPE_COURSE = 642;
    private final Paint backgroundPaint;
    private int lineHeight;
    private int gapHeight;
    private final Paint linePaint;

    public CourseDividerDecoration() {
        // Divider thickness in pixels, converted from 0.5dp; each drawRect below is lineHeight
        // tall, starting at the row top.
        lineHeight = DisplayUtils.dpToPx(0.5f);
        gapHeight = DisplayUtils.dpToPx(10);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#F7F8FB"));
        backgroundPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#F7F8FB"));
        linePaint.setAntiAlias(true);
    }

    // 条目之间不留额外间距
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        parent.getChildViewHolder(view).getItemViewType();
        // With zero offsets the divider sits inside the row's own bounds rather than in a gap
        // between rows.
        outRect.set(0, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        final int childCount = parent.getChildCount();
        parent.getAdapter().getItemCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int type = parent.getChildViewHolder(child).getItemViewType();
            switch (type) {
                case TYPE_COURSE:
                    // A visible group header marks the row that opens a group, and that row gets
                    // the full-width line.
                    boolean isFirst = child.findViewById(R.id.fl_group).getVisibility() == View.VISIBLE;
                    int[] location = new int[2];
                    // The x position comes from getLocationOnScreen, which gives screen
                    // coordinates; the list's own screen x is taken off to give the canvas x.
                    child.findViewById(R.id.tv_course_name).getLocationOnScreen(location);
                    int[] parentLocation = new int[2];
                    parent.getLocationOnScreen(parentLocation);

                    if (isFirst) {
                        // The full-width line runs from canvas x 0 to the row's width.
                        canvas.drawRect(0, child.getTop(), child.getWidth(),
                                child.getTop() + lineHeight, linePaint);
                    } else {
                        // 非分组首项时，分割线从课程名的横坐标开始
                        canvas.drawRect(location[0] - parentLocation[0], child.getTop(), child.getWidth(),
                                child.getTop() + lineHeight, linePaint);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
