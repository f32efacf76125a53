/*
 * Pages a ViewPager through a list built from the current month's record dates, showing
 * StepDayViewModel data through data binding, and sends the shown figures to StepShareActivity on
 * request. onAttach registers the fragment as the host's share listener, so the host's share
 * action calls back into shareStepData. onViewCreated wires the binding, date-picker launcher,
 * data observer and page callback. Then, on the data dispatcher, it opens the page whose start
 * time matches the year, month and day in the activity's Intent, or the last page if none matches.
 * onDestroyView removes the page callback and observers again.
 */
package com.transsion.module.health.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseBindingFragment
import base.LauncherClickListener
import base.TitleClickListener
import callback.StepResultCallback
import com.transsion.module.health.view.activity.StepShareActivity
import contract.StepResultContract
import databinding.FragmentStepDayBinding
import dispatcher.AppDispatchers
import injection.resolveViewModel
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import log.HealthLog
import observer.StepDataObserver
import scope.lifecycleScopeOf
import share.StepShareHost
import share.StepShareListener
import viewmodel.StepDayViewModel

class StepDayFragment : BaseBindingFragment<FragmentStepDayBinding>(), StepShareListener {

    /**
     * The view model is resolved on first read, under a lock, so threads racing on that read get
     * one instance.
     */
    val viewModel: StepDayViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        resolveViewModel(this, null, StepDayViewModel::class, null)
    }

    companion object {
        const val INITIAL_INDEX = 0
        @JvmStatic
        fun newInstance(): StepDayFragment {
            return StepDayFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentStepDayBinding.inflate(layoutInflater)

    override fun onDestroyView() {
        binding.viewPager.unregisterOnPageChangeCallback(viewModel.pageChangeCallback)
        viewModel.stepData.removeObservers(this)
        super.onDestroyView()
    }

    override fun shareStepData() {
        // Does nothing once the fragment has no activity; inside run, this is the activity, which
        // serves as the Intent's context.
        activity?.run {
            val intent = Intent(this, StepShareActivity::class.java)
            intent.putExtra("date_start", viewModel.dateStart)
            intent.putExtra("is_day", true)
            // step_num is sent as a String here, while the month and week fragments put stepNum
            // unconverted, so its type in the share screen depends on the sender.
            intent.putExtra("step_num", viewModel.stepNum.toString())
            intent.putExtra("distance", viewModel.distance)
            intent.putExtra("calories", viewModel.calories)
            startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        HealthLog.log("StepDayFragment onViewCreated")
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        val recordDateTypeLauncher = registerForActivityResult(
            StepResultContract(),
            StepResultCallback(this)
        )

        binding.pickButton.setOnClickListener(
            LauncherClickListener(
                recordDateTypeLauncher,
                this
            )
        )
        binding.dateTitle.setOnClickListener(TitleClickListener(this))

        viewModel.stepData.observe(
            viewLifecycleOwner,
            StepDataObserver(
                this
            )
        )

        binding.viewPager.registerOnPageChangeCallback(viewModel.pageChangeCallback)
        // Day to open, as passed by the launching activity; -1 when absent
        val yearShow = activity?.intent?.getIntExtra("year_show", -1)?:-1
        val monthShow = activity?.intent?.getIntExtra("month_show", -1)?:-1
        val dayShow = activity?.intent?.getIntExtra("day_show", -1)?:-1
        lifecycleScopeOf(this).launch(AppDispatchers.dataDispatcher) {
            val currentMonthList = StepDataUtil.getCurrentMonthDataRecordDateList()
            val recordDateList = viewModel.buildPageList(
                StepDataUtil.getCurrentMonthFirstDay(),
                currentMonthList
            )


            // The year test uses takeIf to turn a missing year (-1) into null. A page then passes
            // it only if its startTime is null, and the month test fails that page, since it
            // compares null with an Int. So a missing year sends control to the last-page branch.
            val canJump= recordDateList.any {
                it.startTime?.year==yearShow.takeIf { it1 -> it1!=-1 } &&
                        it.startTime?.month==monthShow&&
                        it.startTime?.dayOfMonth==dayShow
            }
          if (canJump){
              // Picks the first page matching all three values; canJump has already found such a
              // page in a list built from the same inputs.
              binding.viewPager.currentItem = viewModel.buildPageList(
                  StepDataUtil.getCurrentMonthFirstDay(),
                  currentMonthList
              ).indexOfFirst {
                  it.startTime?.year==yearShow && it.startTime?.month==monthShow &&it.startTime?.dayOfMonth==dayShow
              }
              binding.dateTitle.pText= getDayText(textId =dayShow.toLong() )
          }else {
              // With no match, the last page opens without animation; for example, 31 pages open
              // at index 30.
              binding.viewPager.setCurrentItem(
                  viewModel.buildPageList(
                      StepDataUtil.getCurrentMonthFirstDay(),
                      currentMonthList
                  ).size - 1, false
              )

          }

            binding.scrollView.postDelayed({ binding.scrollView.smoothScrollBy(500, 0) }, 600)
        }

    }

    override fun onAttach(context: Context) {
        // The host activity must implement StepShareHost, or this cast throws during attach.
        super.onAttach(context)
        (context as StepShareHost).setShareListener(this)
    }
}
