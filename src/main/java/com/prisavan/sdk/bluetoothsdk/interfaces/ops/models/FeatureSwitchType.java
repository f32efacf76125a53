/*
 * Maps integer codes 0 to 29 to named feature switches and back. Each constant stores its code,
 * getValue returns it, and valueOf(int) finds the constant for a code, giving Unknown (0xff) for
 * any code outside 0 to 29.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import format.StringFormatter;

public enum FeatureSwitchType {
    AntiLost(0),
    AutoSync(1),
    Sleep(2),
    AutoSleep(3),
    CallsRemind(4),
    MissedCallsRemind(5),
    MessageRemind(6),
    SocialRemind(7),
    EmailRemind(8),
    CalendarRemind(9),
    LongSitRemind(10),
    EnergySaving(11),
    RemindTwice(12),
    RemindBell(13),
    RaiseHandToActive(14),
    GoalAchievementRemind(15),
    RealtimeHR(16),
    SuperAlarm(17),
    HRMonitor(18),
    ThreeAxisSensor(19),
    PanVibration(20),
    FatigueMonitor(21),
    TouchVibration(22),
    DoubleClickBack(23),
    ScreenAlwaysOn(24),
    SportMode(25),
    StressMonitor(26),
    MovementNotify(27),
    OffScreenDisplay(28),
    Spo2Monitor(29),
    Unknown(0xff),

    ;

    /**
     * Equals the number of coded switches, 0 to 29, and leaves out Unknown, while values() has 31
     * entries.
     */
    public static final int count = 30;

    /**
     * The cases follow the declaration order, so adding a constant needs a new case here and an
     * update to count, or its code will come back as Unknown.
     */
    public static FeatureSwitchType valueOf(int value) {
        switch (value) {
            case 0:
                return AntiLost;
            case 1:
                return AutoSync;
            case 2:
                return Sleep;
            case 3:
                return AutoSleep;
            case 4:
                return CallsRemind;
            case 5:
                return MissedCallsRemind;
            case 6:
                return MessageRemind;
            case 7:
                return SocialRemind;
            case 8:
                return EmailRemind;
            case 9:
                return CalendarRemind;
            case 10:
                return LongSitRemind;
            case 11:
                return EnergySaving;
            case 12:
                return RemindTwice;
            case 13:
                return RemindBell;
            case 14:
                return RaiseHandToActive;
            case 15:
                return GoalAchievementRemind;
            case 16:
                return RealtimeHR;
            case 17:
                return SuperAlarm;
            case 18:
                return HRMonitor;
            case 19:
                return ThreeAxisSensor;
            case 20:
                return PanVibration;
            case 21:
                return FatigueMonitor;
            case 22:
                return TouchVibration;
            case 23:
                return DoubleClickBack;
            case 24:
                return ScreenAlwaysOn;
            case 25:
                return SportMode;
            case 26:
                return StressMonitor;
            case 27:
                return MovementNotify;
            case 28:
                return OffScreenDisplay;
            case 29:
                return Spo2Monitor;
            default:
                return Unknown;
        }
    }

    private int value;

    FeatureSwitchType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Overrides Enum.toString, so converting a constant to a string no longer gives its name,
     * although Enum.valueOf(String) still expects the name.
     */
    @Override
    public String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("DeviceFeaturesSwitch{value="), value, '}');
    }
}
