/*
 * Maps a raw sport type code to an app sport mode, folding several codes into 0, 1, 2, 7 or 14.
 */
package com.transsion.devices.watchcrp

import com.transsion.common.global.Contants

object TypeConvert : Function1<Int, Int>
{
    override fun invoke(p1: Int): Int {
        var pResult = 0
        pResult =  if (p1 == 0 || p1 == 25 || p1 == 26) {
            0
        } else if (p1 == 1 || p1 == 27 || p1 == 20) {
            1
        } else if (p1 == 17 || p1 == 2) {
            2
        } else if (p1 in 80..87) {
            14
        } else if (p1 == 7 || p1 == 44 || p1 == 46 || p1 == 49){
            7
        } else{
            // Other codes pass through unchanged when supportedSportModes lists them, and any
            // unlisted code gives -1.
            if(p1 in Contants.SportModes.supportedSportModes)
                p1
            else{
                //is unknown sport type
                -1
            }
        }
        return pResult
    }
}
