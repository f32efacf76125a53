/*
 * Hosts the screen for an ongoing workout record and swaps the fragment in its container among a
 * countdown, the main record view and a map, driven by the view model's uiType. The companion
 * launch starts the activity with motion type, goal and source extras, then on an IO coroutine
 * cancels pending speech on the shared TextSpeechManager or creates and loads it. onCreate copies
 * those extras into the view model only when OutputSportState reports no active sport, binds the
 * location service and collects view-model events that show distance, GPS and in-motion dialogs.
 * When OutputSportState.sportFinish emits while pauseState is 0, the activity may open the detail
 * screen and then finishes. onDestroy unbinds the service only when the destruction is not a
 * configuration change.
 */
package com.transsion.module.sport.view

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.transsion.baselib.utils.ToastUtil
import com.transsion.baselib.view.fragment.FragmentUtil.replaceFragment
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.utils.hasPermission
import com.transsion.common.utils.openLocationSettings
import com.transsion.common.view.CurrencyDialog
import com.transsion.module.sport.R
import com.transsion.module.sport.data.GoalSettingEntity
import com.transsion.module.sport.global.OutputSportState
import com.transsion.module.sport.service.LocalServiceBinder
import com.transsion.module.sport.service.LocationUpdateService
import com.transsion.module.sport.utils.SportResUtil
import com.transsion.module.sport.utils.TextSpeechManager
import com.transsion.module.sport.utils.TextSpeechManager.Companion.loadVoiceSpis
import com.transsion.module.sport.view.PermissionDialogFragment.PermissionDialogCallbacks
import com.transsion.common.view.OnDialogButtonClickListener
import com.transsion.module.sport.view.widget.CountDownAnimatorFragment
import com.transsion.module.sport.viewmodel.SportRunningRecordActivityViewModel
import sport.databinding.FrameBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.system.measureTimeMillis

class SportRunningRecordActivity :
    BaseBindingActivity<FrameBinding>() {

    companion object {
        const val NO_CODE = 0


        /**
         * A context that is an Activity starts the screen in its own task with a fade transition;
         * any other context gets FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
         * activity from outside an activity. The goal extra is written only when goal is non-null.
         */
        fun launch(
            context: ContextWrapper,
            motionType: Int,
            goal: GoalSettingEntity?,
            source: Source
        ) {
            LogUtil.logInfo("SportRunningRecordActivity launch $motionType,goal= ${goal == null},$source")
            val intent = Intent(context, SportRunningRecordActivity::class.java)
            goal?.run {
                intent.putExtra("key_goal", this)
            }
            intent.putExtra("key_motion_type", motionType)
            intent.putExtra("key_source", source)
            if (context is Activity) {
                context.startActivity(intent)
                context.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            // Runs off the main thread. Locking on the TextSpeechManager companion makes the
            // check-and-create a single step for concurrent launches: an existing instance has
            // each of its spis cancelled, and a missing one is built with the application context
            // and stored before its voices load. The elapsed milliseconds are logged.
            CoroutineScope(Dispatchers.IO).launch {
                val cost = measureTimeMillis {
                    synchronized(TextSpeechManager) {
                        TextSpeechManager.instance?.run {
                            spis.forEach {
                                it.cancel()
                            }
                        }
                        if (TextSpeechManager.instance == null) {
                            TextSpeechManager(context.applicationContext).also {
                                TextSpeechManager.instance = it
                                it.loadVoiceSpis()
                            }
                        }
                    }
                }
                LogUtil.logInfo("preSetManager cost $cost")
            }
        }


        /**
         * Sent as a Serializable extra and cast back in onCreate; the text argument is not kept as
         * a property.
         */
        enum class Source(text: String) {
            OTHER("other"),
            SPORT_PLAN("sport plan"),
            ELLA("Ella")
        }
    }

    /**
     * The view model is looked up through LocalServiceBinder.viewModelStoreOwner rather than this
     * activity, so its lifetime follows that owner; lazy defers the lookup until viewModel is
     * first read.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(
            LocalServiceBinder.viewModelStoreOwner,
            defaultViewModelProviderFactory
        ).get(
            SportRunningRecordActivityViewModel::class.java
        )
    }

    /**
     * Holds the most recent distance-warning dialog so it can be dismissed before a new one is
     * shown, on a configuration change, and when uiStateLiveData becomes 3.
     */
    private var distanceDialog: DialogFragment? = null

    private val recordEndDialogTag = "mRecordEndDialog"

    /**
     * Written to the saved state under "dialog_show" so the in-motion dialog from the launch
     * intent is not shown again after recreation.
     */
    private var isDialogShown: Boolean = false

    val viewModel
        get() = viewModelLazy.value

    /**
     * Inflates without a parent and wraps the root in FrameBinding; the cast throws if the layout
     * root is not a FrameLayout.
     */
    override fun createBinding(inflater: LayoutInflater): FrameBinding {
        val view =
            inflater.inflate(R.layout.sport_activity_sport_run_record, null, false)
                ?: throw NullPointerException("rootView")
        return FrameBinding(view as FrameLayout)
    }


    /**
     * Adds a cancelable dialog under a fixed tag through addFragmentIfAbsent; its single button
     * only dismisses it.
     */
    fun showInMotionDialog() {
        val dialogBean = DialogBean().apply {
            mMessage = (getString(R.string.common_in_motion))
            mCancelable = (true)
            mPositiveButtonText = (getString(R.string.common_i_know))
            mPositiveOnClickListener = OnDialogButtonClickListener {
                it.dismiss()
            }
            mWindowTranslucentNavigation = true
        }
        CurrencyDialog().let {
            it.bean = dialogBean
            addFragmentIfAbsent(
                it,
                supportFragmentManager,
                "showInMotinDialog",
                false
            )
        }
    }

    /**
     * During the countdown back is ignored, and from the map it returns to the main view.
     * Otherwise super is never called, so back never closes the screen; it only shows a toast,
     * sport_quit_tips when pauseState is 3 and sport_end_by_press for any other value.
     */
    override fun onBackPressed() {
        if (viewModel.uiType.value == SportRunningRecordActivityViewModel.UiType.ANIMATOR) {
            return
        }
        if (viewModel.uiType.value == SportRunningRecordActivityViewModel.UiType.MAP) {
            viewModel.uiType.value = (SportRunningRecordActivityViewModel.UiType.MAIN)
            return
        }
        LocalServiceBinder.lastStartRecord
        val quitTips = if (viewModel.pauseState == 3) {
            R.string.sport_quit_tips
        } else {
            R.string.sport_end_by_press
        }
        ToastUtil.showToastRes(this@SportRunningRecordActivity, quitTips)
    }

    /**
     * Sets bundleLock and dismisses the GPS and distance dialogs with state loss allowed. The
     * activity is recreated at once unless the countdown is running; in that case recreation waits
     * for the countdown's onFinish, which checks bundleLock.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtil.logInfo("onConfigurationChanged $newConfig")
        viewModel.bundleLock = (true)
        (supportFragmentManager.findFragmentByTag("gps_not_enable") as? DialogFragment)?.run {
            if (this.isAdded) {
                this.dismissAllowingStateLoss()
            }
        }
        distanceDialog?.run {
            if (this.isAdded) {
                this.dismissAllowingStateLoss()
            }
        }

        if (viewModel.uiType.value != SportRunningRecordActivityViewModel.UiType.ANIMATOR) {
            recreate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restore from saved state with no bound service ends the screen instead of showing a
        // record with no service behind it.
        if (!viewModel.isBound && savedInstanceState != null) {
            this.finish()
            return
        }
        LogUtil.logInfo(
            "intent.hasExtra(KEY_MOTION_TYPE)=${intent.hasExtra("key_motion_type")}" +
                    ", mViewModel.isStartState()=${viewModel.pauseState != -1}"
        )
        // runCatching absorbs failures while reading the extras; for example, a missing key_source
        // makes the cast to Source throw, and the rest of this block is then skipped. A motion
        // type of -1 means the extra was absent. Nothing is applied while a sport is active, so
        // relaunching during a record keeps its motion type and goal.
        runCatching {
            viewModel.apply {
                val motionType = intent.getIntExtra("key_motion_type", -1)
                val goal =
                    intent.getParcelableExtra<GoalSettingEntity?>("key_goal")
                val source =
                    intent.getSerializableExtra("key_source") as Source
                LogUtil.logInfo("initData $source")
                if (!OutputSportState.isActive) {
                    viewModel.launchSource = source
                    if (motionType != -1) {
                        viewModel.setMotionType(motionType)
                    }
                    goal?.let {
                        viewModel.goalSetting.postValue(it)
                    }
                }

            }
        }
        // Stays true for as long as this activity exists; onDestroy sets it back to false.
        OutputSportState.isSuspended = true
        viewModel.apply {
            // The countdown is shown only when no sport is active; otherwise the current uiType is
            // kept.
            if (!OutputSportState.isActive) {
                viewModel.uiType.value = (SportRunningRecordActivityViewModel.UiType.ANIMATOR)
            }
            bindLocationService()
            // For MAP and the remaining types the fragment is replaced only when the container
            // holds a different class, so repeated emissions of the same type do not rebuild it.
            uiType.observe(this@SportRunningRecordActivity) {
                val fragment =
                    supportFragmentManager.findFragmentById(R.id.sport_run_record_fragment_container)
                when (it) {
                    SportRunningRecordActivityViewModel.UiType.ANIMATOR -> {
                        // Reuse the countdown fragment if it is already shown
                        val anim = supportFragmentManager.findFragmentById(R.id.sport_run_record_fragment_container)
                                as? CountDownAnimatorFragment ?: CountDownAnimatorFragment()
                        // onFinish is reassigned on every emission, so a reused countdown fragment
                        // calls back into this activity instance. It switches to MAIN, calls
                        // startRecord, and if a configuration change happened during the countdown
                        // (bundleLock is true) performs the deferred recreate.
                        anim.onFinish = {
                            LogUtil.logInfo("CountDown finish")
                            viewModel.apply {
                                viewModel.uiType.value =
                                    (SportRunningRecordActivityViewModel.UiType.MAIN)
                                startRecord()
                                if (this.bundleLock == true) {
                                    this@SportRunningRecordActivity.recreate()
                                }
                            }
                        }
                        replaceFragment(
                            anim,
                            R.id.sport_run_record_fragment_container
                        )
                    }
                    SportRunningRecordActivityViewModel.UiType.MAP -> {
                        if (fragment !is SportRunningMapFragment) {
                            replaceFragment(
                                SportRunningMapFragment(),
                                R.id.sport_run_record_fragment_container
                            )
                        }
                    }
                    else -> {
                        if (fragment !is SportRunningRecordFragment) {
                            replaceFragment(
                                SportRunningRecordFragment(),
                                R.id.sport_run_record_fragment_container
                            )
                        }
                    }
                }
            }
        }

        // flowWithLifecycle collects the channel only while the activity is at least STARTED. A
        // previous dialog is dismissed before the new one is built. The message is formatted with
        // 800 when motionType is 2 and with 200 otherwise; the positive button ends the record
        // through StopRecordDialogListener, and the negative one dismisses the dialog.
        lifecycleScope.launch {
            viewModel.showDistanceDialogEvent.receiveAsFlow().flowWithLifecycle(lifecycle).collectLatest {
                LogUtil.logInfo("ShowDistanceDialog")
                distanceDialog?.run {
                    if (this.isAdded) {
                        this.dismissAllowingStateLoss()
                    }
                }
                val dialogBean = DialogBean().apply {
                    mPositiveButtonText = (getString(R.string.sport_end))
                    mPositiveOnClickListener =
                        StopRecordDialogListener(this@SportRunningRecordActivity)
                    mNegativeButtonText = (getString(R.string.sport_resume_record))
                    mNegativeOnClickListener = DismissDialogListener()
                    mNegativeButtonColor = getColor(R.color.primary_F80)
                    mTitle = getString(R.string.common_reminder)
                    mCancelable = (true)
                    mMessage = (SportResUtil.run {
                        getString(R.string.sport_dist_not_enough_tips).format(
                            "%d".format(
                                if (viewModel.motionType == 2) {
                                    800
                                } else {
                                    200
                                }
                            )
                        )
                    })
                }

                val newFragment = CurrencyDialog().apply {
                    this.bean = dialogBean
                }
                distanceDialog = newFragment
                distanceDialog?.run {
                    addFragmentIfAbsent(
                        this,
                        supportFragmentManager,
                        recordEndDialogTag,
                        false
                    )
                }
            }
        }
        // Acts only when pauseState is 0. Details open unless the record is too short or the
        // binder reports isFresh as false; a null binder counts as fresh because null != false is
        // true. A missing motionRecord passes a start time of 0. The activity finishes whether or
        // not details open.
        lifecycleScope.launch {
            OutputSportState.sportFinish.collectLatest {
                if (viewModel.pauseState == 0) {
                    LogUtil.logInfo("end record finish")
                    val openDetail =
                        !viewModel.isTooShort() && viewModel.serviceBinder?.isFresh != false
                    if (openDetail) {
                        SportRunningDetailActivity.Starter.start(
                            this@SportRunningRecordActivity,
                            viewModel.motionRecord?.mStartTime ?: 0L,
                            true,
                            viewModel.motionType
                        )
                    }
                    this@SportRunningRecordActivity.finish()
                }
            }
        }
        // A uiState of 3 closes any visible distance dialog.
        viewModel.uiStateLiveData.observe(this) {
            if (it == 3) {
                distanceDialog?.run {
                    if (this.isAdded) {
                        this.dismissAllowingStateLoss()
                    }
                }
            }
        }
        // Only an isLocationAvailable of exactly false shows the GPS dialog; true or null
        // dismisses a dialog already added under "gps_not_enable", the same tag that
        // onConfigurationChanged clears.
        lifecycleScope.launch {
            viewModel.gpsDialogEvent.receiveAsFlow().flowWithLifecycle(lifecycle).collectLatest {
                if (viewModel.isLocationAvailable == false) {
                    val callbacks = PermissionDialogCallbacks(
                        onConfirm = {
                            openLocationSettings()
                            it.dismissAllowingStateLoss()
                        },
                        onCancel = {

                        },
                        tipTextRes = R.string.sport_gps_and_accessfine_tip,
                        cancelTextRes = R.string.common_cancel
                    )
                    val dialog = PermissionDialogFragment(callbacks)
                    addFragmentIfAbsent(dialog, supportFragmentManager, "gps_not_enable", false)
                } else {
                    (supportFragmentManager.findFragmentByTag("gps_not_enable") as? DialogFragment)?.run {
                        if (this.isAdded) {
                            this.dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
        // The restored flag keeps a recreated activity from showing the in-motion dialog again for
        // the same intent.
        isDialogShown = savedInstanceState?.getBoolean("dialog_show", false) ?: false
        if (intent.getBooleanExtra("health-IS_IN_MOVTION", false) && !isDialogShown) {
            showInMotionDialog()
            isDialogShown = true
        }
    }

    /**
     * When not changing configurations and still bound, it unbinds. If the countdown is still
     * showing, startRecord has not been called from its onFinish, so LocationUpdateService is also
     * stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        OutputSportState.isSuspended = false
        if (!isChangingConfigurations) {
            viewModel.apply {
                LogUtil.logInfo("SportRunningRecordActivityViewModel unbind service ${isBound}")
                if (isBound) {
                    if (viewModel.uiType.value == SportRunningRecordActivityViewModel.UiType.ANIMATOR) {
                        this.context.stopService(
                            Intent(
                                this.context,
                                LocationUpdateService::class.java
                            )
                        )
                    }
                    this.context.unbindService(serviceConnection)
                    isBound = false
                }
            }
        }
    }

    /**
     * Unlike onCreate, this path does not check isDialogShown before showing the in-motion dialog.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("health-IS_IN_MOVTION", false)) {
            showInMotionDialog()
        }
    }

    /**
     * gpsAvailable is recomputed on every resume as location availability AND the fine-location
     * permission, so returning from settings updates it. Nothing is posted while
     * isLocationAvailable is null.
     */
    override fun onResume() {
        super.onResume()
        viewModel.apply {
            this.isLocationAvailable?.run {
                viewModel.gpsAvailable.postValue(this && context.hasPermission("android.permission.ACCESS_FINE_LOCATION"))
            }
        }
    }

    /**
     * Saves the in-motion dialog flag read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("dialog_show", isDialogShown)
    }
}
