/*
 * Wraps a single hour value; two instances count as equal when their hours match.
 */
package chest.training.exercise.data.model;

import android.support.annotation.Keep;

@Keep
public class WorkoutTime {
    private int hour;

    /**
     * Uses the hour itself as the hash, consistent with equals.
     */
    @Override
    public int hashCode() {
        return hour;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof WorkoutTime && hour == ((WorkoutTime) obj).getHour();
    }

    public int getHour() {
        return hour;
    }

    /**
     * Returns this for chaining.
     */
    public WorkoutTime setHour(int hour) {
        this.hour = hour;
        return this;
    }

    @Override
    public String toString() {
        return "WorkoutTime{" +
                "hour=" + hour +
                '}';
    }
}
