/*
 * Turns heart rate byte pages into per-minute or five-minute CRPHeartRateInfo lists, with values
 * outside 40 to 200 set to 0. Paged reads keep state between calls: parseHeartRatePage gathers
 * pages 0 to 19 in heartRateBuffer, and parseTimedHeartRate stores pages in timedHeartRates. Each
 * of them requests the next page through BleCommandQueue until its last index arrives. For today's
 * lists, clearTail zeroes the entries after the current time.
 */
package ble.parser;

import app.util.CommandPacketBuilder;

import com.caltenex.ble.conn.bean.CRPHeartRateInfo;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.util.BleLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.device.TimeUtils;
import app.provider2.ListUtils;

import app.codec.ByteUtils;
import app.command.BleCommandQueue;

import androidx.annotation.Nullable;

public final class HeartRateParser {

    public final HashMap heartRateByIndex = new HashMap();
    public final HashMap heartRateMap = new HashMap();
    /**
     * Collects pages for parseHeartRatePage. It is cleared when page 0 arrives and, after page 19,
     * returned as the list itself rather than a copy.
     */
    public final ArrayList heartRateBuffer = new ArrayList();

    public static CRPHeartRateInfo buildHeartRateInfo(ArrayList rawList) {
        long timestamp = TimeUtils.getDayTimestamp(0);

        List heartRateList = clearTail(1, rawList);

        CRPHeartRateInfo heartRateInfo = new CRPHeartRateInfo(
                timestamp, heartRateList, 1, true, CRPHistoryDay.TODAY);
        return heartRateInfo;
    }

    public static List clearTail(int x, ArrayList list) {
        // Entries from index onward become 0 in a copy. With getMinuteOfDay at 602 and x of 5,
        // index is 121, so slot 120 (the current one) is kept. A list no longer than index is
        // returned as the same instance.
        int index = TimeUtils.getMinuteOfDay() / x + 1;
        if (list.size() <= index) {
            return list;
        }
        ArrayList<Integer> tempList = new ArrayList<>(list);
        for (int i = index; i < tempList.size(); i++) {
            tempList.set(i, 0);
        }
        return tempList;
    }

    /**
     * Pages for parseTimedHeartRate keyed by Integer page index: 0 to 3 make up today and 4 to 7
     * yesterday.
     */
    public final HashMap timedHeartRates = new HashMap();

    public static CRPHeartRateInfo buildYesterdayHeartRate(ArrayList rawList) {
        long timestamp = TimeUtils.getDayTimestamp(-1);

        // Entries before the current minute of day are zeroed in a copy; at 08:00, for example,
        // indexes 0 to 479 become 0. A list no longer than index gives null.
        int index = TimeUtils.getMinuteOfDay() / 1;
        ArrayList<Integer> yesterdayTimingHeartRateList = null;
        if (rawList.size() > index) {
            yesterdayTimingHeartRateList = new ArrayList<>(rawList);
            for (int i = 0; i < index; i++) {
                yesterdayTimingHeartRateList.set(i, 0);
            }
        }
        if (null == yesterdayTimingHeartRateList) {
            return null;
        }
        CRPHeartRateInfo heartRateInfo = new CRPHeartRateInfo(
                timestamp, yesterdayTimingHeartRateList, 1, true, CRPHistoryDay.YESTERDAY);
        return heartRateInfo;
    }

    public static ArrayList parseHeartRates(byte[] value) {
        ArrayList list = new ArrayList();
        if (null == value || value.length < 1) {
            return list;
        }
        int heartRate;
        for (int i = 0; i < value.length; i = ListUtils.addAndAdvance(heartRate, list, i, 1)) {
            int rawHeartRate = value[i] & 0xFF;
            heartRate = 0;
            // Values outside 40 to 200 become 0 rather than being left out.
            if (rawHeartRate >= 40 && rawHeartRate <= 200) {
                heartRate = rawHeartRate;
            }
        }
        return list;
    }

    public @Nullable
    CRPHeartRateInfo collectHeartRates(CRPHistoryDay historyDay) {
        long timestamp = TimeUtils.getDayTimestamp(historyDay == CRPHistoryDay.YESTERDAY ? -1 : 0);

        boolean isToday = historyDay == CRPHistoryDay.TODAY;
        int from = isToday ? 0 : 4;
        int to = isToday ? 3 : 7;

        ArrayList<Integer> combinedList = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // remove takes each page out as it is used. If a page is missing the result is null,
            // and pages removed before it are not put back.
            List<Integer> heartRates = (List<Integer>) timedHeartRates.remove(i);
            if (null == heartRates) {
                combinedList = null;
                break;
            }
            combinedList.addAll(heartRates);
        }
        if (null == combinedList) {
            return null;
        }

        // Uses 5 both for clearTail and as the interval passed to CRPHeartRateInfo; only today's
        // list is trimmed.
        List heartRateList = isToday ? clearTail(5, combinedList) : combinedList;

        CRPHeartRateInfo heartRateInfo = new CRPHeartRateInfo(
                timestamp, heartRateList, 5, true, historyDay);
        return heartRateInfo;
    }

    public ArrayList parseHeartRatePage(byte[] value) {
        if (ByteUtils.isEmpty(value)) {
            return null;
        }
        ArrayList<Integer> heartRates;
        // Byte 0 is the page index, and page 0 starts a new read by clearing the buffer.
        byte index = value[0];
        if (index == 0) {
            heartRateBuffer.clear();
        }
        heartRates = parseHeartRates(value);
        // Drops the entry made from the index byte.
        heartRates.remove(0);
        heartRateBuffer.addAll(heartRates);

        boolean isLast = 19 == index;

        if (isLast) {
            return heartRateBuffer;
        }
        // Requests page index + 1 with command 0x36; the method returns null until page 19
        // arrives.
        byte[] data = CommandPacketBuilder.build(0x36, new byte[]{(byte) (index + 1)});
        BleCommandQueue.getInstance().sendCommand(data, 0);
        return null;
    }

    public synchronized CRPHeartRateInfo parseTimedHeartRate(byte[] character) {
        if (ByteUtils.isEmpty(character)) {
            return null;
        }
        byte index = character[0];
        BleLog.d("index: " + index);
        ArrayList<Integer> heartRateList = parseHeartRates(character);
        heartRateList.remove(0);
        // The byte index is cast to int so that the boxed key is an Integer matching
        // timedHeartRates.remove(i) in collectHeartRates; a Byte key would never match.
        timedHeartRates.put((int) index, heartRateList);
        // Page 3 completes today and page 7 completes yesterday; no request for page 4 is sent
        // from here. Every other index requests index + 1 with command 0x35.
        boolean isLast = 3 == index;
        BleLog.d("parseTimingHreatRate: " + isLast);
        if (isLast) {
            return collectHeartRates(CRPHistoryDay.TODAY);
        } else if (7 == index) {
            return collectHeartRates(CRPHistoryDay.YESTERDAY);
        } else {
            byte[] data = CommandPacketBuilder.build(0x35, new byte[]{(byte) (index + 1)});
            BleCommandQueue.getInstance().sendCommand(data, 0);
        }
        return null;
    }

}
