/*
 * Holds the protobuf file descriptor for five heart-rate message types, built once when the class
 * is loaded, along with a descriptor and field accessor table for each message. Class
 * initialization first checks that the protobuf runtime is compatible. It then parses the
 * serialized descriptor together with the Common and Empty descriptors it depends on. Last, it
 * takes each message by its index and wraps it in a reflection table built from camel-case field
 * names. Message classes in the same package read the package-private static fields, and callers
 * outside reach the file through getDescriptor.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import androidx.appcompat.view.menu.SharedHelpers;

/**
 * <pre>
 * 心率特征
 * </pre>
 */
public final class HeartRate {
  /**
   * The class holds only static data, so the private constructor keeps it from being instantiated.
   */
  private HeartRate() {}
  static {
    // This check comes first in textual order, so an incompatible protobuf runtime (one not
    // compatible with 4.27.0) fails class loading before any descriptor parsing starts.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      HeartRate.class.getName());
  }
  /**
   * The file defines no extensions, so this method leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * A full registry is a subtype of the lite one. This overload exists so callers holding either
   * type get the same result.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // Casting to the lite type is what routes the call to the empty overload; without the cast,
    // this method would call itself endlessly.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Set from message index 0 in the static block. The fields from here on are final and assigned
   * exactly once during class initialization.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateRequest_descriptor;
  /**
   * This table maps the names QueryTime and Index to accessor methods on the matching message
   * class.
   */
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateRequest_fieldAccessorTable;
  /**
   * Set from message index 1; paired with the three-field accessor table below.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailyHeartRate_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailyHeartRate_fieldAccessorTable;
  /**
   * Set from message index 2, whose only field, DailyHeartRateData, holds repeated entries of the
   * index-1 message.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMultiDayHeartRate_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMultiDayHeartRate_fieldAccessorTable;
  /**
   * Set from message index 3, which carries a measurement state and a measured value.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateMeasureResult_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateMeasureResult_fieldAccessorTable;
  /**
   * Set from message index 4, the last one. Its table lists six names, three enable flags each
   * followed by its threshold.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateReminder_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateReminder_fieldAccessorTable;

  /**
   * The first call triggers class initialization, so the caller always sees the descriptor once
   * the static block has finished.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * The field is not final because it is assigned in the static block after the chunks are parsed.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized descriptor, split into string chunks. Any change to these bytes breaks
    // parsing or changes the described types and fields.
    String[] descriptorData = {
      "\n\020heart_rate.proto\022Icom.transsion.wearab" +
      "lelinkplugin.trans_flutter_lib_odm_watch" +
      "_plugin.model\032\014common.proto\032\033google/prot" +
      "obuf/empty.proto\"\232\001\n\025TransHeartRateReque" +
      "st\022r\n\tqueryTime\030\001 \001(\0162_.com.transsion.we" +
      "arablelinkplugin.trans_flutter_lib_odm_w" +
      "atch_plugin.model.TransCommonQueryTime\022\r" +
      "\n\005index\030\002 \001(\005\"P\n\023TransDailyHeartRate\022\014\n\004" +
      "date\030\001 \001(\005\022\024\n\ftimeInterval\030\002 \001(\005\022\025\n\rhear" +
      "tRateList\030\003 \001(\014\"\224\001\n\026TransMultiDayHeartRa" +
      "te\022z\n\022dailyHeartRateData\030\001 \003(\0132^.com.tran" +
      "ssion.wearablelinkplugin.trans_flutter_l" +
      "ib_odm_watch_plugin.model.TransDailyHear" +
      "tRate\"\261\001\n\033TransHeartRateMeasureResult\022x\n" +
      "\014measureState\030\001 \001(\0162b.com.transsion.wear" +
      "ablelinkplugin.trans_flutter_lib_odm_wat" +
      "ch_plugin.model.TransCommonMeasureState\022" +
      "\030\n\020measureHeartRate\030\002 \001(\005\"\265\001\n\026TransHeart" +
      "RateReminder\022\026\n\016enableDailyLow\030\001 \001(\010\022\031\n\021" +
      "thresholdDailyLow\030\002 \001(\005\022\027\n\017enableDailyHi" +
      "gh\030\003 \001(\010\022\032\n\022thresholdDailyHigh\030\004 \001(\005\022\027\n\017" +
      "enableSportHigh\030\005 \001(\010\022\032\n\022thresholdSportH" +
      "igh\030\006 \001(\0052\221\n\n\020HeartRateService\022\227\001\n\034query" +
      "24hHeartRateSwitchState\022\026.google.protobuf" +
      ".Empty\032].com.transsion.wearablelinkplugi" +
      "n.trans_flutter_lib_odm_watch_plugin.mod" +
      "el.TransCommonBoolean\"\000\022\336\001\n\033send24hHeart" +
      "RateSwitchState\022].com.transsion.wearable" +
      "linkplugin.trans_flutter_lib_odm_watch_p" +
      "lugin.model.TransCommonBoolean\032^.com.tra" +
      "nssion.wearablelinkplugin.trans_flutter_" +
      "lib_odm_watch_plugin.model.TransCommonRe" +
      "sponse\"\000\022\333\001\n\022queryHeartRateData\022`.com.tra" +
      "nssion.wearablelinkplugin.trans_flutter_" +
      "lib_odm_watch_plugin.model.TransHeartRat" +
      "eRequest\032a.com.transsion.wearablelinkplu" +
      "gin.trans_flutter_lib_odm_watch_plugin.m" +
      "odel.TransMultiDayHeartRate\"\000\022\225\001\n\031startM" +
      "easureHeartRateData\022\026.google.protobuf.Em" +
      "pty\032^.com.transsion.wearablelinkplugin.t" +
      "rans_flutter_lib_odm_watch_plugin.model." +
      "TransCommonResponse\"\000\022\224\001\n\030stopMeasureHea" +
      "rtRateData\022\026.google.protobuf.Empty\032^.com" +
      ".transsion.wearablelinkplugin.trans_flut" +
      "ter_lib_odm_watch_plugin.model.TransComm" +
      "onResponse\"\000\022\225\001\n\026queryHeartRateReminder\022" +
      "\026.google.protobuf.Empty\032a.com.transsion." +
      "wearablelinkplugin.trans_flutter_lib_odm" +
      "_watch_plugin.model.TransHeartRateRemind" +
      "er\"\000\022\334\001\n\025sendHeartRateReminder\022a.com.tran" +
      "ssion.wearablelinkplugin.trans_flutter_l" +
      "ib_odm_watch_plugin.model.TransHeartRate" +
      "Reminder\032^.com.transsion.wearablelinkplu" +
      "gin.trans_flutter_lib_odm_watch_plugin.m" +
      "odel.TransCommonResponse\"\000B\002P\001b\006proto3"
    };
    // The dependency array must cover every file the descriptor imports. Calling each
    // getDescriptor here loads those classes first, so their types resolve while this file is
    // linked.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Common.getDescriptor(),
          com.google.protobuf.EmptyProto.getDescriptor(),
        });
    // Each get index must follow the message declaration order in the descriptor. If messages are
    // added or reordered, every index below has to shift with them.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateRequest_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Name order follows field order in the message. For example, "Index" is second because its
    // field comes second in the descriptor.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateRequest_fieldAccessorTable =
      new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateRequest_descriptor,
        new String[] { "QueryTime", "Index", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailyHeartRate_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // HeartRateList is listed last to match its position as the third field. Date and TimeInterval
    // come before it.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailyHeartRate_fieldAccessorTable =
      new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailyHeartRate_descriptor,
        new String[] { "Date", "TimeInterval", "HeartRateList", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMultiDayHeartRate_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // The one-element name array matches the single repeated field of this message.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMultiDayHeartRate_fieldAccessorTable =
      new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMultiDayHeartRate_descriptor,
        new String[] { "DailyHeartRateData", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateMeasureResult_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // MeasureState comes before MeasureHeartRate, matching their field order.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateMeasureResult_fieldAccessorTable =
      new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateMeasureResult_descriptor,
        new String[] { "MeasureState", "MeasureHeartRate", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateReminder_descriptor =
      getDescriptor().getMessageTypes().get(4);
    // The six names alternate between an enable flag and its threshold, in field order: daily low,
    // daily high, then sport high. A renamed or missing name breaks accessor lookup for that
    // message class.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateReminder_fieldAccessorTable =
      new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateReminder_descriptor,
        new String[] { "EnableDailyLow", "ThresholdDailyLow", "EnableDailyHigh", "ThresholdDailyHigh", "EnableSportHigh", "ThresholdSportHigh", });
    SharedHelpers.resolveAllFeatures(descriptor);
  }
}
