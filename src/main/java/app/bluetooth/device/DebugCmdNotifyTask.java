/*
 * Runnable that finds the DebugCmd constant whose cmd equals cmdCode and reports it, with the
 * enabled flag, to the owner's f2DebugListener.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.data.IF2DebugListener;
import com.evmero.protocol.model.enums.DebugCmd;

public final class DebugCmdNotifyTask implements Runnable {

    public final F2DebugHandler owner;
    public final int cmdCode;
    public final boolean enabled;

    public DebugCmdNotifyTask(F2DebugHandler owner, int cmdCode, boolean enabled) {
        this.owner = owner;
        this.cmdCode = cmdCode;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        // If no constant matches, the listener still fires but receives null; if several constants
        // share a code, the first in values() order wins.
        DebugCmd matched = null;
        for (DebugCmd debugCmd : DebugCmd.values()) {
            if (debugCmd.cmd == cmdCode) {
                matched = debugCmd;
                break;
            }
        }
        IF2DebugListener listener = owner.f2DebugListener;
        if (listener != null) {
            listener.onIF2DebugStatusChanged(enabled, matched);
        }
    }
}
