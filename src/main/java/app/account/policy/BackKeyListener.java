/*
 * Finishes the policy dialog's host activity when the back key (KEYCODE_BACK, 4) arrives.
 * Returning false leaves the key event unconsumed.
 */
package app.account.policy;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final PolicyDialog helper;

    public BackKeyListener(PolicyDialog helper) {
        this.helper = helper;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            this.helper.activity.finish();
        }
        return false;
    }
}
