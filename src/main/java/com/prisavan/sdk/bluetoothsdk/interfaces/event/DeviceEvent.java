/*
 * Maps integer codes to named events and back: each constant stores its code, getValue returns it,
 * and valueOf(int) turns a code into a constant.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.event;

public enum DeviceEvent {

    SOS(0),

    SyncActivity(6),

    SyncWeather(7),

    SyncAgps(8),

    /**
     * 心率监测失败
     */
    HeartrateMonitorFailed(9),

    OtaBeat(11),
    Unknown(0xff),

    ;

    /**
     * Codes with no case, such as 1 to 5 or 10, give Unknown, and so does Unknown's own code 0xff,
     * while 0 gives SOS.
     */
    public static DeviceEvent valueOf(int value) {
        switch (value) {
            case 0:
                return SOS;
            case 6:
                return SyncActivity;
            case 7:
                return SyncWeather;
            case 8:
                return SyncAgps;
            case 9:
                return HeartrateMonitorFailed;
            case 11:
                return OtaBeat;

            default:
                return Unknown;
        }
    }

    private int value;

    DeviceEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
