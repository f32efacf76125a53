/*
 * Builds the protobuf file descriptor for three message types once, at class load, and keeps it
 * with the reflection tables their message classes use to read and write fields by name. The first
 * static block checks the protobuf runtime version. The second parses the serialized descriptor
 * against the Common and Empty descriptors, then fills one descriptor and one accessor table per
 * message, picked by index. Other classes in the package reach this state through getDescriptor
 * and the package-private static fields, which are all set once class initialization finishes.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import androidx.appcompat.view.menu.SharedHelpers;

public final class FunctionControl {
  /**
   * The class only holds static state, so the private constructor keeps it from being
   * instantiated.
   */
  private FunctionControl() {}
  static {
    // Java runs static blocks in textual order, so this check runs before the descriptor is built.
    // It throws at class load if the protobuf runtime on the classpath is not compatible with
    // 4.27.0.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      FunctionControl.class.getName());
  }
  /**
   * The body is empty because this file declares no extensions, so registering adds nothing to the
   * registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * A full ExtensionRegistry is also a lite one, so both overloads behave the same.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the lite overload; without it, overload resolution would pick this same
    // method and recurse forever.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * This holds the message at index 0 of the file's message list and is paired with the accessor
   * table declared below it.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPhoneCameraControl_descriptor;
  /**
   * The table is built from the camel-case name "Action". Protobuf resolves accessor methods such
   * as getAction from that name, so renaming the field in the message class needs a matching
   * change here.
   */
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPhoneCameraControl_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMediaControl_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMediaControl_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransVolumeControl_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransVolumeControl_fieldAccessorTable;

  /**
   * Calling this triggers class initialization if it has not run yet, so the returned descriptor
   * is the fully built one.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * The field is not final because the static block assigns it after parsing. It is set exactly
   * once.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized descriptor is split into chunks joined with +. The bytes must stay exactly as
    // they are: any edit makes parsing fail or describes different types.
    String[] descriptorData = {
      "\n\026function_control.proto\022Icom.transsion.w" +
      "earablelinkplugin.trans_flutter_lib_odm_" +
      "watch_plugin.model\032\014common.proto\032\033google" +
      "/protobuf/empty.proto\"\216\001\n\027TransPhoneCame" +
      "raControl\022s\n\006action\030\001 \001(\0162c.com.transsio" +
      "n.wearablelinkplugin.trans_flutter_lib_o" +
      "dm_watch_plugin.model.TransCameraControl" +
      "Action\"\205\001\n\021TransMediaControl\022p\n\013mediaAct" +
      "ion\030\001 \001(\0162[.com.transsion.wearablelinkpl" +
      "ugin.trans_flutter_lib_odm_watch_plugin." +
      "model.TransMediaAction\"\231\001\n\022TransVolumeCo" +
      "ntrol\022\025\n\rvolumePercent\030\001 \001(\005\022l\n\006action\030" +
      "\002 \001(\0162\\.com.transsion.wearablelinkplugin" +
      ".trans_flutter_lib_odm_watch_plugin.mode" +
      "l.TransVolumeAction*a\n\030TransCameraContro" +
      "lAction\022\020\n\014ACTION_ENTER\020\000\022\017\n\013ACTION_EXI" +
      "T\020\001\022\017\n\013ACTION_TAKE\020\002\022\021\n\rACTION_SWITCH\020\003*" +
      "\215\001\n\020TransMediaAction\022\017\n\013MEDIA_PAUSE\020\000\022\016\n" +
      "\nMEDIA_PLAY\020\001\022\024\n\020MEDIA_PLAY_PAUSE\020\002\022\016\n\nM" +
      "EDIA_NEXT\020\003\022\022\n\016MEDIA_PREVIOUS\020\004\022\r\n\tVOLUM" +
      "E_UP\020\005\022\017\n\013VOLUME_DOWN\020\006*A\n\021TransVolumeAc" +
      "tion\022\024\n\020ACTION_VOLUME_UP\020\000\022\026\n\022ACTION_VOLU" +
      "ME_DOWN\020\0012\325\010\n\026FunctionControlService\022\212\001\n" +
      "\016sendFindDevice\022\026.google.protobuf.Empty\032" +
      "^.com.transsion.wearablelinkplugin.trans" +
      "_flutter_lib_odm_watch_plugin.model.Trans" +
      "CommonResponse\"\000\022\222\001\n\026sendWatchExitFindPh" +
      "one\022\026.google.protobuf.Empty\032^.com.transs" +
      "ion.wearablelinkplugin.trans_flutter_lib" +
      "_odm_watch_plugin.model.TransCommonRespo" +
      "nse\"\000\022\327\001\n\024sendWatchEnterCamera\022].com.tran" +
      "ssion.wearablelinkplugin.trans_flutter_l" +
      "ib_odm_watch_plugin.model.TransCommonBool" +
      "ean\032^.com.transsion.wearablelinkplugin.t" +
      "rans_flutter_lib_odm_watch_plugin.model." +
      "TransCommonResponse\"\000\022\330\001\n\026sendMediaContr" +
      "olAction\022\\.com.transsion.wearablelinkplu" +
      "gin.trans_flutter_lib_odm_watch_plugin.m" +
      "odel.TransMediaControl\032^.com.transsion.w" +
      "earablelinkplugin.trans_flutter_lib_odm_" +
      "watch_plugin.model.TransCommonResponse\"\000" +
      "\022\322\001\n\017sendPhoneVolume\022].com.transsion.wear" +
      "ablelinkplugin.trans_flutter_lib_odm_wat" +
      "ch_plugin.model.TransVolumeControl\032^.com" +
      ".transsion.wearablelinkplugin.trans_flut" +
      "ter_lib_odm_watch_plugin.model.TransComm" +
      "onResponse\"\000\022\216\001\n\022sendStopFindDevice\022\026.go" +
      "ogle.protobuf.Empty\032^.com.transsion.wear" +
      "ablelinkplugin.trans_flutter_lib_odm_wat" +
      "ch_plugin.model.TransCommonResponse\"\000B\002P" +
      "\001b\006proto3"
    };
    // The dependency array must cover the files this descriptor imports. Calling
    // Common.getDescriptor() and EmptyProto.getDescriptor() initializes those classes first, so
    // the types they define can be resolved while this file is linked.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Common.getDescriptor(),
          com.google.protobuf.EmptyProto.getDescriptor(),
        });
    // Indices 0, 1 and 2 follow the order in which messages are declared in the descriptor.
    // Reordering them there would silently attach each table to the wrong message.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPhoneCameraControl_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPhoneCameraControl_fieldAccessorTable =
      new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPhoneCameraControl_descriptor,
        new String[] { "Action", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMediaControl_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // The single name "MediaAction" must match the one field of the message at index 1.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMediaControl_fieldAccessorTable =
      new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMediaControl_descriptor,
        new String[] { "MediaAction", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransVolumeControl_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // There are two names because this message has two fields. The array order must match the
    // field order in the descriptor, here VolumePercent first and then Action.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransVolumeControl_fieldAccessorTable =
      new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransVolumeControl_descriptor,
        new String[] { "VolumePercent", "Action", });
    SharedHelpers.resolveAllFeatures(descriptor);
  }
}
