/*
 * Failure callback that casts its argument to Exception and calls startSoftAp2 with the stored
 * flag, logging nothing.
 */
package ixvilia

import hotspot.ObrevoHotspotManager

class HotspotRetryHandler(
    private val manager: ObrevoHotspotManager,
    private val enableFlag: Boolean
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        p1 as Exception
        manager.startSoftAp2(enableFlag)
        return Unit
    }
}
