/*
 * Sixteen sport-type flags, each a distinct power of two from 1 (2^0) to 32768 (2^15), so a
 * device's supported sports fit in the low 16 bits of one int. For example, running plus swimming
 * is 128 | 16 = 144, and a check is (mask & FEATURE_SPORT_RUNNING) != 0. The class holds no state.
 */
package com.transsion.spi.devicemanager.device;

import core.KotlinMetadata;

import annotations.NonNull;

@KotlinMetadata
public final class SportFeature {
    @NonNull
    public static final com.transsion.spi.devicemanager.device.SportFeature INSTANCE = new SportFeature();

    // 足球
    public static final int FEATURE_SPORT_FOOTBALL = 1;
    // 登山
    public static final int FEATURE_SPORT_MOUNTAINEER = 2;
    // 篮球
    public static final int FEATURE_SPORT_BASKETBALL = 4;
    // 跳绳
    public static final int FEATURE_SPORT_ROPE_SKIPPING = 8;
    // 游泳
    public static final int FEATURE_SPORT_SWIMMING = 16;
    // 羽毛球
    public static final int FEATURE_SPORT_BADMINTON = 32;
    // 散步
    public static final int FEATURE_SPORT_WALKING = 64;
    // 跑步
    public static final int FEATURE_SPORT_RUNNING = 128;
    // 骑行
    public static final int FEATURE_SPORT_BIKING = 256;
    // 瑜伽
    public static final int FEATURE_SPORT_YOGA = 512;
    // 舞蹈
    public static final int FEATURE_SPORT_DANCE = 1024;
    // 室内跑步
    public static final int FEATURE_SPORT_INDOOR_RUN_TYPE = 2048;
    // 室内骑行
    public static final int FEATURE_SPORT_INDOOR_CYCLING_TYPE = 4096;
    // 椭圆机
    public static final int FEATURE_SPORT_ELLIPTICAL_TYPE = 8192;
    //板球
    public static final int FEATURE_SPORT_CRICKET_TYPE = 16384;
    //力量训练
    public static final int FEATURE_SPORT_STRENGTH_TRAINING_TYPE = 32768;

    /**
     * The constructor is private, so INSTANCE is the only object. A further sport flag would take
     * 65536, the next power of two after 32768.
     */
    private SportFeature() {
        super();
    }
}
