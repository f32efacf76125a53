/*
 * Keeps authorization requests in one process-wide instance and starts them. authorize registers
 * the request under its id and then checks sign-in. When signed in, a silent request goes to the
 * delegate's i and any other request starts an activity by action. When signed out, silent or
 * host-mode requests fail with 40105 and the rest open the login screen. Launched screens receive
 * the id in the auth_request extra, and findRequest can resolve that id. Any exception on this
 * path is logged and reported on the request as 40102.
 */
package account.palmid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.transsion.palmsdk.account.XNManager;
import com.transsion.palmsdk.data.VelbeLorRequest;

import java.util.concurrent.ConcurrentHashMap;

import palm.PalmUtils;

public final class VelbeLorManager {

    /**
     * Holds the application context, so the singleton never keeps the caller's Activity alive;
     * starting activities from it requires FLAG_ACTIVITY_NEW_TASK.
     */
    public final Context appContext;
    public final ConcurrentHashMap<String, VelbeLorRequest> requests;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile VelbeLorManager instance;

    public VelbeLorManager(Context context) {
        appContext = context.getApplicationContext();
        requests = new ConcurrentHashMap<>();
    }

    /**
     * Only the first caller's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static VelbeLorManager getInstance(Context context) {
        if (null == instance) {
            synchronized (VelbeLorManager.class) {
                if (null == instance) {
                    instance = new VelbeLorManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Links the request back to this manager and stores it; a second request with the same id
     * replaces the first.
     */
    public void register(VelbeLorRequest request) {
        // 开始注册call
        request.setAuthManager(this);
        //保存请求
        requests.put(request.getAuthRequestId(), request);
        PalmUtils.logger.log("begin request id = " + request.getAuthRequestId());
    }

    /**
     * Returns null for a null or empty id without touching the map, and null for an unknown id.
     */
    public VelbeLorRequest findRequest(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return null;
        }
        return requests.get(requestId);
    }

    public void authorize(VelbeLorRequest request) {
        // Registration comes first, so the id is already findable when the activities below start.
        // Nothing here removes the request, even when authorization fails.
        register(request);
        try {
            XNManager instance = XNManager.b_2.a;
            boolean isLogged = instance.b(appContext);
            PalmUtils.logger.log("isLogged = " + isLogged + " isHostMode = " + request.isHostMode());
            if (isLogged) {
                // 登录状态
                if (request.isSilentMode()) {
                    // Silent mode shows no UI and hands the id to the delegate's i; with no
                    // delegate set, nothing happens and the request gets no result here.
                    String authRequestId = request.getAuthRequestId();
                    XNManager.a_2 delegate = instance.a;
                    if (delegate != null) {
                        delegate.i(appContext, authRequestId);
                    }
                } else {
                    Intent intent;
                    if (request.showPrevLogin()) {
                        intent = new Intent("intent.action.PALM_ID_PREV");
                    } else {
                        intent = new Intent("intent.action.PALM_ID_AUTH");
                    }
                    intent.setPackage(appContext.getPackageName());
                    intent.putExtra("auth_request", request.getAuthRequestId());
                    // Starting from an application context needs NEW_TASK. When the app's package
                    // equals the hard-coded id, CLEAR_TASK also clears the existing task.
                    if ("tech.palm.id".equals(appContext.getPackageName())) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    Bundle options = new Bundle();
                    options.putBoolean("android:activity.overrideTaskTransition", true);
                    appContext.startActivity(intent, options);

                }
            } else {
                // Without a sign-in, modes that must not show UI fail at once with 40105 instead
                // of opening the login screen.
                if (request.isSilentMode() || request.isHostMode()) {
                    request.setException(40105, "palm id not login");
                } else {
                    //未登录，交给用户登录
                    Intent intent = new Intent();
                    intent.setClassName(appContext.getPackageName(), "com.transsion.xuanniao.account.login.view.LoginActivity");
                    intent.putExtra("isFinish", true);
                    intent.putExtra("source", request.getAuthParam().getPkgName());
                    intent.putExtra("auth_request", request.getAuthRequestId());
                    if ("tech.palm.id".equals(appContext.getPackageName())) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    appContext.startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Catches failures from the sign-in check and from startActivity, such as a missing
            // activity; the request gets 40102 instead of the exception propagating.
            PalmUtils.logger.logError(Log.getStackTraceString(e));
            request.setException(40102, "palm id app error");
        }
    }
}
