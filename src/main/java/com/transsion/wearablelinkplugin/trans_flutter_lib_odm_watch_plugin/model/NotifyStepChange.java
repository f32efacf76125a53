/*
 * Builds and holds the protobuf file descriptor for notify_step_change.proto, linked against the
 * Common and Empty descriptors. No message accessor tables are declared here. At class load the
 * version check runs before the descriptor block, and the last step hands the built descriptor to
 * SharedHelpers.resolveAllFeatures.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import androidx.appcompat.view.menu.SharedHelpers;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.RuntimeVersion;

public final class NotifyStepChange  {
  private NotifyStepChange() {}

  public static void registerAllExtensions(
      @SuppressWarnings("unused") ExtensionRegistry registry) {
    // The upcast routes to the Lite overload. Dropping it would make this method call itself
    // endlessly.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  static {
    // Stops class loading with an exception if the runtime does not accept version 4.27.0.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      NotifyStepChange.class.getName());
  }
  /**
   * Empty, so the registry argument is ignored whatever its value.
   */
  public static void registerAllExtensions(
      @SuppressWarnings("unused") ExtensionRegistryLite registry) {
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\030notify_step_change.proto\022Icom.transsio" +
      "n.wearablelinkplugin.trans_flutter_lib_o" +
      "dm_watch_plugin.model\032\014common.proto\032\033goo" +
      "gle/protobuf/empty.proto2\234\001\n\021StepNotifyS" +
      "ervice\022\206\001\n\014onStepChange\022\\.com.transsion." +
      "wearablelinkplugin.trans_flutter_lib_odm" +
      "_watch_plugin.model.TransCommonNumber\032\026." +
      "google.protobuf.Empty\"\000B\002P\001b\006proto3"
    };
    // Common and Empty are passed as the descriptors that the parsed file imports. Reading them
    // initializes those classes first.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Common.getDescriptor(),
          com.google.protobuf.EmptyProto.getDescriptor(),
        });
    // The final initialization step passes the built descriptor to
    // SharedHelpers.resolveAllFeatures.
    SharedHelpers.resolveAllFeatures(descriptor);
  }

}
