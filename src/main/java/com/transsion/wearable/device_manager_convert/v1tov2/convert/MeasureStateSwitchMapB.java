/*
 * Holds a static table that maps TransCommonMeasureState ordinals to the case numbers 1 to 9,
 * filled when the class first loads. ON_CHARGING is numbered last, as 9. This order differs from
 * MeasureStateOrderSwitchMap and is the same as MeasureStateSwitchMapC and D. Each assignment is
 * in its own try block, so a constant missing at run time leaves a 0 slot instead of failing class
 * loading.
 */
package com.transsion.wearable.device_manager_convert.v1tov2.convert;

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonMeasureState;

public final class MeasureStateSwitchMapB {
    public static final int[] $SwitchMap$com$transsion$wearablelinkplugin$trans_flutter_lib_odm_watch_plugin$model$TransCommonMeasureState;

    static {
        // Example: ON_MEASURE_STATE_ERROR reads 5 and ON_CHARGING reads 9. Ordinals of constants
        // not listed below stay at the default 0.
        int[] map = new int[TransCommonMeasureState.values().length];
        try {
            map[TransCommonMeasureState.ON_MEASURING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransCommonMeasureState.ON_MEASURE_COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransCommonMeasureState.ON_MEASURE_BUSY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransCommonMeasureState.ON_MEASURE_LOW_BATTERY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransCommonMeasureState.ON_MEASURE_STATE_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransCommonMeasureState.ON_MEASURE_NOT_WORN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransCommonMeasureState.ON_MEASURE_STATE_UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransCommonMeasureState.UNRECOGNIZED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransCommonMeasureState.ON_CHARGING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // The table is published to the field only after all nine writes, so no caller sees it
        // half filled.
        $SwitchMap$com$transsion$wearablelinkplugin$trans_flutter_lib_odm_watch_plugin$model$TransCommonMeasureState = map;
    }
}
