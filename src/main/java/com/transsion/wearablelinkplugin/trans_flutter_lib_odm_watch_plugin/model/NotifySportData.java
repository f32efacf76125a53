/*
 * Builds and holds the protobuf file descriptor for notify_sport_data.proto, linked against the
 * SportInfo and Empty descriptors. No message accessor tables are declared, so callers reach the
 * result only through getDescriptor. At class load the version check block runs before the
 * descriptor block. A throw from either block leaves the class unusable.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.RuntimeVersion;

public final class NotifySportData  {
  private NotifySportData() {}

  public static void registerAllExtensions(
      @SuppressWarnings("unused") ExtensionRegistry registry) {
    // Casting to the Lite type chooses the other overload instead of calling this method again.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  static {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      NotifySportData.class.getName());
  }
  /**
   * Registers nothing: the body is empty for any argument, including null.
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
      "\n\027notify_sport_data.proto\022Icom.transsion." +
      "wearablelinkplugin.trans_flutter_lib_odm" +
      "_watch_plugin.model\032\020sport_info.proto\032\033g" +
      "oogle/protobuf/empty.proto2\243\001\n\026SportData" +
      "NotifyService\022\210\001\n\021onSportDataChange\022Y.co" +
      "m.transsion.wearablelinkplugin.trans_flu" +
      "tter_lib_odm_watch_plugin.model.TransSpo" +
      "rtInfo\032\026.google.protobuf.Empty\"\000B\002P\001b\006p" +
      "roto3"
    };
    // Links the parsed file to SportInfo and Empty. Those dependency classes are initialized here
    // if they have not been already.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.SportInfo.getDescriptor(),
          com.google.protobuf.EmptyProto.getDescriptor(),
        });
    // Runs only after the descriptor has been built and linked, and finalizes feature resolution
    // for every element in the file.
    descriptor.resolveAllFeaturesImmutable();
    // Repeats the dependency descriptor lookups in the order of the array passed to the build.
    com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.SportInfo.getDescriptor();
    com.google.protobuf.EmptyProto.getDescriptor();
  }

}
