package com.transsion.hubsdk.interfaces.app;

/**
 * The alarm calls that the Thub and AOSP alarm managers both give.
 */
public interface ITranAlarmManagerAdapter {
    void cancelPoweroffAlarm(String name);
}
