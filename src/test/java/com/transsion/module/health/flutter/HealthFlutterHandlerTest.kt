package com.transsion.module.health.flutter

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.os.Looper
import com.google.gson.Gson
import com.transsion.common.db.HealthDataBase
import com.transsion.common.flutter.MainEngineManager
import com.transsion.module.health.global.WholePlanManager
import com.elvishew.xlog.XLog
import et.AppContextHolder
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The plan pages of Dart create, read and cancel the exercise plan through the platform
 * channel; HealthFlutterHandler keeps it with WholePlanManager in the health database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthFlutterHandlerTest {
    private lateinit var dart: MethodChannel

    @Before
    fun startEngine() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        XLog.init()
        MainEngineManager.initEngine(app)
        // as App's start does: the plan's alarms go to HealthReceiver
        WholePlanManager.init(app)
        dart = MethodChannel(
            FlutterEngineCache.getInstance().get("id_main")!!.dartExecutor.getDartMessenger(),
            "com.transsion.healthlife.platform_channel"
        )
    }

    @After
    fun dropThePlan() {
        HealthDataBase.getInstance().wholePlanDao().deleteAll()
        WholePlanManager.clear()
    }

    private fun ask(method: String, arguments: Any?): Any? {
        val reply = CompletableFuture<Any?>()
        dart.invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { reply.complete(result) }
            override fun error(code: String, message: String?, details: Any?) { reply.complete("error: $code") }
            override fun notImplemented() { reply.complete("notImplemented") }
        })
        return reply.get(10, TimeUnit.SECONDS)
    }

    private fun plan(json: Any?): Map<*, *> = Gson().fromJson(json as String, Map::class.java)

    @Test
    fun aPlanIsCreatedReadAndCancelled() {
        val arguments = mapOf(
            "timeGoal" to 30, "exerciseDay" to listOf(1, 2, 3, 4, 5, 6, 7), "isRemind" to false,
            "goalType" to 1, "remindTime" to 1200, "weightGoal" to 60.0,
        )
        val created = plan(ask("create_whole_plan", arguments))
        // every day of the fourteen is an exercise day, none done yet
        assertEquals(14, (created["planDayList"] as List<*>).size)
        assertEquals(300.0, created["planCalories"])
        // the plan is saved in the background, with the main looper running as in the app
        val dao = HealthDataBase.getInstance().wholePlanDao()
        val end = System.currentTimeMillis() + 60_000
        while (dao.queryPlan(System.currentTimeMillis()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val stored = dao.queryPlan(System.currentTimeMillis())
        assertEquals((created["startTime"] as Double).toLong(), stored.mStartTime)
        assertEquals(created["startTime"], plan(ask("get_whole_plan", null))["startTime"])

        assertNull(ask("cancel_whole_plan", null))
        assertNull(ask("get_whole_plan", null))
    }

    /** Runs the main looper until [done] holds or ten seconds pass. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aCreatedPlanSetsItsRemindersAndItsCancelClearsThem() {
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val reminders = {
            alarms.scheduledAlarms.count {
                shadowOf(it.operation).savedIntent.action == "com.transsion.healthlife.SPORT_PLAN_ALARM_ACTION"
            }
        }
        val arguments = mapOf(
            "timeGoal" to 30, "exerciseDay" to listOf(1, 2, 3, 4, 5, 6, 7), "isRemind" to true,
            "goalType" to 1, "remindTime" to 1439, "weightGoal" to 60.0,
        )
        plan(ask("create_whole_plan", arguments))
        // one reminder a day still ahead: the thirteen days after today at least; and the weight
        // and end-of-plan alarms, which come last (the test's earlier starts left collectors too)
        var settled = -1
        waitFor { (reminders() >= 13 && alarms.scheduledAlarms.size == settled).also { Thread.sleep(300); settled = alarms.scheduledAlarms.size } }
        assertTrue(reminders() >= 13)

        assertNull(ask("cancel_whole_plan", null))
        waitFor { alarms.scheduledAlarms.isEmpty() }
        assertEquals(0, alarms.scheduledAlarms.size)
    }

    @Test
    fun aPlanWithANullValueIsRefusedAndTheStoredPlanKept() {
        val arguments = mutableMapOf<String, Any?>(
            "timeGoal" to 30, "exerciseDay" to listOf(1, 2, 3, 4, 5, 6, 7), "isRemind" to false,
            "goalType" to 1, "remindTime" to 1200, "weightGoal" to 60.0,
        )
        val created = plan(ask("create_whole_plan", arguments))
        val dao = HealthDataBase.getInstance().wholePlanDao()
        waitFor { dao.queryPlan(System.currentTimeMillis()) != null }

        arguments["weightGoal"] = null
        assertEquals("error: create_whole_plan error", ask("create_whole_plan", arguments))
        waitFor { dao.queryPlan(System.currentTimeMillis()) == null }
        assertEquals((created["startTime"] as Double).toLong(), dao.queryPlan(System.currentTimeMillis()).mStartTime)
    }

    @Test
    fun aPlanWithAnArgumentMissingIsRefused() {
        assertEquals("error: create_whole_plan error", ask("create_whole_plan", mapOf("timeGoal" to 30)))
        assertEquals("error: update_plan_reminder error", ask("update_plan_reminder", mapOf<String, Any>()))
        assertNull(ask("get_whole_plan", null))
    }
}
