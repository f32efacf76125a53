package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.Descriptors;
import com.google.protobuf.EmptyProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.RuntimeVersion;

public final class NotifyCameraControl {
    private NotifyCameraControl() {
    }

    private static Descriptors.FileDescriptor descriptor;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, /* major= */ 4, /* minor= */ 27, /* patch= */ 0, /* suffix= */ "", NotifyCameraControl.class.getName());
        String[] descriptorData = {"\n\u001bnotify_camera_control.proto\u0012Icom.transsion.wearablelinkplugin.trans_flutter_lib_odm_w" + "atch_plugin.model\u001a\u001bgoogle/protobuf/empty.proto\u001a\u0016function_control.pr" + "oto2®\u0001\n\u001aCameraControlNotifyService\u0012\u008f\u0001\n\u000fonCameraControl\u0012b.com." + "transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPh" + "oneCameraControl\u001a\u0016.google.protobuf.Empty\"\u0000B\u0002P\u0001b\u0006proto3"};
        Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[]{EmptyProto.getDescriptor(), FunctionControl.getDescriptor(),};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
        descriptor.resolveAllFeaturesImmutable();
        EmptyProto.getDescriptor();
        FunctionControl.getDescriptor();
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
