/*
 * Holds a static table that maps TransConnectStateValue ordinals to the case numbers 1 to 5. The
 * table is built once when the class loads, so a switch can branch on small fixed integers. Each
 * entry is set in its own try block. If a constant is missing at run time, the NoSuchFieldError is
 * swallowed and that slot stays 0, which matches no case.
 */
package com.transsion.wearable.device_manager_convert.v1tov2.convert;

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.NotifyConnect;

public final class ConnectStateSwitchMap {
    public static final int[] $SwitchMap$com$transsion$wearablelinkplugin$trans_flutter_lib_odm_watch_plugin$model$NotifyConnect$TransConnectStateValue;

    static {
        // The array is sized from values(), so every ordinal has a slot. Any constant not listed
        // below reads 0.
        int[] map = new int[NotifyConnect.TransConnectStateValue.values().length];
        try {
            map[NotifyConnect.TransConnectStateValue.DISCONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotifyConnect.TransConnectStateValue.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotifyConnect.TransConnectStateValue.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotifyConnect.TransConnectStateValue.DISCONNECTING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotifyConnect.TransConnectStateValue.UNRECOGNIZED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$transsion$wearablelinkplugin$trans_flutter_lib_odm_watch_plugin$model$NotifyConnect$TransConnectStateValue = map;
    }
}
