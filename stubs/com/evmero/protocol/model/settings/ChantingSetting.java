// Stand-in for com.evmero.protocol.model.settings.ChantingSetting of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.settings;

public class ChantingSetting {
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
