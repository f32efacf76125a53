package com.transsion.palmsdk;

import android.os.Bundle;

import http.HttpRequestTask;
import tracking.event.EventTracker;

/** Hands an open-API answer to the caller's callback and reports its outcome (sdk_openapi_callback). */
public final class OpenApiResultCallback implements HttpRequestTask.Result {
    public final PalmID.OpenApiCallback callback;
    public final Bundle bundle;

    public OpenApiResultCallback(PalmID.OpenApiCallback callback, Bundle bundle) {
        this.callback = callback;
        this.bundle = bundle;
    }

    @Override
    public void onSuccess(String body) {
        callback.onSuccess(body);
        bundle.putString("ti_s_result", "success");
        report();
    }

    @Override
    public void onFailure(int code, String message) {
        callback.onFailure(code, message);
        bundle.putString("ti_s_result", "failure");
        bundle.putInt("errcode", code);
        report();
    }

    private void report() {
        EventTracker tracker = new EventTracker("sdk_openapi_callback", 7710);
        tracker.addExtras(bundle);
        tracker.report();
    }
}
