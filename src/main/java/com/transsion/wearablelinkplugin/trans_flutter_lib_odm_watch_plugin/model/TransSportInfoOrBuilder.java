package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read accessors shared by the TransSportInfo message and its builder. Each enum field has two
 * getters: the numeric Value getter keeps wire numbers the enum does not know, while the typed
 * getter maps them to UNRECOGNIZED. Heart rate data stays raw bytes.
 */
public interface TransSportInfoOrBuilder extends
    MessageOrBuilder {

  /**
   * 运动类型
   *
   * @return The enum numeric value on the wire for type.
   */
  int getTypeValue();
  /**
   * 运动类型
   *
   * @return The type.
   */
  TransSportType getType();

  /**
   * 运动状态
   *
   * @return The enum numeric value on the wire for state.
   */
  int getStateValue();
  /**
   * 运动状态
   *
   * @return The state.
   */
  TransCommonMeasureState getState();

  /**
   * 运动行为
   *
   * @return The enum numeric value on the wire for sportAction.
   */
  int getSportActionValue();
  /**
   * 运动行为
   *
   * @return The sportAction.
   */
  TransSportAction getSportAction();

  /**
   * 运动起始时间
   *
   * @return The startTime.
   */
  int getStartTime();

  /**
   * 运动结束时间
   *
   * @return The endTime.
   */
  int getEndTime();

  /**
   * 间隔时间
   *
   * @return The gap.
   */
  int getGap();

  /**
   * 有效运动时间
   *
   * @return The validTime.
   */
  int getValidTime();

  /**
   * 运动距离
   *
   * @return The distance.
   */
  int getDistance();

  /**
   * 运动热量
   *
   * @return The calories.
   */
  int getCalories();

  /**
   * 运动步数
   *
   * @return The steps.
   */
  int getSteps();

  /**
   * 心率数据
   *
   * @return The heartRateData.
   */
  ByteString getHeartRateData();
}
