/*
 * Handles the OkHttp reply to an authorization request and drives the auth activity to an outcome.
 * A transport failure, or any exception while reading the reply, ends in onAuthError with code
 * 40104. A body with a positive errorCode or code ends in onAuthError, except that code 40055
 * retries the request once. Otherwise the returned state must match the auth parameters. A
 * returned code is then either exchanged for a token or packed with account details into the
 * activity's result, and the activity finishes.
 */
package app.velbelor;

import storage.StorageUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.transsion.palmsdk.VelbeLorParam;
import com.transsion.xuanniao.account.auth.view.PalmAuthActivity2;
import com.transsion.xuanniao.account.model.data.AccountRes;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

import palm.auth.AuthReportHelper;

import tracking.event.EventTracker;

import account.AccountManager;

import androidx.annotation.NonNull;

/**
 * 请求回调方法封装类
 */
public final class VelbeLorCallback implements Callback {
    private static final String TAG = "com.palm.id.log";

    public final PalmAuthActivity2 activity;
    public final VelbeLorParam authParam;

    public VelbeLorCallback(PalmAuthActivity2 activity, VelbeLorParam authParam) {
        this.activity = activity;
        this.authParam = authParam;
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        // Failures are logged with the full stack trace, then reported to the activity and to
        // tracking with the request's base parameters.
        Log.d(TAG, Log.getStackTraceString(e));
        activity.onAuthError(40104, e.getMessage());
        Bundle bundle = new Bundle();
        AuthReportHelper.putBaseParams(activity.authRequest, bundle);
        bundle.putString("ti_s_result", "failure");
        EventTracker tracker = new EventTracker("sdk_auth_result",
                7710);
        tracker.addExtras(bundle);
        tracker.report();
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        try {
            int code = response.code();
            // The body can be read only once, so it is kept in a local for both logging and
            // parsing.
            String body = response.body().string();
            Log.d(TAG, "onResponse code = " + code);
            // A non-200 status is only logged; parsing continues, and the JSON decides the
            // outcome.
            if (code != 200) {
                Log.d(TAG, "onResponse body = " + body);
            }
            // A body that is not JSON throws here and ends in the outer catch as error 40104.
            JSONObject jsonObject = new JSONObject(body);
            int errorCode;
            //授权过程中出现问题
            if ((errorCode = jsonObject.optInt("errorCode", 0)) > 0 || (jsonObject.optInt("code")) > 0) {
                //授权过程中出现问题
                String msg;
                if (errorCode > 0) {
                    msg = jsonObject.optString("error_description");
                    activity.onAuthError(errorCode, msg);
                } else {
                    // Reached only when the errorCode field was not positive, so the error comes
                    // from the code field instead. For example, {"code":40055,"message":"x"} gives
                    // errorCode 40055 and message "x".
                    errorCode = jsonObject.optInt("code");
                    msg = jsonObject.optString("message");
                    // 40055 只重试一次
                    if (errorCode == 40055 && !activity.hasRetried) {
                        // The flag is set before retrying, so a second 40055 reply goes to
                        // onAuthError instead of looping.
                        activity.hasRetried = true;
                        activity.presenter.requestAuth(activity);
                    } else {
                        activity.onAuthError(errorCode, msg);
                    }
                }
                // The failure event is sent on every error-body path, including the retry, with
                // errcode set to the code that was picked.
                Bundle bundle = new Bundle();
                bundle.putString("appid", activity.authRequest.getAuthParam().getAppid());
                bundle.putString("version", "2.0.0.48");
                bundle.putString("ti_s_result", "failure");
                bundle.putInt("errcode", errorCode);
                EventTracker tracker = new EventTracker("sdk_auth_result",
                        7710);
                tracker.addExtras(bundle);
                tracker.report();
                return;
            }
            // getString throws if state is missing, which also ends in error 40104 through the
            // outer catch.
            String state = jsonObject.getString("state");
            // A reply whose state differs from the one sent is rejected before any code is used;
            // this path sends no tracking event.
            if (!TextUtils.equals(state, authParam.getState())) {
                activity.onAuthError(40104, "state data error");
                return;
            }
            // Only a body with a code field completes the flow; without one, the method returns
            // after the state check without a callback.
            if (jsonObject.has("code")) {
                //是否需要用code换取token
                if (authParam.isReqToken()) {
                    // When the parameters ask for a token, the code is handed to requestToken and
                    // nothing is set as the result here.
                    final String authCode = jsonObject.getString("code");
                    PalmAuthActivity2.requestToken(activity, authCode);
                    return;
                }

                Bundle data = new Bundle();
                try {
                    // Account fields are added only when an account is present; token_info is
                    // added either way.
                    AccountRes accountRes = AccountManager.Holder.INSTANCE.getAccount(activity);
                    if (accountRes != null) {
                        String userInfo = new JSONObject()
                                .put("nickName", accountRes.nickname)
                                .put("userName", accountRes.username)
                                .put("avatarUrl", accountRes.avatarUrl)
                                .toString();
                        data.putString("user_info", userInfo);
                        // Sends the account id as the decimal text of its hash code, not the id
                        // itself.
                        data.putString("linked_id", String.valueOf(accountRes.xuanniaoId.hashCode()));
                        data.putString("linked_pkg", activity.getPackageName());
                        data.putString("linked_bd", StorageUtils.getLinkedBd());
                    }
                    String tokenInfo = new JSONObject()
                            .put("auth_code", jsonObject.getString("code"))
                            .put("open_id", jsonObject.optString("open_id"))
                            .toString();
                    data.putString("token_info", tokenInfo);
                } catch (Exception e) {
                    // A failure while building the bundle is only logged, so the result may lack
                    // token_info or the account fields but is still delivered.
                    Log.d(TAG, Log.getStackTraceString(e));
                }

                /*
                上报 sdk 调用成功
                 */
                Bundle bundle = new Bundle();
                bundle.putString("appid", activity.authRequest.getAuthParam().getAppid());
                bundle.putString("version", "2.0.0.48");
                bundle.putString("ti_s_result", "success");
                EventTracker tracker = new EventTracker("sdk_auth_result", 7710);
                tracker.addExtras(bundle);
                tracker.report();

                // The result is set before finish, so it is in place when the activity closes.
                activity.authRequest.setResult(data);
                activity.finish();
            }
        } catch (Exception e) {
            // Any exception from parsing or the callbacks above is reported as error 40104 with
            // the exception message.
            Log.d(TAG, Log.getStackTraceString(e));
            activity.onAuthError(40104, e.getMessage());
        }
    }
}
