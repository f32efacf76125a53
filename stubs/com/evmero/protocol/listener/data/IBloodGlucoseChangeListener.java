// Stand-in for com.evmero.protocol.listener.data.IBloodGlucoseChangeListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IBloodGlucoseChangeListener extends com.evmero.protocol.listener.base.IListener {
    void onBGMultipleAdjustingSettingFailed();
    void onBloodGlucoseAdjustingReadSuccess(boolean p0, float p1);
    void onBloodGlucoseAdjustingSettingSuccess(boolean p0, float p1);
    void onDetectError(int p0, com.evmero.protocol.model.enums.EBloodGlucoseStatus p1);
    void onBloodGlucoseDetect(int progress, float bloodGlucose);
    void onBloodGlucoseStopDetect();
    void onBloodGlucoseAdjustingSettingFailed();
    void onBloodGlucoseAdjustingReadFailed();
    void onBGMultipleAdjustingSettingSuccess();
    void onMealInfoReadSuccess(boolean isOpen, com.evmero.protocol.model.datas.MealInfo breakfast, com.evmero.protocol.model.datas.MealInfo lunch, com.evmero.protocol.model.datas.MealInfo dinner);
    void onMealInfoReadFailed();
}
