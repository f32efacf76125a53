// Stand-in for com.caltenex.ble.conn.listener.CRPBatterySavingChangeListener of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.listener;

public interface CRPBatterySavingChangeListener {
    void onBatterSaving(boolean isSaving);
}
