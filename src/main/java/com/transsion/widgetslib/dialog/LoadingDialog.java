/*
 * Non-cancelable loading dialog built through its nested Builder. The builder creates the dialog,
 * and setMessage inflates the mask layout, sets the text and hands the OSLoadingView to the
 * dialog. show() then displays it. On dismiss the dialog stops and releases that loading view.
 * setMessage must run before show() for the dialog to have any content.
 */
package com.transsion.widgetslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import device.DeviceTypeSingle;
import com.transsion.widgetslib.R;
import com.transsion.widgetslib.view.OSLoadingView;

/**
 * LoadingDialog
 *
 */
public final class LoadingDialog extends Dialog {
    /**
     * Set by Builder.setMessage; it is null before that call and again after dismiss.
     */
    public OSLoadingView loadingView;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The animation is stopped once the dialog is gone, and clearing the reference makes a
        // second dismiss skip the stop.
        if (this.loadingView != null) {
            this.loadingView.stopLoading();
            this.loadingView = null;
        }

    }

    public static final class Builder {
        public final Context context;
        public final LoadingDialog dialog;
        public View contentView;
        public OSLoadingView loadingView;

        public Builder(Context context) {
            this.context = context;
            this.dialog = new LoadingDialog(context, R.style.OS_Dialog_Loading);
            // Back presses and outside touches cannot close it, so code must call dismiss().
            this.dialog.setCancelable(false);
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.getWindow().setGravity(17);
            if (DeviceTypeSingle.isValmeBex) {
                this.dialog.setTitle(context.getString(R.string.os_string_fold_dialog_title_verify));
            }

        }

        public LoadingDialog show() {
            if (this.dialog != null) {
                this.dialog.show();
            }

            return this.dialog;
        }

        public Builder setMessage(int message) {
            Context context = this.context;
            String string = context.getResources().getString(message);
            LayoutInflater inflater = LayoutInflater.from(context);
            // Each call inflates a fresh content view and replaces the previous one, so the
            // loading view the dialog stops on dismiss is always the latest.
            this.contentView = inflater.inflate(R.layout.os_dialog_loading_mask, (ViewGroup)null, true);
            this.loadingView = (OSLoadingView)this.contentView.findViewById(R.id.osLoading);
            this.dialog.loadingView = this.loadingView;
            TextView messageTv = (TextView)this.contentView.findViewById(R.id.messageTv);
            messageTv.setText(string);
            if (this.loadingView != null) {
                this.loadingView.setDotColor(android.R.color.white);
            }

            this.dialog.setContentView(this.contentView, new ViewGroup.LayoutParams(-2, -2));
            this.dialog.getWindow().setBackgroundDrawableResource(R.drawable.os_loading_dialog_ims_bg);
            this.dialog.getWindow().setWindowAnimations(R.style.OsInputDialogAnimStyle);
            return this;
        }
    }
}
