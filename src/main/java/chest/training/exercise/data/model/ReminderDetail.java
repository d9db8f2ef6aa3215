/*
 * Holds one reminder occurrence: a weekday with hour and minute, an on/off flag, a course id and
 * remindId, a boxed link to another record's id. Each value sits behind a getter and setter that
 * store it unchecked, and @Keep keeps the members through code shrinking.
 */
package chest.training.exercise.data.model;

import android.support.annotation.Keep;

@Keep
public class ReminderDetail {

    private Long id;

    private int hour;

    private int minute;

    private int weekday; // 0 星期日 .. 6 星期六

    private boolean isChecked;

    private int courseId;

    /**
     * Boxed like id, so it is null while no link is set; nothing here checks that a record with
     * that id exists.
     */
    private Long remindId; // ReminderClass 的 id

    public ReminderDetail() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public int getWeekday() {
        return weekday;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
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

    public Long getRemindId() {
        return remindId;
    }

    public void setRemindId(Long remindId) {
        this.remindId = remindId;
    }
}
