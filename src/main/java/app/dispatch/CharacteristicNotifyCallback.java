/*
 * Unpacks a four-element argument array into a typed characteristic change: address, service UUID,
 * characteristic UUID and value bytes. Wrong types or fewer elements throw at the cast or index.
 */
package app.dispatch;

import java.util.UUID;

// onInvoke(address, serviceUuid, characteristicUuid, value)
public abstract class CharacteristicNotifyCallback extends AsyncCallback {
    @Override
    public final String getTag() {
        return CharacteristicNotifyCallback.class.getSimpleName();
    }

    public abstract void onValueChanged(String address, UUID serviceUuid, UUID characteristicUuid, byte[] value);

    @Override
    public final void onInvoke(Object... args) {
        onValueChanged(
                (String) args[0],
                (UUID) args[1],
                (UUID) args[2],
                (byte[]) args[3]
        );
    }
}
