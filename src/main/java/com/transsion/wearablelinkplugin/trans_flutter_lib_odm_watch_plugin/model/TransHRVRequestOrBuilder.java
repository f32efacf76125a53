/*
 * Read accessors for queryTime shared by TransHRVRequest and its Builder.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.MessageOrBuilder;

public interface TransHRVRequestOrBuilder extends MessageOrBuilder {

    TransCommonQueryTime getQueryTime();

    int getQueryTimeValue();
}
