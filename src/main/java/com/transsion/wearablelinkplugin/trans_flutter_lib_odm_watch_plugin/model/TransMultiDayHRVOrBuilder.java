/*
 * Declares read-only access to a repeated field, dailyHRVData (field 1), whose entries are
 * TransDailyHRV messages, so callers can read them through one type whether they hold a built
 * message or a builder.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * The indexed getters take a position from 0 to getDailyHRVDataCount() - 1. The OrBuilder forms
 * return each entry as TransDailyHRVOrBuilder.
 */
public interface TransMultiDayHRVOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMultiDayHRV)
    MessageOrBuilder {

  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDailyHRV dailyHRVData = 1;</code>
   */
  List<TransDailyHRV> 
      getDailyHRVDataList();
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDailyHRV dailyHRVData = 1;</code>
   */
  TransDailyHRV getDailyHRVData(int index);
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDailyHRV dailyHRVData = 1;</code>
   */
  int getDailyHRVDataCount();
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDailyHRV dailyHRVData = 1;</code>
   */
  List<? extends TransDailyHRVOrBuilder> 
      getDailyHRVDataOrBuilderList();
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDailyHRV dailyHRVData = 1;</code>
   */
  TransDailyHRVOrBuilder getDailyHRVDataOrBuilder(
      int index);
}
