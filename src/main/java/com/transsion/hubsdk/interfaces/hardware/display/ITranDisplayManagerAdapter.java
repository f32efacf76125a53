/*
 * Declares the display operations an adapter must supply: brightness per display id, opening and
 * closing dual-display and selfie dual-display modes, querying display ids and flags, and
 * registering callbacks for tent mode, the flex button and dual-display changes. Six methods
 * declare the checked TranThubIncompatibleException, so their callers must catch or propagate it.
 */
package com.transsion.hubsdk.interfaces.hardware.display;

import android.os.Bundle;
import android.os.Handler;

import com.transsion.hubsdk.api.hardware.display.TranDisplayManager;
import com.transsion.hubsdk.common.exception.TranThubIncompatibleException;

import annotation.NonNull;
import annotation.Nullable;

public interface ITranDisplayManagerAdapter {

    void setTemporaryBrightness(int displayId, float value);

    void setBrightness(int displayId, float value);

    void openDualDisplayForSelfie(Bundle options);

    void closeDualDisplayForSelfie();

    boolean isDualDisplayForSelfie();

    int getCurSelfieDisplayId();

    int getSecondaryDisplayId();

    void openDualDisplay();

    void closeDualDisplay();

    int getSourceConnectFlag();

    void addShowInDualDisplay(String pkgName, String className) throws TranThubIncompatibleException;

    void registerTentModeCallback(int displayId, TranDisplayManager.ITranTentModeCallback callback) throws TranThubIncompatibleException;

    /**
     * Unregistering takes only the display id, not the callback, so it cannot single out one of
     * several callbacks on the same display.
     */
    void unregisterTentModeCallback(int displayId) throws TranThubIncompatibleException;

    void registerFlexButtonCallback(int displayId, TranDisplayManager.ITranFlexButtonCallback callback) throws TranThubIncompatibleException;

    /**
     * As with the tent-mode pair, removal is by display id only.
     */
    void unregisterFlexButtonCallback(int displayId) throws TranThubIncompatibleException;

    boolean isTentMode() throws TranThubIncompatibleException;

    /**
     * The listener must be non-null and the handler may be null; unregistering takes the same
     * listener object rather than a display id.
     */
    void registerDualDisplayListener(@NonNull TranDisplayManager.DualDisplayListener listener, @Nullable Handler handler);

    void unregisterDualDisplayListener(TranDisplayManager.DualDisplayListener listener);

    int getForcedUsingDisplayMode();
}
