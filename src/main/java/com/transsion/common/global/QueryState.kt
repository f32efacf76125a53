/*
 * Stores and reads boolean flags by key through DataStoreUtil, using the application from
 * AppContextHolder. saveState returns at once and writes on an IO coroutine, so a readState right
 * after it may still see the old value.
 */
package com.transsion.common.global

import android.app.Application
import com.transsion.baselib.utils.DataStoreUtil
import et.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QueryState {

    companion object {
        private val mApplication: Application
            get() = AppContextHolder.sApplication

        fun saveState(type: String, state: Boolean) {
            CoroutineScope(Dispatchers.IO).launch {
                DataStoreUtil.input(mApplication, type, state)
            }
        }

        suspend fun readState(type: String): Any {
            // The third argument is true only for the key "lifting_bright_state".
            return DataStoreUtil.output(mApplication, type, type == "lifting_bright_state")
        }
    }
}
