package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.Descriptors;
import com.google.protobuf.EmptyProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.RuntimeVersion;

public final class NotifyBloodOxygen {
    private NotifyBloodOxygen() {
    }

    private static Descriptors.FileDescriptor descriptor;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, /* major= */ 4, /* minor= */ 27, /* patch= */ 0, /* suffix= */ "", NotifyBloodOxygen.class.getName());
        String[] descriptorData = {"\n\u0019notify_blood_oxygen.proto\u0012Icom.transsion.wearablelinkplugin.trans_flutter_lib_odm" + "_watch_plugin.model\u001a\u001bgoogle/protobuf/empty.proto\u001a\u0012blood_oxygen.pro" + "to2·\u0001\n\u0018BloodOxygenNotifyService\u0012\u009a\u0001\n\u0014onMeasureBloodOxygen\u0012h.c" + "om.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Tra" + "nsBloodOxygenMeasureResult\u001a\u0016.google.protobuf.Empty\"\u0000B\u0002P\u0001b\u0006pro" + "to3"};
        Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[]{EmptyProto.getDescriptor(), BloodOxygen.getDescriptor(),};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
        descriptor.resolveAllFeaturesImmutable();
        EmptyProto.getDescriptor();
        BloodOxygen.getDescriptor();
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
