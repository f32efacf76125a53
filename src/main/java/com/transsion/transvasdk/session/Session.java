/*
 * Base lifecycle for a voice-assistant session: subclasses supply the startInternal, stopInternal,
 * destroyInternal and updateConfig hooks, while this class tracks the SESSION_STATE_* value,
 * forwards each transition once to the attached SessionRecord and mints request IDs. Each start or
 * stop reschedules a per-session Timer; if it fires after SESSION_TIMEOUT, the task marks the
 * session invalid, ends the timer and calls the feature's destroySession. setSessionRecord must
 * come before start, stop or destroy, because those dereference the record.
 */
package com.transsion.transvasdk.session;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.transsion.transvasdk.TransVAFeature;
import com.transsion.transvasdk.TransVASDK;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public abstract class Session {
    public static final int SESSION_STATE_INIT = 0x00;
    public static final int SESSION_STATE_STARTED = 0x01;
    public static final int SESSION_STATE_STOPPED = 0x02;
    public static final int SESSION_STATE_DESTROY = 0x03;

    /**
     * 600 * 1000 = 600000 ms, which is ten minutes without activity before the timeout task runs.
     */
    public static final int SESSION_TIMEOUT = 600 * 1000; // ms

    protected TransVAFeature mVAFeature;
    protected String TAG = "VASports-SS-";  // Session TAG
    protected String sessionName;
    protected SessionID mSessionID;

    protected String mRequestID;  // every request has one unique id.
    /**
     * True from construction and after each updateActivityTime; only the timeout task sets it to
     * false.
     */
    protected boolean mSessionStatus;  // session is valid or not
    protected Context mContext;
    protected int mSessionType;
    protected int mSessionState;
    protected Timer timer;
    protected long mLastActivityTime;  // last activity time, update it with operates
    protected SessionRecord mSessionRecord;

    public Session(Context context, TransVAFeature vaFeature, int sessionType, String name) {
        mContext = context;
        mVAFeature = vaFeature;
        mSessionID = new SessionID(context);  // generate session id
        mSessionType = sessionType;
        mLastActivityTime = SystemClock.elapsedRealtime();
        mSessionState = SESSION_STATE_INIT;
        sessionName = name;
        TAG = TAG + name;
        mSessionStatus = true;
    }

    /**
     * The record's destroy runs only on the first call, but the timer is cancelled and
     * destroyInternal is called and its result returned on every call.
     */
    public int destroy() {
        if (mSessionState != SESSION_STATE_DESTROY) {
            mSessionRecord.destroy();
            mSessionState = SESSION_STATE_DESTROY;
        }

        // cancel session timeout.
        synchronized(this) {
            if (timer != null) {
                try {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        }

        Log.d(TAG, "session destroy, id: " + getSessionID().getSessionID() + ", type:" + mSessionType);
        return destroyInternal();
    }

    public abstract int destroyInternal();

    /**
     * The format is DEVICE_ID@ms-since-boot@random-UUID, so every call yields a fresh ID, which
     * also becomes the SessionID's last request ID.
     */
    public String generateRequestID() {
        mRequestID = TransVASDK.DEVICE_ID + "@" + SystemClock.elapsedRealtime() + "@" + UUID.randomUUID().toString();
        mSessionID.setLastRequestID(mRequestID);
        return mRequestID;
    }

    public String getLastRequestID() {
        return mRequestID;
    }

    public SessionID getSessionID() {
        return mSessionID;
    }

    public int getSessionType() {
        return mSessionType;
    }

    public boolean isSessionValid() {
        return mSessionStatus;
    }

    public void setSessionRecord(SessionRecord sessionRecord) {
        mSessionRecord = sessionRecord;
    }

    /**
     * updateConfig and the record's start run only on entry to STARTED; repeat calls still refresh
     * the timeout and call startInternal.
     */
    public int start() {
        if (mSessionState != SESSION_STATE_STARTED) {
            updateConfig();

            mSessionRecord.start();

            mSessionState = SESSION_STATE_STARTED;
        }

        updateActivityTime();
        return startInternal();
    }

    public abstract int startInternal();

    /**
     * A stopped session keeps a live timeout, so it still expires SESSION_TIMEOUT ms after stop.
     */
    public int stop() {
        if (mSessionState != SESSION_STATE_STOPPED) {
            mSessionRecord.stop();
            mSessionState = SESSION_STATE_STOPPED;
        }

        updateActivityTime();
        return stopInternal();
    }

    public abstract int stopInternal();

    public void updateActivityTime() {
        mSessionStatus = true;
        mLastActivityTime = SystemClock.elapsedRealtime();

        // update session timeout.
        synchronized (this) {
            try {
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                }

                // A cancelled Timer rejects new tasks, so a fresh named Timer thread is created on
                // every refresh instead of reusing the old one.
                timer = new Timer(sessionName + "-" + "timer");
                timer.schedule(new SessionTimeoutTask(this), SESSION_TIMEOUT);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    public abstract void updateConfig();

    public class SessionTimeoutTask extends TimerTask {
        public Session mSession;

        public SessionTimeoutTask(Session session) {
            mSession = session;
        }

        /**
         * The invalid flag is set before the timer is torn down under the session lock, so
         * isSessionValid already reports false when destroySession is called.
         */
        @Override
        public void run() {
            mSessionStatus = false;
            Log.d(TAG, "session timeout, id: " + getSessionID().getSessionID() + ", type:" + mSessionType + ", destroy");

            synchronized (mSession) {
                if (timer != null) {
                    try {
                        timer.cancel();
                        timer.purge();
                        timer = null;
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            }

            mSession = null;
            // session timeout, end timer, destroy whole session.
            mVAFeature.destroySession();
        }
    }
}
