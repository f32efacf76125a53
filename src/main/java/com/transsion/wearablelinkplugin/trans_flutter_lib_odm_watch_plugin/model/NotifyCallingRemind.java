package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.Descriptors;
import com.google.protobuf.EmptyProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class NotifyCallingRemind {
    private NotifyCallingRemind() {
    }

    static final Descriptors.Descriptor internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCallActionOnWatch_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCallActionOnWatch_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, /* major= */ 4, /* minor= */ 27, /* patch= */ 0, /* suffix= */ "", NotifyCallingRemind.class.getName());
        String[] descriptorData = {"\n\u001bnotify_calling_remind.proto\u0012Icom.transsion.wearablelinkplugin.trans_flutter_lib_odm" + "_watch_plugin.model\u001a\u0014calling_remind.proto\u001a\u001bgoogle/protobuf/empty.p" + "roto\"\u0088\u0001\n\u0016TransCallActionOnWatch\u0012n\n\ncallAction\u0018\u0001 \u0001(\u000e2Z.com.transs" + "ion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCallAc" + "tion2ª\u0001\n\u001aCallingRemindNotifyService\u0012\u008b\u0001\n\fonCallAction\u0012a.com.trans" + "sion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCallA" + "ctionOnWatch\u001a\u0016.google.protobuf.Empty\"\u0000B\u0002P\u0001b\u0006proto3"};
        Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[]{CallingRemind.getDescriptor(), EmptyProto.getDescriptor(),};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCallActionOnWatch_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCallActionOnWatch_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCallActionOnWatch_descriptor, new String[]{"CallAction",});
        descriptor.resolveAllFeaturesImmutable();
        CallingRemind.getDescriptor();
        EmptyProto.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
