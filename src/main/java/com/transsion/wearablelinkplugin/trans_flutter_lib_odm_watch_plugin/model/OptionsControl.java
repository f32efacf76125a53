/*
 * Holds the protobuf file descriptor for options_control.proto and the reflection tables for two
 * message types: TransTimeFormat, with property FormatType, and TransTemperatureFormat, with
 * property Format. When the class loads, the version check block runs first. The descriptor block
 * then parses the serialized data, links it to the Common and Empty descriptors, and binds each
 * accessor table by its position among the file's message types. The last step passes the
 * descriptor to SharedHelpers.resolveAllFeatures. Other classes in this package read the static
 * descriptor and table fields, which are valid only after this initialization has finished.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import androidx.appcompat.view.menu.SharedHelpers;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.RuntimeVersion;

public final class OptionsControl  {
  private OptionsControl() {}

  public static void registerAllExtensions(
      @SuppressWarnings("unused") ExtensionRegistry registry) {
    // Without the cast, the call would resolve to this ExtensionRegistry overload again and
    // recurse until the stack overflows. With it, control goes to the empty Lite overload.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  static {
    // Runs before the descriptor block because static initializers execute in source order. A
    // rejected version stops the class from initializing at all.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      OptionsControl.class.getName());
  }
  /**
   * No extensions are registered, so this has no effect for any registry or for null.
   */
  public static void registerAllExtensions(
      @SuppressWarnings("unused") ExtensionRegistryLite registry) {
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // Valid only after the static block below has assigned the descriptor, which class
    // initialization guarantees for outside callers.
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  /**
   * Descriptor for TransTimeFormat. It is filled from message index 0 of the parsed file.
   */
  static final Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransTimeFormat_descriptor;
  /**
   * Accessor table that maps the FormatType property of TransTimeFormat to its reflective
   * accessors.
   */
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransTimeFormat_fieldAccessorTable;
  /**
   * Descriptor for TransTemperatureFormat. It is filled from message index 1 of the parsed file.
   */
  static final Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransTemperatureFormat_descriptor;
  /**
   * Accessor table that maps the Format property of TransTemperatureFormat to its reflective
   * accessors.
   */
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransTemperatureFormat_fieldAccessorTable;

  static {
    String[] descriptorData = {
      "\n\025options_control.proto\022Icom.transsion.wea" +
      "rablelinkplugin.trans_flutter_lib_odm_wa" +
      "tch_plugin.model\032\014common.proto\032\033google/p" +
      "rotobuf/empty.proto\"\205\001\n\017TransTimeFormat\022" +
      "r\n\nformatType\030\001 \001(\0162^.com.transsion.wear" +
      "ablelinkplugin.trans_flutter_lib_odm_wat" +
      "ch_plugin.model.TransTimeFormatType\"\211\001\n\026" +
      "TransTemperatureFormat\022o\n\006format\030\001 \001(\0162_" +
      ".com.transsion.wearablelinkplugin.trans_" +
      "flutter_lib_odm_watch_plugin.model.Trans" +
      "TemperatureType*=\n\023TransTimeFormatType\022\022" +
      "\n\016TIME_FORMAT_12\020\000\022\022\n\016TIME_FORMAT_24\020\001*K" +
      "\n\024TransTemperatureType\022\027\n\023TEMPERATURE_CE" +
      "LSIUS\020\000\022\032\n\026TEMPERATURE_FAHRENHEIT\020\0012\324\010\n\025O" +
      "ptionsControlService\022\217\001\n\025queryBrightScre" +
      "enTime\022\026.google.protobuf.Empty\032\\.com.tran" +
      "ssion.wearablelinkplugin.trans_flutter_l" +
      "ib_odm_watch_plugin.model.TransCommonNum" +
      "ber\"\000\022\326\001\n\024sendBrightScreenTime\022\\.com.tra" +
      "nssion.wearablelinkplugin.trans_flutter_" +
      "lib_odm_watch_plugin.model.TransCommonNu" +
      "mber\032^.com.transsion.wearablelinkplugin." +
      "trans_flutter_lib_odm_watch_plugin.model" +
      ".TransCommonResponse\"\000\022\207\001\n\017queryTimeForm" +
      "at\022\026.google.protobuf.Empty\032Z.com.transsio" +
      "n.wearablelinkplugin.trans_flutter_lib_o" +
      "dm_watch_plugin.model.TransTimeFormat\"\000\022" +
      "\316\001\n\016sendTimeFormat\022Z.com.transsion.wearabl" +
      "elinkplugin.trans_flutter_lib_odm_watch_" +
      "plugin.model.TransTimeFormat\032^.com.transs" +
      "ion.wearablelinkplugin.trans_flutter_lib" +
      "_odm_watch_plugin.model.TransCommonRespon" +
      "se\"\000\022\225\001\n\026queryTemperatureFormat\022\026.google." +
      "protobuf.Empty\032a.com.transsion.wearablel" +
      "inkplugin.trans_flutter_lib_odm_watch_pl" +
      "ugin.model.TransTemperatureFormat\"\000\022\334\001\n\025" +
      "sendTemperatureFormat\022a.com.transsion.wea" +
      "rablelinkplugin.trans_flutter_lib_odm_wat" +
      "ch_plugin.model.TransTemperatureFormat\032^." +
      "com.transsion.wearablelinkplugin.trans_fl" +
      "utter_lib_odm_watch_plugin.model.TransCom" +
      "monResponse\"\000B\002P\001b\006proto3"
    };
    // Builds the file descriptor from the serialized data and links its imports to the Common and
    // Empty descriptors passed here.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Common.getDescriptor(),
          com.google.protobuf.EmptyProto.getDescriptor(),
        });
    // Position 0 among the file's message types. The descriptor fields rely on TransTimeFormat
    // being declared before TransTemperatureFormat in the serialized data.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransTimeFormat_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // One camel-case name for the message's single field. A new field would need its name added
    // here in field order.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransTimeFormat_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransTimeFormat_descriptor,
        new java.lang.String[] { "FormatType", });
    // Position 1, so a message inserted earlier in the serialized data would shift this binding
    // onto the wrong type.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransTemperatureFormat_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // The table pairs the name "Format" with the field of TransTemperatureFormat; the name must
    // match the accessor method names by reflection.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransTemperatureFormat_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransTemperatureFormat_descriptor,
        new java.lang.String[] { "Format", });
    // Runs last, after both message descriptors and accessor tables have been assigned from the
    // built file.
    SharedHelpers.resolveAllFeatures(descriptor);
  }

}
