/*
 * Reads raw HRV data one day at a time. startRead sends the position and day request and arms a 35
 * s timer, and incoming packets reach handler through a(...). Each packet becomes an HRVOriginData
 * that is reported, collected and used for progress. When the last packet of readDay arrives, or
 * the timer fires first, readNext clears the collection and either starts the next day or reports
 * completion. handler, readNext and the timeout all lock the reader, and the timer field tells a
 * timeout whether it is still current.
 */
package app.bluetooth.device;

import app.ble.callback.HrvDataTask;
import app.ble.codec.DateUtil;

import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IHRVOriginDataListener;
import com.evmero.protocol.model.datas.HRVOriginData;
import com.evmero.protocol.model.datas.TimeData;
import com.evmero.protocol.model.settings.ReadOriginSetting;
import com.evmero.protocol.util.HrvScoreUtil;
import com.evmero.protocol.util.VpBleByteUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/** HRV原始数据读取器：按天/批分包读取HRV原始数据，拼装为逐条数据并计算HRV分数。 */
public final class HrvOriginReader extends com.evmero.protocol.a_2 {
    /** 需读取的天数，默认3，由读取设置覆盖。 */
    public static int watchDay = 3;

    /**
     * Holds only the day being read; readNext clears it, so each score uses one day's packets.
     */
    public final ArrayList originDataList = new ArrayList();
    public com.inuker.bluetooth.library.a_2 device;
    public String address;
    public ble.ResponseCallback callback;
    /**
     * When true, readNext never moves on to another day, and progress spans a single day.
     */
    public boolean readOneDay = false;
    public IHRVOriginDataListener listener;
    /**
     * Fraction from 0 to 1 of the whole read, recomputed by every packet.
     */
    public float progress = 0.0f;
    /** 读取超时定时器，35秒内未读完则结束当前天。 */
    public Timer timer;
    /** 正在读取的天，只有这一天的最后一包才结束读取。 */
    public int readDay = 0;

    /** 发起原始数据读取：写入读取参数并启动超时定时器。 */
    public void startRead(com.inuker.bluetooth.library.a_2 client, String address,
                          ble.ResponseCallback callback, ReadOriginSetting setting) {
        this.device = client;
        this.address = address;
        this.progress = 0.0f;
        this.callback = callback;
        int day = setting.getDay();
        this.readDay = day;
        this.readOneDay = setting.isReadOneDay();
        // watchDay is static, so this setting is shared by every reader instance.
        this.watchDay = setting.getWatchday();
        // A pending timer is cancelled before the new one is armed, so a finished day's timeout
        // cannot fire later.
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.timer = new Timer();
        this.timer.schedule(new HrvReadTimeoutTask(day), 35000L);
        // The request is four bytes: a command byte, the position's low and high bytes, and the
        // day's low byte.
        byte[] cmd = new byte[]{-39,
                VpBleByteUtil.loUint16((short) setting.getPosition()),
                VpBleByteUtil.hiUint16((short) setting.getPosition()),
                VpBleByteUtil.loUint16((short) setting.getDay())};
        super.send(cmd, client, address, callback);
    }

    @Override
    public void a(byte[] value, IListener listener) {
        this.listener = (IHRVOriginDataListener) listener;
        handler(value);
    }

    /** 超时：结束当前天并尝试读取下一天。 */
    public final class HrvReadTimeoutTask extends TimerTask {
        public final int day;
        private final Timer owner;

        public HrvReadTimeoutTask(int day) {
            this.day = day;
            // Built right after the new Timer is stored, so owner is the timer that runs this
            // task.
            this.owner = timer;
        }

        @Override
        public void run() {
            synchronized (HrvOriginReader.this) {
                // A timer that is cancelled, nulled or replaced no longer matches, so a late
                // firing cannot end a newer day.
                if (owner == timer) {
                    readNext(day);
                }
            }
        }
    }

    /** 结束当前天：非单天模式且未到最后一天时读取下一天，否则回调读取完成。 */
    public synchronized void readNext(int currentDay) {
        // Reached from handler, from the timeout task, or again through startRead; cancelling here
        // drops the finished day's pending timeout.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        originDataList.clear();
        int nextDay = currentDay + 1;
        // Example: watchDay 3 and current day 1 give next day 2, which is read. Current day 2
        // gives 3, past the last day, so completion is reported, but only if a packet has already
        // set a listener.
        if (nextDay <= watchDay - 1 && !readOneDay) {
            // The next day starts at position 1 with the same mode and day count.
            ReadOriginSetting setting = new ReadOriginSetting(nextDay, 1, readOneDay, watchDay);
            startRead(device, address, callback, setting);
        } else if (listener != null) {
            a(new androidx.camera.video.internal.audio.HrvReadCompleteNotifier(this, 2));
        }
    }

    /** 处理HRV原始数据包：解析字段、计算进度、回调逐条数据，最后一包时计算HRV分数。 */
    @Override
    public synchronized void handler(byte[] data) {
        super.handler(data);
        // Shorter packets return once super.handler has seen them; fields 1 to 19 are read below.
        if (data.length < 20) {
            return;
        }
        int dayIndex = VpBleByteUtil.byte2HexToIntArr(data)[5];
        int[] intData = VpBleByteUtil.byte2HexToIntArr(data);
        String[] strData = VpBleByteUtil.byte2HexToStrArr(data);
        int totalFrame = unnamed.HexParser.parseHex(new StringBuilder().append(strData[2]), strData[1], 16);
        int currentFrame = unnamed.HexParser.parseHex(new StringBuilder().append(strData[4]), strData[3], 16);
        int dayOffset = intData[5];
        int hour = intData[6];
        int minute = intData[7];
        int pointCount = intData[8];

        // 10个HRV值
        int[] hrvArray = new int[10];
        for (int i = 0; i < hrvArray.length; i++) {
            // Fields 9 to 18 hold the ten values, and field 19 is the checksum.
            hrvArray[i] = intData[i + 9];
        }
        String hrvData = VpBleByteUtil.intArrtoString(hrvArray);
        int checkSum = intData[19];
        String date = DateUtil.getDate(-dayOffset);
        TimeData time = DateUtil.parseDate(date);
        time.setHour(hour);
        time.setMinute(minute);
        HRVOriginData originData = new HRVOriginData(date, time, currentFrame, totalFrame,
                hrvData, pointCount, checkSum);
        int totalFrames = originData.getAllCurrentPackNumber();
        int currentRawFrame = originData.getCurrentPackNumber();
        // Single-day example: frame 3 of 12 gives 0.25; a zero frame count or frame number gives
        // 1.
        if (readOneDay) {
            if (totalFrames != 0 && currentRawFrame != 0) {
                progress = (float) currentRawFrame / totalFrames;
            } else {
                progress = 1.0f;
            }
        } else {
            // Multi-day example: watchDay 3, day index 1 and frame 6 of 12 give 0.5 × 1/3 + 1/3 =
            // 0.5.
            float dayFraction = 1.0f / watchDay;
            // 本天已完成比例 + 之前各天比例
            if (totalFrames != 0 && currentRawFrame != 0) {
                progress = ((float) currentRawFrame / totalFrames) * dayFraction;
            } else {
                progress = dayFraction;
            }
            progress += dayFraction * dayIndex;
        }
        a(new HrvProgressTask(this, dayIndex, originData, totalFrames, currentRawFrame));
        // The progress notifier is skipped only when progress equals exactly 1.0.
        if (progress != 1.0f) {
            a(new ProgressNotifier(this));
        }
        // Only entries that carry a time are reported and kept for the score.
        if (originData.getmTime() != null) {
            a(new HrvDataTask(this, originData));
            originDataList.add(originData);
        }
        byte currentLen = data[1];
        byte totalLen = data[3];
        // 最后一包或包号为0：计算分数并结束当前天
        if (((currentLen == totalLen && data[2] == data[4])
                || (totalLen == data[4] && totalLen == 0)
                || (currentLen == data[2] && currentLen == 0)) && dayIndex == readDay) {
            HrvScoreUtil utils = new HrvScoreUtil();
            ArrayList<HRVOriginData> list = new ArrayList<HRVOriginData>();
            list.addAll(originDataList);
            int score = HrvScoreUtil.getSocre(list);
            a(new HrvScoreTask(this, dayIndex, originData, score));
            // Called while this synchronized method holds the lock, so the next day's request is
            // sent before another packet or a timeout can run.
            readNext(dayIndex);
        }
    }
}
