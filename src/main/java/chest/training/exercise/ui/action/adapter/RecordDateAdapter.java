/*
 * Backs a date strip in which each cell shows a weekday label (or an icon) and the day of the
 * month. getItemCount sets the cells from the focus date through the current week's Saturday, with
 * at least seven cells. When the count is exactly seven, onBindViewHolder starts the strip at this
 * week's Sunday instead. Each bind first resets the cell to its default style. It then applies
 * today's enlarged calendar badge, then the finished icon for days with an entry in recordsByDate,
 * then, while animationPending is set, a connect animation on the last recorded day of a seven-day
 * stretch. onCreateViewHolder sizes every cell to a seventh of the screen width and loads the
 * weekday names that bind reads.
 */
package chest.training.exercise.ui.action.adapter;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.base.ItemClickAdapter;
import chest.training.exercise.util.CalendarUtils;
import chest.training.exercise.util.DateUtils;
import chest.training.exercise.util.DisplayUtils;
import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.ui.action.holder.RecordDateViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * 功能: 日期栏的适配器
 */
public final class RecordDateAdapter extends ItemClickAdapter {
    /**
     * Indexed by DAY_OF_WEEK - 1, so index 0 is read for Sunday and index 6 for Saturday. It stays
     * null until the first holder is created.
     */
    private String[] weekDayNames;
    /**
     * Cleared only after an Animatable background has actually been started, so binds keep
     * retrying until one qualifying cell animates.
     */
    public boolean animationPending; // 是否需要显示连接图标的动画

    /**
     * The map is keyed by DateUtils.formatDate. When it is null, no day counts as having a record.
     */
    public Map<String, CourseRecord> recordsByDate; // 按日期保存的训练记录

    // 判断date当天有记录，且之后6天都没有记录
    private boolean isLastRecordInWeek(Date date) {
        // The date itself must have a record; the loop then clears the result if any of the next
        // six days has one. For example, with records on Monday and Wednesday, Monday gives false
        // and Wednesday gives true if nothing is recorded through the following Tuesday.
        boolean result = hasRecordOn(date);

        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        for (int i = 1; i < 7; ++i) {
            // Calendar.add carries over month and year ends, so the six-day look-ahead works
            // across December 31.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            if (hasRecordOn(calendar.getTime())) {
                result = false;
                break;
            }
        }
        return result;
    }

    // 判断某一天是否有训练记录
    private boolean hasRecordOn(Date date) {
        // A key that is present but mapped to null also counts as no record.
        return recordsByDate != null && recordsByDate.get(DateUtils.formatDate(date)) != null;
    }

    /**
     * @return 日期栏需要显示的日期数
     */
    @Override
    public int getItemCount() {
        // The cells run from the focus date through the Saturday of the current week; DAY_OF_WEEK
        // counts Sunday as 1. For example, today a Wednesday (4) with the focus 10 days back
        // (across a year end too) gives 10 + 8 - 4 = 14 cells. The count is never below 7.
        final Date focusDate = CalendarUtils.getFocusDate();
        // This calendar holds the current time, so dayOfWeek below is today's weekday, not the
        // focus date's.
        final Calendar calendar = Calendar.getInstance();
        // Whole days from the focus date to today: the millisecond gap over 86,400,000, rounded.
        // Rounding absorbs an hour short or long, e.g. 239 hours gives 9.96 and becomes 10.
        final int daysSinceFocus = (int) Math.round((DateUtils.getToday().getTime() - DateUtils.toMillis(DateUtils.formatDate(focusDate))) / 86400000d);
        final int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // The floor of 7 covers a focus date late in the week or in the future. For example, a
        // Saturday (7) with the focus today gives 0 + 8 - 7 = 1, raised to 7.
        return Math.max(daysSinceFocus + 8 - dayOfWeek, 7);
    }

    /**
     * @param holder   日期条目的ViewHolder
     * @param position 当前控件位置
     * @description 初始化条目样式.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordDateViewHolder dateHolder = (RecordDateViewHolder) holder;
        super.onBindViewHolder(dateHolder, position);
        /** 初始化所有信息 */
        //背景
        dateHolder.mWeek.setBackgroundResource(R.drawable.shape_circle_gray_line);
        //周的颜色
        dateHolder.mWeek.setTextColor(Color.parseColor("#FFBEC9CE"));
        dateHolder.mDayOfMonth.setTextColor(ChestApplication.getInstance().getResources().getColor(R.color.rate_dialog_title_color));
        // Size and margins are reset on every bind because the today and animation branches change
        // them. Without this, a recycled holder could keep another cell's enlarged badge.
        FrameLayout.LayoutParams weekParams = (FrameLayout.LayoutParams) dateHolder.mWeek.getLayoutParams();
        weekParams.width = (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_size);
        weekParams.height = (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_size);
        weekParams.setMargins(0, (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_padding), 0, (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_padding_bottom));
        dateHolder.mWeek.setLayoutParams(weekParams);

        final Date focusDate = CalendarUtils.getFocusDate();
        final Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Seven cells means the strip shows this week from Sunday: dayOfWeek - 1 days back from
        // now. For example, Wednesday (4) steps back 3 days. If the focus date is that Sunday,
        // both paths give the same start.
        if (getItemCount() == 7) {
            --dayOfWeek;
            calendar.setTime(new Date(calendar.getTimeInMillis() - dayOfWeek * 24 * 60 * 60 * 1000L));
        } else {
            calendar.setTime(focusDate);
        }
        //当前位置对应的日期
        calendar.add(Calendar.DAY_OF_YEAR, position);
        //日
        dateHolder.mDayOfMonth.setText(String.valueOf(calendar.get(Calendar.DATE)));
        //周几
        if (weekDayNames != null) dateHolder.mWeek.setText(weekDayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        // Formatted dates are compared so that the time of day in calendar does not stop today's
        // cell from matching.
        if (DateUtils.formatDate(calendar.getTime()).equals(DateUtils.formatDate(new Date()))) {
            dateHolder.mWeek.setTextColor(Color.WHITE);
            dateHolder.mWeek.setBackgroundResource(R.drawable.ic_record_calendar);
            dateHolder.mDayOfMonth.setTextColor(ChestApplication.getInstance().getResources().getColor(R.color.text_highlight));
            FrameLayout.LayoutParams layoutParamsAdd = (FrameLayout.LayoutParams) dateHolder.mWeek.getLayoutParams();
            layoutParamsAdd.width = (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_change_size);
            layoutParamsAdd.height = (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_change_size);
            layoutParamsAdd.setMargins(0, (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_change_padding_top), 0, (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_change_padding_bottom));
            dateHolder.mWeek.setLayoutParams(layoutParamsAdd);
        }

        // 显示单天的训练完成图标
        if (hasRecordOn(calendar.getTime())) {
            // This runs after the today branch, so a recorded today loses the enlarged calendar
            // badge: it is reset to date_size and the finished icon. The day number stays
            // highlighted.
            dateHolder.mWeek.setText(null);
            //背景
            dateHolder.mWeek.setBackgroundResource(R.drawable.ic_workout_finish);
            //日期的颜色
            dateHolder.mDayOfMonth.setTextColor(ChestApplication.getInstance().getResources().getColor(R.color.text_highlight));
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dateHolder.mWeek.getLayoutParams();
            layoutParams.width = (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_size);
            layoutParams.height = (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_size);
            layoutParams.setMargins(0, (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_padding), 0, (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_padding_bottom));
            dateHolder.mWeek.setLayoutParams(layoutParams);
        }

        //连接图标的动画
        if (animationPending) {
            // isLastRecordInWeek also requires a record on the date, so only recorded cells reach
            // the animation. Other cells keep the styling set above.
            if (!isLastRecordInWeek(calendar.getTime())) return;
            FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) dateHolder.mWeek.getLayoutParams();
            layout.width = (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_size);
            layout.height = (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_size);
            layout.setMargins(0, (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_padding), 0, (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_padding_bottom));
            dateHolder.mWeek.setLayoutParams(layout);

            dateHolder.mWeek.setText(null);
            //背景
            dateHolder.mWeek.setBackgroundResource(R.drawable.animated_vector_connect);
            //日期的颜色
            dateHolder.mDayOfMonth.setTextColor(ChestApplication.getInstance().getResources().getColor(R.color.text_highlight));
            // The animation starts only if the background inflated from animated_vector_connect
            // implements Animatable. Otherwise the flag stays set.
            Drawable background = dateHolder.mWeek.getBackground();
            if (background instanceof Animatable) {
                ((Animatable) background).start();
                animationPending = false;
            }
        }
    }

    /**
     * @description 构建日期栏的ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //初始化item,放入Holder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_date, parent, false);
        // Inflating with the parent and attachToRoot false gives the view the parent's layout
        // params, so these are non-null.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        //空的初始化一次
        if (DisplayUtils.screenWidth <= 0) {
            DisplayUtils.screenWidth = ChestApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
        }
        // Integer division can leave a few pixels unused. For example, 1080 / 7 = 154, and seven
        // cells fill 1078 px.
        layoutParams.width = DisplayUtils.screenWidth / 7;
        view.setLayoutParams(layoutParams);
        //资源赋值,多国语言
        weekDayNames = ChestApplication.getInstance().getResources().getStringArray(R.array.week_str);
        return new RecordDateViewHolder(view);
    }
}
