/*
 * Receives watch-face push status codes and progress values.
 */
package app.ble.callback;

/**
 * Watch-face push status.
 */
public interface WatchFaceListener {

    void onWatchFaceStatus(int status);

    void onWatchFaceProgress(int progress);
}
