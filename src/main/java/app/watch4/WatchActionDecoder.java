/*
 * Turns a UUID and a byte payload into a readable action name. Names come from a static table
 * keyed on the first byte, built once when the class loads; one first-byte value bypasses the
 * table and is resolved from the fourth byte into one of two password names. UUIDs other than the
 * three inherited from CommandCodes, short payloads on that path and unmatched sub-types all yield
 * an empty string.
 */
package app.watch4;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public final class WatchActionDecoder extends CommandCodes {
    public static ArrayList actionQueue;
    /**
     * Keys are boxed Byte values, so lookups must pass a byte; a key put without the (byte) cast
     * would box to Integer and never equal data[0]. A second put with the same byte replaces the
     * earlier name.
     */
    public static final HashMap actionNames;

    static {
        // Entries go into a local map that is assigned to actionNames only after the last put, so
        // the field is set once with the full table.
        HashMap hashMap = new HashMap();
        hashMap.put((byte) -32, "read_battery_sleep");
        hashMap.put((byte) -47, "read_battery_original");
        hashMap.put((byte) -31, "long_seat_oprate");
        hashMap.put((byte) -85, "alarm_oprate");
        hashMap.put((byte) -86, "night_turn_opeate");
        hashMap.put((byte) -96, "read_battery_oprate");
        hashMap.put((byte) -111, "bp_model_setting_oprate");
        hashMap.put((byte) -63, "pnone_message");
        hashMap.put((byte) -89, "device_function");
        hashMap.put((byte) -92, "device_number");
        hashMap.put((byte) -48, "heart_read_oprate");
        hashMap.put((byte) -88, "read_current_sport_oprate");
        hashMap.put((byte) -40, "read_current_sport_sportmodel_oprate");
        hashMap.put((byte) -112, "bp_oprate");
        hashMap.put((byte) -93, "person_info_oprate");
        hashMap.put((byte) -41, "drink_oprate");
        hashMap.put((byte) -62, "send_content_to_watch_oprate");
        hashMap.put((byte) -83, "device_msg_oprate");
        hashMap.put((byte) -82, "find_watch_by_phon_oprate");
        hashMap.put((byte) -81, "disconnect_watch_oprate");
        hashMap.put((byte) -30, "check_wear_oprate");
        hashMap.put((byte) -94, "oad_cmd_oprate");
        hashMap.put((byte) -72, "custom_setting_oprate");
        hashMap.put((byte) -74, "take_photo_oprate");
        hashMap.put((byte) -75, "find_phone_by_watch_operate");
        hashMap.put((byte) -12, "change_watch_language_oprate");
        hashMap.put((byte) -128, "spo2h_read_oprate");
        hashMap.put((byte) -126, "breath_read_oprate");
        hashMap.put((byte) -127, "fatigue_read_oprate");
        hashMap.put((byte) -123, "women_mense_setting_oprate");
        hashMap.put((byte) -78, "count_down_oprate");
        hashMap.put((byte) -71, "multi_alarm_oprate");
        hashMap.put((byte) -84, "heart_waring_oprate");
        hashMap.put((byte) -79, "screen_ligth_oprate");
        hashMap.put((byte) -76, "screen_ligth_time_oprate");
        hashMap.put((byte) -57, "screen_style_oprate");
        hashMap.put((byte) -44, "sport_model_origin_oprate");
        hashMap.put((byte) -46, "read_battery_spo2h_original");
        hashMap.put((byte) -43, "sport_model_openclose_oprate");
        hashMap.put((byte) -45, "sport_model_crc_oprate");
        hashMap.put((byte) -77, "all_setting_oprate");
        hashMap.put((byte) -39, "hrv_origan_oprate");
        hashMap.put((byte) -73, "sos_oprate");
        hashMap.put((byte) -122, "spo2h_breath_break_remind_oprate");
        hashMap.put((byte) -70, "knock_notify_oprate");
        hashMap.put((byte) -15, "head_gsensor");
        hashMap.put((byte) -109, "ecg_data_app_detect_oprate");
        hashMap.put((byte) -106, "ecg_data_get_id_oprate");
        hashMap.put((byte) -105, "ecg_data_use_id_oprate");
        hashMap.put((byte) -33, "origal_df_oprate");
        hashMap.put((byte) 1, "auto_callback_oprate");
        hashMap.put((byte) 3, "battery_lowpower_oprate");
        hashMap.put((byte) -110, "function_bp_oprate");
        hashMap.put((byte) -56, "weather_oprateweather_oprate");
        hashMap.put((byte) -103, "custom_protocol_data_oprate");
        hashMap.put((byte) 2, "custom_protocol_setting_oprate");
        hashMap.put((byte) -91, "sync_time_oprate");
        hashMap.put((byte) 80, "function_big_data_tarn");
        hashMap.put((byte) -113, "gps_lat_lon_oprate");
        hashMap.put((byte) -121, "tempture_detect_oprate");
        hashMap.put((byte) -120, "tempture_origal_oprate");
        hashMap.put((byte) -69, "text_transmission_oprate");
        hashMap.put((byte) 112, "rr_interval_oprate");
        hashMap.put((byte) -108, "ecg_switch_oprate");
        hashMap.put((byte) -14, "device_debug_oprate_F2");
        hashMap.put((byte) -119, "blood_glucose_detect_operate");
        hashMap.put((byte) -67, "bt_operate");
        hashMap.put((byte) -124, "rename_operate");
        hashMap.put((byte) -25, "health_remind_operate");
        hashMap.put((byte) 114, "contact_operate");
        hashMap.put((byte) -118, "blood_component_operate");
        actionNames = hashMap;
    }

    /**
     * Returns a table name, "unKnow action", one of two password names or an empty string, never
     * null. uuid must be non-null, and when it matches, data must hold at least one byte or
     * data[0] throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeAction(UUID uuid, byte[] data) {
        // Only these three CommandCodes UUIDs are decoded; any other returns an empty string
        // without reading data, so an empty payload does not throw there.
        if (uuid.equals(WRITE_UUID) || uuid.equals(NOTIFY_UUID) || uuid.equals(EXTENDED_UUID)) {
            if (data[0] != -95) {
                // data[0] is boxed to Byte for the lookup; a byte absent from the table yields
                // null.
                String name = (String) actionNames.get(data[0]);
                // TextUtils.isEmpty treats null and an empty name alike, so an unknown byte gives
                // "unKnow action".
                return TextUtils.isEmpty(name) ? "unKnow action" : name;
            }
            // Password commands carry their sub-type in the fourth byte
            if (data.length < 4) {
                // Fewer than four bytes cannot hold the sub-type, so it returns an empty string
                // rather than reading data[3].
                return "";
            }
            byte mode = data[3];
            // Example: data[3] of 0, 1 or 6 skips this block and returns "pwd_comfirm_oprate"; 2
            // or 3 gives "pwd_modify_oprate"; any other value, such as 4, falls through to an
            // empty string.
            if (mode != 0 && mode != 1 && mode != 6) {
                if (mode == 2 || mode == 3) {
                    return "pwd_modify_oprate";
                }
                return "";
            }
            return "pwd_comfirm_oprate";
        }
        // Reached for any UUID outside the three checked above.
        return "";
    }
}
