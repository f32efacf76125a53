// Stand-in for the Wiz watches' firmware server (not rebuilt): a small HTTP server on this machine.
// It keeps the firmware files it is given, one latest version a device model, and answers the
// version query (POST <base>/version/query with the watch's model and current version): code 200
// with the file's URL, size and MD5 when its version is newer than the watch's, else code 200 with
// no data. It serves each file under <base>/files/<name>. The app reaches it through
// download.Downloader.otaBaseUrl, set to url().
package cloud.ota;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public final class OtaServer extends cloud.LocalServer {
    private static final String BASE = "/watchota-api/ota/";

    private static final class Firmware {
        String version;
        String name;
        byte[] bytes;
        String description;
    }

    private final Map<String, Firmware> latest = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    public OtaServer() throws IOException {
    }

    /** The base URL the app's version query is pointed at. */
    @Override
    public String url() {
        return super.url() + BASE;
    }

    /** Publishes a firmware file as the latest version of a device model. */
    public synchronized void publish(String deviceModel, String version, String name, byte[] bytes, String description) {
        Firmware firmware = new Firmware();
        firmware.version = version;
        firmware.name = name;
        firmware.bytes = bytes;
        firmware.description = description;
        latest.put(deviceModel, firmware);
        files.put(name, bytes);
    }

    @Override
    protected synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals(BASE + "version/query") && "POST".equals(exchange.getRequestMethod())) {
                JsonObject query = JsonParser.parseString(
                        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                sendJson(exchange, 200, new Gson().toJson(answer(query)));
            } else if (path.startsWith(BASE + "files/") && files.containsKey(path.substring(BASE.length() + 6))) {
                send(exchange, 200, "application/octet-stream", files.get(path.substring(BASE.length() + 6)));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(JsonObject query) throws Exception {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "ok");
        String model = query.has("deviceModel") ? query.get("deviceModel").getAsString() : "";
        String current = query.has("currentVersion") ? query.get("currentVersion").getAsString() : "";
        Firmware firmware = latest.get(model);
        if (firmware != null && compare(firmware.version, current) > 0) {
            JsonObject data = new JsonObject();
            data.addProperty("version", firmware.version);
            data.addProperty("externalVersion", firmware.version);
            data.addProperty("deviceModel", model);
            data.addProperty("deviceExternalModel", model);
            data.addProperty("filePath", url() + "files/" + firmware.name);
            data.addProperty("fileSize", firmware.bytes.length);
            data.addProperty("fileMd5", md5(firmware.bytes));
            data.addProperty("isForce", 0);
            data.addProperty("description", firmware.description);
            answer.add("data", data);
        }
        return answer;
    }

    /** Compares dotted versions number by number ("1.10" is newer than "1.9"); a missing part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private static String md5(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
