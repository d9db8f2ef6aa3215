/*
 * Replaces each response body with its decrypted text, keeping the content type; if decryption
 * throws, the body is rebuilt from the raw text so callers still get readable content.
 */
package chest.training.exercise.net;

import android.text.TextUtils;

import chest.training.exercise.util.Logger;
import chest.training.exercise.util.ResponseCipher;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * <p>
 * 解密响应内容；解密失败时原样返回
 * </p>
 *
 */

public final class ResponseDecryptInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        if (body != null) {
            // string() consumes the body, so it cannot be passed on and both branches must build a
            // new one.
            String ciphertext = body.string();
            MediaType contentType = body.contentType();
            try {
                // An empty or null result becomes an empty body.
                String decrypt = ResponseCipher.decrypt(ciphertext);
                Logger.log("OkHttp", "==========OkHttp=======>>>1" + decrypt);
                response = response.newBuilder()
                        .body(ResponseBody.create(contentType, TextUtils.isEmpty(decrypt) ? "" : decrypt))
                        .build();

            } catch (Exception e) {
                Logger.log("OkHttp", "==========OkHttp=======>>>2:" + ciphertext);
                response = response.newBuilder()
                        .body(ResponseBody.create(contentType, TextUtils.isEmpty(ciphertext) ? "" : ciphertext))
                        .build();
            }
            return response;
        } else {
            // With no body there is nothing to decrypt; the response passes on as a rebuilt copy.
            return response.newBuilder().build();
        }
    }
}
