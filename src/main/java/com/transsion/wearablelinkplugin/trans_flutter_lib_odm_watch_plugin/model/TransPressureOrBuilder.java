/*
 * Read-only view of a pressure record: an interval time, a packed byte list, and a time.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface TransPressureOrBuilder extends
    MessageOrBuilder {

  int getIntervalTime();

  ByteString getPressuerList();

  int getTime();
}
