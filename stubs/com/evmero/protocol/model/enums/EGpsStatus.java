// Stand-in for com.evmero.protocol.model.enums.EGpsStatus of the watch vendor SDK (not available here): the state
// of the phone's GPS sent to the watch, with its byte.
package com.evmero.protocol.model.enums;

public enum EGpsStatus {
    CLOSE(0), OPEN(1);

    private final byte value;

    EGpsStatus(int value) {
        this.value = (byte) value;
    }

    public byte getValue() {
        return value;
    }
}
