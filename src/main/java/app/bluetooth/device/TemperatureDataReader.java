/*
 * Reads stored temperature records from a device one day at a time. startRead sends a 20-byte
 * request for a day and arms a 70-second timer. handler collects each packet, reports progress and
 * calls processDay on the day's last packet; the timer calls processDay with whatever has arrived
 * if that packet never comes. processDay decodes the collected packets into TemptureData, passes
 * the list to a notifier, and then either requests the next day or reports that reading is
 * finished.
 */
package app.bluetooth.device;

import app.util.NumberUtil;
import com.evmero.protocol.listener.data.ITemptureDataListener;
import com.evmero.protocol.model.datas.TemptureData;
import com.evmero.protocol.model.datas.TimeData;
import com.evmero.protocol.model.settings.ReadOriginSetting;
import com.evmero.protocol.util.VpBleByteUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class TemperatureDataReader extends com.evmero.protocol.a_2 {
    /**
     * Synchronized so the timeout task, which runs on the Timer's own thread, can copy it while
     * packets are added.
     */
    public final List<byte[]> packets =
            Collections.synchronizedList(new ArrayList<byte[]>());
    public Timer timer;
    public boolean readOneDay = false;
    public ITemptureDataListener temperatureListener;
    public com.inuker.bluetooth.library.a_2 bleClient;
    public String macAddress;
    public ble.ResponseCallback callback;
    /**
     * Static, so every instance shares it; startRead overwrites it from each setting, and the last
     * day index read is totalDays - 1.
     */
    public static int totalDays = 3;

    public final class ReadDayTask extends TimerTask {
        public final int dayIndex;

        public ReadDayTask(int day) {
            this.dayIndex = day;
        }

        @Override
        public final void run() {
            processDay(dayIndex);
        }
    }

    /**
     * Called with the day index from the last packet, or by the timeout task with the day that was
     * requested.
     */
    public final void processDay(int dayIndex) {
        System.currentTimeMillis();
        // Packets are copied under the list's lock, so decoding works on a fixed snapshot while
        // the list may be cleared for the next day.
        ArrayList<byte[]> clonedPackets = new ArrayList<>(packets.size());
        synchronized (packets) {
            for (byte[] packet : packets) {
                clonedPackets.add(packet.clone());
            }
        }
        clonedPackets.size();
        System.currentTimeMillis();

        // The timeout is cancelled so the same day is not processed again by the task.
        if (timer != null) {
            timer.cancel();
        }

        if (!clonedPackets.isEmpty()) {
            final List<TemptureData> temperatureList = new ArrayList<>();

            for (int i = 0; i < clonedPackets.size(); i++) {
                byte[] packet = clonedPackets.get(i);
                int[] decimal = VpBleByteUtil.byte2HexToIntArr(packet);
                String[] hex = VpBleByteUtil.byte2HexToStrArr(packet);

                // Byte 2 is the day, bytes 3-4 and 5-6 are the counters that handler reads as
                // total and current, and bytes 7 to 10 are month, day, hour and minute.
                int packetDay = decimal[2];
                int indexLow = unnamed.HexParser.appendAndParse(new StringBuilder().append(hex[4]), hex[3], 16);
                int indexHigh = unnamed.HexParser.appendAndParse(new StringBuilder().append(hex[6]), hex[5], 16);
                int month = decimal[7];
                int day = decimal[8];
                int hour = decimal[9];
                int minute = decimal[10];

                Calendar calendar = Calendar.getInstance();
                TimeData time = new TimeData();
                // The packet has no year, so the current year is used (Calendar field 1 is YEAR).
                time.setYear(calendar.get(1));
                time.setMonth(month);
                time.setDay(day);
                time.setHour(hour);
                time.setMinute(minute);

                int tempBase = unnamed.HexParser.appendAndParse(new StringBuilder().append(hex[12]), hex[11], 16);
                int tempDelta = unnamed.HexParser.appendAndParse(new StringBuilder().append(hex[14]), hex[13], 16);
                // Raw values are tenths of a degree: a word of 365 becomes 36.5.
                float baseTemp = NumberUtil.parseFloat(String.valueOf(tempBase * 1.0f / 10.0f));
                float deltaTemp = NumberUtil.parseFloat(String.valueOf(tempDelta * 1.0f / 10.0f));

                TemptureData temptureData = null;
                // A record is kept only if its base temperature is 12 to 48 degrees, its hour and
                // minute are in range and its first counter is non-zero. Other records are dropped
                // without notice.
                if (baseTemp >= 12.0f && baseTemp <= 48.0f && hour < 24 && minute < 60) {
                    if (indexLow != 0) {
                        temptureData = new TemptureData(indexLow, indexHigh, time, false, baseTemp, deltaTemp);
                        temptureData.toString();
                    }
                }
                if (temptureData != null) {
                    temperatureList.add(temptureData);
                }
            }
            // The list is sent even if every packet was rejected and it is empty.
            a(new androidx.camera.camera2.internal.TemperatureListNotifier(2, this, temperatureList));
        }

        int nextDay = dayIndex + 1;
        // More days are read only when a single day was not requested; with totalDays 3, day 2 is
        // the last one. The next request starts at position 1 and arms a new timer.
        if (nextDay <= totalDays - 1 && !readOneDay) {
            if (!packets.isEmpty()) {
                packets.clear();
            }
            ReadOriginSetting nextSettings = new ReadOriginSetting(nextDay, 1, readOneDay, totalDays);
            startRead(bleClient, macAddress, callback, nextSettings);
        } else {
            if (timer != null) {
                timer.cancel();
            }
            a(new androidx.camera.video.internal.encoder.TemperatureReadCompleteNotifier(this, 3));
        }
    }

    /**
     * The client, address and callback are kept so processDay can request the days that follow.
     */
    public final void startRead(com.inuker.bluetooth.library.a_2 client, String mac,
                                ble.ResponseCallback callback, ReadOriginSetting settings) {
        this.bleClient = client;
        this.macAddress = mac;
        this.callback = callback;

        int startDay = settings.getDay();
        readOneDay = settings.isReadOneDay();
        readOneDay = settings.isReadOneDay();
        totalDays = settings.getWatchday();

        if (timer != null) {
            timer.cancel();
        }

        // Processes whatever has arrived if the day is not completed within 70 seconds
        timer = new Timer();
        ReadDayTask readTask = new ReadDayTask(startDay);
        timer.schedule(readTask, 70000L);

        if (!packets.isEmpty()) {
            packets.clear();
        }

        // Request layout: two fixed header bytes, the day, then the position as low and high byte,
        // with the rest zero.
        byte[] command = new byte[20];
        command[0] = -120;
        command[1] = 1;
        command[2] = VpBleByteUtil.loUint16((short) settings.getDay());
        command[3] = VpBleByteUtil.loUint16((short) settings.getPosition());
        command[4] = VpBleByteUtil.hiUint16((short) settings.getPosition());

        VpBleByteUtil.byte2HexForShow(command);
        super.send(command, client, mac, callback);
    }

    @Override
    public final void handler(byte[] data) {
        // Shorter packets are ignored because processDay reads fields up to byte 14.
        if (data.length < 20) {
            return;
        }
        packets.add(data);

        // Bytes 3-4 give the day's packet count and bytes 5-6 the index of this packet.
        int totalPackets = VpBleByteUtil.twoByteToUnsignedInt(data[4], data[3]);
        int currentPacket = VpBleByteUtil.twoByteToUnsignedInt(data[6], data[5]);
        byte currentDay = data[2];
        float current = currentPacket;
        // Progress stays 1 for the day's share when either counter is zero.
        float progress = 1.0f;
        if (readOneDay) {
            if (totalPackets != 0 && current != 0.0f) {
                progress = current / totalPackets;
            }
        } else {
            // Each day takes an equal share of the overall progress
            float dayShare = 1.0f / totalDays;
            // With 3 days, day 1 and packet 5 of 10, progress is 1/3 + 0.5 × 1/3 = 0.5.
            progress = dayShare * currentDay + (totalPackets != 0 && current != 0.0f ? current / totalPackets * dayShare : dayShare);
        }
        a(new TemperatureProgressDispatch(this, data, totalPackets, currentPacket, progress));

        // The day is finished on its last packet or when the device reports no packets
        if (data[3] == data[5] && data[4] == data[6]) {
            int[] packetData = VpBleByteUtil.byte2HexToIntArr(data);
            int packetDay = packetData[2];
            processDay(packetDay);
        } else if (data[3] == data[4] && data[3] == 0 || data[5] == data[6] && data[5] == 0) {
            int[] packetData = VpBleByteUtil.byte2HexToIntArr(data);
            int packetDay = packetData[2];
            processDay(packetDay);
        }
    }
}
