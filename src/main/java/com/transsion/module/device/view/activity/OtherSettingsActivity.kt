/*
 * Shows a device settings screen with a toolbar and a recycler list, and keeps the injected view
 * model supplied with city, weather and bright-screen data. onCreate inflates the layout, starts
 * coroutines tied to the activity's lifecycle that read the saved and shared city, and hands each
 * non-null connected client to setUpConnectedAdapter. A city returned from another screen arrives
 * through onActivityResult, which fetches its weather on the IO dispatcher and forwards it to the
 * view model. onResume closes the screen when no device is connected.
 */
package com.transsion.module.device.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.transsion.common.db.entity.City
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import com.transsion.module.device.bean.HistoryConnectDeviceEntity
import com.transsion.module.device.view.adapter.DeviceConnectedListFeatureAdapter
import com.transsion.module.device.view.adapter.ItemViewClickListener
import com.transsion.module.device.view.share.WeatherDataManager
import com.transsion.module.device.viewmodel.DeviceConnectedListViewModel
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import app.device.databinding.ToolbarRecyclerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class OtherSettingsActivity : BaseDeviceActivity() {

    internal val viewModel: DeviceConnectedListViewModel by inject()
    /**
     * A getter that returns the same injected instance, not a second view model.
     */
    internal val functionViewModel get() = viewModel

    internal lateinit var mBinding: ToolbarRecyclerBinding
    internal var functionAdapter: DeviceConnectedListFeatureAdapter? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The city is read from the "data" extra; if it is absent, nothing is fetched.
            val city = data.getParcelableExtra<City>("data")
            LogUtil.logInfo("onActivityResult $city")
            city?.run {
                lifecycleScope.launch(Dispatchers.IO) {
                    val result = WeatherDataManager.getRemoteWeatherSuspend(
                        longitude = longitude,
                        latitude = latitude
                    )
                    result?.let {
                        viewModel.sendWeatherData(it.data)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = layoutInflater.inflate(R.layout.device_activity_other_settings, null, false)
        mBinding = ToolbarRecyclerBinding.bind(contentView)
        setContentView(contentView)
        lifecycleScope.launchWhenCreated {
            // collectLatest cancels work for an older city once a newer one is emitted, and null
            // emissions are skipped.
            WeatherDataManager.cityFlow.collectLatest { target ->
                target ?: return@collectLatest
                LogUtil.logVerbose("OtherSettingsActivity, city = ${target.cityName}")
                viewModel.updateCity(target)
            }
        }
        // Order matters here: initData runs first, and weather is fetched only after the saved
        // city reaches the view model. The bright-screen collection comes last because it suspends
        // this coroutine for as long as the scope lives.
        lifecycleScope.launch {
            viewModel.initData()
            val city = WeatherDataManager.getSavedCity(this@OtherSettingsActivity)
            if (city != null) {
                viewModel.updateCity(city)
                val result = WeatherDataManager.getRemoteWeatherSuspend(
                    longitude = city.longitude,
                    latitude = city.latitude
                )
                result?.let {
                    viewModel.sendWeatherData(it.data)
                }
            }
            deviceManager.getBrightScreenFlow().collectLatest {
                LogUtil.logVerbose("getBrightScreenFlow=${it}")
                viewModel.brightScreenEntity.postValue(it)
            }
        }
        mBinding.toolbar.setNavigationOnClickListener(
            OtherSettingsCloseClickListener(this)
        )
        viewModel.connectedClient.observe(this) { newClient ->
            newClient ?: return@observe
            lifecycleScope.launch {
                setUpConnectedAdapter(newClient)
            }
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onResume() {
        super.onResume()
        // finish does not return early, so asyncData still runs on this call.
        if (deviceManager.getConnectedDevice() == null) {
            finish()
        }
        viewModel.asyncData(true)
    }

    /**
     * With clicks at 1000, 1400 and 1600 ms elapsed time, the second is dropped because only 400
     * ms have passed, and the third is accepted. Only function entities are acted on.
     */
    inner class DebouncedClickListener : ItemViewClickListener<HistoryConnectDeviceEntity>() {

        private var lastClickTime = 0L

        override fun onClick(view: View, data: HistoryConnectDeviceEntity) {
            val entity = data
            val curTime = SystemClock.elapsedRealtime()
            // Ignore repeated clicks within 500 ms
            if (curTime - lastClickTime > 500) {
                lastClickTime = curTime
                if (entity is HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity) {
                    lifecycleScope.launch {
                        handleOperate(entity)
                    }
                }
            }
        }
    }

    /**
     * A single shared instance, so the debounce time applies across all list items.
     */
    internal val itemClickListener = DebouncedClickListener()
}
