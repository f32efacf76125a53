/*
 * Builds the protocol-buffer schema for a single message, TransMeasureTime, the first time the
 * class is used. The message has four fields whose accessor names cover blood oxygen, heart rate,
 * HRV and pressure times. The static initializer checks the runtime version and parses
 * descriptorData against the Common and Empty schemas. It then stores the message descriptor and
 * its FieldAccessorTable in package-private fields, and getDescriptor() returns the parsed file.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import androidx.appcompat.view.menu.SharedHelpers;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.RuntimeVersion;

public final class MeasureTime {
  private MeasureTime() {}

  /**
   * Casts to the lite registry and delegates to the empty overload, so neither overload changes
   * the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMeasureTime_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMeasureTime_fieldAccessorTable;

  /**
   * The descriptor is set by the static block, which finishes before this method can run.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Stops class initialization if the protobuf runtime is not compatible with version 4.27.0.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      4,
      27,
      0,
      "",
      MeasureTime.class.getName());
    String[] descriptorData = {
      "\n\022measure_time.proto\022Icom.transsion.wearab" +
      "lelinkplugin.trans_flutter_lib_odm_watch" +
      "_plugin.model\032\014common.proto\032\033google/prot" +
      "obuf/empty.proto\"i\n\020TransMeasureTime\022\027\n\017" +
      "bloodOxygenTime\030\001 \001(\005\022\025\n\rheartRateTime\030\002" +
      " \001(\005\022\017\n\007hrvTime\030\003 \001(\005\022\024\n\014pressureTime\030\004 " +
      "\001(\0052\241\001\n\022MeasureTimeService\022\212\001\n\021queryMeasu" +
      "reTimes\022\026.google.protobuf.Empty\032[.com.tra" +
      "nssion.wearablelinkplugin.trans_flutter_l" +
      "ib_odm_watch_plugin.model.TransMeasureTim" +
      "e\"\000B\002P\001b\006proto3"
    };
    // Initializes Common and EmptyProto first, so this file's references into them can be linked
    // while parsing.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          Common.getDescriptor(),
          com.google.protobuf.EmptyProto.getDescriptor(),
        });
    // The file has one message type, so index 0 is TransMeasureTime.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMeasureTime_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // One name per field in field order, from BloodOxygenTime at 0 to PressureTime at 3. The
    // runtime derives accessor method names such as getHrvTime from these.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMeasureTime_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMeasureTime_descriptor,
        new String[] { "BloodOxygenTime", "HeartRateTime", "HrvTime", "PressureTime", });
    SharedHelpers.resolveAllFeatures(descriptor);
  }

  // @@protoc_insertion_point(outer_class_scope)
}
