/*
 * Stores a ClearDataActivity for an ActivityResultHandler result callback. The class declares
 * nothing beyond that stored reference.
 */
package app.clear.listener;

import app.account.presenter.ActivityResultHandler;

import com.transsion.xuanniao.account.center.view.ClearDataActivity;

public final class ClearDataDialogCallback implements ActivityResultHandler.ResultCallback {
    public final ClearDataActivity activity;

    public ClearDataDialogCallback(ClearDataActivity clearDataActivity) {
        this.activity = clearDataActivity;
    }
}
