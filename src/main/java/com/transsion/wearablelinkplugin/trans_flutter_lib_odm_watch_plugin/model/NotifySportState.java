/*
 * Holds the protobuf file descriptor for notify_sport_state.proto and the reflection table for the
 * TransSportState message, whose only accessor property is Action. At class load the static blocks
 * run in textual order. The version check comes first. Next the serialized descriptor is parsed
 * and linked to Empty, and the accessor table is bound to message index 0. Feature resolution and
 * a final touch of the Empty descriptor come last. The package-private static fields become
 * readable by other classes in this package once initialization has completed.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.RuntimeVersion;

public final class NotifySportState  {
  private NotifySportState() {}

  public static void registerAllExtensions(
      @SuppressWarnings("unused") ExtensionRegistry registry) {
    // The cast is needed to reach the Lite overload. Without it, overload resolution picks this
    // method and it calls itself forever.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  static {
    // A failure here aborts class initialization, so no field below gets assigned.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      NotifySportState.class.getName());
  }
  /**
   * Left empty, so passing any registry, or null, changes nothing.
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
  /**
   * Message descriptor for TransSportState, taken from the parsed file. It is final and assigned
   * exactly once in the static block.
   */
  static final Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportState_descriptor;
  /**
   * Accessor table that reflection-based message code uses to find the Action getters and setters.
   */
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportState_fieldAccessorTable;

  static {
    String[] descriptorData = {
      "\n\030notify_sport_state.proto\022Icom.transsion" +
      ".wearablelinkplugin.trans_flutter_lib_od" +
      "m_watch_plugin.model\032\033google/protobuf/em" +
      "pty.proto\"~\n\017TransSportState\022k\n\006action\030\001" +
      " \001(\0162[.com.transsion.wearablelinkplugin." +
      "trans_flutter_lib_odm_watch_plugin.model" +
      ".TransSportAction*x\n\020TransSportAction\022\026\n" +
      "\022ACTION_SPORT_START\020\000\022\031\n\025ACTION_SPORT_CO" +
      "MPLETE\020\001\022\026\n\022ACTION_SPORT_PAUSE\020\002\022\031\n\025ACTI" +
      "ON_SPORT_CONTINUE\020\0032\246\001\n\027SportStateNotify" +
      "Service\022\212\001\n\022onSportStateChange\022Z.com.tra" +
      "nssion.wearablelinkplugin.trans_flutter_" +
      "lib_odm_watch_plugin.model.TransSportSta" +
      "te\032\026.google.protobuf.Empty\"\000B\002P\001b\006proto3"
    };
    // The array lists only the Empty descriptor. Types referenced by the serialized data that are
    // not imported must be declared within this same descriptor.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.google.protobuf.EmptyProto.getDescriptor(),
        });
    // Index 0 selects the first message type in the parsed descriptor. If the serialized data
    // gains a message ahead of it, this index must change.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportState_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The single name "Action" matches the message's one field. Array length and order must track
    // the descriptor's fields.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportState_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportState_descriptor,
        new java.lang.String[] { "Action", });
    // Feature resolution follows the accessor table setup and depends on the descriptor already
    // being linked.
    descriptor.resolveAllFeaturesImmutable();
    com.google.protobuf.EmptyProto.getDescriptor();
  }

}
