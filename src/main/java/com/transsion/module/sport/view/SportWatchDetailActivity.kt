/*
 * Shows the detail screen for one sport record handed over in an intent. The companion start
 * method packs an optional entity and a from-ring marker into the intent. onCreate reads them,
 * sets the view model's sport type and asks it to load the record. It then builds a title bar that
 * names the sport and whose right button sends an event and opens the share screen with the loaded
 * record. Finally it inflates one of four view stubs picked by the layout type the view model
 * publishes.
 */
package com.transsion.module.sport.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.transsion.common.utils.format2
import com.transsion.common.utils.DeviceSdkBridge.Companion.isLanguage
import com.transsion.common.utils.isTablet
import com.transsion.module.sport.R
import sport.databinding.SportWatchSettingsBinding as SportFragmentWatchDetailBinding
import com.transsion.module.sport.global.SportUtil2
import com.transsion.module.sport.utils.SportResUtil
import com.transsion.module.sport.view.widget.TitleBarProperty
import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.sport.ISportTodayDistSpi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.ServiceLoader

class SportWatchDetailActivity : BaseBindingActivity<SportFragmentWatchDetailBinding>() {

    val viewModel by viewModels<SportWatchDetailViewModel>()

    override fun createBinding(inflater: LayoutInflater): SportFragmentWatchDetailBinding {
        return SportFragmentWatchDetailBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigation bar colour is changed only on phones; tablets keep the default.
        if (!isTablet()) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.sport_color_FFF_333)
        }


        // Any exception from reading the extra or starting the load is swallowed here, so the rest
        // of onCreate still runs with whatever sportType the view model already holds.
        runCatching {

            intent.getParcelableExtra<ISportTodayDistSpi.SportCommonEntity>(KEY_WACTH)
                ?.let {
                    viewModel.sportType = it.type
                    // Only whether KEY_FROM is present matters; its "ring" value is never read.
                    val fromRing = intent.hasExtra(KEY_FROM)
                    if (fromRing) {
                        // Close the page when the device disconnects before any record was loaded
                        lifecycleScope.launch {
                            // The collector runs in lifecycleScope, so it lives as long as the
                            // activity.
                            ServiceLoader.load(IDeviceManagerSpi::class.java).first()
                                .getConnectStateFlow().collectLatest { state ->
                                    if (state == ConnectState.STATE_DISCONNECTED) {
                                        // A disconnect after the record has loaded leaves the page
                                        // open.
                                        if (viewModel.watchRecord.value == null) {
                                            finish()
                                        }
                                    }
                                }
                        }
                    }
                    // This runs after the disconnect watcher is launched, so the record may still
                    // be null when the first state arrives.
                    viewModel.getRecord(it, fromRing)
                }
        }

        val binding = mBinding
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        var name = getString(SportResUtil.getSportNameRes(viewModel.sportType))
        // For Vietnamese the sport name is lowercased before it goes into the title template.
        if (isLanguage("vi")) {
            name = name.lowercase(Locale.getDefault())
        }
        var sportName = getString(R.string.sport_detail_title)
        // format2 puts the sport name into the localized title pattern.
        sportName = sportName.format2(name)

        val properties = TitleBarProperty(sportName) {
            finish()
        }.apply {
            backIconResId = R.drawable.sport_ic_share
            onRightClick = {
                SportUtil2.sendAthenaData(
                    "share_button_cl",
                    "button",
                    when (viewModel.sportType) {
                        // Types 0, 1 and 2 map to their own labels; any other value, for example
                        // 5, is sent as "others".
                        0 -> {
                            "walking"
                        }

                        1 -> {
                            "jogging"
                        }

                        2 -> {
                            "riding"
                        }

                        else -> {
                            "others"
                        }
                    },
                    null,
                    null
                )
                val record = viewModel.watchRecord.value
                // by name while the share screen is out of the build
                Intent().setClassName(
                    this@SportWatchDetailActivity,
                    "com.transsion.module.sport.view.SportWatchShareActivity"
                ).apply {
                    // If the record has not loaded yet, the share screen starts without a "data"
                    // extra.
                    if (record != null) {
                        putExtra("data", record)
                    }
                }.run {
                    startActivity(this)
                }
            }
        }

        binding.mTitleBar.setTitleBarProperty(properties)
        viewModel.maxHeartRate.observe(this) {
        }
        viewModel.mDetailLayoutType.observe(this) {
            // A null layout type is ignored, so nothing is inflated until the view model publishes
            // a value.
            when (it ?: run { return@observe }) {
                SportResUtil.DetailLayoutType.RING_RUN_WALK -> {
                    // This check makes repeated emissions of the same type inflate the stub only
                    // once.
                    if (binding.mItemOne.isInflated) return@observe
                    // The listener is set before inflate() is called, so it receives the newly
                    // inflated view.
                    binding.mItemOne.setOnInflateListener(WatchDetailInflateListener(this))
                    binding.mItemOne.viewStub
                }

                SportResUtil.DetailLayoutType.RING_OUTDOOR_CYCLING -> {
                    if (binding.mItemTwo.isInflated) return@observe
                    binding.mItemTwo.setOnInflateListener(WatchDetailCardInflateListener(this))
                    binding.mItemTwo.viewStub
                }

                SportResUtil.DetailLayoutType.WATCH_DIST -> {
                    if (binding.mItemThree.isInflated) return@observe
                    binding.mItemThree.setOnInflateListener(
                        WatchDetailRatioInflateListener(this)
                    )
                    binding.mItemThree.viewStub
                }

                SportResUtil.DetailLayoutType.WATCH_CAL -> {
                    if (binding.mItemFour.isInflated) return@observe
                    binding.mItemFour.setOnInflateListener(
                        WatchDetailChartInflateListener(this)
                    )
                    binding.mItemFour.viewStub
                }

                else -> return@observe
            }?.inflate()
        }
    }

    override fun onResume() {
        super.onResume()
        // The event is sent on every resume, not only the first showing.
        SportUtil2.sendAthenaData(
            "run_details_page_show", "type",
            SportUtil2.getSportName(viewModel.sportType), null, null
        )
    }

    companion object Launcher {
        private const val KEY_WACTH = "KEY_WACTH"
        private const val KEY_FROM = "KEY_FROM"

        /**
         * A null entity leaves KEY_WACTH out, so onCreate loads nothing and only builds the page.
         */
        fun start(context: Context, entity: ISportTodayDistSpi.SportCommonEntity?, fromRing: Boolean) {
            val intent = Intent(context, SportWatchDetailActivity::class.java)
            entity?.let {
                intent.putExtra(KEY_WACTH, it)
            }
            if (fromRing) {
                intent.putExtra(KEY_FROM, "ring")
            }
            // A context that is not an activity has no task to join, so the activity is started in
            // a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
