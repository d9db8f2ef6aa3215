/*
 * Describes one course day: level, main level, course id and type, a difficulty index, calories,
 * total time, an image path and the list of SportsItem exercises. Each value sits behind a getter
 * and setter that store it unchecked, @Keep keeps the members through code shrinking, and toString
 * prints the course for logging.
 */
package chest.training.exercise.data.model;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class SportsCourse {

    private Long id;

    /**
     * Set independently of courseType; nothing here keeps the two in step.
     */
    private int level; // 课程 0..2

    /**
     * Set independently of courseId; a setter on one leaves the other unchanged.
     */
    private int mainLevel; // 第几天 0..29

    private int courseId; // 第几天 0..29

    private int courseType; // 课程 0..2

    private int difficulty; // butt_course_difficulty 的下标

    private int calories;

    private long courseTime; // 秒

    private String imagePath; // assets 目录

    /**
     * Starts null, which is distinct from an empty list, and the setter keeps the caller's list
     * itself rather than a copy.
     */
    private List<SportsItem> exercise; // 空: 休息日

    public SportsCourse() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMainLevel() {
        return mainLevel;
    }

    public void setMainLevel(int mainLevel) {
        this.mainLevel = mainLevel;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public long getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(long courseTime) {
        this.courseTime = courseTime;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public List<SportsItem> getExercise() {
        return exercise;
    }

    public void setExercise(List<SportsItem> exercise) {
        this.exercise = exercise;
    }

    @Override
    public String toString() {
        // level and mainLevel are not printed, and exercise is printed through the list's
        // toString, which calls each SportsItem's own toString.
        return "SportsCourse{" +
                "id=" + id +
                ", courseType=" + courseType +
                ", courseId=" + courseId +
                ", difficulty=" + difficulty +
                ", calories=" + calories +
                ", courseTime=" + courseTime +
                ", imagePath='" + imagePath + '\'' +
                ", exercise=" + exercise +
                '}';
    }
}
