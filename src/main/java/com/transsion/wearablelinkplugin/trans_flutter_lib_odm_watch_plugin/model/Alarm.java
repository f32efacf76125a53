package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

public final class Alarm {
  private Alarm() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransAlarmList_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransAlarmList_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransAlarmInfo_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransAlarmInfo_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      Alarm.class.getName());
    String[] descriptorData = {
      "\n" + "\u000balarm.proto\u0012Icom.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model\u001a" + "\u001bgoogle/protobuf/empty.proto\u001a\f" + "common.proto\"~\n" + "\u000eTransAlarmList\u0012l\n" + "\talarmData\u0018" + "\u0001 \u0003(\u000b2Y.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo\"\u00c8\u0001\n" + "\u000eTransAlarmInfo\u0012\n" + "\n" + "\u0002id\u0018" + "\u0001 \u0001(\u0005\u0012\f\n" + "\u0004hour\u0018" + "\u0002 \u0001(\u0005\u0012\u000e\n" + "\u0006minute\u0018" + "\u0003 \u0001(\u0005\u0012n\n" + "\n" + "repeatMode\u0018" + "\u0004 \u0003(\u000e2Z.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode\u0012\u000e\n" + "\u0006enable\u0018" + "\u0005 \u0001(\b\u0012\f\n" + "\u0004date\u0018" + "\u0006 \u0001(\u0005*w\n" + "\u000fTransRepeatMode\u0012\b\n" + "\u0004NONE\u0010\u0000\u0012\n" + "\n" + "\u0006SUNDAY\u0010\u0001\u0012\n" + "\n" + "\u0006MONDAY\u0010\u0002\u0012\u000b\n" + "\u0007TUESDAY\u0010\u0004\u0012\r\n" + "\tWEDNESDAY\u0010\b\u0012\f\n" + "\bTHURSDAY\u0010\u0010\u0012\n" + "\n" + "\u0006FRIDAY\u0010 \u0012\f\n" + "\bSATURDAY\u0010@2\u00b2\u0004\n" + "\fAlarmService\u0012" + "\u0085\u0001\n" + "\u000equeryAlarmList\u0012" + "\u0016.google.protobuf.Empty\u001aY.com.transsion.wearablelinkplugin.tran" + "s_flutter_lib_odm_watch_plugin.model.TransAlarmList\"\u0000\u0012\u00cc\u0001\n" + "\rsendAlarmInfo\u0012" + "Y.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo\u001a^.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonResponse\"\u0000\u0012\u00ca\u0001\n" + "\u000bdeleteAlarm\u0012" + "Y.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo\u001a^.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonResponse\"\u0000B\u0002P\u0001b\u0006proto3"
    };
    descriptor =
        com.google.protobuf.Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(descriptorData,
            new com.google.protobuf.Descriptors.FileDescriptor[] {
              com.google.protobuf.EmptyProto.getDescriptor(),
              com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Common.getDescriptor(),
            });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransAlarmList_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransAlarmList_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransAlarmList_descriptor,
        new java.lang.String[] { "AlarmData", });
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransAlarmInfo_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransAlarmInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransAlarmInfo_descriptor,
        new java.lang.String[] { "Id", "Hour", "Minute", "RepeatMode", "Enable", "Date", });
    descriptor.resolveAllFeaturesImmutable();
    com.google.protobuf.EmptyProto.getDescriptor();
    com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Common.getDescriptor();
  }
}
