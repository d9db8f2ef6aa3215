/*
 * Describes one exercise action: its index, name, unit, per-repetition duration, count or seconds,
 * rest, image path and video path. The getters and setters store values unchecked, @Keep keeps the
 * members through code shrinking, and toString lists most fields for logging.
 */
package chest.training.exercise.data.model;

import android.support.annotation.Keep;

@Keep
public class SportsAction {

    /**
     * Boxed and null until set; actionId is a separate int that nothing here ties to it.
     */
    private Long id;

    private int actionId; // butt_action_name 的下标

    private String name;

    private String unit; // 空: 按次数; 非空: 按秒

    private int duration; // 每次动作的毫秒数

    /**
     * A plain int with no check; what it counts depends on unit, so a reader has to look at unit
     * first.
     */
    private int time; // 次数或秒数

    private int rest; // 休息秒数

    private String imagePath; // assets 目录

    private String videoPath; // YouTube 视频 id

    public SportsAction() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public String toString() {
        // videoPath is not printed, so two actions that differ only in their video print the same.
        return "SportsAction{" +
                "id=" + id +
                ", actionId=" + actionId +
                ", name='" + name + '\'' +
                ", unit='" + unit + '\'' +
                ", duration=" + duration +
                ", time=" + time +
                ", rest=" + rest +
                ", imagePath='" + imagePath + '\'' +
                '}';
    }
}
