/*
 * Plain data holder for one training day: a date, a list of WorkoutTime entries and two flags,
 * finished and vitality. Each value sits behind an unchecked getter and setter, and @Keep keeps
 * the class through code shrinking.
 */
package chest.training.exercise.data.model;

import android.support.annotation.Keep;

import java.util.Date;
import java.util.List;

@Keep
public class DayRecord {

    private Long id;

    private Date date; // 当天 00:00

    /**
     * Starts null, and setHourList keeps the caller's list itself, so later changes to that list
     * show up here too.
     */
    private List<WorkoutTime> hourList; // 当天训练的小时

    private boolean isFinish;

    private boolean isVitality; // 已领周计划经验

    public DayRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public List<WorkoutTime> getHourList() {
        return hourList;
    }

    public void setHourList(List<WorkoutTime> hourList) {
        this.hourList = hourList;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public boolean isVitality() {
        return isVitality;
    }

    public void setVitality(boolean vitality) {
        isVitality = vitality;
    }
}
