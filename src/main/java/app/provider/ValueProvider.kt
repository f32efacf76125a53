/*
 * Supplies a MultiItemEntity on demand; an implementation may return null.
 */
package app.provider

interface ValueProvider{
    fun provide(): MultiItemEntity?
}
