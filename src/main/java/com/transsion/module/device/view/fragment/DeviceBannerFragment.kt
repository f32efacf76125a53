/*
 * Fills a banner pager with device banner entries from the view model's repository. When the
 * repository holds no entries, it shows a single local entry instead, built from a coming-soon
 * text and an empty-banner image. The view model is bound into the layout and also given to the
 * pager adapter, with both tied to the view lifecycle. The shop and see-all texts share one click
 * handler.
 */
package com.transsion.module.device.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import adapter.DeviceBannerAdapter

import com.transsion.healthlife.R
import com.transsion.spi.device.IDeviceSpi
import com.transsion.spi.devicemanager.bean.HealthDeviceBannerEntity

import base.BaseBindingFragment
import common.HealthProductClick

import databinding.DeviceFragmentBannerBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import viewmodel.DeviceBannerViewModel

class DeviceBannerFragment : BaseBindingFragment<DeviceFragmentBannerBinding>() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    private val viewModel: DeviceBannerViewModel by viewModel()

    private val deviceSpi: IDeviceSpi by inject()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DeviceFragmentBannerBinding = DeviceFragmentBannerBinding.inflate(
        inflater,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the fragment is not attached, the method returns before the binding, pager or click
        // listeners are set up.
        val activity = activity ?: return
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val adapter = DeviceBannerAdapter(viewLifecycleOwner, viewModel)
        binding.viewPager.adapter = adapter
        // The indicator is configured but hidden, and create() must come last, after every setting
        // in the chain.
        binding.viewPager.setIndicatorView(binding.indicator)
            .setIndicatorVisibility(View.GONE)
            .setIndicatorSlideMode(5)
            .setScrollDuration(800)
            .setIndicatorSliderColor(
                Color.parseColor("#E8E8E8"),
                Color.parseColor("#BFBFBF")
            )
            .setLifecycleRegistry(lifecycle)
            .create()

        // Show a local placeholder banner when no banner info is available
        val repository = viewModel.repository
        // The LiveData is only a holder here: its value is read once, so later repository changes
        // do not reach the pager through it.
        val data: LiveData<List<HealthDeviceBannerEntity>> =
            if (repository.bannerSource.bannerInfo.isEmpty()) {
                val list = ArrayList<HealthDeviceBannerEntity>()
                // The newline and ellipsis put the placeholder text on two lines.
                val text = repository.context.getString(R.string.device_banner_coming_soon) + "\n ... ..."
                list.add(
                    HealthDeviceBannerEntity.HealthDeviceLocalBannerEntity(
                        text,
                        R.drawable.device_image_banner_empty
                    )
                )
                MutableLiveData<List<HealthDeviceBannerEntity>>(list)
            } else {
                MutableLiveData<List<HealthDeviceBannerEntity>>(repository.bannerSource.bannerInfo)
            }
        binding.viewPager.refreshData(data.value)

        // One handler, built with both the fragment and its activity, serves both links.
        val productClick = HealthProductClick(this, activity)
        binding.tvShopNow.setOnClickListener(productClick)
        binding.tvSeeAll.setOnClickListener(productClick)
    }

}
