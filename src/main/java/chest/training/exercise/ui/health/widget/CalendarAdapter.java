/*
 * Supplies a horizontal strip with one cell per day of the month held in monthCalendar, showing
 * the weekday and day number and circling selectedDate. Binding moves monthCalendar's day to each
 * row in turn, so that object's day-of-month changes with every bind. Days after today are greyed,
 * and setSelectedDate ignores them, so they never become the selection.
 */
package chest.training.exercise.ui.health.widget;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.base.BaseViewHolder;
import chest.training.exercise.base.ItemClickAdapter;

import java.util.Calendar;

public final class CalendarAdapter extends ItemClickAdapter {
    /**
     * Month to display. Its day field is scratch space that each bind overwrites.
     */
    Calendar monthCalendar = Calendar.getInstance();
    /**
     * Captured once at construction, so "today" does not roll over while the adapter lives.
     */
    private Calendar today = Calendar.getInstance();
    Calendar selectedDate = Calendar.getInstance();

    private String[] weekDayNames;


    /**
     * Rejects any later day. With today being the 15th, passing the 15th at a later hour fails
     * after() but passes the same-month check, while the 16th returns early. The clone keeps later
     * changes to the caller's Calendar from moving the selection.
     */
    public void setSelectedDate(Calendar selectedDate) {
        if (selectedDate.after(today) && !(selectedDate.get(Calendar.YEAR) == today.get(Calendar.YEAR) && selectedDate.get(Calendar.MONTH) == today.get(Calendar.MONTH) && selectedDate.get(Calendar.DATE) <= today.get(Calendar.DATE)))
            return;
        this.selectedDate = (Calendar) selectedDate.clone();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row per day of the displayed month, for example 28 for February in a non-leap year.
        return monthCalendar.getActualMaximum(Calendar.DATE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position < 0)
            return;
        CalendarViewHolder calendarViewHolder = (CalendarViewHolder) holder;

        // Position 0 is day 1.
        monthCalendar.set(Calendar.DATE, position + 1);
        int day = monthCalendar.get(Calendar.DATE);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so this index runs 0–6 into weekDayNames, which
        // onCreateViewHolder loads.
        int weekDay = monthCalendar.get(Calendar.DAY_OF_WEEK) - 1;

        calendarViewHolder.mWeekDay.setText(weekDayNames[weekDay]);
        calendarViewHolder.mMonthDay.setText(String.valueOf(day));
        calendarViewHolder.mWeekDay.setEnabled(!monthCalendar.after(today));

        // Reset to white first, because a recycled holder may still carry the red circle of
        // another day.
        calendarViewHolder.mMonthDay.setBackgroundColor(Color.WHITE);
        if (!monthCalendar.after(today)) {
            if (monthCalendar.get(Calendar.DATE) == selectedDate.get(Calendar.DATE)
                    && monthCalendar.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH)
                    && monthCalendar.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR)) {
                calendarViewHolder.mMonthDay.setBackgroundResource(R.drawable.shape_circle_red);
                calendarViewHolder.mMonthDay.setTextColor(Color.WHITE);
            } else {
                calendarViewHolder.mMonthDay.setTextColor(Color.parseColor("#FF3A3E5D"));
            }
        } else {
            calendarViewHolder.mMonthDay.setTextColor(Color.parseColor("#FFBEC9CE"));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        weekDayNames = ChestApplication.getInstance().getResources().getStringArray(R.array.week_str);
        View itemView;
        ViewGroup.LayoutParams layoutParams;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar, parent, false);

        int parentWidth = parent.getMeasuredWidth();
        layoutParams = itemView.getLayoutParams();
        // Each cell takes a sixth of the strip's measured width, so about six days show at once.
        // This relies on the parent already having been measured.
        layoutParams.width = parentWidth / 6;
        return new CalendarViewHolder(itemView);
    }

    static class CalendarViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_month_day)
        TextView mMonthDay;
        @BindView(R.id.tv_week_day)
        TextView mWeekDay;

        public CalendarViewHolder(View itemView) {
            super(itemView);
        }
    }
}
