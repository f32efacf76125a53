/*
 * Shows the controls for a workout that is being recorded, bound to a
 * SportRunningRecordActivityViewModel. The view model is held in LocalServiceBinder's store, not
 * in the fragment's or the activity's store. onViewCreated sets the status bar and navigation bar
 * styling, shows or hides the paused group from pauseBtnShow, adds a ring drawable, and installs
 * the slide-toggle listener. A reset of the slide toggle moves the block back and sets
 * isLockedLiveData to false.
 */
package com.transsion.module.sport.view

import android.app.ActivityManager
import android.content.res.Configuration
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.transsion.common.utils.isNightMode
import com.transsion.common.view.SensorBindingFragment
import com.transsion.module.sport.R
import com.transsion.module.sport.service.LocalServiceBinder
import com.transsion.module.sport.view.widget.RingLockDrawable
import com.transsion.module.sport.view.widget.SlideToggleView
import com.transsion.module.sport.viewmodel.SportRunningRecordActivityViewModel
import sport.databinding.SportRunningRecordBinding2 as SportRunningRecordBinding

class SportRunningRecordFragment : SensorBindingFragment<SportRunningRecordBinding>() {
    /**
     * Created on first access, normally from createBinding. It lives as long as
     * LocalServiceBinder's store, not the fragment.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(LocalServiceBinder, defaultViewModelProviderFactory)
            .get(SportRunningRecordActivityViewModel::class.java)
    }

    companion object {
        const val defaultCode = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SportRunningRecordBinding {

        // Setting viewLifecycleOwner lets data-bound LiveData stop updating when the view is
        // destroyed.
        return SportRunningRecordBinding.inflate(layoutInflater, container, false).apply {
            viewModel = activityViewModel
            lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Asks the view model to redraw the record UI after a configuration change.
        activityViewModel.refreshRecordUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clears every flag first, so the next step leaves only the light-status-bar flag in day
        // mode and no flags at night.
        requireActivity().window.decorView.let {
            it.systemUiVisibility = 0
        }
        requireActivity().window.decorView.apply {
            systemUiVisibility = if (requireActivity().isNightMode()) {
                this.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or this.systemUiVisibility
            }
        }

        // The observer is tied to viewLifecycleOwner, so it runs only while binding exists.
        activityViewModel.pauseBtnShow.observe(viewLifecycleOwner) { show ->
            binding!!.pausedGroup.visibility = if (show) View.VISIBLE else View.GONE
        }
        requireActivity().window.navigationBarColor = ContextCompat.getColor(
            requireContext(),
            R.color.sport_color_FBFBFB_111
        )
        // The animated ring drawable is skipped while a monkey test is running
        if (!ActivityManager.isUserAMonkey()) {
            binding!!.let {
                RingLockDrawable(
                    it.stopButton, lifecycleScope,
                    R.dimen.margin_6px,
                    R.color.sport_color_f54,
                    R.color.sport_color_fee,
                    Paint.Cap.BUTT
                ).also { dr ->
                    it.divider.background = dr
                }
            }
        }
        binding!!.slideToggle.setSlideToggleListener(object : SlideToggleView.SlideToggleListener {
            override fun onSlideUnlocked(slideToggleView: SlideToggleView) {
            }

            // Slides the block back to its start position, which is the padding plus edgePadding
            // horizontally (the right end in right-to-left layout) and the padding plus
            // outerPadding vertically.
            override fun onSlideReset(slideToggleView: SlideToggleView) {
                // Example in left-to-right layout: paddingLeft 10, edgePadding 4, paddingTop 8 and
                // outerPadding 2 give a target of (14, 10).
                slideToggleView.viewDragHelper.smoothSlideViewTo(
                    slideToggleView.blockView!!,
                    if (1 == slideToggleView.layoutDirection) {
                        // Layout direction 1 is right-to-left. For example, width 300,
                        // paddingRight 10, innerPadding 4 and a 60-wide block give x = 226.
                        slideToggleView.measuredWidth - slideToggleView.paddingRight - slideToggleView.innerPadding - slideToggleView.blockView!!.measuredWidth
                    } else {
                        slideToggleView.paddingLeft + slideToggleView.edgePadding
                    },
                    slideToggleView.paddingTop + slideToggleView.outerPadding
                )
                slideToggleView.invalidate()
                // Marks the control as unlocked after the block is sent back.
                activityViewModel.isLockedLiveData.value = false
            }
        })
    }
}
