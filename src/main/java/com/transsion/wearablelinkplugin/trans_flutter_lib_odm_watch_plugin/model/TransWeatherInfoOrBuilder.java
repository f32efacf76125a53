package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view implemented by both TransWeatherInfo and its Builder, so code that only reads can
 * take either one. getCity and getCityBytes return the same UTF-8 text in two forms.
 * getWeatherIdValue keeps codes that getWeatherId reports as UNRECOGNIZED.
 */
public interface TransWeatherInfoOrBuilder
        extends
        // @@protoc_insertion_point(interface_extends:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo)
        MessageOrBuilder {

    /**
     * <code>string city = 1;</code>
     * @return The city.
     */
    String getCity();
    /**
     * <code>string city = 1;</code>
     * @return The bytes for city.
     */
    ByteString
    getCityBytes();

    /**
     * <code>sint32 temp = 2;</code>
     * @return The temp.
     */
    int getTemp();

    /**
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherId weatherId = 3;</code>
     * @return The enum numeric value on the wire for weatherId.
     */
    int getWeatherIdValue();
    /**
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherId weatherId = 3;</code>
     * @return The weatherId.
     */
    TransWeatherId getWeatherId();

    /**
     * <code>sint32 lowTemperature = 4;</code>
     * @return The lowTemperature.
     */
    int getLowTemperature();

    /**
     * <code>sint32 highTemperature = 5;</code>
     * @return The highTemperature.
     */
    int getHighTemperature();
}
