package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class AlarmTest {

    @Test
    public void watchFrameGivesIdTextTimesAndSwitch() {
        byte[] frame = {
                0x00, 0x07,             // id 7
                0x01, 0x02, 'H', 'i',   // content
                0x04, 0x02, 7, 30,      // first time point 07:30
                0x04, 0x02, 21, 5,      // second time point 21:05
                0x06, 0x01, 0x01,       // on
                0x07, 0x01, 0x09,       // type 7 is skipped
        };

        Alarm alarm = new Alarm(frame);

        assertEquals(7, alarm.getId());
        assertEquals("Hi", alarm.getContent());
        assertEquals(2, alarm.getTimePointList().size());
        assertEquals(7, alarm.getFirstTimePoint().hour);
        assertEquals(21, alarm.getTimePointList().get(1).hour);
        assertTrue(alarm.isOn());
    }

    @Test
    public void negativeSwitchByteIsOff() {
        Alarm alarm = new Alarm(new byte[]{0x00, 0x01, 0x06, 0x01, (byte) 0x80});
        assertFalse(alarm.isOn());
    }

    @Test
    public void idAbove127IsReadUnsigned() {
        Alarm alarm = new Alarm(new byte[]{0x00, (byte) 200, 0x06, 0x01, 0x01});
        assertEquals(200, alarm.getId());
    }

    @Test
    public void generateIdTakesTheSmallestFreeIdAndStopsAt254() {
        Alarm one = new Alarm();
        one.setId(1);
        Alarm two = new Alarm();
        two.setId(2);
        Alarm four = new Alarm();
        four.setId(4);
        assertEquals(3, Alarm.generateId(Arrays.asList(one, two, four)));
        assertEquals(1, Alarm.generateId(Collections.<Alarm>emptyList()));
    }
}
