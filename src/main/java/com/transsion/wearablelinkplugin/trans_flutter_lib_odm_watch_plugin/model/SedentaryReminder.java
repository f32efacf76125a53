/*
 * Builds the protobuf file descriptor for the sedentary-reminder schema once, when the class
 * loads, and exposes it through getDescriptor(). It also holds the descriptor and the reflective
 * field-accessor table for the schema's one message type, TransSedentaryRemindInfo. The static
 * block first checks the runtime library version, then parses descriptorData against the
 * descriptors of Common and the Empty well-known type. Only after that does it look up message
 * type 0 and build the accessor table, because each step reads what the step before it produced.
 * The class holds no instance state and its constructor is private.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import androidx.appcompat.view.menu.SharedHelpers;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.RuntimeVersion;

public final class SedentaryReminder {
  private SedentaryReminder() {}
  /**
   * Casts the full registry to its lite form and delegates, so both overloads share one body.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * The body is empty, so calling either overload adds nothing to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Assigned once in the static block from message index 0 of the parsed file.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSedentaryRemindInfo_descriptor;
  /**
   * Links each field of the message to accessor methods, found through the camel-case names given
   * in the static block.
   */
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSedentaryRemindInfo_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Stays null until the static block assigns it. Any static call such as getDescriptor() triggers
   * class initialization first, so callers outside the class see the built value.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Throws during class initialization if the protobuf runtime in use is not compatible with
    // 4.27.0, so the descriptor is never built against an incompatible library.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      SedentaryReminder.class.getName());
    // Serialized file descriptor, split into constant chunks that the compiler joins. Any change
    // to these bytes changes the parsed schema.
    java.lang.String[] descriptorData = {
      "\n\030sedentary_reminder.proto\022Icom.transsio" +
      "n.wearablelinkplugin.trans_flutter_lib_o" +
      "dm_watch_plugin.model\032\014common.proto\032\033goo" +
      "gle/protobuf/empty.proto\"\205\001\n\030TransSedent" +
      "aryRemindInfo\022\016\n\006period\030\001 \001(\005\022\r\n\005steps\030" +
      "\002 \001(\005\022\021\n\tstartHour\030\003 \001(\005\022\023\n\013startMinute" +
      "\030\004 \001(\005\022\017\n\007endHour\030\005 \001(\005\022\021\n\tendMinute\030\006 " +
      "\001(\0052\214\006\n\026SedentaryRemindService\022\224\001\n\031query" +
      "SedentarySwitchState\022\026.google.protobuf.E" +
      "mpty\032].com.transsion.wearablelinkplugin." +
      "trans_flutter_lib_odm_watch_plugin.model" +
      ".TransCommonBoolean\"\000\022\333\001\n\030sendSedentary" +
      "SwitchState\022].com.transsion.wearablelink" +
      "plugin.trans_flutter_lib_odm_watch_plugi" +
      "n.model.TransCommonBoolean\032^.com.transsi" +
      "on.wearablelinkplugin.trans_flutter_lib_" +
      "odm_watch_plugin.model.TransCommonRespon" +
      "se\"\000\022\231\001\n\030querySedentaryRemindTime\022\026.goog" +
      "le.protobuf.Empty\032c.com.transsion.wearab" +
      "lelinkplugin.trans_flutter_lib_odm_watch" +
      "_plugin.model.TransSedentaryRemindInfo\"\000" +
      "\022\340\001\n\027sendSedentaryRemindInfo\022c.com.transs" +
      "ion.wearablelinkplugin.trans_flutter_lib" +
      "_odm_watch_plugin.model.TransSedentaryRe" +
      "mindInfo\032^.com.transsion.wearablelinkplu" +
      "gin.trans_flutter_lib_odm_watch_plugin.m" +
      "odel.TransCommonResponse\"\000B\002P\001b\006proto3"
    };
    // Parses the bytes and resolves the files they import against this array. Calling
    // getDescriptor() on each dependency here also initializes those classes first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Common.getDescriptor(),
          com.google.protobuf.EmptyProto.getDescriptor(),
        });
    // The index follows the order in which messages are declared in the parsed data. A wrong index
    // would bind this field to a different message.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSedentaryRemindInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The six names are matched in order to the message's six fields and used to look up its
    // accessor methods by name.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSedentaryRemindInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSedentaryRemindInfo_descriptor,
        new java.lang.String[] { "Period", "Steps", "StartHour", "StartMinute", "EndHour", "EndMinute", });
    // Called last, on the fully built descriptor, after both fields above are assigned.
    SharedHelpers.resolveAllFeatures(descriptor);
  }

}
