package common

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import com.transsion.common.view.OnDialogButtonClickListener

/**
 * A wheel dialog's button or cancel callback as the weight page writes it: the dialog's own
 * button callback, handed the dialog.
 */
fun interface OnDialogButtonListener : OnDialogButtonClickListener {
    fun onClick(dialog: Dialog)

    override fun onButtonClick(dialog: AlertDialog) = onClick(dialog)
}
