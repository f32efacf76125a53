/*
 * Shows an explanatory page about heart rate, with three title and content pairs whose text
 * depends on whether a device is connected, as given by the intent extra CONST_KEY_DEVICE_CONNECT.
 * onCreate inflates the layout, looks up each required child view by id, builds the binding from
 * them and then calls init, which reads the flag and fills the page. When no device is connected,
 * init shows an add-device card. A click on the card starts a scan screen through each loaded
 * IDeviceSpi and collects the connection-state flow of each IDeviceManagerSpi; on a connected
 * state it opens the heart rate page through MainEngineManager and finishes. onResume sends show
 * events, and onDestroy clears a pending login callback held in PalmIDUtil.
 */
package com.transsion.module.health.view.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import base.BaseActivity

import com.transsion.common.utils.LogUtil
import com.transsion.baselib.utils.AthenaSender
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.utils.setDebouncedClickListener
import com.transsion.module.health.R
import com.transsion.module.health.utils.DataUtil
import com.transsion.spi.device.IDeviceSpi
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.ConnectState

import java.util.ServiceLoader

import databinding.HealthActivityHeartRateAboutBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HeartRateAboutActivity: BaseActivity() {

    /**
     * Assigned only in onCreate, just before init runs; reading it before that throws because it
     * is lateinit.
     */
    lateinit var mBinding: HealthActivityHeartRateAboutBinding

    /**
     * Read from the intent in init and reused by onResume to decide whether the add-device event
     * is sent; false when the extra is absent.
     */
    var deviceConnected: Boolean = false
    /**
     * Once true, later clicks on the add-device card skip the connection-state setup; it becomes
     * true only when at least one IDeviceManagerSpi is found, and nothing resets it.
     */
    var deviceScanStarted = false

    fun init() {
        // The background image is looked up by name at runtime; getIdentifier returns 0 if no
        // mipmap with that name exists in this package.
        val resId = resources.getIdentifier("health_pic_about_rate", "mipmap", packageName)
        mBinding.ivBg.setImageResource(resId)

        deviceConnected = intent.getBooleanExtra(CONST_KEY_DEVICE_CONNECT, false)
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        // Connected case: the add-device card is hidden and the third section shows exception
        // guidance instead of the supported-device list.
        if (deviceConnected) {
            mBinding.cvAddDevice.visibility = View.GONE
            mBinding.toolbar.title = getString(R.string.health_heart_rate_legend)
            mBinding.tvTitleFirst.text = getString(R.string.health_about_rate)
            mBinding.tvContentFirst.text = getString(R.string.health_about_rate_detail)
            mBinding.tvTitleSecond.text = getString(R.string.health_about_rate_detect_tip)
            mBinding.tvContentSecond.text = getString(R.string.health_device_rate_detail)
            mBinding.tvTitleThird.text = getString(R.string.health_heart_rate_exception)
            mBinding.tvContentThird.text = getString(R.string.health_herat_rate_normal_desc)
        } else {
            mBinding.cvAddDevice.setDebouncedClickListener {
                lifecycleScope.launch {
                    // Each IDeviceSpi found by ServiceLoader gets its own scan request, so with
                    // several implementations several scan screens may be started from one click.
                    ServiceLoader.load(IDeviceSpi::class.java, javaClass.classLoader)
                        .forEach { device ->
                            // Scans right away when the check passes, otherwise the callback starts the scan later
                            if (PalmIDUtil.requireLogin(this@HeartRateAboutActivity, supportFragmentManager) {
                                    device.startScanActivity(
                                        this@HeartRateAboutActivity,
                                        DEVICE_TYPE_RATE, false
                                    )
                                }) {
                                device.startScanActivity(
                                    this@HeartRateAboutActivity,
                                    DEVICE_TYPE_RATE, false
                                )
                            }
                        }
                }
                // Only the first click that finds a manager sets up collectors, so each click does
                // not add another collector to the same flow.
                if (!deviceScanStarted) {
                    ServiceLoader.load(IDeviceManagerSpi::class.java).forEach {
                        deviceScanStarted = true
                        lifecycleScope.launch {
                            // collect suspends for as long as the flow keeps emitting, so this
                            // coroutine lives until lifecycleScope is cancelled when the activity
                            // is destroyed.
                            it.getConnectStateFlow().collect { state ->
                                if (state == ConnectState.STATE_CONNECTED) {
                                    withContext(Dispatchers.Main) {
                                        // The heart rate page is opened on the main thread; finish
                                        // then runs, so this page closes once a device reports
                                        // STATE_CONNECTED.
                                        MainEngineManager.openPage(this@HeartRateAboutActivity, "id_heart_rate")
                                    }
                                    finish()
                                }
                            }
                        }
                    }
                }
            }
            mBinding.toolbar.title = getString(R.string.health_heart_rate_legend)
            mBinding.tvTitleFirst.text = getString(R.string.health_about_rate)
            mBinding.tvContentFirst.text = getString(R.string.health_about_rate_detail)
            mBinding.tvTitleSecond.text = getString(R.string.health_about_rate_detect_tip)
            mBinding.tvContentSecond.text = getString(R.string.health_device_rate_detail)
            // The third section lists supported devices instead of exception guidance; its content
            // stays unset until the IO lookup below returns.
            mBinding.tvTitleThird.text = getString(R.string.health_support_devices)
            lifecycleScope.launch(Dispatchers.IO) {
                // The lookup runs on the IO dispatcher, and its result is written to the view only
                // after switching back to Main.
                val supportDevices = DataUtil.getSupportDevices(1)
                withContext(Dispatchers.Main) {
                    mBinding.tvContentThird.text = supportDevices
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.health_activity_heart_rate_about, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.cv_add_device
        // Required views are checked one after another; the first null one leaves id pointing at
        // it and falls through to the throw below.
        val cvAddDevice = ViewBindings.findChildViewById<CardView>(view, id)
        if (cvAddDevice != null) {
            id = R.id.fl_btn
            // fl_btn is only checked for presence; it is not passed to the binding.
            if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
                id = R.id.iv_bg
                val ivBg = ViewBindings.findChildViewById<ImageView>(view, id)
                if (ivBg != null) {
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                    if (toolbar != null) {
                        id = R.id.tv_content_first
                        val tvContentFirst = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvContentFirst != null) {
                            id = R.id.tv_content_second
                            val tvContentSecond = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvContentSecond != null) {
                                id = R.id.tv_content_third
                                val tvContentThird = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvContentThird != null) {
                                    id = R.id.tv_title_first
                                    val tvTitleFirst = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvTitleFirst != null) {
                                        id = R.id.tv_title_second
                                        val tvTitleSecond = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvTitleSecond != null) {
                                            id = R.id.tv_title_third
                                            val tvTitleThird = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvTitleThird != null) {
                                                // view is cast to LinearLayout, so the layout's root
                                                // must be a LinearLayout or this throws
                                                // ClassCastException.
                                                mBinding = HealthActivityHeartRateAboutBinding(
                                                    view as LinearLayout, cvAddDevice, ivBg, toolbar,
                                                    tvContentFirst, tvContentSecond, tvContentThird,
                                                    tvTitleFirst, tvTitleSecond, tvTitleThird
                                                )
                                                setContentView(mBinding.root)
                                                // init must run after mBinding is assigned, since it
                                                // reads every bound view.
                                                init()
                                                // Returning here keeps the success path away from
                                                // the missing-view error below.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_title_second is absent, id still holds R.id.tv_title_second and its full
        // resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {

        /**
         * Passed to startScanActivity as the device type for every scan started from this page.
         */
        private const val DEVICE_TYPE_RATE = "rate"
        /**
         * Intent extra key read in init; an absent extra counts as not connected.
         */
        const val CONST_KEY_DEVICE_CONNECT = "device_connect"

    }

    override fun onDestroy() {
        super.onDestroy()
        // Both fields live in PalmIDUtil, not in this activity, so they are reset here when the
        // page is destroyed; loginJob is cancelled only when loginCallback was non-null.
        if (PalmIDUtil.loginCallback != null) {
            PalmIDUtil.loginCallback = null
            PalmIDUtil.loginJob?.cancel(null)
        }
    }

    /**
     * Both show events are sent on every resume, not just on first display.
     */
    override fun onResume() {
        super.onResume()
        // status is always "first" here, even on later resumes.
        val bundle = Bundle().apply { putString("status", "first") }
        LogUtil.logDebug("sendAthenaData:hrrp_heart_rate_knowledge_show")
        AthenaSender.sendAthenaData("hrrp_heart_rate_knowledge_show", bundle)
        // The add-device event is sent only when the page shows the add-device card, that is, when
        // no device was connected.
        if (!deviceConnected) {
            val addBundle = Bundle().apply { putString("type", "rate") }
            LogUtil.logDebug("sendAthenaData:guide_users_to_add_show")
            AthenaSender.sendAthenaData("guide_users_to_add_show", addBundle)
        }
    }
}
