package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import androidx.appcompat.view.menu.SharedHelpers;

import com.google.protobuf.Descriptors;
import com.google.protobuf.EmptyProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.RuntimeVersion;

public final class NotifyBrightScreen {
    private NotifyBrightScreen() {
    }

    private static Descriptors.FileDescriptor descriptor;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, /* major= */ 4, /* minor= */ 27, /* patch= */ 0, /* suffix= */ "", NotifyBrightScreen.class.getName());
        String[] descriptorData = {"\n\u001anotify_bright_screen.proto\u0012Icom.transsion.wearablelinkplugin.trans_flutter_lib_odm_wa" + "tch_plugin.model\u001a\fcommon.proto\u001a\u001bgoogle/protobuf/empty.proto2È\u0002\n\u0019Bright" + "ScreenNotifyService\u0012\u0092\u0001\n\u0018onBrightScreenTimeChange\u0012\\.co" + "m.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Tran" + "sCommonNumber\u001a\u0016.google.protobuf.Empty\"\u0000\u0012\u0095\u0001\n\u001aonBrightScr" + "eenSwitchChange\u0012].com.transsion.wearablelinkplugin.trans_flutter_lib_odm" + "_watch_plugin.model.TransCommonBoolean\u001a\u0016.google.protobuf.Empty\"\u0000B" + "\u0002P\u0001b\u0006proto3"};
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
