/*
 * Pins the bottom layout to the parent's bottom and anchors the title layout between the damping
 * title and the custom view when the title layout is shorter than the controller's content view,
 * or when the bottom layout is under its minimum height. All heights are read when the runnable
 * runs. Before layout they are zero, so the first test compares zeros and fails.
 */
package com.transsion.widgetslib.dialog;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.transsion.widgetslib.R;

/**
 * Pins the bottom layout to the parent bottom and places the given layout between
 * the title and the custom view when it is too short.
 */
public final class DampingLayoutRunnable implements Runnable {

    public final AllSetNotifier controller;
    public final ViewGroup titleLayout;

    public DampingLayoutRunnable(AllSetNotifier dialogController, ViewGroup titleLayout) {
        this.controller = dialogController;
        this.titleLayout = titleLayout;
    }

    @Override
    public void run() {
        // A bottomMinHeight of zero or less turns off the second test. For example, a minimum of
        // 120 with a bottom height of 90 triggers the rearrangement even when the title is tall
        // enough.
        if (titleLayout.getHeight() < controller.contentView.getHeight()
                || (controller.bottomMinHeight > 0 && controller.bottomLayout.getHeight() < controller.bottomMinHeight)) {
            RelativeLayout.LayoutParams bottomParam = (RelativeLayout.LayoutParams) controller.bottomLayout.getLayoutParams();
            // BELOW is removed so that ALIGN_PARENT_BOTTOM alone places the bottom layout. Keeping
            // both would tie its top to another view as well as its bottom to the parent.
            bottomParam.removeRule(RelativeLayout.BELOW);
            bottomParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            controller.bottomLayout.setLayoutParams(bottomParam);

            RelativeLayout.LayoutParams titleParam = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
            bottomParam.removeRule(RelativeLayout.BELOW);
            titleParam.addRule(RelativeLayout.BELOW, R.id.os_module_dialog_damping_layout_title);
            titleParam.addRule(RelativeLayout.ABOVE, R.id.os_module_dialog_custom_view);
            titleLayout.setLayoutParams(titleParam);
        }
    }
}
