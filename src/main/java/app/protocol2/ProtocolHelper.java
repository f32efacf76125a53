/*
 * Holds only a lazily created shared instance returned by getInstance.
 */
package app.protocol2;

public final class ProtocolHelper {

    public static ProtocolHelper instance;
    public static ProtocolHelper getInstance() {
        if (instance == null) {
            instance = new ProtocolHelper();
        }
        return instance;
    }

}
