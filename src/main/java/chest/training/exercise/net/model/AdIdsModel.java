/*
 * Gson-mapped, serializable pair of ad identifier strings, read from the JSON keys admob_id and
 * ad_id.
 */
package chest.training.exercise.net.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class AdIdsModel implements Serializable {

    @SerializedName("admob_id")
    public String admobId;
    @SerializedName("ad_id")
    public String adId;
}
