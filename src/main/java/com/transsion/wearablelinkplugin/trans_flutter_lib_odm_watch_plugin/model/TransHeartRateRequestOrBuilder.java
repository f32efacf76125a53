package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read side shared by the message and its builder, so code can read queryTime and index from
 * either one without building first.
 */
public interface TransHeartRateRequestOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHeartRateRequest)
        MessageOrBuilder {

    /**
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime queryTime = 1;</code>
     * @return The enum numeric value on the wire for queryTime.
     */
    int getQueryTimeValue();
    /**
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime queryTime = 1;</code>
     * @return The queryTime.
     */
    com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime getQueryTime();

    /**
     * <code>int32 index = 2;</code>
     * @return The index.
     */
    int getIndex();
}
