/*
 * Answers the pending Flutter method call on dialog dismiss with the boolean in the holder.
 * DeleteConfirmListener sets that holder to true, so a dismiss without a confirm returns whatever
 * value it held before.
 */
package com.transsion.common.flutter

import android.content.DialogInterface
import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref

class DeleteDismissListener(
    val deleteConfirm: Ref.BooleanRef,
    val result: MethodChannel.Result
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        LogUtil.logInfo("deleteDeviceV2, deleteConfirm: ${deleteConfirm.element}")
        result.success(deleteConfirm.element)
    }
}
