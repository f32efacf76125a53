/*
 * Forwards display operations (brightness, dual and selfie displays, flex button and tent mode) to
 * one of two backends, chosen afresh on every call. Each public method passes a fixed version
 * constant to getService, which asks TranVersion.isIntegratedThubCore whether that version belongs
 * to the Thub core. If it does, the TranThubDisplayManager instance is used; otherwise a
 * TranAospDisplayManager is used. Both backends are fetched or built lazily and cached in fields,
 * so later calls reuse them. Methods pass different constants, so within one process some calls
 * can go to the Thub backend while others go to the AOSP one.
 */
package com.transsion.hubsdk.api.hardware.display;

import static com.transsion.hubsdk.common.version.TranVersion.Core.VERSION_33131;
import static com.transsion.hubsdk.common.version.TranVersion.Core.VERSION_33151;
import static com.transsion.hubsdk.common.version.TranVersion.Core.VERSION_33161;
import static com.transsion.hubsdk.common.version.TranVersion.Core.VERSION_33171;
import static com.transsion.hubsdk.common.version.TranVersion.Core.VERSION_33181;
import static com.transsion.hubsdk.common.version.TranVersion.Core.VERSION_33241;
import static com.transsion.hubsdk.common.version.TranVersion.Core.VERSION_33261;
import static com.transsion.hubsdk.common.version.TranVersion.Core.VERSION_33271;

import android.os.Bundle;
import android.os.Handler;

import com.transsion.hubsdk.aosp.hardware.display.TranAospDisplayManager;
import com.transsion.hubsdk.common.exception.TranThubIncompatibleException;
import com.transsion.hubsdk.common.util.TranSdkLog;
import com.transsion.hubsdk.common.version.TranVersion;
import com.transsion.hubsdk.core.hardware.display.TranThubDisplayManager;
import com.transsion.hubsdk.interfaces.hardware.display.ITranDisplayManagerAdapter;

import annotation.NonNull;
import annotation.Nullable;

/**
 * Hub SDK TranDisplayManager provider
 */

public class TranDisplayManager {
    /**
     * Log tag, written only when getService takes the AOSP branch.
     */
    private final static String TAG = TranDisplayManager.class.getSimpleName();
    private TranAospDisplayManager mAospService;
    private TranThubDisplayManager mThubService;

    /**
     * Listener passed unchanged to the backend's registerDualDisplayListener; each event carries
     * only the id of the display that was added or removed.
     */
    public interface DualDisplayListener {
        void onDisplayAdded(int displayId);

        void onDisplayRemoved(int displayId);
    }

    /**
     * Flex button key events are registered against a pid rather than held by this class.
     */
    public interface ITranFlexButtonCallback {
        void onKeyUp();

        void onKeyDown();
    }

    /**
     * The tent state int is whatever the backend reports; this class defines no values for it.
     */
    public interface ITranTentModeCallback {
        void onTentStateChanged(int tentState);
    }

    /**
     * Returns the cached Thub backend, fetched once through getInstance, when the version is
     * integrated in the Thub core. Otherwise it returns a cached TranAospDisplayManager built with
     * new, and it logs on every call that takes that branch, not only the first.
     */
    public ITranDisplayManagerAdapter getService(String version) {
        if (TranVersion.isIntegratedThubCore(version)) {
            // The assignment inside the conditional stores the instance, so the null check
            // short-circuits on every later call.
            return mThubService != null ? mThubService : (mThubService = TranThubDisplayManager.getInstance());
        } else {
            TranSdkLog.i(TAG, "TranAospDisplayManager");
            return mAospService != null ? mAospService : (mAospService = new TranAospDisplayManager());
        }
    }

    public void setBrightness(int displayId, float level) {
        getService(VERSION_33151).setBrightness(displayId, level);
    }

    /**
     * Uses VERSION_33131 while setBrightness uses VERSION_33151, so the two brightness calls can
     * resolve to different backends.
     */
    public void setTemporaryBrightness(int displayId, float brightness) {
        getService(VERSION_33131).setTemporaryBrightness(displayId, brightness);
    }

    public int getSecondaryDisplayId() {
        return getService(VERSION_33151).getSecondaryDisplayId();
    }

    /**
     * Both the callback and the nullable handler go to the VERSION_33161 backend as they are;
     * unregistering goes through the same version, so both calls reach the same backend.
     */
    public void registerDualDisplayListener(@NonNull DualDisplayListener callback, @Nullable Handler handler) {
        getService(VERSION_33161).registerDualDisplayListener(callback, handler);
    }

    public void unregisterDualDisplayListener(@NonNull DualDisplayListener callback) {
        getService(VERSION_33161).unregisterDualDisplayListener(callback);
    }

    public void openDualDisplay() {
        getService(VERSION_33161).openDualDisplay();
    }

    public void closeDualDisplay() {
        getService(VERSION_33161).closeDualDisplay();
    }

    public void addShowInDualDisplay(String packageName, String className) throws TranThubIncompatibleException {
        getService(VERSION_33161).addShowInDualDisplay(packageName, className);
    }

    public int getSourceConnectFlag() {
        return getService(VERSION_33181).getSourceConnectFlag();
    }

    public int getForcedUsingDisplayMode() {
        return getService(VERSION_33171).getForcedUsingDisplayMode();
    }

    /**
     * The null check throws IllegalArgumentException before getService runs, so bad input never
     * causes a backend to be created.
     */
    public void registerFlexButtonCallback(int pid, ITranFlexButtonCallback callback) throws TranThubIncompatibleException {
        if (pid > Integer.MAX_VALUE || pid < Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Pid must out of range!");
        }
        if (callback == null) {
            throw new IllegalArgumentException("Callback must not be null");
        }
        getService(VERSION_33271).registerFlexButtonCallback(pid, callback);
    }

    /**
     * Unregistering needs only the pid, not the callback object.
     */
    public void unregisterFlexButtonCallback(int pid) throws TranThubIncompatibleException {
        if (pid > Integer.MAX_VALUE || pid < Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Pid must out of range!");
        }
        getService(VERSION_33271).unregisterFlexButtonCallback(pid);
    }

    /**
     * Follows the same order as the flex button registration: argument checks first, then routing
     * through VERSION_33241.
     */
    public void registerTentModeCallback(int pid, ITranTentModeCallback callback) throws TranThubIncompatibleException {
        if (pid > Integer.MAX_VALUE || pid < Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Pid must out of range!");
        }
        if (callback == null) {
            throw new IllegalArgumentException("Callback must not be null");
        }
        getService(VERSION_33241).registerTentModeCallback(pid, callback);
    }

    public void unregisterTentModeCallback(int pid) throws TranThubIncompatibleException {
        if (pid > Integer.MAX_VALUE || pid < Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Pid must out of range!");
        }
        getService(VERSION_33241).unregisterTentModeCallback(pid);
    }

    /**
     * TranThubIncompatibleException is not thrown here; it can only come from the backend call.
     */
    public boolean isTentMode() throws TranThubIncompatibleException {
        return getService(VERSION_33241).isTentMode();
    }

    public boolean isDualDisplayForSelfie() {
        return getService(VERSION_33261).isDualDisplayForSelfie();
    }

    /**
     * A null bundle is rejected with IllegalArgumentException before any backend is looked up.
     */
    public void openDualDisplayForSelfie(Bundle bundle) {
        if (bundle == null) {
            throw new IllegalArgumentException("Bundle state cannot be null");
        }
        getService(VERSION_33261).openDualDisplayForSelfie(bundle);
    }

    public void closeDualDisplayForSelfie() {
        getService(VERSION_33261).closeDualDisplayForSelfie();
    }

    /**
     * Like the other selfie methods, this uses VERSION_33261, so all four selfie calls route to
     * the same backend.
     */
    public int getCurSelfieDisplayId() {
        return getService(VERSION_33261).getCurSelfieDisplayId();
    }

}
