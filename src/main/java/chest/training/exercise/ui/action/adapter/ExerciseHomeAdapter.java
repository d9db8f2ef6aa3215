/*
 * Builds the training home list as one recycler view with four row kinds: a summary at position 0,
 * a weekly plan at 1, the user's own courses at 2 only when myCourses is non-empty, then one row
 * per recommended course. getItemViewType picks the kind from the position, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder fills that holder from the public
 * fields, which it reads afresh on every bind.
 */
package chest.training.exercise.ui.action.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.base.BaseViewHolder;
import chest.training.exercise.base.ItemClickAdapter;
import chest.training.exercise.data.database.SportsCourseRepo;
import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.data.update.IconPath;
import chest.training.exercise.ui.action.holder.ExerciseMyTrainingViewHolder;
import chest.training.exercise.ui.action.holder.ExercisePlanViewHolder;
import chest.training.exercise.ui.action.holder.ExerciseSummaryViewHolder;
import chest.training.exercise.ui.action.holder.TrainCategoryViewHolder;
import chest.training.exercise.ui.action.model.TrainingSummary;
import chest.training.exercise.util.CommonUtils;
import chest.training.exercise.util.DateUtils;
import chest.training.exercise.util.DisplayUtils;
import chest.training.exercise.util.Logger;
import chest.training.exercise.view.RoundedBitmapDrawable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class ExerciseHomeAdapter extends ItemClickAdapter {
    /**
     * statistics may be null; the summary row then shows zeros and the plan row is not touched.
     */
    public TrainingSummary statistics;
    public List<SportsCourse> myCourses;
    public List<SportsCourse> recommendedCourses;
    public OnCourseClickListener clickListener;

    /**
     * Row kinds returned by getItemViewType; the four values are distinct, so onCreateViewHolder
     * and onBindViewHolder can switch on them.
     */
    public static final int VIEW_SUMMARY = 247;
    public static final int VIEW_PLAN = 258;
    public static final int VIEW_MY_TRAININGS = 33;
    public static final int VIEW_RECOMMEND = 601;

    /**
     * Counts the rows ahead of the recommended courses: summary and plan always, plus the
     * my-trainings row when myCourses is non-empty. That gives 3 with one saved course and 2 with
     * none or null. The recommended branch of onBindViewHolder subtracts this count to index its
     * list.
     */
    public final int getHeaderCount() {
        return (myCourses != null && myCourses.size() != 0 ? 1 : 0) + 2;
    }

    @Override
    public final int getItemCount() {
        return (myCourses != null && myCourses.size() != 0 ? 1 : 0) + 2
                + (recommendedCourses != null ? recommendedCourses.size() : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_SUMMARY;
        } else if (position == 1) {
            return VIEW_PLAN;
        } else if (position == 2 && myCourses != null && myCourses.size() != 0) {
            return VIEW_MY_TRAININGS;
        } else {
            return VIEW_RECOMMEND;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        super.onBindViewHolder(baseViewHolder, position);
        TrainCategoryViewHolder viewHolder;
        switch (getItemViewType(position)) {
            case VIEW_SUMMARY:
                ExerciseSummaryViewHolder summaryViewHolder = (ExerciseSummaryViewHolder) baseViewHolder;
                summaryViewHolder.mContinuedDays.setText(statistics == null ? "0" : statistics.totalDays);
                summaryViewHolder.mTodayTime.setText(statistics == null ? "0" : statistics.currentDayTime);
                summaryViewHolder.mContinuedDays.setText(statistics == null ? "0" : statistics.totalDays);
                summaryViewHolder.mTotalKcal.setText(statistics == null ? "0" : statistics.currentDayKca);
                return;
            case VIEW_PLAN:
                ExercisePlanViewHolder planViewHolder = (ExercisePlanViewHolder) baseViewHolder;
                if (statistics != null) {
                    String[] weekStr = ChestApplication.getInstance().getResources().getStringArray(R.array.week_str);
                    List<CourseRecord> records = statistics.courseRecords;
                    List<Long> weekTime = statistics.weekDaysTime;
                    int weekFinish = 0;
                    // Day view j takes its date from weekDaysTime.get(j) and its completion from
                    // courseRecords.get(j), so both lists need at least as many entries as there
                    // are day views.
                    for (int j = 0; j < planViewHolder.dayViews.size(); j++) {
                        TextView textView = planViewHolder.dayViews.get(j);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(weekTime.get(j));
                        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1
                        // gives an index from 0 to 6 into week_str; a Wednesday maps to 3.
                        int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                        CourseRecord record = records.get(j);
                        // A non-null record marks the day as done: the weekday label is cleared,
                        // the finished background is shown and weekFinish is incremented.
                        if (record != null) {
                            textView.setText(null);
                            textView.setBackgroundResource(R.drawable.ic_workout_finish);
                            weekFinish++;
                        } else {
                            textView.setBackgroundResource(R.drawable.shape_circle_gray_line);
                            textView.setText(weekStr[weekDay]);
                            // Today is found by comparing Date.toString of the day's timestamp
                            // with that of DateUtils.getToday(). These match only when both render
                            // the same date and time to the second. That open day's label turns
                            // red and the other open days turn gray.
                            if (TextUtils.equals(new Date(weekTime.get(j)).toString(), new Date(DateUtils.getToday().getTime()).toString())) {
                                textView.setTextColor(ChestApplication.getInstance().getResources().getColor(R.color.text_red));
                            } else {
                                textView.setTextColor(ChestApplication.getInstance().getResources().getColor(R.color.text_gray));
                            }
                        }
                    }
                    String goalText = ChestApplication.getInstance().getString(R.string.goal_attainment);
                    // Finished days are capped at the planned count before being shown as a
                    // fraction, so 5 finished days against a plan of 3 reads 3/3 inside the
                    // goal_attainment format.
                    String fraction = String.valueOf(Math.min(statistics.weekDays, weekFinish)).concat("/").concat(String.valueOf(statistics.weekDays));
                    planViewHolder.mTrainingSummary.setText(String.format(goalText, fraction));
                    return;
                }
                return;
            case VIEW_MY_TRAININGS:
                ExerciseMyTrainingViewHolder myTrainingViewHolder = (ExerciseMyTrainingViewHolder) baseViewHolder;
                // The nested list receives the click listener and this adapter's myCourses list
                // itself, then redraws in full.
                myTrainingViewHolder.clickListener = clickListener;
                myTrainingViewHolder.adapter.courses = this.myCourses;
                myTrainingViewHolder.adapter.notifyDataSetChanged();
                return;
            default:
                viewHolder = (TrainCategoryViewHolder) baseViewHolder;
                // Recommended rows sit after the header rows: with the my-trainings row present,
                // position 3 binds recommendedCourses.get(0); with it absent, position 2 does.
                SportsCourse sportsCourse = this.recommendedCourses.get(position - getHeaderCount());
                Logger.debug("TAG", "==========TRAIN_CATEGORY========>>>1:" + sportsCourse.getImagePath());
                //设置Bitmap
                String iconPath = IconPath.iconPath(sportsCourse.getImagePath());
                Bitmap srcBitmap = CommonUtils.decodeAsset(iconPath);

                //rounding corner
                RoundedBitmapDrawable resource = new RoundedBitmapDrawable(srcBitmap, DisplayUtils.getDensity() * 2, DisplayUtils.getDensity() * 2);
                // The decoded asset is wrapped in a RoundedBitmapDrawable whose two size arguments
                // are each twice DisplayUtils.getDensity(), and that drawable becomes the card
                // background.
                viewHolder.mCourseBg.setBackground(resource);

                viewHolder.mCourseHard.setRating(sportsCourse.getDifficulty());
                viewHolder.mCourseKCal.setText(String.valueOf(sportsCourse.getCalories()).concat("Kcal"));
                viewHolder.mCourseLevel.setText(SportsCourseRepo.getCourseDifficulty(sportsCourse.getDifficulty()));

                viewHolder.mCourseName.setText(SportsCourseRepo.getCourseName(sportsCourse.getCourseType()));
                viewHolder.mCourseTime.setText(String.valueOf(sportsCourse.getCourseTime() / 60).concat("'"));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case VIEW_SUMMARY:
                return new ExerciseSummaryViewHolder(inflater.inflate(R.layout.item_work_out_summary, parent, false));
            case VIEW_PLAN:
                return new ExercisePlanViewHolder(inflater.inflate(R.layout.item_train_plan, parent, false));
            case VIEW_MY_TRAININGS:
                return new ExerciseMyTrainingViewHolder(inflater.inflate(R.layout.item_my_training, parent, false));
            case VIEW_RECOMMEND:
                return new TrainCategoryViewHolder(inflater.inflate(R.layout.item_train_category, parent, false));
            default:
                return new ExerciseSummaryViewHolder(inflater.inflate(R.layout.item_work_out_summary, parent, false));
        }
    }

    /**
     * Receives the tapped view and its course; within this adapter it is only passed on to the
     * my-trainings holder.
     */
    public interface OnCourseClickListener {
        void onCourseClick(View imageView, SportsCourse sportsCourse);
    }
}
