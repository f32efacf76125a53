/*
 * Supplies the sport home tabs. createTabData turns an integer sport type into a title string
 * resource and a fragment class. DefaultSportTabConfig holds a default type order and a list of
 * titles. outPutHomeSportTabList reads the saved tab order back from DataStore as a JSON list of
 * integers. Only reading happens under tabListKey here; nothing in this object writes the saved
 * list.
 */
package com.transsion.module.sport.global.feature

import android.content.Context
import androidx.fragment.app.Fragment
import et.AppContextHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.module.sport.R
import com.transsion.module.sport.view.BadmintonHomeFragment
import com.transsion.module.sport.view.BasketballWatchHomeFragment
import com.transsion.module.sport.view.CricketWatchHomeFragment
import com.transsion.module.sport.view.DanceWatchHomeFragment
import com.transsion.module.sport.view.EllipticalWatchHomeFragment
import com.transsion.module.sport.view.FootballWatchHomeFragment
import com.transsion.module.sport.view.IndoorCyclingHomeFragment
import com.transsion.module.sport.view.IndoorRunningHomeFragment
import com.transsion.module.sport.view.JumpRopeHomeFragment
import com.transsion.module.sport.view.MountainHomeFragment
import com.transsion.module.sport.view.RunHomeTabFragment
import com.transsion.module.sport.view.SportRunHomeFragment
import com.transsion.module.sport.view.SportRunModeHomeFragment
import com.transsion.module.sport.view.SportSwimHomeFragment
import com.transsion.module.sport.view.StrengthWatchHomeFragment
import com.transsion.module.sport.view.YogaHomeFragment

object FeatureFactory {
    /**
     * Custom getter: the application is looked up through AppContextHolder on every access and is
     * never stored in this object.
     */
    private val context: Context
        get() = AppContextHolder.sApplication

    /**
     * DataStore key under which the tab order is kept as a JSON array of integers;
     * outPutHomeSportTabList reads it.
     */
    const val tabListKey = "sport_tab_list"

    /**
     * Result of createTabData: title is a string resource id and clazz is the fragment class to
     * show for that tab.
     */
    data class SportTabUiData(val title: Int, val clazz: Class<out Fragment>)

    /**
     * SportTabConfig declares no members, so these two methods can only be reached through this
     * concrete type.
     */
    class DefaultSportTabConfig : SportTabConfig {
        /**
         * Every value in this order (0 to 8) has its own branch in createTabData, so none of them
         * falls through to the outdoor-running default.
         */
        fun defaultTabOrder(): List<Int> {
            return listOf(1, 2, 0, 3, 6, 8, 5, 7, 4)
        }

        /**
         * Seventeen titles whose positions do not follow createTabData's numbering. For example,
         * index 3 here is the walk title, while createTabData gives walk to type 0, so a position
         * here and a sport type are separate orderings.
         */
        fun tabTitleResIds(): IntArray {
            return intArrayOf(
                R.string.sport_motion_all,
                R.string.sport_outdoor_running,
                R.string.sport_outdoor_cycling,
                R.string.sport_Walk,
                R.string.sport_jumprose,
                R.string.sport_football,
                R.string.sport_mountain,
                R.string.sport_baskedball,
                R.string.sport_swim,
                R.string.sport_badminton,
                R.string.sport_yoga,
                R.string.sport_dance,
                R.string.sport_indoor_running,
                R.string.sport_indoor_cycling,
                R.string.sport_elliptical,
                R.string.sport_strength_training,
                R.string.sport_cricket_type
            )
        }
    }

    /**
     * Maps a sport type to the title and fragment of its home tab; unknown types fall back to outdoor running.
     */
    fun createTabData(sportType: Int): SportTabUiData {
        // Type 9 and any value outside 0–16 have no branch and take the else case. For example,
        // createTabData(9) returns the same outdoor-running title and SportRunHomeFragment as type
        // 1.
        return when (sportType) {
            0 -> SportTabUiData(R.string.sport_Walk, RunHomeTabFragment::class.java)
            1 -> SportTabUiData(R.string.sport_outdoor_running,
                SportRunHomeFragment::class.java)
            2 -> SportTabUiData(R.string.sport_outdoor_cycling,
                SportRunModeHomeFragment::class.java)
            3 -> SportTabUiData(R.string.sport_jumprose, JumpRopeHomeFragment::class.java)
            4 -> SportTabUiData(R.string.sport_badminton, BadmintonHomeFragment::class.java)
            5 -> SportTabUiData(R.string.sport_baskedball, BasketballWatchHomeFragment::class.java)
            6 -> SportTabUiData(R.string.sport_football, FootballWatchHomeFragment::class.java)
            7 -> SportTabUiData(R.string.sport_swim, SportSwimHomeFragment::class.java)
            8 -> SportTabUiData(R.string.sport_mountain, MountainHomeFragment::class.java)
            10 -> SportTabUiData(R.string.sport_indoor_cycling, IndoorCyclingHomeFragment::class.java)
            11 -> SportTabUiData(R.string.sport_elliptical, EllipticalWatchHomeFragment::class.java)
            12 -> SportTabUiData(R.string.sport_yoga, YogaHomeFragment::class.java)
            13 -> SportTabUiData(R.string.sport_cricket_type, CricketWatchHomeFragment::class.java)
            14 -> SportTabUiData(R.string.sport_dance, DanceWatchHomeFragment::class.java)
            15 -> SportTabUiData(R.string.sport_strength_training, StrengthWatchHomeFragment::class.java)
            16 -> SportTabUiData(R.string.sport_indoor_running, IndoorRunningHomeFragment::class.java)
            else -> SportTabUiData(R.string.sport_outdoor_running, SportRunHomeFragment::class.java)
        }
    }

    suspend fun outPutHomeSportTabList(): List<Int> {
        // A missing key yields the empty-string default.
        val json = DataStoreUtil.output(context, tabListKey, "")
        // Any exception thrown while parsing, such as malformed JSON, becomes an empty list
        // instead of propagating.
        return try {
            // The TypeToken keeps the List<Int> element type through erasure, so Gson builds
            // integers rather than its default number type for untyped lists.
            val type = object : TypeToken<List<Int>>() {}.type
            Gson().fromJson<List<Int>>(json, type)
        } catch (e: Throwable) {
            emptyList()
        }
    }
}
