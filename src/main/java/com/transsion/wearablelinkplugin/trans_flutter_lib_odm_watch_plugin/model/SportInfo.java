/*
 * Holds the protobuf file descriptor for sport_info.proto and the per-message descriptors and
 * reflection accessor tables built from it, so other classes in the package can describe and
 * reflect over these sport messages. The two static blocks run in order when the class is first
 * used. The first checks the protobuf runtime version. The second parses the embedded descriptor
 * bytes against the descriptors of the files it imports, then fills each package-private field by
 * index. getDescriptor hands out the parsed file descriptor, and the registerAllExtensions
 * overloads let callers feed an extension registry.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

/**
 * Protobuf descriptors for {@code sport_info.proto}.
 */
public final class SportInfo {
  /**
   * The private constructor stops instances from being made, since every member is static and is
   * set up during class initialization.
   */
  private SportInfo() {}
  /**
   * Assigned exactly once, in the second static block, and returned by getDescriptor; all the
   * per-message fields below are derived from it.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  /**
   * Each descriptor field is package-private, so classes in the same package can read it. It is
   * filled from getMessageTypes() at the index the static block gives for that message, 0 for this
   * one.
   */
  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportData_descriptor;
  /**
   * Each accessor table pairs a message descriptor with the CamelCase names of its fields so
   * reflection can find the matching accessor methods. The names must stay in the same order and
   * count as the descriptor's fields.
   */
  static final 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportData_fieldAccessorTable;
  /**
   * Message index 1, paired with an eleven-name accessor table below.
   */
  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportInfo_descriptor;
  static final 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportInfo_fieldAccessorTable;
  /**
   * Message index 2, the largest message here, with 33 accessor names.
   */
  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportRecord_descriptor;
  static final 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportRecord_fieldAccessorTable;
  /**
   * Message index 3, with a single repeated-field accessor name.
   */
  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportRecordList_descriptor;
  static final 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportRecordList_fieldAccessorTable;
  /**
   * Message index 4, with four accessor names.
   */
  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStoreRealtimeData_descriptor;
  static final 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStoreRealtimeData_fieldAccessorTable;
  /**
   * Message index 5, with one accessor name.
   */
  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransRealTimeDataList_descriptor;
  static final 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransRealTimeDataList_fieldAccessorTable;
  /**
   * Message index 6, with one accessor name.
   */
  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransRealTimeDataRequest_descriptor;
  static final 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransRealTimeDataRequest_fieldAccessorTable;
  /**
   * Message index 7, the last of the eight message descriptors, with two accessor names.
   */
  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSendSportStatusRequest_descriptor;
  static final 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSendSportStatusRequest_fieldAccessorTable;

  /**
   * The body is empty, so passing a lite registry adds nothing to it; calling it is harmless and
   * has no effect.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Overload for the full registry type; it routes to the lite overload so both entry points share
   * one body.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast is a plain upcast because ExtensionRegistry extends ExtensionRegistryLite, so it
    // cannot fail at run time.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Returns the descriptor built in the second static block; because that block finishes during
   * class initialization, callers outside the class see it already set.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  static {
    // Runs in the first static block, so the runtime check happens before any descriptor parsing;
    // if the protobuf runtime on the classpath does not match the numbers passed here, class
    // initialization fails with an exception that names this class.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      SportInfo.class.getName());
  }
  static {
    // The descriptor is stored as serialized bytes written as escaped string literals, one char
    // per byte, split into concatenated pieces; internalBuildGeneratedFileFrom joins the array
    // elements back into the byte stream before parsing, so the pieces must not be edited by hand.
    String[] descriptorData = {
      "\n\020sport_info.proto\022Icom.transsion.wearab" +
      "lelinkplugin.trans_flutter_lib_odm_watch" +
      "_plugin.model\032\014common.proto\032\030notify_spor" +
      "t_state.proto\032\033google/protobuf/empty.prot" +
      "o\"\202\001\n\016TransSportData\022p\n\rsportInfoData\030\001 " +
      "\003(\0132Y.com.transsion.wearablelinkplugin.tr" +
      "ans_flutter_lib_odm_watch_plugin.model.T" +
      "ransSportInfo\"\354\003\n\016TransSportInfo\022\021\n\tstar" +
      "tTime\030\001 \001(\005\022\017\n\007endTime\030\002 \001(\005\022\021\n\tvalidTim" +
      "e\030\003 \001(\005\022g\n\004type\030\004 \001(\0162Y.com.transsion.wea" +
      "rablelinkplugin.trans_flutter_lib_odm_wa" +
      "tch_plugin.model.TransSportType\022\r\n\005steps" +
      "\030\005 \001(\005\022\020\n\010distance\030\006 \001(\005\022\020\n\010calories\030\007 \001" +
      "(\005\022\025\n\rheartRateData\030\010 \001(\014\022\013\n\003gap\030\t \001(\005\022q\n" +
      "\005state\030\n \001(\0162b.com.transsion.wearablelink" +
      "plugin.trans_flutter_lib_odm_watch_plugin" +
      ".model.TransCommonMeasureState\022p\n\013sportA" +
      "ction\030\013 \001(\0162[.com.transsion.wearablelinkp" +
      "lugin.trans_flutter_lib_odm_watch_plugin." +
      "model.TransSportAction\"\217\005\n\020TransSportRecord\022" +
      "\021\n\tstartTime\030\001 \001(\r\022\026\n\016accomplishTime\030\002 \001(" +
      "\r\022\021\n\tpauseTime\030\003 \001(\r\022\017\n\007endTime\030\004 \001(\r\022\014\n" +
      "\004step\030\005 \001(\r\022\020\n\010distance\030\006 \001(\r\022\017\n\007calorie\030" +
      "\007 \001(\r\022\014\n\004pace\030\010 \001(\r\022\023\n\013averagePace\030\t \001(\r\022" +
      "\017\n\007maxPace\030\n \001(\r\022\025\n\rstartLatitude\030\013 \001(\005\022\026" +
      "\n\016startLongitude\030\f \001(\005\022\r\n\005speed\030\r \001(\r\022\020\n\010maxSpeed\030" +
      "\016 \001(\r\022\020\n\010avgSpeed\030\017 \001(\r\022\022\n\navgCadence\030\020 \001" +
      "(\r\022\022\n\nmaxCadence\030\021 \001(\r\022\017\n\007cadence\030\022 \001(\r\022" +
      "\021\n\tstepLenth\030\023 \001(\r\022\024\n\favgStepLenth\030\024 \001(\r\022" +
      "\016\n\006vo2Max\030\025 \001(\r\022\021\n\taerobicTe\030\026 \001(\r\022\023\n\013" +
      "anaerobicTe\030\027 \001(\r\022\024\n\frecoveryTime\030\030 \001(\r\022" +
      "\020\n\010timeZone\030\031 \001(\005\022\014\n\004mode\030\032 \001(\005\022\021\n\theartR" +
      "ate\030\033 \001(\005\022\024\n\fmaxHeartRate\030\034 \001(\005\022\024\n\fminHea" +
      "rtRate\030\035 \001(\005\022\030\n\020averageHeartRate\030\036 \001(\005\022\020\n" +
      "\010interval\030\037 \001(\005\022\024\n\factivityZone\030  \001(\r" +
      "\022\024\n\fhearRateZone\030! \003(\r\"\221\001\n\024TransSportRecor" +
      "dList\022y\n\024transSportRecordData\030\001 \003(\0132[.co" +
      "m.transsion.wearablelinkplugin.trans_flut" +
      "ter_lib_odm_watch_plugin.model.TransSport" +
      "Record\"a\n\026TransStoreRealtimeData\022\020\n\010latit" +
      "ude\030\001 \001(\005\022\021\n\tlongitude\030\002 \001(\005\022\017\n\007cadence\030" +
      "\003 \001(\005\022\021\n\theartRate\030\004 \001(\005\"\225\001\n\025TransRealTime" +
      "DataList\022|\n\021storeRealtimeData\030\001 \003(\0132a.com" +
      ".transsion.wearablelinkplugin.trans_flutt" +
      "er_lib_odm_watch_plugin.model.TransStoreR" +
      "ealtimeData\"-\n\030TransRealTimeDataRequest\022\021" +
      "\n\tstartTime\030\001 \001(\r\"\375\001\n\033TransSendSportStatus" +
      "Request\022l\n\tsportType\030\001 \001(\0162Y.com.transsio" +
      "n.wearablelinkplugin.trans_flutter_lib_od" +
      "m_watch_plugin.model.TransSportType\022p\n\013s" +
      "portAction\030\002 \001(\0162[.com.transsion.wearable" +
      "linkplugin.trans_flutter_lib_odm_watch_pl" +
      "ugin.model.TransSportAction*\312\002\n\016TransSpor" +
      "tType\022\r\n\tWALK_TYPE\020\000\022\014\n\010RUN_TYPE\020\001\022\030\n\024OUT" +
      "DOOR_CYCLING_TYPE\020\002\022\r\n\tROPE_TYPE\020\003\022\022\n\016BA" +
      "DMINTON_TYPE\020\004\022\023\n\017BASKETBALL_TYPE\020\005\022\021\n\rF" +
      "OOTBALL_TYPE\020\006\022\r\n\tSWIM_TYPE\020\007\022\027\n\023MOUNTAIN" +
      "EERING_TYPE\020\010\022\027\n\023INDOOR_CYCLING_TYPE\020\n\022\023\n" +
      "\017ELLIPTICAL_TYPE\020\013\022\r\n\tYOGA_TYPE\020\014\022\020\n\014CRIC" +
      "KET_TYPE\020\r\022\016\n\nDANCE_TYPE\020\016\022\032\n\026STRENGTH_TR" +
      "AINING_TYPE\020\017\022\023\n\017INDOOR_RUN_TYPE\020\0202\221\004\n\021Que" +
      "rySportService\022\206\001\n\017querySportsInfo\022\026.goog" +
      "le.protobuf.Empty\032Y.com.transsion.wearabl" +
      "elinkplugin.trans_flutter_lib_odm_watch_p" +
      "lugin.model.TransSportData\"\000\022\333\001\n\017sendSpo" +
      "rtStatus\022f.com.transsion.wearablelinkplug" +
      "in.trans_flutter_lib_odm_watch_plugin.mod" +
      "el.TransSendSportStatusRequest\032^.com.tran" +
      "ssion.wearablelinkplugin.trans_flutter_li" +
      "b_odm_watch_plugin.model.TransCommonRespo" +
      "nse\"\000\022\224\001\n\020querySportStatus\022\026.google.proto" +
      "buf.Empty\032f.com.transsion.wearablelinkplu" +
      "gin.trans_flutter_lib_odm_watch_plugin.mo" +
      "del.TransSendSportStatusRequest\"\000B\002P\001b\006pr" +
      "oto3"
    };
    // Parses the bytes into a FileDescriptor and links it to the descriptors of the files it
    // imports. Calling each dependency's getDescriptor here also forces those classes to
    // initialize first, so their types exist when this file's references to them are resolved.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          Common.getDescriptor(),
          NotifySportState.getDescriptor(),
          com.google.protobuf.EmptyProto.getDescriptor(),
    });
    // getMessageTypes() lists messages in the order they are declared in the serialized data, so
    // the indices 0 to 7 used here must follow that order; inserting a message earlier would shift
    // every later index.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportData_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // One CamelCase name per field; for TransSportData that is the single repeated field, which
    // maps to accessors such as getSportInfoData on the message class.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportData_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportData_descriptor,
        new String[] { "SportInfoData", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportInfo_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Eleven names, matching the eleven fields of TransSportInfo from StartTime through
    // SportAction in field-number order.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportInfo_descriptor,
        new String[] { "StartTime", "EndTime", "ValidTime", "Type", "Steps", "Distance", "Calories", "HeartRateData", "Gap", "State", "SportAction", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportRecord_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Thirty-three names in field order. Spellings such as StepLenth and HearRateZone must match
    // the accessor method names exactly, so renaming one here alone would break the reflective
    // lookup.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportRecord_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportRecord_descriptor,
        new String[] { "StartTime", "AccomplishTime", "PauseTime", "EndTime", "Step", "Distance", "Calorie", "Pace", "AveragePace", "MaxPace", "StartLatitude", "StartLongitude", "Speed", "MaxSpeed", "AvgSpeed", "AvgCadence", "MaxCadence", "Cadence", "StepLenth", "AvgStepLenth", "Vo2Max", "AerobicTe", "AnaerobicTe", "RecoveryTime", "TimeZone", "Mode", "HeartRate", "MaxHeartRate", "MinHeartRate", "AverageHeartRate", "Interval", "ActivityZone", "HearRateZone", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportRecordList_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportRecordList_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportRecordList_descriptor,
        new String[] { "TransSportRecordData", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStoreRealtimeData_descriptor =
      getDescriptor().getMessageTypes().get(4);
    // Four names, one for each field of TransStoreRealtimeData, from Latitude to HeartRate.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStoreRealtimeData_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStoreRealtimeData_descriptor,
        new String[] { "Latitude", "Longitude", "Cadence", "HeartRate", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransRealTimeDataList_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransRealTimeDataList_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransRealTimeDataList_descriptor,
        new String[] { "StoreRealtimeData", });
    // Index 6 holds a message with only a start time, which is why its table has one name.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransRealTimeDataRequest_descriptor =
      getDescriptor().getMessageTypes().get(6);
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransRealTimeDataRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransRealTimeDataRequest_descriptor,
        new String[] { "StartTime", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSendSportStatusRequest_descriptor =
      getDescriptor().getMessageTypes().get(7);
    // Two names, SportType then SportAction, in the same order as the two fields of the request
    // message.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSendSportStatusRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSendSportStatusRequest_descriptor,
        new String[] { "SportType", "SportAction", });
    // Called only after every descriptor and accessor table above has been assigned. It resolves
    // the features of all descriptors in the file and leaves them immutable.
    descriptor.resolveAllFeaturesImmutable();
    // These three calls discard their results; they only make sure the imported descriptor classes
    // are initialized before this static block ends.
    Common.getDescriptor();
    NotifySportState.getDescriptor();
    com.google.protobuf.EmptyProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
