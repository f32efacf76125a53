/*
 * Six health feature flags, each a distinct power of two from 1 to 32, so they OR into one mask.
 * For example, heart rate plus blood oxygen is 1 | 4 = 5, and a check is (mask &
 * FEATURE_BLOOD_OXYGEN) != 0.
 */
package com.transsion.spi.devicemanager.device;

import core.KotlinMetadata;

import annotations.NonNull;

@KotlinMetadata
public final class HealthFeature {
    @NonNull
    public static final com.transsion.spi.devicemanager.device.HealthFeature INSTANCE = new HealthFeature();

    // 心率
    public static final int FEATURE_HEALTH_HEART_RATE = 1;
    // 睡眠
    public static final int FEATURE_HEALTH_SLEEP = 2;
    // 血氧
    public static final int FEATURE_BLOOD_OXYGEN = 4;
    // 步数
    public static final int FEATURE_HEALTH_STEP = 8;
    // 血压
    public static final int FEATURE_HEALTH_PRESSURE = 16;
    // HRV
    public static final int FEATURE_HEALTH_HRV = 32;

    private HealthFeature() {
        super();
    }
}
