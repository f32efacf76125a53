/*
 * Builds a fake "_COROUTINE.<name>" frame from the file and line of the exception's top frame; an
 * empty stack trace throws.
 */
package coroutines

internal fun createCoroutineFrame(coroutineName: String, exception: Exception): StackTraceElement {
    val stack = exception.stackTrace
    return StackTraceElement("_COROUTINE.$coroutineName", "_", stack[0].fileName, stack[0].lineNumber)
}
