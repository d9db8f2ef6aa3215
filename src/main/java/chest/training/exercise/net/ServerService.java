/*
 * Declares the server calls as Retrofit endpoints that return RxJava Observables; get an
 * implementation through ApiClient.create.
 */
package chest.training.exercise.net;

import io.reactivex.Observable;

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
    Observable<AdsConfigListResponse> getAdInfo(@Url String adPositionUrl);



    /**
     * Resolved against the base URL.
     */
    @GET(value = "chesttraining/kuy")
    Observable<AdsConfigResponse> getAdsConfig();

    @GET(value = "chesttraining/upgrade")
    Observable<UpdateResponse> getUpdateConfig();
}
