/*
 * Sets up the protobuf descriptor for the push message file at class load: two message descriptors
 * and their accessor tables, taken from one serialized descriptor resolved against Common and
 * EmptyProto. The static block runs, in order, a runtime version check, the parse, the per-message
 * lookups and a final feature resolution, each step relying on the one before. getDescriptor
 * exposes the result.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import androidx.appcompat.view.menu.SharedHelpers;

import com.google.protobuf.Descriptors;
import com.google.protobuf.EmptyProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

/**
 * Static holder only; the private constructor below keeps it from being instantiated.
 */
public final class PushMessage {

    private PushMessage() {
    }

    /**
     * Set once in the static block, first from message index 0 and then index 1; as static finals,
     * each must be assigned exactly there or the class does not compile.
     */
    static final GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPushMessage_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPushMessage_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransNotificationsSwitchSetting_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransNotificationsSwitchSetting_descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Checked before anything is parsed. An incompatible runtime throws here and the class
        // fails to initialize, so later uses get NoClassDefFoundError.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 0, "",
                PushMessage.class.getName());
        // Each char maps to one byte of the serialized descriptor; splitting the literals
        // differently changes nothing, but altering any character does.
        String[] descriptorData = {
                "\n\022push_message.proto\022Icom.transsion.wear" +
                        "ablelinkplugin.trans_flutter_lib_odm_watc" +
                        "h_plugin.model\032\014common.proto\032\033google/pro" +
                        "tobuf/empty.proto\"\235\001\n\020TransPushMessage\022\r" +
                        "\n\005title\030\001 \001(\t\022\017\n\007content\030\002 \001(\t\022i\n\004type\030\003" +
                        " \001(\0162[.com.transsion.wearablelink" +
                        "plugin.trans_flutter_lib_odm_watch_plugin" +
                        ".model.TransMessageType\"\234\001\n\037TransNotific" +
                        "ationsSwitchSetting\022y\n\024transMessageTypeD" +
                        "ata\030\001 \003(\0162[.com.transsion.wearablelinkpl" +
                        "ugin.trans_flutter_lib_odm_watch_plugin.m" +
                        "odel.TransMessageType*\234\002\n\020TransMessageTy" +
                        "pe\022\023\n\017MESSAGE_CALLING\020\000\022\017\n\013MESSAGE_SMS\020" +
                        "\001\022\022\n\016MESSAGE_WECHAT\020\002\022\016\n\nMESSAGE_QQ\020\003\022\024" +
                        "\n\020MESSAGE_WHATSAPP\020\004\022\025\n\021MESSAGE_WECHAT_I" +
                        "N\020\005\022\025\n\021MESSAGE_INSTAGRAM\020\006\022\021\n\rMESSAGE_SK" +
                        "YPE\020\007\022\026\n\022MESSAGE_KAKAO_TALK\020\010\022\020\n\014MESSAGE" +
                        "_LINE\020\t\022\024\n\020MESSAGE_FACEBOOK\020\n\022\023\n\017MESSAGE" +
                        "_TWITTER\020\013\022\022\n\rMESSAGE_OTHER\020\200\0012\202\005\n\022PushMe" +
                        "ssageService\022\356\001\n\036sendNotificationsSwitch" +
                        "Setting\022j.com.transsion.wearablelinkplug" +
                        "in.trans_flutter_lib_odm_watch_plugin.mod" +
                        "el.TransNotificationsSwitchSetting\032^.com" +
                        ".transsion.wearablelinkplugin.trans_flutt" +
                        "er_lib_odm_watch_plugin.model.TransCommon" +
                        "Response\"\000\022\247\001\n\037queryNotificationsSwitchS" +
                        "etting\022\026.google.protobuf.Empty\032j.com.tra" +
                        "nssion.wearablelinkplugin.trans_flutter_l" +
                        "ib_odm_watch_plugin.model.TransNotificati" +
                        "onsSwitchSetting\"\000\022\320\001\n\017sendPushMessage\022[" +
                        ".com.transsion.wearablelinkplugin.trans_f" +
                        "lutter_lib_odm_watch_plugin.model.TransPu" +
                        "shMessage\032^.com.transsion.wearablelinkpl" +
                        "ugin.trans_flutter_lib_odm_watch_plugin.m" +
                        "odel.TransCommonResponse\"\000B\002P\001b\006proto3"
        };
        // Common and EmptyProto supply the descriptors this data imports, and their getDescriptor
        // calls also initialize those classes before this one finishes.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                Common.getDescriptor(),
                                EmptyProto.getDescriptor(),
                        });
        // getMessageTypes lists top-level messages only, so an enum declared in the same data does
        // not shift these indices: 0 is the first message and 1 the second.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPushMessage_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Three names in field order (Title, Content, Type); the table links the i-th name with
        // the i-th field, so reordering the array swaps accessors.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPushMessage_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPushMessage_descriptor,
                new String[]{"Title", "Content", "Type",});
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransNotificationsSwitchSetting_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // A single name for the single field of the second message.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransNotificationsSwitchSetting_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransNotificationsSwitchSetting_descriptor,
                new String[]{"TransMessageTypeData",});
        SharedHelpers.resolveAllFeatures(descriptor);
    }

    /**
     * Adds nothing to the registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast is required: with an ExtensionRegistry argument the call would bind to this
        // same overload and never end.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
}
