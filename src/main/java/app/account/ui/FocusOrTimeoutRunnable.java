/*
 * A Runnable that does one of two unrelated jobs, chosen by the type its constructor fixes. The
 * AutographEditDialog constructor sets type 0: the dialog's autograph input is made focusable,
 * focused, and given the soft keyboard. The p0_2 constructor sets type 1: the request with the
 * same id as the stored f_2 is removed from client.e, passed a zzag with code 3, and client.c() is
 * called.
 */
package app.account.ui;

import android.content.Context;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import base.BaseActivity;
import com.google.firebase.iid.f_2;
import com.google.firebase.iid.p0_2;
import com.google.firebase.iid.zzag;
import com.transsion.xuanniao.account.center.view.AutographEditDialog;
import com.transsion.xuanniao.account.center.view.PersonInfoActivity;

public final class FocusOrTimeoutRunnable implements Runnable {
    public final int type;
    public final Object host;
    public final Object payload;

    public FocusOrTimeoutRunnable(p0_2 client, f_2 request) {
        this.type = 1;
        this.host = client;
        this.payload = request;
    }

    /**
     * The second argument becomes host and the dialog becomes payload, the reverse of the argument
     * order.
     */
    public FocusOrTimeoutRunnable(AutographEditDialog dialog, PersonInfoActivity activity) {
        this.type = 0;
        this.payload = dialog;
        this.host = activity;
    }

    // Type 0 focuses the autograph input; any other type times out a pending request
    @Override
    public final void run() {
        AutographEditDialog dialog;
        switch (this.type) {
            case 0:
                dialog = (AutographEditDialog) this.payload;
                // Focusable-in-touch-mode must be set for requestFocus to succeed while the device
                // is in touch mode. The keyboard is requested only after focus because
                // showSoftInput acts on the focused view.
                dialog.autographInput.setFocusable(true);
                dialog.autographInput.setFocusableInTouchMode(true);
                dialog.autographInput.requestFocus();
                ((InputMethodManager) ((BaseActivity) this.host).getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(dialog.autographInput, InputMethodManager.SHOW_IMPLICIT);
                return;
            default:
                p0_2 client = (p0_2) this.host;
                int requestId = ((f_2) this.payload).a;
                // The lookup, removal and reporting run under the client's monitor, so no other
                // holder of that lock can act between the check and the removal.
                synchronized (client) {
                    f_2 request = client.e.get(requestId);
                    // If the id is no longer found, the runnable does nothing.
                    if (request != null) {
                        // A capacity of 31 fits the 20-character prefix plus the longest int text,
                        // which is 11 characters for -2147483648.
                        StringBuilder sb = new StringBuilder(31);
                        sb.append("Timing out request: ");
                        sb.append(requestId);
                        Log.w("MessengerIpcClient", sb.toString());
                        client.e.remove(requestId);
                        request.c(new zzag(3, "Timed out waiting for response"));
                        client.c();
                    }
                }
        }
    }
}
