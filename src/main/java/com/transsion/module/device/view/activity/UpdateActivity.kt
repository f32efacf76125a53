/*
 * Shows a firmware update screen for the connected device and turns a stream of firmware update
 * events into download progress, an install progress dialog, a saved update record and failure
 * feedback. onCreate inflates the layout and calls init, which leaves at once when no device is
 * connected, starts one coroutine that collects the device manager's progress flow, and observes
 * the view model's loading, battery and button-text values. The view model's updateState is shared
 * by all of this: the collector sets it to 1 when a download starts, 2 when installing starts and
 * 0 on completion or failure. confirmExit, shouldHandleDisconnect and the end of init all branch
 * on it. Because that state and the progress values live in the view model, a new instance of this
 * screen redraws the bar or the dialog from them.
 */
package com.transsion.module.device.view.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.device.databinding.UpdateBinding
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.bean.DialogBean
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.NetworkUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.view.CurrencyDialog
import com.transsion.common.view.OnDialogButtonClickListener
import com.transsion.common.view.PercentProgressDialog
import com.transsion.module.device.R
import com.transsion.module.device.bean.FirmwareUpdateBean
import com.transsion.module.device.flutter.OtaSuccessCallback
import com.transsion.module.device.utils.FirmwareUpdateManager
import com.transsion.module.device.viewmodel.UpdateViewModel
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateCompleteEntity
import com.transsion.spi.devicemanager.bean.DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateDownloadCompleteEntity
import com.transsion.spi.devicemanager.bean.DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateDownloadProgressEntity
import com.transsion.spi.devicemanager.bean.DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateDownloadStartEntity
import com.transsion.spi.devicemanager.bean.DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateProgressEntity
import com.transsion.spi.devicemanager.bean.DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateStartUpdateEntity
import com.transsion.widgetslib.dialog.PickerDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.math.min
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdateActivity : BaseDeviceActivity() {

    /**
     * Set in onCreate before init runs, so every later use finds it initialised.
     */
    lateinit var mBinding: UpdateBinding
    private val viewModel: UpdateViewModel by viewModel()

    /**
     * Kept so the previous spinner can be cancelled before a new one starts and when the screen is
     * destroyed.
     */
    private var loadingAnimator: ObjectAnimator? = null
    /**
     * The PercentProgressDialog whose builder produced updateDialog; percent, progress and
     * secondary progress are set through it.
     */
    private var progressDialog: PercentProgressDialog? = null
    /**
     * The dialog actually shown during installing; null or not showing means showUpdateDialog must
     * build a new one.
     */
    private var updateDialog: PickerDialog? = null
    /**
     * Built on the first exit prompt and reused afterwards, so repeated back presses share one
     * dialog instance.
     */
    private var abortDialog: CurrencyDialog? = null

    override fun shouldHandleDisconnect(): Boolean {
        // True only while nothing is downloading or installing, because updateState is 0 only
        // before a download and after completion or failure.
        return viewModel.updateState == 0
    }

    override fun onBackPressed() {
        confirmExit()
    }

    private fun confirmExit() {
        // while downloading or updating, ask before leaving
        val updateState = viewModel.updateState
        // Any state above 0 (1 while downloading, 2 while installing) asks for confirmation, and
        // state 0 closes the screen at once.
        if (updateState > 0) {
            if (abortDialog == null) {
                val dialogBean = DialogBean().apply {
                    mTitle = getString(R.string.common_reminder)
                    mMessage = getString(R.string.health_device_sure_exit_update)
                    mCancelable = true
                    mNegativeButtonText = getString(R.string.device_common_cancel)
                    mNegativeOnClickListener = OnDialogButtonClickListener { dialog ->
                        dialog.dismiss()
                    }
                    mPositiveButtonText = getString(R.string.device_confirm)
                    mPositiveOnClickListener =
                        OnDialogButtonClickListener { dialog ->
                            dialog.dismiss()
                            // The confirm button finishes the screen when viewModel.checkStarted
                            // is set; otherwise it only stops the download and leaves the screen
                            // open.
                            if (viewModel.checkStarted) {
                                finish()
                            } else {
                                viewModel.stopDownload()
                            }
                        }
                }
                abortDialog = CurrencyDialog().apply {
                    bean = dialogBean
                }
            }
            // The isAdded check stops a second back press from adding the same fragment again
            // while the prompt is already up.
            if (!abortDialog!!.isAdded) {
                abortDialog!!.addFragmentIfAbsent(
                        supportFragmentManager,
                        "showAbortUpgradeProgress",
                        false)
            }
        } else {
            finish()
        }
    }

    fun showUpdateDialog(progress: Int) {
        // Progress events can still arrive after the screen is destroyed, so the method returns
        // early rather than building a dialog on a dead window.
        if (isDestroyed) {
            LogUtil.logError("showUpdateDialog() UpdateActivity is destroyed!!!")
            return
        }
        // A new dialog is built only when none exists or the old one was dismissed; otherwise
        // later calls just update the message and progress below.
        if (updateDialog == null || !updateDialog!!.isShowing) {
            // An IllegalStateException while building or showing is logged and swallowed;
            // updateDialog then keeps its old value, and the null-safe calls below do nothing if
            // it is null.
            try {
                val percentProgressDialog = PercentProgressDialog(this)
                val builder = percentProgressDialog.builder
                builder.setMessage(R.string.health_device_upgrading)
                percentProgressDialog.hasMessage = true
                percentProgressDialog.refreshViews()
                builder.setIntro(getString(R.string.health_device_keep_foreground))
                percentProgressDialog.messageText?.apply {
                    visibility = View.VISIBLE
                    text = ""
                }
                percentProgressDialog.refreshViews()
                percentProgressDialog.setPercentVisible(true)
                // Dialog and bar both use a 0–100 scale, matching the percentages passed in by the
                // collector.
                percentProgressDialog.maxProgress = 100
                percentProgressDialog.progressBar.max = 100
                progressDialog = percentProgressDialog
                if (percentProgressDialog.showPercent) {
                    percentProgressDialog.percentView.visibility = View.VISIBLE
                }
                updateDialog = builder.create().apply {
                    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
                    show()
                }
            } catch (e: IllegalStateException) {
                LogUtil.logVerbose("UpdateActivity, error=${e.message}")
            }
            // the back key on the progress dialog asks before leaving as well
            updateDialog?.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    lifecycleScope.launch {
                        confirmExit()
                    }
                }
                // Every back key event is consumed so the dialog never closes by itself. Only
                // ACTION_UP triggers the prompt, so one press shows one prompt.
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
        // Example: showUpdateDialog(0) hides the percent and shows the "preparing" text, while
        // showUpdateDialog(45) shows 45 with the "keep foreground" text.
        updateDialog?.setMessage(
                getString(if (progress > 0) R.string.health_device_keep_foreground else R.string.device_preparing_please_wait))
        progressDialog?.apply {
            setPercentVisible(progress > 0)
            setProgress(progress)
            if (contentView == null) {
                initViews()
            }
            // The secondary bar is capped at maxProgress: a progress of 120 with a max of 100
            // draws 100.
            progressBar.secondaryProgress = min(progress, maxProgress)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UpdateBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Setting the lifecycle owner lets LiveData bound in the layout refresh the views while
        // this screen is active.
        mBinding.lifecycleOwner = this
        mBinding.setUpdateViewModel(viewModel)
        init()
    }

    fun init() {
        val connectedDevice = viewModel.deviceManager.getConnectedDevice()
        // Without a connected device the screen finishes, and the return skips all observers and
        // the collector.
        if (connectedDevice == null) {
            finish()
            return
        } else if (!NetworkUtil.isNetworkValidated(this)) {
            val status = getString(R.string.common_network_not_available)
            viewModel.showStatus(status)
        } else {
            viewModel.init()
        }

        mBinding.toolbar.setNavigationOnClickListener(UpdateBackClickListener(this))
        mBinding.progressBar.disableAnimation()

        viewModel.loading.observe(this) { show ->
            if (show) {
                val loadingView = mBinding.loadingView
                // Cancelling first keeps two animators from rotating the same view when loading
                // turns true twice.
                loadingAnimator?.cancel()
                loadingAnimator =
                        ObjectAnimator.ofFloat(loadingView, "rotation", 0f, 360f).apply {
                            interpolator = LinearInterpolator()
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.RESTART
                            // One full turn (0 to 360 degrees) every 1000 ms, repeated with no end
                            // and at constant speed.
                            duration = 1000
                            start()
                        }
            } else {
                loadingAnimator?.cancel()
                mBinding.loadingView.clearAnimation()
            }
        }

        // The bar starts full; a download start event resets it to 0.
        mBinding.progressBar.setProgress(100f)
        lifecycleScope.launch {
            deviceManager.getFirmwareUpdateProgressStateFlow().collect { progress ->
                viewModel.buttonEnabled.value = false
                when (progress) {
                    is DeviceFirmwareUpdateDownloadStartEntity -> {
                        // download start
                        viewModel.updateState = 1
                        viewModel.buttonText.postValue(viewModel.formatPercent(0))
                        mBinding.progressBar.setProgress(0.0f)
                        viewModel.progressFraction = 0f
                    }

                    is DeviceFirmwareUpdateDownloadProgressEntity -> {
                        // download progress
                        LogUtil.logVerbose("UpdateActivity, downloadProgress = ${progress.progress}")
                        // Download progress counts only while in state 1, so a late progress event
                        // after installing has started or after a failure does not move the bar
                        // back.
                        if (viewModel.updateState == 1) {
                            viewModel.buttonText.postValue(viewModel.formatPercent(progress.progress))
                            mBinding.progressBar.setProgress(progress.progress.toFloat())
                            viewModel.progressFraction = progress.progress.toFloat()
                        }
                    }

                    is DeviceFirmwareUpdateDownloadCompleteEntity -> {
                        // download complete
                        viewModel.buttonText.postValue(viewModel.formatPercent(100))
                        // updateState is left at 1 here; it moves to 2 only when the install start
                        // event arrives.
                        viewModel.progressFraction = 100f
                        mBinding.progressBar.setProgress(100f)
                        ToastUtil.showToastRes(
                                this@UpdateActivity, R.string.health_device_downloaded)
                        LogUtil.logVerbose(
                                "UpdateActivity, downloadComplete, isDestroyed = $isDestroyed")
                    }

                    is DeviceFirmwareUpdateStartUpdateEntity -> {
                        // update start
                        viewModel.updateState = 2
                        LogUtil.logVerbose(
                                "UpdateActivity, downloadComplete, isVisible = ${abortDialog?.isVisible}")
                        // Once installing has begun, an exit prompt left open from the download
                        // phase is closed.
                        if (abortDialog?.dialog?.isShowing == true) {
                            abortDialog?.dialog?.dismiss()
                        }
                        // The text is posted only when it is not already empty, so observers are
                        // not woken without a change.
                        if (viewModel.buttonText.value?.isEmpty() != true) {
                            viewModel.buttonText.postValue("")
                        }
                        mBinding.progressBar.setProgress(100f)
                        showUpdateDialog(0)
                        LogUtil.logVerbose(
                                "UpdateActivity, startUpdate, isDestroyed = $isDestroyed, " +
                                        "isShowing = ${updateDialog?.isShowing}")
                    }

                    is DeviceFirmwareUpdateProgressEntity -> {
                        // update progress
                        if (isDestroyed || updateDialog?.isShowing == false) {
                            LogUtil.logError(
                                    "UpdateActivity, progress = ${progress.progress}, " +
                                            "isDestroyed = $isDestroyed, " +
                                            "isShowing = ${updateDialog?.isShowing}, " +
                                            "mUpdateState = ${viewModel.updateState}")
                        }
                        if (viewModel.buttonText.value?.isEmpty() != true) {
                            viewModel.buttonText.postValue("")
                        }
                        // Stored in the view model so init can show the dialog again at this value
                        // if the screen is created anew while in state 2.
                        viewModel.updateProgress = progress.progress
                        showUpdateDialog(progress.progress)
                    }

                    is DeviceFirmwareUpdateCompleteEntity -> {
                        // update complete
                        LogUtil.logVerbose("UpdateActivity, update complete, mac: ${progress.mac}")
                        // Back to state 0, so a back press now closes the screen without a prompt.
                        viewModel.updateState = 0
                        showUpdateDialog(100)
                        viewModel.versionText.postValue(viewModel.latestVersion)
                        viewModel.buttonText.postValue("")

                        // The dialog is first set to 100 and then dismissed; clearing the field
                        // makes any later showUpdateDialog call build a fresh one.
                        if (!isDestroyed && updateDialog?.isShowing == true) {
                            updateDialog?.dismiss()
                            updateDialog = null
                        }
                        // Runs in a separate coroutine so saving the record, the channel call and
                        // the wait do not block the collector.
                        launch(lifecycleScope.coroutineContext) {
                            val context = applicationContext
                            val mac = progress.mac
                            val firmwareUpdateManager = FirmwareUpdateManager(context)
                            var firmwareUpdateBean = firmwareUpdateManager.getFirmwareUpdateRecord(
                                    mac)
                            // When no record exists for this mac, a new one is created. Either way
                            // the ignore flags are cleared and the version and check time are set
                            // to the new values.
                            if (firmwareUpdateBean == null) {
                                firmwareUpdateBean = FirmwareUpdateBean(
                                        mac, viewModel.latestVersion, false, false, System.currentTimeMillis())
                            }
                            firmwareUpdateBean.apply {
                                checkedTime = System.currentTimeMillis()
                                isFifteenDaysIgnored = false
                                isSevenDayIgnored = false
                                versionName = viewModel.latestVersion
                            }
                            firmwareUpdateManager.saveRecord(firmwareUpdateBean)
                            val channel = MainEngineManager.getChannel(context)
                            // Reports the successful update for this mac over the channel returned
                            // by MainEngineManager, with an OtaSuccessCallback.
                            channel.invokeMethod("ota_success", mac, OtaSuccessCallback())

                            val updateActivity = this@UpdateActivity
                            // Waits 500 ms after the record and channel call before closing the
                            // screen.
                            delay(500)
                            updateActivity.finish()
                        }
                    }

                    else -> {
                        // update failed
                        viewModel.buttonEnabled.value = true
                        if (!isDestroyed && updateDialog?.isShowing == true) {
                            updateDialog?.dismiss()
                            updateDialog = null
                        }
                        viewModel.updateState = 0
                        viewModel.buttonText.postValue(getString(R.string.health_device_retry))
                        mBinding.progressBar.setProgress(100f)
                        // Posting the current value again makes the version text's observers fire
                        // even though the value is unchanged.
                        viewModel.versionText.postValue(viewModel.versionText.value)

                        // When checkStarted is set or the screen is gone, the failure is only
                        // logged, with no toast or disconnect check.
                        if (isDestroyed || viewModel.checkStarted) {
                            LogUtil.logVerbose(
                                    "UpdateActivity, isDestroyed = $isDestroyed, " +
                                            "isUserCancelUpgrade = ${viewModel.checkStarted}")
                        } else {
                            ToastUtil.showToastRes(this@UpdateActivity,
                                    if (NetworkUtil.isNetworkValidated(this@UpdateActivity)) R.string.health_device_update_fail
                                    else R.string.common_network_not_available)
                            // After a 300 ms pause the screen closes if the device is no longer
                            // connected.
                            delay(300)
                            if (deviceManager.getConnectedDevice() == null) {
                                LogUtil.logVerbose("UpdateActivity, device is disconnected!!!")
                                finish()
                            }
                        }
                    }
                }
            }
        }

        viewModel.batteryLevel.observe(this) {
            // The low-power prompt appears for levels below 30 and for the value 102; each such
            // update adds the dialog under the tag "showLowPowerDialog".
            if (it < 30 || it == 102) {
                // ask the user to charge the device when the battery is low
                val dialogBean = DialogBean().apply {
                    mTitle = getString(R.string.common_reminder)
                    mMessage = getString(R.string.health_device_low_power)
                    mCancelable = true
                    mPositiveButtonText = getString(R.string.common_i_know)
                    mPositiveOnClickListener = ClosePopupListener()
                }
                val currencyDialog = CurrencyDialog().apply {
                    bean = dialogBean
                }
                currencyDialog.addFragmentIfAbsent(supportFragmentManager, "showLowPowerDialog", false)
            }
        }

        viewModel.buttonText.observe(this) {
            LogUtil.logVerbose("UpdateActivity, updateContent: $it")
        }

        LogUtil.logVerbose(
                "UpdateActivity, state: ${viewModel.updateState}, " +
                        "updateContent: ${viewModel.buttonText.value}")

        // Rebuilds the UI from state kept in the view model. In state 1 a progressFraction of 37.6
        // shows formatPercent(37), because toInt drops the fraction, and the bar shows 37.6. In
        // state 2 the dialog reopens at the last updateProgress.
        when (viewModel.updateState) {
            0 -> {
                LogUtil.logDebug("UpdateActivity, initial state")
            }

            1 -> {
                viewModel.buttonText.postValue(viewModel.formatPercent(viewModel.progressFraction.toInt()))
                mBinding.progressBar.setProgress(viewModel.progressFraction)
            }

            2 -> {
                viewModel.buttonText.postValue("")
                showUpdateDialog(viewModel.updateProgress)
            }
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to the
        // destroyed activity, and the field is cleared.
        updateDialog?.dismiss()
        updateDialog = null
        super.onDestroy()
        loadingAnimator?.cancel()
        mBinding.loadingView.clearAnimation()
        // Only the loading observers are removed by hand; the others are tied to this screen's
        // lifecycle through observe(this).
        viewModel.loading.removeObservers(this)
    }

}
