package com.transsion.iotservice.lifecycle;

/**
 * Read-only accessors shared by PackageNameRequest and its Builder, so code can read either one.
 */
public interface PackageNameRequestOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string packageNameRequest = 1;</code>
   * @return The packageNameRequest.
   */
  java.lang.String getPackageNameRequest();
  /**
   * <code>string packageNameRequest = 1;</code>
   * @return The bytes for packageNameRequest.
   */
  com.google.protobuf.ByteString
      getPackageNameRequestBytes();
}
