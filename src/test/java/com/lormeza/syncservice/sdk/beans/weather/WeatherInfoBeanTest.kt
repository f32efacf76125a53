package com.lormeza.syncservice.sdk.beans.weather

import org.junit.Assert.assertArrayEquals
import org.junit.Test

/** Today's weather as sent to the watch: the pressure is the 16-bit little-endian field at bytes 9-10. */
class WeatherInfoBeanTest {

    @Test
    fun aPressureOf1013HectopascalsIsSentAs1013() {
        val bean = WeatherInfoBean()
        bean.setAtmosphericPressure(1013)

        val payload = bean.payLoad

        assertArrayEquals(byteArrayOf(0xF5.toByte(), 0x03), payload.copyOfRange(9, 11))
    }
}
