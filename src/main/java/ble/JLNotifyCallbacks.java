package ble;

import java.util.UUID;

/**
 * Receives the JieLi data channel's notifications and the result code of opening it.
 */
public interface JLNotifyCallbacks {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
