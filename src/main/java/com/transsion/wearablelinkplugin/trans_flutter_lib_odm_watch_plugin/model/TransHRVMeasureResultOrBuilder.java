/*
 * Read accessors shared by the message and its Builder, so either can be read through one type.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.MessageOrBuilder;

public interface TransHRVMeasureResultOrBuilder extends MessageOrBuilder {
    int getMeasureHRV();

    TransCommonMeasureState getMeasureState();

    int getMeasureStateValue();
}
