/*
 * Keeps a device's list of text alarms in step with a local store (TextAlarmSp) over Bluetooth LE.
 * To add, edit or delete an alarm, the code encodes one record, computes a CRC list key over the
 * whole list as it would stand after the change, and sends the key with the record in one write or
 * in MTU-sized frames; the expected list and key are held in fields. handleResponse dispatches
 * replies on byte 1, commits a pending list only when the device echoes the matching key, and
 * reassembles multi-frame replies with joinFrames and the record walk in parseAlarms. For changes
 * made on the device, it updates the store and sends back the new list key. Command 3 replies read
 * pendingKey, which only the list request sets, so that request must come first.
 */
package app.bluetooth.device;

import android.content.Context;

import util.BodyByteUtils;

import com.evmero.protocol.listener.data.ITextAlarmDataListener;
import com.evmero.protocol.model.datas.TextAlarmData;
import com.evmero.protocol.model.datas.TimeData;
import com.evmero.protocol.model.enums.EMultiAlarmOprate;
import com.evmero.protocol.model.settings.Alarm2Setting;
import com.evmero.protocol.model.settings.TextAlarm2Setting;
import com.evmero.protocol.shareprence.VpSpGetUtil;
import com.evmero.protocol.util.Alarm2Util;
import com.evmero.protocol.util.TextAlarmSp;
import com.evmero.protocol.util.VpBleByteUtil;

import ble.ResponseCallback;
import app.ble.codec.DateUtil;
import tasks.DispatchTask;
import unnamed.HexParser;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Each request method stores the client, address and response callback in fields; handleResponse
 * sets only the address and reuses the client and callback from the last request when it replies.
 */
public final class TextAlarmSyncer extends com.evmero.protocol.a_2 {
    public String address;
    public com.inuker.bluetooth.library.a_2 client;
    public ITextAlarmDataListener dataListener;
    /**
     * Size in bytes of each outgoing frame, taken from the stored MTU value, with 20 used when the
     * stored value is -1.
     */
    public int mtuSize;
    public ResponseCallback writeResponse;
    /**
     * Frames of a command 3 reply, restarted whenever a frame with index 1 arrives.
     */
    public final ArrayList settingFrames = new ArrayList();
    /**
     * Frames of a command 5 list, restarted whenever a frame with index 1 arrives.
     */
    public final ArrayList listFrames = new ArrayList();
    /**
     * Last alarm decoded during the command 5 record walk; if it is still null after the walk,
     * nothing is saved or sent.
     */
    public TextAlarm2Setting lastParsed = null;
    /**
     * List as it would stand after a delete, built in buildAlarmPacket with deleteKey; saved to
     * the store only when a command 1 ack echoes deleteKey.
     */
    public List<TextAlarm2Setting> remainingAlarms = null;
    public byte[] deleteKey = null;
    /**
     * Same as remainingAlarms and deleteKey, but for add and edit requests, and checked under
     * command 2.
     */
    public List<TextAlarm2Setting> updatedAlarms = null;
    public byte[] updateKey = null;
    /**
     * List passed to the list request and its key; the first frame of a command 3 reply must echo
     * pendingKey.
     */
    public List<TextAlarm2Setting> pendingAlarms = null;
    public byte[] pendingKey = null;
    /**
     * Frames of a command 4 push, restarted on the frame with index 1.
     */
    public final ArrayList updateFrames = new ArrayList();
    /**
     * Shared output of parseAlarms and the command 5 walk; both clear it first, so each reply
     * replaces the previous result.
     */
    public final ArrayList parsedAlarms = new ArrayList();
    /**
     * Alarm given to the delete entry point; after a matching delete ack, its id is removed from
     * the store and the field is cleared.
     */
    public TextAlarm2Setting pendingSetting = null;

    /**
     * Gives the listener a SETTING_FAIL event that carries the stored list for the syncer's
     * address; dataListener must be non-null.
     */
    public static void notifySettingFail(TextAlarmSyncer textAlarmSyncer) {
        textAlarmSyncer.dataListener.onAlarmDataChangeListListener(new TextAlarmData(EMultiAlarmOprate.SETTING_FAIL, TextAlarmSp.getInstance(textAlarmSyncer.a_5).getTextAlarmSetting(textAlarmSyncer.address)));
    }

    /**
     * Gives the listener a CLEAR_FAIL event that carries the stored list for the syncer's address;
     * dataListener must be non-null.
     */
    public static void notifyClearFail(TextAlarmSyncer textAlarmSyncer) {
        textAlarmSyncer.dataListener.onAlarmDataChangeListListener(new TextAlarmData(EMultiAlarmOprate.CLEAR_FAIL, TextAlarmSp.getInstance(textAlarmSyncer.a_5).getTextAlarmSetting(textAlarmSyncer.address)));
    }

    /**
     * Builds the same SETTING_FAIL event as notifySettingFail.
     */
    public static void reportSettingFail(TextAlarmSyncer textAlarmSyncer) {
        textAlarmSyncer.dataListener.onAlarmDataChangeListListener(new TextAlarmData(EMultiAlarmOprate.SETTING_FAIL, TextAlarmSp.getInstance(textAlarmSyncer.a_5).getTextAlarmSetting(textAlarmSyncer.address)));
    }

    /**
     * Builds the same CLEAR_FAIL event as notifyClearFail.
     */
    public static void reportClearFail(TextAlarmSyncer textAlarmSyncer) {
        textAlarmSyncer.dataListener.onAlarmDataChangeListListener(new TextAlarmData(EMultiAlarmOprate.CLEAR_FAIL, TextAlarmSp.getInstance(textAlarmSyncer.a_5).getTextAlarmSetting(textAlarmSyncer.address)));
    }

    // Record layout: 0xA1 header, 0xB1 block (id, state, repeat, time, date), 0xB2 block (UTF-8 text)
    public static byte[] encodeAlarm(TextAlarm2Setting textAlarm2Setting) {
        // Every size in the record comes from the byte length of the content, so the content must
        // be non-null.
        String content = textAlarm2Setting.getContent();
        byte[] bytes = new byte[0];
        try {
            // If UTF-8 were unavailable, bytes would stay empty and the record would carry no
            // text.
            bytes = content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        int length = bytes.length;
        // Fourteen fixed bytes come before the text: the A1 tag and length, the B1 tag and length,
        // eight B1 data bytes, and the B2 tag and length. For content "Hi" (2 bytes) the record is
        // 16 bytes long and record[1] is 14.
        int i = length + 14;
        byte[] record = new byte[i];
        record[0] = -95;
        // The header length leaves out the two header bytes themselves.
        record[1] = (byte) (i - 2);
        record[2] = -79;
        // This 8 counts the B1 data bytes, from index 4 through 11.
        record[3] = 8;
        record[4] = (byte) textAlarm2Setting.getAlarmId();
        record[5] = (byte) (textAlarm2Setting.isOpen ? 1 : 0);
        // The repeat mask, hour and minute each take one byte.
        record[6] = VpBleByteUtil.loUint16((short) textAlarm2Setting.getRepeatIntStatus());
        int alarmHour = textAlarm2Setting.getAlarmHour();
        int alarmMinute = textAlarm2Setting.getAlarmMinute();
        record[7] = VpBleByteUtil.loUint16((short) alarmHour);
        record[8] = VpBleByteUtil.loUint16((short) alarmMinute);
        String unRepeatDate = textAlarm2Setting.getUnRepeatDate();
        int year;
        int month;
        int day;
        // A date is sent only for a non-repeating alarm whose date is not the placeholder; every
        // other alarm sends zero for year, month and day.
        if (textAlarm2Setting.getRepeatIntStatus() == 0 && !unRepeatDate.equals("0000-00-00")) {
            TimeData timeData = DateUtil.parseDate(unRepeatDate);
            year = timeData.getYear();
            // The year goes out as an offset from 2000, so 2024 becomes 24; a year of 2000 or less
            // passes through unchanged.
            if (year > 2000) {
                year -= 2000;
            }
            month = timeData.getMonth();
            day = timeData.getDay();
        } else {
            day = 0;
            year = 0;
            month = 0;
        }
        record[9] = VpBleByteUtil.loUint16((short) year);
        record[10] = VpBleByteUtil.loUint16((short) month);
        record[11] = VpBleByteUtil.loUint16((short) day);
        // The B2 text block starts right after the eight B1 data bytes: tag at 12, length at 13,
        // text from 14.
        record[12] = -78;
        record[13] = (byte) length;
        System.arraycopy(bytes, 0, record, 14, length);
        return record;
    }

    /**
     * An ack must be longer than 8 bytes so that the result byte 6 and the key bytes 7 and 8 can
     * be read; byte 4 must be -96 and byte 5 must be 3.
     */
    public static boolean isListAck(byte[] frame) {
        return frame.length > 8 && frame[4] == -96 && frame[5] == 3;
    }

    /**
     * Reverses the B1 and B2 blocks of encodeAlarm; null comes back unless the data has at least
     * ten bytes and starts with the B1 tag. The year is always data[7] plus 2000, so a zero date
     * decodes as year 2000 with zero month and day.
     */
    public final TextAlarm2Setting decodeAlarm(byte[] data) {
        if (data != null && data.length >= 10 && data[0] == -79) {
            boolean open = true;
            byte blockLength = data[1];
            byte alarmId = data[2];
            if (data[3] == 0) {
                open = false;
            }
            byte repeat = data[4];
            byte hour = data[5];
            byte minute = data[6];
            int year = data[7] + 2000;
            byte month = data[8];
            byte day = data[9];
            String content;
            // The text is optional: if the B2 tag is not at index 10, or its length runs past the
            // end of the data, the content is empty instead of failing. For example, 14 bytes with
            // data[11] equal to 2 yield two text bytes.
            if (data.length >= 12 && data[10] == -78) {
                byte contentLength = data[11];
                if (contentLength >= 0 && contentLength <= data.length - 12) {
                    byte[] contentBytes = new byte[contentLength];
                    System.arraycopy(data, 12, contentBytes, 0, contentLength);
                    try {
                        content = new String(contentBytes, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        content = "";
                    }
                } else {
                    content = "";
                }
            } else {
                content = "";
            }
            TextAlarm2Setting textAlarm2Setting = new TextAlarm2Setting();
            textAlarm2Setting.setBluetoothAddress(this.address);
            textAlarm2Setting.setContent(content);
            textAlarm2Setting.setAlarmHour(hour);
            textAlarm2Setting.setAlarmMinute(minute);
            textAlarm2Setting.setAlarmId(alarmId);
            textAlarm2Setting.setOpen(open);
            // The flag joins the address and the numeric id (id 3 gives the address followed by
            // "-3"); buildAlarmPacket matches deletes on this flag together with the content.
            textAlarm2Setting.setMAFlag(this.address + "-" + (int) alarmId);
            // Repeat bits as a seven-character binary string, padded with leading zeros
            String repeatStatus = "0000000";
            // Example: repeat 5 gives "101"; cutting three characters from the front of the
            // ten-character joined string leaves "0000101".
            if (repeat <= 127) {
                String binaryString = Integer.toBinaryString(repeat);
                repeatStatus = HexParser.concat("0000000", binaryString).substring(binaryString.length());
            }
            textAlarm2Setting.setRepeatStatus(repeatStatus);
            // The date text is year-month-day, and the "0" join gives a one-digit month or day a
            // leading zero.
            String yearText = "" + year;
            String monthText = androidx.appcompat.view.menu.TextAndNumber.join("", month);
            String dayText = androidx.appcompat.view.menu.TextAndNumber.join("", day);
            textAlarm2Setting.setUnRepeatDate(yearText + "-" + (month < 10 ? androidx.appcompat.view.menu.TextAndNumber.join("0", month) : monthText) + "-"
                    + (day < 10 ? androidx.appcompat.view.menu.TextAndNumber.join("0", day) : dayText));
            return textAlarm2Setting;
        }
        return null;
    }

    // Concatenates the frames, dropping each 4-byte frame header
    public final byte[] joinFrames(List<byte[]> list) {
        // An empty list gives null, which parseAlarms treats as no data.
        if (list.size() <= 0) {
            return null;
        }
        ArrayList bodies = new ArrayList();
        int i = 0;
        for (byte[] frame : list) {
            // Each frame loses its 4-byte header; frames of 20 and 12 bytes give bodies of 16 and
            // 8 bytes and a 24-byte result.
            int length = Math.max(frame.length - 4, 0);
            i += length;
            byte[] body = new byte[length];
            System.arraycopy(frame, 4, body, 0, body.length);
            bodies.add(body);
        }
        byte[] joined = new byte[i];
        int offset = 0;
        for (int index = 0; index < bodies.size(); index++) {
            byte[] body = (byte[]) bodies.get(index);
            // The write offset is the sum of the earlier body lengths, so the bodies stay in frame
            // order.
            if (index > 0) {
                offset += ((byte[]) bodies.get(index - 1)).length;
            }
            System.arraycopy(body, 0, joined, offset, body.length);
        }
        return joined;
    }

    /**
     * Clears parsedAlarms, then decodes each record that follows the leading block, keeping only
     * records that decodeAlarm accepts.
     */
    public final void parseAlarms(byte[] data) {
        ArrayList alarms = this.parsedAlarms;
        alarms.clear();
        if (data != null) {
            // Byte 1 holds the length of the leading block, so records start at data[1]+2. An ack
            // body of -96, 3, result, key, key puts the first record at index 5.
            int i = data.length > 1 ? data[1] + 2 : data.length;
            // The walk stops at the first byte that is not the A1 tag, when fewer than two bytes
            // remain, or when a negative start index came from the length byte.
            while (i >= 0 && i < data.length - 1 && data[i] == -95) {
                i++;
                byte length = data[i];
                int start = i + 1;
                // A record length that is negative as a signed byte, or that runs past the end,
                // ends the walk; alarms already decoded are kept.
                if (length < 0 || length > data.length - start) {
                    break;
                }
                byte[] record = new byte[length];
                System.arraycopy(data, start, record, 0, length);
                i = start + length;
                TextAlarm2Setting decodeAlarm = decodeAlarm(record);
                if (decodeAlarm != null) {
                    decodeAlarm.toString();
                    alarms.add(decodeAlarm);
                }
            }
        }
    }

    /**
     * Builds an 8-byte header followed by the record. op 2 adds an alarm, op 1 deletes one and op
     * -1 edits one, and each of these also prepares the list and key that handleResponse will
     * check.
     */
    public final byte[] buildAlarmPacket(TextAlarm2Setting textAlarm2Setting, byte op) {
        byte[] encodeAlarm = encodeAlarm(textAlarm2Setting);
        int length = encodeAlarm.length;
        byte[] packet = new byte[length + 8];
        packet[0] = -71;
        // An edit (-1) goes out as 2, the same command as an add, so both acks arrive under
        // command 2 and are checked against updateKey.
        packet[1] = op == -1 ? (byte) 2 : op;
        // Frame count 1 and frame index 1 mark a packet that fits in one write.
        packet[2] = 1;
        packet[3] = 1;
        packet[4] = -96;
        packet[5] = 2;
        byte[] listKey = new byte[2];
        // Add: the key covers the stored list plus the new alarm; the store itself is not changed
        // until the ack matches.
        if (op == 2) {
            List<TextAlarm2Setting> textAlarmSetting = TextAlarmSp.getInstance(this.a_5).getTextAlarmSetting(this.address);
            textAlarmSetting.add(textAlarm2Setting);
            this.updatedAlarms = textAlarmSetting;
            listKey = encodeAlarmList(textAlarmSetting);
            this.updateKey = listKey;
            for (TextAlarm2Setting alarm : this.updatedAlarms) {
                alarm.toString();
            }
            Arrays.toString(VpBleByteUtil.byte2HexToStrArr(this.updateKey));
        } else if (op != -1) {
            if (op == 1) {
                List<TextAlarm2Setting> textAlarmSetting2 = TextAlarmSp.getInstance(this.a_5).getTextAlarmSetting(this.address);
                TextAlarm2Setting removed = null;
                for (TextAlarm2Setting alarm : textAlarmSetting2) {
                    // A delete matches on both flag and content, and the last match wins; if
                    // nothing matches, the key covers the unchanged list.
                    if (textAlarm2Setting.getMAFlag().equals(alarm.getMAFlag()) && textAlarm2Setting.getContent().equals(alarm.getContent())) {
                        removed = alarm;
                    }
                }
                if (removed != null) {
                    removed.toString();
                    textAlarmSetting2.remove(removed);
                }
                this.remainingAlarms = textAlarmSetting2;
                listKey = encodeAlarmList(textAlarmSetting2);
                this.deleteKey = listKey;
                Arrays.toString(VpBleByteUtil.byte2HexToStrArr(listKey));
            }
        } else {
            // Edit: the stored alarm with the same id is replaced, the last matching index
            // winning; if no id matches, the unchanged list is still recorded as updatedAlarms.
            List<TextAlarm2Setting> textAlarmSetting3 = TextAlarmSp.getInstance(this.a_5).getTextAlarmSetting(this.address);
            int i = -1;
            for (int index = 0; index < textAlarmSetting3.size(); index++) {
                if (textAlarmSetting3.get(index).getAlarmId() == textAlarm2Setting.getAlarmId()) {
                    i = index;
                }
            }
            if (i >= 0) {
                textAlarmSetting3.set(i, textAlarm2Setting);
            }
            this.updatedAlarms = textAlarmSetting3;
            listKey = encodeAlarmList(textAlarmSetting3);
            this.updateKey = listKey;
            Arrays.toString(VpBleByteUtil.byte2HexToStrArr(listKey));
        }
        // The list key takes bytes 6 and 7, and the record starts at byte 8.
        packet[6] = listKey[0];
        packet[7] = listKey[1];
        System.arraycopy(encodeAlarm, 0, packet, 8, length);
        return packet;
    }

    // CRC16 over all encoded alarms, used as the list key
    public final byte[] encodeAlarmList(List<TextAlarm2Setting> list) {
        // The records are joined in list order, so reordering the same alarms changes the key; an
        // empty list gives the CRC of an empty array.
        byte[] key = new byte[2];
        ArrayList records = new ArrayList();
        int i = 0;
        for (int index = 0; index < list.size(); index++) {
            TextAlarm2Setting textAlarm2Setting = list.get(index);
            byte[] encodeAlarm = encodeAlarm(textAlarm2Setting);
            textAlarm2Setting.getAlarmId();
            Arrays.toString(VpBleByteUtil.byte2HexToStrArr(encodeAlarm));
            i += encodeAlarm.length;
            records.add(encodeAlarm);
        }
        byte[] joined = new byte[i];
        int offset = 0;
        for (int index = 0; index < records.size(); index++) {
            byte[] record = (byte[]) records.get(index);
            // The offset grows by the length of the previous record, so records sit back to back.
            offset += index == 0 ? 0 : ((byte[]) records.get(index - 1)).length;
            System.arraycopy(record, 0, joined, offset, record.length);
        }
        Arrays.toString(VpBleByteUtil.byte2HexToStrArr(joined));
        int alarmCrc16 = Alarm2Util.getAlarmCrc16(joined);
        // key[0] comes from loUint16 and key[1] from hiUint16; handleResponse compares reply bytes
        // 7 and 8 in this order.
        key[0] = VpBleByteUtil.loUint16((short) alarmCrc16);
        key[1] = VpBleByteUtil.hiUint16((short) alarmCrc16);
        return key;
    }

    @Override // com.evmero.protocol.a_2
    public final void a(com.inuker.bluetooth.library.a_2 client, String mac, ResponseCallback response, TextAlarm2Setting alarm) {
        // Delete entry point: the alarm goes into pendingSetting so that a matching delete ack can
        // drop its id from the store; the request then goes out with op 1.
        super.a(client, mac, response, alarm);
        this.pendingSetting = alarm;
        this.client = client;
        this.address = mac;
        this.writeResponse = response;
        a(client, mac, response, alarm, (byte) 1);
    }

    @Override // com.evmero.protocol.a_2
    public final void a(com.inuker.bluetooth.library.a_2 client, String mac, ResponseCallback response, TextAlarm2Setting alarm, byte op) {
        super.a(client, mac, response, alarm, op);
        this.address = mac;
        this.client = client;
        this.writeResponse = response;
        VpSpGetUtil.getVpSpVariInstance(this.a_5).getMtuValue();
        int mtuValue = VpSpGetUtil.getVpSpVariInstance(this.a_5).getMtuValue();
        this.mtuSize = mtuValue;
        // -1 means no MTU is stored, and 20 is used instead.
        if (mtuValue == -1) {
            this.mtuSize = 20;
        }
        // The threshold tests the stored value, not mtuSize, so a stored -1 always takes the
        // framed path.
        if (mtuValue >= 82) {
            send(buildAlarmPacket(alarm, op), this.client, mac, response);
            return;
        }
        // Small MTU: the record is sent in numbered frames
        byte[] packet = buildAlarmPacket(alarm, op);
        Arrays.toString(VpBleByteUtil.byte2HexToStrArr(packet));
        // Example: a 10-byte text gives a 24-byte record and a 32-byte packet; length is 28,
        // chunkSize with an MTU of 20 is 16, so there are 2 frames.
        int length = packet.length - 4;
        int chunkSize = this.mtuSize - 4;
        int frameCount = (length % chunkSize == 0 ? 0 : 1) + (length / chunkSize);
        byte[] payload = null;
        try {
            byte[] encodeAlarm = encodeAlarm(alarm);
            // The payload is the packet without its first four bytes, rebuilt from a fresh encode:
            // -96, 2, the key, then the record (28 bytes in the example).
            payload = new byte[encodeAlarm.length + 4];
            payload[0] = -96;
            payload[1] = 2;
            // The frames carry the same list key as the single-write packet
            payload[2] = packet[6];
            payload[3] = packet[7];
            System.arraycopy(encodeAlarm, 0, payload, 4, encodeAlarm.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int frame = 0;
        while (frame < frameCount) {
            int frameSize = this.mtuSize;
            // Every frame is a full mtuSize long, so the last one is zero-padded; in the example,
            // frame 2 carries payload bytes 16 to 27 followed by four zeros.
            byte[] chunk = new byte[frameSize];
            chunk[0] = -71;
            chunk[1] = op == -1 ? (byte) 2 : op;
            // Frame count and 1-based index; handleResponse uses the same two bytes to spot the
            // first and last frame of a reply.
            chunk[2] = (byte) frameCount;
            chunk[3] = (byte) (frame + 1);
            int capacity = frameSize - 4;
            int payloadLength = payload.length;
            int offset = frame * capacity;
            System.arraycopy(payload, offset, chunk, 4, Math.min(capacity, payloadLength - offset));
            send(chunk, this.client, mac, response);
            frame++;
        }
    }

    @Override // com.evmero.protocol.a_2
    public final void a(com.inuker.bluetooth.library.a_2 client, String mac, ResponseCallback response, List<TextAlarm2Setting> textAlarms) {
        // List request: only the key of the given list is sent, in a 20-byte request whose bytes 2
        // and 3 and everything after byte 7 stay zero; pendingKey keeps the key for the command 3
        // check.
        super.a(client, mac, response, textAlarms);
        this.address = mac;
        this.client = client;
        this.writeResponse = response;
        this.pendingAlarms = textAlarms;
        byte[] request = new byte[20];
        request[0] = -71;
        request[1] = 3;
        byte[] encodeAlarmList = encodeAlarmList(textAlarms);
        Arrays.toString(VpBleByteUtil.byte2HexToStrArr(encodeAlarmList));
        this.pendingKey = encodeAlarmList;
        request[4] = -96;
        request[5] = 2;
        request[6] = encodeAlarmList[0];
        request[7] = encodeAlarmList[1];
        send(request, client, mac, response);
    }

    /**
     * Dispatches on byte 1 after storing the context, listener and address. Commands 1 and 2
     * confirm this syncer's own requests, command 3 answers the list request, and commands 4 to 7
     * report changes made on the device.
     */
    public final void handleResponse(String mac, Context context, ITextAlarmDataListener textAlarmListener, byte[] response) {
        this.a_5 = context;
        this.dataListener = textAlarmListener;
        this.address = mac;
        byte command = response[1];
        ArrayList alarms = this.parsedAlarms;
        switch (command) {
            // Delete ack, checked by result byte 6: 0 passes an n_2 task to a; 1 with bytes 7 and
            // 8 equal to deleteKey commits; any other result passes a TextAlarmClearFailNotifier
            // task. Frames that are not acks are ignored.
            case 1:
                if (isListAck(response)) {
                    byte deleteResult = response[6];
                    Arrays.toString(VpBleByteUtil.byte2HexToStrArr(new byte[]{response[7], response[8]}));
                    if (deleteResult != 0) {
                        if (deleteResult == 1 && this.deleteKey != null && response[7] == this.deleteKey[0] && response[8] == this.deleteKey[1]) {
                            if (this.pendingSetting != null) {
                                // Commit order: drop the pending alarm's id, clear pendingSetting
                                // so a repeated ack cannot drop it again, save remainingAlarms,
                                // then pass the task on.
                                TextAlarmSp.getInstance(this.a_5).deleteAlarmId(mac, this.pendingSetting.getAlarmId());
                                this.pendingSetting.toString();
                                this.pendingSetting = null;
                            }
                            TextAlarmSp.getInstance(this.a_5).saveTextAlarmList(this.remainingAlarms);
                            if (this.dataListener != null) {
                                a(new com.tencent.qgame.animplayer.TextAlarmClearSuccessTask(this, 1));
                                return;
                            }
                            return;
                        }
                        if (this.dataListener != null) {
                            a(new androidx.camera.video.internal.encoder.TextAlarmClearFailNotifier(this, 1));
                            return;
                        }
                        return;
                    }
                    if (this.dataListener != null) {
                        a(new com.tencent.qgame.animplayer.n_2(this, 2));
                        return;
                    }
                    return;
                }
                return;
            // Add or edit ack, with the same result rules as command 1 but checked against
            // updateKey; a match saves updatedAlarms to the store.
            case 2:
                if (isListAck(response)) {
                    Arrays.toString(VpBleByteUtil.byte2HexToStrArr(new byte[]{response[7], response[8]}));
                    byte updateResult = response[6];
                    if (updateResult != 0) {
                        if (updateResult == 1 && this.updateKey != null && response[7] == this.updateKey[0] && response[8] == this.updateKey[1]) {
                            TextAlarmSp.getInstance(this.a_5).saveTextAlarmList(this.updatedAlarms);
                            for (TextAlarm2Setting textAlarm2Setting : this.updatedAlarms) {
                                textAlarm2Setting.toString();
                            }
                            if (this.dataListener != null) {
                                a(new androidx.camera.core.processing.TextAlarmSettingSuccessNotifier(this, 2));
                                return;
                            }
                            return;
                        }
                        if (this.dataListener != null) {
                            a(new androidx.camera.core.processing.TextAlarmSettingFailNotifier(this, 1));
                            return;
                        }
                        return;
                    }
                    if (this.dataListener != null) {
                        a(new androidx.camera.camera2.internal.TextAlarmSettingRefusedNotifier(this, 2));
                        return;
                    }
                    return;
                }
                return;
            // Reply to the list request, possibly spread over several frames.
            case 3:
                byte frameCount = response[2];
                byte frameIndex = response[3];
                ArrayList frames = this.settingFrames;
                // Frame 1 restarts both the frame buffer and the parsed result.
                if (frameIndex == 1) {
                    if (!frames.isEmpty()) {
                        frames.clear();
                    }
                    alarms.clear();
                }
                frames.add(response);
                // Only the first frame is checked as an ack. A key equal to pendingKey passes a
                // StoredTextAlarmsNotifier task whatever byte 6 holds, a different key passes
                // nothing, and a first frame that is not an ack passes an AlarmReadFailNotifyTask.
                if (response[3] == 1) {
                    if (isListAck(response)) {
                        Arrays.toString(VpBleByteUtil.byte2HexToStrArr(new byte[]{response[7], response[8]}));
                        byte[] listKey = this.pendingKey;
                        if (listKey[0] == response[7] && listKey[1] == response[8]) {
                            if (this.dataListener == null) {
                                return;
                            }
                            if (response[6] == 1) {
                                a(new androidx.camera.core.processing.StoredTextAlarmsNotifier(this, 1));
                            } else {
                                a(new androidx.camera.core.processing.StoredTextAlarmsNotifier(this, 1));
                            }
                        }
                    } else if (this.dataListener != null) {
                        a(new AlarmReadFailNotifyTask(this));
                    }
                }
                // On the last frame the bodies are joined and parsed; if any alarms come back, the
                // list is saved and a TextAlarmReadSuccessNotifier task is passed on.
                if (frameCount == frameIndex) {
                    byte[] joinFrames = joinFrames(frames);
                    parseAlarms(joinFrames);
                    if (alarms.size() <= 0) {
                        if (this.dataListener != null) {
                            // With no alarms, a ReadFailNotifier task goes out only if the joined
                            // data is missing or short, or if both joined bytes 2 and 3
                            // (first-frame bytes 6 and 7) are nonzero; a zero in either is taken
                            // as an empty list and nothing is reported.
                            if (joinFrames == null || joinFrames.length < 4 || !(joinFrames[2] == 0 || joinFrames[3] == 0)) {
                                a(new ReadFailNotifier(this));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    TextAlarmSp.getInstance(this.a_5).saveTextAlarmList(alarms);
                    if (this.dataListener != null) {
                        a(new androidx.camera.core.processing.TextAlarmReadSuccessNotifier(this, 1));
                        return;
                    }
                    return;
                }
                return;
            // Change pushed by the device: the frames are collected, and on the last frame exactly
            // one parsed alarm is required; any other count passes a TextAlarmReadFailTask.
            case 4:
                byte updateCount = response[2];
                byte updateIndex = response[3];
                int isFirst = updateIndex == 1 ? 1 : 0;
                int isLast = updateIndex == updateCount ? 1 : 0;
                ArrayList updates = this.updateFrames;
                if (isFirst != 0) {
                    updates.clear();
                    byte keyLow = response[7];
                }
                updates.add(response);
                if (isLast != 0) {
                    parseAlarms(joinFrames(updates));
                    if (alarms.size() == 1) {
                        Alarm2Setting changed = (TextAlarm2Setting) alarms.get(0);
                        List<TextAlarm2Setting> storedAlarms = TextAlarmSp.getInstance(this.a_5).getTextAlarmSetting(mac);
                        Iterator<TextAlarm2Setting> iterator = storedAlarms.iterator();
                        while (iterator.hasNext()) {
                            Alarm2Setting next = iterator.next();
                            if (next.getAlarmId() == changed.getAlarmId()) {
                                next.getMAFlag();
                                // Only the on/off state is copied onto the stored alarms with the
                                // same id; the other fields of the pushed alarm are not kept.
                                next.setOpen(changed.isOpen);
                            }
                        }
                        TextAlarmSp.getInstance(this.a_5).saveTextAlarmList(storedAlarms);
                        if (this.dataListener != null) {
                            a(new DispatchTask(this, 3));
                            return;
                        }
                        return;
                    }
                    if (this.dataListener != null) {
                        a(new com.tencent.qgame.animplayer.TextAlarmReadFailTask(this, 1));
                        return;
                    }
                    return;
                }
                return;
            // Full list sent by the device; frame 1 restarts the buffer, and the list is handled
            // once the last frame arrives.
            case 5:
                byte listCount = response[2];
                byte listIndex = response[3];
                byte[] listKey = new byte[2];
                ArrayList receivedFrames = this.listFrames;
                if (listIndex == 1) {
                    receivedFrames.clear();
                    byte listState = response[6];
                    listKey[0] = response[7];
                    listKey[1] = response[8];
                    BodyByteUtils.toHex(listKey);
                }
                receivedFrames.add(response);
                if (listCount == listIndex) {
                    this.lastParsed = null;
                    alarms.clear();
                    byte[] listData = joinFrames(receivedFrames);
                    if (listData != null) {
                        BodyByteUtils.toHex(listData);
                        // Records start after the leading block whose length is in byte 1, as in
                        // parseAlarms.
                        int position = listData.length > 1 ? listData[1] + 2 : listData.length;
                        // Same record walk as parseAlarms. Here the results are appended to
                        // parsedAlarms after clearing it first.
                        while (position >= 0 && position < listData.length - 1 && listData[position] == -95) {
                            position++;
                            byte recordLength = listData[position];
                            int start = position + 1;
                            if (recordLength < 0 || recordLength > listData.length - start) {
                                break;
                            }
                            byte[] record = new byte[recordLength];
                            System.arraycopy(listData, start, record, 0, recordLength);
                            position = start + recordLength;
                            TextAlarm2Setting decoded = decodeAlarm(record);
                            if (decoded != null) {
                                this.lastParsed = decoded;
                                alarms.add(this.lastParsed);
                                this.lastParsed.toString();
                            }
                        }
                        TextAlarm2Setting last = this.lastParsed;
                        if (last != null) {
                            if (last.getContent() == null) {
                                this.lastParsed.setContent("");
                            }
                            // The received list replaces the stored one, a TaskRunner task is
                            // passed on, and the device gets back the 2-byte key of that list. If
                            // nothing decoded, nothing is saved or sent.
                            TextAlarmSp.getInstance(this.a_5).saveTextAlarmList(alarms);
                            if (this.dataListener != null) {
                                a(new TaskRunner(this, 0));
                            }
                            send(encodeAlarmList(alarms), this.client, this.address, this.writeResponse);
                            return;
                        }
                    }
                    BodyByteUtils.toHex(response);
                }
                return;
            // The device deleted the alarm whose id is in byte 4; the remaining list's key is sent
            // before the listener hears of it.
            case 6:
                BodyByteUtils.toHex(response);
                byte deletedId = response[4];
                TextAlarmSp.getInstance(context).deleteAlarmId(mac, deletedId);
                List<TextAlarm2Setting> remaining = TextAlarmSp.getInstance(context).getTextAlarmSetting(mac);
                send(encodeAlarmList(remaining), this.client, this.address, this.writeResponse);
                if (this.dataListener != null) {
                    // The event carries the remaining list read right after the delete.
                    a(() -> this.dataListener.onAlarmDataChangeListListener(new TextAlarmData(EMultiAlarmOprate.DEVICE_DELETE_ONE_TEXT_ALARM, remaining)));
                }
                return;
            // The device switched the alarm whose id is in byte 4; only a byte 5 of 1 means on.
            // Here the listener task is passed on before the key is sent, the reverse of command
            // 6.
            case 7:
                byte switchedId = response[4];
                int switchedOn = response[5] == 1 ? 1 : 0;
                TextAlarmSp.getInstance(context).changeTextAlarmSwitchState(mac, switchedId, switchedOn != 0);
                BodyByteUtils.toHex(response);
                List<TextAlarm2Setting> current = TextAlarmSp.getInstance(context).getTextAlarmSetting(mac);
                if (this.dataListener != null) {
                    a(new androidx.camera.core.processing.TextAlarmSwitchedNotifier(1, this, current));
                }
                send(encodeAlarmList(current), this.client, this.address, this.writeResponse);
                return;
            default:
                return;
        }
    }
}
