/*
 * Runs a worker thread that drains the Dispatcher's callback queue and hands each result to
 * handleCallBackResult. It also tracks its own session state and fronts the session and data
 * calls. Each session call moves to a transitional state and calls the Dispatcher and the subclass
 * hook. It reaches the settled state only when both return 0. Data goes to the Dispatcher only in
 * the started state. The Dispatcher adds results and calls wakeup, and the worker exists only
 * after init has started it.
 */
package com.transsion.transvasdk;

import android.util.Log;

import com.transsion.transvasdk.session.Session;
import com.transsion.transvasdk.utils.DebugMode;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class DataThread<E> extends Thread {
    /**
     * THREAD_STATE_* values are private and track the worker itself. THREAD_SESSION_STATE_* values
     * are public and track the session, starting at DESTROYED.
     */
    private static final int THREAD_STATE_CREATE = 0;
    private static final int THREAD_STATE_EXIT = 4;
    public static final int THREAD_SESSION_STATE_DESTROYED = 5;
    public static final int THREAD_SESSION_STATE_DESTROYING = 4;
    public static final int THREAD_SESSION_STATE_STARTED = 1;
    public static final int THREAD_SESSION_STATE_STARTING = 0;
    public static final int THREAD_SESSION_STATE_STOPPED = 3;
    public static final int THREAD_SESSION_STATE_STOPPING = 2;
    private static final int THREAD_STATE_RUN = 3;
    private static final int THREAD_STATE_START = 1;
    private static final int THREAD_STATE_WAIT = 2;
    protected Object syncLock = new Object();
    public String TAG = "VASDK-DT-";
    private boolean threadLoop;
    private int mThreadState = THREAD_STATE_CREATE;
    public int mThreadSessionState = THREAD_SESSION_STATE_DESTROYED;
    /**
     * Holds the transitional state most recently entered by a session call; it is not updated when
     * that call settles.
     */
    protected int lastThreadSessionState;
    /**
     * True while queued results remain, so the worker loops again without waiting.
     */
    private boolean mThreadKeepRun = false;

    protected Dispatcher mDispatcher;
    protected TransVAFeature mVASDKFeature;
    public ResultListener mListener;
    protected Session mSession;

    public DataThread(String suffix) {
        TAG += suffix;
    }
    /**
     * Resets the session to DESTROYED, then starts the worker. startThread calls start() only from
     * CREATE, so a second init does not start the thread again.
     */
    public void init() {
        setName(getClass().getName());
        mThreadSessionState = THREAD_SESSION_STATE_DESTROYED;
        mThreadKeepRun = false;
        threadLoop = true;
        startThread();
    }
    /**
     * The session is marked destroyed first, so wakeup stops notifying; then the worker loop is
     * stopped and the listener dropped.
     */
    public void deInit() {
        mThreadSessionState = THREAD_SESSION_STATE_DESTROYED;
        exitThread();
        mListener = null;
    }
    /**
     * The Dispatcher starts before the subclass hook. On failure the code is returned and the
     * state stays STARTING. 14 comes back only from STARTED, so calls from STOPPED or STARTING go
     * ahead.
     */
    public synchronized int startSession() {
        if (mThreadSessionState == THREAD_SESSION_STATE_STARTED) {
            Log.d(TAG, "DataThread has already started session");
            return 14;
        }

        if(DebugMode.DEBUG){
            Log.d(TAG, "startSession func");
        }
        mThreadSessionState = THREAD_SESSION_STATE_STARTING;
        lastThreadSessionState = mThreadSessionState;
        int ret = mDispatcher.startSession();
        if (ret != 0) {
            Log.d(TAG, "Dispatcher failed to start session");
            return ret;
        }
        ret = startSessionInternal();
        if (ret != 0) {
            Log.d(TAG, "startSessionInternal failed to start session");
            return ret;
        }
        mThreadSessionState = THREAD_SESSION_STATE_STARTED;
        return 0;
    }

    public abstract int startSessionInternal();

    /**
     * Returns 15 from DESTROYED or STOPPED. Any other state, including STARTING, moves to STOPPING
     * and stops the Dispatcher before the subclass hook.
     */
    public synchronized int stopSession() {
        if (mThreadSessionState == THREAD_SESSION_STATE_DESTROYED) {
            Log.d(TAG, "DataThread has already destroyed session");
            return 15;
        }
        if (mThreadSessionState == THREAD_SESSION_STATE_STOPPED) {
            Log.d(TAG, "DataThread has already stopped session");
            return 15;
        }
        mThreadSessionState = THREAD_SESSION_STATE_STOPPING;
        lastThreadSessionState = mThreadSessionState;

        int ret = mDispatcher.stopSession();
        if (ret != 0) {
            Log.d(TAG, "Dispatcher failed to stop session");
            return ret;
        }
        ret = stopSessionInternal();
        if (ret != 0) {
            Log.d(TAG, "stopSessionInternal failed to stop session");
            return ret;
        }
        mThreadSessionState = THREAD_SESSION_STATE_STOPPED;
        return 0;
    }

    public abstract int stopSessionInternal();

    /**
     * Tears down in the reverse order of startSession: subclass hook first, then the Dispatcher.
     * mSession is cleared only when both succeed, after which setSession accepts a new one.
     */
    public synchronized int destroySession() {
        if (mThreadSessionState == THREAD_SESSION_STATE_DESTROYED) {
            Log.d(TAG, "DataThread has already stopped session");
            return 16;
        }
        mThreadSessionState = THREAD_SESSION_STATE_DESTROYING;
        lastThreadSessionState = mThreadSessionState;
        int ret = destroySessionInternal();
        if (ret != 0) {
            Log.d(TAG, "destroySessionInternal failed to destroy session");
            return ret;
        }

        ret = mDispatcher.destroySession();
        if (ret != 0) {
            Log.d(TAG, "Dispatcher failed to destroy session");
            return ret;
        }
        mSession = null;
        mThreadSessionState = THREAD_SESSION_STATE_DESTROYED;
        return 0;
    }

    /**
     * Same steps as destroySession but keeps mSession, so the current session can be started again
     * without a call to setSession.
     */
    public synchronized int resetSession() {
        if (mThreadSessionState == THREAD_SESSION_STATE_DESTROYED) {
            Log.d(TAG, "DataThread has already stopped session");
            return 16;
        }
        mThreadSessionState = THREAD_SESSION_STATE_DESTROYING;
        lastThreadSessionState = mThreadSessionState;
        int ret = destroySessionInternal();
        if (ret != 0) {
            Log.d(TAG, "destroySessionInternal failed to destroy session");
            return ret;
        }

        ret = mDispatcher.destroySession();
        if (ret != 0) {
            Log.d(TAG, "Dispatcher failed to destroy session");
            return ret;
        }
        mThreadSessionState = THREAD_SESSION_STATE_DESTROYED;
        return 0;
    }

    public abstract int destroySessionInternal();

    public void setDataListener(ResultListener listener) {
        mListener = listener;
    }

    public Dispatcher getDispatcher() {
        return mDispatcher;
    }

    public void setDispatcher(Dispatcher dispatcher) {
        mDispatcher = dispatcher;
    }

    public ResultListener getResultListener() {
        return mListener;
    }

    public void setVASDKFeatureInstance(TransVAFeature feature) {
        mVASDKFeature = feature;
    }

    /**
     * Accepted only in DESTROYED; in any other state it is ignored and the current session is
     * kept. When accepted, the Dispatcher is given the same session.
     */
    public void setSession(Session session) {
        if (mThreadSessionState != THREAD_SESSION_STATE_DESTROYED) {
            Log.d(TAG, "can't set session, session state: " + mThreadSessionState);
            return;
        }
        mSession = session;
        mDispatcher.setSession(session);
    }

    public abstract int upLoadData(E data);

    /**
     * Refreshes the session's activity time even when the data is dropped. Returns 0 when the
     * Dispatcher accepts the data, 11 when it refuses it, and 12 in any state but STARTED.
     */
    public int sendData(String data) {
        mSession.updateActivityTime();
        if (mThreadSessionState == THREAD_SESSION_STATE_STARTED) {
            if(DebugMode.DEBUG){
                Log.d(TAG, "add element");
            }
            boolean result = mDispatcher.sendData(data);
            return result ? 0 : 11;
        } else {
            Log.d(TAG, "ERR_FEATURE_DATA_IN_QUEUE_IGNORE, session state: " + mThreadSessionState);
            return 12;
        }
    }

    public int sendData(byte[] data) {
        mSession.updateActivityTime();
        if (mThreadSessionState == THREAD_SESSION_STATE_STARTED) {
            if(DebugMode.DEBUG){
                Log.d(TAG, "add element");
            }
            boolean result =  mDispatcher.sendData(data);
            return result ? 0 : 11;
        } else {
            Log.d(TAG, "ERR_FEATURE_DATA_IN_QUEUE_IGNORE, session state: " + mThreadSessionState);
            return 12;
        }
    }

    public int startThread() {
        if (mThreadState == THREAD_STATE_CREATE) {
            mThreadState = THREAD_STATE_START;
            this.start();
        }
        return 0;
    }

    /**
     * The flags are cleared before the lock is taken, so a running worker stops at its next check.
     * notify is needed only when the worker is parked in wait().
     */
    public void exitThread() {
        mThreadKeepRun = false;
        threadLoop = false;
        synchronized (this) {
            if (mThreadState == THREAD_STATE_WAIT) {
                notify();
            }
        }
    }

    @Override
    public void run() {
        // The monitor is held for the whole loop and released only inside wait(). So wakeup and
        // the synchronized session calls block until the worker parks. WAIT is set and wait()
        // entered under that lock right after the queue is seen empty, so a wakeup cannot slip in
        // between and be lost.
        synchronized (this) {
            ConcurrentLinkedQueue<CallBackResult> resultQueue;
            CallBackResult result;
            do {
                try {
                    if (threadLoop == false) {
                        if(DebugMode.DEBUG){
                            Log.d(TAG, "DataThread exit before wait");
                        }
                        break;
                    }
                    // A worker with results left skips waiting; otherwise it parks until wakeup or
                    // exitThread notifies it.
                    if (!mThreadKeepRun) {
                        if(DebugMode.DEBUG){
                            Log.d(TAG, "DataThread wait for next run");
                        }
                        mThreadState = THREAD_STATE_WAIT;
                        wait();
                    }
                    if (threadLoop == false) {
                        if(DebugMode.DEBUG){
                            Log.d(TAG, "DataThread exit after wait");
                        }
                        break;
                    }
                    mThreadState = THREAD_STATE_RUN;
                    resultQueue = mDispatcher.getResultQueue();
                    if (resultQueue.size() == 0) {
                        mThreadKeepRun = false;
                        continue;
                    }
                    // One result is handled per pass, and handleCallBackResult runs while the
                    // monitor is held.
                    result = resultQueue.poll();
                    if (result != null) {
                        handleCallBackResult(result);
                    }
                    // With two results queued, the first pass handles one and sets keepRun true.
                    // The next pass handles the other and sets it false, and the worker then
                    // waits.
                    if (resultQueue.size() == 0) {
                        mThreadKeepRun = false;
                    } else {
                        mThreadKeepRun = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (threadLoop);
        }
        mThreadState = THREAD_STATE_EXIT;
        Log.d(TAG, "DataThread loop exit.");
    }

    /**
     * Notifies only a parked worker whose session is not DESTROYED. A running worker finds new
     * results through its own queue check.
     */
    public void wakeup() {
        synchronized (this) {
            if (mThreadState == THREAD_STATE_WAIT && mThreadSessionState != THREAD_SESSION_STATE_DESTROYED) {
                notify();
            }
        }
    }

    public abstract void handleCallBackResult(CallBackResult result);
}
