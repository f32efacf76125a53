package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by the message and its builder, so callers can read either one without
 * building first.
 */
public interface TransBloodOxygenMeasureResultOrBuilder extends
        MessageOrBuilder {

    /**
     * @return The enum numeric value on the wire for measureState.
     */
    int getMeasureStateValue();
    /**
     * @return The measureState.
     */
    TransCommonMeasureState getMeasureState();

    /**
     * @return Whether the bloodOxygen field is set.
     */
    boolean hasBloodOxygen();
    /**
     * @return The bloodOxygen.
     */
    TransBloodOxygen getBloodOxygen();

    /**
     * Like getBloodOxygen, never null when unset.
     */
    TransBloodOxygenOrBuilder getBloodOxygenOrBuilder();
}
