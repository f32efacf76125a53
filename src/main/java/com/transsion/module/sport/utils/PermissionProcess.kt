/*
 * Runs the permission flow for starting a sport as a fragment with no view of its own. For
 * sportType 0 it first requests activity recognition. It then shows a one-time GPS reminder stored
 * in DataStore, checks that GPS is on and requests fine location. After that it checks background
 * location. The caller gets the fragment from createInstance, sets sportType and pendingAction,
 * and calls startPermissionFlow. Results come back through onRequestPermissionsResult, which
 * either moves the flow on, shows a dialog that opens settings, or calls launchPendingAction,
 * which runs the stored action once per armed flow.
 */
package com.transsion.module.sport.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.utils.hasBackgroundLocationPermission
import com.transsion.common.utils.hasPermission
import com.transsion.common.utils.openAppSettings
import com.transsion.common.view.CurrencyDialog
import com.transsion.common.view.OnDialogButtonClickListener
import com.transsion.module.sport.R
import com.transsion.module.sport.maps.lcoation.LocationProviderFactory
import com.transsion.module.sport.maps.lcoation.SportLocationProvider
import com.transsion.module.sport.view.PermissionDialogFragment2 as GpsAccessFineRemindDialog
import com.transsion.module.sport.view.PermissionDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CompletableFuture

/**
 * 负责App的定位服务（GPS、Background）权限处理。
 */
class PermissionProcess : Fragment() {

    /**
     * Holds the request code and the lookup-or-add entry point, so the one fragment with a given
     * tag is reused across calls.
     */
    companion object Factory {
        const val REQUEST_ACTIVITY_RECOGNITION = 0

        /**
         * Returns the fragment already registered under tag if it is a PermissionProcess.
         * Otherwise it adds a new one with commitNowAllowingStateLoss, so the fragment is attached
         * by the time this returns. If state is already saved, the new instance is returned
         * unattached, and its startPermissionFlow then returns at once because isAdded is false.
         */
        fun createInstance(fragmentManager: FragmentManager, tag: String): PermissionProcess {
            val findFragmentByTag = fragmentManager?.findFragmentByTag(tag) ?: null
            return if (findFragmentByTag != null && findFragmentByTag is PermissionProcess) {
                findFragmentByTag
            } else {
                val instance = PermissionProcess()
                if(!fragmentManager.isStateSaved) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.add(instance, tag)
                    transaction.commitNowAllowingStateLoss()
                } else {
                    LogUtil.logInfo("createInstance add failed")
                }
                instance
            }
        }
    }

    /**
     * Derived codes: 0 + 1 = 1 for this value, and requestCodeLocation is 1 + 2 = 3. Code 1 is
     * never requested here.
     */
    val REQUEST_CODE_RESERVED = REQUEST_ACTIVITY_RECOGNITION + 1
    private val requestCodeLocation = REQUEST_CODE_RESERVED + 2

    /**
     * Set in onAttach; reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLocationProvider: SportLocationProvider
    /**
     * The code reads 0 as needing activity recognition. It reads 2 as cycling, which picks the
     * cycling dialog texts and blocks non-forced launches. The default 1 takes neither branch.
     */
    var sportType = 1

    /**
     * Set by startPermissionFlow and cleared after the action runs. A second launchPendingAction
     * call without a new flow does nothing.
     */
    private var pendingLaunch: Boolean = false
    var pendingAction:(() -> Unit)? = null

    /**
     * 权限流程结束后执行待处理的操作；骑行时仅在 force 为 true 时执行。
     * @param force
     */
    fun launchPendingAction(force:Boolean) {
        // For cycling, only the force=true path runs the action, and that path is reached only
        // when fine and background location are both granted. Cancel paths pass false, so the
        // action stays pending for cycling. For sportType 0 or 1 they run it.
        if(sportType == 2 && !force){
            return
        }
        LogUtil.logInfo("launchActivity...")
        if (pendingLaunch) {
            pendingAction?.invoke()
            pendingLaunch = false
        }
    }

    fun startPermissionFlow() {
        // The flow needs requireContext and requestPermissions, so a detached instance, for
        // example one createInstance could not add, ignores the call.
        if(!isAdded) {
            return
        }
        // Armed before any request so that a later result callback can run the action.
        pendingLaunch = true
        //不同的项目类型，判断的权限不一样。
        if(sportType == 0) {
            // 活动识别权限仅在 Android 10 及以上需要动态申请
            val context = requireContext()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !context.hasPermission(
                    Manifest.permission.ACTIVITY_RECOGNITION
                )
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                    REQUEST_ACTIVITY_RECOGNITION
                )
                // Stops here; onRequestPermissionsResult calls startPermissionFlow again when the
                // permission is granted, and the check above then passes.
                return
            }
        }
        // Reads the reminder flag on the IO dispatcher, then returns to the lifecycle scope's main
        // thread to add dialogs. The default true means the reminder shows until it has been
        // confirmed once.
        lifecycleScope.launch {
            var isNeedRemind = false
            withContext(Dispatchers.IO) {
                isNeedRemind = DataStoreUtil.output(requireContext(), "key_gsp_accessfine_remind", true)
            }
            if (isNeedRemind) {
                // On confirm, the dialog closes, false is stored asynchronously, and the flow
                // moves on to checkLocationSettings without waiting for the write.
                val f = GpsAccessFineRemindDialog ({
                    dismiss()
                    this@PermissionProcess.lifecycleScope.launch(Dispatchers.IO) {
                        DataStoreUtil.input(this@PermissionProcess.requireContext(), "key_gsp_accessfine_remind", false)
                    }
                    checkLocationSettings()
                })
                addFragmentIfAbsent(f, parentFragmentManager, "mFirstRemindOpenGpsAndAccessFineDialog", false)
            } else {
                checkLocationSettings()
            }
        }
    }


    /**
     * If GPS is off, a dialog with cycling or general text is shown and no permission is
     * requested. Otherwise fine location is requested with code 3.
     */
    private fun checkLocationSettings() {
            if (!mLocationProvider.isGpsEnabled()) {
                val context = requireContext()
                addFragmentIfAbsent(CurrencyDialog().apply {
                    bean = DialogBean().apply {
                        mTitle = context.getString(R.string.common_reminder)
                        mMessage = context.getString(
                            if (sportType == 2) R.string.sport_cycling_need_gps else R.string.sport_need_gps,
                        )
                        mPositiveButtonText = context.getString(R.string.sport_go_settings)
                        mPositiveOnClickListener = LocationSettingsPermissionListener(this@PermissionProcess)
                        mNegativeButtonText = context.getString(R.string.common_cancel)
                        mNegativeOnClickListener = PermissionRejectListener(this@PermissionProcess)
                        mCancelable = true
                    }
                }, parentFragmentManager, "gpsDialog", false)
                return
            }
        //请求ACCESS_FINE_LOCATION权限
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            requestCodeLocation,
        )
    }

    /**
     * The provider is rebuilt from the application context on each attach, before any flow step
     * reads it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val applicationContext = context.applicationContext
        mLocationProvider = LocationProviderFactory.createProvider(
            applicationContext
        )
    }

    /**
     * Drops the caller's action so that it is not held or invoked after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtil.logInfo("PermissionProcess onDestroy")
        pendingAction = null
    }

    /**
     * Routes by request code: 0 is activity recognition and 3 is fine location.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        LogUtil.logInfo("onRequestPermissionsResult $permissions,$grantResults")
        if (requestCode == REQUEST_ACTIVITY_RECOGNITION) {
            // Finds the permission's position in the returned arrays instead of assuming position
            // 0.
            val index = permissions.indexOf(Manifest.permission.ACTIVITY_RECOGNITION)
            if (index < 0 || index > grantResults.size) {
                return
            }
            if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                // Restarting the flow skips the activity-recognition branch now that it is
                // granted, and continues to the location steps.
                startPermissionFlow()
            } else {
                // On denial, a dialog offers app settings. pendingLaunch stays true, but nothing
                // here runs the action.
                val context = requireContext()
                addFragmentIfAbsent(
                    CurrencyDialog().apply {
                        bean = DialogBean().apply {
                            mTitle = context.getString(R.string.common_reminder)
                            mNegativeButtonText = context.getString(R.string.common_cancel)
                            mNegativeOnClickListener = DismissClickListener()
                            mPositiveButtonText = context.getString(R.string.common_go_settings)
                            mPositiveOnClickListener = object : OnDialogButtonClickListener {
                                override fun onButtonClick(dialog: AlertDialog) {
                                    dialog.dismiss()
                                    requireContext()!!.openAppSettings()
                                }
                            }
                            mCancelable = true
                            mMessage = context.getString(R.string.sport_activity_permission_off)
                        }
                    }, parentFragmentManager, "ACTIVITY_RECOGNITION", false
                )
            }
            CompletableFuture.allOf()
        } else if (requestCode != REQUEST_CODE_RESERVED && requestCode == requestCodeLocation) {
            val index = permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)
            if (index < 0 || index > grantResults.size) {
                return
            }
            // Fine location granted: a missing background permission brings up a settings dialog,
            // and otherwise the action runs with force=true. This is the only forced call in the
            // flow.
            if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                val context = requireContext()
                if (!context.hasBackgroundLocationPermission()) {
                    addFragmentIfAbsent(CurrencyDialog().apply {
                        bean = DialogBean().apply {
                            context.getString(R.string.common_reminder).also { mTitle = it }
                            mMessage =
                                context.getString(
                                    if (sportType == 2) R.string.sport_cycling_background_lcoation_tip else R.string.sport_background_lcoation_tip,
                                )
                            mPositiveButtonText = context.getString(R.string.sport_go_settings)
                            mPositiveOnClickListener = BackgroundLocationPermissionListener(this@PermissionProcess)
                            mNegativeButtonText = context.getString(R.string.common_cancel)
                            mNegativeOnClickListener = PermissionCancelListener(this@PermissionProcess)
                            mCancelable = true
                        }
                    }, parentFragmentManager, "accessBackGroundLocationDialog", false)
                } else {
                    launchPendingAction(true)
                }

            } else {
                // Fine location denied: the dialog depends on whether background location is
                // already held. Both variants offer settings or a non-forced launch.
                val context: Context = requireContext()
                if (context.hasBackgroundLocationPermission()) {
                    val bean =
                        PermissionDialogFragment.PermissionDialogCallbacks(
                            onConfirm = {
                                it.dismiss()
                                requireContext()!!.openAppSettings()
                            },
                            onCancel = {
                                launchPendingAction(false)
                            },
                            if (sportType == 2) R.string.sport_cycling_accessfine_tip else R.string.sport_accessfine_tip,
                        )
                    val f =
                        PermissionDialogFragment(bean)
                    // Added through the activity's fragment manager, unlike the other dialogs,
                    // which use parentFragmentManager.
                    addFragmentIfAbsent(f, requireActivity().supportFragmentManager, "mAccessFineRemindDialog", false)
                } else {
                    addFragmentIfAbsent(CurrencyDialog().apply {
                        bean = DialogBean().apply {
                            context.getString(R.string.common_reminder).also { mTitle = it }
                            mMessage = context.getString(
                                if (sportType == 2) R.string.sport_cycling_background_and_accessfine_tip else R.string.sport_background_and_accessfine_tip
                            )
                            mPositiveButtonText = context.getString(R.string.sport_go_settings)
                            mPositiveOnClickListener = object : OnDialogButtonClickListener {
                                override fun onButtonClick(dialog: AlertDialog) {
                                    dialog!!.dismiss()
                                    requireContext()!!.openAppSettings()
                                }
                            }
                            mNegativeButtonText = context.getString(R.string.common_cancel)
                            mNegativeOnClickListener = object : OnDialogButtonClickListener {
                                override fun onButtonClick(dialog: AlertDialog) {
                                    dialog!!.dismiss()
                                    launchPendingAction(false)
                                }
                            }
                            mCancelable = true
                        }
                    }, parentFragmentManager, "accessFineAndBackGroundLocationDialog", false)
                }
            }
        }
    }

    /**
     * Closes the dialog and does nothing else. Used as the cancel button of the
     * activity-recognition dialog.
     */
    private class DismissClickListener : OnDialogButtonClickListener {
        override fun onButtonClick(dialog: AlertDialog) {
            dialog!!.dismiss()
        }
    }
}
