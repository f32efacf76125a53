package com.transsion.common.db

import android.app.Application
import android.net.Uri
import cloud.LocalServer
import com.sun.net.httpserver.HttpExchange
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.resetCloudClient
import com.transsion.common.utils.GoalUtil
import com.transsion.module.sport.global.OutputSportState
import com.transsion.palmsdk.PalmID
import et.AppContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Other apps read the user's data through the provider that the manifest registers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataContentProviderTest {

    private fun value(path: String): String? {
        val uri = Uri.parse("content://com.health.provider/$path")
        RuntimeEnvironment.getApplication().contentResolver.query(uri, null, null, null, null).use {
            if (it == null || !it.moveToFirst()) return null
            assertEquals(path.substringBefore('/'), it.getString(0))
            return it.getString(1)
        }
    }

    @Test
    fun birthdayAndStepGoalComeFromTheStoresAndANumberedPathIsTheSame() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        DataStoreUtil.input(app, "key_birthday", "1990-05-01")

        assertEquals("1990-05-01", value("birthday"))
        assertEquals("1990-05-01", value("birthday/7"))
        assertEquals(GoalUtil.getThreeCircleGoal().stepNumberOfCompliance.toString(), value("stepGoal"))
        assertNull(value("unknown"))
    }

    @Test
    fun aRunningWorkoutIsCountedThroughTheSportHandler() {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        OutputSportState.isActive = false
        assertEquals("0", value("sportIsInMotion"))
        OutputSportState.isActive = true
        try {
            assertEquals("1", value("sportIsInMotion"))
        } finally {
            OutputSportState.isActive = false
        }
    }

    @Test
    fun aSignedInUsersStepGoalStaysTodaysWhenTheCloudKeepsGoalsForSeveralDays() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        HealthDataBase.instance.threeCircleGoalDao().deleteAll()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val today = format.format(Calendar.getInstance().time)
        val yesterday = format.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.time)
        val cloud = object : LocalServer() {
            override fun handle(exchange: HttpExchange) {
                exchange.requestBody.readAllBytes()
                if (exchange.requestURI.path == "/health/sports/user/base/data") {
                    sendJson(exchange, 200, "{\"flag\":1,\"msg\":\"\",\"ret\":{\"list\":[" +
                        "{\"nowDay\":\"$today\",\"stepNumberOfCompliance\":\"6000\"}," +
                        "{\"nowDay\":\"$yesterday\",\"stepNumberOfCompliance\":\"5000\"}]}}")
                } else {
                    send(exchange, 404, "text/plain", ByteArray(0))
                }
            }
        }
        try {
            runBlocking { DataStoreUtil.input(app, "key_url", cloud.url()) }
            resetCloudClient()
            PalmID.signedIn = "open-1"
            // the first read fetches the cloud's goals, the second reads what was stored
            assertEquals("6000", value("stepGoal"))
            assertEquals("6000", value("stepGoal"))
        } finally {
            PalmID.signedIn = null
            cloud.stop()
            runBlocking { DataStoreUtil.input(app, "key_url", "") }
            resetCloudClient()
        }
    }
}
