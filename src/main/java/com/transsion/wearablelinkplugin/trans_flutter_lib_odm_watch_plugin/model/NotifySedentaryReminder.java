/*
 * Builds and holds the protobuf file descriptor for notify_sedentary_reminder.proto and links it
 * against the SedentaryReminder and Empty descriptors. No message accessor tables are declared
 * here, so getDescriptor is the only way to reach the result. The version check block runs first
 * at class load and the descriptor block second. If either block throws, the class fails to
 * initialize.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.RuntimeVersion;

public final class NotifySedentaryReminder  {
  private NotifySedentaryReminder() {}

  public static void registerAllExtensions(
      @SuppressWarnings("unused") ExtensionRegistry registry) {
    // The upcast selects the Lite overload, which registers nothing. Calling without the cast
    // would recurse back into this method.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  static {
    // Rejects an incompatible protobuf runtime before any descriptor parsing happens.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      NotifySedentaryReminder.class.getName());
  }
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
      "\n\037notify_sedentary_reminder.proto\022Icom.t" +
      "ranssion.wearablelinkplugin.trans_flutter" +
      "_lib_odm_watch_plugin.model\032\030sedentary_r" +
      "eminder.proto\032\033google/protobuf/empty.prot" +
      "o2\261\001\n\026SedentaryNotifyService\022\226\001\n\025onSeden" +
      "taryTimeChange\022c.com.transsion.wearablel" +
      "inkplugin.trans_flutter_lib_odm_watch_pl" +
      "ugin.model.TransSedentaryRemindInfo\032\026.go" +
      "ogle.protobuf.Empty\"\000B\002P\001b\006proto3"
    };
    // Parses the serialized descriptor and resolves its imports against the two descriptors passed
    // in the array.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.SedentaryReminder.getDescriptor(),
          com.google.protobuf.EmptyProto.getDescriptor(),
        });
    // Resolves feature settings across the whole linked file. It must follow the build step
    // because it works on the finished descriptor.
    descriptor.resolveAllFeaturesImmutable();
    // Touches each dependency's descriptor again, in the same order as the dependency array above.
    com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.SedentaryReminder.getDescriptor();
    com.google.protobuf.EmptyProto.getDescriptor();
  }

}
