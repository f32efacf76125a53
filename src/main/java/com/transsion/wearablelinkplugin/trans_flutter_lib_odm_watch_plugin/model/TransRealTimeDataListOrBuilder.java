/*
 * Read-only accessors shared by the TransRealTimeDataList message and its builder for one repeated
 * field, StoreRealtimeData (field 1), whose entries are TransStoreRealtimeData messages.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Entries can be read as built messages, through the list, count and indexed getters, or as
 * TransStoreRealtimeDataOrBuilder views. The views let callers read an entry whether it is held as
 * a finished message or as a nested builder.
 */
public interface TransRealTimeDataListOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRealTimeDataList)
    MessageOrBuilder {

  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransStoreRealtimeData StoreRealtimeData = 1;</code>
   */
  List<TransStoreRealtimeData> 
      getStoreRealtimeDataList();
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransStoreRealtimeData StoreRealtimeData = 1;</code>
   */
  TransStoreRealtimeData getStoreRealtimeData(int index);
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransStoreRealtimeData StoreRealtimeData = 1;</code>
   */
  int getStoreRealtimeDataCount();
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransStoreRealtimeData StoreRealtimeData = 1;</code>
   */
  List<? extends TransStoreRealtimeDataOrBuilder> 
      getStoreRealtimeDataOrBuilderList();
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransStoreRealtimeData StoreRealtimeData = 1;</code>
   */
  TransStoreRealtimeDataOrBuilder getStoreRealtimeDataOrBuilder(
      int index);
}
