package com.transsion.module.device.view.share;

import android.location.Location;

import com.transsion.common.utils.LogUtil;

import kotlinx.coroutines.k_2;
import kotlinx.coroutines.l_2;

/**
 * Logs each received location and passes it on to the stored continuation.
 */
public final class NetworkLocationCallback<T> implements util.Consumer {
    public final k_2<Location> continuation;

    public NetworkLocationCallback(l_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(Object result) {
        // A null result still resumes and logs "Net_PROVIDER null"; a non-Location result throws
        // ClassCastException.
        Location location = (Location) result;
        LogUtil.INSTANCE.logInfo("Net_PROVIDER " + location);
        continuation.resumeWith(location);
    }
}
