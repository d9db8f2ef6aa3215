/*
 * Lists workout entries as course rows of view type 642. Each row shows the date, course name,
 * course duration and calories, plus entry-level total calories and duration, and a title that is
 * visible only on an entry marked firstOfDay. While hasMore is true, a load-more row is appended
 * after the entries. When hasMore is false and the list is empty, a single no-data row is shown
 * instead. getItemViewType derives the type from the position, and both onCreateViewHolder and
 * onBindViewHolder switch on that type, so the three must stay consistent.
 */
package chest.training.exercise.ui.action.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseViewHolder;
import chest.training.exercise.base.ItemClickAdapter;
import chest.training.exercise.util.DateUtils;
import chest.training.exercise.util.DisplayUtils;
import chest.training.exercise.ui.action.holder.LoadMoreHolder;
import chest.training.exercise.ui.action.holder.NoDataHolder;
import chest.training.exercise.ui.action.holder.RecordingSummaryViewHolder;
import chest.training.exercise.ui.action.holder.RecordingTrainingViewHolder;
import chest.training.exercise.ui.action.model.WorkoutEntry;
import chest.training.exercise.ui.action.session.WorkoutViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * adapter 适配器
 */
public final class RecordingAdapter extends ItemClickAdapter {
    //数据
    public List<WorkoutEntry> items = new ArrayList<>();

    //是否需要加载更多
    public boolean hasMore = false;

    /**
     * 条目类型
     */
    private static final int TYPE_NONE = 2;         //无数据
    /**
     * Each of these values picks the layout in onCreateViewHolder and the branch in
     * onBindViewHolder.
     */
    private static final int TYPE_LOAD = 1;         //底部加载更多
    private static final int TYPE_COURSE = 642;     //课程

    /**
     * For example, 5 entries with hasMore give 6 rows, the last being the load-more row. 5 entries
     * without it give 5 rows, and 0 entries without it give 1 no-data row.
     */
    @Override
    public int getItemCount() {
        //没有数据，显示空状态

        if (hasMore) {
            //判断加载更多是否显示
            return items == null ? 1 : items.size() + 1;
        } else {
            return items.size() == 0 ? (items == null ? 1 : items.size() + 1) : (items == null ? 0 : items.size());
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The extra row is always the last position, so every earlier position maps one-to-one
        // onto items.
        if (hasMore) {
            //判断当前位置是否是最后一个，是--底部加载更多方式，否--常规方式
            return position == getItemCount() - 1 ? TYPE_LOAD : TYPE_COURSE;
        } else {
            // With an empty list the only position is 0, which is also the last, so it becomes the
            // no-data row. With entries present every position is a course row.
            return items.size() == 0 && position == getItemCount() - 1 ? TYPE_NONE : TYPE_COURSE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        super.onBindViewHolder(baseViewHolder, position);
        // The branch comes from the position-derived type, not the holder class, so it must match
        // what onCreateViewHolder built for the same type.
        switch (getItemViewType(position)) {

            case TYPE_COURSE: {

                RecordingTrainingViewHolder viewHolder = (RecordingTrainingViewHolder) baseViewHolder;
                // The position indexes items directly: the load-more row comes after all entries,
                // and the no-data row appears only when there are none.
                WorkoutEntry entry = items.get(position);

                viewHolder.mTitle.setVisibility(entry.firstOfDay ? View.VISIBLE : View.GONE);
                // Calories are shown as the raw number followed by "Kcal", with no space or
                // formatting.
                viewHolder.mCourseKcal.setText(String.valueOf(entry.courseRecord.getCalories()) + "Kcal");
                //课程名
                long type = entry.courseRecord.getCourseType();
                long index = entry.courseRecord.getCourseId();

                // Course type and id are zero-based and shown plus one. For example, course type 0
                // shows as level 1, and course id 2 as day 3.
                viewHolder.mCourseName.setText(DisplayUtils.getFormattedString(R.string.tool_level_title, (int) type + 1));
                viewHolder.mCourseTime.setText(WorkoutViewUtils.formatDuration(entry.courseRecord.getTime()));
                // The total fields come from the entry itself, not from its courseRecord.
                viewHolder.mCourseTotalKcal.setText(String.valueOf(entry.totalCalories) + "Kcal");
                viewHolder.mCourseTotalTime.setText(WorkoutViewUtils.formatDuration(entry.durationMillis));
                // Only month and day are shown, as "MM/dd".
                viewHolder.mDate.setText(DateUtils.formatDate(entry.date, "MM/dd"));
                viewHolder.mCourseIndex.setText(DisplayUtils.getFormattedString(R.string.tool_small_day_title, (int) index + 1));
            }
            break;
            //底部加载更多
            case TYPE_LOAD: {
                LoadMoreHolder loadMoreHolder = (LoadMoreHolder) baseViewHolder;
                // Visibility follows hasMore at bind time.
                if (hasMore) {
                    loadMoreHolder.mRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    loadMoreHolder.mRelativeLayout.setVisibility(View.GONE);
                }
            }
            break;
            case TYPE_NONE: {
                NoDataHolder noDataHolder = (NoDataHolder) baseViewHolder;
                // The no-data row hides its image and pushes its text 64dp down from the top.
                noDataHolder.mRelativeLayout.setVisibility(View.VISIBLE);
                noDataHolder.mImageView.setVisibility(View.GONE);
                noDataHolder.mTextView.setPadding(0, DisplayUtils.dpToPx(64), 0, 0);
            }
            break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder holder;
        switch (viewType) {

            case TYPE_NONE:
                holder = new NoDataHolder(inflater.inflate(R.layout.base_no_data, parent, false));
                break;

            case TYPE_LOAD:
                holder = new LoadMoreHolder(inflater.inflate(R.layout.base_loading_bottom, parent, false));
                break;

            case TYPE_COURSE:
                holder = new RecordingTrainingViewHolder(inflater.inflate(R.layout.item_training_recording, parent, false));
                break;

            // Any type not listed above gets a summary holder.
            default:
                holder = new RecordingSummaryViewHolder(inflater.inflate(R.layout.item_recording_summart, parent, false));
                break;
        }
        return holder;
    }
}
