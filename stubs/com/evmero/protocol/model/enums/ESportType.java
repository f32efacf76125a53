// Stand-in for com.evmero.protocol.model.enums.ESportType of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public class ESportType {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
