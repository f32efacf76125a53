/*
 * Carries one switch value for the TP test as a one-byte payload. getPayLoad writes the value and
 * fromList reads it back from byte 0.
 */
package com.lormeza.syncservice.sdk.beans.factory;

import com.lormeza.syncservice.sdk.beans.HeadBean;

import format.StringFormatter;

/**
 * 用于TP测试的开关
 */
public class FactoryTpTest extends HeadBean {

    int TpTestSwitch = 0;
    int length = 1;
    int version = 0x01;

    public FactoryTpTest() {
    }

    public FactoryTpTest(byte[] bytes) {
        super(bytes);
    }

    @Override
    public byte[] getPayLoad() {
        // Only the low 8 bits of the switch are sent, so 256 goes out as 0.
        return new byte[]{(byte) (TpTestSwitch)};
    }

    @Override
    public void fromList(byte[] bytes) {
        // Read signed, so a byte of 0xFF comes back as -1 rather than 255.
        TpTestSwitch = bytes[0];
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FactoryTpTest{");
        builder.append("TpTestSwitch=");
        return StringFormatter.append(builder, this.TpTestSwitch, '}');
    }


}
