// Stand-in for com.evmero.protocol.shareprence.VpSpSaveUtil of the watch vendor SDK (not available here): writes the
// watch state the SDK keeps in its own preferences (read by VpSpGetUtil).
package com.evmero.protocol.shareprence;

import android.content.Context;
import android.content.SharedPreferences;

public class VpSpSaveUtil {
    private final SharedPreferences sp;

    private VpSpSaveUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(VpSpGetUtil.FILE, Context.MODE_PRIVATE);
    }

    public static VpSpSaveUtil getVpSpVariInstance(Context context) {
        return new VpSpSaveUtil(context);
    }

    public void saveDetectBp(boolean detecting) { sp.edit().putBoolean("detect_bp", detecting).apply(); }
    public void saveSPOH2LowRemain(boolean remain) { sp.edit().putBoolean("spo2h_low_remain", remain).apply(); }
    public void saveBloodGlucoseAdjustingSwitch(boolean adjusting) { sp.edit().putBoolean("blood_glucose_adjusting", adjusting).apply(); }
    public void saveDeviceName(String name) { sp.edit().putString("device_name", name).apply(); }

    public void saveDeviceFunctionA1(com.evmero.protocol.model.datas.PwdData pwdData) {
    }

    public void saveDeviceFunctionA7(com.evmero.protocol.model.datas.FunctionDeviceSupportData supportData) {
    }
}
