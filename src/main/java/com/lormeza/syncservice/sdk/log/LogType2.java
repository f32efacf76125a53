/*
 * Enumerates five log categories as constants, with ordinals 0 to 4 in declaration order.
 */
package com.lormeza.syncservice.sdk.log;

public enum LogType2 {
    SYSLOG,
    COREDUMP,
    RUNTIME,
    RT_START,
    RT_STOP;
}
