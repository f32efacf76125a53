/*
 * Builds the protobuf file descriptor for the sleep-data schema when the class loads. It binds a
 * descriptor and a reflective field-accessor table for each of four message types:
 * TransSleepDataRequest, TransDailySleepDataList, TransDailySleepData and TransSleepData. The
 * static block checks the runtime version and parses descriptorData against Common's descriptor.
 * It then binds message indexes 0 to 3 in declaration order and finally resolves features for the
 * whole file. The same file also carries the enum that SleepState reads as enum type 0, so
 * fetching SleepState's descriptor initializes this class. The per-message fields are static final
 * and package-private, so they are visible only inside this package.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.RuntimeVersion;

public final class SleepData {
  private SleepData() {}
  /**
   * Casts to the lite registry and delegates, leaving one shared body.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * The body is empty, so calling either overload registers nothing.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Descriptor of the request message, message index 0, whose accessor table names QueryTime and
   * Index.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSleepDataRequest_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSleepDataRequest_fieldAccessorTable;
  /**
   * Descriptor of the list message, index 1, with the single field DailySleepData.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailySleepDataList_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailySleepDataList_fieldAccessorTable;
  /**
   * Descriptor of one day's record, index 2, with the fields Date and SleepData.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailySleepData_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailySleepData_fieldAccessorTable;
  /**
   * Descriptor of one sleep entry, index 3, with the fields StartTime, EndTime, TotalTime and
   * State.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSleepData_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSleepData_fieldAccessorTable;

  /**
   * Returns the descriptor built in the static block. SleepState.getDescriptor() goes through this
   * method to read its enum type.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Stays null until the static block assigns it. Because access goes through the static
   * getDescriptor(), class initialization always runs before the value is read.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Throws during class initialization if the protobuf runtime is not compatible with 4.27.0,
    // stopping before any parsing is done.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      SleepData.class.getName());
    // Serialized file descriptor in constant chunks that the compiler joins. The bytes must stay
    // intact, because the index lookups below depend on the order of the declarations inside them.
    java.lang.String[] descriptorData = {
      "\n\020sleep_data.proto\022Icom.transsion.wearabl" +
      "elinkplugin.trans_flutter_lib_odm_watch_" +
      "plugin.model\032\014common.proto\"\232\001\n\025TransSlee" +
      "pDataRequest\022r\n\tqueryTime\030\001 \001(\0162_.com.tr" +
      "anssion.wearablelinkplugin.trans_flutter" +
      "_lib_odm_watch_plugin.model.TransCommonQ" +
      "ueryTime\022\r\n\005index\030\002 \001(\005\"\221\001\n\027TransDailySl" +
      "eepDataList\022v\n\016dailySleepData\030\001 \003(\0132^.co" +
      "m.transsion.wearablelinkplugin.trans_flu" +
      "tter_lib_odm_watch_plugin.model.TransDai" +
      "lySleepData\"\221\001\n\023TransDailySleepData\022\014\n\004d" +
      "ate\030\001 \001(\005\022l\n\tsleepData\030\002 \003(\0132Y.com.trans" +
      "sion.wearablelinkplugin.trans_flutter_li" +
      "b_odm_watch_plugin.model.TransSleepData\"" +
      "\255\001\n\016TransSleepData\022\021\n\tstartTime\030\001 \001(\005\022\017" +
      "\n\007endTime\030\002 \001(\005\022\021\n\ttotalTime\030\003 \001(\005\022d\n\005st" +
      "ate\030\004 \001(\0162U.com.transsion.wearablelinkpl" +
      "ugin.trans_flutter_lib_odm_watch_plugin." +
      "model.SleepState*D\n\nSleepState\022\t\n\005AWAKE\020" +
      "\000\022\017\n\013LIGHT_SLEEP\020\001\022\021\n\rDEEP_SLEEPING\020\002\022\007\n" +
      "\003REM\020\0032\355\001\n\020SleepDataService\022\330\001\n\016querySl" +
      "eepData\022`.com.transsion.wearablelinkplug" +
      "in.trans_flutter_lib_odm_watch_plugin.mo" +
      "del.TransSleepDataRequest\032b.com.transsio" +
      "n.wearablelinkplugin.trans_flutter_lib_o" +
      "dm_watch_plugin.model.TransDailySleepDat" +
      "aList\"\000B\002P\001b\006proto3"
    };
    // Common is the only dependency supplied. The four index lookups below need this call to
    // return first, because they read the result through getDescriptor().
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Common.getDescriptor(),
        });
    // Indexes 0 to 3 follow the order of the message declarations in descriptorData. Pairing an
    // index with the wrong field name would bind a descriptor to the wrong message.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSleepDataRequest_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Two names, matched in order to the request's two fields.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSleepDataRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSleepDataRequest_descriptor,
        new java.lang.String[] { "QueryTime", "Index", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailySleepDataList_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // One name for the list message's single field.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailySleepDataList_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailySleepDataList_descriptor,
        new java.lang.String[] { "DailySleepData", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailySleepData_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Two names in field order: Date first, then SleepData.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailySleepData_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailySleepData_descriptor,
        new java.lang.String[] { "Date", "SleepData", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSleepData_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // Four names in field order. State is last, so it is matched to the fourth field.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSleepData_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSleepData_descriptor,
        new java.lang.String[] { "StartTime", "EndTime", "TotalTime", "State", });
    // Resolves feature settings across every descriptor in the file, once all four message
    // bindings are in place.
    descriptor.resolveAllFeaturesImmutable();
    // The result is discarded. The call only references Common's class, which the build step above
    // has already initialized.
    com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Common.getDescriptor();
  }

}
