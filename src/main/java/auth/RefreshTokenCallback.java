/*
 * Handles the HTTP result of the refresh started by AuthPresenter.refreshToken, parsing the body
 * itself in onResponse. A successful response stores the new token pair and the refresh time. A
 * 400 whose body carries code 400006 wipes local account state and reports the session as expired.
 * Every other failure, including thrown exceptions, reports onRefreshFailed with code 40104, and
 * the view is touched only while the presenter reports it attached.
 */
package auth;

import android.content.Context;
import android.util.Log;

import account.AccountManager;
import account.network.AccountApiCallback;
import annotation.NonNull;
import com.google.android.gms.common.internal.m0_2;
import com.google.gson.Gson;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.model.data.LoginRes;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import helper.ContextUtils;
import prefs.PrefsEditor;
import prefs.PrefsEditorProvider;
import sync.AccountSyncHelper;
import base.BaseActivity;

public final class RefreshTokenCallback extends AccountApiCallback<LoginRes.SdkToken> {

  public final AuthPresenter presenter;
  public final Context context;

  public RefreshTokenCallback(AuthPresenter presenter, BaseActivity target, BaseActivity context) {
    super(target, LoginRes.SdkToken.class);
    this.presenter = presenter;
    this.context = context;
  }

  @Override
  public final void onKeyApplied() {
  }

  @Override
  public final void onDataReceived(String cts, LoginRes.SdkToken message) {
  }

  @Override
  public final void onFailure(@NonNull Call call, @NonNull IOException e) {
    try {
      Log.d("com.palm.id.log", Log.getStackTraceString(e));
      if (presenter.isViewAttached()) {
        presenter.mView.onRefreshFailed(40104, e.getMessage());
      }

    } catch (Exception e2) {
      Log.d("com.palm.id.log", Log.getStackTraceString(e2));
    }

  }

  @Override
  public final void onResponse(@NonNull Call call, @NonNull Response response) {
    final Context context = this.context;
    try {
      Log.d("com.palm.id.log", "refreshToken code = " + response.code());
      if (response.isSuccessful()) {
        final ResponseBody responseBody = response.body();
        // string() reads and closes the body; a null body or malformed JSON throws into the catch
        // below, which reports a refresh failure.
        final String result = responseBody.string();
        LoginRes.SdkToken message = new Gson().fromJson(result, LoginRes.SdkToken.class);
        AccountManager.Holder.INSTANCE.saveTokens(context, message.accessToken, message.refreshToken);
        PrefsEditor prefs = PrefsEditorProvider.get(context);
        long now = System.currentTimeMillis();
        prefs.edit();
        // Saves the wall-clock millisecond time of this successful refresh under key_refresh_time.
        prefs.editor.putLong("key_refresh_time", now);
        prefs.apply();
        if (presenter.isViewAttached()) {
          presenter.mView.onRefreshSuccess();
        }
      } else {
        // Only a 400 body is parsed for a server error code; any other non-success code closes the
        // response unread and fails with 40104.
        if (response.code() == 400) {
          final ResponseBody responseBody = response.body();
          final String result = responseBody.string();
          Log.d("com.palm.id.log", " refreshToken -----> " + "ERROR_PARAM" + result);
          BaseData data = new Gson().fromJson(result, BaseData.class);
          Log.d("com.palm.id.log", " refreshToken -----> " + "data.code " + data.code);

          if (data.code == 400006) {
            // Calls ContextUtils.clear, then m0_2.b(), then passes null to
            // AccountSyncHelper.update, all before the view is told, so the view sees the cleared
            // state.
            ContextUtils.clear(context);
            m0_2.b();
            AccountSyncHelper.update(context, null);
            if (presenter.isViewAttached()) {
              presenter.mView.onSessionExpired();
            }
          } else {
            if (presenter.isViewAttached()) {
              presenter.mView.onRefreshFailed(40104, "palmid refreshToken error");
            }
          }
        } else {
          response.close();
          if (presenter.isViewAttached()) {
            presenter.mView.onRefreshFailed(40104, "palmid refreshToken error");
          }
        }
      }

    } catch (Exception e) {
      Log.d("com.palm.id.log", Log.getStackTraceString(e));
      if (presenter.isViewAttached()) {
        presenter.mView.onRefreshFailed(40104, "palmid refreshToken error");
      }
    }
  }

}
