package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.MessageOrBuilder;

/**
 * This is the read side shared by the message and its builder, so fields can be read from either
 * without building. Unset fields read as 0.
 */
public interface TransMenstrualElementsOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMenstrualElements)
    MessageOrBuilder {

  /**
   * <code>int32 MenstrualPeriod = 1;</code>
   * @return The menstrualPeriod.
   */
  int getMenstrualPeriod();

  /**
   * <code>int32 DurationOfMenstrualPeriod = 2;</code>
   * @return The durationOfMenstrualPeriod.
   */
  int getDurationOfMenstrualPeriod();

  /**
   * <code>int32 LengthOfMenstrualCycle = 3;</code>
   * @return The lengthOfMenstrualCycle.
   */
  int getLengthOfMenstrualCycle();
}
