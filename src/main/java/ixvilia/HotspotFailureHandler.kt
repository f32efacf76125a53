/*
 * Failure callback that casts its argument to Exception, so any other type throws, then calls
 * startSoftAp2 with the stored flag and logs the error.
 */
package ixvilia

import app.log.Logu

import hotspot.ObrevoHotspotManager

class HotspotFailureHandler(
    private val manager: ObrevoHotspotManager,
    private val enableFlag: Boolean
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val e = p1 as Exception
        manager.startSoftAp2(enableFlag)
        Logu.d("\u83b7\u53d6\u5f53\u524d\u624b\u673a\u70ed\u70b9ssid \u548c\u5bc6\u7801 \u5931\u8d25 error \uff1a $e")
        return Unit
    }
}
