/*
 * Holds the protobuf file descriptor for notify_quick_message.proto and the reflection table for
 * its one bound message type. When the class loads, the static blocks run in textual order. First
 * the runtime version check runs. Then the serialized descriptor is parsed and linked to the Empty
 * well-known type, and an accessor table is built that maps the message descriptor to its
 * PhoneNumber and Message properties. Other classes read these through getDescriptor and the
 * package-private static fields, which are filled in only once initialization has finished.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.RuntimeVersion;

public final class NotifyQuickMessage  {
  private NotifyQuickMessage() {}

  public static void registerAllExtensions(
      @SuppressWarnings("unused") ExtensionRegistry registry) {
    // The cast picks the ExtensionRegistryLite overload. Without it this call would resolve to
    // this same method and recurse until the stack overflows.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  static {
    // Throws during class initialization if the protobuf runtime rejects version 4.27.0, so a
    // failed check stops the descriptor block below from ever running.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      NotifyQuickMessage.class.getName());
  }
  /**
   * The body is empty, so no extensions are registered and a null registry passes through without
   * error.
   */
  public static void registerAllExtensions(
      @SuppressWarnings("unused") ExtensionRegistryLite registry) {
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // Returns the descriptor assigned in the later static block, which has already run by the time
    // any outside caller can reach this method.
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static final Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransReplyQuickMessage_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransReplyQuickMessage_fieldAccessorTable;

  static {
    String[] descriptorData = {
      "\n\032notify_quick_message.proto\022Icom.transs" +
      "ion.wearablelinkplugin.trans_flutter_lib" +
      "_odm_watch_plugin.model\032\033google/protobuf" +
      "/empty.proto\">\n\026TransReplyQuickMessage\022\023" +
      "\n\013phoneNumber\030\001 \001(\t\022\017\n\007message\030\002 \001(\t2\266\001\n" +
      "\037ReplayQuickMessageNotifyService\022\222\001\n\023onR" +
      "eplyQuickMessage\022a.com.transsion.wearabl" +
      "elinkplugin.trans_flutter_lib_odm_watch_" +
      "plugin.model.TransReplyQuickMessage\032\026.go" +
      "ogle.protobuf.Empty\"\000B\002P\001b\006proto3"
    };
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.google.protobuf.EmptyProto.getDescriptor(),
        });
    // Index 0 is the first message type in the parsed descriptor. Reordering messages in the
    // serialized data would bind this field to a different type.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransReplyQuickMessage_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // These are camel-case property names that reflection matches to accessor methods, listed in
    // the descriptor's field order.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransReplyQuickMessage_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransReplyQuickMessage_descriptor,
        new java.lang.String[] { "PhoneNumber", "Message", });
    descriptor.resolveAllFeaturesImmutable();
    com.google.protobuf.EmptyProto.getDescriptor();
  }

}
