/*
 * Watches one device command at a time and reports a failure if the countdown is not stopped
 * within three seconds. A caller passes the command's numeric type to start, which records the
 * type and restarts the single shared TimeoutTimer, and stop cancels the countdown. If the
 * countdown runs out, onFinish reads the most recently recorded type. It turns that type into the
 * matching failure or timeout callback on BleListenerDispatcher, or for some types only a warning
 * log. Because there is one timer and one commandType field, starting a new command replaces the
 * watch on the previous one.
 */
package app.protocol2;

import android.os.CountDownTimer;

import app.ble.callback.BleListenerDispatcher;
import app.log.LogUtils2;
import prefs.AppPreferences;
import util.LogFormat;

/**
 * 命令超时管理
 */
public final class CommandTimer {

    /**
     * Written in this class by the constructor and by start. stop reads it for logging and
     * onFinish reads it when the countdown ends; stop leaves it unchanged.
     */
    public int commandType; // 命令类型
    /**
     * Changed in this class only inside onFinish, while holding the CommandTimer monitor.
     */
    public int timeoutCount = 0; // 超时次数

    /**
     * Creates the countdown once. The same TimeoutTimer object serves every command, because start
     * cancels and restarts it rather than making a new one.
     */
    public CommandTimer() {
        this.commandType = 0;
        // Android's CountDownTimer builds its Handler from the constructing thread's Looper, so
        // the thread that first calls getInstance is the thread that later runs onFinish.
        timer = new TimeoutTimer();
    }

    /**
     * Shared instance, created on the first getInstance call and returned unchanged afterwards.
     */
    public static CommandTimer instance;
    /**
     * Going through this accessor keeps start, stop and the timeout acting on one timer and one
     * commandType.
     */
    public static CommandTimer getInstance() {
        if (instance == null) {
            instance = new CommandTimer();
        }
        return instance;
    }

    // 停止命令监听
    public void stop() {
        // Logs the type being closed; because commandType is not cleared, later logs still show
        // this value.
        LogFormat.appendAndLog(new StringBuilder("关闭命令 commandType = "), commandType);
        if (timer != null) {
            // Cancelling drops the pending onFinish, so no timeout callback fires for this
            // command.
            timer.cancel();
        }
    }

    // 开启命令检测
    public void start(int commandType) {
        // The type is stored before the countdown restarts, because onFinish reads the field only
        // when it fires and must see this command.
        this.commandType = commandType;
        LogUtils2.info("开启命令 commandType=" + commandType);
        if (timer != null) {
            // Cancelling first restarts the countdown at a full three seconds from this call. A
            // command started 2 s after another gets its own 3 s, not the 1 s left on the earlier
            // one, and the earlier command gets no timeout at all.
            timer.cancel();
            timer.start();
        }
    }

    /**
     * Assigned once in the constructor and never replaced; it runs for 3000 ms with a 1000 ms tick
     * interval.
     */
    public final TimeoutTimer timer; // 3秒后没执行成功就认为超时

    /**
     * Non-static inner class, so onFinish can read and update the enclosing CommandTimer's
     * commandType and timeoutCount.
     */
    public final class TimeoutTimer extends CountDownTimer {
        /**
         * onFinish comes 3000 ms after start, with a tick every 1000 ms; onTick is empty, so only
         * the end of the countdown matters.
         */
        public TimeoutTimer() { super(3000, 1000); }

        @Override
        public void onTick(long millisUntilFinished) { }

        @Override
        public void onFinish() {
            // Copies the type at the moment the countdown ends, before taking the lock; the log
            // and the switch both use this local copy.
            int commandType = CommandTimer.this.commandType;
            // The count, the log and the dispatch all run while holding the CommandTimer monitor.
            synchronized (CommandTimer.this) {
                timeoutCount++;
                LogUtils2.info("指令 " + commandType + " 超时了 " + timeoutCount + " 次");
                timeoutCount = 0;

                // 以下代码为超时后的回调
                switch (commandType) {
                    // Most known types call a BleListenerDispatcher method with a false success
                    // flag, or a dedicated timeout method. Types 2, 24, 32, 44, 45, 82, 83, 95,
                    // 99, 101, 105, 109, 110, 117, 118, 123, 124, 138 and 139 only write a
                    // warning. Types 9, 10, 39, 43, zero, negatives and anything above 140 reach
                    // default and do nothing.
                    case 1:
                        BleListenerDispatcher.getInstance().onDeviceVersionTimeout();
                        break;
                    case 2:
                        LogUtils2.warn("UteBleConnection.setDeviceUiVersionListener");
                        break;
                    case 3:
                        BleListenerDispatcher.getInstance().onDeviceInfoTimeout();
                        break;
                    // Types 4, 5 and 8 report switch results 12, 13 and 14. Types 63 and 64
                    // continue with 15 and 16, and types 66 to 75 map to 18 to 27. For that last
                    // run the switch code is the type minus 48, so type 70 gives 22.
                    case 4:
                        BleListenerDispatcher.getInstance().onSwitchResult(12, false);
                        break;
                    case 5:
                        BleListenerDispatcher.getInstance().onSwitchResult(13, false);
                        break;
                    case 6:
                        BleListenerDispatcher.getInstance().onDeviceQueryTimeout();
                        break;
                    case 7:
                        BleListenerDispatcher.getInstance().onDeviceSyncTimeout();
                        break;
                    case 8:
                        BleListenerDispatcher.getInstance().onSwitchResult(14, false);
                        break;
                    // The eight history types 11 to 18 collapse into one callback that carries no
                    // type, so the listener cannot tell which history command failed.
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                        BleListenerDispatcher.getInstance().onHistorySyncTimeout();
                        break;
                    case 19:
                        BleListenerDispatcher.getInstance().onHeartRateStart();
                        break;
                    // Heart-rate types 20 to 23 map in order to status codes 1 to 4, while oxygen
                    // types 28 to 31 below use the non-consecutive codes 1, 3, 6 and 7.
                    case 20:
                        BleListenerDispatcher.getInstance().onHeartRateStatus(1, false);
                        break;
                    case 21:
                        BleListenerDispatcher.getInstance().onHeartRateStatus(2, false);
                        break;
                    case 22:
                        BleListenerDispatcher.getInstance().onHeartRateStatus(3, false);
                        break;
                    case 23:
                        BleListenerDispatcher.getInstance().onHeartRateStatus(4, false);
                        break;
                    case 24:
                        LogUtils2.warn("UteBleConnection.setBloodPressureChangeListener");
                        break;
                    case 25:
                    case 26:
                        BleListenerDispatcher.getInstance().onBloodPressureTimeout();
                        break;
                    case 27:
                        BleListenerDispatcher.getInstance().onOxygenStart();
                        break;
                    case 28:
                        BleListenerDispatcher.getInstance().onOxygenStatus(1, false);
                        break;
                    case 29:
                        BleListenerDispatcher.getInstance().onOxygenStatus(3, false);
                        break;
                    case 30:
                        BleListenerDispatcher.getInstance().onOxygenStatus(6, false);
                        break;
                    case 31:
                        BleListenerDispatcher.getInstance().onOxygenStatus(7, false);
                        break;
                    case 32:
                        LogUtils2.warn("UteBleConnection.setTemperatureChangeListener");
                        break;
                    // Several ranges share one argument-free timeout callback each: 33 to 38
                    // temperature, 40 to 42 ECG, 46 to 50 breathing rate, 90 to 94 today target,
                    // 111 to 115 SOS contacts, 119 to 122 label alarm, 125 to 134 widget, and 135
                    // to 137 ELBP.
                    case 33:
                    case 34:
                    case 35:
                    case 36:
                    case 37:
                    case 38:
                        BleListenerDispatcher.getInstance().onTemperatureTimeout();
                        break;
                    case 40:
                    case 41:
                    case 42:
                        BleListenerDispatcher.getInstance().onEcgTimeout();
                        break;
                    case 44:
                        LogUtils2.warn("UteBleConnection.setEcgChangeListener");
                        break;
                    case 45:
                        LogUtils2.warn("UteBleConnection.setBreathingRateChangeListener");
                        break;
                    case 46:
                    case 47:
                    case 48:
                    case 49:
                    case 50:
                        BleListenerDispatcher.getInstance().onBreathingRateTimeout();
                        break;
                    case 51:
                        BleListenerDispatcher.getInstance().onSportsStart();
                        break;
                    case 52:
                        // Sports failures pass -1 in the numeric slots and false as the flag.
                        // Types 53 to 57 give status codes 1, 0, 2, 3 and 4 in that order.
                        BleListenerDispatcher.getInstance().onSportsResult(-1, -1, false);
                        break;
                    case 53:
                        BleListenerDispatcher.getInstance().onSportsStatus(1, -1, false);
                        break;
                    case 54:
                        BleListenerDispatcher.getInstance().onSportsStatus(0, -1, false);
                        break;
                    case 55:
                        BleListenerDispatcher.getInstance().onSportsStatus(2, -1, false);
                        break;
                    case 56:
                        BleListenerDispatcher.getInstance().onSportsStatus(3, -1, false);
                        break;
                    case 57:
                        BleListenerDispatcher.getInstance().onSportsStatus(4, -1, false);
                        break;
                    case 58:
                        // This callback and the contacts, alarm and query callbacks below receive
                        // null where they would otherwise get data, so their handlers see a null
                        // payload on timeout.
                        BleListenerDispatcher.getInstance().onSportsSetting(false, -1, -1, null);
                        break;
                    case 59:
                        BleListenerDispatcher.getInstance().onSedentaryResult(false);
                        break;
                    case 60:
                        BleListenerDispatcher.getInstance().onRemindStatus(1, false);
                        break;
                    case 61:
                        BleListenerDispatcher.getInstance().onRemindStatus(3, false);
                        break;
                    case 62:
                        BleListenerDispatcher.getInstance().onRemindStatus(8, false);
                        break;
                    case 63:
                        BleListenerDispatcher.getInstance().onSwitchResult(15, false);
                        break;
                    case 64:
                        BleListenerDispatcher.getInstance().onSwitchResult(16, false);
                        break;
                    case 65:
                        BleListenerDispatcher.getInstance().onWeatherResult(false);
                        break;
                    case 66:
                        BleListenerDispatcher.getInstance().onSwitchResult(18, false);
                        break;
                    case 67:
                        BleListenerDispatcher.getInstance().onSwitchResult(19, false);
                        break;
                    case 68:
                        BleListenerDispatcher.getInstance().onSwitchResult(20, false);
                        break;
                    case 69:
                        BleListenerDispatcher.getInstance().onSwitchResult(21, false);
                        break;
                    case 70:
                        BleListenerDispatcher.getInstance().onSwitchResult(22, false);
                        break;
                    case 71:
                        BleListenerDispatcher.getInstance().onSwitchResult(23, false);
                        break;
                    case 72:
                        BleListenerDispatcher.getInstance().onSwitchResult(24, false);
                        break;
                    case 73:
                        BleListenerDispatcher.getInstance().onSwitchResult(25, false);
                        break;
                    case 74:
                        BleListenerDispatcher.getInstance().onSwitchResult(26, false);
                        break;
                    case 75:
                        BleListenerDispatcher.getInstance().onSwitchResult(27, false);
                        break;
                    case 76:
                        // Display types map in reverse: 76 gives status 2 and 77 gives status 1.
                        BleListenerDispatcher.getInstance().onDisplayStatus(2, false);
                        break;
                    case 77:
                        BleListenerDispatcher.getInstance().onDisplayStatus(1, false);
                        break;
                    case 78:
                        BleListenerDispatcher.getInstance().onLanguageStatus(0, false);
                        break;
                    case 79:
                        BleListenerDispatcher.getInstance().onTimeFormatStatus(0, false);
                        break;
                    case 80:
                        BleListenerDispatcher.getInstance().onContactsResult(false, null);
                        break;
                    case 81:
                        BleListenerDispatcher.getInstance().onAlarmResult(false, null);
                        break;
                    case 82:
                    case 83:
                        LogUtils2.warn("UteBleConnection.setCommonInterfaceListener");
                        break;
                    case 84:
                        // These common-interface callbacks take only a code and no success flag:
                        // type 84 sends status 2, 85 and 86 send states 1 and 3, and type 140
                        // sends status 5.
                        BleListenerDispatcher.getInstance().onCommonStatus(2);
                        break;
                    case 85:
                        BleListenerDispatcher.getInstance().onCommonState(1);
                        break;
                    case 86:
                        BleListenerDispatcher.getInstance().onCommonState(3);
                        break;
                    case 87:
                        BleListenerDispatcher.getInstance().onQueryResult(false, null);
                        break;
                    case 88:
                        // Device switch types 88 and 89 send status 1 and 0 respectively, both
                        // with false.
                        BleListenerDispatcher.getInstance().onDeviceSwitchStatus(1, false);
                        break;
                    case 89:
                        BleListenerDispatcher.getInstance().onDeviceSwitchStatus(0, false);
                        break;
                    case 90:
                    case 91:
                    case 92:
                    case 93:
                    case 94:
                        BleListenerDispatcher.getInstance().onTodayTargetTimeout();
                        break;
                    case 95:
                        LogUtils2.warn("UteBleConnection.setTodayTargetListener");
                        break;
                    case 96:
                        // Call-remind types 96 and 97 send codes 1000 and 1003 with false.
                        BleListenerDispatcher.getInstance().onCallRemindStatus(1000, false);
                        break;
                    case 97:
                        BleListenerDispatcher.getInstance().onCallRemindStatus(1003, false);
                        break;
                    case 98: {
                        // The callback depends on the stored remind type, read with default 4. A
                        // stored 0 goes to the call-remind callback; any other value, including 4
                        // when the key is absent, goes to the SMS-remind callback with that same
                        // value.
                        int remindType = AppPreferences.getInstance().preferences.getInt("remind_message_type_sp", 4);
                        if (remindType == 0) {
                            BleListenerDispatcher.getInstance().onCallRemindStatus(remindType, false);
                        } else {
                            BleListenerDispatcher.getInstance().onSmsRemindStatus(remindType, false);
                        }
                        break;
                    }
                    case 99:
                        LogUtils2.warn("UteBleConnection.setMoodPressureListener");
                        break;
                    case 100:
                        // Mood-pressure types alternate: 99, 101 and 105 only warn, while 100, 102
                        // to 104 and 106 to 108 all reach onMoodPressureTimeout.
                        BleListenerDispatcher.getInstance().onMoodPressureTimeout();
                        break;
                    case 101:
                        LogUtils2.warn("UteBleConnection.setMoodPressureListener");
                        break;
                    case 102:
                    case 103:
                    case 104:
                        BleListenerDispatcher.getInstance().onMoodPressureTimeout();
                        break;
                    case 105:
                        LogUtils2.warn("UteBleConnection.setMoodPressureListener");
                        break;
                    case 106:
                    case 107:
                    case 108:
                        BleListenerDispatcher.getInstance().onMoodPressureTimeout();
                        break;
                    case 109:
                    case 110:
                        LogUtils2.warn("UteBleConnection.setSosContactsListener");
                        break;
                    case 111:
                    case 112:
                    case 113:
                    case 114:
                    case 115:
                        BleListenerDispatcher.getInstance().onSosContactsTimeout();
                        break;
                    case 116: {
                        // Narrower than type 98: only a stored 0 reaches the call-remind callback
                        // and only 3 the SMS one. Any other value, such as the default 4, produces
                        // no callback.
                        int remindType = AppPreferences.getInstance().preferences.getInt("remind_message_type_sp", 4);
                        if (remindType == 0) {
                            BleListenerDispatcher.getInstance().onCallRemindStatus(remindType, false);
                        } else if (remindType == 3) {
                            BleListenerDispatcher.getInstance().onSmsRemindStatus(remindType, false);
                        }
                        break;
                    }
                    case 117:
                    case 118:
                        LogUtils2.warn("UteBleConnection.setDeviceLabelAlarmListener");
                        break;
                    case 119:
                    case 120:
                    case 121:
                    case 122:
                        BleListenerDispatcher.getInstance().onLabelAlarmTimeout();
                        break;
                    case 123:
                    case 124:
                        LogUtils2.warn("UteBleConnection.setDeviceWidgetListener");
                        break;
                    case 125:
                    case 126:
                    case 127:
                    case 128:
                    case 129:
                    case 130:
                    case 131:
                    case 132:
                    case 133:
                    case 134:
                        BleListenerDispatcher.getInstance().onWidgetTimeout();
                        break;
                    case 135:
                    case 136:
                    case 137:
                        BleListenerDispatcher.getInstance().onElbpTimeout();
                        break;
                    case 138:
                    case 139:
                        LogUtils2.warn("UteBleConnection.setElbpListener");
                        break;
                    case 140:
                        BleListenerDispatcher.getInstance().onCommonStatus(5);
                        break;
                    // Unlisted types end silently apart from the timeout log written above the
                    // switch.
                    default:
                        break;
                }
            }
        }
    }

}
