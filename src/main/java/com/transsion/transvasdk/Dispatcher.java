/*
 * Routes session data under a dispatch strategy chosen at session start, and collects callback
 * results in a concurrent queue that its DataThread drains. Results are queued only while mState
 * is not DESTROYED, and each queued result wakes the DataThread. Session calls move mState through
 * transitional states to STARTED, STOPPED or DESTROYED and leave the real work to abstract
 * Internal hooks. init must run first so the network observer exists.
 */
package com.transsion.transvasdk;

import android.content.Context;
import android.util.Log;

import com.transsion.transvasdk.session.Session;
import com.transsion.transvasdk.utils.DebugMode;
import com.transsion.transvasdk.utils.NetworkStateObserver;
import com.transsion.transvasdk.utils.Utils;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class Dispatcher {

    /**
     * determineDispatchStrategy yields only OFFLINE or NETWORK, never FUSED.
     */
    public static final int DISPATCH_STRATEGY_NETWORK = 1;
    public static final int DISPATCH_STRATEGY_FUSED = 2;
    public static final int DISPATCH_STRATEGY_OFFLINE = 0;

    public static final int DISPATCHER_SESSION_STATE_DESTROYED = 5;
    public static final int DISPATCHER_SESSION_STATE_DESTROYING = 4;
    public static final int DISPATCHER_SESSION_STATE_STARTED = 1;
    public static final int DISPATCHER_SESSION_STATE_STARTING = 0;
    public static final int DISPATCHER_SESSION_STATE_STOPPED = 3;
    public static final int DISPATCHER_SESSION_STATE_STOPPING = 2;
    private static final String TAG = "VASports-Dispatcher";

    protected NetworkStateObserver networkStateObserver;
    public Context mContext;
    protected int dispatchStrategy;
    protected DataThread mDataThread;
    protected ConcurrentLinkedQueue<CallBackResult> resultQueue;
    protected int mState;
    protected Session mSession;

    public Dispatcher(Context context, DataThread dataThread) {
        mDataThread = dataThread;
        mContext = context;
        mState = DISPATCHER_SESSION_STATE_DESTROYED;
        resultQueue = new ConcurrentLinkedQueue<>();
    }


    public void init() {
        networkStateObserver = NetworkStateObserver.getInstance();
        initInternal();
    }

    /**
     * SDK_OFFLINE gives 0 and SDK_ONLINE gives 1. Any other mode follows the network observer: 1
     * when it reports a connection, 0 otherwise. That last case needs init to have set
     * networkStateObserver.
     */
    private int determineDispatchStrategy() {
        switch (TransVASDK.getVaSdkMode()) {
            case SDK_OFFLINE:
                if(DebugMode.DEBUG){
                    Log.d(TAG, "Offline mode is on, use local runtime");
                }
                dispatchStrategy = DISPATCH_STRATEGY_OFFLINE;
                break;
            case SDK_ONLINE:
                dispatchStrategy = DISPATCH_STRATEGY_NETWORK;
                break;
            default:
                if (networkStateObserver.getNetworkState()) {
                    dispatchStrategy = DISPATCH_STRATEGY_NETWORK;
                } else {
                    dispatchStrategy = DISPATCH_STRATEGY_OFFLINE;
                }
                break;
        }
        return dispatchStrategy;
    }

    public abstract void initInternal();

    public abstract boolean sendData(String data);

    /**
     * Subclass hook: returning true makes addCallbackResult drop the result before it is queued.
     * The default lets every result through.
     */
    public boolean interceptCallback(CallBackResult callbackResult) {return false;}

    public abstract boolean sendData(byte[] data);

    /**
     * Skips interceptCallback but otherwise behaves like addCallbackResult.
     */
    public void addCallbackResultWithoutIntercept(CallBackResult result) {
        if (DebugMode.DEBUG) {
            Log.d(TAG, "addCallbackResultWithoutIntercept add cb, type: " + result.type + ", state: " + mState);
        }
        if (mState != DISPATCHER_SESSION_STATE_DESTROYED) {
            addCallbackResultInternal(result);
            mDataThread.wakeup();
        }
    }

    public void addCallbackResult(CallBackResult result) {
        if (interceptCallback(result)) {
            Log.d(TAG, "fusedDispatcher intercept the callback , type: " + result.type + ", state: " + mState);
            return;
        }
        if (DebugMode.DEBUG) {
            Log.d(TAG, "addCallbackResult add cb, type: " + result.type + ", state: " + mState);
        }
        // Results that arrive after destroySession are dropped, and no wakeup is sent.
        if (mState != DISPATCHER_SESSION_STATE_DESTROYED) {
            addCallbackResultInternal(result);
            mDataThread.wakeup();
        }
    }

    public abstract void addCallbackResultInternal(CallBackResult callbackResult);

    public abstract void deInitInternal();

    public int startSession() {
        // The strategy is chosen afresh only from DESTROYED, so a start after a stop keeps the
        // earlier choice even if the network has changed.
        if (mState == DISPATCHER_SESSION_STATE_DESTROYED) {
            dispatchStrategy = determineDispatchStrategy();
            Log.d(TAG, "determined dispatch strategy:" + dispatchStrategy);
        } else {
            if (DebugMode.DEBUG) {
                Log.d(TAG, "session not destoryed, use original dispatch strategy:" + dispatchStrategy);
            }
        }

        // STARTING is set before the hook, so callbacks raised during it are queued. The queue is
        // emptied first, so results left from an earlier session are not delivered.
        mState = DISPATCHER_SESSION_STATE_STARTING;

        clearResultQueue();
        int ret = startSessionInternal();
        // On failure mState stays STARTING. That is not DESTROYED, so a retry keeps the strategy
        // and results are still queued.
        if (ret != 0) {
            Log.e(TAG, "startSessionInternal failed.");
            return ret;
        }
        mState = DISPATCHER_SESSION_STATE_STARTED;
        return 0;
    }

    public abstract int startSessionInternal();

    /**
     * There is no state check here; DataThread decides whether a stop may run. On failure mState
     * stays STOPPING.
     */
    public int stopSession() {
        mState = DISPATCHER_SESSION_STATE_STOPPING;
        int ret = stopSessionInternal();
        if (ret != 0) {
            Log.e(TAG, "stopSessionInternal failed.");
            return ret;
        }
        mState = DISPATCHER_SESSION_STATE_STOPPED;
        return 0;
    }

    public abstract int stopSessionInternal();

    /**
     * Only reaching DESTROYED stops results being queued; a failed hook leaves DESTROYING, where
     * they are still accepted.
     */
    public int destroySession() {
        mState = DISPATCHER_SESSION_STATE_DESTROYING;
        int ret = destroySessionInternal();
        if (ret != 0) {
            Log.e(TAG, "destroySessionInternal failed.");
            return ret;
        }
        mState = DISPATCHER_SESSION_STATE_DESTROYED;
        return 0;
    }

    public abstract int destroySessionInternal();

    public ConcurrentLinkedQueue<CallBackResult> getResultQueue() {
        return resultQueue;
    }

    public int clearResultQueue() {
        resultQueue.clear();
        return 0;
    }

    public void clearAudioCache() {
    }

    public void addUpstreamWebSocketList(UpstreamWebSocket upstreamWebSocket) {
        if (networkStateObserver != null) {
            networkStateObserver.addUpstreamWebSocketList(upstreamWebSocket);
        }
    }

    public void removeUpstreamWebSocketList(UpstreamWebSocket upstreamWebSocket) {
        if (networkStateObserver != null) {
            networkStateObserver.removeUpstreamWebSocketList(upstreamWebSocket);
        }
    }

    /**
     * Results queued while deInitInternal runs are discarded by the clear that follows it.
     */
    public void deInit() {
        deInitInternal();
        clearResultQueue();
    }

    /**
     * Both ID getters need setSession to have supplied a session.
     */
    public String getRequestID() {
        return mSession.generateRequestID();
    }

    public String getSessionID() {
        return mSession.getSessionID().getSessionID();
    }

    public int getDispatchStrategy() {
        return dispatchStrategy;
    }

    public Context getContext() {
        return this.mContext;
    }

    public String getCountryZipCode() {
        return Utils.getCountryZipCode(mContext);
    }

    public void setSession(Session session) {
        mSession = session;
    }
}
