package com.transsion.health.stepaidl;

import java.util.function.Predicate;

/**
 * Matches holders whose service is the given listener by reference. The read happens under the
 * holder's lock so it sees writes from the death handler.
 */
public final class HolderListenerFilter implements Predicate {
    public final StepUpdateListener listener;

    public HolderListenerFilter(StepUpdateListener stepUpdateListener) {
        this.listener = stepUpdateListener;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object o) {
        boolean z;
        ServiceHolder serviceHolder = (ServiceHolder) o;
        synchronized (serviceHolder) {
            z = serviceHolder.service == this.listener;
        }
        return z;
    }
}
