// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit of the watch vendor SDK (not available here): Celsius (0) or Fahrenheit (1)
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum WeatherUnit {
    Centigrade(0),
    Fahrenheit(1);

    private final int value;

    WeatherUnit(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static WeatherUnit valueOf(int value) {
        for (WeatherUnit v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
