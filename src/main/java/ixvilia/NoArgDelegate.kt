/*
 * Wraps an OnSuccessRelay as a no-argument function, discards its result and returns Unit.
 */
package ixvilia

class NoArgDelegate(
    function: OnSuccessRelay
) : () -> Any? {

    private val function: () -> Any? = function

    override fun invoke(): Any? {
        function.invoke()
        return Unit
    }
}
