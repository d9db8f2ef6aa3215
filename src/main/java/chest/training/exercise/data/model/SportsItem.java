/*
 * Carries one exercise step, an action id with its time and rest values, and can pass between
 * Android components as a Parcelable; SportsItemConverter also stores lists of it as JSON.
 */
package chest.training.exercise.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

/**
 * Keep stops shrinking tools from removing or renaming the class and its members, which Gson
 * relies on since it maps JSON keys to these field names.
 */
@Keep
public class SportsItem implements Parcelable{

    private int actionId;
    private int time;
    private int rest;

    public SportsItem(){}

    /**
     * Reads the three ints in the same order writeToParcel writes them; changing one order without
     * the other swaps the values.
     */
    protected SportsItem(Parcel in) {
        actionId = in.readInt();
        time = in.readInt();
        rest = in.readInt();
    }

    public SportsItem(Long id, long recordTime, int actionId, int time, int rest) {
        this.actionId = actionId;
        this.time = time;
        this.rest = rest;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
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

    @Override
    public String toString() {
        return "SportsItem{" +
                "actionId=" + actionId +
                ", time=" + time +
                ", rest=" + rest +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(actionId);
        dest.writeInt(time);
        dest.writeInt(rest);
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<SportsItem> CREATOR = new Creator<SportsItem>() {
        @Override
        public SportsItem createFromParcel(Parcel in) {
            return new SportsItem(in);
        }

        @Override
        public SportsItem[] newArray(int size) {
            return new SportsItem[size];
        }
    };
}
