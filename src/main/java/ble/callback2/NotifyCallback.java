/*
 * Abstract notification callback: a start signal, each received byte array, then a stop signal.
 */
package ble.callback2;

public abstract class NotifyCallback extends CallbackBase {
    public abstract void onStop();

    public abstract void onData(byte[] data);

    public abstract void onStart();
}
