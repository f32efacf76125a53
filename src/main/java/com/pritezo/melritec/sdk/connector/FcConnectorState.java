/*
 * Lists the lifecycle states a connector moves through, from disconnected through the pre- and
 * in-progress steps to connected.
 */
package com.pritezo.melritec.sdk.connector;

import core.KotlinMetadata;

@KotlinMetadata
public enum FcConnectorState {
    DISCONNECTED,
    PRE_CONNECTING,
    CONNECTING,
    PRE_CONNECTED,
    CONNECTED;

    /**
     * Builds a new array on each call, in declaration order, so a caller can change its copy
     * without affecting others.
     */
    public static final FcConnectorState[] allStates() {
        return new FcConnectorState[]{
                DISCONNECTED,
                PRE_CONNECTING,
                CONNECTING,
                PRE_CONNECTED,
                CONNECTED
        };
    }
}
