/*
 * Finishes a pending VelbeLorRequest once the token endpoint answers an authorization-code
 * exchange. On data it reports a success event and delivers a result bundle with the account's
 * profile and the returned tokens. On a server error it fails the request with the server's code.
 * From onKeyApplied it restarts the exchange through AuthManager.requestAccessToken with the
 * stored request id and code.
 */
package palm.auth;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.transsion.palmsdk.data.VelbeLorRequest;
import com.transsion.xuanniao.account.auth.data.AuthTokenRes;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.model.data.AccountRes;

import account.network.AccountApiCallback;

import tracking.event.EventTracker;

import session.AccountManager;

import org.json.JSONObject;

public final class AuthTokenCallback extends AccountApiCallback<AuthTokenRes> {

    public final AuthManager authManager;
    public final Context context2;
    public final VelbeLorRequest request;
    public final String requestId;
    public final String authCode;

    /**
     * The first context goes to the base callback and the second is kept for account lookups and
     * retries; AuthManager passes the same context for both.
     */
    public AuthTokenCallback(AuthManager authManager2, Context context, Context context22, VelbeLorRequest velbeLorRequest, String requestId, String authCode) {
        super(context, AuthTokenRes.class);
        authManager = authManager2;
        context2 = context22;
        request = velbeLorRequest;
        this.requestId = requestId;
        this.authCode = authCode;
    }

    @Override
    public final void onDataReceived(String SubModule, Object data) {
        VelbeLorRequest request = this.request;
        AuthTokenRes res = (AuthTokenRes) data;
        try {
            // Account info is read when the reply arrives; without it the result carries no
            // user_info or linked_id.
            AccountRes bean = AccountManager.AccountHolder.instance.getAccountInfo(context2);
            Bundle result = new Bundle();
            try {
                if (bean != null) {
                    JSONObject userObj = new JSONObject();
                    userObj.put("nickName", bean.nickname);
                    userObj.put("userName", bean.username);
                    userObj.put("avatarUrl", bean.avatarUrl);
                    result.putString("user_info", userObj.toString());
                    // linked_id is the account id's hashCode as a decimal string, the same form
                    // authorizeScope returns.
                    result.putString("linked_id", String.valueOf(bean.xuanniaoId.hashCode()));
                }
                JSONObject obj = new JSONObject();
                obj.put("access_token", res.accessToken);
                obj.put("refresh_token", res.refreshToken);
                obj.put("expires_in", res.expiresIn);
                obj.put("open_id", res.openId);
                result.putString("token_info", obj.toString());
            } catch (Exception e) {
                // A failure while filling the JSON is only logged, and the partly filled bundle is
                // still delivered as a success.
                Log.d("com.palm.id.log", Log.getStackTraceString(e));
            }
            Bundle extras = new Bundle();
            extras.putString("appid", request.getAuthParam().getAppid());
            extras.putString("version", "2.0.0.48");
            extras.putString("ti_s_result", "success");
            EventTracker tracker = new EventTracker("sdk_auth_result", 7710);
            tracker.addExtras(extras);
            tracker.report();
            request.setResult(result);
        } catch (Exception e2) {
            // Exceptions outside that block, such as from reading the app id, fail the request
            // with 40104 and send a failure event.
            request.setException(40104, e2.getMessage());
            Bundle extras2 = new Bundle();
            ActivityResultListener.attachRequest(request, extras2);
            extras2.putString("ti_s_result", "failure");
            extras2.putInt("errcode", 40104);
            AddressCallback.sendAuthResult("sdk_auth_result", extras2);
        }
    }

    /**
     * The server's code and message go to the request unchanged, and the same code is reported in
     * the failure event.
     */
    @Override
    public final void showError(BaseData data, String SubModule) {
        VelbeLorRequest request = this.request;
        request.setException(data.code, data.message);
        Bundle extras = new Bundle();
        ActivityResultListener.attachRequest(request, extras);
        extras.putString("ti_s_result", "failure");
        extras.putInt("errcode", data.code);
        EventTracker tracker = new EventTracker("sdk_auth_result", 7710);
        tracker.addExtras(extras);
        tracker.report();
    }

    /**
     * Starts a new exchange with the same request id and code; requestAccessToken builds a fresh
     * callback and request body.
     */
    @Override
    public final void onKeyApplied() {
        String requestId = this.requestId;
        String code = this.authCode;
        AuthManager.requestAccessToken(authManager, context2, requestId, code);
    }
}
