// Stand-in for com.evmero.protocol.model.settings.AlarmSetting of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.settings;

public class AlarmSetting {
    public AlarmSetting(int p0, boolean p1) {
    }
}
