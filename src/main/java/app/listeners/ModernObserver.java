/*
 * Extends BaseObserver without declaring any methods or constants.
 */
package app.listeners;

public interface ModernObserver extends BaseObserver {
}
