package app.watch;

/**
 * Base of the dial callbacks.
 */
public interface WatchCallbackBase {
}
