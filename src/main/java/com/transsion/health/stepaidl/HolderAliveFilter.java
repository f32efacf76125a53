/*
 * Predicate that keeps only holders whose service has not been cleared by a binder death.
 */
package com.transsion.health.stepaidl;

import java.util.function.Predicate;

public final class HolderAliveFilter implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object holder) {
        return (((ServiceHolder) holder).service != null);
    }
}
