/*
 * Decodes integer SpO2 measurement status codes into enum constants: code 0 is an ongoing
 * measurement, 1 a completed one, and 2 through 7 are error or refusal outcomes. A map keyed by
 * code is filled in the static block, fromValue reads it, and getValue returns the code.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizSpo2MeasuringStatus {
    /** 测量中 */
    WIZ_SPO2_MEASURING(0),
    /** 测量完成 */
    WIZ_SPO2_MEASURE_COMPLETED(1),
    /** 常见错误 */
    WIZ_SPO2_MEASURE_COMMON_ERROR(2),
    /** 测量中设备被占用 */
    WIZ_SPO2_MEASURE_DEVICE_BUSY(3),
    /** 测量超时 */
    WIZ_SPO2_MEASURE_TIMEOUT(4),
    /** 未佩戴 */
    WIZ_SPO2_MEASURE_NOT_WEARING(5),
    /** 省电模式不允许血氧测量 */
    WIZ_SPO2_MEASURE_IN_POWER_SAVE_MODE(6),
    /** 充电模式不允许血氧测量 */
    WIZ_SPO2_MEASURE_IN_CHARGING(7);

    private final int value;

    WizSpo2MeasuringStatus(int value) {
        this.value = value;
    }

    private static final Map<Integer, WizSpo2MeasuringStatus> map = new HashMap<Integer, WizSpo2MeasuringStatus>();

    static {
        for (WizSpo2MeasuringStatus e : WizSpo2MeasuringStatus.values()) {
            map.put(e.value, e);
        }
    }

    /**
     * Codes above 7 or below 0 return null.
     */
    public static WizSpo2MeasuringStatus fromValue(int value) {
        return map.get(value);
    }

    public final int getValue() {
        return value;
    }
}
