/*
 * Read accessors shared by the sleep message and its Builder, so callers can read either one.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.MessageOrBuilder;

public interface TransSleepDataOrBuilder extends MessageOrBuilder {
    int getEndTime();

    int getStartTime();

    SleepState getState();

    int getStateValue();

    int getTotalTime();
}
