/*
 * Picks a UEvent observer adapter by core version, keeps one instance of each kind, and sends
 * observer creation, start and stop through it. createObserver records the adapter it used, so
 * later startObserving and stopObserving reach that same adapter. Before any createObserver call,
 * they fall back to the version-33181 choice. Callbacks are wrapped so that events come back
 * through the static dispatch methods to the caller's callback. The intended order is
 * createObserver, then startObserving, then stopObserving.
 */
package com.transsion.hubsdk.api.os;

import com.transsion.hubsdk.aosp.os.TranAospUEventObserver;
import com.transsion.hubsdk.common.util.TranSdkLog;
import com.transsion.hubsdk.common.version.TranVersion;
import com.transsion.hubsdk.core.os.TranThubUEventObserver;
import com.transsion.hubsdk.interfaces.os.ITranUEventObserverAdapter;

public class TranUEventObserverManager {
    private static final String TAG = TranUEventObserverManager.class.getSimpleName();
    private static final String EXCEPTION_STATE = "Parameters cannot be null";
    private TranAospUEventObserver mAospService;
    private TranThubUEventObserver mThubService;
    /**
     * Holds the adapter chosen by the most recent createObserver call and is null until then. A
     * later createObserver call of either kind replaces it.
     */
    private ITranUEventObserverAdapter mObserverService;

    /**
     * Logs which branch was taken on every call. Each adapter kind is created only once per
     * manager.
     */
    public ITranUEventObserverAdapter getService(String minVersion) {
        if (TranVersion.isIntegratedThubCore(minVersion)) {
            TranSdkLog.i(TAG, "TranThubUEventObserver");
            if (mThubService == null) {
                mThubService = new TranThubUEventObserver();
            }
            return mThubService;
        } else {
            TranSdkLog.i(TAG, "TranAospUEventObserver");
            if (mAospService == null) {
                mAospService =  new TranAospUEventObserver();
            }
            return mAospService;
        }
    }

    public TranUEventObserverManager() {}

    private ITranUEventObserverAdapter getObservingService() {
        // For example, after createObserver with an ITranUEventObserverContainUEvent, this returns
        // the 33271 choice rather than the 33181 one.
        return mObserverService != null ? mObserverService : getService(TranVersion.Core.VERSION_33181);
    }

    /**
     * CreateObserver uevent
     *
     * @param callback Callback
     */
    public void createObserver(final ITranUEventObserver callback) {
        // A null callback is rejected before mObserverService is touched, so the previously chosen
        // adapter stays in place.
        if (callback == null) {
            throw new IllegalArgumentException(EXCEPTION_STATE);
        }
        // The adapter is stored before use so that startObserving and stopObserving reach the same
        // one.
        mObserverService = getService(TranVersion.Core.VERSION_33181);
        // The wrapper's onUEvent calls dispatchObserver with the original callback.
        mObserverService.createObserver(new ObserverCallbackAdapter(callback));
    }

    /**
     * Enable: start event listening
     *
     * @param paths Path to which the event is to be listened to
     */
    public void startObserving(final String paths) {
        // Only null is rejected, and an empty string is passed through to the adapter.
        if (paths == null) {
            throw new IllegalArgumentException(EXCEPTION_STATE);
        }
        getObservingService().startObserving(paths);
    }

    /**
     * Turn off: Close the event listener
     */
    public void stopObserving() {
        // Uses the same adapter as startObserving, so it stops what that call started.
        getObservingService().stopObserving();
    }

    /**
     * CreateObserver  uevent with uevent info support
     *
     * @param callback Callback
     */
    public void createObserver(final ITranUEventObserverContainUEvent callback) {
        if (callback == null) {
            throw new IllegalArgumentException(EXCEPTION_STATE);
        }
        // This uses 33271 rather than 33181, so the chosen adapter can differ from the one chosen
        // by the other createObserver overload.
        mObserverService = getService(TranVersion.Core.VERSION_33271);
        mObserverService.createObserver(new UEventCallbackAdapter(callback));
    }
    public static void dispatchUEvent(ITranUEventObserverContainUEvent callback, TranUEvent uEvent) {
        // This is the entry point used by UEventCallbackAdapter to deliver an event to the
        // caller's callback.
        notifyUEvent(callback, uEvent);
    }

    public static void dispatchObserver(ITranUEventObserver callback) {
        notifyObserver(callback);
    }

    /**
     * Unlike notifyObserver, there is no null check here, so the callback must be non-null.
     * createObserver already refuses null.
     */
    private static void notifyUEvent(ITranUEventObserverContainUEvent callback, TranUEvent uEvent) {
        callback.onUEvent(uEvent);
    }

    private static void notifyObserver(ITranUEventObserver callback) {
        // A null callback is silently ignored.
        if (callback != null) {
            callback.onUEvent();
        }
    }

    public interface ITranUEventObserver {

        /**
         * UEvent listener
         */
        void onUEvent();
    }

    public interface ITranUEventObserverContainUEvent {

        /**
         * UEvent listener
         */
        void onUEvent(TranUEvent uEvent);
    }
}
