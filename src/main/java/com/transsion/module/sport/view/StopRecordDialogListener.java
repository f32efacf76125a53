/*
 * Confirm handler for stopping a recording: it dismisses the dialog, then stops through the bound
 * service binder, or resets the view model's record state when no binder is held.
 */
package com.transsion.module.sport.view;

import com.transsion.common.utils.LogUtil;
import com.transsion.common.view.OnDialogButtonClickListener;
import com.transsion.module.sport.service.LocalServiceBinder;
import com.transsion.module.sport.viewmodel.SportRunningRecordActivityViewModel;

public final class StopRecordDialogListener implements OnDialogButtonClickListener {

    public final SportRunningRecordActivity activity;

    public StopRecordDialogListener(SportRunningRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonClick(androidx.appcompat.app.AlertDialog dialog) {
        dialog.dismiss();
        SportRunningRecordActivityViewModel viewModel = activity.getViewModel();
        LogUtil.INSTANCE.logInfo("click stop record");
        LocalServiceBinder binder = viewModel.serviceBinder;
        // Without a binder there is no service to call, so the view model's state is reset here
        // instead.
        if (binder == null) {
            viewModel.resetRecordState();
            SportRunningRecordActivityViewModel.Action action = SportRunningRecordActivityViewModel.Action.NONE;
        } else {
            binder.stopRecord();
        }
    }
}
