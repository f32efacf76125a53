/*
 * Declares read-only access to a repeated field, dailyBloodOxygenData (field 1), whose entries are
 * TransDailyBloodOxygen messages, so code can read them through one type whether it holds a built
 * message or a builder.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * The indexed getters take a position from 0 to getDailyBloodOxygenDataCount() - 1. The OrBuilder
 * forms return each entry as TransDailyBloodOxygenOrBuilder, so a caller holding a builder can
 * read entries in the same way.
 */
public interface TransMultiDayBloodOxygenOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMultiDayBloodOxygen)
    MessageOrBuilder {

  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDailyBloodOxygen dailyBloodOxygenData = 1;</code>
   */
  List<TransDailyBloodOxygen> 
      getDailyBloodOxygenDataList();
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDailyBloodOxygen dailyBloodOxygenData = 1;</code>
   */
  TransDailyBloodOxygen getDailyBloodOxygenData(int index);
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDailyBloodOxygen dailyBloodOxygenData = 1;</code>
   */
  int getDailyBloodOxygenDataCount();
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDailyBloodOxygen dailyBloodOxygenData = 1;</code>
   */
  List<? extends TransDailyBloodOxygenOrBuilder> 
      getDailyBloodOxygenDataOrBuilderList();
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDailyBloodOxygen dailyBloodOxygenData = 1;</code>
   */
  TransDailyBloodOxygenOrBuilder getDailyBloodOxygenDataOrBuilder(
      int index);
}
