/*
 * Abstract connection type that adds no members to its superclass.
 */
package app.bluetooth3;

public abstract class BaseConnection extends com.realsil.sdk.core.bluetooth.connection.a_2 {
}
