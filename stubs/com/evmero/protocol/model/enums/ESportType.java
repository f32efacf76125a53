// Stand-in for com.evmero.protocol.model.enums.ESportType of the watch vendor SDK (not available here); only the members
// its callers use. The real protocol codes are unknown: each sport's code follows its declaration order.
package com.evmero.protocol.model.enums;

public enum ESportType {
    MARATHON,
    Treadmill,
    TrailRunning,
    FullSpeedRun,
    VariableSpeedRun,
    LongDistanceRunning,
    INDOOR_RUNNING,
    OUTDOOR_RUNNING,
    SpinningBike,
    MountainBiking,
    RaceRiding,
    OUTDOOR_RIDING,
    INDOOR_RIDING,
    JUMP_ROPE,
    SWIM,
    BADMINTON,
    Mountaineering,
    HIKE,
    StrongWalk,
    RaceWalking,
    INDOOR_WALK,
    OUTDOOR_WALK,
    BASKETBALL,
    FOOTBALL,
    SquareDance,
    TapDance,
    DANCE,
    YOGA;

    public int getValue() {
        return ordinal() + 1;
    }
}
