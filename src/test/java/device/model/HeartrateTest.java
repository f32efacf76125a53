package device.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HeartrateTest {

    @Test
    public void recordGivesIndexSecondsAsMillisAndUnsignedBpm() {
        // index 0x0102, time 0x01020304 s little-endian, bpm 200 (a negative byte)
        byte[] frame = {0x02, 0x01, 0x04, 0x03, 0x02, 0x01, (byte) 200};

        Heartrate heartrate = new Heartrate(frame);

        assertEquals(0x0102, heartrate.index);
        assertEquals(0x01020304L * 1000L, heartrate.time);
        assertEquals(200, heartrate.bpm);
    }

    @Test
    public void sleepPointReadsOnlyTheFieldsItsBytesHold() {
        SleepPoint shortPoint = new SleepPoint(new byte[]{0x05, 0x00, 0x10, 0x00, 0x00});
        assertEquals(5, shortPoint.index);
        assertEquals(0L, shortPoint.time);
        assertEquals(null, shortPoint.state);

        SleepPoint none = new SleepPoint(null);
        assertEquals(0, none.index);
    }
}
