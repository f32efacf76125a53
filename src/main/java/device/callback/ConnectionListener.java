/*
 * Abstract listener told, as a boolean, whether the connection is now up.
 */
package device.callback;

public abstract class ConnectionListener {
    public abstract void onConnectionStateChange(boolean connected);
}
