package com.transsion.health.stepaidl;

import android.os.IInterface;

import java.util.function.Predicate;

/**
 * Matches holders whose service is the given listener by reference or binder. The read happens under the
 * holder's lock so it sees writes from the death handler.
 */
public final class HolderListenerFilter implements Predicate {
    public final StepUpdateListener listener;

    public HolderListenerFilter(StepUpdateListener stepUpdateListener) {
        this.listener = stepUpdateListener;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object o) {
        boolean sameListener;
        ServiceHolder serviceHolder = (ServiceHolder) o;
        synchronized (serviceHolder) {
            Object service = serviceHolder.service;
            Object listener = this.listener;
            sameListener = service == listener
                    || (service instanceof IInterface && listener instanceof IInterface
                            && ((IInterface) service).asBinder() == ((IInterface) listener).asBinder());
        }
        return sameListener;
    }
}
