/*
 * Stand-in for the app's server (http://www.api-host.example/), which can't be had here: a small
 * local HTTP server on the JDK's com.sun.net.httpserver. It serves what its data file stores
 * (api-data.json beside this file: "ad_positions", "ads_config", "update_config"), read again on
 * every request, in the app's response shapes (net/response, net/model), each body encoded as
 * util.ResponseCipher decodes it: Base64 of the JSON's UTF-8 bytes. The app reaches it through the
 * system property "api.base.url" that ApiClient reads (e.g. http://127.0.0.1:18765/).
 */
package chest.training.exercise.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

public final class LocalApiServer {
    /** The data file that ships beside this class, relative to the project folder. */
    public static final File DATA = new File("stubs/chest/training/exercise/server/api-data.json");

    private final HttpServer server;
    private final File data;

    private LocalApiServer(int port, File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts serving data on 127.0.0.1:port. */
    public static LocalApiServer start(int port, File data) throws IOException {
        LocalApiServer localApiServer = new LocalApiServer(port, data);
        localApiServer.server.start();
        return localApiServer;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject stored = new JsonParser().parse(new String(Files.readAllBytes(data.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "success");
        if (path.equals("/ad_position/chesttraining")) {
            // AdsConfigListResponse: the list under "datas"
            JsonElement positions = stored.get("ad_positions");
            answer.addProperty("count", positions.getAsJsonArray().size());
            answer.add("datas", positions);
        } else if (path.equals("/chesttraining/kuy")) {
            // AdsConfigResponse: an AdsConfigModel under "data"
            answer.addProperty("count", 1);
            answer.add("data", stored.get("ads_config"));
        } else if (path.equals("/chesttraining/upgrade")) {
            // UpdateResponse: an UpdateModel under "data"
            answer.addProperty("count", 1);
            answer.add("data", stored.get("update_config"));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Base64.getEncoder().encode(answer.toString().getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
