package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

public final class BluetoothAddress {
  private BluetoothAddress() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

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
      BluetoothAddress.class.getName());
    String[] descriptorData = {
      "\n" + "\u0017bluetooth_address.proto\u0012Icom.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model\u001a" + "\f" + "common.proto\u001a" + "\u001bgoogle/protobuf/empty.proto2" + "\u00ab" + "\u0001\n" + "\u0017BluetoothAddressService\u0012" + "\u008f" + "\u0001\n" + "\u0015queryBluetoothAddress\u0012" + "\u0016.google.protobuf.Empty\u001a\\.com.transsion" + ".wearablelinkplugin.trans_flutter_lib_odm_watc" + "h_plugin.model.TransCommonString\"\u0000B\u0002" + "P\u0001b\u0006proto3"
    };
    descriptor =
        com.google.protobuf.Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(descriptorData,
            new com.google.protobuf.Descriptors.FileDescriptor[] {
              com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Common.getDescriptor(),
              com.google.protobuf.EmptyProto.getDescriptor(),
            });
    descriptor.resolveAllFeaturesImmutable();
    com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Common.getDescriptor();
    com.google.protobuf.EmptyProto.getDescriptor();
  }

}
