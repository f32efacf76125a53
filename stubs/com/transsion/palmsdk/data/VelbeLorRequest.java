// Stand-in for com.transsion.palmsdk.data.VelbeLorRequest of the Palm ID sign-in SDK (an outside
// sign-in service, not available here): one authorisation request, its id and options, and the
// outcome the app's screens report on it (result, error or cancel), handed to its callback.
package com.transsion.palmsdk.data;

import android.os.Bundle;

import com.transsion.palmsdk.PalmID;
import com.transsion.palmsdk.VelbeLorParam;

import java.util.UUID;

public class VelbeLorRequest {
    public final String authRequestId = UUID.randomUUID().toString();
    public final VelbeLorParam authParam;
    public final PalmID.AuthCallback callback;
    public boolean hostMode;
    public boolean silentMode;
    public boolean prevLogin;
    public Object authManager;

    public Bundle result;
    public int errorCode;
    public String errorMessage;
    public boolean cancelled;

    public VelbeLorRequest(VelbeLorParam authParam, PalmID.AuthCallback callback) {
        this.authParam = authParam;
        this.callback = callback;
    }

    public String getAuthRequestId() {
        return authRequestId;
    }

    public VelbeLorParam getAuthParam() {
        return authParam;
    }

    public void setAuthManager(Object authManager) {
        this.authManager = authManager;
    }

    public boolean isHostMode() {
        return hostMode;
    }

    public boolean isSilentMode() {
        return silentMode;
    }

    public boolean showPrevLogin() {
        return prevLogin;
    }

    public void setResult(Bundle bundle) {
        result = bundle;
        if (callback != null) {
            callback.onSuccess(new VelbeLorResult(null, bundle.getString("token_info")));
        }
    }

    public void setException(int code, String message) {
        errorCode = code;
        errorMessage = message;
        if (callback != null) {
            callback.onFailure(code, message);
        }
    }

    public void onCancel() {
        cancelled = true;
        if (callback != null) {
            callback.onCancel();
        }
    }
}
