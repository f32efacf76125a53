/*
 * Read accessors for the six int32 reminder fields, shared by the message and its Builder.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.MessageOrBuilder;

public interface TransSedentaryRemindInfoOrBuilder extends MessageOrBuilder {

  int getPeriod();

  int getSteps();

  int getStartHour();

  int getStartMinute();

  int getEndHour();

  int getEndMinute();
}
