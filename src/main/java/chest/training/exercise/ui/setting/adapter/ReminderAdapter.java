/*
 * Shows reminders as rows with a zero-padded time, a course name and an on/off switch.
 * setReminders replaces the list and refreshes every row. Flipping a switch writes the new state
 * straight into that row's ReminderClass and then calls reminderListener. Saving the change is
 * left to whoever listens.
 */
package chest.training.exercise.ui.setting.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseViewHolder;
import chest.training.exercise.base.ItemClickAdapter;
import chest.training.exercise.data.database.ReminderClassRepo;
import chest.training.exercise.data.model.ReminderClass;

import java.util.ArrayList;
import java.util.List;

public final class ReminderAdapter
        extends ItemClickAdapter {
    /**
     * May be null; toggles still update the reminder object but notify no one.
     */
    public OnReminderChangedListener reminderListener;

    /**
     * Starts empty, so getItemCount is 0 until setReminders is called. setReminders keeps the
     * caller's list itself rather than a copy.
     */
    private List<ReminderClass> reminders = new ArrayList<>();

    public void setReminders(List<ReminderClass> reminders) {
        this.reminders = reminders;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ReminderViewHolder instances are ever created here.
        super.onBindViewHolder(holder, position);
        ReminderViewHolder reminderViewHolder = (ReminderViewHolder) holder;
        final ReminderClass reminder = reminders.get(position);
        // Single digits get a leading zero: hour 7 and minute 5 give "07:05", while 12 and 30 stay
        // "12:30".
        String hourString = String.valueOf(reminder.getHour());
        String minString = String.valueOf(reminder.getMinute());
        //时
        if (hourString.length() == 1) {
            hourString = "0" + hourString;
        }
        //分
        if (minString.length() == 1) {
            minString = "0" + minString;
        }
        reminderViewHolder.mTvRemindTime.setText(hourString + ":" + minString);
        // a recycled holder still carries the listener of its previous item
        reminderViewHolder.mReminderSwitch.setOnCheckedChangeListener(null);
        reminderViewHolder.mReminderSwitch.setChecked(reminder.getIsChecked());
        // The course name is looked up by course id on every bind.
        reminderViewHolder.mReminderName.setText(ReminderClassRepo.getCourseName(reminder.getCourseId()));
        reminderViewHolder.mReminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // The anonymous listener captures this position's reminder, so the switch changes
                // that object in place.
                reminder.setIsChecked(isChecked);
                if (reminderListener != null) {
                    reminderListener.onReminderChanged();
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every viewType, since this adapter only has reminder rows.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.litm_reminder_itme, parent, false);
        return new ReminderViewHolder(view);
    }

    static class ReminderViewHolder extends BaseViewHolder<ReminderClass> {
        @BindView(R.id.tv_remind_time)
        TextView mTvRemindTime;
        @BindView(R.id.reminder_name)
        TextView mReminderName;
        @BindView(R.id.reminder_switch)
        SwitchCompat mReminderSwitch;
        @BindView(R.id.ll_reminder)
        LinearLayout mLlReminder;

        public ReminderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnReminderChangedListener {
        void onReminderChanged();
    }
}
