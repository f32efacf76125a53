/*
 * Builds the shared protobuf schema that the other descriptor classes in this package depend on,
 * and exposes the file descriptor plus a descriptor and a reflective field accessor table for each
 * of six message types. All of the work happens in the static block: a runtime version check, then
 * parsing of the embedded serialized descriptor with an empty dependency list. After that, a fixed
 * sequence takes message types 0 through 5 by index and pairs each one with its field names.
 * BrightScreen and CallingRemind both pass Common.getDescriptor() as a dependency, so this class
 * must finish initialising before either of them can build its own descriptor. This class itself
 * depends on no other file.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

/**
 * The private constructor means there are no instances; all state is static and is set once during
 * class initialisation.
 */
public final class Common {
  private Common() {}
  /**
   * Widens to the lite overload, whose body is empty, so calling either overload registers
   * nothing.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions(
            (ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(
          ExtensionRegistryLite registry) {
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  /**
   * Null until the static block assigns it. A getDescriptor call that reaches this class during a
   * circular initialisation, before the assignment, would see null.
   */
  private static  Descriptors.FileDescriptor descriptor;
  /**
   * Each descriptor and table field is static final, so Java requires the static block to assign
   * it exactly once. Package-private access lets other classes in this package read it.
   */
  static final Descriptors.Descriptor internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCommonBoolean_descriptor;
  static final
  GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCommonBoolean_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCommonNumber_descriptor;
  static final GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCommonNumber_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCommonString_descriptor;
  static final GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCommonString_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCommonResponse_descriptor;
  static final
  GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCommonResponse_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPackageVerify_descriptor;
  static final
  GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPackageVerify_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransLostPackageInfo_descriptor;
  static final
  GeneratedMessage.FieldAccessorTable internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransLostPackageInfo_fieldAccessorTable;
  static{
    // Verifies runtime compatibility with code generated for 4.27.0 and throws before any parsing
    // if the runtime cannot support it.
    RuntimeVersion.validateProtobufGencodeVersion(
            RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 0, "",
            Common.class.getName());
    // A serialized file descriptor, held as concatenated literals and parsed in the next step.
    String[] descriptorData={
            "\n\014common.proto\022Icom.transsion.wearablel" +
                    "inkplugin.trans_flutter_lib_odm_watch_pl" +
                    "ugin.model\"$\n\022TransCommonBoolean\022\016\n\006e" +
                    "nable\030\001 \001(\010\"#\n\021TransCommonNumber\022\016\n\006" +
                    "number\030\001 \001(\005\" \n\021TransCommonString\022\013\n\003" +
                    "str\030\001 \001(\t\"O\n\023TransCommonResponse\022\017\n\007" +
                    "eventId\030\001 \001(\005\022\024\n\014responseCode\030\002 \001(\005" +
                    "\022\021\n\textraData\030\003 \001(\014\"\311\001\n\022TransPackage" +
                    "Verify\022\017\n\007eventId\030\001 \001(\005\022\024\n\014response" +
                    "Code\030\002 \001(\005\022\025\n\rparameterData\030\003 \001(\014\022u" +
                    "\n\014lostPackages\030\004 \001(\0132_.com.transsion.w" +
                    "earablelinkplugin.trans_flutter_lib_odm_" +
                    "watch_plugin.model.TransLostPackageInfo\"" +
                    "0\n\024TransLostPackageInfo\022\030\n\020lostPackageI" +
                    "ndex\030\001 \003(\005*8\n\024TransCommonQueryTime\022\016\n" +
                    "\nTIME_TODAY\020\000\022\020\n\014TIME_HISTORY\020\001*\331\001\n\027" +
                    "TransCommonMeasureState\022\020\n\014ON_MEASURING" +
                    "\020\000\022\027\n\023ON_MEASURE_COMPLETE\020\001\022\023\n\017ON_MEA" +
                    "SURE_BUSY\020\002\022\032\n\026ON_MEASURE_LOW_BATTERY\020" +
                    "\003\022\032\n\026ON_MEASURE_STATE_ERROR\020\004\022\027\n\023ON_ME" +
                    "ASURE_NOT_WORN\020\005\022\017\n\013ON_CHARGING\020\006\022\034\n\030" +
                    "ON_MEASURE_STATE_UNKNOWN\020d*o\n\014TransOdmNa" +
                    "me\022\r\n\tTRANSSION\020\000\022\007\n\003CRP\020\001\022\007\n\003UTE\020\002" +
                    "\022\014\n\010TOP_STEP\020\003\022\007\n\003VEP\020\004\022\010\n\004QIWO\020\005\022" +
                    "\n\n\006CODING\020\006\022\t\n\005WIZWL\020\007\022\006\n\002QC\020\010*H\n\025" +
                    "TransChipManufacturer\022\n\n\006JIE_LI\020\000\022\013\n\007RE" +
                    "ALTEK\020\001\022\n\n\006SI_CHE\020\002\022\n\n\006GOODIX\020\003B\002P\001b" +
                    "\006proto3"
    };
    // The empty dependency array means this schema imports no other file. That lets the other
    // classes build on it without initialising each other in a cycle.
    descriptor=
            Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                    new Descriptors.FileDescriptor[]{
                    });
    // Message type 0 takes the single name "Enable", which is bound to its first field; reflective
    // lookup later derives accessors such as getEnable from it.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCommonBoolean_descriptor=getDescriptor().getMessageTypes().get(0);
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCommonBoolean_fieldAccessorTable=new GeneratedMessage.FieldAccessorTable(internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCommonBoolean_descriptor,
            new String[]{"Enable",});
    // Index 1, with the single name "Number", depends on this message being declared second in the
    // serialized data.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCommonNumber_descriptor=getDescriptor().getMessageTypes().get(1);
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCommonNumber_fieldAccessorTable=new GeneratedMessage.FieldAccessorTable(internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCommonNumber_descriptor,
            new String[]{"Number",});
    // Index 2, with one name, "Str", bound to the message's first field.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCommonString_descriptor=getDescriptor().getMessageTypes().get(2);
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCommonString_fieldAccessorTable=new GeneratedMessage.FieldAccessorTable(internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCommonString_descriptor,
            new String[]{"Str",});
    // Index 3 binds three names by position: "EventId" to the first field, "ResponseCode" to the
    // second and "ExtraData" to the third.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCommonResponse_descriptor=getDescriptor().getMessageTypes().get(3);
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCommonResponse_fieldAccessorTable=new GeneratedMessage.FieldAccessorTable(internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCommonResponse_descriptor,
            new String[]{"EventId", "ResponseCode", "ExtraData",});
    // Index 4 reuses the first two names of index 3, but each table is tied to its own descriptor,
    // so the shared names do not collide; "LostPackages" is bound to the fourth field.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPackageVerify_descriptor=getDescriptor().getMessageTypes().get(4);
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPackageVerify_fieldAccessorTable=new GeneratedMessage.FieldAccessorTable(internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPackageVerify_descriptor,
            new String[]{"EventId", "ResponseCode", "ParameterData", "LostPackages",});
    // Index 5 is the last type fetched. Indexes 0 through 5 are consumed in order, and each must
    // match the declaration order in the serialized data, or descriptors and name arrays would be
    // paired with the wrong messages.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransLostPackageInfo_descriptor=getDescriptor().getMessageTypes().get(5);
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransLostPackageInfo_fieldAccessorTable=new GeneratedMessage.FieldAccessorTable(internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransLostPackageInfo_descriptor,
            new String[]{"LostPackageIndex",});
    // Resolves features for the whole file only after all six accessor tables are built, so the
    // descriptor that dependent classes later receive through getDescriptor is complete.
    descriptor.resolveAllFeaturesImmutable();
  }
}
