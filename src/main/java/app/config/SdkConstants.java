/*
 * Extends TransportConfig and adds only a named zero constant.
 */
package app.config;

import app.ble.TransportConfig;

public final class SdkConstants extends TransportConfig {
    public static final int ZERO = 0;
}
