package com.transsion.hubsdk.interfaces.hardware.sensor;

/**
 * The sensor-privacy calls that the Thub and AOSP managers both give.
 */
public interface ITranSensorPrivacyManagerAdapter {
    boolean isSensorPrivacyEnabled(int sensor, int userId);

    void setSensorPrivacy(int sensor, boolean enable);
}
