// Stand-in for com.evmero.protocol.ActivityResultListener of the watch vendor SDK (not available here); the base of its contact commands; members as the callers use them.
package com.evmero.protocol;

public abstract class ActivityResultListener extends a_2 {
    @Override
    public void handler(byte[] data) {
    }

    /** The context the SDK was started with. */
    public android.content.Context getMContext() {
        return a_5;
    }

    public void setContact(com.evmero.protocol.model.datas.Contact contact, com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback responseCallback) {
    }

    public void readContact(int index, com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback responseCallback) {
    }

    public void deleteContact(com.evmero.protocol.model.datas.Contact contact, com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback responseCallback) {
    }

    public void deleteContacts(java.util.List<com.evmero.protocol.model.datas.Contact> contactList, com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback responseCallback) {
    }

    public void moveContact(com.evmero.protocol.model.datas.Contact from, com.evmero.protocol.model.datas.Contact to, com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback responseCallback) {
    }

    public void setContacts(java.util.List<com.evmero.protocol.model.datas.Contact> contactList, com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback responseCallback) {
    }

    public void setSosContact(boolean gotoSet, com.evmero.protocol.model.datas.Contact contact, com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback responseCallback) {
    }

    public void setSosCallTimes(int sosTimes, com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback responseCallback) {
    }

    public void readSosCallTimes(com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback responseCallback) {
    }

}
