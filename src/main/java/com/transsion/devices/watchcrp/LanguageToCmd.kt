/*
 * Turns a language code into a value from the connection's dataCache, and keeps it only if
 * watchFaceIds contains that value.
 */
package com.transsion.devices.watchcrp

import java.util.Locale

class LanguageToCmd(private val connection: CrpWatchConnection): Function1<String, Int>{
    override fun invoke(p1: String): Int {
        var pResult = 0
        pResult = if(p1 == "zh"){
            // For "zh", a TW or HK default locale reads the "zh-TW" entry instead; a missing entry
            // gives 0.
            if(Locale.getDefault().country == "TW" || Locale.getDefault().country == "HK"){
                connection.dataCache["zh-TW"] ?: 0
            }else{
                connection.dataCache[p1] ?: 0
            }
        }else{
            connection.dataCache[p1] ?: 0
        }

        // A null watchFaceIds also makes the result 0.
        return if(connection.watchFaceIds?.contains(pResult) == true){
            pResult
        }else{
            0
        }
    }
}
