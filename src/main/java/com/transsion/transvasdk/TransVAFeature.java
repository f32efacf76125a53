/*
 * Base class for a voice feature that takes a shared Session through start, stop, reset and
 * destroy, and records its progress in vaState using the integer constants. Each lifecycle method
 * rejects a repeat of its target state, checks that the DataThread has a result listener, then
 * acts on the Session that SessionManager holds under mSessionType, on the DataThread and on a
 * subclass hook. Each returns 0 on success or an integer error code. setDataThread must run before
 * any lifecycle call that reaches mDataThread, and registerListener must run before the listener
 * checks can pass. The static vaDestroyState is shared by every instance.
 */
package com.transsion.transvasdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.transsion.transvasdk.session.Session;
import com.transsion.transvasdk.session.SessionManager;
import com.transsion.transvasdk.utils.DebugMode;
import com.transsion.transvasdk.utils.NetworkStateObserver;
import com.transsion.transvasdk.utils.Utils;
import com.transsion.transvasdk.voicebot.model.ModelInterceptor;

public abstract class TransVAFeature {
    public static final int VA_FEATURE_STATE_INIT = 0;
    public static final int VA_FEATURE_STATE_STARTING = 1;
    public static final int VA_FEATURE_STATE_STARTED = 2;
    public static final int VA_FEATURE_STATE_STOPPING = 3;
    public static final int VA_FEATURE_STATE_STOPPED = 4;
    public static final int VA_FEATURE_STATE_DESTROYING = 5;
    public static final int VA_FEATURE_STATE_DESTROYED = 6;
    public static final int VA_FEATURE_STATE_RESETTING = 7;
    public static final int VA_FEATURE_STATE_RESET = 8;

    /**
     * Static, so every feature instance shares it; destroySession and resetSession set it, and
     * this class never clears it.
     */
    public static int vaDestroyState = 0;

    public Context mContext;
    public DataThread mDataThread;
    public SessionManager mSessionManager;
    public int mSessionType;
    /**
     * Changed only through setFeatureRunningState. registerListener refuses with 6 while it is
     * true and a session exists, and isAvailable requires it to be false.
     */
    public boolean mFeatureRunning;
    /**
     * Per-instance log tag; the constructor appends the key to this prefix.
     */
    public String TAG = "VASports-Ft-";

    public int vaState = VA_FEATURE_STATE_INIT;

    public abstract void deInit();

    public abstract int destroySessionInternal();

    public abstract void init();

    public abstract int startSessionInternal();

    public abstract int stopSessionInternal();

    /**
     * Creates no DataThread, so setDataThread must be called before any method that reads
     * mDataThread.
     */
    public TransVAFeature(Context context, String key) {
        mContext = context;

        mSessionManager = SessionManager.getInstance(context);
        mSessionType = 0;
        mFeatureRunning = false;
        vaState = VA_FEATURE_STATE_INIT;
        TAG = TAG + key;
    }

    public int destroySession() {
        // Runs before the duplicate-state check, so the interceptor is told to destroy even when
        // this call then returns 18.
        ModelInterceptor.getInstance().destroySession(true);
        if (DebugMode.DEBUG) {
            Log.d(TAG, "destroySession func, va state: " + vaState);
        }

        if (vaState == VA_FEATURE_STATE_DESTROYED) {
            Log.e(TAG, "can't change va feature state, duplicated state:" + vaState);
            return 18;
        }

        // The state moves to DESTROYING before the listener check, so returning 5 leaves the
        // feature in DESTROYING.
        vaState = VA_FEATURE_STATE_DESTROYING;
        vaDestroyState = VA_FEATURE_STATE_DESTROYING;
        if (mDataThread.getResultListener() == null) {
            Log.e(TAG, "destroySession, result listener is null.");
            return 5;
        }

        // The data thread goes first. The session is then destroyed and removed from the manager,
        // so the next startSession creates a new one. The subclass hook runs last.
        mDataThread.destroySession();
        Session session = mSessionManager.getSession(mSessionType);
        if (session != null) {
            session.destroy();
            mSessionManager.deleteSession(mSessionType);
        }

        int status = destroySessionInternal();
        if (status != 0) {
            Log.e(TAG, "destroySessionInternal failed： " + status);
            return status;
        }

        // Reached only when the hook returns 0; on a non-zero status the state stays DESTROYING.
        vaState = VA_FEATURE_STATE_DESTROYED;
        return 0;
    }

    public boolean isAvailable() {
        return mDataThread.getResultListener() != null && !mFeatureRunning;
    }

    public boolean isFeatureRunning() {
        return mFeatureRunning;
    }

    /**
     * 注册Listener
     * @param resultListener 结果
     * @return 返回int型
     */
    public int registerListener(ResultListener resultListener) {
        // Return codes: 33 when the SDK is not initialised, 5 for a null listener, and 6 when a
        // session exists while the feature is running. On 0 the data thread's listener is
        // replaced.
        if (!TransVASDK.initialized) {
            Log.e(TAG, "VASportsSDK hasn't init yet.");
            return 33;
        }

        if (DebugMode.DEBUG) {
            Log.d(TAG, "registerListener func");
        }

        if (resultListener == null) {
            return 5;
        }

        if (mSessionManager.getSession(mSessionType) != null && mFeatureRunning) {
            return 6;
        }

        mDataThread.setDataListener(resultListener);
        return 0;
    }

    public int resetSession() {
        if (DebugMode.DEBUG) {
            Log.d(TAG, "resetSession func, va state: " + vaState);
        }

        if (vaState == VA_FEATURE_STATE_RESET) {
            Log.e(TAG, "can't change va feature state, duplicated state:" + vaState);
            return 18;
        }

        vaState = VA_FEATURE_STATE_RESETTING;
        vaDestroyState = VA_FEATURE_STATE_RESETTING;

        if (mDataThread.getResultListener() == null) {
            Log.e(TAG, "destroySession, result listener is null.");
            return 5;
        }

        // Unlike destroySession, the session is only stopped and stays in the manager, so
        // startSession reuses it while it is still valid. The subclass destroy hook still runs.
        mDataThread.resetSession();
        Session session = mSessionManager.getSession(mSessionType);
        if (session != null) {
            session.stop();
        }

        int status = destroySessionInternal();
        if (status != 0) {
            Log.e(TAG, "destroySessionInternal failed： " + status);
            return status;
        }

        vaState = VA_FEATURE_STATE_RESET;
        return 0;
    }

    public int setDataThread(DataThread dataThread) {
        if (dataThread == null) {
            Log.e(TAG, "setDataThread dataThread is null");
            return 17;
        }
        mDataThread = dataThread;
        return 0;
    }

    public void setFeatureRunningState(boolean featureRunning) {
        mFeatureRunning = featureRunning;
    }

    public void setSessionType(int type) {
        mSessionType = type;
    }

    /**
     * start this feature session: fetch or create the session from
     * SessionManager, then start the data thread.
     *
     * @return 0 on success, otherwise an error code
     */
    public int startSession() {
        // Checks run in this order, each returning early: offline with language code 2, 3 or 4
        // (19), already STARTED (18), offline (19), no INTERNET permission (9), no listener (5),
        // then session creation failure (8) or an invalid reused session (27).
        int sdkLanguage = Utils.getLanguage();
        if (DebugMode.DEBUG) {
            Log.d(TAG, "startSession func, va state: " + vaState + ", lang:" + TransVASDK.getLanguage());
        }

        // check whether support offline
        if (!NetworkStateObserver.getInstance().getNetworkState()) {
            if (sdkLanguage == 3 || sdkLanguage == 2 || sdkLanguage == 4) {
                Log.e(TAG, TransVASDK.getLanguage() + " do not support offline");
                return 19;
            }
        }

        if (vaState == VA_FEATURE_STATE_STARTED) {
            Log.e(TAG, "can't change va feature state, duplicated state:" + vaState);
            return 18;
        }

        if (!NetworkStateObserver.getInstance().getNetworkState()) {
            Log.e(TAG, "The phone is not connected to the network.");
            return 19;
        }

        // From here every failure puts the state back to INIT, so a later call is not blocked by
        // the duplicate-state check.
        vaState = VA_FEATURE_STATE_STARTING;

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "startSession, has no internet permission");
            vaState = VA_FEATURE_STATE_INIT;
            return 9;
        }
        // Called after the permission check but before the listener check, so returning 5 still
        // leaves the interceptor started.
        ModelInterceptor.getInstance().startSession();

        if (mDataThread.getResultListener() == null) {
            Log.e(TAG, "startSession, result listener is null.");
            vaState = VA_FEATURE_STATE_INIT;
            return 5;
        }

        int status;
        Session session = mSessionManager.getSession(mSessionType);
        if (session == null) {
            session = mSessionManager.createSession(this, mSessionType);
            if (session == null) {
                Log.e(TAG, "session is null, failed to create session, fatal error.");
                vaState = VA_FEATURE_STATE_INIT;
                return 8;
            }

            // Only a newly created session is handed to the data thread; a reused session is not
            // rebound here.
            mDataThread.setSession(session);
        } else {
            if (!session.isSessionValid()) {
                Log.e(TAG, "session is invalid");
                vaState = VA_FEATURE_STATE_INIT;
                return 27;
            }
        }

        // The session starts before the data thread and the hook; if either of them fails, the
        // session is stopped again before the error is returned.
        session.start();

        status = mDataThread.startSession();
        if (status != 0) {
            Log.e(TAG, "DataThread startSession failed： " + status);
            vaState = VA_FEATURE_STATE_INIT;
            session.stop();
            return status;
        }

        status = startSessionInternal();
        if (status != 0) {
            Log.e(TAG, "startSessionInternal failed： " + status);
            vaState = VA_FEATURE_STATE_INIT;
            session.stop();
            return status;
        }
        vaState = VA_FEATURE_STATE_STARTED;
        return status;
    }

    /**
     * stop this feature session, fetch current session from SessionManager, break
     * data transfer connection.
     * @return 0 on success, otherwise an error code
     */
    public int stopSession() {
        if (DebugMode.DEBUG) {
            Log.d(TAG, "stopSession func, va state: " + vaState + ", SDK version:" + TransVASDK.getSDKVersion());
        }
        // Only a repeated STOPPED state is rejected, so a stop straight after init reaches the
        // session lookup and returns 8 when none exists.
        if (vaState == VA_FEATURE_STATE_STOPPED) {
            Log.e(TAG, "can't change va feature state, duplicated state:" + vaState);
            return 18;
        }

        vaState = VA_FEATURE_STATE_STOPPING;
        if (mDataThread.getResultListener() == null) {
            Log.e(TAG, "stopSession, result listener is null.");
            return 5;
        }
        Session session = mSessionManager.getSession(mSessionType);
        if (session == null) {
            Log.e(TAG, "stopSession, session is null.");
            return 8;
        }
        // The session stops before the data thread, the reverse of the start order, and it stays
        // in the manager for reuse.
        session.stop();
        mDataThread.stopSession();
        int status = stopSessionInternal();
        if (status != 0) {
            Log.e(TAG, "startSessionInternal failed： " + status);
            return status;
        }
        // Reached only when the hook returns 0; otherwise the state stays STOPPING.
        vaState = VA_FEATURE_STATE_STOPPED;
        return 0;
    }
}
