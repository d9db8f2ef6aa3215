/*
 * Plain data holder for one weight reading: a date, the same day as a long, and a float weight,
 * each behind an unchecked getter and setter; @Keep keeps it through code shrinking.
 */
package chest.training.exercise.data.model;

import android.support.annotation.Keep;

import java.util.Date;

@Keep
public class DayWeight {

    private Long id;

    private Date date;

    /**
     * Not derived from date; callers set both.
     */
    private long dateTime; // 当天 00:00 的毫秒

    private float weight; // kg

    public DayWeight() {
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

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
