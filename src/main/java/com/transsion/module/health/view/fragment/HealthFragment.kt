/*
 * Runs the health tab: it inflates a data-bound card layout, gives each card a click callable, and
 * fills the rings and menstrual card from HealthViewModel LiveData and flows. Clicks usually log a
 * "cards_on_the_front_page_cl" event off the main thread, then open a page through
 * MainEngineManager, an Activity or a ToSportActivitySpi implementation. onCreateView must assign
 * binding before onViewCreated reads mBinding. viewDestroyed tells later callbacks whether that
 * binding still belongs to a live view. Starting the fragment checks the background-process dialog
 * and then asks for any missing permissions. Pull-to-refresh and each resume after the first
 * reload the data, with ivLoading spinning while the load is shown.
 */
package com.transsion.module.health.view.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.transsion.common.bean.DialogBean
import com.transsion.common.db.entity.ThreeCircleEntity
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.step.StepUtil
import com.transsion.common.view.BgProcessDialog
import com.transsion.common.view.CurrencyDialog
import com.transsion.module.health.R
import com.transsion.module.health.utils.DataUtil
import com.transsion.module.health.view.activity.BloodOxygenAboutActivity
import com.transsion.module.health.view.activity.HeartRateAboutActivity
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import health.databinding.HealthBinding
import health.databinding.HealthCardsBindingImpl
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import com.caltenex.ble.lordanix.dfu.a_2
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.AthenaActiveUtil
import com.transsion.common.utils.BatteryOptimizationUtil
import com.transsion.common.utils.LogUtil
import com.transsion.hubsdk.api.os.TranSystemProperties
import com.transsion.module.health.viewmodel.HealthViewModel
import com.transsion.spi.sport.ToSportActivitySpi
import java.util.ServiceLoader
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HealthFragment : Fragment() {
    /**
     * Used through logTag in SportButtonClick's error log.
     */
    val TAG = "HealthFragment"
    val logTag: String get() = TAG

    /**
     * The property's getter would otherwise compile to getViewModel(), clashing with the explicit
     * function below, so the getter is given a different JVM name.
     */
    @get:JvmName("healthViewModel")
    val viewModel: HealthViewModel by koinViewModel()

    /**
     * Returns the same Koin-provided instance as the property.
     */
    fun getViewModel(): HealthViewModel = viewModel

    /** The tab's binding, set when its view is created. */
    lateinit var binding: HealthBinding
    /**
     * Reading it before onCreateView has run throws, because binding is lateinit. After
     * onDestroyView it still points at the old view, so callers check viewDestroyed first.
     */
    val mBinding: HealthBinding get() = binding
    /**
     * Starts true, becomes false once onCreateView has set binding, and goes back to true in
     * onDestroyView. updateThreeCircleData, refreshPage and setBgTipsVisible skip view work while
     * it is true.
     */
    var viewDestroyed = true

    /**
     * The single rotation animator on ivLoading. It is replaced on each show and cancelled on hide
     * and in onDestroyView.
     */
    var animator: ObjectAnimator? = null
    /**
     * True only between onStart and onStop. afterTargetDialogCheck asks for permissions only while
     * it is set.
     */
    var isStarted = false
    /**
     * Kept in memory only, so the dialog shows at most once per fragment instance. A new instance
     * may show it again.
     */
    var isBgProcessDialogShown = false
    var isBgProcessDialogClosed = false
    /**
     * Loaded from the "bg_process_tips_close_state" store during onViewCreated. setBgTipsVisible
     * updates it.
     */
    var isBgProcessTipsClosed = false
    /**
     * The first onResume is skipped because onViewCreated already does the first load. Only later
     * resumes refresh.
     */
    private var resumedOnce = false

    /**
     * The first IDeviceManagerSpi registered for this class loader, or null if none is registered.
     * Nothing is loaded until the first access.
     */
    val deviceManager: IDeviceManagerSpi? by lazy {
        ServiceLoader.load(IDeviceManagerSpi::class.java, javaClass.classLoader).firstOrNull()
    }

    /** Asks to open the settings once activity recognition was refused. */
    val mDialog: CurrencyDialog by lazy { settingsDialog(R.string.health_actiivty_off, DismissDialogAndRestartAction(this)) }

    /** Asks to open the notification settings once notifications were refused. */
    val postNotificationDialog: CurrencyDialog by lazy {
        settingsDialog(R.string.common_post_notification_content, OpenNotificationSettingsListener(this))
    }

    /**
     * Registered as a field initialiser, so registration happens before the fragment is created,
     * as the Activity Result API requires. Results go to PermissionResultCallback.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this))

    /**
     * Both dialogs share this shape: cancelable, a message, a "go to settings" button running the
     * given listener, and a cancel button with no listener.
     */
    private fun settingsDialog(message: Int, positive: com.transsion.common.view.OnDialogButtonClickListener): CurrencyDialog {
        val bean = DialogBean()
        bean.mCancelable = true
        bean.mMessage = getString(message)
        bean.mPositiveButtonText = getString(R.string.health_go_settings)
        bean.mPositiveOnClickListener = positive
        bean.mNegativeButtonText = getString(R.string.common_cancel)
        val dialog = CurrencyDialog()
        dialog.bean = bean
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val healthBinding = DataBindingUtil.inflate<HealthCardsBindingImpl>(
            inflater, R.layout.health_fragment_health, container, false
        )
        // Ties the layout's LiveData bindings to the view's lifecycle, so they stop when the view
        // is destroyed.
        healthBinding.lifecycleOwner = viewLifecycleOwner
        healthBinding.setViewModel(viewModel)
        binding = healthBinding
        // Cleared only after binding is assigned, so code guarded by this flag never sees a
        // half-built view.
        viewDestroyed = false
        // The rings and the cards' includes (health_card_heart_rate, _bloodoxy, _recent_sport, _weight, _sleep, _pressure,
        // _hrv, _menstrual) open their pages.
        healthBinding.heartRateCard.root.setOnClickListener { HealthFragmentInit8Lambda(this).invoke() }
        // Tapping the calorie indicator runs HeartRateClick, which picks the heart-rate chart or
        // the about page.
        healthBinding.calorieIndicator.root.setOnClickListener { HeartRateClick(this).invoke() }
        healthBinding.stepIndicator.root.setOnClickListener { BloodOxygenCardClick(this).invoke() }
        // Tapping the status area runs SportClick, which opens the latest sport record or the
        // record list.
        healthBinding.healthStatus.root.setOnClickListener { SportClick(this).invoke() }
        // Tapping the weekly trend runs WeightClick, which calls startWeight on the IO dispatcher.
        healthBinding.weeklyTrend.root.setOnClickListener { WeightClick(this).invoke() }
        healthBinding.healthSummary.root.setOnClickListener { SleepCardClick(this).invoke() }
        healthBinding.goalStatus.root.setOnClickListener { PressureCardClick(this).invoke() }
        healthBinding.sportDuration.root.setOnClickListener { HrvCardClick(this).invoke() }
        healthBinding.heartRate.root.setOnClickListener { MenstrualCardClick(this).invoke() }
        return healthBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-down refreshes; the top tips and the guides close on their buttons.
        mBinding.dampingLayout.setOnRefreshListener {
            // Runs in the fragment's scope, not the view's, on the IO dispatcher. It is therefore
            // cancelled only when the fragment itself is destroyed.
            lifecycleScope.launch(Dispatchers.IO, block = HealthFragmentInit9Refresh(this))
        }
        mBinding.ivCloseTips.setOnClickListener { BgProcessTipsClick(this).invoke() }
        mBinding.ivClose.setOnClickListener { GuideDismissedAction(this).invoke() }
        mBinding.guideTips.setOnClickListener { ThreeCircleGuideDismissed(this).invoke() }
        // The rings and the menstrual card follow the model.
        viewModel.threeCircleLiveData.observe(viewLifecycleOwner) { updateThreeCircleData(it) }
        viewModel.menstrualMonthDataLiveData.observe(viewLifecycleOwner) { MenstrualListObserver(this).invoke(it) }
        viewModel.menstrualLineBias.observe(viewLifecycleOwner) { ConstraintBiasUpdater(this).invoke(it) }
        // Every coroutine started in this scope is cancelled when the view is destroyed.
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { observeThreeCircleGoal() }
        scope.launch { SportTodayDistCollector(this@HealthFragment)() }
        scope.launch { UpdateCardMenstrualCollector(this@HealthFragment)() }
        scope.launch { ThreeCircleGoalFlowCollector(this@HealthFragment)() }
        scope.launch {
            // The new-user guide: shown by the times it was shown before and the days since.
            val context = requireContext()
            val closeCount = DataStoreUtil.output(context, "close_three_circle_guide_count", 0)
            val closeTime = DataStoreUtil.output(context, "close_three_circle_guide_time", 0L)
            val isClickGuide = DataStoreUtil.output(context, "has_seen_three_circle_guide", false)
            // Counts whole days, truncated, since the guide was last closed. Closing it 36 hours
            // ago gives 129,600,000 / 86,400,000 = 1. With no stored time (0), the count runs from
            // the epoch and is very large.
            val dayBetween = ((System.currentTimeMillis() - closeTime) / 86_400_000L).toInt()
            // LiveData gives a new observer its current value, so the handler also runs for a
            // value set before this line. savedInstanceState is passed so the handler can tell
            // whether the view was recreated.
            viewModel.showGuide.observe(viewLifecycleOwner) {
                GuideVisibilityHandler(isClickGuide, closeCount, dayBetween, this@HealthFragment, savedInstanceState).invoke(it)
            }
            // guideDismissed lives in the view model, which outlives view recreation, so a
            // dismissed guide stays hidden after a rotation.
            if (!viewModel.guideDismissed) viewModel.showGuide.value = true
            // The tab's first load, with the background-process tips.
            isBgProcessTipsClosed = DataStoreUtil.output(context, "bg_process_tips_close_state", false)
            // Runs only after the closed state is read, so the check sees the stored value.
            checkBgProcessTips()
        }
    }

    override fun onResume() {
        super.onResume()
        // Back on the tab: its data again, and the menstrual card in case the date changed.
        if (resumedOnce) {
            // The refresh and the launch below run only when the fragment comes back. The launch
            // uses the fragment's scope, which defaults to the main dispatcher.
            HealthRefreshCollector(this).invoke()
            lifecycleScope.launch(block = OnStateChangedMenstrualUpdate(this))
        }
        resumedOnce = true
    }

    override fun onStart() {
        super.onStart()
        // Set before the check so that the check's permission request is allowed on this start.
        isStarted = true
        // Passing false means the background-process dialog may be considered here.
        afterTargetDialogCheck(false, requireContext())
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
        // Stops the infinite rotation so it no longer drives the destroyed ivLoading view.
        animator?.cancel()
    }

    /** Asks for activity recognition (and notifications from Android 13) where not yet granted. */
    fun requestPermissionsAndroidQ(context: Context) {
        // Below Android 10 the list stays empty and nothing is asked. From 10 to 12 only activity
        // recognition is added, and from 13 notifications as well.
        val permissions = mutableListOf<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) permissions.add(Manifest.permission.ACTIVITY_RECOGNITION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        // Only permissions not yet granted are requested. On Android 13 with activity recognition
        // already granted, only POST_NOTIFICATIONS goes to the launcher. If nothing is missing, no
        // request is made.
        if (missing.isNotEmpty()) permissionLauncher.launch(missing.toTypedArray())
    }

    fun onActivityRecognitionGranted() {
        // Passes the granted state to StepUtil on the IO dispatcher rather than the main thread.
        lifecycleScope.launch(Dispatchers.IO) { StepUtil.onPermissionChanged(true) }
    }

    fun refreshPage(showLoading: Boolean) {
        // The spinner is touched only while the view exists, but refreshData runs either way.
        if (!viewDestroyed) LoadingAnimationAction(this).invoke(showLoading)
        viewModel.refreshData()
    }

    /** Heart-rate chart of the phone (2) or watch (1) table. */
    fun openHeartRateTable(type: Int) {
        // The type value is passed as the "type" parameter of the "id_heart_rate" page.
        MainEngineManager.openPage(requireContext(), "id_heart_rate", mapOf("type" to type))
    }

    /** About page of heart rate ("1") or blood oxygen ("2"), with its bind-a-watch button. */
    fun openHeartBloodDes(type: String) {
        // Any type other than "2", "1" included, opens the heart-rate page.
        val page = if (type == "2") BloodOxygenAboutActivity::class.java else HeartRateAboutActivity::class.java
        startActivity(Intent(requireContext(), page))
    }

    fun updateThreeCircleData(entity: ThreeCircleEntity) {
        // An update arriving while no view exists is dropped. The next view gets the data from its
        // own observer instead.
        if (viewDestroyed) return
        val rings = binding.heartRateCard
        // Hands the steps, calories and durations, with the ring include, to the five-argument
        // overload.
        updateThreeCircleData(
            entity.threeCircleSteps, entity, rings, entity.threeCircleCalories, entity.threeCircleDurations
        )
    }

    companion object {
        /** When the watch data were last pulled by a refresh. */
        var lastRefreshTime = 0L

        /**
         * These companion helpers let other code act on a given fragment instance without holding
         * its private state.
         */
        fun getBinding(fragment: HealthFragment): HealthBinding = fragment.mBinding

        fun openHeartBloodDes(fragment: HealthFragment, type: String) = fragment.openHeartBloodDes(type)

        /** Blood-oxygen chart of the phone (2) or watch (1) table. */
        fun openBloodOxygenTable(fragment: HealthFragment, type: Int) {
            MainEngineManager.openPage(fragment.requireContext(), "id_blood_oxygen", mapOf("type" to type))
        }

        /** The pressure (16) or HRV (32) page with the watches that measure it, for a user with no watch. */
        fun openChartAbout(fragment: HealthFragment, supportFlag: Int) {
            // The context is read on the main thread before switching, so the IO block does not
            // call requireContext itself.
            val context = fragment.requireContext()
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                val params = mapOf<String, Any>(
                    "isShowAddButton" to true,
                    "supportDevices" to DataUtil.getSupportDevices(supportFlag)
                )
                // Any flag other than 16 opens "id_hrv". The supported-device list is built on the
                // IO dispatcher first.
                MainEngineManager.openPage(context, if (supportFlag == 16) "id_pressure" else "id_hrv", params)
            }
        }

        fun setBgTipsVisible(fragment: HealthFragment, visible: Boolean) {
            // The state is recorded even without a view. Visibility is applied only while the view
            // exists.
            fragment.isBgProcessTipsClosed = !visible
            if (!fragment.viewDestroyed) fragment.binding.csBgProcessTopTips.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun afterTargetDialogCheck(
        isBackFromDebugAct: Boolean, context: Context,
    ) {
        // The system-type check runs only when not returning from the debug activity and before
        // the dialog has been shown once.
        if (!isBackFromDebugAct && !isBgProcessDialogShown) {
            val systemType = TranSystemProperties.get("ro.tranos.type").toString()
            LogUtil.logInfo("ToolsUtil, isTranOsType() systemType: $systemType")
            var isTranOS = false
            for (type in arrayOf("hios", "xos", "itel")) {
                // Case-sensitive substring test. A type such as "xos13" matches "xos", marks the
                // device, and so no dialog is shown.
                if (systemType.contains(type, false)) {
                    isTranOS = true
                }
            }
            // When none of the three names appears in the system type and battery optimisation
            // still applies, the background-process dialog is shown once.
            if (!isTranOS && !BatteryOptimizationUtil.isIgnoringBatteryOptimizations()) {
                // Shown on the child fragment manager with no tag. The flag is set right after, so
                // later starts skip it.
                BgProcessDialog().show(childFragmentManager, null)
                isBgProcessDialogShown = true
            }
        }
        // Asks for permissions only while started. A call made after onStop asks nothing.
        if (isStarted) {
            requestPermissionsAndroidQ(context)
        }
    }

    private class FunctionObserver(private val functionDelegate: (v: Any?) -> Unit) :
        Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> {
            return functionDelegate
        }

        override fun onChanged(t: Any?) {
            functionDelegate(t)
        }

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return functionDelegate == other.functionDelegate
            }
            return false
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

    }

    private fun sendSleepAthena(){
        val map = Bundle()
        map.putString("type", "sleep")
        BaseLibLogger.INSTANCE.log("sendAthenaData:cards_on_the_front_page_cl")
        val eventId = AthenaSender.athenaDeviceType
        if (eventId != null) {
            a_2.c("cards_on_the_front_page_cl", eventId.toInt(), map)
        }
    }

    private class LoadingAnimationAction(private val fragment: HealthFragment) : (Boolean) -> Unit {
        /**
         * Showing cancels any running animator first, so only one rotation drives ivLoading. It
         * turns 0 to 360 degrees each second, restarting without end.
         */
        override fun invoke(show: Boolean) {
            if (show) {
                val view = fragment.mBinding.ivLoading
                fragment.animator?.cancel()
                fragment.animator = ObjectAnimator.ofFloat(
                    view, "rotation", 0f, 360f
                )
                fragment.animator?.apply {
                    interpolator = LinearInterpolator()
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                    duration = 1000
                    start()
                }
            } else {
                fragment.animator?.cancel()
                fragment.mBinding.ivLoading.clearAnimation()
            }
        }
    }

    private class SportButtonClick(private val fragment: HealthFragment) : () -> Unit {
        override fun invoke() {
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                val map = Bundle()
                map.putString("type", "sportbutton")
                BaseLibLogger.INSTANCE.log("sendAthenaData:cards_on_the_front_page_cl")
                val eventId = AthenaSender.athenaDeviceType
                if (eventId != null) {
                    a_2.c("cards_on_the_front_page_cl", eventId.toInt(), map)
                }
                try {
                    ServiceLoader.load(ToSportActivitySpi::class.java, fragment.javaClass.classLoader)
                        .forEach {
                            with(it) { fragment.requireContext().toRecentRecord() }
                        }
                } catch (e: Exception) {
                    LogUtil.logError("${fragment.logTag},${e.message}")
                }
            }
        }
    }

    private class SportClick(private val fragment: HealthFragment) : () -> Unit {
        override fun invoke() {
            // Logging and navigation run on the IO dispatcher. The event goes out only when
            // athenaDeviceType is not null.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                val map = Bundle()
                map.putString("type", "sport")
                BaseLibLogger.INSTANCE.log("sendAthenaData:cards_on_the_front_page_cl")
                val eventId = AthenaSender.athenaDeviceType
                if (eventId != null) {
                    a_2.c("cards_on_the_front_page_cl", eventId.toInt(), map)
                }
                try {
                    // Every registered ToSportActivitySpi is asked to navigate. Any exception from
                    // loading or navigating is logged and not rethrown.
                    val serviceLoader =
                        ServiceLoader.load(ToSportActivitySpi::class.java, fragment.javaClass.classLoader)
                    serviceLoader.forEach {
                        val commonEntity = fragment.viewModel.recentSportLiveData.value
                        // With a latest sport entry in recentSportLiveData, its detail page opens;
                        // otherwise the recent-record list opens.
                        if (commonEntity != null) {
                            with(it) { fragment.requireContext().toRecordDetail(commonEntity) }
                        } else {
                            with(it) { fragment.requireContext().toRecentRecord() }
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.logError("error:${e.message}")
                }

            }
        }
    }

    private class ActiveWeightClick(private val fragment: HealthFragment) : () -> Unit {
        override fun invoke() {
            AthenaActiveUtil.markActiveClick()
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.startWeight()
            }
        }
    }

    private class WeightClick(private val fragment: HealthFragment) : () -> Unit {
        override fun invoke() {
            // startWeight runs on the IO dispatcher within the fragment's lifecycle scope.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.startWeight()
            }
        }
    }

    private class HeartRateClick(private val fragment: HealthFragment) : () -> Unit {
        override fun invoke() {
            // Only the event logging runs in the coroutine. The page choice below runs right away
            // on the calling thread.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                val map = Bundle()
                map.putString("type", "rate")
                BaseLibLogger.INSTANCE.log("sendAthenaData:cards_on_the_front_page_cl")
                val eventId = AthenaSender.athenaDeviceType
                if (eventId != null) {
                    a_2.c("cards_on_the_front_page_cl", eventId.toInt(), map)
                }
            }
            // Phone heart rate opens table 2 and watch heart rate opens table 1. A null or any
            // other value opens the heart-rate about page.
            when (fragment.viewModel.heartRateTypeLiveData.value) {
                HealthViewModel.EHearRateType.PHONE_HEART_RATE -> {
                    fragment.openHeartRateTable(2)
                }

                HealthViewModel.EHearRateType.WATCH_HEART_RATE -> {
                    fragment.openHeartRateTable(1)
                }

                else -> {
                    fragment.openHeartBloodDes("1")
                }
            }
        }
    }
}
