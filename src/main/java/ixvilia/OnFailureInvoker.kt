/*
 * Calls the manager's onFailure callback with code 102 if one is set, and otherwise does nothing.
 */
package ixvilia

import hotspot.ObrevoHotspotManager

class OnFailureInvoker(
    private val manager: ObrevoHotspotManager
) : () -> Any? {

    override fun invoke(): Any? {
        manager.onFailure?.invoke(102)
        return Unit
    }
}
