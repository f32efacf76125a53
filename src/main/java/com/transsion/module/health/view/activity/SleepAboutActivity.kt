/*
 * Shows a sleep information page whose view binding is built by hand. When no device is connected,
 * it also shows a card that starts device scanning and waits for a connection. onCreate checks
 * every required child view before it builds mBinding and calls init, so init can rely on the
 * binding being set. init reads the connection flag that onResume later uses to pick its analytics
 * events. Card clicks load service providers on the IO dispatcher, and managerLoaded stops later
 * clicks from adding more connection-state collectors.
 */
package com.transsion.module.health.view.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope

import com.transsion.baselib.utils.AthenaSender
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.utils.setDebouncedClickListener
import com.transsion.module.health.R
import com.transsion.module.health.utils.DataUtil
import com.transsion.spi.device.IDeviceSpi
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.ConnectState

import health.databinding.ToolbarLayoutBinding

import app.valmebex.BaseFoldActivity

import java.util.ServiceLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import androidx.viewbinding.ViewBindings

class SleepAboutActivity : BaseFoldActivity() {
    /**
     * Assigned only after all five child views are found, so any access before init completes
     * would throw.
     */
    lateinit var mBinding: ToolbarLayoutBinding

    /**
     * Turns true only when at least one device-manager provider is found, so a click with no
     * provider lets a later click try again.
     */
    var managerLoaded = false

    /**
     * Set in init from the launching intent, which runs before onResume reads it.
     */
    var deviceConnected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.health_activity_sleep_about, null, false)
        // Look up each required child view, keeping the id of the one that is missing
        var missingId = R.id.cv_add_device
        // Each step updates missingId before its lookup. If iv_bg is absent, for example, the
        // fallback below reports iv_bg's resource name rather than cv_add_device's.
        val cvAddDevice = ViewBindings.findChildViewById<CardView>(view, missingId)
        if (cvAddDevice != null) {
            missingId = R.id.iv_bg
            val ivBg = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (ivBg != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
                if (toolbar != null) {
                    missingId = R.id.tv_sleep_support_device
                    val tvSleepSupportDevice = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (tvSleepSupportDevice != null) {
                        missingId = R.id.tv_sleep_title
                        val tvSleepTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (tvSleepTitle != null) {
                            // The cast requires the layout's root view to be a LinearLayout.
                            mBinding = ToolbarLayoutBinding(
                                view as LinearLayout,
                                cvAddDevice,
                                ivBg,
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
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the page sends the events again.
        lifecycleScope.launch(Dispatchers.IO) {
            AthenaSender.sendAthenaData("sleep_sleep_knowledge_show", Bundle().also {
                it.putString("status", "first")
            })
            if (deviceConnected.not()) {
                AthenaSender.sendAthenaData("guide_users_to_add_show", Bundle().also {
                    it.putString("type", "sleep")
                })
            }
        }
    }

    fun init() {
        mBinding.toolbar.setNavigationOnClickListener(CloseSleepAboutClickListener(this))
        // The picture is resolved by name at runtime instead of through a generated resource
        // constant.
        val resId = resources.getIdentifier("health_pic_about_sleep", "mipmap", packageName)
        mBinding.iconView.setImageResource(resId)

        deviceConnected = intent.getBooleanExtra("device_connect", false)
        // When connected, the card and both texts are hidden. Otherwise the card is shown and the
        // title is filled asynchronously.
        if (deviceConnected) {
            mBinding.cardView.visibility = View.GONE
            mBinding.titleView.visibility = View.GONE
            mBinding.subtitleView.visibility = View.GONE
        } else {
            mBinding.cardView.visibility = View.VISIBLE
            mBinding.cardView.setDebouncedClickListener {
                lifecycleScope.launch(Dispatchers.IO) {
                    val paiDeviceSpi = ServiceLoader.load(
                        IDeviceSpi::class.java,
                        javaClass.classLoader
                    )
                    // Every provider found gets its own scan request. The scan starts at once when
                    // requireLogin returns true; otherwise only the lambda handed to it can start
                    // the scan.
                    for (deviceSpi in paiDeviceSpi) {
                        if (PalmIDUtil.requireLogin(this@SleepAboutActivity, supportFragmentManager) {
                            deviceSpi.startScanActivity(this@SleepAboutActivity, "sleep", false)
                        }) {
                            deviceSpi.startScanActivity(this@SleepAboutActivity, "sleep", false)
                        }
                    }
                    // Prevents repeated clicks from stacking several collectors on the same
                    // connection-state flow.
                    if (!managerLoaded) {
                        val deviceManagerSpi = ServiceLoader.load(
                            IDeviceManagerSpi::class.java
                        )
                        for (device in deviceManagerSpi) {
                            managerLoaded = true
                            // Launched on lifecycleScope itself, not inside the IO coroutine, so
                            // collection uses that scope's dispatcher and stops when the activity
                            // is destroyed.
                            lifecycleScope.launch {
                                // Open the sleep page and close this one once a device connects
                                device.getConnectStateFlow().collectLatest {
                                    // Every state other than STATE_CONNECTED is ignored, and the
                                    // page stays open.
                                    if (it == ConnectState.STATE_CONNECTED) {
                                        withContext(Dispatchers.Main) {
                                            MainEngineManager.openPage(this@SleepAboutActivity, "id_sleep")
                                        }
                                        finish()
                                    }
                                }
                            }
                        }

                    }
                }
            }
            lifecycleScope.launch(Dispatchers.IO) {
                // The returned text is applied on the main thread because views must not be
                // touched from the IO dispatcher.
                val sportSupport = DataUtil.getSupportDevices(2)
                withContext(Dispatchers.Main) {
                    mBinding.titleView.text = sportSupport
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drop the pending login callback and cancel its job
        if (PalmIDUtil.loginCallback != null) {
            PalmIDUtil.loginCallback = null
            PalmIDUtil.loginJob?.cancel()
        }
    }
}
