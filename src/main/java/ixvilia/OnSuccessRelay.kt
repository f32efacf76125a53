/*
 * Calls the manager's onSuccess callback if it is set; a null callback is skipped.
 */
package ixvilia

import hotspot.ObrevoHotspotManager

class OnSuccessRelay(
    private val manager: ObrevoHotspotManager
) : () -> Any? {

    override fun invoke(): Any? {
        manager.onSuccess?.invoke()
        return Unit
    }
}
