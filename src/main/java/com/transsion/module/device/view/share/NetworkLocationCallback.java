/*
 * Bridges a one-shot location callback into a suspended coroutine: each accepted result is cast to
 * Location, logged with a network provider tag, and used to resume the stored continuation.
 */
package com.transsion.module.device.view.share;

import android.location.Location;

import com.transsion.common.utils.LogUtil;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuation;

public final class NetworkLocationCallback<T> implements androidx.core.util.Consumer {
    public final CancellableContinuation<Location> continuation;

    public NetworkLocationCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(Object result) {
        // A result that is not a Location throws ClassCastException here.
        Location location = (Location) result;
        LogUtil.INSTANCE.logInfo("Net_PROVIDER " + location);
        continuation.resumeWith(location);
    }
}
