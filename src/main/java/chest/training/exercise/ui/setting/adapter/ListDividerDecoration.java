/*
 * Draws solid-colour gaps between RecyclerView items. getItemOffsets reserves dividerSize pixels
 * after each item: to its right when horizontal, below it when vertical. onDraw then paints the
 * one divider drawable into those gaps. While includeLast is false, both methods skip the last
 * adapter item, so no gap follows the end of the list.
 */
package chest.training.exercise.ui.setting.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.util.DisplayUtils;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap thickness in pixels, converted from dp in the constructor.
     */
    private int dividerSize;
    private boolean includeLast;
    private final Drawable divider;


    private int orientation;

    /**
     * dimensionSpace is in dp; colorSpace is a colour resource id resolved through the
     * application's resources.
     */
    public ListDividerDecoration(float dimensionSpace, int colorSpace) {
        divider = new ColorDrawable(ChestApplication.getInstance()
                .getResources().getColor(colorSpace));
        //间隔
        dividerSize = DisplayUtils.dpToPx(dimensionSpace);
        //间隔默认为竖直方向
        orientation = RecyclerView.VERTICAL;
        //默认不显示最后
        includeLast = false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            // With 5 items, lastIndex is 4, so only the item at adapter position 4 gets a zero
            // offset when includeLast is false.
            int lastIndex = state.getItemCount() - 1;
            int index = parent.getChildAdapterPosition(view);
            if (!includeLast && index >= lastIndex) {
                outRect.set(0, 0, 0, 0);
            } else {
                // item之间进行矩形分割
                outRect.set(0, 0, dividerSize, 0);
            }
        } else {
            int lastIndex = state.getItemCount() - 1;
            int index = parent.getChildAdapterPosition(view);
            if (!includeLast && index >= lastIndex) {
                outRect.set(0, 0, 0, 0);
            } else {
                // Bottom offset only, so each gap sits below its item.
                outRect.set(0, 0, 0, dividerSize);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left, top, bottom, right;
        if (orientation == RecyclerView.HORIZONTAL) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            int childCount = parent.getChildCount();
            // This branch stops before the last attached child, i.e. the last child on screen,
            // rather than checking adapter positions as the vertical branch does.
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        child.getLayoutParams();
                //设置divider（分隔布局）的矩阵
                left = child.getRight() + params.rightMargin;
                right = left + dividerSize;
                drawHorizontal(c, top, bottom, left, right);
            }
        } else {
            // Dividers span the parent's width inside its horizontal padding.
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            // Paints under every attached child but the last adapter item, as getItemOffsets
            // reserves the gaps.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (!includeLast && parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) continue;
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        child.getLayoutParams();
                //设置divider（分隔布局）的矩阵
                top = child.getBottom() + params.bottomMargin;

                bottom = top + dividerSize;
                drawVertical(c, left, right, top, bottom);
            }
        }
    }


    /**
     * The same drawable is rebounded for every gap, so setBounds must run before each draw.
     */
    private void drawVertical(Canvas c, int left, int right, int top, int bottom) {

        // 画分隔线
        divider.setBounds(left, top, right, bottom);
        divider.draw(c);
    }

    private void drawHorizontal(Canvas c, int top, int bottom, int left, int right) {

        // 画分隔线
        divider.setBounds(left, top, right, bottom);
        divider.draw(c);
    }
}
