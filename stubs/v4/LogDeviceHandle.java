// Stand-in for the device handle of the watch chip vendor's device-log SDK (shrunk name
// v4.LogDeviceHandle): the link the log manager reads through; it keeps the characteristic UUIDs
// it is given and the listener it is handed; with no watch, prepare() connects to nothing and
// release() has nothing to close.
package v4;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LogDeviceHandle {
    protected final Map<String, UUID> uuidMap = new HashMap<>();
    protected gatt.GattConnectHelper.GattCallback listener;

    public void setListener(gatt.GattConnectHelper.GattCallback listener) {
        this.listener = listener;
    }

    public void prepare() {
    }

    public void release() {
    }

    public void setUuidMap(Map<String, UUID> map) {
        uuidMap.clear();
        if (map != null) {
            uuidMap.putAll(map);
        }
    }
}
