// Stand-in for com.inuker.bluetooth.library.a_2, the shrunk Bluetooth client of the BLE library under the watch
// vendor SDK (not available here). The protocol handlers only pass it on; there is no watch to write to.
package com.inuker.bluetooth.library;

public class a_2 {
}
