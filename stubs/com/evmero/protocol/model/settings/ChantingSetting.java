// Stand-in for com.evmero.protocol.model.settings.ChantingSetting of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.settings;

public class ChantingSetting {
    private byte[] timestamp;

    public byte[] getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(byte[] timestamp) {
        this.timestamp = timestamp;
    }
}
