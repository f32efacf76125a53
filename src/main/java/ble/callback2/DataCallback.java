/*
 * Abstract data-stream callback: a start signal, each received byte chunk, then a stop signal.
 */
package ble.callback2;

public abstract class DataCallback extends CallbackBase {
    public abstract void onData(byte[] data);
    public abstract void onStart();
    public abstract void onStop();
}
