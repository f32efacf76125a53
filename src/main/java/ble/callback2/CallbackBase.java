/*
 * Shared base for callbacks, holding a device address and an Android Handler.
 */
package ble.callback2;

import android.os.Handler;

public abstract class CallbackBase {
    public String address;
    public Handler handler;
}
