package com.pritezo.melritec.sdk.v2.features;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.sms.FcSendSms;
import app.sms.TaggedValue;

import com.pritezo.melritec.sdk.exception.FcFormatException;
import com.pritezo.melritec.sdk.v2.model.config.FcDeviceInfo;

import fc.dial.push.FcDialPushInfo;
import fc.dial.push.FcDialSpace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.GregorianCalendar;

import packet.CommandRequest;
import po.WatchDialManager;
import watch.config.DeviceConfigParser;

/** The MelriTec watch protocol: a setting command encoded, the watch's packets and dial report decoded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DevicePacketParserTest {
    private final DevicePacketParser parser = new DevicePacketParser();

    private TaggedValue parse(int category, int command, byte[] payload) {
        return parser.parse(new CommandRequest((byte) category, (byte) command, payload));
    }

    @Test
    public void settingCommandCarriesTheKeyInTheV2FormAndKey16SendsOneOne() {
        CommandRequest v2 = DeviceConfigParser.buildSettingCommand(0x0123, 7, true);
        assertEquals(5, v2.commandId);
        assertEquals(35, v2.keyId);
        assertArrayEquals(new byte[]{0x01, 0x23, 5, 7}, v2.payload);
        assertArrayEquals(new byte[]{0, 0, 1, 1}, DeviceConfigParser.buildSettingCommand(16, 9, false).payload);
    }

    @Test
    public void watchPacketsDecodeToTheirTagsAndValues() {
        TaggedValue text = parse(2, 0x95, new byte[]{3, 'a', 'b', 'c', 'd'});
        assertEquals(12, text.type);
        assertEquals("abc", text.value);

        TaggedValue sms = parse(2, 0xBE, "\u0002hi\u0001x".getBytes(StandardCharsets.US_ASCII));
        assertEquals(13, sms.type);
        assertEquals(new FcSendSms("hi", "x"), sms.value);

        TaggedValue address = parse(2, 0x84, new byte[]{0x01, 0x02, 0x03, 0x0A, 0x0B, (byte) 0xCC});
        assertEquals("01:02:03:0A:0B:CC", address.value);

        // A time the phone encodes comes back from the watch's 0x05/0x44 report in seconds.
        long time = new GregorianCalendar(2024, 2, 15, 10, 30, 45).getTimeInMillis();
        byte[] report = new byte[11];
        report[2] = 4;
        System.arraycopy(DeviceConfigParser.encodeTimestamp(time), 0, report, 3, 4);
        assertEquals(new WatchDialManager((int) (time / 1000), 4), parse(5, 0x44, report).value);
    }

    @Test
    public void malformedOrUnknownPacketsGiveNothing() {
        assertNull(parse(2, 0x95, new byte[]{9, 'a'}));        // length past the payload
        assertNull(parse(2, 0x95, new byte[]{0}));             // empty text
        assertNull(parse(2, 0xBE, new byte[]{2, 'h', 'i', 0})); // empty second string
        assertNull(parse(2, 0x84, new byte[]{1, 2, 3}));       // not an address
        assertNull(parse(5, 0x44, new byte[10]));              // report too short
        assertNull(parse(9, 0x01, null));                      // unknown category
    }

    @Test
    public void dialReportWithUniqueIdsTakesTheSelectedEntrysValueAndMarksFlaggedSpaces() {
        byte[] config = new byte[38];
        config[34] = 0x10; // config bit 284: dial spaces carry unique ids
        FcDeviceInfo info = new FcDeviceInfo(config);
        byte[] payload = {
                0, 7, 0, 2, 0, 4, 0, 1, /* lcd */ 1, /* tool version */ 1, 5, /* spaces */ 2,
                1, 0x01, 0x01, 0, 3, 2,
                1, 0x02, 0x02, 0, 9, 3,
        };

        FcDialPushInfo dial = DeviceConfigParser.parseDialConfig(new CommandRequest((byte) 5, (byte) 0x40, payload), null, info);

        assertEquals(7, dial.getUiNum());
        assertEquals(2, dial.getUiSerial());
        assertEquals("1.5", dial.getToolVersion());
        assertEquals(240, dial.getShape().getWidth());
        assertEquals(1, dial.getCurrentPosition());
        assertEquals(9, dial.getCurrentBinVersion());
        FcDialSpace first = dial.getDialSpaces().get(0);
        FcDialSpace second = dial.getDialSpaces().get(1);
        assertEquals(257, first.getDialNum());
        assertEquals((byte) 0xA1, first.getBinFlag());
        assertEquals(64, first.getSpaceSize());
        assertEquals(514, second.getDialNum());
        assertEquals((byte) 0xA5, second.getBinFlag());
        assertEquals(96, second.getSpaceSize());
    }

    @Test(expected = FcFormatException.class)
    public void dialReportShorterThanItsHeaderIsRefused() {
        DeviceConfigParser.parseDialConfig(new CommandRequest((byte) 5, (byte) 0x40, new byte[10]), null, new FcDeviceInfo(null));
    }
}
