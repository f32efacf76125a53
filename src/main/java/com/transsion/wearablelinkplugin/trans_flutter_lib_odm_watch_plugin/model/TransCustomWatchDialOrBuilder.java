package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Implemented by both the message and its Builder, so read-only code can accept either. Getters
 * return defaults, never null, for unset fields.
 */
public interface TransCustomWatchDialOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCustomWatchDial)
        MessageOrBuilder {

    /**
     * <pre>
     * 表盘布局信息
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayout dial_layout = 1;</code>
     *
     * @return Whether the dialLayout field is set.
     */
    boolean hasDialLayout();

    /**
     * <pre>
     * 表盘布局信息
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayout dial_layout = 1;</code>
     *
     * @return The dialLayout.
     */
    TransDialLayout getDialLayout();

    /**
     * <pre>
     * 表盘布局信息
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayout dial_layout = 1;</code>
     */
    TransDialLayoutOrBuilder getDialLayoutOrBuilder();

    /**
     * <code>string file_path = 2;</code>
     *
     * @return The filePath.
     */
    String getFilePath();

    /**
     * <code>string file_path = 2;</code>
     *
     * @return The bytes for filePath.
     */
    ByteString
    getFilePathBytes();
}
