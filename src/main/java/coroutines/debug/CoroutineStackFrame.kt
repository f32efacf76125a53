/*
 * Chains frames: each points to its caller, and null ends the chain.
 */
package coroutines.debug

public interface CoroutineStackFrame {
    public val callerFrame: CoroutineStackFrame?
    public val stackTraceElement: StackTraceElement?
}
