// Stand-in for com.evmero.protocol.model.enums.EWeatherType of the watch vendor SDK (not available here): the
// temperature unit the watch shows, 0 for Celsius and 1 for Fahrenheit.
package com.evmero.protocol.model.enums;

public enum EWeatherType {
    C(0), F(1);

    private final int value;

    EWeatherType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static EWeatherType getWeatherTypeByValue(int value) {
        return value == 1 ? F : C;
    }
}
