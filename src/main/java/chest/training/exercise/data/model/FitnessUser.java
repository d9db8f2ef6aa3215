/*
 * Plain data holder for the user's profile: device id, age, gender, height and weight with their
 * unit codes, level, growth value and an hour. Each value sits behind a getter and setter that
 * store it unchecked, and @Keep keeps the class and its members through code shrinking.
 */
package chest.training.exercise.data.model;

import android.support.annotation.Keep;

@Keep
public class FitnessUser {

    private Long id;

    private String deviceId;

    private int age;

    private int gender;

    private int heightUnit; // 0 cm

    private int weightUnit; // 0 kg

    /**
     * Level and growth are set independently; nothing here changes the level when growth changes.
     */
    private int level;

    private int growth; // 成长值

    /**
     * Height and weight are kept as text, not numbers, so a reader has to parse them and deal with
     * null or text that does not parse.
     */
    private String height;

    private String weight;

    private int hour; // 最常训练的小时, v2 加入

    public FitnessUser() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getHeightUnit() {
        return heightUnit;
    }

    public void setHeightUnit(int heightUnit) {
        this.heightUnit = heightUnit;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getGrowth() {
        return growth;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }
}
