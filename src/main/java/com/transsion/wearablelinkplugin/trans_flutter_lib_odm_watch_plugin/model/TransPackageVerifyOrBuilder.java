package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

/**
 * Read view shared by TransPackageVerify and its Builder. getLostPackages returns the default
 * instance when unset, never null; hasLostPackages tells whether field 4 is present.
 */
public interface TransPackageVerifyOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>int32 eventId = 1;</code>
   * @return The eventId.
   */
  int getEventId();

  /**
   * <code>int32 responseCode = 2;</code>
   * @return The responseCode.
   */
  int getResponseCode();

  /**
   * <code>bytes parameterData = 3;</code>
   * @return The parameterData.
   */
  com.google.protobuf.ByteString getParameterData();

  /**
   * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransLostPackageInfo lostPackages = 4;</code>
   * @return Whether the lostPackages field is set.
   */
  boolean hasLostPackages();
  /**
   * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransLostPackageInfo lostPackages = 4;</code>
   * @return The lostPackages.
   */
  TransLostPackageInfo getLostPackages();
  /**
   * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransLostPackageInfo lostPackages = 4;</code>
   */
  TransLostPackageInfoOrBuilder getLostPackagesOrBuilder();
}
