package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its builder, so code can read these values without knowing
 * which of the two it holds.
 */
public interface TransDrinkWaterRemindTimeOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDrinkWaterRemindTime)
        MessageOrBuilder {

    /**
     * int32 period = 1;
     *
     * @return The period.
     */
    int getPeriod();

    /**
     * int32 startHour = 2;
     *
     * @return The startHour.
     */
    int getStartHour();

    /**
     * int32 startMinute = 3;
     *
     * @return The startMinute.
     */
    int getStartMinute();

    /**
     * int32 endHour = 4;
     *
     * @return The endHour.
     */
    int getEndHour();

    /**
     * int32 endMinute = 5;
     *
     * @return The endMinute.
     */
    int getEndMinute();
}
