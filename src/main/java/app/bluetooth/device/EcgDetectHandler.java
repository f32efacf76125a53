/*
 * Drives one ECG measurement over BLE. a(...) creates three sampling tasks, chosen by rate 250,
 * 512 or 256, and sends the 0x93 start command; c(...) sends the matching stop command and resets
 * the tasks. Incoming packets go to parseEcgPacket, which acts on byte 3 only when byte 1 equals
 * the start code: action 0 starts timing and sampling, 1 reports live state, 2 stores a result, 3
 * and 4 close the session as failed or finished, and 5 assembles a multi-packet diagnosis. The
 * fields startTime, timeBean, frequency, ecgResult, ecgDiagnosis and packetBuffer carry state from
 * one packet to the next, so the closing packet's report depends on what earlier packets stored.
 * Actions 0, 1, 3 and 4 end by handing a task to a; actions 2 and 5 only store data for a later
 * packet.
 */
package app.bluetooth.device;

import androidx.camera.camera2.internal.q5_2;

import app.ble.codec.Ecg250Sampler;
import app.ble.codec.Ecg250Task;
import app.ble.codec.Ecg256Task;
import app.ble.codec.Ecg512Task;

import util.BodyByteUtils;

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

import ecg.EcgDiagnosisFailCallback;

import unnamed.HexParser;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EcgDetectHandler extends com.evmero.protocol.a_2 {
    /**
     * Placed in command byte 2 by a(...) to start detection; parseEcgPacket compares against its
     * own local constant of the same value rather than this field.
     */
    public final byte startCode;
    /**
     * Placed in command byte 2 by c(...) to stop detection.
     */
    public final byte stopCode;
    /**
     * When false, the disease ids of action 2 and the disease and risk fields of action 5 are left
     * unset; it is overwritten on every start or stop call.
     */
    public boolean diseaseEnabled;
    /**
     * Sample rate of the current session, 250 until an action 0 packet reports another; it selects
     * which task supplies signals and powers to the closing report.
     */
    public int frequency;
    public IECGDetectListener ecgListener;
    /**
     * Session start as TimeData, set on action 0 and copied into the closing result or diagnosis.
     */
    public TimeData timeBean;
    /**
     * Epoch milliseconds at action 0; together with stopTime it gives the duration in whole
     * seconds.
     */
    public long startTime;
    public long stopTime;
    /**
     * Result from the latest action 2 packet, cleared on action 0 and completed by action 3 or 4.
     */
    public EcgDetectResult ecgResult = null;
    /**
     * Created anew on each start call; c(...), parseEcgPacket and both getters dereference these
     * tasks, so none of them may run before a(...) has.
     */
    public Ecg250Task ecg250Task;
    public Ecg512Task ecg512Task;
    public Ecg256Task ecg256Task;
    /**
     * Diagnosis assembled from action 5 packets, reported instead of ecgResult when the stored ECG
     * type is 6.
     */
    public EcgDiagnosis ecgDiagnosis = null;
    /**
     * Raw action 5 packets of the current group, in arrival order, held until the last one
     * triggers the merge.
     */
    public final ArrayList packetBuffer = new ArrayList();

    /**
     * Start and stop codes are fixed at 1 and 2, and the sample rate defaults to 250 until a
     * session reports its own.
     */
    public EcgDetectHandler() {
        this.startCode = 1;
        this.stopCode = 2;
        this.diseaseEnabled = false;
        this.frequency = 250;
    }

    /**
     * Replaces all three sampling tasks before sending the start command, so each session starts
     * from fresh tasks; only the 250 task receives the JNIChange instance.
     */
    @Override
    public final void a(com.inuker.bluetooth.library.a_2 bleWrite, String mac, ResponseCallback responseCallback, boolean extraFlag, IECGDetectListener listener, boolean diseaseEnabled) {
        super.a(bleWrite, mac, responseCallback, extraFlag, listener, diseaseEnabled);
        this.ecgListener = listener;
        this.diseaseEnabled = diseaseEnabled;
        JNIChange change = new JNIChange();
        this.ecg250Task = new Ecg250Task(change, this.ecgListener);
        this.ecg512Task = new Ecg512Task(this.ecgListener);
        this.ecg256Task = new Ecg256Task(this.ecgListener);
        this.ecg512Task.reset();
        this.ecg256Task.reset();
        this.ecg250Task.reset();
        // Command layout is 20 bytes: 0x93, 1, startCode, then 1 or 0 for extraFlag, with the rest
        // zero.
        byte[] command = new byte[20];
        command[0] = (byte) 0x93;
        command[1] = 1;
        command[2] = this.startCode;
        command[3] = extraFlag ? (byte) 1 : (byte) 0;
        super.send(command, bleWrite, mac, responseCallback);
    }

    /**
     * Sends the stop command with the same 20-byte layout as the start command but stopCode in
     * byte 2, and only then resets the three tasks. Calling this before a(...) throws
     * NullPointerException because the tasks are still null.
     */
    @Override
    public final void c(com.inuker.bluetooth.library.a_2 bleWrite, String mac, ResponseCallback responseCallback, boolean extraFlag, IECGDetectListener listener, boolean diseaseEnabled) {
        super.c(bleWrite, mac, responseCallback, extraFlag, listener, diseaseEnabled);
        this.ecgListener = listener;
        this.diseaseEnabled = diseaseEnabled;
        byte[] command = new byte[20];
        command[0] = (byte) 0x93;
        command[1] = 1;
        command[2] = this.stopCode;
        command[3] = extraFlag ? (byte) 1 : (byte) 0;
        super.send(command, bleWrite, mac, responseCallback);
        this.ecg250Task.reset();
        this.ecg256Task.reset();
        this.ecg512Task.reset();
    }

    /**
     * Copies the power values of the task matching the rate into a new int array. Returns null
     * when that list is empty or when the rate is not 250, 512 or 256; for example, 300 gives
     * null, so the closing report can carry null powers.
     */
    public final int[] getPowersByFrequency(int frequency) {
        switch (frequency) {
            case 250:
                CopyOnWriteArrayList<Integer> powers250 = this.ecg250Task.powers;
                if (powers250.size() > 0) {
                    int[] result250 = new int[powers250.size()];
                    for (int index = 0; index < powers250.size(); ++index)
                        result250[index] = (int) powers250.get(index);
                    return result250;
                }
                break;
            case 512:
                CopyOnWriteArrayList<Integer> powers512 = this.ecg512Task.powers;
                if (powers512.size() > 0) {
                    int[] result512 = new int[powers512.size()];
                    for (int index = 0; index < powers512.size(); ++index)
                        result512[index] = (int) powers512.get(index);
                    return result512;
                }
                break;
            case 256:
                CopyOnWriteArrayList<Integer> powers256 = this.ecg256Task.powers;
                if (powers256.size() > 0) {
                    int[] result256 = new int[powers256.size()];
                    for (int index = 0; index < powers256.size(); ++index) {
                        result256[index] = (int) powers256.get(index);
                    }
                    return result256;
                }
                break;
        }
        return null;
    }

    /**
     * Works like getPowersByFrequency but reads the task's filterSignals list, with the same null
     * cases.
     */
    public final int[] getFilterSignalsByFrequency(int frequency) {
        switch (frequency) {
            case 250:
                CopyOnWriteArrayList<Integer> signals250 = this.ecg250Task.filterSignals;
                if (signals250.size() > 0) {
                    int[] result250 = new int[signals250.size()];
                    for (int index = 0; index < signals250.size(); ++index) {
                        result250[index] = (int) signals250.get(index);
                    }
                    return result250;
                }
                break;
            case 512:
                CopyOnWriteArrayList<Integer> signals512 = this.ecg512Task.filterSignals;
                if (signals512.size() > 0) {
                    int[] result512 = new int[signals512.size()];
                    for (int index = 0; index < signals512.size(); ++index) {
                        result512[index] = (int) signals512.get(index);
                    }
                    return result512;
                }
                break;
            case 256:
                CopyOnWriteArrayList<Integer> signals256 = this.ecg256Task.filterSignals;
                if (signals256.size() > 0) {
                    int[] result256 = new int[signals256.size()];
                    for (int index = 0; index < signals256.size(); ++index) {
                        result256[index] = (int) signals256.get(index);
                    }
                    return result256;
                }
                break;
        }
        return null;
    }

    /**
     * Reads byte 1 as the command and, only when it equals 1, byte 3 as the action. A packet whose
     * byte 1 is not 1, or whose action is outside 0 to 5, reaches the final else and is dropped.
     * Nothing is parsed while no listener is set.
     */
    public final void parseEcgPacket(byte[] packet) {
        BodyByteUtils.checkPacket(packet);
        final byte START_CODE = 1;

        if (this.ecgListener == null) {
            return;
        }
        byte CMD = packet[1];
        // the action byte is only present in start-code packets
        byte EXECUTE_ACTION = CMD == START_CODE ? packet[3] : 0;
        final Runnable task;

        int frequency;
        // Action 0 opens a session: clearing ecgResult and ecgDiagnosis keeps the previous
        // session's data out of this session's report, and startTime begins the duration count.
        if (CMD == START_CODE && EXECUTE_ACTION == 0) {
            // 开始上报ecg

            this.ecgResult = null;
            this.ecgDiagnosis = null;
            this.timeBean = new TimeData();
            this.timeBean.setCurrentTime();
            startTime = System.currentTimeMillis();
            EcgDetectInfo ecgInfo;
            // A short packet yields a default EcgDetectInfo. Otherwise bytes 4 and 5 give the
            // sample rate and bytes 6 and 7 the smooth state, each passed to HexParser with the
            // higher-index byte first.
            if (packet.length < 20) {
                ecgInfo = new EcgDetectInfo();
            } else {
                String[] hexArr = VpBleByteUtil.byte2HexToStrArr(packet);
                int smoothState = HexParser.parseHex(new StringBuilder().append(hexArr[7]), hexArr[6], 16);
                int sampleRate = HexParser.parseHex(new StringBuilder().append(hexArr[5]), hexArr[4], 16);
                ecgInfo = new EcgDetectInfo(sampleRate, smoothState);
            }
            EcgDetectInfo finalEcgInfo = ecgInfo;
            frequency = ecgInfo.getFrequency();
            this.frequency = frequency;
            // Sampling starts only for the reported rate, and only if that task's ready value is
            // set. Each timer waits 2000 ms; after that the 250 sampler runs every 100 ms, and the
            // 512 and 256 sample tasks run every 40 ms.
            if (frequency == 250) {
                if (this.ecg250Task.ready != null) {
                    Ecg250Sampler sampler = new Ecg250Sampler(this.ecg250Task);
                    this.ecg250Task.timer.schedule(sampler, 2000, 100);
                }
            } else if (frequency == 512) {
                // The 512 task's timer is cancelled and replaced because a cancelled
                // java.util.Timer rejects new tasks with IllegalStateException; a fresh Timer lets
                // each session schedule again.
                if (this.ecg512Task.ready != null) {
                    if (this.ecg512Task.timer != null) {
                        this.ecg512Task.timer.cancel();
                        this.ecg512Task.timer.purge();
                        this.ecg512Task.timer = null;
                    }
                    this.ecg512Task.timer = new Timer();
                    this.ecg512Task.timer.schedule(this.ecg512Task.sampleTask, 2000, 40);
                }
            } else if (frequency == 256) {
                if (this.ecg256Task.ready != null) {
                    this.ecg256Task.timer.schedule(this.ecg256Task.sampleTask, 2000, 40);
                }
            }

            // The info is wrapped in an EcgDetectInfoNotifier2 task, which is passed to a at the
            // end of the method.
            task = new EcgDetectInfoNotifier2(this, finalEcgInfo);
        } else if (CMD == START_CODE && EXECUTE_ACTION == 1) {
            // Action 1 reports live state; a packet shorter than 20 bytes yields a default
            // EcgDetectState.
            EcgDetectState ecgState;
            if (packet.length < 20) {
                ecgState = new EcgDetectState();
            } else {
                // Most fields are single bytes taken by index from byte2HexToIntArr. QT joins
                // bytes 15 and 14 with byte 15 as the higher part, and pwv at index 16 is set
                // after construction.
                int[] intArr = VpBleByteUtil.byte2HexToIntArr(packet);
                String[] hexArr = VpBleByteUtil.byte2HexToStrArr(packet);
                int qt = HexParser.parseHex(new StringBuilder().append(hexArr[15]), hexArr[14], 16);
                int leadoff = intArr[1];
                int hr = intArr[2];
                int br = intArr[3];
                int paperSpeed = intArr[5];
                int signalGain = intArr[6];
                int lowFreq = intArr[7];
                int highFreq = intArr[8];
                int acFilter = intArr[9];
                int emgFilter = intArr[10];
                int framingFilter = intArr[11];
                int canbulu = intArr[12];
                int duration2 = intArr[13];
                int progress = intArr[19];
                int pwv = intArr[16];
                byte stateByte = packet[4];
                // Byte 4 picks the device status. Java bytes are signed, so raw 0xFF, 0xFD, 0xFC
                // and 0xEF compare equal to -1, -3, -4 and -17. Values 2 and -3 both map to
                // CHARGING and 3 and -17 to CHARG_LOW; -1 and any unlisted value map to BUSY.
                if (stateByte == (byte) 0) {
                    ecgState = new EcgDetectState(leadoff, hr, br, EDeviceStatus.FREE, paperSpeed, signalGain, lowFreq, highFreq, acFilter, emgFilter, framingFilter, canbulu, duration2, qt, progress);
                } else if (stateByte == (byte) 1) {
                    ecgState = new EcgDetectState(leadoff, hr, br, EDeviceStatus.DETECT_PPG, paperSpeed, signalGain, lowFreq, highFreq, acFilter, emgFilter, framingFilter, canbulu, duration2, qt, progress);
                } else if (stateByte == (byte) 2) {
                    // charging
                    ecgState = new EcgDetectState(leadoff, hr, br, EDeviceStatus.CHARGING, paperSpeed, signalGain, lowFreq, highFreq, acFilter, emgFilter, framingFilter, canbulu, duration2, qt, progress);
                } else if (stateByte == (byte) 3) {
                    // batterylow
                    ecgState = new EcgDetectState(leadoff, hr, br, EDeviceStatus.CHARG_LOW, paperSpeed, signalGain, lowFreq, highFreq, acFilter, emgFilter, framingFilter, canbulu, duration2, qt, progress);
                } else if (stateByte == (byte) -1) {
                    ecgState = new EcgDetectState(leadoff, hr, br, EDeviceStatus.BUSY, paperSpeed, signalGain, lowFreq, highFreq, acFilter, emgFilter, framingFilter, canbulu, duration2, qt, progress);
                } else if (stateByte == (byte) -3) {
                    ecgState = new EcgDetectState(leadoff, hr, br, EDeviceStatus.CHARGING, paperSpeed, signalGain, lowFreq, highFreq, acFilter, emgFilter, framingFilter, canbulu, duration2, qt, progress);
                } else if (stateByte == (byte) -4) {
                    ecgState = new EcgDetectState(leadoff, hr, br, EDeviceStatus.UNPASS_WEAR, paperSpeed, signalGain, lowFreq, highFreq, acFilter, emgFilter, framingFilter, canbulu, duration2, qt, progress);
                } else if (stateByte == (byte) -17) {
                    ecgState = new EcgDetectState(leadoff, hr, br, EDeviceStatus.CHARG_LOW, paperSpeed, signalGain, lowFreq, highFreq, acFilter, emgFilter, framingFilter, canbulu, duration2, qt, progress);
                } else {
                    ecgState = new EcgDetectState(leadoff, hr, br, EDeviceStatus.BUSY, paperSpeed, signalGain, lowFreq, highFreq, acFilter, emgFilter, framingFilter, canbulu, duration2, qt, progress);
                }
                ecgState.setPwv(pwv);
            }
            EcgDetectState finalEcgState = ecgState;
            task = new androidx.camera.core.impl.l0_2(2, this, finalEcgState);
        } else if (CMD == START_CODE && EXECUTE_ACTION == 2) {
            // detection result
            if (packet.length < 20) {
                // Action 2 only stores a result for the closing packet and never notifies; a short
                // packet stores an empty result.
                this.ecgResult = new EcgDetectResult();
                return;
            }

            int[] values = VpBleByteUtil.byte2HexToIntArr(packet);
            String[] hexValues = VpBleByteUtil.byte2HexToStrArr(packet);

            // create detection result
            EcgDetectResult result = new EcgDetectResult();
            result.setType(EECGResultType.DATA_FORM_APP);
            result.setLeadSign(values[4]);
            // Bytes 5 to 12 form the eight-value disease result, which is always stored; with
            // diseaseEnabled they are also decoded by BitPackedIdDecoder into disease ids.
            int[] diseaseResult8 = {values[5], values[6], values[7], values[8], values[9], values[10], values[11], values[12]};

            result.setResult8(diseaseResult8);
            if (this.diseaseEnabled) {
                int[] diseaseIds = new BitPackedIdDecoder().decodeIds(diseaseResult8);
                result.setDiseaseResult(diseaseIds);
            }
            // Bytes 13, 14, 15 and 19 are single-byte values for average heart rate, respiration
            // rate, HRV and progress.
            result.setAveHeart(values[13]);
            result.setAveResRate(values[14]);
            result.setAveHrv(values[15]);
            result.setProgress(values[19]);
            // The average QT joins the hex strings of bytes 17 and 16 and parses them in radix 16,
            // so byte 17 is the high part: strings "01" and "90" give 0x0190 = 400.
            result.setAveQT(Integer.valueOf(hexValues[17] + hexValues[16], 16));
            this.ecgResult = result;
            return;
        } else if (CMD == START_CODE && EXECUTE_ACTION == 3) {
            // detection failed
            this.stopTime = System.currentTimeMillis();
            // Action 3 closes a failed session. When the stored ECG type is 6 the outcome goes
            // into ecgDiagnosis, otherwise into ecgResult. It reuses the object built by earlier
            // action 5 or action 2 packets, or creates an empty one if none arrived.
            if (VpSpGetUtil.getVpSpVariInstance(a_5).getECGType() == 6) {
                if (this.ecgDiagnosis == null) {
                    this.ecgDiagnosis = new EcgDiagnosis();
                }
                this.ecgDiagnosis.setTimeBean(this.timeBean);
                // Duration is in whole seconds and truncated: a stop 65 400 ms after the start
                // gives 65400 / 1000 = 65.
                this.ecgDiagnosis.setDuration((int) ((this.stopTime - this.startTime) / 1000L));
                this.ecgDiagnosis.setSuccess(false);
                this.ecgDiagnosis.setFrequency(this.frequency);
                // Signals and powers come from the task for the session's frequency. They may be
                // null when that task collected nothing or when the rate is not 250, 512 or 256.
                this.ecgDiagnosis.setFilterSignals(this.getFilterSignalsByFrequency(this.frequency));
                this.ecgDiagnosis.setPowers(this.getPowersByFrequency(this.frequency));
                task = new EcgDiagnosisFailCallback(this, 1);
            } else {
                if (this.ecgResult == null) {
                    this.ecgResult = new EcgDetectResult();
                }
                TimeData currentTime = new TimeData();
                currentTime.setCurrentTime();
                this.ecgResult.setSuccess(false);
                this.ecgResult.setTimeBean(this.timeBean);
                this.ecgResult.setDuration((int) ((this.stopTime - this.startTime) / 1000L));
                this.ecgResult.setFrequency(this.frequency);
                this.ecgResult.setOriginSign(this.getFilterSignalsByFrequency(this.frequency));
                this.ecgResult.setFilterSignals(this.getFilterSignalsByFrequency(this.frequency));
                this.ecgResult.setPowers(this.getPowersByFrequency(this.frequency));
                task = new EcgDetectNotifyTask(this);
            }
        } else if (CMD == START_CODE && EXECUTE_ACTION == 4) {
            // detection finished
            this.stopTime = System.currentTimeMillis();
            // Action 4 closes a successful session the same way as action 3, choosing ecgDiagnosis
            // or ecgResult by the stored ECG type, but marks it successful; the ecgResult path
            // also sets the type to DATA_FORM_APP.
            if (VpSpGetUtil.getVpSpVariInstance(a_5).getECGType() == 6) {
                if (this.ecgDiagnosis == null) {
                    this.ecgDiagnosis = new EcgDiagnosis();
                }
                this.ecgDiagnosis.setTimeBean(this.timeBean);
                this.ecgDiagnosis.setDuration((int) ((this.stopTime - this.startTime) / 1000L));
                this.ecgDiagnosis.setFrequency(this.frequency);
                this.ecgDiagnosis.setFilterSignals(this.getFilterSignalsByFrequency(this.frequency));
                this.ecgDiagnosis.setPowers(this.getPowersByFrequency(this.frequency));
                this.ecgDiagnosis.setSuccess(true);
                task = new q5_2(this, 1);
            } else {
                if (this.ecgResult == null) {
                    this.ecgResult = new EcgDetectResult();
                }
                TimeData currentTime = new TimeData();
                currentTime.setCurrentTime();
                this.ecgResult.setTimeBean(this.timeBean);
                this.ecgResult.setDuration((int) ((this.stopTime - this.startTime) / 1000L));
                this.ecgResult.setSuccess(true);
                this.ecgResult.setFrequency(this.frequency);
                this.ecgResult.setOriginSign(this.getFilterSignalsByFrequency(this.frequency));
                this.ecgResult.setFilterSignals(this.getFilterSignalsByFrequency(this.frequency));
                this.ecgResult.setPowers(this.getPowersByFrequency(this.frequency));
                this.ecgResult.setType(EECGResultType.DATA_FORM_APP);
                task = new EcgDetectResultTask(this);
            }
        } else if (CMD == START_CODE && EXECUTE_ACTION == 5) {
            // disease result packet
            if (packet.length < 20) {
                return;
            }
            // Action 5 carries a diagnosis split across several packets. Byte 4 is this packet's
            // number, counted from 1, and byte 5 is the total. The buffer restarts on packet 1, or
            // when it already holds the total count, so an earlier or repeated group does not
            // spill into the next one.
            int first = packet[4];
            int total = packet[5];
            if (first == 1 || this.packetBuffer.size() >= total) {
                this.packetBuffer.clear();
            }
            this.packetBuffer.add(packet);

            // The packet whose number equals the total triggers the merge: bytes 6 to 19 of each
            // buffered packet, 14 bytes each, are copied in order, so packet i lands at offset i *
            // 14.
            if (first == total) {
                int packetSize = this.packetBuffer.size();
                int length = packetSize * 14;
                byte[] mergedPayload = new byte[length];
                for (int i = 0; i < this.packetBuffer.size(); ++i) {
                    System.arraycopy(this.packetBuffer.get(i), 6, mergedPayload, i * 14 + 6 - 6, 14);
                }

                EcgDiagnosis diagnosis;
                // The reads below go up to merged index 67, so fewer than 68 bytes gives an empty
                // diagnosis. Four packets make 56 bytes and are not parsed; five make 70 and are.
                if (length < 68) {
                    diagnosis = new EcgDiagnosis();
                } else {
                    int[] values = VpBleByteUtil.byte2HexToIntArr(mergedPayload);
                    String[] hexValues = VpBleByteUtil.byte2HexToStrArr(mergedPayload);

                    diagnosis = new EcgDiagnosis();
                    int leadoff = values[0];
                    // Indices 1 to 8 form the eight-value diagnosis, and indices 20 to 51 form the
                    // 32 risk values.
                    int[] diagnosis8 = {values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8]};
                    int hr = values[9];
                    int br = values[10];
                    int hrv = values[11];
                    int qt = HexParser.parseHex(new StringBuilder().append(hexValues[13]), hexValues[12], 16);
                    int diseaseRisk = values[14];
                    int pressureIndex = values[15];
                    int fatigueIndex = values[16];
                    int myocarditisRisk = values[17];
                    int chdRisk = values[18];
                    int angioscleroticRisk = values[19];
                    int[] risk32 = new int[32];
                    System.arraycopy(values, 20, risk32, 0, 32);
                    // Two-byte fields pass the higher index first, as QT does; SDNN uses indices
                    // 63 down to 60, and RMSSD uses 67 down to 64.
                    int qrsTime = HexParser.parseHex(new StringBuilder().append(hexValues[53]), hexValues[52], 16);
                    int qrsAmp = HexParser.parseHex(new StringBuilder().append(hexValues[55]), hexValues[54], 16);
                    int pwvMeanVal = HexParser.parseHex(new StringBuilder().append(hexValues[57]), hexValues[56], 16);
                    int stMeanAmp = HexParser.parseHex(new StringBuilder().append(hexValues[59]), hexValues[58], 16);
                    int diseaseSdnn = HexParser.parseHex(new StringBuilder().append(hexValues[63]).append(hexValues[62]).append(hexValues[61]), hexValues[60], 16);
                    // RMSSD is parsed by Integer.valueOf in radix 16, which throws
                    // NumberFormatException when the eight hex digits exceed the int range, that
                    // is when the first digit of index 67's string is 8 or above.
                    int diseaseRmssd = Integer.valueOf(hexValues[67] + hexValues[66] + hexValues[65] + hexValues[64], 16);
                    diagnosis.setLeadOffType(leadoff);
                    diagnosis.setHeartRate(hr);
                    diagnosis.setRespRate(br);
                    diagnosis.setHrv(hrv);
                    diagnosis.setQtTime(qt);
                    diagnosis.setPwvMeanVal(pwvMeanVal);
                    // Lead-off, heart rate, respiration, HRV, QT and PWV are always set; the
                    // disease and risk fields are set only when diseaseEnabled is true.
                    if (this.diseaseEnabled) {
                        diagnosis.setDiagnosis8(diagnosis8);
                        diagnosis.setDiseaseRisk(diseaseRisk);
                        diagnosis.setPressureIndex(pressureIndex);
                        diagnosis.setFatigueIndex(fatigueIndex);
                        diagnosis.setMyocarditisRisk(myocarditisRisk);
                        diagnosis.setChdRisk(chdRisk);
                        diagnosis.setAngioscleroticRisk(angioscleroticRisk);
                        diagnosis.setRisk32(risk32);
                        diagnosis.setQrsTime(qrsTime);
                        diagnosis.setQrsAmp(qrsAmp);
                        diagnosis.setStMeanAmp(stMeanAmp);
                        diagnosis.setDiseaseSdnn(diseaseSdnn);
                        diagnosis.setDiseaseRmssd(diseaseRmssd);
                    }
                }

                // The diagnosis is only stored here; it is reported when a later action 3 or 4
                // packet arrives with ECG type 6.
                this.ecgDiagnosis = diagnosis;
            }
            return;
        } else {
            // Any other action is ignored without notifying anyone.
            return;
        }

        // Only actions 0, 1, 3 and 4 reach this point, each with a task to pass to a.
        a(task);
    }

}
