/*
 * Holds one device connection's address and client, plus the light-data and ECG callbacks that
 * NotifyResponseBridge checks on each incoming packet before routing it.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.data.IECGLightDataCallback;
import com.evmero.protocol.listener.data.ILightDataCallBack;

public final class BleSession extends com.evmero.protocol.a_2 {
    public final String address;
    public final com.inuker.bluetooth.library.a_2 bleClient;
    /**
     * Null until assigned; while null, NotifyResponseBridge routes no packets to ECG handling.
     */
    public IECGLightDataCallback ecgCallback;
    /**
     * Null until assigned; while null, light-data packets are dropped even when they carry the
     * expected first byte.
     */
    public ILightDataCallBack lightCallback;

    public BleSession(com.inuker.bluetooth.library.a_2 bleClient, String address) {
        this.bleClient = bleClient;
        this.address = address;
    }
}
