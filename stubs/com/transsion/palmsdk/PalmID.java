// Stand-in for com.transsion.palmsdk.PalmID, the entry point of the Palm ID sign-in SDK (an outside
// sign-in service, not available here). Nobody is signed in unless a test signs an account in
// (signedIn); every other request fails as with no server.
package com.transsion.palmsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.transsion.palmsdk.data.VelbeLorResult;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PalmID {
    /** Error code the SDK reports when no server answers. */
    public static final int ERROR_NETWORK = 40103;
    public static final String ERROR_NETWORK_MESSAGE = "network unavailable";

    /** Application context and shared instance, set by the app's init. */
    public static Context d;
    public static volatile PalmID c_4;

    /** Open id of the account a test signed in; null (the default): nobody is signed in. Only a test sets it. */
    public static volatile String signedIn;

    /** Login-state listeners. */
    public final List<c_2> b_4 = new CopyOnWriteArrayList<>();

    public interface a_2<T> {
        void a(int errorCode, String errorMessage);

        void b(T result);
    }

    public interface c_2 {
        void a(boolean isLogin);
    }

    /** Sign-out (a) and sign-in (b) status listener. */
    public interface e_2 {
        void a(int statusCode);

        void b(int statusCode);
    }

    public interface ApiCallback2<T> {
        void onFailure(int errorCode, String errorMessage);

        void onSuccess(T result);
    }

    /** An open API answer: the body, or the failure. */
    public interface OpenApiCallback {
        void onFailure(int errorCode, String errorMessage);

        void onSuccess(String result);
    }

    public interface ProfileListener {
        void onProfileChanged();
    }

    /** The signed-in account's profile as the SDK keeps it. */
    public static class Profile {
        public String openId;
        public String nickname;
        public String avatarUrl;
    }

    /** Profile listeners. */
    public final List<ProfileListener> profileListeners = new CopyOnWriteArrayList<>();

    public interface AuthCallback {
        void onFailure(int errorCode, String errorMessage);

        void onSuccess(VelbeLorResult result);

        void onCancel();
    }

    /** The shared instance, or a signed-out one before init. */
    public static PalmID d(Context context) {
        PalmID instance = c_4;
        return instance != null ? instance : new PalmID();
    }

    public static PalmID getInstance(Context context) {
        return d(context);
    }

    /** Open id of the signed-in account; null when signed out. */
    public String c() {
        return signedIn;
    }

    public boolean e() {
        return isLoggedIn();
    }

    public boolean isLoggedIn() {
        return signedIn != null;
    }

    public String getAccessToken() {
        return null;
    }

    /** Opens the account centre: nothing to open without an account. */
    public void g(Activity activity) {
    }

    public void openUserCenter(Activity activity) {
        g(activity);
    }

    /** Open API request. */
    public void b(String path, String accessToken, Map<String, String> params, a_2<String> callback) {
        fail(() -> callback.a(ERROR_NETWORK, ERROR_NETWORK_MESSAGE));
    }

    /** Open API request, under the name the profile updates call. */
    public void request(String path, String accessToken, Map<String, ?> params, ApiCallback2<String> callback) {
        fail(() -> callback.onFailure(ERROR_NETWORK, ERROR_NETWORK_MESSAGE));
    }

    public void requestOpenApi(String url, String accessToken, java.util.LinkedHashMap params, OpenApiCallback callback) {
        fail(() -> callback.onFailure(ERROR_NETWORK, ERROR_NETWORK_MESSAGE));
    }

    /** Answers with the account a test signed in; with none, fails as with no server. */
    public void login(Application application, AuthCallback callback) {
        String openId = signedIn;
        if (openId != null) {
            VelbeLorResult result = new VelbeLorResult(null, null);
            result.openid = openId;
            fail(() -> callback.onSuccess(result));
            return;
        }
        fail(() -> callback.onFailure(ERROR_NETWORK, ERROR_NETWORK_MESSAGE));
    }

    public void refreshToken(ApiCallback2<String> callback) {
        fail(() -> callback.onFailure(ERROR_NETWORK, ERROR_NETWORK_MESSAGE));
    }

    public void logout(a_2<Boolean> callback) {
        fail(() -> callback.b(Boolean.TRUE));
    }

    /** Answers come back on another thread, as a network reply would. */
    private static void fail(Runnable answer) {
        new Thread(answer, "palmid-stand-in").start();
    }
}
