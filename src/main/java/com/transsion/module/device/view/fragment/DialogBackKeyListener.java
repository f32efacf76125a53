package com.transsion.module.device.view.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The key action is not checked, so both the press and the release of back are consumed.
 */
public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consume the back key so it does not close the dialog.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
