/*
 * A dialog button click saves the date string currently held in the shared Ref through
 * viewModel.saveBirthday.
 */
package com.transsion.module.mine.view.fragment

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class MesTimeConfirmClickListener(
    val fragment: MesFragment,
    val selectTime: Ref.ObjectRef<String>
) : DialogInterface.OnClickListener {
    /**
     * The which index is ignored, so any button this listener is attached to saves.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val mes = selectTime.element
        fragment.viewModel.saveBirthday(mes)
    }
}
