/*
 * Exposes one read-only string value that implementations use as their key.
 */
package app.key

interface KeyProvider {
    val value: String
}
