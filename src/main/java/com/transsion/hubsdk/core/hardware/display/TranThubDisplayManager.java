package com.transsion.hubsdk.core.hardware.display;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.transsion.hubsdk.TranServiceManager;
import com.transsion.hubsdk.api.hardware.display.TranDisplayManager;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.common.exception.TranThubIncompatibleException;
import com.transsion.hubsdk.hardware.display.ITranDisplayManager;
import com.transsion.hubsdk.interfaces.hardware.display.ITranDisplayManagerAdapter;

/**
 * The display backend of an OS with the Thub core: its display service, one per process. Each call
 * runs through the call guard under the "display" tag; a failed call gives the type's default.
 */
public class TranThubDisplayManager implements ITranDisplayManagerAdapter {
    private static final String TAG = "display";
    private static TranThubDisplayManager sInstance;
    private final ITranDisplayManager mService;

    private TranThubDisplayManager() {
        mService = ITranDisplayManager.Stub.asInterface(TranServiceManager.getServiceIBinder(Context.DISPLAY_SERVICE));
    }

    public static synchronized TranThubDisplayManager getInstance() {
        if (sInstance == null) {
            sInstance = new TranThubDisplayManager();
        }
        return sInstance;
    }

    private <T> T call(TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable<T> runnable) {
        return new TranTimeOutOrExceptionExecute<T>().timeOutAndExceptionRun(runnable, TAG);
    }

    private static int orZero(Integer value) {
        return value == null ? 0 : value;
    }

    @Override
    public void setTemporaryBrightness(int displayId, float value) {
        call(() -> {
            mService.setTemporaryBrightness(displayId, value);
            return null;
        });
    }

    @Override
    public void setBrightness(int displayId, float value) {
        call(() -> {
            mService.setBrightness(displayId, value);
            return null;
        });
    }

    @Override
    public void openDualDisplayForSelfie(Bundle options) {
        call(() -> {
            mService.openDualDisplayForSelfie(options);
            return null;
        });
    }

    @Override
    public void closeDualDisplayForSelfie() {
        call(() -> {
            mService.closeDualDisplayForSelfie();
            return null;
        });
    }

    @Override
    public boolean isDualDisplayForSelfie() {
        return Boolean.TRUE.equals(call(mService::isDualDisplayForSelfie));
    }

    @Override
    public int getCurSelfieDisplayId() {
        return orZero(call(mService::getCurSelfieDisplayId));
    }

    @Override
    public int getSecondaryDisplayId() {
        return orZero(call(mService::getSecondaryDisplayId));
    }

    @Override
    public void openDualDisplay() {
        call(() -> {
            mService.openDualDisplay();
            return null;
        });
    }

    @Override
    public void closeDualDisplay() {
        call(() -> {
            mService.closeDualDisplay();
            return null;
        });
    }

    @Override
    public int getSourceConnectFlag() {
        return orZero(call(mService::getSourceConnectFlag));
    }

    @Override
    public void addShowInDualDisplay(String pkgName, String className) throws TranThubIncompatibleException {
        call(() -> {
            mService.addShowInDualDisplay(pkgName, className);
            return null;
        });
    }

    @Override
    public void registerTentModeCallback(int displayId, TranDisplayManager.ITranTentModeCallback callback)
            throws TranThubIncompatibleException {
        call(() -> {
            mService.registerTentModeCallback(displayId, callback);
            return null;
        });
    }

    @Override
    public void unregisterTentModeCallback(int displayId) throws TranThubIncompatibleException {
        call(() -> {
            mService.unregisterTentModeCallback(displayId);
            return null;
        });
    }

    @Override
    public void registerFlexButtonCallback(int displayId, TranDisplayManager.ITranFlexButtonCallback callback)
            throws TranThubIncompatibleException {
        call(() -> {
            mService.registerFlexButtonCallback(displayId, callback);
            return null;
        });
    }

    @Override
    public void unregisterFlexButtonCallback(int displayId) throws TranThubIncompatibleException {
        call(() -> {
            mService.unregisterFlexButtonCallback(displayId);
            return null;
        });
    }

    @Override
    public boolean isTentMode() throws TranThubIncompatibleException {
        return Boolean.TRUE.equals(call(mService::isTentMode));
    }

    @Override
    public void registerDualDisplayListener(TranDisplayManager.DualDisplayListener listener, Handler handler) {
        call(() -> {
            mService.registerDualDisplayListener(listener);
            return null;
        });
    }

    @Override
    public void unregisterDualDisplayListener(TranDisplayManager.DualDisplayListener listener) {
        call(() -> {
            mService.unregisterDualDisplayListener(listener);
            return null;
        });
    }

    @Override
    public int getForcedUsingDisplayMode() {
        return orZero(call(mService::getForcedUsingDisplayMode));
    }
}
