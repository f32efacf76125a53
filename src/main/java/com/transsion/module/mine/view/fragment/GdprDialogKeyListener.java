/*
 * Swallows back presses on a dialog by returning true for KEYCODE_BACK. Every other key returns
 * false and gets the default handling.
 */
package com.transsion.module.mine.view.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 隐私条款键盘侦听器
 */
public final class GdprDialogKeyListener implements DialogInterface.OnKeyListener {

    public GdprDialogKeyListener() {
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
