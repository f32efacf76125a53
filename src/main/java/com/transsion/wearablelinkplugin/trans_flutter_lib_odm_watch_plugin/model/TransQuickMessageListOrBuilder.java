package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read-only view shared by the message and its builder, so code can read quickMessageData from
 * either without building. Index getters throw for indexes outside 0..count-1.
 */
public interface TransQuickMessageListOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransQuickMessageList)
    MessageOrBuilder {

  /**
   * <code>repeated string quickMessageData = 1;</code>
   * @return A list containing the quickMessageData.
   */
  List<String>
      getQuickMessageDataList();
  /**
   * <code>repeated string quickMessageData = 1;</code>
   * @return The count of quickMessageData.
   */
  int getQuickMessageDataCount();
  /**
   * <code>repeated string quickMessageData = 1;</code>
   * @param index The index of the element to return.
   * @return The quickMessageData at the given index.
   */
  String getQuickMessageData(int index);
  /**
   * <code>repeated string quickMessageData = 1;</code>
   * @param index The index of the value to return.
   * @return The bytes of the quickMessageData at the given index.
   */
  ByteString
      getQuickMessageDataBytes(int index);
}
