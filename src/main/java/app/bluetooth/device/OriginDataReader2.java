/*
 * Reads a wearable's stored raw health records over BLE one day at a time and turns them into
 * five-minute, SpO2, HRV and half-hour summary objects. startRead sends the read request and arms
 * a 35-second timeout. Notifications passed to a(byte[], IListener) reach handler, which buffers
 * them in receivedPackets and watches for the end packet whose sequence bytes are both 0xFF.
 * Either that end packet or the timeout calls parsePackets, which rebuilds CRC-checked frames,
 * decodes their typed blocks and hands the resulting lists to a(...) as task objects. Unless
 * readOneDay is set, parsePackets then calls startRead for the next day index until watchDay days
 * are read, then hands over a completion task. startRead, parsePackets, handler and the timeout
 * task all lock the same instance.
 */
package app.bluetooth.device;

import com.evmero.protocol.VPOperateManager;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IOriginData3Listener;
import com.evmero.protocol.model.datas.BloodComponent;
import com.evmero.protocol.model.datas.HRVOriginData;
import com.evmero.protocol.model.datas.HalfHourRateData;
import com.evmero.protocol.model.datas.OriginData3;
import com.evmero.protocol.model.datas.OriginHalfHourData;
import com.evmero.protocol.model.datas.Spo2hOriginData;
import com.evmero.protocol.model.datas.TimeData;
import com.evmero.protocol.model.datas.ecg.FiveMinuteData;
import com.evmero.protocol.model.datas.ecg.HRVFiveMinuteData;
import com.evmero.protocol.model.datas.ecg.Spo2hMinuteData;
import com.evmero.protocol.model.datas.ecg.SportFiveMinuteData;
import com.evmero.protocol.model.settings.ReadOriginSetting;
import com.evmero.protocol.shareprence.VpSpGetUtil;
import com.evmero.protocol.util.SportUtil;
import com.evmero.protocol.util.VpBleByteUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import util.BodyByteUtils;
import app.ble.codec.DateUtil;
import app.util.HalfHourStats;
import ble.ResponseCallback;
import questionnaire.ShowCountTask;

/**
 * 原始数据读取器
 */

public final class OriginDataReader2 extends com.evmero.protocol.a_2 {

    /*
     * 数据包拆分解析器
     * */
    public DataFrameUtil packParser;
    /**
     * Every packet accepted by handler is appended here, including the end packet. parsePackets
     * copies it while holding the list's own monitor, which is the lock a synchronized list uses.
     * startRead and the day chain clear it before the next day so that frames of two days never
     * mix.
     */
    public final List<byte[]> receivedPackets = Collections.synchronizedList(new ArrayList<byte[]>());


    /**
     * When true, parsePackets stops after one day instead of calling startRead for the next index.
     */
    public boolean readOneDay = false;
    /**
     * When false, SpO2 records carry only time and oxygen value. When true, they also get heart
     * rate, movement, apnea, hypoxia, cardiac load, HRV, respiration and the correction flag.
     */
    public boolean sendSpo2 = false;
    /**
     * parsePackets builds the per-minute HRV list only when this is true.
     */
    public boolean sendHrv = false;
    /**
     * Shared by every instance and used to format the date of the half-hour summary.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.CHINA);
    /**
     * Day index of the packets now arriving, taken from byte 7 of a frame's first packet. handler
     * resets it to -1 after each end packet, and an end packet seen while it is -1 supplies the
     * index itself.
     */
    public int currentDayIndex = 0;


    /**
     * Total frame count copied from bytes 4-5 of a frame's first packet.
     */
    public int totalPackets = 1;

    /**
     * Last frame number reported as progress, so repeated packets of the same frame do not report
     * again. The value -1, set after an end packet, makes the next frame report.
     */
    public int lastPackNumber = -1;


    /**
     * Set by a(byte[], IListener). handler drops packets while it is null, and the completion task
     * is handed over only when it is non-null.
     */
    public IOriginData3Listener dataListener;

    /**
     * Adds a signed number of seconds to a TimeData through Calendar, so minute, hour, day, month
     * and year carry over. For example, 23:58:30 plus 120 s gives 00:00:30 of the following day.
     * The result uses the default time zone that Calendar.getInstance picks.
     */
    public static TimeData offsetTime(int seconds, TimeData baseTime) {
        int year = baseTime.getYear();
        // TimeData 的月份从1开始，Calendar 的月份从0开始
        int month = baseTime.getMonth() - 1;
        int day = baseTime.getDay();
        int hour = baseTime.getHour();
        int minute = baseTime.getMinute();
        int sec = baseTime.getSecond();
        // 使用 Calendar 处理跨日和跨年加法
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, sec);
        calendar.add(Calendar.SECOND, seconds);
        int newYear = calendar.get(Calendar.YEAR);
        // Calendar 的月份从0开始，转回 TimeData 的从1开始
        int newMonth = calendar.get(Calendar.MONTH) + 1;
        int newDay = calendar.get(Calendar.DAY_OF_MONTH);
        int newHour = calendar.get(Calendar.HOUR_OF_DAY);
        int newMinute = calendar.get(Calendar.MINUTE);
        int newSecond = calendar.get(Calendar.SECOND);
        // 返回新的TimeData
        return new TimeData(newYear, newMonth, newDay, newHour, newMinute, newSecond);
    }


    /**
     * Entry point for a received notification. The listener is kept as dataListener and must be an
     * IOriginData3Listener, otherwise the cast throws ClassCastException. The bytes then go to
     * handler.
     */
    @Override
    public final void a(byte[] value, IListener listener) {
        dataListener = (IOriginData3Listener) listener;
        handler(value);
    }

    /**
     * Number of day indices the read chain covers. It is static, so all instances share it, and
     * each startRead overwrites it from the setting.
     */
    public static int watchDay = 3;

    /**
     * Holds the single pending timeout. startRead replaces it and parsePackets cancels it.
     */
    public Timer timeoutTimer;
    /**
     * Identifies the current timeout task. Both the task itself and the end-packet path in handler
     * compare against it, and parsePackets clears it so that a later firing does nothing.
     */
    private ReadTimeoutTask pendingTask;
    /**
     * Fires 35 s after startRead and parses whatever packets have arrived for its day. This is the
     * path taken when no end packet comes in time.
     */
    public final class ReadTimeoutTask extends TimerTask {
        public final int day;

        public ReadTimeoutTask(int day) {
            this.day = day;
        }

        @Override
        public final void run() {
            // Locking the reader makes the check and the parse atomic with handler and startRead.
            // A task that was replaced by a newer startRead, or already consumed by parsePackets,
            // sees a different pendingTask and exits.
            synchronized (OriginDataReader2.this) {
                if (pendingTask == this) {
                    parsePackets(day);
                }
            }
        }
    }
    /**
     * 开始读取原始数据（读取指定天的数据）
     * 步骤1 ：取消之前的超时监听，创建新的Timer进行超时监听
     * 步骤2 ：清空 receivedPackets 集合，避免和之后的数据混淆
     * 步骤3 ：创建数据帧解析器
     * 步骤4 ：向手环发送读取指令
     */
    public final synchronized void startRead(com.inuker.bluetooth.library.a_2 client, String macAddress, final ResponseCallback callback, ReadOriginSetting setting, boolean isReadSPO2, boolean isReadHRV) {
        // The connection details and callback are kept so that parsePackets can issue startRead
        // for the next day on its own.
        this.client = client;
        this.macAddress = macAddress;
        this.sendCallback = callback;
        // setting.getDay() is both the day the timeout task is bound to and the day byte written
        // into the command.
        int timeoutDay = setting.getDay();
        this.readOneDay = setting.isReadOneDay();
        this.sendSpo2 = isReadSPO2;
        this.sendHrv = isReadHRV;
        this.watchDay = setting.getWatchday();

        // Cancelling the old Timer discards its scheduled task, so only one timeout is armed per
        // reader.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        // 超时监听：35秒后按已收到的数据解析
        timeoutTimer = new Timer();
        // pendingTask is assigned before scheduling, so the task is already current when it can
        // first fire. handler parses on an end packet only when this day matches the day index it
        // read from the packets.
        pendingTask = new ReadTimeoutTask(timeoutDay);
        timeoutTimer.schedule(pendingTask, 35000L);
        // Leftover packets from an earlier read would otherwise be parsed together with the new
        // day's frames.
        if (!receivedPackets.isEmpty()) {// 确保每次开始读取前都清空
            receivedPackets.clear();
        }
        //重新创建原始解析器
        packParser = new DataFrameUtil();
        int day = setting.getDay();
        // The request is a fixed 20-byte frame. Byte 0 is the command byte, bytes 1-2 carry the
        // position as a little-endian 16-bit value, byte 3 carries the low byte of the day index,
        // and all other bytes stay zero.
        byte[] command = new byte[20];
        command[0] = (byte) 0xDF;
        command[1] = VpBleByteUtil.loUint16((short) setting.getPosition());
        command[2] = VpBleByteUtil.hiUint16((short) setting.getPosition());
        command[3] = VpBleByteUtil.loUint16((short) day);

        VpBleByteUtil.byte2HexForShow(command);

        //重新创建原始解析器
        packParser = new DataFrameUtil();
        // The command goes out only after the timer and buffer are reset, so the first reply
        // cannot be wiped by the clear or checked against a stale timeout.
        OriginDataReader2.super.send(command, client, macAddress, callback);
    }


    /**
     * Turns the packets buffered for one day into decoded records and hands them on, then either
     * starts the next day's read or signals completion. The parameter shadows the currentDayIndex
     * field, so every use below means the day passed by handler or by the timeout task. The order
     * is: copy the packets, stop the timeout, rebuild the frames with a CRC check, decode each
     * frame into FiveMinuteData, then derive the OriginData3, HRV and SpO2 lists and the half-hour
     * summary.
     */
    public final synchronized void parsePackets(int currentDayIndex) {
        long startTime = System.currentTimeMillis();
        final List<byte[]> readyToParse;
        // 复制待处理包，避免锁定太久
        synchronized (receivedPackets) {
            readyToParse = new ArrayList<>(receivedPackets.size());
            for (byte[] packet : receivedPackets) {
                byte[] deepPacket = new byte[packet.length];
                System.arraycopy(packet, 0, deepPacket, 0, packet.length);
                readyToParse.add(deepPacket);
            }
        }


        int packetCount = readyToParse.size();
        long convertTime = System.currentTimeMillis();
        // The timeout is stopped whether parsing was triggered by the end packet or by the timer
        // itself. Clearing pendingTask turns any firing that is already queued into a no-op.
        try {
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
            pendingTask = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no packets, nothing is decoded or handed over, but the next-day or completion step
        // at the end still runs.
        if (!readyToParse.isEmpty()) {
            // 1. 按包号拼接数据帧，CRC 校验通过的帧放入 result
            final ArrayList<DataFrameUtil.DataBlockHolder> result = new ArrayList<>();
            DataFrameUtil.DataFrameHead currHead = null;        /* 当前数据帧头信息 */
            DataFrameUtil.DataFrameHead lastHead = null;
            // Payload length per packet. It is fixed from the first header seen and then used for
            // every later frame of this parse.
            int realpacklen = -1;
            byte[] nextRealData = null;
            // Sequence bytes of the previous packet; a change marks a header packet. Both start at
            // 0, so a first packet whose sequence bytes are both zero is taken as data and
            // skipped, because no header exists yet.
            byte lastSeqLow = 0;
            byte lastSeqHigh = 0;
            for (int i = 0; i < readyToParse.size(); i++) {

                byte[] lastPacketsBuffer = readyToParse.get(i);

                // 包号变化说明是新的数据帧头
                if (lastPacketsBuffer[1] != lastSeqLow || lastPacketsBuffer[2] != lastSeqHigh) {
                    lastHead = currHead;

                    // The end packet clears currHead, so any packets after it are skipped, but its
                    // arrival still flushes and checks the last frame. Without it, that last frame
                    // is never checked and is lost.
                    if (lastPacketsBuffer[1] == (byte) 0xFF && lastPacketsBuffer[2] == (byte) 0xFF) {
                        /* 结束包 */
                        currHead = null;
                    } else {
                        int[] bb = BodyByteUtils.toIntArray(lastPacketsBuffer);
                        // Sequence, total length and check value are little-endian 16-bit fields,
                        // with the low byte at index 1, 4 and 11 and the high byte at 2, 5 and 12.
                        // For example, 0x34 at byte 11 and 0x12 at byte 12 give a check value of
                        // 0x1234.
                        int currentPackSeq = ((lastPacketsBuffer[2] << 8) & 0xFFFF) | (lastPacketsBuffer[1] & 0xFF);
                        int allPackLen = ((lastPacketsBuffer[5] << 8) & 0xFFFF) | (lastPacketsBuffer[4] & 0xFF);
                        int crcCheckParam = ((lastPacketsBuffer[12] << 8) & 0xFFFF) | (lastPacketsBuffer[11] & 0xFF);
                        int currentPackNumber = bb[3];
                        int allPackNumber = bb[6];
                        int date = bb[7];
                        int headerFlag = bb[8];
                        final int DATA_TYPE_HRV_ORIGIN = bb[9];
                        int validBytes = bb[10];

                        boolean hasEcgData = false;
                        int originProtocolVersion = VpSpGetUtil.getVpSpVariInstance(VPOperateManager.mContext).getOriginProtocolVersion();

                        // Only origin protocol version 5 reads the packet length from header byte
                        // 13; any other version assumes 20-byte packets. Once realpacklen is set,
                        // the header value is no longer used.
                        if (originProtocolVersion == 5) {
                            hasEcgData = true;
                        }
                        //默认按照20个字节走
                        int packLength = realpacklen == -1 ? (hasEcgData ? bb[13] : 20) : realpacklen;

                        currHead = new DataFrameUtil.DataFrameHead(currentPackSeq, allPackLen, currentPackNumber, allPackNumber, date, headerFlag, DATA_TYPE_HRV_ORIGIN, validBytes, crcCheckParam, packLength);
                    }
                    /* 校验上一帧拼接好的数据，通过后放入 result */
                    if (nextRealData != null) {
                        DataFrameUtil.DataBlockHolder dataBlockHolder = new DataFrameUtil.DataBlockHolder();
                        dataBlockHolder.data = nextRealData;
                        // 检查数据是否有效
                        boolean hasValidData = false;
                        byte[] data;
                        // checkParam holds header bytes 11-12. It is compared with
                        // FrameCrc16.compute over only the first validBytes bytes (header byte
                        // 10), so padding at the end of the last packet is ignored. A frame
                        // shorter than validBytes is dropped without a check.
                        int allLength = lastHead.checkParam;


                        if (nextRealData.length >= lastHead.validBytes) {
                            data = new byte[lastHead.validBytes];
                            System.arraycopy(nextRealData, 0, data, 0, data.length);
                            if (allLength == com.google.android.gms.internal.firebase_perf.FrameCrc16.compute(data)) {
                                hasValidData = true;
                            }
                        }

                        // The stored block keeps the whole joined payload, including bytes past
                        // validBytes; only the check uses the trimmed copy.
                        if (hasValidData) {
                            result.add(dataBlockHolder);
                        }
                    }
                    // Remembering this packet's sequence makes the following packets of the same
                    // frame fall through to the payload code.
                    lastSeqLow = lastPacketsBuffer[1];
                    lastSeqHigh = lastPacketsBuffer[2];
                    nextRealData = null;
                    continue;
                }
                // Packets after the end packet, or before any header, have no frame to join.
                if (currHead == null) {
                    /* 没有有效帧头，跳过 */
                    continue;
                }


                if (realpacklen == -1) {
                    realpacklen = currHead.singlePackLength;
                }
                // A length under 4 leaves no room for the 4 leading bytes of each packet. Assembly
                // then stops for the whole day, and the frame in progress is never checked.
                if (realpacklen < 4) {
                    // 包长度无效，停止拼接
                    break;
                }
                // Each data packet carries realpacklen - 4 payload bytes after its 4 leading
                // bytes. With 20-byte packets that is 16 bytes, so a frame of 5 data packets
                // yields 80 bytes.
                byte[] tmpRealData = new byte[realpacklen - 4];
                int endIndex = 4 + tmpRealData.length;
                // A packet shorter than the expected length ends assembly for all remaining
                // packets, so any later frames of this day are discarded as well.
                if (endIndex <= lastPacketsBuffer.length) {
                    System.arraycopy(lastPacketsBuffer, 4, tmpRealData, 0, tmpRealData.length);
                    if (nextRealData == null) {
                        nextRealData = tmpRealData;
                    } else {
                        byte[] concat = new byte[nextRealData.length + tmpRealData.length];
                        System.arraycopy(nextRealData, 0, concat, 0, nextRealData.length);
                        System.arraycopy(tmpRealData, 0, concat, nextRealData.length, tmpRealData.length);
                        nextRealData = concat;
                    }
                } else {
                    // 包长度不足，停止拼接
                    break;
                }

            }
            // 2. 组装 FiveMinuteData 列表
            ArrayList<FiveMinuteData> listOfFiveMinuteData = new ArrayList<>();
            // Each checked frame becomes one five-minute record built from blocks. Each block
            // starts with a type byte, and DataFrameUtil.readBlock then consumes the block from
            // the same buffer.
            if (!result.isEmpty()) {
                for (int blockNum = 0; blockNum < result.size(); blockNum++) {
                    DataFrameUtil.DataBlockHolder dataBlockHolder = result.get(blockNum);
                    byte[] nextOneDayRealData = dataBlockHolder.data;
                    BodyByteUtils.dump(nextOneDayRealData);
                    FiveMinuteData dayData = new FiveMinuteData();
                    /*
                     * 根据一帧的原始数据，依次解析出每种数据
                     * */
                    TimeData timeData = null;
                    SportFiveMinuteData sportFiveMinuteData = new SportFiveMinuteData();
                    byte[] timeBuffer = null;
                    //运动
                    byte[] sportFiveMinuteDataBuffer = null;
                    byte[] ppgOrigin = null;
                    byte[] ecgOrigin = null;
                    byte[] respOrigin = null;
                    byte[] sleepOrigin = null;
                    byte[] hrv = null;
                    byte[] bpOrigin = null;
                    byte[] oxygenOrigin = null;
                    byte[] sleepSportOrigin = null;
                    byte[] glucoseOrigin = null;
                    byte[] bloodKetone = null;
                    final int originMinuteDataByteNum = nextOneDayRealData.length;
                    ByteBuffer buffer = ByteBuffer.wrap(nextOneDayRealData).order(ByteOrder.LITTLE_ENDIAN);
                    boolean isHead = true;
                    byte headDataType;
                    // Decoding stops at the end of the frame, at an unknown type byte, or at a
                    // time block that is null, not 4 bytes long, or whose first two bytes are both
                    // zero.
                    while (buffer.position() < originMinuteDataByteNum && isHead) {
                        headDataType = buffer.get();

                        // A block type that appears twice in a frame overwrites the earlier body,
                        // since each case simply reassigns its variable.
                        switch (headDataType) {
                            case (byte) 0xB1://五分钟数据时间
                                byte[] fiveMinuteTimeBuffer = DataFrameUtil.readBlock(buffer, nextOneDayRealData);
                                if (fiveMinuteTimeBuffer != null && fiveMinuteTimeBuffer.length == 4 && (fiveMinuteTimeBuffer[0] != 0 || fiveMinuteTimeBuffer[1] != 0)) {
                                    timeBuffer = fiveMinuteTimeBuffer;
                                } else {
                                    // 时间无效，停止解析后续数据
                                    isHead = false;
                                }
                                break;
                            case (byte) 0xB2://运动数据
                                sportFiveMinuteDataBuffer = DataFrameUtil.readBlock(buffer, nextOneDayRealData);
                                break;
                            case (byte) 0xB3:
                                ppgOrigin = DataFrameUtil.readBlock(buffer, nextOneDayRealData);
                                break;
                            case (byte) 0xB4:
                                ecgOrigin = DataFrameUtil.readBlock(buffer, nextOneDayRealData);
                                break;
                            case (byte) 0xB5:
                                respOrigin = DataFrameUtil.readBlock(buffer, nextOneDayRealData);
                                break;
                            case (byte) 0xB6:
                                sleepOrigin = DataFrameUtil.readBlock(buffer, nextOneDayRealData);
                                break;
                            case (byte) 0xB7://hrv
                                hrv = DataFrameUtil.readBlock(buffer, nextOneDayRealData);
                                break;
                            case (byte) 0xB8:
                                bpOrigin = DataFrameUtil.readBlock(buffer, nextOneDayRealData);
                                break;
                            case (byte) 0xB9://血氧
                                oxygenOrigin = DataFrameUtil.readBlock(buffer, nextOneDayRealData);
                                break;
                            case (byte) 0xBA://睡眠运动
                                sleepSportOrigin = DataFrameUtil.readBlock(buffer, nextOneDayRealData);
                                break;
                            // These types are read only so that the buffer moves past them to the
                            // next block; their contents are dropped.
                            case (byte) 0xBB: // 不使用的数据，跳过
                            case (byte) 0xBC:
                            case (byte) 0xBD:
                            case (byte) 0xBF:
                            case (byte) 0xC1:
                                DataFrameUtil.readBlock(buffer, nextOneDayRealData);
                                break;
                            case (byte) 0xBE://血糖
                                glucoseOrigin = DataFrameUtil.readBlock(buffer, nextOneDayRealData);
                                break;
                            case (byte) 0xC2: // 血液成分
                                bloodKetone = DataFrameUtil.readBlock(buffer, nextOneDayRealData);
                                // An all-zero body is treated as absent, so no BloodComponent is
                                // built for it.
                                boolean hasValidBloodData = false;
                                if (bloodKetone != null) {
                                    for (byte b : bloodKetone) {
                                        if (b != 0) {
                                            hasValidBloodData = true;
                                            break;
                                        }
                                    }
                                }
                                // 如果数据全为0，认为没有有效血液成分数据
                                if (!hasValidBloodData) {
                                    bloodKetone = null;
                                }
                                break;
                            // An unknown type byte ends decoding of the frame, and no block after
                            // it is read.
                            default:
                                isHead = false;
                                break;
                        }
                    }


                    // The time block supplies four values to TimeData. A value that
                    // DateUtil.isValidDateTime rejects leaves timeData null, and such a record is
                    // dropped before it reaches any output list.
                    if (timeBuffer != null && timeBuffer.length >= 4) {
                        int[] valueHexArray = VpBleByteUtil.byte2HexToIntArr(timeBuffer);
                        TimeData baseTime = new TimeData(valueHexArray[0], valueHexArray[1], valueHexArray[2], valueHexArray[3]);
                        // 时间戳有效性校验
                        if (!DateUtil.isValidDateTime(baseTime.getDateAndClockForDb())) {
                            baseTime = null;
                        }
                        timeData = baseTime;
                    } else {
                        DataFrameUtil.logPacket(4, "解析5分钟数据时间", timeBuffer);
                    }

                    // Fewer than 10 bytes leaves the default SportFiveMinuteData in place. The
                    // steps come from four byte pairs: the hex strings of the two bytes are
                    // joined, first byte first, and parsed with hexStrToInt. Bytes 8 and 9 give
                    // the two calorie fields directly.
                    if (sportFiveMinuteDataBuffer != null && sportFiveMinuteDataBuffer.length >= 10) {
                        int[] sportFiveMinuteDataHexArray = VpBleByteUtil.byte2HexToIntArr(sportFiveMinuteDataBuffer);
                        String[] sportFiveMinuteDataStrBCDArray = VpBleByteUtil.byte2HexToStrArr(sportFiveMinuteDataBuffer);
                        int stepFirst = VpBleByteUtil.hexStrToInt(sportFiveMinuteDataStrBCDArray[0] + sportFiveMinuteDataStrBCDArray[1]);
                        int stepSecond = VpBleByteUtil.hexStrToInt(sportFiveMinuteDataStrBCDArray[2] + sportFiveMinuteDataStrBCDArray[3]);
                        int stepThird = VpBleByteUtil.hexStrToInt(sportFiveMinuteDataStrBCDArray[4] + sportFiveMinuteDataStrBCDArray[5]);
                        int stepFour = VpBleByteUtil.hexStrToInt(sportFiveMinuteDataStrBCDArray[6] + sportFiveMinuteDataStrBCDArray[7]);
                        int calFirst = sportFiveMinuteDataHexArray[8];
                        int calSecond = sportFiveMinuteDataHexArray[9];
                        sportFiveMinuteData = new SportFiveMinuteData(stepFirst, stepSecond, stepThird, stepFour, calFirst, calSecond);
                    } else {
                        DataFrameUtil.logPacket(4, "解析5分钟数据-运动", sportFiveMinuteDataBuffer);
                    }
                    // 血液成分
                    BloodComponent bloodComponent = null;
                    if (bloodKetone != null) {
                        boolean validData = false;
                        for (byte b : bloodKetone) {
                            if (b != 0) {
                                validData = true;
                                break;
                            }
                        }
                        if (validData) {
                            bloodComponent = new BloodComponent();
                            if (bloodKetone.length >= 10) {
                                bloodComponent.setTCHO(BodyByteUtils.bytesToInt(bloodKetone[1], bloodKetone[0])); // 总胆固醇
                                bloodComponent.setTAG(BodyByteUtils.bytesToInt(bloodKetone[3], bloodKetone[2])); // 甘油三酯
                                bloodComponent.setHDL(BodyByteUtils.bytesToInt(bloodKetone[5], bloodKetone[4])); // 高密度脂蛋白
                                bloodComponent.setLDL(BodyByteUtils.bytesToInt(bloodKetone[7], bloodKetone[6])); // 低密度脂蛋白
                                bloodComponent.setUricAcid(BodyByteUtils.bytesToInt(bloodKetone[9], bloodKetone[8])); // 尿酸
                            } else {
                                DataFrameUtil.logPacket(4, "", bloodKetone);
                            }
                        }
                    }
                    // Each remaining block is turned into one int per byte and stored in
                    // FiveMinuteData unchanged. The sleep-sport block is converted only when it is
                    // present.
                    int[] rateHexArray = VpBleByteUtil.byte2HexToIntArr(ppgOrigin);
                    int[] heartHexArray = VpBleByteUtil.byte2HexToIntArr(ecgOrigin);
                    int[] breathHexArray = VpBleByteUtil.byte2HexToIntArr(respOrigin);
                    int[] sleepHexArray = VpBleByteUtil.byte2HexToIntArr(sleepOrigin);
                    int[] bpHexArray = VpBleByteUtil.byte2HexToIntArr(bpOrigin);
                    int[] sleepSportHexArray = sleepSportOrigin != null ? VpBleByteUtil.byte2HexToIntArr(sleepSportOrigin) : null;

                    Spo2hMinuteData spo2hMinuteData = null;


                    // SpO2 values are split into six groups of five consecutive values, and a
                    // group whose five values are not all present stays all zero. With 12 values,
                    // groups 1 and 2 are filled, values 10 and 11 are not used, and groups 3 to 6
                    // are zeros.
                    if (oxygenOrigin != null && oxygenOrigin.length != 0) {
                        int[] spo2hMinuteDataHexArray = VpBleByteUtil.byte2HexToIntArr(oxygenOrigin);
                        int len = spo2hMinuteDataHexArray.length;

                        // 创建第一组数据 (索引0-4)
                        int[] firstModeArray = new int[5];
                        if (len >= 5) {
                            System.arraycopy(spo2hMinuteDataHexArray, 0, firstModeArray, 0, 5);
                        }

                        // 创建第二组数据 (索引5-9)
                        int[] secondModeArray = new int[5];
                        if (len >= 10) {
                            System.arraycopy(spo2hMinuteDataHexArray, 5, secondModeArray, 0, 5);
                        }

                        // 创建第三组数据 (索引10-14)
                        int[] thirdModeArray = new int[5];
                        if (len >= 15) {
                            System.arraycopy(spo2hMinuteDataHexArray, 10, thirdModeArray, 0, 5);
                        }

                        // 创建第四组数据 (索引15-19)
                        int[] fourthModeArray = new int[5];
                        if (len >= 20) {
                            System.arraycopy(spo2hMinuteDataHexArray, 15, fourthModeArray, 0, 5);
                        }

                        // 创建第五组数据 (索引20-24)
                        int[] fifthModeArray = new int[5];
                        if (len >= 25) {
                            System.arraycopy(spo2hMinuteDataHexArray, 20, fifthModeArray, 0, 5);
                        }

                        // 创建第六组数据 (索引25-29)
                        int[] sixthModeArray = new int[5];
                        if (len >= 30) {
                            System.arraycopy(spo2hMinuteDataHexArray, 25, sixthModeArray, 0, 5);
                        }

                        spo2hMinuteData = new Spo2hMinuteData(
                                firstModeArray,
                                secondModeArray,
                                thirdModeArray,
                                fourthModeArray,
                                fifthModeArray,
                                sixthModeArray
                        );
                    }

                    HRVFiveMinuteData hrvFiveMinuteData = new HRVFiveMinuteData();
                    // The block needs 51 bytes: byte 0 is hrvType and bytes 1-50 are 50 RR values.
                    // A shorter or missing block keeps the default HRVFiveMinuteData and is
                    // logged.
                    if (hrv != null && hrv.length >= 51) {  // 确保有足够数据
                        int[] hrvHexArray = VpBleByteUtil.byte2HexToIntArr(hrv);

                        // 提取hrvType
                        int hrvType = hrvHexArray[0];
                        // 提取50个RR间期
                        int[] rr50 = new int[50];
                        System.arraycopy(hrvHexArray, 1, rr50, 0, 50);
                        // 计算hrvFlag（从hrvType中提取）
                        int[] hrvFlag = new int[5];
                        for (int i = 0; i < 5; i++) {
                            hrvFlag[i] = (hrvType >> (7 - i)) & 0x01;
                        }
                        // 计算5个HRV值
                        int[] hrv5 = new int[5];
                        // Each of the five values covers ten RR values. Out-of-range values are
                        // skipped without resetting prevRr, so a difference can span across them.
                        // The mean absolute difference of the kept neighbours is scaled by 10 and
                        // rounded: kept values 100, 104, 101 give (4 + 3) * 10 / 2 = 35. Fewer
                        // than two kept values give 0.
                        for (int i = 0; i < 5; i++) {
                            int start = i * 10;
                            int sumDiffs = 0;
                            int validCount = 0;
                            int prevRr = -1;

                            for (int j = start; j < start + 10; j++) {
                                int rr = rr50[j];

                                // 只处理有效的RR间期（30-210）
                                if (rr < 30 || rr > 210) continue;

                                if (prevRr != -1) {
                                    sumDiffs += Math.abs(prevRr - rr);
                                    validCount++;
                                }
                                prevRr = rr;
                            }

                            // 相邻RR间期差值的平均值，放大10倍
                            if (validCount > 0) {
                                hrv5[i] = Math.round((float) (sumDiffs * 10) / validCount);
                            } else {
                                hrv5[i] = 0;
                            }
                        }

                        // 创建HRVFiveMinuteData对象
                        hrvFiveMinuteData = new HRVFiveMinuteData(hrvType, hrvFlag, rr50, hrv5);

                    } else {
                        DataFrameUtil.logPacket(51, "", hrv);
                    }

                    // -1 marks a missing glucose value. Two or more bytes give a 16-bit value from
                    // bytes 0-1, with byte 1 passed first.
                    int glucoseValue = -1;
                    if (glucoseOrigin != null && glucoseOrigin.length >= 2) {
                        glucoseValue = BodyByteUtils.bytesToInt(glucoseOrigin[1], glucoseOrigin[0]);
                    }


                    FiveMinuteData fiveMinuteData = new FiveMinuteData(timeData, sportFiveMinuteData,
                            rateHexArray, heartHexArray, breathHexArray, sleepHexArray,
                            bpHexArray, glucoseValue, hrvFiveMinuteData, spo2hMinuteData);

                    if (sleepSportHexArray != null)
                        fiveMinuteData.setSleepSport(sleepSportHexArray);
                    if (bloodComponent != null) {
                        fiveMinuteData.setBloodComposition(bloodComponent);
                    }
                    // 时间戳无效的数据丢弃
                    if (fiveMinuteData.getTimeBean() != null) {
                        listOfFiveMinuteData.add(fiveMinuteData);
                    }

                }
            }
            Objects.toString(Thread.currentThread());
            readyToParse.size();
            // Nothing below runs, including the half-hour summary, when no record survived
            // decoding.
            if (!listOfFiveMinuteData.isEmpty()) {
                final ArrayList<OriginData3> originData3List = new ArrayList<>();
                for (int i = 0, j = listOfFiveMinuteData.size(); i < j; i++) {
                    FiveMinuteData fiveMinuteData = listOfFiveMinuteData.get(i);
                    if (fiveMinuteData.getTimeBean() != null) {
                        System.out.println();
                        System.out.println("******"+fiveMinuteData.toString());
                        TimeData timeBean = fiveMinuteData.getTimeBean();

                        // OriginData3 gets the record's time, sport fields, blood pressure,
                        // per-sample arrays and glucose. When SpO2 data is present it also gets
                        // the SpO2 arrays and the blood composition.
                        OriginData3 model = new OriginData3();
                        model.setDate(timeBean.getDateForDb());
                        model.setmTime(timeBean);
                        SportFiveMinuteData sportFiveMinuteData = fiveMinuteData.getSportFiveMinuteData();
                        model.setSportValue(sportFiveMinuteData.getSport());
                        model.setGesture(new int[]{sportFiveMinuteData.getPose()});
                        model.setStepValue(sportFiveMinuteData.getStep());
                        model.setWear(sportFiveMinuteData.getWear());
                        int dis = sportFiveMinuteData.getDis();
                        int kal = sportFiveMinuteData.getKal();
                        // Distance is divided by 1000 and passed to getPositionDouble with 3;
                        // calories are divided by 10 and passed with 1. For example, dis 2350
                        // gives 2.35 and kal 125 gives 12.5 before that call.
                        double dis1 = SportUtil.getPositionDouble(dis / 1000.0, 3);
                        double kal1 = SportUtil.getPositionDouble(kal / 10.0, 1);
                        model.setDisValue(dis1);
                        model.setCalValue(kal1);
                        // 血压
                        if (fiveMinuteData.getBp() != null && fiveMinuteData.getBp().length == 2) {
                            model.setHighValue(fiveMinuteData.getBp()[0]);
                            model.setLowValue(fiveMinuteData.getBp()[1]);
                        }

                        int[] heartValue = fiveMinuteData.getHeart();
                        model.setPpgs(fiveMinuteData.getRate());        // PPG数据
                        model.setEcgs(heartValue);      // ECG数据
                        model.setResRates(fiveMinuteData.getBreath());           // 呼吸率数据
                        model.setSleepStates(fiveMinuteData.getSleep());        // 睡眠状态数据
                        float glucoseValue = fiveMinuteData.getBloodGlucose();
                        // The stored glucose is divided by 100, so 550 becomes 5.5 and the missing
                        // marker -1 becomes -0.01.
                        model.setBloodGlucose(glucoseValue / 100.0f);
                        // ===== 设置血氧相关数据 =====
                        Spo2hMinuteData spo2HMinuteData = fiveMinuteData.getSpo2HMinuteData();
                        if (spo2HMinuteData != null) {
                            // 血氧值
                            model.setOxygens(spo2HMinuteData.getSpo2hValue());

                            // 呼吸暂停相关数据
                            model.setApneaResults(spo2HMinuteData.getApneaCount());
                            // 低氧时间
                            model.setHypoxiaTimes(spo2HMinuteData.getHypoxiaTime());
                            // 是否低氧标志
                            model.setIsHypoxias(spo2HMinuteData.getApneaResult());
                            // 心脏负荷
                            model.setCardiacLoads(spo2HMinuteData.getCardiacLoad());
                            // 校正标志
                            model.setCorrects(spo2HMinuteData.getCheckFlag());
                            // Blood composition is attached only inside the SpO2 branch, so a
                            // record without SpO2 data does not carry it even when its blood block
                            // was valid.
                            BloodComponent bloodComposition = fiveMinuteData.getBloodComposition();
                            if (bloodComposition != null) {
                                model.setBloodComposition(bloodComposition);
                            }
                        }

                        originData3List.add(model);
                        model.toString();
                        System.out.println("" + model.toString());
                    }
                }

                // For each record with HRV values, five entries are made one minute apart, at
                // offsets of 0, 60, 120, 180 and 240 s from the record time. Each entry holds one
                // HRV value and the ten RR values of its group as text.
                if (sendHrv) {
                    int size = listOfFiveMinuteData.size();
                    final ArrayList<HRVOriginData> hrvOriginList = new ArrayList<>();
                    for (int j = 0; j < listOfFiveMinuteData.size(); j++) {
                        FiveMinuteData fiveMinuteData = listOfFiveMinuteData.get(j);
                        ArrayList<HRVOriginData> arrayList = new ArrayList<>();
                        HRVFiveMinuteData model = fiveMinuteData.getHrvFiveMinuteData();
                        TimeData timeBean = fiveMinuteData.getTimeBean();

                        // A record without a valid HRV block contributes no entries. Each record's
                        // entries are collected separately and then appended to the full list.
                        if (model != null && model.getHrv5() != null) {
                            int hrvType = model.getHrvType();
                            int[] hrv5 = model.getHrv5();
                            int[] rr50 = model.getRr50();
                            // 每5分钟生成5个数据点
                            for (int i = 0; i < hrv5.length; i++) {
                                // 计算当前点的时间（每个数据点间隔1分钟）
                                int minutesOffset = i * 60;
                                TimeData currentTime = offsetTime(minutesOffset, timeBean);

                                HRVOriginData data = new HRVOriginData();
                                data.setDate(currentTime.getDateForDb());
                                data.setmTime(currentTime);
                                data.setTempOne(0); // 填0
                                data.setHrvValue(hrv5[i]);
                                // 构建RR间期字符串（汇总10个RR值）
                                String rateString = "";
                                for (int k = i * 10; k < i * 10 + 10; k++) {
                                    // Group i takes rr50 entries i*10 through i*10+9 and appends
                                    // them as text.
                                    rateString += rr50[k];
                                    if (k != i * 10 + 9) {
                                        rateString += "";
                                    }
                                }
                                data.setRate(rateString);
                                data.setCurrentPackNumber(0);
                                data.setAllCurrentPackNumber(0);
                                data.setHrvType(hrvType);
                                arrayList.add(data);

                            }
                        }
                        hrvOriginList.addAll(arrayList);
                    }
                    int size2 = hrvOriginList.size();
                    // The whole HRV list is handed to a in one ShowCountTask.
                    a(new ShowCountTask(1, this, hrvOriginList));
                }


                // SpO2 entries are built for every decoded record that has SpO2 data, whatever the
                // value of sendSpo2; that flag only decides how many fields are filled.
                final List<Spo2hOriginData> spo2hOriginList = new ArrayList<>();
                for (int i = 0; i < listOfFiveMinuteData.size(); i++) {
                    FiveMinuteData fiveMinuteData = listOfFiveMinuteData.get(i);
                    ArrayList<Spo2hOriginData> arrayOxy = new ArrayList<>();
                    Spo2hMinuteData spo2hMinuteData = fiveMinuteData.getSpo2HMinuteData();

                    if (spo2hMinuteData != null) {
                        TimeData timeBean = fiveMinuteData.getTimeBean();
                        int[] heartRate = fiveMinuteData.getRate();
                        int[] heartRateBPM = fiveMinuteData.getHeart();
                        int[] breathRate = fiveMinuteData.getBreath();
                        int[] sportValue = fiveMinuteData.getSleepSport();

                        HRVFiveMinuteData hrvFiveMinuteData = fiveMinuteData.getHrvFiveMinuteData();
                        int[] hrvValues = (hrvFiveMinuteData != null) ? hrvFiveMinuteData.getHrv5() : null;

                        // 获取血氧数据
                        int[] spo2hVale = spo2hMinuteData.getSpo2hValue();
                        int[] spo2hApnea = spo2hMinuteData.getApneaCount();
                        int[] spo2hapneaResultSpo2h = spo2hMinuteData.getApneaResult();
                        int[] spo2hHypoxiaTime = spo2hMinuteData.getHypoxiaTime();
                        int[] spo2hCardiacLoad = spo2hMinuteData.getCardiacLoad();
                        int[] spo2CheckFlag = spo2hMinuteData.getCheckFlag();

                        // 循环生成每个时间点的数据
                        for (int j = 0; j < Math.min(spo2hVale.length, 5); j++) {
                            int cardiacLoad = spo2hCardiacLoad[j];
                            int spoValue = spo2hVale[j];
                            int apnea = spo2hApnea[j];
                            int apneaResult = spo2hapneaResultSpo2h[j];
                            int hypoxiaTime = spo2hHypoxiaTime[j];
                            int corrected = spo2CheckFlag[j];

                            // A missing HRV, breath or movement value defaults to 0 for that
                            // minute.
                            int hrvValue = (hrvValues != null) ? hrvValues[j] : 0;
                            int breathRateValue = (breathRate.length > j) ? breathRate[j] : 0;
                            int sportValueItem = (sportValue != null && sportValue.length > j) ? sportValue[j] : 0;

                            // 心率值
                            int finalHeartRate = (heartRateBPM.length > j) ? heartRateBPM[j] : 0;
                            if (finalHeartRate < 30 || finalHeartRate > 200) {
                                finalHeartRate = (heartRate.length > j) ? heartRate[j] : 0;
                            }

                            // 偏移时间
                            TimeData currentTimeItem = offsetTime(j * 60, timeBean);

                            Spo2hOriginData data = new Spo2hOriginData();
                            data.setDate(currentTimeItem.getDateForDb());
                            data.setmTime(currentTimeItem);
                            data.setOxygenValue(spoValue);

                            // 根据读取类型决定是否设置其他数据
                            if (this.sendSpo2) {
                                data.setHeartValue(finalHeartRate);
                                data.setSportValue(sportValueItem);
                                data.setApneaResult(apnea);
                                data.setIsHypoxia(apneaResult);
                                data.setHypoxiaTime(hypoxiaTime);
                                data.setHypopnea(0);
                                data.setCardiacLoad(cardiacLoad);
                                data.sethRVariation(hrvValue);
                                data.setStepValue(0);
                                data.setRespirationRate(breathRateValue);
                                data.setTemp1(corrected);
                            }

                            arrayOxy.add(data);
                        }
                    }

                    spo2hOriginList.addAll(arrayOxy);
                }
                int size1 = spo2hOriginList.size();
                int size2 = originData3List.size();
                System.out.println(currentDayIndex + "" + originData3List.size() + "");

                // The OriginData3 and SpO2 lists are handed to a together in one
                // OriginListNotifier, before the half-hour summary is built.
                a(new OriginListNotifier(this, originData3List, spo2hOriginList));

                // 按半小时统计心率
                OriginHalfHourData halfHourData;
                if (originData3List.isEmpty()) {
                    halfHourData = null;
                } else {
                    System.out.println("===============>开始获取 原始数据半小时， 原始数据长度：" + originData3List.size());
                    System.out.println("=》》》【获取半小时心率数据】 date = " + currentDayIndex);
                    // Heart-rate values are averaged per half hour of the day, with slot = (hour *
                    // 60 + minute) / 30, so 13:45 falls in slot 27. Values from getEcgs and
                    // getPpgs count only within 30-200, and both sources feed one shared average.
                    ArrayList<HalfHourRateData> halfHourRateList = new ArrayList<>();
                    Iterator<OriginData3> iterator = originData3List.iterator();
                    // 每天48个半小时段，分别累计ECG/PPG心率总和与个数
                    int[] ecgSum = new int[48];
                    int[] ecgCount = new int[48];
                    int[] ppgSum = new int[48];
                    int[] ppgCount = new int[48];
                    TimeData firstTime = null;
                    while (iterator.hasNext()) {
                        OriginData3 originData = iterator.next();
                        TimeData time = originData.getmTime();
                        if (!DateUtil.isValidDateTime(time.getDateAndClockForDb())) {
                            continue;
                        }
                        // The first record with a valid time fixes the year, month and day stamped
                        // on every slot of the summary.
                        if (firstTime == null && DateUtil.isValidDateTime(time.getDateAndClockForDb())) {
                            firstTime = originData.getmTime();
                        }
                        int slot = (time.getMinute() + time.getHour() * 60) / 30;
                        System.out.println("" + slot + "" + originData.toString());
                        int[] ecgs = originData.getEcgs();
                        int[] ppgs = originData.getPpgs();
                        if (ecgs != null) {
                            for (int value : ecgs) {
                                if (value <= 200 && value >= 30 && slot < 48) {
                                    ecgSum[slot] += value;
                                    ecgCount[slot]++;
                                }
                            }
                        }
                        if (ppgs != null) {
                            for (int value : ppgs) {
                                if (value <= 200 && value >= 30 && slot < 48) {
                                    ppgSum[slot] += value;
                                    ppgCount[slot]++;
                                }
                            }
                        }
                    }
                    // 今天只统计到当前时间所在的半小时段
                    int lastSlot;
                    // For index 0 the summary runs up to the slot of the current system time; for
                    // other indices it runs through slot 47, the last half hour. This matches the
                    // summary date set below, which is today minus currentDayIndex days.
                    if (currentDayIndex == 0) {
                        System.out.println("=》》》【获取半小时心率数据】 TimeData.getSysHour = " + TimeData.getSysHour());
                        System.out.println("=》》》【获取半小时心率数据】 TimeData.getSysMiute = " + TimeData.getSysMiute());
                        lastSlot = (TimeData.getSysMiute() + TimeData.getSysHour() * 60) / 30;
                    } else {
                        lastSlot = 47;
                    }
                    System.out.println("=》》》【获取半小时心率数据】 rateDayCount = " + lastSlot);
                    for (int slot = 0; slot <= lastSlot; slot++) {
                        TimeData slotTime = new TimeData();
                        slotTime.setYear(firstTime.getYear());
                        slotTime.setMonth(firstTime.getMonth());
                        slotTime.setDay(firstTime.getDay());
                        slotTime.setHour(slot / 2);
                        slotTime.setMinute(slot % 2 == 0 ? 0 : 30);
                        // The average is the combined sum divided by the combined count in integer
                        // arithmetic. An ECG sum of 140 over 2 values plus a PPG sum of 75 over 1
                        // gives 215 / 3 = 71. Slots whose average is 0, including empty ones, are
                        // left out of the list.
                        int sum = ecgSum[slot] + ppgSum[slot];
                        int average;
                        int count;
                        if (sum != 0 && (count = ecgCount[slot] + ppgCount[slot]) != 0) {
                            average = sum / count;
                        } else {
                            average = 0;
                        }
                        if (average != 0) {
                            HalfHourRateData rateData = new HalfHourRateData(slotTime, average);
                            rateData.setPpgCount(ppgCount[slot]);
                            rateData.setEcgCount(ecgCount[slot]);
                            halfHourRateList.add(rateData);
                        }
                    }
                    // The blood pressure, sport and step summaries come from HalfHourStats, using
                    // the same OriginData3 list.
                    ArrayList bpList = HalfHourStats.halfHourBpList(currentDayIndex, originData3List);
                    ArrayList sportList = HalfHourStats.halfHourSportList(originData3List);
                    int allStep = HalfHourStats.totalSteps(originData3List);
                    // The summary date is today's date moved back currentDayIndex days, with the
                    // time fields set to zero before formatting with dateFormat.
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DAY_OF_YEAR, -currentDayIndex);
                    calendar.set(Calendar.HOUR, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    halfHourData = new OriginHalfHourData(halfHourRateList, bpList, sportList, allStep);
                    halfHourData.setDate(dateFormat.format(calendar.getTime()));
                }


                // The half-hour summary is handed to a in a HalfHourDataDispatch, after the record
                // lists.
                a(new HalfHourDataDispatch(this,  halfHourData));


                System.out.println("" + Thread.currentThread() + "" + currentDayIndex + "");
            }
        }

        // The chain reads indices 0 to watchDay - 1 one after another: with watchDay 3, index 0
        // leads to 1, index 1 leads to 2, and index 2 ends the chain. It continues even when this
        // day yielded no packets or no records. readOneDay stops it after the first day.
        if (((currentDayIndex + 1) <= watchDay - 1) && !readOneDay) {
            if (receivedPackets != null && !receivedPackets.isEmpty()) {
                receivedPackets.clear();
            }
            // 继续读取下一天
            startRead(client, macAddress, sendCallback, new ReadOriginSetting((currentDayIndex + 1), 1, readOneDay, watchDay), sendSpo2, sendHrv);
        } else {
            // On the final day the timer is stopped and, if a listener was set, an
            // OriginReadCompleteTask is handed to a.
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
            if (dataListener != null) {
                a(new androidx.room.OriginReadCompleteTask(this, 1));
            }
        }
    }

    /**
     * The three fields below are set by startRead and reused by parsePackets for the next day's
     * request.
     */
    public com.inuker.bluetooth.library.a_2 client;
    public String macAddress;
    public ResponseCallback sendCallback;


    /**
     * Buffers one notification and tracks frame and day progress. super.handler runs first for
     * every packet, including the ones ignored next: packets under 20 bytes, or any packet that
     * arrives before a listener is set.
     */
    @Override
    public final synchronized void handler(byte[] value) {
        super.handler(value);
        //包总长度20字节
        if (value.length < 20) return;
        if (dataListener == null) return;


        // Every packet, the end packet included, is buffered before it is classified, because
        // parsePackets needs the end packet in the list to flush the last frame.
        receivedPackets.add(value);
        // 把字节转换成整数数组
        int valueHexIntArray[] = VpBleByteUtil.byte2HexToIntArr(value);

        int currentPackNumber;// 当前包号

        int buffer1 = value[1];// 包号低位
        int buffer2 = value[2];// 包号高位
        boolean hasB1Packs = false;
        // buffer1 and buffer2 hold sign-extended bytes, and (byte) 0xFF is -1 as an int, so the
        // test holds exactly when both sequence bytes are 0xFF.
        if (buffer1 == buffer2 && buffer1 == (byte) 0XFF) {//0XFFFF是原始数据结束包
            hasB1Packs = true;
        }
        // The end packet triggers parsing only when a timeout is armed for the same day index.
        // Otherwise only a pending timeout, if there is one, will parse these packets.
        if (hasB1Packs) { // 结束包：解析当天收到的所有包
            if (currentDayIndex == -1) currentDayIndex = valueHexIntArray[7];
            // For the end packet the number comes from bytes 3-4, with byte 4 passed first. It is
            // reported through an OriginProgressReporter handed to a.
            currentPackNumber = VpBleByteUtil.twoByteToUnsignedInt(value[4], value[3]);
            VpBleByteUtil.byte2HexForShow(value);
            a(new OriginProgressReporter(this, currentPackNumber));
            // parsePackets may call startRead for the next day, which clears the buffer and arms a
            // new timeout before the resets below run.
            if (pendingTask != null && pendingTask.day == currentDayIndex) {
                parsePackets(currentDayIndex);
            }
            // Resetting to -1 lets the next day's first packet set a fresh index and makes its
            // first frame report progress.
            lastPackNumber = -1;
            currentDayIndex = -1;// 重置当前索引
        } else {// 所有的data
            // A zero in byte 3 marks a frame's first packet. It carries the day index in byte 7,
            // the frame total in bytes 4-5 and the frame number in bytes 1-2, the same bytes
            // parsePackets reads as the sequence.
            if (value[3] == (byte) 0x00) {// 数据的第一个包
                currentDayIndex = valueHexIntArray[7];
                currentPackNumber = VpBleByteUtil.twoByteToUnsignedInt(value[2], value[1]);
                totalPackets = VpBleByteUtil.twoByteToUnsignedInt(value[5], value[4]);
                VpBleByteUtil.byte2HexForShow(value);
                byte type = value[3];
                byte realLength = value[6];
                // Progress is handed over only when the frame number changes, so each frame
                // reports once however many packets it has.
                if (lastPackNumber != currentPackNumber) {
                    a(new OriginProgressDetailReporter(this, currentPackNumber));
                }
            } else {// 中间包
                // Middle packets carry the frame number in the same bytes 1-2 and report through
                // an OriginProgressTask.
                currentPackNumber = VpBleByteUtil.twoByteToUnsignedInt(value[2], value[1]);
                byte headerType = value[3];
                VpBleByteUtil.byte2HexForShow(value);
                if (lastPackNumber != currentPackNumber) {
                    a(new OriginProgressTask(this, currentPackNumber));
                }
            }
            // Stored for both first and middle packets, so the next packet of the same frame
            // reports nothing.
            lastPackNumber = currentPackNumber;
        }
    }

}
