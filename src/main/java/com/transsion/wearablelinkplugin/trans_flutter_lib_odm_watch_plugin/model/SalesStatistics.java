/*
 * Builds, at class load, the protobuf descriptor for the sales statistics file, with the
 * descriptor and accessor table of its first message. Unlike the other files here, it is parsed
 * against EmptyProto alone and finishes by calling resolveAllFeaturesImmutable on the descriptor
 * itself. getDescriptor returns the built file.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.Descriptors;
import com.google.protobuf.EmptyProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

/**
 * A final holder of static state only; the private constructor blocks instances.
 */
public final class SalesStatistics {
    private SalesStatistics() {

    }

    static final GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSalesStatisticsInfo_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSalesStatisticsInfo_descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // A guard run before parsing: a runtime mismatch throws and leaves the class
        // uninitialized.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 0, "",
                SalesStatistics.class.getName());
        // Byte-exact serialized descriptor, one byte per char, so hand edits break the parse.
        String[] descriptorData = {
                "\n\026sales_statistics.proto\022Icom.transsion.w" +
                        "earablelinkplugin.trans_flutter_lib_odm_w" +
                        "atch_plugin.model\032\033google/protobuf/empty" +
                        ".proto\"\317\001\n\030TransSalesStatisticsInfo\022\023\n\013d" +
                        "eviceModel\030\001 \001(\t\022\020\n\010deviceSn\030\002 \001(\t\022\027\n\017fi" +
                        "rmwareVersion\030\003 \001(\t\022s\n\ndeviceType\030\004 \001(\0162" +
                        "_.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWatchDeviceType*E\n\024TransWatchDeviceType\022\020\n\014TYPE_UNKNOWN\020\000\022\013\n\007TYPE_4G\020\001\022\016\n\nTYPE_NO_4G\020\0022\260\001\n\026SalesStatisticsService\022\225\001\n\024querySalesStatistics\022\026.google.protobuf.Empty\032c.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSalesStatisticsInfo\"\000B\002P\001b\006proto3"
        };
        // EmptyProto is the only dependency passed, so this initialization does not load Common.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                EmptyProto.getDescriptor(),
                        });
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSalesStatisticsInfo_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Four names matched to the message's four fields in order: DeviceModel, DeviceSn,
        // FirmwareVersion, DeviceType.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSalesStatisticsInfo_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSalesStatisticsInfo_descriptor,
                new String[]{"DeviceModel", "DeviceSn", "FirmwareVersion", "DeviceType",});
        // Resolves feature settings for every element of the file, after all descriptors and
        // tables above are set.
        descriptor.resolveAllFeaturesImmutable();
        EmptyProto.getDescriptor();
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // Without the cast, overload resolution picks this method again and the recursion never
        // ends.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
}
