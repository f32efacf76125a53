/*
 * ViewModel holding two private HashMaps keyed by Any, one named for sticky entries, kept for the
 * owner's lifetime.
 */
package com.evnonix.eventbus.core

import androidx.lifecycle.ViewModel
import java.util.HashMap

class EventViewModel : ViewModel() {

    private val map = HashMap<Any, Any>()
    private val stickyMap = HashMap<Any, Any>()
}
