/*
 * Opt-in marker: code that uses an API annotated with it must opt in, or the compiler reports it,
 * as an error by default.
 */
package markers

@RequiresOptIn
annotation class UnstableApi
