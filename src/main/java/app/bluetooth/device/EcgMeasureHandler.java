/*
 * Drives an ECG measurement. b sends the start command and, when a listener is given, schedules a
 * poll task every 100 ms starting after 2 s; d sends the stop command and resets the queues and
 * timer. parseEcgData decodes incoming packets by the subtype in byte 3 and keeps result,
 * diagnosis, detectTime and the start and end times in fields shared across calls. A subtype 0
 * packet therefore has to come before an end packet for the duration to count from that
 * measurement. Subtypes 0, 1, 3 and 4 end by passing a notifier runnable to the inherited a
 * method, while subtypes 2 and 5 only store data for a later end packet.
 */
package app.bluetooth.device;

import androidx.camera.video.EcgDiagnosisNotifier;
import androidx.camera.video.EcgResultNotifier;
import ble.ResponseCallback;
import com.evmero.protocol.listener.data.IECGDetectListener;
import com.evmero.protocol.model.datas.EcgDetectInfo;
import com.evmero.protocol.model.datas.EcgDetectResult;
import com.evmero.protocol.model.datas.EcgDetectState;
import com.evmero.protocol.model.datas.EcgDiagnosis;
import com.evmero.protocol.model.datas.TimeData;
import com.evmero.protocol.model.enums.EDeviceStatus;
import com.evmero.protocol.model.enums.EECGResultType;
import com.evmero.protocol.shareprence.VpSpGetUtil;
import com.evmero.protocol.util.VpBleByteUtil;
import com.vp.cso.hrvreport.JNIChange;

import unnamed.HexParser;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

public final class EcgMeasureHandler extends com.evmero.protocol.a_2 {
    /**
     * Written to byte 2 of the command: startCode 3 from b, stopCode 4 from d.
     */
    public final byte stopCode;
    public final byte startCode;
    /**
     * A new instance replaces this one on every b call.
     */
    public JNIChange jniChange;

    public IECGDetectListener listener;
    /**
     * Built by subtype 2, completed by subtype 4 or 3 when the ECG type is not 6, and set to null
     * by subtype 0.
     */
    public EcgDetectResult result;
    /**
     * Filled by the multi-packet subtype 5, completed by subtype 4 or 3 when the ECG type is 6,
     * and set to null by subtype 0.
     */
    public EcgDiagnosis diagnosis;

    /**
     * detectTime and startMillis are set by subtype 0 and endMillis by subtypes 3 and 4. The
     * reported duration is their difference in whole seconds.
     */
    public TimeData detectTime;
    public long startMillis;
    public long endMillis;

    /**
     * Set on every b or d call. When false, the disease-related fields of result and diagnosis are
     * never filled.
     */
    public boolean withDisease;
    /**
     * Raw 20-byte arrays of the subtype 5 sequence being collected, held in packet-index order.
     */
    public final ArrayList packets;
    /**
     * resetState replaces this timer with a new one, because a cancelled java.util.Timer cannot
     * schedule again.
     */
    public Timer pollTimer;
    /**
     * The three pending queues are emptied on every resetState call.
     */
    public final LinkedList<Integer> pendingFirst;
    public final LinkedList<Integer> pendingSecond;
    public final LinkedList<Integer> pendingThird;

    public EcgMeasureHandler() {
        this.startCode = (byte) 3;
        this.stopCode = (byte) 4;
        this.result = null;
        this.diagnosis = null;
        this.withDisease = false;
        this.packets = new ArrayList();
        this.pollTimer = new Timer();
        this.pendingFirst = new LinkedList();
        this.pendingSecond = new LinkedList();
        this.pendingThird = new LinkedList();
    }

    @Override
    public final void b(com.inuker.bluetooth.library.a_2 client, String address,
            ResponseCallback callback, boolean startOrStop, IECGDetectListener listener, boolean disease) {
        super.b(client, address, callback, startOrStop, listener, disease);
        this.listener = listener;
        this.withDisease = disease;
        this.jniChange = new JNIChange();
        // resetState runs before sending, so any earlier poll task is cancelled and the task
        // scheduled below runs on a fresh timer.
        this.resetState();

        // Layout: byte 0 is 147, byte 1 is 1, byte 2 is startCode 3, byte 3 is 1 or 0 from
        // startOrStop, and bytes 4–19 stay zero.
        byte[] command = new byte[20];
        command[2] = this.startCode;
        command[0] = (byte) 147;
        command[1] = (byte) 1;
        command[3] = startOrStop ? (byte) 1 : (byte) 0;

        super.send(command, client, address, callback);
        // Polling starts only when a listener was supplied. The EcgSampleTimerTask first fires
        // after 2000 ms and then every 100 ms until resetState cancels the timer.
        if (this.listener != null) {
            TimerTask task = new EcgSampleTimerTask(this);
            this.pollTimer.schedule(task, 2000L, 100L);
        }
    }

    /**
     * Empties the three pending queues and swaps the timer for a new, unscheduled one; cancelling
     * stops any task b had scheduled.
     */
    public final void resetState() {
        if (!this.pendingFirst.isEmpty()) {
            this.pendingFirst.clear();
        }
        if (!this.pendingSecond.isEmpty()) {
            this.pendingSecond.clear();
        }
        if (!this.pendingThird.isEmpty()) {
            this.pendingThird.clear();
        }
        if (this.pollTimer != null) {
            this.pollTimer.cancel();
            this.pollTimer = null;
        }
        this.pollTimer = new Timer();
    }

    @Override
    public final void d(com.inuker.bluetooth.library.a_2 client, String address,
            ResponseCallback callback, boolean startOrStop, IECGDetectListener listener, boolean z) {
        // Same layout as b but with stopCode 4 in byte 2. No poll task is scheduled, so after
        // sending the timer is new and idle.
        super.d(client, address, callback, startOrStop, listener, z);
        this.listener = listener;
        this.withDisease = z;
        byte[] command = new byte[20];
        command[2] = this.stopCode;
        command[0] = (byte) 147;
        command[1] = (byte) 1;
        command[3] = startOrStop ? (byte) 1 : (byte) 0;
        super.send(command, client, address, callback);
        resetState();
        if (this.pollTimer != null) {
            this.pollTimer.cancel();
            this.pollTimer = null;
        }
        this.pollTimer = new Timer();
    }

    public final void parseEcgData(byte[] data) {
        Runnable task;
        // Subtype 0 clears the previous result and diagnosis and records the start time. That start
        // time is the base for the duration computed when subtype 4 arrives.
        if ((data[1] == 1) && (data[3] == 0)) {
            this.result = null;
            this.diagnosis = null;
            this.detectTime = new TimeData();
            this.detectTime.setCurrentTime();
            this.startMillis = System.currentTimeMillis();
            EcgDetectInfo info;
            // Packets shorter than 20 bytes give an empty info object instead of reading fields
            // past the end.
            if (data.length < 20) {
                info = new EcgDetectInfo();
            } else {
                String[] parts = VpBleByteUtil.byte2HexToStrArr(data);
                // Each two-byte field is built by HexParser from the hex text of two entries, the
                // higher index (5) before the lower (4), with radix 16.
                int intValue = HexParser.appendAndParse(new StringBuilder().append(parts[5]), parts[4], 16);
                int i = HexParser.appendAndParse(new StringBuilder().append(parts[7]), parts[6], 16);
                info = new EcgDetectInfo(intValue, i);
            }
            task = new EcgDetectInfoNotifier(this, info);
        } else if ((data[1] == 1) && (data[3] == 1)) {

            EcgDetectState state;
            if (data.length < 20) {
                state = new EcgDetectState();
            } else {
                // The state takes entries 1–3, the status decoded from byte 4, entries 5–13, the
                // two-byte value from 14–15 and entry 19, in that order; entry 16 goes in through
                // setPwv.
                int[] start = VpBleByteUtil.byte2HexToIntArr(data);
                String[] parts = VpBleByteUtil.byte2HexToStrArr(data);
                int value15 = HexParser.appendAndParse(new StringBuilder().append(parts[15]), parts[14], 16);
                int pwv = start[16];
                int i1 = start[1];
                int i2 = start[2];
                int i3 = start[3];
                // Byte 4 is compared as a signed byte, so cases -17, -4, -3 and -1 match the raw
                // values 0xEF, 0xFC, 0xFD and 0xFF. Both -3 and 2 give CHARGING, and both -17 and
                // 3 give CHARG_LOW.
                byte b = data[4];
                // Unknown status bytes are reported as free
                EDeviceStatus status = EDeviceStatus.FREE;
                switch (b) {
                    case -17:
                        status = EDeviceStatus.CHARG_LOW;
                        break;
                    case -4:
                        status = EDeviceStatus.UNPASS_WEAR;
                        break;
                    case -3:
                        status = EDeviceStatus.CHARGING;
                        break;
                    case -1:
                        status = EDeviceStatus.BUSY;
                        break;
                    case 0:
                        status = EDeviceStatus.FREE;
                        break;
                    case 1:
                        status = EDeviceStatus.DETECT_PPG;
                        break;
                    case 2:
                        status = EDeviceStatus.CHARGING;
                        break;
                    case 3:
                        status = EDeviceStatus.CHARG_LOW;
                        break;
                }
                int i4 = start[5];
                int i5 = start[6];
                int i6 = start[7];
                int i7 = start[8];
                int i8 = start[9];
                int i9 = start[10];
                int i10 = start[11];
                int i11 = start[12];
                int i12 = start[13];
                int i19 = start[19];
                state = new EcgDetectState(i1, i2, i3, status, i4, i5, i6, i7, i8, i9, i10, i11, i12, value15, i19);
                state.setPwv(pwv);
            }
            task = new EcgStateTask(this, state);
        } else if (data[1] == 1) {

            byte type = data[3];
            // Subtype 2 stores a new result and returns without notifying. A later subtype 4 or 3
            // packet reuses that object instead of creating one and is what reports it.
            if (type == (byte) 2) {
                if (data.length < 20) {
                    this.result = new EcgDetectResult();
                } else {
                    String[] parts = VpBleByteUtil.byte2HexToStrArr(data);
                    int[] succ = VpBleByteUtil.byte2HexToIntArr(data);
                    this.result = new EcgDetectResult();
                    this.result.setType(EECGResultType.DATA_FORM_APP);
                    this.result.setLeadSign(succ[4]);
                    // result8 holds entries 5–12. With withDisease set, BitPackedIdDecoder turns
                    // them into disease ids.
                    int[] result8 = new int[]{succ[5], succ[6],
                            succ[7], succ[8], succ[9], succ[10],
                            succ[11], succ[12]};
                    this.result.setResult8(result8);
                    if (this.withDisease) {
                        BitPackedIdDecoder converter = new BitPackedIdDecoder();
                        int[] disease = converter.decodeIds(result8);
                        this.result.setDiseaseResult(disease);
                    }
                    this.result.setAveHeart(succ[13]);
                    this.result.setAveResRate(succ[14]);
                    this.result.setAveHrv(succ[15]);
                    this.result.setProgress(succ[19]);
                    // QT comes from entries 17 and 16 with 17 first. If these are "01" and "2C",
                    // the text "012C" parses as 300.
                    int qt = Integer.valueOf(parts[17] + parts[16], 16);
                    this.result.setAveQT(qt);
                }
                return;
            } else if (type == (byte) 4) {
                this.endMillis = System.currentTimeMillis();
                // The ECG type read through VpSpGetUtil for a_5 picks the path: 6 completes and
                // reports the diagnosis, any other value the result.
                if (VpSpGetUtil.getVpSpVariInstance(this.a_5).getECGType() == 6) {
                    if (this.diagnosis == null) {
                        this.diagnosis = new EcgDiagnosis();
                    }
                    this.diagnosis.setTimeBean(this.detectTime);
                    // Duration is in whole seconds, truncated. Start 10000 ms and end 75900 ms
                    // give 65900 / 1000 = 65.
                    this.diagnosis.setDuration((int) ((this.endMillis - this.startMillis) / 1000L));
                    this.diagnosis.setSuccess(true);
                    // Success passes code 3 to the diagnosis notifier and 1 to the result
                    // notifier. Failure uses the opposite codes: 1 for the diagnosis and 3 for the
                    // result.
                    task = new EcgDiagnosisNotifier(this, 3);
                } else {
                    if (this.result == null) {
                        this.result = new EcgDetectResult();
                    }
                    TimeData tz = new TimeData();
                    tz.setCurrentTime();
                    this.result.setTimeBean(this.detectTime);
                    this.result.setDuration((int) ((this.endMillis - this.startMillis) / 1000L));
                    this.result.setSuccess(true);
                    task = new EcgResultNotifier(this, 1);
                }
            } else if (type == (byte) 3) {
                // Failure records the end time, and the diagnosis duration is computed from it.
                this.endMillis = System.currentTimeMillis();
                if (VpSpGetUtil.getVpSpVariInstance(this.a_5).getECGType() == 6) {
                    if (this.diagnosis == null) {
                        this.diagnosis = new EcgDiagnosis();
                    }
                    this.diagnosis.setTimeBean(this.detectTime);
                    this.diagnosis.setDuration((int) ((this.endMillis - this.startMillis) / 1000L));
                    this.diagnosis.setSuccess(false);
                    task = new EcgDiagnosisNotifier(this, 1);
                } else {
                    if (this.result == null) {
                        this.result = new EcgDetectResult();
                    }
                    TimeData tz = new TimeData();
                    tz.setCurrentTime();
                    // On this path only the success flag changes; time and duration keep whatever
                    // the result already held.
                    this.result.setSuccess(false);
                    task = new EcgResultNotifier(this, 3);
                }
            } else if (type == (byte) 5) {
                // Multi-packet diagnosis: each packet carries 14 payload bytes starting at offset 6
                if (data.length < 20) {
                    return;
                }
                // Byte 4 is the 1-based packet index and byte 5 the total packet count.
                byte packetIndex = data[4];
                byte packetCount = data[5];
                // Index 1 starts a new sequence. Any index that is not exactly one more than the
                // number of packets held clears the sequence, so a lost or repeated packet drops
                // everything until the next index 1. The 0xFF mask lets indices above 127 compare
                // as unsigned.
                if (packetIndex == (byte) 1) {
                    this.packets.clear();
                }
                if ((packetIndex & 0xFF) != this.packets.size() + 1) {
                    this.packets.clear();
                    return;
                }
                this.packets.add(data);
                // A packet is only stored until its index equals the count; the last packet
                // triggers assembly.
                if (packetIndex != packetCount) {
                    return;
                }
                // Each packet contributes bytes 6–19 in order. destStart reduces to i*14, so the
                // third packet (i = 2) fills buffer bytes 28–41, and five packets give 70 bytes.
                int totalBytes = this.packets.size() * 14;
                byte[] buffer = new byte[totalBytes];
                for (int i = 0; i < this.packets.size(); i++) {
                    byte[] pkt = (byte[]) this.packets.get(i);
                    int srcStart = 6;
                    int destStart = i * 14 + srcStart - (byte) 6;
                    int chunkLen = 14;
                    System.arraycopy(pkt, srcStart, buffer,
                            destStart, chunkLen);
                }

                // Four or fewer packets (at most 56 bytes) give an empty diagnosis. Five packets
                // (70 bytes) cover entries 0–67, which the code below reads.
                if (totalBytes < 68) {
                    this.diagnosis = new EcgDiagnosis();
                } else {
                    String[] parts = VpBleByteUtil.byte2HexToStrArr(buffer);
                    int[] values = VpBleByteUtil.byte2HexToIntArr(buffer);

                    this.diagnosis = new EcgDiagnosis();
                    int leadType = values[0];
                    int i1 = values[1];
                    int i2 = values[2];
                    int i3 = values[3];
                    int i4 = values[4];
                    int i5 = values[5];
                    int i6 = values[6];
                    int i7 = values[7];
                    int i8 = values[8];
                    int heartRate = values[9];
                    int respRate = values[10];
                    int hrv = values[11];
                    int qtVal = HexParser.appendAndParse(new StringBuilder().append(parts[13]), parts[12], 16);
                    int diseaseRisk = values[14];
                    int pressureIndex = values[15];
                    int fatigueIndex = values[16];
                    int myocarditisRisk = values[17];
                    int chdRisk = values[18];
                    int angioscleroticRisk = values[19];
                    int startIdx = 20;
                    // The 32 risk values are entries 20–51.
                    int[] riskArray = new int[32];
                    int copyLen = 32;
                    System.arraycopy(values, startIdx, riskArray, 0, copyLen);
                    int qrsTime = HexParser.appendAndParse(new StringBuilder().append(parts[53]), parts[52], 16);
                    int qrsAmp = HexParser.appendAndParse(new StringBuilder().append(parts[55]), parts[54], 16);
                    int pwvMeanVal = HexParser.appendAndParse(new StringBuilder().append(parts[57]), parts[56], 16);
                    int stMeanAmp = HexParser.appendAndParse(new StringBuilder().append(parts[59]), parts[58], 16);
                    // diseaseSdnn joins bytes 60–63 and diseaseRmssd joins bytes 64–67, each with
                    // the highest index first.
                    int diseaseSdnn = HexParser.appendAndParse(new StringBuilder().append(parts[63]).append(parts[62])
                            .append(parts[61]), parts[60], 16);
                    int diseaseRmssd = Integer.valueOf(parts[67] + parts[66] + parts[65] + parts[64], 16);
                    this.diagnosis.setLeadOffType(leadType);
                    this.diagnosis.setDiagnosis8(new int[]{i1, i2, i3, i4, i5, i6, i7, i8});
                    this.diagnosis.setHeartRate(heartRate);
                    this.diagnosis.setRespRate(respRate);
                    this.diagnosis.setHrv(hrv);
                    this.diagnosis.setQtTime(qtVal);
                    this.diagnosis.setPwvMeanVal(pwvMeanVal);
                    // Lead type, diagnosis8, heart and respiration rate, HRV, QT and mean PWV are
                    // always set; the rest is set only with withDisease.
                    if (this.withDisease) {
                        this.diagnosis.setDiseaseRisk(diseaseRisk);
                        this.diagnosis.setPressureIndex(pressureIndex);
                        this.diagnosis.setFatigueIndex(fatigueIndex);
                        this.diagnosis.setMyocarditisRisk(myocarditisRisk);
                        this.diagnosis.setChdRisk(chdRisk);
                        this.diagnosis.setAngioscleroticRisk(angioscleroticRisk);
                        this.diagnosis.setRisk32(riskArray);
                        this.diagnosis.setQrsTime(qrsTime);
                        this.diagnosis.setQrsAmp(qrsAmp);
                        this.diagnosis.setStMeanAmp(stMeanAmp);
                        this.diagnosis.setDiseaseSdnn(diseaseSdnn);
                        this.diagnosis.setDiseaseRmssd(diseaseRmssd);
                    }
                }
                // The assembled diagnosis is not reported here. A subtype 4 or 3 packet completes
                // and reports it when the ECG type is 6.
                return;
            } else {
                return;
            }
        } else {
            return;
        }
        // Only subtypes 0, 1, 3 and 4 reach this line, each with its notifier runnable.
        this.a(task);
    }
}
