// Stand-in for com.evmero.protocol.listener.data.IBloodGlucoseChangeListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IBloodGlucoseChangeListener {
    void onBGMultipleAdjustingSettingFailed();
    void onBloodGlucoseAdjustingReadSuccess(Object p0, int p1);
    void onBloodGlucoseAdjustingSettingSuccess(Object p0, int p1);
}
