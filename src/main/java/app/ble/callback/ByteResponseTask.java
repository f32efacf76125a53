/*
 * Runnable that passes the third byte of a response packet to a ResponseDataHandler's response
 * listener.
 */
package app.ble.callback;

import app.bluetooth.device.ResponseDataHandler;

/**
 * 响应rsp: response
 */
public final class ByteResponseTask implements Runnable {
    public final Object handler;
    public final Object payload;

    public ByteResponseTask(Object handler, Object payload) {
        this.handler = handler;
        this.payload = payload;
    }

    /**
     * The payload must be a byte array of at least three bytes; a shorter one throws when the task
     * runs, not when it is built.
     */
    @Override // java.lang.Runnable
    public final void run() {
        ((ResponseDataHandler) this.handler).responseListener.response(((byte[]) this.payload)[2]);
    }
}
