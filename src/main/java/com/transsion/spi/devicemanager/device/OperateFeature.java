/*
 * Describes watch operation features as int codes and, for each device family, the list of codes
 * it supports. Most codes are single powers of two that can be OR-ed into one mask, but several
 * are multi-bit or offset values that only work as exact codes. A static block fills eight lists
 * once, when the class initializes, and the getters on the singleton INSTANCE return those same
 * list objects. Three nested enums name dial operations, operation outcomes and card operations.
 */
package com.transsion.spi.devicemanager.device;

import core.KotlinMetadata;

import kotlin.collections.CollectionsKt;

import annotations.NonNull;

@KotlinMetadata
public final class OperateFeature {
    @NonNull
    public static final com.transsion.spi.devicemanager.device.OperateFeature INSTANCE = new OperateFeature();

    // 表盘中心
    public static final int FEATURE_DIAL_CENTER = 1;
    // 抬手亮屏
    public static final int FEATURE_LIFTING_BRIGHT = 2;
    // 心率检测
    public static final int FEATURE_HEART_RATE = 4;
    // 查找设备功能
    public static final int FEATURE_FIND_DEVICE = 8;
    // 智能闹钟
    public static final int FEATURE_INTELLIGENT_CLOCK = 16;
    // 久坐提醒
    public static final int FEATURE_SEDENTARY_REMINDER = 32;
    // APP提醒
    public static final int FEATURE_APP_REMINDER = 128;
    // 来电／来信提醒
    public static final int FEATURE_CALL_REMINDER = 64;
    // 勿扰模式
    public static final int FEATURE_NO_DISTURB_MODEL = 256;
    // 固件检查更新
    public static final int FEATURE_FIRMWARE_CHECK = 512;
    // 固件更新
    public static final int FEATURE_FIRMWARE_UPDATE = 1024;
    // 显示时间提醒
    public static final int FEATURE_DISPLAY_TIME = 4096;
    // 时间制式支持
    public static final int FEATURE_TIME_FORMAT = 8192;
    // 温度制式支持
    public static final int FEATURE_TEMPERATURE_FORMAT = 16384;
    // 体温功能
    public static final int FEATURE_BODY_TEMPERATURE = 32768;
    // 天气广播
    public static final int FEATURE_WEATHER_BROADCAST = 65536;
    // 喝水提醒
    public static final int FEATURE_DRINK_WATER_REMINDER = 131072;
    // 后台权限管理
    public static final int FEATURE_BG_PERMISSION = 2048;
    // 相机控制
    public static final int FEATURE_CAMERA_CONTROL = 262144;
    //手表查看联系人
    public static final int FEATURE_CONTACT_NUM = 524288;
    //手表添加联系人
    public static final int FEATURE_SET_CONTACT = 1048576;
    //手表快捷回复
    public static final int FEATURE_QUICK_REPLY_MES_PERMISSION = 4194304 * 25;
    /**
     * 4194304 * 2 is 8388608, the single bit 2^23, so unlike its neighbours this one can serve as
     * a mask bit.
     */
    public static final int FEATURE_MES_MAX_NUM = 4194304 * 2;
    /**
     * 23068672 is 16777216 + 4194304 + 2097152, so it carries the bits of FEATURE_MES_QUICK_REPLY
     * and FEATURE_ELECTRON_CARD; compare it with == rather than testing it as one flag.
     */
    public static final int FEATURE_MES_LIST = 23068672;
    /**
     * 3276800 * 16 is 52428800, which is 33554432 + 16777216 + 2097152: three bits, one of them
     * shared with FEATURE_ELECTRON_CARD.
     */
    public static final int FEATURE_SEND_MES = 3276800 * 16;
    /**
     * The single bit 2^22. It also appears inside FEATURE_MES_LIST, and it is the only message
     * code that any device list includes (itelN8, itelO23 and watchPro3).
     */
    public static final int FEATURE_MES_QUICK_REPLY = 4194304;
    /**
     * Bit 2^21. It is in the total, xw3e, xw4e, itelN8 and itelO23 lists, but not in the ute, vp
     * or watchPro3 lists.
     */
    public static final int FEATURE_ELECTRON_CARD = 2097152;

    /**
     * Bit 2^30, the largest positive power of two an int can hold (2^31 would wrap negative).
     * Every device list includes it.
     */
    public static final int FEATURE_OTHER_SETTINGS = 1073741824;

    /**
     * 1048576 * 16 is 16777216 (2^24). Adding 7 gives 16777223, whose low bits 1, 2 and 4 match
     * FEATURE_DIAL_CENTER, FEATURE_LIFTING_BRIGHT and FEATURE_HEART_RATE, so these menstrual
     * values only work as exact codes compared with ==.
     */
    public static final int FEATURE_QUERY_MENSTRUAL_3ELEMENTS = 1048576 * 16 + 7;
    public static final int FEATURE_SEND_MENSTRUAL_3ELEMENTS = 1048576 * 16 + 6;
    public static final int FEATURE_IS_SUPPORT_MENSTRUAL = 1048576 * 16 + 5;

    /**
     * The offsets run 5, 6, 7, 8, 9, 16 and 17 over the same 2^24 base. A new code must use an
     * unused offset, because two equal values could not be told apart.
     */
    public static final int FEATURE_QUERY_MENSTRUAL_DATA_FOR_MONTH = 1048576 * 16 + 8;
    public static final int FEATURE_SEND_MENSTRUAL_START_DAY = 1048576 * 16 + 9;
    public static final int FEATURE_SEND_MENSTRUAL_END_DAY = 1048576 * 16 + 16;
    public static final int FEATURE_UPDATE_CARD_MENSTRUAL_DATA = 1048576 * 16 + 17;
    /**
     * The bare base, 16777216. It shares bit 2^24 with FEATURE_MES_LIST, FEATURE_SEND_MES and
     * every menstrual code.
     */
    public static final int FEATURE_DEL_ALARM = 1048576 * 16;


    /**
     * The broad list, with 19 codes. The ute and xw3e lists are this list with entries removed,
     * and itelO23 is this list plus FEATURE_MES_QUICK_REPLY.
     */
    @NonNull
    private static final java.util.ArrayList<Integer> totalOperate;

    /**
     * totalOperate minus FEATURE_ELECTRON_CARD and FEATURE_INTELLIGENT_CLOCK, leaving 17 codes.
     */
    @NonNull
    private static final java.util.ArrayList<Integer> uteTotalOperate;

    /**
     * The smallest list, with 12 codes. It has no drink-water or sedentary reminder, wrist lift,
     * display time, alarm clock, no-disturb or electron card.
     */
    @NonNull
    private static final java.util.ArrayList<Integer> vpTotalOperate;

    /**
     * totalOperate minus FEATURE_DISPLAY_TIME, leaving 18 codes.
     */
    @NonNull
    private static final java.util.ArrayList<Integer> xw3eTotalOperate;

    /**
     * The same 18 codes in the same order as xw3eTotalOperate, but a separate list object, so a
     * change to one does not reach the other.
     */
    @NonNull
    private static final java.util.ArrayList<Integer> xw4eTotalOperate;

    /**
     * 14 codes, including FEATURE_MES_QUICK_REPLY but not heart rate, wrist lift, time format,
     * display time, no-disturb or alarm clock.
     */
    @NonNull
    private static final java.util.ArrayList<Integer> itelN8TotalOperate;

    /**
     * totalOperate plus FEATURE_MES_QUICK_REPLY, giving 20 codes, the largest list.
     */
    @NonNull
    private static final java.util.ArrayList<Integer> itelO23TotalOperate;

    /**
     * itelO23TotalOperate minus FEATURE_ELECTRON_CARD and FEATURE_CAMERA_CONTROL, leaving 18
     * codes.
     */
    @NonNull
    private static final java.util.ArrayList<Integer> watchPro3totalOperate;

    // Features supported by each device family
    static {
        // arrayListOf boxes each int into an Integer in the order written, so callers can test
        // membership with contains(FEATURE_X) and iterate in this order. Each list is built once,
        // at class initialization.
        totalOperate = CollectionsKt.arrayListOf(FEATURE_DIAL_CENTER, FEATURE_ELECTRON_CARD, FEATURE_SET_CONTACT,
                FEATURE_APP_REMINDER, FEATURE_CALL_REMINDER, FEATURE_NO_DISTURB_MODEL, FEATURE_INTELLIGENT_CLOCK,
                FEATURE_CAMERA_CONTROL, FEATURE_FIND_DEVICE, FEATURE_OTHER_SETTINGS, FEATURE_FIRMWARE_CHECK,
                FEATURE_LIFTING_BRIGHT, FEATURE_DISPLAY_TIME, FEATURE_HEART_RATE, FEATURE_TEMPERATURE_FORMAT,
                FEATURE_TIME_FORMAT, FEATURE_DRINK_WATER_REMINDER, FEATURE_SEDENTARY_REMINDER,
                FEATURE_WEATHER_BROADCAST);
        uteTotalOperate = CollectionsKt.arrayListOf(FEATURE_DIAL_CENTER, FEATURE_SET_CONTACT, FEATURE_APP_REMINDER,
                FEATURE_CALL_REMINDER, FEATURE_NO_DISTURB_MODEL, FEATURE_CAMERA_CONTROL, FEATURE_FIND_DEVICE,
                FEATURE_OTHER_SETTINGS, FEATURE_FIRMWARE_CHECK, FEATURE_LIFTING_BRIGHT, FEATURE_DISPLAY_TIME,
                FEATURE_HEART_RATE, FEATURE_TEMPERATURE_FORMAT, FEATURE_TIME_FORMAT, FEATURE_DRINK_WATER_REMINDER,
                FEATURE_SEDENTARY_REMINDER, FEATURE_WEATHER_BROADCAST);
        vpTotalOperate = CollectionsKt.arrayListOf(FEATURE_DIAL_CENTER, FEATURE_SET_CONTACT, FEATURE_APP_REMINDER,
                FEATURE_CALL_REMINDER, FEATURE_CAMERA_CONTROL, FEATURE_FIND_DEVICE, FEATURE_OTHER_SETTINGS,
                FEATURE_FIRMWARE_CHECK, FEATURE_HEART_RATE, FEATURE_TEMPERATURE_FORMAT, FEATURE_TIME_FORMAT,
                FEATURE_WEATHER_BROADCAST);
        xw3eTotalOperate = CollectionsKt.arrayListOf(FEATURE_DIAL_CENTER, FEATURE_ELECTRON_CARD, FEATURE_SET_CONTACT,
                FEATURE_APP_REMINDER, FEATURE_CALL_REMINDER, FEATURE_NO_DISTURB_MODEL, FEATURE_INTELLIGENT_CLOCK,
                FEATURE_CAMERA_CONTROL, FEATURE_FIND_DEVICE, FEATURE_OTHER_SETTINGS, FEATURE_FIRMWARE_CHECK,
                FEATURE_LIFTING_BRIGHT, FEATURE_HEART_RATE, FEATURE_TEMPERATURE_FORMAT, FEATURE_TIME_FORMAT,
                FEATURE_DRINK_WATER_REMINDER, FEATURE_SEDENTARY_REMINDER, FEATURE_WEATHER_BROADCAST);
        xw4eTotalOperate = CollectionsKt.arrayListOf(FEATURE_DIAL_CENTER, FEATURE_ELECTRON_CARD, FEATURE_SET_CONTACT,
                FEATURE_APP_REMINDER, FEATURE_CALL_REMINDER, FEATURE_NO_DISTURB_MODEL, FEATURE_INTELLIGENT_CLOCK,
                FEATURE_CAMERA_CONTROL, FEATURE_FIND_DEVICE, FEATURE_OTHER_SETTINGS, FEATURE_FIRMWARE_CHECK,
                FEATURE_LIFTING_BRIGHT, FEATURE_HEART_RATE, FEATURE_TEMPERATURE_FORMAT, FEATURE_TIME_FORMAT,
                FEATURE_DRINK_WATER_REMINDER, FEATURE_SEDENTARY_REMINDER, FEATURE_WEATHER_BROADCAST);
        itelN8TotalOperate = CollectionsKt.arrayListOf(FEATURE_DIAL_CENTER, FEATURE_ELECTRON_CARD, FEATURE_SET_CONTACT,
                FEATURE_APP_REMINDER, FEATURE_CALL_REMINDER, FEATURE_CAMERA_CONTROL, FEATURE_FIND_DEVICE,
                FEATURE_MES_QUICK_REPLY, FEATURE_OTHER_SETTINGS, FEATURE_FIRMWARE_CHECK, FEATURE_TEMPERATURE_FORMAT,
                FEATURE_DRINK_WATER_REMINDER, FEATURE_SEDENTARY_REMINDER, FEATURE_WEATHER_BROADCAST);
        itelO23TotalOperate = CollectionsKt.arrayListOf(FEATURE_DIAL_CENTER, FEATURE_ELECTRON_CARD, FEATURE_SET_CONTACT,
                FEATURE_APP_REMINDER, FEATURE_CALL_REMINDER, FEATURE_NO_DISTURB_MODEL, FEATURE_INTELLIGENT_CLOCK,
                FEATURE_CAMERA_CONTROL, FEATURE_FIND_DEVICE, FEATURE_MES_QUICK_REPLY, FEATURE_OTHER_SETTINGS,
                FEATURE_FIRMWARE_CHECK, FEATURE_LIFTING_BRIGHT, FEATURE_DISPLAY_TIME, FEATURE_HEART_RATE,
                FEATURE_TEMPERATURE_FORMAT, FEATURE_TIME_FORMAT, FEATURE_DRINK_WATER_REMINDER,
                FEATURE_SEDENTARY_REMINDER, FEATURE_WEATHER_BROADCAST);
        watchPro3totalOperate = CollectionsKt.arrayListOf(FEATURE_DIAL_CENTER, FEATURE_SET_CONTACT,
                FEATURE_APP_REMINDER, FEATURE_CALL_REMINDER, FEATURE_NO_DISTURB_MODEL, FEATURE_INTELLIGENT_CLOCK,
                FEATURE_FIND_DEVICE, FEATURE_MES_QUICK_REPLY, FEATURE_OTHER_SETTINGS, FEATURE_FIRMWARE_CHECK,
                FEATURE_LIFTING_BRIGHT, FEATURE_DISPLAY_TIME, FEATURE_HEART_RATE, FEATURE_TEMPERATURE_FORMAT,
                FEATURE_TIME_FORMAT, FEATURE_DRINK_WATER_REMINDER, FEATURE_SEDENTARY_REMINDER,
                FEATURE_WEATHER_BROADCAST);
    }


    /**
     * The constructor is private, so INSTANCE stays the only object; the getters are instance
     * methods, so callers reach them through INSTANCE.
     */
    private OperateFeature() {
        super();
    }

    /**
     * Each getter returns the stored list itself, not a copy, so any add or remove by a caller
     * changes it for every later caller and for every other getter user.
     */
    @NonNull
    public final java.util.ArrayList<Integer> getItelO23TotalOperate() {
        return itelO23TotalOperate;
    }

    @NonNull
    public final java.util.ArrayList<Integer> getItelN8TotalOperate() {
        return itelN8TotalOperate;
    }

    @NonNull
    public final java.util.ArrayList<Integer> getTotalOperate() {
        return totalOperate;
    }

    @NonNull
    public final java.util.ArrayList<Integer> getUteTotalOperate() {
        return uteTotalOperate;
    }

    @NonNull
    public final java.util.ArrayList<Integer> getVpTotalOperate() {
        return vpTotalOperate;
    }

    @NonNull
    public final java.util.ArrayList<Integer> getXw3eTotalOperate() {
        return xw3eTotalOperate;
    }

    @NonNull
    public final java.util.ArrayList<Integer> getXw4eTotalOperate() {
        return xw4eTotalOperate;
    }

    @NonNull
    public  final java.util.ArrayList<Integer> getWatchPro3totalOperate() { return watchPro3totalOperate;}

    /**
     * Six dial operations. ordinal() and values() follow declaration order, so inserting a
     * constant shifts the ordinals after it.
     */
    @KotlinMetadata
    public enum OperateType {
        OPERATE_GET_DIAL_TYPE_INDEX,
        OPERATE_SET_DIAL_TYPE_INDEX,
        OPERATE_SET_DIAL_BIN,
        OPERATE_CANCEL_DIAL_BIN,
        OPERATE_START_UPLOAD_DIAL,
        OPERATE_STOP_UPLOAD_DIAL;

        private OperateType() {
        }
    }

    /**
     * Three outcomes with no fields; a switch over this enum has to cover all three.
     */
    @KotlinMetadata
    public enum OperateResult {
        SUCCESS,
        FAIL,
        DISCONNECTED;
        private OperateResult() {
        }
    }

    /**
     * Four card operations (get, add, delete and sort), each a bare constant with no data.
     */
    @KotlinMetadata
    public enum ElectronCardOperate {
        OPERATE_GET_ELECTRON_CARD,
        OPERATE_ADD_ELECTRON_CARD,
        OPERATE_DELETE_ELECTRON_CARD,
        OPERATE_SORT_ELECTRON_CARD;
        private ElectronCardOperate() {
        }
    }
}
