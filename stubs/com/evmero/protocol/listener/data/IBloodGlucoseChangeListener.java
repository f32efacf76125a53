// Stand-in for com.evmero.protocol.listener.data.IBloodGlucoseChangeListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IBloodGlucoseChangeListener extends com.evmero.protocol.listener.base.IListener {
    void onBGMultipleAdjustingSettingFailed();
    void onBloodGlucoseAdjustingReadSuccess(boolean p0, float p1);
    void onBloodGlucoseAdjustingSettingSuccess(boolean p0, float p1);
    void onDetectError(int p0, com.evmero.protocol.model.enums.EBloodGlucoseStatus p1);
}
