// Stand-in for com.evmero.protocol.model.enums.EBloodGlucoseStatus of the watch vendor SDK (not available here):
// the blood glucose states, with the status code the watch reports.
package com.evmero.protocol.model.enums;

public enum EBloodGlucoseStatus {
    NONSUPPORT(0), ENABLE(1), DETECTING(2);

    public final int status;

    EBloodGlucoseStatus(int status) {
        this.status = status;
    }
}
