/*
 * Shows a day view of weight data bound to a Koin view model, and lets the user set a weight goal
 * through a wheel dialog. Loading is split in two. initData loads on the IO dispatcher and then
 * counts loadLatch down, and a coroutine started in onViewCreated awaits the latch before calling
 * observeWeightDay. The goal dialog's listeners share two IntRefs: the wheel listener writes them
 * and the confirm listener reads them.
 */
package com.transsion.module.health.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.transsion.common.bean.DialogBean
import com.transsion.healthlife.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BaseBindingFragment
import common.WeightAddClickListener
import common.WheelDialogFragment
import options.WeightGoalOptions
import util.WeightConstants
import util.PerfTrace
import databinding.WeightDayBinding
import callback.Reloadable
import listener.WeightPageClickListener
import observer.WeightObserver
import result.WeightResultCallback
import viewmodel.WeightDayViewModel

class WeightDayFragment : BaseBindingFragment<WeightDayBinding>(), Reloadable {

    val viewModel: WeightDayViewModel by viewModel()

    // Released once initData has loaded; the view-side loading waits for it.
    private val loadLatch = CountDownLatch(1)

    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): WeightDayBinding {
        return WeightDayBinding.inflate(layoutInflater)
    }

    fun showWeightGoalDialog() {
        val currentGoalIndex = Ref.IntRef()
        // Preselects the default weight's whole part, and indexOf gives -1 when that value is not
        // among the options.
        currentGoalIndex.element = WeightGoalOptions.values.indexOf(WeightConstants.DEFAULT_WEIGHT.toInt())

        // First decimal digit of the weight
        val currentDecimalIndex = Ref.IntRef()
        // Ten times the weight minus ten times its whole part leaves the tenths digit, so a
        // default of 62.5 would give 625 - 620 = 5.
        currentDecimalIndex.element = WheelDialogFragment.DECIMAL_OPTIONS.indexOf(
            (WeightConstants.DEFAULT_WEIGHT * 10).toInt() - WeightConstants.DEFAULT_WEIGHT.toInt() * 10
        )

        // When the default's whole part is not listed, the wheel starts at the entry for 60. A
        // decimal that is not listed starts at the first decimal option.
        if (currentGoalIndex.element == -1) currentGoalIndex.element = WeightGoalOptions.values.indexOf(60)
        if (currentDecimalIndex.element == -1) currentDecimalIndex.element = 0

        val context = requireContext()
        val builder = DialogBean().apply {
            mTitle = context.getString(R.string.health_weight_goal)
            mData = WeightGoalOptions.values
            mUnit = getString(R.string.health_kg)
            mDefaultData = currentGoalIndex.element
            mDefaultDecimal = currentDecimalIndex.element
            mNeedDecimal = true
            // The same two IntRefs go to the wheel and confirm listeners, so confirm saves
            // whatever the wheel last reported, or the defaults above if the wheel never moved.
            mOnWheelChangeListener = WeightDayWheelListener(currentGoalIndex, currentDecimalIndex)
            mPositiveButtonText = context.getString(R.string.health_confirm)
            mPositiveOnClickListener = WeightDayConfirmListener(currentGoalIndex, currentDecimalIndex, this@WeightDayFragment)
            mNegativeButtonText = context.getString(R.string.common_cancel)
            mNegativeOnClickListener = WeightDayCancelListener()
            mCancelable = true
            mOnCancelListener = WeightDayDismissListener()
        }

        // Each call builds and shows a new dialog fragment on the activity's fragment manager
        // under a fixed tag.
        WheelDialogFragment().apply { dialogBean = builder }.show(requireActivity().supportFragmentManager, "weight_goal_dialog")
    }

    override fun onDestroyView() {
        // Pairs with the page-callback registration in onViewCreated.
        binding!!.viewPager.unregisterOnPageChangeCallback(viewModel.pageCallback)
        viewModel.weightData.removeObservers(this)
        super.onDestroyView()
    }

    /**
     * The steps run in order in one IO coroutine. The view model is reset first, then set to and
     * loaded for its date, and refreshed last.
     */
    override fun reloadWeight() {
        lifecycleScope.launch(Dispatchers.IO) {
            with(viewModel) {
                reset()
                setDate(date)
                loadWeight(date)
                refresh()
            }
        }
    }

    /**
     * countDown comes only after loadWeightData returns, so the coroutine awaiting the latch in
     * onViewCreated cannot go on before the data is loaded.
     */
    override fun initData() {
        super.initData()
        PerfTrace.instance.trace("WeightDayFragment#initData")
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.loadWeightData()
            loadLatch.countDown()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        // the base starts initData here, which releases loadLatch; the view model (a lazy that is
        // not thread-safe) is made above on this thread, before initData reads it on IO
        super.onViewCreated(view, savedInstanceState)

        PerfTrace.instance.trace("WeightDayFragment#init")

        val addWeightLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            WeightResultCallback(this@WeightDayFragment)
        )

        binding!!.apply {
            btnAdd.setOnClickListener(WeightAddClickListener(addWeightLauncher, this@WeightDayFragment))
            btnPrev.setOnClickListener(WeightPageClickListener(this@WeightDayFragment, 0))
            btnNext.setOnClickListener(WeightPageClickListener(this@WeightDayFragment, 1))
        }

        viewModel.weightData.observe(viewLifecycleOwner, WeightObserver(this@WeightDayFragment))
        binding!!.viewPager.registerOnPageChangeCallback(viewModel.pageCallback)

        // await parks an IO thread until initData has counted the latch down, and only then does
        // observeWeightDay run.
        lifecycleScope.launch(Dispatchers.IO) {
            loadLatch.await()
            viewModel.observeWeightDay()
        }
    }
}
