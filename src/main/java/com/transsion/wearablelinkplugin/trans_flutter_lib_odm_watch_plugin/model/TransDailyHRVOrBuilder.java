package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * This read-only view is shared by the message and its Builder, so callers can read either one
 * through this type.
 */
public interface TransDailyHRVOrBuilder
        extends
        MessageOrBuilder {

    /**
     * <code>int32 date = 1;</code>
     *
     * @return The date.
     */
    int getDate();

    /**
     * <code>int32 intervalTime = 2;</code>
     *
     * @return The intervalTime.
     */
    int getIntervalTime();

    /**
     * Field number 3, raw bytes.
     *
     * @return The HRV list.
     */
    ByteString getHRVList();
}
