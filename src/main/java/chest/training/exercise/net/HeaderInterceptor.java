/*
 * Adds a fixed set of headers to every outgoing request: app id and version code, Android SDK
 * level, current time in milliseconds, device id, a locale value, the lower-cased country of the
 * app's locale and the default time zone id.
 */
package chest.training.exercise.net;

import android.os.Build;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.util.AppInstallChecker;

import java.io.IOException;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {

        // addHeader appends, so a header already on the request is sent twice rather than
        // replaced; the timestamp is taken anew for each request.
        Request newRequest = chain.request().newBuilder()
                .addHeader("appId", "chest.training.exercise")
                .addHeader("app-version-code", "6")//App version code
                .addHeader("osv", String.valueOf(Build.VERSION.SDK_INT))//Android system version code
                .addHeader("timestamp", String.valueOf(System.currentTimeMillis()))
                .addHeader("device-id", AppInstallChecker.getDeviceId(ChestApplication.getInstance()))
                .addHeader("local", AppInstallChecker.getLocal(ChestApplication.getInstance()))
                .addHeader("lan", ChestApplication.getInstance().getResources().getConfiguration().locale.getCountry().toLowerCase())
                .addHeader("time-zone", TimeZone.getDefault().getID())

                .build();
        return chain.proceed(newRequest);
    }
}
