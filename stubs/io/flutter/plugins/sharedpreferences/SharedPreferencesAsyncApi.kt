// Stand-in for the Flutter plugin shared_preferences_android's generated asynchronous host API
// (io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi, not served and not rebuilt); only what the app
// calls: b stores a boolean under a key.
package io.flutter.plugins.sharedpreferences

interface SharedPreferencesAsyncApi {
    fun b(key: String, value: Boolean, options: SharedPreferencesPigeonOptions)

    companion object
}
