package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by the message and its builder. getGenderValue keeps raw numbers that getGender
 * reports as UNRECOGNIZED.
 */
public interface
    TransSyncUserInfoOrBuilder extends MessageOrBuilder {

    /**
     * <code>double weight = 1;</code>
     * @return The weight.
     */
    double getWeight();

    /**
     * <code>int32 height = 2;</code>
     * @return The height.
     */
    int getHeight();

    /**
     * <code>Gender gender = 3;</code>
     * @return The enum numeric value on the wire for gender.
     */
    int getGenderValue();
    /**
     * <code>Gender gender = 3;</code>
     * @return The gender.
     */
    Gender getGender();

    /**
     * <code>int32 age = 4;</code>
     * @return The age.
     */
    int getAge();
}
