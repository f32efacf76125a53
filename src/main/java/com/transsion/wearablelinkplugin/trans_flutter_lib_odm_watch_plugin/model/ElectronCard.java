/*
 * Builds, once when the class loads, the protobuf file descriptor for electron card messages. It
 * exposes that descriptor along with one message descriptor and one field accessor table per
 * message type. The static initializer first checks the protobuf runtime version. It then parses
 * the serialized descriptor against the Common and Empty file descriptors, looks up each message
 * type by position and pairs it with its field names. All fields are assigned inside that block,
 * so code reading them after initialization sees them fully built.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import androidx.appcompat.view.menu.SharedHelpers;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

/**
 * A static holder with no instances; the private constructor blocks construction, so all access
 * goes through the static fields and getDescriptor().
 */
public final class ElectronCard {
    private ElectronCard() {
    }

    /**
     * No extensions are declared for this descriptor, so registering is a no-op and the registry
     * is left unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast is required because ExtensionRegistry extends ExtensionRegistryLite; without
        // it, overload resolution would pick this same method and recurse until the stack
        // overflows.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Descriptor of the message type at index 0, paired with the table below that maps the names
     * Id, Title and Url to its fields.
     */
    static final Descriptors.Descriptor
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransElectronCard_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransElectronCard_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransElectronCardTotalInfo_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransElectronCardTotalInfo_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransElectronCardSortList_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransElectronCardSortList_fieldAccessorTable;
    /**
     * Assigned once in the static block and read through getDescriptor(); every other static field
     * is derived from it, so it must be set first.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Runs before anything else, so a protobuf runtime that does not satisfy version 4.27.0 in
        // the PUBLIC domain throws here; an exception in a static initializer leaves the class
        // unusable, and later uses fail with NoClassDefFoundError.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 27,
                /* patch= */ 0,
                /* suffix= */ "",
                ElectronCard.class.getName());
        // Serialized file descriptor split across string literals, with escapes standing for raw
        // bytes; the message order encoded here fixes the indices 0, 1 and 2 used below.
        java.lang.String[] descriptorData = {
                "\n\023electron_card.proto\022Icom.transsion.we"
                        + "arablelinkplugin.trans_flutter_lib_odm_w"
                        + "atch_plugin.model\032\014common.proto\032\033google"
                        + "/protobuf/empty.proto\";\n\021TransElectronC"
                        + "ard\022\n\n\002id\030\001 \001(\005\022\r\n\005title\030\002 \001(\t\022\013\n\003url\030\003"
                        + " \001(\t\"\272\001\n\032TransElectronCardTotalInfo\022\r\n\005"
                        + "count\030\001 \001(\005\022\025\n\rurlBytesLimit\030\002 \001(\005\022v\n\020el"
                        + "ectronCardData\030\003 \003(\0132\\.com.transsion.wea"
                        + "rablelinkplugin.trans_flutter_lib_odm_wa"
                        + "tch_plugin.model.TransElectronCard\"(\n\031Tr"
                        + "ansElectronCardSortList\022\013\n\003ids\030\001 \003(\0052\302\006"
                        + "\n\023ElectronCardService\022\224\001\n\021queryElectronC"
                        + "ard\022\026.google.protobuf.Empty\032e.com.transs"
                        + "ion.wearablelinkplugin.trans_flutter_lib"
                        + "_odm_watch_plugin.model.TransElectronCar"
                        + "dTotalInfo\"\000\022\330\001\n\026sendRemoveElectronCard\022"
                        + "\\.com.transsion.wearablelinkplugin.trans_"
                        + "flutter_lib_odm_watch_plugin.model.Trans"
                        + "CommonNumber\032^.com.transsion.wearablelin"
                        + "kplugin.trans_flutter_lib_odm_watch_plug"
                        + "in.model.TransCommonResponse\"\000\022\324\001\n\022sendEl"
                        + "ectronicCard\022\\.com.transsion.wearablelink"
                        + "plugin.trans_flutter_lib_odm_watch_plugin"
                        + ".model.TransElectronCard\032^.com.transsion"
                        + ".wearablelinkplugin.trans_flutter_lib_od"
                        + "m_watch_plugin.model.TransCommonResponse"
                        + "\"\000\022\341\001\n\027sendSortElectronicCards\022d.com.tra"
                        + "nssion.wearablelinkplugin.trans_flutter_"
                        + "lib_odm_watch_plugin.model.TransElectron"
                        + "CardSortList\032^.com.transsion.wearablelin"
                        + "kplugin.trans_flutter_lib_odm_watch_plug"
                        + "in.model.TransCommonResponse\"\000B\002P\001b\006pro"
                        + "to3"
        };
        // Parsing links the data against the listed dependencies; calling Common.getDescriptor()
        // also runs Common's static initialization first, so its descriptor exists before this one
        // refers to it.
        descriptor =
                Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                        descriptorData,
                        new Descriptors.FileDescriptor[]{
                                Common.getDescriptor(),
                                com.google.protobuf.EmptyProto.getDescriptor(),
                        });
        // getDescriptor() works here only because descriptor was assigned by the previous
        // statement; moving these lookups above it would make getDescriptor() return null and
        // throw.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransElectronCard_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Names follow the message's field order; the table uses them to find accessor methods by
        // name, so a missing or reordered name breaks reflective field access.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransElectronCard_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(
                        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransElectronCard_descriptor,
                        new java.lang.String[]{
                                "Id",
                                "Title",
                                "Url",
                        });
        // Index 1 selects the second message type, and its three names cover its fields one by one
        // in order.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransElectronCardTotalInfo_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransElectronCardTotalInfo_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(
                        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransElectronCardTotalInfo_descriptor,
                        new java.lang.String[]{
                                "Count",
                                "UrlBytesLimit",
                                "ElectronCardData",
                        });
        // Index 2 is the last message type here; its one-element name array means the table covers
        // exactly one field.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransElectronCardSortList_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransElectronCardSortList_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(
                        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransElectronCardSortList_descriptor,
                        new java.lang.String[]{
                                "Ids",
                        });
        // Called last, once descriptor and all three tables are set, and given the finished file
        // descriptor.
        SharedHelpers.resolveAllFeatures(descriptor);
    }

    /**
     * The first outside call triggers class initialization, so a caller that gets past it receives
     * the built descriptor, not null.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
