/*
 * Builds the protobuf descriptor for a watch-dial schema when the class loads, and exposes one
 * descriptor and one field accessor table for each of its four message types. A first static block
 * checks the protobuf runtime against generated-code version 4.27.0. A second parses the
 * serialized schema, resolving its imports against the Common and Empty descriptors. It then
 * fetches each message type by position and builds its accessor table from a list of camel-case
 * field names. All state is written once during class initialization, and nothing is computed
 * lazily here.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import androidx.appcompat.view.menu.SharedHelpers;

public final class DialLayout {
  /**
   * Holds static schema state only; the private constructor prevents instances.
   */
  private DialLayout() {}

  static {
    // Declared above the descriptor block, so it runs first. An incompatible runtime throws here,
    // the class fails to initialize, and the schema is never parsed.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      DialLayout.class.getName());
  }

  /**
   * The schema defines no extensions, so registration adds nothing.
   */
  public static void registerAllExtensions(
    com.google.protobuf.ExtensionRegistryLite registry) {}

  /**
   * Casts to the lite registry and delegates, so callers holding either registry type get the same
   * behaviour.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Blank static final, set once in the static block below. Like the other descriptor and table
   * fields here, it is package-private so classes in the same package can read it.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCustomWatchDial_descriptor;

  /**
   * Accessor table for TransCustomWatchDial. It is built from the descriptor above plus two field
   * names.
   */
  static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCustomWatchDial_fieldAccessorTable;

  /**
   * Descriptor for TransDialBinInfo, the second message in declaration order.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDialBinInfo_descriptor;

  static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDialBinInfo_fieldAccessorTable;

  /**
   * Descriptor for TransDialLayout, the third message, which has the most fields in this file.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDialLayout_descriptor;

  static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDialLayout_fieldAccessorTable;

  /**
   * Descriptor for TransDialLayoutInfo, the fourth message; its table below lists three fields.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDialLayoutInfo_descriptor;

  static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDialLayoutInfo_fieldAccessorTable;

  /**
   * Returns the descriptor built during class initialization. It is non-null for any caller that
   * reaches it, since reaching it requires initialization to have completed.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  /**
   * Not final, but assigned only in the static block below before anything reads it.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;

  static {
    // The serialized schema as concatenated literals. The parser consumes it exactly as written,
    // so it must not be edited by hand.
    java.lang.String[] descriptorData = {
      "\n\021dial_layout.proto\022Icom.transsion.wear"
          + "ablelinkplugin.trans_flutter_lib_odm_wat"
          + "ch_plugin.model\032\014common.proto\032\033google/p"
          + "rotobuf/empty.proto\"\230\001\n\024TransCustomWatch"
          + "Dial\022n\n\ndialLayout\030\001 \001(\0132Z.com.transsion"
          + ".wearablelinkplugin.trans_flutter_lib_o"
          + "dm_watch_plugin.model.TransDialLayout\022\020"
          + "\n\010filePath\030\002 \001(\t\"$\n\020TransDialBinInfo\022\020\n\010"
          + "filePath\030\001 \001(\t\"\365\003\n\017TransDialLayout\022v\n\014ti"
          + "mePosition\030\001 \001(\0162`.com.transsion.wearabl"
          + "elinkplugin.trans_flutter_lib_odm_watch_"
          + "plugin.model.TransDialTimePosition\022w\n\016ti"
          + "meTopContent\030\002 \001(\0162_.com.transsion.wear"
          + "ablelinkplugin.trans_flutter_lib_odm_wat"
          + "ch_plugin.model.TransDialTimeContent\022z\n\021"
          + "timeBottomContent\030\003 \001(\0162_.com.transsion."
          + "wearablelinkplugin.trans_flutter_lib_odm"
          + "_watch_plugin.model.TransDialTimeContent"
          + "\022\021\n\ttextColor\030\004 \001(\r\022\034\n\024backgroundPictur"
          + "eMd5\030\005 \001(\t\022\016\n\006height\030\006 \001(\005\022\r\n\005width\030\007 \001("
          + "\005\022\022\n\nthumHeight\030\010 \001(\005\022\021\n\tthumWidth\030\t \001(\005"
          + "\"\246\001\n\023TransDialLayoutInfo\022j\n\010dialType\030\001 \001"
          + "(\0162X.com.transsion.wearablelinkplugin.tr"
          + "ans_flutter_lib_odm_watch_plugin.model.T"
          + "ransDialType\022\021\n\tdialIndex\030\002 \001(\005\022\020\n\010isCir"
          + "Cle\030\003 \001(\010*f\n\025TransDialTimePositio"
          + "n\022\027\n\023WATCH_FACE_TIME_TOP\020\000\022\032\n\026WATCH_FACE"
          + "_TIME_BOTTOM\020\001\022\030\n\024WATCH_FACE_TIME_NONE\020\002"
          + "*\257\001\n\024TransDialTimeContent\022\034\n\030WATCH_FACE"
          + "_CONTENT_CLOSE\020\000\022\033\n\027WATCH_FACE_CONTENT_D"
          + "ATE\020\001\022\034\n\030WATCH_FACE_CONTENT_SLEEP\020\002\022!\n\035W"
          + "ATCH_FACE_CONTENT_HEART_RATE\020\003\022\033\n\027WATCH_"
          + "FACE_CONTENT_STEP\020\004*\\\n\rTransDialType\022\022\n\016"
          + "DialTypeCustom\020\000\022\023\n\017DialTypeInWatch\020\001\022\017\n"
          + "\013DialTypeBin\020\002\022\021\n\rDialTypeOther\020\0032\337\t\n\021D"
          + "ialLayoutService\022\214\001\n\024queryWatchDialLayou"
          + "t\022\026.google.protobuf.Empty\032Z.com.transsio"
          + "n.wearablelinkplugin.trans_flutter_lib_o"
          + "dm_watch_plugin.model.TransDialLayout\"\000\022"
          + "\221\001\n\025querySelectedDialInfo\022\026.google.proto"
          + "buf.Empty\032^.com.transsion.wearablelinkpl"
          + "ugin.trans_flutter_lib_odm_watch_plugin."
          + "model.TransDialLayoutInfo\"\000\022\330\001\n\024sendSel"
          + "ectedDialInfo\022^.com.transsion.wearablelin"
          + "kplugin.trans_flutter_lib_odm_watch_plug"
          + "in.model.TransDialLayoutInfo\032^.com.trans"
          + "sion.wearablelinkplugin.trans_flutter_li"
          + "b_odm_watch_plugin.model.TransCommonResp"
          + "onse\"\000\022\323\001\n\016sendCustomDial\022_.com.transsion"
          + ".wearablelinkplugin.trans_flutter_lib_od"
          + "m_watch_plugin.model.TransCustomWatchDia"
          + "l\032^.com.transsion.wearablelinkplugin.tra"
          + "ns_flutter_lib_odm_watch_plugin.model.Tr"
          + "ansCommonResponse\"\000\022\320\001\n\017sendDialBinFile"
          + "\022[.com.transsion.wearablelinkplugin.tran"
          + "s_flutter_lib_odm_watch_plugin.model.Tra"
          + "nsDialBinInfo\032^.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.mo"
          + "del.TransCommonResponse\"\000\022\220\001\n\024sendAbortD"
          + "ialBinFile\022\026.google.protobuf.Empty\032^.com"
          + ".transsion.wearablelinkplugin.trans_flut"
          + "ter_lib_odm_watch_plugin.model.TransComm"
          + "onResponse\"\000\022\217\001\n\023sendAbortCustomDial\022\026.g"
          + "oogle.protobuf.Empty\032^.com.transsion.wea"
          + "rablelinkplugin.trans_flutter_lib_odm_wa"
          + "tch_plugin.model.TransCommonResponse\"\000B\002"
          + "P\001b\006proto3"
    };
    // Calling getDescriptor on Common and EmptyProto forces those classes to initialize first.
    // Their descriptors are then used to resolve types this schema imports. A resolution failure
    // throws and aborts this class's initialization.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Common.getDescriptor(),
          com.google.protobuf.EmptyProto.getDescriptor(),
        });
    // getMessageTypes returns top-level messages in declaration order and leaves out enum types.
    // Any enums declared in the same data therefore do not shift indexes 0 to 3.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCustomWatchDial_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Two names, so the table later looks up accessors such as getDialLayout and getFilePath. The
    // order must follow the message's field order.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCustomWatchDial_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCustomWatchDial_descriptor,
      new java.lang.String[] { "DialLayout", "FilePath", });
    // Index 1, the second declared message.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDialBinInfo_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // One field, so one name.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDialBinInfo_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDialBinInfo_descriptor,
      new java.lang.String[] { "FilePath", });
    // Index 2. The index and the descriptor field it fills must refer to the same message, or the
    // accessor table below would be built against the wrong schema.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDialLayout_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Nine names, one per field in field order. The table sizes its internal arrays from the
    // descriptor's field count and reads name i for field i. For example, position 3 (zero-based)
    // is TextColor, so accessor lookup uses getTextColor for that field.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDialLayout_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDialLayout_descriptor,
      new java.lang.String[] { "TimePosition", "TimeTopContent", "TimeBottomContent", "TextColor", "BackgroundPictureMd5", "Height", "Width", "ThumHeight", "ThumWidth", });
    // Index 3, the last message declared.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDialLayoutInfo_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // Three names. IsCirCle keeps the schema field's exact casing because accessor lookup is by
    // exact name, so the generated method must be getIsCirCle.
    internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDialLayoutInfo_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDialLayoutInfo_descriptor,
      new java.lang.String[] { "DialType", "DialIndex", "IsCirCle", });
    // Called last, after the file descriptor and all four message descriptors and tables are in
    // place, with the built file descriptor.
    SharedHelpers.resolveAllFeatures(descriptor);
  }
}
