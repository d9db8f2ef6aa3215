/*
 * Holds one course reminder: the course it belongs to, an hour and minute, and an on/off flag,
 * each behind an unchecked getter and setter kept in place by @Keep.
 */
package chest.training.exercise.data.model;

import android.support.annotation.Keep;

@Keep
public class ReminderClass {

    private Long id;

    private boolean isChecked;

    private int courseId; // 课程 0..2

    /**
     * Hour and minute take any int; nothing here keeps them within a clock range.
     */
    private int hour;

    private int minute;

    public ReminderClass() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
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
}
