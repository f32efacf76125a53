package account.network;

import android.content.Context;
import android.provider.Settings;

/** Named by AccountApiCallback.applyKey for the device id that apply-key sends. */
public final class CancelClickListener {
    public static String notifyCharacteristics(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
