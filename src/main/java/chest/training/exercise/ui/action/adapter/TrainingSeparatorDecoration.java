package chest.training.exercise.ui.action.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.util.DisplayUtils;
import chest.training.exercise.util.CommonUtils;

/**
 * 分割线
 */

public final class TrainingSeparatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * All four dimensions are read once, when the decoration is built; a changed dimen resource
     * applies only to a new instance.
     */
    private int line1dp = (int) CommonUtils.getDimension(R.dimen.workout_separated_line_1dp);
    private int line10dp = (int) CommonUtils.getDimension(R.dimen.workout_separated_line_10dp);
    private int titleHeight = (int) CommonUtils.getDimension(R.dimen.workout_separated_title_height);
    private int line16dp = (int) CommonUtils.getDimension(R.dimen.workout_separated_line_16dp);
    private final Paint gapPaint;
    private final Paint backgroundPaint;
    private final Paint titlePaint;

    public TrainingSeparatorDecoration() {

        line16dp = (int) CommonUtils.getDimension(R.dimen.workout_separated_line_16dp);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#F7F8FB"));
        backgroundPaint.setAntiAlias(true);

        gapPaint = new Paint();
        gapPaint.setColor(Color.parseColor("#F7F8FB"));
        gapPaint.setAntiAlias(true);

        titlePaint = new Paint();
        titlePaint.setColor(ChestApplication.getInstance().getResources().getColor(R.color.text_primary));
        titlePaint.setAntiAlias(true);
        titlePaint.setFakeBoldText(true);
        titlePaint.setTextSize(DisplayUtils.dpToPx(20));
    }

    // 设置分隔背景高度
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offsets here must follow the same conditions as onDraw. Titles are drawn into the
        // top space reserved here, so a title drawn without that offset would overlap the row
        // above.
        final int viewType = parent.getChildViewHolder(view).getItemViewType();

        switch (viewType) {
            case ExerciseHomeAdapter.VIEW_PLAN:    // 底部间距
                outRect.set(0, 0, 0, line16dp);
                break;
            case ExerciseHomeAdapter.VIEW_SUMMARY:
                outRect.set(0, 0, 0, line1dp);
                break;
            case ExerciseHomeAdapter.VIEW_MY_TRAININGS:
                // View type 33 reserves titleHeight above the row for the "我的训练" title and 16dp
                // below it.
                outRect.set(0, titleHeight, 0, line16dp);
                break;
            case ExerciseHomeAdapter.VIEW_RECOMMEND:
                int position = parent.getChildAdapterPosition(view);
                // Adapter position 0 gets no offset, nor does a row whose position is unknown
                // (NO_POSITION, while it animates out). Only the first row of a run of 601 rows
                // reserves titleHeight on top, for the "所有课程" title. A row is first when the item
                // before it has another type. Later rows in the run get only the 10dp bottom gap.
                if (position != 0 && position != RecyclerView.NO_POSITION) {
                    outRect.set(0, 0, 0, line10dp);
                    if (parent.getAdapter().getItemViewType(position - 1) == ExerciseHomeAdapter.VIEW_RECOMMEND) {
                        outRect.set(0, 0, 0, line10dp);
                    } else {
                        outRect.set(0, titleHeight, 0, line10dp);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int type = parent.getChildViewHolder(child).getItemViewType();
            switch (type) {
                case ExerciseHomeAdapter.VIEW_PLAN:
                    canvas.drawRect(0f, child.getBottom(), child.getWidth() + line16dp * 2, child.getBottom() + line10dp, gapPaint);
                    break;
                case ExerciseHomeAdapter.VIEW_SUMMARY:
                    canvas.drawRect(0f, child.getBottom(), child.getWidth() + line16dp * 2, child.getBottom() + line1dp, gapPaint);
                    break;
                // The text baseline sits (titleHeight - line16dp) / 2 above the row top. For
                // example, titleHeight 48px and line16dp 16px put it 16px above the row, inside
                // the space reserved in getItemOffsets.
                case ExerciseHomeAdapter.VIEW_MY_TRAININGS:
                    /**"我的训练"标题位置**/
                    canvas.drawText(ChestApplication.getInstance().getString(R.string.my_training), line16dp, child.getTop() - (titleHeight - line16dp) / 2f, titlePaint);

                    canvas.drawRect(0f, child.getBottom(), child.getWidth() + line16dp * 2, child.getBottom() + line10dp, gapPaint);
                    break;
                case ExerciseHomeAdapter.VIEW_RECOMMEND:
                    int position = parent.getChildAdapterPosition(child);
                    if (position != 0 && position != RecyclerView.NO_POSITION) {
                        // This is the same first-of-run test as in getItemOffsets, and the two
                        // must stay in step.
                        if (parent.getAdapter().getItemViewType(position - 1) != ExerciseHomeAdapter.VIEW_RECOMMEND) {
                            /**"所有课程"的位置**/
                            canvas.drawText(ChestApplication.getInstance().getString(R.string.all_courses), line16dp, child.getTop() - (titleHeight - line16dp) / 2f, titlePaint);
                        }
                    }
                    break;
            }
        }
    }
}
