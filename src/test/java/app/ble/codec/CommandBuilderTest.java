package app.ble.codec;

import static org.junit.Assert.assertEquals;

import com.evmero.protocol.model.datas.TimeData;
import java.util.Arrays;
import org.junit.Test;

public class CommandBuilderTest {

    @Test
    public void timePacketCarriesTheYearAfter2000AndTheClockOneByteEach() {
        TimeData time = new TimeData(2024, 3, 15, 7, 30, 0);

        assertEquals(Arrays.asList((byte) 0x21, (byte) 5, (byte) 24, (byte) 3, (byte) 15, (byte) 7, (byte) 30),
                CommandBuilder.INSTANCE.buildTimePacket((byte) 0x21, time));
    }

    @Test
    public void rangePacketKeepsTheLowByteOfStartAndEnd() {
        assertEquals(Arrays.asList((byte) 0x31, (byte) 2, (byte) 22, (byte) 0x2C),
                CommandBuilder.INSTANCE.buildRangePacket((byte) 0x31, "22-300"));
    }
}
