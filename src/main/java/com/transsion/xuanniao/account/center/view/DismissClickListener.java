/*
 * Dialog click listener that only dismisses the dialog, used for picker cancel buttons.
 */
package com.transsion.xuanniao.account.center.view;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
