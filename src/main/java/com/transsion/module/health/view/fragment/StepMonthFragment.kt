/*
 * Shows StepMonthViewModel data in a ViewPager whose pages are built from the current month's
 * record dates, and sends the shown figures to StepShareActivity when the host asks. onAttach
 * registers the fragment as the host's share listener. onViewCreated binds the view model and
 * wires the date-picker launcher, data observer and page callback, then opens the last page on the
 * data dispatcher. onDestroyView removes the callback and observers.
 */
package com.transsion.module.health.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import base.BaseBindingFragment
import base.LauncherClickListener
import callback.StepResultCallback
import com.transsion.module.health.view.activity.StepShareActivity
import contract.StepResultContract
import databinding.FragmentStepMonthBinding
import dispatcher.AppDispatchers
import injection.resolveViewModel
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import observer.StepDataObserver
import scope.lifecycleScopeOf
import share.StepShareHost
import share.StepShareListener
import viewmodel.StepMonthViewModel

class StepMonthFragment : BaseBindingFragment<FragmentStepMonthBinding>(), StepShareListener {

    /**
     * The view model is resolved on first read, under a lock, so threads racing on that read share
     * one instance.
     */
    val viewModel: StepMonthViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        resolveViewModel(this, null, StepMonthViewModel::class, null)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentStepMonthBinding.inflate(layoutInflater)

    override fun onDestroyView() {
        // The callback object belongs to the view model, so the instance added in onViewCreated
        // must be removed here before the view goes.
        binding.viewPager.unregisterOnPageChangeCallback(viewModel.pageChangeCallback)
        viewModel.stepData.removeObservers(this)
        super.onDestroyView()
    }

    override fun shareStepData() {
        activity?.run {
            val intent = Intent(this, StepShareActivity::class.java)
            intent.putExtra("date_start", viewModel.dateStart)
            intent.putExtra("is_day", false)
            // is_day false with no date_end; stepNum goes in with its own type, not converted to
            // text as the day fragment does.
            intent.putExtra("step_num", viewModel.stepNum)
            intent.putExtra("distance", viewModel.distance)
            intent.putExtra("calories", viewModel.calories)
            startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // registerForActivityResult must be called before the fragment reaches STARTED, and
        // onViewCreated runs before that.
        val getDateTypeLauncher = registerForActivityResult(
            StepResultContract(),
            StepResultCallback(this)
        )

        binding.pickButton.setOnClickListener(
            LauncherClickListener(
                getDateTypeLauncher,
                this
            )
        )

        viewModel.stepData.observe(
            viewLifecycleOwner,
            StepDataObserver(
                this
            )
        )

        binding.viewPager.registerOnPageChangeCallback(viewModel.pageChangeCallback)

        lifecycleScopeOf(this).launch(AppDispatchers.dataDispatcher) {
            val recordDateList = StepDataUtil.getCurrentMonthDataRecordDateList()
            val firstItem = viewModel.buildPageList(
                StepDataUtil.getCurrentMonthFirstDay(), recordDateList
            )
            // A page list with exactly one entry has nothing to page through, so the page
            // indicator is hidden; with two or more it keeps its current visibility.
            if (firstItem.size == 1) {
                binding.pageIndicator.isVisible = false
            }
            // Opens the newest (last) page without animation; for example, 5 pages open at index
            // 4.
            binding.viewPager.setCurrentItem(
                viewModel.buildPageList(
                    StepDataUtil.getCurrentMonthFirstDay(),
                    recordDateList
                ).size - 1, false
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as StepShareHost).setShareListener(this)
    }
}
