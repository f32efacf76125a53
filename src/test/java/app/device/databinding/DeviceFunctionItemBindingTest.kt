package app.device.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.transsion.healthlife.devicemanager.device.UnSupportDevice
import com.transsion.module.device.R
import com.transsion.module.device.bean.HistoryConnectDeviceEntity
import com.transsion.module.device.bean.HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity
import com.transsion.module.device.view.adapter.ItemViewClickListener
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The connected watch's feature list: a feature row is inflated through the device
 * module's binding mapper, shows its entity and hands a tapped row to the screen's listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceFunctionItemBindingTest {

    @Test
    fun aFeatureRowShowsItsEntityAndReportsATap() {
        val context = RuntimeEnvironment.getApplication()
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.device_item_feature_device_common, null, false
        ) as DeviceFunctionItemBinding
        val client = HealthDeviceClient(UnSupportDevice("0x0042", "Watch 42", ""), "AA:BB:CC:DD:EE:42")
        client.mConnectState = ConnectState.STATE_CONNECTED
        val entity = HistoryConnectDeviceFunctionEntity(client, 4096, 0, "Screen-on time", "10 s", 0x2)
        val tapped = mutableListOf<HistoryConnectDeviceEntity>()
        binding.setVariable(8, entity)
        binding.setVariable(3, object : ItemViewClickListener<HistoryConnectDeviceEntity>() {
            override fun onClick(view: View, t: HistoryConnectDeviceEntity) {
                tapped.add(t)
            }
        })
        binding.executePendingBindings()

        assertEquals("Screen-on time", binding.titleText.text.toString())
        assertEquals("10 s", binding.subTitleText.text.toString())
        assertEquals(View.VISIBLE, binding.subTitleText.visibility)
        val row = (binding.root as android.view.ViewGroup).getChildAt(1)
        assertTrue(row.isClickable)
        row.performClick()
        assertSame(entity, tapped.single())
    }
}
