/*
 * Shifts the emergency-contact form's content upward when the keyboard appears so the email input
 * stays reachable. On each change it measures the window's visible frame and stores the email
 * input's original bottom edge once in the activity. It then derives the space between that edge
 * and the visible frame's bottom and moves the content by however much that space falls short of
 * 150dp.
 */
package app.account.contact;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import app.util.DensityUtils;

import com.transsion.xuanniao.account.bind.contact.view.BindingEmergencyContactActivity;
import com.transsion.xuanniao.account.comm.widget.EmailInput;

public final class KeyboardVisibilityListener implements EmailInput.KeyboardListener {
    public final BindingEmergencyContactActivity activity;

    public KeyboardVisibilityListener(BindingEmergencyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyboardVisibilityChanged(boolean isVisible) {
        BindingEmergencyContactActivity activity = this.activity;
        int[] emailLoc = new int[2];
        activity.emailInput.getLocationInWindow(emailLoc);
        int emailY = emailLoc[1];
        Rect r = new Rect();
        View contentView = activity.getWindow().getDecorView();
        contentView.getWindowVisibleDisplayFrame(r);
        double visibleRatio = ((double) r.height()) / ((double) contentView.getHeight());
        // Zero means unset, so the bottom is measured only on the first call, before any
        // translation moves the input.
        if (activity.originalEmailBottom == 0) {
            activity.originalEmailBottom = emailY + activity.emailInput.getHeight();
        }
        // less than 70% of the window visible means the keyboard is up
        boolean isKeyboardShowing = visibleRatio < 0.7d;
        LogHelper.appendAndLog(com.caltenex.c0.CommonHelpers.builder("originalEmailBottom:"), activity.originalEmailBottom, "com.palm.id.log");
        if (isKeyboardShowing) {
            // The space is updated only while the keyboard shows; otherwise the last value is
            // kept.
            activity.space = r.bottom - activity.originalEmailBottom;
        }
        StringBuilder logObj = com.caltenex.c0.CommonHelpers.builder("space:");
        int space = activity.space;
        LogHelper.appendAndLog(logObj, space, "com.palm.id.log");
        int emailInputHeight = activity.space;
        int emailInputHeightDp = DensityUtils.dp2px(150.0f);
        // For example, with space at 100px and dp2px(150) returning 450, translationY is -350,
        // moving the content up 350px.
        if (emailInputHeight < emailInputHeightDp && isVisible) {
            activity.contentView.animate().translationY(activity.space - DensityUtils.dp2px(150.0f)).setDuration(50L).start();
        } else {
            Log.d("com.palm.id.log", "No Change");
            // With the keyboard hidden or enough room left, the content returns to its unshifted
            // position.
            activity.contentView.setTranslationY(0.0f);
        }
    }
}
