/*
 * Turns a debug reply into a success flag and a command byte and passes them on in a
 * DebugCmdNotifyTask; a stores the listener and then runs handler.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IF2DebugListener;

public final class F2DebugHandler extends com.evmero.protocol.a_2 {

    public IF2DebugListener f2DebugListener;

    @Override
    public final void a(byte[] data, IListener listener) {
        this.f2DebugListener = (IF2DebugListener)listener;
        this.handler(data);
    }

    @Override
    public final void handler(byte[] data) {
        super.handler(data);
        // Packets under 20 bytes are dropped with no notification, and success requires data[1] to
        // equal exactly 1.
        if (data.length < 20) {
            return;
        }
        final boolean success = data[1] == 1;
        final byte command = data[2];
        this.a((Runnable)(new DebugCmdNotifyTask(this, command, success)));
    }

}
