/*
 * Runs the account session and app authorization flows against the account server: logout,
 * synchronous token refresh, profile fetch, and an authorization-code flow that can go on to
 * exchange the code for tokens. authorizeScope checks connectivity and sends the stored bearer
 * token with the app's identity headers. On the response it either fails the VelbeLorRequest,
 * finishes it with an auth code, or hands off to requestAccessToken, whose AuthTokenCallback
 * finishes the request. Server code 40055 makes authorizeScope call refreshLocalToken and, if that
 * succeeds, start over. Login flag, tokens and account info live in AccountManager and the
 * AccountPrefs preferences, which the refresh writes and the profile fetch reads.
 */
package palm.auth;

import common.LoginGuard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import annotations.NonNull;

import auth.AuthPresenter;

import account.network.AccountApiCallback;
import account.network.NetworkProxy;
import account.palmid.VelbeLorManager;

import com.google.android.gms.common.internal.m0_2;
import com.google.gson.Gson;
import com.transsion.palmsdk.VelbeLorParam;
import com.transsion.palmsdk.PalmID;
import com.transsion.palmsdk.data.VelbeLorRequest;
import com.transsion.dalnolix.qiwo.DeviceMapCallback;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.auth.data.AuthTokenReq;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.model.data.AccountRes;
import com.transsion.xuanniao.account.model.data.CommReq;
import com.transsion.xuanniao.account.model.data.Config;
import com.transsion.xuanniao.account.model.data.LoginRes;

import tracking.event.EventTracker;

import session.AccountManager;

import util.ContextUtils;

import sync.AccountSyncHelper;
import broadcast.LocalBroadcastHelper;
import base.BaseActivity;

import api.ApiPaths;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

public final class AuthManager {

    public static AuthManager instance;

    /**
     * Double-checked locking on the class creates the single instance on the first call.
     */
    public static AuthManager getInstance() {
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    /**
     * With silent set, only local state is cleared and a sync runs with no extras. Otherwise the
     * server logout is requested first, and local state is cleared only when it succeeds.
     */
    public final void logout(Context context, boolean silent) {
        Log.d("com.palm.id.log", "logout");
        if (silent) {
            ContextUtils.clearLoginState(context);
            m0_2.b();
            AccountSyncHelper.sync(context, null);
            return;
        }
        NetworkProxy.getAsync(context, ApiPaths.buildPath("/sdk/login/logout"), null, new AccountApiCallback<BaseData>(context, BaseData.class) {
            @Override
            public final void onDataReceived(String SubModule, Object data) {
                Log.d("com.palm.id.log", "logout onSuccess");
                ContextUtils.clearLoginState(context);
                m0_2.b();
                AccountSyncHelper.sync(context, null);
            }

            // On a server error local login state is kept; the code and message go out as a local
            // SILENT_LOGOUT broadcast instead.
            @Override
            public final void showError(BaseData data, String SubModule) {
                Intent intent = new Intent("intent.action.SILENT_LOGOUT");
                intent.putExtra("error_code", data.code);
                intent.putExtra("error_message", data.message);
                LocalBroadcastHelper.getInstance(context).sendBroadcast(intent);
            }

            @Override
            public final void onKeyApplied() {
                // Runs the whole logout again with the same arguments, building a new request and
                // callback.
                AuthManager.this.logout(context, silent);
            }
        });
    }

    /**
     * Exchanges a refresh token for new tokens and returns true only when an HTTP success is
     * parsed and saved. Every other path returns false and, when a callback is given, reports a
     * code through callback.a. The Response comes straight back from NetworkProxy.postJson, so the
     * outcome is settled when this returns. A null or empty argument falls back to the stored
     * config's token, but the original argument still decides the relogin flag and sync below.
     */
    public static boolean refreshLocalToken(final Context context, String refreshToken, final PalmID.a_2 callback) {
        Log.d("com.palm.id.log", "refreshLocalToken -----> start");
        String refreshToken2 = refreshToken;
        final AccountManager manager = AccountManager.AccountHolder.instance;
        if (refreshToken2 == null || refreshToken2.length() <= 0) {
            manager.ensureLoaded(context);
            Config config = manager.getConfig();
            if (config != null) {
                refreshToken2 = config.refreshToken;
            } else {
                // No stored config means no token, which ends in the 40105 "not login" report
                // below.
                refreshToken2 = "";
            }
        }
        if (!TextUtils.isEmpty(refreshToken2)) {
            HashMap param = DeviceMapCallback.singleEntryMap("refreshToken", refreshToken2);
            try {
                Response resp = NetworkProxy.postJson(context, ApiPaths.buildPath("/sdk/login/refresh-token"), param);
                if (resp != null && resp.isSuccessful()) {
                    String body = resp.body().string();
                    Log.d("com.palm.id.log", "refreshLocalToken -----> success");
                    LoginRes.SdkToken sdkToken = new Gson().fromJson(body, LoginRes.SdkToken.class);
                    manager.saveTokens(context, sdkToken.accessToken, sdkToken.refreshToken);
                    // This is the same preferences file fetchAccount reads is_logged_in from, so a
                    // successful refresh re-enables profile fetching.
                    SharedPreferences sp2 = context.getApplicationContext().getSharedPreferences("AccountPrefs", 0);
                    SharedPreferences.Editor edit = sp2.edit();
                    edit.putBoolean("is_logged_in", true);
                    edit.putLong("key_refresh_time", System.currentTimeMillis());
                    // The relogin flag and the notifying sync happen only when the caller passed a
                    // token; a refresh with the stored token, as authorizeScope does by passing
                    // null, skips both.
                    if (!TextUtils.isEmpty(refreshToken)) {
                        edit.putBoolean("key_tudc_relogin", true);
                    }
                    edit.apply();
                    if (!TextUtils.isEmpty(refreshToken)) {
                        Bundle b2 = new Bundle();
                        b2.putBoolean("notify", true);
                        b2.putBoolean("is_login", true);
                        m0_2.b();
                        AccountSyncHelper.sync(context, b2);
                    }
                    // callback.b receives the new access token, while callback.a receives a code
                    // and message on each failure path.
                    if (callback != null) {
                        callback.b(sdkToken.accessToken);
                    }
                    return true;
                } else if (resp == null || resp.code() != 400) {
                    if (resp == null) {
                        Log.d("com.palm.id.log", "refreshLocalToken -----> response = null");
                        if (callback != null) {
                            callback.a(40104, "response is null");
                        }
                        return false;
                    }
                    // Example: a 503 response is closed and reported as 40104 with "response code
                    // = 503", and the method then returns false at the end.
                    resp.close();
                    if (callback != null) {
                        callback.a(40104, "response code = " + resp.code());
                    }
                } else {
                    try {
                        String body2 = resp.body().string();
                        Log.d("com.palm.id.log", "refreshLocalToken -----> " + body2);
                        BaseData data = (BaseData) new Gson().fromJson(body2, BaseData.class);
                        // Server code 400006 also clears local login state and syncs, and the
                        // caller gets 40105 with the server message. Any other code gets 40104
                        // with "code,message", so code 7 with message x gives "7,x".
                        if (data.code == 400006) {
                            ContextUtils.clearLoginState(context);
                            m0_2.b();
                            AccountSyncHelper.sync(context, null);
                            if (callback != null) {
                                callback.a(40105, data.message);
                            }
                        } else if (callback != null) {
                            callback.a(40104, data.code + "," + data.message);
                        }
                    } catch (Exception e) {
                        // If a 400 body cannot be parsed, the log records it and the callback
                        // gets 40104.
                        Log.d("com.palm.id.log", Log.getStackTraceString(e));
                        if (callback != null) {
                            callback.a(40104, e.getMessage());
                        }
                    }
                }
            } catch (Exception e2) {
                // Any exception thrown while sending or reading outside the 400 branch ends with
                // 40104 and the exception message.
                Log.d("com.palm.id.log", Log.getStackTraceString(e2));
                if (callback != null) {
                    callback.a(40104, e2.getMessage());
                }
                return false;
            }
        } else {
            Log.d("com.palm.id.log", "refreshLocalToken rt = null");
            if (callback != null) {
                callback.a(40105, "not login");
            }
        }
        return false;
    }

    /**
     * Loads the profile only when AccountPrefs marks the user logged in, and saves it to
     * AccountManager when the asynchronous response arrives. Any exception on this path is only
     * logged.
     */
    public final void fetchAccount(final Context context) {
        try {
            if (!context.getApplicationContext().getSharedPreferences("AccountPrefs", 0).getBoolean("is_logged_in", false)) {
                return;
            }
            final AccountApiCallback<AccountRes> callback = new AccountApiCallback<AccountRes>(context, AccountRes.class, null) {
                @Override
                public final void onDataReceived(String SubModule, Object data) {
                    AccountRes res = (AccountRes) data;
                    if (res != null) {
                        AccountManager.AccountHolder.instance.saveAccountInfo(context, res);
                    }
                }

                @Override
                public final void onKeyApplied() {
                    // Repeats the whole fetch, re-reading the crypt info and rebuilding the body.
                    AuthManager.this.fetchAccount(context);
                }
            };
            // keyInfo must be set before generateReq, which receives it to build the request body.
            callback.keyInfo = AccountManager.AccountHolder.instance.getCryptInfo();
            Map<String, Object> param = new HashMap<>();
            param.put("sign", "sign");
            param.put("enableBase64Img", "1");
            Object data = CommReq.generateReq(context, callback.keyInfo, param);
            LoginGuard guard = LoginGuard.Holder.instance;
            // This is a second, separate login check. The preference flag above may be set while
            // LoginGuard reports logged out, and then login UI is shown instead of sending.
            if (LoginGuard.isLoggedIn(context)) {
                NetworkProxy.postJsonAsync(context, ApiPaths.buildPath("/sdk/account/get-profile-crypt"), data, callback);
            } else {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showLoginScreen();
                }
                // This is not an else branch, so a BaseActivity that is also an Activity gets both
                // showLoginScreen and guard.showLogin.
                if (context instanceof Activity) {
                    guard.showLogin(context);
                }
            }
        } catch (Exception e) {
            Log.d("com.palm.id.log", "getAccountFromNet e = " + e.getMessage());
        }
    }

    /**
     * Starts the authorization-code request for the pending VelbeLorRequest with this id; an
     * unknown id returns with nothing reported. Outcomes reach the request through setException or
     * setResult from the OkHttp callback.
     */
    public final void authorizeScope(final Context context, String requestId) {
        final VelbeLorRequest palmRequest = VelbeLorManager.getInstance(context).findRequest(requestId);
        if (palmRequest == null) {
            return;
        }
        // Stays false for a null context, no active network, a network without one of the four
        // listed transports, or any exception while checking; the request then fails with 40103.
        boolean networkAvailable = false;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService("connectivity");
            if (connectivityManager != null) {
                try {
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    if (activeNetwork != null) {
                        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                        // wifi, cellular, vpn or ethernet
                        if (capabilities != null && (capabilities.hasTransport(1)
                                || capabilities.hasTransport(0) || capabilities.hasTransport(4)
                                || capabilities.hasTransport(3))) {
                            networkAvailable = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (!networkAvailable) {
            palmRequest.setException(40103, "network unavailable");
            return;
        }
        final VelbeLorParam authParam = palmRequest.getAuthParam();
        HashMap<String, String> head = new HashMap<>();
        Map<String, String> map = head;
        AccountManager manager = AccountManager.AccountHolder.instance;
        manager.ensureLoaded(context);
        Config config = manager.getConfig();
        // With no stored config the header is "Bearer " followed by an empty token.
        map.put("Authorization", "Bearer " + (config != null ? config.token : ""));
        Resources resources = context.getResources();
        map.put("Language", resources != null ? resources.getString(R.string.xn_language) : "");
        map.put("Client-ID", authParam.getAppid());
        map.put("AppSign", authParam.getAppSign());
        map.put("AppPackage", authParam.getPkgName());
        // The two grant fields are added on top of the app's parameters and replace any keys of
        // the same name.
        Map<String, Object> param = authParam.toMap();
        param.put("grant_type", "authorization_code");
        param.put("response_type", "code");
        final String str = requestId;
        new AuthPresenter().requestAuthorizePage(head, param, new Callback() {
            // Transport failures become 40104 with the exception message, plus a failure event
            // through AddressCallback.sendAuthResult.
            @Override
            public final void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.d("com.palm.id.log", Log.getStackTraceString(e));
                palmRequest.setException(40104, e.getMessage());
                Bundle extras = new Bundle();
                ActivityResultListener.attachRequest(palmRequest, extras);
                extras.putString("ti_s_result", "failure");
                AddressCallback.sendAuthResult("sdk_auth_scope_result", extras);
            }

            @Override
            public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try {
                    int code = response.code();
                    String resp = response.body().string();
                    Log.d("com.palm.id.log", "onResponse code = " + code);
                    if (code != 200) {
                        Log.d("com.palm.id.log", "onResponse body = " + resp);
                    }
                    // The body is parsed as JSON whatever the HTTP status; a body that is not JSON
                    // throws and ends in the 40104 catch below.
                    JSONObject jsonObject = new JSONObject(resp);
                    int errCode = jsonObject.optInt("errorCode", 0);
                    // A positive errorCode takes priority and uses error_description as its
                    // message; otherwise a positive code field is the error and uses message.
                    if (errCode > 0 || jsonObject.optInt("code") > 0) {
                        if (errCode > 0) {
                            String errorDes = jsonObject.optString("error_description");
                            palmRequest.setException(errCode, errorDes);
                        } else {
                            errCode = jsonObject.optInt("code");
                            String errorDes2 = jsonObject.optString("message");
                            // refresh the token and retry the authorization
                            if (errCode == 40055) {
                                // The refresh uses the stored token and runs inside this callback.
                                // On success authorizeScope restarts with the same requestId, but
                                // the failure event below is still reported for this attempt.
                                if (refreshLocalToken(context, null, null)) {
                                    AuthManager.this.authorizeScope(context, str);
                                } else {
                                    palmRequest.setException(errCode, errorDes2);
                                }
                            } else {
                                palmRequest.setException(errCode, errorDes2);
                            }
                        }
                        // Every error path reports sdk_auth_scope_result as a failure carrying the
                        // chosen error code.
                        Bundle extras = new Bundle();
                        extras.putString("appid", palmRequest.getAuthParam().getAppid());
                        extras.putString("version", "2.0.0.48");
                        extras.putString("ti_s_result", "failure");
                        extras.putInt("errcode", errCode);
                        EventTracker tracker = new EventTracker("sdk_auth_scope_result", 7710);
                        tracker.addExtras(extras);
                        tracker.report();
                        return;
                    }
                    // The returned state must equal the one sent in the auth parameters; getString
                    // throws when state is missing, which lands in the 40104 catch.
                    if (!TextUtils.equals(jsonObject.getString("state"), authParam.getState())) {
                        palmRequest.setException(40104, "state data error");
                    } else if (jsonObject.has("code")) {
                        // Apps that asked for tokens have the code exchanged by
                        // requestAccessToken, which finishes the request itself.
                        if (authParam.isReqToken()) {
                            requestAccessToken(AuthManager.this, context, str, jsonObject.getString("code"));
                            return;
                        }
                        AccountRes bean = AccountManager.AccountHolder.instance.getAccountInfo(context);
                        Bundle result = new Bundle();
                        try {
                            if (bean != null) {
                                JSONObject userObj = new JSONObject();
                                userObj.put("nickName", bean.nickname);
                                userObj.put("userName", bean.username);
                                userObj.put("avatarUrl", bean.avatarUrl);
                                result.putString("user_info", userObj.toString());
                                // linked_id is the decimal string of the account id's hashCode,
                                // not the id itself; an id whose hashCode is -42 gives "-42".
                                result.putString("linked_id", String.valueOf(bean.xuanniaoId.hashCode()));
                            }
                            JSONObject tokenObj = new JSONObject();
                            tokenObj.put("auth_code", jsonObject.getString("code"));
                            // optString yields an empty string when open_id is absent.
                            tokenObj.put("open_id", jsonObject.optString("open_id"));
                            result.putString("token_info", tokenObj.toString());
                        } catch (Exception e) {
                            // A JSON failure here is printed, and the partly filled result is
                            // still delivered as a success.
                            e.printStackTrace();
                        }
                        Bundle extras2 = new Bundle();
                        extras2.putString("appid", palmRequest.getAuthParam().getAppid());
                        extras2.putString("version", "2.0.0.48");
                        extras2.putString("ti_s_result", "success");
                        EventTracker tracker = new EventTracker("sdk_auth_result", 7710);
                        tracker.addExtras(extras2);
                        tracker.report();
                        // The success event is reported before the result is handed to the
                        // request.
                        palmRequest.setResult(result);
                    }
                } catch (Exception e2) {
                    // Any exception while reading or handling the response fails the request with
                    // 40104, and no event is reported on this path.
                    Exception e3 = e2;
                    Log.d("com.palm.id.log", Log.getStackTraceString(e3));
                    palmRequest.setException(40104, e3.getMessage());
                }
            }
        });
    }

    /**
     * Exchanges an authorization code for tokens for the request with this id. It is called from
     * authorizeScope and again from AuthTokenCallback.onKeyApplied with the same id and code. The
     * connectivity check matches authorizeScope's and fails the request with 40103 when no
     * suitable network is found.
     */
    public static void requestAccessToken(final AuthManager authManager, final Context context, String requestId, String code) {
        final VelbeLorRequest palmRequest = VelbeLorManager.getInstance(context).findRequest(requestId);
        boolean networkAvailable = false;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService("connectivity");
            if (connectivityManager != null) {
                try {
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    if (activeNetwork != null) {
                        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                        // wifi, cellular, vpn or ethernet
                        if (capabilities != null && (capabilities.hasTransport(1)
                                || capabilities.hasTransport(0) || capabilities.hasTransport(4)
                                || capabilities.hasTransport(3))) {
                            networkAvailable = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (!networkAvailable) {
            palmRequest.setException(40103, "network unavailable");
            return;
        }
        // The request body reads client_id, redirect_uri, scope, code and grant_type from this
        // map; a key that toMap does not supply leaves that field null.
        Map<String, Object> param = palmRequest.getAuthParam().toMap();
        param.put("code", code);
        param.put("grant_type", "authorization_code");
        try {
            new OkHttpClient.Builder().connectTimeout(40, TimeUnit.SECONDS).readTimeout(40, TimeUnit.SECONDS).build();
            AuthTokenCallback callback = new AuthTokenCallback(authManager, context, context, palmRequest, requestId, code);
            AuthTokenReq req = new AuthTokenReq();
            req.setClientId((String) param.get("client_id"));
            req.setRedirectUri((String) param.get("redirect_uri"));
            req.setScope((String) param.get("scope"));
            req.setCode((String) param.get("code"));
            req.setGrantType((String) param.get("grant_type"));
            // The assignment to keyInfo is an argument expression, so it is set on the callback
            // before generateReq runs and before the request is posted.
            Object data = CommReq.generateReq(context, callback.keyInfo = AccountManager.AccountHolder.instance.getCryptInfo(), req);
            // The reply is handled asynchronously by AuthTokenCallback.
            NetworkProxy.postJsonAsync(context, ApiPaths.buildPath("/client/token-crypt"), data, callback);
        } catch (Exception e) {
            // Only exceptions thrown while building or posting land here: the request fails with
            // 40104 and a failure event carrying that code is sent.
            palmRequest.setException(40104, e.getMessage());
            Bundle extras = new Bundle();
            ActivityResultListener.attachRequest(palmRequest, extras);
            extras.putString("ti_s_result", "failure");
            extras.putInt("errcode", 40104);
            AddressCallback.sendAuthResult("sdk_auth_result", extras);
        }
    }

}
