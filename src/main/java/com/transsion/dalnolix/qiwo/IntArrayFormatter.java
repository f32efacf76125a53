/*
 * Provides a helper that appends an int array in Arrays.toString form, e.g. [1, 2], followed by a
 * suffix. A Completable source hands its emitter to DeviceSDKProxy.subscribeCreatePair.
 */
package com.transsion.dalnolix.qiwo;

import java.util.Arrays;

import io.reactivex.CompletableOnSubscribe;

public final class IntArrayFormatter implements CompletableOnSubscribe {
    public static void appendIntArray(int[] values, StringBuilder builder, String suffix) {
        builder.append(Arrays.toString(values));
        builder.append(suffix);
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        DeviceSDKProxy.subscribeCreatePair(emitter);
    }
}
