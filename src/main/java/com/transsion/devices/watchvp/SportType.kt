/*
 * Maps the protocol's ESportType values to the app's own sport category numbers. Running, riding
 * and walking variants are grouped together, and anything unmapped returns -1.
 */
package com.transsion.devices.watchvp

import com.evmero.protocol.model.enums.ESportType

/**
 * Takes the raw int, not the enum, and compares it with each ESportType's value.
 */
fun mapSportType(sportType: Int): Int {
    return when (sportType) {
        ESportType.MARATHON.value,
        ESportType.Treadmill.value,
        ESportType.TrailRunning.value,
        ESportType.FullSpeedRun.value,
        ESportType.VariableSpeedRun.value,
        ESportType.LongDistanceRunning.value,
        ESportType.INDOOR_RUNNING.value,
        ESportType.OUTDOOR_RUNNING.value -> {
            // 跑步
            1
        }

        ESportType.SpinningBike.value,
        ESportType.MountainBiking.value,
        ESportType.RaceRiding.value,
        ESportType.OUTDOOR_RIDING.value,
        ESportType.INDOOR_RIDING.value -> {
            2 // 骑行
        }

        ESportType.JUMP_ROPE.value -> {
            3 // 跳绳
        }

        ESportType.SWIM.value -> {
            7 // 游泳
        }

        ESportType.BADMINTON.value -> {
            4//羽毛球
        }

        ESportType.Mountaineering.value -> {
            8//爬山
        }

        ESportType.HIKE.value,
        ESportType.StrongWalk.value,
        ESportType.RaceWalking.value,
        ESportType.INDOOR_WALK.value,
        ESportType.OUTDOOR_WALK.value -> {
            0//散步
        }

        ESportType.BASKETBALL.value -> {
            5//打篮球
        }

        ESportType.FOOTBALL.value -> {
            6//踢足球
        }

        else -> {
            // This runs only after every explicit branch has missed. A value listed above keeps
            // its own category even if it lies between SquareDance and TapDance.
            when {
                // An inclusive numeric range, so any type whose value lies between these two maps
                // to 14.
                sportType in ESportType.SquareDance.value..ESportType.TapDance.value -> {
                    14//跳舞
                }

                sportType == ESportType.DANCE.value -> {
                    14//跳舞
                }

                sportType == ESportType.YOGA.value -> {
                    12//瑜伽运动
                }

                else -> {
                    -1 // unknown sport type
                }
            }
        }
    }
}
