/*
 * Dialog button handler whose only action is to dismiss the dialog it is given.
 */
package com.transsion.module.sport.view;

import com.transsion.common.view.OnDialogButtonClickListener;

public final class DismissDialogListener implements OnDialogButtonClickListener {

    @Override
    public final void onButtonClick(androidx.appcompat.app.AlertDialog dialog) {
        dialog.dismiss();
    }

}
