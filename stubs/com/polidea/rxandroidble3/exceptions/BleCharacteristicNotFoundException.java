// Stands in for RxAndroidBle 3's BleCharacteristicNotFoundException (not served): a characteristic
// the watch's services don't have.
package com.polidea.rxandroidble3.exceptions;

import java.util.UUID;

public class BleCharacteristicNotFoundException extends BleException {
    public BleCharacteristicNotFoundException(UUID charactersisticUUID) {
        super("Characteristic not found with UUID " + charactersisticUUID);
    }
}
