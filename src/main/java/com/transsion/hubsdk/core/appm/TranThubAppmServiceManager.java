/*
 * Forwards policy-version queries, events, client notifications and callback registration to the
 * "appm_service" binder. Each call runs through
 * TranTimeOutOrExceptionExecute.timeOutAndExceptionRun, tagged "appm_service". The constructor
 * resolves the binder into mService, and each later call checks mService for null and skips the
 * remote call when it is absent. Registering and unregistering callbacks is delegated to
 * TranThubAppmCallbackWrapper, which receives both the service and the caller's wrapper.
 */
package com.transsion.hubsdk.core.appm;

import android.os.RemoteException;

import com.transsion.hubsdk.TranServiceManager;
import com.transsion.hubsdk.api.appm.ITranAppmCallbackWrapper;
import com.transsion.hubsdk.appm.ITranAppmManager;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.interfaces.appm.ITranAppmServiceManagerAdapter;

import annotation.ForTesting;

public class TranThubAppmServiceManager implements ITranAppmServiceManagerAdapter {
    private static final String TAG = "TranThubAppmServiceManager";

    /**
     * Stays null until init assigns it, and setService can replace it. Every remote call is
     * guarded by a null check on this field.
     */
    private ITranAppmManager mService;

    public TranThubAppmServiceManager() {
        // init declares RemoteException and the constructor declares none, so the lookup runs
        // inside the executor rather than directly.
        new TranTimeOutOrExceptionExecute()
                .timeOutAndExceptionRun(
                        () -> init(),
                        "appm_service"
                );
    }


    private Object init() throws RemoteException {
        mService = ITranAppmManager.Stub.asInterface(
                TranServiceManager.getServiceIBinder("appm_service"));
        return null;
    }

    @Override
    public String getPolicyVersion(String eventName) {
        // The executor's result is cast to String.
        return (String) new TranTimeOutOrExceptionExecute()
                .timeOutAndExceptionRun(() -> {
                        String version;
                    if (mService != null) {
                        version = mService.getPolicyVersion(eventName);
                    } else {
                        // With no service bound, the method returns the placeholder "unkown"
                        // rather than null.
                        version = "unkown";
                    }
                    return version;
                },
                                "appm_service"
                        );
    }

    @Override
    public void notifyClient(String clientid, String data) {
        new TranTimeOutOrExceptionExecute()
                .timeOutAndExceptionRun(
                        () -> {
                            if (mService != null) {
                                mService.notifyClient(clientid, data);
                            }
                            return null;
                        },
                        "appm_service"
                );
    }

    @Override
    public void registerAppmCallback(ITranAppmCallbackWrapper callback) {
        new TranTimeOutOrExceptionExecute()
                .timeOutAndExceptionRun(
                        () -> registerCallback(callback),
                        "appm_service"
                );
    }

    /**
     * Returns null only to fit the executor's value-returning runnable. unregisterCallback does
     * the same.
     */
    private Object registerCallback(ITranAppmCallbackWrapper callback) throws RemoteException {
        if (mService != null) {
            TranThubAppmCallbackWrapper.registerAppmCallback(mService, callback);
        }
        return null;
    }

    @Override
    public void sendEvent(String eventName, String eventParam) {
        new TranTimeOutOrExceptionExecute()
                .timeOutAndExceptionRun(
                        () -> {
                            if (mService != null) {
                                mService.sendEvent(eventName, eventParam);
                            }
                            return null;
                        },
                        "appm_service"
                );
    }

    /**
     * Replaces the binder that the constructor resolved. For example, passing null turns every
     * method into a no-op, except getPolicyVersion, which then returns "unkown".
     */
    @ForTesting
    public void setService(ITranAppmManager service) {
        this.mService = service;
    }

    @Override
    public void unregisterAppmCallback(ITranAppmCallbackWrapper callback) {
        new TranTimeOutOrExceptionExecute()
                .timeOutAndExceptionRun(() -> unregisterCallback(callback),
                        "appm_service");
    }

    private Object unregisterCallback(ITranAppmCallbackWrapper listener) throws RemoteException {
        if (mService != null) {
            // Receives the same kind of wrapper as registration, so callers should pass the
            // wrapper they registered.
            TranThubAppmCallbackWrapper.unregisterAppmCallback(mService, listener);
        }
        return null;
    }

}
