/*
 * Drives a device firmware update screen: it asks the connected device for its firmware state and
 * turns each result code into a status text, icon, loading flag, version and button label, all
 * posted as LiveData. A button press can also start the update itself. init and onUpdateClick do
 * their work on the IO dispatcher, and both act only while mUpdateState is 0. isLatest, set by the
 * last check, decides whether a press checks again or starts the update. The aliases further down
 * hand out the same LiveData objects and state under other names, so a write through either name
 * is seen through both.
 */
package com.transsion.module.device.viewmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.NetworkUtil
import com.transsion.common.utils.format2
import com.transsion.module.device.R
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.HealthDeviceClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateViewModel(
    application: Application,
    private val mIDeviceManagerSpi: IDeviceManagerSpi
) : AndroidViewModel(application) {

    private val _updateStatusText = MutableLiveData("")
    val updateStatusText: LiveData<String> get() = _updateStatusText

    private val _showLoading = MutableLiveData(true)
    val showLoading: LiveData<Boolean> get() = _showLoading

    /**
     * Starts on the checking icon, which matches what showCheckingStatus posts before the first
     * result arrives.
     */
    private val _updateImgId = MutableLiveData(R.drawable.device_img_checking)
    val updateImgId: LiveData<Int> get() = _updateImgId

    private val _macq = MutableLiveData("")
    val macq: LiveData<String> get() = _macq

    private val _versionq = MutableLiveData("")
    val versionq: LiveData<String> get() = _versionq

    private val _updateButtonText = MutableLiveData("")
    val updateButtonText: LiveData<String> get() = _updateButtonText

    /**
     * Public and mutable; starts at 100 and receives the battery reading whenever onUpdateClick
     * refuses to start.
     */
    val mBatteryValue = MutableLiveData(100)

    /**
     * Only 0 lets init and onUpdateClick act; in this class it changes only through the
     * updateState setter.
     */
    private var mUpdateState: Int = 0
    private var mProgress = 0
    private var mCurrentPercent = 0f

    /**
     * Starts true, so a press before any check runs a check; only result code 3 sets it false.
     */
    private var isLatest = true
    /**
     * Holds the latest version from a code 3 result, readable as latestVersion.
     */
    private var mCurrentVersion = ""

    private var isFirstIn = false

    private val _mButtonEnable = MutableLiveData(true)
    val mButtonEnable: LiveData<Boolean> get() = _mButtonEnable

    // The names the update screen and its binding read: the same LiveData and state as above.
    @JvmField val headline = _updateStatusText
    @JvmField val loading = _showLoading
    @JvmField val iconRes = _updateImgId
    @JvmField val description = _versionq
    @JvmField val note = _macq
    @JvmField val buttonText = _updateButtonText
    @JvmField val buttonEnabled = _mButtonEnable
    /**
     * Returns the MutableLiveData itself, so a caller can post to the version text.
     */
    val versionText get() = _versionq
    val batteryLevel: LiveData<Int> get() = mBatteryValue
    val deviceManager get() = mIDeviceManagerSpi
    val latestVersion get() = mCurrentVersion
    /**
     * Writing here changes the gate that init and onUpdateClick test.
     */
    var updateState: Int
        get() = mUpdateState
        set(value) { mUpdateState = value }
    var progressFraction: Float
        get() = mCurrentPercent
        set(value) { mCurrentPercent = value }
    var updateProgress: Int
        get() = mProgress
        set(value) { mProgress = value }
    var checkStarted = false
    var updateAborted = false

    /**
     * For example, 45 gives "45%", or "%45" when the default locale language is Turkish.
     */
    fun formatPercent(percent: Int) = getFirmwareProgress(percent)

    /**
     * Forwards to onUpdateClick so a binding can call it with the clicked view.
     */
    fun onButtonClick(view: View) = onUpdateClick(view)

    fun stopDownload() = mIDeviceManagerSpi.abortFirmwareUpdateProgressState()

    /**
     * Sets isLatest to true first, so the first pass always checks and never updates.
     */
    fun init() {
        viewModelScope.launch(Dispatchers.IO) {
            if (mUpdateState == 0) {
                isLatest = true
                showCheckingStatus()
                watchCheckFlow()
            }
        }
    }

    private fun showCheckingStatus() {
        // Uses postValue because this runs on an IO thread, where LiveData setValue is not
        // allowed.
        _updateStatusText.postValue(getApplication<Application>().getString(R.string.device_update_checking))
        _showLoading.postValue(true)
        _updateButtonText.postValue("")
        _updateImgId.postValue(R.drawable.device_img_checking)
    }

    private suspend fun watchCheckFlow() {
        // With no connected device it returns quietly and the screen stays in its checking state.
        val miraDeviceClient = mIDeviceManagerSpi.getConnectedDevice() ?: return
        if (miraDeviceClient is HealthDeviceClient) {
            // The MAC line is posted only for a HealthDeviceClient.
            _macq.postValue(getApplication<Application>().getString(R.string.health_device_number) + ": " + miraDeviceClient.mac)
        }
        // Query the firmware update status
        val updateStatusPair = miraDeviceClient.queryOperateState(512)
        LogUtil.logDebug("updateStatusPair:$updateStatusPair")
        // Any result that is not a Triple ends here, and the checking state stays on screen.
        if (updateStatusPair !is Triple<*, *, *>) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        (mIDeviceManagerSpi.getFirmwareUpgradeStateFlow() as kotlinx.coroutines.flow.MutableSharedFlow<Triple<Int, String, String>>).emit(updateStatusPair as Triple<Int, String, String>)
        // Codes other than 3, 2, 1 and 5 leave the checking state unchanged.
        when (updateStatusPair.first) {
            // A newer firmware version is available
            3 -> {
                isLatest = false
                // The second element is the installed version and the third the newest one;
                // Triple(3, "1.0", "1.2") shows the new-version text with "1.2", a version line of
                // "1.0" and the update button.
                val currentVersion = updateStatusPair.second.toString()
                val latestVersion = updateStatusPair.third.toString()
                mCurrentVersion = latestVersion
                _updateStatusText.postValue(getApplication<Application>().getString(R.string.health_device_check_new_version) + " " + mCurrentVersion)
                _showLoading.postValue(false)
                _versionq.postValue(currentVersion)
                _updateButtonText.postValue(getApplication<Application>().getString(R.string.health_device_update))
                _updateImgId.postValue(R.drawable.device_img_update)
            }
            // Firmware is already the latest version
            2 -> {
                isLatest = true
                val currentVersion = updateStatusPair.second.toString()
                _updateStatusText.postValue(getApplication<Application>().getString(R.string.health_device_already_new_version))
                _showLoading.postValue(false)
                _versionq.postValue(currentVersion)
                _updateButtonText.postValue("")
                _updateImgId.postValue(R.drawable.device_img_latest)
            }
            // Shows the already-latest text, but showStatus puts up the update icon, not the
            // latest one.
            1, 5 -> {
                isLatest = true
                showStatus(getApplication<Application>().getString(R.string.health_device_already_new_version))
            }
        }
    }

    private suspend fun watchUpdateFlow() {
        val miraDeviceClient = mIDeviceManagerSpi.getConnectedDevice() ?: return
        if (miraDeviceClient is HealthDeviceClient) {
            _macq.postValue(getApplication<Application>().getString(R.string.health_device_number) + ": " + miraDeviceClient.mac)
        }
        // Start the firmware update and wait for its result
        val updateRes = miraDeviceClient.queryOperateState(1024)
        LogUtil.logDebug("updateRes:$updateRes")
        when (updateRes) {
            5 -> {
                // After a failure isLatest is set back to true, so the next press checks again
                // before updating.
                isLatest = true
                showStatus(getApplication<Application>().getString(R.string.device_update_failed))
            }
            4 -> {
                isLatest = true
                _updateStatusText.postValue(getApplication<Application>().getString(R.string.health_device_already_new_version))
                _showLoading.postValue(false)
                _updateButtonText.postValue("")
                _updateImgId.postValue(R.drawable.device_img_latest)
            }
        }
    }

    fun onUpdateClick(view: android.view.View) {
        val mDevice = mIDeviceManagerSpi.getConnectedDevice()
        LogUtil.logVerbose("UpdateViewModel, deviceClient = " + mDevice)
        if (mDevice != null) {
            LogUtil.logVerbose("UpdateViewModel, mUpdateState = $mUpdateState")
            // A reading below 30, or exactly 102, blocks the update: 29 is refused, 30 passes. The
            // reading goes to mBatteryValue so the screen can react to it.
            if (mDevice.getBattery().battery < 30 || mDevice.getBattery().battery == 102) {
                mBatteryValue.postValue(mDevice.getBattery().battery)
                return
            }
            val app = getApplication<Application>()
            if (!NetworkUtil.isNetworkValidated(app)) {
                ToastUtil.showToastRes(app, R.string.common_network_not_available)
                return
            }

            // When mUpdateState is not 0 the press is ignored without any feedback.
            if (mUpdateState == 0) {
                viewModelScope.launch(Dispatchers.IO) {
                    // True means run a fresh check; false means a newer version is known, so the
                    // spinner is hidden and the sending icon shown while the update runs.
                    if (isLatest) {
                        showCheckingStatus()
                        watchCheckFlow()
                    } else {
                        _showLoading.postValue(false)
                        _updateImgId.postValue(R.drawable.device_img_sending)
                        watchUpdateFlow()
                    }
                }
            }
        }
    }

    /**
     * Always clears the button label and shows the update icon, whatever the status text.
     */
    internal fun showStatus(status: String) {
        this._updateStatusText.postValue(status)
        this._showLoading.postValue(false)
        this._updateButtonText.postValue("")
        this._updateImgId.postValue(R.drawable.device_img_update)
    }

    private fun getFirmwareProgress(percent: Int): String {
        val percentStr = "%d".format2(percent)
        var realPercent = percentStr
        // Turkish places the percent sign before the number; every other language puts it after.
        if (java.util.Locale.getDefault().language == "tr") {
            realPercent = "%$realPercent"
        } else {
            realPercent += "%"
        }
        return realPercent
    }
}
