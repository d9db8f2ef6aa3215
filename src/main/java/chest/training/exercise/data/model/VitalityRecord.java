/*
 * Records one growth-value entry with an id, a date, a time and a title; its setters return the
 * same object so a record can be built in one chained expression.
 */
package chest.training.exercise.data.model;

import android.support.annotation.Keep;

import java.util.Date;

@Keep
public class VitalityRecord {

    /**
     * Boxed, so a record can hold no id at all.
     */
    private Long id;

    private Date date;

    /**
     * Stored apart from date as a plain long; nothing here keeps the two in step.
     */
    private long time;

    /**
     * 成长值
     */
    private int growth;

    private String title;

    public VitalityRecord() {
    }

    public VitalityRecord(Long id, Date date, long time, int growth, String title) {
        this.id = id;
        this.date = date;
        this.time = time;
        this.growth = growth;
        this.title = title;
    }

    public Date getDate() {
        return date;
    }


    public int getGrowth() {
        return growth;
    }

    public Long getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter returns this, so new VitalityRecord().setDate(d).setGrowth(5) builds and fills a
     * record in one expression.
     */
    public VitalityRecord setDate(Date date) {
        this.date = date;
        return this;
    }

    public VitalityRecord setGrowth(int growth) {
        this.growth = growth;
        return this;
    }

    public VitalityRecord setId(Long id) {
        this.id = id;
        return this;
    }

    public VitalityRecord setTime(long time) {
        this.time = time;
        return this;
    }

    public VitalityRecord setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Lists every field, which suits logging.
     */
    @Override
    public String toString() {
        return "VitalityRecord{" +
                "id=" + id +
                ", date=" + date +
                ", time=" + time +
                ", growth=" + growth +
                ", title='" + title + '\'' +
                '}';
    }
}
