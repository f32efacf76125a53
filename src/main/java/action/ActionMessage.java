/*
 * Base for actions sent as Bundles. toBundle stores the subclass's fixed type, and subclasses add
 * their own keys after calling it.
 */
package action;

import android.os.Bundle;

import app.annotation3.NonNull2;

public abstract class ActionMessage {

    public static final String KEY_ACTION_TYPE = "key_action_type";
    public static final String KEY_PID = "key_pid";
    public static final String KEY_SWITCH_STATUS = "key_switch_status";
    @NonNull2
    public Bundle toBundle() {
        var bundle = new Bundle();
        bundle.putInt(KEY_ACTION_TYPE, getActionType());
        return bundle;
    }

    public abstract int getActionType();
}
