/*
 * Response envelope carrying one ad configuration object under data, beside the inherited code,
 * msg and count; toString prints only that object.
 */
package chest.training.exercise.net.response;

import com.google.gson.annotations.SerializedName;

import chest.training.exercise.net.model.AdsConfigModel;

public final class AdsConfigResponse extends BaseResponse {


    @SerializedName("data")
    public AdsConfigModel model;

    @Override
    public final String toString() {
        return "AdsConfigResponse{" +
                "model=" + model +
                '}';
    }
}
