/*
 * Wraps a WifiConnectedInvoker as a no-argument function that returns Unit whatever its result.
 */
package ixvilia

class WifiConnectedDelegate(
    function: WifiConnectedInvoker
) : () -> Any? {

    private val function: () -> Any? = function

    override fun invoke(): Any? {
        function.invoke()
        return Unit
    }
}
