package com.transsion.hubsdk.aosp.hardware.display;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;

import com.transsion.hubsdk.TranHubSdkManager;
import com.transsion.hubsdk.api.hardware.display.TranDisplayManager;
import com.transsion.hubsdk.common.exception.TranThubIncompatibleException;
import com.transsion.hubsdk.interfaces.hardware.display.ITranDisplayManagerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * The display backend of an OS without the Thub core: brightness and display listeners through the
 * platform's DisplayManager; the maker's dual-display, selfie, tent and flex-button features are not
 * there.
 */
public class TranAospDisplayManager implements ITranDisplayManagerAdapter {
    private static final String NOT_SUPPORTED = "not supported without the Thub core";
    private final DisplayManager mDisplayManager;
    private final Map<TranDisplayManager.DualDisplayListener, DisplayManager.DisplayListener> mListeners = new HashMap<>();

    public TranAospDisplayManager() {
        mDisplayManager = (DisplayManager) TranHubSdkManager.getInstance().getContext()
                .getSystemService(Context.DISPLAY_SERVICE);
    }

    @Override
    public void setTemporaryBrightness(int displayId, float value) {
        mDisplayManager.setTemporaryBrightness(displayId, value);
    }

    @Override
    public void setBrightness(int displayId, float value) {
        mDisplayManager.setBrightness(displayId, value);
    }

    @Override
    public void openDualDisplayForSelfie(Bundle options) {
    }

    @Override
    public void closeDualDisplayForSelfie() {
    }

    @Override
    public boolean isDualDisplayForSelfie() {
        return false;
    }

    @Override
    public int getCurSelfieDisplayId() {
        return Display.INVALID_DISPLAY;
    }

    @Override
    public int getSecondaryDisplayId() {
        return Display.INVALID_DISPLAY;
    }

    @Override
    public void openDualDisplay() {
    }

    @Override
    public void closeDualDisplay() {
    }

    @Override
    public int getSourceConnectFlag() {
        return 0;
    }

    @Override
    public void addShowInDualDisplay(String pkgName, String className) throws TranThubIncompatibleException {
        throw new TranThubIncompatibleException(NOT_SUPPORTED);
    }

    @Override
    public void registerTentModeCallback(int displayId, TranDisplayManager.ITranTentModeCallback callback)
            throws TranThubIncompatibleException {
        throw new TranThubIncompatibleException(NOT_SUPPORTED);
    }

    @Override
    public void unregisterTentModeCallback(int displayId) throws TranThubIncompatibleException {
        throw new TranThubIncompatibleException(NOT_SUPPORTED);
    }

    @Override
    public void registerFlexButtonCallback(int displayId, TranDisplayManager.ITranFlexButtonCallback callback)
            throws TranThubIncompatibleException {
        throw new TranThubIncompatibleException(NOT_SUPPORTED);
    }

    @Override
    public void unregisterFlexButtonCallback(int displayId) throws TranThubIncompatibleException {
        throw new TranThubIncompatibleException(NOT_SUPPORTED);
    }

    @Override
    public boolean isTentMode() throws TranThubIncompatibleException {
        throw new TranThubIncompatibleException(NOT_SUPPORTED);
    }

    @Override
    public void registerDualDisplayListener(TranDisplayManager.DualDisplayListener listener, Handler handler) {
        DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
            @Override
            public void onDisplayAdded(int displayId) {
                listener.onDisplayAdded(displayId);
            }

            @Override
            public void onDisplayRemoved(int displayId) {
                listener.onDisplayRemoved(displayId);
            }

            @Override
            public void onDisplayChanged(int displayId) {
            }
        };
        synchronized (mListeners) {
            mListeners.put(listener, displayListener);
        }
        mDisplayManager.registerDisplayListener(displayListener, handler);
    }

    @Override
    public void unregisterDualDisplayListener(TranDisplayManager.DualDisplayListener listener) {
        DisplayManager.DisplayListener displayListener;
        synchronized (mListeners) {
            displayListener = mListeners.remove(listener);
        }
        if (displayListener != null) {
            mDisplayManager.unregisterDisplayListener(displayListener);
        }
    }

    @Override
    public int getForcedUsingDisplayMode() {
        return 0;
    }
}
