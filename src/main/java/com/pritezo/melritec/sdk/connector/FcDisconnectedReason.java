/*
 * Enumerates why a connector is disconnected: the initial state, a deliberate close, Bluetooth
 * off, a temporary drop, DFU mode, failed login or bind, and an unknown error.
 */
package com.pritezo.melritec.sdk.connector;

import core.KotlinMetadata;

@KotlinMetadata
public enum FcDisconnectedReason {
    /**
     * init
     */
    INIT_STATE,
    ACTIVE_CLOSE,
    BT_DISABLED,
    DISCONNECT_TEMPORARY,
    /**
     * disconnect when in DFU state
     */
    DISCONNECT_DFU,
    /**
     * Login failed
     */
    AUTH_LOGIN_FAILED,
    /**
     * Bind failed
     */
    AUTH_BIND_FAILED,
    /**
     * Unknown Reason
     */
    ERROR_UNKNOWN;

    /**
     * Returns a new array on each call, in declaration order, so changes a caller makes do not
     * reach anyone else.
     */
    public static final FcDisconnectedReason[] allReasons() {
        return new FcDisconnectedReason[]{
                INIT_STATE,
                ACTIVE_CLOSE,
                BT_DISABLED,
                DISCONNECT_TEMPORARY,
                DISCONNECT_DFU,
                AUTH_LOGIN_FAILED,
                AUTH_BIND_FAILED,
                ERROR_UNKNOWN
        };
    }
}
