package com.transsion.healthlife.view

import androidx.fragment.app.Fragment
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.plugin.common.MethodChannel

/**
     * Implementation of MethodChannel.Result that allows us to capture
     * the result of a MethodChannel call.
     */
    class FrameworkBackResult(private val activity: MainActivity) : MethodChannel.Result {
        /**
         * Handles a successful result.
         */
        override fun success(o: Any?) {
            // The fragment may be absent or of another type; both cases are checked below.
            val flutterFragment: Fragment? =
                activity.supportFragmentManager
                    .findFragmentByTag(FlutterFragmentActivity.TAG_FLUTTER_FRAGMENT)

            // Only a Boolean result with a FlutterFragment present changes back handling. A null
            // result, a non-Boolean result, an error or notImplemented leaves it unchanged.
            if (o is Boolean && flutterFragment is FlutterFragment) {
                val isHandled = o as Boolean
                flutterFragment.setFrameworkHandlesBack(isHandled)
            }
        }

        /**
         * Handles an error.
         */
        override fun error(errorCode: String, s1: String?, o: Any?) {
            // No-op
        }

        /**
         * Method call has not been implemented.
         */
        override fun notImplemented() {
            // No-op
        }
    }
