/*
 * Exposes a value of type T and whether it has been initialized.
 */
package core

interface LazyValue<T> {
    val value: T

    val isInitialized: Boolean
}
