package com.transsion.module.sport.utils

import android.content.Context
import com.transsion.common.db.entity.WatchSportListEntity
import com.transsion.module.sport.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Names, icons and layouts of the sport types: 0 walk, 1 outdoor run, 2 outdoor cycling, 3 jump
 * rope, 4 badminton, 5 basketball, 6 football, 7 swim, 8 mountain, 10 indoor cycling, 11 elliptical,
 * 12 yoga, 13 cricket, 14 dance, 15 strength, 16 indoor run.
 */
object SportResUtil {

    /** The card a watch workout's detail and share screens show. */
    enum class DetailLayoutType { RING_RUN_WALK, RING_OUTDOOR_CYCLING, WATCH_DIST, WATCH_CAL }

    /** A sport type and its name. */
    data class SportRes(val type: Int, val strRes: Int)

    val resList: StateFlow<List<SportRes>> = MutableStateFlow(
        listOf(1, 2, 0, 3, 6, 8, 5, 7, 4, 12, 14, 16, 10, 11, 15, 13).map { SportRes(it, getSportNameRes(it)) }
    )

    @JvmStatic
    fun getSportNameRes(type: Int): Int = when (type) {
        0 -> R.string.sport_Walk
        2 -> R.string.sport_outdoor_cycling
        3 -> R.string.sport_jumprose
        4 -> R.string.sport_badminton
        5 -> R.string.sport_baskedball
        6 -> R.string.sport_football
        7 -> R.string.sport_swim
        8 -> R.string.sport_mountain
        10 -> R.string.sport_indoor_cycling
        11 -> R.string.sport_elliptical
        12 -> R.string.sport_yoga
        13 -> R.string.sport_cricket_type
        14 -> R.string.sport_dance
        15 -> R.string.sport_strength_training
        16 -> R.string.sport_indoor_running
        else -> R.string.sport_outdoor_running
    }

    /** The title of the workout screen of a phone sport. */
    @JvmStatic
    fun typeToTitle(type: Int): Int = getSportNameRes(type)

    @JvmStatic
    fun getSportIcon(type: Int): Int = when (type) {
        0 -> R.mipmap.sport_ic_walkman
        2, 10 -> R.mipmap.sport_ic_cycleman
        3 -> R.mipmap.sport_ic_rope_man
        4 -> R.mipmap.sport_ic_bad_man
        5 -> R.mipmap.sport_ic_bask_man
        6 -> R.mipmap.sport_ic_ball_man
        7 -> R.mipmap.sport_ic_swim_man
        8 -> R.mipmap.sport_ic_montain_man
        11 -> R.mipmap.sport_ic_elliptical_man
        12 -> R.mipmap.sport_ic_yoga_man
        13 -> R.mipmap.sport_ic_cricket_man
        14 -> R.mipmap.sport_ic_dance_man
        15 -> R.mipmap.sport_ic_strength_man
        16 -> R.mipmap.sport_ic_indoor_run_man
        else -> R.mipmap.sport_ic_runningman
    }

    /** The background of a workout's share card. */
    @JvmStatic
    fun getShareIcon(type: Int): Int = when (type) {
        0 -> R.mipmap.sport_bg_walk_share
        2 -> R.mipmap.sport_bg_cycling_share
        3 -> R.mipmap.sport_bg_rope_share
        4 -> R.mipmap.sport_bg_badminton_share
        5 -> R.mipmap.sport_bg_bask_share
        6 -> R.mipmap.sport_bg_football_share
        7 -> R.mipmap.sport_bg_swim_share
        8 -> R.mipmap.sport_bg_mountain_share
        10 -> R.mipmap.sport_indoor_cycling_share
        11 -> R.mipmap.sport_bg_elliptical_share
        12 -> R.mipmap.sport_bg_yoga_share
        13 -> R.mipmap.sport_bg_cricket_share
        14 -> R.mipmap.sport_bg_dance_share
        15 -> R.mipmap.sport_bg_strength_share
        16 -> R.mipmap.sport_bg_indoor_run_share
        else -> R.mipmap.sport_bg_run_share
    }

    /** Cycling shows speed (km/h); the other sports show pace (min/km). */
    @JvmStatic
    fun getPaceUnit(context: Context, motionType: Int): String =
        context.getString(if (motionType == 2) R.string.sport_km_h else R.string.sport_min_km)

    /** Walk, run and outdoor cycling: the sports whose summary is a distance. */
    @JvmStatic
    fun isBasicSportType(type: Int): Boolean = type == 0 || type == 1 || type == 2

    /** Sports that record a distance: the basic ones, mountain and indoor running. */
    @JvmStatic
    fun isDistanceSport(type: Int): Boolean = isBasicSportType(type) || type == 8 || type == 16

    /** Watch sports whose share card shows a distance (mountain and indoor running). */
    @JvmStatic
    fun isDistanceWatchType(type: Int): Boolean = type == 8 || type == 16

    @JvmStatic
    fun isNoDistanceSport(type: Int): Boolean = !isDistanceSport(type)

    /** Ring workouts of walk or run and of outdoor cycling have their own cards. */
    @JvmStatic
    fun getLayoutType(entity: WatchSportListEntity): DetailLayoutType {
        val ring = entity.deviceName?.contains("ring", ignoreCase = true) == true
        return when {
            ring && (entity.type == 0 || entity.type == 1) -> DetailLayoutType.RING_RUN_WALK
            ring && entity.type == 2 -> DetailLayoutType.RING_OUTDOOR_CYCLING
            isDistanceSport(entity.type) -> DetailLayoutType.WATCH_DIST
            else -> DetailLayoutType.WATCH_CAL
        }
    }
}
