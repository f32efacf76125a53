/*
 * Creates, when the class loads, the protobuf descriptor for the quick message file, plus the
 * descriptor and field accessor table of its first message. Static initialization checks the
 * runtime, parses the serialized data against Common and EmptyProto, fetches message 0, builds its
 * accessor table and resolves features. getDescriptor returns the built file.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import androidx.appcompat.view.menu.SharedHelpers;

import com.google.protobuf.Descriptors;
import com.google.protobuf.EmptyProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class QuickMessage {
    private QuickMessage() {

    }

    /**
     * Both fields are assigned in the static block below and read by other classes in this
     * package; neither is null once initialization completes.
     */
    static final GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransQuickMessageList_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransQuickMessageList_descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Runs first, so an incompatible protobuf runtime throws before the data is parsed.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 0, "",
                QuickMessage.class.getName());
        // Serialized descriptor bytes, one per char; the content must stay byte-exact for the
        // parse below to succeed.
        String[] descriptorData = {
                "\n\023quick_message.proto\022Icom.transsion.wearab" +
                        "lelinkplugin.trans_flutter_lib_odm_watch_" +
                        "plugin.model\032\014common.proto\032\033google/proto" +
                        "buf/empty.proto\"1\n\025TransQuickMessageList\022" +
                        "\030\n\020quickMessageData\030\001 \003(\t2\376\005\n\023PhoneMessag" +
                        "eService\022\217\001\n\025queryMaxMessagesCount\022\026.goog" +
                        "le.protobuf.Empty\032\\.com.transsion.wearab" +
                        "lelinkplugin.trans_flutter_lib_odm_watch_" +
                        "plugin.model.TransCommonNumber\"\000\022\225\001\n\027query" +
                        "QuickReplyMessages\022\026.google.protobuf.Emp" +
                        "ty\032`.com.transsion.wearablelinkplugin.tra" +
                        "ns_flutter_lib_odm_watch_plugin.model.Tra" +
                        "nsQuickMessageList\"\000\022\334\001\n\026sendQuickReplyM" +
                        "essages\022`.com.transsion.wearablelinkplug" +
                        "in.trans_flutter_lib_odm_watch_plugin.mod" +
                        "el.TransQuickMessageList\032^.com.transsion" +
                        ".wearablelinkplugin.trans_flutter_lib_odm" +
                        "_watch_plugin.model.TransCommonResponse\"" +
                        "\000\022\335\001\n\032sendShowQuickReplyEntrance\022].com.tr" +
                        "anssion.wearablelinkplugin.trans_flutter_" +
                        "lib_odm_watch_plugin.model.TransCommonBoo" +
                        "lean\032^.com.transsion.wearablelinkplugin.t" +
                        "rans_flutter_lib_odm_watch_plugin.model.T" +
                        "ransCommonResponse\"\000B\002P\001b\006proto3"
        };
        // Resolved against the descriptors of Common and EmptyProto. The result is stored here
        // before the getDescriptor calls on the next lines, which would otherwise return null.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                Common.getDescriptor(),
                                EmptyProto.getDescriptor(),
                        });
        // Index 0 is the first message declared in the data.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransQuickMessageList_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Names pair with fields by position, one per field, so this message's only field is
        // reached through accessors named from QuickMessageData.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransQuickMessageList_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransQuickMessageList_descriptor,
                new String[]{"QuickMessageData",});
        SharedHelpers.resolveAllFeatures(descriptor);
    }

    /**
     * Leaves the registry unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast picks the Lite overload; dropping it makes this method call itself forever.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
}
