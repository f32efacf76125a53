// Stand-in for the Flutter plugin shared_preferences_android's generated options of a call
// (io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions, not served): the app reads none of them.
package io.flutter.plugins.sharedpreferences

class SharedPreferencesPigeonOptions
