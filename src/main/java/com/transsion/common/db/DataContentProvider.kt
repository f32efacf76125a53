/*
 * Serves a handful of health values to other apps as a read-only ContentProvider, each answered as
 * a one-row key/value cursor: birthday, activity-recognition permission, today's steps, step goal,
 * today's step calories and whether a sport is in motion. query matches the URI against the shared
 * URI_MATCHER filled in init, then builds a MatrixCursor over COLUMNS. Reads that go through
 * suspend-style helpers are wrapped in runBlocking, so the calling thread waits for them. onCreate
 * hooks a step listener that pushes change notifications on STEP_CHANGE_URI, and insert, delete
 * and update change nothing.
 */
package com.transsion.common.db

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.step.StepChangeListener
import com.transsion.common.step.StepUtil
import com.transsion.common.utils.GoalUtil
import com.transsion.common.utils.HealthCalculator
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.UserInfoUtil
import com.transsion.spi.sport.ISportTodayDistSpi
import java.util.Calendar
import java.util.ServiceLoader
import kotlinx.coroutines.runBlocking

class DataContentProvider : ContentProvider() {

    /**
     * Each path is registered both bare and with a numeric "/#" suffix under the same code, so a
     * trailing number is accepted but never read by query; the matcher lives in the companion
     * object and is shared by all instances.
     */
    init {
        URI_MATCHER.addURI(
            URL_PREFIX,
            "birthday",
            MATCH_BIRTHDAY
        )
        URI_MATCHER.addURI(
            URL_PREFIX,
            "birthday/#",
            MATCH_BIRTHDAY
        )
        URI_MATCHER.addURI(
            URL_PREFIX,
            "hasPermission",
            MATCH_HAS_PERMISSION
        )
        URI_MATCHER.addURI(
            URL_PREFIX,
            "hasPermission/#",
            MATCH_HAS_PERMISSION
        )
        URI_MATCHER.addURI(
            URL_PREFIX,
            "stepCount",
            MATCH_STEP_COUNT
        )
        URI_MATCHER.addURI(
            URL_PREFIX,
            "stepCount/#",
            MATCH_STEP_COUNT
        )
        URI_MATCHER.addURI(
            URL_PREFIX,
            "stepGoal",
            MATCH_STEP_GOAL
        )
        URI_MATCHER.addURI(
            URL_PREFIX,
            "stepGoal/#",
            MATCH_STEP_GOAL
        )
        URI_MATCHER.addURI(
            URL_PREFIX,
            "stepCalories",
            MATCH_STEP_CALORIES
        )
        URI_MATCHER.addURI(
            URL_PREFIX,
            "stepCalories/#",
            MATCH_STEP_CALORIES
        )
        URI_MATCHER.addURI(
            URL_PREFIX,
            "stepCalories/#",
            MATCH_STEP_CALORIES
        )
        URI_MATCHER.addURI(
            URL_PREFIX,
            "sportIsInMotion",
            MATCH_SPORT_IS_IN_MOTION
        )
        URI_MATCHER.addURI(
            URL_PREFIX,
            "sportIsInMotion/#",
            MATCH_SPORT_IS_IN_MOTION
        )
    }

    /**
     * Turns every step change into a change notification on STEP_CHANGE_URI; that path is not in
     * the matcher, so it serves only for observers, and querying it returns null.
     */
    private val stepChangeListener = object : StepChangeListener {
        override fun onStepChanged(oldStep: Int, newStep: Int) {
            context?.contentResolver?.notifyChange(STEP_CHANGE_URI, null)
        }
    }

    /**
     * Returning true reports that the provider loaded; the listener is registered here so
     * notifications start as soon as the provider exists.
     */
    override fun onCreate(): Boolean {
        StepUtil.addStepCallBack(stepChangeListener)
        return true
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?,
    ): Cursor? {
        // A URI that matches none of the paths gives NO_MATCH, falls through the when and makes
        // query return null.
        val matchCode = URI_MATCHER.match(uri)
        LogUtil.logDebug("query match:$uri")
        when (matchCode) {
            MATCH_BIRTHDAY -> {
                val cursor = MatrixCursor(COLUMNS, 1)
                val context = context
                // With no context the cursor is returned with zero rows, so callers must handle an
                // empty cursor as well as a row holding the empty-string default.
                if (context != null) {
                    runBlocking {
                        val birthday =
                            DataStoreUtil.output(context, "key_birthday", "")
                        cursor.addRow(arrayOf("birthday", birthday))
                    }
                }
                return cursor
            }
            MATCH_HAS_PERMISSION -> {
                val cursor = MatrixCursor(COLUMNS, 1)
                // ACTIVITY_RECOGNITION is a runtime permission only from API 29 (Q), so older
                // versions always report true; a null context reports false.
                val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED } ?: false
                } else true
                cursor.addRow(arrayOf("hasPermission", hasPermission))
                return cursor
            }
            MATCH_STEP_COUNT -> {
                val cursor = MatrixCursor(COLUMNS, 1)
                cursor.addRow(arrayOf("stepCount", StepUtil.getTodaySteps()))
                return cursor
            }
            MATCH_STEP_GOAL -> {
                val cursor = MatrixCursor(COLUMNS, 1)
                // The goal read runs inside runBlocking, holding the query thread until the value
                // is available.
                runBlocking {
                    var stepGoal = GoalUtil.getThreeCircleGoal()
                        .stepNumberOfCompliance
                    cursor.addRow(arrayOf("stepGoal", stepGoal))
                }
                return cursor
            }
            // Total calories are plain-walking calories plus sport calories, with sport steps
            // removed to avoid counting them twice. Example: 8000 steps today, sport reports 3000
            // steps and 150 kcal, so 5000 pure steps go to calcCalories and 150 is added; if sport
            // reported 9000 steps, more than the daily total, sport is dropped and all 8000 steps
            // count as walking with 0 sport calories.
            MATCH_STEP_CALORIES -> {
                val cursor = MatrixCursor(COLUMNS, 1)
                if (context != null) {
                    runBlocking {
                        val mStepNum = StepUtil.getTodaySteps()
                        val calendar = Calendar.getInstance()
                        // 当天的0点作为计算的起始时间
                        calendar[Calendar.HOUR_OF_DAY] = 0
                        calendar[Calendar.MINUTE] = 0
                        calendar[Calendar.SECOND] = 0
                        calendar[Calendar.MILLISECOND] = 0
                        val startInclusive = calendar.timeInMillis
                        // 86,399,999 ms makes end the last millisecond of today, so [start, end]
                        // is an inclusive one-day window.
                        val oneDayMilliSec = (24 * 60 * 60 * 1000 - 1).toLong()
                        val start = startInclusive
                        val end = start + oneDayMilliSec
                        var sportStep = 0
                        var sportCalories = 0

                        // 获取所有的运动项目的里程数量
                        val sportServices: ServiceLoader<ISportTodayDistSpi> =
                            ServiceLoader.load(ISportTodayDistSpi::class.java, javaClass.classLoader)
                        // Each loaded service is asked for the window; first is taken as steps and
                        // third as calories, a null result leaves the previous values, and with
                        // several non-null results the last one wins.
                        sportServices.forEach {
                            it.getTodayStepDistCal(
                                start,
                                end
                            )?.let { sportTimeStep ->
                                sportStep = sportTimeStep.first
                                sportCalories = sportTimeStep.third
                            }
                        }
                        LogUtil.logDebug("original mStepNum:$mStepNum  sportStep:$sportStep  sportCalories:$sportCalories")
                        if (sportStep > mStepNum) {
                            sportStep = 0
                            sportCalories = 0
                        }
                        // Weight is looked up for today's midnight; a weight of 0 is treated as
                        // unset and replaced by 60 kg so the calorie formula still gets a usable
                        // value.
                        var untilTodayLastWeight = UserInfoUtil.getWeightEntityForDay(calendar).weight
                        LogUtil.logDebug("untilTodayLastWeight:$untilTodayLastWeight")
                        if (untilTodayLastWeight == 0f) {
                            untilTodayLastWeight = 60f
                        }
                        val pureStep = mStepNum - sportStep
                        val stepCalorie =
                            HealthCalculator.calcCalories(untilTodayLastWeight, pureStep)
                        val sumCalorie = stepCalorie + sportCalories
                        cursor.addRow(arrayOf("stepCalories", sumCalorie))
                    }
                }
                return cursor
            }
            // The flag is sent as 1 or 0 rather than a boolean; with no services loaded it stays
            // 0, and with several the last service decides.
            MATCH_SPORT_IS_IN_MOTION -> {
                val sportServices: ServiceLoader<ISportTodayDistSpi> =
                    ServiceLoader.load(ISportTodayDistSpi::class.java, javaClass.classLoader)
                var isInMotion = 0
                sportServices.forEach {
                    isInMotion = if (it.isInMotion()) 1 else 0
                }
                LogUtil.logInfo("gsa inMotion $isInMotion")
                val cursor = MatrixCursor(COLUMNS, 1)
                cursor.addRow(arrayOf<Any>("sportIsInMotion", isInMotion))
                return cursor
            }
        }
        return null
    }

    /**
     * Writes are not supported: insert yields no URI, delete and update report 0 rows, and getType
     * gives no MIME type.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<out String>?,
    ): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    companion object {
        /**
         * Every returned row holds the path name under "key" and the result under "value".
         */
        val COLUMNS = arrayOf("key", "value")
        val URI_MATCHER = UriMatcher(UriMatcher.NO_MATCH)
        val STEP_CHANGE_URI: Uri =
            Uri.parse("content://com.health.provider/stepChange")
        /**
         * This authority must match the one inside STEP_CHANGE_URI and the one the provider is
         * declared with, or matching and notifications will not line up.
         */
        private const val URL_PREFIX = "com.health.provider"
        private const val MATCH_BIRTHDAY = 1
        private const val MATCH_HAS_PERMISSION = 2
        private const val MATCH_STEP_COUNT = 3
        private const val MATCH_STEP_GOAL = 4
        private const val MATCH_STEP_CALORIES = 5
        private const val MATCH_SPORT_IS_IN_MOTION = 6
    }
}
