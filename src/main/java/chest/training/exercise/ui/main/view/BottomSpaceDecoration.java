package chest.training.exercise.ui.main.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import chest.training.exercise.util.DisplayUtils;

/**
 * Leaves room under the last day of the plan, so the banner never covers it.
 */
public final class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1) {
            outRect.bottom = DisplayUtils.dpToPx(60);
        }
    }
}
