/*
 * Builds and holds the protobuf schema for syncing phone time, language and user profile data,
 * plus a descriptor and a FieldAccessorTable for each of its five message types. The static
 * initializer runs once, on first use of the class. It checks runtime compatibility, parses the
 * embedded serialized schema against two dependencies (Common and the standard Empty schema),
 * fetches each message type by position, and pairs it with a table of field names. It finishes by
 * passing the descriptor to SharedHelpers.resolveAllFeatures. The descriptor and table fields are
 * package-private so that other classes in this package can reach them.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import androidx.appcompat.view.menu.SharedHelpers;

public final class SyncInfo {
    /**
     * Only static members are used, so the private constructor prevents creating instances.
     */
    private SyncInfo() {
    }

    /**
     * This overload has an empty body and leaves the registry unchanged.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * ExtensionRegistry extends ExtensionRegistryLite, so after the cast this routes to the lite
     * overload above and likewise adds nothing.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Loading the class runs the static block first, so this returns the already-parsed schema. If
     * that block threw, the class is unusable and this is never reached.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Set exactly once, by the parse in the static block. The message lookups and the final
     * SharedHelpers call read it afterwards.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    /**
     * Descriptor for the time-sync message, first in schema order.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncTime_descriptor;
    /**
     * Reflection table for time sync. It is keyed by PhoneTime and TimeZone.
     */
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncTime_fieldAccessorTable;
    /**
     * Descriptor for the language-sync message, position 1.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncLanguage_descriptor;
    /**
     * Reflection table for language sync. It holds the single name Language.
     */
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncLanguage_fieldAccessorTable;
    /**
     * Descriptor for the user-profile message, position 2.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncUserInfo_descriptor;
    /**
     * Reflection table for the user profile. It is keyed by Weight, Height, Gender and Age.
     */
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncUserInfo_fieldAccessorTable;
    /**
     * Descriptor for the user-identity message, position 3.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncUserIdentity_descriptor;
    /**
     * Reflection table for user identity. It holds only Identity.
     */
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncUserIdentity_fieldAccessorTable;
    /**
     * Descriptor for the combined user message, position 4 and the last in the schema.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransUserAllInfo_descriptor;
    /**
     * Reflection table for the combined user message. It is keyed by Identity and UserInfo, which
     * name its two nested parts.
     */
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransUserAllInfo_fieldAccessorTable;

    static {
        // Throws during class loading if the protobuf runtime in use cannot serve code built for
        // the version passed here. Because this runs before anything else is assigned, no fields
        // end up half-set.
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
                com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 0, "",
                SyncInfo.class.getName());
        // The fragments are joined at compile time and parsed as one serialized schema. Changing
        // any piece alters the bytes, which can break parsing or the message order that the
        // position-based lookups rely on.
        String[] descriptorData = {
                "\n\017sync_info.proto\022Icom.transsion.wearabl" +
                        "elinkplugin.trans_flutter_lib_odm_watch_p" +
                        "lugin.model\032\014common.proto\032\033google/protob" +
                        "uf/empty.proto\"4\n\rTransSyncTime\022\021\n\tphoneT" +
                        "ime\030\001 \001(\r\022\020\n\010timeZone\030\002 \001(\005\"%\n\021TransSync" +
                        "Language\022\020\n\010language\030\001 \001(\t\"\243\001\n\021TransSync" +
                        "UserInfo\022\016\n\006weight\030\001 \001(\001\022\016\n\006height\030\002 \001(\005" +
                        "\022a\n\006gender\030\003 \001(\0162Q.com.transsion.wearable" +
                        "linkplugin.trans_flutter_lib_odm_watch_pl" +
                        "ugin.model.Gender\022\013\n\003age\030\004 \001(\005\")\n\025TransS" +
                        "yncUserIdentity\022\020\n\010identity\030\001 \001(\t\"\366\001\n\020Tr" +
                        "ansUserAllInfo\022r\n\010identity\030\001 \001(\0132`.com.t" +
                        "ranssion.wearablelinkplugin.trans_flutter" +
                        "_lib_odm_watch_plugin.model.TransSyncUser" +
                        "Identity\022n\n\010userInfo\030\002 \001(\0132\\.com.transsi" +
                        "on.wearablelinkplugin.trans_flutter_lib_o" +
                        "dm_watch_plugin.model.TransSyncUserInfo**" +
                        "\n\006Gender\022\n\n\006SECRET\020\000\022\n\n\006FEMALE\020\001\022\010\n\004MALE" +
                        "\020\0022\335\007\n\013SyncService\022\306\001\n\010syncTime\022X.com.tra" +
                        "nssion.wearablelinkplugin.trans_flutter_l" +
                        "ib_odm_watch_plugin.model.TransSyncTime\032^" +
                        ".com.transsion.wearablelinkplugin.trans_f" +
                        "lutter_lib_odm_watch_plugin.model.TransCo" +
                        "mmonResponse\"\000\022\316\001\n\014syncLanguage\022\\.com.tra" +
                        "nssion.wearablelinkplugin.trans_flutter_l" +
                        "ib_odm_watch_plugin.model.TransSyncLangua" +
                        "ge\032^.com.transsion.wearablelinkplugin.tra" +
                        "ns_flutter_lib_odm_watch_plugin.model.Tra" +
                        "nsCommonResponse\"\000\022\316\001\n\014sendUserInfo\022\\.co" +
                        "m.transsion.wearablelinkplugin.trans_flut" +
                        "ter_lib_odm_watch_plugin.model.TransSyncU" +
                        "serInfo\032^.com.transsion.wearablelinkplugi" +
                        "n.trans_flutter_lib_odm_watch_plugin.mode" +
                        "l.TransCommonResponse\"\000\022\326\001\n\020sendUserIdent" +
                        "ity\022`.com.transsion.wearablelinkplugin.tr" +
                        "ans_flutter_lib_odm_watch_plugin.model.Tr" +
                        "ansSyncUserIdentity\032^.com.transsion.wear" +
                        "ablelinkplugin.trans_flutter_lib_odm_watc" +
                        "h_plugin.model.TransCommonResponse\"\000\022\211\001\n\020" +
                        "queryUserAllInfo\022\026.google.protobuf.Empty" +
                        "\032[.com.transsion.wearablelinkplugin.trans" +
                        "_flutter_lib_odm_watch_plugin.model.Trans" +
                        "UserAllInfo\"\000B\002P\001b\006proto3"
        };
        // Both dependencies must be present in this array because the schema imports them. Calling
        // their getDescriptor methods here also makes Common and Empty initialize before this
        // parse resolves references to their types.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                Common.getDescriptor(),
                                com.google.protobuf.EmptyProto.getDescriptor(),
                        });
        // Lookups go by declaration order, so indexes 0 to 4 must match the order of messages in
        // the serialized schema. A mismatch would silently attach each table to the wrong message.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncTime_descriptor =
                getDescriptor().getMessageTypes()
                        .get(0);
        // Names are CamelCase field names in declaration order. The table keeps them and resolves
        // accessor methods only when reflection is first requested, so a wrong name surfaces then,
        // not during this block.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncTime_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncTime_descriptor,
                        new String[]{"PhoneTime", "TimeZone",});
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncLanguage_descriptor =
                getDescriptor().getMessageTypes()
                        .get(1);
        // Language sync has one field, hence a single-element array.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncLanguage_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncLanguage_descriptor,
                        new String[]{"Language",});
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncUserInfo_descriptor =
                getDescriptor().getMessageTypes()
                        .get(2);
        // Four names for the four profile fields, in the order the message declares them.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncUserInfo_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncUserInfo_descriptor,
                        new String[]{"Weight", "Height", "Gender", "Age",});
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncUserIdentity_descriptor =
                getDescriptor().getMessageTypes()
                        .get(3);
        // The identity message carries only one field.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncUserIdentity_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncUserIdentity_descriptor,
                        new String[]{"Identity",});
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransUserAllInfo_descriptor =
                getDescriptor().getMessageTypes()
                        .get(4);
        // Two names for the two nested parts, which completes the last of the five tables.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransUserAllInfo_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransUserAllInfo_descriptor,
                        new String[]{"Identity", "UserInfo",});
        // This runs as the last step, once every descriptor and table field has been assigned. It
        // passes the finished file descriptor to SharedHelpers.resolveAllFeatures.
        SharedHelpers.resolveAllFeatures(descriptor);
    }
}
