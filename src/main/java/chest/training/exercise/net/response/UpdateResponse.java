/*
 * Response envelope carrying one update description under data, beside the inherited code, msg and
 * count; toString prints only that model.
 */
package chest.training.exercise.net.response;

import com.google.gson.annotations.SerializedName;

import chest.training.exercise.net.model.UpdateModel;

public final class UpdateResponse extends BaseResponse {


    @SerializedName("data")
    public UpdateModel model;


    @Override
    public final String toString() {
        return "UpdateModel{" +
                "model=" + model +
                '}';
    }
}
