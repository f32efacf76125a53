/*
 * Names device sub-type codes as plain int constants: 0 for watch, 1 to 12 in sequence, and 20 for
 * ring. These are distinct values, not bit flags (3 equals 1 | 2), so compare them with == and
 * never combine them in a mask. The class holds no state, and its private constructor leaves
 * INSTANCE as its only object.
 */
package com.transsion.spi.devicemanager.device;

import core.KotlinMetadata;

import annotations.NonNull;

@KotlinMetadata
public final class HealthDeviceType {
    @NonNull
    public static final com.transsion.spi.devicemanager.device.HealthDeviceType INSTANCE = new HealthDeviceType();

    // band
    public static final int DEVICE_SUB_TYPE_BRAND = 1;
    // tws
    public static final int DEVICE_SUB_TYPE_TWS = 2;
    // audio
    public static final int DEVICE_SUB_TYPE_AUDIO = 3;
    // light
    public static final int DEVICE_SUB_TYPE_LIGHT = 4;
    // socket
    public static final int DEVICE_SUB_TYPE_SOCKET = 5;
    // fan
    public static final int DEVICE_SUB_TYPE_FAN = 6;
    // tv
    public static final int DEVICE_SUB_TYPE_TV = 7;
    // mifi
    public static final int DEVICE_SUB_TYPE_MIFI = 8;
    // cpe
    public static final int DEVICE_SUB_TYPE_CPE = 9;
    // notepad
    public static final int DEVICE_SUB_TYPE_NOTEPAD = 10;
    // router
    public static final int DEVICE_SUB_TYPE_ROUTER = 11;
    // gateway
    public static final int DEVICE_SUB_TYPE_GATEWAY = 12;
    // ring
    public static final int DEVICE_SUB_TYPE_RING = 20;
    // watch
    public static final int DEVICE_SUB_TYPE_WATCH = 0;

    private HealthDeviceType() {
        super();
    }
}
