/*
 * Reads the watch's stored records one day at a time. startRead requests a day and arms a
 * 35-second timeout. handler parses each 20-byte packet into OriginData, updates progress, stores
 * the record in dataList and calls processDay on the day's last packet. processDay runs from that
 * last packet or from the timeout, averages heart rates into half-hour slots and posts the
 * summaries. It then either requests the next day through startRead or posts completion.
 * pendingTask, timer and dataList are changed under the object's lock, so only the first of the
 * last packet and the timeout finishes a given request.
 */
package app.bluetooth.device;

import app.ble.codec.DateUtil;
import ble.ResponseCallback;
import app.util.HalfHourStats;
import com.transsion.module.device.view.widget.DispatchRunnable;
import com.evmero.protocol.listener.data.IOriginDataListener;
import com.evmero.protocol.model.datas.HalfHourRateData;
import com.evmero.protocol.model.datas.OriginData;
import com.evmero.protocol.model.datas.TimeData;
import com.evmero.protocol.model.settings.ReadOriginSetting;
import com.evmero.protocol.shareprence.VpSpGetUtil;
import com.evmero.protocol.util.SportUtil;
import com.evmero.protocol.util.VpBleByteUtil;

import unnamed.HexParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public final class OriginDataReader extends com.evmero.protocol.a_2 {
    /**
     * Static, so the last startRead on any instance sets the day count for all instances.
     * processDay stops after day watchDays - 1, and handler splits progress into watchDays equal
     * shares.
     */
    public static int watchDays = 3;
    public com.inuker.bluetooth.library.a_2 client;
    public String address;
    public ResponseCallback writeCallback;
    public IOriginDataListener originDataListener;
    public Timer timer;
    /**
     * Timeout for the currently requested day, or null once that day has been processed.
     * ReadTimeoutTask and handler's last-packet check both compare against it.
     */
    private ReadTimeoutTask pendingTask;
    /**
     * Holds the current day's packets; cleared by startRead and consumed by processDay.
     */
    public final ArrayList dataList = new ArrayList();
    /**
     * Set on each request from stored settings; selects which of the two packet layouts handler
     * parses.
     */
    public boolean parseSportModel = false;
    /**
     * When true, processDay stops after the first day and progress covers only that day.
     */
    public boolean readOneDay = false;
    public float progress = 0f;

    /**
     * Resets progress, replaces any earlier timer so that only the newest timeout can fire, and
     * empties dataList. It then writes a 4-byte command: the opcode, bytes 3 and 2 of the
     * position's 4-byte form, and the day.
     */
    public final synchronized void startRead(com.inuker.bluetooth.library.a_2 client,
                                String address,
                                ResponseCallback writeCallback,
                                ReadOriginSetting setting) {
        this.client = client;
        this.address = address;
        progress = 0f;
        this.writeCallback = writeCallback;
        int day = setting.getDay();
        readOneDay = setting.isReadOneDay();
        watchDays = setting.getWatchday();
        parseSportModel = VpSpGetUtil.getVpSpVariInstance(a_5).isParseSportModel();

        if (timer != null) {
            timer.cancel();
        }
        // Finishes the day even if the watch stops sending packets
        timer = new Timer();
        pendingTask = new ReadTimeoutTask(day);
        // Fires processDay(day) after 35000 ms unless a last packet has already processed this
        // day.
        timer.schedule(pendingTask, 35000L);

        if (!dataList.isEmpty()) {
            dataList.clear();
        }

        byte[] posBytes = VpBleByteUtil.intToBytes(setting.getPosition());
        byte[] cmd = new byte[4];
        cmd[0] = (byte) -47;
        cmd[1] = posBytes[3];
        cmd[2] = posBytes[2];
        cmd[3] = VpBleByteUtil.loUint16((short) setting.getDay());
        super.send(cmd, client, address, writeCallback);
    }

    /**
     * Runs on the Timer thread and takes the reader's lock, so it cannot interleave with handler's
     * dataList updates or with processDay.
     */
    public final class ReadTimeoutTask extends TimerTask {
        public final int day;

        public ReadTimeoutTask(int day) {
            this.day = day;
        }

        @Override
        public final void run() {
            synchronized (OriginDataReader.this) {
                // A task superseded by a newer startRead, or cleared by processDay, sees a
                // different pendingTask and does nothing.
                if (pendingTask == this) {
                    processDay(day);
                }
            }
        }
    }

    /**
     * Cancelling the timer and clearing pendingTask first stops a later timeout or a repeated last
     * packet from processing this day again.
     */
    public final synchronized void processDay(int day) {
        if (timer != null) {
            timer.cancel();
        }
        pendingTask = null;
        ArrayList packetList = this.dataList;
        if (packetList != null && !packetList.isEmpty()) {
            ArrayList halfHourList = new ArrayList();
            TimeData lastTime = null;
            Iterator iterator = packetList.iterator();
            // Heart rate sums and counts per half-hour slot of the day
            int[] heartRateMap = new int[48];
            int[] rateCountMap = new int[48];

            while (iterator.hasNext()) {
                OriginData origin = (OriginData) iterator.next();
                TimeData time = lastTime = origin.getmTime();
                // Only packets with a valid timestamp and a rate from 30 to 200 inclusive are
                // counted.
                if (DateUtil.isValidDateTime(time.getDateAndClockForDb())) {
                    // Minutes since midnight divided by 30; for example, 13:45 gives (13*60+45)/30
                    // = 27.
                    int slotIndex = (lastTime.getHour() * 60 + lastTime.getMinute()) / 30;
                    if (slotIndex >= 0 && slotIndex < heartRateMap.length
                            && origin.getRateValue() <= 200 && origin.getRateValue() >= 30) {
                        heartRateMap[slotIndex] = heartRateMap[slotIndex] + origin.getRateValue();
                        rateCountMap[slotIndex] = rateCountMap[slotIndex] + 1;
                    }
                }
            }

            int endSlot;
            // For day 0 the slots run only up to the current time; earlier days build all 48
            // slots, 0 to 47.
            if (day == 0) {
                endSlot = (TimeData.getSysHour() * 60 + TimeData.getSysMiute()) / 30;
            } else {
                endSlot = 47;
            }

            int i = 0;
            while (true) {
                if (i > endSlot) {
                    // After the last slot, the day's raw packets go to the HalfHourStats helpers,
                    // and the results are posted together with halfHourList via TrackComparator.
                    ArrayList averageHourly = HalfHourStats.halfHourBpList(day, packetList);
                    ArrayList hourlyCounts = HalfHourStats.halfHourSportList(packetList);
                    int maxCount = HalfHourStats.totalSteps(packetList);
                    a(new TrackComparator(this, halfHourList, averageHourly, hourlyCounts, maxCount));
                    break;
                }

                TimeData hourly = new TimeData();
                // The date comes from the last packet iterated, so every slot carries that
                // packet's day.
                hourly.setYear(lastTime.getYear());
                hourly.setMonth(lastTime.getMonth());
                hourly.setDay(lastTime.getDay());
                hourly.setHour(i / 2);
                hourly.setMinute(i % 2 == 0 ? 0 : 30);

                int summedHr = heartRateMap[i];
                int currentRate = 0;
                // Integer average; for example, a sum of 150 over 2 readings gives 75. Empty slots
                // stay 0 and are left out of halfHourList.
                if (summedHr != 0 && rateCountMap[i] != 0) {
                    currentRate = summedHr / rateCountMap[i];
                    String timeKey = hourly.getDateAndClockForDb();
                    Integer averaged = Integer.valueOf(heartRateMap[i] / rateCountMap[i]);
                }

                if (DateUtil.isValidDateTime(hourly.getDateAndClockForDb()) && currentRate != 0) {
                    halfHourList.add(new HalfHourRateData(hourly, currentRate));
                }

                ++i;
            }
        }

        // Days are 0-based, so with watchDays 3 the read ends after day 2. Otherwise startRead
        // requests the next day, which re-arms the timeout and clears dataList while this lock is
        // still held.
        int day2 = day + 1;
        int totalDays = watchDays;
        if (day2 > totalDays - 1 || readOneDay) {
            Timer timer2 = this.timer;
            if (timer2 != null) {
                timer2.cancel();
            }

            if (this.originDataListener != null) {
                a(new OriginReadCompleteTask(this));
            }
        } else {
            int nextDay = day2;
            startRead(client, address, writeCallback,
                    new ReadOriginSetting(nextDay, 1, readOneDay, totalDays));
        }
    }

    @Override
    public final void handler(byte[] value) {
        super.handler(value);
        // Packets shorter than 20 bytes, or arriving while no listener is set, are dropped after
        // the base class has seen them.
        if (value.length < 20) {
            return;
        }
        if (this.originDataListener == null) {
            return;
        }

        // In the sport layout, dividing by 32 makes day equal to sportDayOffset below; for
        // example, byte 5 = 70 gives day 2 and hour 6.
        int day = VpBleByteUtil.byte2HexToIntArr(value)[5];
        if (parseSportModel) {
            day /= 32;
        }

        OriginData originData;
        if (parseSportModel) {
            int[] intArr = VpBleByteUtil.byte2HexToIntArr(value);
            String[] strArr = VpBleByteUtil.byte2HexToStrArr(value);
            // Byte 5 holds the day offset (divided by 32) and the hour (remainder)
            int sportDayOffset = intArr[5] / 32;
            int sportHour = intArr[5] % 32;

            int rawCalorie = HexParser.appendAndParse(new StringBuilder().append(strArr[6]), strArr[7], 16);
            double distance = SportUtil.getPositionDouble(HexParser.appendAndParse(new StringBuilder().append(strArr[8]), strArr[9], 16) / 1000.0, 3);
            // Distance is scaled by 1/1000 and calories by 1/10 before getPositionDouble; a raw
            // calorie of 1234 becomes 123.4 before rounding.
            double calorie = SportUtil.getPositionDouble(rawCalorie / 10.0, 1);
            int pkgNum = HexParser.appendAndParse(new StringBuilder().append(strArr[2]), strArr[1], 16);
            int allPkg = HexParser.appendAndParse(new StringBuilder().append(strArr[4]), strArr[3], 16);
            // The record is dated today minus the day offset, with the hour from byte 5 and the
            // minute from byte 19.
            TimeData sportTime = DateUtil.parseDate(DateUtil.getDate(-sportDayOffset));
            sportTime.setHour(sportHour);
            sportTime.setMinute(value.length >= 20 ? intArr[19] : 0);
            OriginData sportOrigin = new OriginData(sportTime.getDateForDb(), allPkg, pkgNum,
                    sportTime, intArr[14], HexParser.appendAndParse(new StringBuilder().append(strArr[12]), strArr[13], 16),
                    HexParser.appendAndParse(new StringBuilder().append(strArr[10]), strArr[11], 16),
                    intArr[15], intArr[16], value.length >= 20 ? intArr[17] : -1, value.length >= 20 ? intArr[18] : -1, -1, distance, calorie);
            // Calc type 2 marks the sport layout; the other layout sets 1 or 0 from the formula
            // flag.
            sportOrigin.setCalcType(2);
            originData = sportOrigin;
        } else {
            int[] intArr = VpBleByteUtil.byte2HexToIntArr(value);
            String[] strArr = VpBleByteUtil.byte2HexToStrArr(value);
            int pkgNum = HexParser.appendAndParse(new StringBuilder().append(strArr[2]), strArr[1], 16);
            int allPkg = HexParser.appendAndParse(new StringBuilder().append(strArr[4]), strArr[3], 16);
            int dayOffset = intArr[5];
            int totalDays = intArr[7];
            int totalHour = intArr[8];
            int totalMinute = intArr[9];
            int sleepVal = intArr[14];
            int stepVal = intArr[15];
            int calVal = intArr[16];
            int rateVal = HexParser.appendAndParse(new StringBuilder().append(strArr[10]), strArr[11], 16);
            int stateVal = HexParser.appendAndParse(new StringBuilder().append(strArr[12]), strArr[13], 16);
            String stateKey = DateUtil.getDate(0);
            // A day offset of 0, 1 or 2 selects getDate(0), getDate(-1) or getDate(-2); any other
            // offset falls back to getDate(0).
            if (dayOffset != 0) {
                if (dayOffset != 1) {
                    if (dayOffset == 2) {
                        stateKey = DateUtil.getDate(-2);
                    }
                } else {
                    stateKey = DateUtil.getDate(-1);
                }
            } else {
                stateKey = DateUtil.getDate(0);
            }
            TimeData timeData = DateUtil.parseDate(stateKey);
            // Byte 7 must equal that date's day of month; otherwise only the package counters are
            // set on an otherwise empty record.
            if (totalDays != timeData.getDay()) {
                originData = new OriginData();
                originData.setAllPackage(allPkg);
                originData.setPackageNumber(pkgNum);
            } else {
                TimeData timeData2 = new TimeData(timeData.getYear(), timeData.getMonth(), totalDays, totalHour, totalMinute);
                originData = new OriginData(stateKey, allPkg, pkgNum, timeData2, sleepVal, stateVal, stepVal, rateVal, calVal);
                int heightCm = VpSpGetUtil.getVpSpVariInstance(a_5).getPersonHeight();
                boolean useNewFormula = VpSpGetUtil.getVpSpVariInstance(a_5).isSupportCalcStepNew();
                originData.setCalValue(SportUtil.getKcal1(rateVal, heightCm, useNewFormula));
                originData.setDisValue(SportUtil.getDistance3(rateVal, heightCm));
                originData.setCalcType(useNewFormula ? 1 : 0);
            }
        }

        int dayIdx = day;
        int totalPkg = originData.getAllPackage();
        int currentPkg = originData.getPackageNumber();
        // Progress over one day, or over all watch days with one equal share per day
        float progressStep;
        // Example: watchDays 3, day 1, package 5 of 10 gives share 1/3 and progress 0.5*1/3 + 1/3
        // = 0.5. When either count is 0, the day's share is treated as complete.
        if (readOneDay) {
            progressStep = totalPkg != 0 && currentPkg != 0 ? (float) currentPkg / totalPkg : 1.0f;
        } else {
            float base = 1.0f / watchDays;
            progressStep = (totalPkg != 0 && currentPkg != 0 ? (float) currentPkg / totalPkg * base : base) + base * dayIdx;
        }
        this.progress = progressStep;

        a(new OriginPackageTask(this, dayIdx, originData, totalPkg, currentPkg));
        // A packet that makes progress exactly 1.0 posts no progress update.
        if (progress != 1.0f) {
            a(new ReadOriginProgressTask(this));
        }

        // Storing the record and checking for the last packet happen under the lock, so the
        // timeout task and processDay see a consistent dataList and pendingTask.
        synchronized (this) {
        // Only records with a time are stored and dispatched.
        if (originData.getmTime() != null) {
            dataList.add(originData);
            a(new DispatchRunnable(1, this, originData));
        }

        // The last packet of a day finishes that day
        byte[] hrr = value;
        // A packet is the last one when bytes 1 and 2 equal bytes 3 and 4, when bytes 3 and 4 are
        // both 0, or when bytes 1 and 2 are both 0. For example, bytes 1 to 4 of 0A 00 0A 00 end
        // the day, but only while that day's timeout is still pending.
        if ((hrr[1] == hrr[3] && hrr[2] == hrr[4] || hrr[3] == hrr[4] && hrr[3] == 0 || hrr[1] == hrr[2] && hrr[1] == 0)
                && pendingTask != null && pendingTask.day == dayIdx) {
            processDay(dayIdx);
        }
        }
    }
}
