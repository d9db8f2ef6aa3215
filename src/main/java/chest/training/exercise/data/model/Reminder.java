/*
 * Holds one alarm time as weekday, hour and minute with an on/off flag, each behind an unchecked
 * getter and setter. It has the same time and flag fields as ReminderDetail, without the course id
 * or remindId.
 */
package chest.training.exercise.data.model;

import android.support.annotation.Keep;

/**
 * The reminder of schema version 1; InitService moves its rows to ReminderDetail and ReminderClass.
 */
@Keep
public class Reminder {

    private Long id;

    /**
     * Weekday, hour and minute take any int; nothing here limits them to a calendar or clock
     * range.
     */
    private int weekday;

    private int hour;

    private int minute;

    private boolean isChecked;

    public Reminder() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getWeekday() {
        return weekday;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
