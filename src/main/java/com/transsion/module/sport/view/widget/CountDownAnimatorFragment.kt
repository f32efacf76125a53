/*
 * Runs a full-screen 3-2-1 countdown over an orange gradient, showing each number with a pulse
 * animation and, when the voice setting is on, speaking it from local audio clips before calling
 * onFinish. onViewCreated restores saved progress and launches startCountDown once. A flow then
 * emits each number about a second apart: onEach updates the view and calls speak, which preloads
 * the next clip through preLoad, and onCompletion speaks the go clip. countdown and mTimeStart are
 * saved in the instance state, so a recreated view resumes the interrupted second instead of
 * restarting.
 */
package com.transsion.module.sport.view.widget

import android.animation.ValueAnimator
import android.app.Application
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.setTransparentStatusBar
import com.transsion.common.view.SensorBindingFragment
import com.transsion.module.sport.R
import sport.databinding.CountDownMaskBinding
import com.transsion.module.sport.maps.lcoation.LocationProviderFactory
import com.transsion.module.sport.utils.TextSpeechManager
import com.transsion.module.sport.viewmodel.SportRunningRecordActivityViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import kotlinx.coroutines.Dispatchers

class CountDownAnimatorFragment : SensorBindingFragment<CountDownMaskBinding>(), LifecycleObserver {
    private val viewModel by viewModels<SportRunningRecordActivityViewModel>()
    private val speechManager get() = viewModel.textSpeechManager
    private val locationProvider by lazy {
        LocationProviderFactory.createProvider(requireContext())
    }
    /**
     * Started once per tick from onEach; its 0-to-1 updates go to CountDownShowUpdateListener,
     * which receives this fragment.
     */
    private val pulseAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 250
        interpolator = LinearOutSlowInInterpolator()
        addUpdateListener(CountDownShowUpdateListener(this@CountDownAnimatorFragment))
    }

    /**
     * Covers the same 0-to-1 range but begins 450 ms after start() and eases in, feeding
     * CountDownHideUpdateListener; it is cancelled together with pulseAnimator in onDestroyView.
     */
    val delayedPulseAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 250
        interpolator = FastOutLinearInInterpolator()
        startDelay = 450
        addUpdateListener(CountDownHideUpdateListener(this@CountDownAnimatorFragment))
    }

    /**
     * Next number still to show: onEach lowers it right after showing a number, so once 3 is on
     * screen it holds 2.
     */
    private var countdown = 3
    /**
     * Lets this instance launch startCountDown at most once, however often onViewCreated runs.
     */
    private val started = AtomicBoolean(false)
    /**
     * elapsedRealtime of the latest tick; 0 means no tick has happened yet, so startCountDown
     * preloads the first clip and skips the resume wait.
     */
    private var mTimeStart = 0L
    /**
     * Time the latest onEach took, subtracted from the following one-second wait.
     */
    private var eachCostMillis = 0L
    private var voiceNotifyEnabled = true

    var onFinish: (() -> Unit)? = null

    companion object {
        private const val KEY_COUNT = "record"
        private const val KEY_COUNT_TIME = "recordTime"
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CountDownMaskBinding {
        return CountDownMaskBinding.inflate(LayoutInflater.from(context))
    }

    private var flowJob: Job? = null


    /**
     * Any value other than 3, 2 or 1, such as 0 after the last number, maps to the go clip.
     */
    private suspend fun preLoad(countDown: Int) {
        if (voiceNotifyEnabled.not()) {
            return
        }
        LogUtil.logInfo("speak preLoad $countDown")
        val res = when (countDown) {
            3 -> R.raw.three
            2 -> R.raw.two
            1 -> R.raw.one
            else -> R.raw.go
        }
        if (res > 0) {
            speechManager.prepareLocalSource(res)
        }
        LogUtil.logInfo("speak preLoad over $countDown")
    }

    private var speakEndTime = 0L
    /**
     * If the previous clip ended less than 900 ms ago, waits at most 200 ms first: ending 600 ms
     * ago gives delayMs 400 and a 200 ms wait. On the first call speakEndTime is 0, so diff is
     * large and there is no wait.
     */
    private fun speak(res: Int, countDown: Int) {
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            // Prepare the next number's audio while this one is being spoken
            launch {
                preLoad(countDown - 1)
            }
            val diff = SystemClock.elapsedRealtime() - speakEndTime
            val delayMs = 1000L - diff
            if (delayMs > 100) {
                LogUtil.logInfo("speak delay $delayMs")
                delay(minOf(delayMs, 200))
            }
            LogUtil.logInfo("speak real start  $speakEndTime")
            speechManager.speakLocal(res)
            // Stamped after speakLocal returns and used as the reference point by the next call.
            speakEndTime = SystemClock.elapsedRealtime()
            LogUtil.logInfo("speak real end $countDown")
        }
    }

    private suspend fun startCountDown() {
        // The preload timeout below keeps a slow clip load from stalling the start for more than a
        // second.
        voiceNotifyEnabled = DataStoreUtil.output(viewModel.getApplication<Application>(), "key_voice_notify", true)
        if (mTimeStart == 0L) {
            val result = withTimeoutOrNull(1000) {
                preLoad(countdown)
            }
            LogUtil.logInfo("preLoad result $result")
        }
        flowJob?.cancel()
        flowJob = flow {
            val timeCurrent = SystemClock.elapsedRealtime()
            val costMs = timeCurrent - mTimeStart
            LogUtil.logInfo("mTimeStart ${this@CountDownAnimatorFragment} , $costMs,$countdown")
            // Resuming after recreation waits only for what is left of the interrupted second: a
            // tick 350 ms ago gives a 650 ms wait. After more than a second the delay is negative
            // and returns at once.
            if (countdown < 3 && mTimeStart != 0L) {
                val diff = SystemClock.elapsedRealtime() - mTimeStart
                val delayMs = (1000 - diff).coerceAtMost(1000)
                delay(delayMs)
            }
            var count = countdown
            while (count > 0) {
                // emit suspends until onEach finishes, so eachCostMillis already holds this tick's
                // cost: 30 ms of work gives a 970 ms wait.
                emit(count)
                mTimeStart = SystemClock.elapsedRealtime()
                delay(1000 - eachCostMillis)
                count--
            }
        }
            .onStart {
                speechManager.requestFocusAlways(true)
            }
            .onCompletion {
                // onCompletion also runs on cancellation. When the view is gone or the activity is
                // being recreated it returns, so go is not spoken and onFinish is not called.
                if (viewDestroyed || requireActivity().isChangingConfigurations) return@onCompletion
                if (voiceNotifyEnabled) {
                    speechManager.speakLocal(R.raw.go)
                }
                speechManager.requestFocusAlways(false)
                onFinish?.invoke()
            }
            .onEach { count ->
                LogUtil.logInfo("onEach start")
                val timeStart = System.currentTimeMillis()
                if (viewDestroyed.not() && voiceNotifyEnabled) {
                    LogUtil.logInfo("speak start $count")
                    val res = when (count) {
                        3 -> R.raw.three
                        2 -> R.raw.two
                        1 -> R.raw.one
                        else -> R.raw.go
                    }
                    speak(res, count)
                }
                // Lowered here so a saved countdown names the number that comes next.
                countdown--
                binding!!.countText.text = count.toString()
                pulseAnimator.start()
                val timeEnd = System.currentTimeMillis()
                eachCostMillis = timeEnd - timeStart
                LogUtil.logInfo("onEach cost $eachCostMillis")
            }
            .launchIn(requireActivity().lifecycleScope)
    }

    override fun onDestroyView() {
        delayedPulseAnimator.cancel()
        pulseAnimator.cancel()
        locationProvider.stopLocationUpdates()
        LogUtil.logInfo("onDestroyView")
        // The flow is collected in the activity's lifecycleScope, which outlives this view, so it
        // has to be cancelled here.
        flowJob?.cancel()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // mTimeStart is an elapsedRealtime value, compared against the clock again after restore.
        outState.putInt(KEY_COUNT, countdown)
        outState.putLong(KEY_COUNT_TIME, mTimeStart)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Passes 3 to DataStoreUtil.input for key_motion_interrupt on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            DataStoreUtil.input(requireContext(), "key_motion_interrupt", 3)
        }
        // Without saved state, countdown stays 3 and mTimeStart stays 0, which means a fresh
        // start.
        savedInstanceState?.let {
            countdown = it.getInt(KEY_COUNT, 3)
            mTimeStart = it.getLong(KEY_COUNT_TIME, 0L)
        }

        locationProvider.startLocationUpdates()
        setTransparentStatusBar(requireActivity(), true, true)
        val window = requireActivity().window
        // Lays the content out behind the status and navigation bars and hides the navigation bar,
        // so the mask fills the screen.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        val layoutParams = WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                Color.parseColor("#FD9D00"),
                Color.parseColor("#FA6400")
            )
        )
        gradientDrawable.gradientType = GradientDrawable.RECTANGLE
        binding!!.root.background = gradientDrawable

        // compareAndSet flips the flag only on the first call, so a repeated onViewCreated on this
        // instance does not start a second countdown.
        if (started.compareAndSet(false, true)) {
            LogUtil.logInfo("startCountDown")
            lifecycleScope.launch {
                startCountDown()
            }
        }
    }
}
