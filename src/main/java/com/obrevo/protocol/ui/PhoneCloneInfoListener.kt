/*
 * Function-typed callback for PhoneCloneInfo. It logs the object when logLevel is at least 3, and
 * replaces the TextView text with its string form on the UI thread. It then calls
 * BleEventReporter.report().
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView

import androidx.sqlite.db.framework.CommonConstant

import events.BleEventReporter

import model.PhoneCloneInfo

class PhoneCloneInfoListener(private val activity: ObrevoMainActivity, private val view: TextView) : (PhoneCloneInfo) -> Unit {
    
    companion object {
        private fun showPhoneCloneInfo(textView: TextView, phoneCloneInfo: PhoneCloneInfo) {
             textView.text = "扫描到了phoneCloneInfo is : $phoneCloneInfo"
        }
    }
    
    override fun invoke(p1: PhoneCloneInfo) {
        handlePhoneCloneInfo(p1)
    }
    
    fun handlePhoneCloneInfo(phoneCloneInfo: PhoneCloneInfo) {
        
        if (CommonConstant.logLevel >= 3) {
            val message = "扫描到了phoneCloneInfo is : $phoneCloneInfo"
            Log.i("obrevoBLE", message)
        }
  
        activity.runOnUiThread { showPhoneCloneInfo(view, phoneCloneInfo) }
        // report() runs on the calling thread right after the UI update is only posted, so it can
        // run before the view text has changed.
        BleEventReporter.report()
    }
}
