package chest.training.exercise.net;

import a.b.i;

import chest.training.exercise.net.response.AdsConfigListResponse;
import chest.training.exercise.net.response.AdsConfigResponse;
import chest.training.exercise.net.response.UpdateResponse;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * <p>
 *      server api
 * </p>
 *
 */
public interface ServerService {


    @GET
    i<AdsConfigListResponse> getAdInfo(@Url String adPositionUrl);



    @GET(value = "chesttraining/kuy")
    i<AdsConfigResponse> getAdsConfig();

    @GET(value = "chesttraining/upgrade")
    i<UpdateResponse> getUpdateConfig();
}
