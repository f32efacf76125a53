/*
 * Receives shortcut-switch settings and data as raw byte arrays.
 */
package app.ble.callback;

/**
 * 快捷开关回调
 */
public interface ShortcutSwitchListener {
    void onShortcutSwitch(boolean isDevice, byte[] data);
    void onShortcutData(boolean isDevice, byte[] data);
}
