/*
 * Holds the fixed UUIDs used to find a Bluetooth LE service, its characteristics and the
 * descriptor that switches notifications. The class has only static final fields, and each string
 * is parsed by UUID.fromString when the class loads, so a malformed literal would throw
 * IllegalArgumentException on first use of any constant.
 */
package com.lormeza.syncservice.ble.uuid;

import java.util.UUID;

/**
 * BLE service, characteristic and descriptor UUIDs.
 */
public final class BleUuids {

    /**
     * Values shaped 0000xxxx-0000-1000-8000-00805f9b34fb place a 16-bit short UUID on the
     * Bluetooth base UUID, so only the first group differs between them.
     */
    public static final UUID SERVICE_7AD0 = UUID.fromString("00007ad0-0000-1000-8000-00805f9b34fb");

    public static final UUID CHAR_7AD4 = UUID.fromString("00007ad4-0000-1000-8000-00805f9b34fb");

    public static final UUID CHAR_7AD3 = UUID.fromString("00007ad3-0000-1000-8000-00805f9b34fb");

    public static final UUID CHAR_7AD6 = UUID.fromString("00007ad6-0000-1000-8000-00805f9b34fb");

    public static final UUID CHAR_7AD5 = UUID.fromString("00007ad5-0000-1000-8000-00805f9b34fb");

    /**
     * Client Characteristic Configuration Descriptor UUID.
     * Used to enable/disable notifications or indications for a characteristic.
     */
    public static final UUID CLIENT_CONFIG_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * These three share every group but the first and are full 128-bit values rather than
     * base-UUID short forms.
     */
    public static final UUID CHAR_E49A25F8 = UUID.fromString("e49a25f8-f69a-11e8-8eb2-f2801f1b9fd1");

    public static final UUID CHAR_E49A28E1 = UUID.fromString("e49a28e1-f69a-11e8-8eb2-f2801f1b9fd1");

    public static final UUID CHAR_E49A25E0 = UUID.fromString("e49a25e0-f69a-11e8-8eb2-f2801f1b9fd1");

    public static final UUID SERVICE_FFD0 = UUID.fromString("0000ffd0-0000-1000-8000-00805f9b34fb");

    public static final UUID CHAR_FFD2 = UUID.fromString("0000ffd2-0000-1000-8000-00805f9b34fb");

    /**
     * These three and SERVICE_1120A0 share the same trailing groups and differ only in their first
     * group.
     */
    public static final UUID CHAR_1120A1 = UUID.fromString("001120a1-2233-4455-6677-889912345678");

    public static final UUID CHAR_1120A2 = UUID.fromString("001120a2-2233-4455-6677-889912345678");

    public static final UUID CHAR_1120A3 = UUID.fromString("001120a3-2233-4455-6677-889912345678");

    public static final UUID SERVICE_1120A0 = UUID.fromString("001120a0-2233-4455-6677-889912345678");
}
