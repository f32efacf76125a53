// Stand-in for the health cloud service (not rebuilt): a small HTTP server on this machine. It keeps
// the current privacy policy (its version, the app version it came with, and its consent text for
// each language) and answers GET <base>marketing/user/privacy/popup/<language> with it, the text of
// that language (none when it holds none); with no policy it answers flag 0. It holds one user's
// account: GET <base>user/sync/user/info answers its open id, POST <base>user/ins/info takes its
// profile (the body is kept). It keeps the path of every request it gets. The app reaches it through the host it keeps under key_url (DataStore), as
// RetrofitClient reads it, with the base path /health/.
package cloud.health;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HealthServer extends cloud.LocalServer {
    private static final String BASE = "/health/";
    private static final String POPUP = BASE + "marketing/user/privacy/popup/";
    private static final String USER_SYNC = BASE + "user/sync/user/info";
    private static final String USER_PROFILE = BASE + "user/ins/info";

    public final List<String> received = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The profiles the app uploaded, as sent. */
    public final List<String> profiles = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Open id of the user's account; null: no account. */
    public volatile String account;
    private String policyVersion;
    private String appVersion;
    private final Map<String, String> popupTexts = new HashMap<>();

    public HealthServer() throws IOException {
    }

    /** Publishes a privacy policy of this version, with its consent text in one language. */
    public synchronized void publishPolicy(String version, String appVersion, String language, String popupText) {
        if (!version.equals(policyVersion)) {
            popupTexts.clear();
        }
        policyVersion = version;
        this.appVersion = appVersion;
        popupTexts.put(language, popupText);
    }

    /** The service's answer of success around its result. */
    private static JsonObject ok(JsonObject ret) {
        JsonObject answer = new JsonObject();
        answer.addProperty("msg", "");
        answer.addProperty("flag", 1);
        answer.add("ret", ret);
        return answer;
    }

    @Override
    protected synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        received.add(path);
        JsonObject answer = new JsonObject();
        if (path.startsWith(POPUP) && "GET".equals(exchange.getRequestMethod())) {
            if (policyVersion == null) {
                answer.addProperty("msg", "no privacy policy");
                answer.addProperty("flag", 0);
            } else {
                JsonObject ret = new JsonObject();
                ret.addProperty("agreementVersion", policyVersion);
                ret.addProperty("appVersion", appVersion);
                ret.addProperty("privacyPopupContent", popupTexts.get(path.substring(POPUP.length())));
                answer = ok(ret);
            }
        } else if (path.equals(USER_SYNC) && "GET".equals(exchange.getRequestMethod()) && account != null) {
            JsonObject ret = new JsonObject();
            ret.addProperty("openid", account);
            answer = ok(ret);
        } else if (path.equals(USER_PROFILE) && "POST".equals(exchange.getRequestMethod()) && account != null) {
            profiles.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer = ok(new JsonObject());
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        sendJson(exchange, 200, answer.toString());
    }
}
