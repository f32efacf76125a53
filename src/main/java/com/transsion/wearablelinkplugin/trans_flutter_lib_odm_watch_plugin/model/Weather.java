/*
 * Holds the protobuf file descriptor for weather.proto and the message descriptors and field
 * accessor tables built from it. Everything is set up once, in the static initializer. It checks
 * the protobuf runtime against the gencode version and parses the embedded serialized descriptor
 * against the imported Common descriptor. It then takes the two message descriptors by index and
 * wraps each in a reflective accessor table. getDescriptor only returns the field set there, so it
 * is non-null once the class has loaded.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.RuntimeVersion;

public final class Weather {
  private Weather() {}
  /**
   * The full registry is a subtype of the lite one, so the cast just routes the call to the lite
   * overload below.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * The body is empty because the file declares no extensions, so both overloads leave the
   * registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * These descriptors and accessor tables are assigned exactly once, in the static block below.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWeatherInfo_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWeatherInfo_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWeatherInfoList_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWeatherInfoList_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * This field is not final, but only the static initializer writes it, and that runs before any
   * caller can reach getDescriptor.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Class loading fails with an exception if the protobuf runtime on the classpath is not
    // compatible with the gencode version given here.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 0, "",
      Weather.class.getName());
    // The serialized descriptor is split into concatenated literals and parsed byte for byte, so
    // editing any literal changes or breaks the parsed schema.
    java.lang.String[] descriptorData = {
      "\n\rweather.proto\022Icom.transsion.wearablel" +
      "inkplugin.trans_flutter_lib_odm_watch_pl" +
      "ugin.model\032\014common.proto\"\315\001\n\020TransWeath" +
      "erInfo\022\014\n\004city\030\001 \001(\t\022\014\n\004temp\030\002 \001(\021\022l\n\tw" +
      "eatherId\030\003 \001(\0162Y.com.transsion.wearablel" +
      "inkplugin.trans_flutter_lib_odm_watch_pl" +
      "ugin.model.TransWeatherId\022\026\n\016lowTemperat" +
      "ure\030\004 \001(\021\022\027\n\017highTemperature\030\005 \001(\021\"\214\001\n\024" +
      "TransWeatherInfoList\022t\n\017weatherInfoData\030" +
      "\001 \003(\0132[.com.transsion.wearablelinkplugin" +
      ".trans_flutter_lib_odm_watch_plugin.mode" +
      "l.TransWeatherInfo*\210\004\n\016TransWeatherId\022\030" +
      "\n\024WEATHER_ICON_UNKNOWN\020\000\022\026\n\022WEATHER_ICO" +
      "N_SUNNY\020\001\022\025\n\021WEATHER_ICON_HAZY\020\002\022\036\n\032WEAT" +
      "HER_ICON_MOSTLY_CLOUDY\020\003\022\027\n\023WEATHER_ICON" +
      "_CLOUDY\020\004\022\026\n\022WEATHER_ICON_FOGGY\020\005\022\030\n\024WEA" +
      "THER_ICON_SHOWERS\020\006\022\036\n\032WEATHER_ICON_THUN" +
      "DERSTORMS\020\007\022\026\n\022WEATHER_ICON_RAINY\020\010\022\031\n\025W" +
      "EATHER_ICON_FLURRIES\020\t\022\026\n\022WEATHER_ICON_S" +
      "NOWY\020\n\022\024\n\020WEATHER_ICON_ICE\020\013\022\026\n\022WEATHER_" +
      "ICON_SLEET\020\014\022\036\n\032WEATHER_ICON_FREEZING_RA" +
      "IN\020\r\022$\n WEATHER_ICON_RAIN_AND_SNOW_MIXED" +
      "\020\016\022\026\n\022WEATHER_ICON_WINDY\020\017\022\030\n\024WEATHER_IC" +
      "ON_TORNADO\020\020\022\032\n\026WEATHER_ICON_HURRICANE\020" +
      "\021\022\025\n\021WEATHER_ICON_HAIL\020\0222\347\001\n\016WeatherServ" +
      "ice\022\324\001\n\017sendWeatherInfo\022_.com.transsion." +
      "wearablelinkplugin.trans_flutter_lib_odm" +
      "_watch_plugin.model.TransWeatherInfoList" +
      "\032^.com.transsion.wearablelinkplugin.tran" +
      "s_flutter_lib_odm_watch_plugin.model.Tra" +
      "nsCommonResponse\"\000B\002P\001b\006proto3"
    };
    // The imported Common descriptor must be passed in so that cross-file type references, such as
    // the common response type, can be resolved.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          Common.getDescriptor(),
        });
    // Index 0 is the first message in the serialized data (TransWeatherInfo) and index 1 is the
    // second (TransWeatherInfoList). Reordering the messages there would swap these lookups.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWeatherInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The table uses these camel-case field names to find accessor methods reflectively, so they
    // must match the message class; for example, City resolves to getCity.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWeatherInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWeatherInfo_descriptor,
        new java.lang.String[] { "City", "Temp", "WeatherId", "LowTemperature", "HighTemperature", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWeatherInfoList_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWeatherInfoList_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWeatherInfoList_descriptor,
        new java.lang.String[] { "WeatherInfoData", });
    // Feature settings are resolved only after both tables exist, and they are frozen before any
    // message uses the descriptor.
    descriptor.resolveAllFeaturesImmutable();
    // Calling a static method on Common makes sure that class is initialized along with this one.
    Common.getDescriptor();
  }
}
