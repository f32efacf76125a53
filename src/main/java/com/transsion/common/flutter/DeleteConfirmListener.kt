/*
 * Records that the user confirmed a device deletion, closes the dialog and starts the deletion in
 * the activity's lifecycle coroutine scope.
 */
package com.transsion.common.flutter

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.transsion.common.view.OnDialogButtonClickListener
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class DeleteConfirmListener(
    val deleteConfirm: Ref.BooleanRef,
    val owner: FragmentActivity,
    val nativeView: FlutterCallNativeViewImpl,
    val deviceId: String,
    val deviceManager: IDeviceManagerSpi
) : OnDialogButtonClickListener {

    override fun onButtonClick(dialog: AlertDialog) {
        // The flag is set before dismiss so that a dismiss listener reading the same holder sees
        // true.
        deleteConfirm.element = true
        dialog.dismiss()
        // Because lifecycleScope is used, the deletion is cancelled if the activity is destroyed
        // first.
        owner.lifecycleScope.launch {
            deleteDeviceV2(nativeView, deviceId, deviceManager)
        }
    }
}
