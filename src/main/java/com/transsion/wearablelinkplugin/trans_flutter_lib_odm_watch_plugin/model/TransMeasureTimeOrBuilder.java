package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.MessageOrBuilder;

/**
 * Implemented by both the message and its Builder, so read-only code can take either one and read
 * the four fields.
 */
public interface TransMeasureTimeOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMeasureTime)
        MessageOrBuilder {

    /**
     * <code>int32 bloodOxygenTime = 1;</code>
     * @return The bloodOxygenTime.
     */
    int getBloodOxygenTime();

    /**
     * <code>int32 heartRateTime = 2;</code>
     * @return The heartRateTime.
     */
    int getHeartRateTime();

    /**
     * <code>int32 hrvTime = 3;</code>
     * @return The hrvTime.
     */
    int getHrvTime();

    /**
     * <code>int32 pressureTime = 4;</code>
     * @return The pressureTime.
     */
    int getPressureTime();
}
