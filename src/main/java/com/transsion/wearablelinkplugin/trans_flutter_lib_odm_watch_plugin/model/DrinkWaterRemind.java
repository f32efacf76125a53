/*
 * Builds the protobuf descriptor for a drink-water reminder schema when the class loads, and
 * exposes the descriptor and field accessor table of its single message type. One static block
 * validates the protobuf runtime version. A later block parses the serialized schema against the
 * Common and Empty descriptors. It then stores message 0 and its table. All fields are set once,
 * in that order, during class initialization.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import androidx.appcompat.view.menu.SharedHelpers;

public final class DrinkWaterRemind {
  /**
   * Static holder only, so no instances.
   */
  private DrinkWaterRemind() {}

  static {
    // Runs before parsing because it appears earlier in the source. An incompatible runtime throws
    // here and the class never finishes initializing.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      DrinkWaterRemind.class.getName());
  }

  /**
   * No extensions are defined, so the registry is left untouched.
   */
  public static void registerAllExtensions(
    com.google.protobuf.ExtensionRegistryLite registry) {}

  /**
   * Forwards to the lite overload through a cast, so both entry points stay equivalent.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Blank static final, assigned exactly once in the static block. It is package-private for
   * access from the same package.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDrinkWaterRemindTime_descriptor;

  /**
   * Accessor table paired with the descriptor above. Both fields must describe the same message.
   */
  static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDrinkWaterRemindTime_fieldAccessorTable;

  /**
   * Yields the descriptor set in the static block. It is non-null once initialization has
   * completed without an exception.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  /**
   * Written only by the static block, before any read.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;

  static {
    // Serialized schema bytes in concatenated string literals, consumed verbatim by the parser
    // below.
    java.lang.String[] descriptorData = {
      "\n\030drink_water_remind.proto\022Icom.transsi"
          + "on.wearablelinkplugin.trans_flutter_lib"
          + "_odm_watch_plugin.model\032\014common.proto\032\033"
          + "google/protobuf/empty.proto\"w\n\031TransDrin"
          + "kWaterRemindTime\022\016\n\006period\030\001 \001(\005\022\021\n\tstar"
          + "tHour\030\002 \001(\005\022\023\n\013startMinute\030\003 \001(\005\022\017\n\007endHo"
          + "ur\030\004 \001(\005\022\021\n\tendMinute\030\005 \001(\0052\223\006\n\027DrinkWat"
          + "erRemindService\022\225\001\n\032queryDrinkWaterSwitc"
          + "hState\022\026.google.protobuf.Empty\032].com.trans"
          + "sion.wearablelinkplugin.trans_flutter_li"
          + "b_odm_watch_plugin.model.TransCommonBool"
          + "ean\"\000\022\334\001\n\031sendDrinkWaterSwitchState\022].co"
          + "m.transsion.wearablelinkplugin.trans_flu"
          + "tter_lib_odm_watch_plugin.model.TransCom"
          + "monBoolean\032^.com.transsion.wearablelinkp"
          + "lugin.trans_flutter_lib_odm_watch_plugin"
          + ".model.TransCommonResponse\"\000\022\233\001\n\031queryDr"
          + "inkWaterRemindTime\022\026.google.protobuf.Emp"
          + "ty\032d.com.transsion.wearablelinkplugin.tr"
          + "ans_flutter_lib_odm_watch_plugin.model.Tr"
          + "ansDrinkWaterRemindTime\"\000\022\342\001\n\030sendDrinkW"
          + "aterRemindTime\022d.com.transsion.wearablel"
          + "inkplugin.trans_flutter_lib_odm_watch_pl"
          + "ugin.model.TransDrinkWaterRemindTime\032^.c"
          + "om.transsion.wearablelinkplugin.trans_fl"
          + "utter_lib_odm_watch_plugin.model.TransCo"
          + "mmonResponse\"\000B\002P\001b\006proto3"
    };
    // Calling getDescriptor on Common and EmptyProto initializes them first, and their descriptors
    // resolve the types this schema imports. Failure throws during class initialization.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Common.getDescriptor(),
          com.google.protobuf.EmptyProto.getDescriptor(),
        });
    // The schema declares one message, so index 0 is the only valid index here.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDrinkWaterRemindTime_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Five camel-case names in field order. Period maps to accessors such as getPeriod and
    // setPeriod. StartHour and StartMinute precede EndHour and EndMinute because that is their
    // field order.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDrinkWaterRemindTime_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDrinkWaterRemindTime_descriptor,
      new java.lang.String[] { "Period", "StartHour", "StartMinute", "EndHour", "EndMinute", });
    // Runs after the descriptor and accessor table are both set, and receives the finished file
    // descriptor.
    SharedHelpers.resolveAllFeatures(descriptor);
  }
}
