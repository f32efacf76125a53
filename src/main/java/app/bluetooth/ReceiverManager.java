package app.bluetooth;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;

/**
 * The hub's observer of the process lifecycle, added when the hub initializes.
 */
public final class ReceiverManager {
    public final LifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
    };
}
