/*
 * Dialog click listener that ignores every click, whichever button index arrives.
 */
package com.transsion.common.flutter;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
