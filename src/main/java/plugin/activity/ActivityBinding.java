/*
 * Gives a component the current Activity and lets it add and remove Flutter PluginRegistry
 * listeners for activity results and permission-request results. Each add method has a matching
 * remove method that takes the same listener type.
 */
package plugin.activity;

import android.app.Activity;

import io.flutter.plugin.common.PluginRegistry;

import annotation.NonNull;

public interface ActivityBinding {
    void addActivityResultListener(@NonNull PluginRegistry.ActivityResultListener listener);

    void addRequestPermissionsResultListener(@NonNull PluginRegistry.RequestPermissionsResultListener listener);

    @NonNull
    Activity getActivity();

    void removeActivityResultListener(@NonNull PluginRegistry.ActivityResultListener listener);

    void removeRequestPermissionsResultListener(@NonNull PluginRegistry.RequestPermissionsResultListener listener);

    /**
     * Hooks that run before and after a configuration change.
     */
    interface ConfigChangeCallbacks {
        void onAfterConfigChange();

        void onBeforeConfigChange();
    }
}
