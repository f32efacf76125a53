// Stand-in for com.evmero.protocol.shareprence.VpSpGetUtil of the watch vendor SDK (not available here): reads the
// watch state the SDK keeps in its own preferences (written by VpSpSaveUtil).
package com.evmero.protocol.shareprence;

import android.content.Context;
import android.content.SharedPreferences;

public class VpSpGetUtil {
    static final String FILE = "vp_sdk_state";
    private final SharedPreferences sp;

    private VpSpGetUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static VpSpGetUtil getVpSpVariInstance(Context context) {
        return new VpSpGetUtil(context);
    }

    public boolean isDetectingBp() { return sp.getBoolean("detect_bp", false); }
    public boolean isDetectingFtg() { return sp.getBoolean("detect_ftg", false); }
    public boolean isDetectingHeart() { return sp.getBoolean("detect_heart", false); }
    public boolean isDetectingSpo2h() { return sp.getBoolean("detect_spo2h", false); }
    public boolean isParseSportModel() { return sp.getBoolean("parse_sport_model", false); }
    public boolean isSupportCalcStepNew() { return sp.getBoolean("calc_step_new", false); }
    public boolean isSupportSportModel() { return sp.getBoolean("support_sport_model", false); }
    public boolean isSupportSOSContactFunction() { return sp.getBoolean("support_sos_contact", false); }
    public boolean isSupportFivemiuteHeart() { return sp.getBoolean("support_five_minute_heart", false); }
    public boolean isHeartRateDetectOpen() { return sp.getBoolean("heart_rate_detect_open", false); }
    public boolean isSupportCamera() { return sp.getBoolean("support_camera", false); }
    public boolean isSupportFindDeviceByPhone() { return sp.getBoolean("support_find_device_by_phone", false); }
    public int getECGType() { return sp.getInt("ecg_type", 0); }
    public int getMtuValue() { return sp.getInt("mtu", 20); }
    public int getOriginProtocolVersion() { return sp.getInt("origin_protocol_version", 0); }
    public int getPersonHeight() { return sp.getInt("person_height", 170); }
    public int getSportModelDay() { return sp.getInt("sport_model_day", 3); }
}
