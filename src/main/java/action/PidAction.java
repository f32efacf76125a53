package action;

import android.os.Bundle;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

/**
 * Type code 2. Round-trips through a bundle carrying only the pid.
 */
public final class PidAction extends ActionMessage {

    @Nullable2
    public final String pid;

    public PidAction(@NonNull2 Bundle bundle) {
        // the stored type is read but not kept; it is fixed per class
        bundle.getInt(KEY_ACTION_TYPE);
        // Null when the bundle has no KEY_PID. toBundle then writes the null back.
        var value = bundle.getString(KEY_PID);

        this.pid = value;
    }

    @Override
    public int getActionType() {
        return 2;
    }

    @NonNull2
    @Override
    public Bundle toBundle() {
        var bundle = super.toBundle();
        bundle.putString(KEY_PID, pid);
        return bundle;
    }
}
