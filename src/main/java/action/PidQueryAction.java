package action;

import android.os.Bundle;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

/**
 * Type code 3. Round-trips through a bundle carrying only the pid.
 */
public final class PidQueryAction extends ActionMessage {

    @Nullable2
    public final String pid;

    public PidQueryAction(@NonNull2 Bundle bundle) {
        // the stored type is read but not kept; it is fixed per class
        bundle.getInt(KEY_ACTION_TYPE);
        // Null when the bundle has no KEY_PID. toBundle then writes the null back.
        var pid = bundle.getString(KEY_PID);

        this.pid = pid;
    }

    @Override
    public int getActionType() {
        return 3;
    }

    @NonNull2
    @Override
    public Bundle toBundle() {
        var bundle = super.toBundle();
        bundle.putString(KEY_PID, pid);
        return bundle;
    }
}
