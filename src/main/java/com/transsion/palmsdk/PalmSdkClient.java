/*
 * Acts as the client-side entry point for account sign-in. The constructor works out whether the
 * code is running in the app's main process, and that flag then decides where state queries go: to
 * XNManager in the same process, or to PalmAccProvider lookups by key. In the main process it
 * starts an InitTask, registers authReceiver for account broadcasts, and registers a
 * TimeTickReceiver for clock ticks and connectivity changes. Login, open-API calls and HTTP work
 * run on the shared TaskExecutor, and several public calls first report a tracking event. The
 * constructor must finish before any other call, because every branch reads the flags it sets.
 */
package com.transsion.palmsdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.transsion.palmsdk.account.PalmAccProvider;
import com.transsion.palmsdk.account.XNManager;
import com.transsion.palmsdk.data.VelbeLorResult;
import com.transsion.xuanniao.account.api.PalmInitialize;
import com.transsion.xuanniao.account.center.view.UserCenterActivity;
import com.transsion.xuanniao.account.login.view.LoginActivity;
import com.transsion.palmsdk.auth.AuthIntentTask;
import palm.PalmUtils;
import palm.TaskExecutor;
import tracking.event.EventTracker;
import http.HttpClient;
import http.HttpRequestTask;
import session.AuthResultReceiver;
import session.TokenRefresher;
import session.TimeTickReceiver;
import broadcast.LocalBroadcastHelper;
import analytics.AppLogger;
import gslb.DomainConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One instance holds the application context and the auth parameters for its whole life; neither
 * is replaced after construction.
 */
public class PalmSdkClient extends PalmID {

  public final Context appContext;
  public final VelbeLorParam authParam;

  public AuthResultReceiver authReceiver;
  /**
   * True when the full SDK classes can be loaded in this process; openUserCenter uses it to pick
   * the in-app screen or the external one.
   */
  public boolean isFullSdk = false;
  /**
   * Set once in the constructor and never changed; every state query branches on it.
   */
  public boolean isMainProcess = false;

  public PalmSdkClient(Application application, VelbeLorParam authParam) {
    appContext = application.getApplicationContext();
    this.authParam = authParam;
    authParam.setupApp(application);
    AppLogger.init(appContext, "", 7710, false);
    String[] domain = {"id.example", "login.example", "gateway.example"};
    String processName = null;
    DomainConfig.init(appContext, domain, null);
    String appProcess = authParam.getAppProcess();
    boolean mainProcess;
    // An empty configured process name means no process split was configured, so the current
    // process is treated as the main one.
    if (TextUtils.isEmpty(appProcess)) {
      mainProcess = true;
    } else {
      try {
        // From API 28 the process name comes directly from Application; older releases scan the
        // running processes for the entry whose pid matches this one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          processName = Application.getProcessName();
        } else {
          int myPid = android.os.Process.myPid();
          List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
              ((ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
          if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
              if (info.pid == myPid) {
                processName = info.processName;
              }
            }
          }
        }
      } catch (Exception exception) {
        exception.printStackTrace();
      }
      // without a known process name, the package name stands for the main process
      mainProcess = TextUtils.equals(appProcess, TextUtils.isEmpty(processName) ? appContext.getPackageName() : processName);
    }
    // Example: with appProcess "com.app" and a current process name of "com.app:remote", the names
    // differ and mainProcess is false. If the name lookup failed or threw, the package name is
    // compared instead.
    isMainProcess = mainProcess;
    // The class probe depends on mainProcess, so this must run after that value is known.
    isFullSdk = checkFullSdk(mainProcess);
    if (isMainProcess) {
      TaskExecutor.getInstance().executor.execute(new InitTask(this, appContext));
      authReceiver = new AuthResultReceiver(authParam);
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("intent.action.PALM_ID_CHANGE");
      // When ignorePalmApp is set, only the system-wide registration is skipped; the local
      // registration below still happens.
      if (!authParam.ignorePalmApp()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          appContext.registerReceiver(authReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
          appContext.registerReceiver(authReceiver, intentFilter);
        }
      }
      // The system registration has already been made, so only the local registration includes the
      // silent-logout action.
      intentFilter.addAction("intent.action.SILENT_LOGOUT");
      LocalBroadcastHelper.getInstance(appContext).registerReceiver(authReceiver, intentFilter);
      IntentFilter intentFilter1 = new IntentFilter();
      intentFilter1.addAction(Intent.ACTION_TIME_TICK);
      intentFilter1.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
      // ACTION_TIME_TICK is delivered only to receivers registered at runtime, so this receiver
      // cannot be declared in the manifest. From TIRAMISU an export flag is required.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        appContext.registerReceiver(new TimeTickReceiver(), intentFilter1, Context.RECEIVER_EXPORTED);
      } else {
        appContext.registerReceiver(new TimeTickReceiver(), intentFilter1);
      }
    } else {
      // Secondary processes skip every receiver and task above and only pass on the server mode.
      com.caltenex.c0.CommonHelpers.serverMode = authParam.getServerMode();
    }
    PalmUtils.logger.info("initSDK isFullSDK = " + isFullSdk + ", version = 2.0.0.48");
  }

  @Override
  public final void login(Application application, PalmID.AuthCallback loginCallback) {
    Bundle bundle = new Bundle();
    bundle.putString("appid", authParam.getAppid());
    bundle.putString("version", "2.0.0.48");
    if ((Object) application instanceof Activity) {
      bundle.putString("ti_s_source", application.getClass().getSimpleName());
    }
    EventTracker tracker = new EventTracker("sdk_start_auth", 7710);
    tracker.addExtras(bundle);
    tracker.report();
    // The wrapper is handed the client as well as the app callback, and every outcome below is
    // reported through it.
    AuthCallbackWrapper authCallbackWrapper = new AuthCallbackWrapper(this, loginCallback);
    // The offline check comes before the logged-in check, so an already signed-in user with no
    // network still gets error 40103.
    if (!PalmUtils.isNetworkAvailable(appContext)) {
      authCallbackWrapper.onFailure(40103, "network unavailable");
      bundle.putString("ti_s_result", "failure");
      bundle.putInt("errcode", 40103);
      com.caltenex.ble.lordanix.dfu.a_2.c("sdk_start_auth_callback", 7710, bundle);
      return;
    }
    // Already signed in: success is reported at once with the current token and profile JSON, and
    // no task is started. The token is null when no delegate is set.
    if (isLoggedIn()) {
      XNManager xnManager = XNManager.XNManagerHolder.INSTANCE;
      XNManager.Delegate delegate = xnManager.delegate;
      authCallbackWrapper.onSuccess(new VelbeLorResult(delegate != null ? delegate.getToken(appContext) : null,
          xnManager.getProfileJson(appContext)));
      PalmUtils.logger.info("palm id is already logged in");
    } else {
      // Only the main process prepares the delegate; a secondary process goes straight to the
      // task.
      if (isMainProcess) {
        XNManager.Delegate delegate = XNManager.XNManagerHolder.INSTANCE.delegate;
        if (delegate != null) {
          delegate.prepare(appContext, authParam.getServerMode(), authParam.getAppid());
        }
      }
      // The same bundle travels with the task, so the later callback event carries the start-event
      // fields plus its result.
      TaskExecutor.getInstance().executor.execute(new LoginTask(this, authCallbackWrapper, bundle));
    }
  }

  @Override
  public final void requestOpenApi(String url, String method, LinkedHashMap map, PalmID.OpenApiCallback apiCallback) {
    final Bundle bundle = new Bundle();
    bundle.putString("appid", authParam.getAppid());
    bundle.putString("version", "2.0.0.48");
    bundle.putString("param", url);
    EventTracker tracker = new EventTracker("sdk_openapi", 7710);
    tracker.addExtras(bundle);
    tracker.report();
    // Argument errors are checked before the network, so an empty url gives 40101 even when
    // offline. Each failure path adds its result to the bundle and reports a separate callback
    // event.
    if (TextUtils.isEmpty(url) || TextUtils.isEmpty(method)) {
      apiCallback.onFailure(40101, "invalid arguments");
      bundle.putString("ti_s_result", "failure");
      bundle.putInt("errcode", 40101);
      EventTracker callbackTracker = new EventTracker("sdk_openapi_callback", 7710);
      callbackTracker.addExtras(bundle);
      callbackTracker.report();
      return;
    }
    if (!PalmUtils.isNetworkAvailable(appContext)) {
      apiCallback.onFailure(40103, "network unavailable");
      bundle.putString("ti_s_result", "failure");
      bundle.putInt("errcode", 40103);
      EventTracker callbackTracker = new EventTracker("sdk_openapi_callback", 7710);
      callbackTracker.addExtras(bundle);
      callbackTracker.report();
      return;
    }
    // The method argument is placed into the Authorization header after "Bearer ".
    final HashMap<String, String> headers = new HashMap<>();
    headers.put("Authorization", "Bearer " + method);
    headers.put("Client-ID", authParam.getAppid());
    HttpClient httpClient = HttpClient.getInstance();
    OpenApiResultCallback resultCallback = new OpenApiResultCallback(apiCallback, bundle);
    // The request runs off the caller's thread, and its result reaches apiCallback through
    // OpenApiResultCallback together with the tracking bundle.
    TaskExecutor.getInstance().executor.execute(new HttpRequestTask(httpClient, map, url, headers, resultCallback));
  }

  @Override
  public final void logout(final PalmID.a_2<Boolean> logoutCallback) {
    Bundle bundle = new Bundle();
    bundle.putString("appid", authParam.getAppid());
    bundle.putString("version", "2.0.0.48");
    com.caltenex.ble.lordanix.dfu.a_2.c("sdk_logout", 7710, bundle);
    // authReceiver exists only in the main process, so other processes are refused here, before it
    // could be touched.
    if (!isMainProcess) {
      logoutCallback.a(40106, "not main process");
    } else {
      if (PalmUtils.isNetworkAvailable(appContext)) {
        XNManager xnManager = XNManager.XNManagerHolder.INSTANCE;
        if (xnManager.isLoggedIn(appContext)) {
          // When signed in, the callback is not invoked here. It is stored on authReceiver, which
          // is non-null because this branch runs only in the main process.
          authReceiver.logoutCallback = logoutCallback;
          PalmUtils.logger.info("logout");
          XNManager.Delegate delegate = xnManager.delegate;
          if (delegate != null) {
            delegate.logout(appContext);
          }
        } else {
          // Not signed in counts as a completed logout and reports TRUE at once.
          logoutCallback.b(Boolean.TRUE);
        }
        return;
      }
      // Reached only when offline, because both online branches return above.
      logoutCallback.a(40103, "network unavailable");
    }
  }

  @Override
  public final void openUserCenter(Activity activity) {
    Bundle bundle = new Bundle();
    bundle.putString("appid", authParam.getAppid());
    bundle.putString("version", "2.0.0.48");
    com.caltenex.ble.lordanix.dfu.a_2.c("sdk_open_palm_center", 7710, bundle);
    // A null activity is only logged; no callback or exception reaches the caller.
    if (activity == null) {
      Log.e("PalmSDK", "invalid arguments");
      return;
    }
    try {
      PalmUtils.logger.info("isLogged = " + isLoggedIn());
      // With the full SDK the screen starts inside this app. Otherwise an explicit component in
      // another package is started, and a failure to resolve it is caught and logged.
      if (isFullSdk) {
        int requestCode = UserCenterActivity.requestCode;
        activity.startActivity(new Intent(appContext, UserCenterActivity.class));
      } else {
        try {
          Intent intent = new Intent();
          intent.setClassName("tech.palm.id", "com.transsion.xuanniao.account.center.view.UserCenterActivity");
          activity.startActivity(intent);
        } catch (Exception exception) {
          Log.e("PalmSDK", Log.getStackTraceString(exception));
        }
      }
    } catch (Exception exception) {
      Log.e("PalmSDK", Log.getStackTraceString(exception));
    }
  }

  @Override
  public final void refreshToken(PalmID.ApiCallback2<String> tokenRefreshCallback) {
    Bundle bundle = new Bundle();
    bundle.putString("appid", authParam.getAppid());
    bundle.putString("version", "2.0.0.48");
    com.caltenex.ble.lordanix.dfu.a_2.c("sdk_refresh_token", 7710, bundle);
    // Every refresh goes through the process-wide TokenRefresher, whatever process this is.
    TokenRefresher.getInstance(appContext).refresh(tokenRefreshCallback, false);
  }

  @Override
  public final String getAccessToken() {
    try {
      // The main process asks the delegate directly; other processes read the "token" key from the
      // provider. Any exception becomes null.
      if (isMainProcess) {
        XNManager.Delegate delegate = XNManager.XNManagerHolder.INSTANCE.delegate;
        return delegate != null ? delegate.getToken(appContext) : null;
      } else {
        return PalmAccProvider.getValue(appContext, "token");
      }
    } catch (Exception exception) {
      PalmUtils.logger.error(Log.getStackTraceString(exception));
      return null;
    }
  }

  public final Profile getProfile() {
    try {
      String jsonStr;
      if (isMainProcess) {
        jsonStr = XNManager.XNManagerHolder.INSTANCE.getProfileJson(appContext);
      } else {
        jsonStr = PalmAccProvider.getValue(appContext, "profile");
      }
      // A null JSON string yields a null profile; a malformed one throws inside Gson and also
      // returns null through the catch.
      if (jsonStr != null) {
        return new Gson().fromJson(jsonStr, Profile.class);
      } else {
        return null;
      }
    } catch (Exception exception) {
      PalmUtils.logger.error(Log.getStackTraceString(exception));
      return null;
    }
  }

  @Override
  public final boolean isLoggedIn() {
    try {
      if (isMainProcess) {
        return XNManager.XNManagerHolder.INSTANCE.isLoggedIn(appContext);
      } else {
        // A secondary process counts as signed in only when the provider's "status" value is
        // exactly "1". Null or any other value gives false.
        return "1".equals(PalmAccProvider.getValue(appContext, "status"));
      }
    } catch (Exception exception) {
      PalmUtils.logger.error(Log.getStackTraceString(exception));
      return false;
    }
  }

  public final void notifyLoginStateChanged(boolean login) {
    try {
      // One catch covers the whole loop, so a listener that throws stops the remaining listeners
      // from being notified.
      for (PalmID.c_2 loginStateListener : b_4) {
        loginStateListener.a(login);
      }
    } catch (Exception exception) {
      PalmUtils.logger.info(Log.getStackTraceString(exception));
    }
  }

  public final void notifyProfileChanged(String jsonStr) {
    try {
      // The JSON is parsed only to check that it yields a profile. Listeners are told that a
      // change happened but are not given the parsed object.
      Profile newProfile = new Gson().fromJson(jsonStr, Profile.class);
      if (newProfile != null) {
        for (ProfileListener profileListener : profileListeners) {
          profileListener.onProfileChanged();
        }
      } else {
        Log.d("PalmSDK", "notifyProfileListener newProfile = null");
      }
    } catch (Exception exception) {
      PalmUtils.logger.info(Log.getStackTraceString(exception));
    }
  }

  // the full SDK counts as present when its classes can be reached
  public boolean checkFullSdk(boolean isMainProcess) {
    try {
      if (isMainProcess) {
        // Reading a static field forces the class to load, so a missing class surfaces as
        // NoClassDefFoundError, which is caught below. The value read is not used.
        int probe = PalmInitialize.initState;
      } else {
        int probe = LoginActivity.defaultIndex;
      }
      return true;
    } catch (Exception | NoClassDefFoundError exception) {
      return false;
    }
  }

  /**
   * Sends the auth request to this app's own package, with a copy of the auth parameters in the
   * extras.
   */
  public static void startAuthIntent(PalmSdkClient client, PalmID.AuthCallback authCallback) {
    Bundle bundle = new Bundle();
    // A copy is sent so that the parcelled extras are separate from the client's own parameter
    // object.
    VelbeLorParam copyParam = client.authParam.copy();
    bundle.putParcelable("auth_param", copyParam);
    final Intent intent = new Intent("intent.action.PALM_ACCOUNT_AUTH");
    intent.setPackage(client.appContext.getPackageName());
    int retry = 0;
    // At most two attempts are made, stopping at the first start() that returns true. Example:
    // false then true gives two attempts; false twice ends the loop with nothing further done
    // here.
    while (retry < 2) {
      if (new AuthIntentTask(client.appContext, intent, bundle, authCallback, client.isMainProcess).start()) {
        break;
      } else {
        retry++;
      }
    }
  }
}
