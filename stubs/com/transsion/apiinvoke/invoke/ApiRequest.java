// Stands in for the OS oxygen-bus invoke library's ApiRequest (the phone maker's service library, not to be had): this host runs
// no oxygen bus, so every call is answered at once with a failure; the requests made are kept in order.
package com.transsion.apiinvoke.invoke;

import com.transsion.apiinvoke.invoke.api.ApiCallback;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ApiRequest {
    public static final int RESULT_NO_CHANNEL = -1;
    private static final List<ApiRequest> sent = Collections.synchronizedList(new ArrayList<>());

    public final String channel;
    public final String apiName;
    public final String apiMethod;
    public final List<TypeValuePair> parameters;

    private ApiRequest(Builder builder) {
        channel = builder.channel;
        apiName = builder.apiName;
        apiMethod = builder.apiMethod;
        parameters = new ArrayList<>(builder.parameters);
    }

    public ApiResponse invoke() {
        sent.add(this);
        return new ApiResponse(RESULT_NO_CHANNEL, "channel " + channel + " not connected", null);
    }

    public void invokeAsync(ApiCallback callback) {
        ApiResponse response = invoke();
        if (callback != null) {
            callback.response(response);
        }
    }

    public static List<ApiRequest> getSentRequests() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }

    public static final class Builder {
        private String channel;
        private String apiName;
        private String apiMethod;
        private final List<TypeValuePair> parameters = new ArrayList<>();

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder apiName(String apiName) {
            this.apiName = apiName;
            return this;
        }

        public Builder apiMethod(String apiMethod) {
            this.apiMethod = apiMethod;
            return this;
        }

        public Builder addParameter(TypeValuePair parameter) {
            parameters.add(parameter);
            return this;
        }

        public ApiRequest build() {
            return new ApiRequest(this);
        }
    }
}
