/*
 * Returns the time held in the shared holder to the Flutter caller when a dialog button is
 * clicked, whichever button it is.
 */
package com.transsion.common.flutter

import android.content.DialogInterface
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref

class SelectTimeClickListener(
    val result: MethodChannel.Result,
    val selectTime: Ref.LongRef
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        result.success(selectTime.element)
    }
}
