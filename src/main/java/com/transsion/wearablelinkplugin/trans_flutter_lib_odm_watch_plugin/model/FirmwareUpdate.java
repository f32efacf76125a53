/*
 * Builds, once when the class loads, the protobuf file descriptor for firmware update messages. It
 * exposes that descriptor plus a message descriptor and field accessor table for each of four
 * message types. The static initializer checks the protobuf runtime version before doing anything
 * else. It then parses the serialized descriptor, linking it to the Common and Empty file
 * descriptors. Finally it fetches message types by index 0 to 3 and builds each table from a list
 * of field names. Because every static field is assigned in that block in this order, readers only
 * ever see the finished objects.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import androidx.appcompat.view.menu.SharedHelpers;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

/**
 * Static holder only; the private constructor prevents instances, so callers use the static fields
 * and getDescriptor().
 */
public final class FirmwareUpdate {
    private FirmwareUpdate() {
    }

    /**
     * No extensions are defined by this descriptor, so this overload leaves the registry
     * untouched.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // Cast needed since ExtensionRegistry is a subclass of ExtensionRegistryLite; without it,
        // this overload would call itself endlessly instead of reaching the lite one.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Message type at index 0; its table maps Status, VersionInfo, VersionNewInfo and
     * ModemVersionInfo to fields in that order.
     */
    static final Descriptors.Descriptor
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareVersionInfo_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareVersionInfo_fieldAccessorTable;
    /**
     * Message type at index 1; its table names four fields: FirmwareFilePath, ChipManufacturer,
     * RemoteId and UpgradeType.
     */
    static final Descriptors.Descriptor
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareFileInfo_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareFileInfo_fieldAccessorTable;
    /**
     * Message type at index 2, whose table names a single field, Parameter.
     */
    static final Descriptors.Descriptor
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareUpdateRequestInfo_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareUpdateRequestInfo_fieldAccessorTable;
    /**
     * Message type at index 3; its table reuses the names VersionInfo and ModemVersionInfo, which
     * is fine because each table is bound to its own descriptor.
     */
    static final Descriptors.Descriptor
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareUpdateParameter_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareUpdateParameter_fieldAccessorTable;
    /**
     * Set once in the static block before any lookup below, since each message descriptor is
     * fetched through getDescriptor().
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Checked first, so a protobuf runtime that does not satisfy version 4.27.0 in the PUBLIC
        // domain throws before any parsing; the class then fails to initialize and stays unusable
        // for the rest of the process.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 27,
                /* patch= */ 0,
                /* suffix= */ "",
                FirmwareUpdate.class.getName());
        // Serialized file descriptor as concatenated literals whose escapes are raw bytes; the
        // order of message types in it is what makes indices 0 to 3 below refer to the intended
        // messages.
        java.lang.String[] descriptorData = {
                "\n\025firmware_update.proto\022Icom.transsion.wea"
                        + "rablelinkplugin.trans_flutter_lib_odm_wa"
                        + "tch_plugin.model\032\014common.proto\032\033google/p"
                        + "rotobuf/empty.proto\"\324\001\n\030TransFirmwareVer"
                        + "sionInfo\022q\n\006status\030\001 \001(\0162a.com.transsion."
                        + "wearablelinkplugin.trans_flutter_lib_odm"
                        + "_watch_plugin.model.TransWatchUpdateStat"
                        + "us\022\023\n\013versionInfo\030\002 \001(\t\022\026\n\016versionNewIn"
                        + "fo\030\003 \001(\t\022\030\n\020modemVersionInfo\030\004 \001(\t\"\261\002\n\025T"
                        + "ransFirmwareFileInfo\022\030\n\020firmwareFilePat"
                        + "h\030\001 \001(\t\022z\n\020chipManufacturer\030\002 \001(\0162`.com."
                        + "transsion.wearablelinkplugin.trans_flutt"
                        + "er_lib_odm_watch_plugin.model.TransChipM"
                        + "anufacturer\022\020\n\010remoteId\030\003 \001(\t\022p\n\013upgrade"
                        + "Type\030\004 \001(\0162[.com.transsion.wearablelinkp"
                        + "lugin.trans_flutter_lib_odm_watch_plugin"
                        + ".model.TransUpgradeType\"\234\001\n\036TransFirmwar"
                        + "eUpdateRequestInfo\022z\n\tparameter\030\001 \001(\0132g."
                        + "com.transsion.wearablelinkplugin.trans_f"
                        + "lutter_lib_odm_watch_plugin.model.TransF"
                        + "irmwareUpdateParameter\"j\n\034TransFirmwareU"
                        + "pdateParameter\022\023\n\013versionInfo\030\001 \001(\t\022\030\n\020m"
                        + "odemVersionInfo\030\002 \001(\t\022\n\n\002sn\030\003 \001(\t\022\017\n\007dev"
                        + "type\030\004 \001(\t*\361\001\n\026TransWatchUpdateStatus\022\034\n"
                        + "\030WatchUpdateStatusUnknown\020\000\022#\n\037WatchUpdat"
                        + "eStatusUpdateOvertime\020\001\022(\n$WatchUpdateSt"
                        + "atusUpdateVersionLatest\020\002\022%\n!WatchUpdate"
                        + "StatusUpdateNewVersion\020\003\022\"\n\036WatchUpdateS"
                        + "tatusUpdateSuccess\020\004\022\037\n\033WatchUpdateStatu"
                        + "sUpdateFail\020\005*M\n\020TransUpgradeType\022\031\n\025UPG"
                        + "RADE_TYPE_CHIP_SDK\020\000\022\036\n\032UPGRADE_TYPE_TRA"
                        + "NSFER_FILE\020\0012\247\004\n\025FirmwareUpdateService\022\225"
                        + "\001\n\024queryFirmwareVersion\022\026.google.protobu"
                        + "f.Empty\032c.com.transsion.wearablelinkplug"
                        + "in.trans_flutter_lib_odm_watch_plugin.mo"
                        + "del.TransFirmwareVersionInfo\"\000\022\336\001\n\030sendSt"
                        + "artFirmwareUpgrade\022`.com.transsion.weara"
                        + "blelinkplugin.trans_flutter_lib_odm_watc"
                        + "h_plugin.model.TransFirmwareFileInfo\032^.c"
                        + "om.transsion.wearablelinkplugin.trans_fl"
                        + "utter_lib_odm_watch_plugin.model.TransCo"
                        + "mmonResponse\"\000\022\224\001\n\030sendAbortFirmwareUpgr"
                        + "ade\022\026.google.protobuf.Empty\032^.com.transsi"
                        + "on.wearablelinkplugin.trans_flutter_lib_"
                        + "odm_watch_plugin.model.TransCommonRespon"
                        + "se\"\000B\002P\001b\006proto3"
        };
        // The dependency array must resolve the types the data refers to from other files;
        // invoking Common.getDescriptor() initializes Common first if it has not loaded yet.
        descriptor =
                Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                        descriptorData,
                        new Descriptors.FileDescriptor[]{
                                Common.getDescriptor(),
                                com.google.protobuf.EmptyProto.getDescriptor(),
                        });
        // Runs after descriptor is assigned; reversing the two steps would make getDescriptor()
        // return null and throw a NullPointerException during class initialization.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareVersionInfo_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Field names are listed in field order and used to look up accessor methods by name; a
        // typo or reorder makes reflective access to that message's fields fail or point at the
        // wrong field.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareVersionInfo_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(
                        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareVersionInfo_descriptor,
                        new java.lang.String[]{
                                "Status",
                                "VersionInfo",
                                "VersionNewInfo",
                                "ModemVersionInfo",
                        });
        // Index 1 is the second message type; for example, UpgradeType is the fourth name, so it
        // corresponds to that message's fourth field.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareFileInfo_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareFileInfo_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(
                        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareFileInfo_descriptor,
                        new java.lang.String[]{
                                "FirmwareFilePath",
                                "ChipManufacturer",
                                "RemoteId",
                                "UpgradeType",
                        });
        // Index 2 selects the third message type, whose one-element name array covers its single
        // field.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareUpdateRequestInfo_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareUpdateRequestInfo_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(
                        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareUpdateRequestInfo_descriptor,
                        new java.lang.String[]{
                                "Parameter",
                        });
        // Index 3 is the last of the four message types; a wrong index here would bind the table
        // to another message's fields.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareUpdateParameter_descriptor =
                getDescriptor().getMessageTypes().get(3);
        // Four names for four fields; Sn and Devtype are used exactly as spelled, since lookup is
        // by name.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareUpdateParameter_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(
                        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareUpdateParameter_descriptor,
                        new java.lang.String[]{
                                "VersionInfo",
                                "ModemVersionInfo",
                                "Sn",
                                "Devtype",
                        });
        // Invoked only after descriptor and all four tables are set, receiving the completed file
        // descriptor.
        SharedHelpers.resolveAllFeatures(descriptor);
    }

    /**
     * Returns the descriptor built at class initialization; an outside caller's first use triggers
     * that initialization, so the value it receives is never null.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
