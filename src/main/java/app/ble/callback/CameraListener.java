/*
 * Receives the outcome of a camera setting as a status and a set flag.
 */
package app.ble.callback;

/**
 * Camera set-callback.
 */
public interface CameraListener {

    void onCameraStatus(int status, boolean isSet);
}
