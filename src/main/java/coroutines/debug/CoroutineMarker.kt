/*
 * Declares an internal marker interface with no members.
 */
package coroutines.debug

internal interface CoroutineMarker
