/*
 * Declares power-related operations for an adapter to implement: shutdown, reboot and sleep,
 * screen brightness limits, a screen-on manager switch, flip wake locks held by IBinder token,
 * per-package wake-lock lists and power-save mode. A flip wake lock is released by passing the
 * IBinder given when acquiring it.
 */
package com.transsion.hubsdk.interfaces.os;

import android.os.IBinder;

import com.transsion.hubsdk.common.exception.TranThubIncompatibleException;

import java.util.List;

import annotation.Nullable;

public interface ITranPowerManagerAdapter {

    void shutdown(boolean confirm, String reason, boolean wait);

    void reboot(@Nullable String reason);

    void goToSleep(long time);

    int getMaximumScreenBrightnessSetting();

    int getMinimumScreenBrightnessSetting();

    void setScreenOnManagerEnable(boolean enable);

    boolean getScreenOnManagerEnable();

    void acquireFlipWakeLock(IBinder lock, String tag, String packageName)
            throws TranThubIncompatibleException;

    /**
     * Overload that adds a timeout in milliseconds to the acquire call above.
     */
    void acquireFlipWakeLock(IBinder lock, String tag, String packageName, long timeoutMillis)
            throws TranThubIncompatibleException;

    void releaseFlipWakeLock(IBinder lock) throws TranThubIncompatibleException;

    List<String> getAcquireableWakeLockApp();

    List<String> getUnacquireableWakeLockApp();

    void setWakeLockAppMap(String pkgName, boolean acquireable);

    void notifyChangeConnectState(boolean isTentState);

    float getBrightnessConstraint(int constraint);

    boolean isPowerSaveMode();

    boolean setPowerSaveModeEnabled(boolean mode);
}
