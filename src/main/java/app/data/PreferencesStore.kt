/*
 * Gives PreferencesProvider the app-private SharedPreferences file "fc_internal_storage", opened
 * once when the store is built.
 */
package app.data

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.bluetooth2.PreferencesProvider

class PreferencesStore(context: Application) :
    PreferencesProvider {

    override val preferences: SharedPreferences =
        context.getSharedPreferences("fc_internal_storage", Context.MODE_PRIVATE)

}
