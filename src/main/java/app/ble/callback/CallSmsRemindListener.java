/*
 * Receives call and SMS remind results: a combined flag and per-type status.
 */
package app.ble.callback;

/**
 * Call/SMS remind set-callback.
 */
public interface CallSmsRemindListener {

    void onCallSmsRemind(boolean enabled);

    void onCallRemindStatus2(int status, boolean isSet);

    void onSmsRemindStatus(int status, boolean isSet);
}
