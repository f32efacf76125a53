package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import androidx.appcompat.view.menu.SharedHelpers;

import com.google.protobuf.Descriptors;
import com.google.protobuf.EmptyProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class NoDisturbModel {
    private NoDisturbModel() {
    }

    static final Descriptors.Descriptor internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDoNotDisturbTime_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDoNotDisturbTime_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, /* major= */ 4, /* minor= */ 27, /* patch= */ 0, /* suffix= */ "", NoDisturbModel.class.getName());
        String[] descriptorData = {"\n\u0016no_disturb_model.proto\u0012Icom.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model\u001a\fcommon.proto\u001a\u001bgoogle/protobuf/empty.proto\"c\n\u0015TransDoNotDisturbTime\u0012\u0011\n\tstartHour\u0018\u0001 \u0001(" + "\u0005\u0012\u0013\n\u000bstartMinute\u0018\u0002 \u0001(\u0005\u0012\u000f" + "\n\u0007endHour\u0018\u0003 \u0001(\u0005\u0012\u0011\n\tendMinute\u0018\u0004 \u0001(\u00052\u0085\u0006\n\u0015NoDisturbModelService\u0012\u0097\u0001" + "\n\u001cqueryDoNotDisturbSwitchState\u0012\u0016.google.protobuf.Empty\u001a].com.transsio" + "n.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonBoo" + "lean\"\u0000\u0012Þ\u0001\n\u001bsendDoNotDisturbSwitchState\u0012].com.transsion.wearabl" + "elinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonBoolean\u001a^" + ".com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.T" + "ransCommonResponse\"\u0000\u0012\u0093\u0001\n\u0015queryDoNotDisturbTime\u0012\u0016.google.protobuf.E" + "mpty\u001a`.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugi" + "n.model.TransDoNotDisturbTime\"\u0000\u0012Ú\u0001\n\u0014sendDoNotDisturbTime\u0012`.c" + "om.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransD" + "oNotDisturbTime\u001a^.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_w" + "atch_plugin.model.TransCommonResponse\"\u0000B\u0002P\u0001b\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{Common.getDescriptor(), EmptyProto.getDescriptor()});
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDoNotDisturbTime_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDoNotDisturbTime_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDoNotDisturbTime_descriptor, new String[]{"StartHour", "StartMinute", "EndHour", "EndMinute",});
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
