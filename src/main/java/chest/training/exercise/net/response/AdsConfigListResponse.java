/*
 * Response envelope whose datas array Gson reads into a list of ad identifier pairs, beside the
 * inherited code, msg and count.
 */
package chest.training.exercise.net.response;

import com.google.gson.annotations.SerializedName;

import chest.training.exercise.net.model.AdIdsModel;

import java.util.ArrayList;

public final class AdsConfigListResponse extends BaseResponse {


    @SerializedName("datas")
    public ArrayList<AdIdsModel> adIdList;
}
