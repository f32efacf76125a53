/*
 * Read-only getters for the four int32 fields, shared by the message and its Builder.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.MessageOrBuilder;

public interface TransStoreRealtimeDataOrBuilder extends MessageOrBuilder {
    int getCadence();

    int getHeartRate();

    int getLatitude();

    int getLongitude();
}
