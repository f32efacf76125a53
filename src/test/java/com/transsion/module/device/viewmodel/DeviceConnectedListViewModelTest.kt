package com.transsion.module.device.viewmodel

import android.app.Application
import android.os.Looper
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.ServiceLoader

/**
 * Job 34 (other settings) and the device tab: the connected-device view model reads the history
 * and the connected watch from the device manager the program finds through ServiceLoader. With no
 * watch bound, the history comes back empty and the load is marked complete.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceConnectedListViewModelTest {

    @Test
    fun withNoWatchTheHistoryIsEmptyAndComplete() {
        val viewModel = DeviceConnectedListViewModel(
            RuntimeEnvironment.getApplication(),
            ServiceLoader.load(IDeviceManagerSpi::class.java).first()
        )
        viewModel.initData()
        viewModel.asyncData(true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, viewModel.historyDeviceList.value!!.size)
        assertTrue(viewModel.isDataComplete.value!!)
    }
}
