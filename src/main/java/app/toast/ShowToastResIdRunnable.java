/*
 * Shows a short toast for a string resource through the single ToastHooks.pendingToast. The first
 * call creates that toast from the application context. Later calls reuse it, replacing its text
 * and duration. Only the reused toast gets its handler wrapped by ToastHooks; a newly created
 * toast is shown unwrapped.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

public final class ShowToastResIdRunnable implements Runnable {
    public final int resId;
    public final Context context;

    public ShowToastResIdRunnable(Context context, int resId) {
        this.resId = resId;
        this.context = context;
    }

    @Override
    public void run() {
        if (ToastHooks.pendingToast != null) {
            ToastHooks.pendingToast.setText(resId);
            ToastHooks.pendingToast.setDuration(Toast.LENGTH_SHORT);
            ToastHooks.hookToastHandler(ToastHooks.pendingToast);
        } else {
            ToastHooks.pendingToast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
        }
        ToastHooks.pendingToast.show();
    }
}
