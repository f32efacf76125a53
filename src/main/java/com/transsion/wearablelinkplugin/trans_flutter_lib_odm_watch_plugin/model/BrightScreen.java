/*
 * Builds the protobuf file descriptor for the bright-screen schema once, in the static
 * initializer, and exposes the descriptor and reflective field accessor table of its first message
 * type through package-private static fields. The initializer first checks that the protobuf
 * runtime is compatible. It then parses the embedded serialized descriptor against the
 * already-built descriptors of Common and the standard Empty type. Finally it takes message type 0
 * from the result and binds a list of field names to it. getDescriptor hands out the file
 * descriptor built here.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import androidx.appcompat.view.menu.SharedHelpers;

import com.google.protobuf.Descriptors;
import com.google.protobuf.EmptyProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class BrightScreen {
  private BrightScreen() {}
  static final Descriptors.Descriptor internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransBrightScreenPeriod_descriptor;
  static final GeneratedMessage.FieldAccessorTable
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransBrightScreenPeriod_fieldAccessorTable;

  /**
   * This overload only widens the registry and delegates to the lite overload, whose body is
   * empty, so registering through either one adds nothing.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  /**
   * This field is assigned once in the static block, and getDescriptor reads it. The later steps
   * that call getDescriptor() therefore only work because this assignment happens before them.
   */
  private static Descriptors.FileDescriptor descriptor;
  static {
    // Throws while the class is loading if the protobuf runtime on the classpath cannot serve code
    // generated for version 4.27.0, and it does so before any descriptor data is parsed.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 0, "",
      BrightScreen.class.getName());
    String[] descriptorData = {
      "\n\023bright_screen.proto\022Icom.transsion.wea" +
      "rablelinkplugin.trans_flutter_lib_odm_wa" +
      "tch_plugin.model\032\014common.proto\032\033google/p" +
      "rotobuf/empty.proto\"e\n\027TransBrightScreen" +
      "Period\022\021\n\tstartHour\030\001 \001(\005\022\023\n\013startMinut" +
      "e\030\002 \001(\005\022\017\n\007endHour\030\003 \001(\005\022\021\n\tendMinute\030\004" +
      " \001(\0052\213\006\n\023BrightScreenService\022\227\001\n\034queryB" +
      "rightScreenSwitchState\022\026.google.protobuf" +
      ".Empty\032].com.transsion.wearablelinkplugi" +
      "n.trans_flutter_lib_odm_watch_plugin.mod" +
      "el.TransCommonBoolean\"\000\022\336\001\n\033sendBrightS" +
      "creenSwitchState\022].com.transsion.wearabl" +
      "elinkplugin.trans_flutter_lib_odm_watch_" +
      "plugin.model.TransCommonBoolean\032^.com.tr" +
      "anssion.wearablelinkplugin.trans_flutter" +
      "_lib_odm_watch_plugin.model.TransCommonR" +
      "esponse\"\000\022\227\001\n\027queryBrightScreenPeriod\022\026." +
      "google.protobuf.Empty\032b.com.transsion.we" +
      "arablelinkplugin.trans_flutter_lib_odm_w" +
      "atch_plugin.model.TransBrightScreenPerio" +
      "d\"\000\022\336\001\n\026sendBrightScreenPeriod\022b.com.tra" +
      "nssion.wearablelinkplugin.trans_flutter_" +
      "lib_odm_watch_plugin.model.TransBrightSc" +
      "reenPeriod\032^.com.transsion.wearablelinkp" +
      "lugin.trans_flutter_lib_odm_watch_plugin" +
      ".model.TransCommonResponse\"\000B\002P\001b\006proto" +
      "3"
    };
    // Every file descriptor passed as a dependency must already be built. Referencing
    // Common.getDescriptor() here forces Common's static initializer to run first, so its types
    // can be resolved while this data is parsed.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Common.getDescriptor(),
          EmptyProto.getDescriptor(),
        });
    // Index 0 selects the first message type in the order the serialized schema declares them; if
    // another message were declared ahead of it, this field would hold the wrong descriptor.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransBrightScreenPeriod_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The four names are matched to the message's fields by position and are later used to look up
    // accessor methods reflectively, for example "StartHour" leads to getStartHour. Reordering
    // this array relative to the field order would bind accessors to the wrong fields.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransBrightScreenPeriod_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransBrightScreenPeriod_descriptor,
        new String[] { "StartHour", "StartMinute", "EndHour", "EndMinute", });
    // Runs last, on the fully built descriptor, once the accessor table exists.
    SharedHelpers.resolveAllFeatures(descriptor);
  }
}
