/*
 * Receives contacts sync status codes and progress values.
 */
package app.ble.callback;

/**
 * Contacts sync set-callback.
 */
public interface ContactsSyncListener {

    void onContactsSyncStatus(int status);

    void onContactsSyncProgress(int progress);
}
