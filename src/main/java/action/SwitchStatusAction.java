/*
 * Carries an on/off switch state and an optional pid, with action type 1. The constructor reads
 * the same keys that toBundle writes, so a bundle from toBundle rebuilds the same values.
 */
package action;

import android.os.Bundle;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class SwitchStatusAction extends ActionMessage {

    public final boolean switchStatus;
    @Nullable2
    public final String pid;

    public SwitchStatusAction(@NonNull2 Bundle bundle) {
        // the stored type is read but not kept; it is fixed per class
        bundle.getInt(KEY_ACTION_TYPE);

        // An absent switch key reads as false, and an absent pid reads as null.
        boolean switchStatus = bundle.getBoolean(KEY_SWITCH_STATUS);
        var pid = bundle.getString(KEY_PID);
        this.switchStatus = switchStatus;
        this.pid = pid;
    }

    @Override
    public int getActionType() {
        return 1;
    }

    @NonNull2
    @Override
    public Bundle toBundle() {
        Bundle toBundle = super.toBundle();
        toBundle.putBoolean(KEY_SWITCH_STATUS, switchStatus);
        toBundle.putString(KEY_PID, pid);
        return toBundle;
    }
}
