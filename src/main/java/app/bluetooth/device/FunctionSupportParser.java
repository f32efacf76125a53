/*
 * Merges a device's feature-support report, which arrives as 20-byte packets tagged 1 to 4 in byte
 * 19, into one FunctionDeviceSupportData held in supportData. A packet tagged 1 starts a fresh
 * object, and each other tag fills its own group of fields, so values from an earlier report carry
 * over until a tag 1 packet arrives. After every packet of at least 20 bytes, the object is
 * wrapped with this handler in a FunctionSupportReportTask passed to the inherited a(...), then
 * saved through VpSpSaveUtil. Flags are read as raw signed bytes, while counts and styles come
 * from the converted int array.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IDeviceFuctionDataListener;
import com.evmero.protocol.model.datas.FunctionDeviceSupportData;
import com.evmero.protocol.model.enums.EFunctionStatus;
import com.evmero.protocol.shareprence.VpSpSaveUtil;
import com.evmero.protocol.util.VpBleByteUtil;

import java.util.Locale;

public final class FunctionSupportParser extends com.evmero.protocol.a_2 {

    /**
     * Replaced on every call to a(byte[], IListener), before the packet is parsed.
     */
    public IDeviceFuctionDataListener deviceFunctionListener;
    /**
     * Shared across calls, so tags 2, 3 and 4 add to the object that tag 1 created; it is null
     * until the first packet.
     */
    public FunctionDeviceSupportData supportData;

    @Override
    public final void a(byte[] data, IListener listener) {
        deviceFunctionListener = (IDeviceFuctionDataListener) listener;
        handler(data);
    }

    @Override
    public final void handler(byte[] value) {
        // Reset only by a full packet tagged 1; the next check then creates the new object.
        if (value.length >= 20 && value[19] == 1)
            supportData = null;
        // Even a short packet creates the object when none exists, but it returns before anything
        // is filled, dispatched or saved.
        if (supportData == null)
            supportData = new FunctionDeviceSupportData();
        if (value.length < 20) {
            return;
        }

        // A tag outside 1 to 4 fills nothing, yet still reaches the dispatch and save at the end.
        switch (value[19]) {
            case 0x02:
                int[] devices = VpBleByteUtil.byte2HexToIntArr(value);
                byte paramFunctionNoBody = value[1];
                byte paramFunctionNoWater = value[2];
                byte paramHid = value[4];
                byte paramNewProtocol = value[5];
                byte paramBreath = value[7];
                byte paramHrvVersion = value[8];
                byte paramWeatherVersion = value[9];
                byte paramScreenLightTime = value[12];
                byte paramSleepTag = value[13];
                byte paramEcgType = value[15];
                byte paramMultSport = value[16];
                byte paramLowPower = value[17];


                //设置版本
                supportData.setOriginProtcolVersion(devices[10]);
                // The contact message length comes from converted byte 3, unlike the raw flag
                // bytes around it.
                supportData.setContactMsgLength(devices[3]);

                //1 倒计时
                supportData.setCountDown(paramFunctionNoBody == 1 ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);

                // Byte 2 is both flag and value: it is stored only when non-zero, so a 0 leaves
                // the day count as it was.
                if (paramFunctionNoWater != 0)
                    supportData.setWathcDay(devices[2]);

                //HID 功能
                supportData.setHidFuction(paramHid == 0 ? EFunctionStatus.UNSUPPORT : EFunctionStatus.SUPPORT);

                //屏幕样式
                int screenStyle = devices[6];
                supportData.setScreenstyle(screenStyle);
                // Styles 0 and 1 count as unsupported and 2 or more as supported; for example,
                // style 3 stores 3 and SUPPORT.
                supportData.setScreenStyleFunction(screenStyle < 2 ? EFunctionStatus.UNSUPPORT : EFunctionStatus.SUPPORT);

                supportData.setBeathFunction(paramBreath == 0 ? EFunctionStatus.UNSUPPORT : EFunctionStatus.SUPPORT);
                //天气
                supportData.setWeatherStyle(devices[9]);
                // Weather versions 1, 2 and 3 mean support and 0 means none; any other value
                // leaves the weather flag unchanged.
                if (paramWeatherVersion == 0) {
                    supportData.setWeatherFunction(EFunctionStatus.UNSUPPORT);
                } else if (paramWeatherVersion == 1 || paramWeatherVersion == 3 || paramWeatherVersion == 2) {
                    supportData.setWeatherFunction(EFunctionStatus.SUPPORT);
                }
                //是否支持hrv
                if (paramHrvVersion == 0) {
                    // HRV follows the same pattern: only versions 0 and 1 set the flag, and any
                    // other version leaves it as it was.
                    supportData.setHrvFunction(EFunctionStatus.UNSUPPORT);
                } else if (paramHrvVersion == 1) {
                    supportData.setHrvFunction(EFunctionStatus.SUPPORT);
                }
                // The sport-model day count from byte 5 is stored only when the new-protocol byte
                // is non-zero.
                if (paramNewProtocol == 0) {
                    supportData.setSportModel(EFunctionStatus.UNSUPPORT);
                } else {
                    supportData.setSportModel(EFunctionStatus.SUPPORT);
                    supportData.setSportmodelday(devices[5]);
                }
                //对应背光时间
                supportData.setScreenLightTime(paramScreenLightTime == 0 ? EFunctionStatus.UNSUPPORT : EFunctionStatus.SUPPORT);
                //ECG
                supportData.setEcg(paramEcgType == 0 ? EFunctionStatus.UNSUPPORT : EFunctionStatus.SUPPORT);
                // The signed byte itself is stored as the ECG type, so a byte above 0x7F arrives
                // negative.
                supportData.setEcgType(paramEcgType);
                //睡眠tag
                supportData.setSleepTag(paramSleepTag);
                // Any non-zero sleep tag marks precise sleep as supported, and the tag itself is
                // stored as well.
                supportData.setPrecisionSleep((paramSleepTag == 0) ? EFunctionStatus.UNSUPPORT : EFunctionStatus.SUPPORT);
                //多模式运动
                supportData.setMultSportModel((paramMultSport == 0) ? EFunctionStatus.UNSUPPORT : EFunctionStatus.SUPPORT);
                //低功耗模式
                supportData.setLowPower((paramLowPower == 0) ? EFunctionStatus.UNSUPPORT : EFunctionStatus.SUPPORT);
                break;
            case 0x01:
                // First packet of a report, handled right after supportData was recreated.
                int[] devices2 = VpBleByteUtil.byte2HexToIntArr(value);

                byte paramBp = value[1];
                byte paramDrink = value[2];
                byte paramLongSeat = value[3];
                byte paramWeChatSport = value[5];
                byte paramCamera = value[6];
                byte paramFatigue = value[7];
                byte paramSpo2h = value[8];
                // The message length comes from the converted array but is stored only when raw
                // byte 9 is non-zero.
                int paramAllMsgLength = devices2[9];
                byte paramHeartWaring = value[10];
                byte paramNightTurnSetting = value[11];
                byte paramWomen = value[12];
                byte paramScreenLight = value[13];
                byte paramNewCalcSport = value[15];
                byte paramAngioAdjuster = value[16];

                byte paramAncsAlarmVersion = value[17];
                byte paramHeartDetect = value[18];
                // Here a byte of 1 maps to UNSUPPORT and any other value to SUPPORT, the opposite
                // mapping to most flags in this packet.
                supportData.setHeartDetect(paramHeartDetect == 1 ? EFunctionStatus.UNSUPPORT : EFunctionStatus.SUPPORT);
                //消息长度
                if (value[9] != 0)
                    supportData.setAllMsgLength(paramAllMsgLength);
                //血压
                supportData.setBp(paramBp == 1 ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
                //喝水
                supportData.setDrink(paramDrink == 1 ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
                //久坐
                supportData.setLongseat(paramLongSeat == 1 ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
                //心率预警
                supportData.setHeartWaring(paramHeartWaring == 1 ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
                //微信运动 1表示支持
                supportData.setWeChatSport(paramWeChatSport == 1 ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
                //拍照功能
                supportData.setCamera((paramCamera == 1 || paramCamera == 2) ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
                //疲劳
                supportData.setFatigue(paramFatigue == 1 ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
                // SpO2 support is a fixed list of eight byte values. The negative ones are raw
                // bytes above 0x7F read as signed: for example, 0xFE is -2 and 0xE0 is -32.
                if (paramSpo2h == 1 || paramSpo2h == 2 || paramSpo2h == 3 || paramSpo2h == 4 || paramSpo2h == 5
                        || paramSpo2h == -3 || paramSpo2h == -2 || paramSpo2h == -32) {
                    supportData.setSpo2H(EFunctionStatus.SUPPORT);
                    // Only value 4 sets the breath-break flag; for other values it is not set at
                    // all.
                    if (4 == paramSpo2h)
                        supportData.setSpo2HBreathBreak(EFunctionStatus.SUPPORT);
                    // The adjuster is supported for 2, -2, 5 and -3, and not for the other
                    // supported values.
                    supportData.setSpo2HAdjuster(paramSpo2h == 2 || paramSpo2h == -2 || paramSpo2h == 5
                            || paramSpo2h == -3 ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
                    // The saved low-remain setting is false for -2 and -3 and true for the other
                    // supported values; for example, 1 saves true and -2 saves false. Unsupported
                    // values also save false.
                    boolean isRemain = (paramSpo2h != -2 && paramSpo2h != -3) ? true : false;
                    VpSpSaveUtil.getVpSpVariInstance(a_5).saveSPOH2LowRemain(isRemain);
                } else {
                    VpSpSaveUtil.getVpSpVariInstance(a_5).saveSPOH2LowRemain(false);
                    supportData.setSpo2H(EFunctionStatus.UNSUPPORT);
                    supportData.setSpo2HAdjuster(EFunctionStatus.UNSUPPORT);
                }
                //夜间翻腕
                supportData.setNightTurnSetting(paramNightTurnSetting == 1 ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
                //经期
                String defaultLanguage = Locale.getDefault().getLanguage();
                // Values 1 and 3 count as supported, while 2 counts only when the default locale
                // language is "zh" or "en"; for example, value 2 under a French locale gives
                // UNSUPPORT.
                if (paramWomen == 0)
                    supportData.setWomen(EFunctionStatus.UNSUPPORT);
                else if (paramWomen == 1 || paramWomen == 3 || (paramWomen == 2 && (defaultLanguage.equals("zh") || defaultLanguage.equals("en")))) {
                    supportData.setWomen(EFunctionStatus.SUPPORT);
                } else {
                    supportData.setWomen(EFunctionStatus.UNSUPPORT);
                }
                supportData.setAngioAdjuster(paramAngioAdjuster == 1 ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);

                // The text alarm and alarm2 depend on this byte: 0 and -2 turn both off, 5 and 6
                // turn both on, and any other value, such as 3, turns on alarm2 only.
                if (paramAncsAlarmVersion == 0 || paramAncsAlarmVersion == -2) {
                    supportData.setTextAlarm(EFunctionStatus.UNSUPPORT);
                    supportData.setAlarm2(EFunctionStatus.UNSUPPORT);
                } else if (paramAncsAlarmVersion == 5 || paramAncsAlarmVersion == 6) {
                    supportData.setTextAlarm(EFunctionStatus.SUPPORT);
                    supportData.setAlarm2(EFunctionStatus.SUPPORT);
                } else {
                    supportData.setTextAlarm(EFunctionStatus.UNSUPPORT);
                    supportData.setAlarm2(EFunctionStatus.SUPPORT);
                }
                //背光
                supportData.setScreenLight(paramScreenLight == 1 ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
                //新计算模式
                supportData.setNewCalcSport(paramNewCalcSport == 1 ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
                break;
            case 0x03:
                // Third packet: mostly raw values copied across, plus support flags for contacts,
                // phone finding, AGPS and blood glucose. The AGPS flag is only ever set to
                // SUPPORT, so a zero leaves it unchanged.
                int[] dataArray = VpBleByteUtil.byte2HexToIntArr(value);

                int bigTranType = dataArray[1]; // 大数据传输类型

                // Byte 2 holds two 4-bit counts, the high nibble for server UIs and the low nibble
                // for custom ones; for example, 0x35 gives 3 and 5. The & 0x0f also removes the
                // sign bits that >> keeps on a negative byte, so 0xA3 gives 10 and 3.
                int pushUiServerCount = (value[2] >> 4) & 0x000f;
                int pushUiCousomCount = (value[2] >> 0) & 0x000f;

                int contactType = dataArray[4]; // 获取联系人类型
                int musicType = dataArray[6]; // 获取音乐类型
                int temprerValue = dataArray[7]; // 温度类型
                int findFlag = dataArray[8];
                int dilevelType = dataArray[15];

                int anGPSFlag = dataArray[9];//gps 星历

                supportData.setBigDataTranType(bigTranType);

                // 获取手表ui的推送信息
                supportData.setWatchUiServerCount(pushUiServerCount);
                supportData.setWatchUiCoustomCount(pushUiCousomCount);

                // 联系人功能的判断
                supportData.setContactType(contactType);
                // Any non-zero contact type counts as support, and the type itself is stored as
                // well.
                if (contactType == 0) {
                    supportData.setContactFunction(EFunctionStatus.UNSUPPORT);
                } else {
                    supportData.setContactFunction(EFunctionStatus.SUPPORT);
                }
                //音乐功能的判断
                supportData.setMusicStyle(musicType);
                //温度功能
                supportData.setTemptureType(temprerValue);
                //cpu型号
                int cputype = dataArray[16];
                supportData.setCpuType(cputype);
                //手机查找设备
                supportData.setFindDeviceByPhone((findFlag == 0) ? EFunctionStatus.UNSUPPORT : EFunctionStatus.SUPPORT);
                //星历
                if (anGPSFlag != 0)
                    supportData.setAgps(EFunctionStatus.SUPPORT);

                //需要先初始化
                supportData.setBloodGlucoseMultipleAdjusting(EFunctionStatus.UNSUPPORT);
                // Multiple adjusting was just reset, so only case 4 turns it on. Level types
                // outside 0 to 4 leave the other two glucose flags as they were. For example, 3
                // gives adjusting without glucose itself.
                switch (dilevelType) {
                    case 0:
                        supportData.setBloodGlucose(EFunctionStatus.UNSUPPORT);
                        supportData.setBloodGlucoseAdjusting(EFunctionStatus.UNSUPPORT);
                        break;
                    case 1:
                        supportData.setBloodGlucose(EFunctionStatus.SUPPORT);
                        supportData.setBloodGlucoseAdjusting(EFunctionStatus.UNSUPPORT);
                        break;
                    case 2:
                        supportData.setBloodGlucose(EFunctionStatus.SUPPORT);
                        supportData.setBloodGlucoseAdjusting(EFunctionStatus.SUPPORT);
                        break;
                    case 3:
                        supportData.setBloodGlucose(EFunctionStatus.UNSUPPORT);
                        supportData.setBloodGlucoseAdjusting(EFunctionStatus.SUPPORT);
                        break;
                    case 4:
                        supportData.setBloodGlucose(EFunctionStatus.SUPPORT);
                        supportData.setBloodGlucoseAdjusting(EFunctionStatus.UNSUPPORT);
                        supportData.setBloodGlucoseMultipleAdjusting(EFunctionStatus.SUPPORT);
                        break;
                }
                break;
            case 0x04:
                int[] devices3 = VpBleByteUtil.byte2HexToIntArr(value);

                int paramBloodComponent = devices3[1];

                int paramBodyComponent = devices3[2];
                // Both component flags are reset first, so only a value of exactly 1 turns each
                // one on.
                supportData.setBloodComponent(EFunctionStatus.UNSUPPORT);
                supportData.setBodyComponent(EFunctionStatus.UNSUPPORT);

                if (paramBloodComponent == 1) {
                    supportData.setBloodComponent(EFunctionStatus.SUPPORT);
                }
                if (paramBodyComponent == 1) {
                    supportData.setBodyComponent(EFunctionStatus.SUPPORT);
                }
                break;
        }

        // Reached for every packet of 20 bytes or more, whatever its tag, so each partial state is
        // passed on and saved, not only the finished report.
        a(new androidx.emoji2.text.FunctionSupportReportTask(this, 2));
        VpSpSaveUtil.getVpSpVariInstance(a_5).saveDeviceFunctionA7(supportData);
    }
}
