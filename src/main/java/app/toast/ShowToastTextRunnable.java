/*
 * Shows a short toast with literal text through the single ToastHooks.pendingToast, in the same
 * way as the resource-id variant. The first call creates the toast from the application context.
 * Later calls reuse it, reset its text and duration, and wrap its handler before showing it.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

public final class ShowToastTextRunnable implements Runnable {
    public final String text;
    public final Context context;


    public ShowToastTextRunnable(String text, Context context) {
        this.text = text;
        this.context = context;
    }

    @Override
    public void run() {
        if (ToastHooks.pendingToast != null) {
            ToastHooks.pendingToast.setText(text);
            ToastHooks.pendingToast.setDuration(Toast.LENGTH_SHORT);
            ToastHooks.hookToastHandler(ToastHooks.pendingToast);
        } else {
            ToastHooks.pendingToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        }
        ToastHooks.pendingToast.show();
    }
}
