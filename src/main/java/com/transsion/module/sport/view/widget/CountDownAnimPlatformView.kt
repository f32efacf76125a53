/*
 * Shows a count-down mask layout as a Flutter platform view. Its show animator scales the count in
 * over 250 ms, and its hide animator fades and shrinks it after a 450 ms delay. Both animators
 * hand this view to their listeners, which reach the layout through binding. After the root view's
 * first posted run, a Main-dispatcher coroutine calls the interface's startFlow(). dispose()
 * cancels that coroutine.
 */
package com.transsion.module.sport.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import sport.databinding.CountDownMaskBinding
import io.flutter.plugin.platform.PlatformView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CountDownAnimPlatformView(context: Context) : PlatformView, CountDownAnimView {

    override val binding: CountDownMaskBinding =
        CountDownMaskBinding.inflate(LayoutInflater.from(context))

    override val showAnimator: ValueAnimator =
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250
            interpolator = androidx.interpolator.view.animation.LinearOutSlowInInterpolator()
            // The listener gets this view so that it can reach binding on each frame.
            addUpdateListener(ScaleAnimListener(this@CountDownAnimPlatformView))
        }

    override val hideAnimator: ValueAnimator =
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250
            interpolator = androidx.interpolator.view.animation.FastOutLinearInInterpolator()
            // The hide animation waits 450 ms after start() before its first frame.
            startDelay = 450
            addUpdateListener(AlphaScaleAnimListener(this@CountDownAnimPlatformView))
        }

    /**
     * The count starts at 3 and stays mutable for the interface's flow.
     */
    override var count = 3

    /**
     * The job is kept so that dispose() can cancel it. It is null until the posted start has run.
     */
    private var countDownJob: Job? = null

    init {
        // Posting defers the start until the root view's handler runs the message, after inflation
        // and attachment.
        binding.root.post { startFlow(this) }
    }

    companion object {
        /**
         * The coroutine runs in a fresh scope that is tied to no lifecycle, so only dispose()
         * stops it.
         */
        fun startFlow(platformView: CountDownAnimPlatformView) {
            platformView.countDownJob =
                CoroutineScope(Dispatchers.Main).launch {
                    platformView.startFlow()
                }
        }
    }

    override fun dispose() {
        countDownJob?.cancel()
    }

    override fun getView(): View? {
        return binding.root
    }
}
