/*
 * Read-only accessors for a repeated collection of TransWeatherInfo entries. Callers can get the
 * entries as a whole list, one at a time by index, as a count, or as TransWeatherInfoOrBuilder
 * views.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface TransWeatherInfoListOrBuilder
        extends
        // @@protoc_insertion_point(interface_extends:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfoList)
        MessageOrBuilder {

    List<TransWeatherInfo>
    getWeatherInfoDataList();

    TransWeatherInfo getWeatherInfoData(int index);

    int getWeatherInfoDataCount();

    List<? extends TransWeatherInfoOrBuilder>
    getWeatherInfoDataOrBuilderList();

    TransWeatherInfoOrBuilder getWeatherInfoDataOrBuilder(
            int index);
}
