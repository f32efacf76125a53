/*
 * Shows a week of weight data through a bound view model, and wires the add button to an
 * add-weight screen whose result goes to WeightResultCallback. onViewCreated registers the
 * LiveData observer and the page callback, then starts observeWeightWeek on the IO dispatcher.
 * onDestroyView unregisters the page callback. reloadWeight, from Reloadable, resets the view
 * model to today and reloads it.
 */
package com.transsion.module.health.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BaseBindingFragment
import common.WeightAddClickListener
import databinding.WeightWeekBinding
import callback.Reloadable
import observer.WeightObserver
import result.WeightResultCallback
import viewmodel.WeightWeekViewModel

class WeightWeekFragment : BaseBindingFragment<WeightWeekBinding>(), Reloadable {

    val viewModel: WeightWeekViewModel by viewModel()

    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): WeightWeekBinding {
        return WeightWeekBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        val addWeightLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            WeightResultCallback(this)
        )

        binding!!.btnAdd.setOnClickListener(
            WeightAddClickListener(addWeightLauncher, this)
        )

        viewModel.weightData.observe(viewLifecycleOwner, WeightObserver(this))
        binding!!.viewPager.registerOnPageChangeCallback(viewModel.pageCallback)

        // This starts immediately after the view is wired, with no wait on an earlier load.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.observeWeightWeek()
        }
    }

    override fun onDestroyView() {
        binding!!.viewPager.unregisterOnPageChangeCallback(viewModel.pageCallback)
        viewModel.weightData.removeObservers(this)
        super.onDestroyView()
    }

    override fun reloadWeight() {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.apply {
                // A new Calendar instance is the current time. updateDate is applied before
                // loadWeight in one coroutine, so the load uses the new date.
                date = Calendar.getInstance()
                updateDate(date)
                loadWeight(date)
            }
        }
    }
}
