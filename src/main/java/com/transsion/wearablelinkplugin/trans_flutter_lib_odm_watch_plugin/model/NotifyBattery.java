package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import androidx.appcompat.view.menu.SharedHelpers;

import com.google.protobuf.Descriptors;
import com.google.protobuf.EmptyProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.RuntimeVersion;

public final class NotifyBattery {
    private NotifyBattery() {
    }

    private static Descriptors.FileDescriptor descriptor;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, /* major= */ 4, /* minor= */ 27, /* patch= */ 0, /* suffix= */ "", NotifyBattery.class.getName());
        String[] descriptorData = {"\n\u0014notify_battery.proto\u0012Icom.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch" + "_plugin.model\u001a\fcommon.proto\u001a\u001bgoogle/protobuf/empty.proto2£\u0001\n\u0014BatteryNotifyS" + "ervice\u0012\u008a\u0001\n\u0010onBatteryChanged\u0012\\.com.transsion.wearablelinkplug" + "in.trans_flutter_lib_odm_watch_plugin.model.TransCommonNumber\u001a\u0016.goog" + "le.protobuf.Empty\"\u0000B\u0002P\u0001b\u0006proto3"};
        Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[]{Common.getDescriptor(), EmptyProto.getDescriptor()};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
        SharedHelpers.resolveAllFeatures(descriptor);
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
