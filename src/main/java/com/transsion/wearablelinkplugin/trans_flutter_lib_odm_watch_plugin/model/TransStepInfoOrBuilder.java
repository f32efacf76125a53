package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read-only accessors shared by TransStepInfo and its Builder, so callers can take either one. On
 * a builder, getStepsDataList freezes the current list as a side effect.
 */
public interface TransStepInfoOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransStepInfo)
        MessageOrBuilder {

    /**
     * <code>int32 date = 1;</code>
     *
     * @return The date.
     */
    int getDate();

    /**
     * <code>repeated int32 stepsData = 2;</code>
     *
     * @param index The index of the element to return.
     * @return The stepsData at the given index.
     */
    int getStepsData(int index);

    /**
     * <code>repeated int32 stepsData = 2;</code>
     *
     * @return A list containing the stepsData.
     */
    List<Integer> getStepsDataList();

    /**
     * <code>repeated int32 stepsData = 2;</code>
     *
     * @return The count of stepsData.
     */
    int getStepsDataCount();

    /**
     * <code>int32 intervalTime = 3;</code>
     *
     * @return The intervalTime.
     */
    int getIntervalTime();
}
