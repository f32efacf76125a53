/*
 * Read accessors shared by the message and its Builder: raw state number, state enum and heart
 * rate.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.MessageOrBuilder;

public interface TransHeartRateMeasureResultOrBuilder extends
    MessageOrBuilder {

  int getMeasureStateValue();
  TransCommonMeasureState getMeasureState();

  int getMeasureHeartRate();
}
