package com.transsion.module.health.view.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.transsion.common.utils.GoalUtil
import com.elvishew.xlog.XLog
import et.AppContextHolder
import health.databinding.AnimationGoalBinding
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The goal broadcast reaches the goal flow, and the celebration screen shows the goal
 * reached with today's rings; a tap on a single goal's animation closes it, "all" closes only on
 * a tap elsewhere.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnimationActivityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.sApplication = app
        XLog.init()
    }

    private fun idle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }

    private fun open(type: String): AnimationActivity {
        val intent = Intent(app, AnimationActivity::class.java).putExtra("Extra_TYPE", type)
        return Robolectric.buildActivity(AnimationActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun theGoalBroadcastReachesTheGoalFlow() = runBlocking {
        val reached = async(Dispatchers.Default) { withTimeout(5_000) { GoalUtil.achieveGoalFlow.first() } }
        while (GoalUtil.achieveGoalFlow.subscriptionCount.value == 0) delay(10)
        app.sendBroadcast(
            Intent("com.transsion.healthlife.ACHIEVE_GOAL_ACTION").setPackage(app.packageName)
                .putExtra("Extra_TYPE", "calories")
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("calories", reached.await())
    }

    @Test
    fun aSingleGoalShowsItsRingAndClosesOnATapOnTheAnimation() {
        val activity = open("steps")
        val binding = activity.mBinding as AnimationGoalBinding
        assertEquals(View.VISIBLE, binding.stepGoalLayout.visibility)
        assertEquals(View.GONE, binding.calorieGoalLayout.visibility)
        assertEquals(View.GONE, binding.animationContainer.visibility)
        // today's steps against the step goal
        assertTrue(binding.goalText.text.toString().matches(Regex("\\d+/\\d+")))

        var plays = 0
        binding.animationView.setAnimListener(object : IAnimListener {
            override fun onVideoStart() { plays++ }
            override fun onVideoComplete() {}
            override fun onVideoDestroy() {}
        })
        binding.goalCard.performClick()
        idle()
        assertEquals(1, plays)
        assertFalse(activity.isFinishing)

        binding.animationView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun allGoalsCloseOnlyOnATapOutsideTheAnimation() {
        val activity = open("all")
        val binding = activity.mBinding as AnimationGoalBinding
        assertEquals(View.VISIBLE, binding.animationContainer.visibility)
        assertEquals(View.GONE, binding.circleDataLayout.visibility)
        binding.animationView.performClick()
        assertFalse(activity.isFinishing)
        binding.root.performClick()
        assertTrue(activity.isFinishing)
    }
}
