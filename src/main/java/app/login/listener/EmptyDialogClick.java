/*
 * Does nothing when clicked; SmsCodeListener uses it as the reminder dialog's cancel button, so
 * cancelling sends no code.
 */
package app.login.listener;

import android.content.DialogInterface;

public final class EmptyDialogClick implements DialogInterface.OnClickListener {
    public EmptyDialogClick() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
