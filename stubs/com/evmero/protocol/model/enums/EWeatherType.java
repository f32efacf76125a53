// Stand-in for com.evmero.protocol.model.enums.EWeatherType of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public class EWeatherType {
    public static int getWeatherTypeByValue(int p0) {
        return 0;
    }
}
