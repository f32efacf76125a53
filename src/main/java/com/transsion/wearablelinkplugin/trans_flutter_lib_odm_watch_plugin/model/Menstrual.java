/*
 * Builds the protocol-buffer schema for four menstrual-tracking message types the first time the
 * class is used. The types are cycle elements, per-month data, a year-and-month request and a sent
 * date. The static initializer checks the runtime version and parses descriptorData against the
 * Empty and Common schemas. It takes each message descriptor by position, pairs it with a
 * FieldAccessorTable of camel-case field names, and then resolves the file's features on the
 * finished descriptor. Every member is static; getDescriptor() exposes the parsed file, and the
 * package-private fields are reachable only within this package.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.RuntimeVersion;

public final class Menstrual {
  private Menstrual() {}

  /**
   * Widens to the lite registry type and delegates, so both overloads end in the same empty body.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * The body is empty, so registration adds nothing.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Message type 0, TransMenstrualElements. Each descriptor field here is bound by its index in
   * the parsed file, so reordering message types in descriptorData would need these indices
   * changed to match.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMenstrualElements_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMenstrualElements_fieldAccessorTable;
  /**
   * Message type 1, with a single field name, MonthsData.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMenstrualDataForMonth_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMenstrualDataForMonth_fieldAccessorTable;
  /**
   * Message type 2. Its table names Year and Month, in that field order.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMenstrualDataRequest_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMenstrualDataRequest_fieldAccessorTable;
  /**
   * Message type 3. Its table names IsStartDate and Date.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSendMenstrualDate_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSendMenstrualDate_fieldAccessorTable;

  /**
   * Returns the file descriptor assigned in the static block, which completes before any static
   * method can be entered.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Checks protobuf runtime compatibility with version 4.27.0 before any parsing. A failure
    // surfaces as a class initialization error.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      4,
      27,
      0,
      "",
      Menstrual.class.getName());
    // Serialized schema text, joined from these pieces and parsed by the build call below. The
    // escaped bytes must stay exact or loading the class fails.
    String[] descriptorData = {
      "\n\017menstrual.proto\022Icom.transsion.wearable" +
      "linkplugin.trans_flutter_lib_odm_watch_pl" +
      "ugin.model\032\033google/protobuf/empty.proto\032" +
      "\014common.proto\"t\n\026TransMenstrualElements\022\027" +
      "\n\017menstrualPeriod\030\001 \001(\005\022!\n\031durationOfMen" +
      "strualPeriod\030\002 \001(\005\022\036\n\026lengthOfMenstrualC" +
      "ycle\030\003 \001(\005\"0\n\032TransMenstrualDataForMonth" +
      "\022\022\n\nmonthsData\030\001 \003(\005\"8\n\031TransMenstrualDa" +
      "taRequest\022\014\n\004year\030\001 \001(\005\022\r\n\005month\030\002 \001(\005\";\n" +
      "\026TransSendMenstrualDate\022\023\n\013isStartDate\030\001" +
      " \001(\b\022\014\n\004date\030\002 \001(\t2\341\007\n\024MenstrualDataServ" +
      "ice\022\220\001\n\025querySupportMenstrual\022\026.google.pr" +
      "otobuf.Empty\032].com.transsion.wearablelin" +
      "kplugin.trans_flutter_lib_odm_watch_plugi" +
      "n.model.TransCommonBoolean\"\000\022\225\001\n\026queryMe" +
      "nstrualElements\022\026.google.protobuf.Empty\032a" +
      ".com.transsion.wearablelinkplugin.trans_f" +
      "lutter_lib_odm_watch_plugin.model.TransMe" +
      "nstrualElements\"\000\022\334\001\n\025sendMenstrualEleme" +
      "nts\022a.com.transsion.wearablelinkplugin.tr" +
      "ans_flutter_lib_odm_watch_plugin.model.Tr" +
      "ansMenstrualElements\032^.com.transsion.wea" +
      "rablelinkplugin.trans_flutter_lib_odm_wat" +
      "ch_plugin.model.TransCommonResponse\"\000\022\343\001\n" +
      "\022queryMenstrualData\022d.com.transsion.weara" +
      "blelinkplugin.trans_flutter_lib_odm_watch" +
      "_plugin.model.TransMenstrualDataRequest\032e" +
      ".com.transsion.wearablelinkplugin.trans_f" +
      "lutter_lib_odm_watch_plugin.model.TransMe" +
      "nstrualDataForMonth\"\000\022\330\001\n\021sendMenstrualD" +
      "ate\022a.com.transsion.wearablelinkplugin.tr" +
      "ans_flutter_lib_odm_watch_plugin.model.Tr" +
      "ansSendMenstrualDate\032^.com.transsion.wea" +
      "rablelinkplugin.trans_flutter_lib_odm_wat" +
      "ch_plugin.model.TransCommonResponse\"\000B\002P\001" +
      "b\006proto3"
    };
    // This array lists EmptyProto before Common, the reverse of Hrv and MeasureTime. Keep it
    // naming the same files as the import list inside descriptorData. Calling each getDescriptor()
    // also initializes those classes before this file is linked.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.EmptyProto.getDescriptor(),
          Common.getDescriptor(),
        });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMenstrualElements_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Three names in field order: MenstrualPeriod at 0, DurationOfMenstrualPeriod at 1 and
    // LengthOfMenstrualCycle at 2. The runtime builds accessors such as getMenstrualPeriod from
    // them.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMenstrualElements_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMenstrualElements_descriptor,
        new String[] { "MenstrualPeriod", "DurationOfMenstrualPeriod", "LengthOfMenstrualCycle", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMenstrualDataForMonth_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // One name per field, so MonthsData alone covers this message's single field.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMenstrualDataForMonth_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMenstrualDataForMonth_descriptor,
        new String[] { "MonthsData", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMenstrualDataRequest_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Year maps to field 0 and Month to field 1. Swapping them would make each accessor read the
    // other's value.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMenstrualDataRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMenstrualDataRequest_descriptor,
        new String[] { "Year", "Month", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSendMenstrualDate_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // IsStartDate maps to field 0 and Date to field 1, giving accessor names like getIsStartDate.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSendMenstrualDate_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSendMenstrualDate_descriptor,
        new String[] { "IsStartDate", "Date", });
    // Resolves the feature settings of every element in the file. It must follow the assignment of
    // descriptor, which is null until the build call returns.
    descriptor.resolveAllFeaturesImmutable();
    com.google.protobuf.EmptyProto.getDescriptor();
    Common.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
