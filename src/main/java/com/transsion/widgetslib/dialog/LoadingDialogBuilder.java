/*
 * Builds a non-cancelable loading PickerDialog. build() inflates the bottom loading layout with
 * message as its text, passes that view to the builder as the custom view, and stops the loading
 * view when the dialog is dismissed. message must be set before build(), because it is copied into
 * the text view only there.
 */
package com.transsion.widgetslib.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.transsion.widgetslib.R;
import com.transsion.widgetslib.view.OSLoadingView;

public final class LoadingDialogBuilder {

    public final Context context;
    public final PickerDialog.PickerDialogBuilder builder;
    public OSLoadingView loadingView;
    public String message;

    public LoadingDialogBuilder(Context context) {
        this.context = context;
        builder = new PickerDialog.PickerDialogBuilder(context);
        DialogParams params = builder.params;
        // Back presses and outside touches will not close the dialog.
        params.cancelable = false;
        params.canceledOnTouchOutside = false;
    }

    public final PickerDialog build() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.os_dialog_loading_bottom, null);
        TextView messageTextView = view.findViewById(R.id.messageTv);
        messageTextView.setText(message);
        loadingView = view.findViewById(R.id.osLoading);

        DialogParams params = builder.params;
        params.customView = view;
        params.customViewLayoutRes = 0;
        PickerDialog dialog = builder.create();

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.OsInputDialogAnimStyle);
        // Stops the loading animation on every dismiss, whatever triggered it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (loadingView != null) {
                    loadingView.stopLoading();
                }
            }
        });

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        return dialog;
    }

}
