// Stand-in for com.evmero.protocol.model.enums.DebugCmd of the watch vendor SDK (not available here): the debug
// switches a watch reports, by command code.
package com.evmero.protocol.model.enums;

public enum DebugCmd {
    LOG(1);

    public final int cmd;

    DebugCmd(int cmd) {
        this.cmd = cmd;
    }
}
