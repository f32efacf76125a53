package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only accessors shared by the message and its Builder, so code that only reads can accept
 * either.
 */
public interface TransPressureMeasureResultOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPressureMeasureResult)
    MessageOrBuilder {

  /**
   * <pre>
   * 测量状态
   * </pre>
   *
   * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonMeasureState measureState = 1;</code>
   * @return The enum numeric value on the wire for measureState.
   */
  int getMeasureStateValue();
  /**
   * <pre>
   * 测量状态
   * </pre>
   *
   * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonMeasureState measureState = 1;</code>
   * @return The measureState.
   */
  TransCommonMeasureState getMeasureState();

  /**
   * <pre>
   * 压力值
   * </pre>
   *
   * <code>int32 pressure = 2;</code>
   * @return The pressure.
   */
  int getPressure();
}
