/*
 * When the picker dialog is shown and the fragment still has an activity, the dialog's title
 * layout is recolored with the bg_dialog color.
 */
package com.transsion.module.mine.view.fragment

import android.content.DialogInterface
import android.view.View
import com.transsion.module.mine.R
import com.transsion.widgetslib.dialog.PickerDialog

class DialogTitleShowListener(
    val fragment: MesFragment,
    val pickerDialog: PickerDialog
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        if (fragment.activity != null) {
            // The null-checked chain skips recoloring if the window, decor view or title view is
            // absent.
            val layout = pickerDialog.window?.decorView?.findViewById<View>(R.id.os_module_dialog_damping_layout_title)
            layout?.setBackgroundColor(fragment.requireActivity().getColor(R.color.bg_dialog))
        }
    }
}
