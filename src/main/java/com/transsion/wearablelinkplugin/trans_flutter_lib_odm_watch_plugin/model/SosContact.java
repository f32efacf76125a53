/*
 * Builds the protobuf file descriptor for the SOS contact schema when the class loads. It binds
 * the schema's one message, TransSosContact, whose accessor table names ContactName and
 * ContactPhone. Parsing draws on two dependencies, the Empty well-known type and Common.
 * Evaluating the dependency array initializes both of them before the build call runs. After
 * binding message 0, the block resolves features and references both dependencies once more,
 * discarding the results.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.RuntimeVersion;

public final class SosContact {
  private SosContact() {}
  /**
   * Casts to the lite registry and delegates to the overload below.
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
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSosContact_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSosContact_fieldAccessorTable;

  /**
   * Returns the descriptor built in the static block. The first call triggers class
   * initialization.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Stays null until the static block assigns it.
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
      SosContact.class.getName());
    // Serialized descriptor bytes in constant chunks. Changing them changes the parsed schema and
    // can break the index lookup below.
    java.lang.String[] descriptorData = {
      "\n\021sos_contact.proto\022Icom.transsion.wearab" +
      "lelinkplugin.trans_flutter_lib_odm_watch" +
      "_plugin.model\032\033google/protobuf/empty.prot" +
      "o\032\014common.proto\"<\n\017TransSosContact\022\023\n\013co" +
      "ntactName\030\001 \001(\t\022\024\n\014contactPhone\030\002 \001(\t2\356\002" +
      "\n\021SosContactService\022\207\001\n\017querySosContact\022" +
      "\026.google.protobuf.Empty\032Z.com.transsion." +
      "wearablelinkplugin.trans_flutter_lib_odm" +
      "_watch_plugin.model.TransSosContact\"\000\022\316\001" +
      "\n\016sendSosContact\022Z.com.transsion.wearabl" +
      "elinkplugin.trans_flutter_lib_odm_watch_" +
      "plugin.model.TransSosContact\032^.com.trans" +
      "sion.wearablelinkplugin.trans_flutter_li" +
      "b_odm_watch_plugin.model.TransCommonResp" +
      "onse\"\000B\002P\001b\006proto3"
    };
    // Supplies both imported files. The build resolves the file's references to them through this
    // array.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.EmptyProto.getDescriptor(),
          com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Common.getDescriptor(),
        });
    // Index 0 is the only message declared in this file.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSosContact_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Two names, matched in order to the contact message's two fields.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSosContact_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSosContact_descriptor,
        new java.lang.String[] { "ContactName", "ContactPhone", });
    // Runs after the message binding, so the descriptor above is already set.
    descriptor.resolveAllFeaturesImmutable();
    // The results of these two calls are discarded; they only reference the dependency classes
    // again.
    com.google.protobuf.EmptyProto.getDescriptor();
    com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Common.getDescriptor();
  }

}
