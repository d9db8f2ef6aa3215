/*
 * Describes a weekly plan: a start and end time, a notification switch, a starting weekday and a
 * count of days, a vitality flag, creation and finish times and a device. Each field has a plain
 * getter and setter, and each of the two boolean fields has two getters and two setters under
 * different names, all reading or writing that same field.
 */
package chest.training.exercise.data.model;

import android.support.annotation.Keep;

@Keep
public class WeekPlan {

    /**
     * Boxed, so a plan can exist with no id.
     */
    private Long id;

    private long startTime; // 开始时间

    private long endTime; // 结束时间

    private boolean isNotify; // 是否开启通知

    private int startDay; // 开始的星期

    private int days; // 天数

    private boolean isVitality;

    private long createTimes; // 创建时间

    private long finishTimes; // 完成时间

    private String deviceId; // 设备

    public WeekPlan() {
    }

    /**
     * Takes every field, in the same order as they are declared.
     */
    public WeekPlan(Long id, long startTime, long endTime, boolean isNotify, int startDay, int days, boolean isVitality, long createTimes, long finishTimes, String deviceId) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isNotify = isNotify;
        this.startDay = startDay;
        this.days = days;
        this.isVitality = isVitality;
        this.createTimes = createTimes;
        this.finishTimes = finishTimes;
        this.deviceId = deviceId;
    }


    public long getCreateTimes() {
        return createTimes;
    }

    public int getDays() {
        return days;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getFinishTimes() {
        return finishTimes;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns the same field as isNotify(), so either name gives the same value.
     */
    public boolean getIsNotify() {
        return isNotify;
    }

    /**
     * Returns the same field as isVitality().
     */
    public boolean getIsVitality() {
        return isVitality;
    }

    public int getStartDay() {
        return startDay;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isNotify() {
        return isNotify;
    }

    public boolean isVitality() {
        return isVitality;
    }

    public void setCreateTimes(long createTimes) {
        this.createTimes = createTimes;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFinishTimes(long finishTimes) {
        this.finishTimes = finishTimes;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Writes the same field as setNotify, so a change through either setter shows through both
     * getters.
     */
    public void setIsNotify(boolean isNotify) {
        this.isNotify = isNotify;
    }

    /**
     * Writes the same field as setVitality.
     */
    public void setIsVitality(boolean isVitality) {
        this.isVitality = isVitality;
    }

    public void setNotify(boolean notify) {
        isNotify = notify;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setVitality(boolean vitality) {
        isVitality = vitality;
    }

    /**
     * isNotify is not part of this text, so two plans that differ only in it print alike.
     */
    @Override
    public String toString() {
        return "WeekPlan{" +
                "id=" + id +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", startDay=" + startDay +
                ", days=" + days +
                ", isVitality=" + isVitality +
                ", createTimes=" + createTimes +
                ", finishTimes=" + finishTimes +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }
}
