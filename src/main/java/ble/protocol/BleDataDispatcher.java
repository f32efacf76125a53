/*
 * Routes each packet received from the watch to the code that handles it. The route is picked by
 * the first two hex characters of the packet string and, for some types, by the first four.
 * Version, battery, step, heart-rate and plain acknowledgement packets are decoded here and
 * reported through BleListenerDispatcher; most other types are handed to a handler or data hub in
 * the metrics, settings and transfer packages. Step decoding keeps running totals on the shared
 * StepDataManager, and heart-rate sync keeps samples on the HeartRateRecorder records list, so an
 * end-of-sync packet (B2FD, F7FD, E6FD) must come after the records it closes. Of the
 * phone-control callbacks the class implements, only call rejection does anything.
 */
package ble.protocol;

import android.text.TextUtils;

import app.ble.callback.BleListenerDispatcher;
import command.CommandQueue;
import calorie.CalorieCalculator;
import model.DayStepRecord;
import model.EcgCache;
import model.HeartRateData;
import model.HourCalorieRecord;
import model.HourDistanceRecord;
import model.HourStepRecord;
import log.LogUtils;
import storage.CalendarUtil;
import storage.SpHelper;
import transfer.DataTransferHub;
import settings.SettingsDataHub;
import settings.StringUtils;
import app.util.HexUtil;

import com.google.android.gms.maps.model.FunctionSupportBits;
import com.google.gson.Gson;
import com.transsion.common.utils.MediaControlUtil;
import com.transsion.devices.watchvp.WatchVpConnection;
import com.evmero.protocol.listener.data.IDeviceControlPhoneModelState;

import metrics.AlarmDataHandler;
import metrics.DeviceSettingsReader;
import metrics.ExerciseDataHub;
import metrics.HealthDataHub;
import metrics.HeartRateRecorder;
import metrics.Packet31Handler;
import metrics.PhoneCallDataHub;
import metrics.PulseDataHandler;
import metrics.ReminderDataHub;
import metrics.ScheduleDataHandler;
import metrics.SensorDataHub;
import metrics.SportDataHandler;
import metrics.StepDataManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * BLE 数据包分发器
 * 根据接收到的数据报文来源和类型进行真正的指令回调
 */

public final class BleDataDispatcher implements IDeviceControlPhoneModelState {
    public static BleDataDispatcher instance;
    /**
     * Reports a bare acknowledgement: forwards resultCode to onSimpleResult with the success flag
     * always true. The A9 and A3 replies use it with codes 13 and 12.
     */
    public static void dispatchState(int resultCode) {
        BleListenerDispatcher.getInstance().onSimpleResult(resultCode, true);
    }
    /**
     * Entry point for one received packet: packet is the hex string matched against type prefixes,
     * and data is the byte array the fields are read from. packet must have at least two
     * characters or substring throws StringIndexOutOfBoundsException. Each branch reads fixed byte
     * offsets, so data must be long enough for its type or an ArrayIndexOutOfBoundsException ends
     * the call. Results leave only through listener callbacks and shared state. A type that
     * matches no test falls through the whole chain and is dropped.
     */
    public static void onPacketReceived(String packet, byte[] data) {
        // The run and walk fields stay 0 unless the pacesetting branch fills them. Without that
        // flag every run and walk total below grows by 0, and only the plain hour step count
        // matters.
        int mRunStart = 0;
        int mRunEnd = 0;
        int mRunDurationTime = 0;
        int mRunSteps = 0;
        int mWalkStart = 0;
        int mWalkEnd = 0;
        int mWalkDurationTime = 0;
        int mWalkSteps = 0;

        // sType is the two-character type and mSecondType adds the subtype. mSecondType is empty
        // for a two-character packet, so a bare "B2" or "F7" never matches a subtype such as B2FD
        // and takes the record branch instead.
        String sType = packet.substring(0, 2);
        String mSecondType = packet.length() >= 4 ? packet.substring(0, 4) : "";

        // Version reply: the text after the type is hex-decoded and stored under
        // Device_Firmware_Version_sp. The part before the first "V" is stored separately under
        // Device_Firmware_sp.
        if (sType.equals("A1")) {
                CommandQueue.get().onResponse();
                // A1通道返回的是版本号
                String version = "";
                // A packet of just "A1" skips decoding and storage but still reports an empty
                // version string to listeners.
                if (packet.length() > 2) {
                    String temp = packet.substring(2);
                    version = HexUtil.getInstance().hexToString(temp);
                    SpHelper.get().editor.putString("Device_Firmware_Version_sp", version).apply();
                    LogUtils.info("bleVersion=" + version);
                    // Example: a decoded version "X2V1.3" saves "X2". If "V" is the first
                    // character, the saved prefix is an empty string. Versions of two characters
                    // or fewer are not split at all.
                    if (version.contains("V")) {
                        if (version.length() > 2) {
                            String ver = version.substring(0, version.indexOf("V"));
                            SpHelper.get().editor.putString("Device_Firmware_sp", ver).apply();
                        }
                    }
                }
                BleListenerDispatcher.getInstance().onFirmwareVersion(version);
            } else if (sType.equals("A9")) {
                // A9 and A3 are plain acknowledgements; no payload byte is read.
                CommandQueue.get().onResponse();
                dispatchState(13);
            } else if (sType.equals("A3")) {
                CommandQueue.get().onResponse();
                dispatchState(12);
            } else if (sType.equals("A2")) {
                CommandQueue.get().onResponse();
                // Battery is the unsigned second byte, read with & 0xff so values above 127 do not
                // turn negative. Anything over 100 is reported as 100, so a byte of 0xC8 (200)
                // gives 100.
                int battery = data[1] & 0xff;
                if (battery > 100) {
                    battery = 100;
                }
                BleListenerDispatcher.getInstance().onBatteryLevel(battery);
            } else if (sType.equals("B1")) {
                // is_pacesetting_step comes from FunctionSupportBits.d(256). It decides whether
                // run and walk fields are parsed, and whether calories are summed from run and
                // walk steps or taken from the plain total.
                boolean is_pacesetting_step = FunctionSupportBits.d(256);
                StepDataManager sdm;
                // Creates the StepDataManager on first use under the class lock and reuses it
                // afterwards. Every running step total, hour list and last-seen value below lives
                // on it and carries over between packets.
                synchronized (StepDataManager.class) {
                    if (StepDataManager.instance == null) {
                        StepDataManager.instance = new StepDataManager();
                    }
                    sdm = StepDataManager.instance;
                }

                // B1 is a live step report for the current hour. The date string from
                // parseStepString is compared with the date of the previous live packet to tell
                // whether a new hour belongs to the same day.
                String mCalendar = StepDataManager.parseStepString(data);

                // A date starting with "000" drops the packet before any state changes. The length
                // test keeps substring(0, 3) from throwing on shorter strings.
                if (mCalendar.length() > 2 && mCalendar.substring(0, 3).equals("000")) {
                    return;
                }
                LogUtils.infoWithTag("mStepCount =" + sdm.mStepCount, "BleData");

                // Byte 5 is the hour, and bytes 6 and 7 form a big-endian 16-bit step count for
                // that hour: data[6] = 0x01 and data[7] = 0x2C give 256 + 44 = 300. The masks keep
                // a negative data[7] from setting the high bits.
                int mCurrentHour = data[5] & 0xff;
                int mCurrentHourStep = data[7] & 0x00ff | data[6] << 8 & 0xFF00;
                // The hour of the previous live or synced record, read back from the preference
                // written at the end of this branch and of the B2 branch. It is 0 when nothing was
                // stored, so a first packet at hour 0 looks like a repeat of the same hour.
                int mLastHour = SpHelper.get().prefs.getInt("last_hour_value", 0);
                int startRunTime = 0;
                // Run and walk fields are read only from an 18-byte packet. Run start and end and
                // walk start and end come from parseStepValue slots 0 to 3, and the durations from
                // bytes 10 and 15. Run and walk step counts come from the big-endian byte pairs
                // 11-12 and 16-17. The start and end values are logged as hour and minute by
                // dividing by 60.
                if (is_pacesetting_step && data.length == 18) {
                    startRunTime = StepDataManager.parseStepValue(0, data);
                    mRunEnd = StepDataManager.parseStepValue(1, data);
                    mRunDurationTime = data[10] & 0xFF;
                    mRunSteps = data[11] << 8 & 0xFF00 | data[12] & 0x00ff;
                    mWalkStart = StepDataManager.parseStepValue(2, data);
                    mWalkEnd = StepDataManager.parseStepValue(3, data);
                    mWalkDurationTime = data[15] & 0xFF;
                    mWalkSteps = data[16] << 8 & 0xFF00 | data[17] & 0x00ff;
                }
                LogUtils.infoWithTag("mCalendar = " + mCalendar + ",lastHour =" + mLastHour + ",currentHour =" + mCurrentHour + ",currentHourStep =" + mCurrentHourStep + ",startRunTime =" + (startRunTime / 60) + "：" + (startRunTime % 60) + ",endRunTime =" + (mRunEnd / 60) + "：" + (mRunEnd % 60) + ",runDurationTime =" + mRunDurationTime + ",runSteps =" + mRunSteps + ",startWalkTime =" + (mWalkStart / 60) + "：" + (mWalkStart % 60) + ",endWalkTime =" + (mWalkEnd / 60) + "：" + (mWalkEnd % 60) + ",walkDurationTime =" + mWalkDurationTime + ",walkSteps =" + mWalkSteps, "step_data");
                // The hour record starts at minute mCurrentHour * 60, so hour 9 becomes 540. The
                // distance and calorie records are created empty and added alongside it, so the
                // three hour lists keep the same length and index.
                HourStepRecord mStepOneHour = new HourStepRecord(mCurrentHour * 60, mCurrentHourStep);
                HourDistanceRecord mDistanceInfo = new HourDistanceRecord();
                HourCalorieRecord mCalorieInfo = new HourCalorieRecord();

                // In this branch the live day list holds at most one DayStepRecord: further down
                // its last entry is replaced or, when the list is empty, the first one is added.
                if (sdm.mStepOneDayAllArrayInfoTemp == null) {
                    sdm.mStepOneDayAllArrayInfoTemp = new ArrayList<>();
                }

                // When a live day record exists, its three hour lists become the working lists.
                // The adds and sets below therefore change the lists that record refers to.
                if (sdm.mStepOneDayAllArrayInfoTemp.size() > 0) {
                    int mStepOneDayAllArrayInfoTempSize = sdm.mStepOneDayAllArrayInfoTemp.size() - 1;
                    sdm.mStepOneHourArrayInfo = sdm.mStepOneDayAllArrayInfoTemp.get(mStepOneDayAllArrayInfoTempSize).stepOneHour;
                    sdm.mDistanceOneHourArrayInfo = sdm.mStepOneDayAllArrayInfoTemp.get(mStepOneDayAllArrayInfoTempSize).distanceOneHour;
                    sdm.mCalorieOneHourArrayInfo = sdm.mStepOneDayAllArrayInfoTemp.get(mStepOneDayAllArrayInfoTempSize).calorieOneHour;

                    // A new hour, or an empty hour list, appends a record; a repeat packet for the
                    // same hour replaces the last entry, so one hour never appears twice in a row.
                    // Example: packets for hour 9 with 200 and then 250 steps leave one hour-9
                    // entry of 250.
                    if (sdm.mStepOneHourArrayInfo.size() <= 0 || mCurrentHour != mLastHour) {
                        sdm.mStepOneHourArrayInfo.add(mStepOneHour);
                        sdm.mDistanceOneHourArrayInfo.add(mDistanceInfo);
                        sdm.mCalorieOneHourArrayInfo.add(mCalorieInfo);
                    } else {
                        int mStepOneHourSize = sdm.mStepOneHourArrayInfo.size() - 1;
                        sdm.mStepOneHourArrayInfo.set(mStepOneHourSize, mStepOneHour);
                        sdm.mDistanceOneHourArrayInfo.set(mStepOneHourSize, mDistanceInfo);
                        sdm.mCalorieOneHourArrayInfo.set(mStepOneHourSize, mCalorieInfo);
                    }
                } else {
                    // With no live day record, the packet goes into the working hour lists as they
                    // stand; the B2 handling replaces those with new empty lists.
                    sdm.mStepOneHourArrayInfo.add(mStepOneHour);
                    sdm.mDistanceOneHourArrayInfo.add(mDistanceInfo);
                    sdm.mCalorieOneHourArrayInfo.add(mCalorieInfo);
                }

                // mStepTemp is the base, the steps of all finished hours. When the date matches
                // the previous live packet and the hour changed, the previous hour's last reading
                // is folded into the base, because hour counts restart each hour. A changed date
                // with a non-empty lastCalendar leaves the base unchanged.
                if (!sdm.lastCalendar.equals("")) {
                    if (mCalendar.equals(sdm.lastCalendar) && mCurrentHour != mLastHour) {
                        sdm.mStepTemp = sdm.mStepTemp + sdm.lastHourStep;
                        sdm.mRunStepTemp = sdm.mRunStepTemp + sdm.lastRunSteps;
                        sdm.mRunTimeTemp = sdm.mRunTimeTemp + sdm.lastRunDurationTime;
                        sdm.mWalkStepTemp = sdm.mWalkStepTemp + sdm.lastWalkSteps;
                        sdm.mWalkTimeTemp = sdm.mWalkTimeTemp + sdm.lastWalkDurationTime;
                    }
                } else if (mLastHour != mCurrentHour) {
                    sdm.mStepTemp = sdm.mStepCount;
                    sdm.mRunStepTemp = sdm.mRunStepCount;
                    sdm.mRunTimeTemp = sdm.mRunTimeCount;
                    sdm.mWalkStepTemp = sdm.mWalkStepCount;
                    sdm.mWalkTimeTemp = sdm.mWalkTimeCount;
                }

                // These last-seen values are what the next hour change adds into the bases. They
                // must be saved after the accumulation above, not before it.
                sdm.lastHourStep = mCurrentHourStep;
                sdm.lastRunSteps = mRunSteps;
                sdm.lastRunDurationTime = mRunDurationTime;
                sdm.lastWalkSteps = mWalkSteps;
                sdm.lastWalkDurationTime = mWalkDurationTime;

                // Saved after the comparison with mLastHour, so the next packet sees this hour as
                // the previous one.
                SpHelper.get().editor.putInt("last_hour_value", mCurrentHour).apply();

                float calorie;

                LogUtils.infoWithTag("tempSteps =" + sdm.mStepTemp + ",currentHourStep =" + mCurrentHourStep, "step_data");

                // Each total is its base plus the current hour. Worked example: base 1000 with
                // hour 9 at 250 gives 1250. The first hour-10 packet with 30 steps then moves the
                // base to 1000 + 250 = 1250 and gives 1280.
                sdm.mStepCount = sdm.mStepTemp + mCurrentHourStep;
                sdm.mRunStepCount = sdm.mRunStepTemp + mRunSteps;
                sdm.mRunTimeCount = sdm.mRunTimeTemp + mRunDurationTime;
                sdm.mWalkStepCount = sdm.mWalkStepTemp + mWalkSteps;
                sdm.mWalkTimeCount = sdm.mWalkTimeTemp + mWalkDurationTime;

                CalorieCalculator calorieCalculator = sdm.mCalculator;
                // With the pacesetting flag, calories are calorieFor(run steps, 1) plus
                // calorieFor(walk steps, 0); without it, they are calorieFor(total steps, 0).
                // recordCalorie is called with the same arguments before each calorieFor.
                if (is_pacesetting_step) {
                    calorieCalculator.getClass();
                    CalorieCalculator.recordCalorie(sdm.mRunStepCount, 1);
                    float mRunCalorieCount = CalorieCalculator.calorieFor(sdm.mRunStepCount, 1);
                    CalorieCalculator.recordCalorie(sdm.mWalkStepCount, 0);
                    float mWalkCalorieCount = CalorieCalculator.calorieFor(sdm.mWalkStepCount, 0);
                    calorie = mRunCalorieCount + mWalkCalorieCount;
                } else {
                    calorieCalculator.getClass();
                    CalorieCalculator.recordCalorie(sdm.mStepCount, 0);
                    calorie = CalorieCalculator.calorieFor(sdm.mStepCount, 0);
                }

                DayStepRecord dayStepObj;

                // At hour 0 the record keeps lastCalendar, the date of the previous live packet,
                // instead of the date in this packet; at any other hour it takes the packet's
                // date. Both paths pass the working hour lists.
                if (mCurrentHour == 0) {
                    String lastCalendar = sdm.lastCalendar;
                    int stepCount = sdm.mStepCount;
                    ArrayList<HourStepRecord> stepOneHour = sdm.mStepOneHourArrayInfo;
                    ArrayList<HourDistanceRecord> distanceOneHour = sdm.mDistanceOneHourArrayInfo;
                    ArrayList<HourCalorieRecord> calorieOneHour = sdm.mCalorieOneHourArrayInfo;
                    dayStepObj = new DayStepRecord(lastCalendar, stepCount, calorie, stepOneHour, distanceOneHour, calorieOneHour);
                } else {
                    String date = mCalendar;
                    int stepCount = sdm.mStepCount;
                    ArrayList<HourStepRecord> stepOneHour = sdm.mStepOneHourArrayInfo;
                    ArrayList<HourDistanceRecord> distanceOneHour = sdm.mDistanceOneHourArrayInfo;
                    ArrayList<HourCalorieRecord> calorieOneHour = sdm.mCalorieOneHourArrayInfo;
                    dayStepObj = new DayStepRecord(date, stepCount, calorie, stepOneHour, distanceOneHour, calorieOneHour);
                }

                // Replaces the single live day record, or adds the first one, so this branch keeps
                // the list at one entry.
                if (sdm.mStepOneDayAllArrayInfoTemp.size() > 0) {
                    sdm.mStepOneDayAllArrayInfoTemp.set(sdm.mStepOneDayAllArrayInfoTemp.size() - 1, dayStepObj);
                } else {
                    sdm.mStepOneDayAllArrayInfoTemp.add(dayStepObj);
                }

                LogUtils.infoWithTag("实时数据，mStepOneDayAllArrayInfoTemp =" + new Gson().toJson(sdm.mStepOneDayAllArrayInfoTemp), "step_data");

                // Stored only after the hour-0 choice above, which needs the previous value.
                sdm.lastCalendar = mCalendar;
                if (sdm.mStepOneDayAllArrayInfoTemp.size() > 0) {
                    // Listeners get element 0, the one live day record.
                    BleListenerDispatcher.getInstance().onStepDetail(sdm.mStepOneDayAllArrayInfoTemp.get(0));
                }
            } else if (sType.equals("B2")) {
                // B2 carries history records during a sync, one per hour, and a B2FD packet closes
                // the sync. Records of one day are summed into the offLine fields, each finished
                // day is appended to mOffLineStepAllArrayInfoTemp, and the whole list is delivered
                // at the end.
                boolean is_pacesetting_step = FunctionSupportBits.d(256);
                StepDataManager sdm;
                synchronized (StepDataManager.class) {
                    if (StepDataManager.instance == null) {
                        StepDataManager.instance = new StepDataManager();
                    }
                    sdm = StepDataManager.instance;
                }

                // Every B2 packet, the end marker included, is acknowledged and reported with
                // onStepStart before decoding.
                CommandQueue.get().onResponse();
                BleListenerDispatcher.getInstance().onStepStart();
                // End of sync: the day still being collected is closed with the same calorie rule
                // used when the date changes, then delivered. All sync state is cleared before
                // returning, so the next sync starts empty.
                if (mSecondType.equals("B2FD")) {
                    int temp = sdm.offLineOneDayRunSteps;
                    sdm.mCalculator.getClass();
                    float calorie = CalorieCalculator.calorieFor(temp, 1);
                    CalorieCalculator.recordCalorie(sdm.offLineOneDayRunSteps, 1);
                    calorie += CalorieCalculator.calorieFor(sdm.offLineOneDayWalkSteps, 0);
                    CalorieCalculator.recordCalorie(sdm.offLineOneDayWalkSteps, 0);
                    // Without the pacesetting flag, the run-plus-walk calorie is replaced by the
                    // calorie of the plain total, as in the live branch.
                    if (!is_pacesetting_step) {
                        CalorieCalculator.recordCalorie(sdm.offLineOneDayTotalStep, 0);
                        calorie = CalorieCalculator.calorieFor(sdm.offLineOneDayTotalStep, 0);
                        LogUtils.debugWithTag("今天的卡路里到1 calories =" + calorie, "step_data");
                    }

                    String mLastCalendar2 = sdm.lastCalendarB2;
                    int mOffLineOneDayTotalstep2 = sdm.offLineOneDayTotalStep;
                    ArrayList<HourStepRecord> stepOneHour = sdm.mStepOneHourArrayInfo;
                    ArrayList<HourDistanceRecord> distanceOneHour = sdm.mDistanceOneHourArrayInfo;
                    ArrayList<HourCalorieRecord> calorieOneHour = sdm.mCalorieOneHourArrayInfo;
                    DayStepRecord dayStepObj = new DayStepRecord(mLastCalendar2, mOffLineOneDayTotalstep2, calorie, stepOneHour, distanceOneHour, calorieOneHour);
                    // A last day with zero steps is left out of the delivered list; so is the case
                    // where no record arrived at all.
                    if (sdm.offLineOneDayTotalStep > 0) {
                        sdm.mOffLineStepAllArrayInfoTemp.add(dayStepObj);
                    }

                    LogUtils.infoWithTag("同步完成,最大数组加一天 lastCalendarB2 =" + mLastCalendar2 + "，mStepOneHourArrayInfo.size() =" + sdm.mStepOneHourArrayInfo.size() + ",offLineOneDayTotalstep =" + mOffLineOneDayTotalstep2, "step_data");
                    // The live day list is rebuilt and holds the synced day record only when that
                    // day is today. Live B1 packets then continue filling the hour lists held by
                    // that record.
                    sdm.mStepOneDayAllArrayInfoTemp = new ArrayList<>();
                    if (sdm.lastCalendarB2.equals(CalendarUtil.getToday())) {
                        sdm.mStepOneDayAllArrayInfoTemp.add(dayStepObj);

                        if (sdm.mStepOneDayAllArrayInfoTemp.size() > 0) {
                            BleListenerDispatcher.getInstance().onStepDetail(sdm.mStepOneDayAllArrayInfoTemp.get(0));
                        }
                    }

                    // The full list of synced days is delivered even when it is empty.
                    BleListenerDispatcher.getInstance().onStepData(sdm.mOffLineStepAllArrayInfoTemp);

                    // Resets every sync accumulator and lastCalendarB2, so the first record of the
                    // next sync counts as a new day.
                    sdm.mStepOneHourArrayInfo = new ArrayList<>();
                    sdm.mDistanceOneHourArrayInfo = new ArrayList<>();
                    sdm.mCalorieOneHourArrayInfo = new ArrayList<>();
                    sdm.mOffLineStepAllArrayInfoTemp = new ArrayList<>();
                    sdm.offLineOneDayTotalStep = 0;
                    sdm.offLineOneDayRunSteps = 0;
                    sdm.offLineOneDayRunTime = 0;
                    sdm.offLineOneDayWalkSteps = 0;
                    sdm.offLineOneDayWalkTime = 0;
                    sdm.lastCalendarB2 = "";
                    return;
                }

                // Every record packet, as opposed to the end marker, calls keepAlive(6) on the
                // command queue before parsing.
                CommandQueue.get().keepAlive(6);

                // Date, hour and hour step count use the same byte layout as B1. Here the run and
                // walk fields are read whenever the pacesetting flag is set.
                String mCalendar = StepDataManager.parseStepString(data);
                int mCurrentHour = data[5] & 0xff;
                int mCurrentHourStep = data[7] & 0x00ff | data[6] << 8 & 0xFF00;
                if (is_pacesetting_step) {
                    mRunStart = StepDataManager.parseStepValue(0, data);
                    mRunEnd = StepDataManager.parseStepValue(1, data);
                    mRunDurationTime = data[10] & 0xFF;
                    mRunSteps = data[11] << 8 & 0xFF00 | data[12] & 0x00ff;
                    mWalkStart = StepDataManager.parseStepValue(2, data);
                    mWalkEnd = StepDataManager.parseStepValue(3, data);
                    mWalkDurationTime = data[15] & 0xFF;
                    mWalkSteps = data[16] << 8 & 0xFF00 | data[17] & 0x00ff;
                }
                LogUtils.infoWithTag("mCalendar = " + mCalendar + ",currentHour =" + mCurrentHour + ",currentHourStep =" + mCurrentHourStep + ",startRunTime =" + (mRunStart / 60) + "：" + (mRunStart % 60) + ",endRunTime =" + (mRunEnd / 60) + "：" + (mRunEnd % 60) + ",runDurationTime =" + mRunDurationTime + ",runSteps =" + mRunSteps + ",startWalkTime =" + (mWalkStart / 60) + "：" + (mWalkStart % 60) + ",endWalkTime =" + (mWalkEnd / 60) + "：" + (mWalkEnd % 60) + ",walkDurationTime =" + mWalkDurationTime + ",walkSteps =" + mWalkSteps, "step_data");

                // A date starting with "000" is dropped here, after logging but before any sync
                // state changes.
                if (mCalendar.length() > 2 && mCalendar.substring(0, 3).equals("000")) {
                    return;
                }

                HourStepRecord mStepOneHour = new HourStepRecord(mCurrentHour * 60, mCurrentHourStep);
                HourDistanceRecord mDistanceInfo = new HourDistanceRecord();
                HourCalorieRecord mCalorieInfo = new HourCalorieRecord();
                // If the record has the same date as the previous one, a new hour adds its steps,
                // times and record to the day. A repeat of the same hour is ignored, so a resent
                // record is not counted twice.
                if (mCalendar.equals(sdm.lastCalendarB2)) {
                    // 同一天的数据
                    // 小时不等，数据累积
                    if (sdm.lastHourB2 != mCurrentHour) {
                        // Example: hours 8 and 9 of one day with 400 and 600 steps. The first
                        // record sets the day total to 400, and the second raises it to 1000, with
                        // two hour records.
                        sdm.offLineOneDayTotalStep += mCurrentHourStep;
                        sdm.offLineOneDayRunSteps += mRunSteps;
                        sdm.offLineOneDayRunTime += mRunDurationTime;
                        sdm.offLineOneDayWalkSteps += mWalkSteps;
                        sdm.offLineOneDayWalkTime += mWalkDurationTime;
                        sdm.mStepOneHourArrayInfo.add(mStepOneHour);
                        sdm.mDistanceOneHourArrayInfo.add(mDistanceInfo);
                        sdm.mCalorieOneHourArrayInfo.add(mCalorieInfo);
                    }
                } else {
                    // 不同一天

                    LogUtils.infoWithTag("不同一天 mStepOneHourArrayInfo.size() = " + sdm.mStepOneHourArrayInfo.size(), "step_data");
                    // A different date closes the previous day if that day has hour records: its
                    // calories are computed as at the end marker. It joins the synced list only
                    // when lastCalendarB2 is non-empty, so the first record of a sync never adds
                    // an undated day.
                    if (sdm.mStepOneHourArrayInfo.size() != 0) {
                        String mLastCalendar = sdm.lastCalendarB2;
                        int runSteps = sdm.offLineOneDayRunSteps;
                        sdm.mCalculator.getClass();
                        float calorieWay = CalorieCalculator.calorieFor(runSteps, 1);
                        CalorieCalculator.recordCalorie(sdm.offLineOneDayRunSteps, 1);
                        float walkCalorie = CalorieCalculator.calorieFor(sdm.offLineOneDayWalkSteps, 0);
                        CalorieCalculator.recordCalorie(sdm.offLineOneDayWalkSteps, 0);
                        calorieWay += walkCalorie;
                        if (!is_pacesetting_step) {
                            int mOffLineOneDayTotalstep = sdm.offLineOneDayTotalStep;
                            CalorieCalculator.recordCalorie(mOffLineOneDayTotalstep, 0);
                            calorieWay = CalorieCalculator.calorieFor(sdm.offLineOneDayTotalStep, 0);
                        }
                        int totalStep = sdm.offLineOneDayTotalStep;
                        ArrayList<HourStepRecord> stepOneHour = sdm.mStepOneHourArrayInfo;
                        ArrayList<HourDistanceRecord> distanceOneHour = sdm.mDistanceOneHourArrayInfo;
                        ArrayList<HourCalorieRecord> calorieOneHour = sdm.mCalorieOneHourArrayInfo;
                        DayStepRecord dayStepObj = new DayStepRecord(mLastCalendar, totalStep, calorieWay, stepOneHour, distanceOneHour, calorieOneHour);
                        if (!TextUtils.isEmpty(mLastCalendar)) {
                            sdm.mOffLineStepAllArrayInfoTemp.add(dayStepObj);
                            LogUtils.infoWithTag("最大数组加1天的数据 lastCalendarB2=" + sdm.lastCalendarB2, "step_data");
                        }

                        // New lists start the next day's hour records.
                        sdm.mStepOneHourArrayInfo = new ArrayList<>();
                        sdm.mDistanceOneHourArrayInfo = new ArrayList<>();
                        sdm.mCalorieOneHourArrayInfo = new ArrayList<>();
                    }

                    LogUtils.infoWithTag("开始同步后的第一条数据或新一天的第一条数据", "step_data");
                    // Starting a day assigns this record's values instead of adding them, so the
                    // first record of a sync or of a new date sets the day totals.
                    sdm.mStepOneHourArrayInfo.add(mStepOneHour);
                    sdm.mDistanceOneHourArrayInfo.add(mDistanceInfo);
                    sdm.mCalorieOneHourArrayInfo.add(mCalorieInfo);
                    sdm.offLineOneDayTotalStep = mCurrentHourStep;
                    sdm.offLineOneDayRunSteps = mRunSteps;
                    sdm.offLineOneDayRunTime = mRunDurationTime;
                    sdm.offLineOneDayWalkSteps = mWalkSteps;
                    sdm.offLineOneDayWalkTime = mWalkDurationTime;
                }
                // When the record is for today, the live B1 state is seeded from the sync, so
                // later live packets continue from the synced total.
                if (mCalendar.equals(CalendarUtil.getToday())) {
                    // Calendar field 11 is HOUR_OF_DAY. If the record's hour is the current hour
                    // or later, it is still running: its steps are kept out of the base, and live
                    // B1 packets for that hour add them back. A finished hour goes fully into the
                    // base. Example: a total of 5000 with the current hour at 300 gives a base of
                    // 4700.
                    if (mCurrentHour >= Calendar.getInstance().get(11)) {
                        int totalStep = sdm.offLineOneDayTotalStep;
                        sdm.mStepTemp = totalStep - mCurrentHourStep;
                        int runSteps = sdm.offLineOneDayRunSteps;
                        sdm.mRunStepTemp = runSteps - mRunSteps;
                        int runTime = sdm.offLineOneDayRunTime;
                        sdm.mRunTimeTemp = runTime - mRunDurationTime;
                        int walkSteps = sdm.offLineOneDayWalkSteps;
                        sdm.mWalkStepTemp = walkSteps - mWalkSteps;
                        int walkTime = sdm.offLineOneDayWalkTime;
                        sdm.mWalkTimeTemp = walkTime - mWalkDurationTime;
                    } else {
                        sdm.mStepTemp = sdm.offLineOneDayTotalStep;
                        sdm.mRunStepTemp = sdm.offLineOneDayRunSteps;
                        sdm.mRunTimeTemp = sdm.offLineOneDayRunTime;
                        sdm.mWalkStepTemp = sdm.offLineOneDayWalkSteps;
                        sdm.mWalkTimeTemp = sdm.offLineOneDayWalkTime;
                    }
                    // The running totals take the day's synced sums; the B1 branch copies these
                    // into its base when lastCalendar is empty and the hour changes.
                    sdm.mStepCount = sdm.offLineOneDayTotalStep;
                    sdm.mRunStepCount = sdm.offLineOneDayRunSteps;
                    sdm.mRunTimeCount = sdm.offLineOneDayRunTime;
                    sdm.mWalkStepCount = sdm.offLineOneDayWalkSteps;
                    sdm.mWalkTimeCount = sdm.offLineOneDayWalkTime;
                    // Clearing lastCalendar sends the next B1 packet down its empty-date path,
                    // which builds on these totals instead of adding a stale previous-hour count.
                    sdm.lastCalendar = "";
                }
                LogUtils.infoWithTag("offLineOneDayWalkStepsTemp =" + sdm.mWalkStepTemp, "step_data");

                // These are the comparison values for the next B2 record. last_hour_value is also
                // written, so the next B1 packet compares against the last synced hour.
                sdm.lastCalendarB2 = mCalendar;
                sdm.lastHourB2 = mCurrentHour;
                SpHelper.get().editor.putInt("last_hour_value", mCurrentHour).apply();
            } else if (sType.equals("31")) {
                // Type 31 is passed unparsed to a handler created on first use, and the return
                // ends the call there.
                if (Packet31Handler.instance == null) {
                    Packet31Handler.instance = new Packet31Handler();
                }
                Packet31Handler.instance.handle(sType, data, packet);
                return;
            } else if (sType.equals("33")) {
                // Type 33 replies map fixed full packet strings to result codes 2 to 6. Only
                // 330401 also reports a mode change, and any other 33 packet is ignored.
                if (packet.equals("330401")) {
                    BleListenerDispatcher.getInstance().onSimpleResult(2, true);
                    BleListenerDispatcher.getInstance().onModeChange(2);
                } else if (packet.equals("330402")) {
                    BleListenerDispatcher.getInstance().onSimpleResult(3, true);
                } else if (packet.equals("330403")) {
                    BleListenerDispatcher.getInstance().onSimpleResult(4, true);
                } else if (packet.equals("330404")) {
                    BleListenerDispatcher.getInstance().onSimpleResult(5, true);
                } else if (packet.equals("330405")) {
                    BleListenerDispatcher.getInstance().onSimpleResult(6, true);
                }
                return;
            } else if (sType.equals("F7")) {
                // F7 covers heart-rate sync and live 24-hour samples. Synced samples collect in
                // the records list of the HeartRateRecorder instance.
                HeartRateRecorder heartRateRecorder = HeartRateRecorder.getInstance();

                // F7FD delivers every sample collected so far. F701 and F702 are replies reported
                // as heart-rate status codes 1 and 2.
                if (mSecondType.equals("F7FD")) {
                    CommandQueue.get().onResponse();
                    List<HeartRateData> hrList = heartRateRecorder.records;
                    BleListenerDispatcher.getInstance().onHeartRateList(hrList);
                } else if (mSecondType.equals("F701")) {
                    CommandQueue.get().onResponse();
                    BleListenerDispatcher.getInstance().onHeartRateStatus(1, true);
                } else if (mSecondType.equals("F702")) {
                    CommandQueue.get().onResponse();
                    BleListenerDispatcher.getInstance().onHeartRateStatus(2, true);
                } else if (mSecondType.equals("F703")) {
                    // F703 is one live sample. Bytes 2 and 3 form a big-endian year, and bytes 4
                    // and 5 the next two date parts, each zero-padded to two digits. Byte values 5
                    // and 9 therefore add "05" and "09" after the year.
                    int time = data[5] & 0xFF;
                    int day = data[4] & 0xFF;
                    int year = data[2] << 8 & 0xFF00 | data[3] & 0xFF;

                    // 格式化日期字符串
                    String timeStr = String.valueOf(time);
                    String dayStr = String.valueOf(day);
                    if (time < 10)
                        timeStr = "0" + time;
                    if (day < 10)
                        dayStr = "0" + day;
                    String calendar2 = year + dayStr + timeStr;

                    // Byte 6 is the hour. Hour 0 switches to the key formatCalendarKey returns and
                    // is treated as hour 24 of it, so its minutes count from 1440.
                    int index = data[6] & 0xFF;
                    if (index == 0) {
                        calendar2 = HeartRateRecorder.formatCalendarKey(calendar2);
                        index = 24;
                    }

                    // time1 is minutes since midnight: hour 3 with byte 7 at 25 gives 205, and
                    // hour 0 with byte 7 at 10 gives 1450.
                    int time1 = (data[7] & 0xFF) + index * 60;
                    int heart = data[8] & 0xFF;
                    // Both bounds are exclusive, so readings of exactly 40 and 200 are dropped as
                    // well.
                    if (heart > 40 && heart < 200) {// 心跳过滤掉太大和太小的数据
                        String mCalendarTime = CalendarUtil.formatCalendarTime(time1, calendar2);
                        LogUtils.info("24小时实时心率，calendar = " + calendar2 + ",calendarTime=" + mCalendarTime + ",time=" + time1
                                + ",heartRate=" + heart);
                        HeartRateData hrData = new HeartRateData(time1, heart, calendar2, mCalendarTime);
                        BleListenerDispatcher.getInstance().onHeartRateData(hrData);
                    }
                } else if (mSecondType.equals("F704")) {
                    // F704 logs the highest, lowest and average rates from bytes 8 to 10 and
                    // reports a new EcgCache to onHeartRateSample.
                    int highestRate = data[8] & 0xFF;
                    int lowestRate = data[9] & 0xFF;
                    int verageRate = data[10] & 0xFF;
                    LogUtils.info("highestRate =" + highestRate + ",lowestRate=" + lowestRate + ",verageRate=" + verageRate);
                    CalendarUtil.getCurrentCalendar();
                    EcgCache mEcgCache = new EcgCache();
                    BleListenerDispatcher.getInstance().onHeartRateSample(mEcgCache);
                } else {
                    CommandQueue.get().onResponse();
                    CommandQueue.get().keepAlive(19);
                    // Any other F7 packet is one synced hour block: the date comes from
                    // parseCalendar, byte 5 is the hour, and each byte from index 6 on is one
                    // sample.
                    String mCalendar = HeartRateRecorder.parseCalendar(data);
                    int hour = data[5] & 0x00ff;
                    int minute;
                    // Hour 0 uses the key from formatCalendarKey with an end minute of 1440 (24 *
                    // 60); any other hour ends at hour * 60.
                    if (hour == 0) {
                        mCalendar = HeartRateRecorder.formatCalendarKey(mCalendar);
                        minute = 1440;
                    } else {
                        minute = hour * 60;
                    }

                    for (int index = 0; index < data.length; index++) {
                        if (index >= 6) {
                            // Samples are 10 minutes apart, and the one at index 17 lands on the
                            // block's end minute. recordTime is minute - (17 - index) * 10, so for
                            // hour 5 (minute 300) index 6 gives 190 and index 17 gives 300.
                            int recordTime = minute - ((12 - index + 5) * 10);
                            int heartRate = data[index] & 0x00ff;
                            if (heartRate > 40 && heartRate < 200) {// 心跳过滤掉太大和太小的数据
                                String mCalendarTime2 = CalendarUtil.formatCalendarTime(recordTime, mCalendar);
                                HeartRateData hrData2 = new HeartRateData(recordTime, heartRate, mCalendar, mCalendarTime2);
                                heartRateRecorder.records.add(hrData2);
                            }
                        }
                    }
                    // onHeartRateEnd fires after every block, whether or not any sample passed the
                    // filter.
                    BleListenerDispatcher.getInstance().onHeartRateEnd();
                }
            } else if (sType.equals("E5")) {
                // E5 covers a single heart-rate measurement, and the tests run in order. First
                // come E5FD and the exact strings E511 and E500. Then every packet that is not an
                // 8-character string starting with E500 is a live reading. What remains are
                // 8-character E500 results.
                HeartRateRecorder.getInstance();
                boolean isEffectiveRate;

                if (mSecondType.equals("E5FD")) {
                    CommandQueue.get().onResponse();
                    BleListenerDispatcher.getInstance().onHeartRateStatus(5, false);
                } else if (packet.equals("E511")) {
                    CommandQueue.get().onResponse();
                    BleListenerDispatcher.getInstance().onHeartRateStatus(3, true);
                } else if (packet.equals("E500")) {
                    CommandQueue.get().onResponse();
                    BleListenerDispatcher.getInstance().onHeartRateStatus(5, true);
                } else if ((packet.length() != 8 || !packet.startsWith("E500"))) {
                    if ((data[2] & 0xFF) != 0) {
                        isEffectiveRate = false;
                    } else {
                        isEffectiveRate = true;
                    }
                    LogUtils.info("isEffectiveRate=" + isEffectiveRate);

                    if (isEffectiveRate) {
                        int heart = data[3] & 0xFF;
                        if (heart > 0) {
                            // The sample is stamped with CalendarUtil's current date and minute
                            // rather than a time read from the packet.
                            String calendar3 = CalendarUtil.getCurrentCalendar();
                            int time3 = CalendarUtil.getCurrentMinuteTime();
                            String mCalendarTime3 = CalendarUtil.formatCalendarTime(time3, calendar3);
                            LogUtils.info("普通心率，calendar = " + calendar3 + ",calendarTime=" + mCalendarTime3 + ",time=" + time3
                                    + ",heartRate=" + heart);
                            HeartRateData hrData3 = new HeartRateData(time3, heart, calendar3, mCalendarTime3);
                            BleListenerDispatcher.getInstance().onHeartRateData(hrData3);
                        }
                    }
                } else {
                    // An 8-character E500 result: E50000 with a non-zero rate in byte 3 reports
                    // status 4 and a sample. A zero rate, or any other E500 suffix, reports status
                    // 5.
                    CommandQueue.get().onResponse();
                    if (packet.startsWith("E50000")) {
                        int heart2 = data[3] & 0xFF;
                        if (heart2 > 0) {
                            BleListenerDispatcher.getInstance().onHeartRateStatus(4, true);

                            // 更新数据
                            String calendar4 = CalendarUtil.getCurrentCalendar();
                            int time4 = CalendarUtil.getCurrentMinuteTime();
                            String mCalendarTime4 = CalendarUtil.formatCalendarTime(time4, calendar4);
                            LogUtils.info("普通心率，calendar = " + calendar4 + ",calendarTime=" + mCalendarTime4 + ",time=" + time4
                                    + ",heartRate=" + heart2);
                            HeartRateData hrData4 = new HeartRateData(time4, heart2, calendar4, mCalendarTime4);
                            BleListenerDispatcher.getInstance().onHeartRateData(hrData4);
                        } else {
                            BleListenerDispatcher.getInstance().onHeartRateStatus(5, true);
                        }
                    } else {
                        BleListenerDispatcher.getInstance().onHeartRateStatus(5, true);
                    }
                }
            } else if (sType.equals("E6")) {
                // E6 syncs stored single readings, one per packet, into the same
                // HeartRateRecorder.getInstance() records list that F7 uses. E6FD hands that list
                // to listeners.
                HeartRateRecorder heartRateRecorder2 = HeartRateRecorder.getInstance();

                if (mSecondType.equals("E6FD")) {
                    CommandQueue.get().onResponse();
                    List<HeartRateData> datas = heartRateRecorder2.records;
                    BleListenerDispatcher.getInstance().onHeartRateList(datas);
                } else {
                    CommandQueue.get().onResponse();
                    CommandQueue.get().keepAlive(19);

                    String mCalendar5 = HeartRateRecorder.parseCalendar(data);
                    String mCalendarTime5;

                    int hour2 = data[5] & 0xff;
                    int minute2 = data[6] & 0xff;
                    // The record minute is hour * 60 + minute, from bytes 5 and 6, so 14 and 35
                    // give 875. Readings outside the open range 40 to 200 are skipped.
                    int recordTime = (hour2 * 60) + minute2;
                    int heartRate = data[7] & 0xff;
                    if (heartRate > 40 && heartRate < 200) {// 心跳过滤掉太大和太小的数据
                        mCalendarTime5 = CalendarUtil.formatCalendarTime(recordTime, mCalendar5);
                        LogUtils.info("同步普通心率，calendar = " + mCalendar5 + ",calendarTime=" + mCalendarTime5 + ",time=" + recordTime
                                + ",heartRate=" + heartRate);
                        HeartRateData hrData5 = new HeartRateData(recordTime, heartRate, mCalendar5, mCalendarTime5);
                        heartRateRecorder2.records.add(hrData5);
                    }
                }
            } else if (sType.equals("C7")) {
                // C7 and C8 both go to DeviceSettingsReader, each with the four-character subtype.
                // C7 uses a static handler and C8 an instance method.
                if (DeviceSettingsReader.instance == null) {
                    DeviceSettingsReader.instance = new DeviceSettingsReader();
                }
                DeviceSettingsReader.instance.getClass();
                DeviceSettingsReader.handleC7(mSecondType, data, packet);
                return;
            } else if (sType.equals("C8")) {
                if (DeviceSettingsReader.instance == null) {
                    DeviceSettingsReader.instance = new DeviceSettingsReader();
                }
                DeviceSettingsReader.instance.handleC8(mSecondType, data);
                return;
            } else if (sType.equals("34")) {
                // Type 34 goes to PhoneCallDataHub along with the type and the bytes.
                PhoneCallDataHub phoneCallDataHub = PhoneCallDataHub.getInstance();
                phoneCallDataHub.handle34(sType, data);
                return;
            } else if (sType.equals("24")) {
                // Types 24, E9, 3B and 3F each use a handler held in a static instance field. The
                // field is created here when null, and the handler then receives the bytes; for E9
                // it also gets the packet string.
                if (SportDataHandler.instance == null) {
                    SportDataHandler.instance = new SportDataHandler();
                }
                SportDataHandler.instance.handle(data);
                return;
            } else if (sType.equals("AB")) {
                // The hubs obtained through getInstance receive the bytes, the packet string or
                // both, depending on the type.
                ExerciseDataHub exerciseDataHub = ExerciseDataHub.getInstance();
                exerciseDataHub.getClass();
                ExerciseDataHub.handleAb(data);
                return;
            } else if (sType.equals("E9")) {
                if (ScheduleDataHandler.instance == null) {
                    ScheduleDataHandler.instance = new ScheduleDataHandler();
                }
                ScheduleDataHandler.instance.handle(packet, data);
                return;
            } else if (sType.equals("3B")) {
                if (AlarmDataHandler.instance == null) {
                    AlarmDataHandler.instance = new AlarmDataHandler();
                }
                AlarmDataHandler.instance.handle(data);
                return;
            } else if (sType.equals("DB")) {
                SensorDataHub sensorDataHub = SensorDataHub.getInstance();
                sensorDataHub.getClass();
                SensorDataHub.handleDb(packet);
                return;
            } else if (sType.equals("C5") || sType.equals("C6")) {
                SensorDataHub sensorDataHub = SensorDataHub.getInstance();
                sensorDataHub.handleC5C6(sType, data, packet);
                return;
            } else if (sType.equals("D1")) {
                SettingsDataHub settingsDataHub = SettingsDataHub.getInstance();
                settingsDataHub.getClass();
                SettingsDataHub.handleD1(data);
                return;
            } else if (sType.equals("C1")) {
                SettingsDataHub settingsDataHub = SettingsDataHub.getInstance();
                settingsDataHub.getClass();
                SettingsDataHub.handleC1(data);
                return;
            } else if (sType.startsWith("C4")) {
                // C4 acts only when byte 1 equals 2, reporting camera status 5; every other C4
                // packet is ignored.
                if ((data[1] & 0xFF) == 2) {
                    BleListenerDispatcher.getInstance().onCameraStatus(5, true);
                    return;
                }
                return;
            } else if (sType.equals("D3")) {
                return;
            } else if (sType.equals("D4")) {
                SettingsDataHub settingsDataHub = SettingsDataHub.getInstance();
                settingsDataHub.getClass();
                SettingsDataHub.handleD4(data);
                return;
            } else if (sType.equals("D7")) {
                return;
            } else if (sType.equals("AF")) {
                // AF and BE go to StringUtils, which is created on first use; AF also gets the
                // subtype and the packet string.
                if (StringUtils.instance == null) {
                    StringUtils.instance = new StringUtils();
                }
                StringUtils.instance.getClass();
                StringUtils.handleAf(mSecondType, data, packet);
            } else if (sType.equals("A0")) {
                // A0 and 29 are acknowledgements, reported after onResponse as result codes 22 and
                // 23.
                CommandQueue.get().onResponse();
                BleListenerDispatcher.getInstance().onSimpleResult(22, true);
            } else if (sType.equals("BE")) {
                if (StringUtils.instance == null) {
                    StringUtils.instance = new StringUtils();
                }
                StringUtils.instance.getClass();
                StringUtils.handleBe(data);
            } else if (sType.equals("29")) {
                SettingsDataHub settingsDataHub = SettingsDataHub.getInstance();
                settingsDataHub.getClass();
                CommandQueue.get().onResponse();
                int commandId = data[1];
                BleListenerDispatcher.getInstance().onSimpleResult(23, true);
            } else if (sType.equals("CB")) {
                // CB and CA share handleCbCa, which is passed sType along with the bytes.
                SensorDataHub sensorDataHub = SensorDataHub.getInstance();
                sensorDataHub.handleCbCa(sType, data);
            } else if (sType.equals("CA")) {
                SensorDataHub sensorDataHub = SensorDataHub.getInstance();
                sensorDataHub.handleCbCa(sType, data);
            } else if (sType.equals("F6")) {
                SensorDataHub sensorDataHub = SensorDataHub.getInstance();
                sensorDataHub.handleF6(packet, data);
                return;
            } else if (sType.equals("37")) {
                SensorDataHub sensorDataHub = SensorDataHub.getInstance();
                sensorDataHub.handle37(data);
                return;
            } else if (sType.equals("3A")) {
                SettingsDataHub settingsDataHub = SettingsDataHub.getInstance();
                settingsDataHub.getClass();
                SettingsDataHub.handle3A(data);
                return;
            } else if (sType.equals("26")) {
                DataTransferHub dataTransferHub = DataTransferHub.getInstance();
                dataTransferHub.handle26(packet, data);
                return;
            } else if (sType.equals("3F")) {
                if (PulseDataHandler.instance == null) {
                    PulseDataHandler.instance = new PulseDataHandler();
                }
                PulseDataHandler.instance.handle(data);
                return;
            } else if (sType.startsWith("41")) {
                SettingsDataHub settingsDataHub = SettingsDataHub.getInstance();
                settingsDataHub.getClass();
                SettingsDataHub.handle41(data);
                return;
            } else if (sType.equals("44")) {
                HealthDataHub healthDataHub = HealthDataHub.getInstance();
                healthDataHub.handle44(packet, data);
                return;
            } else if (sType.equals("FD")) {
                ReminderDataHub reminderDataHub = ReminderDataHub.getInstance();
                reminderDataHub.handleFd(packet, data);
                return;
            } else if (sType.equals("49")) {
                ExerciseDataHub exerciseDataHub = ExerciseDataHub.getInstance();
                exerciseDataHub.handle49(data);
                return;
            } else if (sType.equals("50")) {
                ReminderDataHub reminderDataHub = ReminderDataHub.getInstance();
                reminderDataHub.getClass();
                ReminderDataHub.handle50(data);
                return;
            } else if (sType.equals("52")) {
                SensorDataHub sensorDataHub = SensorDataHub.getInstance();
                sensorDataHub.getClass();
                SensorDataHub.handle52(packet, data);
                return;
            } else if (sType.equals("51")) {
                ExerciseDataHub exerciseDataHub = ExerciseDataHub.getInstance();
                exerciseDataHub.handle51(packet, data);
                return;
            } else if (sType.equals("55")) {
                HealthDataHub healthDataHub = HealthDataHub.getInstance();
                healthDataHub.handle55(data);
                return;
            }
    }

    /**
     * Phone-control callback from the implemented interface. Answering a call is not handled, so
     * the event has no effect here.
     */
    @Override
    public void appAnswerCall() {

    }

    @Override
    public void cliencePhone() {

    }

    /**
     * Rejecting a call is the only phone-control event that does anything: it asks
     * MediaControlUtil to perform media action 7 with the application from WatchVpConnection.
     */
    @Override
    public void rejectPhone() {
        MediaControlUtil.INSTANCE.performMediaAction(WatchVpConnection.getApplication(), 7);
    }

    @Override
    public void knocknotify(int type) {

    }

    /**
     * The music track and volume events are received but left empty, so they change nothing here.
     */
    @Override
    public void previousMusic() {

    }

    @Override
    public void voiceUp() {

    }

    @Override
    public void voiceDown() {

    }

    /**
     * sos, inPttModel and outPttModel are likewise empty.
     */
    @Override
    public void sos() {

    }

    @Override
    public void inPttModel() {

    }

    @Override
    public void outPttModel() {

    }

    @Override
    public void nextMusic() {

    }

    /**
     * The music result and play or pause callbacks are empty as well, so nothing is sent back to
     * the device from them.
     */
    @Override
    public void oprateMusicSuccess() {

    }

    @Override
    public void oprateMusicFail() {

    }

    @Override
    public void playMusic() {

    }

    @Override
    public void pauseMusic() {

    }

    @Override
    public void pauseAndPlayMusic() {

    }
}
