package com.transsion.palmsdk;

import android.os.Bundle;

import com.transsion.palmsdk.data.VelbeLorResult;

import tracking.event.EventTracker;

/** Hands a login's outcome to the caller's callback and reports it (sdk_start_auth_callback). */
public final class AuthCallbackWrapper implements PalmID.AuthCallback {
    public final PalmSdkClient client;
    public final PalmID.AuthCallback callback;

    public AuthCallbackWrapper(PalmSdkClient client, PalmID.AuthCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        if (callback != null) {
            callback.onFailure(errorCode, errorMessage);
        }
        Bundle bundle = new Bundle();
        bundle.putString("ti_s_result", "failure");
        bundle.putInt("errcode", errorCode);
        report(bundle);
    }

    @Override
    public void onSuccess(VelbeLorResult result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
        client.notifyLoginStateChanged(true);
        Bundle bundle = new Bundle();
        bundle.putString("ti_s_result", "success");
        report(bundle);
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
        Bundle bundle = new Bundle();
        bundle.putString("ti_s_result", "cancel");
        report(bundle);
    }

    private void report(Bundle bundle) {
        bundle.putString("appid", client.authParam.getAppid());
        EventTracker tracker = new EventTracker("sdk_start_auth_callback", 7710);
        tracker.addExtras(bundle);
        tracker.report();
    }
}
