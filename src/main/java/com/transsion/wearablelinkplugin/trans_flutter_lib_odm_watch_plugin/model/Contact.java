/*
 * Builds the protobuf descriptor for a contact schema when the class loads, and exposes it with a
 * field accessor table for each of its two message types. The first static block checks that the
 * linked protobuf runtime can run code generated for version 4.27.0. The second parses the
 * serialized schema, resolving its imports against the Common and Empty file descriptors. It then
 * takes each message type by index and pairs it with its field names. Every field is assigned once
 * during static initialization, so any read after class load sees its final value.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import androidx.appcompat.view.menu.SharedHelpers;

public final class Contact {
  /**
   * The class only holds static schema state, so the private constructor blocks instances.
   */
  private Contact() {}

  static {
    // Static initializers run in source order, so this check runs before the descriptor is parsed.
    // If the runtime is incompatible it throws, the class fails to initialize, and later uses get
    // NoClassDefFoundError.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      Contact.class.getName());
  }

  /**
   * The schema declares no extensions, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
    com.google.protobuf.ExtensionRegistryLite registry) {}

  /**
   * Narrows the full registry to the lite type and forwards, so both overloads behave the same.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * These are blank static finals. Java requires each one to be assigned exactly once in the
   * static block below; dropping an assignment fails compilation. They are package-private, so
   * other classes in this package can read them.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransContactInfo_descriptor;

  static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransContactInfo_fieldAccessorTable;

  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransContactList_descriptor;

  static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransContactList_fieldAccessorTable;

  /**
   * Returns the value set in the static block. A caller can only reach this after class
   * initialization completes, so the result is non-null unless initialization threw.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;

  static {
    // The serialized schema, split into concatenated literals. The parser below reads it byte for
    // byte, so any edit changes the schema it builds.
    java.lang.String[] descriptorData = {
      "\n\rcontact.proto\022Icom.transsion.wearablel"
          + "inkplugin.trans_flutter_lib_odm_watch_p"
          + "lugin.model\032\014common.proto\032\033google/proto"
          + "buf/empty.proto\"L\n\020TransContactInfo\022\n\n\002"
          + "id\030\001 \001(\005\022\014\n\004name\030\002 \001(\t\022\016\n\006number\030\003 \001(\t\022"
          + "\016\n\006avatar\030\004 \001(\f\"\204\001\n\020TransContactList\022p\n\013"
          + "contactData\030\001 \003(\0132[.com.transsion.wearab"
          + "lelinkplugin.trans_flutter_lib_odm_watch"
          + "_plugin.model.TransContactInfo2\225\004\n\016Conta"
          + "ctService\022\234\001\n\"queryWatchSupportMaxConta"
          + "ctsNumber\022\026.google.protobuf.Empty\032\\.com."
          + "transsion.wearablelinkplugin.trans_flutt"
          + "er_lib_odm_watch_plugin.model.TransCommo"
          + "nNumber\"\000\022\322\001\n\021sendWatchContacts\022[.com.tr"
          + "anssion.wearablelinkplugin.trans_flutter"
          + "_lib_odm_watch_plugin.model.TransContact"
          + "List\032^.com.transsion.wearablelinkplugin."
          + "trans_flutter_lib_odm_watch_plugin.model"
          + ".TransCommonResponse\"\000\022\216\001\n\022clearWatchCon"
          + "tacts\022\026.google.protobuf.Empty\032^.com.trans"
          + "sion.wearablelinkplugin.trans_flutter_li"
          + "b_odm_watch_plugin.model.TransCommonResp"
          + "onse\"\000B\002P\001b\006proto3"
    };
    // Calling getDescriptor on Common and EmptyProto initializes those classes first, so their
    // descriptors exist before this one is built. If an imported type cannot be resolved, this
    // throws during class initialization.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Common.getDescriptor(),
          com.google.protobuf.EmptyProto.getDescriptor(),
        });
    // getMessageTypes lists messages in declaration order, so index 0 is TransContactInfo.
    // Reordering the schema's messages would shift every index here.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransContactInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are camel-case field names in field order. The table later uses them to find the
    // message class's accessors, for example Id maps to getId and setId. Each name must match a
    // real field.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransContactInfo_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransContactInfo_descriptor,
      new java.lang.String[] { "Id", "Name", "Number", "Avatar", });
    // Index 1, the second declared message.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransContactList_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // This message has one field, so a single name is listed.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransContactList_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransContactList_descriptor,
      new java.lang.String[] { "ContactData", });
    // Runs last, once the file descriptor and every message descriptor and table have been set,
    // and receives the finished file descriptor.
    SharedHelpers.resolveAllFeatures(descriptor);
  }
}
