/*
 * Receives the outcome of a music setting as a status and a set flag.
 */
package app.ble.callback;

/**
 * Music set-callback.
 */
public interface MusicListener {

    void onMusicStatus(int status, boolean isSet);
}
