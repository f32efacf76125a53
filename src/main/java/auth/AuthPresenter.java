/*
 * Starts three account requests for a RefreshView: an authorization-code exchange, an access-token
 * refresh and a GET of the OAuth authorize page. The first two are posted asynchronously through
 * NetworkProxy with account callbacks. The authorize page uses this presenter's own OkHttp client
 * and hands the raw response to the caller's Callback. Refresh results reach the attached view
 * through RefreshTokenCallback.
 */
package auth;

import common.LoginGuard;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.transsion.xuanniao.account.auth.data.AuthTokenReq;
import com.transsion.xuanniao.account.comm.mvpbase.BasePresenter;
import com.transsion.xuanniao.account.model.data.CommReq;
import com.transsion.xuanniao.account.model.data.Config;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import account.AccountManager;
import account.network.AccountApiCallback;
import account.network.NetworkProxy;
import api.ApiPaths;
import config.DomainConfig;
import base.BaseActivity;

public final class AuthPresenter extends BasePresenter<RefreshView> {
  /**
   * Built once per presenter with 40-second connect and read timeouts; in this class it serves
   * only requestAuthorizePage.
   */
  public final OkHttpClient httpClient;

  public AuthPresenter() {
    httpClient = new OkHttpClient.Builder().connectTimeout(40, TimeUnit.SECONDS)
      .readTimeout(40, TimeUnit.SECONDS).build();
  }

  /**
   * Copies five OAuth fields out of params, casting each to String, so a non-String value throws
   * ClassCastException to the caller while a missing key leaves its field null. The result arrives
   * only through apiCallback.
   */
  public static void exchangeAuthCode(Context context, Map params,
                                      AccountApiCallback apiCallback) throws Exception {
    AuthTokenReq tokenRequest = new AuthTokenReq();
    tokenRequest.setClientId((String) params.get("client_id"));
    tokenRequest.setRedirectUri((String) params.get("redirect_uri"));
    tokenRequest.setScope((String) params.get("scope"));
    tokenRequest.setCode((String) params.get("code"));
    tokenRequest.setGrantType((String) params.get("grant_type"));

    // The callback keeps the key the request was built with.
    Object req = CommReq.generateReq(context, apiCallback.key = AccountManager.Holder.INSTANCE.getKey(), tokenRequest);

    NetworkProxy.postJsonAsync(context,
            ApiPaths.resolve("/client/token-crypt"),
            req, apiCallback);
  }

  public final void refreshToken(BaseActivity target) {
    HashMap<String, Object> params = new HashMap<>();
    AccountManager.Holder.INSTANCE.attach(target);
    Config config = AccountManager.Holder.INSTANCE.getConfig();
    // With no stored Config the refresh is still sent, carrying an empty refreshToken.
    params.put("refreshToken", config == null ? "" : config.refreshToken);

    RefreshTokenCallback callback = new RefreshTokenCallback(this, target, target);

    LoginGuard guard = LoginGuard.Holder.INSTANCE;
    // When LoginGuard refuses the target no request is sent, so loading is hidden here and the
    // guard's denial handler runs instead.
    if (guard.isAllowed(target)) {
      NetworkProxy.postJsonAsync(target,
              ApiPaths.resolve("/sdk/login/refresh-token"),
              params,
              callback);
    } else {
      target.hideLoading();
      guard.onDenied(target);
    }
  }

  public final void requestAuthorizePage(HashMap<String, String> headerMap, Map<String, Object> params, Callback callback) {

    final String END_POINT = DomainConfig.buildUrl(ApiPaths.resolve("/oauth/authorize"), true);

    String url = END_POINT;
    // Pairs are URL-encoded as UTF-8 and joined by '&' in the map's iteration order; {scope: "a
    // b", n: 1} gives "?scope=a+b&n=1".
    if (params.size() > 0) {
      url += "?";
      StringBuilder postBodyStringBuilder = new StringBuilder();
      try {
        for (Map.Entry<String, Object> entry : params.entrySet()) {
          if (postBodyStringBuilder.length() > 0) {
            postBodyStringBuilder.append("&");
          }
          postBodyStringBuilder.append(String.format("%s=%s", URLEncoder.encode(entry.getKey(), "UTF-8"),
                  URLEncoder.encode(entry.getValue().toString(), "UTF-8")));
        }
      } catch (Exception e) {
        // A failed encode, or a null value whose toString throws, is only logged, and the pairs
        // built before it are still appended.
        Log.d("com.palm.id.log", Log.getStackTraceString(e));
      }
      url += postBodyStringBuilder.toString();

    }
    Log.d("com.palm.id.log", "url = " + url);

    Request.Builder builder = new Request.Builder()
      .url(url)
      .get();

    if (headerMap.size() > 0) {
      for (Map.Entry<String, String> entry : headerMap.entrySet()) {
        if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
          builder.addHeader(entry.getKey(), entry.getValue());
        }
      }
    }
    Request request = builder.build();
    Call call = this.httpClient.newCall(request);
    // The Firebase Performance wrapper times the call, and the callback runs on an OkHttp
    // background thread, not the UI thread.
    FirebasePerfOkHttpClient.enqueue(call, callback);
  }
}
