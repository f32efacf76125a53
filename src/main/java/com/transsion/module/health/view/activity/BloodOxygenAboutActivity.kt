/*
 * Shows a blood oxygen info page with an add-device card and a list of supported devices. onCreate
 * binds the four required child views by hand, then calls init, which wires the back navigation,
 * the card click and the supported-device text. A card click starts an "SPO2H" scan screen through
 * each IDeviceSpi implementation. The first click also attaches a ConnectStateCollector to each
 * IDeviceManagerSpi connect-state flow, and that collector opens the data page once the device
 * connects. onDestroy clears the PalmIDUtil login callback and cancels its job.
 */
package com.transsion.module.health.view.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import base.BaseActivity

import com.transsion.common.api.PalmIDUtil
import com.transsion.common.utils.setDebouncedClickListener
import com.transsion.module.health.R
import com.transsion.module.health.utils.DataUtil
import com.transsion.spi.device.IDeviceSpi
import com.transsion.spi.devicemanager.IDeviceManagerSpi

import databinding.HealthActivityBloodAboutBinding

import java.util.ServiceLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BloodOxygenAboutActivity : BaseActivity() {
    lateinit var mBinding: HealthActivityBloodAboutBinding

    /**
     * Guards the connect-state subscription so that repeated card clicks don't attach further
     * collectors; it turns true only if at least one IDeviceManagerSpi implementation is loaded.
     */
    private var scanStarted: Boolean = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.health_activity_blood_about, null, false)
        // bind every required child view, reporting the first missing one
        var id = R.id.cv_add_device
        val cvAddDevice = ViewBindings.findChildViewById<CardView>(view, id)
        if (cvAddDevice != null) {
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
            if (toolbar != null) {
                id = R.id.tv_sleep_support_device
                val tvSleepSupportDevice = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvSleepSupportDevice != null) {
                    id = R.id.tv_sleep_title
                    val tvSleepTitle = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvSleepTitle != null) {
                        mBinding = HealthActivityBloodAboutBinding(
                            view as LinearLayout,
                            cvAddDevice,
                            toolbar,
                            tvSleepSupportDevice,
                            tvSleepTitle
                        )
                        setContentView(mBinding.root)
                        init()
                        return
                    }
                }
            }
        }
        // id still holds the last ID that was looked up, so the exception names the first view
        // that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        if(PalmIDUtil.loginCallback != null){
            PalmIDUtil.loginCallback = null
            // drop the pending PalmID request and cancel its job
            PalmIDUtil.loginJob?.cancel(null)
        }
    }


    fun init() {


        runCatching {
            // The extra defaults to true, so the card and its texts stay visible when the caller
            // passes nothing; runCatching discards any exception raised here.
            if (!intent.getBooleanExtra("ISSHOWADDDEVICE", true)) {
                mBinding.cvAddDevice.visibility = View.GONE
                mBinding.tvSleepSupportDevice.visibility = View.GONE
                mBinding.tvSleepTitle.visibility = View.GONE
            }
        }

        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        mBinding.cvAddDevice.setDebouncedClickListener {
            lifecycleScope.launch {
                ServiceLoader.load(
                    IDeviceSpi::class.java,
                    javaClass.classLoader
                ).forEach {
                    // The lambda starts the scan later from the login callback; a true result
                    // starts it right away.
                    if (PalmIDUtil.requireLogin(
                        this@BloodOxygenAboutActivity,
                        supportFragmentManager
                    ) {
                        it.startScanActivity(this@BloodOxygenAboutActivity, "SPO2H", false)
                    }) {
                        it.startScanActivity(this@BloodOxygenAboutActivity, "SPO2H", false)
                    }
                }
            }

            // watch the device connection state only once
            if (!scanStarted) {
                ServiceLoader.load(
                    IDeviceManagerSpi::class.java
                ).forEach {
                    // Set inside the loop, so when no implementation is found a later click tries
                    // the subscription again.
                    scanStarted = true
                    lifecycleScope.launch {
                        // Each collector runs in lifecycleScope and is cancelled when the activity
                        // is destroyed.
                        it.getConnectStateFlow().collect(ConnectStateCollector(this@BloodOxygenAboutActivity))
                    }
                }
            }

        }


        lifecycleScope.launch(Dispatchers.IO) {
            // The list is read on the IO dispatcher, and the TextView is updated back on Main
            // because views may only be touched on the UI thread.
            val supportDevices = DataUtil.getSupportDevices(4)
            withContext(Dispatchers.Main) {
                mBinding.tvSleepSupportDevice.text = supportDevices
            }
        }


    }

    override fun onResume() {
        super.onResume()
    }
}
