package chest.training.exercise.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * The server's response encoding: the JSON text's UTF-8 bytes in Base64. decrypt throws on
 * anything else, so ResponseDecryptInterceptor keeps a plain body as it came.
 */
public final class ResponseCipher {

    public static String decrypt(String body) throws Exception {
        String json = new String(Base64.decode(body, Base64.DEFAULT), Charset.forName("UTF-8")).trim();
        if (!json.startsWith("{") && !json.startsWith("[")) {
            throw new IllegalArgumentException("not a Base64 JSON body");
        }
        return json;
    }
}
