/*
 * Builds the protobuf file descriptor for the calling-reminder schema once, when the class loads,
 * and exposes descriptors and field accessor tables for two of its message types through
 * package-private static fields. The static block validates the runtime and parses the embedded
 * serialized descriptor, with Common's descriptor as the only dependency. It then takes message
 * types 0 and 1 by index and binds a field-name array to each. Feature resolution and a final
 * Common.getDescriptor() call close the block, and getDescriptor returns the file descriptor built
 * here.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class CallingRemind {
  private CallingRemind() {}
  /**
   * Widens the registry and delegates to the lite overload, which has an empty body, so no
   * extensions are registered by either path.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  /**
   * Unlike the per-message fields, this one is not final, but only the static block below writes
   * it; before that block finishes it is null.
   */
  private static  Descriptors.FileDescriptor descriptor;
  static final Descriptors.Descriptor internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCallingRemindInfo_descriptor;
  static final
  GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCallingRemindInfo_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWatchCallAction_descriptor;
  static final
  GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWatchCallAction_fieldAccessorTable;
  static{
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 0, "",
        CallingRemind.class.getName());
    // A serialized file descriptor, split into concatenated literals. It is parsed at runtime
    // rather than read directly.
    String[] descriptorData={
        "\n\024calling_remind.proto\022Icom.transsion.wea" +
            "rablelinkplugin.trans_flutter_lib_odm_wa" +
            "tch_plugin.model\032\014common.proto\"\251\001\n\026Tr" +
            "ansCallingRemindInfo\022\016\n\006enable\030\001 \001(\010\022j" +
            "\n\006action\030\002 \001(\0162Z.com.transsion.wearab" +
            "lelinkplugin.trans_flutter_lib_odm_watch" +
            "_plugin.model.TransCallAction\022\023\n\013contac" +
            "tInfo\030\003 \001(\t\"\206\001\n\024TransWatchCallAction\022n" +
            "\n\ncallAction\030\001 \001(\0162Z.com.transsion.wea" +
            "rablelinkplugin.trans_flutter_lib_odm_wa" +
            "tch_plugin.model.TransCallAction*R\n\017Tra" +
            "nsCallAction\022\020\n\014CALL_DEFAULT\020\000\022\016\n\nCALL" +
            "_START\020\001\022\014\n\010CALL_END\020\002\022\017\n\013CALL_REJEC" +
            "T\020\0032\354\001\n\024CallingRemindService\022\323\001\n\014se" +
            "ndCallInfo\022a.com.transsion.wearablelinkp" +
            "lugin.trans_flutter_lib_odm_watch_plugin" +
            ".model.TransCallingRemindInfo\032^.com.tran" +
            "ssion.wearablelinkplugin.trans_flutter_l" +
            "ib_odm_watch_plugin.model.TransCommonRes" +
            "ponse\"\000B\002P\001b\006proto3"
    };
    // Common is the only dependency passed here; naming it runs Common's static block first, so
    // the types this schema shares with Common are available during parsing.
    descriptor=
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                    Common.getDescriptor(),
        });
    // Message type 0 gets three names, bound by position: "Enable" to its first field, "Action" to
    // its second and "ContactInfo" to its third.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCallingRemindInfo_descriptor=getDescriptor().getMessageTypes().get(0);
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCallingRemindInfo_fieldAccessorTable=new GeneratedMessage.FieldAccessorTable(internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCallingRemindInfo_descriptor,
            new String[]{"Enable", "Action", "ContactInfo",});
    // get(1) relies on this message being declared second in the serialized schema, and
    // "CallAction" is bound to that message's first field.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWatchCallAction_descriptor=getDescriptor().getMessageTypes().get(1);
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWatchCallAction_fieldAccessorTable=new GeneratedMessage.FieldAccessorTable(internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWatchCallAction_descriptor,
            new String[]{"CallAction",});
    // Finalises feature resolution on the whole file; it comes after both accessor tables so that
    // the descriptor is complete by then.
    descriptor.resolveAllFeaturesImmutable();
    // The result is discarded. The call only guarantees that Common's class is initialised, which
    // the dependency array above has already caused.
    Common.getDescriptor();
  }
}
