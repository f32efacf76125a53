/*
 * Adds no members to BaseListener; implementers satisfy BaseListener alone.
 */
package app.listeners;

public interface LegacyListener extends BaseListener {
}
