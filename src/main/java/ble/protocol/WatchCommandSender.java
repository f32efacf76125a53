/*
 * Builds byte commands for a connected watch and sends them through the shared CommandManager, and
 * stores app callbacks on the shared BleListenerDispatcher. Most sending methods first set an id
 * on CommandTracker, then build a byte array and pass it to CommandManager.sendCommand or
 * sendExtendedCommand; most of these arrays start with a fixed header byte. The settings methods
 * treat a field of -1 as unset and fill it from PreferenceStore with a default; several also write
 * the resolved value back into the passed object and persist it before encoding. Several layouts
 * change length or content depending on FunctionSupportBits checks. The single instance is created
 * lazily by getInstance, and firmware version reports arriving through the callback interface are
 * parsed and handed on to a firmware check on the current connection.
 */
package ble.protocol;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.ble.callback.BleListenerDispatcher;
import app.ble.callback.ConnectStateListener;
import app.ble.callback.SimpleCallbackListener;
import app.ble.callback.WatchFaceListener;
import app.log.LogUtils2;
import app.util.HalfHourStats;
import app.util.HexUtil;
import app.util.InstanceIdRegistrar;
import ble.connect.BleConnectionManager;
import command.CommandManager;
import command.CommandTracker;
import data.DrinkDataReader;
import device.UteDevice;
import firmware.FirmwareCheckCallback;
import firmware.FirmwareVersionManager;
import model.DoNotDisturbInfo;
import model.DrinkWaterRemindInfo;
import model.SedentaryReminderInfo;
import model.TimeFormatInfo;
import model.UserInfo;
import model.WeatherInfo;
import network.TraceConfig;
import storage.PreferenceStore;

import com.caltenex.ble.conn.callback.CRPDeviceFirmwareVersionCallback;
import com.google.android.gms.internal.maps.p_2;
import com.google.android.gms.maps.model.FunctionSupportBits;
import com.transsion.watchute.CallMacListener;
import com.transsion.watchute.DeviceShortcutSwitchListener;
import com.transsion.watchute.FirmwareVersionCallback;
import com.transsion.watchute.HeartRateChangeListener;
import com.transsion.watchute.WatchCameraCallback;
import com.transsion.watchute.WatchMusicCallback;
import com.transsion.watchute.WatchUteConnection;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implements UteDevice and CRPDeviceFirmwareVersionCallback, so firmware version reports arrive in
 * onDeviceFirmwareVersion. The class keeps no instance state of its own; everything lives in
 * shared singletons such as BleListenerDispatcher, CommandManager, CommandTracker and
 * PreferenceStore, so the order of calls across methods matters only through those singletons.
 */
public final class WatchCommandSender implements UteDevice, CRPDeviceFirmwareVersionCallback {

    /**
     * Set only by getInstance here; reading the field directly before the first successful
     * getInstance call yields null.
     */
    public static WatchCommandSender instance;

    /**
     * Creates the instance on the first call that has a non-null context; the context is only
     * null-checked and never stored. If no instance exists yet and the context is null, the
     * failure is logged and null is returned, so callers must handle null. Once the instance
     * exists, later calls return it even with a null context, because the context check sits
     * inside the instance == null test.
     */
    public static synchronized WatchCommandSender getInstance(Context context) {
        if (instance == null) {
            if (context == null) {
                LogUtils2.info("The provided context must not be null!");
            } else {
                instance = new WatchCommandSender();
            }
        }
        return instance;
    }

    /**
     * Unlike most setters here, this one stores its argument without a null check, so passing null
     * clears the sport listener.
     */
    public void setSportListener(HalfHourStats halfHourStats) {
        BleListenerDispatcher.getInstance().sportListener = halfHourStats;
    }

    /**
     * Stores the music callback on the dispatcher; a null argument is ignored and the previous
     * callback stays in place.
     */
    public void setConnectionStateListener(WatchMusicCallback watchMusicCallback) {
        BleListenerDispatcher dispatcher = BleListenerDispatcher.getInstance();
        if (watchMusicCallback != null) {
            dispatcher.musicCallback = watchMusicCallback;
        }
    }

    /**
     * A null argument is ignored, so this setter cannot clear an existing shortcut switch
     * listener.
     */
    public void setShortcutSwitchListener(DeviceShortcutSwitchListener deviceShortcutSwitchListener) {
        BleListenerDispatcher dispatcher = BleListenerDispatcher.getInstance();
        if (deviceShortcutSwitchListener != null) {
            dispatcher.shortcutSwitchListener = deviceShortcutSwitchListener;
        }
    }

    /**
     * Encodes the unit and hour format into a 3-byte frame headed by -96 (0xA0). A field of -1 is
     * replaced by the stored preference (default 1) and written back into timeFormatInfo, so the
     * caller sees the resolved value afterwards; the preferences are only read here, never
     * written.
     */
    public void setUnitAndTimeFormat(TimeFormatInfo timeFormatInfo) {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(70);
        if (timeFormatInfo.unit == -1) {
            timeFormatInfo.unit = PreferenceStore.getInstance().prefs.getInt("set_Device_Unit", 1);
        }
        int unit = timeFormatInfo.unit;
        if (timeFormatInfo.hourFormat == -1) {
            timeFormatInfo.hourFormat = PreferenceStore.getInstance().prefs.getInt("set_Device_Hour_Format", 1);
        }
        int hourFormat = timeFormatInfo.hourFormat;
        byte[] command = new byte[3];
        command[0] = -96;
        // The wire value is inverted from the model value: 0 encodes as 2, and every other value,
        // including the default 1, encodes as 1.
        if (unit == 0) {
            command[1] = 2;
        } else {
            command[1] = 1;
        }
        // The hour format uses the same mapping; for example unit 0 with hourFormat 1 produces the
        // frame A0 02 01.
        if (hourFormat == 0) {
            command[2] = 2;
        } else {
            command[2] = 1;
        }
        CommandManager.sendCommand(command);
    }

    /**
     * Sends weather in one of two layouts chosen by FunctionSupportBits checks; if no branch
     * applies, only a log line is written and nothing is sent. Every temperature goes through
     * CommandManager.convertTemperature before its low byte is taken, so converted values outside
     * -128 to 255 wrap.
     */
    public void setWeatherForecast(WeatherInfo weatherInfo) {
        CommandManager commandManager = CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(72);
        int index = 0;
        // The 7-day layout in the else part runs when either check passes; the 2-day layout needs
        // both checks to fail and FunctionSupportBits.d(2) to pass.
        if (!FunctionSupportBits.d(8192) && !FunctionSupportBits.i(128)) {
            if (FunctionSupportBits.d(2)) {
                LogUtils2.info("\u652f\u63012\u5929\u5929\u6c14, \u540c\u6b652\u5929\u7684\u5929\u6c14");
                int weatherType = weatherInfo.weatherType;
                int currentTemperature = weatherInfo.currentTemperature;
                int highTemperature = weatherInfo.highTemperature;
                int lowTemperature = weatherInfo.lowTemperature;
                int airQuality = weatherInfo.airQuality;
                int tomorrowWeatherType = weatherInfo.tomorrowWeatherType;
                int tomorrowHighTemperature = weatherInfo.tomorrowHighTemperature;
                int tomorrowLowTemperature = weatherInfo.tomorrowLowTemperature;
                int convertedCurrent = CommandManager.convertTemperature(currentTemperature);
                int convertedHigh = CommandManager.convertTemperature(highTemperature);
                int convertedLow = CommandManager.convertTemperature(lowTemperature);
                int convertedTomorrowHigh = CommandManager.convertTemperature(tomorrowHighTemperature);
                int convertedTomorrowLow = CommandManager.convertTemperature(tomorrowLowTemperature);
                // 14-byte layout headed by -54: today's type and temperatures go in bytes 1 and 3
                // to 5, air quality in 6 and 7, and tomorrow's type, high and low in 10, 12 and
                // 13; bytes 2, 8, 9 and 11 stay 0.
                byte[] command = new byte[14];
                command[0] = -54;
                command[1] = (byte) (weatherType & 255);
                command[2] = 0;
                command[3] = (byte) (convertedCurrent & 255);
                command[4] = (byte) (convertedHigh & 255);
                command[5] = (byte) (convertedLow & 255);
                // Air quality is split high byte first; for example 300 (0x012C) gives byte 6 =
                // 0x01 and byte 7 = 0x2C. Bits above 16 are dropped by the mask.
                command[6] = (byte) ((airQuality & 65280) >> 8);
                command[7] = (byte) (airQuality & 255);
                command[8] = 0;
                command[9] = 0;
                command[10] = (byte) (tomorrowWeatherType & 255);
                command[11] = 0;
                command[12] = (byte) (convertedTomorrowHigh & 255);
                command[13] = (byte) (convertedTomorrowLow & 255);
                CommandManager.sendCommand(command);
            } else {
                LogUtils2.info("\u4e0d\u652f\u63012\u5929\u5929\u6c14, \u4e5f\u4e0d\u652f\u63017\u5929\u5929\u6c14");
            }
        } else {
            LogUtils2.info("\u652f\u63017\u5929\u5929\u6c14, \u540c\u6b657\u5929\u7684\u5929\u6c14");
            // Keeps the whole WeatherInfo on the shared CommandManager with its day index reset to
            // 0 before the frame below is sent.
            commandManager.weatherInfo = weatherInfo;
            commandManager.weatherDayIndex = 0;
            int weatherType = weatherInfo.weatherType;
            int currentTemperature = weatherInfo.currentTemperature;
            int highTemperature = weatherInfo.highTemperature;
            int lowTemperature = weatherInfo.lowTemperature;
            int airQuality = weatherInfo.airQuality;
            String cityName = weatherInfo.cityName;
            int convertedCurrent = CommandManager.convertTemperature(currentTemperature);
            int convertedHigh = CommandManager.convertTemperature(highTemperature);
            int convertedLow = CommandManager.convertTemperature(lowTemperature);
            // FunctionSupportBits.i(2048) selects a 21-byte frame sent with sendExtendedCommand
            // instead of a 19-byte frame sent with sendCommand; the two differ only in the
            // trailing bytes 19 and 20.
            boolean extended = FunctionSupportBits.i(2048);
            byte[] command;
            if (extended) {
                command = new byte[21];
            } else {
                command = new byte[19];
            }
            // Byte 1 is fixed at 1, and the fields after it follow the 2-day layout shifted one
            // position later: type in 2, temperatures in 4 to 6, air quality in 7 and 8.
            command[0] = -53;
            command[1] = 1;
            command[2] = (byte) (weatherType & 255);
            command[3] = 0;
            command[4] = (byte) (convertedCurrent & 255);
            command[5] = (byte) (convertedHigh & 255);
            command[6] = (byte) (convertedLow & 255);
            command[7] = (byte) ((airQuality & 65280) >> 8);
            command[8] = (byte) (airQuality & 255);
            byte zero = 0;
            command[9] = zero;
            command[10] = zero;
            // The city name goes through bytesToHex and then hexToBytes in HexUtil, and the result
            // fills bytes 11 to 18. A null or empty name, or a null or empty converted array,
            // leaves those bytes 0. A shorter name leaves the rest of the range 0; for example 5
            // bytes fill 11 to 15.
            if (!TextUtils.isEmpty(cityName)) {
                try {
                    byte[] nameBytes = cityName.getBytes("");
                    if (nameBytes != null) {
                        HexUtil.getInstance();
                        String hex = HexUtil.bytesToHex(nameBytes);
                        HexUtil.getInstance();
                        byte[] encodedName = HexUtil.hexToBytes(hex);
                        if (encodedName != null) {
                            int length = encodedName.length;
                            if (length > 0) {
                                // At most 8 bytes of the name fit into the command
                                if (length > 8) {
                                    for (; index < 8; index++) {
                                        command[index + 11] = encodedName[index];
                                    }
                                } else {
                                    for (; index < length; index++) {
                                        command[index + 11] = encodedName[index];
                                    }
                                }
                            }
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // In the extended frame bytes 19 and 20 are set to 0, and only this branch routes
            // through sendExtendedCommand.
            if (extended) {
                command[19] = zero;
                command[20] = zero;
                CommandManager.sendExtendedCommand(command);
            } else {
                CommandManager.sendCommand(command);
            }
        }
    }

    public void setDeviceListener(HeartRateChangeListener heartRateChangeListener) {
        BleListenerDispatcher dispatcher = BleListenerDispatcher.getInstance();
        if (heartRateChangeListener != null) {
            dispatcher.heartRateChangeListener = heartRateChangeListener;
        }
    }

    /**
     * A null argument is ignored and leaves any earlier sports listener registered.
     */
    public void setHeartRateListener(WatchUteConnection.SportsListener sportsListener) {
        BleListenerDispatcher dispatcher = BleListenerDispatcher.getInstance();
        if (sportsListener != null) {
            dispatcher.sportsListener = sportsListener;
        }
    }

    /**
     * A null argument is ignored and leaves any earlier oxygen listener registered.
     */
    public void setStateListener(WatchUteConnection.OxygenListener oxygenListener) {
        BleListenerDispatcher dispatcher = BleListenerDispatcher.getInstance();
        if (oxygenListener != null) {
            dispatcher.oxygenListener = oxygenListener;
        }
    }

    /**
     * A null argument is ignored and leaves any earlier simple callback listener registered.
     */
    public void setMessageListener(SimpleCallbackListener simpleCallbackListener) {
        BleListenerDispatcher dispatcher = BleListenerDispatcher.getInstance();
        if (simpleCallbackListener != null) {
            dispatcher.simpleCallbackListener = simpleCallbackListener;
        }
    }

    /**
     * A null argument is ignored and leaves any earlier sleep listener registered.
     */
    public void setScanListener(WatchUteConnection.SleepListener sleepListener) {
        BleListenerDispatcher dispatcher = BleListenerDispatcher.getInstance();
        if (sleepListener != null) {
            dispatcher.sleepListener = sleepListener;
        }
    }

    /**
     * A null argument is ignored and leaves any earlier step listener registered.
     */
    public void setConnectListener(WatchUteConnection.StepListener stepListener) {
        BleListenerDispatcher dispatcher = BleListenerDispatcher.getInstance();
        if (stepListener != null) {
            dispatcher.stepListener = stepListener;
        }
    }

    /**
     * The watch face listener is stored without a null check, so passing null clears it.
     */
    public void setBleDataListener(WatchFaceListener watchFaceListener) {
        BleListenerDispatcher.getInstance().watchFaceListener = watchFaceListener;
    }

    /**
     * Sets trace mode 1 on the shared TraceConfig; nothing in this class sets it back.
     */
    public void enableTrace() {
        TraceConfig.getInstance().traceMode = 1;
    }

    /**
     * Clears the stored call/SMS phone number and stores the given number under a separate key,
     * then passes the message to CommandManager.sendMessage with type 3. The preferences are
     * written before sendMessage runs, so the new number is already stored when the message goes
     * out.
     */
    public void setSmsNumber(String number, String message) {
        PreferenceStore.getInstance().editor.putString("call_sms_phone_number_sp", "").apply();
        CommandManager commandManager = CommandManager.getInstance();
        PreferenceStore.getInstance().editor.putString("sms_received_number", number).apply();
        commandManager.sendMessage(3, message);
    }

    /**
     * Two-byte frame headed by 52: enabling sends 17 under tracker id 28, and disabling sends 0
     * under id 29. The tracker id is set before sendCommand so that it matches the frame being
     * sent.
     */
    public void setFindPhoneEnabled(boolean enabled) {
        CommandManager.getInstance();
        byte[] command = new byte[2];
        command[0] = 52;
        if (enabled) {
            CommandTracker.getInstance().setCurrentCommand(28);
            command[1] = 17;
        } else {
            CommandTracker.getInstance().setCurrentCommand(29);
            command[1] = 0;
        }
        CommandManager.sendCommand(command);
    }

    /**
     * Only delegates to CommandManager.startSync; no frame is built here.
     */
    public void triggerSync() {
        CommandManager.getInstance().startSync();
    }

    /**
     * An empty list reports phone error 3 through the dispatcher and sends nothing, and a null
     * list throws NullPointerException at size(). Otherwise the list is stored on CommandManager
     * and an empty extended command goes out under tracker id 84.
     */
    public void sendSelectedList(ArrayList arrayList) {
        CommandManager commandManager = CommandManager.getInstance();
        if (arrayList.size() < 1) {
            BleListenerDispatcher.getInstance().notifyPhoneError(3);
        } else {
            CommandTracker.getInstance().setCurrentCommand(84);
            commandManager.selectedList = arrayList;
            int size = arrayList.size();
            LogUtils2.info("selectedSize =" + size);
            CommandManager.sendExtendedCommand(new byte[]{});
        }
    }

    /**
     * Encodes personal settings into a 19-byte frame headed by -87 (0xA9). When
     * FunctionSupportBits.e(1) passes, only the fields the caller set are persisted and encoded.
     * Otherwise every field is filled, unset ones taken from preferences with defaults, and
     * several bytes come from preferences alone.
     */
    public void setUserInfo(UserInfo userInfo) {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(5);
        if (FunctionSupportBits.e(1)) {
            // A null userInfo in this branch sends nothing, although tracker id 5 has already been
            // set.
            if (userInfo != null) {
                byte[] command = new byte[19];
                // Fields that are not set are sent as -1
                for (int i = 2; i < 19; i++) {
                    command[i] = -1;
                }
                command[0] = -87;
                command[1] = 0;
                int height = userInfo.height;
                if (height != -1) {
                    // The step length is 41.8 percent of the height, truncated; for example 170
                    // gives 71.06, stored as 71. The height and the step length are persisted
                    // together in one chain.
                    int stepLength = (int) (height * 0.418);
                    PrefsHelper.putInt(PreferenceStore.getInstance().editor, "personage_height", height).editor
                            .putInt("personage_step_length", stepLength).apply();
                    // FunctionSupportBits.e(4096) decides whether byte 2 carries the height itself
                    // or the derived step length; either value keeps only its low byte.
                    command[2] = (byte) ((!FunctionSupportBits.e(4096) ? stepLength : height) & 255);
                }
                float weight = userInfo.weight;
                if (weight != -1.0f) {
                    PreferenceStore.getInstance().editor.putFloat("personage_body_weight", weight).apply();
                    if (FunctionSupportBits.f(64)) {
                        InstanceIdRegistrar.getInstance();
                        // Byte 3 carries the fractional part in hundredths and byte 4 the whole
                        // part. For example 65.5 gives 0.5 times 100 = 50.0, which passes through
                        // InstanceIdRegistrar.roundToInt into byte 3, and 65 into byte 4. Without
                        // FunctionSupportBits.f(64) byte 3 is 0.
                        command[3] = (byte) (InstanceIdRegistrar.roundToInt((weight - ((int) weight)) * 100.0f) & 255);
                    } else {
                        command[3] = 0;
                    }
                    command[4] = (byte) (((int) weight) & 255);
                }
                int screenOffTime = userInfo.screenOffTime;
                if (screenOffTime != -1) {
                    PreferenceStore.getInstance().editor.putInt("off_screen_time", screenOffTime).apply();
                    command[5] = (byte) (screenOffTime & 255);
                }
                int stepTarget = userInfo.stepTarget;
                if (stepTarget != -1) {
                    PreferenceStore.getInstance().editor.putInt("step_task_sp", stepTarget).apply();
                    // The step target is written big-endian across bytes 6 to 9; for example 8000
                    // (0x00001F40) gives 00 00 1F 40.
                    command[9] = (byte) (stepTarget & 255);
                    command[8] = (byte) ((65280 & stepTarget) >> 8);
                    command[7] = (byte) ((16711680 & stepTarget) >> 16);
                    command[6] = (byte) ((stepTarget & (-16777216)) >> 24);
                }
                int raiseHandSwitch = userInfo.raiseHandSwitch;
                // Only 1 and 0 are encoded; any other value is still persisted but leaves byte 10
                // at -1.
                if (raiseHandSwitch != -1) {
                    PreferenceStore.getInstance().editor.putInt("raise_hand_bright_screen_switch_sp", raiseHandSwitch).apply();
                    if (raiseHandSwitch == 1) {
                        command[10] = 1;
                    } else if (raiseHandSwitch == 0) {
                        command[10] = 0;
                    }
                }
                command[12] = 0;
                int age = userInfo.age;
                if (age != -1) {
                    PreferenceStore.getInstance().editor.putInt("personage_age_sp", age).apply();
                    command[13] = (byte) (age & 255);
                }
                int gender = userInfo.gender;
                if (gender != -1) {
                    PreferenceStore.getInstance().editor.putInt("personage_gender_sp", gender).apply();
                    // Gender 1 encodes as 1 and gender 0 as 2; any other value is persisted but
                    // leaves byte 14 at -1.
                    if (gender == 1) {
                        command[14] = 1;
                    } else if (gender == 0) {
                        command[14] = 2;
                    }
                }
                FunctionSupportBits.e(4);
                FunctionSupportBits.f(1024);
                // The temperature unit is considered only when FunctionSupportBits.f(4096) passes;
                // 1 encodes as 1 and 0 as 2, the same mapping as gender.
                if (FunctionSupportBits.f(4096)) {
                    int temperatureUnit = userInfo.temperatureUnit;
                    if (temperatureUnit != -1) {
                        PreferenceStore.getInstance().editor.putInt("celsius_fahrenheit_value", temperatureUnit).apply();
                        if (temperatureUnit == 1) {
                            command[17] = 1;
                        } else if (temperatureUnit == 0) {
                            command[17] = 2;
                        }
                    }
                }
                FunctionSupportBits.g(2048);
                CommandManager.sendCommand(command);
            }
        } else {
            // In this layout the array starts all zero instead of -1. Each unset field is resolved
            // from preferences, and each field the caller set is persisted before it is encoded.
            byte[] command = new byte[19];
            command[0] = -87;
            command[1] = 0;
            int height = userInfo.height;
            // The height falls back to PreferenceStore.getHeight(). The step length is derived and
            // stored in both cases, so it always follows the height that is actually encoded.
            if (height == -1) {
                height = PreferenceStore.getInstance().getHeight();
            } else {
                PreferenceStore.getInstance().editor.putInt("personage_height", height).apply();
            }
            int stepLength = (int) (height * 0.418);
            PreferenceStore.getInstance().editor.putInt("personage_step_length", stepLength).apply();
            command[2] = (byte) ((!FunctionSupportBits.e(4096) ? stepLength : height) & 255);
            float weight = userInfo.weight;
            if (weight == -1.0f) {
                // The weight falls back to a stored value with default 60.0, which puts 60 in byte
                // 4.
                weight = PreferenceStore.getInstance().prefs.getFloat("personage_body_weight", 60.0f);
            } else {
                PreferenceStore.getInstance().editor.putFloat("personage_body_weight", weight).apply();
            }
            if (FunctionSupportBits.f(64)) {
                InstanceIdRegistrar.getInstance();
                command[3] = (byte) (InstanceIdRegistrar.roundToInt((weight - ((int) weight)) * 100.0f) & 255);
            } else {
                command[3] = 0;
            }
            command[4] = (byte) (((int) weight) & 255);
            int screenOffTime = userInfo.screenOffTime;
            if (screenOffTime == -1) {
                // Defaults when nothing is stored: screen-off time 5, step target 8000, raise-hand
                // 1, age 20, gender 1.
                screenOffTime = PreferenceStore.getInstance().prefs.getInt("off_screen_time", 5);
            } else {
                PreferenceStore.getInstance().editor.putInt("off_screen_time", screenOffTime).apply();
            }
            command[5] = (byte) (screenOffTime & 255);
            int stepTarget = userInfo.stepTarget;
            if (stepTarget == -1) {
                stepTarget = PreferenceStore.getInstance().prefs.getInt("step_task_sp", 8000);
            } else {
                PreferenceStore.getInstance().editor.putInt("step_task_sp", stepTarget).apply();
            }
            command[9] = (byte) (stepTarget & 255);
            command[8] = (byte) ((65280 & stepTarget) >> 8);
            command[7] = (byte) ((16711680 & stepTarget) >> 16);
            command[6] = (byte) ((stepTarget & (-16777216)) >> 24);
            int raiseHandSwitch = userInfo.raiseHandSwitch;
            if (raiseHandSwitch == -1) {
                raiseHandSwitch = PreferenceStore.getInstance().prefs.getInt("raise_hand_bright_screen_switch_sp", 1);
            } else {
                PreferenceStore.getInstance().editor.putInt("raise_hand_bright_screen_switch_sp", raiseHandSwitch).apply();
            }
            // Here any raise-hand value other than 1 encodes as 0, unlike the partial branch,
            // which leaves other values at -1.
            if (raiseHandSwitch == 1) {
                command[10] = 1;
            } else {
                command[10] = 0;
            }
            // The maximum heart-rate alarm is read only from preferences, never from userInfo.
            // Switch 1 sends the rate (default 150, whose cast gives the byte 0x96), switch 0
            // sends -1 (0xFF), and any other switch value leaves byte 11 at 0.
            int highestRateSwitch = PreferenceStore.getInstance().prefs.getInt("highest_rate_switch_sp", 0);
            int highestRate = PreferenceStore.getInstance().prefs.getInt("highest_rate_sp", 150);
            if (highestRateSwitch == 1) {
                command[11] = (byte) highestRate;
            } else if (highestRateSwitch == 0) {
                command[11] = -1;
            }
            command[12] = 0;
            int age = userInfo.age;
            if (age == -1) {
                age = PreferenceStore.getInstance().prefs.getInt("personage_age_sp", 20);
            } else {
                PreferenceStore.getInstance().editor.putInt("personage_age_sp", age).apply();
            }
            command[13] = (byte) (age & 255);
            int gender = userInfo.gender;
            if (gender == -1) {
                gender = PreferenceStore.getInstance().prefs.getInt("personage_gender_sp", 1);
            } else {
                PreferenceStore.getInstance().editor.putInt("personage_gender_sp", gender).apply();
            }
            if (gender == 1) {
                command[14] = 1;
            } else if (gender == 0) {
                command[14] = 2;
            }
            // The device-lost flag comes from preferences only and is added when
            // FunctionSupportBits.e(4) passes; values other than 0 and 1 leave byte 15 at 0.
            if (FunctionSupportBits.e(4)) {
                int deviceLostSwitch = PreferenceStore.getInstance().prefs.getInt("device_lost_switch_sp", 0);
                if (deviceLostSwitch == 1) {
                    command[15] = 1;
                } else if (deviceLostSwitch == 0) {
                    command[15] = 0;
                }
            }
            // The language byte is inverted: a stored 1 sends 2 and a stored 0 sends 1. The
            // default 2 matches neither, so byte 16 stays 0.
            if (FunctionSupportBits.f(1024)) {
                int languageSetting = PreferenceStore.getInstance().prefs.getInt("only_support_en_cn", 2);
                if (languageSetting == 1) {
                    command[16] = 2;
                } else if (languageSetting == 0) {
                    command[16] = 1;
                }
            }
            if (FunctionSupportBits.f(4096)) {
                int temperatureUnit = userInfo.temperatureUnit;
                if (temperatureUnit == -1) {
                    temperatureUnit = PreferenceStore.getInstance().prefs.getInt("celsius_fahrenheit_value", 1);
                } else {
                    PreferenceStore.getInstance().editor.putInt("celsius_fahrenheit_value", temperatureUnit).apply();
                }
                if (temperatureUnit == 1) {
                    command[17] = 1;
                } else if (temperatureUnit == 0) {
                    command[17] = 2;
                }
            }
            // The minimum heart-rate alarm comes from preferences only: switch 1 sends the rate
            // (default 40), switch 0 sends 0, and other values leave byte 18 at 0.
            if (FunctionSupportBits.g(2048)) {
                int lowestRateSwitch = PreferenceStore.getInstance().prefs.getInt("lowest_rate_switch_sp", 0);
                int lowestRate = PreferenceStore.getInstance().prefs.getInt("lowest_rate_sp", 40);
                if (lowestRateSwitch == 1) {
                    command[18] = (byte) lowestRate;
                } else if (lowestRateSwitch == 0) {
                    command[18] = 0;
                }
            }
            CommandManager.sendCommand(command);
        }
    }

    /**
     * Sends the phone's local time in an 8-byte frame headed by -93 (0xA3). Calendar field 2 is
     * the zero-based month, hence the +1, and field 11 is the 24-hour hour.
     */
    public void syncTime() {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(4);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(1);
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        int second = calendar.get(13);
        byte[] command = new byte[8];
        command[0] = -93;
        // The year is big-endian in bytes 1 and 2 even though the low byte is assigned first; for
        // example 0x07D0 gives byte 1 = 0x07 and byte 2 = 0xD0.
        command[2] = (byte) (year & 255);
        command[1] = (byte) ((year & 65280) >> 8);
        command[3] = (byte) (month & 255);
        command[4] = (byte) (day & 255);
        command[5] = (byte) (hour & 255);
        command[6] = (byte) (minute & 255);
        command[7] = (byte) (second & 255);
        CommandManager.sendCommand(command);
    }

    /**
     * Passes an empty string through the same CommandManager.sendDeviceName path that
     * setDeviceName uses.
     */
    public void clearDeviceName() {
        CommandManager.getInstance();
        CommandManager.sendDeviceName("");
    }

    public void setDeviceName(String name) {
        CommandManager.getInstance();
        CommandManager.sendDeviceName(name);
    }

    /**
     * Uses the same path as sendPushMessage, with type 9 and an empty string, under tracker id 51;
     * p_2.b is called before p_2.a here, as in the other message methods of this class.
     */
    public void clearPushMessage() {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(51);
        p_2.b();
        CommandManager.sendCommand(p_2.a(9, ""));
    }

    public void sendPushMessage(String message) {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(51);
        p_2.b();
        CommandManager.sendCommand(p_2.a(9, message));
    }

    /**
     * Passes an empty string through the same CommandManager.sendRemarks path that setRemarks
     * uses.
     */
    public void clearRemarks() {
        CommandManager.getInstance();
        CommandManager.sendRemarks("");
    }

    public void setRemarks(String remarks) {
        CommandManager.getInstance();
        CommandManager.sendRemarks(remarks);
    }

    /**
     * Uses the same path as sendTextMessage, with type 2 and an empty string, under tracker id 7.
     */
    public void clearTextMessage() {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(7);
        p_2.b();
        CommandManager.sendCommand(p_2.a(2, ""));
    }

    /**
     * Calls CommandManager.sendMessage directly without setting a tracker id here;
     * sendNotification uses the same call with type 0, and setSmsNumber with type 3.
     */
    public void sendMessage(int type, String message) {
        CommandManager.getInstance().sendMessage(type, message);
    }

    public void sendTextMessage(String message) {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(7);
        p_2.b();
        CommandManager.sendCommand(p_2.a(2, message));
    }

    /**
     * Two-byte frame headed by -9 (0xF7): enabling sends 1 under tracker id 20, and disabling
     * sends 2 under id 21.
     */
    public void setSleepMonitor(boolean enabled) {
        CommandManager.getInstance();
        byte[] command = new byte[2];
        if (enabled) {
            CommandTracker.getInstance().setCurrentCommand(20);
            command[0] = -9;
            command[1] = 1;
        } else {
            CommandTracker.getInstance().setCurrentCommand(21);
            command[0] = -9;
            command[1] = 2;
        }
        CommandManager.sendCommand(command);
    }

    /**
     * Uses the same path as setCallReminder, with type 1 and an empty string, under tracker id 6.
     */
    public void clearCallReminder() {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(6);
        p_2.b();
        CommandManager.sendCommand(p_2.a(1, ""));
    }

    public void sendNotification(String message) {
        CommandManager.getInstance().sendMessage(0, message);
    }

    public void setCallReminder(String message) {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(6);
        p_2.b();
        CommandManager.sendCommand(p_2.a(1, message));
    }

    /**
     * Sends an empty payload under tracker id 97. clearSportData (8), clearSleepData (63),
     * clearHistoryData (86), requestDeviceInfo (3), requestBattery (78), requestBluetoothReset
     * (85), requestSedentaryInfo (79) and setConnectionCallback (1) send an empty array in the
     * same way, so the tracker id is the only thing these calls set differently.
     */
    public void resetDevice() {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(97);
        CommandManager.sendCommand(new byte[]{});
    }

    /**
     * Returns false when reading throws IOException or yields null. Returns true once the bytes
     * have been passed to CommandManager.sendFile, so true only means the file was read and handed
     * over.
     */
    public boolean sendFileData(String path) {
        CommandManager commandManager = CommandManager.getInstance();
        byte[] fileBytes = null;
        try {
            DrinkDataReader.getInstance();
            fileBytes = DrinkDataReader.readBytes(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (fileBytes == null) {
            return false;
        }
        commandManager.sendFile(fileBytes);
        return true;
    }

    /**
     * Three-byte frame headed by -47 (0xD1) with sub-type 12; style 1 sends 1 and every other
     * style sends 2.
     */
    public void setDialStyle(int style) {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(60);
        byte[] command = new byte[3];
        command[0] = -47;
        command[1] = 12;
        command[2] = (byte) (style == 1 ? 1 : 2);
        CommandManager.sendCommand(command);
    }

    /**
     * Shares the -47 header with setDialStyle: type 0 selects sub-type 13 and any other type 14,
     * followed by the low byte of value under tracker id 61.
     */
    public void setClockStyle(int type, int value) {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(61);
        byte[] command = new byte[3];
        command[0] = -47;
        command[1] = (byte) (type == 0 ? 13 : 14);
        command[2] = (byte) (value & 255);
        CommandManager.sendCommand(command);
    }

    /**
     * Each -1 field in doNotDisturbInfo is replaced by its stored preference and written back into
     * the object. All eight values are then persisted before the 7-byte frame headed by -41 is
     * built. Defaults are end call 1, message, motor and time switch 0, and a window from 22:00 to
     * 08:00.
     */
    public void setDoNotDisturb(DoNotDisturbInfo doNotDisturbInfo) {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(69);
        if (doNotDisturbInfo.endCallSwitch == -1) {
            doNotDisturbInfo.endCallSwitch = PreferenceStore.getInstance().prefs.getInt("end_call_switch_sp", 1);
        }
        int endCallSwitch = doNotDisturbInfo.endCallSwitch;
        if (doNotDisturbInfo.messageSwitch == -1) {
            doNotDisturbInfo.messageSwitch = PreferenceStore.getInstance().prefs.getInt("do_not_disturb_message_switch_sp", 0);
        }
        int messageSwitch = doNotDisturbInfo.messageSwitch;
        if (doNotDisturbInfo.motorSwitch == -1) {
            doNotDisturbInfo.motorSwitch = PreferenceStore.getInstance().prefs.getInt("do_not_disturb_motor_switch_sp", 0);
        }
        int motorSwitch = doNotDisturbInfo.motorSwitch;
        if (doNotDisturbInfo.timeSwitch == -1) {
            doNotDisturbInfo.timeSwitch = PreferenceStore.getInstance().prefs.getInt("do_not_disturb_time_switch_sp", 0);
        }
        int timeSwitch = doNotDisturbInfo.timeSwitch;
        if (doNotDisturbInfo.fromHour == -1) {
            doNotDisturbInfo.fromHour = PreferenceStore.getInstance().prefs.getInt("do_not_disturb_from_hour_sp", 22);
        }
        int fromHour = doNotDisturbInfo.fromHour;
        if (doNotDisturbInfo.fromMinute == -1) {
            doNotDisturbInfo.fromMinute = PreferenceStore.getInstance().prefs.getInt("do_not_disturb_from_minute_sp", 0);
        }
        int fromMinute = doNotDisturbInfo.fromMinute;
        if (doNotDisturbInfo.toHour == -1) {
            doNotDisturbInfo.toHour = PreferenceStore.getInstance().prefs.getInt("do_not_disturb_to_hour_sp", 8);
        }
        int toHour = doNotDisturbInfo.toHour;
        if (doNotDisturbInfo.toMinute == -1) {
            doNotDisturbInfo.toMinute = PreferenceStore.getInstance().prefs.getInt("do_not_disturb_to_minute_sp", 0);
        }
        int toMinute = doNotDisturbInfo.toMinute;
        // PrefsHelper.putInt returns a PreferenceStore whose editor is used for the next put; the
        // chain ends with apply() on the last key.
        PreferenceStore store = PrefsHelper.putInt(PreferenceStore.getInstance().editor, "end_call_switch_sp", endCallSwitch);
        store = PrefsHelper.putInt(store.editor, "do_not_disturb_motor_switch_sp", motorSwitch);
        store = PrefsHelper.putInt(store.editor, "do_not_disturb_message_switch_sp", messageSwitch);
        store = PrefsHelper.putInt(store.editor, "do_not_disturb_time_switch_sp", timeSwitch);
        store = PrefsHelper.putInt(store.editor, "do_not_disturb_from_hour_sp", fromHour);
        store = PrefsHelper.putInt(store.editor, "do_not_disturb_from_minute_sp", fromMinute);
        store = PrefsHelper.putInt(store.editor, "do_not_disturb_to_hour_sp", toHour);
        store.editor.putInt("do_not_disturb_to_minute_sp", toMinute).apply();
        // Only a value of exactly 1 counts as on; bits[3] is never set, so the lowest flag bit is
        // always 0.
        int[] switches = {endCallSwitch, messageSwitch, motorSwitch};
        int[] bits = {0, 0, 0, 0};
        for (int i = 0; i < 3; i++) {
            bits[i] = switches[i] == 1 ? 1 : 0;
        }
        // The flags pack end call as 8, message as 4 and motor as 2; for example end call 1,
        // message 0 and motor 1 give 8 + 2 = 10 (0x0A).
        int flags = (bits[0] * 8) + (bits[1] * 4) + (bits[2] * 2) + bits[3];
        byte[] command = new byte[7];
        command[0] = -41;
        command[1] = (byte) flags;
        command[2] = (byte) (fromHour & 255);
        command[3] = (byte) (fromMinute & 255);
        command[4] = (byte) (toHour & 255);
        command[5] = (byte) (toMinute & 255);
        // Byte 6 turns on the from/to window only when timeSwitch is exactly 1; any other value
        // sends 0.
        if (timeSwitch == 1) {
            command[6] = 1;
        } else {
            command[6] = 0;
        }
        CommandManager.sendCommand(command);
    }

    /**
     * Follows the same resolve, write-back and persist sequence as setDoNotDisturb, with the
     * reminder off, a window from 08:00 to 22:00, interval 60 and lunch-break suppression 1 as
     * defaults. The frame is headed by -44 under tracker id 67.
     */
    public void setDrinkWaterRemind(DrinkWaterRemindInfo drinkWaterRemindInfo) {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(67);
        if (drinkWaterRemindInfo.remindSwitch == -1) {
            drinkWaterRemindInfo.remindSwitch = PreferenceStore.getInstance().prefs.getInt("DrinkWater_remind_switch", 0);
        }
        int remindSwitch = drinkWaterRemindInfo.remindSwitch;
        if (drinkWaterRemindInfo.fromHour == -1) {
            drinkWaterRemindInfo.fromHour = PreferenceStore.getInstance().prefs.getInt("DrinkWater_remind_from_time_hour", 8);
        }
        int fromHour = drinkWaterRemindInfo.fromHour;
        if (drinkWaterRemindInfo.fromMinute == -1) {
            drinkWaterRemindInfo.fromMinute = PreferenceStore.getInstance().prefs.getInt("DrinkWater_remind_from_time_minute", 0);
        }
        int fromMinute = drinkWaterRemindInfo.fromMinute;
        if (drinkWaterRemindInfo.toHour == -1) {
            drinkWaterRemindInfo.toHour = PreferenceStore.getInstance().prefs.getInt("DrinkWater_remind_to_time_hour", 22);
        }
        int toHour = drinkWaterRemindInfo.toHour;
        if (drinkWaterRemindInfo.toMinute == -1) {
            drinkWaterRemindInfo.toMinute = PreferenceStore.getInstance().prefs.getInt("DrinkWater_remind_to_time_minute", 0);
        }
        int toMinute = drinkWaterRemindInfo.toMinute;
        if (drinkWaterRemindInfo.interval == -1) {
            drinkWaterRemindInfo.interval = PreferenceStore.getInstance().prefs.getInt("DrinkWater_remind_interval", 60);
        }
        int interval = drinkWaterRemindInfo.interval;
        if (drinkWaterRemindInfo.lunchBreakNoRemind == -1) {
            drinkWaterRemindInfo.lunchBreakNoRemind = PreferenceStore.getInstance().prefs.getInt("DrinkWater_lunch_break_noremind", 1);
        }
        int lunchBreakNoRemind = drinkWaterRemindInfo.lunchBreakNoRemind;
        PreferenceStore store = PrefsHelper.putInt(PreferenceStore.getInstance().editor, "DrinkWater_remind_switch", remindSwitch);
        store = PrefsHelper.putInt(store.editor, "DrinkWater_remind_from_time_hour", fromHour);
        store = PrefsHelper.putInt(store.editor, "DrinkWater_remind_from_time_minute", fromMinute);
        store = PrefsHelper.putInt(store.editor, "DrinkWater_remind_to_time_hour", toHour);
        store = PrefsHelper.putInt(store.editor, "DrinkWater_remind_to_time_minute", toMinute);
        store = PrefsHelper.putInt(store.editor, "DrinkWater_remind_interval", interval);
        store.editor.putInt("DrinkWater_lunch_break_noremind", lunchBreakNoRemind).apply();
        byte[] command = new byte[12];
        // When FunctionSupportBits.i(65536) passes, the frame grows to 16 bytes and carries the
        // no-remind window (default 12:00 to 14:00) in bytes 12 to 15. The header and shared
        // fields are written after this reallocation; writing them before it would put them in the
        // discarded 12-byte array.
        if (FunctionSupportBits.i(65536)) {
            command = new byte[16];
            if (drinkWaterRemindInfo.noRemindFromHour == -1) {
                drinkWaterRemindInfo.noRemindFromHour = PreferenceStore.getInstance().prefs.getInt("DrinkWater_noremind_from_time_hour", 12);
            }
            int noRemindFromHour = drinkWaterRemindInfo.noRemindFromHour;
            if (drinkWaterRemindInfo.noRemindFromMinute == -1) {
                drinkWaterRemindInfo.noRemindFromMinute = PreferenceStore.getInstance().prefs.getInt("DrinkWater_noremind_from_time_minute", 0);
            }
            int noRemindFromMinute = drinkWaterRemindInfo.noRemindFromMinute;
            if (drinkWaterRemindInfo.noRemindToHour == -1) {
                drinkWaterRemindInfo.noRemindToHour = PreferenceStore.getInstance().prefs.getInt("DrinkWater_noremind_to_time_hour", 14);
            }
            int noRemindToHour = drinkWaterRemindInfo.noRemindToHour;
            if (drinkWaterRemindInfo.noRemindToMinute == -1) {
                drinkWaterRemindInfo.noRemindToMinute = PreferenceStore.getInstance().prefs.getInt("DrinkWater_noremind_to_time_minute", 0);
            }
            int noRemindToMinute = drinkWaterRemindInfo.noRemindToMinute;
            PreferenceStore noRemindStore = PrefsHelper.putInt(PreferenceStore.getInstance().editor, "DrinkWater_noremind_from_time_hour", noRemindFromHour);
            noRemindStore = PrefsHelper.putInt(noRemindStore.editor, "DrinkWater_noremind_from_time_minute", noRemindFromMinute);
            noRemindStore = PrefsHelper.putInt(noRemindStore.editor, "DrinkWater_noremind_to_time_hour", noRemindToHour);
            noRemindStore.editor.putInt("DrinkWater_noremind_to_time_minute", noRemindToMinute).apply();
            command[12] = (byte) (noRemindFromHour & 255);
            command[13] = (byte) (noRemindFromMinute & 255);
            command[14] = (byte) (noRemindToHour & 255);
            command[15] = (byte) (noRemindToMinute & 255);
        }
        command[0] = -44;
        command[1] = (byte) (remindSwitch == 1 ? 1 : 0);
        // The interval keeps only its low byte, so larger values wrap; for example 300 sends 44.
        command[2] = (byte) (interval & 255);
        // Bytes 3 to 6 hold the fixed values 2, 3, 1 and 0, the same as in the sedentary frame.
        command[3] = 2;
        command[4] = 3;
        command[5] = 1;
        command[6] = 0;
        command[7] = (byte) (fromHour & 255);
        command[8] = (byte) (fromMinute & 255);
        command[9] = (byte) (toHour & 255);
        command[10] = (byte) (toMinute & 255);
        // Only a value of exactly 1 sends lunch-break suppression as on; everything else sends 0.
        command[11] = (byte) (lunchBreakNoRemind == 1 ? 1 : 0);
        CommandManager.sendCommand(command);
    }

    public void clearSportData() {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(8);
        CommandManager.sendCommand(new byte[]{});
    }

    /**
     * Frame headed by -60 (0xC4): enabling sends 1 under tracker id 76, and disabling sends 3
     * under id 77; the chosen id is set just before sending.
     */
    public void setHeartRateMonitor(boolean enabled) {
        CommandManager.getInstance();
        byte[] command = new byte[2];
        command[0] = -60;
        CommandTracker commandTracker;
        int commandType;
        if (enabled) {
            command[1] = 1;
            commandTracker = CommandTracker.getInstance();
            commandType = 76;
        } else {
            command[1] = 3;
            commandTracker = CommandTracker.getInstance();
            commandType = 77;
        }
        commandTracker.setCurrentCommand(commandType);
        CommandManager.sendCommand(command);
    }

    public void clearSleepData() {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(63);
        CommandManager.sendCommand(new byte[]{});
    }

    public void clearHistoryData() {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(86);
        CommandManager.sendCommand(new byte[]{});
    }

    public void requestDeviceInfo() {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(3);
        CommandManager.sendCommand(new byte[]{});
    }

    /**
     * Eight-byte frame: 56, 1, 2, 0, followed by four key bytes in positions 4 to 7, sent through
     * sendExtendedCommand under tracker id 87.
     */
    public void setAuthKey() {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(87);
        byte[] command = new byte[8];
        command[0] = 56;
        command[1] = 1;
        command[2] = 2;
        command[3] = 0;
        byte[] randomBytes = new byte[4];
        // The random key is generated once and reused afterwards
        if (PreferenceStore.getInstance().prefs.getBoolean("need_to_regenerate_random_63e_sp", true)) {
            // When the flag is absent it defaults to true. Generation stores the bytes as hex
            // under random_array_bt3 and clears the flag in two separate apply() calls.
            new SecureRandom().nextBytes(randomBytes);
            SharedPreferences.Editor editor = PreferenceStore.getInstance().editor;
            HexUtil.getInstance();
            editor.putString("random_array_bt3", HexUtil.bytesToHex(randomBytes)).apply();
            PreferenceStore.getInstance().editor.putBoolean("need_to_regenerate_random_63e_sp", false).apply();
        } else {
            // Later calls decode the stored hex with hexToBytesPlain; when the stored string is
            // empty, decoding is skipped.
            String string = PreferenceStore.getInstance().prefs.getString("random_array_bt3", "");
            if (!TextUtils.isEmpty(string)) {
                HexUtil.getInstance();
                randomBytes = HexUtil.hexToBytesPlain(string);
            }
        }
        // The copy needs the key to be at most 4 bytes; a longer decoded array would run past the
        // 8-byte command and throw.
        System.arraycopy(randomBytes, 0, command, 4, randomBytes.length);
        CommandManager.sendExtendedCommand(command);
    }

    /**
     * Logs the reported version and stores its parsed form as currentFirmwareVersion on the
     * FirmwareVersionManager holder instance. It then passes the raw version string to
     * checkFirmwareVersion on the current BLE connection, with
     * FirmwareCheckCallback.Holder.INSTANCE and 0 as the other arguments.
     */
    @Override
    public void onDeviceFirmwareVersion(String version) {
        com.caltenex.c0.CommonHelpers.info("onDeviceFirmwareVersion: " + version);
        FirmwareVersionManager versionManager = FirmwareVersionManager.DeviceInfoHolder.instance;
        versionManager.currentFirmwareVersion = versionManager.parseVersion(version);
        com.caltenex.c0.CommonHelpers.info("currentFirmwareVersion:" + versionManager.currentFirmwareVersion);
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection()
                .checkFirmwareVersion(FirmwareCheckCallback.Holder.INSTANCE, version, 0);
    }

    public void requestBattery() {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(78);
        CommandManager.sendCommand(new byte[]{});
    }

    /**
     * Stores the firmware version callback on the dispatcher without a null check, replacing any
     * earlier one, then sends an empty request under tracker id 1. The callback is stored before
     * the request goes out.
     */
    public void setConnectionCallback(FirmwareVersionCallback firmwareVersionCallback) {
        BleListenerDispatcher.getInstance().firmwareVersionCallback = firmwareVersionCallback;
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(1);
        CommandManager.sendCommand(new byte[]{});
    }

    public void requestBluetoothReset() {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(85);
        CommandManager.sendCommand(new byte[]{});
    }

    /**
     * Resolves, writes back and persists the fields as setDrinkWaterRemind does, then picks the
     * frame size from two support checks: 7 bytes when FunctionSupportBits.e(16) and i(65536) both
     * fail, 12 when only e(16) passes, and 16 whenever i(65536) passes.
     */
    public void setSedentaryRemind(SedentaryReminderInfo sedentaryReminderInfo) {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(66);
        if (sedentaryReminderInfo.remindSwitch == -1) {
            sedentaryReminderInfo.remindSwitch = PreferenceStore.getInstance().prefs.getInt("sedentary_remind_switch", 0);
        }
        int remindSwitch = sedentaryReminderInfo.remindSwitch;
        if (sedentaryReminderInfo.fromHour == -1) {
            sedentaryReminderInfo.fromHour = PreferenceStore.getInstance().prefs.getInt("sedentary_remind_from_time_hour", 8);
        }
        int fromHour = sedentaryReminderInfo.fromHour;
        if (sedentaryReminderInfo.fromMinute == -1) {
            sedentaryReminderInfo.fromMinute = PreferenceStore.getInstance().prefs.getInt("sedentary_remind_from_time_minute", 0);
        }
        int fromMinute = sedentaryReminderInfo.fromMinute;
        if (sedentaryReminderInfo.toHour == -1) {
            sedentaryReminderInfo.toHour = PreferenceStore.getInstance().prefs.getInt("sedentary_remind_to_time_hour", 22);
        }
        int toHour = sedentaryReminderInfo.toHour;
        if (sedentaryReminderInfo.toMinute == -1) {
            sedentaryReminderInfo.toMinute = PreferenceStore.getInstance().prefs.getInt("sedentary_remind_to_time_minute", 0);
        }
        int toMinute = sedentaryReminderInfo.toMinute;
        if (sedentaryReminderInfo.interval == -1) {
            sedentaryReminderInfo.interval = PreferenceStore.getInstance().prefs.getInt("sedentary_remind_interval", 60);
        }
        int interval = sedentaryReminderInfo.interval;
        if (sedentaryReminderInfo.lunchBreakNoRemind == -1) {
            sedentaryReminderInfo.lunchBreakNoRemind = PreferenceStore.getInstance().prefs.getInt("sedentary_lunch_break_noremind", 1);
        }
        int lunchBreakNoRemind = sedentaryReminderInfo.lunchBreakNoRemind;
        PreferenceStore store = PrefsHelper.putInt(PreferenceStore.getInstance().editor, "sedentary_remind_switch", remindSwitch);
        store = PrefsHelper.putInt(store.editor, "sedentary_remind_from_time_hour", fromHour);
        store = PrefsHelper.putInt(store.editor, "sedentary_remind_from_time_minute", fromMinute);
        store = PrefsHelper.putInt(store.editor, "sedentary_remind_to_time_hour", toHour);
        store = PrefsHelper.putInt(store.editor, "sedentary_remind_to_time_minute", toMinute);
        store = PrefsHelper.putInt(store.editor, "sedentary_remind_interval", interval);
        store.editor.putInt("sedentary_lunch_break_noremind", lunchBreakNoRemind).apply();
        boolean supportsTimeRange = FunctionSupportBits.e(16);
        boolean supportsNoRemindRange = FunctionSupportBits.i(65536);
        byte[] command;
        // In the 7-byte frame the resolved time window and lunch-break flag are persisted but not
        // sent.
        if (!supportsTimeRange && !supportsNoRemindRange) {
            command = new byte[7];
        } else {
            command = new byte[12];
            // The 16-byte reallocation discards the 12-byte array before anything has been written
            // to it; bytes 7 to 11 are filled afterwards, so they reach the 16-byte frame.
            if (supportsNoRemindRange) {
                command = new byte[16];
                if (sedentaryReminderInfo.noRemindFromHour == -1) {
                    sedentaryReminderInfo.noRemindFromHour = PreferenceStore.getInstance().prefs.getInt("sedentary_noremind_from_time_hour", 12);
                }
                int noRemindFromHour = sedentaryReminderInfo.noRemindFromHour;
                if (sedentaryReminderInfo.noRemindFromMinute == -1) {
                    sedentaryReminderInfo.noRemindFromMinute = PreferenceStore.getInstance().prefs.getInt("sedentary_noremind_from_time_minute", 0);
                }
                int noRemindFromMinute = sedentaryReminderInfo.noRemindFromMinute;
                if (sedentaryReminderInfo.noRemindToHour == -1) {
                    sedentaryReminderInfo.noRemindToHour = PreferenceStore.getInstance().prefs.getInt("sedentary_noremind_to_time_hour", 14);
                }
                int noRemindToHour = sedentaryReminderInfo.noRemindToHour;
                if (sedentaryReminderInfo.noRemindToMinute == -1) {
                    sedentaryReminderInfo.noRemindToMinute = PreferenceStore.getInstance().prefs.getInt("sedentary_noremind_to_time_minute", 0);
                }
                int noRemindToMinute = sedentaryReminderInfo.noRemindToMinute;
                PreferenceStore noRemindStore = PrefsHelper.putInt(PreferenceStore.getInstance().editor, "sedentary_noremind_from_time_hour", noRemindFromHour);
                noRemindStore = PrefsHelper.putInt(noRemindStore.editor, "sedentary_noremind_from_time_minute", noRemindFromMinute);
                noRemindStore = PrefsHelper.putInt(noRemindStore.editor, "sedentary_noremind_to_time_hour", noRemindToHour);
                noRemindStore.editor.putInt("sedentary_noremind_to_time_minute", noRemindToMinute).apply();
                command[12] = (byte) (noRemindFromHour & 255);
                command[13] = (byte) (noRemindFromMinute & 255);
                command[14] = (byte) (noRemindToHour & 255);
                command[15] = (byte) (noRemindToMinute & 255);
            }
            command[7] = (byte) (fromHour & 255);
            command[8] = (byte) (fromMinute & 255);
            command[9] = (byte) (toHour & 255);
            command[10] = (byte) (toMinute & 255);
            command[11] = (byte) (lunchBreakNoRemind == 1 ? 1 : 0);
        }
        // The header -45 and the shared bytes 1 to 6 are written last, so they land in whichever
        // array size was chosen; bytes 3 to 6 repeat the fixed values of the drink-water frame.
        command[0] = -45;
        command[1] = (byte) (remindSwitch == 1 ? 1 : 0);
        command[2] = (byte) (interval & 255);
        command[3] = 2;
        command[4] = 3;
        command[5] = 1;
        command[6] = 0;
        CommandManager.sendCommand(command);
    }

    /**
     * A null argument is ignored and leaves any earlier remind listener registered.
     */
    public void setCallStateListener(WatchUteConnection.RemindListener remindListener) {
        BleListenerDispatcher dispatcher = BleListenerDispatcher.getInstance();
        if (remindListener != null) {
            dispatcher.remindListener = remindListener;
        }
    }

    /**
     * The connect-state listener is stored without a null check, so passing null clears it.
     */
    public void setDeviceCallback(ConnectStateListener connectStateListener) {
        BleListenerDispatcher.getInstance().connectStateListener = connectStateListener;
    }

    /**
     * The contacts sync listener is stored without a null check, so passing null clears it.
     */
    public void setMusicListener(WatchUteConnection.ContactsSyncListener contactsSyncListener) {
        BleListenerDispatcher.getInstance().contactsSyncListener = contactsSyncListener;
    }

    /**
     * A null argument is ignored and leaves any earlier battery listener registered.
     */
    public void setConnectionStatusListener(WatchUteConnection.BatteryListener batteryListener) {
        BleListenerDispatcher dispatcher = BleListenerDispatcher.getInstance();
        if (batteryListener != null) {
            dispatcher.batteryListener = batteryListener;
        }
    }

    /**
     * The call MAC listener is stored without a null check, so passing null clears it.
     */
    public void setCallMacListener(CallMacListener callMacListener) {
        BleListenerDispatcher.getInstance().callMacListener = callMacListener;
    }

    /**
     * A null argument is ignored and leaves any earlier camera callback registered.
     */
    public void setSocialListener(WatchCameraCallback watchCameraCallback) {
        BleListenerDispatcher dispatcher = BleListenerDispatcher.getInstance();
        if (watchCameraCallback != null) {
            dispatcher.cameraCallback = watchCameraCallback;
        }
    }

    /**
     * Sends an empty payload under tracker id 79, in the same way as the other empty requests.
     */
    public void requestSedentaryInfo(int type) {
        CommandManager.getInstance();
        CommandTracker.getInstance().setCurrentCommand(79);
        CommandManager.sendCommand(new byte[0]);
    }
}
