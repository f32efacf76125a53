/*
 * Holds the protocol-buffer schema for four heart-rate-variability message types: TransHRVRequest,
 * TransDailyHRV, TransMultiDayHRV and TransHRVMeasureResult. The schema is built once, in the
 * static initializer, the first time the class is used. The initializer checks the protobuf
 * runtime version and parses descriptorData against the Common and Empty schemas. It then takes
 * each message descriptor by its position in the file and pairs it with a FieldAccessorTable of
 * that message's field names. Every member is static and the private constructor blocks instances,
 * so callers reach the schema only through getDescriptor() and the package-private descriptor and
 * table fields.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import androidx.appcompat.view.menu.SharedHelpers;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.RuntimeVersion;

public final class Hrv {
  private Hrv() {}

  /**
   * Widens the full registry to its lite base type and delegates, so both overloads share one
   * body.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * The body is empty, so calling either overload leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Descriptor for message type 0. It is assigned exactly once in the static block by position, so
   * the order of these fields must follow the order of message types in descriptorData.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHRVRequest_descriptor;
  /**
   * Accessor table for the same message. It holds only the descriptor and the camel-case field
   * names until the protobuf runtime looks up the matching getter and setter methods on the
   * message classes by reflection.
   */
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHRVRequest_fieldAccessorTable;
  /**
   * Message type 1; its three field names are set in the static block.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailyHRV_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailyHRV_fieldAccessorTable;
  /**
   * Message type 2, with a single field name, DailyHRVData.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMultiDayHRV_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMultiDayHRV_fieldAccessorTable;
  /**
   * Message type 3, with two field names, MeasureState and MeasureHRV.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHRVMeasureResult_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHRVMeasureResult_fieldAccessorTable;

  /**
   * Returns the schema built in the static block. That block runs before any static method can
   * execute, so the result is set whenever this returns normally.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Checks that the protobuf library on the classpath is compatible with version 4.27.0. If it
    // is not, the exception stops class initialization before any descriptor is built.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      4,
      27,
      0,
      "",
      Hrv.class.getName());
    // Serialized description of the whole schema, split into string pieces that the build call
    // joins before parsing. Editing any escaped byte breaks parsing when the class loads.
    String[] descriptorData = {
      "\n\thrv.proto\022Icom.transsion.wearablelinkpl" +
      "ugin.trans_flutter_lib_odm_watch_plugin." +
      "model\032\014common.proto\032\033google/protobuf/emp" +
      "ty.proto\"\205\001\n\017TransHRVRequest\022r\n\tqueryTim" +
      "e\030\001 \001(\0162_.com.transsion.wearablelinkplug" +
      "in.trans_flutter_lib_odm_watch_plugin.mo" +
      "del.TransCommonQueryTime\"D\n\rTransDailyHR" +
      "V\022\014\n\004date\030\001 \001(\005\022\024\n\014intervalTime\030\002 \001(\005\022\017" +
      "\n\007HRVList\030\003 \001(\014\"\202\001\n\020TransMultiDayHRV\022n\n\014" +
      "dailyHRVData\030\001 \003(\0132X.com.transsion.wearab" +
      "lelinkplugin.trans_flutter_lib_odm_watch" +
      "_plugin.model.TransDailyHRV\"\245\001\n\025TransHRV" +
      "MeasureResult\022x\n\014measureState\030\001 \001(\0162b.com" +
      ".transsion.wearablelinkplugin.trans_flutt" +
      "er_lib_odm_watch_plugin.model.TransCommon" +
      "MeasureState\022\022\n\nmeasureHRV\030\002 \001(\0052\352\006\n\nHRVS" +
      "ervice\022\221\001\n\026query24hHRVSwitchState\022\026.googl" +
      "e.protobuf.Empty\032].com.transsion.wearabl" +
      "elinkplugin.trans_flutter_lib_odm_watch_p" +
      "lugin.model.TransCommonBoolean\"\000\022\330\001\n\025send" +
      "24hHRVSwitchState\022].com.transsion.wearabl" +
      "elinkplugin.trans_flutter_lib_odm_watch_p" +
      "lugin.model.TransCommonBoolean\032^.com.trans" +
      "sion.wearablelinkplugin.trans_flutter_lib" +
      "_odm_watch_plugin.model.TransCommonRespon" +
      "se\"\000\022\311\001\n\014queryHRVData\022Z.com.transsion.wea" +
      "rablelinkplugin.trans_flutter_lib_odm_wat" +
      "ch_plugin.model.TransHRVRequest\032[.com.tra" +
      "nssion.wearablelinkplugin.trans_flutter_l" +
      "ib_odm_watch_plugin.model.TransMultiDayHR" +
      "V\"\000\022\217\001\n\023startMeasureHRVData\022\026.google.pro" +
      "tobuf.Empty\032^.com.transsion.wearablelinkp" +
      "lugin.trans_flutter_lib_odm_watch_plugin." +
      "model.TransCommonResponse\"\000\022\216\001\n\022stopMeas" +
      "ureHRVData\022\026.google.protobuf.Empty\032^.com." +
      "transsion.wearablelinkplugin.trans_flutte" +
      "r_lib_odm_watch_plugin.model.TransCommonR" +
      "esponse\"\000B\002P\001b\006proto3"
    };
    // Parses descriptorData and links it to the schemas it imports. Calling getDescriptor() on
    // Common and EmptyProto here makes those classes initialize first, so their descriptors exist
    // when cross-file field types are resolved.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          Common.getDescriptor(),
          com.google.protobuf.EmptyProto.getDescriptor(),
        });
    // Index 0 in the parsed file's message list; the indices 0 to 3 used below follow the same
    // file order.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHRVRequest_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHRVRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHRVRequest_descriptor,
        new String[] { "QueryTime", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailyHRV_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Names are given in field order: Date is field 0, IntervalTime field 1 and HRVList field 2. A
    // mismatch in order or count would bind accessors to the wrong fields.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailyHRV_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailyHRV_descriptor,
        new String[] { "Date", "IntervalTime", "HRVList", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMultiDayHRV_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMultiDayHRV_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMultiDayHRV_descriptor,
        new String[] { "DailyHRVData", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHRVMeasureResult_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHRVMeasureResult_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHRVMeasureResult_descriptor,
        new String[] { "MeasureState", "MeasureHRV", });
    SharedHelpers.resolveAllFeatures(descriptor);
  }

  // @@protoc_insertion_point(outer_class_scope)
}
