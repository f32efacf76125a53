/*
 * Builds the protobuf file descriptor for the pressure messages once, when the class loads. It
 * also gives code in this package a descriptor and a field accessor table for each message. The
 * static block checks runtime compatibility and parses the serialized data against the descriptors
 * of Common and EmptyProto. It then picks each message by position, pairs it with its accessor
 * names, and finally runs feature resolution on the whole file. Every static field is filled in
 * that block, so any use of the class first runs it in full, and getDescriptor returns the
 * finished result.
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
 * Holds static state only; it is final and its constructor is private, so it is never subclassed
 * or instantiated.
 */
public final class Pressure {
    private Pressure() {

    }

    /**
     * Each descriptor field here is set from getMessageTypes at a fixed index, and each accessor
     * table wraps the descriptor beside it. Package-private access lets other classes in this
     * package reach them.
     */
    static final GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressureRequest_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressureRequest_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressureMeasureResult_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressureMeasureResult_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressureList_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressureList_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressure_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressure_descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        // Never null for a caller outside the class, because class initialization completes the
        // static block before any outside call gets here.
        return descriptor;
    }
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Throws, aborting class initialization, if the protobuf runtime on the classpath is not
        // compatible with the version the data below targets. Running it first keeps parsing from
        // starting on a mismatched runtime.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 0, "",
                Pressure.class.getName());
        // One serialized descriptor split into concatenated literals, with each char standing for
        // one byte. The data carries its own length prefixes, so hand-editing any text inside it
        // breaks the parse.
        String[] descriptorData = {
                "\n\016pressure.proto\022Icom.transsion.wearableli" +
                        "nkplugin.trans_flutter_lib_odm_watch_plug" +
                        "in.model\032\014common.proto\032\033google/protobuf/" +
                        "empty.proto\"\212\001\n\024TransPressureRequest\022r\n\tq" +
                        "ueryTime\030\001 \001(\0162_.com.transsion.wearablel" +
                        "inkplugin.trans_flutter_lib_odm_watch_plu" +
                        "gin.model.TransCommonQueryTime\"\250\001\n\032TransP" +
                        "ressureMeasureResult\022x\n\014measureState\030\001 \001" +
                        "(\0162b.com.transsion.wearablelinkplugin.tra" +
                        "ns_flutter_lib_odm_watch_plugin.model.Tra" +
                        "nsCommonMeasureState\022\020\n\010pressure\030\002 \001(\005\"\203" +
                        "\001\n\021TransPressureList\022n\n\014pressureData\030\001 \003(" +
                        "\0132X.com.transsion.wearablelinkplugin.tran" +
                        "s_flutter_lib_odm_watch_plugin.model.Tran" +
                        "sPressure\"I\n\rTransPressure\022\014\n\004time\030\001 \001(\005" +
                        "\022\024\n\014intervalTime\030\002 \001(\005\022\024\n\014pressuerList\030\003" +
                        " \001(\0142\206\007\n\017PressureService\022\226\001\n\033query24hPres" +
                        "sureSwitchState\022\026.google.protobuf.Empty\032]" +
                        ".com.transsion.wearablelinkplugin.trans_f" +
                        "lutter_lib_odm_watch_plugin.model.TransCo" +
                        "mmonBoolean\"\000\022\335\001\n\032send24hPressureSwitchS" +
                        "tate\022].com.transsion.wearablelinkplugin.t" +
                        "rans_flutter_lib_odm_watch_plugin.model.T" +
                        "ransCommonBoolean\032^.com.transsion.wearab" +
                        "lelinkplugin.trans_flutter_lib_odm_watch_" +
                        "plugin.model.TransCommonResponse\"\000\022\324\001\n\021que" +
                        "ryPressureData\022_.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPressureRequest\032\\.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPressureList\"\000\022\220\001\n\024startMeasurePressure\022\026.google.protobuf.Empty\032^.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonResponse\"\000\022\217\001\n\023stopMeasurePressure\022\026.google.protobuf.Empty\032^.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonResponse\"\000B\002P\001b\006proto3"
        };

        // Parses the bytes into a FileDescriptor; the dependency array supplies Common and
        // EmptyProto so imported type names resolve, and calling their getDescriptor here also
        // makes those classes initialize first.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                Common.getDescriptor(),
                                EmptyProto.getDescriptor(),
                        });
        // Index 0 is the first message declared in the data; the indices 0 to 3 used below must
        // follow declaration order, or each field would hold the wrong message.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressureRequest_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // FieldAccessorTable pairs the i-th name with the i-th field of the descriptor, so this
        // one-element array covers one field. Each name is used to find accessor methods by name,
        // which is why it starts with a capital.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressureRequest_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressureRequest_descriptor,
                new String[]{"QueryTime",});
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressureMeasureResult_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Two names for two fields, in field order: MeasureState first, then Pressure.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressureMeasureResult_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressureMeasureResult_descriptor,
                new String[]{"MeasureState", "Pressure",});
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressureList_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressureList_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressureList_descriptor,
                new String[]{"PressureData",});
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressure_descriptor =
                getDescriptor().getMessageTypes().get(3);
        // Three names for the three fields of the fourth message, in field order; each is used
        // verbatim to find accessors, so changing one here without matching accessors breaks
        // lookup.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressure_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressure_descriptor,
                new String[]{"Time", "IntervalTime", "PressuerList",});
        SharedHelpers.resolveAllFeatures(descriptor);
    }

    /**
     * Empty body, so passing a registry here leaves it unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast selects the ExtensionRegistryLite overload; without it this call would bind to
        // this same method and recurse until the stack overflows.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
}
