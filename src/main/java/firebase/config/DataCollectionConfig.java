/*
 * Decides once, in the constructor, whether data collection is enabled by default. It reads a
 * named preferences file in device-protected storage first, falls back to the app manifest's
 * meta-data, and otherwise defaults to enabled. The result is stored as a final field next to the
 * callback.
 */
package firebase.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.firebase.ConfigCallback;

public final class DataCollectionConfig {
    public final ConfigCallback callback;
    public final boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String name, ConfigCallback callback) {
        // Device-protected storage can be read before the user unlocks the device, so the flag is
        // available during direct boot.
        Context deviceProtectedContext = androidx.core.content.ContextCompat.createDeviceProtectedStorageContext(context);
        SharedPreferences sharedPreferences = deviceProtectedContext.getSharedPreferences("com.google.firebase.common.prefs:" + name, 0);
        this.callback = callback;
        // contains is checked first because getBoolean's default of true cannot tell a stored true
        // from a missing key. A stored false gives false whatever the manifest says, and with no
        // stored key a manifest false gives false.
        this.dataCollectionEnabled = sharedPreferences.contains("firebase_data_collection_default_enabled")
            ? sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true)
            : readManifestMetadata(deviceProtectedContext);
    }

    // Falls back to the manifest meta-data flag; enabled unless it says otherwise.
    private static boolean readManifestMetadata(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                // metaData is null when the manifest declares none, so each step is checked before
                // the key is read.
                if (applicationInfo != null && applicationInfo.metaData != null
                        && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // A missing package manager or a NameNotFoundException also yields true.
        return true;
    }
}
