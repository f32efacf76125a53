/*
 * Builds and holds the protobuf schema for step counts and step goals, plus a descriptor and a
 * FieldAccessorTable for each of its five message types. All state is static and set once in the
 * class initializer, which runs in order: check that the runtime version is compatible, parse the
 * embedded serialized schema against Common's schema, look up each message type by its position,
 * pair it with a table of field names, then resolve features. Any first use of getDescriptor or a
 * static field triggers that block, so Common is initialized before this class finishes. The
 * descriptor and table fields are package-private so that other classes in this package can reach
 * them.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

public final class StepInfo {
    /**
     * The class carries only static state, so the private constructor keeps it from being
     * instantiated elsewhere.
     */
    private StepInfo() {
    }

    /**
     * The body is empty, so this overload adds nothing to the registry.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * ExtensionRegistry is a subclass of ExtensionRegistryLite, so the cast picks the lite
     * overload above and this call also registers nothing.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Class initialization runs before this returns, so the result is the parsed schema. If the
     * static block threw, the class fails to load and this method is never reached.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Assigned once, by the parse in the static block. It is read here, by every getMessageTypes
     * lookup, and by the final feature-resolution call.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    /**
     * Descriptor for the step request message, which the schema declares first.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStepRequest_descriptor;
    /**
     * Reflection table for the step request. It is keyed by the names QueryTime and Index.
     */
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStepRequest_fieldAccessorTable;

    /**
     * Descriptor for the step list message, position 1 in the schema.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStepsInfoList_descriptor;
    /**
     * Reflection table for the step list. It holds a single entry, TransStepInfoData.
     */
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStepsInfoList_fieldAccessorTable;
    /**
     * Descriptor for a single step record, position 2 in the schema.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStepInfo_descriptor;
    /**
     * Reflection table for a step record. It is keyed by Date, StepsData and IntervalTime.
     */
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStepInfo_fieldAccessorTable;
    /**
     * Descriptor for the goal-type request, position 3 in the schema.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransGoalTypeRequest_descriptor;
    /**
     * Reflection table for the goal-type request. It holds the single field GoalType.
     */
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransGoalTypeRequest_fieldAccessorTable;
    /**
     * Descriptor for goal settings, position 4 and the last message in the schema.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransGoalSettings_descriptor;
    /**
     * Reflection table for goal settings. It is keyed by GoalType and GoalNumber.
     */
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransGoalSettings_fieldAccessorTable;

    static {
        // Throws during class loading if the protobuf runtime on the classpath cannot serve code
        // built for the version given here. Because it runs first, no partial state is left
        // behind.
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
                com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 0, "",
                StepInfo.class.getName());
        // The literals join at compile time into one serialized schema that is parsed as a whole.
        // Editing any fragment changes the bytes and can break parsing or shift the message order
        // that the lookups below depend on.
        String[] descriptorData = {
                "\n\017step_info.proto\022Icom.transsion.wearabl" +
                        "elinkplugin.trans_flutter_lib_odm_watch_p" +
                        "lugin.model\032\014common.proto\"\225\001\n\020TransStepRe" +
                        "quest\022r\n\tqueryTime\030\001 \001(\0162_.com.transsion" +
                        ".wearablelinkplugin.trans_flutter_lib_odm" +
                        "_watch_plugin.model.TransCommonQueryTime\022" +
                        "\r\n\005index\030\002 \001(\005\"\211\001\n\022TransStepsInfoList\022s\n" +
                        "\021transStepInfoData\030\001 \003(\0132X.com.transsion." +
                        "wearablelinkplugin.trans_flutter_lib_odm_" +
                        "watch_plugin.model.TransStepInfo\"F\n\rTrans" +
                        "StepInfo\022\014\n\004date\030\001 \001(\005\022\021\n\tstepsData\030\002 \003(" +
                        "\005\022\024\n\fintervalTime\030\003 \001(\005\"\202\001\n\024TransGoalType" +
                        "Request\022j\n\010goalType\030\001 \001(\0162X.com.transsion" +
                        ".wearablelinkplugin.trans_flutter_lib_odm" +
                        "_watch_plugin.model.TransGoalType\"\223\001\n\021Tr" +
                        "ansGoalSettings\022j\n\010goalType\030\001 \001(\0162X.com." +
                        "transsion.wearablelinkplugin.trans_flutte" +
                        "r_lib_odm_watch_plugin.model.TransGoalTyp" +
                        "e\022\022\n\ngoalNumber\030\002 \001(\005*;\n\rTransGoalType\022\010" +
                        "\n\004STEP\020\000\022\014\n\010CALORIES\020\001\022\022\n\016SPORT_DURATION" +
                        "\020\0022\207\005\n\017StepInfoService\022\315\001\n\rqueryStepList\022" +
                        "[.com.transsion.wearablelinkplugin.trans_" +
                        "flutter_lib_odm_watch_plugin.model.TransS" +
                        "tepRequest\032].com.transsion.wearablelinkp" +
                        "lugin.trans_flutter_lib_odm_watch_plugin." +
                        "model.TransStepsInfoList\"\000\022\321\001\n\016queryWatch" +
                        "Goal\022_.com.transsion.wearablelinkplugin.t" +
                        "rans_flutter_lib_odm_watch_plugin.model.T" +
                        "ransGoalTypeRequest\032\\.com.transsion.wear" +
                        "ablelinkplugin.trans_flutter_lib_odm_watc" +
                        "h_plugin.model.TransCommonNumber\"\000\022\317\001\n\rse" +
                        "ndWatchGoal\022\\.com.transsion.wearablelinkp" +
                        "lugin.trans_flutter_lib_odm_watch_plugin." +
                        "model.TransGoalSettings\032^.com.transsion." +
                        "wearablelinkplugin.trans_flutter_lib_odm_" +
                        "watch_plugin.model.TransCommonResponse\"\000B" +
                        "\002P\001b\006proto3"
        };
        // The dependency array must list every schema this one imports. Calling
        // Common.getDescriptor() here forces Common to initialize before the parse and supplies
        // its types for cross-references.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                Common.getDescriptor(),
                        });
        // Lookups go by declaration order, so index 0 through 4 must match the message order
        // inside the serialized schema. If the schema were reordered without updating these
        // indexes, the wrong descriptor would be bound to each field.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStepRequest_descriptor =
                getDescriptor().getMessageTypes()
                        .get(0);
        // Names are field names in CamelCase, listed in declaration order. The table stores them
        // now and resolves accessor methods only when the message classes first request
        // reflection, so a misspelled name shows up then, not here.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStepRequest_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStepRequest_descriptor,
                        new String[]{"QueryTime", "Index",});
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStepsInfoList_descriptor =
                getDescriptor().getMessageTypes()
                        .get(1);
        // The list message has one field, so the array holds a single name.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStepsInfoList_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStepsInfoList_descriptor,
                        new String[]{"TransStepInfoData",});
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStepInfo_descriptor =
                getDescriptor().getMessageTypes()
                        .get(2);
        // There are three names for three fields, in the same order the record declares them.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStepInfo_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStepInfo_descriptor,
                        new String[]{"Date", "StepsData", "IntervalTime",});
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransGoalTypeRequest_descriptor =
                getDescriptor().getMessageTypes()
                        .get(3);
        // A single name, because the goal-type request carries only the goal type.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransGoalTypeRequest_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransGoalTypeRequest_descriptor,
                        new String[]{"GoalType",});
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransGoalSettings_descriptor =
                getDescriptor().getMessageTypes()
                        .get(4);
        // Both goal-settings fields are named, and this finishes the last of the five tables.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransGoalSettings_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransGoalSettings_descriptor,
                        new String[]{"GoalType", "GoalNumber",});
        // This runs only after every message descriptor and table is in place. Feature resolution
        // walks the whole file, and the immutable variant leaves the descriptor fixed afterwards.
        descriptor.resolveAllFeaturesImmutable();
        // This touches Common's descriptor once more. Common was already built during the parse
        // above, so this call only reads an initialized value and changes nothing here.
        Common.getDescriptor();
    }
}
