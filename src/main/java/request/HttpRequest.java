package request;

import callback.ActivityResultListener;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;
import org.pelvolix.http.framework.HttpEnum;
import org.pelvolix.http.framework.HttpException;

/** The HTTP framework's request, sent through the process's client (http.HttpClient); the listener is called on OkHttp's thread. */
public final class HttpRequest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public static final class Builder {
        public final String url;
        public HttpEnum.RequestMethod method = HttpEnum.RequestMethod.GET;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public JSONObject body;

        public Builder(String url) {
            this.url = url;
        }

        public Builder header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder jsonBody(JSONObject body) {
            this.body = body;
            return this;
        }

        public void execute(final ActivityResultListener listener) {
            Request.Builder request = new Request.Builder().url(url);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            RequestBody requestBody = body == null ? null : RequestBody.create(body.toString(), JSON);
            if (requestBody == null && method != HttpEnum.RequestMethod.GET && method != HttpEnum.RequestMethod.DELETE) {
                requestBody = RequestBody.create("", JSON);
            }
            request.method(method.name(), requestBody);
            http.HttpClient.getInstance().client.newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    listener.onFailure(new HttpException(-1, e.getMessage(), e));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try (Response answer = response) {
                        String text = answer.body() == null ? "" : answer.body().string();
                        if (answer.isSuccessful()) {
                            listener.onSuccess(new HttpResponse(answer.code(), text));
                        } else {
                            listener.onFailure(new HttpException(answer.code(), text, null));
                        }
                    }
                }
            });
        }
    }

    private HttpRequest() {
    }
}
