package androidx.camera.camera2.internal.compat;

import com.evmero.protocol.listener.data.IScreenLightListener;
import com.evmero.protocol.model.enums.EScreenLight;
import com.evmero.protocol.model.settings.ScreenSetting;

/**
 * Hands the screen brightness reply that ScreenLightCommand parsed to its listener; kind is the
 * branch its caller picks.
 */
public final class ScreenLightNotifier implements Runnable {
    public final IScreenLightListener listener;
    public final int kind;
    public final EScreenLight status;
    public final ScreenSetting setting;

    public ScreenLightNotifier(IScreenLightListener listener, int kind, EScreenLight status, ScreenSetting setting) {
        this.listener = listener;
        this.kind = kind;
        this.status = status;
        this.setting = setting;
    }

    @Override
    public final void run() {
        listener.onScreenLightDataChange(status, setting);
    }
}
