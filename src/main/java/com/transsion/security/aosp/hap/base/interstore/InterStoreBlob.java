/*
 * Holds one payload byte array with an int sequence number; both fields are final, but the array
 * is stored by reference, so later writes to it show through.
 */
package com.transsion.security.aosp.hap.base.interstore;

import annotations.NonNull;
import annotations.Nullable;

public final class InterStoreBlob {
    public final int sequence;
    @NonNull
    public final byte[] payload;

    // The second array is accepted but not kept.
    public InterStoreBlob(@NonNull byte[] payload, @Nullable byte[] extra, int sequence) {
        this.sequence = sequence;
        this.payload = payload;
    }
}
