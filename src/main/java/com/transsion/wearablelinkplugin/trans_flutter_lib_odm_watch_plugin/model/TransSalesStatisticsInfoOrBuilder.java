/*
 * Read accessors shared by a message and its builder: model, serial and firmware version as String
 * or ByteString, and device type as enum or raw number.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface TransSalesStatisticsInfoOrBuilder extends MessageOrBuilder {

  String getDeviceModel();
  ByteString getDeviceModelBytes();

  String getDeviceSn();
  ByteString getDeviceSnBytes();

  int getDeviceTypeValue();
  TransWatchDeviceType getDeviceType();

  String getFirmwareVersion();
  ByteString getFirmwareVersionBytes();
}
