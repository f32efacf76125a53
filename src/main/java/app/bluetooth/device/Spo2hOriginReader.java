/*
 * Reads raw blood-oxygen records from a BLE device one day at a time. startRead sends a 0xd2
 * request for a day and position and arms a 35-second timeout. handler parses each 20-byte reply
 * into a Spo2hOriginData, updates progress and notifies the listener. When a reply marks the last
 * pack of the day being read, or the timeout fires, requestPack either starts the next day or
 * posts the completion task. Session state lives in fields shared by these methods, and
 * requestPack, handler and the timeout body all lock the reader.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.ISpo2hOriginDataListener;
import com.evmero.protocol.model.datas.Spo2hOriginData;
import com.evmero.protocol.model.datas.TimeData;
import com.evmero.protocol.model.settings.ReadOriginSetting;
import com.evmero.protocol.util.VpBleByteUtil;

import java.util.Timer;
import java.util.TimerTask;

import app.ble.codec.DateUtil;
import ble.ResponseCallback;
import unnamed.HexParser;

public final class Spo2hOriginReader extends com.evmero.protocol.a_2 {
    /**
     * When true, requestPack never moves to another day and progress covers only that one day.
     */
    public boolean readOneDay = false;
    /** 是否按扩展格式解析返回数据 */
    public boolean extendedFormat = false;
    /**
     * Reset to 0 by startRead and recomputed by handler for each reply.
     */
    public float progress = 0.0F;
    /**
     * Replaced by startRead and set to null by requestPack; ReadTimeoutTask compares against it to
     * tell whether it is stale.
     */
    public Timer timer = null;
    /** 正在读取的天，只有这一天的最后一包才结束读取。 */
    public int readDay = 0;
    public com.inuker.bluetooth.library.a_2 bleClient;
    public String macAddress;
    /**
     * Static, so one value is shared by every reader and overwritten by each startRead; it bounds
     * how many days requestPack reads and scales progress.
     */
    public static int watchDays = 3;
    public ResponseCallback sendCallback;
    public ISpo2hOriginDataListener spo2hListener;

    @Override
    public final void a(byte[] data, IListener dataListener) {
        // The listener is kept so requestPack can check it before posting the completion task.
        this.spo2hListener = (ISpo2hOriginDataListener) dataListener;
        handler(data);
    }

    public final void startRead(com.inuker.bluetooth.library.a_2 bluetoothClient, String address, ResponseCallback callback, ReadOriginSetting oriSetting, boolean newFormat) {
        bleClient = bluetoothClient;
        macAddress = address;
        progress = 0.0F;
        sendCallback = callback;
        int day = oriSetting.getDay();
        readDay = day;
        readOneDay = oriSetting.isReadOneDay();
        extendedFormat = newFormat;
        watchDays = oriSetting.getWatchday();

        // Cancel any earlier timeout before arming a new one, so at most one timer per reader
        // stays live.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new ReadTimeoutTask(day), 35000L);

        // The request is 0xd2, then bytes 3 and 2 of the converted position, then the low byte of
        // the day.
        byte[] posBytes = VpBleByteUtil.intToBytes(oriSetting.getPosition());
        byte[] data = new byte[]{(byte) 0xd2, posBytes[3], posBytes[2], VpBleByteUtil.loUint16((short) oriSetting.getDay())};

        oriSetting.toString();
        super.send(data, bluetoothClient, address, callback);
    }

    public final synchronized void requestPack(int day) {
        // Stopping the timeout here keeps it from triggering a second advance for the same day.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        int nextDay = day + 1;
        // Example: with watchDays 3, day 1 gives nextDay 2, which is still read; day 2 gives
        // nextDay 3, so the completion task is posted instead.
        if (nextDay <= watchDays - 1 && !readOneDay) {
            startRead(bleClient, macAddress, sendCallback, new ReadOriginSetting(nextDay, 1, readOneDay, watchDays), extendedFormat);
        } else if (spo2hListener != null) {
            a(new androidx.work.impl.background.systemalarm.Spo2hReadCompleteTask(this, 2));
        }
    }

    @Override
    public final synchronized void handler(byte[] message) {
        super.handler(message);
        // Shorter replies reach only the superclass, because fields up to byte 19 are read below.
        if (message.length < 20) return;

        int deltaDay = VpBleByteUtil.byte2HexToIntArr(message)[5];
        Spo2hOriginData originData;

        if (extendedFormat) {
            int[] hex = VpBleByteUtil.byte2HexToIntArr(message);
            String[] strHex = VpBleByteUtil.byte2HexToStrArr(message);
            int ppg2 = HexParser.parseHex(new StringBuilder().append(strHex[2]), strHex[1], 16);
            int ppg1 = HexParser.parseHex(new StringBuilder().append(strHex[4]), strHex[3], 16);
            int dayIdx = hex[5];
            int startHour = hex[6];
            int startMin = hex[7];
            int v8  = hex[8];   int v9  = hex[9];   int v10 = hex[10];
            int v11 = hex[11];  int v12 = hex[12];  int v13 = hex[13];
            int v14 = hex[14];  int v15 = hex[15];  int v16 = hex[16];
            int v17 = hex[17];
            int oxygen = hex[18];
            int heartRate = hex[19];
            TimeData timeData = DateUtil.parseDate(DateUtil.getDate(-dayIdx));
            timeData.setHour(startHour);
            timeData.setMinute(startMin);
            // An out-of-range hour or minute, or a zero value from bytes 3-4, yields an empty
            // record that is still reported.
            if (startHour >= 24 || startMin >= 60 || ppg1 == 0) {
                originData = new Spo2hOriginData();
            } else {
                originData = new Spo2hOriginData(
                        timeData.getDateForDb(), timeData,
                        v16, v15,
                        v8, v9, v10, v11,
                        v12, v13, v14, v17,
                        oxygen, heartRate, ppg1, ppg2);
            }
        } else {
            // 标准格式
            int[] hex = VpBleByteUtil.byte2HexToIntArr(message);
            String[] strHex = VpBleByteUtil.byte2HexToStrArr(message);
            int ppg2 = HexParser.parseHex(new StringBuilder().append(strHex[2]), strHex[1], 16);
            int ppg1 = HexParser.parseHex(new StringBuilder().append(strHex[4]), strHex[3], 16);
            int dayIdx = hex[5];
            int startHour = hex[6];
            int startMin = hex[7];
            int extraByte = hex[8];
            TimeData timeData = DateUtil.parseDate(DateUtil.getDate(-dayIdx));
            timeData.setHour(startHour);
            timeData.setMinute(startMin);
            if (startHour >= 24 || startMin >= 60 || ppg1 == 0) {
                originData = new Spo2hOriginData();
            } else {
                originData = new Spo2hOriginData(
                        timeData.getDateForDb(), timeData, extraByte, ppg1, ppg2);
            }
        }

        int n = originData.getAllPackNumner();
        int k = originData.getCurrentPackNumber();
        float current = k;
        if (readOneDay) {
            progress = (n == 0 || current == 0.0F) ? 1.0F : current / n;
        } else {
            // Each day gets an equal share w; e.g. watchDays 3, deltaDay 1, pack 5 of 10 gives 1/3
            // + 0.5 × 1/3 = 0.5, and a zero pack count or pack number counts the day as complete.
            float w = 1.0F / watchDays;
            progress = w * deltaDay + ((n == 0 || current == 0.0F) ? w : current / n * w);
        }
        this.a(new Spo2OriginNotifyTask(this, deltaDay, originData, n, k));

        // 满足结束条件时继续读取下一天
        if (((message[1] == message[3] && message[2] == message[4]) || (message[3] == message[4] && message[3] == 0) || (message[1] == message[2] && message[1] == 0)) && deltaDay == readDay) {
            requestPack(deltaDay);
        }
    }

    public final class ReadTimeoutTask extends TimerTask {
        public final int day;
        private final Timer owner;

        public ReadTimeoutTask(int day) {
            this.day = day;
            // Captures the timer that is current at construction; startRead builds this task right
            // after creating its new timer.
            this.owner = timer;
        }

        @Override
        public final void run() {
            synchronized (Spo2hOriginReader.this) {
                // A later startRead or requestPack has replaced or cleared the timer if they
                // differ, so a stale timeout does nothing.
                if (owner == timer) {
                    requestPack(day);
                }
            }
        }
    }
}
