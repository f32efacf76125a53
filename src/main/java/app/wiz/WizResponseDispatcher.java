/*
 * Routes replies and notifications from a connected watch to app-side listeners. Each
 * on...Response callback receives a sub-command number and a raw payload, parses the payload into
 * a bean or reads single bytes from it, and calls the listener registered for that category in a
 * public field. File transfers add shared state: onFileCommandResponse arms or stops
 * sendFileWatchdog and sets the sending flag on TransferHelper, and dispatchWatchFaceState then
 * records the active watch-face file type and a completion guard. onFileResponse forwards
 * progress, and dispatchWatchFaceProgress marks the watchdog alive on each report. When the
 * watchdog fires, onWatchDogTrigger uses the recorded file type to tell the right watch-face
 * listener that sending was aborted.
 */
package app.wiz;

import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.activity.ActivityInfoBean;
import com.lormeza.syncservice.sdk.beans.activity.SportTargetBean;
import com.lormeza.syncservice.sdk.beans.ai.AiVoiceCmdBean;
import com.lormeza.syncservice.sdk.beans.ai.AiVoiceFormatBean;
import com.lormeza.syncservice.sdk.beans.alarm.AlarmInfoBean;
import com.lormeza.syncservice.sdk.beans.bind.BindDeviceResultBean;
import com.lormeza.syncservice.sdk.beans.contacts.ContactMaxItemBean;
import com.lormeza.syncservice.sdk.beans.contacts.ContactsInfoBean;
import com.lormeza.syncservice.sdk.beans.deviceinfo.BatteryInfoBean;
import com.lormeza.syncservice.sdk.beans.deviceinfo.DeviceInfoBean;
import com.lormeza.syncservice.sdk.beans.deviceinfo.LanguageSettingBean;
import com.lormeza.syncservice.sdk.beans.deviceinfo.LanguageSupportBean;
import com.lormeza.syncservice.sdk.beans.deviceinfo.OtaStateBean;
import com.lormeza.syncservice.sdk.beans.deviceinfo.UserInfoBean;
import com.lormeza.syncservice.sdk.beans.health.DrinkWaterRemindInfoBean;
import com.lormeza.syncservice.sdk.beans.health.HealthRecordInfoBean;
import com.lormeza.syncservice.sdk.beans.health.HeartRateMeasureBean;
import com.lormeza.syncservice.sdk.beans.health.HrRemindInfoBean;
import com.lormeza.syncservice.sdk.beans.health.PressureRemindInfoBean;
import com.lormeza.syncservice.sdk.beans.health.SedentaryRemindInfoBean;
import com.lormeza.syncservice.sdk.beans.health.SleepRecordInfoBean;
import com.lormeza.syncservice.sdk.beans.health.Spo2DataInfoBean;
import com.lormeza.syncservice.sdk.beans.health.Spo2MeasureBean;
import com.lormeza.syncservice.sdk.beans.health.Spo2RemindInfoBean;
import com.lormeza.syncservice.sdk.beans.media.ContactsCallControlBean;
import com.lormeza.syncservice.sdk.beans.media.ContactsCallSwitchBean;
import com.lormeza.syncservice.sdk.beans.media.FindPhoneBean;
import com.lormeza.syncservice.sdk.beans.media.MusicControlBean;
import com.lormeza.syncservice.sdk.beans.menstrual.MenstrualInfoBean;
import com.lormeza.syncservice.sdk.beans.menstrual.MenstrualMonthDaysInfoBean;
import com.lormeza.syncservice.sdk.beans.notify.NoticeInfoBean;
import com.lormeza.syncservice.sdk.beans.notify.NoticeSwitchBean;
import com.lormeza.syncservice.sdk.beans.notify.NotifyMessageReplyItemBean;
import com.lormeza.syncservice.sdk.beans.notify.NotifyShortReplyLIistMaxSumBean;
import com.lormeza.syncservice.sdk.beans.notify.NotifyShortReplyListBean;
import com.lormeza.syncservice.sdk.beans.notify.NotifyShortReplySwitchBean;
import com.lormeza.syncservice.sdk.beans.sendfile.SendFileBean;
import com.lormeza.syncservice.sdk.beans.settings.DNDSettingsBean;
import com.lormeza.syncservice.sdk.beans.settings.DNDSettingsOperateBean;
import com.lormeza.syncservice.sdk.beans.settings.RaiseToWakeupSettingsOperateBean;
import com.lormeza.syncservice.sdk.beans.settings.SettingPowerSaveModeBean;
import com.lormeza.syncservice.sdk.beans.settings.SettingScreenOnDurationBean;
import com.lormeza.syncservice.sdk.beans.settings.SettingTimeFormatBean;
import com.lormeza.syncservice.sdk.beans.settings.SettingsUnitBean;
import com.lormeza.syncservice.sdk.beans.sport.SportInfoBean;
import com.lormeza.syncservice.sdk.beans.sport.SportRecordBean;
import com.lormeza.syncservice.sdk.beans.sport.SportRecordResultBean;
import com.lormeza.syncservice.sdk.beans.sport.SportTopListBean;
import com.lormeza.syncservice.sdk.beans.sport.SportWorkOutFinishBean;
import com.lormeza.syncservice.sdk.beans.sport.gps.GpsTrackHisBean;
import com.lormeza.syncservice.sdk.beans.watchface.CloudWfFreeSpace;
import com.lormeza.syncservice.sdk.beans.watchface.CloudWfInfoBean;
import com.lormeza.syncservice.sdk.beans.watchface.CustomWatchFaceConfigBean;
import com.lormeza.syncservice.sdk.beans.watchface.CustomWatchFaceConfigReplyBean;
import com.lormeza.syncservice.sdk.beans.weather.WeatherSwitchBean;
import com.lormeza.syncservice.sdk.beans.widgets.WidgetInfoBean;
import com.lormeza.syncservice.sdk.interfaces.OnWizActivityListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizAlarmListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizAssistListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizBindDeviceListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizContactListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizDeviceInfoListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizFactoryTestListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizHealthListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizMediaListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizMenstrualListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizNotifyListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizSendFileListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizSettingListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizSportListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizWatchDogTrigger;
import com.lormeza.syncservice.sdk.interfaces.OnWizWatchFaceFileTransferListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizWatchFaceListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizWeatherListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizWidgetsListener;
import com.lormeza.syncservice.sdk.property.WizCameraControlType;
import com.lormeza.syncservice.sdk.property.WizCommonOperate;
import com.lormeza.syncservice.sdk.property.WizCommonOperateEx;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;
import com.lormeza.syncservice.sdk.property.WizDistanceUnit;
import com.lormeza.syncservice.sdk.property.WizSwitchState;
import com.lormeza.syncservice.sdk.property.WizTemperatureUnit;
import com.lormeza.syncservice.utils.LogUtils;

import java.util.Timer;

import app.annotation3.Nullable2;
import app.bluetooth.wiz.WizBluetoothManager;
import callback.StatusListener;
import transfer.TransferHelper;
import watchdog.WatchDog;
import watchdog.WatchDogTask;

/**
 * Listeners are plain public fields set by the caller, one slot per category. A null slot makes
 * most categories discard their responses silently, and a sub-command number that no branch
 * matches falls through with no callback. Many branches read bArr[2] directly as a result or
 * operate byte. Those payloads must hold at least three bytes, or an
 * ArrayIndexOutOfBoundsException propagates to whoever called the handler.
 */
public final class WizResponseDispatcher implements OnWizWatchDogTrigger, StatusListener {
    public OnWizAlarmListener alarmListener;
    public OnWizWeatherListener weatherListener;
    public OnWizBindDeviceListener bindDeviceListener;
    public OnWizSettingListener settingListener;
    public OnWizWatchFaceListener watchFaceListener;
    public OnWizContactListener contactListener;
    public OnWizWidgetsListener widgetsListener;
    public OnWizHealthListener healthListener;
    public OnWizMenstrualListener menstrualListener;
    public OnWizMediaListener mediaListener;
    public OnWizDeviceInfoListener deviceInfoListener;
    public OnWizActivityListener activityListener;
    public OnWizSportListener sportListener;
    public OnWizFactoryTestListener factoryTestListener;
    public OnWizNotifyListener notifyListener;
    public OnWizSendFileListener sendFileListener;
    /**
     * Receives events for file type 1. The custom watch-face transfer (type 6) uses the next field
     * instead, and onWatchDogTrigger picks between the two by transferFileType.
     */
    public OnWizWatchFaceFileTransferListener watchFaceTransferListener;
    public OnWizWatchFaceFileTransferListener customWatchFaceTransferListener;
    public OnWizAssistListener assistListener;
    /**
     * Guard holding 0 or 1, so that onWatchFaceSendingCompleted fires at most once per transfer.
     * dispatchWatchFaceState sets it to 1 on the first successful END and back to 0 on the next
     * successful START.
     */
    public int transferCompleted = 0;
    /**
     * Armed on a START file command and stopped on END or STOP in onFileCommandResponse. Each
     * watch-face progress report sets its alive flag, and this object is its listener.
     */
    public final WatchDog sendFileWatchdog;
    /**
     * File type of the watch-face transfer in progress (1 or 6), or 0 when none is tracked.
     * dispatchWatchFaceState sets it on a successful START and clears it on a successful END or
     * STOP. onWatchDogTrigger reads it to choose which listener to notify.
     */
    public int transferFileType;
    /**
     * Its progressCount is the starting offset used to rescale custom watch-face progress (file
     * type 6) in onFileResponse.
     */
    public final WizBluetoothManager transferSession;

    /**
     * Registers the dispatcher as the watchdog's listener; the dispatcher implements
     * OnWizWatchDogTrigger, whose onWatchDogTrigger reports an aborted watch-face send.
     * transferFileType starts at 0, meaning no watch-face transfer is being tracked yet.
     */
    public WizResponseDispatcher(WizBluetoothManager transferSession) {
        TransferHelper helper = TransferHelper.INSTANCE;
        // onFileCommandResponse later uses this watchdog's timeoutMillis as both the first delay
        // and the repeat period of the timer it schedules.
        this.sendFileWatchdog = new WatchDog(18000L);
        this.transferFileType = 0;
        this.transferSession = transferSession;
        sendFileWatchdog.listener = this;
    }

    /**
     * The payload is passed on unparsed and may be null, since nothing here reads it. With no
     * assist listener set, it is dropped after the log line.
     */
    @Override
    public final void onAssistResponse(@Nullable2 byte[] bArr) {
        WizManager.printLog("wizsdk-TransferResponseListener", "onAssistResponse() call");
        OnWizAssistListener onWizAssistListener = this.assistListener;
        if (onWizAssistListener != null) {
            onWizAssistListener.onAssistDataReceived(bArr);
        }
    }

    /**
     * Logs the payload before the listener check, so alarm traffic is logged even when no listener
     * is set. Commands 1 and 2 read a result byte at index 2. A byte that WizCommonResultCode
     * cannot map becomes WIZ_UNKNOWN here, whereas most other categories fall back to WIZ_FAILED.
     */
    @Override
    public final void onAlarmResponse(int i, byte[] bArr) {
        WizManager.printLog("wizsdk-TransferResponseListener", DataTransferUtils.bytesToRawString(bArr));
        OnWizAlarmListener onWizAlarmListener = this.alarmListener;
        if (onWizAlarmListener == null) {
            return;
        }
        if (i == 1) {
            byte b = bArr[2];
            WizCommonResultCode fromValue = WizCommonResultCode.fromValue(b);
            if (fromValue == null) {
                WizManager.printLog("wizsdk-TransferResponseListener", "command == CMD_ALARM_SET, invalid result: ".concat(String.valueOf(b)));
                fromValue = WizCommonResultCode.WIZ_UNKNOWN;
            }
            onWizAlarmListener.onAlarmSetResult(fromValue);
            return;
        }
        if (i == 2) {
            WizManager.printLog("wizsdk-TransferResponseListener", "command == ALARM_SUB_CATEGORY.CMD_ALARM_DELETE");
            byte b2 = bArr[2];
            WizCommonResultCode fromValue2 = WizCommonResultCode.fromValue(b2);
            if (fromValue2 == null) {
                WizManager.printLog("wizsdk-TransferResponseListener", "command == CMD_ALARM_DELETE, invalid result: ".concat(String.valueOf(b2)));
                fromValue2 = WizCommonResultCode.WIZ_UNKNOWN;
            }
            onWizAlarmListener.onAlarmDeleteResult(fromValue2);
            return;
        }
        // Command 0 parses with the one-argument AlarmInfoBean constructor, while commands 4, 5
        // and 6 below pass an extra TRUE flag to it.
        if (i == 0) {
            AlarmInfoBean alarmInfoBean = new AlarmInfoBean(bArr);
            onWizAlarmListener.onAlarmReceived(alarmInfoBean);
            return;
        }
        // The raw byte at index 2 is forwarded as the maximum alarm count, with no range check or
        // conversion.
        if (i == 3) {
            byte b3 = bArr[2];
            onWizAlarmListener.onAlarmMaxNumberReceived(b3);
            return;
        }
        if (i == 4) {
            AlarmInfoBean alarmInfoBean = new AlarmInfoBean(bArr, Boolean.TRUE);
            onWizAlarmListener.onAlarmChanged(alarmInfoBean);
            return;
        }
        if (i == 5) {
            AlarmInfoBean alarmInfoBean = new AlarmInfoBean(bArr, Boolean.TRUE);
            onWizAlarmListener.onRemoteAlarmDeleted(alarmInfoBean);
            return;
        }
        if (i == 6) {
            AlarmInfoBean alarmInfoBean = new AlarmInfoBean(bArr, Boolean.TRUE);
            onWizAlarmListener.onRemoteAlarmAdded(alarmInfoBean);
        }
    }

    /**
     * Command 1 forwards the state code and auth code parsed by BindDeviceResultBean; command 2
     * forwards the raw byte at index 2, and other commands are ignored. There is no null check
     * here, unlike most handlers, so bindDeviceListener has to be set before either command
     * arrives.
     */
    @Override
    public final void onBindDeviceResponse(int i, @Nullable2 byte[] bArr) {
        if (i == 1) {
            BindDeviceResultBean bindDeviceResultBean = new BindDeviceResultBean(bArr);
            int bindStateCode = bindDeviceResultBean.getBindStateCode();
            int authCode = bindDeviceResultBean.getAuthCode();
            this.bindDeviceListener.onBindDevice(bindStateCode, authCode);
            return;
        }
        if (i == 2) {
            byte b = bArr[2];
            this.bindDeviceListener.onUnBindDevice(b);
        }
    }

    /**
     * Logs the command and payload before the listener check. Commands 1 and 4 parse the same
     * CloudWfInfoBean layout and differ only in which list callback they reach. Command 3 passes
     * only the free-space figure extracted by CloudWfFreeSpace.
     */
    @Override
    public final void onWatchFaceResponse(int i, @Nullable2 byte[] bArr) {
        String bytesToRawString = DataTransferUtils.bytesToRawString(bArr);
        WizManager.printLog("wizsdk-TransferResponseListener", "onWatchFaceResponse().command =".concat(String.valueOf(i)));
        WizManager.printLog("wizsdk-TransferResponseListener", "onWatchFaceResponse() data =".concat(String.valueOf(bytesToRawString)));
        if (this.watchFaceListener == null) {
            return;
        }
        if (i == 1) {
            CloudWfInfoBean cloudWfInfoBean = new CloudWfInfoBean(bArr);
            this.watchFaceListener.onVisibleWatchFaceListReceived(cloudWfInfoBean);
            return;
        }
        // Command 2 packs several reply kinds into one layout: byte 2 carries a value, byte 3
        // selects the kind, and bytes 4 to 7 carry a number. The payload needs at least eight
        // bytes, because those four bytes are copied out before byte 3 is examined, and a shorter
        // payload makes System.arraycopy throw.
        if (i == 2) {
            byte b = bArr[2];
            byte b2 = bArr[3];
            byte[] bArr2 = new byte[4];
            System.arraycopy(bArr, 4, bArr2, 0, 4);
            // The copied bytes are converted to an int by DataTransferUtils.listToIntLittleEndian.
            // The same int goes with both the current-face and the switch-result callbacks.
            int listToIntLittleEndian = DataTransferUtils.listToIntLittleEndian(bArr2);
            // Byte 3 chooses the callback. 0 reports the current face with byte 2 passed raw, 1
            // reports a switch result with byte 2 mapped as a result code (unknown codes become
            // WIZ_FAILED), and 2 reports a delete result with byte 2 passed raw. Any other value
            // is dropped.
            if (b2 == 0) {
                this.watchFaceListener.onCurrentWatchFaceReceived(b, listToIntLittleEndian);
                return;
            }
            if (b2 == 1) {
                WizCommonResultCode fromValue = WizCommonResultCode.fromValue(b);
                if (fromValue == null) {
                    fromValue = WizCommonResultCode.WIZ_FAILED;
                }
                this.watchFaceListener.onSwitchWatchFaceResult(fromValue, listToIntLittleEndian);
                return;
            }
            if (b2 == 2) {
                this.watchFaceListener.onDeleteWatchFaceResult(b);
                return;
            }
            return;
        }
        if (i == 3) {
            WizManager.printLog("wizsdk-TransferResponseListener", "command == WATCH_FACE_SUB_CATEGORY.CMD_GET_FREE_SPACE");
            CloudWfFreeSpace cloudWfFreeSpace = new CloudWfFreeSpace(bArr);
            this.watchFaceListener.onWatchFaceFreeSpaceReceived(cloudWfFreeSpace.getFreeSpace());
            return;
        }
        if (i == 4) {
            CloudWfInfoBean cloudWfInfoBean = new CloudWfInfoBean(bArr);
            this.watchFaceListener.onPermanentWatchFaceListReceived(cloudWfInfoBean);
        }
    }

    /**
     * Logs before the listener check. Command 0 passes the whole parsed contact list, command 1
     * maps byte 2 to a result code with WIZ_FAILED as fallback, and command 2 forwards only the
     * maximum count from ContactMaxItemBean.
     */
    @Override
    public final void onContactResponse(int i, @Nullable2 byte[] bArr) {
        WizManager.printLog("wizsdk-TransferResponseListener", "onContactResponse()".concat(String.valueOf(DataTransferUtils.bytesToRawString(bArr))));
        if (this.contactListener == null) {
            return;
        }
        if (i == 0) {
            ContactsInfoBean contactsInfoBean = new ContactsInfoBean(bArr);
            this.contactListener.onContactListReceived(contactsInfoBean);
            return;
        }
        if (i == 1) {
            WizCommonResultCode fromValue = WizCommonResultCode.fromValue(bArr[2]);
            if (fromValue == null) {
                fromValue = WizCommonResultCode.WIZ_FAILED;
            }
            this.contactListener.onSetContactListResult(fromValue);
            return;
        }
        if (i == 2) {
            ContactMaxItemBean contactMaxItemBean = new ContactMaxItemBean(bArr);
            this.contactListener.onContactMaxNumReceived(contactMaxItemBean.getMaxSum());
        }
    }

    /**
     * Works in two stages. It first updates the send-file watchdog and the global sending flag
     * from the command alone, whatever the status or file type. It then routes the command and
     * status by file type: types 5, 3, 4 and 2 go to sendFileListener methods, 1 and 6 go through
     * dispatchWatchFaceState, and 136 or any other type stops after the first stage.
     */
    @Override
    public final void onFileCommandResponse(int fileType, int sendFileCmd, int status) {
        // Stays FALSE unless the command is START, SET_PRN or PACKET, so END, STOP and any other
        // command clear the sending flag.
        Boolean bool = Boolean.FALSE;
        WizManager.printLog("wizsdk-TransferResponseListener", "onFileCommandResponse():filetype=" + fileType + " sendFileCmd=" + sendFileCmd + "  status=" + status);
        SendFileBean.SEND_FILE_CMD send_file_cmd = SendFileBean.SEND_FILE_CMD.FILE_TRANS_CMD_START;
        WatchDog watchDog = this.sendFileWatchdog;
        // On START the watchdog is rearmed: triggered is set, any earlier Timer is cancelled so
        // its schedule is discarded, and a new java.util.Timer runs WatchDogTask first after
        // timeoutMillis and then every timeoutMillis. This happens even when status is nonzero.
        if (sendFileCmd == send_file_cmd.ordinal()) {
            bool = Boolean.TRUE;
            WizManager.printLog("wizsdk-TransferResponseListener", "sendFileWatchDog.startWatchdog()");
            watchDog.triggered = bool;
            if (watchDog.timer != null) {
                watchDog.timer.cancel();
            }
            watchDog.timer = new Timer();
            watchDog.timer.scheduleAtFixedRate(new WatchDogTask(watchDog), watchDog.timeoutMillis, watchDog.timeoutMillis);
        } else if (sendFileCmd == SendFileBean.SEND_FILE_CMD.FILE_TRANS_CMD_END.ordinal() || sendFileCmd == SendFileBean.SEND_FILE_CMD.FILE_TRANS_CMD_STOP.ordinal()) {
            watchDog.stop2();
        } else if (sendFileCmd == SendFileBean.SEND_FILE_CMD.FILE_TRANS_CMD_SET_PRN.ordinal() || sendFileCmd == SendFileBean.SEND_FILE_CMD.FILE_TRANS_CMD_PACKET.ordinal()) {
            bool = Boolean.TRUE;
        }
        // The flag is written on every call, including for file types that get no listener
        // callback below.
        TransferHelper.INSTANCE.setIsSendingFile2(bool);
        // Type 136 gets no listener callback at all; it only affects the watchdog and sending flag
        // above.
        if (fileType != 136) {
            if (fileType != 5) {
                if (fileType != 3) {
                    if (fileType == 4) {
                        OnWizSendFileListener listener = this.sendFileListener;
                        if (listener == null) {
                            return;
                        }
                        listener.onSendGpsTestCmdStatus(sendFileCmd, status);
                        return;
                    }
                    if (fileType != 2) {
                        if (fileType == 1) {
                            // Types 1 and 6 share the same state handling but reach different
                            // listeners. dispatchWatchFaceState records which type started, so
                            // onWatchDogTrigger later knows which listener to notify.
                            dispatchWatchFaceState(this.watchFaceTransferListener, fileType, sendFileCmd, status);
                            return;
                        } else {
                            if (fileType == 6) {
                                dispatchWatchFaceState(this.customWatchFaceTransferListener, fileType, sendFileCmd, status);
                                return;
                            }
                            return;
                        }
                    }
                    OnWizSendFileListener listener = this.sendFileListener;
                    if (listener == null) {
                        return;
                    }
                    listener.onSendMessageIconFileCmdStatus(sendFileCmd, status);
                    return;
                }
                OnWizSendFileListener listener = this.sendFileListener;
                if (listener == null) {
                    return;
                }
                listener.onSendGpsFwCmdStatus(sendFileCmd, status);
                return;
            }
            OnWizSendFileListener listener = this.sendFileListener;
            if (listener == null) {
                return;
            }
            listener.onSendContactCmdStatus(sendFileCmd, status);
        }
    }

    /**
     * Commands 1, 5, 9, 13 and 15, and any number not handled below, return without a callback.
     * Most commands hand the whole parsed bean to the listener. The live measuring commands 21 and
     * 22 unpack status and value from their beans instead.
     */
    @Override
    public final void onHealthResponse(int i, @Nullable2 byte[] bArr) {
        if (this.healthListener == null) {
            return;
        }
        if (i == 1) {
            return;
        }
        if (i == 2) {
            HrRemindInfoBean hrRemindInfoBean = new HrRemindInfoBean(bArr);
            this.healthListener.onHeartRateSettingReceived(hrRemindInfoBean);
            return;
        }
        // Commands 3 and 4, and likewise 7 and 8, parse the same HealthRecordInfoBean and differ
        // only in the today or history callback they reach. Commands 11 and 12 do the same with
        // Spo2DataInfoBean, and 17 and 18 with SleepRecordInfoBean.
        if (i == 3) {
            HealthRecordInfoBean healthRecordInfoBean = new HealthRecordInfoBean(bArr);
            this.healthListener.onTodayHeartRateDataReceived(healthRecordInfoBean);
            return;
        }
        if (i == 4) {
            HealthRecordInfoBean healthRecordInfoBean = new HealthRecordInfoBean(bArr);
            this.healthListener.onHistoryHeartRateDataReceived(healthRecordInfoBean);
            return;
        }
        if (i != 5) {
            if (i == 6) {
                PressureRemindInfoBean pressureRemindInfoBean = new PressureRemindInfoBean(bArr);
                this.healthListener.onPressureSettingReceived(pressureRemindInfoBean);
                return;
            }
            if (i == 7) {
                HealthRecordInfoBean healthRecordInfoBean = new HealthRecordInfoBean(bArr);
                this.healthListener.onTodayPressureDataReceived(healthRecordInfoBean);
                return;
            }
            if (i == 8) {
                HealthRecordInfoBean healthRecordInfoBean = new HealthRecordInfoBean(bArr);
                this.healthListener.onHistoryPressureDataReceived(healthRecordInfoBean);
                return;
            }
            if (i == 9) {
                return;
            }
            if (i == 10) {
                Spo2RemindInfoBean spo2RemindInfoBean = new Spo2RemindInfoBean(bArr);
                this.healthListener.onSpo2SettingReceived(spo2RemindInfoBean);
                return;
            }
            if (i == 11) {
                Spo2DataInfoBean spo2DataInfoBean = new Spo2DataInfoBean(bArr);
                this.healthListener.onTodaySpo2DataReceived(spo2DataInfoBean);
                return;
            }
            if (i == 12) {
                Spo2DataInfoBean spo2DataInfoBean2 = new Spo2DataInfoBean(bArr);
                this.healthListener.onHistorySpo2DataReceived(spo2DataInfoBean2);
                return;
            }
            if (i == 17) {
                SleepRecordInfoBean sleepRecordInfoBean = new SleepRecordInfoBean(bArr);
                this.healthListener.onTodaySleepDataReceived(sleepRecordInfoBean);
                return;
            }
            if (i == 18) {
                SleepRecordInfoBean sleepRecordInfoBean = new SleepRecordInfoBean(bArr);
                this.healthListener.onHistorySleepDataReceived(sleepRecordInfoBean);
                return;
            }
            if (i == 15) {
                return;
            }
            if (i == 16) {
                SedentaryRemindInfoBean sedentaryRemindInfoBean = new SedentaryRemindInfoBean(bArr);
                this.healthListener.onSedentaryRemindSettingReceived(sedentaryRemindInfoBean);
                return;
            }
            if (i == 14) {
                DrinkWaterRemindInfoBean drinkWaterRemindInfoBean = new DrinkWaterRemindInfoBean(bArr);
                this.healthListener.onDrinkWaterRemindSettingReceived(drinkWaterRemindInfoBean);
                return;
            }
            // Past this point only 21 and 22 produce a callback; 13 and any remaining number fall
            // out of the nested checks with none.
            if (i != 13) {
                if (i != 21) {
                    if (i != 22) {
                        return;
                    }
                    Spo2MeasureBean spo2MeasureBean = new Spo2MeasureBean(bArr);
                    this.healthListener.onSpo2MeasuringDataReceived(spo2MeasureBean.getStatus(), spo2MeasureBean.getValue());
                    return;
                }
                HeartRateMeasureBean heartRateMeasureBean = new HeartRateMeasureBean(bArr);
                this.healthListener.onHeartRateMeasuringDataReceived(heartRateMeasureBean.getStatus(), heartRateMeasureBean.getValue());
            }
        }
    }

    /**
     * Commands 2, 5, 10 and 11, and any number not handled, return with no callback. Commands 8
     * and 12 map byte 2 to a result code with WIZ_FAILED as fallback. The rest pass a parsed bean,
     * or a single value read from one.
     */
    @Override
    public final void onDeviceInfoResponse(int i, @Nullable2 byte[] bArr) {
        if (this.deviceInfoListener == null) {
            return;
        }
        if (i == 1) {
            DeviceInfoBean deviceInfoBean = new DeviceInfoBean(bArr);
            this.deviceInfoListener.onDeviceInfoReceived(deviceInfoBean);
            return;
        }
        if (i != 2) {
            if (i == 3) {
                // Only the level and the status fields of BatteryInfoBean reach the listener.
                BatteryInfoBean batteryInfoBean = new BatteryInfoBean(bArr);
                this.deviceInfoListener.onBatteryChanged(batteryInfoBean.getLevel(), batteryInfoBean.getBatteryStatus());
                return;
            }
            if (i == 4) {
                LanguageSupportBean languageSupportBean = new LanguageSupportBean(bArr);
                this.deviceInfoListener.onLanguageListReceived(languageSupportBean);
                return;
            }
            if (i != 5) {
                if (i == 6) {
                    // Only the current language from LanguageSettingBean is forwarded, while
                    // command 4 above passes the whole supported-language bean.
                    LanguageSettingBean languageSettingBean = new LanguageSettingBean(bArr);
                    this.deviceInfoListener.onCurrentLanguageReceived(languageSettingBean.getCurrentLanguage());
                    return;
                }
                if (i == 7) {
                    UserInfoBean userInfoBean = new UserInfoBean(bArr);
                    this.deviceInfoListener.onUseInfoReceived(userInfoBean);
                    return;
                }
                if (i == 8) {
                    WizCommonResultCode fromValue = WizCommonResultCode.fromValue(bArr[2]);
                    if (fromValue == null) {
                        fromValue = WizCommonResultCode.WIZ_FAILED;
                    }
                    this.deviceInfoListener.onSetUserInfoResult(fromValue);
                    return;
                }
                if (i == 9) {
                    // Only the state extracted by OtaStateBean reaches the listener.
                    OtaStateBean otaStateBean = new OtaStateBean(bArr);
                    this.deviceInfoListener.onFirmwareUpgradeConditionReceived(otaStateBean.getOtaState());
                    return;
                } else if (i == 12) {
                    WizCommonResultCode fromValue2 = WizCommonResultCode.fromValue(bArr[2]);
                    if (fromValue2 == null) {
                        fromValue2 = WizCommonResultCode.WIZ_FAILED;
                    }
                    this.deviceInfoListener.onUnbindBt(fromValue2);
                    return;
                }
            }
        }
    }

    /**
     * Logs only after the listener check, so nothing is logged when no media listener is set.
     * Command 6 and unknown numbers give no callback. Commands 1, 3 and 5 forward a value or bean
     * parsed from the payload.
     */
    @Override
    public final void onMediaResponse(int i, @Nullable2 byte[] bArr) {
        if (this.mediaListener == null) {
            return;
        }
        String bytesToRawString = DataTransferUtils.bytesToRawString(bArr);
        WizManager.printLog("wizsdk-TransferResponseListener", "onMediaResponse() :command=".concat(String.valueOf(i)));
        WizManager.printLog("wizsdk-TransferResponseListener", "strData=".concat(String.valueOf(bytesToRawString)));
        if (i == 1) {
            WizManager.printLog("wizsdk-TransferResponseListener", "command == MEDIA_SUB_CATEGORY.FIND_PHONE");
            FindPhoneBean findPhoneBean = new FindPhoneBean(bArr);
            this.mediaListener.onFindPhoneRequestReceived(findPhoneBean.getStatus());
            return;
        }
        if (i == 2) {
            WizCommonResultCode fromValue = WizCommonResultCode.fromValue(bArr[2]);
            if (fromValue == null) {
                fromValue = WizCommonResultCode.WIZ_FAILED;
            }
            this.mediaListener.onSetCallStatusInfoResult(fromValue);
            return;
        }
        // Only a reply whose operate field is WIZ_OPERATE_QUERY is forwarded; a reply with any
        // other operate value is logged and then dropped.
        if (i == 4) {
            WizManager.printLog("wizsdk-TransferResponseListener", "command == MEDIA_SUB_CATEGORY.BLUE_CAll_SWITCH");
            ContactsCallSwitchBean contactsCallSwitchBean = new ContactsCallSwitchBean(bArr);
            WizManager.printLog("wizsdk-TransferResponseListener", "ContactsCallSwitchBean =" + contactsCallSwitchBean.toString());
            if (contactsCallSwitchBean.getCmd() == WizCommonOperate.WIZ_OPERATE_QUERY) {
                this.mediaListener.onIncomingCallReminderSwitchReceived(contactsCallSwitchBean.getSwitch());
                return;
            }
            return;
        }
        if (i == 3) {
            ContactsCallControlBean contactsCallControlBean = new ContactsCallControlBean(bArr);
            this.mediaListener.onCallControlReceived(contactsCallControlBean.getType());
            return;
        }
        if (i == 6) {
            return;
        }
        if (i == 5) {
            MusicControlBean musicControlBean = new MusicControlBean(bArr);
            this.mediaListener.onMusicControlReceived(musicControlBean);
            return;
        }
        // Byte 2 serves two roles. The value 2 is routed to onDeviceStopToBeFound before any
        // result-code mapping, and any other value is mapped as a result code with WIZ_FAILED as
        // fallback.
        if (i == 7) {
            byte b = bArr[2];
            if (b == 2) {
                this.mediaListener.onDeviceStopToBeFound();
                return;
            } else {
                WizCommonResultCode fromValue2 = WizCommonResultCode.fromValue(b);
                if (fromValue2 == null) {
                    fromValue2 = WizCommonResultCode.WIZ_FAILED;
                }
                this.mediaListener.onFindDeviceResult(fromValue2);
                return;
            }
        }
        // An unmappable camera byte becomes WIZ_CAMERA_CONTROL_INVALID, so the listener is always
        // called for command 8.
        if (i == 8) {
            WizCameraControlType fromValue3 = WizCameraControlType.fromValue(bArr[2]);
            if (fromValue3 == null) {
                fromValue3 = WizCameraControlType.WIZ_CAMERA_CONTROL_INVALID;
            }
            this.mediaListener.onCameraControlRequestReceived(fromValue3);
        }
    }

    /**
     * Commands 5 and 10, and unknown numbers, are dropped. Commands 1 and 8 map byte 2 through
     * WizCommonResultCode with WIZ_FAILED as fallback, but command 3 compares the byte with 1
     * directly.
     */
    @Override
    public final void onNotifyResponse(int i, @Nullable2 byte[] bArr) {
        OnWizNotifyListener onWizNotifyListener = this.notifyListener;
        if (onWizNotifyListener == null) {
            return;
        }
        if (i == 1) {
            WizCommonResultCode fromValue = WizCommonResultCode.fromValue(bArr[2]);
            if (fromValue == null) {
                fromValue = WizCommonResultCode.WIZ_FAILED;
            }
            this.notifyListener.onSetMessageMainSwitchResult(fromValue);
            return;
        }
        if (i == 2) {
            NoticeInfoBean noticeInfoBean = new NoticeInfoBean(bArr);
            this.notifyListener.onMessageMainSwitchInfoReceived(noticeInfoBean.getMainSwitch(), noticeInfoBean.getSwitchTotalNumber());
            return;
        }
        // Only a byte of exactly 1 counts as WIZ_SUCCESS; 0, 2 or any other value is reported as
        // WIZ_FAILED.
        if (i == 3) {
            byte b = bArr[2];
            WizCommonResultCode wizCommonResultCode = WizCommonResultCode.WIZ_FAILED;
            if (b == 1) {
                wizCommonResultCode = WizCommonResultCode.WIZ_SUCCESS;
            }
            onWizNotifyListener.onSetMessageSubSwitchResult(wizCommonResultCode);
            return;
        }
        if (i == 4) {
            // The listener gets the total switch count, the count in this reply and the item list
            // as three separate arguments.
            NoticeSwitchBean noticeSwitchBean = new NoticeSwitchBean(bArr);
            this.notifyListener.onMessageSubSwitchInfoReceived(noticeSwitchBean.getSwitchTotalNum(), noticeSwitchBean.getSwitchNum(), noticeSwitchBean.getItems());
            return;
        }
        if (i == 5) {
            return;
        }
        if (i == 6) {
            this.notifyListener.onMessageReplyMaxCountReceived(new NotifyShortReplyLIistMaxSumBean(bArr).getMaxSum());
            return;
        }
        // Logs the parsed bean and its reply list, then forwards only the list.
        if (i == 7) {
            WizManager.printLog("wizsdk-TransferResponseListener", "command = NOTIFICATION_SUB_CATEGORY.CMD_MESSAGE_GET_REPLY_LIST");
            NotifyShortReplyListBean notifyShortReplyListBean = new NotifyShortReplyListBean(bArr);
            WizManager.printLog("wizsdk-TransferResponseListener", "notifyShortReplyListBean = " + notifyShortReplyListBean.toString());
            WizManager.printLog("wizsdk-TransferResponseListener", "ShortReplyList=" + notifyShortReplyListBean.getShortReplyList().toString());
            this.notifyListener.onMessageReplyListReceived(notifyShortReplyListBean.getShortReplyList());
            return;
        }
        // Command 8 is handled after this block. Every other number returns inside it, either
        // after the callback for 9 or 11, or with none for 10 and anything unmatched.
        if (i != 8) {
            if (i != 10) {
                if (i == 9) {
                    this.notifyListener.onMessageReplySwitchReceived(new NotifyShortReplySwitchBean(bArr).getReplySwitch());
                    return;
                } else {
                    if (i != 11) {
                        return;
                    }
                    // Command 11 hands the listener the phone number and the reply text from
                    // NotifyMessageReplyItemBean as two arguments.
                    NotifyMessageReplyItemBean notifyMessageReplyItemBean = new NotifyMessageReplyItemBean(bArr);
                    this.notifyListener.onMessageReplyRequestReceived(notifyMessageReplyItemBean.getMsgPhoneNumber(), notifyMessageReplyItemBean.getMsgReply());
                    return;
                }
            }
            return;
        }
        WizManager.printLog("wizsdk-TransferResponseListener", "command == NOTIFICATION_SUB_CATEGORY.CMD_MESSAGE_SET_REPLY_LIST");
        WizCommonResultCode fromValue2 = WizCommonResultCode.fromValue(bArr[2]);
        if (fromValue2 == null) {
            fromValue2 = WizCommonResultCode.WIZ_FAILED;
        }
        this.notifyListener.onSetMessageReplyListResult(fromValue2);
    }

    /**
     * Logs the payload after the listener check. Commands 1, 2, 3 and 5 read an operate byte at
     * index 2 through WizCommonOperateEx. A byte it cannot convert is logged and treated as a
     * query, so the payload is then parsed as a query reply. Command 4 compares the same byte with
     * raw values instead, and command 6 does not read an operate byte here.
     */
    @Override
    public final void onSettingResponse(int i, @Nullable2 byte[] bArr) {
        if (this.settingListener == null) {
            return;
        }
        String bytesToRawString = DataTransferUtils.bytesToRawString(bArr);
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.printLog("wizsdk-TransferResponseListener", "data[]=".concat(String.valueOf(bytesToRawString)));
        if (i == 1) {
            byte b = bArr[2];
            WizCommonOperateEx fromValue = WizCommonOperateEx.fromValue(b);
            if (fromValue == null) {
                logUtils.printLog("wizsdk-TransferResponseListener", "onSettingResponse, can not convert to operateEx for ".concat(String.valueOf(b)));
                fromValue = WizCommonOperateEx.WIZ_OPERATE_QUERY;
            }
            if (fromValue == WizCommonOperateEx.WIZ_OPERATE_QUERY) {
                logUtils.printLog("wizsdk-TransferResponseListener", "command == SETTING_SUB_CATEGORY.CMD_EDIT_UNIT cmd:query");
                SettingsUnitBean settingsUnitBean = new SettingsUnitBean(bArr);
                WizTemperatureUnit temperature = settingsUnitBean.getTemperature();
                WizDistanceUnit distance = settingsUnitBean.getDistance();
                this.settingListener.onUnitSettingReceived(temperature, distance);
                return;
            }
            // A set reply for units produces no callback; it is only logged.
            if (fromValue == WizCommonOperateEx.WIZ_OPERATE_SET) {
                logUtils.printLog("wizsdk-TransferResponseListener", "command == SETTING_SUB_CATEGORY.CMD_EDIT_UNI cmd:set");
                return;
            } else {
                if (fromValue == WizCommonOperateEx.WIZ_OPERATE_CHANGED) {
                    logUtils.printLog("wizsdk-TransferResponseListener", "command == SETTING_SUB_CATEGORY.CMD_EDIT_UNI cmd:notify");
                    SettingsUnitBean settingsUnitBean = new SettingsUnitBean(bArr);
                    WizTemperatureUnit temperature2 = settingsUnitBean.getTemperature();
                    WizDistanceUnit distance2 = settingsUnitBean.getDistance();
                    this.settingListener.onUnitSettingChanged(temperature2, distance2);
                    return;
                }
                return;
            }
        }
        if (i == 2) {
            byte b2 = bArr[2];
            WizCommonOperateEx fromValue2 = WizCommonOperateEx.fromValue(b2);
            if (fromValue2 == null) {
                logUtils.printLog("wizsdk-TransferResponseListener", "onSettingResponse, CMD_EDIT_NOT_DISTURB_MODE, can not convert to operateEx for ".concat(String.valueOf(b2)));
                fromValue2 = WizCommonOperateEx.WIZ_OPERATE_QUERY;
            }
            if (fromValue2 == WizCommonOperateEx.WIZ_OPERATE_QUERY) {
                logUtils.printLog("wizsdk-TransferResponseListener", "command == SETTING_SUB_CATEGORY.CMD_EDIT_NOT_DISTURB_MODE cmd:query");
                DNDSettingsOperateBean dNDSettingsOperateBean = new DNDSettingsOperateBean(bArr);
                DNDSettingsBean infoBean = dNDSettingsOperateBean.getInfoBean();
                logUtils.printLog("wizsdk-TransferResponseListener", "settingNotDistrubBean=" + dNDSettingsOperateBean.toString());
                logUtils.printLog("wizsdk-TransferResponseListener", "notDistrubAndGestureBean=" + infoBean.toString());
                this.settingListener.onDNDSettingReceived(infoBean);
                return;
            }
            // A set acknowledgement of four bytes or fewer is dropped. A longer one is parsed and
            // reported through onDNDSettingReceived, the same callback the query uses. For
            // example, a five-byte set reply reaches the listener and a four-byte one does not.
            if (fromValue2 == WizCommonOperateEx.WIZ_OPERATE_SET) {
                logUtils.printLog("wizsdk-TransferResponseListener", "command == SETTING_SUB_CATEGORY.CMD_EDIT_NOT_DISTURB_MODE cmd:set");
                if (bArr.length <= 4) {
                    return;
                }
                DNDSettingsOperateBean dNDSettingsOperateBean = new DNDSettingsOperateBean(bArr);
                this.settingListener.onDNDSettingReceived(dNDSettingsOperateBean.getInfoBean());
                return;
            }
            if (fromValue2 == WizCommonOperateEx.WIZ_OPERATE_CHANGED) {
                logUtils.printLog("wizsdk-TransferResponseListener", "command == SETTING_SUB_CATEGORY.CMD_EDIT_NOT_DISTURB_MODE cmd:notify");
                DNDSettingsOperateBean dNDSettingsOperateBean = new DNDSettingsOperateBean(bArr);
                this.settingListener.onDNDSettingChanged(dNDSettingsOperateBean.getInfoBean());
                return;
            }
            return;
        }
        if (i == 3) {
            byte b3 = bArr[2];
            WizCommonOperateEx fromValue3 = WizCommonOperateEx.fromValue(b3);
            if (fromValue3 == null) {
                logUtils.printLog("wizsdk-TransferResponseListener", "onSettingResponse, CMD_EDIT_RAISE_TO_SCREEN_ON, can not convert to operateEx for ".concat(String.valueOf(b3)));
                fromValue3 = WizCommonOperateEx.WIZ_OPERATE_QUERY;
            }
            if (fromValue3 == WizCommonOperateEx.WIZ_OPERATE_QUERY) {
                logUtils.printLog("wizsdk-TransferResponseListener", "command == SETTING_SUB_CATEGORY.CMD_EDIT_RAISE_TO_SCREEN_ON cmd:query");
                RaiseToWakeupSettingsOperateBean raiseToWakeupSettingsOperateBean = new RaiseToWakeupSettingsOperateBean(bArr);
                this.settingListener.onRaiseToWakeupSettingReceived(raiseToWakeupSettingsOperateBean.getInfoBean());
                return;
            }
            // The same length rule as the do-not-disturb set reply applies, but a long reply goes
            // to onSetRaiseToWakeupSettingResult rather than the query callback.
            if (fromValue3 == WizCommonOperateEx.WIZ_OPERATE_SET) {
                logUtils.printLog("wizsdk-TransferResponseListener", "command == SETTING_SUB_CATEGORY.CMD_EDIT_RAISE_TO_SCREEN_ON cmd:set");
                if (bArr.length <= 4) {
                    return;
                }
                RaiseToWakeupSettingsOperateBean raiseToWakeupSettingsOperateBean = new RaiseToWakeupSettingsOperateBean(bArr);
                this.settingListener.onSetRaiseToWakeupSettingResult(raiseToWakeupSettingsOperateBean.getInfoBean());
                return;
            }
            if (fromValue3 == WizCommonOperateEx.WIZ_OPERATE_CHANGED) {
                RaiseToWakeupSettingsOperateBean raiseToWakeupSettingsOperateBean = new RaiseToWakeupSettingsOperateBean(bArr);
                this.settingListener.onRaiseToWakeupSettingChanged(raiseToWakeupSettingsOperateBean.getInfoBean());
                return;
            }
            return;
        }
        // Byte 2 is compared with raw numbers here. 0 reaches onScreenOnDurationReceived, 2
        // reaches onScreenOnDurationChanged, and 1 or any other value gives no callback.
        if (i == 4) {
            byte b4 = bArr[2];
            if (b4 == 0) {
                SettingScreenOnDurationBean settingScreenOnDurationBean = new SettingScreenOnDurationBean(bArr);
                this.settingListener.onScreenOnDurationReceived(settingScreenOnDurationBean.getTime());
                return;
            }
            if (b4 == 1) {
                return;
            }
            if (b4 == 2) {
                SettingScreenOnDurationBean settingScreenOnDurationBean = new SettingScreenOnDurationBean(bArr);
                this.settingListener.onScreenOnDurationChanged(settingScreenOnDurationBean.getTime());
                return;
            }
            return;
        }
        if (i == 5) {
            String bytesToRawString2 = DataTransferUtils.bytesToRawString(bArr);
            WizManager.printLog("wizsdk-TransferResponseListener", "command ==SETTING_SUB_CATEGORY.CMD_TIME_FORMA");
            WizManager.printLog("wizsdk-TransferResponseListener", "data=".concat(String.valueOf(bytesToRawString2)));
            byte b5 = bArr[2];
            WizCommonOperateEx fromValue4 = WizCommonOperateEx.fromValue(b5);
            if (fromValue4 == null) {
                logUtils.printLog("wizsdk-TransferResponseListener", "onSettingResponse, CMD_TIME_FORMAT, can not convert to operateEx for ".concat(String.valueOf(b5)));
                fromValue4 = WizCommonOperateEx.WIZ_OPERATE_QUERY;
            }
            if (fromValue4 == WizCommonOperateEx.WIZ_OPERATE_QUERY) {
                SettingTimeFormatBean settingTimeFormatBean = new SettingTimeFormatBean(bArr);
                this.settingListener.onTimeFormatReceived(settingTimeFormatBean.getTimeFormat());
                return;
            } else {
                // This condition holds only for WIZ_OPERATE_CHANGED, so a SET reply, like any
                // other non-query value, returns without a callback.
                if (fromValue4 != WizCommonOperateEx.WIZ_OPERATE_SET && fromValue4 == WizCommonOperateEx.WIZ_OPERATE_CHANGED) {
                    WizManager.printLog("wizsdk-TransferResponseListener", "cmd == SettingTimeFormatBean.DEVICE_NOTIFY");
                    SettingTimeFormatBean settingTimeFormatBean = new SettingTimeFormatBean(bArr);
                    this.settingListener.onTimeFormatChanged(settingTimeFormatBean.getTimeFormat());
                    return;
                }
                return;
            }
        }
        // Any mode other than WIZ_ON is reported as disabled.
        if (i == 6) {
            SettingPowerSaveModeBean settingPowerSaveModeBean = new SettingPowerSaveModeBean(bArr);
            if (settingPowerSaveModeBean.getMode() == WizSwitchState.WIZ_ON) {
                this.settingListener.onPowerSavingModeEnabled();
            } else {
                this.settingListener.onPowerSavingModeDisable();
            }
        }
    }

    /**
     * Commands 2 and 4, and unknown numbers, give no callback. For 5, 6 and 8 a null or short
     * payload is not parsed; the listener is still called, with null.
     */
    @Override
    public final void onSportResponse(int i, @Nullable2 byte[] bArr) {
        OnWizSportListener onWizSportListener = this.sportListener;
        if (onWizSportListener == null) {
            return;
        }
        if (i == 1) {
            SportInfoBean sportInfoBean = new SportInfoBean(bArr);
            this.sportListener.onSportSettingsReceived(sportInfoBean);
            return;
        }
        if (i != 2) {
            if (i == 3) {
                SportTopListBean sportTopListBean = new SportTopListBean(bArr);
                this.sportListener.onSportTypeDisplaySettingReceived(sportTopListBean);
                return;
            }
            if (i != 4) {
                if (i == 5) {
                    // A payload shorter than SportRecordResultBean.getLength() is reported as null
                    // instead of being parsed into SportRecordBean. Command 8 applies the same
                    // rule for the latest record.
                    if (bArr != null && bArr.length >= SportRecordResultBean.getLength()) {
                        SportRecordBean sportRecordBean = new SportRecordBean(bArr);
                        this.sportListener.onSportDataReceived(sportRecordBean);
                        return;
                    }
                    this.sportListener.onSportDataReceived(null);
                    return;
                }
                if (i == 6) {
                    // GPS history needs at least 12 bytes. An 11-byte payload, for example, yields
                    // onGpsDataReceived(null).
                    if (bArr == null || bArr.length < 12) {
                        onWizSportListener.onGpsDataReceived(null);
                        return;
                    }
                    GpsTrackHisBean gpsTrackHisBean = new GpsTrackHisBean(bArr);
                    this.sportListener.onGpsDataReceived(gpsTrackHisBean);
                    return;
                }
                if (i == 7) {
                    // Only the finish type extracted by SportWorkOutFinishBean is forwarded.
                    SportWorkOutFinishBean sportWorkOutFinishBean = new SportWorkOutFinishBean(bArr);
                    this.sportListener.onSportFinished(sportWorkOutFinishBean.getWorkoutFinishType());
                    return;
                }
                if (i == 8) {
                    if (bArr != null && bArr.length >= SportRecordResultBean.getLength()) {
                        SportRecordBean sportRecordBean = new SportRecordBean(bArr);
                        this.sportListener.onLatestSportDataReceived(sportRecordBean);
                        return;
                    }
                    this.sportListener.onLatestSportDataReceived(null);
                    return;
                }
            }
        }
    }

    /**
     * Commands 1 and 2 parse the same ActivityInfoBean for the today and history callbacks, 3
     * delivers the daily goal bean, and any other number is dropped.
     */
    @Override
    public final void onActivityResponse(int i, @Nullable2 byte[] bArr) {
        if (this.activityListener == null) {
            return;
        }
        if (i == 1) {
            ActivityInfoBean activityInfoBean = new ActivityInfoBean(bArr);
            this.activityListener.onTodayActivityDataReceived(activityInfoBean);
            return;
        }
        if (i == 2) {
            ActivityInfoBean activityInfoBean = new ActivityInfoBean(bArr);
            this.activityListener.onHistoryActivityDataReceived(activityInfoBean);
            return;
        }
        if (i == 3) {
            SportTargetBean sportTargetBean = new SportTargetBean(bArr);
            this.activityListener.onDailyActivityGoalReceived(sportTargetBean);
        }
    }

    /**
     * Command 1 is accepted but produces no callback. Only command 2 forwards the switch state
     * from WeatherSwitchBean.
     */
    @Override
    public final void onWeatherResponse(int i, @Nullable2 byte[] bArr) {
        if (this.weatherListener == null) {
            return;
        }
        if (i != 1) {
            if (i == 2) {
                WeatherSwitchBean weatherSwitchBean = new WeatherSwitchBean(bArr);
                this.weatherListener.onWeatherSwitchReceived(weatherSwitchBean.getWeatherSwitch());
            }
        }
    }

    /**
     * Command 1 unpacks length, cycle, last date and remind switch into separate arguments.
     * Command 2 is ignored, command 5 passes the whole month bean, and any other number is
     * dropped.
     */
    @Override
    public final void onMenstrualResponse(int i, @Nullable2 byte[] bArr) {
        if (this.menstrualListener == null) {
            return;
        }
        if (i == 1) {
            MenstrualInfoBean menstrualInfoBean = new MenstrualInfoBean(bArr);
            this.menstrualListener.onMenstrualSettingsReceived(menstrualInfoBean.getMenstrualLength(), menstrualInfoBean.getMenstrualCycle(), menstrualInfoBean.getLastMenstrualDate(), menstrualInfoBean.getMenstrualRemindSwitch());
            return;
        }
        if (i == 2) {
            return;
        }
        if (i == 5) {
            MenstrualMonthDaysInfoBean menstrualMonthDaysInfoBean = new MenstrualMonthDaysInfoBean(bArr);
            this.menstrualListener.onMenstrualMonthDataReceived(menstrualMonthDaysInfoBean);
        }
    }

    /**
     * Called when the send-file watchdog fires. transferFileType picks the listener: 1 notifies
     * the watch-face transfer listener, 6 the custom one, and 0 (after END or STOP) notifies
     * nobody. The field is set only when dispatchWatchFaceState saw a non-null listener at START,
     * so a transfer that started with no listener is not reported here.
     */
    @Override
    public final void onWatchDogTrigger() {
        WizManager.printLog("wizsdk-TransferResponseListener", "onWatchDogTrigger() call");
        if (this.transferFileType == 1) {
            OnWizWatchFaceFileTransferListener onWizWatchFaceFileTransferListener = this.watchFaceTransferListener;
            if (onWizWatchFaceFileTransferListener != null) {
                onWizWatchFaceFileTransferListener.onWatchFaceSendingAborted();
            }
        }
        if (this.transferFileType == 6) {
            OnWizWatchFaceFileTransferListener onWizWatchFaceFileTransferListener = this.customWatchFaceTransferListener;
            if (onWizWatchFaceFileTransferListener != null) {
                onWizWatchFaceFileTransferListener.onWatchFaceSendingAborted();
            }
        }
    }

    /**
     * Command 1 passes the whole widget list bean. Command 2 maps byte 2 to a result code with
     * WIZ_FAILED as fallback. Other numbers are dropped.
     */
    @Override
    public final void onWidgetsResponse(int i, @Nullable2 byte[] bArr) {
        if (this.widgetsListener == null) {
            return;
        }
        if (i == 1) {
            WidgetInfoBean widgetInfoBean = new WidgetInfoBean(bArr);
            this.widgetsListener.onWidgetListReceived(widgetInfoBean);
            return;
        }
        if (i == 2) {
            WizCommonResultCode fromValue = WizCommonResultCode.fromValue(bArr[2]);
            if (fromValue == null) {
                fromValue = WizCommonResultCode.WIZ_FAILED;
            }
            this.widgetsListener.onSetWidgetListResult(fromValue);
        }
    }

    /**
     * Reports through watchFaceListener, not through the custom transfer listener, after logging
     * the command and payload. For command 1, a reply whose command is CMD_GET returns the config
     * along with its result, and any other reply is treated as a set result. An error code that
     * cannot be mapped becomes WIZ_UNKNOWN on both paths.
     */
    @Override
    public final void onCustomWatchFaceResponse(int i, @Nullable2 byte[] bArr) {
        String bytesToRawString = DataTransferUtils.bytesToRawString(bArr);
        WizManager.printLog("wizsdk-TransferResponseListener", "onCustomWatchFaceResponse().command =".concat(String.valueOf(i)));
        WizManager.printLog("wizsdk-TransferResponseListener", "onCustomWatchFaceResponse() data =".concat(String.valueOf(bytesToRawString)));
        if (this.watchFaceListener == null) {
            return;
        }
        if (i == 1) {
            CustomWatchFaceConfigReplyBean customWatchFaceConfigReplyBean = new CustomWatchFaceConfigReplyBean(bArr);
            int err_code = customWatchFaceConfigReplyBean.getErr_code();
            if (customWatchFaceConfigReplyBean.getCmd() == CustomWatchFaceConfigBean.CMD_GET) {
                WizCommonResultCode fromValue = WizCommonResultCode.fromValue(err_code);
                if (fromValue == null) {
                    fromValue = WizCommonResultCode.WIZ_UNKNOWN;
                }
                this.watchFaceListener.onCustomWatchFaceConfigReceived(fromValue, customWatchFaceConfigReplyBean.getConfig());
                return;
            }
            WizCommonResultCode fromValue2 = WizCommonResultCode.fromValue(err_code);
            if (fromValue2 == null) {
                fromValue2 = WizCommonResultCode.WIZ_UNKNOWN;
            }
            this.watchFaceListener.onSetCustomWatchFaceConfigResult(fromValue2);
        }
    }

    /**
     * Each bean is parsed before the listener check, so a payload is decoded even when no assist
     * listener is set. Only commands 3 and 4 are handled; command 4 forwards just the command
     * status.
     */
    @Override
    public final void onAiResponse(int i, @Nullable2 byte[] bArr) {
        if (i == 3) {
            WizManager.printLog("wizsdk-TransferResponseListener", "onAiResponse():command == AI_SUB_CATEGORY.CMD_SET_VOICE_FORMAT ");
            AiVoiceFormatBean aiVoiceFormatBean = new AiVoiceFormatBean(bArr);
            OnWizAssistListener onWizAssistListener = this.assistListener;
            if (onWizAssistListener != null) {
                onWizAssistListener.onAiVoiceFormatReceived(aiVoiceFormatBean);
                return;
            }
            return;
        }
        if (i == 4) {
            WizManager.printLog("wizsdk-TransferResponseListener", "onAiResponse():command == AI_SUB_CATEGORY.CMD_VOICE_CMD ");
            AiVoiceCmdBean aiVoiceCmdBean = new AiVoiceCmdBean(bArr);
            OnWizAssistListener onWizAssistListener = this.assistListener;
            if (onWizAssistListener != null) {
                onWizAssistListener.onVoiceCmdTypeReceived(aiVoiceCmdBean.getCmdStatus());
            }
        }
    }

    /**
     * Uses the same file-type routing as onFileCommandResponse, but for progress: d is a fraction
     * and status an error code. Types 5, 3, 4 and 2 pass d unchanged to sendFileListener. Type 1
     * passes it to dispatchWatchFaceProgress, type 6 rescales it first, and 136 or any other type
     * is ignored.
     */
    @Override
    public final void onFileResponse(int fileType, double d, int status) {
        if (fileType != 136) {
            if (fileType != 5) {
                if (fileType != 3) {
                    if (fileType == 4) {
                        OnWizSendFileListener listener = this.sendFileListener;
                        if (listener == null) {
                            return;
                        }
                        listener.onSendGpsTestFile(status, d);
                        return;
                    }
                    if (fileType != 2) {
                        if (fileType == 1) {
                            WizManager.printLog("TransferResponseListener", "onFileResponse() command == SEND_FILE_SUB_CATEGORY.FILE_TRANS_WATCHFACE");
                            dispatchWatchFaceProgress(this.watchFaceTransferListener, status, d);
                            return;
                        } else {
                            if (fileType == 6) {
                                WizManager.printLog("TransferResponseListener", "onFileResponse() command == SEND_FILE_SUB_CATEGORY.FILE_TRANS_CUSTOM_WATCHFACE_BG");
                                int progressCount = this.transferSession.progressCount;
                                double percent = d * 100.0d;
                                // Rescale progress up to 90% so it starts from the session's offset, capped at 90%
                                if (percent <= 90.0d) {
                                    // The first 90 points of progress are mapped linearly onto the
                                    // range from the session's progressCount up to 90, so the bar
                                    // resumes from the earlier offset instead of jumping back to
                                    // zero. For example, with progressCount 30 and a raw fraction
                                    // of 0.45, percent is 45 and becomes 30 + 45 - (30 * 45 / 90) = 60.
                                    // A raw 0 gives exactly progressCount, and a raw 90 gives
                                    // exactly 90. Raw values above 90 are passed through
                                    // unchanged.
                                    double offset = progressCount;
                                    percent = (offset + percent) - ((offset * percent) / 90.0d);
                                    // The clamp matters when progressCount exceeds 90. With 120
                                    // and a raw 0, the formula gives 120, which is cut to 90.
                                    if (percent > 90.0d) {
                                        percent = 90.0d;
                                    }
                                }
                                // Divided back to a fraction because dispatchWatchFaceProgress
                                // multiplies by 100 again; 60 becomes 0.6 here and is reported as
                                // 60.
                                dispatchWatchFaceProgress(this.customWatchFaceTransferListener, status, percent / 100.0d);
                                return;
                            }
                            return;
                        }
                    }
                    OnWizSendFileListener listener = this.sendFileListener;
                    if (listener == null) {
                        return;
                    }
                    listener.onSendMessageIconFile(status, d);
                    return;
                }
                OnWizSendFileListener listener = this.sendFileListener;
                if (listener == null) {
                    return;
                }
                listener.onSendGpsFwFile(status, d);
                return;
            }
            OnWizSendFileListener listener = this.sendFileListener;
            if (listener == null) {
                return;
            }
            listener.onSendContactFile(status, d);
        }
    }

    /**
     * Sets the watchdog's alive flag on every progress report, before the null check, so it is set
     * even when no listener is registered. Status 0 means progress: d is multiplied by 100 and
     * truncated toward zero, so 0.999 is reported as 99. Any other status is reported as an error
     * with the text from SendFileBean.getErrMsg.
     */
    public final void dispatchWatchFaceProgress(OnWizWatchFaceFileTransferListener onWizWatchFaceFileTransferListener, int i, double d) {
        WizManager.printLog("TransferResponseListener", "processWatchFaceFileResponse() progress=".concat(String.valueOf(d)));
        this.sendFileWatchdog.alive = Boolean.TRUE;
        if (onWizWatchFaceFileTransferListener == null) {
            return;
        }
        if (i == 0) {
            onWizWatchFaceFileTransferListener.onWatchFaceSendingProgressChanged((int) (d * 100.0d));
        } else {
            onWizWatchFaceFileTransferListener.onWatchFaceSendingError(i, SendFileBean.getErrMsg(i));
        }
    }

    /**
     * With a null listener it returns at once and records no state, so transferFileType and
     * transferCompleted stay as they were. A nonzero status is reported as an error for any
     * command, again without touching either field.
     */
    public final void dispatchWatchFaceState(OnWizWatchFaceFileTransferListener onWizWatchFaceFileTransferListener, int fileType, int sendFileCmd, int status) {
        if (onWizWatchFaceFileTransferListener == null) {
            return;
        }
        if (status == 0) {
            // START resets the completion guard, notifies, and then records the file type so that
            // onWatchDogTrigger can find this transfer's listener.
            if (sendFileCmd == SendFileBean.SEND_FILE_CMD.FILE_TRANS_CMD_START.ordinal()) {
                this.transferCompleted = 0;
                onWizWatchFaceFileTransferListener.onWatchFaceSendingStart();
                this.transferFileType = fileType;
                return;
            } else if (sendFileCmd == SendFileBean.SEND_FILE_CMD.FILE_TRANS_CMD_END.ordinal()) {
                // A repeated END for the same transfer is ignored, since the guard is already 1
                // after the first.
                if (this.transferCompleted == 0) {
                    onWizWatchFaceFileTransferListener.onWatchFaceSendingCompleted();
                    this.transferFileType = 0;
                    this.transferCompleted = 1;
                    return;
                }
                return;
            } else {
                // STOP clears the file type but leaves the completion guard alone; the next START
                // resets it. SET_PRN, PACKET or any other command with status 0 produces no
                // callback.
                if (sendFileCmd == SendFileBean.SEND_FILE_CMD.FILE_TRANS_CMD_STOP.ordinal()) {
                    onWizWatchFaceFileTransferListener.onWatchFaceSendingAborted();
                    this.transferFileType = 0;
                    return;
                }
                return;
            }
        }
        onWizWatchFaceFileTransferListener.onWatchFaceSendingError(status, SendFileBean.getErrMsg(status));
    }
}
