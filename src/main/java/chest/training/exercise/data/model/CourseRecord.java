/*
 * Plain data holder for one course session: a date, the same moment as a long, a course id and
 * name, a course type, a duration, calories and a finished flag. Each value sits behind a getter
 * and setter that store it unchecked. @Keep marks the class so build-time code shrinking leaves it
 * and its members in place.
 */
package chest.training.exercise.data.model;

import android.support.annotation.Keep;

import java.util.Date;

@Keep
public class CourseRecord {

    /**
     * Boxed, so it stays null until set, while the primitive fields start at zero or false.
     */
    private Long id;

    private Date date;

    /**
     * Neither setDate nor setDateTime touches the other field, so a caller that stores both has to
     * keep them in step.
     */
    private long dateTime;

    private long courseId; // 第几天

    private String name;

    private int courseType; // 课程

    private long time; // 毫秒

    private int calories;

    /**
     * Read through getIsFinish but written through setFinish.
     */
    private boolean isFinish;

    public CourseRecord() {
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

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public boolean getIsFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}
