/*
 * Builds the protobuf file descriptor for the software SDK version schema when the class loads. It
 * binds the schema's single message, TransSoftSdkVersionInfo, with a descriptor and a reflective
 * accessor table for the Version and UpdateInfo fields. The static block runs its steps in a fixed
 * order: version check, parse against the Empty well-known type, bind message 0, then resolve
 * features. Each step depends on the one before it.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.RuntimeVersion;

public final class SoftSdkVersion {
  private SoftSdkVersion() {}
  /**
   * Casts to the lite registry and delegates, so both overloads share one body.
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
   * Assigned once in the static block from message index 0.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSoftSdkVersionInfo_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSoftSdkVersionInfo_fieldAccessorTable;

  /**
   * Returns the descriptor built during class initialization. The first call triggers that
   * initialization.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Stays null only until the static block assigns it.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Throws during class initialization if the protobuf runtime is not compatible with 4.27.0.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      SoftSdkVersion.class.getName());
    // Serialized descriptor bytes in joined constant chunks. They must stay exact, because the
    // lookups below read the schema that is parsed from them.
    java.lang.String[] descriptorData = {
      "\n\026soft_sdk_version.proto\022Icom.transsion.w" +
      "earablelinkplugin.trans_flutter_lib_odm_" +
      "watch_plugin.model\032\033google/protobuf/empt" +
      "y.proto\">\n\027TransSoftSdkVersionInfo\022\017\n\007ve" +
      "rsion\030\001 \001(\t\022\022\n\nupdateInfo\030\002 \001(\t2\261\001\n\025Soft" +
      "SdkVersionService\022\227\001\n\027querySoftSdkVersio" +
      "nInfo\022\026.google.protobuf.Empty\032b.com.trans" +
      "sion.wearablelinkplugin.trans_flutter_li" +
      "b_odm_watch_plugin.model.TransSoftSdkVer" +
      "sionInfo\"\000B\002P\001b\006proto3"
    };
    // Empty's descriptor is the only dependency supplied, and evaluating it initializes that class
    // before parsing begins.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.EmptyProto.getDescriptor(),
        });
    // Index 0 is the file's first and only message declaration.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSoftSdkVersionInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Two names, matched in order to the message's two fields.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSoftSdkVersionInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSoftSdkVersionInfo_descriptor,
        new java.lang.String[] { "Version", "UpdateInfo", });
    // Runs once the message binding above is complete.
    descriptor.resolveAllFeaturesImmutable();
    // The result is discarded; this only references the Empty class again.
    com.google.protobuf.EmptyProto.getDescriptor();
  }

}
