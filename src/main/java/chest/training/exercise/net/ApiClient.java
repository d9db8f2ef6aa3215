/*
 * Builds one shared Retrofit setup for the app's server calls: an OkHttp client with fixed
 * timeouts and three interceptors, Gson for bodies and RxJava2 for return types. getInstance
 * builds it on first use, and create hands out service interfaces such as ServerService bound to
 * that client. The logging interceptor is static and shared, so disableLogging silences logging
 * whether it runs before or after the instance exists.
 */
package chest.training.exercise.net;

import android.content.Context;

import chest.training.exercise.util.AppInfo;

import com.google.gson.Gson;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    private static boolean debugEnabled = true;
    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    // the server's address; the system property "api.base.url" points the app at another one,
    // such as the local stand-in server (stubs/chest/training/exercise/server)
    private static final String BASE_URL = System.getProperty("api.base.url", "http://www.api-host.example/");

    /**
     * Setting the level on the shared interceptor also reaches a client that was already built;
     * the flag covers a client built later.
     */
    public static void disableLogging() {
        debugEnabled = false;
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    }

    /**
     * The holder class loads on the first call, so the client is built once, lazily, without
     * locking.
     */
    public static ApiClient getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns an absolute URL carrying the package name, version code, version name and API
     * version 1 as query parameters, ready for ServerService.getAdInfo.
     */
    public static String getAdUrl(Context context) {
        return BASE_URL + "ad_position/chesttraining" + new StringBuffer()
                .append("?app_id=")
                .append(context.getPackageName())
                .append("&app_version_code=")
                .append(AppInfo.getVersionCode(context))
                .append("&app_version_name=")
                .append(AppInfo.getVersionName(context))
                .append("&api_version=")
                .append("1")
                .toString();
    }

    private final int connectTimeout = 25; //单位秒
    private final int readTimeout = 25; //单位秒
    private final String baseUrl = BASE_URL;


    private final OkHttpClient client;
    private final Retrofit retrofit;

    private ApiClient() {

        // Interceptors run in the order added, so logging sees a request before HeaderInterceptor
        // adds its headers and a response after it is decrypted; redirect responses come back as
        // they are instead of being followed.
        client = new OkHttpClient().newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(readTimeout, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor.setLevel(debugEnabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                .addInterceptor(new ResponseDecryptInterceptor())
                .addInterceptor(new HeaderInterceptor())
                .followRedirects(false)
                .build();

        Retrofit.Builder builder = new Retrofit.Builder();

        builder.client(client);

        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);

        RxJava2CallAdapterFactory adaptersFactory = RxJava2CallAdapterFactory.create();
        builder.addCallAdapterFactory(adaptersFactory);

        builder.baseUrl(baseUrl);


        this.retrofit = builder.build();
    }


    public final <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }


    private static final class SingletonHolder {
        public static final ApiClient instance = new ApiClient();
    }
}
