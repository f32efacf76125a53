/*
 * Unchecked exception that records an int sync data type. The value is set once in the constructor
 * and read back through the getter.
 */
package com.pritezo.melritec.sdk.exception;

import core.KotlinMetadata;

@KotlinMetadata
public final class FcSyncTerminateException extends FcException {
    public final int syncDataType;

    public FcSyncTerminateException(int syncDataType) {
        this.syncDataType = syncDataType;
    }

    public final int getSyncDataType() {
        return syncDataType;
    }
}
