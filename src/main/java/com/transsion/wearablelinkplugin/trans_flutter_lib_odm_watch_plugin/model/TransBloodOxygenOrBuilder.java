package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by the message and its builder. Neither field has a presence check.
 */
public interface TransBloodOxygenOrBuilder extends
        MessageOrBuilder {

    /**
     * <pre>
     * 血氧值
     * </pre>
     *
     * @return The bloodOxygen.
     */
    int getBloodOxygen();

    /**
     * <pre>
     * 测量时间
     * </pre>
     *
     * @return The time.
     */
    int getTime();
}
