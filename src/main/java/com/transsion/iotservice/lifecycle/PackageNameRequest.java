package com.transsion.iotservice.lifecycle;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class PackageNameRequest extends
    GeneratedMessageLite<
        PackageNameRequest, PackageNameRequest.Builder> implements
    PackageNameRequestOrBuilder {
  private PackageNameRequest() {
    packageNameRequest_ = "";
  }
  public static final int PACKAGENAMEREQUEST_FIELD_NUMBER = 1;
  private java.lang.String packageNameRequest_;
  /**
   * <code>string packageNameRequest = 1;</code>
   * @return The packageNameRequest.
   */
  @java.lang.Override
  public java.lang.String getPackageNameRequest() {
    return packageNameRequest_;
  }
  /**
   * <code>string packageNameRequest = 1;</code>
   * @return The bytes for packageNameRequest.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPackageNameRequestBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(packageNameRequest_);
  }
  /**
   * <code>string packageNameRequest = 1;</code>
   * @param value The packageNameRequest to set.
   */
  private void setPackageNameRequest(
      java.lang.String value) {
    value.getClass();
  
    packageNameRequest_ = value;
  }
  /**
   * <code>string packageNameRequest = 1;</code>
   */
  private void clearPackageNameRequest() {
    
    packageNameRequest_ = getDefaultInstance().getPackageNameRequest();
  }
  /**
   * <code>string packageNameRequest = 1;</code>
   * @param value The bytes for packageNameRequest to set.
   */
  private void setPackageNameRequestBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    packageNameRequest_ = value.toStringUtf8();
    
  }

  public static com.transsion.iotservice.lifecycle.PackageNameRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(
        com.transsion.iotservice.lifecycle.PackageNameRequest.DEFAULT_INSTANCE,
        data);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(
        com.transsion.iotservice.lifecycle.PackageNameRequest.DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(
        com.transsion.iotservice.lifecycle.PackageNameRequest.DEFAULT_INSTANCE, data);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(
        com.transsion.iotservice.lifecycle.PackageNameRequest.DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameRequest parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(
        com.transsion.iotservice.lifecycle.PackageNameRequest.DEFAULT_INSTANCE, data);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(
        com.transsion.iotservice.lifecycle.PackageNameRequest.DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameRequest parseFrom(
      InputStream input)
      throws IOException {
    return parseFrom(
        com.transsion.iotservice.lifecycle.PackageNameRequest.DEFAULT_INSTANCE, input);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(
        com.transsion.iotservice.lifecycle.PackageNameRequest.DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameRequest parseDelimitedFrom(
      InputStream input)
      throws IOException {
    return parseDelimitedFrom(
        com.transsion.iotservice.lifecycle.PackageNameRequest.DEFAULT_INSTANCE, input);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        com.transsion.iotservice.lifecycle.PackageNameRequest.DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(
        com.transsion.iotservice.lifecycle.PackageNameRequest.DEFAULT_INSTANCE, input);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(
        com.transsion.iotservice.lifecycle.PackageNameRequest.DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(com.transsion.iotservice.lifecycle.PackageNameRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.Parser<com.transsion.iotservice.lifecycle.PackageNameRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          com.transsion.iotservice.lifecycle.PackageNameRequest, Builder> implements
      com.transsion.iotservice.lifecycle.PackageNameRequestOrBuilder {
    // Construct using com.transsion.iotservice.lifecycle.PackageNameRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string packageNameRequest = 1;</code>
     * @return The packageNameRequest.
     */
    @java.lang.Override
    public java.lang.String getPackageNameRequest() {
      return instance.getPackageNameRequest();
    }
    /**
     * <code>string packageNameRequest = 1;</code>
     * @return The bytes for packageNameRequest.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPackageNameRequestBytes() {
      return instance.getPackageNameRequestBytes();
    }
    /**
     * <code>string packageNameRequest = 1;</code>
     * @param value The packageNameRequest to set.
     * @return This builder for chaining.
     */
    public Builder setPackageNameRequest(
        java.lang.String value) {
      copyOnWrite();
      instance.setPackageNameRequest(value);
      return this;
    }
    /**
     * <code>string packageNameRequest = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearPackageNameRequest() {
      copyOnWrite();
      instance.clearPackageNameRequest();
      return this;
    }
    /**
     * <code>string packageNameRequest = 1;</code>
     * @param value The bytes for packageNameRequest to set.
     * @return This builder for chaining.
     */
    public Builder setPackageNameRequestBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPackageNameRequestBytes(value);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.transsion.iotservice.lifecycle.PackageNameRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "packageNameRequest_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.transsion.iotservice.lifecycle.PackageNameRequest> parser = PARSER;
        if (parser == null) {
          synchronized (com.transsion.iotservice.lifecycle.PackageNameRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<
                      com.transsion.iotservice.lifecycle.PackageNameRequest>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final com.transsion.iotservice.lifecycle.PackageNameRequest DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new PackageNameRequest();
    GeneratedMessageLite.registerDefaultInstance(
      PackageNameRequest.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<PackageNameRequest> PARSER;
}
