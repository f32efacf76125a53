/*
 * Attach and detach callbacks for an Activity, with a separate detach and reattach pair used
 * around configuration changes.
 */
package plugin.activity;

import annotation.NonNull;

public interface ActivityAwareListener {
    void onAttachedToActivity(@NonNull ActivityBinding binding);

    void onDetachedFromActivity();

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(@NonNull ActivityBinding binding);
}
