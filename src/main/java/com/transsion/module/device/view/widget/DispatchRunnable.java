/*
 * Wraps one of two deferred calls in a Runnable, chosen by kind: 0 retries showing the soft
 * keyboard on a SearchBar, and any other value forwards OriginData to an OriginDataReader's
 * listener.
 */
package com.transsion.module.device.view.widget;

import android.view.inputmethod.InputMethodManager;

import com.evmero.protocol.model.datas.OriginData;

import app.bluetooth.device.OriginDataReader;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // target and argument are cast inside each branch, so an instance must be built with types
        // that match its kind or run throws ClassCastException.
        switch (kind) {
            case 0: {
                ((SearchBar) target).retryShowSoftInput((InputMethodManager) (argument));
                return;
            }
            default: {
                OriginDataReader originDataReader = (OriginDataReader) target;
                OriginData originData = (OriginData) argument;
                originDataReader.originDataListener.onOringinFiveMinuteDataChange(originData);
                return;
            }
        }
    }
}
