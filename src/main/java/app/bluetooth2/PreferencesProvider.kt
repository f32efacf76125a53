package app.bluetooth2

import android.content.SharedPreferences
import androidx.annotation.RestrictTo

/** An interface for accessing SharedPreferences.  */
@RestrictTo
interface PreferencesProvider {
    /** @return SharedPreferences to use for persistent storage.
     */
    val preferences: SharedPreferences
}
