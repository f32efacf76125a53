package com.transsion.transvasdk;

import android.util.Log;

/**
 * One ring of a chain of responsibility: a text (or buffer) is handed to the first ring, and a
 * ring that cannot serve it passes it on to the next one with the reason as error code. When no
 * ring is left, the dispatch thread that owns the chain is told, if it is a {@link ChainOwner}.
 */
public abstract class DutyChainElement {
    /** What the owner of a chain hears when every ring has failed a request. */
    public interface ChainOwner {
        void onChainFailed(int errorCode);
    }

    public String TAG = "VASports-Duty-";
    protected final DutyChainElement mNext;
    protected final Dispatcher mDispatcher;
    protected final Thread mDispatchThread;
    /** Whether this ring may serve requests under the current configuration. */
    protected boolean mValid;
    /** Whether this ring is serving the current request. */
    protected boolean mActivated;
    /** Whether this is the last ring of the chain. */
    protected final boolean mEnd;
    private boolean mSessionStarted;

    public DutyChainElement(DutyChainElement next, Dispatcher dispatcher, Thread thread) {
        mNext = next;
        mDispatcher = dispatcher;
        mDispatchThread = thread;
        mEnd = next == null;
    }

    public abstract void cleanUpInternal();

    public abstract void configValidityInternal();

    public abstract boolean deInitInternal();

    public abstract void destroySessionInternal();

    public abstract void sendDataInternal(String str, int errorCode);

    public abstract void sendDataInternal(byte[] buffer, int errorCode);

    public abstract boolean dispatcherSessionStartedInternal();

    public abstract void doneProcessNextRequestInternal();

    public abstract boolean initInternal();

    public abstract void startSessionInternal();

    public abstract void stopSessionInternal();

    public abstract void onError(String str, int errorCode);

    public DutyChainElement getNext() {
        return mNext;
    }

    /** Initialises this ring and the rest of the chain; false if any ring failed. */
    public boolean init() {
        boolean ok = initInternal();
        if (mNext != null) {
            ok &= mNext.init();
        }
        return ok;
    }

    public boolean deInit() {
        boolean ok = deInitInternal();
        if (mNext != null) {
            ok &= mNext.deInit();
        }
        return ok;
    }

    /** Hands a request to this ring, with the error code of the ring before it (0 for the first). */
    public void sendData(String str, int errorCode) {
        mActivated = true;
        configValidityInternal();
        sendDataInternal(str, errorCode);
    }

    public void sendData(byte[] buffer, int errorCode) {
        mActivated = true;
        configValidityInternal();
        sendDataInternal(buffer, errorCode);
    }

    public void sendToNext(String str, int errorCode) {
        if (mNext != null) {
            mNext.sendData(str, errorCode);
        } else {
            sendToEnd(str, errorCode);
        }
    }

    public void sendToNext(byte[] buffer, int errorCode) {
        if (mNext != null) {
            mNext.sendData(buffer, errorCode);
        } else {
            chainFailed(errorCode);
        }
    }

    /** Gives the request up: the rings after this one are skipped. */
    public void sendToEnd(String str, int errorCode) {
        Log.e(TAG, "request failed at the end of the chain, error: " + errorCode);
        chainFailed(errorCode);
    }

    private void chainFailed(int errorCode) {
        if (mDispatchThread instanceof ChainOwner) {
            ((ChainOwner) mDispatchThread).onChainFailed(errorCode);
        }
    }

    public void startSession() {
        if (!mSessionStarted) {
            mSessionStarted = true;
            startSessionInternal();
        }
    }

    public void stopSession() {
        if (mSessionStarted) {
            stopSessionInternal();
        }
    }

    public void destroySession() {
        if (mSessionStarted) {
            mSessionStarted = false;
            destroySessionInternal();
        }
    }

    /** Whether the dispatch thread that owns the chain has a session started. */
    public boolean dispatcherSessionStarted() {
        return dispatcherSessionStartedInternal();
    }

    public void cleanUp() {
        cleanUpInternal();
    }
}
